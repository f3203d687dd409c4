/*
 * A Swing menu item that stores one ICommand so it can hand the command to whoever asks for it. It
 * runs nothing itself, and getCommand returns null until setCommand is called.
 */
package com.huawei.mobilePartner.business.sms.smsmenu;

import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommandHolder;

import javax.swing.JMenuItem;

/**
 * 
 * <p>
 * Title: 菜单类
 * </p>
 * 
 */
public class CommandMenu extends JMenuItem implements ICommandHolder {
    protected ICommand buttonCommand;

    public CommandMenu() {
        super();
    }

    public CommandMenu(String name) {
        super(name);
    }

    public ICommand getCommand() {
        return buttonCommand;
    }

    public void setCommand(ICommand comd) {
        buttonCommand = comd;
    }
}
