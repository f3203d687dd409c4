/*
 * Turns the row selected in a SmsContentPanel's SMS table into an SmsEvent and opens a
 * SendSmsDialog filled with it. Both the constructor and execute write "3" to the shared static
 * PublicConfig.simSendType before any dialog is built. getSmsEvent copies row cells by fixed
 * position, and on CDMA products fills the event name from SMSHelper's SMS level instead of a row
 * cell.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

public class SendSms implements ICommand{
	private SmsContentPanel smsCon = null;
	 
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public SendSms(SmsContentPanel smsCon){
		this.smsCon = smsCon;
		PublicConfig.simSendType = "3";
	}

	@Override
	public void execute() {
		// Written again on each run because TransmitSms writes "2" to the same static field; if a
		// TransmitSms is built after this command, the dialog would otherwise see "2".
		PublicConfig.simSendType = "3";
		int row = smsCon.boxTable.getSelectedRow();
		Vector rowsSms = smsCon.rowContent;
		// A row of -1 means nothing is selected, and then no dialog opens.
		if(row > -1){
			@SuppressWarnings("rawtypes")
			Vector rowSms = (Vector)rowsSms.get(row);
		    // The selected row index is used directly on rowContent, so the table rows and
		    // rowContent must keep the same order.
		    SmsEvent smsEvent =	getSmsEvent(rowSms);
		    // Replaces the date copied from column 2 with the current time in
		    // PublicConfig.dateTimeFormat.
		    smsEvent.setDate(DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat));
		    new SendSmsDialog(this.smsCon.appFrame,this.smsCon,smsEvent);
		}
	}

	/**
	 * Reads cells by position: 8 number, 7 box type, 1 content, 2 date, 3 id, 5 index, 6 state;
	 * column 4 is not read. Each cell goes through Tools.checkNull first.
	 */
	public SmsEvent getSmsEvent(Vector rowSms){
		
		SmsEvent smsEvent = new SmsEvent();
		SMSHelper smshelp = new SMSHelper();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
        smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));	
        smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
        smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
        smsEvent.setId(Tools.checkNull(rowSms.get(3)));
        //CDMA
        if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){//CDMA的短信回复时，要保存短信等级
        	// The level is kept only when it is "0" or "2"; any other value, for example "1",
        	// becomes "3".
        	if(smshelp.smsLevel().equals("0")){
        		smsEvent.setName("0");
			}else if(smshelp.smsLevel().equals("2")){
				smsEvent.setName("2");
			}else{
				smsEvent.setName("3");
			}
        }else{//GSM
        	 // Non-CDMA products get an empty name instead of a level.
        	 smsEvent.setName("");
        }
        smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
        smsEvent.setState(Tools.checkNull(rowSms.get(6)));	
		return smsEvent;
	}
}
