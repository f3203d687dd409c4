/*
 * Passes typed keys from an IP address field to AdvancedConfigPanel.iP_Field_KeyListener.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * IP address inputing listener
 * 
 */
class IpFieldKeyListener implements KeyListener {
	
	private AdvancedConfigPanel configPanel = null;

	/**
	 * Constructor
	 * 
	 * @param optionPanel [JPanel]The AdvancedConfigPanel's object.
	 */
	public IpFieldKeyListener(JPanel optionPanel) {
		// Fails with ClassCastException unless an AdvancedConfigPanel is passed.
		configPanel = (AdvancedConfigPanel) optionPanel;
	}

	public void keyPressed(KeyEvent e) {
		
	}

	public void keyReleased(KeyEvent e) {
	
	}

	/**
	 * Only keyTyped is forwarded; the press and release handlers do nothing.
	 */
	public void keyTyped(KeyEvent e) {
		configPanel.iP_Field_KeyListener(e);
	}
}
