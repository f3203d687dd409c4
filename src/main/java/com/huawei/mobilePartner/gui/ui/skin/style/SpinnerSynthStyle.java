/*
 * Synth style for spinners that differs from DefaultSynthStyle only by supplying a SpinnerPainter,
 * which is created on the first getPainter call and shared by every spinner this style serves.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class SpinnerSynthStyle extends DefaultSynthStyle
{
    
    SynthPainter painter = null;
    
    public SpinnerSynthStyle()
    {
    }
    
    @Override
    public SynthPainter getPainter(SynthContext context)
    {
        
        if (painter == null)
        {
            painter = new SpinnerPainter();
        }
        return painter;
    }
}
