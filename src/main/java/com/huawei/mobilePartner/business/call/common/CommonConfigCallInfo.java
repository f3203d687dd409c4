/*
 * Gathers call-handling constants: event codes, call state and end-reason enums, localized prompt
 * strings, numeric codes for call types, directions and statuses, the field names of a call
 * record, and paths for the call cue XML. The localized strings are fetched from CustomizeInit's
 * language bean once, when the class is initialized, so later language changes do not reach them.
 * A lazily created single instance adds two helpers: one passes a call message to the shared
 * CallPool, the other builds a class path that uses forward slashes.
 */
package com.huawei.mobilePartner.business.call.common;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.CallPool;

/**
 * 通话相关信息单例类
 */
public class CommonConfigCallInfo {
	
	/**
	 * Event codes 20001 to 20005 follow the same order as the first five CALL_STATE values:
	 * incoming, originating, conf, connected and ended.
	 */
	public static final int EVENT_CALL_INCOM = 20001;
	
	public static final int EVENT_CALL_ORIG = 20002;
	
	public static final int EVENT_CALL_CONF = 20003;
	
	public static final int EVENT_CALL_CONN = 20004;
	
	public static final int EVENT_CALL_CEND = 20005;

	public static final int EMERGENCY_CALL = 9;
	
	public static final int EVENT_CALL_CONTROL_WRONG = 28;
	
	/**
	 * Button indices for confirm prompts: confirm is 0 and cancel is 1.
	 */
	public static final int CONFIRM_BUTTON = 0;
	
	public static final int CANCEL_BUTTON = 1;
	
	
	/**
	 * Lists why a call ended; the first value also stands for a normal end.
	 */
	public enum CALL_END_REASON {
		
		END_UNKNOWN, //=END_NORMAL 通话异常挂断
		
		END_MISSED, //未接电话  
		
		END_DECLINED //要求重呼  
	}	
	/**
	 * Holds the states a call moves through; two of them are umbrella states that cover several
	 * phases.
	 */
	public static enum CALL_STATE {
		
		CALL_STATE_INCOMING,//来电呼叫状态  
		
		CALL_STATE_ORIG,   //去电呼叫状态 "正在拨号" 
		
		CALL_STATE_CONF,   // "呼叫建立状态 "等待回应" 
		
		CALL_STATE_CONN, //通话状态 "通话中" 
		
		CALL_STATE_CEND,  //挂断状态 "通话结束" 
		
		CALL_STATE_CALLING,//CALL_STATE_ORIG 和 CALL_STATE_CONF 状态一起状态
		
		CALL_STATE_EMERGENCY,//紧急拨号状态 
		
		CALL_STATE_CONNECTING //"呼叫连接中"
	}
	
	  //来电呼叫状态
	  public static String CALL_STATUS_INCOMING = CustomizeInit.getLanguageBean().getCall_Status_Incoming();
	  //通话状态
      public static String CALL_STATUS_CONNECTION = CustomizeInit.getLanguageBean().getCall_Status_Connection();  
      //挂断状态
      public static String CALL_STATUS_CEND = CustomizeInit.getLanguageBean().getCall_Status_Cend();
      //呼叫控制状态
      public static String CALL_CONTROL_CAUSE = CustomizeInit.getLanguageBean().getCall_Control_Cause();
      //去电呼叫状态
      public static String CALL_STATUS_CALLING = CustomizeInit.getLanguageBean().getCall_Status_Calling();
      //紧急拨号状态
      public static String CALL_STATUS_EMERGENCY_ORIG = CustomizeInit.getLanguageBean().getCall_Status_Emergency_Orig();
      //紧急拨号状态
      public static String CALL_STATUS_EMERGENCY_CONF = CustomizeInit.getLanguageBean().getCall_Status_Emergency_Conf();
      //呼叫建立状态
      public static String CALL_STATUS_CONF = CustomizeInit.getLanguageBean().getCall_Status_Conf(); 
      //无号码信息
      public static String CALL_NO_NUMBER = CustomizeInit.getLanguageBean().getCall_No_Number();
    //删除呼叫信息提示语句 
      public static String DELETE_CALL_INFO_PROMPT = CustomizeInit.getLanguageBean().getDelete_Call_Info_Prompt();
    //清空呼叫提示语句
      public static String CLEAR_CALL_INFO_PROMPT = CustomizeInit.getLanguageBean().getClear_Call_Info_Prompt();
    //正在通话提示语句
      public static String CALLING_NOT_CLOSING_PROMPT = CustomizeInit.getLanguageBean().getCalling_Not_Closing_Prompt();
    //没开机提示语句
      public static String NOT_IDLE_CALL_PROMPT = CustomizeInit.getLanguageBean().getNot_Idle_Call_Prompt();

	//呼叫限制为关机状态
	public static final int LIMIT_CLOSING_STATE = 0;
	
