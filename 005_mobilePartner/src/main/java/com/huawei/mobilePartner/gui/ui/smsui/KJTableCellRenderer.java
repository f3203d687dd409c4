/*
 * Paints each table cell as an opaque label showing String.valueOf of the cell value. The label
 * uses the skin's table-header colours, a 10-point plain font, and a direction and alignment taken
 * from the language layout. Every render call also changes the table itself: each column gets a
 * minimum width of 110 and the table is switched to AUTO_RESIZE_ALL_COLUMNS. The one label
 * instance is reused for every cell, so settings from an earlier call stay in place when a later
 * call skips them.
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
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class KJTableCellRenderer extends RTLJLabel implements TableCellRenderer
{
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /* (non-Javadoc)
     * @see javax.swing.table.TableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected,
            boolean hasFocus, int row, int column)
    {
    	if (!SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
        {
    		this.setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
            this.setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
        }
        this.setFont(new Font(null, Font.PLAIN, 10));

        LanguageBean lb = CustomizeInit.getLanguageBean();
        // With no language bean the orientation and alignment from the previous call remain.
        if (null != lb)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                this.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                this.setHorizontalAlignment(SwingConstants.LEFT);
            }
            else
            {
                this.setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                this.setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }
        this.setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
        // A null cell value shows as the text "null".
        this.setText(String.valueOf(obj));
        // Without opacity the background colour set above would not be painted.
        this.setOpaque(true);
        TableColumnModel tableColumnModel = table.getColumnModel();
        int columCount = table.getColumnCount();
        // This runs on every render, so columns added later also get the 110 minimum.
        for (int i = 0; i < columCount; i++)
        {
            tableColumnModel.getColumn(i).setMinWidth(110);
        }
        // The mode is only set when it differs, so repeated renders do not reapply it.
        if (table.getAutoResizeMode() != JTable.AUTO_RESIZE_ALL_COLUMNS)
        {
            table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        }
        // The same shared label is returned for every cell.
        return this;
    }
}
