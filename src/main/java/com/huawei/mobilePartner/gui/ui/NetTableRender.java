/*
 * Cell renderer that draws every cell as an opaque, centered label in the configured table-header
 * colors and font, with a white etched border.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class NetTableRender extends JLabel implements TableCellRenderer {

    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int col) {
        setBackground(ChangeColor.getColor(cb.getTable_header_Background()));
        setForeground(ChangeColor.getColor(cb.getTable_header_Foreground()));
        setFont(Tools.setFont());
        setHorizontalAlignment(JLabel.CENTER);
        setBorder(BorderFactory.createEtchedBorder(Color.WHITE, null));
        // String.valueOf turns a null cell value into the text "null".
        setText(String.valueOf(value));
        // A JLabel paints its background only when opaque, so this is needed for the header
        // background to show.
        setOpaque(true);
        return this;
    }
    /**
     * Colors are read from one CustomizeBean fetched when the renderer is created.
     */
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
}
