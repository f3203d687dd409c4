/*
 * Moves an SMS notification popup upward on its own thread, then holds it for a configured time
 * and closes it. Before start, callers set shellX, shellY, dimY and the static popup. run lifts
 * shellY by 10 every 200 ms until it reaches dimY - 150. It then sleeps PublicConfig.Sms_Prompt
 * seconds, disposes the popup unless that value is 0, and sets NewSimTipServer.flagThre.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.SmsPromptPanel;

public class SmsPromptThread extends Thread {
    static LogConfig log = Log.getLog(SmsPromptThread.class);

    double dimX = 0.0;

    double dimY = 0.0;

    double shellX = 0.0;

    double shellY = 0.0;

    int i = 0;

    static int shellJdialogY = 200;

    static SmsPromptPanel popup = null;

    @Override
    public void run() {
        // 对话框逐步上升,到达 dimY - 150 时停止
        while (true)
        {
            // Starting from shellY equal to dimY, the stop takes 15 steps, about 3 seconds. For
            // example, with dimY 800 the loop stops when shellY reaches 650.
            shellY -= 10.0;
            try
            {
                sleep(200);
            }
            catch (InterruptedException e)
            {
                // An interrupt disposes the popup and logs, but the loop goes on with the next
                // step.
                popup.dispose();
                log.info("The sms prompt is error" + e.toString());
            }

            Tools.logToControl("out", "shellY=======[" + i++);

            // On the stopping step the loop breaks before setLocation runs, so the popup stays
            // where the previous step placed it.
            if (shellY <= (dimY - 150))
            {
                // 提示停留时间
                try
                {
                    sleep(PublicConfig.Sms_Prompt * 1000);
                }
                catch (InterruptedException e)
                {
                    popup.dispose();
                    log.info("The sms prompt is error"
                            + e.toString());
                }

                // 如果用户设置为0,则不关闭提示
                if (0 != PublicConfig.Sms_Prompt)
                {
                    popup.dispose();
                }

                NewSimTipServer.flagThre = true;
                break;

            }

            // 如果用户系统用的是Mac OS X,则Y坐标扣除伪标题栏的高度
            if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
            {
                popup.setLocation((int) shellX, (int) shellY - 60);
            }
            else
            {
                popup.setLocation((int) shellX, (int) shellY);
            }
        }

    }

}
