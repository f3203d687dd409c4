/*
 * Customizes Aqua tab rendering for a JTabbedPane: tabs can share one fixed width, are 4 pixels
 * taller than the inherited height, and use fixed content-border insets. The no-argument
 * constructor leaves tab widths to the superclass.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import apple.laf.CUIAquaTabbedPane;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import sun.java2d.SunGraphics2D;

public class TabbedPaneUICustom extends CUIAquaTabbedPane {
	
	public TabbedPaneUICustom(int tw){
		this.tabWidth = tw;
	}
	
	public TabbedPaneUICustom(){
		
	}
	protected int tabWidth = 0;

	// 两个状态标志固定以 false 传入
	protected void paintCUITab(SunGraphics2D sunGraphics2D, int tab,
			Rectangle rectangle, boolean flag, boolean flag1, boolean flag2,
			int side) {
		super.paintCUITab(sunGraphics2D, tab, rectangle, false, false, flag2,
				side);
	}

	protected int calculateTabWidth(int tabPlacement, int tabIndex,
			FontMetrics fm) {
		// With tabWidth 100 every tab is 100 pixels wide whatever its title; 0 falls back to the
		// font-based width from the superclass.
		if(tabWidth == 0)
			return super.calculateTabWidth(tabPlacement, tabIndex, fm);
		else
			return tabWidth;
	}

	protected int calculateTabHeight(int tabPlacement, int tabIndex,
			int fontHeight) {
		return super.calculateTabHeight(tabPlacement, tabIndex, fontHeight) + 4;
	}

	protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
		super.paintContentBorder(g, tabPlacement +7, selectedIndex + 3);
	}

	protected void repaintContentBorderEdge() {
	}
	
	protected Insets getContentBorderInsets(int tabPlacement) {
					return new Insets(11, 11, 13, 11);
	}

}
