/*
 * Swing action that moves or extends a JTable's row selection according to the type string given
 * at construction; the table comes from the event source.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTable;

class TableSelectAction extends AbstractAction
{
    
    /**
     * Compared case-insensitively; a type other than the three handled below makes the action do
     * nothing.
     */
    String actionType = "";

    public TableSelectAction(String type){
        actionType = type;
    }
    
    public void actionPerformed(ActionEvent e) {
        JTable table = (JTable) e.getSource();
        // getSelectedRow returns -1 with nothing selected, so the next-row action then selects row
        // 0 if any rows exist.
        int i = table.getSelectedRow();
        if (actionType.equalsIgnoreCase("selectNextRow")){
            // The selection stays on the last row instead of wrapping; the previous-row check
            // likewise stops at row 0.
            if (i < table.getRowCount() -1){
                table.getSelectionModel().setSelectionInterval(i+1, i+1);
            }
        }else if (actionType.equalsIgnoreCase("selectProRow")){
            if (i > 0){
                table.getSelectionModel().setSelectionInterval(i-1, i-1);
            }
        }else if (actionType.equalsIgnoreCase("selectAll")){
            // Selects every row, from 0 to rowCount - 1, as one interval.
            table.getSelectionModel().setSelectionInterval(0, table.getRowCount()-1);
        }
    }

}
