package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Graphics;

import javax.swing.plaf.synth.SynthContext;

/**
 * <p>
 * Title: File Painter Painter
 * </p>
 * <p>
 * Description: custom the painting method of goal property, overwrite the paintFileChooserBackground method of DefaultPainter
 * </p>
 * 
 */
class FilePainterPainter extends DefaultPainter{

    /**
     * <p>
     * Title: File painter painter
     * </p>
     * <p>
     * Description:File Painter Painter Constructor
     * </p>
     * 
     */
    public FilePainterPainter(){
        
    }
    
    /** 
     * @see javax.swing.plaf.synth.SynthPainter#paintFileChooserBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     * @param context
     *            : SynthContext
     * @param g
     *            : Graphics
     * @param x
     *            : int
     * @param y
     *            : int
     * @param width
     *            : int
     * @param height
     *            : int
     */
    public void paintFileChooserBackground(SynthContext context, Graphics g, int x,
            int y, int width, int height) 
    {
        // The content panel image is stretched over the whole chooser area. With a null observer,
        // an image that has not finished loading draws only what is available and does not trigger
        // a repaint.
        g.drawImage(contentPanel,x,y,width,height,null);
    }
}
