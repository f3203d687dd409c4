/*
 * JButton whose background GetButtonBackground sets again after it is built and after every change
 * of its enabled state, so the colour always fits the current state.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JButton;

/**
 * A button that keeps the customized background (customize.xml button colours) for its
 * enabled or disabled state, as GetButtonBackground gives it.
 */
public class ButtonCustomize extends JButton {

	private static final long serialVersionUID = 1L;

	public ButtonCustomize() {
		super();
		GetButtonBackground.setButtonBackground(this);
	}

	public ButtonCustomize(String text) {
		super(text);
		GetButtonBackground.setButtonBackground(this);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		// Runs after super.setEnabled, so the colour is picked from the new state.
		GetButtonBackground.setButtonBackground(this);
	}
}
