/*
 * Skins Swing menus for a Synth look and feel by drawing images in place of the default painting.
 * The constructor loads each image once from the image resource manager. Each paint method then
 * picks images by the component's Synth state bits and by where the component sits: in the menu
 * bar or in a popup, and as the first, last or middle child of that popup. Submenu arrows depend
 * on the layout direction from the language settings, and right-to-left layouts use a copy of the
 * arrow turned by rotateImage180Degrees.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.ImageResManager;
import com.huawei.mobilePartner.gui.ui.skin.ImageResource;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;

/**
 * Painter class for menu component.
 */
class MenuPainter extends DefaultPainter
{
    /**
     * Images are loaded once in the constructor and shared by every paint call on this painter;
     * menubarBG also serves as the hover and selection highlight inside popups.
     */
    Image menubarBG = null;
    
    Image menubarMouseOverBG = null;
    
    Image menubarPressBG = null;
    
    Image menubarItemBG = null;
    
    Image menuSubItemBG = null;
    
    Image menuitemBG = null;
    
    Image menuBorderBG = null;
    
    Image menuRadioItemBG = null;
    
    Image menuBackground = null;
    
    /**
     * All images come from the menu bar image set except menuBackground, which is read from the
     * button image set.
     */
    public MenuPainter()
    {
        menubarBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarBG");
        menubarMouseOverBG =
            ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarMouseOverBG");
        menubarPressBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarPressBG");
        menubarItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menubarItemBG");
        menuitemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuitemBG");
        menuSubItemBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuSubItemBG");
        menuBorderBG = ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuBorderBG");
        menuRadioItemBG =
            ImageResManager.getInstance().menubarImageResource.getImageResource("menu/menuRadioItemBG");
        menuBackground =
            ImageResManager.getInstance().buttonImageResource.getImageResource("menu/menubackground");
    }
    
