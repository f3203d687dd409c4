package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;

/**
 * <p> 
 *
 * Delete the existing message
 * 
 */

public class DeleteAPN {
	/**
	 * Delete message node path
	 */
	public String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";// UserProfile.xml
																								
	/**
	 * The operating log interface
	 */
	public LogConfig log = null;
	
	/**
	 * classes path
	 */
	private static String configXmlPath = XMLTool.getClassPath() + "/";
	
	/**
	 *ProfileGroup name request different management system preset
	 */
	private final String dailupReqClose = "0";

	/**
	 * Constructor, loading operating log interface and normalizing the
	 * separators of the classes path
	 */
	public DeleteAPN() {
		log = Log.getLog(DeleteAPN.class);
		// The first call turns "\/" pairs into "/" and the second turns remaining backslashes into
		// "/", so "C:\app\classes\" becomes "C:/app/classes/". The field is static, so every new
		// instance re-runs this on the shared value, which is already normalized after the first
		// run.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	/**
	 * deleteAPNNode
	 * 
	 * @param apnEvent
	 * 				Need to process the data object
	 * @param filePath
	 * 				XML file path
	 * @return boolean
	 * 			Delete message result,true is success false is fail
	 */
	public boolean deleteAPNNode(APNEvent apnEvent, String filePath) {
		XMLTool comm = null;
		// Deleted XML file path,default path is userdata\\UserProfile.xml
		if (filePath == null || filePath.isEmpty()) {
			// A null or empty path falls back to the user profile file. userdata_dir is joined
			// without a separator, so it must already end with one.
			filePath = ParameterConfigServer.userdata_dir
					+ "userdata" + "/UserProfile.xml";
		}
		// Modify the file directory
		try {
			XMLTool.setImportExport(true);
			log.info("The path of delete file: "
					+ filePath);
			comm = new XMLTool(filePath);
		} catch (Exception ex) {
			log.info("read UserProfile.xml fail : [" + ex.toString()
					+ "]");
			return false;
		}
		log.info("APN name : [" + apnEvent.getNetworkName() + "]");
		String temp = deleteNodePath;
		// The name is inserted as is, so a name "Home" gives
		// utpsdoc/ProfileGroup[@type="DialUp"]/Profile[@name="Home"]. Names must not contain a
		// double quote, and apnEvent must be non-null.
		temp = temp + apnEvent.getNetworkName() + "\"]";
		boolean deleteFlag = comm.deleteNode(temp);
		comm = null;
		return deleteFlag;
	}
	
	/**
	 * updateAPNNode
	 * 
	 * @param apnEvent
	 * 				Profile name
	 * @param appValue
	 * 				Has been processed about the APN data
	 * @param filePath
	 * 				Savepath
	 * @return boolean
	 * 			Preserve results,true is success false is fail
	 */
	public boolean updateAPNNode(String apnEvent, String []appValue, String filePath) {
		// This local shadows the field of the same name, so changing the field's prefix does not
		// affect updates.
		String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";
		XMLTool comm = null;
		// Deleted XML file path
		try {
			XMLTool.setImportExport(true);
			log.info("The path of delete file: "
					+ ParameterConfigServer.userdata_dir
					+ "userdata" + "/UserProfile.xml");
			comm = new XMLTool(filePath);
		} catch (Exception ex) {
			log.info("read UserProfile.xml fail : ["
					+ ex.toString() + "]");
			return false;
		}
		log.info("APN name : [" + apnEvent + "]");
		deleteNodePath = deleteNodePath + apnEvent + "\"]";
		log.info("deleteNodePath : " + deleteNodePath);
		boolean updateFlag=false;
		// According to the management system preset differences to assign a 
		// different array of attributes
		String cfgRequest = CustomizeInit.getCustomizeBean()
						.getProfile_request_con();
		// Dial-up request alternative profile
		if (!dailupReqClose.equals(cfgRequest)) {
			updateFlag = comm.updateNodeMultiPropertiesValue(
					deleteNodePath, ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
					appValue);
		} else {
			updateFlag = comm.updateNodeMultiPropertiesValue(
					deleteNodePath, ConfigInterface.APN_PROPERTIES_NAME, 
					appValue);
		}
		comm = null;
		return updateFlag;
	}
	
	/**
	 * updateDefaultAPNNode
	 * 
	 * @return boolean
	 * 			Preserve results,true is success false is fail
	 */
	public boolean updateDefaultAPNNode() {
		// The default parameter
		String []defaultPro = new String[]{"name", "type"};
		// Resets utpsdoc/Default to an empty name with type DialUp in the user profile file under
		// userdata_dir.
		String []defaultValue = new String[]{"", "DialUp"};
		// Deleted xml file path
		XMLTool comm = null;
		// The modification of the file directory
		try {
			XMLTool.setImportExport(true);
			log.info("The path of delete file: "
					+ ParameterConfigServer.userdata_dir
					+ "userdata" + "/UserProfile.xml");
			comm = new XMLTool(ParameterConfigServer.userdata_dir
					+ "userdata" + "/UserProfile.xml");
		} catch (Exception ex) {
			log.info("read UserProfile.xml fail : ["
					+ ex.toString() + "]");
			return false;
		}
		boolean updateFlag = comm.updateNodeMultiPropertiesValue("utpsdoc/Default",
				defaultPro, defaultValue);	
		comm = null;
		return updateFlag;
	}
}
