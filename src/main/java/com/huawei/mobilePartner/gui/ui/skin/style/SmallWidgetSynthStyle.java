/*
 * Synth style for small widgets that hands out one shared SmallWidgetPainter and, as a side effect
 * of getPainter, gives most components a TextEditorBorder. Colors come from the smallWidget and
 * radioCheckButtonText entries of ColorReader and are chosen by component state. Idle states (no
 * mouse-over, selection or press) use the default or disabled colors. Active states use the
 * selection colors, except for check boxes and radio buttons. Any ColorType not handled falls back
 * to the parent style. installDefaults also installs copy, paste, select-all and cut key bindings.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class SmallWidgetSynthStyle extends DefaultSynthStyle
{
    
    /**
     * Created on the first getPainter call and reused for every component this style instance
     * serves.
     */
    SynthPainter painter = null;
    
    /**
     * One border instance shared by every component this style gives a new border.
     */
    TextEditorBorder textBorder = null;
    
    protected Color defaultBackgroundColor = ColorReader.getColorManagerInit()
        .getColor("smallWidget", "defaultBackgroundColor");
    
    protected Color defaultForegroundColor = ColorReader.getColorManagerInit()
        .getColor("smallWidget", "defaultForegroundColor");
    
    protected Color selectionBackgroundColor = ColorReader.getColorManagerInit()
        .getColor("smallWidget", "selectionBackgroundColor");
    
    protected Color selectionForegroundColor = ColorReader.getColorManagerInit()
        .getColor("smallWidget", "selectionForegroundColor");
    
    protected Color disabledBackgroundColor = ColorReader.getColorManagerInit()
        .getColor("smallWidget", "disabledBackgroundColor");
    
    protected Color disabledForegroundColor = ColorReader.getColorManagerInit()
        .getColor("smallWidget", "disabledForegroundColor");
    
    /**
     * Check-box and radio-button colors, which getColor consults before any state-based logic.
     */
    Color radioDefaultBackgroundColor = ColorReader.getColorManagerInit().getColor(
        "radioCheckButtonText", "defaultBackgroundColor");
    
    Color radioDefaultForegroundColor = ColorReader.getColorManagerInit().getColor(
        "radioCheckButtonText", "defaultForegroundColor");
    
    Color radioDisabledBackgroundColor = ColorReader.getColorManagerInit().getColor(
        "radioCheckButtonText", "disabledBackgroundColor");
    
    Color radioDisabledForegroundColor = ColorReader.getColorManagerInit().getColor(
        "radioCheckButtonText", "disabledForegroundColor");
    
    /**
     * <默认构造函数>
     */
    public SmallWidgetSynthStyle()
    {
        super();
        
        textBorder = new TextEditorBorder();
        
    }
    
    /**
     * Besides returning the painter, this changes the component's border every time Synth asks for
     * it. The outer if has no braces, so it governs the whole if/else below, and text areas keep
     * their border untouched.
     */
    @Override
    public SynthPainter getPainter(SynthContext context)
    {
        if (! ( context.getComponent() instanceof JTextArea ))
            if (context.getComponent() instanceof JTextField)
            {
                // A text field created without a border stays borderless, which lets
                // SmallWidgetPainter.paintTextFieldBackground draw the panel image for it while it
                // is disabled; any other border is replaced. Subclasses of JTextField, such as
                // password and formatted fields, follow the same rule.
                if (context.getComponent().getBorder() == null)
                {
                    context.getComponent().setBorder(null);
                }
                else
                {
                    context.getComponent().setBorder(textBorder);
                }
            }
            else
            {
                // Every other component gets the text border, including check boxes and radio
                // buttons. Editor panes are the exception, and so are text panes, since they
                // extend JEditorPane.
                if (! ( context.getComponent() instanceof JEditorPane ))
                    context.getComponent().setBorder(textBorder);
            }
        
        if (painter == null)
        {
            painter = new SmallWidgetPainter();
        }
        return painter;
    }
    
    /**
     * Example: a JTextField in state ENABLED|MOUSE_OVER asking for TEXT_FOREGROUND takes the
     * active branch and gets selectionForegroundColor. The same field in plain ENABLED gets
     * defaultForegroundColor. A JCheckBox in a SELECTED state still gets defaultForegroundColor.
     */
    @Override
    protected Color getColorForState(SynthContext context, ColorType color)
    {
        
        int state = context.getComponentState();
        
        if (((state & SynthConstants.MOUSE_OVER) == 0)
            && ((state & SynthConstants.SELECTED) == 0)
            && ((state & SynthConstants.PRESSED) == 0))
        {
            
            // DEFAULT or ENABLED is tested before DISABLED, so it wins if both kinds of bit are
            // set.
            if (((state & SynthConstants.DEFAULT) != 0) || ((state & SynthConstants.ENABLED) != 0))
            {
                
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
        }
        else
        {
            
            if ( ( context.getComponent() instanceof JCheckBox ) || ( context.getComponent() instanceof JRadioButton ))
            {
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
            }
            else
            {
                if (color == ColorType.TEXT_BACKGROUND)
                {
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
        }
        
        // Reached for ColorTypes other than the three text and background types, and for idle
        // states that carry none of ENABLED, DEFAULT or DISABLED.
        return super.getColorForState(context, color);
    }
    
    /**
     * Check boxes and radio buttons are handled first, using the radioCheckButtonText palette.
     * Every other component then goes through the same rules as getColorForState.
     */
    @Override
    public Color getColor(SynthContext context, ColorType color)
    {
        
        int state = context.getComponentState();
        
        if ((context.getComponent() instanceof JRadioButton)
            || (context.getComponent() instanceof JCheckBox))
        {
            
            // When the component is enabled, every ColorType gets a value here, and any unlisted
            // type receives the default foreground. Example: an enabled JRadioButton asking for
            // FOREGROUND gets radioDefaultForegroundColor. When disabled, only the three listed
            // types are answered, and any other type falls through to the general rules.
            if (((state & SynthConstants.DISABLED) == 0))
            {
                if (color == ColorType.TEXT_BACKGROUND)
                {
                    return radioDefaultBackgroundColor;
                }
                else if (color == ColorType.TEXT_FOREGROUND)
                {
                    return radioDefaultForegroundColor;
                }
                else if (color == ColorType.BACKGROUND)
                {
                    return radioDefaultBackgroundColor;
                }
                else
                {
                    return radioDefaultForegroundColor;
                }
            }
            else
            {
                if (color == ColorType.TEXT_BACKGROUND)
                {
                    return radioDisabledBackgroundColor;
                }
                else if (color == ColorType.TEXT_FOREGROUND)
                {
                    return radioDisabledForegroundColor;
                }
                else if (color == ColorType.BACKGROUND)
                {
                    return radioDisabledBackgroundColor;
                }
            }
        }
        
        if (((state & SynthConstants.MOUSE_OVER) == 0)
            && ((state & SynthConstants.SELECTED) == 0)
            && ((state & SynthConstants.PRESSED) == 0))
        {
            
            if (((state & SynthConstants.DEFAULT) != 0) || ((state & SynthConstants.ENABLED) != 0))
            {
                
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
        }
        else
        {
            
            // Only a disabled check box or radio button with an unlisted ColorType can get here,
            // because every other case for them has already returned above.
            if ( ( context.getComponent() instanceof JCheckBox ) || ( context.getComponent() instanceof JRadioButton ))
            {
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
            }
            else
            {
                
                if (color == ColorType.TEXT_BACKGROUND)
                {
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
        }
        
        // Falls back to the parent's getColorForState rather than to its getColor.
        return super.getColorForState(context, color);
        
    }
    
    @Override
    public Object get(SynthContext context, Object key)
    {
        return super.get(context, key);
    }
    
    /**
     * Every component gets a fixed 3-pixel margin on all sides. The insets argument is not filled
     * in; a new object is returned on each call.
     */
    @Override
    public Insets getInsets(SynthContext context, Insets insets)
    {
        return new Insets(3, 3, 3, 3);
    }
    
    /**
     * Runs after the parent's defaults, so these maps are attached last.
     */
    @Override
    public void installDefaults(SynthContext context)
    {
        super.installDefaults(context);
        
       
        // Fresh maps are built on each install, so no two components share these binding maps.
        ActionMap actionMap = new ActionMap();
        
        InputMap inputMap = new InputMap();
        
        // Mac 系统使用 Command 键, 其余系统使用 Ctrl 键
        if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
        {
            // os.name must equal this value exactly, ignoring case. Both branches bind the same
            // four action names and differ only in the modifier mask.
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
                java.awt.event.InputEvent.META_DOWN_MASK), "ctrlc");
            
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V,
                java.awt.event.InputEvent.META_DOWN_MASK), "ctrlv");
            
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A,
                java.awt.event.InputEvent.META_DOWN_MASK), "ctrla");
            
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X,
                java.awt.event.InputEvent.META_DOWN_MASK), "ctrlx");
        }
        else
        {
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C,
                java.awt.event.InputEvent.CTRL_DOWN_MASK), "ctrlc");
            
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_V,
                java.awt.event.InputEvent.CTRL_DOWN_MASK), "ctrlv");
            
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A,
                java.awt.event.InputEvent.CTRL_DOWN_MASK), "ctrla");
            
            inputMap.put(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X,
                java.awt.event.InputEvent.CTRL_DOWN_MASK), "ctrlx");
        }
        
       
        // Each key name maps to a TextAction built with that same name, which pairs it with the
        // InputMap entries above.
        actionMap.put("ctrlc", new TextAction("ctrlc"));
        
        actionMap.put("ctrlv", new TextAction("ctrlv"));
        
        actionMap.put("ctrla", new TextAction("ctrla"));
        
        actionMap.put("ctrlx", new TextAction("ctrlx"));
        
        // The maps become the parents of the component's own action map and focused input map.
        // Bindings the component defines itself take precedence, these are consulted as a
        // fallback, and any earlier parent is replaced.
        context.getComponent().getActionMap().setParent(actionMap);
        
        context.getComponent().getInputMap().setParent(inputMap);
        
    }
    
}
