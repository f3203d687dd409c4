/*
 * Renders, and also edits, one JTable column of SMS rows by choosing one of five pre-built icon
 * labels from the message's state and box codes. The constructor loads each icon from the images
 * folder, using file names from the customize bean, makes every label opaque, and installs the
 * same instance as both renderer and editor of the given column. For each cell, the renderer reads
 * the row's Vector from stList at the same row index, so stList must stay in the table's row
 * order. The editor chooses between only two labels, based on PublicConfig.simMenuListValue.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * One instance owns the five labels and hands the same label objects back for every cell, so a
 * returned label holds only the text and colours of the most recent call.
 */
public class LabelColumn extends AbstractCellEditor implements TableCellRenderer,
        TableCellEditor, ActionListener {

    /**
     * Computed once at class load from the class path plus "/config/images/"; both replaceStr1
     * calls are given '/' as the replacement, and the result prefixes each icon file name in the
     * constructor.
     */
    private static String IMAGES_PATH = TextUtil.replaceStr1(TextUtil
            .replaceStr1(XMLTool.getClassPath() + "/config/images/", "\\/", "/"), "\\",
            "/");

    /**
     * Supplies the icon file names read in the constructor.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    JTable table;

    int rowumn;

    JLabel alreadyReadSms;

    JLabel notReadSms;

    JLabel inNotReadSms;

    JLabel sendFailedSms;

    JLabel writeSms;

    /**
     * Row data source: element i must be a Vector whose index 6 holds the state code and index 7
     * the box code, the same order as ParameterConfigServer.simPropertiesName.
     */
    List stList = new ArrayList();

    /**
     * Last text handed to the editor; getCellEditorValue returns it unchanged as the edited value.
     */
    String text;
    
    /**
     * Static, so it is shared by all instances; each render sets it to 1, and nothing in this
     * class sets it back.
     */
    public static int flashFlag = 0;

    public LabelColumn(JTable table, int colmun, List stList) {
        this.table = table;
        rowumn = rowumn;
        this.stList = stList;
        alreadyReadSms = new JLabel();
        notReadSms = new JLabel();
        inNotReadSms = new JLabel();
        sendFailedSms = new JLabel();
        writeSms = new JLabel();
        notReadSms.setOpaque(true);
        inNotReadSms.setOpaque(true);
        alreadyReadSms.setOpaque(true);
        sendFailedSms.setOpaque(true);
        writeSms.setOpaque(true);

        alreadyReadSms.setIcon(new ImageIcon(IMAGES_PATH
                + cb.getImages_Already_Read()));
        notReadSms.setIcon(new ImageIcon(IMAGES_PATH
                + cb.getImages_Not_Read()));
        inNotReadSms.setIcon(new ImageIcon(IMAGES_PATH
                + cb.getImages_new_sms()));
        sendFailedSms.setIcon(new ImageIcon(IMAGES_PATH
                + cb.getImages_send_failed()));
        writeSms.setIcon(new ImageIcon(IMAGES_PATH
                + cb.getImages_Write_Sms()));
        TableColumnModel columnModel = table.getColumnModel();
        // Both calls need the column index to exist in the column model, so the table's columns
        // must be built before this constructor runs.
        columnModel.getColumn(colmun).setCellRenderer(this);
        columnModel.getColumn(colmun).setCellEditor(this);
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
    	System.out.println("getTableCellRendererComponent");
    	flashFlag = 1;
        notReadSms.setFont(table.getFont());
        inNotReadSms.setFont(table.getFont());
        alreadyReadSms.setFont(table.getFont());
        sendFailedSms.setFont(table.getFont());
        writeSms.setFont(table.getFont());
        // Focused and selected cells share the table's selection background, and all other cells
        // turn white; the opacity set in the constructor is what lets the background paint.
        if (hasFocus) {
            notReadSms.setOpaque(true);
            notReadSms.setBackground(table.getSelectionBackground());
            inNotReadSms.setBackground(table.getSelectionBackground());
            alreadyReadSms.setBackground(table.getSelectionBackground());
            sendFailedSms.setBackground(table.getSelectionBackground());
            writeSms.setBackground(table.getSelectionBackground());
        } else if (isSelected) {
            notReadSms.setOpaque(true);
            notReadSms.setBackground(table.getSelectionBackground());
            inNotReadSms.setBackground(table.getSelectionBackground());
            alreadyReadSms.setBackground(table.getSelectionBackground());
            sendFailedSms.setBackground(table.getSelectionBackground());
            writeSms.setBackground(table.getSelectionBackground());
        } else {

            notReadSms.setOpaque(true);
            notReadSms.setBackground(Color.WHITE);
            inNotReadSms.setBackground(Color.WHITE);
            alreadyReadSms.setBackground(Color.WHITE);
            sendFailedSms.setBackground(Color.WHITE);
            writeSms.setBackground(Color.WHITE);

        }
        
        // Stays -1 if index 7 is not an integer, because the parse error is only printed; no
        // branch below matches -1.
        int boxType = -1;
        int failed = 0;
        int without = 0;
        int write = 0;
        long newtime = System.currentTimeMillis();
        Vector tv = (Vector) stList.get(row);
        
        try
        {
            boxType = Integer.parseInt(tv.get(7).toString());
        }
        catch (Exception e) 
        {
            System.err.println(e.getMessage());
        }

        // 第7列为短信状态: 0 未读, 2 发送失败, 3 草稿
        if (tv.get(6).toString().equals("0"))
        {
        	without = 1;
        }
        else if (tv.get(6).toString().equals("2"))
        {
            failed = 1;
        }
        
        // States "0", "2" and "3" exclude each other, so at most one flag is set; state "1", or
        // any other value, leaves all three at 0 and falls through to the already-read label.
        if (tv.get(6).toString().equals("3"))
        {
            write = 1;
        }
        
        System.out.println("cell time = " + (System.currentTimeMillis() - newtime));
        Tools.logToControl("err", "write:" + write);
        Tools.logToControl("err", "failed:" + failed);
        Tools.logToControl("err", "without:" + without);
        // An unread row gets the new-message icon when the selected tree node is the local node
        // and the box code is 3 or 4 (the values of ParameterConfigServer.LocalInbox and
        // LocalReport), or when the inbox or reports node is selected; any other unread row gets
        // the plain unread icon. Example: state "0", box 5 and the local node selected gives
        // notReadSms.
        if (without > 0) {
        	AppFrame appFrame = AppFrame.getAppFrameInit();
        	if (appFrame.lb.getOperation_3_Local().equals(SmsConfigInfo.treeNodeName))
        	{
	        	if (3 == boxType)
	        	{
	        		inNotReadSms.setText((value == null) ? "" : value.toString());
		            return inNotReadSms;
	        	}
	        	else if (4 == boxType)
	        	{
	        		inNotReadSms.setText((value == null) ? "" : value.toString());
		            return inNotReadSms;
	        	}
        	}
        	if (appFrame.lb.getOperation_3_Inbox().equals(SmsConfigInfo.treeNodeName) || appFrame.lb.getOperation_3_Reports().equals(SmsConfigInfo.treeNodeName)) {
        		inNotReadSms.setText((value == null) ? "" : value.toString());
	            return inNotReadSms;
        	}
            notReadSms.setText((value == null) ? "" : value.toString());
            return notReadSms;
        } else if (failed > 0) {
            sendFailedSms.setText((value == null) ? "" : value.toString());
            return sendFailedSms;
        } else if (write > 0) {
        	writeSms.setText((value == null) ? "" : value.toString());
        	return writeSms;
        }

        alreadyReadSms.setText((value == null) ? "" : value.toString());

        return alreadyReadSms;
    }

    /**
     * Editing reuses the render labels: inNotReadSms when simMenuListValue is "3", notReadSms
     * otherwise, each showing the cell's text.
     */
    public Component getTableCellEditorComponent(JTable table, Object value,
            boolean isSelected, int row, int column) {
        text = (value == null) ? "" : value.toString();
        if(PublicConfig.simMenuListValue.equals("3")){
            inNotReadSms.setText(text);
            return inNotReadSms;
        }else{
            notReadSms.setText(text);
            return notReadSms;
        }
        
    }

    public Object getCellEditorValue() {
        return text;
    }

    /**
     * Notifies the editor's listeners that editing has ended, so the table asks getCellEditorValue
     * for the value and receives text.
     */
    public void actionPerformed(ActionEvent e) {
        fireEditingStopped();
    }
}
