/*
 * Handles the SIM-card side of the phone book. It opens dialogs to create, edit and import
 * contacts, deletes the selected SIM contacts on a background thread behind a progress panel,
 * sends SMS text, and writes selected or all contacts to a CSV file. It also reads SIM contacts
 * through the AT factory and clears a local group from selected contacts. Methods that work on the
 * screen first take the tree, table, table model and scroll pane from the PhoneBookPanel passed
 * under key "panel" and store them in fields, and later steps read those fields. Both export paths
 * switch to the system look-and-feel while the file chooser is open when the custom skin is on,
 * then restore the Synth look.
 */
package com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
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
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.SimCardContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * 
 * 该类主要实现了从SIM卡中删除单个与多个联系人；新建与编辑联系人；信息的发送； 向SIM卡中导入联系人；从SIM卡中进行联系人的导出；将SIM卡
 * 中的联系人整体导出；将SIM的联系人拷贝到本地；以及将SIM卡中的某个联系人拷贝到本地联系人中；获取SIM卡中所有联系人并返回；
 * 
 * 
 */
public class ISimInterImpl implements ISimInter {

    /**
     * 根据配置文件获得语言
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * PhoneBookPanel panel 图形界面的手机电话簿模块中的电话簿panel
     */

    private PhoneBookPanel phoneBookPanel;

    /**
     * JTree tree 通信录左边联系人组树
     * 
     */

    private JTree tree;

    /**
     * 对应于tree 的通信录左侧组树模型
     *  
     */

    private DefaultTreeModel treeModel;

    /**
     * 通信录右边联系人列表模型
     *  
     */

    public TelBookTableModel defaultTableModel = new TelBookTableModel();

    /**
     * 通信录右边联系人列表
     *  
     */

    public JTable boxTable = new RTLJTable();

    /**
     * 通信录右边联系人列表容器
     *  
     */

    private JScrollPane boxScrollPane;

    /**
     * TeleManageLocal 手机电话簿统一处理类
     */
    private TeleManageLocal teleManageLocal = new TeleManageLocal();

    /**
     * TeleManageSim SIM卡专用管理
     */
    private TeleManageSim teleManageSim = new TeleManageSim();
    
    /**
     * 设备联系人管理类
     */
    private TeleManageDevice teleManageDevice = new TeleManageDevice();

    /**
     * String location 联系人存放地
     * 
     */
    String location = "";

    /**
     * int[] rows联系表中选中行的索引号
     * 
     */
    int[] rows;

    /**
     * deleteResult执行删除操作结果标识，true,成功 ; false，失败；
     * 
     */
    boolean deleteResult = false;

    /**
     * String path 配置图片目录的路径
     */
    String path = "";

    /**
     * CustomizeBean customizeBean 界面定制配置
     */
    CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();

    /**
     * LogConfig log 记录日志
     */
    private static LogConfig log = Log.getLog(ISimInterImpl.class);

    /**
     * Thread thread 执行删除联系人的后台线程
     */
    Thread thread;

    /**
     * 创建联系人分组
     * 
     * @param parameterMap map键值
     * @return
     */
    public boolean createGroup(HashMap parameterMap) {
        // parameterMap is never read, so callers always see success even though nothing is
        // created.
        return true;
    }

    /**
     * 新建联系人
     * 
     * @param map 新建联系人的键值
     * @return boolean
     */

    public boolean createContact(HashMap map) {
        // The map must carry the owning AppFrame under "frame". The result is true whatever
        // happens in the dialog, because nothing from the dialog is checked.
        AppFrame appFrame = (AppFrame) map.get("frame");
        new SimCardContactDialog(appFrame);
        return true;
    }

    /**
     * 编辑联系人
     * 
     * @param map 编辑联系人
     * @return boolean
     */
    public boolean editContact(HashMap map) {
        // Works like createContact, but also passes the selected contact's id from key "id" so the
        // dialog opens that entry for editing.
        AppFrame appFrame = (AppFrame) map.get("frame");

        // 获取当前电话组被选中的联系人ID号
        String id = (String) map.get("id");
        // 调用编辑联系人界面
        new SimCardContactDialog(appFrame, id);
        return true;
    }

