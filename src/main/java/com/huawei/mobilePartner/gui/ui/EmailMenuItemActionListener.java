/*
 * Action listener that picks the mail program from os.name. On Windows it runs a fixed Outlook
 * Express path; on Mac OS X it opens Mail.app, or shows a prompt when Mail.app is missing. Other
 * systems do nothing.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

/**
 * Quick link menu item of the e-mail type: starts the mail program, as the connect-time quick
 * links of InspectSystemDialUp do (Windows: Outlook Express, Mac OS X: Mail).
 */
class EmailMenuItemActionListener implements ActionListener
{
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    public String typeMenuItem;

    public EmailMenuItemActionListener(String typeMenuItem)
    {
        this.typeMenuItem = typeMenuItem;
    }

    public void actionPerformed(ActionEvent event)
    {
        // Lower-cased so that names such as "Windows XP" or "Mac OS X" match the tests below.
        String os = System.getProperty("os.name").toLowerCase();
        Runtime rt = Runtime.getRuntime();
        try
        {
            if (os.indexOf("win") >= 0)
            {
                // If the executable is missing, exec throws IOException, which is only printed
                // below.
                rt.exec("C:\\Program Files\\Outlook Express\\msimn.exe");
            }
            else if (os.indexOf("mac") >= 0)
            {
                // Checked first so the user sees a message instead of a failure that only shows up
                // as a printed stack trace.
                if (!new File("/Applications/Mail.app").exists())
                {
                    // Message and title come from the language bean read when this listener was
                    // created.
                    JUTPSOptionDialog.showConfirmDialog(AppFrame.frame, lb.getprompt_6(), lb.getprompt_0(), 0);
                }
                else
                {
                    rt.exec("open /Applications/Mail.app");
                }
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
}
