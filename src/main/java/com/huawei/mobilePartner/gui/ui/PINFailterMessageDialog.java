/*
 * Shows a modal, fixed 270 by 153 dialog hosting a PinFailterMessagePanel, centered by
 * Tools.showWindowCenter. Since setVisible(true) runs in the constructor, the constructor returns
 * only after the dialog closes.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class PINFailterMessageDialog extends JDialog {
	private PinFailterMessagePanel panel;

	private static final int width = 270;

	private static final int height = 153;

	private Frame frame = null;

	public PINFailterMessageDialog(Frame frame, String title) {
		super(frame);
		this.frame = frame;
		// The panel receives this dialog before layout.
		panel = new PinFailterMessagePanel(this);
		setModal(true);
		setSize(new Dimension(width, height));
		setTitle(title);
		
		setResizable(false);
		// Closing the window disposes the dialog.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent arg0) {
				close();
			}
		});
		initPanel();
	}

	private void initPanel() {
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel);
		Tools.showWindowCenter(this);
		setVisible(true);
	}

	private void close() {
		dispose();
	}
}
