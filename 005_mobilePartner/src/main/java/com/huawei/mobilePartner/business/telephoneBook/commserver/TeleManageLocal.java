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
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import com.huawei.mobilePartner.common.util.CsvUtil;
import com.huawei.mobilePartner.gui.ui.telbookui.DragTelBookTableModel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.TableColumn;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.common.commoninterfaceimpl.PhoneBookData;
import com.huawei.mobilePartner.gui.ui.CustomizeFileChooser;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;
import com.huawei.mobilePartner.gui.ui.telbookui.TelTreeCellRenderer;
import java.awt.HeadlessException;
import java.io.File;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.DragContactDialog;
import javax.swing.JFrame;
import java.awt.ComponentOrientation;
import com.huawei.mobilePartner.business.network.NetworkThread;

//电话本
public class TeleManageLocal {
    CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    static String oderby = "asc";
    /**
     * Customization bean supplying the image file names that the tree cell renderers combine with
     * the panel's image path.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * Image directory, rebuilt by several methods from XMLTool.getClassPath() plus
     * "/config/images/" with backslashes turned into forward slashes.
     */
    String path = "";
    /**
     * Holds the contact maps most recently loaded by getContactTabModelByLocalRoot or
     * getContactTabModelByLocalSeed.
     */
    List contactList = new ArrayList();
	/**
	 * Language bean for every localized label; tree labels and table column names are found by
	 * comparing against its strings, so they only match when built with the same language bean.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * Contact maps handed to moveLocalToSim or moveLocalToDevice, read by their worker threads
     * after the calling method has returned from setup.
     */
    List thisIds = new ArrayList();
    /**
     * Destination node name of the current move, shared with the worker thread.
     */
    String thisNodeStr;
    /**
     * Property names for the current SIM or device move; the workers read entries 0 and 1 as the
     * name and mobile-number keys of each contact map.
     */
    String[] thisStrPropertiesName;
    /**
     * Number of contacts handled successfully by the latest worker run; the completion dialogs
     * print it.
     */
    int succeedNum = 0;
    /**
     * True when the current drag removes the contact from its source (a move) and false when it
     * only copies.
     */
    boolean isDel = false;
    /**
     * Group string of the contact the worker is processing, overwritten for each contact.
     */
    String group = "";
    /**
     * Worker thread of the latest move, kept so moveLocalToSim's worker can stop itself at the
     * end.
     */
    Thread thread;
    /**
     * Contact ids for moveLocalToLocal; its worker starts at index 1, so entry 0 is never
     * processed.
     */
    String[] strIds;
    /**
     * Source group name of moveLocalToLocal, taken from the panel's selected node and normalised
     * by TextUtil.converseRTLPhoneBookNode.
     */
    String sourceNode = "";
	/**
	 * Starts as a relative path; moveLocalToSim replaces it with the full path under userdata_dir.
	 */
	String xmlpath = "userdata/telbook/LocalTelBook.xml";
	/**
	 * Number of contacts that newly gained the destination group in moveLocalToLocal; the
	 * destination group's count is raised by this amount.
	 */
	int exportNum = 0;
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	/**
	 * Reset by updateXmlGroupByMove and updateXmlGroupByCopy and set true by updateXmlGroupByMove
	 * when the contact already belonged to the destination group; moveLocalToLocal reads it right
	 * after each move so such a contact is not counted into exportNum.
	 */
	public boolean isEquals = false;

	/**
	 * Appends one root/group node whose id, name, count and groupshowname attributes come from the
	 * map's entries of the same names; a missing entry gives a null value. Failures are logged and
	 * rethrown, so callers see the exception rather than a false result.
	 */
	public static boolean savePhoneGroup(HashMap map) throws Exception {
		boolean returnflag = true;
		XMLTool comm = null;

		try {
			// The file path is always userdata_dir plus the fixed relative path, the same
			// construction every method here uses.
			String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
					.append("userdata/telbook/LocalTelBook.xml").toString();
			// Each method sets XMLTool's static import/export flag to true before opening the
			// file; getXmlContactByGroup, getLocalGroupContact and the ...First tree builders also
			// set it to false at some point, so the flag's value depends on which method ran last.
			XMLTool.setImportExport(true);
			// Every XMLTool in this class is opened with root element "root" and the single
			// configuration pair seqid = 1.
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			// Attribute names and the values array below are matched by position, so their order
			// must stay the same.
			String[] strPropertiesName = { "id", "name", "count", "groupshowname" };

			String id = (String) map.get("id");
			String name = (String) map.get("name");
			String groupshowname = (String) map.get("groupshowname");
			String count = (String) map.get("count");

			String[] strPropertiesValue = { id, name, count, groupshowname };

			// 新建分组节点
			String strNodeName = "root/group";
			returnflag = comm.createNodeMultiPropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
			// Rethrown after logging, so the caller's handler decides what to do; the false
			// assigned above is never returned.
			throw ex;
		} finally {
			if (comm != null) {
				comm = null;
			}
		}

		return returnflag;
	}

	// 更新分组删除增加联系人数量
	public static boolean updateGroupCount(String strNodeName,
			String strPropertiesName, int num) {
		// Adds num to an integer attribute of the node named by the path, e.g. count "5" with num
		// -2 becomes "3"; negative num is used when contacts leave a group. Opens and drops its
		// own XMLTool on the local file.
		boolean returnflag = true;
		XMLTool comm = null;

		try {

			String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
					.append("userdata/telbook/LocalTelBook.xml").toString();
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });

			//获取原有群联系人已有数目和需要增加的数目，将删除联系人，将数目计为负值。
			String count = comm.getNodePropertiesValue(strNodeName,
					strPropertiesName);

			// An empty value (attribute absent or node not found) leaves the file untouched and
			// still reports true; a non-numeric value throws inside parseInt and ends in the catch
			// with false.
			if (!"".equals(count)) {
				count = String.valueOf(Integer.parseInt(count) + num);
			} else {
				return returnflag;
			}

