/*
 * Mirrors removals from an STK input field's document into its temp text; inserts and attribute
 * changes are left to the field's document.
 */
package com.huawei.mobilePartner.gui.ui.stk;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Keeps the field's temp (the real typed text; the document may show only "*") in step when
 * text is removed. Inserts are already copied into temp by the field's document.
 */
public class STKGetInputTextFieldListener implements DocumentListener {
	private STKGetInputTextField inputTextField;

	public STKGetInputTextFieldListener(STKGetInputTextField inputTextField) {
		this.inputTextField = inputTextField;
	}

	public void changedUpdate(DocumentEvent e) {
	}

	public void insertUpdate(DocumentEvent e) {
	}

	/**
	 * The removed range has the same offsets in temp. The length check keeps a second listener on
	 * the same field from cutting temp twice.
	 */
	public void removeUpdate(DocumentEvent e) {
		String temp = inputTextField.temp;
		int off = e.getOffset();
		int len = e.getLength();
		// E.g. with temp "1234", off 1 and len 2, the document is left at length 2 and temp
		// becomes "14"; a second run then sees equal lengths and skips. The bound check keeps
		// substring within temp.
		if (temp.length() > e.getDocument().getLength() && off + len <= temp.length()) {
			inputTextField.temp = temp.substring(0, off) + temp.substring(off + len);
		}
	}
}
