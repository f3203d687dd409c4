package com.huawei.mobilePartner.onlineupdate.ui;

import javax.swing.ImageIcon;

/**
 * A table cell of the update file list: a status icon and the file name.
 */
public class IconCellData {
	public ImageIcon m_icon;

	public Object m_data;

	public IconCellData(ImageIcon icon, Object data) {
		m_icon = icon;
		m_data = data;
	}

	public void setIcon(ImageIcon icon) {
		m_icon = icon;
	}

	public String toString() {
		return m_data.toString();
	}
}
