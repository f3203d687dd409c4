/*
 * Backs a read-only Swing table of quick links whose rows are TableColData objects held in one
 * Vector. getValueAt maps column indexes 0 to 5 onto a row's name, type, URL, para, value1 and
 * value2 fields. The first two column titles come from the language bean when the model is built;
 * the other four are fixed. setDefaultData swaps in a caller's vector and getDataVector hands it
 * back, so the model and its caller share one list.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class QuickLinkTableMode extends AbstractTableModel{
	protected Vector m_vector;
	protected ColData m_columns[];
	String name="";
	String type="";
	public QuickLinkTableMode() {
		
		m_vector = new Vector();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		name = lb.gettable_name_col();
		type = lb.gettable_type_col();
		m_columns = new ColData[6];
			m_columns[0] = new ColData(name, 170);
			m_columns[1] = new ColData(type, 170);
			m_columns[2] = new ColData("URL", 0);
			m_columns[3] = new ColData("Para", 0);
			m_columns[4] = new ColData("Value1", 0);
			m_columns[5] = new ColData("Value2", 0);
			
	}

	/**
	 * The old vector is emptied before being replaced, so anyone still holding it sees it cleared.
	 * No table event is fired here.
	 */
	public void setDefaultData(Vector vec){
	    m_vector.removeAllElements();
		m_vector=vec;

	}
	public void removeRow(int row)
	  {
	    m_vector.removeElementAt(row);
	    fireTableRowsDeleted(row, row);
	  }
	/**
	 * Rows outside 0 to getRowCount()-1 and column indexes other than 0 to 5 both yield an empty
	 * string instead of throwing.
	 */
	public Object getValueAt(int nRow, int nCol) {
	    if (nRow<0 || nRow>=getRowCount())
	      return "";
	    TableColData row = (TableColData) m_vector.elementAt(nRow);
	    switch (nCol) {
	      case 0:
	        return row.name;
	      case 1:
	        return row.type;
	      case 2:
	    	return row.URL;
	      case 3:
	    	return row.para;
	      case 4:
	    	return row.value1;
	      case 5:
	    	return row.value2;
	    }
	    return "";
	  }
	  public Vector getDataVector(){
		  return m_vector;
	  }
	  /**
	   * After setDefaultData(null) the vector is null, and this reports 0 rows, so getValueAt
	   * returns "" for every row.
	   */
	  public int getRowCount() {
		    return m_vector==null ? 0 : m_vector.size();
	  }

	  public int getColumnCount() {
		    return m_columns.length;
	  }

	  public String getColumnName(int column) {
		    return m_columns[column].m_title;
	  }

	  public boolean isCellEditable(int nRow, int nCol) {
		    return false;
	  }
}
