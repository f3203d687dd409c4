package com.huawei.mobilePartner.business.ussd;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.UssdService;

public class UssdManage {
	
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
		// Flag "0" means data in [1] and its coding scheme in [2], so the array then needs three
		// elements. Flag "5" is a timeout; any other flag falls back to the default text.
		if ("0".equals(iFlag)) {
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
		UssdService ussdService = new UssdService() ;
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
		UssdService ussdService = new UssdService() ;
		String[] returnValue = null ;

		returnValue = ussdService.sendUssdRequest(ussdCode);

		String show = hanleReturnValue(returnValue);
		return show;
	}
}
