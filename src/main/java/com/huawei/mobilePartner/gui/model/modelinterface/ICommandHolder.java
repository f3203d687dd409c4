/*
 * Lets a component be given an ICommand and hand it back later.
 */
package com.huawei.mobilePartner.gui.model.modelinterface;

public interface ICommandHolder {
	public void setCommand(ICommand command);
	public ICommand getCommand();
}
