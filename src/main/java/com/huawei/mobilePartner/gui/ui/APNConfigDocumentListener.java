/*
 * Keeps apnConfigText.temp equal to the field's whole current text by rereading the document from
 * offset 0 to its length after every insert, removal or attribute change. A single keystroke or a
 * paste therefore both leave temp as the full content, not just the changed part. Log entries are
 * written under the APNDocumentListener class name. The optionPanel field is never set in this
 * class.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class APNConfigDocumentListener implements DocumentListener {
	protected OptionPanel optionPanel;
	protected APNConfigTextField apnConfigText;
    public LogConfig log = null ;
	public APNConfigDocumentListener(APNConfigTextField apnConfigText) {
		this.apnConfigText = apnConfigText;
        log = Log.getLog(APNDocumentListener.class);
	}

	public void changedUpdate(DocumentEvent e) {
		try {
			apnConfigText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			apnConfigText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			apnConfigText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : " + e1.toString() + "]");
		}
	}
}
