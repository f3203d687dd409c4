/*
 * Document listener that marks the connect dialog's password as typed by the user, through a
 * static flag on ConnReqDlg.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A password typed by the user (inserted while the field has the focus) sets
 * ConnReqDlg.insertUpdateFlag, so OK encrypts the new password; the stored (already encrypted)
 * password that the dialog fills in is not marked.
 */
public class ConnPasswordDocumentListener implements DocumentListener {

	protected ConnPasswordField passwordField;

	public ConnPasswordDocumentListener(ConnPasswordField passwordField) {
		this.passwordField = passwordField;
	}

	public void changedUpdate(DocumentEvent e) {
	}

	public void insertUpdate(DocumentEvent e) {
		// Text set while another component has the focus, such as the stored password filled in,
		// leaves the flag unchanged.
		if (passwordField.isFocusOwner()) {
			// Static and shared; nothing here resets it to false.
			ConnReqDlg.insertUpdateFlag = true;
		}
	}

	public void removeUpdate(DocumentEvent e) {
	}
}
