/*
 * Keeps the public temp field of a TelNumJTextField equal to the whole text of the document this
 * listener is attached to. The copy is refreshed after every insert, removal or attribute change.
 * If reading the text fails, the error is logged at debug level and temp keeps its previous value.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * 
 * 类描述：短信块的文件输入监听
 */
public class TelNumJTextFieldListener implements DocumentListener {

	/**短信块的文件类变量*/
	protected TelNumJTextField TelNumText = null;

	/**日志句柄类*/
	public LogConfig log = null;

	/**
	 * 构造函数
	 * @param TelNumText 短信块的文件类
	 */
	public TelNumJTextFieldListener(TelNumJTextField TelNumText) {
		super();
		this.TelNumText = TelNumText;
		// The logger is bound to this class's name.
		log = Log.getLog(TelNumJTextFieldListener.class);
	}

	public void changedUpdate(DocumentEvent e) {
		try {
			// The whole document is copied, from offset 0 to its current length, so temp matches
			// the text after the change rather than just the changed part.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException be_changed) {
			log.debug("input num error : [" + be_changed.toString() + "]");

		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			// After an insert, temp becomes the full new text, so the field's own inserts can
			// compare against it.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException be_insert) {
			log.debug("input num error : [" + be_insert.toString() + "]");

		}

	}

	public void removeUpdate(DocumentEvent e) {
		try {
			// This refresh is the only step shown here that shortens temp after characters are
			// deleted.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException be_remove) {
			log.debug("input num error : [" + be_remove.toString() + "]");

		}

	}
}
