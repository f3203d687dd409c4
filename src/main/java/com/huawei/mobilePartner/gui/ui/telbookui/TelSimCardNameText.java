/*
 * A text field for SIM card names whose document rejects an insert outright when the resulting
 * text would be longer than the count returned by TelHomeCode.getStrigLength for that text and
 * PublicConfig.simNameMaxLength. The new text is appended to the public temp first; if the insert
 * is rejected, it is cut back out of temp. TelSimCardNameTextListener then resets temp to the real
 * document text.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * 
 * 类描述：针对电话本的内容限制或对的长度
 */
public class TelSimCardNameText extends JTextField {

	/**默认值--内容的长度*/
	private int cols = 0;

	/**临时变量*/
	public String temp = "";

	public int asc = 0;

	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	/**
	 * 按SIM卡名称的最大长度限制输入的文档
	 */
	class UpperCaseDocument extends PlainDocument {
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			// temp is extended before the check so that the limit is computed on the text as it
			// would be after the insert.
			temp = temp + str;
			int codingFormat = new TelHomeCode().getStrigLength(temp,
					PublicConfig.simNameMaxLength);
			// Each insert prints temp and the computed limit to standard error.
			System.err
					.println("===================temp=============:[" + temp
							+ "]");
			System.err.println("==================codingFormat==============:["
					+ codingFormat + "]");
			// An insert over the limit is dropped as a whole, not shortened to fit.
			if (temp.length() > codingFormat) {
				interceptLastCharater(str);
				return;
			}
			super.insertString(offs, str, a);
		}

		private void interceptLastCharater(String str) {
			// Worked example: temp "abab" after appending "ab" has its first match at 0 and its
			// last at 2, so it becomes "ab"; a single match is the appended text itself.
			if (temp.indexOf(str) == temp.lastIndexOf(str)) {
				temp = temp.substring(0, temp.indexOf(str));
			} else {
				temp = temp.substring(0, temp.lastIndexOf(str));
			}
		}
	}
}
