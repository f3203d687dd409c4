/*
 * Shows a modal disconnect-progress message with a Cancel button that tears down the connection.
 * Each constructor sizes, centers and starts thr, whose run method builds the content and calls
 * setVisible(true) on that thread, so the modal wait does not block the caller. getDialInfoPanel
 * reuses the cached instance while its thread is alive. Cancel clears TimerCall.redialFlag,
 * disconnects through shellOff (MacOff on Mac OS X, disCall with AppFrame's device name elsewhere)
 * and then disposes the dialog. On Linux a helper thread disposes the cached instance after 15
 * seconds.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DisconInfoPanel extends JDialog implements Runnable {

	private static final long serialVersionUID = 1L;
	private JPanel panel;
	private static final int width = 300;

	private static final int height = 140;

	private String infoContent = "";

	private Frame frame = null;

	private JLabel jbNetwork = null;

	private JButton cancel = new JButton();

	String deviceName;

	AppFrame appFrame = AppFrame.getAppFrameInit();

	/**
	 * Created during field initialization and started at the end of each constructor. Because a
	 * modal setVisible blocks it, it stays alive while the dialog is shown.
	 */
	Thread thr = new Thread(this);

	private LogConfig log = Log.getLog(DisconInfoPanel.class);

	LanguageBean lb = CustomizeInit.getLanguageBean();

	private JDialog dialog;

	public static DisconInfoPanel instance = null;

	/**
	 * While the cached instance's thread is alive, later calls return it and ignore frame and
	 * info, so the first message stays. Only this method fills instance; the constructors do not.
	 */
	public static DisconInfoPanel getDialInfoPanel(Frame frame, String info) {
		if (instance == null || !instance.thr.isAlive())
			instance = new DisconInfoPanel(frame, info);
		return instance;
	}

	public DisconInfoPanel(JDialog dialog, String info) {
		super(dialog);
		Tools.changeDialogAppearance(this);
		this.dialog = dialog;
		this.infoContent = info;
		this.setModal(true);
		this.setSize(new Dimension(width, height));
		Tools.showWindowCenter(this);
		this.setResizable(false);
		thr.start();

	}

	public DisconInfoPanel(Frame frame, String info) {
		super(frame);
		Tools.changeDialogAppearance(this);
		this.frame = frame;
		this.infoContent = info;
		this.setModal(true);
		this.setSize(new Dimension(width, height));
		Tools.showWindowCenter(this);
		this.setResizable(false);
		thr.start();

	}

	/**
	 * Drops WINDOW_CLOSING so the window's close control cannot dismiss the dialog; all other
	 * window events are passed on.
	 */
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING)
			;
		else
			super.processWindowEvent(e);
	}

	private void initPanel() {
		try {
			// Priority 10 is Thread.MAX_PRIORITY.
			thr.setPriority(10);
			panel = (JPanel) getContentPane();
			panel.setLayout(new BorderLayout());
			panel.setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getShowInfoDialog_1()));

			// The message is wrapped in HTML so the JLabel can wrap and render markup in it.
			this.jbNetwork = new JLabel("<html><body>" + this.infoContent
					+ "<body><html>", JLabel.CENTER);
			this.jbNetwork.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getDefault_foreground_Color()));
			JPanel southPanel = new JPanel();
			southPanel.setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getShowInfoDialog_1()));
			cancel.setText(this.lb.getTools_3_Cancel());
			southPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
			southPanel.add(cancel);
			String linux = "Linux";
			String mac = "Mac OS X";

			if (appFrame.connButton.getName().equalsIgnoreCase("ok")) {
				if (System.getProperty("os.name").equals(mac)) {
				}
			}
			cancel.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Redial is turned off before disconnecting, so the cancelled connection is
					// not redialed.
					TimerCall.redialFlag = false;

					String mac = "Mac OS X";
					if (System.getProperty("os.name").equals(mac)) {
						SmsConfigInfo.concalConnectionFlag = true;
						shellOff disConn = new shellOff();
						disConn.MacOff();

					}

					else {
						shellOff disConn = new shellOff();
						deviceName = appFrame.deviceName;
						disConn.disCall(deviceName);

					}

					close();
				}
			});

			panel.add(jbNetwork, BorderLayout.CENTER);
			panel.add(southPanel, BorderLayout.SOUTH);

			this.setSize(new Dimension(width, height));
			Tools.showWindowCenter(this);
			this.setTitle("");

			this.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent arg0) {

				}
			});
			// Disposes DisconInfoPanel.instance, not this dialog, so it only closes the one built
			// through getDialInfoPanel. An interrupted sleep is logged and dispose still runs; a
			// failed dispose is logged.
			Thread closePanel = new Thread(new Runnable() {
				public void run() {
					try {
						Thread.currentThread();
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						log.info("disDialInfoPanel closePanel is err");
					}

					try {
						DisconInfoPanel.instance.dispose();
					} catch (Exception e) {
						log.info("in the DisconInfoPanel class ,the disconnect is null : "
								+ e.toString());
					}

				}
			});

			// 如果是Linux系统，15秒后关闭此窗口
			if (System.getProperty("os.name").equals(linux)) {
				closePanel.start();
			}

			// For a modal dialog this call blocks thr until the dialog is disposed.
			this.setVisible(true);
		} catch (Exception ex) {
			log.error(ex.toString());
		}

	}

	public void close() {
		this.dispose();
	}

	public void run() {
		initPanel();
	}
}
