package com.huawei.mobilePartner.gui.ui.statistics;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field for a positive whole number without a leading zero, at most cols characters long.
 */
public class SetLimitTextField extends JTextField
{

	/**
	 * Used both as the display width and as the maximum text length.
	 */
	private int cols = 0;
	// 录入时的字符串的临时值
	public String temp = "";

	public SetLimitTextField(int cols) {

		super(cols);

		this.cols = cols;
	}

	@Override
	protected Document createDefaultModel() {

		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument {

		@Override
		public void insertString(int offs, String str, AttributeSet attrs)
				throws BadLocationException {

			// Rejects any insert that would push the text past cols characters: with cols 3 and
			// "12" present, "3" is accepted, "34" is not.
			if (temp.length() <= cols && temp.length() + str.length() <= cols) {

				// 录入的不含数字直接返回
				if (str.matches("^[^\\d]+$"))
					return;
				// 第一位不能是0也不能是非数字
				if ((offs == 0) && !str.matches("^[^0^\\D]+[\\d]*$"))
					return;

				// 整体合成文本
				StringBuffer tempStr = new StringBuffer();
				tempStr.append(temp);

				// tempStr is the expected text after the insert, built at the same offset the
				// document will use; temp takes it once it passes the check below.
				if (temp.length() > offs) {
					tempStr.insert(offs, str);
				} else {
					tempStr.append(str);
				}
				// 第一位不能是0也不能是非数字
				if (!tempStr.toString().matches("^[^0^\\D][\\d]*$"))
					return;
				temp = tempStr.toString();

				super.insertString(offs, str, attrs);
			} else {
				return;
			}
		}
	}
}
