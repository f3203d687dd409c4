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
                    cdmaSelect.initiativeChangeView(strRssi, networkMode);
                    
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
                        cdmaSelect.initiativeChangeView(strRssi, networkMode);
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
        // If no "+CSQ:" value was parsed, the empty string reaches Integer.parseInt, and the
        // NumberFormatException leaves this method uncaught.
        return Integer.parseInt(intCDMARSSI);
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
}
