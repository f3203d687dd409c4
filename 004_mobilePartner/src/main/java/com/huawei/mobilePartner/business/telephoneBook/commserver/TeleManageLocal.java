/*
 * Manages the local phone book kept in userdata/telbook/LocalTelBook.xml. Groups are root/group
 * nodes with id, name, count and groupshowname attributes. Contacts are root/local nodes whose
 * group attribute joins fixed-width, space-padded group names; setXmlGroup builds that width and
 * getGroups splits on it, and the rename, count, move and copy methods all depend on that format.
 * Most methods open their own XMLTool on the file after XMLTool.setImportExport(false), read or
 * change nodes and drop the reference. The batch move and copy paths instead share one XMLTool
 * field across a worker thread and save it once after the loop, passing progress through fields
 * such as strIds, succeedNum and exportNum. The class also builds the tree and table models for
 * PhoneBookPanel and keeps the in-memory cache PhoneBookPanel.localGroupContact in step when
 * contacts change groups.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.CsvUtil;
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
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.DragContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.DragTelBookTableModel;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTreeNode;
import com.huawei.mobilePartner.gui.ui.telbookui.TelTreeCellRenderer;

import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * 本地电话本业务处理
 */
public class TeleManageLocal {
	CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

	static String oderby = "asc";

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Images directory under the class path. Several methods recompute it after
	 * XMLTool.setImportExport(true) and a default XMLTool construction, turning backslashes and
	 * "\/" into forward slashes.
	 */
	String path = "";
	/** *//**
	 * 联系人信息
	 */
	List contactList = new ArrayList();

	/**
	 * Language bean for every localized label. Its local, SIM and device root labels also serve as
	 * markers when the code decides which branch of the tree a label or path belongs to.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Contact maps handed to moveLocalToSim or moveLocalToDevice and read by their worker threads;
	 * each map is keyed by the entries of thisStrPropertiesName.
	 */
	List thisIds = new ArrayList();

	/**
	 * Shared chooser helper that customizes the JFileChooser built in importAndShowContact before
	 * it is shown.
	 */
	private CustomChooser customChooser = CustomChooser.getFileChooserInstance();

	/**
	 * Destination group name captured for the worker threads of the copy and move methods, so the
	 * anonymous Runnable can read it after the calling method has continued.
	 */
	String thisNodeStr;

	/**
	 * Column keys for the SIM and device transfers: index 0 supplies the contact name and index 1
	 * the mobile number; other entries are not read there.
	 */
	String[] thisStrPropertiesName;

	/** *//**
	 * 操作成功数
	 */
	int succeedNum = 0;

	/** *//**
	 * 是否是删除时释放!
	 */
	boolean isDel = false;

	/**
	 * 当前处理联系人的组信息
	 */
	String group = "";

	/**
	 * Worker thread of the latest copy or move job. The moveLocalToSim thread reads this field to
	 * stop itself after saving.
	 */
	Thread thread;

	/**
	 * Ids passed to moveLocalToLocal. Its worker loop starts at index 1, so element 0 is never
	 * processed and totals are shown as length - 1.
	 */
	String[] strIds;

	/**
	 * Source group name, taken from the panel's nodeName without its trailing "(count)".
	 * moveLocalToLocal uses it to find the source group and lower its count after a move.
	 */
	String sourceNode = "";

	/** *//**
	 * 本地电话本文件路径
	 */
	String xmlpath = "userdata/telbook/LocalTelBook.xml";

	// 目标组新增联系人数
	int exportNum = 0;

	/**
	 * Logger shared by all instances. It is registered under ExcelToXmlUtil's class, so entries
	 * from this class appear under that category.
	 */
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

	/**
	 * Set by updateXmlGroupByMove when the contact already belongs to the destination group, and
	 * reset to false at the start of both updateXmlGroupByMove and updateXmlGroupByCopy.
	 * moveLocalToLocal reads it after each move to decide whether exportNum grows.
	 */
	public boolean isEquals = false;

