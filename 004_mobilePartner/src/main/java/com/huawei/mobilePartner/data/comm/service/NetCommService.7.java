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
 * Sends CDMA PIN and PUK AT commands through the current CommServer from MutiDeviceService.
 * Replies are mapped to a boolean or to a PublicConfig result string.
 */
public class NetCommService extends AbstractNetCommService
{
	private static LogATConfig log = Log.getATLog(NetCommService.class);
	
	
	// Each returned list holds five menu visibility flags
	@Override
	public List menuShowStatusByCDMA(HashMap param)throws Exception
	{
		// Stays null if any step below throws, so a failed lookup returns null rather than a list.
		List vectorPinStatus = null;
		HashMap mapPinStatus = null;
		
		try
		{
			// A failed query is swallowed here. mapPinStatus then stays null, the get below
			// throws, and the outer catch logs and returns null.
			mapPinStatus = queryPinStatusByCDMA(new HashMap());
		}
		catch(Exception e)
		{
		}
		
		try
		{
			String strPinStatus = Tools.checkNull(mapPinStatus.get("pinStatus"));
			
			// Status "3" hides every entry.
			if ("3".equals(strPinStatus))
			{
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;	
			}
			else if ("2".equals(strPinStatus))
			{
				// Status "2" shows only the fifth entry.
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuShowFlag);
    			
    			return vectorPinStatus;	
			}

			HashMap mapPinPukCount = null;
			try
			{
				// Also swallowed. A null map makes the get below throw, which ends in the outer
				// catch with a null result.
				mapPinPukCount = queryPinPukCountByCDMA(new HashMap());
			}
			catch(Exception e)
			{
			}
			
			// A device or USIM failure marker in pin_times hides every entry before any count is
			// parsed.
			if (PublicConfig.deviceFailure.equals(Tools.checkNull(mapPinPukCount.get("pin_times"))) ||
				PublicConfig.usimFailure.equals(Tools.checkNull(mapPinPukCount.get("pin_times"))))
			{
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;
			}
			
			// With no PIN tries left, the third slot holds the literal "1" rather than a
			// PublicConfig flag.
			if ("0".equals(Tools.checkNull(mapPinPukCount.get("pin_times"))))
			{
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add("1");
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;
			}
			
			// All four counters must be numeric. A missing or non-numeric value throws
			// NumberFormatException, and the method returns null.
			int iPinCount = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("pin_times")));
			int iPukCount = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("puk_times")));
			int iPin2Count = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("pin2_times")));
			int iPuk2Count = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("puk2_times")));
			
			// Either PUK counter at zero hides every entry, whatever the PIN status.
			if(iPukCount == 0 || iPuk2Count == 0)
			{
    			vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;
    		}
			
			// Status "0" shows only the first entry.
			if(strPinStatus.equalsIgnoreCase("0"))
    		{
    			vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuShowFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    		}
			else if(iPukCount == 0 || iPuk2Count == 0)
    		{
    			vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuShowFlag);
    		}
    		else
    		{
   			
    			vectorPinStatus = new ArrayList();
    			// The result of IsPinEfficacyByCDMA picks the layout. "0" shows the third entry;
    			// anything else shows the second and fourth.
    			if("0".equals(IsPinEfficacyByCDMA(mapPinStatus)))
    			{
    				vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuShowFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			}
    			else
    			{
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuShowFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuShowFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			}
    		}
			
			return vectorPinStatus;
		}
		catch(Exception e)
		{
			log.error("menuShowStatus error: " + e.toString());
			e.printStackTrace();
		}
		return vectorPinStatus;
	}
	
	// Changes the SIM PIN with AT+CPWD
	public boolean srvChangePinByCDMA(String pszOldPinCode, String pszNewPinCode)
	{
		boolean bolSend = false;
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
		
		try 
		{
			commSrv = MutiDeviceService.getCurrentServer();
			// A missing server is only logged. The send below then throws, and the catch returns
			// false.
			if(commSrv==null){
				log.error("*********************************srvChangePinByCDMA************server==null***************************************");
			}
			// Example: old 1234 and new 5678 give AT+CPWD="SC","1234","5678" followed by a
			// carriage return.
			String s1 =  "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode + "\"\r";
			
			// toHexString(0x1A) is "1a", and parsing it back gives 26. That is Ctrl-Z, which is
			// appended before the trailing letter z.
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16) + "z";
		    
		    // Only this masked copy is logged on a null reply, so the codes themselves stay out of
		    // that message.
		    String strATShow ="AT+CPWD=\"SC\",\"****\",\"****\""; 
		    
		    outMsg = new OutgoingMessage();
		    
			outMsg.setContent(s1);
		    // The second argument is the wait given to send. It is 30 for CPWD and CLCK and 60 for
		    // CPIN.
		    inMsg = commSrv.send(outMsg, 30);
		    
		    // No reply object counts as failure.
		    if (inMsg == null){
		    	log.fatal(" function[srvChangePinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return false;
		    }
		    String receiveContext = inMsg.getContent();
		    
		    log.info("==function[srvChangePinByCDMA]--receiveContext=" +receiveContext);
		    Tools.logToControl("err","==function[srvChangePinByCDMA]--receiveContext=" +receiveContext);
		    
		    // Any reply without ERROR counts as success; an OK is not required.
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
	    		bolSend = false;
	    		
	    		log.error("failure: " + receiveContext);
	    	}
		    else
		    {
		    	bolSend = true;
		    }
		}
		catch (Exception e)
		{
		    bolSend = false;
		    
			log.error("srvChangePin error: " + e.toString());
		}
		return bolSend;
	}
	
	
	public boolean srvDisablePinByCDMA(String pszPinCode)
	{
		boolean bolSend = false;
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
    
		try 
		{
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvDisablePinByCDMA************server==null***************************************");
			}
			
			// Facility lock on "SC" with mode 0 turns the PIN check off.
			String s1 = "AT+CLCK=\"SC\",0,\"" + pszPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    String strATShow = "AT+CLCK=\"SC\",0,\"****\"";
		    
		    outMsg = new OutgoingMessage();
			outMsg.setContent(s1);
			
		    inMsg = commSrv.send(outMsg, 30);
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvDisablePinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return false;
		    }
		    String receiveContext = inMsg.getContent();
		    
		    log.info("==function[srvDisablePinByCDMA]--receiveContext=" +receiveContext);
		    Tools.logToControl("err","==function[srvDisablePinByCDMA]--receiveContext=" +receiveContext);
		    
		    // Line breaks are removed before the match, so the failure log shows the reply on one
		    // line.
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");

		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
	    		bolSend = false;
	    		
	    		log.error("failure: " + receiveContext);
	    	}
		    else
		    {
		    	bolSend = true;
		    }
		}
		catch (Exception e)
		{
		    bolSend = false;
		    
			log.error("srvDisablePin error: " + e.toString());
		}
		return bolSend;
	}
	
	
	public boolean srvEnablePinByCDMA(String pszPinCode)
	{
		boolean bolSend = false;
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
    
		try 
		{
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvEnablePinByCDMA************server==null***************************************");
			}
			
			// Facility lock on "SC" with mode 1 turns the PIN check on.
			String s1 = "AT+CLCK=\"SC\",1,\"" + pszPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    String strATShow = "AT+CLCK=\"SC\",1,\"****\"";
		    
		    outMsg = new OutgoingMessage();
			outMsg.setContent(s1);
			
		    inMsg = commSrv.send(outMsg, 30);
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvEnablePinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return false;
		    }
		    
		    String receiveContext = inMsg.getContent();
		    
		    log.info("==function[srvEnablePinByCDMA]--receiveContext=" +receiveContext);
		    Tools.logToControl("err","==function[srvEnablePinByCDMA]--receiveContext=" +receiveContext);
		    
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");
		    	
		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
	    		bolSend = false;
	    		
	    		log.error("failure: " + receiveContext);
	    	}
		    else
		    {
		    	bolSend = true;
		    }
		}
		catch (Exception e)
		{
		    bolSend = false;
		    
			log.error("srvEnablePin error: " + e.toString());
		}
		return bolSend;
	}

	
	public String srvUnblockPinByCDMA(String pszPuk, String pszNewPinCode)
	{
		String bolSend = "";
		String strATShow = "";
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
		
		try {
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvUnblockPinByCDMA************server==null***************************************");
			}
			
			outMsg = new OutgoingMessage();
	    	// CPIN with two arguments supplies the PUK and the new PIN together.
	    	String s1 = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    strATShow = "AT+CPIN=\"****\",\"****\"";
			outMsg.setContent(s1);				    	
		    inMsg = commSrv.send(outMsg, 60);				    
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvUnblockPinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	// With no reply, the result comes from checkReturnNullPukState on the same server
		    	// instead of a fixed failure.
		    	return checkReturnNullPukState(commSrv);
		    }
		    String receiveContext = inMsg.getContent();
		    log.info(" function[srvUnblockPinByCDMA]  receiveContext=" +receiveContext);
		    
		    
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");
		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
		    	// Each code is tested in spaced and space-stripped forms, so "+CME ERROR: 16" and
		    	// "+CMEERROR:16" both match.
		    	String receiveContextNoSpace = TextUtil.replaceStr(receiveContext," ", "");
		    	// "operation not allowed" is treated as the sim puk being already open
		    	if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")) ||
		    	   (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")) ||
		    	   (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:operationnotallowed")) ||
		    	   (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:3")))	    		
		    	{
		    		bolSend = PublicConfig.pukEfficacySuccess;
		    		log.info(" sim puk  already  open");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")))
		    	{
		    		bolSend = PublicConfig.pukInputError;
		    		log.info(" sim input error");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")))	    		
		    	{
		    		// Codes 13, 14 and 15 all map to failure and differ only in the log line.
		    		bolSend = PublicConfig.failure;
		    		log.warn("+CME ERROR: SIM failure");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")))
		    	{
		    		bolSend = PublicConfig.failure;
		    		log.warn("+CME ERROR: SIM busy");
		    		
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")))
		    	{
		    		// Error text matching none of these codes leaves the result as the initial
		    		// empty string.
		    		bolSend = PublicConfig.failure;
		    		log.warn("+CME ERROR: SIM wrong");
		    	}
				
			}
		    else
		    {
		    	// Unlike the boolean methods, success here needs an OK. A reply with neither OK
		    	// nor ERROR maps to pukInputError.
		    	if(TextUtil.checkContainStr(receiveContext, "OK")) {
		    		bolSend = PublicConfig.pukEfficacySuccess;
		    	}
		    	else {
		    		bolSend = PublicConfig.pukInputError;
		    	}
		    	
		    	
		    }
		    
		}
		catch (Exception e)
		{
		    // Also reached when the server was null, because send throws.
		    bolSend = PublicConfig.failure;
		    
			log.error("srvUnblockPin error: " + e.toString());
		}
		return bolSend;		
	}
	
	public String srvVerifyPinByCDMA(String pszPinCode)
	{
		String bolSend = null;
		String strATShow = "";
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
    
		try {
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvVerifyPinByCDMA************server==null***************************************");
			}

			outMsg = new OutgoingMessage();			
	    	String s1 = "AT+CPIN=\"" + pszPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    strATShow = "AT+CPIN=\"****\"";

	    	outMsg.setContent(s1);
		    inMsg = commSrv.send(outMsg, 60);
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvVerifyPinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	// With no reply, the result comes from checkReturnNullPinState on the same server.
		    	return checkReturnNullPinState(commSrv);
		    }
		    
		    String receiveContext = inMsg.getContent();
		    // Checked on the raw reply, before line breaks are stripped and before the general
		    // ERROR branch. Code 3 is taken as the PIN being already accepted.
		    if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")) ||
		    (TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")))	    		
		    {
		    	bolSend = PublicConfig.pinEfficacySuccess;
		    	log.info(" sim pin  already  efficacy");
		    	return bolSend;
		    }
		    
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");

		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))	    		
		    {
		    	String receiveContextNoSpace = TextUtil.replaceStr(receiveContext," ", "");
		    	// A wrong PIN returns at once, so the later branches only see other errors.
		    	if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")) ||
			    	(TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")) ||
			    	(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16")) ||
			    	(TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")))
			    {
			    	bolSend = PublicConfig.pinInputError;
			    	log.info(" sim input error");
			    	return bolSend;
			    }
		    	if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")) ||
		    		(TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")) ||
		    		(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10")) ||
		    		(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted"))) {
			    	bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR:SIM not inserted");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
		    		bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR:SIM not inserted");
		    	}	    	
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))) {
		    		bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR: SIM busy");
			    				    		
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))) {
		    		bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR: SIM wrong");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")) ||
		    			(TextUtil.checkContainStr(receiveContext, "SIM PUK required")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))) {
		    		// PUK required maps to pinInputError, not failure, the same result as a wrong
		    		// PIN.
		    		bolSend = PublicConfig.pinInputError;
		    	}
		    	else {		    		
		    		// Any other error text maps to failure, so this method never returns null
		    		// after a reply.
		    		bolSend = PublicConfig.failure;
		    	}
		    }
		    else
		    {
		    	// Success needs an OK. A reply with neither OK nor ERROR counts as a PIN input
		    	// error.
		    	if(TextUtil.checkContainStr(receiveContext, "OK")) {
		    		bolSend = PublicConfig.pinEfficacySuccess;
		    	}
		    	else {
		    		bolSend = PublicConfig.pinInputError;
		    	}
		    }
		    
		}
		catch (Exception e)
		{
		    bolSend = PublicConfig.failure;
		    
			log.error("srvVerifyPin error: " + e.toString());
		}
		return bolSend;		
	}
}
