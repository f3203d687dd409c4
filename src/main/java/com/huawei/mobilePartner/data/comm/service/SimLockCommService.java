/*
 * Lazily created singleton that reads and drives the modem's card lock through ^CARDLOCK AT
 * commands and reads the device model with AT+CGMM. Each method sends one command, ending in CR
 * plus Ctrl-Z, over the current CommServer with timeout 30, then parses the text reply.
 * getSimLockCode turns the query reply into a SimLockDO. setSimLockCode submits a code; on an
 * error reply it calls getSimLockCode and adds an error flag to that state. Log lines show the
 * code as asterisks, and exceptions are caught and mapped to false, "" or a SimLockDO.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.simLock.SimLockDO;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.interfaces.simLock.AbstractSimLockService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

public class SimLockCommService extends AbstractSimLockService
{
    private static LogATConfig log = Log.getATLog(SimLockCommService.class);
    private static SimLockCommService simLockCommService = null;
    
    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static SimLockCommService getInstance()
    {
        if (simLockCommService==null)
            simLockCommService=new SimLockCommService();
        return simLockCommService;
    }
    /**
     * Private so instances come only from getInstance.
     */
    private SimLockCommService()
    {
        
    }
    
    /** 
     * 获取设备型号 (AT+CGMM)
     * @return 设备型号，失败时返回空串
     */
    @Override
    public String getDevType()
    {
    	  CommServer server =null;
    	  String receiveContext = "";    	
         try
         {
        	 
              log.debug("start the method getDevType from NetCommService");
              server = MutiDeviceService.getCurrentServer();  
              // at keeps "\r" but not the Ctrl-Z suffix, which is added only to the sent content.
              // It doubles as log text and as at1.
              String at = "AT+CGMM"+"\r";
              log.debug(at);
              OutgoingMessage outMsg = new OutgoingMessage();			
      	      outMsg.setContent(at+(char)Integer.parseInt("1a",16) + "z");			
			  IncomingMessage inMsg = server.send(outMsg,30);
			
			  String at1=at;
			  if(inMsg == null)	
			  {
				  log.fatal(" function[deleteSim]"+" "+" failure: AT delay "+at1+" Object return is null");
				  return "";
				  
			  }
			  receiveContext = inMsg.getContent();
			  log.info(at +" result:"+receiveContext);
				
              
              // The model is the text before the first "OK"; with no OK, indexOf gives -1,
              // substring throws and the catch returns "". If the reply echoes the command,
              // everything after the 7-character "AT+CGMM" is kept. Example:
              // "AT+CGMM\r\nX1\r\n\r\nOK" gives "X1".
              String temp = receiveContext.substring(0,receiveContext.indexOf("OK")).trim();
              if(temp.indexOf("AT+CGMM")>-1)
              {
            	  temp=temp.substring(temp.indexOf("AT+CGMM")+7,temp.length()).trim();
              }
              log.debug("end the method getOperatorName from NetCommService");
              return temp;
         }
         catch(Exception e1)
         {
             log.error(e1.toString());
             return "";
         }
    }

    /**
     * 测试 SIM LOCK
     */
	@Override
	public boolean testSimLock() {
		// Sends the test form ^CARDLOCK=? and returns true when the reply contains "OK" in any
		// case. Unlike the other methods it checks for a null server before sending.
		CommServer server =null;    	
  	    String  receiveContext = "";
        boolean ret=false;
        try
        { 
        	               
  	        
              server = MutiDeviceService.getCurrentServer();  
              if(server==null)
              {
            	  log.error("*********************************testSimLock************server==null***************************************");
            	  return false;
              }
      	      OutgoingMessage outMsg = new OutgoingMessage();			
      	      outMsg.setContent("AT ^CARDLOCK=?" +"\r" + (char) Integer.parseInt("1a", 16) + "z");			
			  IncomingMessage inMsg = server.send(outMsg,30);
			  String at1="AT ^CARDLOCK =?";
			  if(inMsg == null)
			  {
				    log.fatal(" function[testSimLock]"+" "+" failure: AT delay "+at1+" Object return is null");
				    return false;
					  
			  }
			  receiveContext = inMsg.getContent();			   
			  log.error("AT ^CARDLOCK=---------------[cardlock]------------------------result:"+receiveContext);
            if(receiveContext.toUpperCase().indexOf("OK")>-1){
           	 ret= true;
            }else{
              ret = false;
              log.error("send AT ^CARDLOCK=? COMMAND : ["+receiveContext+"]");
               }
           
            
        }catch(Exception e1){
            log.error("send AT ^CARDLOCK=? COMMAND : ["+e1.toString()+"]");
            ret = false;
        }
        log.debug("End the method testSimLock()!");
        return ret;
	}

	/**
	 * 判断SIM卡是否锁定
	 * @param unlock_code 锁卡的密码
	 * @return true 已经解锁  false 未解锁
	 */
	@Override
	public boolean isUnLocked(String unlock_code) {
		log.debug("Begin the method isUnLocked()!");
        boolean isOk = false;
        CommServer server =null;    	
  	    String  receiveContext = "";
    	// An empty code returns false without sending anything.
    	if("".equals(unlock_code)){
    		return isOk;
    	}
        try
        {               
        	  server = MutiDeviceService.getCurrentServer();             
      	      OutgoingMessage outMsg = new OutgoingMessage();
      	      log.debug("AT ^CARDLOCK =****");
      	      outMsg.setContent("AT ^CARDLOCK =" + unlock_code +"\r" + (char) Integer.parseInt("1a", 16) + "z");
			  			
			  IncomingMessage inMsg = server.send(outMsg,30);
			  String at1="AT ^CARDLOCK =****";
			  if(inMsg == null)	
			  {
				 
				  log.fatal(" function[deleteSim]"+" "+" failure: AT delay "+at1+" Object return is null");
				  return false;
				  
			  }
			  receiveContext = inMsg.getContent();
              log.error("AT ^CARDLOCK =****"+" -------[cardlock]--------------------result:"+receiveContext);  
                        
            // True means the modem's reply contains "ok" in any case; an empty reply or a null
            // reply gives false.
            if("".equals(receiveContext)){
            	isOk =false;
            }else{
            	if(receiveContext.toLowerCase().indexOf("ok")>-1)
                	isOk = true;                
            }                      
              
        }catch(Exception e1){
            log.error("send AT ^CARDLOCK =****"+" COMMAND : ["+e1.toString()+"]");
        }
         log.debug("End the method isUnLocked()!");
        return isOk;
	}
	/**
	 * 设置锁卡密码
	 * @param unlock_code 密码
	 * @return  SimLockDo 锁卡对象，包含锁卡信息
	 */
	@Override
	public SimLockDO setSimLockCode(String unlock_code) {
		  log.debug("Begin the method setSimLockCode()!");
        CommServer server =null;    	
  	    String  receiveContext = "";
		SimLockDO simLockDO = null;
		int errStatus = 0;
		String temp = "";
		// An empty code returns a fresh SimLockDO with nothing set, without contacting the modem.
		if("".equals(unlock_code)){
        	return new SimLockDO();
        }
        try
        {               
        	  server = MutiDeviceService.getCurrentServer();             
      	      OutgoingMessage outMsg = new OutgoingMessage();
      	      log.debug("AT ^CARDLOCK =****");
      	      outMsg.setContent("AT ^CARDLOCK =" + unlock_code +"\r" + (char) Integer.parseInt("1a", 16) + "z");
      	      			  
			  IncomingMessage inMsg = server.send(outMsg,30);
			  String at1="AT ^CARDLOCK =****";
			  if(inMsg == null)	
			  {
				  log.fatal(" function[deleteSim]"+" "+" failure: AT delay "+at1+" Object return is null");
				  return new SimLockDO();
			  }
			  receiveContext = inMsg.getContent();

              log.error("AT ^CARDLOCK =****"+" ----------[cardlock]------------------------result:"+receiveContext);
            
            // The text after the first colon is compared ignoring case. For example "+CME ERROR:
            // SIM busy" gives "SIM busy", so errStatus 3 and setBusy. Any unmatched text,
            // including "COMMAND NOT SUPPORT", leaves errStatus 0, so the queried state is
            // returned with no error flag.
            if(receiveContext.indexOf("ERROR")>-1 || receiveContext.indexOf("error")>-1)
            {
               temp = receiveContext.substring(receiveContext.indexOf(":")+1).trim();
               if("COMMAND NOT SUPPORT".equalsIgnoreCase(temp)){

               }
               if("incorrect password".equalsIgnoreCase(temp)){
            	   errStatus = 1;
               }
               if("SIM not inserted".equalsIgnoreCase(temp)){
            	   errStatus = 2;
               }
               if("SIM busy".equalsIgnoreCase(temp)){
            	   errStatus = 3;
               }
               if("memory failure".equalsIgnoreCase(temp)){
            	   errStatus = 4;
              }
               
               // Sends a second command (^CARDLOCK?) to fill in current state such as remaining
               // attempts. getSimLockCode never returns null, so the switch below can set flags on
               // it.
               simLockDO=this.getSimLockCode();
               switch (errStatus) {
					case 1:
						simLockDO.setErrPassWord(true);
						break;
					case 2:
						simLockDO.setNotCard(true);
						break;
					case 3:
						simLockDO.setBusy(true);
						break;
					// "memory failure" sets the same not-card flag as "SIM not inserted".
					case 4:
						simLockDO.setNotCard(true);
						break;
	
	 			}

            }else{
            	// On an accepted code, only unlocked is set; no follow-up query is made.
            	simLockDO = new SimLockDO();
            	simLockDO.setUnlocked(true);
            }
              
        }catch(Exception e1){
            log.error("send AT ^CARDLOCK =****"+" COMMAND : ["+e1.toString()+"]");
            return simLockDO;
        }
        log.debug("End the method setSimLockCode()!");
        return simLockDO;
	}
	/**
	 * 获取设置密码后返回信息
	 * @return SimLockDo 锁卡对象，包含锁卡信息
	 */
	@Override
	public SimLockDO getSimLockCode() {
		  log.debug("Begin the method getSimLockCode()!");
		SimLockDO simLockDO = null;
		String temp = "";
		// Created before any command so every exit, including the error paths, returns a non-null
		// object.
		simLockDO = new SimLockDO();
        CommServer server =null;    	
  	    String  receiveContext = "";
        try
        {    
        	
        	server = MutiDeviceService.getCurrentServer();  
      	    OutgoingMessage outMsg = new OutgoingMessage();
      	    log.debug("AT ^CARDLOCK?");
      	    outMsg.setContent("AT ^CARDLOCK?"+"\r" + (char) Integer.parseInt("1a", 16) + "z");
      	    String at1 = "AT ^CARDLOCK?";			
			
			IncomingMessage inMsg = server.send(outMsg,30);
			if(inMsg == null)	
			{
			  log.fatal(" function[deleteSim]"+" "+" failure: AT delay "+at1+" Object return is null");
			  return simLockDO;
			}
			  receiveContext = inMsg.getContent();
            
           
             log.error("AT ^CARDLOCK? result:----------------[cardlock]----------------------------"+receiveContext);
           
           if(receiveContext.indexOf("ERROR")>-1 || receiveContext.indexOf("error")>-1){
           	log.error("send AT ^CARDLOCK? COMMAND : ["+receiveContext+"]");
           	return simLockDO;
              
           }else{
               
              // The first line of text after the first colon is read as comma-separated fields: status,
              // remaining attempts, then "0" for unlocked or otherwise the operator value. Fewer
              // than three fields throws, and the catch returns whatever was set so far.
              temp = receiveContext.substring(receiveContext.indexOf(":")+1).trim();
              // Splitting on CR/LF keeps the first line, dropping the trailing OK. Example:
              // "^CARDLOCK: 1,10,0\r\n\r\nOK" gives "1,10,0", so unlocked is true, spare times
              // "10", lock status 1 and an unlock request flagged.
              temp = temp.split("[\r\n]")[0].trim();
               
               if("".equals(temp)){
                   return simLockDO;
               }
                String[] retStr = temp.split(",");
                if("0".equals(retStr[2])){
                	simLockDO.setUnlocked(true);
                }else{
                	simLockDO.setOperator(retStr[2]);
                }
                String times = retStr[1];
                simLockDO.setSpareTimes(times);
                // A non-numeric status throws NumberFormatException, and the catch returns the
                // object with operator/unlocked and spare times already set. Status values other
                // than 1 to 3 add nothing.
                if(!"".equals(retStr[0])){
                   int status = Integer.parseInt(retStr[0]);
                   switch (status) {
                       
                       case 1:
                    	    simLockDO.setLockstatus(1);
                    	    simLockDO.setHasUnlockRequest(true);
                           break;
                       case 2:
                    	   simLockDO.setLockstatus(2);
                    	   simLockDO.setHasUnlockRequest(false);
                    	   simLockDO.setUnlocked(true);
                           break;
                      case 3:
	                    	simLockDO.setLockstatus(3);
	                    	simLockDO.setForeverlocked(true);
	                        break;
                      
                   }
                   
                }
                

            }
           
           
        }catch(Exception e1){
            log.error("send AT ^CARDLOCK? COMMAND : ["+e1.toString()+"]");
            return simLockDO;
        }
         log.debug("End the method getSimLockCode()!");
        return simLockDO;		
	}

	/**
	 * Empty body: data passed in here is discarded.
	 */
	public void onReceive(String pszData, int iDataSize) {
		
	}

}
