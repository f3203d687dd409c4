/*
 * Modal, fixed-size dialog titled with the localized "modify PIN" text that hosts a
 * ModifyPINPanel. The panel is given this dialog, and closing the window disposes it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * Childen window to modify PIN
 * <p>
 * 
 */
public class ModifyPINDialog extends JDialog {

    LanguageBean lb = 
        CustomizeInit.getLanguageBean();
    
    private ModifyPINPanel panel;

    /**
     * The 330x200 size set in the constructor is not resizable.
     */
    private static final int width = 330;

    private static final int height = 200;

    private Frame frame = null;
    public ModifyPINDialog(Frame frame) {
    	super(frame);
    	 Tools.changeDialogAppearance(this);
      this.frame = frame; 
        // The panel is created before the modal flag, size and title are set, and is added to the
        // content pane later in initPanel.
        panel = new ModifyPINPanel(this);
        setModal(true);
        setSize(new Dimension(width, height));
        setResizable(false);
        setTitle(lb.getModify_Pin());
        // Closing the window goes through close(), which disposes the dialog.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
            	close();       	
            }
        });

        initPanel();
    }

    /**
     * Tools.showWindowCenter runs after setSize in the constructor, using the final size.
     */
    private void initPanel() {
        getContentPane().setLayout(new BorderLayout());
        Tools.showWindowCenter(this);
        getContentPane().add(panel);
    }

    private void close() {
        dispose();
    }

}
