/*
 * Sends SMS-related AT commands to the modem through the CommServer returned by
 * MutiDeviceService.getCurrentServer(). Each command is sent with a 30 timeout, and the code reads
 * the reply as plain text. It removes CR and LF, then looks for "OK" or "ERROR"; getters also
 * strip prefixes and split on commas to pick out one field. Failures and exceptions are logged and
 * turned into a fixed default (false, "" or "0"), so callers never receive an exception.
 * readSimList reports its outcome by writing PublicConfig.simReadResult ("1" failure, "2"
 * success), while smsGetWMSBear hands off to the SmsCommService singleton.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShortMessageImplByGSM implements IShortMessage
{
    private static LogATConfig log = Log.getATLog(ShortMessageImplByGSM.class);

    /**
     * Singleton fetched once per instance; only smsGetWMSBear uses it.
     */
    SmsCommService smsCommService = SmsCommService.getInstance();
    //AT命令结束符：<CR><Ctrl-Z>
    
    private static final String strATPostfix = "\r" + (char)Integer.parseInt("1a",16) + "z";
    //AT命令执行返回成功标志
    private static final String strATOK = "OK";
    //AT命令执行返回失败标志
    private static final String strATErr = "ERROR";
    //AT命令不支持标志
    private static final String strATNotSupport = "COMMAND NOT SUPPORT";
    
    /**
     * Inserts value into AT+CGSMS unchanged and returns true only when a reply arrives and
     * contains "OK". A null server skips sending without any log entry, and a null reply or an
     * exception also leaves the result false.
     */
    public boolean setSmsDomain(String value)
    {
    	boolean bResult = false;
    	CommServer server = null;
    	OutgoingMessage outMsg = null;
    	IncomingMessage inMsg = null;
    	String strAT = "AT+CGSMS=" + value + strATPostfix;    	
    	try
        {     
            //得到当前的通信对象
    		server = MutiDeviceService.getCurrentServer();
    		if(server != null)
    		{
    			outMsg = new OutgoingMessage();
    			outMsg.setContent(strAT);
    		    String strResponse = null;
    		    
				inMsg = server.send(outMsg,30);
				if(inMsg == null)	
				{
				  log.fatal("AT+CGSMS=" + value+" return is null...");
				}
				else
				{
					strResponse = inMsg.getContent();						
					// Line breaks are removed so the "OK" search runs over the reply as a single
					// line.
					strResponse=TextUtil.replaceStr(strResponse,"\n","");
					strResponse=TextUtil.replaceStr(strResponse,"\r","");						
					if(TextUtil.checkContainStr(strResponse,strATOK))
					{
						bResult = true ;
						log.info("AT+CGSMS=" + value+" return is ok...");
					}
				}
    		}
        }
        catch(Exception e)
        {
        	log.error("AT+CGSMS=" + value+" error: " + e.toString());
        }
        return bResult;
    }
    
    /**
     * Returns SmsCommService.sendMessage's result unchanged; the modem is not contacted here
     * directly.
     */
    public boolean smsGetWMSBear(SmsParametersBean smsBean) 
    {
    	boolean flag = false;
        flag = smsCommService.sendMessage(smsBean);
        return flag;
    }
    /**
     * 设置 SMS Service Center Address
     * @param map   centerTel 号码串
     * @return true 设置成功 false 设置不成功
     */
    public boolean setSmsCenterTel(HashMap map)
    {
    	// Success is the default. Only an "ERROR" in the reply, a null reply or an exception makes
    	// it false, so a reply containing neither OK nor ERROR counts as success.
    	boolean returnflag = true;
    	String centerTel=Tools.checkNull(map.get("centerTel"));
    	String receiveContext = null;
    	CommServer server = null;  
    	try
		{
    		server = MutiDeviceService.getCurrentServer();
    		String at = "AT+CSCA=\""+centerTel+"\"" +"\r" + (char)Integer.parseInt("1a",16) + "z";    
    		// Copy without the terminator, used only in log text.
    		String at1="AT+CSCA=\""+centerTel+"\"";
    		OutgoingMessage outMsg = new OutgoingMessage();
    		outMsg.setContent(at);			
			// If getCurrentServer returned null, this call throws NullPointerException and the
			// catch returns false.
			IncomingMessage inMsg = server.send(outMsg,30);
			if(inMsg == null)	
			{
			  log.fatal(" function[setSmsCenterTel]"+" "+" failure: AT delay "+at1+" Object return is null");
			  return false;
			}
			 receiveContext = inMsg.getContent();	    	
			receiveContext=TextUtil.replaceStr(receiveContext,"\n","");
			receiveContext=TextUtil.replaceStr(receiveContext,"\r","");	
				
    	    if(TextUtil.checkContainStr(receiveContext,strATErr))
		    {
		    	returnflag = false;
		    	
		    	log.error("failure: " + receiveContext);
		    }	    	
		}
		catch(Exception e)
		{
			log.error("setSmsCenterTel error: " + e.toString());
       	 	returnflag = false;
		}
		return returnflag;
    }
    /**
     * 获取 SMS Service Center Address
     * @return centerTel  SMS Service Center Address
     */
    public String getSmsCenterTel(HashMap map)
    {  
        String receiveContext= null;
    	CommServer server = null;
    	try
		{ server = MutiDeviceService.getCurrentServer();
		  String at = "AT+CSCA?" + "\r" + (char)Integer.parseInt("1a",16) + "z";
		  String at1 = "AT+CSCA?";
		  OutgoingMessage outMsg = new OutgoingMessage();
		  outMsg.setContent(at);	 			
		  IncomingMessage inMsg = server.send(outMsg,30);
		  if(inMsg == null)	
			{
			  log.fatal(" function[setSmsCenterTel]"+" "+" failure: AT delay "+at1+" Object return is null");
			  return "";
			}
		  receiveContext = inMsg.getContent();
		    // The ERROR check runs on the raw reply, before any stripping.
		    if(TextUtil.checkContainStr(receiveContext,strATErr))
		    {
		    	log.error("failure: " + receiveContext);
		            	
		    	return "";
		    }
    	
				
    	 // Example: reply "\r\n+CSCA: \"+123\",145\r\n\r\nOK" becomes "+123,145OK" after these
    	 // removals, and the split below gives "+123" as the first field. The trailing OK stays
    	 // attached only to later fields.
    	 receiveContext= TextUtil.replaceStr(receiveContext,"\n","");				 
    	 receiveContext= TextUtil.replaceStr(receiveContext,"\r","");
		 receiveContext= TextUtil.replaceStr(receiveContext,"+CSCA:","");				
		 receiveContext= TextUtil.replaceStr(receiveContext,"\"","");
		 receiveContext= TextUtil.replaceStr(receiveContext," ","");
		 String[] arr= receiveContext.split(",");
		 receiveContext=Tools.checkNull(arr[0]);
    	 log.info("==============center TelHome====="+receiveContext);
    	 return receiveContext;
		}
		catch(Exception e)
		{
			log.error("setSmsCenterTel error: " + e.toString());
       	 	//返回空值
       		 receiveContext= "";
		}
		return receiveContext;
    	
    }
    
    /**
     * 设置 disabled date 参数 (AT+CSMP)
     * @param map   DisabledDate 设置的值
     * @return   true 设置成功   false 设置失败  
     */
    public boolean setSmsDisabledDate(HashMap map)
    {
       
    	boolean returnflag = true;
    	// Goes in as the second AT+CSMP parameter. The first is fixed at 53, the third is left
    	// empty and the fourth is 0.
    	String disabledDate=Tools.checkNull(map.get("DisabledDate"));
    	CommServer server = null;
    	
    	try
		{
    		server = MutiDeviceService.getCurrentServer();
    		String at = "AT+CSMP=53,"+disabledDate+",,0" +"\r" + (char)Integer.parseInt("1a",16) + "z";    
    		String at1 ="AT+CSMP=53,"+disabledDate+",,0\"";
    		OutgoingMessage outMsg = new OutgoingMessage();
    		outMsg.setContent(at);			
			IncomingMessage inMsg = server.send(outMsg,30);
			if(inMsg == null)	
			{
			  log.fatal(" function[setSmsDisabledDate]"+" "+" failure: AT delay "+at1+" Object return is null");
			  return false;
			}
			String receiveContext = inMsg.getContent();	    	
			receiveContext=TextUtil.replaceStr(receiveContext,"\n","");
			receiveContext=TextUtil.replaceStr(receiveContext,"\r","");
					
    	    if(TextUtil.checkContainStr(receiveContext,strATErr))
		    {
		    	returnflag = false;
		    	log.error("failure: " + receiveContext);
		    }   
		}
		catch(Exception e)
		{
			log.error("setSmsDisabledDate error: " + e.toString());
       	 	returnflag = false;
		}
		return  returnflag;
    }
    /**
     * Always sends AT+CMEE=1; the map argument is not read. Returns false only on an ERROR reply,
     * a null reply or an exception.
     */
    public boolean setSmsStateReport(HashMap map)
    {  boolean returnflag = true;
       String receiveContext = null;
       CommServer server = null;
           
    	try
		{
    		server = MutiDeviceService.getCurrentServer();
    		String at = "AT+CMEE=1" +"\r" + (char)Integer.parseInt("1a",16) + "z";
    		String at1 = "AT+CMEE=1";   
    		OutgoingMessage outMsg = new OutgoingMessage();
    		outMsg.setContent(at);			
		    IncomingMessage inMsg = server.send(outMsg,30);
			if(inMsg == null)	
			{
			  log.fatal(" function[setSmsStateReport]"+" "+" failure: AT delay "+at1+" Object return is null");
			  return false;
			}
	
	    	receiveContext = inMsg.getContent();	    	
			receiveContext=TextUtil.replaceStr(receiveContext,"\n","");
			receiveContext=TextUtil.replaceStr(receiveContext,"\r","");

    		if(TextUtil.checkContainStr(receiveContext,strATErr))
		    {
		    	returnflag = false;
		    	log.error("failure: " + receiveContext);
		    }   
		}
		catch(Exception e)
		{
			log.error("setSmsStateReport error: " + e.toString());
       	 	returnflag = false;
		}
		return returnflag;
    }
    /**
     * Queries AT+CNMI? and returns its fourth comma-separated field. A null reply or an exception
     * yields "0", while an empty reply or one with no comma yields "".
     */
    public String getSmsStateReport()
        {  
           String receiveContext = null; 
           String dd="";
           CommServer server = null;
           try
		   {
	    	   server = MutiDeviceService.getCurrentServer();
	    	   String at = "AT+CNMI?"+"\r" + (char)Integer.parseInt("1a",16) + "z";
	    	   String at1 = "AT+CNMI?";
	    	   
	    	   OutgoingMessage outMsg = new OutgoingMessage();
	    	   outMsg.setContent(at);			
			   IncomingMessage inMsg = server.send(outMsg,30);
			   if(inMsg == null)	
			   {
			      log.fatal(" function[getSmsStateReport]"+" "+" failure: AT delay "+at1+" Object return is null");
			      return "0";
			   }
			   receiveContext = inMsg.getContent();	    	
			    receiveContext=TextUtil.replaceStr(receiveContext,"\n","");
			    receiveContext=TextUtil.replaceStr(receiveContext,"\r","");
			    // Example: "+CNMI: 2,1,0,2,0\r\n\r\nOK" is reduced to " 2,1,0,2,0" (the leading
			    // space is kept). arr[3] is then "2".
			    receiveContext=TextUtil.replaceStr(receiveContext,"OK","");
			    receiveContext=TextUtil.replaceStr(receiveContext,"+CNMI:","");
			    if(Tools.isEmpty(receiveContext)||receiveContext.indexOf(",")<=-1)
			    {
			    	log.error("getSmsStateReport error: receiveContext="+ receiveContext);
              	    return dd;
			    }
			    String[] arr=receiveContext.split(",");
			    // A reply with fewer than four fields throws ArrayIndexOutOfBoundsException, which
			    // the catch turns into "0".
			    dd=arr[3];
			}
			catch(Exception e)
			{
				log.error("getSmsStateReport error: " + e.toString());
           	 	return "0";
			}
            return dd;
        }  

    /**
     * 设置发送短信优先级 
     * @param map 设置优先级参数
     * @return   总是返回 true
     */
    public boolean setSmsLevel(HashMap map)
    {    
    	// Sends nothing and ignores the map.
    	return true;
    }
    /**
     * 删除一条短信
     * @param index 需要删除短信的位置索引 
     * @return true 删除成功 false 删除失败  
     */   
    public boolean deleteSim(String index)
    {   boolean returnflag = true;
    	CommServer server =null;
    	String at=null;
    	String at1=null;
    	OutgoingMessage outMsg = null;
		IncomingMessage inMsg =null;
    	String receiveContext = null;
    	try
    	{   server = MutiDeviceService.getCurrentServer();			
        	at="AT+CMGD="+index+"\r" + (char)Integer.parseInt("1a",16) + "z";
        	at1="AT+CMGD="+index;
        	outMsg = new OutgoingMessage();			
			outMsg.setContent(at);			
			inMsg = server.send(outMsg,30);
			if(inMsg == null)	
			{
			  log.fatal(" function[deleteSim]"+" "+" failure: AT delay "+at1+" Object return is null");
			  return false;
			}			
        	receiveContext = inMsg.getContent();        	
				
            if(TextUtil.checkContainStr(receiveContext,strATErr))
            {
            	returnflag = false;
            	log.error("failure: " + receiveContext);
            }
            
         }
    	catch(Exception e)
    	{
    		log.error("delete  sim  shortMessage  index="+index+" "+e.toString());
    		returnflag = false;
    	}
    	return returnflag;
    	
    }
    /**
     * 读取指定索引的短信
     * @param index  需要读取的短信在SIM卡中的索引位置  
     * @return hashmap 空的短信内容
     */
    public HashMap readSim(String index)
    {
    	// Returns a new empty map without contacting the modem.
    	return new HashMap();
    }
    /**
     * 发送读取所有短信的命令，并记录读取结果到 PublicConfig.simReadResult
     * @param map 包含读取类型 readSimType
     * @return  服务器为空时返回空列表，否则返回 null
     */
    public List readSimList(HashMap map)
    {    
    	List  returnlist=null;
    	String at=null;
    	String at1=null;
 	    OutgoingMessage outMsg = null;
		IncomingMessage inMsg =null;
    	String receiveContext = null;
    	CommServer server =null;    	
    	try
    	{
		      server = MutiDeviceService.getCurrentServer();
		      // Checks for a null server before sending: it records failure "1" and returns an
		      // empty list instead of the null returned on the other paths.
		      if(server==null)
		      { 
		    	log.fatal("==================function[readSimList]  server=null===========================================");
		    	PublicConfig.simReadResult = "1";
		        return new ArrayList();
		      }
    	
			  // readSimType is passed verbatim as the AT+CMGL argument.
			  String readSimType = Tools.checkNull(map.get("readSimType"));
			  at = "AT+CMGL="+readSimType+"\r" + (char)Integer.parseInt("1a",16) + "z";
			  at1 = "AT+CMGL="+readSimType;
			  outMsg = new OutgoingMessage();		
			  outMsg.setContent(at);			
			  inMsg = server.send(outMsg,30);
			  if(inMsg == null)	
			  {
			      log.error(" function[readSimList]"+" "+" failure: AT delay "+at1+" Object return is null");
			      PublicConfig.simReadResult = "1";
			  }			
        	  receiveContext = inMsg.getContent();
        	
		    // Only the presence of "ERROR" is checked. Any other reply records "2", and the listed
		    // messages are not parsed here.
		    if(TextUtil.checkContainStr(receiveContext,strATErr))
        	{
		    	PublicConfig.simReadResult = "1";
        		 
        		log.error("*********************readSimList*************************************failure: " + receiveContext);
        	}
        	
	    	else
	    	{
	    		PublicConfig.simReadResult = "2";
	    	}
	    		    	
    	}
    	catch(Exception e)
    	{
    		log.error("readSimList error: " + e.toString());
    		PublicConfig.simReadResult = "1";
    	}
    	return returnlist;
    	
    }

}
