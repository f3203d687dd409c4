package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.JSplitPane;

/**
 * 
 * Implements the feature for handling RightToLeft support of JSplitPane.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JSplitPane.
 * 
 */
public class RTLJSplitPane extends JSplitPane implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJSplitPane
	 */
	public RTLJSplitPane() {
		// Runs after the implicit super constructor, so the divider built there is reached by the
		// recursive orientation call.
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJSplitPane
	 * 
	 * @param newOrientation
	 */
	public RTLJSplitPane(int newOrientation) {
		super(newOrientation);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJSplitPane
	 * 
	 * @param newOrientation
	 * @param newContinuousLayout
	 * @param newLeftComponent
	 * @param newRightComponent
	 */
	public RTLJSplitPane(int newOrientation, boolean newContinuousLayout, Component newLeftComponent,
			Component newRightComponent) {
		super(newOrientation, newContinuousLayout, newLeftComponent, newRightComponent);
		// The left and right components given here exist at this point, so they are reoriented
		// along with the split pane; components set later with setLeftComponent or
		// setRightComponent are not, unless this method is called again.
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJSplitPane
	 * 
	 * @param newOrientation
	 * @param newContinuousLayout
	 */
	public RTLJSplitPane(int newOrientation, boolean newContinuousLayout) {
		super(newOrientation, newContinuousLayout);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJSplitPane
	 * 
	 * @param newOrientation
	 * @param newLeftComponent
	 * @param newRightComponent
	 */
	public RTLJSplitPane(int newOrientation, Component newLeftComponent, Component newRightComponent) {
		super(newOrientation, newLeftComponent, newRightComponent);
		idsLayoutStyleRTL();
	}

	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJSplitPane.
	 * 
	 * <p>
	 * RTLJSplitPane will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean lb = CustomizeInit.getLanguageBean();
		if (lb != null) {
			// Only LTR, compared ignoring case, selects left-to-right; a null bean changes
			// nothing.
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
