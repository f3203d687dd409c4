/*
 * Holds the values written to the "Update" section of the updater config. Callers fill the device
 * and version fields. OS and ProcessName have fixed defaults, and Path is built from the
 * customized system name during construction. The accessors do no validation, and any field left
 * unset stays null.
 */
package com.huawei.mobilePartner.business.onlineUpdate;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

public class UpdateIniData {
	
	String DashboardVersion;
	String FirmwareVersion;
	String HardwareVersion;
	String DeviceType;
	String IMEI;
	String IMSI;
	/**
	 * Written out as the OS value unless setOS replaces it.
	 */
	String OS = "MacOS";
	String Language;
	String Update;
	CustomizeBean cb = null;
	
	String Path = null;
	String path1 = null;
	
	String ProcessName = "JavaApplicationStub";
	
	public UpdateIniData()
	{
		cb = CustomizeInit.getCustomizeBean();
		path1 = cb.getSystemName();
		// For a system name "X" this gives "/Applications/X/lib/".
		Path = "/Applications/" + path1 +"/lib/";
	}
	
	public String getDashboardVersion() {
		return DashboardVersion;
	}
	public void setDashboardVersion(String dashboardVersion) {
		DashboardVersion = dashboardVersion;
	}
	public String getDeviceType() {
		return DeviceType;
	}
	public void setDeviceType(String deviceType) {
		DeviceType = deviceType;
	}
	public String getFirmwareVersion() {
		return FirmwareVersion;
	}
	public void setFirmwareVersion(String firmwareVersion) {
		FirmwareVersion = firmwareVersion;
	}
	public String getHardwareVersion() {
		return HardwareVersion;
	}
	public void setHardwareVersion(String hardwareVersion) {
		HardwareVersion = hardwareVersion;
	}
	public String getIMEI() {
		return IMEI;
	}
	public void setIMEI(String imei) {
		IMEI = imei;
	}
	public String getIMSI() {
		return IMSI;
	}
	public void setIMSI(String imsi) {
		IMSI = imsi;
	}
	public String getLanguage() {
		return Language;
	}
	public void setLanguage(String language) {
		Language = language;
	}
	public String getOS() {
		return OS;
	}
	public void setOS(String os) {
		OS = os;
	}	
	
	public String getPath() {
		return Path;
	}

	public void setPath(String path) {
		Path = path;
	}

	public String getProcessName() {
		return ProcessName;
	}

	public void setProcessName(String processName) {
		ProcessName = processName;
	}
	
	public String getUpdate() {
		return Update;
	}

	public void setUpdate(String update) {
		Update = update;
	}


}
