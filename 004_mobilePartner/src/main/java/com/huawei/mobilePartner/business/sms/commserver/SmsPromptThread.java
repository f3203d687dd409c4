/*
 * Slides the shared SmsPromptPanel popup up 10 pixels every 200 ms. Once shellY reaches dimY minus
 * 150, it holds 1.5 s, disposes the popup and sets NewSimTipServer.flagThre to true. With the
 * default zeros this takes 15 steps, about 3 s. popup is static and must be set before start, or
 * its first use throws.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.SmsPromptPanel;

public class SmsPromptThread extends Thread 
{
    static LogConfig log=Log.getLog(SmsPromptThread.class);
    double dimX = 0;
    double dimY = 0;
    double shellX=0, shellY=0;
    int i=0;
    static int shellJdialogY=200;
    static SmsPromptPanel popup =null;
    public void run() 
    {
        while(true) 
        {
            shellY =shellY-10;
            try 
            { 
                Thread.sleep(200); 
            } catch(InterruptedException e) {
                popup.dispose(); 
                log.info("The sms prompt is error"+e.toString());
            }
            Tools.logToControl("out","shellY=======["+(i++));
            if(shellY <= dimY - 150) 
            {
                try {
                    Thread.sleep(1500);
                } catch(InterruptedException e) {
                    popup.dispose(); 
                    log.info("The sms prompt is error"+e.toString());
                }
                popup.dispose();
                NewSimTipServer.flagThre = true;
                return;
            }
            popup.setLocation((int)shellX,(int)shellY);
        }
    }
    
}
