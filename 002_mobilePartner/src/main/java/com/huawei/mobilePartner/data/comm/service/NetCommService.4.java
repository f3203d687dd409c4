package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Wraps SIM PIN and PUK handling and OTA status queries as AT commands sent through the current
 * CommServer. A missing server or an exception is reported as a failure value, not thrown.
 */
public class NetCommService extends AbstractNetCommService
{
	private static LogATConfig log = Log.getATLog(NetCommService.class);  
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
}
