/*
 * Highlights the selected tab of any JTabbedPane it listens to by giving that tab a fixed colour
 * and clearing the background of every other tab.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import com.huawei.mobilePartner.common.util.Tools;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabbedPaneChangeListener implements ChangeListener {

	public TabbedPaneChangeListener() {
	}

	public void stateChanged(ChangeEvent e) {
		if (e.getSource() instanceof JTabbedPane) {
			JTabbedPane jp = (JTabbedPane) e.getSource();
			// get current index
			int j = jp.getSelectedIndex();
			for (int i = 0; i < jp.getTabCount(); i++) {
				if (i == j) {
					//设置选中Tab的背景
					jp.setBackgroundAt(i, Tools.getColorTabbedSelected());
				} else {
					// A null background makes the tab fall back to the tabbed pane's own
					// background.
					jp.setBackgroundAt(i, null);
				}
			}
		}
	}
}
