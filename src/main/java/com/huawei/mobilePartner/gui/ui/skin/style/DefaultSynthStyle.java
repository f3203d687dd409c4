package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Font;

import javax.swing.plaf.synth.ColorType;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthGraphicsUtils;
import javax.swing.plaf.synth.SynthStyle;

/**
 * <p>
 * Title: Default SynthStyle
 * </p>
 * <p>
 * Description:  Default SynthStyle, custom the font, color and graphics utils
 * </p>
 * 
 */
public class DefaultSynthStyle extends SynthStyle {

	/**
	 * Colours are read once per style instance from the "default" section. Subclasses that declare
	 * fields with the same names hide these.
	 */
	protected Color defaultBackgroundColor = ColorReader.getColorManagerInit()
			.getColor("default", "defaultBackgroundColor");
	protected Color defaultForegroundColor = ColorReader.getColorManagerInit()
			.getColor("default", "defaultForegroundColor");
	protected Color selectionBackgroundColor = ColorReader
			.getColorManagerInit().getColor("default",
					"selectionBackgroundColor");
	protected Color selectionForegroundColor = ColorReader
			.getColorManagerInit().getColor("default",
					"selectionForegroundColor");
	protected Color disabledBackgroundColor = ColorReader
			.getColorManagerInit().getColor("default",
					"disabledBackgroundColor");
	protected Color disabledForegroundColor = ColorReader
			.getColorManagerInit().getColor("default",
					"disabledForegroundColor");

    /**
     * <p>
     * Title: Get font for state
     * </p>
     * <p>
     * Description: Get font for state
     * </p>
     * 
     * @param context : SynthContext
     * @return the Font
     */
    protected Font getFontForState(SynthContext context) {
        // Every state gets a new plain 12-point font. The null name selects Java's default logical
        // font family.
        return new Font(null, Font.PLAIN, 12);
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
        // Only the two text colours are supplied. For every other type this returns null, which
        // leaves SynthStyle to fall back to the component's own colours.
        if(type == ColorType.TEXT_BACKGROUND)
            return defaultBackgroundColor;
        else if(type == ColorType.TEXT_FOREGROUND)
            return defaultForegroundColor;
        else
            return null;
    }

    public SynthGraphicsUtils getGraphicsUtils(SynthContext ss) {
        // A new utils object is returned on each call. Text drawn through this style and its
        // subclasses therefore always goes through the antialiased paintText overrides.
        return new CustomSynthGraphicsUtils();
    }

}
