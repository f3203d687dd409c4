/*
 * Backs the SIM phone book screen. It works on the cached contact list in
 * NetworkThread.telHomeList, where each contact is a HashMap with "name", "mobileNumber" and "id".
 * It filters and sorts that list and builds Swing table models for PhoneBookPanel. It also reads
 * the header row of an Excel sheet through jxl to build field-mapping tables. It moves or copies
 * SIM contacts into the device or local phone book on a worker thread behind a progress panel, and
 * updates group names and counts in the telbook XML files. The move methods hand their arguments
 * to the worker through instance fields, and the static helpers change the cache by replacing
 * telHomeList with a new list rather than editing it.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomChooser;
import com.huawei.mobilePartner.gui.ui.JAVAFileFilter;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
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

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTree;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Manages the contacts of the SIM card phone book.
 */
public class TeleManageSim
{
    private CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

    /**
     * Current sort direction, "asc" or "desc". Each contactSort call flips it before sorting and
     * copies the new value to the panel. freshContact presets it so that the flip restores the
     * panel's direction.
     */
    public String oderby = "asc";

    /**
     * Holds the queryContract result only while a table model is being filled. The finally blocks
     * of getContactTabModel and getContactTabModelByConfig set it back to null, so it never keeps
     * a list between calls.
     */
    private List contactList = new ArrayList();

    private LanguageBean languageBean = CustomizeInit.getLanguageBean();

    /**
     * Helper for the SIM total, the info area under the table, the tree model and the tree
     * selection, all used in freshContact, freshSortContact and freshTree.
     */
    private TeleManageLocal teleManageLocal = new TeleManageLocal();

    private static LogConfig log = Log.getLog(TeleManageSim.class);

    private CustomChooser customChooser = CustomChooser.getFileChooserInstance();
    
    /**
     * Rebuilt by several methods from XMLTool.getClassPath() plus "/config/images/", with
     * backslashes turned into forward slashes.
     */
    String path = "";

    CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
    
