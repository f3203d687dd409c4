/*
 * Radio button that sets its orientation when it is constructed, from the shared language bean,
 * and can recompute it at any time through idsLayoutStyleRTL().
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JRadioButton;

/**
 * JRadioButton that follows the language's layout direction (IDS_LAYOUT_STYLE), like the other
 * RTL components.
 */
public class RTLJRadioButton extends JRadioButton implements IdsLayoutStyleRTLImpl
{
    public RTLJRadioButton()
    {
        // The implicit super() has already built the button, so the orientation applies to a
        // complete component.
        idsLayoutStyleRTL();
    }

    public RTLJRadioButton(String text)
    {
        super(text);
        idsLayoutStyleRTL();
    }

    /**
     * Left to right only for the style "LTR" (any case); without a language bean the Swing
     * default stays.
     */
    public void idsLayoutStyleRTL()
    {
        LanguageBean lb = CustomizeInit.getLanguageBean();
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                // A null style, or any value other than "LTR", gives right to left;
                // applyComponentOrientation also reaches any child components.
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }
}
