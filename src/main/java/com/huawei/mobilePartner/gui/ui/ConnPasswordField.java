/*
 * Password field whose document refuses any insert that would make the text longer than cols
 * characters.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Password field of the connect prompt (ConnReqDlg). cols is both the display width and the
 * maximum text length.
 */
public class ConnPasswordField extends JPasswordField {

	private int cols = 0;

	public ConnPasswordField(int cols) {
		super(cols);
		this.cols = cols;
	}

	/**
	 * Called by the superclass constructor before cols is assigned; LimitDocument reads cols only
	 * when text is inserted, so the limit still holds.
	 */
	protected Document createDefaultModel() {
		return new LimitDocument();
	}

	class LimitDocument extends PlainDocument {
		/**
		 * Text that would make the field longer than cols is not inserted.
		 */
		public void insertString(int offs, String str, AttributeSet a)
				throws BadLocationException {
			// With cols 8 and 6 characters present, pasting 3 gives 9 > 8, so the whole paste is
			// dropped, not cut down.
			if (str == null || getLength() + str.length() > cols) {
				return;
			}
			super.insertString(offs, str, a);
		}
	}
}
