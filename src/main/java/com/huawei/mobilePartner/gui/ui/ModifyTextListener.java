package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * Key listener that passes key presses to the old PIN field length check
 */
class ModifyTextListener implements KeyListener {

    /**
     * The panel must be a ModifyPINPanel; any other JPanel fails this cast.
     */
    public ModifyTextListener(JPanel panel) {
        modifyPINPanel = (ModifyPINPanel) panel;
    }

    public void keyPressed(KeyEvent arg0) {
        modifyPINPanel.judge(arg0);
    }

    public void keyReleased(KeyEvent arg0) {
    }

    public void keyTyped(KeyEvent arg0) {
    }

    private ModifyPINPanel modifyPINPanel = null;
}
