/*
 * One shared tabbed pane, created on first call to getMpTabbedPane, that shows itself when a
 * component is added and hides once its last tab is removed.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.plaf.UIResource;

/**
 *
 * Define the main interface of the card label component
 */
public class MpTabbedPane extends JTabbedPane {
    private MpTabbedPane(){
        
    }
    private static MpTabbedPane mapTabbed = null;
    
    public static MpTabbedPane getMpTabbedPane(){
        if(mapTabbed == null){
            mapTabbed = new MpTabbedPane();
        }
        return mapTabbed;
    }
    
    public Component add(String title, Component component) {
        if (!this.isVisible()) {
            this.setVisible(true);
        }
        // Ordinary components become titled tabs, while UIResource components go through the plain
        // container add.
        if (!(component instanceof UIResource)) {
            this.addTab(title, component);
        } else {
            super.add(title, component);
        }

        return component;
    }

    public void remove(int index) {
        this.removeTabAt(index);

        // Hiding only at zero tabs means removing one of two tabs leaves the pane visible.
        if (this.getTabCount() == 0) {
            this.setVisible(false);
        }
    }

}
