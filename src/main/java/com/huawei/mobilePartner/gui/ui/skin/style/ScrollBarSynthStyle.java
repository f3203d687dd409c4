/*
 * Style for scroll bars that hands Synth one lazily created ScrollBarPainter and, in the
 * constructor, reads a background colour and sets the global minimum and maximum thumb sizes.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import com.huawei.mobilePartner.gui.ui.skin.ColorReader;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class ScrollBarSynthStyle extends DefaultSynthStyle {
    SynthPainter painter = null;

    Color backgroundColor = null;

    public ScrollBarSynthStyle() {
        super();

        backgroundColor = ColorReader.getColorManagerInit().getColor("splitPane", "background");

        // UIManager.put changes application-wide defaults, so every scroll bar UI that reads these
        // keys after this style is built gets thumbs clamped between 8x8 and 4096x4096.
        UIManager.put("ScrollBar.maximumThumbSize", new Dimension(4096, 4096));
        UIManager.put("ScrollBar.minimumThumbSize", new Dimension(8, 8));
    }

    @Override
    public SynthPainter getPainter(SynthContext context) {
        // The painter is created on the first call and shared by every later call on this style
        // instance.
        if (painter == null) {
            painter = new ScrollBarPainter();
        }
        return painter;
    }

}
