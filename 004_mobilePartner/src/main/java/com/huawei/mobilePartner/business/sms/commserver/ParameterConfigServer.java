/*
 * Holds the shared names and codes of the SMS and contact code as static String fields: relative
 * XML file paths under userdata and config, XML node and attribute names, and short numeric string
 * codes for boxes, message states and actions. Some fields are public but not final, for example
 * visionValue, simInfoType, cycleFlag and the unread counters, so they act as global mutable state
 * that any caller can change. Several groups reuse the same string values; the device node names
 * equal the SIM ones, so a lookup made with either constant reaches the same node. The state codes
 * "0" to "3" are the values LabelColumn compares against the message state column.
 */
package com.huawei.mobilePartner.business.sms.commserver;

public class ParameterConfigServer {
	
	/* 本地短地联系人常量配置 */
	/** 本地短地联系人xml存放地址*/
	public static final String TelBookXpath = "userdata/telbook/LocalTelBook.xml";
	
	/** 手机短地联系人xml存放地址*/
	public static final String simTelBookXpath = "userdata/telbook/SimTelBook.xml";
	
	/** 设备短地联系人xml存放地址*/
	public static final String deviceTelBookXpath = "userdata/telbook/DeviceTelBook.xml";
	
	/** 系统短地联系人属性名称*/
	public static final String[] telBookPropertiesName = {"id", "group", "name", "mobileNumber", "officeNumber", "homeNumber", "emailAddress", "remark",};
	
	/** sim卡短地联系人属性名称*/
    public static final String[] simTelBookPropertiesName = {"id", "name", "mobileNumber", "emailAddress",};
	
	/** 根节点名称*/
	public static final String root = "root";
	/** yyyyMMddhhmmss格式*/
	public static final String yyyyMMddhhmmss = "yyyyMMddhhmmss";
	/** 名字节点名称*/
	public static final String name = "name";
	/** 群组名称*/
	public static final String groupshowname = "groupshowname";
	/** 手机节点名称*/
	public static final String mobileNumber = "mobileNumber";
	/** 公司节点名称*/
	public static final String officeNumber = "officeNumber";
	/** 家庭节点名称*/
	public static final String homeNumber = "homeNumber";
	/** 邮件节点名称*/
	public static final String emailAddress = "emailAddress";
	/** 备注节点名称*/
	public static final String remark = "remark";
	/** panel面板*/
	public static final String panel = "panel";
	/** frame弹出框*/
	public static final String frame = "frame";
	/** 群组别名*/
	public static final String groupShowName = "groupShowName";
	/** 名称*/
	public static final String Name = "Name";
	/** 号码类型*/
	public static final String NumberType = "Number Type";
	/** 名称节点名称*/
	public static final String Number = "name";
	
	/** 导出联系人节名称开始 **/
	public static final String exportname = "name";
	/**
	 * Export names differ from the internal node names for the same data: mobileNumber is written
	 * as "mobile", officeNumber as "officePhone", homeNumber as "homePhone" and emailAddress as
	 * "email", while name and remark keep their names.
	 */
	public static final String exportmobileNumber = "mobile";
	public static final String exportofficeNumber = "officePhone";
	public static final String exporthomeNumber = "homePhone";
	public static final String exportemailAddress = "email";
	public static final String exportremark = "remark";
	/** 导出联系人节点名称结束 **/
	
	/** 保存本地草稿xml  */
	 public static final String LocalDraftpath = "userdata/sim/LocalDraft.xml";
	/** 本地 重合短信  */
	public static final String unitepath = "userdata/sim/unite/";
	/** 保存本地收藏xml  */
	public static final String LocalFavoritepath = "userdata/sim/LocalFavorite.xml";
	/** 保存本地垃圾xml  */
	public static final String LocalTrashpath = "userdata/sim/LocalTrash.xml";
	/** 保存本地收件箱xml  */
	public static final String LocalInboxpath = "userdata/sim/LocalInbox.xml";
	/** 保存本地已送达状态短信息xml  */
	public static final String LocalReportxpath = "userdata/sim/LocalReport.xml";
	/** 保存本地已发送箱xml  */
	public static final String LocalSendtxpath = "userdata/sim/LocalSendBox.xml";
	/** 配置好存储节点*/
	public static final String msisdnXpath = "root/custombuilt";
	
	/** 通话记录地址 */
	public static final String CallInfopath = "userdata/callInfo/CallInfo.xml";
	/**
	 * Mutable and initially empty, so any code that reads these must handle "" until something
	 * assigns a value.
	 */
	public static String visionValue = "";
	
	public static String earValue = "";
	
	public static String earpathValue = "";
	
	/** 保存短信提示音地址xml  */
	public static final String simCuexpath = "config/data/SmsCue.xml";
	
