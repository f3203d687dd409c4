/*
 * Check box that holds an ICommand, letting ActionExecutant run it when the box is clicked; the
 * panel is only stored.
 */
package com.huawei.mobilePartner.business.sms.smsset;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * 
 * 该类用于所有CheckBox简化代码 
 * 
 */
public class CommandCheckBox extends JCheckBox implements ICommandHolder{

		protected JPanel panel;
		protected ICommand comd;
		
		public CommandCheckBox(String name, JPanel panel){
			super(name);
			this.panel = panel;
		}
		
		/**
		 * Null until setCommand has been called.
		 */
		public ICommand getCommand() {
			return comd;
		}

		public void setCommand(ICommand comd) {
			this.comd = comd;
		}

}
