package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * When the child window to modify PIN have user to confirm the input new PIN.
 * 
 */
class ModifyConTextListener implements KeyListener {
	private ModifyPINPanel modifyPINPanel = null;

    /**
     * The panel must be a ModifyPINPanel or the cast fails here.
     */
    public ModifyConTextListener(JPanel modifyPINPanel) {
        this.modifyPINPanel = (ModifyPINPanel)modifyPINPanel;
    }

	/**
	 * Every key press on the confirm field is passed to judgeconf.
	 */
	public void keyPressed(KeyEvent e) {
        modifyPINPanel.judgeconf(e);
	}

	public void keyReleased(KeyEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}
}