    /**
     * 从SIM卡中删除联系人（可删除多个联系人）
     * 
     * @param map 删除联系人
     * @return boolean
     */
    @SuppressWarnings({ "deprecation", "deprecation" })
	public boolean deleteContact(HashMap map) {

        // 获取GUI容器
        phoneBookPanel = (PhoneBookPanel) map.get("panel");

        // 保存已选中的需要删除拷贝的手机Id
        PublicConfig.simSelectIdList = new StringBuffer();

        // 获取选择的是收件箱中的联系人还是手机SIM卡中的联系人(位于菜单位置)
        location = (String) map.get("location");

        // 获取选择的组树
        tree = phoneBookPanel.tree;
        // The SIM tree model and the panel's own table, model and scroll pane replace this
        // object's defaults, so the delete thread below reads exactly the rows the user selected.
        this.treeModel = phoneBookPanel.simModel;
        this.defaultTableModel = phoneBookPanel.defaultTableModel;
        this.boxTable = phoneBookPanel.boxTable;
        this.boxScrollPane = phoneBookPanel.boxScrollPane;

        // 获取下面联系表格中选中的所有行的索引数组
        rows = boxTable.getSelectedRows();
        // 删除前先初始化取消标识
        JProgressBarPanel.stopFlag = false;
        log.debug("deleteContact()==========rows.length===" + rows.length); // NOPMD
        Tools.logToControl(
                "err",
                "deleteContact().rows.length==============" + rows.length);
        // 创建滚动条，并弹出
        final JProgressBarPanel progressBarPanel = new JProgressBarPanel(
                new JFrame(), 0, rows.length - 0);
        // jProgressBar, countjLabel, canceljButton and stopFlag are static on JProgressBarPanel,
        // so they are shared by every panel of that class. The bar's range runs from 0 to the
        // number of selected rows.
        JProgressBarPanel.jProgressBar.setString("0%");
        progressBarPanel.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_del());

