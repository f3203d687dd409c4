/*
 * Polls the dial-up state and mirrors it onto AppFrame's buttons, menu items, status icon and
 * speed labels. run loops forever with 3-second sleeps when os.name is Linux or Mac OS X, and
 * returns at once on any other system. On Linux it only sleeps. On Mac OS X each cycle runs
 * NetworkStatus from the lib directory and switches on its exit code: 0 connected, 1 not
 * connected, 2 dialing, 3 disconnecting, anything else an error. Static fields conStatusFlag,
 * tempNumber and isInit carry state between polls and across instances. The code also reads and
 * writes static flags on shellCall, TimerCall and SmsConfigInfo.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * 连接状态检测
 */
public class InspectSystemDialUp implements Runnable {
    /**
     * 拨号时等待信号.
     */
    private static int conStatusFlag = 0;

    /**
     * Set by casting the constructor's JFrame, so passing a JFrame that is not an AppFrame throws
     * ClassCastException.
     */
    private AppFrame appFrame; // 框架界面

    /**
     * The "disconnecting" panel opened in the disconnecting case; it is disposed again by the next
     * not-connected poll.
     */
    private DialInfoPanel connDial = null;

    /**
     * Prevents a second disconnecting panel while one is open; it is cleared when the
     * not-connected state is seen.
     */
    private boolean connDialOpen = false;

    /** 开始初始化 *. */
    private static boolean isInit = true;

    /** 进程**. */
    public Process pro;

    /** shell 文件路径. */
    private String path = "";

    /** 图片文件路径**. */
    private String imagePath = "";

    /** log打印日志. */
    private LogConfig log = Log.getLog(InspectSystemDialUp.class);

    /** 获取相关配置文件. */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /** run. */
    Runtime run = Runtime.getRuntime();

    /** call. */
    shellCall call = new shellCall();

    /** 连续处于拨号状态的检测次数. */
    static int tempNumber = 0;

    /**
     * 构造函数
     *
     * @param appFrame 主面板
     */
    public InspectSystemDialUp(JFrame appFrame) {
        this.appFrame = (AppFrame) appFrame;
        XMLTool.setImportExport(true);
        // Directory holding the NetworkStatus program. The two replaceStr1 calls are passed a
        // backslash-slash pair and a lone backslash, each with "/" as replacement, to get
        // forward-slash separators.
        path = XMLTool.getClassPath() + "/lib/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        XMLTool.setImportExport(true);
        // Directory for the connection status icons, normalised the same way as path.
        imagePath = XMLTool.getClassPath() + "/config/images/";
        imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
        imagePath = TextUtil.replaceStr1(imagePath, "\\", "/");
    }

    /**
     * 检查软件的连接状态(方法)
     */
    public void run() {
        String linux = "Linux";
        String mac = "Mac OS X";

        // Linux 系统: 不做检测
        if (System.getProperty("os.name").equalsIgnoreCase(linux)) {

            // This loop never ends, so the thread stays alive but performs no checks; an interrupt
            // is only logged and sleeping resumes.
            while (true) {

                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    log.debug(e.toString());
                }
            }
        }

