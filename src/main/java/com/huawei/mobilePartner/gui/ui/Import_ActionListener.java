/*
 * Forwards each Import button click to OptionPanel.Import_Button_ActionListener on the panel it
 * was given.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Action of Import_Button.
 *
 */
class Import_ActionListener implements ActionListener {
	private OptionPanel optionPanel = null;

    /**
     * The panel must be an OptionPanel; any other JPanel fails the cast with ClassCastException.
     */
    Import_ActionListener(JPanel optionPanel) {
        this.optionPanel = (OptionPanel)optionPanel;
    }
    
	public void actionPerformed(ActionEvent event) {
		optionPanel.Import_Button_ActionListener(); // Import
	}
}