	/** 草稿 */
	public static final String LocalDraft = "0";
	/** 收藏 */
	public static final String LocalFavorite = "1";
	/** 垃圾 */
	public static final String LocalTrash = "2";
	/** 收件箱 */
	public static final String LocalInbox = "3";
	/** 送达报告 */
	public static final String LocalReport = "4";
	/** 已发送 */
	public static final String LocalSend = "5";
	
	/** Sim卡接收箱存储地址*/
	public static final String simInbox = "6";
	
	/** Sim卡发送箱存储地址*/
	public static final String simSendbox = "7";
	
	/** 设备接收箱存储地址*/
	public static final String deviceInbox = "8";
	
	/** 设备发送箱存储地址*/
	public static final String deviceSendbox = "9";
	
	/**
	 * Continues the storage code sequence above, which runs from "0" to "14" without gaps or
	 * repeats, so each code names one place.
	 */
	public static final String telSendMessage = "10";
	
	public static final String telSendCard = "11";
	
	public static final String simUsimCard = "12";
	
	/** 设备相关群组*/
	public static final String deviceTeam = "13";
	
    /** 本地相关群组*/
	public static final String localTeam = "14";
	
	
	
	/**
	 * A separate code set running from "1" to "7"; its values overlap the storage codes ("1" is
	 * also LocalFavorite), so compare a code only with constants from the same set.
	 */
	public static final String simbackinfo = "1";
	
	public static final String simtransmitinfo = "2";
	
	public static final String simSendinfo = "3";
	
	public static final String telSimSendinfo = "4";
	
	public static final String telcardSendinfo = "5";
	
	public static final String simnewinfo = "6";
	
	public static final String simeditinfo = "7";
	
	public static final String telcountinit = "1";
	
	
	
	/** 未读*/
    public static final String simNoReadState = "0";
    
    /** 已读 */
    public static final String simAlearlyReadState = "1";
    
    /** 发送失败 */
    public static final String simSendfailureState = "2";
    
    /** 草稿 */
    public static final String draftNewSimState = "3";
    
    /* 联系人移动开始 */
    /** 单个移动 */
    public static final String moveSimsingle = "0";
    
    /** 多个移动 */
    public static final String moveSimDuple = "1";
    
    /* 联系人移动结束 */
    
    /** 行 */
    public static final String row = "row";
	

    /* sim卡短信数组 */
	static final String[] simPropertiesName = {"id", "name", "number", "content", "date", "index", "state", "boxType"};
	/**
	 * Uses the same node names as simPropertiesName in a different order, with "header" first and
	 * no name or boxType, so positions do not carry over: "state" is index 5 here but index 6
	 * there. Both arrays have package access only.
	 */
	static final String[] simunite ={"header","number","content","date","id","state","index"};
	/** header 标题*/
	public static final String header = "header";
    /** id字符串 */
    public static final String id = "id";
    
    /** 短信 内容 */
    public static final String content = "content";
    
    /** 时间 */
    public static final String date = "date";
    
    /** 索引 */
    public static final String index = "index";
    
    /** sequereid */
    public static final String seqid = "seqid";
    
    /** 状态 */
    public static final String state = "state";
    
    /** 群组 */
    public static final String group = "group";
    
    /** 计数 */
    public static final String count = "count";
    
    /** 总共计数 */
    public static final String total = "total";
    
    /** 本地 */
    public static final String local = "local";
    
    /** 手机卡 */
    public static final String sim = "sim";
    
    /** 手机卡 */
    public static final String usim = "usim";
    
    /** 设备 */
    public static final String device = "device";
    
    /** 发件人号码 */
    public static final String number = "number";
    
    /** 读取手机卡类型 */
    public static final String readSimType = "readSimType";
    
    /** 短信息目地址*/
    public static final String destNumber = "destNumber";
    
    /**手机卡短信sequenceID*/
    public static String simWriteIDsequere = "";
    
    /**撤销*/
    public static String close = "close";
    
    /**保存*/
    public static String save = "save";
    
    /** 本地收件箱未读 */
	public static int noReadSimCountbylocalocalbox = 0;

	/** 本地送达报告未读 */
	public static int noReadSimCountbylocalreportbox = 0;
  
	/** 短信boxType */
    public static String boxType = "boxType";
	
	/* SIM卡常量配置 */
	
    /** SIM卡最大可以存放的联系人数量节点名称*/
	public static final String accessMaxSize = "accessMaxSize";
	
    /** 用户已经添加的联系人数量节点名称*/
	public static final String userAccessSize = "userAccessSize";
	
    /** SIM卡联系人存储当前的位置*/
	public static final String simTelIndex = "simTelIndex";
	
    /** SIM卡联系人当前练习人存放的节点*/
	public static final String simTelNumber = "simTelNumber";
	
