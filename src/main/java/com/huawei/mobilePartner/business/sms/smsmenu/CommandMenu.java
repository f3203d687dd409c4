/*
 * A menu item that holds one ICommand. setCommand stores it and getCommand returns it, so code
 * holding the item can fetch the command and call it. Until setCommand is called, the command is
 * null.
 */
package com.huawei.mobilePartner.business.sms.smsmenu;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenuItem;

public class CommandMenu extends RTLJMenuItem implements ICommandHolder
{
    protected ICommand buttonCommand;

    public CommandMenu()
    {
        super();
    }

    public CommandMenu(String name)
    {

        super(name);

    }

    public ICommand getCommand()
    {
        return buttonCommand;

    }

    public void setCommand(ICommand command)
    {
        buttonCommand = command;

    }

}
