package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * JLabel Common Header Class
 * 
 */
public class RTLJLabel extends JLabel implements IdsLayoutStyleRTLImpl
{
    /**
     * @see javax.swing.JLabel#JLabel()
     */
    public RTLJLabel()
    {
        // The call log renderer builds its icon label with this class, so the direction set here
        // is the one those cells use.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param image
     * @see javax.swing.JLabel#JLabel(javax.swing.Icon)
     */
    public RTLJLabel(Icon image)
    {
        super(image);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param image
     * @param horizontalAlignment
     * @see javax.swing.JLabel#JLabel(javax.swing.Icon, int)
     */
    public RTLJLabel(Icon image, int horizontalAlignment)
    {
        super(image, horizontalAlignment);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     * @see javax.swing.JLabel#JLabel(String)
     */
    public RTLJLabel(String text)
    {
        super(text);
        idsLayoutStyleRTL();
    }
    
    /**
     * 
     * @param text
     * @param icon
     * @param horizontalAlignment
     */
    public RTLJLabel(String text, Icon icon,
                     int horizontalAlignment)
    {
        super(text,icon, horizontalAlignment);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param text
     * @param horizontalAlignment
     * @see javax.swing.JLabel#JLabel(String, int)
     */
    public RTLJLabel(String text, int horizontalAlignment)
    {
        super(text, horizontalAlignment);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // init language bean
        LanguageBean lb = CustomizeInit.getLanguageBean();
        // Without a language bean, the label keeps the Swing default orientation.
        if (lb != null)
        {
            // if language layout style is ltr
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                // Matching ignores case, so "ltr" also selects left-to-right.
                applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
            }
            // else if language layout style is not ltr
            else
            {
                // A null or unrecognised layout style also ends up here.
                applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
            }
        }
    }
}
