package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import java.util.HashMap;

/**
 * Reads SMS indexes and messages and queries PIN data from the current device through AT commands;
 * every send passes a wait of 30 to CommServer.send.
 */
public class NetCommService extends AbstractNetCommService{

	private static LogATConfig log = Log
			.getATLog(NetCommService.class);

	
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
			
			// An empty reply is retried by calling this method again with a fresh map, with no
			// delay between attempts.
			if(Tools.isEmpty(receiveContextNoSpace)){
				return queryPinPukCount(new HashMap());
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

}
