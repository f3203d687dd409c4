/*
 * Holds the program's shared global state as public static fields: mutable flags, counters and
 * status codes, most kept as text, next to fixed constants for device port paths, message box
 * types and helper shell scripts. Any class can read or overwrite any non-final field at any time.
 * Only two fields are volatile, so only they carry a cross-thread visibility guarantee. The two
 * computed values, the current date and the script folder, are evaluated once, when the class is
 * first initialized.
 */
package com.huawei.mobilePartner.common.interfaces;

import com.huawei.mobilePartner.common.util.DateFormatUtil;

import java.util.ArrayList;

public class PublicConfig {
	public static int simLockTime = 4000;
	public static String telisnull = "0";
	public static String longSimStart = "0";
	public static int longuniteWaitTime = 600000;
	public static String shortMessageCount = "0";
	public static String shortMessageMaxCount = "0";
	public static String isSullReport = "0";
	/**
	 * Volatile, so a write from one thread is seen by reads in others; the plain string flags
	 * around it have no such guarantee.
	 */
	public static volatile String isDSFLOWRPT = "0";
	/**
	 * Holds the text "false", not a boolean, so it is compared as a string.
	 */
	public static String pinclearflag = "false";
	public static String simOneByOneread = "false";
	public static String calltype = "0";
	public static String simIsRead = "";
	public static String simReadResult = "";
	public static String currLinkdateHHMMSS = null;
	public static String simtelhome = "";
	/**
	 * Computed only once, at class initialization, by passing DateFormatUtil the pattern
	 * "yyyyMMdd" (the same text as dataFormatByyyyyMMdd); it keeps that value unless some code
	 * reassigns it.
	 */
	public static String currLinkdateYYYYMMDD = DateFormatUtil
			.getCurrentDateByFormat("yyyyMMdd");
	public static String pinInErrorClear = "";
	/**************************************************************************
	 * CONSTANTS
	 **************************************************************************/
	public static final String WCDMA = "WCDMA";
	public static final String CDMA = "CDMA";
	public static final String pininputErrClearInputtext = "";
	public static String showMSISDN = "";
	public static final String creatJarName = "MobilePartner";
	public static final String portModemName = "ttyUSB_utps_modem";
	public static final String portPCUIName = "ttyUSB_utps_pcui";
	/**
	 * Equals "/dev/" followed by portModemName, and the PCUI pair follows the same pattern, so
	 * renaming a port means changing both its name and its path.
	 */
	public static final String portModemPath = "/dev/ttyUSB_utps_modem";
	
	public static final String portPCUIPath = "/dev/ttyUSB_utps_pcui";
	public static String notSimAndTelFlag = "";
	public static final String customizeDirectory = "config";
	public static String siminit = "";
	/**************************************************************************
	 *  Sim total read start
	 **************************************************************************/
	public static String telisRead = "0";
	public static String simFullFlag = "0";
	public static String telThreadisEnd = "0";
	public static String simMaxSize = "0";
	public static String existsimSize = "0";
	/**************************************************************************
	 * Sim single got finished
	 *************************************************************************/
	public static final int timestr = 1;
	public static String device = "";
	public static String deviceType = "";
	/*************************************************************************
	 * Pin Puk
	 *************************************************************************/
	public static String PinStatus = null;
	public static volatile boolean simStateFlag = false;
	public static String PinLength = "8";
	/**
	 * Starts as the same text as portModemPath but is not final, so it can be changed at run time
	 * while portModemPath stays fixed.
	 */
	public static String dialcom = "/dev/ttyUSB_utps_modem";
	/**************************************************************************
	 * xml template refresh start
	 *************************************************************************/
	public static String doctureRefresh = "true";
	/**************************************************************************
	 * xml template refresh end
	 *************************************************************************/

	

	public static String pinEfficacy = "";
	
	public static String pinisOpen = "";
	public static String pukisOpen = "";
	//密码开启是否在前台显示
	public static boolean simLockIsOpen=false;
	/**
	 * pintimes and puktimes start equal to initpintimes and initpuktimes ("3" and "10"); since
	 * they are separate fields, changing the current counts leaves the initial values in place.
	 */
	public static String pintimes = "3";
	public static String puktimes = "10";
	public static String initpintimes = "3";
	public static String initpuktimes = "10";

