package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.business.ussd.UssdCode;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.interfaces.ussd.AbstractUssdService;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.List;

import org.jdom.Element;

/*******************************************************************************
 * UssdService extends AbstractUssdService
 * which provides as follow functions:
 * sendUssdRequest - send Ussd command to 3G Module and waiting until response, then return the result.
 */
public class UssdService extends AbstractUssdService {
	private static LogATConfig log = Log.getATLog(UssdService.class);
	/**
	 * Filled once at class load from the id and value attributes of the UssdCommands children; a
	 * repeated id keeps the last value. If loading fails partway, the map keeps what was read so
	 * far, and unknown commands are sent as given.
	 */
	private static HashMap<String,String> ussdCommands = new HashMap<String,String>();
    public static volatile String cusdValue = null;
    /**
     * Shared monitor for getCusdValue and setCusdValue; cusdValue is only handed over while
     * holding it.
     */
    private static  String lock = "";
    
    static{
    	initUssdCommands();
    }

    /**
     * Only the first UssdCommands node is read. Any exception, such as a missing file or node, is
     * logged and not rethrown, so class loading still succeeds.
     */
    private static void initUssdCommands(){
    	try{
    		XMLTool.setImportExport(false);
    		XMLTool xmltool = new XMLTool("config/data/USSDConfig.xml"); 
    		List list = xmltool.getNode("ussd/UssdCommands");
    		Element ele = (Element)list.get(0);
    		List childs = ele.getChildren();
    		for(int i = 0 ;i < childs.size(); i ++){
    			Element child = (Element)childs.get(i);
    			ussdCommands.put(child.getAttributeValue("id"),child.getAttributeValue("value"));
    		}
    	}catch(Exception e){
			log.error("initUssdCommands error");
    		e.printStackTrace();
    	}
    }
	
	/**
	 * send Ussd command to 3G Module and waiting until response, then
	 * return the result.
	 * 
	 * @param command -
	 *            ussd command to send to 3G Module
	 * @param arg -
	 *            values filled into the "%s;" placeholders of a configured command
	 * @return string array of the comma separated +CUSD response fields,
	 *         or null when no valid response was received
	 */
	public synchronized String[] sendUssdRequest(String command, String[] arg){
		 UssdCode code = new UssdCode();
		log.info("sendUssdRequest(String command, String[] arg) :command = "+command);
		 String returnValue[] = null;
		 CommServer server = null;
	        try {
	        	//发送Ussd命令之前,取得当前端口
	        	server = MutiDeviceService.getCurrentServer();
	        	
	        	String cmdvalue = structCommand(command, arg);
	        	String at = "";
	        	//端口Ussd编码,中国协议的编码方式为72,非中国编码方式为15
	        	if(TelHomeCode.isChinaCode(cmdvalue)){
	        		cmdvalue = code.enCodeUssd(cmdvalue);
	            	// Example: cmdvalue ABC gives AT+CUSD=1,"ABC",72, then CR, the character 0x1A
	            	// (Ctrl-Z), then z.
	            	at = "AT+CUSD=1,\""+ cmdvalue + "\",72" + "\r" + (char)Integer.parseInt("1a",16) + "z";
	        	}else{
	        		cmdvalue = code.enCodeUssd(cmdvalue);
	            	at = "AT+CUSD=1,\""+ cmdvalue + "\",15" + "\r" + (char)Integer.parseInt("1a",16) + "z";
	        	}
	            
	            OutgoingMessage outMsg = new OutgoingMessage();
	            outMsg.setContent(at);
	            
	            cusdValue = null;
				server.send(outMsg, 30);
	            //等待模块返回的+CUSD内容
	            String receiveContext;
	            synchronized (lock) {
	            	if (cusdValue == null) {
	            		try {
	            			lock.wait(10000);
	            		} catch (InterruptedException ex) {
	            		}
	            	}
	            	receiveContext = cusdValue;
	            }
	            
	            log.error("sendUssdRequest receiveContext="+receiveContext);
	            
	            //剔除前面的+CUSD:信息
            	receiveContext = TextUtil.splitMatch(receiveContext, "+CUSD:");
	            // At least one comma is required; otherwise null is returned. Quotes are removed
	            // before splitting, so a comma inside the reply text also splits it: 0,"a,b",15
	            // gives [0, a, b, 15].
	            if(!Tools.isEmpty(receiveContext) && receiveContext.indexOf(",")>-1){
	            	//第一个元素为返回的状态码
	            	returnValue = receiveContext.replaceAll("\"", "").split(",");
	            }else{
	            	log.error("sendUssdRequest error: receiveContext="+receiveContext);
	            }

	        } catch (Exception ez) {
	        	log.error("sendUssdRequest error: "+ez.toString());
	        }
	        return returnValue;
	}
	
	/**
	 * send Ussd command to 3G Module and waiting until response, then
	 * return the result.
	 * 
	 * @param command -
	 *            ussd command to send to 3G Module
	 * @return string array of the comma separated +CUSD response fields,
	 *         or null when no valid response was received
	 */
	public String[] sendUssdRequest(String command){
		log.info("sendUssdRequest(String command) :command = "+command);
		return sendUssdRequest(command,null);
	}
    
    
    /**
     * 构造command
     */
    private String structCommand(String command, String[] arg) {
    	String value = ussdCommands.get(command);
    	if(value != null){
    		int i = 0;
    		while (value.indexOf("%s;") != -1) {
    			value = value.replaceFirst("%s;", arg[i++]);
    		}
    		return value;
    	}else{
    		return command;
    	}
    }
    
	
	/**
	 * 等待USSD返回值,最多10秒
	 * 
	 * @return 返回的CUSD内容,超时为null
	 */
	public static String getCusdValue() {
        cusdValue = null;
        synchronized (lock) {
            try {
                lock.wait(10000);
            } catch (InterruptedException ex) {
            }
        }
        return cusdValue;
    }

	/**
	 * 保存首个收到的CUSD内容并唤醒等待线程
	 * 
	 * @param cusdValue
	 */
    public static void setCusdValue(final String cusdValue) {
        synchronized (lock) {
        	if(UssdService.cusdValue == null){
        		UssdService.cusdValue = cusdValue;
        		lock.notifyAll();
        	}
        }
    }

	
}
