/*
 * Paints progress bars from skin images loaded once in the constructor. The background is a centre
 * image framed by four one-pixel edge images, and both background overloads draw the same,
 * ignoring orientation. The filled part is inset one pixel inside the rectangle Synth passes in.
 * It becomes a solid fill in the component's foreground colour for TimeVolumeProgressBar and
 * DataVolumeProgressBar, and the stretched progress image for every other bar.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.model.DataVolumeProgressBar;
import com.huawei.mobilePartner.gui.model.TimeVolumeProgressBar;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.plaf.synth.SynthContext;

class ProgressBarPainter extends DefaultPainter
{
    Image progressBackground = null;
    Image progressBackgroundL = null;
    Image progressBackgroundR = null;
    Image progressBackgroundT = null;
    Image progressBackgroundB = null;
    Image progressImage = null;
    
    public ProgressBarPainter(){
        progressBackground = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackground");
        progressBackgroundL = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundL");
        progressBackgroundR= ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundR");
        progressBackgroundT = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundT");
        progressBackgroundB = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressBackgroundB");
        progressImage = ImageResManager.getInstance().buttonImageResource.getImageResource("progress/progressImage");
    }
    
    @Override
    public void paintProgressBarBackground(SynthContext context, Graphics g,
    		int x, int y, int w, int h) {
        // Example with x 0, y 0, w 100, h 10: the centre covers 1 to 98 across and 1 to 8 down,
        // with the left edge at x 0, right at x 99, top at y 0 and bottom at y 9. With w or h
        // below 2, the sizes come out zero or negative.
        g.drawImage(progressBackground, x + 1, y + 1, w -2 , h - 2, null);
        
        g.drawImage(progressBackgroundL, x , y + 1, 1, h - 2, null);
        g.drawImage(progressBackgroundR, x + w - 1, y + 1, 1, h - 2, null);
        g.drawImage(progressBackgroundT, x + 1, y, w - 2, 1, null);
        g.drawImage(progressBackgroundB, x + 1, y + h - 1, w - 2 , 1, null);
    }

    @Override
    public void paintProgressBarBackground(SynthContext context, Graphics g,
    		int x, int y, int w, int h, int orientation) {
        // Draws exactly as the overload without orientation.
        g.drawImage(progressBackground, x + 1, y + 1, w -2 , h - 2, null);
        
        g.drawImage(progressBackgroundL, x , y + 1, 1, h - 2, null);
        g.drawImage(progressBackgroundR, x + w - 1, y + 1, 1, h - 2, null);
        g.drawImage(progressBackgroundT, x + 1, y, w - 2, 1, null);
        g.drawImage(progressBackgroundB, x + 1, y + h - 1, w - 2 , 1, null);
    }

    @Override
    public void paintProgressBarForeground(SynthContext context, Graphics g,
    		int x, int y, int w, int h, int orientation) {
        // Only these two bar classes use their foreground colour. The rectangle is shrunk by one
        // pixel per side, so the one-pixel frame drawn by the background step stays visible.
        if(context.getComponent() instanceof TimeVolumeProgressBar || context.getComponent() instanceof DataVolumeProgressBar ){
            g.setColor(context.getComponent().getForeground());
            g.fillRect(x + 1, y + 1, w - 2, h - 2);
        }else{
            g.drawImage(progressImage, x + 1, y + 1, w -2 , h - 2, null);
        }
    }

    public void paintProgressBarForeground(SynthContext context, Graphics g,
    		int x, int y, int w, int h) {
        // Same choice and inset as the orientation overload above.
        if(context.getComponent() instanceof TimeVolumeProgressBar || context.getComponent() instanceof DataVolumeProgressBar ){
            g.setColor(context.getComponent().getForeground());
            g.fillRect(x + 1, y + 1, w - 2, h - 2);
        }else{
            g.drawImage(progressImage, x + 1, y + 1, w -2 , h - 2, null);
        }
    }
    
    
}
