/*
 * Style for separators that hands Synth one lazily created SeparatorPainter and fixes popup menu
 * separators at 260x1 pixels.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Dimension;

import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class SeparatorSynthStyle extends DefaultSynthStyle {
    SynthPainter painter = null;

    public SeparatorSynthStyle() {
        super();
    }

    @Override
    public SynthPainter getPainter(SynthContext context) {
        // The painter is created on the first call and reused afterwards.
        if (painter == null) {
            painter = new SeparatorPainter();
        }
        return painter;
    }

    @Override
    public void installDefaults(SynthContext context) {
        // The inherited defaults are installed first, and then the sizes below are set on top of
        // them.
        super.installDefaults(context);

        // Only JPopupMenu.Separator is resized. Setting preferred, minimum and maximum to 260x1
        // pins it, so layouts cannot stretch or shrink it. Other separators keep their sizes.
        if (context.getComponent() instanceof JPopupMenu.Separator) {
            JSeparator sep = ((JSeparator) context.getComponent());
            sep.setPreferredSize(new Dimension(260, 1));
            sep.setMaximumSize(new Dimension(260, 1));
            sep.setMinimumSize(new Dimension(260, 1));
        }
    }
}
