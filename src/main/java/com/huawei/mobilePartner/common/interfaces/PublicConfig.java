package com.huawei.mobilePartner.common.interfaces;

import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.SplitDateTime;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.OptionPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目公共配置类.
 * 
 */
public class PublicConfig
{
   /** 标题. */
    public static String STR_TITLE = "";

    /** 表示NDIS是否为第二套. */
    public static boolean STR_NDIS_SECOND_PARAMETER = Tools.queryNdisConfig();

    /** 短消息进行转换. */
    public static boolean smsChangeLanguage = true;

    /** 电话进行转换. */
    public static boolean phoneChangeLanguage = true;

    /** 接入纪录进行转换. */
    public static boolean callLogChangeLanguage = true;

    /** 电话簿字符转换字段，与cancelConnection配合使用. */
    public static String QuickLinkFlag = "false";

    /** 表示首次连接. */
    public static boolean IsFirstConnect = true;

    /** GPRS kEY. */
    public static String STR_GPRS_ACTIVATION = "gprsactivation";

    /** 自动连接以及选择框. */
    public static List STR_AUTO_CONNECTION_AND_CHECKBOX = Tools
        .getAutoConnectionConfig();

    /** 自动连接. */
    public static String STR_AUTO_CONNECTION = PublicConfig.
        STR_AUTO_CONNECTION_AND_CHECKBOX.get(1).toString();

    /** 自动连接选择框. */
    public static String STR_AUTO_CONNECTION_CHECKBOX = PublicConfig.
        STR_AUTO_CONNECTION_AND_CHECKBOX.get(0).toString();

    /** 自动重播. */
    public static String STR_AUTO_REDIAL = Tools.getAutoRedialConfig();

    /** 退出时断开连接. */
    public static String STR_EXIT_PROMPT_DISCONN = "exitpromptdisconn";

    /** 退出时提示. */
    public static String STR_EXIT_PROMPT = "exitprompt";

    /** 退出时断开连接的值. */
    public static boolean exitpromptdisconnFlag =
        Tools.getChangeData(STR_EXIT_PROMPT_DISCONN);

    /** 退出时提示的值. */
    public static boolean exitpromptFlag = Tools
        .getChangeData(STR_EXIT_PROMPT);

    /** 日期格式对应需要返回的字符串格式. */
    public static Map dateFormatMap = new HashMap();

    /** yyyy-MM-dd HH:mm:ss 格式. */
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";

    /** MM-dd-yyyy HH:mm:ss 对应 美国格式. */
    public static final String MM_DD_YYYY_HH_MM_SS = "MM-dd-yyyy HH:mm:ss";

    /** DD-MM-YYYY HH:mm:ss 对应 欧洲格式. */
    public static final String DD_MM_YYYY_HH_MM_SS = "dd-MM-yyyy HH:mm:ss";

    /** yyyy/MM/dd HH:mm:ss 对应. */
    public static final String YYYYMMDD_HH_MM_SS = "yyyy/MM/dd HH:mm:ss";

    /** "MM/dd/yyyy HH:mm:ss 对应 美国格式. */
    public static final String MMDDYYYY_HH_MM_SS = "MM/dd/yyyy HH:mm:ss";

    /** "DD/MM/YYYY HH:mm:ss 对应 欧洲格式. */
    public static final String DDMMYYYY_HH_MM_SS = "dd/MM/yyyy HH:mm:ss";

    /** 正则式.String sc = "yyyy-MM-dd HH:mm:ss"的正则式. */
    public static final String REG_YYYY_MM_DD_HH_MM_SS = 
        "^[\\d]{4}[-][\\d]{2}[-][\\d]{2}[ ][\\d]{2}[:][\\d]{2}[:][\\d]{2}$";

    /** 正则式.String sc = "MM-dd-yyyy HH:mm:ss"的正则式.
     * [0-1][0-9]表示如果是从0开始的则必须是[0~9]，如果是从1开始的必须在[0~9]范围内.
     */
    public static final String REG_MM_DD_YYYY_HH_MM_SS =
        "^[0-1][0-9][-][\\d]{2}[-][\\d]{4}[ ][\\d]{2}[:][\\d]{2}[:][\\d]{2}$";

    /** 正则式.String sc = "dd-MM-yyyy HH:mm:ss"的正则式.
     * [0-1][0-9]表示如果是从0开始的则必须是[0~9]，如果是从1开始的必须在[0~9]范围内.
     */
    public static final String REG_DD_MM_YYYY_HH_MM_SS = 
        "^[\\d]{2}[-][0-1][0-9][-][\\d]{4}[ ][\\d]{2}[:][\\d]{2}[:][\\d]{2}$";

