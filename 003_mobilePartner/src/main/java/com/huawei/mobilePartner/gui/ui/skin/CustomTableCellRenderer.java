/*
 * Renders every header cell with one reused label. Each render sets the text, colour and centering
 * and gives every column a minimum width. paintComponent then draws three supplied images behind
 * the label's own painting.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class CustomTableCellRenderer extends RTLJLabel
        implements
            TableCellRenderer {
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    Image header = null;
    Image headerTopLine = null;
    Image headerSep = null;
    Color headerTextColor = null;

    public CustomTableCellRenderer(Image tableHeader, Image tableHeaderTopLine,
            Image tableHeaderSep, Color color) {
        this.header = tableHeader;
        this.headerTopLine = tableHeaderTopLine;
        this.headerSep = tableHeaderSep;
        this.headerTextColor = color;
    }

    /**
     * The same label is returned for every cell, so only the value's text changes; a null value
     * shows as "null". Each call sets the minimum width of all columns, not only the column being
     * drawn, to 110 pixels.
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int col) {
        setHorizontalAlignment(CENTER);
        setForeground(headerTextColor);

        setText(String.valueOf(value));
        TableColumnModel tableColumnModel = ((JTable) table).getColumnModel();
        int columCount = table.getColumnCount();
        for (int i = 0; i < columCount; i++) {
            tableColumnModel.getColumn(i).setMinWidth(110);
        }

        return this;
    }

    /**
     * A top line one pixel high spans the full width. The main image is inset one pixel from the
     * left and top. A one-pixel separator sits in the rightmost column from y=2. For a 120x24
     * cell: the line covers 120x1, the image covers 118x24 at (1,1), and the separator covers 1x22
     * at x=119.
     */
    @Override
    public void paintComponent(Graphics g) {
        g.drawImage(headerTopLine, 0, 0, getWidth(), 1, null);
        g.drawImage(header, 1, 1, getWidth() - 2, getHeight(), null);
        g.drawImage(headerSep, getWidth() - 1, 2, 1, getHeight() - 2, null);
        // Painting the text last keeps it on top of the images; calling super first would let the
        // images cover it.
        super.paintComponent(g);
    }
}
