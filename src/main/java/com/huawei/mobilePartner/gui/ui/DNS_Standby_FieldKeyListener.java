/*
 * Forwards typed keys in the standby DNS field to
 * AdvancedConfigPanel.dns_Standby_Field_KeyListener. Pressed and released events are ignored.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

class DNS_Standby_FieldKeyListener implements KeyListener  {



	//高级设置面板
	private AdvancedConfigPanel configPanel = null;

	public DNS_Standby_FieldKeyListener(JPanel optionPanel){
		// The panel must be an AdvancedConfigPanel, or this cast throws ClassCastException.
		configPanel = (AdvancedConfigPanel) optionPanel;
	}

	@Override
	public void keyPressed(KeyEvent e) {}

	@Override
	public void keyReleased(KeyEvent e) {}

	@Override
	public void keyTyped(KeyEvent e) {
		configPanel.dns_Standby_Field_KeyListener(e);
	}


}
