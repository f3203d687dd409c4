/*
 * Style for sliders that hands Synth one lazily created SliderPainter and makes the background
 * colour fully transparent, so the painter's images are not covered by a solid fill.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class SliderSynthStyle extends DefaultSynthStyle {
    SynthPainter painter = null;

    public SliderSynthStyle() {
        super();
    }

    @Override
    public SynthPainter getPainter(SynthContext context) {
        // The painter is created on the first call and reused afterwards.
        if (painter == null) {
            painter = new SliderPainter();
        }
        return painter;
    }

    @Override
    protected Color getColorForState(SynthContext context, ColorType color) {
        // For BACKGROUND this returns a new colour with alpha 0, which draws nothing. Every other
        // colour type is resolved by the superclass.
        if (color == ColorType.BACKGROUND) {
            return new Color(0, 0, 0, 0);
        }

        return super.getColorForState(context, color);
    }
}
