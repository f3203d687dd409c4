/*
 * Handles mouse presses and releases on the phone book JTree. Every press clears the search area.
 * Only while PhoneBookPanel.isDelGroup is set does a press do more: it selects the node, rebuilds
 * the contact table for the local, SIM, device or local-group book that node belongs to, enables
 * or disables the new-contact and import controls, and can open a context menu. When the
 * isUpdateGroup or isNewGroup flag is set, the press instead finishes a pending group rename or
 * creation, either through CommonMethodByTelBook or through the fallback handler. State is shared
 * through the static AppFrame.telBoolDefaultTreePath, which holds the last clicked path and
 * decides whether the table must be rebuilt.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.PinPrompt;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * telbook TreeMouseHandle class
 */
public class TreeMouseHandle extends MouseAdapter {
    
    /**
     * Supplies the localized labels; the branch tests match node text against its local, SIM and
     * device labels, so book nodes must carry these exact strings.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Reads local totals and group data and builds local and group table models; it also supplies
     * the SIM total that is checked against the SIM capacity limit.
     */
    TeleManageLocal teleManageLocal = new TeleManageLocal();

    /**
     * Delegate that edits and creates groups, sets tree icons and handles releases and menu
     * presses.
     */
    CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
    
    /**
     * Builds the table model for the SIM book.
     */
    private TeleManageSim teleManageSim = new TeleManageSim();
    
    /**
     * Builds the table model for the device book.
     */
    private TeleManageDevice teleManageDevice = new TeleManageDevice();
    
    /**
     * Frame singleton fetched once, when the handler is constructed.
     */
    AppFrame appFrame = AppFrame.getAppFrameInit();
    
    /**
     * Panel captured at construction and used by treeMousePressed; mousePressed looks the panel up
     * again on each call.
     */
    PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
    
    //日志对象
	private LogConfig log = Log.getLog(TreeMouseHandle.class);
	
	
    
