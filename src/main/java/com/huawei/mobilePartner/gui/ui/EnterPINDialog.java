/*
 * Fixed-size 270x153 modal dialog titled with the localized enter-PIN text, wrapping an
 * EnterPINPanel that receives this dialog. The close control disposes it through close. The panel
 * is added before the dialog is centered.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class EnterPINDialog extends JDialog {
	LanguageBean lb = CustomizeInit.getLanguageBean();

	private EnterPINPanel panel;

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private static final int width = 270;

	private static final int height = 153;

	private Frame frame = null;

	public EnterPINDialog(Frame frame) {
		super(frame);
		Tools.changeDialogAppearance(this);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));

		this.frame = frame;
		panel = new EnterPINPanel(this);
		this.setModal(true);
		this.setSize(new Dimension(width, height));
		this.setTitle(lb.getEnter_Pin());

		this.setResizable(false);
		// JDialog's default close operation only hides the window, so this listener makes the
		// close control dispose it instead.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent arg0) {
				EnterPINDialog.this.close();
			}
		});

		this.initPanel();

	}

	private void initPanel() {
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(panel);
		Tools.showWindowCenter(this);

	}

	private void close() {
		this.dispose();
	}

}
