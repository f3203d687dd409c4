package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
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
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTreeNode;
import com.huawei.mobilePartner.gui.ui.telbookui.TelTreeCellRenderer;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

// Builds the SIM and device phone book trees, refreshes the local tree view
// and reads the local contact list.
public class TeleManageLocal {
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    public DefaultTreeModel getDeviceTreeModelFirst() {
        String userDir = ParameterConfigServer.userdata_dir;
        String[] strPropertiesName = new String[]{"name", "groupshowname", "count"};
        String xmlRoot = "root";
        String xmlpath = String.valueOf(userDir) + "userdata/telbook/LocalTelBook.xml";
        String xmlSimpath = String.valueOf(userDir) + "userdata/telbook/SimTelBook.xml";
        String xmlTotalPath = "root/total";
        String xmlTotalGroup = "count";
        String rootAttributeName = "seqid";
        String rootAttributeValue = "1";
        String icommontelnumber = "0";
        boolean isRead = true;
        String devicexmlPath = String.valueOf(userDir) + "userdata/telbook/DeviceTelBook.xml";
        TelBookTreeNode simRootNode = null;
        String groupCount = "0";
        TelBookTreeNode deviceRootNode = null;
        DefaultTreeModel telBookTreeModel = null;
        XMLTool.setImportExport(true);
        XMLTool xmlBeanLocal = null;
        List xmlLocalNodeList = null;
        // The medium's text is wrapped in brackets, so "[]" strips to "" and means no SIM storage.
        String classID = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
        classID = classID.replace("[", "").replace("]", "").trim();
        // The SIM node is built only when SIM phone book storage is reported, the PIN status
        // contains the expected flag, the SIM capacity is not "0" and telisRead is "2". If any
        // check fails, simRootNode stays null and the SIM branch is left out.
        if (!(classID.equals("") || !TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) || PublicConfig.accessMaxSize.equals("0") || !PublicConfig.telisRead.equals("2"))) {
            // This flag is set before the try, so it stays true even if building the label throws
            // and no SIM node is made.
            PhoneBookPanel.simCardok = true;
            try {
                String simTotal = String.valueOf(this.getSimCardTotal());
                if (!"".equals(simTotal)) {
                    // Empty or negative totals show as 0. A non-numeric total throws, and the
                    // catch leaves simRootNode null.
                    if (Integer.parseInt(simTotal) < 0) {
                        simTotal = "0";
                    }
                } else {
                    simTotal = "0";
                }
                // For example, a total of 12 and a capacity of 250 give the SIM label followed by
                // "(12/250)".
                simRootNode = new TelBookTreeNode(String.valueOf(this.lb.getOperation_3_Sim()) + "(" + simTotal + "/" + PublicConfig.accessMaxSize + ")");
            }
            catch (Exception e) {
                log.info(e.getMessage());
                e.printStackTrace();
            }
        } else {
            PhoneBookPanel.simCardok = false;
        }
        // classID is reused for the device medium, and the brackets are stripped only for this
        // test.
        if (!(classID = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString()).replace("[", "").replace("]", "").trim().equals("")) {
            try {
                XMLTool.setImportExport(isRead);
                xmlBeanLocal = new XMLTool(devicexmlPath, xmlRoot, new String[]{rootAttributeName}, new String[]{rootAttributeValue});
                groupCount = xmlBeanLocal.getNodePropertiesValue(xmlTotalPath, xmlTotalGroup);
                // An empty count passes through as "", so the label reads "(/max)". A non-numeric
                // count throws and leaves deviceRootNode null.
                if (!"".equals(groupCount) && Integer.parseInt(groupCount) < 0) {
                    groupCount = "0";
                }
                deviceRootNode = new TelBookTreeNode(String.valueOf(this.lb.getOperation_3_Device()) + "(" + groupCount + "/" + PublicConfig.deviceaccessMaxSize + ")");
                icommontelnumber = String.valueOf(this.getDeviceTotal());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
        if ("CDMA".equals(DeviceCommService.productType)) {
            // The device branch is shown only for CDMA products whose device phone book has
            // finished initialising.
            if (deviceRootNode != null && DriveEvulsionSearch.telDeviceinit == 1) {
                rootNode.add(deviceRootNode);
            }
        }
        if ((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)) && simRootNode != null && PublicConfig.telisRead.equals("2")) {
            rootNode.add(simRootNode);
        }
        // If simNeedPIN is true, both checks pass. Adding the same node again under the same
        // parent only moves it to the end, so it still appears once.
        if ((PublicConfig.simNeedPIN || "TD_SCDMA".equals(DeviceCommService.productType)) && simRootNode != null && PublicConfig.telisRead.equals("2")) {
            rootNode.add(simRootNode);
        }
        // The root may have no children when neither branch was built.
        telBookTreeModel = new DefaultTreeModel(rootNode);
        return telBookTreeModel;
    }

