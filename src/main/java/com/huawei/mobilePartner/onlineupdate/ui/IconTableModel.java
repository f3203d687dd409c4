/*
 * Read-only Swing table model over a Vector of UpdateFileData rows, one for each file to update.
 * setDefaultData replaces all rows from String arrays holding a name and a size. Column headers
 * come from a static ColData array shared by every instance, so setColumnHeaders must run before
 * the table asks for the column count or names.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class IconTableModel extends AbstractTableModel
{

	/**
	 * Static, so headers set through any instance apply to all of them.
	 */
	public static ColData m_columns[];

    protected NumberFormat m_volumeFormat = NumberFormat.getInstance();

	protected Vector m_vector; // Vector of UpdateFileData

	public IconTableModel()
	{
        m_volumeFormat.setGroupingUsed(true);
        m_volumeFormat.setMaximumFractionDigits(0);
		m_vector = new Vector();
	}

	public void setDefaultData(Vector vec)
	{	
		m_vector.removeAllElements();

		for (int i = 0; i < vec.size(); i++){
			// Each element must hold the name at [0] and the size as a decimal long at [1];
			// {"a.jar","120"} becomes a not-downloaded row a.jar of size 120, and a non-numeric
			// size throws NumberFormatException.
			String[] element=(String[])vec.get(i);
			m_vector.add(new UpdateFileData(element[0], 
    				Long.parseLong(element[1]), false));
		}
	}

	public void setColumnHeaders(ColData[] columns)
	{
		m_columns=columns;
	}

	public int getRowCount()
	{
		return m_vector == null ? 0 : m_vector.size();
	}

	public Object getRow(int index)
	{
		return m_vector == null ? null : m_vector.get(index);
	}

	public int getColumnCount()
	{
		return m_columns.length;
	}

	public String getColumnName(int column)
	{
		return m_columns[column].m_title;
	}

	public boolean isCellEditable(int nRow, int nCol)
	{
		return false;
	}

	/**
	 * A row out of range gives "". Column 0 returns the IconCellData so IconTableCellRenderer can
	 * draw its icon, column 1 appends "KB" to the size (120 gives "120KB"), and column 2 or any
	 * other column gives "".
	 */
	public Object getValueAt(int nRow, int nCol)
	{
		if (nRow < 0 || nRow >= getRowCount())
			return "";

		UpdateFileData row = (UpdateFileData) m_vector.elementAt(nRow);

		switch (nCol)
		{

		case 0:
			return row.fileName;

		case 1:
			return String.valueOf(row.fileSize)+"KB";
		
		case 2:
			return "";

		}

		return "";

	}
}
