/*
 * Runs the background polling loop that keeps the main window in step with the attached modem.
 * Each pass drains the SIM-state, SMS and call report pools, follows the PIN/PUK state, starts
 * phone-book and SIM inbox reads on worker threads, and refreshes the signal, operator and
 * network-mode labels. One instance is handed out by getNetworkThread, and run calls its steps in
 * a fixed order, pausing 500 ms per pass on top of the waits inside the steps. State is shared
 * mostly through static fields here and in PublicConfig, such as PinStatus, telisRead,
 * simOneByOneread, telHomeList and the refresh flags; worker threads write them and later passes
 * read them to decide what to start next. The first-read, SIM and device phone-book workers take
 * initTelLock, as does getTelList, so those reads do not overlap, and pairs of old/new timestamps
 * throttle the costlier device queries.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.ota.OTAManage;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.simLock.SimLockManage;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.MoveMessageToLacalServer;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.ReadunReadSimManage;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsMaxValue;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.data.comm.messages.CallPool;
import com.huawei.mobilePartner.data.comm.messages.SimStatePool;
import com.huawei.mobilePartner.data.comm.messages.SmsPool;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.AutoConnection;
import com.huawei.mobilePartner.gui.ui.EnterPINDialog;
import com.huawei.mobilePartner.gui.ui.RedialDialog;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;
import com.huawei.mobilePartner.gui.ui.UnlockPINDialog;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetBean;
import com.huawei.mobilePartner.gui.ui.ota.ActivationDialog;
import com.huawei.mobilePartner.gui.ui.smsui.ReadSimInfoUpdateSmsTreeNode;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;
import com.huawei.mobilePartner.spn.SpnAndPnnManage;
import com.huawei.mobilePartner.spn.SpnParseXml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

public class NetworkThread extends Thread {

	String sms = "";
	String con = "";
	String imei = "";
	/**
	 * Throttle for the PIN query in checkPinStateInit, in milliseconds: the query runs when the
	 * absolute gap from pinExcuteoldtime reaches PublicConfig.checkpinStateBewteenTime, so with an
	 * old time of 0 the first pass queries at once.
	 */
	long pinExcuteoldtime=0;
	long pinExcutenewtime=0;
	long pinExcutebetweenTime=0;
	
	/**
	 * Shared throttle for the operator and signal refresh. run compares it with
	 * checkifnoStateBewteenTime and ShortMessageSignal with infosearchWaitTime, and whichever one
	 * fires resets infoExcuteoldtime, which restarts the interval for both.
	 */
	long infoExcuteoldtime=0;
	long infoExcutenewtime=0;
	long infoExcutebetweenTime=0;
	
	long flowExcuteoldtime=0;
	long flowExcutenewtime=0;
	long flowExcutebetweenTime=0;
	
	/**
	 * longsimoldtime is stamped whenever executeNotRequestPinSimTelSimLockInit finishes a SIM
	 * initialisation pass.
	 */
	long longsimoldtime=0;
	long longsimnewtime=0;
	long longsimbetweenTime=0;
	
	/**
	 * Throttle for getNotReadSimFromBlankThread. SimReadThreadOneByOne also stamps oldtime, so a
	 * full SIM read postpones the next blank-slot read by checNotReadSimBewteenTime.
	 */
	long oldtime=0;
	long newtime=0;
	long betweenTime=0;
	/**
	 * Result code of Tools.showRoamAlertMessage that showAlertWhenConnecting treats as the user
	 * confirming.
	 */
	int BTN_YES = 0;
	/**
	 * SIM phone-book entries from the last complete read. Read workers put a fresh empty list here
	 * before their batches and then replace it with the de-duplicated result, so readers may see
	 * an empty list while a read is running.
	 */
	public static ArrayList telHomeList = new ArrayList();
	private ConnectionSetBean connectSetBean = ConnectionSetBean.getInstance();
	
	/**
	 * Device phone-book entries, filled by runFirstTelDeviceThread; set to null when the device
	 * reports no stored entries but a non-zero capacity.
	 */
	public static ArrayList telDeviceHomeList = new ArrayList();
	
	/**
	 * teldelnewtime and teldelbetweenTime are refreshed in run while the main frame does not exist
	 * yet.
	 */
	long teldeloldtime=0;
	long teldelnewtime=0;
	long teldelbetweenTime=0;
	public static int tipSim = 0;
	public boolean tipSimFlag = false;
	/**
	 * PIN/PUK attempt counts passed to UnlockPINDialog under the keys "pin_times" and "puk_times";
	 * built by pukThread.
	 */
	public static HashMap pukMap = null;
	public static String pukShowFalg = "0";
	public Thread thr = null;
	
	public static HashMap telmap = null;
	/**
	 * Set to "2" once the first SIM initialisation pass has run.
	 */
	public static String pinPukRefreshTel = "";
	
	/**
	 * Set to "2" by pukThread so that the next executeNotRequestPinSimTelSimLockInit runs its
	 * refresh pass after the PUK dialog.
	 */
	public static String PukRefreshTel = "";
	
	/**
	 * Set to "1" when pinPukcheck opens the PIN dialog. While it is "1" the first-time SIM
	 * initialisation is held back and the refresh pass runs instead, which clears it.
	 */
	public static String PinRefreshTel = "";
	
	
	/**
	 * SIM initialisation stage: "" before the first pass, "first" after a pass, "middle" after
	 * pukThread. "middle" together with PublicConfig.pukCancel lets pinPukcheck open the PUK
	 * dialog again.
	 */
	public static String firstMiddleFreshFlag = "";
	
	/**
	 * Read workers check this between batches and abandon the read when it is false; the
	 * initialisation passes set it back to true.
	 */
	public static boolean readTelFlag = true;
	
	/**
	 * Last mode field parsed from a WCDMA/TD_SCDMA sysinfo reply, before it is turned into display
	 * text.
	 */
	public static String newworkFlag = "8";
	
	/**
	 * "1" while the executeDateTime counter thread is running, so a later call does not start a
	 * second one; reset to "" when flow reporting is switched off.
	 */
	public static String calltimefresh = "";
	
	/**
	 * Cancelled by executeDateTime when flow reporting is switched off.
	 */
	Timer timer = null;
	
	String imsi = "";
	String firmware = "";
	String hardware = "";
	String model = "";
	String sn = "";
	
	/**
	 * Reset to 0 by each SIM initialisation pass.
	 */
	public static int doctureTrunI = 0;
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Shared SMS helpers whose unread, read and sent lists are filled by the SIM inbox reads and
	 * consumed by the refresh methods below.
	 */
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS(); 
	static ReadunReadSimManage readunReadSimManage = ReadunReadSimManage.getReadunReadSimManage(); 
	int beforeSMSNumber = 100;
	/**
	 * Image directory used to build every icon path, with its separators normalised to "/" in the
	 * constructor.
	 */
	public static String path = "";
	
	List list = null;
	
	/**
	 * Handle of the most recently started SIM phone-book worker; each start overwrites it, and it
	 * is set to null when a read is abandoned.
	 */
	public static Thread threadGetTelInfo = null;
	
	/**
	 * Handle of the device phone-book worker started by runFirstTelDeviceThread.
	 */
	public static Thread threadGetDeviceTelInfo = null;
	
	public static Thread runTelmapThread = null;
	
	private String equipmentType = "";
	
	/**
	 * "0" until APNinit has applied the IMSI-based APN, then "1". run puts it back to "0" when
	 * PublicConfig.device is empty, so the APN is applied again for the next device.
	 */
	public static String initAPNFlag = "0";
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	LogATConfig log = Log.getATLog( NetworkThread.class );
	/**
	 * Signal icons, from no signal (mn0) to full strength (mn5), loaded in the constructor and by
	 * setMNImageIcon.
	 */
	ImageIcon mn0;
	ImageIcon mn1;
	ImageIcon mn2;
	ImageIcon mn3;
	ImageIcon mn4;
	ImageIcon mn5;
	public AppFrame af = AppFrame.getAppFrameInit();
	DeviceService deviceService = DeviceService.getInstance();
	private String pin ="";
	/**
	 * Cleared by each phone-book worker when it starts reading.
	 */
	public static boolean telBookInitializeFlag = true;

	public PinManage pinObj = null;
	/**
	 * spn reads the SIM's SPN for setProviderToUI and the CDMA branch of showInfoToUI; formatXml
	 * supplies the display bits and function switches that setProviderToUI applies.
	 */
	private SpnAndPnnManage spn = new SpnAndPnnManage();
	private SpnParseXml formatXml = new SpnParseXml();
	
	/**
	 * Parses the device messages that the CDMA branches of executeSimInfoTelHomeRead store in
	 * cdmaMsgList.
	 */
	private DeviceShortMessageImplByCDMA smsMsgCDMA = new DeviceShortMessageImplByCDMA();
	public static List cdmaMsgList = new ArrayList();
	
	public Thread thread;
	NetCommService netComm = NetCommService.getInstance();
	OTAManage otaManage = OTAManage.getInstance();
	public static boolean dialThreadFlag = false;
	
	
	/**
	 * Unread SIM message count from the last queryNotReadSimCount call made by tipShow or
	 * readnotReadSimToLocal.
	 */
	public int count=0;	
	public static int i=0;
	public static int m=0;


	private boolean simFlag = false;
	public final String simStatusHide = "0";
	
	/**
	 * Monitor held by getTelList and by the first-read, SIM and device phone-book workers. A
	 * worker started from getTelList therefore waits until getTelList returns, and those workers
	 * run one at a time.
	 */
	public static Object initTelLock = new Object();
	
	HashMap map = null;
	/**
	 * Cleared when autoConnection starts a connection, so later passes do not start another until
	 * it is set true again.
	 */
	public boolean connFlag = true;
	/**
	 * Must be true for autoRedial to dial again.
	 */
	public static boolean autoConnectionFlag = false;
	
	/**
	 * Private so that getNetworkThread controls the single instance. Builds the image path and
	 * loads the signal icons; when PublicConfig.callShowFlag is set, it also starts an endless
	 * thread that posts a call-report check to the Swing thread every second.
	 */
	private NetworkThread()
	{

		// Rewrites the backslash-separated parts of the class path to "/", so that the icon paths
		// below use one separator style.
		path = XMLTool.getClassPath()+"/config/images/";
		path = TextUtil.replaceStr1(path,"\\/","/");
		path = TextUtil.replaceStr1(path,"\\","/");
		mn0 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_0());
		mn1 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_1());
		mn2 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_2());
		mn3 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_3());
		mn4 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_4());
		mn5 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_5());
		
		netComm = NetCommService.getInstance();
		// The detector thread never exits. It only hands off to updateATInfoUI, which does the
		// work on the Swing event thread.
		if (PublicConfig.callShowFlag)	{
			Thread callDetectThread = new Thread(new Runnable()	{
				public void run()	{
				while (true)	{
					updateATInfoUI();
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
	 * Reloads the six signal icons from the current CustomizeBean paths, the same way the
	 * constructor does.
	 */
	public void setMNImageIcon(){
		mn0 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_0());
		mn1 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_1());
		mn2 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_2());
		mn3 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_3());
		mn4 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_4());
		mn5 = Tools.pictureLevelRetroflexion(path +cb.getImages_statusBar_icon_singnal_5());
	}
	public static NetworkThread networkThread = null;

	/**
	 * True until the call-report AT setup has been sent after the PIN became usable.
	 * refreshDeviceInfoUI sets it back to true whenever the PIN state leaves the usable states, so
	 * the setup is sent again after the next unlock.
	 */
	private boolean isCallAT = true;

	/**
	 * Creates the instance on the first call and returns the same object afterwards.
	 */
	public static NetworkThread getNetworkThread() {
		if (networkThread == null) {
			networkThread = new NetworkThread();
		}

		return networkThread;
	}

	/**
	 * Shows the CDMA operator name in the operator label and records the roaming state in
	 * ConnectionSetBean, which autoConnection and autoRedial consult. A roaming flag of "1"
	 * appends the localized roaming text and runs both roaming alerts; any other value shows the
	 * bare name. The alerts are run only from the roaming branch, so leaving roaming on CDMA does
	 * not re-arm the idle alert latch here.
	 */
	private void setCDMAProviderToUI(String SPNName,
			String strRoaming) {
		if(strRoaming.equals("1")){
			af.leftStatusLabel3.setText(SPNName
					+ " " +CustomizeInit.getLanguageBean().getCardInfo_1());
			connectSetBean.setRomaStatusFlag(true);
			// Always true in this branch, since strRoaming was just checked for "1".
			boolean isRoaming = "1".equals(strRoaming)?true:false;
			showAlertWhenIdle(isRoaming);
			showAlertWhenConnecting(strRoaming);
		}else{
			af.leftStatusLabel3.setText(SPNName);
			connectSetBean.setRomaStatusFlag(false);
		}

		
	}
	/**
	 * Builds the operator label from a quoted registration reply stored in PublicConfig.cops.
	 * Quotes are stripped and the third comma field is taken as the numeric network id, e.g.
	 * "0,2,\"00101\",2" gives "00101". The name comes from the SIM PNN/OPL records when that
	 * function is on, and from CustomizeInit otherwise. The SPN may be added depending on the
	 * b1/b2 display bits, and a matching partner entry can override everything. The roaming flag
	 * may be cleared along the way, and the alerts then run with the result.
	 */
	@SuppressWarnings("all")
	private void setProviderToUI(String registerInfo, String strRoaming) 
	{
		// An empty or unquoted reply leaves the label unchanged.
		if (!"".equals(registerInfo) && registerInfo.indexOf("\"") > -1) 
		{
			try {
				registerInfo = registerInfo.replace("\"", "");
				// A reply with fewer than three fields throws here; the RuntimeException catch at
				// the end then leaves the label as it was.
				String[] provider = registerInfo.split(",");
				String info3 = provider[2];
				info3 = CustomizeInit.getOperatorNameByNumber(info3);
				log.info("1 setProviderToUI is :" + info3);
				
				// formatMap holds the b1/b2 display bits and functionMap the PNN and SPN switches;
				// a missing key throws and is caught at the end.
				Map formatMap=formatXml.getBitShowSpnPnn();
				Map functionMap=formatXml.getFunctionSpnPnn();
				boolean isRoaming = "1".equals(strRoaming)?true:false;
				String b1 = formatMap.get("b1").toString();
				String b2 = formatMap.get("b2").toString();
				String spnName = spn.getSPN();
				log.info("1 setProviderToUI spnName is :"+spnName);
					// When the diagnosis info has not been loaded yet, waits 2 s once on the
					// calling thread and then carries on without checking again.
					if(AppFrame.diagnosisInfoManageMap==null){
						try {
							Thread.currentThread().sleep(2000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// simImsi is the first five IMSI digits. A short or missing IMSI throws,
					// leaves infoList null, and so skips the partner override below.
					String simImsi = null;
					List infoList = null;
					try {
						simImsi = ConfigInterface.imsiString.substring(0,5);
						infoList =  Tools.getPartnerInfoList(simImsi);
					} catch (Exception e) {
						e.printStackTrace();
					}
				Map tempmap = new HashMap();
				// With PNN on, the name comes from the SIM records, and the loop may clear
				// roaming. When the registered id equals the SIM's own IMSI prefix, the "FFFFFF"
				// home entry counts as a match; otherwise the id must appear in the OPL list. For
				// example, IMSI 001010123456789 registered on "00101" finds "FFFFFF" and sets
				// strRoaming to "0".
				if(functionMap.get("PNN").toString().equalsIgnoreCase("true"))
				{
					List PLMNIDlist = new ArrayList();
					List PLMNNamelist= new ArrayList();
					List PNNAlllist = new ArrayList();
					PNNAlllist = getPNNList();
					info3 = "";
					// An empty PNN list means getPNNList found no OPL or PNN records, so the name
					// falls back to the operator table.
					if(PNNAlllist.size()!=0)
					{
						PLMNIDlist = (List)PNNAlllist.get(0);
						PLMNNamelist = (List)PNNAlllist.get(1);
						boolean IsExistinPNN = false;
						// getPLMNNamefromPNNlist reads the SIM records again, so this path fetches
						// them twice.
						info3 = getPLMNNamefromPNNlist(provider[2]);
						log.info("3 setProviderToUI info3 is :"+info3);
						for(int i=0;i<PLMNIDlist.size();i++)
						{
							if(ConfigInterface.imsiString.length() >= provider[2].length())
							{
								String imsi = ConfigInterface.imsiString.substring(0,provider[2].length());
								if(provider[2].equals(imsi))
								{
									if("FFFFFF".equals(PLMNIDlist.get(i).toString()))
									{
										strRoaming = "0";
										break;
									}
								}
								else
								{
									if(provider[2].equals(PLMNIDlist.get(i).toString()))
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
						info3 = CustomizeInit.getOperatorNameByNumber(provider[2]);
						log.info("2 setProviderToUI info3 is :"+info3);
					}
				}
				else
				{
					info3 = CustomizeInit.getOperatorNameByNumber(provider[2]);
					log.info("4 setProviderToUI info3 is :"+info3);
				}
				
				// The SPN is used unless the SPN switch is "false" or the SPN consists only of "0"
				// characters or only of "F" characters, e.g. "FFFF".
				if (!functionMap.get("SPN").toString().equalsIgnoreCase("false")
						&& !spnName.matches("^0+$") && !spnName.matches("^F+$"))
				{
					
					// Roaming: a b2 of "1" shows the operator with the roaming tag, otherwise the
					// operator, SPN and tag. Not roaming: a b1 of "1" shows the operator and SPN,
					// otherwise the SPN alone.
					if(strRoaming.equals("1"))
					{
						if(b2.equals("1"))
						{
							af.leftStatusLabel3.setText(info3+ " "	+CustomizeInit.getLanguageBean().getCardInfo_1());
						}
						else
						{
							af.leftStatusLabel3.setText(info3+ " "+spnName+" "	+CustomizeInit.getLanguageBean().getCardInfo_1());
						}
						connectSetBean.setRomaStatusFlag(true);
					}
					else
					{
						if(b1.equals("1"))
						{
							af.leftStatusLabel3.setText(info3+ " "+spnName);
						}
						else
						{
							af.leftStatusLabel3.setText(spnName);
						}
						connectSetBean.setRomaStatusFlag(false);
					}
				}
				else
				{
					// Without an SPN, the label is the operator name, with the roaming tag added
					// when roaming.
					if(strRoaming.equals("1"))
					{
						af.leftStatusLabel3.setText(info3+ " "	+CustomizeInit.getLanguageBean().getCardInfo_1());
						connectSetBean.setRomaStatusFlag(true);
					}
					else
					{
						af.leftStatusLabel3.setText(info3);
						connectSetBean.setRomaStatusFlag(false);
					}
				}
				// Partner list override: the first entry whose name equals the IMSI prefix and
				// whose value equals the registered id replaces the label with the operator name
				// for its type and marks the connection as not roaming. Only isRoaming is cleared;
				// the strRoaming passed to showAlertWhenConnecting keeps its value.
				if(infoList!=null&&infoList.size()>0){
				for (int i = 0; i < infoList.size(); i++) {
					 tempmap = (Map) infoList.get(i);
					String name = tempmap.get("name").toString();
					String value = tempmap.get("value").toString();
					String type = tempmap.get("type").toString();
					String strOpName = CustomizeInit.getOperatorNameByNumber(type);
					if (name.equals(simImsi)) {
						try {
							if(value.equals(provider[2])){
								af.leftStatusLabel3.setText(strOpName);
								log.info("1 setProviderToUI strOpName is :"+strOpName);
								connectSetBean.setRomaStatusFlag(false);
								isRoaming = false;
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				}
				// Runs after the label is set, so the alerts see the final roaming state.
				showAlertWhenIdle(isRoaming);
				showAlertWhenConnecting(strRoaming);

			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * dialogInt is a one-shot latch, so the roaming prompt is not repeated on every poll. While
	 * connected and roaming, the prompt is shown once on its own thread. While idle, leaving roaming
	 * re-arms the latch and entering roaming shows the prompt on its own thread. Nothing is shown
	 * unless both dialog settings read "true".
	 */
	private void showAlertWhenIdle(boolean isRoaming) {
		
		// Global dialog switch; both it and the per-dialog ShowWhenIdle value must read "true".
		String dialogShow = Tools.getDialogControl();
		final Object[] obj = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
		String message = "<html><body>" + lb.getRoaming_alert3() + "</body></html>";
		String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
		final String dialogValue_ShowWhenIdle = Tools
				.getDialogShowValue("ShowWhenIdle");

		if ("true".equals(dialogValue_ShowWhenIdle) && "true".equals(dialogShow)) {
			if (PublicConfig.isConnflag)
			{
				if(dialogInt && isRoaming)
				{
					// The prompt runs on its own thread, so the polling loop is not held by the
					// dialog.
					Thread thr2 = new Thread(new Runnable() 
					{
						public void run() 
						{
							Tools.showRoamAlertMessage(af, message,
									title, false);
						}
					});
					thr2.start();
					// The latch is cleared on the polling thread right after the prompt starts, so
					// the next pass does not open a second one while it is showing.
					dialogInt = false;
				}
			} else {

				if (!isRoaming) {
					dialogInt = true;
				} else {
					if(dialogInt)
					{
						Thread thr1 = new Thread(new Runnable() 
						{
							public void run() 
							{
								String message = "<html><body>"
										+ lb.getRoaming_alert2()
										+ "</body></html>";
								String title = lb
										.getTools_5_ProfileManagement_Delete_Prompt();
								int i = Tools.showRoamAlertMessage(af, message,
										title, false);
								if(i == 0)
								{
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
	public boolean dialogInt = true;
	/**
	 * Latch for the roaming prompt shown while connected: re-armed whenever the link is down or
	 * not roaming, and cleared once the prompt starts.
	 */
	public boolean bRoamDialog = true;
	/**
	 * Connected is read from the connect button, whose text equals the localized close-connection
	 * label only while a link is up. While connected and roaming, with both dialog settings
	 * "true", the prompt is shown once on its own thread. If it returns BTN_YES, the button is
	 * named "Success" and a dial method is called: appFrame.malCallTest on the "Mac OS X" os.name,
	 * otherwise appFrame.linuxCall.
	 */
	private void showAlertWhenConnecting(String strRoaming){
		final String dialogValue_ShowWhenConnecting = Tools
				.getDialogShowValue("ShowWhenConnecting");
		String dialogShow = Tools.getDialogControl();
		final AppFrame appFrame = AppFrame.getAppFrameInit();
			if(!appFrame.connButton.getText().equalsIgnoreCase(lb.getOperation_1_Close_Connect()))
			{
				bRoamDialog = true;
			}
			if ("true".equals(dialogValue_ShowWhenConnecting) && "true".equals(dialogShow) &&  appFrame.connButton.getText().equalsIgnoreCase(lb.getOperation_1_Close_Connect())){
				if (!strRoaming.equals("1")) {
					bRoamDialog = true;
				} 
				if(bRoamDialog && strRoaming.equals("1"))
				{
					Thread thrRoam = new Thread(new Runnable() 
					{
						public void run() 
						{
							String strMsg = "<html><body>" + lb.getRoaming_alert3() + "</body></html>";
							PublicConfig.isRomingAlert = false;
							String strTitle = lb.getTools_5_ProfileManagement_Delete_Prompt();
							AppFrame appFrame = AppFrame.getAppFrameInit();
							int iFlag = Tools.showRoamAlertMessage(af, strMsg,strTitle, true);
							if(BTN_YES == iFlag){
							    appFrame.connButton.setName("Success");
						  	    String currentOS=System.getProperty("os.name");
		                        if(currentOS.equalsIgnoreCase("Mac OS X"))		{
		                        	appFrame.malCallTest();
		                        	AppFrame.connectionFlag = true;
							    }
		                        else
		                        	appFrame.linuxCall();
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
	 * Puts the frame into its disconnected look: it stops the scheduled statistics and the status
	 * AT, hides the speed labels, sets the disconnected icon and the Connect label, and then lets
	 * dialUpConnStatus update the rest. Uses the static AppFrame.frame, so the frame must exist.
	 */
	public void setAppFrameStatus()
	{
		ScheduledTask.clear();
		TimerCall.statusCallAT = false;
		AppFrame.frame.upload.setVisible(false);
		AppFrame.frame.uploadSpeed.setVisible(false);
		AppFrame.frame.download.setVisible(false);
		AppFrame.frame.downloadSpeed.setVisible(false);
		AppFrame.frame.connectStatusLabel.setIcon(Tools
				.pictureLevelRetroflexion(path + cb.getImages_connectStatus()));

		AppFrame.frame.connButton.setText(lb.getOperation_1_Connect());

			
		AppFrame.frame.dialUpConnStatus();
	}
	/**
	 * Main loop; it never returns. While CommServerThread.sleepMode is set, a pass does nothing
	 * but the final 500 ms sleep. With a frame, a pass reads the SIM state first so that
	 * simStateFlag is current, then the PIN state, SMS domain, call setup, phone book and inbox,
	 * APN and the throttled signal update. Without a frame it only marks the PIN state as delayed
	 * and waits. Exceptions from a pass are logged and the next pass starts.
	 */
	public void run() {


		while (true) {
			try {

				
				if(CommServerThread.sleepMode)
				{
					
				}
				else{
						if (AppFrame.frame != null) {
							if("".equals(PublicConfig.device)&&"1".equals(initAPNFlag))
							{
								initAPNFlag = "0";
							}
							// Diagnosis info is loaded once a device is present, and the two menu
							// items are enabled at that point.
							if(AppFrame.diagnosisInfoManageMap==null){
								if(MutiDeviceService.curServer != null)
								{
									AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
									Tools.getMenuItem("tools_4").setEnabled(true);
									Tools.getMenuItem("IDS_ACTIVATION_TITLE").setEnabled(true);
									
								}
							}
							
							refreshSimstInfo();
							
							// checkPinStateInit may sleep and return early when there is no device
							// or the device reports an error.
							checkPinStateInit();
							
							setCgsmsValue();
							refreshDeviceInfoUI();

							// Reading the SIM book and inbox depends on the text feature flag;
							// getTelList runs regardless and checks its own conditions.
							if(PublicConfig.textFlag)executeSimInfoTelHomeRead();
							getTelList();
							if(PublicConfig.textFlag)receiveShortMessage();
							executeinitRepeat(); 
							executeDateTime();
								
							APNinit();
							ShortMessageSignal();
							// Extra 2 s pause before the connection type is refreshed.
							try 
							{
								Thread.sleep(2000);
							} 
							catch (InterruptedException e) {
								e.printStackTrace();
							}
							NdisCommService.getNdisCommServiceInstance().refurbishConnectType();
									
						} 
						else
						{
							// No frame yet: marks the PIN state as delayed so that the SIM menu
							// shows it, then waits one PIN-check interval.
							PublicConfig.PinStatus = PublicConfig.atDelay;
							SimMessageSendServer.freshSimMenu();
							teldelnewtime = System.currentTimeMillis();
							teldelbetweenTime = Math.abs(teldelnewtime-teldeloldtime);
							try {
								Thread.sleep(PublicConfig.checkpinStateBewteenTime);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						
						// Runs in both branches; without a device, getCops does nothing.
						infoExcutenewtime = System.currentTimeMillis();
						infoExcutebetweenTime = Math.abs(infoExcutenewtime-infoExcuteoldtime);
							if (infoExcutebetweenTime >= PublicConfig.checkifnoStateBewteenTime)
							{
								getCops();
								showInfoToUI("");
								checkLinuxCallState();								
								infoExcuteoldtime = infoExcutenewtime;
							}
					
				}
			}
			catch (Exception ex) {
				ex.printStackTrace();
				log.error("NetworkThread Run ==" + ex.getMessage());
			}
			// Base pause between passes.
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
				
			
		}
	}

	/**
	 * Set once the SMS domain step has run for a PIN-ready device of any type. Nothing in this
	 * class clears it, so the step runs once per program run.
	 */
	private boolean bCgsmsSend = false;
	/**
	 * Customization flag value that disables sending the SMS domain.
	 */
	private final String strCgsmsClose = "0";
	/**
	 * Once the PIN is disabled or not requested, sends the configured SMS domain for WCDMA and
	 * TD_SCDMA devices unless the customization flag is "0"; other types only set the latch. An
	 * empty device type counts as WCDMA.
	 */
	private void setCgsmsValue() {
		if (!bCgsmsSend) {
			if ((PublicConfig.PinStatus.equals(PublicConfig.pinForbid) || PublicConfig.PinStatus
					.equals(PublicConfig.pinPukNotRequest))) {
				DeviceService dev = DeviceService.getInstance();

				String devstr = Tools.checkNull(dev.getProductNetType());


				if (Tools.isEmpty(devstr)) {
					devstr = "WCDMA";
				}

				if ("WCDMA".equalsIgnoreCase(devstr)) {
					bCgsmsSend = true;

					String strCgsmFlag = cb.getSms_cgsm_set_flag().trim();
					String strCgsmValue = cb.getSms_cgsm_set_value().trim();
					if (!strCgsmsClose.equals(strCgsmFlag)) {
						ATFactory.getATFactory().getShortMessageImplByGSM()
						.setSmsDomain(strCgsmValue);
					}
				} else if ("TD_SCDMA".equalsIgnoreCase(devstr)) {
					bCgsmsSend = true;

					String strCgsmFlag = cb.getSms_cgsm_set_flag().trim();
					String strCgsmValue = cb.getSms_cgsm_set_value().trim();
					if (!strCgsmsClose.equals(strCgsmFlag)) {
						ATFactory.getATFactory().getShortMessageImplByGSM()
						.setSmsDomain(strCgsmValue);
					}
				} else {
					bCgsmsSend = true;
				}
			}
		}
	}
	/**
	 * When the PIN state contains the ready marker and a device is present, refreshes the
	 * registration and signal at most once per infosearchWaitTime. Then, if the text feature is
	 * on, it polls the SMS pool a second time in this pass and sleeps mainThreadWaitTime.
	 */
	private void ShortMessageSignal(){
		try {
			if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
					&& MutiDeviceService.curServer != null) {
				
			
					infoExcutenewtime = System.currentTimeMillis();
					infoExcutebetweenTime = Math.abs(infoExcutenewtime-infoExcuteoldtime);
						if (infoExcutebetweenTime >= PublicConfig.infosearchWaitTime)
						{
							getCops();
							showInfoToUI("");
							infoExcuteoldtime = infoExcutenewtime;
						}
				
			}
			try {
				if(PublicConfig.textFlag)receiveShortMessage();
				Thread.sleep(PublicConfig.mainThreadWaitTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * On Linux, when no device is attached and no device file exists, puts the frame back into its
	 * disconnected look.
	 */
	public void  checkLinuxCallState()	{
		if (MutiDeviceService.curServer == null && 
				CommServerThread.currentSystem.equals("Linux") && !CommServerThread.hasDevicefile)
		{
			setAppFrameStatus();
		}
	}
	/**
	 * Keeps PublicConfig.PinStatus current. Without a device it marks the state as delayed, waits
	 * checkcurServerNullWaitTime and returns. Otherwise it queries the PIN state at most once per
	 * checkpinStateBewteenTime. A SIM/USIM device error makes it wait and return without updating
	 * the status or the timestamp, so the next pass queries again. A good reply is stored, the
	 * timestamp is advanced and the attempt counts are refreshed. pinPukcheck then runs on every
	 * pass that gets this far, using the cached status.
	 */
	private void checkPinStateInit()
	{
		int ms = 1;
			if (MutiDeviceService.curServer == null) {
				log.error("NetworkThread==="
								+ "null == MutiDeviceService.curServer==wait====="
								+ "==this is " + ms
								+ " circle================");
				try {
					PublicConfig.PinStatus = PublicConfig.atDelay;
					SimMessageSendServer.freshSimMenu();
					Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			pinExcutenewtime = System.currentTimeMillis();
			pinExcutebetweenTime = Math.abs(pinExcutenewtime - pinExcuteoldtime);
			
			if (pinExcutebetweenTime >= PublicConfig.checkpinStateBewteenTime)
			{
				pin = PinManage.getInstance().isPinEfficacy(new HashMap());
				log.error("==PublicConfig.PinStatus="+pin);
				if(PublicConfig.simUsimDeviceError.equalsIgnoreCase(pin))
				{
					log.error("**************************NetworkThread:curServer=null or atDelay :PublicConfig.simUsimDeviceError*******=this is " + m
						+ " circle==*****************************");
					try {
						Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
						return;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				else
				{
					PublicConfig.PinStatus = pin;
					SimMessageSendServer.freshSimMenu();
				}
				pinExcuteoldtime = pinExcutenewtime;
				getPinPukInic();
			}
			boolean simNeedPIN = false;
			DeviceService dev = DeviceService.getInstance();
			if("CDMA".equalsIgnoreCase(dev.getProductNetType()))
			{
				if(!PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.failure))
				{
					simNeedPIN = PublicConfig.simNeedPIN;
				}
			}
			else
			{
				if(!PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.failure))
				{
					simNeedPIN = PublicConfig.simNeedPIN;
				}
			
			}
			pinPukcheck();
	}
	
	
	boolean autoConnecting = true;
	/**
	 * Starts an automatic connection when the auto-connection flags and the preference "1" are
	 * set, connFlag is true, the PIN is disabled or not requested, and the frame has no
	 * connection. It goes ahead when not roaming, or when roaming with isRoamAutoConnection()
	 * false; it is skipped only when roaming with that option true.
	 */
	public void autoConnection() {
		if (AutoConnection.autoConnectionFlag
				&& AutoConnection.connectionFlag
				&& AppFrame.connectionFlag
				&& "1".equals(PublicConfig.STR_AUTO_CONNECTION) && connFlag
				&& (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)
						|| PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus)) && AppFrame.getAppFrameInit().conn == null) {

			ConnectionSetBean connSetBean = ConnectionSetBean
					.getInstance();
			if ((!connSetBean.isRomaStatusFlag())
					|| (connSetBean.isRomaStatusFlag() && !connSetBean
							.isRoamAutoConnection())) {
				// Cleared before the worker starts, so the next pass does not launch a second
				// connection; pppdStatus is set to 3 at the same time.
				connFlag = false;
				CommServerThread.pppdStatus = 3;
				// AutoConnection.actionPerformed runs on its own thread with a null event, so the
				// polling loop is not blocked.
				new Thread(new Runnable() {
					public void run() {
						AutoConnection appFrame_connect = new AutoConnection(
								AppFrame.getAppFrameInit());
						appFrame_connect.actionPerformed(null);
					}
				}).start();
			}

		}
	}
	
	/**
	 * Redials after a dropped link. On the "Mac OS X" os.name it triggers when
	 * TimerCall.statusCall is 1 or 4 and the redial preference, device and PIN state allow it.
	 * When those conditions fail while the redial dialog is showing and the tools_4 menu is
	 * disabled, it shows the failure text and runs shellOff.MacOff. On other systems it needs
	 * AppFrame.connectionFlag with pppdStatus 2 plus the same preference checks. The roaming check
	 * matches autoConnection; on success the button is disabled, setApn copies the profile and
	 * ShellDialog.re_con is called.
	 */
	public void autoRedial()
	{
		if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
		{
			if ((1==TimerCall.statusCall || 4==TimerCall.statusCall) && autoConnectionFlag
				&& "1".equals(PublicConfig.STR_AUTO_REDIAL) && MutiDeviceService.curServer !=null 
				&&
				(PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)||PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus)))
			{
					ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();
					if ((!connSetBean.isRomaStatusFlag())
							|| (connSetBean.isRomaStatusFlag() && !connSetBean
									.isRoamAutoConnection()))
					{
						// Skips the redial while the dialog already shows the connecting text; the
						// comparison needs the exact markup built from the localized label.
						if(RedialDialog.redialDialog!=null && RedialDialog.redialDialog.isVisible() && RedialDialog.jLabel2!=null && RedialDialog.jLabel2.getText().equals("<html><body>"+(lb.getOperation_1_Connecting())+"<body><html>"))
							return;
						AppFrame.getAppFrameInit().connButton.setEnabled(false);
						AppFrame.CONNECTION_DIALOG_FLAG = false;
						setApn("mac");
						ShellDialog.getShellDialog().re_con();
					}
			}
			else
			{
				if(!Tools.getMenuItem("tools_4").isEnabled() && RedialDialog.redialDialog !=null && RedialDialog.redialDialog.isVisible()){
					RedialDialog.jLabel2.setText("<html><body>"+lb.getOperation_1_Connect_Fail()+"<body><html>");
					RedialDialog.redialDialog.repaint();
					shellOff off = new shellOff();
					off.MacOff();
				}
			}	
		}
		
		else
		{
			if(!(AppFrame.connectionFlag && 2 == CommServerThread.pppdStatus )){
				return;
			}
			if(!(autoConnectionFlag && "1".equals(PublicConfig.STR_AUTO_REDIAL) && MutiDeviceService.curServer !=null 
				&&
				(PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)||PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus)))){
				return;
			}
			
			ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();
			if ((!connSetBean.isRomaStatusFlag()) || (connSetBean.isRomaStatusFlag() && !connSetBean.isRoamAutoConnection()))
			{
				AppFrame.getAppFrameInit().connButton.setEnabled(false);
				AppFrame.CONNECTION_DIALOG_FLAG = false;
				setApn("linux");
				ShellDialog.getShellDialog().re_con();
			}
		}
	}
	
	/**
	 * Copies the profile whose network name matches the combo-box selection (case-insensitive)
	 * into the frame. The protocol value depends on the system: "0"/"1" for CHAP/PAP on mac and
	 * "-pap"/"-chap" on linux; any other string leaves it unchanged. When no profile matches,
	 * nothing is copied, but apnEvent is left pointing at the last profile. diagnosisInfoManageMap
	 * must be non-null.
	 */
	private void setApn(String strSystem)
	{
		AppFrame appFrame = AppFrame.getAppFrameInit();
		int i = 0;
		while (i < appFrame.netConnList.size()) {
			appFrame.apnEvent = (APNEvent) appFrame.netConnList.get(i);
			String networkName = appFrame.apnEvent.getNetworkName();
			// Case-insensitive match against the profile name selected in the combo box.
			if (appFrame.connComboBox.getSelectedItem().toString()
					.equalsIgnoreCase(networkName)) {
				appFrame.call = false;
				appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();
				appFrame.userName = appFrame.apnEvent.getUsername();
				appFrame.password = appFrame.apnEvent.getPassword();
				appFrame.dialupReqest = appFrame.apnEvent.getPopusername();
				
				// Empty or missing IP and DNS values are stored in the diagnosis map as the
				// localized unknown text.
				String ip = appFrame.apnEvent.getIp();
				if("".equals(ip) || ip == null)
				{
					ip = lb.getUnknown();
				}
				AppFrame.diagnosisInfoManageMap.put("ip", ip);
					appFrame.deviceName = PublicConfig.dialcom;
					log.info("in the appFrame class ,the deviceName is :"
							+ appFrame.deviceName + "]");
					appFrame.apn = appFrame.apnEvent.getApn();
				boolean chap = appFrame.apnEvent.isChap();
				if (chap) {
					if(strSystem.equals("mac"))
					{
						appFrame.prorocol = "0";
					}
					else if(strSystem.equals("linux"))
					{
						appFrame.prorocol = "-pap";
					}
				} else {
					if(strSystem.equals("mac"))
					{
						appFrame.prorocol = "1";
					}
					else if(strSystem.equals("linux"))
					{
						appFrame.prorocol = "-chap";
					}
				}
				String dnsPreferred = appFrame.apnEvent.getDnsPreferred();
				if("".equals(dnsPreferred) || dnsPreferred == null)
				{
					dnsPreferred = lb.getUnknown();
				}
				AppFrame.diagnosisInfoManageMap.put("dns", dnsPreferred);
				appFrame.apnEvent.getDnsStandby();
				appFrame.apnEvent.getWinsPreferred();
				appFrame.apnEvent.getWinsStandby();
				break;
			}
			i++;
		}
	}
	
	/**
	 * Starts the phone-book reads that are due, under initTelLock. CDMA: until
	 * DriveEvulsionSearch.telDeviceinit is 1, each pass sends queryAllTel(2, 0) and starts the
	 * device read; the SIM read there also needs simNeedPIN. WCDMA and TD_SCDMA: the SIM read
	 * starts when the PIN is disabled or not requested and telisRead is "0". telisRead moves from
	 * "0" to "1" while a read runs and to "2" when it is done; a failed SIM read puts it back to
	 * "0", which makes this method try again on a later pass.
	 */
	private void getTelList()
	{
		synchronized (initTelLock)
		{
			try
			{
				if ("CDMA".equals(DeviceCommService.productType) && MutiDeviceService.curServer !=null)
				{
					if (DriveEvulsionSearch.telDeviceinit != 1)
					{
						TelFactory.getTelFactory().getIDeviceInterImpl().queryAllTel(2, 0);
					
						runFirstTelDeviceThread();
					}
					if(( PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus)) && PublicConfig.simNeedPIN && PublicConfig.telisRead.equals("0"))
					{
						runGetTelListFromSIMThread();
					}
					
				}		
				else if ("WCDMA".equals(DeviceCommService.productType) && MutiDeviceService.curServer !=null)
				{
					if ((PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
							.equalsIgnoreCase(PublicConfig.PinStatus))
							&& PublicConfig.telisRead.equals("0")) {
						runGetTelListFromSIMThread();
					}
				}
				else if ("TD_SCDMA".equals(DeviceCommService.productType) && MutiDeviceService.curServer !=null)
				{
					if((PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
							.equalsIgnoreCase(PublicConfig.PinStatus))
							&& PublicConfig.telisRead.equals("0"))
					{
						runGetTelListFromSIMThread();
					}
				}
				
			}
			catch (Exception ex)
			{
				// Errors are logged and the lock is released; a later pass tries again.
				log.error("getTelList : ["+ex.toString()+"]");
			}
		}
	}
	
	/**
	 * Prepares the SIM once the PIN is usable and starts the inbox read. The first branch covers
	 * devices whose SIM needs a PIN and all WCDMA/TD_SCDMA devices, and waits for the PIN to be
	 * disabled or not requested; the second covers the remaining devices with no PIN wait. Each
	 * branch marks port initialisation done once, runs the SIM lock and phone-book init, and,
	 * while no inbox read is running or finished, on CDMA starts the OTA activation check and
	 * reads the device messages. It then starts SimReadThreadOneByOne when a SIM is present.
	 */
	private void executeSimInfoTelHomeRead()
	{
		try
		{
			if (MutiDeviceService.curServer != null && ((PublicConfig.simNeedPIN ) || "WCDMA".equals(DeviceCommService.productType) || "TD_SCDMA".equals(DeviceCommService.productType)) )
			{
			
				if (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus))
				{
					
					// Port initialisation runs once: intiprot 0 with the port open leads to
					// SIMAndDriveInitProt(5L) and then to 2, so later passes skip it.
					if (DriveEvulsionSearch.intiprot == 0 && CommServerThread.openPortIdFlag)
					{
						if (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)|| PublicConfig.PinStatus.equalsIgnoreCase(PublicConfig.pinPukNotRequest))
						{
							DriveEvulsionSearch.SIMAndDriveInitProt(5L);
						}
					  DriveEvulsionSearch.intiprot = 2;
					}		
					executeNotRequestPinSimTelSimLockInit();
					
					if (PublicConfig.telisRead.equalsIgnoreCase("0") ){
						PublicConfig.telThreadisEnd.equalsIgnoreCase("1");
					}
					
					// simOneByOneread is "true" while the inbox read runs and "end" after it has
					// finished; any other value, such as "false" after a failure, lets a new read
					// start.
					if (!PublicConfig.simOneByOneread.equals("true") && !PublicConfig.simOneByOneread.equals("end"))
					{
						if (CommonMethodBySMS.getProductNetType()
								.equalsIgnoreCase("CDMA") && PublicConfig.simNeedPIN && PublicConfig.textFlag)
						{
							try 
							{
									// OTA check on its own thread: when the status is "notactive"
									// and the OTA data loads, the activation dialog opens at the
									// manual ("1") or automatic ("0") step.
									Thread thr = new Thread(
										new Runnable() 
										{
											public void run() 
											{
												
												if ("notactive".equals(netComm
														.checkOTAStatus())) 
												{
													if (otaManage.loadOTA())
													{
														ActivationDialog activationDialog = ActivationDialog
																.getInstance();
														if ("1".equals(otaManage
																.checkActiveType())) 
														{
															System.err
																	.println("======ActiveType:manual");
															activationDialog.ManulNextActionPerformed();
														} 
														else 
														if ("0".equals(otaManage
																.checkActiveType())) 
														{
															System.err
																	.println("======ActiveType:auto");
															activationDialog.AutoNextActionPerformed();
														}
														activationDialog.setVisible(true);
													}
			
												}
												
											}
			
										});
									
							       	thr.start();
									// The device messages are read on the polling thread after the
									// OTA thread has been started.
									synchronized (cdmaMsgList)
									{
										cdmaMsgList = smsMsgCDMA
										.readDeviceMssage(netComm
												.autoReceiveDeviceMessage());
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
						}
						// simStateFlag is true after a 255 (no SIM) report, so the inbox is not
						// read without a SIM.
						if (!PublicConfig.simStateFlag && PublicConfig.textFlag)
						{
							SimReadThreadOneByOne();
						}
					}
				}
				
			} else if (MutiDeviceService.curServer != null){
			
					if (DriveEvulsionSearch.intiprot == 0 && CommServerThread.openPortIdFlag)
					{
						DriveEvulsionSearch.intiprot = 2;
					}
					executeNotRequestPinSimTelSimLockInit();
					
					if (PublicConfig.telisRead.equalsIgnoreCase("0") ){
						PublicConfig.telThreadisEnd.equalsIgnoreCase("1");
					}
					
					if (!PublicConfig.simOneByOneread.equals("true") && !PublicConfig.simOneByOneread.equals("end"))
					{
						if (CommonMethodBySMS.getProductNetType()
								.equalsIgnoreCase("CDMA"))
						{
							try 
							{
									Thread thr = new Thread(
										new Runnable() 
										{
											public void run() 
											{
												if ("notactive".equals(netComm
														.checkOTAStatus())) 
												{
													if (otaManage.loadOTA()) 
													{
														// This branch opens the activation dialog only while
														// its menu item is enabled, which run turns on once
														// the diagnosis info is loaded.
														if(Tools.getMenuItem("IDS_ACTIVATION_TITLE").isEnabled())
														{	
															ActivationDialog activationDialog = ActivationDialog
																	.getInstance();
															if ("1".equals(otaManage
																	.checkActiveType())) 
															{
																System.err
																		.println("======ActiveType:manual");
																activationDialog.ManulNextActionPerformed();
															} 
															else 
															if ("0".equals(otaManage
																	.checkActiveType())) 
															{
																System.err
																		.println("======ActiveType:auto");
																activationDialog.AutoNextActionPerformed();
															}
															activationDialog.setVisible(true);
														}
													}
			
												}
												
											}
			
										});
									thr.start();
									synchronized (cdmaMsgList)
									{
										cdmaMsgList = smsMsgCDMA
										.readDeviceMssage(netComm
												.autoReceiveDeviceMessage());
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}
						}
						if (!PublicConfig.simStateFlag && PublicConfig.textFlag)
						{
							SimReadThreadOneByOne();
						}
					}
			}
			
		}
		catch (Exception ex)
		{
			log.error("iexecuteSimInfoTelHomeRead : ["+ex.toString()+"]");
		}
	}
	/**
	 * Acts on the cached PIN state when a device is present. PIN required: with the port open and
	 * the dialog not yet shown (pinisOpen differs from pinOpen), it marks the dialog shown, sets
	 * PinRefreshTel to "1", refreshes the counts and opens EnterPINDialog with the connect button
	 * disabled. PUK required: it opens the unlock flow once, or again when the stage is "middle"
	 * after a cancelled PUK entry. Delayed, wrong or failed states only mark port initialisation
	 * done.
	 */
	private void pinPukcheck(){
		if(MutiDeviceService.curServer != null)
		{
			af = AppFrame.getAppFrameInit();
			if (PublicConfig.requirePinEfficacy.equalsIgnoreCase(PublicConfig.PinStatus))
			{
				try
				{

					log.info("PublicConfig.pinisOpen======="+"requirePinEfficacy======" + PublicConfig.pinisOpen+"  CommServerThread.openPortIdFlag="+CommServerThread.openPortIdFlag);
					if (!PublicConfig.pinOpen.equalsIgnoreCase(
							PublicConfig.pinisOpen) && CommServerThread.openPortIdFlag)
					{
						// Latched before the dialog opens, so later passes do not open another.
						PublicConfig.pinisOpen = "true";
						log.info("====-----------------------==requirePinEfficacy===open ====EnterPINDialog---------------====");
						PinRefreshTel = "1";
						getPinPukInic();
						af = AppFrame.getAppFrameInit();
						af.connButton.setEnabled(false);
						EnterPINDialog enterpin = new EnterPINDialog(af);
						
	
						enterpin.setVisible(true);
	
					}
				}catch (Exception ex)
				{
					log.error("init GUI fail : [" + ex.toString() + "]");
					ex.printStackTrace();
				}
					
			}	
			else if (PublicConfig.requirePukDecode.equalsIgnoreCase(PublicConfig.PinStatus))
			{
				try
				{

					log.info("PublicConfig.pukisOpen======="+"requirePukDecode===========" + PublicConfig.pukisOpen+"  CommServerThread.openPortIdFlag="+CommServerThread.openPortIdFlag);
					if ((!PublicConfig.pukOpen.equalsIgnoreCase(
							PublicConfig.pukisOpen) || ("middle".equalsIgnoreCase(firstMiddleFreshFlag)&&PublicConfig.pukCancel)) && CommServerThread.openPortIdFlag)
					{
						PublicConfig.pukisOpen = "true";
						getPinPukInic();
						pukThread();
						if ("middle".equalsIgnoreCase(firstMiddleFreshFlag)&&PublicConfig.pukCancel)
						{
							// Consumes the cancel flag, so the dialog reopens once per cancel.
							PublicConfig.pukCancel = false;
						}
					}
				}
				catch (Exception ex)
				{
					log.error("init GUI fail : [" + ex.toString() + "]");
				}
					
			}	
			else
			{
				if ((PublicConfig.atDelay.equalsIgnoreCase(PublicConfig.PinStatus) 
						|| PublicConfig.wrong.equalsIgnoreCase(PublicConfig.PinStatus) 
						||PublicConfig.failure.equalsIgnoreCase(PublicConfig.PinStatus))
						&& DriveEvulsionSearch.intiprot==0 && MutiDeviceService.curServer != null)
				{
					log.info("pin=3,wrong,failure");
					if (DriveEvulsionSearch.intiprot==0 && CommServerThread.openPortIdFlag) {
						DriveEvulsionSearch.intiprot = 2;
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Updates the signal icon, network mode and operator labels from a sysinfo reply; an empty
	 * argument means query the device. For WCDMA and TD_SCDMA, the first character is the service
	 * state, the third comma field the roaming flag and the last field the mode. For example,
	 * "2,3,0,5,1,,4" gives service 2, roaming 0 and mode 4, shown as WCDMA. A reply that fails to
	 * parse returns without touching the labels. Any service state other than "2" clears them.
	 */
	public void showInfoToUI(String sysInfoByReceive) {
		
		if (MutiDeviceService.curServer != null) {
			String sysinfo = "";
			String serviceState = "";
			String networkMode = "";
			String strRoaming = "";
			// The device type is re-read on each call and shared through
			// PublicConfig.equipmentType.
			equipmentType = com.huawei.mobilePartner.common.util.Tools.checkNull(deviceService.getProductNetType());
			PublicConfig.equipmentType = equipmentType;
			try {
			
				if ("".equals(sysInfoByReceive)) {

					sysinfo = netComm.getSysinfo();
				} else {

					sysinfo = sysInfoByReceive;
				}
				boolean flag = false;
				if (equipmentType.trim().toUpperCase().equals(
						"WCDMA")
						|| this.equipmentType.trim().toUpperCase().equals("TD_SCDMA")) {
					if (!"".equals(sysinfo)) {
						try {
							// Only the first character is taken as the service state, so a
							// multi-digit value is cut to its first digit.
							serviceState = sysinfo.substring(0, 1).trim();
							strRoaming = sysinfo.split(",")[2];
							networkMode = sysinfo.substring(
									sysinfo.lastIndexOf(",") + 1, sysinfo.length())
									.trim();
							newworkFlag = networkMode;
							flag = true;
						} catch (Exception e) {
							log.error(e.toString());
						}
						// A reply that could not be parsed leaves all labels as they were.
						if (!flag) {
							return;
						}
						// Mode "0" falls back to the fourth field, which can have two digits, for
						// example "15" for TD_SCDMA. An unlisted value leaves the mode text empty.
						if (networkMode.equals("0")) {
				
							String sys_mode = "";
							try {
								sys_mode = sysinfo.split(",")[3];
							} catch (Exception e) {
								log.error("Exception by the NetworkThread 381 line!"+ e.toString());
							}
							networkMode = "";
							if (!sys_mode.equals("")) {
								if (sys_mode.equals("1")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_AMPS();
									} else {
										networkMode = "AMPS";
									}
								} else if (sys_mode.equals("2")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_CDMA();
									} else {
										networkMode = "CDMA";
									}
								} else if (sys_mode.equals("3")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_GSMGPRS();
									} else {
										networkMode = "GSM/GPRS";
									}
								} else if (sys_mode.equals("4")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_HDR();
									} else {
										networkMode = "HDR";
									}
								} else if (sys_mode.equals("5")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_WCDMA();
									} else {
										networkMode = "WCDMA";
									}
								} else if (sys_mode.equals("6")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_GPS();
									} else {
										networkMode = "GPS";
									}
								} else if (sys_mode.equals("7")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_GSMWCDMA();
									} else {
										networkMode = "GSM/WCDMA";
									}
								} else if (sys_mode.equals("8")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_CDMAHDRHYBRID();
									} else {
										networkMode = "CDMA/HDR HYBRID";
									}
								} else if (sys_mode.equals("15")) {
									if (CustomizeInit.getLanguageBean() != null) {
										networkMode = CustomizeInit.getLanguageBean().
												getTools_5_Network_NetworkType_TD_SCDMA();
									} else {
										networkMode = "TD_SCDMA";
									}
								} 
							}
						} else if (networkMode.equals("1")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_GSM();
							} else {
								networkMode = "GSM";
							}
						} else if (networkMode.equals("2")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_GPRS();
							} else {
								networkMode = "GPRS";
							}
						} else if (networkMode.equals("3")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_EDGE();
							} else {
								networkMode = "EDGE";
							}
						} else if (networkMode.equals("4")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_WCDMA();
							} else {
								networkMode = "WCDMA";
							}
						} else if (networkMode.equals("5")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_HSDPA();
							} else {
								networkMode = "HSDPA";
							}
						} else if (networkMode.equals("6")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_HSUPA();
							} else {
								networkMode = "HSUPA";
							}
						} else if (networkMode.equals("7")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_HSPA();
							} else {
								networkMode = "HSPA";
							}
						} else if (networkMode.equals("8")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_TD_SCDMA();
							} else {
								networkMode = "TD_SCDMA";
							}
						} else if (networkMode.equals("9")) {
							if (CustomizeInit.getLanguageBean() != null) {
								networkMode = CustomizeInit.getLanguageBean().
									getTools_5_Network_NetworkType_HSPA2();
							} else {
								networkMode = "HSPA+";
							}
						}else {
							// Any other mode value is shown as "Unkown".
							log.info("Unkown type of equipment");
							networkMode = "Unkown";
						}
					}
					// Service state "2" is the only one that shows signal and operator. The level
					// comes from CSQ, and the scale comes from the last character of
					// PublicConfig.cops, e.g. "0,0,\"00101\",2" ends in "2"; any other last
					// character returns with the labels unchanged.
					if (serviceState.equals("2")) {
						PublicConfig.serviceFlag = true;
						int netInfo = netComm.getCurrentCSQ();
						String temp = PublicConfig.cops;
						String rat="";
						if(temp.length()>=1)
							rat = temp.substring(temp.length() - 1,
								temp.length());
						// Scale "0": 99 clears the labels, and below 14 shows no bars but still
						// sets the operator and mode. Then 14, 15, 16, 17–18 and above 18 map to
						// one through five bars.
						if (rat.equals("0")){
							if (netInfo == 99) {
								af.leftStatusLabel.setIcon(mn0);
								af.leftStatusLabel2.setText("");
								af.leftStatusLabel3.setText("");
								return;
							}
							if (netInfo < 14) {
								setProviderToUI(temp, strRoaming);
								af.leftStatusLabel.setIcon(mn0);
								af.leftStatusLabel2.setText(networkMode);
								return;
							}
							setProviderToUI(temp, strRoaming);
							af.leftStatusLabel2.setText(networkMode);
							if (netInfo == 14)
								af.leftStatusLabel.setIcon(mn1);
							else if (netInfo == 15)
								af.leftStatusLabel.setIcon(mn2);
							else if (netInfo == 16)
								af.leftStatusLabel.setIcon(mn3);
							else if (netInfo == 17 || netInfo == 18)
								af.leftStatusLabel.setIcon(mn4);
							else if (netInfo > 18)
								af.leftStatusLabel.setIcon(mn5);
						}
						else if (rat.equals("2") ){
							// For example, 130 gives level 30 and 30*100/91 = 32, shown as three
							// bars; values outside 100..198 become 0 and so show no bars.
							int netInfoPercent = 0;
							if (this.equipmentType.trim().toUpperCase().equals("TD_SCDMA")){
								// TD-SCDMA reports the level offset by 100; map it to a percentage
								if(netInfo<199 && netInfo>=100){
									netInfo = netInfo-100;
									netInfoPercent = netInfo*100/91;
								}
								else
									netInfo = 0;
							}
							if (netInfo == 99) {
								af.leftStatusLabel.setIcon(mn0);
								af.leftStatusLabel2.setText("");
								af.leftStatusLabel3.setText("");
								return;
							}
							if (netInfo < 7) {
								setProviderToUI(temp, strRoaming);
								af.leftStatusLabel.setIcon(mn0);
								af.leftStatusLabel2.setText(networkMode);
								return;
							}
							setProviderToUI(temp, strRoaming);
							af.leftStatusLabel2.setText(networkMode);
							if (this.equipmentType.trim().toUpperCase().equals("TD_SCDMA")){
								if (netInfoPercent < 19)
									af.leftStatusLabel.setIcon(mn0);
								else if (netInfoPercent >= 19 && netInfoPercent < 29)
									af.leftStatusLabel.setIcon(mn1);
								else if (netInfoPercent >= 29 && netInfoPercent < 32)
									af.leftStatusLabel.setIcon(mn2);
								else if (netInfoPercent >= 32 && netInfoPercent < 35)
									af.leftStatusLabel.setIcon(mn3);
								else if (netInfoPercent >= 35 && netInfoPercent < 41)
									af.leftStatusLabel.setIcon(mn4);
								else if (netInfoPercent >= 45)
									af.leftStatusLabel.setIcon(mn5);
								return;
							}
							// Other devices on scale "2": 7, 9, 10, 11–12 and above 12 map to one
							// through five bars.
							if (netInfo == 7)
								af.leftStatusLabel.setIcon(mn1);
							else if (netInfo == 9)
								af.leftStatusLabel.setIcon(mn2);
							else if (netInfo == 10)
								af.leftStatusLabel.setIcon(mn3);
							else if (netInfo == 11 || netInfo == 12)
								af.leftStatusLabel.setIcon(mn4);
							else if (netInfo > 12)
								af.leftStatusLabel.setIcon(mn5);
						}
						else
							return;
					}
					else {
						// Any service state other than "2" marks the service as down and clears
						// the icon and both labels.
						PublicConfig.serviceFlag = false;
						af.leftStatusLabel.setIcon(mn0);
						af.leftStatusLabel2.setText("");
						af.leftStatusLabel3.setText("");
						return;
					}
				}else if (equipmentType.trim().toUpperCase().equals("CDMA")) {
					log.info("service type is :" + "CDMA");
					if (!"".equals(sysinfo)) {
						try {
							serviceState = sysinfo.substring(0, 1).trim();

							strRoaming = sysinfo.split(",")[2];

							flag = true;
						} catch (Exception e) {
							log.error(e.toString());
						}
					}
					if (flag) {
						if ("2".equals(serviceState)) {
							String spnName = "";
							try {
								spnName = spn.getSPN();
							} catch (Exception ex) {
								ex.printStackTrace();
								log.error("NetworkThread.showInfoToUI():Parse SPN Error,please check the SPN correct.");
							}
	
							// An all-zero SPN is shown as an empty name.
							if ("00000000".equals(spnName)) {
								spnName = "";
							}
							PublicConfig.serviceFlag = true;
							int netInfo = netComm.srvIsInfoLVL();
							switch (netInfo) {
							case 0:
								af.leftStatusLabel.setIcon(mn0);
								break;
							case 20:
								setCDMAProviderToUI(spnName,strRoaming);
								af.leftStatusLabel.setIcon(mn1);
								break;
							case 40:
								setCDMAProviderToUI(spnName,strRoaming);
								af.leftStatusLabel.setIcon(mn2);
								break;
							case 60:
								setCDMAProviderToUI(spnName,strRoaming);
								af.leftStatusLabel.setIcon(mn3);
								break;
							case 80:
								setCDMAProviderToUI(spnName,strRoaming);
								af.leftStatusLabel.setIcon(mn4);
								break;
							case 99:
								setCDMAProviderToUI(spnName,strRoaming);
								af.leftStatusLabel.setIcon(mn5);
								break;
							default:
								af.leftStatusLabel.setIcon(mn0);
								break;
							}
							af.leftStatusLabel2.setText(NetCommService.networkMode);
	
						} else {
							PublicConfig.serviceFlag = false;
							af.leftStatusLabel.setIcon(mn0);
							af.leftStatusLabel2.setText("");
							af.leftStatusLabel3.setText("");
						}
					}
				} else {
					log.info("unknown service type");
					return;
				}
	
				} catch (Exception e) {
					log.error(e.toString());
				}

		}
		else 
		{
			// No device: clears the icon and both labels.
			af.leftStatusLabel.setIcon(mn0);
			af.leftStatusLabel2.setText("");
			af.leftStatusLabel3.setText("");
		}
	}
	
	/**
	 * Stores the registration reply in PublicConfig.cops when a device is present and the PIN
	 * state contains the ready marker. Otherwise the previous value stays, and showInfoToUI keeps
	 * using it.
	 */
	private void getCops()
	{
		if ((MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) )
		{
				String temp =netComm.getRegisterInfo();
				PublicConfig.cops = temp;
				log.info("getCops::PublicConfig.cops is:"+temp);
		}
	}
	

	
	/**
	 * Starts a SIM phone-book read on a worker thread without taking initTelLock. The number of
	 * batches is userAccessSize divided by readTelSize, rounded up; e.g. 47 entries in batches of
	 * 20 give 3. Each batch clears the reply, queries, waits, waits again if nothing arrived, and
	 * parses; a parsed list is kept only when its size equals userAccessSize. The tree and the
	 * call-log buttons refresh after every batch, and telisRead becomes "2" after the loop.
	 */
	private void runMidwayTelThread() {
		
		if ( MutiDeviceService.curServer!=null)
		{
			try {
				executeinitRepeat();
			} catch (Exception e1) {}
			com.huawei.mobilePartner.common.util.Tools.logToControl("err","********************runMidwayTelThread*********PublicConfig.PinStatus="+PublicConfig.PinStatus+"***********PublicConfig.simLockState="+PublicConfig.simLockState+"   PublicConfig.userAccessSize="+PublicConfig.userAccessSize);
			log.error("******[tel22]**************runMidwayTelThread**********PublicConfig.PinStatus="+PublicConfig.PinStatus
					+"**********PublicConfig.simLockState=" + PublicConfig.simLockState+ "   PublicConfig.userAccessSize="+PublicConfig.userAccessSize);
			if (PublicConfig.phoneBookFlag)
			{
				threadGetTelInfo = new Thread(new Runnable()
				{
					public void run()
					{
						try
						{
							log.error("******[tel22]*********runMidwayTelThread********PublicConfig.userAccessSize="+PublicConfig.userAccessSize+"  PublicConfig.accessMaxSize"+ PublicConfig.accessMaxSize);
							com.huawei.mobilePartner.common.util.Tools.logToControl("err","***************runMidwayTelThread********PublicConfig.userAccessSize="+PublicConfig.userAccessSize+"  PublicConfig.accessMaxSize"+ PublicConfig.accessMaxSize);
							// A SIM lock or no stored entries ends the read at once with telisRead
							// "0", so getTelList may start one later.
							if (!"0".equals(PublicConfig.simLockState) || PublicConfig.userAccessSize.equals("0"))
							{
								log.error("********[tel22]*******  thread[runMidwayTelThread]*****not match****PublicConfig.simLockState="+PublicConfig.simLockState+"***PublicConfig.userAccessSize="+PublicConfig.userAccessSize);
								PublicConfig.telThreadisEnd = "1";
								PublicConfig.telisRead = "0";
								try
								{
									CallLogContentPanel logInstance = CallLogContentPanel.
											getCallLogPanelInstance();
									if (logInstance != null)
									{
										logInstance.refreshButtonState();
									}
								}catch (Exception ex)
								{
									ex.printStackTrace();
								}
								return;
							} else if (!Tools.isEmpty(PublicConfig.accessMaxSize)
									&& !Tools.isEmpty(PublicConfig.userAccessSize))
							{
								PublicConfig.telisRead = "1";
								int m = Integer.parseInt(PublicConfig.userAccessSize);
								if (m == 0)
									log.error("runMidwayTelThread():PublicConfig.userAccessSize=0");
								int n = 0;
								if (m % PublicConfig.readTelSize == 0)
								{
									n = m / PublicConfig.readTelSize;
								} else
								{
									n = m / PublicConfig.readTelSize + 1;
								}
								// A fresh empty list is put in place before reading, so readers
								// see no entries until a complete list arrives.
								telHomeList = null;
								telHomeList = new ArrayList();
								List returnList = null;
								for (int i = 0; i < n; i++)
								{
									returnList = null;
									// readTelFlag false abandons the read between batches;
									// Thread.interrupted only clears this thread's interrupt
									// status.
									if (!readTelFlag)
									{
										Thread.interrupted();
										threadGetTelInfo = null;
										log.error("**************[tel22]*****device  remove  break  read  telhome  thread[runMidwayTelThread]***************");
										com.huawei.mobilePartner.common.util.Tools.logToControl("err", "*******************device  remove  break  read  telhome  thread[runMidwayTelThread]***************");
										break;
									}
									CommServer.telhomeStr = null;
									TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, i);
									Thread.currentThread().sleep(PublicConfig.firsGetParaSleepTime1);

									com.huawei.mobilePartner.common.util.Tools.logToControl("err", "CommServer.telhomeStr===runMidwayTelThread==" + "this [" + (i + 1) + "]=circle result\ufffd\ufffd==" + CommServer.telhomeStr);
									if (Tools.isEmpty(CommServer.telhomeStr))
									{
										Thread.currentThread().sleep(PublicConfig.firsGetParaSleepTime2);
									}
									if (!Tools.isEmpty(CommServer.telhomeStr))
									{
										try
										{
											returnList = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(CommServer.telhomeStr, "null",""));
											log.info("*******[tel22]********  thread[runFirstTelThread]***************CommServer.telhomeStr="+TextUtil.replaceStr2(CommServer.telhomeStr, "null","") );
											log.info("*******[tel22]********  thread[runMidwayTelThread]***************returnList="+returnList);
											// copyAllDiff drops repeated ids, so the stored list
											// can be shorter than userAccessSize.
											if (returnList.size() == Integer.parseInt(PublicConfig.userAccessSize))
											{
												telHomeList = copyAllDiff(returnList);
											}
											CommServer.telhomeStr = null;
										}  catch(Exception e){
											e.printStackTrace();
										}
									}
									refreshTelhome();
									CallLogContentPanel logInstance = CallLogContentPanel.
											getCallLogPanelInstance();
									if (logInstance != null)
									{
										logInstance.refreshButtonState();
									}
								}
							}
							PublicConfig.telisRead = "2";
						} catch (Exception e)
						{
							e.printStackTrace();
						} finally
						{
							// Reached on every exit path, including the early return above.
							PublicConfig.telThreadisEnd = "1";
						}
					}
				});
				threadGetTelInfo.start();
			}
		}
	}
	
	/**
	 * First SIM phone-book read after initialisation. When the SIM is not locked and has entries,
	 * it starts a worker that holds initTelLock and reads userAccessSize entries in batches as
	 * runMidwayTelThread does. Each batch waits firsGetParaSleepTime1 and, if the reply is still
	 * empty, firsGetParaSleepTime2. Otherwise it refreshes the phone-book view and sets telisRead
	 * to "0".
	 */
	private void runFirstTelThread() {
		
		if ( MutiDeviceService.curServer!=null)
		{
			try {
				executeinitRepeat();
			} catch (Exception ex) {ex.printStackTrace();}
			com.huawei.mobilePartner.common.util.Tools.logToControl("err","********************runFirstTelThread********************PublicConfig.simLockState="+PublicConfig.simLockState+"  PublicConfig.userAccessSize="+PublicConfig.userAccessSize);
			log.error("********[tel22]*******runFirstTelThread*****PublicConfig.PinStatus="+PublicConfig.PinStatus+
					"***PublicConfig.userAccessSize="+PublicConfig.userAccessSize+
					"  PublicConfig.accessMaxSize="+PublicConfig.accessMaxSize+"  PublicConfig.simLockState="+PublicConfig.simLockState);
			if (PublicConfig.phoneBookFlag)
			{
				if ("0".equals(PublicConfig.simLockState) && !PublicConfig.userAccessSize.equals("0"))
				{
					threadGetTelInfo = new Thread(new Runnable()
					{
						public void run()
						{
							synchronized (initTelLock)
							{
								try
								{
									log.error("****[tel22]***********runFirstTelThread*******run***");
									telBookInitializeFlag = false;
									// A capacity of "0" skips the read, but the finally block
									// still marks the thread as ended.
									if (!PublicConfig.accessMaxSize.equals("0"))
									{
										int m = Integer.parseInt(PublicConfig.userAccessSize);
										if (m == 0)
											log.error("runFirstTelThread():PublicConfig.userAccessSize=0");
										PublicConfig.telisRead = "1";
										int n = 0;
										if (m % PublicConfig.readTelSize == 0)
										{
											n = m / PublicConfig.readTelSize;
										} else
										{
											n = m / PublicConfig.readTelSize + 1;
										}
										telHomeList = null;
										telHomeList = new ArrayList();
										List returnList = null;
										for (int i = 0; i < n; i++)
										{
											returnList = null;
											if (!readTelFlag)
											{
												Thread.interrupted();
												threadGetTelInfo = null;
												log.info("*******************device  remove  break  read  telhome  thread[runFirstTelThread]***************");
												break;
											}
											CommServer.telhomeStr = "";
											TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, i);
											
											Thread.currentThread().sleep(PublicConfig.firsGetParaSleepTime1);
											if (Tools.isEmpty(CommServer.telhomeStr))
											{
												log.error("******[tel22]********runFirstTelThread sleep****************");
												Thread.currentThread().sleep(PublicConfig.firsGetParaSleepTime2);
											}
											if (!Tools.isEmpty(CommServer.telhomeStr))
											{
												try
												{
													returnList = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(CommServer.telhomeStr, "null",""));
													log.info("******[tel22]*********  thread[runFirstTelThread]***************CommServer.telhomeStr="+TextUtil.replaceStr2(CommServer.telhomeStr, "null","") );
													log.info("******[tel22]*********  thread[runFirstTelThread]***************returnList="+returnList);
													if (returnList.size() == Integer.parseInt(PublicConfig.userAccessSize))
													{
														telHomeList = copyAllDiff(returnList);
													}
													CommServer.telhomeStr = null;
												}  catch(Exception e)
												{
													e.printStackTrace();
												}
											}
											try {
												refreshTelhome();
												CallLogContentPanel logInstance = CallLogContentPanel.
														getCallLogPanelInstance();
												if (logInstance != null)
												{
													logInstance.refreshButtonState();
												}
											} catch (Exception ex)
											{
												log.info("******[tel22]********refreshTelhome     error****************"+ex.getMessage());
												ex.printStackTrace();
											}
										}
										PublicConfig.telisRead = "2";
									}
								} catch (Exception e)
								{
									e.printStackTrace();
								} finally
								{
									PublicConfig.telThreadisEnd = "1";
								}
							}
						}
					});
					// Because the worker takes the same lock, it can begin only after the caller
					// releases it.
					synchronized (initTelLock) {
						threadGetTelInfo.start();
					}
				}
				else
				{
					log.error("***************  thread[runMidwayTelThread]*****not match**********");
					try {
						refreshTelhome();
						CallLogContentPanel logInstance = CallLogContentPanel.
								getCallLogPanelInstance();
						if (logInstance != null)
						{
							logInstance.refreshButtonState();
						}
					}catch (Exception ex)
					{
						ex.printStackTrace();
					}
					PublicConfig.telThreadisEnd = "1";
					PublicConfig.telisRead = "0";
				}
			}
		}
	}
	
	/**
	 * SIM phone-book read started by getTelList. The worker holds initTelLock and runs only while
	 * telisRead is "0". It sizes the batches by the SIM capacity accessMaxSize rather than the
	 * used count, and stops at the first reply whose parsed size equals userAccessSize, storing it
	 * and setting telisRead to "2". If no reply matches, the finally block resets telisRead to "0"
	 * so that a later pass tries again. A locked SIM or one with no entries is marked as read
	 * without querying, as long as the capacity is not "0".
	 */
	private void runGetTelListFromSIMThread() {
		
		if (MutiDeviceService.curServer !=null)
		{
			try {
				executeinitRepeat();
			} catch (Exception ex) {ex.printStackTrace();}
			if (PublicConfig.phoneBookFlag)
			{
				if ("0".equals(PublicConfig.simLockState) && !PublicConfig.userAccessSize.equals("0"))
				{
					threadGetTelInfo = new Thread(new Runnable()
					{
						public void run()
						{
							synchronized (initTelLock)
							{
								try
								{
									telBookInitializeFlag = false;
									if (!PublicConfig.accessMaxSize.equals("0") && PublicConfig.telisRead.equals("0"))
									{
										PublicConfig.telisRead = "1";
										int m = Integer.parseInt(PublicConfig.accessMaxSize);
										if (m == 0)
											log.error("runGetTelListFromSIMThread():PublicConfig.userAccessSize=0");
										int n = 0;
										if (m % PublicConfig.readTelSize == 0)
										{
											n = m / PublicConfig.readTelSize;
										} else
										{
											n = m / PublicConfig.readTelSize + 1;
										}
										telHomeList = null;
										telHomeList = new ArrayList();
										List returnList = null;

										// The reply buffer is cleared once before the loop, not
										// between batches.
										CommServer.telhomeStr = "";
										int i = 0;
										for (i = 0; i < n; i++)
										{
											returnList = null;
											TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, i);
											
											// Waits getTelFromSIMWaitingTime, and once more if
											// nothing has arrived.
											Thread.currentThread().sleep(PublicConfig.getTelFromSIMWaitingTime);
											if (Tools.isEmpty(CommServer.telhomeStr))
											{
												Thread.currentThread().sleep(PublicConfig.getTelFromSIMWaitingTime);
											}
											if (!Tools.isEmpty(CommServer.telhomeStr))
											{
												try
												{
													log.fatal(CommServer.telhomeStr);
													returnList = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(CommServer.telhomeStr, "null", ""));
													log.fatal("returnList.size() : " + returnList.size());
													log.fatal("i : " + i);
													if (returnList.size() == Integer.parseInt(PublicConfig.userAccessSize))
													{
														telHomeList = copyAllDiff(returnList);
														PublicConfig.telisRead = "2";
														refreshTelhome();
														CallLogContentPanel logInstance = CallLogContentPanel.
																getCallLogPanelInstance();
														if (logInstance != null)
														{
															logInstance.refreshButtonState();
														}
														break;
													}	
												}  catch(Exception e){
													e.printStackTrace();
												}
											}
										
										}
									}
								} catch (Exception e)
								{
									e.printStackTrace();
								} finally
								{
									CommServer.telhomeStr = null;
									PublicConfig.telThreadisEnd = "1";
									// Batch sizes shrink over failed reads, e.g. 20, then 15, then
									// 10; once the size is 10 or less, the next read asks for the
									// whole capacity in one batch.
									if (!PublicConfig.telisRead.equals("2"))
									{
										PublicConfig.telisRead = "0";
										// read failed: retry next time with a smaller batch, or the whole size once small
										PublicConfig.readTelSize = 10 >= PublicConfig.readTelSize?Integer.parseInt(PublicConfig.accessMaxSize):(PublicConfig.readTelSize-5);
									}
								}
							}
						}
					});
					threadGetTelInfo.start();
				}
				else if(!PublicConfig.accessMaxSize.equals("0"))
				{
					try {
							refreshTelhome();
							CallLogContentPanel logInstance = CallLogContentPanel.
									getCallLogPanelInstance();
							if (logInstance != null)
							{
								logInstance.refreshButtonState();
							}
					}catch (Exception ex)
					{
						ex.printStackTrace();
					}
					PublicConfig.telThreadisEnd = "1";
					PublicConfig.telisRead = "2";
				}
			}
		}
	}
	
	/**
	 * Reads the device (CDMA) phone book on a worker that holds initTelLock, in readDeviceTelSize
	 * batches over the device capacity. A reply whose parsed size equals deviceuserAccessSize is
	 * stored de-duplicated, telDeviceinit becomes 1, the view refreshes and the loop stops; until
	 * then, failed batches simply continue. If no batch matched, the batch size shrinks the same
	 * way as for the SIM read, and getTelList tries again on a later pass. A device with no
	 * entries but a non-zero capacity is marked initialised with a null list.
	 */
	private void runFirstTelDeviceThread() {
		
		if ( MutiDeviceService.curServer!=null)
		{
			log.info("[tel22]*runFirstTelDeviceThread*****PublicConfig.deviceuserAccessSize="+PublicConfig.deviceuserAccessSize+"  PublicConfig.deviceaccessMaxSize="+PublicConfig.deviceaccessMaxSize);
			if (!PublicConfig.deviceuserAccessSize.equals("0"))
			{
				threadGetDeviceTelInfo = new Thread(new Runnable()
				{
					public void run()
					{
						synchronized (initTelLock)
						{
							try
							{
								log.info("****[tel22]***********runFirstTelThread*******run***");
								
								telBookInitializeFlag = false;
	
								if (!PublicConfig.deviceaccessMaxSize.equals("0") && 1 != DriveEvulsionSearch.telDeviceinit)
								{
									int m = Integer.parseInt(PublicConfig.deviceaccessMaxSize);
									if (m == 0)
										log.error("runFirstTelThread():PublicConfig.deviceuserAccessSize=0");
									int n = 0;
									if (m % PublicConfig.readDeviceTelSize == 0)
									{
										n = m / PublicConfig.readDeviceTelSize;
									}
									else
									{
										n = m / PublicConfig.readDeviceTelSize + 1;
									}
									// Cleared once before the loop; each batch waits
									// getTelFromDeviceWaitingTime once.
									CommServer.telhomeStr= "";
									
									telDeviceHomeList = null;
									telDeviceHomeList = new ArrayList();	
									List returnList = null;
									for (int i = 0; i < n; i++)
									{
										returnList = null;
										TelFactory.getTelFactory().getIDeviceInterImpl().queryAllTel(3, i);
		
										
										Thread.currentThread().sleep(PublicConfig.getTelFromDeviceWaitingTime);
										if (!Tools.isEmpty(CommServer.telhomeStr))
										{
											try
											{
												returnList = TelBookInterImplByCDMA.getTelInfo(TextUtil.replaceStr2(CommServer.telhomeStr, "null",""));
												log.fatal("******[tel22]*********  thread[runFirstTelThread]***************CommServer.telhomeStr="+TextUtil.replaceStr2(CommServer.telhomeStr, "null",""));
												log.info("******[tel22]*********  thread[runFirstTelThread]***************returnList="+returnList);
												log.info("returnlist.size: "+returnList.size());
												if (returnList.size() == Integer.parseInt(PublicConfig.deviceuserAccessSize))
												{
													telDeviceHomeList = copyAllDiff(returnList);	
													DriveEvulsionSearch.telDeviceinit = 1;
												}
											}  catch(Exception e){
												e.printStackTrace();
											}
										}
										if(1 != DriveEvulsionSearch.telDeviceinit){
											continue;
										}
										
										try {
											refreshTelhome();
											CallLogContentPanel logInstance = CallLogContentPanel.
													getCallLogPanelInstance();
											if (logInstance != null)
											{
												logInstance.refreshButtonState();
											}
										} catch (Exception ex)
										{
											log.error("******[tel22]********refreshTelhome     error****"+ex.getMessage());
											ex.printStackTrace();
										}
										
										break;
									}
									
									if(1 != DriveEvulsionSearch.telDeviceinit)
									{
										log.error("Get phonebook list failed!");
										PublicConfig.readDeviceTelSize = 10 >= PublicConfig.readDeviceTelSize?Integer.parseInt(PublicConfig.deviceaccessMaxSize):(PublicConfig.readDeviceTelSize-5);
									}
								}
								
							} catch (Exception e)
							{
								e.printStackTrace();
							}
							finally
							{
								CommServer.telhomeStr = null;
									
							}
						}
					}
				});
				threadGetDeviceTelInfo.start();
			}
			else if (!PublicConfig.deviceaccessMaxSize.equals("0"))
			{
				DriveEvulsionSearch.telDeviceinit = 1;
				telDeviceHomeList = null; 
				try {
					refreshTelhome();
					CallLogContentPanel logInstance = CallLogContentPanel.
							getCallLogPanelInstance();
					if (logInstance != null)
					{
						logInstance.refreshButtonState();
					}
				}catch(Exception ex){
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Re-reads the SIM phone book on a worker, without initTelLock and without an initial wait:
	 * each batch sleeps firsGetParaSleepTime2 only when the reply is still empty. telisRead goes
	 * to "1" after a parsed reply and to "2" after each batch. A SIM with no entries is handled
	 * once through telisnull: a capacity of "0" sets telisRead to "0"; otherwise telisRead becomes
	 * "2", the view refreshes and telisnull becomes "1".
	 */
	private void runrTelRemedyThread() {
		
		if (MutiDeviceService.curServer !=null && (PublicConfig.phoneBookFlag || PublicConfig.textFlag))
		{
			if ("0".equals(PublicConfig.simLockState) && !PublicConfig.userAccessSize.equals("0"))
			{
				threadGetTelInfo = new Thread(new Runnable()
				{
					public void run()
					{
						try
						{
							log.error("****[tel22]***********runrTelRemedyThread****");
							telBookInitializeFlag = false;
							if (!PublicConfig.accessMaxSize.equals("0"))
							{
								int m = Integer.parseInt(PublicConfig.userAccessSize);
								if (m == 0)
									log.error("runrTelRemedyThread():PublicConfig.userAccessSize=0");
								int n = 0;
								if (m % PublicConfig.readTelSize == 0)
								{
									n = m / PublicConfig.readTelSize;
								} else
								{
									n = m / PublicConfig.readTelSize + 1;
								}
								telHomeList = null;
								telHomeList = new ArrayList();
								List returnList = null;
								for (int i = 0; i < n; i++)
								{
									returnList = null;
									if (!readTelFlag)
									{
										Thread.interrupted();
										threadGetTelInfo = null;
										log.error("***********[tel22]********device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
										com.huawei.mobilePartner.common.util.Tools.logToControl("err", "*******************device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
										break;
									}
	
									TelFactory.getTelFactory().getISimInterImpl().queryAllTel(3, i);
									com.huawei.mobilePartner.common.util.Tools.logToControl("err","CommServer.telhomeStr===runFirstTelThread==" + "this[ "+ (i+1) +"]circle result\ufffd\ufffd==" + TextUtil.replaceStr2(CommServer.telhomeStr, "null","") );
									if (Tools.isEmpty(CommServer.telhomeStr))
									{
										Thread.currentThread().sleep(PublicConfig.firsGetParaSleepTime2);
									}
									if(!Tools.isEmpty(CommServer.telhomeStr))
									{
										try
										{
											returnList = TelBookInterImplByGSM.getTelInfo(TextUtil.replaceStr2(CommServer.telhomeStr, "null", ""));
											log.info("******[tel22]*********  thread[runrTelRemedyThread]***************CommServer.telhomeStr="+TextUtil.replaceStr2(CommServer.telhomeStr, "null","") );
											log.info("******[tel22]*********  thread[runrTelRemedyThread]***************returnList="+returnList);
											if (returnList.size() == Integer.parseInt(PublicConfig.userAccessSize))
											{
												telHomeList = copyAllDiff(returnList);
											}
											PublicConfig.telisRead = "1";
											CommServer.telhomeStr = null;
										} catch (Exception e){
											e.printStackTrace();
										}
									}
									try {
										refreshTelhome();
										CallLogContentPanel logInstance = CallLogContentPanel.
												getCallLogPanelInstance();
										if (logInstance != null)
										{
											logInstance.refreshButtonState();
										}
									}catch(Exception ex)
									{
										ex.printStackTrace();
									}
									PublicConfig.telisRead = "2";
								}
							}
						} catch (Exception e)
						{
							e.printStackTrace();
						} 
					}
				});
				threadGetTelInfo.start();
			}
			else if(PublicConfig.telisnull.equals("0") && PublicConfig.userAccessSize.equals("0"))
			{
				if(PublicConfig.accessMaxSize.equals("0"))
				{
					PublicConfig.telisRead = "0";
				}
				else
				{
					PublicConfig.telisRead = "2";
					try 
					{
						refreshTelhome();
						CallLogContentPanel logInstance = CallLogContentPanel.
								getCallLogPanelInstance();
						if (logInstance != null)
						{
							logInstance.refreshButtonState();
						}
						PublicConfig.telisnull = "1";
					}  catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
				log.error("*******refreshTelhome[55]********");
			}
		}
	}
	


	/**
	 * Refreshes the global PIN and PUK attempt counts when the PIN state contains pinStateFlag2.
	 * If the reported PIN count is the USIM or device failure marker, defaults of 3 PIN and 10 PUK
	 * attempts are used instead of the reply. Exceptions are printed and the old counts kept.
	 */
	public static void getPinPukInic()
	{
		try
		{
			
			if ( MutiDeviceService.curServer != null)
			{
				if(TextUtil.checkContainStr(PublicConfig.PinStatus,
				        PublicConfig.pinStateFlag2))
				{
					 HashMap map = PinManage.getInstance().queryPinPukCount(new HashMap());
					String pincount = Tools.checkNull(map.get("pin_times"));
					if(PublicConfig.usimFailure.equals(pincount) || PublicConfig.deviceFailure.equals(pincount))
					{
							PublicConfig.initpintimes = "3";
							PublicConfig.initpuktimes = "10";
							PublicConfig.pintimes = "3";
							PublicConfig.puktimes = "10";
					}
					else
					{
							PublicConfig.initpintimes = Tools.checkNull(map.get("pin_times"));
							PublicConfig.initpuktimes = Tools.checkNull(map.get("puk_times"));
						PublicConfig.pintimes = Tools.checkNull(map.get("pin_times"));
						PublicConfig.puktimes = Tools.checkNull(map.get("puk_times"));
					}
				}
			}
		}	
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Fetches the SMS service centre number from the SIM only while PublicConfig.simtelhome is
	 * empty, and saves a non-empty result to the SIM config XML as centerTel under root/simConfig.
	 * An empty reply leaves the value empty, so the next call asks again.
	 */
	private void setSimCenter() {
		try { 
			if (MutiDeviceService.curServer !=null) {
				if(Tools.isEmpty(PublicConfig.simtelhome)){
					SmsObjectFactory dd1 = SmsObjectFactory.getSmsObjectFactory();
					PublicConfig.simtelhome = dd1.getISimInfoConfigImpl().getSmsCenterTel(new HashMap());
					if (!Tools.isEmpty(PublicConfig.simtelhome)) {
						XMLTool.setImportExport(true);
						XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir
								+ "userdata/sim/SimInfoConfig.xml");
						String[] strPropertiesValue = new String[] { Tools
								.checkNull(PublicConfig.simtelhome), };
						comm.updateNodeMultiPropertiesValue("root/simConfig",
								new String[] { "centerTel" }, strPropertiesValue);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Reloads the diagnosis info on a new thread after a 4 s delay; the static map is replaced,
	 * not updated in place.
	 */
	public static void refreshDoctureByDirect()
	{
		Thread thr = new Thread(new Runnable()
		{
			public void run() 
			{
				try 
				{
					Thread.currentThread().sleep(4000);
					AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
					
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
		});
		thr.start();
	}
	
	/**
	 * Opens the PUK unlock dialog on the calling thread. It first sets PukRefreshTel to "2" and
	 * the stage to "middle", so that the next SIM initialisation runs its refresh pass. It then
	 * builds pukMap from the attempt counts, falling back to 3 and 10 on a failure marker. After
	 * setVisible returns it waits 2 s and refreshes the phone book and the call-log buttons.
	 */
	private void pukThread()
	{
		try
		{
			if ( MutiDeviceService.curServer !=null)
			{
				PukRefreshTel = "2";
				firstMiddleFreshFlag = "middle";
				 HashMap map = PinManage.getInstance().queryPinPukCount(new HashMap());
				
				String pincount = Tools.checkNull(map.get("pin_times"));
				if(PublicConfig.usimFailure.equals(pincount) || PublicConfig.deviceFailure.equals(pincount))
				{
						PublicConfig.initpintimes = "3";
						PublicConfig.initpuktimes = "10";
						// On a failure marker, an existing pukMap is reused and only these two
						// keys are overwritten; otherwise a new map replaces it.
						if (pukMap == null)
						{
							pukMap = new HashMap();
						}
						pukMap.put("puk_times","10");
						pukMap.put("pin_times","3");
				}
				else
				{
						PublicConfig.initpintimes = Tools.checkNull(map.get("pin_times"));
						PublicConfig.initpuktimes = Tools.checkNull(map.get("puk_times"));
						pukMap = new HashMap();
						pukMap.put("puk_times",PublicConfig.initpuktimes);
						pukMap.put("pin_times",PublicConfig.initpintimes);
				}
				UnlockPINDialog unlockpin = new UnlockPINDialog(af,pukMap);

				unlockpin.setVisible(true);
				try {
					Thread.currentThread().sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				SimMessageSendServer.refreshTel();
				CallLogContentPanel logInstance = CallLogContentPanel.
						getCallLogPanelInstance();
				if (logInstance != null)
				{
					logInstance.refreshButtonState();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Starts a thread that only sleeps 4 s and ends; called at the end of the refresh pass in
	 * executeNotRequestPinSimTelSimLockInit.
	 */
	private void doctureThread()
	{
		Thread thr = new Thread(new Runnable()
		{
			public void run() {
				try {
					Thread.currentThread().sleep(4000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
			}
		});
		thr.start();
	}
	/**
	 * Asks QueryDiagnosisInfoManage to refresh its info after a 4 s delay on a new thread.
	 */
	public static void doctureThreadfresh()
	{
		Thread thr = new Thread(new Runnable()
		{
			public void run() 
			{
				try {
					Thread.currentThread().sleep(4000);
					QueryDiagnosisInfoManage.refreshDiagnosisInfo();
				}
				catch (InterruptedException e) 
				{
					e.printStackTrace();
				}
				
			}
		});
		thr.start();
	}
	
	/**
	 * Initialises the SIM side once a device is present. The first pass runs when the stage is ""
	 * and no PIN dialog refresh is pending. The refresh pass runs after a PUK dialog (stage
	 * "middle" or PukRefreshTel "2") or a PIN dialog (PinRefreshTel "1"), and clears those flags.
	 * Both passes set the stage to "first", re-enable phone-book reads, show the SIM lock dialog
	 * once after waiting simLockTime, and run executeinit when the SIM is not locked. Only the
	 * first pass calls getTelList directly, and both passes run in one call if PukRefreshTel is
	 * "2" during the first.
	 */
	private void executeNotRequestPinSimTelSimLockInit()
	{
		try
		{
			if (MutiDeviceService.curServer !=null)
			{
				SimLockManage simLockManage = SimLockManage.getInstance();
				if(("".equalsIgnoreCase(firstMiddleFreshFlag) && !PinRefreshTel.equals("1")))
				{
					doctureTrunI = 0;
					firstMiddleFreshFlag = "first";
					readTelFlag = true;
					log.info("-----PublicConfig.simLockIsOpen------" + PublicConfig.simLockIsOpen);
					if (!PublicConfig.simLockIsOpen)	{
						// This wait runs on the polling thread, so the loop pauses for simLockTime
						// before the dialog appears.
						Thread.sleep(PublicConfig.simLockTime);
						simLockManage.showSimLockDialog1(af);
						PublicConfig.simLockIsOpen = true;
					}
					if (PublicConfig.notSimLock.equals(PublicConfig.simLockState))
					{
							executeinit();
					}
					pinPukRefreshTel = "2";
					PinRefreshTel = "";
					longsimoldtime = System.currentTimeMillis();
					getTelList();
					
				}
				if("middle".equalsIgnoreCase(firstMiddleFreshFlag) || PukRefreshTel.equals("2") || PinRefreshTel.equals("1"))
				{
					doctureTrunI = 0;
					firstMiddleFreshFlag = "first";
					PukRefreshTel = "";
					PinRefreshTel = "";
					readTelFlag = true;
					log.error("-----PublicConfig.simLockIsOpen------" + PublicConfig.simLockIsOpen);
					if (!PublicConfig.simLockIsOpen)	{
						Thread.sleep(PublicConfig.simLockTime);
						simLockManage.showSimLockDialog1(af);
						PublicConfig.simLockIsOpen = true;
					}
					if (PublicConfig.notSimLock.equals(PublicConfig.simLockState) )
					{
						executeinit();
					}
					longsimoldtime = System.currentTimeMillis();
					if(!PublicConfig.simNeedPIN)
					{
						"WCDMA".equals(DeviceCommService.productType);
					}
					if(!PublicConfig.simNeedPIN)
					{
						"TD_SCDMA".equals(DeviceCommService.productType);
					}
					doctureThread();
					
				}
			}
		}	
		catch (Exception ex)
		{
			log.error("init GUI fail : [" + ex.toString() + "]");
			ex.printStackTrace();
		}
	}
	
	/**
	 * Full SIM initialisation for a present device with the phone book or text feature on: common
	 * AT setup, SMS centre, entry length limits, SMS status reports and storage sizes, in that
	 * order.
	 */
	private void executeinit()
	{
		try
		{
			if ( MutiDeviceService.curServer !=null && (PublicConfig.phoneBookFlag || PublicConfig.textFlag))
			{
				TelBookInterImplByGSM.executeCommonAT(null);
				setSimCenter();
				checkSimTelLength();
				SimMessageSendServer.InitSmsStateReport();
				checkSimSize();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Lighter per-pass check for a ready, unlocked SIM. The length, size and SMS-centre steps each
	 * query only while their value is still missing, so repeated calls cost little once the values
	 * are known.
	 */
	private void executeinitRepeat()
	{
		try
		{
			if (MutiDeviceService.curServer !=null && (PublicConfig.phoneBookFlag || PublicConfig.textFlag) 
					&& TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) 
					&& PublicConfig.notSimLock.equals(PublicConfig.simLockState)
					&& (PublicConfig.phoneBookFlag || PublicConfig.textFlag))
			{
					checkSimTelLength();
					checkSimSize();
					setSimCenter();
		
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Queries the SIM storage size while accessMaxSize is empty or "0" and the PIN state contains
	 * the ready marker.
	 */
	private void checkSimSize()
	{
		try
		{
			if (MutiDeviceService.curServer !=null && (PublicConfig.phoneBookFlag || PublicConfig.textFlag) )
			{
				if ((Tools.isEmpty(PublicConfig.accessMaxSize) ||"0".equalsIgnoreCase(PublicConfig.accessMaxSize)))
				{
					if(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
					{
						QueryDiagnosisInfoManage.checkAccessMaxSize();
					}	
					log.info("**********checkSimSize******************PublicConfig.simLockState="+PublicConfig.simLockState+"  PublicConfig.userAccessSize="+PublicConfig.userAccessSize);
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	/**
	 * Sets the SMS status icon when the text feature is on and the PIN is ready: the flashing SIM
	 * icon when unread SIM messages exist, otherwise an icon loaded from the bare image directory
	 * path.
	 */
	public void tipShow()
	{
		if(PublicConfig.textFlag)
		{
			if(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
			{
				try {
					count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
					if(count>0)
					{
						if(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
						{
							af.rigthSmsJlabel.setIcon(Tools
								.pictureLevelRetroflexion(path + cb.getImages_SimFlush()));
						}
						else
						{
							af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path));
						}
					}
					else
					{
						af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path));
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}	
		}
	}
	/**
	 * Queries the SIM name and number length limits while either one is unknown or "0" and the PIN
	 * state contains the ready marker.
	 */
	private void checkSimTelLength()
	{
		try
		{
			if (MutiDeviceService.curServer !=null && (PublicConfig.phoneBookFlag || PublicConfig.textFlag))
			{
				
				if (Tools.isEmpty(PublicConfig.simTelMaxLength)
						|| PublicConfig.simTelMaxLength.equals("0")
						|| PublicConfig.simNameMaxLength.equals("0"))
				{
					if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
					{
						QueryDiagnosisInfoManage.checkSimTelLength();
					}
					log.info("**********querySimTelLength*****************PublicConfig.simNameMaxLength="+PublicConfig.simNameMaxLength+"  PublicConfig.simTelMaxLength="+PublicConfig.simTelMaxLength);	
				}
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	/**
	 * Rebuilds the phone-book tree and reloads the contact list of the store chosen by the tree
	 * path: local when the path contains the local label, device when it contains the device
	 * label, otherwise SIM. Does nothing until the phone-book panel exists; errors are logged.
	 */
	private void refreshTelhome()
	{
		try
		{
			if (MutiDeviceService.curServer !=null && (PublicConfig.phoneBookFlag || PublicConfig.textFlag))
			{
				log.info("**************refreshTelhome**********************************************start1**");
				TeleManageLocal tele = new TeleManageLocal();
				TeleManageSim sim = new TeleManageSim();
				TeleManageDevice device = new TeleManageDevice();
				if(af.phoneBookPanel !=null)
				{
					af.phoneBookPanel.isChangeCall = true;
					
					log.info("**************refreshTelhome**************************************start2********end**");
					tele.freshLocalTree(af.phoneBookPanel, AppFrame.telBoolDefaultTreePath, af.phoneBookPanel.tree);
					HashMap map1 = new HashMap();
					map1.put("panel", af.phoneBookPanel);
					map1.put("id", null);
										
				if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local()) > -1)
				{
					tele.freshContact(map1);
				} else if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Device()) > -1)
				{
					device.freshContact(map1);
				}
				else
				{
					sim.freshContact(map1);
				}
				
					af.phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
				
				}
				log.info("**************refreshTelhome**********************************************end**");
			}
		}catch(Exception ex){
			log.error("**************refreshTelhome**************error 2**********************************");
			ex.printStackTrace();
		}
	}

	/**
	 * Moves unread SIM messages off the SIM lists. With save-to-local set to "1", unread messages
	 * (type "3") and unread reports ("4") go to local storage, and the SIM duplicates listed in
	 * dupindex are deleted and that list is cleared. Otherwise only reports are moved, with their
	 * list cleared on success. Each unread message row is itself a List; it gets "6" appended in
	 * place and is also added to readSMSList.
	 */
	public void readSimToLocal()
	{
		
		SMSHelper smsSaveModel = new SMSHelper();
		if(MutiDeviceService.curServer !=null )
		{
			HashMap map = null;
			if ((PublicConfig.phoneBookFlag || PublicConfig.textFlag)&& "1".equals(smsSaveModel.isSaveToLocal()))
			{
				if ((commonMethodBySMS.unReadSMSList != null
						&& commonMethodBySMS.unReadSMSList.size() > 0)
						|| (commonMethodBySMS.unReadReportSMSList != null && commonMethodBySMS.
								unReadReportSMSList.size() > 0))
				{
					try
					{
						if (commonMethodBySMS.unReadSMSList.size() > 0)
						{
							map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
									MoveMessageToLacalServer.getList(commonMethodBySMS.unReadSMSList),
									"3");
						}
						if (commonMethodBySMS.unReadReportSMSList.size() > 0)
						{
							MoveMessageToLacalServer.moveUnReadReportSMSToLacal(
									MoveMessageToLacalServer.getList(commonMethodBySMS.
											unReadReportSMSList), "4");
						}
						List list = CommonMethodBySMS.dupindex;
						MoveMessageToLacalServer.deleteSimCardDupData(list);
						CommonMethodBySMS.dupindex.clear();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}else{
				if (commonMethodBySMS.unReadReportSMSList.size() > 0)
				{
					try
					{
						boolean flag = MoveMessageToLacalServer.moveUnReadReportSMSToLacal(
										MoveMessageToLacalServer.getList(commonMethodBySMS.
										unReadReportSMSList), "4");
						if(flag)
						{
							commonMethodBySMS.unReadReportSMSList.clear();
						}

					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				List dd = new ArrayList();
				for(int i=0;i<commonMethodBySMS.unReadSMSList.size();i++){
					dd = (List)commonMethodBySMS.unReadSMSList.get(i);
					dd.add("6");
					commonMethodBySMS.readSMSList.add(dd);
				}
			}
		}
		
	}
	
	/**
	 * Same move for the blank-slot lists filled by getNotReadSimFromBlankThread, both through
	 * moveUnReadSMSMessageToLacal with types "3" and "4". Afterwards it refreshes the diagnosis
	 * counts and, when unread SIM messages remain, plays the sound and shows the flashing icon.
	 */
	private void readnotReadSimToLocal( )
	{
		HashMap map = null;
		if (( PublicConfig.phoneBookFlag || PublicConfig.textFlag ))
		{
			if ((readunReadSimManage.unReadSMSList1 != null
					&& readunReadSimManage.unReadSMSList1.size() > 0)
					|| (readunReadSimManage.unReadReportSMSList1 != null && readunReadSimManage.
							unReadReportSMSList1.size() > 0))
			{
				try
				{
					if (readunReadSimManage.unReadSMSList1.size() > 0)
					{
						log.error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal******readunReadSimManage.unReadSMSList1="+readunReadSimManage.unReadSMSList1);
						map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
								MoveMessageToLacalServer.getList(readunReadSimManage.unReadSMSList1),
								"3");
					}
					if (readunReadSimManage.unReadReportSMSList1.size() > 0)
					{
						log.error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal*****readunReadSimManage.unReadReportSMSList1="+readunReadSimManage.unReadReportSMSList1);
						map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
								MoveMessageToLacalServer.getList(readunReadSimManage.
								unReadReportSMSList1), "4");
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
				if(count>0){
					Tools.auditonSoundFile();
					PublicConfig.smsflashFlag = true;
					af.rigthSmsJlabel.setIcon(Tools
							.pictureLevelRetroflexion(path + cb.getImages_SimFlush()));
					if(!PublicConfig.smsflashFlag)
					{
						af.rigthSmsJlabel.setIcon(Tools
								.pictureLevelRetroflexion(path));
					}
				}else{
					af.rigthSmsJlabel.setIcon(Tools
							.pictureLevelRetroflexion(path));
				}
				
				
			}
		}
	}
	/**
	 * Rechecks the SIM for new unread messages, but only after a full inbox read has finished
	 * ("end") and at most once per checNotReadSimBewteenTime. It clears the lists and the reply,
	 * asks for a read with readSimType "0", and a worker parses the reply into the blank-slot
	 * lists and moves them. When no reply has arrived yet, the worker sets simOneByOneread to
	 * "true" for simInfoReadThreadSleep, which holds off a full read, and then back to "end".
	 */
	public void getNotReadSimFromBlankThread() 
	{
		if(PublicConfig.simOneByOneread.equals("end"))
		{
			newtime = System.currentTimeMillis();
			betweenTime = Math.abs(newtime-oldtime);
				if(betweenTime>= PublicConfig.checNotReadSimBewteenTime)
				{
					oldtime = newtime;
					try {
						
						
						if (PublicConfig.phoneBookFlag || PublicConfig.textFlag)
						{
							CommServer.simListStr = null;
							readunReadSimManage.unReadSMSList1.clear();
							readunReadSimManage.unReadReportSMSList1.clear();
							HashMap map = new HashMap();
							map.put("readSimType", "0");
							SmsObjectFactory.getSmsObjectFactory()
							.getISimInboxInterImpl()
							.readAllMessage(map);
							
							Thread tt = new Thread(new Runnable() 
							{
								public void run() 
								{
									if(Tools.isEmpty(CommServer.simListStr))
									{
										try {
												PublicConfig.simOneByOneread = "true";
												Thread.currentThread().sleep(PublicConfig.simInfoReadThreadSleep);
												PublicConfig.simOneByOneread = "end";
										}
										catch (Exception ex)
										{
											
										}
									}
									if(!Tools.isEmpty(CommServer.simListStr))
									{
										log.error("***************  thread[getNotReadSimFromBlankThread]***************CommServer.simListStr="+TextUtil.replaceStr2(CommServer.simListStr, "null",""));
										readunReadSimManage.autoReceiveSIMMessage1(TextUtil.replaceStr2(CommServer.simListStr, "null",""));
										CommServer.simListStr = null;
			                             
									}
									if ((readunReadSimManage.unReadSMSList1 != null
											&& readunReadSimManage.unReadSMSList1.size() > 0) 
											|| (readunReadSimManage.unReadReportSMSList1 != null 
													&& readunReadSimManage.unReadReportSMSList1.size() > 0)
											)
									{
										
										log.error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadSMSList1="+readunReadSimManage.unReadSMSList1);
										log.error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadReportSMSList1="+readunReadSimManage.unReadReportSMSList1);
										readnotReadSimToLocal();
									}
								}
									
							});
							tt.start();
										
						}
					}  catch (Exception ex) {
						ex.printStackTrace();
					}			
				}	
		}
	}
	
	/**
	 * Variant of SimReadThreadOneByOne that skips the SMS panel state updates and also passes
	 * readSMSList to NewSimTipServer after parsing. It uses the same states: "true" while reading,
	 * "end" on a reply (empty or not), "false" when the index query failed.
	 */
	public void dndSimReadThreadOneByOne()
	{
		try
		{
			if (MutiDeviceService.curServer !=null && 
					(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
					&& PublicConfig.notSimLock.equals(PublicConfig.simLockState)) && (PublicConfig.phoneBookFlag || PublicConfig.textFlag))
			{
				PublicConfig.simOneByOneread = "true";
				Thread tt = new Thread(new Runnable() {
					public void run() {
						NetCommService netComm = NetCommService.getInstance();
						String smsNumber[] = null;
						try {
							smsNumber = netComm.autoReceiveSIMMessage0();
							log.error("------[simread]-3--------smsNumber="+smsNumber);
	
						} catch (Exception ex) {
							log.error("------[simread]-4--------smsNumber="+smsNumber);
							ex.printStackTrace();
							PublicConfig.simOneByOneread = "false";
						}
			
					  	if (smsNumber != null && smsNumber.length != 0) {
								try {
									commonMethodBySMS.autoReceiveSIMMessage(smsNumber);
									NewSimTipServer.responseSmsInboxContent1(commonMethodBySMS.readSMSList);
								} catch (Exception ex) {
									ex.printStackTrace();
								}
								PublicConfig.simOneByOneread = "end";
								log.error("------[simread]--readSimToLocal()-smsNumber.length != 0:set not reading--");
			
						} else if (smsNumber != null && smsNumber.length == 0) {
							PublicConfig.simOneByOneread = "end";
							log.error("------[simread]--readSimToLocal()-smsNumber.length == 0: set not reading--");
			
						} else if (smsNumber == null) {
							PublicConfig.simOneByOneread = "false";
						}
						if (PublicConfig.simOneByOneread.equals("end")) 
						{						
							
							try {
								tipShow();
							}  catch (Exception ex) {
								log.error("------[simread]--tipShow()-error--");
	
							}
							try {
								shortMessageTip();
							} catch (Exception ex) {
								log.error("------[simread]--shortMessageTip()-error--");
	
							}
							try {
								refreshSimPanel();
							} catch (Exception ex) {
								log.error("------[simread]-refreshSimPanel()-error--");
							}
							
						}
						
					}
				});
				tt.start();
			}
		}catch(Exception ex){
			log.error("------[simread]-SimReadThreadOneByOne()-error--"+ex.getMessage());
		}
	}
	
	/**
	 * Full SIM inbox read. It sets simOneByOneread to "true" on the calling thread so that the
	 * next pass does not start another, stamps oldtime, marks the SMS panel as reading and updates
	 * the tree; a worker then fetches the message indexes. A null result or an exception sets
	 * "false" so a later pass retries. An empty array or parsed messages set "end", update the
	 * panel states, and run the unread icon, the full-store check and the table refresh.
	 */
	public void SimReadThreadOneByOne()
	{
		try
		{
			if (MutiDeviceService.curServer !=null && 
					(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
					&& PublicConfig.notSimLock.equals(PublicConfig.simLockState)) && (PublicConfig.phoneBookFlag || PublicConfig.textFlag))
			{
				PublicConfig.simOneByOneread = "true";
				AppFrame appFrame = AppFrame.getAppFrameInit();
				log.error("**********[simread]*****1*********SimReadThreadOneByOne********PublicConfig.PinStatus="+PublicConfig.PinStatus+
						"******UpdateSmsTreeNode.updateDriveTreeNode()********************PublicConfig.simReadResult====================="+PublicConfig.simReadResult);
				if (appFrame.smsPanel != null) {
					appFrame.smsPanel.setSmsReadState();
					SmsConfigInfo.smsReadState = true;
				} else {
					SmsConfigInfo.smsReadState = false;
				}
				oldtime = System.currentTimeMillis();
				try 
				{
					ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode();
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
					log.error("-----[simread]-2-error:----ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode()-------------");
				}
				
				Thread tt = new Thread(new Runnable() {
					public void run() {
						AppFrame appFrame = AppFrame.getAppFrameInit();
						NetCommService netComm = NetCommService.getInstance();
						String smsNumber[] = null;
						try {
							smsNumber = netComm.autoReceiveSIMMessage0();
							log.error("------[simread]-3--------smsNumber="+smsNumber);
	
						} catch (Exception ex) {
							log.error("------[simread]-4--------smsNumber="+smsNumber);
							ex.printStackTrace();
							PublicConfig.simOneByOneread = "false";
						}
	
							if (smsNumber != null && smsNumber.length != 0) {
							try {
								commonMethodBySMS.autoReceiveSIMMessage(smsNumber);
							} catch (Exception ex) 
							{
								ex.printStackTrace();
							}
							if (appFrame.smsPanel != null) {
								appFrame.smsPanel.setSmsReadState();
								SmsConfigInfo.smsReadState = true;
							} else {
								SmsConfigInfo.smsReadState = false;
							}
							if (appFrame.smsPanel != null) {
								appFrame.smsPanel.setSmsReadAfterState();
								SmsConfigInfo.smsReadAfterState = true;
							} else {
								SmsConfigInfo.smsReadAfterState = true;
							}
							
							PublicConfig.simOneByOneread = "end";
							log.error("------[simread]--readSimToLocal()-smsNumber.length != 0:set not reading--");
	
						} else if (smsNumber != null && smsNumber.length == 0) {
							if (appFrame.smsPanel != null) {
								appFrame.smsPanel.setSmsReadState();
								SmsConfigInfo.smsReadState = true;
							} else {
								SmsConfigInfo.smsReadState = false;
							}
							if (appFrame.smsPanel != null) {
								appFrame.smsPanel.setSmsReadAfterState();
								SmsConfigInfo.smsReadAfterState = true;
							} else {
								SmsConfigInfo.smsReadAfterState = true;
							}
							PublicConfig.simOneByOneread = "end";
							log.error("------[simread]--readSimToLocal()-smsNumber.length == 0: set not reading--");
	
						} else if (smsNumber == null) {
							PublicConfig.simOneByOneread = "false";
						}
						if (PublicConfig.simOneByOneread.equals("end")) 
						{						
							try {
								tipShow();
							}  catch (Exception ex) {
								log.error("------[simread]--tipShow()-error--");
	
							}
							try {
								shortMessageTip();
							} catch (Exception ex) {
								log.error("------[simread]--shortMessageTip()-error--");
	
							}
							try {
								refreshSimPanel();
							} catch (Exception ex) {
								log.error("------[simread]-refreshSimPanel()-error--");
							}
							
						}
					}
				});
				tt.start();
			}
		}catch(Exception ex){
			log.error("------[simread]-SimReadThreadOneByOne()-error--"+ex.getMessage());
		}
	}
	
	/**
	 * Merges the read and sent SIM messages, sorts them, and rebuilds the SMS table only when
	 * PublicConfig.simMenuListValue is "12". The old mouse listener is removed and the selection
	 * count reset. simReadResult becomes "4" whether or not the refresh worked.
	 */
	private void refreshSimPanel()
	{
		if ((PublicConfig.phoneBookFlag
				|| PublicConfig.textFlag))
		{
				Vector<Vector> sumRowContent = null;
				try
				{
					List dd = new ArrayList();
					dd.addAll(commonMethodBySMS.readSMSList);
					if(commonMethodBySMS.readSMSList != null && commonMethodBySMS.sendSMSList != null && commonMethodBySMS.sendSMSList.size()>0){
						dd.addAll(commonMethodBySMS.sendSMSList);
					}
					sumRowContent = Tools.sortSimContent(dd);
					log.info("===============refresh sim tree=====PublicConfig.simMenuListValue================="+PublicConfig.simMenuListValue);
					if("12".equalsIgnoreCase(PublicConfig.simMenuListValue)){
						AppFrame appFrame = AppFrame.getAppFrameInit();
						appFrame.smsPanel.rowContent = sumRowContent;
						appFrame.smsPanel.tableHeader = SmsContentPanel.getTableHeader();
						// Widths are read from the old model before setModel replaces it, and
						// restored afterwards.
						List temp = Tools.getTableWidth(appFrame.smsPanel.boxTable);
					    TableModel defaultTableModel = new SmsTableModel(
								appFrame.smsPanel.rowContent, appFrame.smsPanel.tableHeader);
						appFrame.smsPanel.boxTable.setModel(defaultTableModel);
						Tools.setTableWidth(appFrame.smsPanel.boxTable, temp);
						if (appFrame.smsPanel.smsMouse != null)
						{
							appFrame.smsPanel.boxTable
									.removeMouseListener(appFrame.smsPanel.smsMouse);
							appFrame.smsPanel.smsMouse = null;
						}
						Tools.setTableColumn(appFrame.smsPanel.rowContent, appFrame.smsPanel.boxTable);
						Tools.setSmsButtonAndTextArea(appFrame.smsPanel);
						SmsListSelectionListener.selectionCount = 0;
						log.info("===============refresh sim tree================================");
						appFrame.smsPanel.boxTable.updateUI();
					}
					PublicConfig.simReadResult = "4";

				} catch (Exception e) {
					e.printStackTrace();
					PublicConfig.simReadResult = "4";
				}
		}
	}
	/**
	 * When flow reporting is "1", starts a counter thread and switches the frame to its connected
	 * look: Close Connect label, connected icon and visible speed labels. On each one-second tick
	 * the thread sets TimerCall.statusCall to 0 and advances ScheduledTask.sec twice, passing the
	 * middle value to refreshDataShow; e.g. 10 becomes 11, 11 is shown, then the counter is 12.
	 * When appFrame.Flag turns true, it zeroes all flux, speed and time counters, resets the
	 * transfer time and ends.
	 */
	private void callfun(){	
			if(PublicConfig.isDSFLOWRPT.equals("1")){
			AppFrame appFrame =AppFrame.getAppFrameInit();
			Thread thr = new Thread(new Runnable() {
			// The thread keeps its own frame reference, fetched when the runnable is created.
			AppFrame appFrame = AppFrame.getAppFrameInit();

			public void run() {
				while(true){
					if(appFrame.Flag){
					appFrame.transferTime.setUserObject(appFrame.lb.getOperation_2_TransferTime()+"00:00:00");
					log.info("disconnect the net in the shell by flag");
				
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
						NetCommService.repDSDownFlow = 0;
						Tools.lSecondToday = 0;
						Tools.lSecondWeek = 0;
						Tools.lSecondMonth = 0;
						Tools.lSecondYear = 0;
					
					return ;
					}else{
					TimerCall.statusCall = 0;
					ScheduledTask.sec++;
					ScheduledTask.refreshDataShow(ScheduledTask.sec++);
					try {
						Thread.currentThread().sleep(1 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	});
	thr.start();
	
	appFrame.dialUpFlag = true; 
	appFrame.dialUpCutStatus();
	appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
	appFrame.connButton.setEnabled(true);
	appFrame.connectStatusLabel.setIcon(Tools
			.pictureLevelRetroflexion(path + cb.getImages_connectStatus2()));
		String success = "Success";
		appFrame.connButton.setName(success);
		appFrame.connButton.setText(lb.getOperation_1_Close_Connect());
		appFrame.upload.setVisible(true);
		appFrame.uploadSpeed.setVisible(true);
		appFrame.download.setVisible(true);
		appFrame.downloadSpeed.setVisible(true);
	
	AppFrame.frame.refreshHtml_DialUp(); 	
			
	}
	log.info("In the networkThread.java ,the connect flag is :["+PublicConfig.isDSFLOWRPT+"]");
	}
	/**
	 * Handles at most one SMS report from the pool per call; run and ShortMessageSignal each call
	 * it, so a burst is worked off over several passes. When NewSimTipServer accepts the report, a
	 * sound plays. "+CMTI" (new message stored) or "+CDSI" (status report stored) sets the
	 * flashing icon, refreshes the unread count and shows tip 1 or tip 2.
	 */
	public void receiveShortMessage() {
		if (MutiDeviceService.curServer != null && (PublicConfig.phoneBookFlag || PublicConfig.textFlag)) 
		{
			SmsPool smsPool = SmsPool.getSmsPool();
			String reportInfo = (String) smsPool.pollSms();
			if (reportInfo == null || Tools.isEmpty(reportInfo)) 
			{
				return;
			}
			log.error("--[getpool]-PublicConfig.PinStatus="+ PublicConfig.PinStatus+"--NetworkThread***********reportInfo="+ reportInfo);
			boolean flag = NewSimTipServer.readSimReportManage(reportInfo);
			log.error("--[getpool]receiveShortMessage--> [readSimReportManage :remove and  delete]  Result:returnflag="+ flag + "\n" + "reportInfo=" + reportInfo);
			if (flag) 
			{
				com.huawei.mobilePartner.common.util.Tools.auditonSoundFile();
				if (reportInfo.indexOf("+CMTI") > -1 || reportInfo
						.indexOf("+CDSI") > -1) 
					{
					PublicConfig.smsflashFlag = true;
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path
							+ cb.getImages_SimFlush()));
				}
				// Clears the icon only when no earlier report has left the flash flag set.
				if (!PublicConfig.smsflashFlag) {
					af.rigthSmsJlabel.setIcon(Tools
							.pictureLevelRetroflexion(path));
				}
				CommonMethodBySMS
						.queryNotReadSimCount(new HashMap());
				if (reportInfo.indexOf("+CMTI") > -1) {
					NewSimTipServer.tipInfoShow(1);
				}
				if (reportInfo.indexOf("+CDSI") > -1) {
					NewSimTipServer.tipInfoShow(2);
				}

			
			}
		}
	}
	/**
	 * Checks for full message stores when a device is present and the PIN is ready. On CDMA, the
	 * device store counts as full when the current-count text contains the limit text, e.g. "100"
	 * and "100". For the SIM, isSullReport "0" lets the full panel show once when the count equals
	 * a non-zero maximum; it goes back to "0" when either count is unknown or the check fails.
	 */
	private void shortMessageTip()
	{
		if (MutiDeviceService.curServer !=null && (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)
					&& (PublicConfig.phoneBookFlag || PublicConfig.textFlag)))
				{
					
					
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
					if(DeviceCommService.productType.equals("CDMA")){
						
						SmsMaxValue smsLimit = new SmsMaxValue();
						String limitSms = smsLimit.smsMeMax()[1];
						String currentSms = smsLimit.smsMeMax()[0];
						if(currentSms.indexOf(limitSms) > -1){
							SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "Device");
						}
					}
					
					if(PublicConfig.isSullReport.equals("0")){
						com.huawei.mobilePartner.common.util.Tools.logToControl("err", "-------PublicConfig.shortMessageCount"+PublicConfig.shortMessageCount);
						com.huawei.mobilePartner.common.util.Tools.logToControl("err", "-------PublicConfig.shortMessageMaxCount"+PublicConfig.shortMessageMaxCount);
						try {
							if(!lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageCount)
									&& !lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageMaxCount)){
							
								if(PublicConfig.shortMessageCount.equals(PublicConfig.shortMessageMaxCount) && !PublicConfig.shortMessageMaxCount.equals("0")){
									PublicConfig.isSullReport = "1";
									SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(), "SIM");
								}
							}
							else{
								PublicConfig.isSullReport = "0";
							}
						} catch (Exception ex) {
							ex.printStackTrace();
							log.error("----new SmsIsFullPanel(AppFrame.getAppFrameInit())---error"+ex.getMessage());
							PublicConfig.isSullReport = "0";
						}
					}
				}
	}
	/**
	 * Applies the IMSI-based APN once per device; this needs initAPNFlag "0" and an IMSI that is
	 * neither empty nor the localized unknown text.
	 */
	private void APNinit()
	{
		if ("0".equals(initAPNFlag) && !lb.getUnknown()
				.equalsIgnoreCase(Tools.checkNull(ConfigInterface.imsiString))
				&& !Tools.isEmpty(ConfigInterface.imsiString))
		{
			Tools.setIMSIAPN();
			log.info("-----------------------------Tools.setIMSIAPN()---------------------------------------------");
						
			initAPNFlag = "1";
		}
	}
	/**
	 * Reads one SIM-state report from the pool and updates the SIM and service state from each of
	 * its lines. With the display enabled and no device type, the no-SIM icon is shown first. In
	 * ^SIMST, a first field of 255 means the SIM was removed, 0 means invalid and anything else
	 * ready. ^SYSINFO needs at least seven fields and uses field 0 for service (2 is valid) and
	 * field 4 for the SIM state; ^SRVST uses field 0 for service. Removal and service handling
	 * fire only when simStateFlag or serverStateFlag changes.
	 */
	private void refreshSimstInfo(){
		if(!"0".equals(cb.getSimStatusDisplay())){
			String deviceName = MutiDeviceService.getCurrentDeviceType();
			if ("".equals(deviceName)){	
				AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());
				AppFrame.getInstance().simStatusLabel.setIcon(Tools
						.pictureLevelRetroflexion(path + cb.getSim_no_img()));
			}
		}
		String strSimst = (String)SimStatePool.getSimStatePool().pollSimst();
		if (strSimst == null)
		return;
		log.info("=======simst enter========>" + strSimst);
		String[] divStr = TextUtil.split(strSimst,System.getProperty("line.separator"));
		for (int iRow = 0; iRow < divStr.length; iRow++)
		{
			String strRow = divStr[iRow];
			log.info("simst=====strRwo==>" + strRow);
			if(strRow.indexOf("^SIMST:") > -1)
			{
				strRow = TextUtil.replaceStr(strRow,"^SIMST:","");
				String[] simstValue = strRow.split(",");
				if (simstValue[0].equals("255"))
				{
					if (!PublicConfig.simStateFlag)
					{
						log.info("==>SIMST tip:255 ");
						PublicConfig.simStateFlag = true;
						DriveEvulsionSearch.NothingSimInitTip();
						SimMessageSendServer.freshByRemoveSIM();
						try {
							UpdateSmsTreeNode.updateDriveTreeNode();
						} catch (Exception e) {
							log.info("updateDirveTreeNode has error : "
									+ e.toString());
							e.printStackTrace();
						}
						if(!"0".equals(cb.getSimStatusDisplay())){
							AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());		
							AppFrame.getInstance().simStatusLabel.setIcon(Tools
									.pictureLevelRetroflexion(path + cb.getSim_no_img()));
						}
					}
				} else
				{
					log.info("==>SIMST:!255 ");
					PublicConfig.simStateFlag = false;
					if(!"0".equals(cb.getSimStatusDisplay())){
						if(simstValue[0].equals("0"))
						{
							AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_invalid());		
							AppFrame.getInstance().simStatusLabel.setIcon(Tools
									.pictureLevelRetroflexion(path + cb.getSim_invalid_img()));
						}
						else
						{
							AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_ready());		
							AppFrame.getInstance().simStatusLabel.setIcon(Tools
									.pictureLevelRetroflexion(path + cb.getSim_ready_img()));
						}
					}
					
				}
			}
			if (strRow.indexOf("^SYSINFO:") > -1)
			{
				strRow = TextUtil.replaceStr(strRow, "^SYSINFO:", "");
				String[] vContent = strRow.split(",");
				// Example: "2,3,0,5,1,,4" has seven fields, so service is valid and SIM state 1
				// shows the ready icon.
				if(vContent.length >= 7)
				{
					if(vContent[0].trim().equals("2"))
					{
						if(!PublicConfig.serverStateFlag){
							log.info("SIMST Pool serve valid===: "+strRow);
							PublicConfig.serverStateFlag = true;
							SimMessageSendServer.freshByServeValidOrUnvalid(true);
						}
						
					}
					else
					{
						if(PublicConfig.serverStateFlag){
							log.info("SIMST Pool serves unvalid===: "+strRow);
							PublicConfig.serverStateFlag = false;
							SimMessageSendServer.freshByServeValidOrUnvalid(false);
						}
						
					}
					if (vContent[4].equals("255"))
					{
						if (!PublicConfig.simStateFlag)
						{
							log.info("==>simst SysInfo tip:255 ");
							PublicConfig.simStateFlag = true;
							DriveEvulsionSearch.NothingSimInitTip();
							SimMessageSendServer.freshByRemoveSIM();
							try {
								UpdateSmsTreeNode.updateDriveTreeNode();
							} catch (Exception e) {
								log.info("updateDirveTreeNode has error : "
										+ e.toString());
								e.printStackTrace();
							}
							if(!"0".equals(cb.getSimStatusDisplay())){
								AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());		
								AppFrame.getInstance().simStatusLabel.setIcon(Tools
										.pictureLevelRetroflexion(path + cb.getSim_no_img()));
							}
						}
					}
					else
					{
						log.info("==>simst SysInfo:!255 ");
						PublicConfig.simStateFlag = false;
						if(!"0".equals(cb.getSimStatusDisplay())){
							if(vContent[4].equals("0"))
							{
							AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_invalid());		
							AppFrame.getInstance().simStatusLabel.setIcon(Tools
									.pictureLevelRetroflexion(path + cb.getSim_invalid_img()));
							}
							else
							{
							AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_ready());		
							AppFrame.getInstance().simStatusLabel.setIcon(Tools
									.pictureLevelRetroflexion(path + cb.getSim_ready_img()));
							}
						}
						
					}
				}
				
			}
			
			
			if (strRow.indexOf("^SRVST:") > -1)
			{
				strRow = TextUtil.replaceStr(strRow, "^SRVST:", "");
				String[] vContent = strRow.split(",");
				if(vContent != null && vContent.length >= 1)
				{
					if ("2".equalsIgnoreCase(vContent[0].trim()))
					{
						if(!PublicConfig.serverStateFlag){
							log.info("SIMST POOL SRVST :"+strRow);
							PublicConfig.serverStateFlag = true;
							SimMessageSendServer.freshByServeValidOrUnvalid(true);
						}
					}
					else 
					{
						if(PublicConfig.serverStateFlag){
							log.info("SIMST POOL SRVST :"+strRow);
							PublicConfig.serverStateFlag = false;
							SimMessageSendServer.freshByServeValidOrUnvalid(false);
						}
					}
				}
			}
		}
		log.info("=======simst leave========>" + strSimst);
	}	
	/**
	 * Sends the CLIP, CSSN and CCWA setup once each time the PIN becomes disabled or not
	 * requested. It then updates the call panel when the device type changes: an empty type passes
	 * null to setComponentState, and any other type passes "". The type is remembered in
	 * PublicConfig.callDeviceType, so an unchanged type returns early.
	 */
	private void refreshDeviceInfoUI() {
		if(!PublicConfig.PinStatus.equals(PublicConfig.pinForbid)&&!PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)) {
			isCallAT = true;
		} else if (isCallAT)	{
			ATFactory.getATFactory().getCallServiceImpl().makeCLIP();
			ATFactory.getATFactory().getCallServiceImpl().makeCSSN();
			ATFactory.getATFactory().getCallServiceImpl().makeCCWA();
			isCallAT = false;
		}
		String deviceType = MutiDeviceService.getCurrentDeviceType();
		if(deviceType==null&&PublicConfig.callDeviceType==null)return;
		else if(deviceType.equals(PublicConfig.callDeviceType))return;
		else if(null==deviceType||"".equals(deviceType)){
			af.createCallPanel().setComponentState(null);
			PublicConfig.callDeviceType = deviceType;
		}
		else{
			af.createCallPanel().setComponentState("");
			PublicConfig.callDeviceType = deviceType;
		}
	}
	
	/**
	 * While isDSFLOWRPT is "1", starts one flow-time counter thread that advances
	 * ScheduledTask.sec once a second without end. While isDSFLOWRPT is "0", it cancels the timer;
	 * if a counter thread was ever started, it also zeroes the flux, speed and time counters,
	 * resets the transfer time text and stops that thread. It then clears calltimefresh, so a
	 * later "1" starts a new counter.
	 */
	public void executeDateTime(){
		if("1".equals(PublicConfig.isDSFLOWRPT) && !calltimefresh.equals("1")){ 
			thr = new Thread(new Runnable()
			{
				public void run() {
					calltimefresh = "1";
					if("1".equals(PublicConfig.isDSFLOWRPT))	{
						while(true){
							ScheduledTask.refreshDataShow(ScheduledTask.sec++);
							try {
								Thread.currentThread().sleep(1 * 1000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
					else{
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
					NetCommService.repDSDownFlow = 0;
					Tools.lSecondToday = 0;
					Tools.lSecondWeek = 0;
					Tools.lSecondMonth = 0;
					Tools.lSecondYear = 0;
					calltimefresh = "";
					}
					AppFrame.frame.transferTime.setUserObject(
							AppFrame.frame.lb.getOperation_2_TransferTime()+"00:00:00");
				}
			},"executeDateTime");
			thr.start();
		}
		if("0".equals(PublicConfig.isDSFLOWRPT)){
			if(timer!=null)
				timer.cancel();
			if(thr!=null){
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
				NetCommService.repDSDownFlow = 0;
				Tools.lSecondToday = 0;
				Tools.lSecondWeek = 0;
				Tools.lSecondMonth = 0;
				Tools.lSecondYear = 0;
				AppFrame.frame.transferTime.setUserObject(
						AppFrame.frame.lb.getOperation_2_TransferTime()+"00:00:00");
				try
				{
					try
					{
						thr.stop();
					}
					catch(Exception e)
					{
						log.error("close "
								+ MutiDeviceService.curServer.portIDStr + " faile "
								+ e.toString());
					}
				}
				catch (Exception ex)
				{
					ex.printStackTrace();
				}
			}
			calltimefresh = "";
		}
	}
	
	/**
	 * Maps a GSM CSQ level to bars: 99 clears the labels, and below 14 shows no bars but sets the
	 * operator and mode. Then 14–15, 16, 17–18, 19–20 and above 20 give one to five bars; e.g. 17
	 * gives three bars.
	 */
	private void show2GInfo(int netInfo,String temp,String strRoaming,String networkMode){
		if (netInfo == 99) {
			af.leftStatusLabel.setIcon(mn0);
			af.leftStatusLabel2.setText("");
			af.leftStatusLabel3.setText("");
		} else if (netInfo < 14) {
			setProviderToUI(temp, strRoaming);
			af.leftStatusLabel.setIcon(mn0);
			af.leftStatusLabel2.setText(networkMode);
		} else {

			if (netInfo <= 15)
				af.leftStatusLabel.setIcon(mn1);
			else if (netInfo <= 16)
				af.leftStatusLabel.setIcon(mn2);
			else if (netInfo <= 18)
				af.leftStatusLabel.setIcon(mn3);
			else if (netInfo <= 20)
				af.leftStatusLabel.setIcon(mn4);
			else if (netInfo > 20)
				af.leftStatusLabel.setIcon(mn5);
			setProviderToUI(temp, strRoaming);
			af.leftStatusLabel2.setText(networkMode);
		}
	}
	
	/**
	 * Chooses bars for a 3G cell from the CSNR reply "rscp,ecio" when one is present, and from CSQ
	 * otherwise. RSCP below -115 together with Ec/Io below -18 clears the labels; otherwise the
	 * first matching pair wins, e.g. "-95,-12" fails -91 but meets -97 and -13, giving four bars.
	 * Without a reply, CSQ 99 clears and below 7 shows no bars; then up to 9, 10, 12 and 14, and
	 * above 14, give one to five bars. A non-numeric field throws out of the method.
	 */
	private void show3GInfo(int netInfo,String temp,String strRoaming,String networkMode){
		String cnsr = netComm.getCunrrentCSNR();
		if(!"".equals(cnsr)){
			String rs = cnsr.split(",")[0];
			String ec = cnsr.split(",")[1];
			int rscp = Integer.valueOf(rs);
			int ecio = Integer.valueOf(ec);
			
				if (rscp < -115 && ecio < -18) {
					af.leftStatusLabel.setIcon(mn0);
					af.leftStatusLabel2.setText("");
					af.leftStatusLabel3.setText("");
				} else {
					if (rscp >= -91&& ecio >= -13)
						af.leftStatusLabel.setIcon(mn5);
					else if (rscp >= -97 && ecio >= -13)
						af.leftStatusLabel.setIcon(mn4);
					else if (rscp >= -104 && ecio >= -15)
						af.leftStatusLabel.setIcon(mn3);
					else if (rscp >= -111 && ecio >= -15)
						af.leftStatusLabel.setIcon(mn2);
					else if (rscp >= -115 && ecio >= -18)
						af.leftStatusLabel.setIcon(mn1);
					setProviderToUI(temp, strRoaming);
					af.leftStatusLabel2.setText(networkMode);
				}
		}

		else{
			if (netInfo == 99) {
				af.leftStatusLabel.setIcon(mn0);
				af.leftStatusLabel2.setText("");
				af.leftStatusLabel3.setText("");
			} else if (netInfo < 7) {
				setProviderToUI(temp, strRoaming);
				af.leftStatusLabel.setIcon(mn0);
				af.leftStatusLabel2.setText(networkMode);
			} else {
				if (netInfo <= 9)
					af.leftStatusLabel.setIcon(mn1);
				else if (netInfo <= 10)
					af.leftStatusLabel.setIcon(mn2);
				else if (netInfo <= 12)
					af.leftStatusLabel.setIcon(mn3);
				else if (netInfo <= 14)
					af.leftStatusLabel.setIcon(mn4);
				else if (netInfo > 14)
					af.leftStatusLabel.setIcon(mn5);
				setProviderToUI(temp, strRoaming);
				af.leftStatusLabel2.setText(networkMode);
			}		
		}
	}
	
	
	
	/**
	 * Timer task that runs one ScheduledTask.runFun step per tick.
	 */
	class FlowStaticTask extends TimerTask { 
		public void run() {
			ScheduledTask.getScheduledTask().runFun();
	   }   
	} 



	/**
	 * Posts refreshATInfoUI to the Swing event thread, so call reports are handled and the call
	 * panel updated there.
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
	 * Takes one call report from the pool and forwards it as a call event. It does nothing without
	 * a device, or while an existing frame reports that the call panel is not loaded. Each known
	 * prefix is split on commas, with optional fields guarded by length checks; a parse error
	 * drops the report.
	 */
	private void refreshATInfoUI()
	{
		
		if (MutiDeviceService.curServer == null) {
			return;
		}
		if(AppFrame.frame!=null&&!AppFrame.frame.isLoadCall()){
			return;
		}
		try {
			CallPool callPool = CallPool.getCallPool();
			String reportInfo = (String) callPool.pollCall();

			if (reportInfo == null)	{
				return;
			}
			if (reportInfo.indexOf("RING") > -1)	{
				CallInfoBean infoBean = new CallInfoBean();
				infoBean.setStrPhoneNum("");
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(
						CommonConfigCallInfo.EVENT_CALL_INCOM, infoBean);
			}	
			else if (reportInfo.indexOf("+CLIP:") > -1)	{
				reportInfo = TextUtil.replaceStr(reportInfo, "+CLIP:", "");
				String[] value = reportInfo.split(",");
				CallInfoBean infoBean = new CallInfoBean();
				if (value.length > 0)	{
					// Removes a space followed by an empty quoted pair, so an empty number becomes
					// ""; any other number is kept as received, including its space and quotes.
					String phoneNumber = value[0].replaceFirst(" \"\"","");
					infoBean.setStrPhoneNum(phoneNumber);
				}
				if (value.length > 1)	{
					infoBean.setStrNumberType(value[1]);
				}
				if (value.length > 5)	{
					infoBean.setStrCLIvalidity(value[5]);
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(
						CommonConfigCallInfo.EVENT_CALL_INCOM, infoBean);
			}
			else if (reportInfo.indexOf("^ORIG:") > -1)	{
				reportInfo = TextUtil.replaceStr(reportInfo, "^ORIG:", "");
				String[] value = reportInfo.split(",");
				CallInfoBean infoBean = new CallInfoBean();
				if (value.length > 0)	{
					infoBean.setStrCallId(value[0]);
				}
				if (value.length > 1)	{
					infoBean.setICallType(Integer.parseInt(value[1]));
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(
						CommonConfigCallInfo.EVENT_CALL_ORIG, infoBean);
			}
			else if (reportInfo.indexOf("^CONF:") > -1)	{
				reportInfo = TextUtil.replaceStr(reportInfo, "^CONF:", "");
				String[] value = reportInfo.split(",");
				CallInfoBean infoBean = new CallInfoBean();
				if (value.length > 0)	{
					infoBean.setStrCallId(value[0]);
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(
						CommonConfigCallInfo.EVENT_CALL_CONF, infoBean);
			}
			else if (reportInfo.indexOf("^CONN:") > -1)	{
				reportInfo = TextUtil.replaceStr(reportInfo, "^CONN:", "");
				String[] value = reportInfo.split(",");
				CallInfoBean infoBean = new CallInfoBean();
				if (value.length > 0)	{
					infoBean.setStrCallId(value[0]);
				}
				if (value.length > 1)	{
					infoBean.setICallType(Integer.parseInt(value[1]));
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(
						CommonConfigCallInfo.EVENT_CALL_CONN, infoBean);
			}
			else if (reportInfo.indexOf("+CCWA:") > -1)	{
				reportInfo = TextUtil.replaceStr(reportInfo, "+CCWA:", "");
				String[] value = reportInfo.split(",");
				CallInfoBean infoBean = new CallInfoBean();
				if (value.length > 0)	{
					infoBean.setStrPhoneNum(value[0]);
				}
				if (value.length > 1)	{
					infoBean.setStrNumberType(value[1]);
				}
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(
						CommonConfigCallInfo.EVENT_CALL_INCOM, infoBean);
			}
			else if (reportInfo.indexOf("^CEND:") > -1){
				reportInfo = TextUtil.replaceStr(reportInfo, "^CEND:", "");
				String[] value = reportInfo.split(",");
				CallInfoBean infoBean = new CallInfoBean();
				if (value.length > 0){
					infoBean.setStrCallId(value[0]);
				}
				if (value.length > 1){
					// Duration: when the modem reports a non-zero time at most 15 above the call
					// panel's own timer, the panel time is used and its timer stopped; e.g. a
					// reported 62 against 60 gives 60. Otherwise the reported value is used.
					long lval  = Long.valueOf(value[1])-Long.valueOf(AppFrame.getInstance().createCallPanel().getCallTimes());
					if(!value[1].equalsIgnoreCase("0")&&lval<=15){
						AppFrame.getInstance().createCallPanel().closeTimerFlag();
						infoBean.setStrDuration(AppFrame.getInstance().createCallPanel().getCallTimes());
					}else{
						infoBean.setStrDuration(value[1]);
					}
				}
				if (value.length > 2){
					infoBean.setStrEndReason(value[2]);
				}
				// The control cause defaults to -1 when it is missing, blank or not a number.
				int controlCause = -1;
				try 
				{
					if(value.length > 3)
					{
						if("".equals(value[3].trim()))
						{
							controlCause = -1;
						}
						else 
						{
							controlCause = Integer.parseInt(value[3]);
						}
					}					
				}catch (Exception ee)
				{
					controlCause = -1;
					ee.printStackTrace();
				}
				infoBean.setICallControlCause(controlCause);
				ATFactory.getATFactory().getCallServiceImpl().callUnicommEvent(
						CommonConfigCallInfo.EVENT_CALL_CEND, infoBean);
				
			}
			
		}	catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Returns the maps of source with repeated "id" values dropped, keeping the first of each in
	 * order; e.g. ids 1, 2, 1 give the maps for 1 and 2. A null or empty source returns null.
	 */
	public ArrayList copyAllDiff(List source)
	{
		ArrayList dest = null;
		ArrayList temp = new ArrayList();
		if(source!=null && source.size()>0)
		{
			dest = new ArrayList();
			for(int i=0;i<source.size();i++)
			{
				HashMap map = (HashMap)source.get(i);
				String id = (String)map.get("id");
				if(temp.contains(id))
				{
					continue;
				}
				else
				{
					dest.add(map);
					temp.add(id);
				}	
			}
			return dest;
		}
		return dest;
	}
	
	/**
	 * Pairs each OPL PLMN id with its PNN name and returns [ids, names]. Index 0 of the OPL list
	 * holds the ids and index 2 their 1-based PNN indexes; index 0 of the PNN list holds the
	 * names. A final "FFFFFF" entry gets the first PNN name as the home-network name. E.g. ids
	 * "00101", "00102" with indexes "2", "1" and names A, B give ids 00101, 00102, FFFFFF and
	 * names B, A, A. An empty OPL or PNN list returns an empty list.
	 */
	@SuppressWarnings("all")
	public List getPNNList()
	{
		List OPLlist = new ArrayList();
		List PNNlist = new ArrayList();
		List PLMNIDlist = new ArrayList();
		List PLMNNamelist = new ArrayList();
		List PNNIndexlist = new ArrayList();
		List PNNNamelist = new ArrayList();
		List OPLIDlist = new ArrayList();
		
		List PNNAlllist = new ArrayList();
		
		SpnAndPnnManage pnnManage = new SpnAndPnnManage();
		OPLlist = pnnManage.getOPL();
		if(OPLlist.size() == 0){
			log.error("search OPLlist error");
			return new ArrayList();
		}
		PNNlist = pnnManage.getPNN();
		if(PNNlist.size() == 0){
			log.error("search PNNlist error");
			return new ArrayList();
		}
		PLMNIDlist = (List)OPLlist.get(0);
		PLMNNamelist = (List)PNNlist.get(0);
		PNNIndexlist = (List)OPLlist.get(2);
		if(PLMNIDlist.size() > 0){
			for(int i=0; i < PLMNIDlist.size(); i++){
				String strindex = PNNIndexlist.get(i).toString();
				int index = Integer.valueOf(strindex);
				OPLIDlist.add(PLMNIDlist.get(i));
				PNNNamelist.add(PLMNNamelist.get(index-1));
			}
		}
		String strID = "FFFFFF";
		OPLIDlist.add(strID);
		PNNNamelist.add(PLMNNamelist.get(0));
		PNNAlllist.add(OPLIDlist);
		PNNAlllist.add(PNNNamelist);
		return PNNAlllist;
	}
	
	/**
	 * Looks up the display name for a registered network id. When the id equals the IMSI prefix of
	 * the same length, the home "FFFFFF" entry supplies the name; otherwise the id must match an
	 * OPL id exactly. No match, an empty name, no PNN data or an IMSI shorter than the id all fall
	 * back to CustomizeInit.getOperatorNameByNumber.
	 */
	@SuppressWarnings("all")
	public String getPLMNNamefromPNNlist(String strPlmnID){
		String strPlmnName = "";
		List PNNAlllist = new ArrayList();
		List PLMNIDlist = new ArrayList();
		List PLMNNamelist = new ArrayList();
		boolean IsExistinPNN = false;
		PNNAlllist = getPNNList();
		if(PNNAlllist.size()!=0){
			PLMNIDlist = (List)PNNAlllist.get(0);
			PLMNNamelist = (List)PNNAlllist.get(1);
	
			for(int i=0;i<PLMNIDlist.size();i++){					
				if(ConfigInterface.imsiString.length() >= strPlmnID.length()){
					String imsi = ConfigInterface.imsiString.substring(0,strPlmnID.length());
					if(strPlmnID.equals(imsi)){
						if("FFFFFF".equals(PLMNIDlist.get(i).toString())){
							strPlmnName = PLMNNamelist.get(i).toString();
							IsExistinPNN = true;
							break;
						}
					}
					else{
						if(strPlmnID.equals(PLMNIDlist.get(i).toString())){
							strPlmnName = PLMNNamelist.get(i).toString();
							IsExistinPNN = true;
							break;
						}						
					}
				}
			}
		}
		else{
				strPlmnName = CustomizeInit.getOperatorNameByNumber(strPlmnID);
		}
		if(!IsExistinPNN || "".equals(strPlmnName)){
			strPlmnName = CustomizeInit.getOperatorNameByNumber(strPlmnID);
		}
		return strPlmnName;
	}
}
