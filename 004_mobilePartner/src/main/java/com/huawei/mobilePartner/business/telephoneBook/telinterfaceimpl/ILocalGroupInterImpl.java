/*
 * Runs the local phone book's group and contact actions for the phone book panel: creating,
 * renaming and deleting groups, deleting contacts or taking them out of a group, importing
 * contacts, exporting them to CSV, and opening the contact and dial dialogs. Most actions take a
 * HashMap whose "panel" or "frame" entry supplies the PhoneBookPanel or AppFrame, copy that
 * panel's tree, model and table into the fields, and then edit userdata/telbook/LocalTelBook.xml
 * through XMLTool or TeleManageLocal. After a change they update the static
 * PhoneBookPanel.localGroupContact cache, then ask TeleManageLocal to refresh the left tree and,
 * with a null "id", the right-hand contact list. Contact deletion runs on a worker thread and
 * reports progress through the static state of JProgressBarPanel.
 */
package com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ILocalGroupInter;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.CustomChooser;
import com.huawei.mobilePartner.gui.ui.ExportTelBookExist;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.CallContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.ContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.SimCardContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * The fields are overwritten from the caller's panel or frame at the start of most actions, so
 * they hold whatever the most recent call stored; the worker threads started by the contact
 * actions read them after the calling method has returned.
 */
public class ILocalGroupInterImpl implements ILocalGroupInter
{
    /**
     * Localized labels; the "local" root label is matched against tree path text to decide whether
     * an action targets the local book or the SIM or device side.
     */
    private LanguageBean languageBean = CustomizeInit.getLanguageBean();
    
    private PhoneBookPanel phoneBookPanel;
    
    private JTree tree;
    
    private DefaultTreeModel treeModel;
    
    private JScrollPane boxScrollPane;
    
    /**
     * Used for the instance calls; group saving and count updates go through static
     * TeleManageLocal methods instead.
     */
    private TeleManageLocal teleManageLocal = new TeleManageLocal();
    
    /**
     * Replaced by the panel's own model in deleteContact and romoveContactFromGroup, so the
     * instance created here is only used until one of those runs.
     */
    public TelBookTableModel defaultTableModel = new TelBookTableModel();
    
    private CustomChooser customChooser = CustomChooser.getFileChooserInstance();
    
    /**
     * Set by both export methods to the config/images folder under the class path, with separators
     * normalized to "/".
     */
    String path = "";
    
    CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
    
    public JTable boxTable = new JTable();
    
    AppFrame appFrame;
    
    /**
     * Kept as a field so the Runnable started by editContact can read the contact id after
     * editContact has returned.
     */
    String id;

    /**
     * Snapshot of the table selection taken on the calling thread in deleteContact and read later
     * by its worker thread.
     */
    int[] rows;
    
