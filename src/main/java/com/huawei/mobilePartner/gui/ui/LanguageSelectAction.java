/*
 * Handles a language menu choice: the action command is the requested language, which a
 * maximum-priority thread compares with the current type before it calls
 * AppFrame.changeLanguageType.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.config.business.LanguageSelect;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches the application language selected from the menu.
 * 
 */
public class LanguageSelectAction implements ActionListener {
	private AppFrame appFrame;
    /**
     * Stored in a field that the thread reads, so a second click before the thread runs can change
     * which value it sees.
     */
    private String commContent = null;
    private LogConfig log = Log.getLog(LanguageSelectAction.class);
	
    public LanguageSelectAction(AppFrame appFrame) {
    	this.appFrame = appFrame;
    }

    public void actionPerformed(ActionEvent languageAction) {
    	// Change the language in a background thread unless it is already active
    	
    	commContent = languageAction.getActionCommand().toString();
    	
		Thread thread = new Thread(new Runnable(){
	    	public void run(){
	    		try {
	    			String temp = LanguageSelect.getRunInfoLanguageType2();
	    			
	    			// Equal names end the thread without changing anything; exceptions from the
	    			// lookup or the switch are only logged.
	    			if(temp.equals(commContent)) {
	    				return;
	    			}
		        	appFrame.changeLanguageType(commContent);
	    		} catch (Exception e) {
	    			log.error(e.toString());
	    		}
	    	}
	    });
	    thread.setPriority(Thread.MAX_PRIORITY);
	    thread.start();
    }
}
