/*
 * Button listener that hands the click straight to the import panel it was given.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of the profile import page: imports the ticked profiles.
 */
public class OKButtonActionListener implements ActionListener
{
    private ImportPanel importPanel;

    public OKButtonActionListener(ImportPanel importPanel)
    {
        this.importPanel = importPanel;
    }

    public void actionPerformed(ActionEvent e)
    {
        // All of the import work is done by the panel.
        importPanel.ok_ActionListener();
    }
}
