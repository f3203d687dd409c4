/*
 * Tree renderer that keeps the default text and colours but removes every icon.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renderer of the USSD account and service trees: the node text only, no icons (as the SMS
 * customer service tree shows its nodes).
 */
public class MyRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = 1L;

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// Runs first, so the label gets its text and selection colours before the icons are
		// cleared.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);

		setIcon(null);
		// Clearing the stored open, closed and leaf icons as well means later super calls also
		// pick no icon.
		setOpenIcon(null);
		setClosedIcon(null);
		setLeafIcon(null);

		return this;
	}
}
