/*
 * Builds the path of userdata/UserProfile.xml under the class path with only forward slashes and
 * passes it to a new XMLTool kept in xmltool; readPsw always returns null.
 */
package com.huawei.mobilePartner.encrypt;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;

public class EncryptPsw {
	XMLTool xmltool = null;
	String path = null;

	public String readPsw() {
		XMLTool.setImportExport(true);
		path = XMLTool.getClassPath() + "/" + "userdata/UserProfile.xml";
		// Collapsing backslash-slash pairs first keeps the next pass from turning them into double
		// slashes.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		try {
			xmltool = new XMLTool(path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public static void main(String[] args) {
	}

}