    /** 正则式.String sc = "yyyy/MM/dd HH:mm:ss"的正则式. */
    public static final String REG_YYYYMMDD_HH_MM_SS = 
        "^[\\d]{4}[/][\\d]{2}[/][\\d]{2}[ ][\\d]{2}[:][\\d]{2}[:][\\d]{2}$";

    /** 正则式.String sc = "MM/dd/yyyy HH:mm:ss"的正则式.
     * [0-1][0-9]表示如果是从0开始的则必须是[0~9]，如果是从1开始的必须在[0~9]范围内.
     */
    public static final String REG_MMDDYYYY_HH_MM_SS =
        "^[0-1][0-9][/][\\d]{2}[/][\\d]{4}[ ][\\d]{2}[:][\\d]{2}[:][\\d]{2}$";

    /** 正则式.String sc = "dd/MM/yyyy HH:mm:ss"的正则式.
     * [0-1][0-9]表示如果是从0开始的则必须是[0~9]，如果是从1开始的必须在[0~9]范围内.
     */
    public static final String REG_DDMMYYYY_HH_MM_SS =
        "^[\\d]{2}[/][0-1][0-9][/][\\d]{4}[ ][\\d]{2}[:][\\d]{2}[:][\\d]{2}$";

    /** Hours单位.*/
    public static final String HOUR = "H";

    /** Minutes单位.*/
    public static final String MINUTE = "M";

    /** Seconds单位.*/
    public static final String SECOND = "S";

    /** 菜单是否可以显示. */
    public static boolean onlineUpdate_Menu = true;

    /** 固件版本. */
    public static String equipmentType = "";

    /** 语言是否显示. */
    public static String showLanguage = "";

    /** 诊断是否显示. */
    public static String showDiagnosis = "";

    /** 风格是否显示. */
    public static String showStyle = "";

    /** 设备的解锁请求类型. */
    public static String simlockType = "";

    /** 设备的解锁起始POS. */
    public static String cops = "";

    /** Modem无pin无卡时等待时间. */
    public static int simLockTime = 4000;

    /** 查询是否手机卡可读. */
    public static String telisnull = "0";

    /** 读sim多长时间以后调用.同步超过设置的时间以后就让同步线程进行. */
    public static String longSimStart = "0";

    /** 读sim多长时间以后调用. */
    public static int longuniteWaitTime = 600000;

    /** sim卡需一条一条读取的条数. */
    public static String shortMessageCount = "0";

    /** sim卡最大取的短信数. */
    public static String shortMessageMaxCount = "0";

    /** 手机卡为full后是否上报设备. */
    public static String isSullReport = "0";

    /** C核流量标志. */
    public static volatile String isDSFLOWRPT = "0";

    /** Pin码是否需要清空. */
    public static String pinclearflag = "false";

    /** sim卡数据是否需要分批读取. */
    public static String simOneByOneread = "false";

    /** 号码短信过长处理的方法. */
    public static String calltype = "0";

    /** 标志, 表示 sim短信 是否完全读取完成 是否读取 短信:1 读取 0:不读.*/
    public static String simIsRead = "";

    /** sim wcdma 读取结果 是否读取 短信:1 读取 0:不读.*/
    public static String simReadResult = "";

    /** 当前连接时间. */
    public static String currLinkdateHHMMSS = null;

    /**
     * Java names are case-sensitive, so this field and simTelHome further down are two separate
     * fields. Both start empty, and writing one leaves the other unchanged.
     */
    public static String simtelhome = "";

    /** 当前连接日期YYYYMMDD. */
    public static String currLinkdateYYYYMMDD = DateFormatUtil
        .getCurrentDateByFormat("yyyyMMdd");

    /** pin码输错导致设备卡死清空的标志. */
    public static String pinInErrorClear = "";

    /** WCDMA. */
    public static final String WCDMA = "WCDMA";

    /** CDMA. */
    public static final String CDMA = "CDMA";

    /** TD_SCDMA. */
    public static final String TD_SCDMA = "TD_SCDMA";

    /** 前台输入pin码超过3次被系统卡死清空的输入框内容. */
    public static final String pininputErrClearInputtext = "";

    /** 表示号码是否显示 1表示显示号码. */
    public static String showMSISDN = "";

    /** 项目名称. */
    public static final String creatJarName = "MobilePartner";
    /** 端口. */
    public static final String portModemName = "ttyUSB_utps_modem";
		
    /** 端口. */
    public static final String portPCUIName = "ttyUSB_utps_pcui";
		
    /** 端口. */
    public static final String portModemPath = "/dev/ttyUSB_utps_modem";
    
    /** 端口. */
    public static final String portPCUIPath = "/dev/ttyUSB_utps_pcui";
    
    /** 手机卡或卡锁卡都无法使用时的标志. */
    public static String notSimAndTelFlag = "";

    /** config文件夹路径.*/
    public static final String customizeDirectory =  "config";

    /** sim初始化状态标志.*/
    public static String siminit = "";

