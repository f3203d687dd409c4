/*
 * Spinner painter whose background and border hooks are both empty, so spinners painted through it
 * receive no skin drawing from this class.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

class SpinnerPainter extends DefaultPainter
{
    
    public SpinnerPainter()
    {
        
    }
    
    @Override
    public void paintSpinnerBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        
    }
    
    @Override
    public void paintSpinnerBorder(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
    }
    
}
