/*
 * Slides the shared SMS prompt popup upward and closes it once it has risen 150 pixels, then sets
 * NewSimTipServer.flagThre to true. The popup and the start coordinates live in fields that must
 * be set before the thread starts.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.SmsPromptPanel;

public class SmsPromptThread extends Thread
{
    static LogConfig log = Log.getLog(SmsPromptThread.class);
    double dimX = 0;
    double dimY = 0;
    double shellX = 0;
    double shellY = 0;
    int i = 0;
    static int shellJdialogY = 200;
    static SmsPromptPanel popup = null;

    @Override
    public void run()
    {
        for (;;)
        {
            // Each pass moves the popup 10 pixels up and then pauses 200 ms; starting with shellY
            // equal to dimY, the stop check passes on the 15th pass, about three seconds in.
            shellY = shellY - 10; // 每次循环窗口往上升10个像素
            try
            {
             Thread.sleep(200);
            }
            catch (InterruptedException e)
            {
                popup.dispose();
                log.info("The sms prompt is error" + e.toString());
            }
            Tools.logToControl("out", "shellY=======[" + i++);
            if (shellY <= dimY - 150)
            {
                try
                {
                    Thread.sleep(1500);
                }
                catch (InterruptedException e)
                {
                    popup.dispose();
                    log.info("The sms prompt is error" + e.toString());
                }
                popup.dispose();
                NewSimTipServer.flagThre = true;
                return;
            }
            String OSname = System.getProperty("os.name");
            if (OSname.equalsIgnoreCase("Mac OS X"))
            {
                // On Mac OS X the popup is drawn a further 60 pixels higher.
                popup.setLocation((int)shellX, (int)shellY - 60);
            }
            else
            {
                popup.setLocation((int)shellX, (int)shellY);
            }

        }
    }

}
