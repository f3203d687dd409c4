/*
 * Attaches to a table at construction: it sorts once by the default column, then listens for
 * header clicks and turns the clicked view column into a model column before sorting again. The
 * sort column and direction are the only state kept between clicks.
 */
package com.huawei.mobilePartner.gui.ui.calllog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * 通话记录表格按列排序：单击表头按该列排序，再次单击同一列反向排序。
 * 直接重排表格模型的行（界面其它代码按行号读取模型），数字列按数值比较。
 * 创建时按defaultColumn降序排列（开始时间列：最近的在前）。
 */
public class SortManager
{
    private JTable table;

    private int sortColumn;

    private boolean ascending;

    public SortManager(JTable table, int defaultColumn)
    {
        this.table = table;
        this.sortColumn = defaultColumn;
        this.ascending = false;
        sort();
        table.getTableHeader().addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                // getColumnIndexAtX gives -1 when the click lies past the last column.
                int viewColumn = SortManager.this.table.getColumnModel().getColumnIndexAtX(e.getX());
                if (viewColumn < 0)
                {
                    return;
                }
                int column = SortManager.this.table.convertColumnIndexToModel(viewColumn);
                // A newly chosen column always starts ascending; clicking the same column again
                // flips the direction.
                ascending = column == sortColumn ? !ascending : true;
                sortColumn = column;
                sort();
            }
        });
    }

    private void sort()
    {
        // Only DefaultTableModel exposes its row vector; any other model is left unsorted.
        if (!(table.getModel() instanceof DefaultTableModel))
        {
            return;
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        if (sortColumn < 0 || sortColumn >= model.getColumnCount())
        {
            return;
        }
        // Sorting this vector reorders the model's own rows in place.
        Vector rows = model.getDataVector();
        Collections.sort(rows, new Comparator()
        {
            public int compare(Object o1, Object o2)
            {
                Object v1 = ((Vector) o1).get(sortColumn);
                Object v2 = ((Vector) o2).get(sortColumn);
                String s1 = v1 == null ? "" : v1.toString().trim();
                String s2 = v2 == null ? "" : v2.toString().trim();
                int r;
                try
                {
                    // When both values parse as long, "9" comes before "10"; if either fails to
                    // parse, plain string order is used, where "10" comes before "9". Null cells
                    // count as empty, which never parses.
                    r = Long.valueOf(s1).compareTo(Long.valueOf(s2));
                }
                catch (NumberFormatException e)
                {
                    r = s1.compareTo(s2);
                }
                return ascending ? r : -r;
            }
        });
        // The selection is cleared because the same row indexes now hold other records; the event
        // then makes the table reread every row.
        table.clearSelection();
        model.fireTableDataChanged();
    }
}
