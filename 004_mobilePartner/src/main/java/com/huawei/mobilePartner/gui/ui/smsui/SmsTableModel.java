package com.huawei.mobilePartner.gui.ui.smsui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/** 
 * Sms table model
 *  
 */
public class SmsTableModel extends AbstractTableModel
{
    /**
     * Table head info
     */
    protected Vector tableHeader=null;
    
    /**
     * Table row info
     */
    protected Vector rowContent=null;
    
    /**
     * Both vectors are kept by reference. rowContent holds one Vector per row, indexed by column.
     */
    public SmsTableModel(Vector rowContent, Vector tableHeader)
    {
        this.rowContent = rowContent;
        this.tableHeader = tableHeader;
    }
    
    public int getColumnCount()
    {
        return tableHeader.size();
    }

    public int getRowCount()
    {
        return rowContent.size();
    }

    public String getColumnName(int col)
    {
        return tableHeader.get(col).toString();
    }
    public Object getValueAt(int row, int col)
    {
        return ((Vector)rowContent.get(row)).get(col);
    }
    
    /**
     * Takes the class from row 0 when there is at least one row and a non-null value in that
     * column; otherwise returns Object.class.
     */
    public Class getColumnClass(int c)
    {
        if (getRowCount() == 0 || getValueAt(0, c) == null)
        {
            return Object.class;
        }
        return getValueAt(0, c).getClass();
    }

}
