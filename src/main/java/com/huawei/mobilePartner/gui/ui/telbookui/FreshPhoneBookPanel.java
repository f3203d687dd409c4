/*
 * Polls every 500 milliseconds whether MutiDeviceService reports a non-empty current device type,
 * and refreshes the phone book views only when that answer changes between polls. The instance is
 * a lazy singleton whose AppFrame is captured by the first getInstance call; later calls return
 * the same object and ignore their argument. run never returns, so it needs a thread of its own.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

public class FreshPhoneBookPanel implements Runnable
{
    private static AppFrame appFrame;

    protected static LanguageBean lb = null;

    public static FreshPhoneBookPanel updatePhoneBook;


    private FreshPhoneBookPanel()
    {

    }

    private FreshPhoneBookPanel(AppFrame appFrame)
    {
        FreshPhoneBookPanel.appFrame = appFrame;
    }

    public static FreshPhoneBookPanel getInstance(AppFrame appFrame)
    {
        if (updatePhoneBook == null)
        {
            updatePhoneBook = new FreshPhoneBookPanel(appFrame);
        }
        return updatePhoneBook;
    }

    public void run()
    {
        // deviceFlag holds the previous poll's result and starts false, so a device already
        // present at the first poll triggers one refresh.
        boolean deviceFlag = false;
        boolean saveDeviceFlag = false;
        boolean updateTreeFlag = false;

        while (true)
        {
            try
            {
                Thread.sleep(500);
            }
            catch (InterruptedException e1)
            {
                // An interrupt is printed and the loop keeps polling.
                e1.printStackTrace();
            }

            if (MutiDeviceService.getCurrentDeviceType() != null
                && !"".equals(MutiDeviceService.getCurrentDeviceType()))
            {
                saveDeviceFlag = true;
                if (deviceFlag == saveDeviceFlag)
                {
                    updateTreeFlag = false;
                }
                else
                {
                    updateTreeFlag = true;
                }
                deviceFlag = true;
            }
            else
            {
                saveDeviceFlag = false;
                if (deviceFlag == saveDeviceFlag)
                {
                    updateTreeFlag = false;
                }
                else
                {
                    updateTreeFlag = true;
                }
                deviceFlag = false;
            }

            // Example: absent, present, present gives one refresh, on the second poll; a later
            // absent poll refreshes again.
            if (updateTreeFlag)
            {
                appFrame.phoneManage_fresh();
                SimMessageSendServer.freshTelHomeSimTreeNode();
            }
        }

    }
}
