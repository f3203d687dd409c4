/*
 * Synth style for tabbed panes that hands out one shared TabbedPanePainter, sets fixed insets for
 * the tab area, content and tabs, and answers the text-icon gap property with 15.
 */
package com.huawei.mobilePartner.gui.ui.skin.style;

import java.awt.Insets;

import javax.swing.plaf.synth.Region;
import javax.swing.plaf.synth.SynthContext;
import javax.swing.plaf.synth.SynthPainter;

public class TabbedPaneSynthStyle extends DefaultSynthStyle {

    SynthPainter painter = null;

    int textIconGap = 15;

    /**
     * Only for the TABBED_PANE region, the key "TabbedPane.textIconGap" (any case) returns 15;
     * every other lookup goes to the parent style.
     */
    public Object get(SynthContext context, Object key) {
        if (context.getRegion() == Region.TABBED_PANE) {
            if ((key instanceof String)
                    && ((String) key)
                            .equalsIgnoreCase("TabbedPane.textIconGap")) {
                return textIconGap;
            }
        }

        return super.get(context, key);
    }

    /**
     * Creates the painter on first request and then returns the same instance for every component
     * this style serves.
     */
    public SynthPainter getPainter(SynthContext context) {
        if (painter == null) {
            painter = new TabbedPanePainter();
        }
        return painter;
    }

    /**
     * Tab area gets 5 pixels on every side, content 5 vertically and 10 horizontally, and each tab
     * 5 pixels left and right only; other regions use the parent insets.
     */
    public Insets getInsets(SynthContext context, Insets insets) {
        if (context.getRegion() == Region.TABBED_PANE_TAB_AREA) {
            return new Insets(5, 5, 5, 5);
        } else if (context.getRegion() == Region.TABBED_PANE_CONTENT) {
            return new Insets(5, 10, 5, 10);
        } else if (context.getRegion() == Region.TABBED_PANE_TAB) {
            return new Insets(0, 5, 0, 5);
        }
        return super.getInsets(context, insets);
    }
}