    /** 手机卡是否可读. 0:可读,1:不可读.*/
    public static String telisRead = "0";

    /** 手机卡是否Full，0:没Full,1:Full.*/
    public static String simFullFlag = "0";

    /** 手机卡线程结束,0:未结束,1结束.*/
    public static String telThreadisEnd = "0";

    /** 手机卡最大存储数.*/
    public static String simMaxSize = "0";

    /** 手机卡暂存数.*/
    public static String existsimSize = "0";

    /** 读取存储数量.*/
    public static final int timestr = 1;

    /** Modem/Stick,Stick in CDROM.*/
    public static String device = "";

    /** 表示单双端口设备类型.*/
    public static String deviceType = "";

    /** Pin码状态 READY/SIM PIN/SIM PUK.*/
    public static String PinStatus = null;

    /** simLoad current state-- true:load finish; false:load not finish.*/
    public static volatile boolean simStateFlag = false;

    /** server current state-- true: active;false:inactive.*/
    public static volatile boolean serverStateFlag = false;

    /** 服务有效状态值.*/
    public static final String serveValid = "2";

    /** SMS type.*/
    public static final String LocalSmsInboxType = "3";

    /** 本地发件箱类型.*/
    public static final String LocalSmsOutboxType = "5";

    /** 本地废件箱类型.*/
    public static final String LocalSmsTrashType = "2";

    /** 本地上报箱类型.*/
    public static final String LocalSmsReportType = "4";

    /** 本地收藏箱类型.*/
    public static final String LocalSmsReportFavoriteType = "1";

    /** 本地草稿箱类型.*/
    public static final String LocalSmsDraftType = "0";

    /** SIM卡收件箱类型.*/
    public static final String SimSmsInboxType = "6";

    /** SIM卡发件箱类型.*/
    public static final String SImSmsOutboxType = "7";

    /** 设备收件箱类型.*/
    public static final String DeviceInboxType = "";

    /** 设备发件箱类型.*/
    public static final String DeviceOutboxType = "";

    /** simNeadPIN = ture:需要pin码；simNeadPIN = false:不需要pin码.*/
    public static volatile boolean simNeedPIN = false;

    /** cdma模块. */
    public static boolean isCDMAONLY = false;

    /** PIN码长度.*/
    public static String PinLength = "8";

    /** 拨号命令.*/
    public static String dialcom = "/dev/ttyUSB_utps_modem";

    /** 是否刷新.*/
    public static String doctureRefresh = "true";

    /** pin码使能标志.*/
    public static String pinEfficacy = "";

    /** pin码开启标志.*/
    public static String pinisOpen = "";

    /** Puk码开启标志.*/
    public static String pukisOpen = "";

   /** SIM卡锁.*/
    public static boolean simLockIsOpen = false;

   /** pin码输错次数.*/
    public static String pintimes = "3";

   /** puk码输错次数.*/
    public static String puktimes = "10";

    /** pin码初始可输入次数.*/
    public static String initpintimes = "3";

   /** puk码初始可输入次数.*/
    public static String initpuktimes = "10";

    /** 11表示设备故障.*/
    public static String deviceFailure = "11";

    /** 12表示usim卡故障.*/
    public static String usimFailure = "12";

    /** 表示简体中文选单中哪项被点中了,默认第4项.*/
    public static String simMenuListValue = "3";

    /** sim卡发短信不分批.*/
    public static String simSendType = "0";

    /** 显示单端口界面标志.*/
    public static String menuShowFlag = "1";

    /** 隐藏单端端口界面标志.*/
    public static String menuHideFlag = "0";

    /** simMoveType = 0，sim卡贮存 不变.*/
    public static String simMoveType = "0";

    /** device type.*/
    public static String callDeviceType = "notDevice";

    /** pinRequire = ready.*/
    public static String requirePinEfficacy = "0";

    /** pinRequire = sim pin.*/
    public static String pinForbid = "1";

    /** pinRequire = sim puk.*/
    public static String requirePukDecode = "2";

    /** AT延时.*/
    public static String atDelay = "3";

    /** 不需要pin码和puk码.*/
    public static String pinPukNotRequest = "4";

    /** USIM Device error.*/
    public static String simUsimDeviceError = "5";

    /** SIM卡未插入.*/
    public static String simNotInserd = "10";

    /** SIM卡忙.*/
    public static String busy = "busy";

    /** pin码未使能.*/
    public static String pinenable = "0";

    /** pin码使能成功返回的标志.*/
    public static String pinEfficacySuccess = "sucess";

    /** pin码输错返回的标志.*/
    public static String pinInputError = "pinInputError";

    /** puk码使能成功返回的标志.*/
    public static String pukEfficacySuccess = "sucess";

    /** puk码输错返回的标志.*/
    public static String pukInputError = "pukInputError";

