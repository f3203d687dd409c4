/*
 * A JTree created over a given root node; it adds no behaviour of its own.
 */
package com.huawei.mobilePartner.gui.ui.help;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The contents tree of the help page, built by XMLTree.createTree.
 */
public class HelpTree extends JTree {

	private static final long serialVersionUID = 1L;

	public HelpTree(DefaultMutableTreeNode root) {
		super(root);
	}
}
