/*
 * Builds the XML request text for an update operation: a root element holding OperateType, set to
 * the given code, and an UpdateLog. For each of nine device fields taken from RuleParam,
 * readFromUpdateConfig looks up the matching rule in UpdateConfig.xml. A field is added as a Log
 * element only when that rule's isSend value equals "true", ignoring case. One VersionID Log is
 * then added for each entry in OnlineUpdate's download component list.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 根据RuleParam，用户当前的版本状态，生成XML文件
 */
public class UpdateDoneXML
{
	public static final String UPDATECONFIG_XMLPATH = "/config/onlineupdate/UpdateConfig.xml";
	
	private static String configXmlPath = "";
	XMLTool comm = null;

	public String getRequestXML(int code) throws Exception
	{
		RuleParam insRuleParam = RuleParam.getRuleParam();
		List<DownloadComponentState> downloadComponentList = OnlineUpdate.getOnlineUpdate().returnDownloadComponentList();
		// A null component list aborts with a plain Exception before any XML is built; an empty
		// list gives an UpdateLog with no VersionID entries.
		if (downloadComponentList == null)
			throw new Exception();
		StringBuffer buf = new StringBuffer();
		String[] Value = null;
		buf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		buf.append("<root>");
		
		buf.append("<OperateType>");
		buf.append(String.valueOf(code));
		buf.append("</OperateType>");
		
		buf.append("<UpdateLog>");
		
		// Value[0] is isEncrypt and Value[1] is isSend; only isSend is checked here. For example,
		// a DashBoard rule with isSend="TRUE" adds a Log element named DashBoard holding
		// RuleParam's DashBoard value.
		Value = readFromUpdateConfig("DashBoard");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"DashBoard\">");
			buf.append(insRuleParam.getDashBoard());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("DeviceName");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"DeviceName\">");
			buf.append(insRuleParam.getDeviceName());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("IMEI");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"IMEI\">");
			buf.append(insRuleParam.getIMEI());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("IMSI");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"IMSI\">");
			buf.append(insRuleParam.getIMSI());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("FirmWare");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"FirmWare\">");
			buf.append(insRuleParam.getFirmWare());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("HardWare");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"HardWare\">");
			buf.append(insRuleParam.getHardWare());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("DashBoardFlash");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"DashBoardFlash\">");
			buf.append(insRuleParam.getDashBoardFlash());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("Language");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"Language\">");
			buf.append(insRuleParam.getLanguage());
			buf.append("</Log>");
		}
		
		Value = readFromUpdateConfig("OS");
		if("true".equalsIgnoreCase(Value[1])){
			buf.append("<Log name=\"OS\">");
			buf.append(insRuleParam.getOS());
			buf.append("</Log>");
		}
		
		// VersionID entries follow the order of the download component list.
		for (int i = 0; i < downloadComponentList.size(); i++)
		{
			buf.append("<Log name=\"VersionID\">");
			buf.append(downloadComponentList.get(i).getVersionID());
			buf.append("</Log>");
		}
		buf.append("</UpdateLog>");
		
		buf.append("</root>");
		return buf.toString();
	}
	
	/**
	 * Returns {isEncrypt, isSend} for the first rule whose name attribute equals nodeName. It
	 * reparses the config file on every call, so getRequestXML reads it nine times. A name with no
	 * matching rule makes get(0) throw on the empty result.
	 */
	public String[] readFromUpdateConfig(String nodeName) throws Exception
	{
		String[] strPropertiesName = new String[] { "isEncrypt","isSend"};
		List tempList = new ArrayList();
		try
		{
			// The config path starts from the class path with a trailing "/"; the two replaceStr1
			// calls rewrite backslash separators as forward slashes.
			configXmlPath = Tools.getClassPath() + "/";
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");//linux
			XMLTool.setImportExport(true);
			comm = new XMLTool(configXmlPath + UPDATECONFIG_XMLPATH);
		}
		catch (Exception e)
		{
			// A failure here is only printed; the query below then runs on whatever comm already
			// holds.
			e.printStackTrace();
		}
			// For nodeName IMEI the path is UpdateConfig/root/rule[@name="IMEI"].
			tempList = comm.quertyNodePropertiesValueByPath("UpdateConfig/root/rule[@name=\"" + nodeName + "\"]",strPropertiesName);
		
		Map tempmap = new HashMap();
		tempmap = (Map)tempList.get(0);
		return new String[] { tempmap.get("isEncrypt").toString(),tempmap.get("isSend").toString()};
	}
}
