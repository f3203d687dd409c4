package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.simLock.SimLockManage;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.UnlockPINDialog;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shared state for reading the SIM and device phonebooks and for PIN/PUK counts. Most fields are
 * static, so every instance and every worker thread started here reads and writes the same values.
 */
public class NetworkThread extends Thread {

    LogATConfig log = Log.getATLog(NetworkThread.class);

    public AppFrame af = AppFrame.getAppFrameInit();

    long longsimoldtime = 0;

    public static ArrayList telHomeList = new ArrayList();

    public static ArrayList telDeviceHomeList = new ArrayList();

    public static HashMap pukMap = null;

    public static String pinPukRefreshTel = "";

    public static String PukRefreshTel = "";

    public static String PinRefreshTel = "";

    public static String firstMiddleFreshFlag = "";

    public static boolean readTelFlag = true;

    public static int doctureTrunI = 0;

    public static Thread threadGetTelInfo;

    public static Thread threadGetDeviceTelInfo;

    public static boolean telBookInitializeFlag = true;

    public static int i = 0;

    public static int m = 0;

    /**
     * Only the device phonebook reader takes this lock, so two device reads never overlap. The SIM
     * reader in runrTelRemedyThread does not take it.
     */
    public static Object initTelLock = new Object();

    HashMap map = null;

