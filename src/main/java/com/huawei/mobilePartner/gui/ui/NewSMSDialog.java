/*
 * Builds a fixed-size modal dialog around a NewSMSPanel, which is constructed with a reference to
 * this dialog. The constructor applies the shared appearance, a customised background colour and a
 * localised title, then lays out, centres and shows the dialog. Accessors expose the owning frame
 * and the panel.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

public class NewSMSDialog extends JDialog {
    private NewSMSPanel panel;

    private static final int width = 270;
    /**
     * Field initialisers run right after super(frame), so cb is ready when the constructor sets
     * the background.
     */
    private CustomizeBean cb=CustomizeInit.getCustomizeBean();

    private static final int height = 153;

    private Frame frame = null;

    /**
     * Modal with a fixed 270 by 153 size. initPanel calls setVisible(true), so this constructor
     * returns only after the dialog closes.
     */
    public NewSMSDialog(Frame frame) {
        super(frame);
        Tools.changeDialogAppearance(this);
        this.frame = frame;
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        panel = new NewSMSPanel(this);
        this.setModal(true);
        LanguageBean lb =  CustomizeInit.getLanguageBean();
        this.setTitle(lb.getOperation_3());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        initPanel();
    }

    /**
     * Centring and showing come after setSize, so they use the final dialog size.
     */
    private void initPanel() {
        // Adding the panel without a constraint puts it in the BorderLayout centre, so it fills
        // the dialog.
        this.getContentPane().setLayout(new BorderLayout());
        Tools.showWindowCenter(this);
        this.getContentPane().add(panel);
        this.setVisible(true);
    }

    public Frame getFrame() {
        return frame;
    }

    public void setFrame(Frame frame) {
        // Only the stored field changes; the owner passed to super stays the same.
        this.frame = frame;
    }

    public NewSMSPanel getPanel() {
        return panel;
    }

    public void setPanel(NewSMSPanel panel) {
        // Only the field is replaced; the panel already added to the content pane remains
        // displayed.
        this.panel = panel;
    }
}
