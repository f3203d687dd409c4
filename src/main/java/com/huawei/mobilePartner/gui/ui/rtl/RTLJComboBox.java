/*
 * A JComboBox whose direction follows the language settings. The language bean is read once, into
 * a field, for each instance. Every constructor then applies left-to-right when its layout style
 * is "LTR", in any letter case, and right-to-left for any other value.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * ComboBox Common Header 
 * 
 */
public class RTLJComboBox extends JComboBox implements IdsLayoutStyleRTLImpl
{
    /**
     * 语言包
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * @see javax.swing.JComboBox#JComboBox()
     */
    public RTLJComboBox()
    {
        // The field initializer has already run when this body starts, so lb is set before it is
        // checked.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param aModel
     * @see javax.swing.JComboBox#JComboBox(javax.swing.ComboBoxModel)
     */
    public RTLJComboBox(ComboBoxModel aModel)
    {
        super(aModel);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param items
     * @see javax.swing.JComboBox#JComboBox(Object[])
     */
    public RTLJComboBox(Object[] items)
    {
        super(items);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param items
     * @see javax.swing.JComboBox#JComboBox(java.util.Vector)
     */
    public RTLJComboBox(Vector<?> items)
    {
        super(items);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // The stored bean is reused, so a later call does not see a bean that was replaced after
        // construction. With a null bean the default orientation stays.
        if (lb != null)
        {
            // A null style makes equalsIgnoreCase return false and selects right-to-left.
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
