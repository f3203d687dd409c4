/*
 * Forwards an export button click to OptionPanel's Export_Button_ActionListener.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * <p>Title: Export_ActionListener</p>
 * <p> Description: Export_Button ActionListener </p>
 *
 */
class Export_ActionListener implements ActionListener {
    private OptionPanel optionPanel = null;

    Export_ActionListener(JPanel optionPanel) {
        // The cast means that passing any panel other than an OptionPanel throws
        // ClassCastException when the listener is built.
        this.optionPanel = (OptionPanel) optionPanel;
    }

    public void actionPerformed(ActionEvent e) {
        // Export button action
        optionPanel.Export_Button_ActionListener();
    }
}
