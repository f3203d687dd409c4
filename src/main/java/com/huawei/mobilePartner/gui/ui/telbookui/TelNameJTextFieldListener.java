/*
 * Document listener that copies the whole text of a TelNameJTextField's document into its public
 * temp string after every insert, removal or attribute change. TelNameJTextField's insert check
 * appends new text to temp and measures its byte length. Once this listener is registered, temp
 * matches the field's real content, including after deletions.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class TelNameJTextFieldListener implements DocumentListener  
{
    protected TelNameJTextField TelNameText;
    public LogConfig log = null;
    public TelNameJTextFieldListener(TelNameJTextField TelNameText)
    {
        this.TelNameText = TelNameText;
    }

    public void changedUpdate(DocumentEvent e)
    {
        try{
            TelNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
            
        }catch(BadLocationException e1){
            log.debug("input name error : [" + e1.toString() + "]");
        }
    }

    public void insertUpdate(DocumentEvent e)
    {
        try{
            TelNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
        
        }catch(BadLocationException e1){
            log.debug("input name error : [" + e1.toString() + "]");
        }
    }

    public void removeUpdate(DocumentEvent e)
    {
        try{
            TelNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
            
        }catch(BadLocationException e1){
            log.debug("input name error : [" + e1.toString() + "]");
        }
    }
}
