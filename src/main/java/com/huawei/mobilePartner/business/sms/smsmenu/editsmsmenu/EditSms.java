/*
 * A command that opens a SendSmsDialog for the selected table row in edit mode, with simSendType
 * set to 7. When no row is selected it does nothing.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.editsmsmenu;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

/**
 * 
 * <p>
 * Title: 编辑短信类
 * </p>
 * 
 */
public class EditSms implements ICommand {

    private SmsContentPanel smsCon = null;

    /**
     * 构造函数
     */
    public EditSms(SmsContentPanel smscon) {
        this.smsCon = smscon;
    }

    /**
     * 展开编辑短信控件
     */
    public void execute() {
        // A value of -1 or lower skips the dialog entirely, unlike CreateSms, which opens a blank
        // one.
        int row = smsCon.boxTable.getSelectedRow(); // 当前行
        Vector rowsSms = smsCon.rowContent;

        if (row > -1) {
            Vector rowSms = (Vector) rowsSms.get(row);
            // Type 7 later sends a save through EditSim, which updates the node with this event's
            // id instead of adding a new one.
            PublicConfig.simSendType = "7";
            new SendSmsDialog(smsCon.appFrame, smsCon, getSmsEvent(rowSms));
        }
    }

    /**
     * 新建短信对象
     * @param rowSms 短信数据信息序列
     * @return SmsEvent 新建短信对象
     */
    public SmsEvent getSmsEvent(Vector rowSms) {
        // Uses the same position mapping as CreateSms.getSmsEvent and logs the whole row first.
        // The id at position 3 is the value a later update matches in the XML.
        SmsEvent smsEvent = new SmsEvent();
        Tools.logToControl("out", rowSms);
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
