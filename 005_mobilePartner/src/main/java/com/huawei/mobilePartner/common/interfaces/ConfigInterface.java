/*
 * Holds shared constants and a few mutable static values. These cover numeric settings per command
 * category, the list of report prefixes, relative paths to XML and profile files, XPath-style node
 * paths inside those files, and arrays of attribute names. No logic runs here: callers pair a file
 * path with a node path and a name array to find values. The public non-final fields, such as
 * reportList, timeLapseFlag, CONFIG_PATH, imsiString, deleteNodePath and strUSSDModel, are global
 * state that any class can reassign.
 */
package com.huawei.mobilePartner.common.interfaces;

import java.util.List;

public class ConfigInterface {
    /**
     * No unit is given in the code. SMS and call share 60, while CDMA SMS and network search use
     * twice that, 120.
     */
    public final static int COMMONLY_AT_TIME = 30;
    public final static int SMS_AT_TIME = 60;
    public final static int CDMA_SMS_AT_TIME = 120;
    public final static int CALL_AT_TIME = 60;
    public final static int SEARCH_NEWWORK_AT_TIME = 120;
    /**
     * This raw, untyped List has no initializer, so it stays null until some caller assigns it.
     */
    public static List reportList;// 保存主动上报消息队列

    /**
     * Prefixes are separated by colons. The literal is split inside the ^CONN token, and
     * concatenation rejoins it as "^CONN:^HCMT:", so any new split must keep tokens whole. The
     * last token, +CGREG, has no trailing colon.
     */
    public static final String reportString = "*PHBI:RING+CLIP:^ORIG:^CEND:^OTACMSG:^RSSI:+CDSI:^BOOT:^CONF:^SRVST:^SIMST:^MODE:^SMMEMFULL:^RSSILVL:^HRSSILVL:^CEND:^CONN"
            + ":^HCMT:^HCDS:^HCMGSS:^HCMGSF:^DSFLOWRPT:^STIN:+CMTI:^FPVERIFYIND:+CGREG";
    /**
     * There are four prefixes. +CGREG also appears in reportString, so it belongs to both groups.
     */
    public static final String[] sendAndReportString = { "^CSNR", "+CREG", "+CGREG", "^ANLEVEL"};
    public static boolean timeLapseFlag = false; // 是否按照时间间隔来刷新流量
    public static final String RUN_INFO_PATH = "config/data/RunInfo.xml";

    public static final String INITIATIVE_REPORT_CMD_PATH = "config/data/InitiativeReportCMD.xml";
    public static final String FUNCTION_PARAMETER = "config/data/FunctionParameter.xml";
    public static final String VOLUME_LIMIT = "config/data/VolumeLimitConfig.xml";
    public static final String DIALUP_UI = "config/data/DialupUIConfig.xml";
    public static final String STATUSBAR_CONFIG_PATH = "config/data/StatusBarMgrConfig.xml";

    /**
     * SYSTEM_CONFIG_PATH, CONNECT_CONFIG_PATH, CONFIG_PATH and CONFIGXML_PATH all name the same
     * file. Only CONFIG_PATH is non-final, so reassigning it leaves the other three unchanged.
     */
    public static final String SYSTEM_CONFIG_PATH = "config/data/Config.xml";

    public static final String CONNECT_CONFIG_PATH = "config/data/Config.xml";

    public static String CONFIG_PATH = "config/data/Config.xml";

    public static String QUICKLINK_NODEPATH = "utpsdoc/function/item";
    public static String QUICKLINK_NAME = "QuickLink";

    public static String ONLINEUPDATE_NODEPATH = "utpsdoc/function/item";
    public static String ONLINEUPDATE_NAME = "OnlineUpdate";

    public static String LOGOLINK_PATH = "utpsdoc/function/item";
    public static String LOGOLINK_NAME = "logolink";
    public static String LOGOLINK_URL = "logourl";

    public static final String CONNECT_IECONFIG_PATH = "config/data/QuickLinkConfig.xml";
    public static String CONNECT_IECONFIG_NODE = "SysConfig/group/Item";
    public static final String[] CONNECT_IECONFIG_VALUE = { "name", "type", "URL", "value1", "value2"};

    // 系统默认的profile文件
    public static final String PROFILE_LIB_PATH = "config/data/ProfileLib.prof";
    // 系统profile文件
    public static final String SYS_PROFILE_PATH = "config/data/SysProfile.prof";
    // USSD文件
    public static final String USSD_CONFIG_PATH = "config/data/USSDConfig.xml";
    public static final String DIAGNOSIS_CONFIG_PATH = "config/data/DiagnosisConfig.xml";
    /**
     * The attribute predicate matches only module elements whose name is exactly Mobile Connect,
     * so renaming that module in the file breaks this lookup.
     */
    public static final String APN_DE_PATH = "utpsdoc/group/module[@name=\"Mobile Connect\"]/Function/item";
    public static final String APN_DEFAULT_PATH = "utpsdoc/Default";
    public static final String CONFIG_ITEM_PATH = "utpsdoc/function/item";
    // Diagnosis List列表显示面板
    public static final String DIAGNOSIS_LIST_PATH = "utpsdoc/function/item";
    // 其他得默认选项
    public static final String OTHER_DEFAULT_PATH = "utpsdoc/OperationMenu";

