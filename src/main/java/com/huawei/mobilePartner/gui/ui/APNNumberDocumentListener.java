/*
 * Mirrors the whole text of an APNNumberTextField into its temp field after every insert, removal
 * or attribute change, reading the document from offset 0 to its length. temp therefore matches
 * the visible content after each edit, whether it came from a keystroke or a paste. Log entries
 * are written under the APNDocumentListener class name.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class APNNumberDocumentListener implements DocumentListener {
	protected APNNumberTextField apnNumberText;
    public LogConfig log = null ;
	public APNNumberDocumentListener(APNNumberTextField apnNumberText) {
		this.apnNumberText = apnNumberText;
        log = Log.getLog(APNDocumentListener.class);
	}

	public void changedUpdate(DocumentEvent e) {
		try {
			apnNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			apnNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			apnNumberText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}
}
