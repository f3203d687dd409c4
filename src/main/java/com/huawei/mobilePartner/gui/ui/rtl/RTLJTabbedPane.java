package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JTabbedPane;

/**
 * 
 * Implements the feature for handling RightToLeft support of JTabbedPane.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JTabbedPane.
 * 
 */
public class RTLJTabbedPane extends JTabbedPane implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJTabbedPane
	 */
	public RTLJTabbedPane() {
		// Only tabs already present are reoriented; tabs added after construction keep their own
		// orientation until this method is called again.
		idsLayoutStyleRTL();
	}

	/**
	 * Creates an empty TabbedPane with a specified tab placement of either:
	 * JTabbedPane.TOP, JTabbedPane.BOTTOM, JTabbedPane.LEFT, or
	 * JTabbedPane.RIGHT. The default is TOP.
	 * 
	 * @param tabPlacement
	 *            the placement for the tabs relative to the content
	 */
	public RTLJTabbedPane(int tabPlacement) {
		// tabPlacement is passed through unchanged; the language setting decides orientation, not
		// which side the tabs sit on.
		super(tabPlacement);
		idsLayoutStyleRTL();
	}

	/**
	 * Creates an empty TabbedPane with a specified tab placement and tab layout
	 * policy.
	 * 
	 * @param tabPlacement
	 *            the placement for the tabs relative to the content
	 * @param tabLayoutPolicy
	 *            the policy for laying out tabs when all the tabs will not fit
	 *            on one run
	 * 
	 */
	public RTLJTabbedPane(int tabPlacement, int tabLayoutPolicy) {
		super(tabPlacement, tabLayoutPolicy);
		idsLayoutStyleRTL();
	}

	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJTabbedPane.
	 * 
	 * <p>
	 * RTLJTabbedPane will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean lb = CustomizeInit.getLanguageBean();
		if (lb != null) {
			// Only LTR, compared ignoring case, gives left-to-right; null or any other value gives
			// RIGHT_TO_LEFT, and a null bean leaves the orientation as is.
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
