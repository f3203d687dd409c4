/*
 * Central constants for configuration reading: intervals for unsolicited reports, the report
 * keywords, relative paths of XML and profile files, XPath-style node paths, and attribute-name
 * arrays. Besides the constants, it holds mutable public static fields such as timeLapseFlag,
 * reportList, imsiString, CONFIG_PATH and selectAPNFlag, and any class can change them.
 */
package com.huawei.mobilePartner.common.interfaces;

import java.util.List;

/**
 * 
 * 作用:配置文件读取使用的接口
 */
public class ConfigInterface
{
    /**无条件主动上报间隔*/
    public static final int COMMONLY_AT_TIME = 30;
    
    /**收发短信时主动上报间隔*/
    public static final int SMS_AT_TIME = 60;
    
    /**CDMA收发短信时主动上报间隔*/
    public static final int CDMA_SMS_AT_TIME = 120;
    
    /**通话时主动上报间隔*/
    public static final int CALL_AT_TIME = 60;
    
    /**搜网状态时主动上报间隔*/
    public static final int SEARCH_NEWWORK_AT_TIME = 120;
    
    /**拨号过程^DSDORMINFO的使用判断**/
    public static boolean timeLapseFlag = false;
    /**
     * Raw, non-final list that starts as null, so callers must check for null before use, and no
     * element type is enforced.
     */
    public static List reportList;
    
    /**主动上报内容*/
    public static final String reportString = "RING+CLIP:^ORIG:^CEND:^OTACMSG:^RSSI:+CDSI:^BOOT:^CONF:^SRVST:^SIMST:^MODE:^SMMEMFULL:^RSSILVL:^HRSSILVL:^CEND:^CONN:^HCMT:^HCDS:^HCMGSS:^HCMGSF:^DSFLOWRPT:^STIN:+CMTI:";
    /**发送AT命令同时不做上报*/
    public static final String[] sendAndReportString = new String[] { "^CSNR", "+CREG" };
    
    /**XML文件路径***/
    public static final String RUN_INFO_PATH = "config/data/RunInfo.xml";
    /**
     * Like the other file paths here, this is relative and has no leading separator.
     */
    public static final String INITIATIVE_REPORT_CMD_PATH = "config/data/InitiativeReportCMD.xml";
    /**
     * Kept under config/data with the other configuration files.
     */
    public static final String FUNCTION_PARAMETER = "config/data/FunctionParameter.xml";
    /**当前流量值和超值上报增量和上报周期配置*/
    public static final String VOLUME_LIMIT = "config/data/VolumeLimitConfig.xml";
    /**拨号界面数据流量相关配置*/
    public static final String DIALUP_UI = "config/data/DialupUIConfig.xml";
    /**状态栏配置*/
    public static final String STATUSBAR_CONFIG_PATH = "config/data/StatusBarMgrConfig.xml";
    /**
     * The same file as CONFIG_PATH and CONFIGXML_PATH. These are separate constants, so changing
     * one leaves the others pointing at Config.xml.
     */
    public static final String SYSTEM_CONFIG_PATH = "config/data/Config.xml";
    /**
     * Same value as SYSTEM_CONFIG_PATH. Connection settings and system settings come from one
     * file.
     */
    public static final String CONNECT_CONFIG_PATH = "config/data/Config.xml";
    //本地化
    public static String CONFIG_PATH = "config/data/Config.xml";
    /**
     * Not final, so code can reassign it. Its value matches CONFIG_ITEM_PATH, CONFIG_NODE_PATH and
     * CONNECT_NODE_PATH.
     */
    public static String QUICKLINK_NODEPATH = "utpsdoc/function/item";
    /**
     * Name attribute value that selects the quick-link item under QUICKLINK_NODEPATH.
     */
    public static String QUICKLINK_NAME = "QuickLink"; 
  //在线升级
    public static String ONLINEUPDATE_NODEPATH = "utpsdoc/function/item";
    /**
     * Item name paired with ONLINEUPDATE_NODEPATH, which is the same node path used for quick
     * links.
     */
    public static String ONLINEUPDATE_NAME = "OnlineUpdate";
    /**
     * Logo link settings use the same function/item node path as the entries above.
     */
    public static String LOGOLINK_PATH = "utpsdoc/function/item";
    /**
     * Name value that picks the logo item.
     */
    public static String LOGOLINK_NAME = "logolink";
    /**
     * Key for the logo URL within that item.
     */
    public static String LOGOLINK_URL = "logourl";
    /**
     * Used together with CONNECT_IECONFIG_NODE and CONNECT_IECONFIG_VALUE.
     */
    public static final String CONNECT_IECONFIG_PATH="config/data/QuickLinkConfig.xml";//快捷连接的IE地址
    /**
     * Non-final node path inside QuickLinkConfig.xml.
     */
    public static String CONNECT_IECONFIG_NODE="SysConfig/group/Item";
    /**
     * The array reference is final but its elements can still be overwritten. It holds five
     * attribute names.
     */
    public static final String [] CONNECT_IECONFIG_VALUE={"name","type","URL", "value1","value2"};
    
