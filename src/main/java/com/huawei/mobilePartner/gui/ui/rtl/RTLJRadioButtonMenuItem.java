package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JRadioButtonMenuItem;

/**
 * 
 * Implements the feature for handling RightToLeft support of JRadioButtonMenuItem.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JRadioButtonMenuItem.
 * 
 */
public class RTLJRadioButtonMenuItem extends JRadioButtonMenuItem implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJRadioButtonMenuItem
	 */
	public RTLJRadioButtonMenuItem() {
		// The implicit no-argument super constructor has already run, so orientation is set on a
		// fully built item.
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJRadioButtonMenuItem with {@link Icon}
	 * 
	 * @param icon
	 */
	public RTLJRadioButtonMenuItem(Icon icon) {
		super(icon);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJRadioButtonMenuItem with text
	 * 
	 * @param text
	 */
	public RTLJRadioButtonMenuItem(String text) {
		super(text);
		idsLayoutStyleRTL();
	}
	
	/**
	 * Constructor of RTLJRadioButtonMenuItem with given action
	 * 
	 * @param a
	 */
	public RTLJRadioButtonMenuItem(Action a) {
        super(a);
        idsLayoutStyleRTL();
    }

	/**
	 * Constructor of RTLJRadioButtonMenuItem with text and {@link Icon}
	 * 
	 * @param text
	 * @param icon
	 */
	public RTLJRadioButtonMenuItem(String text, Icon icon) {
		super(text, icon);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJRadioButtonMenuItem
	 * 
	 * @param icon
	 * @param state
	 */
	public RTLJRadioButtonMenuItem(Icon icon, boolean state) {
		super(icon, state);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJRadioButtonMenuItem
	 * 
	 * @param text
	 * @param state
	 */
	public RTLJRadioButtonMenuItem(String text, boolean state) {
		super(text, state);
		idsLayoutStyleRTL();
	}
	
	/**
	 * Constructor of RTLJRadioButtonMenuItem
	 * @param text
	 * @param icon
	 * @param state
	 */
	public RTLJRadioButtonMenuItem(String text, Icon icon, boolean state) {
		super(text, icon ,state);
		idsLayoutStyleRTL();
	}

	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJRadioButtonMenuItem.
	 * 
	 * <p>
	 * RTLJRadioButtonMenuItem will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		// Read on every call, not cached, so calling this again after the language bean changes
		// reorients the item; construction alone applies it once.
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// With no language bean the orientation is left untouched, at the Swing default.
		if (lb != null) {
			// Only the value LTR, in any letter case, gives left-to-right; any other value,
			// including null, falls to RIGHT_TO_LEFT.
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
