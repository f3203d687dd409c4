/*
 * Opens a send dialog prefilled from the message row selected in the panel's table, with the date
 * replaced by the current time. The constructor and each execute set the shared
 * PublicConfig.simSendType to "1" before the dialog is built.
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

public class BackSms implements ICommand {
	private SmsContentPanel smsCon = null;

	public BackSms(SmsContentPanel smsCon) {

		this.smsCon = smsCon;

		PublicConfig.simSendType = "1";

	}

	public void execute() {
		int row = smsCon.boxTable.getSelectedRow();
		PublicConfig.simSendType = "1";
		Vector rowsSms = smsCon.rowContent;
		// getSelectedRow gives -1 when nothing is selected, so execute then does nothing.
		if (row > -1) {
			Vector rowSms = (Vector) rowsSms.get(row);
			SmsEvent smsEvent = this.getSmsEvent(rowSms);
			smsEvent.setDate(DateFormatUtil
					.getCurrentDateByFormat(PublicConfig.dataFormatStr));
			// The dialog is not kept in a field; building it is the whole action.
			SendSmsDialog writeSmsPanel = new SendSmsDialog(smsCon.appFrame,
					smsCon, smsEvent);
		}
	}

	/**
	 * Column layout read here: 1 content, 2 date, 3 id, 4 name, 5 index, 6 state, 7 box type, 8
	 * number; column 0 is not read. A row shorter than 9 entries makes Vector.get throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public SmsEvent getSmsEvent(Vector rowSms) {
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
		smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
		smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
		smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
		smsEvent.setId(Tools.checkNull(rowSms.get(3)));
		smsEvent.setName(Tools.checkNull(rowSms.get(4)));
		smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
		smsEvent.setState(Tools.checkNull(rowSms.get(6)));
		return smsEvent;
	}
}
