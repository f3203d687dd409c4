/*
 * Loads the online-update settings from an XML file under the working directory and serves them
 * through getters: a list of component maps keyed by the names in componentProperties, and the
 * server protocol, IP, port and directory. getUpdateInfo builds the one shared instance on its
 * first call. The private constructor reads the file through XMLTool using the XPath constants and
 * then prints every loaded value. clear drops the shared instance, so the next getUpdateInfo
 * rereads the file. Any failure while reading becomes a LogicException with code 3.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import java.util.HashMap;
import java.util.List;

public class UpdateInfo
{
	public static final String UPDATEINFO_FILEPATH = "/config/onlineupdate/UpdateInfo.xml";
	
	/**
	 * These attribute names become the keys of each component map; isMyComponent reads "name" and
	 * getComponentSequence reads "name" and "sequence".
	 */
	public static final String[] componentProperties = new String[] { "name", "main", "sequence", "processname", "displayname", "directory"};
	
	public static final String componentXpath = "root/components/component";
	public static final String protocolXpath = "root/server/protocol";
	public static final String ipXpath = "root/server/ip";
	public static final String portXpath = "root/server/port";
	public static final String svrDirXpath = "root/server/directory";
	public static final String rootXpath = "root";

	private static UpdateInfo ins = null;

	/**
	 * 支持的组件信息
	 */
	private List componentList = null;

	private String ip = null;
	
	private String port = null;
	
	private String svrDir = null;
	
	private String protocol = null;

	public String getProtocol(){
		return protocol;
	}
	
	public void setProtocol(String protocol){
		this.protocol = protocol;
	}
	
	public List getComponentList(){
		return componentList;
	}

	private void setComponentList(List value){
		this.componentList = value;
	}

	public String getIP(){
		return ip;
	}

	private void setIP(String value){
		this.ip = value;
	}

	public String getPort(){
		return port;
	}

	private void setPort(String value){
		this.port = value;
	}

	public String getSvrDir(){
		return svrDir;
	}

	private void setSvrDir(String value){
		this.svrDir = value;
	}

	/**
	 * Scans the component maps in order and returns true at the first one whose "name" equals the
	 * argument.
	 */
	public boolean isMyComponent(String name)
	{
		for (int i = 0; i < componentList.size(); i++)
		{
			HashMap map = (HashMap) componentList.get(i);
			if (map.get("name").toString().equals(name))
				return true;
		}
		return false;
	}

	/**
	 * Returns the "sequence" of the first component whose name matches, parsed as an int, or -1
	 * when none matches; for example, a map with name "x" and sequence "2" gives 2 for "x". A
	 * non-numeric sequence throws NumberFormatException.
	 */
	public int getComponentSequence(String name)
	{
		for (int i = 0; i < componentList.size(); i++)
		{
			HashMap map = (HashMap) componentList.get(i);
			if (map.get("name").toString().equals(name))
				return Integer.valueOf(map.get("sequence").toString())
						.intValue();
		}
		return -1;
	}
	/**
	 * The file path is the working directory plus UPDATEINFO_FILEPATH; for a working directory of
	 * /opt/app this gives /opt/app/config/onlineupdate/UpdateInfo.xml.
	 */
	public static UpdateInfo getUpdateInfo() throws LogicException
	{
		if (ins == null)
			ins = new UpdateInfo(System.getProperty("user.dir")+UPDATEINFO_FILEPATH);
		return ins;
	}
	
	/**
	 * Although this is an instance method, it resets the static shared instance; callers still
	 * holding the old object keep its old values.
	 */
	public void clear(){
		ins = null;
	}

	private UpdateInfo(String filepath) throws LogicException
	{
		readFromUpdateInfoXml(filepath);
		System.out.println(getComponentList().toString());
		System.out.println(getProtocol());
		System.out.println(getIP());
		System.out.println(getPort());
		System.out.println(getSvrDir());
	}

	private void readFromUpdateInfoXml(String filepath) throws LogicException
	{
		XMLTool.setImportExport(true);
		XMLTool tools=null;
		try
		{
			tools = new XMLTool(filepath,rootXpath);
			setComponentList(tools.quertyNodeTextValueByPath(componentXpath,componentProperties));
			setProtocol(tools.getNodeValue(protocolXpath));
			setIP(tools.getNodeValue(ipXpath));
			setPort(tools.getNodeValue(portXpath));
			setSvrDir(tools.getNodeValue(svrDirXpath));
		}
		catch (Exception ex)
		{
			// Any exception while building the tool or reading nodes is printed and then reported
			// as LogicException code 3.
			ex.printStackTrace();
			throw new LogicException(3);
		}
	}

	public static void main(String[] args) throws LogicException
	{
		UpdateInfo.getUpdateInfo();
	}
}
