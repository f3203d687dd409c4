/*
 * Turns the date and time formats held in CustomizeInit into pattern strings: '%' markers are
 * dropped, each letter becomes a repeated pattern letter, and each other character is copied
 * through and recorded as the separator in PublicConfig. A format without '%' is logged as an
 * error and gives an empty pattern.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.business.CustomizeInit;

/**
 * <p> Title: SplitDateTime</p>
 * <p> Description: SplitDateTime</p>
 */
public class SplitDateTime {

	
	//日志
	private LogConfig log = null;
	
	//配置文件操作
	private XMLTool xmltool = null; 
	
	private String path = null;
	
	public SplitDateTime()
	{
		log = Log.getLog(SplitDateTime.class);
		
	}
	
	/**
	 * 解析日期格式
	 * @return String
	 */
	public String splitDate()
	{
		String dateFormatTemp = CustomizeInit.date;
		StringBuffer dateFormat = new StringBuffer();
		
		// A format containing no '%', an empty one included, is rejected with an empty result.
		if((""==dateFormatTemp) || (dateFormatTemp.indexOf("%")<=-1))
		{
			log.error("=======SplitDateTime.splitDate===timeformat error!=[" + dateFormatTemp + "]");
			return dateFormat.toString();
		}
		dateFormatTemp = dateFormatTemp.replace("%", "");
		String subString;
		try {           
		// "%Y-%m-%d" becomes "Y-m-d" and then "yyyy-MM-dd": y in either case gives yyyy, m gives
		// MM, and any other letter is lowercased and doubled.
		for(int i=0;i<dateFormatTemp.length();i++)
		{
			subString = dateFormatTemp.substring(i,i+1);
			if (subString.matches("[A-Z]|[a-z]")) {

				if (subString.toLowerCase().equals("y")) {
					dateFormat.append(subString.toLowerCase());
					dateFormat.append(subString.toLowerCase());
					dateFormat.append(subString.toLowerCase());
					dateFormat.append(subString.toLowerCase());
				} else if (subString.toUpperCase().equals("M")) {
					dateFormat.append(subString.toUpperCase());
					dateFormat.append(subString.toUpperCase());
				} else {
					dateFormat.append(subString.toLowerCase());
					dateFormat.append(subString.toLowerCase());
				}	
			} else {
				// Each non-letter overwrites dateSeparator, so with mixed separators the last one
				// wins.
				PublicConfig.dateSeparator = subString;
				dateFormat.append(subString);
			}
		}
		}catch(Exception ex)
		{
			log.error("=======SplitDateTime.splitDate=== dateFormatTemp.substring error!=[" + ex.getMessage() + "]");
		}
	return dateFormat.toString();	
	}
	
	/**
	 * 解析时间格式
	 * @return String
	 */
	public String splitTime()
	{
		String timeFormatTemp = CustomizeInit.time;
		StringBuffer timeFormat = new StringBuffer();
		if((""==timeFormatTemp) || (timeFormatTemp.indexOf("%")<=-1))
		{
			log.error("=======SplitDateTime.splitTime===timeformat error!=[" + timeFormatTemp + "]");
			return timeFormat.toString();
		}
		
		timeFormatTemp = timeFormatTemp.replace("%", "");
		String subString;
		try {
			for (int i = 0; i < timeFormatTemp.length(); i++) {
				subString = timeFormatTemp.substring(i, i + 1);
				
				// "%H:%M:%S" becomes "HH:mm:ss"; unlike splitDate, m here gives lowercase mm, and
				// only H stays uppercase.
				if (subString.matches("[A-Z]|[a-z]")) {

					if ("H".equals(subString.toUpperCase())) {
						timeFormat.append(subString.toUpperCase());
						timeFormat.append(subString.toUpperCase());
					} else if ("M".equals(subString.toUpperCase())) {
						timeFormat.append(subString.toLowerCase());
						timeFormat.append(subString.toLowerCase());
					} else if ("S".equals(subString.toUpperCase())) {
						timeFormat.append(subString.toLowerCase());
						timeFormat.append(subString.toLowerCase());
					} else {
						
						timeFormat.append(subString.toLowerCase());
						timeFormat.append(subString.toLowerCase());
					}
				} else {
					// As in splitDate, the last non-letter character becomes timeSeparator.
					PublicConfig.timeSeparator = subString;
					timeFormat.append(subString);
				}
			}
		} catch (Exception ex) {
			log.error("=======SplitDateTime.splitTime=== timeFormatTemp.substring error!="
					+ ex.getMessage());
		}
		return timeFormat.toString();
		
	}
	
	public static void main(String args[])
	{
		
	}
}