    /**配置文件中关于Profile库文件路径*/
    public static final String PROFILE_LIB_PATH = "config/data/ProfileLib.prof";

    /**配置文件中关于当前Profile文件路径*/
    public static final String SYS_PROFILE_PATH = "config/data/SysProfile.prof";

    /**配置文用户自定义参数文件路径*/
    public static final String USSD_CONFIG_PATH = "config/data/USSDConfig.xml";
    /**配置文件中关于诊断日志路径*/
    public static final String DIAGNOSIS_CONFIG_PATH = "config/data/DiagnosisConfig.xml";
    /**配置文件中APN根节点*/
    public static final String APN_DE_PATH = "utpsdoc/group/module[@name=\"Mobile Connect\"]/Function/item";

    /**配置文件中APN缺省Profile节点*/
    public static final String APN_DEFAULT_PATH = "utpsdoc/Default";
    
    /**配置项属性节点: 节点名称*/
    public static final String CONFIG_ITEM_PATH =  "utpsdoc/function/item";
    /**诊断列表子项节点: 节点名称*/
    public static final String DIAGNOSIS_LIST_PATH =  "utpsdoc/function/item";
    
    /**配置文件中的其他(Other)缺省设置*/
    public static final String OTHER_DEFAULT_PATH = "utpsdoc/OperationMenu";
    
    /**
     * Sibling of OTHER_DEFAULT_PATH under the utpsdoc root.
     */
    public static final String OTHER_DEFAULT_SHOWAT_PATH="utpsdoc/ShowAT";
    
    /**
     * Direct child item of utpsdoc, not under function.
     */
    public static final String OTHER_DEFAULT_MSISDN_PATH = "utpsdoc/item";

    /**配置项属性节点: 节点名称*/
    public static final String UI_CONFIG_ITEM_PATH =  "utpsdoc/function/item";

    /** UI配置文件路径*/
    public static final String UI_CONFIG_PATH = "config/data/UICustomize.xml";
    
    
    /** 连接管理配置文件路径*/
    public static final String APN_CONFIG_PATH = "config/data/NetConnectConfig.xml";
    /**
     * Matches the DialUp literal in the ProfileGroup predicates below. Those paths hard-code the
     * literal, so editing this constant does not change them.
     */
    public static final String APN_TYPE_DIALUP = "DialUp";

    /** 提示名文件路径*/
    public static final String APN_PROMPT_CONFIG_PATH = "config/data/PromptPwd.xml";
    
    /** 用户Profile文件路径*/
    public static final String APN_USER_PATH = "userdata/UserProfile.prof";
    
    /**配置文件中关于用户资料路径*/
    public static final String USER_DATA_PATH = "userdata";

    /**配置文件中关于用户资料备份路径(该路径下存放备份生成的文件)*/
    public static final String USER_DATA_BACKUP_PATH = "userdata_backup";

    /**配置文件中关于用户资料恢复路径(备份路径的压缩文件拷到该路径下)*/
    public static final String USER_DATA_RESTORE_PATH = "userdata_restore";

    /**配置文件中用于节点保存节点信息的结点路径*/
    public static final String WCDMA_NODE_PRO_NET_PATH= "common";

    /**配置文件中用于节点保存节点信息的结点路径*/
    public static final String CDMA_NODE_PRO_NET_PATH= "CDMA";
    /**配置文件中用于节点保存节点信息的结点路径*/
    public static final String TD_SCDMA_NODE_PRO_NET_PATH= "common";

    /**配置文件中用于节点保存节点信息的结点路径*/
    public static final String IMSI_PROFILE_LIST_PREFIX = "IMSIProfileList[@imsi=\"";
    public static final String IMSI_PROFILE_LIST_SUFFIX = "\"]/item";
    /**
     * Starts empty and is mutable.
     */
    public static String imsiString = "";
    /**
     * Single attribute name, imsi.
     */
    public static String [] imsiProfile = new String[]{"imsi"};

