/*
 * Ties the sound controls of the SMS settings panel to its play check box. When the box is
 * checked, the test and browse buttons are enabled and the sound path field is editable; otherwise
 * all three are locked. The button backgrounds are then reapplied.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.TextMessPanel;

import javax.swing.JPanel;

/**
 * 
 * EarCue.java,该类主要是控制短信页面的"测试按钮"、"选取按钮"和"声音文件路径文本框"的使用状态 
 * 
 */
public class EarCue implements ICommand{

	protected TextMessPanel panel;
	public EarCue(JPanel panel){
		// The cast needs a TextMessPanel; any other JPanel throws ClassCastException here.
		this.panel = (TextMessPanel)panel;
	}
	
	public void execute(){
		if(panel.playCheckBox.isSelected()){
			panel.testButton.setEnabled(true);
			panel.browseButton.setEnabled(true);
			panel.soundTextField.setEditable(true);
		}else{
			panel.testButton.setEnabled(false);
			panel.browseButton.setEnabled(false);
			panel.soundTextField.setEditable(false);
		}
		GetButtonBackground.setButtonBackground(panel.testButton);
		GetButtonBackground.setButtonBackground(panel.browseButton);
	}

}
