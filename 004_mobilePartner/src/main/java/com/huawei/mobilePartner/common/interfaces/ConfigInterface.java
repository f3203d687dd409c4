package com.huawei.mobilePartner.common.interfaces;

import java.util.List;

/**
 * Shared constants plus a few public static mutable fields. The non-final fields act as global
 * state for every class that reads them. The file paths are relative.
 */
public class ConfigInterface {

	/****** Constants For Refresh device AT interval time ******/
	public static final int COMMONLY_AT_TIME = 30;
	public static final int SMS_AT_TIME = 60;
	public static final int CALL_AT_TIME = 60;
	public static final int SEARCH_NEWWORK_AT_TIME = 120;

	/**
	 * Starts as null; readers must handle that.
	 */
	public static List reportList = null;

	public static boolean timeLapseFlag = false;

	// RunInfo.xml configuration file path for LibUI
	public static final String RUN_INFO_PATH = "config/data/RunInfo.xml";

	// InitiativeReportCMD.xml configuration file path for LibUI
	public static final String INITIATIVE_REPORT_CMD_PATH = "config/data/InitiativeReportCMD.xml";

	/**************************************************************************
	 * CONSTANTS For FunctionParameter.xml
	 **************************************************************************/
	// FunctionParameter.xml configuration file path for LibUI
	public static final String FUNCTION_PARAMETER = "config/data/FunctionParameter.xml";

	// ProfileLib.xml configuration file path for LibUI
	public static final String PROFILE_LIB_PATH = "config/data/ProfileLib.xml";

	// SysProfile.xml configuration file path for LibUI
	public static final String SYS_PROFILE_PATH = "config/data/SysProfile.xml";

	// USSDConfig.xml configuration file path for LibUI
	public static final String USSD_CONFIG_PATH = "config/data/USSDConfig.xml";

	// Default node path
	public static final String APN_DEFAULT_PATH = "utpsdoc/Default";

	// APN config default path
	public static final String APN_CONFIG_PATH = "config/data/NetConnectConfig.xml";

	// User profile file path
	public static final String APN_USER_PATH = "userdata/UserProfile.xml";

	// WCDMA Profile Node Path
	public static final String WCDMA_NODE_PRO_NET_PATH = "WCDMA";

	// CDMA Profile Node Path
	public static final String CDMA_NODE_PRO_NET_PATH = "CDMA";

	// Constants 1 For IMSIProfileList

	public static final String IMSI_PROFILE_LIST_PREFIX = "IMSIProfileList" + "[@imsi="
			+ "\"";

	public static final String IMSI_PROFILE_LIST_SUFFIX = "\"]/item";
	/**
	 * Mutable, and empty at start.
	 */
	public static String imsiString = "";
	public static String[] imsiProfile = { "imsi" };

	public static final String IMSI_PROFILE_LIST = "IMSIProfileList";

	// DialUp Profile Node Path
	public static final String USER_NODE_PRO_NET_PATH = "utpsdoc"
			+ "/ProfileGroup[@type=\"DialUp\"]/Profile";

	// Constants 1 For SysProfile node
	public static final String USER_NODE_PRO_PATH = "utpsdoc"
			+ "/ProfileGroup[@type=\"DialUp\"]";

	// Constants 1 For SysProfile Template node
	public static final String SYS_PROFILE_Template_NODE_PATH = "utpsdoc"
			+ "/ProfileGroup[@type=\"DialUp\"]/Template";

	// Properties name for Constants 1 For SysProfile node
	public static final String[] APN_PROPERTIES_NAME = { "name", "type",
			"readonly", "device", "user", "password", "phonenumber",
			"autoapn", "apn", "chap", "pap", "ip", "dns", "dnsalt", "wins",
			"winsalt", "imsi" };

	// Properties name for Constants 1 For SysProfile node
	public static final String[] APN_PROPERTIES_NAME_REQUEST = { "name", "type",
			"readonly", "device", "user", "password", "phonenumber",
			"autoapn", "apn", "chap", "pap", "ip", "dns", "dnsalt", "wins",
			"winsalt", "imsi", "request" };

	// Properties name for Constants 2 For SysProfile node
	public static final String[] FUNCTION_NAME = { "name", "value" };

	// Properties name for Constants 3 For SysProfile node
	public static final String[] PROPERTIES_NAME = { "name", "value", "type" };

	// ProfileTemplate/item Node
	public static final String PROFILE_TEMPLATE = "ProfileTemplate/item";

	// ProfileList/item Node
	public static final String PROFILELIST = "ProfileList/item";

	// Function/item Node
	public static final String FUNCTION = "Function/item";

	// Path prefix of a named DialUp profile node
	public static String deleteNodePath = "utpsdoc"
			+ "/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";

	/**************************************************************************
	 * CONSTANTS For Contact Manage
	 *************************************************************************/
	public static final String[] TEL_BOOK_INFO_GROUP_NODE = { "name", "count" };

	/**
	 * Field names of a local contact in a fixed order; reordering them changes any lookup by
	 * index.
	 */
	public static final String[] TEL_BOOK_INFO_LOCAL_NODE = { "id", "group",
			"name", "mobileNumber", "officeNumber", "homeNumber",
			"emailAddress", "remark" };

	/**
	 * Mutable flag, false at start.
	 */
	public static boolean selectAPNFlag = false;
}
