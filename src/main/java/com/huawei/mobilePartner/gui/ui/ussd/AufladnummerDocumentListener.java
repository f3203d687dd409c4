/*
 * Keeps a field's temp copy in step with its document and switches buttons as text is typed or
 * deleted. With one field, insertions and removals both recompute the enabled state from a length
 * threshold through setActive. With two fields, insertions can only enable the first field's
 * jButton and jButton2, and removals can only disable them, so the result depends on the order of
 * edits.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Copies the first field's document text into its temp on every change. With two fields, both of
 * the first field's buttons are enabled only while both fields hold text.
 */
public class AufladnummerDocumentListener implements DocumentListener {
    public LogConfig log = Log
            .getLog(AufladnummerDocumentListener.class);

    private AufladnummerField ussdTextField = null;

    private AufladnummerField ussdTextField1 = null;

    /**
     * Two-field mode: ussdTextField1 is only read for its text length and never changed, and a
     * non-null value switches the insert and remove handlers to the two-field rule.
     */
    public AufladnummerDocumentListener(AufladnummerField ussdTextField, AufladnummerField ussdTextField1) {
        this.ussdTextField = ussdTextField;
        this.ussdTextField1 = ussdTextField1;
    }

    /**
     * One field alone: its temp follows the document, and its button (or recharge panel) is
     * enabled only while the text holds at least the field's activating length.
     */
    public AufladnummerDocumentListener(AufladnummerField ussdTextField) {
        this.ussdTextField = ussdTextField;
    }

    /**
     * Applies the state to whichever of the field's button and panel are set, and does nothing
     * when both are null; the button's background is refreshed after setEnabled so its look
     * follows the new state.
     */
    private void setActive(boolean isEnable) {
        if (ussdTextField.getJButton() != null) {
            ussdTextField.getJButton().setEnabled(isEnable);
            GetButtonBackground.setButtonBackground(ussdTextField.getJButton());
        }
        if (ussdTextField.getJPanel() != null) {
            ussdTextField.getJPanel().setActiveBtn(isEnable);
        }
    }

    /**
     * Attribute changes only refresh temp; the button state is left as it was.
     */
    public void changedUpdate(DocumentEvent e) {
        try {
            ussdTextField.temp = e.getDocument().getText(0, e.getDocument().getLength());
        } catch (BadLocationException e1) {
            log.info(e1.toString());
        }
    }

    public void insertUpdate(DocumentEvent e) {
        try {
            ussdTextField.temp = e.getDocument().getText(0, e.getDocument().getLength());
            if (ussdTextField1 == null) {
                // Example: with getSizes() of 10, a ninth character keeps the controls disabled
                // and the tenth enables them; a removal back to nine disables them again.
                setActive(ussdTextField.getText().length() >= ussdTextField.getSizes());
                return;
            }
            // This only enables; when either field is empty nothing is switched off here, because
            // removeUpdate does that.
            if (ussdTextField.getText().length() > 0 && ussdTextField1.getText().length() > 0) {
                ussdTextField.jButton.setEnabled(true);
                ussdTextField.jButton2.setEnabled(true);
                GetButtonBackground.setButtonBackground(ussdTextField.jButton);
                GetButtonBackground.setButtonBackground(ussdTextField.jButton2);
            }
        } catch (BadLocationException e1) {
            log.info(e1.toString());
        }
    }

    public void removeUpdate(DocumentEvent e) {
        try {
            ussdTextField.temp = e.getDocument().getText(0, e.getDocument().getLength());
            if (ussdTextField1 == null) {
                setActive(ussdTextField.getText().length() >= ussdTextField.getSizes());
                return;
            }

            // The branch is empty: while both fields still hold text after a removal, the buttons
            // keep their current state.
            if (ussdTextField.getText().length() > 0 && ussdTextField1.getText().length() > 0) {
            } else {
                ussdTextField.jButton.setEnabled(false);
                ussdTextField.jButton2.setEnabled(false);
                GetButtonBackground.setButtonBackground(ussdTextField.jButton);
                GetButtonBackground.setButtonBackground(ussdTextField.jButton2);
            }
        } catch (BadLocationException e1) {
            log.info(e1.toString());
        }
    }
}
