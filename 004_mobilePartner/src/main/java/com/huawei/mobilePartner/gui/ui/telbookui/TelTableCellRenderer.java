/*
 * Draws every table cell as a centered, opaque label with white text, an etched white border and a
 * background color taken from the customization settings. One label instance is reconfigured and
 * returned for every cell, so no cell keeps its own state. Each call also resets every column of
 * the table to a minimum width of 140 pixels.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * 
 * 类描述：表单渲染
 */
public class TelTableCellRenderer extends JLabel implements TableCellRenderer {
    
    /**
     * The customization bean is fetched once, when the renderer is created, and is reused for
     * every cell painted.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        setBackground(ChangeColor.getColor(cb.getAppFrame_createToolPanel_2()));
        setForeground(Color.white);
        setFont(Tools.setFont());
        setHorizontalAlignment(JLabel.CENTER);
        setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
        // String.valueOf turns a null cell value into the text "null" instead of throwing.
        setText(String.valueOf(value));
        setOpaque(true);
        TableColumnModel tcm = table.getColumnModel();
        int cc = table.getColumnCount();
        // This runs on every cell paint, so the 140-pixel minimum is applied again each time and
        // covers columns added after the table was first shown.
        for (int i = 0; i < cc; i++) {
            tcm.getColumn(i).setMinWidth(140);
        }
        return this;
    }
}