			// 数量
			String strPropertiesValue = count;
			returnflag = comm.updateNodePropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);

		} catch (Exception ex) {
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

	public static boolean updateGroupCountToDoc(String strNodeName,
			String strPropertiesName, int num, XMLTool comm) {
		// Same arithmetic as updateGroupCount, but on the XMLTool the caller already holds, so the
		// change goes into the document instance that moveLocalToSim later saves with
		// comm1.saveFile.
		boolean returnflag = true;

		try {

			String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
					.append("userdata/telbook/LocalTelBook.xml").toString();
			XMLTool.setImportExport(true);

			//获取原有群联系人已有数目和需要增加的数目，将删除联系人，将数目计为负值。
			String count = comm.getNodePropertiesValue(strNodeName,
					strPropertiesName);

			// Same empty-value rule as updateGroupCount: nothing is written and true is returned.
			if (!"".equals(count)) {
				count = String.valueOf(Integer.parseInt(count) + num);
			} else {
				return returnflag;
			}

			// 数量
			String strPropertiesValue = count;
			returnflag = comm.updateNodePropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);

		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.info(ex.getMessage());
		}

		return returnflag;
	}

    public String updateGroup(HashMap map, List nodeNameList) throws Exception {
			// Renames the group selected in the tree to the map's "name" and returns that group's
			// contact count as text, or "" when nothing was renamed. When the panel's isDelGroup
			// flag is set it also walks every group: a group absent from nodeNameList gets the new
			// name unless a group with that name already exists, and in that case an empty-named
			// group is deleted.
			String returnflag = "";
			XMLTool comm = null;
	
			try {
				//选中联系人的XML路径
				String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
						.append("userdata/telbook/LocalTelBook.xml").toString();
				XMLTool.setImportExport(true);
				comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	
	
				String[] strPropertiesName =  {
						"name", "count" };
	
	
		        // getId ignores its argument and resolves the id from
		        // AppFrame.telBoolDefaultTreePath, so the tree selection stored there decides
		        // which group is renamed.
		        String id = getId((TreePath)map.get(PublicConfig.treePath));
	
		        // 分组选符合条件的路径
				String strNodeName = new StringBuilder("root/group[@id=\"").append(id).append("\"").toString();
	
		        String groupshowname = map.get("name").toString();
	
				// Stored names are padded to PublicConfig.groupLen, so the new name is padded
				// before it is compared or written; groupshowname keeps the unpadded text for
				// display.
				String group = setXmlGroup(groupshowname);
				// Renames only when no existing group already has this padded name, which keeps
				// stored group names distinct.
				if(!isEqualsGroups(group)){
					String[] propers = {
							"name", "groupshowname" };
					String[] values = {
							group, groupshowname };
					comm.updateNodeMultiPropertiesValue(strNodeName, propers,
							values);
					// The count attribute is read back as the return value so the caller can show
					// it in the renamed node's label.
					returnflag = comm.getNodePropertiesValue(strNodeName, "count");
				}
	            Tools.logToControl("err", new StringBuilder("preKeySelectRowsCount===").append(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup).toString());
		        // The same group query is taken twice; list is walked by the outer loop and list2
		        // by the inner check for the new name.
		        List list = comm.quertyNodePropertiesValueByPath("root/group",
						strPropertiesName);
	           List list2 = comm.quertyNodePropertiesValueByPath("root/group",
							strPropertiesName);
				// The sweep below runs only when the panel's isDelGroup flag is set.
				if(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup){
	                //遍历新分组，该分组是否存在重复分组名，存在删除该分组，更新该分组下的联系人记录。
		        for (Iterator it = list.iterator(); it.hasNext();) {
		        	HashMap map1 =  (HashMap)it.next();
		        	String name = (String) map1.get("name");
		        	String nodName ="";
		        	boolean isDotEquals=false;
		        	boolean isNewequals=false;
		        	// Marks the group as matched when its stored name equals, ignoring case, any
		        	// entry of nodeNameList.
		        	for(Iterator nodIt=nodeNameList.iterator(); nodIt.hasNext();){
		        		nodName = (String) nodIt.next();
			        	if(nodName.equalsIgnoreCase(name)){
			        		isDotEquals=true;
			        	}
		        	}
		        	// Only groups that matched no entry of nodeNameList are considered for
		        	// renaming or deletion.
		        	if(!isDotEquals){
		        		for(Iterator it2 = list2.iterator();it2.hasNext();){
		        			HashMap map2 =  (HashMap)it2.next();
		        			String name2 = (String) map2.get("name");
		        			// isNewequals becomes true when any existing group's stored name
		        			// equals the map's "name" text, compared without padding.
		        			if(name2.equalsIgnoreCase((String)map.get("name"))){
		        				isNewequals=true;
		        			}
		        		}
		        		// The group is located by its current name and given the padded new name;
		        		// its count is kept as the return value.
		        		if(!isNewequals){
				        	strNodeName = "root/group" + "[@"
									+ "name" + "=\""
									+ name + "\"";
				    		comm.updateNodePropertiesValue(strNodeName,
			    					"name", setXmlGroup(map.get("name").toString()));
				    		returnflag=(String)map1.get("count");
				        }else{
				        	 // When the new name already exists, only a group whose name is empty
				        	 // is removed; groups with non-empty names stay as they are.
				        	 if("".equals(name)){
				        		 strNodeName = "root/group" + "[@"
										+ "name" + "=\""
										+ name + "\"";
				        		 comm.deleteNode(strNodeName);
				        	 }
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

    //更新分组名称，返回该分组下联系人数目
    public String updateGroup(String sourceGroupName, String destGroupName) {
        // Renames the group selected in the tree (found through getId) to destGroupName and
        // returns its count attribute as text, or "" on failure. sourceGroupName does not take
        // part in the lookup.
        String returnflag = "";
			XMLTool comm = null;
	
			try {
				//原有联系人所在的分组树所在XML路径
				String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
						.append("userdata/telbook/LocalTelBook.xml").toString();
				XMLTool.setImportExport(true);
				comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	
	
	
		        // The id again comes from AppFrame.telBoolDefaultTreePath, not from the empty
		        // TreePath passed in.
		        String groupId = getId(new TreePath(""));
	
				String strNodeName = new StringBuilder("root/group[@id=\"").append(groupId).append("\"").toString();
	
				String group;
		        String groupshowname = destGroupName;
		        // An empty destination is written as "" rather than as groupLen spaces, so
		        // delXmlEmptyGroup, which looks for name "", can find the group and remove it
		        // later.
		        if(!"".equals(destGroupName)){
		        	group = setXmlGroup(destGroupName);
		        }else{
		        	group = destGroupName;
		        }
	
				String[] propers = {
						"name", "groupshowname" };
				String[] values = {
						group, groupshowname };
				boolean bool = comm.updateNodeMultiPropertiesValue(strNodeName, propers,
						values);
			    // The count is read only when the update reports success; otherwise "" is
			    // returned.
			    if(bool){
			    	String[] strPropertiesName = {"count"};
			    	List list = comm.quertyNodePropertiesValueByPath(strNodeName,
			    			strPropertiesName);
			    	if(list!=null&&list.size()>0){
			    		HashMap map1 = (HashMap)list.get(0);
			    		if(map1!=null){
			    			//新分组下面联系人数目
			    			returnflag = (String) map1.get("count");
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

    //更新分组名称及该分组下联系人的分组
    public boolean updateGroupContact(HashMap map, List nodeNameList) throws Exception {
			// Renames the selected group's membership entries in every contact after a group
			// rename. It must run while the group node still holds its old name: the old name is
			// read from that node below, and if the node already held the new name, isEqualsGroups
			// would report it as existing and the prompt would be shown instead.
			XMLTool.setImportExport(true);
			XMLTool cr = new XMLTool();
			// Rebuilds the shared image path field from XMLTool's class path; the nested
			// replaceStr1 calls turn backslash forms into forward slashes.
			path = new StringBuilder(String.valueOf(cr.getClassPath())).append("/config/images/").toString();
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			boolean returnflag;
			XMLTool comm = null;
			returnflag = false;
	
			try {
				//选中联系人的XML路径
				String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
						.append("userdata/telbook/LocalTelBook.xml").toString();
				XMLTool.setImportExport(true);
	
				comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	
	
				String[] strPropertiesName =  {
						"name", "count" };
	
		        // 旧的分组集合。
		        List list = comm.quertyNodePropertiesValueByPath("root/group",
						strPropertiesName);
	
		        // 新的分组集合。
		        List list2 = comm.quertyNodePropertiesValueByPath("root/group",
						strPropertiesName);
	
				boolean isNewequals=false;
		        // The re-sync of group nodes and contact memberships below runs only when the
		        // panel's isDelGroup flag is set.
		        if(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup){//仅在删除分组时处理原有分组
	
	
			        //遍历原有分组的所有联系人记录，通过原分组名，对比新分组，存在相同的分组名时。
			        for (Iterator it = list.iterator(); it.hasNext();) {
			        	String nodName = "";
			        	String name = "";
			        	HashMap map1 =  (HashMap)it.next();
			        	name = (String)map1.get("name");
			        	int nameLen = 0;
			        	// A null group name is treated as length 0 and the group is skipped.
			        	if(name!=null){
			        		nameLen=name.length();
			        	}
	
			        	//遍历新分组所有名称
			        	if(nameLen>0){
			        		boolean isDotEquals=false;
			        		// Reassigning list here does not affect the loop, which keeps walking
			        		// the iterator taken from the first query.
			        		list = getGroups();
			        		for(int n=0;n<nodeNameList.size();n++){
						        // Counts the contacts cached for this group in
						        // PhoneBookPanel.localGroupContact, with no filter.
						        String count = String.valueOf(getSelectedGroupCount(name,""));
			        			// Builds the tree entry text followed by that count, e.g. entry
			        			// "Friends" and count 3 give "Friends3", which is then compared
			        			// with the stored group name after padding both.
			        			nodName = new StringBuilder(String.valueOf((String)nodeNameList.get(n))).append(count).toString();
	
							    // Both sides pass through setXmlGroup, so names differing only in
							    // trailing padding, or beyond groupLen characters, compare as
							    // equal.
							    if(setXmlGroup(nodName).equalsIgnoreCase(setXmlGroup(name))){
							    	//查出相同的分组名
							    	isGroupRepeat(nodName);
							    	isDotEquals=false;
							    	//更新路径存储的所有集合
							    	list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
							    	// Takes a fresh map of stored group name to member count
							    	// before the group nodes and contacts are re-synced by the two
							    	// calls below, which run in that order.
							    	HashMap mapout = getGroupCount();
							    	//通过这个方法在update该路径
							    	updateGroup_outTree(mapout,nodeNameList);
							    	//跟新路径下面集合所有的联系人
							    	updateGroupContact_outTree(mapout,nodeNameList);
							    	// The count is looked up for the name in the shared field
							    	// group, which the move workers overwrite, not for the group
							    	// matched above.
							    	count = getGroupCount(this.group);
	
					      			for(Iterator it2 = list2.iterator(); it2.hasNext();){
						      			HashMap map2 =  (HashMap)it2.next();
						      			String name2 = (String) map2.get("name");
	
						      			//更改联的count
						      			updateGroupCount1(name2, "");
								        // A group whose padded name equals the new name needs no
								        // further lookup; any other group's name is split into
								        // fixed-width pieces by getGroupsByDrag.
								        if(setXmlGroup(name2).equalsIgnoreCase(setXmlGroup((String)map.get("name")))){
								        	//拖到名称还是相同的地方，就不需要重新查了。
								        	isNewequals=false;
								        }else{
								        	getGroupsByDrag(name2);
								        }
			        				}
							    }
			        		}
			        		if(isDotEquals){
			        			updateXmlContactGroup(name, setXmlGroup(map.get("name").toString()));
			        		}
			        	}
	
			        }
		        }
	
				// The new name is padded the same way the stored group names are.
				String group = setXmlGroup(map.get("name").toString());
	
	            // True when some group already has the new padded name; then the contacts are left
	            // unchanged and the user is told the group exists.
	            isNewequals = isEqualsGroups(group);
	            if(!isNewequals){
			        //更新原有分组下联系人的分组名
					String id = getId((TreePath)map.get(PublicConfig.treePath));
					String strNodeName = new StringBuilder("root/group[@id=\"").append(id).append("\"").toString();
					String xmlGroup = comm.getNodePropertiesValue(
							strNodeName, "name");
					if (comm != null) {
						comm = null;
					}
		        	// An empty stored name means the node has no name to replace, so no contact is
		        	// touched.
		        	if(!"".equals(xmlGroup)){
		        		updateXmlContactGroup(xmlGroup, group);
		        	}
	            }else{
	            	// After the prompt, the panel's node to refresh is set back to the node it had
	            	// before the rename attempt.
	            	PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_exists_group(),
							"", JOptionPane.OK_CANCEL_OPTION);
	            	AppFrame frame = AppFrame.getAppFrameInit();
	            	 frame.phoneBookPanel.freshSubNode=frame.phoneBookPanel.preUpdateNode;
	            }
	
	
	
			} catch (Exception ex) {
				ex.printStackTrace();
		        log.info(ex.getMessage());
				throw ex;
			}

	
			return returnflag;
		}

    /**
     * Builds the three-level phone book tree: an invisible "root" with a Local node listing each
     * group as "showname(count)", plus SIM and device nodes when their conditions hold. Group
     * children are added in the same order as the root/group nodes in the file, the order getId
     * relies on when it maps a child index to a group id.
     */
    public DefaultTreeModel getDefaultTreeModel() {
		String[] strPropertiesName = { "name", "groupshowname", "count" };

		String xmlpath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
				.append("userdata/telbook/LocalTelBook.xml").toString();
		String simxmlPath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
				.append("userdata/telbook/SimTelBook.xml").toString();
		String devicexmlPath = new StringBuilder(String.valueOf(ParameterConfigServer.userdata_dir))
				.append("userdata/telbook/DeviceTelBook.xml").toString();
        TelBookTreeNode localRootNode = null;
        TelBookTreeNode simRootNode = null;
        TelBookTreeNode deviceRootNode = null;
        DefaultTreeModel model = null;
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List list = null;

		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });

            // The Local label shows the number of root/local contact nodes, e.g. "Local(42)" when
            // 42 contacts exist.
            String total = String.valueOf(getLocalTotal());
            localRootNode = new TelBookTreeNode(new StringBuilder(
					String.valueOf(lb.getOperation_3_Local())).append("(")
					.append(total).append(")").toString());

            // Reads each group's stored name, display name and count attribute; the display name
            // is what the tree shows.
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			for (Iterator it = list.iterator(); it.hasNext();) {
				Map map = (HashMap) (HashMap) it.next();
                String name = (String) map.get("name");
				String groupshowname = (String) map.get("groupshowname");
				String count = (String) map.get("count");
                String groupName = "";
				if (!"".equals(name)) {
					groupName = setXmlGroup(name);
				}

                // Negative counts show as 0 and a missing count as "0", e.g. a count of "-1"
                // displays as "Friends(0)".
                if(count!=null){
					if (Integer.parseInt(count) < 0) {
						count = "0";
					}
                }else{
					count = "0";
                }

               DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode();

               // Left-to-right layouts put the count after the name, "Friends(3)"; other layouts
               // put it first, "(3)Friends".
               if(lb != null){
				if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    seedNode.setUserObject(new StringBuilder(String.valueOf(groupshowname)).append("(")
							.append(count).append(")").toString());
                } else {
                    seedNode.setUserObject(new StringBuilder("(").append(count)
							.append(")").append(groupshowname).toString());
                }
               }
                localRootNode.add(seedNode);
            }
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		} finally {
			if (comm != null) {
				comm = null;
			}
			if (list != null) {
				list = null;
			}
		}

		// The SIM memory configuration is read through its toString form; the square brackets are
		// stripped so an empty configuration becomes "".
		String str = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		str = str.replace("[", "").replace("]", "").trim();
		// A SIM node is built only when the SIM configuration is non-empty, the PIN status
		// contains the expected flag, simLockState is "0" and the SIM capacity is not "0".
		if (!str.equals("") && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
				&& "0".equals(PublicConfig.simLockState) && !PublicConfig.accessMaxSize.equals("0")) {
			try {

                String total = String
						.valueOf(getSimCardTotal());
                // The SIM total comes from getSimCardTotal; negative values show as 0.
                if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0) {
						total = "0";
					}
                } else {
					total = "0";
                }
               simRootNode = new TelBookTreeNode();
               if(lb != null){
    			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    simRootNode.setUserObject(new StringBuilder(String.valueOf(lb.getOperation_3_Sim()))
								.append("(").append(total).append("/")
								.append(PublicConfig.accessMaxSize).append(")").toString());
                } else {
                    simRootNode.setUserObject(new StringBuilder("(").append(total)
								.append("/").append(PublicConfig.accessMaxSize).append(")")
								.append(lb.getOperation_3_Sim()).toString());
                }
               }
               // simCardok records whether a SIM node could be built, true here and false in the
               // else branch below.
               PhoneBookPanel.simCardok = true;

			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		} else {
			PhoneBookPanel.simCardok = false;
		}

		// The device memory configuration is stripped of brackets the same way; the device node
		// also needs a current server in MutiDeviceService.
		str = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
		str = str.replace("[", "").replace("]", "").trim();
		if (!str.equals("") && MutiDeviceService.curServer != null) {
			try {
				XMLTool.setImportExport(true);
				comm = new XMLTool(devicexmlPath, "root", new String[] { "seqid" },
						new String[] { "1" });

				String total = comm.getNodePropertiesValue("root/total", "count");
				if (!"".equals(total)) {
					if (Integer.parseInt(total) < 0) {
						total = "0";
					}
				}
               deviceRootNode = new TelBookTreeNode();
               if(lb != null){
    			// Left-to-right device label is "Device(total/capacity)" with the total from
    			// getDeviceTotal.
    			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                    deviceRootNode.setUserObject(new StringBuilder(String.valueOf(lb
								.getOperation_3_Device())).append("(")
								.append(getDeviceTotal()).append("/")
								.append(PublicConfig.deviceaccessMaxSize).append(")")
								.toString());
                } else {
					// Other layouts put capacity before total, "Device(capacity/total)".
					String args = new StringBuilder("(").append(PublicConfig.deviceaccessMaxSize).append("/")
							.append(getDeviceTotal()).append(")").toString();
					deviceRootNode.setUserObject(new StringBuilder(String.valueOf(lb.getOperation_3_Device())).append(args)
							.toString());
					// When the os.version property contains "10.4.11", the right-to-left label
					// goes back to the total/capacity order.
					if (System.getProperty("os.version").toString().indexOf("10.4.11") > -1) {
						args = new StringBuilder("(").append(getDeviceTotal()).append("/")
								.append(PublicConfig.deviceaccessMaxSize).append(")").toString();
						deviceRootNode.setUserObject(
								new StringBuilder(String.valueOf(lb.getOperation_3_Device())).append(args).toString());
					}
                }
               }

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

       // 根这点节点。
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		// 本地节点。
       rootNode.add(localRootNode);


		// 设备节点。
		if ("CDMA".equals(DeviceCommService.productType) && deviceRootNode != null && 1 == DriveEvulsionSearch.telDeviceinit) {
           // The device node is attached only for product type CDMA, when it was built and
           // DriveEvulsionSearch.telDeviceinit is 1.
           rootNode.add(deviceRootNode);
		}
        // SIM卡节点。
		if (PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)
						|| "TD_SCDMA".equals(DeviceCommService.productType)) {
            // The SIM node is attached only when it was built and PublicConfig.telisRead is "2",
            // on top of the PIN or product-type condition above.
            if(simRootNode != null && PublicConfig.telisRead.equals("2")){
            rootNode.add(simRootNode);
            }
		}
        // The Local node is attached unconditionally, so it is always the first child of root.
        model = new DefaultTreeModel(rootNode);

        return model;
    }

    /**
     * 根据所属组将联系人显示到表格中 调用queryContract方法后得到contactList,然后将其显示到表格中
     * @param dot
     * @param con
     * @return TelBookTableModel
     */
    public TelBookTableModel getContactTabModelByLocalRoot(String dot,
            String con)
    {
        // Builds a table of contacts read directly from the XML at the node path dot, filtered by
        // con through queryContract.
        TelBookTableModel retTableModel = new TelBookTableModel();
        try
        {
            Vector colNamesV = new Vector();
            colNamesV.add(lb.getOperation_4_Name());
            colNamesV.add(lb.getOperation_4_MobileNumber());
            colNamesV.add(lb.getOperation_4_OfficeNumber());
            colNamesV.add(lb.getOperation_4_HomeNumber());
            colNamesV.add(lb.getOperation_4_EmailAddress());
            colNamesV.add(lb.getOperation_4_Remarks());
            // The id and group columns sit after the six visible fields, at model positions 6 and
            // 7; freshContact and freshSortContact remove them from the view, and freshSortContact
            // reads the id from model column 6.
            colNamesV.add("id");
            colNamesV.add("group");
            retTableModel.setColumnIdentifiers(colNamesV);
            // queryContract returns null for an empty path; the table then has headers and no
            // rows.
            contactList = queryContract(dot, con);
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
                        rowDataV.add(contactMap.get("officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 根据所属组将联系人显示到表格中 调用getXmlContactByGroup方法后得到contactList,然后将其显示到表格中
     * @param dot
     * @param con
     * @return TelBookTableModel
     */
    public TelBookTableModel getContactTabModelByLocalSeed(String dot,
            String con)
    {
        // Same table layout as getContactTabModelByLocalRoot, but the rows come from the in-memory
        // group cache PhoneBookPanel.localGroupContact for group dot instead of from the file.
        TelBookTableModel retTableModel = new TelBookTableModel();
        try
        {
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
            // An unknown group with an empty filter gives null and so an empty table.
            contactList = getXmlContactByGroup(dot, con);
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
                        rowDataV.add(contactMap.get("officeNumber"));
                        rowDataV.add(contactMap.get("homeNumber"));
                        rowDataV.add(contactMap.get("emailAddress"));
                        rowDataV.add(contactMap.get("remark"));
                        rowDataV.add(contactMap.get("id"));
                        rowDataV.add(contactMap.get("group"));
                        retTableModel.addRow(rowDataV);
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 字段映射的导入列表显示的值。
     * @param fileName
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getImportLTabModel(String fileName) {
        // Builds the one-column "value" list of the import mapping dialog from the header line of
        // a CSV file. The model has six rows, and header cells fill them from the top, skipping
        // cells that are empty quotes.
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try {
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);
            // The six rows match the six contact fields offered by the mapping dialog.
            for (int j = 0; j < 6; j++) {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            String[] strPropertiesName = null;
            List tt = new ArrayList();
            String headStr = "";
            int colCount = 0;
            // Any name containing ".csv" after its first character is read as CSV; other names get
            // the six blank rows.
            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;
                try {
                    cu = new CsvUtil(fileName);
                } catch (IOException e1) {
                    log.info(e1.getMessage());
                    e1.printStackTrace();
                    return retTableModel;
                }
                try {
                    tt = cu.getList();
                } catch (IOException e1) {
                    log.info(e1.getMessage());
                    e1.printStackTrace();
                    return retTableModel;
                }
                if (tt != null && tt.size() > 0) {
                    // The first line from CsvUtil is taken as the header.
                    headStr = (String) tt.get(0);
                }
                if (!"".equals(headStr)) {
                    // Splitting on commas means a quoted header that contains a comma is cut into
                    // two cells.
                    strPropertiesName = headStr.split(",");
                    if (strPropertiesName != null) {
                        colCount = strPropertiesName.length;
                    }
                }

                int count = -1;
                if (colCount > 0) {
                    for (int j = 0; j < colCount; j++) {
                        // A header cell that starts with a newline loses that character before it
                        // is used.
                        if (strPropertiesName[j].startsWith("\n")) {
                            strPropertiesName[j] = strPropertiesName[j]
                                    .substring(1);
                        }
                        // A cell that is exactly two double quotes is an empty header and takes no
                        // row.
                        if (!"\"\"".equals(strPropertiesName[j].trim())) {
                            count++;
                            // The first and last characters, the surrounding quotes, are dropped,
                            // e.g. "Mobile" in quotes becomes Mobile; count gives the next free
                            // row, so rows stay packed with no gaps.
                            retTableModel.setValueAt(strPropertiesName[j]
                                    .substring(1,
                                            strPropertiesName[j].length() - 1),
                                    count, 0);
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
     * 字段映射中汇入列值
     * @param columName
     * @param fileName
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getImportCTabModel(String[] columName, String fileName)
    {
        // Builds the two-column field/from list of the import mapping dialog: column 0 holds the
        // given field names and column 1 the CSV header cell matched to each. columName holds up
        // to six labels, the size of the local array it is copied into.
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try
        {
            String[] strPropertiesName =  {"","","","","",""};
            int columLen = 0;
            if(columName!=null){
                columLen = columName.length;
            }
            // Field names are copied into the six-slot array; missing ones stay "".
            if(columLen>0){
                for(int i=0;i<columLen;i++){
                    strPropertiesName[i] = columName[i];
                }
            }
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_field());
            rowData.add(lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);
            // Six rows are created, one per field, with column 1 blank until a header is matched
            // to it.
            for (int i = 0; i < 6; i++)
            {
                Vector rowDataV = new Vector();
                rowDataV.add(strPropertiesName[i]);
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            
            String[] strPropertiesName_file = null;
            List tt = new ArrayList();
            String headStr = "";
            int colCount = 0;
            if (fileName.lastIndexOf(".csv") > 0) {
                CsvUtil cu = null;
                try {
                    cu = new CsvUtil(fileName);
                } catch (IOException e1) {
                    log.info(e1.getMessage());
                    e1.printStackTrace();
                    return retTableModel;
                }
                try {
                    tt = cu.getList();
                } catch (IOException e1) {
                    log.info(e1.getMessage());
                    e1.printStackTrace();
                    return retTableModel;
                }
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
                    // When the file has no more header cells than field names, cells are placed by
                    // position except email and office cells, which are placed by field label.
                    if (colCount <= columLen)
                    {
                        for (int j = 0; j < colCount; j++)
                        {
                            if (strPropertiesName_file[j].startsWith("\n"))
                            {
                                strPropertiesName_file[j] = strPropertiesName_file[j]
                                        .substring(1);
                            }
                            // Header cells mentioning "email" or "office" are routed to the row
                            // whose field label contains the localized email or office label
                            // rather than written at their own position.
                            if (strPropertiesName_file[j].trim().contains("email")
                                    || strPropertiesName_file[j].trim().contains(
                                            "office"))
                            {
                                for (int i = 0; i < strPropertiesName.length; i++)
                                {
                                    // The first matching row takes the cell and the search stops,
                                    // so one header cell fills at most one row.
                                    if ((strPropertiesName[i].toString()
                                            .contains(
                                            lb.getOperation_4_EmailAddress())
                                            && strPropertiesName_file[j].trim()
                                                    .contains("email")))
                                    {
                                        retTableModel.setValueAt(strPropertiesName_file[j]
                                                .substring(
                                                        1,
                                                        strPropertiesName_file[j]
                                                                .length() - 1),
                                                i, 1);
                                        break;
                                    }
                                    else if (strPropertiesName[i].toString()
                                            .contains(
                                            lb
                                                    .getOperation_4_OfficeNumber())
                                            && strPropertiesName_file[j].trim()
                                                    .contains("office"))
                                    {
                                        retTableModel.setValueAt(strPropertiesName_file[j]
                                                .substring(
                                                        1,
                                                        strPropertiesName_file[j]
                                                                .length() - 1),
                                                i, 1);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // Every other cell goes to the row with its own index, without its
                                // first and last characters, e.g. the third header cell fills row
                                // 2.
                                retTableModel.setValueAt(strPropertiesName_file[j]
                                        .substring(1,
                                                strPropertiesName_file[j]
                                                        .length() - 1), j, 1);
                            }
                        }
                    }
                    else
                    {
                        // With more header cells than field names, a cell is written only when it
                        // fits the field label of the next row, through the key mapping below.
                        int count = -1;
                        for (int j = 0; j < colCount; j++)
                        {
                            if (strPropertiesName_file[j].startsWith("\n"))
                            {
                                strPropertiesName_file[j] = strPropertiesName_file[j]
                                        .substring(1);
                            }
                            // For the email field row, every header cell is searched for "email"
                            // and the first hit is written into that row.
                            if (strPropertiesName[j].toString().contains(lb
                                    .getOperation_4_EmailAddress()))
                            {
                                for (int va = 0; va < strPropertiesName_file.length; va++)
                                {
                                    if (strPropertiesName_file[va].trim()
                                            .contains("email"))
                                    {
                                        retTableModel.setValueAt(
                                                strPropertiesName_file[va]
                                                        .substring(1,
                                                                strPropertiesName_file[va]
                                                                        .length() - 1),
                                                j, 1);
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                // Quotes are removed from the cell; empty cells are skipped and do
                                // not advance count.
                                String tempStr = strPropertiesName_file[j]
                                        .replaceAll("\"", "");
                                if (!"".equals(tempStr))
                                {
                                    // count steps through the rows in order, one per non-empty
                                    // cell.
                                    count++;
                                    String tem = retTableModel
                                            .getValueAt(count, 0).toString();
                                    // The row's localized label is turned into an internal key:
                                    // name, mobile, officePhone, homePhone, email or remark.
                                    if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_Name()))
                                    {
                                        tem = "name";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_MobileNumber()))
                                    {
                                        tem = "mobile";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_OfficeNumber()))
                                    {
                                        tem = "officePhone";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_HomeNumber()))
                                    {
                                        tem = "homePhone";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_EmailAddress()))
                                    {
                                        tem = "email";
                                    }
                                    else if (tem.equalsIgnoreCase(lb
                                            .getOperation_4_Remarks()))
                                    {
                                        tem = "remark";
                                    }
                                    // The cell is written only when the key contains its text,
                                    // case-sensitively: header mobile matches key "mobile", but
                                    // Mobile does not.
                                    if (tem.contains(tempStr))
                                    {
                                        retTableModel.setValueAt(tempStr,
                                                count, 1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 字段映射中直接导出的值
     * @param dragId
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getDragLTabModel(int dragId)
    {
        // Builds the one-column list of the drag mapping dialog from the header texts of the
        // panel's visible table columns, in view order, one per row. dragId does not change the
        // result.
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try
        {
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_value());
            retTableModel.setColumnIdentifiers(rowData);
            for (int j = 0; j < 6; j++)
            {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            // Only columns still in the view appear, so hidden fields and the removed id and group
            // columns are not listed.
            Enumeration<TableColumn> en = PhoneBookPanel.getPhoneBookPanel().boxTable.getTableHeader().getColumnModel().getColumns();
            int i= 0;
            while (en.hasMoreElements())
            {
                TableColumn tc = en.nextElement();
                String cluheadname = tc.getHeaderValue().toString();
                retTableModel.setValueAt(cluheadname, i, 0);
                i++;
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }
    
    /**
     * 字段映射中左右移动之后右边列表的显示。
     * @param dragId
     * @return DragTelBookTableModel
     */
    public DragTelBookTableModel getDragCTabModel(int dragId)
    {
        // Builds the two-column field/from list of the drag mapping dialog. Column 0 lists the
        // target's fields, chosen by dragId, and column 1 repeats a field where the visible source
        // table has a column with the same header.
        DragTelBookTableModel retTableModel = new DragTelBookTableModel();
        try
        {
            Vector rowData = new Vector();
            rowData.add(lb.getLabel_field());
            rowData.add(lb.getLabel_from());
            retTableModel.setColumnIdentifiers(rowData);
            for (int i = 0; i < 6; i++)
            {
                Vector rowDataV = new Vector();
                rowDataV.add("");
                rowDataV.add("");
                retTableModel.addRow(rowDataV);
            }
            // For dragId 4 or 5 the target fields are name and mobile number only.
            if(dragId == 4 || dragId == 5){
                int i= 0;
                retTableModel.setValueAt(lb.getOperation_4_Name(),i, 0);
                i++;
                retTableModel.setValueAt(lb.getOperation_4_MobileNumber(),i, 0);
                i++;
            }
            else if (dragId == 1 || dragId == 2)
            {
                // For dragId 1 or 2 the fields come from PhoneBookCustomize, packed from the top.
                int i = 0;
                
                // A flag of "0" lists the field (the same fields freshContact leaves visible),
                // e.g. flags 0,1,0,1,1,0 give rows Name, Office number, Remarks.
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(0)
                        .toString()))
                {
                    retTableModel.setValueAt(lb.getOperation_4_Name(),
                            i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(1)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_MobileNumber(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(2)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_OfficeNumber(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(3)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_HomeNumber(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(4)
                        .toString()))
                {
                    retTableModel.setValueAt(lb
                            .getOperation_4_EmailAddress(), i, 0);
                    i++;
                }
                if ("0".equals(PublicConfig.PhoneBookCustomize.get(5)
                        .toString()))
                {
                    retTableModel.setValueAt(lb.getOperation_4_Remarks(),
                            i, 0);
                }
            }
            else if (dragId == 3 || dragId == 6)
            {
                // For dragId 3 or 6 the fields follow the SIM memory configuration in its own
                // order; only the six keys name, mobile, office, home, email and remark are
                // recognised, ignoring case.
                String cluname = DeviceDataXMlUtil
                        .getSMSMedium("PhonebookMemoryBySM").toString();
                int i = 0;
                cluname = cluname
                        .replace('[', ' ')
                        .replace(']', ' ');
                // Brackets are replaced with spaces and trimmed off, and each comma-separated
                // entry is trimmed again below.
                String[] split = cluname.trim().split(",");
                
                for (String obj : split)
                {
                    obj = obj.trim();
                    if ("name".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_Name(), i, 0);
                        i++;
                    }
                    else if ("mobile".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_MobileNumber(), i, 0);
                        i++;
                    }
                    else if ("office".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_OfficeNumber(), i, 0);
                        i++;
                    }
                    else if ("home".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_HomeNumber(), i, 0);
                        i++;
                    }
                    else if ("email".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_EmailAddress(), i, 0);
                        i++;
                    }
                    else if ("remark".equalsIgnoreCase(obj))
                    {
                        retTableModel.setValueAt(lb
                                .getOperation_4_Remarks(), i, 0);
                        i++;
                    }
                }
            }
            // Matches each visible column header of the source table against the target fields in
            // column 0.
            Enumeration<TableColumn> en = PhoneBookPanel.getPhoneBookPanel().boxTable.getTableHeader().getColumnModel().getColumns();
            int k = 0;
            while (en.hasMoreElements())
            {
                TableColumn tc = en.nextElement();
                String cluheadname = tc.getHeaderValue().toString();
                // The scan starts at k, which grows with each match, so a later header is only
                // compared with rows at or below k.
                for(int i= k ;i < 6;i++){
                    if(retTableModel.getValueAt(i, 0)!=null&&retTableModel.getValueAt(i, 0).toString().equalsIgnoreCase(cluheadname)){
                        retTableModel.setValueAt(cluheadname, i, 1);
                        k++;
                    }
                }
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return retTableModel;
    }

    /**
     * 右边数据对应得值
     * @return HashMap
     */
    public HashMap getFieldToHeader()
    {
        // Maps each localized column label to its contact property key, the inverse of the table
        // headers built above, so mapping choices made by label can be turned back into XML
        // attributes.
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
     * Returns one map per selected table row, pairing strPropertiesName entries with the row's
     * view columns in order; null when nothing is selected or either argument is null.
     */
    public List getSelectedContact(HashMap map, String[] strPropertiesName)
    {
        List returnlist = null;
        returnlist = new ArrayList();
        PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
        JTree tree = phoneBookPanel.tree;
        TreePath treePath = tree.getSelectionPath();
        int count = 0;
        // For SIM or device paths no columns are treated as hidden; otherwise each "1" flag in
        // PhoneBookCustomize marks one column that is missing from the view.
        if (treePath.toString().indexOf(lb.getOperation_3_Sim()) > -1
                || treePath.toString().indexOf(lb.getOperation_3_Device()) > -1)
        {
        }
        else
        {
            for (int i = 0; i < PublicConfig.PhoneBookCustomize.size(); i++)
            {
                if ("1".equals(PublicConfig.PhoneBookCustomize.get(i)
                        .toString()))
                {
                    count++;
                }
            }
        }
        try
        {
            if (map != null && strPropertiesName != null)
            {
                JTable boxTable = phoneBookPanel.boxTable;
                int nRows = boxTable.getSelectedRowCount();
                int[] rows = boxTable.getSelectedRows();
                if (nRows > 0)
                {
                    for (int i = 0; i < nRows; i++)
                    {
                        int row = rows[i];
                        HashMap retmap = new HashMap();
                        // Reads that many fewer view columns, e.g. eight names with two hidden
                        // fields read view columns 0 to 5 under names 0 to 5.
                        for (int m = 0; m < strPropertiesName.length - count; m++)
                        {
                            retmap.put(strPropertiesName[m], boxTable.getValueAt(
                                    row, m));
                        }
                        returnlist.add(retmap);
                    }
                }
                else
                {
                    // An empty selection returns null rather than an empty list.
                    return null;
                }
            }
            else
            {
                return null;
            }
        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        return returnlist;
    }
    
    /**
     * 获取曾本联系人总个数
     */
    public int getLocalTotal()
    {
        // Counts root/local nodes in the local file; 0 when the file cannot be opened or queried.
        int ret = 0;
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath,"root",new String[]{"seqid"},new String[]{"1"});
            ret = comm.queryNodeCountByXpath("root/local");
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }finally{
            if (comm != null)
            {
                comm = null;
            }
        }
        return ret;
    }

    
    /**
     * 获取SIM卡联系人总个数
     */
    public int getSimCardTotal()
    {
        // Returns PublicConfig.userAccessSize as the SIM contact count; a non-numeric value ends
        // in the catch and gives 0. The SIM file is opened but not queried.
        int ret = 0;
        String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(simxmlPath,"root",new String[]{"seqid"},new String[]{"1"});
            ret = Integer.parseInt(PublicConfig.userAccessSize);
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }finally{
            if (comm != null)
            {
                comm = null;
            }
        }
        return ret;
    }
    
    /**
     * 获取设备电话簿总记录条数，记录在 PublicConfig.deviceuserAccessSize
     * @return int
     */
    public int getDeviceTotal() {
        // Returns PublicConfig.deviceuserAccessSize as an int, 0 when it is not numeric.
        int ret = 0;
        String devicexmlPath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/DeviceTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(devicexmlPath, "root", new String[] { "seqid" },
                    new String[] { "1" });
            ret = Integer.parseInt(PublicConfig.deviceuserAccessSize);
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        return ret;
    }
    
    /**
     * 获取电话簿节点下的信息
     * @param nodeName
     *            String 节点信息
     * @param selectCOndition
     *            String 搜索条件
     * @return List
     */
    public List queryContract(String nodeName, String selectCOndition) {
        // Loads the contacts at nodeName with their eight attributes and keeps those that contain
        // selectCOndition, ignoring case.
        List retList = null;
        // An empty node path returns null without opening the file.
        if ("".equals(nodeName)) {
            return null;
        }
        
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        
        try {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
                    new String[] { "1" });
            // These eight attributes are the keys every contact map in the tables is read with.
            String[] strPropertiesName = { "id", "group", "name",
                    "mobileNumber", "officeNumber", "homeNumber",
                    "emailAddress", "remark" };
            list = comm
                    .quertyNodePropertiesValueByPath(nodeName, strPropertiesName);
            
            // An empty condition returns the query result unfiltered.
            if ("".equals(selectCOndition)) {
                retList = list;
            } else {
                if (list != null) {
                    retList = new ArrayList();
                    
                    for (int i = 0; i < list.size(); i++) {
                        HashMap map = (HashMap) list.get(i);
                        String name = (String) map.get("name");// 名字
                        String mobileNumber = (String) map.get("mobileNumber");
                        String officeNumber = (String) map.get("officeNumber");
                        String homeNumber = (String) map.get("homeNumber");
                        String emailAddress = (String) map.get("emailAddress");
                        String remark = (String) map.get("remark");// 备注
                        
                        // All six text fields are joined with "|", so a condition can span fields,
                        // e.g. "li|138" matches name Li with a mobile number starting 138; absent
                        // fields appear as "null" in the joined text.
                        String str = name + "|" + mobileNumber + "|"
                                + officeNumber + "|" + homeNumber + "|"
                                + emailAddress + "|" + remark;
                        // 判断搜索内容是否存在于条目的任何信息中，用toLowerCase()可不区分字母的大小写进行indexOf
                        if (!"".equals(str)) {
                            // Both sides are lower-cased, so "LI" finds "Li".
                            if (str.toLowerCase().indexOf(
                                    selectCOndition.toLowerCase()) > -1) {
                                retList.add(map);
                            }
                        }
                    }
                }
            }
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
        return retList;
    }
    
    /**
     * 选择要导入的csv文件，文件存在时返回其路径，否则返回空字符串
     * @param map
     *            HashMap
     * @param strPropertiesName
     *            String[]
     * @return String
     */
    public String importAndShowContact(HashMap map, String[] strPropertiesName) {

        // Lets the user pick a CSV file and returns its path when the file exists, otherwise "". A
        // name typed without ".csv" gets it appended before the existence check.
        String retStr = "";
        try {
            PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
            // With the custom skin on, the system look and feel is set just for the file chooser.
            if (SkinCustomVariable.skin_type
                    .equalsIgnoreCase("skin_custom_enable")) {
                try {
                    UIManager.setLookAndFeel(UIManager
                            .getSystemLookAndFeelClassName());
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
            // The chooser opens on its current directory with "*.csv" entered as the file name.
            String filePath = chooser.getCurrentDirectory().toString();
            String sep = System.getProperty("file.separator");
            chooser.setSelectedFile(new File(filePath + sep + "*.csv"));
            int returnVal = chooser.showOpenDialog(AppFrame
                    .getAppFrameInit().phoneBookPanel);
            
            // The Synth look and custom style factory are restored right after the dialog closes,
            // whether the user approved or cancelled.
            if (SkinCustomVariable.skin_type
                    .equalsIgnoreCase("skin_custom_enable")) {
                try {
                    UIManager.setLookAndFeel(new SynthLookAndFeel());
                } catch (UnsupportedLookAndFeelException e1) {
                    e1.printStackTrace();
                }
                SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
            }
            
            if (returnVal == JFileChooser.APPROVE_OPTION) {
                File csvFile = chooser.getSelectedFile();
                retStr = csvFile.toString();
                // e.g. selecting "contacts" yields "contacts.csv", and that name is the one
                // checked for existence.
                if (!csvFile.toString().endsWith(".csv")) {
                    csvFile = new File(retStr+".csv");
                    retStr = csvFile.toString();
                }
                // A file that does not exist falls through and "" is returned.
                if (csvFile.exists()) {
                    return retStr;
                }

            }
        } catch (HeadlessException e) {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        retStr = "";
        return retStr;
    }
    
    /**
     * 刷新电话本的树形列表（包括删除、添加、修改之后的刷新）
     * @param phoneBookPanel
     *            PhoneBookPanel
     * @param path
     *            TreePath
     * @param tree
     *            JTree
     */
    public void freshLocalTree(final PhoneBookPanel phoneBookPanel,
            TreePath path, final JTree tree) {
        // Rebuilds the tree after contacts or groups change and reselects the node that path
        // names. Order matters: empty-named groups are deleted first so they never appear, the new
        // model is installed, the selection is restored and stored in AppFrame for getId, and then
        // renderer, ids and statistics are refreshed.
        log.info("freshLocalTree come in time: " + System.currentTimeMillis());
        if (phoneBookPanel == null || path == null || tree == null) {
            return;
        } else {
            try {
                // Removes groups whose name is "" before the model is built from the file.
                delXmlEmptyGroup();
                DefaultTreeModel treeModel = getDefaultTreeModel();
                
                log.info(" getDefaultTreeModel time:"
                        + System.currentTimeMillis());
                
                // The tree shows the new model before selection, so setTreeSelection searches the
                // nodes now displayed.
                tree.setModel(treeModel);
                
                SmsContentPanel.expandTree(tree);
                String selectPath = "";
                selectPath = path.getLastPathComponent().toString();
                // When the SIM is full and the panel records a drag with dotToDot 3, the panel's
                // nodeName is selected instead of the passed path's last node.
                if (getSimCardTotal() >= Integer
                        .parseInt(PublicConfig.accessMaxSize)
                        && !"0".equals(PublicConfig.accessMaxSize)) {
                    
                    if (3 == phoneBookPanel.dotToDot) {
                        if (phoneBookPanel.isDrag) {
                            selectPath = phoneBookPanel.nodeName;
                        }
                    }
                }
                
                String sPath = ""; // 获取真正节点名---分类名
                
                // TextUtil.converseRTLPhoneBookNode normalises the label; when it yields "", the
                // Local node is selected.
                sPath = TextUtil.converseRTLPhoneBookNode(selectPath);// 分割字符串,相应字符串处理放在TextUtil类下
                
                if (sPath.length() == 0) {
                    selectPath = lb.getOperation_3_Local();
                }
                
                // setTreeSelection also sets and scrolls the tree's selection; the path it returns
                // is stored for later lookups.
                TreePath treePath = setTreeSelection(selectPath, treeModel, tree);
                
                phoneBookPanel.tree.setSelectionPath(treePath);
                // getId reads this static path to find the selected group's id, so it must be set
                // before any group operation.
                AppFrame.telBoolDefaultTreePath = treePath;
                if (selectPath.indexOf(lb.getOperation_3_Local()) > -1) {
                    AppFrame.localPath = treePath;
                }
                // Icons depend on the selected label: Local gets open-folder, group and local
                // icons; SIM gets local, group and open-folder; others local, group and local.
                TelTreeCellRenderer renderer;
                String selPath = treePath.getLastPathComponent().toString();
                if (selPath != null
                        && selPath.indexOf(lb.getOperation_3_Local()) > -1) {
                    renderer = new TelTreeCellRenderer(
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_file_open()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb
                                                    .getImages_phone_group_icon()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()));
                } else if (selPath != null
                        && selPath.indexOf(lb.getOperation_3_Sim()) > -1) {
                    renderer = new TelTreeCellRenderer(
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb
                                                    .getImages_phone_group_icon()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_file_open()));
                } else {
                    renderer = new TelTreeCellRenderer(
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb
                                                    .getImages_phone_group_icon()),
                            Tools
                                    .pictureLevelRetroflexion(phoneBookPanel.path
                                            + cb.getImages_local()));
                }
                tree.setCellRenderer(renderer);
                // updateUI is queued on the event thread so it runs after the current model and
                // renderer changes.
                SwingUtilities.invokeLater(new Runnable(){

                    public void run() {
                        tree.updateUI();
                        
                    }
                    
                });
                tree.setRootVisible(false);
                // Raises the stored highest contact ids from the lists NetworkThread holds.
                setMoblileMaxId();
                setDeviceMoblileMaxId();
                log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
                // Refreshes the statistics that depend on phone book additions and deletions.
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
                
                // When the panel flags a contact change, contact names are reapplied once and the
                // flag cleared.
                if (phoneBookPanel.isChangeCall) {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }
                log.info("freshLocalTree come out time: "
                        + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 刷新电话本的树形列表（应用语言切换时进行刷新）
     * @param phoneBookPanel
     *            PhoneBookPanel
     * @param selectRow
     *            int
     * @param tree
     *            JTree
     */
    public void changeLanguagefreshLocalTree(final PhoneBookPanel phoneBookPanel,
            int selectRow, final JTree tree) {
        // Same refresh as freshLocalTree, used after a language change: the node to select is
        // given by row number in the newly built tree rather than by a path, since the old labels
        // were in the previous language.
        log.info("changeLanguagefreshLocalTree come in time: "
                + System.currentTimeMillis());
        if (phoneBookPanel == null || tree == null) {
            return;
        } else {
            try {
                delXmlEmptyGroup();
                DefaultTreeModel treeModel = getDefaultTreeModel();
                
                log.info(" getDefaultTreeModel time:"
                        + System.currentTimeMillis());
                
                tree.setModel(treeModel);
                
                tree.updateUI();
                
                SmsContentPanel.expandTree(tree);
                // A row of -1 (no selection) is treated as the first row.
                if (selectRow == -1) {
                    selectRow = 0;
                }
                // The row is looked up in the expanded new tree, so row numbers count visible
                // nodes of the rebuilt model.
                TreePath path = phoneBookPanel.tree.getPathForRow(selectRow);
                
                String selectPath = path.getLastPathComponent().toString();
                
                if (getSimCardTotal() >= Integer
                        .parseInt(PublicConfig.accessMaxSize)
                        && !"0".equals(PublicConfig.accessMaxSize)) {
                    
                    if (3 == phoneBookPanel.dotToDot) {
                        if (phoneBookPanel.isDrag) {
                            selectPath = phoneBookPanel.nodeName;
                        }
                    }
                }
                
                String sPath = ""; // 获取真正节点名---分类名
                
                if (selectPath != null) {
                    // Takes the text between the first '[' and the last '(', e.g. "Friends(3)"
                    // gives "Friends", while "(3)Friends" gives "", which selects Local; a label
                    // with no '(' throws and the catch below ends the refresh.
                    sPath = selectPath.substring(selectPath.indexOf('[') + 1,
                            selectPath.lastIndexOf('('));
                }
                
                // An empty extracted name falls back to the Local node.
                if (sPath.length() == 0) {
                    selectPath = lb.getOperation_3_Local();
                }
                TreePath treePath = setTreeSelection(selectPath, treeModel, tree);
                
                phoneBookPanel.tree.setSelectionPath(treePath);
                
                AppFrame.telBoolDefaultTreePath = treePath;
                
                if (selectPath.indexOf(lb.getOperation_3_Local()) > -1) {
                    AppFrame.localPath = treePath;
                }
                
                TelTreeCellRenderer renderer;
                {
                    
                    String selPath = treePath.getLastPathComponent()
                            .toString();
                    if (selPath.indexOf(lb.getOperation_3_Local()) > -1) {
                        renderer = new TelTreeCellRenderer(
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_file_open()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb
                                                        .getImages_phone_group_icon()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()));
                    } else if (selPath.indexOf(lb.getOperation_3_Sim()) > -1) {
                        renderer = new TelTreeCellRenderer(
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb
                                                        .getImages_phone_group_icon()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_file_open()));
                    } else {
                        renderer = new TelTreeCellRenderer(
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb
                                                        .getImages_phone_group_icon()),
                                Tools
                                        .pictureLevelRetroflexion(phoneBookPanel.path
                                                + cb.getImages_local()));
                    }
                    tree.setCellRenderer(renderer);
                }
                
                SwingUtilities.invokeLater(new Runnable(){
                    
                    public void run() {
                        tree.updateUI();
                    }
                    
                });
                
                tree.setRootVisible(false);
                setMoblileMaxId();
                setDeviceMoblileMaxId();
                log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
                
                if (phoneBookPanel.isChangeCall) {
                    PhoneBookData.getInstance().setContactName(true);
                    phoneBookPanel.isChangeCall = false;
                }
                log
                        .info("changeLanguagefreshLocalTree come out time: "
                                + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * 新建群组成功后刷新左侧树型列表
     * @param phoneBookPanel
     *            PhoneBookPanel
     * @param path
     *            TreePath
     * @param tree
     *            JTree
     */
    public void newGroupfreshLocalTree(PhoneBookPanel phoneBookPanel,
            TreePath path, JTree tree) {
        // Lighter refresh after a new group is created: rebuilds and installs the model and
        // reselects the passed node, with fixed local and group icons and no empty-group cleanup
        // or id refresh.
        if (phoneBookPanel == null || path == null || tree == null) {
            return;
        } else {
            try {
                
                // The model is rebuilt from the file, so the new group appears with its stored
                // count.
                DefaultTreeModel treeModel = getDefaultTreeModel();
                tree.setModel(treeModel);
                tree.updateUI();
                SmsContentPanel.expandTree(tree);
                
                String selectPath = path.getLastPathComponent().toString();
                TreePath treePath = setTreeSelection(selectPath, treeModel,
                        tree);
                
                AppFrame.telBoolDefaultTreePath = treePath;
                tree.setCellRenderer(new TelTreeCellRenderer(Tools
                        .pictureLevelRetroflexion(phoneBookPanel.path
                                + cb.getImages_local()), Tools
                        .pictureLevelRetroflexion(phoneBookPanel.path
                                + cb.getImages_phone_group_icon()), Tools
                        .pictureLevelRetroflexion(phoneBookPanel.path
                                + cb.getImages_local())));
                tree.updateUI();
                tree.setRootVisible(false);
            } catch (Exception e) {
                log.info(e.getMessage());
                e.printStackTrace();
            }
        }
    } 

	/**
	 * Reloads the contact table for the selected tree node and restores the selection of the
	 * contacts whose ids the map holds under "id"; the map's "panel" entry is the PhoneBookPanel
	 * to update. It also sets which buttons and menu items are enabled.
	 */
	public void freshContact(HashMap map) {
		try {
			if (map == null)
				return;
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
			JTree tree = phoneBookPanel.tree;
			JTable boxTable = phoneBookPanel.boxTable;

			phoneBookPanel.boxTable.setRowSelectionAllowed(true);
			String info = "";

			TreePath path = tree.getSelectionPath();
			if (path.getLastPathComponent() == null)
				return;
			info = path.getLastPathComponent().toString();
			if (info == null)
				return;

			info = TextUtil.converseRTLPhoneBookNode(info);
			// Under Local, new-contact and import actions are always enabled.
			if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
				phoneBookPanel.newContactButton.setEnabled(true);
				phoneBookPanel.menuItemNewContact.setEnabled(true);
				phoneBookPanel.menuItemNewContact1.setEnabled(true);

				phoneBookPanel.menuItemImport.setEnabled(true);
				phoneBookPanel.scrollMenuItemImport.setEnabled(true);

			} else {
				// Under other nodes they are disabled once the SIM total reaches
				// PublicConfig.accessMaxSize, e.g. 250 of 250.
				if (this.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {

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

			// The sort helper receives the reverse of the panel's current order.
			CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
			if (phoneBookPanel.oderby.equals("asc"))
				commonMethodByTelBook.oderby = "desc";
			else
				commonMethodByTelBook.oderby = "asc";

			Tools.logToControl("err", "info======" + info);
			// The model is sorted on the panel's sort column and filtered by the search field
			// text.
			phoneBookPanel.defaultTableModel = commonMethodByTelBook.getContactTabModelBySort(phoneBookPanel.colnum, info,
					phoneBookPanel.field.getText(), phoneBookPanel);

			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);

			// Fields whose PhoneBookCustomize flag is "1" are removed from the view only; the
			// model keeps them, so model indexes stay fixed.
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(0).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_Name()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(1).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_MobileNumber()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(2).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_OfficeNumber()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(3).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_HomeNumber()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(4).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_EmailAddress()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(5).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_Remarks()));
			}

			// id and group leave the view but stay in the model, where findColumn("id") below
			// still finds them.
			phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("group"));

			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

			phoneBookPanel.defaultTableModel.fireTableDataChanged();
			// The ids to reselect come from the map; null means nothing to reselect.
			String[] ids = (String[]) map.get("id");

			// Without ids, every action that needs a selected contact is disabled.
			if (ids == null) {

				phoneBookPanel.sendButton.setEnabled(false);
				phoneBookPanel.sendSms.setEnabled(false);
				phoneBookPanel.sendTelBook.setEnabled(false);

				phoneBookPanel.callContactButton.setEnabled(false);
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);

				return;
			}
			// row[j] receives the model row of ids[j]; an id not found keeps the default row 0.
			int[] row = new int[ids.length];
			for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
				String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, phoneBookPanel.defaultTableModel.findColumn("id"));
				for (int j = 0; j < ids.length; j++)
					if (ids[j].equalsIgnoreCase(strId)) {
						row[j] = i;
					}
			}

			if (ids.length > 0) {
				// Selects the whole span from the first id's row to the last id's row, e.g. ids at
				// rows 4 and 1 select rows 1 to 4 including rows in between.
				phoneBookPanel.boxTable.setRowSelectionInterval(row[0], row[ids.length - 1]);
			}

			phoneBookPanel.ids = ids;
			// Sending and calling need exactly one contact, a connected device type and
			// PublicConfig.serviceFlag; editing needs exactly one contact.
			if (ids.length == 1) {
				String deviceName = MutiDeviceService.getCurrentDeviceType();

				if (!"".equals(deviceName)) {
					if (PublicConfig.serviceFlag) {
						phoneBookPanel.sendButton.setEnabled(true);
						phoneBookPanel.sendSms.setEnabled(true);
						phoneBookPanel.sendTelBook.setEnabled(true);
						phoneBookPanel.callContactButton.setEnabled(true);
					}
				}
				phoneBookPanel.editContactButton.setEnabled(true);

			} else {

				phoneBookPanel.editContactButton.setEnabled(false);

			}
			// Delete is enabled for any number of reselected contacts, then the detail area is
			// filled.
			phoneBookPanel.delContactButton.setEnabled(true);

			setBoxInfoArea(phoneBookPanel);
			return;
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Reapplies column hiding and selection after a sort that already replaced the panel's table
	 * model; each id is selected as its own row, so the selection need not be contiguous.
	 */
	public void freshSortContact(HashMap map) {
		try {
			if (map == null)
				return;
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");

			phoneBookPanel.boxTable.setRowSelectionAllowed(true);

			// Only the id and group columns are removed here; the field columns are handled
			// elsewhere.
			phoneBookPanel.boxTable.getColumnModel().removeColumn(
				phoneBookPanel.boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(
				phoneBookPanel.boxTable.getColumn("group"));

			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

			phoneBookPanel.defaultTableModel.fireTableDataChanged();
			String[] ids = (String[]) map.get("id");

			if (ids == null)
				return;
			int[] row = new int[ids.length];
			for (int j = 0; j < ids.length; j++) {
				for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
					// The id is read from model column 6, its place in the column order set by the
					// table builders.
					String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 6);
					if (ids[j].equalsIgnoreCase(strId)) {
						row[j] = i;
						// Rows are added to the selection and the existing selection is not
						// cleared first.
						phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
					}
				}
			}

			phoneBookPanel.ids = ids;
			if (ids.length == 1) {
				String deviceName = MutiDeviceService.getCurrentDeviceType();

				if (!"".equals(deviceName)) {
					if (PublicConfig.serviceFlag) {
						phoneBookPanel.sendButton.setEnabled(true);
						phoneBookPanel.sendSms.setEnabled(true);
						phoneBookPanel.sendTelBook.setEnabled(true);
						phoneBookPanel.callContactButton.setEnabled(true);
					}
				}
				phoneBookPanel.editContactButton.setEnabled(true);
			} else {

				phoneBookPanel.editContactButton.setEnabled(false);

			}
			phoneBookPanel.delContactButton.setEnabled(true);
			setBoxInfoArea(phoneBookPanel);
			return;
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Writes "label: value" lines for one selected row into the info area, or the no-record text
	 * when nothing is selected.
	 */
	public void setBoxInfoArea(PhoneBookPanel phoneBookPanel) {
		try {
			int i = phoneBookPanel.boxTable.getColumnCount();
			int[] selectRows = phoneBookPanel.boxTable.getSelectedRows();
			int selectRow = -1;
			if (selectRows.length <= 0) {
				phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
				phoneBookPanel.boxInfoArea.updateUI();
				return;
			}
			selectRow = selectRows[0];
			// panel.mouse shifts the row shown: 1 moves one row down unless at the last row, -1
			// one row up unless at row 0.
			if (phoneBookPanel.mouse == 1 && (selectRow < phoneBookPanel.boxTable.getRowCount() - 1))
				selectRow = selectRow + 1;
			if (phoneBookPanel.mouse == -1 && (selectRow != 0))
				selectRow = selectRow - 1;
			String t = "";
			// Loops over as many columns as the view has but reads model columns 0 onward, with
			// labels for the first six positions.
			for (int j = 0; j < i; j++) {
				switch (j) {
					case 0:
						t = t + lb.getOperation_4_Name() + ": ";
						break;
					case 1:
						t = t + lb.getOperation_4_MobileNumber() + ": ";
						break;
					case 2:
						t = t + lb.getOperation_4_OfficeNumber() + ": ";
						break;
					case 3:
						t = t + lb.getOperation_4_HomeNumber() + ": ";
						break;
					case 4:
						t = t + lb.getOperation_4_EmailAddress() + ": ";
						break;
					case 5:
						t = t + lb.getOperation_4_Remarks() + ": ";
						break;
				}
				String str = phoneBookPanel.defaultTableModel.getValueAt(selectRow, j).toString();
				// In right-to-left layouts a phone number containing '+' has its last character
				// moved to the front, e.g. "12345+" becomes "+12345".
				if (j == 1 && str.indexOf("+") > -1 && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					str = "+" + str.substring(0, str.length() - 1);
				}
				if (j == 2 && str.indexOf("+") > -1 && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					str = "+" + str.substring(0, str.length() - 1);
				}
				if (j == 3 && str.indexOf("+") > -1 && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					str = "+" + str.substring(0, str.length() - 1);
				}
				// A name with '+' at one end but not both ends has it moved to the other end in
				// right-to-left layouts, e.g. "+Ann" becomes "Ann+".
				if (j == 0
					&& str.indexOf("+") > -1
					&& (str.substring(0, 1).indexOf("+") <= -1 || str.substring(str.length() - 1, str.length())
						.indexOf("+") <= -1) && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					if (str.substring(0, 1).indexOf("+") > -1) {
						str = str.substring(1) + "+";
					} else if (str.substring(str.length() - 1, str.length()).indexOf("+") > -1) {
						str = "+" + str.substring(0, str.length() - 1);
					}
				}
				t = t + str + "\n";
			}
			phoneBookPanel.boxInfoArea.setText(t);
			phoneBookPanel.boxInfoArea.updateUI();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
	}

	int allCount = 0;

	/**
	 * XMLTool shared by moveLocalToLocal and its worker; that method's finally block clears the
	 * field, so the worker must finish its edits and saveFile before then.
	 */
	XMLTool comm = null;

	/**
	 * Moves or copies local contacts between local groups on a worker thread while a progress
	 * dialog is shown, then adjusts the source and destination group counts and reports the
	 * result. Entry 0 of ids is skipped, so ids of length n process n - 1 contacts.
	 */
	public void moveLocalToLocal(String[] ids, String nodeStr, int keyInt) {
		if (ids == null || "".equals(nodeStr))
			return;

		try {
			String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath, "root", new String[] {
				"seqid"
			}, new String[] {
				"1"
			});
			// The source group comes from the panel's selected node at drag time, not from the
			// arguments.
			if (ids.length > 0) {
				sourceNode = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
				sourceNode = TextUtil.converseRTLPhoneBookNode(sourceNode);
			}

			// ids and nodeStr are copied into fields because the worker's Runnable reads them
			// after this method continues.
			strIds = ids;
			thisNodeStr = nodeStr;
			JProgressBarPanel.stopFlag = false;
			// The progress panel is created with the full ids length, while the worker reports
			// against length - 1.
			JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, strIds.length);
			// With fewer than three ids (one real contact or none) cancelling is disabled.
			if (ids.length < 3) {
				JProgressBarPanel.canceljButton.setEnabled(false);
			}
			JProgressBarPanel.jProgressBar.setString("0%");

			// keyInt 0 or 2 runs a move (isDel true); any other value runs a copy.
			if (keyInt == 0 || keyInt == 2) {
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
				isDel = true;
			} else {
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
				isDel = false;
			}

			thread = new Thread(new Runnable() {
				public void run() {

					// With only the skipped entry present there is nothing to process, so the
					// counters keep their previous values.
					if (strIds.length > 1) {
						exportNum = 0;
						succeedNum = 0;
						// The loop ends early once the progress panel's stop flag is set by
						// cancel.
						for (int i = 1; (i < strIds.length && !JProgressBarPanel.stopFlag); i++) {
							boolean bool = false;
							String id = strIds[i];
							if (isDel) {
								bool = updateXmlGroupByMove(id, sourceNode, thisNodeStr, comm);
								if (bool) {
									succeedNum++;
									// A move counts toward exportNum only when the contact was not
									// already in the destination, per isEquals.
									if (!isEquals)
										exportNum++;
								}

							} else {
								bool = updateXmlGroupByCopy(id, sourceNode, thisNodeStr, comm);
								if (bool) {
									succeedNum++;
									exportNum++;
								}
							}
							// e.g. with ids of length 4, the label reads "2/3" after the second
							// success.
							JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(succeedNum)) + "/"
								+ (strIds.length - 1));
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,
								(strIds.length - 1)));
						}
						// All membership edits go to comm's document and are written in one save,
						// before updateGroupCount opens its own XMLTool on the same file.
						comm.saveFile();
						jProgressBar.dispose();
					}

					String strPropName = "count";
					// The destination id comes from the selected tree path, through getId.
					String id = getId(new TreePath(""));
					String tempGroups = setXmlGroup(sourceNode);
					// Names containing quotes are turned into an XPath concat() of quoted pieces:
					// a'b becomes concat('a',"'",'b')] and a"b becomes concat('a','"','b')]; other
					// names are just wrapped in double quotes.
					if (tempGroups.indexOf("\"") > -1 || tempGroups.indexOf("'") > -1) {
						tempGroups = tempGroups.replace("\"", "[\"]");
						tempGroups = tempGroups.replace("'", "',\"'\",'");
						tempGroups = tempGroups.replace("[\"]", "','\"','");
						tempGroups = "concat('" + tempGroups + "')";
						tempGroups = tempGroups + "]";
					} else {
						tempGroups = "\"" + tempGroups + "\"";
					}
					String strSourceNodeName = "root/group[@name=" + tempGroups;
					String strDestNodeName = "root/group[@id=\"" + id + "\"";

					// The source group loses succeedNum contacts only on a move whose source was a
					// group leaf.
					if (isDel && AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf)
						updateGroupCount(strSourceNodeName, strPropName, -succeedNum);

					// The destination gains exportNum only when a group leaf is selected as
					// target.
					if (!"".equals(thisNodeStr) && AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
						updateGroupCount(strDestNodeName, strPropName, exportNum);
				}

			});
			thread.start();
			// The result dialog below is built after this call returns and reads succeedNum as it
			// is at that moment.
			jProgressBar.setVisible(true);

			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			// The dialog shows the number attempted (ids length - 1) and the number that
			// succeeded.
			if (keyInt == 0 || keyInt == 2)
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved()
					+ (strIds.length - 1) + lb.getSuccessed() + succeedNum, "", 2);
			else
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed()
					+ (strIds.length - 1) + lb.getSuccessed() + succeedNum, "", 2);

		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		} finally {
			// The panel's three drag lists are cleared whatever the outcome.
			AppFrame.getAppFrameInit().phoneBookPanel.dragFromDeviceDataList.clear();
			AppFrame.getAppFrameInit().phoneBookPanel.dragFromLocalDataList.clear();
			AppFrame.getAppFrameInit().phoneBookPanel.dragFromSimDataList.clear();
			if (comm != null) {
				comm = null;
			}
		}
	}

	/**
	 * Opens the drag dialog for the given ids, destination and mode i on the frame stored under
	 * "frame".
	 */
	public void moveContact(String[] ids, String nodeStr, HashMap map, int i) {
		AppFrame frame = (AppFrame) map.get("frame");
		new DragContactDialog(frame, i, ids, nodeStr);
	}

	/**
	 * XMLTool shared by the SIM and device move workers; getXmlContactByGroup and moveLocalToSim's
	 * finally block both set it to null.
	 */
	XMLTool comm1 = null;

    //This function is used to drag&Local contact from source to SimContext
	public void moveLocalToSim(List ids, String nodeStr, String[] strPropertiesName, int keyInt)
	{
	    // Copies or moves local contacts to the SIM on a worker thread, deleting each moved
	    // contact from the local file and cache after the SIM save succeeds. The loop stops when
	    // the SIM becomes full, and a dialog reports the outcome.
	    try
	    {
	        if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
	        {
	            return;
	        }
	        // The SIM selection id list is reset at the start and again at the end of the method.
	        PublicConfig.simSelectIdList = new StringBuffer();
	        thisIds = ids;
	        thisNodeStr = nodeStr;
	        thisStrPropertiesName = strPropertiesName;
	        JProgressBarPanel.stopFlag = false;
	        CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
	        // Prepares the drag error check; the worker skips every contact when the panel's
	        // dragerr flag is set.
	        commonMethod.geterrdrag();

	        //Message for the user aboutthe progress status of the Drag&Drop
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, thisIds.size());
	        //Disable the cancel button if for drag of single record 
	        if(ids.size() < 2)
	        {
	          // With a single contact, cancelling is disabled.
	          JProgressBarPanel.canceljButton.setEnabled(false);
	        }
	        JProgressBarPanel.jProgressBar.setString("0%");
	        // keyInt 2 runs a move; any other value copies.
	        if (keyInt == 2)
	        {
	            isDel = true;
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
	        }
	        else
	        {
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
	            isDel = false;
	        }
	        xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
	        //this will create an instance for XML function calles during this cyclic operation.
	        try
            {
                XMLTool.setImportExport(true);
                // One XMLTool is opened for the whole run, so all local deletions go into one
                // document saved once by the worker.
                comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
	        //Start a new thread for the Drag & Drop operation
	        thread = new Thread(new Runnable()
	        {
	            public void run()
	            {
	                // nodeName is the selected tree node, whose cached contact list is pruned on
	                // each move.
	                String nodeName = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
	                nodeName = TextUtil.converseRTLPhoneBookNode(nodeName);
	                succeedNum = 0;
	                String id = "0";
	                /**If any error While Drag photo from XML to SIM context should not drag records into SIM.
                     *About this flag value we check while Implementing Dragging method
                     */
                    if(!AppFrame.getAppFrameInit().phoneBookPanel.dragerr)
                    {
		            // Contacts are processed in list order until the list ends, cancel is pressed
		            // or the SIM fills.
		            for (int i = 0; i < thisIds.size() && !JProgressBarPanel.stopFlag; i++)
		            {
		                boolean bool = false;
		                HashMap map = (HashMap) thisIds.get(i);
		                //If there is any contacts in the list, initiate the sim task
		                if (map.size() > 0)
		                {
		                    HashMap mapret = new HashMap();
		                    group = (String) map.get("group");
		                    id = (String) map.get("id");
		                    // Name and mobile number are read through the first two given property
		                    // names; office number is always read by its own key.
		                    mapret.put("name", map.get(thisStrPropertiesName[0]));
		                    mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
		                    mapret.put("officeNumber", map.get("officeNumber"));
		                    //Include the e-mail address only if the SIM phone book configuration has it
		                    CommonMethodByTelBook commonMethod = new CommonMethodByTelBook();
		                    // The email is added only when the SIM column configuration mentions
		                    // "email", in any case.
		                    String telColumnConfig = commonMethod.getPhonebookMemoryBySM();
		                    if (telColumnConfig.toLowerCase().indexOf("email") != -1)
		                    {
		                        mapret.put("emailAddress", map.get("emailAddress"));
		                    }

		                    // A failed SIM save leaves bool false, so the contact stays local and
		                    // is not counted.
		                    try
		                    {
		                        //Phone with the key value pair and call the method savePhone and save
		                        bool = SaveTelToSimXML.savePhone(mapret);
		                    }
		                    catch (Exception e)
		                    {
		                        e.printStackTrace();
		                    }
		                }
		                //If the phone was saved successfully and this is a move, delete it from the local XML
		                if (bool && isDel)
		                {
		                    //To Update data in local telephonebook source XML.
		                    bool = false;
		                    String xmlpath = "";
		                    String root = "";
		                    //get root
		                    root = "local";
		                    // The local contact is addressed by its id attribute in the open-ended
		                    // predicate form used throughout.
		                    String deletNode = "root/" + root + "[@" + "id" + "=\"" + map.get("id") + "\"";
		                    // The group string is read before the delete, since the counts and
		                    // cache entries to fix depend on it.
		                    group = comm1.getNodePropertiesValue(deletNode, "group");
		                    //Batch delete a node.
		                    bool = comm1.batchDeleteNode(deletNode);
		                    if (bool)
		                    {
		                        // Each fixed-width piece of the group string is one group the
		                        // contact belonged to.
		                        String[] groups = getGroups(group);
		                        int groupslen = 0;
		                        if (groups != null)
		                        {
		                            groupslen = groups.length;
		                        }
		                        if (groupslen > 0)
		                        {
		                            String strPropName = "count";
		                            String strLocalNodeName = "root/total";
		                            for (int m = 0; m < groups.length; m++)
		                            {
		                                // Group names containing quotes become XPath concat()
		                                // expressions, as in moveLocalToLocal.
		                                String tempGroups = groups[m];
		                                //if "groups" have ",or '
		                                if (tempGroups.indexOf("\"") > -1 || tempGroups.indexOf("'") > -1)
		                                {
		                                    tempGroups = tempGroups.replace("\"", "[\"]");
		                                    tempGroups = tempGroups.replace("'", "',\"'\",'");
		                                    tempGroups = tempGroups.replace("[\"]", "','\"','");
		                                    tempGroups = "concat('" + tempGroups + "')";
		                                    tempGroups = tempGroups + "]";
		                                }
		                                else
		                                {
		                                    tempGroups = "\"" + tempGroups + "\"";
		                                }
		                                String strNodeName = "root/group[@name=" + tempGroups;
		                                // Each group's count drops by 1 in the same document the
		                                // delete went to.
		                                updateGroupCountToDoc(strNodeName, strPropName, -1, comm1);
		                                //UI refreshment 
		                                String nodeGroup = groups[m].trim();
		                                // Groups other than Local, or any group when a leaf is
		                                // selected, have the contact removed from their cached
		                                // list, looked up by the trimmed group name.
		                                if ((!nodeGroup.equalsIgnoreCase(lb.getOperation_3_Local())) || (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))
		                                {
                                            ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(nodeGroup);                                                         
                                            if (arr != null)
                                            {
                                                ArrayList retArr = new ArrayList();                                                                                                               
                                                for(int j=0;j<arr.size();j++)
                                                {
                                                	HashMap contmap = (HashMap)arr.get(j);
                                                	String destid = (String)contmap.get("id"); 
                                                	//while Dragging XMLparser not unique
                                                	if (destid != null)
                                                    {
                                                        if(!destid.equalsIgnoreCase((String)map.get("id")))
                                                        {
                                                            retArr.add(contmap);
                                                        }
                                                    }
                                                }
                                                PhoneBookPanel.localGroupContact.put(nodeGroup, retArr);                                                
		                                    }
		                                }
		                            }
		                            // The total count also drops by 1, but only for contacts that
		                            // belonged to at least one group.
		                            updateGroupCountToDoc(strLocalNodeName, strPropName, -1, comm1);
		                        }
		                        // The list cached for the selected node is pruned as well, matched
		                        // by the contact's id.
		                        if ((!nodeName.equalsIgnoreCase(lb.getOperation_3_Local())) || (AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))
		                        {
		                            if (!"".equals(group))
		                            {                 			                        	
		                                ArrayList arr = (ArrayList) PhoneBookPanel.localGroupContact.get(nodeName);		                                		                                
		                                ArrayList retArr = new ArrayList();
		                                for(int j=0;j<arr.size();j++)
		                                {	                                	
		                                	HashMap contmap = (HashMap)arr.get(j);			                                	
		                                	String destid = (String)contmap.get("id");
		                                	if(!destid.equalsIgnoreCase(id))
		                                	{                                    	
		                                		retArr.add(contmap);                                    	
		                                	}
		                                }			                                
		             	                PhoneBookPanel.localGroupContact.put(nodeName, retArr);
                                    }
                                }
		                    }
		                }
		                //If bool value is true, the succeedNum is incremented
		                if (bool)
		                {
		                    // On a move, success means the SIM save and the local delete both
		                    // worked; on a copy, the SIM save alone.
		                    succeedNum++;
		                }
		                JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(succeedNum)) + "/" + thisIds.size());
		                JProgressBarPanel.jProgressBar.setValue(succeedNum);
		                // Progress is shown as successes over the list size, e.g. 3 of 10 as the
		                // percentage Tools.returnPercent gives.
		                JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
		                //If the Sim card count exceeds the maximim count, then exit.
		                if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
		                {
		                    // The run ends once getSimCardTotal reaches the SIM capacity.
		                    jProgressBar.dispose();
		                    break;
		                }
		            }
	         }
                    //save all the files using the saveFile method
		            comm1.saveFile();
		            //dispose the progress status
		            jProgressBar.dispose();
		            //stop the thread
		            thread.stop();
	         }
	       });
	        //Drag&Drop Thread start         
	        thread.start();
	        // The dialog below reads the shared succeedNum when this call returns.
	        jProgressBar.setVisible(true);
	        XMLTool.setImportExport(true);
	        new XMLTool();
	        path = XMLTool.getClassPath() + "/config/images/";
	        path = TextUtil.replaceStr1(path, "\\/", "/");
	        path = TextUtil.replaceStr1(path, "\\", "/");
	        // A full SIM gets the full message with the success count; otherwise the moved or
	        // copied message.
	        if (getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize))
	        {
	            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getProgrss_Device_is_full() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	        }
	        else
	        {
	            if (keyInt == 2)
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	            else
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	        }
	    }
	    catch (HeadlessException e)
	    {
	        e.printStackTrace();
	    }
	    finally
        {
            if (comm1 != null)
            {
               comm1 = null;
            }
        }
	    // Cleared again so the next SIM selection starts empty.
	    PublicConfig.simSelectIdList = new StringBuffer();
	}

    /**
     * Copies or moves local contacts into the device phone book on a worker thread; a move deletes
     * each saved contact from the local file and lowers its group and total counts. The loop stops
     * when the device's used count reaches its capacity.
     */
    public void moveLocalToDevice(List ids, String nodeStr, String[] strPropertiesName, int keyInt)
	{
	    if (ids == null || "".equals(nodeStr) || strPropertiesName == null)
	    {
	        return;
	    }

	    // The device selection id list is reset before the run and again after the dialog.
	    PublicConfig.deviceSelectIdList = new StringBuffer();
	    try
	    {
	        thisIds = ids;
	        thisNodeStr = nodeStr;
	        thisStrPropertiesName = strPropertiesName;
	        JProgressBarPanel.stopFlag = false;
	        final JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, thisIds.size());
	        JProgressBarPanel.jProgressBar.setString("0%");
	        // keyInt 2 runs a move; other values copy.
	        if (keyInt == 2)
	        {
	            isDel = true;
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
	        }
	        else
	        {
	            isDel = false;
	            jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
	        }
	        final Thread thread = new Thread(new Runnable()
	        {
	            public void run()
	            {
	                succeedNum = 0;
	                for (int i = 0; i < thisIds.size() && !JProgressBarPanel.stopFlag; i++)
	                {
	                    boolean bool = false;
	                    HashMap map = (HashMap) thisIds.get(i);
	                    if (map.size() > 0)
	                    {
	                        HashMap mapret = new HashMap();
	                        // Only name and mobile number go to the device, read through the first
	                        // two property names.
	                        mapret.put("name", map.get(thisStrPropertiesName[0]));
	                        mapret.put("mobileNumber", map.get(thisStrPropertiesName[1]));
	                        try
	                        {
	                            // A failed device save leaves bool false and the contact is not
	                            // counted.
	                            bool = SaveTelToDeviceXML.savePhone(mapret);
	                        }
	                        catch (Exception e)
	                        {
	                            e.printStackTrace();
	                        }
	                    }
	                    // On a move the contact is then removed from the local file.
	                    if (bool && isDel)
	                    {
	                        bool = false;
	                        String xmlpath = "";
	                        String root = "";
	                        xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
	                        root = "local";
	                        try
	                        {
	                            XMLTool.setImportExport(true);
	                            // A new XMLTool is opened into the shared comm1 for each moved
	                            // contact.
	                            comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
	                        }
	                        catch (Exception e1)
	                        {
	                            e1.printStackTrace();
	                        }
	                        // The group string is read before the node is deleted, so its counts
	                        // can be lowered.
	                        String deletNode = "root/" + root + "[@" + "id" + "=\"" + map.get("id") + "\"";
	                        group = comm1.getNodePropertiesValue(deletNode, "group");
	                        bool = comm1.deleteNode(deletNode);
	                        if (bool)
	                        {
	                            String[] groups = getGroups(group);
	                            int groupslen = 0;
	                            if (groups != null)
	                            {
	                                groupslen = groups.length;
	                            }
	                            if (groupslen > 0)
	                            {
	                                String strPropName = "count";
	                                String strLocalNodeName = "root/total";
	                                for (int m = 0; m < groups.length; m++)
	                                {
	                                    // Names are wrapped in plain double quotes here, without
	                                    // the concat() form used for the SIM move.
	                                    String strNodeName = "root/group[@name=\"" + groups[m] + "\"";
	                                    updateGroupCount(strNodeName, strPropName, -1);
	                                }
	                                // The total count drops by 1 only when the contact had at
	                                // least one group.
	                                updateGroupCount(strLocalNodeName, strPropName, -1);
	                            }
	                        }
	                    }
	                    if (bool)
	                    {
	                        succeedNum++;
	                    }
	                    JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(succeedNum)) + "/" + thisIds.size());
	                    JProgressBarPanel.jProgressBar.setValue(succeedNum);
	                    JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum, thisIds.size()));
	                    // The run stops once PublicConfig.deviceuserAccessSize reaches
	                    // PublicConfig.deviceaccessMaxSize.
	                    if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer.parseInt(PublicConfig.deviceaccessMaxSize))
	                    {
	                        jProgressBar.dispose();
	                        break;
	                    }
	                }
	                jProgressBar.dispose();
	            }
	        });
	        thread.start();
	        jProgressBar.setVisible(true);
	        // The full check is made again for the result dialog, using the same two configuration
	        // values.
	        if (Integer.parseInt(PublicConfig.deviceuserAccessSize) >= Integer.parseInt(PublicConfig.deviceaccessMaxSize))
	        {
	            PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getProgrss_Device_is_full() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	        }
	        else
	        {
	            if (keyInt == 2)
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	            else
	            {
	                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed() + thisIds.size() + lb.getSuccessed() + succeedNum, "", JOptionPane.CANCEL_OPTION);
	            }
	        }
	        PublicConfig.deviceSelectIdList = new StringBuffer();
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	        log.info(e.getMessage());
	    }

	}

    /**
     * Returns the cached contacts of a group, filtered by a search text.
     * @param conGroup
     *            Group name.
     *
     * @param selectCOndition
     *            Text with which the contacts are filtered; "" returns all of them
     *
     * @return List
     *            The contacts that contain the text
     */
    public List getXmlContactByGroup(String conGroup, String selectCOndition) 
    {
        // Contacts come from the cache PhoneBookPanel.localGroupContact rather than the file, so
        // results reflect the cache even when it and the XML differ.
        List retList = new ArrayList();
        //when filter phone condition ="",put all local phone into list.
        List list2 = new ArrayList();
        // Sets XMLTool's static import/export flag to false, which other methods set back to true
        // before opening files.
        XMLTool.setImportExport(false);
        try
        {
            //getting list of local phonebooks contacts.
            list2 = (ArrayList) PhoneBookPanel.localGroupContact.get(conGroup);            
            if ("".equals(selectCOndition)) //依据过滤条件得到的联系人明细;
            {
                // With an empty filter the cached list object itself is returned, so a caller
                // changing it changes the cache; an unknown group returns null.
                retList = list2;
            }
            else if (list2 != null)
            {
                // With a filter, a new list is built; an unknown group then returns an empty list
                // instead of null.
                retList = new ArrayList();
                for (int i = 0; i < list2.size(); i++)
                {
                    HashMap map = (HashMap) list2.get(i);
                    String name = (String) map.get("name");
                    String mobileNumber = (String) map.get("mobileNumber");
                    String officeNumber = (String) map.get("officeNumber");
                    String homeNumber = (String) map.get("homeNumber");
                    String emailAddress = (String) map.get("emailAddress");
                    String remark = (String) map.get("remark");
                    // Fields are joined with "|" as in queryContract, so absent fields appear as
                    // "null" and take part in the match.
                    String str = name + "|" + mobileNumber + "|" + officeNumber + "|" + homeNumber + "|" + emailAddress + "|" + remark;
                    if ("".equals(str))
                    {
                        continue;
                    }
                    // 检查该条纪录是否包含filter
                    if (str.toLowerCase().indexOf(selectCOndition.toLowerCase()) > -1)
                    {
                        retList.add(map);
                    }

                }
                return retList;
            }

        }
        catch (Exception e)
        {
            log.info(e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Also clears the shared comm1 field used by the SIM and device move workers.
            if (comm1 != null)
            {
               comm1 = null;
            }
            if(list2 != null)
            {
                list2 = null;
            }
        }
        return retList;
    }

    /**
     * Counts a group's cached contacts matching the filter, 0 when the group is unknown.
     */
    public int getSelectedGroupCount(String conGroup, String selectCOndition)
    {
        int ret = 0;
        List contacts = getXmlContactByGroup(conGroup, selectCOndition);
        if (contacts != null)
        {
            ret = contacts.size();
        }
        return ret;
    }

    /**
     * update phone group of the selected phones in General Phone Book.
     * @param conGroup
     *            Group properties.
     *
     * @param destGroup
     *            Text String into which the group of a particular contact should be changed into
     *
     * @return boolean. True - Saved ; False - Not saved
     *
     *
     */
    public boolean updateXmlContactGroup(String conGroup, String destGroup)
    {
        // Rewrites the group string of every local contact that belongs to conGroup, replacing
        // that piece with the padded destGroup or dropping it when destGroup is "". Changes go
        // into one document saved once; the return value is the result of the last write, false if
        // none was made.
        boolean ret = false;
        String[] groups = (String[]) null;
        //xml relative path.
        String strLocalPathName = "root/local\"";
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        try
        {
            comm = new XMLTool(xmlpath, "root", new String[] { "seqid" }, new String[] { "1" });
            String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
            //look up the group name from the group id when no name is given
            String groupId = getId(new TreePath(""));
            String strNodeName = "root/group[@id=\"" + groupId + "\"";
            if ("".equals(conGroup))
            {
                conGroup = comm.getNodePropertiesValue(strNodeName, "name");
            }
            //get the group from the list
            if (list.size() > 0)
            {
                for (int i = 0; i < list.size(); i++)
                {
                    boolean isEquals = false;
                    HashMap map = (HashMap) list.get(i);
                    String group = (String) map.get("group");
                    String id = (String) map.get("id");
                    groups = getGroups(group);
                    StringBuffer sb = new StringBuffer();
                    int groupslen = 0;
                    if (groups != null)
                    {
                        groupslen = groups.length;
                    }
                    //if group is found is list
                    if (groupslen > 0)
                    {
                        // reform the group list
                        for (int j = 0; j < groupslen; j++)
                        {
                            // Both sides are padded before comparison, e.g. with groupLen 4 the
                            // string "ab  cd  " with conGroup "cd" and destGroup "ef" becomes "ab
                            // ef  ".
                            if (setXmlGroup(conGroup).equalsIgnoreCase(setXmlGroup(groups[j])))
                            {
                                // An empty destination leaves no piece, so "ab  cd  " with
                                // destGroup "" becomes "ab  ".
                                if (!"".equals(destGroup))
                                {
                                    sb.append(setXmlGroup(destGroup));
                                }
                                else
                                {
                                    sb.append("");
                                }
                                isEquals = true;
                            }
                            else
                            {
                                sb.append(groups[j]);
                            }
                        }
                    }
                    String destGroupName = "";
                    // Only contacts that actually contained conGroup are written.
                    if (isEquals)
                    {
                        // 更改联系人所属组
                        destGroupName = new String(sb);
                        String strLocalNodeName = "root/local[@id=\"" + id + "\"";
                        //update the group in the XML document
                        ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName, "group", destGroupName);
                    }
                }
                // The save runs only when the file had at least one contact.
                comm.saveFile();
            }
        }
        catch (Exception e)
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
            if(list != null)
            {
                list = null;
            }
        }
        return ret;
    }

	/**
	 * 当联系人组名修改时，在XML配置文件中找到此组包含的联系人，进行相应的修改
	 * @param conGroup
	 * @param destGroup
	 */	
	public boolean updateDelGroupXmlContactGroup(String conGroup ,String destGroup,XMLTool comm){
		// Same rewrite as updateXmlContactGroup, but on the caller's XMLTool and without saving,
		// so the caller saves the document.
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local\"";
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);	
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	        if(list.size()>0){
	           for(int i=0;i<list.size();i++){
	        	   boolean isEquals = false;
	        	   HashMap map = (HashMap)list.get(i);
	        	   String group = (String)map.get("group");
	        	   String id = (String)map.get("id");
	        	   groups = getGroups(group);
	               StringBuffer sb = new StringBuffer();
	               int groupslen = 0;
	               if(groups!=null) 
	           		groupslen = groups.length;
                   if(groupslen>0){
                	   for(int j=0;j<groupslen;j++){
	                      // conGroup is compared as given against the padded pieces, so the caller
	                      // must pass it already padded by setXmlGroup.
	                      if(conGroup.equalsIgnoreCase(setXmlGroup(groups[j]))){
	                    	  //////////////////////修改XML文件
	                    	  if(!"".equals(destGroup))
	                    		  sb.append(setXmlGroup(destGroup));
	                    	  else
	                    		  sb.append("");
	                    	  isEquals = true;
	                      }
	                      else
	                      {
	                    	  sb.append(groups[j]);
	                      }
                   }
	               }
	               if(isEquals){
	                   //修改XML文件
	                   String destGroupName = "";
	                   destGroupName = new String(sb);
	                   String strLocalNodeName = "root/local[@id=\"" + id + "\"";
		      	       ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
		                            "group", destGroupName);
	               }
	           }
		  }
		}catch(Exception e){
			e.printStackTrace();
			log.info(e.getMessage());
		}finally{
			if(list!=null){list = null;}
		}
		return ret;
	}
	

	
	/**
	 * 删除XML配置文件中名称为空的联系人组结点，并重新设置图片路径
	 */	
	public boolean deleteXmlEmptyGroupByPrompt(){
		// Deletes the group node whose name is "" and rebuilds the image path field. If opening
		// the file fails, the delete throws, the exception is logged, and true is still returned.
		boolean returnflag  = true;
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}		
        // The empty name targets the nodes left behind when a group is renamed to "".
        String nodeName ="";//group
		try{
   	        //删除XMLTree中结点
        	String strNodeName = "root/group[@name=\""+nodeName+"\"";
        	returnflag = comm.deleteNode(strNodeName);
        }catch(Exception ex){
        	log.info(ex.getMessage());
        	ex.printStackTrace();
        }finally{
        	if(comm!=null){ comm = null; }
        }
        XMLTool.setImportExport(true);
        XMLTool tool = new XMLTool(); 
        // The image path is rebuilt after the delete, the same way as in the other methods that
        // set it.
        path = XMLTool.getClassPath()+"/config/images/";
    	path = TextUtil.replaceStr1(path,"\\/","/");
    	path = TextUtil.replaceStr1(path,"\\","/");
		return returnflag;
	}
	
	public boolean delXmlEmptyGroup(){
		// Scans all groups and deletes each one whose stored name is ""; returns the result of the
		// last delete, or false when no empty group exists.
		boolean returnflag = false;
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List groupList = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}	
		String[] strPropertiesName = {"name"};
		try{
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			if(groupList != null){
				for(int n=0;n<groupList.size();n++){
					String nodeName ="";
					HashMap map = (HashMap)groupList.get(n);
					if(map != null){
					   //group
					   nodeName = (String) map.get("name");
					   // Only exactly empty names are deleted; a name of groupLen spaces stays.
					   if("".equals(nodeName)){
		       	           //删除XMLTree中结点
					   	   try{
					       	String strNodeName = "root/group[@name=\""+nodeName+"\"";
					       	returnflag = comm.deleteNode(strNodeName);
					       }catch(Exception ex){
					    	  ex.printStackTrace();
					       }
					   }
					}
				}
				// The loop's result is returned from inside the try, so the final return is
				// reached only after an exception or a null query result.
				return returnflag;
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		}finally{
			if(comm!=null){ comm = null; }
			if(groupList!=null){ groupList = null; }
		}
		return returnflag;
	}
	
	public boolean isGroupRepeat(String conGroupName){
		// Tells whether any stored group name equals conGroupName ignoring case.
		boolean returnflag = false;
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List groupList = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}	
		String[] strPropertiesName = {"name"};
		try{
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			if(groupList != null){
				for(int n=0;n<groupList.size();n++){
					String nodeName ="";
					HashMap map = (HashMap)groupList.get(n);
					if(map != null){
					   //group
					   nodeName = (String) map.get("name");
					   // Stored names keep their padding, so an unpadded name such as "ab" does
					   // not match a stored "ab  ".
					   if(conGroupName.equalsIgnoreCase(nodeName)){
					   	  returnflag = true;
					   }
					}
				}
				return returnflag;
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		}finally{
			if(comm!=null){ comm = null; }
			if(groupList!=null){ groupList = null; }
		}
		return returnflag;
	}
	
	/**
	 * 更新XML配置文件中此联系人信息的联系人组名，将此联系人从原来的组中删除,并移动到目标联系人组中
	 * @param conGroup
	 * @param destGroup
	 */	
	public boolean updateXmlGroupByMove(String id,String conGroup ,String destGroup,XMLTool comm){
		// Moves one contact from conGroup to destGroup in the caller's document and updates the
		// cache to match. When the contact already belongs to destGroup nothing is written and
		// false is returned.
		boolean ret = false;
		isEquals = false;
		String[] groups = null;
		String[] destGroups = null;
		String strLocalPathName = "root/local[@id=\"" + id + "\"";
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);	
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	        // An id with no matching contact returns false.
	        if(list.size()>0){
	        	boolean hasExistsDestSame = false;
	        	HashMap map = (HashMap)list.get(0);
	        	String group = (String)map.get("group");
	        	// A contact with no groups gets just the destination.
	        	if("".equals(group)){
	        		destGroups = new String[1];
	        		destGroups[0] = destGroup;
	        	}else{
		            groups = getGroups(group);
		            int groupslen = 0;
		            if(groups!=null) 
		        		groupslen = groups.length;
		            destGroups = new String[groupslen+1];
		            // Dragging from the Local node itself, rather than a group leaf, adds the
		            // destination and removes nothing, e.g. "ab  " with destination "cd" becomes
		            // "ab  cd  ".
		            if(conGroup.equalsIgnoreCase(lb.getOperation_3_Local())&&!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf)
		            {
		            	if(groupslen>0){
		                	   for(int i=0;i<groupslen;i++)
		                	   {
		                		   destGroups[i] = groups[i];
		     	                  // This branch compares the padded destination with the raw
		     	                  // stored piece.
		     	                  if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i]))
		     	                  {
		     	                	  hasExistsDestSame = true;
		     	                	  isEquals = true;
		     	                  }
		                	   }
		                }
		            	// The extra last slot holds the destination, or "" when it is already
		            	// present.
		            	if(!hasExistsDestSame)
		            	{
		            		 destGroups[groupslen] = destGroup;
		            	}else
		            	{
		            		 destGroups[groupslen] = "";
		            	}
		            }
		            else
		            {
		                // Dragging from a group removes that group and adds the destination.
		                if(groupslen>0){
		             	   for(int i=0;i<groupslen;i++){
		             		   destGroups[i] = groups[i];
		  	                   if(setXmlGroup(destGroup).equalsIgnoreCase(
		  	                		   setXmlGroup(groups[i]))){
		  	                	   isEquals = true;
		  	                	   hasExistsDestSame = true;
		  	                   }
		  	                   // The source group's piece is blanked, so "ab  cd  " moved from
		  	                   // "ab" to "ef" becomes "cd  ef  ".
		  	                   if(setXmlGroup(conGroup).equalsIgnoreCase(setXmlGroup(groups[i]))){
		  	                	   destGroups[i] = "";
		  	                   }
		             	   }
		                }
		                // isEquals marks a destination already present; the last slot is then left
		                // empty.
		                if(!isEquals){
		                	destGroups[groupslen] = destGroup;
		                }else
		                {
		                	destGroups[groupslen] = "";
		                }
		            }
	        	}
                //destGroup
                if(!hasExistsDestSame){
                	//修改XML文件
                	StringBuffer sb = new StringBuffer();
                	String destGroupName = "";
                	// Empty slots are dropped and the Local label is kept only when a leaf is
                	// selected; every kept name is padded again.
                	for(int j=0;j<destGroups.length;j++){
                		if(!"".equals(destGroups[j])&&
                				(!destGroups[j].equalsIgnoreCase(lb.getOperation_3_Local())||
                						AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf))
                		sb.append(setXmlGroup(destGroups[j]));
                	}
                	destGroupName = new String(sb);
          	        String strLocalNodeName = "root/local[@id=\"" + id + "\"";
          	        // The write goes to the caller's document; the caller saves it.
          	        ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
		                    "group", destGroupName);
		         
		          // Cache updates follow only a successful write.
		          if(ret){
		        	  // The contact's map is appended to the destination's cached list, for
		        	  // destinations other than Local or when a leaf is selected.
		        	  if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
		        			  AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
		        		  //更新LocalGroupContact成员
		            	  if(!"".equals(destGroup)){
		            		  ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
		            		  arr.add(map);
		            		  //destGroup
		            		  PhoneBookPanel.localGroupContact.put(destGroup, arr);
		               	  }
		        	  }
		        	  // The contact is removed by id from the source group's cached list, for
		        	  // sources other than Local or when the drag started on a leaf.
		        	  if(!conGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
		        			  AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf){
		        		  if(!"".equals(conGroup)){
		                	  //conGroup
		                	  ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(conGroup);
		                	  ArrayList retArr = new ArrayList();
		                	  // A new list without the contact replaces the old one in the cache.
		                	  for(int i=0;i<arr.size();i++){
		                		  HashMap contmap = (HashMap)arr.get(i);
		                		  String destid = (String)contmap.get("id");
		                		  if(!destid.equalsIgnoreCase(id)){
		                			  retArr.add(contmap);
		                		  }
		              		    }
		                		 PhoneBookPanel.localGroupContact.put(conGroup, retArr);
		                	  }
		        	  }
		          }
                }
	        }
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if(list!=null){list = null;}
		}
		return ret;
	}
	
	/**
	 * 更新XML配置文件中此联系人信息的联系人组名,将此联系人从在原来的组不删除,移动到目标联系人组中
	 * @param conGroup
	 * @param destGroup
	 */	
	
	public boolean updateXmlGroupByCopy(String id,String conGroup ,String destGroup,XMLTool comm){
		// Adds destGroup to one contact's groups and keeps all existing groups; when the contact
		// already has destGroup nothing is written and false is returned.
		isEquals = false;
		boolean ret = false;
		String[] groups = null;
		String strLocalPathName = "root/local[@id=\"" + id + "\"";
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);	
		List list = null;
		try{
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	        if(list.size()>0){
	        	boolean isDestEquals = false;
	        	HashMap map = (HashMap)list.get(0);
	        	String group = (String)map.get("group");
	        	// A contact with an empty group string has nothing to check and goes straight to
	        	// the append step.
	        	if(!"".equals(group)){
		            groups = getGroups(group);
		            int groupslen = 0;
		            if(groups!=null) 
		        		groupslen = groups.length;
		            if(groupslen>0){
		             	for(int i=0;i<groupslen;i++)
		             	{
		  	                  // The padded destination is compared with each raw piece; the first
		  	                  // match stops the search.
		  	                  if(setXmlGroup(destGroup).equalsIgnoreCase(groups[i]))
		  	                  {
		  	                	   isDestEquals = true;
		  	                	   break;
		  	                  }
		             	}
		            }
	        	}
                // The group string is rebuilt from non-empty pieces other than the destination,
                // then the destination is appended, e.g. "ab  " with "cd" gives "ab  cd  ".
                if(!isDestEquals){
                	//修改XML文件
                	StringBuffer sb = new StringBuffer();
                	String destGroupName = "";
                	int groupslength = 0;
                	groups = getGroups(group);
        	        if(groups!=null)
        	        	groupslength = groups.length;
        	        if(groupslength>0)
        	        {
        	        	for(int j=0;j<groupslength;j++){
        	        		// Existing pieces are padded again as they are copied.
        	        		if(!"".equalsIgnoreCase(groups[j])&&!setXmlGroup(destGroup).equalsIgnoreCase(groups[j])){
        	        			sb.append(setXmlGroup(groups[j]));
        	        		}
        	        	}
        	        }
	                // A copy to the Local node itself, when no leaf is selected, adds no piece, so
	                // the contact's groups are rewritten unchanged.
	                if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
	                		AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
	                {
	                	sb.append(setXmlGroup(destGroup));
	                }
                	destGroupName = new String(sb);
          	        String strLocalNodeName = "root/local[@id=\"" + id + "\"";
          	        ret = comm.updateNodePropertiesValueToDoc(strLocalNodeName,
		                    "group", destGroupName);
          	        //destGroup
		            if(ret){
		        	  // On success the contact's map is appended to the destination's cached list,
		        	  // under the same Local condition.
		        	  if(!destGroup.equalsIgnoreCase(lb.getOperation_3_Local())||
		        			  AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
		        		  //更新LocalGroupContact成员
		            	  if(!"".equals(destGroup)){
		            		  ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(destGroup);
		            		  arr.add(map);
		            		  //destGroup
		            		  PhoneBookPanel.localGroupContact.put(destGroup, arr);
		               	  }
		            	  }
		            }
                }
	        }
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if(list!=null){list = null;}
		}
		return ret;
	}
	
	/**
	 * Counts, for each stored group name, the contacts whose group string contains it, and returns
	 * a map from name to the count as text; an empty map when the query fails.
	 */
	public HashMap getGroupCount(){
		HashMap retMap = new HashMap();
		String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		try {
			comm = new XMLTool(xmlpath, "root", new String[] { "seqid" },
					new String[] { "1" });
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}	
		
		String[] strPropertiesName = {"name"};
		String[] strPropertiesGroup = {"group"};
		List groupList = null;
		List telGroupsList = null;
		try{
			groupList = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			// Every contact's group string is read once and compared against each group, padded on
			// both sides.
			telGroupsList = comm.quertyNodePropertiesValueByPath("root/local", strPropertiesGroup);
			if(groupList != null){
				int[] groupCount = new int[groupList.size()];
				String[] groupsName= new String[groupList.size()];
				
				for(int n=0;n<groupList.size();n++){
					String nodeName ="";
					HashMap map = (HashMap)groupList.get(n);
					if(map != null){
					   //group
					   nodeName = (String) map.get("name");
					   groupsName[n] = nodeName;
					   groupCount[n] = 0;
				       if(telGroupsList != null){
				    	    for(int m=0;m<telGroupsList.size();m++){
							   String telGroups ="";
							   HashMap telGroupsmap = (HashMap)telGroupsList.get(m);
							   if(telGroupsmap != null){
								   telGroups = (String) telGroupsmap.get("group");
								   // e.g. contacts "ab  cd  " and "cd  " give group "cd  " the
								   // count "2".
								   String[] groups = getGroups(telGroups);
								   if(groups != null){
									 for(int l=0;l<groups.length;l++){
									   if(setXmlGroup(groups[l])
									   		.equalsIgnoreCase(setXmlGroup(nodeName))){
										  groupCount[n]++;  
									   }
								   }
								}
							  }
						   }   	
				       }
				}
				// The stored, padded name is the key, so callers must look up with the stored
				// form.
				retMap.put(groupsName[n], String.valueOf(groupCount[n]));
			  }
			  return retMap;
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		} finally{
			if(comm!=null){ comm = null; }
			if(groupList!=null){ groupList = null; }
			if(telGroupsList!=null){telGroupsList = null; }
		}
		return retMap;
	}
	
	 /**
	  * Finds and selects the tree node whose normalised label equals nodename and returns its
	  * path. Without a match, or when either the model or the tree is null, it returns the path of
	  * a new, detached empty node.
	  */
	 public TreePath setTreeSelection(String nodename,DefaultTreeModel treeModel,JTree mytree){
		 // The default is a path to a detached node, so callers always get a non-null TreePath.
		 TreePath retTreePath = new TreePath(new DefaultMutableTreeNode().getPath());
	  if(!(treeModel == null)&&!(mytree == null)){
		  try{
			   DefaultMutableTreeNode myroot=(DefaultMutableTreeNode)treeModel.getRoot();
			   // Two independent breadth-first enumerations are taken, one for each search pass.
			   Enumeration e=myroot.breadthFirstEnumeration();  //先遍历一遍，为找到联系人用
			   Enumeration e1=myroot.breadthFirstEnumeration();
			   String s=null;
			   boolean haseEquals = false;
			   //节点中可能带有(RTL)
	           if(nodename!=null){
	        	   nodename = TextUtil.converseRTLPhoneBookNode(nodename);
	           }
			   // Leaf pass: with the panel's treeSelectLeaf set, every matching leaf is selected
			   // in turn, so the last match in breadth-first order wins.
			   while(e.hasMoreElements()){
				   DefaultMutableTreeNode node2=(DefaultMutableTreeNode)e.nextElement();
				   s=(String)node2.toString();
				   if(s != null){
					   s = TextUtil.converseRTLPhoneBookNode(s);
				   }
				   // Both labels pass through TextUtil.converseRTLPhoneBookNode and are compared
				   // ignoring case.
				   if(s.equalsIgnoreCase(nodename)&&node2.isLeaf()
						   &&AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
					   mytree.setSelectionPath(new TreePath(node2.getPath()));
					   mytree.scrollPathToVisible(
							   new TreePath(node2.getPath()));	
					   retTreePath = new TreePath(node2.getPath());
					   haseEquals = true;
				   }
			   }
			   //从本地名称找到组名称
			   if(!haseEquals){ 
				   // Non-leaf pass: runs only when no leaf matched, and with treeSelectLeaf clear
				   // the first matching non-leaf is taken.
				   while(e1.hasMoreElements()){
					   DefaultMutableTreeNode node2=(DefaultMutableTreeNode)e1.nextElement();
					   s=(String)node2.toString();
					   if(s != null){
						   s = TextUtil.converseRTLPhoneBookNode(s);
					   }else{
						   s = lb.getOperation_3_Local();
					   }
					   // A node with a null label is compared as the Local label.
					   if(s.equalsIgnoreCase(nodename)&&!node2.isLeaf()
							   &&!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
						   mytree.setSelectionPath(new TreePath(node2.getPath()));
						   mytree.scrollPathToVisible(new TreePath(node2.getPath()));
						   retTreePath = new TreePath(node2.getPath());
						   break;
					   }
				   }
			   }
		  }catch(Exception e){
			   e.printStackTrace();
			   log.info(e.getMessage());
		  }
		   return retTreePath;
      }
	  return retTreePath;
    }
		
	/*
	 * 获取此联系人的组名称一组
	 */
	public String[] getXmlContactGroup(String id){
		// Returns the group pieces of the contact with this id, or null when the contact is
		// missing or has no groups.
		String[] ret = null;
        String strLocalPathName = "root/local[@id=\"" + id + "\"";
        String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list1 = null;
        XMLTool comm = null;
		try{
			 comm = new XMLTool(xmlpath,"root",new String[]{"seqid"},new String[]{"1"});
	    	 String[] strPropertiesName = {"group"};
			 list1 = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
	         if(list1.size()>0){
	          HashMap map = (HashMap)list1.get(0);
	          String group = (String)map.get("group");
	          ret = getGroups(group);
	         }
		}catch(Exception e){
			e.printStackTrace();
        }finally{
        	if(comm!=null){ comm=null;}
        	if(list1!=null){list1 = null;}
        }
		return ret;
	}

    /**
     * Returns one entry per local contact, in file order: the array of its group pieces, or null
     * for a contact without groups.
     */
    public List getXmlAllContactGroup() {
        List retList = new ArrayList();
        String[] groups = null;
        String strLocalPathName = "root/local\"";
        String xmlpath = ParameterConfigServer.userdata_dir
                + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        List list = null;
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                "group"
            };
            list = comm.quertyNodePropertiesValueByPath(strLocalPathName,
                    strPropertiesName);
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap map = (HashMap) list.get(i);
                    String group = (String) map.get("group");
                    groups = getGroups(group);
                    // Null entries stay in the list, so indexes keep matching contact order.
                    retList.add(groups);
                }
            }
            return retList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (comm != null) {
                comm = null;
            }
            if (list != null) {
                list = null;
            }
        }
        return retList;
    }

    /**
     * Returns each group's id and stored name in file order, or null when the file cannot be read.
     */
    public List getGroups() {
        List ret = null;
        XMLTool comm = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                    "id", "name"
            };
            ret = comm.quertyNodePropertiesValueByPath("root/group",
                    strPropertiesName);
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        } finally {
            if (comm != null) {
                comm = null;
            }
        }
        return ret;
    }

    /**
     * Fills the info area with the first selected row's details and enables edit only for a single
     * row and delete for any selection.
     */
    public void setContactDetailInfo() {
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
                // Local contacts show all six fields.
                if (phoneBookPanel.groupType.equalsIgnoreCase("local")) {
                    detail.append("\r\n " + lb.getOperation_4_OfficeNumber());
                    detail.append(": " + defaultTableModel.getValueAt(row, 2) + "\r\n");
                    detail.append(" " + lb.getOperation_4_HomeNumber());
                    detail.append(": " + defaultTableModel.getValueAt(row, 3) + "\r\n");
                    detail.append(" " + lb.getOperation_4_EmailAddress());
                    detail.append(": " + defaultTableModel.getValueAt(row, 4) + "\r\n");
                    detail.append(" " + lb.getOperation_4_Remarks());
                    detail.append(": " + defaultTableModel.getValueAt(row, 5));
                } else {
                    // Other contacts show name and mobile number, plus the email from column 2
                    // when the SIM type is usim.
                    if (phoneBookPanel.simCardType.equalsIgnoreCase("usim")) {
                        detail.append("\r\n " + lb.getOperation_4_EmailAddress());
                        detail.append(": " + defaultTableModel.getValueAt(row, 2));
                    }
                }
                phoneBookPanel.boxInfoArea.setText(new String(detail));
                phoneBookPanel.boxInfoArea.updateUI();
            } else {
                // With no selection, edit, delete and send are disabled.
                phoneBookPanel.editContactButton.setEnabled(false);
                phoneBookPanel.delContactButton.setEnabled(false);
                phoneBookPanel.sendButton.setEnabled(false);
                phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info(e.getMessage());
        }
    }

    /**
     * Renames, in one pass over all groups, each group missing from nodeNameList to the map's
     * "name" unless a group with that name exists; in that case an empty-named group is deleted.
     * Returns the count of the last renamed group, or "". The map must hold a "name" entry.
     */
    public String updateGroup_outTree(HashMap map, List nodeNameList) throws Exception {
        String returnflag = "";
        XMLTool comm = null;
        List list = null;
        List list2 = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                    "name", "count"
            };
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            for (Iterator it = list.iterator(); it.hasNext();) {
                HashMap map1 = (HashMap) it.next();
                String name = (String) map1.get("name");
                boolean isDotEquals = false;
                boolean isNewequals = false;
                String nodName = "";
                // A group matches when its stored name equals any entry of nodeNameList, ignoring
                // case.
                for (Iterator nodIt = nodeNameList.iterator(); nodIt.hasNext();) {
                    nodName = (String) nodIt.next();
                    if (nodName.equalsIgnoreCase(name)) {
                        isDotEquals = true;
                    }
                }
                // Only groups that matched no entry are renamed or deleted.
                if (!isDotEquals) {
                    for (Iterator it2 = list2.iterator(); it2.hasNext();) {
                        HashMap map2 = (HashMap) it2.next();
                        String name2 = (String) map2.get("name");
                        if (name2.equalsIgnoreCase((String) map.get("name"))) {
                            isNewequals = true;
                        }
                    }
                    // The new name is written exactly as given, without setXmlGroup padding.
                    if (!isNewequals) {
                        String strNodeName = "root/group[@name=\"" + name + "\"";

                        comm.updateNodePropertiesValue(strNodeName, "name", map
                                .get("name").toString());
                        returnflag = (String) map1.get("count");
                    } else {
                        // With the name already present, only a group named "" is removed.
                        if ("".equals(name)) {
                            String strNodeName = "root/group[@name=\"" + name + "\"";

                            comm.deleteNode(strNodeName);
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
     * For each non-empty group missing from nodeNameList, moves its members to the map's "name"
     * via updateXmlContactGroup; returns the result of the last such call, or false. Prompts that
     * the group exists when a listed group matched and the new name is already used.
     */
    public boolean updateGroupContact_outTree(HashMap map, List nodeNameList) throws Exception {
        boolean returnflag = false;
        XMLTool comm = null;
        List list = null;
        List list2 = null;
        try {
            String xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/telbook/LocalTelBook.xml";
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlpath, "root", new String[] {
                    "seqid"
            }, new String[] {
                    "1"
            });
            String[] strPropertiesName = {
                    "name", "count"
            };
            list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            list2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
            boolean isNewequals = false;
            for (Iterator it = list.iterator(); it.hasNext();) {
                String name = "";
                HashMap map1 = (HashMap) it.next();
                name = (String) map1.get("name");
                int nameLen = 0;
                if (name != null) {
                    nameLen = name.length();
                }
                if (nameLen > 0) {
                    boolean isDotEquals = false;
                    String nodName = "";
                    for (int i = 0; i < nodeNameList.size(); i++) {
                        nodName = (String) nodeNameList.get(i);
                        // A match sets isNewequals only when some group already has the map's
                        // name.
                        if (nodName.equalsIgnoreCase(name)) {
                            isDotEquals = true;
                            for (Iterator it2 = list2.iterator(); it2.hasNext();) {
                                HashMap map2 = (HashMap) it2.next();
                                String name2 = (String) map2.get("name");
                                if (name2.equalsIgnoreCase((String) map
                                        .get("name"))) {
                                    isNewequals = true;
                                }
                            }
                        } else {
                            continue;
                        }
                    }
                    // Unmatched groups have their contacts switched to the new name, each call
                    // saving the file.
                    if (!isDotEquals) {
                        returnflag = updateXmlContactGroup(name, map.get("name").toString());
                    }
                } else {
                    continue;
                }
            }
            XMLTool.setImportExport(true);
            new XMLTool();
            this.path = (XMLTool.getClassPath() + "/config/images/");
            this.path = TextUtil.replaceStr1(this.path, "\\/", "/");
            this.path = TextUtil.replaceStr1(this.path, "\\", "/");
            // The prompt appears once after the loop, however many groups matched.
            if (isNewequals) {
                PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb
                        .getPrompt_exists_group(), "", 2);
            }
            return returnflag;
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
    }

    /**
     * Adds 1 to the given attribute of the node at the given path through updateGroupCount.
     */
    public static boolean updateGroupCount1(String strNodeName, String strPropertiesName) {
        boolean returnflag = true;

        returnflag = updateGroupCount(strNodeName, strPropertiesName, 1);
        return returnflag;
    }

    // Menu labels + orientation

    public void setMenuItemLable() {
      // Applies left-to-right or right-to-left orientation to every phone book menu item and
      // button according to the language layout, then sets their labels and tooltips from the
      // language bean.
      try {
        PhoneBookPanel phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        if (lb != null) {
            // Any layout value other than "LTR" gives right-to-left orientation.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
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

        // Labels are set after orientation, with both sets of context menus getting the same
        // texts.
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
     * Returns each group's id, stored name and count in file order; getId uses this order to turn
     * a tree child index into an id. Also rebuilds the image path field.
     */
    public List getLocalGroups() {
    List list = null;
    XMLTool.setImportExport(true);
    new XMLTool();
    // Rebuilds the image path from the class path as other methods here do.
    path = XMLTool.getClassPath() + "/config/images/";
    path = TextUtil.replaceStr1(path, "\\/", "/");
    path = TextUtil.replaceStr1(path, "\\", "/");
    String xmlpath = ParameterConfigServer.userdata_dir
            + "userdata/telbook/LocalTelBook.xml";
    String[] configFlag = new String[1];
    String[] configValue = new String[1];
    configFlag[0] = "seqid";
    configValue[0] = "1";
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(xmlpath, "root", configFlag, configValue);
            String[] strPropertiesName = {"id", "name", "count"};
            // A failed query returns null.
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
     * Returns the index of the selected node among its parent's children, comparing normalised
     * labels ignoring case; -1 when none matches. With duplicate labels the last one wins.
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
                // The parent's children are walked in order, so the index matches the order they
                // were added in.
                noode1 = (DefaultMutableTreeNode)noode.getParent();
                Enumeration em = noode1.children();
                while (em.hasMoreElements()){
                    sequence++;
                DefaultMutableTreeNode nodeMid = (DefaultMutableTreeNode) em
                            .nextElement();
                String nodename = nodeMid.toString();
                nodename = TextUtil.converseRTLPhoneBookNode(nodename);
                    // A later child with the same label overwrites an earlier index.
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

    /**
     * Returns the id of the group at the selected node's position, looked up through
     * AppFrame.telBoolDefaultTreePath, which replaces the argument. Returns "" when the path is
     * not under Local or the position is unknown.
     */
    public String getId(TreePath treePath) {
    String retStr = "";
    // The passed path is replaced, so the stored tree selection decides the result.
    treePath = AppFrame.getAppFrameInit().telBoolDefaultTreePath;
        try {
            if (treePath.toString().indexOf(lb.getOperation_3_Local()) > -1) {
            int seq = getNodeList(treePath);
            List list = getLocalGroups();
                // The child index is used directly as a list index, e.g. the third group child
                // gives the id of the third root/group node; with the Local node itself selected
                // its index 0 among the top-level nodes gives the first group's id.
                if (list != null && list.size() > 0 && seq != -1) {
                    HashMap map = (HashMap) list.get(seq);
                    retStr = (String) map.get("id");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    return retStr;
    }

    /**
     * Pads a group name with spaces and cuts it to exactly PublicConfig.groupLen characters, the
     * fixed width every stored group piece uses.
     */
    public String setXmlGroup(String sourcegroup) {
    String source = new String(" ");
        String ret = "";

        try {
        StringBuffer sb = new StringBuffer(sourcegroup);
            for (int i = 0; i < PublicConfig.groupLen; i++)
                sb.append(source);
            // e.g. with groupLen 4, "ab" becomes "ab  " and "abcdef" becomes "abcd"; padding an
            // already padded name leaves it unchanged. A null name throws inside and "" is
            // returned.
            ret = new String(sb).substring(0, PublicConfig.groupLen);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    return ret;
    }

    /**
     * Splits a group string into pieces of PublicConfig.groupLen characters.
     */
    public String[] getGroups(String sourceGroup) {

    String[] groups = null;
        try {
            if (sourceGroup.length() > 0) {
            // Integer division drops a trailing partial piece, e.g. with groupLen 4 a 9-character
            // string gives two pieces; "" and null both give null.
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
     * Same fixed-width split as getGroups.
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
	/**
	 *<p>Decription:Judge whether the given group matches one of the local groups</p>
	 *<p></p>
	 */
	public boolean isEqualsGroups(String group){
		// True when any stored group name equals the padded group, ignoring case.
		boolean ret = false;
		List list = getLocalGroups();
		Iterator it2 = list.iterator();
		while (it2.hasNext()){
			HashMap map = (HashMap)it2.next();
			String groups = (String) map.get("name");
			if(groups.equalsIgnoreCase(setXmlGroup(group))){
				ret = true;
			}
		}
		list = null;
		return ret;
	}
	
	/**
	 * Lists each group's stored name with the number of its contacts in the cache
	 * PhoneBookPanel.localGroupContact, looked up by that stored name; "0" when the cache has no
	 * entry.
	 */
	public ArrayList getGroupsCount(){
		ArrayList retList = new ArrayList();
		List groupsList = getLocalGroups();
		if (groupsList != null){
			Iterator it = groupsList.iterator();
			while(it.hasNext()){
				HashMap groupMap = (HashMap) it.next();
				String groupName = (String) groupMap.get("name");
				List contactList = getXmlContactByGroup(groupName, "");
				String contactCount = "0";
				if(contactList != null){
					contactCount = String.valueOf(contactList.size());
				}
				HashMap retMap = new HashMap();
				retMap.put("name", groupName);
				retMap.put("count", contactCount);
				retList.add(retMap);
			}
		}else{
			return retList;
		}
		return retList;
	}
	
	/**
	 * Returns the cached contact count of the group whose padded name equals the padded argument,
	 * case-sensitively; the last match wins and "0" is the default.
	 */
	public String getGroupCount(String group) {
		String retStr = "0";
		ArrayList list = getGroupsCount();
		
		if(list != null){
			for(int i = 0; i < list.size(); i++){
				HashMap groupMap = (HashMap) list.get(i);
				String groupName = (String) groupMap.get("name");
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
	 * Raises PublicConfig.maxTelHomeIndex to the largest numeric id in NetworkThread.telHomeList;
	 * it never lowers it, e.g. a current "10" with ids 3, 15 and 12 becomes "15".
	 */
	public void setMoblileMaxId()
	{
		try
		{
			ArrayList telList = NetworkThread.telHomeList;
			
			if(telList!=null && telList.size()>0)
			{	
				for(int i=0;i<telList.size();i++)
				{
					HashMap map = (HashMap)telList.get(i);
					String id = ((String)map.get("id")).trim();
					
					// A non-numeric id throws, and the catch ends the scan at that entry.
					if(!"".equals(id)&&Integer.parseInt(id)>Integer.parseInt(PublicConfig.maxTelHomeIndex.trim()))
					{
						PublicConfig.maxTelHomeIndex = id;
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			log.info(e.getMessage());
		}
	}

	/**
	 * Same raising scan for the device list, kept in PublicConfig.devicemaxTelHomeIndex.
	 */
	public void setDeviceMoblileMaxId()
	{
		try
		{
			
			ArrayList telList = NetworkThread.telDeviceHomeList;
			
			if(telList!=null && telList.size()>0)
			{	
				for(int i=0;i<telList.size();i++)
				{
					HashMap map = (HashMap)telList.get(i);
					String id = ((String)map.get("id")).trim();
					
					if(!"".equals(id)&&Integer.parseInt(id)>Integer.parseInt(PublicConfig.devicemaxTelHomeIndex.trim()))
					{
						PublicConfig.devicemaxTelHomeIndex = id;
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			log.info(e.getMessage());
		}
	}
	
	/**
	 * Builds a map from each group's display name to the list of local contacts whose group string
	 * contains that name padded, the per-group map shape PhoneBookPanel.localGroupContact is read
	 * with in this class. An empty map is returned when no groups exist.
	 */
	public HashMap getLocalGroupContact(){
		HashMap ret = new HashMap();
		List listGroup = getGroupShowNames();
		XMLTool.setImportExport(false);
		String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
		String[] strPropertiesGroupName={"name","groupshowname","count"};
		String strLocalPathName="root/local\"";
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List list = null;
		XMLTool comm = null;
		try{
			comm = new XMLTool(xmlpath, "root", new String[] {"seqid" }, new String[] { "1"});
			list = comm.quertyNodePropertiesValueByPath(strLocalPathName, strPropertiesName);
			if(listGroup.size()<=0)
				return ret;
			ArrayList[] groupContact = new ArrayList[listGroup.size()];
			String[] groupNames = new String[listGroup.size()];
			// One empty list per group is created first, so every group appears in the map even
			// without contacts.
			for(int m=0; m<listGroup.size(); m++){
				HashMap groupsmap = (HashMap)listGroup.get(m);
				String groupshowname = (String)groupsmap.get("groupshowname");
				groupNames[m] = groupshowname;
				groupContact[m] = new ArrayList();
			}

			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
						HashMap map = (HashMap)list.get(i);
						String group = (String) map.get("group");
						
						String[] groups = getGroups(group);
						int groupslen = 0;
						if (groups!=null) groupslen = groups.length;
						if (groupslen > 0) {
							for (int j = 0; j < groupslen; j++) {
								if(list.size()>0)
								{
									for(int m=0; m<listGroup.size(); m++){
										// A contact is added to every group whose padded display
										// name equals one of its pieces ignoring case, e.g. pieces
										// "ab  cd  " add it to groups ab and cd.
										if(setXmlGroup(groupNames[m]).equalsIgnoreCase(groups[j])){
											groupContact[m].add(map);
										}
									}
								}
							}
						}
				}
			}
			// Names and lists share indexes, so each list goes under its group's display name.
			for(int m=0;m<listGroup.size();m++){
				ret.put(groupNames[m], groupContact[m]);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			log.info(e.getMessage());
		}finally{
			if(comm!=null)
				comm = null;
			if(list!=null)
				list = null;
		}		
		return ret;
	}
	
	
	
	/**
	 * Returns every group's map of name, groupshowname and count in file order, or an empty list
	 * when the query fails.
	 */
	public ArrayList getGroupShowNames(){
		ArrayList ret = new ArrayList();
		XMLTool.setImportExport(false);
		String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
		String[] strPropertiesGroupName={"name","groupshowname","count"};
		String strLocalPathName="root/local\"";
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		XMLTool.setImportExport(true);
		List listGroup = null;
		XMLTool comm = null;
		try{
			comm = new XMLTool(xmlpath, "root", new String[] {"seqid" }, new String[] { "1"});
			listGroup = comm.quertyNodePropertiesValueByPath("root/group\"", strPropertiesGroupName);
			for(int m=0; m<listGroup.size(); m++){
				HashMap groupsmap = (HashMap)listGroup.get(m);
				String groupshowname = (String)groupsmap.get("groupshowname");
				ret.add(groupsmap);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			log.info(e.getMessage());
		}finally{
			if(comm!=null)
				comm = null;
			if(listGroup!=null)
				listGroup = null;
		}		
		return ret;
	}
	
	
	/**
	 * Variant of getDefaultTreeModel for the first display: group labels are "showname(count)" in
	 * any layout, and the SIM node also needs telisRead "2" but not the simLockState check.
	 */
	public DefaultTreeModel getDefaultTreeModelFirst(){
		String[] strPropertiesName={"name","groupshowname","count"};
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
		String devicexmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
		TelBookTreeNode localRootNode = null;
		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		DefaultTreeModel model = null;
		XMLTool.setImportExport(false);
		XMLTool comm = null;
		List list = null;
		try
		{
			
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath, "root", new String[] {"seqid" }, new String[] { "1"});		
			String str = String.valueOf(getLocalTotal());
			localRootNode = new TelBookTreeNode(lb.getOperation_3_Local()+"("+str+")");
			list = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			Iterator it = list.iterator();
			while (it.hasNext()) {
				Map map = (HashMap)it.next();
				String name = (String) map.get("name");
				String groupshowname = (String) map.get("groupshowname");
				String count = (String) map.get("count");
				String groupName = "";
				if(!"".equals(name)){
					groupName = setXmlGroup((String) name);
				}
				if(count != null)
				{
					if(Integer.parseInt(count)<0) count="0";
				}
				else
					count = "0";
				// The count is clamped to 0 as in getDefaultTreeModel but always placed after the
				// name.
				DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode(groupshowname+"("+count+")");
				localRootNode.add(seedNode);
			}
		}catch(Exception e){
			log.info(e.getMessage());
			e.printStackTrace();
		}finally{
			if(comm!=null)
				comm = null;
			if(list!=null)
				list = null;
		}

		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
		// The SIM node is built and simCardok set only when all four conditions hold.
		if(!phonebookMemory.equals("")&&(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))&&!PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")){
			
			PhoneBookPanel.simCardok = true;
			try {
				String str = String.valueOf(getSimCardTotal());
				if(!"".equals(str))
				{
					if(Integer.parseInt(str)<0) str="0";
				}
				else
					str = "0";
				simRootNode = new TelBookTreeNode();
				if(lb!=null)
				{
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
						simRootNode.setUserObject(lb.getOperation_3_Sim()+"("+str+"/"+ PublicConfig.accessMaxSize +")");
					else
						simRootNode.setUserObject("("+str+ "/"+ PublicConfig.accessMaxSize+ ")"+lb.getOperation_3_Sim());
				}
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		}else{
			PhoneBookPanel.simCardok = false;
		}	
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		rootNode.add(localRootNode);
		
		phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
		phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
		if(!phonebookMemory.equals("") && MutiDeviceService.curServer != null)
		{
			try {
				XMLTool.setImportExport(true);
				comm = new XMLTool(devicexmlPath, "root", new String[] {"seqid" }, new String[] { "1"});
				String str = comm.getNodePropertiesValue("root/total", "count");
				if(!"".equals(str))
				{
					if(Integer.parseInt(str)<0) str="0";
				}
				// The device label uses getDeviceTotal; right-to-left layouts swap it to
				// capacity/total.
				deviceRootNode = new TelBookTreeNode(lb.getOperation_3_Device()+"("+getDeviceTotal()+"/"+ PublicConfig.deviceaccessMaxSize +")");
				if(lb!=null)
				{
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+getDeviceTotal()+"/"+ PublicConfig.deviceaccessMaxSize +")");
					else
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+PublicConfig.deviceaccessMaxSize+"/"+getDeviceTotal()+")");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if(("CDMA".equals(DeviceCommService.productType)) && deviceRootNode!= null && 1 == DriveEvulsionSearch.telDeviceinit){
			rootNode.add(deviceRootNode);
		}
		// Both SIM conditions may hold, but adding the same node again only moves it to the end,
		// since DefaultMutableTreeNode.add detaches a child from its previous parent first, so the
		// SIM node appears once.
		if((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)) && simRootNode!= null && PublicConfig.telisRead.equals("2")){
			rootNode.add(simRootNode);
		}
		if((PublicConfig.simNeedPIN || "TD_SCDMA".equals(DeviceCommService.productType)) && simRootNode!= null && PublicConfig.telisRead.equals("2")){
			rootNode.add(simRootNode);
		}
		model = new DefaultTreeModel(rootNode);
		
		return model;
	}
	/**
	 * Builds a tree holding only the SIM node, under the same conditions as
	 * getDefaultTreeModelFirst.
	 */
	public DefaultTreeModel getSimTreeModelFirst(){
		String[] strPropertiesName={"name","groupshowname","count"};
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
		String devicexmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		DefaultTreeModel model = null;
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List list = null;
		
		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
		if(!phonebookMemory.equals("")&&(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))&&!PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")){
			PhoneBookPanel.simCardok = true;
			try {
				String str = String.valueOf(getSimCardTotal());
				if(!"".equals(str))
				{
					if(Integer.parseInt(str)<0) str="0";
				}
				else
					str = "0";
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim()+"("+str+"/"+ PublicConfig.accessMaxSize +")");
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		}else{
			PhoneBookPanel.simCardok = false;
		}	
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		if((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)) && simRootNode!= null && PublicConfig.telisRead.equals("2")){
			rootNode.add(simRootNode);
		}
		if((PublicConfig.simNeedPIN || "TD_SCDMA".equals(DeviceCommService.productType)) && simRootNode!= null && PublicConfig.telisRead.equals("2")){
			rootNode.add(simRootNode);
		}
		model = new DefaultTreeModel(rootNode);
		return model;
	}
	
	/**
	 * Builds a tree with the device and SIM nodes only; the device node needs the device
	 * configuration but no current server.
	 */
	public DefaultTreeModel getDeviceTreeModelFirst(){
		String[] strPropertiesName={"name","groupshowname","count"};
		String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
		String simxmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/SimTelBook.xml";
		String devicexmlPath = ParameterConfigServer.userdata_dir + "userdata/telbook/DeviceTelBook.xml";
		TelBookTreeNode simRootNode = null;
		TelBookTreeNode deviceRootNode = null;
		DefaultTreeModel model = null;
		XMLTool.setImportExport(true);
		XMLTool comm = null;
		List list = null;
		
		String phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
		phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
		if(!phonebookMemory.equals("")&&(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))&&!PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("2")){
			PhoneBookPanel.simCardok = true;
			try {
				String str = String.valueOf(getSimCardTotal());
				if(!"".equals(str))
				{
					if(Integer.parseInt(str)<0) str="0";
				}
				else
					str = "0";
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim()+"("+str+"/"+ PublicConfig.accessMaxSize +")");
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		}else{
			PhoneBookPanel.simCardok = false;
		}	

		phonebookMemory = DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
		phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
		// The device label here reads the count attribute of root/total in the device file, not
		// getDeviceTotal.
		if(!phonebookMemory.equals(""))
		{
			try {
				XMLTool.setImportExport(true);
				comm = new XMLTool(devicexmlPath, "root", new String[] {"seqid" }, new String[] { "1"});
				String str = comm.getNodePropertiesValue("root/total", "count");
				if(!"".equals(str))
				{
					if(Integer.parseInt(str)<0) str="0";
				}
				// Negative counts show as 0, and an empty count is shown as it is.
				deviceRootNode = new TelBookTreeNode(lb.getOperation_3_Device()+"("+str+"/"+ PublicConfig.deviceaccessMaxSize +")");
				str = String.valueOf(getDeviceTotal());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		if(("CDMA".equals(DeviceCommService.productType)) && deviceRootNode!= null && 1 == DriveEvulsionSearch.telDeviceinit){
			rootNode.add(deviceRootNode);
		}
		if((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType)) && simRootNode!= null && PublicConfig.telisRead.equals("2")){
			rootNode.add(simRootNode);
		}
		if((PublicConfig.simNeedPIN || "TD_SCDMA".equals(DeviceCommService.productType)) && simRootNode!= null && PublicConfig.telisRead.equals("2")){
			rootNode.add(simRootNode);
		}
		model = new DefaultTreeModel(rootNode);
		
		return model;
	}



    /**
     * First-time refresh of the tree from getDefaultTreeModelFirst, selecting defaultTreePath
     * itself rather than searching for a node by name.
     */
    public void freshLocalTreeFirst(PhoneBookPanel temp,TreePath defaultTreePath,JTree tree)
    {
    	log.info("freshLocalTree come in time: " + System.currentTimeMillis());
        if(temp != null && defaultTreePath != null && tree != null)
        {
	        try
	           {
	    			delXmlEmptyGroup();
	    			
	    			DefaultTreeModel dtmodelFirst = getDefaultTreeModelFirst();
	    			log.info(" getDefaultTreeModel time:" + System.currentTimeMillis());
	        
			        tree.setModel(dtmodelFirst);
			        tree.updateUI();
			        tree.revalidate();
			        SmsContentPanel.expandTree(tree);
			        String nodeNameLocal = defaultTreePath.getLastPathComponent().toString();
	
			        // As in freshLocalTree, a full SIM with dotToDot 3 and a drag in progress
			        // switches to the panel's nodeName for the Local check.
			        if(getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize) && !PublicConfig.accessMaxSize.equals("0") && (temp.dotToDot == 3)&&temp.isDrag)
			        {
			            nodeNameLocal = temp.nodeName;
			        }
	
			        String selectTelbookName = "";
			        if(nodeNameLocal !=null)
			        {
			        	// The text between '[' and the last '(' is checked; an empty result, as
			        	// with "(3)Friends", falls back to the Local label.
			        	selectTelbookName = nodeNameLocal.substring(nodeNameLocal.indexOf('[') + 1, nodeNameLocal.lastIndexOf('('));
			        }
			        if(selectTelbookName.length()==0)
			        {
			            nodeNameLocal = lb.getOperation_3_Local();
			        }
			        temp.tree.setSelectionPath(defaultTreePath);
	
			        // The stored paths are set through the panel's appFrame reference; getId reads
			        // telBoolDefaultTreePath later.
			        temp.appFrame.telBoolDefaultTreePath = defaultTreePath;
	
	                if(nodeNameLocal.indexOf(lb.getOperation_3_Local()) > -1)
	                {
			            temp.appFrame.localPath = defaultTreePath;
	                }
	
	               String str = defaultTreePath.getLastPathComponent().toString();
	
	                TelTreeCellRenderer telTreeCellRenderer1;
	
	                if(str.indexOf(lb.getOperation_3_Local()) > -1)
	                {
	                	
	                	 telTreeCellRenderer1 = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_file_open()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()));
	                }
	                else if(str.indexOf(lb.getOperation_3_Sim()) > -1)
	                {
	 
	                	 telTreeCellRenderer1 = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_file_open()));
	                }
	                else
	                {
	                	
	                	telTreeCellRenderer1 = new TelTreeCellRenderer(Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_phone_group_icon()), Tools.pictureLevelRetroflexion(temp.path
	                     		+ cb.getImages_local()));
	                }
	
			        tree.setCellRenderer(telTreeCellRenderer1);
			        tree.setRootVisible(false);
			        tree.updateUI();
			        tree.revalidate();
	
			        setMoblileMaxId();
			        setDeviceMoblileMaxId();
			        log.info(" setMoblileMaxId time:" + System.currentTimeMillis());
			        QueryDiagnosisInfoManage.refreshDoctorByAddDeleteTelHomeNotAT();
			        log.info("freshLocalTree come out time: " + System.currentTimeMillis());
	            }
	            catch(Exception e)
	            {
	                e.printStackTrace();
	
	            }
		 }	
    }

    /**
     * Returns every local contact with the configured attributes, or null when the file cannot be
     * read.
     */
    public ArrayList getLocalContactList()
    {
        ArrayList localContactList = null;
        String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
        String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
        XMLTool.setImportExport(true);
        XMLTool comm = null;

        try
    	{
            comm = new XMLTool(xmlpath, "root",new String[]{"seqid"},new String[]{"1"});
            String localTotal = String.valueOf(getLocalTotal());
            String strroot = "root/local";
            // The query result is cast to ArrayList, so XMLTool must return that type here.
            localContactList  = (ArrayList)comm.quertyNodePropertiesValueByPath(strroot,strPropertiesName);
            return localContactList;
	    }
	    catch (Exception e)
	    {
            log.error(e.getMessage());
            e.printStackTrace();
            return localContactList;
        }
	    finally
	    {
            // the returned value is already taken; this only drops the local references
            if(null != comm)
            {
                 comm = null;
            }
            if(null != localContactList)
            {
                 localContactList = null;
            }
       }
    }

}
