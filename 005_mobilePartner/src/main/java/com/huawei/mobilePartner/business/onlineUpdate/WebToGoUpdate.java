/*
 * Builds the paths of an external updater program and its config file under /Applications from the
 * customized system name. It fills an UpdateIniData from the device diagnostics map and the
 * customization bean, writes it as keys of the "Update" section, and launches the updater as a
 * separate process. A constructor must run before runOnlineUpdate, because it sets the static
 * UPDATE_CONFIG_FILE and UPDATER_PATH that the launch reads. Each new instance overwrites both
 * paths for every caller.
 */
package com.huawei.mobilePartner.business.onlineUpdate;

import com.huawei.mobilePartner.common.util.ConfigurationIniFile;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.HashMap;
import java.util.Locale;

public class WebToGoUpdate {
	/**
	 * Static, so shared by all instances, and null until the first constructor runs.
	 */
	public static String UPDATE_CONFIG_FILE = null;
	public static String UPDATER_PATH = null;
	CustomizeBean cb = null;

	public String path = null;

	public WebToGoUpdate()
	{

		cb = CustomizeInit.getCustomizeBean();
		path = cb.getSystemName();
		UPDATE_CONFIG_FILE = "/Applications/" + path +"/lib/Huawei Updater.app/Update.cfg";
		// For a system name "X" this gives "/Applications/X/lib/update", with the config file at
		// "/Applications/X/lib/Huawei Updater.app/Update.cfg".
		UPDATER_PATH = "/Applications/" + path +"/lib/update";
	}

	/**
	 * Returns 0 as soon as exec starts the process and -1 if exec throws. It neither waits for the
	 * updater nor reads its exit code. Passing true adds the "un" argument before "&".
	 */
	public int runOnlineUpdate(boolean version)
	{
		try
		{
			Runtime run = Runtime.getRuntime();
			if(version == false)
				run.exec(new String[] { UPDATER_PATH, "&" });
			else
				run.exec(new String[] { UPDATER_PATH, "un", "&" });

		}
		catch (Exception e)
		{
			System.out.println("runOnlineUpdate exception");
			return -1;
		}
		return 0;
	}

	/**
	 * Writes ten keys one after another into the "Update" section. An exception thrown by any
	 * write propagates and skips the remaining keys, so the file can be left partly updated.
	 */
	public void updateCfgFile(String UpdateCfgFileName, UpdateIniData Data) throws Exception
	{
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "DashboardVersion", Data.getDashboardVersion());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "FirmwareVersion", Data.getFirmwareVersion());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "HardwareVersion", Data.getHardwareVersion());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "DeviceType", Data.getDeviceType());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "IMEI", Data.getIMEI());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "IMSI", Data.getIMSI());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "OS", Data.getOS());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "Language", Data.getLanguage());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "Path", Data.getPath());
		ConfigurationIniFile.setProfileString(UpdateCfgFileName, "Update", "ProcessName", Data.getProcessName());
	}

	/**
	 * Sets only the dashboard version, device type, firmware, hardware, IMEI, IMSI and language.
	 * OS, Path and ProcessName keep the defaults from UpdateIniData's constructor. A key missing
	 * from the diagnostics map comes out as null.
	 */
	public UpdateIniData getUpdateIniData()
	{
		UpdateIniData updateIniData = new UpdateIniData();

		HashMap deviceInfoHashMap = AppFrame.diagnosisInfoManageMap;
		CustomizeBean cb = CustomizeInit.getCustomizeBean();

		updateIniData.setDashboardVersion(cb.getHelp_2_edition());
		updateIniData.setDeviceType((String) deviceInfoHashMap.get("DEVTYPE"));
		updateIniData.setFirmwareVersion((String) deviceInfoHashMap.get("firmwareVer"));
		updateIniData.setHardwareVersion((String) deviceInfoHashMap.get("hardwareVer"));
		updateIniData.setIMEI((String) deviceInfoHashMap.get("IMEI"));
		updateIniData.setIMSI((String) deviceInfoHashMap.get("IMSI"));
		updateIniData.setLanguage(getCurrLanguage());
		return updateIniData;
	}

	/**
	 * Maps the default locale's language code to a numeric code string. Seven languages have their
	 * own value and every other language falls back to "1033". For example, a de_DE locale gives
	 * "de", which maps to "1031".
	 */
	public String getCurrLanguage()
	{
		String languageValue = "1033";
		Locale locale = Locale.getDefault();
		String local = locale.getLanguage();

		if (local.equals("de"))// German
		{
			languageValue = "1031";
		}
		else if (local.equals("nl"))// Dutch
		{
			languageValue = "1043";
		}
		else if (local.equals("pl"))// Polish
		{
			languageValue = "1045";
		}
		else if (local.equals("cs"))// Czech
		{
			languageValue = "1029";
		}
		else if (local.equals("sk"))// Slovak
		{
			languageValue = "1051";
		}
		else if (local.equals("hu"))// Hungarian
		{
			languageValue = "1038";
		}
		else if (local.equals("hr"))// Croatian
		{
			languageValue = "1050";
		}
		else
		// For other languages, the default language is English
			languageValue = "1033";

		return languageValue;
	}

	/**
	 * Starts the updater without the "un" argument and ignores the returned status.
	 */
	public static void main(String[] args)
	{
		WebToGoUpdate wtgu = new WebToGoUpdate();
		wtgu.runOnlineUpdate(false);
	}

}
