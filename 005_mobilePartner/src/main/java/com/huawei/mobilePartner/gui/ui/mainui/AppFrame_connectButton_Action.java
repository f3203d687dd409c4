/*
 * Handles a click on the main window's connect button. It copies the dial settings of the profile
 * chosen in the connection combo box into fields of AppFrame, checks that a current server exists
 * and that the PIN state allows dialing, and then starts the call through AppFrameAction. Before
 * dialing it may ask for a registration confirmation. It may also read the roaming field of the
 * device system info to show a roaming alert. When a USSD time is recorded, it either cancels an
 * open USSD session on a worker thread or stops with a USSD session message. The static
 * connectionFlag guards the whole sequence: each click clears it, and the abort paths, the worker
 * threads, the Mac dial paths and the catch block set it back to true.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.ussd.UssdManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ConnReqDlg;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.gui.ui.ShowInfoDialog;
import com.huawei.mobilePartner.shell.TimerCall;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * An ActionListener that holds no dial logic of its own. It reads and writes fields of the
 * AppFrame passed to it and hands the actual call to AppFrameAction.malCallTest when os.name is
 * Mac OS X, or to AppFrameAction.linuxCall for any other os.name.
 */
public class AppFrame_connectButton_Action implements ActionListener {

    /**
     * Main window whose profile list, combo box, button name and dial fields this listener reads
     * and fills in; set once in the constructor and never replaced.
     */
    private AppFrame                appFrame;

    XMLTool xmltool = null;

    /**
     * Directory of the image files, built in the constructor from the class path plus
     * /config/images/; the no-device dialog appends the configured connect icon name to it.
     */
    String path                 = "";
    /**
     * PIN状态有效标志
     */
    public static String[] pinStateFlag = new String[]{"0","1","2","4"};   
     
    /**
     * Taken from CustomizeInit once per instance as a field initializer; supplies the
     * profile_request_con setting and the connect icon name used below.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    /**
     * Language bean for every user-facing text here: roaming alert, USSD session message, card
     * message, no-device prompt and the Redial/Cancel labels.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    private LogConfig   log         = Log.getLog(AppFrame_connectButton_Action.class);
    /**
     * Re-entry guard shared by all instances and by the worker threads started here.
     * actionPerformed does its work only while it is true and clears it at once. It is volatile
     * because the ReConnectionDia threads set it back to true from their own threads.
     */
    public static volatile boolean   connectionFlag = true;
    
    /** 显示CheckBox标志 */
    boolean showCheckBox = true;
  
    public AppFrame_connectButton_Action(AppFrame appFrame) {
        this.appFrame = appFrame;
        XMLTool.setImportExport(true);
        xmltool = new XMLTool();
        // The image path starts as XMLTool.getClassPath() followed by /config/images/.
        path = XMLTool.getClassPath() + "/config/images/";
        // Passed through TextUtil.replaceStr1 twice: first with the backslash-slash pair as the
        // pattern, then with a single backslash, each time with a slash as the replacement, so the
        // separators end up as forward slashes.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
    }

