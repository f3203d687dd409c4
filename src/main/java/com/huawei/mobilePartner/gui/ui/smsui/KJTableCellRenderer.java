/*
 * Renders table header cells by reusing this one label: each call restyles it and returns it. Each
 * call sets colours unless the skin is mac_skin, then a 10 pt plain font, alignment by layout
 * direction, an etched border and the cell text. The same call also adjusts the owning table:
 * every column gets a 110 px minimum width. The auto-resize mode is then chosen from the column
 * count.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * renderer for the table header cells.
 */
public class KJTableCellRenderer extends RTLJLabel implements TableCellRenderer {
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
	 *      java.lang.Object, boolean, boolean, int, int)
	 */
	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		
		// set table header color
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
		    // Colours are set only for skins other than mac_skin; with that skin the label keeps
		    // whatever colours it already had.
		    setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
		    setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
		}
		

		// set property font
		setFont(new Font(null, Font.PLAIN, 10));
		// set component orientation
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// If the language bean is null, orientation and alignment stay as the previous call left
		// them.
		if (null != lb) {
			if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				this.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
				this.setHorizontalAlignment(JLabel.LEFT);
			} else {
				this
						.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
				this.setHorizontalAlignment(JLabel.RIGHT);
			}
		}
		setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
		// String.valueOf shows a null header value as the text "null".
		setText(String.valueOf(value));
		setOpaque(true);

		// update table
		TableColumnModel tableColumnModel = table.getColumnModel();
		int columCount = table.getColumnCount();
		// Every column gets a minimum width of 110 px, reapplied each time a header cell is
		// rendered.
		for (int i = 0; i < columCount; i++) {
			TableColumn tableColumn = tableColumnModel.getColumn(i);
			
			tableColumn.setMinWidth(110);
		}
		// Up to three columns are stretched to fill the table. With more columns resizing is
		// turned off, so widths add up: five columns need at least 550 px and can scroll sideways
		// inside a scroll pane.
		if (columCount <= 3){
			// The mode is compared first because JTable.setAutoResizeMode resizes and repaints
			// even when the mode is unchanged, which would recur on every render call.
			if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_ALL_COLUMNS){
				table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
			}
		}else{
			if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF){
				table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			}
		}
		return this;
	}
}
