/*
 * A JMenu whose direction follows the language settings. Each constructor calls the matching JMenu
 * constructor and then applies left-to-right for an "LTR" layout style, in any letter case, or
 * right-to-left for any other value. Nothing changes when the language bean is missing.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * JMenu Common Header Class
 * 
 */
public class RTLJMenu extends JMenu implements IdsLayoutStyleRTLImpl
{
    /**
     * @see javax.swing.JMenu#JMenu()
     */
    public RTLJMenu()
    {
        // The orientation is applied once, at construction. Items added afterwards are not changed
        // by this call.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param action
     * @see javax.swing.JMenu#JMenu(javax.swing.Action)
     */
    public RTLJMenu(Action action)
    {
        super(action);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param s
     * @see javax.swing.JMenu#JMenu(String)
     */
    public RTLJMenu(String s)
    {
        super(s);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param s
     * @param b
     * @see javax.swing.JMenu#JMenu(String, boolean)
     */
    public RTLJMenu(String s, boolean b)
    {
        super(s, b);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // init language bean
        LanguageBean lb = CustomizeInit.getLanguageBean();
        
        // With no language bean, the menu keeps Swing's default orientation.
        if (lb != null)
        {
            
            // The comparison ignores letter case, and a null style selects right-to-left.
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                // JMenu's applyComponentOrientation also covers the components it contains at this
                // moment.
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            else
            {
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }
}
