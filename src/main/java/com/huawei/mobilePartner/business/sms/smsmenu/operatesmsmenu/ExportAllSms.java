/*
 * Exports every SMS row that the panel currently holds to a CSV file the user picks. execute()
 * reads PublicConfig.simMenuListValue to choose one of several export methods. Each method turns
 * every row of smsCon.rowContent into a map with number, content and date keys, taken from columns
 * 8, 1 and 2, appends it to listMap and passes that list to exportSmsCvs. exportSmsCvs shows a
 * save dialog, switches the Swing look and feel around the dialog when the custom skin is enabled,
 * and writes the maps through ExcelToXmlUtil.writeExcelBo. ExportSelectSms calls the same
 * exportSmsCvs with only the selected rows.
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
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Implement the export of the content of whole sms.
 * 
 */
public class ExportAllSms implements ICommand {
    private AppFrame appFrame = AppFrame.getAppFrameInit();

    private SmsContentPanel smsCon = null;

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private CommonMethodBySMS commonMethodBySMS = null;

    private List readSMSList;

    private List unSendSMSList;

    private List readDeviceList;

    private List unSendDeviceList;

    private List smsList;

    /**
     * Holds one HashMap per exported row, keyed number, content and date; the export methods
     * append to it and then hand it to exportSmsCvs.
     */
    public List listMap = new ArrayList();

    /**
     * Selected table rows, captured in execute(); the exports in this class still read every row
     * of rowContent whatever the selection.
     */
    private int row[] = null;

    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    /**
     * Set in exportSmsCvs from XMLTool.getClassPath() followed by /config/images/.
     */
    private String path = "";

    public ExportAllSms(SmsContentPanel smsCon) {
        this.smsCon = smsCon;
    }

    public void execute() {
        // The string in PublicConfig.simMenuListValue picks the branch, and any value other than
        // 12, 13, 6, 7, 8 or 9 falls through to the local export.
        row = this.smsCon.boxTable.getSelectedRows();
        // 如果已读
        if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            exportSimAllSms("12");
            // 如果为未发
        } else if ("13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
            exportDeviceAllSms("13");
        } else if (("6".equalsIgnoreCase(PublicConfig.simMenuListValue))
                || ("7".equalsIgnoreCase(PublicConfig.simMenuListValue))) {
            exportSimAllSms();
            // 手机
        } else if (("8".equalsIgnoreCase(PublicConfig.simMenuListValue))
                || ("9".equalsIgnoreCase(PublicConfig.simMenuListValue))) {
            exportDeviceAllSms();
            // Local消息
        } else {
            exportLocalAllSms();
        }

    }

    /**
     * Maps each row's column 8 to number, column 1 to content and column 2 to date through
     * Tools.checkNull, then exports. The outcome only reaches the log here, because exportSmsCvs
     * shows the success dialog itself.
     */
    private void exportLocalAllSms() {
        List rowsSms = smsCon.rowContent;
        for (int i = 0; i < rowsSms.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) rowsSms.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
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
     * Reached for menu value 13; it builds the same three-key maps from every row and keeps the
     * row list in readDeviceList.
     */
    private void exportDeviceAllSms(String deviceRoot) {
        readDeviceList = smsCon.rowContent;
        for (int i = 0; i < readDeviceList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readDeviceList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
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
     * Implement export sms from the device
     */
    private void exportDeviceAllSms() {
        // Reached for menu values 8 and 9.
        readDeviceList = smsCon.rowContent;
        for (int i = 0; i < readDeviceList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readDeviceList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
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
     * Implement export the sms from the SIM
     * 
     */
    private void exportSimAllSms(String simRoot) {
        // Reached for menu value 12; the row list is kept in readSMSList.
        readSMSList = smsCon.rowContent;
        for (int i = 0; i < readSMSList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readSMSList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
            listMap.add(map);
        }
        boolean flage = exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");

        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
        }

    }

    private void exportSimAllSms() {
        // Reached for menu values 6 and 7. Besides logging, it also keeps the rows in smsList and
        // prints the outcome to standard error.
        readSMSList = smsCon.rowContent;
        smsList = readSMSList;
        for (int i = 0; i < readSMSList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readSMSList.get(i);
            map.put("number", Tools.checkNull(vo1.get(8)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
            listMap.add(map);
        }
        boolean flage = exportSmsCvs(listMap);
        if (flage) {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms Successful.");
            System.err.println("Export Sms Successful.");
        } else {
            log.info("ExportSms.exportSimAllSms():Export All inbox Sms failed.");
            System.err.println("Export Sms failed.");
        }

    }

    /**
     * Implement export the sms into a csv file chosen by the user
     * 
     * @param list
     *            , the elements in the list need to be written.
     */
    public boolean exportSmsCvs(List list) {

        // Returns true only when the file was written. A cancelled dialog or any exception while
        // writing returns false. An empty list still goes through the dialog and the write.
        boolean flage = false;

        XMLTool.setImportExport(true);

        // 输出信息文件
        new XMLTool();
        this.path = XMLTool.getClassPath() + "/config/images/";
        this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
        this.path = TextUtil.replaceStr1(this.path, "\\", "/");

        // 用于文本过滤的变量
        FileFilter filter = new FileNameExtensionFilter("csv");
        // 皮肤自定义
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            // With the custom skin on, the chooser is built under the platform's system look and
            // feel. Synth with CustomSynthStyleFactory is restored as soon as the dialog closes
            // and before the result is checked, so a cancelled dialog also gets the skin back.
            String strLookAndFeel = UIManager.getSystemLookAndFeelClassName();
            try {
                UIManager.setLookAndFeel(strLookAndFeel);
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
        // Preselects a file named *.csv in the chooser's current directory, joined with the
        // platform separator; for example, C:\Docs becomes C:\Docs\*.csv.
        String filePath = fileChooser.getCurrentDirectory().toString();
        String str = System.getProperty("file.separator");//识别操做系统 
        fileChooser.setSelectedFile(new File(filePath + str + "*.csv"));
        // With a null parent, the dialog is not attached to the application frame.
        int result = fileChooser.showSaveDialog(null);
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
        // Adds the extension when it is missing, so a typed name of report becomes report.csv. The
        // check is case-sensitive, so report.CSV becomes report.CSV.csv.
        if (!csvFile.toString().endsWith(".csv")) {
            csvFile = new File(csvFile + ".csv");
        }

        // These property names must match the map keys built by the export methods; title is
        // passed alongside in the same column order.
        String[] strPropertiesName = { "number", "content", "date" };
        String[] title = { "mobile", "content", "time" };

        try {
            // Any exception from opening or writing the file is printed and makes the result
            // false.
            FileOutputStream os = new FileOutputStream(csvFile);
            ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os, title);
            flage = true;
        } catch (Exception ex) {
            ex.printStackTrace();
            flage = false;

        }
        // Only success shows a message dialog; a failure returns false silently and the caller
        // only logs it.
        if (flage) {
            Tools.showMessageDialog(AppFrame.frame, lb.getExport_sms_successful(), "", new ImageIcon(AppFrame.frame
                    .getIconImage()), 2);
        }
        return flage;

    }

}