    /*
    * 创建分组
    */
    public boolean createGroup(HashMap map)
    {
        boolean success = false;

        // Stores the panel and its tree model in the fields but uses a local tree variable taken
        // from the same panel.
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        JTree tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        DefaultMutableTreeNode parentNode = null;
        DefaultMutableTreeNode newNode = new DefaultMutableTreeNode("");
        newNode.setAllowsChildren(true);
        
        TreePath parentPath = tree.getSelectionPath();
        // A group can only be created under a node whose path text contains the local root label;
        // that selected node becomes the parent. With no selection or a SIM or device node, the
        // method returns without adding anything.
        if(parentPath != null && (parentPath.toString().indexOf(languageBean.getOperation_3_Local()) >= 0))
        {
            parentNode = (DefaultMutableTreeNode) parentPath.getLastPathComponent();
        }
        else
        {
            return true;
        }
        
        // Appends the new node as the last child of the parent, so it shows at the bottom of the
        // group list.
        treeModel.insertNodeInto(newNode, parentNode, parentNode.getChildCount());
        
        TreePath newPath = new TreePath(newNode.getPath());
        // The label is still the empty text the node was created with; it becomes both the stored
        // name and the display name, and the user types the real name in the editor opened at the
        // end of this method.
        String value = newPath.getLastPathComponent().toString();
        
        // The group id is the current time in milliseconds as text, for example "1700000000000";
        // deleteGroup later finds the group element by this id.
        map.put("id",String.valueOf(System.currentTimeMillis()));
        //分组名称
        map.put("name", value);
        //联系人个数
        map.put("count", "0");
        //显示的名称
        map.put("groupshowname", value);
        
        //更新到资源
        try
        {
            // A thrown exception is printed and leaves success false, but the tree refresh and
            // editing below still run.
            success = TeleManageLocal.savePhoneGroup(map);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        //更新分组后，左侧刷新
        DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode("");
        // The refresh is given a path to a new, detached node rather than to the inserted one; the
        // refresh method decides which node ends up selected.
        TreePath dotTreePath = new TreePath(dotTreeNode.getPath());
        teleManageLocal.newGroupfreshLocalTree(phoneBookPanel,dotTreePath,tree);

        // Records the detached node as the panel's node before update.
        phoneBookPanel.preUpdateNode = dotTreeNode;

        // Editing opens on the tree's selection as left by the refresh, not on newPath.
        TreePath treepath = tree.getSelectionPath();
        tree.setEditable(true);
        tree.startEditingAtPath(treepath);
        
        return success;
    }
    
    //更新分组

    public boolean upateGroup(HashMap map)
    {
        // The caller supplies the edited node's path, the node carrying the new label, and the
        // panel.
        TreePath treePath = (TreePath) map.get("treePath");
        DefaultMutableTreeNode subNode = (DefaultMutableTreeNode) map.get("localNode");
        PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
        
        List nodeNameList = new ArrayList();
        // The edited node's parent supplies the sibling names passed to both update calls.
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
        DefaultMutableTreeNode localNode = null;
        
        if(treePath != null)
        {
            localNode = (DefaultMutableTreeNode) node.getParent();
            Enumeration elements = localNode.children();
            
            while(elements.hasMoreElements())
            {
                DefaultMutableTreeNode seedNode = (DefaultMutableTreeNode) elements.nextElement();
                
                String seedName = seedNode.toString();
                
                // Strips the trailing count from each sibling label, for example "Friends(3)"
                // becomes "Friends"; lastIndexOf keeps an inner bracket, so "A(b)(3)" becomes
                // "A(b)".
                if(seedName.indexOf('(') > -1)
                {
                    seedName = seedName.substring(0, seedName.lastIndexOf('('));
                }

                nodeNameList.add(seedName);
            }
        }

        // The new group name is the label of localNode as entered; the count is stored as the
        // integer 0 here, whereas createGroup stores the text "0".
        String value = subNode.toString();
        HashMap mapUPdate = new HashMap();
        mapUPdate.put("name", value);
        mapUPdate.put("count", 0);
        mapUPdate.put(PublicConfig.treePath, treePath);
        String dotCount = "";
        
        try
        {
            // updateGroupContact runs first, then updateGroup returns the count text shown in the
            // label; if either throws, dotCount stays empty and the label reads "Name()".
            teleManageLocal.updateGroupContact(mapUPdate, nodeNameList);
            dotCount = teleManageLocal.updateGroup(mapUPdate, nodeNameList);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        
        //更新分组后，左侧刷新
        DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode(subNode + "(" + dotCount + ")");
        TreePath dotTreePath = new TreePath(dotTreeNode.getPath());
        teleManageLocal.freshLocalTree(phoneBookPanel,dotTreePath,phoneBookPanel.tree);
        
        //更新成功后右侧也刷新
        HashMap map1 = new HashMap();
        map1.put("panel",phoneBookPanel);
        map1.put("id",null);
        // Passing a null id asks freshContact to refresh the contact list of the panel without a
        // specific contact.
        teleManageLocal.freshContact(map1);
        
        return true;
    }
    
    //删除分组

    public boolean deleteGroup(HashMap map)
    {
        boolean returnflag = false;
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        // Only the currently selected group is deleted; with no selection nothing happens and
        // false is returned.
        TreePath treepath = tree.getSelectionPath();
        String localTotal = "";
        XMLTool xmlTool = null;
        
        // 删除分组
        if(treepath != null)
        {
            DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) treepath.getLastPathComponent();
            
            if(selectionNode == null)
            {
                return false;
            }
            
            selectionNode.getParent();
            
            try
            {
                String xmlpath = "userdata/telbook/LocalTelBook.xml";
                // XMLTool keeps a static import/export mode; both export methods set it to true,
                // so it is reset to false before opening the local book here.
                XMLTool.setImportExport(false);
                xmlTool = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
                String sselectionNode = selectionNode.toString();
                // The group element is found by the id stored in the XML, not by its label, so
                // renamed groups still match.
                String id = teleManageLocal.getId(treepath);
                
                // Removes the trailing count, for example "Work(5)" becomes "Work", before the
                // name is used for contacts and for the cache key.
                if(sselectionNode.indexOf("(") > -1)
                {
                    sselectionNode = "".equals(sselectionNode) ? "" : sselectionNode.substring(0, sselectionNode.lastIndexOf("("));
                }

                String node = sselectionNode;
                String strNodeName = "root/group[@id=\"" + id + "\"";
                // 返回一个布尔值，刷新界面使用
                returnflag = xmlTool.batchDeleteNode(strNodeName);
                // Contacts are matched on the normalized group name from setXmlGroup, and the
                // deleted group is replaced with an empty string in their group attribute. The
                // file is saved once after both edits; the cache entry for the plain group name is
                // removed afterwards, so a failure anywhere above also leaves the cache unchanged.
                sselectionNode = teleManageLocal.setXmlGroup(sselectionNode);
                teleManageLocal.updateDelGroupXmlContactGroup(sselectionNode, "", xmlTool);
                xmlTool.saveFile();
                
                //删除分组，从PhoneBookPanel中删除相应分组中的联系人
                PhoneBookPanel.localGroupContact.remove(node);
            }
            catch (Exception ex)
            {
                // Any exception here skips the remaining XML edits and the cache removal, but the
                // tree and list refreshes below still run.
                ex.printStackTrace();
            }
            
            // The refresh path is a detached node labelled with the local root text followed by
            // parentheses, pointing the refresh at the local root.
            DefaultMutableTreeNode dotTreeNode = new DefaultMutableTreeNode(languageBean.getOperation_3_Local() + "(" + localTotal + ")");
            TreePath dotTreePath = new TreePath(dotTreeNode.getPath());
            // 删除后左侧刷新树，传入的是“本地”的路径
            teleManageLocal.freshLocalTree(phoneBookPanel, dotTreePath, tree);
            
            // 删除后右侧也刷新
            HashMap map1 = new HashMap();
            map1.put("panel", phoneBookPanel);
            map1.put("id", null);
            teleManageLocal.freshContact(map1);
        }
        
        return returnflag;
    }
    
    //新建联系人

    public boolean createContact(HashMap map)
    {
        appFrame = (AppFrame) map.get("frame");
        phoneBookPanel = appFrame.phoneBookPanel;
        
        // AppFrame.telBoolDefaultTreePath holds the tree path last chosen by the user; if its text
        // contains the local label the local contact dialog opens with an empty id, otherwise the
        // SIM dialog is built on a new thread.
        if(AppFrame.telBoolDefaultTreePath.toString().indexOf(languageBean.getOperation_3_Local()) > -1)
        {
            ContactDialog.getInstance(appFrame, "", "");
        }
        else
        {
            // 点在哪个资源下面，如果是sim卡的话，工具中的接口就用sim卡的
            Thread thread = new Thread(new Runnable()
            {
                public void run()
                {
                    SimCardContactDialog simCardContactDialog = null;
                    
                    // 调用Sim卡联系人界面
                    if(MutiDeviceService.curServer != null)
                    {
                        // The SIM dialog is only built while a device connection (curServer)
                        // exists.
                        simCardContactDialog = new SimCardContactDialog(appFrame);
                    }
                    
                    // 停止时销毁已经打开的提示框
                    if((simCardContactDialog != null) && (MutiDeviceService.curServer == null))
                    {
                        // If the connection was lost while the dialog was being built, the dialog
                        // is closed again here.
                        simCardContactDialog.dispose();
                    }
                }
            });
            thread.start();
        }
        
        return true;
    }

    //拨号界面显示

    public boolean callContact(HashMap map)
    {
        // The whole map is passed through to the dial dialog, so any contact data the caller put
        // in it reaches that dialog.
        appFrame = (AppFrame) map.get("frame");
        
        // 调用拨号浮动界面
        CallContactDialog.getInstance(appFrame, map);

        return true;
    }
    
    //编辑联系人

    public boolean editContact(HashMap map)
    {
        appFrame = (AppFrame) map.get("frame");
        phoneBookPanel = appFrame.phoneBookPanel;
        // The contact id is read from the map and stored in the id field for the SIM branch's
        // thread.
        id = (String) map.get("id");
        
        // 本地编辑联系人
        if(AppFrame.telBoolDefaultTreePath.toString().indexOf(languageBean.getOperation_3_Local()) > -1)
        {
            // Same local-versus-SIM choice as createContact, with the contact id passed so the
            // dialog edits instead of creating.
            ContactDialog.getInstance(appFrame, id, "");
        }
        else
        {
            Thread thread = new Thread(new Runnable()
            {
                // Sim卡编辑联系人
                SimCardContactDialog simCardContact = null;
                
                public void run()
                {
                    // 调用Sim卡联系人修改界面
                    if(MutiDeviceService.curServer != null)
                    {
                        // Built only while a device connection exists and closed again if the
                        // connection drops while it is being built, as in createContact.
                        simCardContact = new SimCardContactDialog(appFrame, id);
                    }
                    
                    // 停止时销毁已经打开的提示框
                    if((simCardContact != null) && (MutiDeviceService.curServer == null))
                    {
                        simCardContact.dispose();
                    }
                }
            });
            thread.start();
        }
        
        return true;
    }

    //删除联系人

    public boolean deleteContact(HashMap map)
    {
        // Copies the panel's tree, model, table and scroll pane into the fields so the worker
        // thread started below can reach them.
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        boxTable = phoneBookPanel.boxTable;
        boxScrollPane = phoneBookPanel.boxScrollPane;
        //每次都要重新赋值否则上一次的停止flag会遗留到这次不能点停止
        JProgressBarPanel.stopFlag = false;
        //删除数量
        rows = boxTable.getSelectedRows();
        //给进度条赋最大值
        JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0, rows.length);
        //清空显示数据
        JProgressBarPanel.jProgressBar.setString("0%");
        // The dialog's maximum is the number of selected rows, so the bar reaches 100% only if
        // every selected contact is removed.
        progressBarPanel.DelTextjLabel.setText(languageBean.getProgrss_phonebook_sim_del());
        
        // 删除多线程调用
        Thread thread = new Thread(new Runnable()
        {
            public void run()
            {
                // 每次删除时记住当前选中的节点名
                String nodeName = phoneBookPanel.nodeName;
                
                if(nodeName != null && (nodeName.indexOf("(") > -1))
                {
                    nodeName = "".equals(nodeName) ? "" : nodeName.substring(0, nodeName.lastIndexOf("("));
                }

                // All ids are read from column 6 of the table model before any XML change, while
                // the row indices still match the selection taken on the calling thread.
                String[] ids = new String[rows.length];
                
                for(int i = 0; i < rows.length; i++)
                {
                    // 每次删除时联系人列表选中的某条数据
                    int row = rows[i];
                    ids[i] = (String) defaultTableModel.getValueAt(row, 6);
                }
                
                // The tree selection is captured here and used for the left-tree refresh after all
                // deletions.
                TreePath path = tree.getSelectionPath();
                String strNodeName = "";
                String strNodeNameLocal = "";
                String strPropertiesName = "count";
                int succeedNum = 0;
                
                XMLTool xmlTool = null;
                String xmlpath = "userdata/telbook/LocalTelBook.xml";
                
                try
                {
                    xmlTool = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
                
                // The loop also ends early when the user presses stop, which sets
                // JProgressBarPanel.stopFlag; deletions already done are kept.
                for(int i = 0; i < rows.length && !JProgressBarPanel.stopFlag; i++)
                {
                    boolean success = false;
                    String deletNode = "root/local[@id=\"" + ids[i] + "\"";
                    // 删除前通过联系人id取出其所属分组，删除后对这些分组的个数-1
                    String[] nodeGroups = teleManageLocal.getXmlContactGroup(ids[i]);
                    // Each contact element is removed by its id; only successful removals change
                    // any counts.
                    success = xmlTool.batchDeleteNode(deletNode);
                    
                    if(success)
                    {
                        // A removed contact lowers the total count under root/total by one.
                        succeedNum++;
                        success = false;
                        strNodeNameLocal = "root/total";
                        success = TeleManageLocal.updateGroupCountToDoc(strNodeNameLocal, strPropertiesName, -1, xmlTool);
                        
                        // 联系人可能属于多个分组，循环分组名字，更新每个分组中的个数count
                        if(nodeGroups != null)
                        {
                            for(int m = 0; m < nodeGroups.length; m++)
                            {
                                if(!"".equalsIgnoreCase(nodeGroups[m]))
                                {
                                    // A contact in groups "A" and "B" lowers the counts of
                                    // root/total, A and B by one each; empty group entries are
                                    // skipped.
                                    strNodeName = "root/group[@name=\"" + nodeGroups[m] + "\"";
                                    success = TeleManageLocal.updateGroupCountToDoc(strNodeName, strPropertiesName, -1, xmlTool);
                                }
                            }
                            
                            //联系人有分组删除后要更新PhoneBookPanel中相应分组中的对象
                            TeleManageLocal teleManageLocal = new TeleManageLocal(); 
                            
                            // For every group other than the local root, the cached contact list
                            // is rebuilt without the deleted id; groups with no cached list are
                            // left alone.
                            for(int m = 0; m < teleManageLocal.getGroupShowNames().size(); m++)
                            {
                                HashMap groupsmap = (HashMap) teleManageLocal.getGroupShowNames().get(m);
                                String nodeGroup = (String) groupsmap.get("groupshowname");
                                
                                if(!nodeGroup.equalsIgnoreCase(languageBean.getOperation_3_Local()))
                                {
                                    ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(nodeGroup);
                                    
                                    //有的分组下没有联系人，此时为空不处理
                                    if(arr != null)
                                    {
                                        ArrayList retArr = new ArrayList();
                                        
                                        for(int j = 0;j < arr.size();j++)
                                        {
                                            HashMap contmap = (HashMap)arr.get(j);
                                            String destid = (String)contmap.get("id");
                                            
                                            // Entries are kept only when they have an id that
                                            // differs from the deleted one, ignoring case, so
                                            // cached entries without an id are dropped as well.
                                            if(destid != null && !destid.equalsIgnoreCase(ids[i]))
                                            {
                                                retArr.add(contmap);
                                            }
                                        }
                                        
                                        PhoneBookPanel.localGroupContact.put(nodeGroup, retArr);
                                    }
                                }
                            }
                        }
                    }
                    
                    // Progress shows successes only: with 5 selected and the second removal
                    // failing, the loop ends at "4/5" and a bar value of 4.
                    JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/" + rows.length);
                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, rows.length));
                }
                
                // The file is written once after the loop, so deletions made before a stop are
                // saved too.
                xmlTool.saveFile();
                // 停止时销毁已经打开的提示框
                progressBarPanel.dispose();
                
                // 删除联系人每删除一个都更新boxTable，导致boxTable下面按钮状态和联系人信息会变化，最后不应该选中某个条目
                phoneBookPanel.editContactButton.setEnabled(false);
                // After the deletions no row should stay selected, so the edit, delete and send
                // buttons are disabled and the search field is cleared.
                phoneBookPanel.delContactButton.setEnabled(false);
                phoneBookPanel.sendButton.setEnabled(false);
                phoneBookPanel.field.setText("");
                
                // 第一再点“本地”时刷新列表
                phoneBookPanel.isChangeCall = true;
                
                // 更新完成后刷新左侧树
                teleManageLocal.freshLocalTree(phoneBookPanel,path,tree);
                
                // 更新成功后右侧也刷新
                HashMap map1 = new HashMap();
                map1.put("panel", phoneBookPanel);
                map1.put("id", null);
                teleManageLocal.freshContact(map1);
            }
        });
        // The thread starts before the progress dialog is shown; the thread itself closes the
        // dialog when it finishes.
        thread.start();
        progressBarPanel.setVisible(true);

