/*
 * Builds a dialog with a prompt label, a value field, a load button that starts disabled and a
 * cancel button, and sends a top-up USSD request when load is pressed. The value field is static
 * so SendUssdNumberThread can read it when threadSign is "Topup". Each new dialog replaces that
 * field. Load submits the request, shuts the pool down once the single task is queued, and writes
 * the reply over the prompt label.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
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
 * Modeless dialog for entering a top-up value. The request runs on a pool thread and its reply is
 * awaited on a thread of its own, so the button click returns at once.
 */
public class TopupDialog extends JDialog {

	/**
	 * Static and reassigned by every constructor, so the request reads whichever dialog was built
	 * last.
	 */
	public static UssdTextField valueNumber;
	public JButton loadOk;
	public JButton cancel;
	private final int WIDTH = 400;
	private final int HEIGHT = 150;
	public JLabel label;
	private JFrame frame;

	public TopupDialog(JFrame frame) {
		super(frame);
		this.frame = frame;
		label = new JLabel(USSDStaticVariable.lb.getUssd_Topup_Label());
		valueNumber = new UssdTextField(15, 40);
		valueNumber.getDocument().addDocumentListener(
				new UssdUpperDocumentListener(valueNumber));
		loadOk = new JButton(USSDStaticVariable.lb.getUssd_Topup_Button1_name());
		loadOk.setPreferredSize(new Dimension(80, 25));
		// Stays disabled until the first key press or release in the field. Any key enables it,
		// even one that leaves the field empty.
		loadOk.setEnabled(false);
		GetButtonBackground.setButtonBackground(loadOk);
		cancel = new JButton(USSDStaticVariable.lb.getUssd_Topup_Button2_name());
		cancel.setPreferredSize(new Dimension(80, 25));
		GetButtonBackground.setButtonBackground(cancel);
		this.setTitle(USSDStaticVariable.lb.getUssd_Memu_One());
		valueNumber.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// The background is applied again because the enabled state has just changed.
				loadOk.setEnabled(true);
				GetButtonBackground.setButtonBackground(loadOk);
			}

			public void keyReleased(KeyEvent e) {
			}

			public void keyTyped(KeyEvent e) {
			}

		});

		Tools.showWindowCenter(this);
		cancel.setFont(Tools.setFont());
		loadOk.setFont(Tools.setFont());
		JPanel panel = getTopupJPanel();
		panel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getDialogBackground()));
		this.getContentPane().add(panel);
		this.setSize(WIDTH, HEIGHT);
		this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getShowInfoDialog_1()));
		this.setResizable(false);
		// The dialog is not set modal, so this call returns and the listeners added below still
		// take effect.
		this.setVisible(true);
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}

		});
		cancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				close();

			}
		});
		loadOk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// The prompt label is reused for the waiting text and then for the reply.
				label.setText("Waiting..........");
				ExecutorService service = Executors.newFixedThreadPool(1);
				SendUssdNumberThread sendThread = new SendUssdNumberThread();
				try {
					final Future<String> f = service.submit(sendThread);
					// shutdown after submit lets the queued task finish and lets the pool thread
					// end afterwards.
					service.shutdown();
					new Thread(new Runnable() {
						public void run() {
							try {
								// get blocks this helper thread rather than the click handler. If
								// it fails, the stack trace is printed and the label keeps the
								// waiting text.
								label.setText(f.get().toString());
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}).start();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		});

		valueNumber.addKeyListener(new KeyListener() {

			@Override
			public void keyTyped(KeyEvent e) {

			}

			@Override
			public void keyReleased(KeyEvent e) {
				// A second key listener on the same field also enables load, here on key release.
				loadOk.setEnabled(true);
			}

			@Override
			public void keyPressed(KeyEvent e) {

			}
		});

	}

	/**
	 * The label sits in row 0 across 10 columns from column 0. The field sits in row 1 from column
	 * 5 across 15 columns. Load and cancel share row 2, starting at columns 3 and 10 and spanning
	 * 5 columns each. All are centred at their own size plus 1 pixel of padding.
	 */
	public JPanel getTopupJPanel() {
		JPanel topupPanel = new JPanel();
		GridBagLayout grid = new GridBagLayout();
		topupPanel.setLayout(grid);
		GridBagConstraints c = new GridBagConstraints(0, 0, 10, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 1, 1);
		grid.setConstraints(label, c);
		c = new GridBagConstraints(5, 1, 15, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 1, 1);
		grid.setConstraints(valueNumber, c);

		c = new GridBagConstraints(3, 2, 5, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 1, 1);
		grid.setConstraints(loadOk, c);

		c = new GridBagConstraints(10, 2, 5, 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE,
				new Insets(0, 0, 0, 0), 1, 1);
		grid.setConstraints(cancel, c);

		topupPanel.add(label);
		topupPanel.add(valueNumber);
		topupPanel.add(loadOk);
		topupPanel.add(cancel);

		return topupPanel;
	}

	/**
	 * Disposing does not cancel a request already submitted; its helper thread still waits for the
	 * reply.
	 */
	private void close() {
		this.dispose();
	}

}
