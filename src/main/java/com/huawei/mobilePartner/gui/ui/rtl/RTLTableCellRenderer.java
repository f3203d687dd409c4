/*
 * Text-field based table cell renderer that sets font, background, orientation and alignment from
 * the configured layout style. It pads each value with one space on each side. In right-to-left
 * mode, column 2 is read as a date and time and the three date parts are reversed. Any parsing
 * failure falls back to the plain value. One instance serves every cell, so each call must reset
 * all the state it uses.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Table cell renderer Class
 * 
 */
public class RTLTableCellRenderer extends RTLJTextField implements TableCellRenderer
{
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Renders a table cell according to the configured layout direction;
     * in RTL mode the date in column 2 is shown with its parts reversed.
     * 
     * @param table
     * @param value
     * @param isSelected
     * @param hasFocus
     * @param row
     * @param col
     * @return
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col)
    {
        // Unselected cells always get a white background, whatever the table's own background is.
        setFont(table.getFont());
        // set the border to null
        setBorder(null);
        // set the opaque to true
        setOpaque(true);
        // set the background
        if (isSelected)
        {
            setBackground(table.getSelectionBackground());
        }
        else
        {
            setBackground(Color.WHITE);
        }
        final LanguageBean lb = CustomizeInit.getLanguageBean();
        // With no language bean, only font, border and background are updated, and the text keeps
        // whatever the previous cell set.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                setHorizontalAlignment(SwingConstants.LEFT);
                if ((value != null))
                {
                    setText(" " + value + " ");
                }
                else
                {
                    setText("");
                }
            }
            else
            {
                setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                setHorizontalAlignment(SwingConstants.RIGHT);
                // Only column index 2 gets the date reordering, and only in right-to-left mode.
                if (col == 2)
                {
                    try
                    {
                        // A null value becomes "null", which has no space, so the substring call
                        // in the else branch throws and the catch below shows an empty cell.
                        final String temp = String.valueOf(value);
                      //For Changed Date Format
                        String dateStr = "";
                        String timeStr = "";
                        String dateTime = "";
                        Pattern reportP;
                        Matcher reportM;
                        // If the colon comes after the first space, the date comes first:
                        // "11-22-33 10:20" gives a colon index of 11 and a space index of 8, so
                        // this branch runs. With neither character present, both indexes are -1
                        // and the else branch runs.
                        if(temp.indexOf(":") > temp.indexOf(" ")) //sometime date will be diaplayed first then time
                        {
                            dateStr = temp.substring(0, temp.indexOf(" "));
                            timeStr = temp.substring(temp.indexOf(" ") + 1);
                            // The first non-digit character of the date part is taken as the
                            // separator, for example "-" in "11-22-33".
                            reportP = Pattern.compile("\\D");
                            reportM = reportP.matcher(dateStr);
                            String splitStr = "";
                            if(reportM.find())
                            {
                                splitStr = reportM.group();
                            }
                            // A date with fewer than three parts throws an index exception here,
                            // which is handled by the fallback below. "11-22-33" splits into three
                            // parts and becomes "33-22-11".
                            String tempArr[] = dateStr.split(Pattern.quote(splitStr));
                            dateStr = tempArr[2] + splitStr + tempArr[1] + splitStr + tempArr[0];
                            dateTime= dateStr + " " + timeStr;
                        }
                        else
                        {
                       //time generated will be shown with date 
                            timeStr = temp.substring(0, temp.indexOf(" "));
                            // Time first: "10:20 11-22-33" becomes "10:20 33-22-11".
                            dateStr = temp.substring(temp.indexOf(" ") + 1);
                            reportP = Pattern.compile("\\D");
                            reportM = reportP.matcher(dateStr);
                            String splitStr = "";
                            if(reportM.find())
                            {
                                splitStr = reportM.group();
                            }
                            String tempArr[] = dateStr.split(Pattern.quote(splitStr));
                            dateStr = tempArr[2] + splitStr + tempArr[1] + splitStr + tempArr[0];
                            dateTime= timeStr + " " + dateStr;
                        }
                        setText(" " +  dateTime + " ");
                    }
                    catch (final Exception ex)
                    {
                        if ((value != null))
                        {
                            setText(" " + value + " ");
                        }
                        else
                        {
                            setText("");
                        }
                    }
                }
                else if ((value != null))
                {
                    setText(" " + value + " ");
                }
                else
                {
                    setText("");
                }
            }
        }
        // The same component is returned for every cell, configured for this one only.
        return this;
    }
}