        // The deletes run on a separate thread that is started before the panel is shown, so the
        // panel can update while they proceed. The thread itself disposes the panel when it
        // finishes.
        thread = new Thread(new Runnable() {
            public void run() {
                int length = boxTable.getRowCount();
                // All ids are read from the last table column of each selected row before any
                // delete or refresh runs. For example, rows {0, 3} in a 7-column model read column
                // 6 of rows 0 and 3.
                String[] ids = new String[rows.length];
                for (int i = 0; i < rows.length; i++) {
                    int row = rows[i];
                    int index = defaultTableModel.getColumnCount();
                    ids[i] = (String) defaultTableModel.getValueAt(row,
                            index - 1);
                }

                // With zero or one selected row the cancel button is disabled, so a single delete
                // cannot be interrupted.
                if (rows.length <= 1) { // 只选中一个时不可取消
                    JProgressBarPanel.canceljButton.setEnabled(false);
                }
                // The loop checks stopFlag before each contact. Once it is set, the remaining
                // contacts are left alone, and those already deleted stay deleted.
                JProgressBarPanel.stopFlag = false;
                // The tree selection is saved before the loop so that the refresh at the end
                // reloads the same path.
                TreePath path = tree.getSelectionPath();
                String strNodeName = "";
                String strPropertiesName = "count";
                // tags counts the contacts whose deletion fully succeeded, and it alone drives the
                // count label and the bar.
                int tags = 0;
                for (int i = 0; i < rows.length && !JProgressBarPanel.stopFlag; i++) {
                    deleteResult = false;
                    if (JProgressBarPanel.stopFlag) {
                        break;
                    }

                    // The SIM delete receives the table id under key "index", because it uses that
                    // id as the card's entry index.
                    HashMap mapCard = new HashMap();
                    mapCard.put("index", ids[i]);
                    // 如果选择的是从手机SIM卡中删除联系人
                    if (lb.getOperation_3_Sim().equalsIgnoreCase(location)) {
                        deleteResult = ATFactory.getATFactory()
                                .getITelBookInterImpl().deleteSimTel(mapCard);

                        // 如果SIM卡中信息删除成功，则同时从本地电话簿中删除TOP电话簿中相应的联系人以保持一致
                        if (deleteResult) {
                            // After a successful SIM delete, the shared userAccessSize string
                            // drops by one, for example "250" becomes "249". Its value must parse
                            // as an int.
                            int userAccessSize = Integer
                                    .parseInt(PublicConfig.userAccessSize);
                            PublicConfig.userAccessSize = String
                                    .valueOf(userAccessSize - 1);
                            deleteResult = false;
                            // 在通过AT命令查询SIM卡中通信录，并同时添加到top通信录中的时候，top中id号和SIM卡中的索引号是一致的，故此时可以直接通过ID来删除他们
                            strNodeName = "root/sim[@id=\"" + ids[i] + "\"";
                            // deleteResult is reset first and then set by removing the same id
                            // from the locally kept copy. A contact therefore counts only when
                            // both the card and the local copy report success.
                            deleteResult = teleManageSim
                                    .deleteContact(ids[i]);
                            boxScrollPane.updateUI();
                        }
                    }

                    // The flag is cleared again after counting, so the next contact starts from
                    // false whether or not this one succeeded.
                    if (deleteResult) {
                        tags++;
                        deleteResult = false;
                        strNodeName = "root/total";
                        if (lb.getOperation_3_Sim().equalsIgnoreCase(location)) {
                        }
                    }

                    // 在弹出容器右端以文本方式显示完成情况

                    JProgressBarPanel.countjLabel.setText(String.valueOf(tags)
                            + "/" + rows.length);
                    // Value and text both use tags over rows.length. With 2 of 4 done, the value
                    // is 2 and the text is Tools.returnPercent(2, 4).
                    JProgressBarPanel.jProgressBar.setValue(tags);
                    JProgressBarPanel.jProgressBar.setString(Tools
                            .returnPercent(tags, rows.length));
                }

                try {
                    // A one-second pause keeps the final count visible before the panel is
                    // disposed.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressBarPanel.dispose();

                // The edit, delete and send buttons are disabled and the search field is cleared,
                // because the refresh below leaves no contact selected.
                phoneBookPanel.editContactButton.setEnabled(false);
                phoneBookPanel.delContactButton.setEnabled(false);

                phoneBookPanel.sendButton.setEnabled(false);
                phoneBookPanel.field.setText("");
                TeleManageLocal teleManageLocal = new TeleManageLocal();
                phoneBookPanel.isChangeCall = true;
                // The local tree is reloaded at the path saved before the loop, and isChangeCall
                // is set on the panel just before that.
                teleManageLocal.freshLocalTree(phoneBookPanel, path, phoneBookPanel.tree);
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();  //更新doctor同步时间
                HashMap map = new HashMap();
                map.put("panel", phoneBookPanel);
                map.put("id", null);
                // The SIM contact list is refreshed with the panel and a null id, so no particular
                // contact is passed for selection.
                teleManageSim.freshContact(map);
                // The thread ends itself with Thread.stop. That call is deprecated, and the
                // method's annotation suppresses the warning.
                thread.stop();
            }
        });
        thread.start();
        progressBarPanel.setVisible(true);
        // The value returned is the deleteResult field as read at this moment, while the thread
        // may still be running and resetting it after each contact.
        return deleteResult;
    }