        // mac 系统
        if (System.getProperty("os.name").equalsIgnoreCase(mac)) {

            // Sleeps before each poll, so the first status check happens about 3 seconds after run
            // starts.
            while (true) {

                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    log.debug(e.toString());
                }

                macDialUpStatus();
            }
        }

    } // run method finish

    /**
     * 查找MAC操作系统中的拨号连接进程.
     * <p/>
     * mac系统中拨号状态(方法)
     */
    public void macDialUpStatus() {
        // Argument array with the program alone, so exec starts it directly without a shell.
        String[] macPath = { path + "NetworkStatus" };
        log.info("mac dial-up state check begin.");

        Process proStart = null;
        int returnResult = -1;

        try {
            proStart = run.exec(macPath);
            // Blocks until NetworkStatus exits; its exit code selects the branch below.
            returnResult = proStart.waitFor();
            log.info("NetworkStatus Value : [" + returnResult + "]");

            switch (returnResult) {
            /**
             * 已连接
             */
            case 0:
                // tempNumber is reset in every case except dialing, so the counter in case 2
                // counts only consecutive dialing polls.
                tempNumber = 0;
                closeConnWindows(); // 关闭连接拨号面板

                // conStatusFlag is set while dialing; a successful connection clears it, so a
                // later disconnect is not reported as a failed dial.
                if (conStatusFlag == 1) {
                    conStatusFlag = 0;
                }
                appFrame.dialUpCutStatus();
                appFrame.connButton.setEnabled(true);
                appFrame.connctMenuItem.setEnabled(false);
                appFrame.disconnctMenuItem.setEnabled(true); // 菜单栏 断开按钮
                                                             // 可用

                appFrame.connectStatusLabel
                        .setIcon(new ImageIcon(imagePath + cb.getImages_connectStatus2()));

                appFrame.upload.setVisible(true);
                appFrame.uploadSpeed.setVisible(true);
                appFrame.download.setVisible(true);
                appFrame.downloadSpeed.setVisible(true);

                // Records the APN used for this connection; oldAPN ends up referring to the same
                // APNEvent object as apnEvent.
                if (appFrame.apnEvent != null) {
                    appFrame.dialUpFlag = true;
                    appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
                    appFrame.oldAPN = new APNEvent();
                    appFrame.oldAPN = appFrame.apnEvent;
                }

                // Shared connection state; TimerCall.run also writes this field from
                // CommServerThread.pppdStatus.
                TimerCall.statusCall = 0;

                if (PublicConfig.onlineFlag) {
                    // isInit is static, so appFrame.update(true) runs at most once per process, on
                    // the first connected poll while onlineFlag is set. Each break here leaves the
                    // switch and skips the button background refresh at the end of this case.
                    if (!isInit) {
                        break;
                    }

                    if (TimerCall.statusCall != 0) {
                        break;
                    }

                    isInit = false;
                    String operaterSystem = System.getProperty("os.name").toUpperCase();

                    if (operaterSystem.startsWith("MAC")) {
                        appFrame.update(true);
                    }
                }

                GetButtonBackground.setButtonBackground(appFrame.connButton);
                break;
            /**
             * 未连接
             */

            case 1:
                tempNumber = 0;

                // Closes the disconnecting panel left from case 3 and calls setCNMI on the comm
                // service now that the link is down.
                if (connDialOpen) {
                    if (connDial != null) {
                        connDial.dispose();
                    }
                    NetCommService netCommService = NetCommService.getInstance();
                    netCommService.setCNMI();

                    connDialOpen = false;
                }

                appFrame.dialUpConnStatus();

                // networkFlag is set by the disconnecting and error cases. When it is set, the
                // connect controls are re-enabled only if connComboBox has entries; with none,
                // both are disabled.
                if (shellCall.networkFlag) {
                    appFrame.connButton.setEnabled(true);
                    shellCall.networkFlag = false;

                    if (appFrame.connComboBox.getItemCount() > 0) {
                        appFrame.connctMenuItem.setEnabled(true);
                        appFrame.connButton.setEnabled(true);
                    } else {
                        appFrame.connctMenuItem.setEnabled(false);
                        appFrame.connButton.setEnabled(false);
                    }
                }
                appFrame.disconnctMenuItem.setEnabled(false);
                appFrame.connectStatusLabel
                        .setIcon(new ImageIcon(imagePath + cb.getImages_connectStatus()));

                appFrame.upload.setVisible(false);
                appFrame.uploadSpeed.setVisible(false);
                appFrame.download.setVisible(false);
                appFrame.downloadSpeed.setVisible(false);
                GetButtonBackground.setButtonBackground(appFrame.connButton);

                if (appFrame.apnEvent != null) {
                    appFrame.dialUpFlag = false;
                    appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
                }

                // Marks the not-connected state for TimerCall's shared field.
                TimerCall.statusCall = 1;
                break;

            /**
             * 正在拨号
             */
            case 2:
                // Marks that dialing was seen, so a later disconnecting poll can tell a failed
                // dial from a normal hang-up.
                conStatusFlag = 1;
                appFrame.connButton.setEnabled(false);
                GetButtonBackground.setButtonBackground(appFrame.connButton);
                tempNumber++;
                // With the 3-second sleep, 15 consecutive dialing polls means about 45 seconds
                // plus program run time. The dial window is then closed, the counter is reset and
                // MacOff is called to drop the attempt.
                if (tempNumber == 15) {
                    // 拨号时间过长, 关闭拨号面板并断开
                    closeConnWindows();
                    tempNumber = 0;
                    shellOff off = new shellOff();
                    off.MacOff();
                }
                break;

            /**
             * 正在断开
             */
            case 3:
                tempNumber = 0;
                appFrame.connButton.setEnabled(false);
                closeConnWindows();
                // Tells the next not-connected poll to re-enable the connect controls.
                shellCall.networkFlag = true;

                // Disconnecting right after dialing means the dial failed. Failure status is shown
                // unless concalConnectionFlag is set; in that case the flag is consumed (reset)
                // instead.
                if (conStatusFlag == 1) {
                    closeConnWindows(); // 关闭连接拨号面板

                    if (!SmsConfigInfo.concalConnectionFlag) {
                        appFrame.dialUpFailStatus();
                    } else {
                        SmsConfigInfo.concalConnectionFlag = false;
                    }

                    conStatusFlag = 0;
                }

                // Opens the disconnecting panel once, when the connect button's name is "success"
                // (compared in lower case) and no panel is open yet.
                if (appFrame.connButton.getName().toLowerCase().equals("success")
                        && !connDialOpen) {
                    connDial = new DialInfoPanel(appFrame, appFrame.lb
                            .getOperation_disconnecting());
                    connDialOpen = true;
                }
                break;

            default:
                // Unexpected exit code: the dial window is closed and the connect button is
                // restored if a disconnect had flagged it.
                tempNumber = 0;
                closeConnWindows(); // 关闭连接拨号面板

                if (shellCall.networkFlag) {
                    appFrame.connButton.setEnabled(true);
                    shellCall.networkFlag = false;
                }

                log.info("mac dial-up return error");

                break;
            } // switch end
        } catch (IOException e1) {
            // On any failure to run or wait for the program, the connect window is closed and the
            // connect button is re-enabled so the user can try again.
            closeConnWindows();
            log.info("mac dial-up error : " + e1.toString());
            appFrame.connButton.setEnabled(true);
        } catch (InterruptedException e1) {
            closeConnWindows();
            log.info("mac dial-up error : " + e1.toString());
            appFrame.connButton.setEnabled(true);
        } catch (Exception ex) {
            closeConnWindows();
            log.info("mac dial-up error : " + ex.toString());
            appFrame.connButton.setEnabled(true);
        }
    }

    /**
     * closeConnWindows(方法).
     * <p/>
     * 关闭连接窗口
     */
    public void closeConnWindows() {
        // dispose does not clear appFrame.conn, so later calls dispose the same window again.
        if (appFrame.conn != null) {
            appFrame.conn.dispose();
        }
    }

}
