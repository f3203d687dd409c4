/*
 * Opens an external target when a menu item fires. The constructor stores a type tag, the target
 * string and an extra parameter. On Windows the target is passed straight to Runtime.exec. On
 * macOS it is checked as a file: if present it is launched through a shell script in the working
 * directory's lib folder, and if missing a confirm dialog is shown. Other operating systems do
 * nothing.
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
 * 功能描述: 菜单栏响应事件的公共类
 * 
 */
class AppMenuItemActionListener implements ActionListener
{
    public LanguageBean lb = CustomizeInit.getLanguageBean();

    public String       typeMenuItem; // 用于区分,系统事件对象

    public String       URL;        

    public String       para;
    
    /**
     * Because this field is static, every instance shares it, and each macOS click overwrites it
     * with the latest target.
     */
    public static  File file;

    public AppMenuItemActionListener(String typemenuitem, String URL, String para)
    {
        this.typeMenuItem = typemenuitem;
        this.URL = URL;
        this.para = para;
    }

    public void actionPerformed(ActionEvent arg0)
    {
        // The OS is matched by substring. For example, "Mac OS X" lowercases to "mac os x", which
        // fails the "win" test and matches "mac".
        String os = System.getProperty("os.name").toLowerCase();
        Runtime rt = Runtime.getRuntime();
        if (os.indexOf("win") >= 0)
        {
            try
            {
                // The whole target string is executed as one command line, and failures are only
                // printed.
                rt.exec(URL);
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            catch (SecurityException e)
            {
                e.printStackTrace();
            }
        }
        else if (os.indexOf("mac") >= 0)
        {
        	file=new File(URL);
            if(!file.exists())
            {
            	 JUTPSOptionDialog.showConfirmDialog(AppFrame.frame,lb.getprompt_6(),lb.getprompt_0(),0);
            }else
            {
            	// The script receives the target as its single argument.
            	String[] cmd = new String[]
                                          {"/bin/sh", System.getProperty("user.dir") + "/lib/openApplication", URL};
                try
                {
                    rt.exec(cmd);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            
        }
    }
}
