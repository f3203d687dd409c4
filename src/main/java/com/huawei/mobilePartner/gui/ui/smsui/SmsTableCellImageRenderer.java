/*
 * Draws a table cell as a flat, left-aligned button with a fixed draft image next to the cell's
 * text. One instance is reused for every cell: each call only resets the text, so the settings
 * made in the constructor carry over from cell to cell.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;
import javax.swing.table.TableCellRenderer;

/** 
 * to render the cell's icon and content
 */
public class SmsTableCellImageRenderer extends JButton implements TableCellRenderer
{

    public SmsTableCellImageRenderer()
    {
        super();
        setHorizontalAlignment(SwingConstants.LEFT); // set content's Alignment
        setBorder(new LineBorder(Color.WHITE, 1)); // set border
        setOpaque(false);
        setFont(new Font(null, Font.PLAIN, 12)); // set component's font
        setContentAreaFilled(false);
        setIcon(new ImageIcon("images/draftCellImage.gif")); // set gif
        setIconTextGap(6);

    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        // A null cell value shows as empty text.
        final String s = (value == null) ? "" : value.toString();

        setText(s);

        if (hasFocus)
        {
            setBackground(Color.BLUE);
        }
        return this;
    }
}
