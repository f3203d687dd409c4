/*
 * Holds the shared constants and a few mutable static fields used by the SMS, phone-book,
 * call-record and network-statistics code. It defines relative XML file paths, the element and
 * attribute name lists for those files, and export field names. It also defines the string codes
 * for message boxes, send modes and read states. The fields that are not final (visionValue,
 * userdata_dir, simWriteIDsequere, the unread counters, the cycle flags and others) are
 * process-wide state that any caller can reassign.
 */
package com.huawei.mobilePartner.business.sms.commserver;

public class  ParameterConfigServer {
	
    //电话本
	public final static String TelBookXpath = "userdata/telbook/LocalTelBook.xml";
	public final static String simTelBookXpath = "userdata/telbook/SimTelBook.xml";
	public final static String deviceTelBookXpath = "userdata/telbook/DeviceTelBook.xml";
	/**
	 * The local phone-book record has eight properties starting with id and group. The SIM record
	 * below has seven: it drops group and remark and adds faxNumber.
	 */
	public final static String[] telBookPropertiesName={"id","group","name","mobileNumber","officeNumber","homeNumber","emailAddress","remark"};
	public final static String[] simTelBookPropertiesName={"id","name","mobileNumber","officeNumber","homeNumber","faxNumber","emailAddress"};
 
	public static final String root="root";
	public static final String yyyyMMddhhmmss="yyyyMMddhhmmss";
	
	public static final String name="name";
	public static final String groupshowname="groupshowname";
	public static final String mobileNumber="mobileNumber";
	public static final String officeNumber="officeNumber";
	public static final String homeNumber="homeNumber";
	public static final String faxNumber="faxNumber";
	public static final String emailAddress="emailAddress";
	public static final String remark="remark";
	
	public static final String panel="panel";
	public static final String frame="frame";
	/**
	 * This differs from groupshowname only in letter case, so the two are distinct keys.
	 */
	public static final String groupShowName ="groupShowName";
	public static final String Name ="Name";
	/**
	 * The display labels contain spaces, for example "Number Type", so a lookup must match the
	 * exact spelling.
	 */
	public static final String NumberType="Number Type";
	public static final String Number ="name";
	
	public final static String NetInfoXpath = "userdata/NetInfo.xml";
	public static final String profilename ="Profile Name";
	public static final String starttime="Start Time";
	public static final String endtime="End Time";
	public static final String duration="Duration";
	public static final String uploaded="Uloaded";
	public static final String downloaded="Downloaded";
	/**
	 * The seven property names use the same words as the display labels above but without spaces
	 * (for example ProfileName versus "Profile Name"), so the two sets are not interchangeable.
	 */
	public final static String[] netPropertiesName={"id","ProfileName","StartTime","EndTime","Duration","Uploaded","Downloaded"};
	
	
	/**
	 * The export keys are short external names (mobile, officePhone, homePhone, email, content,
	 * time), not the internal property names such as mobileNumber.
	 */
	public static final String exportname="name";
	public static final String exportmobileNumber="mobile";
	public static final String exportofficeNumber="officePhone";
	public static final String exporthomeNumber="homePhone";
	public static final String exportemailAddress="email";
	public static final String exportremark="remark";
	public static final String exportSmsContent="content";
	public static final String exportSmsDate="time";
	
	
	//短信息
	public final static String LocalDraftpath = "userdata/sim/LocalDraft.xml";
	/**
	 * This path ends in '/', so it is a directory prefix, unlike the other SIM-box entries, which
	 * each name a single file.
	 */
	public final static String unitepath = "userdata/sim/unite/";
	public final static String LocalFavoritepath = "userdata/sim/LocalFavorite.xml";
	public final static String LocalTrashpath = "userdata/sim/LocalTrash.xml";
	public final static String LocalInboxpath = "userdata/sim/LocalInbox.xml";
	public final static String LocalReportxpath = "userdata/sim/LocalReport.xml";
	public final static String LocalSendtxpath = "userdata/sim/LocalSendBox.xml";

	
    /**
     * Both XPaths address the same custombuilt node, one under a "root" element and one under a
     * "changeData" element.
     */
    public final static String msisdnXpath = "root/custombuilt";
     public final static String msisdnXpathEx = "changeData/custombuilt";
    //通话记录
    public final static String CallInfopath = "userdata/callInfo/CallInfo.xml";
   
    /**
     * These start empty and are not final, so their values come from whatever assigns them at run
     * time.
     */
    public static String visionValue = "";
    public static String earValue = "";
    public static String earpathValue = "";
    
	//提示音文件存储路径
    public final static String simCuexpath = "config/data/SmsCue.xml";
	
	/**
	 * Box codes are decimal strings from "0" to "14": local boxes are 0–5 and SIM/device boxes are
	 * 6–9. ReadunReadSimManage.execute1 appends simInbox ("6") or simSendbox ("7") to parsed
	 * records. Because the codes are compared as strings, "06" would not match "6".
	 */
	public final static String LocalDraft = "0";
	public final static String LocalFavorite = "1";
	public final static String LocalTrash = "2";
	public final static String LocalInbox = "3";
	public final static String LocalReport = "4";
	public final static String LocalSend = "5";
	
