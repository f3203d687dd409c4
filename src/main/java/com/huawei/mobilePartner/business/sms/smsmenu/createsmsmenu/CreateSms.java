/*
 * A command that opens a SendSmsDialog in new-message mode by setting simSendType to 6. The dialog
 * is prefilled from the selected table row, or from nine empty strings when no row is selected.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.createsmsmenu;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

/**
 * 
 * <p>
 * Title: 新建短信
 * </p>
 * 
 */
public class CreateSms implements ICommand {

    private SmsContentPanel smsCon = null;

    /**
     * 构造函数
     */
    public CreateSms(SmsContentPanel smscon) {
        this.smsCon = smscon;
    }

    /**
     * 展开新建短信控件
     */
    public void execute() {
        int row = smsCon.boxTable.getSelectedRow();
        Vector rowsSms = smsCon.rowContent;

        // A negative row means there is no selection. Nine blanks cover positions 0 to 8, the
        // highest of which getSmsEvent reads.
        if (row <= -1) {
            Vector vect = new Vector();
            for (int i = 0; i < 9; i++) {
                vect.add("");
            }
            PublicConfig.simSendType = "6";
            new SendSmsDialog(smsCon.appFrame, smsCon, getSmsEvent(vect));
            return;
        }

        // The selected row index is used directly as a position in rowContent, so the two must be
        // in the same order.
        Vector rowSms = (Vector) rowsSms.get(row);
        PublicConfig.simSendType = "6";
        new SendSmsDialog(smsCon.appFrame, smsCon, getSmsEvent(rowSms));
    }

    /**
     * 新建短信
     * @param rowSms 短信信息序列
     * @return SmsEvent 新建的短信
     */
    public SmsEvent getSmsEvent(Vector rowSms) {
        // Maps row positions to fields: 8 is number, 1 content, 2 date, 3 id, 5 index, 6 state and
        // 7 box type. Positions 0 and 4 are not read and the name is always blank. A row shorter
        // than nine elements throws, as does a null element.
        SmsEvent smsEvent = new SmsEvent();

        smsEvent.setNumber(rowSms.get(8).toString());
        smsEvent.setContent(rowSms.get(1).toString());
        smsEvent.setDate(rowSms.get(2).toString());
        smsEvent.setId(rowSms.get(3).toString());
        smsEvent.setName("");
        smsEvent.setIndex(rowSms.get(5).toString());
        smsEvent.setState(rowSms.get(6).toString());
        smsEvent.setBoxType(rowSms.get(7).toString());
        return smsEvent;
    }
}
