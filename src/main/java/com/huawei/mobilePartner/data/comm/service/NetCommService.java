package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.CDMASelectNetWork;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.io.IOException;
import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.NetWorkPanel;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import java.util.HashMap;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import java.io.InputStream;
import com.huawei.mobilePartner.gui.ui.AppFrame;

/*
 * Network connection calls and the AT-command helpers for CDMA/EVDO mode,
 * signal level and system configuration.
 */
public class NetCommService extends AbstractNetCommService
{
    LanguageBean lb = null;
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    private SMSHelper smsXml = new SMSHelper();
    public static String networkMode = "";
    public static String cdmaSmsCount = "";
   
    public static int networkCDMA = 2;
    
    private static NetCommService netCommService;

    DeviceService dev = DeviceService.getInstance();
    
    public native void connectNet(APNEvent apnEvent);
    
    public native void disConnectNet(APNEvent apnEvent);


    /**
     * Creates the single instance on first call, and later calls return the same object.
     */
    public static NetCommService getInstance()
    {
        if (netCommService == null)
        {
            netCommService = new NetCommService();
        }
        return netCommService;
    }

    private NetCommService()
    {
    }
    
    /**
     * Windows runs a shell command and Mac OS calls the native connectNet. Any other OS does
     * nothing. The result is always "", and a failed exec is only logged.
     */
    public String connect(APNEvent apn)
    {
        String returnInfo = "";
        //Get the OS type
        String osName = System.getProperty("os.name");
        //In the Windows operating system, the connection is started by a shell command.
        if (osName.toLowerCase().indexOf("windows") > -1)
        {
            try
            {
               Runtime.getRuntime().exec("shell to connect");
            }
            catch (IOException e)
            {
               log.info(e.toString());
            }
        }
        // In a MAC operating system, the native connection is used.
        else if (osName.toLowerCase().indexOf("mac") > -1)
        {
            connectNet(apn);    
        }
        return returnInfo;
    }
    
    /**
     * Mirrors connect: a shell command on Windows, native disConnectNet on Mac OS, nothing
     * elsewhere, and always "".
     */
    public String disConnect(APNEvent apn)
    {
        String returnInfo = "";
        String osName = System.getProperty("os.name");
        //In the Windows operating system, the connection is closed by a shell command.
        if (osName.toLowerCase().indexOf("windows") > -1)
        {
            try
            {
                Runtime.getRuntime().exec("shell to disConnect");
            }
            catch (IOException e)
            {
                log.info(e.toString());
            }
        }
        // In a MAC operating system, the native disconnection is used.
        else if (osName.toLowerCase().indexOf("mac") > -1)
        {
            disConnectNet(apn);
        }
        return returnInfo;
    }
    
