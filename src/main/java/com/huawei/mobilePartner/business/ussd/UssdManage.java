package com.huawei.mobilePartner.business.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.UssdService;

public class UssdManage {
	
	/**
	 * One service for every request, so that its synchronized sendUssdRequest lets only one request
	 * at a time wait for the +CUSD report (the dialogs query balance and number at once).
	 */
	private static final UssdService USSD_SERVICE = new UssdService();
	
	/**
	 * The +CUSD flag of the last reply: "1" means the network keeps the session open and waits
	 * for more input, so UssdService.finishUssdDialog sends AT+CUSD=2; the dialogs set "0" again.
	 */
	public static String USSD_RETURN_VALUE = "0";
	
	/**
	 * Seconds since the USSD session opened (time kept by Tools.updateUssdTime), 0 when none.
	 */
	public static long getUSSDDiffTime() {
		long time = Long.parseLong(Tools.getUssdTime());
		if (time == 0) {
			return 0;
		}
		return (System.currentTimeMillis() - time) / 1000;
	}
	
	/**
	 * Turns the service's reply into the text to display.
	 */
	private String hanleReturnValue(String[] returnValue) {
		UssdCode ussdCode = new UssdCode();
		
		String displayInfo = null ;
		// A null reply shows the default menu content.
		if (returnValue == null) {
			return CustomizeInit.getLanguageBean().getUssd_Memu_One_Content();
		}
		
		String iFlag =returnValue[0];
		// Flag "0" (done) or "1" (the network waits for more input) means data in [1] and its
		// coding scheme in [2], so the array then needs three elements. Flag "5" is a timeout; any
		// other flag falls back to the default text.
		if ("0".equals(iFlag) || "1".equals(iFlag)) {
			if ("1".equals(iFlag) && !"1".equals(USSD_RETURN_VALUE)) {
				Tools.updateUssdTime(String.valueOf(System.currentTimeMillis()));
			}
			USSD_RETURN_VALUE = iFlag;
			displayInfo = ussdCode.getDecode(returnValue[1], returnValue[2]);
		}
		else if ("5".equals(iFlag)) {
			return CustomizeInit.getLanguageBean().getUSSD_Code_Time_Out();
		}else {
			return CustomizeInit.getLanguageBean().getUssd_Memu_One_Content();
		}
		
		return displayInfo;
	}
		

	public String sendUssdRequest(String ussdCode, String sendContent) {
		UssdService ussdService = USSD_SERVICE;
		String[] returnValue = null ;
	
		// A null sendContent uses the single-argument service call.
		if (sendContent == null) {	
			returnValue = ussdService.sendUssdRequest(ussdCode);
		}else {
			returnValue = ussdService.sendUssdRequest(ussdCode, new String[]{sendContent});
		}

		String show = hanleReturnValue(returnValue);
		return show;
	}
	

	public String sendUssdRequest(String ussdCode) {
		UssdService ussdService = USSD_SERVICE;
		String[] returnValue = null ;

		returnValue = ussdService.sendUssdRequest(ussdCode);

		String show = hanleReturnValue(returnValue);
		return show;
	}
}
