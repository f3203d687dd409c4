/*
 * Supplies menu colours, item margins and a shared MenuPainter to Synth. Menus sitting directly in
 * a JMenuBar always get the menu-bar text colour. Every other case is resolved by state in
 * getColorForState. Static copies of the selection and disabled foregrounds are read by
 * CustomSynthGraphicsUtils when it draws menu item text.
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
     * Created on the first getPainter call and shared by all components this style instance
     * serves.
     */
    SynthPainter painter = null;
    
    //菜单横条文本初始颜色
    Color menuBarColor = null;
    
    protected Color defaultForegroundColor = 
        ColorReader.getColorManagerInit().getColor("menuItem", "defaultForegroundColor");
    
    protected Color selectionForegroundColor = 
        ColorReader.getColorManagerInit().getColor("menuItem", "selectionForegroundColor");
    
    protected Color disabledForegroundColor = 
        ColorReader.getColorManagerInit().getColor("menuItem", "disabledForegroundColor");
    
    /**
     * Read once, at class load. CustomSynthGraphicsUtils uses these without an instance.
     */
    protected static Color staticSelectionForegroundColor = 
        ColorReader.getColorManagerInit().getColor("menuItem", "selectionForegroundColor");
    
    protected static Color staticDisabledForegroundColor = 
        ColorReader.getColorManagerInit().getColor("menuItem", "disabledForegroundColor");
    
    public MenuSynthStyle()
    {
        menuBarColor = 
            ColorReader.getColorManagerInit().getColor("menuBar", "text");
    }

    @Override
    public SynthPainter getPainter(SynthContext context)
    {
        if (painter == null)
        {
            painter = new MenuPainter();
        }
        return painter;
    }

    @Override
    public Object get(SynthContext context, Object key)
    {
        // Keys are matched case-insensitively by their string form. Each of the four margin keys
        // yields a new Insets of 2 top, 4 left, 2 bottom and 2 right; every other key goes to the
        // inherited lookup.
        if (key.toString().equalsIgnoreCase("MenuItem.margin") || 
                key.toString().equalsIgnoreCase("RadioButtonMenuItem.margin") ||
                    key.toString().equalsIgnoreCase("Menu.margin") || 
                        key.toString().equalsIgnoreCase("CheckBoxMenuItem.margin"))
        {
            return new Insets(2, 4, 2, 2);
        }
        else if (key.toString().equalsIgnoreCase("RadioButtonMenuItem.margin"))
        {
            return new Insets(0, 8, 0, 0);
        }
        else
        {
            return super.get(context, key);
        }
    }

    @Override
    protected Color getColorForState(SynthContext context, ColorType color)
    {
        int state = context.getComponentState();
        
        // In the selected, focused or hovered state only TEXT_FOREGROUND gets a colour. A selected
        // radio item gets null even for that, and other colour types return null as well.
        if ((state & SynthConstants.SELECTED) != 0 || 
            (state & SynthConstants.FOCUSED) != 0 || 
                (state & SynthConstants.MOUSE_OVER) != 0)
        {   
        	//选中的单选菜单项不设置文字颜色
        	if (context.getComponent() instanceof JRadioButtonMenuItem
					&& (state & SynthConstants.SELECTED) != 0)
        	{
        	}
            else if (color == ColorType.TEXT_FOREGROUND)
            {
                return selectionForegroundColor;
            }
        }
        else if ((state & SynthConstants.DEFAULT) != 0 ||
                (state & SynthConstants.ENABLED) != 0)
        {   
            
            // Reached when DEFAULT or ENABLED is set and no selection flag is. Unlike
            // ButtonSynthStyle, DEFAULT here does not require DISABLED to be clear.
            if (color == ColorType.TEXT_BACKGROUND)
            {
                return defaultBackgroundColor;
            }
            else if (color == ColorType.TEXT_FOREGROUND)
            {
                return defaultForegroundColor;
            }
            else if (color == ColorType.BACKGROUND)
            {
                return defaultBackgroundColor;
            }
            else if (color == ColorType.FOREGROUND)
            {
                return defaultForegroundColor;
            }
            
        }
        else if ((state & SynthConstants.DISABLED) != 0)
        {
            // Only a state with none of the earlier flags gets here. For example, DISABLED alone
            // returns disabledForegroundColor for TEXT_FOREGROUND and FOREGROUND.
            if (color == ColorType.TEXT_BACKGROUND)
            {
                return disabledBackgroundColor;
            }
            else if (color == ColorType.TEXT_FOREGROUND)
            {
                return disabledForegroundColor;
            }
            else if (color == ColorType.BACKGROUND)
            {
                return disabledBackgroundColor;
            }
            else if (color == ColorType.FOREGROUND)
            {
                return disabledForegroundColor;
            }
        }
        
        // Null is returned for any state or colour type that no branch names.
        return null;
    }

	@Override
	public Color getColor(SynthContext context, ColorType type) {
		// The bar colour applies to every colour type and every state, so a hovered or open
		// top-level menu keeps it. Menus inside popups fall through to the state rules.
		if (context.getComponent() instanceof JMenu)
		{
			JMenu menu = (JMenu)context.getComponent();
			if (menu.getParent() instanceof JMenuBar)
				return menuBarColor;
		}
		return super.getColor(context, type);
	}
    
}
