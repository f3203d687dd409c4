/*
 * Button whose orientation follows the configured language layout style. Each constructor builds
 * the button through the matching superclass constructor and then applies the orientation.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

/**
 * Class used to manage all buttons used in RTL
 * 
 */

public class RTLJButton extends JButton implements IdsLayoutStyleRTLImpl
{

    public RTLJButton()
    {
        idsLayoutStyleRTL();
    }

    public RTLJButton(Icon icon)
    {
        super(icon);
        idsLayoutStyleRTL();
    }

    public RTLJButton(String text)
    {
        super(text);
        idsLayoutStyleRTL();
    }

    public RTLJButton(Action a)
    {
        super(a);
        idsLayoutStyleRTL();
    }

    public RTLJButton(String text, Icon icon)
    {
        super(text, icon);
        idsLayoutStyleRTL();
    }

    /**
     * Method used to support Right to Left for all Button
     *
     */
    public void idsLayoutStyleRTL()
    {
        // The language bean is fetched on every call rather than cached in a field. When it is
        // null, the orientation is left unchanged.
        final LanguageBean lb = CustomizeInit.getLanguageBean();
        if (lb != null)
        {
            // Only "LTR", ignoring case, gives left-to-right; every other value, null included,
            // gives right-to-left.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }
}
