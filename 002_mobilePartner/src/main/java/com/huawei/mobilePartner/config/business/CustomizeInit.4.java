package com.huawei.mobilePartner.config.business;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomizeInit {

	private static LogConfig log = Log.getLog(CustomizeInit.class);			//log使用	
	
	private static List list1 = new ArrayList();
	private static List list2 = new ArrayList();
	
	//初始化运营商列表
	public void initOperatorList()
	{
		XMLTool comm = null;	
		XMLTool.setImportExport(false);
		
		//解析XML
		String xpath = "";
		try
		{
			comm = new XMLTool("config/data/OperatorList.xml");
			
			xpath = "OperatorList/MccMnc/Region/Item";
	        String[] strPropertiesName = {"mcc","mnc","shortdescr","fulldescr","langid"};

	        // list1 holds the exact mcc+mnc rows; list2 holds the mcc-only fallback rows.
	        list1 = comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);

	        xpath = "OperatorList/MccOnly/Item";
	        String[] strPropertiesName2 = {"mcc","shortdescr","langid"};
	        list2 = comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName2);
		}
		catch(Exception e)
		{
			// Only the message is logged. A list not yet reassigned keeps its previous rows, so
			// list1 can be fresh while list2 is stale.
			log.info(e.getMessage());
		}
	}	
	
	/**
	 * Resolves an mcc+mnc string to a display name that always starts with a space. An exact
	 * mcc+mnc row wins. Otherwise the first three characters are matched as an mcc and the rest of
	 * the number is appended, so "45419" with no exact row gives the mcc name followed by "19".
	 * With no match at all, the number itself is returned.
	 */
	public static String getOperatorNameByNumber(String number)
	{
		String numberOpertorname = "";
		//查找mcc+mnc与number相同的运营商
		for(int i = 0;i<list1.size();i++)
		{
			HashMap map =(HashMap)list1.get(i);
			// Each row's mcc, mnc and langid values must be non-null, or toString throws.
			numberOpertorname = map.get("mcc").toString().trim()
			+ map.get("mnc").toString().trim();
			if(numberOpertorname.equals(number))
			{
				String langid = map.get("langid").toString().trim();
				if(langid != null && !"".equals(langid))
				{	
					// A non-blank name from languageMap takes precedence; a missing or blank entry
					// falls back to shortdescr.
					Object langName = languageMap.get(langid);
					String operateName = langName == null ? null : " " + langName.toString();
					if(operateName != null && !"".equals(operateName.trim()))
					{
						return operateName;
					}
					else
					{
						return " " + map.get("shortdescr").toString().trim();
					}	
				}
				else
				{
					return " " + map.get("shortdescr").toString().trim();
				}
			}
		}
		//未找到时
		//取number的前三位查找mcc
		if(number.length() >= 3)
		{
			String temp = number.substring(0,3);
			for(int i = 0;i<list2.size();i++)
			{
				HashMap map = (HashMap)list2.get(i);
				numberOpertorname = map.get("mcc").toString().trim();
				if(numberOpertorname.equals(temp))
				{
					String langid = map.get("langid").toString().trim();
					if(langid != null && !"".equals(langid))
					{	
						Object langName = languageMap.get(langid);
						String operateName = langName == null ? null : " " + langName.toString();
						if(operateName != null && !"".equals(operateName.trim()))
						{
							return  operateName + number.substring(3).trim();
						}
						else
						{
							return " " + map.get("shortdescr").toString().trim() + number.substring(3).trim();
						}	
					}
					else
					{
						return " " + map.get("shortdescr").toString().trim() + number.substring(3).trim();
					}					
				}
			}
		}		

		//返回号码
		return " " + number;
	}
	
	
	private static CustomizeBean customizebean = null;
	private static LanguageBean languagebean = null;
	
	public static Map languageMap = new HashMap();
	
	/**
	 * @return 返回 customizebean。
	 */
	public static CustomizeBean getCustomizeBean() {
		return customizebean;
	}
	/**
	 * @return 返回 languagebean。
	 */
	public static LanguageBean getLanguageBean() {
		return languagebean;
	}
	
	public static void main(String[] args){
		CustomizeInit c = CustomizeInit.getCustomizeInit();
		c.initOperatorList();
		String temp =getOperatorNameByNumber("45419");
		Tools.logToControl("out", "temp=" + temp);
		temp =getOperatorNameByNumber("45403");
		Tools.logToControl("out", "temp=" + temp);
		temp =getOperatorNameByNumber("758");
		Tools.logToControl("out", "temp=" + temp);
	}
}
