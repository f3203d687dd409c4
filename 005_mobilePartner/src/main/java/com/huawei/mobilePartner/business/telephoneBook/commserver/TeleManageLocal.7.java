package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import javax.swing.JTable;

/**
 * Reads and edits the local phone book file under the user data directory, and fills the contact
 * detail area of the phone book panel.
 */
public class TeleManageLocal {
    String path = "";

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    String group = "";

    String xmlpath = "userdata/telbook/LocalTelBook.xml";

    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    /**
     * Returns one entry per node found, each the value getGroups builds from that node's "group"
     * attribute, in document order.
     */
    public List getXmlAllContactGroup() {
        List retList = new ArrayList();
        String[] groups = null;
        String strLocalPathName = "root/local\"";
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                "group"
            };
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName,
                    strPropertiesName);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap map = (HashMap) list.get(i);
                    String group = (String) map.get("group");
                    groups = getGroups(group);
                    retList.add(groups);
                }
            }
            return retList;
        } catch (Exception e) {
            e.printStackTrace();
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

    public List getGroups() {
        List ret = null;
        XMLTool comm = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                    "id", "name"
            };
            ret = comm.quertyNodePropertiesValueByPath("root/group",
                    strPropertiesName);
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
     * Refreshes the detail text and button states from the current table selection. Exceptions are
     * only logged.
     */
    public void setContactDetailInfo() {
        try {
            AppFrame appFrame = AppFrame.getAppFrameInit();
            PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
            JTable boxTable = phoneBookPanel.boxTable;
            TelBookTableModel defaultTableModel = phoneBookPanel.defaultTableModel;
            int[] rows = boxTable.getSelectedRows();
            StringBuffer detail = new StringBuffer();
            int rowsLen = 0;
            if (rows != null) {
                rowsLen = rows.length;
            }
            if (rowsLen > 0) {
                // Editing needs exactly one selected row. Delete works for any non-empty
                // selection.
                if (rowsLen == 1) {
                    phoneBookPanel.editContactButton.setEnabled(true);
                } else {
                    phoneBookPanel.editContactButton.setEnabled(false);
                }
                phoneBookPanel.delContactButton.setEnabled(true);
                // With several rows selected, only the first one's details are shown.
                int row = rows[0];
                detail.append(" " + lb.getOperation_4_Name());
                detail.append(": " + defaultTableModel.getValueAt(row, 0) + "\r\n");
                detail.append(" " + lb.getOperation_4_MobileNumber());
                detail.append(": " + defaultTableModel.getValueAt(row, 1));
                // Local contacts use six columns: name, mobile, office, home, email and remarks.
                // Other contacts show name and mobile, plus email from column 2 only for a "usim"
                // card.
                if (phoneBookPanel.groupType.equalsIgnoreCase("local")) {
                    detail.append("\r\n " + lb.getOperation_4_OfficeNumber());
                    detail.append(": " + defaultTableModel.getValueAt(row, 2) + "\r\n");
                    detail.append(" " + lb.getOperation_4_HomeNumber());
                    detail.append(": " + defaultTableModel.getValueAt(row, 3) + "\r\n");
                    detail.append(" " + lb.getOperation_4_EmailAddress());
                    detail.append(": " + defaultTableModel.getValueAt(row, 4) + "\r\n");
                    detail.append(" " + lb.getOperation_4_Remarks());
                    detail.append(": " + defaultTableModel.getValueAt(row, 5));
                } else {
                    if (phoneBookPanel.simCardType.equalsIgnoreCase("usim")) {
                        detail.append("\r\n " + lb.getOperation_4_EmailAddress());
                        detail.append(": " + defaultTableModel.getValueAt(row, 2));
                    }
                }
                phoneBookPanel.boxInfoArea.setText(new String(detail));
                phoneBookPanel.boxInfoArea.updateUI();
            } else {
                // An empty selection disables edit, delete and send, and shows the no-record text.
                // Send is left as it is when rows are selected.
                phoneBookPanel.editContactButton.setEnabled(false);
                phoneBookPanel.delContactButton.setEnabled(false);
                phoneBookPanel.sendButton.setEnabled(false);
                phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }
    }

    public String updateGroup_outTree(HashMap map, List nodeNameList) throws Exception {
        String returnflag = "";
        XMLTool comm = null;
        List list = null;
        List list2 = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                    "name", "count"
            };
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            // A second query of the same file, so the duplicate-name check can scan every group
            // while the outer loop walks the first list.
            list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            for (Iterator it = list.iterator(); it.hasNext();) {
                HashMap map1 = (HashMap) it.next();
                String name = (String) map1.get("name");
                boolean isDotEquals = false;
                boolean isNewequals = false;
                String nodName = "";
                for (Iterator nodIt = nodeNameList.iterator(); nodIt.hasNext();) {
                    nodName = (String) nodIt.next();
                    // Matching is case-insensitive. A group named in nodeNameList is never
                    // renamed, whatever map holds.
                    if (nodName.equalsIgnoreCase(name)) {
                        isDotEquals = true;
                    }
                }
                if (!isDotEquals) {
                    for (Iterator it2 = list2.iterator(); it2.hasNext();) {
                        HashMap map2 = (HashMap) it2.next();
                        String name2 = (String) map2.get("name");
                        if (name2.equalsIgnoreCase((String) map.get("name"))) {
                            isNewequals = true;
                        }
                    }
                    // A rename happens only when no existing group already has the new name,
                    // ignoring case, so two groups never share a name through this path.
                    if (!isNewequals) {
                        String strNodeName = "root/group[@name=\"" + name + "\"";

                        comm.updateNodePropertiesValue(strNodeName, "name", map
                                .get("name").toString());
                        // If several groups get renamed, the count returned is the last one's. If
                        // none is renamed, the empty string is returned.
                        returnflag = (String) map1.get("count");
                    } else {
                        // When the new name is taken, only a group whose name is the empty string
                        // is deleted. Named groups are kept.
                        if ("".equals(name)) {
                            String strNodeName = "root/group[@name=\"" + name + "\"";

                            comm.deleteNode(strNodeName);
                        }
                    }
                }
            }
            return returnflag;
        } catch (Exception ex) {
            ex.printStackTrace();
            log.info(ex.getMessage());
            // Errors are logged and rethrown here, unlike the getters, so callers must handle
            // them.
            throw ex;
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (list != null) {
                list = null;
            }
            if (list2 != null) {
                list2 = null;
            }
        }
    }

    public boolean updateGroupContact_outTree(HashMap map, List nodeNameList) throws Exception {
        boolean returnflag = false;
        XMLTool comm = null;
        List list = null;
        List list2 = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                    "name", "count"
            };
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            boolean isNewequals = false;
            for (Iterator it = list.iterator(); it.hasNext();) {
                String name = "";
                HashMap map1 = (HashMap) it.next();
                name = (String) map1.get("name");
                int nameLen = 0;
                if (name != null) {
                    nameLen = name.length();
                }
                // Groups with a null or empty name are skipped entirely.
                if (nameLen > 0) {
                    boolean isDotEquals = false;
                    String nodName = "";
                    for (int i = 0; i < nodeNameList.size(); i++) {
                        nodName = (String) nodeNameList.get(i);
                        // isNewequals is set only when a listed group exists and some group
                        // already has the new name. The prompt for it is shown once, after the
                        // loop.
                        if (nodName.equalsIgnoreCase(name)) {
                            isDotEquals = true;
                            for (Iterator it2 = list2.iterator(); it2.hasNext();) {
                                HashMap map2 = (HashMap) it2.next();
                                String name2 = (String) map2.get("name");
                                if (name2.equalsIgnoreCase((String) map
                                        .get("name"))) {
                                    isNewequals = true;
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                    // The result is that of the last updateXmlContactGroup call. It stays false
                    // when every named group is in nodeNameList.
                    if (!isDotEquals) {
                        returnflag = updateXmlContactGroup(name, map.get("name").toString());
                    }
                } else {
                    continue;
                }
            }
            XMLTool.setImportExport(true);
            new XMLTool();
            // The path field is rebuilt on every call from the class path plus "/config/images/".
            this.path = (XMLTool.getClassPath() + "/config/images/");
            this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
            this.path = TextUtil.replaceStr1(this.path, "\\", "/");
            if (isNewequals) {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb
                        .getPrompt_exists_group(), "", 2);
            }
            return returnflag;
        } catch (Exception ex) {
            ex.printStackTrace();
            log.info(ex.getMessage());
            throw ex;
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (list != null) {
                list = null;
            }
            if (list2 != null) {
                list2 = null;
            }
        }
    }

    /**
     * Delegates to updateGroupCount with the fixed third argument 1.
     */
    public static boolean updateGroupCount1(String strNodeName, String strPropertiesName) {
        boolean returnflag = true;

        returnflag = updateGroupCount(strNodeName, strPropertiesName, 1);
        return returnflag;
    }
}
