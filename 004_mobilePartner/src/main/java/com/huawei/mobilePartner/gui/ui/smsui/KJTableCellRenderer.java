/*
 * Paints each table header cell as a centred, opaque label coloured from the customization bean's
 * header colours and using the shared font. The same JLabel instance is configured and returned
 * for every header cell. Each render also forces a minimum width of 110 pixels on every column of
 * the table.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * 标题绘制器
 */
public class KJTableCellRenderer extends JLabel implements TableCellRenderer {
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * 获取table标题表现形式.
     * 
     * @return Component
     * @param table
     *            JTable
     * @param value
     *            Object
     * @param isSelected
     *            boolean
     * @param hasFocus
     *            boolean
     * @param row
     *            int
     * @param col
     *            int
     */

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int col) {
        this.setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
        this.setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
        this.setFont(Tools.setFont());
        this.setHorizontalAlignment(CENTER);

        // An etched border with a white highlight separates adjacent header cells.
        this.setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
        // String.valueOf turns a null header value into the text "null" instead of failing.
        this.setText(String.valueOf(value));
        this.setOpaque(true);

        TableColumnModel tableColumnModel = table.getColumnModel();

        int columCount = table.getColumnCount();
        // This loop runs on every header cell render and covers every column, so column minimum
        // widths are re-applied each time the header paints.
        for (int i = 0; i < columCount; i++) {
            tableColumnModel.getColumn(i).setMinWidth(110);
        }
        return this;
    }
}