    @Override
    public void paintMenuBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // The image is stretched over the whole bar area whatever its own size.
        g.drawImage(menubarBG, x, y, w, h, null);
    }
    
    @Override
    public void paintMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        int state = context.getComponentState();
        JMenu menu = (JMenu)context.getComponent();
        
        // A JMenu whose parent is the menu bar is a top-level title; any other JMenu is a submenu
        // inside a popup and gets the arrow and border drawing below.
        if (menu.getParent() instanceof JMenuBar)
        {
            if ((state & SynthConstants.SELECTED) != 0)
            {
                g.drawImage(menubarPressBG, x, y, w, h, null);
            }
            else
            {
                g.drawImage(menubarItemBG, x, y, w, h, null);
            }
        }
        else
        {
            // The layout direction decides where the submenu arrow goes: on the right edge in
            // left-to-right layouts, and on the left edge as a turned copy otherwise.
            if ("LTR".equalsIgnoreCase(CustomizeInit.getLanguageBean().getIDS_LAYOUT_STYLE()))
            {
            	  
               g.drawImage(menuBackground ,x, y, w, h, null);    
               // Wrapping the image in an ImageIcon waits for it to load, so its size is known
               // when it is drawn or turned.
               ImageIcon icon= new ImageIcon(menuSubItemBG);
               
               if ((state & SynthConstants.SELECTED) != 0)
               {
            	   // The highlight is inset 3 pixels horizontally and 2 vertically, so for w = 100
            	   // and h = 20 it covers 94 by 16 pixels from (3, 2). The arrow is 14 by 15
            	   // pixels at x + w - 12, which is x + 88 for w = 100. A hovered but unselected
            	   // submenu gets the highlight without the arrow.
            	   g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
            	   g.drawImage(icon.getImage(), x + w-12, y + 2, 14, 15, null);
               }
               else if ((state & SynthConstants.MOUSE_OVER) != 0)
               {
            	   g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null); 
               }
               else
               {                 
            	   g.drawImage(null, x, y, w, h, null);
            	   g.drawImage(icon.getImage(), x + w-12, y + 2, 14, 15, null);
               }
               // One-pixel columns at the left and right edges line up with the side borders drawn
               // by the item painters above and below this submenu.
               g.drawImage(menuBorderBG, 0, 0, 1, h, null);
               g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            }
            else
            {
            	
               g.drawImage(menuBackground ,x, y, w, h, null);
               ImageIcon icon= new ImageIcon(menuSubItemBG);
               // A new turned image is built on every paint of a right-to-left submenu.
               Image image = rotateImage180Degrees(icon.getImage());
               
               if ((state & SynthConstants.SELECTED) != 0)
               {
            	   g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
            	   g.drawImage(image, 2, 2, 14, 15, null);
               }
               else if ((state & SynthConstants.MOUSE_OVER) != 0)
               {
                  g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);         
               }
               else
               {                 
                  g.drawImage(null, x, y, w, h, null);
            	  
                  g.drawImage(image, 2, 2, 14, 15, null);
               }
               g.drawImage(menuBorderBG, 0, 0, 1, h, null);
               g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            }
        }
    }
    
    @Override
    public void paintMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        int state = context.getComponentState();
        JMenuItem menu = (JMenuItem)context.getComponent();
        // The parent is cast to JPopupMenu, so this painter requires the item to sit directly in a
        // popup.
        JPopupMenu popupMenu = (JPopupMenu)menu.getParent();
        
        // Selected and hovered items both get the inset highlight on top of the item background.
        if ((state & SynthConstants.SELECTED) != 0)
        {
            g.drawImage(menuitemBG, x, y, w, h, null);
            g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
        }
        else if ((state & SynthConstants.MOUSE_OVER) != 0)
        {
            g.drawImage(menuitemBG, 0, 0, w, h, null);
            g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
        }
        else
        {
            g.drawImage(menuitemBG, 0, 0, w, h, null);
        }
        
        if ((state & SynthConstants.DISABLED) != 0)
        {
            // Painting a disabled item also sets its foreground to the shared default colour, so
            // the component itself is changed, not just this paint.
            context.getComponent().setForeground(ImageResource.defaultForeground);
        }
        
        // Both the first and the last popup child are cast to JMenuItem, so each must be a menu
        // item. A popup with a single item matches the first branch and gets top and side lines
        // but no bottom line.
        JMenuItem startItem = (JMenuItem)popupMenu.getComponent(0);
        JMenuItem endItem = (JMenuItem)popupMenu.getComponent(popupMenu.getComponentCount() - 1);
        
        if (startItem == menu)
        {
            // A top line across the full width plus both side columns.
            g.drawImage(menuBorderBG, 0, 0, w, 1, null);
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
        else if (endItem == menu)
        {
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            // The bottom line at row h - 1 closes the popup frame.
            g.drawImage(menuBorderBG, 0, h - 1, w, 1, null);
        }
        else
        {
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
    }
    @Override
    public void paintRadioButtonMenuItemBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        int state = context.getComponentState();
        JRadioButtonMenuItem rm = (JRadioButtonMenuItem)context.getComponent();
        JPopupMenu popupMenu = (JPopupMenu)rm.getParent();
        // The first and last children of this popup get the top and bottom border lines drawn
        // below.
        ImageIcon icon= new ImageIcon(menuRadioItemBG);
        
        // A selected radio item shows the 14 by 15 radio image at the item's left edge with no
        // highlight, while a hovered one gets the highlight at x + 3, y + 2.
        if ((state & SynthConstants.SELECTED) != 0)
        {
            g.drawImage(menuitemBG, x, y, w, h, null); 
            g.drawImage(icon.getImage(), x, y + 2, 14, 15, null);  
        }
        else if ((state & SynthConstants.MOUSE_OVER) != 0)
        {
            g.drawImage(menuitemBG, x, y, w, h, null);
            g.drawImage(menubarBG, x + 3, y + 2, w - 6, h - 4, null);
        }   
        else
        {
            g.drawImage(menuitemBG, x, y, w, h, null);
        }
      
        // These are compared by identity only, so any component type may sit first or last here,
        // unlike the casts in paintMenuItemBackground.
        Component startItem = popupMenu.getComponent(0);
        Component endItem = popupMenu.getComponent(popupMenu.getComponentCount() - 1);
        
        if (startItem == rm)
        {
            g.drawImage(menuBorderBG, 0, 0, w, 1, null);
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
        else if (endItem == rm)
        {
          g.drawImage(menuBorderBG, 0, 0, 1, h, null);
          g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
          g.drawImage(menuBorderBG, 0, h - 1, w, 1, null);
        }
        else
        {
          g.drawImage(menuBorderBG, 0, 0, 1, h, null);
          g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
    }
    /**
     * Returns a new ARGB image turned half a turn. The source is first drawn into an ARGB buffer
     * so the transform op has a BufferedImage to work on. Translating by (w, h) and then rotating
     * 180 degrees maps a pixel at (px, py) to (w - px, h - py), so for a 14 by 15 image the
     * top-left corner lands at (14, 15) and the result keeps the same bounds. The image must
     * already be loaded, since getWidth and getHeight return -1 otherwise and the buffer
     * constructor rejects that size.
     */
    public BufferedImage rotateImage180Degrees(Image image)
	  {
		int w=image.getWidth(null);
	    int h=image.getHeight(null);
	    BufferedImage sourceBI = new BufferedImage(w,h, BufferedImage.TYPE_INT_ARGB);
	    Graphics2D g = (Graphics2D) sourceBI.getGraphics();
	    g.drawImage(image, 0, 0, null);
	    AffineTransform at = new AffineTransform();
	    at.translate(w,h);
	    BufferedImage targetBI = new BufferedImage(w,h,sourceBI.getType());
	    at.rotate(Math.toRadians(180));
	    AffineTransformOp ato = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
	    // With a null destination, filter creates the result image itself, so the targetBI made
	    // above is replaced.
	    targetBI = ato.filter(sourceBI, null);
	    return targetBI;
	  }
}
