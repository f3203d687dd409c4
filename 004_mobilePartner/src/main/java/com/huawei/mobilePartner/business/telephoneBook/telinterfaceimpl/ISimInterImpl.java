/*
 * Implements the SIM-card side of the phone-book interface, acting on HashMap arguments whose
 * "frame", "panel", "location", "number", "content" and "id" entries come from the phone-book UI.
 * Several methods copy the tree, table, model and scroll pane out of the given PhoneBookPanel into
 * instance fields and then work on those fields. Deletion runs on a background thread that drives
 * a progress dialog; for each record it removes the card entry through the AT layer, then the
 * local XML record, and finally refreshes the tree and contact list. Queries delegate to the
 * ATFactory telephone-book implementation, exports write csv files through ExcelToXmlUtil, and
 * group-removal edits the local XML book.
 */
package com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ISimInter;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.addrBook.ITelBookInter;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomChooser;
import com.huawei.mobilePartner.gui.ui.ExportTelBookExist;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.SimCardContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Instance fields are shared working state rather than configuration: deleteContact, the export
 * methods and romoveContactFromGroup overwrite them from the panel on each call, and the deletion
 * thread reads rows, bool, tree, defaultTableModel and boxScrollPane from these fields after
 * deleteContact has set them.
 */
public class ISimInterImpl implements ISimInter {

    // 构建国际化语言配置文件对象
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    private PhoneBookPanel phoneBookPanel; // 电话簿Panel

    private JTree tree; // 主目录树
    
    private DefaultTreeModel treeModel; // 主目录树模型

    /**
     * Starts as an empty model, but deleteContact and romoveContactFromGroup replace it with the
     * panel's own model before using it.
     */
    public TelBookTableModel defaultTableModel = new TelBookTableModel(); // 电话簿记录数据模型

    public JTable boxTable = new JTable(); // 记录列表表格

    private JScrollPane boxScrollPane; // 包容记录列表表格的ScrollPane

    private TeleManageLocal teleManageLocal = new TeleManageLocal();

    private TeleManageSim teleManageSim = new TeleManageSim();

    private TeleManageDevice teleManageDevice = new TeleManageDevice();

    private CustomChooser customChooser = CustomChooser.getFileChooserInstance();

    String location = "";

    /**
     * Snapshot of the selected table rows, taken in deleteContact before the worker thread starts;
     * the thread uses its length as the progress-bar total.
     */
    int[] rows; // 增加或删除记录所选择的当前行

    /**
     * Success flag for the current record in the delete loop; it is cleared at the start of each
     * pass and after each use, so one record's result never carries into the next.
     */
    boolean bool = false; // 对增加或删除的判断布尔型变量

    String path = "";

    // 构建国际化客户化配置文件对象
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    // 得到一个Log对象
    private static LogConfig log = Log.getLog(ISimInterImpl.class);

    // 多线程
    Thread thread;

    /**
     * 创建分组,此模块为空方法，没有意义
     */
    public boolean createGroup(HashMap map) {
        // No-op that reports success, so callers proceed as if a group had been created.
        return true;
    }

    /**
     * 创建联系人到SIM卡
     */
    public boolean createContact(HashMap map) {
        // 取得主界面
        AppFrame appFrame = (AppFrame) map.get("frame");
        // The dialog constructor does all the work, so true only means the dialog opened, not that
        // a contact was saved.
        new SimCardContactDialog(appFrame);
        // no exception happened while started dialog, return true.
        return true;
    }

    /**
     * 编辑联系人
     */
    public boolean editContact(HashMap map) {
        AppFrame appFrame = (AppFrame) map.get("frame");
        String modelType = (String) map.get("id");
        // The "id" entry is passed through to the dialog as its model type.
        new SimCardContactDialog(appFrame, modelType);
        // no exception happened while started dialog, return true.
        return true;
    }

