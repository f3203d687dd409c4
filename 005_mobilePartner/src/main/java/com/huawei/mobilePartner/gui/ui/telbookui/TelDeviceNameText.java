/*
 * Provides a text field for device contact names whose document cuts an insert so the text stays
 * within a limit. TelHomeCode.getStrigLength computes that limit from the typed text and
 * PublicConfig.deviceNameMaxLength. The public temp field keeps the text typed so far.
 * interceptLastCharater trims temp, and getTelNameLength counts an encoded length.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class TelDeviceNameText extends RTLJTextField {
	private int cols = 0;

	public String temp = "";

	public int asc = 0;

	public TelDeviceNameText(int cols) {
		super(cols);
		this.cols = cols;
	}

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument {

		public void insertString(int offs, String insertStr, AttributeSet a)
				throws BadLocationException {

			// temp grows before the limit is computed, so the limit depends on temp, not on the
			// document text.
			temp = temp + insertStr;
			new TelHomeCode();
			// 根据字符串中是否存在中文截取长度
			int codingFormat = TelHomeCode.getStrigLength(temp,
					PublicConfig.deviceNameMaxLength);

			// 把插入节点后的字符串重新赋给temp,并做判断当大于len的时候需要去掉多余的值
			String tmp1 = "";
			String tmp2 = "";
			String text = "";
			try {
				tmp1 = getText(0, offs);
				tmp2 = getText(offs, getLength() - offs);
				text = tmp1 + insertStr + tmp2;
			} catch (Exception e) {
			}
			// 当输入长度大于规定的长度时把多余的值去掉
			if (text.length() > codingFormat) {
				try {
					//去掉超出输入框允许输入长度的部分
					int contentLength = text.length() - codingFormat;
					insertStr = insertStr.substring(0, insertStr.length()
							- contentLength);
					text = tmp1 + insertStr + tmp2;
					temp = text;
				} catch (Exception ex) {
					insertStr = "";
					text = text.substring(0, codingFormat);
					temp = text;
				}
			}
			super.insertString(offs, insertStr, a);
		}
	}

	/**
	 * Both branches cut temp at the last occurrence of str, keeping only what comes before it. str
	 * must occur in temp, or substring(0, -1) throws.
	 */
	public void interceptLastCharater(String str) {

		if (temp.indexOf(str) == temp.lastIndexOf(str)) {
			temp = temp.substring(0, temp.indexOf(str));
		} else {
			temp = temp.substring(0, temp.lastIndexOf(str));
		}
	}

	/**
	 * Each character is converted by gb2unicode and specialCoding and adds half its converted
	 * length; a converted length of 4 adds 2. If any character converts to an empty string, the
	 * plain character count is returned instead.
	 */
	public int getTelNameLength(String msg) {
		int len = 0;
		String converted = "";
		for (int i = 0; i < msg.length(); i++) {

			converted = PduPack.gb2unicode(msg.substring(i, i + 1));
			converted = PduPack.specialCoding(converted);
			if (converted.equals("")) {
				return msg.length();
			}
			len += converted.length() / 2;
		}

		return len;
	}

}