    /**
     * Runs on every click. appFrame.thr is cleared even when the guard is closed; everything else
     * happens only when connectionFlag is true. The flow is: pick the profile, then branch on
     * whether a current server exists, then on the PIN state, then on roaming and the dialog
     * settings, and finally dial through one of the USSD-aware call paths. Each branch inside the
     * try block ends with return.
     */
    public void actionPerformed(ActionEvent e) {
        appFrame.thr = null;
        // A click while an earlier attempt still holds the guard does nothing beyond clearing
        // appFrame.thr.
        if(connectionFlag)
        {
            // Cleared before any dialog or device command, so a second click during this attempt
            // is ignored.
            connectionFlag = false;
            StringBuffer retStr = new StringBuffer();
            /** 设置ShellDialog标志为false */
            ShellDialog.flag = false;
            log.debug("APN Configure Info : [" + appFrame.netConnList + "]");
            log.info("start get the apn from the connComboBox");
            // Linear search of the profile list for the entry whose network name equals, ignoring
            // case, the text of the selected combo box item; the first match wins and the loop
            // breaks there.
            int i = 0;
            while(i < appFrame.netConnList.size())
            {
                // appFrame.apnEvent is overwritten on each iteration. When no profile matches, it
                // is left holding the last entry of the list, while phoneNumber, userName,
                // password, apn and the other copied fields keep their values from before this
                // click.
                appFrame.apnEvent = (APNEvent)appFrame.netConnList.get(i);
                String networkName = appFrame.apnEvent.getNetworkName();
                if(appFrame.connComboBox.getSelectedItem().toString().equalsIgnoreCase(networkName))
                {
                    // A match copies the dial parameters into AppFrame fields, and appFrame.call
                    // is reset to false for this attempt.
                    appFrame.call = false;
                    appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();
                    appFrame.userName = appFrame.apnEvent.getUsername();
                    appFrame.password = appFrame.apnEvent.getPassword();
                    appFrame.dialupReqest = appFrame.apnEvent.getDialupRequest();
                    appFrame.apnEvent.getIp();
                    // The device name is not taken from the profile; every match sets it to
                    // PublicConfig.dialcom.
                    appFrame.deviceName =PublicConfig.dialcom;
                    log.info("in the appFrame class ,the deviceName is :"+appFrame.deviceName+"]");
                    appFrame.apn = appFrame.apnEvent.getApn();
                    // Authentication becomes a string code in appFrame.prorocol: "0" when the
                    // profile uses CHAP, "1" otherwise.
                    boolean chap = appFrame.apnEvent.isChap();
                    if(chap)
                    {
                        appFrame.prorocol="0";
                    }
                    else
                    {
                        appFrame.prorocol="1";
                    }
                    appFrame.apnEvent.getDnsPreferred();
                    appFrame.apnEvent.getDnsStandby();
                    appFrame.apnEvent.getWinsPreferred();
                    appFrame.apnEvent.getWinsStandby();
                    break;
                }
                i++;
            }
            log.info("end get the apn from the connComboBox");
            log.debug("appFrame.phoneNumber : [" + appFrame.phoneNumber + "]");
            log.debug("appFrame.userName : [" + appFrame.userName + "]");
            // The password itself is not written to the log, only a fixed mask.
            log.debug("appFrame.password : [******]");
            log.debug("appFrame.apn : [" + appFrame.apn + "]");
            /** 通过调用DeviceService单例类中的getAllDevices()方法返回所有连接的设备ID */
            DeviceService device = DeviceService.getInstance();
            // The returned device list is not kept; whether a device is present is decided below
            // by MutiDeviceService.curServer.
            device.getAllDevices();
            // Of these OS names only mac takes part in the comparisons below; any other os.name
            // value goes down the linuxCall branches.
            final String xp = "Windows XP";
            final String win2000="Windows 2000";
            final String linux = "Linux";
            final String mac="Mac OS X";
            // Filled from the device system info below; only the exact value "1" selects the
            // roaming branch.
            String strRoaming = "";
            String sysinfo = "";
            // 判断是否收验证pin.
            log.info("start the curServer :" + MutiDeviceService.curServer + "]");
            // Any exception inside this block, from device queries, number parsing or dialogs run
            // on this thread, ends in the catch clause at the bottom, which reopens the guard.
            try
            {
                // A null current server is treated as no device attached and leads to the
                // Redial/Cancel dialog at the end.
                if(MutiDeviceService.curServer != null)
                {
                    // This log line tests the status against this class's pinStateFlag, while the
                    // condition below uses PublicConfig.pinStateFlag; only the latter decides
                    // which states allow dialing.
                    log.info("start the PublicConfig.PinStatus"+TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag)+"]");
                    // Dialing continues only when PublicConfig.PinStatus is among the values of
                    // PublicConfig.pinStateFlag, as tested by TextUtil.checkContainStr; any other
                    // status shows the auto-closing card message in the else branch.
                    if (MutiDeviceService.curServer != null
                            && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
                    {//未进行PIN码验证
                        // The product's network type decides just below whether the APN is first
                        // sent to the device.
                        appFrame.deviceType = DeviceService.getInstance()
                            .getProductNetType();
                        // Only on Mac OS X, and only for a WCDMA device whose button is in the
                        // "ok" state, the APN is pushed to the device through
                        // NetCommService.getAPN before anything else.
                        if ( System.getProperty("os.name").equalsIgnoreCase(mac)) {
                            String apnResult = null;
                            log.info("if wcdma ,start send at command for apn :" + appFrame.deviceType+"] and ["+appFrame.connButton.getName() + "]");
                            if ("WCDMA".equalsIgnoreCase(appFrame.deviceType)
                                    && appFrame.connButton.getName().equalsIgnoreCase(
                                            "ok")) {
                                NetCommService netCommService = NetCommService
                                        .getInstance();
                                apnResult =  netCommService.getAPN(appFrame.apn);
                                // Any answer other than "ok" (case-insensitive) aborts the
                                // attempt, a null answer included. A new thread reports the
                                // failure while this thread reopens the guard and returns.
                                if (!"ok".equalsIgnoreCase(apnResult )){
                                    new Thread(
                                        new Runnable(){
                                            public void run()
                                            {
                                                // ShellDialog.errorAPN is set before
                                                // dialUpFailStatus runs on the same worker thread.
                                                ShellDialog.errorAPN = true; 
                                                AppFrameAction appFrameAction = new AppFrameAction(
                                                        AppFrame.getAppFrameInit());
                                                appFrameAction.dialUpFailStatus();
                                            }
                                        }
                                    ).start();
                                    connectionFlag = true;
                                    return;
                                }
                            }
                            log.info("if wcdma ,end send at commom :[" + apnResult + "]");
                        }

                        // The registration confirmation is considered only when the button name is
                        // "ok"; other button states go straight to the system info query.
                        if (appFrame.connButton.getName().equalsIgnoreCase("ok"))
                        {
                            /** 配置的request值不为0且需要拨号确认时才弹出该窗口 */
                            String cfgReq = cb.getProfile_request_con();
                            // ConnReqDlg is shown only when both conditions hold: the customized
                            // profile_request_con value is not "0", and the profile's dialup
                            // request flag is "true" (case-insensitive). Otherwise
                            // AppFrame.bRegResult is forced to true so the check below lets
                            // dialing go on. A null cfgReq throws here and ends in the catch
                            // clause.
                            if (!cfgReq.equals("0") && "true".equalsIgnoreCase(appFrame.dialupReqest)){
                                ConnReqDlg regDlg = new ConnReqDlg(appFrame);
                                regDlg.setVisible(true);
                            } else
                            {
                                AppFrame.bRegResult = true;
                            }
                            // AppFrame.bRegResult is read as soon as setVisible returns, so it
                            // holds whatever value is there at that moment; false ends the attempt
                            // with the guard reopened.
                            if (AppFrame.bRegResult == false) {
                                //用户在此选择注册的情况下，注册不成功，直接返回
                                AppFrame.bRegResult = false;
                                connectionFlag = true;
                                return;
                            }
                        }
                        // os.name is read again here; each later mac test compares it with "Mac OS
                        // X" ignoring case.
                        String currentOS = System.getProperty("os.name");
                        NetCommService netCommService = NetCommService.getInstance();

                        // On Mac OS X, NetCommService.getCGACT is called before the system info
                        // query; its result is not kept here.
                        if ( currentOS.equalsIgnoreCase(mac))
                        {
                            /** 设置CGACT值 */
                            netCommService.getCGACT();
                        }

                        sysinfo = netCommService.getSysinfo();
                        // strRoaming is the third comma-separated field of the system info. For
                        // example "2,3,1,5" splits into ["2","3","1","5"] and gives "1", which
                        // selects the roaming branch. A string with fewer than three fields throws
                        // ArrayIndexOutOfBoundsException and a null one throws
                        // NullPointerException; both end in the catch clause.
                        strRoaming = sysinfo.split(",")[2];

                        Object[] obj = {lb.getTools_3_OK(), lb.getTools_3_Cancel()};
                        // HTML-wrapped roaming warning for the roam alert; its title comes from
                        // getTools_5_ProfileManagement_Delete_Prompt.
                        String message = "<html><body>" + lb.getRoaming_alert1()
                                + "</body></html>";
                        String title = lb
                                .getTools_5_ProfileManagement_Delete_Prompt();
                        /** 获取dialog显示值和显示控制参数值 */
                        String dialogValue = Tools.getDialogShowValue("dialog1");
                        // The roam alert can appear only when both the "dialog1" show value and
                        // the dialog control value equal the lowercase string "true"; equals is
                        // used, not equalsIgnoreCase.
                        String dialogShow = Tools.getDialogControl();
                        /** 获取记录的USSD时间 */
                        long d = Long.parseLong(Tools.getUssdTime());

                        // d is the recorded USSD time parsed as a long, and a non-numeric value
                        // throws NumberFormatException into the catch clause. A non-zero d turns
                        // on the USSD gate in every dial path below, where diffTime from
                        // UssdManage is compared with 90.
                        long diffTime = UssdManage.getUSSDDiffTime();
                        // Roaming branch, taken only when the third field is exactly "1".
                        if ("1".equals(strRoaming)) {//漫游
                            // showCheckBox is an instance field. When the button name is neither
                            // "ok" nor "sucess", it keeps the value left by the previous click:
                            // true after a declined alert, false after an accepted one.
                            if (appFrame.connButton.getName().equalsIgnoreCase(
                                    "ok")) {
                                /** 拨号连接发出 显示CheckBox */
                                showCheckBox = true;
                            }
                            if (appFrame.connButton.getName().equalsIgnoreCase(
                                    "sucess")) {
                                /** 拨号连接者 不显示CheckBox */
                                showCheckBox = false;
                            }
                            // With the dialogs enabled and showCheckBox true, the user must answer
                            // the roam alert; YES_OPTION dials, any other result reopens the guard
                            // and returns without dialing.
                            if ("true".equals(dialogValue)
                                    && "true".equals(dialogShow)) {//显示
                                if (showCheckBox) {
                                    int result = Tools.showRoamAlertMessage(
                                            appFrame, message, title,true);
                                    if (result == JOptionPane.YES_OPTION) {
                                        // ShellDialog.shellDialog is cleared before dialing here
                                        // and on each of the other dial paths.
                                        ShellDialog.shellDialog = null;
                                        // Mac OS X dials with malCallTest, any other OS with
                                        // linuxCall; apart from that, the two subtrees run the
                                        // same USSD gate.
                                        if ( currentOS.equalsIgnoreCase(mac)) {
                                            // A new AppFrameAction is built around
                                            // AppFrame.getAppFrameInit() for each dial.
                                            AppFrameAction appFrameAction = new AppFrameAction(
                                                    AppFrame.getAppFrameInit());
                                            // USSD gate, repeated in every dial path. With d == 0
                                            // the call is made at once. With d != 0 the call is
                                            // made only when diffTime >= 90 and
                                            // TimerCall.statusCall != 0. For example, diffTime 120
                                            // with statusCall 1 dials; diffTime 45 with statusCall
                                            // 1 shows the USSD session message and does not dial;
                                            // statusCall 0 neither dials nor shows the message. In
                                            // both non-dialing cases the guard is reopened.
                                            if (d != 0) {
                                                if (diffTime >= 90 && TimerCall.statusCall != 0){
                                                    // Worker that sends the USSD cancel command to the
                                                    // current server, so the caller does not wait for
                                                    // the device's reply; it reopens the guard once send
                                                    // returns or throws.
                                                    class ReConnectionDia extends Thread {
                                                        String atCUSD = "";

                                                        public void run() {
                                                            CommServer server = null;
                                                            try {
                                                                server = MutiDeviceService
                                                                        .getCurrentServer();
                                                                // The command is "AT+CUSD=2", a carriage return, the
                                                                // character with code 26 (Integer.parseInt("1a", 16)
                                                                // = 26) and a literal "z". AT+CUSD=2 is the standard
                                                                // AT command that cancels an open USSD session.
                                                                atCUSD = "AT+CUSD=2"
                                                                        + "\r"
                                                                        + (char) Integer
                                                                                .parseInt("1a", 16) + "z";
                                                                OutgoingMessage outMsg = new OutgoingMessage();
                                                                outMsg.setContent(atCUSD);
                                                                // send is given 30 as its second argument. A null
                                                                // server or a null reply throws
                                                                // NullPointerException, which the catch logs after
                                                                // reopening the guard.
                                                                IncomingMessage imMeg = server
                                                                        .send(outMsg,
                                                                                30);
                                                                String reulstMessage = imMeg
                                                                        .getContent();
                                                                connectionFlag = true;
                                                                System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                            } catch (Exception ex) {
                                                                connectionFlag = true;
                                                                ex.printStackTrace();
                                                                log.error(" Send CUSD AT ERROR.");
                                                            }
                                                        }
                                                    }
                                                    // The worker is started and the recorded USSD time
                                                    // is reset with updateUssdTime("") before dialing,
                                                    // so the dial does not wait for the cancel command
                                                    // to finish.
                                                    new ReConnectionDia().start();
                                                    Tools.updateUssdTime("");

                                                    ShellDialog.shellDialog = null;
                                                    log.debug("excute call program former");
                                                    // Dial on Mac OS X. The guard is reopened on this
                                                    // thread right after malCallTest returns, possibly
                                                    // before or after the worker also sets it.
                                                    appFrameAction.malCallTest();
                                                    connectionFlag = true;
                                                    log.debug("already success excute call program");
                                                }else
                                                {
                                                    // USSD time recorded but the gate not passed: the
                                                    // session message appears only while
                                                    // TimerCall.statusCall is non-zero, and nothing is
                                                    // dialed.
                                                    if (TimerCall.statusCall != 0)
                                                    {
                                                        PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                                lb.getNew_Message_Message(),2);
                                                    }
                                                    connectionFlag = true;
                                                }
                                            } else
                                            {
                                                // No recorded USSD time: dial at once and reopen the
                                                // guard.
                                                appFrameAction.malCallTest();
                                                connectionFlag = true;
                                            }
                                        }
                                        else {
                                            // Non-Mac counterpart of the block above, dialing with
                                            // linuxCall instead of malCallTest.
                                            AppFrameAction appFrameAction = new AppFrameAction(
                                                    AppFrame.getAppFrameInit());
                                            if (d != 0) {
                                                if (diffTime >= 90 && TimerCall.statusCall != 0){
                                                    // Same worker as in the Mac branch: cancels the USSD
                                                    // session and reopens the guard when send finishes
                                                    // or fails.
                                                    class ReConnectionDia extends Thread {
                                                        String atCUSD = "";

                                                        public void run() {
                                                            CommServer server = null;
                                                            try {
                                                                server = MutiDeviceService
                                                                        .getCurrentServer();
                                                                atCUSD = "AT+CUSD=2"
                                                                        + "\r"
                                                                        + (char) Integer
                                                                                .parseInt("1a", 16) + "z";
                                                                OutgoingMessage outMsg = new OutgoingMessage();
                                                                outMsg.setContent(atCUSD);
                                                                IncomingMessage imMeg = server
                                                                        .send(outMsg,
                                                                                30);
                                                                String reulstMessage = imMeg
                                                                        .getContent();
                                                                connectionFlag = true;
                                                                System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                            } catch (Exception ex) {
                                                                connectionFlag = true;
                                                                ex.printStackTrace();
                                                                log.error(" Send CUSD AT ERROR.");
                                                            }
                                                        }
                                                    }
                                                    new ReConnectionDia().start();
                                                    Tools.updateUssdTime("");
                                                    // On this path the guard is not set back after
                                                    // linuxCall; only the worker thread started just
                                                    // above sets it to true.
                                                    appFrameAction.linuxCall();
                                                }else
                                                {
                                                    // Same message rule as on Mac: shown only while
                                                    // statusCall is non-zero, then the guard is reopened
                                                    // without dialing.
                                                    if (TimerCall.statusCall != 0)
                                                    {
                                                        PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                                lb.getNew_Message_Message(),2);
                                                    }
                                                    connectionFlag = true;
                                                }
                                            } else
                                            {
                                                // connectionFlag is not set back to true on this
                                                // path within this class.
                                                appFrameAction.linuxCall();
                                            }
                                        }
                                        // Accepted alert: showCheckBox becomes false, so a later
                                        // click whose button name is neither "ok" nor "sucess"
                                        // skips the alert.
                                        showCheckBox = false;
                                        return;
                                    } else {
                                        // Alert declined: the guard is reopened and showCheckBox
                                        // reset to true; nothing is dialed.
                                        connectionFlag = true;
                                        showCheckBox = true;
                                        return;
                                    }
                                } else {//显示\未勾选
                                    // Dialogs enabled but showCheckBox false (button name
                                    // "sucess", or carried over from an accepted alert): dial
                                    // without asking, through the same Mac/other split and USSD
                                    // gate.
                                    ShellDialog.shellDialog = null;
                                    if ( currentOS.equalsIgnoreCase(mac))
                                    {
                                        AppFrameAction appFrameAction = new AppFrameAction(AppFrame.getAppFrameInit());
                                        if (d != 0) {
                                            // Same gate: dial only after at least 90 from
                                            // getUSSDDiffTime and with a non-zero statusCall.
                                            if (diffTime >= 90 && TimerCall.statusCall != 0){
                                                class ReConnectionDia extends Thread {
                                                    String atCUSD = "";

                                                    public void run() {
                                                        CommServer server = null;
                                                        try {
                                                            server = MutiDeviceService
                                                                    .getCurrentServer();
                                                            atCUSD = "AT+CUSD=2"
                                                                    + "\r"
                                                                    + (char) Integer
                                                                            .parseInt("1a", 16) + "z";
                                                            OutgoingMessage outMsg = new OutgoingMessage();
                                                            outMsg.setContent(atCUSD);
                                                            IncomingMessage imMeg = server
                                                                    .send(outMsg,
                                                                            30);
                                                            String reulstMessage = imMeg
                                                                    .getContent();
                                                            connectionFlag = true;
                                                            System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                        } catch (Exception ex) {
                                                            connectionFlag = true;
                                                            ex.printStackTrace();
                                                            log.error(" Send CUSD AT ERROR.");
                                                        }
                                                    }
                                                }
                                                // Cancel worker started and USSD time reset before
                                                // the Mac dial, as in the alert path.
                                                new ReConnectionDia().start();
                                                Tools.updateUssdTime("");

                                                ShellDialog.shellDialog = null;
                                                log.debug("excute call program former");
                                                // Mac dial followed by reopening the guard on this
                                                // thread.
                                                appFrameAction.malCallTest();
                                                connectionFlag = true;
                                                log.debug("already success excute call program");
                                            }else
                                            {
                                                if (TimerCall.statusCall != 0)
                                                {
                                                    PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                            lb.getNew_Message_Message(),2);
                                                }
                                                connectionFlag = true;
                                            }
                                        } else
                                        {
                                            // No recorded USSD time on Mac: dial at once.
                                            appFrameAction.malCallTest();
                                            connectionFlag = true;
                                        }
                                    }
                                    else{
                                        // Non-Mac variant of this path; dials with linuxCall.
                                        AppFrameAction appFrameAction = new AppFrameAction(AppFrame.getAppFrameInit());
                                        if (d != 0) {
                                            if (diffTime >= 90 && TimerCall.statusCall != 0){
                                                class ReConnectionDia extends Thread {
                                                    String atCUSD = "";

                                                    public void run() {
                                                        CommServer server = null;
                                                        try {
                                                            server = MutiDeviceService
                                                                    .getCurrentServer();
                                                            atCUSD = "AT+CUSD=2"
                                                                    + "\r"
                                                                    + (char) Integer
                                                                            .parseInt("1a", 16) + "z";
                                                            OutgoingMessage outMsg = new OutgoingMessage();
                                                            outMsg.setContent(atCUSD);
                                                            IncomingMessage imMeg = server
                                                                    .send(outMsg,
                                                                            30);
                                                            String reulstMessage = imMeg
                                                                    .getContent();
                                                            connectionFlag = true;
                                                            System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                        } catch (Exception ex) {
                                                            connectionFlag = true;
                                                            ex.printStackTrace();
                                                            log.error(" Send CUSD AT ERROR.");
                                                        }
                                                    }
                                                }
                                                new ReConnectionDia().start();
                                                Tools.updateUssdTime("");
                                                // As in the alert path, only the worker started
                                                // above reopens the guard after this linuxCall.
                                                appFrameAction.linuxCall();
                                            }else
                                            {
                                                if (TimerCall.statusCall != 0)
                                                {
                                                    PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                            lb.getNew_Message_Message(),2);
                                                }
                                                connectionFlag = true;
                                            }
                                        } else
                                        {
                                            // Direct linuxCall with no recorded USSD time; the
                                            // guard is left closed by this class.
                                            appFrameAction.linuxCall();
                                        }
                                    }
                                    // Returns whether or not a call was placed; the USSD gate may
                                    // have declined it.
                                    return;
                                }
                            } else {
                                // Dialog display switched off: a roaming connection dials without
                                // any alert, through the same split and gate.
                                ShellDialog.shellDialog = null;
                                log.debug("excute call program former");

                                if ( currentOS.equalsIgnoreCase(mac))
                                {
                                    AppFrameAction appFrameAction = new AppFrameAction(
                                            AppFrame.getAppFrameInit());
                                    if (d != 0) {
                                        // Same USSD gate; fewer than 90 or a zero statusCall
                                        // blocks the dial.
                                        if (diffTime >= 90 && TimerCall.statusCall != 0){
                                            class ReConnectionDia extends Thread {
                                                String atCUSD = "";

                                                public void run() {
                                                    CommServer server = null;
                                                    try {
                                                        server = MutiDeviceService
                                                                .getCurrentServer();
                                                        atCUSD = "AT+CUSD=2"
                                                                + "\r"
                                                                + (char) Integer
                                                                        .parseInt("1a", 16) + "z";
                                                        OutgoingMessage outMsg = new OutgoingMessage();
                                                        outMsg.setContent(atCUSD);
                                                        IncomingMessage imMeg = server
                                                                .send(outMsg,30);
                                                        String reulstMessage = imMeg
                                                                .getContent();
                                                        connectionFlag = true;
                                                        System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                    } catch (Exception ex) {
                                                        connectionFlag = true;
                                                        ex.printStackTrace();
                                                        log.error(" Send CUSD AT ERROR.");
                                                    }
                                                }
                                            }
                                            // Cancel worker and USSD time reset come before the
                                            // Mac dial.
                                            new ReConnectionDia().start();
                                            Tools.updateUssdTime("");

                                            ShellDialog.shellDialog = null;
                                            log.debug("excute call program former");
                                            // Mac dial, then the guard is reopened.
                                            appFrameAction.malCallTest();
                                            connectionFlag = true;
                                            log.debug("already success excute call program");
                                        }else
                                        {
                                            if (TimerCall.statusCall != 0)
                                            {
                                                PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                        lb.getNew_Message_Message(),2);
                                            }
                                            connectionFlag = true;
                                        }
                                    } else
                                    {
                                        // Mac dial with no recorded USSD time.
                                        appFrameAction.malCallTest();
                                        connectionFlag = true;
                                    }
                                }
                                else{
                                    AppFrameAction appFrameAction = new AppFrameAction(
                                            AppFrame.getAppFrameInit());
                                    if (d != 0) {
                                        // Non-Mac gate; a passing gate starts the cancel worker
                                        // before linuxCall.
                                        if (diffTime >= 90 && TimerCall.statusCall != 0){
                                            class ReConnectionDia extends Thread {
                                                String atCUSD = "";

                                                public void run() {
                                                    CommServer server = null;
                                                    try {
                                                        server = MutiDeviceService
                                                                .getCurrentServer();
                                                        atCUSD = "AT+CUSD=2"
                                                                + "\r"
                                                                + (char) Integer
                                                                        .parseInt("1a", 16) + "z";
                                                        OutgoingMessage outMsg = new OutgoingMessage();
                                                        outMsg.setContent(atCUSD);
                                                        IncomingMessage imMeg = server
                                                                .send(outMsg,
                                                                        30);
                                                        String reulstMessage = imMeg
                                                                .getContent();
                                                        connectionFlag = true;
                                                        System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                    } catch (Exception ex) {
                                                        connectionFlag = true;
                                                        ex.printStackTrace();
                                                        log.error(" Send CUSD AT ERROR.");
                                                    }
                                                }
                                            }
                                            new ReConnectionDia().start();
                                            Tools.updateUssdTime("");
                                            // The guard is reopened by the worker only.
                                            appFrameAction.linuxCall();
                                        }else
                                        {
                                            if (TimerCall.statusCall != 0)
                                            {
                                                PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                        lb.getNew_Message_Message(),2);
                                            }
                                            connectionFlag = true;
                                        }
                                    } else
                                    {
                                        // Direct linuxCall; this class does not reopen the guard
                                        // on this path.
                                        appFrameAction.linuxCall();
                                    }
                                }
                                return;
                            }
                        } else {//不漫游
                            // Not roaming: dial directly with the same Mac/other split and USSD
                            // gate, no alert at all.
                            ShellDialog.shellDialog = null;
                            log.debug("excute call program former");
                            if ( currentOS.equalsIgnoreCase(mac))
                            {
                                AppFrameAction appFrameAction = new AppFrameAction(
                                        AppFrame.getAppFrameInit());

                                if (d != 0) {
                                    // Gate again: diffTime must be at least 90 and statusCall
                                    // non-zero before a session cancel and dial.
                                    if (diffTime >= 90 && TimerCall.statusCall != 0){
                                        class ReConnectionDia extends Thread {
                                            String atCUSD = "";

                                            public void run() {
                                                CommServer server = null;
                                                try {
                                                    server = MutiDeviceService
                                                            .getCurrentServer();
                                                    atCUSD = "AT+CUSD=2"
                                                            + "\r"
                                                            + (char) Integer
                                                                    .parseInt("1a", 16) + "z";
                                                    OutgoingMessage outMsg = new OutgoingMessage();
                                                    outMsg.setContent(atCUSD);
                                                    IncomingMessage imMeg = server
                                                            .send(outMsg,
                                                                    30);
                                                    String reulstMessage = imMeg
                                                            .getContent();
                                                    connectionFlag = true;
                                                    System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                } catch (Exception ex) {
                                                    connectionFlag = true;
                                                    ex.printStackTrace();
                                                    log.error(" Send CUSD AT ERROR.");
                                                }
                                            }
                                        }
                                        // Worker started and USSD time cleared, then the Mac dial
                                        // follows.
                                        new ReConnectionDia().start();
                                        Tools.updateUssdTime("");

                                        ShellDialog.shellDialog = null;
                                        log.debug("excute call program former");
                                        // Mac dial, then the guard is reopened.
                                        appFrameAction.malCallTest();
                                        connectionFlag = true;
                                        log.debug("already success excute call program");
                                    }else
                                    {
                                        if (TimerCall.statusCall != 0)
                                        {
                                            PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                    lb.getNew_Message_Message(),2);
                                        }
                                        connectionFlag = true;
                                    }
                                } else
                                {
                                    // No recorded USSD time: Mac dial at once and reopen the
                                    // guard.
                                    appFrameAction.malCallTest();
                                    connectionFlag = true;
                                }
                            }
                            else{
                                AppFrameAction appFrameAction = new AppFrameAction(
                                        AppFrame.getAppFrameInit());
                                if (d != 0) {
                                    // Non-Mac gate, same rule as on Mac.
                                    if (diffTime >= 90 && TimerCall.statusCall != 0){
                                        class ReConnectionDia extends Thread {
                                            String atCUSD = "";

                                            public void run() {
                                                CommServer server = null;
                                                try {
                                                    server = MutiDeviceService
                                                            .getCurrentServer();
                                                    atCUSD = "AT+CUSD=2"
                                                            + "\r"
                                                            + (char) Integer
                                                                    .parseInt("1a", 16) + "z";
                                                    OutgoingMessage outMsg = new OutgoingMessage();
                                                    outMsg.setContent(atCUSD);
                                                    IncomingMessage imMeg = server
                                                            .send(outMsg,
                                                                    30);
                                                    String reulstMessage = imMeg
                                                            .getContent();
                                                    connectionFlag = true;
                                                    System.err.println("at cusd reulstMessage:"+reulstMessage);
                                                } catch (Exception ex) {
                                                    connectionFlag = true;
                                                    ex.printStackTrace();
                                                    log.error(" Send CUSD AT ERROR.");
                                                }
                                            }
                                        }
                                        new ReConnectionDia().start();
                                        Tools.updateUssdTime("");
                                        // After this linuxCall only the worker thread reopens the
                                        // guard.
                                        appFrameAction.linuxCall();
                                    }else
                                    {
                                        if (TimerCall.statusCall != 0)
                                        {
                                            PinPrompt.showConfirmDialog(null,lb.getUSSD_SESSION_MESSAGE(),
                                                    lb.getNew_Message_Message(),2);
                                        }
                                        connectionFlag = true;
                                    }
                                } else
                                {
                                    // Direct linuxCall; the guard is not reopened here.
                                    appFrameAction.linuxCall();
                                }
                            }
                            log.debug("already success excute call program");
                            // Also reached when the gate declined the call, despite the log text
                            // before it.
                            return;
                        }
                    }
                    else
                    {//PIN状态无效，提示后自动关闭
                        // PIN status not allowed: a ShowInfoDialog with the card message is shown
                        // instead of dialing.
                        final ShowInfoDialog enterPINDialog1 = ShowInfoDialog.getShowInfoDialog(
                                AppFrame.getAppFrameInit(), null, lb.getCardInit_2());
                        // Closer thread: sleeps 3000 ms, then hides and disposes the dialog; an
                        // interrupt only cuts the wait short and is logged at info.
                        Thread thr2 = new Thread(new Runnable() {
                            public void run() {
                                try {
                                    Thread.sleep(3000L);
                                } catch (InterruptedException e) {
                                    log.info(e.toString());
                                }
                                enterPINDialog1.setVisible(false);
                                enterPINDialog1.dispose();
                            }
                        });
                        // The closer is started before setVisible, so it also runs if setVisible
                        // blocks until the dialog is hidden.
                        thr2.start();
                        enterPINDialog1.setVisible(true);
                        // The guard is reopened only after setVisible returns.
                        connectionFlag = true;
                        return;
                    }
                }
                else
                {//检测到未插上设备
                    /**
                     * 增加提示设备不存在
                     */
                    Object[] apn = new String[]{lb.getOperation_1_Connect_Redial(), lb.getOperation_1_Connect_Cancel()};
                    // No current server. The static dialog field is cleared, then getShellDialog
                    // is called with the no-device text, a prompt title, the connect icon from
                    // path plus the configured image name, and the Redial/Cancel labels. The next
                    // line reads the dialog back from ShellDialog.shellDialog and shows it.
                    ShellDialog.shellDialog = null;
                    ShellDialog.getShellDialog(appFrame, lb.getOperation_1_Connect_No_device(), lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(), new ImageIcon(path + cb.getImages_connectIcon()), apn, "");
                    ShellDialog.shellDialog.setVisible(true);
                    // The guard is reopened after the dialog has been shown; no dial happens on
                    // this path.
                    connectionFlag = true;
                    return;
                }
            }catch (Exception ee)
            {//捕获异常
                // Catch-all for the try block: the guard is reopened and the stack trace printed,
                // so a failing device query, parse or dialog still lets a later click start a new
                // attempt.
                connectionFlag = true;
                ee.printStackTrace();
                return;
            }
        }
    }

}