    /** 输入错误返回的标志.*/
    public static String wrong = "wrong";

    /** pin码失败等错误返回的表示.*/
    public static String failure = "failure";

    /** puk使能标志.*/
    public static String pukOpen = "true";

    /** pin使能标志.*/
    public static String pinOpen = "true";

    /** SIm锁标志,0:无SIm锁,1:有SIm锁.*/
    public static String simLockState = "";

    /** Sim锁标志,0:无SIm锁.*/
    public static String notSimLock = "0";

    /** SIm锁标志,1:有SIm锁.*/
    public static String requestSimLock = "1";

    /** SIm锁标志,2:锁死.*/
    public static String SimLockDeath = "2";

    /** default is first.*/
    public static boolean smsflashFlag = true;

    /** default is First.*/
    public static String telsimSendType = "0";

    /** 用户telsim存储长度.*/
    public static String userAccessSize = "0";

    /** Max telsim存储长度.*/
    public static String accessMaxSize = "0";

    /** SIM Tel number Max length.*/
    public static String simTelMaxLength = "0";

    /** SIM Tel Name Max length.*/
    public static String simNameMaxLength = "0";

    /** SIM Tel Number Type.*/
    public static String simNumberType = "129";

    /** telph office Number Type.*/
    public static String officeNumberType = "129";

    /** telph home Number Type.*/
    public static String homeNumberType = "129";

    /** telph fax Number Type.*/
    public static String faxNumberType = "129";

   /** the location of max Id.*/
    public static String simmaxid = "2";

    /** 用户device存储长度.*/
    public static String deviceuserAccessSize = "0";

    /** device Max 存储长度.*/
    public static String deviceaccessMaxSize = "0";

    /** telsim store number Max length, default length is 24.*/
    public static String deviceTelMaxLength = "24";

    /** telsim store name Max length, default length is 48.*/
    public static String deviceNameMaxLength = "48";

    /** device number Type.*/
    public static String deviceNumberType = "129";

    /** the location of max Id..*/
    public static String devicemaxid = "2";

    /** readFlowInMsgThread线程睡眠时间单位毫秒.*/
    public static long flowRefreshbewttenTime = 2 * 1000;

    /** 相隔多少毫秒更新流量后查看是否链接（秒）.*/
    public static long flowRefreshbewttenSeconds = 2;

    /** 主线程WAIT时间毫秒,
     * 配合在超过readFlowInMsgThread很长时间后
     * 再过主线程WAIT值的毫秒执行readFlowInMsgThread里面的内容.*/
    public static long mainThreadWaitTime = 2 * 1000;

    /** 配合上面的mainThreadWaitTime变量，如果已经过了20秒. */
    public static long flowLinkTimebeforeNextMaxValue = 20 * 1000;

    /** Pin码第一次刷新和第一次查询首页状态时的挂起时间.*/
    public static long pinRefreshbewttenTime = 4000;

    /** 毫秒和秒的关系.*/
    public static long miaoEqualHaomiao = 1000;

    /** pin码,puk码第一次刷新等待不再提示的两个标志.*/
    public static String[] pinStateFlag = {"4", "1"};

    /** pin码状态标志.*/
    public static String[] pinStateFlag2 = {"4", "1", "0", "2"};

    /** 判定锁卡与pin码输错,puk码输错的和.*/
    public static String[] pinStateFlag3 = {"0", "2", "failure"};

    /** pin码错误是否出错了.*/
    public static String[] pinStateFlag4 = {"3", "failure"};

    /** FP锁状态: FPLock.fpVerifyind 上报中冒号后按逗号拆分的各项, 未上报时为 null.*/
    public static String[] FP_LOCK_STATE = null;

    /** Phone book columns name, mobile, office, home, email, remark: "1" hides the column. */
    public static List PhoneBookCustomize = new ArrayList(java.util.Arrays.asList("0", "0", "0", "0", "0", "0"));

    /** 数据格式.*/
    public static String dataFormatStr = "dd/MM/yyyy HH:mm:ss";

    /** 数据格式.*/
    public static String dataFormatByyyyyMMdd = "yyyyMMdd";

    /** 当前时间格式化成(dd/MM/yyyy HH:mm:ss).*/
    public static String currentDateByFormat = "dd/MM/yyyy HH:mm:ss";

   /** the location of max Id.*/
    public static String maxTelHomeIndex = "0";

   /** the location of max Id.*/
    public static String devicemaxTelHomeIndex = "0";

    
    /** 存储sim卡上电话号码的相对应组的数量Id.*/
    public static ArrayList simTelContactMobileList = new ArrayList();

    /** 存储sim卡上信息每组的显示名之姓名.*/
    public static ArrayList simTelContactNameList = new ArrayList();

