/*
 * Manages the device phone book held in memory as NetworkThread.telDeviceHomeList, a shared list
 * of HashMaps keyed by "name", "mobileNumber", "officeNumber" and "id". Query methods filter that
 * list, and the table builders turn it into Swing rows whose columns follow the fields reported by
 * CommonMethodByTelBook.getPhonebookMemoryByME, with an "id" column always last. The refresh
 * methods install those models in a PhoneBookPanel and set its buttons from PublicConfig state.
 * The move methods copy or move contacts to the SIM or local book on a worker thread while a
 * progress panel shows, then drop moved entries through deleteContact. Other methods read Excel
 * header rows through jxl for import mapping and rename groups in the local phone book XML.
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
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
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
import javax.swing.JOptionPane;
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

//设备电话本管理类
public class TeleManageDevice {
    
    private  CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    
    /**
     * Current sort direction, "asc" or "desc". contactSort flips it at the start of every call and
     * copies the new value into the panel, so two sorts in a row give opposite orders;
     * freshContact sets it to the opposite of the panel's value before it sorts.
     */
    public String oderby = "asc";

    /**
     * Holds the rows of the latest query only while a table builder runs; both builders set it
     * from queryContract and null it in their finally block, so it carries nothing between calls.
     */
    private List contactList = new ArrayList();

    /**
     * Source of every localized header, label and dialog text used below.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Helper that refreshes the panel's info area and rebuilds the tree model for freshContact,
     * freshSortContact and freshTree.
     */
    private TeleManageLocal teleManageLocal = new TeleManageLocal();
    
    private static LogConfig log = Log.getLog(TeleManageSim.class);

    /**
     * Rebuilt from the class path in several methods, with each backslash form turned into a
     * forward slash.
     */
    String path = "";
    
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * Adds num to one numeric attribute of one node in DeviceTelBook.xml under the user data
     * directory and returns whether the update succeeded. Example: strNodeName "root/total",
     * attribute "count" holding "5", num -3 gives "2". An empty attribute value leaves the file
     * unchanged and returns true; a non-numeric value throws NumberFormatException, which the
     * catch turns into false.
     */
    public static boolean updateGroupCount(String strNodeName, String strPropertiesName, int num) {
        
        boolean returnflag = true;
        
        XMLTool comm = null;
        
        try {
            
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
            
            // Every XMLTool construction in this class follows this static setter call.
            XMLTool.setImportExport(true);
            
            // Opened with root element "root" and the attribute pair seqid = "1", the same
            // arguments used for each phone book XML in this class.
            comm = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {"1"});
            String count = comm.getNodePropertiesValue(strNodeName, strPropertiesName);
            
            //更新群组人数
            if (!"".equals(count)) {
                count = String.valueOf(Integer.parseInt(count) + num);
                String strPropertiesValue = count;
                // The method's result is whatever the XML update reports.
                returnflag = comm.updateNodePropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
            }
            
                   
        } catch (Exception ex) {
            // Any failure while reading, parsing or writing gives false after it is logged.
            returnflag = false;
            log.info(ex.getMessage());
            ex.printStackTrace();
            return returnflag;
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        
        return returnflag;
    }
    
    /**
    * 查询设备电话本联系人信息
    * @param selectCOndition
    * @return
    */
    public List queryContract(String selectCOndition) {
        
        List retList = null;
        
        List list2 = NetworkThread.telDeviceHomeList;
        
        System.err.println("queryContract.NetworkThread.telDeviceHomeList====" + NetworkThread.telDeviceHomeList);
        
        CommonMethodByTelBook cmm = new CommonMethodByTelBook();
        
        String telColumnConfig = CommonMethodByTelBook.getPhonebookMemoryByME();
        
        try {
                        
            // The shared list is handed back as is, so a caller that edits the result edits
            // NetworkThread.telDeviceHomeList.
            if ("".equals(selectCOndition)) {
                retList = list2; 
            } else {
                if (list2 != null) {
                    retList = new ArrayList();
                    for (int i = 0; i < list2.size(); i++) {
                        HashMap map = (HashMap) list2.get(i);
                        // Fields left out of the configuration stay "" and so can never match.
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
                        
                        // The three fields are joined with "|", so a condition holding "|" can
                        // match across two fields, e.g. "Li|138" matches name "Li" followed by a
                        // mobile starting with "138".
                        String str = name + "|" + mobileNumber + "|" + officeNumber;
                        
                        if (!"".equals(str) && str.toLowerCase().indexOf(selectCOndition.toLowerCase()) > -1) {
                            
                            // Matching maps are added by reference, so the filtered list still
                            // shares its contact maps with the in-memory phone book.
                            retList.add(map); 
                        }
                    }              
                     
                    return retList;
                }
            }
                                  
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            // Only the local reference is cleared; the shared list itself is untouched.
            if (list2 != null) {
                list2 = null;
            }
        }
        
         return retList;
         
    }    
    
    /**
     * 得到设备电话本表格
     * @param dot
     * @return
     */
    public TelBookTableModel getContactTabModel(String dot, String con) {             
        
        CommonMethodByTelBook cmm = new CommonMethodByTelBook();
        //存储设备时可存哪几个项
        String telColumnConfig = CommonMethodByTelBook.getPhonebookMemoryByME();
        
        TelBookTableModel retTableModel = new TelBookTableModel();
            
        try {
            Vector colNamesV = new Vector();
           
            // The test is a substring search on the lowercased configuration text, so the column
            // order comes from these checks, not from the order inside that text.
            if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                colNamesV.add(lb.getOperation_4_Name());
            }
            
            if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                colNamesV.add(lb.getOperation_4_MobileNumber());
            }
            
            if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                colNamesV.add(lb.getOperation_4_OfficeNumber());
            }
            // The id column stays in the model so rows can be matched back to contacts;
            // freshContact removes it from the view's column model only.
            colNamesV.add("id");
            retTableModel.setColumnIdentifiers(colNamesV);// 设置表格头
        
            // Stored in the field so the finally block can clear it after the rows are copied.
            contactList = queryContract(con);
            
            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap<String, String> contactMap = (HashMap<String, String>) contactList.get(i);                    
                    // Null entries in the list are skipped rather than producing an empty row.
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
                // If an exception occurs, the model returned below keeps its header and the rows
                // added before the failure.
                return retTableModel;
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
     * 得到设备电话本表格
     * @param temp
     * @return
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
            retTableModel.setColumnIdentifiers(colNamesV);// 设置表格头
        
            // An empty condition makes queryContract return the whole shared list.
            contactList = queryContract("");
            
            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap<String, String> contactMap = (HashMap<String, String>) contactList.get(i);                    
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
                return retTableModel;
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
     * Returns a one-column model titled with the label-value text whose first rows hold the header
     * cells of the first sheet of the Excel workbook at fileName. Six empty rows are created
     * first, and header cell j is written into row j. Example: headers "Name", "Phone", "Email"
     * fill rows 0 to 2 and leave rows 3 to 5 empty. A missing or unreadable file returns the six
     * empty rows.
     */
    public DefaultTableModel getLTabModel(String fileName) {
                
        XMLTool.setImportExport(true);
        
        XMLTool comm = new XMLTool(); 
        
        path = XMLTool.getClassPath() + "/config/images/";
        
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/"); 
        
        DefaultTableModel retTableModel = new DefaultTableModel();
        
        
            try {
                
                Vector rowData = new Vector();
                rowData.add(lb.getLabel_value());
                retTableModel.setColumnIdentifiers(rowData);
                
                // Six rows are prepared up front because setValueAt below writes into existing
                // rows only.
                for (int j = 0; j < 6; j++) {
                    Vector rowDataV = new Vector();
                    rowDataV.add("");
                    retTableModel.addRow(rowDataV);                
                }
                            
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(fileName);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // A missing file ends the method with the empty placeholder rows.
                    return retTableModel;
                }

                Workbook rwb = null;
                try {
                    rwb = Workbook.getWorkbook(fis);              
                } catch (BiffException e) {
                    // A BiffException, which jxl raises for content it cannot parse as a workbook,
                    // is reported to the user in a dialog before the placeholder model is
                    // returned.
                    PinPrompt.showConfirmDialog(null, e.getMessage(), "", JOptionPane.CANCEL_OPTION);
                    return retTableModel;
                } catch (IOException e) {
                    e.printStackTrace();
                    return retTableModel;
                }
                
                // Only the first sheet is read, and only its first row.
                Sheet sh = rwb.getSheet(0);
                int colCount = sh.getColumns();
                
                // A seventh header column makes setValueAt reach past the six rows; the
                // IndexOutOfBoundsException catch below logs it and the rows already filled are
                // returned.
                if (colCount > 0) {
                    for (int j = 0; j < colCount; j++) {
                        Cell c00 = sh.getCell(j, 0);
                        String strc00 = c00.getContents();   
                        Vector rowDataV = new Vector();                
                        rowDataV.add(Tools.checkNull(strc00));
                        retTableModel.setValueAt(Tools.checkNull(strc00), j, 0);
                    } 
                    return retTableModel;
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
     * Returns a two-column mapping model, field and source, with six rows: the name and mobile
     * labels followed by four blank field names. The source column is then filled with the
     * first-row header cells of sheet 0 of the workbook at fileName, in order. Example: headers
     * "Name", "Tel" put "Name" beside the name label and "Tel" beside the mobile label; a sheet
     * with eight columns uses only its first six.
     */
    public DefaultTableModel getCTabModel(String fileName) {
        
        String[] strPropertiesName =  {
                lb.getOperation_4_Name(), lb.getOperation_4_MobileNumber(),
                "", "",
                "", ""
        };
                
        DefaultTableModel retTableModel = new DefaultTableModel();
                
        Vector rowData = new Vector();
        rowData.add(lb.getLabel_field());
        rowData.add(lb.getLabel_from());
        retTableModel.setColumnIdentifiers(rowData);
        
        // Row i takes field name strPropertiesName[i], so the array must have at least six entries
        // to match the six rows.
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
            // Unparsable workbook content returns the placeholder model silently, unlike
            // getLTabModel, which shows a dialog.
            return retTableModel;
        } catch (IOException e) {
            e.printStackTrace();
            return retTableModel;
        }
        
        Sheet sh = rwb.getSheet(0);
        int colCount = sh.getColumns();
        
        try {
            if (colCount > 0) {
                // Capping the loop at six keeps every setValueAt inside the six prebuilt rows.
                if (colCount <= 6) {
                     for (int j = 0; j < colCount; j++) {
                         Cell c00 = sh.getCell(j, 0);
                         String strc00 = c00.getContents();   
                         Vector rowDataV = new Vector();       
                         retTableModel.setValueAt(Tools.checkNull(strc00), j, 1);
                     }       
                     return retTableModel;
                } else {
                     for (int j = 0; j < 6; j++) {
                         Cell c00 = sh.getCell(j, 0);
                         String strc00 = c00.getContents();   
                         Vector rowDataV = new Vector();       
                         retTableModel.setValueAt(Tools.checkNull(strc00), j, 1);  
                     }       
                     return retTableModel;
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
     * 按分组刷新联系人  
     * @param map
     */
    public void freshContact(HashMap map) {
        log.info("freshContact come in time: " + System.currentTimeMillis());
       
        try {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            
            AppFrame appFrame = phoneBookPanel.appFrame;
            
            TreePath path = AppFrame.telBoolDefaultTreePath;
   
            // The node label may end in a count such as "(3/250)"; everything from the first "("
            // is dropped before the comparison, so "X(3/250)" becomes "X".
            String info = path.getLastPathComponent().toString();
            
            if (info.indexOf("(") > -1) {
                info = info.equals("") ? "" : info.substring(0, info.indexOf("("));
            }
            
            //若点击的是设备接点
            if (info.indexOf(lb.getOperation_3_Device()) > -1) {
                
                // The direction is set to the opposite of the panel's, because contactSort flips
                // it once more before sorting. Trace: panel "asc" sets "desc" here, contactSort
                // turns it back to "asc" and sorts ascending, so a refresh keeps the order the
                // user already sees. When ImportContactPanel.isImport is set, no sort runs and the
                // flipped value stays.
                if (phoneBookPanel.oderby.equals("asc")) {
                    oderby = "desc";
                } else {
                    oderby = "asc";
                }
                
                System.err.println("info======" + info);
                
                phoneBookPanel.defaultTableModel = getContactTabModelBySort(phoneBookPanel.colnum, phoneBookPanel.field.getText(), phoneBookPanel);
                
                // Both capacity values are held as strings and parsed on each refresh. Example:
                // "500" used against "500" maximum disables every way to add or import a contact;
                // "499" enables them again.
                if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer.parseInt(PublicConfig.deviceaccessMaxSize)) {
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
                
                // The selection is cleared before the model is swapped so old row indexes are not
                // applied to the new rows.
                phoneBookPanel.boxTable.clearSelection();                     
                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                // Removing "id" from the column model hides it in the view while the model keeps
                // the data, which the selection restore below relies on.
                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                
                // The saved selection is a comma-joined id list whose first element is skipped by
                // the loop below, so it is expected to start with a comma. Example: ",7,9" splits
                // into "", "7", "9", giving length 3 and two ids to reselect.
                String[] ids = (new String(PublicConfig.deviceSelectIdList)).split(",");
                
                if (ids != null && ids.length > 1) {
                    
                    int[] row = new int[ids.length];
                    for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
                        // After the id column is hidden, the view's column count equals the model
                        // index of id, since id is the last model column. Example: Name, Mobile,
                        // Office and id give a view count of 3, and model column 3 holds the id.
                        String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, phoneBookPanel.boxTable.getColumnCount());
                        for (int j = 1; j < ids.length; j++) {
                            if (ids[j].equalsIgnoreCase(strId)) {
                                row[j] = i;
                                phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                            }
                        }
                        
                    }
                    
                    phoneBookPanel.preKeySelectRows = phoneBookPanel.boxTable.getSelectedRows();
                    
                    // Length 2 means exactly one saved id, so a single contact is selected and
                    // edit is allowed; send, SMS, phone book send and call are enabled only when
                    // the PIN status contains the expected flag and simLockState is "0".
                    if (ids.length == 2) {
                        phoneBookPanel.editContactButton.setEnabled(true);
                        
                        if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                            if ("0".equals(PublicConfig.simLockState)) {
                                
                                phoneBookPanel.sendButton.setEnabled(true);
                                phoneBookPanel.sendSms.setEnabled(true);
                                phoneBookPanel.sendTelBook.setEnabled(true);
                                phoneBookPanel.callContactButton.setEnabled(true);                          
                                
                            }                   
                        }
                        phoneBookPanel.editContactButton.setEnabled(true);          
                    } else {
                        // Two or more selected contacts cannot be edited at once, but can still be
                        // deleted.
                        phoneBookPanel.editContactButton.setEnabled(false); 
                    }
                                               
                    phoneBookPanel.delContactButton.setEnabled(true);
                    
                } else {
                    //若没有选中列表项
                    phoneBookPanel.sendButton.setEnabled(false);                
                    phoneBookPanel.sendSms.setEnabled(false);
                    phoneBookPanel.sendTelBook.setEnabled(false);
                    phoneBookPanel.callContactButton.setEnabled(false);
                    phoneBookPanel.editContactButton.setEnabled(false);
                    phoneBookPanel.delContactButton.setEnabled(false);
                }
                
                // The info area is refreshed last, after the model and selection are in place.
                teleManageLocal.setBoxInfoArea(phoneBookPanel);
                
            } else {
                //若点击的不是设备接点
                phoneBookPanel.newContactButton.setEnabled(true);
                // Outside the device node the capacity limit does not apply, so adding and
                // importing are always enabled.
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
     * after sorted by clicking head of Box Area  
     * @param map
     */
    public void freshSortContact(HashMap map) {
        try {
            if (map == null) {
                return;
            }
            
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
                    
            phoneBookPanel.boxTable.setRowSelectionAllowed(true);
            // JTable.getColumn throws IllegalArgumentException when no column named "id" is in the
            // view, which the catch below logs; the id column must therefore still be visible when
            // this runs.
            phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();
                            
            String[] ids = (String[]) map.get("id");
            
            if (ids == null) {
                return;
            }        
            
            // Each id is compared against model column 2, which is the id column when exactly two
            // data columns precede it; every matching row is added to the selection, so duplicate
            // ids select the same row again.
            int[] row = new int[ids.length];
            for (int j = 0; j < ids.length; j++) {
                for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
                    String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 2);
                    if ((ids[j]).equalsIgnoreCase(strId)) {
                        row[j] = i;
                        phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                    }
                }
            }
            // A single id allows edit, and send and call as well when the PIN status matches.
            // Unlike freshContact, the SIM lock state is not checked here. An empty id array
            // disables edit but still enables delete below.
            if (ids.length == 1) {
                if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                    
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
    * 选择要导入的文件，返回文件路径
    * @param map
    * @param strPropertiesName
    * @return
    */
    public String importAndShowContact(HashMap map, String[] strPropertiesName) {
        String retStr = "";
                    
        try {
            
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                try {
                    // Any failure installing the system look and feel is only logged, so the
                    // chooser still opens with the current look and feel.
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
            
        	// The chooser is created after the look-and-feel switch so its components pick up the
        	// system look and feel.
        	JFileChooser chooser = new RTLJFileChooser();
        	int returnVal = chooser.showOpenDialog(phoneBookPanel);
        	if(returnVal == JFileChooser.APPROVE_OPTION) {
        	    File csvFile = chooser.getSelectedFile();
        	    retStr = csvFile.toString();
        	}
        	
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                try {
                    UIManager.setLookAndFeel(new SynthLookAndFeel());
                } catch (UnsupportedLookAndFeelException e) {
                    e.printStackTrace();
                }
                // The style factory is installed again after Synth is set, so the restored look
                // and feel uses the custom styles.
                SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
            }
            
        } catch (HeadlessException e) {
            log.info(e.getMessage());
            e.printStackTrace();
       }
       return retStr;
    } 
    
    
    /**
     * 得到设备电话本表格
     * @param colnum
     * @return
     */
    public TelBookTableModel getContactTabModelBySort(int colnum, String con, PhoneBookPanel phoneBookPanel) { 
        
        TelBookTableModel retTableModel = new TelBookTableModel();
            
        List list = null;
        
        CommonMethodByTelBook cmm = new CommonMethodByTelBook();
        //存储设备时可存哪几个项
        String telColumnConfig = CommonMethodByTelBook.getPhonebookMemoryByME();
            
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
            retTableModel.setColumnIdentifiers(colNamesV);// 设置表格头
        
            list = queryContract(con);
            
            // The import flag is consumed here; clearing it means the next refresh sorts again.
            if (!ImportContactPanel.isImport) {
                list = contactSort(list, colnum,  phoneBookPanel);
            } else {
                ImportContactPanel.isImport = false;
            }
            
            if (list != null) {
                
                String mobileNumber = "";
                String officeNumber = "";
                
                for (int i = 0; i < list.size(); i++) {
                    HashMap<String, String> contactMap = (HashMap<String, String>) list.get(i);                    
                    if (contactMap != null) {
                        Vector rowDataV = new Vector();  
                        if (telColumnConfig.toLowerCase().indexOf("name") > -1) {
                            System.err.println("==name===="+contactMap.get("name"));
                            rowDataV.add(contactMap.get("name"));
                        }
                        
                        if (telColumnConfig.toLowerCase().indexOf("mobile") > -1) {
                            System.err.println("==mobileNumber===="+contactMap.get("mobileNumber"));
                            mobileNumber = contactMap.get("mobileNumber").toString();
                            // For right-to-left display a number containing "+" loses its first
                            // character and gets "+" appended. Example: "+8613800" becomes
                            // "8613800+".
                            if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                if (mobileNumber.indexOf("+") > -1) {
                                    mobileNumber = ((mobileNumber.substring(1))) + "+"; 
                                }
                            }
                            rowDataV.add(mobileNumber);
                        }
                        
                        if (telColumnConfig.toLowerCase().indexOf("office") > -1) {
                            System.err.println("==officeNumber===="+contactMap.get("officeNumber"));
                            officeNumber = contactMap.get("officeNumber").toString();
                            if (!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                if (officeNumber.indexOf("+") > -1) {
                                    officeNumber = ((officeNumber.substring(1))) + "+"; 
                                }
                            }
                            rowDataV.add(officeNumber);
                        }
                        rowDataV.add(contactMap.get("id"));
                        retTableModel.addRow(rowDataV);
                     }
                 }
                return retTableModel;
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
     * 对显示的list里面的名字排序
     * @param list
     * @param columnNumber
     * @return
     */
     public List contactSort(List list, int columnNumber,  PhoneBookPanel phoneBookPanel) {
    
         // The flip happens even when the list is too short to sort, so every call changes the
         // direction.
         if (oderby.equals("asc")) { 
             oderby = "desc";
         } else {
             oderby = "asc";
         }
         
         phoneBookPanel.oderby = oderby;
         
         List listall = new ArrayList();
         
         try {
              // Null, empty and single-element lists are returned unchanged.
              if ((list != null) && (list.size() > 1)) {
                            
                  listall.add(list.get(0));
                  
                  for (int i = 1; i < list.size(); i++) {
                      
                      HashMap conTanctInfo = (HashMap) list.get(i);
                      String temp1 = "";
                      String temp2 = "";
                 
                      // Any other column number leaves both keys "", so every comparison is equal
                      // and the input order is kept.
                      if (columnNumber == 0) {
                          temp1 = conTanctInfo.get("name").toString();  
                          temp2 = ((HashMap) listall.get(listall.size() - 1)).get("name").toString();
                 
                      } else if (columnNumber == 1) {
                          temp1 = conTanctInfo.get("mobileNumber").toString();
                          temp2 = ((HashMap) listall.get(listall.size() - 1)).get("mobileNumber").toString();

                      }
                                      
                      if (oderby.equals("asc")) {
                          // String.compareTo compares UTF-16 code units, so the order is
                          // case-sensitive, e.g. "Zed" sorts before "al". Only a strict "less
                          // than" moves a contact forward, so equal keys keep their input order.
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
                      } else {
                          // Descending mirrors the ascending branch: a contact moves forward only
                          // when it compares strictly greater than the last placed entry, and it
                          // is inserted before the first entry it is greater than.
                          if (temp1.compareTo(temp2) > 0) {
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
                  return listall;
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
      * 得到设备电话本表格升序排列
      * @param colnum
      * @return
      */
     public TelBookTableModel getContactTabModelBySortASC(int colnum) { 
         
         TelBookTableModel retTableModel = new TelBookTableModel();
             
         List list = null;
         
         CommonMethodByTelBook cmm = new CommonMethodByTelBook();
         //存储设备时可存哪几个项
         String telColumnConfig = CommonMethodByTelBook.getPhonebookMemoryByME();
             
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
             retTableModel.setColumnIdentifiers(colNamesV);// 设置表格头
         
             list = queryContract("");
             
             list = contactSortASC(list, colnum);
             
             if (list != null) {
                 for (int i = 0; i < list.size(); i++) {
                     HashMap<String, String> contactMap = (HashMap<String, String>) list.get(i);                    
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
                 return retTableModel;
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
      * 对显示的list里面的名字排升序
      * @param list
      * @param columnNumber
      * @return
      */
      public List contactSortASC(List list, int columnNumber) {
          
          List listall = new ArrayList();
          
          try {
               if ((list != null) && (list.size() > 1)) {
                             
                   listall.add(list.get(0));
                   
                   for (int i = 1; i < list.size(); i++) {
                       
                       HashMap conTanctInfo = (HashMap) list.get(i);
                       String temp1 = "";
                       String temp2 = "";
                  
                       if (columnNumber == 0) {
                           temp1 = conTanctInfo.get("name").toString();  
                           temp2 = ((HashMap) listall.get(listall.size() - 1)).get("name").toString();
                  
                       } else if (columnNumber == 1) {
                           temp1 = conTanctInfo.get("mobileNumber").toString();
                           temp2 = ((HashMap) listall.get(listall.size() - 1)).get("mobileNumber").toString();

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
                     return listall;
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
    * 联系人移动到sim卡功能 
    * @param ids
    * @param nodeStr
    * @param strPropertiesName
    * @param keyInt
    */
    public void moveDeviceToSim(List ids, String nodeStr, String[] strPropertiesName, int keyInt) {
              
        XMLTool.setImportExport(true);
        
        XMLTool comm = new XMLTool(); 
        
        path = XMLTool.getClassPath() + "/config/images/";
        
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
        // A null id list, an empty node string or a null name array ends the call before any
        // shared state changes.
        if (ids == null || "".equals(nodeStr) || strPropertiesName == null) {
            return;
        }
        
        
        // The SIM selection list is reset before the copy and again after it, so no stale SIM
        // selection survives the operation.
        PublicConfig.simSelectIdList = new StringBuffer();

        
        // The arguments go into instance fields because the anonymous Runnable below reads them; a
        // later call on the same instance replaces them.
        thisIds = ids;
        thisNodeStr = nodeStr;
        thisStrPropertiesName = strPropertiesName;
        
        if (keyInt == 2) {
            isDel = true;
        } else {
            isDel = false;
        }
        succeedNum = 0;
        //中断标志
        JProgressBarPanel.stopFlag = false;
        // The bar runs from 0 to the number of selected contacts, and its value is set to the
        // success count, not the loop index.
        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, thisIds.size());
        
        JProgressBarPanel.jProgressBar.setString("0%");
        // The label text is chosen from the panel's keyflag, not from keyInt.
        if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag == 2) {
            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
        } else {
            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
        }
        
        Thread thread = new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < thisIds.size(); i++) {
                    if (JProgressBarPanel.stopFlag) {
                        break;
                    }
                    boolean bool = false;
                    HashMap map  = (HashMap) thisIds.get(i);
                    // An empty map is not saved and counts as a failure.
                    if (map.size() > 0) {
                        HashMap mapret = new HashMap();
                        // strPropertiesName[0] and [1] are the keys in the source map that hold
                        // the name and mobile number.
                        mapret.put("name", map.get(thisStrPropertiesName[0]));
                        mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
                        try {
                            bool = SaveTelToSimXML.savePhone(mapret);
                        } catch (Exception e) {
                            log.info(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    
                    // The device entry is deleted only after the SIM save succeeded, so a failed
                    // save never loses the contact; the AT delete uses the contact id as "index".
                    if (bool && isDel) {
                        String idStr = "";
                        idStr = (String) map.get("id");

                        bool = false;
                        HashMap mapCard = new HashMap();
                        mapCard.put("index", idStr);
                        bool = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(mapCard);
                        
                        if (bool) {
                        	//设备中已删除，更新设备已用数量并从内存列表中删除
                            int userAccessSize =  Integer.parseInt(PublicConfig.deviceuserAccessSize);
                            PublicConfig.deviceuserAccessSize = String.valueOf((userAccessSize - 1));    
                            
                            // The entry is also dropped from the in-memory list, and that result
                            // decides whether the contact counts as a success.
                            bool = deleteContact((String) map.get("id"));
                            
                        }
                        
                    }


                    if (bool) {
                        // A copy succeeds when the SIM save does; a move succeeds only when the
                        // save, the device delete and the in-memory delete all do.
                        succeedNum++;
                    }
                    
                    JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + thisIds.size());
                    
                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
                    
                    // The percentage text is derived from the success count and the selection
                    // size. Example: 3 successes out of 4 selected contacts.
                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
                    
                    //判断SIM卡容量
                    if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {
                        jProgressBar.dispose();
                        break;
                    }
                }
                jProgressBar.dispose();
                return;
            }
        });

        thread.start();
        jProgressBar.setVisible(true);
        
        // The dialog message is chosen by the same SIM count against its maximum, then by keyInt;
        // each message ends with the success count.
        if (Integer.parseInt(PublicConfig.userAccessSize) >= Integer.parseInt(PublicConfig.accessMaxSize)) {
            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, (lb.getProgrss_Device_is_full() + lb.getSuccessed() + succeedNum), "", JOptionPane.CANCEL_OPTION);
        } else if (keyInt == 2) {
            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, (lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum), "", JOptionPane.CANCEL_OPTION);
        } else {
            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, (lb.getPrompt_hascopyed() + thisIds.size() + lb.getSuccessed() + succeedNum), "", JOptionPane.CANCEL_OPTION);
        }
        
        PublicConfig.simSelectIdList = new StringBuffer();
        
        // Only a move changes the device phone book, so only then is its stored total lowered.
        // Example: five selected contacts with three successful moves lower "count" on
        // "root/total" by 3.
        if (isDel) {
            String strPropName = "count";
            String strLocalNodeName = "root/total";
            updateGroupCount(strLocalNodeName, strPropName, -succeedNum);
        }
    }
    
    /**
     * State shared between the move methods and their worker threads: the contacts to process, the
     * target group, the source key names, the running success count and whether to delete from the
     * device afterwards.
     */
    List thisIds = new ArrayList();
    String thisNodeStr;
    String[] thisStrPropertiesName;
    int succeedNum = 0;
    boolean isDel = false;
    
    /**
     * XML handle for LocalTelBook.xml, set by moveDeviceToLocal and used by its worker thread for
     * every save and the final saveFile.
     */
    XMLTool comm = null;
    
    /**
    * 联系人移动到本地功能 
    * @param ids
    * @param nodeStr
    * @param strPropertiesName
    * @param keyInt
    */
    public void moveDeviceToLocal(List ids, String nodeStr, String[] strPropertiesName, int keyInt) {
        
        try {
            XMLTool.setImportExport(true);
            
            new XMLTool(); 
            
            path = XMLTool.getClassPath() + "/config/images/";
            
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");       
            
            if (ids == null || "".equals(nodeStr) || strPropertiesName == null) {
                return;
            }
            
            CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
            
            // This call runs before the worker starts, and the worker reads the panel's dragerr
            // flag; when that flag is set, no contact is processed, but the file is still saved
            // and the panel closed.
            commonMethod.geterrdrag();
                      
            // The device selection list is reset because the moved contacts may no longer exist on
            // the device.
            PublicConfig.deviceSelectIdList = new StringBuffer();
            
            thisIds = ids;
            thisNodeStr = nodeStr;
            thisStrPropertiesName = strPropertiesName;
            
            if (keyInt == 2) {
                isDel = true;
            } else {
                isDel = false;
            }
            succeedNum = 0;
            //中断标志
            JProgressBarPanel.stopFlag = false;
            final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, ids.size());
            // With fewer than two contacts the cancel button is disabled, since there is nothing
            // left to stop after the first.
            if (ids.size() < 2) {
                JProgressBarPanel.canceljButton.setEnabled(false);
            }
            
            JProgressBarPanel.jProgressBar.setString("0%");
            if (AppFrame.getAppFrameInit().phoneBookPanel.keyflag == 2) {
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
            } else {
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
            }
            
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
            
            XMLTool.setImportExport(true);
            
            comm = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {"1"});
            
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    if (!AppFrame.getAppFrameInit().phoneBookPanel.dragerr) {
                        for (int i = 0; i < thisIds.size(); i++) {
                            if (JProgressBarPanel.stopFlag) {
                                break;
                            }
                            boolean bool = true;
                            HashMap map  = (HashMap) thisIds.get(i);
                            String idStr = "";
                            idStr = (String) map.get("id");
                            
                            // The local save runs first. On a move the device entry is deleted
                            // only after that save succeeded.
                                      
                            if (map.size() > 0 && bool) {      
                                bool = false;
                                HashMap mapret = new HashMap();
                                String nameStr = (String) map.get(thisStrPropertiesName[0]);
                                mapret.put("name", nameStr);
                                String mobileStr = (String) map.get(thisStrPropertiesName[1]);
                                // Numbers are cut to their first 24 characters before saving.
                                // Example: a 30-digit mobile keeps digits 1 to 24. An empty value
                                // puts no key in the map; a null value passes both checks and is
                                // stored as null.
                                if (!"".equalsIgnoreCase(mobileStr)) {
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
                                
                                // Email and remark are copied without any length limit.
                                String emailStr = (String) map.get(thisStrPropertiesName[4]);
                                if (!"".equalsIgnoreCase(emailStr)) {
                                    mapret.put("emailAddress", emailStr);    
                                }
                                
                                String remarkStr = (String) map.get(thisStrPropertiesName[5]);
                                if (!"".equalsIgnoreCase(remarkStr)) {
                                    mapret.put("remark", remarkStr);
                                }
                                
                                mapret.put("group", thisNodeStr);
                                
                                // Every save receives the same XMLTool handle, and saveFile is
                                // called on it only once, after the loop.
                                mapret.put("comm", comm);
                                
                                // A contact whose home, office or mobile field reads "name",
                                // ignoring case, is not saved and counts as a failure; this keeps
                                // a header row from being imported as a contact.
                                if (!"name".equalsIgnoreCase(homeStr) && !"name".equalsIgnoreCase(officeStr) && !"name".equalsIgnoreCase(mobileStr)) {                                
                                    SmsObjectFactory smsObjectFactory = SmsObjectFactory.getSmsObjectFactory();
                                    try {                    
                                        bool = SavePhoneToLocalServer.savePhoneToDoc(mapret);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }                      
                                }
                            }             
                            
                            // As in the SIM move, the device entry is deleted only after the local
                            // save succeeded, and the in-memory delete decides the final result.
                            if (bool && isDel) {
                                
                                bool = false;
                                HashMap mapCard = new HashMap();
                                mapCard.put("index", idStr);
                                bool = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(mapCard);
                                
                                if (bool) {
                                	//设备中已删除，更新设备已用数量并从内存列表中删除
                                    int userAccessSize =  Integer.parseInt(PublicConfig.deviceuserAccessSize);
                                    PublicConfig.deviceuserAccessSize = String.valueOf((userAccessSize - 1));
                                    bool = deleteContact((String) map.get("id"));
                                    
                                }
                                
                            }
                            
                            if (bool) {
                                succeedNum++;
                            }
                            
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + thisIds.size());
                            
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));

                        }
                    }
                    
                    comm.saveFile();
                    
                    jProgressBar.dispose();
                    return;
                }
            });
    
            thread.start();
            jProgressBar.setVisible(true);
            // The summary dialog has no parent component, unlike the SIM move, which uses the
            // phone book panel.
            if (keyInt == 2) {
                PinPrompt.showConfirmDialog(null, (lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum), "", JOptionPane.CANCEL_OPTION);
            } else {
                PinPrompt.showConfirmDialog(null, (lb.getPrompt_hascopyed() + thisIds.size() + lb.getSuccessed() + succeedNum), "", JOptionPane.CANCEL_OPTION);
            }
                
                 
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        
        return;
    }     
    
    /**
     * 得到设备电话本联系人号码集合
     */
     public void setMoblileList() {
         try {
             ArrayList telList = NetworkThread.telDeviceHomeList; 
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
                 
                 return;
             }
                        
         } catch (Exception e) {
             e.printStackTrace();
             log.info(e.getMessage());
         }
         
         return;
         
     }     
    
    /**
     * 根据ID修改内存对应的联系人
     * @param sourceId
     * @return true 成功 false 失败
     */
    public static boolean updateContact(String sourceId, HashMap sourceMap) {
        
        boolean ret = true;
        
        ArrayList telList = null;
        
        ArrayList retList = null;
          
        try {
            telList = NetworkThread.telDeviceHomeList;
            retList = new ArrayList();
                
            if (telList != null && telList.size() > 0) {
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
            
            // Assigning a fresh list makes the update visible as a single reference change.
            NetworkThread.telDeviceHomeList = retList;

        } catch (Exception e) {
            ret = false;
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
     * 根据ID删除内存对应的联系人
     * @param sourceId
     * @return true 成功 false 失败
     */
    public static boolean deleteContact(String sourceId) {
        
        boolean ret = true;
        
        ArrayList telList = null;
        
        ArrayList retList = null;
          
        try {
            telList = NetworkThread.telDeviceHomeList;
            retList = new ArrayList();
                
            if (telList != null && telList.size() > 0) {
                for (int i = 0; i < telList.size(); i++) {
                    HashMap map = (HashMap) telList.get(i);
                    String id = (String) map.get("id");
                    
                    if (!sourceId.equalsIgnoreCase(id)) {
                        retList.add(map);
                    } 
                }
            }
            
            System.err.println("retList.size()======" + retList.size());
            NetworkThread.telDeviceHomeList = retList;

        } catch (Exception e) {
            ret = false;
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
     * 根据ID查询对应的联系人
     * @param sourceId
     * @return 匹配的联系人列表
     */
    public static ArrayList queryContact(String sourceId) {
        
        ArrayList retList = new ArrayList();
        
        ArrayList telList = null;
        
        try {
            telList = NetworkThread.telDeviceHomeList;
            if (telList != null && telList.size() > 0) {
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
     * 根据mobilel查询对应的联系人
     * @param sourceMobile
     * @return true 存在 false 不存在
     */
    public static boolean hasEqualsContact(String sourceMobile) {
        
        boolean ret = false;
        
        ArrayList telList = null;
        
        try {
            telList = NetworkThread.telDeviceHomeList;
            if (telList != null && telList.size() > 0) {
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
     * Adds exactly one to the attribute by delegating to updateGroupCount with num 1.
     */
    public static boolean updateGroupCount1(String strNodeName, String strPropertiesName) {
        boolean returnflag = true;
        
        returnflag = updateGroupCount(strNodeName, strPropertiesName, 1);
        return returnflag;
    }    
    
    /**
     * 更新本地电话本分组
     * @param map
     * @param nodeNameList
     * @return
     * @throws Exception
     */
    public String updateGroup(HashMap map, List nodeNameList) throws Exception {
        
        String returnflag = "";
        
        List list = null;
        
        List list2 = null;
        
        XMLTool comm = null;
                
        try {
            
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
            
            XMLTool.setImportExport(true);
            
            comm = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {"1"});
            
            String[] strPropertiesName = {"name", "count"};
            
            // The group list is read twice so the inner loop can walk its own copy while the outer
            // loop iterates.
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            
            for  (Iterator it = list.iterator(); it.hasNext();) {
                HashMap map1 = (HashMap) it.next();
                
                String name = (String) map1.get("name");
                
                boolean isDotEquals = false;
                
                boolean isNewequals = false;
                
                String nodName = "";
                for (Iterator nodIt = nodeNameList.iterator(); nodIt.hasNext();) {
                    
                    nodName = (String) nodIt.next();
                    if (nodName.equalsIgnoreCase(name)) {
                        // The match is case-insensitive, so "family" in the list keeps stored
                        // group "Family" from being renamed.
                        isDotEquals = true;
                    }
                }
                //若更新的名称在库中不存在
                if (!isDotEquals) {                    
                    for  (Iterator it2 = list2.iterator(); it2.hasNext();) {
                        HashMap map2 = (HashMap) it2.next();
                
                        String name2 = (String) map2.get("name");
                        if (name2.equalsIgnoreCase((String) map.get("name"))) {
                            isNewequals = true;
                        }
                        
                    }
                    
                    if (!isNewequals) {
                        //将该分组重命名为新名称
                        String strNodeName = "root/group" + "[@name=\"" + name + "\"";
                        
                        comm.updateNodePropertiesValue(strNodeName, "name", map.get("name").toString());    
                        returnflag = (String) map1.get("count");
                    } else {
                        if ("".equals(name)) {
                            //删除xml文件属性name为空的
                            String strNodeName = "root/group" + "[@name=\"" + name + "\"";
                            comm.deleteNode(strNodeName);
                        }
                    }                
                }
           
            }                
            
            return returnflag;
                   
       } catch (Exception ex) {
           ex.printStackTrace();
           log.info(ex.getMessage());
           // Failures are logged and then rethrown, so the caller sees the original exception.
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
     * 更新本地电话本中分组对应的联系人
     * @param map
     * @param nodeNameList
     * @return
     * @throws Exception
     */
    public boolean updateGroupContact(HashMap map, List nodeNameList) throws Exception {
        
        XMLTool.setImportExport(true);
        
        XMLTool comm = new XMLTool(); 
        
        path = XMLTool.getClassPath() + "/config/images/";
        
        path = TextUtil.replaceStr1(path, "\\/", "/");
        
        path = TextUtil.replaceStr1(path, "\\", "/");
        
        List list = null;
        
        List list2 = null;
        
        XMLTool comm2 = null;
        
        boolean returnflag = false;
               
        try {
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
            
            XMLTool.setImportExport(true);
            
            comm2 = new XMLTool(xmlpath, "root", new String[] {"seqid"}, new String[] {"1"});
            
            String[] strPropertiesName = {"name", "count"};
            
            list = comm2.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            list2 = comm2.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            
            for  (Iterator it = list.iterator(); it.hasNext();) {
                
                boolean isDotEquals = false;
                
                boolean isNewequals = false;
                
                HashMap map1 = (HashMap) it.next();
                
                String name = (String) map1.get("name");
                
                // Groups with an empty name are skipped, so they never have their contacts
                // reassigned.
                if (name.length() > 0) {
                    String nodName = "";
                    for (Iterator nodIt = nodeNameList.iterator(); nodIt.hasNext();) {
                        
                        nodName = (String) nodIt.next();
                        if (nodName.equalsIgnoreCase(name)) {
                            isDotEquals = true;
                        }
                    }
                                        
                    if (!isDotEquals) {                    
                        for  (Iterator it2 = list2.iterator(); it2.hasNext();) {
                            HashMap map2 = (HashMap) it2.next();
                    
                            String name2 = (String) map2.get("name");
                            if (name2.equalsIgnoreCase((String) map.get("name"))) {
                                Tools.showMessageDialog(AppFrame.frame, lb.getPrompt_hasexported(), "", new ImageIcon(AppFrame.frame.getIconImage()), JOptionPane.WARNING_MESSAGE);
                                
                                isNewequals = true;
                            }                
                        }
                                
                        if (!isNewequals) {
                            // Selects local contact nodes by their group attribute and changes
                            // that attribute to the new group name.
                            String strLocalNodeName = "root/local" + "[@group=\"" + name + "\"";
                            String strLocalPropertiesName = "group";
                            String strLocalPropertiesValue = map.get("name").toString();
                            
                            returnflag = comm2.updateNodePropertiesValue(strLocalNodeName, strLocalPropertiesName, strLocalPropertiesValue);                    
                        }  
                    }
                }
                
            }                
            
            return returnflag;
                   
        } catch (Exception ex) {
           ex.printStackTrace();
           log.info(ex.getMessage());
           throw ex;
       } finally {
           if (comm2 != null) {
               comm2 = null;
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
    * 获取sim卡中已存联系人数
    * @return
    */
    public int getSimCardTotal() {
       
        int ret = 0;
    
        String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
        
        XMLTool.setImportExport(true);

        XMLTool comm = null;
        
        try {
            
            comm = new XMLTool(simxmlPath, "root", new String[] {"seqid"}, new String[] {"1"});            
            
            ret = Integer.parseInt(PublicConfig.userAccessSize);
                           
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
            return ret;
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        
        return ret;
    } 
    
    /**
     * Reloads the tree model and reselects the node for path with the count in its label shifted
     * by count. TreePath.toString gives "[Root, Node(3/250)]"; the number between the first "("
     * and the last "/" is adjusted, the brackets are removed, and the label after the last ", " is
     * looked up in the new model. Example: count -1 turns "Node(3/250)" into "Node(2/250)". A null
     * path or tree returns at once; a non-numeric count is logged.
     */
    public void freshTree(TreePath path, JTree tree, int count, boolean isDrag) {
        try {
            
            if (path == null || tree == null) {
                return;
            }
            
            DefaultTreeModel treeModel = teleManageLocal.getDefaultTreeModel();
            
            // The new model is installed before the lookup so setTreeSelection searches the
            // current nodes.
            tree.setModel(treeModel);

            String strPath = path.toString();
            
            String firstCount = strPath.substring(strPath.indexOf("(") + 1, strPath.lastIndexOf("/"));            
             
            String pathCount = "";

            // Example: firstCount "3" and count 2 give pathCount "5".
            pathCount = String.valueOf((Integer.parseInt(firstCount) + count));

            if (strPath.indexOf('[') > -1) {
                strPath = strPath.substring(1);
            }
            
            if (strPath.indexOf(']') > -1) {
                strPath = strPath.substring(0, strPath.indexOf(']'));
            }
            
            // Keeps the part from the last "/" on, e.g. "/250)", so the maximum in the label is
            // preserved.
            String srtPathLastPart = strPath.substring(strPath.lastIndexOf("/"));
                        
            strPath = strPath.substring(0, strPath.indexOf("(") + 1) + pathCount + srtPathLastPart;
          
            // The rebuilt label after the last ", " is looked up in the new model, so the path
            // holds that node and its parents.
            TreePath newpath = teleManageLocal.setTreeSelection(
                    strPath.substring(strPath.lastIndexOf(", ") + 2), treeModel, tree);

            SmsContentPanel.expandTree(tree);
            
            // Single selection keeps the restored path as the only selected node.
            tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            
            tree.scrollPathToVisible(newpath);
            
            tree.setSelectionPath(newpath);
            
        } catch (NumberFormatException e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }

    } 
    
    
    /**
     * 根据ID查询对应的联系人
     * @param ids
     * @return 匹配的联系人列表
     */
    public static ArrayList queryContact(String[] ids) {
        
        ArrayList retList = new ArrayList();
        
        ArrayList telList = null;
        
        try {
            telList = NetworkThread.telDeviceHomeList;
            
            for (int m = 0; m < ids.length; m++) {
                String sourceId = ids[m];
                if (telList != null && telList.size() > 0) {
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
