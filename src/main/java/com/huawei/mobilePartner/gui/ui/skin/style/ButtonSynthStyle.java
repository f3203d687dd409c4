/*
 * Supplies button text colours, padding and a painter to Synth. Colours are read from the colour
 * manager at construction, with static copies of the selection and disabled foregrounds for code
 * that holds no style instance. getColor and getColorForState both give a button that carries an
 * icon the tool-button text colour for every colour type. Other components are coloured by state,
 * checked in order: pressed, selected or hovered first, then enabled, then disabled.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * 按钮组件 Style
 * 用来设置按钮的颜色
 */
public class ButtonSynthStyle extends DefaultSynthStyle
{
    /**
     * 按钮背景painter
     */
    SynthPainter painter = null;
    
    /**
     * 工具按钮文本颜色
     */
    Color toolButtonColor = null;
    
    /**
     * 默认、选中、禁用状态下的前景色
     */
    protected Color defaultForegroundColor = 
        ColorReader.getColorManagerInit().getColor("button", "defaultForegroundColor");
    
    protected Color selectionForegroundColor = 
        ColorReader.getColorManagerInit().getColor("button", "selectionForegroundColor");
    
    protected Color disabledForegroundColor = 
        ColorReader.getColorManagerInit().getColor("button", "disabledForegroundColor");
    
    /**
     * These static copies let CustomSynthGraphicsUtils colour button text without a style
     * instance. They are read once, when the class loads.
     */
    protected static Color staticSelectionForegroundColor = 
        ColorReader.getColorManagerInit().getColor("button", "selectionForegroundColor");
    
    protected static  Color staticDisabledForegroundColor = 
        ColorReader.getColorManagerInit().getColor("button", "disabledForegroundColor");
    
    /**
     * 构造函数
     */
    public ButtonSynthStyle()
    {
        toolButtonColor = 
            ColorReader.getColorManagerInit().getColor("toolButton", "text");
    }

    /**
     * 设定painter
     */
    @Override
    public SynthPainter getPainter(SynthContext context)
    {
        // The painter is created on first request and then shared by every component this style
        // instance serves.
        if (painter == null)
        {
            painter = new ButtonPainter();
        }
        return painter;
    }
    
    /**
     * 设置insets
     */
    @Override
    public Insets getInsets(SynthContext context, Insets insets)
    {
        // Each call returns a new Insets of 3 px top and bottom and 10 px left and right. The
        // insets argument is ignored.
        return new Insets(3, 10, 3, 10);
    }
    
    /**
     * 设置颜色
     */
    @Override
    public Color getColor(SynthContext context, ColorType type)
    {
        // Only a JButton with an icon short-circuits here. A button without one, or any other
        // component, goes to the inherited lookup.
        if (context.getComponent() instanceof JButton)
        {
            JButton button = (JButton)context.getComponent();
            if (button.getIcon() != null)
            {
                return toolButtonColor;
            }
        }
        
        return super.getColor(context, type);
    }
    
    /**
     * 设置颜色
     */
    @Override
    protected Color getColorForState(SynthContext context, ColorType color)
    {
        int state = context.getComponentState();
        
        if (context.getComponent() instanceof JButton)
        {
            JButton button = (JButton)context.getComponent();
            if (button.getIcon() != null)
            {
                return toolButtonColor;
            }
        }
        
        // Order matters: a state such as ENABLED|MOUSE_OVER matches this first branch, so
        // TEXT_FOREGROUND yields selectionForegroundColor rather than the default colour. This
        // branch does not name FOREGROUND, so that type falls through to null.
        if ((state & SynthConstants.PRESSED) != 0 || 
            (state & SynthConstants.SELECTED) != 0 || 
                (state & SynthConstants.MOUSE_OVER) != 0)
        {
            if (color == ColorType.TEXT_BACKGROUND)
            {
                // The background colours are inherited fields. Only the foregrounds are redefined
                // in this class.
                return selectionBackgroundColor;
            }
            else if (color == ColorType.TEXT_FOREGROUND)
            {
                return selectionForegroundColor;
            }
            else if (color == ColorType.BACKGROUND)
            {
                return selectionBackgroundColor;
            }
        }
        else if (((state & SynthConstants.DEFAULT) != 0 && (state & SynthConstants.DISABLED) == 0) ||
                (state & SynthConstants.ENABLED) != 0)
        {   
            
            // This branch is reached when ENABLED is set, or when DEFAULT is set without DISABLED.
            // A state with DEFAULT and DISABLED but no ENABLED goes on to the disabled branch.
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
        }
        // Null comes back for any colour type a branch does not name, and for a state that has
        // none of the tested flags.
        return null;
    }
}
