/*
 * Decides whether the SIM lock dialog should open and checks unlock codes the user types against
 * the card. A lazily created single instance holds the service reference that both dialog methods
 * fetch and that setSimLockDO later reuses, so one of the dialog methods must run before a code is
 * checked. showSimLockDialog1 combines the configured PublicConfig.simlockType with the card's
 * lock data read through SimLockCommService. It records the outcome in the shared
 * PublicConfig.simLockState, "1" for locked and "0" otherwise. runInfoSupportSimLock maps the same
 * simlockType to prompts without touching the card.
 */
package com.huawei.mobilePartner.business.simLock;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SimLockCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SimLockDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SimLockPrompt;

public class SimLockManage {

    LogConfig log = Log.getLog(SimLockManage.class);

    private static SimLockManage instance; // 单实例

    /**
     * Set by both dialog methods; setSimLockDO reads it without fetching it again, so it stays
     * null until one of them has run.
     */
    private SimLockCommService simLockService = null; // 接口服务

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    String path = "";

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Builds the single instance on the first call and returns that same object on every later
     * call; creation takes no lock.
     */
    public static SimLockManage getInstance() {

        if (instance == null) {
            instance = new SimLockManage();
        }
        return instance;
    }

    /**
     * 功能说明: 打开sim卡锁定数据的对话框
     */
    public void showSimLockDialog() {

        log.debug("Begin the method showSimLockDialog()!");
        SimLockDO simLockDOGet = null; // simlock锁定的数据
        try {
            /* 获得接口服务层实例 */
            simLockService = SimLockCommService.getInstance();

            /* 获得产品主窗口实例 */
            AppFrame frame = AppFrame.getAppFrameInit();
            /* 判断是否需要输入锁定码 */
            boolean isOk = simLockService.testSimLock();
            // A true result means a code may be needed, and only then is the card data read; false
            // just logs and no dialog appears.
            if (isOk) {
                /* 获得simlock锁定的数据 */
                simLockDOGet = simLockService.getSimLockCode();
                // Only a pending unlock request opens the dialog, and the remaining-tries string
                // from the card is shown as given, without parsing.
                if (simLockDOGet.isHasUnlockRequest()) {
                    // 返回的剩余次数
                    String spareTimes = simLockDOGet.getSpareTimes();
                    SimLockDialog dialog = new SimLockDialog(frame);
                    dialog.getPanel().setNumberStr(spareTimes);
                    log.info(" Request unlock the sim card!");
                } else {
                    log.info(" Don't request unlock the sim card!");
                }
            } else {
                log.info("test simlock is ok!");
            }
        } catch (Exception e1) {
            // Any failure, including a null card result dereferenced above, is logged and
            // swallowed, so no dialog appears and the caller sees no error.
            log.info(e1.toString());
        }
        log.debug("End the method showSimLockDialog()!");
    }

    /**
     * 根据simlockType的值处理不同操作
     * 
     * @return simlockType对应的值，未知值时为null
     */
    public String runInfoSupportSimLock() {

        // Each of the values "0" to "3" and "" returns itself; any other value, including null,
        // matches no branch and the method returns null.
        String supportType = PublicConfig.simlockType;
        String returnstr = null;

        /**
         * 根据不同的值处理不同的操作
         */
        if ("1".equals(supportType)) {
            // Type "1" shows the non-closing prompt with the Error_5 text over the phone book
            // panel, while type "3" below shows the other prompt variant with the quit text.
            SimLockPrompt.showConfirmDialogNotClose(AppFrame.getAppFrameInit().phoneBookPanel,
                    lb.getTools_6_Error_5(),
                    "", 2, "");
            log.info("===================[simlock]==============================supportType=" + supportType);

            returnstr = "1"; // 提示不支持解锁
        } else if ("2".equals(supportType)) {
            log.info("===================[simlock]==============================supportType=" + supportType);

            returnstr = "2"; // 不提示，不支持解锁
        } else if ("3".equals(supportType)) {
            log.info("===================[simlock]==============================supportType=" + supportType);
            SimLockPrompt.showConfirmDialogClose(AppFrame.getAppFrameInit().phoneBookPanel, lb.getTools_6_quit(), "",
                    2);
            returnstr = "3"; // 提示后退出
        } else if ("0".equals(supportType)) {
            log.info("===================[simlock]==============================supportType=" + supportType);

            returnstr = "0"; // 支持解锁
        } else if ("".equals(supportType)) {
            log.info("===================[simlock]==============================supportType=" + supportType);

            returnstr = ""; // 没有simlock（默认不处理）
        }
        return returnstr;
    }

