/*
 * Panels with a light gray 1 px rounded outline (corner arc 10) and a 2 px empty inset on every
 * side, so child components stay clear of the outline.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class ArcPanel extends JPanel {
	public ArcPanel() {
		super();
		setBorder (new EmptyBorder (2, 2, 2, 2));
	}

	public ArcPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		setBorder (new EmptyBorder (2, 2, 2, 2));
	}

	public ArcPanel(LayoutManager layout) {
		super(layout);
		setBorder (new EmptyBorder (2, 2, 2, 2));
	}

	public ArcPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		setBorder (new EmptyBorder (2, 2, 2, 2));
	}

	@Override
	protected void paintBorder(Graphics g) {
		g.setColor(new Color(230, 230, 230));
		// Width-1 and height-1 keep the 1 px stroke inside the component's area.
		g.drawRoundRect(0, 0, getWidth()-1, getHeight()-1, 10, 10);
	}
}
