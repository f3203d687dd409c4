/*
 * DefaultTreeCellRenderer unchanged; its constructor adds nothing to the default one.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer of the number picker tree (SelectPhoneNumber): the node texts with the default icons.
 */
public class TreeRenderer extends DefaultTreeCellRenderer {

	public TreeRenderer() {
	}
}
