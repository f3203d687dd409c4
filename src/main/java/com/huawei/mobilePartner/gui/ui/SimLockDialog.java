/*
 * Wraps one SimLockPanel in a modal, fixed 270×153 dialog titled from the language bean and placed
 * relative to its owner frame. The panel is built before the dialog is shown, so the unlock state
 * is already read when the window appears. The constructor ends by showing the dialog, and because
 * it is modal the constructor returns only after the panel disposes it.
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

public class SimLockDialog extends JDialog{
    private SimLockPanel panel;
    
    private static final int width = 270;
    private static final int height = 153;
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private Frame frame = null;
    
    public SimLockDialog(Frame f) {
    	super(f);
    	Tools.changeDialogAppearance(this);
    	this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
        frame = f;
        
        // Passing this lets the panel's OK and Cancel handlers dispose this dialog.
        panel = new SimLockPanel(this);
        this.setModal(true);
        LanguageBean lb = CustomizeInit.getLanguageBean();
        this.setTitle(lb.getTools_6());
        this.setSize(new Dimension(width, height));
        this.setResizable(false);

        initPanel();

    } 
    
    private void initPanel()
    {
    	 
        this.getContentPane().setLayout(new BorderLayout());
        // Places the dialog 300 pixels right of and 200 below the owner's top-left corner, so the
        // owner frame must be non-null.
        this.setLocation(frame.getX()+300, frame.getY()+200);
        this.getContentPane().add(panel);
       
        
        // Blocks the constructing thread until the dialog is closed.
        this.setVisible(true);
       
    }

	public Frame getFrame() {
		return frame;
	}

	public void setFrame(Frame frame) {
		this.frame = frame;
	}

	public SimLockPanel getPanel() {
		return panel;
	}

	/**
	 * Replaces only the field; the content pane keeps the panel added at construction.
	 */
	public void setPanel(SimLockPanel panel) {
		this.panel = panel;
	}
}