	/** SIM卡联系人当前练习人存放的号码类型节点*/
	public static final String simNumberType = "simNumberType";
	
    /** SIM卡联系人当前联系电话号码最大长度*/
	public static final String simTelMaxLength = "simTelMaxLength";
	
    /** SIM卡联系人当前联系人名字最大长度*/
	public static final String simNameMaxLength = "simNameMaxLength";
	
    /** SIM卡联系人记录当前读取的联系人*/
	public static final String simTelContent = "simTelContent";
	
    /** SIM卡联系人记录当前读取的内容链表*/
	public static final String simTelList = "simTelList";
	
    /** SIM卡联系人存放成功数*/
	public static final String succeedNum = "succeedNum";
	
    /** SIM卡联系人存放失败数*/
	public static final String failureNum = "failureNum";
	
    /** SIM卡联系人需要读取的总数*/
	public static final String totalNum = "totalNum";
	
	/** SIM卡联系人需要循环读取的标识*/
	public static boolean cycleFlag = true;
	
	/** SIM卡连续联系人的状态*/
	public static String simInfoType ="";
	
	/**
	 * Not final, although it holds a fixed node name; deviceInfo below holds the same "simInfo"
	 * value.
	 */
	public static String simInfo = "simInfo";
	
	public static String reportInfo = "reportInfo";
	
	/** 展示当前的循环结果 */
	public static String readTelCount = "readTelCount";
	
	/** 短信SIm卡总共的容量 */
	public static String readTelSize = "readTelSize";

	
/* 设备相关解析常量 */
	
    /** 设备联系人号码type值*/
	public static final String devicenumber = "number";

	/**
	 * Same value as index, so device and SIM index lookups use one node name.
	 */
	public static final String deviceindex = "index";

    /** 设备卡最大可以存放的联系人数量节点名称*/
	public static final String deviceaccessMaxSize = "accessMaxSize";
	
    /** 设备用户已经添加的联系人数量节点名称*/
	public static final String deviceuserAccessSize = "userAccessSize";
	
    /** 设备联系人存储当前的位置*/
	public static final String deviceTelIndex = "simTelIndex";
	
    /** 设备联系人当前练习人存放的节点*/
	public static final String deviceTelNumber = "simTelNumber";
	
	/** 设备联系人当前练习人存放的号码类型节点*/
	public static final String deviceNumberType = "simNumberType";
	
    /** 设备联系人当前联系电话号码最大长度*/
	public static final String deviceTelMaxLength = "simTelMaxLength";
	
    /** 设备联系人当前联系人名字最大长度*/
	public static final String deviceNameMaxLength = "simNameMaxLength";
	
    /** 设备联系人记录当前读取的联系人*/
	public static final String deviceTelContent = "simTelContent";
	
    /** 设备联系人记录当前读取的内容链表*/
	public static final String deviceTelList = "simTelList";
	
    /** 设备联系人存放成功数*/
	public static final String devicesucceedNum = "succeedNum";
	
    /** 设备联系人存放失败数*/
	public static final String devicefailureNum = "failureNum";
	
    /** 设备联系人需要读取的总数*/
	public static final String devicetotalNum = "totalNum";
	
	/** 设备联系人需要循环读取的标识*/
	public static boolean devicecycleFlag = true;
	
	/** 设备连续联系人的状态*/
	public static String deviceInfoType ="";
	
	/**
	 * Same "simInfo" and "reportInfo" values as simInfo and reportInfo above; all four are
	 * non-final, and reassigning one of a pair does not change the other.
	 */
	public static String deviceInfo = "simInfo";
	
	public static String devicereportInfo = "reportInfo";
	
	/** 分隔符 */
	public static final String split = ",";
	
    /**
     * Mutable and starts empty.
     */
    public static String reporttelhome = "";
	
	/*SIM卡信息相关信息*/
    /** SIM卡中心号码节点名称*/
	public static final String centerTel = "centerTel";
	
	/**
	 * Node name for a SIM info value; it is the second entry of strPropertiesName.
	 */
	public static final String DisabledDate = "DisabledDate";
	
	/**
	 * Node name that comes last in strPropertiesName, after simNotify, although it is declared
	 * before it.
	 */
	public static final String simLever = "simLever";
	
	/** SIM卡送达报告节点名称*/
	public static final String simNotify = "simNotify";
	
    /**
     * Relative path of the SIM info XML file, paired with the simXpath element path below.
     */
    public static final String simConfifXpath = "userdata/sim/SimInfoConfig.xml";
    
    public static final String simXpath = "root/simConfig";
    
    /**
     * The order here is centerTel, DisabledDate, simNotify, simLever, which differs from the
     * declaration order above; code that walks this array by position follows this order.
     */
    public static final String[] strPropertiesName = {"centerTel", "DisabledDate", "simNotify", "simLever"};

}
