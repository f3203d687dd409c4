/*
 * Holds only string constants for flux statistics and device data. They include file paths under
 * config/fluxData for the statistics XML, its backup and a timer file, and paths to nodes under
 * root in that XML. Some path constants hold the same value, so getBeforeClearDateXpath and
 * clearHistoryXMLStatInfoXpath address the same node. The rest are attribute-name arrays for each
 * period, keys for day, week, month and year upload and download totals, device and network info
 * keys, and log4j property keys. Nothing here reads or writes a file.
 */
package com.huawei.mobilePartner.business.statistics;

/**
 * Every member is static, so callers use the class name and never need an instance. The arrays
 * without public are visible only inside this package. Their final modifier fixes only the
 * reference, so elements can still be changed. The week, month, year and history arrays are the
 * same array object as statTodayFluxInfoStrPropertiesName, so changing one element changes it for
 * all five names. getNowLinkInfoXpath uses the XPath predicate position()=last() to select only
 * the last link under root/currLinkInfo, while setLinkDateXpath matches every link there. The "1"
 * arrays differ only in their leading period fields (today day and month, week day and endday,
 * month day and year, year only year). Each of them ends with uploadflux, adownflux and time.
 */
public class IQueryFluxStatManage {
	/** 历史流量统计xml文件路径 */
	public static final String Xpath = "config/fluxData/fluxStat.xml";
	/** 历史流量统计xml文件的备份路径 **/
	public static final String XpathBAK = "config/fluxData/fluxStatBAK.xml";
	/** 定时统计当前链接的流量定时器 */
	public static final String dateTimerXpath = "config/fluxData/fluxDataTimer.xml";
	/** 当前连接的流量监控信息 , 操作在xml文件内容中 主要该文件用于判断当前是否有该文件或是该文件内容是否存在使用*/
	public static final String getNowLinkInfoXpath = "root/currLinkInfo/link[position()=last()]";
	/** 文件不存在时，上传流量下载流量数据保存的临时位置 */
	public static final String XpathByLocalDraft = "root/local";
	/** 最后一次清除统计数据时间，操作在xml文件内容中 返回结果 tagvalue **/
	public static final String getBeforeClearDateXpath = "root/historyClearDate/day";
	/** 根据定时器的时间决定当前的那个页面统计该定时器的时间 ， 操作在xml文件内容中 **/
	public static final String getDateTimerXpath = "root/timer/day";
	/** 设置当前链接的流量监控信息 ， 操作在xml文件内容中 ***/
	public static final String setLinkDateXpath = "root/currLinkInfo/link";
	/** 历史流量当天统计信息 , 操作在xml文件内容中 **/
	public static final String statTodayFluxInfoXpath = "root/historyTodayStatInfo/date";
	/** 历史流量一周统计信息 , 操作在xml文件内容中 **/
	public static final String statWeekFluxInfoXpath = "root/historyWeekStatInfo/week";
	/** 历史流量分月统计信息 , 操作在xml文件内容中 **/
	public static final String statMonthFluxInfoXpath = "root/historyMonthStatInfo/month";
	/** 历史流量按年统计信息 , 操作在xml文件内容中 **/
	public static final String statYearFluxInfoXpath = "root/historyYearStatInfo/year";
	/** 历史流量所有信息 , 操作在xml文件内容中 **/
	public static final String clearHistoryXMLStatInfoXpath = "root/historyClearDate/day";
	/** 协议的配置的使用xml */
	public static final String MenuConfigXpath = "config/data/MenuConfig.xml";
	/** xml文件中查当前链接的流量监控信息属性 */
	public static final String[] getNowLinkInfoARR = { "LinkTime" };
	/** 当前链接流量监控属性 */
	public static final String LinkPropertiesName = "LinkTime";
	/** 返回xml 文件信息中tag标签中获取清除时间的属性名字 ，并赋于 getBeforeClearDate使用 */
	public static final String getBeforeClearDateARR = "cleardate";
	/** 返回xml 文件信息中tag标签中获取定时器时间的属性 ，并赋于 getDataTimer使用 */
	public static final String getDataTimerARR = "timecount";
	/** 设置当前链接的流量监控信息 需要的属性 */
	final static String[] setLinkDateStrPropertiesName = { "day", "LinkTime",
			"uploadflux", "adownflux" };
	/** 历史流量当天统计信息需要传的属性 */
	final static String[] statTodayFluxInfoStrPropertiesName = { "uploadflux",
			"adownflux", "time" };
	/** 历史流量当天统计信息需要传的属性,根据时间判断 */
	public static final String[] statTodayFluxInfoStrPropertiesName1 = { "day",
			"month", "uploadflux", "adownflux", "time" };
	/** 历史流量一周统计信息需要传的属性 **/
	final static String[] statWeekFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;
	/** 历史流量一周统计信息需要传的属性,根据时间判断 **/
	public static final String[] statWeekFluxInfoStrPropertiesName1 = { "day",
			"endday", "uploadflux", "adownflux", "time" };
	/** 历史流量分月统计信息需要传的属性 **/
	final static String[] statMonthFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;
	/** 历史流量分月统计信息需要传的属性,根据时间判断 **/
	public static final String[] statMonthFluxInfoStrPropertiesName1 = { "day",
			"year", "uploadflux", "adownflux", "time" };
	/** 历史流量按年统计信息需要传的属性 ***/
	final static String[] statYearFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;

