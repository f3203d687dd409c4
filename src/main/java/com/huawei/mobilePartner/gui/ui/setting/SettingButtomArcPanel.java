/*
 * JPanel with a small empty border that paints a light gray rounded outline whose top lies above
 * the visible area.
 */
package com.huawei.mobilePartner.gui.ui.setting;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SettingButtomArcPanel extends JPanel{
	
	public SettingButtomArcPanel()
	{
		super();
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}

	public SettingButtomArcPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}

	public SettingButtomArcPanel(LayoutManager layout)
	{
		super(layout);
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}

	public SettingButtomArcPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}

	protected void paintBorder(Graphics g)
	{
		g.setColor(new Color(230,230,230));
		// Starting at y -5 with height getHeight() + 4 puts the bottom edge at getHeight() - 1.
		// The top curve falls above the visible area, so the outline shows as two sides and a
		// rounded bottom.
		g.drawRoundRect(0, -5, getWidth() - 1, getHeight() + 4, 13, 13);
	}
}