	public static String deviceFailure = "11";

	public static String usimFailure = "12";
	
	public static String simMenuListValue = "3";
	
	public static String simSendType = "0";
	
	public static String menuShowFlag = "1";
	
	public static String menuHideFlag = "0";

	public static String simMoveType = "0";
	
	public static String callDeviceType = "notDevice";
	/**************************************************************************
	 * Constants for pin Puk check
	 *************************************************************************/
	public static String requirePinEfficacy = "0";

	/**
	 * The pin/puk status codes, requirePinEfficacy just above through simUsimDeviceError, are the
	 * texts "0" to "5" and must be matched with equals; "0" is also the value of pinenable and
	 * notSimLock, so a bare "0" does not show which set it belongs to.
	 */
	public static String pinForbid = "1";

	public static String requirePukDecode = "2";

	public static String atDelay = "3";

	public static String pinPukNotRequest = "4";
	
	public static String simUsimDeviceError = "5";

	public static String busy = "busy";

	public static String pinenable = "0";

	/**
	 * pinEfficacySuccess and pukEfficacySuccess hold the same text, so comparing a result against
	 * them can't tell a pin result from a puk result.
	 */
	public static String pinEfficacySuccess = "sucess";

	public static String pinInputError = "pinInputError";
	
	public static String pukEfficacySuccess = "sucess";

	public static String pukInputError = "pukInputError";
	
	public static String wrong = "wrong";

	public static String failure = "failure";

	public static String pukOpen = "true";

	public static String pinOpen = "true";
	
	/**
	 * Starts empty, which matches none of the three lock codes below ("0", "1", "2").
	 */
	public static String simLockState = "";
	
	public static String notSimLock = "0";
	
	public static String requestSimLock = "1";
	
	public static String SimLockDeath = "2";
	public static boolean smsflashFlag = true;
	public static String telsimSendType = "0";
	public static String userAccessSize = "0";
	public static String accessMaxSize = "0";
	public static String simTelMaxLength = "0";
	public static String simNameMaxLength = "0";
	public static String simNumberType = "129";
	public static String simmaxid = "2";
	public static String deviceuserAccessSize = "0";
	public static String deviceaccessMaxSize = "0";
	/**
	 * These limits are kept as strings and need parsing before numeric use; the device values
	 * start at "24" and "48", the SIM ones at "0".
	 */
	public static String deviceTelMaxLength = "24";
	public static String deviceNameMaxLength = "48";
	public static String deviceNumberType = "129";
	public static String devicemaxid = "2";

	/**
	 * The flow and pin refresh values are long, while the other wait values further down are int.
	 */
	public static long flowRefreshbewttenTime = 2000;

	public static long flowLinkTimebeforeNextMaxValue = 20000;
	
	public static long pinRefreshbewttenTime = 4000;
	public static long miaoEqualHaomiao = 1000;
	/**
	 * Each entry matches a status code above: pinStateFlag holds pinPukNotRequest and pinForbid,
	 * pinStateFlag2 adds requirePinEfficacy and requirePukDecode, pinStateFlag3 holds
	 * requirePinEfficacy, requirePukDecode and the failure text, pinStateFlag4 holds atDelay and
	 * the failure text. The arrays repeat the literals, so reassigning a status field does not
	 * change them.
	 */
	public static String[] pinStateFlag = { "4", "1" };
	public static String[] pinStateFlag2 = { "4", "1", "0", "2" };
	public static String[] pinStateFlag3 = { "0", "2", "failure" };
	public static String[] pinStateFlag4 = { "3", "failure" };
	public static String dataFormatStr = "dd/MM/yyyy HH:mm:ss";
	public static String dataFormatByyyyyMMdd = "yyyyMMdd";
	public static String currentDateByFormat = "yyyy-MM-dd HH:mm:ss";

