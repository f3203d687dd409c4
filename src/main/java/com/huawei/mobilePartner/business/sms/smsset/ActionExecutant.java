/*
 * Shared listener that runs the ICommand held by whichever component fired the event.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 
 * 该类用于所有实现了的CommandHolder接口的组件，简化了代码 
 * 
 */
public class ActionExecutant implements ActionListener{

	public void actionPerformed(ActionEvent e) {
		// The event source must implement ICommandHolder, or this cast throws ClassCastException.
		ICommandHolder comd = (ICommandHolder)e.getSource();
    	comd.getCommand().execute();
	}

}