    // 其他得默认选项AT
    public static final String OTHER_DEFAULT_SHOWAT_PATH = "utpsdoc/ShowAT";

    // OTHER得默认参数msisdn\MAT\Monitor List\Date Statistics
    public static final String OTHER_DEFAULT_MSISDN_PATH = "utpsdoc/item";

    // UI 定制undl、skin
    public static final String UI_CONFIG_ITEM_PATH = "utpsdoc/function/item";
    public static final String UI_CONFIG_PATH = "config/data/UICustomize.xml";

    // Profile profile文件
    public static final String APN_CONFIG_PATH = "config/data/NetConnectConfig.xml";
    public static final String APN_TYPE_DIALUP = "DialUp";
    // 拔号提示
    public static final String APN_PROMPT_CONFIG_PATH = "config/data/PromptPwd.xml";

    // 用户自定义的profile文件
    public static final String APN_USER_PATH = "userdata/UserProfile.prof";

    // config面板上的文件备份和恢复所用目录
    public static final String USER_DATA_PATH = "userdata";
    /**
     * Backup and restore folders are siblings of userdata, not subfolders of it.
     */
    public static final String USER_DATA_BACKUP_PATH = "userdata_backup";
    public static final String USER_DATA_RESTORE_PATH = "userdata_restore";

    // 用户存储配置文件的节点路径
    public static final String WCDMA_NODE_PRO_NET_PATH = "common";
    /**
     * WCDMA and TD-SCDMA share the node name common; only CDMA has its own.
     */
    public static final String CDMA_NODE_PRO_NET_PATH = "CDMA";
    public static final String TD_SCDMA_NODE_PRO_NET_PATH = "common";

    public static final String IMSI_PROFILE_LIST_PREFIX = "IMSIProfileList[@imsi=\"";
    public static final String IMSI_PROFILE_LIST_SUFFIX = "\"]/item";
    public static String imsiString = "";
    public static String[] imsiProfile = { "imsi"};
    public static final String IMSI_PROFILE_LIST = "IMSIProfileList";
    public static final String USER_NODE_PRO_NET_PATH = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile";
    // 取配置配置文件的节点路径
    public static final String CONFIG_NODE_PATH = "utpsdoc/function/item";
    // 取连接下面的节点
    public static final String CONNECT_NODE_PATH = "utpsdoc/function/item";
    // 取用户编辑过的节点
    public static final String USER_NODE_PRO_PATH = "utpsdoc/ProfileGroup[@type=\"DialUp\"]";

    public static final String CONFIGXML_PATH = "config/data/Config.xml";
    // 取配置配置文件的节点路径
    public static final String HELPLINKTOURL_NODE_PATH = "utpsdoc/function/helpLinkToURL";
    // sys 存储文件模板的节点
    public static final String SYS_PROFILE_Template_NODE_PATH = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Template";
    /**
     * There are seventeen names. APN_PROPERTIES_NAME_REQUEST starts with the same seventeen in the
     * same order and adds four more, so positional indexes agree for the shared part. Trailing
     * commas add no element.
     */
    public static final String[] APN_PROPERTIES_NAME = { "name", "type", "readonly", "device", "user", "password",
            "phonenumber", "autoapn", "apn", "chap", "pap", "ip", "dns", "dnsalt", "wins", "winsalt", "imsi",};
    public static final String[] PNN_NAME = { "name", "value",};
    public static final String[] APN_PROPERTIES_NAME_REQUEST = { "name", "type", "readonly", "device", "user",
            "password", "phonenumber", "autoapn", "apn", "chap", "pap", "ip", "dns", "dnsalt", "wins", "winsalt",
            "imsi", "popusername", "Remember", "langId", "Style",};

    public static final String[] CONNECT_PATH = { "name", "value",};

    public static final String[] FUNCTION_NAME = { "name", "value",};

    public static final String[] HELPTOURL = { "enable", "value",};
    // Profile管理子节点名称
    public static final String[] PROPERTIES_NAME = { "name", "value", "type",};
    public static final String PROFILE_TEMPLATE = "ProfileTemplate/item";
    public static final String PROFILELIST = "ProfileList/item";
    // Profile Template的子节点
    public static final String[] PROFILELIST_ITEM_PROPERTIES = { "name", "value", "type",};

    public static final String FUNCTION = "Function/item";

    // connect选项列表,默认的
    public static final String PREPAY = "Function/item";
    public static String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";

    // TelBook
    public static final String[] TEL_BOOK_INFO_GROUP_NODE = { "name", "count",};
    public static final String[] TEL_BOOK_INFO_LOCAL_NODE = { "id", "group", "name", "mobileNumber", "officeNumber",
            "homeNumber", "emailAddress", "remark",};
    public static boolean selectAPNFlag = false; // 标示当前选择的是ＡＰＮ;

    /**
     * There is no initializer, so this is null until assigned.
     */
    public static String strUSSDModel;

    public static final String SPN_DATA_XML_PATH = "config/data/spn/spn.xml";

    // 流量超流量
    public static final String VOLUME_LIMIT_XPATH = "config/fluxData/UsageLimitInfoConfig.xml";

}
