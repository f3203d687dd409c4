/*
 * Records a sent or failed SMS as a node in LocalSendBox.xml under
 * ParameterConfigServer.userdata_dir. Each method splits the ";"-separated result text and keeps
 * the tokens at even positions. It then keeps every SendSmsDialog.smsLength-th of those, joins
 * them into one number string and appends a "root/local" node. The node's properties are named by
 * simPropertiesName and filled from SendSmsContent.smsMap. Each method also stores the new
 * transaction id in SimMessageSendServer.simWriteIDsequere. The state written is "0" for success
 * and "2" for failure.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;

public class SmsSaveToLocalBox {	
	private static  LogATConfig log = Log.getATLog(SmsSaveToLocalBox.class);
	public void smsSendSuccess(StringBuilder smsSuccess) throws Exception{		
		// Example with smsLength 2: "111;a;111;b;222;c;222;d" gives "111;111;222;222;" after the
		// first pass and "111;222;" after the second, which is saved as "111;222".
		String[] smsSuccessTel=smsSuccess.toString().split(";");
		StringBuilder telphones=new StringBuilder();
		log.info("```````send  message success````````````````222222222222222222222``````````````````"+smsSuccess.toString());
		for(int i=0;i<smsSuccessTel.length;i+=2){				
			telphones.append(smsSuccessTel[i]).append(";");
		}
		// Splitting again drops the trailing empty token left by the final ";".
		smsSuccessTel=telphones.toString().split(";");//去空
		telphones.delete(0, telphones.length());
		// SendSmsDialog.smsLength must be at least 1 for this loop to advance.
		for(int i=0;i<smsSuccessTel.length;i+=SendSmsDialog.smsLength){				
			telphones.append(smsSuccessTel[i]).append(";");
		}
		log.info(" send  message success [ tel=" + telphones.toString() +" UUUUUUUUUUUUUUUUUUUUUUUUUUUUUUUU SendSmsDialog.smsLength="+SendSmsDialog.smsLength+"]");
		String xmlpath=ParameterConfigServer.userdata_dir+"userdata/sim/LocalSendBox.xml";
		XMLTool.setImportExport(true);
		XMLTool comm=new XMLTool(xmlpath,"root");
   			
   		String id=Tools.checkNull(Tools.getTransactionID());
   		SimMessageSendServer.simWriteIDsequere=id;
   		String []strPropertiesName=ParameterConfigServer.simPropertiesName;
   		String name=Tools.checkNull(SendSmsContent.smsMap.get("name"));
   		// The CDMA name fallback runs only when a device server is set and the map's name is
   		// blank. The first level value containing "0", "2" or "3", tested in that order, becomes
   		// the name.
   		if(MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") && "".equals(name))
   		{
   			SMSHelper smsName=new SMSHelper();
   			if(name==null || "".equals(name))
   			{
	   			if(smsName.smsLevel().contains("0"))   				
	    			name="0";
	    		else if(smsName.smsLevel().contains("2"))    		
	    			name="2";		    		
	    		else if(smsName.smsLevel().contains("3"))    			
	    			name="3";
   			}
   		}
   		String number=telphones.toString();
   		// Drops the final ";". Input with no tokens leaves the buffer empty, and substring(0, -1)
   		// then throws StringIndexOutOfBoundsException.
   		number=number.substring(0,number.length()-1);
   		String content=checkNull(SendSmsContent.smsMap.get("content"));
   		String date=String.valueOf(DateFormatUtil.dateParselong());
   		String state="0";//已发送
   		String index=Tools.checkNull(SendSmsContent.smsMap.get("index"));	   		
   		// Values must stay in the same order as simPropertiesName, since they are paired by
   		// position.
   		String []strPropertiesValue={id,name,number,content,date,index,state,"5"};
   		String strNodeName="root/local";			
   		comm.createNodeMultiPropertiesValue(strNodeName, 
   				strPropertiesName, 
   				strPropertiesValue);
   		telphones.delete(0, telphones.length());		   
	}
	
	public void smsSendFail(StringBuilder smsFail) throws Exception{
		String[] smsFailTel=smsFail.toString().split(";");	
		StringBuilder telphones=new StringBuilder();
		// For long messages only the even-position pass runs, with no smsLength stepping.
		if(SmsCommService.isLongMessageFlag){
			log.info("```````send  message fail````````````````111111111111111111111111``````````````````");
			for(int i=0;i<smsFailTel.length;i+=2){
				telphones.append(smsFailTel[i]).append(";");
				Tools.logToControl("err","");
			}			
		}else{
			log.info("```````send  message fail````````````````222222222222222222222``````````````````");
			for(int i=0;i<smsFailTel.length;i+=2){				
				telphones.append(smsFailTel[i]).append(";");
			}
			smsFailTel=telphones.toString().split(";");//去空
			telphones.delete(0, telphones.length());
			// When stopFlag is set, every remaining token is kept instead of every smsLength-th
			// one.
			if(JProgressBarPanel.stopFlag){
				for(int i=0;i<smsFailTel.length;i++){				
					telphones.append(smsFailTel[i]).append(";");
				}
			}else{
				for(int i=0;i<smsFailTel.length;i+=SendSmsDialog.smsLength){				
					telphones.append(smsFailTel[i]).append(";");
				}
			}		
		}
		log.info(" send  message fail:[ tel=" + telphones.toString() +"  SendSmsDialog.smsLength="+SendSmsDialog.smsLength+"]");
		String xmlpath=ParameterConfigServer.userdata_dir+"userdata/sim/LocalSendBox.xml";
		XMLTool.setImportExport(true);
		XMLTool comm=new XMLTool(xmlpath,"root");
   		
   		String id=Tools.checkNull(Tools.getTransactionID());
   		SimMessageSendServer.simWriteIDsequere=id;
   		String []strPropertiesName=ParameterConfigServer.simPropertiesName;
   		String name=Tools.checkNull(SendSmsContent.smsMap.get("name"));
  
   		if(MutiDeviceService.curServer != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
   		{
   			if(name==null || "".equals(name))
   			{
   				SMSHelper smsName=new SMSHelper();
   				// Unlike smsSendSuccess, the level is matched with equals, so only an exact "0",
   				// "2" or "3" sets the name.
   				if(smsName.smsLevel().equals("0"))   				
	    			name="0";
	    		else if(smsName.smsLevel().equals("2"))    		
	    			name="2";		    		
	    		else if(smsName.smsLevel().equals("3"))    			
	    			name="3";
   			}
   		}
   		String number=telphones.toString();
   		number=number.substring(0,number.length()-1);
   		String content=checkNull(SendSmsContent.smsMap.get("content"));
   		String date=String.valueOf(DateFormatUtil.dateParselong());
   		String state="2";//发送失败
   		String index=Tools.checkNull(SendSmsContent.smsMap.get("index"));
   		String []strPropertiesValue={id,name,number,content,date,index,state,"5"};
   		String strNodeName="root/local";			
   		comm.createNodeMultiPropertiesValue(strNodeName, 
   				strPropertiesName, 
   				strPropertiesValue);
   		telphones.delete(0, telphones.length());
	}
	
	/**
	 * Returns "" for null or an empty string, and otherwise the value's toString.
	 */
	private String checkNull(Object str) {

		if (str == null || "".equals(str)) {
			return "";
		} else {
			return str.toString();
		}
	}
	
}
