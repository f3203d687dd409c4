/*
 * Table model that adds nothing to DefaultTableModel except a fixed serialVersionUID.
 */
package com.huawei.mobilePartner.gui.ui;

import javax.swing.table.DefaultTableModel;

/**
 * Model of the module/version table of the About and Help panels.
 */
public class MyTable extends DefaultTableModel {

	private static final long serialVersionUID = 1L;
}