        return true;
    }
    
    //将联系人从某个分组移除

    public boolean romoveContactFromGroup(HashMap map)
    {
        boolean returnflag = false;
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        boxTable = phoneBookPanel.boxTable;
        defaultTableModel = phoneBookPanel.defaultTableModel;
        // With no selected group or no selected rows nothing is changed, false is returned and no
        // refresh happens.
        TreePath treepath = tree.getSelectionPath();
        TreeNode node = null;
        
        if(treepath != null)
        {
            DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) treepath.getLastPathComponent();
            
            if(selectionNode == null)
            {
                return false;
            }
            
            // The parent of the selected group is kept to build the refresh path after the edit.
            node = selectionNode.getParent();
            int[] rows = boxTable.getSelectedRows();
            int rowcount = rows.length;
            
            if(rowcount > 0)
            {
                XMLTool xmlTool = null;
                
                try
                {
                    String sselectionNode = selectionNode.toString();
                    
                    if(sselectionNode.indexOf("(") > -1)
                    {
                        sselectionNode = "".equals(sselectionNode) ? "" : sselectionNode.substring(0, sselectionNode.lastIndexOf("("));
                    }
                    
                    // The group is found by its stored id and its count lowered by the number of
                    // selected rows in one step; the result of this update becomes the return
                    // value and decides whether the refresh runs.
                    String souceid = teleManageLocal.getId(treepath);
                    String strNodeName = "root/group[@id=\"" + souceid + "\"";
                    returnflag = TeleManageLocal.updateGroupCount(strNodeName, "count", -rowcount);
                    String xmlpath = "userdata/telbook/LocalTelBook.xml";
                    XMLTool.setImportExport(false);
                    xmlTool = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
                    
                    //处理选中的所有联系人
                    for(int i = 0; i < rowcount; i++)
                    {
                        defaultTableModel.fireTableStructureChanged();
                        // 得到联系人的id
                        String id = (String) boxTable.getValueAt(rows[i], 6);
                        
                        // 根据id从xml中取出group
                        String[] groups = teleManageLocal.getXmlContactGroup(id);
                        
                        // 判断左侧选中的分组是否在联系人的分组中
                        boolean isEquals = false;
                        
                        // 把与选中分组相同的分组置空
                        if(groups.length > 0)
                        {
                            for(int j = 0; j < groups.length; j++)
                            {
                                // Group names are compared in their setXmlGroup form and ignoring
                                // case; for groups {"A", "B"} and selected group "a", the array
                                // becomes {"", "B"}.
                                if(teleManageLocal.setXmlGroup(sselectionNode).equalsIgnoreCase(teleManageLocal.setXmlGroup(groups[j])))
                                {
                                    groups[j] = "";
                                    isEquals = true;
                                }
                            }
                        }
                        
                        // isEquals为true时说明联系人属于当前分组，把其余分组拼接后更新到xml中，否则跳过
                        if(isEquals)
                        {
                            // The contact's remaining groups are joined in their setXmlGroup form
                            // into the new group attribute, so for {"", "B"} only B's form is
                            // written.
                            StringBuffer sb = new StringBuffer();
                            // 联系人有多个分组情况下，把其他分组名字写入destGroupName当中,达到更新联系人
                            String destGroupName = "";
                            
                            for(int j = 0; j < groups.length; j++)
                            {
                                if(!"".equalsIgnoreCase(groups[j]))
                                {
                                    sb.append(teleManageLocal.setXmlGroup(groups[j]));
                                }
                            }
                            
                            destGroupName = new String(sb);
                            // 实现更新操作
                            String strLocalNodeName = "root/local[@id=\"" + id + "\"";
                            // 更新联系人的group属性
                            boolean success = xmlTool.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);

                            // The cache is updated only when the XML update succeeded and the
                            // selected node is not the local root; the contact is removed from
                            // that group's cached list by id, ignoring case.
                            if(success && !sselectionNode.equalsIgnoreCase(languageBean.getOperation_3_Local()))
                            {
                                ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(sselectionNode);
                                ArrayList retArr = new ArrayList();
                                
                                for(int j = 0;j < arr.size();j++)
                                {
                                    HashMap contmap = (HashMap)arr.get(j);
                                    String destid = (String)contmap.get("id");
                                    
                                    if(destid.equalsIgnoreCase(id))
                                    {
                                        continue;
                                    }
                                    
                                    retArr.add(contmap);
                                }
                                
                                PhoneBookPanel.localGroupContact.put(sselectionNode, retArr);
                            }
                        }
                    }
                    
                    // All contact edits are saved with one write after the loop.
                    xmlTool.saveFile();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                finally
                {
                    if(xmlTool != null)
                    {
                        xmlTool = null;
                    }
                }
            }
        }
        
        if(returnflag)
        {
            // 删除联系人每删除一个都更新boxTable，导致boxTable下面按钮状态和联系人信息会变化，最后不应该选中某个条目
            phoneBookPanel.editContactButton.setEnabled(false);
            phoneBookPanel.delContactButton.setEnabled(false);
            phoneBookPanel.sendButton.setEnabled(false);
            phoneBookPanel.field.setText("");            
            
            // The refresh path has a single component, the text ", " followed by the parent's
            // label, for example ", Local(10)".
            teleManageLocal.freshLocalTree(phoneBookPanel,new TreePath(", " + node),tree);
            
            // 更新成功后右侧也刷新
            HashMap map1 = new HashMap();
            map1.put("panel", phoneBookPanel);
            map1.put("id", null);
            teleManageLocal.freshContact(map1);
        }
        
        return returnflag;

    }
    
    //发送信息

    public boolean sendMessage(HashMap map)
    {

        return true;
    }
    
    //显示并发送名片

    public boolean sendNameCard(HashMap map)
    {

        return true;
    }
    
    //导入excel联系人

    public boolean importContact(HashMap map)
    {
        AppFrame frame = (AppFrame) map.get("frame");
        String fileName = null;
        //需要导入的属性
        
        String[] strPropertiesName = { "name", "mobileNumber", "officeNumber", "homeNumber", "emailAddress",
                "remark" };
        // importAndShowContact reads the contacts and returns the chosen file name; an empty name
        // ends the import with false and no dialog.
        fileName = teleManageLocal.importAndShowContact(map, strPropertiesName);
        
        if("".equals(fileName))
        {
            return false;
        }
        
        //弹出导入联系人窗口
        new ImportContactDialog(frame, fileName);
        
        return true;
    }
    
    //导出选中的联系人

    public boolean exportSelectContact(HashMap map)
    {
        // Puts XMLTool into import/export mode before the no-argument XMLTool is built and its
        // class path read.
        XMLTool.setImportExport(true);
        new XMLTool();
        // The folder path is normalized in two passes: "C:\app\/config/images/" becomes
        // "C:\app/config/images/" after the first and "C:/app/config/images/" after the second.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        FileFilter filter = new FileNameExtensionFilter("csv");
        //判断是新建和替换excel文件
        ExportTelBookExist fileChooser = new ExportTelBookExist();
        fileChooser.addChoosableFileFilter(filter);
        String filePath = fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
        // Pre-fills "*.csv" in the chooser's current folder, and only the CSV filter is offered.
        fileChooser.setSelectedFile(new File(filePath + sep + "*.csv"));
        fileChooser.setAcceptAllFileFilterUsed(false);
        customChooser.customizeFileChooser(fileChooser);
        int result = fileChooser.showSaveDialog(phoneBookPanel);
        
        // Cancelling or closing the dialog returns false without writing a file.
        if(result != JFileChooser.APPROVE_OPTION)
        {
            return false;
        }
        
        File csvFile = fileChooser.getSelectedFile();
        
        // 防止选中别的文件如Excel或者没有选中文件名只有路径时的处理
        if(!csvFile.toString().endsWith(".csv"))
        {
            // A name without the extension gets it appended: "contacts" becomes "contacts.csv" and
            // "book.xls" becomes "book.xls.csv".
            csvFile = new File(csvFile + ".csv");
        }
        
        String[] strPropertiesName = { "name", "mobileNumber", "officeNumber", "homeNumber", "emailAddress",
                "remark" };
        
        try
        {
            // Contacts are read with the internal property names; the export names below are
            // matched by position, so mobileNumber is written as mobile, officeNumber as
            // officePhone, homeNumber as homePhone and emailAddress as email.
            List list = teleManageLocal.getSelectedContact(map, strPropertiesName);
            FileOutputStream os = new FileOutputStream(csvFile);
            String[] strExportPropertiesName = { "name", "mobile", "officePhone", "homePhone", "email", "remark" };
            ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os, strExportPropertiesName);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
        
        // The message is shown only when the write did not throw.
        PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, languageBean.getPrompt_hasexported(), "", JOptionPane.WARNING_MESSAGE);
        
        return true;
    }
    
    //导出所有联系人

    @SuppressWarnings("unchecked")
    public boolean exportAllContact(HashMap map)
    {
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        phoneBookPanel = (PhoneBookPanel) map.get("panel");
        // The tree selection decides what is exported: the local root, a SIM or device node, or
        // one group.
        tree = phoneBookPanel.tree;
        treeModel = phoneBookPanel.treeModel;
        // 当前"本地"树所在路径
        TreePath path = tree.getSelectionPath();
        FileFilter filter = new FileNameExtensionFilter("csv");
        ExportTelBookExist fileChooser = new ExportTelBookExist();
        //不显示“所有文件”过滤器
        fileChooser.setAcceptAllFileFilterUsed(false);
        customChooser.customizeFileChooser(fileChooser);
        fileChooser.addChoosableFileFilter(filter);
        String filePath = fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
        fileChooser.setSelectedFile(new File(filePath + sep + "*.csv"));
        int result = fileChooser.showSaveDialog(phoneBookPanel);
        
        if(result != JFileChooser.APPROVE_OPTION)
        {
            return false;
        }
        
        File csvFile = fileChooser.getSelectedFile();
        
        // A missing selected file ends the export with false.
        if(csvFile == null)
            return false;
            
        // 防止选中别的文件如Excel或者没有选中文件名只有路径时的处理
        if(!csvFile.toString().endsWith(".csv"))
        {
            csvFile = new File(csvFile + ".csv");
        }
        
        String[] strPropertiesName = { "name", "mobileNumber", "officeNumber", "homeNumber", "emailAddress",
                "remark" };
        String[] strExportPropertiesName = { "name", "mobile", "officePhone", "homePhone", "email", "remark" };
        String xmlpath = "userdata/telbook/LocalTelBook.xml";
        
        XMLTool xmlTool1 = null;
        
        try
        {
            // The local book is opened before the selection is examined; only the local-root
            // branch reads contacts through this instance.
            xmlTool1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
        
        try
        {
            // With no selection, path is null. The exception is printed, no file is written, and
            // the method returns false without the message below.
            String sselectionNode = path.getLastPathComponent().toString();
            String dot = "";
            
            if(sselectionNode.indexOf("(") > -1)
            {
                sselectionNode = "".equals(sselectionNode) ? "" : sselectionNode.substring(0, sselectionNode.lastIndexOf("("));
            }
            
            // 创建Excel文件
            List list = null;
            
            // 本地联系人
            if(sselectionNode.equalsIgnoreCase(languageBean.getOperation_3_Local()))
            {
                dot = "root/local";
                list = xmlTool1.quertyNodePropertiesValueByPath(dot, strPropertiesName);
            }
            else if(sselectionNode.equalsIgnoreCase(languageBean.getOperation_3_Sim())
                    || sselectionNode.equalsIgnoreCase("设备"))
            {
                // sim卡中设备中的联系人
            }
            else
            {
                // 某个分组下的联系人
                dot = "root/local[@group=\"" + sselectionNode + "\"";
                // For a group node the contacts come from TeleManageLocal by group name, using the
                // name without its count.
                list = teleManageLocal.getXmlContactByGroup(sselectionNode, "");
            }
            
            FileOutputStream os = new FileOutputStream(csvFile);
            
            ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os, strExportPropertiesName);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            return false;
        }
        
        // The "exported" message is shown only after the file was written without an exception.
        PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, languageBean.getPrompt_hasexported(), "", JOptionPane.WARNING_MESSAGE);
        
        return true;
    }

    
    //将所有信息全部存储至SIM卡

    public boolean moveAllMessageToSim(List list)
    {

        return true;
    }
    
    //将信息存储至SIM卡

    public boolean moveMessageToSim(HashMap map)
    {

        return true;
    }
}
