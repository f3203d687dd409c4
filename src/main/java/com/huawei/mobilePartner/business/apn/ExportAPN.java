package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.util.List;

/**
 * <p> 
 *
 * APN derived class
 * 
 */

public class ExportAPN {
	/**
	 * The operating log interface
	 */
	public LogConfig log = null;
	
	/**
	 * ProfileGroup name request different management system preset
	 */
	private final String dailupReqClose = "0";

	/**
	 * Constructor, loading operating log interface
	 */
	public ExportAPN() {
		log = Log.getLog(ExportAPN.class);
	}

	/**
	 * Derived is selected via a loop to generate part of the APN settings profile,
	 * re-sorted render XML. ImportAPN class to implement the import method
	 * 
	 * @param savePath
	 *			Need to save the XML path
	 * @param selectInfo
	 * 			Need to process the XML List
	 * @param proType
	 *			Profile name
	 * @return boolean
	 *			Processed the results
	 */
	public boolean exportSelectAPN(String savePath, List selectInfo, String proType) {
        // Builds a new document at savePath with root utpsdoc type="Profile", then adds a
        // ProfileGroup of type proType and one Profile per selected APNEvent. It returns false at
        // the first step that fails.
        XMLTool.setImportExport(true);
        String[] proName = {"type"};
        String[] proValue = {"Profile"};
		XMLTool comm = null;
		try {
			comm = new XMLTool();
			if (!comm.createXML(savePath, "utpsdoc", proName, proValue)) {
				return false;
			}
		} catch (Exception ex) {
			log.info("update UserProfile.xml fail : ["
					+ ex.toString() + "]");
			return false;
		}
		try {
			// The document is reopened from savePath so the later edits work on what createXML
			// produced.
			comm = new XMLTool(savePath);
		} catch (Exception ex) {
			log.info("update UserProfile.xml fail : ["
					+ ex.toString() + "]");
		}
		// The import side reads only ProfileGroup[@type="DialUp"], so a file exported with another
		// proType yields no profiles there.
		if (!comm.createNodePropertiesValue("utpsdoc/ProfileGroup", "type", proType)) {
			comm = null;
			return false;
		}
		for (int i = 0; i < selectInfo.size(); i++) {
			// Every element of selectInfo must be an APNEvent, or the cast throws. An empty list
			// still gives a file with the group and returns true.
			APNEvent apnEvent = (APNEvent) selectInfo.get(i);
			log.info("Export : apnEvent.getNetworkName() : [" + apnEvent.getNetworkName() + "]");
			// Preset different attribute match attribute values
			String []content = {
					apnEvent.getNetworkName(),
					apnEvent.getProfType(),
					APNEvent.booleanToString(apnEvent
							.isReadOnly()),
					apnEvent.getDevice(),
					apnEvent.getUsername(),
					apnEvent.getPassword(),
					apnEvent.getPhoneNumber(),
					APNEvent.booleanToString(apnEvent
							.isApnFlag()),
					apnEvent.getApn(),
					APNEvent.booleanToString(apnEvent
							.isChap()),
					APNEvent.booleanToString(apnEvent
							.isPap()),
					apnEvent.getIp(),
					apnEvent.getDnsPreferred(),
					apnEvent.getDnsStandby(),
					apnEvent.getWinsPreferred(),
					apnEvent.getWinsStandby(),
					apnEvent.getImsi()
							};
			// Dial-up request alternative profile scheme
			String []content_req = {
					apnEvent.getNetworkName(),
					apnEvent.getProfType(),
					APNEvent.booleanToString(apnEvent
							.isReadOnly()),
					apnEvent.getDevice(),
					apnEvent.getUsername(),
					apnEvent.getPassword(),
					apnEvent.getPhoneNumber(),
					APNEvent.booleanToString(apnEvent
							.isApnFlag()),
					apnEvent.getApn(),
					APNEvent.booleanToString(apnEvent
							.isChap()),
					APNEvent.booleanToString(apnEvent
							.isPap()),
					apnEvent.getIp(),
					apnEvent.getDnsPreferred(),
					apnEvent.getDnsStandby(),
					apnEvent.getWinsPreferred(),
					apnEvent.getWinsStandby(),
					apnEvent.getImsi(),
					apnEvent.getPopusername(),
					apnEvent.getRemember(),
					apnEvent.getLangId(),
					apnEvent.getStyle()
							};
			log.debug(apnEvent.toString());
			// content holds 17 values and must match ConfigInterface.APN_PROPERTIES_NAME position
			// for position. content_req has the same 17 values plus popusername, Remember, langId
			// and Style at the end, to match APN_PROPERTIES_NAME_REQUEST. The setting is read again for every APN.
			String cfgRequest = CustomizeInit.getCustomizeBean()
					.getProfile_request_con();
			// Dial-up request alternative pattern match
			if (!dailupReqClose.equals(cfgRequest)) {
				if (!comm.createChildNodeMultiPropertiesValueByXpath("utpsdoc/ProfileGroup",
						"Profile", ConfigInterface.APN_PROPERTIES_NAME_REQUEST, content_req)) {
					comm = null;
					return false;
				}
			// Default mode
			} else {
				if (!comm.createChildNodeMultiPropertiesValueByXpath("utpsdoc/ProfileGroup",
						"Profile", ConfigInterface.APN_PROPERTIES_NAME, content)) {
					comm = null;
					return false;
				}
			}
		}		
		comm = null;
		return true;
	}
}
