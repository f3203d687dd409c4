/*
 * Modal fixed-size dialog that holds the profile list and the options panel in fields and then
 * builds an ExportPanel from itself. The title comes from the options panel's language bean, and
 * the dialog is centred last.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Profile export dialog: the dial-up profiles of netConnList as a tree to tick (ExportPanel).
 */
public class ExportDialog extends JDialog {

    private ExportPanel panel;

    private final static int width = 400;

    private final static int height = 480;

    /**
     * Initialised before the constructor body runs, so the background below can use it.
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    public List netConnList = null;

    public OptionPanel optionPanel = null;

    /**
     * optionPanel must be an OptionPanel (its lb gives the title).
     */
    public ExportDialog(JDialog frame, List netConnList, JPanel optionPanel) {
        super(frame);
        Tools.changeDialogAppearance(this);
        setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        this.netConnList = netConnList;
        // Throws ClassCastException if the panel passed in is not an OptionPanel.
        this.optionPanel = (OptionPanel) optionPanel;
        // ExportPanel reads netConnList from this dialog while it is built
        panel = new ExportPanel(this);
        // Modal, so the code that opens it waits until the export dialog closes.
        this.setModal(true);
        this.setSize(new Dimension(width, height));
        setResizable(false);
        setTitle(this.optionPanel.lb.getTools_5_ProfileManagement_Export());
        this.getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel);
        // Called after size, title and content are set.
        Tools.showWindowCenter(this);
    }
}
