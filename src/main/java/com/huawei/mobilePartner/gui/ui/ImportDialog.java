/*
 * Shows a modal, fixed-size 400 by 480 dialog hosting an ImportPanel. It keeps the connection list
 * and option panel passed in as public fields. The panel's OK handler reads them to detect name
 * conflicts and refresh the option panel's combo box.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * <p>Title: ImportDialog</p>
 * <p> Description: Import Dialog</p>
 *
 */
public class ImportDialog extends JDialog {

    private ImportPanel panel;
    private final static int width = 400;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

    private final static int height = 480;
    public List netConnList = null;
    public OptionPanel optionPanel = null;

    /**
     * The option panel is cast to OptionPanel and must be assigned before initPanel, which reads
     * its language bean for the title.
     */
    public ImportDialog(JDialog frame, List netConnList, JPanel optionPanel) {
        super(frame);
        Tools.changeDialogAppearance(this);
        setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        this.netConnList = netConnList;
        this.optionPanel = (OptionPanel) optionPanel;
        panel = new ImportPanel(this);
        this.setModal(true);
        this.setSize(new Dimension(width, height));
        setResizable(false);
        addWindowListener(new WindowAdapter() {
                // Closing from the window frame only disposes, like Cancel, so nothing is
                // imported.
                public void windowClosing(WindowEvent e) {
                    close();
                }
            });
        // Runs after setSize so the centering in showWindowCenter uses the final 400 by 480 size.
        initPanel();
    }

    private void initPanel() {
        setTitle(optionPanel.lb.getTools_5_ProfileManagement_Import());
        this.getContentPane().setLayout(new BorderLayout());
        getContentPane().add(panel);

        //update import dialog location
        Tools.showWindowCenter(this);
    }

    private void close() {
        this.dispose();
    }
}
