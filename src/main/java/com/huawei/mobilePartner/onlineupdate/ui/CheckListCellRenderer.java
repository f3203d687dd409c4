package com.huawei.mobilePartner.onlineupdate.ui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;

/**
 * Shows each InstallData of the component list as a check box with its name and size (KB).
 */
public class CheckListCellRenderer extends JCheckBox implements ListCellRenderer {

	private static final long serialVersionUID = 1L;

	public CheckListCellRenderer() {
		setOpaque(true);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index,
			boolean isSelected, boolean cellHasFocus) {
		InstallData data = (InstallData) value;
		long size = 0;
		try {
			size = Long.parseLong(data.getSize()) / 1024;
		} catch (NumberFormatException e) {
			// size stays 0
		}
		setText(data.getName() + " (" + size + "KB)");
		setSelected(data.isSelected());
		setEnabled(list.isEnabled());
		setFont(list.getFont());
		setComponentOrientation(list.getComponentOrientation());
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}
		setBorder(cellHasFocus ? UIManager.getBorder("List.focusCellHighlightBorder") : null);
		return this;
	}
}
