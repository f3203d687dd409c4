/*
 * A command bound to one SmsContentPanel. execute reads the selected table row from the panel's
 * rowContent vector, takes one number from that row and hands it to CallUILogic.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.call.CallUILogic;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.Vector;

/**
 * Calls the number of the selected message (toolbar Call / menu Call). The call page dials it.
 */
public class CallSms implements ICommand
{
    private SmsContentPanel smsCon = null;

    public CallSms(SmsContentPanel smsCon)
    {
        this.smsCon = smsCon;
    }

    public void execute()
    {
        // The view row index is used directly as an index into rowContent, so the table rows and
        // rowContent must stay in the same order.
        int row = smsCon.boxTable.getSelectedRow();
        // -1: nothing selected, no call
        if (row > -1)
        {
            Vector rowSms = (Vector) smsCon.rowContent.get(row);
            // column 8 holds the number; a sent message may hold several, ";"-separated: the
            // first one is called
            String number = Tools.checkNull(rowSms.get(8)).split(";")[0].trim();
            // An empty column still yields "" after the split and trim, and that empty number is
            // passed on unchecked.
            CallUILogic.getInstance().onCallPanel(number);
        }
    }
}
