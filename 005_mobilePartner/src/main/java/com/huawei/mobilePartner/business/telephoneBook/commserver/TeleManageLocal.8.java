package com.huawei.mobilePartner.business.telephoneBook.commserver;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.awt.ComponentOrientation;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Helpers for the local phone book: localized labels and text direction for its menus and buttons,
 * reading groups from LocalTelBook.xml, mapping tree nodes to group ids, and packing group names
 * into fixed-width strings.
 */
public class TeleManageLocal {
    String path = "";

    private LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Log entries from this class are reported under ExcelToXmlUtil's logger name.
     */
    private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

    // Menu labels + orientation

    public void setMenuItemLable() {
      try {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if (lb != null) {
            // Only the value "LTR" (any case) selects left-to-right. Any other layout style,
            // including a missing one, puts every listed menu item and button into right-to-left.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                // applyComponentOrientation also sets the orientation of every component a
                // container holds. That is why menu5 and menu50 carry their submenu items along
                // with them.
                phoneBookPanel.menuItemNewContact.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemDeleteContact.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemEditContact.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemCallContact.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemRemoveContact.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menu5.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItem51.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItem52.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemImport.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemExportSelect.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemExportAll.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

                phoneBookPanel.menuItemNewContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemDeleteContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemCallContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemEditContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemRemoveContact1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menu50.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItem501.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItem502.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.scrollMenuItemImport.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemExportSelect1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItemExportAll1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

                phoneBookPanel.treeAdd.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.treeDel.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.treeEdit.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItem41.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.treeItemAdd.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.treeItemDel.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.treeItemEdit.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.menuItem42.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);

                phoneBookPanel.sendSms.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.sendTelBook.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);


                phoneBookPanel.newContactButton.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.editContactButton.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.delContactButton.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.sendButton.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.sendTelBook.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);
                phoneBookPanel.searchButton.applyComponentOrientation(
                        ComponentOrientation.LEFT_TO_RIGHT);

            } else {
                phoneBookPanel.menuItemNewContact.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemDeleteContact.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemEditContact.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemCallContact.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemRemoveContact.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menu5.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItem51.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItem52.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemImport.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemExportSelect.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemExportAll.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

                phoneBookPanel.menuItemNewContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemDeleteContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemCallContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemEditContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemRemoveContact1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menu50.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItem501.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItem502.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.scrollMenuItemImport.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemExportSelect1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItemExportAll1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

                phoneBookPanel.treeAdd.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.treeDel.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.treeEdit.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItem41.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.treeItemAdd.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.treeItemDel.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.treeItemEdit.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.menuItem42.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);

                phoneBookPanel.sendSms.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.sendTelBook.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);

                phoneBookPanel.newContactButton.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.editContactButton.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.delContactButton.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.sendButton.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.sendTelBook.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
                phoneBookPanel.searchButton.applyComponentOrientation(
                        ComponentOrientation.RIGHT_TO_LEFT);
            }
        }

        // Labels are set after the orientation pass. Each context menu has a second copy, the
        // fields ending in 1 or the 50x items, and both copies get the same text.
        phoneBookPanel.menuItemNewContact
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_NewContact());
        phoneBookPanel.menuItemDeleteContact
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
        phoneBookPanel.menuItemEditContact
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_EditContact());
        phoneBookPanel.menuItemCallContact
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_CallContact());
        phoneBookPanel.menuItemRemoveContact
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
        phoneBookPanel.menu5.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send());
        phoneBookPanel.menuItem51
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
        phoneBookPanel.menuItem52
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
        phoneBookPanel.menuItemImport.setLabel(lb.getOperation_4_MouseRighKeytMenu_Import());
        phoneBookPanel.menuItemExportSelect.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportSelectedContacts());
        phoneBookPanel.menuItemExportAll.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportAllContacts());


        phoneBookPanel.menuItemNewContact1
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_NewContact());
        phoneBookPanel.menuItemDeleteContact1
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
        phoneBookPanel.menuItemCallContact1
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_CallContact());
        phoneBookPanel.menuItemEditContact1
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_EditContact());
        phoneBookPanel.menuItemRemoveContact1
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
        phoneBookPanel.menu50.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send());
        phoneBookPanel.menuItem501
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
        phoneBookPanel.menuItem502
                .setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
        phoneBookPanel.scrollMenuItemImport.setLabel(lb.getOperation_4_MouseRighKeytMenu_Import());
        phoneBookPanel.menuItemExportSelect1.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportSelectedContacts());
        phoneBookPanel.menuItemExportAll1.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportAllContacts());


        phoneBookPanel.treeAdd.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup());
        phoneBookPanel.treeDel.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup());
        phoneBookPanel.treeEdit.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup());
        phoneBookPanel.menuItem41.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_SendTextMessage());
        phoneBookPanel.treeItemAdd.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup());
        phoneBookPanel.treeItemDel.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup());
        phoneBookPanel.treeItemEdit.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup());
        phoneBookPanel.menuItem42.setLabel(lb.getOperation_4_Local_MouseRighKeytMenu_SendTextMessage());
        // sendSms and sendTelBook take setText instead of setLabel; the buttons below get tooltips
        // only.
        phoneBookPanel.sendSms.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
        phoneBookPanel.sendTelBook.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());

        phoneBookPanel.newContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_NewContact());
        phoneBookPanel.editContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_EditContact());
        phoneBookPanel.delContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
        phoneBookPanel.sendButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_Send());
        phoneBookPanel.sendTelBook.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
        phoneBookPanel.searchButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Search());


        phoneBookPanel.callContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_CallContact());
      } catch (Exception ex) {
          ex.printStackTrace();
          log.info(ex.getMessage());
      }
    }

    /**
     * Reads every root/group entry from LocalTelBook.xml under ParameterConfigServer.userdata_dir.
     * Each entry is a map with the keys id, name and count, in file order. Returns null if the
     * file cannot be read or queried.
     */
    public List getLocalGroups() {
    List list = null;
    XMLTool.setImportExport(true);
    new XMLTool();
    // Stores the image directory in the path field as a side effect; the group lookup below does
    // not use it.
    path = XMLTool.getClassPath() + "/config/images/";
    path = TextUtil.replaceStr1(path, "\\/", "/");
    path = TextUtil.replaceStr1(path, "\\", "/");
    String xmlpath = ParameterConfigServer.userdata_dir
            + "userdata/telbook/LocalTelBook.xml";
    // A single flag/value pair, seqid = 1, is handed to the XMLTool constructor along with the
    // root element name.
    String[] configFlag = new String[1];
    String[] configValue = new String[1];
    configFlag[0] = "seqid";
    configValue[0] = "1";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", configFlag, configValue);
            String[] strPropertiesName = {"id", "name", "count"};
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (comm != null)
                comm = null;
        }
        return list;
    }

    /**
     * Returns the zero-based position of the path's last node among its parent's children, or -1
     * if no sibling matches. A node with no parent, or any other exception, also ends with -1.
     */
    public int getNodeList(TreePath treePath) {

    int sequence = -1;
    int retSeq = -1;
    List nodeNameList = new ArrayList();
        try {
            DefaultMutableTreeNode noode = (DefaultMutableTreeNode) treePath.getLastPathComponent();
            DefaultMutableTreeNode noode1 = null;
            String source = noode.toString();
            source = TextUtil.converseRTLPhoneBookNode(noode.toString());
            if (treePath!=null){
                noode1 = (DefaultMutableTreeNode)noode.getParent();
                Enumeration em = noode1.children();
                while (em.hasMoreElements()){
                    sequence++;
                DefaultMutableTreeNode nodeMid = (DefaultMutableTreeNode) em
                            .nextElement();
                String nodename = nodeMid.toString();
                nodename = TextUtil.converseRTLPhoneBookNode(nodename);
                    // The match ignores case and uses the RTL-converted text on both sides. If
                    // several siblings share a name, the last one wins, because retSeq is
                    // overwritten on every match.
                    if (source.equalsIgnoreCase(nodename))
                        retSeq = sequence;
                    nodeNameList.add(nodename);
                }
            }
            nodeNameList = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    return retSeq;
    }

    public String getId(TreePath treePath) {
    String retStr = "";
    // The argument is always replaced by the frame's telBoolDefaultTreePath, so callers get the id
    // for that path and never for the path they pass in.
    treePath = AppFrame.getAppFrameInit().telBoolDefaultTreePath;
        try {
            // Only paths whose text contains the localized "Local" label are looked up. Any other
            // path returns "", which is also the result when the node or its group is not found.
            if (treePath.toString().indexOf(lb.getOperation_3_Local()) > -1) {
            int seq = getNodeList(treePath);
            List list = getLocalGroups();
                if (list != null && list.size() > 0 && seq != -1) {
                    // The group list from LocalTelBook.xml is indexed by the node's position among
                    // its siblings, so this relies on the tree and the XML listing the groups in
                    // the same order. An index past the end of the list throws, is caught, and ""
                    // is returned.
                    HashMap map = (HashMap) list.get(seq);
                    retStr = (String) map.get("id");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    return retStr;
    }

    public String setXmlGroup(String sourcegroup) {
    String source = new String(" ");
        String ret = "";

        try {
        // Pads the name to a fixed width of PublicConfig.groupLen characters: it appends groupLen
        // spaces, then cuts to exactly groupLen. With groupLen 4, "ab" becomes "ab  " and "abcdef"
        // becomes "abcd", so longer names lose their tail. An empty name gives groupLen spaces. A
        // null name fails, is caught, and returns "".
        StringBuffer sb = new StringBuffer(sourcegroup);
            for (int i = 0; i < PublicConfig.groupLen; i++)
                sb.append(source);
            ret = new String(sb).substring(0, PublicConfig.groupLen);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    return ret;
    }

    /**
     * Splits a string of fixed-width group names, each groupLen characters wide, back into
     * separate names. An empty string returns null instead of an empty array, and so does a null
     * input or a groupLen of zero, since the exception is caught.
     */
    public String[] getGroups(String sourceGroup) {

    String[] groups = null;
        try {
            if (sourceGroup.length() > 0) {
            // Integer division drops any trailing piece shorter than groupLen. With groupLen 4, a
            // 9-character string gives two entries, and its last character is lost. Each entry
            // keeps its padding spaces, as written by setXmlGroup.
            int len = sourceGroup.length() / PublicConfig.groupLen;
                groups = new String[len];
                for (int l = 1; l < len + 1; l++)
                    groups[l - 1] = sourceGroup.substring(
                            (l - 1) * PublicConfig.groupLen, l
                                    * PublicConfig.groupLen);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    return groups;
    }

    /**
     * Same splitting rules as getGroups: fixed-width entries, any short tail dropped, and null for
     * empty or failing input.
     */
    public String[] getGroupsByDrag(String sourceGroup){
    String[] groups = null;
        try {
            if (sourceGroup.length() > 0) {
            int len = sourceGroup.length() / PublicConfig.groupLen;
                groups = new String[len];
                for (int l = 1; l < len + 1; l++)
                    groups[l - 1] = sourceGroup.substring(
                            (l - 1) * PublicConfig.groupLen, l
                                    * PublicConfig.groupLen);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    return groups;
    }

}
