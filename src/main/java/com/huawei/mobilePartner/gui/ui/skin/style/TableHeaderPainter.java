/*
 * Skins a table header by installing a custom cell renderer built from three header images and the
 * configured header text color, rather than drawing pixels itself. The resources are loaded once
 * in the constructor; the renderer is created on the first paint and then reused.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;
import com.huawei.mobilePartner.gui.ui.skin.CustomTableCellRenderer;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.table.JTableHeader;

class TableHeaderPainter extends DefaultPainter
{
    CustomTableCellRenderer tableCellRenderer = null;

    CustomTableCellRenderer tableCellRendererSelected = null;

    CustomTableCellRenderer tableCellRendererMouseOver = null;

    Color tableHeaderTextColor = null;

    Image tableHeader = null;

    Image tableHeaderTopLine = null;

    Image tableHeaderSep = null;

    /**
     * Loads the header background, top line and separator images plus the header text color; these
     * four values are passed to the renderer built later.
     */
    public TableHeaderPainter() {
        tableHeader = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tableHeader/tableHeader");
        tableHeaderTopLine = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tableHeader/tableHeaderTopLine");
        tableHeaderSep = ImageResManager.getInstance().buttonImageResource
                .getImageResource("tableHeader/tableHeaderSep");

        tableHeaderTextColor = ColorReader.getColorManagerInit().getColor("tableHeader",
                "foreground");
    }

    @Override
    public void paintTableHeaderBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h) {

        // Only a JTableHeader is handled; for any other component this call does nothing.
        if (context.getComponent() instanceof JTableHeader) {
            JTableHeader tHeader = (JTableHeader) context.getComponent();
            // Sets the foreground on every paint, so the skin color overrides any value set on the
            // header elsewhere.
            tHeader.setForeground(tableHeaderTextColor);
            // One renderer is built and shared by every header this painter paints.
            if (tableCellRenderer == null) {
                tableCellRenderer = new CustomTableCellRenderer(tableHeader,
                        tableHeaderTopLine, tableHeaderSep, tableHeaderTextColor);
            }
            // Assigns the renderer only when it differs, so later paints leave an already skinned
            // header untouched.
            if (tHeader.getDefaultRenderer() != tableCellRenderer) {
                tHeader.setDefaultRenderer(tableCellRenderer);
            }
        }
    }

}
