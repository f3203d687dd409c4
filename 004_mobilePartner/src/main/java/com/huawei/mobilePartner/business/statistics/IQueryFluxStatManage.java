/*
 * Holds only string constants for the flux statistics module and has no methods or state. The
 * constants cover the two XML file paths, XPath expressions into them, attribute-name arrays for
 * link and history records, map keys for flux, speed and device/SIM values, and log4j property
 * keys. getNowLinkInfoXpath picks only the last link element through position()=last().
 * getBeforeClearDateXpath and clearHistoryXMLStatInfoXpath are the same path, so a change to the
 * clear-date node layout must update both.
 */
package com.huawei.mobilePartner.business.statistics;

/**
 * 流量统计模块QueryFluxStatManage配置常量.<br>
 * 类名称：IQueryFluxStatManage <br>
 */
public class IQueryFluxStatManage {

    /**
     * 流量统计配置文件路径.
     */
    public static final String Xpath = "config/fluxData/fluxStat.xml";

    /**
     * 流量统计统计定时配置文件路径
     */
    public static final String dateTimerXpath = "config/fluxData/fluxDataTimer.xml";

    /**
     * 对应fluxStat.xml中当前连接信息路径.
     */
    public static final String getNowLinkInfoXpath = "root/currLinkInfo/link[position()=last()]";

    /**
     * 对应fluxStat.xml中上次清空数据时间.
     */
    public static final String getBeforeClearDateXpath = "root/historyClearDate/day";

    /**
     * 对应fluxDataTimer.xml中流量统计定时.
     */
    public static final String getDateTimerXpath = "root/timer/day";

    /**
     * 对应fluxStat.xml中link连接记录路径.
     */
    public static final String setLinkDateXpath = "root/currLinkInfo/link";

    /**
     * 对应fluxStat.xml中按日统计的历史数据路径.
     */
    public static final String statTodayFluxInfoXpath = "root/historyTodayStatInfo/date";

    /**
     * 对应fluxStat.xml中按月统计的历史数据路径.
     */
    public static final String statMonthFluxInfoXpath = "root/historyMonthStatInfo/month";

    /**
     * 对应fluxStat.xml中按年统计的历史数据路径.
     */
    public static final String statYearFluxInfoXpath = "root/historyYearStatInfo/year";

    /**
     * 对应clearHistoryXMLStatInfo.<br>
     * fluxStat.xml中上次清空数据时间路径.
     */
    public static final String clearHistoryXMLStatInfoXpath = "root/historyClearDate/day";

    /**
     * 获取当前连接信息链接属性名.
     */
    public static final String[] getNowLinkInfoARR = { "LinkTime" };

    /**
     * 对应fluxStat.xml中link连接记录中的属性名.
     */
    public static final String LinkPropertiesName = "LinkTime";

    /**
     * Attribute holding the clear date on the root/historyClearDate/day node. It has the same
     * value as clearHistoryXMLStatInfoStrPropertiesName, so reading and clearing use one
     * attribute.
     */
    public static final String getBeforeClearDateARR = "cleardate";

    /**
     * Attribute name paired by its name with getDateTimerXpath, the timer/day node of
     * fluxDataTimer.xml.
     */
    public static final String getDataTimerARR = "timecount";

    /**
     * 对应setLinkDate.<br>
     * 设置link连接记录属性.
     */

    static final String[] setLinkDateStrPropertiesName = {
            "day", LinkPropertiesName, "uploadflux", "adownflux" };

    /**
     * The month, year and history arrays below are assigned this same array object, not copies.
     * Writing any element through one of the four names changes all four.
     */
    static final String[] statTodayFluxInfoStrPropertiesName = { "uploadflux", "adownflux" };

    /**
     * Day-record layout, four entries. As in every record array here, the last two entries are
     * uploadflux then adownflux, so code can take the flux values from the tail in the same order.
     */
    static final String[] statTodayFluxInfoStrPropertiesName1 = { "day", "month", "uploadflux", "adownflux" };

    /**
     * 对应fluxStat.xml中okStatmonthFluxInfo.<br>
     * fluxStat.xml中指定节点属性名.
     */
    static final String[] statMonthFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;

    /**
     * Month-record layout; it differs from the day layout only in its second entry, year instead
     * of month.
     */
    static final String[] statMonthFluxInfoStrPropertiesName1 = { "day", "year", "uploadflux", "adownflux" };

    /**
     * 对应fluxStat.xml中OkStatYearFluxInfo.<br>
     * fluxStat.xml中指定节点属性名.
     */
    static final String[] statYearFluxInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;

