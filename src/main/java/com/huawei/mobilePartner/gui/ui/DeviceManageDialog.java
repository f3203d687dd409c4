/*
 * Empty JDialog subclass that adds no fields, methods or constructors of its own.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JDialog;

public class DeviceManageDialog extends JDialog
{
}
