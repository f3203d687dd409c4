/*
 * Synth style for split panes that supplies a lazily created SplitPanePainter and a single
 * background color, read from the splitPane color entry in the constructor.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class SplitPaneSynthStyle extends DefaultSynthStyle
{
    
    SynthPainter painter = null;
    
    Color backgroundColor = null;
    
    
    /**
     * <默认构造函数>
     */
    public SplitPaneSynthStyle()
    {
        super();
        
        backgroundColor =ColorReader.getColorManagerInit().getColor(
            "splitPane", "background");
    }
    
    @Override
    public SynthPainter getPainter(SynthContext context)
    {
        
        if (painter == null)
        {
            painter = new SplitPanePainter();
        }
        return painter;
    }
    
    /**
     * Only BACKGROUND is answered. Every other ColorType, foregrounds included, gets null, and the
     * parent style's lookup is never consulted.
     */
    @Override
    protected Color getColorForState(SynthContext context, ColorType color)
    {
        
        if (color == ColorType.BACKGROUND)
        {
            return backgroundColor;
        }
        
        return null;
    }
    
}
