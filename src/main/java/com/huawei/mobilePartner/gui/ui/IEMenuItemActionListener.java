package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.OpenUrlLink;
import com.huawei.mobilePartner.common.util.Tools;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * IEMenuItem ActionListener
 * 
 */
class IEMenuItemActionListener implements ActionListener
{
    /**
     * typeMenuItem
     */
    public String typeMenuItem;
    
    /**
     * URL
     */
    public String URL;
    
    /**
     * Constructor
     * 
     * @param nameMenuItem String
     * @param web String
     */
    public IEMenuItemActionListener(String nameMenuItem, String web)
    {
        typeMenuItem = nameMenuItem;
        URL = web;
    }
    
    /**
     * open the URL in the browser.
     * 
     * @param event ActionEvent
     */
    public void actionPerformed(ActionEvent event)
    {
        OpenUrlLink urlOpen = new OpenUrlLink();
        // The escapes are made on a copy, so the item's URL is escaped afresh on every click.
        String URL = this.URL;
        // The check uses "> 0", so a space, '&' or '%' at the very first position does not trigger
        // the replacements. '%' is escaped first, so the %20 and %26 made after it stay as made.
        if (URL.indexOf(" ") > 0 || URL.indexOf("&") > 0 || URL.indexOf("%") > 0)
        {
            URL = URL.replace("%", "%25");
            URL = URL.replace(" ", "%20");
            URL = URL.replace("&", "%26");
        }
        String mwebAnchor = URL;
        if (URL.indexOf("#") >= 0)
        {
            mwebAnchor = URL.substring(URL.indexOf("#"));
        }
        if (mwebAnchor.indexOf("#") >= 0)
        {
            mwebAnchor = mwebAnchor.substring(mwebAnchor.indexOf("#"));
        }
        if (mwebAnchor.indexOf("#") >= 0)
        {
            // If a '#' is present, every '#' in the whole URL becomes %23, not only the one that
            // starts the anchor.
            URL = URL.replace("#", "%23");
        }
        if (URL.length() > 4)
        {
            URL = URL.substring(0, 4).toLowerCase() + URL.substring(4);
        }
        try
        {
            URL urlTemp = new URL(URL);
            urlTemp.getProtocol();
        }
        catch (MalformedURLException e)
        {
            
            e.printStackTrace();
            // no protocol given: default to http unless it is an smb:// link
            if (3 <= URL.length())
            {
                if (URL.length() >= 6)
                {
                    if (!URL.substring(0, 6).toLowerCase().equals("smb://"))
                    {
                        URL = "http://" + URL;
                    }
                }
                else
                {
                    URL = "http://" + URL;
                }
            }
            else
            // URL length shorter than 3
            {
                URL = "http://" + URL;
            }
        }
        if (urlOpen.showInBrowser(URL))
        {
            Tools.logToControl("out", "Open home page success.");
        }
        else
        {
            Tools.logToControl("out", "Open home page error.");
        }
    }
}
