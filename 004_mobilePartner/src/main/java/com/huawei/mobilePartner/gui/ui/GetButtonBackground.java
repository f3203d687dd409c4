/*
 * Colors a Swing button from the shared customization settings: the foreground always, the
 * background by whether the button is enabled, and enabled buttons also get a hover listener.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import javax.swing.JButton;

/**
 * <p>Title: GetButtonBackground</p>
 * <p> Description:Get button's background</p>
 *
 */
public class GetButtonBackground {

    /**
     * Get button's background and input parameter is JButton
     * @param b JButton
     */
    public static void setButtonBackground(JButton b) {
        CustomizeBean cb = CustomizeInit.getCustomizeBean();
        //修改指定参数cell的背景、前景色
        b.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        
        if (b.isEnabled()) {
    		b.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
        } else {
            b.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
            return;
        }

        // Once the hover listener is added the count is at least two, so calling this again on the
        // same button adds no second listener; a disabled button has already returned above and
        // gets none.
        if (b.getMouseListeners().length != 1) {
            return;
        }

        b.addMouseListener(new ButtonMouseOnBackground());
    }
}
