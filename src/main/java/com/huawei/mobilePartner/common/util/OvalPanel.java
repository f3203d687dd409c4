/*
 * Paints a panel filled entirely with the dialog title color from the customization settings,
 * outlining its bounds first; the fill is drawn over that outline.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Graphics;

import javax.swing.JPanel;

public class OvalPanel extends JPanel{

	public OvalPanel() {
		super();
	}

	public void paintComponent(Graphics g) {
		g.drawRect(this.getX(), this.getY(), this.getWidth(), this.getHeight());
		g.setColor(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDialog_title_color()));
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
	}
}
