/*
 * Re-sorts the SMS list when its table header is clicked, then rebuilds the table around the
 * sorted rows. The clicked view column picks the key: 0 sorts on row element 0, 1 on element 1 and
 * 2 on the date in element 2. Each sort rewrites smsCont.rowContent in place with adjacent swaps,
 * flips a shared direction string in SmsConfigInfo and records where the previously chosen message
 * ID landed. mouseClicked then installs a new model with the old column widths and reselects that
 * row.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * 用户点击列表头时所做的操作
 */
public class SmsColumnListener extends MouseAdapter
{

    protected SmsContentPanel smsCont;
    /**
     * Static, so it is shared by all listeners and survives between clicks. Each sort resets it to
     * -1 and sets it only when a matching ID is found.
     */
    private static int selectRow = -1;
    
    public SmsColumnListener(SmsContentPanel smsCont) {
		this.smsCont = smsCont;
	}

	public void mouseClicked(MouseEvent e)
    {   
        // Captured before the model is replaced below, since setModel drops the table's current
        // selection.
        boolean bSel = false;
        if(smsCont.boxTable.getSelectedRowCount()>0)
        {
            bSel = true;
        }
        TableColumnModel colModel = smsCont.boxTable.getColumnModel();
        // This is a view position, not a model index; outside any column it is -1, no sort runs,
        // and the table is still rebuilt.
        int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
        
        if (columnModelIndex == 0)
        {
            sortNameRowContent(smsCont.rowContent, SmsConfigInfo.sortNameStatus);
        }
        if (columnModelIndex == 1)
        {
            // Column 1 shares sortNameStatus with column 0, so a click on either one flips the
            // direction used by both.
            sortContentRowContent(smsCont.rowContent,
                SmsConfigInfo.sortNameStatus);
        }
        if (columnModelIndex == 2)
        {
            sortDateRowContent(smsCont.rowContent, SmsConfigInfo.sortDateStatus);
        }
        
        smsCont.tableHeader = smsCont.getTableHeader();
        // Widths are saved before setModel resets the columns and then restored afterwards.
        List temp = Tools.getTableWidth(smsCont.boxTable);
        TableModel defaultTableModel = new SmsTableModel(smsCont.rowContent,
                smsCont.tableHeader);
        smsCont.boxTable.setModel(defaultTableModel);
        Tools.setTableWidth(smsCont.boxTable, temp);
        
        // The old row listener is detached and cleared so it is not left on the rebuilt table.
        if (smsCont.smsMouse != null)
        {
            smsCont.boxTable.removeMouseListener(smsCont.smsMouse);
            smsCont.smsMouse = null;
        }
        Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
        // 设置信息箱按钮及是否可视
        Tools.setSmsButtonAndTextArea(smsCont);
        // selectRow is static and comes from the last sort that ran; after a click outside columns
        // 0 to 2 it still holds that sort's result.
        if (bSel && selectRow != -1)
        {
            smsCont.boxTable.setRowSelectionInterval(selectRow, selectRow);
        }
        smsCont.boxTable.updateUI();
    }
    
