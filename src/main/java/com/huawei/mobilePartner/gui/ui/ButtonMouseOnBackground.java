/*
 * Mouse listener that switches an enabled button between the hover colour and the normal customize
 * colour as the mouse enters and leaves it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;

/**
 * Hover colour of the dialog buttons (added by GetButtonBackground): an enabled button takes the
 * customize colour ButtonMouseOn while the mouse is over it and ButtonBackground again when it
 * leaves.
 */
public class ButtonMouseOnBackground extends MouseAdapter
{
    public void mouseEntered(MouseEvent e)
    {
        // Assumes the listener sits only on JButtons; any other source throws ClassCastException
        // here.
        JButton b = (JButton) e.getSource();
        // A disabled button is left alone, so hovering never replaces its disabled background.
        if (b.isEnabled())
        {
            CustomizeBean cb = CustomizeInit.getCustomizeBean();
            b.setBackground(ChangeColor.getColor(cb.getButtonMouseOn()));
        }
    }

    public void mouseExited(MouseEvent e)
    {
        JButton b = (JButton) e.getSource();
        if (b.isEnabled())
        {
            CustomizeBean cb = CustomizeInit.getCustomizeBean();
            b.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
        }
    }
}
