package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTreeNode;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * Handles the local phone book's group lookups, group-name formatting,
 * contact-count bookkeeping and the building of the phone book tree models
 * for local, SIM and device entries.
 */
public class TeleManageLocal{	
	
	String path = "";
	
	List contactList = new ArrayList();
	
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	String group = "";
	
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
		// Returns null if the XML could not be read, so callers must check before iterating.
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
			// Names are compared after RTL conversion and without regard to case. If several
			// siblings match, the last one wins, and -1 means no match.
			source = TextUtil.converseRTLPhoneBookNode(node.toString());
			
			if (sel != null) {
				nodeLocal = (DefaultMutableTreeNode) node.getParent();
				// The returned position is used by getId as an index into getLocalGroups, so the
				// sibling order must match the group order in LocalTelBook.xml.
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
		// The path examined is always AppFrame.telBoolDefaultTreePath, which replaces the
		// argument.
		sel = AppFrame.telBoolDefaultTreePath;		
		try{
			// Only paths under the local node resolve to an id. For SIM or device paths the result
			// is "".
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
			// Pads with groupLen spaces and then cuts to exactly groupLen characters, so shorter
			// names get trailing blanks and longer ones are truncated. If groupLen were 4, "ab"
			// becomes "ab  " and "abcdef" becomes "abcd". A null name throws inside the try, and
			// the result is "".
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
				// Integer division drops any tail shorter than groupLen. If groupLen were 4, a
				// 10-character value yields two groups and the last 2 characters are ignored. An
				// empty value returns null, not an empty array.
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
			// Stored names are compared against the padded form, so a match needs the stored name
			// to be padded to groupLen as well. The comparison ignores case.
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
				// The count comes from the contacts actually found for the group, not from the
				// group's stored count attribute.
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
				// Both sides are padded, so trailing-blank differences do not matter. Unlike
				// isEqualsGroups, case does. If no group matches, the result is "0".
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
		    			 // The maximum only ever rises, and ids are compared as numbers so "10"
		    			 // beats "9". Blank ids are skipped. A non-numeric id ends the scan at
		    			 // that entry, and the error is logged.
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
		    			 // Same rule as the phone list: it only raises devicemaxTelHomeIndex, and
		    			 // a non-numeric id stops the scan.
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
			// With no groups the returned map is empty. Otherwise every group gets a key, even if
			// its list is empty.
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
    				// A contact may carry several fixed-width group codes. It is added to every
    				// group whose padded show name matches one of them, so the same contact can
    				// sit in several lists.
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
					// A missing or negative count is shown as 0. A non-numeric count throws, and
					// the groups after it are not added, but the local node is still returned.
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
 		// The SIM node is built only if SM memory is reported, the PIN status contains
 		// pinStateFlag, the capacity is not "0" and telisRead is "2". simCardok is set either way,
 		// so the panel's flag follows every rebuild.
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
					// Right-to-left layouts put the count ahead of the label, giving
					// "(used/max)label".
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
				// The label is set once here and then reset below according to layout direction.
				deviceRootNode = new TelBookTreeNode(lb.getOperation_3_Device()+"("+getDeviceTotal()+"/"+PublicConfig.deviceaccessMaxSize+")");	
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+getDeviceTotal()+"/"+PublicConfig.deviceaccessMaxSize+")");
					}else{
						// Outside LTR layouts the order inside the parentheses is max/used, not
						// used/max.
						deviceRootNode.setUserObject(lb.getOperation_3_Device()+"("+PublicConfig.deviceaccessMaxSize+"/"+getDeviceTotal()+")");
					}
				}	
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		if("CDMA".equals(DeviceCommService.productType)) {
			// The device node is attached only for CDMA products and only once telDeviceinit is 1.
			// It is built earlier whenever ME memory is reported, and otherwise it is dropped
			// here.
			if(deviceRootNode!=null&&1==DriveEvulsionSearch.telDeviceinit){
				rootNode.add(deviceRootNode);
			}
		}
		if(PublicConfig.simNeedPIN||"WCDMA".equals(DeviceCommService.productType)) {
			// When simNeedPIN is true, both this block and the TD_SCDMA block run. Adding a node
			// that is already a child of rootNode only moves it to the end, so the SIM node still
			// appears once.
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
				// Unlike the full tree, this label always uses the LTR order.
				simRootNode = new TelBookTreeNode(lb.getOperation_3_Sim() + "(" + total + "/" + PublicConfig.accessMaxSize + ")");
			} catch (Exception e) {
				log.info(e.getMessage());
				e.printStackTrace();
			}
		}else {
			PhoneBookPanel.simCardok = false;
		}

		DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode("root");
		// Only the SIM node can appear under this root. Without a readable SIM the model holds
		// just the empty root.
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
	static private  LogConfig log = Log.getLog(ExcelToXmlUtil.class);
}
