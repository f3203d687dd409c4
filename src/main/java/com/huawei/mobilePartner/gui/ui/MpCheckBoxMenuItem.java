/*
 * Menu item with a plain 12-point font and the configured default background, which swaps between
 * unchecked and checked icons on each mouse press.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * Menu item that toggles a checked/unchecked icon when pressed
 *
 */
public class MpCheckBoxMenuItem extends JMenuItem {

    public MpCheckBoxMenuItem() {
        setFont(new Font(null,0,12));
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_background_Color())); 
        // ImageIcon treats a String as a file path, so this relative path is resolved against the
        // working directory.
        setIcon(new ImageIcon("images/unchecked.gif"));
        addMouseListener(new MouseAdapter(){
            // The checked state lives only inside this listener and starts false to match the
            // unchecked icon set above.
            boolean isChecked = false;

            public void mousePressed(MouseEvent e) {
                if(isChecked){
                    setIcon(new ImageIcon("images/unchecked.gif"));
                    isChecked = false;
                } else {
                    setIcon(new ImageIcon("images/checked.gif"));
                    isChecked = true;
                }
            } 
        });

    }
}
