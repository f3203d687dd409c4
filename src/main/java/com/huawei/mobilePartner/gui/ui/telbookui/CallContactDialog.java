/*
 * Modal, fixed-size dialog that shows a CallContactPanel listing one contact's numbers so the user
 * can pick one to call. Each constructor builds the panel, sets title and size, then initPanel
 * adds the panel and makes the dialog visible last. Because the dialog is modal, that call blocks
 * until the dialog closes, so construction returns only afterwards.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.util.HashMap;

import javax.swing.JDialog;

public class CallContactDialog extends JDialog {
    // new/modify contact dialog
    private CallContactPanel panel;
    public AppFrame frame = null;
    private static final int width = 309;
    private static final int height = 247;
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private static CallContactDialog _instance;

    /**
     * Returns the stored instance if one is set; otherwise builds a new dialog, which is shown and
     * blocks during construction, and returns it once it has closed.
     */
    public static CallContactDialog getInstance(AppFrame frame, HashMap map) {
        if (_instance == null) {
            return new CallContactDialog(frame, map);
        } else {
            return _instance;
        }
    }

    /**
     * Passes a null map, so the panel's table model build fails inside its own try block and the
     * table keeps eight blank rows.
     */
    private CallContactDialog(AppFrame frame) {
        super(frame);
        setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        this.frame = frame;
        panel = new CallContactPanel(this, this.frame, null);
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getTitle_NewContact());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        initPanel();
    }

    private CallContactDialog(AppFrame frame, HashMap map) {
        super(frame);
        this.frame = frame;
        panel = new CallContactPanel(this, this.frame, map);
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getTitle_ModifyContact());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        initPanel();
    }


    /**
     * Modality and size are set by the constructors before this runs; setVisible stays last so the
     * dialog is complete when it appears.
     */
    private void initPanel() {
        this.getContentPane().setLayout(new BorderLayout());
        Tools.showWindowCenter(this);
        this.getContentPane().add(panel);
        this.setVisible(true);
    }

    /**
     * @return Returns the frame.
     */
    public Frame getFrame() {
        return frame;
    }

    /**
     * @param frame The frame to set.
     */
    public void setFrame(AppFrame frame) {
        this.frame = frame;
    }

    /**
     * @return Returns the panel.
     */
    public CallContactPanel getPanel() {
        return panel;
    }


    /**
     * @param panel The panel to set.
     */
    public void setPanel(DragContactPanel panel) {
        this.panel = new CallContactPanel(this, frame, null);
    }

}
