/*
 * Styles trees through Synth with fixed layout values answered from get, colours chosen by
 * component state, a fixed inset, and a TreePainter created on first use. The six tree colours are
 * read from the tree group of the ColorReader colour manager as each instance is built. The
 * instance initialiser then copies them into five global UIManager Tree keys, so creating any
 * instance changes those defaults for later lookups.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthConstants;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class OptionTreeSynthStyle extends DefaultSynthStyle
{    
    /**
     * Returned from get as Integer and Boolean values through autoboxing.
     */
    int leftChildIndent = 20;
    boolean drawVerticalLines = false;
    int rowHeight = 20;

    /**
     * These declarations hide any inherited fields of the same names, so methods in this class
     * read the tree colours while inherited code keeps using its own fields.
     */
    protected Color defaultBackgroundColor = ColorReader.getColorManagerInit().getColor("tree", "defaultBackgroundColor");
    protected Color defaultForegroundColor = ColorReader.getColorManagerInit().getColor("tree", "defaultForegroundColor");
    protected Color selectionBackgroundColor = ColorReader.getColorManagerInit().getColor("tree", "selectionBackgroundColor");
    protected Color selectionForegroundColor = ColorReader.getColorManagerInit().getColor("tree", "selectionForegroundColor");
    protected Color disabledBackgroundColor = ColorReader.getColorManagerInit().getColor("tree", "disabledBackgroundColor");
    protected Color disabledForegroundColor = ColorReader.getColorManagerInit().getColor("tree", "disabledForegroundColor");

    SynthPainter painter = null;
    {
        // Runs after the field initialisers above, because Java executes initialisers in textual
        // order, so the colours are already loaded when they are written to UIManager.
        // Tree.selectionBorderColor reuses the default background.
        UIManager.put("Tree.selectionBackground", this.selectionBackgroundColor);
        UIManager.put("Tree.selectionForeground", this.selectionForegroundColor);
        UIManager.put("Tree.textBackground", this.defaultBackgroundColor);
        UIManager.put("Tree.textForeground", this.defaultForegroundColor);
        UIManager.put("Tree.selectionBorderColor", this.defaultBackgroundColor);
    }

    @Override
    public Object get(SynthContext context, Object key) {
        if(key instanceof String){
            if(((String)key).equalsIgnoreCase("Tree.leftChildIndent")){
                return leftChildIndent;
            }else if(((String)key).equalsIgnoreCase("Tree.drawVerticalLines")){
                return drawVerticalLines;
            }else if(((String)key).equalsIgnoreCase("Tree.rowHeight")){
                return rowHeight;
            }
        }
        // Any key other than the three names, including a non-String key, yields null; the
        // inherited lookup is never consulted.
        return null;
    }

    @Override
    protected Color getColorForState(SynthContext context,ColorType color) {
        int state = context.getComponentState();

        // Pressed, selected and mouse-over rows share the selection colours. These bits are tested
        // before ENABLED, so a selected enabled row takes this branch.
        if((state & SynthConstants.PRESSED) != 0 || (state & SynthConstants.SELECTED) != 0 ||       
                (state & SynthConstants.MOUSE_OVER) != 0){        		
            if(color == ColorType.TEXT_BACKGROUND){
                return selectionBackgroundColor;
            }else if(color == ColorType.TEXT_FOREGROUND){
                return selectionForegroundColor;
            }else if(color == ColorType.BACKGROUND){
                // Only the text colours change with selection; BACKGROUND and FOREGROUND give null
                // here.
                return null;
            }else if(color == ColorType.FOREGROUND){
                return null;
            }
        }else if((state & SynthConstants.ENABLED) != 0 ||   //ENABLED
                (state & SynthConstants.DEFAULT) != 0){     //DEFAULT
            if(color == ColorType.TEXT_BACKGROUND){
                return defaultBackgroundColor;
            }else if(color == ColorType.TEXT_FOREGROUND){
                return defaultForegroundColor;
            }else if(color == ColorType.BACKGROUND){
                return defaultBackgroundColor;
            }else if(color == ColorType.FOREGROUND){
                // FOREGROUND is null in every state; only the text foreground is themed.
                return null;
            }
        }else if((state & SynthConstants.DISABLED) != 0){
            if(color == ColorType.TEXT_BACKGROUND){
                return disabledBackgroundColor;
            }else if(color == ColorType.TEXT_FOREGROUND){
                return disabledForegroundColor;
            }else if(color == ColorType.BACKGROUND){
                return disabledBackgroundColor;
            }else if(color == ColorType.FOREGROUND){
                return null;
            }
        }
        return null;
    }

    @Override
    public SynthPainter getPainter(SynthContext context) {
        if(painter == null){
            painter = new TreePainter();
        }
        return painter;
    }

    @Override
    public Insets getInsets(SynthContext context, Insets insets) {
        // Ignores both arguments and builds a new object on each call, with a left inset of -20
        // and zero on the other sides.
        return new Insets(0, -20, 0, 0);
    }
}
