/*
 * All three DocumentListener callbacks share one update. It rereads the whole document instead of
 * applying the change each event reports, so the copied text does not depend on the order of
 * events.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * Keeps passwordField.temp equal to the document text after every change, so the length limit
 * counts real content (as APNUserNameDocumentListener does for the user name).
 */
public class APNPasswordDocumentListener implements DocumentListener {
	protected APNPasswordField passwordField;
    public LogConfig log = null ;
	public APNPasswordDocumentListener(APNPasswordField passwordField) {
		this.passwordField = passwordField;
        // The logger is taken for APNDocumentListener.class, so this listener's messages are
        // logged under that class.
        log = Log.getLog(APNDocumentListener.class);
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
			passwordField.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input password error : [" + e1.toString() + "]");
		}
	}
}