	/** 历史流量按年统计信息需要传的属性,根据时间判断 ***/
	public static final String[] statYearFluxInfoStrPropertiesName1 = { "year",
			"uploadflux", "adownflux", "time" };

	/** 返回历史流量中一些信息需要的属性 **/
	final static String[] getHistoryStatInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;
	/** 清除历史流量中的当前信息 */
	public static final String clearHistoryXMLStatInfoDeleteXpath1 = "root/currLinkInfo";
	/** 清除历史流量中的当天信息 */
	public static final String clearHistoryXMLStatInfoDeleteXpath2 = "root/historyTodayStatInfo";
	/** 清除历史流量中的周信息 */
	public static final String clearHistoryXMLStatInfoDeleteXpath5 = "root/historyWeekStatInfo";
	/** 清除历史流量中的月信息 */
	public static final String clearHistoryXMLStatInfoDeleteXpath3 = "root/historyMonthStatInfo";
	/** 清除历史流量中的年信息*/
	public static final String clearHistoryXMLStatInfoDeleteXpath4 = "root/historyYearStatInfo";
	/** 在清除了相应的节点后，需要往相应的清除节点插入值 清除节点属性 **/
	public static final String clearHistoryXMLStatInfoStrPropertiesName = "cleardate";
	/** 上传的流量保存字符串 **/
	public static final String uploadflux = "uploadflux";
	/** 下载的流量保存字符串 **/
	public static final String adownflux = "adownflux";
	/** 保存链接时的时间 ***/
	public static final String TIME = "time";
	/** 显示上传速度 **/
	public static final String uploadSpeed = "uploadSpeed";
	/** 显示下载速度**/
	public static final String adownSpeed = "adownSpeed";
	/** 一天上传流量 ******/
	public static final String day_uploadflux = "day_uploadflux";
	/** 一天下载流量 ***********/
	public static final String day_adownflux = "day_adownflux";
	/** 一天流量信息的时间 *****/
	public static final String DAY_TIME = "day_time";
	/** 一周上传流量 *******/
	public static final String week_uploadflux = "week_uploadflux";
	/** 一周下载流量 *********/
	public static final String week_adownflux = "week_adownflux";
	/** 一周流量信息的时间(本周) *****************/
	public static final String WEEK_TIME = "week_time";
	/** 一月上传流量 ***********/
	public static final String month_uploadflux = "month_uploadflux";
	/** 一月下载流量 *************/
	public static final String month_adownflux = "month_adownflux";
	/** 一月份流量 **************/
	public static final String MONTH_TIME = "month_time";
	/** 一年上传流量 ******************/
	public static final String year_uploadflux = "year_uploadflux";
	/** 一年下载流量 **********/
	public static final String year_adownflux = "year_adownflux";
	/** 一年份流量 *************/
	public static final String YEAR_TIME = "year_time";
	
	
    /**   Sim Count */
	public static final String simInfoCount = "simInfoCount"; 
    /**  Device Sms Count   */
	public static final String deviceSmsCount = "deviceSmsCount";;  //保存设备的短信信息
	/**  Sim Manual Update Count   */
	public static final String simManCount = "simManCount";
    /**  Device Manual Update Count   */
	public static final String deviceManCount = "deviceManCount";
    /**  voltage */
	public static final String voltage = "voltage";
    /**    PRL        */ 
	public static final String PRL = "PRL";
    /**       ESN(SN)         */ 
	public static final String ESN = "ESN";
    /**       MEDI               */ 
	public static final String MEDI = "MEDI";
    /**         msisdn             */ 
	public static final String msisdn = "msisdn";
    /**        IMEI               */ 
	public static final String IMEI = "IMEI";
    /**     API                 */ 
	public static final String API = "API";
    /**   firmwareVer           */ 
	public static final String firmwareVer = "firmwareVer";
    /**   hardwareVer           */ 
	public static final String hardwareVer = "hardwareVer";
    /**   rssi                  */ 
	public static final String rssi = "rssi";
    /**   cops                  */ 
	public static final String cops = "cops";
    /**networkSelectionMode      */ 
	public static final String networkSelectionMode = "network selection mode";
    /**    networkName          */ 
	public static final String networkName = "networkName";
    /**    networkType          */ 
	public static final String networkType = "networkType";
    /**    singal               */ 
	public static final String singal = "singal";
    /**  rxqual                */ 
	public static final String rxqual = "rxqual";
    /**   rscp                 */ 
	public static final String rscp = "rscp";
    /**  ecio                 */ 
	public static final String ecio = "ecio";
    /**   ecno                 */ 
	public static final String ecno = "ecno";
    /**   cellId               */ 
	public static final String cellId = "cellId";
    /**   lacCode              */ 
	public static final String lacCode = "lacCode";
    /**   cs                //  CS or GPRS**/ 
	public static final String cs = "cs";
    /**   pSNetworkRegistration  */ 
	public static final String pSNetworkRegistration = "pSNetworkRegistration";
    /**   psNetworkAttachment  */ 
	public static final String psNetworkAttachment = "psNetworkAttachment";
    /**   ip                  */ 
	public static final String ip = "ip";
    /**   dns                 */ 
	public static final String dns = "dns";
    /**  apn                 */ 
	public static final String apn = "apn";
    /**   iccid               */ 
	public static final String iccid = "iccid";
    /**   pinCode             */ 
	public static final String pinCode = "pinCode";
    /**   smsc                */ 
	public static final String smsc = "smsc";
    /**   ismi                */ 
	public static final String ismi = "smsc";
    /**    port               */ 
	public static final String port = "port";
    /**     pinStatus         */ 
	public static final String pinStatus = "pinStatus";
    /**     pin_times         */ 
	public static final String pin_times = "pin_times";
    /**     puk_times         */ 
	public static final String puk_times = "puk_times";
    /**  pin2_times         */ 
	public static final String pin2_times = "pin2_times";
    /**    puk2_times        */ 
	public static final String puk2_times = "puk2_times";
    /**     AB              */ 
	public static final String AB = "AB";
    /**   		  SC   */ 
	public static final String SC = "SC";
    /**     P2              */ 
	public static final String P2 = "P2";
    /**   OTKSLCode */ 
	public static final String OTKSLCode = "OTKSLCode";
    /**   	  MSLCode */ 
	public static final String MSLCode = "MSLCode";
    /**   						  MINCode */ 
	public static final String MINCode = "MINCode";
    /**	MDNCode	  */ 
	public static final String MDNCode = "MDNCode";
    /**    SIDCode */ 
	public static final String SIDCode = "SIDCode";
    /**         pszPinCode */ 
	public static final String pszPinCode = "pszPinCode";
    /**     pszOldPinCode */ 
	public static final String pszOldPinCode = "pszOldPinCode";
    /**              pszNewPinCode */ 
	public static final String pszNewPinCode = "pszNewPinCode";
    /**    pszPuk  */ 
	public static final String pszPuk = "pszPuk";
    /**   SN		  */ 
	public static final String SN = "SN";
    /**  	  DEVTYPE  */ 
	public static final String DEVTYPE = "DEVTYPE";	
    /**	  IMSI   */ 
	public static final String IMSI = "IMSI";
    /**   receiveContext */ 
	public static final String receiveContext = "receiveContext";
    /**     	  SimLock_times*/ 
	public static final String SimLock_times = "receiveContext";
    /**         pszSimLockCode*/ 
	public static final String pszSimLockCode = "receiveContext";	
	/** 最后记录收发原始报文的时间 */
	public static final String last_ds_time = "last_ds_time";
	// log4j
	public static final String log4jappenderfileMaxFileSize = "log4j.appender.file.MaxFileSize";
	/**
	 * These keys follow the log4j 1.x properties form log4j.appender.<name>.<property>, so they
	 * only take effect for appenders named "file" and "console". Those names must also appear in
	 * the value stored under log4j.rootLogger.
	 */
	public static final String log4jappenderfileFile = "log4j.appender.file.File";
	/**
	 * This is the appender property that caps how many rolled backup log files are kept beside the
	 * file named by the File key.
	 */
	public static final String log4jappenderfileMaxBackupIndex = "log4j.appender.file.MaxBackupIndex";
	/**
	 * The value is a PatternLayout conversion pattern for the "console" appender. The next key is
	 * the matching pattern for the "file" appender.
	 */
	public static final String consolelayoutConversionPattern = "log4j.appender.console.layout.ConversionPattern";
	public static final String filelayoutConversionPattern = "log4j.appender.file.layout.ConversionPattern";
	/**
	 * log4j reads this value as a level followed by comma-separated appender names.
	 */
	public static final String log4jrootLogger = "log4j.rootLogger";
	/**
	 * Unlike the day_uploadflux and day_adownflux pair, this daily key has no upload or download
	 * variant.
	 */
	public static final String day_total= "day_total";
	
}