    /**
     * 功能说明: 打开sim卡锁定数据的对话框
     */
    public boolean showSimLockDialog1(AppFrame frame) {

        log.debug("Begin the method showSimLockDialog1()!");
        // Without an owner frame no dialog can be built, so the state is reset to "0" and false is
        // returned.
        if (frame == null) {
            log.warn("showSimLockDialog1() method's parameter is null");
            PublicConfig.simLockState = "0";
            return false;
        }

        SimLockDO simLockDOGet = null; // simlock锁定的数据

        try {
            /**
             * 不支持解锁功能,不操作
             */
            if ("".equals(PublicConfig.simlockType)) {
                PublicConfig.simLockState = "0";
                log.info("===========[simlock]========not function=======PublicConfig.simlockType="
                        + PublicConfig.simlockType);
                return false;
            }

            /* 获得接口服务层实例 */
            simLockService = SimLockCommService.getInstance();

            String devType = MutiDeviceService.getCurrentDeviceType();
            // An empty device type is treated like an unlocked card.
            if ("".equalsIgnoreCase(devType)) {
                log.warn("Device type is null");
                PublicConfig.simLockState = "0";
                return false;
            }

            // E220设备不弹出解锁窗口
            if ("E220".equalsIgnoreCase(devType)) {

                log.info("===========[simlock]======E220==not support simlock=======PublicConfig.simlockType="
                        + PublicConfig.simlockType);
                PublicConfig.simLockState = "0";
                return false;
            }

            /* 获得simlock锁定的数据 */
            simLockDOGet = simLockService.getSimLockCode();

            /**
             * 卡锁状态-永久锁定
             */
            if (simLockDOGet.isForeverlocked()) {
                PublicConfig.simLockState = "1";
                if ("1".equals(PublicConfig.simlockType) || "0".equals(PublicConfig.simlockType)) {
                    SimLockPrompt.showConfirmDialogNotClose(AppFrame.getAppFrameInit().phoneBookPanel, lb
                            .getTools_6_Error_5(), "", 2, "");

                } else if ("2".equals(PublicConfig.simlockType)) {
                    return false;
                } else if ("3".equals(PublicConfig.simlockType)) {
                    SimLockPrompt.showConfirmDialogClose(AppFrame.getAppFrameInit().phoneBookPanel, lb
                            .getTools_6_quit(), "", 2);

                }
                return false;
            }

            /**
             * 卡锁状态-可以解锁
             */
            if (simLockDOGet.isHasUnlockRequest()) {
                // A pending request sets state "1" for every type. Only a type outside "1", "2"
                // and "3", such as "0", opens the code dialog and returns true.
                if ("1".equals(PublicConfig.simlockType)) {
                    log
                            .info("===========[simlock]========give tip not support unlock=======PublicConfig.simlockType="
                                    + PublicConfig.simlockType);
                    PublicConfig.simLockState = "1";
                    SimLockPrompt.showConfirmDialogNotClose(AppFrame.getAppFrameInit().phoneBookPanel, lb
                            .getTools_6_Error_5(), "", 2, "");
                } else if ("2".equals(PublicConfig.simlockType)) {
                    log
                            .info("===========[simlock]========not give tip not support unlock=======PublicConfig.simlockType="
                                    + PublicConfig.simlockType);
                    PublicConfig.simLockState = "1";
                } else if ("3".equals(PublicConfig.simlockType)) {
                    log
                            .info("===========[simlock]======== give tip close system=======PublicConfig.simlockType="
                                    + PublicConfig.simlockType);
                    PublicConfig.simLockState = "1";
                    SimLockPrompt.showConfirmDialogClose(AppFrame.getAppFrameInit().phoneBookPanel, lb
                            .getTools_6_quit(), "", 2);

                } else {
                    log
                            .info("===========[simlock]======== give tip support unlock=======PublicConfig.simlockType="
                                    + PublicConfig.simlockType);
                    PublicConfig.simLockState = "1";
                    // 返回的剩余次数
                    String spareTimes = simLockDOGet.getSpareTimes();

                    SimLockDialog dialog = new SimLockDialog(frame);
                    dialog.getPanel().setNumberStr(spareTimes);
                    log.info(" Request unlock the sim card!");
                    // This is the only true result, telling the caller the code entry dialog is
                    // open.
                    return true;
                }

            } else {// 卡锁状态 无
                log.info(" Don't request unlock the sim card!");
                PublicConfig.simLockState = "0";
                log.info("===========[simlock]======== not  request  unlock=====0[not suo]==PublicConfig.simLockState="
                        + PublicConfig.simLockState);
                return false;
            }

        } catch (Exception e1) {
            // Any exception resets the state to "0", so a failed read counts as an unlocked card.
            log.info("===========[simlock]=======e1.getMessage()=" + e1.getMessage());
            PublicConfig.simLockState = "0";
            return false;
        }
        // Reached after the "1", "2" and "3" unlock-request branches, which leave state "1" but
        // still return false.
        return false;
    }