    /**
     * Year-record layout with three entries: no day, so the flux pair sits at positions 1 and 2
     * instead of 2 and 3.
     */
    static final String[] statYearFluxInfoStrPropertiesName1 = { "year", "uploadflux", "adownflux" };

    /**
     * 对应fluxStat.xml中OkSethistoryStatInfo.<br>
     * fluxStat.xml中historyTodayStatInfo.<br>
     * 指定节点属性名.
     */
    static final String[] getHistoryStatInfoStrPropertiesName = statTodayFluxInfoStrPropertiesName;

    /**
     * 对应clearHistoryXMLStatInfo.<br>
     * 清空fluxStat.xml中当前连接信息用的XPath.
     */
    public static final String clearHistoryXMLStatInfoDeleteXpath1 = "root/currLinkInfo";

    /**
     * 对应clearHistoryXMLStatInfo.<br>
     * 清空fluxStat.xml中自然日的数据用的XPath.
     */
    public static final String clearHistoryXMLStatInfoDeleteXpath2 = "root/historyTodayStatInfo";

    /**
     * 对应clearHistoryXMLStatInfo.<br>
     * 清空fluxStat.xml中自然月的数据用的XPath
     */
    public static final String clearHistoryXMLStatInfoDeleteXpath3 = "root/historyMonthStatInfo";

    /**
     * 对应clearHistoryXMLStatInfo.<br>
     * 清空fluxStat.xml中自然年的数据用的XPath
     */
    public static final String clearHistoryXMLStatInfoDeleteXpath4 = "root/historyYearStatInfo";

    /**
     * 对应clearHistoryXMLStatInfo.<br>
     * 清空fluxStat.xml中cleardate节点的该属性名
     */
    public static final String clearHistoryXMLStatInfoStrPropertiesName = "cleardate";

    /**
     * Same literal as the flux attribute names in the arrays above, so one constant serves both as
     * an XML attribute name and as a map key.
     */
    public static final String uploadflux = "uploadflux";

    public static final String adownflux = "adownflux";

    /**
     * Speed keys have no matching XML attribute in the arrays above.
     */
    public static final String uploadSpeed = "uploadSpeed";

    public static final String adownSpeed = "adownSpeed";

    /**
     * Keys into the map returned by getHistoryStatInfo; FluxStatScheduledTask reads the day, month
     * and year pairs by these six names.
     */
    public static final String day_uploadflux = "day_uploadflux";

    public static final String day_adownflux = "day_adownflux";

    public static final String month_uploadflux = "month_uploadflux";

    public static final String month_adownflux = "month_adownflux";

    public static final String year_uploadflux = "year_uploadflux";

    public static final String year_adownflux = "year_adownflux";

    /**
     * Keys for SIM, device and PIN/PUK values; each constant's value is its own name.
     */
    public static final String simInfoCount = "simInfoCount";

    public static final String simManCount = "simManCount";

    public static final String msisdn = "msisdn";

    public static final String IMEI = "IMEI";

    public static final String API = "API";

    public static final String firmwareVer = "firmwareVer";

    public static final String hardwareVer = "hardwareVer";

    public static final String pinStatus = "pinStatus";

    public static final String pin_times = "pin_times";

    public static final String puk_times = "puk_times";

    public static final String pin2_times = "pin2_times";

    public static final String puk2_times = "puk2_times";

    public static final String AB = "AB";

    public static final String SC = "SC";

    public static final String P2 = "P2";

    public static final String pszPinCode = "pszPinCode";

    public static final String pszOldPinCode = "pszOldPinCode";

    public static final String pszNewPinCode = "pszNewPinCode";

    public static final String pszPuk = "pszPuk";

    public static final String SN = "SN";

    public static final String DEVTYPE = "DEVTYPE";

    public static final String IMSI = "IMSI";

    public static final String receiveContext = "receiveContext";

    public static final String SimLock_times = "receiveContext";

    public static final String pszSimLockCode = "receiveContext";

    /**
     * Key whose value is its own name, like the keys above.
     */
    public static final String last_ds_time = "last_ds_time";

    // log4j配置项的键名
    public static final String log4jappenderfileMaxFileSize = "log4j.appender.file.MaxFileSize";

    public static final String log4jappenderfileFile = "log4j.appender.file.File";

    public static final String log4jappenderfileMaxBackupIndex = "log4j.appender.file.MaxBackupIndex";

    public static final String consolelayoutConversionPattern = "log4j.appender.console.layout.ConversionPattern";

    public static final String filelayoutConversionPattern = "log4j.appender.file.layout.ConversionPattern";

    /**
     * Root logger key, written out in full as in the property file, like the other log4j keys.
     */
    public static final String log4jrootLogger = "log4j.rootLogger";

}
