/*
 * Synth painter for trees: the tree background is the inherited contentPanel image scaled to the
 * painted size, and each cell background is a plain fill in the colour the style gives for
 * TEXT_BACKGROUND.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;

/**
 * Paints trees on the content panel image and the selected tree cell in the style's text
 * background colour.
 */
class TreePainter extends DefaultPainter
{
    public TreePainter() {

    }

    @Override
    public void paintTreeBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h) {
        // Drawn from 0, 0 regardless of x and y, and stretched to w by h.
        g.drawImage(contentPanel, 0, 0, w, h, null);
    }

    @Override
    public void paintTreeCellBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h) {
        // TreeCellSynthStyle chooses this colour according to the selection state.
        g.setColor(context.getStyle().getColor(context, ColorType.TEXT_BACKGROUND));
        g.fillRect(x, y, w, h);
    }
}
