/*
 * Renders each USSD table cell through one shared JLabel, styled with the customized header
 * background and foreground colors, a font from Tools, left alignment and a white etched border.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class USSDTableCellRenderer extends JLabel implements TableCellRenderer {
	private CustomizeBean cb;

	public USSDTableCellRenderer() {
		// The customization bean is read once here, and each render call looks up its colors
		// again.
		cb = CustomizeInit.getCustomizeBean();
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int col) {
		// isSelected, hasFocus, row and col are ignored, so selected or focused cells look the
		// same as the others.
		setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
		setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		setFont(Tools.setFont());
		setHorizontalAlignment(SwingConstants.LEFT);
		setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
		// A null cell value shows as the text "null".
		setText(String.valueOf(value));
		// JLabel is not opaque by default, so without this the background color would not be
		// painted.
		setOpaque(true);
		return this;
	}



}
