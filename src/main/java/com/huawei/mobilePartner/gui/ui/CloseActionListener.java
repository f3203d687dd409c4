/*
 * Forwards every action event, whatever its source, to closeDialog on the diagnostics dialog that
 * was supplied at construction.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the diagnostics dialog when triggered.
 */
class CloseActionListener implements ActionListener
{
    private NewDiagnosticsDialog newDiagnostics;

    public CloseActionListener(NewDiagnosticsDialog newDiagnostics)
    {
        this.newDiagnostics = newDiagnostics;
    }

    public void actionPerformed(ActionEvent e)
    {
        newDiagnostics.closeDialog();
    }
}
