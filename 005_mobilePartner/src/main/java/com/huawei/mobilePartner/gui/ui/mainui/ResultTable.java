package com.huawei.mobilePartner.gui.ui.mainui;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * JTable whose every constructor installs CustomTableCellRender as the default renderer.
 */
public class ResultTable extends JTable {
    public ResultTable() {
    	super();
    	// The renderer is keyed by the class column 0 reports at this moment, or by Object when
    	// there are no columns yet. It covers every
    	// column of that class. If the model changes later, call setCellRender to key it again.
    	this.setDefaultRenderer(firstColumnClass(),new CustomTableCellRender());
	} 
    
    private Class firstColumnClass() {
    	return getColumnCount() == 0 ? Object.class : getColumnClass(0);
    }
    
    public ResultTable(TableModel ds) {
    	super(ds);
    	this.setDefaultRenderer(firstColumnClass(),new CustomTableCellRender());
	}
    
    public ResultTable(TableModel tm, TableColumnModel cm){
    	super(tm,cm);
    	this.setDefaultRenderer(firstColumnClass(),new CustomTableCellRender());
    }
    
    public ResultTable(TableModel tm, TableColumnModel cm, ListSelectionModel sm){
    	super(tm,cm,sm);
    	this.setDefaultRenderer(firstColumnClass(),new CustomTableCellRender());
    }
    
    public ResultTable(int numRow, int numColumn){
    	super(numRow,numColumn);
    	this.setDefaultRenderer(firstColumnClass(),new CustomTableCellRender());
    } 
   
    public ResultTable(Vector dataVector, Vector columnVector){
    	super(dataVector,columnVector);
    	this.setDefaultRenderer(firstColumnClass(),new CustomTableCellRender());
    }   
   
    public ResultTable(Object rowData[][], Object columnNames[]){
    	super(rowData,columnNames);
    	this.setDefaultRenderer(firstColumnClass(),new CustomTableCellRender());
    }
   
    public void setCellRender()
    {
    	this.setDefaultRenderer(getColumnClass(0),new CustomTableCellRender());
    }	

}
