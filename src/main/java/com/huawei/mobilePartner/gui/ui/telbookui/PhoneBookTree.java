/*
 * A JTree started on one empty root node, so it has a model before any other is set.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 电话簿树（本地/SIM卡/设备）。模型由PhoneBookPanel设置。
 */
public class PhoneBookTree extends JTree {

	public PhoneBookTree() {
		super(new DefaultMutableTreeNode());
	}
}
