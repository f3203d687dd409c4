/*
 * Paints sliders from images: a framed track over a content background and a three-part thumb,
 * while the separate track-background hook draws nothing. All images are loaded once in the
 * constructor and reused by every paint call.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

/**
 * Painter class for slider component.
 */
class SliderPainter extends DefaultPainter
{  
    Image sliderBGLeft = null;
    
    Image sliderBGRight = null;
    
    Image sliderBGCenter = null;
    
    Image sliderBGTop = null;
    
    Image sliderBGBottom = null;
    
    Image sliderThumb = null;
    
    Image sliderThumbLeft = null;
    
    Image sliderThumbRight = null;
    
    public SliderPainter()
    {
        sliderBGLeft = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGLeft");
       
        sliderBGRight = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGRight");
        
        sliderBGCenter = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGCenter");
        
        sliderBGTop = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGTop");
        
        sliderBGBottom = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderBGBottom");
        
        sliderThumb = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderThumb");
        
        sliderThumbLeft = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderThumbLeft");
        
        sliderThumbRight = ImageResManager.getInstance().buttonImageResource.getImageResource("slider/sliderThumbRight");
        
    }
    
    /**
     * The oriented call delegates to the overload without orientation, where all track drawing
     * is done.
     */
    @Override
    public void paintSliderBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation)
    {
        paintSliderBackground(context, g, x, y, w, h);
    }
    
    @Override
    public void paintSliderBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
    	// The framed track starts 15 pixels below the top and is 17 pixels shorter than the area.
    	// For h = 40 it spans 23 rows, with the top line at y + 15, the bottom line at y + 37 and
    	// side edges 21 pixels tall from y + 16. It takes the full width w, with one-pixel edge
    	// columns at x and x + w - 1.
    	int sHeight = h - 17;
        int sWidth  = w;
        int originX = 0;
        int originY = 15;
        // contentPanel fills the whole area first, so the frame drawn next lies on top of it.
        g.drawImage(contentPanel, x, y, w, h, null);
        //left
        g.drawImage(sliderBGLeft, x + originX, y + originY + 1, 1, sHeight - 2, null);
        //right
        g.drawImage(sliderBGRight, x + originX + sWidth - 1, y + originY + 1, 1, sHeight - 2, null);
        //center
        g.drawImage(sliderBGCenter, x + originX + 1, y + originY, sWidth - 2, sHeight - 2, null);
        //top
        g.drawImage(sliderBGTop, x + originX + 1, y + originY, sWidth - 2, 1, null);
        //bottom
        g.drawImage(sliderBGBottom, x + originX + 1, y + originY + sHeight - 1, sWidth - 2, 1, null);
    }
    @Override
    public void paintSliderThumbBackground(SynthContext context, Graphics g, int x, int y, int w, int h, int orientation)
    {
        // The thumb ignores h: its one-pixel side columns are 9 pixels tall starting one row down,
        // and the middle between them is 11 pixels tall and w - 2 wide.
        g.drawImage(sliderThumbLeft, x, y + 1, 1, 9, null);
        g.drawImage(sliderThumbRight, x + w - 1, y + 1, 1, 9, null);
        g.drawImage(sliderThumb, x + 1, y, w - 2, 11, null);
    }
    /**
     * Nothing is drawn here, since the track is painted by paintSliderBackground.
     */
    @Override
    public void paintSliderTrackBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {}
  
    
}
