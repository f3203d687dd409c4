/*
 * Re-sorts the SMS table's row vectors in place when a column is clicked, then puts a new
 * SmsTableModel over the same vectors. mouseClicked turns the click's x position into column 0, 1
 * or 2 and calls the matching bubble sort. Each sort flips a direction string in SmsConfigInfo,
 * then records in the shared selectRow where the row matching SmsConfigInfo.smsSortSelectID ended
 * up. After sorting, the model is replaced, the saved column widths are handed back, the panel's
 * smsMouse listener is removed, and the earlier selection is restored at selectRow.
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

public class SmsColumnListener extends MouseAdapter {
    /**
     * Panel whose boxTable, rowContent, tableHeader and smsMouse are read and replaced on each
     * click.
     */
    protected SmsContentPanel smsCont = null;
    /**
     * Static, so every instance shares it. Each sort resets it to -1 and sets it only when a row
     * matches the selected ID.
     */
    private static int selectRow = -1;

    public SmsColumnListener(SmsContentPanel smsCont) {
        this.smsCont = smsCont;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Taken before setModel, because a new model drops the table's selection; the matched row
        // is reselected only if something was selected before the click.
        boolean bSel = false;
        if (smsCont.boxTable.getSelectedRowCount() > 0) {
            bSel = true;
        }
        TableColumnModel colModel = smsCont.boxTable.getColumnModel();
        // Gives -1 when the click is outside every column, in which case nothing is sorted but the
        // model is still rebuilt.
        int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
        if (columnModelIndex == 0) {
            // The direction passed is the value before the sort method flips it; columns 0 and 1
            // share sortNameStatus, so clicking one also changes the next direction of the other.
            sortNameRowContent(smsCont.rowContent, SmsConfigInfo.sortNameStatus);
        }
        if (columnModelIndex == 1) {
            sortContentRowContent(smsCont.rowContent, SmsConfigInfo.sortNameStatus);
        }
        if (columnModelIndex == 2) {
            sortDateRowContent(smsCont.rowContent, SmsConfigInfo.sortDateStatus);
        }
        smsCont.tableHeader = SmsContentPanel.getTableHeader();
        // Widths are read before the model swap and handed back after it, since a new model makes
        // the table recreate its columns by default.
        List temp = Tools.getTableWidth(smsCont.boxTable);
        TableModel defaultTableModel = new SmsTableModel(smsCont.rowContent, smsCont.tableHeader);
        smsCont.boxTable.setModel(defaultTableModel);
        Tools.setTableWidth(smsCont.boxTable, temp);
        if (smsCont.smsMouse != null) {
        	smsCont.boxTable.removeMouseListener(smsCont.smsMouse);
        	smsCont.smsMouse = null;
        }
        Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
        Tools.setSmsButtonAndTextArea(smsCont);
        // selectRow reflects this click's sort only when column 0, 1 or 2 was hit; otherwise it
        // keeps the value from the last sort.
        if (bSel && selectRow != -1) {
        	smsCont.boxTable.setRowSelectionInterval(selectRow, selectRow);
        }
        smsCont.boxTable.updateUI();

    }

    /**
     * Bubble sort on cell 1 of each row using String.compareTo; a pair is swapped by removing the
     * row at rowIndex and reinserting it one place later. Under "ASC" a row moves down when it is
     * smaller than the next, so ["a","b"] becomes ["b","a"]; under "DESC" it moves down when
     * compareTo is 0 or more, so equal neighbours also swap and smaller strings end up first.
     */
    public void sortContentRowContent(Vector sumRowContent, String sortStatus) {
        if (SmsConfigInfo.sortNameStatus.equals("ASC")) {
            SmsConfigInfo.sortNameStatus = "DESC";
        } else if (SmsConfigInfo.sortNameStatus.equals("DESC")) {
            SmsConfigInfo.sortNameStatus = "ASC";
        }

        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            for (int rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++) {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(1).toString();
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(1).toString();
                if (sortStatus.equals("DESC")) {
                    if (afDateTime.compareTo(deDateTime) > -1) {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
                if (sortStatus.equals("ASC")) {
                    if (afDateTime.compareTo(deDateTime) < 0) {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
            }
        }    
        setSortSelectRowIndex(sumRowContent);
    }
    
    /**
     * Looks for the first row whose cell 3, trimmed, equals the trimmed smsSortSelectID; selectRow
     * stays -1 if the vector is empty or no row matches.
     */
    private void setSortSelectRowIndex(Vector sumRowContent) {
        selectRow = -1;
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            Vector rowVec = (Vector) sumRowContent.get(sumIndex);
            String id = rowVec.get(3).toString();
            if (SmsConfigInfo.smsSortSelectID.trim().equals(id.trim())) {
                selectRow = sumIndex;
                break;
            }       
        }
    }

    /**
     * Same bubble sort and direction rules as sortContentRowContent, but keyed on cell 0.
     */
    public void sortNameRowContent(Vector sumRowContent, String sortStatus) {
        if (SmsConfigInfo.sortNameStatus.equals("ASC")) {
            SmsConfigInfo.sortNameStatus = "DESC";
        } else if (SmsConfigInfo.sortNameStatus.equals("DESC")) {
            SmsConfigInfo.sortNameStatus = "ASC";
        }

        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            for (int rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++) {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(0).toString();
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(0).toString();
                if (sortStatus.equals("DESC")) {
                    if (afDateTime.compareTo(deDateTime) > -1) {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
                if (sortStatus.equals("ASC")) {
                    if (afDateTime.compareTo(deDateTime) < 0) {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
            }
        } 
        setSortSelectRowIndex(sumRowContent);
    }

    /**
     * Bubble sort on cell 2, which is parsed into a Date for each compared pair.
     */
    public void sortDateRowContent(Vector sumRowContent, String sortStatus) {
        Date date = new Date();
        Date smsDate = new Date();
        Calendar calendar = null;
        if (SmsConfigInfo.sortDateStatus.equals("ASC")) {
            SmsConfigInfo.sortDateStatus = "DESC";
        } else if (SmsConfigInfo.sortDateStatus.equals("DESC")) {
            SmsConfigInfo.sortDateStatus = "ASC";
        }
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            for (int rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++) {
                Vector rowVectorOne = (Vector) sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(2).toString();
                // A string containing "-" goes to stringToDate, and one with "/" goes to
                // stringToDateK. A string with neither keeps the date from the previous
                // comparison, or the time at which the method started.
                if (afDateTime.indexOf("-") > -1) {
                    date = Tools.stringToDate(afDateTime);
                }
                if (afDateTime.indexOf("/") > -1) {
                    date = Tools.stringToDateK(afDateTime);
                }
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                Vector rowVectorTwo = (Vector) sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(2).toString();
                if (deDateTime.indexOf("-") > -1) {
                    smsDate = Tools.stringToDate(deDateTime);
                }
                if (deDateTime.indexOf("/") > -1) {
                    smsDate = Tools.stringToDateK(deDateTime);
                }
                Calendar smsCalendar = Calendar.getInstance();
                smsCalendar.setTime(smsDate);
                // "DESC" moves a row down when the next row is later, leaving the latest first;
                // "ASC" moves it down when it is later than the next, leaving the earliest first.
                // Equal times never swap.
                if (sortStatus.equals("DESC")) {
                    if (smsCalendar.after(calendar)) {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
                if (sortStatus.equals("ASC")) {
                    if (calendar.after(smsCalendar)) {
                        sumRowContent.remove(rowVectorOne);
                        sumRowContent.add(rowIndex + 1, rowVectorOne);
                    }
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }

}
