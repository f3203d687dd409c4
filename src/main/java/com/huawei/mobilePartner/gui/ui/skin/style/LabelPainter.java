package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;
import com.huawei.mobilePartner.gui.ui.skin.CustomListCellRenderer;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.plaf.synth.SynthContext;

/**
 * <p>
 * Title: Label Painter
 * </p>
 * <p>
 * Description: custom the painting method of goal property,
 * overwrite the paintLabelBackground method of DefaultPainter
 * </p>
 * 
 */
class LabelPainter extends DefaultPainter {
    
    /**
     * Read once per painter instance from the "label" section.
     */
    Color statusTextColor = ColorReader.getColorManagerInit().
    getColor("label", "statusTextColor");
    
    /**
     * @see javax.swing.plaf.synth.SynthPainter#paintLabelBackground(javax.swing.plaf.synth.SynthContext,
     *      java.awt.Graphics, int, int, int, int)
     * @param context : SynthContext
     * @param g : Graphics
     * @param x : int
     * @param y : int
     * @param width : int
     * @param height : int
     */
    public void paintLabelBackground(SynthContext context, Graphics g,
            int x, int y, int width, int height) {
        int state = context.getComponentState();
        
        if(context.getComponent() instanceof JLabel){
        	JLabel lab = (JLabel)context.getComponent();
            // Only labels whose grandparent is named "frame_status_bar_name" (any case) match. The
            // null checks let labels that are not yet two levels deep in a hierarchy pass through.
            if(lab.getParent() != null && lab.getParent().getParent()!=null
            		&&lab.getParent().getParent().getName()!=null
            		&&lab.getParent().getParent().getName().equalsIgnoreCase
            		("frame_status_bar_name")){
            	// The foreground is changed on the label itself while its background is painted,
            	// and the change stays on the label.
            	lab.setForeground(statusTextColor);
            }
        }
        if(context.getComponent().getParent() instanceof JComboBox){
        	JComboBox cb =(JComboBox)context.getComponent().getParent();
            // A new CustomListCellRenderer is installed on the parent combo box every time one of
            // its labels is painted. No background image is drawn, so the label stays transparent.
            cb.setRenderer(new CustomListCellRenderer());
            
        }
        
        
    }
}
