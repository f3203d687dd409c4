/*
 * Provides a read-only table model for the phone book tables, with helpers that clear all rows or
 * append rows given as a Vector of row Vectors.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.util.Tools;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class TelBookTableModel extends DefaultTableModel {
	public TelBookTableModel() {
		super();
	}

	public TelBookTableModel(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
	}

	/**
	 * No cell can be edited, whatever the row or column.
	 */
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	
	public void removeRows(){
		int rowcount = this.getRowCount();
		if(rowcount > 0){
			// Walks from the last row down, so each index still names an existing row as the count
			// shrinks.
			for(int i = rowcount -1; i > -1; i--){
				this.removeRow(i);
			}
		}
	}
	
	public void addRows(Vector rowsData){
		int rowcount = rowsData.size();
		Tools.logToControl("err", "rowcount============="+ rowcount);
		if(rowcount > 0){
			for(int i = 0 ; i < rowcount; i++){
				// Each element must be a Vector; any other type throws ClassCastException.
				Vector vec = (Vector) rowsData.get(i);
				this.addRow(vec);
			}
		}
	}
}