    /**
     * 功能说明：验证用户输入的解锁码是否正确
     */
    public SimLockDO setSimLockDO(String unlock_code) {
        // Reads the remaining tries before and after the attempt and uses the drop between them to
        // tell a wrong code from a busy card. When the code is accepted, the fresh SimLockDO comes
        // back with no flags set.
        log.debug("Begin the method setSimLockDO()!");
        SimLockDO simLockDOGet = null; // simlock锁定的数据
        SimLockDO simLockDORetry = new SimLockDO();

        try {

            /* 获得simlock卡的锁定数据 */
            simLockDOGet = simLockService.getSimLockCode();

            // The count compared later has to be taken before isUnLocked runs, so the two readings
            // bracket the attempt.
            String times1 = simLockDOGet.getSpareTimes();
            boolean isOk = false;
            isOk = simLockService.isUnLocked(unlock_code);

            if (!isOk) {
                // After a rejected code the card is read again, and its states are tested in
                // order: permanent lock, unlocked, still requesting, then the tries difference.
                // The first three only log, so the returned object carries the re-read state
                // without error flags.
                simLockDORetry = simLockService.getSimLockCode();
                String times2 = simLockDORetry.getSpareTimes();
                if (simLockDORetry.isForeverlocked()) {
                    log.info("The sim card is locked forever!");
                } else if (simLockDORetry.isUnlocked()) {
                    log.info(" The sim card is unlocked!");
                } else if (simLockDORetry.isHasUnlockRequest()) {
                    log.info(" Need unlock the sim card!");
                } else if (!"".equals(Tools.checkNull(times1)) && !"".equals(Tools.checkNull(times2))
                        && Integer.parseInt(times1) - Integer.parseInt(times2) > 0) {
                    // Set only when both counts are non-empty and the second is smaller than the
                    // first, for example 3 before and 2 after. Equal or larger counts fall
                    // through to busy. Non-numeric counts throw and end in the catch.
                    log.info(" The card code is error!");
                    simLockDORetry.setErrPassWord(true);
                } else {
                    log.info(" The sim card isn't exist or busy!");
                    simLockDORetry.setBusy(true);
                }
            }

        } catch (Exception e1) {
            // Returns whatever simLockDORetry holds at this point, either the fresh object or the
            // re-read one, with the busy flag set so that it is not read as an accepted code.
            log.info(e1.toString());
            simLockDORetry.setBusy(true);

            return simLockDORetry;
        }
        log.debug("End the method setSimLockDO()!");
        return simLockDORetry;
    }

}
