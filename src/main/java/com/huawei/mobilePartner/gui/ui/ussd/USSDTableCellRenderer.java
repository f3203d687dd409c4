/*
 * Renders every cell of a JTable with this one label. The label uses the table-header colors from
 * the customization settings, the program's font and an etched white border, and is aligned by the
 * language's layout direction.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class USSDTableCellRenderer extends RTLJLabel implements
		TableCellRenderer {
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {

		// Under the mac_skin skin the colors are left unchanged.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
			this.setBackground(ChangeColor.getColor(cb
					.getTable_header_Background()));
			this.setForeground(ChangeColor.getColor(cb
					.getTable_header_Foreground()));
		}

		this.setFont(Tools.setFont());

		LanguageBean lb = CustomizeInit.getLanguageBean();

		// Without a language bean the alignment stays as it was. Any style other than LTR aligns
		// the text right.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				this.setHorizontalAlignment(LEFT);
			} else {
				this.setHorizontalAlignment(RIGHT);
			}
		}
		this.setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
		// String.valueOf turns a null value into the text "null".
		this.setText(String.valueOf(value));
		this.setOpaque(true);
		// The same label is returned for every cell, so a property not reset here carries over to
		// the next cell.
		return this;
	}
}
