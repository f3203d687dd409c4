/*
 * Copies the whole text of an APNUserNameTextField into its temp field after every insert, removal
 * or attribute change. It reads the document from offset 0 to its length, so temp always matches
 * the visible content rather than the last fragment typed or deleted. Failures to read are only
 * logged at debug level, under the APNDocumentListener class name.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class APNUserNameDocumentListener implements DocumentListener {
	protected APNUserNameTextField apnUserNameText;
    public LogConfig log = null ;
	public APNUserNameDocumentListener(APNUserNameTextField apnUserNameText) {
		this.apnUserNameText = apnUserNameText;
        log = Log.getLog(APNDocumentListener.class);
	}

	public void changedUpdate(DocumentEvent e) {
		try {
			apnUserNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			apnUserNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			apnUserNameText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}
}