	/** *//**
	 * 保存联系人组！
	 * 
	 * @param map 组信息
	 * @exception Exception
	 *                异常类
	 */
	public static boolean savePhoneGroup(HashMap map) throws Exception {
		// Appends one root/group node whose id, name, count and groupshowname attributes come
		// straight from the map, in that order; a missing key passes null as the value. Returns
		// XMLTool's result. Any exception is printed, logged and rethrown, so callers must handle
		// failure themselves.
		boolean returnflag = true;
		XMLTool comm = null;
		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			// The same constructor arguments (root element "root", key seqid with value "1") are
			// used everywhere in this class that a phone book file is opened.
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = { "id", "name", "count", "groupshowname" };
			String id = (String) map.get("id");
			String name = (String) map.get("name");
			String groupshowname = (String) map.get("groupshowname");
			String count = (String) map.get("count");

			String[] strPropertiesValue = { id, name, count, groupshowname };
			String strNodeName = "root/group";
			returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.error(ex.getMessage());
			throw ex;
		} finally {
			if (comm != null)
				comm = null;
		}
		return returnflag;
	}

	/** *//**
	 * 更新组人数！
	 */
	public static boolean updateGroupCount(String strNodeName, String strPropertiesName, int num) {
		// Reads a numeric attribute, adds num (which may be negative) and writes it back; a count
		// of 5 with num -2 becomes 3. An empty attribute value means nothing is written and true
		// is returned. A non-numeric count makes parseInt throw, which is logged and gives false.
		// The file is opened afresh on each call, so every adjustment is a separate read and
		// write.
		boolean returnflag = true;
		XMLTool comm = null;

		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String count = comm.getNodePropertiesValue(strNodeName, strPropertiesName);
			// An empty value, as XMLTool returns for a missing attribute or node, is left
			// untouched rather than treated as 0.
			if (!"".equals(count)) {
				count = String.valueOf(Integer.parseInt(count) + num);
				String strPropertiesValue = count;
				returnflag = comm.updateNodePropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
			}
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.error(ex.getMessage());
		} finally {
			if (comm != null)
				comm = null;
		}

		return returnflag;
	}
	
	/** *//** 
	 *批量拷贝联系人时，更新组人数！(使用传入的XMLTool) 
	 * @return 是否更新成功
	 */
		public static boolean updateGroupCountToDoc(String strNodeName, String strPropertiesName,int num,XMLTool comm) {
		// Same arithmetic as updateGroupCount, but it works on the caller's XMLTool instead of
		// opening the file. A batch loop such as the one in moveLocalToSim can therefore adjust
		// many counts on one loaded document and save it once at the end.
		boolean returnflag = true;		
		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);			
			String count = comm.getNodePropertiesValue(strNodeName, strPropertiesName);
			if (!"".equals(count)) {
				count=String.valueOf(Integer.parseInt(count)+num);
				String strPropertiesValue = count;
				returnflag = comm.updateNodePropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);				
			}			
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.error(ex.getMessage());
		} 
		
		return returnflag;
	}

	/** *//**
	 * 修改联系人组！
	 * 
	 * @param map 组信息
	 * @param nodeNameList 节点名列表
	 * @throws Exception
	 */
	public String updateGroup(HashMap map, List nodeNameList) throws Exception {
		// Renames the group selected in the tree and reconciles group nodes after a tree edit. The
		// group is found by the id getId derives from the frame's default tree path. Returns the
		// group's count as a string, or an empty string when no rename was written. Exceptions are
		// logged and rethrown.
		String returnflag = "";
		XMLTool comm = null;

		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = { "name", "count" };
			// getId replaces its argument with AppFrame's telBoolDefaultTreePath, so this id
			// reflects the tree's current selection, whatever path the map holds.
			String id = this.getId((TreePath) map.get(PublicConfig.treePath));
			String strNodeName = "root/group[@id=\"" + id + "\"";
			String groupshowname = map.get("name").toString();
			// The typed display name is padded to PublicConfig.groupLen, which is the form stored
			// in the name attribute and in contacts' group strings.
			String group = this.setXmlGroup(groupshowname);

			// 如果不是同名字节点(改名,但是不是新建)
			if (!this.isEqualsGroups(group)){
			
				// Only when no group already has this padded name: name receives the padded form
				// and groupshowname the text as typed, e.g. "Work" is stored as "Work" plus spaces
				// up to groupLen.
				String[] propers = { "name", "groupshowname" };
				String[] values = { group, groupshowname };
				comm.updateNodeMultiPropertiesValue(strNodeName, propers, values);
				String count = comm.getNodePropertiesValue(strNodeName, "count");
				returnflag = count;
			}
System.err.println("preKeySelectRowsCount==="+PhoneBookPanel.isDelGroup);
			// Two separate reads of the group list, so the inner scan over list2 runs on its own
			// list and does not disturb the outer iterator.
			List list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			List list2  = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			//改变节点名字的情况
if (PhoneBookPanel.isDelGroup){
	Iterator it = list.iterator();
	while(it.hasNext()){
		HashMap map1 = (HashMap)it.next();
		String name = (String)map1.get("name");
		Iterator nodIt = nodeNameList.iterator();
		boolean isDotEquals = false;
		boolean isNewequals = false;
		String nodName = "";
		while(nodIt.hasNext()){
			nodName = (String)nodIt.next();
			if (nodName.equalsIgnoreCase(name)){
				isDotEquals =true;
				break;
			}
		}
		// A stored name found among the tree names is an untouched group, so only unmatched names
		// reach the rename or delete step.
		if (!isDotEquals){
			Iterator it2 = list2.iterator();
			while(it2.hasNext()){
				HashMap map2 = (HashMap)it2.next();
				String name2 = (String)map2.get("name");
				if (name2.equalsIgnoreCase((String)map.get("name"))){
					isNewequals =true;
					break;
				}
			}
			if (!isNewequals){
				strNodeName = "root/group[@name=\"" + name + "\"";
				comm.updateNodePropertiesValue(strNodeName, "name", this.setXmlGroup(map.get("name").toString()));
				returnflag = (String)map1.get("count");
			}else{
				if ("".equals(name)){
					strNodeName = "root/group[@name=\"" + name + "\"";
					comm.deleteNode(strNodeName);				
				}
			}
		}
	}
}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error(ex.getMessage());
			throw ex;
		} finally {
			if (comm != null)
				comm = null;
		}

		return returnflag;
	}

	/** *//**
	 * 修改联系人组名！
	 */
	public String updateGroup(String sourceGroupName, String destGroupName) {
		// Renames the group selected in the tree, located by the id from getId. A non-empty
		// destination is stored padded in name while groupshowname keeps it as given; an empty
		// destination clears both. Returns the group's count after a successful update, otherwise
		// an empty string. Errors are only logged.
		String returnflag = "";
		XMLTool comm = null;

		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			String groupId = this.getId(new TreePath(""));

			String strNodeName = "root/group[@id=\"" + groupId + "\"";
			String groupshowname = destGroupName;
			// Padding only non-empty names keeps an empty destination empty, instead of turning it
			// into a run of groupLen spaces.
			if (!"".equals(destGroupName)) {
				destGroupName = this.setXmlGroup(destGroupName);
			}

			String[] propers = { "name", "groupshowname" };
			String[] values = { destGroupName, groupshowname };
			boolean bool = comm.updateNodeMultiPropertiesValue(strNodeName, propers, values);
			if (bool) {
				String[] strPropertiesName = { "count" };
				// Reads count back through the same id selector, so the caller can show the
				// group's size next to its new name.
				List list = comm.quertyNodePropertiesValueByPath(strNodeName, strPropertiesName);
				if (list != null && list.size() > 0) {
					HashMap map1 = (HashMap) list.get(0);
					if (map1 != null) {
						returnflag = (String) map1.get("count");
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error(ex.getMessage());
		} finally {
			if (comm != null)
				comm = null;
		}
		return returnflag;
	}

	/** *//**
	 * 修改联系人组，包括联系人需要同步修改(组名需要变更时,联系人也应该变更!)！
	 * 
	 * @throws Exception
	 */
	public boolean updateGroupContact(HashMap map, List nodeNameList) throws Exception {
		// Applies a group rename to the contacts. With PhoneBookPanel.isDelGroup set, a
		// reconciliation pass runs first. Then, if no group already has the new padded name, every
		// contact's group segment is rewritten from the group's old stored name to the new one;
		// otherwise the exists-group prompt is shown. The return value is false whenever the
		// method returns normally; exceptions are rethrown.
		XMLTool.setImportExport(true);
		XMLTool tool = new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		XMLTool comm = null;
		boolean returnflag = false;
		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			// Import/export mode is switched back off before the phone book file is opened, as in
			// every file-based method here; the earlier switch only served the images path
			// calculation.
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			// 查询所有组,用于判断是否有重名的!
			String[] strPropertiesName = { "name", "count" };
			

			// All groups are read twice, once for the outer walk and once for the name-clash
			// checks inside it.
			List list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			List list2  = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			boolean isNewequals = false;
			
			//改变节点名字的情况
if (PhoneBookPanel.isDelGroup){
	Iterator it = list.iterator();
	
	while(it.hasNext()){
		String name = "";
		HashMap map1 = (HashMap)it.next();
		name = (String)map1.get("name");
		int nameLen = 0;
		if (name !=null ){
			nameLen = name.length();
		}
		if (nameLen>0){
				boolean isDotEquals = false;
				// Reassigning list here does not affect the iterator already taken from it, which
				// keeps walking the group list read before the loop.
				list = this.getGroups();
				for(int i=0; i<nodeNameList.size(); i++){
					String nodName = "";
					// The count comes from the in-memory cache via getSelectedGroupCount, not from
					// the count attribute, so the cache must be current for the comparison below
					// to match.
					String count = String.valueOf(this.getSelectedGroupCount(name,""));
					nodName = (String)nodeNameList.get(i)+count;
					if (this.setXmlGroup(nodName).equalsIgnoreCase(this.setXmlGroup(name))){						
							isGroupRepeat(nodName);
							isDotEquals =false;
							list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
							HashMap mapout = getGroupCount();
							updateGroup_outTree(mapout,nodeNameList);
							updateGroupContact_outTree(mapout,nodeNameList);
							count = this.getGroupCount(group);								
							Iterator it2 = list2.iterator();
							while(it2.hasNext()){
								HashMap map2 = (HashMap)it2.next();
							  	
								String name2 = (String)map2.get("name");
						  
								updateGroupCount1(name2,"");
								if (this.setXmlGroup(name2).equalsIgnoreCase(this.setXmlGroup(((String)map.get("name")))))
								{
									isNewequals = false;
								}else{
									this.getGroupsByDrag(name2);
								}
							}
					}
				}
				if (isDotEquals){
					updateXmlContactGroup(name,this.setXmlGroup(map.get("name").toString()));
				}
		}
	}
}

			// isEqualsGroups pads its argument again; padding a string that is already groupLen
			// wide returns it unchanged, so the double padding does not alter the check.
			String group = this.setXmlGroup(map.get("name").toString());
			isNewequals = this.isEqualsGroups(group);
			//不存在同名组时,同步修改联系人的组名
			if (!isNewequals){
				String id = this.getId((TreePath) map.get(PublicConfig.treePath));
				String strNodeName = "root/group[@id=\"" + id + "\"";
				// The group's current stored name is what contacts carry in their group strings,
				// so it is the segment updateXmlContactGroup looks for and replaces.
				String xmlGroup = comm.getNodePropertiesValue(strNodeName, "name");
				if (comm != null)
				{
					comm = null;
				}
				// An empty stored name has no segment to match in any contact, so contacts are
				// left alone.
				if (!"".equals(xmlGroup))
				{
				   updateXmlContactGroup(xmlGroup,group);
				}
			}else
			{
				// A clash with an existing group name stops the contact update and only informs
				// the user.
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
			            lb.getPrompt_exists_group(),
			            "",
			            2);
				
				AppFrame frame = AppFrame.getAppFrameInit();
				// After the refused rename, the panel's freshSubNode is set back to preUpdateNode.
				frame.phoneBookPanel.freshSubNode = frame.phoneBookPanel.preUpdateNode;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error(ex.getMessage());
			throw ex;
		}
		return returnflag;
	}

	/** *//**
	 * 获取默认节点树model！
	 */
	public DefaultTreeModel getDefaultTreeModel() {
		// Builds the phone book tree: a root holding a local node labelled with the local contact
		// total, one child per stored group labelled groupshowname(count), and a SIM node when the
		// SIM is usable. Only the local node and, when built, the SIM node are attached to the
		// root. The SIM decision is also published in PhoneBookPanel.simCardok.
		String[] strPropertiesName = { "name", "groupshowname", "count" };
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		// sim卡
		String simxmlPath = "userdata/telbook/SimTelBook.xml";
		//手机
		String devicexmlPath = "userdata/telbook/DeviceTelBook.xml";

		TelBookTreeNode localRootNode = null;
		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		DefaultTreeModel model = null;
		XMLTool.setImportExport(false);

		XMLTool comm = null;
		List list = null;

		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			// The local label counts every root/local node, so a contact in several groups is
			// counted once here but once in each group's count.
			String total = String.valueOf(this.getLocalTotal());
			localRootNode = new TelBookTreeNode(lb.getOperation_3_Local() + "(" + total + ")");
			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Map map = (HashMap) it.next();
				String name = (String) map.get("name");
				String groupshowname = (String) map.get("groupshowname");
				String count = (String) map.get("count");
				String groupName = "";
				if (!"".equals(name)) {
					groupName = this.setXmlGroup(name);
				}
				// A missing or negative count is shown as 0. A non-numeric count throws and ends
				// the loop, leaving the local node with the groups added so far.
				if (count != null) {
					if (Integer.parseInt(count) < 0)
						count = "0";
				} else {
					count = "0";
				}
				// Children are added in file order, which getNodeList and getId rely on: a child's
				// position among its siblings is used as an index into getLocalGroups.
				DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode(groupshowname + "(" + count + ")");
				localRootNode.add(seedNode);
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
			if (list != null)
				list = null;
		}
		// The medium value is turned into a string, stripped of '[' and ']' and trimmed, so a
		// value printed as "[]" ends up empty and counts as no SIM phonebook memory.
		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "");
		phonebookMemory = phonebookMemory.replace("]", "");
		phonebookMemory = phonebookMemory.trim();
		// The SIM node is built only when SIM phonebook memory is reported, PublicConfig.PinStatus
		// contains pinStateFlag, simLockState is "0" and accessMaxSize is not "0".
		if (!phonebookMemory.equals("") && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) && "0".equals(PublicConfig.simLockState) && !PublicConfig.accessMaxSize.equals("0")){
			try {
				String total = String.valueOf(this.getSimCardTotal());
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0)
						total = "0";
				} else {
					total = "0";
				}
				// The SIM label shows used and maximum entries, e.g. 12 used of 250 gives
				// "(12/250)".
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim() + "(" + total + "/"
						+ PublicConfig.accessMaxSize + ")");
				PhoneBookPanel.simCardok=true;
			} catch (Exception e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
		}else{
			PhoneBookPanel.simCardok=false;
		}
		
		phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
		phonebookMemory = phonebookMemory.replace("[", "");
		phonebookMemory = phonebookMemory.replace("]", "");
		phonebookMemory = phonebookMemory.trim();
		// The device branch is read only when the handset reports phonebook memory; failures here
		// are printed but not logged.
		if (!phonebookMemory.equals("")){	
			try {
				comm = new XMLTool(devicexmlPath, "root", new String[] { "seqid" }, new String[] { "1" });
				String total = comm.getNodePropertiesValue("root/total", "count");
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0)
						total = "0";
				}
				// The device label uses a fixed capacity of 300, so a root/total count of 40 reads
				// "(40/300)".
				deviceRootNode = new TelBookTreeNode(lb.getOperation_3_Device() + "(" + total + "/" + 300
						+ ")");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The root is labelled "root"; the refresh methods hide it with setRootVisible(false).
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		rootNode.add(localRootNode);
		if(simRootNode!=null) 
		{
			rootNode.add(simRootNode);
		}
		model = new DefaultTreeModel(rootNode);

		return model;
	}

	/** *//**
	 * 获取联系人的表格model！
	 */
	public TelBookTableModel getContactTabModelByLocalRoot(String dot, String con) {
		// Table model for the local root node. It has eight columns: six localized ones plus raw
		// "id" and "group" columns that freshContact later removes from the view's column model.
		// Rows come from queryContract, so dot is an XML node path and con a substring filter. The
		// loaded rows are also kept in contactList.
		TelBookTableModel retTableModel = new TelBookTableModel();
		try {
			Vector colNamesV = new Vector();
			colNamesV.add(lb.getOperation_4_Name());
			colNamesV.add(lb.getOperation_4_MobileNumber());
			colNamesV.add(lb.getOperation_4_OfficeNumber());
			colNamesV.add(lb.getOperation_4_HomeNumber());
			colNamesV.add(lb.getOperation_4_EmailAddress());
			colNamesV.add(lb.getOperation_4_Remarks());
			colNamesV.add("id");
			colNamesV.add("group");
			retTableModel.setColumnIdentifiers(colNamesV);
			// queryContract returns null for an empty path, in which case the model keeps its
			// headers and has no rows.
			contactList = this.queryContract(dot, con);
			if (contactList != null)
				for (int i = 0; i < contactList.size(); i++) {
					HashMap contactMap = (HashMap) contactList.get(i);
					if (contactMap != null) {
						Vector rowDataV = new Vector();
						rowDataV.add(contactMap.get("name"));
						rowDataV.add(contactMap.get("mobileNumber"));
						rowDataV.add(contactMap.get("officeNumber"));
						rowDataV.add(contactMap.get("homeNumber"));
						rowDataV.add(contactMap.get("emailAddress"));
						rowDataV.add(contactMap.get("remark"));
						rowDataV.add(contactMap.get("id"));
						rowDataV.add(contactMap.get("group"));
						retTableModel.addRow(rowDataV);
					}
				}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return retTableModel;
	}

	/** *//**
	 * 获取联系人的表格model！
	 */
	public TelBookTableModel getContactTabModelByLocalSeed(String dot, String con) {
		// Same column layout as getContactTabModelByLocalRoot, but rows come from the in-memory
		// PhoneBookPanel.localGroupContact cache via getXmlContactByGroup. Here dot is a group's
		// display name, not an XML path.
		TelBookTableModel retTableModel = new TelBookTableModel();
		try {
			Vector colNamesV = new Vector();
			colNamesV.add(lb.getOperation_4_Name());
			colNamesV.add(lb.getOperation_4_MobileNumber());
			colNamesV.add(lb.getOperation_4_OfficeNumber());
			colNamesV.add(lb.getOperation_4_HomeNumber());
			colNamesV.add(lb.getOperation_4_EmailAddress());
			colNamesV.add(lb.getOperation_4_Remarks());
			colNamesV.add("id");
			colNamesV.add("group");
			retTableModel.setColumnIdentifiers(colNamesV);
			// An unknown group name gives a null list, which leaves an empty table.
			contactList = this.getXmlContactByGroup(dot, con);
			if (contactList != null)
				for (int i = 0; i < contactList.size(); i++) {
					HashMap contactMap = (HashMap) contactList.get(i);
					if (contactMap != null) {
						Vector rowDataV = new Vector();
						rowDataV.add(contactMap.get("name"));
						rowDataV.add(contactMap.get("mobileNumber"));
						rowDataV.add(contactMap.get("officeNumber"));
						rowDataV.add(contactMap.get("homeNumber"));
						rowDataV.add(contactMap.get("emailAddress"));
						rowDataV.add(contactMap.get("remark"));
						rowDataV.add(contactMap.get("id"));
						rowDataV.add(contactMap.get("group"));
						retTableModel.addRow(rowDataV);
					}
				}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return retTableModel;
	}

	/** *//**
	 * 获取导入联系人组时的字段值 model！
	 */
	public DragTelBookTableModel getImportLTabModel(String fileName) {
		// Builds the one-column list of source fields used to map a CSV import. It first creates
		// six empty rows, then fills row j with the j-th field of the CSV's first line. If the
		// file cannot be read, the six empty rows are returned.
		DragTelBookTableModel retTableModel = new DragTelBookTableModel();
		try {
			Vector rowData = new Vector();
			rowData.add(lb.getLabel_value());
			retTableModel.setColumnIdentifiers(rowData);
			// Six rows match the six contact fields: name, three numbers, email and remark.
			for (int j = 0; j < 6; j++) {
				Vector rowDataV = new Vector();
				rowDataV.add("");
				retTableModel.addRow(rowDataV);
			}
			String[] strPropertiesName = null;
			List tt = new ArrayList();
			CsvUtil cu = null;
			// Only names where ".csv" occurs after the first character are read (the match is
			// case-sensitive, so ".CSV" is not); any other file leaves six blank rows.
			int colCount = 0;
			// 来自csv文件
			if (fileName.lastIndexOf(".csv") > 0) {
				try {
					cu = new CsvUtil(fileName);

				} catch (IOException e1) {
					log.error(e1.getMessage());
					e1.printStackTrace();

					return retTableModel;
				}
				try {
					tt = cu.getList();

				} catch (IOException e1) {
					log.error(e1.getMessage());
					e1.printStackTrace();

					return retTableModel;
				}
				String headStr = "";
				// The first line returned by CsvUtil is taken as the header line and split on
				// commas.
				if (tt != null && tt.size() > 0) {
					headStr = (String) tt.get(0);
				}

				if (!"".equals(headStr)) {
					strPropertiesName = headStr.split(",");
					if (strPropertiesName != null) {
						colCount = strPropertiesName.length;
					}
				}
				if (colCount > 0) {
					for (int j = 0; j < colCount; j++) {
						// A header may begin with a newline; it is removed before the first and
						// last characters are cut, so a quoted header such as "Name" in quotes
						// becomes Name.
						if (strPropertiesName[j].startsWith("\n")) {
							strPropertiesName[j] = strPropertiesName[j].substring(1);
						}
						retTableModel.setValueAt(strPropertiesName[j].substring(1, strPropertiesName[j].length() - 1),
								j, 0);
					}
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return retTableModel;
	}

	/** *//**
	 * 获取导入联系人组时字段对应值 model！
	 */
	public DragTelBookTableModel getImportCTabModel(String[] columName, String fileName) {
		// Builds the two-column mapping table. Column 0 lists up to six target field names from
		// columName. Column 1 holds the CSV headers in file order, filled for no more rows than
		// there are target names.
		DragTelBookTableModel retTableModel = new DragTelBookTableModel();
		try {
			// Six slots, so columName is expected to have at most six entries; unused slots stay
			// empty strings.
			String[] strPropertiesName = { "", "", "", "", "", "" };
			int columLen = 0;
			if (columName != null) {
				columLen = columName.length;
			}
			if (columLen > 0)
				for (int i = 0; i < columLen; i++) {
					strPropertiesName[i] = columName[i];
				}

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

			String[] strPropertiesName_file = null;
			List tt = new ArrayList();
			CsvUtil cu = null;
			// As in getImportLTabModel, only a name with ".csv" after the first character is read.
			int colCount = 0;
			// 来自csv文件
			if (fileName.lastIndexOf(".csv") > 0) {
				try {
					cu = new CsvUtil(fileName);

				} catch (IOException e1) {
					log.error(e1.getMessage());
					e1.printStackTrace();

					return retTableModel;
				}
				try {
					tt = cu.getList();

				} catch (IOException e1) {
					log.error(e1.getMessage());
					e1.printStackTrace();

					return retTableModel;
				}
				String headStr = "";
				if (tt != null && tt.size() > 0) {
					headStr = (String) tt.get(0);
				}

				if (!"".equals(headStr)) {
					strPropertiesName_file = headStr.split(",");
					if (strPropertiesName_file != null) {
						colCount = strPropertiesName_file.length;
					}
				}
				if (colCount > 0) {
					// Filling stops at the smaller of the header count and columLen. For example,
					// 4 headers with 6 names fill rows 0 to 3 and leave rows 4 and 5 blank, while
					// 8 headers with 6 names use only the first six headers.
					if (colCount <= columLen) {
						for (int j = 0; j < colCount; j++) {
							if (strPropertiesName_file[j].startsWith("\n")) {
								strPropertiesName_file[j] = strPropertiesName_file[j].substring(1);
							}
							retTableModel.setValueAt(strPropertiesName_file[j].substring(1,
									strPropertiesName_file[j].length() - 1), j, 1);
						}
					} else {
						for (int j = 0; j < columLen; j++) {
							if (strPropertiesName_file[j].startsWith("\n")) {
								strPropertiesName_file[j] = strPropertiesName_file[j].substring(1);
							}
							retTableModel.setValueAt(strPropertiesName_file[j].substring(1,
									strPropertiesName_file[j].length() - 1), j, 1);
						}
					}
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return retTableModel;
	}

	/** *//**
	 * 获取拖动时用于联系人组字段 model！
	 */
	public DragTelBookTableModel getDragLTabModel(int dragId) {
		// Source field list for a drag. Rows 0 and 1 are always the name and mobile number. The
		// office, home, email and remark labels are added only for dragId 3 or 4; otherwise those
		// rows stay empty.
		DragTelBookTableModel retTableModel = new DragTelBookTableModel();
		try {
			Vector rowData = new Vector();
			rowData.add(lb.getLabel_value());
			retTableModel.setColumnIdentifiers(rowData);
			for (int j = 0; j < 6; j++) {
				Vector rowDataV = new Vector();
				rowDataV.add("");
				retTableModel.addRow(rowDataV);
			}

			retTableModel.setValueAt(lb.getOperation_4_Name(), 0, 0);
			retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 1, 0);
			// Other drag ids carry only the name and mobile number, so the four remaining rows are
			// left blank.
			if (dragId == 3 || dragId == 4) {
				retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
				retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 3, 0);
				retTableModel.setValueAt(lb.getOperation_4_EmailAddress(), 4, 0);
				retTableModel.setValueAt(lb.getOperation_4_Remarks(), 5, 0);
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return retTableModel;
	}

	/** *//**
	 * 获取拖动时用于联系人字段 model！
	 */
	public DragTelBookTableModel getDragCTabModel(int dragId) {
		// Mapping table for a drag. Rows 0 and 1 pair name with name and mobile with mobile. For
		// dragId 2 or less, the other four field labels appear in column 0 with column 1 left
		// empty.
		DragTelBookTableModel retTableModel = new DragTelBookTableModel();
		try {
			Vector rowData = new Vector();
			rowData.add(lb.getLabel_field());
			rowData.add(lb.getLabel_from());
			retTableModel.setColumnIdentifiers(rowData);
			for (int i = 0; i < 6; i++) {
				Vector rowDataV = new Vector();
				rowDataV.add("");
				rowDataV.add("");
				retTableModel.addRow(rowDataV);
			}

			retTableModel.setValueAt(lb.getOperation_4_Name(), 0, 0);
			retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 1, 0);
			retTableModel.setValueAt(lb.getOperation_4_Name(), 0, 1);
			retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 1, 1);
			if (dragId <= 2) {
				retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
				retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 3, 0);
				retTableModel.setValueAt(lb.getOperation_4_EmailAddress(), 4, 0);
				retTableModel.setValueAt(lb.getOperation_4_Remarks(), 5, 0);
			}

		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return retTableModel;
	}

	/** *//**
	 * 获取联系人字段对应字段名！
	 */
	public HashMap getFieldToHeader() {
		// Maps each localized column label to the XML attribute key, e.g. the mobile number label
		// maps to "mobileNumber". If two labels are identical text, the later put replaces the
		// earlier one.
		HashMap retMap = new HashMap();
		retMap.put(lb.getOperation_4_Name(), "name");
		retMap.put(lb.getOperation_4_MobileNumber(), "mobileNumber");
		retMap.put(lb.getOperation_4_OfficeNumber(), "officeNumber");
		retMap.put(lb.getOperation_4_HomeNumber(), "homeNumber");
		retMap.put(lb.getOperation_4_EmailAddress(), "emailAddress");
		retMap.put(lb.getOperation_4_Remarks(), "remark");			
		return retMap;
	}

	/**
	 * 获取已选中的联系人：Name,mobileNumber。
	 */
	public List getSelectedContact(HashMap map, String[] strPropertiesName) {
		// Reads the selected rows of the panel's table into maps, storing view column m under
		// strPropertiesName[m]. Returns null when either argument is null or nothing is selected;
		// on an exception the rows collected so far are returned.
		List returnlist = null;
		returnlist = new ArrayList();
		try {
			if (map == null || strPropertiesName == null)
				return null;
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
			JTable boxTable = phoneBookPanel.boxTable;

			int nRows = boxTable.getSelectedRowCount();
			int[] rows = boxTable.getSelectedRows();
			if (nRows <= 0)
				return null;
			for (int i = 0; i < nRows; i++) {
				int row = rows[i];
				HashMap retmap = new HashMap();
				for (int m = 0; m < strPropertiesName.length; m++) {
					// getValueAt here uses view column positions, so the keys must follow the
					// visible column order, not the model's.
					retmap.put(strPropertiesName[m], boxTable.getValueAt(row, m));
				}
				returnlist.add(retmap);
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return returnlist;
	}

	/**
	 * 获取联系人数目。
	 */
	public int getLocalTotal() {
		// Counts root/local nodes, i.e. all local contacts whatever their groups; 0 when the file
		// cannot be read.
		int ret = 0;
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			ret = comm.queryNodeCountByXpath("root/local");
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm = null;
		}
		return ret;
	}
	
	/**
	 * 获取联系人数目。
	 */
	public int getSimCardTotal() {
		// The SIM total is PublicConfig.userAccessSize parsed as an int, not a count of nodes in
		// the SIM file; an unparsable value is logged and gives 0.
		int ret = 0;
		String simxmlPath = "userdata/telbook/SimTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		try {
			comm = new XMLTool(simxmlPath, "root", new String[] { "seqid" }, new String[] { "1" });
			ret = Integer.parseInt(PublicConfig.userAccessSize);
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm = null;
		}
		return ret;
	}

	/**
	 * 获取联系人数目。
	 */
	public int getDeviceTotal() {
		// Counts root/device nodes in the device file; 0 on failure.
		int ret = 0;
		String devicexmlPath = "userdata/telbook/DeviceTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		try {
			comm = new XMLTool(devicexmlPath, "root", new String[] { "seqid" }, new String[] { "1" });
			ret = comm.queryNodeCountByXpath("root/device");
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm = null;
		}
		return ret;
	}
	
	

	/**
	 * 从本地电话本搜索联系人
	 * 
	 */
	public List queryContract(String nodeName, String selectCOndition) {
		// Returns the contacts at XML path nodeName with eight attributes each. An empty condition
		// returns the raw list; otherwise only contacts whose joined field text contains the
		// condition are kept. An empty nodeName returns null.
		List retList = null;
		if ("".equals(nodeName))
			return null;
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		List list2 = null;
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			// 联系人字段
			String[] strPropertiesName = { "id", "group", "name", "mobileNumber", "officeNumber", "homeNumber",
					"emailAddress", "remark", };
			list2 = comm.quertyNodePropertiesValueByPath(nodeName, strPropertiesName);
			if ("".equals(selectCOndition)) {
				retList = list2;
			} else if (list2 != null) {
				retList = new ArrayList();
				for (int i = 0; i < list2.size(); i++) {
					HashMap map = (HashMap) list2.get(i);

					String name = (String) map.get("name");
					String mobileNumber = (String) map.get("mobileNumber");
					String officeNumber = (String) map.get("officeNumber");
					String homeNumber = (String) map.get("homeNumber");
					String emailAddress = (String) map.get("emailAddress");
					String remark = (String) map.get("remark");
					// Fields are joined with '|', so the case-sensitive search can span fields:
					// "Ann|138" matches name Ann with a mobile starting 138. A null field joins as
					// the text "null".
					String str = name + "|" + mobileNumber + "|" + officeNumber + "|" + homeNumber + "|"
							+ emailAddress + "|" + remark;
					if (!"".equals(str) && str.indexOf(selectCOndition) > -1) {
						retList.add(map);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm = null;
			if (list2 != null)
				list2 = null;
		}
		return retList;
	}

	/**
	 * 选择要导入的csv文件,返回文件路径
	 */
	public String importAndShowContact(HashMap map, String[] strPropertiesName) {
		// Shows a file dialog limited to the csv filter and returns the chosen path, or an empty
		// string on cancel or in a headless environment. The result depends only on the dialog.
		String retStr = "";

		try {
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");

			JFileChooser chooser = new JFileChooser();
			// Removing the accept-all filter leaves the csv filter as the only choice in the
			// dialog.
			chooser.setAcceptAllFileFilterUsed(false);

			FileFilter filter = new FileNameExtensionFilter("csv");
			chooser.addChoosableFileFilter(filter);
			customChooser.customizeFileChooser(chooser);
			int returnVal = chooser.showOpenDialog(AppFrame.getAppFrameInit().phoneBookPanel);
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File csvFile = chooser.getSelectedFile();
				retStr = csvFile.toString();
			}
		} catch (HeadlessException e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return retStr;
	}

	/**
	 * Full tree refresh after a change. It deletes empty-named groups, rebuilds the model, expands
	 * it and reselects the previously selected node, choosing icons by the selected branch. It
	 * also hides the root, raises the stored highest device contact index and refreshes
	 * diagnostics. Returns at once if any argument is null; failures are printed only.
	 */
	public void freshLocalTree(PhoneBookPanel phoneBookPanel, TreePath path, JTree tree) {
		log.info("freshLocalTree come in time: " + System.currentTimeMillis());
		if (phoneBookPanel == null || path == null || tree == null)
			return;
		try {
			// The empty-group purge runs before the model is rebuilt, so a nameless group does not
			// appear in the new tree.
			this.delXmlEmptyGroup();
			DefaultTreeModel treeModel = getDefaultTreeModel();
			log.info(" getDefaultTreeModel time:"+System.currentTimeMillis());
			// 刷新树
			tree.setModel(treeModel);
			tree.updateUI();

			// 展开树
			SmsContentPanel.expandTree(tree);
			// 获取原选择节点
			String selectPath = path.getLastPathComponent().toString();
			
			//存储卡空间不足
			if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
					&& !"0".equals(PublicConfig.accessMaxSize) && phoneBookPanel.dotToDot==3&&phoneBookPanel.isDrag){
				// When the SIM is full, its capacity is not "0", the panel's dotToDot is 3 and
				// isDrag is set, the panel's nodeName is selected instead of the given path.
				selectPath=phoneBookPanel.nodeName;
			}

			// sPath is the label before its last '(' (after any '['), so "Friends(3)" gives
			// "Friends". A label such as "(5)" gives an empty sPath and selection falls back to
			// the local node.
			String sPath = "";
			if (selectPath != null)
				sPath = selectPath.substring(selectPath.indexOf('[') + 1, selectPath.lastIndexOf('('));
			if (sPath.length() == 0) {
				selectPath = lb.getOperation_3_Local();
			}
			// 替换原来选中为刷新后选中
			TreePath treePath = setTreeSelection(selectPath, treeModel, tree);
			// The panel's own tree is selected as well, and the path is stored in
			// telBoolDefaultTreePath, which getId later reads to find the selected group.
			phoneBookPanel.tree.setSelectionPath(treePath);
			phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;
			// localPath is updated only when the selection lies on the local branch.
			if (selectPath.indexOf(lb.getOperation_3_Local()) > -1)
				phoneBookPanel.appFrame.localPath = treePath;
			// 设置树图标
			String selPath = treePath.getLastPathComponent().toString();
			TelTreeCellRenderer renderer;
			// Icon sets differ by branch: the open-folder image is passed first for the local
			// branch and third for the SIM branch, with the local image elsewhere.
			if (selPath.indexOf(lb.getOperation_3_Local()) > -1) {
				renderer = new TelTreeCellRenderer(new ImageIcon(phoneBookPanel.path + cb.getImages_file_open()),
						new ImageIcon(phoneBookPanel.path + cb.getImages_phone_group_icon()), new ImageIcon(
								phoneBookPanel.path + cb.getImages_local()));

			} else if (selPath.indexOf(lb.getOperation_3_Sim()) > -1) {
				renderer = new TelTreeCellRenderer(new ImageIcon(phoneBookPanel.path + cb.getImages_local()),
						new ImageIcon(phoneBookPanel.path + cb.getImages_phone_group_icon()), new ImageIcon(
								phoneBookPanel.path + cb.getImages_file_open()));
			} else {
				renderer = new TelTreeCellRenderer(new ImageIcon(phoneBookPanel.path + cb.getImages_local()),
						new ImageIcon(phoneBookPanel.path + cb.getImages_phone_group_icon()), new ImageIcon(
								phoneBookPanel.path + cb.getImages_local()));
			}
			tree.setCellRenderer(renderer);
			tree.updateUI();
			tree.setRootVisible(false);
			// Raises PublicConfig.maxTelHomeIndex from the device contact list after the tree is
			// rebuilt.
			this.setMoblileMaxId();
			log.info(" setMoblileMaxId time:"+System.currentTimeMillis());
			//刷新诊断信息
			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();	
			
			// When isChangeCall is set, contact names are refreshed once through PhoneBookData and
			// the flag is cleared, so the next refresh skips it.
			if(phoneBookPanel.isChangeCall){
				PhoneBookData.getInstance().setContactName(true);
				phoneBookPanel.isChangeCall = false;
			}
			log.info("freshLocalTree come out time: " + System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/** *//**
	 * 新分组提示时刷新树！
	 */
	public void newGroupfreshLocalTree(PhoneBookPanel phoneBookPanel, TreePath path, JTree tree) {
		// Lighter refresh with no empty-group purge, device index update or diagnostics refresh.
		// It uses one fixed icon set whatever branch is selected. The new path is stored in
		// telBoolDefaultTreePath, but the panel's tree selection is set only through
		// setTreeSelection on the tree argument.
		if (phoneBookPanel == null || path == null || tree == null)
			return;
		try {
			DefaultTreeModel treeModel = getDefaultTreeModel();
			// 刷新树
			tree.setModel(treeModel);
			tree.updateUI();

			// 展开树
			SmsContentPanel.expandTree(tree);
			// 获取原选择节点
			String selectPath = path.getLastPathComponent().toString();
			// 替换原来选中为刷新后选中
			TreePath treePath = setTreeSelection(selectPath, treeModel, tree);
			// getId reads this stored path, so it must be updated before any later group lookup.
			phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;
			// 设置树图标

			tree.setCellRenderer(new TelTreeCellRenderer(
					new ImageIcon(phoneBookPanel.path + cb.getImages_local()), new ImageIcon(phoneBookPanel.path
							+ cb.getImages_phone_group_icon()), new ImageIcon(phoneBookPanel.path
							+ cb.getImages_local())));

			tree.updateUI();
			// 隐藏根目录
			tree.setRootVisible(false);
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 刷新指定联系人组的联系人,并选择ID相同的联系人。
	 */
	public void freshContact(HashMap map) {
		// Reloads the table for the group selected in the tree and reselects the given ids. Rows
		// are fetched sorted by the panel's current sort column, and the id and group columns are
		// then removed from the view. Buttons are enabled or disabled to match the branch and the
		// number of ids.
		try {
			if (map == null)
				return;
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
			JTree tree = phoneBookPanel.tree;
			JTable boxTable = phoneBookPanel.boxTable;
			phoneBookPanel.boxTable.setRowSelectionAllowed(true);

			// 获取选择路径
			TreePath path = tree.getSelectionPath();
			// A tree with no selection makes path null and the call throws; the catch logs it and
			// leaves the table as it was.
			if (path.getLastPathComponent() == null) {
				return;
			}
			String info = path.getLastPathComponent().toString();
			if (info == null)
				return;
			// 去掉节点名后的人数
			if (info.indexOf("(") > -1) {
				// Removes the trailing "(count)" from the label, e.g. "Work(2)" becomes "Work",
				// the key used to fetch the group's contacts.
				info = "".equals(info) ? "" : info.substring(0, info.lastIndexOf("("));
			}
			// 本地联系人可新建、导入
			if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
				// Contacts can always be created or imported on the local branch; elsewhere this
				// is allowed only while the SIM total is below accessMaxSize.
				phoneBookPanel.newContactButton.setEnabled(true);
				phoneBookPanel.menuItemNewContact.setEnabled(true);
				phoneBookPanel.menuItemNewContact1.setEnabled(true);
				phoneBookPanel.menuItemImport.setEnabled(true);
				phoneBookPanel.scrollMenuItemImport.setEnabled(true);
			} else{
				// SIM卡已满时禁止新建、导入
				if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {
					phoneBookPanel.newContactButton.setEnabled(false);
					phoneBookPanel.menuItemNewContact.setEnabled(false);
					phoneBookPanel.menuItemNewContact1.setEnabled(false);
					phoneBookPanel.menuItemImport.setEnabled(false);
					phoneBookPanel.scrollMenuItemImport.setEnabled(false);
				}else{
					phoneBookPanel.newContactButton.setEnabled(true);
					phoneBookPanel.menuItemNewContact.setEnabled(true);
					phoneBookPanel.menuItemNewContact1.setEnabled(true);
					phoneBookPanel.menuItemImport.setEnabled(true);
					phoneBookPanel.scrollMenuItemImport.setEnabled(true);
				}
			}

			// 排序标示！
			CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
			// The sort helper receives the inverse of the panel's current order: "asc" on the
			// panel is passed as "desc", and anything else as "asc".
			if (phoneBookPanel.oderby.equals("asc")) {
				commonMethodByTelBook.oderby = "desc";
			} else {
				commonMethodByTelBook.oderby = "asc";
			}
			// 获取排序后的联系人表格model
			phoneBookPanel.defaultTableModel = commonMethodByTelBook.getContactTabModelBySort(phoneBookPanel.colnum,
					info, phoneBookPanel.field.getText(), phoneBookPanel);
			// 将联系人表格model赋给联系人表格
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			// 隐藏id列
			phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("id"));
			// 隐藏组列
			phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("group"));
			// 禁止拖动列
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			// 设置联系人表格model
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
			// 获取ID
			String[] ids = (String[]) map.get("id");
			// ID 为空
			if (ids == null) {
				// Null ids mean there is no selection to restore, so send, call, edit and delete
				// actions are disabled.
				phoneBookPanel.sendButton.setEnabled(false);
				phoneBookPanel.sendSms.setEnabled(false);
				phoneBookPanel.sendTelBook.setEnabled(false);
				phoneBookPanel.callContactButton.setEnabled(false);
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);
				return;
			}
			// 选择刚编辑的联系人
			int[] row = new int[ids.length];
			// Once the two hidden columns are removed, the view's column count is 6, so model
			// column 6, the id column, is read. Each id stores the model row where it is found; an
			// id not found leaves its entry at 0.
			for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
				String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, boxTable.getColumnCount());
				for (int j = 0; j < ids.length; j++) {
					if (ids[j].equalsIgnoreCase(strId)) {
						row[j] = i;
					}
				}
			}
			// The selection is one continuous interval from the first id's row to the last id's
			// row; ids found in rows 4 and 7 also select rows 5 and 6.
			if (ids.length > 0) {
				// 连续选择
				phoneBookPanel.boxTable.setRowSelectionInterval(row[0], row[ids.length - 1]);
			}
			
			phoneBookPanel.ids = ids;

			// 默认选中的是一个联系人
			if (ids.length == 1) {
				// Send and call need a current device type and PublicConfig.serviceFlag; edit
				// needs exactly one id; delete is enabled for any non-null ids.
				String deviceName = MutiDeviceService.getCurrentDeviceType();
				if (!"".equals(deviceName) && PublicConfig.serviceFlag) {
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

			setBoxInfoArea(phoneBookPanel);
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/** *//**
	 * 刷新指定联系人组的联系人,排序后选择ID相同的联系人！
	 */
	public void freshSortContact(HashMap map) {
		// Like freshContact, but it keeps phoneBookPanel.defaultTableModel as it is instead of
		// reloading. Each matching row is added to the selection on its own, so ids in rows that
		// are not next to each other are selected exactly. Null ids return without changing any
		// buttons.
		try {
			if (map == null)
				return;
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
			phoneBookPanel.boxTable.setRowSelectionAllowed(true);
			// 隐藏id列
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			// 隐藏组列
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
			// 禁止拖动列
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			// 设置联系人表格model
			phoneBookPanel.defaultTableModel.fireTableDataChanged();

			// 获取ID
			String[] ids = (String[]) map.get("id");
			// ID 为空
			if (ids == null) {
				return;
			}
			// 选择刚编辑的联系人
			int[] row = new int[ids.length];

			// For each id, every model row is checked and each matching row is added to the
			// selection; the id is read from model column 6.
			for (int j = 0; j < ids.length; j++) {
				for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
					String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 6);
					if (ids[j].equalsIgnoreCase(strId)) {
						row[j] = i;
						phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
					}

				}
			}
			phoneBookPanel.ids = ids;
			// 默认选中的是一个联系人
			if (ids.length == 1) {
				String deviceName = MutiDeviceService.getCurrentDeviceType();
				if (!"".equals(deviceName) && PublicConfig.serviceFlag) {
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
			setBoxInfoArea(phoneBookPanel);
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * @param phoneBookPanel
	 * 显示选中的联系人信息
	 */
	public void setBoxInfoArea(PhoneBookPanel phoneBookPanel) {
		// Writes the selected contact's fields into the info area, one "label: value" line per
		// visible column. i is the view's column count after id and group were hidden, so at most
		// six fields are listed. Values are read from the model at the same index, which works
		// while the first six model columns are visible in order.
		try {
			int i = phoneBookPanel.boxTable.getColumnCount();
			// 获得选择的行
			int[] selectRows = new int[0];
			selectRows = phoneBookPanel.boxTable.getSelectedRows();
			int selectRow = -1;
			// With no selection the no-record text is shown and nothing else is read.
			if (selectRows.length <= 0) {
				// 如没有则为空
				phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
				phoneBookPanel.boxInfoArea.updateUI();
				return;
			}
			// 取第一个选中行
			selectRow = selectRows[0];
			// A panel mouse value of 1 or -1 shifts the shown row down or up by one, limited by
			// the last and first rows; selected row 3 with mouse 1 shows row 4.
			if (phoneBookPanel.mouse == 1 && selectRow < phoneBookPanel.boxTable.getRowCount() - 1) {
				selectRow++;
			}
			if (phoneBookPanel.mouse == -1 && selectRow != 0) {
				selectRow--;
			}
			String t = "";
			// lb对应联系人表格只取指定列
			for (int j = 0; j < i; j++) {
				switch (j) {
				case 0:
					t = t + (lb.getOperation_4_Name()) + ": ";
					break;
				case 1:
					t = t + (lb.getOperation_4_MobileNumber() + ": ");
					break;
				case 2:
					t = t + (lb.getOperation_4_OfficeNumber() + ": ");
					break;
				case 3:
					t = t + (lb.getOperation_4_HomeNumber() + ": ");
					break;
				case 4:
					t = t + (lb.getOperation_4_EmailAddress() + ": ");
					break;
				case 5:
					t = t + (lb.getOperation_4_Remarks() + ": ");
					break;
				default:
					break;
				}
				// A null cell makes toString throw; the catch then leaves the area unchanged.
				t = t + (phoneBookPanel.defaultTableModel.getValueAt(selectRow, j).toString() + "\n");
			}
			phoneBookPanel.boxInfoArea.setText(t);
			phoneBookPanel.boxInfoArea.updateUI();
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
	}

	int allCount = 0;

	/**
	 * Document shared by moveLocalToLocal and its worker thread. Every contact change in the batch
	 * is made on it, and it is saved once after the loop.
	 */
	XMLTool comm = null;
	/** *//**
	 * 拷贝或移动联系人！
	 */
	public void moveLocalToLocal(String[] ids, String nodeStr, int keyInt) {
		// Copies or moves contacts between local groups on a worker thread while a progress dialog
		// is shown, then reports processed and succeeded counts. keyInt 0 or 2 means move; any
		// other value means copy. Element 0 of ids is skipped, so callers put a non-contact entry
		// first. Returns at once for null ids or an empty node string.
		if (ids == null || "".equals(nodeStr))
			return;
		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			if (ids.length > 0) {
				// The source group is the panel's nodeName without its trailing "(count)", e.g.
				// "Family(4)" becomes "Family".
				String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
				if (nodeName.indexOf("(") > -1) {
					nodeName = "".equals(nodeName) ? "" : nodeName.substring(0, nodeName.lastIndexOf("("));
				}
				sourceNode = nodeName;
			}
			strIds = ids;
			thisNodeStr = nodeStr;
			// 点击取消为false
			JProgressBarPanel.stopFlag = false;
			JFrame f = new JFrame();
			final JProgressBarPanel jProgressBar;
			jProgressBar = new JProgressBarPanel(f, 0, strIds.length);
			// With fewer than three entries (at most two contacts after the skipped first one),
			// the cancel button is disabled.
			if (ids.length<3){
				jProgressBar.canceljButton.setEnabled(false);	
			}			
			jProgressBar.jProgressBar.setString("0%");
			// A move sets isDel, so each contact leaves the source group; a copy only adds the
			// destination group.
			if (keyInt == 0 || keyInt == 2) {
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
				this.isDel = true;
			} else {
				// 复制
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
				this.isDel = false;
			}			
			thread = new Thread(new Runnable() {
				public void run() {
					// A one-element ids array holds no contacts, so the loop and the save are
					// skipped and only the count adjustment below runs.
					if (strIds.length > 1) {
						exportNum = 0;
						succeedNum = 0;
						for (int i = 1; i < strIds.length; i++) {					
							// The cancel button sets JProgressBarPanel.stopFlag. Contacts changed
							// before the break stay changed and are still saved below.
							if (JProgressBarPanel.stopFlag) {
								break;
							}
							boolean bool = false;
							String id = strIds[i];
							// 获取目标分组
							if (isDel) {
								bool = updateXmlGroupByMove(id, sourceNode, thisNodeStr,comm);
								if (bool){
									succeedNum++;
									if (!isEquals){
										exportNum ++;
									}
								}
								
								
							} else {
								// 获取目标分组
								bool = updateXmlGroupByCopy(id, sourceNode, thisNodeStr,comm);
								if (bool){
									succeedNum++;
									exportNum ++;
								}
							}							
							jProgressBar.countjLabel.setText(String.valueOf(succeedNum)+"/"+ (strIds.length - 1));
							jProgressBar.jProgressBar.setValue(succeedNum);
							jProgressBar.jProgressBar.setString(Tools.returnPercent(succeedNum, strIds.length - 1));
						}
						// One save after the whole batch, since every update in the loop was made
						// on the shared document.
						comm.saveFile();
						jProgressBar.dispose();
					}
					String strPropName = "count";
					// The destination id comes from getId, i.e. from the frame's selected tree
					// path. The source group is found by its padded name.
					String id = getId(new TreePath(""));
					String strSourceNodeName = "root/group[@name=\"" + setXmlGroup(sourceNode) + "\"";
					String strDestNodeName = "root/group[@id=\"" + id + "\"";
					// Counts are adjusted by arithmetic, not recounted. A move in which 5 contacts
					// succeed lowers the source by 5 and raises the destination by 5; contacts
					// already in the destination are left unchanged and count toward neither.
					if (isDel) {
						// 原节点同步改变计数
						updateGroupCount(strSourceNodeName, strPropName, -succeedNum);
					}
					// 目标节点同步改变计数
					if (!"".equals(thisNodeStr) && !thisNodeStr.equalsIgnoreCase(lb.getOperation_3_Local())) {
						
						// The local root has no group node of its own, so dropping onto it changes
						// no count.
						updateGroupCount(strDestNodeName, strPropName, exportNum);
					}
				}
			});
			thread.start();
			// The summary below reads succeedNum after setVisible returns, so it shows the
			// worker's progress as far as it had got at that moment.
			jProgressBar.setVisible(true);
			XMLTool.setImportExport(true);
			XMLTool tool = new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			// The message shows the number of contacts processed (ids.length - 1) followed by the
			// success count.
			if (keyInt == 0 || keyInt == 2) {
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
						lb.getPrompt_hasmoved() + (strIds.length - 1) + lb.getSuccessed() + succeedNum,
						"", 2);

			} else {
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
						lb.getPrompt_hascopyed() + (strIds.length - 1) + lb.getSuccessed() + succeedNum,
						"", 2);

			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm = null;
		}
	}

	/**
	 * Opens a DragContactDialog on the frame stored under "frame", passing the drag type i, the
	 * ids and the target node; the dialog does the rest of the work.
	 */
	public void moveContact(String[] ids, String nodeStr, HashMap map, int i) {
		AppFrame f = (AppFrame) map.get("frame");
		DragContactDialog dialog = new DragContactDialog(f, i, ids, nodeStr);
	}

	/**
	 * Document used by moveLocalToSim's worker to delete moved contacts and adjust counts.
	 * moveLocalToDevice assigns it too, and getXmlContactByGroup clears it.
	 */
	XMLTool comm1 = null;

	/** *//**
	 * 导入本地联系人到SIM卡
	 */
	public void moveLocalToSim(List ids, String nodeStr, String[] strPropertiesName, int keyInt) {
		// Copies local contacts to the SIM file through SaveTelToSimXML on a worker thread, or
		// moves them when keyInt is 2. In a move, each contact saved to the SIM is deleted from
		// the local file; its groups' counts and the local total drop by one, and it is removed
		// from the cached group lists. The run stops early once the SIM is full.
		try {
			if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
				return;
			// simSelectIdList is reset here and again when the method finishes.
			PublicConfig.simSelectIdList = new StringBuffer();
			thisIds = ids;
			thisNodeStr = nodeStr;
			thisStrPropertiesName = strPropertiesName;
			// 点击取消为false
			JProgressBarPanel.stopFlag = false;
			CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
			// geterrdrag runs before the thread starts; the worker skips all contacts when the
			// panel's dragerr flag is set.
			commonMethod.geterrdrag();
			JFrame f = new JFrame();
			final JProgressBarPanel jProgressBar;
			jProgressBar = new JProgressBarPanel(f, 0, thisIds.size());
			// For a single contact the cancel button is disabled.
			if (ids.size() < 2) {
				jProgressBar.canceljButton.setEnabled(false);
			}
			jProgressBar.jProgressBar.setString("0%");

			if (keyInt == 2) {
				isDel = true;
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
			} else {
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
				isDel = false;
			}

			xmlpath = "userdata/telbook/LocalTelBook.xml";
			try {
				// The local file is opened once for the whole batch. If opening fails, the
				// exception is only printed and comm1 stays null for the worker.
				comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			thread = new Thread(new Runnable() {
				public void run() {
					// The group being viewed is the panel's nodeName without its "(count)", used
					// below to filter that group's cached list.
					String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
					if (nodeName.indexOf("(") > -1) {
						nodeName = "".equals(nodeName) ? "" : nodeName.substring(0, nodeName.lastIndexOf("("));
					}
					succeedNum = 0;
					String id = "0"; // 删除源ID
					if (!AppFrame.getAppFrameInit().phoneBookPanel.dragerr) {
						for (int i = 0; i < thisIds.size(); i++) {
							// 判断是否返回
							// 点击取消为true,return
							if (JProgressBarPanel.stopFlag) {
								break;
							}
							boolean bool = false;
							HashMap map = (HashMap) thisIds.get(i);
							if (map.size() > 0) {
								HashMap mapret = new HashMap();
								group = (String) map.get("group");
								id = (String) map.get("id");
								// Only the name and mobile number go to the SIM, taken from the
								// keys at index 0 and 1 of thisStrPropertiesName.
								mapret.put("name", map.get(thisStrPropertiesName[0]));
								mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
								try {
									// 导入联系人
									bool = SaveTelToSimXML.savePhone(mapret);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
							// 导入成功时判断并释放联系人
							if (bool && isDel) {
								// bool is reset so the contact counts as a success only if the
								// local delete also succeeds.
								bool = false;
								String xmlpath = "";
								String root = "";
								root = "local";
								
								String deletNode = "root/" + root + "[@" + "id" + "=\"" + map.get("id") + "\"";
								// The group string is read before the node is deleted. With
								// groupLen 10, "Family    Work      " splits into two segments,
								// and each of those groups loses one from its count.
								group = comm1.getNodePropertiesValue(deletNode,"group");
								bool = comm1.batchDeleteNode(deletNode);
								// 释放成功时,更新组人数!
								if (bool) {
									String[] groups = getGroups(group);
									int groupslen = 0;
									if (groups != null) {
										groupslen = groups.length;
									}
									if (groupslen > 0) {
										String strPropName = "count";
										String strLocalNodeName = "root/total";
										for (int m = 0; m < groups.length; m++) {
											String strNodeName = "root/group[@name=\"" + groups[m] + "\"";
											// Counts are changed on comm1 and are written when
											// comm1 is saved after the loop.
											updateGroupCountToDoc(strNodeName, strPropName, -1,comm1);
											
											// 删除本地组里的联系人
											String nodeGroup = groups[m].trim(); 
											// The trimmed padded name gives the key under which
											// localGroupContact lists that group's contacts;
											// contacts with this id are removed from that list.
											if (!nodeGroup.equalsIgnoreCase(lb.getOperation_3_Local())) {
												ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(nodeGroup);
												if (arr != null) {
													ArrayList retArr = new ArrayList();
													for (int j = 0; j < arr.size(); j++) {
														HashMap contmap = (HashMap) arr.get(j);
														String destid = (String) contmap.get("id");
														if (destid != null && ! destid.equalsIgnoreCase((String) map.get("id"))) {
															retArr.add(contmap);
														}													
													}

													PhoneBookPanel.localGroupContact.put(nodeGroup, retArr);
												}

											}
										}
										// The root/total count drops by one once per deleted
										// contact, after its groups have been handled.
										updateGroupCountToDoc(strLocalNodeName, strPropName, -1,comm1);
									}
									
									// 删除本地组里的联系人
									if (!nodeName.equalsIgnoreCase(lb.getOperation_3_Local()) && !"".equals(group)) {
										// The cached list of the group being viewed is filtered as
										// well, unless that is the local root or the contact had
										// no group.
										ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(nodeName);
										ArrayList retArr = new ArrayList();
										for (int j = 0; j < arr.size(); j++) {
											HashMap contmap = (HashMap) arr.get(j);
											String destid = (String) contmap.get("id");
											if (! destid.equalsIgnoreCase((String) id)) {
												retArr.add(contmap);
											}													
										}

										PhoneBookPanel.localGroupContact.put(nodeName, retArr);
									}

								}

							}
							// succeedNum counts contacts saved to the SIM, and for a move also
							// deleted locally.
							if (bool) {
								succeedNum++;
							}
							jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/" + thisIds.size());
							jProgressBar.jProgressBar.setValue(succeedNum);
							jProgressBar.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));

							// 没有空间时，停止本次操作！
							if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {
								// The loop ends as soon as the SIM total reaches accessMaxSize,
								// e.g. 250 of 250, leaving the remaining contacts untouched.
								jProgressBar.dispose();
								break;
							}
						}
					}					
					// The local file is saved once after all deletions; then the dialog is closed
					// and the thread stops itself through the thread field.
					comm1.saveFile();
					jProgressBar.dispose();
					thread.stop();	
				}
			});
			thread.start();
			jProgressBar.setVisible(true);
			XMLTool.setImportExport(true);
			XMLTool tool = new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");

			// 没有空间时返回状态
			if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {
				// Whenever the SIM is at capacity after the run, the device-full message is shown
				// in place of the moved or copied summary.
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
						lb.getProgrss_Device_is_full() + lb.getSuccessed() + succeedNum,
						"", 2);

			} else if (keyInt == 2) {
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
						lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum,
						"", 2);

			} else {
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
						lb.getPrompt_hascopyed() + thisIds.size() + lb.getSuccessed() + succeedNum,
						"", 2);

			}
		} catch (HeadlessException e) {
			e.printStackTrace();
		} finally {
			if (comm1 != null)
				comm1 = null;
		}
		PublicConfig.simSelectIdList = new StringBuffer();
	}

	/**
	 * 本地联系人导入手机
	 * 
	 * @param ids
	 * @param nodeStr
	 * @param strPropertiesName
	 * @param keyInt
	 */
	public void moveLocalToDevice(List ids, String nodeStr, String[] strPropertiesName, int keyInt) {
		// Device counterpart of moveLocalToSim. It saves name and mobile number through
		// SaveTelToDeviceXML; for a move (keyInt 2) it deletes each saved contact from the local
		// file and lowers its groups' counts and the total. It does not touch the cached group
		// lists and has no capacity check. The final prompt uses the moved message for both copy
		// and move.
		try {
			if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
				return;
			thisIds = ids;
			thisNodeStr = nodeStr;
			thisStrPropertiesName = strPropertiesName;
			if (keyInt == 2) {
				isDel = true;
			} else {
				isDel = false;
			}
			// 点击取消为false
			JProgressBarPanel.stopFlag = false;
			JFrame f = new JFrame();
			final JProgressBarPanel jProgressBar;
			jProgressBar = new JProgressBarPanel(f, 0, thisIds.size());
			jProgressBar.jProgressBar.setString("0%");
			jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());

			// A local variable, so the thread field is not replaced by this job.
			Thread thread = new Thread(new Runnable() {
				public void run() {
					succeedNum = 0;
					for (int i = 0; i < thisIds.size(); i++) {
						// 判断是否返回
						// 点击取消为true,return
						if (JProgressBarPanel.stopFlag) {
							break;
						}
						boolean bool = false;
						HashMap map = (HashMap) thisIds.get(i);
						if (map.size() > 0) {
							HashMap mapret = new HashMap();
							// As for the SIM, only the name and mobile number are passed, via the
							// keys at index 0 and 1.
							mapret.put("name", map.get(thisStrPropertiesName[0]));
							mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
							try {
								bool = SaveTelToDeviceXML.savePhone(mapret);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						if (bool && isDel) {
							bool = false;
							String xmlpath = "";
							String root = "";

							xmlpath = "userdata/telbook/LocalTelBook.xml";
							root = "local";
							try {
								// The local file is opened again for each deleted contact.
								comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
							} catch (Exception e1) {
								e1.printStackTrace();
							}
							String deletNode = "root/" + root + "[@" + "id" + "=\"" + map.get("id") + "\"";
							group = comm1.getNodePropertiesValue(deletNode,"group");
							bool = comm1.deleteNode(deletNode);
							// 释放成功时,更新组人数!
							if (bool) {
								String[] groups = getGroups(group);
								int groupslen = 0;
								if (groups != null) {
									groupslen = groups.length;
								}
								if (groupslen > 0) {
									String strPropName = "count";
									String strLocalNodeName = "root/total";
									for (int m = 0; m < groups.length; m++) {
										String strNodeName = "root/group[@name=\"" + groups[m] + "\"";
										// updateGroupCount opens and writes the file itself for
										// each decrement, one per group and then one for
										// root/total.
										updateGroupCount(strNodeName, strPropName, -1);
									}
									updateGroupCount(strLocalNodeName, strPropName, -1);
								}
							}

						}
						if (bool) {
							succeedNum++;
						}
						jProgressBar.countjLabel.setText(String.valueOf(succeedNum) + "/" + thisIds.size());
						jProgressBar.jProgressBar.setValue(succeedNum);
						jProgressBar.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
					}

					jProgressBar.dispose();
				}
			});
			thread.start();
			jProgressBar.setVisible(true);
			XMLTool.setImportExport(true);
			XMLTool tool = new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");

			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
					lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum,
					"", 2);

		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
	}
	
	/**
	 * 获取某联系人组信息。(从缓存中查找)
	 * 
	 */
	public List getXmlContactByGroup(String conGroup, String selectCOndition) {
		// Looks a group up in PhoneBookPanel.localGroupContact, keyed by display name, instead of
		// reading the XML. An empty condition returns the cached list itself, or null for an
		// unknown group. Otherwise it returns a new list of contacts whose '|'-joined fields
		// contain the condition, matched case-sensitively.
		List retList = new ArrayList();
		List list2 = new ArrayList();
		XMLTool.setImportExport(false);
		try {
			list2 = (ArrayList) PhoneBookPanel.localGroupContact.get(conGroup);
			// Returning the cached list object means a caller that changes it also changes the
			// cache.
			if ("".equals(selectCOndition)) {
				retList = list2;
			} else if (list2 != null) {
				retList = new ArrayList();
				for (int i = 0; i < list2.size(); i++) {
					HashMap map = (HashMap) list2.get(i);

					String name = (String) map.get("name");
					String mobileNumber = (String) map.get("mobileNumber");
					String officeNumber = (String) map.get("officeNumber");
					String homeNumber = (String) map.get("homeNumber");
					String emailAddress = (String) map.get("emailAddress");
					String remark = (String) map.get("remark");
					String str = name + "|" + mobileNumber + "|" + officeNumber + "|" + homeNumber + "|"
							+ emailAddress + "|" + remark;
					if (!"".equals(str) && str.indexOf(selectCOndition) > -1) {
						retList.add(map);
					}
				}
				return retList;
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm1 != null)
				comm1 = null;
			if (list2 != null)
				list2 = null;
		}
		return retList;
	}
	
	/** *//**
	 * 获取某联系人组人数。(从缓存中查找)
	 * 
	 */
	public int getSelectedGroupCount(String conGroup, String selectCOndition) {
		// Size of the possibly filtered cache list; 0 for an unknown group.
		int ret = 0;		
		List list = getXmlContactByGroup(conGroup, selectCOndition);
		if (list != null) {
			ret = list.size();
		}
		return ret;
	}
	
	/** *//**
	 * 更新某联系人组！
	 */
	public boolean updateXmlContactGroup(String conGroup,String destGroup) {
		// Replaces the segment conGroup with destGroup in every local contact's group string and
		// saves the file once. Segments are compared as padded names, ignoring case. An empty
		// conGroup is replaced by the stored name of the group selected in the tree. Returns the
		// result of the last contact update, or false when no contact matched.
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local\"";
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		List list = null;
		XMLTool comm=null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			// 得到所有的联系人
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
			// 根据ID得到节点的联系人组
			String groupId = this.getId(new TreePath(""));
			String strNodeName = "root/group[@id=\"" + groupId + "\"";
			if ("".equals(conGroup)) {
				conGroup = comm.getNodePropertiesValue(strNodeName, "name");
			}
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					boolean isEquals = false;
					HashMap map = (HashMap) list.get(i);					
					String group = (String) map.get("group");
					String id = (String) map.get("id");
					groups = this.getGroups(group);
					StringBuffer sb = new StringBuffer();
					int groupslen = 0;
					if (groups != null) {
						groupslen = groups.length;
					}
					if (groupslen > 0) {
						for (int j = 0; j < groupslen ; j++) {
							// An empty destGroup drops the matching segment: with groupLen 10,
							// "Family    Work      " with conGroup Work and an empty destGroup
							// becomes "Family    ".
							if (this.setXmlGroup(conGroup).equalsIgnoreCase(this.setXmlGroup(groups[j]))){
								if (!"".equals(destGroup)){
								    sb.append(this.setXmlGroup(destGroup));
								}else{
									sb.append("");
								}
								isEquals = true;
							}else{
								sb.append(groups[j]);
							}
						}
					}
					// Only contacts that had the segment are written, so the others keep their
					// exact group strings.
					if (isEquals){
						String destGroupName = "";
						destGroupName = new String(sb);
						String strLocalNodeName = "root/local[@id=\"" + id + "\"";
						ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);
					}
				}
				// One save after all contacts, since updateNodePropertiesValueToDoc is used for
				// each change.
				comm.saveFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm  = null;
			if (list != null)
				list = null;
		}
		return ret;
	}
	
	/** *//**
	 * 删除组时专用,更新某联系人组！ 
	 * @param conGroup 不用获取，直接传过来，因为已失效！ 
	 * @param destGroup 新组名
	 */
	public boolean updateDelGroupXmlContactGroup(String conGroup,String destGroup,XMLTool comm) {
		// Same replacement as updateXmlContactGroup, but on the caller's document and without a
		// save here. conGroup is compared as given against padded segments, so it must already be
		// in padded form.
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local\"";
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		List list = null;
		try {
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			// 得到所有的联系人
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					boolean isEquals = false;
					HashMap map = (HashMap) list.get(i);					
					String group = (String) map.get("group");
					String id = (String) map.get("id");
					groups = this.getGroups(group);
					StringBuffer sb = new StringBuffer();
					int groupslen = 0;
					if (groups != null) {
						groupslen = groups.length;
					}
					if (groupslen > 0) {
						for (int j = 0; j < groupslen ; j++) {
							if (conGroup.equalsIgnoreCase(this.setXmlGroup(groups[j]))){
								if (!"".equals(destGroup)){
								    sb.append(this.setXmlGroup(destGroup));
								}else{
									sb.append("");
								}
								isEquals = true;
							}else{
								sb.append(groups[j]);
							}
						}
					}
					if (isEquals){
						String destGroupName = "";
						destGroupName = new String(sb);
						String strLocalNodeName = "root/local[@id=\"" + id + "\"";
						ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (list != null)
				list = null;
		}
		return ret;
	}

	/** *//**
	 * 删除空组！--需要提示！
	 */
	public boolean deleteXmlEmptyGroupByPrompt() {
		// Deletes the group node whose name is empty, then shows the new-group information prompt
		// whatever the outcome. Returns the delete result, or true if the delete threw before
		// assigning it.
		boolean returnflag = true;
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		}
		String nodeName="";		
		try {
			String strNodeName = "root/group[@name=\"" + nodeName + "\"";
			returnflag = comm.deleteNode(strNodeName);
		} catch (Exception ex) {
			log.error(ex.getMessage());
			ex.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
		}
		XMLTool.setImportExport(true);
		XMLTool tool = new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		// 新建分组提示
		PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_information(),
				"", 2);		
		return returnflag;
	}

	/** *//**
	 * 删除空组！ -- 不提示！
	 */
	public boolean delXmlEmptyGroup() {
		// Deletes every group node with an empty name attribute. Returns the result of the last
		// delete, or false when there was no such group.
		boolean returnflag = false;
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		List groupList = null;
		
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
		String[] strPropertiesName = { "name" };
		try {
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);						
			if (groupList != null) {
				for (int n = 0; n < groupList.size(); n++) {
					String nodeName = "";
					HashMap map = (HashMap) groupList.get(n);
					if (map != null) {
						nodeName = (String) map.get("name");
						// Only exactly empty names match; a name of spaces is kept.
						if ("".equals(nodeName)){
							try {
								String strNodeName = "root/group[@name=\"" + nodeName + "\"";
								returnflag = comm.deleteNode(strNodeName);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
			if (groupList != null)
				groupList = null;
		}
		return returnflag;
	}
	/**
	 * 判断组名是否已存在！
	 */
	public boolean isGroupRepeat(String conGroupName) {
		// True when any stored name equals conGroupName, ignoring case. The argument is not padded
		// here, so it must be in the stored padded form to match.
		boolean returnflag = false;
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		List groupList = null;
		
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
		String[] strPropertiesName = { "name" };
		try {
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);						
			if (groupList != null) {
				for (int n = 0; n < groupList.size(); n++) {
					String nodeName = "";
					HashMap map = (HashMap) groupList.get(n);
					if (map != null) {
						nodeName = (String) map.get("name");
						if (conGroupName.equalsIgnoreCase(nodeName)){
							returnflag = true;
						}
					}
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
			if (groupList != null)
				groupList = null;
		}
		return returnflag;
	}

	/** *//**
	 * 更新某联系人组！ 针对剪切！
	 */
	public boolean updateXmlGroupByMove(String id,String conGroup,String destGroup,XMLTool comm) {
		// Works out a contact's new group string for a move from conGroup to destGroup on the
		// shared document. From a named group, the source segment is blanked and the destination
		// appended. From the local root, the destination is just appended. If the contact already
		// has the destination, nothing is written, isEquals is set and false is returned. On
		// success the contact map is added to the destination's cached list and removed from the
		// source's.
		boolean ret = false;
		isEquals =false;
		String[] groups = null;
		String[] destGroups = null;
		String strLocalPathName = "root/local[@id=\"" + id + "\"";
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		List list = null;
		try {
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			// 得到该联系人
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
			
			if (list.size() > 0)
					{
					boolean hasExistsDestSame = false;	
					HashMap map = (HashMap) list.get(0);					
					String group = (String) map.get("group");
					// A contact with no groups gets the destination as its only segment.
					if ("".equals(group)) {
						destGroups = new String[1];
						destGroups[0] = destGroup;
					} else {
						groups = this.getGroups(group);
						int groupslen = 0;
						if (groups != null) {
							groupslen = groups.length;
						}
						// One slot more than the existing segments, kept for the destination.
						destGroups = new String[groupslen + 1];
						//不是从本地进行拖动的
						if (!conGroup.equalsIgnoreCase(lb.getOperation_3_Local())){
							for (int i = 0; i < groupslen; i++) {
								destGroups[i] = groups[i];
								// Both sides are padded before comparing, so differences in case
								// or trailing spaces do not prevent a match.
								if (this.setXmlGroup(destGroup).equalsIgnoreCase(this.setXmlGroup(groups[i]))){
									isEquals = true;
									hasExistsDestSame = true;
								}
								if (this.setXmlGroup(conGroup).equalsIgnoreCase(this.setXmlGroup(groups[i]))){
									destGroups[i] = "";
								}
							}
							
							// The extra slot is left empty when the destination is already
							// present; empty slots are skipped when joining.
							if (!isEquals){
								destGroups[groupslen] = destGroup;		
							}else{
								destGroups[groupslen] = "";	
							}
						}
						//从本地移动过去的
						else 
						{							
							if (groupslen > 0) {
								for (int i = 0; i < groupslen ; i++) {
									destGroups[i] = groups[i];
									// In the local-root branch only the destination is padded,
									// since stored segments already have the fixed width.
									if (this.setXmlGroup(destGroup).equalsIgnoreCase(groups[i])){
										hasExistsDestSame = true;
										isEquals = true;
									}
								}
							}
							
							if (!hasExistsDestSame){
								destGroups[groupslen] = destGroup;		
							}else{
								destGroups[groupslen] = "";	
							}
						}
					}
					if (!hasExistsDestSame){
						StringBuffer sb = new StringBuffer();
						// Empty slots and the local root label are skipped. With groupLen 10, a
						// contact "Family    Friends   " moved from Friends to Work gives ["Family
						// ", "", "Work"] and then "Family    Work      ".
						for (int j = 0; j < destGroups.length  ; j++) {
							if (!"".equals(destGroups[j]) && !destGroups[j].equalsIgnoreCase(lb.getOperation_3_Local())){
								sb.append(this.setXmlGroup(destGroups[j]));
							}
						}
						String destGroupName = "";
						destGroupName = new String(sb);
						String strLocalNodeName = "root/local[@id=\"" + id + "\"";
						ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);
	
						if (ret){
							//更新目标组
							if (!destGroup.equalsIgnoreCase(lb.getOperation_3_Local()) && !"".equals(destGroup)){
								// The cache key is the destination name as passed, not padded.
								ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(destGroup);
								arr.add(map);
								PhoneBookPanel.localGroupContact.put(destGroup, arr);
							}
							//更新原组
							if (!conGroup.equalsIgnoreCase(lb.getOperation_3_Local()) && !"".equals(conGroup)){
								ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(conGroup);
								ArrayList retArr = new ArrayList();
								for (int i = 0 ; i <arr.size() ; i++){
									HashMap contmap = (HashMap) arr.get(i);
									String destid = (String)contmap.get("id");
									if (! destid.equalsIgnoreCase((String)id)){
										retArr.add(contmap);
									}
								}								
								
								PhoneBookPanel.localGroupContact.put(conGroup, retArr);
							}
						}
					}
				}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (list != null)
				list = null;
		}
		return ret;
	}
	
	/** *//**
	 * 更新某联系人组！针对复制！
	 */
	public boolean updateXmlGroupByCopy(String id,String conGroup,String destGroup,XMLTool comm) {
		// Adds destGroup to a contact's group string unless it is already there, keeping the other
		// non-empty segments, and appends the contact map to the destination's cached list.
		// Copying to the local root rewrites the non-empty segments without adding one. Returns
		// false when the contact was already in the destination or the update failed.
		this.isEquals =false;
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local[@id=\"" + id + "\"";
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		List list = null;
		try {
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			// 得到该联系人
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
			if (list.size() > 0)
			{			
					boolean isDestEquals = false;
					HashMap map = (HashMap) list.get(0);					
					String group = (String) map.get("group");
					if (!"".equals(group)) 
					{
						groups = this.getGroups(group);
						int groupslen = 0;
						if (groups != null) {
							groupslen = groups.length;
						}
						if (groupslen > 0)
						{
							for (int i = 0; i < groupslen ; i++) {
								// Stored segments are already padded, so only the destination is
								// padded for this check.
								if (this.setXmlGroup(destGroup).equalsIgnoreCase(groups[i]))
								{
									isDestEquals = true;
									break;
								}
							}
						}
					}
					
					if (!isDestEquals)
					{
						StringBuffer sb = new StringBuffer();
						String destGroupName = "";
						int groupslength = 0;
						groups = this.getGroups(group);
						if (groups != null) {
							groupslength = groups.length;
						}
						if (groupslength > 0)
						{
							for (int j = 0; j < groupslength ; j++) {
								if (!"".equalsIgnoreCase(groups[j]) && ! this.setXmlGroup(destGroup).equalsIgnoreCase(groups[j]))
								{
									sb.append(this.setXmlGroup(groups[j]));
								}
							}

						}	
				
						// With groupLen 10, a contact in "Family    " copied to Work becomes
						// "Family    Work      ".
						if ((!destGroup.equalsIgnoreCase(lb.getOperation_3_Local()))){
							sb.append(this.setXmlGroup(destGroup));
						}
						destGroupName = new String(sb);
						String strLocalNodeName = "root/local[@id=\"" + id + "\"";
						ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);
						if (ret && !destGroup.equalsIgnoreCase(lb.getOperation_3_Local()) && !"".equals(destGroup)){
							ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(destGroup);
							arr.add(map);
							PhoneBookPanel.localGroupContact.put(destGroup, arr);
						}
					}
				}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (list != null)
				list = null;
		}
		return ret;
	}
	
	/** *//**
	 * 获取组以及对应人数！
	 */
	public HashMap getGroupCount() {
		
		// Counts, for each stored group, the local contacts whose group string contains its padded
		// name, ignoring case, by scanning all contacts once per group. The result maps each
		// stored name to its count as a string, e.g. a padded "Work" to "3".
		HashMap retMap = new HashMap();
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
		String[] strPropertiesName = { "name" };
		String[] strPropertiesGroup = { "group" };
		List groupList = null;
		List telGroupsList = null;
		int[] groupCount = null;
		String[] groupsName = null;		
		try {
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			telGroupsList = comm.quertyNodePropertiesValueByPath("root/local", strPropertiesGroup);			
			if (groupList != null) {
				groupCount = new int[groupList.size()];
				groupsName = new String[groupList.size()];
				for (int n = 0; n < groupList.size(); n++) {
					String nodeName = "";
					HashMap map = (HashMap) groupList.get(n);
					if (map != null) {
						nodeName = (String) map.get("name");
						groupsName[n] = nodeName;
						groupCount[n] = 0;
						if (telGroupsList!=null)
						{
							for (int m = 0; m < telGroupsList.size(); m++) {
								String telGroups = "";
								HashMap telGroupsmap = (HashMap) telGroupsList.get(m);
								telGroups = (String) telGroupsmap.get("group");
								String[] groups = getGroups(telGroups);
								if (groups != null) {
									for (int l = 0; l < groups.length; l++) {
										// A contact is counted once for each matching segment, so
										// a contact listing the same group twice counts twice.
										if (this.setXmlGroup(groups[l]).equalsIgnoreCase(
												this.setXmlGroup(nodeName))) {
											groupCount[n] = groupCount[n] + 1;
										}
									}
								}

							}
						}
					}
					retMap.put(groupsName[n], String.valueOf(groupCount[n]));
				}
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
			if (groupList != null)
				groupList = null;
			if (telGroupsList != null)
				telGroupsList = null;
		}
		return retMap;
	}	

	/** *//**
	 * 设置备选节点！
	 */
	public TreePath setTreeSelection(String nodename,DefaultTreeModel treeModel, JTree mytree) {
		// Finds tree nodes by label with the trailing "(count)" removed, compared ignoring case in
		// breadth-first order. The last match is selected, scrolled into view and returned. If
		// none matches, the local node is chosen; if neither exists, a path holding a new empty
		// node is returned.
		TreePath retTreePath = new TreePath(new DefaultMutableTreeNode().getPath());
		if (treeModel == null || mytree == null)
			return retTreePath;
		try {
			DefaultMutableTreeNode myroot = (DefaultMutableTreeNode) treeModel.getRoot();
			Enumeration e = myroot.breadthFirstEnumeration();
			// A second enumeration, because the fallback pass needs a fresh walk once the first
			// one is used up.
			Enumeration e1 = myroot.breadthFirstEnumeration();
			String s = null;
			boolean hasEquals = false;
			if (nodename != null && nodename.indexOf('(') > -1) {
				nodename = nodename.substring(0, nodename.lastIndexOf('('));
			}
			while (e.hasMoreElements()) {

				DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) e.nextElement();
				s = node2.toString();
				if (s != null && s.indexOf('(') > -1) {
					s = s.substring(0, s.lastIndexOf('('));
				}
				// A label with no '(' is compared whole.
				if (s.equalsIgnoreCase(nodename)) {
					mytree.setSelectionPath(new TreePath(node2.getPath()));
					mytree.scrollPathToVisible(new TreePath(node2.getPath()));
					retTreePath = new TreePath(node2.getPath());
					hasEquals = true;
				}
			}
			// 如果没找到名称相同的则默认选中本地节点
			if (!hasEquals) {
				while (e1.hasMoreElements()) {
					DefaultMutableTreeNode node2 = (DefaultMutableTreeNode) e1.nextElement();
					s = node2.toString();
					if (s != null && s.indexOf('(') > -1) {
						s = s.substring(0, s.lastIndexOf('('));
					}
					if (s.equalsIgnoreCase(lb.getOperation_3_Local())) {
						mytree.setSelectionPath(new TreePath(node2.getPath()));
						mytree.scrollPathToVisible(new TreePath(node2.getPath()));
						retTreePath = new TreePath(node2.getPath());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
		return retTreePath;
	}
	
	/**
	 * 获取联系人组。
	 */
	public String[] getXmlContactGroup(String id) {
		// Returns the split group segments of the contact with this id; null when it has no
		// groups, is not found or the read fails.
		String[] ret = null;
		String strLocalPathName = "root/local[@id=\"" + id + "\"";
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		List list = null;
		XMLTool comm = null;
		try
		{
			comm = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"});
			String[] strPropertiesName = { "group" };
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
			if (list.size() > 0) {
					HashMap map = (HashMap) list.get(0);					
					String group = (String) map.get("group");
					ret = this.getGroups(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
			if (list != null)
				list = null;
		}
		return ret;
	}
	
	/** *//**
	 * 获取本地联系人所属联系人所有组。
	 */
	public List getXmlAllContactGroup() {
		// One segment array per local contact in file order; a contact without groups contributes
		// null.
		List retList = new ArrayList();
		String[] groups = null;
		String strLocalPathName = "root/local\"";
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		List list = null;
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = { "group" };
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					HashMap map = (HashMap) list.get(i);
					String group = (String) map.get("group");
					groups = this.getGroups(group);
					retList.add(groups);
				}
			}
			return retList;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
			if (list != null)
				list = null;
		}
		return retList;
	}

	/**
	 * 获取所有联系人组。
	 */
	public List getGroups() {
		// All group nodes with id and name in file order; null if the file cannot be read.
		List ret = null;
		XMLTool comm = null;
		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = { "id", "name" };
			ret = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm = null;
		}
		return ret;
	}

	/** *//**
	 * 联系人详细信息！
	 */
	public void setContactDetailInfo() {
		// Shows the first selected row's details: name and mobile always, the other four local
		// fields when groupType is "local", or the email from column 2 for a "usim" card. Edit is
		// enabled for exactly one selected row and delete for any selection. With no selection,
		// edit, delete and send are disabled and the no-record text is shown.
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
				
				if (rowsLen == 1) {
					phoneBookPanel.editContactButton.setEnabled(true);
				} else {
					phoneBookPanel.editContactButton.setEnabled(false);
				}
				phoneBookPanel.delContactButton.setEnabled(true);
				int row = rows[0];
				detail.append(" " + lb.getOperation_4_Name());
				detail.append(": " + defaultTableModel.getValueAt(row, 0) + "\r\n");
				detail.append(" " + lb.getOperation_4_MobileNumber());
				detail.append(": " + defaultTableModel.getValueAt(row, 1));

				// Column indexes here are model columns; SIM tables keep email in column 2.
				if (phoneBookPanel.groupType.equalsIgnoreCase("local")) {
					detail.append("\r\n " + lb.getOperation_4_OfficeNumber());
					detail.append(": " + defaultTableModel.getValueAt(row, 2) + "\r\n");
					detail.append(" " + lb.getOperation_4_HomeNumber());
					detail.append(": " + defaultTableModel.getValueAt(row, 3) + "\r\n");
					detail.append(" " + lb.getOperation_4_EmailAddress());
					detail.append(": " + defaultTableModel.getValueAt(row, 4) + "\r\n");
					detail.append(" " + lb.getOperation_4_Remarks());
					detail.append(": " + defaultTableModel.getValueAt(row, 5));
				} else if (phoneBookPanel.simCardType.equalsIgnoreCase("usim")) {
					detail.append("\r\n " + lb.getOperation_4_EmailAddress());
					detail.append(": " + defaultTableModel.getValueAt(row, 2));
				}
				phoneBookPanel.boxInfoArea.setText(new String(detail));
				phoneBookPanel.boxInfoArea.updateUI();
			}else
			{
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);
				phoneBookPanel.sendButton.setEnabled(false);
				phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
			}

		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
	}

	/**
	 * 更新某联系人组(用于更新本地电话的组信息)！
	 */
	public String updateGroup_outTree(HashMap map, List nodeNameList) throws Exception {
		// Unconditional form of the isDelGroup pass in updateGroup. A stored group not named in
		// nodeNameList gets the map's name as typed, unpadded, unless a group with that name
		// exists; in that case only a group with an empty name is deleted. Returns the count of
		// the last renamed group.
		String returnflag = "";
		XMLTool comm = null;
		List list = null;
		List list2 = null;
		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = { "name", "count" };
			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			list2  = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			
			Iterator it = list.iterator();
			while(it.hasNext()){
				HashMap map1 = (HashMap)it.next();
				String name = (String)map1.get("name");
				Iterator nodIt = nodeNameList.iterator();
				boolean isDotEquals = false;
				boolean isNewequals = false;
				String nodName = "";
				while(nodIt.hasNext()){
					nodName = (String)nodIt.next();
					if (nodName.equalsIgnoreCase(name)){
						isDotEquals =true;
						break;
					}
				}
				// Names found in the tree are left alone; only an unmatched stored name is taken
				// to be the group being renamed.
				if (!isDotEquals){
					Iterator it2 = list2.iterator();
					while(it2.hasNext()){
						HashMap map2 = (HashMap)it2.next();
						String name2 = (String)map2.get("name");
						if (name2.equalsIgnoreCase((String)map.get("name"))){
							isNewequals =true;
							break;
						}
					}
					if (!isNewequals){
						String strNodeName = "root/group[@name=\"" + name + "\"";
						comm.updateNodePropertiesValue(strNodeName, "name", map.get("name").toString());
						returnflag = (String)map1.get("count");
					}else{
						if ("".equals(name)){
							String strNodeName = "root/group[@name=\"" + name + "\"";
							comm.deleteNode(strNodeName);				
						}
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error(ex.getMessage());
			throw ex;
		} finally {
			if (comm != null)
				comm = null;
			if (list != null)
				list = null;
			if (list2 != null)
				list2 = null;
		}
		return returnflag;
	}
	
	/**
	 * 更新某联系人组，包括联系人需要同步修改！
	 * 
	 * @throws Exception
	 */
	public boolean updateGroupContact_outTree(HashMap map, List nodeNameList) throws Exception {
		// For each non-empty stored group not named in nodeNameList, moves contacts' segments from
		// that name to the map's name via updateXmlContactGroup. When a listed group is found and
		// a group with the new name already exists, the exists-group prompt is shown at the end.
		// Returns the last updateXmlContactGroup result, or false if none ran.
		boolean returnflag = false;
		XMLTool comm = null;
		List list = null;
		List list2 = null;
		try {
			String xmlpath = "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(false);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			// 查询所有组,用于判断是否有重名的!
			String[] strPropertiesName = { "name", "count" };
			

			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			list2  = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			boolean isNewequals = false;
			
			Iterator it = list.iterator();			
			while(it.hasNext()){
				String name = "";
				HashMap map1 = (HashMap)it.next();
				name = (String)map1.get("name");
				int nameLen = 0;
				if (name !=null ){
					nameLen = name.length();
				}
				if (nameLen>0){
						boolean isDotEquals = false;
						for(int i=0; i<nodeNameList.size(); i++){
							String nodName = (String)nodeNameList.get(i);
							if (nodName.equalsIgnoreCase(name)){
								isDotEquals =true;								
								Iterator it2 = list2.iterator();
								while(it2.hasNext()){
									HashMap map2 = (HashMap)it2.next();
									String name2 = (String)map2.get("name");
									if (name2.equalsIgnoreCase((String)map.get("name"))){
										isNewequals =true;
										break;
									}
								}
								break;
							}
						}
						
						// A stored group missing from the tree is treated as the one renamed, so
						// its contacts follow the new name.
						if (!isDotEquals){
							returnflag = updateXmlContactGroup(name,map.get("name").toString());
						}
				}
			}
			
			 XMLTool.setImportExport(true);			
			 XMLTool tool = new XMLTool();
			 path = XMLTool.getClassPath() + "/config/images/";
			 path = TextUtil.replaceStr1(path, "\\/", "/");
			 path = TextUtil.replaceStr1(path, "\\", "/");
			 if (isNewequals){
				 PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
							lb.getPrompt_exists_group(),
				            "",
				            2);
				}

			
			return returnflag;
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error(ex.getMessage());
			throw ex;
		} finally {
			if (comm != null)
				comm = null;
			if (list != null)
				list = null;
			if (list2 != null)
				list2 = null;
		}
	}
	
	/**
	 * 
	 * 更新组人数(加1)！
	 *
	 * @param strNodeName 节点路径
	 * @param strPropertiesName 属性名
	 */
	public static boolean updateGroupCount1(String strNodeName,String strPropertiesName){
		// Adds one to the attribute through updateGroupCount, which opens, reads and writes the
		// file.
		boolean returnflag=true;
		returnflag=updateGroupCount(strNodeName,strPropertiesName,1);
		return returnflag;
	}

		
	/**
	 * Reapplies the language bean's text to every phone book menu item, button text and tooltip on
	 * the frame's panel; any failure is logged and the remaining labels stay unchanged.
	 */
	public void setMenuItemLable(){
		try {
			PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
			
			phoneBookPanel.menuItemNewContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_NewContact());
			phoneBookPanel.menuItemDeleteContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
			phoneBookPanel.menuItemEditContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_EditContact());
			phoneBookPanel.menuItemCallContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_CallContact());
			phoneBookPanel.menuItemRemoveContact.setLabel(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
			phoneBookPanel.menu5.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send());
			phoneBookPanel.menuItem51.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
			phoneBookPanel.menuItem52.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());

			phoneBookPanel.menuItemImport.setLabel(lb.getOperation_4_MouseRighKeytMenu_Import());
			phoneBookPanel.menuItemExportSelect.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportSelectedContacts());
			phoneBookPanel.menuItemExportAll.setLabel(lb.getOperation_4_MouseRighKeytMenu_ExportAllContacts());
			
			phoneBookPanel.menuItemNewContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_NewContact());
			phoneBookPanel.menuItemDeleteContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
			phoneBookPanel.menuItemCallContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_CallContact());
			phoneBookPanel.menuItemEditContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_EditContact());
			phoneBookPanel.menuItemRemoveContact1.setLabel(lb.getOperation_4_MouseRighKeytMenu_RemoveFromGroup());
			phoneBookPanel.menu50.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send());
			phoneBookPanel.menuItem501.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
			phoneBookPanel.menuItem502.setLabel(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
			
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
			
			phoneBookPanel.sendSms.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendTextMessage());
			phoneBookPanel.sendTelBook.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
			phoneBookPanel.newContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_NewContact());
			phoneBookPanel.editContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_EditContact());
			phoneBookPanel.delContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_DeleteContact());
			phoneBookPanel.sendButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_Send());
			phoneBookPanel.sendTelBook.setText(lb.getOperation_4_MouseRighKeytMenu_Send_SendNameCard());
			phoneBookPanel.searchButton.setToolTipText(lb.getOperation_3_MouseRighKeytMenu_Search());
			
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
	}
		
	/**
	 * 获取所有联系人组信息。
	 */
	public List getLocalGroups() {
		// All group nodes with id, name and count in file order. getId uses a tree child's
		// position as an index into this list, so the tree's group children must keep the same
		// order.
		List list = null;
		// 路径问题
		XMLTool.setImportExport(true);
		// Import/export mode and a default XMLTool are set up only to recompute the images path
		// before the mode is switched off again.
		XMLTool xmlTool = new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = { "id", "name", "count" };
			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
		}
		return list;
	}

	/**
	 * 获取节点在同级节点中的序号！
	 * 
	 */
	public int getNodeList(TreePath treePath) {
		// Returns the 0-based position of the path's last node among its siblings, matching labels
		// without "(count)" and ignoring case; the last match wins and -1 means not found.
		// Children Family(3) and Work(2) with Work selected give 1.
		int sequence=-1;
		int retSeq=-1;
		List nodeNameList = new ArrayList();
		try {

			DefaultMutableTreeNode node = (DefaultMutableTreeNode) treePath.getLastPathComponent();
			
			DefaultMutableTreeNode localNode = null;
			String source = node.toString();
			if (node.toString().indexOf('(') > -1) {
				source = node.toString().substring(0, node.toString().lastIndexOf('('));
			}
			if (treePath != null) {
				// The sibling list comes from the node's parent, so a group node is indexed among
				// the local branch's groups.
				localNode = (DefaultMutableTreeNode) node.getParent();

				Enumeration em = localNode.children();
				while (em.hasMoreElements()) {
					sequence=sequence+1;
					DefaultMutableTreeNode seedNode = (DefaultMutableTreeNode) em.nextElement();
					String seedName = seedNode.toString();
					if (seedName.indexOf('(') > -1) {
						seedName = seedName.substring(0, seedName.lastIndexOf('('));
					}
					if (source.equalsIgnoreCase(seedName))
					{
						retSeq=sequence;
					}
					nodeNameList.add(seedName);
				}
			}
			nodeNameList = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retSeq;
	}

	/**
	 * 获取当前选中组的ID！
	 * 
	 */
	public String getId( TreePath treePath) {
		// Uses the frame's telBoolDefaultTreePath in place of its argument. For a node on the
		// local branch, its sibling index picks the group at the same position in getLocalGroups,
		// and that group's id is returned; otherwise an empty string.
		String retStr="";
		
		treePath = AppFrame.getAppFrameInit().telBoolDefaultTreePath;
		try {
			if (treePath.toString().indexOf(lb.getOperation_3_Local()) > -1) {
				int seq=this.getNodeList(treePath);
				List list=this.getLocalGroups();
				if (list!=null && list.size()>0 && seq!=-1)
				{
					// An index past the end of the group list throws, and the catch leaves the
					// empty result.
					HashMap map = (HashMap)list.get(seq);
					retStr=(String)map.get("id");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}
	
	/**
	 * 将组名用空格补齐并截取为固定长度！
	 */
	public String setXmlGroup(String sourcegroup){
		// Pads with spaces and cuts to exactly PublicConfig.groupLen characters, the fixed width
		// of every segment in a contact's group string. With groupLen 10, "Work" becomes "Work"
		// plus six spaces, and a 12-character name loses its last two characters. A null argument
		// throws inside the try and gives an empty string.
		String source=new String(" ");
		String ret="";
		try {
			StringBuffer sb = new StringBuffer(sourcegroup);
			for (int i=0; i<PublicConfig.groupLen ; i++){
				sb.append(source);
			}
			ret=new String(sb).substring(0,PublicConfig.groupLen);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return ret;
	}
	
	/**
	 * 按固定长度拆分组名！
	 */
	public String[] getGroups(String sourceGroup){
		// Splits a group string into groupLen-wide segments. Trailing characters too few for a
		// full segment are dropped, and an empty string gives null. With groupLen 10, a
		// 25-character string yields two segments. A null argument is caught and also gives null.
		String[] groups = null;
		try {
			if(sourceGroup.length()>0){
				int len = sourceGroup.length()/PublicConfig.groupLen;
				groups = new String[len];
				for(int l=1; l<len+1 ; l++){
					groups[l-1] = sourceGroup.substring((l-1)*PublicConfig.groupLen,(l)*PublicConfig.groupLen);
				}
				return groups;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groups;
	}
	/**
	 * Same fixed-width splitting as getGroups, with the same results for empty, null and partial
	 * input.
	 */
	public String[] getGroupsByDrag(String sourceGroup){
		String[] groups = null;
		try {
			if(sourceGroup.length()>0){
				int len = sourceGroup.length()/PublicConfig.groupLen;
				groups = new String[len];
				for(int l=1; l<len+1 ; l++){
					groups[l-1] = sourceGroup.substring((l-1)*PublicConfig.groupLen,(l)*PublicConfig.groupLen);
				}
				return groups;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groups;
	}	
	
	/**
	 * 判断是否已有同名组！
	 */
	public boolean isEqualsGroups(String group){
		// True when any stored name equals the padded argument, ignoring case.
		List list;
		boolean ret=false;
		list=this.getLocalGroups();
		Iterator it2 = list.iterator();
		while(it2.hasNext()){
			HashMap map = (HashMap)it2.next();
			String groups=(String)map.get("name");
			if (groups.equalsIgnoreCase(this.setXmlGroup(group))){
				ret=true;
			}
		}		
		list=null;		
		return ret;
	}
	
	/** *//**
	 * 获取本地电话本中所有联系人所属组——名称以及人数
	 * @return  名称:name以及count
	 */
	public ArrayList getGroupsCount() {
		
		// Pairs each stored group name with the size of getXmlContactByGroup's list for that name;
		// the count is "0" when no list is cached under it.
		ArrayList retList = new ArrayList();
		
		List groupsList = this.getLocalGroups();
		if(groupsList != null) {
			Iterator it = groupsList.iterator();
			while(it.hasNext()) {
				HashMap groupMap = (HashMap)it.next();
				String groupName = (String)groupMap.get("name");
				
				List contactList = this.getXmlContactByGroup(groupName, "");
				String contactCount = "0";
				if(contactList != null) {
					contactCount = String.valueOf(contactList.size());
				}
				
				HashMap retMap = new HashMap();
				retMap.put("name", groupName);
				retMap.put("count", contactCount);
				retList.add(retMap);
			}
		}
		return retList;
	}
	
	/** *//**
	 * 获取本地电话本中某一个群组的人数！
	 * @return  人数
	 */
	public String getGroupCount(String group) {
		// Looks the group up in getGroupsCount by comparing padded names case-sensitively. Returns
		// "0" when nothing matches; the last match wins.
		String retStr = "0";
		ArrayList list = this.getGroupsCount();
		if(list != null) {
			for(int i = 0; i < list.size(); i++) {
				HashMap groupMap = (HashMap)list.get(i);
				String groupName = (String)groupMap.get("name");
				if(this.setXmlGroup(groupName).equals(this.setXmlGroup(group))) {
					retStr = (String)groupMap.get("count");
				}
				
			}
		}
		return retStr;
	}
			
	/** *//**
	 * 设置手机联系人最大序号！
	 */
	public  void setMoblileMaxId(){
		// Raises PublicConfig.maxTelHomeIndex to the largest numeric id in
		// NetworkThread.telHomeList; ids 3, 17 and 9 with a stored 12 give 17. It never lowers the
		// value, and a non-numeric id ends the scan at that entry.
		try {
		//最大联系人序号
		ArrayList telList = NetworkThread.telHomeList;
		if(telList!=null && telList.size()>0){
			for(int i=0; i<telList.size(); i++){
				HashMap map = (HashMap)telList.get(i);
				String id = ((String)map.get("id")).trim();
				if(!"".equals(id)&&Integer.parseInt(id)>Integer.parseInt(PublicConfig.maxTelHomeIndex.trim())){
					PublicConfig.maxTelHomeIndex = id;
				}
			}
		}
		}catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		}
	}	
	
	
	/** *//**
	 * 获取本地各组及其联系人！
	 * @return  组名对应联系人列表
	 */
	public HashMap getLocalGroupContact() {
			// Builds a map of the shape held in PhoneBookPanel.localGroupContact. Each key is a
			// group's display name, and each value lists the contacts whose group string has a
			// segment equal, ignoring case, to that name padded. Every group gets a list, possibly
			// empty; with no groups the map is empty.
			HashMap ret=new HashMap();
	        List listGroup = getGroupShowNames(); 
	        XMLTool.setImportExport(false); 
	        String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
	        String[] strPropertiesGroupName = {"name","groupshowname","count"};
	        String strLocalPathName = "root/local\"";
	        String xmlpath = "userdata/telbook/LocalTelBook.xml"; 
	        XMLTool.setImportExport(false); 	        
	        List list = null; 
	        XMLTool comm = null; 
	        try { 
	            comm = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"}); 
	             
	             
	            list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName); 
	             
	            if (listGroup.size() > 0) { 
	            	 // Parallel arrays indexed by the group's position keep names and contact
	            	 // lists aligned until they are copied into the map.
	            	 ArrayList[] groupContact = new ArrayList[listGroup.size()];
	            	 String[] groupNames = new String[listGroup.size()];
	            	   for (int m = 0; m < listGroup.size(); m++) {
	                      HashMap groupsmap = (HashMap) listGroup.get(m); 
	                      String groupshowname = (String) groupsmap.get("groupshowname");
	                      groupNames[m] = groupshowname;
	                      groupContact[m] = new ArrayList();	                      
	                }	            	 
	            	   
	               if (list.size() > 0) {
	                   for (int i = 0; i < list.size(); i++) { 
		                     HashMap map = (HashMap) list.get(i); 		                     
		                     String group = (String) map.get("group"); 
		                    String[] groups = getGroups(group); 
		                    int groupslen = 0; 
		                     
		                    if (groups != null) { 
		                        groupslen = groups.length; 
		                    } 
		                     
		                   if (groupslen > 0) { 
		                       for (int j = 0; j < groupslen; j++) {		                    	   
		                    	   if (list.size() > 0) {
		          	                  for (int m = 0; m < listGroup.size(); m++) {
		               		           // A contact is added to every group it names, so it can
		               		           // appear in several lists.
		               		           if(this.setXmlGroup(groupNames[m]).equalsIgnoreCase(groups[j])) {
		               			        groupContact[m].add(map);
		               			       } 
		          	                   } 
		               		      }	                       
		                      } 
		                  }		                   
	                  }		              
	               }
	               
		           for (int m = 0; m < listGroup.size(); m++) {
            	       ret.put(groupNames[m], groupContact[m]); 
        	       }		            
	           } 
	        } catch (Exception e) { 
	           e.printStackTrace(); 
	          log.error(e.getMessage()); 
	        } finally { 
	            if (comm != null) 
	                comm = null; 
	            if (list != null) 
	                list = null; 
	        }    
	        return ret;        
	    } 
	
	/** *//**
	 * 获取所有组信息！
	 * @return  组信息列表
	 */
	public ArrayList getGroupShowNames() {
		// Group nodes with name, groupshowname and count, copied one by one into a new list; empty
		// if the read fails.
		ArrayList ret = new ArrayList();
		XMLTool.setImportExport(false); 
        String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
        String[] strPropertiesGroupName = {"name","groupshowname","count"};
        String strLocalPathName = "root/local\"";
        String xmlpath = "userdata/telbook/LocalTelBook.xml"; 
        XMLTool.setImportExport(false); 		
		List listGroup = null;
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
			listGroup = comm.quertyNodePropertiesValueByPath("root/group\"", strPropertiesGroupName);
			for (int m = 0; m < listGroup.size(); m++) {
				HashMap groupsmap = (HashMap) listGroup.get(m);
				String groupshowname = (String) groupsmap.get("groupshowname");
				ret.add(groupsmap);
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error(e.getMessage());
		} finally {
			if (comm != null)
				comm = null;
			if (listGroup != null)
				listGroup = null;
		}		
		return ret;
	}
	/**
	 * 获取默认节点树model！
	 */
	public DefaultTreeModel getDefaultTreeModelFirst() {
		// Tree builder used on first display. The SIM node also needs PublicConfig.telisRead to be
		// "2" but does not check simLockState, and when it qualifies contact names are refreshed
		// through PhoneBookData. The device file is not read.
		String[] strPropertiesName = { "name", "groupshowname", "count" };
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		// sim卡
		String simxmlPath = "userdata/telbook/SimTelBook.xml";
		//手机
		String devicexmlPath = "userdata/telbook/DeviceTelBook.xml";

		TelBookTreeNode localRootNode = null;
		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		DefaultTreeModel model = null;
		XMLTool.setImportExport(false);

		XMLTool comm = null;
		List list = null;

		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			String total = String.valueOf(this.getLocalTotal());
			localRootNode = new TelBookTreeNode(lb.getOperation_3_Local() + "(" + total + ")");
			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Map map = (HashMap) it.next();
				String name = (String) map.get("name");
				String groupshowname = (String) map.get("groupshowname");
				String count = (String) map.get("count");
				String groupName = "";
				if (!"".equals(name)) {
					groupName = this.setXmlGroup(name);
				}
				if (count != null) {
					if (Integer.parseInt(count) < 0)
						count = "0";
				} else {
					count = "0";
				}
				DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode(groupshowname + "(" + count + ")");
				localRootNode.add(seedNode);
			}
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm != null)
				comm = null;
			if (list != null)
				list = null;
		}
		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "");
		phonebookMemory = phonebookMemory.replace("]", "");
		phonebookMemory = phonebookMemory.trim();
		// simCardok is set before the label is built, so it stays true even if building the label
		// fails.
		if (!phonebookMemory.equals("") && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) && !PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")){
			PhoneBookPanel.simCardok=true;
			try {
				String total = String.valueOf(this.getSimCardTotal());
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0)
						total = "0";
				} else {
					total = "0";
				}
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim() + "(" + total + "/"
						+ PublicConfig.accessMaxSize + ")");
			} catch (Exception e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
			PhoneBookData.getInstance().setContactName(true);
		}else{
			PhoneBookPanel.simCardok=false;
		}

		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		rootNode.add(localRootNode);
		if(simRootNode!=null) 
		{
			rootNode.add(simRootNode);
		}
		model = new DefaultTreeModel(rootNode);

		return model;
	}
	/**
	 * 获取SIM卡节点树model！
	 */
	public DefaultTreeModel getSimTreeModelFirst() {
		// Tree holding only a SIM node, built when the PIN status contains pinStateFlag,
		// accessMaxSize is not "0" and telisRead is "2". Unlike the other builders, it does not
		// check whether SIM phonebook memory was reported.
		String[] strPropertiesName = { "name", "groupshowname", "count" };
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		// sim卡
		String simxmlPath = "userdata/telbook/SimTelBook.xml";
		//手机
		String devicexmlPath = "userdata/telbook/DeviceTelBook.xml";

		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		DefaultTreeModel model = null;
		XMLTool.setImportExport(false);

		XMLTool comm = null;
		List list = null;


		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "");
		phonebookMemory = phonebookMemory.replace("]", "");
		phonebookMemory = phonebookMemory.trim();
		if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) && !PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")){
			PhoneBookPanel.simCardok=true;
			try {
				String total = String.valueOf(this.getSimCardTotal());
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0)
						total = "0";
				} else {
					total = "0";
				}
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim() + "(" + total + "/"
						+ PublicConfig.accessMaxSize + ")");
			} catch (Exception e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
			
		}else{
			PhoneBookPanel.simCardok=false;
		}		
		

		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		if(simRootNode!=null) 
		{
			rootNode.add(simRootNode);
		}
		model = new DefaultTreeModel(rootNode);

		return model;
	}
	
	/**
	 * 获取设备节点树model！
	 */
	public DefaultTreeModel getDeviceTreeModelFirst() {
		// Builds the SIM node under the same conditions as getDefaultTreeModelFirst and reads the
		// device total. The returned root holds only the SIM node, or nothing when the SIM
		// conditions fail.
		String[] strPropertiesName = { "name", "groupshowname", "count" };
		String xmlpath = "userdata/telbook/LocalTelBook.xml";
		// sim卡
		String simxmlPath = "userdata/telbook/SimTelBook.xml";
		//手机
		String devicexmlPath = "userdata/telbook/DeviceTelBook.xml";

		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		DefaultTreeModel model = null;
		XMLTool.setImportExport(false);

		XMLTool comm = null;
		List list = null;
	
		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "");
		phonebookMemory = phonebookMemory.replace("]", "");
		phonebookMemory = phonebookMemory.trim();
		if (!phonebookMemory.equals("") && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) && !PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")){
			PhoneBookPanel.simCardok=true;
			try {
				String total = String.valueOf(this.getSimCardTotal());
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0)
						total = "0";
				} else {
					total = "0";
				}
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim() + "(" + total + "/"
						+ PublicConfig.accessMaxSize + ")");
			} catch (Exception e) {
				log.error(e.getMessage());
				e.printStackTrace();
			}
			
		}else{
			PhoneBookPanel.simCardok=false;
		}
		
		
		phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
		phonebookMemory = phonebookMemory.replace("[", "");
		phonebookMemory = phonebookMemory.replace("]", "");
		phonebookMemory = phonebookMemory.trim();
		if (!phonebookMemory.equals("")){	
			try {
				comm = new XMLTool(devicexmlPath, "root", new String[] { "seqid" }, new String[] { "1" });
				String total = comm.getNodePropertiesValue("root/total", "count");
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0)
						total = "0";
				}
				// As in getDefaultTreeModel, the device label uses a fixed capacity of 300.
				deviceRootNode = new TelBookTreeNode(lb.getOperation_3_Device() + "(" + total + "/" + 300
						+ ")");
				total = String.valueOf(this.getDeviceTotal());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		

		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		if(simRootNode!=null) 
		{
			rootNode.add(simRootNode);
		}
		model = new DefaultTreeModel(rootNode);
		if(simRootNode!=null) 
		{
			rootNode.add(simRootNode);
		}
		
		model = new DefaultTreeModel(rootNode);
		return model;
	}

	/**
	 * 首次进入面板时刷新本地树
	 */
	public void freshLocalTreeFirst(PhoneBookPanel phoneBookPanel, TreePath path, JTree tree) {
		// First-display variant of freshLocalTree. It uses getDefaultTreeModelFirst and skips the
		// updateUI calls and the isChangeCall handling. Otherwise it runs the same steps in the
		// same order.
		log.info("freshLocalTree come in time: " + System.currentTimeMillis());
		if (phoneBookPanel == null || path == null || tree == null)
			return;
		try {
			this.delXmlEmptyGroup();
			DefaultTreeModel treeModel = getDefaultTreeModelFirst();
			log.info(" getDefaultTreeModel time:"+System.currentTimeMillis());
			// 刷新树
			tree.setModel(treeModel);

			// 展开树
			SmsContentPanel.expandTree(tree);
			// 获取原选择节点
			String selectPath = path.getLastPathComponent().toString();
			
			//存储卡空间不足
			if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
					&& !"0".equals(PublicConfig.accessMaxSize) && phoneBookPanel.dotToDot==3&&phoneBookPanel.isDrag){
				selectPath=phoneBookPanel.nodeName;
			}

			String sPath = "";
			if (selectPath != null)
				sPath = selectPath.substring(selectPath.indexOf('[') + 1, selectPath.lastIndexOf('('));
			if (sPath.length() == 0) {
				selectPath = lb.getOperation_3_Local();
			}
			// 替换原来选中为刷新后选中
			TreePath treePath = setTreeSelection(selectPath, treeModel, tree);
			phoneBookPanel.tree.setSelectionPath(treePath);
			phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;
			if (selectPath.indexOf(lb.getOperation_3_Local()) > -1)
				phoneBookPanel.appFrame.localPath = treePath;
			// 设置树图标
			String selPath = treePath.getLastPathComponent().toString();
			TelTreeCellRenderer renderer;
			if (selPath.indexOf(lb.getOperation_3_Local()) > -1) {
				renderer = new TelTreeCellRenderer(new ImageIcon(phoneBookPanel.path + cb.getImages_file_open()),
						new ImageIcon(phoneBookPanel.path + cb.getImages_phone_group_icon()), new ImageIcon(
								phoneBookPanel.path + cb.getImages_local()));

			} else if (selPath.indexOf(lb.getOperation_3_Sim()) > -1) {
				renderer = new TelTreeCellRenderer(new ImageIcon(phoneBookPanel.path + cb.getImages_local()),
						new ImageIcon(phoneBookPanel.path + cb.getImages_phone_group_icon()), new ImageIcon(
								phoneBookPanel.path + cb.getImages_file_open()));
			} else {
				renderer = new TelTreeCellRenderer(new ImageIcon(phoneBookPanel.path + cb.getImages_local()),
						new ImageIcon(phoneBookPanel.path + cb.getImages_phone_group_icon()), new ImageIcon(
								phoneBookPanel.path + cb.getImages_local()));
			}
			tree.setCellRenderer(renderer);
			tree.setRootVisible(false);
			this.setMoblileMaxId();
			log.info(" setMoblileMaxId time:"+System.currentTimeMillis());
			//刷新诊断信息
			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();	
			log.info("freshLocalTree come out time: " + System.currentTimeMillis());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 获取本机所有联系人
	 */
	public ArrayList getLocalContactList() {
		// All root/local contacts with the configured attribute list, or null if reading fails.
		// The result is cast to ArrayList, so a List of another type ends in the catch and null is
		// returned.
		String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
        String xmlpath = "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(false);
		XMLTool comm = null;
		ArrayList list = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[]{"seqid"}, new String[]{"1"});
			String total = String.valueOf(this.getLocalTotal());
			String root = "root/local";
			list = (ArrayList) comm.quertyNodePropertiesValueByPath(root,strPropertiesName);
			return list;
		} catch (Exception e) {
			log.error(e.getMessage());
			e.printStackTrace();
			return list;
		} finally {
			if (comm != null)
				comm = null;
		}
	}

}
