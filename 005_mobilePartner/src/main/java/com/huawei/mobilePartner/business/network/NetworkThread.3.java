package com.huawei.mobilePartner.business.network;
import com.huawei.mobilePartner.business.ota.OTAManage;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.EnterPINDialog;
import com.huawei.mobilePartner.gui.ui.ota.ActivationDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Worker thread for the SIM, phone-book, SMS and PIN/PUK start-up steps; the shown helpers read
 * and write shared static state in PublicConfig, DriveEvulsionSearch and CommServerThread.
 */
public class NetworkThread extends Thread {

    public Thread thr = null;
    public static String PinRefreshTel = "";
    public static String firstMiddleFreshFlag = "";
    LogATConfig log = Log.getATLog(NetworkThread.class);
    public AppFrame af = AppFrame.getAppFrameInit();
    private DeviceShortMessageImplByCDMA smsMsgCDMA = new DeviceShortMessageImplByCDMA();
    /**
     * Static, so shared by every instance; each CDMA read below replaces the whole list instead of
     * adding to it.
     */
    public static List cdmaMsgList = new ArrayList();
    NetCommService netComm = NetCommService.getInstance();
    OTAManage otaManage = OTAManage.getInstance();

    /*
     * 执行 SIM卡信息、电话本信息、短信信息、电话信息读取功能一
     */
    private void executeSimInfoTelHomeRead() {

        try {
            // SIM-needs-PIN, WCDMA or TD_SCDMA devices take this branch and are gated on PIN
            // status; any other device with a server goes to the else branch, which ignores PIN
            // status.
            if ((MutiDeviceService.curServer != null && (PublicConfig.simNeedPIN
                    || "WCDMA".equals(DeviceCommService.productType) || "TD_SCDMA"
                        .equals(DeviceCommService.productType)))) {

                // Only the forbidden or not-requested PIN states continue; any other state does
                // nothing here and is left to pinPukcheck.
                if (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)
                        || PublicConfig.pinPukNotRequest
                                .equalsIgnoreCase(PublicConfig.PinStatus)) // 未请求PIN
                {
                    // intiprot 0 with an open port means setup has not run; setting it to 2
                    // afterwards makes later passes skip it.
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

                        // Here CDMA activation also needs simNeedPIN and textFlag; the else branch
                        // needs only CDMA.
                        if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")
                                && PublicConfig.simNeedPIN && PublicConfig.textFlag) {
                            // cdma网络 进行激活

                            try {
                                // Activation runs on its own thread, so the CDMA message read
                                // below starts without waiting for the OTA check or the dialog.
                                thr = new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if ("notactive".equals(netComm.checkOTAStatus())) {
                                            if (otaManage.loadOTA()) {

                                                ActivationDialog activationDialog = ActivationDialog
                                                        .getInstance();

                                                // "1" selects manual and "0" auto; any other value
                                                // still shows the dialog with neither action run.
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

                                // thr holds only the most recently started activation thread; an
                                // earlier one is no longer referenced here.
                                thr.start();

                                if (PublicConfig.textFlag) {
                                    // The lock is taken on the list object held on entry; after
                                    // the assignment the field refers to the list returned by
                                    // readDeviceMssage.
                                    synchronized (cdmaMsgList) {
                                        cdmaMsgList = smsMsgCDMA
                                                .readDeviceMssage(netComm.autoReceiveDeviceMessage());
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                        // The one-by-one SIM read starts only while simStateFlag is false and
                        // textFlag is true.
                        if (!PublicConfig.simStateFlag
                                && PublicConfig.textFlag) {
                            SimReadThreadOneByOne();
                        }

                    }

                }

            } else if (MutiDeviceService.curServer != null) { // 非WCDMA调制解调器

                // Unlike the first branch, this marks setup done (2) without calling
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

                    // Here CDMA alone is enough, and the message read is not gated on textFlag.
                    if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                        // cdma网络 进行激活

                        try {
                            thr = new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    if ("notactive".equals(netComm
                                            .checkOTAStatus())) {
                                        // This branch also needs the activation menu item to be
                                        // enabled before showing the dialog.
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
            // Any exception ends the pass with a log line; the method still returns normally.
            log.error("iexecuteSimInfoTelHomeRead : [" + e.toString() + "]");
        }

    }

    /**
     * pin提示信息设置和inittial读取(pin pin2 puk puk2)
     */
    private void pinPukcheck() {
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
                    // pinisOpen is set before the dialog is shown, so a later pass made while it
                    // is up does not open a second one.
                    if (!(PublicConfig.pinOpen
                            .equalsIgnoreCase(PublicConfig.pinisOpen))
                            && CommServerThread.openPortIdFlag) {

                        PublicConfig.pinisOpen = "true";
                        log.info("====-----------------------==requirePinEfficacy===open ====EnterPINDialog---------------====");
                        PinRefreshTel = "1";
                        getPinPukInic();

                        af = AppFrame.getAppFrameInit();
                        // The connect button stays disabled while the PIN is pending.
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
                    // The PUK dialog opens if not already open, or again when firstMiddleFreshFlag
                    // is "middle" after the user cancelled it.
                    if ((!PublicConfig.pukOpen
                            .equalsIgnoreCase(PublicConfig.pukisOpen) || ("middle"
                            .equalsIgnoreCase(firstMiddleFreshFlag) && PublicConfig.pukCancel))
                            && CommServerThread.openPortIdFlag) {

                        PublicConfig.pukisOpen = "true";
                        getPinPukInic();

                        pukThread();
                        if ("middle".equalsIgnoreCase(firstMiddleFreshFlag)
                                && PublicConfig.pukCancel) {
                            // Clearing pukCancel allows only one reopen per cancel.
                            PublicConfig.pukCancel = false;
                        }

                    }
                } catch (Exception ee) {
                    // Only the message is logged here, with no stack trace.
                    log.error("init GUI fail : [" + ee.toString() + "]");
                }
            }
            else if (PublicConfig.atDelay
                    .equalsIgnoreCase(PublicConfig.PinStatus)// AT命令阻塞
                    || PublicConfig.wrong
                            .equalsIgnoreCase(PublicConfig.PinStatus)
                    || PublicConfig.failure
                            .equalsIgnoreCase(PublicConfig.PinStatus)) {
                // Blocked AT, wrong and failure states show no dialog; they only move intiprot
                // from 0 to 2 while the port is open.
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

}
