/*
 * Handles the save-number command for a row of the SMS table. execute reads the selected row from
 * the panel's rowContent and checks its first column. If that column holds several numbers joined
 * by ";", it shows a message instead. Otherwise getSmsEvent copies the row into an SmsEvent, and a
 * SavePhoneDialog opens with it, or a prompt appears when the event's number is empty. The
 * constructor builds an images path from XMLTool's class path.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.smsui.SavePhoneDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

public class SavePhone implements ICommand{

	/**
	 * Panel whose boxTable selection is used as an index into its rowContent, so both must list
	 * rows in the same order.
	 */
	private SmsContentPanel smsCon=null;
	LanguageBean lb=CustomizeInit.getLanguageBean();
	String path="" ;
	CustomizeBean cb=CustomizeInit.getCustomizeBean();
	/**
	 * Path is passed through TextUtil.replaceStr1 twice, first with the backslash-slash pair and
	 * then with a single backslash, each time with "/" as the replacement argument.
	 */
	public SavePhone(SmsContentPanel smsCon)
	{
		XMLTool.setImportExport(true);
		new XMLTool();
		path=XMLTool.getClassPath()+"/config/images/";
		path=TextUtil.replaceStr1(path,"\\/","/");
		path=TextUtil.replaceStr1(path,"\\","/");
		this.smsCon=smsCon;
	}
	public void execute() {
		// A selected row of -1 means nothing is selected, and the guard below then makes execute
		// do nothing.
		int row=smsCon.boxTable.getSelectedRow();
		Vector rowsSms=(Vector)smsCon.rowContent;
		if(row>-1)
		{
			Vector rowSms=(Vector)rowsSms.get(row);
			// Column 0 is the number as shown. A value such as "123;456" holds more than one
			// number, so only a message is shown.
			String number=rowSms.get(0).toString();
			if(number.indexOf(";")>-1){
				Tools.showMessage(smsCon, lb.getOpertation_3_only_save_one_number(),
						lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(), null, new String[]{lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK()},
						lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
			}else{
				// The event's number comes from column 8, not from column 0 checked above, so the
				// empty check below tests column 8.
				SmsEvent smsEvent=getSmsEvent(rowSms);
				if(Tools.isEmpty(smsEvent.getNumber()))
					PinPrompt.showConfirmDialog(smsCon, lb.getOpertation_3_telhomenotnull(), "", 2);
				else{
					SavePhoneDialog savePhone=new SavePhoneDialog(smsCon.appFrame,smsEvent);
					savePhone.setVisible(true);
				}
			}
		}
		
	}
	/**
	 * Maps fixed columns: 8 is the number, 1 the content, 2 the date, 3 the id, 5 the index, 6 the
	 * state and 7 the box type. Columns 0 and 4 are not read and the name is set blank. The row
	 * needs at least 9 elements, or Vector.get throws ArrayIndexOutOfBoundsException.
	 */
	public SmsEvent getSmsEvent(Vector rowSms){
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
		smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
		smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
		smsEvent.setId(Tools.checkNull(rowSms.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
		smsEvent.setState(Tools.checkNull(rowSms.get(6)));
		smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
		return smsEvent;
	}
}
