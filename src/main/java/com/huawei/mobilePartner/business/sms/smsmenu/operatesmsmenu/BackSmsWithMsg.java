/*
 * Opens a send dialog prefilled from the selected table row. The recipient comes from column 8 and
 * the date is set to the current time. The constructor sets PublicConfig.simSendType to "1", and
 * execute changes it to "8" before opening the dialog. Nothing happens when no row is selected.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.Date;
import java.util.Vector;

public class BackSmsWithMsg implements ICommand{
	private SmsContentPanel smsCon = null;
	public BackSmsWithMsg(SmsContentPanel content){
		smsCon = content;
		PublicConfig.simSendType = "1";
	}

	public void execute() {
		// getSelectedRow returns -1 when there is no selection; the index is then used directly on
		// rowContent.
		int row = smsCon.boxTable.getSelectedRow();
		PublicConfig.simSendType = "8";
		Vector vector = smsCon.rowContent;
		if (row > -1) {
			Vector rowContent = (Vector)vector.get(row);
			SmsEvent smsEvent = getSmsEvent(rowContent);
			smsEvent.setDate(String.valueOf(new Date().getTime()));
			// 新建界面
			@SuppressWarnings("unused")
			SendSmsDialog sendsmsdialog = new SendSmsDialog(smsCon.appFrame,smsCon,smsEvent);
		}
	}
	
	/**
	 * Reads columns 1 to 3 and 5 to 8, each passed through Tools.checkNull. Column 4 is not read
	 * and the name is set to an empty string.
	 */
	public SmsEvent getSmsEvent(Vector rowContent){
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowContent.get(8)));
		smsEvent.setContent(Tools.checkNull(rowContent.get(1)));
		smsEvent.setDate(Tools.checkNull(rowContent.get(2)));
		smsEvent.setId(Tools.checkNull(rowContent.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(rowContent.get(5)));
		smsEvent.setState(Tools.checkNull(rowContent.get(6)));
		smsEvent.setBoxType(Tools.checkNull(rowContent.get(7)));
		
		return smsEvent;
	}

}
