/*
 * Read-only table model for phone-book rows. isCellEditable refuses every cell. removeRows empties
 * the table by deleting from the last row to the first, so the indices of rows not yet removed do
 * not shift. addRows appends each element of rowsData as one row, in order.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

public class TelBookTableModel extends DefaultTableModel {

	public TelBookTableModel() {
		super();
	}

	/**
	 * @param rowData
	 * @param columnNames
	 */
	public TelBookTableModel(Object[][] rowData, Object[] columnNames) {
		super(rowData, columnNames);
	}

	/**
	 * 重写isCellEditable方法，使表格不能被编辑
	 * 
	 * @param rowIndex
	 * @param columnIndex
	 * @return
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}
    
	/**
	 * 清空表格数据
	 */
	public void removeRows()
	{
		// 得到当前表格中有多少行数据
		int rowcount = getRowCount();
		// 如果大于0
		if (rowcount > 0)
		{
			// 利用循环删除每一行
			for (int i = rowcount - 1; i > -1; i--)
			{
				// 每一条删除
				this.removeRow(i);
			}
		}
	}	
	       
	/**
	 * 增加用于显示的数据
	 * 
	 * @param rowsData
	 */
	public void addRows(Vector rowsData)
	{
		// 得到数据的个数
		int rowcount = rowsData.size();
		System.err.println("rowcount=============" +rowcount);
		// 如果大于0
		if (rowcount > 0)
		{
			// 利用循环向表格中逐行插入数据
			for (int i = 0; i < rowcount; i++)
			{
				// Each element must be a Vector of one row's cell values; any other type throws
				// ClassCastException.
				Vector vec = (Vector)rowsData.get(i);
				this.addRow(vec);
			}
		}
	}

}
