/*
 * Paints a table's background image and chooses its column resize mode from the column count on
 * every paint.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.JTable;
import javax.swing.plaf.synth.SynthContext;

class TablePainter extends DefaultPainter
{
    public TablePainter() {

    }

    @Override
    public void paintTableBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h) {
        // contentPanel is stretched over the full w by h area given to the painter.
        g.drawImage(contentPanel, 0, 0, w, h, null);
        
        JTable table = (JTable) context.getComponent();
        int columCount = table.getColumnCount();
        // Three or fewer columns are stretched to fill the table width; four or more keep their
        // own widths and are not resized. The mode is only set when it differs, so a paint does
        // not change it again once it matches.
        if (columCount <= 3){
        	if(table.getAutoResizeMode() != JTable.AUTO_RESIZE_ALL_COLUMNS){
        		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        	}
        }else{
        	if(table.getAutoResizeMode() != JTable.AUTO_RESIZE_OFF){
        		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        	}
        }
    }

}
