/*
 * Keeps `TelDeviceNameText.temp` equal to the whole document text after every insert, removal or
 * attribute change by rereading it from offset 0 to its length. This replaces whatever
 * `insertString` appended, and it covers deletions, which `insertString` never sees. When a read
 * fails, the error is only logged at debug level and `temp` keeps its old value.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;

public class TelDeviceNameTextListener implements DocumentListener
{
	protected TelDeviceNameText TelNumText;

	public LogConfig log = null;

	public TelDeviceNameTextListener(TelDeviceNameText TelNumText)
	{
		this.TelNumText = TelNumText;
		log = Log.getLog(TelDeviceNameTextListener.class);
	}

	// 给出通知哪些文档属性已经改动的事件。
	public void changedUpdate(DocumentEvent e)
	{
		try
		{
			TelNumText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		}
		catch (BadLocationException ex)
		{
			this.log.debug("input num error : [" + ex.toString() + "]");
		}
	}

	// 用于取得文档中插入了数据的通知。
	public void insertUpdate(DocumentEvent e)
	{

		try
		{
			TelNumText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		}
		catch (BadLocationException ex)
		{
			this.log.debug("input num error : [" + ex.toString() + "]");
		}

	}

	// 用于取得文档中已删除了数据的通知。
	public void removeUpdate(DocumentEvent e)
	{
		try
		{
			// After a removal, the shorter document text replaces `temp`, so later length checks
			// start from it.
			TelNumText.temp = e.getDocument().getText(0, e.getDocument().getLength());
		}
		catch (BadLocationException ex)
		{
			this.log.debug("input num error : [" + ex.toString() + "]");
		}
	}

}
