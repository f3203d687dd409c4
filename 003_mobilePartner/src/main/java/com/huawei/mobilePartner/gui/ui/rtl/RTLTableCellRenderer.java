package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * 
 * Implements the feature for handling RightToLeft support for TableCellRenderer.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * TableCellRenderer.
 * 
 */
public class RTLTableCellRenderer extends RTLJLabel implements TableCellRenderer {

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * 
	 * <p>
	 * This method overrides the native method.
	 * </p>
	 * Depends on the language variable {@code IDS_LAYOUT_STYLE} (holds the value LTR or RTL)
	 * initializes this label's font and HorizontalAlignment accordingly.
	 */
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		// One label instance serves every cell, so each property is set on each call; a value left
		// unset would carry over from the previous cell.
		LanguageBean lb = CustomizeInit.getLanguageBean();
		setFont(table.getFont());
		// A null bean leaves the alignment from the previous cell.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				setHorizontalAlignment(SwingConstants.LEFT);
			} else {
				setHorizontalAlignment(SwingConstants.RIGHT);
			}
		}

		setOpaque(true);
		if (isSelected) {
			setBackground(table.getSelectionBackground());
		} else {
			setBackground(Color.WHITE);
		}

		// A null value shows as the text null.
		setText(String.valueOf(value));
		return this;
	}

}
