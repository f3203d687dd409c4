/*
 * Holds one table column's header title, width and alignment, read through its public fields.
 */
package com.huawei.mobilePartner.onlineupdate.ui;

class ColData
{

	public String m_title;

	public int m_width;

	public int m_alignment;

	public ColData(String title, int width, int alignment)
	{
		m_title = title;

		m_width = width;

		m_alignment = alignment;
	}

}
