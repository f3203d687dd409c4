/*
 * Plain holder for one quick link row's six strings, set by the constructor in order; the fields
 * are public and mutable, with no checks or defaults, so null values pass through.
 */
package com.huawei.mobilePartner.gui.ui;

/**
 * One quick link row (config/data/QuickLinkConfig.xml item) as shown in the quick link table:
 * name, type label, URL or path, parameters and the two check box values.
 */
public class TableColData {

	public String name;

	public String type;

	public String URL;

	public String para;

	public String value1;

	public String value2;

	public TableColData(String name, String type, String URL, String para, String value1,
			String value2) {
		this.name = name;
		this.type = type;
		this.URL = URL;
		this.para = para;
		this.value1 = value1;
		this.value2 = value2;
	}
}
