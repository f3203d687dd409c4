/*
 * Renders every table cell as a centered white label on a color from CustomizeBean. Each call also
 * sets every column's minimum width to 80.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class SelectTelNumTableCell extends JLabel implements TableCellRenderer {
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * One label is reused for all cells, so each call resets all styling. Selection and focus do
	 * not change the look, and a null value shows as "null".
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
		setForeground(Color.white);
		setFont(Tools.setFont());
		setHorizontalAlignment(JLabel.CENTER);// 标签里文字居中
		setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));// 边框
		setText(String.valueOf(value));
		setOpaque(true);
		TableColumnModel tableColumnModel = table.getColumnModel();
		int columCount = table.getColumnCount();
		// Re-applied on every cell render; with 5 columns the table needs at least 400 pixels of
		// width.
		for (int i = 0; i < columCount; i++) {
			tableColumnModel.getColumn(i).setMinWidth(80);

		}
		return this;
	}
}
