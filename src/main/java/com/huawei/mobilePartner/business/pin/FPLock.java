/*
 * Reads the FP lock state through the current CommServer and stores the values from FP indications
 * in PublicConfig.FP_LOCK_STATE, which FPLockDialog polls. fpState sends "AT^FPLOCK?", keeps the
 * text up to the first line break of a reply containing "OK", and returns the trimmed part after
 * the colon. Any exception makes it return "0". A reply without "OK" makes it return an empty
 * string.
 */
package com.huawei.mobilePartner.business.pin;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

public class FPLock{
	/**
	 * The logger is taken under MutiDeviceService's class, so these messages are logged under that
	 * name.
	 */
	private static LogATConfig log = Log.getATLog(com.huawei.mobilePartner.data.comm.service.MutiDeviceService.class);
	private CommServer server = null;
	
	public String fpState(){
		String state = "0";
		try {
			state = fpLockAT();
		} catch (Exception ex) {
			state = "0";
			log.error("FPLock.fpState():Read FPLock error will be defualt no fpstate.");
		}
		return state;
	}
	
	private String fpLockAT() throws Exception{
		//Get current server from MutiDeviceService
		server = MutiDeviceService.getCurrentServer();
		String fpLockAT = "AT^FPLOCK?";
		String atReceive = "";
		String sateParmeter = "";
		OutgoingMessage atSend = new OutgoingMessage();
		atSend.setContent(fpLockAT);
		IncomingMessage receiveMsg = server.send(atSend, 30);
        atReceive = receiveMsg.getContent();
        
        if (atReceive.indexOf("OK") > -1) {
        	if(atReceive.indexOf("\r") > -1){
        		sateParmeter = atReceive.substring(0, atReceive.indexOf("\r"));
        	}
        	// The "\r\n" cut runs second, so it wins when both are found. For a reply "^FPLOCK:
        	// 1\r\n\r\nOK\r\n" the kept text is "^FPLOCK: 1", and the trimmed value is "1".
        	if(atReceive.indexOf("\r\n") > -1){
        		sateParmeter = atReceive.substring(0, atReceive.indexOf("\r\n"));
        	}
        	// If the reply has no line break, the kept text is empty and indexing [1] throws,
        	// which fpState turns into "0".
        	sateParmeter = sateParmeter.split(":")[1].trim();
        	
		}else{
			sateParmeter = "";
			log.error("FPLock.fpLockAT():Receive AT error!");
		}
		
		return sateParmeter;
	}
	
	public static void fpVerifyind(String fpVer){
		try{
			// The text after the first colon is split on commas. For "IND:0,1" the stored state is
			// ["0","1"]. If the string has no colon, the error is printed and the stored state is
			// left unchanged.
			String verify_result = fpVer.split(":")[1];
			PublicConfig.FP_LOCK_STATE =verify_result.split(",");
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
