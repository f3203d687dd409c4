/*
 * Drag support for the SMS table that exports the selected rows as one delimited string and
 * accepts no drops. An export locks the panel's field and each open send dialog's
 * connectjTextField against editing, and sets the shared drag flags in SmsConfigInfo and treeFlag.
 * cleanup unlocks those fields and clears treeFlag only when the transfer did not remove data;
 * importString also clears it.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.StringTransferHandler;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;

public class SmsTableTransferHandler extends StringTransferHandler {

    /**
     * Static flag, set true when an export starts and cleared by importString or by cleanup when
     * remove is false.
     */
    public static boolean treeFlag = false;

    private SmsContentPanel smsContentPanel;

    public SmsTableTransferHandler(SmsContentPanel smsContentPanel) {
        this.smsContentPanel = smsContentPanel;
    }

    private int[] rows = null;

    private int addIndex = -1;

    private int addCount = 0;

    /**
     * Returns the values of the selected rows as one string: cells are
     * joined by "^|4&(k*" and rows by "*k(&4|^".
     *
     * @param c the table containing the values
     * @return the joined values, or an empty string for a copy key action
     */
    protected String exportString(JComponent c) {
        JTable table = (JTable)c;
        // The empty string is returned before the editing lock and the flags below are set.
        if (smsContentPanel.mouse == KeyEvent.VK_C) { //传递的是复制的按钮
            return "";
        }
        // Selected view row indices are used directly as indices into rowContent. Example: rows
        // {"a","b"} and {"c",null} give "a^|4&(k*b*k(&4|^c^|4&(k*", with the null cell turned into
        // an empty string.
        rows = table.getSelectedRows();
        Vector rowsSms = smsContentPanel.rowContent;

        StringBuffer buff = new StringBuffer();

        for (int i = 0; i < rows.length; i++) {
            Vector rowSms = (Vector)rowsSms.get(rows[i]);
            for (int j = 0; j < rowSms.size(); j++) {
                Object val = rowSms.get(j);
                buff.append(val == null ? "" : val.toString());
                if (j != rowSms.size() - 1) {
                    buff.append("^|4&(k*");
                }
            }
            if (i != rows.length - 1) {
                buff.append("*k(&4|^");
            }
        }
        smsContentPanel.field.setEditable(false);
        // An exception from any dialog is printed and ends the loop, but the export still
        // completes.
        try{
            if (SmsConfigInfo.sendDialogList.size() > 0){
                for (int index = 0; index < SmsConfigInfo.sendDialogList.size(); index++) {
                    SendSmsDialog sendSmsDialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(index);
                    sendSmsDialog.connectjTextField.setEditable(false);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        treeFlag = true;
        SmsConfigInfo.TreeStateFlag = PublicConfig.simMenuListValue;
        SmsConfigInfo.TableTransferFlag = true;
        // Copies saveNodtPath into dndSaveNodtPath as the drag starts.
        SmsConfigInfo.dndSaveNodtPath = SmsConfigInfo.saveNodtPath;

        return buff.toString();
    }
    
    /**
     * Ends the drag state; the imported string itself is ignored.
     *
     * @param c   the target component
     * @param str the imported string
     */
    protected void importString(JComponent c, String str) {
        treeFlag = false;
    }

    /**
     * Undoes the editing lock that exportString applied, for the panel field and each open send
     * dialog.
     */
    protected void cleanup(JComponent c, boolean remove) {
        smsContentPanel.field.setEditable(true);
        try{
            if (SmsConfigInfo.sendDialogList.size() > 0){
                for (int index = 0; index < SmsConfigInfo.sendDialogList.size(); index++) {
                    SendSmsDialog sendSmsDialog = (SendSmsDialog) SmsConfigInfo.sendDialogList.get(index);
                    sendSmsDialog.connectjTextField.setEditable(true);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        Tools.logToControl("out", "+++++++++++++++++++++++++++" + remove);
        // When data was removed, treeFlag stays true.
        if (!remove) {
            treeFlag = false;
        }
       
    }

    //禁止接受Dnd的内容
    public boolean canImport(JComponent c, DataFlavor[] flavors) {
        // Since this returns false for every flavor, no drop onto a component using this handler
        // is accepted.
        return false;
    }

}
