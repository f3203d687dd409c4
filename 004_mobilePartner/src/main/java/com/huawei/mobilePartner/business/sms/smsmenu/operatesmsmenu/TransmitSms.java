/*
 * Opens the send-SMS dialog filled from the selected message row, with the shared send type set to
 * "2"; it differs from SendSms only in that value.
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

public class TransmitSms implements ICommand
{

    private SmsContentPanel smsCon = null;

    public TransmitSms(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
        PublicConfig.simSendType = "2";
    }

    public void execute()
    {
        int row = smsCon.boxTable.getSelectedRow();
        // Reapplied on each run since SendSms writes "3" to the same static field.
        PublicConfig.simSendType = "2";
        Vector rowsSms = smsCon.rowContent;

        // A selection of -1 opens nothing; the selected index reads rowContent directly, so that
        // list must stay in table row order, as the search listener keeps it.
        if(row > -1)
        {
            Vector rowSms = (Vector)((Vector)rowsSms.get(row));
            SmsEvent smsEvent = getSmsEvent(rowSms);
            smsEvent.setDate(DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr));
            new SendSmsDialog(smsCon.appFrame, smsCon,smsEvent);
        }
    }

    /**
     * Reads columns 1 to 3 and 5 to 8 into the event, with column 8 as the number; columns 0 and 4
     * are ignored, so each row needs nine entries, and the name stays blank.
     */
    public SmsEvent getSmsEvent(Vector rowSms)
    {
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
