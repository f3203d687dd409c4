/*
 * Empty JPanel subclass that adds no fields, methods or constructors of its own.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.JPanel;

public class DevicePanel extends JPanel
{
}
