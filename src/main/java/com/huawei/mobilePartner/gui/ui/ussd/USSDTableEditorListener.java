/*
 * Keeps the temp field of a USSD editor text field equal to the full text of the document it
 * listens to. Each of the three DocumentListener callbacks re-reads the whole document and stores
 * it in temp, so temp stays current after every insert, removal or attribute change.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class USSDTableEditorListener implements DocumentListener {
	protected USSDTableEditorTextFiled ussdTableEditorText;

	public LogConfig log = null;

	public USSDTableEditorListener(USSDTableEditorTextFiled ussdTableEditorText) {
		this.ussdTableEditorText = ussdTableEditorText;
		// The logger is taken for the text field class, not for this listener.
		log = Log.getLog(USSDTableEditorTextFiled.class);
	}

	@Override
	public void changedUpdate(DocumentEvent e) {
		try {
			// Reading from offset 0 for the full length copies all the text. If
			// BadLocationException is thrown, temp keeps its earlier value and the error is only
			// logged at debug level.
			ussdTableEditorText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input ussdNumberText error : [" + e1.toString() + "]");
		}
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		try {
			ussdTableEditorText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input ussdNumberText error : [" + e1.toString() + "]");
		}
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		try {
			// When the last character is removed, temp becomes the empty string.
			ussdTableEditorText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input ussdNumberText error : [" + e1.toString() + "]");
		}
	}
}
