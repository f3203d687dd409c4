/*
 * Paints the skinned backgrounds of menu bars, menus, plain menu items and radio menu items by
 * stretching images over the area Synth passes in. The constructor loads every image once from the
 * shared ImageResManager readers. Each paint method then picks images from the bit flags in the
 * context's component state. Entries inside a popup also draw thin border strips, choosing which
 * edges of the popup outline they own from their position among the popup's children. Submenu
 * entries draw an arrow image, which rotateImage180Degrees flips when the layout setting is not
 * LTR.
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
 * MenuSynthStyle creates one instance on its first getPainter call, and every menu component that
 * style paints then uses it, so these images are shared by all of them.
 */
class MenuPainter extends DefaultPainter
{
    /**
     * All images are filled in the constructor. menubarBG is also the inset highlight bar for
     * hovered or selected popup entries.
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
    
    public MenuPainter()
    {
        menubarBG =
                ImageResManager.getInstance().menubarImageResource
                        .getImageResource("menu/menubarBG");
        menubarMouseOverBG =
                ImageResManager.getInstance().menubarImageResource.getImageResource(
                        "menu/menubarMouseOverBG");
        menubarPressBG =
                ImageResManager.getInstance().menubarImageResource.getImageResource(
                        "menu/menubarPressBG");
        menubarItemBG =
                ImageResManager.getInstance().menubarImageResource.getImageResource(
                        "menu/menubarItemBG");
        menuitemBG =
                ImageResManager.getInstance().menubarImageResource.getImageResource(
                        "menu/menuitemBG");
        menuSubItemBG =
                ImageResManager.getInstance().menubarImageResource.getImageResource(
                        "menu/menuSubItemBG");
        menuBorderBG =
                ImageResManager.getInstance().menubarImageResource.getImageResource(
                        "menu/menuBorderBG");
        menuRadioItemBG =
                ImageResManager.getInstance().menubarImageResource.getImageResource(
                        "menu/menuRadioItemBG");
        // This is the only image read from the window-controls reader rather than the menu-bar
        // reader.
        menuBackground =
                ImageResManager.getInstance().buttonImageResource.getImageResource(
                        "menu/menubackground");
        
    }
    
    @Override
    public void paintMenuBarBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // The bar image is stretched over the full w by h area, whatever the state.
        g.drawImage(menubarBG, x, y, w, h, null);
    }
    
    @Override
    public void paintMenuBackground(SynthContext context, Graphics g, int x, int y, int w, int h)
    {
        // State is a bit mask of SynthConstants flags, so each test isolates one flag. Several
        // flags can be set at once and the first matching branch wins: SELECTED|MOUSE_OVER takes
        // the SELECTED branch.
        int state = context.getComponentState();
        // Precondition: the context's component must be a JMenu, or this cast throws
        // ClassCastException.
        JMenu menu = (JMenu)context.getComponent();
        // 菜单栏横条
        if (menu.getParent() instanceof JMenuBar)
        {
            // For a menu sitting directly in the bar, SELECTED marks it as the open menu, which
            // gets the pressed image. Otherwise it gets the plain bar-item image.
            if ((state & SynthConstants.SELECTED) != 0)
            {
                g.drawImage(menubarPressBG, x, y, w, h, null);
                
            }
            else
            {
            	g.drawImage(menubarItemBG, x, y, w, h, null);            	
            }
        }
        // 菜单纵向部分
        else
        {
            // Any layout value other than LTR, compared case-insensitively, takes the mirrored
            // branch. A null value does too, because equalsIgnoreCase returns false for null.
            if ("LTR".equalsIgnoreCase(CustomizeInit.getLanguageBean().getIDS_LAYOUT_STYLE()))
            {
                // The popup fill is drawn first so that the highlight, arrow and border strips
                // paint on top of it.
                g.drawImage(menuBackground, x, y, w, h, null);
                // Wrapping the image in an ImageIcon waits for it to finish loading, so drawImage
                // gets a complete image.
                ImageIcon icon = new ImageIcon(menuSubItemBG);
                if ((state & SynthConstants.SELECTED) != 0)
                {
                    // The highlight is inset 3 px left and right and 2 px top and bottom. For w =
                    // 120 and h = 22 it covers (3,2) to (117,20), a 114 by 18 area.
                    g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
                    // The 14 by 15 arrow starts 12 px before the right edge. With x = 0 and w =
                    // 120 it is drawn at x = 108.
                    g.drawImage(icon.getImage(), x + w - 12, y + 2, 14, 15, null);
                }
                else if ((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    // Hover without selection shows only the highlight, with no arrow.
                    g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
                }
                else
                {
                    g.drawImage(menuitemBG, x, y, w, h, null);
                    g.drawImage(icon.getImage(), x + w - 12, y + 2, 14, 15, null);
                }
                
                
                
                // One-pixel strips down the left and right columns make this entry part of the
                // popup's vertical outline.
                g.drawImage(menuBorderBG, 0, 0, 1, h, null);
                g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            
            }
            else
            {
                g.drawImage(menuBackground, x, y, w, h, null);
                ImageIcon icon = new ImageIcon(menuSubItemBG);
                // The arrow is turned to point the other way for right-to-left layouts. The
                // rotation is recomputed on every paint.
                Image image = rotateImage180Degrees(icon.getImage());
                if ((state & SynthConstants.SELECTED) != 0)
                {
                    g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
                    // In the mirrored layout the arrow sits at the left edge, 2 px in from the
                    // top-left corner.
                    g.drawImage(image, 2, 2, 14, 15, null);
                }
                else if ((state & SynthConstants.MOUSE_OVER) != 0)
                {
                    g.drawImage(menubarBG, 3, 2, w - 6, h - 4, null);
                }
                else
                {
                    g.drawImage(menuitemBG, x, y, w, h, null);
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
        // Precondition: the item's parent must be a JPopupMenu, or this cast throws.
        JPopupMenu popupMenu = (JPopupMenu)menu.getParent();
        
        // Selected and hovered items both get the item background plus the same inset highlight
        // used for submenus. The plain state gets only the background.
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
        // For disabled items the foreground is set on the component itself during painting, so the
        // change stays on the component after this call.
        if ((state & SynthConstants.DISABLED) != 0)
        {
            context.getComponent().setForeground(ImageResource.defaultForeground);
        }
        
        // The first and last popup children are compared with this item by identity. That decides
        // which horizontal edge it draws, so stacked items form a closed box: the first draws top
        // and sides, middle items draw sides only, the last draws sides and bottom. Both ends are
        // cast to JMenuItem, so those children must be menu items.
        JMenuItem startItem = (JMenuItem)popupMenu.getComponent(0);
        JMenuItem endItem = 
                (JMenuItem)popupMenu.getComponent(popupMenu.getComponentCount() - 1);
        // 第一个组件
        if (startItem == menu)
        {
            // A lone item is both first and last. This branch wins, so only the top and side
            // strips are drawn.
            g.drawImage(menuBorderBG, 0, 0, w, 1, null);
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
        // 最后一个组件
        else if (endItem == menu)
        {
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            // The bottom strip is the last pixel row, y = h - 1. For h = 22 that is row 21.
            g.drawImage(menuBorderBG, 0, h - 1, w, 1, null);
        }
        // 中间组件
        else
        {
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
    }
    
    @Override
    public void paintRadioButtonMenuItemBackground(SynthContext context, Graphics g, int x, int y,
            int w, int h)
    {
        int state = context.getComponentState();
        JRadioButtonMenuItem rm = (JRadioButtonMenuItem)context.getComponent();
        // Precondition: the component is a JRadioButtonMenuItem whose parent is a JPopupMenu;
        // either cast throws otherwise.
        JPopupMenu popupMenu = (JPopupMenu)rm.getParent();
        
        ImageIcon icon = new ImageIcon(menuRadioItemBG);
        // A selected radio item shows its 14 by 15 mark image at the left edge, 2 px down, over
        // the plain background and without the highlight. Hover alone draws the highlight, here
        // offset by x and y.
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
        
        // The first and last children of the popup may be any component; they are compared with
        // this item by identity.
        Component startItem = 
                popupMenu.getComponent(0);
        Component endItem = 
                popupMenu.getComponent(popupMenu.getComponentCount()
                        - 1);
        // 第一个组件
        if (startItem == rm)
        {
            // This uses the same edge rule as plain items: the first entry draws top and sides,
            // the last draws sides and bottom, the others draw sides only.
            g.drawImage(menuBorderBG, 0, 0, w, 1, null);
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
        // 最后一个组件
        else if (endItem == rm)
        {
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
            g.drawImage(menuBorderBG, 0, h - 1, w, 1, null);
        }
        // 中间组件
        else
        {
            g.drawImage(menuBorderBG, 0, 0, 1, h, null);
            g.drawImage(menuBorderBG, w - 1, 0, 1, h, null);
        }
    }
    
    /**
     * 将图片旋转180度
     */
    public BufferedImage rotateImage180Degrees(Image image)
    {
        // The size is read from the image as loaded. Image reports -1 for a dimension it does not
        // yet know, so the image must already be fully loaded, as the ImageIcon wrapping above
        // ensures.
        int w = image.getWidth(null);
        int h = image.getHeight(null);
        // Redrawing the image into an ARGB buffer gives the transform op a BufferedImage that
        // keeps transparency.
        BufferedImage sourceBI = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = (Graphics2D)sourceBI.getGraphics();
        g.drawImage(image, 0, 0, null);
        // Translating by (w, h) and then rotating 180 degrees maps a point (px, py) to (w - px, h
        // - py), so the turned image lands back inside the same w by h box. For a 14 by 15 image,
        // the source corner (0, 0) ends at (14, 15).
        AffineTransform at = new AffineTransform();
        at.translate(w, h);
        BufferedImage targetBI = new BufferedImage(w, h, sourceBI.getType());
        at.rotate(Math.toRadians(180));
        AffineTransformOp ato = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
        targetBI = ato.filter(sourceBI, null);
        return targetBI;
    }
}
