/*
 * A menu item type holding a focus listener that, when focus is gained, makes the item
 * transparent, sets a red background and an empty border, and repaints the focused item only if it
 * paints focus; on focus loss it only repaints under the same condition.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.Serializable;

import javax.swing.JMenuItem;
import javax.swing.border.EmptyBorder;

public class UTPSJMenuItem extends JMenuItem
{
    private class MenuItemFocusListener
        implements FocusListener, Serializable
    {
        public void focusGained(FocusEvent event)
        {
        	setOpaque(false);
    		setBackground(Color.RED);
        	setBorder(new EmptyBorder(0,0,0,0));
            JMenuItem mi = (JMenuItem)event.getSource();
            if(mi.isFocusPainted())
                mi.repaint();
        }

        public void focusLost(FocusEvent event)
        {
        	
            JMenuItem mi = (JMenuItem)event.getSource();
            if(mi.isFocusPainted())
                mi.repaint();
        }
        
    }
}
