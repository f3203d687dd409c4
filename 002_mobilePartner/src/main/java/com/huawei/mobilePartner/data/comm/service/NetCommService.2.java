package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.NetWorkPanel;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Sends AT commands to the current device's CommServer and reads the text replies by substring. A
 * known prefix such as "+COPS:" is cut off by its length and the text is cut at the first "OK".
 * Failures are logged and returned as "", false, an empty list or null rather than thrown.
 */
public class NetCommService extends AbstractNetCommService
{
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    
    public static String cdmaSmsCount = "";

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
            String[] aa = operatorName.split(",");
            at = "AT+COPS=1,2,\"" + aa[0].trim() + "\"\r";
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
}
