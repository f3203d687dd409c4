/*
 * Reads the date and time patterns from DateTimeConfig.xml and rewrites them into pattern strings
 * with repeated letters, recording the separators in PublicConfig as a side effect. The
 * constructor loads the file once, and splitDate and splitTime each call readxml again to rewrite
 * its first or second entry.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import java.util.List;
import java.util.Map;

/**
 * 将DateTimeConfig.xml文件中的日期和时间格式进行重组
 */
public class SplitDateTime 
{
	private LogConfig log = null; 
	private XMLTool xmltool = null;
	private String path = null;
	
	public SplitDateTime()
	{
		this.log = Log.getLog(SplitDateTime.class);
		XMLTool.setImportExport(true);
		this.path = XMLTool.getClassPath() + "/config/data/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		String filePath = this.path + "DateTimeConfig.xml";
		try 
		{
			// If loading fails the error is only printed and xmltool stays null, so readxml later
			// throws a NullPointerException.
			xmltool = new XMLTool(filePath);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Strips % and doubles each letter, writing y or Y four times; any other character is kept and
	 * stored as PublicConfig.dateSeparator, with the last one winning. For example, "%Y-%m-%d"
	 * becomes "YYYY-mm-dd" with separator "-".
	 */
	public String splitDate()
	{
		String dateFormatTemp = readxml()[0];
		StringBuffer dateFormat = new StringBuffer();
		dateFormatTemp = dateFormatTemp.replace("%", "");
		String subString;
		for(int i = 0; i < dateFormatTemp.length(); i++)
		{
			subString = dateFormatTemp.substring(i, i+1);
			if(subString.matches("[A-Z]|[a-z]"))
			{
				if(subString.equalsIgnoreCase("y"))
				{
					dateFormat.append(subString);
					dateFormat.append(subString);
					dateFormat.append(subString);
					dateFormat.append(subString);
				}
				else
				{
					dateFormat.append(subString);
					dateFormat.append(subString);
				}
			}
			else
			{
				PublicConfig.dateSeparator  = subString;
				dateFormat.append(subString);
			}
		}
		System.out.println("aaaaaaaaa="+dateFormat);
		return dateFormat.toString();
	}
	
	/**
	 * Applies the same rewrite to the time entry without the year rule: "%H:%M:%S" becomes
	 * "HH:MM:SS" and timeSeparator becomes ":".
	 */
	public String splitTime()
	{
		String timeFormatTemp = readxml()[1];
		StringBuffer timeFormat = new StringBuffer();
		timeFormatTemp = timeFormatTemp.replace("%", "");

		String subString;
		for(int i = 0; i < timeFormatTemp.length(); i++)
		{
			subString = timeFormatTemp.substring(i, i+1);
			if(subString.matches("[A-Z]|[a-z]"))
			{
				timeFormat.append(subString);
				timeFormat.append(subString);
			}
			else
			{
			  PublicConfig.timeSeparator = subString;
			  timeFormat.append(subString);
			}
		}
		System.out.println("bbbbbbb="+timeFormat);
		return timeFormat.toString();
	}
	/**
	 * 用于读取DateTimeConfig.xml文件
	 * @return 日期格式和时间格式组成的数组
	 */
	public String[] readxml()
	{
		String[] nodePropertiresName = { "name", "value" };
		List list = xmltool
				.quertyNodePropertiesValueByPath(
						"dateTimeConfig/format/item",
						nodePropertiresName);
		Map map = null;
		String dateFormat = null;
		String timeFormat = null;
		String[] format = new String[2];
		// Slot 0 takes the date item and slot 1 the time item. A later duplicate overwrites an
		// earlier one, and a missing item leaves its slot null, on which splitDate or splitTime
		// then fails.
		for (int i = 0; i < list.size(); i++) 
		{
			map = (Map) list.get(i);
			if(map.get("name").equals("date"))
			{
				dateFormat = map.get("value").toString();
				format[0] = dateFormat;
			}
			else if(map.get("name").equals("time"))
			{
				timeFormat = map.get("value").toString();
				format[1] = timeFormat;
			}
			else
			{
				log.info("read xml error!!!");
			    dateFormat = "";
			    timeFormat = "";
			}
		}
		return format;
	}
	
	public static void main(String[] args) {
		SplitDateTime d = new SplitDateTime();
		
		String date = "2009-02-04";
		System.out.println(d.splitDate());
	}


}
