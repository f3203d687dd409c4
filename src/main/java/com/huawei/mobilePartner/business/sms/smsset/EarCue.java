/*
 * Keeps the sound controls of a TextMessPanel in step with its play check box: when it is checked,
 * the test button, browse button and sound text field are enabled, and otherwise they are
 * disabled. Both buttons then get their background set again through GetButtonBackground.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.TextMessPanel;

import javax.swing.JPanel;

public class EarCue implements ICommand{
	protected TextMessPanel panel;
	
	/**
	 * The cast throws ClassCastException unless the panel passed in is a TextMessPanel.
	 */
	public EarCue(JPanel panel){
		this.panel=(TextMessPanel)panel;
	}
	
	public void execute() {
		if (this.panel.playCheckBox.isSelected()){
			panel.testButton.setEnabled(true);
			panel.browseButton.setEnabled(true);
			panel.soundTextField.setEnabled(true);
		}else {
			panel.testButton.setEnabled(false);
			panel.browseButton.setEnabled(false);
			panel.soundTextField.setEnabled(false);
		}
		// Runs in both cases, after the enabled state of the buttons has been set.
		GetButtonBackground.setButtonBackground(panel.testButton);
		GetButtonBackground.setButtonBackground(panel.browseButton);
	}
}
