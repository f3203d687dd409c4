/*
 * Supplies Synth styling for menus and menu items: margins for the menu item lookup keys,
 * state-dependent text and background colours, and a MenuPainter created on first use. Colours are
 * read from the ColorReader colour manager each time a style is constructed. getColor gives a
 * top-level menu sitting on a menu bar the menu-bar text colour for every colour type. For every
 * other component it defers to the inherited lookup, which draws on getColorForState. A null from
 * getColorForState means this style supplies no colour for that state and type.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class MenuSynthStyle extends DefaultSynthStyle
{
    /**
     * Created on the first getPainter call and reused for every later context this style instance
     * handles.
     */
    SynthPainter painter = null;
    Color menuBarColor = null;
    protected Color defaultForegroundColor = ColorReader.getColorManagerInit().getColor("menuItem", "defaultForegroundColor");
    protected Color selectionForegroundColor = ColorReader.getColorManagerInit().getColor("menuItem", "selectionForegroundColor");
    protected Color disabledForegroundColor =  ColorReader.getColorManagerInit().getColor("menuItem", "disabledForegroundColor");
 
    public MenuSynthStyle(){
        // Read in the constructor, after the field initialisers have already loaded the three menu
        // item colours.
        menuBarColor = ColorReader.getColorManagerInit().getColor("menuBar", "text");
    }
    
    @Override
    public SynthPainter getPainter(SynthContext context) {
        if(painter == null){
            painter = new MenuPainter();
        }
        return painter;     
    }

    @Override
    public Object get(SynthContext context, Object key) {
        // Keys compare case-insensitively through toString, so a null key throws
        // NullPointerException. Each match gets a fresh Insets of top 2, left 4, bottom 2, right
        // 2, so a caller may change it without affecting other components.
        if(key.toString().equalsIgnoreCase("MenuItem.margin")
                || key.toString().equalsIgnoreCase("RadioButtonMenuItem.margin")
                || key.toString().equalsIgnoreCase("Menu.margin")
                || key.toString().equalsIgnoreCase("CheckBoxMenuItem.margin")){

            return new Insets(2, 4, 2, 2);
        }
        if(key.toString().equalsIgnoreCase("RadioButtonMenuItem.margin")){
            return new Insets(0, 8, 0, 0);
        }
        Object obj = super.get(context, key);
        return obj;
    }

    @Override
    protected Color getColorForState(SynthContext context, ColorType color) {
        // The highlight bits are tested before the enabled and disabled bits, so a state carrying
        // both ENABLED and MOUSE_OVER takes this first branch.
        int state = context.getComponentState();
        if((state & SynthConstants.MOUSE_OVER) != 0 
                || (state & SynthConstants.FOCUSED) != 0 
                || (state & SynthConstants.SELECTED) != 0){
            // A selected radio button menu item gets null for every colour type, before the type
            // checks below are reached.
            if(context.getComponent() instanceof JRadioButtonMenuItem){
                if((state & SynthConstants.SELECTED) != 0){
                    return null;
                }
            }
            if(color == ColorType.TEXT_BACKGROUND){
                return null;
            }else if(color == ColorType.TEXT_FOREGROUND){
                return selectionForegroundColor;
            }else if(color == ColorType.BACKGROUND){
                return null;
            }else if(color == ColorType.FOREGROUND){
            }
        }else if((state & SynthConstants.ENABLED) != 0 ||   //ENABLED
                (state & SynthConstants.DEFAULT) != 0){     //DEFAULT
            if(color == ColorType.TEXT_BACKGROUND){
                // defaultBackgroundColor and disabledBackgroundColor are inherited; only the
                // foreground colours come from the menuItem group here.
                return defaultBackgroundColor;
            }else if(color == ColorType.TEXT_FOREGROUND){
                return defaultForegroundColor;
            }else if(color == ColorType.BACKGROUND){
               return defaultBackgroundColor;
            }else if(color == ColorType.FOREGROUND){
                return defaultForegroundColor;
            }
        }else if((state & SynthConstants.DISABLED) != 0){
            if(color == ColorType.TEXT_BACKGROUND){
                return disabledBackgroundColor;
            }else if(color == ColorType.TEXT_FOREGROUND){
                return disabledForegroundColor;
            }else if(color == ColorType.BACKGROUND){
               return disabledBackgroundColor;
            }else if(color == ColorType.FOREGROUND){
                return disabledForegroundColor;
            }
        }
        return null;
    }

    @Override
    public Color getColor(SynthContext context, ColorType type) {
       
        // Only a JMenu whose direct parent is a JMenuBar qualifies; menus nested in popups fall
        // through to the inherited colours.
        if(context.getComponent() instanceof JMenu){
            JMenu menu = (JMenu)context.getComponent();
            if(menu.getParent() instanceof JMenuBar){
                return menuBarColor;
            }
        }
               
        return super.getColor(context, type);
    }
}
