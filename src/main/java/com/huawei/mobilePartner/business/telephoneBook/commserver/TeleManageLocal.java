/*
 * Stores and edits a local phonebook kept as an XML file under ParameterConfigServer.userdata_dir,
 * and keeps the Swing phonebook panel in step with it. Groups are root/group elements carrying id,
 * name, groupshowname and count; contacts are root/local elements whose group attribute is a run
 * of group names, each padded or cut to PublicConfig.groupLen by setXmlGroup and split again by
 * getGroups. Tree models (Local, SIM and device roots), contact tables and the import and drag
 * field-mapping tables are built from the file, from PublicConfig state, and from the per-group
 * contact cache PhoneBookPanel.localGroupContact. Move and copy operations run on a worker thread
 * behind a JProgressBarPanel and share instance fields (strIds, thisIds, succeedNum, exportNum,
 * isDel, comm, comm1) with the calling method, which shows the result dialog afterwards. Most
 * methods open a fresh XMLTool after XMLTool.setImportExport(true), log and swallow exceptions,
 * and return a default value.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTreeNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import com.huawei.mobilePartner.common.util.CsvUtil;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.DragTelBookTableModel;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;
import java.awt.HeadlessException;
import java.io.File;
import java.io.IOException;
import java.util.Vector;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelTreeCellRenderer;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.DragContactDialog;
import javax.swing.JOptionPane;
import javax.swing.JFrame;
import java.util.Enumeration;
import java.awt.ComponentOrientation;
import com.huawei.mobilePartner.business.network.NetworkThread;

public class TeleManageLocal{
	static String oderby = "asc";
	/**
	 * Customization settings; supplies the image file names that the tree cell renderers are built
	 * from.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	/**
	 * Image folder path, rebuilt by several methods from XMLTool.getClassPath() plus
	 * "/config/images/", with backslashes turned into forward slashes.
	 */
	String path = "";
	
	/**
	 * Rows most recently loaded by getContactTabModelByLocalRoot or getContactTabModelByLocalSeed.
	 */
	List contactList = new ArrayList();

	/**
	 * Language labels. Besides giving display text, its Local, Sim and Device labels are matched
	 * against tree node text to decide which root a selection or group name belongs to.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Contact maps handed to moveLocalToSim or moveLocalToDevice and read by their worker threads.
	 */
	List thisIds = new ArrayList();

	/**
	 * Destination node of the current transfer, shared between the starting method and its worker
	 * thread.
	 */
	String thisNodeStr;

	/**
	 * Keys used to read a contact map during transfers: index 0 gives the name, 1 the mobile
	 * number and 2 the office number.
	 */
	String[] thisStrPropertiesName;
	
	/**
	 * Success counter. The worker thread writes it, and the result dialog reads it once the
	 * progress bar is shown.
	 */
	int succeedNum = 0;
	
	/**
	 * True when the current transfer is a move, so the contact is taken out of its source; false
	 * for a copy.
	 */
	boolean isDel = false;
	
	/**
	 * Group string of the contact last handled by the SIM worker; updateGroupContact also reads it
	 * through this.group.
	 */
	String group = "";
	
	Thread thread;
	
	/**
	 * Contact ids for moveLocalToLocal. The worker starts at index 1, so element 0 is never
	 * transferred.
	 */
	String[] strIds;
	
	/**
	 * Source group name for moveLocalToLocal, taken from the panel's nodeName after right-to-left
	 * conversion.
	 */
	String sourceNode = "";
	
	String xmlpath = "userdata/telbook/LocalTelBook.xml";
	
	/**
	 * Count of contacts actually added to the destination group during moveLocalToLocal; it is
	 * later added to that group's count attribute.
	 */
	int exportNum = 0;
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	/**
	 * Set by updateXmlGroupByMove and updateXmlGroupByCopy when the contact already belongs to the
	 * destination group. The move worker reads it so such contacts are not counted in exportNum.
	 */
	public boolean isEquals = false;
	
	CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	/**
	 * Appends a root/group element to the local phonebook file, taking the attributes id, name,
	 * count and groupshowname from the map keys of the same names. Returns the result of
	 * createNodeMultiPropertiesValue. Any exception is logged and then rethrown, so the false
	 * assigned in the catch never reaches the caller.
	 */
	public static boolean savePhoneGroup(HashMap map) throws Exception{
		boolean returnflag = true;
		XMLTool comm = null;
		try {
			String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
			// The import/export flag is set before the XMLTool is built, as in every other method
			// here that opens the file.
			XMLTool.setImportExport(true);
			// Every XMLTool in this class is opened with root element "root" and root attribute
			// seqid="1".
			comm = new XMLTool(xmlpath,"root",new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = new String[]{"id","name","count","groupshowname"};
			String id = (String)map.get("id");
			String name = (String)map.get("name");
			String groupshowname = (String)map.get("groupshowname");
			String count = (String)map.get("count");
			String[] strPropertiesValue = new String[]{id,name,count,groupshowname};
			String strNodeName = "root/group";
			returnflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
			throw ex;
		} finally {
			if (comm != null) {
				comm = null;
			}
		}
		return returnflag;
	}
	
	/**
	 * 节点计数增加 num
	 * @param strNodeName
	 * @param strPropertiesName
	 * @param num
	 * @return 是否修改成功
	 */
	public static boolean updateGroupCount(String strNodeName,String strPropertiesName,int num) {
		boolean returnflag = true;
    	XMLTool comm = null;
		try {
			String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath,"root",new String[] { "seqid" }, new String[] { "1" });
			
			// An empty string from the lookup leaves the file unchanged and still returns true.
			// Otherwise the value is parsed, shifted and written back. Example: count "5" with num
			// -2 is stored as "3". A non-numeric count throws NumberFormatException, which the
			// catch turns into false. Negative results are not clamped here; the tree builders
			// show a negative count as 0.
			String count = comm.getNodePropertiesValue(strNodeName,strPropertiesName);
			if(!"".equals(count)){
				int int_count = Integer.parseInt(count);
				int_count = int_count + num;
				count = String.valueOf(int_count);
				String strPropertiesValue = count;
				returnflag = comm.updateNodePropertiesValue(strNodeName,strPropertiesName,strPropertiesValue);
			}
		}catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
		} finally {
			if (comm != null) {
				comm = null;
			}
		}
		return returnflag;
	}
	
	/**
	 * 在给定的文档上将节点计数增加 num
	 * @param strNodeName
	 * @param strPropertiesName
	 * @param num
	 * @param comm
	 * @return 是否修改成功
	 */
	public static boolean updateGroupCountToDoc(String strNodeName,String strPropertiesName,int num,XMLTool comm) {
		boolean returnflag = true;
		try {
			String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
			String count = "";
			XMLTool.setImportExport(true);
			// Works on the caller's already-open document, so many adjustments can share one
			// XMLTool. The SIM worker, for example, decrements several groups and root/total and
			// then saves once. The local xmlpath is not used.
			count = comm.getNodePropertiesValue(strNodeName,strPropertiesName);
			if(!"".equals(count)){
				int int_count = Integer.parseInt(count);
				int_count = int_count + num;
				count = String.valueOf(int_count);
				String strPropertiesValue = count;
				returnflag = comm.updateNodePropertiesValue(strNodeName,strPropertiesName,strPropertiesValue);
			}
		}catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
		} 
		return returnflag;
	}
	
	/**
	 * 功能描述：修改分组
	 * 参数：map,新分组名及树路径；tempList,节点名列表。
	 * 返回值:分组的联系人数
	 */
	public String updateGroup(HashMap map,List tempList)throws Exception{
		String returnflag = "";
		XMLTool comm = null;
		try {
			String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath,"root",new String[] { "seqid" }, new String[] { "1" });
			
			String[] strPropertiesName = new String[]{"name","count"};
			// getId ignores its argument and reads AppFrame.telBoolDefaultTreePath instead, so the
			// group that gets renamed is the one last stored as the default tree selection.
			String id = getId((TreePath)map.get(PublicConfig.treePath));
			String strNodeName = "root/group[@id=\""+id+"\"";
			String groupshowname = map.get("name").toString();
			// The stored name is the display name padded with spaces, or cut, to
			// PublicConfig.groupLen. With groupLen 10, "Work" becomes "Work      ". groupshowname
			// keeps the text exactly as typed.
			String group = setXmlGroup(groupshowname);
			boolean isNewequals=false;
			isNewequals = isEqualsGroups(group);
			
			// The selected group is renamed only if no existing group already has the padded name.
			// Otherwise returnflag stays "", which the caller receives as the count.
			if(!isNewequals){
				String[] propers = new String[]{"name","groupshowname"};
				String[] values = new String[]{group,groupshowname};
				comm.updateNodeMultiPropertiesValue(strNodeName, propers, values);
				returnflag = comm.getNodePropertiesValue(strNodeName,"count");
			}
			Tools.logToControl("err", "preKeySelectRowsCount==="+AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup);
			// Two separate lists are read, so the inner scan over groups2 never shares an iterator
			// with the outer loop over groups.
			List groups = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			List groups2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			// The second pass runs only while the panel's isDelGroup flag is set. It works on
			// groups whose name matches no entry in tempList.
			if(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup){
				// 从分组列表中遍历，去除重复的
				Iterator ittG = groups.iterator();
				String nodName="";
				boolean isDotEquals = false;
				boolean isNewequals2=false;
				while (ittG.hasNext()) {
					HashMap rowMap = (HashMap)ittG.next();
					String name = (String)rowMap.get("name");
					isDotEquals = false;
					isNewequals2 = false;
					// A group whose stored name equals a tempList entry, ignoring case, is left
					// alone.
					Iterator ittT = tempList.iterator();
					while(ittT.hasNext()){
						nodName = (String)ittT.next();
						if(nodName.equalsIgnoreCase(name)){
							isDotEquals = true;
							break;
						}
					}
					if(!isDotEquals){
						Iterator ittG2 = groups2.iterator();
						while (ittG2.hasNext()) {
							HashMap rowMap2 = (HashMap)ittG2.next();
							String name2 = (String)rowMap2.get("name");
							// The new name is compared unpadded here, while stored names are
							// padded, so this matches only a stored name of exactly the same
							// length.
							if(name2.equalsIgnoreCase((String)map.get("name"))){
								isNewequals2=true;
								break;
							}
						}
						// If no group carries the new name, the unlisted group is renamed to the
						// padded new name, and its count becomes the return value. The last such
						// group processed decides what is returned.
						if(!isNewequals2){
							// 新组名和原组名不相等，和原组中的其他组名都不同时。
							strNodeName = "root/group[@name=\""+name+"\"";
							comm.updateNodePropertiesValue(strNodeName, "name",setXmlGroup(map.get("name").toString()));
							returnflag = (String)rowMap.get("count");
						}else if("".equals(name)){//删除多余的分组
							strNodeName = "root/group[@name=\""+name+"\"";
							comm.deleteNode(strNodeName);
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
		}
		return returnflag;
	}
	
	
	/**
	 * 功能描述：修改分组
	 * 参数：souceGroupName,修改前的分组名；destGroupName,修改后的分组名。
	 * 返回值:分组的联系人数，失败时为空串
	 */
	public String updateGroup(String souceGroupName,String destGroupName){
		String returnflag = "";
		XMLTool comm = null;
		try {
			String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath,"root",new String[] { "seqid" }, new String[] { "1" });
			
			String id = getId(new TreePath(""));
			String strNodeName = "root/group[@id=\""+id+"\"";
			String groupshowname = destGroupName;
			// An empty destination is written unpadded, which leaves the group with an empty name.
			// delXmlEmptyGroup later removes groups whose name is empty.
			if(!"".equals(destGroupName)){
				destGroupName = setXmlGroup(destGroupName);
			}
			String[] propers = new String[]{"name","groupshowname"};
			String[] values = new String[]{destGroupName,groupshowname};
			boolean bool = comm.updateNodeMultiPropertiesValue(strNodeName, propers, values);
			// The count is read back only when the attribute update succeeded and the query
			// returned at least one row. Otherwise "" is returned.
			if(bool){
				String[] strPropertiesName = new String[]{"count"};
				List list = comm.quertyNodePropertiesValueByPath(strNodeName, strPropertiesName);
				if(list != null && list.size()>0){
					HashMap map = (HashMap)list.get(0);
					if(map != null){
						returnflag = (String)map.get("count");
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.info(ex.getMessage());
		} finally {
			if (comm != null) {
				comm = null;
			}
		}
		return returnflag;
	}
	
	
	
	/**
	 * 功能描述：修改分组名并更新组下联系人
	 * 参数：map,新分组名及树路径；tempList,节点名列表。
	 * 返回值:始终为 false
	 */
	public boolean updateGroupContact(HashMap map,List tempList)throws Exception{
		XMLTool.setImportExport(true);
    	XMLTool comm = new XMLTool();
    	// Rebuilds the shared image path before any file work. The XMLTool created just above is
    	// only used to reach getClassPath and is then dropped.
    	path = XMLTool.getClassPath()+"/config/images/";
		path = TextUtil.replaceStr1(path, "\\/","/");
		path = TextUtil.replaceStr1(path, "\\","/");
		comm = null;
		boolean returnflag = false;
		try {
			String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath,"root",new String[] { "seqid" }, new String[] { "1" });
			
			String[] strPropertiesName = new String[]{"name","count"};
			List groups = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			List groups2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			boolean isDotEquals = false;
			boolean isNewequals=false;
			// The extra pass runs only while the panel's isDelGroup flag is set. It visits every
			// group with a non-empty name.
			if(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup){
				// 从分组列表中遍历，去除重复的
				Iterator ittG = groups.iterator();
				while (ittG.hasNext()) {
					String name = "";
					HashMap rowMap = (HashMap)ittG.next();
					name = (String)rowMap.get("name");
					int nameLen = 0;
					if(name != null){
						nameLen = name.length();
					}
					if(nameLen > 0){
						// 在判断分组名是否重复。
						isDotEquals = false;
						groups = getGroups();
						String nodName="";
						for(int i = 0;i < tempList.size();i++){
							nodName = "";
							// Each tempList entry gets the cached contact count of the current
							// group appended, and is then padded before being compared with the
							// padded group name.
							String count = String.valueOf(getSelectedGroupCount(name, ""));
							nodName = (String)tempList.get(i) + count;
							
							if(setXmlGroup(nodName).equalsIgnoreCase(setXmlGroup(name))){
								isDotEquals = isGroupRepeat(nodName);
								isDotEquals = false;
									groups2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
									// On a match, the per-group counts are recomputed from the
									// contacts' group attributes, and the two outside-tree helpers
									// are run with those counts and tempList.
									HashMap mapout = this.getGroupCount();
									updateGroup_outTree(mapout, tempList);
									updateGroupContact_outTree(mapout, tempList);
									String cCount = getGroupCount(this.group);
									Iterator ittG2 = groups2.iterator();
									while (ittG2.hasNext()) {
										HashMap rowMap2 = (HashMap)ittG2.next();
										String name2 = (String)rowMap2.get("name");
										updateGroupCount1(name2, "");
										if(setXmlGroup(name2).equalsIgnoreCase(setXmlGroup((String)map.get("name")))){
											isNewequals = false;
											continue;
										}
										this.getGroupsByDrag(name2);
									}
							}
						}
						if(isDotEquals){
							// When the flag is still set, every contact's slice for this group is
							// rewritten to the padded new name.
							this.updateXmlContactGroup(name,setXmlGroup(map.get("name").toString()));
						}
					}
				}
			}
			// 原组名和新组名相同，按照原来的组名，直接修改组下联系人。
			// 原组名和分组中的组名不同，新组名和分组中的组名相同，不让修改。
			String group = setXmlGroup(map.get("name").toString());
			isNewequals = isEqualsGroups(group);
			if(!isNewequals){
				// The selected group's current stored name is read by the id that getId resolves,
				// and then used as the slice to replace in every contact's group attribute.
				String id = getId((TreePath)map.get(PublicConfig.treePath));
				String strNodeName = "root/group[@id=\""+id+"\"";
				String xmlGroup = comm.getNodePropertiesValue(strNodeName,"name");
				if(comm != null){
					comm = null;
				}
				// An empty stored name skips the contact rewrite. This method changes only the
				// contacts' group attributes and leaves the group element itself untouched.
				if(!"".equals(xmlGroup)){
					updateXmlContactGroup(xmlGroup,group);
				}
			}else{//已存在相同的组
					// If the name is already taken, the user is told, and the panel's freshSubNode
					// is set back to preUpdateNode.
					PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_exists_group(),"",2);
					AppFrame frame = AppFrame.getAppFrameInit();
					frame.phoneBookPanel.freshSubNode = frame.phoneBookPanel.preUpdateNode;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			log.info(ex.getMessage());
			throw ex;
		}
		return returnflag;
	}
	
	/**
	 * 功能描述：构建电话本分组树（本地、设备、SIM卡）
	 */
	public DefaultTreeModel getDefaultTreeModel(){
		// 列表查询条件
        String[] strPropertiesName = new String[] { "name","groupshowname","count"};
        // The same three files are read here and by the other tree builders below, all relative to
        // the user data directory.
        String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
        String xmlpathSim = ParameterConfigServer.userdata_dir+"userdata/telbook/SimTelBook.xml";
        String devicexmlPath = ParameterConfigServer.userdata_dir+"userdata/telbook/DeviceTelBook.xml";
        TelBookTreeNode localRootNode = null;
        TelBookTreeNode simRootNode = null;
        TelBookTreeNode deviceRootNode = null;
        DefaultTreeModel model = null;
        List groups = null;
        XMLTool.setImportExport(true);
    	XMLTool comm = null;
        
        try{
        	// Local section: the root label shows the number of root/local elements, and each
        	// root/group element becomes one child in document order. getId relies on that order
        	// when it maps a child index back to a group id.
        	comm = new XMLTool(xmlpath,"root",new String[] { "seqid" }, new String[] { "1" });
        	String total = String.valueOf(getLocalTotal());
        	localRootNode = new TelBookTreeNode(lb.getOperation_3_Local()+"("+total+")");
        	groups = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
        	Iterator ittG = groups.iterator();
        	Map rowMap = null;
        	while(ittG.hasNext()){
        		rowMap = (HashMap)ittG.next();
        		String name = (String)rowMap.get("name");
        		String groupshowname = (String)rowMap.get("groupshowname");
        		String count = (String)rowMap.get("count");
        		String groupName = "";
        		if(!"".equals(name)){
        			groupName = setXmlGroup(name);
        		}
        		// A missing or negative count is shown as 0. A non-numeric count makes parseInt
        		// throw, which ends the loop, and the groups not yet added are left out.
        		if(count == null){
        			count = "0";
        		}else if(Integer.parseInt(count) < 0){
        			count = "0";
        		}
        		DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode();
        		if(lb != null){
        			// Left-to-right layouts show "name(count)"; other layouts put the count first.
        			// If lb is null the node has no label.
        			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
        				seedNode.setUserObject(groupshowname+"("+count+")");
        			}else{
        				seedNode.setUserObject("("+count+")"+groupshowname);
        			}
        		}
				localRootNode.add(seedNode);
        	}
        }catch (Exception e) {
        	log.info(e.getMessage());
		 	e.printStackTrace();
		}finally{
			if(comm != null ){
				comm = null;
			}
			if(groups != null){
				groups = null;
			}
		}
        
        //获取当前sim卡节点数
        String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
        // Square brackets are removed from the medium's string form, so an empty result means no
        // SIM phonebook medium was reported.
        phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
        // The SIM section is left out when there is no medium, when the PIN status lacks the
        // required flag, when the SIM lock state is not "0", or when the SIM capacity is "0". The
        // static simCardok flag records the outcome.
        if (phonebookMemory.equals("") || !TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) || !"0".equals(PublicConfig.simLockState) || PublicConfig.accessMaxSize.equals("0")) {
            PhoneBookPanel.simCardok = false;
        }else{
        	try {
        		// The SIM total is PublicConfig.userAccessSize parsed as a number (see
        		// getSimCardTotal). It is shown as "Sim(used/max)", or with the bracket first in
        		// right-to-left layouts.
        		String total = String.valueOf(getSimCardTotal());
				if(!"".equals(total)){
					if(Integer.parseInt(total) < 0){
						total = "0";
					}
				}else{
					total = "0";
				}
				simRootNode = new TelBookTreeNode();
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
						simRootNode.setUserObject(lb.getOperation_3_Sim()+"("+total+"/"+PublicConfig.accessMaxSize+")");
					}else{
						simRootNode.setUserObject("("+total+"/"+PublicConfig.accessMaxSize+")"+lb.getOperation_3_Sim());
					}
				}
        		PhoneBookPanel.simCardok = true;
			} catch (Exception e) {
				 log.info(e.getMessage());
				 e.printStackTrace();
			}
        }
        
        phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
        phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
        
      //获取当前device卡节点数
        if (!phonebookMemory.equals("") && MutiDeviceService.curServer != null) {
        	try {
        		String total = "0";
        		XMLTool.setImportExport(true);
        		comm = new XMLTool(devicexmlPath,"root",new String[] { "seqid" }, new String[] { "1" });
                total = comm.getNodePropertiesValue("root/total", "count");
				if(!"".equals(total)){
					if(Integer.parseInt(total) < 0){
						total = "0";
					}
				}
				deviceRootNode = new TelBookTreeNode();
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
						// The label count comes from getDeviceTotal, that is
						// PublicConfig.deviceuserAccessSize, and not from the root/total value
						// read above.
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+getDeviceTotal()+"/"+PublicConfig.deviceaccessMaxSize+")");
					}else{
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+PublicConfig.deviceaccessMaxSize+"/"+getDeviceTotal()+")");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
       
        DefaultMutableTreeNode rootNode = new  DefaultMutableTreeNode("root");
        rootNode.add(localRootNode);

	   // The device root is attached only for CDMA products, and only when
	   // DriveEvulsionSearch.telDeviceinit equals 1.
	   if ("CDMA".equals(DeviceCommService.productType) && deviceRootNode != null && 1 == DriveEvulsionSearch.telDeviceinit) {
		    rootNode.add(deviceRootNode);
	   }
        
       // The SIM root is attached when a PIN is needed or the product is WCDMA or TD_SCDMA, and
       // only when telisRead is "2".
       if ((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType) || "TD_SCDMA".equals(DeviceCommService.productType)) && simRootNode != null && PublicConfig.telisRead.equals("2")) {
            rootNode.add(simRootNode);
       }
        model = new  DefaultTreeModel(rootNode);  
		return model;
	}
    /**
     * 将列表数据装入表格模型
     */
    public TelBookTableModel getContactTabModelByLocalRoot(String dot,String con) {
        // Column order is six labelled fields followed by "id" and "group". freshContact removes
        // the last two from the view, so their model indexes stay 6 and 7.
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
            // Here dot is an XML node path passed to queryContract, which reads the file directly.
            // A null result leaves the table empty.
            contactList = queryContract(dot,con);

            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap contactMap = (HashMap) contactList.get(i);

                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get(
                                "mobileNumber"));
                        rowDataV.add(contactMap.get(
                                "officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
           
        } catch (Exception e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }
    
    /**
     * Same table layout as the method above, but the rows come from the in-memory group cache
     * through getXmlContactByGroup, using the group display name and filter text.
     */
    public TelBookTableModel getContactTabModelByLocalSeed(String dot,String con) {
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
            contactList = getXmlContactByGroup(dot,con);

            if (contactList != null) {
                for (int i = 0; i < contactList.size(); i++) {
                    HashMap contactMap = (HashMap) contactList.get(i);

                    if (contactMap != null) {
                        Vector rowDataV = new Vector();
                        rowDataV.add(contactMap.get("name"));
                        rowDataV.add(contactMap.get(
                                "mobileNumber"));
                        rowDataV.add(contactMap.get(
                                "officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
           
        } catch (Exception e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }
    /**
     * 将列表数据装入表格模型
     */
    public DragTelBookTableModel getImportLTabModel(String fileName) {
        // Builds the single-column "value" table used for CSV import. It always has six rows,
        // blank unless a CSV header fills them.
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

            String[] strPropertiesName = null;

            //read csv file
            List csvRecords = new ArrayList();
            int colCount = 0;

            // Only names containing ".csv" after the first character are read; any other file
            // leaves the six blank rows.
            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;

                try {
                    cu = new CsvUtil((fileName));
                   
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    // If the file cannot be opened or read, the table is returned with its blank
                    // rows.
                    return retTableModel;
                }

                try {
                    csvRecords = cu.getList();
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    return retTableModel;
                }

                String headStr = "";

                if ((csvRecords != null) && (csvRecords.size() > 0)) {
                    headStr = (String) csvRecords.get(0);
                }

                // The first record is taken as the header line and split on commas, with no
                // handling of quoted commas.
                if (!"".equals(headStr)) {
                    strPropertiesName = headStr.split(",");

                    if (strPropertiesName != null) {
                        colCount = strPropertiesName.length;
                    }
                }

                if (colCount > 0) {
                    for (int j = 0; j < colCount; j++) {
                        // A leading newline is removed before each field's first and last
                        // characters are stripped. Example: the field "\"Name\"" becomes Name in
                        // row 0.
                        if (strPropertiesName[j].startsWith("\n")) {
                            strPropertiesName[j] = strPropertiesName[j].substring(1);
                        }

                        // strip the enclosing quotes of the header field
                        retTableModel.setValueAt(strPropertiesName[j].substring(1, strPropertiesName[j].length() - 1), j, 0);
                    }
                }
            }
        } catch (Exception e) {
        	log.info(e.getMessage());
            e.printStackTrace();
        }

        return retTableModel;
    }
    
    public DragTelBookTableModel getImportCTabModel(String[] columName,String fileName) {
        // Builds the two-column field/source mapping table. The left column holds up to six target
        // field names from columName, and the right column holds the CSV header fields.
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();

        try {
            String[] strPropertiesName = { "", "", "", "", "", "" };
            int columLen = 0;

            if (columName != null) {
                columLen = columName.length;
            }

            if (columLen > 0) {
                for (int i = 0; i < columLen; i++) {
                    strPropertiesName[i] = columName[i];
                }
            }

            Vector rowData = new Vector();
            rowData.add (lb.getLabel_field());
            rowData.add (lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);

            for (int i = 0; i < 6; i++) {
                Vector rowDataV = new Vector();
                rowDataV.add(strPropertiesName[i]);
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            String[] strPropertiesName_file = null;
            List csvRecords = new ArrayList();
            int colCount = 0;

            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;

                try {
                    cu = new CsvUtil((fileName));
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    return retTableModel;
                }

                try {
                    csvRecords = cu.getList();
                } catch (IOException e1) {
                	log.info(e1.getMessage());
                    e1.printStackTrace();

                    return retTableModel;
                }

                String headStr = "";

                if ((csvRecords != null) && (csvRecords.size() > 0)) {
                    headStr = (String) csvRecords.get(0);
                }

                if (!"".equals(headStr)) {
                    strPropertiesName_file = headStr.split(",");

                    if (strPropertiesName_file != null) {
                        colCount = strPropertiesName_file.length;
                    }
                }

                if (colCount > 0) {
                    // When the file has no more header fields than there are field names, all
                    // header fields are placed. Otherwise only the first columLen are. Example: 4
                    // field names and 6 CSV headers place headers 0 to 3 in rows 0 to 3.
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
        	log.info(e.getMessage());
            e.printStackTrace();
        }

        return retTableModel;
    }

    /**
     * 将列表数据装入表格模型
     */
    public DragTelBookTableModel getDragLTabModel(int dragId) {
        // Six-row value table for the drag-transfer dialog. Rows 0 and 1 always hold the name and
        // mobile labels; the rest depend on dragId.
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();

        try {
            //左侧表初始状态:1-6行的相关信息            
            Vector rowData = new Vector();
            rowData.add (lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);

            for (int j = 0; j < 6; j++) {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }

            retTableModel.setValueAt(lb.getOperation_4_Name(), 0, 0);
            retTableModel.setValueAt(lb.getOperation_4_MobileNumber(), 1, 0);

            // For dragId 3 or 4, all six contact fields are offered.
            if ((dragId == 3) || (dragId == 4)) {
                retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
                retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 3, 0);
                retTableModel.setValueAt(lb.getOperation_4_EmailAddress(), 4, 0);
                retTableModel.setValueAt(lb.getOperation_4_Remarks(), 5, 0);
            }
            
            // For dragId 1 or 5, the office row is offered only when the SIM phonebook medium
            // string mentions "office".
            if ((dragId==1) || (dragId==5)) {
                String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();

                if (TextUtil.checkContainStr2(phonebookMemory, "office")) {
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
                }
            }
        } catch (Exception e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 将列表数据装入表格模型
     */
    public DragTelBookTableModel getDragCTabModel(int dragId) {
        // Two-column mapping table for the drag dialog. Name and mobile are mapped to themselves
        // in both columns.
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();

        try {
            Vector rowData = new Vector();
            rowData.add (lb.getLabel_field());
            rowData.add (lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);

            //右侧表初始状态:1-6行、右侧表中相关信息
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

            // For dragId up to 2, the left column lists all six fields, while the right column
            // gets office only when the SIM medium mentions it.
            if (dragId <= 2) {
                retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);

                String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();

                if (TextUtil.checkContainStr2(phonebookMemory, "office")) {
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 1);
                }

                retTableModel.setValueAt(lb.getOperation_4_HomeNumber(), 3, 0);
                retTableModel.setValueAt(lb.getOperation_4_EmailAddress(), 4, 0);
                retTableModel.setValueAt(lb.getOperation_4_Remarks(), 5, 0);
            }

            // For dragId 3 or 6, office appears in both columns, but only when the SIM medium
            // mentions it.
            if ((dragId == 3) || (dragId == 6)) {
                String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();

                if (TextUtil.checkContainStr2(phonebookMemory, "office")) {
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 0);
                    retTableModel.setValueAt(lb.getOperation_4_OfficeNumber(), 2, 1);
                }
            }
        } catch (Exception e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        }
        return retTableModel;
    }
    
    /**
     * Maps each localized field label back to the attribute key used in the XML file and the
     * contact maps, for example the mobile label to "mobileNumber".
     */
    public HashMap getFieldToHeader(){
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
     * Returns one map per selected row of the panel's table, keyed by strPropertiesName in order.
     * JTable.getValueAt uses view columns, so key m pairs with the m-th visible column. Returns
     * null when map or keys are null or nothing is selected.
     */
    public List getSelectedContact(HashMap map,String[] strPropertiesName){
    	List returnlist = null;
    	returnlist = new ArrayList();
    	try {
    	    if(map !=null && strPropertiesName !=null){
    	    	PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
    	    	JTable boxTable = phoneBookPanel.boxTable;
  	            //取所有选中行
    	    	int nRows = boxTable.getSelectedRowCount();
    	        int[] rows = boxTable.getSelectedRows();    	        
    	        if(nRows<=0){
    	        	return null;
    	        }
    	        for(int i=0;i<nRows;i++){
    	        	int row=rows[i];
    	        	HashMap retmap = new HashMap();
    	        	for(int m=0;m<strPropertiesName.length;m++){
    	        		retmap.put(strPropertiesName[m], boxTable.getValueAt(row, m));
    	        	}
    	        	returnlist.add(retmap);
    	        }   	        
    	    	return returnlist;
    	    }
	    	return null;
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
		
    	return returnlist;
    }
    
    /**
     * Counts root/local elements in the local file. Returns 0 if the file cannot be opened or
     * read.
     */
    public int getLocalTotal(){
    	int ret=0;
    	String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
  		XMLTool.setImportExport(true);
  		XMLTool comm = null;
  		try {
  			comm = new XMLTool(xmlpath,"root", new String[]{"seqid"}, new String[]{"1"});
  			ret = comm.queryNodeCountByXpath("root/local");
  		} catch (Exception e) {
  			e.printStackTrace();
  			log.info(e.getMessage());
  		}finally{
  			if(comm!=null)
  				comm=null;
  		}
  		return ret;
    }
    
    /**
     * The result is PublicConfig.userAccessSize, not anything read from the SIM file opened here.
     * A non-numeric value makes parseInt throw, and the method returns 0.
     */
    public int getSimCardTotal(){
    	int ret=0;
    	String simxmlPath = ParameterConfigServer.userdata_dir +"userdata/telbook/SimTelBook.xml";
    	XMLTool.setImportExport(true);
  		XMLTool comm = null;
  		try {
  			comm = new XMLTool(simxmlPath,"root", new String[]{"seqid"}, new String[]{"1"});
  			ret = Integer.parseInt(PublicConfig.userAccessSize);
  		} catch (Exception e) {
  			e.printStackTrace();
  			log.info(e.getMessage());
  		}finally{
  			if(comm!=null)
  				comm=null;
  		}
  		return ret;
    }
    
    /**
     * Returns PublicConfig.deviceuserAccessSize as an int, or 0 when it does not parse. The device
     * file is opened but not read.
     */
    public int getDeviceTotal(){
    	int ret=0;
    	String devicexmlPath = ParameterConfigServer.userdata_dir +"userdata/telbook/DeviceTelBook.xml";
    	XMLTool.setImportExport(true);
  		XMLTool comm = null;
  		try {
  			comm = new XMLTool(devicexmlPath,"root", new String[]{"seqid"}, new String[]{"1"});
  			ret = Integer.parseInt(PublicConfig.deviceuserAccessSize);
  		} catch (Exception e) {
  			e.printStackTrace();
  			log.info(e.getMessage());
  		}finally{
  			if(comm!=null)
  				comm=null;
  		}
  		return ret;
    }
    
    /**
     * 获取联系人列表
     */
    public List queryContract(String nodeName,String selectCOndition){
    	List retList = null;
    	if ("".equals(nodeName)) {
    		return null;
		}
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list2 = null;
        XMLTool comm = null;
        try { 
        	comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },new String[] { "1" });
            String[] strPropertiesName = { "id","group","name","mobileNumber","officeNumber","homeNumber","emailAddress","remark" };
            list2 = comm.quertyNodePropertiesValueByPath(nodeName, strPropertiesName);
            if("".equals(selectCOndition))
            	return list2;
            if(list2!=null){           	
            	retList = new ArrayList();
            	for(int i=0;i<list2.size();i++){
            		HashMap map = (HashMap)list2.get(i);
            		String name = (String) map.get("name");
            		String mobileNumber = (String) map.get("mobileNumber");
            		String officeNumber = (String) map.get("officeNumber");
            		String homeNumber = (String) map.get("homeNumber");
            		String emailAddress = (String) map.get("emailAddress");
            		String remark = (String) map.get("remark");
            		// Matching is a case-insensitive substring test over the six fields joined
            		// with "|". Example: the condition "138" keeps a contact whose mobile number
            		// is "13800000000".
            		String str = name +"|"+mobileNumber+"|"+officeNumber+"|"+homeNumber+"|"+emailAddress+"|"+remark;
            		if(!"".equals(str)){
            			if(str.toLowerCase().indexOf(selectCOndition.toLowerCase())>-1){
        					retList.add(map);
        				}
            		}
            	}
            }
        } catch (Exception e) {
        	e.printStackTrace();
        	log.info(e.getMessage());
        }finally{
        	if(comm!=null)
        		comm=null;
        	if(list2!=null)
        		list2=null;
        }
        return retList;
    }
    
    /**
     * Asks the user for a CSV file and returns its path. It returns "" when the dialog is
     * cancelled or the chosen file does not exist. The map is only used to read the panel.
     */
    public String importAndShowContact(HashMap map,String[] strPropertiesName){
  		String retStr = "";
  		try {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            // While a custom skin is active, the system look and feel is switched on just for the
            // file chooser.
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
                //重置皮肤起来的面板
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
            
            CustomizeFileChooser chooser = new CustomizeFileChooser();
            FileFilter filter = new FileNameExtensionFilter("csv");
            chooser.addChoosableFileFilter(filter);
            String filePath = chooser.getCurrentDirectory().toString();
            String sep = System.getProperty("file.separator");
            // Pre-fills the chooser with "*.csv" in its current directory.
            chooser.setSelectedFile(new File(filePath+sep+"*.csv"));

            int returnVal = chooser.showOpenDialog(AppFrame.getAppFrameInit().phoneBookPanel);
            
            // After the dialog closes, the Synth look and feel and the custom style factory are
            // restored. This runs before the cancel check, so it happens on both approve and
            // cancel.
            if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
              try {
                UIManager.setLookAndFeel(new SynthLookAndFeel());
              } catch (UnsupportedLookAndFeelException e1) {
                e1.printStackTrace();
              }
              //对皮肤风格进行定制和重置
              SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
            }
            
            if (returnVal != JFileChooser.APPROVE_OPTION) {
                return retStr;
            }

            File csvFile = chooser.getSelectedFile();
            retStr = csvFile.toString();
            // A missing ".csv" extension is added. Example: choosing "contacts" returns
            // ".../contacts.csv", and only if that file exists.
            if (!csvFile.toString().endsWith(".csv")) {
                csvFile = new File(retStr+".csv");
                retStr= csvFile.toString();
            }
            if(csvFile.exists()){
            	return retStr;
            }
        } catch (HeadlessException e) {
        	log.info(e.getMessage());
        	e.printStackTrace();
        	return retStr;
        }
        retStr = "";
        return retStr;
  	}

    /**
     * 刷新电话簿树
     * @param phoneBookPanel
     * @param path
     * @param tree
     */
    public void freshLocalTree(PhoneBookPanel phoneBookPanel, TreePath path, JTree tree)
    {

        log.info(
                "freshLocalTree come in time: " + System.currentTimeMillis());

        if (phoneBookPanel != null && path != null && tree != null)
        {

            try
            {
                //删除空组
                delXmlEmptyGroup();

                // 取树模型
                DefaultTreeModel treeModel = getDefaultTreeModel();
                log.info(
                        " getDefaultTreeModel time:" + System.currentTimeMillis());
                tree.setModel(treeModel);
                tree.updateUI();

                // 展开电话簿树
                SmsContentPanel.expandTree(tree);

                // 设置已选节点
                String nodename = path.getLastPathComponent().toString();

                // When the SIM is full and the panel is in a drag with dotToDot 3, the panel's
                // nodeName is selected instead of the node the path names.
                if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
                        && !("0".equals(PublicConfig.accessMaxSize))
                        && phoneBookPanel.dotToDot == 3
                        && phoneBookPanel.isDrag == true)
                {
                    nodename = phoneBookPanel.nodeName;
                }
                String group = "";

                group = TextUtil.converseRTLPhoneBookNode(nodename);
                // If the right-to-left conversion leaves nothing, the Local root is selected
                // instead.
                if (group.length() == 0)
                {
                    nodename = lb.getOperation_3_Local();
                }

                // 设置选择节点
                TreePath treePath = setTreeSelection(nodename, treeModel, tree);
                phoneBookPanel.tree.setSelectionPath(treePath);
                // getId reads this default path, so group renames and count updates that follow
                // act on the node chosen here.
                phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;
                if (nodename.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    phoneBookPanel.appFrame.localPath = treePath;
                }

                // 设置图标
                String selPath = treePath.getLastPathComponent().toString();

                TelTreeCellRenderer treeCellRend = null;
                // The icon set depends on whether the selected label contains the Local label, the
                // Sim label, or neither.
                if (null != selPath && selPath.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_file_open()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }
                else if (null != selPath && selPath.indexOf(lb.getOperation_3_Sim()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_file_open()));
                }
                else
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }

                tree.setCellRenderer(treeCellRend);
                tree.updateUI();

                // 设置隐藏根节点
                tree.setRootVisible(false);

                //设置手机中联系人中最大ID
                setMoblileMaxId();

                //设置设备中联系人中最大ID
                setDeviceMoblileMaxId();

                log.info(
                        " setMoblileMaxId time:" + System.currentTimeMillis());

                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();

                // When the panel has flagged a pending name update, contact names are refreshed
                // once and the flag is cleared.
                if (phoneBookPanel.isChangeCall)
                {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }

                log.info(
                        "freshLocalTree come out time: " + System.currentTimeMillis());

            }
            catch (Exception e)
            {

                e.printStackTrace();
            }

        }

    }

    /**
     * 语言改变之后刷新电话簿树
     * @param phoneBookPanel
     * @param selectRow
     * @param tree
     */
    public void changeLanguagefreshLocalTree(final PhoneBookPanel phoneBookPanel, final int selectRow, final JTree tree)
    {

        log.info(
                "changeLanguagefreshLocalTree come in time: " + System.currentTimeMillis());

        if (phoneBookPanel != null && tree != null)
        {

            try
            {
                //删除空组
                delXmlEmptyGroup();

                // 取树模型
                DefaultTreeModel treeModel = getDefaultTreeModel();
                log.info(
                        " getDefaultTreeModel time:" + System.currentTimeMillis());
                tree.setModel(treeModel);
                tree.updateUI();

                // 展开电话簿树
                SmsContentPanel.expandTree(tree);

                // 设置已选节点
                int s = selectRow;
                // A selectRow of -1 (nothing selected) falls back to row 0.
                if (selectRow == -1)
                {
                    s = 0;
                }
                TreePath treePath1 = phoneBookPanel.tree.getPathForRow(s);

                String nodename = treePath1.getLastPathComponent().toString();

                if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)
                        && !("0".equals(PublicConfig.accessMaxSize))
                        && phoneBookPanel.dotToDot == 3
                        && phoneBookPanel.isDrag == true)
                {
                    nodename = phoneBookPanel.nodeName;
                }
                String group = "";

                if (nodename != null)
                {
                    // Takes the text after any '[' and before the last '('. Example: "Work(3)"
                    // gives "Work". An empty result selects the Local root.
                    group = nodename.substring(nodename.indexOf('[') + 1,
                            nodename.lastIndexOf('('));
                }
                if (group.length() == 0)
                {
                    nodename = lb.getOperation_3_Local();
                }

                // 设置选择节点
                TreePath treePath = setTreeSelection(nodename, treeModel, tree);
                phoneBookPanel.tree.setSelectionPath(treePath);
                phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;
                if (nodename.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    phoneBookPanel.appFrame.localPath = treePath;
                }

                // 设置图标
                String selPath = treePath.getLastPathComponent().toString();

                TelTreeCellRenderer treeCellRend = null;
                if (selPath.indexOf(lb.getOperation_3_Local()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_file_open()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }
                else if (selPath.indexOf(lb.getOperation_3_Sim()) > -1)
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_file_open()));
                }
                else
                {
                    treeCellRend = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                            phoneBookPanel.path + cb.getImages_local()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_phone_group_icon()),
                            Tools.pictureLevelRetroflexion(
                                    phoneBookPanel.path + cb.getImages_local()));
                }

                tree.setCellRenderer(treeCellRend);
                // Here the repaint is queued on the Swing event thread rather than run at once, as
                // freshLocalTree does.
                SwingUtilities.invokeLater(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        tree.updateUI();
                    }

                });

                // 设置隐藏根节点
                tree.setRootVisible(false);

                //设置手机中联系人中最大ID
                setMoblileMaxId();

                //设置设备中联系人中最大ID
                setDeviceMoblileMaxId();

                log.info(
                        " setMoblileMaxId time:" + System.currentTimeMillis());

                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();

                if (phoneBookPanel.isChangeCall)
                {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }

                log.info(
                        "changeLanguagefreshLocalTree come out time: " + System.currentTimeMillis());

            }
            catch (Exception e)
            {

                e.printStackTrace();
            }

        }

    }

    /**
     * 新增组或删除组之后 重新刷新电话簿树
     * @param phoneBookPanel
     * @param path
     * @param tree
     */
    public void newGroupfreshLocalTree(PhoneBookPanel phoneBookPanel, TreePath path, JTree tree)
    {

        if (phoneBookPanel != null && path != null && tree != null)
        {

            try
            {

                // 取树模型
                DefaultTreeModel treeModel = getDefaultTreeModel();
                tree.setModel(treeModel);
                tree.updateUI();

                // 展开电话簿树
                SmsContentPanel.expandTree(tree);

                // 设置已选节点
                String nodename = path.getLastPathComponent().toString();
                // setTreeSelection both selects the node in the tree and returns its path, which
                // becomes the default path that getId reads.
                TreePath treePath = setTreeSelection(nodename, treeModel, tree);

                phoneBookPanel.appFrame.telBoolDefaultTreePath = treePath;

                // 设置图标
                tree.setCellRenderer(new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(
                        phoneBookPanel.path + cb.getImages_local()),
                        Tools.pictureLevelRetroflexion(

                                phoneBookPanel.path + cb.getImages_phone_group_icon()),
                        Tools.pictureLevelRetroflexion(
                                phoneBookPanel.path + cb.getImages_local())));

                tree.updateUI();

                // 设置隐藏根节点
                tree.setRootVisible(false);

            }
            catch (Exception e)
            {

                log.info(e.getMessage());
                e.printStackTrace();
            }

        }

    }

    /**
     * 刷新联系人及联系人信息区
     * @param map
     */
    public void freshContact(HashMap map)
    {

        try
        {
            if (null == map)
            {
                return;
            }

            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            JTree tree = phoneBookPanel.tree;
            JTable boxTable = phoneBookPanel.boxTable;
            phoneBookPanel.boxTable.setRowSelectionAllowed(true);
            TreePath path = tree.getSelectionPath();
            if (path.getLastPathComponent() == null)
            {
                return;
            }
            String info = path.getLastPathComponent().toString();
            if (info == null)
            {
                return;
            }
            info = TextUtil.converseRTLPhoneBookNode(info);

            // 设置新建联系人按钮是否可用
            if (path.toString().indexOf(lb.getOperation_3_Local()) > -1)
            {
                phoneBookPanel.newContactButton.setEnabled(true);
                phoneBookPanel.menuItemNewContact.setEnabled(true);
                phoneBookPanel.menuItemNewContact1.setEnabled(true);
                phoneBookPanel.menuItemImport.setEnabled(true);
                phoneBookPanel.scrollMenuItemImport.setEnabled(true);

            }
            else if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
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

            // 填充联系人列表
            CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

            // The helper's order is set to the opposite of the panel's current order before the
            // sorted model is built.
            if (phoneBookPanel.oderby.equals("asc"))
            {
                commonMethodByTelBook.oderby = "desc";
            }
            else
            {
                commonMethodByTelBook.oderby = "asc";
            }
            System.err.println("info======" + info);
            phoneBookPanel.defaultTableModel = commonMethodByTelBook.getContactTabModelBySort(
                    phoneBookPanel.colnum, info, phoneBookPanel.field.getText(),
                    phoneBookPanel);

            phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
            // The id and group columns stay in the model but are removed from the view. The view
            // then has six columns, while the model still has eight.
            phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("group"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();

            String[] ids = (String[]) map.get("id");
            if (null == ids)
            {

                phoneBookPanel.sendButton.setEnabled(false);
                phoneBookPanel.sendSms.setEnabled(false);
                phoneBookPanel.sendTelBook.setEnabled(false);
                phoneBookPanel.callContactButton.setEnabled(false);

                phoneBookPanel.editContactButton.setEnabled(false);
                phoneBookPanel.delContactButton.setEnabled(false);
                return;
            }
            int[] row = new int[ids.length];
            for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++)
            {
                // Because the view now has six columns, getColumnCount() is 6, which is the model
                // index of the "id" column. Example: the model order name..remark,id,group puts id
                // at 6.
                String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i,
                        boxTable.getColumnCount());
                for (int j = 0; j < ids.length; j++)
                {
                    if (ids[j].equalsIgnoreCase(strId))
                    {
                        // Ids not found in the table leave their slot at 0.
                        row[j] = i;
                    }
                }
            }
            if (ids.length > 0)
            {
                // Selects one contiguous range, from the row of the first id to the row of the
                // last.
                phoneBookPanel.boxTable.setRowSelectionInterval(row[0], row[ids.length - 1]);
            }

            // 设置编辑联系人图标的可用性
            phoneBookPanel.ids = ids;

            // Editing is allowed only for exactly one id. Send and call are enabled only when a
            // device type is known and PublicConfig.serviceFlag is set.
            if (ids.length == 1)
            {
                String deviceName = MutiDeviceService.getCurrentDeviceType();

                // 设置发送短信按钮是否可用
                if (!"".equals(deviceName) && PublicConfig.serviceFlag)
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

            setBoxInfoArea(phoneBookPanel);// 显示联系人的详细信息

        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * 刷新排序后的联系人ID及联系人信息区
     * @param map
     */
    public void freshSortContact(HashMap map)
    {

        try
        {
            if (null == map)
            {
                return;
            }

            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            phoneBookPanel.boxTable.setRowSelectionAllowed(true);

            phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
            phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
            phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
            phoneBookPanel.defaultTableModel.fireTableDataChanged();

            String[] ids = (String[]) map.get("id");
            if (null == ids)
            {
                return;
            }
            int[] row = new int[ids.length];
            for (int j = 0; j < ids.length; j++)
            {
                for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++)
                {
                    // Reads the id from fixed model column 6, the "id" column.
                    String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 6);
                    if (ids[j].equalsIgnoreCase(strId))
                    {
                        row[j] = i;
                        phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
                    }

                }

            }

            // 设置编辑联系人图标的可用性
            phoneBookPanel.ids = ids;

            if (ids.length == 1)
            {
                String deviceName = MutiDeviceService.getCurrentDeviceType();

                // 设置发送短信按钮是否可用
                if (!"".equals(deviceName) && PublicConfig.serviceFlag)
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
            setBoxInfoArea(phoneBookPanel);// 显示联系人的详细信息

        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }

    }
    
    /**
     * Writes "label: value" lines for one row into the detail area. The row is the first selected
     * row, moved one down when p.mouse is 1 (unless it is the last row) or one up when p.mouse is
     * -1 (unless it is the first row).
     */
    public void setBoxInfoArea(PhoneBookPanel p){
        try {
            // This is the number of visible columns, normally six once id and group are hidden, so
            // only the labelled fields are listed.
            int i = p.boxTable.getColumnCount();

            int[] right = p.boxTable.getSelectedRows();
            int s = -1;
            // With no selection, the "no record" text is shown instead.
            if (right.length <= 0) {
                p.boxInfoArea.setText(lb.getOperation_4_Norecord());
                p.boxInfoArea.updateUI();
                return;
            } else {
                s = right[0];
            }
            if(p.mouse==1){
                if(s<p.boxTable.getRowCount()-1){
                    s = s+1;
                }                
            }
            if(p.mouse==-1){
                if(s!=0){
                    s = s-1;
                } 
            }
            String t = "";
            for (int j = 0; j < i; j++) {
                 switch (j) {
                 case 0:
                     t += lb.getOperation_4_Name() + ": ";
                     break;
                 case 1:
                     t += lb.getOperation_4_MobileNumber() + ": ";
                     break;
                 case 2:
                     t += lb.getOperation_4_OfficeNumber() + ": ";
                     break;
                 case 3:
                     t += lb.getOperation_4_HomeNumber() + ": ";
                     break;
                 case 4:
                     t += lb.getOperation_4_EmailAddress() + ": ";
                     break;
                 case 5:
                     t += lb.getOperation_4_Remarks() + ": ";
                     break;
                 }
                 String str = p.defaultTableModel.getValueAt(s, j).toString();
                 // In non-left-to-right layouts, a phone value containing '+' loses its last
                 // character and gains a leading '+'. Example: "8613800+" becomes "+8613800".
                 if(j==1&&str.indexOf("+")>-1&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     str = "+"+str.substring(0,str.length()-1); 
                 }
                 if(j==2&&str.indexOf("+")>-1&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     str = "+"+str.substring(0,str.length()-1);
                 }
                 if(j==3&&str.indexOf("+")>-1&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     str = "+"+str.substring(0,str.length()-1);
                 }
                 // For the name in non-left-to-right layouts, a '+' at just one end is moved to
                 // the other end. Example: "+Ann" becomes "Ann+". A '+' at both ends or only in
                 // the middle leaves the name as it is.
                 if(j==0&&str.indexOf("+")>-1&&(str.substring(0,1).indexOf("+")<=-1||str.substring(str.length()-1,str.length()).indexOf("+")<=-1)&&!"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE() )){
                     if(str.substring(0,1).indexOf("+")>-1)
                         str = str.substring(1)+"+"; 
                     else if(str.substring(str.length()-1,str.length()).indexOf("+")>-1)
                         str = "+"+str.substring(0,str.length()-1);
                 }
                 t +=str+"\n" ;
            }
            p.boxInfoArea.setText(t);
            p.boxInfoArea.updateUI();
        } catch (Exception e) {
           e.printStackTrace();
           log.info(e.getMessage());
        }
    }
    int allCount = 0;
    /**
     * Document shared by moveLocalToLocal and its worker thread. All per-contact edits go into it,
     * and it is saved once after the loop.
     */
    XMLTool comm = null;
    /**
     * Moves or copies local contacts between groups of the local phonebook on a worker thread.
     * panelStatus 0 or 2 means move; any other value means copy. The ids are read from index 1
     * onward, so the total reported is strIds.length - 1.
     */
    public void moveLocalToLocal(String[] strIds,final String thisNodeStr ,int panelStatus) {
    	if(strIds==null ||"".equals(thisNodeStr)){
    		return;
    	}
        try {
            String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            if (strIds != null && strIds.length > 0) {
                String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
                nodeName = TextUtil.converseRTLPhoneBookNode(nodeName);
                // The source group is the panel's current node name, normalized for right-to-left
                // layouts.
                sourceNode = nodeName;
            }
            this.strIds = strIds;
            this.thisNodeStr = thisNodeStr;
            JProgressBarPanel.stopFlag = false;

            final JProgressBarPanel jProgressBar = new JProgressBarPanel(new javax.swing.JFrame(), 0, strIds.length);
            // With fewer than three entries (that is, at most one contact) the cancel button is
            // disabled.
            if(strIds.length<3)
            	JProgressBarPanel.canceljButton.setEnabled(false);
            JProgressBarPanel.jProgressBar.setString("0%");
            if(panelStatus==0||panelStatus==2){
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
                isDel=true;
            }else{
                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
                isDel=false;
            } 
            thread = new Thread(new Runnable() {
                public void run() {
                	// With one element or fewer, no contact is processed, but the group counts
                	// below are still adjusted by the counters' current values.
                	if(TeleManageLocal.this.strIds.length>1){
                		exportNum = 0;
                		succeedNum = 0;
                        for (int i = 1; i < TeleManageLocal.this.strIds.length; i++) {
                        	if(JProgressBarPanel.stopFlag){
                        		break;
                        	}
                        	boolean bool = false;
                        	
                            String id = TeleManageLocal.this.strIds[i];
                            if (isDel) {
                                bool = updateXmlGroupByMove(id, TeleManageLocal.this.sourceNode, TeleManageLocal.this.thisNodeStr, comm);
                                if (bool){
                                	succeedNum = succeedNum + 1;
                                	// For a move, contacts already in the destination group count
                                	// as successes but not toward exportNum, so the destination
                                	// count is not increased for them twice.
                                	if (!isEquals) {
                                		exportNum = exportNum + 1;
                                	}
                                }
                            } else {
                                bool = updateXmlGroupByCopy(id, TeleManageLocal.this.sourceNode, TeleManageLocal.this.thisNodeStr, comm);
                                if (bool){
                                	succeedNum = succeedNum + 1;
                                	exportNum = exportNum + 1;
                                }
                            }
                            JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/" + (TeleManageLocal.this.strIds.length-1));
                            JProgressBarPanel.jProgressBar.setValue(succeedNum);
                            JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, TeleManageLocal.this.strIds.length-1));
                        }
                        // Saving happens before the count updates below, each of which opens the
                        // file again through updateGroupCount.
                        comm.saveFile();
                        jProgressBar.dispose();
                	}
                	
                    String strPropName = "count";
                    String id = getId(new TreePath(""));
                    // The source group is found by its padded name and the destination by the id
                    // resolved from the default tree path. Example: moving 3 contacts subtracts 3
                    // from the source and adds exportNum to the destination.
                    String strSourceNodeName = "root/group[@name=\"" + setXmlGroup(sourceNode)+ "\"";
                    String strDestNodeName = "root/group[@id=\"" + id + "\"";
                    if(isDel){
                        // The source is decremented only when the drag started on a group leaf,
                        // and the destination is incremented only when the drop target is a leaf.
                        if (AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf) {
                            updateGroupCount(strSourceNodeName, strPropName, -succeedNum);
                        }
                    }
                    if (!"".equals(TeleManageLocal.this.thisNodeStr)) {
                        if (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
                            updateGroupCount(strDestNodeName, strPropName, exportNum);
                        }
                    }
                }
            });
            thread.start();
            jProgressBar.setVisible(true);
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath();
            path += "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
            if(panelStatus==0||panelStatus==2){
                // The dialog shows succeedNum as the worker has counted it at the moment the
                // dialog is built.
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + (strIds.length-1)+lb.getSuccessed()+succeedNum,
                        "", JOptionPane.OK_CANCEL_OPTION);
            }else{
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + (strIds.length-1)+lb.getSuccessed()+succeedNum,
                        "", JOptionPane.OK_CANCEL_OPTION);
            }             
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }finally{
        	// The panel's drag source lists are always cleared, whether or not the transfer ran.
        	AppFrame.getAppFrameInit().phoneBookPanel.dragFromDeviceDataList.clear();
        	AppFrame.getAppFrameInit().phoneBookPanel.dragFromLocalDataList.clear();
        	AppFrame.getAppFrameInit().phoneBookPanel.dragFromSimDataList.clear();
        	if(comm !=null){
        		comm = null;
        	}
        }
    }

    /**
     * Opens the drag-transfer dialog for the given ids and group, on the frame stored under map
     * key "frame".
     */
    public void moveContact(String[] ids,String group,HashMap map,int status){
    	
    	AppFrame frame = (AppFrame) map.get("frame");
    	new DragContactDialog(frame,status,ids,group);
    }
    /**
     * Document shared by the SIM and device transfer workers. getXmlContactByGroup also sets this
     * field to null in its finally block.
     */
    XMLTool comm1 = null;
    /**
     * Copies local contacts to the SIM (name, mobile and office only) on a worker thread. When
     * panelStatus is 2 it is a move, and each copied contact is deleted locally, with group counts
     * and the per-group cache updated to match.
     */
    public void moveLocalToSim(List ids, String nodeStr, String[] strPropertiesName,int panelStatus) {
        try{
        	if(ids==null ||"".equals(nodeStr)||strPropertiesName==null){
        		return;
        	}           
            // The SIM selection id buffer is reset here and again after the result dialog.
            PublicConfig.simSelectIdList =new StringBuffer();            
            this.thisIds = ids;
            this.thisNodeStr = nodeStr;
            this.thisStrPropertiesName = strPropertiesName;
            JProgressBarPanel.stopFlag = false;
            
            CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
            // The worker skips every contact while phoneBookPanel.dragerr is set, and that flag is
            // read only after this call has run.
            commonMethod.geterrdrag();
            final JProgressBarPanel jProgressBar = new JProgressBarPanel(new javax.swing.JFrame(), 0, thisIds.size());
            if(ids.size()<2)
            	JProgressBarPanel.canceljButton.setEnabled(false);
              JProgressBarPanel.jProgressBar.setString("0%");
	           if(panelStatus==2){
	                isDel=true;
	                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
	           }else{
	                jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());	             
	                isDel=false;
	           }
	           xmlpath =ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
	            try {
	                XMLTool.setImportExport(true);
	                comm1 =new XMLTool(xmlpath,"root",new String[]{"seqid"},new String[]{"1"});
	            }catch(Exception er){
	            	er.printStackTrace();
	            }
	            
            
            thread = new Thread(new Runnable() {
           
                public void run() {
                    String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
                    nodeName = TextUtil.converseRTLPhoneBookNode(nodeName);
                    succeedNum = 0;
                    String id="0";
                    if(!AppFrame.getAppFrameInit().phoneBookPanel.dragerr){
	                    for (int i = 0; i < thisIds.size(); i++) {
	                    	if(JProgressBarPanel.stopFlag){
	                    		break;
	                    	}
	                        boolean bool = false;	                      
	                        // Empty maps are skipped and reported as failures.
	                        HashMap map =(HashMap)thisIds.get(i);
	                        if(map.size()>0){                  
		                        HashMap mapret =new HashMap();
		                        group =(String)map.get("group");	                       
		                        id = (String)map.get("id");
		                        mapret.put("name", map.get(thisStrPropertiesName[0]));
		                        mapret.put("mobileNumber",map.get(thisStrPropertiesName[1]));
		                        mapret.put("officeNumber",map.get(thisStrPropertiesName[2]));
		                        try{
		                        	bool = SaveTelToSimXML.savePhone(mapret);
		                        }catch(Exception er){
		                        	er.printStackTrace();
		                        }
	                        }
	                       
	                        
	                        if (bool) {
	                            if (isDel){
	                            	bool = false;
		                                 String xmlpath ="";
		                                 String nodeName1 ="";
		                                 nodeName1 ="local";
		                                 String deletNode ="root" + "/"+nodeName1+ "[@" + "id"+ "=\"" + map.get("id")+ "\"";
		                                 // The contact's group string is read before the node is
		                                 // deleted, so the groups it belonged to are still known
		                                 // afterwards.
		                                 group = comm1.getNodePropertiesValue(deletNode, "group");
		                                 bool =comm1.batchDeleteNode(deletNode);
		                                 if(bool){
			                                 String[] groups = getGroups(group);
			                                 int groupslen=0;
			                                 if(groups!=null)groupslen = groups.length; 
			                                 if (groupslen > 0) {
					                            String strPropName = "count";
					                            String strLocalNodeName = "root/total";
					                            for (int m = 0; m < groups.length; m++) {
					                                String strNodeName = "root/group[@name=\""+ groups[m] + "\"";
					                                // Each group the contact belonged to loses one from
					                                // its count, and root/total loses one after the
					                                // loop. All changes go into comm1 without saving
					                                // until the end.
					                                updateGroupCountToDoc(strNodeName,strPropName, -1, comm1);
					                                
					                                // Stored slices are padded, while the cache is keyed
					                                // by group display name. Trimming "Work      " gives
					                                // "Work", which finds the list only when the display
					                                // name equals the trimmed stored name.
					                                String nodeGroup = groups[m].trim();
					                                if (!nodeGroup.equalsIgnoreCase(TeleManageLocal.this.lb.getOperation_3_Local()) || AppFrame .getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
					                                	ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(nodeGroup);
					                                	if(arr!=null){
					                                		ArrayList retArr =new ArrayList();
					                                		for(int j=0;j<arr.size();j++){
					                                			HashMap contmap = (HashMap)arr.get(j);
					                                			String destid = (String) contmap.get("id");
					                                			if(destid!=null&&!destid.equalsIgnoreCase((String)map.get("id"))){
					                                				retArr.add(contmap);
					                                			}
					                                		}
					                                		PhoneBookPanel.localGroupContact.put(nodeGroup, retArr);
					                                	}
					                                }
					                            }
					                            updateGroupCountToDoc(strLocalNodeName, strPropName, -1, comm1);
				                             }
			                                 // The contact is also removed from the cached list of
			                                 // the node currently shown, unless that node is the
			                                 // Local root while no leaf is selected.
			                                 if (!nodeName.equalsIgnoreCase(TeleManageLocal.this.lb.getOperation_3_Local()) || AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
			                                	 if(!"".equals(group)){
			                                		 ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(nodeName);
			                                		 ArrayList retArr =new ArrayList();
			                                		 for(int j=0;j<arr.size();j++){
			                                			 HashMap contmap = (HashMap)arr.get(j);
			                                			 String destid = (String) contmap.get("id");
			                                			 if(!destid.equalsIgnoreCase(id)){
			                                				 retArr.add(contmap);
			                                			 }
			                                		 }
			                                		 PhoneBookPanel.localGroupContact.put(nodeName, retArr);
			                                	 }
			                                  }
		                                 }
	                            }
	                        }
	                        
	                        if (bool){
	                        	succeedNum = succeedNum + 1;
	                       	}
	                        
	                       
	                        JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/" + thisIds.size());
	                        JProgressBarPanel.jProgressBar.setValue(succeedNum);
	                        JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
	                        // SIM card is full: close the progress bar and leave the loop
	                        if(getSimCardTotal()>=Integer.parseInt(PublicConfig.accessMaxSize)){
	                        	jProgressBar.dispose();
	                        	break;
	                        }
	                    }
	                    
                    }
                    // All deletions and count changes made on comm1 are written to the file once,
                    // at the end of the loop.
                    comm1.saveFile();
                    jProgressBar.dispose();  
                    thread.stop();
                }
            });
            thread.start();
            jProgressBar.setVisible(true);
            XMLTool.setImportExport(true);
            new XMLTool();
            path = XMLTool.getClassPath();
            path += "/config/images/";
            path = TextUtil.replaceStr1(path, "\\/", "/");
            path = TextUtil.replaceStr1(path, "\\", "/");
            
            	   // If the SIM is full when the dialog is built, a "device full" message with the
            	   // success count is shown instead of the moved or copied summary.
            	   if(getSimCardTotal()>=Integer.parseInt(PublicConfig.accessMaxSize)){
                       PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getProgrss_Device_is_full()+lb.getSuccessed()+succeedNum,
                    		   "", JOptionPane.OK_CANCEL_OPTION);
            	   }else{
		            if(panelStatus==2){                	
		                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + thisIds.size()+lb.getSuccessed()+succeedNum,
		                		"", JOptionPane.OK_CANCEL_OPTION);
		            }else{
		                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + thisIds.size()+lb.getSuccessed()+succeedNum,
		                		"", JOptionPane.OK_CANCEL_OPTION);
		            }    
            	   }
        }catch(HeadlessException er){
        	er.printStackTrace();
        }finally{
        	if(comm1!=null)
        		comm1=null;
        }
        PublicConfig.simSelectIdList = new StringBuffer();
    }
    
    /**
     * 本地联系人转移到手机
     * @param ids
     * @param nodeStr
     * @param strPropertiesName
     * @param keyInt  2=move；其他=copy
     */
    public void moveLocalToDevice(List ids, String nodeStr,
            String[] strPropertiesName, int keyInt) {
        if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
            return;

        PublicConfig.deviceSelectIdList = new StringBuffer();

        try {
            thisIds = ids;
            thisNodeStr = nodeStr;
            thisStrPropertiesName = strPropertiesName;
            JProgressBarPanel.stopFlag = false;
            JProgressBarPanel jProgressBar = new JProgressBarPanel(
                    new JFrame(), 0, thisIds.size());
            JProgressBarPanel.jProgressBar.setString("0%");
            // 判断是否为移动
            if (keyInt == 2) {
                isDel = true;
                jProgressBar.DelTextjLabel
                        .setText(lb.getProgrss_phonebook_sim_drag_localtosim());
            } else {
                isDel = false;
                jProgressBar.DelTextjLabel
                        .setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
            }
            // This local thread variable hides the thread field, so the field still refers to any
            // earlier worker.
            Thread thread = new Thread(new Runnable() {
                public void run() {
                    succeedNum = 0;
                    for (int i = 0; i < thisIds.size(); i++) {
                        if (JProgressBarPanel.stopFlag)
                            break;
                        boolean bool = false;
                        HashMap map = (HashMap) thisIds.get(i);
                        if (map.size() > 0) {
                            HashMap mapret = new HashMap();
                            mapret.put("name", map
                                    .get(thisStrPropertiesName[0]));
                            mapret.put("mobileNumber", map
                                    .get(thisStrPropertiesName[1]));
                            try {
                                bool = SaveTelToDeviceXML.savePhone(mapret);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (bool && isDel) {
                                String[] groups = null;
                                bool=false;
                                int groupslen = 0;
                                String xmlpath = "";
                                String root = "";
                                xmlpath = ParameterConfigServer.userdata_dir
                                        + "userdata/telbook/LocalTelBook.xml";
                                root = "local";
                                try {
                                    XMLTool.setImportExport(true);
                                    // For a move, the local file is reopened into comm1 for each
                                    // contact before that contact's node is deleted.
                                    comm1 = new XMLTool(
                                            xmlpath,
                                            "root",
                                            new String[] { "seqid" },
                                            new String[] { "1" });
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                                String deletNode = "root/" + root + "[@" + "id"
                                        + "=" + "\"" + map.get("id") + "\"";
                                String contactGroup = comm1.getNodePropertiesValue(deletNode, "group");
                                bool = comm1.deleteNode(deletNode);
                                if (bool) {
                                    // 取到当前人员所的组
                                    groups = getGroups(contactGroup);
                                    if (groups != null) {
                                        groupslen = groups.length;
                                    }

                                    // 更新本地联系人分组的个数
                                    if (groupslen > 0) {
                                        String strPropName = "count";
                                        String strLocalNodeName = "root/total";
                                        for (int m = 0; m < groups.length; m++) {
                                            String strNodeName = "root/group[@name=\""
                                                    + groups[m] + "\"";
                                            // Here the counts are changed through
                                            // updateGroupCount, which opens and updates the file
                                            // on its own, rather than through comm1. Slices from
                                            // getGroups are already padded, so they match stored
                                            // group names directly.
                                            updateGroupCount(strNodeName,
                                                    strPropName, -1);
                                        }

                                        updateGroupCount(strLocalNodeName,
                                                strPropName, -1);
                                    }
                                }
                                // 按移动删除电话本
                        }
                        if (bool) {
                            succeedNum++;
                        }
                        JProgressBarPanel.countjLabel.setText(String
                                .valueOf(succeedNum)
                                + "/" + thisIds.size());
                        JProgressBarPanel.jProgressBar.setValue(succeedNum);
                        JProgressBarPanel.jProgressBar.setString(Tools
                                .returnPercent(succeedNum, thisIds.size()));
                        // The loop stops as soon as PublicConfig.deviceuserAccessSize reaches the
                        // device capacity.
                        if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
                                .parseInt(PublicConfig.deviceaccessMaxSize)) {
                            jProgressBar.dispose();
                            break;
                        }
                    }
                    jProgressBar.dispose();
                }
            });
            thread.start();
            jProgressBar.setVisible(true);
            if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer
                    .parseInt(PublicConfig.deviceaccessMaxSize)) {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit()
                        .phoneBookPanel, lb.getProgrss_Device_is_full()
                        + lb.getSuccessed() + succeedNum, "",
                        2);
            } else {
                if (keyInt == 2) {// 移动
                    PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit()
                            .phoneBookPanel, lb.getPrompt_hasmoved()
                            + thisIds.size() + lb.getSuccessed() + succeedNum,
                            "", 2);
                } else {// 复制

                    PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit()
                            .phoneBookPanel, lb.getPrompt_hascopyed()
                            + thisIds.size() + lb.getSuccessed() + succeedNum,
                            "", 2);
                }
            }

            // 清空全局变量
            PublicConfig.deviceSelectIdList = new StringBuffer();
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }
    }

    /**
     * 根据表达式查询本地联系人，并返回符合该表达式的结果，可能返回值列表长度为零
     * 
     * @param conGroup
     *            传入组名，不能为""；selectCOndition 如果为"" 则返回该组所有联系人
     * @param selectCOndition
     *            过滤条件表达式
     * @return
     */
    public List getXmlContactByGroup(String conGroup, String selectCOndition) {
        List retList = new ArrayList();
        List list2 = new ArrayList();

        XMLTool.setImportExport(false);
        try {
            // 取到该分组的联系人
            list2 = (ArrayList) PhoneBookPanel.localGroupContact.get(conGroup);
            if ("".equals(selectCOndition)) {
                retList = list2;
            } else {
                if (list2 != null) {
                    retList = new ArrayList();
                    // 遍历该分组下的联系人
                    for (int i = 0; i < list2.size(); i++) {
                        HashMap map = (HashMap) list2.get(i);
                        String name = (String) (map.get("name"));
                        String mobileNumber = (String) (map.get("mobileNumber"));
                        String officeNumber = (String) (map.get("officeNumber"));
                        String homeNumber = (String) (map.get("homeNumber"));
                        String emailAddress = (String) (map.get("emailAddress"));
                        String remark = (String) (map.get("remark"));
                        // 匹配查询条件
                        String str = name + "|" + mobileNumber + "|"
                                + officeNumber + "|" + homeNumber + "|"
                                + emailAddress + "|" + remark;

                        // Same case-insensitive substring match over the joined fields as
                        // queryContract.
                        if (!"".equals(str)
                                && str.toLowerCase().indexOf(
                                        selectCOndition.toLowerCase()) > -1) {
                            retList.add(map);
                        }
                    }
                }
            }

        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            // Sets the shared comm1 field to null as a side effect.
            if (comm1 != null) {
                comm1 = null;
            }
            if (list2 != null) {
                list2 = null;
            }
        }
        return retList;

    }

    /**
     * 返回本地联系人某分组下符合过滤表达式的联系人个数
     * 
     * @param conGroup
     * @param selectCOndition
     * @return
     */
    public int getSelectedGroupCount(String conGroup, String selectCOndition) {
        int ret = 0;
        // An empty selectCOndition returns the cached list itself, which is null for a group
        // missing from localGroupContact; that counts as 0.
        List list = getXmlContactByGroup(conGroup, selectCOndition);
        if (list != null) {
            ret = list.size();
        }
        return ret;
    }

    /**
     * 把xml里联系人某组名改变成另一个组名,如果该联系人有多个组名，更新更改组名的该联系人
     * 如果destGroup为""，则在该联系人组属性里去掉该组名
     * 
     * @param conGroup
     * @param destGroup
     */
    public boolean updateXmlContactGroup(String conGroup, String destGroup) {
        boolean ret = false;
        // 本地组信息
        String[] groups = null;
        // 本地联系人节点路径
        String strLocalPathName = "root/local\"";
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
            // 取本地通信录指定标签下的所有联系人
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName,
                    strPropertiesName);

            String groupId = getId(new TreePath(""));
            String strNodeName = "root/group[@id=\"" + groupId + "\"";
            // An empty conGroup is replaced by the stored name of the group resolved from the
            // default tree path.
            if ("".equals(conGroup)) {
                conGroup = (comm.getNodePropertiesValue(strNodeName, "name"));
            }
            if (list.size() <= 0) {
                return ret;
            }
            // 遍历每个联系人
            for (int i = 0; i < list.size(); i++) {
                // 用于判断修改的分组是否和当前联系人的分组名一致
                boolean isEquals = false;
                // 通信录中联系人所属的组名
                String group = null;
                // 取到联系人的groupname值
                HashMap map = (HashMap) list.get(i);
                group = (String) map.get("group");
                String id = (String) map.get("id");
                // 取得本地分组
                groups = getGroups(group);
                // 解析出来的分组名
                StringBuffer sb = new StringBuffer();
                int groupslen = 0;
                if (groups != null) {
                    groupslen = groups.length;
                }
                // 判断该联系人的组名是否含有要修改的这个组名,如果有把该联系人的该组修改成新组名
                if (groupslen > 0) {
                    for (int j = 0; j < groupslen; j++) {
                        // Both sides are padded before comparing, so callers may pass conGroup
                        // unpadded.
                        if (setXmlGroup(conGroup).equalsIgnoreCase(
                                setXmlGroup(groups[j]))) {// 判断该联系人的分组名是否含有该列表组名
                            // 如果destGroup不为""
                            if (!"".equals(destGroup)) {
                                sb.append(setXmlGroup(destGroup));
                            } else {
                                sb.append("");
                            }
                            isEquals = true;

                        } else {
                            sb.append(groups[j]);
                        }
                    }
                }
                // 更新xml组
                if (isEquals) {
                    String destGroupName = "";

                    // Unmatched slices are kept as they are, and the matched slice is replaced by
                    // the padded new name or dropped.
                    destGroupName = new String(sb);
                    // 更新联系人
                    String strLocalNodeName = "root/local[@id=\"" + id + "\"";
                    ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
                            "group", destGroupName);
                }
            }
            comm.saveFile();

        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (list != null) {
                list = null;
            }
        }
        return ret;

    }

    /**
     * 修改或删除组的信息时，把通讯录里的组名相应修改
     * 
     * @param conGroup
     *            老组名
     * @param destGroup
     *            新组名
     * @return boolean
     */
    public boolean updateDelGroupXmlContactGroup(String conGroup,
            String destGroup, XMLTool comm) {
        boolean ret = false;
        // 本地组信息
        String[] groups = null;
        // 本地联系人节点路径
        String strLocalPathName = "root/local\"";
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        List list = null;
        try {
            // 取本地通信录指定标签下的所有联系人
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName,
                    strPropertiesName);
            if (list.size() <= 0) {
                return ret;
            }
            // 遍历每个联系人
            for (int i = 0; i < list.size(); i++) {
                // 用于判断修改的分组是否和当前联系人的分组名一致
                boolean isEquals = false;
                // 通信录中联系人所属的组名
                String group = null;
                // 取到联系人的groupname值
                HashMap map = (HashMap) list.get(i);
                group = (String) map.get("group");
                String id = (String) map.get("id");
                // 取得本地分组
                groups = getGroups(group);
                // 解析出来的分组名
                StringBuffer sb = new StringBuffer();
                int groupslen = 0;
                if (groups != null) {
                    groupslen = groups.length;
                }
                // 判断该联系人的组名是否含有要修改的这个组名,如果有把该联系人的该组修改成新组名
                if (groupslen > 0) {
                    for (int j = 0; j < groupslen; j++) {
                        if (conGroup.equalsIgnoreCase(setXmlGroup(groups[j]))) {// 判断该联系人的分组名是否含有该列表组名
                            // 如果destGroup不为""
                            if (!"".equals(destGroup)) {
                                sb.append(setXmlGroup(destGroup));
                            } else {
                                sb.append("");
                            }
                            isEquals = true;

                        } else {
                            sb.append(groups[j]);
                        }
                    }
                }
                // 更新xml组
                if (isEquals) {
                    String destGroupName = "";
                    destGroupName = new String(sb);
                    // 更新联系人
                    String strLocalNodeName = "root/local[@id=\"" + id + "\"";
                    ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
                            "group", destGroupName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (list != null) {
                list = null;
            }
        }
        return ret;

    }

    /**
     * 删除空的分组
     */
    public boolean deleteXmlEmptyGroupByPrompt() {
        boolean returnflag = true;
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
        } catch (Exception e1) {
            log.info(e1.getMessage());
            e1.printStackTrace();
        }
        String nodeName = "";
        String strNodeName = "";
        try {

            strNodeName = "root/group[@name=\"" + nodeName + "\"";
            returnflag = comm.deleteNode(strNodeName);
        } catch (Exception ex) {
            log.info(ex.getMessage());
            ex.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        XMLTool.setImportExport(true);
        new XMLTool();
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        return returnflag;
    }

    /**
     * 删除空的分组
     */
    public boolean delXmlEmptyGroup() {
        boolean returnflag = false;
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        XMLTool comm = null;
        List groupList = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
        } catch (Exception e1) {
            e1.printStackTrace();
            log.info(e1.getMessage());
        }

        String[] strPropertiesName = { "name" };
        try {

            groupList = comm.quertyNodePropertiesValueByPath("root/group",
                    strPropertiesName);
            if (groupList == null) {
                return returnflag;
            } else {
                for (int n = 0; n < groupList.size(); n++) {
                    String nodeName = "";
                    String strNodeName = "";
                    HashMap map = (HashMap) groupList.get(n);
                    if (map != null) {
                        nodeName = (String) (map.get("name"));
                        if ("".equals(nodeName)) {
                            try {

                                strNodeName = "root/group[@name=\"" + nodeName
                                        + "\"";
                                returnflag = comm.deleteNode(strNodeName);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (groupList != null) {
                groupList = null;
            }
        }

        return returnflag;
    }

    /**
     * 判断添加的分组名是否重复
     */
    public boolean isGroupRepeat(String conGroupName) {
        boolean returnflag = false;
        // 读取本地联系人xml文件
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";

        XMLTool.setImportExport(true);
        XMLTool comm = null;
        List groupList = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
        } catch (Exception e1) {
            e1.printStackTrace();
            log.info(e1.getMessage());
        }

        String[] strPropertiesName = { "name" };
        try {

            groupList = comm.quertyNodePropertiesValueByPath("root/group",
                    strPropertiesName);
            if (groupList == null) {
                return returnflag;
            } else {
                for (int n = 0; n < groupList.size(); n++) {
                    String nodeName = "";
                    HashMap map = (HashMap) groupList.get(n);
                    if (map != null) {
                        nodeName = (String) (map.get("name"));
                        if (conGroupName.equalsIgnoreCase(nodeName)) {
                            returnflag = true;
                        }
                    }

                }
            }
        } catch (Exception e) {
            log.info(e.getMessage());
            e.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (groupList != null) {
                groupList = null;
            }
        }

        return returnflag;
    }
	/**
	 * Moves one contact, found by id in the caller's document, into destGroup. It updates the
	 * document and the per-group cache but does not save. Returns false without writing anything
	 * when the contact is already in destGroup.
	 */
	public boolean updateXmlGroupByMove(String id,String conGroup,String destGroup,XMLTool comm){
		boolean ret = false;
		isEquals = false;
		String[] groups = null;
		String[] destGroups = null;
		String strLocalPathName = "root/local" + "[@id=\""+id+"\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				boolean hasExistsDestSame = false;
				HashMap map = (HashMap)list.get(0);		
				String group = (String)map.get("group");	
				// A contact with no groups simply gets destGroup as its only group.
				if("".equals(group)){//没有分组只拖到其他分组
					destGroups = new String[1];
					destGroups[0] = destGroup;
				}else{
					groups = getGroups(group);
					int groupslen = 0;
					if(groups!=null){
						groupslen = groups.length;
					}
					// One extra slot is reserved for the destination after the existing groups.
					destGroups = new String[groupslen+1];
					// When dragging from the Local root (not from a group leaf), every existing
					// group is kept and the destination is added unless it is already there.
					if(conGroup.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf){// 从本地根节点将联系人拖到分组（保留原有分组）
						if(groupslen>0){
							for(int i=0;i<groupslen;i++){
								destGroups[i] = groups[i];
								if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i])){									
									hasExistsDestSame = true;
									isEquals = true;
								}
							}
						}
						if(!hasExistsDestSame){
							destGroups[groupslen] = destGroup;
						}else{
							destGroups[groupslen] = "";
						}
					}else{//将某一分组的联系人向另外一个分组拖动（从原分组移除）
						if(groupslen>0){
							for(int i=0;i<groupslen;i++){
								destGroups[i] = groups[i];
								 if(setXmlGroup(destGroup).equalsIgnoreCase(setXmlGroup(groups[i]))){
									 isEquals = true;
									 hasExistsDestSame = true;
								 }
								 if(setXmlGroup(conGroup).equalsIgnoreCase(setXmlGroup(groups[i]))){
									destGroups[i] = "";
								}
							}
						}
						if(!isEquals){
							destGroups[groupslen] = destGroup;
						}else{
							destGroups[groupslen] = "";
						}
					}
				}
				if(!hasExistsDestSame){
					StringBuffer sb = new StringBuffer();
					String destGroupName = "";
					for(int j=0;j<destGroups.length;j++){
						if(!"".equals(destGroups[j])){
							// Blank entries are skipped, and the Local root label is kept only
							// when the drop target is a leaf.
							if(!destGroups[j].equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
								sb.append(setXmlGroup(destGroups[j]));
							}
						}
					}
					destGroupName = new String(sb);
					String strLocalNodeName = "root/local" + "[@id=\""+id+"\"";
					ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,"group",destGroupName);										
					if(ret){
						//更新本地电话本分组map中的值
						if((!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)&&(!"".equals(destGroup))){//将联系人添加到目的群组
							ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
							arr.add(map);
							PhoneBookPanel.localGroupContact.put(destGroup, arr);
						}						
						// When the source is the Local root while no leaf was dragged from, or the
						// source is empty, no source cache list needs changing.
						if(conGroup.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf||("".equals(conGroup))){//如果是没有分组后联系人的分组，则不做操作
							return ret;
						}else{
							ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(conGroup);
							ArrayList retArr = new ArrayList();
							for(int i=0;i<arr.size();i++){							
								HashMap contmap = (HashMap)arr.get(i);
								String destid = (String)contmap.get("id");
								if(!destid.equalsIgnoreCase(id)){
									retArr.add(contmap);
								}
							}//删除该联系人从源分组
							// The source cache list is replaced by a copy without this contact id.
							PhoneBookPanel.localGroupContact.put(conGroup, retArr);
						}						
					}				
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			return ret;
		}finally{
			if (list != null){
				  list = null;
			 }  
		}
		return ret ;
	}
	
	/**
	 * Adds one contact to destGroup while keeping all its current groups, in the caller's document
	 * and cache; nothing is saved. Example: "Work" copied to "Team" becomes "WorkTeam". Returns
	 * false when the contact is already in destGroup.
	 */
	public boolean updateXmlGroupByCopy(String id,String conGroup,String destGroup,XMLTool comm){
		isEquals = false;
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local" + "[@id=\""+id+"\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				boolean isDestEquals = false;
				HashMap map = (HashMap)list.get(0);		
				String group = (String)map.get("group");	
				if(!"".equals(group)){//已有分组时检查目的分组是否已存在
					groups = getGroups(group);
					int groupslen = 0;
					if(groups!=null){
						groupslen = groups.length;
					}
					if(groupslen>0){//复制到已存在的分组
						for(int i=0;i<groupslen;i++){
							if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i])){
								isDestEquals = true;
								break;
							}
						}
					}
				}
				if(!isDestEquals ){//不存在同名分组
					StringBuffer sb = new StringBuffer();
					String destGroupName = "";
					int groupslength = 0;
					groups = getGroups(group);
					if(groups!=null)
					{
						groupslength = groups.length;
					}
					if(groupslength>0){														
							for(int j=0;j<groupslength;j++){
								// Slices equal to the destination are dropped while rebuilding, so
								// the destination appears only once, appended at the end.
								if(!"".equalsIgnoreCase(groups[j])&&!setXmlGroup(destGroup).equalsIgnoreCase(groups[j])){
									sb.append(setXmlGroup(groups[j])); 
								}								
							}
					}
					if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
						sb.append(setXmlGroup(destGroup));
					}
					destGroupName = new String(sb);
					String strLocalNodeName = "root/local" + "[@id=\""+id+"\"";
					ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,"group",destGroupName);										
					if(ret){
						//更新本地电话本分组map中的值
						if((!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)&&(!"".equals(destGroup))){//将联系人添加到目的群组
							ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
							arr.add(map);
							PhoneBookPanel.localGroupContact.put(destGroup, arr);
						}						
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			return ret;
		}finally{
			if (list != null){
				  list = null;
			 }  
		}
		return ret ;
	}
	
	
	/**
	 * Recounts group membership from the contacts rather than from the stored count attributes.
	 * Returns a map from stored group name to count string. Example: contacts with groups "AB" and
	 * "B", with groupLen 1, give A→"1" and B→"2".
	 */
	public HashMap getGroupCount(){
		HashMap retMap = new HashMap();
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
	    XMLTool comm = null;
	    try{
	      comm = new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});
	    }catch(Exception e){
	    	e.printStackTrace();
	    	log.info(e.getMessage());
	    }
	    String []strPropertiesName = {"name"};
	    String []strPropertiesGroup = {"group"};
	    List groupList = null;
	    List telGroupsList = null;
	    try{
	    	groupList = comm.quertyNodePropertiesValueByPath("root/group",strPropertiesName);
	    	telGroupsList = comm.quertyNodePropertiesValueByPath("root/local",strPropertiesGroup);
	    	if(groupList != null){
	    		int[] groupCount = new int[groupList.size()];
	    		String[] groupsName = new String[groupList.size()];
	    		for(int n = 0;n<groupList.size();n++){	    			
	    			String nodeName = "";
	    			HashMap map = (HashMap)groupList.get(n);	
	    			if(map!=null){
			    		nodeName = (String) map.get("name");	
			    		groupsName[n] = nodeName;
			    		groupCount[n] = 0;
			    		if(telGroupsList!=null){
		    				for(int m = 0;m<telGroupsList.size();m++){
		    					String  telGroups = "";
		    					HashMap telGroupsmap =(HashMap) telGroupsList.get(m);
		    					if(telGroupsmap !=null){
		    						telGroups = (String)telGroupsmap.get("group");
		    						String[] groups  = getGroups(telGroups);
		    						if(groups!=null){
		    							for(int l=0;l<groups.length;l++){
		    								// Both sides are padded, so a contact slice and a
		    								// group name match whatever padding either one had.
		    								if(setXmlGroup(groups[l]).equalsIgnoreCase(setXmlGroup(nodeName))){
			    								groupCount[n] ++;
			    							}
		    							}
		    						}	    						
		    					}		    					
		    				}	    			
			    		}
	    			 }
	    			retMap.put(groupsName[n], String.valueOf(groupCount[n]));
	    		}
	    		return retMap;
	    	}
	    }catch(Exception e){
	    	log.info(e.getMessage());
	    	e.printStackTrace();
	    }finally{
	    	if (comm != null)
	    	{
	    		comm = null;
	    	}
	    	if (groupList!= null)
	    	{
	    		groupList = null;
	    	}
	    	if (telGroupsList != null)
	    	{
	    		telGroupsList = null;
	    	}
	    }
		return retMap;
	}
	
	
	
	
	/*
	 * 设置树的选中分组对象
	 */
	public TreePath setTreeSelection(String nodename,DefaultTreeModel treeModel,JTree mytree){
		TreePath retTreePath = new TreePath(new DefaultMutableTreeNode().getPath());
		if(treeModel==null||mytree==null){
			return retTreePath;
		}
		try{
			DefaultMutableTreeNode myroot = (DefaultMutableTreeNode) treeModel.getRoot();		
			 Enumeration e = myroot.breadthFirstEnumeration();
			 Enumeration e1 = myroot.breadthFirstEnumeration();			 
			 String s= null;
			 boolean hasEquals = false;
			 if(nodename!=null){
				 nodename =TextUtil.converseRTLPhoneBookNode(nodename);
			 }			 
			 // First pass, used only when the panel's treeSelectLeaf flag is set: only leaves are
			 // considered, and the last match in breadth-first order wins.
			 while(e.hasMoreElements() ) { 
				 DefaultMutableTreeNode node2 = (DefaultMutableTreeNode)e.nextElement(); 
				 s = node2.toString();
				 if(s!=null){
					 s = TextUtil.converseRTLPhoneBookNode(s);
				 }				
				 if(s.equalsIgnoreCase(nodename)&& node2.isLeaf()&&AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){ 
					 mytree.setSelectionPath(new TreePath(node2.getPath()));
					 mytree.scrollPathToVisible(new TreePath(node2.getPath()));
					retTreePath=  new TreePath(node2.getPath());	
					hasEquals = true;
				 } 
			 }
			 // Second pass, used only when the flag is clear: only non-leaf nodes are considered,
			 // and the first match is returned.
			 if(hasEquals==false){
				 while(e1.hasMoreElements() ) { 
					 DefaultMutableTreeNode node2 = (DefaultMutableTreeNode)e1.nextElement(); 
					  s = node2.toString();
					  if(s!=null){
						 s = TextUtil.converseRTLPhoneBookNode(s);
					  }
					  else{
						  s = lb.getOperation_3_Local();
					  }
					 if(s.equalsIgnoreCase(nodename)&& !node2.isLeaf()&& !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){ 
						 mytree.setSelectionPath(new  TreePath(node2.getPath()));
						 mytree.scrollPathToVisible(new TreePath(node2.getPath()));
						retTreePath=  new TreePath(node2.getPath());	
						return retTreePath;
					 } 
				 }
			 }		 
		}
		catch(Exception e){
			e.printStackTrace();
			log.info(e.getMessage());
		}		
		return retTreePath;
	}
	
	
	/**
	 * Returns the padded group slices of the contact with this id, or null when the contact is
	 * missing, has no groups, or the file cannot be read.
	 */
	public String[] getXmlContactGroup(String id){
		String[] ret = null;
		String strLocalPathName = "root/local" + "[@id=\""+id+"\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		XMLTool comm = null;
		try{
			comm =  new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});
			String[] strPropertiesName = {"group"};
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				HashMap map = (HashMap)list.get(0);		
				String group = (String)map.get("group");	
				ret = getGroups(group);
			}

		}catch(Exception e){
			e.printStackTrace();
			return ret;
			}
		finally{
			if (comm != null)
			{
				comm =null;
			}
			if (list != null)
			{
				list = null;
			}			
		}
		return ret;		
	}
	
	
	
	/**
	 * Returns one entry per local contact, in file order, each being that contact's group slices,
	 * or null for a contact with no group.
	 */
	public List getXmlAllContactGroup(){
		List retList = new ArrayList();
		String[] groups = null;
		String strLocalPathName = "root/local" + "\"";		
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		XMLTool comm = null;
		try{
			comm =  new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});
			String[] strPropertiesName = {"group"};
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if (list.size()>0){
				for(int i=0;i<list.size();i++)
				{
					HashMap map = (HashMap)list.get(i);		
					String group = (String)map.get("group");	
					groups = getGroups(group);
					retList.add(groups);
				}								
			}	
				return retList;

		}catch(Exception e){
			e.printStackTrace();
			return retList;
			}
		finally{
			if (comm != null)
			{
				comm =null;
			}
			if (list != null)
			{
				list = null;
			}			
		}		
	}
	
	
	
	
	/**
	 * Returns id and name for every group in file order, or null if the file cannot be read.
	 */
	public List getGroups()
	{
		List ret = null;
		XMLTool comm = null;
		try
		{			
			String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm =  new XMLTool(xmlpath,"root",new String[] {"seqid"},new String[] {"1"});		 
			String[] strPropertiesName = {"id","name"};
			ret = comm.quertyNodePropertiesValueByPath("root/group",strPropertiesName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			log.info(e.getMessage());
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
	
	/*
	 * 设置详细信息
	 */
	public void setContactDetailInfo() {
		try{
			AppFrame appFrame= AppFrame.getAppFrameInit();
			PhoneBookPanel phoneBookPanel = appFrame.phoneBookPanel;
		JTable boxTable =phoneBookPanel.boxTable;
		TelBookTableModel defaultTableModel =phoneBookPanel.defaultTableModel;
		int rows[] = boxTable.getSelectedRows();
		StringBuffer detail = new StringBuffer();
		int rowsLen =0 ;
		if(rows!=null){
			rowsLen = rows.length;
		}
		if (rowsLen > 0) {
		    //只选中一条记录时才允许编辑
			if(rowsLen==1){
				phoneBookPanel.editContactButton.setEnabled(true);
			}	
			else{
				phoneBookPanel.editContactButton.setEnabled(false);
			}
		    phoneBookPanel.delContactButton.setEnabled(true);			
			int row = rows[0];
			detail.append(" " + lb.getOperation_4_Name()
					+ ": " + defaultTableModel.getValueAt(row, 0)+"\r\n");	
			detail.append(" " + lb.getOperation_4_MobileNumber()
					+ ": " + defaultTableModel.getValueAt(row, 1));
			if(phoneBookPanel.groupType.equalsIgnoreCase("local")){
				detail.append("\r\n " + lb.getOperation_4_OfficeNumber()
				+ ": " + defaultTableModel.getValueAt(row, 2)+"\r\n");
				detail.append(" " + lb.getOperation_4_HomeNumber()
					+ ": " + defaultTableModel.getValueAt(row, 3)+"\r\n");
				detail.append(" " + lb.getOperation_4_EmailAddress()
					+ ": " + defaultTableModel.getValueAt(row, 4)+"\r\n");
				detail.append(" " + lb.getOperation_4_Remarks()
				+ ": " + defaultTableModel.getValueAt(row, 5));
			}		
			else if(phoneBookPanel.simCardType.equalsIgnoreCase("usim")){
				detail.append("\r\n " + lb.getOperation_4_EmailAddress()
						+ ": " + defaultTableModel.getValueAt(row, 2));
			}
		
		phoneBookPanel.boxInfoArea.setText(new String(detail));
		phoneBookPanel.boxInfoArea.updateUI();	
		 }		
		 else{
			 // With nothing selected, edit, delete and send are disabled and the "no record" text
			 // is shown.
			 phoneBookPanel.editContactButton.setEnabled(false);
			 phoneBookPanel.delContactButton.setEnabled(false);
			 phoneBookPanel.sendButton.setEnabled(false);
			 phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());			
		 }	
	}catch (Exception e)
	 {
		e.printStackTrace();
		log.info(e.getMessage());
	 }
	}
    /**
     * For each group whose name is not in nodeNameList: if no group is already named
     * map.get("name"), that group is renamed to it and its count is returned; if such a group
     * exists, an empty-named group is deleted instead. The new name is written exactly as given,
     * without setXmlGroup padding.
     */
    public String  updateGroup_outTree(HashMap map, List nodeNameList) throws Exception
    {
      	String returnflag = "";
    
    	HashMap groupInfo;
    	String nodeName, strGroup, updateName;
        List listNodeValue = null;
        List listNodeValue2 = null;
    	XMLTool comm = null;
        try
        {
        	String xmlpath = ParameterConfigServer.userdata_dir+ "userdata/telbook/LocalTelBook.xml";
        	XMLTool.setImportExport(true);
        	comm = new XMLTool (xmlpath,"root",new String[] {"seqid"},new String[] {"1"});//通过本地文件建立
            String strPropertiesName[] = new String[] {"name","count"};
            nodeName = "root/group" ;//设置group节点信息和要查询的属性名称
            listNodeValue=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            listNodeValue2=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            
            for(Iterator it2 = listNodeValue.iterator();it2.hasNext();)
            {          
                groupInfo = (HashMap)it2.next();
                strGroup = (String)groupInfo.get("name");
                boolean dotEquals = false,newequals = false; 
                String strG="";
                for(Iterator it3 = nodeNameList.iterator();it3.hasNext();)
                {
                	strG =  (String)it3.next();
                	// The match against the listed names ignores case but not padding.
                	if(strG.equalsIgnoreCase(strGroup))
                	{
                		dotEquals = true;
                    }
                	
                }	
                if(!dotEquals)
                {
                	for(Iterator it4 = listNodeValue2.iterator();it4.hasNext();)
                    {
                		HashMap groupInfo2 = (HashMap)it4.next();
                		String g2 = (String)groupInfo2.get("name");
                		if(g2.equalsIgnoreCase((String)map.get("name")))
                        {
                    		newequals = true;
                        }
                		
                    }
                	if(!newequals)
                    {
        	        	updateName = map.get("name").toString();
                    	nodeName = "root/group[@name=\""+ strGroup +"\"" ;//设置group节点信息
                    	comm.updateNodePropertiesValue(nodeName, "name", updateName);//更新分组名称
                    	returnflag = (String)groupInfo.get("count");
                    }
                	else
                    {
                    	if("".equals(strGroup))
                        {
                    		nodeName = "root/group[@name=\""+ strGroup +"\"" ;//设置group节点信息
                        	comm.deleteNode(nodeName);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	log.info(e.getMessage());
        	throw e;
        }
        finally
        {
        	
        	comm = null;
        	listNodeValue = null;
        	listNodeValue2 = null;
        }
        return returnflag;
    }
    /**
     * For each named group absent from nodeNameList, every contact's slice for that group is
     * rewritten to the padded new name. Returns the result of the last rewrite. A warning is shown
     * if a listed group has the same name as the new name.
     */
    public boolean  updateGroupContact_outTree(HashMap map, List nodeNameList) throws Exception
    {
      	boolean returnflag = false;
    	
    	HashMap groupInfo = null;
    	String nodeName, strGroup;
        List listNodeValue = null;
        List listNodeValue2 = null;
    	XMLTool comm = null;
        try
        {
        	String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        	XMLTool.setImportExport(true);
        	comm = new XMLTool (xmlpath,"root",new String[] {"seqid"},new String[] {"1"});//通过本地文件建立
            
        	String strPropertiesName[] = new String[] {"name","count"};
            nodeName = "root/group" ;//设置group节点信息和要查询的属性名称
            listNodeValue=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            listNodeValue2=comm.quertyNodePropertiesValueByPath(nodeName,strPropertiesName);
            
            String nodName="";
            boolean newequals = false; 
            for(Iterator it2 = listNodeValue.iterator();it2.hasNext();)
            {          
                groupInfo = (HashMap)it2.next();
                strGroup = (String)groupInfo.get("name");
                int nameLen = 0;
                if(strGroup != null)
                {
                	nameLen = strGroup.length();
                }

                if(nameLen > 0 )
                {
                    boolean dotEquals = false; 
                    for(int i=0;i< nodeNameList.size(); i++)
                    {
                    	nodName = "";
                    	nodName = (String)nodeNameList.get(i);
                		if(nodName.equalsIgnoreCase(strGroup))
                		{
                    		dotEquals = true;
                    		for(Iterator it4 = listNodeValue2.iterator();it4.hasNext();)
                    		{
                    			HashMap groupInfo2 = (HashMap)it4.next();
                    			String g2 = (String)groupInfo2.get("name");
                    			if(g2.equalsIgnoreCase((String)map.get("name")))
                    			{
                    				newequals = true;
                    			}
                    		}
                        }
                    	
                    }
                    if(!dotEquals)
                    {
                    	returnflag = updateXmlContactGroup(strGroup, map.get("name").toString());
                     
                    }
                    
                }
            }
    		XMLTool.setImportExport(true);
    		new XMLTool();
    		path = XMLTool.getClassPath()+"/config/images/";
    		path = TextUtil.replaceStr1(path, "\\/", "/");
    		path = TextUtil.replaceStr1(path, "\\", "/");
    		if(newequals)
    		{
    			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,lb.getPrompt_exists_group(),"", JOptionPane.WARNING_MESSAGE);
    		}
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	log.info(e.getMessage());
        	throw e;
        }
        finally
        {
        	
        	comm = null;
        	listNodeValue = null;
        	listNodeValue2 = null;
        }
        return returnflag;
    }   
    
    /**
     * Adds exactly one to the given attribute through updateGroupCount.
     */
    public static boolean updateGroupCount1(String strNodeName,String strPropertiesName)
    {
    	boolean returnflag = true;
    	returnflag = TeleManageLocal.updateGroupCount( strNodeName, strPropertiesName,1);
        return returnflag;
    }
    
    /**
     * Sets the text direction of the phonebook menus and buttons from the layout style, then
     * refreshes their labels and tooltips from the language bean.
     */
    public void setMenuItemLable()
    {
        try
        {
            PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
            if(lb != null)
            {
            // "LTR" applies left-to-right everywhere; any other style applies right-to-left.
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
            	phoneBookPanel.menuItemNewContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemDeleteContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemEditContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItemCallContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);

            	phoneBookPanel.menuItemRemoveContact.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menu5.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem51.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem52.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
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
            	phoneBookPanel.treeAdd.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeDel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeEdit.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem41.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeItemAdd.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeItemDel.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.treeItemEdit.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.menuItem42.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendSms.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	
            	
            	phoneBookPanel.newContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.editContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.delContactButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            	phoneBookPanel.searchButton.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                
            	
            }
            else
            {
            	phoneBookPanel.menuItemNewContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemDeleteContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemEditContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItemCallContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);

            	phoneBookPanel.menuItemRemoveContact.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menu5.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem51.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem52.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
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
            	phoneBookPanel.treeAdd.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeDel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeEdit.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem41.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeItemAdd.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeItemDel.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.treeItemEdit.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.menuItem42.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendSms.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	
            	phoneBookPanel.newContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.editContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.delContactButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.sendTelBook.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	phoneBookPanel.searchButton.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            	
            }
            }
            
            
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
            phoneBookPanel.callContactButton.setToolTipText(lb.getOperation_4_MouseRighKeytMenu_CallContact());
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	log.info(e.getMessage());
        	
        }
    }
	
	/**
	 * 获取手机本地联系人分组
	 * 
	 * @return
	 */
	public List getLocalGroups(){
	    String xmlpath = "";
	    List list = null;
	    XMLTool.setImportExport(true);
	    XMLTool comm = new XMLTool();
	    String classPath = comm.getClassPath();
	    this.path = classPath+"/config/images/";
	    this.path = TextUtil.replaceStr1(path, "\\/", "/"); 
        this.path =TextUtil.replaceStr1(path, "\\", "/");	    
	    String filename = "userdata/telbook/LocalTelBook.xml";
	    xmlpath = ParameterConfigServer.userdata_dir+filename;	    
	    //XML操作类
	    XMLTool.setImportExport(true);
	    comm = null;
		try {
			comm = new XMLTool(xmlpath,"root",new String[]{"seqid"},new String[]{"1"});
			String[] strPropertiesName = {"id", "name", "count"};
			//查询所有分组
			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);	
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(comm != null){
				comm = null;
			}
		}
		return list;
	}
	/**
	 * 
	 *获取左边选中的该分组在List中的位置; 
	 * @param sel
	 * @return
	 */
	public int getNodeList(TreePath sel) {
		int sequence = -1;
		int retSeq = -1;
		List nodeNameList = new ArrayList();
		try {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) sel.getLastPathComponent();
			DefaultMutableTreeNode nodeLocal = null;
			String source = node.toString();
			source = TextUtil.converseRTLPhoneBookNode(node.toString());
			
			if (sel != null) {
				nodeLocal = (DefaultMutableTreeNode) node.getParent();
				Enumeration em = nodeLocal.children();
				while (em.hasMoreElements()) {
					sequence++;
					DefaultMutableTreeNode seedNode = (DefaultMutableTreeNode) em.nextElement();
					String seedName = seedNode.toString();
					seedName = TextUtil.converseRTLPhoneBookNode(seedName);
					if(source.equalsIgnoreCase(seedName)){
						retSeq = sequence;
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
	 * 
	 *获取左边选中的该分组的Id; 
	 * @param sel
	 * @return
	 */
	public String getId(TreePath sel) {
		String retStr="";
		AppFrame.getAppFrameInit();
		sel = AppFrame.telBoolDefaultTreePath;		
		try{
			if(sel.toString().indexOf(lb.getOperation_3_Local())>-1){
				int seq = getNodeList(sel);
				List list = getLocalGroups();
				if(list != null && list.size()>0 && seq !=-1){
					HashMap map = (HashMap)list.get(seq);
					retStr = (String)map.get("id");
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return retStr;
	}
	/**
	 * 前台取到的分组用空格补齐，并截取成 PublicConfig.groupLen 长度的统一字符串
	 * 
	 * @param sourcegroup
	 * @return
	 */
	public String setXmlGroup(String sourcegroup){
		String source = new String(" ");
		String ret = "";
		try{
			StringBuffer sb = new StringBuffer(sourcegroup);
			for(int i=0;i<PublicConfig.groupLen;i++){
				sb.append(source) ;
			}
			ret = new String(sb).substring(0, PublicConfig.groupLen);
		}catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}
	/**
	 * 按 PublicConfig.groupLen 长度截取出各个分组
	 * 
	 * @param sourceGroup
	 * @return
	 */
	public  String[] getGroups(String sourceGroup) {
		String []groups = null;
		try{
			if(sourceGroup.length()>0){
				int len = sourceGroup.length() / PublicConfig.groupLen;
				groups =  new String[len];			
				for(int l = 1;l<len+1;l++){
					groups[l-1] =  sourceGroup.substring((l-1)*PublicConfig.groupLen,l*PublicConfig.groupLen);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return groups;    
	 }
	/**
	 * 按 PublicConfig.groupLen 长度截取出各个分组
	 * 
	 * @param sourceGroup
	 * @return
	 */
	public  String[] getGroupsByDrag(String sourceGroup){
		String []groups = null;
		try{
			if(sourceGroup.length() > 0){
				int len = sourceGroup.length() / PublicConfig.groupLen;
				groups =  new String[len];			
				for(int l = 1;l<len+1;l++){
					groups[l-1] =  sourceGroup.substring((l-1)*PublicConfig.groupLen,l*PublicConfig.groupLen);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return groups;  
	 }
	/**
	 * 
	 *判断分组中是否存在，不存在可以添加新分组，存在弹出提示; 
	 * @param group
	 * @return
	 */
	public boolean isEqualsGroups(String group){
		boolean ret = false;
		List list = getLocalGroups();
		for(Iterator it = list.iterator();it.hasNext();){
			HashMap map = (HashMap)it.next();
			String groups = (String)map.get("name");
			if(groups.equalsIgnoreCase(setXmlGroup(group))){
				ret = true;
			}
		}
		list = null;
		return ret;
	}
	/**
	 * 
	 *获取各个分组的记录条数; 
	 * @return
	 */
	public ArrayList getGroupsCount(){
		ArrayList retList = new ArrayList();
		List groupsList = getLocalGroups();
		if(groupsList != null){
			for(Iterator it = groupsList.iterator();it.hasNext();){
				HashMap groupMap = (HashMap)it.next();
				String groupName = (String)groupMap.get("name");
				List contactList = getXmlContactByGroup(groupName,"");
				String contactCount = "0";
				if(contactList != null){
					contactCount = String.valueOf(contactList.size());
				}
				HashMap retMap = new HashMap();
				retMap.put("name", groupName);
				retMap.put("count",contactCount);
				retList.add(retMap);
			}
		}else{
			return retList;
		}
		return retList;
	}
	/**
	 * 
	 *获取特定分组的记录条数; 
	 * @param group
	 * @return
	 */
	public String getGroupCount(String group){
		String retStr = "0";
		ArrayList list = getGroupsCount();
		if(list != null){
			for(int i = 0;i<list.size();i++){
				HashMap groupMap = (HashMap)list.get(i);
				String groupName = (String)groupMap.get("name");	
				if(setXmlGroup(groupName).equals(setXmlGroup(group))){
					retStr = (String)groupMap.get("count");
				}
			}
		}else{
			return retStr;
		}
		return retStr;
	}
	/**
	 * 记录手机电话本列表中最大的 id
	 */
	 public void setMoblileMaxId(){
		 try{
		     ArrayList telList = NetworkThread.telHomeList;
		     if(telList != null && telList.size()>0){
		    	 for(int i = 0;i<telList.size();i++){
		    		 HashMap map = (HashMap)telList.get(i);
		    		 String id = ((String)map.get("id")).trim();
		    		 if(!"".equals(id)){
		    			 if(Integer.parseInt(id)>Integer.parseInt(PublicConfig.maxTelHomeIndex.trim())){
				    		 PublicConfig.maxTelHomeIndex = id;
		    			 }
		    		 }
		    	 }		    	
		    }		 
		 }catch(Exception e){
			 e.printStackTrace();
			 log.info(e.getMessage());
		 }
	 }	 
	/**
	 * 记录设备电话本列表中最大的 id
	 */
	 public void setDeviceMoblileMaxId(){
		 try{
		     ArrayList telList = NetworkThread.telDeviceHomeList;
		     if(telList != null && telList.size()>0){
		    	 for(int i = 0;i<telList.size();i++){
		    		 HashMap map = (HashMap)telList.get(i);
		    		 String id = ((String)map.get("id")).trim();
		    		 if(!"".equals(id)){
		    			 if(Integer.parseInt(id)>Integer.parseInt(PublicConfig.devicemaxTelHomeIndex.trim())){
		    				 PublicConfig.devicemaxTelHomeIndex = id;
		    			 }
		    		 }
		    	 }		    	
		    }		 
		 }catch(Exception e){
			 e.printStackTrace();
			 log.info(e.getMessage());
		 }
	 }
	/**
	 * 
	 * 分类依次搜索
	 * 
	 * @return
	 */
	public  HashMap getLocalGroupContact() {
		HashMap ret = new HashMap();
		List listGroup = getGroupShowNames();
		XMLTool.setImportExport(false);
		String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
		String[] strPropertiesGroupName = {"name", "groupshowname", "count"};
		String strLocalPathName = "root/local\"";
		String filename = "userdata/telbook/LocalTelBook.xml";
		String xmlpath = ParameterConfigServer.userdata_dir + filename;
		XMLTool.setImportExport(true);
		List list = null;
		XMLTool comm = null;
		try{
			comm = new XMLTool(xmlpath, "root", new String[]{"seqid"},new String[]{"1"});
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName,strPropertiesName);
			if(listGroup.size()>0){
			   ArrayList groupContact[]  = new  ArrayList[listGroup.size()];
			   String  groupNames[]= new String[listGroup.size()];
			   for(int m = 0;m<listGroup.size();m++){
				    HashMap groupsmap = (HashMap)listGroup.get(m);
				    String  groupshowname= (String)groupsmap.get("groupshowname");			    
			    	groupNames[m] = groupshowname;
			    	groupContact[m] = new ArrayList();
			   }
			   if(list.size() > 0){
    			for(int i=0;i < list.size();i++){
    				HashMap map = (HashMap)list.get(i);
    				String group = (String)map.get("group");
    				String []groups = getGroups(group);
    				int groupslen = 0;
    				if(groups != null){
    					groupslen =  groups.length;
    				}
    				if(groupslen>0){
    					for(int j=0;j<groupslen;j++){
    						if(list.size()>0){
    							for(int m = 0;m<listGroup.size();m++){			    					
    								if((setXmlGroup(groupNames[m])).equalsIgnoreCase((groups[j]))){
    									groupContact[m].add(map);
    								}
    							}		    							
    						}
    					}
    				}
    			}
    		  }
			   for(int m = 0;m<listGroup.size();m++){	
				    ret.put(groupNames[m], groupContact[m]);				
			  }
		     }
			return ret;
		}catch(Exception e){
			e.printStackTrace();
			log.info(e.getMessage());
		}finally{
			if(comm != null){
				comm = null;
			}
			if(list != null){
				list = null;
			}
		}	
		return ret;
	}	
	/**
	 * 
	 * 取得所有分组; 
	 * @return
	 */
	public ArrayList getGroupShowNames() {
		ArrayList ret = new ArrayList();
		XMLTool.setImportExport(false);
		String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
		String[] strPropertiesGroupName = {"name", "groupshowname", "count"};
		String strLocalPathName = "root/local\"";
		String filename = "userdata/telbook/LocalTelBook.xml";
		String xmlpath = ParameterConfigServer.userdata_dir + filename;
		XMLTool.setImportExport(true);
		List listGroup = null;
		XMLTool comm = null;
		try{
			comm = new XMLTool(xmlpath, "root", new String[]{"seqid"},new String[]{"1"});	
			listGroup = comm.quertyNodePropertiesValueByPath("root/group\"",strPropertiesGroupName);
			for(int m = 0;m<listGroup.size();m++){
			    HashMap groupsmap = (HashMap)listGroup.get(m);
			    String  groupshowname= (String)groupsmap.get("groupshowname");			    
				ret.add(groupsmap);
			}
		    return ret;
		}catch(Exception e){
			e.printStackTrace();
			log.info(e.getMessage());
		}finally{
			if(comm != null){
				comm = null;
			}
			if(listGroup != null){
				listGroup = null;
			}
		}	
		return ret;
	}		
	
	/**
	 * 电话本树模型
	 * 
	 * @return 树模型，本地分组、SIM卡和设备作为根下的节点
	 */	
	public DefaultTreeModel getDefaultTreeModelFirst(){
		DefaultTreeModel model = null;
		String[] strPropertiesName = {"name", "groupshowname", "count"};
		String localxmlPath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		String simxmlPath = ParameterConfigServer.userdata_dir+"userdata/telbook/SimTelBook.xml";
		String devicexmlPath = ParameterConfigServer.userdata_dir+"userdata/telbook/DeviceTelBook.xml";
		TelBookTreeNode localRootNode = null;
		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		List list = null;
		try {
			XMLTool.setImportExport(true);	
			comm = new XMLTool(localxmlPath,"root",new String[]{"seqid"},new String[]{"1"});	
			String total = String.valueOf(getLocalTotal());
			localRootNode = new TelBookTreeNode(lb.getOperation_3_Local()+"("+total+")");	
			//获取分组
			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			//为每个节点添加分支
			for(Iterator it =list.iterator();it.hasNext();){
				Map map = (HashMap)it.next();
				String name = (String)map.get("name");
				String groupshowname = (String)map.get("groupshowname");
				String count = (String)map.get("count");
				String groupName = "";
				if(!"".equals(name)){
					groupName = setXmlGroup(name);
				}
				if(count != null){
					if(Integer.parseInt(count)<0){
						count = "0";
					}
				}else{
					count = "0";
				}
				DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode(groupshowname+"("+count+")");	
				localRootNode.add(seedNode);				
			}
		} catch (Exception e) {	
			log.info(e.getMessage());
			e.printStackTrace();
		}finally{
			if(comm != null){
				comm = null;
			}
			if(list != null){
				list = null;
			}
		}
		//没有SIM卡情况下，不显示
		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();  
    	phonebookMemory = phonebookMemory.replace("[", "").replace("]","").trim();
 		if(!phonebookMemory.equals("") && TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)  
 				&& !PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")){ 
 			PhoneBookPanel.simCardok = true;
			try{
				String total = String.valueOf(getSimCardTotal());
				if(!"".equals(total)){		
					if(Integer.parseInt(total)<0){
						total = "0";
					}
				}else{
					total = "0";
				}
				simRootNode = new TelBookTreeNode();
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
						simRootNode.setUserObject(lb.getOperation_3_Sim()+"("+total+"/"+PublicConfig.accessMaxSize+")");
					}else{
						simRootNode.setUserObject("("+total+"/"+PublicConfig.accessMaxSize+")"+lb.getOperation_3_Sim());
					}
				}			
			}catch(Exception e){
				log.info(e.getMessage());
				e.printStackTrace();
			}			
 		}else{
			PhoneBookPanel.simCardok = false;
 		}
 		
 		//************************************上面是local和sim卡的显示，下面是设备*********************************************
 		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
 		rootNode.add(localRootNode);
		// 增加关于设备的节点
		phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();  
    	phonebookMemory = phonebookMemory.replace("[", "").replace("]","").trim();
		if(!phonebookMemory.equals("")&&(MutiDeviceService.curServer!=null)){
			try{
				XMLTool.setImportExport(true);	
				comm = new XMLTool(devicexmlPath,"root",new String[]{"seqid"},new String[]{"1"});	
				String deviceTotal = comm.getNodePropertiesValue("root/total", "count");
				if(!"".equals(deviceTotal)){		
					if(Integer.parseInt(deviceTotal)<0){
						deviceTotal = "0";
					}
				}
				// The label is set in the constructor and then replaced when lb is set. In
				// right-to-left layouts, capacity and used count swap places.
				deviceRootNode = new TelBookTreeNode(lb.getOperation_3_Device()+"("+getDeviceTotal()+"/"+PublicConfig.deviceaccessMaxSize+")");	
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+getDeviceTotal()+"/"+PublicConfig.deviceaccessMaxSize+")");
					}else{
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+PublicConfig.deviceaccessMaxSize+"/"+getDeviceTotal()+")");
					}
				}	
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		if("CDMA".equals(DeviceCommService.productType)) {
			if(deviceRootNode!=null&&1==DriveEvulsionSearch.telDeviceinit){
				rootNode.add(deviceRootNode);
			}
		}
		// When simNeedPIN is true both checks pass. DefaultMutableTreeNode.add on a node that
		// already belongs to the root just moves it to the end, so the SIM root still appears
		// once.
		if(PublicConfig.simNeedPIN||"WCDMA".equals(DeviceCommService.productType)) {
			if((simRootNode !=null)&&PublicConfig.telisRead.equals("2")){
				rootNode.add(simRootNode);
			}
		}
		if(PublicConfig.simNeedPIN||"TD_SCDMA".equals(DeviceCommService.productType)) {
			if((simRootNode !=null)&&PublicConfig.telisRead.equals("2")){
				rootNode.add(simRootNode);
			}
		}
		
		model = new DefaultTreeModel(rootNode);
		return model;
	}		
	
	/**
	 * 电话本树模型
	 * 
	 * @return 树模型，SIM卡作为根下的节点
	 */
	public DefaultTreeModel getSimTreeModelFirst() {
		DefaultTreeModel model = null;
		String[] strPropertiesName = { "name", "groupshowname", "count" };
		String localxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
		String devicexmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List list = null;
		// 没有SIM卡情况下，不显示
		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
		if (!phonebookMemory.equals("") && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) && !PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")) {
			// 加载添加SIM卡
			PhoneBookPanel.simCardok = true;
			try {
				String total = String.valueOf(getSimCardTotal());
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0) {
						total = "0";
					}
				} else {
					total = "0";
				}
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim() + "(" + total + "/" + PublicConfig.accessMaxSize + ")");
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		}else {
			PhoneBookPanel.simCardok = false;
		}

		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		if (PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)) {
			if ((simRootNode != null) && PublicConfig.telisRead.equals("2"))
				rootNode.add(simRootNode);
		}
		if (PublicConfig.simNeedPIN || "TD_SCDMA".equals(DeviceCommService.productType)) {
			if ((simRootNode != null) && PublicConfig.telisRead.equals("2"))
				rootNode.add(simRootNode);
		}

		model = new DefaultTreeModel(rootNode);
		return model;
	}

    /**
     * Builds a tree with the device root (CDMA only) and the SIM root, but no Local section. The
     * device label shows the count attribute of root/total in the device file against the device
     * capacity.
     */
    public DefaultTreeModel getDeviceTreeModelFirst() {
        String userDir = ParameterConfigServer.userdata_dir;
        String[] strPropertiesName = new String[]{"name", "groupshowname", "count"};
        String xmlRoot = "root";
        String xmlpath = String.valueOf(userDir) + "userdata/telbook/LocalTelBook.xml";
        String xmlSimpath = String.valueOf(userDir) + "userdata/telbook/SimTelBook.xml";
        String xmlTotalPath = "root/total";
        String xmlTotalGroup = "count";
        String rootAttributeName = "seqid";
        String rootAttributeValue = "1";
        String icommontelnumber = "0";
        boolean isRead = true;
        String devicexmlPath = String.valueOf(userDir) + "userdata/telbook/DeviceTelBook.xml";
        TelBookTreeNode simRootNode = null;
        String groupCount = "0";
        TelBookTreeNode deviceRootNode = null;
        DefaultTreeModel telBookTreeModel = null;
        XMLTool.setImportExport(true);
        XMLTool xmlBeanLocal = null;
        List xmlLocalNodeList = null;
        String classID = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
        classID = classID.replace("[", "").replace("]", "").trim();
        // The SIM root needs a non-empty medium, the PIN flag, a non-zero capacity and telisRead
        // "2". The static simCardok flag records the outcome.
        if (!(classID.equals("") || !TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) || PublicConfig.accessMaxSize.equals("0") || !PublicConfig.telisRead.equals("2"))) {
            PhoneBookPanel.simCardok = true;
            try {
                String simTotal = String.valueOf(this.getSimCardTotal());
                if (!"".equals(simTotal)) {
                    if (Integer.parseInt(simTotal) < 0) {
                        simTotal = "0";
                    }
                } else {
                    simTotal = "0";
                }
                simRootNode = new TelBookTreeNode(String.valueOf(this.lb.getOperation_3_Sim()) + "(" + simTotal + "/" + PublicConfig.accessMaxSize + ")");
            }
            catch (Exception e) {
                log.info(e.getMessage());
                e.printStackTrace();
            }
        } else {
            PhoneBookPanel.simCardok = false;
        }
        if (!(classID = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString()).replace("[", "").replace("]", "").trim().equals("")) {
            try {
                XMLTool.setImportExport(isRead);
                xmlBeanLocal = new XMLTool(devicexmlPath, xmlRoot, new String[]{rootAttributeName}, new String[]{rootAttributeValue});
                groupCount = xmlBeanLocal.getNodePropertiesValue(xmlTotalPath, xmlTotalGroup);
                if (!"".equals(groupCount) && Integer.parseInt(groupCount) < 0) {
                    groupCount = "0";
                }
                deviceRootNode = new TelBookTreeNode(String.valueOf(this.lb.getOperation_3_Device()) + "(" + groupCount + "/" + PublicConfig.deviceaccessMaxSize + ")");
                icommontelnumber = String.valueOf(this.getDeviceTotal());
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
        if ("CDMA".equals(DeviceCommService.productType)) {
            if (deviceRootNode != null && DriveEvulsionSearch.telDeviceinit == 1) {
                rootNode.add(deviceRootNode);
            }
        }
        if ((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)) && simRootNode != null && PublicConfig.telisRead.equals("2")) {
            rootNode.add(simRootNode);
        }
        if ((PublicConfig.simNeedPIN || "TD_SCDMA".equals(DeviceCommService.productType)) && simRootNode != null && PublicConfig.telisRead.equals("2")) {
            rootNode.add(simRootNode);
        }
        telBookTreeModel = new DefaultTreeModel(rootNode);
        return telBookTreeModel;
    }

    /**
     * Startup refresh built on getDefaultTreeModelFirst. Unlike freshLocalTree, it selects the
     * passed path directly, without searching the new model, and stores it in the static AppFrame
     * fields.
     */
    public void freshLocalTreeFirst(PhoneBookPanel panel, TreePath treePath, JTree tree) {
        log.info("freshLocalTree come in time: " + System.currentTimeMillis());
        if (panel == null || treePath == null || tree == null) {
            return;
        }
        try {
            this.delXmlEmptyGroup();
            DefaultTreeModel treeModel = this.getDefaultTreeModelFirst();
            log.info(" getDefaultTreeModel time:" + System.currentTimeMillis());
            tree.setModel(treeModel);
            tree.updateUI();
            tree.revalidate();
            SmsContentPanel.expandTree(tree);
            String selectedStr = treePath.getLastPathComponent().toString();
            int simCardTotal = this.getSimCardTotal();
            if (simCardTotal >= Integer.parseInt(PublicConfig.accessMaxSize) && !"0".equals(PublicConfig.accessMaxSize) && panel.dotToDot == 3 && panel.isDrag) {
                selectedStr = panel.nodeName;
            }
            String number = "";
            if (selectedStr != null) {
                number = selectedStr.substring(selectedStr.indexOf(91) + 1, selectedStr.lastIndexOf(40));
            }
            if (number.length() == 0) {
                selectedStr = this.lb.getOperation_3_Local();
            }
            panel.tree.setSelectionPath(treePath);
            AppFrame.telBoolDefaultTreePath = treePath;
            if (selectedStr.indexOf(this.lb.getOperation_3_Local()) > -1) {
                AppFrame.localPath = treePath;
            }
            TelTreeCellRenderer renderer = null;
            String lastPathType = treePath.getLastPathComponent().toString();
            if (lastPathType.indexOf(this.lb.getOperation_3_Local()) > -1) {
                renderer = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_file_open()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()));
            } else if (lastPathType.indexOf(this.lb.getOperation_3_Sim()) > -1) {
                renderer = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_file_open()));
            } else {
                renderer = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(String.valueOf(panel.path) + this.cb.getImages_local()));
            }
            tree.setCellRenderer(renderer);
            tree.setRootVisible(false);
            tree.updateUI();
            tree.revalidate();
            this.setMoblileMaxId();
            this.setDeviceMoblileMaxId();
            log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
            QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
            log.info("freshLocalTree come out time: " + System.currentTimeMillis());
        }
        catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Returns every local contact with the standard phonebook attributes in file order, or null if
     * reading fails.
     */
    public ArrayList getLocalContactList() {
        String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
        String xmlRoot = "root";
        String xmlpath = String.valueOf(ParameterConfigServer.userdata_dir) + "userdata/telbook/LocalTelBook.xml";
        String xmlLocalPath = "root/local";
        String rootAttributeName = "seqid";
        String rootAttributeValue = "1";
        ArrayList xmlLocalNodeList = null;
        XMLTool.setImportExport(true);
        XMLTool xmlBeanLocal = null;
        try {
            xmlBeanLocal = new XMLTool(xmlpath, xmlRoot, new String[]{rootAttributeName}, new String[]{rootAttributeValue});
            String localTotal = String.valueOf(this.getLocalTotal());
            xmlLocalNodeList = (ArrayList)xmlBeanLocal.quertyNodePropertiesValueByPath(xmlLocalPath, strPropertiesName);
            return xmlLocalNodeList;
        }
        catch (Exception e) {
            log.error(e.getMessage());
            e.printStackTrace();
            return xmlLocalNodeList;
        }
        finally {
            if (xmlBeanLocal != null) {
                XMLTool releasedBean = null;
            }
            if (xmlLocalNodeList != null) {
                ArrayList releasedList = null;
            }
        }
    }
	
	
}
