/*
 * Copies the recipient field's whole text into SendSmsField.temp after every insert, removal or
 * attribute change, so temp always matches the document.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Keeps sendSmsField.temp equal to the recipient text after every change (its document
 * updates temp only on inserts), so removed numbers no longer count for the receiver limit.
 */
public class SendSmsFieldDocumentListener implements DocumentListener
{
    protected SendSmsField sendSmsField;

    public SendSmsFieldDocumentListener(SendSmsField sendSmsField)
    {
        this.sendSmsField = sendSmsField;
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
            // Listeners run after the document has changed, so the text read here already includes
            // the edit; the range 0 to length is the whole document.
            sendSmsField.temp = e.getDocument().getText(0, e.getDocument().getLength());
        }
        catch (BadLocationException e1)
        {
            // If reading fails, temp keeps its previous value.
            e1.printStackTrace();
        }
    }
}
