/*
 * Reads device settings from config/deviceData/DeviceInfo.xml. getDeviceData looks up the item
 * named after a device and falls back to getDeviceConfigDefault for DeviceCommService.productType
 * when no item matches. getSMSMedium picks one setting of the current device out of that map. Both
 * readers parse the file again on every call and return a HashMap of attribute values, plus lists
 * under PhonebookMemoryByME, PhonebookMemoryBySM and ShortMessageMemory.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceDataXMlUtil 
{
	private static   LogConfig log = Log.getLog(DeviceDataXMlUtil.class);

	/**
	 * Reads the configuration of the named device from DeviceInfo.xml, falling
	 * back to the default configuration of the current product type.
	 * 
	 * @param strName String device name
	 * @return HashMap device properties plus the phonebook and short message memory lists
	 */
	public static HashMap getDeviceData(String strName)
	{
		HashMap map=new HashMap(); 
		// The labelled loop runs once: every path ends in break wait, so it works as a block that
		// can be left early.
		wait:while (true) 
    	{ 
			XMLTool comm=null;
			try
			{
				XMLTool.setImportExport(false);
				comm = new XMLTool("config/deviceData/DeviceInfo.xml");
				String[] strPropertiesName  = new String[]{"name","ProductId","Protocol","SMMode","ProductNet","SimUnlock"};
				// strName is inserted as given between single quotes in the XPath predicate.
				String xpath = "DeviceInfo/item[@name='"+strName+"']";
				List list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				// When no item matches, the whole result, lists included, comes from the
				// product-type default.
				if(list1.size()==0)
				{
					map=getDeviceConfigDefault(DeviceCommService.productType);
					break wait;
				}
				// If several items match, the last one read becomes the result map.
				for(int i=0;i<list1.size();i++)
				{
					map=(HashMap)list1.get(i);
					 
				}
				// The memory queries below ask only for the name attribute.
				strPropertiesName  = new String[]{"name"};
				xpath = "DeviceInfo/item[@name='"+strName+"']/PhonebookMemory/Memory[@name=\"ME\"]/field";
				HashMap pbMemory =null;
				list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				List pbMemoryList=new ArrayList();
				for(int i=0;i<list1.size();i++)
				{
					if(list1.get(i)!=null)
					{
						pbMemory=(HashMap)list1.get(i);
						 
					}
					if(pbMemory!=null)
					{
						// Entries whose name is empty or missing are not added.
						if(!"".equals(pbMemory.get("name"))&&pbMemory.get("name")!=null)
						{
							pbMemoryList.add(pbMemory.get("name"));
						}
					}
				}
				map.put("PhonebookMemoryByME", pbMemoryList);
				xpath = "DeviceInfo/item[@name='"+strName+"']/PhonebookMemory/Memory[@name=\"SM\"]/field";
				pbMemory =null;
				list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				pbMemoryList=new ArrayList();
				for(int i=0;i<list1.size();i++)
				{
					if(list1.get(i)!=null)
					{
						pbMemory=(HashMap)list1.get(i);
						 
					}
					if(pbMemory!=null)
					{
						if(!"".equals(pbMemory.get("name"))&&pbMemory.get("name")!=null)
						{
							pbMemoryList.add(pbMemory.get("name"));
						}
					}
				}
				map.put("PhonebookMemoryBySM", pbMemoryList);
			
				// Short message memories are the Memory elements themselves, with no field level
				// beneath them.
				xpath = "DeviceInfo/item[@name='"+strName+"']/ShortMessageMemory/Memory";
				HashMap smsMemory =null;
				list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				List smsMemoryList=new ArrayList();
				for(int i=0;i<list1.size();i++)
				{
					if(list1.get(i)!=null)
					{
						smsMemory=(HashMap)list1.get(i);
						 
					}
					if(smsMemory!=null)
					{
						if(!"".equals(smsMemory.get("name"))&&smsMemory.get("name")!=null)
						{
							smsMemoryList.add(smsMemory.get("name"));
						}
					}
				}
				map.put("ShortMessageMemory", smsMemoryList);
				break wait;
			}catch(Exception e)
			{
				log.error(e.getMessage());
				e.printStackTrace();
				break wait;
			}
		}
		return map;
	}
	/*
	 * Returns the requested setting of the current device as a list.
	 * */
	@SuppressWarnings("rawtypes")
	public static List getSMSMedium(String para)
	{
		List list = new ArrayList();
		// With no current comm server there is no device to look up, so the list stays empty.
		if(MutiDeviceService.curServer==null)
		{
			return list;
		}	
		try {
			// The current device type is used as the item name in DeviceInfo.xml.
			String deviceName = MutiDeviceService.getCurrentDeviceType();
			Map map = (Map)getDeviceData(deviceName);
			
			// para must match a key exactly. An unrecognised value returns an empty list.
			if (para.equals("ShortMessageMemory")) {
				ArrayList smsMemoryList = (ArrayList) map.get("ShortMessageMemory");
				for(int j=0;j<smsMemoryList.size();j++)
				{
					String temp = smsMemoryList.get(j).toString();
					list.add(temp);
				}
			}
			if (para.equals("SMMode")) {
				// "PDU" in any case becomes "0" and any other mode becomes "1". A missing SMMode
				// throws and is caught, so the list stays empty.
				String SMMode = map.get("SMMode").toString();
				if(SMMode.equalsIgnoreCase("PDU"))
				{
					SMMode="0";
				}
				else
				{
					SMMode="1";
				}
				list.add(SMMode);
			}
			if (para.equals("PhonebookMemoryBySM")) {
				// The whole memory list is added as one element, so get(0) of the result is itself
				// a list.
				list.add(map.get("PhonebookMemoryBySM"));
			}
			if (para.equals("PhonebookMemoryByME")) {
				list.add(map.get("PhonebookMemoryByME"));
			}
			if(para.equals("SimUnlock"))
			{
				list.add(map.get("SimUnlock"));
			}
		} catch (Exception e) {
			// Cast or null failures end here, and the partial list is returned.
			log.error("DeviceDataXMlUtil.java is Exception the line is 114");
		}
		
		return list;
	}
	/**
	 * Reads the default device configuration for the given product type from DeviceInfo.xml.
	 * 
	 * @param strName String product type
	 * @return HashMap device properties plus the phonebook and short message memory lists
	 */
	@SuppressWarnings("rawtypes")
	public static HashMap getDeviceConfigDefault(String strName)
	{
		// Follows the same steps as getDeviceData under DeviceConfigDefault, without ProductId and
		// without a further fallback. When nothing matches, the map holds only the three list
		// keys.
		HashMap map=new HashMap(); 
		wait:while (true) 
    	{ 
			XMLTool comm=null;
			try
			{
				XMLTool.setImportExport(false);
				comm = new XMLTool("config/deviceData/DeviceInfo.xml");
				String[] strPropertiesName  = new String[]{"name","Protocol","SMMode","ProductNet","SimUnlock"};
				String xpath = "DeviceInfo/DeviceConfigDefault/item[@name='"+strName+"']";
				List list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				for(int i=0;i<list1.size();i++)
				{
					map=(HashMap)list1.get(i);
					 
				}
				strPropertiesName  = new String[]{"name"};
				xpath = "DeviceInfo/DeviceConfigDefault/item[@name='"+strName+"']/PhonebookMemory/Memory[@name=\"ME\"]/field";
				HashMap pbMemory =null;
				list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				List pbMemoryList=new ArrayList();
				for(int i=0;i<list1.size();i++)
				{
					if(list1.get(i)!=null)
					{
						pbMemory=(HashMap)list1.get(i);
						 
					}
					if(pbMemory!=null)
					{
						if(!"".equals(pbMemory.get("name"))&&pbMemory.get("name")!=null)
						{
							pbMemoryList.add(pbMemory.get("name"));
						}
					}
				}
				map.put("PhonebookMemoryByME", pbMemoryList);
				xpath = "DeviceInfo/DeviceConfigDefault/item[@name='"+strName+"']/PhonebookMemory/Memory[@name=\"SM\"]/field";
				pbMemory =null;
				list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				pbMemoryList=new ArrayList();
				for(int i=0;i<list1.size();i++)
				{
					if(list1.get(i)!=null)
					{
						pbMemory=(HashMap)list1.get(i);
						 
					}
					if(pbMemory!=null)
					{
						if(!"".equals(pbMemory.get("name"))&&pbMemory.get("name")!=null)
						{
							pbMemoryList.add(pbMemory.get("name"));
						}
					}
				}
				map.put("PhonebookMemoryBySM", pbMemoryList);
			
				xpath = "DeviceInfo/DeviceConfigDefault/item[@name='"+strName+"']/ShortMessageMemory/Memory";
				HashMap smsMemory =null;
				list1=comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
				List smsMemoryList=new ArrayList();
				for(int i=0;i<list1.size();i++)
				{
					if(list1.get(i)!=null)
					{
						smsMemory=(HashMap)list1.get(i);
						 
					}
					if(smsMemory!=null)
					{
						if(!"".equals(smsMemory.get("name"))&&smsMemory.get("name")!=null)
						{
							smsMemoryList.add(smsMemory.get("name"));
						}
					}
				}
				map.put("ShortMessageMemory", smsMemoryList);
				break wait;
			}catch(Exception e)
			{
				log.error(e.getMessage());
				e.printStackTrace();
				break wait;
			}
		}
		return map;
	}
	public static void main(String args[])
	{
		
		// Manual check: reads SimUnlock for the current device and prints a marker when it is "N".
		List map =DeviceDataXMlUtil.getSMSMedium("SimUnlock");
		map.get(0);
		if("N".equals(map.get(0).toString().toUpperCase())) 
		{
			Tools.logToControl("out", "111=");
		}
	
		// Builds a path with backslash separators below the class path and prints it.
		String path=XMLTool.getClassPath()+"\\lib\\HWActivator.out";
		Tools.logToControl("out", path);
	}
}
