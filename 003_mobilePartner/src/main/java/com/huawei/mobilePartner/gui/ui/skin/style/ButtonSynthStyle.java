/*
 * Supplies the Synth style for buttons: a shared ButtonPainter for drawing, fixed padding, and
 * colors chosen by component state from the skin's color configuration. The button and toolButton
 * colors are read once in the constructor through ColorReader. The background colors used below
 * are fields inherited from DefaultSynthStyle. Any JButton carrying an icon is answered with the
 * tool button text color for every color type, before its state is looked at.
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

public class ButtonSynthStyle extends DefaultSynthStyle
{
    /**
     * Created on the first getPainter call and returned for every later context, so its images
     * load once per style instance.
     */
    SynthPainter painter = null;
    /**
     * Text color for JButtons that have an icon. Both getColor and getColorForState return it
     * ahead of any state logic.
     */
    Color toolButtonColor = null;

    /**
     * 默认的前景色
     */
    protected Color defaultForegroundColor = null;

    /**
     * 选中时的前景色
     */
    protected Color selectionForegroundColor = null;
    
    /**
     * 失效时的前景色
     */
    protected Color disabledForegroundColor = null;
    

    public ButtonSynthStyle()
    {
        defaultForegroundColor = ColorReader.getColorManagerInit().getColor("button","defaultForegroundColor");
        
        selectionForegroundColor = ColorReader.getColorManagerInit().getColor("button","selectionForegroundColor");
        
        disabledForegroundColor = ColorReader.getColorManagerInit().getColor("button","disabledForegroundColor");
        
        toolButtonColor = ColorReader.getColorManagerInit().getColor("toolButton","text");
    }

    /**
     * @param context SynthContext
     * @return SynthPainter
     * @see javax.swing.plaf.synth.SynthStyle#getPainter(SynthContext)
     */
    public SynthPainter getPainter(SynthContext context)
    {
        if (painter == null)
        {
            painter = new ButtonPainter();
        }

        return painter;
    }

    /**
     * Every button gets the same padding whatever the context: 3 px top and bottom and 10 px left
     * and right, returned as a new Insets object.
     */
    public Insets getInsets(SynthContext context, Insets insets)
    {
        return new Insets(3, 10, 3, 10);
    }

    /**
     * @param context SynthContext
     * @param type ColorType
     * @return Color
     * @see javax.swing.plaf.synth.SynthStyle#getColor(SynthContext, ColorType)
     */
    public Color getColor(SynthContext context, ColorType type)
    {
        // For an icon button, this bypasses super.getColor for every ColorType; buttons without an
        // icon use the inherited lookup.
        if (context.getComponent() instanceof JButton)
        {
            JButton b = (JButton) context.getComponent();
            if (null != b.getIcon() )
            {
                return toolButtonColor;
            }
        }

        return super.getColor(context, type);
    }

    /**
     * @param context SynthContext
     * @param type ColorType
     * @return Color
     * @see javax.swing.plaf.synth.SynthStyle#getColorForState(SynthContext, ColorType)
     */
    protected Color getColorForState(SynthContext context, ColorType type)
    {
        // The groups below are tested in order, so a state with both PRESSED and DISABLED gets
        // selection colors.
        int state = context.getComponentState();

        if (context.getComponent() instanceof JButton)
        {
            JButton b = (JButton)context.getComponent();

            if (null != b.getIcon() )
            {
                return toolButtonColor;
            }
        }
        
        // PRESSED, SELECTED and MOUSE_OVER share the selection colors. A FOREGROUND request in
        // this group is not answered and falls through to null.
        if ((state & SynthConstants.PRESSED) != 0 ||
            (state & SynthConstants.SELECTED) != 0 ||
                (state & SynthConstants.MOUSE_OVER) != 0 )
        {
            
                if (type == ColorType.TEXT_BACKGROUND)
                {
                    return selectionBackgroundColor;
                }

                if (type == ColorType.TEXT_FOREGROUND)
                {
                    return selectionForegroundColor;
                }

                if (type == ColorType.BACKGROUND)
                {
                    return selectionBackgroundColor;
                }
            
        }
        else if (((state & SynthConstants.DEFAULT) != 0 && (state & SynthConstants.DISABLED) == 0) || (state & SynthConstants.ENABLED) != 0 )
        {
                // This group is reached by any ENABLED state, or by DEFAULT without DISABLED. For
                // example, ENABLED|FOCUSED asking for TEXT_FOREGROUND gets defaultForegroundColor.
                if (type == ColorType.TEXT_BACKGROUND)
                {
                    return defaultBackgroundColor;                    
                }

                if (type == ColorType.TEXT_FOREGROUND)
                {
                    return defaultForegroundColor;
                }

                if (type == ColorType.BACKGROUND)
                {
                    return defaultBackgroundColor;
                }
                
                if (type == ColorType.FOREGROUND)
                {
                    return defaultForegroundColor;
                }
                
        }
        else if ((state & SynthConstants.DISABLED) != 0)
        {            
                // Only states with DISABLED and none of the bits tested above arrive here.
                // FOREGROUND again yields null.
                if (type == ColorType.TEXT_BACKGROUND)
                {
                    return disabledBackgroundColor;
                }

                if (type == ColorType.TEXT_FOREGROUND)
                {
                    return disabledForegroundColor;
                }

                if (type == ColorType.BACKGROUND)
                {
                    return disabledBackgroundColor;
                }
        }

        // 都不匹配时返回null
        return null;
    }
}
