/*
 * Forwards Enter presses to the dialog's saveKeyListener method.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class SaveKeyListener implements KeyListener {
    private SendSmsDialog sendSms;

    public SaveKeyListener(SendSmsDialog sendSms) {
        this.sendSms = sendSms;
    }

    public void keyPressed(KeyEvent e) {
        char keyChar = e.getKeyChar();
        // On key press, Enter reports '\n' as its key char.
        if (keyChar == '\n') {
            sendSms.saveKeyListener();
        }
    }

    public void keyTyped(KeyEvent e) {
    }

    public void keyReleased(KeyEvent e) {
    }
}