    /**
     * Bare element name without the item step that the prefix and suffix add.
     */
    public static final String IMSI_PROFILE_LIST = "IMSIProfileList";

    /**
     * Profile children of the DialUp group. USER_NODE_PRO_PATH is its parent path.
     */
    public static final String USER_NODE_PRO_NET_PATH= "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile";

    
    /**配置文件中用于节点保存节点信息的结点路径*/
    public static final String CONFIG_NODE_PATH= "utpsdoc/function/item";
    
    /**配置文件中用于节点保存节点信息的结点路径*/
    public static final String CONNECT_NODE_PATH= "utpsdoc/function/item";
    
    /**配置文件中用于节点保存节点信息的结点路径*/
    public static final String USER_NODE_PRO_PATH="utpsdoc/ProfileGroup[@type=\"DialUp\"]";
    /**
     * Fourth constant naming Config.xml.
     */
    public static final String CONFIGXML_PATH="config/data/Config.xml";
    /**
     * Read with HELPTOURL, which holds the enable and value attribute names.
     */
    public static final String HELPLINKTOURL_NODE_PATH="utpsdoc/function/helpLinkToURL";
    
    /**
     * Template child of the DialUp group, beside Profile.
     */
    public static final String SYS_PROFILE_Template_NODE_PATH="utpsdoc/ProfileGroup[@type=\"DialUp\"]/Template";
    
    /**配置文件中APN用户自定义属性*/
    public static final String[] APN_PROPERTIES_NAME = new String[]
                {"name","type","readonly","device","user","password","phonenumber","autoapn","apn","chap",
            "pap","ip","dns","dnsalt","wins","winsalt","imsi"};

    /**配置文件中网络名称属性*/
    public static final String[] PNN_NAME =new String[]
              {"name","value"};
    /**配置文件中APN用户自定义属性*/
    public static final String[] APN_PROPERTIES_NAME_REQUEST = new String[]
                {"name","type","readonly","device","user","password","phonenumber","autoapn","apn","chap",
                 "pap","ip","dns","dnsalt","wins","winsalt","imsi","popusername","Remember","langId","Style"};

    /**
     * Same pair of names as FUNCTION_NAME and PNN_NAME.
     */
    public static final String [] CONNECT_PATH=new String []{
        "name","value"
    };
    /**
     * Name and value attributes for function items.
     */
    public static final String [] FUNCTION_NAME=new String []{
        "name","value"
    };

    /**
     * An enable flag plus a value, instead of name and value.
     */
    public static final String [] HELPTOURL=new String []{
        "enable","value"
    };
    
    /**配置文件中APN属性*/
    public static final String [] PROPERTIES_NAME= new String[]{
        "name","value","type"
    };

    /**
     * Relative path evaluated under some parent node, not from utpsdoc.
     */
    public static final String PROFILE_TEMPLATE="ProfileTemplate/item";
    
    /**配置文件中APN属性*/
    public static final String PROFILELIST="ProfileList/item";
    /**
     * Same three attributes as PROPERTIES_NAME.
     */
    public static final String [] PROFILELIST_ITEM_PROPERTIES=new String[]{
        "name","value","type"
    };

    /**配置文件中APN属性*/
    public static final String FUNCTION= "Function/item";
    
    /**配置文件中Prepay属性*/
    public static final String PREPAY= "Function/item";

    /**配置文件中删除结点*/
    public static String deleteNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile[@name=\"";

    /**配置文件中电话簿属性*/
    public static final String[]TEL_BOOK_INFO_GROUP_NODE=new String[]{"name", "count"};
    /**
     * Eight contact fields for local entries. Group nodes use only name and count.
     */
    public static final String[] TEL_BOOK_INFO_LOCAL_NODE=new String[]{"id", "group", "name", 
        "mobileNumber", "officeNumber", "homeNumber", "emailAddress", "remark"} ;
    
    /**
     * Mutable and false by default.
     */
    public static boolean selectAPNFlag = false;
    
    /**配置文件中记录当前USSD功能支持情况*/
    public static String  strUSSDModel;
    /* SPN配置xml路径*/
    public static final String SPN_DATA_XML_PATH = "config/data/spn/spn.xml";

    /**
     * Located under config/fluxData, not config/data like VOLUME_LIMIT.
     */
    public static final String VOLUME_LIMIT_XPATH="config/fluxData/UsageLimitInfoConfig.xml";
    
}
