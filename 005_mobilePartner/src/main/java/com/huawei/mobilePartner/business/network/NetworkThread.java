/*
 * Polls the attached device through AT commands and keeps the main window in step with it. A loop
 * in run() reads pooled SIM and service reports, checks the PIN state and opens the PIN or PUK
 * dialog, sets the signal icon, network-type text and operator name, and starts phonebook and SIM
 * message reads on worker threads. Steps coordinate through shared static fields rather than
 * return values: PublicConfig.PinStatus gates most steps, and string flags such as
 * simOneByOneread, telisRead, firstMiddleFreshFlag and calltimefresh tell a later pass or a worker
 * thread what an earlier one has done. Device replies arrive through pools and static buffers
 * filled elsewhere (SimStatePool, SmsPool, CallPool, CommServer.telhomeStr and simListStr) and are
 * drained here. One instance is made through getNetworkThread; its constructor may also start a
 * one-second loop that hands call reports to the Swing event thread.
 */
package com.huawei.mobilePartner.business.network;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.ota.OTAManage;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ReadunReadSimManage;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.UIInit;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetBean;
import com.huawei.mobilePartner.spn.SpnAndPnnManage;
import com.huawei.mobilePartner.spn.SpnParseXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.gui.ui.AutoConnection;
import com.huawei.mobilePartner.gui.ui.RedialDialog;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;
import com.huawei.mobilePartner.gui.ui.EnterPINDialog;
import com.huawei.mobilePartner.gui.ui.ota.ActivationDialog;
import com.huawei.mobilePartner.business.simLock.SimLockManage;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.gui.ui.UnlockPINDialog;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.business.sms.commserver.MoveMessageToLacalServer;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.gui.ui.smsui.ReadSimInfoUpdateSmsTreeNode;
import com.huawei.mobilePartner.business.sms.commserver.SmsMaxValue;
import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.data.comm.messages.SimStatePool;
import com.huawei.mobilePartner.data.comm.messages.SmsPool;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;
import java.util.Vector;
import javax.swing.table.TableModel;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.data.comm.messages.CallPool;
import java.util.TimerTask;
import javax.swing.SwingUtilities;

/**
 * The loop in run() begins only when start() is called on the instance, but the constructor may
 * already have started the call-detection thread by then; run() has no exit condition and catches
 * Exception per pass, so one failing step ends only that pass.
 */
public class NetworkThread extends Thread
{
	String sms = "";
	
	String con = "";
	String imei="";
		
	/**
	 * Receives the roaming flag that setProviderToUI, setCDMAProviderToUI and setIsRoamigSPNFalse
	 * derive from the network report; autoConnection and autoRedial read a roaming flag back
	 * through ConnectionSetBean.getInstance() before dialing.
	 */
	private ConnectionSetBean connectSetBean = ConnectionSetBean.getInstance();
	
	/**
	 * Throttle for checkPinStateInit: the PIN query runs only when at least
	 * PublicConfig.checkpinStateBewteenTime ms have passed since pinExcuteoldtime. Starting from 0
	 * makes the first difference the whole epoch time, so the first check runs at once.
	 */
	long pinExcuteoldtime = 0;
	long pinExcutenewtime = 0;
	long pinExcutebetweenTime = 0;
	
	/**
	 * Interval stamps shared by run() and ShortMessageSignal, which compare them against different
	 * limits (checkifnoStateBewteenTime and infosearchWaitTime); whichever refreshes first resets
	 * infoExcuteoldtime and so delays the other.
	 */
	long infoExcuteoldtime = 0;
	long infoExcutenewtime = 0;
	long infoExcutebetweenTime = 0;
	
	long flowExcuteoldtime = 0;
	long flowExcutenewtime = 0;
	long flowExcutebetweenTime = 0;
	
	/**
	 * longsimoldtime records when executeNotRequestPinSimTelSimLockInit last ran its SIM
	 * initialisation.
	 */
	long longsimoldtime = 0;
	long longsimnewtime = 0;
	long longsimbetweenTime = 0;
	
	/**
	 * Throttle for getNotReadSimFromBlankThread, which polls unread SIM messages at most once per
	 * PublicConfig.checNotReadSimBewteenTime ms; SimReadThreadOneByOne also stamps oldtime, so a
	 * full SIM read pushes the next unread poll back by one interval.
	 */
	long oldtime = 0;
	long  newtime = 0;
	long  betweenTime = 0;
	/**
	 * Compared with the value returned by Tools.showRoamAlertMessage in showAlertWhenConnecting;
	 * only a match starts the dial.
	 */
	int BTN_YES = JOptionPane.YES_OPTION;
	/**
	 * Read as a two-bit number, a b1/b2 pair gives one of these strings, the same way
	 * setCDMAProviderToUI turns the configured bits into a display mode: b1 "1" and b2 "0" form
	 * "10", which is 2.
	 */
	private static final String  B1_B2_0_0 = "0";
	private static final String  B1_B2_0_1 = "1";
	private static final String  B1_B2_1_0 = "2";
	private static final String  B1_B2_1_1 = "3";
	
	
	/**
	 * Static phonebook caches: runrTelRemedyThread replaces telHomeList with the de-duplicated SIM
	 * entries and runFirstTelDeviceThread replaces telDeviceHomeList with the device entries. Both
	 * are set to null before the new list is made, and an empty device phonebook leaves
	 * telDeviceHomeList null, so readers must allow null.
	 */
	public static ArrayList telHomeList = new ArrayList();
	public static ArrayList telDeviceHomeList = new ArrayList();
	long teldeloldtime = 0;
	long teldelnewtime = 0;
	long teldelbetweenTime = 0;
	public static int tipSim = 0;
	public  boolean tipSimFlag = false;
	
	/**
	 * Remaining PIN and PUK tries handed to UnlockPINDialog by pukThread under the keys pin_times
	 * and puk_times; pukThread builds a new map from the device counts, or fills the existing map
	 * with the defaults 3 and 10 when the count query reports a failure.
	 */
	public static HashMap pukMap = null;
	public static String pukShowFalg ="0";
	/**
	 * Flow-timing thread started by executeDateTime. executeDateTime does not clear it after
	 * stopping it, so later passes with flow reporting off repeat the counter reset and the stop
	 * call.
	 */
	public Thread thr = null;
	public static HashMap telmap = null;
	/**
	 * Set to "2" when the first SIM initialisation in executeNotRequestPinSimTelSimLockInit
	 * completes.
	 */
	public static String pinPukRefreshTel = "";
		
	/**
	 * Hand-off flags from the unlock dialogs to the next SIM initialisation: pukThread sets
	 * PukRefreshTel to "2", and pinPukcheck sets PinRefreshTel to "1" when it opens the PIN
	 * dialog; executeNotRequestPinSimTelSimLockInit reruns its init when it sees either value and
	 * clears both to "".
	 */
	public static String PukRefreshTel  = "";
	public static String PinRefreshTel  = "";
	/**
	 * Stage of SIM initialisation: "" before the first run, "first" after
	 * executeNotRequestPinSimTelSimLockInit has run, and "middle" after pukThread has shown the
	 * PUK dialog, which makes the next PIN-free pass run the init again.
	 */
	public static String firstMiddleFreshFlag = "";
	/**
	 * Checked by runrTelRemedyThread before each chunk; once false, the read thread drops its
	 * handle and returns early. The SIM initialisation sets it back to true.
	 */
	public static boolean readTelFlag = true;
	/**
	 * Raw mode code from the last field of the latest system-info report, stored by showInfoToUI
	 * before the code is replaced by a display name.
	 */
	public static String newworkFlag = "8";
	/**
	 * "1" while the flow-timing thread from executeDateTime is running, so later passes do not
	 * start another; reset to "" when flow reporting is switched off or the thread body reaches
	 * its reset code.
	 */
	public static String calltimefresh = "";
	
	/**
	 * Cancelled by executeDateTime when flow reporting is off, if it has been set.
	 */
	Timer timer = null ;
	String imsi = "";
	
	String firmware ="";
	String hardware ="";
	String model ="";
	String sn ="";
	
	/**
	 * Reset to 0 by both branches of executeNotRequestPinSimTelSimLockInit when they run the SIM
	 * initialisation.
	 */
	public static int doctureTrunI = 0;
	
	
	/**
	 * Source of the localised texts for labels and dialogs, and of the unknown marker compared
	 * against the IMSI and message counts.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Shared SIM message store: its unread, read, sent and unread-report lists are filled by the
	 * SIM reads and moved or merged by readSimToLocal and refreshSimPanel.
	 */
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
	
	/**
	 * Holds unReadSMSList1 and unReadReportSMSList1, which getNotReadSimFromBlankThread clears and
	 * refills and readnotReadSimToLocal moves to local storage.
	 */
	static ReadunReadSimManage readunReadSimManage = ReadunReadSimManage.getReadunReadSimManage();
	
	int beforeSMSNumber = 100;
	
	/**
	 * Static image directory built by the constructor; the icon file names from the customize bean
	 * are appended to it.
	 */
	public static String path = "";
	List list = null;
	/**
	 * Handles to the latest SIM and device phonebook read threads; runrTelRemedyThread sets its
	 * own handle to null when it stops early.
	 */
	public static Thread threadGetTelInfo;
	public static Thread threadGetDeviceTelInfo;
	public static Thread runTelmapThread;
	
	/**
	 * Product network type read by showInfoToUI on each call; it selects the WCDMA/TD_SCDMA, CDMA
	 * or unknown branch there.
	 */
	private String equipmentType = "";
	
	/**
	 * "0" until APNinit has set the APN from the IMSI, then "1"; run() puts it back to "0" when
	 * PublicConfig.device becomes empty, so the next device gets its APN set again.
	 */
	public static String initAPNFlag = "0";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	LogATConfig log = Log.getATLog(NetworkThread.class);
	
	/**
	 * Signal icons from none (mn0) to full (mn5), loaded in the constructor and again by
	 * setMNImageIcon; the signal mappings in this class choose among these six.
	 */
	ImageIcon mn0 ;
	ImageIcon mn1 ;
	ImageIcon mn2 ;
	ImageIcon mn3 ;
	ImageIcon mn4 ;
	ImageIcon mn5 ;
	
	/**
	 * Main window; pinPukcheck reassigns it from AppFrame.getAppFrameInit() before opening a
	 * dialog.
	 */
	public AppFrame af = AppFrame.getAppFrameInit(); ;
	DeviceService deviceService = DeviceService.getInstance();
	
	/**
	 * Last answer from PinManage.isPinEfficacy; it is copied into PublicConfig.PinStatus unless it
	 * reports a SIM or device error.
	 */
	private String pin= "";
	
	/**
	 * Set to false when a phonebook read thread starts.
	 */
	public static boolean telBookInitializeFlag = true;
	public PinManage pinObj = null;
	
	/**
	 * Readers for operator-name data: spn gives the SPN for GSM-family and CDMA cards, and
	 * formatXml gives the b1/b2 display bits and the SPN/PNN feature switches used by
	 * setProviderToUI.
	 */
	private SpnAndPnnManage spn = new SpnAndPnnManage();
	private SpnParseXml formatXml = new SpnParseXml();
	/**
	 * Parses CDMA device messages; the CDMA section of executeSimInfoTelHomeRead replaces
	 * cdmaMsgList with its result.
	 */
	private DeviceShortMessageImplByCDMA smsMsgCDMA = new DeviceShortMessageImplByCDMA();
	public static List cdmaMsgList = new ArrayList();
	public Thread thread;
	