	public final static String simInbox = "6";
	public final static String simSendbox = "7";
	public final static String deviceInbox = "8";
	public final static String deviceSendbox = "9";
	public final static String telSendMessage = "10";
	public final static String telSendCard = "11";
	public static final String simUsimCard = "12";
	public final static String deviceTeam = "13";
	public static final String localTeam = "14";
	
	
	
		
	/**
	 * These send-mode codes "1" to "7" reuse the same strings as the box codes; for example "1" is
	 * both LocalFavorite and simbackinfo. A value is therefore meaningful only together with the
	 * field it came from.
	 */
	public final static String simbackinfo = "1";
	public final static String simtransmitinfo = "2";
	public final static String simSendinfo = "3";
	public final static String telSimSendinfo = "4";
	public final static String telcardSendinfo = "5";
	public final static String simnewinfo = "6";
	public final static String simeditinfo = "7";
	
	public static final String telcountinit = "1";
	
	/**
	 * Read-state codes run from "0" to "3". ReadunReadSimManage.execute1 appends "1" to records
	 * with +CMGL state 1 and "0" to unread ones.
	 */
	public static final String simNoReadState = "0";
	public static final String simAlearlyReadState = "1";
	public static final String simSendfailureState = "2";
    public static final String draftNewSimState = "3";
	
	public static final String moveSimsingle = "0";
	public static final String moveSimDuple = "1";
	
	
	
	/**
	 * The SIM message record has eight properties ending with boxType. simunite below has seven,
	 * starts with header and has no boxType. simunite has package access only.
	 */
	public final static String[] simPropertiesName={"id","name","number","content","date","index","state","boxType"};
	
	static final String[] simunite={"header","number","content","date","id","state","index"};
	
	public static final String header="header";
	public static final String id ="id";
	public static final String content ="content";
	public static final String date ="date";
	public static final String index ="index";
	public static final String seqid ="seqid";
	public static final String state ="state";
	public static final String group ="group";
	public static final String count="count";
	public static final String total="total";
	public static final String local="local";
	public static final String sim="sim";
	public static final String usim="usim";
	public static final String device="device";
	public static final String number="number";
	public static final String readSimType="readSimType";
	public static final String destNumber="destNumber";
	
	public static String simWriteIDsequere="";

 	public static String close="close";
 	public static String save="save";
 	
 	/**
 	 * These static counters start at zero and are shared by every user of the class.
 	 */
 	public static int noReadSimCountbylocalocalbox = 0;
 	public static int noReadSimCountbylocalreportbox = 0;
 	
 	
 	
 	/**
 	 * Unlike its neighbours, boxType is not final, so any caller can rebind it.
 	 */
 	public static String boxType="boxType";
 	public static final String row="row";
	public static final String accessMaxSize="accessMaxSize";
	public static final String userAccessSize="userAccessSize";
	public static final String simTelIndex="simTelIndex";
	public static final String simTelNumber="simTelNumber";
	public static final String simNumberType ="simNumberType";
	public static final String officeNumberType ="officeNumberType";
	public static final String homeNumberType ="homeNumberType";
	public static final String faxNumberType ="faxNumberType";
	public static final String simTelMaxLength ="simTelMaxLength";
	public static final String simNameMaxLength ="simNameMaxLength";
	public static final String simTelContent ="simTelContent";
	public static final String simTelList="simTelList";
	public static final String succeedNum="succeedNum";
	public static final String failureNum="failureNum";
	public static final String totalNum="totalNum";
	
	
	/**
	 * The SIM cycle flag starts as true, and simInfoType starts as "reportOrShortMessage". The
	 * device equivalents further down start as true and as an empty string.
	 */
	public static boolean cycleFlag = true;
	public static String simInfoType = "reportOrShortMessage";
	public static String simInfo = "simInfo";
	public static String reportInfo = "reportInfo";
	
	public static String readTelCount ="readTelCount";
	public static String readTelSize ="readTelSize";
	
	/**
	 * The device keys repeat the SIM key strings exactly; for example deviceTelIndex is
	 * "simTelIndex". Device and SIM data therefore use identical key names.
	 */
	public final static String devicenumber = "number";
	
	public final static String deviceindex ="index";
	public final static String deviceaccessMaxSize="accessMaxSize";
	public final static String deviceuserAccessSize="userAccessSize";
	public final static String deviceTelIndex="simTelIndex";
	public final static String deviceTelNumber="simTelNumber";
	public final static String deviceNumberType ="simNumberType";
	public final static String deviceTelMaxLength ="simTelMaxLength";
	public final static String deviceNameMaxLength ="simNameMaxLength";
	public final static String deviceTelContent ="simTelContent";
	public final static String deviceTelList="simTelList";
	public final static String devicesucceedNum="succeedNum";
	public final static String devicefailureNum="failureNum";
	public final static String devicetotalNum="totalNum";
	
	    
			 
	public static boolean devicecycleFlag = true;
	public static String deviceInfoType = "";
	public static String deviceInfo = "simInfo";
	public static String devicereportInfo = "reportInfo";

	
	public static String userdata_dir = "";
	
	/**
	 * This is the comma used as the list separator.
	 */
	public static final String split =",";
	
	public static String reporttelhome = "";
	
	public static final String centerTel = "centerTel";
	public static final String DisabledDate = "DisabledDate";
	public static final String simLever = "simLever";
	public static final String simNotify = "simNotify";
	
    public final static String simConfifXpath = "userdata/sim/SimInfoConfig.xml";
    public final static String simXpath = "root/simConfig";
   

    /**
     * The four configuration keys are listed as centerTel, DisabledDate, simNotify, simLever. This
     * differs from their declaration order, where simLever comes before simNotify.
     */
    public final static String[] strPropertiesName={centerTel,DisabledDate,simNotify,simLever};
    
    
    

}
