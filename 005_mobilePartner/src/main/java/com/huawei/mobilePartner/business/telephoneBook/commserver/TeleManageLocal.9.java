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
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTreeNode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class TeleManageLocal {
	
	List contactList = new ArrayList();
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	String group = "";
	
	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);
	/**
	 *<p>Decription:Judge whether the given group matches one of the local groups</p>
	 *<p></p>
	 */
	public boolean isEqualsGroups(String group){
		boolean ret = false;
		List list = getLocalGroups();
		Iterator it2 = list.iterator();
		while (it2.hasNext()){
			HashMap map = (HashMap)it2.next();
			String groups = (String) map.get("name");
			// Only the argument goes through setXmlGroup, and the match ignores case. The loop
			// does not stop at the first match. An entry without a "name" throws.
			if(groups.equalsIgnoreCase(setXmlGroup(group))){
				ret = true;
			}
		}
		list = null;
		return ret;
	}
	
	/**
	 * One map per local group, holding "name" and "count" as strings. The count is "0" when
	 * getXmlContactByGroup returns null. No groups gives an empty list.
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
	 * Counts every group just to read one.
	 */
	public String getGroupCount(String group) {
		String retStr = "0";
		ArrayList list = getGroupsCount();
		
		if(list != null){
			for(int i = 0; i < list.size(); i++){
				HashMap groupMap = (HashMap) list.get(i);
				String groupName = (String) groupMap.get("name");
				// Unlike isEqualsGroups, both sides go through setXmlGroup and case matters. If
				// several groups match, the last one wins. No match gives "0".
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
	 * Raises PublicConfig.maxTelHomeIndex to the largest id in NetworkThread.telHomeList. It is
	 * never lowered, and a null or empty list leaves it unchanged.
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
					
					// Ids are compared as integers, so "10" beats "9". A blank id is skipped. A
					// non-numeric id, a missing "id" key or a non-numeric current maximum throws,
					// and the catch keeps the maximum reached so far.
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
	 * Same as setMoblileMaxId, but for NetworkThread.telDeviceHomeList and
	 * PublicConfig.devicemaxTelHomeIndex.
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
	 * Maps each group's show name to the contacts whose group field names it. A contact listed in
	 * several groups is added to each. Two groups with the same show name end up under one key,
	 * and the later list replaces the earlier. Because the map is filled only at the end, any
	 * failure returns an empty map.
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
										// The stored show name is rewritten by setXmlGroup and
										// matched ignoring case against each name from getGroups.
										if(setXmlGroup(groupNames[m]).equalsIgnoreCase(groups[j])){
											groupContact[m].add(map);
										}
									}
								}
							}
						}
				}
			}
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
	 * Returns the root/group entries with name, groupshowname and count. A read failure gives an
	 * empty list.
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
	 * Builds the full phone book tree. It holds a local root with one child per group, followed by
	 * device and SIM nodes when their conditions hold. The local root label carries getLocalTotal.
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
					// A missing or negative count is shown as 0. A non-numeric count throws and
					// stops adding the remaining group nodes.
					if(Integer.parseInt(count)<0) count="0";
				}
				else
					count = "0";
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
		// The SIM node is built only when all of these hold: the SIM phonebook memory is non-empty
		// once the brackets of its string form are stripped (so "[]" counts as none), the PIN
		// status contains pinStateFlag, accessMaxSize is not "0", and telisRead is "2". simCardok
		// is set to match.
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
					// LTR layouts put the label before "(used/max)"; other layouts put it after. A
					// null lb leaves the node without a label.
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
				// The label uses getDeviceTotal, not the root/total value read above. The non-LTR
				// form shows the maximum before the total.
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
		// The device node is added only for CDMA products, and only once
		// DriveEvulsionSearch.telDeviceinit is 1.
		if(("CDMA".equals(DeviceCommService.productType)) && deviceRootNode!= null && 1 == DriveEvulsionSearch.telDeviceinit){
			rootNode.add(deviceRootNode);
		}
		// DefaultMutableTreeNode.add first detaches the node from its current parent. If both this
		// test and the next one pass, the SIM node still appears once, at the end.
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
	 * Tree holding only the SIM node, built under the same conditions as in
	 * getDefaultTreeModelFirst. The root stays empty when they fail. PhoneBookPanel.simCardok is
	 * updated as a side effect.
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
	 * Unlike getDefaultTreeModelFirst, the device node here does not require
	 * MutiDeviceService.curServer.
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
				// The label count comes from root/total. A negative count is shown as 0, and an
				// empty count is shown as it is.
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
}
