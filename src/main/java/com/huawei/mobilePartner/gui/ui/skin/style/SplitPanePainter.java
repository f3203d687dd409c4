/*
 * Split-pane painter that fills both the pane and its divider with the inherited contentPanel
 * image, stretched to the given width and height. The constructor also loads a split-panel border
 * image from ImageResManager.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

class SplitPanePainter extends DefaultPainter
{
    
    Image border = null;
    
    /**
     * <默认构造函数>
     */
    public SplitPanePainter()
    {
        border = ImageResManager.getInstance().buttonImageResource
            .getImageResource("splitPanel/splitPanelBorder");
    }
    
    @Override
    public void paintSplitPaneBackground(SynthContext context, Graphics g, int x, int y, int w,
        int h)
    {
        // Draws at 0,0 rather than at x,y, so the image is anchored at the component's origin
        // whatever offset Synth passes.
        g.drawImage(contentPanel, 0, 0, w, h, null);
        
    }
    
    @Override
    public void paintSplitPaneDividerBackground(SynthContext context, Graphics g, int x, int y,
        int w, int h)
    {
        g.drawImage(contentPanel, 0, 0, w, h, null);
    }
    
}
