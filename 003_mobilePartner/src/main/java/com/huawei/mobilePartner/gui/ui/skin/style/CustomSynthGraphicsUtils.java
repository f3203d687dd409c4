package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.Icon;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthGraphicsUtils;

/**
 * <p>
 * Title: Custom Synth Graphics Utils
 * </p>
 * <p>
 * Description: Paints text with antialiasing turned on
 * </p>
 * 
 */
class CustomSynthGraphicsUtils extends SynthGraphicsUtils {

    /** 
     * @see javax.swing.plaf.synth.SynthGraphicsUtils#paintText(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, java.lang.String, javax.swing.Icon, int, int, int, int, int, int, int)
     * @param ss : SynthContext
     * @param g : Graphics
     * @param text : String
     * @param icon : Icon
     * @param hAlign : int
     * @param vAlign : int
     * @param hTextPosition : int
     * @param vTextPosition : int
     * @param iconTextGap : int
     * @param mnemonicIndex : int
     * @param textOffset : int
     */
    public void paintText(SynthContext ss, Graphics g, String text, Icon icon, int hAlign,
            int vAlign, int hTextPosition, int vTextPosition, int iconTextGap, int mnemonicIndex,
            int textOffset)
    {
        // The cast throws ClassCastException if a Graphics that is not a Graphics2D is passed in.
        Graphics2D g2D = (Graphics2D) g;
		// The hint stays set on the caller's Graphics after painting, so later drawing through the
		// same object is also antialiased.
		g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintText(ss, g, text, icon, hAlign, vAlign, hTextPosition, vTextPosition,
                iconTextGap, mnemonicIndex, textOffset);
    }
    
    /** 
     * @see javax.swing.plaf.synth.SynthGraphicsUtils#paintText(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, java.lang.String, int, int, int)
     * @param ss : SynthContext
     * @param g : Graphics
     * @param text : String
     * @param x : int
     * @param y : int
     * @param mnemonicIndex : int
     */
    public void paintText(SynthContext ss, Graphics g, String text, int x, int y, int mnemonicIndex){
        // This is the same cast as in the icon-and-alignment overload, with the same
        // ClassCastException for a non-Graphics2D.
        Graphics2D g2D = (Graphics2D) g;
        // The hint is left on the caller's Graphics after the text is drawn.
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintText(ss, g, text, x, y, mnemonicIndex);
    }

    /** 
     * @see javax.swing.plaf.synth.SynthGraphicsUtils#paintText(javax.swing.plaf.synth.SynthContext, java.awt.Graphics, java.lang.String, java.awt.Rectangle, int)
     * @param ss : SynthContext
     * @param g : Graphics
     * @param text : String
     * @param bounds : Rectangle
     * @param mnemonicIndex : int
     */
    public void paintText(SynthContext ss, Graphics g, String text, Rectangle bounds, int mnemonicIndex) {
        // All three paintText overloads turn antialiasing on before delegating, so text looks the
        // same whichever entry point Synth uses.
        Graphics2D g2D = (Graphics2D) g;
        g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintText(ss, g, text, bounds, mnemonicIndex);
    }

}
