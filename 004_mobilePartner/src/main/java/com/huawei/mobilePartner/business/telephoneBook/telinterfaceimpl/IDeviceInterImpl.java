/*
 * Carries out phone-book actions on handset and SIM records for the phone-book panel: contact
 * dialogs, deleting selected rows, sending SMS and business cards, CSV import and export, and
 * removing rows from a local group. Most methods take a HashMap whose "panel" or "frame" entry
 * supplies the Swing components, and they copy those components into fields of this object, so the
 * fields hold whatever the last call passed. deleteContact deletes on a worker thread that reads
 * fields set just before it starts and writes the shared field bool. Each record goes through the
 * AT phone-book interface first, then its XML node and the total count, then the tree and table
 * refresh.
 */
package com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.IDeviceInter;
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
 * 
 * Operations MOBILE contact group information, and handle three to four groups GUI events of interface
 *
 */
public class IDeviceInterImpl implements IDeviceInter
{
    /**
     * Localized strings serve as UI text and, in deleteContact, as the values that location is
     * compared against to choose the SIM branch or the device branch.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    private PhoneBookPanel phoneBookPanel;
    private JTree tree;
    private DefaultTreeModel treeModel;
    /**
     * Both start as fresh objects, but deleteContact and romoveContactFromGroup replace them with
     * the panel's own table model and table.
     */
    public TelBookTableModel defaultTableModel = new TelBookTableModel();
    public JTable boxTable = new JTable();
    private JScrollPane boxScrollPane;
    private TeleManageLocal teleManageLocal = new TeleManageLocal();
    private TeleManageSim teleManageSim = new TeleManageSim();
    private TeleManageDevice teleManageDevice = new TeleManageDevice();
    private CustomChooser customChooser = CustomChooser.getFileChooserInstance();
    
    /**
     * Shared between deleteContact and its worker thread: the worker writes each delete and count
     * result here, and deleteContact returns whatever value it holds when control reaches its
     * return.
     */
    boolean bool;
    /**
     * location and rows are set by deleteContact just before its worker starts, and the worker
     * reads these fields directly rather than copies.
     */
    String location = "";
    int[] rows;
    /**
     * Holds the images path computed by both export methods; the locals named path in the worker
     * and in exportAllContact are TreePaths that shadow it.
     */
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    public boolean createGroup(HashMap params)
    {
        return true;
    }
    
