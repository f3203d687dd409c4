/*
 * Keeps apnText.temp in step with the field's document by copying the full text after each change.
 * APNTextField's own insertString adds to temp before the document has accepted the input. After
 * each accepted edit this listener overwrites temp with the real content, which also covers
 * deletions that insertString never sees.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class APNDocumentListener implements DocumentListener {
	
	protected APNTextField apnText;
    public LogConfig log = null ;
	public APNDocumentListener(APNTextField apnText) {
		this.apnText = apnText;
        log = Log.getLog(APNDocumentListener.class);
	}

	/**
	 * 文本域改变事件.
	 */
	public void changedUpdate(DocumentEvent e) {
		// Reading from 0 to getLength copies the whole document, so temp never holds only the
		// changed fragment.
		try {
			apnText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	/**
	 * 在文本框中输入文本
	 */
	public void insertUpdate(DocumentEvent e) {
		try {
			apnText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}

	/**
	 * 删除文本后同步temp
	 */
	public void removeUpdate(DocumentEvent e) {
		// Without this step temp would keep deleted characters, and later length checks in
		// APNTextField would count them.
		try {
			apnText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		} catch (BadLocationException e1) {
			log.debug("input apn error : [" + e1.toString() + "]");
		}
	}
}
