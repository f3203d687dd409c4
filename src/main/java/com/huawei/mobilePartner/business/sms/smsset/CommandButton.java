/*
 * JButton that holds an ICommand for ActionExecutant to run on click, and repaints its background
 * from the customize settings whenever it is enabled or disabled.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * 该类用于所有JButton简化代码 
 * 
 */

public class CommandButton extends JButton implements ICommandHolder{

	protected ICommand buttonCommand;
	protected JPanel panel;
	
	public CommandButton(){
		super();
	}
	public CommandButton(String name, JPanel panel){
		super(name);this.panel = panel;
	}
	/**
	 * Null until setCommand is called, so the command must be set before the first click reaches
	 * ActionExecutant.
	 */
	public ICommand getCommand() {
		return buttonCommand;
	}

	public void setCommand(ICommand comd) {
		buttonCommand = comd;
	}
	@Override
	public void setEnabled(boolean isEnable) {
		super.setEnabled(isEnable);
		if(!isEnable){
			// Disabled buttons take the not-chosen background colour; enabled ones take the normal
			// button colour.
			this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getButtonNotChooseBackGround()));
		}else{
			this.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getButtonBackground()));
		}
	}
}
