/*
 * Exports only the rows selected in the SMS table to a CSV file. exportSelectSms reads the
 * selected indices and picks those rows from smsCon.rowContent. It turns each row into a
 * number/content/date map from columns 8, 1 and 2, then passes the list to exportSmsCvs on a fresh
 * ExportAllSms, which runs the save dialog and writes the file.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Implement export the some of sms in the list.
 * 
 */
public class ExportSelectSms implements ICommand {

    private ExportAllSms eportExcel;

    private AppFrame appFrame = AppFrame.getAppFrameInit();

    private SmsContentPanel smsCon = null;

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    public List listMap;

    private int row[] = null;

    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    public ExportSelectSms(SmsContentPanel smsCon) {
        this.smsCon = smsCon;
    }

    public void execute() {
        exportSelectSms();
    }

    private void exportSelectSms() {
        eportExcel = new ExportAllSms(smsCon);
        // A new list is made on each run, so rows from an earlier export are not written again.
        listMap = new ArrayList();
        row = this.smsCon.boxTable.getSelectedRows();
        Vector rowsSms = smsCon.rowContent;
        for (int i = 0; i < row.length; i++) {
            HashMap map = new HashMap();
            // Selected indices are used directly as positions in rowContent. With nothing selected
            // the loop does nothing, and an empty list still goes to the save dialog.
            Vector rowSms = (Vector) rowsSms.get(row[i]);
            map.put("number", Tools.checkNull(rowSms.get(8)));
            map.put("content", Tools.checkNull(rowSms.get(1)));
            map.put("date", Tools.checkNull(rowSms.get(2)));
            listMap.add(map);
        }
        // The dialog and the success message come from exportSmsCvs; this method only logs the
        // outcome.
        boolean flage = eportExcel.exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");

        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
        }
    }

}
