/*
 * Holds two logo-related switches from the system settings XML behind a lazily created shared
 * instance, both false until initBean reads them. initBean looks up each child of /utpsdoc/system
 * by name: the text "0" turns a switch off, any other text turns it on, and a missing entry leaves
 * it unchanged. Any exception while reading is swallowed, keeping the earlier values.
 */
package com.huawei.mobilePartner.config.bean;

import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.Map;

public class SysSettingBean {
	private boolean logoconfig = false;
	private boolean supportpnglogo = false;
	public static SysSettingBean instance = null;

	public static SysSettingBean getInstance() {
		if (instance == null) {
			instance = new SysSettingBean();
		}
		return instance;
	}

	@SuppressWarnings( { "rawtypes" })
	public void initBean() {
		String xmlPath = "/config/data/SysSetting.xml";
		try {
			XMLTool.setImportExport(true);
			XMLTool comm = new XMLTool(XMLTool.getClassPath() + xmlPath);
			Map map = comm.quertyNodeTextValueByPath("/utpsdoc/system/*");
			if (map != null) {
				if (map.get("logoconfig") != null) {
					// Text is trimmed before comparing, so " 0 " also counts as off.
					String strLogoCfg = map.get("logoconfig").toString().trim();
					if ("0".equalsIgnoreCase(strLogoCfg)) {
						this.setLogoconfig(false);
					} else {
						this.setLogoconfig(true);
					}
				}
				if (map.get("supportpnglogo") != null) {
					String strSupportPng = map.get("supportpnglogo")
							.toString().trim();
					if ("0".equalsIgnoreCase(strSupportPng)) {
						this.setSupportpnglogo(false);
					} else {
						this.setSupportpnglogo(true);
					}
				}
			}
		} catch (Exception e) {
		}

	}

	public boolean isLogoconfig() {
		return logoconfig;
	}

	public void setLogoconfig(boolean logoconfig) {
		this.logoconfig = logoconfig;
	}

	public boolean isSupportpnglogo() {
		return supportpnglogo;
	}

	public void setSupportpnglogo(boolean supportpnglogo) {
		this.supportpnglogo = supportpnglogo;
	}
}
