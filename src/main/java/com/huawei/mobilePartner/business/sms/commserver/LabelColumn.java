/*
 * Renders and edits one JTable column of a message list. It picks one of five shared labels per
 * row from the status and box fields in the backing list, not from the cell value. The constructor
 * builds the labels into static fields, gives each an icon from the configured images folder, and
 * installs this object as both renderer and editor of the given column. Rendering and editing
 * reuse those labels, so each call resets text and colours before returning one. A new LabelColumn
 * replaces the labels that every instance reads.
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
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class LabelColumn extends AbstractCellEditor implements TableCellRenderer, TableCellEditor, ActionListener {

    /**
     * Image folder under the class path, with "\/" pairs and then single backslashes turned into
     * "/", so icon paths use one separator.
     */
    private static String path = TextUtil.replaceStr1(TextUtil.replaceStr1(XMLTool.getClassPath()
            + "/config/images/", "\\/", "/"), "\\", "/");

    private CustomizeBean cb = CustomizeInit.getCustomizeBean();

    JTable table;

    /**
     * Static and rebuilt by each constructor call, so all instances share the labels of the most
     * recently created one.
     */
    public static JLabel alreadyReadSms;

    public static JLabel notReadSms;

    public static JLabel inNotReadSms;

    public static JLabel sendFailedSms;

    public static JLabel writeSms;

    String text;

    int rowumn;
    /**
     * One Vector per table row, read by the row index the table passes in; element 6 holds the
     * status code and element 7 the box type.
     */
    List stList = new ArrayList();
    /**
     * Set to 1 on every render and reset nowhere in this class.
     */
    public static int flashFlag = 0;

    /**
     * The table must already have a column at index column or getColumn throws, and stList is kept
     * by reference, so later changes to that list show up when rendering.
     */
    public LabelColumn(JTable table, int column, List stList) {
        this.table = table;
        rowumn = rowumn;
        this.stList = stList;

        alreadyReadSms = new RTLJLabel();
        notReadSms = new RTLJLabel();
        inNotReadSms = new RTLJLabel();
        sendFailedSms = new RTLJLabel();
        writeSms = new RTLJLabel();

        // Opacity lets setBackground paint the white or selection fill; without it the table
        // background shows through.
        notReadSms.setOpaque(true);
        inNotReadSms.setOpaque(true);
        alreadyReadSms.setOpaque(true);
        sendFailedSms.setOpaque(true);
        writeSms.setOpaque(true);

        notReadSms.setBorder(new EmptyBorder(0, 0, 5, 0));
        inNotReadSms.setBorder(new EmptyBorder(0, 0, 5, 0));
        alreadyReadSms.setBorder(new EmptyBorder(0, 0, 5, 0));
        sendFailedSms.setBorder(new EmptyBorder(0, 0, 5, 0));
        writeSms.setBorder(new EmptyBorder(0, 0, 5, 0));

        notReadSms.setForeground(ColorReader.getColorManagerInit().getColor("label", "tableColumnForeground"));
        inNotReadSms.setForeground(ColorReader.getColorManagerInit().getColor("label", "tableColumnForeground"));
        alreadyReadSms.setForeground(ColorReader.getColorManagerInit().getColor("label", "tableColumnForeground"));
        sendFailedSms.setForeground(ColorReader.getColorManagerInit().getColor("label", "tableColumnForeground"));
        writeSms.setForeground(ColorReader.getColorManagerInit().getColor("label", "tableColumnForeground"));

        alreadyReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Already_Read()));

        notReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Not_Read()));
        inNotReadSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_new_sms()));

        sendFailedSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_send_failed()));

        writeSms.setIcon(Tools.pictureLevelRetroflexion(path + cb.getImages_Write_Sms()));
        TableColumnModel columnModel = table.getColumnModel();
        // 绑定到指定的列上
        columnModel.getColumn(column).setCellRenderer(this);
        columnModel.getColumn(column).setCellEditor(this);

    }

    public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected, boolean hasFocus,
            int row, int column) {
        Tools.logToControl("err", "getTableCellRendererComponent");
        flashFlag = 1;

        notReadSms.setFont(t.getFont());
        inNotReadSms.setFont(t.getFont());

        alreadyReadSms.setFont(t.getFont());

        sendFailedSms.setFont(t.getFont());
        writeSms.setFont(t.getFont());

        // All five backgrounds are set on every call because the labels are reused for each row;
        // otherwise a selection colour would carry over to the next row drawn.
        if (isSelected) {
            notReadSms.setOpaque(true);
            notReadSms.setBackground(t.getSelectionBackground());

            inNotReadSms.setBackground(t.getSelectionBackground());

            alreadyReadSms.setBackground(t.getSelectionBackground());

            sendFailedSms.setBackground(t.getSelectionBackground());
            writeSms.setBackground(t.getSelectionBackground());
        } else {

            notReadSms.setOpaque(true);
            notReadSms.setBackground(Color.WHITE);

            inNotReadSms.setBackground(Color.WHITE);

            alreadyReadSms.setBackground(Color.WHITE);

            sendFailedSms.setBackground(Color.WHITE);
            writeSms.setBackground(Color.WHITE);

        }
        int boxType = -1;

        int failed = 0;
        int without = 0;
        int write = 0;
        long time = System.currentTimeMillis();

        int notRead = 0;

        // Assumes the list holds an entry for every table row and each row vector has at least
        // eight elements; otherwise get throws.
        Vector rows = (Vector) stList.get(row);
        // A non-numeric box type leaves boxType at -1, which matches none of the box checks below.
        try {
            boxType = Integer.parseInt(rows.get(7).toString());
        } catch (Exception e) {
            System.err.println(e.getMessage());
        }

        // Status "0" sets without, "2" sets failed and "3" sets write; any other value leaves all
        // three at 0 and ends on the already-read label.
        if (rows.get(6).toString().equals("0")) {

            without = 1;
        } else if (rows.get(6).toString().equals("2")) {
            failed = 1;
        }
        if (rows.get(6).toString().equals("3")) {

            write = 1;
        }

        System.out.println("cell time = " + (System.currentTimeMillis() - time));
        Tools.logToControl("err", "write:" + write);
        Tools.logToControl("err", "failed:" + failed);
        Tools.logToControl("err", "without:" + without);

        // With status "0", the new-message label is used for box types 3 or 4 when the local
        // folder node is selected, for every row under the inbox or reports node, and for box type
        // 6; anything else gets the plain unread label. For example, status "0" with box 4 under
        // the local node returns inNotReadSms.
        if (without > 0) {
            AppFrame appFrame = AppFrame.getAppFrameInit();
            if (appFrame.lb.getOperation_3_Local().equals(SmsConfigInfo.treeNodeName)) {

                if (3 == boxType) {
                    inNotReadSms.setText(Tools.stringChange(value == null ? "" : value.toString()));

                    return inNotReadSms;
                } else if (4 == boxType) {
                    inNotReadSms.setText(Tools.stringChange(value == null ? "" : value.toString()));
                    return inNotReadSms;

                }
            }
            if (appFrame.lb.getOperation_3_Inbox().equals(SmsConfigInfo.treeNodeName)
                    || appFrame.lb.getOperation_3_Reports().equals(SmsConfigInfo.treeNodeName)) {

                inNotReadSms.setText(Tools.stringChange(value == null ? "" : value.toString()));
                return inNotReadSms;

            } else if (6 == boxType) {

                inNotReadSms.setText(Tools.stringChange(value == null ? "" : value.toString()));
                return inNotReadSms;

            }

            notReadSms.setText(Tools.stringChange(value == null ? "" : value.toString()));
            return notReadSms;

        } else {

            if (failed > 0) {
                sendFailedSms.setText(Tools.stringChange(value == null ? "" : value.toString()));
                return sendFailedSms;
            } else if (write > 0) {
                writeSms.setText(Tools.stringChange(value == null ? "" : value.toString()));
                return writeSms;
            } else {

                alreadyReadSms.setText(Tools.stringChange(value == null ? "" : value.toString()));
                return alreadyReadSms;
            }

        }

    }

    // 重写
    public Component getTableCellEditorComponent(JTable t, Object value, boolean isSelected, int row, int column) {
        // The editor ignores row data and picks the label from PublicConfig.simMenuListValue: "3"
        // gives the new-message label and any other value the unread one. The raw text is kept for
        // getCellEditorValue.
        text = (value == null) ? "" : value.toString();
        if (PublicConfig.simMenuListValue.equals("3")) {
            inNotReadSms.setText(Tools.stringChange(text));
            return inNotReadSms;
        } else {

            notReadSms.setText(Tools.stringChange(text));
            return notReadSms;
        }

    }

    /**
     * Returns the text captured when editing began, unchanged, since a label offers no way to
     * type.
     */
    public Object getCellEditorValue() {
        return text;
    }

    public void actionPerformed(ActionEvent e) {
        // fireEditingStopped makes the table take getCellEditorValue as the cell's value and end
        // the edit.
        fireEditingStopped(); // Make the renderer reappear.
    }

}
