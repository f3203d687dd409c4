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

/**
 * Reads and edits the local phone book file userdata/telbook/LocalTelBook.xml under
 * ParameterConfigServer.userdata_dir, where each group is a root/group node with id, name, count
 * and groupshowname, and builds the local, SIM and device phone book tree.
 */
public class TeleManageLocal{
	static String oderby = "asc";
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	String path = "";
	
	List contactList = new ArrayList();

	private LanguageBean lb = CustomizeInit.getLanguageBean();

	List thisIds = new ArrayList();

	String thisNodeStr;

	String[] thisStrPropertiesName;
	
	int succeedNum = 0;
	
	boolean isDel = false;
	
	String group = "";
	
	Thread thread;
	
	String[] strIds;
	
	String sourceNode = "";
	
	/**
	 * This path has no userdata_dir prefix, so the methods shown build their own full path instead
	 * of using it.
	 */
	String xmlpath = "userdata/telbook/LocalTelBook.xml";
	
	int exportNum = 0;
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	public boolean isEquals = false;
	
	CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	/**
	 * Each property name is paired with the value at the same index, so the name and value arrays
	 * must stay in the same order; errors are logged and rethrown rather than returned as false.
	 */
	public static boolean savePhoneGroup(HashMap map) throws Exception{
		boolean returnflag = true;
		XMLTool comm = null;
		try {
			String xmlpath = ParameterConfigServer.userdata_dir+"userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			// Every method here opens the file with the same root element "root" and seqid of 1,
			// so keep these arguments the same in all of them.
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
			
			String count = comm.getNodePropertiesValue(strNodeName,strPropertiesName);
			// An empty count leaves the node unchanged and still returns true.
			if(!"".equals(count)){
				// A count that is not a number throws here, and the method returns false; the sum
				// is plain int arithmetic, so "3" with num -2 becomes "1", and a negative result
				// is stored as it is.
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
			String id = getId((TreePath)map.get(PublicConfig.treePath));
			String strNodeName = "root/group[@id=\""+id+"\"";
			String groupshowname = map.get("name").toString();
			String group = setXmlGroup(groupshowname);
			boolean isNewequals=false;
			// When the new name already belongs to a group, the rename is skipped and the result
			// stays empty unless the cleanup loop below sets it.
			isNewequals = isEqualsGroups(group);
			
			if(!isNewequals){
				String[] propers = new String[]{"name","groupshowname"};
				String[] values = new String[]{group,groupshowname};
				comm.updateNodeMultiPropertiesValue(strNodeName, propers, values);
				returnflag = comm.getNodePropertiesValue(strNodeName,"count");
			}
			Tools.logToControl("err", "preKeySelectRowsCount==="+AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup);
			List groups = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			// The group list is queried twice so the inner scan over groups2 does not disturb the
			// outer iterator over groups.
			List groups2 = comm.quertyNodePropertiesValueByPath("root/group", strPropertiesName);
			// Cleanup runs only while the phone book panel has isDelGroup set.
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
							if(name2.equalsIgnoreCase((String)map.get("name"))){
								isNewequals2=true;
								break;
							}
						}
						// A group that is not in tempList is renamed only when the new name
						// matches no stored group, and its count then replaces the result.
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
			// An empty destination name is written as it is, without going through setXmlGroup,
			// while groupshowname always keeps the name as given.
			if(!"".equals(destGroupName)){
				destGroupName = setXmlGroup(destGroupName);
			}
			String[] propers = new String[]{"name","groupshowname"};
			String[] values = new String[]{destGroupName,groupshowname};
			boolean bool = comm.updateNodeMultiPropertiesValue(strNodeName, propers, values);
			// The count is read back only when the update reports success; otherwise, or when the
			// query finds nothing, the empty string is returned.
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
    	path = XMLTool.getClassPath()+"/config/images/";
		// The backslash-slash pair must be collapsed before single backslashes are turned into
		// slashes: "C:\app\/config" becomes "C:\app/config" and then "C:/app/config", while the
		// reverse order would give "C:/app//config".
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
			if(AppFrame.getAppFrameInit().phoneBookPanel.isDelGroup){
				// 从分组列表中遍历，去除重复的
				Iterator ittG = groups.iterator();
				while (ittG.hasNext()) {
					String name = "";
					HashMap rowMap = (HashMap)ittG.next();
					name = (String)rowMap.get("name");
					int nameLen = 0;
					// A null group name counts as length 0 and is skipped like an empty one.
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
							String count = String.valueOf(getSelectedGroupCount(name, ""));
							nodName = (String)tempList.get(i) + count;
							
							if(setXmlGroup(nodName).equalsIgnoreCase(setXmlGroup(name))){
								isDotEquals = isGroupRepeat(nodName);
								isDotEquals = false;
									groups2 = getXmlAllContactGroup();
									HashMap mapout = this.getGroupCount();
									updateGroup_outTree(mapout, groups2);
									updateGroupContact_outTree(mapout, groups2);
									String cCount = getGroupCount(this.group);
									Iterator ittG2 = groups2.iterator();
									while (ittG2.hasNext()) {
										HashMap rowMap2 = (HashMap)ittG2.next();
										String name2 = (String)rowMap2.get("name");
										updateGroupCount1(name2, "");
										// The group matching the new name is skipped, so
										// getGroupsByDrag is not called for it.
										if(setXmlGroup(name2).equalsIgnoreCase(setXmlGroup((String)map.get("name")))){
											isNewequals = false;
											continue;
										}
										this.getGroupsByDrag(name2);
									}
							}
						}
						if(isDotEquals){
							this.updateXmlContactGroup(name,setXmlGroup(map.get("name").toString()));
						}
					}
				}
			}
			// 原组名和新组名相同，按照原来的组名，直接修改组下联系人。
			// 原组名和分组中的组名不同，新组名和分组中的组名相同，不让修改。
			String group = setXmlGroup(map.get("name").toString());
			// Contacts are moved to the new name only when no group already has it; otherwise the
			// user is told and the panel's freshSubNode is restored from preUpdateNode.
			isNewequals = isEqualsGroups(group);
			if(!isNewequals){
				String id = getId((TreePath)map.get(PublicConfig.treePath));
				String strNodeName = "root/group[@id=\""+id+"\"";
				String xmlGroup = comm.getNodePropertiesValue(strNodeName,"name");
				if(comm != null){
					comm = null;
				}
				// The stored name is looked up by the group id, and an empty result leaves the
				// contacts unchanged.
				if(!"".equals(xmlGroup)){
					updateXmlContactGroup(xmlGroup,group);
				}
			}else{//已存在相同的组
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
        		// A missing or negative count is shown as 0; a count that is not a number throws,
        		// and groups after it are not added to the local node.
        		if(count == null){
        			count = "0";
        		}else if(Integer.parseInt(count) < 0){
        			count = "0";
        		}
        		DefaultMutableTreeNode seedNode = new DefaultMutableTreeNode();
        		if(lb != null){
        			// Left-to-right layouts put the count after the name, as in "Friends(5)", and
        			// other layouts put it before, as in "(5)Friends"; with no language bean the
        			// node has no text.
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
        // The medium list's string form has its brackets removed, so "[]" becomes "" and means no
        // phone book memory was reported.
        phonebookMemory = phonebookMemory.replace("[", "").replace("]", "").trim();
        // The SIM node is built, and simCardok set to true, only when SIM memory is reported, the
        // PIN state matches pinStateFlag, simLockState is "0" and accessMaxSize is not "0".
        if (phonebookMemory.equals("") || !TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) || !"0".equals(PublicConfig.simLockState) || PublicConfig.accessMaxSize.equals("0")) {
            PhoneBookPanel.simCardok = false;
        }else{
        	try {
        		String total = String.valueOf(getSimCardTotal());
				// An empty or negative SIM total is shown as 0 against accessMaxSize, for example
				// "(12/250)".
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

	   // The device node is added only for CDMA products, and only when telDeviceinit is 1.
	   if ("CDMA".equals(DeviceCommService.productType) && deviceRootNode != null && 1 == DriveEvulsionSearch.telDeviceinit) {
		    rootNode.add(deviceRootNode);
	   }
        
       // The SIM node is added only when telisRead is "2", and only when a PIN is needed or the
       // product is WCDMA or TD_SCDMA.
       if ((PublicConfig.simNeedPIN || "WCDMA".equals(DeviceCommService.productType) || "TD_SCDMA".equals(DeviceCommService.productType)) && simRootNode != null && PublicConfig.telisRead.equals("2")) {
            rootNode.add(simRootNode);
       }
        model = new  DefaultTreeModel(rootNode);  
		return model;
	}
	
	
}
