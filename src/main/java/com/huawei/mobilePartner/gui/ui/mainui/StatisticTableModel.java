/*
 * Table model for statistics tables in which no cell can be edited; both constructors pass
 * straight to DefaultTableModel.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class StatisticTableModel extends DefaultTableModel {
	@Override
	public boolean isCellEditable(int rowIndex, int mColIndex) {
	return false;
}
    public StatisticTableModel(Vector columnNames, int rowCount) {
		super(columnNames,rowCount);
	}
    public StatisticTableModel(Vector data, Vector columnNames) {
		super(data,columnNames);
	}  
}
