package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.AuctionTable;

import java.awt.ComponentOrientation;
import java.util.Vector;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * 
 * Implements the feature for handling RightToLeft support of JTable.
 * 
 * <p>
 * This is an extension of all dynamic language supports comparing to native
 * JTable.
 * 
 */
public class RTLJTable extends AuctionTable implements IdsLayoutStyleRTLImpl {

	/**
	 * Constructor of RTLJTable
	 */
	public RTLJTable() {
		// Each constructor forwards to AuctionTable first and applies orientation last, so columns
		// built from the given model or data are in place when it runs.
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTable
	 * 
	 * @param numRows
	 * @param numColumns
	 */
	public RTLJTable(int numRows, int numColumns) {
		super(numRows, numColumns);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTable
	 * 
	 * @param rowData
	 * @param columnNames
	 */
	public RTLJTable(final Object[][] rowData, final Object[] columnNames) {
		super(rowData, columnNames);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTable
	 * 
	 * @param rowData
	 * @param columnData
	 */
	public RTLJTable(final Vector rowData, final Vector columnData) {
		super(rowData, columnData);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTable
	 * 
	 * @param dm
	 */
	public RTLJTable(TableModel dm) {
		super(dm);
		idsLayoutStyleRTL();
	}

	/**
	 * Constructor of RTLJTable
	 * 
	 * @param dm
	 * @param cm
	 */
	public RTLJTable(TableModel dm, TableColumnModel cm) {
		super(dm, cm);
		idsLayoutStyleRTL();
	}
	
	/**
	 * Constructor of RTLJTable
	 * 
	 * @param dm
	 * @param cm
	 * @param sm
	 */
	public RTLJTable(TableModel dm, TableColumnModel cm,
			ListSelectionModel sm) {
		super(dm, cm, sm);
		idsLayoutStyleRTL();
	}

	/**
	 * Provides the feature for handling {@code ComponentOrientation} 
	 * of RTLJTable.
	 * 
	 * <p>
	 * RTLJTable will initialize on an dynamic value according to the language variable 
	 * {@code IDS_LAYOUT_STYLE}. It can be either left ot right depending on the status of the
	 * respective variable value.
	 */
	public void idsLayoutStyleRTL() {
		// Read fresh on each call, so calling this again after the language changes reorients the
		// table.
		LanguageBean lb = CustomizeInit.getLanguageBean();
		// A null bean leaves the table's orientation unchanged; any value but LTR, ignoring case
		// and including null, selects RIGHT_TO_LEFT.
		if (lb != null) {
			if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
				// Under RIGHT_TO_LEFT a JTable places its first column at the right edge.
				applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			} else {
				applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
			}
		}
	}
}
