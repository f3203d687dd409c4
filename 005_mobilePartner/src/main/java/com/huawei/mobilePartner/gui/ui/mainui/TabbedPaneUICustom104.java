/*
 * Applies the same fixed tab width, taller tabs and fixed content-border insets as
 * TabbedPaneUICustom on top of AquaTabbedPaneUI, without overriding how single tabs are painted.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import apple.laf.AquaTabbedPaneUI;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

public class TabbedPaneUICustom104  extends AquaTabbedPaneUI{
	protected int tabWidth = 0;

	public TabbedPaneUICustom104(int tw) {
		this.tabWidth = tw;

	}

	public TabbedPaneUICustom104() {

	}


	protected int calculateTabWidth(int tabPlacement, int tabIndex,
			FontMetrics fm) {
		if (tabWidth == 0)
			return super.calculateTabWidth(tabPlacement, tabIndex, fm);
		else
			return tabWidth;
	}

	protected int calculateTabHeight(int tabPlacement, int tabIndex,
			int fontHeight) {
		return super.calculateTabHeight(tabPlacement, tabIndex, fontHeight) + 4;
	}

	protected void paintContentBorder(Graphics g, int tabPlacement,
			int selectedIndex) {
		super.paintContentBorder(g, tabPlacement + 7, selectedIndex + 3);
	}

	protected void repaintContentBorderEdge() {
	}

	protected Insets getContentBorderInsets(int tabPlacement) {
		// Insets run top, left, bottom, right, so the content sits 11 pixels in on three sides and
		// 13 from the bottom, whatever the tab placement.
		return new Insets(11, 11, 13, 11);
	}

}
