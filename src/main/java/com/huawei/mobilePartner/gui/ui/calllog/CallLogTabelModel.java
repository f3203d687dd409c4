package com.huawei.mobilePartner.gui.ui.calllog;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * 拨号日志Talbe列表模型
 * 
 */
class CallLogTabelModel extends DefaultTableModel {
    /**
     * @param columnNames columnNames
     * @param rowCount rowCount
     */
    public CallLogTabelModel(Vector columnNames, int rowCount) {
        super(columnNames, rowCount);
    }

    /**
     * @see DefaultTableModel#isCellEditable(int, int)
     * @param row row
     * @param column column
     * @return boolean
     */
    public boolean isCellEditable(int row, int column) {
        // Every cell is read-only, whichever constructor built the model, so the table never
        // accepts in-place edits.
        return false;
    }

    /**
     * @param data data
     * @param columnNames columnNames
     */
    public CallLogTabelModel(Vector data, Vector columnNames) {
        super(data, columnNames);
    }
}
