/*
 * Renders table cells so that one chosen column shows an icon picked per row from that row's last
 * two model columns, while every other column uses the inherited DefaultTableCellRenderer. The
 * constructor fixes the icon column index and the icon array, and getTableCellRendererComponent
 * uses them on each paint. A single JLabel is reused for every icon cell: its background, text and
 * icon are reset on each call before it is returned.
 */
package com.huawei.mobilePartner.gui.ui.calllog;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 带图标列的表格单元格渲染器
 * 
 */
public class CustomTableCellRenderer extends DefaultTableCellRenderer {
    public JLabel label = new JLabel();

    /**
     * 列当中存在IMG标识
     */
    public int imgColumn = -1;

    /**
     * 图片
     */
    public ImageIcon[] img = null;

    private LogConfig log = Log.getLog(CustomTableCellRenderer.class);

    /**
     * CustomTableCellRenderer构造函数
     * 
     * @param column
     *            列中存在IMG标识
     * @param icn
     *            图片
     */
    public CustomTableCellRenderer(int column, ImageIcon[] icn) {
        label.setBorder(new EmptyBorder(0, 0, 0, 0));
        label.setFont(Tools.setFont());
        imgColumn = column;
        img = icn;
    }

    /**
     * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable,
     *      java.lang.Object, boolean, boolean, int, int)
     * @param table
     *            表格
     * @param value
     *            值
     * @param isSelected
     *            标志
     * @param hasFocus
     *            标志
     * @param row
     *            行
     * @param column
     *            列
     * @return Component Component
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus,
                row, column);
        label.setOpaque(true);
        // Focused or selected cells get the table's selection background and all other cells get
        // white, so the reused label never keeps a previous row's colour.
        if (hasFocus) {
            label.setBackground(table.getSelectionBackground());
        }
        else {
            if (isSelected) {
                label.setBackground(table.getSelectionBackground());
            }
            else {
                label.setBackground(Color.white);
            }
        }
        if (value instanceof String) {
            label.setText(value.toString());
            this.setText(value.toString());
        }

        if (imgColumn == column) {
            int iType = 0;
            // The model's last column is read as a type and the one before it as a state, indexed
            // by the table's column count; both are cast to String, so those model cells must hold
            // non-null Strings.
            String curRowlogType = (String) table.getModel().getValueAt(row,
                    table.getColumnCount() - 1);
            String curRowLogState = (String) table.getModel().getValueAt(row,
                    table.getColumnCount() - 2);

            // Type "1" with state "1" picks the last icon; otherwise the type itself is the index,
            // e.g. "2" selects img[2], and an unparseable type keeps index 0.
            if (curRowlogType.equalsIgnoreCase("1")
                    && curRowLogState.equalsIgnoreCase("1")) {
                iType = img.length - 1;
            }
            else {
                try {
                    iType = Integer.parseInt(curRowlogType);
                }
                catch (NumberFormatException nfe) {
                    log.info("talbe last column can't convert to number format.");
                }
            }

            // Any index outside the array falls back to img[0], e.g. type "7" with three icons, or
            // "-1", shows the first icon.
            if ((iType < img.length) && (iType >= 0)) {
            }
            else {
                iType = 0;
            }
            label.setIcon(img[iType]);
            return label;

        }
        else {
            return this;
        }
    }
}