	/**************************************************************************
	 * Tel start Start
	 *************************************************************************/
	public static String maxTelHomeIndex = "0";
	/**
	 * Raw ArrayLists shared by every caller; ArrayList is not synchronized, so the lists
	 * themselves do not coordinate use from several threads.
	 */
	public static ArrayList simTelContactMobileList = new ArrayList();
	public static ArrayList simTelContactNameList = new ArrayList();
	public static ArrayList simTelContactIdList = new ArrayList();
	public static ArrayList simTelContactNameNumberList = new ArrayList();
	/*************************************************************************
	 * Tel start End Refresh Start
	 *************************************************************************/
	public static int doctureTrunI = 3;
	
	public static String smsNumber = "0";
	public static int readTelSize = 250;
	public static int firsGetParaSleepTime1 = 8000;
	public static int firsGetParaSleepTime2 = 8000;
	public static int pinfirsGetParaSleepTime1 = 16000;
	public static int pinfirsGetParaSleepTime2 = 12000;
	public static int pinfirsGetParaSleepTime3 = 8000;
	public static int pinBusyWaitTimeReReadPinState = 8000;
	public static int simReadThreadSleepTime = 8000;
	public static int checkSimSizeThreadSleepTime = 8000;
	public static int checkSimTelLengthSleepTime = 4000;
	public static int checkpinStateBewteenTime = 8000;
	//mainFrame的等待时间
	public static int mainThreadWaitBewteenTime = 3000;
	//syncGetPinState lock 的等待时间
	public static int checkifnoStateBewteenTime = 6000;
	//给上网注册时间
	public static int checNotReadSimBewteenTime = 20000;
	public static int checkcurServerNullWaitTime = 8000;
	public static int simInfoReadThreadSleep = 8000;
	public static final long TEST_SOUND_SLEEP_TIME = 5000;
	public static boolean smsCueFlag = false;
	public static boolean telReadOK = false;
	public static String simTelHome = "";
	public static String ReportTelHome = "";
	public static boolean callCueFlag = false;
	public static String visionCue = "";
	public static String ear = "";
	public static String earPath = "";
	public static boolean serviceFlag = false;
	public static String phonIndex = "0";
	/**
	 * Each StringBuffer method is synchronized, unlike the ArrayLists above, though a sequence of
	 * calls is still not atomic.
	 */
	public static StringBuffer simSelectIdList = new StringBuffer();
	public static int groupLen = 40;
	public static String treePath = "treePath";
	public static boolean ussdFlag = false;
	public static boolean onlineFlag = false;
	public static boolean eyetv_contain = false;
	
	public static boolean logoFlag = false;
	
	public static boolean callShowFlag = false;
	
	public static boolean pukCancel = false;
	/*************************************************************************
	 * Message sort start
	 ************************************************************************/
	public final static int LOCAL_INBOX_TYPE = 3;
	/**
	 * The six box types are the distinct ints 0 to 5: draft 0, import 1, trash 2, inbox 3, report
	 * 4, outbox 5.
	 */
	public final static int LOCAL_OUTBOX_TYPE = 5;
	public final static int LOCAL_DRAFTBOX_TYPE = 0;
	public final static int LOCAL_IMPORTBOX_TYPE = 1;
	public final static int LOCAL_TRASHBOX_TYPE = 2;
	public final static int LOCAL_REPORTBOX_TYPE = 4;
	/*************************************************************************
	 * Message sort end
	 ************************************************************************/
	
	public static final String SHELL_FOLDER =
		System.getProperty("user.dir") + "/sbin/";
	/**
	 * SHELL_FOLDER is the user.dir property, read once at class initialization, plus "/sbin/", so
	 * with working directory W this is W/sbin/huawei-ppp-on; every script path depends on where
	 * the program was started.
	 */
	public static final String SHELL_PPP_ON =
		SHELL_FOLDER + "huawei-ppp-on";
	public static final String SHELL_PPP_OFF =
		SHELL_FOLDER + "huawei-ppp-off";
	public static final String SHELL_PPP_STATUS =
		SHELL_FOLDER + "huawei-ppp-status";
	public static final String SHELL_TEST_FILE =
		SHELL_FOLDER + "huawei-ppp-filetest";
	public static final String SHELL_KILL_FILE_USER = 
		SHELL_FOLDER + "huawei-ppp-killfileuser";
	public static final String SHELL_DELETE_FILE = 
		SHELL_FOLDER + "huawei-deletelockfile";
	
	public static String isChangeLanguage = "0";
}
