/*
 * Passes Enter presses on the Send button to SendSmsDialog.sendKeyListener(); other keys, and all
 * release and typed events, do nothing.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Enter on the Send button of the send dialog sends, like a click.
 */
class SendKeyListener implements KeyListener
{
    private SendSmsDialog sendSms;

    public SendKeyListener(SendSmsDialog sendSms)
    {
        this.sendSms = sendSms;
    }

    public void keyPressed(KeyEvent e)
    {
        // Tests the key character rather than the key code, so it fires on the press that carries
        // a newline character.
        if (e.getKeyChar() == '\n')
        {
            sendSms.sendKeyListener();
        }
    }

    public void keyReleased(KeyEvent e)
    {
    }

    public void keyTyped(KeyEvent e)
    {
    }
}
