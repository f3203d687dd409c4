/*
 * Document listener that copies the whole text of a GroupNameFiled's document into its temp field
 * after every insert, removal or attribute change. This keeps temp equal to the real text, to
 * which the field's byte-limit check appends new input; without it, temp would keep removed text
 * and reject input too early.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class GroupNameFiledListener implements DocumentListener
{
    protected GroupNameFiled TelNameText;

    public LogConfig log = null;

    public GroupNameFiledListener(GroupNameFiled TelNameText)
    {
        this.TelNameText = TelNameText;
        log = Log.getLog(GroupNameFiledListener.class);
    }

    public void changedUpdate(DocumentEvent e)
    {
        try
        {
            // If getText throws, the error is only logged at debug level and temp keeps its
            // previous value.
            TelNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            log.debug("input name error : [" + e1.toString() + "]");
        }
    }

    public void insertUpdate(DocumentEvent e)
    {
        try
        {
            TelNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            log.debug("input name error : [" + e1.toString() + "]");
        }
    }

    public void removeUpdate(DocumentEvent e)
    {
        try
        {
            TelNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            log.debug("input name error : [" + e1.toString() + "]");
        }
    }
}
