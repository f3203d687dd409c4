/*
 * Paints a slider's track and thumb by stretching skin images that the constructor loads once and
 * every repaint reuses. The track is a band inset from the top, framed by one-pixel edge strips
 * around a centre fill. The thumb is drawn at a fixed height. The orientation-taking background
 * override and the track background override draw nothing, so only the plain background call and
 * the thumb produce images.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

class SliderPainter extends DefaultPainter {
    Image sliderBGLeft = null;

    Image sliderBGRight = null;

    Image sliderBGCenter = null;

    Image sliderBGTop = null;

    Image sliderBGBottom = null;

    Image sliderThumb = null;

    Image sliderThumbLeft = null;

    Image sliderThumbRight = null;

    /**
     * Each image is looked up once from the button resource group of the shared ImageResManager
     * and kept in a field for all later paints.
     */
    public SliderPainter() {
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
        sliderThumbLeft = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderThumbLeft");
        sliderThumbRight = ImageResManager.getInstance().buttonImageResource
                .getImageResource("slider/sliderThumbRight");
    }

    @Override
    public void paintSliderBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h, int orientation) {
    }

    @Override
    public void paintSliderBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h) {

        // The band starts 15 pixels below y and is h - 17 tall; for example, h = 40 gives sHeight
        // 23, so the top strip lands on row y+15 and the bottom strip on row y+37.
        int sHeight = h - 17;
        int sWidth = w;
        int originX = 0;
        int originY = 15;

        g.drawImage(null, x, y, w, h, null);
        // The side strips are one pixel wide, start one row below the band top and are two rows
        // shorter, so they fit between the top and bottom strips; with sHeight 23 they cover 21
        // rows.
        g.drawImage(sliderBGLeft, x + originX, y + originY + 1, 1,
                sHeight - 2, null);
        g.drawImage(sliderBGRight, x + originX + sWidth - 1, y + originY + 1,
                1, sHeight - 2, null);
        // The centre spans the width minus both edge columns, and the top strip is drawn after it,
        // so the top strip covers the centre's first row.
        g.drawImage(sliderBGCenter, x + originX + 1, y + originY,
                sWidth - 2, sHeight - 2, null);
        g.drawImage(sliderBGTop, x + originX + 1, y + originY, sWidth - 2, 1,
                null);
        g.drawImage(sliderBGBottom, x + originX + 1, y + originY + sHeight - 1,
                sWidth - 2, 1, null);
    }

    @Override
    public void paintSliderThumbBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h, int orientation) {

        // The thumb is always 11 pixels tall whatever h is: nine-row, one-pixel side caps offset
        // by one row, with the centre stretched across w - 2 columns.
        g.drawImage(sliderThumbLeft, x, y + 1, 1, 9, null);
        g.drawImage(sliderThumbRight, x + w - 1, y + 1, 1, 9, null);
        g.drawImage(sliderThumb, x + 1, y, w - 2, 11, null);
    }

    @Override
    public void paintSliderTrackBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h) {

    }
}
