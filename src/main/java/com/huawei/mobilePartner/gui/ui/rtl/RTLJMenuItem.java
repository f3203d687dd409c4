/*
 * A JMenuItem whose direction follows the language settings. Each constructor calls the matching
 * JMenuItem constructor and then sets the orientation from the language bean's layout style.
 * "LTR", in any letter case, gives left-to-right. Every other value, including null, gives
 * right-to-left. A missing bean leaves the default.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * JMenuItem Common Header Class
 * 
 */
public class RTLJMenuItem extends JMenuItem implements IdsLayoutStyleRTLImpl
{
    /**
     * @see javax.swing.JMenuItem#JMenuItem()
     */
    public RTLJMenuItem()
    {
        // This runs after JMenuItem has set up its text, icon or action, so the orientation
        // applies to the finished item.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param a
     */
    public RTLJMenuItem(Action a)
    {
        super(a);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param icon
     */
    public RTLJMenuItem(Icon icon)
    {
        super(icon);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     */
    public RTLJMenuItem(String text)
    {
        super(text);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     * @param icon
     */
    public RTLJMenuItem(String text, Icon icon)
    {
        super(text, icon);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     * @param mnemonic
     */
    public RTLJMenuItem(String text, int mnemonic)
    {
        super(text, mnemonic);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // init language bean
        LanguageBean lb = CustomizeInit.getLanguageBean();
        
        // With no language bean, the item keeps Swing's default orientation.
        if (lb != null)
        {
            
            // The constant is on the left, so a null style does not throw and selects
            // right-to-left.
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
