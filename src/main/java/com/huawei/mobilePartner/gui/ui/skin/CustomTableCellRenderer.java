/*
 * Header cell renderer that draws a skinned background from three images and centers the header
 * text in a given color. Each render call also sets minimum column widths on the whole table. The
 * images and color are fixed at construction and are used by paintComponent whenever the label is
 * painted.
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
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * Table cell renderer Class
 * 
 */
public class CustomTableCellRenderer extends RTLJLabel implements TableCellRenderer
{
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    Image header = null;
    Image headerTopLine = null;
    Image headerSep = null;
    Color headerTextColor = null;
    public CustomTableCellRenderer(Image tableHeader,Image tableHeaderTopLine,Image tableHeaderSep,Color color){
        header = tableHeader;
        headerTopLine = tableHeaderTopLine;
        headerSep = tableHeaderSep;
        headerTextColor = color;
    }//end CustomTableCellRenderer()
    
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
    {
     
        // set the horizontal alignment
        setHorizontalAlignment(SwingConstants.CENTER);
        setForeground(headerTextColor);
        // set the text
        setText(String.valueOf(value));
        final TableColumnModel tableColumnModel = table.getColumnModel();
        final int columCount = table.getColumnCount();
        
        // For the table named "CallLogContentPanel" (ignoring case), the first column and the last
        // three keep their current minimum width. Every other column gets 150: with 6 columns,
        // only columns 1 and 2 change.
        if(table.getName() != null && table.getName().equalsIgnoreCase("CallLogContentPanel")){
            for (int i = 0; i < columCount; i++)
            {
                if(i != 0 && i != columCount-1 && i != columCount-2 && i != columCount-3){
                    tableColumnModel.getColumn(i).setMinWidth(150);
                }
            }
            return this;
        }else{
            // In every other table, all columns get a minimum width of 110. This is reapplied on
            // each header render.
            for (int i = 0; i < columCount; i++)
            {
                tableColumnModel.getColumn(i).setMinWidth(110);
            }
            return this;
        }
    }//end getTableCellRendererComponent()
    
    @Override
    public void paintComponent(final Graphics g)
    {
        // The 1-pixel top line is drawn across the full width. The header image starts at (1,1),
        // and the 1-pixel separator sits at the right edge from y=2 down. The label text is
        // painted last so it appears on top of the images.
        g.drawImage(headerTopLine, 0, 0, getWidth(), 1, null);
        g.drawImage(header, 1, 1, getWidth()-2, getHeight(), null);
        g.drawImage(headerSep, getWidth()-1, 2, 1,getHeight()-2, null);
        super.paintComponent(g);
    }//end paintComponent()

}
