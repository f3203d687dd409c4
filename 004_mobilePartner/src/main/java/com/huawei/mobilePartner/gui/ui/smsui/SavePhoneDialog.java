/*
 * Modal dialog owned by the main frame that hosts a SavePhonePanel built from an SMS event. The
 * constructor sets the background colour, creates the panel with this dialog and the frame, makes
 * the dialog modal, takes its title from the language bean and fixes its size to 370 by 333 pixels
 * without resizing. Only then does initPanel centre the window and add the panel, so centring
 * works from the final size.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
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

/**
 * 保存到电话簿对话框
 */
public class SavePhoneDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    private SavePhonePanel panel;

    /**
     * Fixed dialog width in pixels; the dialog is not resizable.
     */
    private static final int width = 370;

    private static final int height = 333;

    /**
     * frame
     */
    public AppFrame frame = null;

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * <p>
     * 保存到电话簿对话框
     * 
     * @param frame
     *            主窗体
     * @param event
     *            事件信息
     */
    public SavePhoneDialog(AppFrame frame, SmsEvent event) {
        super(frame);
        this.frame = frame;
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        // The panel receives this dialog as well as the frame, and is built before initPanel adds
        // it to the content pane.
        this.panel = new SavePhonePanel(this, this.frame, event);
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getOperation_3_MouseRighKeytMenu_SaveNumber());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        this.initPanel();

    }

    /**
     * <p>
     * initPanel
     */
    private void initPanel() {
        this.getContentPane().setLayout(new BorderLayout());
        // Centring is called after setSize in the constructor, so the final 370 by 333 dimensions
        // are in place when the window is positioned.
        Tools.showWindowCenter(this);
        this.getContentPane().add(panel);
    }

    /**
     * GET
     * 
     * @return frame
     */
    public Frame getFrame() {
        // Returns the owning AppFrame typed as Frame; it is whatever the constructor or setFrame
        // last stored.
        return frame;
    }

    /**
     * setFrame
     * 
     * @param frame
     *            AppFrame
     */
    public void setFrame(AppFrame frame) {
        this.frame = frame;
    }
}
