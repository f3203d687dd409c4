/*
 * Turns the selected rows of an sms table into one delimited string for drag or copy export, and
 * records in shared static flags that a table transfer has started. exportString sets treeFlag and
 * the SmsConfigInfo flags. importString, cleanup without remove, and SmsMouseInputListener on
 * every mouse release clear treeFlag again. Because canImport returns false, the table never
 * accepts a drop itself.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.telbookui.StringTransferHandler;

import java.awt.datatransfer.DataFlavor;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;

public class SmsTableTransferHandler extends StringTransferHandler
{
    public static boolean treeFlag = false;

    private int[] rows = null;

    private int addIndex = -1;

    private int addCount = 0;
    
    private SmsContentPanel smsContentPanel;

    public SmsTableTransferHandler(SmsContentPanel smsContentPanel)
    {
        this.smsContentPanel = smsContentPanel;
    }

    /**
     * Bundle up the selected rows of the table as a single string, for export.
     */
    protected String exportString(JComponent c)
    {

        JTable table = (JTable)c;
        
        // When the panel's mouse value is 67, nothing is exported and none of the flags are set.
        if(smsContentPanel.mouse == 67)
        {
            return "";
        }
                     
        // The table's selected indices are used directly against the panel's rowContent, so both
        // must be in the same row order.
        rows = table.getSelectedRows();
        Vector rowsSms = smsContentPanel.rowContent;

        StringBuffer buff = new StringBuffer();

        for (int i = 0; i < rows.length; i++)
        {
            Vector rowSms = (Vector)rowsSms.get(rows[i]);
            // Example: rows [a, b] and [c, null] give a, field separator, b, row separator, c,
            // field separator, empty text; no separator follows the last field or the last row.
            for(int j = 0 ; j < rowSms.size() ; j++)
            {
                Object val = rowSms.get(j);
                buff.append(val == null ? "" : val.toString());
                if(j != rowSms.size()-1)
                {
                    buff.append("^|4&(k*");
                }
            }
            
            if (i != rows.length - 1)
            {
                buff.append("*k(&4|^");
            }
        }
        treeFlag = true;
        SmsConfigInfo.TreeStateFlag = PublicConfig.simMenuListValue;
        
        SmsConfigInfo.TableTransferFlag = true;
        SmsConfigInfo.dndSaveNodtPath = SmsConfigInfo.saveNodtPath;
        return buff.toString();
    }

    @Override
    protected void importString(JComponent c, String str)
    {
        treeFlag = false;

    }

    protected void cleanup(JComponent c, boolean remove)
    {
        Tools.logToControl("out", "+++++++++++++++++++++++++++"+remove);
        if (!remove)
        {
            treeFlag = false;
            return;
        }
    }

    public boolean canImport(JComponent c, DataFlavor[] flavors)
    {
        return false;
    }

}
