/*
 * Table model over two vectors held by reference. The header gives the column count and names, and
 * each rowContent element is one row's Vector of cells, so sorting rowContent in place changes
 * what the table shows.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SmsTableModel extends AbstractTableModel
{
    protected Vector tableHeader = null;
    
    protected Vector rowContent = null;
    
    public SmsTableModel(Vector rowContent,Vector tableHeader)
    {
        this.rowContent = rowContent;
        this.tableHeader = tableHeader;
    }
    
    public int getColumnCount() {
        return tableHeader.size();
    }

    public int getRowCount() {
        return rowContent.size();
    }

    public String getColumnName(int col) {
        return tableHeader.get(col).toString();
    }

    public Object getValueAt(int row, int col) {
        // Any failure, such as a row shorter than the header, an index out of range or a row that
        // is not a Vector, yields null.
        try
        {
            return ((Vector) rowContent.get(row)).get(col);
        }
        catch(Exception e)
        {
            return null;
        }
        
    }
}
