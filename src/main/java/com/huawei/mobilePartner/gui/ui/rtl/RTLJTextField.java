package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * 
 * Implements the feature for handling RightToLeft support of JTextfield.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JTextField.
 * 
 */
public class RTLJTextField extends JTextField implements IdsLayoutStyleRTLImpl {
	
	/**
	 * Constructor of RTLJTextField
	 */
	public RTLJTextField() {
		idsLayoutStyleRTL();
	}
	
	/**
	 * 
	 * @param columns
	 */
	public RTLJTextField(int columns) {
		super(columns);
		idsLayoutStyleRTL();
	}
	
	/**
	 * 
	 * @param text
	 */
	public RTLJTextField(String text) {
		super(text);
		idsLayoutStyleRTL();
	}
	
	/**
	 * 
	 * @param text
	 * @param columns
	 */
	public RTLJTextField(String text, int columns) {
		super(text, columns);
		idsLayoutStyleRTL();
	}
	
	/**
	 * 
	 * @param doc
	 * @param text
	 * @param columns
	 */
	public RTLJTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
		idsLayoutStyleRTL();
	}
	
	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJTextField.
	 * 
	 * <p>
	 * RTLJTextField will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		// A null bean leaves orientation unchanged; only LTR, ignoring case, gives left-to-right,
		// and any other value, including null, gives RIGHT_TO_LEFT.
		LanguageBean lb = CustomizeInit.getLanguageBean();
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				// JTextField defaults to LEADING alignment, so this orientation decides whether
				// the text sits at the left or the right edge.
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
