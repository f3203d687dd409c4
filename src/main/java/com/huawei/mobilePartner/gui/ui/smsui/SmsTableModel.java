/*
 * Swing table model that reads a header vector and a vector of row vectors by reference, so
 * sorting those vectors in place changes what it returns.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class SmsTableModel extends AbstractTableModel {

    protected Vector tableHeader = null;
    protected Vector rowContent = null;

    public SmsTableModel(Vector rowContent, Vector tableHeader) {
        this.rowContent = rowContent;
        this.tableHeader = tableHeader;
    }

    /**
     * The column count comes from the header alone, so every row vector needs at least that many
     * cells.
     */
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
        Vector rowVector = (Vector) rowContent.get(row);
        return rowVector.get(col);
    }

}
