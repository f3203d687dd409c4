package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field accepting at most cols digits, without a leading zero.
 */
public class SetLimitTextField extends RTLJTextField{
	
	private int cols = 0;
	public String temp = "";
	
	public SetLimitTextField(int cols) {
		super(cols);
		this.cols = cols;
	}

	@Override
	protected Document createDefaultModel() {
		return new UpperCaseDocument();
	}

	class UpperCaseDocument extends PlainDocument
			{
		@Override
		public void insertString(int offs, String text, AttributeSet attrs)
		throws BadLocationException {

			// Rejects an insert that would take the tracked text past cols characters: with
			// cols=3, "12" plus "34" is refused.
			if (temp.length() > cols || temp.length() + text.length() > cols) {
				return;
			}
			// only digits may be input
			if (text.matches("^[^\\d]+$")) {
				return;
			}
			
			// the first digit can not be zero
			if (offs == 0 && !text.matches("^[^0^\\D]+[\\d]*$")) {
				return;
			}
			
			StringBuffer tempStr = new StringBuffer();
			tempStr.append(temp);
			
			if (temp.length() > offs) {
				tempStr.insert(offs,text);
			}else
			{tempStr.append(text);}
			
			// the first digit can not be zero
			if (!tempStr.toString().matches("^[^0^\\D][\\d]*$")) {
				return;
			}
			temp = tempStr.toString();
			
			super.insertString(offs, text, attrs);

		}
			}

}