    /**
     * Handles unsolicited signal-level text. It acts only when it contains "^RSSILVL" or
     * "^HRSSILVL", and it sets the static networkMode.
     */
    public void OnReceive(String pszData, int dataSize)
    {
        if (pszData.indexOf("^RSSILVL") > -1 || pszData.indexOf("^HRSSILVL") > -1)
        {
            String strRssi = "";
            String strHRssi = "";
            CDMASelectNetWork cdmaSelect = new CDMASelectNetWork();
            
            // networkCDMA selects the parse: 2 reads the ^RSSILVL value, 4 reads the ^HRSSILVL
            // value, 8 reads both. Any other value ignores the report.
            switch (networkCDMA)
            {
                case 2:
                    
                    // Takes at most two characters after "^RSSILVL:" (9 characters), and Math.min
                    // stops at the end of the text. For example "^RSSILVL:4" gives "4" and
                    // "^RSSILVL:60" gives "60".
                    strRssi = pszData
                            .substring(pszData.indexOf("^RSSILVL:") + 9,
                                    Math.min(pszData.indexOf("^RSSILVL:") + 11, pszData.length()))
                            .trim();
                    
                    networkMode = "CDMA";
                    cdmaSelect.initiativeChangeView(strRssi, networkMode);
                    
                    break;
                case 4:
                    
                    strHRssi = pszData
                            .substring(pszData.indexOf("^HRSSILVL:") + 10,
                                    Math.min(pszData.indexOf("^HRSSILVL:") + 12, pszData.length()))
                            .trim();

                    networkMode = "EVDO";
                    cdmaSelect.initiativeChangeView(strHRssi, networkMode);
                    
                    break;
                case 8:
                    strRssi = pszData
                            .substring(pszData.indexOf("^RSSILVL:") + 9,
                                    Math.min(pszData.indexOf("^RSSILVL:") + 11, pszData.length()))
                            .trim();

                    strHRssi = pszData.substring(pszData.indexOf("^HRSSILVL:") + 10,
                                    Math.min(pszData.indexOf("^HRSSILVL:") + 12, pszData.length()))
                            .trim();

                    // In mode 8 an EVDO level of 0 means the view is driven as CDMA. A level that
                    // is not a number throws NumberFormatException out of OnReceive, because
                    // nothing here catches it.
                    if (Integer.parseInt(strHRssi) == 0)
                    {
                        networkMode = "CDMA";
                        cdmaSelect.initiativeChangeView(strRssi, networkMode);
                        
                    }
                    else
                    {
                        networkMode = "EVDO";
                        cdmaSelect.initiativeChangeView(strHRssi, networkMode);
                    }

                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Sends the preferred mode without reading the reply. Failures are only logged.
     */
    public void srvCDMAPrefMod(int intMode)
    {
        CommServer server = null;
        try
        {
        	server  = MutiDeviceService.getCurrentServer();
        	if(server == null){
        		log.info("*********************************srvCDMAPrefMod************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();
        	
            // The mode is stored in networkCDMA before the send, so OnReceive parses unsolicited
            // level reports by the new mode even if the send then throws.
            outMsg.setContent("AT ^PREFMODE=" + intMode + "\r");
            networkCDMA = intMode;
            server.send(outMsg,30);
        }
        catch (Exception e1)
        {

            log.info("send AT^PREFMODE=" + intMode + " COMMAND : [" + e1.toString()
                    + "]");
            
        }
    }
    
    /**
     * Returns the preferred mode text, or "" on an error reply or an exception.
     */
    public String getCDMANetworkMod()
    {
        CommServer server = null;
        String receiveContext = "";
        String temp = "";
        try
        {
        	server  = MutiDeviceService.getCurrentServer();
        	if(server == null){
        		log.info("*********************************getCDMANetworkMod************server==null***************************************");
            }
        	OutgoingMessage outMsg = new OutgoingMessage();
        	outMsg.setContent("AT ^PREFMODE?\r");
        	IncomingMessage inMsg = server.send(outMsg,30);
            receiveContext = inMsg.getContent();
            if(receiveContext.indexOf("ERROR")>-1||receiveContext.indexOf("error")>-1)
            {
                log.info("send AT ^PREFMODE? COMMAND : [" + receiveContext + "]");

                return "";
            }
                       
            // Returns the text between the first ":" and "OK", trimmed. For example "^PREFMODE:8
            // OK" gives "8".
            temp = receiveContext.substring(receiveContext.indexOf(":") + 1,
                    receiveContext.indexOf("OK")).trim();
            return temp;
        }
        catch (Exception e1)
        {
            log.info("send AT ^PREFMODE? COMMAND : [" + e1.toString()
                    + "]");
            return "";
        }
    }
      
    /**
     * Returns the level as an int, or -1 on an error reply or any exception.
     */
    public int srvGetCurRSSI(String atCommand)
    {
        CommServer server = null;
        String receiveContext = "";
        try
        {
        	server  = MutiDeviceService.getCurrentServer();
        	if(server == null){
        		log.info("*********************************srvGetCurRSSI************server==null***************************************");
            }
        	OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            IncomingMessage inMsg = server.send(outMsg,30);
            receiveContext = inMsg.getContent();
            // A reply containing "ERROR" or "error" returns -1, and callers such as srvIsInfoLVL
            // treat -1 as a failed read.
            if(receiveContext.indexOf("ERROR")>-1||receiveContext.indexOf("error")>-1)
            {
                log.info("send " + atCommand + " COMMAND : ["
                        + receiveContext + "]");
                return -1;
            }        
            String temp = "";
            //"AT ^HDRCSQLVL\r"
            if (atCommand.indexOf("hdr") > -1 || atCommand.indexOf("HDR") > -1)
            {
                temp = receiveContext.substring(
                        receiveContext.indexOf(":") + 1,
                        receiveContext.indexOf("OK")).trim();
            }
            //"AT ^CSQLVL\r"
            else
            {
                temp = receiveContext.substring(
                        receiveContext.indexOf(":") + 1,
                        receiveContext.indexOf(",")).trim();
            }
            return Integer.parseInt(temp);
        }
        catch (Exception e1)
        {

            log.info("send " + atCommand + " COMMAND : ["
                    + e1.toString() + "]");
            return -1;
        }
    }
    
    public boolean srvSetCDMAPrefMod(int intMode)
    {
        boolean bolSend = true;
        CommServer server = null;
        String receiveContext = "";
        try
        {
        	server  = MutiDeviceService.getCurrentServer();
        	if(server == null){
        		log.info("*********************************srvSetCDMAPrefMod************server==null***************************************");
            }
        	OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent("AT^PREFMODE=" + intMode + "\r");
            IncomingMessage inMsg = server.send(outMsg,30);
            receiveContext = inMsg.getContent();
            
            // The result is true unless the reply contains "ERROR"/"error" or the send throws.
            // Unlike srvCDMAPrefMod, this method leaves networkCDMA unchanged.
            if(receiveContext.indexOf("ERROR")>-1||receiveContext.indexOf("error")>-1)
            {
                log.info("send AT^PREFMODE=" + intMode + " COMMAND : ["
                        + receiveContext + "]");
                bolSend = false;
            }
        }
        catch (Exception e1)
        {
            log.info("send AT^PREFMODE=" + intMode + " COMMAND : ["
                    + e1.toString() + "]");
           bolSend = false;
        }
        return bolSend;
    }
    
    /**
     * Returns the current signal level for the preferred mode, or -1 on any failure.
     */
    public int srvIsInfoLVL()
    {
        CommServer server = null;
        String receiveContext = "";
        int modeInt = -1;
        int tempInt = -1;
        
        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log
                        .info("*********************************srvIsInfoLVL************server==null***************************************");
            }
            
            // When PublicConfig.isCDMAONLY is set, the mode is taken as 2 (CDMA) without asking
            // the device.
            if (PublicConfig.isCDMAONLY)
            {
                modeInt = 2;
                System.err.println("======CDMAONLY!!!======");
            }
            else
            {
                OutgoingMessage outMsg = new OutgoingMessage();
                outMsg.setContent("AT ^PREFMODE?\r");
                IncomingMessage inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();
                
                if (receiveContext.indexOf("ERROR") > -1
                        || receiveContext.indexOf("error") > -1)
                {
                    log.info("send AT^PREFMODE=? COMMAND : ["
                            + receiveContext + "]");
                    return -1;
                }
                
                String tempInfo = receiveContext.substring(
                        receiveContext.indexOf(":") + 1,
                        receiveContext.indexOf("OK")).trim();
                modeInt = Integer.parseInt(tempInfo);
            }
            
            // A mode other than 2, 4 or 8 leaves the result at -1.
            switch (modeInt)
            {
                case 2:
                    tempInt = this.srvGetCurRSSI("AT ^CSQLVL\r");
                    // networkMode here is set to "CDMA", "EVDO" or "HYBRID". OnReceive sets only
                    // "CDMA" or "EVDO".
                    networkMode = "CDMA";
                    
                    break;
                case 4:
                    tempInt = this.srvGetCurRSSI("AT ^HDRCSQLVL\r");
                    networkMode = "EVDO";
                    
                    break;
                case 8:
                    networkMode = "HYBRID";                    
                    // In hybrid mode an EVDO level of 0, or -1 for a failed query, falls back to
                    // the CDMA level. Otherwise the EVDO level is used.
                    if(this.srvGetCurRSSI("AT ^HDRCSQLVL\r")==0||this.srvGetCurRSSI("AT ^HDRCSQLVL\r")==-1)
                    {
                        tempInt = this.srvGetCurRSSI("AT ^CSQLVL\r");
                    }
                    else
                    {
                        tempInt = this.srvGetCurRSSI("AT ^HDRCSQLVL\r");
                    }              
                    break;
            }                      
            return tempInt;
        }
        catch (Exception e1)
        {
            log.info("send AT^PREFMODE=? COMMAND : ["
                    + e1.toString() + "]");
            return -1;
        }
    }
    
    /**
     * Reads the current ^SYSCFG settings, then writes them back with a new mode or acquisition
     * order and with channel in the third field.
     */
    public boolean networkTypeRegister(String networkType, String channel)
    {
        CommServer server = null;
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        try
        {
            log
                    .info("start the method networkTypeRegister from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log
                        .info("*********************************networkTypeRegister************server==null***************************************");
            }
            at = "AT^SYSCFG?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            // Only a reply that is exactly "ERROR" stops here. Any other reply goes on to parsing,
            // and a failed parse ends in the catch, which returns false.
            if(receiveContext.toString().equals("ERROR"))
            {
                log.info("end the method networkTypeRegister from NetCommService");
                return false;
            }
            // Skips the first 8 characters, which is the length of "^SYSCFG:". The rest up to "OK"
            // is split on commas into the current settings, which must have at least five fields.
            // Fewer fields throw and the method returns false.
            String temp = receiveContext.substring(8, receiveContext.length());
            temp = temp.substring(0, temp.indexOf("OK")).trim();
            String[] result = temp.split(",");
            // A "0x" or "0X" prefix is removed, so "0x3FFF" is sent as "3FFF".
            if (channel.toLowerCase().indexOf("0x") > -1)
            {
                channel = channel.substring(channel.toLowerCase().indexOf("0x") + 2, channel.length());
            }
            String mode = "";
            String acqorder = "";
            if (networkType.toLowerCase().indexOf("0x") > -1)
            {
                networkType = networkType.substring(networkType
                        .toLowerCase().indexOf("0x") + 2, networkType
                        .length());
                networkType = String.valueOf(TextUtil.stringFormat(networkType, 16));
                // After TextUtil.stringFormat, a result of "1" or "2" is taken as the acquisition
                // order, and the mode is sent as 2. Any other result is sent as the mode and keeps
                // the current order from result[1]. In both cases the third field is replaced by
                // channel, and result[3] and result[4] are kept.
                if ("1".equals(networkType) || "2".equals(networkType))
                {
                    acqorder = networkType;
                    at = "AT^SYSCFG=2" + "," + acqorder + ","
                            + channel + "," + result[3] + "," + result[4]
                            + "\r";
                }
                else
                {
                    mode = networkType;
                    at = "AT^SYSCFG=" + mode + ","
                            + result[1] + "," + channel + "," + result[3]
                            + "," + result[4] + "\r";
                }
            }
            else
            {
                networkType = String.valueOf(TextUtil.stringFormat(networkType, 16));
                if ("1".equals(networkType)
                        || "2".equals(networkType))
                {
                    acqorder = networkType;
                    at = "AT^SYSCFG=2" + "," + acqorder + ","
                            + channel + "," + result[3] + ","
                            + result[4] + "\r";
                }
                else
                {
                    mode = networkType;
                    at = "AT^SYSCFG=" + mode + ","
                            + result[1] + "," + channel + ","
                            + result[3] + "," + result[4] + "\r";
                }
            }
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            // Success is any reply containing "OK" in any case. Every other reply returns false.
            if(receiveContext.toString().trim().toUpperCase().indexOf("OK") > -1)
            {
                log.info("end the method networkTypeRegister from NetCommService");
                return true;
            }
            else
            {
                log.info("end the method networkTypeRegister from NetCommService");
                return false;
            }
        }
        catch (Exception e1)
        {
            log.info(e1.toString());
            return false;
        }
    }

    public String getcurrentOrderAndBand()
    {
        CommServer server = null;
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        try
        {
            log
                    .info("start the method networkTypeRegister from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log
                        .info("*********************************getcurrentOrderAndBand************server==null***************************************");
            }
            at = "AT^SYSCFG?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            if(receiveContext.toUpperCase().equals("ERROR"))
            {
                log.info("end the method networkTypeRegister from NetCommService");
                return "";
            }
            // Returns the text between "^SYSCFG:" and "OK", untrimmed. It returns "" only for a
            // reply that is exactly "ERROR" in any case. After an exception it returns whatever
            // had been cut so far.
            if(receiveContext.toUpperCase().indexOf("^SYSCFG:")>-1)
            {
                receiveContext = receiveContext.substring(receiveContext.toUpperCase().indexOf("^SYSCFG:")+8, receiveContext.length());               
            }
            if(receiveContext.indexOf("OK")>-1)
            {
                receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
            }
            
        }
        catch (Exception e1)
        {
            log.info(e1.toString());
        }
        return receiveContext;
    }
    
    /**
     * Same as networkTypeRegister, but uses ^SYSCONFIG, which has four fields. Its command is
     * built from the current fields and does not use channel.
     */
    public boolean networkTypeRegisterApplySysconfig(String networkType, String channel)
    {
        CommServer server = null;
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        try
        {
            log
                    .info("start the method networkTypeRegisterApplySysconfig from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log
                        .info("*********************************networkTypeRegisterApplySysconfig************server==null***************************************");
            }
            at = "AT^SYSCONFIG?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            if(receiveContext.toString().equals("ERROR"))
            {
                log.info("end the method networkTypeRegisterApplySysconfig from NetCommService");
                return false;
            }
            // Assumes the reply starts with "^SYSCONFIG:" and drops that many characters. The rest
            // needs at least four comma-separated fields, or it throws and returns false.
            String temp = receiveContext.substring("^SYSCONFIG:".length(), receiveContext.length());
            temp = temp.substring(0, temp.indexOf("OK")).trim();
            String[] result = temp.split(",");
            if (channel.toLowerCase().indexOf("0x") > -1)
            {
                channel = channel.substring(channel.toLowerCase().indexOf("0x") + 2, channel.length());
            }
            String mode = "";
            String acqorder = "";
            if (networkType.toLowerCase().indexOf("0x") > -1)
            {
                networkType = networkType.substring(networkType
                        .toLowerCase().indexOf("0x") + 2, networkType
                        .length());
                networkType = String.valueOf(TextUtil.stringFormat(networkType, 16));
                // As in networkTypeRegister, "1" or "2" is the acquisition order with the mode
                // sent as 2, and other values become the mode with result[1] kept. Fields 2 and 3
                // are sent back unchanged.
                if ("1".equals(networkType) || "2".equals(networkType))
                {
                    acqorder = networkType;
                    at = "AT^SYSCONFIG=2" + "," + acqorder + ","
                            + result[2] + "," + result[3] + "\r";
                }
                else
                {
                    mode = networkType;
                    at = "AT^SYSCONFIG=" + mode + ","
                            + result[1] + "," + result[2] + "," + result[3]
                            + "\r";
                }
            }
            else
            {
                networkType = String.valueOf(TextUtil.stringFormat(networkType, 16));
                if ("1".equals(networkType)
                        || "2".equals(networkType))
                {
                    acqorder = networkType;
                    at = "AT^SYSCONFIG=2" + "," + acqorder + ","
                            + result[2] + "," + result[3]
                                    + "\r";
                }
                else
                {
                    mode = networkType;
                    at = "AT^SYSCONFIG=" + mode + ","
                            + result[1] + "," + result[2] + ","
                            + result[3] + "\r";
                }
            }
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            if(receiveContext.toString().trim().toUpperCase().indexOf("OK") > -1)
            {
                log.info("end the method networkTypeRegisterApplySysconfig from NetCommService");
                return true;
            }
            else
            {
                log.info("end the method networkTypeRegisterApplySysconfig from NetCommService");
                return false;
            }
        }
        catch (Exception e1)
        {
            log.info(e1.toString());
            return false;
        }
    }
    
    public String getcurrentOrderAndBandApplySysconfig()
    {
        CommServer server = null;
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        try
        {
            log
                    .info("start the method networkTypeRegisterApplySysconfig from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log
                        .info("*********************************getcurrentOrderAndBandApplySysconfig************server==null***************************************");
            }
            at = "AT^SYSCONFIG?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            if(receiveContext.toUpperCase().equals("ERROR"))
            {
                log.info("end the method networkTypeRegisterApplySysconfig from NetCommService");
                return "";
            }
            // Same cutting as getcurrentOrderAndBand, for "^SYSCONFIG:".
            if(receiveContext.toUpperCase().indexOf("^SYSCONFIG:")>-1)
            {
                receiveContext = receiveContext.substring(receiveContext.toUpperCase().indexOf("^SYSCONFIG:")+"^SYSCONFIG:".length(), receiveContext.length());               
            }
            if(receiveContext.indexOf("OK")>-1)
            {
                receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
            }
            
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        return receiveContext;
    }

    
    /**
     * Returns the first value of the +CSQ reply.
     */
    public int getCurrentCSQ()
    {
        CommServer server = null;
        String receiveContext = "";
        String intCDMARSSI = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        try
        {
            log.info("start the method getCurrentCSQ from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log
                        .info("*********************************getCurrentCSQ************server==null***************************************");
            }
            at = "AT+CSQ\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            if (receiveContext.indexOf("+CSQ:") > -1)
            {
                // "+CSQ:" is 5 characters long. The first value before the comma is taken, so
                // "+CSQ: 18,99 OK" gives 18.
                intCDMARSSI = receiveContext.substring(receiveContext
                        .indexOf("+CSQ:")
                        + 5, receiveContext.length()).trim();
                intCDMARSSI = intCDMARSSI.substring(0, intCDMARSSI.indexOf("OK"));
                intCDMARSSI = intCDMARSSI.substring(0, intCDMARSSI.indexOf(",")).trim();
            }
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        // If no "+CSQ:" value was parsed, Integer.parseInt fails on the empty string, and -1 is
        // returned, the value other methods in this class use for a failed read.
        try
        {
            return Integer.parseInt(intCDMARSSI);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }
    
    /**
     * Returns the ^CSNR reply values as a string.
     */
    public String getCunrrentCSNR()
    {
        CommServer server = null;
        String receiveContext = "";
        String intCDMARSSI = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        try
        {
            log.info("start the method getCurrentCSQ from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log
                        .info("*********************************getCurrentCSQ************server==null***************************************");
            }
            at = "AT^CSNR?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            // An error reply, an unsupported-command reply, a missing "^CSNR:" or an exception all
            // return "".
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                return "";
            }
            // The ^CSNR value is returned with every newline, carriage return and space removed.
            // For example "^CSNR: -90, -10" becomes "-90,-10".
            if (receiveContext.indexOf("^CSNR:") > -1)
            {
                intCDMARSSI = receiveContext.substring(receiveContext
                        .indexOf("^CSNR:")
                        + 6, receiveContext.length()).trim();
                intCDMARSSI = intCDMARSSI.substring(0, intCDMARSSI.indexOf("OK"));
                intCDMARSSI = TextUtil.replaceStr(intCDMARSSI, "\n", "");
                intCDMARSSI = TextUtil.replaceStr(intCDMARSSI, "\r", "");
                intCDMARSSI = TextUtil.replaceStr(intCDMARSSI, " ", "");
                return intCDMARSSI;
            }
            else
            {
                if (TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT")||TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "COMMANDNOTSUPPORT"))
                {
                    return "";
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        return intCDMARSSI;
    }

    public List getOperatorNameList(int registerkType)
    {
        CommServer server = null;

        String receiveContext = "";

        OutgoingMessage outMsg = null;

        IncomingMessage inMsg = null;

        String at = "";

        List listAll = new ArrayList();
        
        try
        {
            log.info("satrt the method getOperatorNameList from NetCommService");
           

            server = MutiDeviceService.getCurrentServer();

            if (server == null)
            {
                log.info("*********************************getOperatorNameList************server==null***************************************");
            }
            
            if (registerkType != 0)
            {
                at = "AT+COPS=?\r";
                outMsg = new OutgoingMessage();
                outMsg.setContent(at);
                // The network scan gets 120 seconds, four times the 30 used for single queries in
                // this class.
                inMsg = server.send(outMsg, 120);
                receiveContext = inMsg.getContent();
                String temp = receiveContext.substring(receiveContext
                        .indexOf("+COPS:") + 6, receiveContext.length());
                temp = temp.substring(0, temp.indexOf("OK")).trim();
                // In a full list reply, ",," separates the network entries from the trailing lists
                // of supported modes and formats; cutting there keeps only the entries. The test
                // is > 0, so a match at index 0 is not cut.
                if (temp.indexOf(",,") > 0)
                {
                    temp = temp.substring(0, temp.indexOf(",,"));
                }
                temp = temp.replace("(2G)", "");
                temp = temp.replace("(3G)", "");
                // Splitting on ")" leaves one token per network: the first like
                // (2,"A","a","46000",2 and every later one starting with ",(".
                StringTokenizer tokenizer = new StringTokenizer(temp, ")");
                String[] stringInfos = null;
                int i = 0;
                List statusList = new ArrayList();
                List longNameList = new ArrayList();
                List shortNameList = new ArrayList();
                List numericList = new ArrayList();
                List accessList = new ArrayList();
                String alphaName = "";
                String shortName = "";
                String numericName = "";

                while (tokenizer.hasMoreElements())
                {
                    if (i == 0)
                    {
                        stringInfos = tokenizer.nextElement().toString().split(
                                ",");
                        alphaName = stringInfos[1].replace("\"", "");
                        shortName = stringInfos[2].replace("\"", "");
                        numericName = stringInfos[3].replace("\"", "");
                        statusList.add(stringInfos[0].replace("(", ""));
                        longNameList.add(alphaName);
                        shortNameList.add(shortName);
                        numericList.add(numericName);
                        accessList.add(stringInfos[4]);
                        i = 1;
                    }
                    else
                    {
                        // Every token after the first starts with the "," that followed the
                        // previous ")". So split yields an empty first element and each field sits
                        // one index later: ",(1,"B","b","46001",0" gives status "1" at index 1 and
                        // access "0" at index 5.
                        stringInfos = tokenizer.nextElement().toString().split(
                                ",");
                        alphaName = stringInfos[2].replace("\"", "");
                        shortName = stringInfos[3].replace("\"", "");
                        numericName = stringInfos[4].replace("\"", "");
                        statusList.add(stringInfos[1].replace("(", ""));
                        longNameList.add(alphaName);
                        shortNameList.add(shortName);
                        numericList.add(numericName);
                        accessList.add(stringInfos[5]);
                    }
                }
                // The five lists are added only after every entry has parsed. An entry with too
                // few fields throws before anything reaches listAll, and the caller gets an empty
                // list. Index k in each list is the same network, in the order status, long name,
                // short name, numeric id, access technology.
                listAll.add(statusList);
                listAll.add(longNameList);
                listAll.add(shortNameList);
                listAll.add(numericList);
                listAll.add(accessList);
            }
            else
            {
                // Mode 0 puts the device into automatic selection. This branch returns an empty
                // list whatever the replies say.
                at = "AT+COPS=0\r";
                outMsg = new OutgoingMessage();
                outMsg.setContent(at);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();
                if (receiveContext.toString().trim().toUpperCase()
                        .indexOf("OK") > -1)
                {
                    at = "AT+COPS?\r";
                    outMsg = new OutgoingMessage();
                    outMsg.setContent(at);
                    inMsg = server.send(outMsg, 30);
                    receiveContext = inMsg.getContent();
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        log.info("end the method getOperatorNameList from NetCommService");
        return listAll;
    }

    public boolean srvRegisterCallback(String operatorName)
    {
        CommServer server = null;

        String receiveContext = "";

        OutgoingMessage outMsg = null;

        IncomingMessage inMsg = null;

        String at = "";

        try
        {
            log.info("start the method srvRegisterCallback from NetCommService");
           
            server = MutiDeviceService.getCurrentServer();

            if (server == null)
            {
                log.info("*********************************srvRegisterCallback************server==null***************************************");
            }
            at = "AT+cops?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            if (receiveContext.indexOf("OK") > -1)
            {
                receiveContext = receiveContext.substring(0, receiveContext
                        .indexOf("OK")).trim();
                receiveContext = receiveContext.substring(receiveContext
                        .length() - 1, receiveContext.length());
            }
        }
        catch (Exception e)
        {
            log.info(e.toString());
            receiveContext = "";
        }
        try
        {
            // Only the text before the first comma is sent, quoted, as a numeric operator id.
            // "46000,A" gives AT+COPS=1,2,"46000", meaning manual selection in numeric format. The
            // 120 second wait covers the registration attempt.
            String[] operatorFields = operatorName.split(",");
            at = "AT+COPS=1,2,\"" + operatorFields[0].trim() + "\"\r";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 120);
            receiveContext = inMsg.getContent();
        }
        catch (Exception e)
        {
            log.info(e.toString());
            receiveContext = "";
        }
        // An exception in the register step sets receiveContext to "", so the result is false. The
        // match ignores case.
        if (receiveContext.toString().toUpperCase().indexOf("OK") > -1)
        {
            log.info("network register scuess");
            return true;
        }
        else
        {
            log.info("network register failed");
            log.info("end the method srvRegisterCallback from NetCommService");
            return false;
        }
    }

    public String getRegisterInfo()
    {
        CommServer server = null;

        String receiveContext = "";

        String temp = "";

        OutgoingMessage outMsg = new OutgoingMessage();

        IncomingMessage inMsg = null;

        String at = "";

        try
        {
            log.info("start the method getRegisterInfo from NetCommService");
            // The lock keeps the query, the format switch and the re-query together, so no other
            // command sent under the same lock lands between them.
            synchronized (CommServer.readWriteLock)
            {
                server = MutiDeviceService.getCurrentServer();

                if (server == null)
                {
                    log.info("*********************************getRegisterInfo************server==null***************************************");
                }

                at = "AT+cops?\r";
                outMsg.setContent(at);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();
                // A null reply returns "" at once.
                if(receiveContext==null)
                {
                    temp="";
                    return temp;
                }
                if (receiveContext.toUpperCase().indexOf("+COPS:") > -1)
                {
                    temp = receiveContext.substring(receiveContext
                    		.indexOf("+COPS:") + 6, receiveContext.length()).trim();
                }
                if (temp.toUpperCase().indexOf("OK") > -1)
                {
                    temp = temp.substring(0, temp.indexOf("OK")).trim();
                }
                // A quote appears only when an operator is named. Index 2 is the format field in a
                // reply like 0,0,"A", so this relies on a one-digit mode. A format other than 2 is
                // switched to numeric with mode 3, which changes only the format, and the query is
                // repeated; the switch stays in effect on the device. The result then looks like
                // 0,2,"46000",2. Without a quote the trimmed reply, such as "0", is returned as
                // is.
                if (temp.indexOf("\"") > -1)
                {
                    if (!temp.substring(2, 3).equals("2"))
                    {
                        at = "AT+cops=3,2\r";
                        outMsg.setContent(at);
                        inMsg = server.send(outMsg, 30);
                        receiveContext = inMsg.getContent();
                        at = "AT+cops?\r";
                        outMsg.setContent(at);
                        inMsg = server.send(outMsg, 30);
                        receiveContext = inMsg.getContent();
                        if (receiveContext.toUpperCase().indexOf("+COPS:") > -1)
                        {
                            temp = receiveContext.substring(receiveContext
                                    .indexOf("+COPS:") + 6, receiveContext
                                    .length()).trim();
                        }
                        if (temp.toUpperCase().indexOf("OK") > -1)
                        {
                            temp = temp.substring(0, temp.indexOf("OK")).trim();
                        }
                    }

                }
            }
        }
        catch (Exception e)
        {
            log.info(e.toString());
            e.printStackTrace();
            temp = "";
        }
        log.info("end the method getRegisterInfo from NetCommService");
        return temp;
    }

    public boolean networkRegister2(String registerInfo)
    {
        CommServer server = null;

        String receiveContext = "";

        OutgoingMessage outMsg = null;

        IncomingMessage inMsg = null;

        String at = "";

        try
        {
            log.info("start the method networkRegister2 from NetCommService");
            
            server = MutiDeviceService.getCurrentServer();

            if (server == null)
            {
                log.info("*********************************networkRegister2************server==null***************************************");
            }

            at = "AT+cops?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            if (receiveContext.indexOf("OK") > -1)
            {
                receiveContext = receiveContext.substring(0, receiveContext
                        .indexOf("OK")).trim();
                receiveContext = receiveContext.substring(receiveContext
                        .length() - 1, receiveContext.length());
            }

        }
        catch (Exception e)
        {
            log.info(e.toString());
            receiveContext = "";
        }
        
        try
        {
            String[] temp = registerInfo.split(",");
            
            // The first three comma fields become mode, format and operator exactly as given, so
            // the caller must supply the quotes. 1,2,"46000" sends AT+COPS=1,2,"46000". Any
            // further fields are ignored.
            at = "AT+COPS=" + temp[0] + "," + temp[1] + "," + temp[2] + "\r";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        if (receiveContext.toString().toUpperCase().indexOf("OK") > -1)
        {
            log.info("network register scuess");
            return true;
        }
        else
        {
            log.info("network register failed");
            log.info("end the method networkRegister2 from NetCommService");
            return false;
        }
    }

    /**
     * Returns the reply to AT+CGMM, the model identification query, with echo and final OK
     * removed.
     */
    public String getOperatorName()
    {
        CommServer server = null;

        String receiveContext = "";

        try
        {
            log.info("start the method getOperatorName from NetCommService");
            server = MutiDeviceService.getCurrentServer();

            if (server == null)
            {
                log.info("*********************************getOperatorName************server==null***************************************");
            }

            String at = "AT+CGMM\r";
            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            // A reply without "OK" makes indexOf return -1, so substring throws and "" is
            // returned. The echoed "AT+CGMM" (7 characters) is dropped when present.
            String temp = receiveContext.substring(0, receiveContext
                    .indexOf("OK")).trim();
            if (temp.indexOf("AT+CGMM") > -1)
            {
                temp = temp.substring(temp.indexOf("AT+CGMM") + 7,
                        temp.length()).trim();
            }
            log.info("end the method getOperatorName from NetCommService");
            return temp;
        }
        catch (Exception e1)
        {
            log.info(e1.toString());
            return "";
        }
    }

    public String getSysinfo()
    {
        CommServer server = null;

        String receiveContext = "";

        try
        {
            
            server = MutiDeviceService.getCurrentServer();

            if (server == null)
            {
                log.info("*********************************getSysinfo************server==null***************************************");
            }

            String at = "AT^SYSINFO\r";
            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg, 30);
            // A null reply is only logged; getContent then throws and "" is returned.
            if (inMsg == null)
            {
                log.info("query NetworkMode error");
            }
            receiveContext = inMsg.getContent();
            String temp = receiveContext;
            if (receiveContext.indexOf("OK") > -1)
            {
                temp = receiveContext.substring(0, receiveContext
                        .indexOf("OK")).trim();
            }
            if (temp.indexOf("^SYSINFO:") > -1)
            {
                temp = temp.substring(temp.indexOf("^SYSINFO:") + 9,
                        temp.length()).trim();
            }
            // This second, identical cut handles a reply that holds the prefix twice; the fields
            // after the second one are returned.
            if (temp.indexOf("^SYSINFO:") > -1)
            {
                temp = temp.substring(temp.indexOf("^SYSINFO:") + 9,
                        temp.length()).trim();
            }
            return temp;
        }
        catch (Exception e1)
        {
            log.info(e1.toString());
            return "";
        }
    }
    
    /**
     * Returns true even when sending fails; only the log shows the difference. In
     * AT+CNMI=2,1,2,2,0 the mt value 1 asks for new messages to be stored and announced by their
     * index.
     */
    public boolean setCNMI()
    {
        try
        {            
            log.info("start the method setCNMI from NetCommService");
           
            CommServer server = MutiDeviceService.getCurrentServer();

            if (server == null)
            {
               
                log.info("*********************************setCNMI**************server is null*******************");
            }         
            
            log.info("setCNMI="
                    + MutiDeviceService.getCurrentDeviceType());
            
                String at = "AT+CNMI=2,1,2,2,0\r";

                OutgoingMessage outMsg = new OutgoingMessage();

                outMsg.setContent(at);

                IncomingMessage inMsg = server.send(outMsg,30);

                inMsg.getContent();

                return true;
        }
        catch (Exception ex)
        {
           
            log.info("set cnmi exception!");
            
            return true;
        }
    }
    
    public boolean sysInit(String SMMode)
    {       
        boolean flag = false;
        // The whole sequence runs under the lock, so no command from another locked method lands
        // between its steps.
        synchronized (CommServer.readWriteLock)
        {
            try
            {
                log.info("start the method sysInit from NetCommService");
               
                CommServer server = MutiDeviceService.getCurrentServer();

                if (server == null)
                {
                    log.info("*********************************sysInit************server==null***************************************");
                }    
                
                NdisCommService.getNdisCommServiceInstance().refurbishConnectType();
                 
                Tools.logToControl("out","MutiDeviceService.getCurrentDeviceType()="+MutiDeviceService.getCurrentDeviceType());
                String at = "";
                String receiveContext = "";
                OutgoingMessage outMsg = null;
                IncomingMessage inMsg = null;

                at = "AT+CNMI=2,1,2,2,0\r";
                outMsg = new OutgoingMessage();
                outMsg.setContent(at);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();            

                // SMMode is inserted as given: 0 selects PDU mode and 1 text mode.
                at = "AT+CMGF=" + SMMode + "\r";
                outMsg.setContent(at);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();

                at = "AT^BOOT=0,0\r";
                outMsg.setContent(at);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();

                // With CMEE=1, later failures report numeric +CME ERROR codes instead of a bare
                // ERROR.
                at = "AT+CMEE=1\r";
                outMsg.setContent(at);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();  
                
                // 0x1a (Ctrl-Z) followed by "z" is appended to these commands
                at = "AT^HS=0,0\r";
                outMsg.setContent(at+(char)Integer.parseInt("1a",16)+"z"); 
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();
                
                at = "AT+CIMI\r"+
                
                (char)Integer.parseInt("1a",16)+"z"; 
                outMsg.setContent(at); 
                inMsg = server.send(outMsg, 30);
                if(inMsg==null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA] "+" failure: "  +" AT delay "+at+" Object return is null");
                     
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    // Removes line breaks, echo, prefix, OK and quotes so that only the IMSI is
                    // stored. A null reply leaves ConfigInterface.imsiString unchanged.
                    String[] tempSigh={
                            "\n","\r","AT+CIMI","+CIMI:","OK","\""
                    };
                    
                    String[] tempSighValue={
                            "","","","","",""
                    };
                    
                    receiveContext = TextUtil.replaceStr(receiveContext,tempSigh,tempSighValue);
                    
                    ConfigInterface.imsiString=receiveContext;                           
                }

                if(DeviceCommService.productType.equals("WCDMA"))
                {
                    // Numeric operator format makes later AT+cops? replies carry the numeric id,
                    // which getRegisterInfo reads.
                    at = "AT+cops=3,2\r";
                    outMsg.setContent(at);
                    inMsg = server.send(outMsg, 30);
                    receiveContext = inMsg.getContent();
                }
                
                if(DeviceCommService.productType.equals("WCDMA"))
                {
                    at = "AT^SYSCFG?\r";
                    outMsg.setContent(at);
                    inMsg = server.send(outMsg, 30);
                    receiveContext = inMsg.getContent();

                    // Only a reply that is exactly ERROR or COMMAND NOT SUPPORT skips the update.
                    // Otherwise the prefix (8 characters) and OK are cut, and the untrimmed fields
                    // go to NetWorkPanel.
                    if (receiveContext.toUpperCase().equals("ERROR")
                            || receiveContext.toUpperCase().equals("COMMAND NOT SUPPORT"))
                    {

                    }
                    else
                    {
                        if (receiveContext.toUpperCase().indexOf("^SYSCFG:") > -1)
                        {
                            receiveContext = receiveContext.substring(receiveContext
                                    .toUpperCase().indexOf("^SYSCFG:") + 8, receiveContext
                                    .length());
                        }
                        if (receiveContext.indexOf("OK") > -1)
                        {
                            receiveContext = receiveContext.substring(0, receiveContext
                                    .indexOf("OK"));
                        }
                        NetWorkPanel.setOrderAndBand(receiveContext);
                    }
                }
                                                               
                at = "AT^SYSINFO\r";
                outMsg.setContent(at);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();

                if (receiveContext.indexOf("OK") > -1)
                {
                    receiveContext = receiveContext.substring(0, receiveContext
                            .indexOf("OK")).trim();
                }
                if (receiveContext.indexOf("^SYSINFO:") > -1)
                {
                    receiveContext = receiveContext.substring(receiveContext
                            .indexOf("^SYSINFO:")
                            + 9, receiveContext.length()).trim();
                }
                // Only a first field of "2" sets serviceFlag. An empty remainder makes
                // substring(0, 1) throw, and sysInit then returns false.
                if (receiveContext.substring(0, 1).equals("2"))
                {
                    PublicConfig.serviceFlag = true;
                }
                else
                {
                    PublicConfig.serviceFlag = false;
                }
                
                log.info("PublicConfig.serviceFlag="+PublicConfig.serviceFlag);
                NetworkThread.getNetworkThread().dialogInt = true;

                NetworkThread.getNetworkThread().showInfoToUI(receiveContext);

                                  

                // Reached only when every step ran without an exception. Steps already sent stay
                // in effect on the device when a later one fails.
                flag = true;
                log.info("end the method sysInit from NetCommService");
               
            }          
            catch (Exception e)
            {
                log.info("NetCommService the 1183 line Exception.the method sysInit Exception"+e.toString());
               
                flag = false;

                e.printStackTrace();

            }finally
            {
               log.info("sysInit the flag="+flag);
               
            }
        }       
        return flag;
    }
    
    /**
     * Callers hold CommServer.readWriteLock; this method does not take it. It selects SIM storage
     * for all three memories, then asks which indexes AT+CMGD accepts. It returns the raw reply,
     * which may contain ERROR.
     */
    private String execute(CommServer server)
    {
        String receiveContext=null;
        
        String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";

        OutgoingMessage outMsg = new OutgoingMessage();

        outMsg.setContent(at);

        IncomingMessage inMsg = server
                .send(outMsg, 30);

        receiveContext = inMsg.getContent();
        
        at = "at+cmgd=?\r";

        outMsg = new OutgoingMessage();

        outMsg.setContent(at);

        inMsg = server
                .send(outMsg, 30);
       
        receiveContext = inMsg.getContent();
        return receiveContext;
    }
    
    public String[] autoReceiveDeviceMessage()
    {
        synchronized (CommServer.readWriteLock)
        {
            try
            {
               
                log.info("start the method autoReceiveSIMMessage from NetCommService");

                CommServer server = MutiDeviceService.getCurrentServer();

                if (server == null)
                {
                    log.info("*********************************autoReceiveSIMMessage0************server==null***************************************");
                }
                
                OutgoingMessage outMsg = new OutgoingMessage();

                String shortMessageMemory = DeviceDataXMlUtil.getSMSMedium("ShortMessageMemory").toString();
                
                String[] shortMessageMemorys = shortMessageMemory.split(",");
                
                String at = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";

                outMsg.setContent(at);

                IncomingMessage inMsg = server
                        .send(outMsg, 30);

                String receiveContext = inMsg.getContent();
               
                shortMessageMemorys = receiveContext.split(",");
                
                // Example: "+CPMS: 3,50,3,50,3,50" gives element 0 "+CPMS: 3", and substring(6)
                // leaves " 3", so cdmaSmsCount becomes " 3/50". A reply with fewer than two comma
                // fields throws and the method returns null.
                cdmaSmsCount = shortMessageMemorys[0].substring(6) + "/" + shortMessageMemorys[1];
                
                at = "at+cmgd=?\r";

                outMsg = new OutgoingMessage();

                outMsg.setContent(at);

                inMsg = server
                        .send(outMsg, 30);
               
                receiveContext = inMsg.getContent();
                
                // If ME storage rejects the query, storage is switched to SM and the query is
                // retried: one attempt, then up to ten more, each after a sleep of
                // PublicConfig.simReadThreadSleepTime. The reply of the last attempt is parsed
                // without checking it for ERROR.
                if(TextUtil.checkContainStr(receiveContext, "ERROR"))
                {
                    receiveContext=execute(server);
                    for (int i = 0; i < 10; i++)
                    {                 
                        if(!TextUtil.checkContainStr(receiveContext, "ERROR"))
                        {
                            break;
                        }
                        try
                        {
                            Thread.sleep(PublicConfig.simReadThreadSleepTime);
                        } catch (InterruptedException e)
                        {
                                                      
                            e.printStackTrace();
                        }
                        receiveContext=execute(server);
                    }
                }      
                
                log.info("********************NetCommService *********************receiveContext="+receiveContext);
              
                // Example: "+CMGD: (0,1,2),(0-4)" then OK becomes "(0,1,2),(0-4)". The cut at ",("
                // drops the delete-flag range, and removing parentheses and spaces gives
                // ["0","1","2"]. An empty index list "()" yields one empty string, not an empty
                // array.
                if (receiveContext.indexOf("+CMGD:") > -1)
                {
                    receiveContext = receiveContext.substring(receiveContext
                            .indexOf("+CMGD:") + 6);
                }
                if (receiveContext.indexOf("OK") > -1)
                {
                    receiveContext = receiveContext.substring(0, receiveContext
                            .indexOf("OK")).trim();
                }
                if (receiveContext.indexOf(",(") > -1)
                {
                    receiveContext = receiveContext.substring(0, receiveContext
                            .indexOf(",("));
                }
                receiveContext = receiveContext.replace("(", "");

                receiveContext = receiveContext.replace(")", "");

                receiveContext = receiveContext.replace(" ", "");
                
                String[] temp = receiveContext.split(",");       
                
                log.info("*********autoReceiveSIMMessage0*****temp******************temp="+ temp );
               
                return temp;
            }
            catch (Exception e)
            {               
                e.printStackTrace();
                log.info("*********autoReceiveSIMMessage0****e1="+e.toString());
                // Any exception returns null instead of an array.
                return null;
            }
        }
    }

	
    public String[] autoReceiveSIMMessage0(){
    	// The lock is held across the storage selection and the index query, so other callers that
    	// lock readWriteLock cannot send commands between them.
    	synchronized (CommServer.readWriteLock) {
    		try {
    			log.info("start the method autoReceiveSIMMessage from NetCommService");	
    			CommServer server = MutiDeviceService.getCurrentServer();
    			if(server == null){
    				log.info("*********************************autoReceiveSIMMessage0************server==null***************************************");
    			}
    			// The +CPMS reply is read but not checked.
    			String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";

    			OutgoingMessage outMsg = new OutgoingMessage();
    			outMsg.setContent(at);
    			IncomingMessage  inMsg=server.send(outMsg, 30);
    			String receiveContext = inMsg.getContent();
    			// The test form of +CMGD lists the indexes in use in the current storage, which
    			// was set to SIM just above.
    			at = "at+cmgd=?\r";
    			outMsg = new OutgoingMessage();
    			outMsg.setContent(at);
    			inMsg=server.send(outMsg, 30);
    			receiveContext = inMsg.getContent(); 
    			log.info("********************NetCommService *********************receiveContext="+receiveContext);

    			// This makes the first try plus up to 10 retries, with a sleep of
    			// PublicConfig.simReadThreadSleepTime between them. If ERROR persists, that text
    			// is parsed anyway.
    			if(TextUtil.checkContainStr(receiveContext, "ERROR")){
    				receiveContext = execute(server);
    				int i=0;	
    				while(i<10 && TextUtil.checkContainStr(receiveContext, "ERROR")){
    					try {
							Thread.sleep(PublicConfig.simReadThreadSleepTime);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						receiveContext = execute(server);
    					i++;
    				}
    			}
    			log.info("********************NetCommService *********************receiveContext="+receiveContext);
    			
    			// The reply to "at+cmgd=?" is cut down to its first bracket. For "+CMGD:
    			// (0-4),(0-4)" followed by OK this leaves "0-4", and for "+CMGD: (1,3,7),(0-4)" it
    			// leaves "1,3,7". The second bracket is dropped at ",(".
    			if(receiveContext.indexOf("+CMGD:") > -1){
    				receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGD:")+6);
    			}
    			if(receiveContext.indexOf("OK") > -1){
    				receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
    			}
    			if(receiveContext.indexOf(",(") > -1){
    				receiveContext = receiveContext.substring(0, receiveContext.indexOf(",("));
    			}
    			receiveContext=receiveContext.replace("(", "");
    			receiveContext=receiveContext.replace(")", "");
    			receiveContext=receiveContext.replace(" ", "");
    			
    			String[] temp=null;
    			// a range "a-b" is expanded to every index from a to b
    			if(TextUtil.checkContainStr(receiveContext,"-")){
    				String[] str = receiveContext.split("-");
    				String desStr="";
    				for(long i = Long.parseLong(str[0],10);i<= Long.parseLong(str[1],10);i++){
    					if(desStr.equalsIgnoreCase("")){
    						desStr=""+i;
    					}else{
    						desStr=desStr+","+i;
    					}
    					temp = desStr.split(",");
    				}
    			}else{
    				// An empty reply yields [""], a single empty index.
    				temp=receiveContext.split(",");
    			}
    			log.info("*********autoReceiveSIMMessage0*****temp******************temp="+temp);
    			return temp;
    		} catch (Exception e) {                      
    			e.printStackTrace();   
    			log.info("*********autoReceiveSIMMessage0****e1="+e.toString());
    			return null;                                 
    		}                                            
    	}
    	                   
    }
    
    public void readSimSms(String index){
		try {
			CommServer server = MutiDeviceService.getCurrentServer();	
			String at = "";
			OutgoingMessage outMsg = null;
			IncomingMessage  inMsg = null;
			String receiveContext=null;
			receiveContext = "";
			if(server == null){
				log.info("*********************************autoReceiveSIMMessage2************server==null***************************************");
			}
			 // CDMA devices use ^HCMGR; all others use the standard +CMGR.
			 if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				at = "AT^HCMGR="+index+",0\r";
				 outMsg = new OutgoingMessage();
					// command followed by Ctrl-Z (0x1a)
					outMsg.setContent(at+((char)Integer.parseInt("1a",16))+"z");
				 inMsg = server.send(outMsg, 30);
			     receiveContext = inMsg.getContent();
				 receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:")+7);
				 receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim(); 
				System.err.println("at"+at+"    Recive="+receiveContext);
		     }else{
					at = "AT+CMGR="+index+"\r";
					System.err.println("read sms AT="+at);
					outMsg = new OutgoingMessage();
					outMsg.setContent(at+((char)Integer.parseInt("1a",16))+"z");
					inMsg = server.send(outMsg, 30);
					receiveContext = inMsg.getContent();
					receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGR:")+6);
					receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
			    }
		} catch (Exception e) {                      
			e.printStackTrace();                                    
			
		}  
    }
    
    /**
     * This always uses the ^HCMGR command whatever the network type, and it does not take
     * readWriteLock. It returns false when there is no server or when the reply lacks OK and
     * cannot be cut; otherwise it returns true.
     */
    public boolean readSimSms(int index){
    	try {
    		CommServer server = MutiDeviceService.getCurrentServer();	
    		if(server == null){
    			log.info("*********************************autoReceiveSIMMessage2************server==null***************************************");
    			return false;
    		}	String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
    		OutgoingMessage outMsg = null;
    		IncomingMessage  inMsg=null;;
    		String receiveContext=null;
    		receiveContext = "";
    		
    		at = "AT^HCMGR="+index+",0\r";
    		outMsg = new OutgoingMessage();
    		outMsg.setContent(at+((char)Integer.parseInt("1a",16))+"z");
    		inMsg = server.send(outMsg, 30);
    		receiveContext = inMsg.getContent();
    		receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:")+7);
    		receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
    		return true;
		} catch (Exception e) {                      
			log.info(e.toString());
			return false;                                    
			
		}  
    }

    /**
     * No +CPMS is sent here, so the index refers to whatever storage the last +CPMS selected. This
     * returns the text between the header and OK, or "" on any exception.
     */
    public String autoReceiveSIMMessage2(int index){
    	synchronized (CommServer.readWriteLock) {
    		try {
    			log.info("start the method autoReceiveSIMMessage2 from NetCommService");	
    			CommServer server = MutiDeviceService.getCurrentServer();	
    			if(server == null){
    				log.info("*********************************autoReceiveSIMMessage2************server==null***************************************");
    			}
    			String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
    			OutgoingMessage outMsg = null;
    			IncomingMessage  inMsg=null;;
    			String receiveContext=null;
    			receiveContext = "";
    			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
    				at = "AT^HCMGR="+index+",1\r";
    				outMsg = new OutgoingMessage();
    				outMsg.setContent(at);
    				inMsg = server.send(outMsg, 30);
    				receiveContext = inMsg.getContent();
    				log.info("**********************autoReceiveSIMMessage2**********index="+index+"   receiveContext="+receiveContext);
    				Tools.logToControl("err", "**********************autoReceiveSIMMessage2**********index="+index+"   receiveContext="+receiveContext);
    				// "^HCMGR:" is 7 characters. If it is absent, indexOf gives -1 and only the
    				// first 6 characters are cut. A reply without OK makes substring(0, -1) throw,
    				// which lands in the catch.
    				receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:")+7);
    				receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim(); 
    			}else{
    				at = "AT+CMGR="+index+"\r";
    				outMsg = new OutgoingMessage();
    				outMsg.setContent(at);
    				inMsg = server.send(outMsg, 30);
    				receiveContext = inMsg.getContent();
    				log.info("**********************autoReceive  SIM  shortMessage**********index="+index+"   receiveContext="+receiveContext);
    				// "+CMGR:" is 6 characters. If it is absent, the first 5 characters are cut
    				// instead.
    				receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGR:")+6);
    				receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
    			}
    			log.info("end the method autoReceiveSIMMessage2 from NetCommService");	
    			return receiveContext;
    			
    		} catch (Exception e) {                      
    			
    			log.info(e.toString());
    			return "";                                    
    			
    		}  
    	}
    }
    
	
	

	/**
	 * After this returns, ME is still the selected storage. Later reads that send no +CPMS of
	 * their own, such as autoReceiveSIMMessage2, read device memory until SM is selected again.
	 */
	public String autoReceiveDeviceMessage(int index){
		synchronized (CommServer.readWriteLock) {
			try {
				CommServer server = MutiDeviceService.getCurrentServer();	
				if(server == null){
					log.info("*********************************autoReceiveDeviceMessage2************server==null***************************************");
				}
				String at = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
				OutgoingMessage outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				IncomingMessage  inMsg=server.send(outMsg, 30);
				String receiveContext = inMsg.getContent();
				receiveContext = "";
				if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
					at = "AT^HCMGR="+index+",1\r";
					outMsg = new OutgoingMessage();
					outMsg.setContent(at);
					inMsg = server.send(outMsg, 30);
					receiveContext = inMsg.getContent();
					receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:")+7);
					receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim(); 
				}else{
					at = "AT+CMGR="+index+"\r";
					outMsg = new OutgoingMessage();
					outMsg.setContent(at);
					inMsg = server.send(outMsg, 30);
					receiveContext = inMsg.getContent();
					receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGR:")+6);
					receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
				}
				log.info("end the method autoReceiveDeviceMessage2 from NetCommService");	
				return receiveContext;
				
			} catch (Exception e) {                      
				
				log.info(e.toString());
				return "";                                    
				
			}  
		}
	}
	
	
	@Override
	public HashMap queryPwdLength(HashMap m) throws Exception {
		HashMap map = new HashMap();
		CommServer server = null;
		String at = null;
		String length="";
		try{
			server = MutiDeviceService.getCurrentServer();
			if(server == null){
				log.info("*********************************queryPwdLength************server==null***************************************");
			}
			OutgoingMessage outMsg = new OutgoingMessage();
    		at = "AT+CPWD=?\r";
    		outMsg.setContent(at);
    		IncomingMessage  inMsg=server.send(outMsg, 30);
    		
    		if(inMsg == null){
    			log.fatal(" function[queryPwdLength]  failure: AT delay AT+CPWD=?  Object return is null");	
    			length = PublicConfig.PinLength;
			}
    		
			String receiveContext = inMsg.getContent();
			// This strips line breaks, brackets, quotes, the echo, OK and the +CPWD: prefix, so
			// the reply splits into a flat list of name and length entries.
			String[] s1 = {"\n", "\r", "(", ")", "AT+CPWD=?", "OK", "+CPWD:", "\""};
			String[] s2 = { "", "", "", "", "", "", "", ""};
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			String[] arr1 = TextUtil.split(receiveContext,",");
			
			// A PUK-blocked SIM keeps the cached PinLength.
			if(TextUtil.checkContainStr(receiveContext, "sim puk required")||TextUtil.checkContainStr(receiveContext,"+CME ERROR: 12")){
				log.warn("+sim puk required");
				length = PublicConfig.PinLength;
			}else{
				for(int i=0;i<arr1.length;i++){
					if(arr1[i].equalsIgnoreCase("sc")){
						// The entry that follows "SC" is taken as the PIN length and cached in
						// PublicConfig.PinLength.
						length = arr1[i+1];
						PublicConfig.PinLength = length;
					}
				}
			}
			// If no "SC" entry is found, length is still "", and that empty value is both returned
			// and cached.
			map.put("SC", length);
			PublicConfig.PinLength = length;
			
		}catch(Exception e){
			// Any exception returns the last cached PublicConfig.PinLength.
			map.put("SC", PublicConfig.PinLength);
		}
		return map;
	}

	@Override
	public HashMap queryPinPukCount(HashMap m) throws Exception {
		HashMap map = null;
		CommServer server = null;
		String receiveContextNoSpace = null;
		
		try{
			server = MutiDeviceService.getCurrentServer();
			
			// With no server, fixed defaults are returned as Strings: 3 for PIN and PIN2, and 10
			// for PUK and PUK2.
			if(Tools.isEmpty(server)){
				log.fatal("***********PublicConfig.isDSFLOWRPT=" + PublicConfig.isDSFLOWRPT + "*************************" + "function[queryPinPukCount] AT[AT^CPIN?] return  error  server==null" + "*************************************");	
				map = new HashMap();
				map.put("pin_times", "3");
				map.put("puk_times", "10");
				map.put("pin2_times", "3");
				map.put("puk2_times", "10");
				return map;
			}
			
			OutgoingMessage outMsg = new OutgoingMessage();
    		outMsg.setContent("AT^CPIN?\r");
    		IncomingMessage  inMsg=server.send(outMsg, 30);
    		
    		if(inMsg == null){
    			log.fatal("*****************PublicConfig.isDSFLOWRPT=" + PublicConfig.isDSFLOWRPT + "********************" + "function[queryPinPukCount] AT[AT^CPIN?] return  error  inMsg==null" + "*************************************");
    			map = new HashMap();
				map.put("pin_times", "3");
				map.put("puk_times", "10");
				map.put("pin2_times", "3");
				map.put("puk2_times", "10");
				return map;
			}
    		
			String receiveContext = inMsg.getContent();
			
			log.info("************************PublicConfig.isDSFLOWRPT=" + PublicConfig.isDSFLOWRPT + "*************" + "function[queryPinPukCount] AT[AT^CPIN?] return  receiveContext=" + receiveContext);
			String[] s1 = {"\n", "\r", "OK"};
			String[] s2 = {"", "", ""};
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
			
			// Both the spaced and the space-stripped forms are tested, so "+CME ERROR: 14" and
			// "+CME ERROR:14" are both caught.
			if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 14")||
			   TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM busy")||
			   TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")||
			   TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")){
				log.warn("***************************queryPinPukCount**********+CME ERROR: SIM busy*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);
				map.put("puk_times", PublicConfig.usimFailure);
				map.put("pin2_times", PublicConfig.usimFailure);
				map.put("puk2_times", PublicConfig.usimFailure);
				return map;
			}
			
			if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 13")||
			   TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM failure")){
				log.warn("***************************queryPinPukCount**********+CME ERROR: SIM failure*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);
				map.put("puk_times", PublicConfig.usimFailure);
				map.put("pin2_times", PublicConfig.usimFailure);
				map.put("puk2_times", PublicConfig.usimFailure);
				return map;
			}
			
			if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 15")||
				TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM wrong")||
				TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")||
				TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")){
				log.warn("****************************queryPinPukCount*********+CME ERROR: SIM wrong*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);
				map.put("puk_times", PublicConfig.usimFailure);
				map.put("pin2_times", PublicConfig.usimFailure);
				map.put("puk2_times", PublicConfig.usimFailure);
				
				return map;
			}
			
			receiveContext.split(",");
			
			if(TextUtil.checkContainStr(receiveContext, "ERROR")){
				map = new HashMap();
				// These counts are stored as Integer values, while every other branch stores
				// Strings.
				map.put("pin_times", 3);
				map.put("puk_times", 10);
				map.put("pin2_times", 3);
				map.put("puk2_times", 10);
				return map;
			}
			
			// On the paths below, only pin_times and puk_times are set; pin2_times and puk2_times
			// appear only in the fallback maps. A reply that matches no marker returns an empty
			// map.
			map = new HashMap();
			
			// An empty reply is retried by calling this method again, with no delay between
			// attempts. The fresh map handed on counts the empty replies; after 10 retries all four
			// counts report deviceFailure.
			if(Tools.isEmpty(receiveContextNoSpace)){
				int emptyReplies = m.get("emptyReplies") == null ? 1 : ((Integer) m.get("emptyReplies")).intValue() + 1;
				if(emptyReplies > 10){
					map.put("pin_times", PublicConfig.deviceFailure);
					map.put("puk_times", PublicConfig.deviceFailure);
					map.put("pin2_times", PublicConfig.deviceFailure);
					map.put("puk2_times", PublicConfig.deviceFailure);
					return map;
				}
				HashMap again = new HashMap();
				again.put("emptyReplies", emptyReplies);
				return queryPinPukCount(again);
			}
			
			if(TextUtil.checkContainStr(receiveContextNoSpace,"SIMPIN")||
					TextUtil.checkContainStr(receiveContext,"SIM PIN")){
				if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"SIMPIN,").split(",")[0])){
					return queryPinPukCount(new HashMap());
				}
				// Field 1 after "SIMPIN," feeds puk_times and field 2 feeds pin_times. The same
				// layout is read after "SIMPUK,".
				map.put("pin_times",TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[2]);
				map.put("puk_times",TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[1]);
			}
			
			// This expects exactly six comma fields in the space-stripped reply, with field 2 as
			// the PUK count and field 3 as the PIN count. Any other field count reports
			// deviceFailure for all four keys.
			if(TextUtil.checkContainStr(receiveContextNoSpace,"CPIN:READY")||
					TextUtil.checkContainStr(receiveContext,"CPIN: READY")){
				String[] divResNoSpace = TextUtil.split(receiveContextNoSpace, ",");
				if(divResNoSpace.length!=6){
					map = new HashMap();
					map.put("pin_times", PublicConfig.deviceFailure);
					map.put("puk_times", PublicConfig.deviceFailure);
					map.put("pin2_times", PublicConfig.deviceFailure);
					map.put("puk2_times", PublicConfig.deviceFailure);
					return map;
				}
				map.put("pin_times", divResNoSpace[3]);
				map.put("puk_times", divResNoSpace[2]);
			}
			
			if(TextUtil.checkContainStr(receiveContextNoSpace,"SIMPUK")||
					TextUtil.checkContainStr(receiveContext,"SIM PUK")){
				if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"SIMPUK,").split(",")[2])){
					return queryPinPukCount(new HashMap());
				}
				map.put("pin_times",TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[2]);
				map.put("puk_times",TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[1]);
			}
		}catch(Exception e){
			log.info("queryPinPukCount error: " + e.toString());
			map = new HashMap();
			map.put("pin_times", PublicConfig.deviceFailure);
			map.put("puk_times", PublicConfig.deviceFailure);
			map.put("pin2_times", PublicConfig.deviceFailure);
			map.put("puk2_times", PublicConfig.deviceFailure);
		}
		
		return map;
	}
	
	@Override
	public HashMap queryPinStatus(HashMap m) throws Exception {
	    	HashMap map = new HashMap();
	        CommServer server = null;
	        try{
	        	server = MutiDeviceService.getCurrentServer();
				if(server == null){
					log.fatal("*********************************queryPinStatus************server==null***************************************");
				}
	    		String at = "AT+CLCK=\"SC\",2\r";
	    		OutgoingMessage outMsg = new OutgoingMessage();
	    		outMsg.setContent(at);
	    		IncomingMessage  inMsg=server.send(outMsg, 30);
	    		
	    		if(inMsg == null){
	    			log.fatal(" function[queryPinStatus]  failure: AT delay AT+CLCK=\"SC\",2 Object return is null");	
	    			map.put("pinStatus", "3");
	    			return map;
				}
	    		
				String receiveContext = inMsg.getContent();
				String[] s1 = {"\n", "\r", "AT+CLCK=\"SC\",2", "+CLCK:", "OK"};
				String[] s2 = { "", "", "", "", ""};
				receiveContext = TextUtil.replaceStr(receiveContext,s1,s2);
				
				// The order of these checks sets precedence: SIM errors give "3", PUK required
				// gives "2", and PIN required gives "1".
				if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 13")||
				   TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM failure")){
					log.warn("+CME ERROR: SIM failure");
					map.put("pinStatus", "3");
					return map;
				}
				
				if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 14")||
				   TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM busy")){
					log.warn("+CME ERROR: SIM busy");
					map.put("pinStatus", "3");
					return map;
				}
				
				if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 15")||
				   TextUtil.checkContainStr(receiveContext,"+CME ERROR: SIM wrong")){
					log.warn("+CME ERROR: SIM wrong");
					map.put("pinStatus", "3");
					return map;
				}
				
				if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 12")||
						TextUtil.checkContainStr(receiveContext,"SIM PUK required")){
					log.warn("SIM PUK required");
					map.put("pinStatus", "2");
					return map;
				}
				
