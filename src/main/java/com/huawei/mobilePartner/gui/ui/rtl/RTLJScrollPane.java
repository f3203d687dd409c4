package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.JScrollPane;

/**
 * 
 * Implements the feature for handling RightToLeft support of JScrollPane.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JScrollPane.
 * 
 */
public class RTLJScrollPane extends JScrollPane implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJScrollPane
	 */
	public RTLJScrollPane() {
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJScrollPane
	 * 
	 * @param view
	 */
	public RTLJScrollPane(Component view) {
		super(view);
		// Called after super so the view, viewport and scroll bars already exist.
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJScrollPane
	 * 
	 * @param view
	 * @param vsbPolicy
	 * @param hsbPolicy
	 */
	public RTLJScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
		super(view, vsbPolicy, hsbPolicy);
		idsLayoutStyleRTL();
	}

	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJScrollPane.
	 * 
	 * <p>
	 * RTLJScrollPane will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean lb = CustomizeInit.getLanguageBean();
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				// setComponentOrientation changes only the scroll pane itself, not its viewport or
				// the view passed in, so the view keeps its own orientation; the scroll pane's
				// layout uses this value to place its scroll bars.
				setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
