/*
 * Synth style for table headers that hands out one shared TableHeaderPainter and reports the
 * configured header text color for every color request.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class TableHeaderSynthStyle extends DefaultSynthStyle {
    SynthPainter painter = null;
    
    Color tableHeadTextColor = null;
    
    /**
     * Reads the same color key the header painter uses, so the style and the installed renderer
     * agree on text color.
     */
    public TableHeaderSynthStyle()
    {
        tableHeadTextColor = ColorReader.getColorManagerInit().getColor("tableHeader", "foreground");
    }
    
    public SynthPainter getPainter(SynthContext context) {
        if (painter == null) {
            painter = new TableHeaderPainter();
        }
        return painter;
    }
    
    /**
     * Returns the header text color for every ColorType and every component state; the two checks
     * before the final return yield that same value.
     */
    @Override
    protected Color getColorForState(SynthContext context, ColorType color) {
        if (color == ColorType.TEXT_FOREGROUND){
            return tableHeadTextColor;
        }else if(color == ColorType.FOREGROUND){
            return tableHeadTextColor;
        }
        return tableHeadTextColor;
    } 
    

}
