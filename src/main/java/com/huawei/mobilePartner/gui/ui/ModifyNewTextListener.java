package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * When the child window to modify PIN have user to input new PIN.
 * 
 */
class ModifyNewTextListener implements KeyListener {
	private ModifyPINPanel modifyPINPanel = null;

    /**
     * The panel must be a ModifyPINPanel or the cast fails here.
     */
    public ModifyNewTextListener(JPanel modifyPINPanel) {
        this.modifyPINPanel = (ModifyPINPanel)modifyPINPanel;
    }

	/**
	 * Every key press on the new-PIN field is passed to judgenew.
	 */
	public void keyPressed(KeyEvent e) {
        modifyPINPanel.judgenew(e);
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {

	}
}
