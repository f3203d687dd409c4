package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;
import com.huawei.mobilePartner.gui.ui.skin.ImageResource;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * <p>
 * Title: Menu Painter
 * </p>
 * <p>
 * Description: Custom the menu: include menuItem Menu
 * </p>
 * 
 */
class MenuPainter extends DefaultPainter {

    Image menubarBG = null;
    
    Image menubarMouseOverBG = null;
    
    Image menubarPressBG = null;
    
    Image menubarItemBG = null;
    
    Image menuSubItemBG = null;//submenu arrow
    
    Image menuitemBG = null;
    
    Image menuBorderBG = null;
    
    Image menuRadioItemBG = null;
    
    Image menuBackground = null;
    
    /**
     * <p>
     * Title: Menu Painter
     * </p>
     * <p>
     * Description: MenuPainter, get image source for the Menu butonBg and things
     * </p>
     * 
     */
    public MenuPainter() {
        // All menu images come from the menubar resource except menuBackground, which is read from
        // the button resource below.
        menubarBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarBG");
        menubarMouseOverBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarMouseOverBG");
        menubarPressBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarPressBG");
        
        menubarItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarItemBG");
        menuitemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuitemBG");
        menuSubItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuSubItemBG");
        menuBorderBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuBorderBG");
        menuRadioItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuRadioItemBG");
        menuBackground = ImageResManager.getInstance().buttonImageResource.getImageResource("menu/menubackground");
        
    }
    