    /**
     * 第一次读取设备通讯录
     */
    private void runFirstTelDeviceThread() {
        // No current device means nothing is read and no thread is started.
        if (MutiDeviceService.curServer == null) {
            return;
        }
        log.info("[tel22]*runFirstTelDeviceThread*****" + "PublicConfig.deviceuserAccessSize="
                + PublicConfig.deviceuserAccessSize + "  " + "PublicConfig.deviceaccessMaxSize="
                + PublicConfig.deviceaccessMaxSize);
        // A device user count of "0" skips the read thread. The else branch below then only
        // refreshes the view, and only if the device capacity is non-zero.
        if (!PublicConfig.deviceuserAccessSize.equals("0")) {
            threadGetDeviceTelInfo = new Thread(new Runnable() {
                @Override
                public void run() {

                    // The whole read runs under initTelLock. A second call waits for the first
                    // read to finish rather than mixing replies in CommServer.telhomeStr.
                    synchronized (initTelLock) {
                        try {
                            log.info("****[tel22]***********runFirstTelThread*******run***");
                            telBookInitializeFlag = false;
                            // If telDeviceinit is already 1, the device phonebook has been read
                            // and this read is skipped.
                            if (!PublicConfig.deviceaccessMaxSize.equals("0")
                                    && 1 != DriveEvulsionSearch.telDeviceinit) {
                                // 判断需要读几次
                                int m = Integer.parseInt(PublicConfig.deviceaccessMaxSize);
                                // A zero is only logged. n then comes out 0, so the loop reads
                                // nothing and the fallback below runs.
                                if (m == 0) {
                                    log.error("runFirstTelThread():PublicConfig.deviceuserAccessSize=0");
                                }
                                int n = 0;
                                // The batch count is rounded up. With a capacity of 250 and a
                                // batch size of 50, n is 5; with 251 it is 6.
                                if (m % PublicConfig.readDeviceTelSize == 0) {
                                    n = m / PublicConfig.readDeviceTelSize;
                                } else {
                                    n = m / PublicConfig.readDeviceTelSize + 1;
                                }
                                // 读取通讯录 电话
                                CommServer.telhomeStr = "";
                                telDeviceHomeList = null;
                                telDeviceHomeList = new ArrayList();
                                for (int i = 0; i < n; i++) {
                                    List returnList = null;
                                    // Batch i is requested here. Its reply is taken from
                                    // CommServer.telhomeStr after the fixed wait below.
                                    TelFactory.getTelFactory().getIDeviceInterImpl().queryAllTel(3, i);
                                    Thread.currentThread();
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
                                            // A parsed list is kept only when its size equals the
                                            // full user count. A partial reply never replaces
                                            // telDeviceHomeList and never marks the read as done.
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
                            // Runs on success and failure alike, so later readers find no stale
                            // reply.
                            CommServer.telhomeStr = null;
                        }
                    }
                }
            });
            threadGetDeviceTelInfo.start();

        } else if (!PublicConfig.deviceaccessMaxSize.equals("0")) {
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

    private void runrTelRemedyThread() {
        if (MutiDeviceService.curServer == null) {
            return;
        }

        if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {

            // The SIM is read only when simLockState is "0" and the SIM reports at least one entry
            // in use.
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
                                    // Setting readTelFlag to false stops the read between batches.
                                    // The thread clears its own reference and ends without
                                    // refreshing again.
                                    if (!readTelFlag) {
                                        // This clears the interrupt status of the current thread;
                                        // it does not interrupt anything.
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

                                            // telHomeList is replaced only when one reply holds
                                            // every entry in use.
                                            if (returnList.size() == Integer.parseInt(PublicConfig.userAccessSize)) {
                                                telHomeList = copyAllDiff(returnList);

                                            }
                                            // "1" marks a parsed reply. The refresh below sets "2"
                                            // after every batch, whether or not a reply came.
                                            PublicConfig.telisRead = "1";
                                            // Cleared so the next batch does not parse this reply
                                            // again.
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
     * The SMS center number is queried only while none is stored. It is written to
     * SimInfoConfig.xml only when the query returns a non-empty value.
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
     * Runs on its own thread, waits 4 s, then replaces AppFrame.diagnosisInfoManageMap with a
     * fresh query result.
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
     * Setting PukRefreshTel to "2" and the flag to "middle" before the dialog makes the next call
     * to executeNotRequestPinSimTelSimLockInit take its second branch.
     */
    private void pukThread() {
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }

            PukRefreshTel = "2";
            firstMiddleFreshFlag = "middle";
            HashMap map = PinManage.getInstance().queryPinPukCount(new HashMap());
            String pincount = Tools.checkNull(map.get("pin_times"));
            if (PublicConfig.usimFailure.equals(pincount) || PublicConfig.deviceFailure.equals(pincount)) {
                PublicConfig.initpintimes = "3";
                PublicConfig.initpuktimes = "10";
                // On a failure marker, an existing pukMap is reused and its counts are
                // overwritten. Otherwise a new map is built from the queried counts.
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
            UnlockPINDialog unlockpin = new UnlockPINDialog(af, pukMap);
            unlockpin.setVisible(true);
            try {
                Thread.currentThread();
                // Waits 2 s after showing the dialog before the phonebook refresh.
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
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }

            SimLockManage simLockManage = SimLockManage.getInstance();

            // The first branch runs only while the flag is empty and no PIN refresh is pending.
            // Setting the flag to "first" keeps it from running again, and clearing PinRefreshTel
            // keeps the second branch from also running in the same call, unless PukRefreshTel is
            // "2".
            if ("".equalsIgnoreCase(firstMiddleFreshFlag) && !PinRefreshTel.equals("1")) {
                // 是第一次 这才调用初始化方法

                doctureTrunI = 0;
                firstMiddleFreshFlag = "first";
                readTelFlag = true;

                log.info("-----PublicConfig.simLockIsOpen------" + PublicConfig.simLockIsOpen);

                // The SIM lock dialog is shown at most once, after the simLockTime delay.
                // simLockIsOpen records that it has been shown.
                if (!PublicConfig.simLockIsOpen) {
                    // 第一次弹锁屏设置延时
                    Thread.sleep(PublicConfig.simLockTime);
                    simLockManage.showSimLockDialog1(af);
                    PublicConfig.simLockIsOpen = true;
                }

                // Initialization AT work is done only when the SIM is not locked.
                if (PublicConfig.notSimLock.equals(PublicConfig.simLockState)) {
                    executeinit();
                }

                pinPukRefreshTel = "2";
                PinRefreshTel = "";
                longsimoldtime = System.currentTimeMillis();
                getTelList();

            }

            // Runs after a PUK unlock ("middle" or PukRefreshTel "2") or a PIN refresh. Every
            // marker is reset first, so a later call does not repeat this branch.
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
     * Runs only if the phonebook or text feature is on. executeCommonAT is sent first, then the
     * SMS center, number length, state report and capacity are set up.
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

    private void executeinitRepeat() {
        try {
            if (MutiDeviceService.curServer == null) {
                return;
            }

            // The repeat runs only when PinStatus contains pinStateFlag and the SIM is not locked.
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

}
