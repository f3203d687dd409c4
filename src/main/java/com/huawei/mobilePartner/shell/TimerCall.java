package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import java.util.TimerTask;

/**
 * Periodic refresh of connection time and traffic display.
 */
public class TimerCall extends TimerTask {
    /** MainFrame. */
    AppFrame appFrame = AppFrame.getAppFrameInit();

    /** Connection status. */
    public volatile static int statusCall = 4;

    public static boolean redialFlag = false;

    /** Dial-up sign. */
    public static boolean statusCallAT = false;

    /** Language Initialize ** .
     * 语言初始化
     */
    LanguageSelect ls = new LanguageSelect();

    /** Dialing flag. */
    boolean conntingFlag = false;

    public static boolean checkButton = false;

    /** log. */
    private LogConfig log = Log.getLog(TimerCall.class);

    /**
     * Updates the connection status and the elapsed connection seconds.
     */
    public void run() {
        ScheduledTask.rereshDateTime();
        // statusCall is overwritten from pppdStatus on every run, so values written elsewhere last
        // only until the next run.
        statusCall = CommServerThread.pppdStatus;
        // sec counts consecutive runs while the status is 0 and drops to 0 otherwise. For example,
        // ten connected runs give sec 10. It is a count of seconds only if this task runs once per
        // second.
        if (statusCall == 0){
            ScheduledTask.sec += 1;
        } else {
            ScheduledTask.sec = 0;
        }
        ScheduledTask.refreshDataShow(ScheduledTask.sec);
    }
}
