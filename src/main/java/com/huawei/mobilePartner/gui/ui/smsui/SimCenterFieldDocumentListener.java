/*
 * Copies the whole text of a SimCenterFieldField into its temp after every insert, removal or
 * attribute change, so the field's document checks each new insert against what the field really
 * holds.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Keeps simCenterField.temp equal to the field text after every change, so deletions free room
 * for new digits.
 */
public class SimCenterFieldDocumentListener implements DocumentListener
{
    protected SimCenterFieldField simCenterField;

    public SimCenterFieldDocumentListener(SimCenterFieldField simCenterField)
    {
        this.simCenterField = simCenterField;
    }

    public void changedUpdate(DocumentEvent e)
    {
        update(e);
    }

    public void insertUpdate(DocumentEvent e)
    {
        update(e);
    }

    public void removeUpdate(DocumentEvent e)
    {
        update(e);
    }

    private void update(DocumentEvent e)
    {
        try
        {
            // Called after the change is applied, so getText already returns the edited content.
            simCenterField.temp = e.getDocument().getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            // If reading fails, temp keeps its last value.
            e1.printStackTrace();
        }
    }
}