    /** 存储sim卡上信息每组的数据库Id.*/
    public static ArrayList simTelContactIdList = new ArrayList();

    /** 存储sim卡每组的显示名之姓名(姓名为业务数据，暂不需要转换).*/
    public static ArrayList simTelContactNameNumberList = new ArrayList();

    /** 电话簿刷新图尾不变化的次数，当刷新图尾这么次数不变化时，切换到其他东东.*/
    public static int doctureTrunI = 3;

    /** 在搜索sms信息时，需要把信息号码交给前台读取，所以暂时分配一个号码空间.*/
    public static String smsNumber = "0";

    /** 在搜索电话簿信息时，需要把信息号码交给前台读取，所以暂时分配一个号码空间.*/
    public static String deviceNumber = "0";

    /** 读设备电话簿时一次读多少条.*/
    public static int readDeviceTelSize = 50;

    /** 读SIM卡时一次读多少条.*/
    public static int readTelSize = 50;

    /** 读取设备电话簿时,第一次获取参数的等待时间.*/
    public static int firsGetParaSleepTime1 = 8000;

    /** 读取设备电话簿时,读取所有电话的等待时间.*/
    public static int getTelFromDeviceWaitingTime = 50;

    /** 读取SIM卡电话簿时,读取所有电话的等待时间.*/
    public static int getTelFromSIMWaitingTime = 50;

    /** 读取设备电话簿时,第二次获取参数的等待时间.*/
    public static int firsGetParaSleepTime2 = 8000;

    /** 刚进MobilePartner后PIN码界面计时线程第一次挂起时间.*/
    public static int pinfirsGetParaSleepTime1 = 16000;

    /** 刷新等待提示pin状态是立刻进行第二次检查的等待时间，不能带*1000.*/
    public static int pinfirsGetParaSleepTime2 = 12000;

    /** 给刷新等待提示pin状态是立刻进行第三次检查的等待时间，不能带*1000.*/
    public static int pinfirsGetParaSleepTime3 = 8000;

    /** pin码使能,输入pin码成功后重新读pin码状态线程
     * 需要的时间等待.*/
    public static int pinBusyWaitTimeReReadPinState = 8000;

    /** sim初始化结束自动同步一次.*/
    public static int simReadThreadSleepTime = 8000;

    /** 检测sim容量的线程.*/
    public static int checkSimSizeThreadSleepTime = 8000;

    /** checkSimTelLength线程睡眠时间单位毫秒.*/
    public static int checkSimTelLengthSleepTime = 4000;
   
    /** getterminalGuiStatThread检查自己的状态线程睡眠时间单位毫秒.*/
    public static int checkpinStateBewteenTime = 8000;

    /** mainThread线程睡眠时间单位毫秒.*/
    public static int mainThreadWaitBewteenTime = 3000;

    /** checkifnoState线程睡眠时间单位毫秒.*/
    public static int checkifnoStateBewteenTime = 6000;

    /** checNotReadSim线程睡眠时间单位毫秒.*/
    public static int checNotReadSimBewteenTime = 20000;

    /** checkcurServ线程睡眠时间单位毫秒.*/
    public static int checkcurServerNullWaitTime = 8000;

    /** 刷新完成 mainThread 以后等待挂起后 再 执行获取sim信息线程的等待时间.*/
    public static int simInfoReadThreadSleep = 8000;

    /** 如果第一次已经找到了运营商
     * 图尾但是只显示了x秒后继续让图尾循环找运营商图尾的等待时间.*/
    public static int infosearchWaitTime = 8000;

    /** 如果第一次找运营商后没有找到相对应的图尾在等待x秒后继续间断的找流量运营商袋鼠头.*/
    public static int flowsearchWaitTime = 60000;

    /** 流量备份线程的固定等待时间,默认5分钟=5*60*1000=300000.*/
    public static int backFileBewteenTime = 300000;

    /** 音量测试波型的显示时间.*/
    public static final long TEST_SOUND_SLEEP_TIME = 5 * 1000;

    /** 语言.*/
    public static final String RTL_TYPE = "LTR";

    /** 语言.*/
    public static String IDS_LAYOUT_STYLE = RTL_TYPE;

    /** SMSReadCue.*/
    public static boolean smsCueFlag = false;

    /** 手机卡是否可读.*/
    public static boolean telReadOK = false;

    /** simTelHome.*/
    public static String simTelHome = "";

    /** 刷新的时时候的描述.*/
    public static String ReportTelHome = "";

    /** callCueFlag.*/
    public static boolean callCueFlag = false;

    /** visionCue.*/
    public static String visionCue = "";

    /** ear.*/
    public static String ear = "";

    /** ear.*/
    public static String earPath = "";

    /** serviceFlag.*/
    public static boolean serviceFlag = false;

    /** phonIndex.*/
    public static String phonIndex = "0";

