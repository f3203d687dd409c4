/*
 * Manages the SIM phonebook view. It filters and sorts the in-memory SIM contact cache
 * NetworkThread.telHomeList into Swing table models, refreshes the phonebook panel's table,
 * buttons and tree after a change, and copies or moves SIM contacts into the device or local
 * phonebook on a worker thread behind a progress dialog. Helpers edit the cache by id and update
 * counts and groups in SimTelBook.xml and LocalTelBook.xml through XMLTool. The contact table
 * models built here end with an "id" column, which the refresh methods hide and read back to
 * restore the selection. The sort direction lives in oderby and is mirrored into the panel, and
 * the move methods hand their inputs to the worker through instance fields.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJFileChooser;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.HeadlessException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class TeleManageSim {

    private CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

    /**
     * Current sort direction, "asc" or "desc". contactSort flips it on every call and copies it to
     * the panel. freshContact presets it to the opposite of the panel's value, so that the flip
     * inside the sort lands back on the panel's order.
     */
    public String oderby = "asc";

    /**
     * Scratch list for the table builders. Each builder stores its query result here and sets it
     * back to null in its finally block, so it holds nothing between calls.
     */
    private List contactList = new ArrayList();

    /**
     * Localized labels used as column headers, progress texts and dialog messages throughout the
     * class.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Supplies the SIM total, the info area update, the tree model and the tree selection used by
     * the refresh methods.
     */
    private TeleManageLocal teleManageLocal = new TeleManageLocal();

    private static LogConfig log = Log.getLog(TeleManageSim.class);

    /**
     * Overwritten with the config/images directory under the class path by getLTabModel,
     * moveSimToDevice, moveSimToLocal and updateGroupContact.
     */
    String path = "";

    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * Adds num to one attribute of SimTelBook.xml and writes the result back through XMLTool.
     * Example: a count of "5" with num -2 becomes "3". An empty current value leaves the file
     * untouched and still returns true. A non-numeric value makes parseInt throw, which is logged
     * and returns false.
     */
    public static boolean updateGroupCount(String strNodeName, String strPropertiesName, int num) {
        boolean returnflag = true;
        XMLTool comm = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
            // Switched on before the XMLTool is built, as every XML access in this class does.
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            String count = comm.getNodePropertiesValue(strNodeName, strPropertiesName);
            if (!"".equals(count)) {
                count = String.valueOf(Integer.parseInt(count) + num);
                String strPropertiesValue = count;
                returnflag = comm.updateNodePropertiesValue(strNodeName, strPropertiesName,
                    strPropertiesValue);
            }
        } catch (Exception ex) {
            returnflag = false;
            log.info(ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        return returnflag;
    }

    /**
     * Returns the SIM contacts that match selectCOndition. An empty condition returns the
     * NetworkThread.telHomeList reference itself rather than a copy, so a caller that changes the
     * result changes the cache. Otherwise each entry's enabled fields are joined as
     * "name|mobile|office", and the entry is kept when that string holds the condition as a
     * case-insensitive substring. A null cache gives null in both cases.
     */
    public List queryContract(String selectCOndition) {
        List retList = null;
        List list2 = NetworkThread.telHomeList;
        CommonMethodByTelBook ctbm = new CommonMethodByTelBook();
        // Only three questions are asked of this configuration string: whether it contains "name",
        // "mobile" or "office", in any letter case. The answers decide which fields take part.
        String telColumnConfig = ctbm.getPhonebookMemoryBySM();
        try {
            if ("".equals(selectCOndition)) {
                retList = list2;
            } else {
                if (list2 != null) {
                    retList = new ArrayList();
                    for (int i = 0; i < list2.size(); i++) {
                        HashMap map = (HashMap) list2.get(i);
                        String name = "";
                        String mobileNumber = "";
                        String officeNumber = "";
                        if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                            name = (String) map.get("name");
                        }
                        if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                            mobileNumber = (String) map.get("mobileNumber");
                        }
                        if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                            officeNumber = (String) map.get("officeNumber");
                        }
                        // Disabled fields stay "" and their separators remain. Example: name "Ann"
                        // and mobile "123" with office disabled give "Ann|123|". A null field
                        // shows up as the text "null". A condition that contains "|" can match
                        // across field boundaries.
                        String str = name + "|" + mobileNumber + "|" + officeNumber;
                        if (!"".equals(str)
                                && str.toLowerCase().indexOf(selectCOndition.toLowerCase()) > -1) {
                            retList.add(map);
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            // Nulling the local only drops this method's reference; the shared cache is not
            // changed.
            if (list2 != null) {
                list2 = null;
            }
        }
        return retList;
    }

    /**
     * Builds the contact table from queryContract(con). There is one column per enabled field, in
     * the order name, mobile, office, followed by an "id" column. Example: with only name and
     * mobile enabled, the columns are name, mobile, id, and each row is {name, mobileNumber, id}.
     * The dot argument is not read. Exceptions are logged, and the rows added up to that point are
     * returned.
     */
    public TelBookTableModel getContactTabModel(String dot, String con) {
        CommonMethodByTelBook ctbm = new CommonMethodByTelBook();
        String telColumnConfig = ctbm.getPhonebookMemoryBySM();
        TelBookTableModel retTableModel = new TelBookTableModel();

        try {
            Vector colNamesV = new Vector();
            if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                colNamesV.add(lb.getOperation_4_Name());
            }
            if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                colNamesV.add(lb.getOperation_4_MobileNumber());
            }
            if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                colNamesV.add(lb.getOperation_4_OfficeNumber());
            }
            // The id column is added whatever the configuration, so it is always the last model
            // column.
            colNamesV.add("id");

            retTableModel.setColumnIdentifiers(colNamesV);
            contactList = queryContract(con);
            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap contactMap = (HashMap) contactList.get(i);
                    // Null entries in the cache are skipped rather than producing empty rows.
                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                            rowDataV.add(contactMap.get("name"));
                        }
                        if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                            rowDataV.add(contactMap.get("mobileNumber"));
                        }
                        if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                            rowDataV.add(contactMap.get("officeNumber"));
                        }
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (contactList != null) {
                contactList = null;
            }
        }
        return retTableModel;
    }

    /**
     * Uses the same table layout as getContactTabModel, but the enabled fields come from the temp
     * argument instead of the stored configuration. Every cached contact is listed without
     * filtering.
     */
    public TelBookTableModel getContactTabModelByConfig(String dot, String temp) {
        TelBookTableModel retTableModel = new TelBookTableModel();
        try {
            Vector colNamesV = new Vector();
            if (temp.toLowerCase().indexOf("name") > -1) {
                colNamesV.add(lb.getOperation_4_Name());
            }
            if (temp.toLowerCase().indexOf("mobile") > -1) {
                colNamesV.add(lb.getOperation_4_MobileNumber());
            }
            if (temp.toLowerCase().indexOf("office") > -1) {
                colNamesV.add(lb.getOperation_4_OfficeNumber());
            }
            colNamesV.add("id");
            retTableModel.setColumnIdentifiers(colNamesV);
            contactList = queryContract("");
            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap contactMap = (HashMap) contactList.get(i);
                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        if (temp.toLowerCase().indexOf("name") > -1) {
                            rowDataV.add(contactMap.get("name"));
                        }
                        if (temp.toLowerCase().indexOf("mobile") > -1) {
                            rowDataV.add(contactMap.get("mobileNumber"));
                        }
                        if (temp.toLowerCase().indexOf("office") > -1) {
                            rowDataV.add(contactMap.get("officeNumber"));
                        }
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (contactList != null) {
                contactList = null;
            }
        }
        return retTableModel;
    }

    /**
     * Builds a one-column table from the first row of the first sheet of an Excel workbook read
     * with jxl. Six blank rows are created first, and header j goes into row j. A missing or
     * unreadable file returns the six blank rows. Example: a sheet headed "Name", "Phone" fills
     * rows 0 and 1 and leaves rows 2 to 5 as "".
     */
    public DefaultTableModel getLTabModel(String fileName) {
        XMLTool.setImportExport(true);

        XMLTool pathtool = new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\/", "/");
        path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\", "/");

        DefaultTableModel retTableModel = new DefaultTableModel();

        try {
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);
            Vector rowDataV = null;
            // The six prefilled rows limit how many headers fit. A seventh column makes setValueAt
            // address row 6, and the IndexOutOfBoundsException caught below stops the copy with
            // the first six headers kept.
            for (int j = 0; j < 6; j++) {
                rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(fileName);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return retTableModel;
            }
            Workbook rwb = null;
            try {
                rwb = Workbook.getWorkbook(fis);
            } catch (BiffException e) {
                PinPrompt.showConfirmDialog(null, e.getMessage(), "", 2);
                return retTableModel;
            } catch (IOException e) {
                e.printStackTrace();
                return retTableModel;
            }
            Sheet sh = rwb.getSheet(0);
            int colCount = sh.getColumns();
            if (colCount > 0) {
                for (int j = 0; j < colCount; j++) {
                    Cell c00 = sh.getCell(j, 0);
                    String strc00 = c00.getContents();
                    rowDataV = new Vector();
                    rowDataV.add(com.huawei.mobilePartner.common.util.Tools.checkNull(strc00));
                    retTableModel.setValueAt(com.huawei.mobilePartner.common.util.Tools
                        .checkNull(strc00), j, 0);
                }
            }
        } catch (HeadlessException e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } catch (IndexOutOfBoundsException e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * Builds the two-column field mapping table for an import. Column 0 lists the target fields:
     * name and mobile number in rows 0 and 1, blanks in rows 2 to 5. Column 1 receives the headers
     * from the first row of the workbook's first sheet. A missing file, an I/O error or a
     * BiffException returns the table with column 1 empty; the BiffException case shows no
     * message.
     */
    public DefaultTableModel getCTabModel(String fileName) {
        String[] strPropertiesName = new String[] { lb.getOperation_4_Name(),
                lb.getOperation_4_MobileNumber(), "", "", "", "" };
        DefaultTableModel retTableModel = new DefaultTableModel();
        Vector rowData = new Vector();
        rowData.add(lb.getLabel_field());
        rowData.add(lb.getLabel_from());
        retTableModel.setColumnIdentifiers(rowData);
        for (int i = 0; i < 6; i++) {
            Vector rowDataV = new Vector();
            rowDataV.add(strPropertiesName[i]);
            rowDataV.add("");
            retTableModel.addRow(rowDataV);
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return retTableModel;
        }
        Workbook rwb = null;
        try {
            rwb = Workbook.getWorkbook(fis);
        } catch (BiffException e) {
            return retTableModel;
        } catch (IOException e) {
            e.printStackTrace();
            return retTableModel;
        }
        Sheet sh = rwb.getSheet(0);
        int colCount = sh.getColumns();
        try {
            if (colCount > 0) {
                // At most six headers are copied. Example: an eight-column sheet fills rows 0 to 5
                // with its first six headers. A three-column sheet fills rows 0 to 2 and leaves
                // rows 3 to 5 as "".
                if (colCount <= 6) {
                    for (int j = 0; j < colCount; j++) {
                        Cell c00 = sh.getCell(j, 0);
                        String strc00 = c00.getContents();
                        Vector rowDataV = new Vector();
                        retTableModel.setValueAt(com.huawei.mobilePartner.common.util.Tools
                            .checkNull(strc00), j, 1);
                    }
                } else {
                    for (int j = 0; j < 6; j++) {
                        Cell c00 = sh.getCell(j, 0);
                        String strc00 = c00.getContents();
                        Vector rowDataV = new Vector();
                        retTableModel.setValueAt(com.huawei.mobilePartner.common.util.Tools
                            .checkNull(strc00), j, 1);
                    }
                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (rwb != null) {
                rwb = null;
            }
            if (sh != null) {
                sh = null;
            }
        }
        return retTableModel;
    }

    /**
     * Redraws the SIM table after a change; the map must hold the PhoneBookPanel under "panel".
     * When the frame's selected tree node contains the SIM label and the card is ready, it
     * rebuilds the model through getContactTabModelBySort, hides the id column and reselects the
     * ids recorded in PublicConfig.simSelectIdList. It then sets the buttons from capacity and
     * selection size. Otherwise it only enables the create and import controls. Any exception,
     * including a missing panel, is logged.
     */
    public void freshContact(HashMap map) {
        log.info("freshContact come in time: " + System.currentTimeMillis());
        try {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            AppFrame appFrame = phoneBookPanel.appFrame;

            TreePath path;
            path = appFrame.telBoolDefaultTreePath;
            String info = path.getLastPathComponent().toString();
            info = com.huawei.mobilePartner.common.util.TextUtil.converseRTLPhoneBookNode(info);
            if (info != null && info.indexOf(lb.getOperation_3_Sim()) > -1
                && phoneBookPanel.simCardok) {
                // Presets the opposite of the panel's order, because contactSort flips oderby
                // again. Example: panel "asc" sets oderby to "desc", then contactSort turns it
                // back to "asc" and writes "asc" to the panel, so a refresh keeps the current
                // direction. When ImportContactPanel.isImport is set no sort runs, and oderby
                // stays flipped.
                if (phoneBookPanel.oderby.equals("asc")) {
                    oderby = "desc";
                } else {
                    oderby = "asc";
                }
                System.err.println("info======" + info);
                phoneBookPanel.defaultTableModel = getContactTabModelBySort(phoneBookPanel.colnum,
                    phoneBookPanel.field.getText(), phoneBookPanel);

                // Creation and import are disabled once the SIM total from teleManageLocal reaches
                // PublicConfig.accessMaxSize. That value must be a decimal string; otherwise
                // parseInt throws and the rest of the refresh is skipped.
                if (teleManageLocal.getSimCardTotal() >= Integer
                    .parseInt(PublicConfig.accessMaxSize)) {
                    phoneBookPanel.newContactButton.setEnabled(false);
                    phoneBookPanel.menuItemNewContact.setEnabled(false);
                    phoneBookPanel.menuItemNewContact1.setEnabled(false);
                    phoneBookPanel.menuItemImport.setEnabled(false);
                    phoneBookPanel.scrollMenuItemImport.setEnabled(false);
                } else {
                    phoneBookPanel.newContactButton.setEnabled(true);
                    phoneBookPanel.menuItemNewContact.setEnabled(true);
                    phoneBookPanel.menuItemNewContact1.setEnabled(true);
                    phoneBookPanel.menuItemImport.setEnabled(true);
                    phoneBookPanel.scrollMenuItemImport.setEnabled(true);
                }

                // The old selection is dropped, so only the rows matched below end up selected.
                phoneBookPanel.boxTable.clearSelection();
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);

                // removeColumn takes the id column out of the view only. The model keeps it as its
                // last column, so ids can still be read by model index.
                phoneBookPanel.boxTable.getColumnModel().removeColumn(
                    phoneBookPanel.boxTable.getColumn("id"));
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                // The recorded selection is split on commas and piece 0 is ignored, so matching
                // starts at index 1, and ids.length == 2 means exactly one selected contact.
                // Example: ",7,9" gives {"", "7", "9"} and selects the rows whose id is 7 or 9.
                String[] ids = new String(PublicConfig.simSelectIdList).split(",");
                if (ids != null && ids.length > 1) {
                    int[] row = new int[ids.length];
                    String strId = "";
                    // With the id column hidden, the view's column count equals the id column's
                    // model index. Example: with name, mobile and office visible, getColumnCount()
                    // is 3, and model column 3 holds the id.
                    for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
                        strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i,
                            phoneBookPanel.boxTable.getColumnCount());
                        for (int j = 1; j < ids.length; j++) {
                            if (ids[j].equalsIgnoreCase(strId)) {
                                row[j] = i;
                                // Rows are added to the selection one at a time, so non-adjacent
                                // matches are all selected.
                                phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                            }
                        }
                    }
                    phoneBookPanel.preKeySelectRows = phoneBookPanel.boxTable.getSelectedRows();
                    // Send, SMS, phonebook send and call are enabled only for a single selection,
                    // and only when checkContainStr accepts PinStatus against pinStateFlag and
                    // simLockState is "0". Otherwise they keep their previous state. Editing
                    // follows the single-selection rule alone, and deleting is enabled for any
                    // non-empty id list.
                    if (ids.length == 2) {
                        phoneBookPanel.editContactButton.setEnabled(true);
                        if (com.huawei.mobilePartner.common.util.TextUtil.checkContainStr(
                            PublicConfig.PinStatus, PublicConfig.pinStateFlag)
                                && "0".equals(PublicConfig.simLockState)) {
                            phoneBookPanel.sendButton.setEnabled(true);
                            phoneBookPanel.sendSms.setEnabled(true);
                            phoneBookPanel.sendTelBook.setEnabled(true);
                            phoneBookPanel.callContactButton.setEnabled(true);
                        }
                        phoneBookPanel.editContactButton.setEnabled(true);
                    } else {
                        phoneBookPanel.editContactButton.setEnabled(false);
                    }
                    phoneBookPanel.delContactButton.setEnabled(true);
                } else {
                    // With no recorded selection, every action that needs a selected contact is
                    // disabled.
                    phoneBookPanel.sendButton.setEnabled(false);
                    phoneBookPanel.sendSms.setEnabled(false);
                    phoneBookPanel.sendTelBook.setEnabled(false);
                    phoneBookPanel.callContactButton.setEnabled(false);
                    phoneBookPanel.editContactButton.setEnabled(false);
                    phoneBookPanel.delContactButton.setEnabled(false);
                }
                teleManageLocal.setBoxInfoArea(phoneBookPanel);
            } else {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
                phoneBookPanel.menuItemNewContact1.setEnabled(true);
                phoneBookPanel.menuItemImport.setEnabled(true);
                phoneBookPanel.scrollMenuItemImport.setEnabled(true);
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        log.info("freshContact come out time: " + System.currentTimeMillis());
    }

    /**
     * Reapplies the selection after a sort has already replaced the panel's model. It hides the id
     * column, selects each row whose model column 2 equals one of the ids in the map under "id" (a
     * String[]), then sets the buttons. A null map returns at once. A missing id array returns
     * after the column has been hidden.
     */
    public void freshSortContact(HashMap map) {
        try {
            if (map == null) {
                return;
            }
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            phoneBookPanel.boxTable.setRowSelectionAllowed(true);
            phoneBookPanel.boxTable.getColumnModel().removeColumn(
                phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();

            String[] ids = (String[]) map.get("id");
            if (ids == null) {
                return;
            }

            int[] row = new int[ids.length];
            String strId = "";
            for (int j = 0; j < ids.length; j++) {
                for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
                    // The id is read from fixed model column 2, so the caller's model must keep
                    // the id there, as it does when two fields precede the id column.
                    strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 2);

                    if (ids[j].equalsIgnoreCase(strId)) {
                        row[j] = i;
                        phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                    }
                }
            }
            // A single id enables editing and, when checkContainStr accepts PinStatus against
            // pinStateFlag, the send and call actions. Several ids disable editing. Deleting is
            // enabled in both cases.
            if (ids.length == 1) {
                if (com.huawei.mobilePartner.common.util.TextUtil.checkContainStr(
                    PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    phoneBookPanel.sendButton.setEnabled(true);
                    phoneBookPanel.sendSms.setEnabled(true);
                    phoneBookPanel.sendTelBook.setEnabled(true);
                    phoneBookPanel.callContactButton.setEnabled(true);
                }
                phoneBookPanel.editContactButton.setEnabled(true);
            } else {
                phoneBookPanel.editContactButton.setEnabled(false);
            }
            phoneBookPanel.delContactButton.setEnabled(true);
            teleManageLocal.setBoxInfoArea(phoneBookPanel);
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pick a file to import and returns its path, or "" when the dialog is
     * cancelled. With the custom skin on, the system look and feel is installed for the chooser.
     * Afterwards the Synth look and feel with CustomSynthStyleFactory is restored. Failures to
     * switch look and feel are only printed.
     */
    public String importAndShowContact(HashMap map, String[] strPropertiesName) {
        String retStr = "";
        try {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                try {
                    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (UnsupportedLookAndFeelException e) {
                    e.printStackTrace();
                }
            }
            JFileChooser chooser = new RTLJFileChooser();
            int returnVal = chooser.showOpenDialog(phoneBookPanel);
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File csvFile = chooser.getSelectedFile();
                retStr = csvFile.toString();
            }
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                try {
                    UIManager.setLookAndFeel(new SynthLookAndFeel());
                } catch (UnsupportedLookAndFeelException e) {
                    e.printStackTrace();
                }

                SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
            }
        } catch (HeadlessException e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * Builds the SIM table like getContactTabModel, filtered by con, then sorted by contactSort on
     * column colnum unless an import has just finished. Rows are added only while
     * PhoneBookPanel.simCardok is true; otherwise only the headers remain. Mobile and office
     * numbers are read with toString(), so a null number throws, and the exception is logged with
     * the rows built so far kept.
     */
    public TelBookTableModel getContactTabModelBySort(int colnum, String con,
        PhoneBookPanel phoneBookPanel) {

        TelBookTableModel retTableModel = new TelBookTableModel();
        List list = null;
        CommonMethodByTelBook ctbm = new CommonMethodByTelBook();
        String telColumnConfig = ctbm.getPhonebookMemoryBySM();

        try {
            Vector colNamesV = new Vector();
            if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                colNamesV.add(lb.getOperation_4_Name());
            }
            if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                colNamesV.add(lb.getOperation_4_MobileNumber());
            }
            if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                colNamesV.add(lb.getOperation_4_OfficeNumber());
            }
            colNamesV.add("id");
            retTableModel.setColumnIdentifiers(colNamesV);

            list = queryContract(con);
            // ImportContactPanel.isImport is a one-shot flag. The first rebuild after an import
            // keeps the cache order, clears the flag and leaves oderby unflipped.
            if (!ImportContactPanel.isImport) {
                list = contactSort(list, colnum, phoneBookPanel);
            } else {
                ImportContactPanel.isImport = false;
            }
            if (list != null && PhoneBookPanel.simCardok) {
                String mobileNumber = "";
                String officeNumber = "";

                for (int i = 0; i < list.size(); i++) {
                    HashMap contactMap = (HashMap) list.get(i);
                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                            rowDataV.add(contactMap.get("name"));
                        }
                        if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                            mobileNumber = contactMap.get("mobileNumber").toString();
                            // For any layout other than LTR, a number containing "+" loses its
                            // first character and gets "+" appended, so "+4912345" is shown as
                            // "4912345+". Only the displayed value changes; the cached map keeps
                            // the original text.
                            if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                if (mobileNumber.indexOf("+") > -1) {
                                    mobileNumber = mobileNumber.substring(1) + "+";
                                }
                            }
                            rowDataV.add(mobileNumber);
                        }
                        if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                            officeNumber = contactMap.get("officeNumber").toString();
                            if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                if (officeNumber.indexOf("+") > -1) {
                                    officeNumber = officeNumber.substring(1) + "+";
                                }
                            }
                            rowDataV.add(officeNumber);
                        }
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (list != null) {
                list = null;
            }
        }
        return retTableModel;
    }

    /**
     * Flips oderby, copies it to the panel, and returns a new list sorted by name (columnNumber 0)
     * or mobile number (1) in the new direction, using insertion sort. A null list or one with
     * fewer than two entries is returned as it is, though the direction still flips. Any other
     * column number compares "" with "", which keeps the input order.
     */
    public List contactSort(List list, int columnNumber, PhoneBookPanel phoneBookPanel) {
        if (oderby.equals("asc")) {
            oderby = "desc";
        } else {
            oderby = "asc";
        }
        phoneBookPanel.oderby = oderby;
        List listall = new ArrayList();
        // Each entry is compared with the last placed one. If it is already in order it is
        // appended; otherwise the placed entries are scanned for the first one it should precede.
        // Example, ascending by name: [Cara, Ann, Bob] becomes [Cara], then [Ann, Cara], then Bob
        // lands before Cara at index 1, giving [Ann, Bob, Cara].
        if (list != null && list.size() > 1) {
            listall.add(list.get(0));
            try {
                for (int i = 1; i < list.size(); i++) {
                    HashMap conTanctInfo = (HashMap) list.get(i);
                    String temp1 = "";
                    String temp2 = "";
                    if (columnNumber == 0) {
                        temp1 = conTanctInfo.get("name").toString();
                        temp2 = ((HashMap) listall.get(listall.size() - 1)).get("name")
                            .toString();
                    }
                    else if (columnNumber == 1) {
                        temp1 = conTanctInfo.get("mobileNumber").toString();
                        temp2 = ((HashMap) listall.get(listall.size() - 1)).get("mobileNumber")
                            .toString();
                    }
                    if (oderby.equals("asc")) {
                        // String.compareTo compares UTF-16 values with case mattering, so "bob"
                        // sorts after "Cara". Equal keys are appended, which keeps their input
                        // order.
                        if (temp1.compareTo(temp2) < 0) {
                            for (int j = 0; j < listall.size(); j++) {
                                HashMap conTanctInfoall = (HashMap) listall.get(j);
                                String temp3 = "";
                                String temp4 = "";
                                if (columnNumber == 0) {
                                    temp3 = conTanctInfo.get("name").toString();
                                    temp4 = conTanctInfoall.get("name").toString();
                                }
                                else if (columnNumber == 1) {
                                    temp3 = conTanctInfo.get("mobileNumber").toString();
                                    temp4 = conTanctInfoall.get("mobileNumber").toString();
                                }
                                // The first placed entry that sorts after the new one gives the
                                // insertion index. Such an entry always exists, because the last
                                // placed entry already compared greater.
                                if (temp3.compareTo(temp4) < 0) {
                                    if (j == 0) {
                                        listall.add(0, conTanctInfo);
                                    } else {
                                        listall.add(j, conTanctInfo);
                                    }
                                    break;
                                }
                            }
                        } else {
                            listall.add(conTanctInfo);
                        }
                    }
                    else {
                        // Mirrors the ascending branch with both comparisons reversed, so larger
                        // keys move to the front.
                        if (temp1.compareTo(temp2) > 0) {
                            for (int j = 0; j < listall.size(); j++) {
                                HashMap conTanctInfoall = (HashMap) listall.get(j);
                                String temp3 = "";
                                String temp4 = "";
                                if (columnNumber == 0) {
                                    temp3 = conTanctInfo.get("name").toString();
                                    temp4 = conTanctInfoall.get("name").toString();
                                }
                                else if (columnNumber == 1) {
                                    temp3 = conTanctInfo.get("mobileNumber").toString();
                                    temp4 = conTanctInfoall.get("mobileNumber").toString();
                                }
                                if (temp3.compareTo(temp4) > 0) {
                                    if (j == 0) {
                                        listall.add(0, conTanctInfo);
                                    } else {
                                        listall.add(j, conTanctInfo);
                                    }
                                    break;
                                }
                            }
                        } else {
                            listall.add(conTanctInfo);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure such as a null name ends the sort. Only the entries placed so far are
                // returned, and the rest are dropped.
                log.info(e.getMessage());
                e.printStackTrace();
            }
            return listall;
        } else {
            return list;
        }
    }

    /**
     * Builds the SIM table sorted ascending by column colnum through contactSortASC. It applies no
     * filter and touches neither oderby nor the import flag. As in getContactTabModelBySort, rows
     * require PhoneBookPanel.simCardok.
     */
    public TelBookTableModel getContactTabModelBySortASC(int colnum) {
        TelBookTableModel retTableModel = new TelBookTableModel();
        List list = null;
        CommonMethodByTelBook ctbm = new CommonMethodByTelBook();
        String telColumnConfig = ctbm.getPhonebookMemoryBySM();

        try {
            Vector colNamesV = new Vector();
            if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                colNamesV.add(lb.getOperation_4_Name());
            }
            if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                colNamesV.add(lb.getOperation_4_MobileNumber());
            }
            if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                colNamesV.add(lb.getOperation_4_OfficeNumber());
            }
            colNamesV.add("id");

            retTableModel.setColumnIdentifiers(colNamesV);

            list = queryContract("");
            list = contactSortASC(list, colnum);
            if (list != null && PhoneBookPanel.simCardok) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap contactMap = (HashMap) list.get(i);
                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                            rowDataV.add(contactMap.get("name"));
                        }
                        if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                            rowDataV.add(contactMap.get("mobileNumber"));
                        }
                        if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                            rowDataV.add(contactMap.get("officeNumber"));
                        }
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (list != null) {
                list = null;
            }
        }
        return retTableModel;
    }

    /**
     * Uses the same insertion sort as contactSort, always ascending and without touching oderby. A
     * list with at most one entry is returned unchanged. For a null list the size call throws, the
     * exception is logged, and an empty list is returned.
     */
    public List contactSortASC(List list, int columnNumber) {
        List listall = new ArrayList();
        try {
            if (list.size() > 1 && list != null) {
                listall.add(list.get(0));
                for (int i = 1; i < list.size(); i++) {
                    HashMap conTanctInfo = (HashMap) list.get(i);
                    String temp1 = "";
                    String temp2 = "";
                    if (columnNumber == 0) {
                        temp1 = conTanctInfo.get("name").toString();
                        temp2 = ((HashMap) listall.get(listall.size() - 1)).get("name")
                            .toString();
                    } else if (columnNumber == 1) {
                        temp1 = conTanctInfo.get("mobileNumber").toString();
                        temp2 = ((HashMap) listall.get(listall.size() - 1)).get("mobileNumber")
                            .toString();
                    }
                    if (temp1.compareTo(temp2) < 0) {
                        for (int j = 0; j < listall.size(); j++) {
                            HashMap conTanctInfoall = (HashMap) listall.get(j);
                            String temp3 = "";
                            String temp4 = "";
                            if (columnNumber == 0) {
                                temp3 = conTanctInfo.get("name").toString();
                                temp4 = conTanctInfoall.get("name").toString();
                            } else if (columnNumber == 1) {
                                temp3 = conTanctInfo.get("mobileNumber").toString();
                                temp4 = conTanctInfoall.get("mobileNumber").toString();
                            }
                            if (temp3.compareTo(temp4) < 0) {
                                if (j == 0) {
                                    listall.add(0, conTanctInfo);
                                } else {
                                    listall.add(j, conTanctInfo);
                                }
                                break;
                            }
                        }
                    } else {
                        listall.add(conTanctInfo);
                    }
                }
            } else {
                return list;
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return listall;
    }

    /**
     * Copies the selected SIM contacts to the device phonebook on a worker thread while a progress
     * dialog is shown; keyInt 2 makes it a move instead. Each entry is a map with the name under
     * strPropertiesName[0] and the mobile number under strPropertiesName[1]. A move also deletes
     * the entry from the SIM by its id, lowers PublicConfig.userAccessSize and drops the entry
     * from the cache. Null ids or names, or an empty nodeStr, return at once.
     */
    public void moveSimToDevice(List ids, String nodeStr, String[] strPropertiesName, int keyInt) {
        XMLTool.setImportExport(true);

        XMLTool pathtool = new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\/", "/");
        path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\", "/");
        if (ids == null || "".equals(nodeStr) || strPropertiesName == null) {
            return;
        }
        // Clearing the SIM selection here means a later freshContact sees a single empty piece and
        // reselects nothing.
        PublicConfig.simSelectIdList = new StringBuffer();
        // The worker reads these fields, not the arguments. A second call made while a worker runs
        // therefore changes what that worker reads.
        thisIds = ids;
        thisNodeStr = nodeStr;
        thisStrPropertiesName = strPropertiesName;
        if (keyInt == 2) {
            isDel = true;
        } else {
            isDel = false;
        }
        succeedNum = 0;
        JProgressBarPanel.stopFlag = false;
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, thisIds
            .size());
        JProgressBarPanel.jProgressBar.setString("0%");
        // The dialog label is chosen by phoneBookPanel.keyflag, not by keyInt.
        if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag == 2) {
            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
        } else {
            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
        }
        // The worker updates the static progress widgets of JProgressBarPanel. It disposes of the
        // dialog when the loop ends, whether it finished, was stopped through stopFlag or hit the
        // device limit.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                boolean bool;
                String idStr;
                for (int i = 0; i < thisIds.size(); i++) {
                    if (JProgressBarPanel.stopFlag) {
                        break;
                    }
                    bool = false;
                    HashMap map = (HashMap) thisIds.get(i);
                    // An empty map is not saved and counts as a failure.
                    if (map.size() > 0) {
                        HashMap mapret = new HashMap();
                        mapret.put("name", map.get(thisStrPropertiesName[0]));
                        mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
                        try {
                            // A save that throws leaves bool false, so the entry counts as failed
                            // and nothing is deleted from the SIM.
                            bool = SaveTelToDeviceXML.savePhone(mapret);
                        } catch (Exception e) {
                            log.info(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    if (bool) {
                        // The SIM deletion only follows a successful device save, and only while
                        // the card is ready. The AT delete receives the contact's id as its
                        // "index".
                        if (isDel && PhoneBookPanel.simCardok) {
                            idStr = "";
                            idStr = (String) map.get("id");
                            if (isDel && PhoneBookPanel.simCardok) {
                                bool = false;
                                HashMap mapCard = new HashMap();
                                mapCard.put("index", idStr);
                                bool = ATFactory.getATFactory().getITelBookInterImpl()
                                    .deleteSimTel(mapCard);
                                if (bool) {
                                    int userAccessSize = Integer
                                        .parseInt(PublicConfig.userAccessSize);
                                    // userAccessSize is kept as a decimal string and drops by one
                                    // per SIM deletion, so "12" becomes "11". A non-numeric value
                                    // throws inside the worker.
                                    PublicConfig.userAccessSize = String.valueOf(userAccessSize - 1);
                                    bool = deleteContact((String) map.get("id"));
                                }
                            }
                        }
                    }
                    // For a copy, a successful save counts. For a move while the card is ready,
                    // the SIM deletion and the cache deletion must succeed as well.
                    if (bool) {
                        succeedNum++;
                    }
                    JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)
                            + "/" + thisIds.size());
                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
                    JProgressBarPanel.jProgressBar.setString(com.huawei.mobilePartner.common.util.Tools
                        .returnPercent(succeedNum, thisIds.size()));
                    // The loop also ends once the device count reaches deviceaccessMaxSize,
                    // checked after each entry, so a full device stops the transfer partway. Both
                    // values are parsed as decimal strings.
                    if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
                        .parseInt(PublicConfig.deviceaccessMaxSize)) {
                        break;
                    }
                }
                jProgressBar.dispose();
            }
        });
        thread.start();
        jProgressBar.setVisible(true);
        // The summary reads succeedNum after setVisible returns. A full device gets a device-full
        // message with the success count. Otherwise the message gives the number requested and the
        // number that succeeded, worded for a move or a copy according to keyInt.
        if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
            .parseInt(PublicConfig.deviceaccessMaxSize)) {
            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb
                .getProgrss_Device_is_full()
                + lb.getSuccessed() + succeedNum, "", 2);
        } else {
            if (keyInt == 2) {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb
                    .getPrompt_hasmoved()
                        + thisIds.size() + lb.getSuccessed() + succeedNum, "",
                    2);
            } else {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb
                    .getPrompt_hascopyed()
                        + thisIds.size() + lb.getSuccessed() + succeedNum, "",
                    2);
            }
        }
        PublicConfig.deviceSelectIdList = new StringBuffer();
        // A move lowers the "count" of root/total in SimTelBook.xml by the number of successes.
        // For example, moving 4 of 5 contacts subtracts 4.
        if (isDel) {
            String strPropName = "count";
            String strLocalNodeName = "root/total";
            updateGroupCount(strLocalNodeName, strPropName, -succeedNum);
        }
    }

    /**
     * Input list of the running transfer, read by the worker thread in moveSimToDevice and
     * moveSimToLocal.
     */
    List thisIds = new ArrayList();

    String thisNodeStr;

    String[] thisStrPropertiesName;

    /**
     * Successes of the current transfer: reset to 0 at its start, incremented by the worker, and
     * read by the summary dialog.
     */
    int succeedNum = 0;

    /**
     * True when keyInt was 2, which makes the transfer a move that deletes entries from the SIM.
     */
    boolean isDel = false;

    /**
     * LocalTelBook.xml tool shared with moveSimToLocal's worker. The worker passes it to every
     * save and writes the file once at the end.
     */
    XMLTool comm = null;

    /**
     * Copies the selected SIM contacts into the local phonebook group nodeStr on a worker thread
     * with a progress dialog; keyInt 2 makes it a move. All saves go into one XMLTool opened on
     * LocalTelBook.xml. The worker handles no entry when phoneBookPanel.dragerr is set after
     * CommonMethodByTelBook.geterrdrag() has run, but it still saves the file and closes the
     * dialog.
     */
    public void moveSimToLocal(List ids, String nodeStr, String[] strPropertiesName, int keyInt) {
        try {
            XMLTool.setImportExport(true);
            XMLTool pathtool = new XMLTool();
            path = XMLTool.getClassPath() + "/config/images/";
            path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\/", "/");
            path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\", "/");
            if (ids == null || "".equals(nodeStr) || strPropertiesName == null) {
                return;
            }
            CommonMethodByTelBook mothodtel = new CommonMethodByTelBook();
            mothodtel.geterrdrag();
            PublicConfig.simSelectIdList = new StringBuffer();
            thisIds = ids;
            thisNodeStr = nodeStr;
            thisStrPropertiesName = strPropertiesName;
            if (keyInt == 2) {
                isDel = true;
            } else {
                isDel = false;
            }
            succeedNum = 0;
            JProgressBarPanel.stopFlag = false;
            final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, ids
                .size());
            if (ids.size() < 2) {
                JProgressBarPanel.canceljButton.setEnabled(false);
            }
            JProgressBarPanel.jProgressBar.setString("0%");
            if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag == 2) {
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
            } else {
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
            }
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    if (!AppFrame.getAppFrameInit().phoneBookPanel.dragerr) {
                        boolean bool;
                        String idStr;
                        for (int i = 0; i < thisIds.size(); i++) {
                            if (JProgressBarPanel.stopFlag) {
                                break;
                            }
                            bool = true;
                            HashMap map = (HashMap) thisIds.get(i);
                            idStr = "";
                            idStr = (String) map.get("id");
                            // The local save runs first. In a move, the SIM entry and the cache
                            // entry are deleted only after that save succeeded.
                            if (map.size() > 0) {
                                if (bool) {
                                    bool = false;
                                    HashMap mapret = new HashMap();
                                    // Fields are read by the caller's property names at fixed
                                    // positions: name, mobile, office, home, email and remark at
                                    // indexes 0 to 5, so strPropertiesName needs six entries. An
                                    // empty value is left out of the saved map; a null value is
                                    // still put.
                                    String nameStr = (String) map.get(thisStrPropertiesName[0]);
                                    mapret.put("name", nameStr);
                                    String mobileStr = (String) map.get(thisStrPropertiesName[1]);
                                    if (!"".equalsIgnoreCase(mobileStr)) {
                                        // Phone numbers are cut to their first 24 characters
                                        // before saving, so a 30-character number keeps characters
                                        // 0 to 23. Email and remark are saved uncut.
                                        if (mobileStr != null && mobileStr.length() > 24) {
                                            mobileStr = mobileStr.substring(0, 24);
                                        }
                                        mapret.put("mobileNumber", mobileStr);
                                    }
                                    String officeStr = (String) map.get(thisStrPropertiesName[2]);
                                    if (!"".equalsIgnoreCase(officeStr)) {
                                        if (officeStr != null && officeStr.length() > 24) {
                                            officeStr = officeStr.substring(0, 24);
                                        }
                                        mapret.put("officeNumber", officeStr);
                                    }
                                    String homeStr = (String) map.get(thisStrPropertiesName[3]);
                                    if (!"".equalsIgnoreCase(homeStr)) {
                                        if (homeStr != null && homeStr.length() > 24) {
                                            homeStr = homeStr.substring(0, 24);
                                        }
                                        mapret.put("homeNumber", homeStr);
                                    }
                                    String emailStr = (String) map.get(thisStrPropertiesName[4]);
                                    if (!"".equalsIgnoreCase(emailStr)) {
                                        mapret.put("emailAddress", emailStr);
                                    }
                                    String remarkStr = (String) map.get(thisStrPropertiesName[5]);
                                    if (!"".equalsIgnoreCase(remarkStr)) {
                                        mapret.put("remark", remarkStr);
                                    }
                                    mapret.put("group", thisNodeStr);
                                    mapret.put("comm", comm);
                                    // An entry whose home, office or mobile value equals "name",
                                    // ignoring case, is not saved and is not counted.
                                    if (!"name".equalsIgnoreCase(homeStr)
                                        && !"name".equalsIgnoreCase(officeStr)
                                        && !"name".equalsIgnoreCase(mobileStr)) {
                                        SmsObjectFactory saveXmlFactory = SmsObjectFactory
                                            .getSmsObjectFactory();
                                        // A save that throws is printed and counts as a failure,
                                        // because bool was set to false before the call.
                                        try {
                                            bool = SavePhoneToLocalServer.savePhoneToDoc(mapret);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                            if (bool && isDel && PhoneBookPanel.simCardok) {
                                bool = false;
                                HashMap mapCard = new HashMap();
                                mapCard.put("index", idStr);
                                bool = ATFactory.getATFactory().getITelBookInterImpl()
                                    .deleteSimTel(mapCard);
                                if (bool) {
                                    // Same counter update as in the device transfer: the decimal
                                    // string drops by one for each SIM deletion.
                                    int userAccessSize = Integer
                                        .parseInt(PublicConfig.userAccessSize);
                                    PublicConfig.userAccessSize = String.valueOf(userAccessSize - 1);
                                    bool = deleteContact((String) map.get("id"));
                                }
                            }
                            if (bool) {
                                succeedNum++;
                            }
                            // Progress shows successes over requested, such as "3/5", and the bar
                            // text is returnPercent of the same pair.
                            jProgressBar.countjLabel.setText(String.valueOf(succeedNum)
                                    + "/" + thisIds.size());
                            jProgressBar.jProgressBar.setValue(succeedNum);
                            jProgressBar.jProgressBar
                                .setString(com.huawei.mobilePartner.common.util.Tools
                                    .returnPercent(succeedNum, thisIds.size()));
                        }
                    }
                    // The only write of the saves made in the loop. It also runs when dragerr
                    // skipped the loop or the user stopped it.
                    comm.saveFile();
                    jProgressBar.dispose();
                }
            });
            thread.start();
            jProgressBar.setVisible(true);
            if (keyInt == 2) {
                PinPrompt.showConfirmDialog(null, lb.getPrompt_hasmoved() + thisIds.size()
                        + lb.getSuccessed() + succeedNum, "", 2);
            } else {
                PinPrompt.showConfirmDialog(null, lb.getPrompt_hascopyed() + thisIds.size()
                        + lb.getSuccessed() + succeedNum, "", 2);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
    }

    /**
     * Rebuilds four PublicConfig lists from the SIM cache. Mobile numbers, names and ids each skip
     * empty strings, and "name|mobile" pairs are added when either part is non-empty. Because each
     * list skips its own empties, the same index in two lists need not refer to the same contact.
     * A null or empty cache leaves the previous lists in place.
     */
    public void setMoblileList() {
        try {
            ArrayList telList = NetworkThread.telHomeList;

            if (telList != null && telList.size() > 0) {
                PublicConfig.simTelContactMobileList = new ArrayList();
                PublicConfig.simTelContactNameList = new ArrayList();
                PublicConfig.simTelContactIdList = new ArrayList();
                PublicConfig.simTelContactNameNumberList = new ArrayList();
                for (int i = 0; i < telList.size(); i++) {
                    HashMap map = (HashMap) telList.get(i);
                    String moblie = (String) map.get("mobileNumber");
                    if (!"".equals(moblie)) {
                        PublicConfig.simTelContactMobileList.add(moblie);
                    }
                    String name = (String) map.get("name");
                    if (!"".equals(name)) {
                        PublicConfig.simTelContactNameList.add(name);
                    }
                    String id = (String) map.get("id");
                    if (!"".equals(id)) {
                        PublicConfig.simTelContactIdList.add(id);
                    }
                    if (!"".equals(name) || !"".equals(moblie)) {
                        PublicConfig.simTelContactNameNumberList.add(name + "|" + moblie);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }
    }

    /**
     * Replaces every cached entry whose id equals sourceId, ignoring case, with sourceMap. It
     * builds a new list and assigns it to NetworkThread.telHomeList. When the cache is null or
     * empty, or PhoneBookPanel.simCardok is false, the cache becomes a new empty list. A null
     * sourceId throws inside the loop and returns false with the cache unchanged.
     */
    public static boolean updateContact(String sourceId, HashMap sourceMap) {
        boolean ret = true;
        ArrayList telList = null;
        ArrayList retList = null;
        try {
            telList = NetworkThread.telHomeList;
            retList = new ArrayList();
            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok) {
                for (int i = 0; i < telList.size(); i++) {
                    HashMap map = (HashMap) telList.get(i);
                    String id = (String) map.get("id");
                    if (sourceId.equalsIgnoreCase(id)) {
                        retList.add(sourceMap);
                    } else {
                        retList.add(map);
                    }
                }
            }
            NetworkThread.telHomeList = retList;
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
            ret = false;
        } finally {
            if (telList != null) {
                telList = null;
            }
        }
        return ret;
    }

    /**
     * Drops every cached entry whose id equals sourceId, ignoring case, by building a new list and
     * swapping it in. The same conditions as in updateContact leave an empty cache. An exception
     * returns false with the cache unchanged, and an id that matches nothing still returns true.
     */
    public static boolean deleteContact(String sourceId) {
        boolean ret = true;
        ArrayList telList = null;
        ArrayList retList = null;
        try {
            telList = NetworkThread.telHomeList;
            retList = new ArrayList();

            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok) {
                for (int i = 0; i < telList.size(); i++) {
                    HashMap map = (HashMap) telList.get(i);
                    String id = (String) map.get("id");
                    if (!sourceId.equalsIgnoreCase(id)) {
                        retList.add(map);
                    }
                }
            }
            NetworkThread.telHomeList = retList;
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
            ret = false;
        } finally {
            if (telList != null) {
                telList = null;
            }
        }
        return ret;
    }

    /**
     * Returns the cached map objects whose id equals sourceId, ignoring case. The result is empty
     * when nothing matches, the cache is empty or the card is not ready.
     */
    public static ArrayList queryContact(String sourceId) {
        ArrayList retList = new ArrayList();
        ArrayList telList = null;
        try {
            telList = NetworkThread.telHomeList;

            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok) {
                for (int i = 0; i < telList.size(); i++) {
                    HashMap map = (HashMap) telList.get(i);
                    String id = (String) map.get("id");
                    if (sourceId.equalsIgnoreCase(id)) {
                        retList.add(map);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (telList != null) {
                telList = null;
            }
        }
        return retList;
    }

    /**
     * True when any cached mobile number equals sourceMobile, ignoring case; empty numbers never
     * match. The loop does not stop at the first hit. A null number throws, which is logged, and
     * the result found so far is returned.
     */
    public static boolean hasEqualsContact(String sourceMobile) {
        boolean ret = false;
        ArrayList telList = null;
        try {
            telList = NetworkThread.telHomeList;

            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok) {
                for (int i = 0; i < telList.size(); i++) {
                    HashMap map = (HashMap) telList.get(i);
                    String mobileNumber = (String) map.get("mobileNumber");
                    if (!"".equals(mobileNumber) && mobileNumber.equalsIgnoreCase(sourceMobile)) {
                        ret = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (telList != null) {
                telList = null;
            }
        }
        return ret;
    }

    /**
     * Raises the attribute by one through updateGroupCount, with the same return rules.
     */
    public static boolean updateGroupCount1(String strNodeName, String strPropertiesName) {
        boolean returnflag = true;
        returnflag = updateGroupCount(strNodeName, strPropertiesName, 1);
        return returnflag;
    }

    /**
     * Renames a local phonebook group to the map's "name". It skips groups whose names appear in
     * nodeNameList, and renames a remaining group only if no group already carries the new name,
     * returning that group's count. Example: groups A (count 3) and B (count 5), nodeNameList [A]
     * and new name C rename B to C and return "5". Returns "" when nothing is renamed. Errors are
     * logged and rethrown.
     */
    public String updateGroup(HashMap map, List nodeNameList) throws Exception {
        String returnflag = "";
        List list = null;
        List list2 = null;
        XMLTool comm = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            String[] strPropertiesName = new String[] { "name", "count" };
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Iterator nodIt;
                Iterator it2;
                String nodName;
                HashMap map1 = (HashMap) it.next();
                String name = (String) map1.get("name");
                boolean isDotEquals = false;
                boolean isNewequals = false;
                nodIt = nodeNameList.iterator();
                nodName = "";
                while (nodIt.hasNext()) {
                    nodName = (String) nodIt.next();
                    if (nodName.equalsIgnoreCase(name)) {
                        isDotEquals = true;
                        break;
                    }
                }

                if (isDotEquals) {
                    continue;
                } else {
                    // The second list is a separate query of the same nodes, so the check for the
                    // new name covers every group, including the one being renamed, ignoring case.
                    it2 = list2.iterator();
                    while (it2.hasNext()) {
                        HashMap map2 = (HashMap) it2.next();
                        String name2 = (String) map2.get("name");

                        if (name2.equalsIgnoreCase((String) map.get("name"))) {
                            isNewequals = true;
                            continue;
                        }
                    }
                    if (!isNewequals) {
                        String strNodeName = "root/group[@name=" + "\"" + name + "\"";
                        comm.updateNodePropertiesValue(strNodeName, "name", map.get("name")
                            .toString());
                        returnflag = (String) map1.get("count");
                    } else {
                        // When the new name is already taken, a group with an empty name is
                        // deleted instead of renamed.
                        if ("".equals(name)) {
                            String strNodeName = "root/group[@name=" + "\"" + name + "\"";
                            comm.deleteNode(strNodeName);
                        }
                        continue;
                    }
                }
            }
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
        return returnflag;
    }

    /**
     * Moves local contacts from a renamed group to the map's "name" by rewriting the group
     * attribute of root/local nodes in LocalTelBook.xml. It walks the non-empty group names not
     * listed in nodeNameList. If the new name already exists among the groups, it shows a message
     * and leaves those contacts alone. Returns the result of the last attribute update, or false
     * when none ran. Errors are logged and rethrown.
     */
    public boolean updateGroupContact(HashMap map, List nodeNameList) throws Exception {
        XMLTool.setImportExport(true);
        XMLTool pathtool = new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\/", "/");
        path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\", "/");
        List list = null;
        List list2 = null;
        XMLTool comm = null;
        boolean returnflag = false;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            String[] strPropertiesName = new String[] { "name", "count" };
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Iterator nodIt;
                Iterator it2;
                String nodName;
                String strLocalNodeName;
                boolean isDotEquals = false;
                boolean isNewequals = false;
                HashMap map1 = (HashMap) it.next();
                String name = (String) map1.get("name");
                if (name.length() > 0) {
                    nodIt = nodeNameList.iterator();
                    nodName = "";
                    while (nodIt.hasNext()) {
                        nodName = (String) nodIt.next();
                        if (nodName.equalsIgnoreCase(name)) {
                            isDotEquals = true;
                            break;
                        }
                    }
                    if (isDotEquals) {
                    } else {
                        it2 = list2.iterator();
                        while (it2.hasNext()) {
                            HashMap map2 = (HashMap) it2.next();
                            String name2 = (String) map2.get("name");
                            // The message is shown once for every group whose name matches the new
                            // one, ignoring case.
                            if (name2.equalsIgnoreCase((String) map.get("name"))) {
                                com.huawei.mobilePartner.common.util.Tools
                                    .showMessageDialog(AppFrame.frame, lb.getPrompt_hasexported(),
                                        "", new ImageIcon(AppFrame.frame.getIconImage()),
                                        2);
                                isNewequals = true;
                            }
                        }
                        if (!isNewequals) {
                            strLocalNodeName = "root/local[@group=" + "\"" + name + "\"";
                            returnflag = comm.updateNodePropertiesValue(strLocalNodeName, "group",
                                map.get("name").toString());
                        }
                    }
                }
            }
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
        return returnflag;
    }

    /**
     * Counts the root/sim nodes of SimTelBook.xml through XMLTool, returning 0 when the file
     * cannot be read.
     */
    public int getSimCardTotal() {
        int ret = 0;
        String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(simxmlPath, "root", new String[] { "seqid" }, new String[] { "1" });
            ret = comm.queryNodeCountByXpath("root/sim");
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        return ret;
    }

    /**
     * Reloads the tree model from teleManageLocal, rewrites the count in the label of path by
     * adding count, then selects, expands and scrolls to the node with the new label. A null path
     * or tree returns at once. Only a NumberFormatException from the count parse is caught; other
     * runtime errors, such as a path string without "/", reach the caller.
     */
    public void freshTree(TreePath path, JTree tree, int count, boolean isDrag) {
        try {
            String firstCount;
            String pathCount;
            String strPath;
            if (path == null || tree == null) {
                return;
            }
            DefaultTreeModel treeModel = teleManageLocal.getDefaultTreeModel();
            // The new path is looked up in this same model, so the tree must already show it
            // before the selection is set.
            tree.setModel(treeModel);
            strPath = path.toString();
            // the node label carries its contact count as "(count/..."; rebuild it with the new count
            firstCount = strPath.substring(strPath.indexOf("(") + 1, strPath.lastIndexOf("/"));
            pathCount = "";
            // Example with count -1: "[Phonebook, SIM(3/250)]" gives firstCount "3" and pathCount
            // "2". After the brackets are stripped, the tail after the last "/" is "/250)", the
            // rebuilt string is "Phonebook, SIM(2/250)", and the lookup uses "SIM(2/250)". Only
            // the first "(" and the last "/" count.
            pathCount = String.valueOf(Integer.parseInt(firstCount) + count);
            if (strPath.indexOf('[') > -1) {
                strPath = strPath.substring(1);
            }
            if (strPath.indexOf(']') > -1) {
                strPath = strPath.substring(0, strPath.indexOf(']'));
            }
            String srtPathLastPart = strPath.substring(strPath.lastIndexOf("/"));
            strPath = strPath.substring(0, strPath.indexOf("(") + 1) + pathCount + srtPathLastPart;
            // The rebuilt label after the last ", " is looked up in the new model, so the path
            // holds that node and its parents.
            TreePath newpath = teleManageLocal.setTreeSelection(
                    strPath.substring(strPath.lastIndexOf(", ") + 2), treeModel, tree);
            SmsContentPanel.expandTree(tree);
            // Single selection mode is set before the path is selected, so only the refreshed node
            // ends up selected.
            tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            tree.scrollPathToVisible(newpath);
            tree.setSelectionPath(newpath);
        } catch (NumberFormatException e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Collects the cached entries for each id in turn, so results follow the order of ids and a
     * repeated id yields its entry twice. The result is empty when the cache is empty or the card
     * is not ready. A null array makes the length read throw, which is logged, and an empty list
     * is returned.
     */
    public static ArrayList queryContact(String[] ids) {
        ArrayList retList = new ArrayList();
        ArrayList telList = null;
        try {
            telList = NetworkThread.telHomeList;
            for (int m = 0; m < ids.length; m++) {
                String sourceId = ids[m];
                if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok) {
                    for (int i = 0; i < telList.size(); i++) {
                        HashMap map = (HashMap) telList.get(i);
                        String id = (String) map.get("id");
                        if (sourceId.equalsIgnoreCase(id)) {
                            retList.add(map);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (telList != null) {
                telList = null;
            }
        }
        return retList;
    }
}
