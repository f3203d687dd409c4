/*
 * Parses an update server response held as raw bytes into a status string and a list of component
 * entries. Each entry is read with the six child fields name, version, versionID, description, url
 * and createtime.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import java.util.List;

public class ResponseXML {

	public static final String statusXpath = "root/status";
	public static final String [] componentProperties = {"name","version","versionID","description","url","createtime"};
	public static final String componentXpath = "root/components/component";
	
	
	private String status = null;
	private List componentList = null;

	public String getStatus() {
		return status;
	}

	public List getComponentList() {
		return componentList;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setComponentList(List componentList) {
		this.componentList = componentList;
	}

	public ResponseXML(byte[] source) throws Exception {
		try {
			// Any parse or lookup failure is printed and rethrown as LogicException(4), so a
			// constructed object has always gone through both reads.
			XMLTool tool = new XMLTool(source);

			setStatus(tool.getNodeValue(statusXpath));
			setComponentList(tool.quertyNodeTextValueByPath(componentXpath,
					componentProperties));

		} catch (Exception e) {
			e.printStackTrace();
			throw new LogicException(4);
		}
	}

}
