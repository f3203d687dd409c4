/*
 * Table model for the drag dialog that marks every cell as not editable.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.table.DefaultTableModel;

public class DragTelBookTableModel extends DefaultTableModel
{
    @Override
    public boolean isCellEditable(int row, int column)
    {
        return false;
    }
}
