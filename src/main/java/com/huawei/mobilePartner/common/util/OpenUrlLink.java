/*
 * Opens clicked hyperlinks in the browser through Tools.
 */
package com.huawei.mobilePartner.common.util;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class OpenUrlLink implements HyperlinkListener{

	/**
	 * Only ACTIVATED events are handled. A null or blank URL is replaced by a fixed default, and
	 * exceptions are printed and logged.
	 */
	public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
        	try{
    			String url	=	e.getURL() == null ? null : e.getURL().toString();
    			if(url==null)
    				url	=	"http://www.vendor.example";
    			if(url.trim().length()<1)
    				url	=	"http://www.vendor.example";
    			Tools.showInBrowser(url);
    		}
    		catch(Exception ex){
    			ex.printStackTrace();
    			Tools.logToControl("err", "connection error");
    		}
        }
	}

	/**
	 * Opens url in the browser; false when that fails.
	 */
	public boolean showInBrowser(String url) {
		// Returns whatever Tools.showInBrowser reports for the URL.
		return Tools.showInBrowser(url);
	}

}
