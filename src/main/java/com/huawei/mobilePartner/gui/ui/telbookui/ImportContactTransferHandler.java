/*
 * Drag-and-drop handler for the import tables. It exports the selected row's column-0 text and
 * imports it into column 1 of the target's selected row. The row field marks an export from this
 * same instance, so a drop back into the source table is ignored.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class ImportContactTransferHandler extends StringTransferHandler
{
	private int row = -1;

	// Export codes...
	protected String exportString(JComponent c)
	{
		JTable table = (JTable) c;
		StringBuffer buff = new StringBuffer();

		row = table.getSelectedRow();
		if (row >= 0)
		{
			Object val = table.getValueAt(row, 0);
			buff.append(val == null ? "" : val.toString());
		}
		return buff.toString();
	}

	// Import codes...
	protected void importString(JComponent c, String str)
	{
		JTable target = (JTable) c;
		// The target's model must be a DefaultTableModel, because it is cast here.
		DefaultTableModel model = (DefaultTableModel) target.getModel();
		int index = target.getSelectedRow();
		// This is a drop into the table that was dragged from: the mark is cleared and nothing is
		// written.
		if (row >= 0)
		{
			if (index >= 0)
			{
				row = -1;
				return;
			}
		}
		if (index < 0)
		{
			return;
		}
		model.setValueAt(str, index, 1);
	}

	protected void cleanup(JComponent c, boolean remove)
	{
	}
};
