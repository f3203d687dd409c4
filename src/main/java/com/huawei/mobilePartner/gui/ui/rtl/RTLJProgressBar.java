/*
 * A JProgressBar whose direction follows the language settings. Every constructor first runs the
 * matching JProgressBar constructor, keeping its model, orientation and range arguments. It then
 * applies left-to-right when the layout style is "LTR", in any letter case, and right-to-left for
 * any other value. When the language bean is missing, Swing's default orientation stays.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;

/**
 * ProgressBar Common Header Class 
 * 
 */
public class RTLJProgressBar extends JProgressBar implements IdsLayoutStyleRTLImpl
{
    /**
     * @see javax.swing.JProgressBar#JProgressBar()
     */
    public RTLJProgressBar()
    {
        // Only the component orientation changes here. The range and value come from the
        // superclass constructor.
        idsLayoutStyleRTL();
    }
    
    /**
     * @param newModel
     * @see javax.swing.JProgressBar#JProgressBar(javax.swing.BoundedRangeModel)
     */
    public RTLJProgressBar(BoundedRangeModel newModel)
    {
        super(newModel);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param orient
     * @see javax.swing.JProgressBar#JProgressBar(int)
     */
    public RTLJProgressBar(int orient)
    {
        // The int argument is the bar's horizontal or vertical orientation. It is a separate
        // setting from the left-to-right or right-to-left direction applied afterwards.
        super(orient);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param min
     * @param max
     * @see javax.swing.JProgressBar#JProgressBar(int, int)
     */
    public RTLJProgressBar(int min, int max)
    {
        super(min, max);
        idsLayoutStyleRTL();
    }
    
    /**
     * @param orient
     * @param min
     * @param max
     * @see javax.swing.JProgressBar#JProgressBar(int, int, int)
     */
    public RTLJProgressBar(int orient, int min, int max)
    {
        super(orient, min, max);
        idsLayoutStyleRTL();
    }
    
    /**
     * @see com.huawei.mobilePartner.gui.ui.rtl.IdsLayoutStyleRTLImpl#idsLayoutStyleRTL()
     */
    public void idsLayoutStyleRTL()
    {
        // init language bean
        LanguageBean lb = CustomizeInit.getLanguageBean();
        // With no language bean, the bar keeps Swing's default direction.
        if (lb != null)
        {
            // The check ignores letter case, and a null style selects right-to-left.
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
