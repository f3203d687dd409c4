/*
 * A border that draws a one-pixel frame around a text editor by stretching one skin image along
 * each edge, while reporting wider insets so the text sits away from the frame.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

class TextEditorBorder extends AbstractBorder {
    Image textEditorBorder = null;

    Image contentPanel = null;

    public TextEditorBorder() {
        textEditorBorder = ImageResManager.getInstance().buttonImageResource
                .getImageResource("textEditor/textEditorBorder");
        contentPanel = ImageResManager.getInstance().panelImageResource
                .getImageResource("default/contentPanel");
    }

    @Override
    public void paintBorder(Component c, Graphics g, int x, int y,
            int width, int height) {

        g.drawImage(textEditorBorder, x, y, width, 1, null);
        g.drawImage(textEditorBorder, x, y, 1, height, null);

        // The right and bottom lines are placed at width - 1 and height - 1 without adding x or y,
        // so they line up with the top and left lines only when x and y are 0.
        g.drawImage(textEditorBorder, width - 1, y, 1, height,
                null);

        g.drawImage(textEditorBorder, x, height - 1, width, 1,
                null);

    }

    @Override
    public Insets getBorderInsets(Component c) {
        // A new Insets is returned on each call: 2 top, 3 left, 1 bottom and 3 right, all wider
        // than the one-pixel frame, which leaves padding around the text.
        return new Insets(2, 3, 1, 3);
    }

}
