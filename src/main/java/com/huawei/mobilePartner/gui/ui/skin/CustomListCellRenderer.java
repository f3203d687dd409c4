/*
 * Draws list cells with the skin's selection colours.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class CustomListCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus) {
        // The colours are set on the list before super runs, so super's selected-cell colouring
        // uses them. If ColorReader returned null, null is passed in.
        list.setSelectionBackground(ImageResource.selectionBackground);
        list.setSelectionForeground(ImageResource.selectionForeground);
        super.getListCellRendererComponent(list, value, index, isSelected,
                cellHasFocus);
        return this;
    }
}
