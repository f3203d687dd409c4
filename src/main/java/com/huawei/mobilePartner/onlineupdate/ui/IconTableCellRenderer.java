/*
 * Table cell renderer that draws an IconCellData as its icon next to its data's text, and renders
 * any other value the default way.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

import javax.swing.table.DefaultTableCellRenderer;

class IconTableCellRenderer extends DefaultTableCellRenderer
{

	public IconTableCellRenderer()
	{
		super();
	}

	public void setValue(Object value)
	{
		if (value instanceof IconCellData)
		{
			IconCellData ivalue = (IconCellData) value;

			setIcon(ivalue.m_icon);

			setText(ivalue.m_data.toString());
		}
		else
			super.setValue(value);
	}

}
