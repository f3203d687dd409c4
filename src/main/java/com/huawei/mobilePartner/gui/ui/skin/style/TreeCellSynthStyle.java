/*
 * Synth style for tree cells that chooses text colours from the component state and hands out one
 * lazily created TreePainter. The four colours are read from ColorReader once, when the style
 * instance is created, so later changes to the colour source do not reach that instance.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * Style of tree cells: the "tree" colours of SkinControl.xml, the selection colours for a
 * selected cell, painted by TreePainter.
 */
public class TreeCellSynthStyle extends DefaultSynthStyle
{
    protected Color defaultBackgroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "defaultBackgroundColor");

    protected Color defaultForegroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "defaultForegroundColor");

    protected Color selectionBackgroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "selectionBackgroundColor");

    protected Color selectionForegroundColor =
        ColorReader.getColorManagerInit().getColor("tree", "selectionForegroundColor");

    SynthPainter painter = null;

    @Override
    protected Color getColorForState(SynthContext context, ColorType color)
    {
        // SELECTED is one bit of the state mask, so it is tested with &, whatever other state bits
        // are also set.
        boolean selected = (context.getComponentState() & SynthConstants.SELECTED) != 0;
        if (color == ColorType.TEXT_BACKGROUND)
        {
            return selected ? selectionBackgroundColor : defaultBackgroundColor;
        }
        else if (color == ColorType.TEXT_FOREGROUND)
        {
            return selected ? selectionForegroundColor : defaultForegroundColor;
        }
        // Every other colour type gets null here.
        return null;
    }

    @Override
    public SynthPainter getPainter(SynthContext context)
    {
        // Created on the first request, then shared by all contexts that use this style.
        if (painter == null)
        {
            painter = new TreePainter();
        }
        return painter;
    }
}
