package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * Class TextPINPanel
 */
class TextPINPanel implements KeyListener {
    /**
     * 密码现实监听器
     */
    private DisablePINPanel disablePINPanel = null;

    /**
     * TextPINPanel.
     * @param disablePINPanel DisablePINPanel
     */
    public TextPINPanel(JPanel disablePINPanel) {
        // The panel passed in must be a DisablePINPanel, or this cast throws ClassCastException.
        this.disablePINPanel = (DisablePINPanel) disablePINPanel;
    }

    /**
     * KeyReleased.
     * @param keyEvent KeyEvent
     */
    public void keyReleased(KeyEvent keyEvent) {
    }

    /**
     * KeyTyped.
     * @param keyEvent KeyEvent
     */
    public void keyTyped(KeyEvent keyEvent) {
    }

    /**
     * KeyPressed.
     * @param keyEvent KeyEvent
     */
    public void keyPressed(KeyEvent keyEvent) {
        // Only key presses reach the panel; key releases and typed characters are ignored.
        disablePINPanel.judge(keyEvent);
    }

};
