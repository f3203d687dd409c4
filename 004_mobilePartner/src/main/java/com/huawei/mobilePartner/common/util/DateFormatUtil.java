/*
 * Formats the current time with a caller-given SimpleDateFormat pattern, and renders a count of
 * seconds as a zero-padded hours:minutes:seconds string.
 */
package com.huawei.mobilePartner.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {

	public static String getCurrentDateByFormat(String formatStr) {
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
		String strDate = sdf.format(date);
		return strDate;
	}

	/**
	 * Seconds are split by 3600 and then 60. For example, 3725 gives hour 1, remainder 125, minute
	 * 2 and second 5, so the result is "01:02:05". Hours are not capped, so 100 hours prints as
	 * "100".
	 */
	public static String getBetweenTime(long s1) {
		String returnstr = null;
		try {
			long hour = s1 / (3600);
			long fen1 = s1 % (3600);
			long minute = fen1 / 60;
			long second = s1 % (60 * 60) % (60);
			String hourstr = "", minutestr = "", secondstr = "";
			if (hour < 10) {
				hourstr = "0" + hour;
			}
			else {
				hourstr = String.valueOf(hour);
			}
			if (minute < 10) {
				minutestr = "0" + minute;
			}
			else {
				minutestr = String.valueOf(minute);
			}
			if (second < 10) {
				secondstr = "0" + second;
			}
			else {
				secondstr = String.valueOf(second);
			}
			returnstr = hourstr + ":" + minutestr + ":" + secondstr;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return returnstr;
	}

}