    /**
     * 删除联系人
     */
    public boolean deleteContact(HashMap map) {
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        // The SIM selection id list is reset to an empty buffer before every delete.
        PublicConfig.simSelectIdList = new StringBuffer();
        location = (String) map.get("location");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.simModel;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        boxTable = phoneBookPanel.boxTable;
        boxScrollPane = phoneBookPanel.boxScrollPane;
        rows = boxTable.getSelectedRows();// 选择行数组
        // The static cancel flag is cleared before the dialog opens, so a cancel left from an
        // earlier run cannot stop this one at once.
        JProgressBarPanel.stopFlag = false;
        log.debug("deleteContact()==========rows.length===" + rows.length);
        Tools.logToControl("err", "deleteContact().rows.length==============" + rows.length);
        // Progress range is 0 to the number of selected rows, so the bar's value is simply the
        // count of records deleted so far.
        final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0, rows.length);
        JProgressBarPanel.jProgressBar.setString("0%"); // 给进度条设置0%
        progressBarPanel.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_del());
        // 启动浏览进度条
        thread = new Thread(new Runnable() {

            public void run() {
                boxTable.getRowCount();
                // All ids are read from model column 2 before any deletion starts, so each pass
                // works from the saved id rather than from a table row index.
                String[] idss = new String[rows.length];
                for (int i = 0; i < rows.length; i++) {
                    int r = rows[i];
                    idss[i] = (String) defaultTableModel.getValueAt(r, 2); // 把要删除的id保存成数组
                }
                // With zero or one row selected, the cancel button is disabled.
                if (rows.length <= 1) {
                    JProgressBarPanel.canceljButton.setEnabled(false);
                }
                JProgressBarPanel.stopFlag = false;
                // The tree selection is saved here so the refresh after the loop can rebuild the
                // same branch.
                TreePath path = tree.getSelectionPath();
                String strNodeName = "";
                String strPropertiesName = "count";
                // 计算成功删除数
                int deletePercent = 0;
                // Cancel is polled both in the loop condition and again at the top of the body;
                // once the progress dialog sets stopFlag, the remaining ids are skipped but the
                // refresh below still runs.
                for (int i = 0; i < rows.length && !JProgressBarPanel.stopFlag; i++) {
                    // 把上一次作为一次删除确认--bool清空
                    bool = false;
                    if (JProgressBarPanel.stopFlag) {
                        break;
                    }
                    HashMap deleteContactMap = new HashMap();
                    deleteContactMap.put("index", idss[i]); // 把每条记录ID作为参数删除
                    // Only when "location" matches the localized SIM label is anything deleted;
                    // for any other location bool stays false and no record is counted.
                    if (lb.getOperation_3_Sim().equalsIgnoreCase(location)) {
                        bool = ATFactory.getATFactory().getITelBookInterImpl()
                                .deleteSimTel(deleteContactMap);
                        // 删除SIM卡电话簿同时删除Xml节点过去
                        if (bool == true) {
                            // userAccessSize is held as a string and decremented once per deleted
                            // card entry, for example "50" becomes "49"; a non-numeric value
                            // throws NumberFormatException and ends the thread before the refresh.
                            int userAccessSize_int = Integer
                                    .parseInt(PublicConfig.userAccessSize);
                            userAccessSize_int = userAccessSize_int - 1;
                            PublicConfig.userAccessSize = String
                                    .valueOf(userAccessSize_int);
                            bool = false;
                            strNodeName = "root/sim" + "[@id=\"" + idss[i] + "\"";
                            // The local XML record is removed only after the card entry is gone,
                            // and its result decides whether this record is counted.
                            bool = TeleManageSim.deleteContact(idss[i]);
                            boxScrollPane.updateUI();
                        }
                    }
                    // A record counts only when both the card and the XML deletion succeed; with 3
                    // rows where the second fails, the label ends at "2/3".
                    if (bool == true) {
                        deletePercent++;
                        bool = false;
                        strNodeName = "root/total";
                        lb.getOperation_3_Sim().equalsIgnoreCase(location);
                    }
                    JProgressBarPanel.countjLabel.setText(String.valueOf(String
                            .valueOf(deletePercent))
                            + "/" + rows.length);
                    JProgressBarPanel.jProgressBar.setValue(deletePercent);
                    // The percentage text is built from the running success count and the total
                    // number of selected rows.
                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(deletePercent, rows.length));
                }
                try {
                    // The one-second pause keeps the final count visible before the dialog is
                    // disposed.
                    Thread.sleep(1000);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                progressBarPanel.dispose();
                // Edit, delete and send are disabled because the rows they acted on are gone.
                phoneBookPanel.editContactButton.setEnabled(false);
                phoneBookPanel.delContactButton.setEnabled(false);
                phoneBookPanel.sendButton.setEnabled(false);
                phoneBookPanel.field.setText("");
                TeleManageLocal teleManageLocal = new TeleManageLocal();
                // isChangeCall is set before the local tree refresh, which is given the selection
                // path saved before the loop.
                phoneBookPanel.isChangeCall = true;
                teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
                // 没有特殊参数，传null
                HashMap map1 = new HashMap();
                // freshContact gets only the panel, with a null id, to reload the SIM contact
                // list.
                map1.put("panel", phoneBookPanel);
                map1.put("id", null);
                teleManageSim.freshContact(map1);
                thread.stop();
            }
        }); // 获取线程模块
        thread.start();// 启动浏览进度条
        // The worker is started before the dialog is shown, so it may already be updating the
        // static progress controls when the dialog appears.
        progressBarPanel.setVisible(true);// 启动进度条
        return bool;
    }

    /**
     * 直接发送短信
     */
    public boolean sendMessage(HashMap map) {
        // Any exception, such as a missing "number" or "content" entry, is caught and turns into
        // false.
        boolean returnflag = false;
        try {
            // 把发送内容写入本地信箱
            SimMessageSendServer.addMessageToLocalBox(map, "5");
            SmsParametersBean messageBean = new SmsParametersBean();
            // 设置参数
            messageBean.setMobileNumber(map.get("number").toString());
            messageBean.setSmsContent(map.get("content").toString());
            // 通过SIM发送短信
            return SimMessageSendServer.SimMessageSend(messageBean);
        } catch (Exception ex) {
            ex.printStackTrace();
            returnflag = false;
        }
        return returnflag;
    }

    /**
     * 直接按照短信发送名片
     */
    public boolean sendNameCard(HashMap map) {
        // 把发送内容写入本地信箱
        SimMessageSendServer.addMessageToLocalBox(map, "5");
        // Same flow as sendMessage but without the catch, so an exception here reaches the caller.
        SmsParametersBean messageBean = new SmsParametersBean();
        // 设置参数
        messageBean.setMobileNumber(map.get("number").toString());
        messageBean.setSmsContent(map.get("content").toString());
        // 通过SIM发送短信
        return SimMessageSendServer.SimMessageSend(messageBean);
    }

    /**
     * 从文件导入到SIM卡
     */
    public boolean importContact(HashMap map) {
        // 取得主界面
        AppFrame frame = (AppFrame) map.get("frame");
        String fileName = null;
        // Property names that importAndShowContact reads from the chosen file.
        String[] strPropertiesName = {"name", "mobileNumber", "officeNumber",
                "homeNumber", "emailAddress", "remark"};
        fileName = teleManageLocal
                .importAndShowContact(map, strPropertiesName);
        // An empty file name means nothing was imported, so no dialog opens; any other name opens
        // ImportContactDialog with that name.
        if ("".equals(fileName)) {
            return false;
        } else {
            new ImportContactDialog(frame, fileName);
            return true;
        }
    }

    /**
     * 导出选择项到文件
     */
    public boolean exportSelectContact(HashMap map) {
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        // 创建文件过滤器，限制只显示csv文件
        FileFilter filter = new FileNameExtensionFilter("csv");
        ExportTelBookExist fileChooser = new ExportTelBookExist();
        // The accept-all filter is turned off, so the csv filter is the only choice offered.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.addChoosableFileFilter(filter);
        customChooser.customizeFileChooser(fileChooser);
        String filePath = fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
        // "*.csv" in the current directory is preselected as the default name.
        fileChooser.setSelectedFile(new File(filePath + sep + "*.csv"));
        // 显示保存文件对话框
        int result = fileChooser.showSaveDialog(phoneBookPanel);
        if (result == JFileChooser.APPROVE_OPTION) {
            File csvFile = fileChooser.getSelectedFile();
            // The suffix check is case-sensitive: "contacts" becomes "contacts.csv", and "a.CSV"
            // becomes "a.CSV.csv".
            if (!csvFile.toString().endsWith(".csv")) {
                csvFile = new File(csvFile + ".csv");
            }
            // Internal property names map by position onto csv column headers: name to "name",
            // mobileNumber to "mobile".
            String[] strPropertiesName = {"name", "mobileNumber"};
            String[] strExportPropertiesName = {"name", "mobile"};
            try {
                // Only the contacts selected in the panel are gathered for the export.
                List list = teleManageLocal.getSelectedContact(map, strPropertiesName);
                // 写入excel文件中
                OutputStream os = new FileOutputStream(csvFile);
                ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os, strExportPropertiesName);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        // The confirmation appears only after the file has been written.
        PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
                lb.getPrompt_hasexported(), "", 2);
        return true;
    }

    /**
     * 导出全部记录到文件
     */
    public boolean exportAllContact(HashMap map) {
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        // Read before the dialog opens; if nothing is selected this is null, and the call at the
        // first line of the try throws, which ends the export with false.
        TreePath path = tree.getSelectionPath();
        // 创建文件过滤器，限制只显示csv文件
        FileFilter filter = new FileNameExtensionFilter("csv");

        ExportTelBookExist fileChooser = new ExportTelBookExist();
        fileChooser.setAcceptAllFileFilterUsed(false);
        customChooser.customizeFileChooser(fileChooser);
        // Here the chooser is customized before the csv filter is added, which is the reverse of
        // exportSelectContact.
        fileChooser.addChoosableFileFilter(filter);

        String filePath = fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
        fileChooser.setSelectedFile(new File(filePath + sep + "*.csv"));

        // 显示保存文件对话框
        int result = fileChooser.showSaveDialog(phoneBookPanel);
        if (result == JFileChooser.APPROVE_OPTION) {
            File csvFile = fileChooser.getSelectedFile();
            if (!csvFile.toString().endsWith(".csv")) {
                csvFile = new File(csvFile + ".csv");
            }
            // 导出内容
            String[] strPropertiesName = {"name", "mobileNumber"};
            String[] strExportPropertiesName = {"name", "mobile"};
            try {
                String sselectionNode = path.getLastPathComponent().toString();
                String dot = ""; // 截取('child')字符，这里需要截取后，是为了方便得到xml所用
                // Text from "(" onward is cut off, for example "SIM(12)" becomes "SIM".
                if (sselectionNode.indexOf("(") > -1) {
                    sselectionNode = "".equals(sselectionNode) ? ""
                            : sselectionNode.substring(0, sselectionNode
                            .indexOf("("));
                }

                dot = "root/sim";
                // The whole cached list in NetworkThread.telHomeList is exported, whatever rows
                // are selected.
                List list = NetworkThread.telHomeList;
                // 写入excel文件中
                OutputStream os = new FileOutputStream(csvFile);
                ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os, strExportPropertiesName);
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
                lb.getPrompt_hasexported(), "", 2);
        return true;
    }

    /**
     * 从电话本迁移到本地,暂不需要
     */
    public boolean moveAllTelToLacal(List list) {
        // No-op that reports success.
        return true;
    }

    /**
     * 电话本迁移到本地，暂不需要
     */
    public boolean moveTelToLacal(HashMap map) {
        // No-op that reports success.
        return true;
    }

    /**
     * 查询SIM卡中的所有联系人
     */
    public HashMap queryAllTel(HashMap map) {
        // 取得SIM中AT实现类
        ITelBookInter telBookInter = ATFactory.getATFactory()
                .getITelBookInterImpl();
        // Returns the contacts read from the card through the AT-layer telephone-book
        // implementation.
        return telBookInter.queryTelFormSim();
    }

    /**
     * 按照索引查询SIM联系人
     */
    public HashMap queryAllTel(int startIndex, int endIndex) {
        // 取得SIM中AT实现类
        ITelBookInter telBookInter = ATFactory.getATFactory()
                .getITelBookInterImpl();
        // Same as the map version but limited to the given index range, passed through unchanged.
        return telBookInter.queryTelFormSim(startIndex, endIndex);
    }

    /**
     * 从分组中移除联系人
     */
    public boolean romoveContactFromGroup(HashMap map) {
        boolean returnflag = false;
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        boxTable = phoneBookPanel.boxTable;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        TreePath treepath = tree.getSelectionPath();
        TreeNode parentnodes = null;
        // With no tree selection nothing changes and false is returned.
        if (treepath != null) {
            DefaultMutableTreeNode defaultMutableTreeNode = (DefaultMutableTreeNode) treepath
                    .getLastPathComponent();
            if (defaultMutableTreeNode == null) {
                return false;
            }
            // The parent node is kept so the tree refresh below can be given a path built from it.
            parentnodes = defaultMutableTreeNode.getParent();
            int[] rows = boxTable.getSelectedRows();
            int rowcount = rows.length;
            // With no rows selected nothing is changed and false is returned.
            if (rowcount > 0) {
                try {
                    String sselectionNode = defaultMutableTreeNode.toString();
                    if (sselectionNode.indexOf("(") > -1) {
                        sselectionNode = "".equals(sselectionNode) ? ""
                                : sselectionNode.substring(0, sselectionNode
                                .indexOf("("));
                    }
                    // The group name has its "(count)" suffix removed, for example "Friends(5)"
                    // gives the name "Friends".
                    String strNodeName = "root/group[@name=\"" + sselectionNode
                            + "\"";
                    // 更新多对一关系count
                    returnflag = TeleManageLocal.updateGroupCount(strNodeName,
                            "count", -rowcount);

                    // 更新联系人group
                    String xmlpath = "userdata/telbook/LocalTelBook.xml";
                    // Import/export mode is switched off before opening the local book, unlike the
                    // export methods, which switch it on.
                    XMLTool.setImportExport(false);
                    XMLTool comm = new XMLTool(xmlpath, "root",
                            new String[]{"seqid"}, new String[]{"1"});
                    for (int i = 0; i < rowcount; i++) {
                        defaultTableModel.fireTableStructureChanged();
                        // Each contact's id comes from table column 6, and its "group" attribute
                        // is cleared, which removes it from the group.
                        String id = (String) boxTable.getValueAt(rows[i], 6);
                        String strLocalNodeName = "root/local" + "[@id=\"" + id
                                + "\"";
                        comm.updateNodePropertiesValue(strLocalNodeName, "group", "");
                    }
                } catch (Exception ex) {
                    // A failure here is only printed; returnflag keeps the value from
                    // updateGroupCount, so some contacts may still be in the group.
                    ex.printStackTrace();
                }
            }
        }
        // The panel is refreshed only when the count update succeeded.
        if (returnflag) {
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
            // 从分组中删除全选变为非全选
            phoneBookPanel.field.setText("");
            // 重载树结构，刷新各个分组、节点联系人数。
            DefaultTreeModel model = teleManageLocal.getDefaultTreeModel();
            // The tree is reloaded, scrolled to the root and selected there, so the group counts
            // shown are recalculated.
            model.reload();
            phoneBookPanel.tree.setModel(model);
            phoneBookPanel.tree.updateUI();
            phoneBookPanel.tree.scrollPathToVisible(new TreePath(
                    phoneBookPanel.treeModel.getRoot()));
            phoneBookPanel.tree.setSelectionPath(new TreePath(
                    phoneBookPanel.treeModel.getRoot()));
            // The refresh path has one component, the string ", " followed by the parent node's
            // text, for example ", Groups".
            teleManageLocal.freshLocalTree(phoneBookPanel,
                    new TreePath(", " + parentnodes), tree);
            HashMap map1 = new HashMap();
            map1.put("panel", phoneBookPanel);
            // 刷新分组里面的联系人
            teleManageLocal.freshContact(map1);
        }
        return returnflag;
    }
}
