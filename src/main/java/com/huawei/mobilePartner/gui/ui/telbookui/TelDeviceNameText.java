/*
 * A text field whose document refuses any insertion that would make the tracked text `temp` longer
 * than a limit. `TelHomeCode.getStrigLength` computes that limit from `temp` and
 * `PublicConfig.deviceNameMaxLength`. Each insert first appends to `temp`, checks it, and rolls
 * back on failure, so `temp` must mirror the field's contents.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class TelDeviceNameText extends JTextField
{
	private int cols = 0;
	public String temp = "";
	public int asc = 0;
	protected Document createDefaultModel()
	{
		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument
	{
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException
		{
			temp += str;

			TelHomeCode home = new TelHomeCode();
			int codingFormat = home.getStrigLength(temp, PublicConfig.deviceNameMaxLength);

			// 超过允许长度时截断，不再插入
			if (temp.length() > codingFormat)
			{
				// This removes only the characters just appended. For example, "abcd" plus "ef"
				// with a limit of 5 gives "abcdef", which is cut back to "abcd".
				temp = temp.substring(0, temp.length() - str.length());
				return;				
			}

			super.insertString(offs, str, a);
		}
	}

	public void interceptLastCharater(String str)
	{
		// When `str` occurs once, both branches cut at the same index; otherwise the cut is at its
		// last occurrence.
		if (temp.indexOf(str) == temp.lastIndexOf(str))
		{
			temp = temp.substring(0, temp.indexOf(str));
		}
		else
		{
			temp = temp.substring(0, temp.lastIndexOf(str));
		}
	}

	public int getTelNameLength(String msg)
	{
		int len = 0;

		String str = "";
		for (int i = 0; i < msg.length(); i++)
		{
			// 转化为unicode,如果是英文的话不用转化的
			str = PduPack.gb2unicode(msg.substring(i, i + 1));

			str = PduPack.specialCoding(str);

			if (str.equals(""))
			{
				// 如果报错,直接返回短信的长度,不去统计
				return msg.length();
			}

			// 一个字节用两个字节表示
			len += (str.length() / 2);
		}
		return len;
	}
}
