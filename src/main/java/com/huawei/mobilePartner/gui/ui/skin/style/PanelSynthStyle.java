/*
 * Synth style for panels that creates one PanelPainter per instance on first use, gives scroll
 * panes one-pixel insets, and reports a panel as non-opaque whenever the component itself is.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class PanelSynthStyle extends DefaultSynthStyle
{
    SynthPainter painter = null;

    @Override
    public SynthPainter getPainter(SynthContext context) {
        if(painter == null){
            painter = new PanelPainter();
        }
        return painter;
    }

    @Override
    public Insets getInsets(SynthContext context, Insets insets) {
        if(context.getComponent() instanceof JScrollPane){
                // One pixel per side matches the frame lines PanelPainter draws around scroll
                // panes.
                return new Insets(1, 1, 1, 1);
        }
        return super.getInsets(context, insets);
    }

    @Override
    public boolean isOpaque(SynthContext context) {
        if(!context.getComponent().isOpaque()){
            return false;
        }
        return super.isOpaque(context);
    }
    
    
}
