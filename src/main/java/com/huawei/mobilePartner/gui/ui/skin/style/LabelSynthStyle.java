package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

/**
 * <p>
 * Title: Label Style
 * </p>
 * <p>
 * Description: Custom the Painter and text color of the back of label which isn't opaque
 * </p>
 * 
 */
public class LabelSynthStyle extends DefaultSynthStyle {

    SynthPainter painter = null;

    /**
     * Colours are read once per style instance. The combo box text colour comes from the
     * "comboBox" section.
     */
    Color textColor = ColorReader.getColorManagerInit().
        getColor("label", "textforeground");
    
    Color profileNameColor = ColorReader.getColorManagerInit().
    getColor("label", "profileNameColor");
    
    Color comboBoxLabelColor = ColorReader.getColorManagerInit().
    getColor("comboBox", "defaultForegroundColor");
    
    /**
     * <p>
     * Title: Get Painter
     * </p>
     * <p>
     * Description: Get Painter
     * </p>
     * 
     * @param context
     *            : SynthContext
     * @return the Painter instance
     */
    public SynthPainter getPainter(SynthContext context)
    {
        // Created on first request and shared by all labels using this style instance.
        if(painter == null){
            painter = new LabelPainter();
        }
        
        return painter;
    }
    
    /** 
     * @see javax.swing.plaf.synth.SynthStyle#isOpaque
     * @param context : SynthContext
     * @return true or false
     */
    public boolean isOpaque(SynthContext context){
    	// Component.toString() includes the component name, so only the combo box list renderer is
    	// reported opaque. Every other label paints no background.
    	if (context.getComponent().toString().contains("ComboBox.listRenderer")) {
    		return true;
    	}
        return false;
    }
    
    /**
     * <p>
     * Title: Get color for state
     * </p>
     * <p>
     * Description: Get color for state
     * </p>
     * 
     * @param context : SynthContext
     * @param type : ColorType
     * @return the Color
     */
    protected Color getColorForState(SynthContext context, ColorType type) {
        if(context.getComponent() instanceof JLabel ){
            JLabel lable=(JLabel)context.getComponent(); 
            // A label whose text equals the profile name in the current language, ignoring case,
            // gets the profile colour. Labels with null text skip this check.
            if(lable.getText()!=null&&lable.getText().
                    equalsIgnoreCase(CustomizeInit.getLanguageBean().getOperation_1_ProfileName()))
            {
                return profileNameColor;
            }
            
        }
        // Any component whose toString() contains "ComboBox", by name or class, gets the combo box
        // colour. The profile-name check above takes precedence.
        if(context.getComponent().toString().contains("ComboBox")){
            return comboBoxLabelColor;
        }
     
    	// Every colour type, backgrounds included, resolves to this colour, so this method never
    	// returns null.
    	return textColor;
    }
}
