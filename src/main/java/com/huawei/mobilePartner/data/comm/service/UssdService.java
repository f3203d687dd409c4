/*
 * Sends USSD requests to the current device as AT+CUSD commands and returns the network's reply
 * split into fields. A static block fills ussdCommands from two XML files when the class loads.
 * The reply does not come back from send(): another caller passes it to setCusdValue, and
 * sendUssdRequest reads it through getCusdValue or by polling cusdValue. The static lock and
 * cusdValue are shared by all instances, and cusdValue must be cleared before each send so that
 * the next reply can be stored.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.business.ussd.UssdCode;
import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.interfaces.ussd.AbstractUssdService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;

public class UssdService extends AbstractUssdService
{
    private static LogATConfig log = Log.getATLog(UssdService.class);

    /**
     * Maps a command id to its USSD string, whose "%s;" markers are filled by structCommand. Both
     * XML files feed it, the second under the key "cardSortCommand".
     */
    public static HashMap<String, String> ussdCommands = new HashMap<String, String>();

    /**
     * Holds the last +CUSD reply line, and null means none has arrived since it was cleared. It is
     * volatile so the polling loops see a value written by another thread.
     */
    public static volatile String cusdValue = null;

    /**
     * Monitor for the wait/notify handshake between getCusdValue and setCusdValue.
     */
    private static String lock = "";

    public UssdService()
    {

    }

    static
    {
        initUssdCommands();
    }

    /**
     * The first exception stops loading, so the map may be left partly filled. The error is logged
     * and not rethrown, so class loading still succeeds.
     */
    private static void initUssdCommands()
    {

        try
        {
            XMLTool.setImportExport(false);
            XMLTool xmltool = new XMLTool("config/data/USSDConfig.xml");

            List list = xmltool.getNode("ussd/UssdCommands");
            // Only the first matching node is read. A missing node makes get(0) throw, which the
            // catch below handles.
            Element ele = (Element) list.get(0);

            List childs = ele.getChildren();
            for(int i = 0; i < childs.size(); i++)
            {
                Element child = (Element) childs.get(i);
                ussdCommands.put(child.getAttributeValue("id"), child
                        .getAttributeValue("value"));

            }
            xmltool = new XMLTool("config/data/USSDPluginConfig.xml");
            Map cardSortCommandMap = xmltool
                    .quertyNodeTextValueByPath("/USSD/PrePostDiffer/command");

            // The card sort command is added only when the second file yielded an entry.
            if(cardSortCommandMap.size() > 0)
            {
                String strCardSortCommand = cardSortCommandMap.get("command")
                        .toString();
                ussdCommands.put("cardSortCommand", strCardSortCommand);
            }
        }
        catch(Exception e)
        {
            log.info("initUssdCommands error");
            e.printStackTrace();
        }
    }

    @Override
    public synchronized String[] sendUssdRequest(String command, String[] arg)
    {
        UssdCode code = new UssdCode();

        log.info("sendUssdRequest(String command, String[] arg) :command = "
                + command);
        String[] returnValue = null;
        String receiveContext = null;
        try
        {
            CommServer server = null;
            server = MutiDeviceService.getCurrentServer();
            String cmdvalue = structCommand(command, arg);

            String at = "";
            // China codes are sent with 72 as the third AT parameter and others with 15. When the
            // clarity setting is "1" the text goes out as is; otherwise it is first passed through
            // enCodeUssd. For example, with "*100#", a non-China code and clarity "1", the line is
            // AT+CUSD=1,"*100#",15 followed by a carriage return.
            if(TelHomeCode.isChinaCode(cmdvalue))
            {
            	if("1".equals(Tools.getUSSDClarity())){
            		at = "AT+CUSD=1,\"" + cmdvalue + "\",72" + "\r";
            	}else{            		
                    cmdvalue = code.enCodeUssd(cmdvalue);
                    at = "AT+CUSD=1,\"" + cmdvalue + "\",72" + "\r";
            		
            	}
            }
            else
            {
            	if("1".equals(Tools.getUSSDClarity())){
            		at = "AT+CUSD=1,\"" + cmdvalue + "\",15" + "\r";
            	}else{
            		cmdvalue = code.enCodeUssd(cmdvalue);
            		at = "AT+CUSD=1,\"" + cmdvalue + "\",15" + "\r";
            	}
            }

            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(at);

            // cleared before sending, so a +CUSD that arrives while send() waits for OK is kept
            cusdValue = null;
            IncomingMessage tempIn = server.send(outMsg, 30);

            String temp = tempIn.getContent();
            // Null content is handled the same way as an OK reply: the code waits for the
            // unsolicited +CUSD line.
            if(temp == null)
            {
                // wait to receive the unsolicited result code
                
                try{
                	
                	// getCusdValue may block for up to 5000 ms. The loop below then polls once a
                	// second for up to 25 more seconds.
                	receiveContext = getCusdValue();
                	
                	log.error("sendUssdRequest receiveContext="+receiveContext);

                	if(receiveContext == null || "".equals(receiveContext))
                	{
                		log.error("11111 sendUssdRequest receiveContext="+receiveContext);
                		for(int i = 0; i < 25; i++)
                		{
                			try
                			{
                				Thread.sleep(1000);
                			}
                			catch(Exception e)
                			{
                				// do nothing
                			}
                			
                			receiveContext = cusdValue;
                			if(receiveContext != null)
                			{
                				break;
                			}
                		}
                		if(receiveContext == null || "".equals(receiveContext))
                    	{
                            returnValue = new String[] { "5" };
                            return returnValue;
                    	}
                	}
                    // TextUtil.splitStr is applied with the "+CUSD:" marker. Without a comma the
                    // result cannot be split into three fields and is treated as an error reply.
                    receiveContext = TextUtil.splitStr(receiveContext,
        	        "+CUSD:");
                    if(Tools.isEmpty(receiveContext)
                	    		|| receiveContext.indexOf(",") <= -1)
                    {
                        // return error
                        log.error("sendUssdRequest error: receiveContext="+receiveContext);
                        try{                            
                            // A purely numeric error reply such as "4" is returned as {"4"}.
                            // Anything else that fails to parse falls through to {"null"}.
                            Integer.parseInt(receiveContext);                    
                            returnValue = new String[] {receiveContext};
                            return returnValue;
                        }catch(Exception e){ 
                            //do nothing
                        }
                        returnValue = new String[] { "null" };
                        return returnValue;
                    }

                    // After the quotes are removed, the text is cut at the first and the last
                    // comma, so commas in the middle field are kept. For example, 0,"Bal 5,00",15
                    // gives {"0", "Bal 5,00", "15"}.
                    receiveContext = receiveContext.replaceAll("\"", "");
                    int index1 = receiveContext.indexOf(",");
                    int index2 = receiveContext.lastIndexOf(",");
                    // returnValue is still null here, so a new three-element array is always
                    // created.
                    if(returnValue == null || returnValue.length < 3)
                    {
                        returnValue = new String[3];
                    }
                    returnValue[0] = receiveContext.substring(0, index1);
                    returnValue[1] = receiveContext.substring(index1 + 1,
                            index2);
                    returnValue[2] = receiveContext.substring(index2 + 1,
                            receiveContext.length());

                    return returnValue;
                }
                catch(Exception e)
                {
                	log.error("sendUssdRequest getCusdValue error: "+e.toString());
                    returnValue = new String[] { "null" };
                    return returnValue;
                }
            }
            else if(temp.trim().indexOf("OK") > -1)
            {
                try
                {

                	receiveContext = getCusdValue();
                	
                	log.error("sendUssdRequest receiveContext="+receiveContext);
                	
                	if(receiveContext == null || "".equals(receiveContext))
                	{
                		log.error("11111 sendUssdRequest receiveContext="+receiveContext);
                		for(int i = 0; i < 25; i++)
                		{
                			try
                			{
                				Thread.sleep(1000);
                			}
                			catch(Exception e)
                			{
                				// do nothing
                			}
                			
                			receiveContext = cusdValue;
                			if(receiveContext != null)
                			{
                				break;
                			}
                		}
                		if(receiveContext == null || "".equals(receiveContext))
                    	{
                            returnValue = new String[] { "5" };
                            return returnValue;
                    	}
                	}
                	
                    receiveContext = TextUtil.splitStr(receiveContext,
        	        "+CUSD:");
                    if(Tools.isEmpty(receiveContext)
                	    		|| receiveContext.indexOf(",") <= -1)
                    {
                        // return error
                        log.error("sendUssdRequest error: receiveContext="+receiveContext);
                        
                        try{                            
                            Integer.parseInt(receiveContext);                    
                            returnValue = new String[] {receiveContext};
                            return returnValue;
                        }catch(Exception e){
                            //do nothing                            
                        }

                        returnValue = new String[] { "null" };
                        return returnValue;
                    }

                    receiveContext = receiveContext.replaceAll("\"", "");
                    int index1 = receiveContext.indexOf(",");
                    int index2 = receiveContext.lastIndexOf(",");
                    if(returnValue == null || returnValue.length < 3)
                    {
                        returnValue = new String[3];
                    }
                    returnValue[0] = receiveContext.substring(0, index1);
                    returnValue[1] = receiveContext.substring(index1 + 1,
                            index2);
                    returnValue[2] = receiveContext.substring(index2 + 1,
                            receiveContext.length());

                    return returnValue;
                }
                catch(Exception e)
                {
                	log.error("sendUssdRequest getCusdValue error: "+e.toString());
                    returnValue = new String[] { "null" };
                    return returnValue;
                }

            }
            else
            {
                // A reply that is neither null nor contains "OK" counts as a rejected command.
                returnValue = new String[] { "2" }; // return error
                return returnValue;
            }
        }
        catch(Exception e)
        {
            log.error("sendUssdRequest Exception error: "+e.toString());
            returnValue = new String[] { "2" }; // return error
            return returnValue;
        }
    }

    @Override
    public String[] sendUssdRequest(String command)
    {
        log.info("sendUssdRequest(String command) :command = " + command);
        return sendUssdRequest(command, null);
    }

    /**
     * Looks up the command id and replaces each "%s;" in order with arg[0], arg[1] and so on. For
     * example, "*%s;*%s;#" with {"12","34"} gives "*12*34#". An unknown id is sent verbatim. Fewer
     * arguments than markers throws, and the caller turns that into {"2"}.
     */
    private String structCommand(String command, String[] arg)
    {
        String value = ussdCommands.get(command);

        if(value != null)
        {
            int i = 0;
            while(value.indexOf("%s;") != -1)
            {
                // replaceFirst treats "%s;" as a regex and the argument as a replacement string,
                // so "$" or "\" in an argument is interpreted rather than copied.
                value = value.replaceFirst("%s;", arg[i++]);
            }

        }
        else
        {
            value = command;
        }

        return value;

    }

    /**
     * Sends AT+CUSD=2 only when UssdManage.USSD_RETURN_VALUE is "1". The device's reply is
     * ignored.
     */
    public void finishUssdDialog()
    {
        if("1".equals(UssdManage.USSD_RETURN_VALUE))
        {
            try
            {
                CommServer server = null;
                server = MutiDeviceService.getCurrentServer();
                if(server == null)
                {
                    log
                            .info("*********************************autoReceiveSIMMessage2************server==null***************************************");
                    return;
                }
                OutgoingMessage outMsg = new OutgoingMessage();
                String at = "AT+CUSD=2" + "\r";
                outMsg.setContent(at);
                server.send(outMsg, 30);
            }
            catch(Exception e)
            {
                log.error("finish the ussd dialog faild");
                e.printStackTrace();
            }

        }
    }

    // cusdValue是类成员变量，用于存放 unsolicited result code. "+CUSD"
    public static String getCusdValue()
    {
        // Waits once, at most 5000 ms, and only if no reply is stored yet. It returns whatever is
        // stored, possibly still null, and an interrupt just ends the wait early.
        synchronized(lock)
        {
            try
            {
                if(cusdValue == null)
                {
                    lock.wait(5000);
                }
            }
            catch(InterruptedException e)
            {
                // do nothing
            }
        }
        return cusdValue;
    }

    // 设置cusdValue的值并notifyAll()唤醒等待的线程。
    public static void setCusdValue(String cusdValue)
    {
        synchronized(lock)
        {
            // Only the first reply after cusdValue is cleared is kept. Later ones are dropped
            // until sendUssdRequest clears the field again. notifyAll wakes a thread blocked in
            // getCusdValue.
            if(UssdService.cusdValue == null)
            {
                UssdService.cusdValue = cusdValue;
                lock.notifyAll();
            }
        }
    }

}
