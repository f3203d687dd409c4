/*
 * Paints skinned scroll bars: the constructor loads fourteen slices from the button image resource
 * under "scrollBar/", and the thumb and track painters stretch them over the bounds Synth passes
 * in. The thumb is built from three slices, two ends and a stretched middle, with a hover set
 * chosen from the component state. The track is a single stretched image, and the scroll bar
 * background is left unpainted. The thumb painter needs the scroll bar's parent to be a
 * JScrollPane, because it reads that pane's scroll bar policies.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

class ScrollBarPainter extends DefaultPainter
{
    Image hscrollBar = null;

    Image hScrollBarThumbL = null;

    Image hScrollBarThumbM = null;

    Image hScrollBarThumbR = null;

    Image hScrollBarThumbLMouseOver = null;

    Image hScrollBarThumbMMouseOver = null;

    Image hScrollBarThumbRMouseOver = null;

    Image vscrollBar = null;

    Image vScrollBarThumbT = null;

    Image vScrollBarThumbM = null;

    Image vScrollBarThumbB = null;

    Image vScrollBarThumbTMouseOver = null;

    Image vScrollBarThumbMMouseOver = null;

    Image vScrollBarThumbBMouseOver = null;

    /**
     * Loads every slice once, so the paint methods only draw and never look up resources.
     */
    public ScrollBarPainter()
    {
        super();

        hscrollBar = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/hscrollBar");

        hScrollBarThumbL = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/hScrollBarThumbL");

        hScrollBarThumbM = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/hScrollBarThumbM");

        hScrollBarThumbR = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/hScrollBarThumbR");

        hScrollBarThumbLMouseOver = ImageResManager.getInstance()
                .buttonImageResource
                .getImageResource("scrollBar/hScrollBarThumbLMouseOver");

        hScrollBarThumbMMouseOver = ImageResManager.getInstance()
                .buttonImageResource
                .getImageResource("scrollBar/hScrollBarThumbMMouseOver");

        hScrollBarThumbRMouseOver = ImageResManager.getInstance()
                .buttonImageResource
                .getImageResource("scrollBar/hScrollBarThumbRMouseOver");

        vscrollBar = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/vscrollBar");

        vScrollBarThumbT = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/vScrollBarThumbT");

        vScrollBarThumbM = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/vScrollBarThumbM");

        vScrollBarThumbB = ImageResManager.getInstance().buttonImageResource
                .getImageResource("scrollBar/vScrollBarThumbB");

        vScrollBarThumbTMouseOver = ImageResManager.getInstance()
                .buttonImageResource
                .getImageResource("scrollBar/vScrollBarThumbTMouseOver");

        vScrollBarThumbMMouseOver = ImageResManager.getInstance()
                .buttonImageResource
                .getImageResource("scrollBar/vScrollBarThumbMMouseOver");

        vScrollBarThumbBMouseOver = ImageResManager.getInstance()
                .buttonImageResource
                .getImageResource("scrollBar/vScrollBarThumbBMouseOver");
    }

    /**
     * Left empty, so only the track and the thumb are visible.
     */
    @Override
    public void paintScrollBarBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h, int orientation)
    {
    }

    @Override
    public void paintScrollBarThumbBackground(SynthContext context,
            Graphics g, int x, int y, int w, int h, int orientation)
    {
        // The state bit mask chooses between the hover slices, the disabled branch and the normal
        // slices.
        int state = context.getComponentState();

        // The cast runs before the instanceof test below, so a component whose parent is not a
        // JScrollPane throws ClassCastException here.
        JScrollPane scrollPane = (JScrollPane) context.getComponent()
                .getParent();

        int hscrollBarState = scrollPane.getHorizontalScrollBarPolicy();
        int vscrollBarState = scrollPane.getVerticalScrollBarPolicy();

        if (context.getComponent() instanceof JScrollBar)
        {
            JScrollBar scrollBar = (JScrollBar) context.getComponent();

            // The thumb is painted only when the pane's policy for that orientation is not NEVER.
            // A horizontal bar under a NEVER horizontal policy falls through to the vertical test,
            // which it fails on orientation, so nothing is drawn.
            if (((hscrollBarState != JScrollPane.HORIZONTAL_SCROLLBAR_NEVER))
                    && (orientation == SwingConstants.HORIZONTAL))
            {
                // MOUSE_OVER is tested before DISABLED, so hover wins when both bits are set.
                if ((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    // Both ends are 2 pixels wide and the middle stretches over w-4. For w=40 the
                    // slices cover 0-2, 2-38 and 38-40.
                    g.drawImage(hScrollBarThumbLMouseOver, x, y, 2, h, null);
                    g.drawImage(hScrollBarThumbMMouseOver, x + 2, y, w - 4, h,
                            null);
                    g.drawImage(hScrollBarThumbRMouseOver, x + w - 2, y, 2, h,
                            null);
                }
                else if ((state & SynthConstants.DISABLED) != 0)
                {
                    g.drawImage(null, x, y, w, h, null);
                }
                else
                {
                    // In the normal state the left end is 1 pixel wide and the middle starts at
                    // x+1 with width w-3, so it still ends at x+w-2, where the 2-pixel right end
                    // begins. For w=40 the slices cover 0-1, 1-38 and 38-40.
                    g.drawImage(hScrollBarThumbL, x, y, 1, h, null);
                    g
                            .drawImage(hScrollBarThumbM, x + 1, y, w - 3, h,
                                    null);
                    g.drawImage(hScrollBarThumbR, x + w - 2, y, 2, h, null);
                }
            }
            else if (vscrollBarState != JScrollPane.VERTICAL_SCROLLBAR_NEVER
                    && (orientation == SwingConstants.VERTICAL))
            {
                if ((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    // The vertical hover thumb mirrors the horizontal one along the height:
                    // 2-pixel top and bottom ends and a middle stretched over h-4.
                    g.drawImage(vScrollBarThumbTMouseOver, x, y, w, 2, null);
                    g
                            .drawImage(vScrollBarThumbMMouseOver, x, y + 2, w,
                                    h - 4, null);
                    g.drawImage(vScrollBarThumbBMouseOver, x, y + h - 2, w, 2,
                            null);
                }
                else if ((state & SynthConstants.DISABLED) != 0)
                {
                    g.drawImage(null, x, y, w, h, null);
                }
                else
                {
                    g.drawImage(vScrollBarThumbT, x, y, w, 2, null);
                    g.drawImage(vScrollBarThumbM, x, y + 2, w, h - 4, null);
                    g.drawImage(vScrollBarThumbB, x, y + h - 2, w, 2, null);
                }
            }
        }

    }

    /**
     * Synth passes no orientation here, so the same vscrollBar image is stretched over the track
     * of both horizontal and vertical bars.
     */
    @Override
    public void paintScrollBarTrackBackground(SynthContext context, Graphics g,
            int x, int y, int w, int h)
    {
        g.drawImage(vscrollBar, x, y, w, h, null);
    }

}
