package com.huawei.mobilePartner.onlineupdate.logic;

import java.util.List;

import org.jdom.Element;

/**
 * The XML access of the online update: common.util.XMLTool (same path rules, same shared
 * import/export flag), where setNodeValue takes an XPath (also with a predicate such as
 * root/rule[@name="IMEI"]) and saves the file at once.
 */
public class XMLTool extends com.huawei.mobilePartner.common.util.XMLTool {

	public XMLTool(String filePath) throws Exception {
		super(filePath);
	}

	/**
	 * Creates the file with root element rootName when it does not exist.
	 */
	public XMLTool(String filePath, String rootName) throws Exception {
		super(filePath, rootName);
	}

	public XMLTool(byte[] xmlStr) throws Exception {
		super(xmlStr);
	}

	/**
	 * The elements the XPath selects (an empty list when none).
	 */
	public List getNodeList(String strNodeNamePath) {
		return getNode(strNodeNamePath);
	}

	/**
	 * Sets the text of the first element the XPath selects and saves the file. A plain path
	 * that selects nothing is created as the parent class does.
	 */
	public synchronized void setNodeValue(String strNodeNamePath, String strContent) {
		List elements = getNode(strNodeNamePath);
		if (elements != null && !elements.isEmpty()) {
			((Element) elements.get(0)).setText(strContent);
		} else {
			super.setNodeValue(strNodeNamePath, strContent);
		}
		saveFile();
	}
}