    /** 
     * @see javax.swing.plaf.synth.SynthPainter#paintMenuBarBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     * @param context : SynthContext
     * @param g : Graphics
     * @param x : int 
     * @param y : int
     * @param w : int
     * @param h : int
     */
    public void paintMenuBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        // The bar image is stretched to the full bar size.
        g.drawImage(menubarBG,x,y,w,h,null);
    }

    /** 
     * @see javax.swing.plaf.synth.SynthPainter#paintMenuBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     * @param context : SynthContext
     * @param g : Graphics
     * @param x : int
     * @param y : int
     * @param w : int
     * @param h : int
     */
    public void paintMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        int state =context.getComponentState();
        // The cast assumes this is only called for JMenu components; anything else throws
        // ClassCastException.
        JMenu menu =(JMenu)context.getComponent();
        // Menus sitting directly on the menu bar use the bar images. Submenus inside a popup use
        // the popup look.
        if(menu.getParent() instanceof JMenuBar){
            //top-level menu: pressed background, otherwise the menubar item background
            if((state & SynthConstants.SELECTED) != 0){
                g.drawImage(menubarPressBG, x, y, w, h, null);
            }else{
            	g.drawImage(menubarItemBG, x, y, w, h, null);
            }  
        }else{
        	// Drawing order matters because each image covers the previous one: background first,
        	// then the highlight, then the arrow and the borders.
        	g.drawImage(menuBackground,x,y,w,h,null);
            ImageIcon ico = new ImageIcon( menuSubItemBG);
            if((state & SynthConstants.SELECTED) != 0){
            	// The highlight keeps a 3-pixel margin left and right and 2 pixels top and bottom.
            	// For example, w=100 and h=22 give a 94x18 image at (3,2).
            	g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
            	// The submenu arrow is drawn 14x15 at x+w-12, 2 pixels below the top.
            	g.drawImage(ico.getImage(),x + w - 12, y + 2,14, 15, null);
            }else if((state & SynthConstants.MOUSE_OVER) != 0){ 
            	// Mouse-over shows the highlight without the arrow.
            	g.drawImage(menubarBG,3,2,w - 6,h - 4,null);
                
            }else {
            	g.drawImage(null,x,y,w,h,null);
            	g.drawImage(ico.getImage(),x + w - 12, y + 2,14, 15, null);
            }
            // One-pixel left and right edges continue the popup's side borders through the submenu
            // row.
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
    }

    /** 
     * @see javax.swing.plaf.synth.SynthPainter#paintMenuItemBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     * 
     * @param context : SynthContext
     * @param g : Graphics
     * @param x : int
     * @param y : int
     * @param w : int
     * @param h : int
     */
    public void paintMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        int state =context.getComponentState();
        JMenuItem menu =(JMenuItem)context.getComponent();
        // The parent is cast to JPopupMenu, so an item placed anywhere else throws
        // ClassCastException.
        JPopupMenu pm = (JPopupMenu)menu.getParent();
        if((state & SynthConstants.SELECTED) != 0){
        	g.drawImage(menuitemBG,x,y,w,h,null);
        	g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
        	
        }else if((state & SynthConstants.MOUSE_OVER) != 0){ 
        	g.drawImage(menuitemBG,0,0,w,h,null);
        	g.drawImage(menubarBG,3,2,w - 6,h - 4,null);
                
        }else {
        		g.drawImage(menuitemBG,0,0,w,h,null);
                
        }
        if((state & SynthConstants.DISABLED) != 0){
        	// The disabled colour is set on the component itself and stays after painting.
        	context.getComponent().setForeground(ImageResource.defaultForeground);
        }
        // The first and last children are cast to JMenuItem, so a popup that starts or ends with a
        // separator or another component type throws ClassCastException.
        JMenuItem first=(JMenuItem)pm.getComponent(0);
        JMenuItem last=(JMenuItem)pm.getComponent(pm.getComponentCount() - 1);
        
        //draw the popup border: top edge on the first item, bottom edge on the last
        if(first==menu){
        	g.drawImage(menuBorderBG, 0, 0, w, 1, null);
        	g.drawImage(menuBorderBG, 0, 0, 1, h, null);
        	g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            
        }else if(last==menu){
        	g.drawImage(menuBorderBG, 0, 0, 1, h, null);
        	g.drawImage(menuBorderBG, w-1, 0, 1, h, null);
        	// The bottom edge is the last pixel row, at h-1.
        	g.drawImage(menuBorderBG, 0, h - 1, w, 1, null);
        	
        	 
        }else{
        	g.drawImage(menuBorderBG, 0, 0, 1, h, null);
        	g.drawImage(menuBorderBG, w-1, 0, 1, h, null);
            
        }
    }

    /** 
     * @see javax.swing.plaf.synth.SynthPainter#paintRadioButtonMenuItemBackground(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, int, int, int, int)
     * @param context : SynthContext
     * @param g : Graphics
     * @param x : int
     * @param y : int
     * @param w : int
     * @param h : int
     */
    public void paintRadioButtonMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h) {
        int state =context.getComponentState();
        JRadioButtonMenuItem rm =(JRadioButtonMenuItem)context.getComponent();
        JPopupMenu pm = (JPopupMenu)rm.getParent();
        ImageIcon ico = new ImageIcon(menuRadioItemBG);
        if((state & SynthConstants.SELECTED) != 0){
            g.drawImage(menuitemBG,x, y, w, h, null);
            // A selected radio item shows its 14x15 mark at the left edge, 2 pixels below the top.
            g.drawImage(ico.getImage(),x,y+2,14, 15, null);
        }else if((state & SynthConstants.MOUSE_OVER) != 0){ 
           g.drawImage(menuitemBG,x,y,w,h,null);
           // Unlike the submenu highlight, this one is offset by x and y. With x=0, y=0, w=100 and
           // h=22 it is drawn at (3,2) with size 94x18.
           g.drawImage(menubarBG,x + 3,y + 2,w - 6, h - 4,null);
        }else  {
           g.drawImage(menuitemBG,x,y,w,h,null);
        }
        Component first=pm.getComponent(0);
        // Both ends are kept as plain components, so a popup whose first or last child is any
        // other type is handled as well.
        Component last=pm.getComponent(pm.getComponentCount() - 1);
        
        // The border follows the same first, last and middle rule as plain menu items.
        if(first==rm){
        	g.drawImage(menuBorderBG, 0, 0, w, 1, null);
        	g.drawImage(menuBorderBG, 0, 0, 1, h, null);
        	g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            
        }else if(last==rm){
        	g.drawImage(menuBorderBG, 0, 0, 1, h, null);
        	g.drawImage(menuBorderBG, w-1, 0, 1, h, null);
        	g.drawImage(menuBorderBG, 0, h - 1, w, 1, null);
            
        }else{
        	g.drawImage(menuBorderBG, 0, 0, 1, h, null);
        	g.drawImage(menuBorderBG, w-1, 0, 1, h, null);
            
        }
    }
}
