/*
 * Runs one endless background loop that polls the data card about every half second and keeps the
 * main window in step with it. It updates the signal, mode and operator labels, opens the PIN and
 * PUK dialogs, loads the SIM phonebook and SIM messages, and forwards call and SMS reports. The
 * steps share state mostly through string flags in PublicConfig, buffers in CommServer and static
 * fields of this class. Those flags are written both by the loop and by the short-lived worker
 * threads it starts. Each worker sends a request, waits, and then parses whatever has appeared in
 * a shared CommServer buffer. The PIN status stored early in a pass decides which later steps in
 * that pass do any work.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.simLock.SimLockManage;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.MoveMessageToLacalServer;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ReadunReadSimManage;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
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
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.EnterPINDialog;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;
import com.huawei.mobilePartner.gui.ui.UnlockPINDialog;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.ReadSimInfoUpdateSmsTreeNode;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;
import com.huawei.mobilePartner.shell.TimerCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * Singleton thread obtained through getNetworkThread. The private constructor reads the customize
 * bean and the image directory to load the six signal icons, so the configuration must be loaded
 * before the first call.
 */
public class NetworkThread extends Thread
{
    String sms = "";

    String con = "";

    String imei = "";

    /**
     * Time of the last PIN state query, in milliseconds. Because it starts at 0, the first check
     * in checkPinStateInit fires at once: the current time minus 0 is larger than any configured
     * interval.
     */
    long pinExcuteoldtime = 0;

    long pinExcutenewtime = 0;

    long pinExcutebetweenTime = 0;

    /**
     * Time of the last signal label refresh in run. Like the PIN timer it starts at 0, so the
     * first pass that reaches the check refreshes immediately.
     */
    long infoExcuteoldtime = 0;

    long infoExcutenewtime = 0;

    long infoExcutebetweenTime = 0;

    long longsimoldtime = 0;

    long longsimnewtime = 0;

    long longsimbetweenTime = 0;

    /**
     * Timestamp shared by the SIM message paths. SimReadThreadOneByOne stamps it when a full read
     * starts, and getNotReadSimFromBlankThread waits at least checNotReadSimBewteenTime after it
     * before sending another unread query.
     */
    long oldtime = 0;

    long newtime = 0;

    long betweenTime = 0;

    /**
     * Phonebook entries from the latest successful read. Each reader thread first swaps in a new
     * empty list, so the list is empty while a read is in progress. It is replaced with a
     * deduplicated copy only when a parsed reply holds exactly PublicConfig.userAccessSize
     * entries.
     */
    public static ArrayList telHomeList = new ArrayList();

    long teldeloldtime = 0;

    long teldelnewtime = 0;

    long teldelbetweenTime = 0;

    public static int tipSim = 0;

    public boolean tipSimFlag = false;

    /**
     * Remaining attempt counts under the keys "pin_times" and "puk_times". pukThread rebuilds this
     * map before each UnlockPINDialog is shown and passes it to that dialog.
     */
    public static HashMap pukMap = null;

    public static String pukShowFalg = "0";

    public static HashMap telmap = null;

    /**
     * Set to "2" each time the first-stage SIM initialisation in
     * executeNotRequestPinSimTelSimLockInit runs.
     */
    public static String pinPukRefreshTel = "";

    /**
     * Set to "2" by pukThread after it shows the unlock dialog.
     * executeNotRequestPinSimTelSimLockInit treats "2" as a request to reinitialise and read the
     * phonebook again, and clears it when it does.
     */
    public static String PukRefreshTel = "";

    /**
     * Set to "1" when pinPukcheck opens the PIN dialog. While it is "1", the first-stage block in
     * executeNotRequestPinSimTelSimLockInit is skipped and the second-stage block runs instead;
     * both blocks clear it afterwards.
     */
    public static String PinRefreshTel = "";

    /**
     * Stage of SIM initialisation. It is "" before anything has run, "middle" after the PUK path,
     * and "first" once initialisation has run. executeNotRequestPinSimTelSimLockInit acts only on
     * "" or "middle", so the value "first" stops it from repeating on later passes.
     */
    public static String firstMiddleFreshFlag = "";
    
    /**
     * Checked by every phonebook reader before each chunk; when it is false the reader stops
     * early. Both initialisation blocks set it back to true just before starting a new reader.
     */
    public static boolean readTelFlag = true;

    /**
     * Raw mode field from the last parsed WCDMA system info reply, stored before showInfoToUI
     * turns it into a display label.
     */
    public static String newworkFlag = "8";

    String imsi = "";

    String firmware = "";

    String hardware = "";

    String model = "";

    String sn = "";

    /**
     * Reset to 0 each time either SIM initialisation block in
     * executeNotRequestPinSimTelSimLockInit runs.
     */
    public static int doctureTrunI = 0;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Shared SMS helper. Its read, sent, unread and report lists feed readSimToLocal and
     * refreshSimPanel, and the full SIM read fills them through autoReceiveSIMMessage.
     */
    static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
            .getCommonMethodBySMS();

    /**
     * Holds the unread lists filled by the periodic unread check in getNotReadSimFromBlankThread.
     * readnotReadSimToLocal drains these lists into local storage.
     */
    static ReadunReadSimManage readunReadSimManage = ReadunReadSimManage
            .getReadunReadSimManage();

    int beforeSMSNumber = 100;


    /**
     * Image directory set in the constructor, using forward slashes and ending in a slash. Icon
     * file names from the customize bean are appended to it directly.
     */
    public static String path = "";

    List list = null;

    /**
     * Most recently started phonebook reader. A reader sets this back to null when it stops
     * because readTelFlag was cleared.
     */
    public static Thread threadGetTelInfo;
    
    public static Thread runTelmapThread;


    /**
     * Product network type, refreshed on each showInfoToUI call. After trimming and upper-casing,
     * "WCDMA" or "CDMA" selects how the system info reply is parsed.
     */
    private String equipmentType = "";

    /**
     * Stays "0" until APNinit has set the APN from a known IMSI. It then becomes "1" for the life
     * of the singleton, so the APN is set only once.
     */
    private String initAPNFlag = "0";

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    LogConfig log = Log.getLog(NetworkThread.class);

    /**
     * Signal icons from weakest (mn0) to strongest (mn5), loaded once in the constructor.
     * showInfoToUI picks one of them on each refresh.
     */
    ImageIcon mn0;

    ImageIcon mn1;

    ImageIcon mn2;

    ImageIcon mn3;

    ImageIcon mn4;

    ImageIcon mn5;

    /**
     * Main window. pinPukcheck fetches it again on every call, so later dialogs and labels use
     * whatever frame is current at that point.
     */
    public AppFrame af = AppFrame.getAppFrameInit();

    DeviceService deviceService = DeviceService.getInstance();

    /**
     * Last PIN state returned by isPinEfficacy. It is copied into PublicConfig.PinStatus unless it
     * reports the SIM or USIM device error.
     */
    private String pin = "";

    /**
     * Set to false when the first-time or retry phonebook reader begins running.
     */
    public static boolean telBookInitializeFlag = true;

    public PinManage pinObj = null;

    public Thread thread;

    /**
     * Unread SIM message count from the most recent call to queryNotReadSimCount in tipShow or
     * readnotReadSimToLocal.
     */
    public int count = 0;

    public static int i = 0;

    public static int m = 0;

    /**
     * Source of the system info reply, the signal quality value, the register info and the CDMA
     * level used by showInfoToUI.
     */
    NetCommService netComm = NetCommService.getInstance();


    public static boolean dialThreadFlag = false;
    
    private boolean simFlag = false;

    /**
     * Private so the singleton accessor is the only way to build the instance. The constructor
     * only computes paths and loads icons; the polling itself starts when the caller starts the
     * thread.
     */
    private NetworkThread()
    {

        // The image directory is built from the class path. The two replacements that follow fold
        // the mixed "\/" separator and then every backslash into forward slashes before file names
        // are appended.
        path = XMLTool.getClassPath() + "/config/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        // Each icon file name comes from the customize bean. A missing file gives an ImageIcon
        // with no image rather than an exception, so a wrong name shows a blank icon.
        mn0 = new ImageIcon(path + cb.getImages_statusBar_icon_singnal_0());
        mn1 = new ImageIcon(path + cb.getImages_statusBar_icon_singnal_1());
        mn2 = new ImageIcon(path + cb.getImages_statusBar_icon_singnal_2());
        mn3 = new ImageIcon(path + cb.getImages_statusBar_icon_singnal_3());
        mn4 = new ImageIcon(path + cb.getImages_statusBar_icon_singnal_4());
        mn5 = new ImageIcon(path + cb.getImages_statusBar_icon_singnal_5());
    }

    /**
     * The single instance, created on the first call to getNetworkThread.
     */
    public static NetworkThread networkThread = null;

    /**
     * Creates the instance on the first call, without any locking, and returns that same object on
     * every later call.
     */
    public static NetworkThread getNetworkThread()
    {
        if (null == networkThread)
        {
            networkThread = new NetworkThread();
        }
        return networkThread;
    }

    /**
     * True while the three call-report commands still need sending. refreshDeviceInfoUI clears it
     * after sending them. It sets it back to true whenever the PIN state leaves the two ready
     * states, so the commands are sent again after the next unlock.
     */
    private boolean isCallAT = true;

    /**
     * Becomes true the first time setCgsmsValue runs in a ready PIN state, whatever the device
     * type. Nothing in this class resets it, so the SMS domain is set at most once per run.
     */
    private boolean bCgsmsSend = false;

    /**
     * Value of the customize flag that suppresses the SMS domain command.
     */
    private final String strCgsmsClose = "0";

    /**
     * Shows the operator name in leftStatusLabel3, using a register info reply. Only replies
     * containing a double quote are used. The quotes are stripped, the text is split on commas,
     * and field 2 is looked up as an operator number. For example, 0,2,"12345",2 becomes
     * 0,2,12345,2 and "12345" is looked up. When strRoaming is "1", the roaming text from the
     * language bean is appended. A reply with fewer than three fields throws an index exception,
     * which is logged and leaves the label unchanged.
     */
    private void setProviderToUI(String registerInfo, String strRoaming)
    {
        if (!"".equals(registerInfo) && (registerInfo.indexOf("\"") > -1))
        {
            try
            {
                registerInfo = registerInfo.replace("\"", "");
                String[] provider2 = registerInfo.split(",");
                final String c = provider2[2];
                final String info3 = CustomizeInit
                        .getOperatorNameByNumber(c);
                if ("1".equals(strRoaming))
                {
                    af.leftStatusLabel3
                            .setText(info3 + lb.getCardInfo_1());
                }
                else
                {
                    af.leftStatusLabel3.setText(info3);
                }
            }
            catch (final RuntimeException e)
            {
                log.error("NetworkThread the 144 line error!"
                        + e.toString());
            }
        }
    }

    /**
     * Puts the window into its disconnected state. It calls ScheduledTask.clear and resets
     * TimerCall.statusCallAT, hides the upload and download speed widgets, restores the idle
     * connect icon and the Connect button text, then calls dialUpConnStatus. It reads the static
     * AppFrame.frame, so the frame must already exist. checkLinuxCallState calls it when the
     * device has vanished.
     */
    public void setAppFrameStatus()
    {
        ScheduledTask.clear();
        TimerCall.statusCallAT = false;

        AppFrame.frame.upload.setVisible(false);
        AppFrame.frame.uploadSpeed.setVisible(false);
        AppFrame.frame.download.setVisible(false);
        AppFrame.frame.downloadSpeed.setVisible(false);

        AppFrame.frame.connectStatusLabel.setIcon(new ImageIcon(path
                + cb.getImages_connectStatus()));
        AppFrame.frame.connButton.setText(lb.getOperation_1_Connect());
        AppFrame.frame.dialUpConnStatus();

    }

