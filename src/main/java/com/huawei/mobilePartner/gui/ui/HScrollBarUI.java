/*
 * Recolors a Swing scroll bar from the customization settings: all four thumb colors use the
 * table-head background and both track colors use the scroll bar color, giving a flat one-tone
 * thumb.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * <p>Title: HScrollBarUI</p>
 * <p> Description: Update ScrollBar UI</p>
 *
 */
public class HScrollBarUI extends BasicScrollBarUI {
    /**
     * BasicScrollBarUI calls this while installing defaults, so the colors are read once per UI
     * install rather than on each paint.
     */
    protected void configureScrollBarColors() {
        CustomizeBean cb = CustomizeInit.getCustomizeBean();

        // Set thumb and track colors
        this.thumbColor = ChangeColor.getColor(cb.getTableheadBackground());
        this.thumbDarkShadowColor = ChangeColor.getColor(cb.getTableheadBackground());
        this.thumbHighlightColor = ChangeColor.getColor(cb.getTableheadBackground());
        this.thumbLightShadowColor = ChangeColor.getColor(cb.getTableheadBackground());
        this.trackColor = ChangeColor.getColor(cb.getScrollBarColors());
        this.trackHighlightColor = ChangeColor.getColor(cb.getScrollBarColors());

    }

}
