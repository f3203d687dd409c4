/*
 * Keeps the public temp field of a TelPanelRemark equal to the full text of its document after
 * every insert, removal or attribute change. The remark's length check reads temp, so this refresh
 * keeps the check in step with deletions and edits made in the middle of the text. If reading
 * fails, the error is logged at debug level and temp keeps its previous value.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

/**
 * 
 * 类描述：备注监听
 */
public class TelPanelRemarkListener implements DocumentListener {

	/**备注监听的变量*/
	protected TelPanelRemark TelNumText = null;

	/**日志句柄*/
	public LogConfig log = null;

	/**
	 * 构造函数
	 * @param TelNumText 备注变量
	 */
	public TelPanelRemarkListener(TelPanelRemark TelNumText) {
		super();
		this.TelNumText = TelNumText;
		log = Log.getLog(TelPanelRemarkListener.class);
	}

	public void changedUpdate(DocumentEvent e) {
		try {
			// The whole text is copied, from offset 0 to the document's current length.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException be_changed) {
			log.debug("input num error : [" + be_changed.toString() + "]");
		}
	}

	public void insertUpdate(DocumentEvent e) {
		try {
			// After an insert, temp becomes the full new text, replacing the provisional value the
			// document built up.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException be_insert) {
			log.debug("input num error : [" + be_insert.toString() + "]");
		}
	}

	public void removeUpdate(DocumentEvent e) {
		try {
			// After a removal, temp shrinks to match, which frees room for later inserts under the
			// length limit.
			TelNumText.temp = e.getDocument().getText(0,
					e.getDocument().getLength());
		} catch (BadLocationException be_remove) {
			log.debug("input num error : [" + be_remove.toString() + "]");
		}
	}
}