    /**
     * Create a mobile contact
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean createContact(HashMap params)
    {
        // The dialog gets only the frame and no id, and true is returned whatever happens in it.
        AppFrame appFrame = (AppFrame)params.get("frame");
        new SimCardContactDialog(appFrame);
        return true;
    }
    
    /**
     * Edit a mobile contact
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean editContact(HashMap params)
    {
        AppFrame appFrame = (AppFrame)params.get("frame");
        
        // The id entry is cast to String, so a value of another type throws ClassCastException
        // before the dialog opens.
        String id = (String)params.get("id");
        new SimCardContactDialog(appFrame,id);
        return true;
    }
    
    /**
     * Delete the selected contacts
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean deleteContact(HashMap params)
    {
        
        // The panel's tree, SIM model, table model, table and scroll pane are stored in fields so
        // the worker thread can still use them after this method returns.
        phoneBookPanel = (PhoneBookPanel)params.get("panel");
        location = (String)params.get("location");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.simModel;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        boxTable = phoneBookPanel.boxTable;
        boxScrollPane = phoneBookPanel.boxScrollPane;
        // Selected view row indexes; their count sizes the progress bar and both loops in the
        // worker.
        rows = boxTable.getSelectedRows();
        
        // stopFlag is static and shared by every progress panel, so it is cleared before this run
        // starts.
        JProgressBarPanel.stopFlag = false;
        // Progress runs from 0 to rows.length: deleting 4 rows gives a maximum of 4, and each
        // successful row advances the bar by one.
        JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(),0,rows.length);
        JProgressBarPanel.jProgressBar.setString("0%");
        progressBarPanel.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_del());
        
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                boxTable.getRowCount();
                // Ids are taken from column 2 of the table model before any deletion, so the loop
                // works from a fixed list while the table is redrawn.
                String[] ids = new String[rows.length];
                for(int i=0;i<rows.length;i++)
                {
                    int row = rows[i];
                    ids[i] = (String) defaultTableModel.getValueAt(row, 2);
                }
                // With one or no selected rows the cancel button is disabled; the loop still
                // checks stopFlag on every pass.
                if(rows.length <= 1)
                {
                    JProgressBarPanel.canceljButton.setEnabled(false);
                }
                JProgressBarPanel.stopFlag = false;
                // The tree selection is read once, before any deletion, and is later passed to
                // freshLocalTree.
                TreePath path = tree.getSelectionPath();
                String xmlpath = "";
                String deletNode = "";
                String strNodeName = "";
            
                String strPropertiesName = "count";
                HashMap mapCard;
                int succeedNum = 0;
                for(int i=0;i<rows.length;i++)
                {
                    // Checked at the start of each pass; once set, the remaining ids are skipped,
                    // the panel is closed and the refresh below still depends on bool.
                    if (JProgressBarPanel.stopFlag)
                    {
                        break;
                    }
                    mapCard = new HashMap();
                    // The AT layer receives each record as an "index" entry holding the id read
                    // from the table.
                    mapCard.put("index", ids[i]);
                    // Delete the original phonebook data
                    if (lb.getOperation_3_Sim().equalsIgnoreCase(location))
                    {
                        // When the AT delete returns true, bool is reset and then takes the result
                        // of deleteNode on SimTelBook.xml.
                        bool = ATFactory.getATFactory().getITelBookInterImpl().deleteSimTel(mapCard);
                        
                        if(bool)
                        {
                            bool = false;
                            // For id 7 the node path is root/sim[@id="7", which is passed to
                            // deleteNode.
                            deletNode = "root/" + "sim[@id="+"\""+ids[i]+"\"";
                            xmlpath = "userdata/telbook/SimTelBook.xml";
                            XMLTool comm1 = null;
                            try
                            {
                                comm1 = new XMLTool(xmlpath,"root", new String[]
                                    {"seqid"}, new String[]
                                {"1"});
                            }
                            catch (Exception e1)
                            {
                                e1.printStackTrace();
                            }
                            bool = comm1.deleteNode(deletNode);
                            boxScrollPane.updateUI();
                        }
                    }
                    // As for the SIM, the device record is removed first; the XML node is removed
                    // only if that call reports success.
                    if(lb.getOperation_3_Device().equalsIgnoreCase(location))
                    {
                        bool = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(mapCard);
                        if (bool)
                        {
                            bool = false;
                            // For id 7 the node path is root/device[@id="7", which is passed to
                            // deleteNode on DeviceTelBook.xml.
                            deletNode = "root/" + "device[@id="+"\""+ids[i]+"\""; 
                            xmlpath = "userdata/telbook/DeviceTelBook.xml" ;
                            XMLTool comm1 = null;
                            try
                            {
                                comm1 = new XMLTool(xmlpath,"root", new String[]
                                    {"seqid"}, new String[]
                                {"1"});
                            }
                            catch (Exception e1)
                            {
                                e1.printStackTrace();
                            }
                            bool = comm1.deleteNode(deletNode);
                            boxScrollPane.updateUI();
                        }
                    }
                    // succeedNum counts rows whose XML node removal returned true; a failed AT
                    // delete or node delete leaves bool false and the count unchanged.
                    if(bool)
                    {
                        succeedNum++;
                    }
                    // Both count updates target the total node under root.
                    strNodeName = "root" + "/total";
                    if(lb.getOperation_3_Sim().equalsIgnoreCase(location))
                    {
                        // Subtracts 1 for each row whose delete succeeded on this pass.
                        bool = TeleManageSim.updateGroupCount(strNodeName, strPropertiesName, bool ? -1 : 0);
                    }
                 
                    if(lb.getOperation_3_Device().equalsIgnoreCase(location))
                    {
                        // The device count drops by 1 only for a row whose delete succeeded.
                        bool = TeleManageDevice.updateGroupCount(strNodeName, strPropertiesName, bool ? -1 : 0);
                    }
                    // Label and bar show successes rather than passes: with 5 rows and 1 failure
                    // the label ends at 4/5 and the bar at 4.
                    JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"+rows.length);                    
                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,rows.length));
                }
                
                // The progress panel is closed from the worker thread once the loop ends or is
                // stopped.
                progressBarPanel.dispose();
                // Here bool is the result of the last updateGroupCount call, not of the last
                // delete; the panel is refreshed only when it is true.
                if (bool)
                {
                    // Buttons that act on a selection are disabled and the panel's text field is
                    // cleared, since the selected rows have been deleted.
                    phoneBookPanel.editContactButton.setEnabled(false);
                    phoneBookPanel.delContactButton.setEnabled(false);
                    phoneBookPanel.sendButton.setEnabled(false);
                    phoneBookPanel.field.setText("");
                    
                    // freshLocalTree receives the path captured before the loop, then
                    // teleManageSim.freshContact reloads the contacts with a null id.
                    TeleManageLocal teleManageLocal = new TeleManageLocal();
                    teleManageLocal.freshLocalTree(phoneBookPanel,path,phoneBookPanel.tree);
                    
                    HashMap map = new HashMap();
                    map.put("panel", phoneBookPanel);
                    map.put("id", null);
                    teleManageSim.freshContact(map);
                }
            }
        });
        
        // The worker starts before the progress panel is shown, and the value returned is bool as
        // it stands at that moment, which the worker may still change.
        thread.start();
        progressBarPanel.setVisible(true);
        return bool;
    }
    
    /**
     * send message
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean sendMessage(HashMap params)
    {
        boolean returnflag = false;
        try
        {
            // The message is added to the local box before sending, and this method does not
            // remove it if sending fails.
            SimMessageSendServer.addMessageToLocalBox(params,"5");
            SmsParametersBean smsBean = new SmsParametersBean();
            // A missing number or content entry throws NullPointerException, which the catch below
            // turns into false.
            smsBean.setMobileNumber(params.get("number").toString());
            smsBean.setSmsContent(params.get("content").toString());
            
            returnflag = SimMessageSendServer.SimMessageSend(smsBean);
        }
        catch(Exception e)
        {
            returnflag = false;
            e.printStackTrace();
        }
        
        return returnflag;
    }
    
    /**
     * Transmit Card
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean sendNameCard(HashMap params)
    {
        // Same steps as sendMessage but with no catch, so a missing number or content entry, or
        // any exception from the send layer, reaches the caller.
        SimMessageSendServer.addMessageToLocalBox(params,"5");
        
        SmsParametersBean smsBean = new SmsParametersBean();
        smsBean.setMobileNumber(params.get("number").toString());
        smsBean.setSmsContent(params.get("content").toString());
        return SimMessageSendServer.SimMessageSend(smsBean);
    }
    
    /**
     * Import contacts
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean importContact(HashMap params)
    {
        AppFrame frame = (AppFrame)params.get("frame");
        String fileName = null;
        // Field names handed to importAndShowContact for the imported records.
        String strPropertiesName[] = new String[]
            {
                "name","mobileNumber","officeNumber","homeNumber","emailAddress","remark"
            };
        fileName = teleManageLocal.importAndShowContact(params,strPropertiesName);
        
        // Only an empty string counts as nothing imported; any other value, including null, opens
        // ImportContactDialog with it.
        if("".equals(fileName))
        {
            return false;
        }
        else
        {
            new ImportContactDialog(frame,fileName);
            return true;
        }
    }
    
    /**
     * Select the contact export CSV
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean exportSelectContact(HashMap params)
    {
        // Turns XMLTool's static import/export mode on; romoveContactFromGroup turns it off before
        // building its own XMLTool, so the mode is whatever the last of these calls left.
        XMLTool.setImportExport(true);
        XMLTool xmltool = new XMLTool();
        path = xmltool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
        phoneBookPanel = (PhoneBookPanel)params.get("panel");
        
        File csvFile;
        
        FileFilter filter = new FileNameExtensionFilter("csv");
        
        ExportTelBookExist fileChooser = new ExportTelBookExist();
        
        // The accept-all filter is removed and the custom chooser settings applied before the csv
        // filter is added, so csv is the only filter offered.
        fileChooser.setAcceptAllFileFilterUsed(false);
        customChooser.customizeFileChooser(fileChooser);
        fileChooser.addChoosableFileFilter(filter);
        
        int result = fileChooser.showSaveDialog(phoneBookPanel);
        
        // Cancelling or closing the dialog returns false with no file written.
        if(result != JFileChooser.APPROVE_OPTION)
        {
            return false;
        }
        else
        {
            csvFile = fileChooser.getSelectedFile();
            // The check is case-sensitive: "contacts" becomes "contacts.csv", while "list.CSV"
            // becomes "list.CSV.csv".
            if(!csvFile.toString().endsWith(".csv"))
            {
                csvFile = new File(csvFile + ".csv");
            }
            // Properties read from each contact, paired by position with the export names below,
            // so mobileNumber is written under the name mobile.
            String strPropertiesName[] = new String[]
                {
                    "name","mobileNumber"
                };
            String strExportPropertiesName[] = new String[]
                {
                    "name","mobile"
                };
            // Any failure while reading or writing returns false without the confirmation below.
            try
            {
                // The contacts are read before the stream opens, so a read failure leaves any
                // existing file untouched; opening the stream creates or empties the file.
                List list = teleManageLocal.getSelectedContact(params,strPropertiesName);
                FileOutputStream os = new FileOutputStream(csvFile);
                ExcelToXmlUtil.writeExcelBo(list,strPropertiesName,os, strExportPropertiesName);
            }
            catch(Exception e)
            {
                e.printStackTrace();
                return false;
            }
            // The confirmation is shown over the application frame's phone-book panel, which may
            // differ from the panel passed in params.
            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasexported(), "", 2);
            return true;
        }
    }
    
    /**
     * Export contact information
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean exportAllContact(HashMap params)
    {
        XMLTool.setImportExport(true);
        XMLTool xmltool = new XMLTool();
        path = xmltool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
        phoneBookPanel = (PhoneBookPanel)params.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        // This TreePath shadows the field path and is used only to read the selected node's label.
        TreePath path = tree.getSelectionPath();
        
        String xmlpath = "";
        File csvFile;
        
        FileFilter filter = new FileNameExtensionFilter("csv");
        
        ExportTelBookExist fileChooser = new ExportTelBookExist();
        
        fileChooser.setAcceptAllFileFilterUsed(false);
        customChooser.customizeFileChooser(fileChooser);
        fileChooser.addChoosableFileFilter(filter);
        
        int result = fileChooser.showSaveDialog(phoneBookPanel);
        if(result != JFileChooser.APPROVE_OPTION)
        {
            return false;
        }
        csvFile = fileChooser.getSelectedFile();
        if(!csvFile.toString().endsWith(".csv"))
        {
            csvFile = new File(csvFile + ".csv");
        }
        String strPropertiesName[] = new String[]
            {
                "name","mobileNumber"
            };
        String strExportPropertiesName[] = new String[]
            {
                "name","mobile"
            };
        
        // Data always comes from DeviceTelBook.xml; if opening it throws, comm stays null, the
        // query below throws, and false is returned.
        xmlpath = "userdata/telbook/DeviceTelBook.xml";
        XMLTool comm = null;
        try
        {
            comm = new XMLTool(xmlpath,"root", new String[]
                {"seqid"}, new String[]
            {"1"});
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            // With no tree selection, path is null; the exception is caught below, no file is
            // written, and false is returned.
            String sselectionNode= path.getLastPathComponent().toString();
            String dot = "";
            // The label is cut at its first "(": "Phone(12)" becomes "Phone", and a label with no
            // "(" is kept as it is.
            if(sselectionNode.indexOf("(") > -1)
            {
                sselectionNode = "".equals(sselectionNode) ? "" : sselectionNode.substring(0, sselectionNode.indexOf("("));
            }
            {
                // Every device node under root is exported, whichever tree node is selected.
                dot = "root/device" ;
                List list = comm.quertyNodePropertiesValueByPath(dot,strPropertiesName);
                FileOutputStream os = new FileOutputStream(csvFile);
                ExcelToXmlUtil.writeExcelBo(list,strPropertiesName,os, strExportPropertiesName);
            }
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
        PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasexported(), "", 2);
        return true;
    }
    
    /**
     * All handset contacts move to the local phone book.
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean moveAllTelToLacal(List params)
    {
        
        return true;
    }
    
    /**
     * Move the phone contact to the local phone book.
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean moveTelToLacal(HashMap params)
    {
        return true;
    }
    
    /**
     * Query the mobile phone book
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public HashMap queryAllTel(HashMap params)
    {
        // params is not read; the map comes straight from queryTelFormSim on the AT factory's
        // phone-book interface.
        ITelBookInter telBookInter = ATFactory.getATFactory().getITelBookInterImpl();
        return telBookInter.queryTelFormSim();
    }
    

    /**
     * Remove the selected contacts from the selected local group
     * 
     * @param params Incoming parameters
     * @return Whether the success of the operation
     */
    public boolean romoveContactFromGroup(HashMap params)
    {
        // Returns true only when the group count update succeeds; clearing each contact's group
        // attribute does not affect the result.
        boolean returnflag = false;
        phoneBookPanel = (PhoneBookPanel)params.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        boxTable = phoneBookPanel.boxTable;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        
        
        // With no tree selection the whole removal is skipped and false is returned.
        TreePath treepath = tree.getSelectionPath();
        
        TreeNode parent = null;
        
        if (treepath != null)
        {
            DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode)treepath.getLastPathComponent();
            
            if (selectionNode == null)
            {
                return false;
            }
            parent = selectionNode.getParent();
            // With no selected table rows nothing changes and false is returned.
            int[] rows = boxTable.getSelectedRows();
            int rowcount = rows.length;
            
            if (rowcount > 0)
            {
                try
                {
                    // The label is cut at its first "(", so "Friends(3)" becomes "Friends", the
                    // name used to find the group node.
                    String sselectionNode = selectionNode.toString();
                    if(sselectionNode.indexOf("(") > -1)
                    {
                        sselectionNode = "".equals(sselectionNode) ? "" : sselectionNode.substring(0, sselectionNode.indexOf("("));
                    }
                    String attribute = "name";
                    
                    String strNodeName = "root" + "/group" + "[@" + attribute + "="+"\"" + sselectionNode +"\"";
                    String strPropertiesName = "count";
                    // The count drops by the number of selected rows in one update, before any
                    // attribute is cleared: 3 rows lower it by 3.
                    returnflag = TeleManageLocal.updateGroupCount(strNodeName, strPropertiesName, -rowcount);
                    
                    String xmlpath = "userdata/telbook/LocalTelBook.xml";
                    // Import/export mode is turned off before the XMLTool for LocalTelBook.xml is
                    // built.
                    XMLTool.setImportExport(false);
                    XMLTool comm = new XMLTool(xmlpath,"root", new String[]
                        {"seqid"}, new String[]
                    {"1"});
                    
                    for (int i=0;i<rowcount;i++){
                        defaultTableModel.fireTableStructureChanged();
                        // Each selected row's id comes from view column 6 of the table, and that
                        // local node's group attribute is set to an empty string.
                        String id = (String)boxTable.getValueAt(rows[i], 6);
                        String strLocalNodeName = "root" + "/local" + "[@id="+"\""+ id +"\"";
                        
                        comm.updateNodePropertiesValue(strLocalNodeName, "group", "");
                    }
                }
                catch(Exception e)
                {
                    // If the exception comes after the count update, returnflag is already true
                    // and the refresh below still runs.
                    e.printStackTrace();
                }
            }
        }
        if(returnflag)
        {
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
            phoneBookPanel.field.setText("");
            
            // The tree model from teleManageLocal is reloaded and set on the tree; the scroll and
            // selection calls next use the root of the panel's treeModel field.
            DefaultTreeModel treeModel = teleManageLocal.getDefaultTreeModel();
            treeModel.reload();
            phoneBookPanel.tree.setModel(treeModel);
            phoneBookPanel.tree.updateUI();
            
            phoneBookPanel.tree.scrollPathToVisible(new TreePath(phoneBookPanel.treeModel.getRoot()));
            phoneBookPanel.tree.setSelectionPath(new TreePath(phoneBookPanel.treeModel.getRoot()));
            
            // The path has one component, the text ", " followed by the parent's string form, or
            // "null" when the node has no parent; it is passed to freshLocalTree.
            TreePath treeparent = new TreePath(", " + parent);
            
            teleManageLocal.freshLocalTree(phoneBookPanel,treeparent,tree);
            
            // The contacts are refreshed with only the panel in the map and no id entry.
            HashMap map = new HashMap();
            map.put("panel", phoneBookPanel);
            teleManageLocal.freshContact(map);
        }
        
        return returnflag;
    }
}