	//呼叫限制为振铃状态
	public static final int LIMIT_RING_STATE = 1;
	
	//呼叫限制为通话状态
	public static final int LIMIT_TALKING_STATE = 2;
	
	public static final int MIC_IS_VOICE = 0;
	
	public static final int MIC_NOT_VOICE = 1;
	
	//是否是被呼 0是应答的电话  1是未接电话  2是呼出的电话
	public static final int ANSWER_CALL_TYPE = 0;
	public static final int MISSED_CALL_TYPE = 1;
	public static final int DIALED_CALL_TYPE = 2;
	
	//电话状态 0 是通话
	public static final int ON_CAll_TYPE = 0;
	//电话挂断 1
	public static final int HANG_UP_TYPE = 1;
	
	//通话状态值
	public static final int ACTIVE_CALL_STATUS = 0;
	/**
	 * Status codes run from 0 (active) to 5 (waiting), so each code is a distinct small integer.
	 */
	public static final int HELD_CALL_STATUS = 1;
	public static final int DIALING_CALL_STATUS = 2;
	public static final int ALERTING_CALL_STATUS = 3;
	public static final int INCOMING_CALL_STATUS = 4;
	public static final int WAITING_CALL_STATUS = 5;
	
	//0是语音电话 1是数据电话 2是传真电话
	public static final int VOICE_CALL_TYPE = 0;
	public static final int DATA_CALL_TYPE = 1;
	public static final int FAX_CALL_TYPE = 2;

	public static final int ISMPTY = 0;
	public static final int NOTISMPTY = 1;
	
	//call direction
	public static final int CALL_DIRECTION_MO = 0;//主叫
	public static final int CALL_DIRECTION_MT = 1;//被叫
	/**********************call info element************************/
	//通话项常量值
	public static final String ID = "id";
	public static final String NAME = "name";
	public static final String STATUS = "status";
	public static final String DURATION = "duration";
	public static final String NUMBER = "number";
	public static final String OBJECT = "object";
	public static final String START_TIME = "startTime";
	public static final String STATE = "state";
	public static final String TYPE = "type";
	
	/**
	 * Timestamp pattern with the day first and a 24-hour clock.
	 */
	public static final String DATAFORMAT = "dd/MM/yyyy HH:mm:ss";
	
	
	/**
	 * Fixes the order of the seven record fields; STATUS and OBJECT are not included.
	 */
	public static final String[] CALL_INFO_NAME = {ID,NAME,NUMBER,START_TIME,DURATION,STATE,TYPE};
	
	/** The maxCapacity to Common Contact List. **/
	public static final int MAXCAPACITY	= 20;
	
	//屏保模式下的终端
	public static final int ENDSCREENPROTECT = 0;	
	
	public static final int NATIVE = -1;
	
	public static final int CALL_CEND_NETWORK_END = 104;
	
	/**********************call cue************************/
	public static final String configXmlPath = XMLTool.getClassPath()
			+ "/"; // configuration file path 

	/**
	 * Path of the call cue XML, given relative to the class path.
	 */
	public static final String CALL_TONE_FILE_PATH = "config/data/CallCue.xml"; 
	/**
	 * Selects each cue element under the callcue root; each cue carries the attributes named in
	 * PRO_NAME.
	 */
	public static final String CALL_NODE_PATH = "callcue/cue";
	
	//call cue 属性值
	public static final String[] PRO_NAME = {"name", "value"}; 
	
	//默认通话铃声文件名
	public static final String DEFAULT_CALL_SOUND_FILE = "config/images/CallUIPlugin/callvoice.wav";
		
	/**
	 * Stays null until the first getInstance call creates the object.
	 */
	private static CommonConfigCallInfo instance = null;
	
	private CommonConfigCallInfo(){}
	
	/**
	 * Builds the object on the first call and returns that same object on every later call.
	 */
	public static CommonConfigCallInfo getInstance(){
			if (instance == null) {
			instance = new CommonConfigCallInfo();
		  }
		return instance;
			}
	
	public void fillPool(final String content)
	{
		//call message
		CallPool poolCall = CallPool.getCallPool();
		// Passes the message string to the pool unchanged; this method does not parse or check it.
		poolCall.putCallMsg(content);
	}
	
	/**
	 * get class path (class path + "/", separators normalized to "/") method
	 * 
	 * @return class path
	 */
	public String getClassPath()
	{
		String configXmlPath = "";

		// A slash is appended even if the returned path already ends in a separator, so the
		// cleanup below must handle a doubled separator.
		configXmlPath = XMLTool.getClassPath() + "/";
		// Collapses a backslash followed by a slash first, so that a path like C:\app\classes\
		// plus "/" becomes C:\app\classes/ rather than ending in "//" after the next step.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		// Turns any remaining backslashes into slashes, giving C:/app/classes/ in the example
		// above.
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
		return configXmlPath;
	}
	
	
}
