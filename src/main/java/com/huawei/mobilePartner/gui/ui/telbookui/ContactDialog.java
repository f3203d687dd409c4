/*
 * Modal, fixed-size dialog that hosts a ContactPanel for creating or editing a contact. The
 * constructor taking id and number uses the modify-contact title. The frame-only constructor
 * passes empty strings and uses the new-contact title. Both then call initPanel, which adds the
 * panel and shows the dialog last, blocking until it closes.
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

import javax.swing.JDialog;

public class ContactDialog extends JDialog {
    // new/modify contact dialog
    private ContactPanel panel;
    public AppFrame frame = null;
    private static final int width = 370;
    private static final int height = 333;
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private static ContactDialog _instance;

    /**
     * Returns the stored instance if one is set; otherwise the new dialog is built, shown and
     * closed before this returns.
     */
    public static ContactDialog getInstance(AppFrame frame, String id, String num) {
        if (_instance == null) {
            return new ContactDialog(frame, id, num);
        } else {
            return _instance;
        }
    }

    /**
     * Only this form applies the configured dialog background color.
     */
    private ContactDialog(AppFrame frame) {
        super(frame);
        setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        this.frame = frame;
        panel = new ContactPanel(this, this.frame, "", "");
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getTitle_NewContact());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        initPanel();
    }

    private ContactDialog(AppFrame frame, String id, String num) {
        super(frame);
        this.frame = frame;
        panel = new ContactPanel(this, this.frame, id, num);
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getTitle_ModifyContact());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        initPanel();
    }

    /**
     * setVisible comes after the panel is added, so the modal dialog blocks here with its content
     * already in place.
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
    public ContactPanel getPanel() {
        return panel;
    }


    /**
     * @param panel The panel to set.
     */
    public void setPanel(ContactPanel panel) {
        // Replaces only the field; the panel already added to the content pane stays on screen.
        this.panel = panel;
    }

}
