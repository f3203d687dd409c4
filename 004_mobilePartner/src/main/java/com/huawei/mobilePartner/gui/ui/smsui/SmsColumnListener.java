/*
 * Sorts the SMS table's rows when a header cell is clicked, then rebuilds the table around the
 * reordered data. mouseClicked maps the click to a column and runs one of three bubble sorts
 * directly on smsCont.rowContent. It then installs a fresh SmsTableModel over that same Vector and
 * restores column widths and the selection. Each sort flips a shared direction flag in
 * SmsConfigInfo for the next click. It ends by finding the row whose id matches
 * SmsConfigInfo.smsSortSelectID and storing its index in the static selectRow, which mouseClicked
 * uses to reselect it.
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
 * 短信表格列头点击排序监听
 */
public class SmsColumnListener extends MouseAdapter {

    protected SmsContentPanel smsCont;
    
    /**
     * Static, so every listener instance shares it; a sort that finds no matching id leaves the
     * old index here, and -1 means no row has been found yet.
     */
    private static int selectRow = -1;

    /**
     * 构造
     * @param   smsCont
     */
    public SmsColumnListener(SmsContentPanel smsCont) {
        this.smsCont = smsCont;
    }

    /**
     * 点击Table头列的监听
     * 
     * @param e MouseEvent对象
     */
    public void mouseClicked(MouseEvent e) {
        // Recorded before the model is replaced, because the new model starts with no selection; a
        // row is reselected afterwards only if something was selected now.
        boolean bSel = false;
        if (smsCont.boxTable.getSelectedRowCount() > 0) {
            bSel = true;
        }
        TableColumnModel colModel = smsCont.boxTable.getColumnModel(); // 得到TableColumnModel对象
        // Gives -1 when the click lies past the last column; then no sort runs, but the table
        // below is still rebuilt.
        int columnModelIndex = colModel.getColumnIndexAtX(e.getX()); // 通过鼠标位置得到所点击列的索引值

        // 点击电话本
        if (columnModelIndex == 0) {
            this.sortNameRowContent(smsCont.rowContent, SmsConfigInfo.sortNameStatus);
        }
        // 点击内容
        if (columnModelIndex == 1) {
            this.sortContentRowContent(smsCont.rowContent, SmsConfigInfo.sortNameStatus);
        }
        // 点击时间
        if (columnModelIndex == 2) {
            this.sortDateRowContent(smsCont.rowContent, SmsConfigInfo.sortDateStatus);
        }
        // 刷新Table
        smsCont.tableHeader = smsCont.getTableHeader();
        // The new model rebuilds the table columns, so the current widths are captured first and
        // put back right after setModel.
        List temp = Tools.getTableWidth(smsCont.boxTable);
        javax.swing.table.TableModel defaultTableModel = new SmsTableModel(smsCont.rowContent, smsCont.tableHeader);
        smsCont.boxTable.setModel(defaultTableModel);
        Tools.setTableWidth(smsCont.boxTable, temp);

        // Detaches the stored table mouse listener and clears the field, so a later click skips
        // this removal.
        if (smsCont.smsMouse != null) {
            smsCont.boxTable.removeMouseListener(smsCont.smsMouse);
            smsCont.smsMouse = null;
        }
        Tools.setTableColumn(smsCont.rowContent, smsCont.boxTable);
        Tools.setSmsButtonAndTextArea(smsCont);
        if (bSel) {
            // selectRow may still hold an index from an earlier sort if the latest one found no
            // matching id.
            if (selectRow != -1) {
                smsCont.boxTable.setRowSelectionInterval(selectRow, selectRow);
            }
        }
        smsCont.boxTable.updateUI();
    }

