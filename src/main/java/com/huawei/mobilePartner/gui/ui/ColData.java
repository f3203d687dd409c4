/*
 * Simple holder for a column header title and width, set once by the constructor.
 */
package com.huawei.mobilePartner.gui.ui;

/**
 * Describes one column of the quick link table: header title and width.
 */
public class ColData {

	public String m_title;

	public int m_width;

	public ColData(String title, int width) {
		m_title = title;
		m_width = width;
	}
}
