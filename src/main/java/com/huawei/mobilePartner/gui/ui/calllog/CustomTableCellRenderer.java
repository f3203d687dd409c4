/*
 * Draws call-log table cells. Ordinary cells use the inherited DefaultTableCellRenderer. One
 * configured column is drawn with a shared label whose icon is chosen for each row from the
 * model's last two columns. The last column holds the log type and the one before it the log
 * state. A row whose type is the missed type and whose state is the read state gets the final
 * icon. Any other row uses its type, parsed as a number, as the icon index, and falls back to the
 * first icon when the number is out of range.
 */
package com.huawei.mobilePartner.gui.ui.calllog;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 
 * Call log table cell renderer with icon
 */
public class CustomTableCellRenderer extends DefaultTableCellRenderer
{
    /**
     * Label
     */
    public JLabel label = new RTLJLabel();
    
    /**
     *  display image column
     */
    public int imgColumn = -1;
    
    /**
     *  images used to be displayed
     */
    public ImageIcon[] img = null;
    
    /**
     * call log configuration
     */
    private LogConfig log = Log.getLog(CustomTableCellRenderer.class);
    
    /**
     * default constructor
     * 
     * @param column display image column
     * @param icn images used to be displayed
     */
    public CustomTableCellRenderer(int column, ImageIcon[] icn)
    {
        // The label's border and font are set once here, because the same label object is reused
        // for every icon cell.
        super();
        this.label.setBorder(new EmptyBorder(0, 0, 0, 0));
        this.label.setFont(Tools.setFont());
        imgColumn = column;
        img = icn;
    }

    /**
     * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        
        // The default renderer sets up its own text and colours first, and that object is what the
        // non-icon columns return.
        super.getTableCellRendererComponent(table,
            value,
            isSelected,
            hasFocus,
            row,
            column);
        
        // The label must be opaque for the background chosen below to be painted, since a JLabel
        // is transparent by default.
        label.setOpaque(true);
        
        // Focus and selection both use the table's selection background, and every other cell gets
        // white. This styling applies only to the label.
        if (hasFocus)
        {
            label.setBackground(table.getSelectionBackground());
        }
        else if (isSelected)
        {
            label.setBackground(table.getSelectionBackground());
        }
        else
        {
            label.setBackground(Color.white);
        }
        
        // Text is set only for String values. Because one label serves many cells, any other value
        // keeps the text from the cell drawn before it.
        if (value instanceof String)
        {
            label.setText(value.toString());
            this.setText(value.toString());
        }
        
        // Only the configured image column returns the shared label. All other columns return the
        // default renderer.
        if (imgColumn == column)
        {
            int iType = 0;
            
            // Positions from the view's column count are used to index the model, so the last two
            // view columns must also be the model's last two. Both values are cast to String.
            String curRowlogType = (String)table.getModel().getValueAt(row, table.getColumnCount() - 1);
            String curRowLogState = (String)table.getModel().getValueAt(row, table.getColumnCount() - 2);
            
            // Example: with four icons, a missed-type row in the read state gets img[3], the last
            // entry.
            if (curRowlogType.equalsIgnoreCase(CallLogContentPanel.log_missType) && curRowLogState.equalsIgnoreCase(CallLogContentPanel.readState))
            {
                // 未接
                iType = img.length - 1;
            }
            else
            {
                try
                {
                    // The type string itself is used as the icon index, so "1" selects img[1]. A
                    // non-numeric type is logged and leaves the index at 0.
                    iType = Integer.parseInt(curRowlogType);
                }
                catch(NumberFormatException nfe)
                {
                    log.info("talbe last column can't convert to number format.");
                }
            }
            
            // Example: type "7" with four icons, or any negative type, falls back to img[0]. The
            // img array must therefore hold at least one icon.
            if (iType >= img.length || iType < 0)
            {
                iType = 0;
            }
            
            label.setIcon(img[iType]);
            return label;
        }
        else
        {
            return this;
        }
    }
}