    /**
     * 按内容列排序
     */
    public void sortContentRowContent(Vector sumRowContent, String sortStatus) {

        // sortStatus was read from the flag before this toggle, so this click sorts with the old
        // direction and only the next click uses the new one; e.g. a flag of ASC sorts ASC here
        // and leaves DESC for the next click.
        if (SmsConfigInfo.sortNameStatus.equals("ASC")) {
            SmsConfigInfo.sortNameStatus = "DESC";
        } else if (SmsConfigInfo.sortNameStatus.equals("DESC")) {
            SmsConfigInfo.sortNameStatus = "ASC";
        }
        // Bubble sort over the row Vectors, keyed by the text in cell 1; after pass k the last k
        // rows are settled, so the inner bound shrinks by one each pass.
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            for (int rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++) {
                Vector rowVectorOne = (Vector)sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(1).toString();

                Vector rowVectorTwo = (Vector)sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(1).toString();

                // Removing the row and reinserting it at rowIndex + 1 swaps it with its neighbour,
                // because the removal shifts that neighbour down to rowIndex. With DESC a row
                // moves down whenever its text compares greater than or equal to the next, so
                // larger strings drift to the end; ASC moves smaller strings to the end.
                if (sortStatus.equals("DESC") && afDateTime.compareTo(deDateTime) > -1) {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add((rowIndex + 1), rowVectorOne);
                }
                if (sortStatus.equals("ASC") && afDateTime.compareTo(deDateTime) < 0) {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add((rowIndex + 1), rowVectorOne);
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }

    /**
     * 排序后找回当前选中短信所在的行
     */
    private void setSortSelectRowIndex(Vector sumRowContent) {
        // Cell 3 of each row holds the id, compared after trimming; the first match wins, and no
        // match leaves selectRow unchanged.
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            Vector rowVec = (Vector)sumRowContent.get(sumIndex);
            String id = rowVec.get(3).toString();
            if (SmsConfigInfo.smsSortSelectID.trim().equals(id.trim())) {
                selectRow = sumIndex;
                break;
            }
        }
    }

    /**
     * 按电话本列排序
     */
    public void sortNameRowContent(Vector sumRowContent, String sortStatus) {

        if (SmsConfigInfo.sortNameStatus.equals("ASC")) {
            SmsConfigInfo.sortNameStatus = "DESC";
        } else if (SmsConfigInfo.sortNameStatus.equals("DESC")) {
            SmsConfigInfo.sortNameStatus = "ASC";
        }
        // Same bubble sort and swap rules as the content sort, keyed by the text in cell 0.
        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            for (int rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++) {
                Vector rowVectorOne = (Vector)sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(0).toString();

                Vector rowVectorTwo = (Vector)sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(0).toString();

                if (sortStatus.equals("DESC") && afDateTime.compareTo(deDateTime) > -1) {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add((rowIndex + 1), rowVectorOne);
                }
                if (sortStatus.equals("ASC") && afDateTime.compareTo(deDateTime) < 0) {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add((rowIndex + 1), rowVectorOne);
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }

    /**
     * 按时间列排序
     */
    public void sortDateRowContent(Vector sumRowContent, String sortStatus) {

        // Both start at the current time; a cell with neither '-' nor '/' is not parsed, so the
        // previous value of date or smsDate is reused for it.
        Date date = new Date();
        Date smsDate = new Date();

        // This sort toggles its own flag, sortDateStatus, with the same read-before-toggle order
        // as the text sorts.
        if (SmsConfigInfo.sortDateStatus.equals("ASC")) {
            SmsConfigInfo.sortDateStatus = "DESC";
        } else if (SmsConfigInfo.sortDateStatus.equals("DESC")) {
            SmsConfigInfo.sortDateStatus = "ASC";
        }

        for (int sumIndex = 0; sumIndex < sumRowContent.size(); sumIndex++) {
            for (int rowIndex = 0; rowIndex < sumRowContent.size() - sumIndex - 1; rowIndex++) {
                Vector rowVectorOne = (Vector)sumRowContent.get(rowIndex);
                String afDateTime = rowVectorOne.get(2).toString();

                if (afDateTime.indexOf("-") > -1) {
                    date = Tools.stringToDate(afDateTime);
                }
                if (afDateTime.indexOf("/") > -1) {
                    date = Tools.stringToDateK(afDateTime);
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                Vector rowVectorTwo = (Vector)sumRowContent.get(rowIndex + 1);
                String deDateTime = rowVectorTwo.get(2).toString();

                if (deDateTime.indexOf("-") > -1) {
                    smsDate = Tools.stringToDate(deDateTime);
                }
                if (deDateTime.indexOf("/") > -1) {
                    smsDate = Tools.stringToDateK(deDateTime);
                }

                Calendar smsCalendar = Calendar.getInstance();
                smsCalendar.setTime(smsDate);

                // DESC moves a row down when the next row is later, so later times come first; ASC
                // moves it down when it is later than the next, so earlier times come first. Equal
                // times never swap.
                if (sortStatus.equals("DESC") && smsCalendar.after(calendar)) {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add((rowIndex + 1), rowVectorOne);
                }

                if (sortStatus.equals("ASC") && calendar.after(smsCalendar)) {
                    sumRowContent.remove(rowVectorOne);
                    sumRowContent.add((rowIndex + 1), rowVectorOne);
                }
            }
        }
        setSortSelectRowIndex(sumRowContent);
    }

}
