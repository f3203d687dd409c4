package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 * 
 * Implements the feature for handling RightToLeft support of JTextArea.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JTextArea.
 * 
 */
public class RTLJTextArea extends JTextArea implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJTextArea
	 */
	public RTLJTextArea() {
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTextArea
	 * 
	 * @param doc
	 */
	public RTLJTextArea(Document doc) {
		super(doc);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTextArea
	 * 
	 * @param doc
	 * @param text
	 * @param rows
	 * @param columns
	 */
	public RTLJTextArea(Document doc, String text, int rows, int columns) {
		// Orientation is applied after super installs the document and text; it belongs to the
		// component, so a document swapped in later with setDocument still shows in this
		// orientation.
		super(doc , text, rows, columns);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTextArea
	 * @param rows
	 * @param columns
	 */
	public RTLJTextArea(int rows, int columns) {
		super(rows, columns);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTextArea
	 * @param text
	 */
	public RTLJTextArea(String text) {
		super(text);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTextArea
	 * @param text
	 * @param rows
	 * @param columns
	 */
	public RTLJTextArea(String text, int rows, int columns) {
		super(text, rows, columns);
		idsLayoutStyleRTL();
	}
	
	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJTextArea.
	 * 
	 * <p>
	 * RTLJTextArea will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		// Looked up on each call, so the method can be called again to follow a language change.
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// No bean means no change; only LTR, ignoring case, keeps left-to-right, and anything
		// else, null included, gives RIGHT_TO_LEFT.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
