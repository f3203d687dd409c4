/*
 * Paints a skinned slider from bitmap slices that are loaded once in the constructor from the
 * button image resource under "slider/". Both background overloads fill the whole bounds with
 * contentPanel and then build a 6-pixel-high groove from five slices, inset 2 pixels on each side
 * and 8 pixels from the top. The thumb is drawn as a fixed-size image. The track is left
 * unpainted, so only the groove and the thumb show.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

class SliderPainter extends DefaultPainter
{
    Image sliderBGLeft = null;

    Image sliderBGRight = null;

    Image sliderBGCenter = null;

    Image sliderBGTop = null;

    Image sliderBGBottom = null;

    Image sliderThumb = null;

    /**
     * Each slice is fetched once here, so every paint call reuses the same Image objects.
     */
    public SliderPainter()
    {
        super();

        sliderBGLeft = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderBGLeft");

        sliderBGRight = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderBGRight");

        sliderBGCenter = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderBGCenter");

        sliderBGTop = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderBGTop");

        sliderBGBottom = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderBGBottom");

        sliderThumb = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderThumb");

    }

    @Override
    public void paintSliderBackground(SynthContext context, Graphics g, int x,
            int y, int w, int h, int orientation)
    {
        // The groove has a fixed height and a fixed origin: it ignores h and orientation and only
        // follows w. With x=0, y=0, w=100 the slices fall as follows: sWidth is 96, the left edge
        // is 1x4 at (2,9), the right edge is 1x4 at (97,9), the centre is 94x4 at (3,8), the top
        // line is 94x1 at (3,8) and the bottom line is 94x1 at (3,13).
        int sHeight = 6;
        int sWidth = w - 4;

        int originX = 2;
        int originY = 8;

        // The full bounds are painted first so that the groove slices drawn afterwards sit on top
        // of it.
        g.drawImage(contentPanel, x, y, w, h, null);

        g.drawImage(sliderBGLeft, x + originX, y + originY + 1, 1,
                sHeight - 2, null);

        g.drawImage(sliderBGRight, x + originX + sWidth - 1, y + originY + 1, 1,
                sHeight - 2, null);

        g.drawImage(sliderBGCenter, x + originX + 1, y + originY, sWidth - 2,
                sHeight - 2, null);

        g.drawImage(sliderBGTop, x + originX + 1, y + originY, sWidth - 2, 1,
                null);

        g.drawImage(sliderBGBottom, x + originX + 1, y + originY + sHeight - 1,
                sWidth - 2, 1, null);

        return;
    }

    /**
     * This overload has no orientation argument and draws the same groove as the overload above,
     * so a change to one should be matched in the other.
     */
    @Override
    public void paintSliderBackground(SynthContext context, Graphics g, int x,
            int y, int w, int h)
    {
        int sHeight = 6;
        int sWidth = w - 4;

        int originX = 2;
        int originY = 8;

        g.drawImage(contentPanel, x, y, w, h, null);

        g.drawImage(sliderBGLeft, x + originX, y + originY + 1, 1,
                sHeight - 2, null);

        g.drawImage(sliderBGRight, x + originX + sWidth - 1, y + originY + 1, 1,
                sHeight - 2, null);

        g.drawImage(sliderBGCenter, x + originX + 1, y + originY, sWidth - 2,
                sHeight - 2, null);

        g.drawImage(sliderBGTop, x + originX + 1, y + originY, sWidth - 2, 1,
                null);

        g.drawImage(sliderBGBottom, x + originX + 1, y + originY + sHeight - 1,
                sWidth - 2, 1, null);
    }

    @Override
    public void paintSliderThumbBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h, int orientation)
    {
        // The thumb is always 4x11 pixels, ignoring w and h, and is raised 6 pixels above y to sit
        // centred over the groove.
        g.drawImage(sliderThumb, x, y - 6, 4, 11, null);
    }

    /**
     * Left empty on purpose, so the track area shows whatever the background painter drew.
     */
    @Override
    public void paintSliderTrackBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
    }
}
