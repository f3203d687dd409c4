/*
 * Modal 400 by 330 dialog that holds one DragContactPanel and shows itself at the end of
 * construction. Because the dialog is modal, setVisible(true) in initPanel blocks, so either
 * constructor returns only after the panel disposes the dialog. The one-argument constructor
 * passes dragId 0, null ids and an empty nodeStr, which selects no transfer when OK is pressed.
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

public class DragContactDialog extends JDialog
{

    private DragContactPanel panel;

    private static final int width = 400;

    private static final int height = 330;

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    public AppFrame frame = null;


    public DragContactDialog(AppFrame frame)
    {
        super(frame);
        this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        this.frame = frame;
        // The panel is built before size and modality are set, and receives this dialog, which it
        // casts to DragContactDialog.
        panel = new DragContactPanel(this, this.frame, 0, null, "");
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getTitle_TelBookImport());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        initPanel();
    }

    public DragContactDialog(AppFrame frame, int dragId, String[] ids, String nodeStr)
    {
        super(frame);
        this.frame = frame;
        panel = new DragContactPanel(this, this.frame, dragId, ids, nodeStr);
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getTitle_TelBookImport());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
        initPanel();
    }

    private void initPanel()
    {
        this.getContentPane().setLayout(new BorderLayout());
        // Centring uses the size set by the constructor, so initPanel must run after setSize.
        Tools.showWindowCenter(this);
        this.getContentPane().add(panel);
        this.setVisible(true);
    }


    public Frame getFrame()
    {
        return frame;
    }

    public void setFrame(AppFrame frame)
    {
        this.frame = frame;
    }

    public DragContactPanel getPanel()
    {
        return panel;
    }

    public void setPanel(ContactPanel panel)
    {
        this.panel = new DragContactPanel(this, frame, 0, null, "");
    }

}