    /** 获取SmS选中列表 Id.*/
    public static StringBuffer simSelectIdList = new StringBuffer();

    /** 设备ID列表.*/
    public static StringBuffer deviceSelectIdList = new StringBuffer();

    /** SMS数量.*/
    public static int groupLen = 40;

    /** Tree路径.*/
    public static String treePath = "treePath";

    /** ussdFlag.*/
    public static boolean ussdFlag = false;

    /** onlineFlag.*/
    public static boolean onlineFlag = false;

    /** stkFlag.*/
    public static boolean stkFlag = false;

    /** netInfoFlag.*/
    public static boolean netInfoFlag = false;

    /** 自动检测的标志.*/
    public static String OnlineUpdateFlag = "false";

    /** 自动检测第一次不需要显示提示.*/
    public static boolean IsFirstAutoCheck = true;

    /** 表示logo链接是否显示 1表示显示logo的链接.*/
    public static String logoLinkFlag = "false";

    /** 运营商 logo链接.*/
    public static String logoUrl = "";

    /** dialogControl.*/
    public static String dialogControl = "";

    /** runFlowNumberMonitor.*/
    public static boolean isConnflag = false;

    /** E5+流量线程.*/
    public static boolean eyetv_contain = false;

    /** IEURL主要用于  ConnectIE(String url).*/
    public static String ConnectIEURL = "";

    /** 控制在进入chrome 浏览器时不让reset dialog popUP.*/
    public static boolean onlineforIE = true;

    /** 默认网络模式.*/
    public static final String defaultNetworkMode = "-1";

    /** logoflag.*/
    public static boolean logoFlag = false;

    /** callShowFlag.*/
    public static boolean callShowFlag = false;

    /** pukCancel.*/
    public static boolean pukCancel = false;

    /** VOICE_MODE_CURRENT  -- 1(默认为 voice over earphone 模式).*/
    public static String VOICE_MODE_CURRENT = "1";

    /** voice over pc.*/
    public static final String VOICE_MODE_PC = "0";

    /** voice over earphone.*/
    public static final String VOICE_MODE_EARPHONE = "1";

    /** 未知设备类型0 - Unknown.*/
    public static final String PORT_TYPE_UNKNOWN = "0";

    /** Modem 1.*/
    public static final String PORT_TYPE_MODEM = "1";

    /** diag 2.*/
    public static final String PORT_TYPE_DIAG = "2";

    /** pcui 3.*/
    public static final String PORT_TYPE_PCUI = "3";

    /** PC Voice 4.*/
    public static final String PORT_TYPE_PC_VOICE = "4";

    /** RESERVED > 5.*/
    public static final String PORT_TYPE_MMSMODEM = "5";

    /* ****************************************
     *FOR:PC VOICE 声音选项控制程序
     ***************************************** */
    /** 在音频播放程序中不改变音量的条件.*/
    public static String PCVOICE_STATIC_VOLUME = "false";

    /** 音频播放时的音量值.*/
    public static String PCVOICE_VOLUME_VALUE = "";

    /** 是否显示网页.*/
    public static boolean showHtmlPage = false;

    /** boolean volumeLimitShowFlag.*/
    public static boolean volumeLimitShowFlag = false;

    /** 收件箱常量.*/
    public static final int LOCAL_INBOX_TYPE = 3;

    /** 发件箱常量.*/
    public static final int LOCAL_OUTBOX_TYPE = 5;

    /** 草稿箱常量.*/
    public static final int LOCAL_DRAFTBOX_TYPE = 0;

    /** 收藏箱常量.*/
    public static final int LOCAL_IMPORTBOX_TYPE = 1;

    /** 废件箱常量.*/
    public static final int LOCAL_TRASHBOX_TYPE = 2;

    /** 上报箱常量.*/
    public static final int LOCAL_REPORTBOX_TYPE = 4;

    /** shell脚本目录.*/
    public static final String SHELL_FOLDER = System.getProperty("user.dir")
            + "/sbin/";

    /** shell连接脚本.*/
    public static final String SHELL_PPP_ON = SHELL_FOLDER
            + "huawei-ppp-on";

    /** shell断开脚本.*/
    public static final String SHELL_PPP_OFF = SHELL_FOLDER
            + "huawei-ppp-off";

    /** shell流量脚本.*/
    public static final String SHELL_PPP_STATUS = SHELL_FOLDER
            + "huawei-ppp-status";

    /** shell判断文件在不在脚本.*/
    public static final String SHELL_TEST_FILE = SHELL_FOLDER
            + "huawei-ppp-filetest";

    /** shell结束文件占用进程脚本.*/
    public static final String SHELL_KILL_FILE_USER = SHELL_FOLDER
            + "huawei-ppp-killfileuser";

    /** shell删除锁文件脚本.*/
    public static final String SHELL_DELETE_FILE = SHELL_FOLDER
            + "huawei-deletelockfile";