    /**
     * Never returns. Each pass ends with a 500 ms sleep, and while CommServerThread.sleepMode is
     * set a pass does nothing else. Once the frame exists, the steps run in a fixed order.
     * refreshSimstInfo first records SIM removal. checkPinStateInit then stores
     * PublicConfig.PinStatus, which every later step in the same pass reads to decide whether to
     * act.
     */
    public void run()
    {
        while (true)
        {
            // Sleep mode skips both the device steps and the throttled signal refresh, but the 500
            // ms sleep below still runs, so the loop keeps checking cheaply.
            if (!CommServerThread.sleepMode)
            {

                if (null != AppFrame.frame)
                {
                    // Only one queued SIM state report, one SMS report and one call report are
                    // taken per pass. A burst of reports is therefore worked off over several
                    // passes.
                    refreshSimstInfo();
                    checkPinStateInit();
                    setCgsmsValue();
                    refreshDeviceInfoUI();
                    updateATInfoUI();
                    executeSimInfoTelHomeRead();
                    QueryDiagnosisInfoManage.checkDoctureValueRefresh();
                    executeinitRepeat();
                    receiveShortMessage();
                    APNinit();
                }
                else
                {
                    // Before the frame exists, the loop only resets the PIN status to atDelay and
                    // refreshes the SIM menu. It then waits checkpinStateBewteenTime, so no widget
                    // is touched before it has been built.
                    PublicConfig.PinStatus = PublicConfig.atDelay;
                    SimMessageSendServer.freshSimMenu();
                    teldelnewtime = System.currentTimeMillis();
                    teldelbetweenTime = Math.abs(teldelnewtime
                            - teldeloldtime);
                    try
                    {
                        Thread.sleep(PublicConfig.checkpinStateBewteenTime);
                    }
                    catch (final InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }

                // Throttled so the signal query runs at most once per checkifnoStateBewteenTime.
                // For example, with an interval of 3000 ms and passes 500 ms apart, roughly every
                // sixth pass refreshes. Math.abs keeps a backwards clock step from blocking the
                // refresh forever.
                infoExcutenewtime = System.currentTimeMillis();
                infoExcutebetweenTime = Math.abs(infoExcutenewtime
                        - infoExcuteoldtime);
                if (infoExcutebetweenTime >= PublicConfig.checkifnoStateBewteenTime)
                {
                    // An empty argument tells showInfoToUI to query the system info itself instead
                    // of parsing a given reply.
                    showInfoToUI("");

                    checkLinuxCallState();

                    infoExcuteoldtime = infoExcutenewtime;
                }
            }
            try
            {
                Thread.sleep(500);
            }
            catch (final InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the SMS domain setting once, after the PIN state first reaches pinForbid or
     * pinPukNotRequest. Both branches set bCgsmsSend, so every later call returns at the first
     * test. Only WCDMA devices receive the command.
     */
    private void setCgsmsValue()
    {
        if (!bCgsmsSend
                && (PublicConfig.PinStatus.equals(PublicConfig.pinForbid) || PublicConfig.PinStatus
                        .equals(PublicConfig.pinPukNotRequest)))
        {
            final DeviceService dev = DeviceService.getInstance();
            String devstr = Tools.checkNull(dev.getProductNetType());
            // An empty product type is treated as WCDMA, so a device that has not yet reported its
            // type still gets the setting.
            if (Tools.isEmpty(devstr))
            {
                devstr = "WCDMA";
            }

            if ("WCDMA".equalsIgnoreCase(devstr))
            {
                bCgsmsSend = true;
                final String strCgsmFlag = cb.getSms_cgsm_set_flag()
                        .trim();
                final String strCgsmValue = cb.getSms_cgsm_set_value()
                        .trim();

                // A flag value other than "0" sends the configured value. A flag of "0" marks the
                // step done without sending anything.
                if (!strCgsmsClose.equals(strCgsmFlag))
                {
                    ATFactory.getATFactory().getShortMessageImplByGSM()
                            .setSmsDomain(strCgsmValue);
                }
            }
            else
            {
                // Non-WCDMA devices are marked as done too, so the check is not repeated on every
                // pass.
                bCgsmsSend = true;
            }
        }
    }

    /**
     * Resets the connection widgets when no device is current, the system is Linux and no device
     * file exists. This covers a stick unplugged while connected on that platform.
     */
    public void checkLinuxCallState()
    {
        if (null == MutiDeviceService.curServer
                && CommServerThread.currentSystem.equals("Linux")
                && !CommServerThread.hasDevicefile)
        {
            setAppFrameStatus();
        }
    }

    /**
     * Keeps PublicConfig.PinStatus current and drives the PIN and PUK prompts. Without a device it
     * reports atDelay and returns. Otherwise it queries the PIN state at most once per
     * checkpinStateBewteenTime and reloads the attempt counts after each query. It then lets
     * pinPukcheck act on the stored status.
     */
    private void checkPinStateInit()
    {
        // With no device, the status is forced to atDelay and the method returns before any query
        // or dialog logic. Only an exception in these two calls lets control fall through to the
        // query below.
        if (null == MutiDeviceService.curServer)
        {
            try
            {
                PublicConfig.PinStatus = PublicConfig.atDelay;
                SimMessageSendServer.freshSimMenu();
                return;
            }
            catch (final Exception e)
            {
                e.printStackTrace();
            }
        }

        // Same throttle pattern as in run; because pinExcuteoldtime starts at 0, the first query
        // happens on the first pass with a device.
        pinExcutenewtime = System.currentTimeMillis();
        pinExcutebetweenTime = Math.abs(pinExcutenewtime - pinExcuteoldtime);
        if (pinExcutebetweenTime >= PublicConfig.checkpinStateBewteenTime)
        {
            pin = PinManage.getInstance().isPinEfficacy(new HashMap());
            // On a device error the method logs, waits checkcurServerNullWaitTime and returns
            // before stamping pinExcuteoldtime, so the next pass queries again at once. If that
            // sleep is interrupted, control falls through and stamps the time as usual.
            if (PublicConfig.simUsimDeviceError
                    .equalsIgnoreCase(pin))
            {
                this.log
                        .error("**************************NetworkThread:curServer=null or atDelay :PublicConfig.simUsimDeviceError*******=this is "
                                + m + " circle==*****************************");
                try
                {
                    Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
                    return;

                }
                catch (final InterruptedException e)
                {
                    e.printStackTrace();
                }
            }
            else
            {

                // Only a result that is not the device error becomes the shared status. The
                // diagnosis counts are refreshed so they follow SIM changes.
                PublicConfig.PinStatus = pin;
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
            }

            // Stamped only after a completed query, so the interval is measured from the last
            // query that got an answer.
            pinExcuteoldtime = pinExcutenewtime;

            SimMessageSendServer.freshSimMenu();
            getPinPukInic();
        }

        // Runs on every pass with a device, even when the throttle skipped the query, so dialogs
        // react to the last stored status without waiting for the next query.
        pinPukcheck();
    }

    /**
     * Drives SIM content loading once the PIN is not required or has been accepted. It runs the
     * one-time port setup, the staged SIM initialisation, a retry phonebook reader when the last
     * read left telisRead at "0", and the full SIM message read when none has started. All
     * exceptions are logged and swallowed, so a failure only delays work to the next pass.
     */
    private void executeSimInfoTelHomeRead()
    {
        try
        {
            if (null != MutiDeviceService.curServer
                    && (PublicConfig.pinForbid
                            .equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                            .equalsIgnoreCase(PublicConfig.PinStatus)))
            {

                // SIMAndDriveInitProt(5) runs at most once while intiprot is 0 and the port is
                // open. Setting intiprot to 2 stops it from repeating. pinPukcheck also sets 2 in
                // the atDelay, wrong and failure states, and then this call never happens.
                if (0 == DriveEvulsionSearch.intiprot
                        && CommServerThread.openPortIdFlag)
                {
                    if (PublicConfig.pinForbid
                            .equalsIgnoreCase(PublicConfig.PinStatus)
                            || PublicConfig.PinStatus
                                    .equalsIgnoreCase(PublicConfig.pinPukNotRequest))
                    {
                        DriveEvulsionSearch.SIMAndDriveInitProt(5);

                    }
                    DriveEvulsionSearch.intiprot = 2;
                }

                // Runs the staged SIM initialisation before the retry check below, so a reader it
                // starts has already changed telThreadisEnd by the time that check runs.
                executeNotRequestPinSimTelSimLockInit();
                // Starts the retry reader only when the last reader has finished ("1"), left no
                // data ("0") and SIM access is not disabled by notSimAndTelFlag.
                if ((PublicConfig.telisRead
                        .equalsIgnoreCase("0"))
                        && (PublicConfig.telThreadisEnd
                                .equalsIgnoreCase("1")) && !PublicConfig.notSimAndTelFlag.equals("1"))
                {
                    runrTelRemedyThread();
                }
                // This sleep pauses the polling thread itself. Each pass in a ready state
                // therefore lasts at least one and a half seconds, counting the 500 ms at the end
                // of run.
                Thread.currentThread().sleep(1000);

                // Starts the full SIM message read only when it is neither running ("true") nor
                // done ("end") and no SIM removal is flagged. A read that ended with "false" is
                // retried on a later pass.
                if (!PublicConfig.simOneByOneread.equals("true")
                        && !PublicConfig.simOneByOneread.equals("end")
                        && !PublicConfig.simStateFlag)
                {

                    SimReadThreadOneByOne();

                }
            }
        }
        catch (final Exception ex)
        {
            this.log.error("iexecuteSimInfoTelHomeRead : [" + ex.toString()
                    + "]");
        }
    }

    /**
     * Acts on the stored PIN status. For PIN required it opens EnterPINDialog once. For PUK
     * required it shows the unlock dialog through pukThread. For atDelay, wrong and failure it
     * marks the port setup as already done. It does nothing when the port is not open, so the same
     * check repeats on later passes.
     */
    private void pinPukcheck()
    {

        // The frame is fetched again here, so dialogs opened below get the current frame as owner.
        af = AppFrame.getAppFrameInit();

        // The status constants are compared case-insensitively, so the stored status may differ
        // from them in letter case.
        if (PublicConfig.requirePinEfficacy
                .equalsIgnoreCase(PublicConfig.PinStatus))
        {
            try
            {
                this.log
                        .info("PublicConfig.pinisOpen=======requirePinEfficacy======"
                                + PublicConfig.pinisOpen
                                + "  CommServerThread.openPortIdFlag="
                                + CommServerThread.openPortIdFlag);

                // pinisOpen becomes "true" before the dialog opens, so later passes do not open a
                // second PIN dialog while the status stays the same.
                if (!(PublicConfig.pinOpen
                        .equalsIgnoreCase(PublicConfig.pinisOpen))
                        && CommServerThread.openPortIdFlag)
                {
                    PublicConfig.pinisOpen = "true";
                    this.log
                            .info("====-----------------------==requirePinEfficacy===open ====EnterPINDialog---------------====");
                    PinRefreshTel = "1";
                    getPinPukInic();
                    final EnterPINDialog enterpin = new EnterPINDialog(af);
                    enterpin.setVisible(true);
                }
            }
            catch (final Exception ex)
            {
                this.log.error("init GUI fail : [" + ex.toString() + "]");
                ex.printStackTrace();
            }
        }
        else if (PublicConfig.requirePukDecode
                .equalsIgnoreCase(PublicConfig.PinStatus))
        {
            try
            {
                this.log
                        .info("PublicConfig.pukisOpen=======requirePukDecode==========="
                                + PublicConfig.pukisOpen
                                + "  CommServerThread.openPortIdFlag="
                                + CommServerThread.openPortIdFlag);

                // The PUK dialog is reopened when it is not marked open, or when the PUK path has
                // set the stage to "middle" and the user cancelled.
                if (!(PublicConfig.pukOpen
                        .equalsIgnoreCase(PublicConfig.pukisOpen))
                        || ("middle"
                                .equalsIgnoreCase(firstMiddleFreshFlag) && PublicConfig.pukCancel))
                {
                    // When the port is closed, nothing changes here and the same condition is
                    // checked on the next pass.
                    if (CommServerThread.openPortIdFlag)
                    {

                        PublicConfig.pukisOpen = "true";

                        getPinPukInic();
                        pukThread();

                        // Clearing pukCancel after the reopen keeps the cancel case from opening
                        // the dialog again on every pass.
                        if ("middle".equalsIgnoreCase(firstMiddleFreshFlag)
                                && PublicConfig.pukCancel)
                        {
                            PublicConfig.pukCancel = false;
                        }
                    }

                }
            }
            catch (final Exception ex)
            {
                this.log.error("init GUI fail : [" + ex.toString() + "]");
            }
        }
        else if (PublicConfig.atDelay
                .equalsIgnoreCase(PublicConfig.PinStatus)
                || PublicConfig.wrong
                        .equalsIgnoreCase(PublicConfig.PinStatus)
                || PublicConfig.failure
                        .equalsIgnoreCase(PublicConfig.PinStatus))
        {
            // In these states intiprot moves from 0 to 2 without calling SIMAndDriveInitProt, so
            // executeSimInfoTelHomeRead skips that setup later.
            if (0 == DriveEvulsionSearch.intiprot
                    && null != MutiDeviceService.curServer)
            {

                this.log.info("pin=3,wrong,failure");
                if (0 == DriveEvulsionSearch.intiprot
                        && CommServerThread.openPortIdFlag)
                {
                    DriveEvulsionSearch.intiprot = 2;

                }

            }
        }

    }

    /**
     * Updates the signal icon, mode label and operator label. A non-empty argument is parsed as
     * the system info reply; an empty one makes the method query it. WCDMA and CDMA devices are
     * parsed differently, and other types are only logged. Any exception is logged and leaves the
     * labels as they were. With no device, all three labels are cleared.
     */
    public void showInfoToUI(String sysInfoByReceive)
    {
        if (MutiDeviceService.curServer != null)
        {
            String sysinfo = "";
            String serviceState = "";
            String networkMode = "";
            String strRoaming = "";
            equipmentType = Tools.checkNull(deviceService
                    .getProductNetType());
            try
            {
                // The given reply is used only when it is not empty, so callers that already hold
                // a reply save one query.
                if ("".equals(sysInfoByReceive))
                {
                    sysinfo = netComm.getSysinfo();
                }
                else
                {
                    sysinfo = sysInfoByReceive;
                }

                boolean flag = false;

                // The type string is trimmed and upper-cased first, so " wcdma" selects this
                // branch as well.
                if ((equipmentType.trim().toUpperCase())
                        .equals("WCDMA"))
                {

                    if (!"".equals(sysinfo))
                    {
                        try
                        {
                            // The parse reads the service state from the first character, roaming
                            // from field 2, and the mode from the last field. For
                            // "2,3,0,5,1,,4" that gives service "2", roaming "0" and mode "4". A
                            // reply with fewer than 3 fields throws, and the method returns
                            // without touching the UI.
                            serviceState = sysinfo.substring(0, 1).trim();
                            strRoaming = sysinfo.split(",")[2];
                            networkMode = sysinfo.substring(sysinfo.lastIndexOf(",") + 1,
                                    sysinfo.length()).trim();

                            // The raw field is saved in newworkFlag before being mapped to a
                            // label. The mapping is 1 GSM, 2 GPRS, 3 EDGE, 4 WCDMA, 5 and 7 HSDPA,
                            // 6 HSUPA, and any other value the literal text Unkown. Each label
                            // comes from the language bean when it is loaded, otherwise from
                            // built-in English text.
                            newworkFlag = networkMode;
                            flag = true;
                        }
                        catch (Exception e)
                        {
                            log.error(e.toString());
                        }

                        // A failed parse leaves flag false and returns before any label is
                        // touched. An empty reply skips this whole block, gives serviceState "",
                        // and so clears the labels below.
                        if (!flag)
                        {
                            return;
                        }

                        // Mode "0" falls back to field 3 of the reply (sys_mode), mapped 1 to 8.
                        // An unknown or missing sys_mode leaves the mode label empty.
                        if (networkMode.equals("0"))
                        {
                            String sys_mode = "";
                            try
                            {
                                sys_mode = sysinfo.split(",")[3];
                            }
                            catch (Exception e)
                            {
                                this.log
                                        .error("Exception by the NetworkThread 381 line!"
                                                + e.toString());
                            }
                            networkMode = "";

                            if (!sys_mode.equals(""))
                            {
                                if (sys_mode.equals("1"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_AMPS();
                                    }
                                    else
                                    {
                                        networkMode = "AMPS";
                                    }
                                }
                                else if (sys_mode.equals("2"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_CDMA();
                                    }
                                    else
                                    {
                                        networkMode = "CDMA";
                                    }
                                }
                                else if (sys_mode.equals("3"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_GSMGPRS();
                                    }
                                    else
                                    {
                                        networkMode = "GSM/GPRS";
                                    }
                                }
                                else if (sys_mode.equals("4"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_HDR();
                                    }
                                    else
                                    {
                                        networkMode = "HDR";
                                    }
                                }
                                else if (sys_mode.equals("5"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_WCDMA();
                                    }
                                    else
                                    {
                                        networkMode = "WCDMA";
                                    }
                                }
                                else if (sys_mode.equals("6"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_GPS();
                                    }
                                    else
                                    {
                                        networkMode = "GPS";
                                    }
                                }
                                else if (sys_mode.equals("7"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_GSMWCDMA();
                                    }
                                    else
                                    {
                                        networkMode = "GSM/WCDMA";
                                    }
                                }
                                else if (sys_mode.equals("8"))
                                {
                                    if (CustomizeInit.getLanguageBean() != null)
                                    {
                                        networkMode = CustomizeInit.getLanguageBean()
                                                .getTools_5_Network_NetworkType_CDMAHDRHYBRID();
                                    }
                                    else
                                    {
                                        networkMode = "CDMA/HDR HYBRID";
                                    }
                                }
                            }
                        }
                        else if (networkMode.equals("1"))
                        {
                            if (CustomizeInit.getLanguageBean() != null)
                            {
                                networkMode = CustomizeInit.getLanguageBean()
                                        .getTools_5_Network_NetworkType_GSM();
                            }
                            else
                            {
                                networkMode = "GSM";
                            }
                        }
                        else if (networkMode.equals("2"))
                        {
                            if (CustomizeInit.getLanguageBean() != null)
                            {
                                networkMode = CustomizeInit.getLanguageBean()
                                        .getTools_5_Network_NetworkType_GPRS();
                            }
                            else
                            {
                                networkMode = "GPRS";
                            }
                        }
                        else if (networkMode.equals("3"))
                        {
                            if (CustomizeInit.getLanguageBean() != null)
                            {
                                networkMode = CustomizeInit.getLanguageBean()
                                        .getTools_5_Network_NetworkType_EDGE();
                            }
                            else
                            {
                                networkMode = "EDGE";
                            }
                        }
                        else if (networkMode.equals("4"))
                        {
                            if (CustomizeInit.getLanguageBean() != null)
                            {
                                networkMode = CustomizeInit.getLanguageBean()
                                        .getTools_5_Network_NetworkType_WCDMA();
                            }
                            else
                            {
                                networkMode = "WCDMA";
                            }
                        }
                        else if (networkMode.equals("5"))
                        {
                            if (CustomizeInit.getLanguageBean() != null)
                            {
                                networkMode = CustomizeInit.getLanguageBean()
                                        .getTools_5_Network_NetworkType_HSDPA();
                            }
                            else
                            {
                                networkMode = "HSDPA";
                            }
                        }
                        else if (networkMode.equals("6"))
                        {
                            if (CustomizeInit.getLanguageBean() != null)
                            {
                                networkMode = CustomizeInit.getLanguageBean()
                                        .getTools_5_Network_NetworkType_HSUPA();
                            }
                            else
                            {
                                networkMode = "HSUPA";
                            }
                        }
                        else if (networkMode.equals("7"))
                        {
                            if (CustomizeInit.getLanguageBean() != null)
                            {
                                networkMode = CustomizeInit.getLanguageBean()
                                        .getTools_5_Network_NetworkType_HSDPA();
                            }
                            else
                            {
                                networkMode = "HSDPA";
                            }
                        }
                        else
                        {
                            this.log.info("Unkown type of equipment");
                            networkMode = "Unkown";
                        }
                    }

                    // Only service state "2" counts as in service. For example, a reply starting
                    // with "2," goes on to read the signal, while one starting with "0," sets
                    // serviceFlag false and clears the labels.
                    if (serviceState.equals("2"))
                    {
                        PublicConfig.serviceFlag = true;
                        // Signal quality is read only when in service. The register info read next
                        // supplies both the access technology and the operator name.
                        int netInfo = netComm.getCurrentCSQ();

                        final String temp = netComm.getRegisterInfo();

                        String rat = "";
                        // The access technology is the last character of the register info. Only
                        // "0" and "2" have threshold ladders; with any other value, or an empty
                        // reply, the icon and labels are left as they were even though serviceFlag
                        // is set.
                        if (temp.length() >= 1)
                        {
                            rat = temp.substring(temp.length() - 1, temp.length());
                        }

                        // signal thresholds depend on the access technology reported last in the register info
                        if (rat.equals("0"))
                        {
                            // Example: a value of 17 passes the <14, <=15 and <=16 tests and stops
                            // at <=18, giving mn3. A value of 99 clears all labels and returns,
                            // while 10 shows mn0 but still fills in the mode and operator.
                            if (netInfo == 99)
                            {
                                af.leftStatusLabel.setIcon(mn0);
                                af.leftStatusLabel2.setText("");
                                af.leftStatusLabel3.setText("");
                                return;
                            }
                            else if (netInfo < 14)
                            {
                                af.leftStatusLabel.setIcon(mn0);
                                af.leftStatusLabel2.setText(networkMode);
                                setProviderToUI(temp, strRoaming);
                                return;
                            }
                            else if (netInfo <= 15)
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
                            af.leftStatusLabel2.setText(networkMode);
                            setProviderToUI(temp, strRoaming);
                        }
                        else if (rat.equals("2"))
                        {
                            // Same ladder with lower thresholds. For example, 8 gives mn1, 13
                            // gives mn4 and 15 gives mn5, while values under 7 show mn0 with mode
                            // and operator.
                            if (netInfo == 99)
                            {
                                af.leftStatusLabel.setIcon(mn0);
                                af.leftStatusLabel2.setText("");
                                af.leftStatusLabel3.setText("");
                                return;
                            }
                            else if (netInfo < 7)
                            {
                                af.leftStatusLabel.setIcon(mn0);
                                af.leftStatusLabel2.setText(networkMode);
                                setProviderToUI(temp, strRoaming);
                                return;
                            }
                            else if (netInfo <= 9)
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
                            af.leftStatusLabel2.setText(networkMode);
                            setProviderToUI(temp, strRoaming);

                        }

                    }
                    else
                    {
                        // Out of service, serviceFlag goes false and all three labels are cleared,
                        // so no stale operator name stays on screen.
                        PublicConfig.serviceFlag = false;
                        af.leftStatusLabel.setIcon(mn0);
                        af.leftStatusLabel2.setText("");
                        af.leftStatusLabel3.setText("");

                    }
                }
                else if ((equipmentType.trim().toUpperCase())
                        .equals("CDMA"))
                {
                    this.log.info("service type is :CDMA");

                    // Only the first character is read for CDMA. An empty reply leaves flag false,
                    // so unlike the WCDMA path the labels are left unchanged rather than cleared.
                    if (!"".equals(sysinfo))
                    {
                        try
                        {
                            serviceState = sysinfo.substring(0, 1).trim();
                            flag = true;
                        }
                        catch (Exception e)
                        {
                            log.error(e.toString());
                        }
                    }
                    // A CDMA reply that could not be parsed leaves every label exactly as the
                    // previous refresh set it.
                    if (flag)
                    {
                        if ("2".equals(serviceState))
                        {
                            PublicConfig.serviceFlag = true;
                            // The level maps to an icon only for the exact values 0, 20, 40, 60,
                            // 80 and 99, which give mn0 to mn5. Any other value, such as 50, falls
                            // to the default and shows mn0.
                            int netInfo = netComm.srvIsInfoLVL();
                            switch (netInfo)
                            {
                                case 0:
                                    af.leftStatusLabel.setIcon(mn0);
                                    break;
                                case 20:
                                    af.leftStatusLabel.setIcon(mn1);
                                    break;
                                case 40:
                                    af.leftStatusLabel.setIcon(mn2);
                                    break;
                                case 60:
                                    af.leftStatusLabel.setIcon(mn3);
                                    break;
                                case 80:
                                    af.leftStatusLabel.setIcon(mn4);
                                    break;
                                case 99:
                                    af.leftStatusLabel.setIcon(mn5);
                                    break;
                                default:
                                    af.leftStatusLabel.setIcon(mn0);
                                    break;
                            }
                            // The CDMA mode label comes from the static NetCommService.networkMode
                            // rather than from this reply, and the operator label is cleared.
                            af.leftStatusLabel2.setText(NetCommService.networkMode);
                            af.leftStatusLabel3.setText("");

                        }
                        else
                        {
                            PublicConfig.serviceFlag = false;
                            af.leftStatusLabel.setIcon(mn0);
                            af.leftStatusLabel2.setText("");
                            af.leftStatusLabel3.setText("");

                        }
                    }
                }
                else
                {
                    this.log.info("unknown service type");
                }
            }
            catch (Exception e)
            {
                log.error(e.toString());
            }
        }
        else
        {
            // Without a device, every label is cleared so nothing from the last device stays
            // visible.
            af.leftStatusLabel.setIcon(mn0);
            af.leftStatusLabel2.setText("");
            af.leftStatusLabel3.setText("");
        }
    }

    /**
     * Reads the phonebook again after a PIN or PUK unlock. It first repeats the per-pass SIM
     * checks, ignoring any error, so the size values are present. It then starts a worker that
     * reads the phonebook chunk by chunk into telHomeList and refreshes the phonebook tree and
     * call log buttons after each chunk. The lock and size checks happen inside the worker, unlike
     * in runFirstTelThread.
     */
    private void runMidwayTelThread()
    {
        if (MutiDeviceService.curServer != null)
        {
            try
            {
                // Errors are swallowed here so the reader below is still started even if a size or
                // length query failed.
                executeinitRepeat();
            }
            catch (Exception e1)
            {
            }

            Tools.logToControl("err",
                    "********************runMidwayTelThread*********PublicConfig.PinStatus="
                            + PublicConfig.PinStatus
                            + "***********PublicConfig.simLockState="
                            + PublicConfig.simLockState
                            + "   PublicConfig.userAccessSize="
                            + PublicConfig.userAccessSize);

            this.log
                    .error("******[tel22]**************runMidwayTelThread**********PublicConfig.PinStatus="
                            + PublicConfig.PinStatus
                            + "**********PublicConfig.simLockState="
                            + PublicConfig.simLockState
                            + "   PublicConfig.userAccessSize="
                            + PublicConfig.userAccessSize);

            // When SIM access is disabled by notSimAndTelFlag no worker starts, and telThreadisEnd
            // and telisRead stay as they were.
            if ( !PublicConfig.notSimAndTelFlag.equals("1"))
            {

                threadGetTelInfo = new Thread(new Runnable()
                {
                    public void run()
                    {
                        List returnList = null;
                        try
                        {
                            NetworkThread.this.log
                                    .error("******[tel22]*********runMidwayTelThread********PublicConfig.userAccessSize="
                                            + PublicConfig.userAccessSize
                                            + "  PublicConfig.accessMaxSize"
                                            + PublicConfig.accessMaxSize);

                            Tools
                                    .logToControl("err",
                                            "***************runMidwayTelThread********PublicConfig.userAccessSize="
                                                    + PublicConfig.userAccessSize
                                                    + "  PublicConfig.accessMaxSize"
                                                    + PublicConfig.accessMaxSize);

                            // Reading needs simLockState "0" and a non-zero entry count. Otherwise
                            // the else branch below marks the read as failed.
                            if ( ("0").equals(PublicConfig.simLockState)
                                    && !PublicConfig.userAccessSize
                                            .equals("0"))
                            {

                                // If either size is still empty, the loop is skipped and the read
                                // falls through to be marked done ("2") with an empty result.
                                if (!Tools.isEmpty(PublicConfig.accessMaxSize)
                                        && !Tools.isEmpty(PublicConfig.userAccessSize))
                                {
                                    // "1" marks a read in progress; the value "2" after the loop
                                    // marks it finished.
                                    PublicConfig.telisRead = "1";
                                    int m = Integer
                                            .parseInt(PublicConfig.userAccessSize);

                                    if (m == 0)
                                    {
                                        NetworkThread.this.log
                                                .error("runMidwayTelThread():PublicConfig.userAccessSize=0");
                                    }
                                    // number of read rounds needed to cover all entries
                                    int n = 0;
                                    // This is ceiling division. For example, 250 entries with
                                    // readTelSize 100 leave a remainder of 50, so n is 3; 200
                                    // entries give exactly 2.
                                    if ((m % PublicConfig.readTelSize) == 0)
                                    {
                                        n = m / PublicConfig.readTelSize;
                                    }
                                    else
                                    {
                                        n = (m / PublicConfig.readTelSize) + 1;
                                    }
                                    telHomeList = null;
                                    telHomeList = new ArrayList();
                                    for (int i = 0; i < n; i++)
                                    {
                                        returnList = null;
                                        // The stop flag is checked before each chunk. A break
                                        // leaves the loop and still reaches the telisRead "2"
                                        // update after it.
                                        if(!readTelFlag)
                                        {
                                            Thread.interrupted();
                                            threadGetTelInfo = null;
                                            NetworkThread.this.log
                                                    .error("**************[tel22]*****device  remove  break  read  telhome  thread[runMidwayTelThread]***************");
                                            Tools
                                                    .logToControl("err",
                                                            "*******************device  remove  break  read  telhome  thread[runMidwayTelThread]***************");
                                            break;
                                        }
                                        // The shared reply buffer is cleared before each request,
                                        // so an older reply is not parsed as this chunk.
                                        CommServer.telhomeStr = null;
                                        TelFactory.getTelFactory()
                                                .getISimInterImpl().queryAllTel(
                                                        3,
                                                        i);
                                        // After a fixed wait of firsGetParaSleepTime1, a second
                                        // wait of firsGetParaSleepTime2 follows only when no reply
                                        // has arrived yet.
                                        Thread.currentThread().sleep(
                                                PublicConfig.firsGetParaSleepTime1);

                                        Tools
                                                .logToControl("err",
                                                        "CommServer.telhomeStr===runMidwayTelThread==this ["
                                                                + (i + 1)
                                                                + "]=circle result"
                                                                + "\uff1a=="
                                                                + CommServer.telhomeStr);

                                        if (Tools.isEmpty(CommServer.telhomeStr))
                                        {
                                            Thread.currentThread()
                                                    .sleep(
                                                            PublicConfig.firsGetParaSleepTime2);
                                        }
                                        // A chunk with no reply after both waits is skipped, but
                                        // the UI is still refreshed for that chunk.
                                        if (!Tools.isEmpty(CommServer.telhomeStr))
                                        {
                                            try
                                            {
                                                returnList = TelBookInterImplByGSM
                                                        .getTelInfo(TextUtil
                                                                .replaceStr2(
                                                                        CommServer.telhomeStr,
                                                                        "null", ""));
                                                NetworkThread.this.log
                                                        .error("*******[tel22]********  thread[runFirstTelThread]***************CommServer.telhomeStr="
                                                                + TextUtil
                                                                        .replaceStr2(
                                                                                CommServer.telhomeStr,
                                                                                "null",
                                                                                ""));

                                                NetworkThread.this.log
                                                        .error("*******[tel22]********  thread[runMidwayTelThread]***************returnList="
                                                                + returnList);
                                                // The list is replaced only when one parsed reply
                                                // holds every entry. For example, with
                                                // userAccessSize "250", a 250-entry reply replaces
                                                // telHomeList with its deduplicated copy, while a
                                                // 100-entry reply leaves the previous list.
                                                if (returnList.size() == Integer
                                                        .parseInt(PublicConfig.userAccessSize))
                                                {
                                                    telHomeList = NetworkThread.this
                                                            .copyAllDiff(returnList);
                                                }
                                                CommServer.telhomeStr = null;

                                            }
                                            catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }

                                        // The tree and call log buttons are refreshed after every
                                        // chunk from this worker thread, not only once at the end.
                                        refreshTelhome();

                                        CallLogContentPanel logInstance = CallLogContentPanel
                                                .getCallLogPanelInstance();
                                        if (null != logInstance)
                                        {
                                            System.err.println("wjb~~~~~~~~~~~~~=0000");
                                            logInstance.refreshButtonState();
                                        }
                                    }
                                }
                            }
                            else
                            {
                                NetworkThread.this.log
                                        .error("********[tel22]*******  thread[runMidwayTelThread]*****not match****PublicConfig.simLockState="
                                                + PublicConfig.simLockState
                                                + "***PublicConfig.userAccessSize="
                                                + PublicConfig.userAccessSize);
                                // Lock or size not satisfied: the read is marked finished with no
                                // data ("0"). This makes executeSimInfoTelHomeRead start the retry
                                // reader on a later pass.
                                PublicConfig.telThreadisEnd = "1";
                                PublicConfig.telisRead = "0";
                            try
                            {
                                refreshTelhome();
                               CallLogContentPanel logInstance =CallLogContentPanel.getCallLogPanelInstance();
                                if(null!=logInstance)
                                {
                                    System.err.println("wjb~~~~~~~~~~~~~=111111111");
                                    logInstance.refreshButtonState();
                                }
                            }
                            catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                                // The early return still runs the finally block, which sets
                                // telThreadisEnd to "1" again.
                                return;
                            }

                            // Also reached after a readTelFlag break, so a stopped read is
                            // reported as finished.
                            PublicConfig.telisRead = "2";
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        finally
                        {
                            // Runs on every exit path, including exceptions from parseInt or from
                            // an interrupted sleep, so the retry check can see that this worker
                            // has finished.
                            PublicConfig.telThreadisEnd = "1";
                        }
                    }
                });
                // telThreadisEnd is not set to "0" before this start, so it keeps its earlier
                // value while the worker runs.
                threadGetTelInfo.start();
            }
        }
    }

    /**
     * First phonebook read after SIM initialisation. The lock and size checks run on the calling
     * thread before any worker starts. When they fail, the UI is refreshed in place and telisRead
     * becomes "0" so the retry reader takes over later. Inside the worker, an accessMaxSize of "0"
     * ends the thread without touching telisRead.
     */
    private void runFirstTelThread()
    {
        if (MutiDeviceService.curServer != null)
        {
            try
            {
                executeinitRepeat();
            }
            catch (final Exception ex)
            {
                ex.printStackTrace();
            }
            Tools
                    .logToControl("err",
                            "********************runFirstTelThread********************PublicConfig.simLockState="
                                    + PublicConfig.simLockState
                                    + "  PublicConfig.userAccessSize="
                                    + PublicConfig.userAccessSize);

            this.log
                    .error("********[tel22]*******runFirstTelThread*****PublicConfig.PinStatus="
                            + PublicConfig.PinStatus
                            + "***PublicConfig.userAccessSize="
                            + PublicConfig.userAccessSize
                            + "  PublicConfig.accessMaxSize="
                            + PublicConfig.accessMaxSize
                            + "  PublicConfig.simLockState="
                            + PublicConfig.simLockState);
            if ( !PublicConfig.notSimAndTelFlag.equals("1"))
            {

                // Checked before the worker starts: a locked SIM or a zero entry count goes
                // straight to the else branch on this thread.
                if (("0").equals(PublicConfig.simLockState)
                        && !PublicConfig.userAccessSize.equals("0"))
                {

                    threadGetTelInfo = new Thread(new Runnable()
                    {
                        public void run()
                        {
                            int m = 0;
                            try
                            {
                                NetworkThread.this.log
                                        .error("****[tel22]***********runFirstTelThread*******run***");
                                // Marks that a reader has run.
                                telBookInitializeFlag = false;
                                List returnList = null;
                                // With a maximum size of "0", the read is skipped and only the
                                // finally block runs.
                                if (!PublicConfig.accessMaxSize.equals("0"))
                                {
                                    m = Integer
                                            .parseInt(PublicConfig.userAccessSize);
                                    if (m == 0)
                                    {
                                        NetworkThread.this.log
                                                .error("runFirstTelThread():PublicConfig.userAccessSize=0");
                                    }
                                    PublicConfig.telisRead = "1";
                                    int n = 0;
                                    if ((m % PublicConfig.readTelSize) == 0)
                                    {
                                        n = m / PublicConfig.readTelSize;
                                    }
                                    else
                                    {
                                        n = (m / PublicConfig.readTelSize) + 1;
                                    }
                                    telHomeList = null;
                                    telHomeList = new ArrayList();
                                    for (int i = 0; i < n; i++)
                                    {
                                        returnList = null;
                                        if(!readTelFlag)
                                        {
                                            Thread.interrupted();
                                            threadGetTelInfo = null;
                                            NetworkThread.this.log
                                                    .info("*******************device  remove  break  read  telhome  thread[runFirstTelThread]***************");
                                            break;
                                        }

                                        CommServer.telhomeStr = null;
                                        TelFactory.getTelFactory()
                                                .getISimInterImpl()
                                                .queryAllTel(
                                                        3,
                                                        i);

                                        // This reader waits only while the buffer is empty, first
                                        // firsGetParaSleepTime1 and then firsGetParaSleepTime2. A
                                        // fast reply is parsed with no fixed delay.
                                        if (Tools.isEmpty(CommServer.telhomeStr))
                                        {
                                            NetworkThread.this.log
                                                    .error("******[tel22]********runFirstTelThread     sleep****************");
                                            Thread
                                                    .currentThread()
                                                    .sleep(
                                                            PublicConfig.firsGetParaSleepTime1);
                                        }
                                        if (Tools.isEmpty(CommServer.telhomeStr))
                                        {
                                            NetworkThread.this.log
                                                    .error("******[tel22]********runFirstTelThread     sleep****************");
                                            Thread
                                                    .currentThread()
                                                    .sleep(
                                                            PublicConfig.firsGetParaSleepTime2);

                                        }
                                        if (!Tools.isEmpty(CommServer.telhomeStr))
                                        {

                                            try
                                            {
                                                returnList = TelBookInterImplByGSM
                                                        .getTelInfo(TextUtil
                                                                .replaceStr2(
                                                                        CommServer.telhomeStr,
                                                                        "null",
                                                                        ""));

                                                NetworkThread.this.log
                                                        .error("******[tel22]*********  thread[runFirstTelThread]***************CommServer.telhomeStr="
                                                                + TextUtil
                                                                .replaceStr2(
                                                                        CommServer.telhomeStr,
                                                                        "null",
                                                                        ""));

                                                NetworkThread.this.log
                                                        .error("******[tel22]*********  thread[runFirstTelThread]***************returnList="
                                                                + returnList);
                                                if (returnList.size() == Integer
                                                        .parseInt(PublicConfig.userAccessSize))
                                                {
                                                    telHomeList = NetworkThread.this
                                                            .copyAllDiff(returnList);

                                                }
                                                CommServer.telhomeStr = null;

                                            }
                                            catch (Exception e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }

                                        // Each chunk ends with a one-second pause before the UI
                                        // refresh. A refresh error is logged and the next chunk is
                                        // still read.
                                        try
                                        {
                                            Thread.currentThread().sleep(1000);
                                            refreshTelhome();

                                            CallLogContentPanel logInstance = CallLogContentPanel
                                                .getCallLogPanelInstance();
                                            if (null != logInstance)
                                            {
                                                logInstance.refreshButtonState();
                                            }
                                        }
                                        catch (Exception ex)
                                        {
                                            NetworkThread.this.log
                                                    .info("******[tel22]********refreshTelhome     error****************"
                                                            + ex.getMessage());
                                            ex.printStackTrace();
                                        }

                                    }
                                    // Marks the read finished after the loop, including after a
                                    // readTelFlag break.
                                    PublicConfig.telisRead = "2";
                                    return;
                                }

                            }
                            catch (final Exception e)
                            {
                                e.printStackTrace();
                            }
                            finally
                            {
                                PublicConfig.telThreadisEnd = "1";

                            }
                        }
                    });
                    threadGetTelInfo.start();
                }
                else
                {
                    // Runs on the polling thread. It refreshes the tree and buttons, then marks
                    // the read finished with no data so the retry reader can run on a later pass.
                    this.log
                            .error("***************  thread[runMidwayTelThread]*****not match**********");
                try
                {
                    refreshTelhome();
                    CallLogContentPanel logInstance =CallLogContentPanel.getCallLogPanelInstance();
                    if(null!=logInstance)
                    {
                        logInstance.refreshButtonState();
                    }
                }
                catch (Exception ex)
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
     * Retry reader. executeSimInfoTelHomeRead starts it when an earlier reader ended with
     * telisRead "0". Unlike the other readers, it does not clear telhomeStr before each query.
     */
    private void runrTelRemedyThread()
    {
        // Nothing happens without a device or when SIM access is disabled. The lock and size
        // checks below decide between starting a worker and handling an empty phonebook directly.
        if (MutiDeviceService.curServer != null && ! PublicConfig.notSimAndTelFlag.equals("1"))
        {
            if (("0").equals(PublicConfig.simLockState)
                    && !PublicConfig.userAccessSize.equals("0"))
            {
                // Same chunked loop as the other readers, but with a single wait of
                // firsGetParaSleepTime2 that happens only while the buffer is still empty.
                threadGetTelInfo = new Thread(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            NetworkThread.this.log
                                    .error("****[tel22]***********runrTelRemedyThread****");
                            telBookInitializeFlag = false;
                            List returnList = null;

                            if (!PublicConfig.accessMaxSize.equals("0"))
                            {
                                int m = Integer
                                        .parseInt(PublicConfig.userAccessSize);
                                if (m == 0)
                                {
                                    NetworkThread.this.log
                                            .error("runrTelRemedyThread():PublicConfig.userAccessSize=0");
                                }
                                int n = 0;
                                // Same ceiling division as the other readers. For example, 101
                                // entries with readTelSize 100 give n = 2.
                                if ((m % PublicConfig.readTelSize) == 0)
                                    n = m / PublicConfig.readTelSize;
                                else
                                    n = (m / PublicConfig.readTelSize) + 1;
                                telHomeList = null;
                                telHomeList = new ArrayList();
                                for (int i = 0; i < n; i++)
                                {
                                    returnList = null;
                                    // Returning here skips the telisRead updates. A stop before
                                    // the first chunk therefore leaves telisRead at its earlier
                                    // value, while the finally block still marks the thread ended.
                                    if(!readTelFlag)
                                    {
                                        Thread.interrupted();
                                        threadGetTelInfo = null;
                                        NetworkThread.this.log
                                                .error("***********[tel22]********device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
                                        Tools
                                                .logToControl("err",
                                                        "*******************device  remove  break  read  telhome  thread[runrTelRemedyThread]***************");
                                        return;
                                    }
                                    // No buffer clear happens before this request, so the empty
                                    // check below sees whatever CommServer.telhomeStr currently
                                    // holds.
                                    TelFactory.getTelFactory()
                                            .getISimInterImpl().queryAllTel(
                                                    3,
                                                    i);

                                        Tools
                                            .logToControl("err",
                                                    "CommServer.telhomeStr===runFirstTelThread==this[ "
                                                            + (i + 1)
                                                            + "]circle "
                                                            + "result\uff1a"
                                                            + "=="
                                                            + TextUtil
                                                                    .replaceStr2(
                                                                            CommServer.telhomeStr,
                                                                            "null",
                                                                            ""));

                                    // At most one wait per chunk. A chunk still empty after it is
                                    // skipped and the UI is refreshed anyway.
                                    if (Tools.isEmpty(CommServer.telhomeStr))
                                    {
                                        Thread
                                                .currentThread()
                                                .sleep(
                                                        PublicConfig.firsGetParaSleepTime2);
                                    }
                                    if (!Tools.isEmpty(CommServer.telhomeStr))
                                    {

                                        try
                                        {
                                            returnList = TelBookInterImplByGSM
                                                    .getTelInfo(TextUtil
                                                            .replaceStr2(
                                                                    CommServer.telhomeStr,
                                                                    "null", ""));

                                            NetworkThread.this.log
                                                    .error("******[tel22]*********  thread[runrTelRemedyThread]***************CommServer.telhomeStr="
                                                            + TextUtil
                                                                    .replaceStr2(
                                                                            CommServer.telhomeStr,
                                                                            "null",
                                                                            ""));

                                            NetworkThread.this.log
                                                    .error("******[tel22]*********  thread[runrTelRemedyThread]***************returnList="
                                                            + returnList);
                                            if (returnList.size() == Integer
                                                    .parseInt(PublicConfig.userAccessSize))
                                            {
                                                telHomeList = NetworkThread.this
                                                        .copyAllDiff(returnList);

                                            }
                                            // telisRead moves to "1" after a parsed reply and to
                                            // "2" at the end of each chunk, so after the first
                                            // chunk the read already counts as finished.
                                            PublicConfig.telisRead = "1";
                                            CommServer.telhomeStr = null;
                                        }
                                        catch (Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }

                                    try
                                    {
                                        refreshTelhome();
                                        CallLogContentPanel logInstance = CallLogContentPanel
                                                .getCallLogPanelInstance();
                                        if (null != logInstance)
                                        {
                                            logInstance.refreshButtonState();
                                        }
                                    }
                                    catch (Exception ex)
                                    {
                                        ex.printStackTrace();
                                    }
                                    PublicConfig.telisRead = "2";

                                }
                                return;
                            }

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        finally
                        {
                            PublicConfig.telThreadisEnd = "1";
                        }

                    }
                });
                // telThreadisEnd goes to "0" before the start, so executeSimInfoTelHomeRead will
                // not start another retry until this worker's finally block sets it back to "1".
                PublicConfig.telThreadisEnd = "0";
                threadGetTelInfo.start();
            }
            else if (PublicConfig.telisnull.equals("0")
                    && PublicConfig.userAccessSize.equals("0"))
            {
                // Reached when the SIM reports no entries and telisnull is still "0". With a
                // maximum size of "0" as well, telisRead stays "0", which keeps the retry
                // eligible. Otherwise the read is marked done, the UI is refreshed once, and
                // telisnull becomes "1" so this branch does not repeat.
                if (PublicConfig.accessMaxSize.equals("0"))
                {
                    PublicConfig.telisRead = "0";
                }
                else
                {
                    PublicConfig.telisRead = "2";
                    try
                    {
                        refreshTelhome();
                        CallLogContentPanel logInstance = CallLogContentPanel
                            .getCallLogPanelInstance();
                        if (null != logInstance)
                        {
                            logInstance.refreshButtonState();
                        }
                        PublicConfig.telisnull = "1";
                    }
                    catch (final Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
               log.error("*******refreshTelhome[55]********");

            }
        }
    }

    /**
     * Reloads the remaining PIN and PUK attempt counts into PublicConfig. It acts only when a
     * device is present and the PIN status contains pinStateFlag2. Errors, including a null map,
     * are printed and leave the previous counts in place.
     */
    public static void getPinPukInic()
    {
        HashMap map = null;

        try
        {
            // checkContainStr is a text containment test, so any status that includes
            // pinStateFlag2 qualifies.
            if ((null != MutiDeviceService.curServer)
                    && TextUtil.checkContainStr(PublicConfig.PinStatus,
                            PublicConfig.pinStateFlag2))
            {
                map = PinManage.getInstance().queryPinPukCount(
                        new HashMap());
                String pincount = Tools.checkNull(map.get("pin_times"));
                // When the PIN count comes back as a SIM or device failure value, fixed defaults
                // are used. For example, a failure reply gives 3 PIN and 10 PUK attempts for both
                // the initial and current counts.
                if (PublicConfig.usimFailure.equals(pincount)
                        || PublicConfig.deviceFailure.equals(pincount))
                {
                    PublicConfig.initpintimes = "3";
                    PublicConfig.initpuktimes = "10";
                    PublicConfig.pintimes = "3";
                    PublicConfig.puktimes = "10";
                }
                else
                {
                    // Otherwise both the initial and the current counts are copied from the reply.
                    // checkNull turns a missing key into the value checkNull returns instead of
                    // null.
                    PublicConfig.initpintimes = Tools.checkNull(map
                            .get("pin_times"));
                    PublicConfig.initpuktimes = Tools.checkNull(map
                            .get("puk_times"));
                    PublicConfig.pintimes = Tools.checkNull(map
                            .get("pin_times"));
                    PublicConfig.puktimes = Tools.checkNull(map
                            .get("puk_times"));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the SMS centre number only while PublicConfig.simtelhome is empty. Once a number has
     * been stored, later calls skip the query.
     */
    private void setSimCenter()
    {
        try
        {
            // An empty simtelhome is the only trigger, so a SIM whose centre query keeps returning
            // empty is queried again on every call.
            if ((null != MutiDeviceService.curServer)
                    && Tools.isEmpty(PublicConfig.simtelhome))
            {
                SmsObjectFactory dd = SmsObjectFactory.getSmsObjectFactory();
              PublicConfig.simtelhome = dd.getISimInfoConfigImpl()
                        .getSmsCenterTel(new HashMap());

                // Only a non-empty number is written back into the SIM config file, as the
                // centerTel attribute of root/simConfig.
                if ( !Tools.isEmpty(PublicConfig.simtelhome))
                {

                    // setImportExport(false) is called before the XMLTool instance is built, and
                    // this file then updates the SIM config.
                    XMLTool.setImportExport(false);
                    XMLTool comm = new XMLTool("userdata/sim/SimInfoConfig.xml");
                    String[] strPropertiesValue = new String[] { Tools
                            .checkNull(PublicConfig.simtelhome) };
                    comm.updateNodeMultiPropertiesValue("root/simConfig",
                            new String[] { "centerTel" }, strPropertiesValue);

                }
            }
        }
        catch (Exception ex)
        {
           ex.printStackTrace();
        }
    }

    /**
     * Runs in its own thread, so the caller does not wait. After four seconds it stores a fresh
     * diagnosis map in AppFrame.diagnosisInfoManageMap. An interrupt during the wait skips the
     * fetch, because both calls share one try block.
     */
    public static void refreshDoctureByDirect()
    {
        Thread thr = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The four-second delay runs on the new thread only.
                    Thread.currentThread().sleep(4000);
                    AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage
                            .getInstance().getInfo(
                                    new HashMap());
                }
                catch (final InterruptedException e)
                {
                    e.printStackTrace();
                }

            }
        });
        thr.start();

    }


    /**
     * Shows the PUK unlock dialog on the calling thread; it starts no thread of its own. It sets
     * the refresh flags so that executeNotRequestPinSimTelSimLockInit reloads the SIM afterwards,
     * and loads the attempt counts into pukMap. After a two-second pause it refreshes the
     * phonebook and the call log buttons.
     */
    private void pukThread()
    {
        String pincount = "";
        try
        {
            // These two values make the second initialisation block in
            // executeNotRequestPinSimTelSimLockInit run on a later pass.
            PukRefreshTel = "2";
            firstMiddleFreshFlag = "middle";
            HashMap map = PinManage.getInstance().queryPinPukCount(
                    new HashMap());
            pincount = Tools.checkNull(map.get("pin_times"));
            // Same failure fallback as getPinPukInic, giving 10 PUK and 3 PIN attempts, but only
            // the initial counts are set here, not PublicConfig.pintimes or puktimes.
            if (PublicConfig.usimFailure.equals(pincount)
                    || PublicConfig.deviceFailure.equals(pincount))
            {
                PublicConfig.initpintimes = "3";
                PublicConfig.initpuktimes = "10";
                pukMap = new HashMap();
                pukMap.put("puk_times", "10");
                 pukMap.put("pin_times","3");
            }
            else
            {
                PublicConfig.initpintimes = Tools.checkNull(map.get("pin_times"));
                PublicConfig.initpuktimes = Tools.checkNull(map.get("puk_times"));
                pukMap=new HashMap();
                pukMap.put("puk_times", PublicConfig.initpuktimes);
                pukMap.put("pin_times",PublicConfig.initpintimes);
            }
            // The map is passed with both counts as strings under "puk_times" and "pin_times".
            final UnlockPINDialog unlockpin = new UnlockPINDialog(af,pukMap);
            unlockpin.setVisible(true);
            try
            {
                // The refreshes below run only after this two-second pause, which holds the
                // calling thread.
                Thread.currentThread().sleep(2000);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
            SimMessageSendServer.refreshTel();
            CallLogContentPanel logInstance = CallLogContentPanel.getCallLogPanelInstance();
            if (null != logInstance)
            {
                logInstance.refreshButtonState();
            }
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Refreshes the diagnosis info four seconds later on a new thread. An interrupt during the
     * wait is printed and the refresh still runs, because it sits outside the try block.
     */
    private void doctureThread()
    {
        Thread thr = new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The sleep has its own try block, so an interrupt only shortens the delay.
                    Thread.currentThread().sleep(4000);
                }
                catch (final InterruptedException e)
                {
                    e.printStackTrace();
                }
                QueryDiagnosisInfoManage.refreshDiagnosisInfo();
            }
        });
        thr.start();

    }
    
    /**
     * Like doctureThread but static, and here an interrupt during the four-second wait skips the
     * refresh, because both calls share one try block.
     */
    public static void doctureThreadfresh()
    {
        Thread thr = new Thread(new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            // The refresh follows the sleep inside the same try block.
                            Thread.currentThread().sleep(4000);
                            QueryDiagnosisInfoManage.refreshDiagnosisInfo();
                        }
                        catch (final InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
                thr.start();
        
    }

    /**
     * Runs the SIM setup in two stages. The first stage handles the initial pass after unlock
     * (stage "" and no PIN dialog opened). The second handles a reload after the PUK path, a PUK
     * dialog, or the PIN dialog. Each stage sets the stage to "first" and re-arms readTelFlag. It
     * shows the SIM lock dialog once and runs the one-time setup only for an unlocked SIM, then
     * starts a phonebook reader.
     */
    private void executeNotRequestPinSimTelSimLockInit()
    {

        try
        {

            if (null != MutiDeviceService.curServer)
            {
                SimLockManage simLockManage = SimLockManage.getInstance();
                // The first stage needs an empty stage and no pending PIN dialog refresh. If
                // PukRefreshTel is still "2", the second block below also runs in the same call.
                if ("".equalsIgnoreCase(firstMiddleFreshFlag)
                        && !PinRefreshTel.equals("1"))
                {
                    {

                        doctureTrunI = 0;
                        firstMiddleFreshFlag = "first";
                        readTelFlag=true;
                        log.error("-----PublicConfig.simLockIsOpen------"
                                + PublicConfig.simLockIsOpen);
                        // The SIM lock dialog appears once per session. The calling thread first
                        // sleeps simLockTime, and simLockIsOpen then stops the dialog from
                        // appearing again.
                        if (!PublicConfig.simLockIsOpen)
                        {
                            Thread.currentThread().sleep(
                                    PublicConfig.simLockTime);

                            simLockManage.showSimLockDialog1(af);
                            PublicConfig.simLockIsOpen = true;
                        }

                        // The one-time setup (common AT commands, SMS centre, lengths, report
                        // state, sizes) runs only when the SIM is not locked.
                        if (PublicConfig.notSimLock
                                .equals(PublicConfig.simLockState))
                        {

                            executeinit();
                        }

                        // PinRefreshTel is cleared here, so a later PIN dialog must set it again
                        // to trigger the second stage.
                        pinPukRefreshTel = "2";
                        PinRefreshTel = "";
                        longsimoldtime = System.currentTimeMillis();
                       
                        this.log
                                .error("---------------PublicConfig.PinStatus="
                                        + PublicConfig.PinStatus
                                        + "------------init TELHOME---------runFirstTelThread------PublicConfig.simLockState="
                                        + PublicConfig.simLockState
                                        + "---------PublicConfig.accessMaxSize="
                                        + PublicConfig.accessMaxSize);
                        runFirstTelThread();

                    }

                }

                // Any one of these three markers triggers the reload stage. All of them are
                // cleared inside, so the stage runs once per trigger.
                if (("middle".equalsIgnoreCase(firstMiddleFreshFlag))
                        || PukRefreshTel.equals("2")
                        || PinRefreshTel.equals("1"))
                {

                    {
                        // The stage is set to "first" again, so neither block runs on the next
                        // pass unless a marker is set anew.
                        doctureTrunI = 0;
                        firstMiddleFreshFlag = "first";
                        PukRefreshTel = "";
                        PinRefreshTel = "";
                        readTelFlag=true;

                        log.error("-----PublicConfig.simLockIsOpen------"
                                + PublicConfig.simLockIsOpen);
                        if (!PublicConfig.simLockIsOpen)
                        {
                            Thread.currentThread().sleep(
                                    PublicConfig.simLockTime);

                            simLockManage.showSimLockDialog1(af);
                            PublicConfig.simLockIsOpen = true;
                        }

                        if ( (PublicConfig.notSimLock)
                                .equals(PublicConfig.simLockState))
                        {
                           
                            executeinit();
                        }
                        log
                                .error("-------------PublicConfig.PinStatus="
                                        + PublicConfig.PinStatus
                                        + "------------init TELHOME--------runMidwayTelThread----PublicConfig.simLockState="
                                        + PublicConfig.simLockState
                                        + "    PublicConfig.accessMaxSize="
                                        + PublicConfig.accessMaxSize);
                        // This reader does its lock and size checks inside its worker, and a
                        // delayed diagnosis refresh follows.
                        longsimoldtime = System.currentTimeMillis();
                        runMidwayTelThread();

                        // Diagnosis info is refreshed four seconds later so it reflects the
                        // reloaded SIM.
                        doctureThread();

                    }

                }

            }

        }
        catch (final Exception ex)
        {
            this.log.error("init GUI fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }

    }

    /**
     * One-time SIM setup after initialisation. It sends the common AT commands and fills the SMS
     * centre, the name and number length limits, the SMS report state and the phonebook sizes.
     * Errors are printed, and any later steps in the sequence are skipped.
     */
    private void executeinit()
    {

        try
        {

            // Nothing runs when SIM access is disabled.
            if ( !PublicConfig.notSimAndTelFlag.equals("1"))
            {

                TelBookInterImplByGSM.executeCommonAT(null);
                setSimCenter();
                checkSimTelLength();
                SimMessageSendServer.InitSmsStateReport();
                checkSimSize();
            }

        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Runs on every pass of the loop and inside each phonebook reader start. Each helper it calls
     * skips its query once its value is present, so after the first success a call costs only the
     * checks.
     */
    private void executeinitRepeat()
    {

        try
        {

            if (null != MutiDeviceService.curServer
                    
                    && ! PublicConfig.notSimAndTelFlag.equals("1")
                    &&
                    TextUtil.checkContainStr(PublicConfig.PinStatus,
                            PublicConfig.pinStateFlag)
                    && PublicConfig.notSimLock
                            .equals(PublicConfig.simLockState))
            {
                // This repeats the outer notSimAndTelFlag test, so when the outer condition holds
                // it is always true.
                if (!PublicConfig.notSimAndTelFlag.equals("1"))
                {
                    checkSimTelLength();
                    checkSimSize();
                    setSimCenter();

                }

            }

        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Loads the phonebook sizes when the maximum size is still empty or "0". The diagnosis query
     * runs only while the PIN status contains pinStateFlag; the log line is written either way.
     */
    private void checkSimSize()
    {
        try
        {
            if ((null != MutiDeviceService.curServer) && !PublicConfig.notSimAndTelFlag.equals("1")
                    && ((Tools.isEmpty(PublicConfig.accessMaxSize)) || ("0").equalsIgnoreCase(PublicConfig.accessMaxSize)))
            {
                // A SIM still waiting for its PIN keeps accessMaxSize empty, so the query is
                // retried on a later call.
                if (TextUtil.checkContainStr(PublicConfig.PinStatus,
                        PublicConfig.pinStateFlag))
                {
                    QueryDiagnosisInfoManage.checkAccessMaxSize();
                }
                this.log
                        .info("**********checkSimSize******************PublicConfig.simLockState="
                                + PublicConfig.simLockState
                                + "  PublicConfig.userAccessSize="
                                + PublicConfig.userAccessSize);
            }
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Sets the SMS status icon from the unread SIM count. A positive count shows the flashing
     * icon. Otherwise the icon is built from the image directory path alone, with no file name
     * added. Nothing happens when SIM access is disabled or the PIN status lacks pinStateFlag.
     */
    public void tipShow()
    {
        if (!PublicConfig.notSimAndTelFlag.equals("1") && 
        		(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)))
        {
            try
            {
                count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());

                // The PIN state is tested again after the count query, so a status change during
                // the query gives the plain icon.
                if (count > 0
                        && (TextUtil.checkContainStr(PublicConfig.PinStatus,
                                PublicConfig.pinStateFlag)))
                {
                    System.err
                            .println("PublicConfig.smsflashFlag===7777777777777777777777777777=="
                                    + PublicConfig.smsflashFlag);
                    af.rigthSmsJlabel.setIcon(new ImageIcon(path
                            + cb.getImages_SimFlush()));

                }
                else
                {
                    // An ImageIcon built from a path with no file name holds no image, so the
                    // label shows no icon.
                    af.rigthSmsJlabel.setIcon(new ImageIcon(path));
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Loads the SIM name and number length limits when the number limit is empty or "0", or the
     * name limit is "0". As in checkSimSize, the query needs the PIN status to contain
     * pinStateFlag.
     */
    private void checkSimTelLength()
    {

        try
        {
            // An empty name limit alone does not trigger the query; only an empty or "0" number
            // limit, or a name limit of "0", does.
            if ((null != MutiDeviceService.curServer) && !PublicConfig.notSimAndTelFlag.equals("1")
                    && ((Tools.isEmpty(PublicConfig.simTelMaxLength))
                            || (PublicConfig.simTelMaxLength).equals("0") || (PublicConfig.simNameMaxLength)
                            .equals("0")))
            {

                if (TextUtil.checkContainStr(PublicConfig.PinStatus,
                        PublicConfig.pinStateFlag))
                {
                    QueryDiagnosisInfoManage.checkSimTelLength();
                }
                this.log
                        .info("**********querySimTelLength*****************PublicConfig.simNameMaxLength="
                                + PublicConfig.simNameMaxLength
                                + "  PublicConfig.simTelMaxLength="
                                + PublicConfig.simTelMaxLength);
            }
        }
        catch (final Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * Rebuilds the phonebook panel from current data. It refreshes the local tree and then loads
     * the contact list for the selected branch. The reader threads call it after every chunk, and
     * the polling thread calls it on the failure paths. It does nothing until the phonebook panel
     * exists.
     */
    private void refreshTelhome()
    {
        
        try
        {
            if ((null != MutiDeviceService.curServer) && !PublicConfig.notSimAndTelFlag.equals("1"))
            {
                this.log
                        .info("**************refreshTelhome**********************************************start1**");
                TeleManageLocal tele = new TeleManageLocal();
                TeleManageSim sim = new TeleManageSim();
                this.log.error("*******refreshTelhome[55]********af.phoneBookPanel="+af.phoneBookPanel);
                // The panel is created elsewhere, so until it exists only the log lines run.
                if (af.phoneBookPanel != null)
                {
                    
                    // isChangeCall is set before the refresh, which lets the panel treat the
                    // following tree and list changes as coming from this refresh.
                    af.phoneBookPanel.isChangeCall=true;
                    this.log
                            .info("**************refreshTelhome**************************************start2********end**");
                    tele.freshLocalTree(af.phoneBookPanel,
                          AppFrame.telBoolDefaultTreePath,
                            af.phoneBookPanel.tree);

                    HashMap map = new HashMap();
                    map.put("panel", af.phoneBookPanel);
                    map.put("id", null);

                    // The selected tree path decides the source: text containing the local-store
                    // label loads local contacts, and anything else loads SIM contacts.
                    if ((AppFrame.telBoolDefaultTreePath.toString())
                            .indexOf(lb.getOperation_3_Local()) > -1)
                    {
                        tele.freshContact(map);
                    }
                    else
                    {
                        sim.freshContact(map);
                    }
                    af.phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
                    
                }
                

                this.log
                        .info("**************refreshTelhome**********************************************end**");
            }
        }
        catch (final Exception ex)
        {
            this.log
                    .error("**************refreshTelhome**************error 2**********************************");
            ex.printStackTrace();
        }
    }

   
    

    /**
     * Moves the unread SIM messages held by commonMethodBySMS into local storage, with normal
     * messages as type "3" and reports as type "4". It then deletes the SIM duplicates listed in
     * CommonMethodBySMS.dupindex and empties that list. It needs a device and enabled SIM access,
     * and at least one of the two lists must be non-empty.
     */
    public void readSimToLocal()
    {
    	if(null != MutiDeviceService.curServer)
    	{
    	    HashMap map = null;
            if (!PublicConfig.notSimAndTelFlag.equals("1") && 
            		(((commonMethodBySMS.unReadSMSList != null) && (commonMethodBySMS.unReadSMSList
                    .size() > 0)) || ((commonMethodBySMS.unReadReportSMSList != null) && (commonMethodBySMS.unReadReportSMSList
                    .size() > 0))))
            {
                try
                {

                    // Each list is moved only when it has entries, so an empty report list
                    // triggers no move call.
                    if (commonMethodBySMS.unReadSMSList.size() > 0)
                    {
                        map = MoveMessageToLacalServer
                                .moveUnReadSMSMessageToLacal(MoveMessageToLacalServer
                                        .getList(commonMethodBySMS.unReadSMSList),
                                        "3");
                    }
    
                    if (commonMethodBySMS.unReadReportSMSList.size() > 0)
                    {
                        MoveMessageToLacalServer
                                .moveUnReadReportSMSToLacal(MoveMessageToLacalServer
                                        .getList(commonMethodBySMS.unReadReportSMSList),
                                        "4");
                    }
    
                    // Duplicates are deleted after both moves and the index list is cleared, so
                    // the same positions are not deleted twice.
                    List list = CommonMethodBySMS.dupindex;
                    MoveMessageToLacalServer.deleteSimCardDupData(list);
                    CommonMethodBySMS.dupindex.clear();
                }
                catch (final Exception ex)
                {
                    ex.printStackTrace();
                }
            }
    	}
    }

    /**
     * Drains the lists filled by the periodic unread check into local storage. It then refreshes
     * the diagnosis counts and sets the SMS icon and sound from the new unread count. Both lists
     * go through moveUnReadSMSMessageToLacal, with type "3" for messages and "4" for reports.
     */
    private void readnotReadSimToLocal()
    {
        HashMap map = null;
       
         if (!PublicConfig.notSimAndTelFlag.equals("1") && 
        		 (((readunReadSimManage.unReadSMSList1 != null) && (readunReadSimManage.unReadSMSList1
             .size() > 0)) || ((readunReadSimManage.unReadReportSMSList1 != null) && (readunReadSimManage.unReadReportSMSList1
             .size() > 0))))
        {
            try
            {

                if (readunReadSimManage.unReadSMSList1.size() > 0)
                {
                    log
                            .error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal******readunReadSimManage.unReadSMSList1="
                                    + readunReadSimManage.unReadSMSList1);
                    map = MoveMessageToLacalServer
                            .moveUnReadSMSMessageToLacal(MoveMessageToLacalServer
                                    .getList(readunReadSimManage.unReadSMSList1),
                                    "3");
                }

                if (readunReadSimManage.unReadReportSMSList1.size() > 0)
                {
                    log
                            .error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal*****readunReadSimManage.unReadReportSMSList1="
                                    + readunReadSimManage.unReadReportSMSList1);
                    map = MoveMessageToLacalServer
                            .moveUnReadSMSMessageToLacal(MoveMessageToLacalServer
                                    .getList(readunReadSimManage.unReadReportSMSList1),
                                    "4");
                }
            }
            catch (final Exception ex)
            {
                ex.printStackTrace();
            }
            // The counts are refreshed even when a move failed, because this call sits outside the
            // try block.
            QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
            
            // The recount decides the icon. A positive count plays the alert sound, sets
            // smsflashFlag and shows the flashing icon, while zero shows the icon built from the
            // bare directory path.
            count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
            if (count > 0)
            {
                Tools.auditonSoundFile();
                PublicConfig.smsflashFlag = true;
                af.rigthSmsJlabel.setIcon(new ImageIcon(path
                        + cb.getImages_SimFlush()));
                if (!PublicConfig.smsflashFlag)
                {

                    af.rigthSmsJlabel.setIcon(new ImageIcon(path));
                }
            }
            else
            {
                af.rigthSmsJlabel.setIcon(new ImageIcon(path));

            }
            
        }
        
    }

    /**
     * Checks for new unread SIM messages after the full read has finished, at most once per
     * checNotReadSimBewteenTime. It clears the buffers, requests all messages with readSimType
     * "0", and leaves parsing to a worker thread. That thread hands any unread entries found to
     * readnotReadSimToLocal.
     */
    public void getNotReadSimFromBlankThread()
    {
    	
        if (PublicConfig.simOneByOneread.equals("end"))
        {
            newtime = System.currentTimeMillis();
            betweenTime = Math.abs(newtime - oldtime);
            // The interval is measured from oldtime, which SimReadThreadOneByOne also stamps, so
            // the first check comes a full interval after the full read began.
            if (betweenTime >= PublicConfig.checNotReadSimBewteenTime)
            {
                oldtime = newtime;
                try
                {
                    if ( !PublicConfig.notSimAndTelFlag.equals("1"))
                    {
                       
                        // The buffer and both lists are cleared before the request, so only
                        // messages from this reply reach local storage.
                        CommServer.simListStr = null;
                        readunReadSimManage.unReadSMSList1.clear();
                        readunReadSimManage.unReadReportSMSList1.clear();
                        HashMap map = new HashMap();

                        // Passed to readAllMessage under the key readSimType.
                        map.put("readSimType", "0");

                        SmsObjectFactory.getSmsObjectFactory()
                                .getISimInboxInterImpl().readAllMessage(map);

                        Thread tt = new Thread(new Runnable()
                        {
                        	
                            public void run()
                            {
                                // If the reply has not arrived, simOneByOneread is held at "true"
                                // for simInfoReadThreadSleep. That blocks both this check and a
                                // new full read, and it returns to "end" afterwards.
                                if(Tools.isEmpty(CommServer.simListStr))
                                {
                                    try
                                    {
                                        PublicConfig.simOneByOneread = "true";
                                        Thread.currentThread().sleep(
                                                PublicConfig.simInfoReadThreadSleep);
                                        PublicConfig.simOneByOneread = "end";
                                    }
                                    catch (Exception e)
                                    {
                                    }
                                }
                                // A reply that is still empty after the wait is not parsed; the
                                // list check below then finds nothing and returns.
                                if (!Tools.isEmpty(CommServer.simListStr))
                                {
                                    NetworkThread.this.log
                                        .error("***************  thread[getNotReadSimFromBlankThread]***************CommServer.simListStr="
                                                + TextUtil
                                                        .replaceStr2(
                                                                CommServer.simListStr,
                                                                "null", ""));
                                readunReadSimManage
                                      .autoReceiveSIMMessage1(TextUtil
                                       .replaceStr2(
                                               CommServer.simListStr,
                                               "null", ""));

                                CommServer.simListStr = null;
                                }
                                
                                // The worker moves messages only when the parse left an unread
                                // message or report in the lists.
                                if (((readunReadSimManage.unReadSMSList1 != null) && (readunReadSimManage.unReadSMSList1.size() > 0))
                                        || ((readunReadSimManage.unReadReportSMSList1 != null) && (readunReadSimManage.unReadReportSMSList1
                                                .size() > 0)))
                                {
                                    NetworkThread.this.log
                                            .error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadSMSList1="
                                                    + readunReadSimManage.unReadSMSList1);
                                    NetworkThread.this.log
                                            .error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadReportSMSList1="
                                                    + readunReadSimManage.unReadReportSMSList1);
                                    readnotReadSimToLocal();
                                    
                                }
                                
                            }
                        });
                        tt.start();
                    }
                }
                catch (final Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads every SIM message once, after unlock, for an unlocked SIM with access enabled. It
     * marks the read as running, updates the SMS panel state and the device tree, then starts a
     * worker. The worker fetches the message index list, parses it, and sets simOneByOneread to
     * "end" on success or "false" on failure. Only on "end" does it run the unread icon,
     * full-storage check and SIM table refresh.
     */
    public void SimReadThreadOneByOne()
    {

        try
        {
            if ((null != MutiDeviceService.curServer)
                    && TextUtil.checkContainStr(PublicConfig.PinStatus,
                            PublicConfig.pinStateFlag)
                    && PublicConfig.notSimLock
                            .equals(PublicConfig.simLockState)

                    && !PublicConfig.notSimAndTelFlag.equals("1"))
            {
                // "true" stops executeSimInfoTelHomeRead from starting a second read while this
                // one runs.
                PublicConfig.simOneByOneread = "true";
                AppFrame appFrame = AppFrame.getAppFrameInit();
                this.log
                        .error("**********[simread]*****1*********SimReadThreadOneByOne********PublicConfig.PinStatus="
                                + PublicConfig.PinStatus
                                + "******UpdateSmsTreeNode.updateDriveTreeNode()********************PublicConfig.simReadResult====================="
                                + PublicConfig.simReadResult);
                if(appFrame.smsPanel != null)
                {
                    appFrame.smsPanel.setSmsReadState();
                    SmsConfigInfo.smsReadState = true;
                }
                else
                {
                    SmsConfigInfo.smsReadState = false;
                }

                // Stamping oldtime here delays the first unread check by a full interval after
                // this read starts.
                oldtime = System.currentTimeMillis();
                try
                {
                	// A failed tree update is logged and the read still goes ahead.
                	ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode();
                }
                catch (Exception ex)
                {
                	ex.printStackTrace();
                    this.log
                            .error("-----[simread]-2-error:----ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode()-------------");

                }
                Thread tt = new Thread(new Runnable()
                {

                    public void run()
                    {
                        AppFrame appFrame = AppFrame.getAppFrameInit();
                        NetCommService netComm = NetCommService.getInstance();
                        String[] smsNumber = (String[]) null;
                        try
                        {
                            // The reply decides the outcome. A non-empty array is parsed, an empty
                            // one means the SIM holds no messages, and null or an exception marks
                            // the read "false" so a later pass retries.
                            smsNumber = netComm.autoReceiveSIMMessage0();
                            NetworkThread.this.log
                                    .error("------[simread]-3--------smsNumber="
                                            + smsNumber);
                        }
                        catch (Exception ex)
                        {
                            NetworkThread.this.log
                                    .error("------[simread]-4--------smsNumber="
                                            + smsNumber);
                            ex.printStackTrace();
                            PublicConfig.simOneByOneread = "false";

                        }

                        // Parse errors are printed but the read still ends as "end", so a bad
                        // reply is not retried.
                        if ((smsNumber != null) && (smsNumber.length != 0))
                        {
                            try
                            {
                                commonMethodBySMS
                                        .autoReceiveSIMMessage(smsNumber);

                            }
                            catch (Exception ex)
                            {

                                ex.printStackTrace();
                            }
                            if(appFrame.smsPanel != null)
                            {
                                appFrame.smsPanel.setSmsReadState();
                                SmsConfigInfo.smsReadState = true;
                            }
                            else
                            {
                                SmsConfigInfo.smsReadState = false;
                            }

                            if(appFrame.smsPanel != null)
                            {
                                appFrame.smsPanel.setSmsReadAfterState();
                                SmsConfigInfo.smsReadAfterState = true;
                            }
                            else
                            {
                                SmsConfigInfo.smsReadAfterState = true;
                            }

                            PublicConfig.simOneByOneread = "end";

                            NetworkThread.this.log
                                    .error("------[simread]--readSimToLocal()-smsNumber.length != 0:set not reading--");
                        }
                        else if ((smsNumber != null)
                                && (smsNumber.length == 0))
                        {
                            if(appFrame.smsPanel != null)
                            {
                                appFrame.smsPanel.setSmsReadState();
                                SmsConfigInfo.smsReadState = true;
                            }
                            else
                            {
                                SmsConfigInfo.smsReadState = false;
                            }

                            if(appFrame.smsPanel != null)
                            {
                                appFrame.smsPanel.setSmsReadAfterState();
                                SmsConfigInfo.smsReadAfterState = true;
                            }
                            else
                            {
                                SmsConfigInfo.smsReadAfterState = true;
                            }


                            // An empty SIM is a completed read, so it ends as "end" too.
                            PublicConfig.simOneByOneread = "end";
                            NetworkThread.this.log
                                    .error("------[simread]--readSimToLocal()-smsNumber.length == 0: set not reading--");

                        }
                        else if (smsNumber==null)
                        {
                            // A null reply sets "false", which makes executeSimInfoTelHomeRead
                            // start the read again on a later pass.
                            PublicConfig.simOneByOneread = "false";

                        }
                        // Each follow-up step has its own try block, so a failure in one does not
                        // skip the others.
                        if (PublicConfig.simOneByOneread.equals("end"))
                        {
                            try
                            {
                                tipShow();
                            }
                            catch (Exception ex)
                            {

                                NetworkThread.this.log
                                        .error("------[simread]--tipShow()-error--");

                            }
                            try
                            {
                                shortMessageTip();

                            }
                            catch (Exception ex)
                            {

                                NetworkThread.this.log
                                        .error("------[simread]--shortMessageTip()-error--");
                            }
                            try
                            {
                                refreshSimPanel();

                            }
                            catch (Exception e)
                            {

                                NetworkThread.this.log
                                        .error("------[simread]-refreshSimPanel()-error--");
                            }
                        }

                    }

                });
                tt.start();
            }
        }
        catch (Exception ex)
        {
            this.log
                    .error("------[simread]-SimReadThreadOneByOne()-error--"+ex.getMessage());
        }

    }

    /**
     * Rebuilds the SIM message table from the read list plus the sent list. The table is replaced
     * only while simMenuListValue is "12", the value this code tests for. simReadResult is set to
     * "4" on every path, including failure.
     */
    private void refreshSimPanel()
    {
        if(!PublicConfig.notSimAndTelFlag.equals("1"))
        {
            Vector sumRowContent=null;
            try
            {
                // The sent list is added only when the read list is non-null and the sent list is
                // non-empty. The combined list goes to sortSimContent.
                List dd=new ArrayList();
                if (commonMethodBySMS.readSMSList != null)
                {
                    dd.addAll( commonMethodBySMS.readSMSList);
                    if(commonMethodBySMS.sendSMSList!=null&&commonMethodBySMS.sendSMSList.size()>0){
                   dd.addAll(commonMethodBySMS.sendSMSList);
                    }
                }
                sumRowContent=Tools.sortSimContent(dd);
                this.log
                .info("===============refresh sim tree=====PublicConfig.simMenuListValue================="
                        + PublicConfig.simMenuListValue);
                // Other menu values leave the visible table alone, while the sorted rows are still
                // built.
                if("12".equalsIgnoreCase(PublicConfig.simMenuListValue) )
                {
                        AppFrame appFrame = AppFrame.getAppFrameInit();
                        appFrame.smsPanel.rowContent =sumRowContent;
                        appFrame.smsPanel.tableHeader = appFrame.smsPanel.getTableHeader();
                        TableModel defaultTableModel = new SmsTableModel(
                                appFrame.smsPanel.rowContent,
                                appFrame.smsPanel.tableHeader);
                        appFrame.smsPanel.boxTable.setModel(defaultTableModel);
                        // The old mouse listener is removed and the field nulled when the model is
                        // replaced, so two listeners are never attached to the table at once.
                        if (appFrame.smsPanel.smsMouse != null)
                        {
                            appFrame.smsPanel.boxTable.removeMouseListener(appFrame.smsPanel.smsMouse);
                            appFrame.smsPanel.smsMouse = null;
                        }
                        Tools.setTableColumn(appFrame.smsPanel.rowContent,
                                appFrame.smsPanel.boxTable);
                        Tools.setSmsButtonAndTextArea(appFrame.smsPanel);

                        SmsListSelectionListener.temp = 0;

                        this.log
                                .info("===============refresh sim tree================================");
                        appFrame.smsPanel.boxTable.updateUI();
                    
                }
                // Set on success and in the catch block alike, so waiting code always sees the
                // same final value.
                PublicConfig.simReadResult = "4";
            }
            catch (Exception e)
            {
                e.printStackTrace();
                PublicConfig.simReadResult = "4";
            }
            
           
        }
                
    }



    /**
     * Shows the connected state when PublicConfig.isDSFLOWRPT is "1". It starts a per-second
     * ticker, then switches the connect button, icon and speed widgets to their connected look.
     * With any other value only the log line runs.
     */
    private void callfun()
    {
        if (PublicConfig.isDSFLOWRPT.equals("1"))
        {
            AppFrame appFrame = AppFrame.getAppFrameInit();
            Thread thr = new Thread(new Runnable()
            {
                private AppFrame appFrame = AppFrame.getAppFrameInit();

                public void run()
                {
                    while (true)
                    {
                        // The ticker stops once appFrame.Flag is set. Before returning it resets
                        // the transfer time text to 00:00:00 and ScheduledTask.sec to 0.
                        if (appFrame.Flag)
                        {
                            appFrame.transferTime.setUserObject(
                                     appFrame.lb.getOperation_2_TransferTime() + "00:00:00");
                            log.info("disconnect the net in the shell by flag");
							ScheduledTask. sec = 0;
							return;
                        }
                        // Each tick resets TimerCall.statusCall, advances ScheduledTask.sec and
                        // passes it to refreshDataShow, then sleeps one second.
                        TimerCall.statusCall = 0;
						ScheduledTask.sec++;
						 ScheduledTask.refreshDataShow(ScheduledTask.sec++);
                        try
                        {
                            Thread.currentThread().sleep(1000);
                        }
                        catch (final InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // The widget updates below run on the calling thread right after the ticker starts.
            thr.start();
             appFrame.dialUpFlag = true;
                    appFrame.dialUpCutStatus();
                    appFrame.dialUpAPN = appFrame.apnEvent
                            .getNetworkName();
                     appFrame.connButton.setEnabled(true);
                      appFrame.connectStatusLabel
                            .setIcon(new ImageIcon(path
                                    + cb.getImages_connectStatus2()));
                    
             String success = "Success";
             appFrame.connButton.setName(success);
                  appFrame.connButton.setText(lb.getOperation_1_Close_Connect());
                  
                    appFrame.upload.setVisible(true);
                    appFrame.uploadSpeed.setVisible(true);
                    appFrame.download.setVisible(true);
                    appFrame.downloadSpeed.setVisible(true);
        }
        log
                .info("In the networkThread.java ,the connect flag is :["
                        + PublicConfig.isDSFLOWRPT + "]");
    }

    /**
     * Handles at most one queued SMS report per pass. readSimReportManage decides whether the
     * report stands for a new message or status report. Only then does the method flash the icon,
     * recount unread messages, play the sound and show a tip. It needs a device and enabled SIM
     * access.
     */
    private void receiveShortMessage()
    {

        if ((null != MutiDeviceService.curServer)
                && !PublicConfig.notSimAndTelFlag.equals("1"))
        {
            {
                boolean flag = false;
                SmsPool smsPool = SmsPool.getSmsPool();
                // pollSms returns null when the pool is empty, and the method then returns at
                // once.
                String reportInfo = (String) smsPool.pollSms();
                if (null == reportInfo)
                {
                    return;
                }
                this.log
                        .error("--[getpool]-PublicConfig.PinStatus="
                                + PublicConfig.PinStatus
                                + "--NetworkThread***********reportInfo="
                                + reportInfo);

                // A false result leaves the icon and sound untouched.
                flag = NewSimTipServer
                        .readSimReportManage(reportInfo);
                this.log
                        .error("--[getpool]receiveShortMessage--> [readSimReportManage :remove and  delete]  Result:returnflag="
                                + flag + "\n" + "reportInfo=" + reportInfo);

                if (flag)
                {

                    PublicConfig.smsflashFlag = true;
                    af.rigthSmsJlabel.setIcon(new ImageIcon(path
                            + cb.getImages_SimFlush()));
                    if (!PublicConfig.smsflashFlag)
                    {
                        af.rigthSmsJlabel.setIcon(new ImageIcon(path));
                    }
                    CommonMethodBySMS.queryNotReadSimCount(new HashMap());
                    Tools.auditonSoundFile();
                    // +CMTI and +CDSI are the 3GPP new-message and status-report indications. They
                    // select tip types 1 and 2, and a report with neither still flashes and
                    // sounds.
                    if (reportInfo.indexOf("+CMTI") > -1)
                    {
                        NewSimTipServer.tipInfoShow(1);
                    }
                    if (reportInfo.indexOf("+CDSI") > -1)
                    {
                        NewSimTipServer.tipInfoShow(2);

                    }

                }
            }
        }
    }

    /**
     * Opens the storage-full panel once when the SIM message count reaches its maximum.
     * isSullReport moves from "0" to "1" at that point, and this method then does nothing more
     * until other code resets it. The diagnosis counts are refreshed first so the comparison uses
     * current values.
     */
    private void shortMessageTip()
    {

        if (TextUtil.checkContainStr(PublicConfig.PinStatus,
                PublicConfig.pinStateFlag) && !PublicConfig.notSimAndTelFlag.equals("1"))
        {
            QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();

            // The check runs only while isSullReport is "0".
            if (PublicConfig.isSullReport.equals("0"))
            {
                Tools.logToControl("err",
                        "-------PublicConfig.shortMessageCount"
                                + PublicConfig.shortMessageCount);
                Tools.logToControl("err",
                        "-------PublicConfig.shortMessageMaxCount"
                                + PublicConfig.shortMessageMaxCount);

                try
                {
                    // If either count is still the language bean's unknown text, the flag stays
                    // "0" and the check repeats on a later call.
                    if (lb.getUnknown().equalsIgnoreCase(
                            PublicConfig.shortMessageCount)
                            || lb.getUnknown().equalsIgnoreCase(
                                    PublicConfig.shortMessageMaxCount))
                    {
                        PublicConfig.isSullReport = "0";
                    }
                    else
                    {

                        // Example: a count of "50" and a maximum of "50" open the panel. A maximum
                        // of "0" never does, even when the count is also "0".
                        if ((PublicConfig.shortMessageCount)
                                .equals(PublicConfig.shortMessageMaxCount)
                                && !PublicConfig.shortMessageMaxCount.equals("0"))
                        {
                            PublicConfig.isSullReport = "1";
                            new SmsIsFullPanel(AppFrame.getAppFrameInit());
                        }
                    }

                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    this.log
                            .error("----new SmsIsFullPanel(AppFrame.getAppFrameInit())---error"
                                    + ex.getMessage());
                    PublicConfig.isSullReport = "0";
                }
            }
        }
    }

    /**
     * Sets the APN from the IMSI once, on the first pass where the IMSI is known. An empty IMSI or
     * one equal to the unknown text leaves initAPNFlag at "0", so the next pass tries again.
     */
    private void APNinit()
    {
        if ("0".equals(initAPNFlag))
        {
            // The IMSI is compared case-insensitively with the language bean's unknown text before
            // use.
            if (!this.lb.getUnknown().equalsIgnoreCase(
                    Tools.checkNull(ConfigInterface.imsiString))
                    && !Tools.isEmpty(ConfigInterface.imsiString))
            {
                Tools.setIMSIAPN();
                this.log
                        .error("-----------------------------Tools.setIMSIAPN()---------------------------------------------");
                initAPNFlag = "1";
            }
        }
    }

    /**
     * Handles one queued SIM state report per call. Each line of a report is checked for ^SIMST
     * and ^SYSINFO. Entering state 255 sets simStateFlag and runs the removal handling once; any
     * other state clears the flag, so a later 255 triggers it again.
     */
    private void refreshSimstInfo()
    {
        String strSimst = (String) SimStatePool.getSimStatePool()
                .pollSimst();

        if (null == strSimst)
        {
            return;
        }

        log.info("=======simst enter========>" + strSimst);
        // Lines are split on the platform line separator.
        String divStr[] = TextUtil.split(strSimst, System
                .getProperty("line.separator"));
        String strRow = "";
        for (int iRow = 0; iRow < divStr.length; iRow++)
        {
            strRow = divStr[iRow];
            log.info("simst=====strRwo==>" + strRow);
            // Example: the line ^SIMST:255,0 leaves "255,0", so field 0 is "255" and the removal
            // path runs. Because indexOf is used, any field 0 containing "255" matches.
            if (strRow.indexOf("^SIMST:") > -1)
            {
                strRow = TextUtil.replaceStr(strRow, "^SIMST:", "");
                String[] simstValue = strRow.split(",");
                log.info("simst:====simstValue[0]=>" + simstValue[0] + ":");

                // state 255 is handled as a removed SIM card
                if (simstValue[0].indexOf("255") > -1)
                {
                    // Only the first 255 triggers the actions, because simStateFlag is already
                    // true on the next report.
                    if (!PublicConfig.simStateFlag)
                    {
                    	 log.info("==>SIMST tip:255 ");
                         PublicConfig.simStateFlag = true;
                         DriveEvulsionSearch.NothingSimInitTip();
                         SimMessageSendServer.freshByRemoveSIM();
                         try
                         {
                                 UpdateSmsTreeNode.updateDriveTreeNode();
                         }
                         catch (Exception e)
                         {
                                 log.info("updateDirveTreeNode has error : "
                                                 + e.toString());
                                 e.printStackTrace();
                         }
                    }

                }
                else
                {
                    log.info("==>SIMST:!255 ");
                    PublicConfig.simStateFlag = false;
                }
            }

            // A ^SYSINFO line counts only with at least seven fields. Example:
            // ^SYSINFO:2,3,0,5,255,,4 has field 4 equal to "255" and starts the removal path
            // without the SMS tree update.
            if (strRow.indexOf("^SYSINFO:") > -1)
            {
                strRow = TextUtil.replaceStr(strRow, "^SYSINFO:", "");
                String[] vContent = strRow.split(",");
                // Shorter SYSINFO lines change nothing, not even simStateFlag.
                if(vContent.length>=7)
                {
                    log.info("==simst sysinfo===>vContent[4]==>" + vContent[4]
                            + ":");
                    if (vContent[4].indexOf("255") > -1)
                    {
                        if (!PublicConfig.simStateFlag)
                        {
                            log.info("==>simst SysInfo tip:255 ");
                            PublicConfig.simStateFlag = true;
                            DriveEvulsionSearch.NothingSimInitTip();
                            SimMessageSendServer.freshByRemoveSIM();
                        }

                    }
                    else
                    {
                        log.info("==>simst SysInfo:!255 ");
                        PublicConfig.simStateFlag = false;
                    }

                }

            }
        }

        log.info("=======simst leave========>" + strSimst);
    }

    /**
     * Sends the three call-report commands once per unlock. It then syncs the call panel with the
     * current device type, touching the panel only when the type differs from
     * PublicConfig.callDeviceType. Example: a cached null and device "X" give
     * setComponentState(""). Removing the device afterwards gives setComponentState(null).
     */
    private void refreshDeviceInfoUI()
    {
        if (PublicConfig.PinStatus.equals(PublicConfig.pinForbid)
                || PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest))
        {
            // Sent once per ready period. isCallAT goes back to true whenever the PIN state leaves
            // the two ready states.
            if (isCallAT)
            {
                ATFactory.getATFactory().getCallServiceImpl().makeCLIP();
                ATFactory.getATFactory().getCallServiceImpl().makeCSSN();
                ATFactory.getATFactory().getCallServiceImpl().makeCCWA();
                isCallAT = false;
            }
        }
        else
        {
            isCallAT = true;
        }

        // Two nulls, or equal types, mean nothing changed and the method returns.
        String deviceType = MutiDeviceService.getCurrentDeviceType();
        if (null == deviceType && null == PublicConfig.callDeviceType)
        {
            return;
        }

        // A non-null type equal to the cached one returns without touching the panel.
        if (null != deviceType && deviceType.equals(PublicConfig.callDeviceType))
        {
            return;
        }

        // Null and "" both give the null component state; any other type gives "". The cache is
        // updated in both cases.
        if (null == deviceType || "".equals(deviceType))
        {
            af.createCallPanel().setComponentState(null);
            PublicConfig.callDeviceType = deviceType;
        }
        else
        {
            af.createCallPanel().setComponentState("");
            PublicConfig.callDeviceType = deviceType;
        }

    }

    /**
     * Posts refreshATInfoUI to the Swing event thread, so call reports are parsed and dispatched
     * there. Each pass of run posts one task, and each task handles at most one report.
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
     * Turns one queued call report into a call event for the call service. RING, +CLIP and +CCWA
     * give event 20001, ^ORIG gives 20002, ^CONF 20003, ^CONN 20004 and ^CEND 20005. Missing
     * fields are left unset. Any other exception, such as a non-numeric call type, drops the
     * report after printing it.
     */
    private void refreshATInfoUI()
    {
        if (null == MutiDeviceService.curServer)
        {
            return;
        }

        // While the frame exists but has no call panel loaded, the report stays queued in the pool
        // until later.
        if (null != AppFrame.frame && !AppFrame.frame.isLoadCall())
        {
            return;
        }

        try
        {
            // Nothing happens when the call pool is empty.
            CallPool callPool = CallPool.getCallPool();
            String reportInfo = (String) callPool
                    .pollCall();

            if (null == reportInfo)
            {
                return;
            }

            // The tests run in this order, so a report containing RING is treated as an incoming
            // ring even if it also holds another tag.
            if (reportInfo.indexOf("RING") > -1)
            {
                CallInfoBean infoBean = new CallInfoBean();
                infoBean.setStrPhoneNum("");
                ATFactory.getATFactory().getCallServiceImpl()
                        .callUnicommEvent(20001, infoBean);
            }
            else if (reportInfo.indexOf("+CLIP:") > -1)
            {
                reportInfo = TextUtil.replaceStr(reportInfo, "+CLIP:", "");
                String[] value = reportInfo.split(",");
                CallInfoBean infoBean = new CallInfoBean();

                if (value.length > 0)
                {
                    // Only the first space followed by two double quotes is removed from the
                    // number field. Field 1 becomes the number type and field 5 the CLI validity.
                    String phoneNumber = value[0].replaceFirst(" \"\"", "");
                    infoBean.setStrPhoneNum(phoneNumber);
                }

                if (value.length > 1)
                {
                    infoBean.setStrNumberType(String.valueOf(value[1]));
                }

                // Validity is set only when the report has at least six fields.
                if (value.length > 5)
                {
                    infoBean.setStrCLIvalidity(String.valueOf(value[5]));
                }

                ATFactory.getATFactory().getCallServiceImpl()
                        .callUnicommEvent(20001, infoBean);
            }
            else if (reportInfo.indexOf("^ORIG:") > -1)
            {
                reportInfo = TextUtil.replaceStr(reportInfo, "^ORIG:", "");
                String[] value = reportInfo.split(",");
                CallInfoBean infoBean = new CallInfoBean();
                if (value.length > 0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if (value.length > 1)
                {
                    // A non-numeric type here throws NumberFormatException. The outer catch then
                    // drops the report without sending event 20002.
                    infoBean.setICallType(Integer.parseInt(value[1]));
                }
               ATFactory.getATFactory().getCallServiceImpl()
                        .callUnicommEvent(20002, infoBean);
            }
            else if (reportInfo.indexOf("^CONF:") > -1)
            {
                reportInfo = TextUtil.replaceStr(reportInfo, "^CONF:", "");
                String[] value = reportInfo.split(",");
                CallInfoBean infoBean = new CallInfoBean();
                if (value.length > 0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                ATFactory.getATFactory().getCallServiceImpl()
                        .callUnicommEvent(20003, infoBean);
            }
            else if (reportInfo.indexOf("^CONN:") > -1)
            {
                reportInfo = TextUtil.replaceStr(reportInfo, "^CONN:", "");
                String[] value = reportInfo.split(",");
                CallInfoBean infoBean = new CallInfoBean();
                if (value.length > 0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if (value.length > 1)
                {
                    infoBean.setICallType(Integer.parseInt(value[1]));
                }
                ATFactory.getATFactory().getCallServiceImpl()
                        .callUnicommEvent(20004, infoBean);
            }
            else if (reportInfo.indexOf("+CCWA:") > -1)
            {
                reportInfo = TextUtil.replaceStr(reportInfo, "+CCWA:", "");
                String[] value = reportInfo.split(",");
                CallInfoBean infoBean = new CallInfoBean();
                if (value.length > 0)
                {
                    infoBean.setStrPhoneNum(value[0]);
                }
                if (value.length > 1)
                {
                    infoBean.setStrNumberType(value[1]);
                }
                ATFactory.getATFactory().getCallServiceImpl()
                        .callUnicommEvent(20001, infoBean);
            }
            else if (reportInfo.indexOf("^CEND:") > -1)
            {
                reportInfo = TextUtil.replaceStr(reportInfo, "^CEND:", "");
                String[] value = reportInfo.split(",");
                CallInfoBean infoBean = new CallInfoBean();
                if (value.length > 0)
                {
                    infoBean.setStrCallId(value[0]);
                }
                if (value.length > 1)
                {
                    infoBean.setStrDuration(value[1]);
                }
                if (value.length > 2)
                {
                    infoBean.setStrEndReason(value[2]);
                }
                // The control cause defaults to -1 and stays -1 when field 3 is missing, blank or
                // not a number. For example, ^CEND:1,0,104,16 gives id "1", duration "0", end
                // reason "104" and cause 16.
                int controlCause = -1;
                try
                {
                    if (value.length > 3)
                    {
                        if (("").equals(value[3].trim()))
                        {
                            controlCause = -1;
                        }
                        else
                        {
                            controlCause = Integer.parseInt(value[3]);
                        }                            
                    }
                }
                catch(Exception ee)
                {
                    controlCause = -1;
                    ee.printStackTrace();
                }
                infoBean.setICallControlCause(controlCause);
                ATFactory.getATFactory().getCallServiceImpl()
                        .callUnicommEvent(20005, infoBean);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

/**
 * Returns the maps from source in order, keeping only the first map for each "id" value. For
 * example, ids a, b, a give the maps for a and b. An empty source returns null rather than an
 * empty list. The id lookup uses an ArrayList contains check, so time grows with the square of the
 * list size.
 */
public ArrayList copyAllDiff(List source){
	
	ArrayList dest =null;
	ArrayList temp=new ArrayList();
	System.err.println("source.size()="+source.size());
    if(null != source && source.size() > 0)
    {
        dest = new ArrayList();

        for(int i = 0; i < source.size(); i++)
        {
            HashMap map = (HashMap)source.get(i);
            String id = (String)map.get("id");
            System.err.println("id="+id);
            if(! temp.contains(id))
            {
                System.err.println("list add come in");
                dest.add(map);
                temp.add(id);
            }
        }
        return dest;
    }
	return dest;
	
}


}
