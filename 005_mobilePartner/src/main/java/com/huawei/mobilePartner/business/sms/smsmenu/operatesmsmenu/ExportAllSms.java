/*
 * Exports every SMS row shown in an SMS content panel to a CSV file that the user picks. execute
 * reads the static menu value PublicConfig.simMenuListValue and picks one of five export methods.
 * Each method reads the panel's rowContent, turns every row into a map with number, content and
 * date keys, adds it to the shared listMap field, and passes that list to exportSmsCvs.
 * exportSmsCvs shows a save dialog and writes the CSV through ExcelToXmlUtil, then shows a dialog
 * on success. When custom skinning is on, it swaps the Swing look and feel around the dialog.
 * listMap is a field, so maps added by earlier calls on the same instance are still in it on later
 * calls.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class ExportAllSms implements ICommand {

    private AppFrame appFrame = AppFrame.getAppFrameInit();

    private SmsContentPanel smsCon = null;

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private CommonMethodBySMS commonMethodBySMS = null;

    private List readSMSList;

    private List unSendSMSList;

    private List readDeviceList;

    private List unSendDeviceList;

    private List list0;

    /**
     * Collects one map per exported row; nothing in this class clears it, so it grows with every
     * export run on this instance.
     */
    public List listMap = new ArrayList();

    private int[] row = null;

    /**
     * The logger is registered under ExcelToXmlUtil's class, so messages from this command appear
     * under that category.
     */
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    /**
     * Set by exportSmsCvs to the class path plus "/config/images/", with the separators rewritten
     * to "/".
     */
    private String path = "";

    public ExportAllSms(SmsContentPanel smsCon) {
        this.smsCon = smsCon;
    }

    /**
     * The menu value is checked in this order: "12", "13", then "6"/"7", then "8"/"9". Each branch
     * returns, so exactly one export runs. Any other value, null included, falls through to the
     * local export; for example "7" goes to exportSimAllSms() and "10" goes to
     * exportLocalAllSms().
     */
    public void execute() {
        row = smsCon.boxTable.getSelectedRows();
        if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            exportSimAllSms("12");
            return;
        }
        if ("13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            exportDeviceAllSms("13");
            return;
        }

        if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue) || "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            exportSimAllSms();
            return;
        }
        if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)
                || "9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            exportDeviceAllSms();
            return;
        }
        exportLocalAllSms();
    }

    /**
     * Fixed column positions in each row list: index 8 is the number, 1 is the content and 2 is
     * the date. A row with fewer than nine entries makes List.get throw before any file dialog
     * appears.
     */
    private void exportLocalAllSms() {
        List rowsSms = smsCon.rowContent;
        for (int i = 0; i < rowsSms.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) rowsSms.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));// 联系人（电话号码）
            map.put("content", Tools.checkNull(vo1.get(1)));// 内容
            map.put("date", Tools.checkNull(vo1.get(2)));// 日期
            listMap.add(map);
        }
        // The result is only logged; false covers a cancelled dialog as well as a failed write.
        boolean flage = exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
        }
    }

    /**
     * Handles menu value "13" with the same row-to-map conversion as exportLocalAllSms, keeping
     * the row list in readDeviceList.
     */
    private void exportDeviceAllSms(String deviceRoot) {
        readDeviceList = smsCon.rowContent;
        for (int i = 0; i < readDeviceList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readDeviceList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));// 联系人（电话号码）
            map.put("content", Tools.checkNull(vo1.get(1)));// 内容
            map.put("date", Tools.checkNull(vo1.get(2)));// 日期
            listMap.add(map);
        }
        boolean flage = exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
        }
    }

    /**
     * Handles menu values "8" and "9"; its body is the same as the "13" variant.
     */
    private void exportDeviceAllSms() {
        readDeviceList = smsCon.rowContent;
        for (int i = 0; i < readDeviceList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readDeviceList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));// 联系人（电话号码）
            map.put("content", Tools.checkNull(vo1.get(1)));// 内容
            map.put("date", Tools.checkNull(vo1.get(2)));// 日期
            listMap.add(map);
        }
        boolean flage = exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
        }
    }

    /**
     * Handles menu value "12" and keeps the row list in readSMSList.
     */
    private void exportSimAllSms(String simRoot) {
        readSMSList = smsCon.rowContent;
        for (int i = 0; i < readSMSList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readSMSList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));// 联系人（电话号码）
            map.put("content", Tools.checkNull(vo1.get(1)));// 内容
            map.put("date", Tools.checkNull(vo1.get(2)));// 日期
            listMap.add(map);
        }
        boolean flage = exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
        }
    }

    /**
     * Handles menu values "6" and "7"; it also keeps the rows in list0, and it is the only path
     * that writes the outcome to Tools.logToControl.
     */
    private void exportSimAllSms() {
        readSMSList = smsCon.rowContent;
        list0 = readSMSList;
        for (int i = 0; i < readSMSList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readSMSList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));// 联系人（电话号码）
            map.put("content", Tools.checkNull(vo1.get(1)));// 内容
            map.put("date", Tools.checkNull(vo1.get(2)));// 日期
            listMap.add(map);
        }
        boolean flage = exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
            Tools.logToControl("err", "Export Sms Successful.");
        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
            Tools.logToControl("err", "Export Sms failed.");
        }
    }

    /**
     * Returns true only when the user approves the save dialog and the write throws nothing. A
     * cancel or any exception gives false, and the success dialog appears only in the true case.
     */
    public boolean exportSmsCvs(List list) {
        boolean flage = false;
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        FileFilter filter = new FileNameExtensionFilter("csv");
        // With custom skinning on, the system look and feel is installed just for the file
        // chooser. A failure to switch is printed, and the dialog still opens.
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            try {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            } catch (ClassNotFoundException e1) {
                e1.printStackTrace();
            } catch (InstantiationException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
            }
        }
        CustomizeFileChooser fileChooser = new CustomizeFileChooser();
        fileChooser.addChoosableFileFilter(filter);
        String filePath = fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
        // Suggests a file named "*.csv" in the chooser's current directory.
        fileChooser.setSelectedFile(new File(filePath + sep + "*.csv"));
        int result = fileChooser.showSaveDialog(null);
        // The Synth look and feel with the custom style factory is restored right after the dialog
        // closes and before the cancel check. The skin therefore comes back whether or not the
        // user approved.
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            try {
                UIManager.setLookAndFeel(new SynthLookAndFeel());
            } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
            }
            SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
        }
        if (result != JFileChooser.APPROVE_OPTION) {
            return false;
        }
        File csvFile = fileChooser.getSelectedFile();
        // The suffix check is case-sensitive: "sms" becomes "sms.csv", "sms.csv" stays as it is,
        // and "sms.CSV" becomes "sms.CSV.csv".
        if (!csvFile.toString().endsWith(".csv")) {
            csvFile = new File(csvFile + ".csv");
        }
        // The two arrays pair by position: map key number is written under the header mobile,
        // content under content, and date under time.
        String[] strPropertiesName = { "number", "content", "date" };
        String[] strExportPropertiesName = { "mobile", "content", "time" };

        try {
            FileOutputStream os = new FileOutputStream(csvFile);
            ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os, strExportPropertiesName);
            flage = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            flage = false;
        }
        if (flage) {
            Tools.showMessageDialog(AppFrame.frame, lb.getExport_sms_successful(), "", new ImageIcon(AppFrame.frame
                    .getIconImage()), JOptionPane.INFORMATION_MESSAGE);
        }
        return flage;
    }
}
