/*
 * Synth style for progress bars whose only change is a ProgressBarPainter, built on the first
 * getPainter call and reused afterwards; the constructor does nothing.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class ProgressBarSynthStyle extends DefaultSynthStyle
{
    SynthPainter painter = null;
    public ProgressBarSynthStyle(){       
       
    }

    
    @Override
    public SynthPainter getPainter(SynthContext context) {
        if(painter == null){
            painter = new ProgressBarPainter();
        }
        return painter;
    }
    
    

}
