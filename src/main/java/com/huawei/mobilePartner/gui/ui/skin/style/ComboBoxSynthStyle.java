/*
 * Supplies the Synth style for combo boxes: fixed 2-pixel insets, one lazily made ComboBoxPainter,
 * and colors read from the "comboBox" color entries and chosen by component state.
 * getColorForState tests the state flags in a fixed order and hands any color type or state it
 * does not match to DefaultSynthStyle.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class ComboBoxSynthStyle extends DefaultSynthStyle {

    /**
     * Created on the first getPainter call, then returned for every later context of this style
     * instance.
     */
    SynthPainter painter = null;
    /**
     * These fields hide the same-named ones in DefaultSynthStyle, so the inherited lookup still
     * reads the "default" colors while this class reads these.
     */
    protected Color defaultBackgroundColor = ColorReader.getColorManagerInit().getColor("comboBox", "defaultBackgroundColor");
    protected Color defaultForegroundColor = ColorReader.getColorManagerInit().getColor("comboBox", "defaultForegroundColor");
    protected Color selectionBackgroundColor = ColorReader.getColorManagerInit().getColor("comboBox", "selectionBackgroundColor");
    protected Color selectionForegroundColor = ColorReader.getColorManagerInit().getColor("comboBox", "selectionForegroundColor");
    protected Color disabledBackgroundColor = ColorReader.getColorManagerInit().getColor("comboBox", "disabledBackgroundColor");
    protected Color disabledForegroundColor = ColorReader.getColorManagerInit().getColor("comboBox", "disabledForegroundColor");

    
    public Insets getInsets(SynthContext ss, Insets insets) {
        // The passed insets object is ignored; a new 2-pixel inset on every side is returned on
        // each call.
        return new Insets(2, 2, 2, 2);
        
    }

    public SynthPainter getPainter(SynthContext ss)
    {
        if(painter == null){
            painter = new ComboBoxPainter();
        }
        
        return painter;
    }
    
    protected Color getColorForState(SynthContext context, ColorType type) {
        int state = context.getComponentState();
        // Pressed, selected and mouse-over all give the selection colors; for example ENABLED plus
        // MOUSE_OVER stops at the mouse-over test.
        if((state & SynthConstants.PRESSED) != 0){
            if(type == ColorType.TEXT_FOREGROUND)
                return selectionForegroundColor;
            else if(type == ColorType.BACKGROUND)
                return selectionBackgroundColor;
        }else if((state & SynthConstants.SELECTED) != 0){
            if(type == ColorType.TEXT_FOREGROUND)
                return selectionForegroundColor;
            else if(type == ColorType.BACKGROUND)
                return selectionBackgroundColor;
        } else if((state & SynthConstants.MOUSE_OVER) != 0){
            if(type == ColorType.TEXT_FOREGROUND)
                return selectionForegroundColor;
            else if(type == ColorType.BACKGROUND)
                return selectionBackgroundColor;
        }else if((state & SynthConstants.DEFAULT) != 0 || (state & SynthConstants.ENABLED) != 0){
            if(type == ColorType.TEXT_FOREGROUND)
                return defaultForegroundColor;
            else if(type == ColorType.BACKGROUND)
                return defaultBackgroundColor;
        }else if((state & SynthConstants.DISABLED) != 0){
            // Reached only when none of the earlier flags, ENABLED and DEFAULT included, is set.
            if(type == ColorType.BACKGROUND)
                return disabledBackgroundColor;
            else if(type == ColorType.TEXT_FOREGROUND)
                return disabledForegroundColor;
        }
        
        // Other color types such as TEXT_BACKGROUND land here, getting the superclass default text
        // colors or null.
        return super.getColorForState(context, type);
    }
}
