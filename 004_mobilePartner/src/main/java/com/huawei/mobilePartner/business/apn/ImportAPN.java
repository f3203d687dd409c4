package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 *
 * Import the APN's information
 * 
 */

public class ImportAPN {
	/**
	 * The operating log interface
	 */
	public LogConfig log = null;
	
	/**
	 * classes path
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";
	
	/**
	 *Profile name request different management system preset
	 */
	private final String dailupReqClose = "0";

	/**
	 * Constructor, loading operating log interface and normalizing the
	 * separators of the classes path
	 */
	public ImportAPN() {
		log = Log.getLog(ImportAPN.class);
		// Same separator normalization as the other loaders. Because the field is static, it is
		// shared by all instances.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	/**
	 * Get APN data from the specified directory, re-achieve the derived function
	 * inverse
	 * 
	 * @param impPath
	 *			The specified import directory
	 * @return List
	 *			Processed the results
	 */
	public List getImportAPNInfo(String impPath) {
        // Reads every DialUp Profile in the file at impPath into APNEvent objects. The attribute
        // list follows profile_request_con, as export does, so both sides use the same names under
        // the same setting.
        XMLTool.setImportExport(true);
		// Open file specified by the directory
		XMLTool comm = null;
		try {
			comm = new XMLTool(impPath);
		} catch (Exception ex) {
			log.info("update UserProfile.xml fail : ["
					+ ex.toString() + "]");
		}
		if (comm == null) {
			return new ArrayList<APNEvent>();
		}
		// According to the management system preset differences to assign a 
		// different array of attributes
		String[] proName = ConfigInterface.APN_PROPERTIES_NAME;
		String cfgRequest = CustomizeInit.getCustomizeBean()
			.getProfile_request_con();
		if (!dailupReqClose.equals(cfgRequest)) {
			proName = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
		}
		// Query the attributes of all Profile nodes in the DialUp group
		List profileList = comm.quertyNodePropertiesValueByPath(
				"utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile", proName);
		log.info("profileList : [" + profileList + "]");
		List<APNEvent> listNodeValue = new ArrayList<APNEvent>();
		for (int i = 0; i < profileList.size(); i++) {
			@SuppressWarnings("unchecked")
			Map<String, Object> profileMap = (HashMap<String, Object>) profileList.get(i);
			APNEvent apnEvent = new APNEvent();
			// Attribute names with no branch in valueToAPNEvent leave the event unchanged.
			for (int j = 0; j < proName.length; j++) {
				// Specifies that the corresponding attribute values conversion
				String strProValue = profileMap.get(proName[j]) == null ? ""
						: profileMap.get(proName[j]).toString();
				String attrName = proName[j];
				// Specifies the object mappings,please see the attribute
				// conversion valueToAPNEvent
				valueToAPNEvent(apnEvent, attrName, strProValue);
			}
			listNodeValue.add(apnEvent);
		}
		comm = null;
		return listNodeValue;
	}
	
	/**
	 * Specifies the attribute conversion method
	 * 
	 * @param apnEvent
	 *			Specified attribute object
	 * @param attrName
	 *			Specified attribute names
	 * @param strProValue
	 *			The specified attribute values
	 */
	private void valueToAPNEvent(APNEvent apnEvent, String attrName,
			String strProValue) {
		// The checks are separate ifs rather than else-ifs. At most one matches because the names
		// are distinct, case-sensitive literals.
		log.debug(apnEvent.toString());
		if (attrName.equals("name")) {
			apnEvent.setNetworkName(strProValue);
		}
		if (attrName.equals("type")) {
			apnEvent.setProfType(strProValue);
		}
		if (attrName.equals("readonly")) {
			apnEvent.setReadOnly(strProValue);
		}
		if (attrName.equals("device")) {
			apnEvent.setDevice(strProValue);
		}
		if (attrName.equals("user")) {
			apnEvent.setUsername(strProValue);
		}
		if (attrName.equals("password")) {
			apnEvent.setPassword(strProValue);
		}
		if (attrName.equals("phonenumber")) {
			apnEvent.setPhoneNumber(strProValue);
		}
		if (attrName.equals("autoapn")) {
			apnEvent.setApnFlag(strProValue);
		}
		if (attrName.equals("apn")) {
			apnEvent.setApn(strProValue);
		}
		if (attrName.equals("chap")) {
			apnEvent.setChap(strProValue);
		}
		if (attrName.equals("pap")) {
			apnEvent.setPap(strProValue);
		}
		if (attrName.equals("ip")) {
			if ("".equals(strProValue)) {//IP string is empty will automatically Obtain IP addresses selected
				apnEvent.setIpFlag("true");
				apnEvent.setIp("");
			} else {//IP string is not empty will specify the IP address by setting the selected
				apnEvent.setIpFlag("false");
				apnEvent.setIp(strProValue);
			}
		}
		// For dns and wins the preferred value is stored as read in both branches; only the flag
		// differs. An empty value sets the flag to the string "true".
		if (attrName.equals("dns")) {
			if ("".equals(strProValue)) {//DNS string is empty will automatically Obtain DNS addresses selected
				apnEvent.setDnsFlag("true");
				apnEvent.setDnsPreferred(strProValue);
			} else {//DNS string is not empty will specify the DNS address by setting the selected
				apnEvent.setDnsFlag("false");
				apnEvent.setDnsPreferred(strProValue);
			}
		}
		if (attrName.equals("dnsalt")) {
			apnEvent.setDnsStandby(strProValue);
		}
		if (attrName.equals("wins")) {
			if ("".equals(strProValue)) {//WINS string is empty will automatically Obtain WINS addresses selected
				apnEvent.setWinsFlag("true");
				apnEvent.setWinsPreferred(strProValue);
			} else {//WINS string is not empty will specify the WINS address by setting the selected
				apnEvent.setWinsFlag("false");
				apnEvent.setWinsPreferred(strProValue);
			}
		}
		if (attrName.equals("winsalt")) {
			apnEvent.setWinsStandby(strProValue);
		}
		if (attrName.equals("request")) {
			apnEvent.setDialupRequest(strProValue);
		}
	}
	
	/**
	 * Get APN data from the preset profile library, full or simple list
	 * depending on the ALLLIB function configuration
	 * 
	 * @return List
	 *			Processed the results
	 */
	public List getImportAPNInfo() {
		// The ProfileLib read under the classes path is the result when no ALLLIB entry exists. If
		// ALLLIB entries exist, the last one wins, and its reads use paths relative to the working
		// directory.
		InitializationAPN init = new InitializationAPN();
		// Get preset default content
		List apnList = getAllProImportAPNInfo(configXmlPath
				+ "config/data/ProfileLib.xml");
		// Get preset profile configuration
		List functionList = init.getApnParameter(init.packStrPath("Function/"
				+ "item"), ConfigInterface.FUNCTION_NAME);
		// Foreach configuration
		for (int i = 0; i < functionList.size(); i++) {
			// Every entry must be a ConfigParameter with non-null name and value, since both are
			// trimmed. Any value other than "true" (any case) selects SysProfile.xml.
			ConfigParameter config = (ConfigParameter) functionList.get(i);
			// Configuration determines if Profile list
			if (config.getName().trim().equalsIgnoreCase("ALLLIB")) {
				// Display full or simple Profile Lib
				log.info("[" + config.getValue().trim().equalsIgnoreCase("true") + "]");
				if (config.getValue().trim().equalsIgnoreCase("true")) { 
					// Profile Lib information
					apnList = getAllProImportAPNInfo("config/data/ProfileLib.xml");
				} else {// Display the simple list
					apnList = getAllProImportAPNInfo("config/data/SysProfile.xml");
				}
			}
		}
		return apnList;
	}
	
	/**
	 * Get APN data from the specified directory, then the package to obtain
	 * APNEvent
	 * 
	 * @param xmlFilePath
	 *			Specify a directory
	 * @return List
	 *			Return results of the process
	 */
	public List getAllProImportAPNInfo(String xmlFilePath) {
		// Library files are always read with the basic attribute list, whatever
		// profile_request_con holds. Values are not trimmed here, unlike in InitAPNManagement.
		log.info("xmlFilePath : [" + xmlFilePath + "]");
		// Open file specified by the directory
		XMLTool comm = null;
		try {
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlFilePath);
		} catch (Exception ex) {
			log.info("import APN fail : ["
					+ ex.toString() + "]");
		}
		if (comm == null) {
			return new ArrayList<APNEvent>();
		}
		// Always the basic attribute array
		String[] proName = ConfigInterface.APN_PROPERTIES_NAME;
		// Query the attributes of all Profile nodes in the DialUp group
		List profileList = comm.quertyNodePropertiesValueByPath(
				"utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile", proName);
		List<APNEvent> listNodeValue = new ArrayList<APNEvent>();
		// The corresponding attribute results
		for (int i = 0; i < profileList.size(); i++) {
			@SuppressWarnings("unchecked")
			Map<String, Object> profileMap = (HashMap<String, Object>) profileList.get(i);
			APNEvent apnEvent = new APNEvent();
			for (int j = 0; j < proName.length; j++) {
				// Specifies that the corresponding attribute values conversion
				String strProValue = profileMap.get(proName[j]) == null ? ""
						: profileMap.get(proName[j]).toString();
				String attrName = proName[j];
				valueToAPNEvent(apnEvent, attrName, strProValue);
			}
			listNodeValue.add(apnEvent);
		}
		comm = null;
		return listNodeValue;
	}
}
