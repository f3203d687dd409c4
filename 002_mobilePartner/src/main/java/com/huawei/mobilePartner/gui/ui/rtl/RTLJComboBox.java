/*
 * Combo box that takes its left-to-right or right-to-left orientation from the configured language
 * layout style. Every constructor first lets the superclass build the list, then calls
 * idsLayoutStyleRTL. That method may also switch the look to the Metal UI before setting
 * orientation, and it does nothing when no language bean is configured.
 */
package com.huawei.mobilePartner.gui.ui.rtl;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.ComponentOrientation;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.plaf.metal.MetalComboBoxUI;

/**
 * Class used to manage all combo box used in RTL
 * 
 */
public class RTLJComboBox extends JComboBox implements IdsLayoutStyleRTLImpl
{
    /**
     * Field initializers run after super() but before the constructor body, so this bean is
     * already set when each constructor calls idsLayoutStyleRTL.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    public RTLJComboBox()
    {
        idsLayoutStyleRTL();
    }

    public RTLJComboBox(ComboBoxModel aModel)
    {
        super(aModel);
        idsLayoutStyleRTL();
    }

    public RTLJComboBox(Object[] items)
    {
        super(items);
        idsLayoutStyleRTL();
    }

    public RTLJComboBox(Vector<?> items)
    {
        super(items);
        idsLayoutStyleRTL();
    }

    /**
     * Method used to support Right to Left for all JComboBox
     *
     */
    @Override
    public void idsLayoutStyleRTL()
    {
        if (lb != null)
        {

            // The Metal UI is applied only when the custom skin is not enabled and the system is
            // not Linux. If setUI throws, the exception is swallowed and the previous UI stays.
            if (!"skin_custom_enable".equals(SkinCustomVariable.skin_type) && !CommServerThread.currentSystem.equals("Linux"))
            {
                try
                {
                    setUI(new MetalComboBoxUI());
                }
                catch (final Exception e)
                {

                }

            }

            // Any style other than "LTR" (ignoring case), including a null style, falls through to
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
