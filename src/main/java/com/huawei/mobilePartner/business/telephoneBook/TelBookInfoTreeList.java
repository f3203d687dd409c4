/*
 * Turns phone-book entries into nested lists for a tree view. The local book is read from an XML
 * file under ParameterConfigServer.userdata_dir. The SIM and device books come from the static
 * lists NetworkThread.telHomeList and NetworkThread.telDeviceHomeList. Each source is first read
 * into TelBookEvent objects whose numbers carry a localized label prefix, then shaped into a list
 * headed by a localized root label and followed by entry lists of a name plus its non-blank
 * numbers. The local book also gets group nodes, each headed by a group name, and a contact goes
 * under every group its group field names.
 */
package com.huawei.mobilePartner.business.telephoneBook;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TelBookInfoTreeList
{

	/**
	 * Static, so all instances share it, and each constructor call rewrites it in place.
	 */
	private static String configXmlPath = XMLTool.getClassPath() + "/";

	/**
	 * Resolved against ParameterConfigServer.userdata_dir when the local book is opened, not
	 * against configXmlPath.
	 */
	public static final String TEL_BOOK_INFO_PATH = "userdata/telbook/LocalTelBook.xml";

	/**
	 * Node path for contact records, whose properties are read with the names in
	 * ConfigInterface.TEL_BOOK_INFO_LOCAL_NODE.
	 */
	public static final String TEL_BOOK_INFO_NODE_PATH = "root/local";
	
	/**
	 * Node path for group definitions; only each node's "name" property is kept.
	 */
	public static final String TEL_BOOK_INFO_NODE_GROUP_PATH = "root/group";
	
    public LogConfig log = null;
    
    /**
     * Fetched once per instance during field initialization, before the constructor body runs. It
     * supplies the root labels and the number prefixes.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Passes the shared path to TextUtil.replaceStr1 twice: first to replace the two-character
	 * sequence backslash-slash with a forward slash, then to replace single backslashes.
	 */
	public TelBookInfoTreeList()
	{
		log = Log.getLog(TelBookInfoTreeList.class);
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}
	/**
	 * Returns the local tree. When the XML file cannot be opened, the exception is logged and the
	 * result is only the root label, because getLocalGroupList then gets two empty lists.
	 */
	public List getTelBookInfo()
	{

		List<TelBookEvent> telBookList;
		List groupNameList;
		XMLTool comm = null;
		try
		{
			// Turns XMLTool's static import/export flag on before the file is opened. Nothing here
			// turns it off again.
			XMLTool.setImportExport(true);
			log.info("The path of delete file: "+ParameterConfigServer.userdata_dir+ TEL_BOOK_INFO_PATH);
			comm = new XMLTool(ParameterConfigServer.userdata_dir+ TEL_BOOK_INFO_PATH);
		}
		catch (Exception ex)
		{
			log.info("read LocalTelBook.xml fail : [" + ex.toString() + "]");
		}
		if (comm == null)
		{
			return getLocalGroupList(lb.getOperation_3_Local(), new ArrayList<TelBookEvent>(), new ArrayList());
		}
		
		// Contacts keep the file's node order, which fixes their order inside each group and among
		// ungrouped entries.
		telBookList = getTelBookGroupInfo(comm);
		groupNameList = getGroupNameList(comm);
		List localGroupList = getLocalGroupList(lb.getOperation_3_Local(),telBookList,groupNameList);
		return localGroupList;
	}
	
	/**
	 * Builds the SIM tree from the list NetworkThread currently holds. If none is stored yet, the
	 * result holds only the root label.
	 */
	public List getSimList()
	{

		List<TelBookEvent> telBookList;
		telBookList = getSimTelBookInfo();
		List simList = getSimList(lb.getOperation_3_Sim(),telBookList);
		return simList;
	}
	
	/**
	 * Same as getSimList but for the device list, so the result is only the root label while
	 * NetworkThread.telDeviceHomeList is null.
	 */
	public List getDeviceList()
	{
		List<TelBookEvent> telBookList;
		telBookList = getDeviceTelBookInfo();
		List deviceList = getDeviceList(lb.getOperation_3_Device(),telBookList);
		return deviceList;
	}

	/**
	 * Each child is [name, mobile, office], with any number that is blank after trimming left out;
	 * a home number is never included here. Each number getter must return non-null, since
	 * toString is called on it.
	 */
	private List getSimList(String nodeName, List telBookList) {
		List simList = new ArrayList();
		simList.add(nodeName);
		for(int telIndex=0;telIndex<telBookList.size();telIndex++)
		{
			TelBookEvent telBook = (TelBookEvent) telBookList.get(telIndex);
			List simNodeList = new ArrayList();
			simNodeList.add(telBook.getName());
			if(!"".equals(telBook.getMobileNumber().toString().trim()))
			{
				simNodeList.add(telBook.getMobileNumber());
			}
			if(!"".equals(telBook.getOfficeNumber().toString().trim()))
			{
				simNodeList.add(telBook.getOfficeNumber());
			}
			simList.add(simNodeList);
		}
		return simList;
	}
	
	/**
	 * Same shape as getSimList: the root label, then one [name, mobile, office] list per device
	 * entry, skipping blank numbers.
	 */
	private List getDeviceList(String nodeName, List telBookList) {
		List deviceList = new ArrayList();
		deviceList.add(nodeName);
		for(int telIndex=0;telIndex<telBookList.size();telIndex++)
		{
			TelBookEvent telBook = (TelBookEvent) telBookList.get(telIndex);
			List simNodeList = new ArrayList();
			simNodeList.add(telBook.getName());
			if(!"".equals(telBook.getMobileNumber().toString().trim()))
			{
				simNodeList.add(telBook.getMobileNumber());
			}
			if(!"".equals(telBook.getOfficeNumber().toString().trim()))
			{
				simNodeList.add(telBook.getOfficeNumber());
			}
			deviceList.add(simNodeList);
		}
		return deviceList;
	}

	/**
	 * When groups exist the result is [root label, group nodes, ungrouped entries], each group
	 * node being [group name, entries]; with no groups every entry follows the label directly.
	 * Each entry is the name, then non-blank mobile, office and home numbers. Example with
	 * groupLen 4, groups Work and Home, contact A with group WorkHome and B with an empty group:
	 * [label, [Work, A], [Home, A], B].
	 */
	private List getLocalGroupList(String nodeName, List telBookList, List telGroupNameList) {
		List localList = new ArrayList();
		localList.add(nodeName);
		
		Tools.logToControl("err", "telGroupNameList.size():"+telGroupNameList.size());
		// No group definitions: contacts are listed flat and their group fields are ignored.
		if ((telGroupNameList.size())==0)
		{
			boolean groupFlag = false;
			List addNameList;
			new ArrayList();
			for(int telBookIndex=0;telBookIndex<telBookList.size();telBookIndex++)
			{
				TelBookEvent telBookEvent = (TelBookEvent) telBookList.get(telBookIndex);
				
				addNameList = new ArrayList();
				addNameList.add(telBookEvent.getName());
				if(!"".equals(telBookEvent.getMobileNumber().toString().trim()))
				{
					addNameList.add(telBookEvent.getMobileNumber());
				}
				if(!"".equals(telBookEvent.getOfficeNumber().toString().trim()))
				{
					addNameList.add(telBookEvent.getOfficeNumber());
				}
				if(!"".equals(telBookEvent.getHomeNumber().toString().trim()))
				{
					addNameList.add(telBookEvent.getHomeNumber());
				}
				localList.add(addNameList);
			}
		}
		else {
			List addNameList;
			List addGroupList;
			// Indexes into telBookList of contacts placed under at least one group. An index
			// repeats when a contact matches several groups or pieces.
			List addGroupAfterList = new ArrayList();
			for(int groupIndex=0;groupIndex<telGroupNameList.size();groupIndex++)
			{
				boolean groupFlag = false;
				addGroupList = new ArrayList();
				// Group nodes follow the order of telGroupNameList, so a name listed twice yields
				// two nodes.
				addGroupList.add(telGroupNameList.get(groupIndex));
				for(int telBookIndex=0;telBookIndex<telBookList.size();telBookIndex++)
				{			
					TelBookEvent telBookEvent = (TelBookEvent) telBookList.get(telBookIndex);
					
					// A fresh list is built for each contact on each group pass, so a contact in
					// two groups appears as two separate lists.
					addNameList = new ArrayList();
					addNameList.add(telBookEvent.getName());
					if(!"".equals(telBookEvent.getMobileNumber().toString().trim()))
					{
						addNameList.add(telBookEvent.getMobileNumber());
					}
					if(!"".equals(telBookEvent.getOfficeNumber().toString().trim()))
					{
						addNameList.add(telBookEvent.getOfficeNumber());
					}
					if(!"".equals(telBookEvent.getHomeNumber().toString().trim()))
					{
						addNameList.add(telBookEvent.getHomeNumber());
					}
					// The group field holds several group names, each PublicConfig.groupLen characters long
					String tempGroup = telBookEvent.getGroup();
					int groupLength = tempGroup.length();			
					// Splits the group field into fixed-width names. If groupLen were 4, a
					// 10-character field gives tempSize 2: piece one is characters 0-3 and the
					// last piece takes everything from 4 on (6 characters), so any remainder joins
					// the last name. A field shorter than groupLen gives one piece, and an empty
					// field gives none.
					int tempSize = groupLength/PublicConfig.groupLen;
					if(tempSize==0 && groupLength>0)
						tempSize++;
					String tempGroupName = "";
					List listGroup = new ArrayList();
					// With tempSize 1 only the first branch runs and takes the first groupLen
					// characters (the whole field when it is shorter), so any characters after
					// that are not part of the name.
					for(int i=0; i<tempSize;i++)
					{
						if(i==0){
							tempGroupName = tempGroup.substring(0, Math.min(groupLength, PublicConfig.groupLen * (i+1)));
							listGroup.add(tempGroupName);
						}else if((i+1) == tempSize){
							tempGroupName = tempGroup.substring(PublicConfig.groupLen * i);
							listGroup.add(tempGroupName);
						}else {
							tempGroupName = tempGroup.substring(PublicConfig.groupLen * i,PublicConfig.groupLen * (i+1));
							listGroup.add(tempGroupName);
						}
					}
					
					for(int groupNameIndex=0;groupNameIndex<listGroup.size();groupNameIndex++)
					{
						// Exact, case-sensitive match of the group name against each piece. A
						// field that repeats the name adds the same contact list once per repeat.
						if(telGroupNameList.get(groupIndex).toString().equals(listGroup.get(groupNameIndex)))
						{
							addGroupList.add(addNameList);
							addGroupAfterList.add(telBookIndex);
							groupFlag=true;
						}
						else if("".equals(telBookEvent.getGroup()) && groupIndex == 0){
							localList.add(addNameList);
							addGroupAfterList.add(telBookIndex);
						}
					}
					
					
				}
				// Appended whether or not any contact matched, so every defined group appears as a
				// node, possibly holding only its name.
				localList.add(addGroupList);		
			}
			
			// Contacts never recorded in addGroupAfterList are appended after all group nodes, in
			// file order. These are contacts whose group field is empty or names no defined group.
			for(int telBookIndex=0;telBookIndex<telBookList.size();telBookIndex++)
			{
				boolean flag2 = false;
				for(int addGroupIndex=0;addGroupIndex<addGroupAfterList.size();addGroupIndex++)
				{
					// Indices were stored as boxed Integers; parsing their text gives back the int
					// for comparison.
					int addIndex = Integer.parseInt(addGroupAfterList.get(addGroupIndex).toString());
					if (telBookIndex==addIndex)
					{
						flag2 = true;
						break;
					}
				}
				if(!flag2)
				{
					TelBookEvent telBookEvent = (TelBookEvent) telBookList.get(telBookIndex);
					addNameList = new ArrayList();
					addNameList.add(telBookEvent.getName());
					if(!"".equals(telBookEvent.getMobileNumber().toString().trim()))
					{
						addNameList.add(telBookEvent.getMobileNumber());
					}
					if(!"".equals(telBookEvent.getOfficeNumber().toString().trim()))
					{
						addNameList.add(telBookEvent.getOfficeNumber());
					}
					if(!"".equals(telBookEvent.getHomeNumber().toString().trim()))
					{
						addNameList.add(telBookEvent.getHomeNumber());
					}
					localList.add(addNameList);
				}
			}
		
		}
			
		// Logs the finished tree through Tools.logToControl on every call.
		Tools.logToControl("err", "============================:["+localList+"]");
		return localList;
	}

	/**
	 * Collects each group node's "name" property in document order. A node without one adds an
	 * empty string, which still becomes a group node later. Only the first map.size() names in
	 * TEL_BOOK_INFO_GROUP_NODE are looked up for each node.
	 */
	private List getGroupNameList(XMLTool comm) {
		String[] proName = ConfigInterface.TEL_BOOK_INFO_GROUP_NODE;
		List telGroupList = comm.quertyNodePropertiesValueByPath(TEL_BOOK_INFO_NODE_GROUP_PATH,ConfigInterface.TEL_BOOK_INFO_GROUP_NODE);
		List<String> groupNameList = new ArrayList<String>();
		for (int telIndex = 0; telIndex < telGroupList.size(); telIndex++)
		{

			Map map = (HashMap) telGroupList.get(telIndex);
			for (int localIndex = 0; localIndex < map.size(); localIndex++)
			{
				String strProValue = "";
				strProValue = map.get(proName[localIndex]) == null ? ""
						: map.get(proName[localIndex]).toString();
				
				if ("name".equals(proName[localIndex].toString().trim())) {
					groupNameList.add(strProValue);
				}
			
			}
		}
	
		return groupNameList;
	}
	/**
	 * Turns each contact node into a TelBookEvent. group and name are always set, to an empty
	 * string when absent. A number is set only when non-empty, as the localized label, two spaces
	 * and the value, so mobileNumber 123 becomes the mobile label followed by "  123". Unlike the
	 * SIM and device readers, values here are not trimmed.
	 */
	private List getTelBookGroupInfo(XMLTool comm)
	{

		String[] proName = ConfigInterface.TEL_BOOK_INFO_LOCAL_NODE;
		List telList = comm.quertyNodePropertiesValueByPath(TEL_BOOK_INFO_NODE_PATH,
				ConfigInterface.TEL_BOOK_INFO_LOCAL_NODE);

		List<TelBookEvent> telBookList = new ArrayList<TelBookEvent>();
		for (int telIndex = 0; telIndex < telList.size(); telIndex++)
		{

			Map map = (HashMap) telList.get(telIndex);

			TelBookEvent telBookEvent = new TelBookEvent();
		
			for (int localIndex = 0; localIndex < proName.length; localIndex++)
			{
				String strProValue = "";
				strProValue = map.get(proName[localIndex]) == null ? ""
						: map.get(proName[localIndex]).toString();
				if (proName[localIndex].toString().trim().equals("group")) {
					telBookEvent.setGroup(strProValue);
				}
				if (proName[localIndex].toString().trim().equals("name")) {
					telBookEvent.setName(strProValue);
				}
			
				if (!"".equals(strProValue))
				{
			
				
					if ("mobileNumber".equals(proName[localIndex]
							.toString().trim()))
					{
						telBookEvent.setMobileNumber(lb.getOperation_4_SmsMessage_Mobile_Num()+"  "
								+ strProValue);
					}
					if ("officeNumber".equals(proName[localIndex]
							.toString().trim()))
					{
						telBookEvent.setOfficeNumber(lb.getOperation_4_SmsMessage_Office_Num()+"  " 
								+ strProValue);
					}
					if ("homeNumber".equals(proName[localIndex]
							.toString().trim()))
					{
						telBookEvent.setHomeNumber(lb.getOperation_4_SmsMessage_Home_Num()+"  " 
								+ strProValue);
					}
				}

			}
			telBookList.add(telBookEvent);
		}

		return telBookList;
	}
	
	/**
	 * Reads name, mobile and office from each device map, trimming every value. The office number
	 * is prefixed with getOperation_4_OfficeNumber rather than the SMS office label used for the
	 * local book, and a home number is never read.
	 */
	private List getDeviceTelBookInfo()
	{

		String[] proName = ParameterConfigServer.simTelBookPropertiesName;
		// The static list is read in place rather than copied, so its contents at call time decide
		// the result.
		List telList = NetworkThread.telDeviceHomeList;
		
		List<TelBookEvent> telBookList = new ArrayList<TelBookEvent>();
		if(telList==null)
		{
			return telBookList;
		}
		for (int telIndex = 0; telIndex < telList.size(); telIndex++)
		{

			Map map = (HashMap) telList.get(telIndex);
			TelBookEvent telBookEvent = new TelBookEvent();
			for (int localIndex = 0; localIndex < proName.length; localIndex++)
			{
				String strProValue = "";
				strProValue = map.get(proName[localIndex]) == null ? ""
						: (map.get(proName[localIndex])).toString().trim();
				if (proName[localIndex].toString().trim().equals("name"))
				{
					telBookEvent.setName(strProValue);
				}
				if (!"".equals(strProValue))
				{

					if ("mobileNumber".equals(proName[localIndex]
							.toString().trim()))
					{
						telBookEvent.setMobileNumber(lb.getOperation_4_SmsMessage_Mobile_Num()+"  " 
								+ strProValue);
					}
					if ("officeNumber".equals(proName[localIndex]
							.toString().trim()))
					{
						telBookEvent.setOfficeNumber(lb.getOperation_4_OfficeNumber() +"  "
								+ strProValue);
					}
				
				}
			}
			telBookList.add(telBookEvent);
		}

		return telBookList;

	}
	
	/**
	 * Reads SIM entries like getDeviceTelBookInfo. The office number is taken only when the
	 * phonebook memory string from CommonMethodByTelBook contains "office"; otherwise only name
	 * and mobile are filled, even if a map holds an office value.
	 */
	private List getSimTelBookInfo()
	{

		String[] proName = ParameterConfigServer.simTelBookPropertiesName;
		List telList = NetworkThread.telHomeList;

		List<TelBookEvent> telBookList = new ArrayList<TelBookEvent>();
		if(telList==null)
		{
			return telBookList;
		}
		String tempSM = CommonMethodByTelBook.getPhonebookMemoryBySM();
		// A null memory string takes the mobile-only loop below.
		if (tempSM != null
				&& tempSM.indexOf("office") > -1)
		{
			for (int telIndex = 0; telIndex < telList.size(); telIndex++)
			{

				Map map = (HashMap) telList.get(telIndex);
				TelBookEvent telBookEvent = new TelBookEvent();
				for (int localIndex = 0; localIndex < proName.length; localIndex++)
				{
					String strProValue = "";
					strProValue = map.get(proName[localIndex]) == null ? ""
							: (map.get(proName[localIndex])).toString().trim();
					if (proName[localIndex].toString().trim().equals("name"))
					{
						telBookEvent.setName(strProValue);
					}
					if (!"".equals(strProValue))
					{

						if ("mobileNumber".equals(proName[localIndex]
								.toString().trim()))
						{
							telBookEvent.setMobileNumber(lb.getOperation_4_SmsMessage_Mobile_Num()+"  " 
									+ strProValue);
						}
						if ("officeNumber".equals(proName[localIndex]
								.toString().trim()))
						{
							telBookEvent.setOfficeNumber(lb.getOperation_4_OfficeNumber()+"  " 
									+ strProValue);
						}
					
					}
				}
				telBookList.add(telBookEvent);
			}

			return telBookList;
		}
		for (int telIndex = 0; telIndex < telList.size(); telIndex++)
		{

			Map map = (HashMap) telList.get(telIndex);

			TelBookEvent telBookEvent = new TelBookEvent();
			for (int localIndex = 0; localIndex < proName.length; localIndex++)
			{
				String strProValue = "";
				strProValue = map.get(proName[localIndex]) == null ? ""
						: (map.get(proName[localIndex])).toString().trim();
				if (proName[localIndex].toString().trim().equals("name"))
				{
					telBookEvent.setName(strProValue);
				}
				if (!"".equals(strProValue))
				{

					if ("mobileNumber".equals(proName[localIndex]
							.toString().trim()))
					{
						telBookEvent.setMobileNumber(lb.getOperation_4_SmsMessage_Mobile_Num()+"  " 
								+ strProValue);
					}
			
				}
			}
			telBookList.add(telBookEvent);
		}

		return telBookList;
	}

	/**
	 * Prints the SIM tree built from whatever NetworkThread.telHomeList holds in this process.
	 * With nothing stored, it shows only the root label.
	 */
	public static void main(String[] args)
	{
		TelBookInfoTreeList telBook = new TelBookInfoTreeList();
		List list =  telBook.getSimList();
		Tools.logToControl("out",list);
	}


	

}
