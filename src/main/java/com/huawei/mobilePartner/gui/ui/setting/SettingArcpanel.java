/*
 * JPanel that keeps a small empty border and paints its own light gray outline. The outline is a
 * rounded rectangle starting 30 px down, a left vertical line from y 6 to 60, and optionally a
 * second vertical line at iPanelwidth.
 */
package com.huawei.mobilePartner.gui.ui.setting;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class SettingArcpanel extends JPanel{

	private int  iPanelwidth=0;
	public SettingArcpanel()
	{
		super();
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}

	public SettingArcpanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}

	public SettingArcpanel(LayoutManager layout)
	{
		super(layout);
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}
	public SettingArcpanel(LayoutManager layout,int iPanelwidth)
	{
		super(layout);
		this.iPanelwidth=iPanelwidth;
		 setBorder(new EmptyBorder(0, 1, 3, 1));
	}
	public SettingArcpanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		 setBorder(new EmptyBorder(0, 1, 3, 1 ));
	}
	
	protected void paintBorder(Graphics g)
	{
		g.setColor(new Color(230,230,230));
		// The bottom edge lands at getHeight() - 1; for example, a height of 400 gives a rectangle
		// from y 30 to 399.
		g.drawRoundRect(0,30, getWidth() - 1, getHeight() - 31, 13, 13);
		g.drawLine(0, 6, 0, 60);
		// Only the constructor that takes a width sets iPanelwidth. The others leave it at 0, so
		// no second line is drawn.
		if(iPanelwidth>0)
		      g.drawLine(iPanelwidth, 6, iPanelwidth, 60);
	}
}
