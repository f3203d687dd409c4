/*
 * Panels whose border shows only a rounded lower part: a light gray rounded outline starting 4 px
 * down, with its top overpainted in white.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ButtomArcPanel extends JPanel {
	public ButtomArcPanel() {
		super();
		// Insets are 0 on top, 1 px on each side and 3 px at the bottom.
		setBorder (new EmptyBorder (0, 1, 3, 1));
	}

	public ButtomArcPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		setBorder (new EmptyBorder (0, 1, 3, 1));
	}

	public ButtomArcPanel(LayoutManager layout) {
		super(layout);
		setBorder (new EmptyBorder (0, 1, 3, 1));
	}

	public ButtomArcPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		setBorder (new EmptyBorder (0, 1, 3, 1));
	}

	@Override
	protected void paintBorder(Graphics g) {
		g.setColor(new Color(230, 230, 230));
		// Starting at y=4 with height getHeight()-5 puts the outline's bottom edge at the last
		// pixel row.
		g.drawRoundRect(0, 4, getWidth()-1, getHeight()-5, 13, 13);	
		// paint over the top edge in white so only the lower rounded border remains visible
		g.setColor(Color.WHITE);
		g.drawRoundRect(0, 4, getWidth()-1, 4, 13, 13);	

		// Still drawn in white, so it also erases the right edge of the outline from y=4 to y=26.
		g.drawLine(getWidth()-1, 4, getWidth()-1, 26);
	}
}
