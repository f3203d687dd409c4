/*
 * Opens the save-number dialog for the selected SMS row. If the row's number field holds more than
 * one non-empty entry separated by ";", a message is shown instead, because only one number can be
 * saved. A row whose number is empty gets a prompt in place of the dialog. getSmsEvent copies the
 * row's columns into an SmsEvent, which the dialog receives. The constructor also builds an image
 * directory path under the class path.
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

/**
 * 此文件的作用：从内容信息面板保存号码到PhoneNV
 */
public class SavePhone implements ICommand {
    private SmsContentPanel smsCon = null;
    LanguageBean lb = CustomizeInit.getLanguageBean();
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 此函数的作用：构造函数
     */
    public SavePhone(SmsContentPanel smsCon) {
        XMLTool.setImportExport(true);
        new XMLTool();
        // The path is passed through two TextUtil replacements, first of "\/" and then of a single
        // backslash, each by "/".
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        this.smsCon = smsCon;
    }

    /**
     * 执行命令
     */
    public void execute() {
        // A result of -1 means no row is selected, and the command then does nothing.
        int row = smsCon.boxTable.getSelectedRow();
        Vector rowsSms = smsCon.rowContent;
        if (row > -1) {
            Vector rowSms = (Vector) rowsSms.get(row);

            // The multi-number check reads column 0, while the number passed to the dialog comes
            // from column 8.
            String number = rowSms.get(0).toString();
            boolean hasMoreTel = false;
            int numCount = 0;
            // Entries are counted only when a ";" is present. For example, "123;456" counts 2 and
            // is rejected, "123;" counts 1 and "123" counts 0; both of the last two are allowed.
            if (number.indexOf(";") > -1) {
                String[] numStr = number.split(";");
                for (int num = 0; num < numStr.length; num++) {
                    if (numStr[num] != null && !numStr[num].trim().equals("")) {
                        numCount ++;
                    }
                }
            }
            if (numCount > 1) {
                hasMoreTel = true;
            }
            if (hasMoreTel) {
                Tools.showMessage(smsCon, lb.getOpertation_3_only_save_one_number(),
                                    lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                    null,
                                    new String[]{lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK()},
                                    lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_OK());
            } else {
                SmsEvent smsEvent = getSmsEvent(rowSms);
                // An empty number from column 8 gets a prompt instead of the save dialog.
                if (Tools.isEmpty(smsEvent.getNumber())) {
                    PinPrompt.showConfirmDialog(smsCon,
                                                lb.getOpertation_3_telhomenotnull(),
                                                "", 2);
    
                } else {
                    SavePhoneDialog savePhone = new SavePhoneDialog(
                            smsCon.appFrame, smsEvent);
                    savePhone.setVisible(true);
                }
            }
        }
    }

    /**
     *此函数的作用：将rowSms的内容封装对象smsEvent中
     */
    public SmsEvent getSmsEvent(Vector rowSms) {
        // Maps the row columns to fields: 8 number, 1 content, 2 date, 3 id, 5 index, 6 state and
        // 7 box type, with the name set empty.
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
