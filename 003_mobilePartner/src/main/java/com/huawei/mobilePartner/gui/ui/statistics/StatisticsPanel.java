/*
 * A panel subclass whose paint override only delegates to its superclass painting.
 */
package com.huawei.mobilePartner.gui.ui.statistics;

import com.huawei.mobilePartner.gui.ui.RTLJPanel;

import java.awt.Graphics;

public class StatisticsPanel extends RTLJPanel {

	@Override
	public void paint(Graphics g) {
		super.paint(g);
	}

	
	
}
