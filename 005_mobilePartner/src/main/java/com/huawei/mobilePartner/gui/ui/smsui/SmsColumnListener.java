/*
 * Sorts the SMS list rows in place when a table header is clicked, then rebuilds the table model
 * over the same row vectors and restores the column widths and the selection. mouseClicked picks a
 * bubble sort by the clicked column. Columns 0 and 1 compare text with a Chinese-locale collator,
 * and column 2 compares parsed dates. Each sort flips a static direction string in SmsConfigInfo
 * but sorts by the value passed in, which is the value before the flip, so repeated clicks
 * alternate direction. After sorting, the index of the row whose column 3 id matches
 * SmsConfigInfo.smsSortSelectID goes into the static selectRow so mouseClicked can select that row
 * again.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class SmsColumnListener extends MouseAdapter
{
    /**
     * Panel whose boxTable, rowContent, tableHeader and smsMouse fields this listener reads and
     * replaces.
     */
    protected SmsContentPanel smsCont;
    
    /** 排序后选中短信所在的行*/
    private static int selectRow = -1;
    /**
     * Created once per listener and used by compareTo for the text columns 0 and 1.
     */
    private RuleBasedCollator collator;
    
    public SmsColumnListener(SmsContentPanel sms)
    {
        this.smsCont = sms;
        collator = (RuleBasedCollator) Collator.getInstance(Locale.CHINA);
    }

    public void mouseClicked(MouseEvent e)
    {
        // The selection has to be read now, because replacing the table model below clears the
        // table's selection.
        boolean bSel = false;
        if (smsCont.boxTable.getSelectedRowCount() > 0)
        {
            bSel = true;
        }
        TableColumnModel colModel = smsCont.boxTable.getColumnModel();
        // getColumnIndexAtX returns -1 when the click is outside every column. For -1 or any index
        // above 2 no sort runs, but the model is still rebuilt below.
        int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
        if (columnModelIndex == 0)
        {
            sortNameRowContent(smsCont.rowContent, SmsConfigInfo.sortNameStatus);
        }
        if (columnModelIndex == 1)
        {
            // Column 1 reads and toggles the same sortNameStatus as column 0, so a click on either
            // header flips the direction for both.
            sortContentRowContent(smsCont.rowContent, SmsConfigInfo.sortNameStatus);
        }
        if (columnModelIndex == 2)
        {
            sortDateRowContent(smsCont.rowContent, SmsConfigInfo.sortDateStatus);
        }
        smsCont.tableHeader = SmsContentPanel.getTableHeader();
        // Widths are captured before setModel, because JTable recreates its columns from a new
        // model when automatic column creation is on.
        List temp = Tools.getTableWidth(smsCont.boxTable);
        // The new model wraps the rowContent vector that was just sorted, not a copy of it.
        TableModel defaultTableModel = new SmsTableModel(smsCont.rowContent,
                smsCont.tableHeader);
        smsCont.boxTable.setModel(defaultTableModel);
        Tools.setTableWidth(smsCont.boxTable,temp);
        if (smsCont.smsMouse != null)
        {
            smsCont.boxTable.removeMouseListener(smsCont.smsMouse);
            smsCont.smsMouse = null;
        }
        Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
        Tools.setSmsButtonAndTextArea(smsCont);
        // Reselection runs only when a row was selected before the click and selectRow is set.
        // selectRow is static and keeps an older index when setSortSelectRowIndex finds no match.
        if (bSel)
        {
            if (selectRow != -1)
            {
                smsCont.boxTable.setRowSelectionInterval(selectRow, selectRow);
            }
        }
        smsCont.boxTable.updateUI();
    }
    
    /**
     * Bubble sort on the column 1 text. Under "ASC" a row moves down when it collates before the
     * next row, so later-collating text ends first. For example, "b","a" stays "b","a" because
     * compareTo("b","a") is 1. Under "DESC" a row moves down when it collates after or equal to
     * the next, so earlier text ends first.
     */
    public void sortContentRowContent(Vector sumRowContent, String sortStatus)
    {
        // The toggle changes only the static field. sortStatus was passed by value and keeps the
        // old direction for this pass.
        if (SmsConfigInfo.sortNameStatus.equals("ASC"))
        {
            SmsConfigInfo.sortNameStatus = "DESC";
        } else if (SmsConfigInfo.sortNameStatus.equals("DESC"))
        {
            SmsConfigInfo.sortNameStatus = "ASC";
        }
        int sumIndex = 0;
        int rowIndex = 0;
        // Each outer pass carries one row to the end, so the inner bound shrinks by sumIndex. n
        // rows take about n*n/2 comparisons.
        for (sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            for (rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++)
            {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(1).toString();
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(1).toString();
                if (sortStatus.equals("DESC"))
                {
                    if (compareTo(afDateTime, deDateTime) > -1)
                    {
                        // Removing the row and inserting it at rowIndex + 1 swaps it with its
                        // neighbour. remove(Object) deletes the first element equal to the row.
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
                if (sortStatus.equals("ASC"))
                {
                    if (compareTo(afDateTime, deDateTime) < 0)
                    {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }
    
    /**
     * Stores the index of the first row whose trimmed column 3 value equals the trimmed
     * smsSortSelectID. selectRow is left unchanged when no row matches.
     */
    private void setSortSelectRowIndex(Vector sumRowContent)
    {
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            Vector rowVec = (Vector)sumRowContent.get(sumIndex);
            String id = rowVec.get(3).toString();
            if (SmsConfigInfo.smsSortSelectID.trim().equals(id.trim()))
            {
                selectRow = sumIndex;
                break;
            }
        }
    }
    
    /**
     * Clamps the collator result to -1, 0 or 1. Only the keys' source strings are compared, so the
     * result matches collator.compare(front, after).
     */
    public int compareTo(String front, String after)
    {
        CollationKey c1 = collator.getCollationKey(front);
        CollationKey c2 = collator.getCollationKey(after);
        long result = collator.compare(c1.getSourceString(),c2.getSourceString());
        
        return result<0 ? -1 : (result>0 ? 1 : 0);
    }

    /**
     * Same bubble sort and swap rules as sortContentRowContent, applied to the column 0 text.
     */
    public void sortNameRowContent(Vector sumRowContent, String sortStatus)
    {
        if (SmsConfigInfo.sortNameStatus.equals("ASC"))
        {
            SmsConfigInfo.sortNameStatus = "DESC";
        } else if (SmsConfigInfo.sortNameStatus.equals("DESC"))
        {
            SmsConfigInfo.sortNameStatus = "ASC";
        }
        int sumIndex = 0;
        int rowIndex = 0;
        for (sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            for (rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++)
            {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(0).toString();
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(0).toString();
                if (sortStatus.equals("DESC"))
                {
                    if (compareTo(afDateTime, deDateTime) > -1)
                    {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
                if (sortStatus.equals("ASC"))
                {
                    if (compareTo(afDateTime, deDateTime) < 0)
                    {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }

    /**
     * Bubble sort on the parsed column 2 dates, with the same swap rules and the same toggle of
     * sortDateStatus.
     */
    public void sortDateRowContent(Vector sumRowContent, String sortStatus)
    {
        // Both dates start at the current time. A cell with neither "-" nor "/" keeps the date
        // from the previous comparison, or this starting time.
        Date date = new Date();
        Date smsDate = new Date();
        if (SmsConfigInfo.sortDateStatus.equals("ASC"))
        {
            SmsConfigInfo.sortDateStatus = "DESC";
        } else if (SmsConfigInfo.sortDateStatus.equals("DESC"))
        {
            SmsConfigInfo.sortDateStatus = "ASC";
        }
        int sumIndex = 0;
        int rowIndex = 0;
        for (sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++)
        {
            for (rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++)
            {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(2).toString();

                // Text with "-" is parsed by Tools.stringToDate and text with "/" by
                // stringToDateK. When both characters appear, the second parse wins.
                if (afDateTime.indexOf("-") > -1)
                {
                    date = Tools.stringToDate(afDateTime);
                }
                if (afDateTime.indexOf("/") > -1)
                {
                    date = Tools.stringToDateK(afDateTime);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(2).toString();
                if (deDateTime.indexOf("-") > -1)
                {
                    smsDate = Tools.stringToDate(deDateTime);
                }
                if (deDateTime.indexOf("/") > -1)
                {
                    smsDate = Tools.stringToDateK(deDateTime);
                }
                Calendar smsCalendar = Calendar.getInstance();
                smsCalendar.setTime(smsDate);
                // The order comes from comparing the parsed column 2 dates.
                if (sortStatus.equals("DESC"))
                {

                    // Equal dates also swap under "DESC", so rows with identical timestamps can
                    // change order on each click.
                    if (calendar.compareTo(smsCalendar) >= 0)
                    {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
                if (sortStatus.equals("ASC"))
                {
                    if (calendar.compareTo(smsCalendar) < 0)
                    {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }
}