    /**
     * Adds num to a numeric attribute of a node in SimTelBook.xml and writes the new value back.
     * For example, count "12" with num -3 becomes "9". It returns the update's result, true when
     * the attribute is empty and nothing is written, and false when the file cannot be opened or
     * the value is not an integer.
     */
    public static boolean updateGroupCount(String strNodeName, String strPropertiesName, int num)
    {
        boolean returnflag = true;
        XMLTool comm = null;
        try
        {
            String xmlpath = "userdata/telbook/SimTelBook.xml";
            // The import/export flag is static and other methods here leave it true, so it is set
            // to false before the XMLTool for the user-data file is built.
            XMLTool.setImportExport(false);
            comm = new XMLTool(xmlpath, "root", new String[]
            { "seqid" }, new String[]
            { "1" });
            String count = comm.getNodePropertiesValue(strNodeName, strPropertiesName);
            // An empty or missing attribute is left alone, and returnflag stays true. A
            // non-numeric value makes parseInt throw, which the catch turns into false.
            if (!"".equals(count))
            {
                count = String.valueOf(Integer.parseInt(count) + num);
                String strPropertiesValue = count;
                returnflag = comm.updateNodePropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            log.error(ex.getMessage());
            ex.printStackTrace();
        }
        finally
        {
            if (comm != null)
            {
                comm = null;
            }
        }
        return returnflag;
    }

    /**
     * @param selectCOndition
     * @return list
     */
    public List queryContract(String selectCOndition)
    {
        // With an empty condition this is the cached list itself, not a copy, so changes made
        // through it reach every holder of that reference.
        List retList = null;
        List homeList = NetworkThread.telHomeList;
        try
        {
            // With a non-empty condition and no cache loaded, the method returns null rather than
            // an empty list.
            if ("".equals(selectCOndition))
            {
                retList = homeList;
            }
            else
            {
                if (homeList != null)
                {
                    retList = new ArrayList();
                    for (int i = 0; i < homeList.size(); i++)
                    {
                        HashMap map = (HashMap) homeList.get(i);
                        String name = (String) map.get("name");
                        String mobileNumber = (String) map.get("mobileNumber");
                        // Name and number are joined with "|" and searched as one case-sensitive
                        // string. Condition "13" matches ("Ann", "1380000"), and "n|13" also
                        // matches because it spans the separator. A missing name appears as the
                        // text "null" here.
                        String str = name + "|" + mobileNumber;
                        // A null condition skips the empty-string branch and makes indexOf throw.
                        // The catch then returns the matches gathered so far.
                        if (!"".equals(str) && str.indexOf(selectCOndition) > -1)
                        {
                            retList.add(map);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (homeList != null)
            {
                homeList = null;
            }
        }
        return retList;
    }

    /**
     * @param dot
     * @param con
     * @return defaultTableModel
     */
    public TelBookTableModel getContactTabModel(String dot, String con)
    {
        // Builds a three-column model: localized name, localized mobile number and "id". Rows
        // follow queryContract's order, and contacts that are null in the list are skipped. The id
        // column stays in the model so that callers can remove it from the view and still read it.
        TelBookTableModel retTableModel = new TelBookTableModel();
        try
        {
            Vector colNamesV = new Vector();
            colNamesV.add(languageBean.getOperation_4_Name());
            colNamesV.add(languageBean.getOperation_4_MobileNumber());
            colNamesV.add("id");
            retTableModel.setColumnIdentifiers(colNamesV);
            // An empty con gives the whole cached list, so the rows are built straight from the
            // shared contacts.
            contactList = queryContract(con);
            if (contactList != null)
            {
                for (int i = 0; i < contactList.size(); i++)
                {
                    HashMap contactMap = (HashMap) contactList.get(i);
                    if (contactMap != null)
                    {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get("mobileNumber"));
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (contactList != null)
            {
                contactList = null;
            }
        }
        return retTableModel;
    }

    /**
     * @param dot
     * @param temp
     *            string naming which columns should be shown
     * @return defaultTableModel
     */
    public TelBookTableModel getContactTabModelByConfig(String dot, String temp)
    {
        // Picks the visible columns from temp by case-insensitive substring, with "id" always
        // last. For example, "Name,Mobile" gives three columns and "mobile" gives mobile plus id.
        // A null temp throws before any column is set, so the caller gets an empty model.
        TelBookTableModel retTableModel = new TelBookTableModel();
        try
        {
            Vector colNamesV = new Vector();
            if (temp.toLowerCase().indexOf("name") > -1)
            {
                colNamesV.add(languageBean.getOperation_4_Name());
            }
            if (temp.toLowerCase().indexOf("mobile") > -1)
            {
                colNamesV.add(languageBean.getOperation_4_MobileNumber());
            }
            colNamesV.add("id");
            retTableModel.setColumnIdentifiers(colNamesV);

            // The configured view always shows every cached contact; no filter is applied.
            contactList = queryContract("");
            if (contactList != null)
            {
                for (int i = 0; i < contactList.size(); i++)
                {
                    HashMap contactMap = (HashMap) contactList.get(i);
                    if (contactMap != null)
                    {
                        Vector rowDataV = new Vector();
                        // The same substring tests as the header run for each row, so the cells
                        // stay aligned with the columns chosen above.
                        if (temp.toLowerCase().indexOf("name") > -1)
                        {
                            rowDataV.add(contactMap.get("name"));
                        }
                        if (temp.toLowerCase().indexOf("mobile") > -1)
                        {
                            rowDataV.add(contactMap.get("mobileNumber"));
                        }
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (contactList != null)
            {
                contactList = null;
            }
        }

        return retTableModel;
    }

    /**
     * @param fileName
     * @return DefaultTableModel
     */
    public DefaultTableModel getLTabModel(String fileName)
    {
    	// Builds a one-column mapping table from the header row of the workbook's first sheet. It
    	// starts with six blank rows and writes header cell j into row j. Missing files, read
    	// errors and unreadable workbooks return the blank table. An unreadable workbook also
    	// shows its message in a dialog.
    	XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        DefaultTableModel retTableModel = new DefaultTableModel();
        try
        {
            Vector rowData = new Vector();
            rowData.add(languageBean.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);
            // The six prefilled rows are the only slots setValueAt can write into;
            // DefaultTableModel does not grow on setValueAt.
            for (int j = 0; j < 6; j++)
            {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            FileInputStream fis = null;
            try
            {
                fis = new FileInputStream(fileName);
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
                return retTableModel;
            }
            Workbook rwb = null;
            try
            {
                rwb = Workbook.getWorkbook(fis);
            }
            catch (BiffException e)
            {
                PinPrompt.showConfirmDialog(null, e.getMessage(), "", 2);
                return retTableModel;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                return retTableModel;
            }

            Sheet sh = rwb.getSheet(0);
            int colCount = sh.getColumns();

            if (colCount > 0)
            {
                // No cap is applied here. With eight header cells, rows 0 to 5 are filled, then
                // writing row 6 throws an ArrayIndexOutOfBoundsException, which the
                // IndexOutOfBoundsException handler below catches, so the first six stay filled.
                for (int j = 0; j < colCount; j++)
                {
                    Cell c00 = sh.getCell(j, 0);
                    String strc00 = c00.getContents();
                    Vector rowDataV = new Vector();
                    rowDataV.add(Tools.checkNull(strc00));
                    retTableModel.setValueAt(Tools.checkNull(strc00), j, 0);
                }
            }
        }
        catch (HeadlessException e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        catch (IndexOutOfBoundsException e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * @param fileName
     * @return DefaultTableModel
     */
    public DefaultTableModel getCTabModel(String fileName)
    {
        // Builds the two-column field-to-source table. Its six rows are labelled with the
        // localized name, the mobile number and four blanks. Column 1 then takes the header cells
        // of the first sheet, one per row.
        String[] strPropertiesName = new String[]
        { languageBean.getOperation_4_Name(),
        		languageBean.getOperation_4_MobileNumber(), "", "", "", "" };
        DefaultTableModel retTableModel = new DefaultTableModel();
        Vector rowData = new Vector();
        rowData.add(languageBean.getLabel_field());
        rowData.add(languageBean.getLabel_from());
        retTableModel.setColumnIdentifiers(rowData);
        for (int i = 0; i < 6; i++)
        {
            Vector rowDataV = new Vector();
            rowDataV.add(strPropertiesName[i]);
            rowDataV.add("");
            retTableModel.addRow(rowDataV);
        }
        // Each failure before the sheet is read returns the prefilled table. An unreadable
        // workbook returns quietly here, while getLTabModel shows a dialog in that case.
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(fileName);
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return retTableModel;
        }
        Workbook rwb = null;
        try
        {
            rwb = Workbook.getWorkbook(fis);
        }
        catch (BiffException e)
        {
            return retTableModel;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return retTableModel;
        }

        Sheet sh = rwb.getSheet(0);
        int colCount = sh.getColumns();
        try
        {
            if (colCount > 0)
            {
                // At most six header cells are copied, matching the six rows. A sheet with three
                // columns fills rows 0 to 2 and leaves rows 3 to 5 as "". A sheet with nine
                // columns fills rows 0 to 5 from columns 0 to 5.
                if (colCount <= 6)
                {
                    for (int j = 0; j < colCount; j++)
                    {

                        Cell c00 = sh.getCell(j, 0);
                        String strc00 = c00.getContents();
                        Vector rowDataV = null;
                        rowDataV = new Vector();
                        retTableModel.setValueAt(Tools.checkNull(strc00), j, 1);
                    }
                }
                else
                {

                    for (int j = 0; j < 6; j++)
                    {
                        Cell c00 = sh.getCell(j, 0);
                        String strc00 = c00.getContents();
                        Vector rowDataV = null;
                        rowDataV = new Vector();
                        retTableModel.setValueAt(Tools.checkNull(strc00), j, 1);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (rwb != null)
            {
                rwb = null;
            }
            if (sh != null)
            {
                sh = null;
            }

        }

        return retTableModel;
    }

    /**
     * Reloads the SIM table after a change and restores the earlier selection and button states.
     * This happens only when the tree's default path ends in the SIM node and the card is ready.
     */
    public void freshContact(HashMap map)
    {
             
    	log.info("freshContact come in time: "+System.currentTimeMillis());
    	
        try
        {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            AppFrame appFrame=phoneBookPanel.appFrame;
            // The node label is read from the shared tree path kept on AppFrame, not from the
            // panel.
            TreePath path=AppFrame.telBoolDefaultTreePath;
              
            String info=path.getLastPathComponent().toString();
            // The count suffix is cut off before the label test. For example, "SIM(12/250)"
            // becomes "SIM" and is then compared with the localized SIM label by substring.
            if(info.indexOf("(")>-1)
            {
            	    info= "".equals(info) ? "" : info.substring(0, info.indexOf("("));
            }
            
            if(info.indexOf(languageBean.getOperation_3_Sim())>-1 && PhoneBookPanel.simCardok)
            {
            	// Sets the field to the opposite of the panel's direction, because
            	// getContactTabModelBySort flips it once more. A panel on "asc" gives "desc" here
            	// and "asc" again after the sort, so a refresh keeps the current order.
            	if(phoneBookPanel.oderby.equals("asc"))
                {
                     oderby="desc";
                }
                else
                {
                     oderby="asc";
                }
                phoneBookPanel.defaultTableModel = getContactTabModelBySort(phoneBookPanel.colnum,phoneBookPanel.field.getText(),phoneBookPanel);
                // Creating and importing are disabled once the SIM holds as many entries as the
                // limit. For example, 250 root/sim nodes against accessMaxSize "250" disables
                // them, and 249 enables them. A non-numeric limit throws and is logged by the
                // catch.
                if (teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
                {
                    phoneBookPanel.newContactButton.setEnabled(false);
                    phoneBookPanel.menuItemNewContact.setEnabled(false);
                    phoneBookPanel.menuItemNewContact1.setEnabled(false);
                    phoneBookPanel.menuItemImport.setEnabled(false);
                    phoneBookPanel.scrollMenuItemImport.setEnabled(false);
                }
                else
                {
                    phoneBookPanel.newContactButton.setEnabled(true);
                    phoneBookPanel.menuItemNewContact.setEnabled(true);
                    phoneBookPanel.menuItemNewContact1.setEnabled(true);
                    phoneBookPanel.menuItemImport.setEnabled(true);
                    phoneBookPanel.scrollMenuItemImport.setEnabled(true);
                }
                phoneBookPanel.boxTable.clearSelection();
                // The id column must be removed after setModel, because setting a model rebuilds
                // the view columns from the model and brings "id" back.
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                // The saved selection is a comma-separated buffer. Index 0 is never read as an id,
                // so a length over 1 means at least one id. For example, ",7,9" splits into "",
                // "7" and "9" and reselects the rows with ids 7 and 9.
                String[] ids = new String(PublicConfig.simSelectIdList).split(",");
                if (ids != null && ids.length > 1)
                {
                    int row[] = new int[ids.length];
                    // The row array records where each saved id was found, and every matching row
                    // is added to the selection.
                    for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++)
                    {
                        // the id column is hidden in the view, so its model index equals the view column count
                        String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, phoneBookPanel.boxTable.getColumnCount());
                        for (int j = 1; j < ids.length; j++)
                        {
                            if (ids[j].equalsIgnoreCase(strId))
                            {
                                row[j] = i;
                                phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                            }
                        }
                    }
                    // The restored selection is stored as the panel's previous key selection.
                    phoneBookPanel.preKeySelectRows = phoneBookPanel.boxTable.getSelectedRows();
                    // A length of 2 means exactly one restored id. Edit is enabled, and send and
                    // call are enabled as well when the PIN state contains the flag and the SIM
                    // lock state is "0".
                    if (ids.length == 2)
                    {
                        phoneBookPanel.editContactButton.setEnabled(true);
                        if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) && "0".equals(PublicConfig.simLockState))
                        {
                            phoneBookPanel.sendButton.setEnabled(true);
                            phoneBookPanel.sendSms.setEnabled(true);
                            phoneBookPanel.sendTelBook.setEnabled(true);
                            phoneBookPanel.callContactButton.setEnabled(true);
                        }
                        phoneBookPanel.editContactButton.setEnabled(true);
                    }
                    else
                    {
                        phoneBookPanel.editContactButton.setEnabled(false);
                    }
                    phoneBookPanel.delContactButton.setEnabled(true);
                }
                else
                {
                    phoneBookPanel.sendButton.setEnabled(false);
                    phoneBookPanel.sendSms.setEnabled(false);
                    phoneBookPanel.sendTelBook.setEnabled(false);
                    phoneBookPanel.callContactButton.setEnabled(false);
                    phoneBookPanel.editContactButton.setEnabled(false);
                    phoneBookPanel.delContactButton.setEnabled(false);
                }
                // Refreshes the info area from the new table state.
                teleManageLocal.setBoxInfoArea(phoneBookPanel);
            }
            else
            {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
                phoneBookPanel.menuItemNewContact1.setEnabled(true);
                phoneBookPanel.menuItemImport.setEnabled(true);
                phoneBookPanel.scrollMenuItemImport.setEnabled(true);

            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();   
        }
        log.info("freshContact come out time: "+System.currentTimeMillis());

    }

    /**
     * @param map
     */
    public void freshSortContact(HashMap map)
    {
        // Restores the view after the panel has sorted and set a new model. It hides the id column
        // again and reselects the ids passed under "id" in the map. Unlike freshContact, this
        // array has no leading placeholder, so every element is an id.
        try
        {
            if (map == null)
            {
                return;
            }
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            phoneBookPanel.boxTable.setRowSelectionAllowed(true);
            // The id column has to be present in the view at this point; if it is not, getColumn
            // throws and the catch skips the rest of the method.
            phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();
            String[] ids = (String[]) map.get("id");
            if (ids == null)
            {
                return;
            }
            int row[] = new int[ids.length];
            for (int j = 0; j < ids.length; j++)
            {
                for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++)
                {
                    // The id is read from model column 2, its fixed position in the three-column
                    // models built here.
                    String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 2);
                    if (ids[j].equalsIgnoreCase(strId))
                    {
                        row[j] = i;
                        phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                    }
                }
            }
            // With exactly one id, edit is enabled. Send and call follow only the PIN check;
            // unlike freshContact, the SIM lock state is not tested here.
            if (ids.length == 1)
            {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
                {
                    phoneBookPanel.sendButton.setEnabled(true);
                    phoneBookPanel.sendSms.setEnabled(true);
                    phoneBookPanel.sendTelBook.setEnabled(true);
                    phoneBookPanel.callContactButton.setEnabled(true);
                }
                phoneBookPanel.editContactButton.setEnabled(true);
            }
            else
            {
                phoneBookPanel.editContactButton.setEnabled(false);
            }
            phoneBookPanel.delContactButton.setEnabled(true);
            teleManageLocal.setBoxInfoArea(phoneBookPanel);
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Opens a file chooser limited to csv files and returns the chosen path, or "" when the user
     * cancels or the display is headless. No file content is read here.
     */
    public String importAndShowContact(HashMap map, String[] strPropertiesName)
    {
        String retStr = "";
        try
        {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            JFileChooser chooser = new JFileChooser();
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.addChoosableFileFilter(new JAVAFileFilter("csv"));
            customChooser.customizeFileChooser(chooser);
            int returnVal = chooser.showOpenDialog(phoneBookPanel);
            if (returnVal == JFileChooser.APPROVE_OPTION)
            {
                File csvFile = chooser.getSelectedFile();
                retStr = csvFile.toString();
           }
        }
        catch (HeadlessException e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        return retStr;
    }

    /**
     * @param colnum
     * @param con
     * @param phoneBookPanel
     * @return defaultTableModel
     */
    public TelBookTableModel getContactTabModelBySort(int colnum, String con,PhoneBookPanel phoneBookPanel)
    {
        // Filters the cache by con, sorts it with contactSort and fills a name, mobile, id model.
        // Rows are added only while the SIM card is ready. Because contactSort flips the
        // direction, two calls with the same arguments return opposite orders.
        TelBookTableModel retTableModel = new TelBookTableModel();
        List list = null;
        try
        {
        	Vector colNamesV = new Vector();
            colNamesV.add(languageBean.getOperation_4_Name());
            colNamesV.add(languageBean.getOperation_4_MobileNumber());
            colNamesV.add("id");
            retTableModel.setColumnIdentifiers(colNamesV);

            list = queryContract(con);
            list = contactSort(list,colnum,phoneBookPanel);
            if (list != null && PhoneBookPanel.simCardok)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    HashMap contactMap = (HashMap) list.get(i);
                    if (contactMap != null)
                    {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get("mobileNumber"));
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (list != null)
            {
                list = null;
            }
        }
        return retTableModel;
    }

    /***********************************************************************************************
     * @param list
     * @param columnNumber
     * @return list
     */
    public List contactSort(List list, int columnNumber,PhoneBookPanel phoneBookPanel)
    {
    	
         if(oderby.equals("asc"))
         {
        	 oderby = "desc";
         }
         else
         {
        	 oderby = "asc";
         }   
        // The panel keeps a copy of the direction so that freshContact can read it on the next
        // refresh.
        phoneBookPanel.oderby = oderby;
        List listall = new ArrayList();
        try
        {

            if (list != null && list.size() > 1)
            {
                // The output starts with the first contact. Each later contact is compared with
                // the current last one and appended when it is already in order.
                listall.add(list.get(0));
                for (int i = 1; i < list.size(); i++)
                {
                    HashMap conTanctInfo = (HashMap) list.get(i);
                    String temp1 = "";
                    String temp2 = "";
                    // Any column number other than 0 or 1 leaves both keys "", which compare as
                    // equal, so every contact is appended and the input order is kept.
                    if (columnNumber == 0)
                    {
                        temp1 = conTanctInfo.get("name").toString();
                        temp2 = ((HashMap) listall.get(listall.size() - 1)).get("name").toString();
                }
                else if (columnNumber == 1)
                {
                    temp1 = conTanctInfo.get("mobileNumber").toString();
                    temp2 = ((HashMap) listall.get(listall.size() - 1)).get("mobileNumber").toString();
                }
                if (oderby.equals("asc"))
               {
                     // A contact that sorts before the last one is inserted before the first
                     // element it sorts below. Ascending names [Bob, Al, Cy] give [Bob], then Al
                     // goes to index 0 to give [Al, Bob], then Cy is appended to give [Al, Bob,
                     // Cy].
                     if (temp1.compareTo(temp2) < 0)
                    {

                    	for (int j = 0; j < listall.size(); j++)
                            {
                                HashMap conTanctInfoall = (HashMap) listall.get(j);
                                String temp3 = "";
                                String temp4 = "";
                                if (columnNumber == 0)
                            {
                                temp3 = conTanctInfo.get("name").toString();
                                temp4 = conTanctInfoall.get("name").toString();
                            }
                            else
                            {
                                if (columnNumber == 1)
                            {
                                temp3 = conTanctInfo.get("mobileNumber").toString();
                                temp4 = conTanctInfoall.get("mobileNumber").toString();
                            }
                            }
                            if (temp3.compareTo(temp4) < 0)
                            {
                                if (j == 0)
                                {

                                    listall.add(0, conTanctInfo);
                                }
                                else
                                {
                                    listall.add(j, conTanctInfo);
                                }

                                // The break is needed because the list grows during the scan.
                                // Without it, the same contact would be inserted again in front of
                                // every later element it still sorts below. One insertion is
                                // certain, since the contact sorts below at least the last
                                // element.
                                break;
                            }
                        }
                    }
                    else
                    {
                        listall.add(conTanctInfo);
                    }
                }
                else
                {
                    // The descending branch mirrors the ascending one. A contact that sorts above
                    // the last one is inserted before the first element it sorts above.
                    if (temp1.compareTo(temp2) > 0)
                    {
                        for (int j = 0; j < listall.size(); j++)
                        {
                            HashMap conTanctInfoall = (HashMap) listall.get(j);
                            String temp3 = "";
                            String temp4 = "";
                            if (columnNumber == 0)
                            {
                                temp3 = conTanctInfo.get("name").toString();
                                temp4 = conTanctInfoall.get("name").toString();
                            }
                            else
                            {
                                if (columnNumber == 1)
                                {
                                    temp3 = conTanctInfo.get("mobileNumber").toString();
                                    temp4 = conTanctInfoall.get("mobileNumber").toString();
                                }
                            }
                            if (temp3.compareTo(temp4) > 0)
                            {
                                if (j == 0)
                                {

                                    listall.add(0, conTanctInfo);
                                }
                                else
                                {
                                    listall.add(j, conTanctInfo);
                                }

                                break;
                            }
                        }
                    }
                    else
                    {
                        listall.add(conTanctInfo);
                    }
                }
                }

                return listall;
            }
            else
            {
                return list;
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        return listall;
    }
    
   
    /**
     * Builds the same three-column model as getContactTabModelBySort but always in ascending order
     * over the unfiltered cache. It does not touch the shared direction.
     */
    public TelBookTableModel getContactTabModelBySortASC(int colnum)
    {

        TelBookTableModel retTableModel = new TelBookTableModel();
        List list = null;
        try
        {
        	Vector colNamesV = new Vector();
            colNamesV.add(languageBean.getOperation_4_Name());
            colNamesV.add(languageBean.getOperation_4_MobileNumber());
            colNamesV.add("id");
            retTableModel.setColumnIdentifiers(colNamesV);

            list = queryContract("");
            list = contactSortASC(list,colnum);
            if (list != null && PhoneBookPanel.simCardok)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    HashMap contactMap = (HashMap) list.get(i);
                    if (contactMap != null)
                    {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get("mobileNumber"));
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }

        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (list != null)
            {
                list = null;
            }
        }

        return retTableModel;
    }

    /**
     * @param list
     * @param columnNumber
     * @return list
     */
    public List contactSortASC(List list, int columnNumber)
    {
        // Uses the same insertion sort as the ascending branch of contactSort, without flipping
        // oderby. Lists of zero or one element come back as the same reference.
        List listall = new ArrayList();
        try
        {

            if (list != null && list.size() > 1)
            {
                listall.add(list.get(0));
                for (int i = 1; i < list.size(); i++)
                {
                    HashMap conTanctInfo = (HashMap) list.get(i);
                    String temp1 = "";
                    String temp2 = "";
                    if (columnNumber == 0)
                    {
                        temp1 = conTanctInfo.get("name").toString();
                        temp2 = ((HashMap) listall.get(listall.size() - 1)).get("name").toString();
                }
                else if (columnNumber == 1)
                {
                    temp1 = conTanctInfo.get("mobileNumber").toString();
                    temp2 = ((HashMap) listall.get(listall.size() - 1)).get("mobileNumber").toString();
                }
                    // The contact is appended when it does not sort below the current last
                    // element. Otherwise the scan below puts it before the first larger element,
                    // and the break stops a second insertion.
                    if (temp1.compareTo(temp2) < 0)
                    {

                        for (int j = 0; j < listall.size(); j++)
                        {
                            HashMap conTanctInfoall = (HashMap) listall.get(j);
                            String temp3 = "";
                            String temp4 = "";
                            if (columnNumber == 0)
                        {
                            temp3 = conTanctInfo.get("name").toString();
                            temp4 = conTanctInfoall.get("name").toString();
                        }
                        else
                        {
                            if (columnNumber == 1)
                        {
                            temp3 = conTanctInfo.get("mobileNumber").toString();
                            temp4 = conTanctInfoall.get("mobileNumber").toString();
                        }
                        }
                        if (temp3.compareTo(temp4) < 0)
                        {
                            if (j == 0)
                            {

                                listall.add(0, conTanctInfo);
                            }
                            else
                            {
                                listall.add(j, conTanctInfo);
                            }
                            break;
                        }
                    }
                }
                    else
                    {
                        listall.add(conTanctInfo);
                }
                }
                return listall;
            }
            else
            {
                return list;
            }
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        return listall;
    }

    /**
     * @param ids
     * @param nodeStr
     * @param strPropertiesName
     * @param keyInt
     */
    public void moveSimToDevice(List ids,String nodeStr,String[] strPropertiesName,int keyInt)
    {
    	XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        // A null list, an empty node name or a null property array returns before any shared state
        // is changed.
        if(ids == null || "".equals(nodeStr) || strPropertiesName == null)
        {
        	return;
        }
        // The saved SIM selection is cleared so that the next freshContact does not reselect moved
        // rows.
        PublicConfig.simSelectIdList =  new StringBuffer();
        succeedNum = 0;
        // The worker reads its input through these fields, so they must be set before the thread
        // starts.
        thisIds   = ids;
        thisNodeStr = nodeStr;
        thisStrPropertiesName = strPropertiesName;
        if(keyInt == 2 )
        {
        	isDel = true;        	
        }
        else
        {
        	isDel = false;
        }
        // The stop flag is static and the worker quits as soon as it sees true, so a leftover flag
        // from a cancelled earlier run has to be cleared first.
        JProgressBarPanel.stopFlag = false;
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, thisIds.size());
        JProgressBarPanel.jProgressBar.setString("0%");
        // The progress text follows the panel's keyflag, not keyInt.
        if(AppFrame.getAppFrameInit().phoneBookPanel.keyflag == 2)
        {
            jProgressBar.DelTextjLabel.setText(languageBean.getProgrss_phonebook_sim_drag_localtosim());
        }
        else
        {
            jProgressBar.DelTextjLabel.setText(languageBean.getProgrss_phonebook_sim_drag_simtolocal_copy());
        }
        Thread thread = new Thread(new Runnable()
        {
        public void run()
        {
            for (int i = 0; i < thisIds.size(); i++)
            {
                   if (JProgressBarPanel.stopFlag)
                {
                    break;
                }
                boolean bool = false;
                HashMap map = (HashMap) thisIds.get(i);
                // Only the name and the mobile number are taken, through the first two property
                // keys. An empty map is not saved and counts as a failure.
                if(map.size()>0)
                {
                    HashMap mapret = new HashMap();
                    mapret.put("name",map.get(thisStrPropertiesName[0]));
                    mapret.put("mobileNumber",map.get(thisStrPropertiesName[1]));
                    try
                    {
                        bool = SaveTelToDeviceXML.savePhone(mapret);
                    }
                    catch (Exception e)
                    {
                        log.error(e.getMessage());
                        e.printStackTrace();
                    }
                }
                if(bool)
                {
                    // The SIM entry is deleted only after the device save succeeded and only while
                    // the card is ready. The node is chosen by its id attribute, and the deletion
                    // result becomes the outcome for this contact.
                    if (isDel && PhoneBookPanel.simCardok)
                    {
                        bool = false;
                        String xmlpath = "";
                        String root = "";
        				XMLTool comm1 = null;
                        xmlpath = "userdata/telbook/SimTelBook.xml";
                        root = "sim";
                        try {
							 comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
                        } catch (Exception e1) {
							e1.printStackTrace();
                        }
                        String deletNode = "root/" + root + "[@" + "id" + "=\"" + map.get("id") + "\"";                    
                        bool = comm1.deleteNode(deletNode); 
                    }
                }
                
                if(bool)
                {
                    succeedNum++ ;
                }
                
                // The counter and bar show successes, not items processed. For example, 3 of 5
                // saved shows "3/5", so failures leave the bar short of full.
                JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+thisIds.size());
                JProgressBarPanel.jProgressBar.setValue(succeedNum);
                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
            }
            	// The panel is disposed whether the loop finished or was stopped.
            	jProgressBar.dispose();     		
        }
            });
     thread.start();
     jProgressBar.setVisible(true);

     // succeedNum is read after the progress panel has been shown; the worker is its only writer.
     PinPrompt.showConfirmDialog(null, languageBean.getPrompt_hasmoved()+thisIds.size()+languageBean.getSuccessed()+succeedNum, "", 2);
     if (isDel)
     {
    	 String strPropName = "count";
         String strLocalNodeName = "root/total";
         // Lowers the SIM total by the number moved. For example, a count of 20 with 4 moved
         // becomes 16.
         updateGroupCount(strLocalNodeName, strPropName, -succeedNum);
     }
    }
    
    /**
     * Hands work from the move methods to their worker threads. Each move call overwrites them, so
     * only one move can use them at a time.
     */
    List thisIds =  new ArrayList();
    String thisNodeStr;
    String[] thisStrPropertiesName;
    int succeedNum = 0;
    boolean isDel  = false;
    /**
     * Local phone book document opened by moveSimToLocal. Each save receives it through the map,
     * so every copied contact goes into one document, which the worker writes out once at the end.
     */
    XMLTool comm   = null;
    /**
     * Copies the selected SIM contacts into a group of the local phone book, or moves them when
     * keyInt is 2. In a move, the card entry and the cached contact are deleted after a successful
     * save. Up to six fields are mapped through the property-name array, in the order name,
     * mobile, office, home, email and remark.
     */
    public void moveSimToLocal(final List ids,final String nodeStr,final String[] strPropertiesName,int keyInt)
    {
    	try
        {  
	    	XMLTool.setImportExport(true);
	        new XMLTool();
	        path = XMLTool.getClassPath() + "/config/images/";
	        path = TextUtil.replaceStr1(path, "\\/", "/");
	        path = TextUtil.replaceStr1(path, "\\", "/");
	        if(ids == null || "".equals(nodeStr) || strPropertiesName == null)
	        {
	        	return;
	        }
	        CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	        // geterrdrag is called first. The worker later checks the panel's dragerr and skips
	        // all copying when it is set.
	        commonMethod.geterrdrag();
	        succeedNum = 0;
	        PublicConfig.simSelectIdList =  new StringBuffer();
	        thisIds   = ids;
	        thisNodeStr = nodeStr;
	        thisStrPropertiesName = strPropertiesName;
	        if(keyInt == 2 )
	        {
	        	isDel = true;        	
	        }
	        else
	        {
	        	isDel = false;
	        }
	        JProgressBarPanel.stopFlag = false;
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, ids.size());
	       
	        	// With fewer than two contacts, the cancel button is disabled.
	        	if(ids.size() <2)
	        	{
	        		 JProgressBarPanel.canceljButton.setEnabled(false);
	        	}
	            JProgressBarPanel.jProgressBar.setString("0%");
	        if(AppFrame.getAppFrameInit().phoneBookPanel.keyflag == 2)
	        {
	            jProgressBar.DelTextjLabel.setText(languageBean.getProgrss_phonebook_sim_drag_localtosim());
	        }
	        else
	        {
	            jProgressBar.DelTextjLabel.setText(languageBean.getProgrss_phonebook_sim_drag_simtolocal_copy());
	        }
	        // The flag is set back to false after the classpath lookup above so that this XMLTool
	        // opens the user-data file.
	        String xmlpath = "userdata/telbook/LocalTelBook.xml";
	        XMLTool.setImportExport(false);
	        comm = new XMLTool(xmlpath, "root", new String[]
	        { "seqid" }, new String[]
	        { "1" });
	        Thread thread = new Thread(new Runnable()
	        {
	            public void run()
	            {
	            	// When dragerr is set, no contact is copied, but the document is still saved
	            	// and the panel disposed below.
	            	if(!AppFrame.getAppFrameInit().phoneBookPanel.dragerr)
	            	{
	            		for (int i = 0; i < thisIds.size(); i++)
		                {
	            			if (JProgressBarPanel.stopFlag )
	                        {
	                            break;
	                        }
		                    boolean bool = true;
		                    HashMap map = (HashMap) thisIds.get(i);
		                    String idStr="";
		                    idStr=(String)map.get("id");
	
		                    if (map.size() > 0 && bool)
		                    {
		                        bool = false;
		                        HashMap mapret = new HashMap();
		                        String nameStr = (String) map.get(thisStrPropertiesName[0]);
		                        mapret.put("name",nameStr);
		                        String mobileStr = (String) map.get(thisStrPropertiesName[1]);
		                        // Empty fields are left out of the saved map. Numbers are cut to
		                        // their first 24 characters, so a 30-character value keeps
		                        // characters 0 to 23. Email and remark are not shortened. A
		                        // missing value passes the empty test and is stored as null.
		                        if (!"".equalsIgnoreCase(mobileStr))
		                        {
		                            if (mobileStr != null && mobileStr.length() > 24)
		                            {
		                                mobileStr = mobileStr.substring(0, 24);
		                            }
		                            mapret.put("mobileNumber",mobileStr);
		                        }
		                        String officeStr = (String) map.get(thisStrPropertiesName[2]);
		                        if (!"".equalsIgnoreCase(officeStr))
		                        {
		                            if (officeStr != null && officeStr.length() > 24)
		                            {
		                                officeStr = officeStr.substring(0, 24);
		                            }
		                            mapret.put("officeNumber",officeStr);
		                        }
		                        String homeStr = (String) map.get(thisStrPropertiesName[3]);
		                        if (!"".equalsIgnoreCase(homeStr))
		                        {
		                            if (homeStr != null && homeStr.length() > 24)
		                            {
		                                homeStr = homeStr.substring(0, 24);
		                            }
		                            mapret.put("homeNumber",homeStr);
		                        }
		                        String emailStr = (String) map.get(thisStrPropertiesName[4]);
		                        if (!"".equalsIgnoreCase(emailStr))
		                        {
		                            mapret.put("emailAddress",emailStr);
		                        }
		                        String remarkStr = (String) map.get(thisStrPropertiesName[5]);
		                        if (!"".equalsIgnoreCase(remarkStr))
		                        {
		                            mapret.put("remark",remarkStr);
		                        }
		                        // Every contact goes to the group given by nodeStr.
		                        mapret.put("group",thisNodeStr);
		                        mapret.put("comm",comm);
		                        // An entry whose mobile, office or home value is the text "name",
		                        // in any case, is not saved and counts as a failure.
		                        if(!"name".equalsIgnoreCase(homeStr) && !"name".equalsIgnoreCase(officeStr) && !"name".equalsIgnoreCase(mobileStr))
		                        {
		                        	SmsObjectFactory.getSmsObjectFactory();
		                        	try
		                        	{
		                        		bool = SavePhoneToLocalServer.savePhoneToDoc(mapret);	
		                        	}catch(Exception e)
		                        	{
		                        		e.printStackTrace();
		                        	}
		                         }
		                    }
		                    // then delete the SIM card entry
		                    if(bool && isDel && PhoneBookPanel.simCardok)
		                    {
		                        // bool starts true, so a plain copy goes straight to saving. A
		                        // move deletes the SIM entry and updates userAccessSize and the
		                        // cached list only after the local save succeeded. A failed SIM
		                        // delete leaves the contact in both places and counts as a failure.
		                        bool = false;
		                        HashMap mapCard = new HashMap();
		                        mapCard.put("index",idStr);
		                        // The SIM entry is removed by its index, which is the contact's
		                        // id.
		                        bool = ATFactory.getATFactory().getITelBookInterImpl().deleteSimTel(mapCard);
		                        // decrement userAccessSize at the same time
		                        if (bool)
		                        {
		                            // The stored access size is a string. For example, "40"
		                            // becomes "39". After that the contact is removed from the
		                            // cache, and that result decides success for this item.
		                            int userAccessSize = Integer.parseInt(PublicConfig.userAccessSize);
		                            userAccessSize = userAccessSize - 1;
		                            PublicConfig.userAccessSize = String.valueOf(userAccessSize);
		                            bool = deleteContact((String)map.get("id"));
		                        }
		                    }
		                    if(bool)
		                    {
		                        succeedNum++ ;
		                    }
		                    
		                    // The counter and bar show successes over the selection size.
		                    JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+thisIds.size());
		                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
		                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
		                }
	            	}
		                // The shared document is written once after the loop, so contacts saved
		                // before a cancel are kept.
		                comm.saveFile();
		                jProgressBar.dispose();
	            }
	         });
	        thread.start();
	        jProgressBar.setVisible(true);
	        // The summary says moved for keyInt 2 and copied otherwise, each with the selection
	        // size and the success count.
	        if (keyInt == 2)
	        {
	        	PinPrompt.showConfirmDialog(null, languageBean.getPrompt_hasmoved()+thisIds.size()+languageBean.getSuccessed()+succeedNum, "", 2);
	        }
	        else
	        {
	        	PinPrompt.showConfirmDialog(null, languageBean.getPrompt_hascopyed()+thisIds.size()+languageBean.getSuccessed()+succeedNum, "", 2);
	        }
        }
    	catch(Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (comm != null)
            {
                comm = null;
            }
        }
    }

    /**
     * Rebuilds the PublicConfig lookup lists of SIM mobiles, names, ids and "name|mobile" pairs
     * from the cache. Empty values are skipped in each list separately, so the lists do not line
     * up by index. A contact with name "" and number "123" adds "123" and "|123" but no name. With
     * no cache or an empty one, the old lists are kept.
     */
    public void setMoblileList()
    {
        try
        {
            ArrayList telList = NetworkThread.telHomeList;
            if (telList != null && telList.size() > 0)
            {
                PublicConfig.simTelContactMobileList = new ArrayList();
                PublicConfig.simTelContactNameList = new ArrayList();
                PublicConfig.simTelContactIdList = new ArrayList();
                PublicConfig.simTelContactNameNumberList = new ArrayList();
                for (int i = 0; i < telList.size(); i++)
                {
                    HashMap map = (HashMap) telList.get(i);
                    String moblie = (String) map.get("mobileNumber");
                    if (!"".equals(moblie))
                    {
                        PublicConfig.simTelContactMobileList.add(moblie);
                    }
                    String name = (String) map.get("name");
                    if (!"".equals(name))
                    {
                        PublicConfig.simTelContactNameList.add(name);
                    }
                    String id = (String) map.get("id");
                    if (!"".equals(id))
                    {
                        PublicConfig.simTelContactIdList.add(id);
                    }
                    // The pair is left out only when both name and number are empty.
                    if (!("".equals(name) && "".equals(moblie)))
                    {
                        PublicConfig.simTelContactNameNumberList.add(name + "|" + moblie);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
        }
    }

    /**
     * Replaces the cached contact whose id matches sourceId, ignoring case, with sourceMap. It
     * builds a new list and swaps it in, so holders of the old list keep the old contents. It
     * returns true even when no id matched. When the cache is empty or the SIM card is not ready,
     * the cache becomes an empty list.
     */
    public static boolean updateContact(String sourceId, HashMap sourceMap)
    {
        boolean ret = true;
        ArrayList telList = null;
        ArrayList retList = null;
        try
        {
            telList = NetworkThread.telHomeList;
            retList = new ArrayList();
            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok)
            {
                for (int i = 0; i < telList.size(); i++)
                {
                    HashMap map = (HashMap) telList.get(i);
                    String id = (String) map.get("id");
                    // A null sourceId throws here, before the swap, so the cache is left as it was
                    // and false is returned.
                    if (sourceId.equalsIgnoreCase(id))
                    {
                        retList.add(sourceMap);
                    }
                    else
                    {
                        retList.add(map);
                    }
                }
            }
            NetworkThread.telHomeList = retList;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
            ret = false;
        }
        finally
        {
            if (telList != null)
            {
                telList = null;
            }
        }
        return ret;
    }

    /**
     * Removes every cached contact whose id matches sourceId, ignoring case, by swapping in a
     * filtered copy. For example, ids [1, 2, 1] minus "1" leave [2]. As in updateContact, an empty
     * cache or a card that is not ready leaves an empty list, and a failure leaves the cache
     * unchanged.
     */
    public static boolean deleteContact(String sourceId)
    {
        boolean ret = true;
        ArrayList telList = null;
        ArrayList retList = null;
        try
        {
            telList = NetworkThread.telHomeList;
            retList = new ArrayList();
            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok)
            {
                for (int i = 0; i < telList.size(); i++)
                {
                    HashMap map = (HashMap) telList.get(i);
                    String id = (String) map.get("id");
                    if (!sourceId.equalsIgnoreCase(id))
                    {
                        retList.add(map);
                    }
                }
            }
            NetworkThread.telHomeList = retList;
            
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
            ret = false;
        }
        finally
        {
            if (telList != null)
            {
                telList = null;
            }
        }
        return ret;
    }

    /**
     * Returns every cached contact whose id equals sourceId, ignoring case. The result is never
     * null; it is an empty list when nothing matches or the card is not ready.
     */
    public static ArrayList queryContact(String sourceId)
    {
        ArrayList retList = new ArrayList();
        ArrayList telList = null;
        try
        {
            telList = NetworkThread.telHomeList;
            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok)
            {
                for (int i = 0; i < telList.size(); i++)
                {
                    HashMap map = (HashMap) telList.get(i);
                    String id = (String) map.get("id");
                    if (sourceId.equalsIgnoreCase(id))
                    {
                        retList.add(map);
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
        }
        finally
        {
            if (telList != null)
            {
                telList = null;
            }
        }
        return retList;
    }

    /**
     * Reports whether any cached contact has a non-empty mobile number equal to sourceMobile,
     * ignoring case. The whole list is scanned without stopping early. A contact with no number
     * throws on the comparison, and the catch returns the result found up to that point.
     */
    public static boolean hasEqualsContact(String sourceMobile)
    {
        boolean ret = false;
        ArrayList telList = null;
        try
        {
            telList = NetworkThread.telHomeList;
            if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok)
            {
                for (int i = 0; i < telList.size(); i++)
                {
                    HashMap map = (HashMap) telList.get(i);
                    String mobileNumber = (String) map.get("mobileNumber");
                    if (!"".equals(mobileNumber) && mobileNumber.equalsIgnoreCase(sourceMobile))
                    {
                        ret = true;
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
        }
        finally
        {
            if (telList != null)
            {
                telList = null;
            }
        }
        return ret;
    }
    
    /**
     * Raises the given count attribute in SimTelBook.xml by one, through updateGroupCount.
     */
    public static boolean updateGroupCount1(String strNodeName, String strPropertiesName)
    {
    	 boolean returnflag = true;
    	 returnflag = updateGroupCount(strNodeName, strPropertiesName,1);
         return returnflag;
    }

    /**
     * Renames groups in LocalTelBook.xml to map's "name" and returns the count of the last group
     * renamed, or "". Groups named in nodeNameList are kept. Another group is renamed only when no
     * group already has the new name. When the name is taken and the group's own name is empty,
     * that group is deleted instead. Errors are logged and rethrown.
     */
    public String updateGroup(HashMap map, List nodeNameList) throws Exception
    {
        String returnflag= "";
        List list=null;
        List secondList=null;
        XMLTool comm=null;
        try
        {
            String xmlpath = "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(false);
            comm = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {"1"});
            String[] strPropertiesName= { "name", "count" };
            list =comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            // The same group query is read a second time so that the new name can be checked
            // against all groups while the first list is being walked.
            secondList =comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            Iterator it=list.iterator();
            while(it.hasNext())
            {
                HashMap groupMap=(HashMap)it.next();
                String name=(String)groupMap.get("name");
                Iterator nodIt=nodeNameList.iterator();
                boolean isDotEquals=false;
                boolean isNewequals=false;
                String nodName="";
                while(nodIt.hasNext())
                {
                    nodName=(String)nodIt.next();
                    if(nodName.equalsIgnoreCase(name))
                    {
                       isDotEquals=true;
                    }
                }
                // For example, groups Family(3) and Work(5), kept list [Family] and new name
                // "Friends" rename Work to Friends and return "5". With new name "Family" nothing
                // is renamed.
                if(isDotEquals==false)
                {
                    Iterator secondIt=secondList.iterator();
                    while(secondIt.hasNext())
                    {
                        HashMap otherMap=(HashMap) secondIt.next();
                        String otherName=(String)otherMap.get("name");
                        if(otherName.equalsIgnoreCase((String)map.get("name")))
                        {
                            isNewequals=true;
                        }
                    }
                    if(isNewequals==false)
                    {
                        String strNodeName="root/group[@name=\""+name+"\"" ; 
                        comm.updateNodePropertiesValue(strNodeName,"name",map.get("name").toString());
                        returnflag = (String)groupMap.get("count");
                    }
                    else
                    {
                        if("".equals(name))
                        {
                            String strNodeName="root/group[@name=\""+name+"\"" ;  	
                            comm.deleteNode(strNodeName);
                    	}
                    }
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            log.error(ex.getMessage());
            throw ex;
        }
        finally
        {
            if(comm!=null)
            {
                comm=null;
            }
            if(list!=null)
            {
                list=null;
            }
            if(secondList!=null)
            {
	            secondList=null;
            }
        }

        return returnflag;
    }
    
    /**
     * Moves local contacts from each non-empty group that is not in nodeNameList to the group
     * named by map's "name", by rewriting their group attribute. Where a group with the new name
     * already exists, a prompt is shown and that group's contacts are left alone. It returns the
     * result of the last update, false when none ran, and rethrows errors after logging them.
     */
    public boolean updateGroupContact(HashMap map,List nodeNameList) throws Exception
    {
    	XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        List list=null;
        List secondList=null;
        XMLTool comm1=null;
        boolean returnflag=false;
        try
        {
            String xmlpath = "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(false);
            comm1 = new XMLTool(xmlpath, "root",  new String[] {"seqid"}, new String[] {"1"});
            String[] strPropertiesName= { "name", "count" };
            list =comm1.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            secondList =comm1.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            Iterator it=list.iterator();
            while(it.hasNext())
            {
                 boolean isDotEquals=false;
                 boolean isNewequals=false;
                 HashMap groupMap=(HashMap)it.next();
                 String name=(String)groupMap.get("name");
                 if(name.length()>0)
                 {
                     Iterator nodIt=nodeNameList.iterator();
                     String nodName="";
                     while(nodIt.hasNext())
                     {
                         nodName=(String)nodIt.next();
                         if(nodName.equalsIgnoreCase(name))
                         {
                            isDotEquals=true;
                         }
                     }
                     if(isDotEquals==false)
                     {
                         Iterator secondIt=secondList.iterator();
                         while(secondIt.hasNext())
                         {
                             HashMap otherMap=(HashMap) secondIt.next();
                             String otherName=(String)otherMap.get("name");
                             if(otherName.equalsIgnoreCase((String)map.get("name")))
                             {
                                 // The prompt appears once for each existing group with the new
                                 // name and for each unlisted group checked, so it can show
                                 // several times in one call.
                                 PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,languageBean.getPrompt_hasexported(),"",2);
                                 isNewequals=true;  
                             }
                         }
                         if(isNewequals==false)
                         {
                        	 // Each root/local entry whose group attribute equals the old name is
                        	 // targeted.
                        	 String strLocalNodeName="root/local[@group=\""+name+"\"" ;                  	     
                             returnflag = comm1.updateNodePropertiesValue(strLocalNodeName,"group",map.get("name").toString());
                         }
                     }
                 }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            log.error(ex.getMessage());
            throw ex;
        }
        finally
        {
            if(comm1!=null)
            {
                comm1=null;
            }
            if(list!=null)
            {
                list=null;
            }
            if(secondList!=null)
            {
                secondList=null;
            }
        }

        return returnflag;
    }

    /**
     * Counts the root/sim nodes in SimTelBook.xml and returns 0 when the file cannot be read.
     */
    public int getSimCardTotal()
    {
        int ret = 0;
        String simxmlPath = "userdata/telbook/SimTelBook.xml";
    	XMLTool.setImportExport(false);
        XMLTool comm = null;

        try
        {
            comm = new XMLTool(simxmlPath, "root", new String[]{"seqid"}, new String[]{"1"});
            ret = comm.queryNodeCountByXpath("root/sim");
        }
        catch (Exception e)
        {
            log.error(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            if (comm != null)
            {
                comm = null;
            }
        }
        return ret;
    }
    
    public void freshTree(TreePath path,JTree tree,int count,boolean isDrag)
    { 
    	try
        {
            // A null path or tree returns without changing anything.
            if (path == null || tree == null)
            {
                return;
            }
	    	// The tree gets a fresh model before the adjusted label is searched for, so the
	    	// selection is made in the rebuilt tree.
	    	DefaultTreeModel treeModel = teleManageLocal.getDefaultTreeModel();
	        tree.setModel(treeModel);
	        String strPath=path.toString();
	        // TreePath.toString gives "[a, b, c]". The count is the text between the first "(" and
	        // the last "/". Example: "[Phonebook, SIM(12/250)]" with count -2 becomes
	        // "Phonebook, SIM(10/250)", and the node labelled "SIM(10/250)" is selected.
	        String firstCount=strPath.substring(strPath.indexOf("(")+1,strPath.lastIndexOf("/"));
	        String pathCount="";
	        // The delta may be negative, as when contacts are moved out. A count that is not an
	        // integer throws NumberFormatException, which is the only exception caught here. A
	        // path with no "(" or "/" throws from substring and reaches the caller.
	        pathCount=String.valueOf(Integer.parseInt(firstCount)+count);
	        if(strPath.indexOf("[")>-1)
	        {
	        	strPath = strPath.substring(1);
	        }
	        if(strPath.indexOf("]")>-1)
	        {
	        	strPath = strPath.substring(0,strPath.indexOf("]"));
	        }
	        String srtPathLastPart=strPath.substring(strPath.lastIndexOf("/"));
	        strPath=strPath.substring(0,strPath.indexOf("(")+1)+pathCount+srtPathLastPart;
	        // Only the last component, the text after the final ", ", is matched. The helper
	        // returns the path of the node with that label.
	        TreePath newpath=teleManageLocal.setTreeSelection(strPath.substring(strPath.lastIndexOf(", ")+2),treeModel,tree);
	        // The tree is fully expanded and limited to single selection before it scrolls to the
	        // new path and selects it.
	        SmsContentPanel.expandTree(tree);
	        tree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION);
	        tree.scrollPathToVisible(newpath);
	        tree.setSelectionPath(newpath);
    	}
        catch(NumberFormatException e)
        {
        	log.error(e.getMessage());
        	e.printStackTrace();
        }
    }
    
    /**
     * Collects the cached contacts for each id in turn, ignoring case. Results follow the order of
     * ids first and the cache second, a repeated id repeats its matches, and the result is never
     * null. A null entry in ids throws, and the matches found before it are returned.
     */
    public static ArrayList queryContact(String[] ids)
    {
        ArrayList retList = new ArrayList();
        String sourceId;
        ArrayList telList = null;
        try
        {
            telList = NetworkThread.telHomeList;
            for(int m=0;m<ids.length;m++){
                sourceId = ids[m];
                if (telList != null && telList.size() > 0 && PhoneBookPanel.simCardok)
                {
                    for (int i = 0; i < telList.size(); i++)
                    {
                        HashMap map = (HashMap) telList.get(i);
                        String id = (String) map.get("id");
                        if (sourceId.equalsIgnoreCase(id))
                        {
                            retList.add(map);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            log.error(e.getMessage());
        }
        finally
        {
            if (telList != null)
            {
                telList = null;
            }
        }
        return retList;
    }
}
