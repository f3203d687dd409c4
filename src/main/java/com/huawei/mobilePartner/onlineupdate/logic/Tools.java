/*
 * Tests whether a value counts as empty: null, the empty string and the string "null" all do.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

public class Tools {
	
	/**
	 * 判断对象为空、空字串或"null"返回true，否则返回false
	 * @param   str   待判断的对象
	 * @return  true or false
	 */
	public static boolean isEmpty(Object str) {
		// For example, isEmpty("null") is true because checkNull returns "", while isEmpty(" ") is
		// false.
		if (str == null || "".equals(str) || "".equals(checkNull(str)))
			return true;
		else
			return false;
	}

	/**
	 *  检验对象是否为"null", ""
	 *
	 * @param ob  待判断的数据
	 * @return if ob is null, "null" or "", then return ""
	 *         else return the string of ob
	 */
	public static String checkNull(Object ob) {
		if (ob == null || "null".equals(ob) || "".equals(ob)) {
			return "";
		} else {
			return ob.toString();
		}
	}
}
