/*
 * Stateless static helpers: one fixes a button's size, the other places a window at the screen
 * centre from its current size and then shows it.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;

import javax.swing.JButton;

/**
 * Small layout helpers shared by the option pages and their dialogs.
 */
public class UICommon
{
    /**
     * Gives a dialog button the common fixed size (130 x 25, like the other option page buttons).
     */
    public static void setButtonSize(JButton button)
    {
        // Preferred, maximum and minimum are all set, so any layout manager that honours one of
        // them keeps the button at 130 x 25.
        button.setPreferredSize(new Dimension(130, 25));
        button.setMaximumSize(new Dimension(130, 25));
        button.setMinimumSize(new Dimension(130, 25));
    }

    /**
     * Centres the window on the screen and shows it (the dialogs passed in do not show
     * themselves; a modal one blocks here until it is closed).
     */
    public static void centerWindow(Window window)
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        // E.g. a 1280 x 800 screen and a 450 x 150 window give (415, 325); the window must already
        // be sized before this call.
        window.setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
        window.setVisible(true);
    }
}
