/*
 * Implements the phone book's group, contact, CSV import/export and backup/restore actions for a
 * Swing UI. Group and contact edits open an XMLTool on LocalTelBook.xml under
 * ParameterConfigServer.userdata_dir, change nodes and count attributes, and save once. They then
 * patch the static PhoneBookPanel.localGroupContact cache and refresh the tree and contact table
 * through TeleManageLocal. Several methods copy the panel's tree, model, table and selected rows
 * into instance fields before starting a worker thread that reads them, so those fields are state
 * shared between the calling thread and the worker. Each file chooser built here is shown under
 * the system look and feel while the custom skin is enabled, and Synth is reinstated afterwards.
 * Restore copies SmsCue.xml settings into CopySmsCueDataBean before Tools.restore runs, writes
 * them back after it, and then notifies RestoreExecute.
 */
package com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ILocalGroupInter;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.BackupRestoreFielChooser;
import com.huawei.mobilePartner.gui.ui.BackupRestoreProgressBar;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTable;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.CallContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.ContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.DeviceContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.SimCardContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.ComponentOrientation;
import java.awt.HeadlessException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Each public operation receives a HashMap of UI objects under string keys such as "panel",
 * "frame", "id", "treePath" and "localNode". Several of them return true whether or not the
 * underlying change succeeded.
 */
public class ILocalGroupInterImpl implements ILocalGroupInter {
	/**
	 * Its Operation_3_Local, Operation_3_Device and Operation_3_Sim labels are matched against
	 * tree path text to tell which store a node belongs to. Its layout style picks the tree
	 * orientation.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean(); // 语言文件配置内容
	/**
	 * Overwritten from the "panel" or "frame" entry at the start of most operations. Worker
	 * threads started by those operations read this field, not the map.
	 */
	private PhoneBookPanel phoneBookPanel;
	private JTree tree;
	private DefaultTreeModel treeModel;
	private JScrollPane boxScrollPane;
	
	/**
	 * 电话簿管理逻辑类
	 */
	private TeleManageLocal teleManage = new TeleManageLocal();
	
	/**
	 * Replaced by the panel's own model in deleteContact and romoveContactFromGroup, so the worker
	 * reads contact ids from the model the user is looking at.
	 */
	public TelBookTableModel defaultTableModel = new TelBookTableModel();
	/**
	 * Set by both export methods to the images folder under the class path, with backslashes
	 * turned into forward slashes.
	 */
	String path = "";
	
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public JTable boxTable=new RTLJTable();
	AppFrame appFrame;
	/**
	 * Set by editContact. The dialog threads read this field when they run, so it must still hold
	 * the edited contact's id at that point.
	 */
	String id;
	/**
	 * View row indices captured on the calling thread. Both contact workers index the table model
	 * with them and size the progress bar by their count.
	 */
	int[] rows;
	
