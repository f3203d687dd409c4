/*
 * A single action object that runs its work when execute is called.
 */
package com.huawei.mobilePartner.gui.model.modelinterface;

public interface ICommand {
	public void execute();
}