    /**
     * 信息的发送
     * 
     * @param map 短信的内容与号码KEY 值
     * @return boolean
     */
    public boolean sendMessage(HashMap map) {
        // The map needs "number" and "content". Any exception, including a NullPointerException
        // from a missing key, is printed and gives false. Otherwise the send result is returned.
        boolean returnflag = false;
        try {
            SmsParametersBean smsBean = new SmsParametersBean();
            smsBean.setMobileNumber(map.get("number").toString());
            smsBean.setSmsContent(map.get("content").toString());

            return SimMessageSendServer.SimMessageSend(smsBean);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnflag;
    }

    /**
     * 名片的发送
     * 
     * @param map Key 短信内容
     * @return boolean
     */
    public boolean sendNameCard(HashMap map) {

        // Builds the same bean as sendMessage but has no try block, so a missing key or a failing
        // send propagates to the caller.
        SmsParametersBean smsBean = new SmsParametersBean();
        smsBean.setMobileNumber(map.get("number").toString());
        smsBean.setSmsContent(map.get("content").toString());
        return SimMessageSendServer.SimMessageSend(smsBean);
    }

    /**
     * 向SIM卡中导入联系人
     * 
     * @param map 导入联系人 map Key 值
     * @return boolean
     */
    public boolean importContact(HashMap map) {
        AppFrame frame = (AppFrame) map.get("frame");
        String fileName = null; // 从文件中读出的信息
        // importAndShowContact checks the chosen file against these six properties and returns a
        // string that is handed on to the dialog.
        String[] strPropertiesName = { "name", "mobileNumber", "officeNumber",
                "homeNumber", "emailAddress", "remark" };
        // 检查从，csv文件中导入数据是否合法，若合法在表格中显示，同时返回解析文件结果
        fileName = teleManageLocal.importAndShowContact(map, strPropertiesName);

        // Only an empty string stops the import here; a null result would still reach
        // ImportContactDialog.
        if ("".equals(fileName)) { // 如果文件解析失败，直接取消后面的显示窗口。
            return false;
        }

        // 同时在表格中显示出来导入的信息，此间不写到xml文件中，仅仅从line中读出信息
        new ImportContactDialog(frame, fileName);
        return true;

    }

    /**
     * 从SIM卡中进行联系人的导出
     * 
     * @param map 从SIM卡中进行联系人的导出
     * @return boolean
     */
    @SuppressWarnings({ "deprecation", "static-access", "deprecation" })
	public boolean exportSelectContact(HashMap map) {
        // The import/export flag is set on XMLTool before an instance is made. The replaceStr1
        // calls target the backslash-slash pair first and then single backslashes, with a forward
        // slash as the replacement.
        XMLTool.setImportExport(true);
        XMLTool comm = new XMLTool();
        path = comm.getClassPath() + "/" + "config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        // 保存csv格式的文件过滤器
        FileFilter filter = new FileNameExtensionFilter("csv");

        // 获取导出保存的路径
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
        CustomizeFileChooser filechooser = new CustomizeFileChooser();
        filechooser.addChoosableFileFilter(filter);
        // 按照文件选择器的当前目录来保存到csv
        String filestring = filechooser.getCurrentDirectory().toString();
        String border = System.getProperty("file.separator");
        // Preselects "*.csv" in the chooser's current directory, so the name field starts with
        // that pattern.
        filechooser.setSelectedFile(new File(filestring + border + "*.csv"));
        
        int result = filechooser.showSaveDialog(phoneBookPanel);
        // The Synth look and custom style factory are restored after the dialog closes, whether
        // the user saved or cancelled.
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            try {
                UIManager.setLookAndFeel(new SynthLookAndFeel());
            } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
            }
            SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
        }
        if (result == JFileChooser.APPROVE_OPTION) {
            File file = filechooser.getSelectedFile();
            // The suffix test is case-sensitive: "contacts" becomes "contacts.csv", and "a.CSV"
            // becomes "a.CSV.csv".
            if (!file.toString().endsWith(".csv"))
                file = new File(file + ".csv");
            String tempSM = CommonMethodByTelBook.getPhonebookMemoryBySM();
            boolean saved;
            // The memory descriptor picks the columns. If it mentions "office", three are written;
            // otherwise only name and mobile. Internal property names are paired by index with the
            // CSV headers.
            if (tempSM != null && tempSM.indexOf("office") > -1) {
                String[] strPropertiesName = { "name", "mobileNumber",
                        "officeNumber" };

                String[] strExportPropertiesName = { "name", "mobile",
                        "officePhone" };

                saved = saveInfoToCSV(map, file, strPropertiesName,
                        strExportPropertiesName);

            } else {
                String[] strPropertiesName = { "name", "mobileNumber" };

                String[] strExportPropertiesName = { "name", "mobile" };
                saved = saveInfoToCSV(map, file, strPropertiesName,
                        strExportPropertiesName);
            }
            // A failed save returns false without a prompt. On success the exported prompt is
            // shown with WARNING_MESSAGE as its type.
            if (!saved) {
                return false;
            }
            Tools.showMessageDialog(AppFrame.frame,
                    lb.getPrompt_hasexported(),
                    "", new ImageIcon(AppFrame.frame.getIconImage()),
                    JOptionPane.WARNING_MESSAGE);
            return true;

        }
        // Reached when the user cancels or closes the chooser, so nothing is written.
        return false;
    }

    /**
     * 将SIM卡的联系人信息保存到CSV文件中
     * 
     * @param map 存放导出SIM卡联系人的Map KEY 值
     * @param file 存放的文件对象，CSV格式
     * @param strPropertiesName 到SIM卡中联系人每个数据的属性名 姓名，移动电话
     * @param strExportPropertiesName 到SIM卡中联系人每个数据的属性名 姓名，移动电话
     */
    private boolean saveInfoToCSV(HashMap map, File file,
            String[] strPropertiesName, String[] strExportPropertiesName) {
        try {
            // Both callers pass the property and header arrays with equal lengths, so writeExcelBo
            // receives internal names and CSV column names paired by position.
            List list = teleManageLocal.getSelectedContact(map,
                    strPropertiesName);
            FileOutputStream fos = new FileOutputStream(file);
            // The list and the stream come from the calls above. Any exception, such as a file
            // that cannot be opened, is logged and gives false, so the caller shows no exported
            // message.
            ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, fos,
                    strExportPropertiesName);
        } catch (Exception e) {
            log.info("ISimInterImpl.java save file error." + e.toString());
            return false;
        }
        return true;
    }

    /**
     * 将SIM卡中的联系人整体导出
     * 
     * @param map 存放导出SIM卡中的联系人信息 MAP KEY值
     * @return boolean
     */
    @SuppressWarnings({ "deprecation", "static-access", "deprecation" })
	public boolean exportAllContact(HashMap map) {
        XMLTool.setImportExport(true);
        XMLTool comm = new XMLTool();
        path = comm.getClassPath() + "/" + "config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        // The local TreePath named path hides the String field of the same name. It holds the tree
        // selection, and it is what saveAllInfoToCVS receives.
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        TreePath path = tree.getSelectionPath();

        // 保存csv格式的文件过滤器
        FileFilter filter = new FileNameExtensionFilter("csv");

        // 获取导出保存的路径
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
        CustomizeFileChooser filechooser = new CustomizeFileChooser();
        filechooser.addChoosableFileFilter(filter);
        // 按照文件选择器的当前目录来保存到csv
        String filestring = filechooser.getCurrentDirectory().toString();
        String border = System.getProperty("file.separator");
        filechooser.setSelectedFile(new File(filestring + border + "*.csv"));

        int result = filechooser.showSaveDialog(phoneBookPanel);
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
            try {
                UIManager.setLookAndFeel(new SynthLookAndFeel());
            } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
            }
            SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
        }
        if (result == JFileChooser.APPROVE_OPTION) {
            File file = filechooser.getSelectedFile();
            if (!file.toString().endsWith(".csv"))
                file = new File(file + ".csv");
            String tempSM = CommonMethodByTelBook.getPhonebookMemoryBySM();
            // The comma-separated descriptor becomes one column per part. A null descriptor falls
            // back to {"name", "mobile"}, which maps to {name, mobileNumber} and {name, mobile}.
            String temp[] = tempSM != null ? tempSM.split(",")
                    : new String[] { "name", "mobile" };
            String[] strPropertiesName1 = new String[temp.length];
            String[] strExportPropertiesName1 = new String[temp.length];
            for (int value = 0; value < temp.length; value++) {
                // The checks run in this order, so a part containing both "name" and "mobile" maps
                // to name. A part matching none leaves null at that index in both arrays. For
                // example, "name,mobile,email" gives {name, mobileNumber, emailAddress} and {name,
                // mobile, email}.
                if (temp[value].indexOf("name") > -1) {
                    strPropertiesName1[value] = "name";
                    strExportPropertiesName1[value] = "name";
                } else if (temp[value].indexOf("mobile") > -1) {
                    strPropertiesName1[value] = "mobileNumber";
                    strExportPropertiesName1[value] = "mobile";
                } else if (temp[value].indexOf("office") > -1) {
                    strPropertiesName1[value] = "officeNumber";
                    strExportPropertiesName1[value] = "officePhone";
                } else if (temp[value].indexOf("email") > -1) {
                    strPropertiesName1[value] = "emailAddress";
                    strExportPropertiesName1[value] = "email";
                }

            }

            String[] strPropertiesName = { "name", "mobileNumber",
                    "officeNumber" };

            String[] strExportPropertiesName = { "name", "mobile",
                    "officePhone" };
            // 只按照SIM卡存储的字段输出通讯录中的联系人
            if (!saveAllInfoToCVS(path, file, strPropertiesName1,
                    strExportPropertiesName1)) {
                // A failed save ends the export here, without the exported prompt.
                return false;
            }
            Tools.showMessageDialog(AppFrame.frame,
                    lb.getPrompt_hasexported(),
                    "", new ImageIcon(AppFrame.frame.getIconImage()),
                    JOptionPane.WARNING_MESSAGE);
            return true;
        }

        return false;
    }

    /**
     * 将SIM卡信息保存到CSV文件中
     * 
     * @param path 联系人组树中选中的路径
     * @param file 存放联系人信息的CSV文件
     * @param strPropertiesName 要导出的属性名称
     * @param strExportPropertiesName 导出文件中对应的列名
     */
    private boolean saveAllInfoToCVS(TreePath path, File file,
            String[] strPropertiesName, String[] strExportPropertiesName) {
        try {
            // If nothing is selected in the tree, path is null. The exception gives false, no
            // file is written, and the caller shows no exported message.
            String sselectionNode = path.getLastPathComponent().toString();
            String dot = "";
            if (sselectionNode.indexOf("(") > -1) {
                sselectionNode = "".equals(sselectionNode) ? "" : sselectionNode
                        .substring(0, sselectionNode.indexOf("("));
            }
            dot = "root/sim";
            // The rows written come from the shared static NetworkThread.telHomeList, not from the
            // tree selection. The selection only needs to be non-null to get this far.
            List list = NetworkThread.telHomeList;
            FileOutputStream fos = new FileOutputStream(file);
            ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, fos,
                    strExportPropertiesName);
        } catch (Exception e) {
            // Any exception gives false without logging, unlike saveInfoToCSV, which logs the
            // error.
            return false;
        }
        return true;
    }

    /**
     * 将SIM的联系人拷贝到本地
     * 
     * @param list 存放的是SIM卡联系人信息 LIST集合
     * @return boolean
     */
    public boolean moveAllTelToLacal(List list) {
        // The list is not read, and the method always reports success.
        return true;
    }

    /**
     * 将SIM卡中的某个联系人拷贝到本地联系人中
     * 
     * @param map 存放的是SIM卡联系人信息
     * @return boolean
     */
    public boolean moveTelToLacal(HashMap map) {
        // The map is not read, and the method always reports success.
        return true;
    }

    /**
     * 获取SIM卡中所有联系人并返回
     * 
     * @param map 空
     * @return HashMap
     */
    public HashMap queryAllTel(HashMap map) {
        // The argument is replaced by the map returned from queryTelFormSim, so its contents are
        // ignored.
        ITelBookInter telBookInter = ATFactory.getATFactory()
                .getITelBookInterImpl();
        map = telBookInter.queryTelFormSim();
        return map;
    }

    /**
     * 取得在几段内的联系人
     * 
     * @param startIndex 开始索引
     * @param endIndex 结束索引
     * @return HashMap
     */
    public HashMap queryAllTel(int startIndex, int endIndex) {
        HashMap simMap = null;
        ITelBookInter telBookInter = ATFactory.getATFactory()
                .getITelBookInterImpl();
        // The start and end indexes are passed through unchanged; null is returned only if the
        // query itself returns null.
        simMap = telBookInter.queryTelFormSim(startIndex, endIndex);
        return simMap;
    }

    /**
     * 从分组中移除联系人
     * 
     * @param map 从分组中移除联系人
     * @return boolean
     */
    @SuppressWarnings("deprecation")
	public boolean romoveContactFromGroup(HashMap map) {
        // isFresh stays false unless the group count update succeeds, and it alone decides whether
        // the panel is refreshed.
        boolean isFresh = false;
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        tree = phoneBookPanel.tree;
        this.treeModel = phoneBookPanel.treeModel;
        boxTable = phoneBookPanel.boxTable;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        TreePath currentSelection = tree.getSelectionPath();
        TreeNode parentNode = null;
        // With no tree selection, nothing is changed and false is returned without a refresh.
        if (currentSelection != null) {
            DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) (currentSelection
                    .getLastPathComponent());
            if (currentNode != null) {
                parentNode = currentNode.getParent();
            } else {
                return isFresh;
            }
            int[] rows;

            rows = boxTable.getSelectedRows();
            int deleteCount = rows.length;
            // With no selected rows, isFresh stays false and nothing is written.
            if (deleteCount > 0) {
                try {

                    String sselectionNode = currentNode.toString();
                    // Node text such as "Friends(5)" is cut at the first "(" to "Friends", which
                    // then names the group node.
                    if (sselectionNode.indexOf("(") > -1) {
                        sselectionNode = "".equals(sselectionNode) ? ""
                                : sselectionNode.substring(0, sselectionNode
                                        .indexOf("("));
                    }
                    String strNodeName;
                    String strPropertiesName = "count";
                    strNodeName = "root/group[@name=\"" + sselectionNode + "\""; // 组名
                    // 组中减去移除相应的联系人个数
                    isFresh = TeleManageLocal.updateGroupCount(strNodeName,
                            strPropertiesName, -deleteCount);
                    String xmlPath = ParameterConfigServer.userdata_dir
                            + "userdata/telbook/LocalTelBook.xml";
                    XMLTool.setImportExport(true);
                    // LocalTelBook.xml under userdata_dir is opened once, before the loop, and is
                    // used for every selected contact.
                    XMLTool comm = new XMLTool(xmlPath, "root",
                            new String[] { "seqid" }, new String[] { "1" });
                    for (int i = 0; i < deleteCount; i++) {
                        defaultTableModel.fireTableStructureChanged();
                        int seqid = 6;
                        // The id comes from table column 6 of each selected row and selects the
                        // matching local node, whose group property is then blanked.
                        String id = (String) boxTable.getValueAt(rows[i],
                                seqid);
                        String strLocalNodeName = "root/local[@id=\"" + id
                                + "\"";
                        String strLocalPropertiesName = "group";
                        String tempLocalValueString = ""; // 设置为空白，目的是组记录在xml文件中去除
                        comm.updateNodePropertiesValue(strLocalNodeName,
                                strLocalPropertiesName, tempLocalValueString);

                    }

                } catch (Exception ex) {
                    // Exceptions are only printed, so a failure during the per-contact updates
                    // still leads to a refresh when the count update had already succeeded.
                    ex.printStackTrace();
                }
            }
        }
        if (isFresh) {
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
            phoneBookPanel.field.setText("");
            // The tree model is rebuilt from teleManageLocal and put on the tree, and the root is
            // scrolled to and selected before the local tree refresh.
            DefaultTreeModel defaultTreeModel = teleManageLocal
                    .getDefaultTreeModel();
            defaultTreeModel.reload();
            phoneBookPanel.tree.setModel(defaultTreeModel);
            phoneBookPanel.tree.updateUI();
            phoneBookPanel.tree.scrollPathToVisible(new TreePath(
                    phoneBookPanel.treeModel.getRoot()));
            phoneBookPanel.tree.setSelectionPath(new TreePath(
                    phoneBookPanel.treeModel.getRoot()));
            // The refresh path is a TreePath with one element, the string ", " followed by the
            // parent node's text.
            teleManageLocal.freshLocalTree(phoneBookPanel, new TreePath(", "
                    + parentNode), tree);

            HashMap com_map = new HashMap();
            com_map.put("panel", phoneBookPanel);
            // The local contact list is refreshed, and this map carries only the panel.
            teleManageLocal.freshContact(com_map);
        }
        return isFresh;
    }

}
