package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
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
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelTreeCellRenderer;
import java.awt.HeadlessException;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * 电话簿功能模块封装，统一接口类
 * 
 */
public class TeleManageLocal {
    
    /**
     * 存储客户化定制的对象
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    String path = "";
    
    /**
     * 存储语言定制的对象
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * 日志
     */
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
    
    /**
     * 获取设备电话簿总记录条数，记录在 PublicConfig.deviceuserAccessSize
     * @return int
     */
    public int getDeviceTotal() {
        int ret = 0;
        String devicexmlPath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/DeviceTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(devicexmlPath, "root", new String[] { "seqid" },
                    new String[] { "1" });
            // The count is read from PublicConfig.deviceuserAccessSize after the device file has
            // been opened. On any failure, including a non-numeric value, 0 is returned.
            ret = Integer.parseInt(PublicConfig.deviceuserAccessSize);
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        return ret;
    }
    
    /**
     * 获取电话簿节点下的信息
     * @param nodeName
     *            String 节点信息
     * @param selectCOndition
     *            String 搜索条件
     * @return List
     */
    public List queryContract(String nodeName, String selectCOndition) {
        List retList = null;
        // An empty node name returns null without reading the file. On any exception the list
        // built so far, or null, is returned.
        if ("".equals(nodeName)) {
            return null;
        }
        
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
            String[] strPropertiesName = { "id", "group", "name",
                    "mobileNumber", "officeNumber", "homeNumber",
                    "emailAddress", "remark" };
            list = comm
                    .quertyNodePropertiesValueByPath(nodeName, strPropertiesName);
            
            // An empty condition returns the node's list unfiltered. That list may be null.
            if ("".equals(selectCOndition)) {
                retList = list;
            } else {
                if (list != null) {
                    retList = new ArrayList();
                    
                    for (int i = 0; i < list.size(); i++) {
                        HashMap map = (HashMap) list.get(i);
                        String name = (String) map.get("name");// 名字
                        String mobileNumber = (String) map.get("mobileNumber");
                        String officeNumber = (String) map.get("officeNumber");
                        String homeNumber = (String) map.get("homeNumber");
                        String emailAddress = (String) map.get("emailAddress");
                        String remark = (String) map.get("remark");// 备注
                        
                        // Fields are joined with "|" so one search covers all of them. A missing
                        // field appears as the text "null", and a condition containing "|" can
                        // match across two fields. For example, name "Ann" and mobile "123" give
                        // "Ann|123|...", which matches "ANN" case-insensitively.
                        String str = name + "|" + mobileNumber + "|"
                                + officeNumber + "|" + homeNumber + "|"
                                + emailAddress + "|" + remark;
                        // 判断搜索内容是否存在于条目的任何信息中，用toLowerCase()可不区分字母的大小写进行indexOf
                        if (!"".equals(str)) {
                            if (str.toLowerCase().indexOf(
                                    selectCOndition.toLowerCase()) > -1) {
                                retList.add(map);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (list != null) {
                list = null;
            }
        }
        return retList;
    }
    
    /**
     * 选择要导入的csv文件，文件存在时返回其路径，否则返回空字符串
     * @param map
     *            HashMap
     * @param strPropertiesName
     *            String[]
     * @return String
     */
    public String importAndShowContact(HashMap map, String[] strPropertiesName) {

        String retStr = "";
        try {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            // While the custom skin is on, the file chooser is shown with the system look and
            // feel. Any failure to switch is only printed, and the dialog opens anyway.
            if (SkinCustomVariable.skin_type
                    .equalsIgnoreCase("skin_custom_enable")) {
                try {
                    UIManager.setLookAndFeel(UIManager
                            .getSystemLookAndFeelClassName());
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
            
            CustomizeFileChooser chooser = new CustomizeFileChooser();
            FileFilter filter = new FileNameExtensionFilter("csv");
            chooser.addChoosableFileFilter(filter);
            String filePath = chooser.getCurrentDirectory().toString();
            String sep = System.getProperty("file.separator");
            // Preselecting "*.csv" in the chooser's current directory puts that pattern into the
            // file name field when the dialog opens.
            chooser.setSelectedFile(new File(filePath + sep + "*.csv"));
            int returnVal = chooser.showOpenDialog(AppFrame
                    .getAppFrameInit().phoneBookPanel);
            
            // The custom Synth skin is restored before the result is checked, so it is back in
            // place whether the dialog was approved, cancelled or closed.
            if (SkinCustomVariable.skin_type
                    .equalsIgnoreCase("skin_custom_enable")) {
                try {
                    UIManager.setLookAndFeel(new SynthLookAndFeel());
                } catch (UnsupportedLookAndFeelException e1) {
                    e1.printStackTrace();
                }
                SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
            }
            
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File csvFile = chooser.getSelectedFile();
                retStr = csvFile.toString();
                // A name typed without the extension gets ".csv" added, e.g. "contacts" becomes
                // "contacts.csv". The existence check below uses the extended name.
                if (!csvFile.toString().endsWith(".csv")) {
                    csvFile = new File(retStr+".csv");
                    retStr = csvFile.toString();
                }
                // Only an existing file is returned. A missing file, a cancelled dialog or a
                // HeadlessException all yield the empty string.
                if (csvFile.exists()) {
                    return retStr;
                }

            }
        } catch (HeadlessException e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        retStr = "";
        return retStr;
    }
    
    /**
     * 刷新电话本的树形列表（包括删除、添加、修改之后的刷新）
     * @param phoneBookPanel
     *            PhoneBookPanel
     * @param path
     *            TreePath
     * @param tree
     *            JTree
     */
    public void freshLocalTree(final PhoneBookPanel phoneBookPanel,
            TreePath path, final JTree tree) {
        log.info("freshLocalTree come in time: " + System.currentTimeMillis());
        // A null argument returns without changing the tree.
        if (phoneBookPanel == null || path == null || tree == null) {
            return;
        } else {
            try {
                // Empty groups are removed from the file before the model is rebuilt, so they do
                // not reappear in the tree.
                delXmlEmptyGroup();
                DefaultTreeModel treeModel = getDefaultTreeModel();
                
                log.info(" getDefaultTreeModel time:"
                        + System.currentTimeMillis());
                
                tree.setModel(treeModel);
                
                SmsContentPanel.expandTree(tree);
                String selectPath = "";
                selectPath = path.getLastPathComponent().toString();
                // The drag override applies only when the SIM count has reached accessMaxSize and
                // that value is not "0". parseInt runs before the "0" test, so a non-numeric
                // accessMaxSize throws and the outer catch ends the refresh with the new model set
                // but nothing selected.
                if (getSimCardTotal() >= Integer
                        .parseInt(PublicConfig.accessMaxSize)
                        && !"0".equals(PublicConfig.accessMaxSize)) {
                    
                    // With the SIM limit reached, a drag in mode 3 makes the selection follow the
                    // dragged node's name rather than the clicked path.
                    if (3 == phoneBookPanel.dotToDot) {
                        if (phoneBookPanel.isDrag) {
                            selectPath = phoneBookPanel.nodeName;
                        }
                    }
                }
                
                String sPath = ""; // 获取真正节点名---分类名
                
                sPath = TextUtil.converseRTLPhoneBookNode(selectPath);// 分割字符串,相应字符串处理放在TextUtil类下
                
                // If no category name can be taken from the label, selection falls back to the
                // local phonebook node.
                if (sPath.length() == 0) {
                    selectPath = lb.getOperation_3_Local();
                }
                
                TreePath treePath = setTreeSelection(selectPath, treeModel, tree);
                
                phoneBookPanel.tree.setSelectionPath(treePath);
                // The shared default path is always updated. localPath changes only when the
                // selection lies under the local phonebook.
                AppFrame.telBoolDefaultTreePath = treePath;
                if (selectPath.indexOf(lb.getOperation_3_Local()) > -1) {
                    AppFrame.localPath = treePath;
                }
                TelTreeCellRenderer renderer;
                String selPath = treePath.getLastPathComponent().toString();
                // The three icons are chosen by whether the selected label contains the local or
                // the SIM label. The local and SIM sets swap the file-open and local images; any
                // other selection uses the local image in both places.
                if (selPath != null
                        && selPath.indexOf(lb.getOperation_3_Local()) > -1) {
                    renderer = new TelTreeCellRenderer(
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_file_open()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb
                                                    .getImages_phone_group_icon()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()));
                } else if (selPath != null
                        && selPath.indexOf(lb.getOperation_3_Sim()) > -1) {
                    renderer = new TelTreeCellRenderer(
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb
                                                    .getImages_phone_group_icon()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_file_open()));
                } else {
                    renderer = new TelTreeCellRenderer(
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb
                                                    .getImages_phone_group_icon()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()));
                }
                tree.setCellRenderer(renderer);
                // updateUI is queued on the event thread so it runs after the model, selection and
                // renderer changes made here.
                SwingUtilities.invokeLater(new Runnable(){

                    public void run() {
                        tree.updateUI();
                        
                    }
                    
                });
                tree.setRootVisible(false);
                // Maximum ids are recalculated after every rebuild, for both the local and the
                // device phonebook.
                setMoblileMaxId();
                setDeviceMoblileMaxId();
                log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
                
                // The flag is cleared after one contact-name refresh, so later tree refreshes do
                // not repeat it.
                if (phoneBookPanel.isChangeCall) {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }
                log.info("freshLocalTree come out time: "
                        + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 刷新电话本的树形列表（应用语言切换时进行刷新）
     * @param phoneBookPanel
     *            PhoneBookPanel
     * @param selectRow
     *            int
     * @param tree
     *            JTree
     */
    public void changeLanguagefreshLocalTree(final PhoneBookPanel phoneBookPanel,
            int selectRow, final JTree tree) {
        log.info("changeLanguagefreshLocalTree come in time: "
                + System.currentTimeMillis());
        // A null panel or tree returns without changing the tree.
        if (phoneBookPanel == null || tree == null) {
            return;
        } else {
            try {
                delXmlEmptyGroup();
                DefaultTreeModel treeModel = getDefaultTreeModel();
                
                log.info(" getDefaultTreeModel time:"
                        + System.currentTimeMillis());
                
                tree.setModel(treeModel);
                
                tree.updateUI();
                
                SmsContentPanel.expandTree(tree);
                // A row of -1, meaning no selection, falls back to the first row.
                if (selectRow == -1) {
                    selectRow = 0;
                }
                // The row is read from the panel's own tree after the new model is set.
                // getPathForRow returns null for a row past the end, and that throws below and
                // ends the refresh.
                TreePath path = phoneBookPanel.tree.getPathForRow(selectRow);
                
                String selectPath = path.getLastPathComponent().toString();
                
                if (getSimCardTotal() >= Integer
                        .parseInt(PublicConfig.accessMaxSize)
                        && !"0".equals(PublicConfig.accessMaxSize)) {
                    
                    if (3 == phoneBookPanel.dotToDot) {
                        if (phoneBookPanel.isDrag) {
                            selectPath = phoneBookPanel.nodeName;
                        }
                    }
                }
                
                String sPath = ""; // 获取真正节点名---分类名
                
                if (selectPath != null) {
                    // Takes the text between the first '[' and the last '(' of the row label, e.g.
                    // "Phonebook[Friends](3)" gives "Friends" and "Friends(3)" also gives
                    // "Friends". A label with no '(' throws here, and the outer catch ends the
                    // refresh after the model is already set.
                    sPath = selectPath.substring(selectPath.indexOf('[') + 1,
                            selectPath.lastIndexOf('('));
                }
                
                if (sPath.length() == 0) {
                    selectPath = lb.getOperation_3_Local();
                }
                TreePath treePath = setTreeSelection(selectPath, treeModel, tree);
                
                phoneBookPanel.tree.setSelectionPath(treePath);
                
                AppFrame.telBoolDefaultTreePath = treePath;
                
                if (selectPath.indexOf(lb.getOperation_3_Local()) > -1) {
                    AppFrame.localPath = treePath;
                }
                
                TelTreeCellRenderer renderer;
                {
                    
                    String selPath = treePath.getLastPathComponent()
                            .toString();
                    if (selPath.indexOf(lb.getOperation_3_Local()) > -1) {
                        renderer = new TelTreeCellRenderer(
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_file_open()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb
                                                        .getImages_phone_group_icon()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()));
                    } else if (selPath.indexOf(lb.getOperation_3_Sim()) > -1) {
                        renderer = new TelTreeCellRenderer(
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb
                                                        .getImages_phone_group_icon()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_file_open()));
                    } else {
                        renderer = new TelTreeCellRenderer(
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb
                                                        .getImages_phone_group_icon()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()));
                    }
                    tree.setCellRenderer(renderer);
                }
                
                SwingUtilities.invokeLater(new Runnable(){
                    
                    public void run() {
                        tree.updateUI();
                    }
                    
                });
                
                tree.setRootVisible(false);
                setMoblileMaxId();
                setDeviceMoblileMaxId();
                log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
                
                if (phoneBookPanel.isChangeCall) {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }
                log
                        .info("changeLanguagefreshLocalTree come out time: "
                                + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 新建群组成功后刷新左侧树型列表
     * @param phoneBookPanel
     *            PhoneBookPanel
     * @param path
     *            TreePath
     * @param tree
     *            JTree
     */
    public void newGroupfreshLocalTree(PhoneBookPanel phoneBookPanel,
            TreePath path, JTree tree) {
        if (phoneBookPanel == null || path == null || tree == null) {
            return;
        } else {
            try {
                
                // Unlike the other refreshes, empty groups are not removed here, so a group
                // created with no contacts stays in the tree.
                DefaultTreeModel treeModel = getDefaultTreeModel();
                tree.setModel(treeModel);
                tree.updateUI();
                SmsContentPanel.expandTree(tree);
                
                String selectPath = path.getLastPathComponent().toString();
                TreePath treePath = setTreeSelection(selectPath, treeModel,
                        tree);
                
                // Only the shared default path is set. The panel tree's selection is not changed
                // here, and the local icon set is always used.
                AppFrame.telBoolDefaultTreePath = treePath;
                tree.setCellRenderer(new TelTreeCellRenderer(Tools
                        .pictureLevelRetroflexion(phoneBookPanel.path
                                + cb.getImages_local()), Tools
                        .pictureLevelRetroflexion(phoneBookPanel.path
                                + cb.getImages_phone_group_icon()), Tools
                        .pictureLevelRetroflexion(phoneBookPanel.path
                                + cb.getImages_local())));
                tree.updateUI();
                tree.setRootVisible(false);
            } catch (Exception e) {
                log.info(e.getMessage());
                e.printStackTrace();
            }
        }
    }
}
