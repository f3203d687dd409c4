package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.AutoConnection;
import com.huawei.mobilePartner.gui.ui.RedialDialog;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetBean;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;
import java.util.HashMap;

/**
 * Polling thread for device, PIN, signal, SMS and phonebook state; run() never returns, so it is
 * meant to be started once and left running.
 */
public class NetworkThread extends Thread {
    /**
     * 查询pin状态的处理间隔
     */
    long pinExcuteoldtime = 0;
    long pinExcutenewtime = 0;
    long pinExcutebetweenTime = 0;

    /**
     * 执行操作的处理间隔
     */
    long infoExcuteoldtime = 0;
    long infoExcutenewtime = 0;
    long infoExcutebetweenTime = 0;

    /**
     * 重新获取连接电话本的间隔
     */
    long teldeloldtime = 0;
    long teldelnewtime = 0;
    long teldelbetweenTime = 0;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    public static String path = "";

    public static String initAPNFlag = "0";

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    LogATConfig log = Log.getATLog(NetworkThread.class);

    private String pin = "";

    public static int m = 0;

    public static Object initTelLock = new Object();

    /**
     * 是否允许自动连接
     */
    public boolean connFlag = true;

    public static boolean autoConnectionFlag = false;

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

    public void run() {
        // Each pass is wrapped in a catch-all so one failing query is only logged and the loop
        // keeps polling; the 500 ms sleep below runs after every pass, even in sleep mode.
        while (true) {
            try {
                // In sleep mode nothing is polled, and the loop only wakes every 500 ms to check
                // the flag again.
                if (CommServerThread.sleepMode) {
                } else {
                    if (AppFrame.frame != null) {
                        // 设备为空时恢复初始化flag
                        if ("".equals(PublicConfig.device) && "1".equals(initAPNFlag)) {
                            initAPNFlag = "0";
                        }
                        // The diagnosis map is loaded once, on the first pass where a server
                        // exists, and it stays set afterwards; setApn() writes into this map, so
                        // it must be non-null before a redial runs.
                        if (null == AppFrame.diagnosisInfoManageMap
                                && null != MutiDeviceService.curServer) {
                            AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance()
                                    .getInfo(new HashMap<>());

                            Tools.getMenuItem("tools_4").setEnabled(true);
                            Tools.getMenuItem("IDS_ACTIVATION_TITLE").setEnabled(true);
                        }
                        refreshSimstInfo();
                        // With FP_LOCK 0, state "255" is only logged, "0" checks the PIN, and "1"
                        // or any other value skips the check; with any other FP_LOCK the PIN is
                        // always checked.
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
                        refreshDeviceInfoUI();

                        // 显示信号、op描述、网络类型
                        showInfoToUI("");

                        executeSimInfoTelHomeRead();

                        // 获取电话本list
                        getTelList();

                        if (PublicConfig.textFlag) {
                            receiveShortMessage();
                        }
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
                        // With no frame yet, the PIN status is held at the delay value and the
                        // loop waits a full PIN interval before trying again.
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
                    // Math.abs keeps the interval positive if the clock moves backwards; since the
                    // old time starts at 0, the first pass always runs this block.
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
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set once whatever the network type, and never cleared here, so setCgsmsValue() acts at most
     * once for the life of this thread.
     */
    private boolean bCgsmsSend = false;

    /**
     * Runs only after the PIN is disabled or verified, because the SMS domain command depends on
     * SIM access.
     */
    private void setCgsmsValue() {
        if (!bCgsmsSend
                && (PublicConfig.PinStatus.equals(PublicConfig.pinForbid) || PublicConfig.PinStatus
                        .equals(PublicConfig.pinPukNotRequest))) {

            DeviceService dev = DeviceService.getInstance();
            String devstr = Tools.checkNull(dev.getProductNetType());

            // An empty network type is handled as WCDMA.
            if (Tools.isEmpty(devstr)) {
                devstr = "WCDMA";
            }

            if ("WCDMA".equalsIgnoreCase(devstr)) {// WCDMA

                bCgsmsSend = true;

                String strCgsmFlag = cb.getSms_cgsm_set_flag().trim();
                String strCgsmValue = cb.getSms_cgsm_set_value().trim();
                // Only the flag "0" stops the command; any other value, including an empty one,
                // sends the configured domain.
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
        // Shares infoExcuteoldtime with run(), so whichever check fires first resets the timer and
        // the other waits again; it also blocks the loop for mainThreadWaitTime.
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
                // Also called earlier in run(), so messages can be received twice in one pass.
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
        // Resets the UI only on Linux, when there is no server and no device file.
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
        int ms = 1;
        // With no server the PIN is not queried; the return is inside the try, so if the sleep
        // throws, the method goes on to the PIN query.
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
        // Throttles PIN queries to one per checkpinStateBewteenTime.
        pinExcutebetweenTime = Math.abs(pinExcutenewtime - pinExcuteoldtime);

        if (pinExcutebetweenTime >= PublicConfig.checkpinStateBewteenTime) {
            pin = PinManage.getInstance().isPinEfficacy(new HashMap<>());
            log.error("==PublicConfig.PinStatus=" + pin);

            // On a device error, PinStatus keeps its last value and the old time is not updated,
            // so the next call queries again at once; the return also skips pinPukcheck().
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
        // Reached on every call that did not return early, even when the PIN query was skipped by
        // the interval.
        pinPukcheck();

    }

    boolean autoConnecting = true;

    /**
     * 自动连接
     */
    public void autoConnection() {
        // Dials only when every auto-connect flag is set, the PIN is disabled or already verified,
        // and no connection object exists.
        if (AutoConnection.autoConnectionFlag && AutoConnection.connectionFlag
                && AppFrame.connectionFlag && "1".equals(PublicConfig.STR_AUTO_CONNECTION)
                && connFlag
                && (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                        .equalsIgnoreCase(PublicConfig.PinStatus))
                && (AppFrame.getAppFrameInit().conn == null)) {

            ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();

            // Same as !(roaming && roam auto-connection), so the only case skipped is roaming with
            // roam auto-connection enabled.
            if (!connSetBean.isRomaStatusFlag()
                    || (connSetBean.isRomaStatusFlag() && !connSetBean.isRoamAutoConnection())) {
                // Cleared before the thread starts, so a later pass cannot launch a second
                // auto-connection while this one runs.
                connFlag = false;
                // 修改是否重拨判断的状态 自连接开始，当前的pppdStatus 为 3
                CommServerThread.pppdStatus = 3;

                // Dialing runs on its own thread so the polling loop is not blocked;
                // actionPerformed gets a null event.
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
        // Exact OS name match; every other system, Windows included, takes the Linux branch.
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
                        return;
                    }

                    // The button is disabled before redialing so the user cannot start a second
                    // connection at the same time.
                    AppFrame.getAppFrameInit().connButton.setEnabled(false);
                    AppFrame.CONNECTION_DIALOG_FLAG = false;
                    setApn("mac");
                    ShellDialog.getShellDialog().re_con();
                }
            } else if (!(Tools.getMenuItem("tools_4").isEnabled())) {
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
     * Copies the settings of the first APN whose name equals the selected combo item, ignoring
     * case; with an empty list nothing changes.
     */
    private void setApn(String strSystem) {
        String deviceID;
        String networkName;
        AppFrame appFrame = AppFrame.getAppFrameInit();

        for (int i = 0; i < appFrame.netConnList.size(); i++) {

            // apnEvent is assigned before the name check, so if no entry matches it is left at the
            // last entry, and no other field changes.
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
            // Null or empty addresses are shown as the "unknown" text.
            if ("".equals(ip) || null == ip) {
                ip = lb.getUnknown();
            }
            AppFrame.diagnosisInfoManageMap.put("ip", ip);

            deviceID = PublicConfig.dialcom;
            appFrame.deviceName = deviceID;
            log.info("in the appFrame class ," + "the deviceName is :" + appFrame.deviceName + "]");
            appFrame.apn = appFrame.apnEvent.getApn();
            boolean chap = appFrame.apnEvent.isChap();
            // Mac takes "0" for CHAP and "1" for PAP, Linux takes "+chap" or "-pap"; any other
            // system leaves prorocol unchanged.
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
        // Holding initTelLock keeps this load from overlapping other code that locks the same
        // public object.
        synchronized (initTelLock) {
            try {
                if ("CDMA".equals(DeviceCommService.productType)
                        && (null != MutiDeviceService.curServer)) { // CDMA
                    // The device phonebook is queried again on every pass until telDeviceinit
                    // becomes 1.
                    if (DriveEvulsionSearch.telDeviceinit != 1) {
                        // 获取设备电话本
                        TelFactory.getTelFactory().getIDeviceInterImpl()
                                .queryAllTel(2, 0);
                        runFirstTelDeviceThread();
                    }
                    // CDMA also needs simNeedPIN before reading the SIM phonebook; WCDMA and
                    // TD_SCDMA only check the PIN state and that telisRead is still "0".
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
                // Errors are only logged, and the lock is released when the block exits.
                log.error("getTelList : [" + ex.toString() + "]");
            }
        }
    }
}
