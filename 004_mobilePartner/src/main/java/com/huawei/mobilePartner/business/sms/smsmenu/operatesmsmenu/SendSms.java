/*
 * Opens the send-SMS dialog filled from the message row selected in an SMS table, after setting
 * the shared send type to "3".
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

public class SendSms implements ICommand {

    private SmsContentPanel smsCon = null;

    public SendSms(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
        PublicConfig.simSendType = "3";
    }

    public void execute()
    {
        // Set again here because PublicConfig.simSendType is static and shared, and TransmitSms
        // may have replaced it with "2" since construction.
        PublicConfig.simSendType = "3";
        int row = smsCon.boxTable.getSelectedRow();
        Vector rowsSms = smsCon.rowContent;

        // getSelectedRow gives -1 when nothing is selected, so no dialog opens; the index reads
        // rowContent directly, so that list must hold rows in table order.
        if(row > -1)
        {
            Vector rowSms = (Vector)((Vector)rowsSms.get(row));
            SmsEvent smsEvent = getSmsEvent(rowSms);
            smsEvent.setDate(DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr));
            new SendSmsDialog(smsCon.appFrame, smsCon,smsEvent);
        }
    }

    /**
     * Maps columns to event fields: 8 number, 1 content, 2 date, 3 id, 5 index, 6 state, 7 box
     * type; columns 0 and 4 are unread, rows need nine entries, and the name stays blank.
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
