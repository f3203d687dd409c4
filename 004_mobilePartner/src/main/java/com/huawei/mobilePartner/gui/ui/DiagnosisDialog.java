/*
 * Modal, fixed-size dialog that hosts a DiagnosisPanel. The constructor styles it, sets its title
 * and its 400 by 380 size, adds the panel, then centers and shows it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * 诊断信息对话框。
 */
public class DiagnosisDialog extends JDialog
{
	LanguageBean lb= CustomizeInit.getLanguageBean();
    private DiagnosisPanel panel;

    private static final int width = 400;

    private static final int height = 380;

    private Frame frame = null;
    
    /**
     * 构造函数
     * @param frame
     */
    public DiagnosisDialog(Frame frame)
    {
        super(frame);
        Tools.changeDialogAppearance(this);
        this.frame = frame;
        // The panel receives this dialog so that its Cancel button can dispose it.
        this.panel = new DiagnosisPanel(this);
        initComponent();
        initPanel();
    }

    private void initComponent()
    {
        this.setModal(true);
        this.setTitle(lb.getDiagnosis_Promt());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);
    }

    /**
     * 添加组件到窗口。
     */
    private void initPanel()
    {
        this.getContentPane().setLayout(new BorderLayout());
        this.getContentPane().add(panel);
        Tools.showWindowCenter(this);
        // Because the dialog is modal, setVisible(true) blocks, so the constructor returns only
        // after the dialog is closed.
        this.setVisible(true);
    }
}
