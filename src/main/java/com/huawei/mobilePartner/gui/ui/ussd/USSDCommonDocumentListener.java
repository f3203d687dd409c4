/*
 * Mirrors a USSDCommonTextFiled's document into its temp field after every change and drives that
 * field's send button. Insertions enable it once the length reaches the field's size, and removals
 * disable it below that size. Insertions and removals also set USSDCommonDialog.keyOrSelect to
 * true, marking the text as typed.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Keeps the field's temp copy in step with its document and toggles the field's send button
 * around the length threshold.
 */
public class USSDCommonDocumentListener implements DocumentListener	
{
	// 瑕杈嗗?
	protected USSDCommonTextFiled commonTextFiled;
	/** 参?*/
    public LogConfig log = null;
	
    public USSDCommonDocumentListener(USSDCommonTextFiled t)
    {
    	commonTextFiled = t ;
    	log = Log.getLog(USSDCommonTextFiled.class);
    }
    
    public void changedUpdate(DocumentEvent e) 
    {
    	try 
    	{
    		commonTextFiled.temp = e.getDocument().getText(0, e.getDocument().getLength());
    	} 
    	catch (BadLocationException e1) 
    	{
			log.debug("input commonTextFiled error : [" + e1.toString() + "]");
		}
    }

    /**
     * A combo selection also reaches this method through setText, so the dialog has to set
     * keyOrSelect to false after the text is placed.
     */
    public void insertUpdate(DocumentEvent ae) 
    {
    	try 
    	{
    		USSDCommonDialog.keyOrSelect = true ;
			commonTextFiled.temp = ae.getDocument().getText(0, ae.getDocument().getLength());
			if(ae.getDocument().getLength() >= commonTextFiled.size)
			{
				commonTextFiled.jButton.setEnabled(true);
				//璁剧疆浜浣
				GetButtonBackground.setButtonBackground(commonTextFiled.jButton);
			}
		} 
    	catch (BadLocationException e) 
    	{
    		log.debug("input commonTextFiled error : [" + e.toString() + "]");
		}
    }

    /**
     * Clearing the field after a send lands here. With the dialog's size of 1, length 0 disables
     * the button.
     */
    public void removeUpdate(DocumentEvent e) 
    {
		try
		{
			USSDCommonDialog.keyOrSelect = true ;
			commonTextFiled.temp = e.getDocument().getText(0, e.getDocument().getLength());
			if(e.getDocument().getLength() < commonTextFiled.size)
			{
				commonTextFiled.jButton.setEnabled(false);
				//璁剧疆浜浣
				GetButtonBackground.setButtonBackground(commonTextFiled.jButton);
			}
		} 
		catch (BadLocationException e1) 
		{
			log.debug("input commonTextFiled error : [" + e1.toString() + "]");
		}
    }
}