    public void freshLocalTreeFirst(PhoneBookPanel panel, TreePath treePath, JTree tree) {
        log.info("freshLocalTree come in time: " + System.currentTimeMillis());
        // With any argument missing, the tree is left untouched.
        if (panel == null || treePath == null || tree == null) {
            return;
        }
        try {
            // Empty groups are removed before the model is rebuilt, so they never appear in the
            // new tree.
            this.delXmlEmptyGroup();
            DefaultTreeModel treeModel = this.getDefaultTreeModelFirst();
            log.info(" getDefaultTreeModel time:" + System.currentTimeMillis());
            tree.setModel(treeModel);
            tree.updateUI();
            tree.revalidate();
            SmsContentPanel.expandTree(tree);
            String selectedStr = treePath.getLastPathComponent().toString();
            int simCardTotal = this.getSimCardTotal();
            // parseInt needs accessMaxSize to be numeric. When the SIM is full and a dotToDot 3
            // drag is active, the dragged node's name is used instead.
            if (simCardTotal >= Integer.parseInt(PublicConfig.accessMaxSize) && !"0".equals(PublicConfig.accessMaxSize) && panel.dotToDot == 3 && panel.isDrag) {
                selectedStr = panel.nodeName;
            }
            String number = "";
            if (selectedStr != null) {
                // This takes the text between the first '[' and the last '('. For example,
                // "[Friends](4)" gives "Friends". With no '[' the start is 0, so "Local(3/100)"
                // gives "Local". With no '(' this throws, and the outer catch ends the refresh
                // early.
                number = selectedStr.substring(selectedStr.indexOf(91) + 1, selectedStr.lastIndexOf(40));
            }
            if (number.length() == 0) {
                selectedStr = this.lb.getOperation_3_Local();
            }
            // The original path is reselected whatever selectedStr resolved to.
            panel.tree.setSelectionPath(treePath);
            AppFrame.telBoolDefaultTreePath = treePath;
            if (selectedStr.indexOf(this.lb.getOperation_3_Local()) > -1) {
                AppFrame.localPath = treePath;
            }
            TelTreeCellRenderer renderer = null;
            String lastPathType = treePath.getLastPathComponent().toString();
            // The icon set is chosen from the label of the last path component, local first, then
            // SIM.
            if (lastPathType.indexOf(this.lb.getOperation_3_Local()) > -1) {
                renderer = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_file_open()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()));
            } else if (lastPathType.indexOf(this.lb.getOperation_3_Sim()) > -1) {
                renderer = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_file_open()));
            } else {
                renderer = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()));
            }
            tree.setCellRenderer(renderer);
            tree.setRootVisible(false);
            tree.updateUI();
            tree.revalidate();
            // Max ids are recomputed after the rebuild.
            this.setMoblileMaxId();
            this.setDeviceMoblileMaxId();
            log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
            QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
            log.info("freshLocalTree come out time: " + System.currentTimeMillis());
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns null if reading the local XML fails.
     */
    public ArrayList getLocalContactList() {
        String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
        String xmlRoot = "root";
        String xmlpath = String.valueOf(ParameterConfigServer.userdata_dir) + "userdata/telbook/LocalTelBook.xml";
        String xmlLocalPath = "root/local";
        String rootAttributeName = "seqid";
        String rootAttributeValue = "1";
        ArrayList xmlLocalNodeList = null;
        XMLTool.setImportExport(true);
        XMLTool xmlBeanLocal = null;
        try {
            xmlBeanLocal = new XMLTool(xmlpath, xmlRoot, new String[]{rootAttributeName}, new String[]{rootAttributeValue});
            String localTotal = String.valueOf(this.getLocalTotal());
            xmlLocalNodeList = (ArrayList)xmlBeanLocal.quertyNodePropertiesValueByPath(xmlLocalPath, strPropertiesName);
            return xmlLocalNodeList;
        }
        catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            return xmlLocalNodeList;
        }
        finally {
            if (xmlBeanLocal != null) {
                XMLTool releasedBean = null;
            }
            if (xmlLocalNodeList != null) {
                ArrayList releasedList = null;
            }
        }
    }
}
