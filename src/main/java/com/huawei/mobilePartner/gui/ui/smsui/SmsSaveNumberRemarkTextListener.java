/*
 * Copies the whole text of a document into the temp field of a SaveNumberRemarkText on every
 * change. Each of the three DocumentListener callbacks reads the full text from offset 0 to the
 * current length, not just the changed part. After each successful event, temp therefore holds the
 * latest complete text.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.APNDocumentListener;
import com.huawei.mobilePartner.gui.ui.OptionPanel;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/** 
 * Keeps the remark text of a SaveNumberRemarkText in sync with its document.
 */
class SmsSaveNumberRemarkTextListener implements DocumentListener
{
    protected OptionPanel optionPanel;
    protected SaveNumberRemarkText remarkText;
    public LogConfig log = null;

    public SmsSaveNumberRemarkTextListener(SaveNumberRemarkText remarkText)
    {
        this.remarkText = remarkText;
        log = Log.getLog(APNDocumentListener.class);
    }

    public void changedUpdate(DocumentEvent e)
    {

        try
        {
            // On a BadLocationException, temp keeps its previous value and the error is only
            // logged at debug level.
            remarkText.temp = e.getDocument().getText(0,e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            log.debug("input apn error : [" + e1.toString() + "]");
        }
    }

    public void insertUpdate(DocumentEvent e)
    {
        try
        {
            remarkText.temp = e.getDocument().getText(0,e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            log.debug("input apn error : [" + e1.toString() + "]");
        }
    }

    public void removeUpdate(DocumentEvent e)
    {
        try
        {
            remarkText.temp = e.getDocument().getText(0,e.getDocument().getLength());
        }
        catch (BadLocationException e1) 
        {
            log.debug("input apn error : [" + e1.toString() + "]");
        }
        
    }

}
