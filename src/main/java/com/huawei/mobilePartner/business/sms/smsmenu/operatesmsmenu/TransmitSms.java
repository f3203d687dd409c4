/*
 * Works like SendSms: builds an SmsEvent from the selected row of the SMS table and opens a
 * SendSmsDialog with it. It writes "2" to the shared PublicConfig.simSendType in the constructor
 * and in execute, and copies the event name from row column 4 instead of deriving an SMS level.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

/**
 * 功能描述：转发短信
 */
public class TransmitSms implements ICommand {
	private SmsContentPanel smsCon = null;
	
	public TransmitSms(SmsContentPanel smsCon){
		this.smsCon = smsCon;
		PublicConfig.simSendType = "2";
	}
	
	public void execute() {
		//点击转发按钮
		int row = this.smsCon.boxTable.getSelectedRow();
		// Set on every run because SendSms writes "3" to the same static field.
		PublicConfig.simSendType = "2";
		Vector rowsSms = this.smsCon.rowContent;
		// With no selected row (-1) nothing happens.
		if(row > -1){
			@SuppressWarnings("rawtypes")
			Vector rowSms = (Vector)rowsSms.get(row);
		    SmsEvent sms =	getSmsEvent(rowSms);
		    // The date read from column 2 is overwritten with the current time.
		    sms.setDate(DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat));
		    new SendSmsDialog(this.smsCon.appFrame,this.smsCon,sms);
		   
		}
	}
	

	/**
	 * Same column positions as SendSms.getSmsEvent, plus column 4 mapped to the name.
	 */
	public SmsEvent getSmsEvent(Vector rowSms){
		SmsEvent sms = new SmsEvent();
		sms.setNumber(Tools.checkNull(rowSms.get(8)));
        sms.setBoxType(Tools.checkNull(rowSms.get(7)));	
        sms.setContent(Tools.checkNull(rowSms.get(1)));
        sms.setDate(Tools.checkNull(rowSms.get(2)));
        sms.setId(Tools.checkNull(rowSms.get(3)));
        sms.setName(Tools.checkNull(rowSms.get(4)));
        sms.setIndex(Tools.checkNull(rowSms.get(5)));
        sms.setState(Tools.checkNull(rowSms.get(6)));	
		return sms;
	}
}