    /** 打开上网说明书.*/
    public static final String SHELL_OPEN_USERMANUAL = SHELL_FOLDER
        + "huawei-open-usermanual";

    /** shell 统计脚本.*/
    public static final String SHELL_GET_STATISTICS = SHELL_FOLDER
            + "huawei-get-statistics";

    /**
     * 设置自动运行脚本.
     */
    public static final String SHELL_SET_AUTORUN = SHELL_FOLDER
            + "set-autorun";

    /**
     * mac CD rom 使能配置文件.
     */
    public static final String MAC_AUTORUN_CONFIG_ENABLE = System.
        getProperty("user.dir") + "/config/autorun/config_mac";

    /**
     * mac CD rom 不使能配置文件.
     */
    public static final String MAC_AUTORUN_CONFIG_DISABLE = System.
        getProperty("user.dir") + "/config/autorun/config_mac_disable";

    /**
     * mac shell 统计脚本.
     */
    public static final String MAC_SHELL_GET_STATISTICS = System.
        getProperty("user.dir") + "/lib/" + "GetFlowForCDMA";

    /**USSD PREPAID.*/
    public static String USSD_PREPAID = "prepaid";

    /**USSD POSSTPAID.*/
    public static String USSD_POSTPAID = "postpaid";

    /** 0表示显示登录界面和SIM卡界面 1：表示只显示登录界面.*/
    public static String IS_SHOW_SIM_CDMA = "0";

    /** 标识是否显示motormodem加密.*/
    public static String showMEDI = "0";

    /**复制选择.**/
    public static final int ISSELECTCOPY = 1;
    /**移动选择.**/
    public static final int ISSELECTMOVE = 2;
    /** 流量统计选项.*/
    public static boolean STATISTICS = false;

    /** 本地默认网页路径.*/
    public static String webFileDefault = "";

    /**语言.*/
    public static String languageType = "";
    /**是否显示网页.*/
    public static boolean isShowHtmlPage = false;

   /** HTML文件.*/
    public static final String SHOW_HTML_PAGE =
    	"showHtmlPage";

    /** HTML文件名称.*/
    public static final String HTML_FILE_NAME = 
    	"htmlFileName";

    /**  本地默认网页路径.*/
    public static final String DEFAULT_WEB_FILE = 
    	"defaultWebFile";

    /** 本地网页路径.*/
    public static final String WEB_FILE_COUNTRY = 
    	"webfile_Country";

    /** X坐标.*/
    public static final String X = 
    	"htmlX";

    /** Y坐标.*/
    public static final String Y = 
    	"htmlY";

    /** 网页logo.*/
    public static final String DISPLAY_BAND_LOGO = 
    	"displayband";

    /** BAND_NAME_LOGO.*/
    public static final String BAND_NAME_LOGO = 
    	"bandname";

    /** ALIGN_LOGO.*/
    public static final String ALIGN_LOGO = 
    	"align";

    /** ALIGN_RTL_LOGO.*/
    public static final String ALIGN_RTL_LOGO =
    	"alignRTL";

    /** RECT_LOGO.*/
    public static final String RECT_LOGO = 
    	"rect";

    /** ALIGN_RTL_LOGO_REVERSAL.*/
    public static final String ALIGN_RTL_LOGO_REVERSAL = "1";

    /** ALIGN_RTL_LOGO_UNREVERSAL.*/
    public static final String ALIGN_RTL_LOGO_UNREVERSAL = "0";

    /**底部面板.**/
    public static final int CONNMANAGEPANEL_HIGHT = 417;

    /**间隔.*/
    public static final int SEPERATE = 100;

    /**检查是否是底部面板.**/
    public static final String IS_BOTTOM_PANEL = "isBottomPanel";

    /**默认不显示网页.*/
    public static final String STR_UNDISPLAY_BAND = "0";

    /** 默认显示网页.*/
    public static final String STR_DISPLAY_BAND = "1";

    /** 不需要转换.*/
    public static final String STR_ALIGN_RTL_UNREVERSAL = "0";

    /** 需要转换.*/
    public static final String STR_ALIGN_RTL_REVERSAL = "1";

    /**网页运营商.**/
    public static final String OPERATOR_BAND =
    	"OperatorBand.png";

    /** 对齐方式.*/
    public static final String[] ALIGN_VALUES =
    {"TOPLEFT", "TOPCENTER", "TOPRIGHT", "BOTTOMLEFT", "BOTTOMCENTER",
    "BOTTOMRIGHT"
    };

    /**运营商LOGO.**/
    public static final String ICON_FILE = "config/images/OperatorBand.png";

    /** SMS 文件接受最大长度 Default 数量20.*/
    public static final int DEFAULT_RECEIVER_LENGTH = 20;

