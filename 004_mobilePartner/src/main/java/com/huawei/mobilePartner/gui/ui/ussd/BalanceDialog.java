/*
 * Builds a modal balance dialog with a message label above an OK button and fills the label with
 * the reply to a USSD request. The constructor lays out, sizes and centres the window. run()
 * starts the request on a one-thread pool and shows a waiting text. It then starts a helper thread
 * that blocks on the Future and writes the reply into the label, and finally opens the dialog.
 * Pressing OK or closing the window both dispose it.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Dialog that shows a balance reply. Building it does not show it; run() sends the request and then
 * shows it.
 */
public class BalanceDialog extends JDialog implements Runnable {

	public JButton okButton;
	private final int WIDTH = 400;
	private final int HEIGHT = 150;
	private JFrame frame;
	public JLabel messageLabel;

	public BalanceDialog(JFrame frame) {
		super(frame);
		this.frame = frame;
		messageLabel = new JLabel(USSDStaticVariable.lb
				.getUssd_Select_Balance_label());
		messageLabel.setFont(Tools.setFont());
		// Being modal, setVisible(true) in run() blocks its caller until the dialog is disposed.
		setModal(true);
		setTitle(USSDStaticVariable.lb.getUssd_Memu_Two());
		okButton = new JButton(USSDStaticVariable.lb
				.getUssd_Select_Balance_button_name());
		okButton.setPreferredSize(new Dimension(80, 25));
		okButton.setSize(80, 25);
		GetButtonBackground.setButtonBackground(okButton);
		JPanel p = getBalanceJPanel();
		p.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getDialogBackground()));
		this.getContentPane().add(p);
		this.setSize(WIDTH, HEIGHT);
		this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getDialogBackground()));
		// Centred after setSize so the 400x150 size is used to place it.
		Tools.showWindowCenter(this);
		this.setResizable(false);
		okButton.setFont(Tools.setFont());
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}

		});

	}

	/**
	 * Each call adds another close listener to okButton. The grid bag puts the label in row 0,
	 * filling its cell with a 10-pixel left inset. The button goes in row 1 at its preferred size,
	 * with 50 pixels above, 10 below and 100 on each side.
	 */
	public JPanel getBalanceJPanel() {
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();

			}
		});
		JPanel ppp = new JPanel(new BorderLayout());
		GridBagLayout grid = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0,
						10, 0, 0), 0, 0);
		// The grid bag replaces the BorderLayout passed to the constructor, so only the grid bag
		// constraints take effect.
		ppp.setLayout(grid);
		grid.setConstraints(messageLabel, c);

		c = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(
						50, 100, 10, 100), 0, 0);
		grid.setConstraints(okButton, c);
		ppp.add(messageLabel);
		ppp.add(okButton);
		return ppp;
	}

	public void close() {
		dispose();
	}

	@Override
	public void run() {
		ExecutorService service = Executors.newFixedThreadPool(1);
		SendUssdNumberThread sendThread = new SendUssdNumberThread();
		messageLabel.setText("Waiting........");
		// SendUssdNumberThread reads USSDStaticVariable.threadSign and treeNodeName when it runs,
		// so they must be set before run() is called.
		final Future<String> f = service.submit(sendThread);
		new Thread(new Runnable() {
			public void run() {
				try {
					// The helper thread waits on the Future so the caller can reach setVisible at
					// once. If the request fails, the stack trace is printed and the label keeps
					// the waiting text.
					messageLabel.setText(f.get().toString());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}).start();
		// The helper thread was started first, so the label can change while this modal call is
		// blocking.
		this.setVisible(true);
	}

}