    //创建群组
	public boolean createGroup(HashMap map){	
		// Stays false if saving the group fails. When no Local path is selected, the method
		// returns true without changing anything.
		boolean bool = false;
		phoneBookPanel=(PhoneBookPanel)map.get("panel");		
		// This local variable shadows the tree field, which createGroup leaves untouched.
		JTree tree=phoneBookPanel.tree;
		treeModel=phoneBookPanel.treeModel;
		DefaultMutableTreeNode currectNode = null;
		DefaultMutableTreeNode parent=null;
		// The group starts with an empty name. The user supplies it through the in-place edit
		// started at the end, and the rename is saved later through upateGroup.
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode("");
		childNode.setAllowsChildren(true);
		TreePath parentPath = tree.getSelectionPath();
		// Matches both the Local root and any group beneath it, because the text of a group's path
		// also contains its parent's label.
		if(parentPath != null && parentPath.toString().indexOf(lb.getOperation_3_Local())>=0){			
			parent = (DefaultMutableTreeNode) parentPath.getLastPathComponent();			
			// Appended as the last child of the selected node, so selecting a group puts the new
			// group under that group rather than beside it.
			treeModel.insertNodeInto(childNode,parent,parent.getChildCount());
			TreePath newPath = new TreePath(childNode.getPath());
			// value is the new node's text, which is empty here, so name and groupshowname are
			// saved empty.
			String value=newPath.getLastPathComponent().toString();
			// The id is the current time in milliseconds as text, so two groups created in the
			// same millisecond would get the same id.
			map.put("id", String.valueOf(System.currentTimeMillis()));
			map.put("name",value);
			map.put("count", "0");
			map.put("groupshowname", value);
			try {
				// A failing save is only printed. The tree is still refreshed and put into edit
				// mode, and false is returned.
				bool = teleManage.savePhoneGroup(map);
			} catch (Exception e) {
				e.printStackTrace();
			}  
			// Marks that a group, not the Local root, is the current context. deleteContact,
			// romoveContactFromGroup and exportAllContact branch on this flag.
			AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = true;
			
			// A placeholder path with an empty node; newGroupfreshLocalTree receives it together
			// with the real tree.
			currectNode = new DefaultMutableTreeNode("");
            TreePath tp = new TreePath(currectNode.getPath());
            teleManage.newGroupfreshLocalTree(phoneBookPanel,tp,tree);
            phoneBookPanel.preUpdateNode = currectNode;
            // Read after the refresh, so the editor opens on whatever node the refresh left
            // selected.
            TreePath treepath=tree.getSelectionPath();
            tree.setEditable(true);
			// "LTR" in any letter case gives left-to-right; any other value, including null, gives
			// right-to-left. The orientation is applied before startEditingAtPath so the editor
			// picks it up.
			if(lb!=null){
				if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
					tree.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				}else{
					tree.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				}
			}
			tree.startEditingAtPath(treepath);
            return bool;			
		}
		return true;
	}
	
	//更新群组
	public boolean upateGroup(HashMap map) {
		// Expects "treePath" (the edited node's path), "localNode" (the node holding the new name)
		// and "panel".
		TreePath treePath = (TreePath)map.get("treePath");
		DefaultMutableTreeNode subNode = (DefaultMutableTreeNode)map.get("localNode");
		PhoneBookPanel phoneBookPanel=(PhoneBookPanel)map.get("panel");
		List nodeNameList = new ArrayList();
		DefaultMutableTreeNode node = (DefaultMutableTreeNode)treePath.getLastPathComponent();
		DefaultMutableTreeNode localNode = null;
		if (treePath != null) { 
			// Every sibling of the edited node, itself included, goes into nodeNameList with its
			// trailing count removed.
			localNode = (DefaultMutableTreeNode) node.getParent(); 
			Enumeration em = localNode.children();			
			while (em.hasMoreElements()) {
				DefaultMutableTreeNode seedNode = (DefaultMutableTreeNode) em.nextElement();
				String seedName = seedNode.toString();				
	        	// lastIndexOf keeps earlier parentheses, so "Work(x)(4)" becomes "Work(x)" and
	        	// "Family(3)" becomes "Family". Names with no "(" pass unchanged.
	        	if(seedName.indexOf('(')>-1){
	        		seedName=seedName.substring(0, seedName.lastIndexOf('('));
	        	}
				nodeNameList.add(seedName);
			}
		}
		String value=subNode.toString();
		HashMap mapUPdate = new HashMap();
		mapUPdate.put("name", value);
		mapUPdate.put("count", 0);
		mapUPdate.put(PublicConfig.treePath,treePath);
		String dotCount="";
		try {
			/*先更新 联系人信息 再更新组信息*/
			teleManage.updateGroupContact(mapUPdate,nodeNameList);
			// dotCount is the text placed in the new label's parentheses. If either update throws,
			// it stays empty and the label reads "Name()".
			dotCount = teleManage.updateGroup(mapUPdate,nodeNameList);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// For a node renamed "Friends" and a returned count of 4, the refresh target is
		// "Friends(4)".
		DefaultMutableTreeNode currectNode = new DefaultMutableTreeNode(subNode + "(" + dotCount + ")");
		TreePath tp = new TreePath(currectNode.getPath());
		teleManage.freshLocalTree(phoneBookPanel,tp,phoneBookPanel.tree);
		// After the tree refresh, the contact table is reloaded through freshContact with a null
		// id.
		HashMap map1 = new HashMap();
		map1.put("panel", phoneBookPanel);
		map1.put("id", null);
		teleManage.freshContact(map1);
		return true;
	}
	
	//deleteGroup
	public boolean deleteGroup(HashMap map){
		// Reflects only whether the group node was removed. Failures in later steps are printed
		// but do not change it.
		boolean returnflag=false;
		phoneBookPanel=(PhoneBookPanel)map.get("panel");
		tree=phoneBookPanel.tree;
		treeModel=phoneBookPanel.treeModel;
		TreePath treepath = tree.getSelectionPath();
		// Never filled in, so the refresh target is the Local label followed by "()".
		String localTotal = "";
		XMLTool comm = null;
		if (treepath != null)
		{
			DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) treepath.getLastPathComponent();
			if(selectionNode==null) return false;
			DefaultMutableTreeNode parentNode = (DefaultMutableTreeNode)selectionNode.getParent();
			try {
				// The same file path is built in every method here that edits contacts or groups.
				String xmlpath = ParameterConfigServer.userdata_dir+ "userdata/telbook/LocalTelBook.xml";
				XMLTool.setImportExport(true);
	            // Each operation opens a fresh XMLTool on the file, preceded by
	            // setImportExport(true); the SmsCue readers pass false instead.
	            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },new String[] { "1" });
				String sselectionNode = selectionNode.toString();
				// The group id is taken from the selected path and used to select the group node
				// by its id attribute.
				String id = teleManage.getId(treepath);
				//判断 选择的节点 为 SIM ，本机 ，设备 增加转处理
				sselectionNode=TextUtil.converseRTLPhoneBookNode(sselectionNode);
				// node keeps the name before setXmlGroup converts it, and that form is the cache
				// key removed below.
				String node=sselectionNode;
				// For id 123 the selector reads root/group[@id="123", and batchDeleteNode removes
				// the matching nodes.
				String strNodeName = "root/group[@id=\"" + id + "\"";
				returnflag=comm.batchDeleteNode(strNodeName);
				sselectionNode =teleManage.setXmlGroup(sselectionNode);
				//删除联系人包含的组
				teleManage.updateDelGroupXmlContactGroup(sselectionNode, "",comm);
				// One save covers both the group removal and the contacts' updated group
				// references.
				comm.saveFile();
				PhoneBookPanel.localGroupContact.remove(node);
			}
			catch (Exception ex) {
				ex.printStackTrace();
			}
			DefaultMutableTreeNode currectNode = new DefaultMutableTreeNode(lb.getOperation_3_Local()+"("+localTotal+")");
			TreePath tp = new TreePath(currectNode.getPath());
			// Cleared because the deleted group can no longer be the selected context; the refresh
			// targets the Local root.
			AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf = false;
			teleManage.freshLocalTree(phoneBookPanel,tp,tree);
			HashMap map1 = new HashMap();
			map1.put("panel", phoneBookPanel);
			map1.put("id", null);
			teleManage.freshContact(map1);
		}
		return returnflag;
	}
	
	
	
	public boolean createContact(HashMap map)
	{
		// Needs the "frame" entry; the panel is taken from the frame.
		appFrame =(AppFrame)map.get("frame");
		phoneBookPanel=appFrame.phoneBookPanel;
		// Chooses the dialog from the text of AppFrame.telBoolDefaultTreePath. The Local label
		// opens ContactDialog with empty id and group, the Device label opens DeviceContactDialog,
		// and anything else opens SimCardContactDialog. The Local test comes first, so a path
		// holding both labels is treated as local.
		if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local())>-1)
		{
			ContactDialog.getInstance(appFrame,"","");
		}else if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Device())>-1)
		{
			// Device and SIM dialogs are built on a new thread, and only while
			// MutiDeviceService.curServer is set. If it becomes null right after construction, the
			// dialog is disposed at once.
			Thread thr = new Thread(new Runnable(){
				public void run() {
					DeviceContactDialog deviceContactDialog= null;if (MutiDeviceService.curServer != null) {deviceContactDialog = 
						new DeviceContactDialog(appFrame);}
					if (deviceContactDialog != null && MutiDeviceService.curServer == null) {deviceContactDialog.dispose();}
				}
			});
			thr.start();
		}else
		{
			Thread thr = new Thread(new Runnable(){
				public void run() {
					SimCardContactDialog simCardContactDialog= null;if (MutiDeviceService.curServer != null) {simCardContactDialog = 
						new SimCardContactDialog(appFrame);}
					if (simCardContactDialog != null && MutiDeviceService.curServer == null) {simCardContactDialog.dispose();}
				}
			});
			thr.start();
		}
		return true;
	}

	public boolean callContact(HashMap map)
	{
		// The whole request map goes to CallContactDialog.getInstance.
		appFrame =(AppFrame)map.get("frame");
		CallContactDialog.getInstance(appFrame,map);
		return true;
	}
	
	public boolean editContact(HashMap map)
	{
		appFrame =(AppFrame)map.get("frame");
		phoneBookPanel=appFrame.phoneBookPanel;
		// The contact id from "id" is stored in the field so the dialog threads below can read it.
		id = (String)map.get("id");
		// Makes the same three-way choice as createContact, passing the id so the dialog opens on
		// the existing contact.
		if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local())>-1)
		{
			ContactDialog.getInstance(appFrame,id,"");
		}else if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Device())>-1)
		{
			Thread thr = new Thread(new Runnable(){
				// The dialog reference lives in the Runnable so the disposal check can see it
				// after construction.
				DeviceContactDialog deviceContact= null;
				public void run() {
					if (MutiDeviceService.curServer != null) {deviceContact = 
						new DeviceContactDialog(appFrame,id);}
					if (deviceContact != null && MutiDeviceService.curServer == null) {deviceContact.dispose();}
				}
			});
			thr.start();
		}else
		{
			Thread thr = new Thread(new Runnable(){
				SimCardContactDialog simCardContact= null;
				public void run() {
					if (MutiDeviceService.curServer != null) {simCardContact = 
						new SimCardContactDialog(appFrame,id);}
					if (simCardContact != null && MutiDeviceService.curServer == null) {simCardContact.dispose();}
				}
			});
			thr.start();
		}
		return true;
	}
	
	public boolean deleteContact(HashMap map)
	{
		phoneBookPanel=(PhoneBookPanel)map.get("panel");
		tree=phoneBookPanel.tree;
		treeModel=phoneBookPanel.treeModel;
		// These fields are pointed at the panel's own objects before the worker starts, because
		// the worker reads the fields rather than the panel.
		defaultTableModel=phoneBookPanel.defaultTableModel;
		boxTable=phoneBookPanel.boxTable;
		boxScrollPane=phoneBookPanel.boxScrollPane;
		
		// Reset before the dialog appears. The worker checks it before each contact and stops
		// early once it is set.
		JProgressBarPanel.stopFlag = false;
		rows = boxTable.getSelectedRows();
		// The bar runs from 0 to the number of selected rows and is owned by a fresh JFrame.
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,rows.length);
		progressBarPanel.jProgressBar.setString("0%");
		progressBarPanel.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_del());
		// With one contact there is nothing to cancel part-way, so the cancel button is disabled.
		if(rows.length==1){
			progressBarPanel.canceljButton.setEnabled(false);
		}	
		Thread thread = new Thread(new Runnable(){

			@Override
			public void run() {
				int succeedNum = 0;
				XMLTool comm1 =null;
				String nodeName=phoneBookPanel.nodeName;
				if(nodeName!=null&&nodeName.indexOf("(")>-1){ 
					nodeName=("".equals(nodeName)?"":nodeName.substring(0, nodeName.lastIndexOf("(")));
				}
				// All ids are collected up front, and the loop below works only from this array.
				String[]ids=new String[rows.length];
				for(int i=0;i<rows.length;i++){
					int row=rows[i];		
					ids[i]=(String)defaultTableModel.getValueAt(row, 6);//6是id
				}
				// Captured before the deletions so the tree can be refreshed on the same selection
				// afterwards.
				TreePath path=tree.getSelectionPath();
				String strNodeName = "", strNodeNameLocal = "";
				String strPropertiesName = "count";
				String xmlpath = ParameterConfigServer.userdata_dir+ "userdata/telbook/LocalTelBook.xml";
	            try {
	            	XMLTool.setImportExport(true);
	            	comm1 = new XMLTool(xmlpath, "root",new String[] { "seqid" }, new String[] { "1" });
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				for(int i=0;i<rows.length;i++)
				{
					if(JProgressBarPanel.stopFlag){
						break;
					}
					boolean bool = false;
					String deletNode = "root/local[@id=\"" + ids[i] + "\"";
					// The contact's groups are read before its node is deleted, so the count of
					// each group it belonged to can still be lowered.
					String[] nodeGroups = teleManage.getXmlContactGroup(ids[i]);
					bool=comm1.batchDeleteNode(deletNode);
					if(bool){						
						succeedNum += 1;
						bool = false;
						strNodeNameLocal = "root/total";
						// Each deleted contact lowers the root/total count by one, so deleting
						// three contacts lowers it by three. A contact that fails to delete leaves
						// every count unchanged.
						bool = TeleManageLocal.updateGroupCountToDoc(strNodeNameLocal, strPropertiesName,-1, comm1);// 减少本机总数
						if (nodeGroups != null) {
							for (int m = 0; m < nodeGroups.length; m++) {
								// Empty group names are skipped, so a contact with no group
								// changes only the total.
								if (!"".equalsIgnoreCase(nodeGroups[m])) {
									strNodeName = "root/group[@name=\"" + nodeGroups[m] + "\"";
									bool = TeleManageLocal.updateGroupCountToDoc(strNodeName, strPropertiesName,-1, comm1);
								}
							}
							//删除选中的数据
							TeleManageLocal teleManageLocal=new TeleManageLocal();
							for(int m=0;m<teleManageLocal.getGroupShowNames().size();m++){
								HashMap groupsmap= (HashMap)teleManageLocal.getGroupShowNames().get(m);
								String nodeGroup=(String)groupsmap.get("groupshowname");									
								// The entry matching the Local label is processed only while
								// treeSelectLeaf is true; every other group's list is always
								// processed.
								if(!nodeGroup.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
									ArrayList arr=(ArrayList)PhoneBookPanel.localGroupContact.get(nodeGroup);	
									if(arr!=null){									   
										ArrayList retArr=new ArrayList();
										for(int j=0;j<arr.size();j++){
											HashMap contmap=(HashMap)arr.get(j);
											String destid=(String)contmap.get("id");
											// Only entries whose id differs are kept, so the
											// deleted contact and any entry with a null id drop
											// out of the rebuilt list.
											if(destid!=null&&!destid.equalsIgnoreCase(ids[i])){
												retArr.add(contmap);
											}
										}
										PhoneBookPanel.localGroupContact.put(nodeGroup, retArr);
									}
								}
							}
						}						
					 }
					// Progress goes through static JProgressBarPanel fields. After 2 of 5 rows
					// succeed, the label reads "2/5" and the percent text comes from
					// Tools.returnPercent(2, 5).
					JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/"+ rows.length);
					JProgressBarPanel.jProgressBar.setValue(succeedNum);
					JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, rows.length));
				}	
				//统一save 
				comm1.saveFile();
				// Once the dialog closes, the selection is gone, so edit, delete and send are
				// disabled and the text field is cleared before the refresh.
				progressBarPanel.dispose();	
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);
				phoneBookPanel.sendButton.setEnabled(false);
				phoneBookPanel.field.setText("");
				phoneBookPanel.isChangeCall = true;
				//refresh the treeGroup
				teleManage.freshLocalTree(phoneBookPanel,path,tree);
				HashMap map1 = new HashMap();
				map1.put("panel", phoneBookPanel);
				map1.put("id", null);
				teleManage.freshContact(map1);				
			}			
		});
		thread.start();
		// Shown after the worker has started; the worker disposes it when its loop ends.
		progressBarPanel.setVisible(true);
		return true;
	}
	
	public boolean romoveContactFromGroup(HashMap map)
	{
		boolean returnflag=false;
		phoneBookPanel=(PhoneBookPanel)map.get("panel");
		tree=phoneBookPanel.tree;
		treeModel=phoneBookPanel.treeModel;
		boxTable=phoneBookPanel.boxTable;
		defaultTableModel=phoneBookPanel.defaultTableModel;
		
		// Selected view rows, read on the calling thread before the worker starts.
		rows = boxTable.getSelectedRows();
		final JProgressBarPanel progressBarPanel = new JProgressBarPanel(new JFrame(), 0,rows.length);
		progressBarPanel.jProgressBar.setString("0%");
		progressBarPanel.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal());
		// Reset before the worker starts, as in deleteContact, and cleared again after a run that
		// completes.
		JProgressBarPanel.stopFlag = false;
		if(rows.length==1){
			progressBarPanel.canceljButton.setEnabled(false);
		}
		// With no tree selection, nothing is started, the progress panel built above is never
		// shown, and true is returned.
		if(tree.getSelectionPath()!=null)
		{	
			Thread thread = new  Thread(new Runnable(){
				public void run() 
				{
					// The selection is read again inside the worker; it names the group the
					// contacts are removed from.
					TreePath treepath=tree.getSelectionPath();
					int rowcount = rows.length;	
					DefaultMutableTreeNode selectionNode = (DefaultMutableTreeNode) treepath
							.getLastPathComponent();
				    if (selectionNode != null && rows.length > 0)
				    {
					  XMLTool comm = null;
					try {
							String sselectionNode =selectionNode.toString();
							if(sselectionNode.indexOf("(")>-1){
								sselectionNode=("".equals(sselectionNode)?"":sselectionNode.substring(0, sselectionNode.lastIndexOf("(")));
							}
							// The group's id is used at the end to lower that group's count.
							String souceid=teleManage.getId(treepath);
							String strNodeName = "root/group[@id=\"" + souceid + "\"";
							String xmlpath = ParameterConfigServer.userdata_dir	+ "userdata/telbook/LocalTelBook.xml";
							XMLTool.setImportExport(true);
							comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },new String[] { "1" });
							int succeedNum = 0;
							for(int i = 0 ; i< rowcount; i++)			
							{			
								if(JProgressBarPanel.stopFlag){
									break;
								}
								// The id comes from column 6 of boxTable's model, indexed with the
								// captured view row.
								String id = (String)boxTable.getModel().getValueAt(rows[i], 6);
								String[] groups=teleManage.getXmlContactGroup(id);
								boolean isEquals = false;
									if(groups.length > 0)
										{
										for(int j=0;j<groups.length;j++)
										    {
												// Both names go through setXmlGroup and are compared
												// ignoring case, and each match is blanked. For
												// groups {"A","B"} and selected group "A", the array
												// becomes {"", "B"}.
												if(teleManage.setXmlGroup(sselectionNode).equalsIgnoreCase(teleManage.setXmlGroup(groups[j]))){
													groups[j] ="";
													isEquals = true;
												}											
											}
									}
								// A contact that is not in the selected group is left alone and
								// does not count as a success.
								if(isEquals)
								 {
									StringBuffer sb=new StringBuffer();
									String destGroupName = "";
									// The remaining groups' converted names are concatenated with
									// nothing added between them, and the result replaces the
									// contact's group attribute.
									for(int j=0;j<groups.length;j++)
									{
										if(!"".equalsIgnoreCase(groups[j])){
											sb.append(teleManage.setXmlGroup(groups[j]));
										}
									}
									destGroupName = new String(sb);
									String strLocalNodeName = "root/local[@id=\"" + id + "\"";				
									boolean bool = false;
									bool = comm.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);
									//更新hashmap 如果返回true
									if(bool&&AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
									   succeedNum+=1;
									   ArrayList arr=(ArrayList)PhoneBookPanel.localGroupContact.get(sselectionNode);
									   ArrayList retArr=new ArrayList();
									   for(int j=0;j<arr.size();j++){
										   HashMap contmap=(HashMap)arr.get(j);
										   String destid=(String)contmap.get("id");
										   if(!destid.equalsIgnoreCase(id)){
											   retArr.add(contmap);									   
										   }
									   }
									   PhoneBookPanel.localGroupContact.put(sselectionNode, retArr);
								} 	
							  }
							// Progress is updated after each row; for example, it shows "3/4" once
							// three of four contacts have been removed.
							JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum) + "/"+ rows.length);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, rows.length));
						}
						//保存一次 ，避免每次操作保存
						comm.saveFile();
						//更新群组 数目 
						TeleManageLocal.updateGroupCount(strNodeName, "count", (-succeedNum));
						JProgressBarPanel.stopFlag = false;
					   	progressBarPanel.dispose();
				  } 
				catch (Exception ex)
				  {
					ex.printStackTrace();
				  }finally
				   {
					// The finally block only drops the local reference.
					if (comm != null)
					  {
						comm = null;
					  }
				   }
				 } 
					// Buttons are disabled and the table refreshed even when the selection or rows
					// were empty.
					phoneBookPanel.editContactButton.setEnabled(false);
					phoneBookPanel.delContactButton.setEnabled(false);
					phoneBookPanel.sendButton.setEnabled(false);
					phoneBookPanel.field.setText("");
					//refresh the treeGroup
					teleManage.freshLocalTree(phoneBookPanel,tree.getSelectionPath(),tree);
					HashMap map1 = new HashMap();
					map1.put("panel", phoneBookPanel);
					map1.put("id", null);
					teleManage.freshContact(map1);
				}
			});
			thread.start();
			progressBarPanel.setVisible(true);
		}
		return true;
	}
	
	public boolean sendMessage(HashMap map)
	{
		// Returns true with no other effect; sendNameCard, moveAllMessageToSim and
		// moveMessageToSim do the same.
		return true;
	}
	
	public boolean sendNameCard(HashMap map)
	{
		return true;
	}
	
	public boolean importContact(HashMap map)
	{
		// Needs "frame" as the owner of the import dialog.
		AppFrame frame =(AppFrame)map.get("frame");		
		String fileName = null;	
		// The six contact properties handed to importAndShowContact.
		String strPropertiesName[] = {"name", "mobileNumber", "officeNumber","homeNumber","emailAddress","remark"};
		// 打开文件选择器选择Excel表格
		fileName = teleManage.importAndShowContact(map,strPropertiesName);				
		// An empty file name from importAndShowContact ends the import with false and no dialog.
		if("".equals(fileName))
		{
			return false;
		}
		// ImportContactDialog receives the chosen file name.
		new ImportContactDialog(frame,fileName);		
		return true;
	}
	
	public boolean exportSelectContact(HashMap map)
	{	
		XMLTool.setImportExport(true);
		XMLTool comm=new XMLTool();
		// Both replaceStr1 passes normalize the images path so that "\/" and "\" become "/".
		path=XMLTool.getClassPath() +"/config/images/";
		path=TextUtil.replaceStr1(path,"\\/","/");
		path=TextUtil.replaceStr1(path,"\\","/");
		this.phoneBookPanel=(PhoneBookPanel)map.get("panel");	
		// Only csv files are offered.
		FileFilter filter = new FileNameExtensionFilter("csv");
		// While the custom skin is active, the chooser is created under the system look and feel.
		// Synth with CustomSynthStyleFactory is reinstated right after the dialog closes and
		// before the cancel check, so a cancelled export also restores the skin.
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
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
		CustomizeFileChooser fileChooser = new CustomizeFileChooser();      
		fileChooser.addChoosableFileFilter(filter);
		String filePath=fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
		// The name field starts as "*.csv" in the chooser's current directory.
		fileChooser.setSelectedFile(new File(filePath+sep+"*.csv"));
		int result = fileChooser.showSaveDialog(null);
		
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}
		
		if (result != JFileChooser.APPROVE_OPTION)
		{
			return false;
		}
		File csvFile = fileChooser.getSelectedFile();
		// The check is case-sensitive: "contacts" becomes "contacts.csv", and "contacts.CSV"
		// becomes "contacts.CSV.csv".
		if(!csvFile.toString().endsWith(".csv"))            
		{
			csvFile = new File(csvFile+".csv");            
		}		
		
		FileOutputStream os;
		String strPropertiesName[] = {"name", "mobileNumber", "officeNumber","homeNumber","emailAddress","remark"};
		List list;
		try {
		// Contacts come from the map via getSelectedContact. Any exception while collecting or
		// writing returns false and skips the success message.
		list = teleManage.getSelectedContact(map,strPropertiesName);
			os = new FileOutputStream(csvFile);
			// Internal property names are paired by position with these column names, so
			// mobileNumber is written as mobile and emailAddress as email.
			String[] strExportPropertiesName={"name", "mobile", "officePhone","homePhone","email","remark"};
		ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os,strExportPropertiesName);
		} catch (Exception ex) 
		{
			ex.printStackTrace();
			return false;
		}
		 // The success prompt is shown over the main frame with its icon.
		 Tools.showMessageDialog(AppFrame.frame,lb. getPrompt_hasexported(), "",new ImageIcon(AppFrame.frame.getIconImage()), 2);
         return true;
	}
	
	
	public boolean exportAllContact(HashMap map)
	{		
		XMLTool.setImportExport(true);
		new XMLTool();
		path=XMLTool.getClassPath() +"/config/images/";
		path=TextUtil.replaceStr1(path,"\\/","/");
		path=TextUtil.replaceStr1(path,"\\","/");
		this.phoneBookPanel=(PhoneBookPanel)map.get("panel");
		tree = phoneBookPanel.tree;
		treeModel = phoneBookPanel.treeModel;
		// This local path shadows the path field set just above and holds the tree selection that
		// decides what is exported.
		TreePath path = tree.getSelectionPath();
		
		FileFilter filter = new FileNameExtensionFilter("csv");
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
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
		CustomizeFileChooser fileChooser = new CustomizeFileChooser();      
		fileChooser.addChoosableFileFilter(filter);
		String filePath=fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
		fileChooser.setSelectedFile(new File(filePath+sep+"*.csv"));
		// Unlike exportSelectContact, this chooser is parented to the phone book panel.
		int result = fileChooser.showSaveDialog(phoneBookPanel);
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}
		if (result != JFileChooser.APPROVE_OPTION)
		{
			return false;
		}
		File csvFile = fileChooser.getSelectedFile();
		// A null selected file ends the export with false.
		if(csvFile==null){
			return false;
		}
		if(!csvFile.toString().endsWith(".csv"))            
		{
			csvFile = new File(csvFile+".csv");            
		}
		
		FileOutputStream os;
		String strPropertiesName[] = {"name", "mobileNumber", "officeNumber","homeNumber","emailAddress","remark"};
		List list = null;
		String[] strExportPropertiesName={"name", "mobile", "officePhone","homePhone","email","remark"};
		String xmlpath = ParameterConfigServer.userdata_dir+ "userdata/telbook/LocalTelBook.xml";
		XMLTool comm = null;
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },new String[] { "1" });
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		try {
			// The selection's count suffix is removed, so "Family(3)" becomes "Family".
			String sselectionNode = path.getLastPathComponent().toString();
			String dot = "";
	        if(sselectionNode.indexOf("(")>-1){
	        	sselectionNode=("".equals(sselectionNode)?"":sselectionNode.substring(0, sselectionNode.lastIndexOf("(")));
	        }
			// The Local root with no group context exports every root/local contact. Any other
			// node exports its group through getXmlContactByGroup, except the SIM label and a
			// fixed device label while treeSelectLeaf is false. For those two, list stays null and
			// is passed to writeExcelBo unchanged.
			if (sselectionNode.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
				dot = "root/local";
				list = comm.quertyNodePropertiesValueByPath(dot,strPropertiesName);
			} else if ((!sselectionNode.equalsIgnoreCase(lb.getOperation_3_Sim())|| AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
						&& (!sselectionNode.equalsIgnoreCase("设备")||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)) {
				dot = "root/local[@group=\"" + sselectionNode+ "\"";
				list =teleManage.getXmlContactByGroup(sselectionNode,"");
			}
		// The output file is created only after the list has been chosen; an exception in either
		// step returns false.
		os = new FileOutputStream(csvFile);
		ExcelToXmlUtil.writeExcelBo(list, strPropertiesName, os,strExportPropertiesName);
		} catch (Exception ex) 
		{
			ex.printStackTrace();
			return false;
		}
		 Tools.showMessageDialog(AppFrame.frame,lb. getPrompt_hasexported(), "",new ImageIcon(AppFrame.frame.getIconImage()), 2);
         return true;
	}
	
	public boolean moveAllMessageToSim(List list)
	{
		return true;
	}
	public boolean moveMessageToSim(HashMap map)
	{
		return true;
	}	
	
	/**
	 * 备份处理
	 */
	public boolean backupData(JComponent component, JComponent progressBar)
	{
		XMLTool.setImportExport(true);
		XMLTool comm=new XMLTool();
		// Only .backup files are offered.
		FileFilter filter = new FileNameExtensionFilter("backup");
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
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
		JFileChooser fileChooser = new BackupRestoreFielChooser();      
		fileChooser.addChoosableFileFilter(filter);
		// selected as older JDKs did on adding it: approveSelection reads its extension
		fileChooser.setFileFilter(filter);
		String filePath=fileChooser.getCurrentDirectory().toString();
        String sep = System.getProperty("file.separator");
		fileChooser.setSelectedFile(new File(filePath+sep+"*.backup"));
		// Shown as a save dialog over the given component.
		int result = fileChooser.showSaveDialog(component);
		if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
			try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}
		// A cancelled dialog returns true, whereas a missing userdata folder below returns false.
		if (result != JFileChooser.APPROVE_OPTION){
			   	return true;
		}
		File backFile = fileChooser.getSelectedFile();
		// "data" becomes "data.backup"; the suffix test is case-sensitive.
		if(!backFile.toString().endsWith(".backup"))            
		{
			backFile = new File(backFile+".backup");            
		}	
		
		// The whole userdata folder under userdata_dir must exist before anything starts.
		String usrDatePath = ParameterConfigServer.userdata_dir + "userdata";
		File usrDateFiel = new File(usrDatePath);
		if(!usrDateFiel.exists()){
			return false;
		}
		((BackupRestoreProgressBar)progressBar).start(0);
		// The bar is started in mode 0 here and mode 1 in restoreData. The work then moves to a
		// thread, so this method returns at once.
		Thread backupThread = new BackupThread(backFile.toString(),progressBar);
		backupThread.start();
		return true;
	}	
	
	/**
	 * Runs Tools.backup with the chosen file name off the calling thread, then calls setMaxValues
	 * on the progress bar once backup returns.
	 */
	class BackupThread extends Thread{		 
		 String backFileStr=null;
		 JComponent progressBar=null;
	    public BackupThread(String backFileStr,JComponent progressBar)
	    {
		     this.backFileStr=backFileStr;
		     this.progressBar=progressBar;
	    }
	    public void run()
	    {
		//写入备份触发事件
	    	Tools.backup(backFileStr);
	    	((BackupRestoreProgressBar)progressBar).setMaxValues();
	    }
	}
	
	
	/**
	 * 恢复处理
	 */
	public boolean restoreData(JComponent component, JComponent progressBar)
	{
		String retStr="";
		// Only HeadlessException is caught at this level, and it returns false.
		try {
			if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
				try {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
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
			JFileChooser chooser = new BackupRestoreFielChooser();
			FileFilter filter = new FileNameExtensionFilter("backup");
			chooser.addChoosableFileFilter(filter);
			chooser.setFileFilter(filter);
			String filePath=chooser.getCurrentDirectory().toString();
	        String sep = System.getProperty("file.separator");
			chooser.setSelectedFile(new File(filePath+sep+"*.backup"));
			// Opened as an open dialog. Cancel skips everything, and the method returns true.
			int returnVal = chooser.showOpenDialog(component);
			if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
				try {
					UIManager.setLookAndFeel(new SynthLookAndFeel());
				} catch (UnsupportedLookAndFeelException e1) {
					e1.printStackTrace();
				}
				SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
			}
			if(returnVal == javax.swing.JFileChooser.APPROVE_OPTION) {
				  File backupFile = chooser.getSelectedFile();
				  // The extension from TextUtil.getFileExtName must equal ".backup" ignoring case;
				  // otherwise the method returns false.
				  String extendName=TextUtil.getFileExtName(backupFile.getName());
				  if(!extendName.equalsIgnoreCase(".backup")){
					  return false;
				  }
				  // Opening a FileInputStream checks that the file can be read; if that fails the
				  // method returns false.
				  FileInputStream fileInStream = null;
				  if (backupFile != null) {
					  try {
						  fileInStream = new FileInputStream(backupFile);
					  } catch (Exception eee) {
						  return false;
					  }
				  }
				  if (fileInStream == null) {
						return false;
					}
				  retStr = backupFile.toString();
				  // A name that passed the case-insensitive check but does not end exactly in
				  // ".backup", such as "x.BACKUP", becomes "x.BACKUP.backup". If that file does
				  // not exist, retStr turns empty and the ZipFile check below fails, returning
				  // false.
				  if(!backupFile.toString().endsWith(".backup")){
					  backupFile = new File(retStr + ".backup");
					  retStr = backupFile.toString();
				  }
				  if(!backupFile.exists()){
					  retStr="";
				  } 
				  try {
					  // The file must open as a ZIP archive; any exception returns false before
					  // the progress bar starts.
					  new ZipFile(retStr);
				  } 
				  catch (Exception ee) {
					  ee.printStackTrace();
					  return false;
				  }
				  ((BackupRestoreProgressBar)progressBar).start(1);
				  // Restore runs on its own thread, and restoreData returns true without waiting.
				  Thread restoreThread = new RestoreThread(retStr,progressBar);
				  restoreThread.start();
				}
		} catch (HeadlessException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	/**
	 * Wraps Tools.restore between saveSmsCueInfo and writeSmsCueInfo, so the SmsCue.xml values
	 * read before the restore are written back after it. It then calls
	 * RestoreExecute.notifyAllObjects.
	 */
	class RestoreThread extends Thread{		 
		 String fileStr=null;
		 JComponent progressBar=null;
	    public RestoreThread(String fileStr,JComponent progressBar)
	    {
		     this.fileStr=fileStr;
		     this.progressBar=progressBar;
	    }
	    public void run()
	    {
	    	// Must run before Tools.restore, because the values are read from SmsCue.xml as it
	    	// stands at that point.
	    	saveSmsCueInfo();
	    	//写入恢复触发事件
	    	Tools.restore(fileStr);
	    	((BackupRestoreProgressBar)progressBar).setMaxValues();
	    	
	    	// Runs after setMaxValues, so the bar is already full while these settings are being
	    	// written.
	    	writeSmsCueInfo();
	    	
	    	// Observers are notified last, after the settings are written back.
	    	RestoreExecute execute = RestoreExecute.getInstance();
	    	execute.notifyAllObjects();
	    }
	}
	 
	 /**
	  * Reads the USSD string, the balance and charge attribute maps, the roaming alert and IMSI
	  * roam controls, three dialog show flags and the partner module items. All of them go into
	  * the singleton CopySmsCueDataBean, which writeSmsCueInfo later reads back.
	  */
	 private void saveSmsCueInfo(){
		 CopySmsCueDataBean bean = CopySmsCueDataBean.getInstance();
		 String smsUssd = this.getSmsUSSD();
		 bean.setSmsUssd(smsUssd);
		 bean.setBalanceMap(this.balanceCommand());
		 bean.setChargeMap(this.chargeParmeter());
		 
		 String roamCheckValue = Tools.getRoamingAlertControl();
		 HashMap checkMap = new HashMap();
		 checkMap.put("ROAMINGCHECK", roamCheckValue);
		 bean.setCueRoamCheck(checkMap);
		 
		 String imsiRoamValue = Tools.getDialogControl();
		 Map imsiMap = new HashMap();
		 imsiMap.put("IMSIROAM", imsiRoamValue);
		 bean.setCueImsiRoam(imsiMap);
		 
		 //显示
		 String showBeforeConnectingValue = Tools.getDialogShowValue("ShowBeforeConnecting");
		 Map showBeforeConnectingMap = new HashMap();
		 showBeforeConnectingMap.put("ShowBeforeConnecting", showBeforeConnectingValue);
		 
		 String showWhenIdleValue = Tools.getDialogShowValue("ShowWhenIdle");
		 Map showWhenIdleMap = new HashMap();
		 showWhenIdleMap.put("ShowWhenIdle", showWhenIdleValue);
		 
		 String showWhenConnectingValue = Tools.getDialogShowValue("ShowWhenConnecting");
		 Map showWhenConnectingMap = new HashMap();
		 showWhenConnectingMap.put("ShowWhenConnecting", showWhenConnectingValue);
		 
		 List list = new ArrayList();
		 
		 // The three flags sit at fixed indices 0, 1 and 2. writeSmsCueInfo reads them by the same
		 // indices and keys, so the order must stay in step.
		 list.add(0, showBeforeConnectingMap);
		 list.add(1, showWhenIdleMap);
		 list.add(2, showWhenConnectingMap);
		 bean.setRoaming_dialog(list);
		 bean.setModule(this.getModulePartnerList());
		
	 }
	 
	 /**
	  * Opens config/data/SmsCue.xml with setImportExport(false) and writes each value held by
	  * CopySmsCueDataBean back to its node. Every value passes through Tools.checkNull first.
	  */
	 private void writeSmsCueInfo(){
		 XMLTool comm = null;
			 try {
				 XMLTool.setImportExport(false);
				 comm = new XMLTool("config/data/SmsCue.xml");
			} catch (Exception e) {
				e.printStackTrace();
			}
				
			 CopySmsCueDataBean bean = CopySmsCueDataBean.getInstance();
			 
			 setSmsUssd(comm,bean.getSmsUssd());
			 // The order command, smsnumber matches the property names setBalance writes.
			 String[] balance = {Tools.checkNull(bean.getBalanceMap().get("command")),
					 		Tools.checkNull(bean.getBalanceMap().get("smsnumber"))};
			 setBalance(comm,balance);
			 
			 // The order maxlength, minlength, command, smsnumber matches setCharge's property
			 // names position by position.
			 String[] charge = {Tools.checkNull(bean.getChargeMap().get("maxlength")),
					 Tools.checkNull(bean.getChargeMap().get("minlength")),
					 Tools.checkNull(bean.getChargeMap().get("command")),
					 Tools.checkNull(bean.getChargeMap().get("smsnumber"))};
			 setCharge(comm,charge);
			 
			 this.setCueNodeContent(comm,Tools.checkNull(bean.getCueRoamCheck().get("ROAMINGCHECK")),"ROAMINGCHECK");
			 this.setCueNodeContent(comm,Tools.checkNull(bean.getCueImsiRoam().get("IMSIROAM")),"IMSIROAM");	
			 
			 // Each entry is cast to HashMap and read with the key saveSmsCueInfo used at that
			 // index.
			 String showBeforeConnectingValue = Tools.checkNull(((HashMap)bean.getRoaming_dialog().get(0)).get("ShowBeforeConnecting"));
			 this.setRoamingNodeContent(comm,showBeforeConnectingValue,"ShowBeforeConnecting");
			 String showWhenIdleValue = Tools.checkNull(((HashMap)bean.getRoaming_dialog().get(1)).get("ShowWhenIdle"));
			 this.setRoamingNodeContent(comm,showWhenIdleValue,"ShowWhenIdle");
			 String showWhenConnectingValue = Tools.checkNull(((HashMap)bean.getRoaming_dialog().get(2)).get("ShowWhenConnecting"));
			 this.setRoamingNodeContent(comm,showWhenConnectingValue,"ShowWhenConnecting");
			 
			 // The module subtree is deleted before setModule recreates it, so the restored items
			 // replace the existing ones instead of being added beside them.
			 this.deleteModule(comm);
			 this.setModule(comm);
			 		 
	 }
	 
	/**
	 * Recreates smscue/module with name partner_nonroam, then adds one smscue/module/partner/item
	 * per saved entry. This is the layout getModulePartnerList reads from.
	 */
	private void setModule(XMLTool comm){
		String nodePath = "smscue/module";
		String[] nonroam = {"partner_nonroam"};
		String[] nonroamName = {"name"};
		comm.createNodeMultiPropertiesValue(nodePath, nonroamName, nonroam);
		
		CopySmsCueDataBean bean = CopySmsCueDataBean.getInstance();
		List list = bean.getModule();
		// Each saved map supplies name, value and type, each passed through Tools.checkNull.
		for (int i = 0; i < list.size(); i++) {
			HashMap map = (HashMap) list.get(i);
			String name = Tools.checkNull(map.get("name"));
			String value = Tools.checkNull(map.get("value"));
			String type = Tools.checkNull(map.get("type"));
			String[] strPropertiesName = { "name", "value", "type" };
			String[] strPropertiesValue = { name, value, type };
			String strNodeName = "smscue/module/partner/item";
			comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
					strPropertiesValue);
		}
	}
	
	
	/**
	 * Removes the whole smscue/module node. An exception is only printed, and setModule still runs
	 * afterwards.
	 */
	private void deleteModule(XMLTool comm){
		try {
			String strNodeName = "smscue/module";
			comm.deleteNode(strNodeName);			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	 
		public void setRoamingNodeContent(XMLTool comm,String value,String name){
			String nodeProPath = "smscue/roaming_dialog/item[@name=\"";

		    nodeProPath += name + "\"]";
			
			String[] proValue = { name, value};
			Tools.logToControl("out", nodeProPath);
			boolean updateFlag = false;
			updateFlag = comm.updateNodeMultiPropertiesValue(nodeProPath, CommonConfigCallInfo.PRO_NAME,
					proValue);
		}
	 
		public void setCueNodeContent(XMLTool comm,String value,String name){
			String nodeProPath = "smscue/cue[@name=\"";
			nodeProPath += name + "\"]";
			
			String[] proValue = { name, value};
			Tools.logToControl("out", nodeProPath);
			boolean updateFlag = false;
			updateFlag = comm.updateNodeMultiPropertiesValue(nodeProPath, CommonConfigCallInfo.PRO_NAME,
					proValue);
		}
		
		/**
		 * value must hold four entries in the order maxlength, minlength, command, smsnumber;
		 * exceptions are printed.
		 */
		public void setCharge(XMLTool comm,String[] value){
			String codyPath = "smscue/charge";
			boolean updateFlag = false;
			try {
				updateFlag = comm.updateNodeMultiPropertiesValue(codyPath,new String[]{"maxlength","minlength","command","smsnumber"}, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * value must hold command, then smsnumber, in that order.
		 */
		public void setBalance(XMLTool comm ,String[] value){
			String codyPath = "smscue/balance";
			boolean updateFlag = false;
			try {
				updateFlag = comm.updateNodeMultiPropertiesValue(codyPath,new String[]{"command","smsnumber"}, value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * Writes only the ussd attribute of smscue/smsussd.
		 */
		public void setSmsUssd(XMLTool comm,String value){
			String codyPath = "smscue/smsussd";
			boolean updateFlag = false;
			try {
				updateFlag = comm.updateNodePropertiesValue(codyPath, "ussd", value);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}  
		
		/**
		 * 读取短信USSD配置
		 */
		private String getSmsUSSD(){
			// SmsCue readers open the file after setImportExport(false). The first matching node's
			// ussd is returned trimmed, or an empty string when there is none or reading fails.
			XMLTool.setImportExport(false);
			String codyPath = "smscue/smsussd";
			String tempSms = "";
			List codeList = new ArrayList();
			try {
				XMLTool comm = new XMLTool("config/data/SmsCue.xml");
				codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]{"ussd"});
				if(codeList.size()>0){
					HashMap map = (HashMap) codeList.get(0);
					tempSms = Tools.checkNull(map.get("ussd")).trim();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return tempSms;
		}  
		
		/**
		 * Returns the attribute map of the first smscue/balance node, keyed command and smsnumber
		 * as writeSmsCueInfo expects.
		 */
		private HashMap balanceCommand(){
			// Stays empty when the node is missing or the read fails; writeSmsCueInfo reads it.
			HashMap map = new HashMap();
			XMLTool.setImportExport(false);
			String codyPath = "smscue/balance";
			List codeList = new ArrayList();
			try {
				XMLTool comm = new XMLTool("config/data/SmsCue.xml");
				codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]{"command","smsnumber"});
				if(codeList.size()>0){
					map = (HashMap) codeList.get(0);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return map;
		}
		
		/**
		 * Returns the first smscue/charge node's attributes under maxlength, minlength, command
		 * and smsnumber.
		 */
		private HashMap chargeParmeter(){
			// Stays empty when the node is missing or the read fails; writeSmsCueInfo reads it.
			HashMap map = new HashMap();
			XMLTool.setImportExport(false);
			String codyPath = "smscue/charge";
			List tempList = new ArrayList();
			try {
				XMLTool comm = new XMLTool("config/data/SmsCue.xml");
				tempList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]{"maxlength","minlength","command","smsnumber"});
				if(tempList.size()>0){
					map = (HashMap) tempList.get(0);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return map;
		}
		
	/**
	 * Reads only items beneath the module named partner_nonroam, matching what setModule writes.
	 * Returns null if opening or reading the file throws.
	 */
	private List getModulePartnerList() {
		XMLTool.setImportExport(false);
		String codyPath = "smscue/module[@name=\"partner_nonroam\"]/partner/item";
		List tempList = null;
		try {
			XMLTool comm = new XMLTool("config/data/SmsCue.xml");
			String[] strPropertiesName = { "name", "value", "type", "" };
			tempList = comm.quertyNodePropertiesValueByPath(codyPath,strPropertiesName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tempList;
	} 
}
