package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JSpinner;
import javax.swing.SpinnerModel;

/**
 * 
 * Implements the feature for handling RightToLeft support of JSpinner.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JSpinner.
 * 
 */
public class RTLJSpinner extends JSpinner implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJSpinner
	 */
	public RTLJSpinner() {
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJSpinner
	 * 
	 * @param model
	 */
	public RTLJSpinner(SpinnerModel model) {
		super(model);
		idsLayoutStyleRTL();
	}

	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJSpinner.
	 * 
	 * <p>
	 * RTLJSpinner will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// A null bean leaves orientation unchanged; any value other than LTR, ignoring case and
		// including null, yields RIGHT_TO_LEFT.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				// applyComponentOrientation recurses into children, so the editor and arrow
				// buttons created by the super constructor are reoriented too.
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}

}
