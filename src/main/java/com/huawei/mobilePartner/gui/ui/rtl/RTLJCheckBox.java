/*
 * A JCheckBox whose text direction follows the language settings. Each constructor first runs the
 * matching JCheckBox constructor and then applies the orientation. A layout style of "LTR", in any
 * letter case, gives left-to-right. Any other value, including a missing one, gives right-to-left.
 * If no language bean is available, Swing's default orientation stays.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * JCheckBox Common Header Class
 * 
 */
public class RTLJCheckBox extends JCheckBox implements IdsLayoutStyleRTLImpl
{
    public RTLJCheckBox()
    {
        // The orientation is applied only after the superclass constructor has run, and the same
        // holds for every constructor below.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param action
     */
    public RTLJCheckBox(Action action)
    {
        super(action);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param icon
     */
    public RTLJCheckBox(Icon icon)
    {
        super(icon);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param icon
     * @param selected
     */
    public RTLJCheckBox(Icon icon, boolean selected)
    {
        super(icon, selected);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     */
    public RTLJCheckBox(String text)
    {
        super(text);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     * @param selected
     */
    public RTLJCheckBox(String text, boolean selected)
    {
        super(text, selected);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     * @param icon
     */
    public RTLJCheckBox(String text, Icon icon)
    {
        super(text, icon);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     * @param icon
     * @param selected
     */
    public RTLJCheckBox(String text, Icon icon, boolean selected)
    {
        super(text, icon, selected);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // init language bean
        LanguageBean lb = CustomizeInit.getLanguageBean();
        // With no language bean, the check box keeps Swing's default orientation.
        if (lb != null)
        {
            // The constant is on the left, so a null style does not throw and falls through to
            // right-to-left.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                // applyComponentOrientation sets this component and any components it contains.
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }
}
