/*
 * Keeps the public temp field of a TelSimCardNameText equal to the full text of its document after
 * every insert, removal or attribute change. The name field's limit check builds on temp, so this
 * keeps it in step after deletions. If reading fails, the error is logged at debug level and temp
 * keeps its previous value.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * 
 * SIM卡名称输入框的内容监听
 */
public class TelSimCardNameTextListener implements DocumentListener {
	protected TelSimCardNameText TelNumText = null;
	
	public LogConfig log = null;
	
	public TelSimCardNameTextListener(TelSimCardNameText TelNumText) {
		super();
		this.TelNumText = TelNumText;
		log = Log.getLog(TelSimCardNameTextListener.class);
	}
	
	public void changedUpdate(DocumentEvent e) {
		try {
			// The whole text is copied, from offset 0 to the current length.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException belc) {
			log.debug("input num error : [" + belc.toString()
					+ "]");
			
		}
	}
	
	public void insertUpdate(DocumentEvent e) {
		try {
			// Accepted inserts overwrite the value the document appended with the true document
			// text.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException beli) {
			log.debug("input num error : [" + beli.toString()
					+ "]");
		}
	}
	
	public void removeUpdate(DocumentEvent e) {
		try {
			// A removal shortens temp, so later inserts are measured against the shorter name.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException belr) {
			log.debug("input num error : [" + belr.toString()
					+ "]");
		}
		
	}
}