    /**
     * 按内容升序/降序排列<br>
     * d:String
     * 
     * @param sumRowContent 要排序内容
     * @param sortStatus 是否降序
     */
    public void sortContentRowContent(Vector sumRowContent, String sortStatus)
    {
    	// The caller passed the value read before this toggle, so the sort uses the old direction
    	// and the flipped one applies to the next click.
    	if(SmsConfigInfo.sortNameStatus.equals("ASC"))
    	{
    		SmsConfigInfo.sortNameStatus = "DESC";
    	}
    	else if(SmsConfigInfo.sortNameStatus.equals("DESC"))
    	{
    		SmsConfigInfo.sortNameStatus = "ASC";
    	}
    	
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            for (int rowIndex = 0; rowIndex < sumRowContent.size()
                    - sumIndex - 1; rowIndex++)
            {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(1).toString();
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(1).toString();
                // Swaps also happen on equal keys. Under "DESC" rows end in ascending string
                // order; under "ASC" the swap at compareTo < 0 gives descending order, so "b","a"
                // stays "b","a".
                if (sortStatus.equals("DESC")
                        && afDateTime.compareTo(deDateTime) > -1)
                {
                    // The swap is done by removing the row and reinserting it one slot later.
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add(rowIndex + 1, rowVectorOne);
                }
                if (sortStatus.equals("ASC")
                        && afDateTime.compareTo(deDateTime) < 0)
                {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add(rowIndex + 1, rowVectorOne);
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }
    
    /**
     * 当列表保持原来的选择序号<br>
     * 根据排序前选择的ID，查找排序后与其相同ID的序号
     * 
     * @param sumRowContent
     */
    private void setSortSelectRowIndex(Vector sumRowContent)
    {
        // Reset first, so it stays -1 when no row's ID matches.
        selectRow = -1;
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            //有序号、日期、发信人号码、邮件id、是否已读、和内容
            Vector rowVec = (Vector) sumRowContent.get(sumIndex);
            // Element 3 holds the message ID. SmsConfigInfo.smsSortSelectID must be non-null,
            // because it is trimmed before comparing. The first trimmed match wins.
            String id = rowVec.get(3).toString();
            if (SmsConfigInfo.smsSortSelectID.trim().equals(id.trim()))
            {
                selectRow = sumIndex;
                break;
            }
        }
    }
    
    /**
     * 按姓名排列<br>
     * d:String
     * 
     * @param sumRowContent 要排序内容
     * @param sortStatus 是否降序
     */
    public void sortNameRowContent(Vector sumRowContent, String sortStatus)
    {
    	if(SmsConfigInfo.sortNameStatus.equals("ASC"))
    	{
    		SmsConfigInfo.sortNameStatus = "DESC";
    	}
    	else if(SmsConfigInfo.sortNameStatus.equals("DESC"))
    	{
    		SmsConfigInfo.sortNameStatus = "ASC";
    	}
    	
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            for (int rowIndex = 0; rowIndex < sumRowContent.size()
                    - sumIndex - 1; rowIndex++)
            {                
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                // Same bubble pass as the content sort, with element 0 as the key and the same
                // string-order results for "ASC" and "DESC".
                String afDateTime = rowVectorOne.get(0).toString();
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(0).toString();
                if (sortStatus.equals("DESC")
                        && afDateTime.compareTo(deDateTime) > -1)
                {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add(rowIndex + 1, rowVectorOne);
                }
                if (sortStatus.equals("ASC")
                        && afDateTime.compareTo(deDateTime) < 0)
                {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add(rowIndex + 1, rowVectorOne);
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }
    
    /**
     * 按接收时间升序/降序排列<br>
     * d:以'-'或'/'分隔的日期时间
     * 
     * @param sumRowContent 要排序内容
     * @param sortStatus 是否降序
     */
    public void sortDateRowContent(Vector sumRowContent, String sortStatus)
    {
        // These also act as fallbacks. A date string containing neither '-' nor '/' reuses the
        // previous comparison's parsed date, or the current time on the first pass.
        Date date = new Date();
        Date smsDate = new Date();
        
        if(SmsConfigInfo.sortDateStatus.equals("ASC"))
        {
        	SmsConfigInfo.sortDateStatus = "DESC";
        }
        else if(SmsConfigInfo.sortDateStatus.equals("DESC"))
        {
        	SmsConfigInfo.sortDateStatus = "ASC";
        }

        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            for (int rowIndex = 0; rowIndex < sumRowContent.size()
                    - sumIndex - 1; rowIndex++)
            {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(2).toString();
                // A '-' string goes to stringToDate and a '/' string to stringToDateK; if both
                // characters appear, the '/' parser's result wins.
                if(afDateTime.indexOf("-") > -1)
                {
                	date = Tools.stringToDate(afDateTime);
                }
                if(afDateTime.indexOf("/") > -1)
                {
                	date = Tools.stringToDateK(afDateTime);
                }
                
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                
                String deDateTime = rowVectorTwo.get(2).toString();
                if(deDateTime.indexOf("-") > -1)
                {
                	smsDate = Tools.stringToDate(deDateTime);
                }
                if(deDateTime.indexOf("/") > -1)
                {
                	smsDate = Tools.stringToDateK(deDateTime);
                }
                
                Calendar smsCalendar = Calendar.getInstance();
                smsCalendar.setTime(smsDate);
                
                // Dates compare chronologically. Under "DESC" a later second row moves up, so Jan
                // 1, Jan 2 becomes Jan 2, Jan 1. Under "ASC" earlier dates come first. Equal dates
                // are never swapped.
                if (sortStatus.equals("DESC")
                        && smsCalendar.after(calendar))
                {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add(rowIndex + 1, rowVectorOne);
                }
                if (sortStatus.equals("ASC")
                        && calendar.after(smsCalendar))
                {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add(rowIndex + 1, rowVectorOne);
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }
}
