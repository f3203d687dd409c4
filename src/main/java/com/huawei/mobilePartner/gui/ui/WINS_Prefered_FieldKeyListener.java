package com.huawei.mobilePartner.gui.ui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;

/**
 * <p>
 * title: WINS_Prefered Key Listener
 * </p>
 * 
 */
class WINS_Prefered_FieldKeyListener implements KeyListener {
    private AdvancedConfigPanel configPanel = null;

    /**
     * A constructor for WINS_Prefered Key Listener
     * 
     * @param optionPanel
     *            Option Panel
     */
    public WINS_Prefered_FieldKeyListener(JPanel optionPanel) {
        // The panel passed in must be an AdvancedConfigPanel, or this cast throws
        // ClassCastException.
        configPanel = (AdvancedConfigPanel) optionPanel;
    }

    // Key Pressed
    public void keyPressed(KeyEvent e) {
    }

    // Key Released
    public void keyReleased(KeyEvent e) {
    }

    // Key Typed
    public void keyTyped(KeyEvent e) {
        // Only typed keys are forwarded; pressed and released events are ignored.
        configPanel.wins_Preffered_Field_KeyListener(e);
    }
}
