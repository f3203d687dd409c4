/*
 * Appends a contact from a HashMap as a new "local" node in the local phone book XML, then mirrors
 * it into the in-memory group cache in PhoneBookPanel.localGroupContact. savePhone opens
 * LocalTelBook.xml under ParameterConfigServer.userdata_dir itself, while savePhoneToDoc writes
 * through an XMLTool passed in the map under "comm" during an address-book import. Both bump the
 * root "seqid", the "root/total" count and the group count before creating the node. TelIsExist
 * checks whether any of the map's phone numbers already appears on a local node.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.tree.TreePath;

public class SavePhoneToLocalServer {
	/**
	 * savePhone:保存手机联系人到本地. <br/> 
	 *  
	 * @param map 待保存的联系人信息
	 * @return 保存成功返回true 否则返回false 
	 */
	public static boolean savePhone(HashMap map)throws Exception{
		// Any exception is printed and rethrown, so callers see either a returned flag from node
		// creation or an exception.
		boolean returnflag =true;
		try{
//			获取联系人管理类的实例
			TeleManageLocal teleManage = new TeleManageLocal();
			// 本地联系人
			String xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool(xmlpath, "root", 
					new String[] { "seqid" }, new String[] { "1" });
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			String name = (String)map.get("name");
			String mobileNumber = (String)map.get("mobileNumber");
			String officeNumber = (String)map.get("officeNumber");
			String homeNumber = (String)map.get("homeNumber");
			String emailAddress = (String)map.get("emailAddress");
			String remark = (String)map.get("remark");
			String group = (String)map.get("group");
			// seqid is the last id used and total/count the contact count, and both are read
			// before any write so the new values derive from them.
			String strid = comm.getNodePropertiesValue("root","seqid");
			String strtotalcount = comm.getNodePropertiesValue("root/total","count");
			
			// The group node is looked up by the id TeleManageLocal returns for an empty TreePath,
			// and its "count" attribute is read for incrementing below.
			String destId = teleManage.getId(new TreePath(""));
			String groupNodeName = "root/group[@id=\"" + destId + "\"";
			String strGroupCountPropertiesName = "count";
			String groupCount = comm.getNodePropertiesValue(groupNodeName, strGroupCountPropertiesName);
			// An empty seqid starts numbering at 0; otherwise the next id is one more, e.g. stored
			// "41" gives id 42, and the total count follows the same rule.
			int id = 0;
			if (!Tools.isEmpty(strid)) {
				id = Integer.parseInt(strid) + 1;
			}
			int count = 0;
			if (!Tools.isEmpty(strtotalcount)) {
				count = Integer.parseInt(strtotalcount) + 1;
			}
			//如果是本地联系人，则不设置分组信息
			LanguageBean lb = CustomizeInit.getLanguageBean();
			// group must be non-null here, since a null value throws and is rethrown. When it
			// matches the localized "local" label and the tree selection is not a leaf, the
			// contact is saved ungrouped.
			if(group.equalsIgnoreCase(lb.getOperation_3_Local())&&
					!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
			{
				group = "";
			}
			// The group count is only raised when the group node had a count and the contact still
			// has a group, e.g. "3" becomes "4".
			if(!"".equals(groupCount)&&!"".equals(group))
			{
				int igroupCount = Integer.parseInt(groupCount) + 1;
				comm.updateNodePropertiesValue(groupNodeName,strGroupCountPropertiesName,String.valueOf(igroupCount));
			}
			// Counters are written before the node is created, so a failed create still leaves
			// seqid and the total advanced.
			comm.updateNodePropertiesValue("root", "seqid",String.valueOf(id));
			comm.updateNodePropertiesValue("root/total", "count",String.valueOf(count));
			String groupdest;
				groupdest = Tools.checkNull(group);
				if (!Tools.isEmpty(groupdest))
					groupdest = teleManage.setXmlGroup(group);
			// Values must stay in the same order as ParameterConfigServer.telBookPropertiesName,
			// since they are paired with those names position by position.
			String[] strPropertiesValue = { String.valueOf(id), groupdest, name,
					mobileNumber, officeNumber, homeNumber, emailAddress, remark};
			String strNodeName = "root/local";
			returnflag = comm.createNodeMultiPropertiesValue(strNodeName,
					strPropertiesName, strPropertiesValue);
			//分组联系人增加一条数据
			if(returnflag)
			{
				//没有分组或者是本地联系人则不需要考虑必须在树上选择叶子节点
				if(!group.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
				{
					// The cache is only touched for grouped contacts. The map is stored under the
					// original group name, but its "group" entry is replaced by the value from
					// setXmlGroup and an "id" entry is added.
					if(!"".equals(group))
					{
						map.remove("group");
						// This assumes localGroupContact already holds a list for this group name,
						// since the list is used without a null check.
						ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(group);
						map.put("id", String.valueOf(id));
						map.put("group", groupdest);
						arr.add(map);
						PhoneBookPanel.localGroupContact.put(group, arr);
					}
				}
			}
		}catch(Exception ex){
			returnflag = false;
			ex.printStackTrace();
			throw ex;
		}
		return returnflag;
	}
	
	/**
	 * savePhoneToDoc:保存手机联系人. <br/> 
	 * 导入通讯录使用 
	 *  
	 * @param map 待保存的联系人信息，"comm"为导入使用的XMLTool
	 * @return 保存成功返回true 否则返回false 
	 */
	public static boolean savePhoneToDoc(HashMap map)throws Exception{
		boolean returnflag =true;
		try{
//			获取联系人管理类的实例
			TeleManageLocal teleManage = new TeleManageLocal();
			//导入通讯录使用
			XMLTool comm = (XMLTool)map.get("comm");
			String[] strPropertiesName = ParameterConfigServer.telBookPropertiesName;
			String name = (String)map.get("name");
			String mobileNumber = (String)map.get("mobileNumber");
			String officeNumber = (String)map.get("officeNumber");
			String homeNumber = (String)map.get("homeNumber");
			String emailAddress = (String)map.get("emailAddress");
			String remark = (String)map.get("remark");
			String group = (String)map.get("group");
			
			//将为null的信息全部转换为""
			if(name==null||"null".equalsIgnoreCase(name)) {name = "";map.put("name", "");};
			if(mobileNumber==null||"null".equalsIgnoreCase(mobileNumber)){ mobileNumber = "";map.put("mobileNumber", "");}
			if(officeNumber==null||"null".equalsIgnoreCase(officeNumber)){ officeNumber = "";map.put("officeNumber", "");}
			if(homeNumber ==null||"null".equalsIgnoreCase(homeNumber)) {homeNumber  = "";map.put("homeNumber", "");}
			if(emailAddress==null||"null".equalsIgnoreCase(emailAddress)){emailAddress = "";map.put("emailAddress", "");}
			if(remark==null|| "null".equalsIgnoreCase(remark)) {remark = "";map.put("remark", "");}
		
			//判断导入通讯录信息是否有效
			if(!("".equals(name)&& "".equals(mobileNumber)&& "".equals(officeNumber)
				&& "".equals(homeNumber)&& "".equals(emailAddress)&& "".equals(remark)))
			{
				String strid = comm.getNodePropertiesValue("root","seqid");
				String strtotalcount = comm.getNodePropertiesValue("root/total","count");
				
				String destId = teleManage.getId(new TreePath(""));
				String groupNodeName = "root/group[@id=\"" + destId + "\"";
				String strGroupCountPropertiesName = "count";
				String groupCount = comm.getNodePropertiesValue(groupNodeName, strGroupCountPropertiesName);
				int id = 0;
				if (!Tools.isEmpty(strid)) {
					id = Integer.parseInt(strid) + 1;
				}
				int count = 0;
				if (!Tools.isEmpty(strtotalcount)) {
					count = Integer.parseInt(strtotalcount) + 1;
				}
				//如果是本地联系人，则不设置分组信息
				LanguageBean lb = CustomizeInit.getLanguageBean();
				if(group.equalsIgnoreCase(lb.getOperation_3_Local())&&
						!AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
				{
					group = "";
				}
				if(!"".equals(groupCount)&&!"".equals(group))
				{
					int igroupCount = Integer.parseInt(groupCount) + 1;
					comm.updateNodePropertiesValueToDoc(groupNodeName,strGroupCountPropertiesName,String.valueOf(igroupCount));
				}
				comm.updateNodePropertiesValueToDoc("root", "seqid",String.valueOf(id));
				comm.updateNodePropertiesValueToDoc("root/total", "count",String.valueOf(count));
				String groupdest;
					groupdest = Tools.checkNull(group);
					if (!Tools.isEmpty(groupdest))
						groupdest = teleManage.setXmlGroup(group);
				String[] strPropertiesValue = { String.valueOf(id), groupdest, name,
						mobileNumber, officeNumber, homeNumber, emailAddress, remark};
				String strNodeName = "root/local";
				returnflag = comm.createNodePropertiesValueToDoc(strNodeName,
						strPropertiesName, strPropertiesValue);
				//分组联系人增加一条数据
				if(returnflag)
				{
					//没有分组或者是本地联系人则不需要考虑必须在树上选择叶子节点
					if(!group.equalsIgnoreCase(lb.getOperation_3_Local())||AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
					{
						if(!"".equals(group))
						{
							map.remove("group");
							ArrayList arr = (ArrayList)PhoneBookPanel.localGroupContact.get(group);
							map.put("id", String.valueOf(id));
							map.put("group", groupdest);
							arr.add(map);
							PhoneBookPanel.localGroupContact.put(group, arr);
						}
					}
				}
		}else
		{
			// Returning here avoids counter updates and node creation for an empty import record.
			returnflag = false;
			return returnflag;
		}
		}catch(Exception ex){
			returnflag = false;
			ex.printStackTrace();
			throw ex;
		}
		return returnflag;
	}
	/**
	 * 
	 * TelIsExist:(判断待保存的手机是否存在本地联系人信息列表中). <br/> 
	 * 
	 * @param map
	 *            :待保存的手机联系人信息
	 * @return 存在返回true，否则返回false
	 * 
	 */
	public static boolean TelIsExist(HashMap map) {
		boolean returnflag = false;
		try {
			// 本地联系人
			String xmlpath = ParameterConfigServer.userdata_dir
					+ "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool(xmlpath, "root");
			String mobileNumber = (String) map.get("mobileNumber");
			String officeNumber = (String) map.get("officeNumber");
			String homeNumber = (String) map.get("homeNumber");
			// The XPath is a single predicate on local nodes that ORs the phone numbers present.
			// For example, mobile "123" and office "456" give root/local[@mobileNumber="123"   or
			// @officeNumber="456"].
			String xpath = null;
			if (!Tools.isEmpty(mobileNumber)) {
				xpath = "root/local[@mobileNumber=\"" + mobileNumber + "\" ";
			}
			if (!Tools.isEmpty(officeNumber)) {
				xpath = xpath + "  or  @officeNumber=\"" + officeNumber
						+ "\"";
			}
			if (!Tools.isEmpty(homeNumber)) {
				xpath = xpath + "  or  @homeNumber=\"" + homeNumber + "\"";
			}
			// The closing bracket is appended only here, after every optional clause has been
			// added.
			returnflag = comm.lastNoteIsExistByXPath(xpath + "]");
		} catch (Exception ex) {
			// Any failure, including a malformed query or an unreadable file, is reported as "not
			// existing" rather than thrown.
			returnflag = false;
			ex.printStackTrace();
		}
		return returnflag;
	}
}
