/*
 * Modal, non-resizable 450x333 dialog titled from the language bean's save-number text. It hosts a
 * SavePhonePanel built from this dialog, the owning application frame and the SMS event. The panel
 * is created in the constructor before initPanel centres the window and adds the panel.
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
 * save phone dialog.
 * 
 */
public class SavePhoneDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	/**
	 * panel of save phone frame.
	 */
	private SavePhonePanel panel;

	/**
	 * width of save phone frame.
	 */
	private static final int width = 450;

	/**
	 * height of save phone frame.
	 */
	private static final int height = 333;

	public AppFrame frame = null;

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public SavePhoneDialog(AppFrame frame, SmsEvent smsEvent) {
		super(frame);
		this.frame = frame;
		// set color
		this.setBackground(ChangeColor.getColor(cb
				.getDialogBackground()));
		// The panel must exist before initPanel runs, because initPanel adds it to the content
		// pane.
		panel = new SavePhonePanel(this, this.frame, smsEvent);
		this.setModal(true);
		LanguageBean lb = CustomizeInit.getLanguageBean();
		this.setTitle(lb
				.getOperation_3_MouseRighKeytMenu_SaveNumber());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	/**
	 * init the panel.
	 * 
	 */
	private void initPanel() {
		this.getContentPane().setLayout(new BorderLayout());
		// Centering runs after setSize in the constructor, so it uses the final 450x333 size.
		Tools.showWindowCenter(this);
		this.getContentPane().add(panel);
	}

	/**
	 * Returns the stored application frame typed as Frame.
	 */
	public Frame getFrame() {
		return frame;
	}

	/**
	 * Replaces only the field; the dialog's Swing owner and the reference already passed to the
	 * panel stay as they were.
	 */
	public void setFrame(AppFrame frame) {
		this.frame = frame;
	}

}