				if(TextUtil.checkContainStr(receiveContext,"+CME ERROR: 11")||
						TextUtil.checkContainStr(receiveContext,"SIM PIN required")){
					log.warn("SIM PIN required");
					receiveContext = "1";//status of pin
				}
				// In every other case the stripped reply itself, the +CLCK status value, is stored
				// as pinStatus, and spaces are not removed from it.
				map.put("pinStatus", receiveContext);
	        }catch(Exception e){
	        	map.put("pinStatus", "3");
	        	log.info("queryPinStatus error: " + e.toString());
	        }
	        
	        return map;
	   }  
	/**
	 * 
	 * <p>Description:控制菜单栏的显示状态</p>
	 * <p>返回值是List集合,集合中存放的是决定显示还是隐藏的flag</p>
	 * 
	 */
	@Override
	public List menuShowStatus(HashMap m) throws Exception
	{
		// The five flags are positional and every branch below keeps that order. The first
		// matching condition decides the result, so the order of the checks matters.
		List list=null;
		HashMap map=null;
		// If either query throws, its map stays null. The following lookup then throws, the outer
		// catch logs it, and the method returns null instead of a list.
		try
        {
            map=queryPinStatus(new HashMap());
        }
        catch(Exception e)
        {
        }
        try
        {
        	// 先检测PIN码状态
    		String statusValue=Tools.checkNull(map.get("pinStatus"));
    		int puk2_times=0;
    		int puk_times=0;
    		int pin2_times=0;
    		int pin_times=0;	
    		// While the device is not answering AT commands, every menu entry is hidden.
    		if(PublicConfig.atDelay.equals(statusValue))
    		{
    			list=new ArrayList();
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		return list;    			
    		}
    		
    		// When the SIM needs its PUK, only the fifth entry is shown.
    		if(PublicConfig.requirePukDecode.equals(statusValue))
    		{
    			list=new ArrayList();
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuShowFlag);
        		return list;
    		}
    		 
    		 
    		HashMap map1=null;
    		try
    		{
    			map1=queryPinPukCount(new HashMap());
    		}
    		catch(Exception e)
    		{
    			
    		}
    		
    		// Device or USIM failure is reported through the pin_times field rather than a count,
    		// so it has to be checked before that field is parsed as a number.
    		if(PublicConfig.deviceFailure.equals(Tools.checkNull(map1.get("pin_times")))||PublicConfig.usimFailure.equals(Tools.checkNull(map1.get("pin_times"))))
    		{
    			list=new ArrayList();
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		return list;
    		}
    		if(PublicConfig.requirePinEfficacy.equals(Tools.checkNull(map1.get("pin_times"))))
    		{
    			list=new ArrayList();
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuShowFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
    			return list;
    		}
    		
    		// An empty count keeps its default of 0, so a missing PUK or PUK2 count hides every
    		// menu entry below. A non-numeric value makes parseInt throw, and the method then
    		// returns null.
    		if(!"".equals(Tools.checkNull(map1.get("pin_times"))))
    		{
    			pin_times=Integer.parseInt(Tools.checkNull(map1.get("pin_times")));
    		}
    		if(!"".equals(Tools.checkNull(map1.get("puk_times"))))
    		{
    			puk_times=Integer.parseInt(Tools.checkNull(map1.get("puk_times")));
    		}
    		if(!"".equals(Tools.checkNull(map1.get("pin2_times"))))
    		{
    			pin2_times=Integer.parseInt(Tools.checkNull(map1.get("pin2_times")));
    		}
    		if(!"".equals(Tools.checkNull(map1.get("puk2_times"))))
    		{
    			puk2_times=Integer.parseInt(Tools.checkNull(map1.get("puk2_times")));
    		}
    		// With no PUK or PUK2 attempts left, nothing can be changed, so all entries are
    		// hidden.
    		if((puk_times==0)||(puk2_times==0))
    		{
    			list=new ArrayList();
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		return list;
    		} 
    		
    		// Unlike the checks above, this comparison ignores case.
    		if(statusValue.equalsIgnoreCase(PublicConfig.pinForbid)) //判断是否允许pin码
    		{
    			list=new ArrayList();
    			list.add(PublicConfig.menuShowFlag);
    			list.add(PublicConfig.menuHideFlag);
    			list.add(PublicConfig.menuHideFlag);
    			list.add(PublicConfig.menuHideFlag);
    			list.add(PublicConfig.menuHideFlag);
    		}
    		else if((puk_times!=0)&&(puk2_times!=0))
    		{
    			list=new ArrayList();
    			// This uses the PIN status map queried at the start, not the count map.
    			if(IsPinEfficacyByWCDMA(map).equals(PublicConfig.requirePinEfficacy))
    			{
    				list.add(PublicConfig.menuHideFlag);
            		list.add(PublicConfig.menuHideFlag);
            		list.add(PublicConfig.menuShowFlag);
            		list.add(PublicConfig.menuHideFlag);
            		list.add(PublicConfig.menuHideFlag);
    			}else
    			{
    				list.add(PublicConfig.menuHideFlag);
    				list.add(PublicConfig.menuShowFlag);
    				list.add(PublicConfig.menuHideFlag);
    				list.add(PublicConfig.menuShowFlag);
    				list.add(PublicConfig.menuHideFlag);
    				
    			}
    		}else
    		{
    			list=new ArrayList();
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuHideFlag);
        		list.add(PublicConfig.menuShowFlag);
    		}
        }catch(Exception ex)
        {
        	log.info("menuShowStatus error: "+ex.toString());
        	ex.printStackTrace();
        }
        return list;
	}


	@Override
	public boolean srvChangePin(String pszOldPinCode, String pszNewPinCode)
	{
        CommServer server=null;
        boolean bolSend=false;
		try
		{

	  		 server=MutiDeviceService.getCurrentServer();
	  		 if(server==null){
	  		 	log.info("*********************************srvChangePin************server==null***************************************");
	  		 	return false;
	  		 }
			
			
			// The codes are sent in clear text. The masked copy below is the only form written to
			// the log.
			String at="AT+CPWD=\"SC\",\""+pszOldPinCode+"\",\""+pszNewPinCode+"\"\r";
			String at1="AT+CPWD=\"SC\",\"****\",\"****\"";
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			// A null reply means no answer arrived before the timeout.
			IncomingMessage inMsg = server.send(outMsg,30);
			if(inMsg==null){
				log.fatal(" function[srvChangePin]  failure: AT delay "+at1+" Object return is null");
				return false;
			}
			String receiveContext = inMsg.getContent();
			
			log.info("==function[srvChangePin]--receiveContext="+receiveContext);
			Tools.logToControl("err","==function[srvChangePin]--receiveContext="+receiveContext);
			// Any reply not judged to contain ERROR counts as success, including an empty one.
			if (TextUtil.checkContainStr(receiveContext, "ERROR"))
			{
				bolSend=false;
				log.info("failure: "+receiveContext);
			}else{
				bolSend=true;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			bolSend=false;
			log.info("srvChangePin error: "+e.toString());
		}
		return bolSend;
	}
	
	@Override
	public boolean srvDisablePin(String pszPinCode) {
        boolean bolSend=false;
        CommServer server=null;
        try{
        	
	  		 server=MutiDeviceService.getCurrentServer();
	  		 if(server==null){
	  		 	log.info("*********************************srvDisablePin************server==null***************************************");
	  		 	return false;
	  		 }
			
			// Mode 0 of the "SC" facility clears the SIM PIN lock, and mode 1 sets it. The PIN
			// must be correct for either.
			String at="AT+CLCK=\"SC\",0,\""+pszPinCode+"\"\r";
			String at1="AT+CLCK=\"SC\",0,\"****\"";
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			IncomingMessage inMsg = server.send(outMsg,30);
			if(inMsg==null){
				log.fatal(" function[srvDisablePin]  failure: AT delay "+at1+" Object return is null");
				return false;
			}
			String receiveContext = inMsg.getContent();
			
			
			log.info("==function[srvDisablePin]--receiveContext="+receiveContext);

			// Line breaks are removed so each check sees the reply as a single line.
			receiveContext= TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext= TextUtil.replaceStr(receiveContext, "\r", "");
			if (TextUtil.checkContainStr(receiveContext, "ERROR") )
			{
				bolSend=false;
				log.info("failure: "+receiveContext);
			}
			else
			{
				bolSend=true;
			}
		}
		catch (Exception e)
		{
			bolSend=false;
			log.info("srvDisablePin error: "+e.toString());
		}

    	
		
		return bolSend;
	}
	
	@Override
	public boolean srvEnablePin(String pszPinCode) {
        
        CommServer server=null;
        boolean bolSend=false;
        try{
        	 server=MutiDeviceService.getCurrentServer();
 	  		 if(server==null){
 	  		 	log.info("*********************************srvEnablePin************server==null***************************************");
 	  		 	return false;
 	  		 }
			String at="AT+CLCK=\"SC\",1,\""+pszPinCode+"\"\r";
			String at1="AT+CLCK=\"SC\",1,\"****\"";
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			IncomingMessage inMsg = server.send(outMsg,30);
			if(inMsg==null){
				log.fatal(" function[srvEnablePin]  failure: AT delay "+at1+" Object return is null");
				return false;
			}
			String receiveContext = inMsg.getContent();
			
			
			log.info("==function[srvEnablePin]--receiveContext="+receiveContext);
			Tools.logToControl("err","==function[srvEnablePin]--receiveContext="+receiveContext);
			receiveContext= TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext= TextUtil.replaceStr(receiveContext, "\r", "");
			
			if (TextUtil.checkContainStr(receiveContext, "ERROR"))
			{
				bolSend=false;
				log.info("failure: "+receiveContext);
			}
			else
			{
				bolSend=true;
			}

		}
		catch (Exception e)
		{
			log.info("srvEnablePin error: "+e.toString());
			bolSend=false;
		}

    	 
		return bolSend;
	}

	@Override
	public String srvUnblockPin(String pszPuk, String pszNewPinCode)
	{
        CommServer server=null;
        String receiveContext=null,receiveContextNoSpace=null;
        String bolSend="";
		try{
				 server=MutiDeviceService.getCurrentServer();
		  		 if(server==null){
		  		 	log.info("*********************************srvUnblockPin************server==null***************************************");
		  		 	bolSend=PublicConfig.failure;
		  		 	return bolSend;
		  		 }
			OutgoingMessage outMsg = new OutgoingMessage();
			String at = "AT+CPIN=\""+pszPuk+"\",\""+pszNewPinCode+"\"\r";
			String at1 = "AT+CPIN=\"****\",\"****\"";
			outMsg.setContent(at);
			// The timeout here is twice the one used for the lock commands.
			IncomingMessage inMsg = server.send(outMsg,60);
			
			if(inMsg==null){
				log.fatal(" function[srvUnblockPin]  failure: AT delay "+at1+" Object return is null");
				// With no reply, the outcome is decided by re-reading the PUK state instead of
				// being assumed.
				return checkReturnNullPukState(server);
			}
			receiveContext = inMsg.getContent();
			
			log.info(" function[srvUnblockPin]  receiveContext="+receiveContext);
			
			receiveContext= TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext= TextUtil.replaceStr(receiveContext, "\r", "");
			
			// "Operation not allowed" (CME error 3) means the SIM is not waiting for a PUK. It is
			// reported as success, before any other error handling.
			if (TextUtil.checkContainStr(receiveContext,"+CME ERROR: operation not allowed") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3"))
			{
				log.info(" sim puk  already  open");
				bolSend = PublicConfig.pukEfficacySuccess ;
				return bolSend;
			}
			else
			{
				log.info(" function[srvUnblockPin] return receiveContext="+receiveContext);
			}
			// An ERROR reply that matches none of the codes below leaves bolSend at its initial
			// empty string, which is returned.
			if (TextUtil.checkContainStr(receiveContext,"ERROR"))
			{
				// The space-free copy also matches replies that put no space after the colon, for
				// example "+CME ERROR:16".
				receiveContextNoSpace=TextUtil.replaceStr(receiveContext, " ", "");
				// Error 16 is an incorrect password, given either as a number or as verbose text.
				if (TextUtil.checkContainStr(receiveContext,"+CME ERROR: 16") || TextUtil.checkContainStr(receiveContext,"+cme error: incorrect password")
						|| TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:16") || TextUtil.checkContainStr(receiveContextNoSpace,"+cmeerror:incorrectpassword"))
				{
					bolSend = PublicConfig.pukInputError ;
					log.info(" sim input error" );
					return bolSend;
				}
				if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed"))
				{
					bolSend = PublicConfig.pukEfficacySuccess ;
					log.info(" sim pin  already  efficacy" );
					return bolSend;
					
				}
				// Errors 13, 14 and 15 are SIM failure, SIM busy and SIM wrong. They are reported
				// as failure, not as a wrong code.
				if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
						|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))
				{
					log.warn("+CME ERROR: SIM failure");
					bolSend = PublicConfig.failure;
					return bolSend;
				}
				else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
						|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))
				{
					log.warn("+CME ERROR: SIM busy");
					bolSend = PublicConfig.failure;
					return bolSend;
				}
				else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
						|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))
				{
					log.warn("+CME ERROR: SIM wrong");
					bolSend = PublicConfig.failure;
					return bolSend;
				}
				
			}else if(TextUtil.checkContainStr(receiveContext, "OK"))
			{
				bolSend = PublicConfig.pukEfficacySuccess ;
				return bolSend;
			}
			else
			{
				bolSend = PublicConfig.pukInputError ;
				return bolSend;
			
			}
		}
		catch(Exception ex)
		{
			log.info("srvUnblockPin error: "+ex.toString());
			bolSend = PublicConfig.failure ;
		}
		return bolSend;
	}
	
	@Override
	public String srvVerifyPin(String pszPinCode)
	{
		
        CommServer server=null;
        String receiveContext=null,receiveContextNoSpace=null;
        String bolSend="";
		try{
				 server=MutiDeviceService.getCurrentServer();
		  		 if(server==null){
		  		 	log.info("*********************************srvVerifyPin************server==null***************************************");
		  		 	bolSend=PublicConfig.failure;	
		  		 	return bolSend;
		  		 }
			OutgoingMessage outMsg = new OutgoingMessage();
			// One argument is a PIN verification. Compare srvUnblockPin, which sends the PUK and
			// the new PIN.
			String at = "AT+CPIN=\""+pszPinCode+"\"\r";
			String at1 = "AT+CPIN=\"****\"";
			outMsg.setContent(at);
			IncomingMessage inMsg = server.send(outMsg,60);
			if(inMsg==null){
				log.fatal(" function[srvVerifyPin]  failure: AT delay "+at1+" Object return is null");
				// With no reply, the outcome is decided by re-reading the PIN state.
				return checkReturnNullPinState(server);
			}
			receiveContext = inMsg.getContent();
			
			
			receiveContext= TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext= TextUtil.replaceStr(receiveContext, "\r", "");
			
			Tools.logToControl("err","--=======----srvVerifyPin--receiveContext--="+receiveContext);
			if (!TextUtil.checkContainStr(receiveContext,"ERROR"))
			{
				if(TextUtil.checkContainStr(receiveContext, "OK"))
				{
					
					bolSend = PublicConfig.pinEfficacySuccess;
					return bolSend;
				}else
				{
					bolSend = PublicConfig.pinInputError ;
					return bolSend;
				}
			}else
			{
				receiveContextNoSpace=TextUtil.replaceStr(receiveContext, " ", "");
				if (TextUtil.checkContainStr(receiveContext,"+CME ERROR: 16") || TextUtil.checkContainStr(receiveContext,"+cme error: incorrect password")
						|| TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:16") || TextUtil.checkContainStr(receiveContextNoSpace,"+cmeerror:incorrectpassword")) 
				{
					bolSend = PublicConfig.pinInputError;
					log.info(" sim input error" );
					return bolSend;
				}
				else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed"))//收到+CME ERROR: [3|operation not allowed]，视为verify成功
				{
					bolSend = PublicConfig.pinEfficacySuccess ;
					log.info(" sim pin  already  efficacy" );
					return bolSend;
					
				}	
				if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
						|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))
				{
					log.warn("+CME ERROR: SIM failure");
					bolSend = PublicConfig.failure;
					return bolSend;
				}
				else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
						|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))
				{
					log.warn("+CME ERROR: SIM busy");
					bolSend = PublicConfig.failure;
					return bolSend;
				}
				else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
						|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))
				{
					log.warn("+CME ERROR: SIM wrong");
					bolSend = PublicConfig.failure;
					return bolSend;
				}
				else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12") || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
						|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12") || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))
				{
					bolSend = PublicConfig.pinInputError ;
					return bolSend;
				}
			}
			// An ERROR reply matching none of the codes above ends here as failure.
			bolSend = PublicConfig.failure ;
		}catch(Exception ex)
		{
			log.info("srvVerifyPin error: "+ex.toString());
	    	bolSend = PublicConfig.failure ;
		}
		return bolSend;
	}
	
	
	/**
	 * 
	 * <p>Description: 获取当前OTA状态</p>
	 * <p>String[]返回的是^COTKSL应答中逗号分隔的各项</p>
	 * 
	 */
	public String[] checkOTAState()
	{
		// If there is no server or an error occurs, both entries stay null.
		String[] state = new String[2];
		CommServer server=null;
		String receiveContext="";
		String intCDMARSSI="";
		OutgoingMessage outMsg=null;
        IncomingMessage inMsg=null;
        String at="";
		try{
			log.info("start the method getOTAState from NetCommService");
			server=MutiDeviceService.getCurrentServer();
  		 	if(server==null){
  		 		log.info("*********************************getCurrentCSQ************server==null***************************************");
  		 		return state;
  		 	}
  		 	at="AT^COTKSL?\r";
  		 	outMsg=new OutgoingMessage();
    		outMsg.setContent(at);    		
    		inMsg=server.send(outMsg,30);
    		// A null reply throws here. The catch then leaves the result as null entries.
    		receiveContext =inMsg.getContent();
    		if (receiveContext.indexOf("^COTKSL:")>-1)
    		{
    			// Example: for "^COTKSL: 1,0\r\n\r\nOK", the text after the prefix is trimmed, cut
    			// before OK and stripped of line breaks, giving "1,0", which splits into
    			// {"1","0"}.
    			receiveContext= receiveContext.substring(receiveContext.indexOf("^COTKSL:")+"^COTKSL:".length(),receiveContext.length()).trim();
    			// If no OK follows the prefix, indexOf returns -1 and substring throws. The catch
    			// then leaves the result as null entries.
    			receiveContext = receiveContext.substring(0,receiveContext.indexOf("OK"));
    			receiveContext= TextUtil.replaceStr(receiveContext, "\n", "");
    			receiveContext= TextUtil.replaceStr(receiveContext, "\r", "");
    			if (receiveContext.indexOf(",")>-1)
    			{
    				// The result has one entry per comma-separated field, so its length can differ
    				// from 2.
    				state= receiveContext.split(",");
    			}
    			else
    			{
    				// A single value is padded with "0" so that callers can always read two
    				// entries.
    				state[0]=receiveContext;
    				state[1]="0";
    			}
    			
    		}
		}
		catch(Exception e){
			log.info(e.toString());
		}
		log.info("end the method getCurrentCSQ from NetCommService");
		return state;
	}
    
    /* 验证OTKSL */
    public boolean srvVerifyOTKSL(String pszPinCode){  
        
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyOTKSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            // The code goes between quotes as given. The trailing carriage return ends the AT
            // command line.
            String at = "AT^COTKSL=\""+ pszPinCode + "\"" + "\r";
            // the code itself is masked in the log output
            String at1 = "AT^COTKSL=\"******\"";
            System.err.println("========at========" + at1);
            outMsg.setContent(at);

            // A null reply is treated as no answer within the timeout and counts as failure.
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyOTKSL--receiveContext--=" + receiveContext);
                // ERROR is tested before OK, so a reply containing both counts as failure.
                // Matching is by substring anywhere in the reply. A reply with neither token,
                // including an empty one, also fails.
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }

        } catch (Exception e) {
            log.info("srvVerifyOTKSL error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    /* 验证MSL */
    public boolean srvVerifyMSL(String mslCode){  
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();
        
            String at = "AT^CMSL=\""+ mslCode + "\"" + "\r";
            // the code itself is masked in the log output
            String at1 = "AT^CMSL=\"******\"";
            System.err.println("========at========" + at1);
            outMsg.setContent(at);
            
            IncomingMessage inMsg = server.send(outMsg,60);
            
            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyMSL--receiveContext--=" + receiveContext);
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }
        
        } catch (Exception e) {
            log.info("srvVerifyMSL error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    /* 验证MIN */
    public boolean srvVerifyMINMDNSID(String minCode, String mdnCode, String sidCode){  
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            // The MDN goes first and the MIN second, the reverse of the parameter order. Example:
            // min "1", mdn "2", sid "3" give AT^COTKSLACT="2","1","3" followed by a carriage
            // return.
            String at = "AT^COTKSLACT=\"" + mdnCode + "\"" +"," + "\""+ minCode + "\""+","+"\""+sidCode+"\"" + "\r";
            String at1 = "AT^COTKSLACT=\"" + mdnCode + "\"" +"," + "\""+ minCode + "\""+","+"\""+sidCode+"\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyMINMDNSID--receiveContext--=" + receiveContext);
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }



        } catch (Exception e) {
            log.info("srvVerifyMINMDNSID error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    /* 自动激活 */
    public boolean srvAutoActivate(String autoNum){  
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+cdv" + autoNum + "\"" + "\r";
            String at1 = "AT+cdv" + autoNum + "\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyMINMDNSID--receiveContext--=" + receiveContext);
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }
        } catch (Exception e) {
            log.info("srvVerifyMINMDNSID error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    
    /**
     * Returns "active" or "notactive". It returns an empty string when there is no server, no
     * reply, no ^OTAACTED: line, or an exception.
     */
    public String checkOTAStatus(){
        CommServer server = null;
        String receiveContext = null;
        String isActive = "";
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return isActive;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT^OTAACTED?"+ "\r";
            String at1 = "AT^OTAACTED?\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return isActive;
            }else {
                receiveContext = inMsg.getContent();
                if(receiveContext.indexOf("^OTAACTED:")>-1){
                    // "^OTAACTED:" is 10 characters, so the offset skips exactly the prefix.
                    // Example: a reply of "^OTAACTED: 1\r\n\r\nOK" becomes "1\r\n\r\nOK" after the
                    // trim, then "1\r\n\r\n" when cut before OK, then "1" once the line breaks are
                    // removed.
                    receiveContext = receiveContext.substring(receiveContext.indexOf("^OTAACTED:")+10,receiveContext.length()).trim();
                    // If no OK follows the prefix, indexOf gives -1 and substring throws, so the
                    // catch returns an empty string.
                    receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
                    // 去除回车&换行
                    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");     
                    // Only a status of exactly 1 maps to active. Any other value, including an
                    // empty one, maps to notactive.
                    if("1".equals(receiveContext)){
                        isActive = "active";
                    }else{
                        isActive = "notactive";
                    }
                }
            }
            return isActive;
        } catch (Exception e) {
            log.info("checkOTAStatus error: " + e.toString());
            return isActive;
        }
    }
    
    
    /**
     * Sends AT+CFUN=4 and then AT+CFUN=6 to the current device. Returns silently when there is no
     * server, no reply or an exception.
     */
    public void restartDevice(){
        CommServer server = null;
        String receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return;
            }
            System.err.println("=============OTA activation finished! Restart the datacard!!!===============");
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+CFUN=4"+ "\r";
            String at1 = "AT+CFUN=4\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return;
            }else {
                receiveContext = inMsg.getContent();
                // The second command is sent only after the first one answered with OK, and it
                // reuses the same message object. Its reply is read but not checked.
                if(receiveContext.indexOf("OK")>-1){
                    at = "AT+CFUN=6"+ "\r";
                    at1 = "AT+CFUN=4\"";
                    System.err.println("========at========" + at);
                    outMsg.setContent(at);
                    inMsg = server.send(outMsg,60);
                    if (inMsg == null) {
                        log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                                + " Object return is null");
                        return;
                    }else {
                        receiveContext = inMsg.getContent();
                    }
                }
            }
            return;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return;
        }
    }
    
    /**
     * Returns false when there is no server, no reply or an exception, so those cases look the
     * same as having no call.
     */
    public boolean CheckOTACallStatus(){
        
        CommServer server = null;
        String receiveContext = "";
        boolean callExist = false;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************CheckOTACallStatus************server==null***************************************");
                return callExist;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+CLCC"+ "\r";
            String at1 = "AT+CLCC\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);
            if (inMsg == null) {
                log.fatal(" function[CheckOTACallStatus]  failure: AT delay " + at1
                        + " Object return is null");
                return callExist;
            }else {
                receiveContext = inMsg.getContent();
                System.err.println("=====the CheckOTACallStatus is:" + receiveContext);
                // The reply is compared without stripping line breaks, so only content of exactly
                // OK reads as no call. Anything else, including an error text, reads as a call.
                if("OK".equals(receiveContext)){
                    callExist = false;
                }else{
                    callExist = true;
                }
            }
            return callExist;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return callExist;
        }
        
    }
    
    public void OTACallOff(){
        CommServer server = null;
        String receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************OTACallOff************server==null***************************************");
                return;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+CHV"+ "\r";
            String at1 = "AT+CHV\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);
            if (inMsg == null) {
                log.fatal(" function[OTACallOff]  failure: AT delay " + at1
                        + " Object return is null");
                return;
            }else {
                receiveContext = inMsg.getContent();
                System.err.println("=====the ota call off receiveContext is:" + receiveContext);
                // The outcome is only printed, so callers get no result and cannot tell success
                // from failure.
                if(receiveContext.indexOf("OK")>-1){
                    System.err.println("====ota call of succeed!");
                }else{
                    System.err.println("====ota call of failed!");
                }
            }
            return;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return;
        }
    }
    
    /**
     * Returns the text between +GSN: and OK with line breaks removed. A reply without +GSN: is
     * returned unchanged. An empty string comes back when there is no server or no reply.
     */
    public String checkCDMAESN(){
        CommServer server = null;
        String receiveContext = "";
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************checkCDMAESN************server==null***************************************");
                return receiveContext;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+GSN"+ "\r";
            String at1 = "AT+GSN\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);
            if (inMsg == null) {
                log.fatal(" function[checkCDMAESN]  failure: AT delay " + at1
                        + " Object return is null");
                return receiveContext;
            }else {
                receiveContext = inMsg.getContent();
                System.err.println("=====the checkCDMAESN receiveContext is:" + receiveContext);
                if(receiveContext.indexOf("+GSN:")>-1){
                    // "+GSN:" is 5 characters, so the offset skips exactly the prefix before
                    // trimming.
                    receiveContext = receiveContext.substring(receiveContext.indexOf("+GSN:")+5,receiveContext.length()).trim();
                    // With no OK after the prefix this throws, and the catch returns the trimmed
                    // text that followed the prefix, line breaks included.
                    receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
                    // 去除回车&换行
                    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                    
                }
            }
            return receiveContext;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return receiveContext;
        }
    }

    /**
     * Public static counters shared by all instances. This class only reads them, in
     * queryFlowInfo.
     */
    public static long repLastTime = 0;
    public static long repDSUploadFlow = 0;
    public static long repDSDownFlow = 0;

    @Override
    public HashMap queryFlowInfo(HashMap m) throws Exception {

        HashMap map = new HashMap();
        try {
            // While ScheduledTask.i is 0 the values are formatted strings. Otherwise they are the
            // long values of the static counters, so callers must accept both value types under
            // the same keys.
            if (ScheduledTask.i == 0) {
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
            } else {
                map.put("last_ds_time", repLastTime);
                map.put("uploadflux", repDSUploadFlow);
                map.put("adownflux", repDSDownFlow);
            }
        } catch (Exception ex) {
            log.info("queryFlowInfo error: " + ex.toString());
            throw ex;
        }
        return map;
    }

    @Override
    public boolean flowInfoClear(HashMap m) {
        boolean returnflag = true;
        CommServer server = null;
        String at = null;
        try {
            // A missing server surfaces as an exception on send, which the catch turns into false.
            server = MutiDeviceService.getCurrentServer();
            OutgoingMessage outMsg = new OutgoingMessage();
            at = "AT^DSFLOWCLR" + "\r";
            String at1 = "AT^DSFLOWCLR";

            outMsg.setContent(at);
            // This command waits with 30, where the other commands here use 60.
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[flowInfoClear]  failure: AT delay " + at1
                        + " Object return is null");
                return false;
            } else {
                String receiveContext = inMsg.getContent();
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "").trim();

                // The reply must be exactly OK, in any case, once line breaks and surrounding
                // blanks are removed. OK with any other text counts as failure.
                if (receiveContext.equalsIgnoreCase("OK")) {
                    return true;
                } else {
                    log.info("flowInfoClear error: " + receiveContext);
                    returnflag = false;
                }
            }
        } catch (Exception e) {
            log.info("flowInfoClear error: " + e.toString());
            returnflag = false;
        }
        return returnflag;
    }

    public HashMap queryNoDevicesNetDiagnosisInfo() throws Exception {
        // The language bean is fetched outside the try, so a failure here propagates to the
        // caller. Its unknown text fills every field below.
        lb = CustomizeInit.getLanguageBean();

        String receiveContext = lb.getUnknown();

        HashMap map = new HashMap();
        String device = "WCDMA";
        
        try {
            // If this lookup throws, the empty catch below returns the map with nothing in it.
            device = DeviceService.getInstance().getProductNetType();
            // Both new-style branches build the map the same way from the unknown text. Any other
            // type or style falls through to the fixed map.
            if("WCDMA".equalsIgnoreCase(device) && PublicConfig.showStyle.equalsIgnoreCase("new")){
                map = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null, receiveContext);
            }else if("TD_SCDMA".equalsIgnoreCase(device) && PublicConfig.showStyle.equalsIgnoreCase("new")){
                map = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null, receiveContext);
            }else{
                map.put("simInfoCount", receiveContext);
                map.put("simManCount", receiveContext);
                map.put("IMEI", receiveContext);
                map.put("IMSI", receiveContext);
                // API is the only field given a fixed value rather than the unknown text.
                map.put("API", "V100");
                map.put("firmwareVer", receiveContext);
                map.put("hardwareVer", receiveContext);
                map.put("SN", receiveContext);
                map.put("DEVTYPE", receiveContext);
                
                // Besides filling the map, this branch writes the unknown text, with three leading
                // spaces, into each diagnosis panel label.
                DiagnosisPanel.jlabel1.setText("   " + receiveContext);
                DiagnosisPanel.jlabel1.updateUI();
                DiagnosisPanel.jlabel2.setText("   " + receiveContext);
                DiagnosisPanel.jlabel2.updateUI();
                DiagnosisPanel.jlabel3.setText("   " + receiveContext);
                DiagnosisPanel.jlabel3.updateUI();
                DiagnosisPanel.jlabel4.setText("   " + receiveContext);
                DiagnosisPanel.jlabel4.updateUI();
                DiagnosisPanel.jlabel5.setText("   " + receiveContext);
                DiagnosisPanel.jlabel5.updateUI();
                DiagnosisPanel.jlabel6.setText("   " + receiveContext);
                DiagnosisPanel.jlabel6.updateUI();
                DiagnosisPanel.jlabel7.setText("   " + receiveContext);
                DiagnosisPanel.jlabel7.updateUI();
                DiagnosisPanel.jlabel8.setText("   " + receiveContext);
                DiagnosisPanel.jlabel8.updateUI();
                DiagnosisPanel.msgInDevLabel.setText("   " + receiveContext);
                DiagnosisPanel.msgInDevLabel.updateUI();
                DiagnosisPanel.conInDevLabel.setText("   " + receiveContext);
                DiagnosisPanel.conInDevLabel.updateUI();
                DiagnosisPanel.voltageLabel.setText("   " + receiveContext);
                DiagnosisPanel.voltageLabel.updateUI();
                DiagnosisPanel.prlLabel.setText("   " + receiveContext);
                DiagnosisPanel.prlLabel.updateUI();
                DiagnosisPanel.esnLabel.setText("   " + receiveContext);
                DiagnosisPanel.esnLabel.updateUI();
                DiagnosisPanel.mediLabel.setText("   " + receiveContext);
                DiagnosisPanel.mediLabel.updateUI();
            }
        } catch (Exception e) {
        }


        return map;
    }

	@Override
	public HashMap queryNetDiagnosisInfo(HashMap m) throws Exception {
		// Function: this function is used to query net diagnosis information.
		lb = CustomizeInit.getLanguageBean();
		
		
		String[] AtStr = null;

		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String error_resp = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap temMap = new HashMap();
		CommServer server = null;

		String ATStr = null;
		String ATStr1 = null;
		String[] specialErrorStr = { "+CME ERROR: 11", "sim pin required",
				"puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			// No server means there is nothing to diagnose, so the caller gets null rather than a
			// map.
			if (server == null) {
				log.info("*********************************queryNetDiagnosisInfo************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			log.info("***********************************server=null*********************************************************");
			// If looking up the server throws, the caller still gets a diagnosis map, filled with
			// the "unknown" text.
			receiveContext = lb.getUnknown();
			temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null,
					receiveContext);
			return temMap;
		}

		try {
			// If this throws, the empty map created above is returned, so the caller never sees
			// null from this point on.
			temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(
					new HashMap(), null);

		} catch (Exception e17) {
			log.info("queryNetDiagnosisInfo error: " + e17.toString());
		}

		return temMap;
	}
	
	
	public HashMap queryDoctorDeviceNoSim(HashMap m) throws Exception {
		// Function: this function is used to query net diagnosis information.
		lb = CustomizeInit.getLanguageBean();
		
		
		String[] AtStr = null;

		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String error_resp = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap temMap = new HashMap();
		CommServer server = null;

		String ATStr = null;
		String ATStr1 = null;
		String[] specialErrorStr = { "+CME ERROR: 11", "sim pin required",
				"puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************queryDoctorDeviceNoSim************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			receiveContext = lb.getUnknown();
			temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null,
					receiveContext);
			return temMap;
		}

		try {
		    
		    // Any showStyle other than "new" takes the second branch, which fills the SIM fields
		    // with the "unknown" text.
		    if(PublicConfig.showStyle.equals("new")){
		        //当前API版本
		        temMap.put("API", "V100");
	            temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null, lb.getUnknown());
		        //固件版本
	            temMap.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
	            //硬件版本
	            temMap.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
	            //设备型号
	            temMap.put("DEVTYPE",DiagnosisService.getInstance().getDeviceName());
	            //IMEI
	            temMap.put("IMEI", DiagnosisService.getInstance().getIMEI());
	            temMap.put("port", DiagnosisService.getInstance().getPort());
	            // getRscp() must return at least two elements: element 0 goes to rscp and element
	            // 1 to ecio. A shorter array throws, and the catch below returns the map with only
	            // the keys set so far.
	            temMap.put("rscp", DiagnosisService.getInstance().getRscp()[0]);
	            temMap.put("ecio", DiagnosisService.getInstance().getRscp()[1]);
	            temMap.put("ecno", "not implement");
		    }else{
	            temMap.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
	            temMap.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
	            temMap.put("DEVTYPE",DiagnosisService.getInstance().getDeviceName());
	            temMap.put("IMEI", DiagnosisService.getInstance().getIMEI());
	            temMap.put("port", DiagnosisService.getInstance().getPort());
	            temMap.put("simInfoCount", lb.getUnknown());
	            temMap.put("simManCount", lb.getUnknown());
	            temMap.put("IMSI", lb.getUnknown());
	            temMap.put("SN", lb.getUnknown());
		    }
			
		} catch (Exception e17) {
			log.info("queryNetDiagnosisInfo error: " + e17.toString());
		}

		return temMap;
	}

	/**
	 * Returns a map holding "receiveContext" set to the "unknown" text when the response is empty
	 * or contains any of specialErrorStr. Otherwise the map is empty, so callers must test for the
	 * key, not its value.
	 */
	private HashMap getFilterStr(String[] AtStr, String receiveContext,
			String[] specialErrorStr, LanguageBean lb) throws Exception {
		HashMap temMap = new HashMap();
		if (Tools.isEmpty(receiveContext)) {
			receiveContext = lb.getUnknown();
			temMap.put("receiveContext", receiveContext);
			return temMap;
		}
		for (int i = 0; i < specialErrorStr.length; i++) {
			if (TextUtil.checkContainStr(receiveContext, specialErrorStr[i])) {
				receiveContext = lb.getUnknown();
				temMap.put("receiveContext", receiveContext);
				return temMap;
			}
		}
		return temMap;
	}

    @Override
    public HashMap queryPwdLengthByCDMA(HashMap m) throws Exception {
	    // The CDMA variants below share the generic query logic unchanged.
	    return queryPwdLength(m);
	}
	
	@Override
	public HashMap queryPinPukCountByCDMA(HashMap m) throws Exception
	{
	    return queryPinPukCount(m);
	}
	
    @Override
    public HashMap queryPinStatusByCDMA(HashMap m) throws Exception {
        return queryPinStatus(m);
    }
    
     @Override
     @SuppressWarnings("unchecked")
    public List menuShowStatusByCDMA(HashMap m) throws Exception {	    
        return menuShowStatus(m);
    }
	
    /**
     * 功    能：修改对应 CDMA类型的 PIN码<br>
     * 参    数：String 旧的PIN码、String 新的PIN码
     * 
     * @return true 成功<br>
     *         false 失败<br>
     */ 
    public boolean srvChangePinByCDMA(String pszOldPinCode, String pszNewPinCode) {
	        
	        CommServer server = null;
	        String ATStr = null;
	        String ATStr1 = null;
	        boolean bolSend = false;
	        try {
	            server = MutiDeviceService.getCurrentServer();
	            // A null server is only logged here. The send below then throws, and the catch
	            // returns false.
	            if (server == null) {
	                log.info("*********************************srvChangePinByCDMA************server==null***************************************");
	            }

	            // Runs before the command is built, so a code that could end the quoted parameter
	            // or the command line is never sent.
	            if (!isValidCode(pszOldPinCode) || !isValidCode(pszNewPinCode)) {
	                log.info("srvChangePinByCDMA failure: invalid PIN code");
	                return bolSend;
	            }

	            // The trailing \r ends the AT command line. The codes go inside the quotes as they
	            // are, which relies on the check above.
	            ATStr = "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode + "\"\r";
	            // command text for the log, without the PIN codes
	            ATStr1 = "AT+CPWD=\"SC\",\"****\",\"****\"";

	            OutgoingMessage outMsg = new OutgoingMessage();
	            outMsg.setContent(ATStr);
	            // Waits with a timeout of 30. Unblock and verify use 60 for the same call.
	            IncomingMessage inMsg = server.send(outMsg, 30);
	            if (inMsg == null) {
	                // Logs the masked command, so the PIN codes never reach the log.
	                log.fatal(" function[srvChangePinByCDMA]  failure: AT delay " + ATStr1 + " Object return is null");
	                return bolSend;
	            }
	            String receiveContext = inMsg.getContent();
	            log.info("==function[srvChangePinByCDMA]--receiveContext=" + receiveContext);
	            Tools.logToControl("err", "==function[srvChangePinByCDMA]--receiveContext=" + receiveContext);

	            // Any response without "ERROR" counts as success, including an empty one.
	            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	                bolSend = false;
	                log.info("failure: " + receiveContext);
	                return bolSend;
	            }

	        } catch (Exception e) {
	            bolSend = false;
	            log.info("srvChangePin error: " + e.toString());
	            
	            return bolSend;
	        }

	        bolSend = true;
	        return bolSend;

	    }

    /**
     * 功    能：禁止对应 CDMA类型的 PIN码开启 <br>
     * 参    数：String 需要禁止对应 CDMA类型的 PIN码
     * 
     * @return true 成功<br>
     *         false 失败<br>
     */
    public boolean srvDisablePinByCDMA(String pszPinCode) {
        
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************srvDisablePinByCDMA************server==null***************************************");
            }

            if (!isValidCode(pszPinCode)) {
                log.info("srvDisablePinByCDMA failure: invalid PIN code");
                return bolSend;
            }

            ATStr = "AT+CLCK=\"SC\",0,\"" + pszPinCode + "\"\r";
            // command text for the log, without the PIN code
            ATStr1 = "AT+CLCK=\"SC\",0,\"****\"";

            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[srvDisablePinByCDMA]  failure: AT delay " + ATStr1 + " Object return is null");
                return bolSend;
            }
            String receiveContext = inMsg.getContent();
            log.info("==function[srvDisablePinByCDMA]--receiveContext=" + receiveContext);
            Tools.logToControl("err", "==function[srvDisablePinByCDMA]--receiveContext=" + receiveContext);
            // Line breaks are removed after logging, so the failure log below prints the response
            // on one line.
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                bolSend = false;
                log.info("failure: " + receiveContext);
                return bolSend;
            }

        } catch (Exception e) {
            bolSend = false;
            log.info("srvDisablePin error: " + e.toString());
            return bolSend;
        }

        bolSend = true;
        return bolSend;
    }

    /**
     * 功    能：开启对应 CDMA型的 PIN码<br>
     * 参    数：String 需要开启对应 CDMA型的 PIN码
     * 
     * @return true 成功<br>
     *         false 失败<br>

     */
    public boolean srvEnablePinByCDMA(String pszPinCode) {
        
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************srvEnablePinByCDMA************server==null***************************************");
            }

            if (!isValidCode(pszPinCode)) {
                log.info("srvEnablePinByCDMA failure: invalid PIN code");
                return bolSend;
            }

            ATStr = "AT+CLCK=\"SC\",1,\"" + pszPinCode + "\"\r";
            // command text for the log, without the PIN code
            ATStr1 = "AT+CLCK=\"SC\",1,\"****\"";

            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[srvEnablePinByCDMA]  failure: AT delay " + ATStr1 + " Object return is null");
                return bolSend;
            }
            String receiveContext = inMsg.getContent();
            log.info("==function[srvEnablePinByCDMA]--receiveContext=" + receiveContext);
            Tools.logToControl("err", "==function[srvEnablePinByCDMA]--receiveContext=" + receiveContext);
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                bolSend = false;
                log.info("failure: " + receiveContext);
                return bolSend;
            }

        } catch (Exception e) {
            log.info("srvEnablePin error: " + e.toString());
            bolSend = false;
            return bolSend;
        }

        bolSend = true;
        return bolSend;
    }


	
	/**
	 * 功    能：解开 CDMA的PIN码 <br>
	 * 参    数：String 对应 CDMA型的PUK码、String 新的PIN码
	 * @return String， pukEfficacySuccess-设置成功 pukInputError-输入错误 failure-操作失败 ""-未识别的错误
	 */
	public String srvUnblockPinByCDMA(String pszPuk, String pszNewPinCode) {
	    
	    CommServer server = null;
	    String ATStr = null;
	    String ATStr1 = null;
	    String receiveContext = null;
	    String bolSend = "";
	    try {
            server = MutiDeviceService.getCurrentServer();

            if (server == null) {
                log.info("*********************************srvUnblockPinByCDMA************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            if (!isValidCode(pszPuk) || !isValidCode(pszNewPinCode)) {
                log.info("srvUnblockPinByCDMA failure: invalid PUK or PIN code");
                // A malformed code is reported as bad input, not as a device failure. The caller
                // can then treat it the same as a wrong PUK.
                bolSend = PublicConfig.pukInputError;
                return bolSend;
            }
            ATStr = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"\r";
            // command text for the log, without the PUK and PIN codes
            ATStr1 = "AT+CPIN=\"****\",\"****\"";

            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 60);
            if (inMsg == null) {
                log.fatal(" function[srvUnblockPinByCDMA]  failure: AT delay " + ATStr1 + " Object return is null");
                // On no response, the result comes from checkReturnNullPukState, not from the ""
                // default.
                return checkReturnNullPukState(server);
            }
            receiveContext = inMsg.getContent();
            log.info(" function[srvUnblockPinByCDMA]  receiveContext=" + receiveContext);
           
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

            if (TextUtil.checkContainStr(receiveContext, "ERROR")) { 
                // A copy without spaces lets each test match both "+CME ERROR: 16" and "+CME
                // ERROR:16". Line breaks were already removed above, so the copy is one continuous
                // string.
                String receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
                // This branch is tested first and treats "operation not allowed" as PUK already
                // accepted. The test is a substring match, so "+CME ERROR: 30" to "+CME ERROR: 39"
                // also land here.
                if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:operationnotallowed") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:3"))

                {
                    bolSend = PublicConfig.pukEfficacySuccess;
                    log.info(" sim puk  already  open");
                    return bolSend;
                } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16") || TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16") || TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword"))

                {
                    bolSend = PublicConfig.pukInputError;
                    log.info(" sim input error");
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                    log.warn("+CME ERROR: SIM failure");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {

                    log.warn("+CME ERROR: SIM busy");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                    log.warn("+CME ERROR: SIM wrong");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }
            }

            else if (TextUtil.checkContainStr(receiveContext, "OK")) {
                bolSend =  PublicConfig.pukEfficacySuccess;
            } else {
                // 包括没有返回结果和输入错误两种
                bolSend = PublicConfig.pukInputError;
            }

            // An ERROR response that matches none of the codes above reaches this line with
            // bolSend still "". The javadoc documents "" as an unrecognised error.
            return bolSend;

        } catch (Exception e21) {
            log.info("srvUnblockPin error: " + e21.toString()); //$NON-NLS-1$

            // Any exception, including the one from a null server, is reported as failure.
            bolSend = PublicConfig.failure;

            return bolSend;

        }
    }

    /**
     * 功    能：验证对应 CDMA接口类型的PIN <br>
     * 参    数：PIN的值
     * 
     * @return pinEfficacySuccess PIN码效验成功<br>
     *         pinInputError PIN码输入错误<br>
     *         failure 出错<br>
     */
    public String srvVerifyPinByCDMA(String pszPinCode) {
        
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        String receiveContext = null;
        String bolSend = null;

        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************srvVerifyPinByCDMA************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            // As with unblock, a malformed PIN is reported as input error before anything is sent.
            if (!isValidCode(pszPinCode)) {
                log.info("srvVerifyPinByCDMA failure: invalid PIN code");
                bolSend = PublicConfig.pinInputError;
                return bolSend;
            }
            ATStr = "AT+CPIN=" + "\"" + pszPinCode + "\"\r";
            // command text for the log, without the PIN code
            ATStr1 = "AT+CPIN=" + "\"****\"";

            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 60);
            if (inMsg == null) {
                log.fatal(" function[srvVerifyPinByCDMA]  failure: AT delay " + ATStr1 + " Object return is null");
                // On no response, the result comes from checkReturnNullPinState.
                return checkReturnNullPinState(server);
            }
            receiveContext = inMsg.getContent();

            
            // Tested before line breaks are removed and before the general ERROR handling.
            // "operation not allowed" means the PIN is already accepted, so it counts as success.
            // As a substring match, codes 30 to 39 also count.
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")) {
                bolSend = PublicConfig.pinEfficacySuccess;
                log.info(" sim pin  already  efficacy");
                return bolSend;
            }
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {

                String receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
                // Both the spaced and the unspaced forms are tested, because modules differ in
                // spacing after "ERROR:".
                if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16") || TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16") || TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")) {
                    bolSend = PublicConfig.pinInputError;
                    log.info(" sim input error");
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10") || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted")) {
                    log.warn("+CME ERROR:SIM not inserted");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13") || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                    log.warn("+CME ERROR:SIM not inserted");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                    log.warn("+CME ERROR: SIM busy");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                    log.warn("+CME ERROR: SIM wrong");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12") || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12") || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired")) {
                    bolSend = PublicConfig.pinInputError;
                    return bolSend;
                } else {
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }
            } else if (TextUtil.checkContainStr(receiveContext, "OK")) {
                bolSend = PublicConfig.pinEfficacySuccess;
            } else {
                // 包括没有返回结果和输入错误两种
                bolSend = PublicConfig.pinInputError;
            }
           
        } catch (Exception e21) {
            log.info("srvVerifyPin error: " + e21.toString()); //$NON-NLS-1$
            
            bolSend = PublicConfig.failure;
        }
        // Every path above assigns bolSend, so the method never returns null.
        return bolSend;
    }

    /**
     * Checks that a PIN/PUK code can be placed inside a quoted AT command
     * parameter without ending the string or the command line.
     */
    private static boolean isValidCode(String code) {
        if (code == null) {
            return false;
        }
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            // A quote would end the string parameter, and a semicolon would start a second AT
            // command. A character below 0x20 includes \r and \n, which would end the command
            // line. 0x7f is DEL. Everything else, including non-ASCII, is allowed.
            if (c == '"' || c == ';' || c < 0x20 || c == 0x7f) {
                return false;
            }
        }
        return true;
    }

  /**
   * Maps the reply to AT+CLCK="SC",2 (SIM lock status query) to one PublicConfig status string. A
   * SIM or busy error outranks a PIN prompt, and a generic ERROR gets a second look through
   * AT+CPIN?.
   */
  public String IsPinEfficacyByWCDMA(HashMap param)
  {
    CommServer server = null;
    String bolSend = null;
    String receiveContext = null;
    String receiveContextNoSpace = null;
    OutgoingMessage outMsg = null;
    String at = null;
    String at1 = null;
    IncomingMessage inMsg = null;
    try
    {
      // If getCurrentServer throws, server stays null. The send below then throws, and the outer
      // catch returns pinPukNotRequest.
      try {
        server = MutiDeviceService.getCurrentServer();
        if (Tools.isEmpty(server)) {
          log.info("*********************************IsPinEfficacyByWCDMA************server==null***************************************");
          bolSend = PublicConfig.simUsimDeviceError;
          return bolSend;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      outMsg = new OutgoingMessage();
      receiveContext = null;

      // The modem needs the trailing carriage return. at1 is the same command without it and is
      // used only in log text.
      at = "AT+CLCK=\"SC\",2\r";
      at1 = "AT+CLCK=\"SC\",2";
      outMsg.setContent(at);
      // A null reply means no answer came back. The AT^CPIN? check then decides the status and
      // also refreshes the retry counters.
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal("****************************function[IsPinEfficacyByWCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
        return returnNUllByWCDMACheck(server);
      }
      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      // Every code is matched both as sent and with spaces removed, so "+CME ERROR: 12" and
      // "+CMEERROR:12" give the same result. Codes 12 to 15 are tested before 11, so a PUK or SIM
      // fault wins over a PIN prompt.
      if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")) || 
        (TextUtil.checkContainStr(receiveContext, "SIM PUK required")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))) {
        log.warn("+CME ERROR: SIM PUK required");
        bolSend = PublicConfig.requirePukDecode;
        return bolSend;
      }if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
        log.warn("+CME ERROR: SIM failure");
        bolSend = PublicConfig.failure;
        return bolSend;
      }if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))) {
        log.warn("+CME ERROR: SIM busy");
        bolSend = PublicConfig.busy;
        return bolSend;
      }if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))) {
        log.warn("+CME ERROR: SIM wrong");
        bolSend = PublicConfig.wrong;
        return bolSend;
      }
      // Code 10 (SIM not inserted) has no branch here. It falls through to the generic ERROR check
      // below.
      if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")) || 
        (TextUtil.checkContainStr(receiveContext, "SIM PIN required")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired"))) {
        log.warn("SIM PIN required");
        bolSend = PublicConfig.requirePinEfficacy;
        return bolSend;
      }
      // For any other error, AT+CPIN? is asked. Only a PUK answer changes the result. The +CLCK
      // tests below still run against the first reply.
      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        String cpinContext = null;
        String cpinat = "AT+CPIN?\r";
        outMsg.setContent(cpinat);
        inMsg = server.send(outMsg, 30);
        if (inMsg == null) {
          log.fatal("****************************function[IsPinEfficacyByWCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
          return returnNUllByWCDMACheck(server);
        }
        cpinContext = inMsg.getContent();
        if (TextUtil.checkContainStr(cpinContext, "SIM PUK")) {
          bolSend = PublicConfig.requirePukDecode;
          return bolSend;
        }

      }

      // Lock disabled: no PIN is asked at power-up.
      if ((TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")) || 
        (TextUtil.checkContainStr(receiveContext, "+CLCK: 0"))) {
        log.warn("SIM PIN Disable");
        bolSend = PublicConfig.pinForbid;
        return bolSend;
      }
      // Lock enabled: AT+CPIN? tells whether the PIN is still pending or already entered.
      if ((TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:1")) || 
        (TextUtil.checkContainStr(receiveContext, "+CLCK: 1"))) {
        // Exceptions in this block return pinPukNotRequest here, not through the outer catch.
        try {
          String cpinContext = null;
          String cpinat = "AT+CPIN?\r";

          outMsg.setContent(cpinat);
          inMsg = server.send(outMsg, 30);
          // Unlike the first query, a missing reply here does not fall back to AT^CPIN?.
          if (inMsg == null) {
            bolSend = PublicConfig.simUsimDeviceError;
            return bolSend;
          }
          receiveContext = inMsg.getContent();
          receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
          // PIN is tested before READY and PUK, so the first matching state wins.
          if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")) || 
            (TextUtil.checkContainStr(receiveContext, "SIM PIN"))) {
            return PublicConfig.requirePinEfficacy;
          }
          if ((TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")) || 
            (TextUtil.checkContainStr(receiveContext, "CPIN: READY"))) {
            return PublicConfig.pinPukNotRequest;
          }
          if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK")) || 
            (TextUtil.checkContainStr(receiveContext, "SIM PUK"))) {
            return PublicConfig.requirePukDecode;
          }
          return PublicConfig.simUsimDeviceError;
        }
        catch (Exception e) {
          return PublicConfig.pinPukNotRequest;
        }
      }
      bolSend = PublicConfig.pinPukNotRequest;

      return bolSend;
    }
    catch (Exception e)
    {
      // Only exception paths write PublicConfig.PinStatus. This one stores pinPukNotRequest, while
      // the TD-SCDMA variant stores simUsimDeviceError.
      log.info("IsPinEfficacyByWCDMA error: " + e.toString());
      bolSend = PublicConfig.pinPukNotRequest;
      PublicConfig.PinStatus = bolSend;
      return bolSend;
    }
  }

  /**
   * Same query as the WCDMA check, with the tests written as nested negations. It adds code 10
   * (simNotInserd) and has no follow-up for "+CLCK: 1".
   */
  public String IsPinEfficacyByTD_SCDMA(HashMap param)
  {
    CommServer server = null;
    String bolSend = null;
    String receiveContext = null;
    String receiveContextNoSpace = null;
    OutgoingMessage outMsg = null;
    String at = null;
    String at1 = null;
    IncomingMessage inMsg = null;
    try
    {
      try
      {
        server = MutiDeviceService.getCurrentServer();
        if (Tools.isEmpty(server)) {
          log.info("*********************************IsPinEfficacyByTD_SCDMA************server==null***************************************");
          bolSend = PublicConfig.simUsimDeviceError;
          return bolSend;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      outMsg = new OutgoingMessage();
      receiveContext = null;

      at = "AT+CLCK=\"SC\",2\r";
      at1 = "AT+CLCK=\"SC\",2";
      outMsg.setContent(at);
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal("****************************function[IsPinEfficacyByTD_SCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
        return returnNUllByWCDMACheck(server);
      }
      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      // Each level passes only when none of the four spellings of a code match. The order of
      // checks is 12, 13, 14, 15, 11, 10, then generic ERROR.
      if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")) && 
        (!TextUtil.checkContainStr(receiveContext, "SIM PUK required")) && 
        (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")) && 
        (!TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))) {
        if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) && 
          (!TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) && 
          (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) && 
          (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
          if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) && 
            (!TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) && 
            (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) && 
            (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))) {
            if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) && 
              (!TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) && 
              (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) && 
              (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))) {
              if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")) && 
                (!TextUtil.checkContainStr(receiveContext, "SIM PIN required")) && 
                (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")) && 
                (!TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired"))) {
                if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")) && 
                  (!TextUtil.checkContainStr(receiveContext, "SIM not inserted")) && 
                  (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10")) && 
                  (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted"))) {
                  if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    String cpinContext = null;
                    String cpinat = "AT+CPIN?\r";
                    outMsg.setContent(cpinat);
                    inMsg = server.send(outMsg, 30);
                    if (inMsg == null) {
                      log.fatal("****************************function[IsPinEfficacyByTD_SCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
                      return returnNUllByWCDMACheck(server);
                    }
                    cpinContext = inMsg.getContent();
                    if (TextUtil.checkContainStr(cpinContext, "SIM PUK")) {
                      bolSend = PublicConfig.requirePukDecode;
                      return bolSend;
                    }
                  }
                  // A locked SIM that reports no error reaches pinPukNotRequest below, because
                  // "+CLCK: 1" is not examined here.
                  if ((TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")) || 
                    (TextUtil.checkContainStr(receiveContext, "+CLCK: 0"))) {
                    log.warn("SIM PIN Disable");
                    bolSend = PublicConfig.pinForbid;
                    return bolSend;
                  }
                  log.error("bolSend = PublicConfig.pinPukNotRequest-----");
                  bolSend = PublicConfig.pinPukNotRequest;
                  return bolSend;
                }
                log.warn("SIM not inserted");
                bolSend = PublicConfig.simNotInserd;
                return bolSend;
              }
              log.warn("SIM PIN required");
              bolSend = PublicConfig.requirePinEfficacy;
              return bolSend;
            }
            log.warn("+CME ERROR: SIM wrong");
            bolSend = PublicConfig.wrong;
            return bolSend;
          }
          log.warn("+CME ERROR: SIM busy");
          bolSend = PublicConfig.busy;
          return bolSend;
        }
        log.warn("+CME ERROR: SIM failure");
        // This branch and the PUK branch leave through the shared return after the if/else.
        bolSend = PublicConfig.failure;

      }
      else {
        log.warn("+CME ERROR: SIM PUK required");
        bolSend = PublicConfig.requirePukDecode;
      }

      return bolSend;
    } catch (Exception e) {
      log.error("IsPinEfficacyByTD_SCDMA error: " + e.toString());
      e.printStackTrace();
      // Unlike the WCDMA check, an exception here reports a device error.
      bolSend = PublicConfig.simUsimDeviceError;
      PublicConfig.PinStatus = bolSend;
      return bolSend;
    }

  }

  /**
   * Queries AT+CPIN?. It returns failure for CME 13 and simUsimDeviceError when there is no reply.
   * Any other reply, and any caught exception, returns null.
   */
  private String fun(CommServer server)
  {
    System.err.println("333333333333333333333333333333333333333333333333333333333333333333");
    String bolSend = null;
    try {
      String receiveContext = null;
      String receiveContextNoSpace = null;
      OutgoingMessage outMsg = new OutgoingMessage();
      String at = null;
      String at1 = null;
      IncomingMessage inMsg = null;
      receiveContext = null;

      at = "AT+CPIN?\r";
      at1 = "AT+CPIN?";
      outMsg.setContent(at);
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal(" function[IsPinEfficacyByWCDMA]" + " failure: AT delay " + at1 + " Object return is null");
        return PublicConfig.simUsimDeviceError;
      }
      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
        log.warn("+CME ERROR: SIM failure");
        bolSend = PublicConfig.failure;
        return bolSend;
      }
      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
    } catch (Exception ex) {
      ex.printStackTrace();
    }return bolSend;
  }

  /**
   * Fallback for when the first query gets no reply. It reads the SIM state from AT^CPIN? and
   * stores the PIN and PUK retry counters in PublicConfig.
   */
  private String returnNUllByWCDMACheck(CommServer server) {
    String bolSend = null;

    String receiveContext = null;
    String receiveContextNoSpace = null;
    OutgoingMessage outMsg = null;
    String at = null;
    String at1 = null;
    IncomingMessage inMsg = null;
    try {
      outMsg = new OutgoingMessage();
      receiveContext = null;
      // Unlike AT+CPIN?, the reply carries retry counters after the state. The parsing below reads
      // them by position.
      at = "AT^CPIN?\r";
      at1 = "AT^CPIN?";
      outMsg.setContent(at);
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal("*******************************function[returnNUllByWCDMACheck]  failure: AT delay******************************* " + at1 + " Object return is null");

        bolSend = PublicConfig.simUsimDeviceError;
        return bolSend;
      }

      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      log.warn("*******************************returnNUllByWCDMACheck*******************************************************receiveContextNoSpace=" + receiveContextNoSpace);
      // The PIN state is tested before READY and PUK. Each state stores its counters from
      // different field positions.
      if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")) || (TextUtil.checkContainStr(receiveContext, "SIM PIN"))) {
        // Fields are split on commas from what rRight returns for "SIMPIN,". For "3,10",
        // initpintimes is 3 and initpuktimes is 10. With fewer than two fields the split index
        // throws. initpintimes is already set at that point, and the catch returns
        // simUsimDeviceError.
        PublicConfig.initpintimes = TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[0];
        PublicConfig.initpuktimes = TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[1];
        return PublicConfig.requirePinEfficacy;
      }
      if ((TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")) || (TextUtil.checkContainStr(receiveContext, "CPIN: READY"))) {
        // The order is reversed after "CPIN:READY,,". For "10,3", initpuktimes is 10 and
        // initpintimes is 3.
        PublicConfig.initpintimes = TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[1];
        PublicConfig.initpuktimes = TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[0];
        return PublicConfig.pinPukNotRequest;
      }
      if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK")) || (TextUtil.checkContainStr(receiveContext, "SIM PUK"))) {
        // After "SIMPUK,", field 0 is the PUK count and field 2 is the PIN count. For "10,0,3",
        // initpuktimes is 10 and initpintimes is 3.
        PublicConfig.initpintimes = TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[2];
        PublicConfig.initpuktimes = TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[0];
        return PublicConfig.requirePukDecode;
      }return PublicConfig.simUsimDeviceError;
    }
    catch (Exception e)
    {
      // Reached on short replies or parse failures. It reports a device error rather than guessing
      // a PIN state.
      log.info("IsPinEfficacyByWCDMA error: " + e.toString());
      bolSend = PublicConfig.simUsimDeviceError;
    }return bolSend;
  }
    /**
     * <p>Description: 判断SIM卡是否是免PIN码卡</p>
     * @return String 返回SIM卡的PIN/PUK的状态信息
     */
    public String IsPinEfficacyByCDMA(HashMap sendValues )
    {
        CommServer server = null;
        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try
        {
            try
            {
                 server = MutiDeviceService.getCurrentServer();
                 if (Tools.isEmpty(server) )
                 {
                     log.info("*********************************IsPinEfficacyByCDMA************server==null***************************************");
                     bolSend = com.huawei.mobilePartner.common.interfaces.PublicConfig.simUsimDeviceError;
                     return bolSend;
                 
                 }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }    

            outMsg = new OutgoingMessage();
            receiveContext = null;
            
            at = "AT^SYSINFO\r";
            server = MutiDeviceService.getCurrentServer();
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            // From here on, any exception, including one from a null reply, lands in the outer
            // catch. That catch reports pinPukNotRequest.
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            receiveContext=TextUtil.replaceStr(receiveContext, "^SYSINFO:", "");
            
            String[] vContent=receiveContext.split(",");
            // The fifth SYSINFO field containing "240" means no PIN check is needed, so the CLCK
            // query is skipped. With fewer than five fields, simNeedPIN keeps its old value and
            // the CLCK query still runs.
            if(vContent.length>=5&&vContent[4].indexOf("240")>-1)
            {
                PublicConfig.simNeedPIN = false;
                bolSend = PublicConfig.pinPukNotRequest;
                return bolSend;
            }
            else if(vContent.length>=5)
            {
            	PublicConfig.simNeedPIN = true;
            }
            at = "AT+CLCK=\"SC\",2\r";
            // Copy of the command without the carriage return, used only in the log text.
            at1 = "AT+CLCK=\"SC\",2".trim();
            // The OutgoingMessage from the SYSINFO query is reused with new content.
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null)
            {              
                log.fatal( " function[IsPinEfficacyByCDMA]  failure: AT delay " + at1
                    + " Object return is null");
                return this.returnNUllByWCDMACheck(server);
            }
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");

            
            // Each error is matched both as received and with spaces stripped, so replies with or
            // without a space after the colon map the same way.
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")
                || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
                || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))
            {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.requirePukDecode;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")
                      ||TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")
                      || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:10")
                      || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMnotinserted"))
            {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                          ||TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")
                          || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:13")
                          || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMfailure"))
            {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    ||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMbusy"))
             {
                 log.warn("+CME ERROR: SIM busy");
                 bolSend = PublicConfig.busy;
                 return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    ||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                     || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:15")
                     || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMwrong"))
             {
                 log.warn("+CME ERROR: SIM wrong");
                 bolSend = PublicConfig.wrong;
                 return bolSend;
             }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")
                    ||TextUtil.checkContainStr(receiveContext, "SIM PIN required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")
                    || TextUtil.checkContainStr(receiveContextNoSpace,"SIMPINrequired"))
             {
                 log.warn("SIM PIN required");
                 bolSend = PublicConfig.requirePinEfficacy;
                 return bolSend;
             }
            else if (!TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0") &&
            		!TextUtil.checkContainStr( receiveContext,"+CLCK: 0"))//返回不是disable,则认为是Enable
             {
                 bolSend=checkPINStatus();
                 return bolSend;
             }
            else
            {
                 log.warn("SIM PIN Disable");
                 bolSend = PublicConfig.pinForbid;
                 return bolSend;//PIN码已禁用
            }
        }
        catch(Exception e)
        {
            log.info("IsPinEfficacyByCDMA error: " + e.toString());
            bolSend = PublicConfig.pinPukNotRequest;
            // PinStatus is written only on this exception path; the normal returns leave it
            // unchanged.
            PublicConfig.PinStatus=bolSend;
            return bolSend;
        }    
    }
    /**
     * 用于校正免PIN码卡的虚假上报
     */
    private String checkPINStatus() {
        String bolSend = "";
        CommServer server = null;
        try {
            try {
                OutgoingMessage outMsg = new OutgoingMessage();
                String receiveContext = null;
                outMsg.setContent("AT^CPIN?\r");
                server = MutiDeviceService.getCurrentServer();
                IncomingMessage inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    bolSend = PublicConfig.simUsimDeviceError;
                } else {
                    receiveContext = inMsg.getContent();
                    String receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");     
                    if (TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPIN")
                            || TextUtil.checkContainStr(receiveContext, "^CPIN:SIM PIN")) {
                        bolSend = PublicConfig.requirePinEfficacy;
                    } else if (TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:READY")
                            || TextUtil.checkContainStr(receiveContext, "^CPIN: READY")) {
                        bolSend = PublicConfig.pinPukNotRequest;
                    } else if (TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPUK")
                            || TextUtil.checkContainStr(receiveContext, "^CPIN:SIM PUK")) {
                        bolSend = PublicConfig.requirePukDecode;
                    } else {
                        bolSend = PublicConfig.pinPukNotRequest;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return bolSend;
    }
    // Re-sends the CLCK query and maps CME errors 13, 14 and 15. Any other reply returns null. The
    // inMsg and receiveContext arguments are overwritten, so their passed values are never read.
    private String checkPinFatal(CommServer server,OutgoingMessage outMsg,IncomingMessage inMsg,String receiveContext)
    {
        String bolSend;
        String at = "AT+CLCK=\"SC\",2\r";
        outMsg.setContent(at);
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        {
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure"))
            {
                log.warn("+CME ERROR: SIM failure");
                // Returns the literal "failure", not PublicConfig.failure.
                bolSend = "failure";
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy"))
            {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.busy;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong"))
            {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.wrong;
                return bolSend;
            }
        }
        bolSend=null;
        return bolSend;
    }
    /**
     * <p>Description: 查询流量信息（by CDMA）</p>
     * @param m 请求的参数列表
     * @exception Exception     异常
     * @return s 返回客户的流量信息
     */
    @Override
    @SuppressWarnings( { "unchecked", "null" })
    public HashMap queryFlowInfoByCDMA(HashMap m) throws Exception
    {
        CommServer server = null;

        HashMap map = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();          
            // A null server is only logged. The flow figures come from an external process, not
            // from the server.
            if (server == null)
            {
                log.error("queryFlowInfoByCDMA****server==null");
            }
            
            map = new HashMap(); 
            // Only one read is made into this zero-filled buffer. The loops below stop at the
            // first zero byte, which the unread tail supplies.
            byte[] bInput = new byte[65535];
            java.lang.Runtime run = java.lang.Runtime.getRuntime();
            java.lang.Process prs = null;
            String[] cmd = new String[2];
            cmd[1] = "";
            // Systems other than Mac OS X and Linux get an empty map.
            if("Mac OS X".equals(CommServerThread.currentSystem)){			
    			String macPath = XMLTool.getClassPath()+"/lib/";
    			macPath = TextUtil.replaceStr1(macPath, "\\/", "/");
    			macPath = TextUtil.replaceStr1(macPath, "\\", "/");
    			cmd[0] = macPath + "GetFlowForCDMA";
	            prs = run.exec(cmd);
	            prs.waitFor();
	            InputStream iSt = prs.getInputStream();
	            iSt.read(bInput);
	            String line = "";
	            // Collects bytes line by line (10 is newline) and keeps the first line that
	            // contains a comma. For output "hdr\n123,456\n", line becomes "123,456".
	            for (int i = 0; bInput[i] != 0; i++)
	            {
	                if (10 == bInput[i])
	                {
	                	if(TextUtil.checkContainStr(line, ",")){
	                		break;
	                	}
	                	line="";
	                }
	                else
	                {
	                    line += (char) bInput[i];
	                }
	            }
	            // Field 0 is download and field 1 is upload; for the example, adownflux=123 and
	            // uploadflux=456. If no line held a comma, arr has fewer than two fields and
	            // nothing is put.
	            String[] arr = TextUtil.split(line, ",");
	            if (arr.length >= 2)
	            {
	                // The next refresh time is the last scheduled run plus the refresh interval.
	                map.put("last_ds_time",
	                            ScheduledTask.oldTime + PublicConfig.flowRefreshbewttenSeconds);
	                map.put("uploadflux", arr[1]);
	                map.put("adownflux", arr[0]);
	            }
    		}else if("Linux".equals(CommServerThread.currentSystem)){
    			cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
	            prs = run.exec(cmd);
	            prs.waitFor();
	            InputStream iSt = prs.getInputStream();
	            iSt.read(bInput);
	            String line = "";
	            // Only the first line of the script output is read.
	            for (int i = 0; bInput[i] != 0 && bInput[i] != 10; i++){
	                line += (char) bInput[i];
	            }
	            // Field 0 is ignored; field 1 is download and field 2 is upload. For "x,100,200",
	            // adownflux=100 and uploadflux=200. Fewer than three fields throws, which is
	            // logged and rethrown.
	            String[] arr = TextUtil.split(line, ",");
                map.put("last_ds_time",
                            ScheduledTask.oldTime + PublicConfig.flowRefreshbewttenSeconds);
                map.put("adownflux", arr[1]);
                map.put("uploadflux", arr[2]);
    		}
        	return map;
        }
        catch (Exception e)
        {           
            log.info("queryFlowInfo error: " + e.toString());
            throw e;
        }    
    }

    /**
     * <p>Description: 清空流量(by CDMA)</p>
     * @param m 请求的参数列表
     * @return boolean true 清空成功；flase 清空失败
     */
    @Override
    @SuppressWarnings( { "unchecked", "null" })
    public boolean flowInfoClearByCDMA(HashMap m)
    {
        boolean returnflag = true;
        CommServer server = null;
        String ATstr = null;
        String ATstr1 = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();
            // A null server is only logged. The send below then throws, and the catch returns
            // false.
            if (server == null)
            {
                log.info("*********************************flowInfoClearByCDMA************server==null***************************************");
                
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            ATstr = "AT^DSFLOWCLR\r";
             ATstr1 = "AT^DSFLOWCLR".trim();
            outMsg.setContent(ATstr);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null)
            {              
                 log.fatal( " function[flowInfoClearByCDMA]  failure: AT delay " + ATstr1
                       + " Object return is null");
                 return false;
            }
            String receiveContext = inMsg.getContent();
            // Line breaks are removed first so that a reply like "\r\nOK\r\n" compares equal to
            // OK.
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "").trim();
            
            // An unsupported-command reply is logged here and then also fails the OK check, so
            // false is returned.
            if(TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT"))
			{
				log.info("flowInfoClearByCDMA error: AT^DSFLOWCLR:COMMAND NOT SUPPORT");
			}
            
            if (receiveContext.equalsIgnoreCase("OK")){
                return true;
            } else
            {
                log.info("flowInfoClear error: " + receiveContext );
                returnflag = false;
            }
        }
        catch (Exception e)
        {
            log.info("flowInfoClear error: " + e.toString());
            returnflag = false;
        }   
        return returnflag;      
    }

    /**
     * Reads a CDMA device's diagnosis fields by sending one AT command after another over the
     * current CommServer, and returns them keyed by field name. Each send waits with a limit of
     * 30. A null reply stores lb.getUnknown() and the sequence goes on. Along the way several
     * PublicConfig fields and ConfigInterface.imsiString are updated, so the order of the steps
     * matters to any code reading them.
     */
    @Override
    public HashMap queryNetDiagnosisInfoByCDMA(HashMap m) throws Exception {
        // This is read on every call, so the placeholder text and layout style follow the current
        // language. The field is shared by every call on this instance.
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        // One message object is reused for every command, and each setContent replaces the
        // previous text. Every command ends with a carriage return, the terminator AT commands
        // expect.
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        CommServer server = null;
        String receStr = lb.getUnknown();
        String receiveContext = null;
        String ATStr = null;
        String ATStr1 = null;
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        // Error markers looked for in each reply. Entry i of every AtStrN array below is the
        // display text for marker i here. Under 3GPP TS 27.007, +CME ERROR: 11, 12 and 13 mean SIM
        // PIN required, SIM PUK required and SIM failure, so they share slots with "sim pin
        // required", "puk" and "SIM failure". Keep both sides the same length and order when
        // editing either.
        String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
                "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13" };
        try {
            server = MutiDeviceService.getCurrentServer();
            // A missing server returns null rather than a map, so callers must handle both null
            // and the placeholder map from the catch below.
            if (server == null) {
                log.info("*********************************queryNetDiagnosisInfoByCDMA************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            log.info("***********************************server=null*********************************************************");
            receStr = lb.getUnknown();
            map.put("simInfoCount", receStr);
            map.put("simManCount", receStr);
            map.put("IMEI", receStr);
            map.put("API", "V100");
            map.put("IMSI", receStr);
            map.put("firmwareVer", receStr);
            map.put("hardwareVer", receStr);
            map.put("SN", receStr);
            map.put("DEVTYPE", receStr);
            return map;
        }

        try {
            synchronized (map) {
                /**
                 * API版本
                 */

                map.put("API", "V100");
                /**
                 * 固件版本
                 */
                receiveContext = null;
                ATStr = "AT+CGMR\r";
                ATStr1 = "AT+CGMR";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("firmwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent();

                    receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                    String str[] = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    String[] AtStr4 = { "sim pin required",
                            "sim pin required", "AT+CGMR: sim puk required",
                            "AT+CGMR: sim puk required",
                            "AT+CGMR:COMMAND NOT SUPPORT",
                            "AT+CGMR: at return error", "AT+CGMR:SIM failure",
                            "AT+CGMR:SIM failure" };
                    filtermap = getFilterStr(AtStr4, receiveContext, arr0, lb);
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    map.put("firmwareVer", receiveContext);
                }
                /**
                 * 硬件版本
                 */
                receiveContext = null;
                ATStr = "AT^HWVER\r";
                ATStr1 = "AT^HWVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("hardwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "^HWVER:");

                    String str[] = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);

                    String[] AtStr5 = { "sim pin required",
                            "sim pin required", "AT^HWVER: sim puk required",
                            "AT^HWVER: sim puk required",
                            "AT^HWVER:COMMAND NOT SUPPORT",
                            "AT^HWVER at return error", "AT^HWVER: SIM failure",
                            "AT^HWVER:SIM failure" };
                    filtermap = getFilterStr(AtStr5, receiveContext, arr0, lb);
                    // The filter runs after stripping. With no marker matched, the version is
                    // upper-cased; otherwise the marker's text is stored instead.
                    if (filtermap.isEmpty()) {
                        map.put("hardwareVer", receiveContext.toUpperCase());// 转大写
                    } else {
                        map.put("hardwareVer", filtermap.get("receiveContext"));
                    }

                }
                /**
                 * 设备型号
                 */
                receiveContext = null;
                ATStr = "AT+CGMM\r";
                ATStr1 = "AT+CGMM";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("DEVTYPE", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);

                    String[] AtStr7 = { "sim pin required",
                            "sim pin required", "AT+CGMM: sim puk required",
                            "AT+CGMM: sim puk required",
                            "AT+CGMM:COMMAND NOT SUPPORT",
                            "AT+CGMM:at return error", "AT+CGMM:SIM failure",
                            "AT+CGMM:SIM failure" };
                    filtermap = getFilterStr(AtStr7, receiveContext, arr0, lb);
                    // Only an error-free model name updates PublicConfig.deviceType; on an error
                    // it keeps its earlier value.
                    if (filtermap.isEmpty()) {
                        map.put("DEVTYPE", receiveContext.toUpperCase());// 转大写
                        PublicConfig.deviceType = receiveContext.toUpperCase();
                    } else {
                        map.put("DEVTYPE", filtermap.get("receiveContext"));
                    }
                }
                /**
                 * sim卡短信
                 */

                ATStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
                ATStr1 = "AT+CPMS=\"SM\"";
                // This step and the SIM contacts step are sent only when PublicConfig.simNeedPIN
                // is true. Otherwise inMsg is forced to null, so the placeholder is stored and the
                // same "AT delay" line is logged although nothing was sent.
                if (PublicConfig.simNeedPIN) {
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                } else {
                    inMsg = null;
                }
                if (inMsg == null) {
                    map.put("simInfoCount", receStr);
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay "
                                    + ATStr1 + " Object return is null");
                } else {
                    // A reply containing ERROR anywhere skips both parsing and the error filter.
                    if (TextUtil.checkContainStr(inMsg.getContent(), "ERROR")) {
                        log
                                .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR "
                                        + ATStr1);
                        map.put("simManCount", receStr);
                    } else {
                        receiveContext = inMsg.getContent();
                        String str[] = { "\n", "\r",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK" };
                        String subStr[] = { "", "", "", "", "" };
                        receiveContext = TextUtil.replaceStr(receiveContext,
                                str, subStr);
                        String[] AtStr1 = {
                                "sim pin required",
                                "sim pin required",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                                "AT+CPMS:COMMAND NOT SUPPORT",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure" };
                        filtermap = getFilterStr(AtStr1, receiveContext, arr0,
                                lb);

                        if (filtermap.isEmpty()) {
                            // After stripping, the CPMS set-command reply lists used,total for
                            // each of the three storages. For a reply carrying 3,50,3,50,3,50,
                            // arr[0] is the used count 3 and arr[1] the capacity 50. A reply with
                            // no comma makes arr[1] throw, and the outer catch then returns the
                            // map gathered so far.
                            arr = TextUtil.split(receiveContext, ",");
                            if (arr[1].equals("0")) {
                                map.put("simInfoCount", lb.getUnknown());
                                PublicConfig.IS_SHOW_SIM_CDMA = "0";// 隐藏或显示SIM卡参数<br/>
                                // 0表示隐藏
                            } else {
                                // Only an all-digit capacity is shown, and the pattern needs at
                                // least one digit. Anything else leaves simInfoCount unset and
                                // IS_SHOW_SIM_CDMA unchanged.
                                if (arr[1].matches("^[0-9]*[0-9][0-9]*$")) {
                                    // Left-to-right layouts show used/capacity, e.g. "3/50"; every
                                    // other layout style gets "50/3".
                                    if (("LTR").equalsIgnoreCase(lb
                                            .getIDS_LAYOUT_STYLE())) {
                                        map.put("simInfoCount", arr[0] + "/"
                                                + arr[1]);
                                    } else {
                                        map.put("simInfoCount", arr[1] + "/"
                                                + arr[0]);
                                    }
                                    PublicConfig.IS_SHOW_SIM_CDMA = "1";// 隐藏或显示SIM卡参数<br/>
                                    // 0表示隐藏
                                }
                            }
                            // This is set whenever no error marker matched, including when the
                            // capacity is "0" or not numeric.
                            PublicConfig.smsNumber = arr[0];
                        } else {
                            // A SIM error marker ends the whole diagnosis here. The SIM fields get
                            // the error text, and IMSI, device storage, voltage, PRL and ESN are
                            // not queried.
                            map.put("simInfoCount", filtermap.get("receiveContext"));
                            map.put("simManCount", filtermap.get("receiveContext"));
                            map.put("IMSI", filtermap.get("receiveContext"));
                            return map;
                        }
                    }
                }
                /**
                 * sim卡联系人
                 */

                ATStr = "AT+CPBS=\"SM\"\r";
                ATStr1 = "AT+CPBS=\"SM\"\r";
                if (PublicConfig.simNeedPIN) {
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                } else {
                    inMsg = null;
                }
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("simManCount", receStr);
                } else {
                    if (TextUtil.checkContainStr(inMsg.getContent(), "ERROR")) {
                        log
                                .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR "
                                        + ATStr1);
                        map.put("simManCount", receStr);
                    } else {
                        // Selecting with AT+CPBS="SM" only answers OK. The read form AT+CPBS?
                        // returns the storage, used and total entries, which is what gets parsed.
                        ATStr = "AT+CPBS?\r";
                        ATStr1 = "AT+CPBS?";
                        outMsg.setContent(ATStr);
                        inMsg = server.send(outMsg, 30);
                        if (inMsg == null) {
                            log
                                    .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                            + ATStr1 + " Object return is null");
                            map.put("simManCount", receStr);
                        } else {
                            receiveContext = inMsg.getContent();
                            String str[] = { "\n", "\r", "AT+CPBS?", "+CPBS:",
                                    "OK" };
                            String subStr[] = { "", "", "", "", "" };
                            receiveContext = TextUtil.replaceStr(
                                    receiveContext, str, subStr);
                            String sore[] = { "+CME ERROR: SIM busy",
                                    "+CMS ERROR: 500", "+CME ERROR: 12",
                                    "SIM PUK required" };
                            // Any of these markers sets PublicConfig.doctureRefresh to "true";
                            // nothing in this method sets it back.
                            if (TextUtil.checkContainStr(receiveContext, sore)) {
                                PublicConfig.doctureRefresh = "true";
                            }
                            String[] AtStr2 = { "sim pin required",
                                    "sim pin required",
                                    "AT+CPBS?: sim puk required",
                                    "AT+CPBS?: sim puk required",
                                    "AT+CPBS?:COMMAND NOT SUPPORT",
                                    "AT+CPBS?:at return error",
                                    "AT+CPBS?:SIM failure",
                                    "AT+CPBS?:SIM failure" };
                            filtermap = getFilterStr(AtStr2, receiveContext,
                                    arr0, lb);

                            if (filtermap.isEmpty()) {
                                // arr[0] is the storage name, still quoted because quotes are not
                                // stripped here. arr[1] is the used count and arr[2] the total
                                // entries. A reply of "SM",12,250 gives "12/250" in left-to-right
                                // layouts and "250/12" otherwise. Fewer than three fields throws
                                // on arr[2].
                                arr = TextUtil.split(receiveContext, ",");
                                if (("LTR").equalsIgnoreCase(lb
                                        .getIDS_LAYOUT_STYLE())) {
                                    map.put("simManCount", arr[1] + "/"
                                            + arr[2]);
                                } else {
                                    map.put("simManCount", arr[2] + "/"
                                            + arr[1]);
                                }
                                // A total of "0" hides the SIM parameters. This step runs after
                                // the SIM message step, so its value of IS_SHOW_SIM_CDMA replaces
                                // the earlier one.
                                if (arr[2].equals("0")) {
                                    PublicConfig.IS_SHOW_SIM_CDMA = "0";// 隐藏或显示SIM卡参数<br/>
                                    // 0表示隐藏
                                } else {
                                    if (arr[1]
                                            .matches("^[0-9]*[0-9][0-9]*$")) {
                                        if (("LTR").equalsIgnoreCase(lb
                                                .getIDS_LAYOUT_STYLE())) {
                                            map.put("simManCount", arr[1] + "/"
                                                    + arr[2]);
                                        } else {
                                            map.put("simManCount", arr[2] + "/"
                                                    + arr[1]);
                                        }
                                        PublicConfig.IS_SHOW_SIM_CDMA = "1";// 隐藏或显示SIM卡参数<br/>
                                        // 0表示隐藏
                                    }
                                }
                                // The raw used and total counts are stored through
                                // Tools.checkNull, apart from the display string.
                                PublicConfig.userAccessSize = Tools
                                        .checkNull(arr[1]);
                                PublicConfig.accessMaxSize = Tools
                                        .checkNull(arr[2]);
                            } else {
                                map
                                        .put("simManCount", filtermap
                                                .get("receiveContext"));
                            }
                        }
                    }
                }
                /**
                 * IMSI
                 */

                receiveContext = null;
                ATStr = "AT+CIMI\r";
                ATStr1 = "AT+CIMI";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                            + ATStr1 + " Object return is null");
                    map.put("IMSI", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT+CIMI", "+CIMI:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    // No error filter runs on this reply. Whatever remains after stripping, an
                    // error reply included, becomes both IMSI and ConfigInterface.imsiString.
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                }
                /**
                 * 设备短信
                 */

                ATStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
                ATStr1 = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
                // This set command switches all three message storages to the device, and they
                // stay selected for any later message command. The SIM step above did the same
                // with SM.
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null){
                    map.put("deviceSmsCount", receStr);
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay "
                                    + ATStr1 + " Object return is null");
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\"", "+CPMS:", "OK" };
                    String subStr[] = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr1 = {
                            "sim pin required",
                            "sim pin required",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                            "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\":at return error",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure" };
                    filtermap = getFilterStr(AtStr1, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        arr = TextUtil.split(receiveContext, ",");
                        if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                            map.put("deviceSmsCount", arr[0] + "/" + arr[1]);
                        } else {
                            map.put("deviceSmsCount", arr[1] + "/" + arr[0]);
                        }

                        // This is the used count of device messages, in the same used,total layout
                        // as the SIM step.
                        PublicConfig.deviceNumber = arr[0];
                    } else {
                        // An error marker here also ends the diagnosis early, so device contacts,
                        // voltage, PRL and ESN are skipped.
                        map
                                .put("deviceSmsCount", filtermap
                                        .get("receiveContext"));
                        map
                                .put("deviceManCount", filtermap
                                        .get("receiveContext"));
                        return map;
                    }
                }
                /**
                 * 设备联系人
                 */
                receiveContext = null;

                // Device contacts are queried only when the stored maximum is "0". Any other
                // value, null included, reuses deviceuserAccessSize and deviceaccessMaxSize, which
                // this method never writes. That pair is always shown in used/max order whatever
                // the layout style, and two nulls show as "null/null".
                if ("0".equals(PublicConfig.deviceaccessMaxSize))// 设备联系人
                {
                    ATStr = "AT+CPBS=\"ME\"\r";
                    ATStr1 = "AT+CPBS=\"ME\"\r";
                    // This selects the device phonebook, which stays selected after this method
                    // returns.
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                    if (inMsg == null) {
                        log
                                .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                        + ATStr1 + " Object return is null");
                        map.put("deviceManCount", receStr);
                        System.err.println("!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    } else {
                        if (TextUtil
                                .checkContainStr(inMsg.getContent(), "ERROR")) {
                            log
                                    .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR "
                                            + ATStr1);
                            map.put("deviceManCount", receStr);
                            System.err.println("@@@@@@@@@@@@@@@@@@@@@@");
                        } else {
                            ATStr = "AT+CPBS?\r";
                            ATStr1 = "AT+CPBS?";
                            outMsg.setContent(ATStr);
                            inMsg = server.send(outMsg, 30);
                            if (inMsg == null) {
                                log
                                        .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                                + ATStr1
                                                + " Object return is null");
                                map.put("deviceManCount", receStr);
                            } else {
                                receiveContext = inMsg.getContent();
                                String str[] = { "\n", "\r", "AT+CPBS?",
                                        "+CPBS:", "OK" };
                                String subStr[] = { "", "", "", "", "" };
                                receiveContext = TextUtil.replaceStr(
                                        receiveContext, str, subStr);
                                String sore[] = { "+CME ERROR: SIM busy",
                                        "+CMS ERROR: 500", "+CME ERROR: 12",
                                        "SIM PUK required" };
                                if (TextUtil.checkContainStr(receiveContext,
                                        sore)) {
                                    PublicConfig.doctureRefresh = "true";
                                }
                                // No error filter runs on this reply. A reply with fewer than
                                // three comma-separated fields throws on arr[2], and the outer
                                // catch returns the partial map.
                                arr = TextUtil.split(receiveContext, ",");
                                if (("LTR").equalsIgnoreCase(lb
                                        .getIDS_LAYOUT_STYLE())) {
                                    map.put("deviceManCount", arr[1] + "/"
                                            + arr[2]);
                                } else {
                                    map.put("deviceManCount", arr[2] + "/"
                                            + arr[1]);
                                }
                                System.err
                                        .println("1111111111======" +
                                                map.get("deviceManCount"));
                            }
                        }
                    }
                } else {
                    map
                            .put("deviceManCount", PublicConfig.deviceuserAccessSize
                                    + "/" + PublicConfig.deviceaccessMaxSize);
                }

                /**
                 * 电压
                 */

                receiveContext = null;
                ATStr = "AT^VOLT\r";
                ATStr1 = "AT^VOLT";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("voltage", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT^VOLT", "^VOLT:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr8 = { "sim pin required",
                            "sim pin required", "AT^VOLT: sim puk required",
                            "AT^VOLT: sim puk required",
                            "AT^VOLT:COMMAND NOT SUPPORT",
                            "AT^VOLT:at return error", "AT^VOLT:SIM failure",
                            "AT^VOLT:SIM failure" };
                    filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        map.put("voltage", receiveContext);
                    } else {
                        map.put("voltage", filtermap.get("receiveContext"));
                    }

                }
                /**
                 * 独立PRL版本号
                 */
                receiveContext = null;
                ATStr = "AT^PRLVER\r";
                ATStr1 = "AT^PRLVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("PRL", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT^PRLVER", "^PRLVER:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr8 = { "sim pin required",
                            "sim pin required", "AT^PRLVER: sim puk required",
                            "AT^PRLVER: sim puk required",
                            "AT^PRLVER:COMMAND NOT SUPPORT",
                            "AT^PRLVER:at return error",
                            "AT^PRLVER:SIM failure", "AT^PRLVER:SIM failure" };
                    filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        map.put("PRL", receiveContext);
                    } else {
                        map.put("PRL", filtermap.get("receiveContext"));
                    }

                }
                /**
                 * ESN
                 */

                receiveContext = null;
                ATStr = "AT+GSN\r";
                ATStr1 = "AT+GSN";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("ESN", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT+GSN", "+GSN:", "OK", "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr8 = { "sim pin required",
                            "sim pin required", "AT+GSN: sim puk required",
                            "AT+GSN: sim puk required",
                            "AT+GSN:COMMAND NOT SUPPORT",
                            "AT+GSN:at return error", "AT+GSN:SIM failure",
                            "AT+GSN:SIM failure" };
                    filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {

                        map.put("ESN", receiveContext);
                        // An ESN starting with 80 is a pseudo-ESN derived from a MEID, so the MEID
                        // is read too and stored under "MEDI". PublicConfig.showMEDI is set to "1"
                        // and never cleared here.
                        if (receiveContext.startsWith("80")) {
                            PublicConfig.showMEDI = "1";
                            String MEDI = queryMEIDByCDMA();
                            map.put("MEDI", MEDI);
                        }
                    } else {
                        map.put("ESN", filtermap.get("receiveContext"));
                    }

                }
            }
        } catch (Exception e) {
            // Any exception, such as a short reply indexed past its end, stops the sequence. The
            // map as filled so far is returned, never null.
            log.info("queryNetDiagnosisInfo error: " + e.toString());
            return map;
        }
        return map;
    }
    
    /**
     * Reads the MEID with AT^MEID and strips the echo, prefix, OK, quotes and line breaks. It
     * returns the unknown text when there is no reply or stripping yields null, and "" on an
     * exception.
     */
    public String queryMEIDByCDMA()
    {
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        CommServer server = null;
        String receiveContext = null;
        // lb has to be set already. This line is outside the try, so a null lb throws to the
        // caller instead of returning "".
        String receStr = lb.getUnknown();
        
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        
        String ATStr = null;
        String ATStr1 = null;
        
        try
        {
            server = MutiDeviceService.getCurrentServer();
            
            ATStr = "AT^MEID\r";
            ATStr1 = "AT^MEDI";
            outMsg.setContent(ATStr);
            // A null reply means nothing came back for the command, and the unknown text is
            // returned.
            inMsg = server.send(outMsg, 30);
            
            if (inMsg == null)
            {
                log.fatal(" function[queryMEIDByCDMA] "
                    + " failure:  AT delay " + ATStr1 + " Object return is null");
                
                return receStr;
            }
            
            receiveContext = inMsg.getContent();
            
            String stp[] = new String[6];
            String rels[] = new String[6];
            
            stp[0] = "\n";
            stp[1] = "\r";
            stp[2] = "AT^MEID";
            stp[3] = "^MEID:";
            stp[4] = "OK";
            stp[5] = "\"";
            
            rels[0] = "";
            rels[1] = "";
            rels[2] = "";
            rels[3] = "";
            rels[4] = "";
            rels[5] = "";
            // All six markers are replaced with "", so only the MEID value itself should remain.
            receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
            
            if (receiveContext == null)
            {
                return receStr;
            }
            
            return receiveContext;
        }
        catch (Exception e)
        {
            return "";
        }
        
    }
    
    /**
     * Runs a fixed sequence of AT queries on the current server and returns display values by key.
     * A query with no reply stores the unknown text for its key, and the sequence moves on to the
     * next query.
     */
    public HashMap queryDoctorDeviceNoSimByCDMA(HashMap map)
        throws Exception
    {
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        CommServer server = null;
        String receiveContext = null;
        // This unknown text is the fallback stored for every query that gets no reply.
        String receStr = lb.getUnknown();
        
        // The parameter is replaced by a fresh map, so the caller's map is never written. Only the
        // returned map holds the results.
        map = new HashMap();
        HashMap filtermap = new HashMap();
        
        String ATStr = null;
        String ATStr1 = null;
        
        String[] replaceStrs = new String[8];
        // These error markers go to getFilterStr together with each command's own message list.
        // The same array is reused for every query.
        replaceStrs[0] = "+CME ERROR: 11";
        replaceStrs[1] = "sim pin required";
        replaceStrs[2] = "puk";
        replaceStrs[3] = "+CME ERROR: 12";
        replaceStrs[4] = "COMMAND NOT SUPPORT";
        replaceStrs[5] = "error";
        replaceStrs[6] = "SIM failure";
        replaceStrs[7] = "+cme error: 13";
        
        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************getAPN************server==null***************************************");
                // With no current server this returns null, while the catch below returns a map of
                // unknowns, so callers have to handle both results.
                return null;
            }
        }
        catch (Exception ex)
        {
            // If getCurrentServer throws, every display key is filled with the unknown text and
            // API is fixed at "V100".
            receiveContext = lb.getUnknown();
            
            map.put("simInfoCount", receiveContext);
            map.put("simManCount", receiveContext);
            map.put("IMEI", receiveContext);
            map.put("API", "V100");
            map.put("IMSI", receiveContext);
            map.put("firmwareVer", receiveContext);
            map.put("hardwareVer", receiveContext);
            map.put("SN", receiveContext);
            map.put("DEVTYPE", receiveContext);
            
            return map;
        }
        
        try
        {
            synchronized (map)
            {
                // 获取API版本
                map.put("API", "V100");
                
                // 获取设备驱动版本(AT+CGMR)
                receiveContext = null;
                // Every query reuses the same outMsg, so its content is set again before each
                // send.
                ATStr = "AT+CGMR\r";
                ATStr1 = "AT+CGMR";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: " + " AT delay " + ATStr1
                        + " Object return is null");
                    map.put("firmwareVer", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+CGMR";
                    stp[3] = "+CGMR:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    map.put("firmwareVer", receiveContext);
                }
                
                // 获得硬件版本(AT^HWVER)
                receiveContext = null;
                ATStr = "AT^HWVER\r";
                ATStr1 = "AT^HWVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("hardwareVer", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext, "^HWVER:");
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT^HWVER";
                    stp[3] = "^HWVER:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT^HWVER: sim puk required";
                    replace[3] = "AT^HWVER: sim puk required";
                    replace[4] = "AT^HWVER:COMMAND NOT SUPPORT";
                    replace[5] = "AT^HWVER at return error";
                    replace[6] = "AT^HWVER: SIM failure";
                    replace[7] = "AT^HWVER:SIM failure";
                    // An empty result means the reply itself is taken as the value, upper-cased
                    // here. Otherwise the "receiveContext" entry of the result is stored instead.
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("hardwareVer", receiveContext.toUpperCase());
                    }
                    else
                    {
                        map.put("hardwareVer", filtermap.get("receiveContext"));
                    }
                }
                
                // 设备类型(AT+CGMM)
                receiveContext = null;
                ATStr = "AT+CGMM\r";
                ATStr1 = "AT+CGMM";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("DEVTYPE", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+CGMM";
                    stp[3] = "+CGMM:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT+CGMM: sim puk required";
                    replace[3] = "AT+CGMM: sim puk required";
                    replace[4] = "AT+CGMM:COMMAND NOT SUPPORT";
                    replace[5] = "AT+CGMM:at return error";
                    replace[6] = "AT+CGMM:SIM failure";
                    replace[7] = "AT+CGMM:SIM failure";
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("DEVTYPE", receiveContext.toUpperCase());
                        // PublicConfig.deviceType is updated only when the reply is accepted. An
                        // error or a missing reply keeps the earlier value.
                        PublicConfig.deviceType = receiveContext.toUpperCase();
                    }
                    else
                    {
                        map.put("DEVTYPE", filtermap.get("receiveContext"));
                    }
                }
                
                // SIM卡IMSI
                receiveContext = null;
                ATStr = "AT+CIMI\r";
                ATStr1 = "AT+CIMI";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("IMSI", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+CIMI";
                    stp[3] = "+CIMI:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    map.put("IMSI", receiveContext);
                    // This reply does not go through getFilterStr. Whatever remains after
                    // stripping is stored both in the map and in ConfigInterface.imsiString.
                    ConfigInterface.imsiString = receiveContext;
                }
                
                // SMS
                ATStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
                ATStr1 = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    map.put("deviceSmsCount", receStr);
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: " + "AT delay " + ATStr1
                        + " Object return is null");
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] replace = new String[5];
                    
                    replace[0] = "\n";
                    replace[1] = "\r";
                    replace[2] = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
                    replace[3] = "+CPMS:";
                    replace[4] = "OK";
                    
                    String[] replaceForm = new String[5];
                    replaceForm[0] = "";
                    replaceForm[1] = "";
                    replaceForm[2] = "";
                    replaceForm[3] = "";
                    replaceForm[4] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, replace, replaceForm);
                    String[] replace1 = new String[8];
                    replace1[0] = "sim pin required";
                    replace1[1] = "sim pin required";
                    replace1[2] = "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required";
                    replace1[3] = "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required";
                    replace1[4] = "AT+CPMS:COMMAND NOT SUPPORT";
                    replace1[5] = "AT+CPMS=\"ME\",\"ME\",\"ME\":at return error";
                    replace1[6] = "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure";
                    replace1[7] = "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure";
                    filtermap = getFilterStr(replace1, receiveContext, replaceStrs, lb);
                    // A reply recognised as an error returns at once, with both counts set to the
                    // filtered text. Contacts, voltage, PRL, ESN and the SIM and SN keys are then
                    // never queried or filled in.
                    if (!filtermap.isEmpty())
                    {
                        map.put("deviceSmsCount", filtermap.get("receiveContext"));
                        map.put("deviceManCount", filtermap.get("receiveContext"));
                        return map;
                    }
                    
                    // After stripping, the reply is a comma list, and its first two fields become
                    // the count. For example, "3,50,..." gives "3/50" for an LTR layout and "50/3"
                    // for any other layout. A reply with fewer than two fields throws, and the
                    // outer catch returns the map as filled so far.
                    arr = TextUtil.split(receiveContext, ",");
                    if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                    {
                        map.put("deviceSmsCount", arr[0] + "/" + arr[1]);
                    }
                    else
                    {
                        map.put("deviceSmsCount", arr[1] + "/" + arr[0]);
                    }
                    // The first field goes to PublicConfig.deviceNumber whatever the layout.
                    PublicConfig.deviceNumber = arr[0];
                }
                
                // 实际联系人 最大联系人
                receiveContext = null;
                // Contacts are read from the device only while deviceaccessMaxSize is "0". Any
                // other value uses the cached PublicConfig sizes, written as "used/max".
                if ("0".equals(PublicConfig.deviceaccessMaxSize))
                {
                    // The phone store is selected first. No reply, or a reply containing ERROR,
                    // leaves the count unknown and skips the AT+CPBS? query.
                    ATStr = "AT+CPBS=\"ME\"\r";
                    ATStr1 = "AT+CPBS=\"ME\"\r";
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                    
                    if (inMsg == null)
                    {
                        log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                            + " Object return is null");
                        // 实际联系人
                        map.put("deviceManCount", receStr);
                    }
                    else if (TextUtil.checkContainStr(inMsg.getContent(), "ERROR"))
                    {
                        log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT ERROR " + ATStr1);
                        // 实际联系人
                        map.put("deviceManCount", receStr);
                    }
                    else
                    {
                        ATStr = "AT+CPBS?\r";
                        ATStr1 = "AT+CPBS?";
                        outMsg.setContent(ATStr);
                        inMsg = server.send(outMsg, 30);
                        
                        if (inMsg == null)
                        {
                            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                                + " Object return is null");
                            // 实际联系人
                            map.put("deviceManCount", receStr);
                        }
                        else
                        {
                            receiveContext = inMsg.getContent();
                            
                            String[] replace = new String[5];
                            
                            replace[0] = "\n";
                            replace[1] = "\r";
                            replace[2] = "AT+CPBS?";
                            replace[3] = "+CPBS:";
                            replace[4] = "OK";
                            
                            String[] replaceForm = new String[5];
                            replaceForm[0] = "";
                            replaceForm[1] = "";
                            replaceForm[2] = "";
                            replaceForm[3] = "";
                            replaceForm[4] = "";
                            
                            receiveContext = TextUtil.replaceStr(receiveContext, replace, replaceForm);
                            
                            // The AT+CPBS? reply is storage,used,total, so field 0 is the store
                            // name. For example, "ME",12,500 gives "12/500" for LTR and "500/12"
                            // otherwise.
                            arr = TextUtil.split(receiveContext, ",");
                            if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                            {
                                // 实际联系人
                                map.put("deviceManCount", arr[1] + "/" + arr[2]);
                            }
                            else
                            {
                                // 实际联系人
                                map.put("deviceManCount", arr[2] + "/" + arr[1]);
                            }
                        }
                    }
                }
                else
                {
                    map.put("deviceManCount", PublicConfig.deviceuserAccessSize + "/"
                        + PublicConfig.deviceaccessMaxSize);
                }
                
                // 设备电压(AT^VOLT?)
                receiveContext = null;
                ATStr = "AT^VOLT?\r";
                ATStr1 = "AT+VOLT";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("voltage", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+VOLT";
                    stp[3] = "+VOLT:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT+VOLT: sim puk required";
                    replace[3] = "AT+VOLT: sim puk required";
                    replace[4] = "AT+VOLT:COMMAND NOT SUPPORT";
                    replace[5] = "AT+VOLT:at return error";
                    replace[6] = "AT+VOLT:SIM failure";
                    replace[7] = "AT+VOLT:SIM failure";
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("voltage", receiveContext);
                    }
                    else
                    {
                        map.put("voltage", filtermap.get("receiveContext"));
                    }
                }
                
                // 获得PRL版本(AT^PRLVER??)
                receiveContext = null;
                ATStr = "AT^PRLVER??\r";
                ATStr1 = "AT+PRLVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("PRL", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    // The strip list covers both the "+" and the "^" forms of the command and
                    // prefix, because the command is sent as AT^PRLVER??.
                    String[] stp = new String[8];
                    String[] rels = new String[8];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+PRLVER";
                    stp[3] = "+PRLVER:";
                    stp[4] = "AT^PRLVER";
                    stp[5] = "^PRLVER:";
                    stp[6] = "OK";
                    stp[7] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    rels[6] = "";
                    rels[7] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT+PRLVER: sim puk required";
                    replace[3] = "AT+PRLVER: sim puk required";
                    replace[4] = "AT+PRLVER:COMMAND NOT SUPPORT";
                    replace[5] = "AT+PRLVER:at return error";
                    replace[6] = "AT+PRLVER:SIM failure";
                    replace[7] = "AT+PRLVER:SIM failure";
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("PRL", receiveContext);
                    }
                    else
                    {
                        map.put("PRL", filtermap.get("receiveContext"));
                    }
                }
                
                // ESN
                receiveContext = null;
                ATStr = "AT^GSN?\r";
                ATStr1 = "AT+GSN";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("IMEI", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] replace = new String[6];
                    
                    replace[0] = "\n";
                    replace[1] = "\r";
                    replace[2] = "AT+GSN";
                    replace[3] = "+GSN:";
                    replace[4] = "OK";
                    replace[5] = "\"";
                    String[] replaceForm = new String[6];
                    replaceForm[0] = "";
                    replaceForm[1] = "";
                    replaceForm[2] = "";
                    replaceForm[3] = "";
                    replaceForm[4] = "";
                    replaceForm[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, replace, replaceForm);
                    String[] replace1 = new String[8];
                    replace1[0] = "sim pin required";
                    replace1[1] = "sim pin required";
                    replace1[2] = "AT+GSN: sim puk required";
                    replace1[3] = "AT+GSN: sim puk required";
                    replace1[4] = "AT+GSN:COMMAND NOT SUPPORT";
                    replace1[5] = "AT+GSN:at return error";
                    replace1[6] = "AT+GSN:SIM failure";
                    replace1[7] = "AT+GSN:SIM failure";
                    
                    filtermap = getFilterStr(replace1, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("ESN", receiveContext);
                        // Only an ESN starting with "80" sets showMEDI to "1" and adds the MEID
                        // under "MEDI". The MEID query relies on lb, which is set at the top of
                        // this method.
                        if (receiveContext.startsWith("80"))
                        {
                            PublicConfig.showMEDI = "1";
                            String MEDI = queryMEIDByCDMA();
                            map.put("MEDI", MEDI);
                        }
                    }
                    else
                    {
                        map.put("ESN", filtermap.get("receiveContext"));
                    }
                }
                
                // SIM and SN details are not available without a SIM
                receiveContext = lb.getUnknown();
                
                // This is reached only when no early return or exception came before. It always
                // clears IS_SHOW_SIM_CDMA and marks the SIM and SN keys unknown.
                PublicConfig.IS_SHOW_SIM_CDMA = "0";
                map.put("simInfoCount", receiveContext);
                map.put("simManCount", receiveContext);
                map.put("SN", receiveContext);
            }
        }
        catch (Exception e)
        {
            // Any exception, including a split with too few fields, stops the remaining queries.
            // The map is returned with whatever keys were already set, and nothing in it marks the
            // failure.
            log.info("queryNetDiagnosisInfo error: " + e.toString());
        }
        
        return map;
    }
    
    public String getAPN(String apn)
    {
        CommServer server = null;
        String receiveContext = "";
        String intCDMARSSI = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        
        try
        {
            log.info("start the method getCurrentCSQ from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************getAPN************server==null***************************************");
            }
            
            // Defines PDP context 1 with type "ip" and the given APN. The APN text is inserted
            // between quotes as is.
            at = "AT+CGDCONT=1,\"ip\",\"" + apn + "\"" + "\r";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            
            // The echo is looked for anywhere in the reply, but it is always cut from the start by
            // its length. With apn "x" the echo AT+CGDCONT=1,"ip","x" is 21 characters long, so
            // the first 21 characters are dropped.
            String temp = "AT+CGDCONT=1,\"ip\",\"" + apn + "\"";
            if (receiveContext.indexOf(temp) > -1)
            {
                receiveContext = receiveContext.substring(temp.length());
            }
            
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        // Returns the reply with the echo removed, or "" when sending or reading fails.
        return receiveContext;
    }
    
    public String getcloseAt()
    {
        CommServer server = null;
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        
        try
        {
            log.info("start the method getCurrentCSQ from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************getcloseAt************server==null***************************************");
            }
            
            // Sends AT+CFUN=0 and returns the raw reply, or "" when sending or reading fails.
            at = "AT+CFUN=0" + "\r";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        }
        catch (Exception e)
        {
            log.error(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        return receiveContext;
        
    }
    
    public void getCGACT()
    {
        CommServer server = null;
        String receiveContext = "";
        String intCDMARSSI = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        
        try
        {
            log.info("start the method getCGACT from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************getAPN************server==null***************************************");
                // With no current server nothing is sent.
                return;
            }
            
            // The reply to AT+CGACT=0 is read but neither returned nor checked, and a failure is
            // only logged.
            at = "AT+CGACT=0" + "\r";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        }
        catch (Exception e)
        {
            log.info("getCGACT Exception.");
        }
        log.info("start the method getCGACT from NetCommService");
    }
    
    /**
     * These hold the latest values written by reportFlowSpeedInfo, and each one starts at 0.
     */
    public static long repUploadSpeed = 0;
    public static long repDownSpeed = 0;
    
    /**
     * Parses a flow report into the static rep fields. It never throws, because every exception is
     * swallowed.
     */
    public static void reportFlowSpeedInfo(String receiveContext)
    {
        String[] arr = null;
        try
        {
            // The report prefix is removed before splitting, so field 0 is the first value.
            receiveContext = TextUtil.replaceStr(receiveContext, "^DSFLOWRPT:", "");
            
            arr = TextUtil.split(receiveContext, ",");
            
            // While ScheduledTask.i is 0, the report is ignored and every field is reset from "0".
            if (ScheduledTask.i == 0)
            {
                repLastTime = TextUtil.stringFormat("0", 16);
                repUploadSpeed = TextUtil.stringFormat("0", 16);
                repDownSpeed = TextUtil.stringFormat("0", 16);
                repDSUploadFlow = TextUtil.stringFormat("0", 16);
                repDSDownFlow = TextUtil.stringFormat("0", 16);
            }
            else
            {
                // Otherwise the first five fields are taken in order: last time, upload speed,
                // down speed, upload flow and download flow. They are assigned one at a time, so a
                // short or unparsable report keeps the fields already set and leaves the rest from
                // the previous report.
                repLastTime = TextUtil.stringFormat(arr[0].trim(), 16);
                repUploadSpeed = TextUtil.stringFormat(arr[1].trim(), 16);
                repDownSpeed = TextUtil.stringFormat(arr[2].trim(), 16);
                repDSUploadFlow = TextUtil.stringFormat(arr[3].trim(), 16);
                repDSDownFlow = TextUtil.stringFormat(arr[4].trim(), 16);
            }
        }
        catch (Exception e)
        {
        }
    }

    /**
     * 刷新SIM卡电话簿的已用条数和最大条数
     * 
     * @param objInput 未使用
     * @return 结果map，当前设备为空时返回null
     * */
    public HashMap refreshDoctorByAddDeleteTelHome(HashMap objInput) throws Exception {
        // Reloaded on every call so the unknown text and the layout direction follow the current
        // language.
        lb = CustomizeInit.getLanguageBean();
        String[] receiveContextGroup = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage interMsg = null;
        String receiveContext = null;

        String receStr = lb.getUnknown();
        HashMap result = new HashMap();

        HashMap infoMap = new HashMap();
        CommServer server = null;
        String command = null;
        String logStr = null;
        // These are the error markers looked for in each reply. Every per-command message array
        // passed with it also has eight entries, lined up by position (pin, puk, not supported,
        // error, SIM failure), so add or remove entries in both together.
        String[] AtStr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            // A missing device returns null, not a map, so callers must check for null before
            // reading keys.
            if (null == server) {
                log
                        .info("*********************************refreshDoctorByAddDeleteTelHome************server==null***************************************");
                return null;
            }
        } catch (Exception e) {
            // Only a failure in the lookup itself yields a map, with the unknown text under
            // simManCount.
            receiveContext = lb.getUnknown();
            result.put("simManCount", receiveContext);
            return result;
        }
        try {
            receiveContext = null;

            // Selects SIM storage for the phonebook first, so that the +CPBS? query below reports
            // the SIM's counts. Any reply containing ERROR stops the method here with the unknown
            // text.
            command = "AT+CPBS=\"SM\"\r";
            logStr = "AT+CPBS=\"SM\"\r";
            outMsg.setContent(command);
            // A null reply means no answer arrived within the timeout passed as 30.
            interMsg = server.send(outMsg, 30);

            if (interMsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay "
                        + logStr + " Object return is null");
                result.put("simManCount", receStr);

                return result;
            } else if (TextUtil.checkContainStr(interMsg.getContent(), "ERROR")) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT ERROR "
                        + logStr);
                result.put("simManCount", receStr);

                return result;
            }
            command = "AT+CPBS?\r";
            logStr = "AT+CPBS?";
            outMsg.setContent(command);
            interMsg = server.send(outMsg, 30);
            if (interMsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay "
                        + logStr + " Object return is null");
                result.put("simManCount", receStr);
                return result;
            } else {
                receiveContext = interMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
                // 过滤回车
                String[] str1 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] str2 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                String[] sore = {"+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12", "SIM PUK required"};
                String[] AtStr2 = {"sim pin required", "sim pin required", "AT+CPBS?: sim puk required",
                        "AT+CPBS?: sim puk required", "AT+CPBS?:COMMAND NOT SUPPORT", "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure"};
                // An empty map means no error marker matched and the reply can be parsed.
                // Otherwise the text to show is stored under "receiveContext".
                infoMap = getFilterStr(AtStr2, receiveContext, AtStr0, lb);
                if (infoMap.isEmpty()) {
                    // After trimming, the reply has the form "SM",used,total, so index 1 is the
                    // used count and index 2 the maximum. For "SM",12,250 the map gets 12/250 in
                    // LTR layout and 250/12 otherwise. A reply with fewer than three fields
                    // throws; the exception is caught below and simManCount stays unset.
                    receiveContextGroup = TextUtil.split(receiveContext, ",");
                    // 判断国家
                    // 返回值分割之后 receiveContext[1]是现在的条数，receiveContextGroup[2]是最大条数，为了避免国家问题造成前后拼接问题
                    if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                        result.put("simManCount", receiveContextGroup[1] + "/" + receiveContextGroup[2]);
                    } else {
                        result.put("simManCount", receiveContextGroup[2] + "/" + receiveContextGroup[1]);
                    }
                    // 用户已使用的条数
                    PublicConfig.userAccessSize = Tools.checkNull(receiveContextGroup[1]);
                    // 最大存储条数
                    PublicConfig.accessMaxSize = Tools.checkNull(receiveContextGroup[2]);
                } else {
                    result.put("simManCount", infoMap.get("receiveContext"));
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, and the caller gets whatever keys were put
            // before the failure.
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }
        return result;
    }

    /**
     * 刷新IMSI,IS_SHOW_SIM_CDMA，SIM卡信息，sim最大条数，^SN
     * 
     * @param objInput 未使用
     * @return 结果map，当前设备为空时返回null
     * */
    public HashMap refreshDoctorByPinPUkSimInfo(HashMap objInput) throws Exception {

        lb = CustomizeInit.getLanguageBean();

        String[] receiveContextGroup = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage interMsg = null;
        String receiveContext = null;

        String receStr = lb.getUnknown();
        HashMap result = new HashMap();

        HashMap infoMap = new HashMap();
        CommServer server = null;
        String command = null;
        String logStr = null;
        String[] AtStr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            if (null == server) {
                log
                        .info("*********************************refreshDoctorByPinPUkSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception e) {
            receiveContext = lb.getUnknown();
            result.put("simInfoCount", receiveContext);
            result.put("SN", receiveContext);
            result.put("IMSI", receiveContext);

            result.put("simManCount", receiveContext);
            result.put("msisdn", receiveContext);
            return result;
        }
        try {
            // sim卡信息处理
            if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {
                // This blocks the calling thread for 12 s. With the later 2 s, 2 s and 4 s pauses,
                // up to five AT exchanges and the MSISDN query, one call can take well over 20 s.
                // It must not run on a thread that has to stay responsive.
                Thread.currentThread();
                Thread.sleep(12000);

                command = "AT+CPMS=\"SM\"\r";
                logStr = "AT+CPMS=\"SM\"";
                outMsg.setContent(command);
                interMsg = server.send(outMsg, 30);

                if (interMsg == null) {
                    result.put("simInfoCount", receStr);
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "
                            + logStr + " Object return is null");

                } else {
                    receiveContext = interMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
                    Tools
                            .logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo==============="
                                    + logStr + "===========" + receiveContext);
                    // 过滤回车
                    String[] str1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                    String[] str2 = {"", "", "", "", ""};
                    receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                    String[] AtStr1 = {"sim pin required", "sim pin required", "AT+CPMS=\"SM\": sim puk required",
                            "AT+CPMS=\"SM\": sim puk required", "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"SM\":at return error", "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure"};
                    infoMap = getFilterStr(AtStr1, receiveContext, AtStr0, lb);
                    if (infoMap.isEmpty()) {
                        // After trimming, the +CPMS reply starts with used,total, so index 0 is
                        // the used SMS count and index 1 the capacity. For example, 5,50 becomes
                        // 5/50 in LTR layout and 50/5 otherwise.
                        receiveContextGroup = TextUtil.split(receiveContext, ",");

                        // receiveContextGroup[0]是已用的sim条数，receiveContextGroup[1]是总的sim条数
                        // 判断国家
                        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                            result.put("simInfoCount", receiveContextGroup[0] + "/" + receiveContextGroup[1]);
                        } else {
                            result.put("simInfoCount", receiveContextGroup[1] + "/" + receiveContextGroup[0]);
                        }
                        // 包含CDMA
                        if (receiveContextGroup[1].equals("0")) {
                            PublicConfig.IS_SHOW_SIM_CDMA = "0";
                        } else if (receiveContextGroup[1].matches("^[0-9]*[0-9][0-9]*$")) {
                            // 判断国家
                            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                result.put("simInfoCount", receiveContextGroup[0] + "/" + receiveContextGroup[1]);
                            } else {
                                result.put("simInfoCount", receiveContextGroup[1] + "/" + receiveContextGroup[0]);
                            }
                            PublicConfig.IS_SHOW_SIM_CDMA = "1";
                        }
                        // sms已使用的条数
                        PublicConfig.smsNumber = receiveContextGroup[0];

                    } else {
                        result.put("simInfoCount", infoMap.get("receiveContext"));

                    }
                }
            }

            // 执行下一条AT命令前先等待
            Thread.currentThread();
            Thread.sleep(2000);

            receiveContext = null;
            command = "AT+CIMI\r";
            logStr = "AT+CIMI";
            outMsg.setContent(command);
            interMsg = server.send(outMsg, 30);

            if (interMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + logStr
                        + " Object return is null");
                result.put("IMSI", receStr);
            } else {
                receiveContext = interMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo============="
                        + logStr + "============="
                        + receiveContext);
                // 过滤回车
                String[] str15 = {"\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\""};
                String[] str16 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, str15, str16);
                String[] AtStr8 = {"sim pin required", "sim pin required", "AT+CIMI: sim puk required",
                        "AT+CIMI: sim puk required", "AT+CIMI:COMMAND NOT SUPPORT", "AT+CIMI:at return error",
                        "AT+CIMI: SIM failure", "AT+CIMI:SIM failure"};
                infoMap = getFilterStr(AtStr8, receiveContext, AtStr0, lb);
                if (infoMap.isEmpty()) {
                    result.put("IMSI", receiveContext);
                    // The IMSI is copied to ConfigInterface.imsiString only when no error marker
                    // matched; otherwise the global keeps its previous value.
                    ConfigInterface.imsiString = receiveContext;// 全局变量复制
                } else {
                    result.put("IMSI", infoMap.get("receiveContext"));
                }
            }
            // 延迟2秒后执行AT^SN
            Thread.currentThread();
            Thread.sleep(2000);

            receiveContext = null;

            command = "AT^SN\r";
            logStr = "AT^SN";
            outMsg.setContent(command);
            interMsg = server.send(outMsg, 30);

            if (interMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + logStr
                        + " Object return is null");
                result.put("SN", receStr);
            } else {
                receiveContext = interMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "^SN:");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo========="
                        + logStr + "================="
                        + receiveContext);
                // 过滤回车
                String[] str11 = {"\n", "\r", "AT^SN", "^SN:", "OK", "\""};
                String[] str12 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, str11, str12);
                String[] AtStr6 = {"sim pin required", "sim pin required", "AT^SN: sim puk required",
                        "AT^SN: sim puk required", "AT^SN:COMMAND NOT SUPPORT", "AT^SN:at return error",
                        "AT^SN:SIM failure", "AT^SN:SIM failure"};
                infoMap = getFilterStr(AtStr6, receiveContext, AtStr0, lb);
                if (infoMap.isEmpty()) {
                    result.put("SN", receiveContext);
                } else {
                    result.put("SN", infoMap.get("receiveContext"));
                }
            }

            // 刷新SIM卡电话簿条数
            if (PublicConfig.textFlag || PublicConfig.phoneBookFlag) {
                Thread.currentThread();
                Thread.sleep(4000);
                receiveContext = null;

                String refresh = "true";

                command = "AT+CPBS=\"SM\"\r";
                logStr = "AT+CPBS=\"SM\"\r";
                outMsg.setContent(command);
                interMsg = server.send(outMsg, 30);

                if (interMsg == null) {
                    log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay "
                            + logStr + " Object return is null");
                    result.put("simManCount", receStr);
                } else if (TextUtil.checkContainStr(interMsg.getContent(), "ERROR")) {
                    log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT ERROR "
                            + logStr);
                    result.put("simManCount", receStr);
                } else {
                    command = "AT+CPBS?\r";
                    logStr = "AT+CPBS?";
                    outMsg.setContent(command);
                    interMsg = server.send(outMsg, 30);

                    if (interMsg == null) {
                        log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay "
                                + logStr + " Object return is null");
                        result.put("simManCount", receStr);
                    } else {
                        receiveContext = interMsg.getContent();
                        receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
                        Tools.logToControl("err",
                                "receiveContext=============refreshDoctorByPinPUkSimInfo===========" + logStr
                                        + "==============="
                                        + receiveContext);
                        // 过滤回车
                        String[] str1 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                        String[] str2 = {"", "", "", "", ""};
                        receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                        String[] sore = {"+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12",
                                "SIM PUK required"};
                        // Busy-SIM and PUK replies set doctureRefresh to "true"; nothing in this
                        // class sets it back.
                        if (TextUtil.checkContainStr(receiveContext, sore)) {
                            PublicConfig.doctureRefresh = "true";
                        }
                        String[] AtStr2 = {"sim pin required", "sim pin required", "AT+CPBS?: sim puk required",
                                "AT+CPBS?: sim puk required", "AT+CPBS?:COMMAND NOT SUPPORT",
                                "AT+CPBS?:at return error", "AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure"};
                        infoMap = getFilterStr(AtStr2, receiveContext, AtStr0, lb);
                        if (infoMap.isEmpty()) {
                            // Same layout as the +CPBS? parse in refreshDoctorByAddDeleteTelHome:
                            // index 1 is the used count and index 2 the maximum. For example,
                            // "SM",3,100 gives 3/100 in LTR layout.
                            receiveContextGroup = TextUtil.split(receiveContext, ",");
                            // 判断国家
                            // 返回值分割之后 receiveContext[1]是现在的条数，receiveContextGroup[2]是最大条数，为了避免国家问题造成前后拼接问题
                            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                result.put("simManCount", receiveContextGroup[1] + "/" + receiveContextGroup[2]);
                                // 用户已使用的条数
                                PublicConfig.userAccessSize = Tools.checkNull(receiveContextGroup[1]);
                                // 最大存储条数
                                PublicConfig.accessMaxSize = Tools.checkNull(receiveContextGroup[2]);
                            } else {
                                result.put("simManCount", receiveContextGroup[2] + "/" + receiveContextGroup[1]);
                                // 用户已使用的条数
                                PublicConfig.userAccessSize = Tools.checkNull(receiveContextGroup[1]);
                                // 最大存储条数
                                PublicConfig.accessMaxSize = Tools.checkNull(receiveContextGroup[2]);

                            }

                        } else {
                            result.put("simManCount", infoMap.get("receiveContext"));

                        }

                    }
                }
            }
            // showMSISDN must not be null. A NullPointerException here is caught below, and the
            // map is returned without msisdn.
            if (PublicConfig.showMSISDN.equals("1")) {
                String dd = getMSISDN(server);
                dd = Tools.checkNull(dd);
                result.put("msisdn", dd);
            }

        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return result;
    }

    /**
     * 解析^DSFLOWRPT流量上报
     */
    public static HashMap reportFlowInfo(String pData) throws Exception {
        HashMap outputMap = null;
        outputMap = new HashMap();
        String[] dataGroup = null;
        try {
            // 判断返回值是否为空
            if (Tools.isEmpty(pData)) {
                throw new Exception("AT:Report return is emplty");
            }
            // The tag is removed so that the first split field is the last connection time rather
            // than the prefix.
            pData = TextUtil.replaceStr(pData, "^DSFLOWRPT:", "");
            // 在返回值中取出所需字符串
            dataGroup = TextUtil.split(pData, ",");
            // 解析返回值

            // 上次数据连接时间
            outputMap.put("last_ds_time", TextUtil.stringFormat(dataGroup[0], 16));

            // 上传速度
            outputMap.put("uploadSpeed", TextUtil.stringFormat(dataGroup[1], 16));

            // 下载速度
            outputMap.put("adownSpeed", TextUtil.stringFormat(dataGroup[2], 16));

            // 当前周期上传流量
            outputMap.put("uploadflux", TextUtil.stringFormat(dataGroup[3], 16));

            // 当前周期下载流量
            outputMap.put("adownflux", TextUtil.stringFormat(dataGroup[4], 16));

            Tools.logToControl("out", "=========reportFlowInfo===map====" + outputMap);
            return outputMap;

        } catch (Exception e) {
            log.info("reportFlowInfo error: " + e.toString());
            throw e;
        }

    }

    /**
     * 刷新SIM卡短信已用条数和最大条数
     * 
     * @param objInput 未使用
     * @return 结果map，当前设备为空时返回null
     * */
    public HashMap refreshDoctorByAddDeleteSimInfo(HashMap objInput) throws Exception {

        lb = CustomizeInit.getLanguageBean();

        String[] receiveContextGroup = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage interMsg = null;
        String receiveContext = null;

        String receStr = lb.getUnknown();
        HashMap result = new HashMap();

        HashMap infoMap = new HashMap();
        CommServer server = null;
        String command = null;
        String logStr = null;
        String[] AtStr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            // On a missing device the short message globals are set to the unknown text before
            // null is returned.
            if (null == server) {
                receiveContext = lb.getUnknown();
                PublicConfig.shortMessageMaxCount = receiveContext;
                PublicConfig.shortMessageCount = receiveContext;
                log
                        .info("*********************************refreshDoctorByAddDeleteSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception e) {
            receiveContext = lb.getUnknown();
            result.put("simInfoCount", receiveContext);
            PublicConfig.shortMessageMaxCount = receiveContext;
            PublicConfig.shortMessageCount = receiveContext;
            return result;
        }
        try {
            // sim卡信息处理
            if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {

                command = "AT+CPMS=\"SM\"\r";
                logStr = "AT+CPMS=\"SM\"";
                outMsg.setContent(command);
                interMsg = server.send(outMsg, 30);

                // No reply ends the method at once, with the result and the short message globals
                // all holding the unknown text.
                if (interMsg == null) {
                    result.put("simInfoCount", receStr);
                    PublicConfig.shortMessageMaxCount = receStr;
                    PublicConfig.shortMessageCount = receStr;
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "
                            + logStr + " Object return is null");
                    return result;
                } else {
                    receiveContext = interMsg.getContent();
                    // 过滤回车
                    receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
                    String[] str1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                    String[] str2 = {"", "", "", "", ""};
                    receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                    String[] AtStr1 = {"sim pin required", "sim pin required", "AT+CPMS=\"SM\": sim puk required",
                            "AT+CPMS=\"SM\": sim puk required", "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"SM\":at return error", "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure"};
                    infoMap = getFilterStr(AtStr1, receiveContext, AtStr0, lb);
                    if (infoMap.isEmpty()) {
                        receiveContextGroup = TextUtil.split(receiveContext, ",");
                        // receiveContextGroup[0]是已用的sim条数，receiveContextGroup[1]是总的sim条数
                        // 判断国家
                        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                            result.put("simInfoCount", receiveContextGroup[0] + "/" + receiveContextGroup[1]);
                        } else {
                            result.put("simInfoCount", receiveContextGroup[1] + "/" + receiveContextGroup[0]);
                        }
                        // sms已使用的条数
                        PublicConfig.smsNumber = receiveContextGroup[0];
                        // shortMessageCount and shortMessageMaxCount change only on a clean parse.
                        // An error marker or a short reply leaves them as they were.
                        PublicConfig.shortMessageCount = receiveContextGroup[0];
                        PublicConfig.shortMessageMaxCount = receiveContextGroup[1];
                        return result;
                    } else {
                        result.put("simInfoCount", infoMap.get("receiveContext"));

                        return result;
                    }
                }
            }
        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return result;
    }
	
	/**
	 * Reads the SIM phone book limits with AT^CPBR=? and stores them in PublicConfig. Every
	 * failure path returns with the previous values kept.
	 */
	public void checkSimTelLength(){
		 
		HashMap simMap = null;
		CommServer server = null;
		simMap = new HashMap();
		IncomingMessage inMsg = null; // 传送进来的in 信息
		String receiveContext = null; // 传送进来的处理后信息
		try {
			server = MutiDeviceService.getCurrentServer();
			
		} catch (Exception e ) {
			
			log.info("*********************************checkSimTelLength************server==null***************************************");
			return;
		}
		try {
			// Only ATStr, with its trailing carriage return, is sent. ATStr1 appears only in log
			// text.
			String ATStr = "AT^CPBR=?\r";
			String ATStr1 = "AT^CPBR=?";
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(ATStr);
			// A null reply ends the method without touching PublicConfig.
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[querySimTelLength]  failure: AT delay "
								+ ATStr1
								+ " Object return is null");
				
				return;
			} else {
				receiveContext = inMsg.getContent(); // 对返回处理后信息进行保存
				// Line breaks are removed so the ERROR check and the comma split below see the
				// reply as one line.
				receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");//去掉\n
				receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");// 去掉\r
				
				//AT返回错误时结束
				if (receiveContext != null
						&& TextUtil.checkContainStr(receiveContext,
								"ERROR")) {

					log.info("checkSimTelLength===failure: "+receiveContext);
					Tools.logToControl("err", "failure: checkSimTelLength[receiveContext]="+receiveContext);
					
					return;
				}
			}
			receiveContext=TextUtil.replaceStr(receiveContext, "^CPBR:", "");			
			receiveContext=TextUtil.replaceStr(receiveContext, "AT^CPBR:", "");
			receiveContext=TextUtil.replaceStr(receiveContext, "ok", "");
			receiveContext=TextUtil.replaceStr(receiveContext, "OK", "");
			// Fields 1 and 2 are stored. A reply of "(1-250),40,20" gives simTelMaxLength "40" and
			// simNameMaxLength "20". Fewer than three fields throws, the catch below logs it, and
			// both values stay unchanged.
			String[] simStrs = receiveContext.split(","); 
			PublicConfig.simTelMaxLength=Tools.checkNull(simStrs[1]);
			PublicConfig.simNameMaxLength=Tools.checkNull(simStrs[2]);
		} catch (Exception e) {
			log.info("checkSimTelLength" + " error: "
					+ e.toString());
		}

		
	}
	
	public void checkRefreshAccessMaxSize() {
		
		lb = CustomizeInit.getLanguageBean(); // 获得语言bean		
		String[] simStrs = null;
		OutgoingMessage outMsg = new OutgoingMessage(); 
		IncomingMessage inMsg = null; // 传送进来的in 信息
		String receiveContext = null; // 传送进来的处理后信息
		String receStr = lb.getUnknown();
		HashMap simMap = new HashMap();
		HashMap filtermap = new HashMap();
		CommServer server = null;
		String ATStr = null; //写的进入的AT命令
		String ATStr1 = null; //写的开始的AT命令
		String[] allMsg = {"+CME ERROR: 11",
				"sim pin required",
				"puk",
				"+CME ERROR: 12",
				"COMMAND NOT SUPPORT",
				"error",
				"SIM failure",
				"+cme error: 13",
				"+CME ERROR: SIM busy",
				"+CME ERROR: 14"};

		try {
			server = MutiDeviceService.getCurrentServer();
			
		} catch (Exception e ) {
			
			log.info("*********************************checkRefreshAccessMaxSize************server==null***************************************");
			return;
		}

		try {
			// Runs only while the SIM is not locked, the size is still unknown ("0"), and phone
			// book or text support is on. Once a size is stored, later calls send nothing.
			if(PublicConfig.notSimLock.equals(PublicConfig.simLockState) 
					&&PublicConfig.accessMaxSize.equals("0") 
					&&(PublicConfig.phoneBookFlag||PublicConfig.textFlag)){				
				receiveContext = null;
				String refresh="true";
				// 读取参数：要询问成功了才进行处理
							 
				ATStr = "AT+CPBS=\"SM\"\r";
				ATStr1 = "AT+CPBS=\"SM\"\r";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT delay " + ATStr1 + " Object return is null");
					simMap.put("simManCount", receStr);
					return;
				} else {
					if(TextUtil.checkContainStr(inMsg.getContent(), "ERROR")){
						log.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT ERROR " + ATStr1);
						simMap.put("simManCount", receStr);
						return;
					}
					
				}
		 
				ATStr = "AT+CPBS?\r";
				ATStr1 = "AT+CPBS?";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log
							.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT delay "
							+ ATStr1
							+ " Object return is null");
					
					return;
				}
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.getBetweenString(
						receiveContext, "+CPBS:");
				Tools
						.logToControl(
								"err",
								"receiveContext=============checkRefreshAccessMaxSize===========AT+CPBS?==============="
										+ receiveContext);
				String REPLACEStrs2[] = { "\n",
						"\r", "AT+CPBS?",
						"+CPBS:", "OK" };
				String REPLACEStrs3[] = { "",
						"",
						"",
						"",
						"" };
				receiveContext = TextUtil.replaceStr(
						receiveContext, REPLACEStrs2, REPLACEStrs3);
				String[] AtStr5 = new String[] {
						"sim pin required",
						"sim pin required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?:COMMAND NOT SUPPORT",
						"AT+CPBS?:at return error",
						"AT+CPBS?:SIM failure", 
						"AT+CPBS?:SIM failure",
						"+CME ERROR: SIM busy",
						"+CME ERROR: SIM busy"};
				// allMsg and AtStr5 are kept the same length (ten each here, eight each in
				// checkRefreshSimAndDeviceInfo). Add any new error pattern to both. The reply is
				// parsed only when the returned map is empty.
				filtermap = getFilterStr(AtStr5, receiveContext, allMsg, lb);
				if (filtermap.isEmpty()) {
//					+CPBS: "SM",17,95
					simStrs = TextUtil.split(receiveContext, ",");
					// A reply such as "+CPBS: "SM",17,95" splits into the storage name, 17 used
					// and 95 total. So userAccessSize becomes "17" and accessMaxSize becomes "95".
					PublicConfig.userAccessSize=Tools.checkNull(simStrs[1]);
					PublicConfig.accessMaxSize=Tools.checkNull(simStrs[2]);	
				}
			}
		} catch (Exception ex) {
			// Any exception, including a reply with fewer than three comma fields, is only
			// printed. accessMaxSize then stays "0", so the guard lets the next call try again.
			ex.printStackTrace();
		}
	}

	/**
	 * 说明：函数获取诊断信息函数
	 */
	public synchronized void checkRefreshSimAndDeviceInfo() {	
		lb = CustomizeInit.getLanguageBean(); // 获得语言bean
		
		OutgoingMessage outMsg = new OutgoingMessage(); 
		IncomingMessage inMsg = null; // 传送进来的in 信息
		String receiveContext = null; // 传送进来的处理后信息
		String receStr = lb.getUnknown();
		HashMap simMap = new HashMap();
		HashMap filtermap = new HashMap();
		CommServer server = null;
		String ATStr = null; //写的进入的AT命令
		String ATStr1 = null; //写的开始的AT命令
		String[] allMsg = {"+CME ERROR: 11",
				"sim pin required",
				"puk",
				"+CME ERROR: 12",
				"COMMAND NOT SUPPORT",
				"error",
				"SIM failure",
				"+cme error: 13"};

		try {
			server = MutiDeviceService.getCurrentServer();
			if(server==null){
				
				log.info("*********************************checkRefreshSimAndDeviceInfo************server==null***************************************");
				} 
			
		} catch (Exception e ) {
			// If no server can be obtained, every diagnosis label shows the unknown text, with the
			// same three-space indent as normal values, and nothing is sent.
			DiagnosisPanel.jlabel1.setText("   " + receStr);
			DiagnosisPanel.jlabel1.updateUI();
			DiagnosisPanel.jlabel2.setText("   " + receStr);
			DiagnosisPanel.jlabel2.updateUI();
			DiagnosisPanel.jlabel3.setText("   " + receStr);
			DiagnosisPanel.jlabel3.updateUI();
			DiagnosisPanel.jlabel4.setText("   " + receStr);
			DiagnosisPanel.jlabel4.updateUI();
			DiagnosisPanel.jlabel5.setText("   " + receStr);
			DiagnosisPanel.jlabel5.updateUI();
			DiagnosisPanel.jlabel6.setText("   " + receStr);
			DiagnosisPanel.jlabel6.updateUI();
			DiagnosisPanel.jlabel7.setText("   " + receStr);
			DiagnosisPanel.jlabel7.updateUI();
			DiagnosisPanel.jlabel8.setText("   " + receStr);
			DiagnosisPanel.jlabel8.updateUI();
			DiagnosisPanel.msgInDevLabel.setText("   " + receStr);
			DiagnosisPanel.msgInDevLabel.updateUI();
			DiagnosisPanel.conInDevLabel.setText("   " + receStr);
			DiagnosisPanel.conInDevLabel.updateUI();
			DiagnosisPanel.voltageLabel.setText("   " + receStr);
			DiagnosisPanel.voltageLabel.updateUI();
			DiagnosisPanel.prlLabel.setText("   " + receStr);
			DiagnosisPanel.prlLabel.updateUI();	
			DiagnosisPanel.esnLabel.setText("   " + receStr);
			DiagnosisPanel.esnLabel.updateUI();	
			DiagnosisPanel.mediLabel.setText("   " + receStr);
			DiagnosisPanel.mediLabel.updateUI();
			return;
		}

		try {
			// 处理SIM卡信息的错误判断开始
			
			if(PublicConfig.notSimLock.equals(PublicConfig.simLockState)){	
				// 处理短信息和电话本的情况的开始
				if (PublicConfig.phoneBookFlag||PublicConfig.textFlag) {//**********************检测SIM卡的短信和电话本模式的存储记录
					// 读取参数：要询问成功了才进行处理

					ATStr = "AT+CPMS=\"SM\"\r";
					ATStr1 = "AT+CPMS=\"SM\"";
					outMsg.setContent(ATStr);
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						simMap.put("simInfoCount", receStr);
						log
								.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "
										+ ATStr1
										+ " Object return is null");
					} else {
						receiveContext = inMsg.getContent();
						receiveContext = TextUtil.getBetweenString(
								receiveContext, "+CPMS:");
						String REPLACEStrs1[] = {
								"\n",
								"\r", "AT+CPMS=\"SM\"",
								"+CPMS:",
								"OK" };
						String REPLACEStrs2[] = {
								"",
								"",
								"",
								"",
								"" };
						receiveContext = TextUtil.replaceStr(
								receiveContext, REPLACEStrs1,
								REPLACEStrs2);
						String[] AtStr5 = new String[] {
								"sim pin required",
								"sim pin required",
								"AT+CPMS=\"SM\": sim puk required",
								"AT+CPMS=\"SM\": sim puk required",
								"AT+CPMS:COMMAND NOT SUPPORT",
								"AT+CPMS=\"SM\":at return error",
								"AT+CPMS=\"SM\":SIM failure",
								"AT+CPMS=\"SM\":SIM failure" };
						filtermap = getFilterStr(AtStr5, receiveContext,
								allMsg, lb);
						if (filtermap.isEmpty()) {
							// dates[0] is the used count and dates[1] the total. A reply of "5,50"
							// shows "5/50" for a left-to-right layout and "50/5" otherwise.
							String[] dates = TextUtil.split(receiveContext, ",");
							//过滤+CMS ERROR 之类的错误
							if (Tools.isDigit(dates[0])
									&& Tools.isDigit(dates[1])) {
								// 成功
								if ("LTR".equalsIgnoreCase(lb
										.getIDS_LAYOUT_STYLE())) {
									simMap.put("simInfoCount", dates[0]+"/"+dates[1]);
								} else {
									simMap.put("simInfoCount", dates[1]+"/"+dates[0]);
								}
								// A total of "0" sets IS_SHOW_SIM_CDMA to "0". A total of one or
								// more digits sets it to "1" and stores the same count text again.
								if(dates[1].equals("0")){
									PublicConfig.IS_SHOW_SIM_CDMA="0";
								}else if (dates[1].matches("^[0-9]*[0-9][0-9]*$")) {
									if ("LTR".equalsIgnoreCase(lb
											.getIDS_LAYOUT_STYLE())) {
										simMap.put("simInfoCount", dates[0]+"/"+dates[1]);
									} else {
										simMap.put("simInfoCount", dates[1]+"/"+dates[0]);
									}

									PublicConfig.IS_SHOW_SIM_CDMA="1";
									
								} 
								
								// smsNumber holds the used count on success and is cleared to ""
								// when the fields are not numeric.
								PublicConfig.smsNumber=dates[0];
							} else {
								// 数据存在错误
								simMap.put("simInfoCount", receStr);
								PublicConfig.smsNumber="";
							}
						} else {
							// On a matched error, the map's "receiveContext" entry becomes the
							// displayed text.
							simMap.put("simInfoCount", filtermap
									.get("receiveContext"));
						}								
					}
					
					DiagnosisPanel.jlabel1.setText("   "
							+ Tools.checkNull(simMap.get("simInfoCount")));
					DiagnosisPanel.jlabel1.updateUI();
					AppFrame.diagnosisInfoManageMap.put("simInfoCount", Tools
							.checkNull(simMap.get("simInfoCount")));
				}

				// 处理IMSI的情况的开始

				receiveContext = null; // 传送进来的处理后信息

				ATStr = "AT+CIMI\r";
				ATStr1 = "AT+CIMI";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
							+ ATStr1 + " Object return is null");
					simMap.put("IMSI", receStr);
				} else {
					receiveContext = inMsg.getContent();
					// IMSI的错误情况
					if (receiveContext.indexOf("ERROR") > 0) {
						// After an ERROR, receiveContext holds the unknown text, so the OK check
						// below tests that text rather than the device reply.
						receiveContext = lb.getUnknown();
						simMap.put("IMSI", receiveContext);
					}
					// Only a reply containing OK overwrites the IMSI entry. A reply with neither
					// ERROR nor OK leaves it unset, which the display shows as unknown.
					if (receiveContext.indexOf("OK") > 0) {
						receiveContext = TextUtil.rLeft1(
								receiveContext, "OK");
						Tools
								.logToControl(
										"err",
										"receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI============="
												+ receiveContext);
						String REPLACEStrs1[] = {
								"\n",
								"\r",
								"AT+CIMI", "+CIMI:",
								"OK",
								"\"" };
						String REPLACEStrs2[] = {
								"",
								"",
								"",
								"",
								"",
								"" };
						receiveContext = TextUtil.replaceStr(
								receiveContext, REPLACEStrs1,
								REPLACEStrs2);
						simMap.put("IMSI", receiveContext);
					}
				}
				AppFrame.diagnosisInfoManageMap.put("IMSI", Tools
						.checkNull(simMap.get("IMSI"))); // 更改管理Map里的IMSI的信息
				DiagnosisPanel.jlabel4
						.setText("   "
								+ Tools
										.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
												.get("IMSI")));
				DiagnosisPanel.jlabel4.updateUI();

				receiveContext = null; // 传送进来的处理后信息

				ATStr = "AT^SN\r";
				ATStr1 = "AT^SN";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
							+ ATStr1 + " Object return is null");
					simMap.put("SN", receStr);
				} else {
					receiveContext = inMsg.getContent();
					receiveContext = TextUtil.getBetweenString(
							receiveContext, "^SN:");
					Tools
							.logToControl(
									"err",
									"receiveContext=============refreshDoctorByPinPUkSimInfo=========AT^SN================="
											+ receiveContext);
					String REPLACEStrs1[] = {
							"\n",
							"\r", "AT^SN",
							"^SN:", "OK",
							"\"" };
					String REPLACEStrs2[] = {
							"",
							"",
							"",
							"",
							"",
							"" };
					receiveContext = TextUtil.replaceStr(
							receiveContext, REPLACEStrs1,
							REPLACEStrs2);
					String[] AtStr5 = new String[] {
							"sim pin required",
							"sim pin required",
							"AT^SN: sim puk required",
							"AT^SN: sim puk required",
							"AT^SN:COMMAND NOT SUPPORT",
							"AT^SN:at return error",
							"AT^SN:SIM failure",
							"AT^SN:SIM failure" };
					filtermap = getFilterStr(AtStr5, receiveContext,
							allMsg, lb);
					if (filtermap.isEmpty()) {
						simMap.put("SN", receiveContext);
					} else {
						simMap.put("SN", filtermap
								.get("receiveContext"));
					}
				}

				AppFrame.diagnosisInfoManageMap.put("SN", Tools.checkNull(simMap
						.get("SN"))); // 更改管理Map里的SN的信息
				DiagnosisPanel.jlabel8
						.setText("   "
								+ Tools
										.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
												.get("SN")));
				DiagnosisPanel.jlabel8.updateUI();
				// 处理短信息和电话本的情况的开始
				if (PublicConfig.phoneBookFlag||PublicConfig.textFlag) {//**********************检测SIM卡的短信和电话本模式的存储记录

					// 读取参数：要询问成功了才进行处理

					receiveContext = null;
					String refresh="true";
							 
					// The phone book is switched to SIM storage first. Its size is queried only
					// when this step returns without ERROR.
					ATStr = "AT+CPBS=\"SM\"\r";
					ATStr1 = "AT+CPBS=\"SM\"\r";
					outMsg.setContent(ATStr);
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						log.fatal(" function[checkRefreshSimAndDeviceInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
						simMap.put("simManCount", receStr);
					} else {
						if(TextUtil.checkContainStr(inMsg.getContent(), "ERROR")){
							log.fatal(" function[checkRefreshSimAndDeviceInfo]  failure:  AT ERROR " + ATStr1);
							simMap.put("simManCount", receStr);
						} else {
					 
							ATStr = "AT+CPBS?\r";
							ATStr1 = "AT+CPBS?";
							outMsg.setContent(ATStr);
							inMsg = server.send(outMsg, 30);
							if (inMsg == null) {
								log
										.fatal(" function[checkRefreshSimAndDeviceInfo]  failure:  AT delay "
												+ ATStr1
												+ " Object return is null");
								simMap.put("simManCount", receStr);
							} else {
								receiveContext = inMsg.getContent();
								receiveContext = TextUtil.getBetweenString(
										receiveContext, "+CPBS:");
								Tools
										.logToControl(
												"err",
												"receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CPBS?==============="
														+ receiveContext);
								String REPLACEStrs2[] = { "\n",
										"\r", "AT+CPBS?",
										"+CPBS:",
										"OK" };
								String REPLACEStrs3[] = {
										"",
										"",
										"",
										"",
										"" };
								receiveContext = TextUtil.replaceStr(
										receiveContext, REPLACEStrs2,
										REPLACEStrs3);
								// Any of these replies sets doctureRefresh to "true". The reply is
								// still run through the error filter below.
								String[] sore = new String[]{"+CME ERROR: SIM busy","+CMS ERROR: 500","+CME ERROR: 12","SIM PUK required"};
								if(TextUtil.checkContainStr(receiveContext, sore)){
									PublicConfig.doctureRefresh="true";
								}
							 
								String[] AtStr5 = new String[] {
										"sim pin required",
										"sim pin required",
										"AT+CPBS?: sim puk required",
										"AT+CPBS?: sim puk required",
										"AT+CPBS?:COMMAND NOT SUPPORT", 
										"AT+CPBS?:at return error",
										"AT+CPBS?:SIM failure", 
										"AT+CPBS?:SIM failure" };
								filtermap = getFilterStr(AtStr5, receiveContext,
										allMsg, lb);
								if (filtermap.isEmpty()) {
									// dates[0] is the storage name, dates[1] the used count and
									// dates[2] the total. "\"SM\",17,95" shows "17/95" for a
									// left-to-right layout and "95/17" otherwise.
									String[] dates =TextUtil.split(receiveContext, ",") ;
									// 过滤错误警告
									if (Tools.isDigit(dates[1])
											&& Tools.isDigit(dates[2])) {

										// 成功
										if ("LTR".equalsIgnoreCase(lb
												.getIDS_LAYOUT_STYLE())) {
											simMap.put("simManCount", dates[1]+"/" + dates[2]);
										} else {
											simMap.put("simManCount", dates[2]+"/" + dates[1]);
										}
										
										if(dates[2].equals("0")){
											PublicConfig.IS_SHOW_SIM_CDMA="0";
										} else if (dates[1]
										.matches("^[0-9]*[0-9][0-9]*$")) {
											
											if ("LTR".equalsIgnoreCase(lb
													.getIDS_LAYOUT_STYLE())) {
												simMap.put("simManCount", dates[1]+"/" + dates[2]);
											} else {
												simMap.put("simManCount", dates[2]+"/" + dates[1]);
											}
											PublicConfig.IS_SHOW_SIM_CDMA="1";
										}
										// These two fields are shared with
										// checkRefreshAccessMaxSize. A malformed reply here clears
										// them to "", not "0", so that method's accessMaxSize "0"
										// guard no longer lets it run until something resets the
										// field.
										PublicConfig.userAccessSize=Tools.checkNull(dates[1]);
										PublicConfig.accessMaxSize=Tools.checkNull(dates[2]);
									} else {
										// 数据存在错误
										simMap.put("simManCount", receStr);
										PublicConfig.userAccessSize="";
										PublicConfig.accessMaxSize="";
									}
								} else {
									simMap.put("simManCount", filtermap
											.get("receiveContext"));
								}				
								
							}
						}
					}
					DiagnosisPanel.jlabel2.setText("   "
							+ Tools.changeNullToUnknown(simMap.get("simManCount")));
					DiagnosisPanel.jlabel2.updateUI();
					AppFrame.diagnosisInfoManageMap.put("simManCount", Tools
							.checkNull(simMap.get("simManCount")));
				}				

				// The number is read and shown only when showMSISDN is "1"; otherwise label 9
				// keeps its previous text.
				if (PublicConfig.showMSISDN.equals("1")) {
					String dd = getMSISDN(server);
					AppFrame.diagnosisInfoManageMap.put("msisdn", Tools.checkNull(dd));
					DiagnosisPanel.jlabel9.setText("   "+ Tools.changeNullToUnknown(dd));
					DiagnosisPanel.jlabel9.updateUI();
				}
				
				checkfreshDevice(server);
				if (PublicConfig.requestSimLock.equals(PublicConfig.simLockState)) {
					checkfreshDevice(server);
				}
			}
			
			// 处理SIM卡信息的错误判断结束
		} catch (Exception e) {
			 log.info("checkRefreshSimInfo" + " error: " + e.toString());

		}
	}

    // 检查设备更新信息
    private void checkfreshDevice(CommServer server) {
        // Runs the diagnosis queries one AT command at a time on server, in a fixed order:
        // firmware, hardware, model, IMEI, IMSI, port, then, for CDMA devices, SMS count,
        // contacts, voltage, PRL, ESN and MEID. Each result is written to
        // AppFrame.diagnosisInfoManageMap and its DiagnosisPanel label before the next command is
        // sent. The language bean is read again on every call, so the unknown text and layout
        // direction follow the current language.
        CustomizeInit.getCustomizeInit();
        // 获取语言bean
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        // A single message object is reused. Its content is replaced before each send, so every
        // send carries only the current command. A null reply is treated as no answer and the item
        // gets the unknown text.
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        // map is local and dropped on return. Results leave this method only through
        // diagnosisInfoManageMap, the labels and the PublicConfig and ConfigInterface fields.
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        String ATStr = null;
        String ATStr1 = null;
        // sim Pin 错误处理
        String[] AtStr = new String[] { "sim pin required",
            "sim pin required", "AT+CGMR: sim puk required",
            "AT+CPMS=\"SM\": sim puk required", "AT+CGMR:COMMAND NOT SUPPORT",
            "AT+CGMR: at return error", "AT+CPMS=\"SM\":SIM failure",
            "AT+CPMS=\"SM\":SIM failure" };
        // These error markers are shared by every filtered query. Each query passes its own
        // per-command list alongside them, and AtStr is used only for the firmware query.
        String[] arrStr = new String[] { "+CME ERROR: 11", "sim pin required",
            "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
            "SIM failure", "+cme error: 13" };
        // Any exception ends the whole sequence. Items not yet reached keep their previous label
        // text and map entries.
        try {
            /** *******************查询当前固件版本开始******************************** */
            receiveContext = null;
            ATStr = "AT+CGMR\r";
            // ATStr1 is the command without its trailing carriage return, used only in log text.
            // For example, "AT+CGMR\r" has length 8, so substring(0, 7) gives "AT+CGMR".
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
                            + ATStr1 + " Object return is null");
                map.put("firmwareVer", receStr);
                AppFrame.diagnosisInfoManageMap.put("firmwareVer", receStr);
            }
            else {
                receiveContext = inMsg.getContent();

                // 截取
                receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                Tools.logToControl("err",
                        "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMR==============="
                                    + receiveContext);

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT+CGMR",
                    "+CGMR:", "OK", "\"" };
                String[] replacement = new String[] { "", "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                filtermap = getFilterStr(AtStr, receiveContext, arrStr, lb);
                // An empty filter result means no error pattern matched. A non-empty one supplies
                // the text to store in its "receiveContext" entry instead of the reply.
                if (filtermap.isEmpty()) {
                    // A reply that is empty after stripping falls back to the unknown text rather
                    // than an empty version string.
                    if (!Tools.isEmpty(receiveContext)) {
                        map.put("firmwareVer", receiveContext.toUpperCase());
                    }
                    else {
                        map.put("firmwareVer", receStr);
                    }
                }
                else {
                    map.put("firmwareVer", filtermap.get("receiveContext"));
                    // The label and diagnosisInfoManageMap below are filled from receiveContext,
                    // not from map, so it is reset to the unknown text here. Otherwise the
                    // stripped error reply would be shown and stored.
                    receiveContext = receStr;
                }

            }
            // The firmware label shows receiveContext as stripped, without the upper-casing
            // applied to the map entry.
            DiagnosisPanel.jlabel5.setText("   "
                    + Tools.changeNullToUnknown(receiveContext));
            DiagnosisPanel.jlabel5.updateUI();
            // This write replaces the one made when no reply arrived. In that case the stored
            // value is what changeNullToUnknown gives for null, not receStr.
            AppFrame.diagnosisInfoManageMap.put("firmwareVer",
                Tools.changeNullToUnknown(receiveContext));
            /** ******************* 查询当前固件版本结束 ******************************* */
            /** *******************查询当前硬件版本开始******************************** */
            receiveContext = null;
            ATStr = "AT^HWVER\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
                            + ATStr1 + " Object return is null");
                map.put("hardwareVer", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // 截取 HWVER结果
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "^HWVER:");
                Tools.logToControl("err",
                        "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT^HWVER=============="
                                    + receiveContext);

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT^HWVER",
                    "^HWVER:", "OK", "\"" };
                String[] replacement = new String[] { "", "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                String[] filterStr = new String[] { "sim pin required",
                    "sim pin required", "AT^HWVER: sim puk required",
                    "AT+CPMS=\"SM\": sim puk required", "AT^HWVER:COMMAND NOT SUPPORT",
                    "AT^HWVER at return error", "AT+CPMS=\"SM\":SIM failure",
                    "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                if (filtermap.isEmpty()) {
                    map.put("hardwareVer", receiveContext.toUpperCase());
                }
                else {
                    map.put("hardwareVer", filtermap.get("receiveContext"));
                }

            }

            // The hardware value is read back from map through checkNull, so the no-reply, clean
            // and filtered cases all reach the label the same way.
            AppFrame.diagnosisInfoManageMap.put("hardwareVer", Tools
                    .checkNull(map.get("hardwareVer")));
            DiagnosisPanel.jlabel6.setText("   "
                + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                        .get("hardwareVer")));
            DiagnosisPanel.jlabel6.updateUI();
            /** ***************查询当前硬件版本结束************* */
            /** *******************查询设备型号开始******************************** */
            receiveContext = null;
            ATStr = "AT+CGMM\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
                            + ATStr1 + " Object return is null");
                map.put("DEVTYPE", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // 截取
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                Tools.logToControl("err",
                        "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMM=============="
                                    + receiveContext);

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT+CGMM",
                    "+CGMM:", "OK", "\"" };
                String[] replacement = new String[] { "", "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                String[] filterStr = new String[] { "sim pin required",
                    "sim pin required", "AT+CGMM: sim puk required",
                    "AT+CPMS=\"SM\": sim puk required", "AT+CGMM:COMMAND NOT SUPPORT",
                    "AT+CGMM:at return error", "AT+CPMS=\"SM\":SIM failure",
                    "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                if (filtermap.isEmpty()) {
                    map.put("DEVTYPE", receiveContext.toUpperCase());
                    // The device type is published only from a clean reply. On no reply or a
                    // filter match, PublicConfig.deviceType keeps its previous value.
                    PublicConfig.deviceType = receiveContext.toUpperCase();
                }
                else {
                    map.put("DEVTYPE", filtermap.get("receiveContext"));
                }
            }
            AppFrame.diagnosisInfoManageMap.put("DEVTYPE", map.get("DEVTYPE"));
            DiagnosisPanel.jlabel7.setText("   "
                + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                        .get("DEVTYPE")));
            DiagnosisPanel.jlabel7.updateUI();
            /** *******************查询设备型号结束************************** */
            /** **********************查询设备IMEI开始*********************** */
            receiveContext = null;
            ATStr = "AT+CGSN\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
                            + ATStr1 + " Object return is null");
                map.put("IMEI", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // 截取
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                Tools.logToControl("err",
                        "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGSN=============="
                                    + receiveContext);

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT+CGSN",
                    "+CGSN:", "OK" };
                String[] replacement = new String[] { "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                String[] filterStr = new String[] { "sim pin required",
                    "sim pin required", "AT+CGSN: sim puk required",
                    "AT+CPMS=\"SM\": sim puk required", "AT+CGSN:COMMAND NOT SUPPORT",
                    "AT+CGSN: at return error", "AT+CPMS=\"SM\":SIM failure",
                    "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                if (filtermap.isEmpty()) {
                    map.put("IMEI", receiveContext);
                }
                else {
                    map.put("IMEI", filtermap.get("receiveContext"));
                }
            }
            AppFrame.diagnosisInfoManageMap.put("IMEI", map.get("IMEI"));
            DiagnosisPanel.jlabel3.setText("   "
                + Tools.changeNullToUnknown(map.get("IMEI")));
            DiagnosisPanel.jlabel3.updateUI();
            /** ****************************查询设备IMEI结束************* */
            /** ***************************查询设备IMSI开始************* */
            receiveContext = null;
            ATStr = "AT+CIMI\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
                            + ATStr1 + " Object return is null");
                map.put("IMSI", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // The two checks are independent rather than else-if. After an ERROR reply,
                // receiveContext holds the unknown text, and the OK check then runs against that
                // text. Because indexOf > 0 ignores a match at position 0, a reply that begins
                // with ERROR or OK takes neither branch. In that case map has no IMSI entry,
                // ConfigInterface.imsiString keeps its previous value, and the stored value is
                // whatever checkNull gives for null.
                if (receiveContext.indexOf("ERROR") > 0) {
                    receiveContext = lb.getUnknown();
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                }
                if (receiveContext.indexOf("OK") > 0) {
                    // 截取
                    receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                    Tools.logToControl("err",
                            "receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI============="
                                        + receiveContext);

                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r", "AT+CIMI",
                        "+CIMI:", "OK", "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                }
            }
            AppFrame.diagnosisInfoManageMap.put("IMSI", Tools.checkNull(map
                    .get("IMSI")));
            DiagnosisPanel.jlabel4.setText("   "
                + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                        .get("IMSI")));
            DiagnosisPanel.jlabel4.updateUI();
            /** ***************************查询设备IMSI结束************* */
            map.put("port", DiagnosisService.getInstance().getPort());
            AppFrame.diagnosisInfoManageMap.put("port", map.get("port"));
            // The remaining queries run only when the product network type equals "CDMA" exactly.
            // For other types, their labels and map entries are left untouched.
            if ("CDMA".equals(dev.getProductNetType())) {
                // ********************查询短信总数开始*************************
                ATStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    map.put("deviceSmsCount", receStr);
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay "
                                + ATStr1
                                + " Object return is null");
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\"", "+CPMS:", "OK" };
                    String[] replacement = new String[] { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                        "AT+CPMS:COMMAND NOT SUPPORT",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\":at return error",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        // 按逗号拆分结果，取前两项
                        arr = TextUtil.split(receiveContext, ",");
                        // For LTR layouts the count reads used/total. Other layouts swap the two
                        // fields so the pair reads correctly right to left.
                        if ("LTR".equalsIgnoreCase(lb
                                .getIDS_LAYOUT_STYLE())) {
                            map.put("deviceSmsCount", arr[0] + "/" + arr[1]);
                        }
                        else {
                            map.put("deviceSmsCount", arr[1] + "/" + arr[0]);
                        }
                        // PublicConfig.deviceNumber always takes the first field, whatever the
                        // layout direction.
                        PublicConfig.deviceNumber = arr[0];// 设备短信数量
                    }else {
                        // On a filter match, the same error text is also written for the contact
                        // count. The contact query below overwrites it in every branch.
                        map.put("deviceSmsCount", filtermap.get("receiveContext"));
                        map.put("deviceManCount", filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put(
                    "deviceSmsCount", Tools.checkNull(map
                            .get("deviceSmsCount")));
                DiagnosisPanel.msgInDevLabel.setText("   "
                        + Tools.changeNullToUnknown(
                            AppFrame.diagnosisInfoManageMap.get("deviceSmsCount")));
                DiagnosisPanel.msgInDevLabel.updateUI();
                // *************************查询短信总数结束***********************
                // *******************查询设备联系人开始*****************************
                receiveContext = null;
                // This selects ME as the phonebook storage. The count is read only by the
                // follow-up AT+CPBS? query.
                ATStr = "AT+CPBS=\"ME\"\r";
                ATStr1 = "AT+CPBS=\"ME\"\r";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                + ATStr1
                                + " Object return is null");
                    map.put("deviceManCount", receStr);
                }
                else if (TextUtil.checkContainStr(inMsg.getContent(),
                    "ERROR")) {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR "
                                + ATStr1);
                    map.put("deviceManCount", receStr);
                }
                else {
                    // 设置为ME成功，成功后查询
                    ATStr = "AT+CPBS?\r";
                    ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                    if (inMsg == null) {
                        log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1
                                    + " Object return is null");
                        map.put("deviceManCount", receStr);
                    }
                    else {
                        receiveContext = inMsg.getContent();
                        // 要替换删除的数据
                        String[] str = new String[] { "\n", "\r",
                            "AT+CPBS?", "+CPBS:", "OK" };
                        String[] replacement = new String[] { "", "", "", "", "" };
                        receiveContext = TextUtil.replaceStr(receiveContext, str,
                            replacement);

                        // This check runs on the stripped reply before the filter. The flag is
                        // only ever set to "true" here and never cleared by this method.
                        if (TextUtil.checkContainStr(receiveContext,
                            new String[] { "+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12",
                                    "SIM PUK required" })) {

                            PublicConfig.doctureRefresh = "true";
                        }
                        String[] filterStr = new String[] { "sim pin required",
                            "sim pin required", "AT+CPBS?: sim puk required",
                            "AT+CPBS?: sim puk required", "AT+CPBS?:COMMAND NOT SUPPORT",
                            "AT+CPBS?:at return error", "AT+CPBS?:SIM failure",
                            "AT+CPBS?:SIM failure" };
                        filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);

                        if (filtermap.isEmpty()) {
                            // 按逗号拆分结果，取第二、三项
                            arr = TextUtil.split(receiveContext, ",");
                            if ("LTR".equalsIgnoreCase(lb
                                    .getIDS_LAYOUT_STYLE())) {
                                map.put("deviceManCount", arr[1] + "/" + arr[2]);
                            }
                            else {
                                map.put("deviceManCount", arr[2] + "/" + arr[1]);
                            }
                        }
                        else {
                            map.put("deviceManCount", filtermap
                                    .get("receiveContext"));
                        }

                    }

                }
                // ************************ 查询设备联系数 结束*************************
                AppFrame.diagnosisInfoManageMap.put(
                    "deviceManCount", Tools.checkNull(map.get("deviceManCount")));
                DiagnosisPanel.conInDevLabel
                        .setText("   "
                            + Tools.changeNullToUnknown(map
                                    .get("deviceManCount")));
                DiagnosisPanel.conInDevLabel.updateUI();
                // ***************************查询电压开始**************************
                receiveContext = null;
                ATStr = "AT^VOLT\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                + ATStr1
                                + " Object return is null");
                    map.put("voltage", receStr);
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r", "AT^VOLT",
                        "^VOLT:", "OK", "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required", "AT^VOLT: sim puk required",
                        "AT^VOLT: sim puk required", "AT^VOLT:COMMAND NOT SUPPORT",
                        "AT^VOLT:at return error", "AT^VOLT:SIM failure",
                        "AT^VOLT:SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        // The voltage reply is stored as stripped, with no parsing or
                        // upper-casing.
                        map.put("voltage", receiveContext);
                    }
                    else {
                        map.put("voltage", filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("voltage", Tools
                        .checkNull(map.get("voltage")));
                DiagnosisPanel.voltageLabel.setText("   "
                        + Tools.changeNullToUnknown(
                            AppFrame.diagnosisInfoManageMap.get("voltage")));
                DiagnosisPanel.voltageLabel.updateUI();
                // ******************************* 查询电压结束**************************
                // 查询PRL 开始
                receiveContext = null;
                ATStr = "AT^PRLVER\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                + ATStr1
                                + " Object return is null");
                    map.put("PRL", receStr);
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r",
                        "AT^PRLVER", "^PRLVER:", "OK",
                        "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required", "AT^PRLVER: sim puk required",
                        "AT^PRLVER: sim puk required", "AT^PRLVER:COMMAND NOT SUPPORT",
                        "AT^PRLVER:at return error", "AT^PRLVER:SIM failure",
                        "AT^PRLVER:SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        // The PRL reply is stored as stripped, with no parsing or upper-casing.
                        map.put("PRL", receiveContext);
                    }
                    else {
                        map.put("PRL", filtermap.get("receiveContext"));
                    }
                }

                AppFrame.diagnosisInfoManageMap.put("PRL", Tools.checkNull(map
                        .get("PRL")));
                DiagnosisPanel.prlLabel.setText("   "
                    + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                            .get("PRL")));
                DiagnosisPanel.prlLabel.updateUI();
                // ************************查询PRL结束****************
                // 查询ESN 开始
                receiveContext = null;
                ATStr = "AT+GSN\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                + ATStr1
                                + " Object return is null");
                    map.put("ESN", receStr);
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r", "AT+GSN",
                        "+GSN:", "OK", "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required", "AT+GSN: sim puk required",
                        "AT+GSN: sim puk required", "AT+GSN:COMMAND NOT SUPPORT",
                        "AT+GSN:at return error", "AT+GSN:SIM failure",
                        "AT+GSN:SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        map.put("ESN", receiveContext);
                        // Only an ESN beginning with "80" sets showMEDI and runs the extra MEID
                        // query. Otherwise map has no "MEDI" entry, and the MEID label below shows
                        // what checkNull and changeNullToUnknown give for null.
                        if (receiveContext.startsWith("80")) {
                            PublicConfig.showMEDI = "1";
                            // 查询MEIDI
                            String MEDI = queryMEIDByCDMA();
                            map.put("MEDI", MEDI);
                        }
                    }
                    else {
                        map.put("ESN", filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("ESN", Tools.checkNull(map
                        .get("ESN")));
                DiagnosisPanel.esnLabel.setText("   "
                    + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                            .get("ESN")));
                DiagnosisPanel.esnLabel.updateUI();
                // 查询esn 结束
                // 在界面显示MEIDI
                AppFrame.diagnosisInfoManageMap.put("MEDI", Tools.checkNull(map
                        .get("MEDI")));
                DiagnosisPanel.mediLabel.setText("   "
                    + Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                            .get("MEDI")));
                DiagnosisPanel.mediLabel.updateUI();

            }
        }
        catch (Exception ex) {
            // Errors are only printed. The method returns normally, and callers cannot tell a
            // partial run from a complete one.
            ex.printStackTrace();
        }
    }

    public void refreshDeviceinfo() {
        CommServer server = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************refreshDeviceinfo************server==null***************************************");
            }
            if (server != null) {
                checkfreshDevice(server);
            }
        } catch (Exception ex) {
            // Exceptions from the server lookup or from checkfreshDevice are only logged. Nothing
            // propagates to the caller, and a null server is skipped.
            Tools.logToControl("err", "=========refreshDeviceinfo==========================server=" + server);
        }
    }

    /** Check PIN state */
    public String checkReturnNullPinState(CommServer server) {
        // 1.send at command
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = null;
        String at1 = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        String bolSend = null;
        try {
            outMsg = new OutgoingMessage();
            log.info("***********************************************checkReturnNullPinState***************************************************************************");
            receiveContext = null;
            at = "AT^CPIN?\r";
            at1 = "AT^CPIN?";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 60);
            // When no reply arrives within the wait of 60, the result is failure, not null.
            if (inMsg == null) {
                log.fatal(" function[checkReturnNullPinState]  failure: AT delay " + at1
                        + " Object return is null");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            receiveContext = inMsg.getContent();
            // Each pattern is tested against both the raw reply and a copy with every space
            // removed, so a match does not depend on the modem's spacing after the colon or inside
            // the error text.
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if (TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PIN") 
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPIN")) {
                String com_str_linear[] = {
						"\n", "\r", "CPIN:", "SIMPIN", "OK", "\""
                };
                String com_str_to_linear[] = {
						"", "", "", "", "", ""
                };
                String times= "";
                // times is the first comma-separated field of what rRight returns for "SIMPIN,".
                // For example, a tail of "2,10" gives "2". A value that differs from initpintimes
                // yields pinInputError, and an equal one yields failure.
                times = TextUtil.rRight(receiveContextNoSpace, "SIMPIN,");	
                times = times.split(",")[0];
                String pincount=Tools.checkNull(PublicConfig.initpintimes);
                if(!pincount.equals(times)){
                	log.warn("============effciey   sucess=============");
                	bolSend= PublicConfig.pinInputError;
                	return bolSend;
                }
                bolSend= PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "^CPIN: READY")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:READY")) {
                log.warn("============effciey   sucess=============");
                bolSend = PublicConfig.pinEfficacySuccess;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12") 
            		||TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PUK")
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
            		||TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPUK")) {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.pinInputError;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            // A reply that matches none of the branches returns null, and so does an exception.
            // Callers must handle null as well as the PublicConfig codes.
            log.info("***************************checkReturnNullPinState not match*******bolSend="+bolSend+"**************");
        } catch (Exception e) {
            log.info("***************************checkReturnNullPinState error*******bolSend="+bolSend
            		+"**************=: " + e.toString());
        }
        return bolSend;
    }

    /** Check PUK state */
    public String checkReturnNullPukState(CommServer server) {
        // 1.send at command
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = null;
        String at1 = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        String bolSend = null;
        try {
            outMsg = new OutgoingMessage();
            log.info("***********************************************checkReturnNullPukState***************************************************************************");
            receiveContext = null;
            at = "AT^CPIN?\r";
            at1 = "AT^CPIN?";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 60);
            // When no reply arrives within the wait of 60, the result is failure, not null.
            if (inMsg == null) {
                log.fatal(" function[checkReturnNullPukState]  failure: AT delay " + at1
                        + " Object return is null");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if (TextUtil.checkContainStr(receiveContext, "^CPIN: READY")
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:READY") ) {
                log.warn("============effciey   sucess=============");
                bolSend = PublicConfig.pukEfficacySuccess;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12") 
            		||TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PUK") 
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
            		||TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPUK")) {
                log.warn("+CME ERROR: SIM PUK required");
                String com_str_linear[] = {
						"\n", "\r", "^CPIN:", "SIMPUK", "OK", "\""
                };
                String com_str_to_linear[] = {
						"", "", "", "", "", "" 
                };
                // The text is cut at "^CPIN:SIMPUK," and line breaks, "OK" and quotes are removed,
                // leaving the comma-separated fields. If nothing remains, times stays "" instead
                // of calling split. Any value that differs from initpuktimes yields pukInputError.
                receiveContextNoSpace = TextUtil.getBetweenString1(receiveContextNoSpace,
                        "^CPIN:SIMPUK,");
                receiveContextNoSpace = TextUtil.replaceStr(receiveContextNoSpace, com_str_linear,
                        com_str_to_linear);
                
                String times= "";
                if (!Tools.isEmpty(receiveContextNoSpace)) {
                	times=receiveContextNoSpace.split(",")[0];
				}
                String pukcount=Tools.checkNull(PublicConfig.initpuktimes);
                if(!pukcount.equals(times)){
                	bolSend= PublicConfig.pukInputError;
                	return bolSend;
                }
                bolSend= PublicConfig.failure;
               
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            // An unmatched reply returns null. An exception, unlike in checkReturnNullPinState,
            // returns failure.
            log.info("***************************checkReturnNullPukState not match*******bolSend="+bolSend+"**************");
        } catch (Exception e) {
            log.info("***************************checkReturnNullPukState error***********bolSend="+bolSend
            		+"**********=: " + e.toString());
            bolSend = PublicConfig.failure;
        }
        return bolSend;
    }

    
    /**
     * Reads the SIM message at the given index
     */
    public String readReportSimInfo(int index) {
        
        try {
            log.info("start the method readReportSimInfo from NetCommService");

            CommServer server = MutiDeviceService.getCurrentServer();
            if(server==null){
            	  log.info("*********************************readReportSimInfo************server==null***************************************");
            }
			String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
			OutgoingMessage outMsg = null;
			IncomingMessage inMsg = null;
			String receiveContext = null;
			receiveContext = "";
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				// CDMA devices read the message with AT^HCMGR=index,1, and all others use
				// AT+CMGR=index.
				at = "AT^HCMGR=" + index + ",1\r";
				outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				inMsg = server.send(outMsg, 30);
				receiveContext = inMsg.getContent();
				log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				Tools.logToControl("err", "**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				// 7 is the length of "^HCMGR:", so the slice starts just after the marker. A reply
				// without "OK" makes indexOf return -1, substring throws, and the method returns
				// "".
				receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:") + 7);
				receiveContext = receiveContext.substring(0,receiveContext.indexOf("OK")).trim();
			}else{
			at = "AT+CMGR=" + index + "\r";
			outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();

			log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
			Tools.logToControl("err", "**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
			// 6 is the length of "+CMGR:". As in the CDMA branch, a reply without "OK" ends in the
			// catch and returns "".
			receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGR:") + 6);
			receiveContext = receiveContext.substring(0,receiveContext.indexOf("OK")).trim();
		}
            
            // A reply containing "ERROR" is sent into the catch. Every failure, including a null
            // server or a null reply, therefore returns "" and never null.
            if ((receiveContext != null)	&& (receiveContext.indexOf("ERROR") <= -1) && (receiveContext != "")) {
            	 log.info("end the method readReportSimInfo from NetCommService");
            	 	return receiveContext;
            }  else {
                throw new Exception();
            }
        } catch (Exception e1) {
            log.info("readReportSimInfo=[AT]-index=" + index + " -error:" + e1.toString());
            return "";
        }
       
       
    }

	public String getMSISDN(CommServer server) {
		// The bean is loaded before anything else so that every early return and the catch can use
		// its unknown text.
		lb = CustomizeInit.getLanguageBean();
		String receiveContext = null;
		String at = null;
		String at1 = null;
		String telhome = null;
		String bolSend = "";
		ArrayList list = null;
		String[] arrstr = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************getMSISDN************server==null***************************************");
				return lb.getUnknown();
			}
			at = "AT+CNUM\r";
			at1 = "AT+CNUM";
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			IncomingMessage inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[getMSISDN]  failure: AT delay " + at1
						+ " Object return is null");
				return lb.getUnknown();
			}
			receiveContext = inMsg.getContent();
			log.info("==function[getMSISDN]--receiveContext=" + receiveContext);
			// Removing newlines, carriage returns, spaces and quotes reduces each CNUM entry to
			// bare comma-separated fields.
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
				log.info("failure: " + receiveContext);
				return lb.getUnknown();
			} else {
				// After the stripping, a reply like +CNUM:"",  "12345",129 followed by OK becomes
				// "+CNUM:,12345,129OK". Splitting on "CNUM:" leaves the text before the first
				// entry in element 0, so entries start at index 1, and field [1] of each entry is
				// the number, here "12345".
				arrstr = receiveContext.split("CNUM:");
				list = new ArrayList();
				if (arrstr != null && arrstr.length > 0) {
					for (int i = 1; i < arrstr.length; i++) {
						Tools.logToControl("err",
								"arrstr[i]=================================" + arrstr[i]);
						Tools.logToControl("err",
								"arrstr[i].split()[1]================================" + arrstr[i].split(",")[1]);
						// An entry with fewer than two comma fields throws here (and already in
						// the log call above), and the catch returns the unknown text.
						telhome = Tools.checkNull(arrstr[i].split(",")[1]);
						list.add(telhome);
					}
				}
				Tools.logToControl("err", "list================================" + list);
				if (list != null && list.size() > 0) {
					for (int j = 0; j < list.size(); j++) {
							telhome = Tools.checkNull(list.get(j));
							Tools.logToControl("err",
										"telhome=================================" + telhome);
							if (!Tools.isEmpty(telhome)) {
								bolSend = telhome;
								return telhome;
							}
					}
				} else
					return lb.getUnknown();
				// This is reached only when entries were found but every number in them was empty,
				// so it returns "" rather than the unknown text.
				return bolSend;
			}
		} catch (Exception e) {
			log.info("***************************getMSISDN error***********=");
			return lb.getUnknown();
		}

	}
	 
	
	/**
	 * Updates PublicConfig.isDSFLOWRPT from the AT+CGACT? reply. Every failure path leaves the
	 * flag alone, except an ERROR reply, which sets it to "0".
	 */
	public static void checkBandIsLink(){
		CommServer server = null;
		String at1 = null;
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String at = null;
		String bolSend = null;
		try {	
				server = MutiDeviceService.getCurrentServer();
	            if(server==null){
	            	  log.info("*********************************checkBandIsLink************server==null***************************************");
	            }
				at = "AT+CGACT?\r";
				at1 = "AT+CGACT?";
				OutgoingMessage outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[checkBandIsLink]  failure: AT delay " + at1
                            + " Object return is null");
                    }
                    // A null reply is only logged, so getContent throws here. As with a null
                    // server at the send, the catch then leaves isDSFLOWRPT unchanged.
                    receiveContext = inMsg.getContent();
                    log.info("==function[checkBandIsLink]--receiveContext=" + receiveContext);
                    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
					receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
					receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
					receiveContext = TextUtil.replaceStr(receiveContext, "ok", "");
                    if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                            PublicConfig.isDSFLOWRPT = "0";
                            log.info("failure: " +receiveContext);
                    } else{
                            String restr = TextUtil.rRight(receiveContext, "+CGACT:");
                            // The first three characters of the rRight result decide the flag. A
                            // tail of "1,1OK" gives "1,1" and sets "1", and "1,0" sets "0". Any
                            // other value leaves isDSFLOWRPT as it was. A tail shorter than three
                            // characters throws into the catch.
                            restr = restr.substring(0, 3);
                            if (restr.equalsIgnoreCase("1,0")) {
                            		PublicConfig.isDSFLOWRPT = "0";
							}
                            if (restr.equalsIgnoreCase("1,1")) {
                            	PublicConfig.isDSFLOWRPT = "1";
							}
							
					}
		} catch (Exception e) {
			log.info("srvDisablePin error: " + e.toString());
		}
	}
	
	public String sendGPRSActivation(){
        CommServer server = null;
        String at = "";
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
         try {
			 log.info("start the method sendGPRSActivation from NetCommService");
			 server = MutiDeviceService.getCurrentServer();
	            if(server==null){
	            	  log.error("*********************************sendGPRSActivation************server==null***************************************");
	            }
			 	// 0x1a is Ctrl-Z
			 	int icon = Integer.parseInt("1a",16);
			 	String key = String.valueOf((char)icon);
				// The command line is followed in the same write by Ctrl-Z and a literal 'z'.
				at = "AT+CGATT=0\r"+(key+"z");
				outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				inMsg = server.send(outMsg, 30);
				// A null server or null reply throws into the catch, and the method then returns
				// its initial "".
				receiveContext = inMsg.getContent();
		} catch (Exception e) {
		 	log.error(e.toString());
		}
		 log.info("end the method sendGPRSActivation from NetCommService");
		 return receiveContext;
		
	} 
}