    /** 月.*/
    public static final int MONTHLY = 1;

    /** 星期.*/
    public static final int WEEKLY = 2;

    /** 日.*/
    public static final int DAILY = 3;

    /** 年.*/
    public static final int YEAR = 4;

    /** 一周7天.*/
    public static final int WEEK_DAY = 7;

    /**0.**/
    public static final int ZERO = 0;

    /**单位MB.**/
    public static final int DATA_LIMIT = 2000;

    /**单位H.**/
    public static final int TIME_LIMIT = 100;

    /** 0表示流量第一次提醒.*/
    public static final int IS_DATA = 0;

    /** 1表示时间单位第一次提到.*/
    public static final int IS_TIME = 1;

    /** titleMessage_dataBefore.*/
    public static int titleMessage_dataBefore = 0;

    /** titleMessage_dataReached.*/
    public static int titleMessage_dataReached = 0;

    /** titleMessage_timeBefore.*/
    public static int titleMessage_timeBefore = 0;

    /** titleMessage_timeReached.*/
    public static int titleMessage_timeReached = 0;

    /**100.**/
    public static final int HUNDRED = 100;

    /** iDataBefore.*/
    public static int iDataBefore = 0;

    /**iDataReached.**/
    public static int iDataReached = 0;

    /** iTimeBefore.*/
    public static int iTimeBefore = 0;

    /**iTimeReached.**/
    public static int iTimeReached = 0;

    /**拨号状态.**/
    public static int DIALMODE = -1;

    /** 日期和时间显示.**/
    public static SplitDateTime sdt = new SplitDateTime();

    /**日期分隔符.**/
    public static String dateSeparator = "";

    /** 时间-分隔符.*/
    public static String timeSeparator = "";

    /** 日期时间格式.*/
    public static String dateTimeFormat =
    sdt.splitDate() + " " + sdt.splitTime();

    /** 静态日期时间格式.*/
    public static String staticdateTimeFormat =
    sdt.splitDate() + " " + sdt.splitTime();

    /** 日期格式.*/
    public static String dateFormat = sdt.splitDate();

    /** 时间格式.*/
    public static String timeFormat = sdt.splitTime();

    /** 格式化整型.*/
    public static String tempFormat = "";

    /** 月.*/
    public static final String MONTH_M = "M";


    /** 年Y.*/
    public static final String YEAR_Y = "y";

    /** SPN状态.*/
    public static boolean SPN_IS_OPEN = false;

    /** PNN状态.*/
    public static boolean PNN_IS_OPEN = false;

    /** a1 b1 相等于 sPIndex , pNIndex.*/
    public static int b1 = 0;

    /** a1 b1 相等于 sPIndex , pNIndex.*/
    public static int b2 = 0;

    /** SPN 是否有效.*/
    public static boolean spnIsEfficiency = false;

    /** PNN 是否有效.*/
    public static boolean pnnIsEfficiency = false;

    /** 漫游.*/
    public static boolean isRoam = false;

    /** 设备拨号标示 -1.**/
    public static int DEVICE_DIAL_TYPE = -1;

    /** 网络连接状态.**/
    public static boolean connectFlag = false;

    /** 文字输入.*/
    public static boolean textFlag = false;

    /** 电话簿.*/
    public static boolean phoneBookFlag = false;

    /**空格.**/
    public static String blankString = "  ";

    /** sms_send_end.**/
    public static boolean sms_send_end = false;

    /** 给主界面写卡使用 为true不进入同步状态.*/
    public static boolean sms_write_sim = false;

    /**设备类型值.**/
    public static boolean showDeviceType =
    	OptionPanel.isCDMADevice();

    /**短信余量.**/
    public static int Sms_Prompt = 0;

    /** 短信空间.*/
    public static int Sms_Full = 0;

    /** 短信内容.*/
    public static int Sms_Ussd = 0;

    /**短信USSD配置路径.**/
    public static String SMS_USSD_CONFIG_PATH =
    "config/data/SmsUSSDConfig.xml";

    /** 余额查询命令.*/
    public static String Balance_Command = "";

    /**余额查询号码. **/
    public static String Sms_Balance_number = "";

    /**短信USSD .**/
    public static List<String> Charge_Parmeters = null;

    /**SMS_BANLANCE_COMMAND.**/
    public static final String SMS_BANLANCE_COMMAND = "SMS_BANLANCE_COMMAND";

    /** 短信空间SMS_RECHARGE_COMMAND.*/
    public static final String SMS_RECHARGE_COMMAND = "SMS_RECHARGE_COMMAND";


    /** 备份操作.*/
    public static final int BACKUP_OPERATE = 0;

    /** 恢复操作.*/
    public static final int RESTRORE_OPERATE = 1;

    /**判断是否显示漫游 .**/
    public static boolean isRomingAlert = true;
}
