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
 * <p>
 * Title: BackSms
 * </p>
 * <p> SMS "return SMS "
 * </p>
 */
public class BackSms implements ICommand
{
    private SmsContentPanel smsCon = null;

    /**
     * Also sets the shared send type when the command is built, so it is already "1" before
     * execute runs.
     */
    public BackSms(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
        // "return SMS " so send type is 1,that is sim message
        PublicConfig.simSendType = "1";
    }

    public void execute()
    {
    	int row = smsCon.boxTable.getSelectedRow();// get the selected row
    	// Set again on every run because simSendType is a public static field and can change
    	// between construction and this call.
    	PublicConfig.simSendType = "1";//"return SMS " so send type is 1,that is sim message
    	Vector rowsSms = smsCon.rowContent;//get the complete information of rows

        // A row index of -1 means nothing is selected, and then no dialog opens.
        if (row > -1)// select at least 1 record
        {
            Vector rowSms = (Vector) rowsSms.get(row);//get the currently selected message information
            SmsEvent smsEvent = getSmsEvent(rowSms);//convert the information into message event
            // The reply gets the current time in PublicConfig.dateTimeFormat in place of the date
            // copied from the row.
            smsEvent.setDate(DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat));
            new SendSmsDialog(smsCon.appFrame, smsCon, smsEvent);
        }
    }

    /**
     * convert the information into message event
     *
     * @param rowSms - the currently selected message information
     * @return - SmsEvent - message event
     */
    public SmsEvent getSmsEvent(Vector rowSms)
    {
        // Row columns read here: 1 content, 2 date, 3 id, 4 name, 5 index, 6 state, 7 box type and
        // 8 number. The row needs at least 9 entries. Column 0 is never read.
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
