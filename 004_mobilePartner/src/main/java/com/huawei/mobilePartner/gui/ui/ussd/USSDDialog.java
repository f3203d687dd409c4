/*
 * Wraps a USSDPanel, which is handed this dialog, in a fixed 500x450 modal dialog centred on
 * screen. The dialog is disposed when its window closes.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class USSDDialog extends JDialog {

	private USSDPanel panel;
	private final static int width = 500;
	private final static int height = 450;
	private JFrame frame = null;

	public USSDDialog(JFrame frame) {
		super(frame);
		this.frame = frame;
		panel = new USSDPanel(this);
		this.setSize(new Dimension(width, height));
		this.setBackground(ChangeColor
				.getColor(USSDStaticVariable.cb.getShowInfoDialog_1()));
		// Centred after setSize so the 500x450 size is used to place it.
		Tools.showWindowCenter(this);
		initPanel();
		this.setModal(true);
		this.setResizable(false);
		// On a modal dialog this call blocks until the dialog is hidden, so the constructor
		// returns only after the dialog closes. The window listener below is added only after that
		// point.
		this.setVisible(true);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}

		});
	}

	private void initPanel() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel);
	}

	private void close() {
		dispose();
	}

}
