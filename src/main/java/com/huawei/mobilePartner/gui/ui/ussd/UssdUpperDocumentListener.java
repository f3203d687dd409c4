/*
 * Listener for a UssdTextField that copies the whole document text into tempContent on every
 * insert, removal or attribute change. It replaces the copy rather than patching it, so the copy
 * cannot drift from the document.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * After every change, sets the field's tempContent to the real document text, so the length cap
 * of UssdTextField counts what the field holds (its document only appends to tempContent).
 */
public class UssdUpperDocumentListener implements DocumentListener {

    /**
     * One logger per listener instance, used only for read failures.
     */
    public LogConfig log = Log.getLog(UssdUpperDocumentListener.class);

    private UssdTextField ussdTextField = null;

    public UssdUpperDocumentListener(UssdTextField ussdTextField) {
        this.ussdTextField = ussdTextField;
    }

    public void changedUpdate(DocumentEvent e) {
        update(e);
    }

    public void insertUpdate(DocumentEvent e) {
        update(e);
    }

    public void removeUpdate(DocumentEvent e) {
        update(e);
    }

    private void update(DocumentEvent e) {
        try {
            // Runs after the change is applied; the range covers the whole document.
            ussdTextField.tempContent = e.getDocument().getText(0, e.getDocument().getLength());
        } catch (BadLocationException e1) {
            // A failure is only logged at info level, and tempContent keeps its old value.
            log.info(e1.toString());
        }
    }
}
