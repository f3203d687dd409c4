/*
 * Paints both the foreground and the background of a separator by stretching the
 * "panel/treeBorder" image over the bounds it is given, whatever the orientation.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

class SeparatorPainter extends DefaultPainter
{

    public SeparatorPainter()
    {
        super();
    }

    @Override
    public void paintSeparatorForeground(SynthContext context, Graphics g,
            int x, int y, int w, int h, int orientation)
    {
        // The image is looked up on every paint call rather than cached in a field as the other
        // painters do.
        Image treeBorder = ImageResManager.getInstance().buttonImageResource
                .getImageResource("panel/treeBorder");

        g.drawImage(treeBorder, x, y, w, h, null);
    }

    /**
     * The background paints the same stretched image as the foreground, so both layers look alike.
     */
    @Override
    public void paintSeparatorBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h, int orientation)
    {
        Image treeBorder = ImageResManager.getInstance().buttonImageResource
                .getImageResource("panel/treeBorder");

        g.drawImage(treeBorder, x, y, w, h, null);

        return;
    }

}