    /**
     *  mousePressed method comment
     * <p>Function  : 树节点鼠标监听事件</p>
     * <p>param   MouseEvent </p>
     * <p>return   void </p>
     */
    @Override
    public void mousePressed(MouseEvent e) {
    	
    	// These locals shadow the fields, so presses act on whatever panel the frame holds at
    	// press time.
    	AppFrame appFrame = AppFrame.getAppFrameInit();
    	PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
        
    	// 清空搜索区内容
        phoneBookPanel.field.setText("");
        // This reset runs on every press, even when isDelGroup is false and nothing else happens.
        phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
        
        // Value held by the group-name text field; it is passed on as the destination group name
        // when an edit or creation is completed.
        String destGroup = phoneBookPanel.textField.temp;
    	// updateCount and dotTreeNode start empty and are passed unchanged to the delegate group
    	// methods; only the fallback handler assigns updateCount.
    	String updateCount = "";
    	DefaultMutableTreeNode dotTreeNode = null;
        TreePath dotTreePath = null;
                
        // All further handling, plain node selection included, runs only while the static
        // isDelGroup flag is true.
        if (PhoneBookPanel.isDelGroup) {
        	try {
        		JTree tree = (JTree)e.getSource();
        		// A press off every row gives row -1 and getPathForRow then returns null, so the
        		// next use of treepath throws the NullPointerException handled at the end of this
        		// method.
        		int rowLocation = tree.getRowForLocation(e.getX(), e.getY());
        		TreePath treepath = tree.getPathForRow(rowLocation);
        		
        		// TreePath.toString lists every component, so any node below the local book
        		// contains the local label; outside it groupType is cleared and the remove-contact
        		// item is disabled.
        		if (!(treepath.toString().indexOf(lb.getOperation_3_Local()) > -1)) {
        			phoneBookPanel.groupType = "";
        			phoneBookPanel.menuItemRemoveContact.setEnabled(false);
				}else {
					phoneBookPanel.groupType = "local";
				}
            	
        		String conGroup = treepath.getLastPathComponent().toString();
            	// Node labels end with a count in parentheses; cutting at the last "(" turns
            	// "Friends(3)" into "Friends" and "A(b)(3)" into "A(b)", while labels without "("
            	// stay whole.
            	if(conGroup.indexOf("(") > -1){
        			conGroup = "".equals(conGroup) ? "" : conGroup.substring(0,conGroup.lastIndexOf("("));
        		}
            	// Group edit takes priority over group creation; with neither flag set, the press
            	// is treated as a plain node selection.
            	if(PhoneBookPanel.isUpdateGroup){//修改分组
            		commonMethod.tree_mousePressed_editGroup(phoneBookPanel, conGroup, updateCount, dotTreeNode, treepath,
            				destGroup);
            	}else if (PhoneBookPanel.isNewGroup) {//新建分组
            		commonMethod.tree_mousePressed_newGroup(phoneBookPanel, updateCount, dotTreeNode, treepath, destGroup);
            	}else{//点击其他节点
            		
            		// An exception thrown anywhere in this selection path is caught below and
            		// logged, and the remaining steps are skipped; the capacity re-check after
            		// this block still runs.
            		try {

                        // 停止编辑表格
                        phoneBookPanel.editContactButton.setEnabled(false);
                        // Contact actions start disabled after a node change, and editing of table
                        // cells and tree nodes is switched off.
                        phoneBookPanel.delContactButton.setEnabled(false);
                        phoneBookPanel.sendButton.setEnabled(false);
                        phoneBookPanel.editor.setCellEditable(false);

                        // 停止编辑树节点
                        phoneBookPanel.tree.setEditable(false);

                        // This uses the exact point rather than the row; when it misses a node, a
                        // detached node built from the local label and the local total is used
                        // instead (with 12 contacts, label + "(12)"), so the press is handled as
                        // the local book.
                        TreePath path = tree.getPathForLocation(e.getPoint().x, e.getPoint().y);
                        
                        // 如果没有选择任何一个节点，设置path为默认值“本地电话簿”节点
                        if (path == null) {
                            DefaultMutableTreeNode node = new DefaultMutableTreeNode(
                                    lb.getOperation_3_Local() + "(" + teleManageLocal.getLocalTotal() + ")");
                            path = new TreePath(node.getPath());

                        }

                        // 将本次点击树节点路径保存为全局静态路径
                        TreePath prepath = AppFrame.telBoolDefaultTreePath;
                        AppFrame.telBoolDefaultTreePath = path;

                        //获取本次点击树节点
                        if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {//本地电话簿
                            phoneBookPanel.groupType = "local";
                            phoneBookPanel.newContactButton.setEnabled(true);
                            phoneBookPanel.menuItemNewContact.setEnabled(true);
                            phoneBookPanel.menuItemNewContact1.setEnabled(true);
                            phoneBookPanel.menuItemImport.setEnabled(true);
                            phoneBookPanel.scrollMenuItemImport.setEnabled(true);
                        } else if (path.toString().indexOf(lb.getOperation_3_Device()) > -1) {//手机电话簿
                            phoneBookPanel.groupType = "";
                            // For the device book, new-contact and import controls are disabled
                            // once the used count reaches the maximum, for example 500 used of
                            // 500; both values are parsed from strings, and a non-numeric value
                            // throws into the generic catch.
                            if ( Integer.parseInt(PublicConfig.deviceuserAccessSize) >= 
                            		Integer.parseInt(PublicConfig.deviceaccessMaxSize)) {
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
                        } else {//默认为SIM卡电话簿
                        	// Any path under neither the local nor the device label is treated as
                        	// the SIM book, whose limit compares the SIM total with accessMaxSize.
                        	phoneBookPanel.groupType = "";
                            if (teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {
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
                        }

                        // Returning here also skips the capacity re-check that follows the inner
                        // try.
                        if (path.getLastPathComponent() == null) {
                            return;
                        }

                        // 获得节点名称（去掉括号内的数字）
                        String info = path.getLastPathComponent().toString();
                        if (info.indexOf("(") > -1) {
                            info = "".equals(info) ? "" : info.substring(0, info.lastIndexOf("("));
                        }

                        // 设置选中节点高亮、图标
                         if(path != null){
                            // The path is written to the global again, then selected, scrolled
                            // into view and given its icon before the table is rebuilt.
                            dotTreePath = path;
                            AppFrame.telBoolDefaultTreePath = dotTreePath;
                            phoneBookPanel.tree.setSelectionPath(path);
                            phoneBookPanel.tree.scrollPathToVisible(path);
                            commonMethod.setTreePicture(dotTreePath,phoneBookPanel.tree,phoneBookPanel);
                         }

                        // 判断本次点击的树节点是否为叶子节点
                        if (info.equalsIgnoreCase(lb.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {//点击本地电话簿

                        	// The two PIN-related menu items are enabled only when there is a
                        	// current device server and the PIN status contains the configured
                        	// flag; the SIM and group branches repeat this test, but the device
                        	// branch does not.
                        	if (MutiDeviceService.curServer != null && TextUtil.checkContainStr(
								PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {//修改密码、Pin锁置灰，根据不同的卡状态点亮和置灰
            					phoneBookPanel.menuItem41.setEnabled(true);
            					phoneBookPanel.menuItem42.setEnabled(true);
            				} else {
            					phoneBookPanel.menuItem41.setEnabled(false);
            					phoneBookPanel.menuItem42.setEnabled(false);
            				}
                        	
                        	// 当鼠标点击不同本地电话簿时，重新写入联系人信息
                            if (prepath != AppFrame.telBoolDefaultTreePath) {
                                phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalRoot("root/local", "");
                                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                                // 设置表格可自定义选项
    							if ("1".equals(PublicConfig.PhoneBookCustomize.get(0).toString())) {// 姓名
    								phoneBookPanel.boxTable.getColumnModel().removeColumn(
    										phoneBookPanel.boxTable.getColumn(lb.getOperation_4_Name()));
    							}
    							if ("1".equals(PublicConfig.PhoneBookCustomize.get(1).toString())) {// 移动电话
    								phoneBookPanel.boxTable.getColumnModel().removeColumn(
    										phoneBookPanel.boxTable.getColumn(lb.getOperation_4_MobileNumber()));
    							}
    							if ("1".equals(PublicConfig.PhoneBookCustomize.get(2).toString())) {// 办公电话
    								phoneBookPanel.boxTable.getColumnModel().removeColumn(
    										phoneBookPanel.boxTable.getColumn(lb.getOperation_4_OfficeNumber()));
    							}
    							if ("1".equals(PublicConfig.PhoneBookCustomize.get(3).toString())) {// 家庭电话
    								phoneBookPanel.boxTable.getColumnModel().removeColumn(
    										phoneBookPanel.boxTable.getColumn(lb.getOperation_4_HomeNumber()));
    							}
    							if ("1".equals(PublicConfig.PhoneBookCustomize.get(4).toString())) {// 电子邮件
    								phoneBookPanel.boxTable.getColumnModel()
    										.removeColumn(phoneBookPanel.boxTable.getColumn(lb.getOperation_4_EmailAddress()));
    							}
    							if ("1".equals(PublicConfig.PhoneBookCustomize.get(5).toString())) {// 备注
    								phoneBookPanel.boxTable.getColumnModel()
    										.removeColumn(phoneBookPanel.boxTable.getColumn(lb.getOperation_4_Remarks()));
    							}
                                // The id and group columns are hidden from view on every rebuild
                                // of the local table.
                                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));// 隐藏id
                                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));// 隐藏group
                                
                                // Reordering is switched off and the change is fired only after
                                // all columns are removed.
                                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                            }

                            // 弹出本地电话簿右键菜单
                            if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                                phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                                // The local book menu enables treeAdd; the SIM and device branches
                                // disable it on the same popup menu.
                                phoneBookPanel.treeAdd.setEnabled(true);
                            }
                        } else if (info.equalsIgnoreCase(lb.getOperation_3_Sim()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {//点击SIM卡节点
                            
                        	if (MutiDeviceService.curServer != null && TextUtil.checkContainStr(
										PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {//修改密码、Pin锁置灰，根据不同的卡状态点亮和置灰
            					phoneBookPanel.menuItem41.setEnabled(true);
            					phoneBookPanel.menuItem42.setEnabled(true);
            				}else {
            					phoneBookPanel.menuItem41.setEnabled(false);
            					phoneBookPanel.menuItem42.setEnabled(false);
            				}
                        	
                        	// 当鼠标点击不同SIM卡节点时，重新写入联系人信息
                            if (prepath != AppFrame.telBoolDefaultTreePath) {
                                // SIM contacts are loaded from "root/sim" with the SIM memory
                                // setting; only the id column is hidden, and no customization
                                // flags apply.
                                phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModelByConfig("root/sim", CommonMethodByTelBook.getPhonebookMemoryBySM());
                                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
                                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                            }

                            // 弹出SIM卡节点右键菜单
                            if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                                phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                                phoneBookPanel.treeAdd.setEnabled(false);
                            }
                        } else if(info.equalsIgnoreCase(lb.getOperation_3_Device()) 
                        		&& !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {//点击手机终端节点
                            
                        	// 当鼠标点击不同手机电话簿时，重新写入联系人信息
                            if (prepath != AppFrame.telBoolDefaultTreePath) {
                                
                            	// Device contacts are loaded from "root/device" with the phone
                            	// memory setting; as with SIM, only the id column is hidden.
                            	phoneBookPanel.defaultTableModel = teleManageDevice.getContactTabModelByConfig("root/device", CommonMethodByTelBook.getPhonebookMemoryByME());
                                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
                                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                            }

                            // 弹出手机节点右键菜单
                            if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                                phoneBookPanel.popupMenu1.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                                phoneBookPanel.treeAdd.setEnabled(false);
                            }
                        } else {//点击其他分组节点
                        	
                        	if (MutiDeviceService.curServer != null && TextUtil.checkContainStr(
										PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {//修改密码、Pin锁置灰，根据不同的卡状态点亮和置灰
            					phoneBookPanel.menuItem41.setEnabled(true);
            					phoneBookPanel.menuItem42.setEnabled(true);
            				}else {
            					phoneBookPanel.menuItem41.setEnabled(false);
            					phoneBookPanel.menuItem42.setEnabled(false);
            				}
                        	
                        	// 当鼠标点击不同本地组节点时，重新写入联系人信息
                            if (prepath != AppFrame.telBoolDefaultTreePath) {
                                
                            	// Any other node is loaded as a local group by its stripped name,
                            	// including a root reached with treeSelectLeaf set; the id and
                            	// group columns are hidden.
                            	phoneBookPanel.defaultTableModel = teleManageLocal.getContactTabModelByLocalSeed(info, "");
                                phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
                                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
                                phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
                                phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
                                phoneBookPanel.defaultTableModel.fireTableDataChanged();
                            }

                            // 弹出本地节点右键菜单
                            if (e.getModifiers() == 4 || e.getModifiers() == 18 && phoneBookPanel.mouseTree == 2) {
                                // Group nodes get the second popup menu rather than the book menu.
                                phoneBookPanel.popupMenu2.show(phoneBookPanel.treePanelScrollPane, e.getX(), e.getY());
                            }
                        }

                    } catch (Exception E) {
                        // The stack trace is printed, and only the exception message is logged.
                        E.printStackTrace();
                        log.info(E.getMessage());
                    }
            		
            		
            		
            	}
            	// Runs after whichever branch handled the press and re-applies the new-contact
            	// limits from the row path rather than the point path; the import items are left
            	// as they are.
            	if(treepath.toString().indexOf(lb.getOperation_3_Local()) > -1){
					phoneBookPanel.newContactButton.setEnabled(true);
					phoneBookPanel.menuItemNewContact.setEnabled(true);
					phoneBookPanel.menuItemNewContact1.setEnabled(true);
				}else if (treepath.toString().indexOf(lb.getOperation_3_Device()) > -1) {
					if ( Integer.parseInt(PublicConfig.deviceuserAccessSize) >= 
                    		Integer.parseInt(PublicConfig.deviceaccessMaxSize)) {
						phoneBookPanel.newContactButton.setEnabled(false);
						phoneBookPanel.menuItemNewContact.setEnabled(false);
						phoneBookPanel.menuItemNewContact1.setEnabled(false);
					}else{
						phoneBookPanel.newContactButton.setEnabled(true);
						phoneBookPanel.menuItemNewContact.setEnabled(true);
						phoneBookPanel.menuItemNewContact1.setEnabled(true);
					}
				} else {
					if (teleManageLocal.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {
						phoneBookPanel.newContactButton.setEnabled(false);
						phoneBookPanel.menuItemNewContact.setEnabled(false);
						phoneBookPanel.menuItemNewContact1.setEnabled(false);
					}else{
						phoneBookPanel.newContactButton.setEnabled(true);
						phoneBookPanel.menuItemNewContact.setEnabled(true);
						phoneBookPanel.menuItemNewContact1.setEnabled(true);
					}
				}
    		} catch (NullPointerException ne) {
    			
    			// Reached when the press missed every row; the last stored global path then
    			// decides which pending group edit or creation to complete.
    			DefaultMutableTreeNode newNode = null;
    			TreePath treepath = AppFrame.telBoolDefaultTreePath;
    			
    			String conGroup = treepath.getLastPathComponent().toString();
    			
    			if(conGroup == null){
    				return;
    			}
    			
    			// The same count stripping as above, so "Work(4)" becomes "Work".
    			if(!"".equals(conGroup) && conGroup.indexOf("(") > -1){
    				conGroup = "".equals(conGroup) ? "" : conGroup.substring(0,conGroup.lastIndexOf("("));
    			}
    			
    			// Only stored paths under the local label qualify; with neither flag set, or with
    			// a non-local path, nothing more happens.
    			if(PhoneBookPanel.isUpdateGroup
    					&& treepath.toString().indexOf(lb.getOperation_3_Local()) > -1){//修改分组
    				
    				commonMethod.mousePressed_editGroup(phoneBookPanel, conGroup, updateCount, newNode, treepath, destGroup);
    				
    			}else if (PhoneBookPanel.isNewGroup
    					&& treepath.toString().indexOf(lb.getOperation_3_Local()) > -1) {//新建分组
    				
    				// An empty name removes the empty group left by the prompt, and a node
    				// labelled with the local total is used for the refresh.
    				if("".equals(phoneBookPanel.textField.temp)){
    					//输入为空时删除空分组
    					teleManageLocal.deleteXmlEmptyGroupByPrompt();
    					newNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "(" + teleManageLocal.getLocalTotal()  + ")");
    				}else{
    					// A name that already exists keeps the current node and shows the
    					// duplicate-group prompt, without writing anything.
    					if(teleManageLocal.isEqualsGroups(phoneBookPanel.textField.temp)){
    						newNode = (DefaultMutableTreeNode) treepath.getLastPathComponent();
    						PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_exists_group(), "", 2);
    					}else{
    						// Otherwise the group is written with zero contacts, labelled for
    						// example "Work(0)", and an empty contact list is registered for it in
    						// localGroupContact.
    						teleManageLocal.updateGroup("",destGroup);
        	                updateCount = "0";
        	                newNode = new DefaultMutableTreeNode(destGroup + "(" + updateCount + ")");
        	                PhoneBookPanel.localGroupContact.put(phoneBookPanel.textField.temp, new ArrayList<>());
    					}
    				}

                    dotTreePath = null;
                    // A newly built node has no parent, so its path holds only that node; a node
                    // taken from the tree yields its full path from the root.
                    dotTreePath = new TreePath(newNode.getPath());
                	
    				teleManageLocal.freshLocalTree(AppFrame.getAppFrameInit().phoneBookPanel, dotTreePath, AppFrame.getAppFrameInit().phoneBookPanel.tree);
    				
    				// freshContact receives the panel and a null id through this map.
    				HashMap<String, Object> map = new HashMap<String, Object>();
    				map.put("panel", AppFrame.getAppFrameInit().phoneBookPanel);
            		map.put("id", null);
            		
            		teleManageLocal.freshContact(map);
            		
            		phoneBookPanel.newContactButton.setEnabled(true);
            		phoneBookPanel.menuItemNewContact.setEnabled(true);
            		phoneBookPanel.menuItemNewContact1.setEnabled(true);
    				
    				// Clearing isNewGroup ends creation mode, so the next press is handled as a
    				// selection; isUpdateGroup is not cleared here.
    				PhoneBookPanel.isNewGroup = false;
    			}
    		}
        }
    }


    /* 鼠标释放时交由 tree_mousePressed 处理 */
    @Override
    public void mouseReleased(MouseEvent e){
    	// Releases are passed whole to the delegate, so a single click is handled on both press
    	// and release.
    	commonMethod.tree_mousePressed(e);
    }
    


    /**
     *  treeMousePressed method comment
     * <p>Function  : 树节点鼠标监听事件</p>
     * <p>param   MouseEvent </p>
     * <p>return   void </p>
     */
    public void treeMousePressed(MouseEvent e) {

        // Uses the panel captured at construction, not a fresh lookup.
        phoneBookPanel.field.setText("");
        phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());

        try {
        	//获取右击节点对象
            JTree tree = (JTree)e.getSource();
            int rowLocation = tree.getRowForLocation(e.getX(), e.getY());
            // Stores the pressed node's full label, count included, in nodeName before the
            // delegate runs; a press off every row throws NullPointerException, which is ignored,
            // so nodeName keeps its old value and the delegate is not called.
            TreePath treepath = tree.getPathForRow(rowLocation);
            TreeNode treenode = (TreeNode)treepath.getLastPathComponent();
            phoneBookPanel.nodeName = treenode.toString();
            commonMethod.tree_menuItem_mousePressed(e);
        }catch (NullPointerException e1){
        	
        }
        
    }
    
    
}