	/**
	 * Private, so getNetworkThread is the only way to get an instance. The static path is rebuilt
	 * here from the class path, and the six signal icons are loaded from it, so path must be set
	 * before the icon lines run.
	 */
	private   NetworkThread(){
		path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        
		mn0  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_0());
		mn1  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_1()); 
		mn2  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_2()); 
		mn3  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_3()); 
		mn4  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_4()); 
		mn5  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_5());  
		
		
		// The returned service is not kept here; netComm, a field initialiser, has already fetched
		// it before this constructor body runs.
		NetCommService.getInstance();
		// With callShowFlag set, a thread polls the call pool once a second for as long as the
		// program runs; it does not look at sleepMode, so call reports keep flowing while the main
		// loop is idle.
		if (PublicConfig.callShowFlag) {
			Thread callDetectThread = new Thread(new Runnable() {
				public void run() {
					
					// updateATInfoUI only queues the work on the Swing event thread, so this loop
					// does not wait for the UI; an interrupt is printed and the loop carries on.
					while (true) {
						NetworkThread.this.updateATInfoUI();
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					
				}
			});
			callDetectThread.start();
		}
	}
	
	

	/**
	 * Reloads the six signal icons from the current customize-bean names and the static path, the
	 * same way the constructor does.
	 */
	public void    setMNImageIcon()
	{
		mn0  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_0());
		mn1  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_1()); 
		mn2  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_2()); 
		mn3  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_3()); 
		mn4  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_4()); 
		mn5  = Tools.pictureLevelRetroflexion(path+cb.getImages_statusBar_icon_singnal_5()); 
	}
	
	public static NetworkThread networkThread = null;
	
	/**
	 * Returns the single instance, creating it on the first call; creation also starts the
	 * call-detection thread. The null check is unsynchronized, so the first call must finish
	 * before any other thread calls this.
	 */
	public static NetworkThread getNetworkThread()
	{
		if(networkThread == null)
		{
			networkThread = new NetworkThread();
		}
		return networkThread;
	}
	
	/**
	 * Unread SIM message count from the latest queryNotReadSimCount call made by notReadSms,
	 * tipShow or readnotReadSimToLocal.
	 */
	public int    count  = 0;
	/**
	 * m appears in the log line of the SIM-error branch of checkPinStateInit.
	 */
	public static int    i;
	public static int    m;
	
	/**
	 * One-shot gates for roaming alerts: dialogInt for showAlertWhenIdle, bRoamDialog for
	 * showAlertWhenConnecting. Each is cleared when its alert is shown and set again once the card
	 * reports home, or, for bRoamDialog, while no connection is up.
	 */
	public  boolean  dialogInt = true;
	public  boolean  bRoamDialog = true;
	
	NetCommService netComm = NetCommService.getInstance();
	
	OTAManage otaManage = OTAManage.getInstance();
	public static boolean dialThreadFlag = false;
	private boolean simFlag = false;
	
	public   final  String simStatusHide = "0";
    /**
     * Lock shared by getTelList and the device phonebook thread. getTelList holds it while
     * starting that thread, so the thread's read begins only after getTelList returns.
     */
    public static Object initTelLock = new Object();
	HashMap map = null;
	/**
	 * autoConnection clears it when it starts an automatic connect, which blocks further automatic
	 * attempts while it stays false.
	 */
	public boolean connFlag = true;
	/**
	 * Required by autoRedial before it redials on either platform.
	 */
	public static boolean autoConnectionFlag = false;
	
	
	/**
	 * True while the PIN state is anything but cleared; refreshDeviceInfoUI calls makeCLIP,
	 * makeCSSN and makeCCWA once when the PIN clears, then sets this false until the PIN state
	 * leaves the cleared values again.
	 */
	private boolean isCallAT = true;
	
	/**
	 * Set once setCgsmsValue has handled the current device type; it is set before the command is
	 * sent, so a failed send is not repeated.
	 */
	private boolean bCgsmsSend = false;
	
	private final String strCgsmsClose = "0";
	/**
	 * Writes the CDMA operator label and roaming flag. The card's SPN answer is a two-element
	 * array, display mode first and name second; a usable name is shown according to the mode 0 to
	 * 3, taken from the configured b1/b2 bits when the card's mode is not a single digit in that
	 * range. Missing configuration, a disabled CDMASPN switch, an empty or all-zero name, or an
	 * exception falls back to setIsRoamigSPNFalse, which shows roaming text without a name.
	 */
	private void setCDMAProviderToUI(String strRoaming)
	{
		// Only the exact string "1" counts as roaming; null or any other value means home.
		boolean isRoaming = "1".equals(strRoaming)?true:false;
		
		try
		{
			// Both UIInit maps must be loaded; until then only the roaming text is shown.
			if(UIInit.formatMap ==null ||UIInit.functionMap == null)
			{
				setIsRoamigSPNFalse(isRoaming);
				return;
			}
			
			// b1 and b2 are read before the CDMASPN switch is checked, so a map without either key
			// throws, and the outer catch falls back without a name.
			String b1 = UIInit.formatMap.get("b1").toString();
			String b2 = UIInit.formatMap.get("b2").toString();
			
			if("false".equalsIgnoreCase(UIInit.functionMap.get("CDMASPN").toString()))
			{
				setIsRoamigSPNFalse(isRoaming);
				return;
			}
			
			
			// The defaults keep both elements as empty strings if getCDMASpn throws, so the
			// empty-name test below then takes the fallback.
			String[] spnNameArray = {"",""};
			
			String spnName = "";
			
			try
			{
				spnNameArray = spn.getCDMASpn();	 
				
				spnName =spnNameArray[1];
				
				Tools.logToControl("err","spnNamespnNamespnName==="+spnNameArray[0]); 
				
				Tools.logToControl("err","spnNamespnNamespnName==="+spnName); 
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				log.error("NetworkThread.setCDMAProviderToUI():Parse SPN Error,please check the SPN correct.");
			}
			
			log.info("CDMA GET SPN RESULT =["+ spnName+"]");
			
			
			// An all-zero name is treated like an empty one.
			if(spnName == null || "".equals(spnName) || "00000000".equals(spnName))
			{
				setIsRoamigSPNFalse( isRoaming);
				return;
			}
			
			// trim() removes padding, so a mode such as " 2 " still passes the single-digit test
			// below.
			String disp_rplmn = spnNameArray[0].trim();
			
			// fall back to the configured b1/b2 bits when the card gives no valid display mode
			if (!disp_rplmn.matches("^[0-3]{1}$"))
			{
				// Example: b1 "1" and b2 "1" join to "11", which parses in base 2 to 3. If the
				// bits are not binary digits the parse fails, disp_rplmn keeps the card's value,
				// and the mode tests below send it to the fallback.
				String configDispRPLMN = b1 + b2;
				
				try
				{
					disp_rplmn = String.valueOf(Integer.parseInt(configDispRPLMN,2));
				}
				catch(Exception ex)
				{
					log.error("String to BinaryString faild.");
				}
			}
			
			
            // Modes 0 and 2 put the name in front of the roaming text, for example "Brand" plus
            // the localised roaming word; modes 1 and 3 show the roaming text alone. At home, both
            // groups show just the name.
            if("0".equals(disp_rplmn) || "2".equals(disp_rplmn))
            {
            	if(isRoaming)
                {
                	af.leftStatusLabel3.setText(spnName+ " "+ CustomizeInit.getLanguageBean().getCardInfo_1());
            		connectSetBean.setRomaStatusFlag(true);
                }
                else
                {
                	af.leftStatusLabel3.setText(spnName);
                	connectSetBean.setRomaStatusFlag(false);
                }
            	
            }else if("1".equals(disp_rplmn) || "3".equals(disp_rplmn))
            {
            	if(isRoaming)
                {
                	af.leftStatusLabel3.setText(CustomizeInit.getLanguageBean().getCardInfo_1());
                	connectSetBean.setRomaStatusFlag(true);
                }
                else
                {
                	af.leftStatusLabel3.setText(spnName);
                	connectSetBean.setRomaStatusFlag(false);
                }
            	
            }else
            {
            	setIsRoamigSPNFalse(isRoaming);
            	return;
            }

		}catch(Exception ex)
		{
			setIsRoamigSPNFalse(isRoaming);
			log.error("GET SPN INFO FAILD.");
		}
		
	}
	
	
    /**
     * Label without an operator name: the localised roaming text when roaming, an empty label
     * otherwise; the roaming flag in connectSetBean follows isRoaming in both cases.
     */
    private void setIsRoamigSPNFalse(boolean isRoaming)
    {
    	if(isRoaming)
        {
        	af.leftStatusLabel3.setText(CustomizeInit.getLanguageBean().getCardInfo_1());
        	connectSetBean.setRomaStatusFlag(true);
        }
        else
        {
        	af.leftStatusLabel3.setText("");
        	connectSetBean.setRomaStatusFlag(false);
        }
    }
	  
	    /**
	     * Builds the GSM-family operator label from a registration string. Quotes are stripped and
	     * the third comma field becomes the numeric operator ID c, so 0,0,"12345",2 yields c =
	     * "12345". The name comes from the PNN/OPL tables when PNN is enabled, otherwise from
	     * CustomizeInit by number; the SPN switch and b1/b2 bits decide how name and SPN combine,
	     * and a partner entry for the IMSI prefix may replace the label. Strings without a quote
	     * are ignored, and a RuntimeException skips the rest.
	     */
	    private void  setProviderToUI(String registerInfo,String strRoaming){
            if (!"".equals(registerInfo))
            {
            	if(registerInfo.indexOf("\"")>-1)
                {
            	
	    		try {
	    			
	    			 registerInfo  = registerInfo.replace("\"","");
	    			 String[] provider2 = registerInfo.split(",");
	    			 String c = provider2[2];
	    			 
	    			String info3 = null;
	    			// Default name, overwritten below by the PNN path or by the plain number
	    			// lookup.
	    			info3 = CustomizeInit.getOperatorNameByNumber(c);
	                 
	                 log.info("1 setProviderToUI is :"+info3);
	                 // Fresh reads of the b1/b2 bits and the SPN/PNN switches; the CDMA path uses
	                 // the copies cached in UIInit instead.
	                 Map formatMap = formatXml.getBitShowSpnPnn();
	                 Map functionMap = formatXml.getFunctionSpnPnn();
	                 // isRoaming is taken from the reported value and is changed later only by a
	                 // partner-list match, and the idle alert uses it; the PNN loop below may
	                 // change strRoaming, which feeds the label and the connecting alert.
	                 boolean isRoaming = "1".equals(strRoaming)?true:false;
	                 String b1 = formatMap.get("b1").toString();
	                 String b2 = formatMap.get("b2").toString();
	                 
	                 String spnName = spn.getSPN();                   
	                 log.info("1 setProviderToUI spnName is :"+spnName);
	                 
	                 
	                 // While the diagnosis map is not yet built, the calling thread pauses 2 s and
	                 // then continues either way; there is no retry.
	                 if(AppFrame.diagnosisInfoManageMap ==null)
	                 {
						 try {
							Thread.currentThread().sleep(2000);
	                		}
	                		catch (InterruptedException e) 
                		{
							e.printStackTrace();
	                	}
	                 }
	                 String simImsi = null; List list = null;
	                  try {
	                	  // simImsi is the first five IMSI characters; a shorter IMSI throws here,
	                	  // list stays null and the partner-list override below is skipped.
	                	  simImsi = ConfigInterface.imsiString.substring(0, 5);
	                	  list = Tools.getPartnerInfoList(simImsi);
	                	}catch(Exception e){
	                		e.printStackTrace();
	                	}
	                 Map mapnew1 = new HashMap();
	                 
		            if (functionMap.get("PNN").toString().equalsIgnoreCase("true"))
		            {
		                List PLMNIDlist = new ArrayList();
		                List PLMNNamelist = new ArrayList();
		                // getPNNList returns either an empty list or a pair [IDs, names] whose
		                // last entry is FFFFFF.
		                List PNNList = getPNNList();                                
		                info3 = "";                 
		                if(PNNList.size()!=0)
		                {
		                	PLMNIDlist = (List) PNNList.get(0);
		                	PLMNNamelist = (List) PNNList.get(1);
		                	boolean IsExistinPNN = false;       
		                	// getPLMNNamefromPNNlist reads the OPL and PNN tables again on its
		                	// own.
		                	info3 = getPLMNNamefromPNNlist(c);
		                	log.info("3 setProviderToUI info3 is :"+info3);                 	
		                	// Clears roaming when the registered ID matches. If c equals the IMSI
		                	// prefix of the same length, the trailing FFFFFF entry always matches,
		                	// so home registration with a non-empty PNN list is not shown as
		                	// roaming; otherwise c must equal an OPL ID exactly. An IMSI shorter
		                	// than c skips the test for every entry.
		                	for(int i = 0;i<PLMNIDlist.size();i++)                  		            
		                    {
		                		if (ConfigInterface.imsiString.length()>=c.length()){
		                			String imsi = ConfigInterface.imsiString.substring(0, c.length());	
		                					                			
			                		if(c.equals(imsi))
			                		{
			                			if ("FFFFFF".equals(PLMNIDlist.get(i).toString()))   
			                			{
			                				strRoaming = "0";          
			                				break;
			                			}
			                		}
			                		else
			                		{
			                			if (c.equals(PLMNIDlist.get(i).toString()))   
			                			{
			                				strRoaming = "0";
			                				break;
			                			}
			                		}
		                		}
		                    }
	                	
		                }
		                else
		                {
		                	// An empty PNN result falls back to the name configured for the
		                	// number.
		                	info3 = CustomizeInit.getOperatorNameByNumber(c);
		                	log.info("2 setProviderToUI info3 is :"+info3);
		                }
		            }
		            else
		            {
		            	info3 = CustomizeInit.getOperatorNameByNumber(c);
		            	log.info("4 setProviderToUI info3 is :"+info3);
		            }     
		            
		            // With SPN disabled, or an SPN made only of 0 or only of F characters, the
		            // label is the operator name, plus the roaming text when roaming.
		            if("false".equalsIgnoreCase(functionMap.get("SPN").toString()) || spnName.matches("^0+$")    
                            || spnName.matches("^F+$"))
		            {               
                        if(strRoaming.equals("1"))
                        {
                        	af.leftStatusLabel3.setText(info3 + " "+ CustomizeInit.getLanguageBean().getCardInfo_1());
                    		connectSetBean.setRomaStatusFlag(true);
                        }
                        else
                        {
                        	af.leftStatusLabel3.setText(info3);
                        	connectSetBean.setRomaStatusFlag(false);
                        }
		            	
		            }
		            else
		            {
		            	// SPN in use. Roaming: b2 "1" shows name and roaming text, otherwise name,
		            	// SPN and roaming text. Home: b1 "1" shows name and SPN, for example
		            	// "OpName Brand"; otherwise the SPN alone, or the name when the SPN is
		            	// empty.
		            	if(strRoaming.equals("1"))
	                    {
		            		if(b2.equals("1"))  
		            		{
		            			 af.leftStatusLabel3.setText(info3 + " " + CustomizeInit.getLanguageBean().getCardInfo_1());
		            		}
		            		else
		            		{
		            			 af.leftStatusLabel3.setText(info3+ " "+spnName + " " + CustomizeInit.getLanguageBean().getCardInfo_1());
		            		}
	                		connectSetBean.setRomaStatusFlag(true);
	                    }
	                    else
	                    {
	                    	if(b1.equals("1"))
	                    	{
	                    		 af.leftStatusLabel3.setText(info3 + " " + spnName);
	                    	}
	                    	else
	                    	{
	                    		af.leftStatusLabel3.setText(spnName);
	                    		
	                    		
	                    		if("".equals(spnName))
	                    		{
	                    			af.leftStatusLabel3.setText(info3);
	                    		}
	                    	}
	                        connectSetBean.setRomaStatusFlag(false);
			            }
		            }
		            // Partner entries are maps with name, value and type; the first entry whose
		            // name equals simImsi and whose value equals c replaces the label with the
		            // operator name for its type and clears the roaming flag. Only isRoaming
		            // changes here, so showAlertWhenConnecting still gets strRoaming.
		            if(list!=null && list.size()>0){
		            	for(int i =0;i<list.size();i++){
		            		mapnew1 = (Map)list.get(i);
			            	String name = mapnew1.get("name").toString();
			            	String value = mapnew1.get("value").toString();
			            	String type = mapnew1.get("type").toString();
			            	String strOpName = CustomizeInit.getOperatorNameByNumber(type);
			            	if(name.equals(simImsi))
			            	{
			            		try{
			            			if(value.equals(c)){
			            				af.leftStatusLabel3.setText(strOpName);
			            				log.info("1 setProviderToUI strOpName is :"+strOpName);
			            				connectSetBean.setRomaStatusFlag(false);
			                        	isRoaming = false;
			                        	break;
			            			}
			            		}catch(Exception e){
			            			e.printStackTrace();
			            		}
			            	}
		            	}
		            }
	               
	                 // Both alerts are called after every label update, so their gating flags
	                 // decide whether anything appears.
	                 showAlertWhenIdle(isRoaming);
	                 showAlertWhenConnecting(strRoaming);
			}
	    		catch (RuntimeException e) {
				e.printStackTrace();
            }
      }
    }
    }
    /**
     * Roaming alert for the idle window, gated by the ShowWhenIdle setting and the dialog switch,
     * both "true". While PublicConfig.isConnflag is set it shows roaming_alert3 once per dialogInt
     * cycle without looking at isRoaming. Otherwise a home report rearms dialogInt, and roaming
     * with dialogInt set shows roaming_alert2.
     */
    private void showAlertWhenIdle(boolean isRoaming)
    {
    	 String dialogShow = Tools.getDialogControl();
    	 Object[] obj = {lb.getTools_3_OK(),lb.getTools_3_Cancel()};
    	 String message = "<html><body>" + lb.getRoaming_alert3() + "</body></html>";
    	 String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
    	 String dialogValue_ShowWhenIdle = Tools.getDialogShowValue("ShowWhenIdle");
    	 
    	 if ("true".equals(dialogValue_ShowWhenIdle) && "true".equals(dialogShow))
         {
             if (PublicConfig.isConnflag)
             {
             	if(dialogInt)
             	{
             		Tools.showRoamAlertMessage(af,message,title,false);
	                dialogInt = false;
             	}
             	
             }
             else
             {
            	 if(!isRoaming)
             	 {
             	 	dialogInt = true;
             	 }
             	else
             	{
 	            	if(dialogInt)
 	             	{
	            		// The roaming_alert2 dialog runs on its own max-priority thread, so this
	            		// method returns at once; dialogInt is cleared right after start(), before
	            		// the user answers, so later calls do not open a second dialog, and the
	            		// thread clears it again when the answer is 0.
	            		Thread thr1 = new Thread(new Runnable() { 
	                        public void run() {
	                        	String message1 = "<html><body>" + lb.getRoaming_alert2() + "</body></html>";
	                        	String title1 = lb.getTools_5_ProfileManagement_Delete_Prompt();
	                        	int i = Tools.showRoamAlertMessage(af, message1,title1, false);
	       

	         	                if (0 == i) {
	         	                	dialogInt = false;
	         	                }
	        	         			}
	        	         		});
	            		thr1.setPriority(Thread.MAX_PRIORITY);
	            		thr1.start();
	            		dialogInt = false;
 	            	}
             	}
             
             }
         }
    }
	        
    
    
    
    /**
     * Roaming alert shown while a connection is up. A connection counts as up when the connect
     * button's text equals the localised close-connection label, so this depends on that caption
     * being current. Not connected, or connected at home, rearms bRoamDialog; connected, roaming
     * and armed, with ShowWhenConnecting and the dialog switch "true", it starts a thread with a
     * confirm dialog and disarms at once.
     */
    private void showAlertWhenConnecting(String strRoaming)
    {
    	String dialogValue_ShowWhenConnecting =  Tools.getDialogShowValue("ShowWhenConnecting");
    	String dialogShow = Tools.getDialogControl();
    	AppFrame appFrame = AppFrame.getAppFrameInit();
    	
		if(!appFrame.connButton.getText().equalsIgnoreCase(lb.getOperation_1_Close_Connect()))
		{
			bRoamDialog = true;
		}

   	 if("true".equals(dialogValue_ShowWhenConnecting) && "true".equals(dialogShow) &&
			appFrame.connButton.getText().equalsIgnoreCase(lb.getOperation_1_Close_Connect()))
   	{
   		if(!strRoaming.equals("1"))
   		{
   			bRoamDialog = true;
   		}
   		if(bRoamDialog && strRoaming.equals("1"))
   		{
   	    		 Thread thrRoam = new Thread(new Runnable() { 
   		             public void run() {
   		            	String strMsg = "<html><body>" + lb.getRoaming_alert3() + "</body></html>";
   		            	// isRomingAlert is cleared as soon as the thread runs, before the user
   		            	// answers.
   		            	PublicConfig.isRomingAlert = false;
   			     	    String strTitle = lb.getTools_5_ProfileManagement_Delete_Prompt();
   			     	    AppFrame appFrame = AppFrame.getAppFrameInit();
   			     	    int iFlag = 0;
   			     	    iFlag = Tools.showRoamAlertMessage(af,strMsg, strTitle,true);
   				     	// On a yes answer the button is named "Success" and the platform dial
   				     	// runs: malCallTest plus AppFrame.connectionFlag on Mac OS X, linuxCall on
   				     	// any other system.
   				     	if(BTN_YES == iFlag)
   				     	{
   				     		appFrame.connButton.setName("Success");
   				     		String currentOS = System.getProperty("os.name");
   				     		if(currentOS.equalsIgnoreCase("Mac OS X"))
   				     		{
   				     			appFrame.malCallTest();
   				     			AppFrame.connectionFlag  = true ;
   				     		}
   				     		else
   				     		{
   					            appFrame.linuxCall();
   				     		}
   					  
   				        }
   		
   				     	bRoamDialog = false;
   		         }
   	    		});
   		        thrRoam.start();
   		        bRoamDialog = false;
   	     }
   	}
    }

    /**
     * Puts the window into the disconnected state: clears ScheduledTask, clears
     * TimerCall.statusCallAT, hides the four rate labels, shows the idle connection icon and the
     * Connect caption, then lets AppFrame update its dial-up status. checkLinuxCallState calls it
     * when no device is present on Linux.
     */
    public void setAppFrameStatus() {
        ScheduledTask.clear();

        TimerCall.statusCallAT = false;

        // If Linux system ,The 4 field is a digital loss,Due to may be
        // uninstalled on the device or it has been unplugged.
        AppFrame.frame.upload.setVisible(false);
        AppFrame.frame.uploadSpeed.setVisible(false);
        AppFrame.frame.download.setVisible(false);
        AppFrame.frame.downloadSpeed.setVisible(false);

        AppFrame.frame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path
                + cb.getImages_connectStatus()));
        AppFrame.frame.connButton.setText(lb.getOperation_1_Connect());

        AppFrame.frame.dialUpConnStatus();

    }

    /**
     * A pass does nothing while CommServerThread.sleepMode is set. With a window it refreshes SIM
     * state, PIN, SMS domain, call setup, signal, SIM data, phonebook, messages, APN and flow
     * timing, then sleeps 2 s; without a window it marks the PIN state as delayed and waits
     * checkpinStateBewteenTime. ShortMessageSignal adds its own mainThreadWaitTime sleep, so a
     * pass with a window lasts at least that plus 2.5 s.
     */
    public void run() {
        while (true) {
            try {
                if (CommServerThread.sleepMode) {
                } else {
                    if (AppFrame.frame != null) {
                        // 设备为空时恢复初始化flag
                        if ("".equals(PublicConfig.device) && "1".equals(initAPNFlag)) {
                            // A vanished device resets the APN flag so APNinit sets the APN again
                            // for the next card.
                            initAPNFlag = "0";
                        }
                        // Built when the map is null and a device is present; the two menu items
                        // tools_4 and IDS_ACTIVATION_TITLE are enabled together with it.
                        if (null == AppFrame.diagnosisInfoManageMap
                                && null != MutiDeviceService.curServer) {
                            AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance()
                                    .getInfo(new HashMap<>());

                            Tools.getMenuItem("tools_4").setEnabled(true);
                            Tools.getMenuItem("IDS_ACTIVATION_TITLE").setEnabled(true);
                        }
                        // Runs before the PIN check, so a SIM removal seen in the pooled reports
                        // sets simStateFlag before later steps read it.
                        refreshSimstInfo();
                        // With FP_LOCK 0 the PIN is checked only when FP_LOCK_STATE_VALUE is "0";
                        // "255" is only logged and "1" does nothing. Any other FP_LOCK value
                        // checks the PIN on each pass.
                        if (0 == PublicConfig.FP_LOCK) {
                            if ("255".equals(PublicConfig.FP_LOCK_STATE_VALUE)) {
                                log.info("NetworkThread.run():return 255 is current device is not well.");
                            } else if ("0".equals(PublicConfig.FP_LOCK_STATE_VALUE)) {
                                checkPinStateInit();
                            } else if ("1".equals(PublicConfig.FP_LOCK_STATE_VALUE)) {
                            }
                        } else {
                            // 检查PIN状态
                            checkPinStateInit();
                        }

                        // 用户PIN认证成功或者不需要PIN认证时，是WCDMA或TD_SCDMA需要设置CGSMS
                        setCgsmsValue();
                        // Runs after setCgsmsValue; both act on the PinStatus that
                        // checkPinStateInit has just stored.
                        refreshDeviceInfoUI();

                        // 显示信号、op描述、网络类型
                        showInfoToUI("");

                        // Runs the SIM initialisation, CDMA activation and the SIM message read
                        // when the PIN state allows; the phonebook step follows it.
                        executeSimInfoTelHomeRead();

                        // 获取电话本list
                        getTelList();

                        // receiveShortMessage drains one SmsPool entry here and ShortMessageSignal
                        // drains another, so up to two reports are handled per pass.
                        if (PublicConfig.textFlag) {
                            receiveShortMessage();
                        }
                        // Retries the SIM limits and message-centre lookups that are still
                        // missing; APNinit then sets the APN once the IMSI is known.
                        executeinitRepeat();
                        executeDateTime();
                        APNinit();

                        // 短信图标闪烁信号;
                        ShortMessageSignal();

                        // 可以使系统空闲一下
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // 更新网络类型
                        NdisCommService.getNdisCommServiceInstance().refurbishConnectType();
                    } else {
                        // No window yet: PinStatus is forced to the delayed value and the SIM menu
                        // refreshed, so steps that wait for a cleared PIN do not run.
                        PublicConfig.PinStatus = PublicConfig.atDelay;
                        SimMessageSendServer.freshSimMenu();
                        teldelnewtime = System.currentTimeMillis();
                        teldelbetweenTime = Math.abs(teldelnewtime - teldeloldtime);

                        try {
                            Thread.sleep(PublicConfig.checkpinStateBewteenTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                    // Periodic refresh after either branch: registration, signal and the Linux
                    // device-file check run when checkifnoStateBewteenTime ms have passed. With a
                    // window, showInfoToUI has already run once in this pass using the
                    // registration string stored by the previous getCops.
                    infoExcutenewtime = System.currentTimeMillis();
                    infoExcutebetweenTime = Math.abs(infoExcutenewtime - infoExcuteoldtime);
                    if (infoExcutebetweenTime >= PublicConfig.checkifnoStateBewteenTime) {
                        // 信号显示
                        getCops();
                        showInfoToUI("");
                        checkLinuxCallState();
                        infoExcuteoldtime = infoExcutenewtime;

                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                log.error("NetworkThread Run ==" + ex.getMessage());
            }
            try {
                // Pause between passes, also taken after a caught exception and in sleep mode.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the SMS domain setting at most once, after the PIN state becomes pinForbid or
     * pinPukNotRequest. WCDMA and TD_SCDMA devices send the configured value unless the configured
     * flag is "0"; any other type only marks the step done.
     */
    private void setCgsmsValue() {
        if (!bCgsmsSend
                && (PublicConfig.PinStatus.equals(PublicConfig.pinForbid) || PublicConfig.PinStatus
                        .equals(PublicConfig.pinPukNotRequest))) {

            DeviceService dev = DeviceService.getInstance();
            String devstr = Tools.checkNull(dev.getProductNetType());

            // Example: a device reporting no product type is handled as WCDMA and gets the
            // command.
            if (Tools.isEmpty(devstr)) {
                devstr = "WCDMA";
            }

            if ("WCDMA".equalsIgnoreCase(devstr)) {// WCDMA

                bCgsmsSend = true;

                String strCgsmFlag = cb.getSms_cgsm_set_flag().trim();
                String strCgsmValue = cb.getSms_cgsm_set_value().trim();
                if (!"0".equals(strCgsmFlag)) {// SEND

                    ATFactory.getATFactory().getShortMessageImplByGSM().setSmsDomain(strCgsmValue);
                }
            } else if ("TD_SCDMA".equalsIgnoreCase(devstr)) {// TD_SCDMA

                bCgsmsSend = true;

                String strCgsmFlag = cb.getSms_cgsm_set_flag().trim();
                String strCgsmValue = cb.getSms_cgsm_set_value().trim();
                if (!"0".equals(strCgsmFlag)) {// SEND

                    ATFactory.getATFactory().getShortMessageImplByGSM().setSmsDomain(strCgsmValue);
                }
            } else {// 非WCDMA，TD_SCDMA，不必再进行判断了

                bCgsmsSend = true;
            }
        }
    }

    /***
     * 短信闪断信号操
     * 
     */
    private void ShortMessageSignal() {
        // When the PIN state contains pinStateFlag and a device is present, it refreshes
        // registration and signal if PublicConfig.infosearchWaitTime ms have passed; then it
        // drains one SmsPool entry and sleeps PublicConfig.mainThreadWaitTime, which holds the
        // main loop for that time.
        try {

            // 信号显示
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
                    && null != MutiDeviceService.curServer) {
                infoExcutenewtime = System.currentTimeMillis();
                infoExcutebetweenTime = Math.abs(infoExcutenewtime - infoExcuteoldtime);
                if (infoExcutebetweenTime >= PublicConfig.infosearchWaitTime) {
                    getCops();
                    showInfoToUI("");
                    infoExcuteoldtime = infoExcutenewtime;
                }
            }

            try {
                if (PublicConfig.textFlag) {
                    receiveShortMessage();
                }
                Thread.sleep(PublicConfig.mainThreadWaitTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * Linux未安装设备文件状态处理
     * 
     */
    public void checkLinuxCallState() {
        // Resets the window to the disconnected state when there is no device, the system is Linux
        // and no device file was found; it runs with the periodic refresh, so the reset repeats
        // while those conditions hold.
        if ((null == MutiDeviceService.curServer)
                && CommServerThread.currentSystem.equals("Linux")
                && (!CommServerThread.hasDevicefile)) {
            // 菜单
            setAppFrameStatus();
        }
    }

    /***
     * 检查pin状态
     * 
     */
    private void checkPinStateInit() {
        // Queries the PIN state at most once per checkpinStateBewteenTime ms, stores it in
        // PublicConfig.PinStatus, refreshes the try counters, and then lets pinPukcheck react.
        // Without a device it marks the state as delayed, waits checkcurServerNullWaitTime and
        // returns; if that wait is interrupted, the method continues past the catch into the
        // query.
        int ms = 1;
        if (null == MutiDeviceService.curServer) {
            log.error("NetworkThread===null == MutiDeviceService.curServer==wait======="
                    + "this is " + ms + " circle" + "================");
            try {
                PublicConfig.PinStatus = PublicConfig.atDelay;
                SimMessageSendServer.freshSimMenu();
                Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // pin状态
        pinExcutenewtime = System.currentTimeMillis();
        // Example: with an interval of 5000 ms and the last query at time t, a call at t+3000
        // skips the query and a call at t+6000 runs it. Math.abs also lets a backwards clock step
        // count as elapsed time.
        pinExcutebetweenTime = Math.abs(pinExcutenewtime - pinExcuteoldtime);

        if (pinExcutebetweenTime >= PublicConfig.checkpinStateBewteenTime) {
            pin = PinManage.getInstance().isPinEfficacy(new HashMap<>());
            log.error("==PublicConfig.PinStatus=" + pin);

            // A SIM or device error keeps the previous PinStatus and does not stamp
            // pinExcuteoldtime, so after the wait the next call queries again at once; pinPukcheck
            // is skipped for this call.
            if (PublicConfig.simUsimDeviceError.equalsIgnoreCase(pin)) {
                log.error("**************************"
                        + "NetworkThread:curServer=null or atDelay :"
                        + "PublicConfig.simUsimDeviceError*******" + "=this is " + m + " circle"
                        + "==*****************************");
                try {
                    Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else {
                // freshSimMenu runs after each accepted status so the SIM menu follows it.
                PublicConfig.PinStatus = pin;
                SimMessageSendServer.freshSimMenu();
            }
            pinExcuteoldtime = pinExcutenewtime;
            // 检查PIN状态初始化
            getPinPukInic();
        }
        DeviceService dev = DeviceService.getInstance();
        if ("CDMA".equalsIgnoreCase(dev.getProductNetType())) { // CDMA

            if (!(PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.failure))) {
                if (!PublicConfig.simNeedPIN) {
                }
            }
        } else {
            if (!(PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.failure))) {
            }
        }
        // Runs on every call that gets this far, including calls where the query was throttled, so
        // the dialogs react to the last stored status.
        pinPukcheck();

    }

    boolean autoConnecting = true;

    /**
     * 自动连接
     */
    public void autoConnection() {
        // Starts one automatic connect when all gates pass: both AutoConnection flags,
        // AppFrame.connectionFlag, the auto-connect setting "1", connFlag, a cleared PIN state and
        // no current connection object.
        if (AutoConnection.autoConnectionFlag && AutoConnection.connectionFlag
                && AppFrame.connectionFlag && "1".equals(PublicConfig.STR_AUTO_CONNECTION)
                && connFlag
                && (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                        .equalsIgnoreCase(PublicConfig.PinStatus))
                && (AppFrame.getAppFrameInit().conn == null)) {

            ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();

            // The roaming test reduces to "not both roaming and roam-auto-connection": when both
            // are true nothing starts. pppdStatus is set to 3 before the thread runs, marking the
            // attempt as under way for the redial check.
            if (!connSetBean.isRomaStatusFlag()
                    || (connSetBean.isRomaStatusFlag() && !connSetBean.isRoamAutoConnection())) {
                connFlag = false;
                // 修改是否重拨判断的状态 自连接开始，当前的pppdStatus 为 3
                CommServerThread.pppdStatus = 3;

                // AutoConnection.actionPerformed runs on a new thread, not on the Swing event
                // thread, with a null event.
                new Thread(new Runnable() {
                    public void run() {
                        AutoConnection appFrame_connect = new AutoConnection(AppFrame
                                .getAppFrameInit());
                        appFrame_connect.actionPerformed(null);
                    }
                }).start();
            }
        }
    }

    /**
     * 自动重拨
     */
    public void autoRedial() {
        // Redials when the platform dial status calls for it: on Mac OS X that is
        // TimerCall.statusCall 1 or 4, elsewhere CommServerThread.pppdStatus 2 together with
        // AppFrame.connectionFlag. Both need autoConnectionFlag, the auto-redial setting "1", a
        // device, a cleared PIN and the same roaming rule as autoConnection; the APN fields are
        // reloaded for the platform before ShellDialog.re_con().
        if ((System.getProperty("os.name")).equalsIgnoreCase("Mac OS X")) {
            // mac系统下拨号状态为1或4时，需要重拨
            if (((1 == TimerCall.statusCall) || (4 == TimerCall.statusCall))
                    && autoConnectionFlag && "1".equals(PublicConfig.STR_AUTO_REDIAL)

                    && (null != MutiDeviceService.curServer)
                    && (PublicConfig.pinForbid
                            .equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                            .equalsIgnoreCase(PublicConfig.PinStatus))) {
                ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();

                if (!connSetBean.isRomaStatusFlag()
                        || (connSetBean.isRomaStatusFlag() && !connSetBean.isRoamAutoConnection())) {
                    // 连接中的对话框出了，当前是连接中，不再点击连接
                    if (RedialDialog.redialDialog != null
                            && RedialDialog.redialDialog.isVisible()
                            && null != RedialDialog.jLabel2
                            && RedialDialog.jLabel2.getText().equals(
                                    "<html><body>" + lb.getOperation_1_Connecting()
                                            + "<body><html>")) {
                        // A visible redial dialog already showing the connecting text means a dial
                        // is in progress, so nothing more starts; the test needs the exact HTML
                        // string the dialog label holds.
                        return;
                    }

                    // The connect button is disabled and CONNECTION_DIALOG_FLAG cleared before
                    // re_con runs.
                    AppFrame.getAppFrameInit().connButton.setEnabled(false);
                    AppFrame.CONNECTION_DIALOG_FLAG = false;
                    setApn("mac");
                    ShellDialog.getShellDialog().re_con();
                }
            } else if (!(Tools.getMenuItem("tools_4").isEnabled())) {
                // When the Mac redial conditions fail and the tools_4 menu item is disabled, a
                // visible redial dialog is switched to the failure text and shellOff.MacOff is
                // called.
                if (RedialDialog.redialDialog != null && RedialDialog.redialDialog.isVisible()) {
                    RedialDialog.jLabel2.setText("<html><body>"
                            + lb.getOperation_1_Connect_Fail() + "<body><html>");
                    RedialDialog.redialDialog.repaint();

                    shellOff off = new shellOff();
                    off.MacOff();
                }
            }
        } else {
            // linux下pppdStatus为2时，需要重拨
            if (AppFrame.connectionFlag && (2 == CommServerThread.pppdStatus)
                    && autoConnectionFlag && "1".equals(PublicConfig.STR_AUTO_REDIAL)

                    && (null != MutiDeviceService.curServer)
                    && (PublicConfig.pinForbid
                            .equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                            .equalsIgnoreCase(PublicConfig.PinStatus))) {

                ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();

                if (!connSetBean.isRomaStatusFlag()
                        || (connSetBean.isRomaStatusFlag() && !connSetBean.isRoamAutoConnection())) {
                    AppFrame.getAppFrameInit().connButton.setEnabled(false);
                    AppFrame.CONNECTION_DIALOG_FLAG = false;
                    setApn("linux");
                    ShellDialog.getShellDialog().re_con();
                }
            }
        }
    }

    /**
     * Copies the connection profile selected in connComboBox into AppFrame's dial fields. The
     * first netConnList entry whose network name equals the selection, ignoring case, is used;
     * apnEvent is set to each entry while searching, so with no match it ends on the last entry.
     * An empty IP or preferred DNS is stored in the diagnosis map as the localised unknown text,
     * and that map must already exist.
     */
    private void setApn(String strSystem) {
        String deviceID;
        String networkName;
        AppFrame appFrame = AppFrame.getAppFrameInit();

        for (int i = 0; i < appFrame.netConnList.size(); i++) {

            appFrame.apnEvent = (APNEvent) appFrame.netConnList.get(i);
            networkName = appFrame.apnEvent.getNetworkName();

            if (!(appFrame.connComboBox.getSelectedItem().toString().equalsIgnoreCase(networkName))) {
                continue;
            }

            appFrame.call = false;

            appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();
            appFrame.userName = appFrame.apnEvent.getUsername();
            appFrame.password = appFrame.apnEvent.getPassword();
            appFrame.dialupReqest = appFrame.apnEvent.getPopusername();
            String ip = appFrame.apnEvent.getIp();
            if ("".equals(ip) || null == ip) {
                ip = lb.getUnknown();
            }
            AppFrame.diagnosisInfoManageMap.put("ip", ip);

            deviceID = PublicConfig.dialcom;
            appFrame.deviceName = deviceID;
            log.info("in the appFrame class ," + "the deviceName is :" + appFrame.deviceName + "]");
            appFrame.apn = appFrame.apnEvent.getApn();
            boolean chap = appFrame.apnEvent.isChap();
            // The protocol value is platform-specific: CHAP gives "0" for mac and "+chap" for
            // linux, PAP gives "1" and "-pap"; any other strSystem leaves the previous value in
            // place.
            if (chap) {
                if (strSystem.equals("mac")) {
                    appFrame.prorocol = "0";
                } else if (strSystem.equals("linux")) {
                    appFrame.prorocol = "+chap";
                }
            } else {
                if (strSystem.equals("mac")) {
                    appFrame.prorocol = "1";
                } else if (strSystem.equals("linux")) {
                    appFrame.prorocol = "-pap";
                }
            }

            String dnsPreferred = appFrame.apnEvent.getDnsPreferred();
            if ("".equals(dnsPreferred) || null == dnsPreferred) {
                dnsPreferred = lb.getUnknown();
            }

            AppFrame.diagnosisInfoManageMap.put("dns", dnsPreferred);

            appFrame.apnEvent.getDnsStandby();
            appFrame.apnEvent.getWinsPreferred();
            appFrame.apnEvent.getWinsStandby();

            break;
        }

    }

    /**
     * 获取电话本list
     */
    private void getTelList() {
        // Starts the phonebook reads the product type needs, holding initTelLock. CDMA reads the
        // device phonebook until DriveEvulsionSearch.telDeviceinit is 1, and the SIM phonebook
        // only when simNeedPIN is set; WCDMA and TD_SCDMA read the SIM phonebook. SIM reads need a
        // cleared PIN state and telisRead "0". Exceptions are logged and the next pass tries
        // again.
        synchronized (initTelLock) {
            try {
                if ("CDMA".equals(DeviceCommService.productType)
                        && (null != MutiDeviceService.curServer)) { // CDMA
                    // Sends the mode-2 query first, then starts the chunked reader; while
                    // telDeviceinit is not 1, this repeats on later passes.
                    if (DriveEvulsionSearch.telDeviceinit != 1) {
                        // 获取设备电话本
                        TelFactory.getTelFactory().getIDeviceInterImpl()
                                .queryAllTel(2, 0);
                        runFirstTelDeviceThread();
                    }
                    if ((PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                            .equalsIgnoreCase(PublicConfig.PinStatus))
                            && PublicConfig.simNeedPIN && PublicConfig.telisRead.equals("0")) {
                        // 获取SIM卡电话本
                        runGetTelListFromSIMThread();
                    }

                    // WCDMA
                } else if ("WCDMA".equals(DeviceCommService.productType)

                && (null != MutiDeviceService.curServer)) {

                    if ((PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                            .equalsIgnoreCase(PublicConfig.PinStatus))
                            && PublicConfig.telisRead.equals("0")) {
                        // 获取SIM卡电话本
                        runGetTelListFromSIMThread();
                    }

                    // TD_SCDMA产品
                } else if ("TD_SCDMA".equals(DeviceCommService.productType)
                        && (null != MutiDeviceService.curServer)) { // TD
                    if ((PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                            .equalsIgnoreCase(PublicConfig.PinStatus))
                            && PublicConfig.telisRead.equals("0")) {
                        // 获取SIM卡电话本
                        runGetTelListFromSIMThread();
                    }

                }
            } catch (Exception ex) {
                log.error("getTelList : [" + ex.toString() + "]");
            }
        }
    }

    /*
     * 执行 SIM卡信息、电话本信息、短信信息、电话信息读取功能一
     */
    private void executeSimInfoTelHomeRead() {

        // Runs the SIM-dependent start-up work of a pass. The first branch covers devices that
        // need a PIN or are WCDMA/TD_SCDMA and acts only while the PIN state is cleared; the
        // second covers other devices and has no PIN test. Both run the SIM initialisation, then,
        // unless a SIM message read is in progress or finished, start CDMA activation and message
        // loading and the one-by-one SIM message read.
        try {
            if ((MutiDeviceService.curServer != null && (PublicConfig.simNeedPIN
                    || "WCDMA".equals(DeviceCommService.productType) || "TD_SCDMA"
                        .equals(DeviceCommService.productType)))) {

                if (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)
                        || PublicConfig.pinPukNotRequest
                                .equalsIgnoreCase(PublicConfig.PinStatus)) // 未请求PIN
                {
                    // Port initialisation happens once: intiprot 0 with the port open calls
                    // SIMAndDriveInitProt(5L), then intiprot becomes 2 so later passes skip it.
                    // The inner PIN test repeats the outer one.
                    if (DriveEvulsionSearch.intiprot == 0 && CommServerThread.openPortIdFlag) {
                        if (PublicConfig.pinForbid
                                .equalsIgnoreCase(PublicConfig.PinStatus)
                                || PublicConfig.PinStatus
                                        .equalsIgnoreCase(PublicConfig.pinPukNotRequest)) {
                            DriveEvulsionSearch.SIMAndDriveInitProt(5L);
                        }
                        DriveEvulsionSearch.intiprot = 2;
                    }
                    executeNotRequestPinSimTelSimLockInit();
                    // 是否读取电话的信息
                    if (PublicConfig.telisRead.equalsIgnoreCase("0")) {
                        String telis = "1";
                        PublicConfig.telThreadisEnd.equalsIgnoreCase(telis);
                    }

                    // 未在逐条读取SIM卡短信时才继续
                    if (!((PublicConfig.simOneByOneread.equals("true") || PublicConfig.simOneByOneread.equals("end")))) {

                        // A simOneByOneread of "true" (reading) or "end" (read finished) skips
                        // this section, so it can run again on later passes until a read finishes;
                        // a "false" left by a failed read lets it run again.
                        if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")
                                && PublicConfig.simNeedPIN && PublicConfig.textFlag) {
                            // cdma网络 进行激活

                            try {
                                // The activation check runs on its own thread each time this
                                // section runs, so the OTA query does not hold the pass. With
                                // status "notactive" and an OTA profile loaded, checkActiveType
                                // "1" runs the manual step and "0" the automatic one, and the
                                // dialog is shown in either case.
                                Thread thr = new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if ("notactive".equals(netComm.checkOTAStatus())) {
                                            if (otaManage.loadOTA()) {

                                                ActivationDialog activationDialog = ActivationDialog
                                                        .getInstance();

                                                if ("1".equals(otaManage.checkActiveType())) {
                                                    Tools.logToControl("err",
                                                            "======ActiveType:manual");
                                                    activationDialog.ManulNextActionPerformed();

                                                } else if ("0"
                                                        .equals(otaManage.checkActiveType())) {
                                                    Tools.logToControl("err",
                                                            "======ActiveType:auto");
                                                    activationDialog.AutoNextActionPerformed();
                                                }
                                                activationDialog.setVisible(true);
                                            }
                                        }
                                    }
                                });

                                // thr is local to this call, so an earlier activation thread is
                                // no longer referenced here.
                                thr.start();

                                // cdmaMsgList is replaced with the messages parsed from the
                                // device's automatic-receive reply.
                                if (PublicConfig.textFlag) {
                                    synchronized (cdmaMsgList) {
                                        cdmaMsgList = smsMsgCDMA
                                                .readDeviceMssage(netComm.autoReceiveDeviceMessage());
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // The one-by-one read needs a SIM not flagged as removed and the text
                        // feature.
                        if (!PublicConfig.simStateFlag
                                && PublicConfig.textFlag) {
                            SimReadThreadOneByOne();
                        }

                    }

                }

            } else if (MutiDeviceService.curServer != null) { // 非WCDMA调制解调器

                // Devices outside the first branch mark the port as initialised without calling
                // SIMAndDriveInitProt.
                if (DriveEvulsionSearch.intiprot == 0
                        && CommServerThread.openPortIdFlag) {
                    DriveEvulsionSearch.intiprot = 2;

                }
                executeNotRequestPinSimTelSimLockInit();
                // 是否读取电话的信息
                if (PublicConfig.telisRead.equalsIgnoreCase("0")) {
                    String telis = "1";
                    PublicConfig.telThreadisEnd.equalsIgnoreCase(telis);
                }

                // 未在逐条读取SIM卡短信时才继续
                if (!((PublicConfig.simOneByOneread.equals("true") || PublicConfig.simOneByOneread.equals("end")))) {

                    if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                        // cdma网络 进行激活

                        try {
                            Thread thr = new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    if ("notactive".equals(netComm
                                            .checkOTAStatus())) {
                                        // Here the activation dialog also needs the activation
                                        // menu item enabled, and the CDMA message load below does
                                        // not check textFlag.
                                        if (otaManage.loadOTA()
                                                && Tools.getMenuItem(
                                                        "IDS_ACTIVATION_TITLE")
                                                        .isEnabled()) {

                                            ActivationDialog activationDialog = ActivationDialog
                                                    .getInstance();

                                            if ("1".equals(otaManage
                                                    .checkActiveType())) {
                                                System.err
                                                        .println("======ActiveType:manual");
                                                activationDialog
                                                        .ManulNextActionPerformed();

                                            } else if ("0"
                                                    .equals(otaManage
                                                            .checkActiveType())) {
                                                System.err
                                                        .println("======ActiveType:auto");
                                                activationDialog
                                                        .AutoNextActionPerformed();
                                            }
                                            activationDialog.setVisible(true);
                                        }
                                    }
                                }
                            });

                            thr.start();

                            synchronized (cdmaMsgList) {
                                cdmaMsgList = smsMsgCDMA
                                        .readDeviceMssage(netComm
                                                .autoReceiveDeviceMessage());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    if (!PublicConfig.simStateFlag && PublicConfig.textFlag) {
                        SimReadThreadOneByOne();

                    }

                }
            }

        } catch (Exception e) {
            log.error("iexecuteSimInfoTelHomeRead : [" + e.toString() + "]");
        }

    }

    /**
     * pin提示信息设置和inittial读取(pin pin2 puk puk2)
     */
    private void pinPukcheck() {
        // Acts on PublicConfig.PinStatus when a device is present: PIN required opens
        // EnterPINDialog, PUK required calls pukThread, and a delayed, wrong or failed status
        // marks the port as initialised. pinisOpen and pukisOpen keep a dialog from opening again
        // on later passes, and both dialogs wait for CommServerThread.openPortIdFlag.
        if (MutiDeviceService.curServer != null) {
            af = AppFrame.getAppFrameInit();
            if (PublicConfig.requirePinEfficacy
                    .equalsIgnoreCase(PublicConfig.PinStatus))// 提示pin码提示窗口
            {
                try {
                    log.info("PublicConfig.pinisOpen=======requirePinEfficacy======"
                            + PublicConfig.pinisOpen
                            + "  CommServerThread.openPortIdFlag="
                            + CommServerThread.openPortIdFlag);
                    if (!(PublicConfig.pinOpen
                            .equalsIgnoreCase(PublicConfig.pinisOpen))
                            && CommServerThread.openPortIdFlag) {

                        // Marked open before the dialog is created, so an exception while building
                        // the dialog still stops a reopen.
                        PublicConfig.pinisOpen = "true";
                        log.info("====-----------------------==requirePinEfficacy===open ====EnterPINDialog---------------====");
                        // PinRefreshTel "1" makes executeNotRequestPinSimTelSimLockInit rerun SIM
                        // initialisation once the PIN is accepted, and keeps its first-time branch
                        // from running.
                        PinRefreshTel = "1";
                        getPinPukInic();

                        af = AppFrame.getAppFrameInit();
                        // Connecting is disabled while the PIN is pending.
                        af.connButton.setEnabled(false);

                        EnterPINDialog enterpin = new EnterPINDialog(af);
                        enterpin.setVisible(true);
                    }
                } catch (Exception ee) {
                    log.error("init GUI fail : [" + ee.toString() + "]");
                    ee.printStackTrace();
                }
            } else if (PublicConfig.requirePukDecode
                    .equalsIgnoreCase(PublicConfig.PinStatus)) {
                // 提示puk码提示窗口
                try {
                    log.info("PublicConfig.pukisOpen=======requirePukDecode==========="
                            + PublicConfig.pukisOpen
                            + "  CommServerThread.openPortIdFlag="
                            + CommServerThread.openPortIdFlag);
                    // The PUK dialog opens when none is marked open, or again when
                    // firstMiddleFreshFlag is "middle" and pukCancel is set.
                    if ((!PublicConfig.pukOpen
                            .equalsIgnoreCase(PublicConfig.pukisOpen) || ("middle"
                            .equalsIgnoreCase(firstMiddleFreshFlag) && PublicConfig.pukCancel))
                            && CommServerThread.openPortIdFlag) {

                        PublicConfig.pukisOpen = "true";
                        getPinPukInic();

                        pukThread();
                        // pukThread has just set firstMiddleFreshFlag to "middle", so this clears
                        // pukCancel whenever it was set.
                        if ("middle".equalsIgnoreCase(firstMiddleFreshFlag)
                                && PublicConfig.pukCancel) {
                            PublicConfig.pukCancel = false;
                        }

                    }
                } catch (Exception ee) {
                    log.error("init GUI fail : [" + ee.toString() + "]");
                }
            }
            else if (PublicConfig.atDelay
                    .equalsIgnoreCase(PublicConfig.PinStatus)// AT命令阻塞
                    || PublicConfig.wrong
                            .equalsIgnoreCase(PublicConfig.PinStatus)
                    || PublicConfig.failure
                            .equalsIgnoreCase(PublicConfig.PinStatus)) {
                // intiprot is set to 2 without calling SIMAndDriveInitProt, so while it stays 2 a
                // later cleared PIN does not run the port initialisation in
                // executeSimInfoTelHomeRead.
                if (DriveEvulsionSearch.intiprot == 0
                        && MutiDeviceService.curServer != null) {
                    log.info("pin=3,wrong,failure");
                    if (DriveEvulsionSearch.intiprot == 0
                            && CommServerThread.openPortIdFlag) {
                        DriveEvulsionSearch.intiprot = 2;

                    }

                }
            }
        }

    }
    
        
    /**
     * Updates the signal icon (leftStatusLabel), network-type text (leftStatusLabel2) and operator
     * label (leftStatusLabel3). The system-info string is queried from the device when the
     * argument is empty, otherwise the given report is used. WCDMA/TD_SCDMA and CDMA devices parse
     * it differently; other types are only logged. Exceptions are logged after whatever UI changes
     * were already made.
     */
    public void showInfoToUI(String sysInfoByReceive) {
        
        if (MutiDeviceService.curServer == null) {
            //使无卡状态
            af.leftStatusLabel.setIcon(mn0);
            af.leftStatusLabel2.setText("");
            af.leftStatusLabel3.setText("");
            
            return;
        }
        String sysinfo = "";
        String serviceState = "";
        String networkMode = "";
        String strRoaming = "";
        
        // PublicConfig.equipmentType is published for other classes on each call.
        equipmentType = Tools.checkNull(deviceService.getProductNetType());
        PublicConfig.equipmentType = equipmentType;
        
        try {
            if ("".equals(sysInfoByReceive)) {
                sysinfo = netComm.getSysinfo();
            } else {
                sysinfo = sysInfoByReceive;
            }
            
            boolean flag = false;
            if (equipmentType.trim().toUpperCase().equals("WCDMA")
                || equipmentType.trim().toUpperCase().equals("TD_SCDMA")) {
                
                if (!"".equals(sysinfo)) {
                    try {
                        // Fields are taken by position: the first character is the service state,
                        // the third comma field is the roaming value, and the last comma field is
                        // the mode code. For example "2,3,0,5" gives state "2", roaming "0" and
                        // mode "5".
                        serviceState = sysinfo.substring(0, 1).trim();
                        strRoaming = sysinfo.split(",")[2];
                        
                        networkMode = sysinfo.substring(sysinfo.lastIndexOf(",") + 1,
                            sysinfo.length()).trim();
                        
                        // newworkFlag keeps the raw code, while networkMode is replaced by a
                        // display name below.
                        newworkFlag = networkMode;
                        
                        flag = true;
                    } catch (Exception e) {
                        log.error(e.toString());
                    }
                    
                    // An unparsable report leaves the labels unchanged.
                    if (!flag) {
                        return;
                    }
                    
                    // Mode code "0" falls back to the fourth comma field to choose the name. A
                    // missing or unlisted sub-mode leaves the mode text empty, because networkMode
                    // is reset first.
                    if (networkMode.equals("0")) {
                        String sys_mode = "";
                        try {
                            sys_mode = sysinfo.split(",")[3];
                        } catch (Exception e) {
                            log.error("Exception by the NetworkThread 381 line!"
                                + e.toString());
                        }
                        networkMode = "";
                        if (!sys_mode.equals("")) {
                            if (sys_mode.equals("1")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_AMPS();
                                } else {
                                    networkMode = "AMPS";
                                }
                            } else if (sys_mode.equals("2")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_CDMA();
                                } else {
                                    networkMode = "CDMA";
                                }
                            } else if (sys_mode.equals("3")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_GSMGPRS();
                                } else {
                                    networkMode = "GSM/GPRS";
                                }
                            } else if (sys_mode.equals("4")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_HDR();
                                } else {
                                    networkMode = "HDR";
                                }
                            } else if (sys_mode.equals("5")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_WCDMA();
                                } else {
                                    networkMode = "WCDMA";
                                }
                            } else if (sys_mode.equals("6")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_GPS();
                                } else {
                                    networkMode = "GPS";
                                }
                            } else if (sys_mode.equals("7")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_GSMWCDMA();
                                } else {
                                    networkMode = "GSM/WCDMA";
                                }
                            } else if (sys_mode.equals("8")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_CDMAHDRHYBRID();
                                } else {
                                    networkMode = "CDMA/HDR HYBRID";
                                }
                            } else if (sys_mode.equals("15")) {
                                if (CustomizeInit.getLanguageBean() != null) {
                                    networkMode = CustomizeInit
                                        .getLanguageBean()
                                        .getTools_5_Network_NetworkType_TD_SCDMA();
                                } else {
                                    networkMode = "TD_SCDMA";
                                }
                            }
                        }
                    } else if (networkMode.equals("1")) {
                        // Codes 1 to 18 map to fixed names; the language bean supplies localised
                        // text when it is loaded, otherwise the English literal is used. Codes 4
                        // and 8 give the same names as sub-modes 5 and 15 of code 0.
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_GSM();
                        } else {
                            networkMode = "GSM";
                        }
                    } else if (networkMode.equals("2")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_GPRS();
                        } else {
                            networkMode = "GPRS";
                        }
                    } else if (networkMode.equals("3")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EDGE();
                        } else {
                            networkMode = "EDGE";
                        }
                    } else if (networkMode.equals("4")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_WCDMA();
                        } else {
                            networkMode = "WCDMA";
                        }
                    } else if (networkMode.equals("5")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSDPA();
                        } else {
                            networkMode = "HSDPA";
                        }
                    } else if (networkMode.equals("6")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSUPA();
                        } else {
                            networkMode = "HSUPA";
                        }
                    } else if (networkMode.equals("7")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPA();
                        } else {
                            networkMode = "HSPA";
                        }
                    } else if (networkMode.equals("8")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_TD_SCDMA();
                        } else {
                            networkMode = "TD_SCDMA";
                        }
                    } else if (networkMode.equals("9")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPA2();
                        } else {
                            networkMode = "HSPA+";
                        }
                    } else if (networkMode.equals("10")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EVDORev0();
                        } else {
                            networkMode = "EVDO Rev.0";
                        }
                    } else if (networkMode.equals("11")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EVDORevA();
                        } else {
                            networkMode = "EVDO Rev.A";
                        }
                    } else if (networkMode.equals("12")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_EVDORevB();
                        } else {
                            networkMode = "EVDO Rev.B";
                        }
                    } else if (networkMode.equals("13")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_1xRTT();
                        } else {
                            networkMode = "1xRTT";
                        }
                    } else if (networkMode.equals("14")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_UMB();
                        } else {
                            networkMode = "UMB";
                        }
                    } else if (networkMode.equals("15")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_1xEVDV();
                        } else {
                            networkMode = "1xEVDV";
                        }
                    } else if (networkMode.equals("16")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_3xRTT();
                        } else {
                            networkMode = "3xRTT";
                        }
                    } else if (networkMode.equals("17")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPA64QAM();
                        } else {
                            networkMode = "HSPA+(64QAM)"; 
                        }
                    } else if (networkMode.equals("18")) {
                        if (CustomizeInit.getLanguageBean() != null) {
                            networkMode = CustomizeInit.getLanguageBean()
                                .getTools_5_Network_NetworkType_HSPAMIMO();
                        } else {
                            networkMode = "HSPA+(MIMO)";
                        }
                    } else {
                        // Codes outside 0 to 18 show "Unkown" as the network type.
                        log.info("Unkown type of equipment");
                        networkMode = "Unkown";
                    }
                }
                
                // Service state "2" is treated as in service and sets PublicConfig.serviceFlag;
                // any other state clears the flag and empties all three labels.
                if (serviceState.equals("2")) {
                    PublicConfig.serviceFlag = true;
                    //信号指示
                    int netInfo = netComm.getCurrentCSQ();
                    // The last character of the stored registration string picks the threshold
                    // table; an empty string matches neither table and leaves the icon unchanged.
                    String temp = PublicConfig.cops;
                    String rat = "";
                    if (temp.length() >= 1) {
                        rat = temp.substring(temp.length() - 1, temp.length());
                    }
                    if (rat.equals("0")) {
                        // 99 clears the icon and both labels without looking up the operator.
                        if (netInfo == 99) {
                            
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText("");
                            af.leftStatusLabel3.setText("");
                            
                        } else if (netInfo < 14) {
                            // Below 14 the operator and mode are still shown, but with the
                            // no-signal icon. From 14 up: 14 gives mn1, 15 mn2, 16 mn3, 17 or 18
                            // mn4, and above 18 mn5.
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText(networkMode);
                        } else {
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel2.setText(networkMode);
                            if (netInfo == 14) {
                                af.leftStatusLabel.setIcon(mn1);
                            } else if (netInfo == 15) {
                                af.leftStatusLabel.setIcon(mn2);
                            } else if (netInfo == 16) {
                                af.leftStatusLabel.setIcon(mn3);
                            } else if (netInfo == 17 || netInfo == 18) {
                                af.leftStatusLabel.setIcon(mn4);
                            } else if (netInfo > 18) {
                                af.leftStatusLabel.setIcon(mn5);
                            }
                        }
                    } else if (rat.equals("2")) {
                        int netInfoPercent = 0;
                        if (equipmentType.trim().toUpperCase()
                            .equals("TD_SCDMA")) {
                            // TD_SCDMA reports from 100 to 198 are rescaled: subtract 100, then
                            // take the integer percentage of 91. Example: 130 becomes 30, and 30 *
                            // 100 / 91 = 32, which selects mn3 below. Values outside that range
                            // become 0 and get the no-signal icon with the operator shown.
                            if (netInfo < 199 && netInfo >= 100) {
                                netInfo -= 100;
                                netInfoPercent = netInfo * 100 / 91;
                            } else {
                                netInfo = 0;
                            }
                        }
                        
                        if (netInfo == 99) {
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText("");
                            af.leftStatusLabel3.setText("");
                        } else if (netInfo < 7) {
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText(networkMode);
                        } else {
                            setProviderToUI(temp, strRoaming);
                            af.leftStatusLabel2.setText(networkMode);
                            if (equipmentType.trim().toUpperCase()
                                .equals("TD_SCDMA")) {
                                // TD_SCDMA uses the percentage: below 19 mn0, 19 to 28 mn1, 29 to
                                // 31 mn2, 32 to 34 mn3, 35 to 40 mn4, 45 and up mn5.
                                if (netInfoPercent < 19) {
                                    af.leftStatusLabel.setIcon(mn0);
                                } else if (netInfoPercent >= 19
                                           && netInfoPercent < 29) {
                                    af.leftStatusLabel.setIcon(mn1);
                                } else if (netInfoPercent >= 29
                                           && netInfoPercent < 32) {
                                    af.leftStatusLabel.setIcon(mn2);
                                } else if (netInfoPercent >= 32
                                           && netInfoPercent < 35) {
                                    af.leftStatusLabel.setIcon(mn3);
                                } else if (netInfoPercent >= 35
                                           && netInfoPercent < 41) {
                                    af.leftStatusLabel.setIcon(mn4);
                                } else if (netInfoPercent >= 45) {
                                    af.leftStatusLabel.setIcon(mn5);
                                }
                            } else {
                                // Other devices use the raw value: below 7 mn0 with operator and
                                // mode, 7 gives mn1, 9 mn2, 10 mn3, 11 or 12 mn4, above 12 mn5.
                                if (netInfo == 7) {
                                    af.leftStatusLabel.setIcon(mn1);
                                } else if (netInfo == 9) {
                                    af.leftStatusLabel.setIcon(mn2);
                                } else if (netInfo == 10) {
                                    af.leftStatusLabel.setIcon(mn3);
                                } else if (netInfo == 11 || netInfo == 12) {
                                    af.leftStatusLabel.setIcon(mn4);
                                } else if (netInfo > 12) {
                                    af.leftStatusLabel.setIcon(mn5);
                                }
                            }
                        }
                    }
                } else {
                    PublicConfig.serviceFlag = false;
                    af.leftStatusLabel.setIcon(mn0);
                    af.leftStatusLabel2.setText("");
                    af.leftStatusLabel3.setText("");
                }
            } else if (equipmentType.trim().toUpperCase().equals("CDMA")) {
                log.info("service type is :CDMA");
                
                if (!"".equals(sysinfo)) {
                    try {
                        serviceState = sysinfo.substring(0, 1).trim();
                        strRoaming = sysinfo.split(",")[2];
                        
                        int index = 0;
                        index = sysinfo.split(",").length;
                        // CDMA reports also give a sub-mode as their last comma field, stored in
                        // NetCommService.subModeEVDO; this path does not read PublicConfig.cops.
                        NetCommService.subModeEVDO = sysinfo.split(",")[index - 1];
                        
                        flag = true;
                    } catch (Exception e) {
                        log.error(e.toString());
                    }
                }
                
                // An empty CDMA report, or one that fails to parse, leaves the UI unchanged.
                if (flag) {
                    if ("2".equals(serviceState)) {
                        PublicConfig.serviceFlag = true;
                        // The connect button is re-enabled when the PIN state contains
                        // pinStateFlag and the button's name is "ok", ignoring case.
                        if ((TextUtil.checkContainStr(PublicConfig.PinStatus,
                            PublicConfig.pinStateFlag))
                            && (af.connButton.getName()
                                .equalsIgnoreCase("ok"))) {
                            af.connButton.setEnabled(true);
                        }
                        
                        //get isInfoLVl signal
                        int netInfo = netComm.srvIsInfoLVL();
                        
                        //signal refresh
                        switch (netInfo) {
                            // srvIsInfoLVL levels 0, 20, 40, 60, 80 and 99 select mn0 to mn5; the
                            // non-zero known levels also refresh the CDMA operator label, and any
                            // other value shows mn0 without touching it.
                            case 0:
                                af.leftStatusLabel.setIcon(mn0);
                                break;
                            case 20:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn1);
                                break;
                            case 40:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn2);
                                break;
                            case 60:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn3);
                                break;
                            case 80:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn4);
                                break;
                            case 99:
                                setCDMAProviderToUI(strRoaming);
                                af.leftStatusLabel.setIcon(mn5);
                                break;
                            default:
                                af.leftStatusLabel.setIcon(mn0);
                                break;
                        }
                        
                        // The CDMA network-type text comes from NetCommService.networkMode, not
                        // from this report.
                        af.leftStatusLabel2.setText((NetCommService.networkMode));
                        
                    } else {
                        PublicConfig.serviceFlag = false;
                        af.leftStatusLabel.setIcon(mn0);
                        af.leftStatusLabel2.setText("");
                        af.leftStatusLabel3.setText("");
                    }
                    
                }
            } else {
                log.info("unknown service type");
            }
        } catch (Exception e) {
            
            log.error(e.toString());
        }
    }
    
    
    /**
     * Stores the registration string in PublicConfig.cops while a device is present and the PIN
     * state contains pinStateFlag; showInfoToUI reads it for the threshold choice and the operator
     * name, so a skipped call leaves the previous string in use.
     */
    private void getCops() {
        if (MutiDeviceService.curServer != null) {
            if ((TextUtil.checkContainStr(PublicConfig.PinStatus,
                PublicConfig.pinStateFlag))) {
                String temp = netComm.getRegisterInfo();
                PublicConfig.cops = temp;
                log.info("getCops::PublicConfig.cops is:"
                         + temp);
            }
        }
    }

    /**
     * 第一次读取设备通讯录
     */
    private void runFirstTelDeviceThread() {
        // Loads the CDMA device phonebook. With a non-zero used count it starts a thread that,
        // holding initTelLock, reads the book in chunks; with a zero used count and a non-zero
        // capacity it marks the book loaded as empty and refreshes the view. With both counts "0"
        // nothing happens and the next getTelList call tries again.
        if (MutiDeviceService.curServer == null) {
            return;
        }
        log.info("[tel22]*runFirstTelDeviceThread*****" + "PublicConfig.deviceuserAccessSize="
                + PublicConfig.deviceuserAccessSize + "  " + "PublicConfig.deviceaccessMaxSize="
                + PublicConfig.deviceaccessMaxSize);
        if (!PublicConfig.deviceuserAccessSize.equals("0")) {
            threadGetDeviceTelInfo = new Thread(new Runnable() {
                @Override
                public void run() {

                    synchronized (initTelLock) {
                        try {
                            log.info("****[tel22]***********runFirstTelThread*******run***");
                            telBookInitializeFlag = false;
                            // The thread rechecks telDeviceinit under the lock, so a load already
                            // finished by an earlier thread is not repeated.
                            if (!PublicConfig.deviceaccessMaxSize.equals("0")
                                    && 1 != DriveEvulsionSearch.telDeviceinit) {
                                // 判断需要读几次
                                int m = Integer.parseInt(PublicConfig.deviceaccessMaxSize);
                                if (m == 0) {
                                    log.error("runFirstTelThread():PublicConfig.deviceuserAccessSize=0");
                                }
                                int n = 0;
                                // The chunk count is the ceiling of capacity over chunk size.
                                // Example: capacity 250 with readDeviceTelSize 100 leaves 250 %
                                // 100 = 50, so n = 2 + 1 = 3 queries.
                                if (m % PublicConfig.readDeviceTelSize == 0) {
                                    n = m / PublicConfig.readDeviceTelSize;
                                } else {
                                    n = m / PublicConfig.readDeviceTelSize + 1;
                                }
                                // 读取通讯录 电话
                                CommServer.telhomeStr = "";
                                telDeviceHomeList = null;
                                telDeviceHomeList = new ArrayList();
                                // CommServer.telhomeStr is cleared once before the loop, and after
                                // each chunk's wait the whole string is parsed; the load counts as
                                // done when the parsed entry count equals deviceuserAccessSize,
                                // which sets telDeviceinit to 1, refreshes the views and ends the
                                // loop.
                                for (int i = 0; i < n; i++) {
                                    List returnList = null;
                                    TelFactory.getTelFactory().getIDeviceInterImpl().queryAllTel(3, i);
                                    Thread.currentThread();
                                    // Each query waits a fixed getTelFromDeviceWaitingTime for the
                                    // reply to reach telhomeStr.
                                    Thread.sleep(PublicConfig.getTelFromDeviceWaitingTime);
                                    if (!Tools.isEmpty(CommServer.telhomeStr)) {
                                        try {

                                            returnList = TelBookInterImplByCDMA.getTelInfo(TextUtil.replaceStr2(
                                                    CommServer.telhomeStr, "null", ""));
                                            log.fatal("******[tel22]*********  thread[runFirstTelThread]***************CommServer.telhomeStr="
                                                    + TextUtil.replaceStr2(CommServer.telhomeStr, "null", "")
                                                    + "");
                                            log.info("******[tel22]*********  thread[runFirstTelThread]***************returnList="
                                                    + returnList + "");
                                            log.info("returnlist.size: " + returnList.size());
                                            if (returnList.size() == Integer.parseInt(PublicConfig.deviceuserAccessSize)) {
                                                telDeviceHomeList = copyAllDiff(returnList);
                                                DriveEvulsionSearch.telDeviceinit = 1;
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // 读取成功 第一次 刷新电话簿
                                    if (1 == DriveEvulsionSearch.telDeviceinit) {
                                        try {
                                            refreshTelhome();

                                            CallLogContentPanel logInstance = CallLogContentPanel
                                                    .getCallLogPanelInstance();
                                            if (logInstance != null) {
                                                logInstance.refreshButtonState();
                                            }
                                        } catch (Exception e) {
                                            log.error("******[tel22]********refreshTelhome     error****" + e.getMessage());
                                            e.printStackTrace();
                                        }
                                        break;
                                    }

                                }

                                // 没成功 降级处理
                                if (1 != DriveEvulsionSearch.telDeviceinit) {
                                    // After a failed load the next attempt uses smaller chunks:
                                    // above 10 the size drops by 5 (20, 15, 10), and at 10 or
                                    // below it becomes the whole capacity, so one query asks for
                                    // everything.
                                    log.error("Get phonebook list failed!");
                                    if (10 >= PublicConfig.readDeviceTelSize) {
                                        PublicConfig.readDeviceTelSize = Integer
                                                .parseInt(PublicConfig.deviceaccessMaxSize);
                                    } else {
                                        PublicConfig.readDeviceTelSize = PublicConfig.readDeviceTelSize - 5;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // telhomeStr is set to null whether the read succeeded, failed or
                            // threw.
                            CommServer.telhomeStr = null;
                        }
                    }
                }
            });
            threadGetDeviceTelInfo.start();

        } else if (!PublicConfig.deviceaccessMaxSize.equals("0")) {
            // An empty device phonebook with known capacity is marked loaded with a null list.
            DriveEvulsionSearch.telDeviceinit = 1;
            telDeviceHomeList = null;
            try {
                refreshTelhome();

                CallLogContentPanel logInstance = CallLogContentPanel.getCallLogPanelInstance();
                if (logInstance != null) {
                    logInstance.refreshButtonState();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Chunked SIM phonebook reader, used when a phonebook or text feature is enabled, the SIM lock
     * state is "0" and the used count is non-zero. Each chunk is queried, waited for only if no
     * reply has arrived, parsed, and followed by a view refresh. With a used count of "0" and
     * telisnull "0", it leaves telisRead at "0" when there is no capacity, or refreshes once and
     * sets telisnull to "1".
     */
    private void runrTelRemedyThread() {
        if (MutiDeviceService.curServer == null) {
            return;
        }

        if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {

            if ("0".equals(PublicConfig.simLockState) && !PublicConfig.userAccessSize.equals("0")) {
                threadGetTelInfo = new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {

                            log.error("****[tel22]***********runrTelRemedyThread****");
                            telBookInitializeFlag = false;
                            if (!PublicConfig.accessMaxSize.equals("0")) {
                                // 判断需要读几次
                                int m = Integer.parseInt(PublicConfig.userAccessSize);
                                if (m == 0) {
                                    log.error("runrTelRemedyThread():PublicConfig.userAccessSize=0");
                                }
                                int n = 0;
                                // The same ceiling division as the device reader, using
                                // readTelSize and the SIM used count.
                                if (m % PublicConfig.readTelSize == 0) {
                                    n = m / PublicConfig.readTelSize;
                                } else {
                                    n = m / PublicConfig.readTelSize + 1;
                                }
                                // 读取通讯录 电话
                                telHomeList = null;
                                telHomeList = new ArrayList();
                                for (int i = 0; i < n; i++) {
                                    List returnList = null;
                                    // A cleared readTelFlag stops the read between chunks;
                                    // Thread.interrupted() clears this thread's interrupt status
                                    // before it returns.
                                    if (!readTelFlag) {
                                        Thread.interrupted();
                                        threadGetTelInfo = null;
                                        log.error("***********[tel22]********device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
                                        Tools.logToControl("err",
                                                "*******************device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
                                        return;
                                    }

                                    TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, i);
                                    Tools.logToControl("err",
                                            "CommServer.telhomeStr===runFirstTelThread==this[ " + (i + 1) + "]circle result\ufffd\ufffd=="
                                                    + TextUtil.replaceStr2(CommServer.telhomeStr, "null", "") + "");

                                    // 等待 获取可读成功
                                    if (Tools.isEmpty(CommServer.telhomeStr)) {
                                        // The firsGetParaSleepTime2 wait is taken only when no
                                        // reply is there yet.
                                        Thread.currentThread();
                                        Thread.sleep(PublicConfig.firsGetParaSleepTime2);
                                    }

                                    if (!Tools.isEmpty(CommServer.telhomeStr)) {
                                        try {
                                            returnList = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(
                                                    CommServer.telhomeStr, "null", ""));
                                            log.info("******[tel22]*********  thread[runrTelRemedyThread]***************CommServer.telhomeStr="
                                                    + TextUtil.replaceStr2(CommServer.telhomeStr, "null", "")
                                                    + "");
                                            log.info("******[tel22]*********  thread[runrTelRemedyThread]***************returnList="
                                                    + returnList + "");

                                            // telHomeList is replaced only when the parse finds
                                            // exactly userAccessSize entries. telisRead becomes
                                            // "1" after a successful parse and "2" after the
                                            // refresh that follows each chunk.
                                            if (returnList.size() == Integer.parseInt(PublicConfig.userAccessSize)) {
                                                telHomeList = copyAllDiff(returnList);

                                            }
                                            PublicConfig.telisRead = "1";
                                            CommServer.telhomeStr = null;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // 刷新电话簿
                                    try {
                                        refreshTelhome();

                                        CallLogContentPanel logInstance = CallLogContentPanel.getCallLogPanelInstance();
                                        if (logInstance != null) {
                                            logInstance.refreshButtonState();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    PublicConfig.telisRead = "2";

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                threadGetTelInfo.start();
            } else if (PublicConfig.telisnull.equals("0") && PublicConfig.userAccessSize.equals("0")) {

                if (PublicConfig.accessMaxSize.equals("0")) {
                    PublicConfig.telisRead = "0";
                } else {
                    PublicConfig.telisRead = "2";
                    try {
                        refreshTelhome();

                        CallLogContentPanel logInstance = CallLogContentPanel.getCallLogPanelInstance();
                        if (logInstance != null) {
                            logInstance.refreshButtonState();
                        }
                        PublicConfig.telisnull = "1";
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                log.error("*******refreshTelhome[55]********");
            }

        }
    }

    /**
     * 获取 pin puk 剩余次数
     */
    public static void getPinPukInic() {
        // Fills the initial and current PIN and PUK try counts from the device when the PIN state
        // contains pinStateFlag2. A count query returning the SIM or device failure marker sets
        // the defaults of 3 PIN and 10 PUK tries instead.
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag2)) {
                HashMap map = PinManage.getInstance().queryPinPukCount(new HashMap());
                String pincount = Tools.checkNull(map.get("pin_times"));
                if (PublicConfig.usimFailure.equals(pincount) || PublicConfig.deviceFailure.equals(pincount)) {
                    PublicConfig.initpintimes = "3";
                    PublicConfig.initpuktimes = "10";
                    PublicConfig.pintimes = "3";
                    PublicConfig.puktimes = "10";
                } else {
                    PublicConfig.initpintimes = Tools.checkNull(map.get("pin_times"));
                    PublicConfig.initpuktimes = Tools.checkNull(map.get("puk_times"));
                    PublicConfig.pintimes = Tools.checkNull(map.get("pin_times"));
                    PublicConfig.puktimes = Tools.checkNull(map.get("puk_times"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the SMS centre number only while PublicConfig.simtelhome is empty; a non-empty
     * result is kept there and written to the centerTel property of root/simConfig in
     * userdata/sim/SimInfoConfig.xml, so later calls skip the query. An empty result leaves it
     * empty, and the next call asks again.
     */
    private void setSimCenter() {
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }
            if (Tools.isEmpty(PublicConfig.simtelhome)) {
                SmsObjectFactory smsObjectFactory = SmsObjectFactory.getSmsObjectFactory();
                PublicConfig.simtelhome = smsObjectFactory.getISimInfoConfigImpl().getSmsCenterTel(new HashMap());
                if (!Tools.isEmpty(PublicConfig.simtelhome)) {
                    XMLTool.setImportExport(true);
                    XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
                    final String[] strPropertiesValue = { Tools.checkNull(PublicConfig.simtelhome) };
                    comm.updateNodeMultiPropertiesValue("root/simConfig", new String[] { "centerTel" }, strPropertiesValue);
                }

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Rebuilds the diagnosis map 4 s later on a new thread and returns at once; an interrupted
     * wait skips the rebuild.
     */
    public static void refreshDoctureByDirect() {
        Thread thr = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.currentThread();
                    Thread.sleep(4000);

                    AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        thr.start();
    }

    /**
     * Runs on the calling thread and starts no thread of its own: it sets the hand-off flags,
     * builds pukMap from the device counts, shows UnlockPINDialog, waits 2 s, then refreshes the
     * phonebook state and the call-log buttons.
     */
    private void pukThread() {
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }

            // These two flags make the next PIN-free pass of executeNotRequestPinSimTelSimLockInit
            // run the SIM initialisation again.
            PukRefreshTel = "2";
            firstMiddleFreshFlag = "middle";
            HashMap map = PinManage.getInstance().queryPinPukCount(new HashMap());
            String pincount = Tools.checkNull(map.get("pin_times"));
            if (PublicConfig.usimFailure.equals(pincount) || PublicConfig.deviceFailure.equals(pincount)) {
                PublicConfig.initpintimes = "3";
                PublicConfig.initpuktimes = "10";
                if (pukMap == null) {
                    pukMap = new HashMap();
                }
                pukMap.put("puk_times", "10");
                pukMap.put("pin_times", "3");
            } else {
                PublicConfig.initpintimes = Tools.checkNull(map.get("pin_times"));
                PublicConfig.initpuktimes = Tools.checkNull(map.get("puk_times"));
                pukMap = new HashMap();
                pukMap.put("puk_times", PublicConfig.initpuktimes);
                pukMap.put("pin_times", PublicConfig.initpintimes);
            }
            // pukMap is handed over as the dialog's try counts; it is a static field, so the
            // dialog and later calls see the same map.
            UnlockPINDialog unlockpin = new UnlockPINDialog(af, pukMap);
            unlockpin.setVisible(true);
            try {
                Thread.currentThread();
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            SimMessageSendServer.refreshTel();
            CallLogContentPanel logInstance = CallLogContentPanel.getCallLogPanelInstance();
            if (logInstance != null) {
                logInstance.refreshButtonState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doctureThread() {
        Thread thr = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.currentThread();
                    Thread.sleep(4000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        thr.start();
    }

    /**
     * Refreshes the diagnosis information 4 s later on a new thread; an interrupted wait skips the
     * refresh.
     */
    public static void doctureThreadfresh() {
        Thread thr = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.currentThread();
                    Thread.sleep(4000);
                    QueryDiagnosisInfoManage.refreshDiagnosisInfo();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });

        thr.start();
    }

    /**
     * 无需 PIN 时的初始化
     */
    private void executeNotRequestPinSimTelSimLockInit() {
        // SIM initialisation once the PIN is cleared. The first run, with firstMiddleFreshFlag ""
        // and no PIN hand-off, shows the SIM lock dialog once, initialises SIM data when unlocked
        // and starts the phonebook read. A later run is triggered by "middle" or a PIN/PUK
        // hand-off and repeats the lock dialog and data initialisation, clearing the hand-off
        // flags. Both set firstMiddleFreshFlag to "first", so neither repeats until something sets
        // a trigger again.
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }

            SimLockManage simLockManage = SimLockManage.getInstance();

            if ("".equalsIgnoreCase(firstMiddleFreshFlag) && !PinRefreshTel.equals("1")) {
                // 是第一次 这才调用初始化方法

                doctureTrunI = 0;
                firstMiddleFreshFlag = "first";
                readTelFlag = true;

                log.info("-----PublicConfig.simLockIsOpen------" + PublicConfig.simLockIsOpen);

                // The lock dialog comes after a PublicConfig.simLockTime sleep on the calling
                // thread and only while simLockIsOpen is false; it is then marked open, which
                // stops it here until simLockIsOpen is reset.
                if (!PublicConfig.simLockIsOpen) {
                    // 第一次弹锁屏设置延时
                    Thread.sleep(PublicConfig.simLockTime);
                    simLockManage.showSimLockDialog1(af);
                    PublicConfig.simLockIsOpen = true;
                }

                // SIM data is initialised only when the lock state is notSimLock.
                if (PublicConfig.notSimLock.equals(PublicConfig.simLockState)) {
                    executeinit();
                }

                // pinPukRefreshTel "2" and an empty PinRefreshTel record that the first init has
                // run.
                pinPukRefreshTel = "2";
                PinRefreshTel = "";
                longsimoldtime = System.currentTimeMillis();
                getTelList();

            }

            if ("middle".equalsIgnoreCase(firstMiddleFreshFlag) || PukRefreshTel.equals("2")
                    || PinRefreshTel.equals("1")) {

                doctureTrunI = 0;
                firstMiddleFreshFlag = "first";
                PukRefreshTel = "";
                PinRefreshTel = "";
                readTelFlag = true;

                log.error("-----PublicConfig.simLockIsOpen------" + PublicConfig.simLockIsOpen);

                if (!PublicConfig.simLockIsOpen) {
                    // 第一次弹锁屏设置延时
                    Thread.sleep(PublicConfig.simLockTime);
                    simLockManage.showSimLockDialog1(af);
                    PublicConfig.simLockIsOpen = true;
                }

                if (PublicConfig.notSimLock.equals(PublicConfig.simLockState)) {
                    executeinit();
                }
                longsimoldtime = System.currentTimeMillis();

                if (!PublicConfig.simNeedPIN && "WCDMA".equals(DeviceCommService.productType)) {
                }

                if (!PublicConfig.simNeedPIN && "TD_SCDMA".equals(DeviceCommService.productType)) {
                }

                doctureThread();

            }

        } catch (Exception e) {
            log.error("init GUI fail : [" + e.toString() + "]");
            e.printStackTrace();

        }
    }

    /**
     * One-off SIM data setup when a phonebook or text feature is enabled: common AT setup, SMS
     * centre, name and number lengths, status-report setup and capacity, in that order.
     */
    private void executeinit() {
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }

            if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {
                TelBookInterImplByGSM.executeCommonAT(null);
                setSimCenter();
                checkSimTelLength();
                SimMessageSendServer.InitSmsStateReport();
                checkSimSize();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Repeated each pass for an unlocked SIM whose PIN state contains pinStateFlag. The three
     * lookups it calls query the device only while their values are missing, so once all three
     * values are known it sends no queries.
     */
    private void executeinitRepeat() {
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }

            if ((PublicConfig.phoneBookFlag || PublicConfig.textFlag)
                    && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
                    && PublicConfig.notSimLock.equals(PublicConfig.simLockState)) {
                if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {
                    checkSimTelLength();
                    checkSimSize();
                    setSimCenter();
                }

            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Queries the SIM capacity only while PublicConfig.accessMaxSize is empty or "0" and the PIN
     * state contains pinStateFlag; the log line is written whenever the capacity is missing.
     */
    private void checkSimSize() {
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }
            if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {
                // 尚未取得容量上限时才查询
                if (Tools.isEmpty(PublicConfig.accessMaxSize) || "0".equalsIgnoreCase(PublicConfig.accessMaxSize)) {
                    if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {

                        QueryDiagnosisInfoManage.checkAccessMaxSize();
                    }
                    log.info("**********checkSimSize******************" + "PublicConfig.simLockState=" + PublicConfig.simLockState
                            + "  " + "PublicConfig.userAccessSize=" + PublicConfig.userAccessSize);
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }
	
  
	
	/**未读短信统计
	 * 
	 */
	public void notReadSms(){
		// Queries the unread SIM count into count and shows the SimFlush image when it is above 0;
		// otherwise the icon is loaded from path without a file name.
		if(PublicConfig.textFlag){
			try{
				
				
				count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
				if(count>0){
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path+cb.getImages_SimFlush()));
				}else{
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path));	
				}

			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * SIM卡未读短信提示变换
	 */
	public void tipShow(){
		// Same as notReadSms, but only while the PIN state contains pinStateFlag; the SIM read
		// threads call it when a read ends.
		if(PublicConfig.textFlag&&TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
			try{
				count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
				if(count>0&&TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path+cb.getImages_SimFlush()));
				}else{
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path));	
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 判断Sim卡信息长度
	 */
	private void checkSimTelLength(){
		// Queries the SIM name and number length limits while the number length is empty or "0" or
		// the name length is "0", and only with the PIN state containing pinStateFlag; other calls
		// do nothing.
		try{
			
			if(MutiDeviceService.curServer != null&&(PublicConfig.phoneBookFlag||PublicConfig.textFlag)){
				if(Tools.isEmpty(PublicConfig.simTelMaxLength)
						||PublicConfig.simTelMaxLength.equals("0")
						||PublicConfig.simNameMaxLength.equals("0")){
					
					if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
						QueryDiagnosisInfoManage.checkSimTelLength();
					}								
					log.info("**********querySimTelLength*****************PublicConfig.simNameMaxLength="+PublicConfig.simNameMaxLength+
							"  PublicConfig.simTelMaxLength="+PublicConfig.simTelMaxLength);
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	
	
	/**
	 * 刷新电话本树
	 */
	private void refreshTelhome(){
		// Redraws the phonebook panel when it exists: the local tree first, then the contact list
		// for the selected tree path, chosen by whether the path text contains the localised Local
		// or Device label, with SIM as the fallback; the detail area is reset to the no-record
		// text.
		try{
			
			if(MutiDeviceService.curServer != null &&(PublicConfig.phoneBookFlag||PublicConfig.textFlag)){
				log.info("**************refreshTelhome**********************************************start1**");
				TeleManageLocal tele = new TeleManageLocal();
				TeleManageSim sim = new TeleManageSim();
				TeleManageDevice device = new TeleManageDevice();
				if(af.phoneBookPanel != null){
					af.phoneBookPanel.isChangeCall = true;
					log.info("**************refreshTelhome**************************************start2********end**");
					tele.freshLocalTree(af.phoneBookPanel,AppFrame.telBoolDefaultTreePath,af.phoneBookPanel.tree);
					HashMap map = new HashMap();
					map.put("panel",af.phoneBookPanel);
					map.put("id",null);
					if(AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local())>-1){
						tele.freshContact(map);
					}else if(AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Device())>-1){
						device.freshContact(map);
					}else{
						sim.freshContact(map);
					}
					af.phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
				}
				log.info("**************refreshTelhome**********************************************end**");
			}
		}catch(Exception e){
			log.error("**************refreshTelhome**************error 2**********************************");
			e.printStackTrace();
		}
	}
	
	/**
	 * 将读到SIM卡里面的数据保存到本地
	 */
	public void readSimToLocal(){
		SMSHelper smsSaveModel = new SMSHelper();
		if(MutiDeviceService.curServer != null ){
			HashMap map = null;
			///判断不保存sim数据的情况下同步sim卡短信的读状态
			if(!PublicConfig.phoneBookFlag&&!PublicConfig.textFlag||!"1".equals(smsSaveModel.isSaveToLocal())){
				// This branch is taken when both features are off or local saving is not "1",
				// since && binds before ||. Unread reports move to local storage as type "4", and
				// that list is cleared only on success; each unread message list gets "6" appended
				// and is added to readSMSList, so both lists hold the same list objects.
				if(commonMethodBySMS.unReadReportSMSList.size()>0){
					try{
						boolean flag = MoveMessageToLacalServer.moveUnReadReportSMSToLacal(
										MoveMessageToLacalServer.getList(commonMethodBySMS.unReadReportSMSList),
										"4");														
					
						if(flag){
							commonMethodBySMS.unReadReportSMSList.clear();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				List  list = new ArrayList();
				for(int i=0;i<commonMethodBySMS.unReadSMSList.size();i++){
					list = (List)commonMethodBySMS.unReadSMSList.get(i);
					list.add("6");  //设置短信为阅读后状态
					commonMethodBySMS.readSMSList.add(list);
				}
				return;
			}
			// When saving locally, unread messages go to local storage as type "3" and reports as
			// type "4", then the duplicate SIM indexes collected in dupindex are deleted and the
			// index list emptied.
			if((commonMethodBySMS.unReadSMSList!=null&&
					commonMethodBySMS.unReadSMSList.size()>0)||
					commonMethodBySMS.unReadReportSMSList != null
					&&commonMethodBySMS.unReadReportSMSList.size()>0){
				try{
					if(commonMethodBySMS.unReadSMSList.size()>0){
						map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
								MoveMessageToLacalServer.getList(commonMethodBySMS.unReadSMSList),
								"3");
					}
					if(commonMethodBySMS.unReadReportSMSList.size()>0){
						MoveMessageToLacalServer.moveUnReadReportSMSToLacal(
								MoveMessageToLacalServer.getList(commonMethodBySMS.unReadReportSMSList),
								"4");						
					}

					
					//删除重复数据
					List tempList = CommonMethodBySMS.dupindex;
					MoveMessageToLacalServer.deleteSimCardDupData(tempList);

					CommonMethodBySMS.dupindex.clear();
											
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**如果手机和SIM存在未读短信，将未读读SIM短信保存到本地
	 * 
	 */
	private void readnotReadSimToLocal(){
		// Moves the unread lists filled by getNotReadSimFromBlankThread to local storage (type "3"
		// for messages, "4" for the report list), refreshes the diagnosis counts, and when unread
		// SIM messages remain plays the alert sound and shows the flashing SMS icon.
		HashMap map = null;
		if((PublicConfig.phoneBookFlag||PublicConfig.textFlag)
				&&(readunReadSimManage.unReadSMSList1!=null&&readunReadSimManage.unReadSMSList1.size()>0||readunReadSimManage.unReadReportSMSList1 != null
						&&readunReadSimManage.unReadReportSMSList1.size()>0)){
			
			try{
				
				if(readunReadSimManage.unReadSMSList1.size()>0){					
					log.error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal******readunReadSimManage.unReadSMSList1="+readunReadSimManage.unReadSMSList1);
					map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
							MoveMessageToLacalServer.getList(readunReadSimManage.unReadSMSList1),
							"3");
				}
				if(readunReadSimManage.unReadReportSMSList1.size()>0){
					log.error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal*****readunReadSimManage.unReadReportSMSList1="+readunReadSimManage.unReadReportSMSList1);
					map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
							MoveMessageToLacalServer.getList(readunReadSimManage.unReadReportSMSList1),
							"4");
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();

			count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
			if(count>0){
				Tools.auditonSoundFile();
				PublicConfig.smsflashFlag = true;
				
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
				(path+cb.getImages_SimFlush()));
				
				if(!PublicConfig.smsflashFlag){
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path));
				}
				
			}else{
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
						(path));
			}				

		}
		
	}
	
	/**
	 * 按间隔读取SIM卡未读短信并保存到本地
	 */
	public void getNotReadSimFromBlankThread(){
		// Background check for newly unread SIM messages, allowed only after a one-by-one read has
		// finished ("end") and at most once per checNotReadSimBewteenTime ms. It clears the
		// buffers, asks the SIM for unread messages with readSimType "0", and starts a thread that
		// parses the reply and moves any results to local storage.
		if(PublicConfig.simOneByOneread.equals("end")){
			newtime = System.currentTimeMillis();	
			betweenTime = Math.abs(newtime - oldtime);
			if(betweenTime>=PublicConfig.checNotReadSimBewteenTime){
				oldtime = newtime;
			
				try{
					
					if(PublicConfig.phoneBookFlag||PublicConfig.textFlag)
					{					
					   //通过At 发送指令获取 简单类型的未读sIM卡数据					
						CommServer.simListStr = null;					
					   readunReadSimManage.unReadSMSList1.clear();
					   readunReadSimManage.unReadReportSMSList1.clear();					   
					   HashMap map = new HashMap();
					   map.put("readSimType","0");
					   //SIM模式下读取sim未读数据 通过At指令
					   SmsObjectFactory.getSmsObjectFactory().getISimInboxInterImpl().readAllMessage(map);

					   //获取获取 简单类型的未读sIM卡数据 进行解析短信格式
					   Thread tt = new Thread(new Runnable() {
					 		public void run() {
					 			
					 			// If no reply has arrived yet, simOneByOneread is "true" for a
					 			// simInfoReadThreadSleep wait, which blocks this method and the
					 			// message section of executeSimInfoTelHomeRead; it returns to
					 			// "end" after the wait.
					 			if(Tools.isEmpty(CommServer.simListStr)){									
									try {
										PublicConfig.simOneByOneread = "true";
										Thread.currentThread().sleep(PublicConfig.simInfoReadThreadSleep);
										PublicConfig.simOneByOneread = "end";
									} catch (Exception e) {
			
									}								
								}
					 			
					 			// The literal text null is replaced by an empty string before
					 			// parsing, then the buffer is cleared.
					 			if(!Tools.isEmpty(CommServer.simListStr)){	
				 				    log.error("***************  thread[getNotReadSimFromBlankThread]***************CommServer.simListStr="+TextUtil.replaceStr2(CommServer.simListStr,"null",""));
				 				   readunReadSimManage.autoReceiveSIMMessage1(TextUtil.replaceStr2(CommServer.simListStr,"null",""));	
						  	       CommServer.simListStr = null;
								}
					    	  
					          if(readunReadSimManage.unReadSMSList1!=null&&
					          readunReadSimManage.unReadSMSList1.size()>0
					          ||readunReadSimManage.unReadReportSMSList1!=null
					          &&readunReadSimManage.unReadReportSMSList1.size()>0){					    	  
					    	  log.error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadSMSList1="+readunReadSimManage.unReadSMSList1);
					    	  log.error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadReportSMSList1="+readunReadSimManage.unReadReportSMSList1);
					    	  readnotReadSimToLocal();
					    	  
					          }
					          
					 			}
					 			
					 		});

						tt.start();				

					     
					 
					}	
				}catch(Exception e){
					e.printStackTrace();
				}
			
		      }					
		}
		
	}
	
	
	
	/**
	 * Reads the SIM message list on a new thread without touching the SMS panel state.
	 * simOneByOneread is "true" during the read, "end" after a non-null result and "false" after a
	 * null result or an exception, which lets a later pass of executeSimInfoTelHomeRead read
	 * again; "end" also triggers the unread icon, the full-storage check and the SIM table
	 * refresh.
	 */
	public void dndSimReadThreadOneByOne()
	{
		try{
			if(MutiDeviceService.curServer != null){
				if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)
						&&PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
					if(PublicConfig.phoneBookFlag||PublicConfig.textFlag){
						PublicConfig.simOneByOneread = "true";
						
						   Thread tt = new Thread(new Runnable() {
						 		public void run() {
						 			
						            NetCommService netComm = NetCommService.getInstance();
						            String [] smsNumber = null;
						            
									try{
										 smsNumber = netComm.autoReceiveSIMMessage0();

										log.error("------[simread]-3--------smsNumber="+smsNumber);
									}catch(Exception e){
										log.error("------[simread]-4--------smsNumber="+smsNumber);
										e.printStackTrace();
										PublicConfig.simOneByOneread = "false";
									}
									

									// Non-empty results are parsed into commonMethodBySMS, and the
									// resulting read list is passed to NewSimTipServer before the
									// read is marked "end".
									if(smsNumber != null&&smsNumber.length != 0){
										try {
											commonMethodBySMS.autoReceiveSIMMessage(smsNumber);	
											NewSimTipServer.responseSmsInboxContent1(commonMethodBySMS.readSMSList);										
										} catch (Exception e) {
											e.printStackTrace();
										}
										
										PublicConfig.simOneByOneread = "end";										
										log.error("------[simread]--readSimToLocal()-smsNumber.length != 0:set not reading--");
									} else if(smsNumber != null&&smsNumber.length == 0) {
										PublicConfig.simOneByOneread = "end";										
										log.error("------[simread]--readSimToLocal()-smsNumber.length == 0: set not reading--");
									} else if(smsNumber == null) {										
										PublicConfig.simOneByOneread = "false";
									}

									if(PublicConfig.simOneByOneread.equals("end")) {
										try {
											tipShow();
										} catch (Exception e) {
											log.error("------[simread]--tipShow()-error--");
										}
										try {
											shortMessageTip();
										} catch (Exception e) {
											log.error("------[simread]--shortMessageTip()-error--");
										}								
										
										try {
											refreshSimPanel();
										} catch (Exception e) {
											log.error("------[simread]-refreshSimPanel()-error--");
										}
									}
					    	  
							}
						   });		    
					 
					     tt.start();
						
					}
					
				}
				

			}
		}catch(Exception e){

			log.error("------[simread]-SimReadThreadOneByOne()-error--"+e.getMessage());
		}		
	}
	
	
	/**
	 * Full SIM message read started by executeSimInfoTelHomeRead. simOneByOneread is set to "true"
	 * at once, so later passes do not start another; the panel is put into its reading state and
	 * the drive tree updated before the worker thread starts. The worker follows the same
	 * "end"/"false" rules as dndSimReadThreadOneByOne and also sets the panel's read and
	 * after-read states.
	 */
	public void SimReadThreadOneByOne()
	{
		try{
			if(MutiDeviceService.curServer != null){
				
				if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)
						&&PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
					if(PublicConfig.phoneBookFlag||PublicConfig.textFlag){
						PublicConfig.simOneByOneread = "true";
						   AppFrame appFrame = AppFrame.getAppFrameInit();
						   
							log.error("**********[simread]*****1*********SimReadThreadOneByOne********PublicConfig.PinStatus="+PublicConfig.PinStatus+
									"******UpdateSmsTreeNode.updateDriveTreeNode()********************PublicConfig.simReadResult=====================" + PublicConfig.simReadResult);
							if (appFrame.smsPanel!=null) {
								appFrame.smsPanel.setSmsReadState();
								SmsConfigInfo.smsReadState=true;
							}else{
								SmsConfigInfo.smsReadState=false;
							}
							
						  // oldtime is stamped so the unread poll in getNotReadSimFromBlankThread
						  // waits a full interval after this read.
						  oldtime = System.currentTimeMillis();	    
						  try {
							ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode();
							
						} catch (Exception e) {
							e.printStackTrace();
							log.error("-----[simread]-2-error:----ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode()-------------");
						}

								
						   Thread tt = new Thread(new Runnable() {
						 		public void run() {
						 			
						 			AppFrame appFrame = AppFrame.getAppFrameInit();
						 			
						            NetCommService netComm = NetCommService.getInstance();
						            String [] smsNumber = null;
						            
									try{
										 smsNumber = netComm.autoReceiveSIMMessage0();

										log.error("------[simread]-3--------smsNumber="+smsNumber);
									}catch(Exception e){
										log.error("------[simread]-4--------smsNumber="+smsNumber);
										e.printStackTrace();
										PublicConfig.simOneByOneread = "false";
									}
									

									if(smsNumber != null&&smsNumber.length != 0){
										try {
											commonMethodBySMS.autoReceiveSIMMessage(smsNumber);
										} catch (Exception e) {
											e.printStackTrace();
										}
										if (appFrame.smsPanel!=null) {
											appFrame.smsPanel.setSmsReadState();
											SmsConfigInfo.smsReadState=true;
										}else{
											SmsConfigInfo.smsReadState=false;
										}	
										if(appFrame.smsPanel!=null){
											appFrame.smsPanel.setSmsReadAfterState();
											SmsConfigInfo.smsReadAfterState=true;
										}else{
											SmsConfigInfo.smsReadAfterState=true;
										}
										PublicConfig.simOneByOneread = "end";
										log.error("------[simread]--readSimToLocal()-smsNumber.length != 0:set not reading--");
									} else if(smsNumber != null&&smsNumber.length == 0) {
										if (appFrame.smsPanel!=null) {
											appFrame.smsPanel.setSmsReadState();
											SmsConfigInfo.smsReadState=true;
										}else{
											SmsConfigInfo.smsReadState=false;
										}									
										if(appFrame.smsPanel!=null){
											appFrame.smsPanel.setSmsReadAfterState();
											SmsConfigInfo.smsReadAfterState=true;
										}else{
											SmsConfigInfo.smsReadAfterState=true;
										}
										
										PublicConfig.simOneByOneread = "end";										
										log.error("------[simread]--readSimToLocal()-smsNumber.length == 0: set not reading--");
									} else if(smsNumber == null) {										
										PublicConfig.simOneByOneread = "false";
									}

									if(PublicConfig.simOneByOneread.equals("end")) {
										try {
											tipShow();
										} catch (Exception e) {
											log.error("------[simread]--tipShow()-error--");
										}
										try {
											shortMessageTip();
										} catch (Exception e) {
											log.error("------[simread]--shortMessageTip()-error--");
										}								
										
										try {
											refreshSimPanel();
										} catch (Exception e) {
											log.error("------[simread]-refreshSimPanel()-error--");
										}
									}
					    	  
							}
						   });		    
					 
					     tt.start();
						
					}
					
				}
				

			}
		}catch(Exception e){

			log.error("------[simread]-SimReadThreadOneByOne()-error--"+e.getMessage());
		}		
	}

    /**
     * Rebuilds the SIM message table from readSMSList plus sendSMSList, sorted by
     * Tools.sortSimContent, only when simMenuListValue is "12"; column widths are saved before the
     * model change and put back after it. simReadResult becomes "4" on both the success and the
     * exception path.
     */
    private void refreshSimPanel(){
        if(PublicConfig.phoneBookFlag || (PublicConfig.textFlag))
        {
            try
            {
                List dd  = null;
                dd=new ArrayList();
                dd.addAll(commonMethodBySMS.readSMSList);
                if(commonMethodBySMS.readSMSList!=null&&commonMethodBySMS.sendSMSList!=null&&
                        commonMethodBySMS.sendSMSList.size()>0)
                    dd.addAll(commonMethodBySMS.sendSMSList);
                Vector sumRowContent = Tools.sortSimContent(dd);
                log.info("===============refresh sim tree=====PublicConfig.simMenuListValue=================" + PublicConfig.simMenuListValue);
                // 当树被选中
                if("12".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    AppFrame appF = AppFrame.getAppFrameInit();
                    appF.smsPanel.rowContent = sumRowContent;
                    appF.smsPanel.tableHeader = SmsContentPanel.getTableHeader();
                    List temp = Tools.getTableWidth(appF.smsPanel.boxTable);
                    TableModel defaultTableModel = new SmsTableModel(appF.smsPanel.rowContent, appF.smsPanel.tableHeader);
                    appF.smsPanel.boxTable.setModel(defaultTableModel);
                    Tools.setTableWidth(appF.smsPanel.boxTable,temp);
                    // 去掉右键监听器
                    if(appF.smsPanel.smsMouse != null)
                    {
                        appF.smsPanel.boxTable.removeMouseListener(appF.smsPanel.smsMouse);
                        appF.smsPanel.smsMouse = null;
                    }
                    // 设置TABLE列宽度
                    Tools.setTableColumn(appF.smsPanel.rowContent, appF.smsPanel.boxTable);
                    // 把button 和 textarea设为可用或不可用
                    Tools.setSmsButtonAndTextArea(appF.smsPanel);
                    SmsListSelectionListener.temp = 0;    // 当前树菜单没有选中
                    log.info("===============refresh sim tree================================");
                    appF.smsPanel.boxTable.updateUI();
                }
                // 记录读取短信结果
                PublicConfig.simReadResult = "4";
            }
            catch(Exception e){
                e.printStackTrace();
                // 记录读取短信结果
                PublicConfig.simReadResult = "4";
            }
        }
    }

    // 收到连接标志时，启动计时线程并把界面设为已连接状态
    private void callfun(){
        // When flow reporting is "1", starts a one-second timing thread and switches the window to
        // the connected state with the network name of appFrame.apnEvent, which must be set. The
        // thread calls ScheduledTask.refreshDataShow until AppFrame's Flag is set, then zeroes the
        // flow and time counters and resets the transfer-time text before ending.
        if(PublicConfig.isDSFLOWRPT.equals("1")){
            AppFrame baseAf = AppFrame.getAppFrameInit();
            Thread thr =  new Thread(new Runnable() {
                AppFrame baseAf = AppFrame.getAppFrameInit();
                public void run() {
                    while(true){
                        if(baseAf.Flag){
                            baseAf.transferTime.setUserObject(""+baseAf.lb.getOperation_2_TransferTime() + "00:00:00");
                            log.info("disconnect the net in the shell by flag");

                            ScheduledTask.sec = 0;
                            ScheduledTask.currentlyuploadfluxnew = 0;
                            ScheduledTask.currentlydownfluxnew = 0;
                            QueryFluxStatManage.clearBandCurrUploadflux = 0;
                            QueryFluxStatManage.clearBandCurrAdownflux = 0;
                            ScheduledTask.uploadfluxWriteToXmlNew = 0 ;
                            ScheduledTask.adownfluxWriteToXmlNew = 0 ;

                            ScheduledTask.currentlyuploadfluxold = 0;
                            ScheduledTask.currentlydownfluxold = 0;
                            ScheduledTask.uploadfluxWriteToXmlOld = 0 ;
                            ScheduledTask.adownfluxWriteToXmlOld = 0 ;
                            ScheduledTask.yesterdayuploadflux = 0 ;
                            ScheduledTask.yesterdayadownflux = 0 ;
                            QueryFluxStatManage.clearBandCurrUploadflux=0;
                            QueryFluxStatManage.clearBandCurrAdownflux=0;

                            //在本地断开连接后把实时上传速率和实时下载速率置为0,重置各个变量
                            NetCommService.repUploadSpeed = 0;
                            NetCommService.repDownSpeed = 0;
                            NetCommService.repLastTime = 0;
                            NetCommService.repDSUploadFlow = 0;
                            NetCommService.repDSDownFlow = 0;
                            Tools.lSecondToday = 0;
                            Tools.lSecondWeek = 0;
                            Tools.lSecondMonth = 0;
                            Tools.lSecondYear = 0;
                            break;
                        }
                        TimerCall.statusCall = 0;
                        ScheduledTask.sec +=1 ;
                        ScheduledTask.refreshDataShow(ScheduledTask.sec++);
                        try{
                            Thread.currentThread().sleep(1000);
                        } catch(InterruptedException e){
                            e.printStackTrace();
                        }
                    }
                }
            });
            thr.start();
            baseAf.dialUpFlag = true;
            baseAf.dialUpCutStatus();
            baseAf.dialUpAPN = baseAf.apnEvent.getNetworkName();
            baseAf.connButton.setEnabled(true);
            baseAf.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_connectStatus2()));
            String success = "Success";
            baseAf.connButton.setName(success);
            baseAf.connButton.setText(lb.getOperation_1_Close_Connect());
            baseAf.upload.setVisible(true);
            baseAf.uploadSpeed.setVisible(true);
            baseAf.download.setVisible(true);
            baseAf.downloadSpeed.setVisible(true);
            AppFrame.frame.refreshHtml_DialUp();
        }
        log.info("In the networkThread.java ,the connect flag is :["+PublicConfig.isDSFLOWRPT+"]");
    }

    // 提示功能，如果收到短消息
    public void receiveShortMessage()
    {
    	// Takes at most one report from SmsPool per call, and does nothing without a device,
    	// without a phonebook or text feature, or with an empty pool. When
    	// NewSimTipServer.readSimReportManage accepts the report, the alert sound plays, the
    	// unread count is refreshed, and tip type 1 is shown for +CMTI and type 2 for +CDSI.
    	if(null == MutiDeviceService.curServer){
			return;
		}
        if (!(PublicConfig.phoneBookFlag || (PublicConfig.textFlag)))
		{
			return;
		}
    	
        //1. 读取Pool中的相关消息
        SmsPool poolMessage = SmsPool.getSmsPool();
        String reportInfo = (String)poolMessage.pollSms();
    	    if(reportInfo == null || Tools.isEmpty(reportInfo))  
            {
    	        return;
            }
        log.error("--[getpool]-PublicConfig.PinStatus="+PublicConfig.PinStatus+"--NetworkThread***********reportInfo="+reportInfo);
        //2.读取Sim中的相关消息
        boolean flag=NewSimTipServer.readSimReportManage(reportInfo);

       log.error("--[getpool]receiveShortMessage--> [readSimReportManage :remove and  delete]  Result:returnflag="+flag+"\n"+"reportInfo="+reportInfo);
        if(flag)
        {
        	//播放提示音
        	Tools.auditonSoundFile();

			// A +CMTI or +CDSI report sets smsflashFlag and shows the flashing SMS icon.
			if (reportInfo.indexOf("+CMTI") > -1 || reportInfo.indexOf("+CDSI") > -1)
	        {
	        	PublicConfig.smsflashFlag=true;
	        	af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_SimFlush()));
	        }

			// A report with neither marker shows the plain icon only when no earlier report left
			// smsflashFlag set.
			if(!PublicConfig.smsflashFlag)
			{
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path));
			}
            HashMap storeInfo = new HashMap();
        	CommonMethodBySMS.queryNotReadSimCount(storeInfo);
        	if (reportInfo.indexOf("+CMTI") > -1)
            {
            	/**SIM只消息通知**/
            	NewSimTipServer.tipInfoShow(1);
            }

			if (reportInfo.indexOf("+CDSI") > -1)
			{
				NewSimTipServer.tipInfoShow(2);
			}
        }
    }
    /**
     * Warns when message storage is full. On CDMA devices the device warning opens when element 0
     * of smsMeMax() contains element 1 as text. For the SIM, the warning opens once when
     * shortMessageCount equals a non-zero shortMessageMaxCount, recorded by isSullReport "1";
     * unknown counts or an exception keep or reset it to "0", so the check runs again.
     */
    private void shortMessageTip()
    {

        if(null == MutiDeviceService.curServer){
			return;
		}
        if (!(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) ) ) {
			return;
		}
        if (!(PublicConfig.phoneBookFlag || (PublicConfig.textFlag)))
		{
			return;
		}
        QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
        if(DeviceCommService.productType.equals("CDMA")){
            SmsMaxValue smsm = new SmsMaxValue();
            String me = smsm.smsMeMax()[1];
            String sim = smsm.smsMeMax()[0];
            // 判断设备中的短信是否已满
            if(sim.indexOf(me) > -1){
                SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(),"Device");
            }
        }
        if(PublicConfig.isSullReport.equals("0")){
            Tools.logToControl("err", "-------PublicConfig.shortMessageCount" + PublicConfig.shortMessageCount);
            Tools.logToControl("err", "-------PublicConfig.shortMessageMaxCount" + PublicConfig.shortMessageMaxCount);
            try{
            // 判断SIM卡中的短信是否已满
                if(lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageCount) || lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageMaxCount)){
                    PublicConfig.isSullReport = "0";
                }else if(PublicConfig.shortMessageCount.equals(PublicConfig.shortMessageMaxCount) && !PublicConfig.shortMessageMaxCount.equals("0")){
                    PublicConfig.isSullReport = "1";
                    SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(),"SIM");
                }
            }catch(Exception ex){
                ex.printStackTrace();
                log.error("----new SmsIsFullPanel(AppFrame.getAppFrameInit())---error"+ex.getMessage());
                PublicConfig.isSullReport = "0";
            }
        }
    }
    /**
     * Sets the APN from the IMSI once per device: only while initAPNFlag is "0" and the IMSI is
     * neither empty nor the localised unknown text.
     */
    private void APNinit(){
        if("0".equals(initAPNFlag) && !lb.getUnknown().equalsIgnoreCase(Tools.checkNull(ConfigInterface.imsiString)) && !Tools.isEmpty(ConfigInterface.imsiString))
          {
        	  	/** 如果IMSI号为空，不设置APN **/
        	  	Tools.setIMSIAPN();
                log.info("-----------------------------Tools.setIMSIAPN()---------------------------------------------");
                initAPNFlag = "1";
            }
    }
    
    // 刷新设备的通话相关状态
    private void refreshDeviceInfoUI()
    {
        // Sends the three call setup commands once per cleared PIN state, then updates the call
        // panel when the current device type changes. Example: null to "X" calls
        // setComponentState(""), "X" to "X" does nothing, and "X" to null or "" calls
        // setComponentState(null); the new type is then kept in PublicConfig.callDeviceType.
        if(!PublicConfig.PinStatus.equals(PublicConfig.pinForbid) && !PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)){
            isCallAT = true;
        }
        else if(isCallAT){
            ATFactory.getATFactory().getCallServiceImpl().makeCLIP();
            ATFactory.getATFactory().getCallServiceImpl().makeCSSN();
            ATFactory.getATFactory().getCallServiceImpl().makeCCWA();
            isCallAT = false;
        }
        String deviceType = MutiDeviceService.getCurrentDeviceType();
        if (deviceType == null && PublicConfig.callDeviceType == null){
            return;
        }else if (deviceType != null && deviceType.equals(PublicConfig.callDeviceType))
        {
            return;
        }else if (deviceType != null && !"".equals(deviceType))
        {
            af.createCallPanel().setComponentState("");         
            PublicConfig.callDeviceType = deviceType;
        }
        else
        {
            af.createCallPanel().setComponentState(null);
            PublicConfig.callDeviceType = deviceType;
        }
    }

    // 刷新SIM卡状态和服务状态
    private void refreshSimstInfo()
    {
        // Handles one SimStatePool entry per call, split into rows, after first showing the no-SIM
        // status when display is enabled and the device type is "". Rows containing ^SIMST:,
        // ^SYSINFO: or ^SRVST: update simStateFlag, serverStateFlag and the SIM status icon. Both
        // flags act as latches: the removal or service-change action runs only when the flag
        // changes.
        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
        	String dt = MutiDeviceService.getCurrentDeviceType();            
            if("".equals(dt))
            {   
            	AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());
                AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_no_img()));
            }
        }
    	String strSimst = (String)SimStatePool.getSimStatePool().pollSimst();
        if(strSimst == null)
            return;
        String strRow;
        log.info("=======simst enter========>"+strSimst);
        String[] divStr = TextUtil.split(strSimst, System.getProperty( "line.separator" ));
    	for(int iRow = 0;iRow < divStr.length;iRow++)
    	{
    		strRow = divStr[iRow];
            log.info("simst=====strRwo==>"+strRow);
    		if(strRow.indexOf("^SIMST:")> -1)
    		{
    			strRow = TextUtil.replaceStr(strRow,"^SIMST:","");
    			String[] value = strRow.split(",");
    			// SIM state 255 runs the removal handling once, with simStateFlag as the latch;
    			// any other value clears the latch, and 0 shows the invalid-SIM icon while other
    			// values show the ready icon.
    			if (value[0].equals("255"))
    			{
                    if(!PublicConfig.simStateFlag)
                    {
                        log.info("==>SIMST tip:255 ");
                        PublicConfig.simStateFlag = true;

                        //NO SIM Card，SIM驱动移除
                        DriveEvulsionSearch.NothingSimInitTip();
                        SimMessageSendServer.freshByRemoveSIM();
                            try
                            {
                                UpdateSmsTreeNode.updateDriveTreeNode();
                            }catch (Exception e)
                            {
                                log.info("updateDirveTreeNode has error : "+e.toString());
                                e.printStackTrace();
                            }
                        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                        	AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());
                            AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_no_img()));
                        }
                    }
                }
                else
                {
                    log.info("==>SIMST:!255 ");
                        PublicConfig.simStateFlag = false;
                        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                            if(value[0].equals("0")){
                                AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_invalid());
                                AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_invalid_img()));
                            }else{
                                AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_ready());
                                AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_ready_img()));
                            }
                        }
                    }
    			}
    			if(strRow.indexOf("^SYSINFO:")> -1){
    				strRow = TextUtil.replaceStr(strRow,"^SYSINFO:","");
    				String[] vContent = strRow.split(",");
    				// SYSINFO rows need at least seven fields; field 0 drives the service latch
    				// and field 4 follows the ^SIMST rules, except that the removal handling here
    				// also needs a device.
    				if(vContent.length >= 7)
                    {
                        if("2".equals(vContent[0].trim()))
                        {
                            if(!PublicConfig.serverStateFlag)
                            {
                                log.info("SIMST Pool serve valid===: "+ strRow);
                                PublicConfig.serverStateFlag = true;
                                SimMessageSendServer.freshByServeValidOrUnvalid(true);// "有服务"
                            }
                        }else
                        {
                            if(PublicConfig.serverStateFlag)
                            {
                                log.info("SIMST Pool serves unvalid===: "+ strRow);
                                PublicConfig.serverStateFlag = false ;
                                SimMessageSendServer.freshByServeValidOrUnvalid(false);// "无服务"
                            }
                        }
    				
                        if(vContent[4].equals("255"))
                        {
                            if(!PublicConfig.simStateFlag && MutiDeviceService.curServer != null)
                            {
                                log.info("==>simst SysInfo tip:255 ");
                                PublicConfig.simStateFlag = true;
                                    //NO SIM Card，SIM驱动移除
                                    DriveEvulsionSearch.NothingSimInitTip();
                                    SimMessageSendServer.freshByRemoveSIM();
                                        try
                                        {
                                            UpdateSmsTreeNode.updateDriveTreeNode();
                                        }catch (Exception e)
                                        {
                                            log.info("updateDirveTreeNode has error : "+e.toString());
                                            e.printStackTrace();
                                        }
                                	if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                                		AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());
                                        AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_no_img()));
                                	}
                            }
                    }
                    else
                    {
                        log.info("==>simst SysInfo:!255 ");
                        PublicConfig.simStateFlag = false;
                        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                        	if(vContent[4].equals("0")){
                        		AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_invalid());
                            	AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_invalid_img()));
                        	}else{
                        		AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_ready());
                            	AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_ready_img()));
                        	}
                        }
                    }
                }
        	}
    		// ^SRVST uses only its first field, for the same service latch.
    		if(strRow.indexOf("^SRVST:")> -1){
                strRow = TextUtil.replaceStr(strRow,"^SRVST:","");
                String[] vContent = strRow.split(",");
                if (vContent.length >= 1)
                {
                    // 服务状态有效
                    if("2".equalsIgnoreCase(vContent[0].trim()))
                    	{
                        if (!PublicConfig.serverStateFlag)
                        {
                            log.info("SIMST POOL SRVST :" +strRow);
                            PublicConfig.serverStateFlag = true;
                            SimMessageSendServer.freshByServeValidOrUnvalid(true);
                        }
                    	}else if (PublicConfig.serverStateFlag)
                    	{
                    		log.info("SIMST POOL SRVST :" +strRow);
                    		PublicConfig.serverStateFlag = false;
                    		SimMessageSendServer.freshByServeValidOrUnvalid(false);
                    	}
                	}
            	}
                    }
        log.info("=======simst leave========>"+strSimst);
    }
    
    // 时间流量计算，返回时间流量
    public void executeDateTime()
    {
        // AT^DSFLOWRPT命令可用
        if ("1".equals(PublicConfig.isDSFLOWRPT) && !calltimefresh.equals("1"))
        {
            // 一秒钟一次
            thr = new Thread(new Runnable() {
                // Started when flow reporting is "1" and calltimefresh is not "1". The body calls
                // ScheduledTask.refreshDataShow with ScheduledTask.sec, then increments it, once a
                // second with no exit; the reset code after the loop runs only if the flag was no
                // longer "1" when the thread began.
                @SuppressWarnings("deprecation")
                @Override
                public void run()
                {
                    // calltimefresh is set by the new thread itself, after start() has returned.
                    calltimefresh = "1";
                    // 同步流量统计的线程标识
                    if ("1".equals(PublicConfig.isDSFLOWRPT))
                    {
                        while (true)
                        {
                            ScheduledTask.refreshDataShow(ScheduledTask.sec++);

                            try
                            {
                                Thread.currentThread().sleep(1000);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    ScheduledTask.sec = 0;
                    ScheduledTask.currentlyuploadfluxnew = 0;
                    ScheduledTask.currentlydownfluxnew = 0;
					QueryFluxStatManage.clearBandCurrUploadflux = 0;
					QueryFluxStatManage.clearBandCurrAdownflux = 0;
                    ScheduledTask.uploadfluxWriteToXmlNew = 0;
                    ScheduledTask.adownfluxWriteToXmlNew = 0;
                    ScheduledTask.currentlyuploadfluxold = 0;
                    ScheduledTask.currentlydownfluxold = 0;
                    ScheduledTask.uploadfluxWriteToXmlOld = 0;
                    ScheduledTask.adownfluxWriteToXmlOld = 0;
                    ScheduledTask.yesterdayuploadflux = 0;
                    ScheduledTask.yesterdayadownflux = 0;
                    QueryFluxStatManage.clearBandCurrUploadflux = 0;
					QueryFluxStatManage.clearBandCurrAdownflux = 0;
                    NetCommService.repUploadSpeed = 0;
                    NetCommService.repDownSpeed = 0;
                    NetCommService.repLastTime = 0;
                    NetCommService.repDSUploadFlow = 0;
                    NetCommService.repDSDownFlow = 0; // 定时器停止后，累加变量应该复位
                    Tools.lSecondToday = 0;
                    Tools.lSecondWeek = 0;
                    Tools.lSecondMonth = 0;
                    Tools.lSecondYear = 0; // 定时器停止后，累加变量应该复位
                    calltimefresh = "";
                    AppFrame.frame.transferTime.setUserObject(AppFrame.frame.lb.getOperation_2_TransferTime()
                            + "00:00:00"); // 设备断开后，累加变量应该复位，界面归零
                }
            }, "executeDateTime");
            thr.start();
        }
        // 不支持AT^DSFLOWRPT命令
        if ("0".equals(PublicConfig.isDSFLOWRPT))
        {
            // Flow reporting "0": the timer is cancelled, and if a timing thread was ever started
            // the counters and transfer-time text are reset and the thread is stopped with the
            // deprecated Thread.stop, which does nothing to a thread that has already ended.
            if (timer != null)
            {
                // 按照计划取消时间任务
                timer.cancel();
            }
            if (thr != null)
            {
                // 停止扫描的时候,清空定时器的值
                ScheduledTask.sec = 0;
                ScheduledTask.currentlyuploadfluxnew = 0;
                ScheduledTask.currentlydownfluxnew = 0;
				QueryFluxStatManage.clearBandCurrUploadflux = 0;
				QueryFluxStatManage.clearBandCurrAdownflux = 0;
                ScheduledTask.uploadfluxWriteToXmlNew = 0;
                ScheduledTask.adownfluxWriteToXmlNew = 0;
                ScheduledTask.currentlyuploadfluxold = 0;
                ScheduledTask.currentlydownfluxold = 0;
                ScheduledTask.uploadfluxWriteToXmlOld = 0;
                ScheduledTask.adownfluxWriteToXmlOld = 0;
                ScheduledTask.yesterdayuploadflux = 0;
                ScheduledTask.yesterdayadownflux = 0;
                QueryFluxStatManage.clearBandCurrUploadflux = 0;
				QueryFluxStatManage.clearBandCurrAdownflux = 0;
                NetCommService.repUploadSpeed = 0;
                NetCommService.repDownSpeed = 0;
                NetCommService.repLastTime = 0;
                NetCommService.repDSUploadFlow = 0;
                NetCommService.repDSDownFlow = 0; // 定时器停止后，累加变量应该复位
                Tools.lSecondToday = 0;
                Tools.lSecondWeek = 0;
                Tools.lSecondMonth = 0;
                Tools.lSecondYear = 0; // 定时器停止后，累加变量应该复位
                AppFrame.frame.transferTime.setUserObject(AppFrame.frame.lb.getOperation_2_TransferTime()
                        + "00:00:00"); // 设备断开后，累加变量应该复位，界面归零
                try
                {
                    try
                    {
                        thr.stop();
                    }
                    catch (Exception e)
                    {
                        log.error("close " + MutiDeviceService.curServer.portIDStr + " faile " + e.toString());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Clearing calltimefresh lets a later switch back to "1" start a new timing thread.
            calltimefresh = "";
        }
    }

    
    /**
     * <2G网络显示>
     * 
     * @param netInfo
     *            <2GRSSI>
     * @param temp
     *            <SPN，PNN上报的字符串>
     * @param strRoaming
     *            <是否为漫游.>
     * @param networkMode
     *            <网络制式>
     */
    private void show2GInfo(int netInfo, String temp, String strRoaming, String networkMode)
    {
        // GSM signal mapping: 99 clears everything, below 14 shows mn0 with operator and mode, 14
        // or 15 mn1, 16 mn2, 17 or 18 mn3, 19 or 20 mn4, above 20 mn5. Example: 17 gives mn3 here,
        // while showInfoToUI's table gives mn4 for 17.
        if (netInfo == 99)
        {
            af.leftStatusLabel.setIcon(mn0);
            af.leftStatusLabel2.setText("");
            af.leftStatusLabel3.setText("");
        }
        else if (netInfo < 14)
        {
            setProviderToUI(temp, strRoaming);
            af.leftStatusLabel.setIcon(mn0);
            af.leftStatusLabel2.setText(networkMode);
        }
        else if (netInfo > 13)
        {
            if (netInfo <= 15)
            {
                af.leftStatusLabel.setIcon(mn1);
            }
            else if (netInfo <= 16)
            {
                af.leftStatusLabel.setIcon(mn2);
            }
            else if (netInfo <= 18)
            {
                af.leftStatusLabel.setIcon(mn3);
            }
            else if (netInfo <= 20)
            {
                af.leftStatusLabel.setIcon(mn4);
            }
            else if (netInfo > 20)
            {
                af.leftStatusLabel.setIcon(mn5);
            }
            setProviderToUI(temp, strRoaming);
            af.leftStatusLabel2.setText(networkMode);
        }
    }

    /**
     * <增强信号显示>
     * 
     * @param netInfo
     *            <2GRSSI>
     * @param temp
     *            <SPN，PNN上报的字符串>
     * @param strRoaming
     *            <是否为漫游.>
     * @param networkMode
     *            <网络制式>
     */
    private void show3GInfo(int netInfo, String temp, String strRoaming, String networkMode)
    {
        // Maps the current rscp,ecio pair to an icon, falling back to the CSQ value when the reply
        // is empty. The first row whose two lower bounds are both met wins: -91/-13 mn5, -97/-13
        // mn4, -104/-15 mn3, -111/-15 mn2, -115/-18 mn1. Example: -100 and -14 fail the first two
        // rows and meet -104/-15, giving mn3.
        String cnsr = netComm.getCunrrentCSNR();
        if (!"".equals(cnsr))
        {
            // A reply with fewer than two fields, or a non-numeric field, throws from here to the
            // caller.
            String rs = cnsr.split(",")[0];
            String ec = cnsr.split(",")[1];
            int rscp = Integer.valueOf(rs);
            int ecio = Integer.valueOf(ec);
            // Both values must be below their floors for the labels to be cleared.
            if (rscp < -115 && ecio < -18)
            {
                af.leftStatusLabel.setIcon(mn0);
                af.leftStatusLabel2.setText("");
                af.leftStatusLabel3.setText("");
            }
            else
            {
                if (rscp >= -91 && ecio >= -13)
                {
                    af.leftStatusLabel.setIcon(mn5);
                }
                else if (rscp >= -97 && ecio >= -13)
                {
                    af.leftStatusLabel.setIcon(mn4);
                }
                else if (rscp >= -104 && ecio >= -15)
                {
                    af.leftStatusLabel.setIcon(mn3);
                }
                else if (rscp >= -111 && ecio >= -15)
                {
                    af.leftStatusLabel.setIcon(mn2);
                }
                else if (rscp >= -115 && ecio >= -18)
                {
                    af.leftStatusLabel.setIcon(mn1);
                }
                setProviderToUI(temp, strRoaming);
                af.leftStatusLabel2.setText(networkMode);
            }
        }
        else
        {
            // 如果增强信号不可用，则按照AT+CSQ的上报显示
            if (netInfo == 99)
            {
                af.leftStatusLabel.setIcon(mn0);
                af.leftStatusLabel2.setText("");
                af.leftStatusLabel3.setText("");
            }
            else if (netInfo < 7)
            {
                setProviderToUI(temp, strRoaming);
                af.leftStatusLabel.setIcon(mn0);
                af.leftStatusLabel2.setText(networkMode);
            }
            else if (netInfo > 6)
            {
                // CSQ fallback: below 7 mn0, 7 to 9 mn1, 10 mn2, 11 or 12 mn3, 13 or 14 mn4, above
                // 14 mn5.
                if (netInfo <= 9)
                {
                    af.leftStatusLabel.setIcon(mn1);
                }
                else if (netInfo <= 10)
                {
                    af.leftStatusLabel.setIcon(mn2);
                }
                else if (netInfo <= 12)
                {
                    af.leftStatusLabel.setIcon(mn3);
                }
                else if (netInfo <= 14)
                {
                    af.leftStatusLabel.setIcon(mn4);
                }
                else if (netInfo > 14)
                {
                    af.leftStatusLabel.setIcon(mn5);
                }
                setProviderToUI(temp, strRoaming);
                af.leftStatusLabel2.setText(networkMode);
            }
        }
    }

    /**
     * 功能描述：<p/>
     * 时间流量计算线程
     */
    class FlowStaticTask extends TimerTask
    {
        /**
         * Runs ScheduledTask.runFun once per timer tick when scheduled on a Timer.
         */
        @Override
        public void run()
        {
            ScheduledTask.getScheduledTask().runFun();
        }
    }
    
    /**
     * Queues refreshATInfoUI on the Swing event dispatch thread and returns at once, so pool
     * polling and panel updates happen there rather than on the detection thread.
     */
    private void updateATInfoUI()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                refreshATInfoUI();
            }
        });
    }
    
    
    
    /**
     * Takes one call report from CallPool per call and forwards it as a CallInfoBean event.
     * Markers are tested in a fixed order, RING, +CLIP, ^ORIG, ^CONF, ^CONN, +CCWA, ^CEND, and the
     * first one found wins. RING, +CLIP and +CCWA share event 20001; ^ORIG, ^CONF, ^CONN and ^CEND
     * use 20002 to 20005. Returns early without a device, or when a loaded window reports
     * isLoadCall() false.
     */
    @SuppressWarnings("unchecked")
    private void refreshATInfoUI()
    {

        if (MutiDeviceService.curServer == null)
        {
            return;
        }
        
        if (AppFrame.frame != null && !AppFrame.frame.isLoadCall())
        {
            return;
        }

        try
        {
            CallPool callPool = CallPool.getCallPool();
            String reportInfo =(String)callPool.pollCall();
            if (reportInfo == null)
            {
                return;
            }
            if (reportInfo.indexOf("RING") > -1)
            {
                CallInfoBean infoBean=new CallInfoBean();
                infoBean.setStrPhoneNum("");
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20001, infoBean);
                
            }
            else if(reportInfo.indexOf("+CLIP:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"+CLIP:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    // The first occurrence of a space followed by two quote characters is removed
                    // from the number field; other quoting stays.
                    String  phoneNumber=value[0].replaceFirst(" \"\"", "");
                    infoBean.setStrPhoneNum(phoneNumber);
                }
                if(value.length>1)
                {
                    infoBean.setStrNumberType(value[1]);
                }
                if(value.length>5)
                {
                    infoBean.setStrCLIvalidity(value[5]);
                }
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20001, infoBean);
            }
            else if(reportInfo.indexOf("^ORIG:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^ORIG:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if(value.length>1)
                {
                    // A non-numeric call type throws, and the outer catch drops the whole report.
                    infoBean.setICallType(Integer.parseInt(value[1]));
                }
                
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20002, infoBean);
        
            }
            else if(reportInfo.indexOf("^CONF:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^CONF:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20003, infoBean);
            }
            else if(reportInfo.indexOf("^CONN:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^CONN:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if(value.length>1)
                {
                    infoBean.setICallType(Integer.parseInt(value[1]));
                }
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20004, infoBean);
                
            }
            else if(reportInfo.indexOf("+CCWA:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"+CCWA:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrPhoneNum(value[0]);
                }
                if(value.length>1)
                {
                    infoBean.setStrNumberType(value[1]);
                }   
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20001, infoBean);
            }
            else if(reportInfo.indexOf("^CEND:") > -1)
            {
                reportInfo=TextUtil.replaceStr(reportInfo,"^CEND:","");
                String[] value=reportInfo.split(",");
                CallInfoBean infoBean=new CallInfoBean();
                if(value.length>0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if(value.length>1)
                {
                    //和状态管理器中现存的通话的值相差15秒以上,就使用底层上报值
                    long lval = Long.valueOf(value[1])
                            - Long.valueOf(AppFrame.getInstance().createCallPanel().getCallTimes());
                    // The reported duration is used when it is "0" or exceeds the panel's timer by
                    // more than 15 s; otherwise the panel timer is stopped and its value used.
                    // Example: report 120 with panel 100 differs by 20 and uses 120; report 110
                    // with panel 100 differs by 10 and uses 100.
                    if (value[1].equalsIgnoreCase("0") || lval > 15)
                    {
                        infoBean.setStrDuration(value[1]);
                    }
                    else
                    {
                        AppFrame.getInstance().createCallPanel().closeTimerFlag();
                        infoBean.setStrDuration(AppFrame.getInstance().createCallPanel().getCallTimes());
                    }
                }
                if(value.length>2)
                {
                    infoBean.setStrEndReason(value[2]);
                }
                // The control cause stays -1 when the fourth field is missing, blank or not a
                // number.
                int controlCause = -1;
                try
                {
                    if (value.length > 3)
                    {
                        if ("".equals(value[3].trim()))
                        {
                            controlCause = -1;
                        }
                        else
                        {
                            controlCause = Integer.parseInt(value[3]);
                        }
                    }
                     
                }
                catch (Exception ee)
                {
                    controlCause = -1;
                    ee.printStackTrace();
                }
                infoBean.setICallControlCause(controlCause);
                ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(20005, infoBean);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * <把OPL表里重复的ID去掉>
     */
    @SuppressWarnings("unchecked")
    public ArrayList copyAllDiff(List list)
    {
        // Removes entries whose "id" repeats, keeping the first of each in original order; null or
        // empty input returns null rather than an empty list. Example: ids a, b, a, c keep the
        // maps for a, b and c.
        ArrayList PNNlist = null;
        ArrayList localList = new ArrayList();
        
        if (list == null || list.size()<=0)
        {
            return PNNlist;
        }
        else
        {
            PNNlist = new ArrayList();
        }
        
        for (int i = 0; i < list.size(); i++)
        {
            HashMap  map = (HashMap)list.get(i);
            String id = (String)map.get("id");
            if (!localList.contains(id))
            {
                PNNlist.add(map);
                localList.add(id);
            }
        }
        
        
        
        return PNNlist;
    }
    
    
    /**
     * <查询网络运营商Name>
     */
    public List getPNNList()
    {
        // Pairs each OPL operator ID with its PNN name. OPL element 0 holds the IDs and element 2
        // the 1-based PNN record numbers; PNN element 0 holds the names. Example: an OPL record
        // number "2" takes the second PNN name. The result is [IDs, names] with FFFFFF and the
        // first PNN name appended last; an empty OPL or PNN answer returns an empty list, and a
        // record number of 0 or past the names throws to the caller.
        List OPLlist = new ArrayList();
        List PNNlist = new ArrayList();
        List PLMNIDlist = new ArrayList();
        List PLMNNamelist = new ArrayList();
        List PNNIndexlist = new ArrayList();
        List PNNNamelist = new ArrayList();
        List OPLIDlist = new ArrayList();
        List PNNAlllist = new ArrayList();
        SpnAndPnnManage pnnManage = new SpnAndPnnManage();
        String strindex = "";
        int index=0;
        String strID = "FFFFFF";
        //查询OPL表中的运营商ID
        OPLlist = pnnManage.getOPL();
        if (OPLlist.size() == 0)
        {
            log.error("search OPLlist error");
            return new ArrayList();
        }
        //查询PNN表中的运营商Name
        PNNlist = pnnManage.getPNN();
        if (PNNlist.size() == 0)
        {
            log.error("search PNNlist error");
            return new ArrayList();
        }
        //获取OPL表中的运营商ID数据
        PLMNIDlist = (List)OPLlist.get(0);
        //获取PNN表中的运营商Name数据
        PLMNNamelist= (List)PNNlist.get(0);
        //获取OPL表中的运营商ID位置数据
        PNNIndexlist=(List) OPLlist.get(2);
        //根据OPL表中的运营商ID位置数据关联PNN表中的运营商Name数据
        if (PLMNIDlist.size()>0)
        {
            for (int i=0;i<PLMNIDlist.size();i++)
            {
                strindex = PNNIndexlist.get(i).toString();
                index = Integer.valueOf(strindex);
                OPLIDlist.add(PLMNIDlist.get(i));
                PNNNamelist.add(PLMNNamelist.get(index-1));
            }
        }
        //增加一个特殊字符ID，该字符表示匹配所有网络
        OPLIDlist.add(strID);
        // The FFFFFF entry is what setProviderToUI and getPLMNNamefromPNNlist match for the home
        // network.
        PNNNamelist.add(PLMNNamelist.get(0));
        PNNAlllist.add(OPLIDlist);
        PNNAlllist.add(PNNNamelist);
        return PNNAlllist;
    }
    
    /**
     * <该函数用来获取运营商Name>
     */
    public String getPLMNNamefromPNNlist(String strPlmnID)
    {
        // Finds the PNN name for an operator ID: an ID equal to the IMSI prefix of the same length
        // takes the FFFFFF entry, which carries the first PNN name; any other ID needs an exact
        // OPL match. Without a PNN list, without a match, or with an empty name, CustomizeInit's
        // name for the number is used. An IMSI shorter than the ID matches nothing and so takes
        // that fallback.
        String strPlmnName = "";
        List PNNAlllist = new ArrayList();
        List PLMNIDlist = new ArrayList();
        List PLMNNamelist = new ArrayList();
        boolean IsExistinPNN = false;
        //获取所有的运营商ID Name
        PNNAlllist = getPNNList();
        if (PNNAlllist.size()!=0)
        {
            PLMNIDlist = (List)PNNAlllist.get(0);
            PLMNNamelist= (List)PNNAlllist.get(1);
            for (int i=0;i<PLMNIDlist.size();i++)
            {
                if (ConfigInterface.imsiString.length() >= strPlmnID.length())
                {
                    String imsi = ConfigInterface.imsiString.substring(0, strPlmnID.length());
                    if (strPlmnID.equals(imsi))
                    {
                        if ("FFFFFF".equals(PLMNIDlist.get(i).toString()))
                        {
                            strPlmnName = PLMNNamelist.get(i).toString();
                            IsExistinPNN = true;
                            break;
                        }
                    }
                    else
                    {
                        if (strPlmnID.equals(PLMNIDlist.get(i).toString()))
                        {
                            strPlmnName = PLMNNamelist.get(i).toString();
                            IsExistinPNN = true;
                            break;
                        }
                    }
                }
            }
        }
        else
        {
            strPlmnName =CustomizeInit.getOperatorNameByNumber(strPlmnID);
        }
        if (!IsExistinPNN || "".equals(strPlmnName))
        {
            strPlmnName =CustomizeInit.getOperatorNameByNumber(strPlmnID);
        }
        return strPlmnName;
    }
    
    
}
