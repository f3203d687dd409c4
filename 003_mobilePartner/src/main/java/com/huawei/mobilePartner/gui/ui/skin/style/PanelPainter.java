/*
 * Paints panel and scroll pane backgrounds from skin images. A panel's background is chosen first
 * by its component name, and each of the four known names gets its own stretched image. Otherwise
 * a panel with a TitledBorder gets the content image plus a hand-drawn frame that leaves a gap for
 * the title, mirrored for right-to-left layouts. Any other panel gets the content image when it is
 * opaque. Images are fetched once in the constructor, and contentPanel is inherited.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;

import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.synth.SynthContext;

class PanelPainter extends DefaultPainter
{
    Image statusBar = null;
    Image toolbarBG = null;
    Image treeBorder = null;
    Image menubarBG = null;
    Color titleBorderColor = null;
    
    public PanelPainter(){
        menubarBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarBG");
        statusBar = ImageResManager.getInstance().statusImageResource.getImageResource("panel/statusBar");
        toolbarBG = ImageResManager.getInstance().toolbarImageResource.getImageResource("panel/toolbarBG");
        treeBorder = ImageResManager.getInstance().buttonImageResource.getImageResource("panel/treeBorder");
        titleBorderColor = ColorReader.getColorManagerInit().getColor("titleBorder", "foreground");
    }
    
    @Override
    public void paintPanelBackground(SynthContext context,
    		Graphics g, int x, int y, int w, int h) {
        // Names compare case-insensitively, and a null name skips this dispatch.
        String name = context.getComponent().getName();
        if(name != null){
            if(name.equalsIgnoreCase("frame_status_bar_name")){
                g.drawImage(statusBar, x , y, w, h, null);
                return;
            }else if(name.equalsIgnoreCase("frame_content_name")){
                g.drawImage(contentPanel, x, y, w, h, null);
                return;
            }else if(name.equalsIgnoreCase("frame_tool_bar_name")){
                g.drawImage(toolbarBG, x , y, w, h, null);
                return;
            }else if(name.equalsIgnoreCase("frame_menu_bar_name")){
                g.drawImage(menubarBG, x , y, w, h, null);
                return;
            }
        }
        
		if(context.getComponent().getBorder() instanceof TitledBorder){
		    TitledBorder tb = (TitledBorder)context.getComponent().getBorder();
		    // Recolours the border object itself on every paint, not just this one drawing.
		    tb.setTitleColor(titleBorderColor);
		   
		    LanguageBean lb = CustomizeInit.getLanguageBean();
		    // The title width is measured with the Graphics' current font metrics and sets the
		    // size of the gap left in the top line.
		    int width = SwingUtilities.computeStringWidth(g.getFontMetrics(),tb.getTitle());
		    // Drawn from 0,0 at w by h, ignoring x and y.
		    g.drawImage(contentPanel,0, 0, w, h,null);
		    int originX = 7;
		    int originY = 8;
		    // Any layout value other than LTR, null included, takes the mirrored branch. Example
		    // with w 200 and a title 50 wide: LTR draws the top line from 0 to 7 and from 57 for
		    // 143 pixels. The other branch draws it from 193 for 7 pixels and from 0 for 143
		    // pixels, leaving the gap at 143 to 193.
		    if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                    {     
                        g.drawImage(treeBorder,0, originY,originX, 1,null);
                        g.drawImage(treeBorder,originX + width, originY,w-width-originX, 1,null);

                        // The side lines start at y 8, the top line's height, and are drawn h
                        // pixels tall.
                        g.drawImage(treeBorder,0,originY,1,h,null);
                        g.drawImage(treeBorder,w-1,originY,1,h,null);

                        g.drawImage(treeBorder,0,h-1,w,1,null);
                    }else{
                    	
                        g.drawImage(treeBorder,w-originX, originY,originX, 1,null);
                        g.drawImage(treeBorder,0, originY,w-width-originX, 1,null);

                        g.drawImage(treeBorder,0,originY,1,h,null);
                        g.drawImage(treeBorder,w-1,originY,1,h,null);

                        g.drawImage(treeBorder,0,h-1,w,1,null);
                    }

		    return;
		}
        if (context.getComponent().isOpaque()) {
                    g.drawImage(contentPanel, x, y, w, h, null);
                }else{
                    g.drawImage(null, x, y, w, h, null);
                }
                // Only a LineBorder is replaced; after the swap, later paints see a PanelBorder
                // and leave it alone, so the swap happens once per component.
                if(context.getComponent().getBorder() instanceof LineBorder){
                    context.getComponent().setBorder(new PanelBorder());
        }
    
    }

    @Override
    public void paintPanelBorder(SynthContext context, Graphics g, int x,
    		int y, int w, int h) {
        Graphics2D g2D = (Graphics2D)g;
        // Draws nothing; it only turns on antialiasing in the shared Graphics for the drawing that
        // follows.
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    }

    @Override
    public void paintScrollPaneBackground(SynthContext context, Graphics g,
    		int x, int y, int w, int h) {
        // Example with x 0, y 0, w 100, h 50: one-pixel lines run down x 0 and x 99 and across y 0
        // and y 49, over the content image. A LineBorder found here is swapped for a PanelBorder
        // just as for panels.
        g.drawImage(contentPanel, 0, 0, w, h, null);
        g.drawImage(treeBorder,x,y,1,h,null);
        g.drawImage(treeBorder,x,y,w,1,null);
        
        g.drawImage(treeBorder,x+w-1,y,1,h,null);
        g.drawImage(treeBorder,x,y+h-1,w,1,null);
        
        if (context.getComponent().getBorder() instanceof LineBorder) {
            context.getComponent().setBorder(new PanelBorder());
    }
    }
    
}
