/*
 * A JPopupMenu whose direction follows the language settings. Both constructors apply
 * left-to-right for an "LTR" style, in any letter case, or right-to-left otherwise, after the
 * superclass constructor has run.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.JPopupMenu;

/**
 * JPopupMenu Common Header Class
 * 
 */
public class RTLJPopupMenu extends JPopupMenu implements IdsLayoutStyleRTLImpl
{
    /**
     * @see IdsLayoutStyleRTLImpl
     */
    public RTLJPopupMenu()
    {
        // The popup is empty at this point, so items added later are not reoriented by this call.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param label
     */
    public RTLJPopupMenu(String label)
    {
        super(label);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // init language bean
        LanguageBean lb = CustomizeInit.getLanguageBean();
        
        // With no language bean, the popup keeps its default orientation.
        if (lb != null)
        {
            
            // A null style falls through to right-to-left.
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
