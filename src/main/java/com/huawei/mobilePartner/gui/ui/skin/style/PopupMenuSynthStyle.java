/*
 * Synth style for popup menus whose only change is a PopupMenuPainter, created on the first
 * request and reused afterwards.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class PopupMenuSynthStyle extends DefaultSynthStyle
{
    SynthPainter painter = null;
    
    @Override
    public SynthPainter getPainter(SynthContext context) {
        if(painter == null){
            painter = new PopupMenuPainter();
        }
        return painter;
    }
}
