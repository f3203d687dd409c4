package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * Class TextListener
 */
class TextListener implements KeyListener {
    /**
     * 密码现实监听器
     */
    private EnterPINPanel enterPINPanel = null;

    /**
     * TextListener.
     * @param enterPINPanel EnterPINPanel
     */
    public TextListener(JPanel enterPINPanel) {
        // The panel passed in must be an EnterPINPanel, or this cast throws ClassCastException; a
        // null panel is stored as null.
        this.enterPINPanel = (EnterPINPanel) enterPINPanel;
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

    }

};
