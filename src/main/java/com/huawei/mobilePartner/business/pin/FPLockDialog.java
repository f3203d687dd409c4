/*
 * Shows a modal, fixed-size message dialog over the application frame. It closes itself once
 * PublicConfig.FP_LOCK_STATE starts with "0", or after about 100 seconds. getFPLockDialog creates
 * the single instance on its first call, and the constructor starts the polling thread before
 * building and showing the window.
 */
package com.huawei.mobilePartner.business.pin;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FPLockDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	LanguageBean lb = CustomizeInit.getLanguageBean();
	private static FPLockDialog fpDialog = null;
	private JPanel panel;
	private JLabel jbNetwork = null;
	private static AppFrame app = AppFrame.getAppFrameInit();

	/**
	 * The info text is used only when the instance is first created; later calls return the stored
	 * instance and ignore their argument.
	 */
	public static FPLockDialog getFPLockDialog(String info) {
		if(fpDialog == null){
			fpDialog = new FPLockDialog(info);
		}
		
		return fpDialog;
	}

	private FPLockDialog(String info) {
		super(app);
		
		// closes the dialog once the FP lock state is "0", or after 1000 polls of 100 ms
		new FPThread().start();
		
		Tools.changeDialogAppearance(this);
		
		setModal(true);

		setSize(new Dimension(360, 140));
		Tools.showWindowCenter(this);
		setResizable(false);
		// init ends with setVisible(true), which blocks a modal dialog's caller until it is
		// disposed. For this reason the polling thread is started earlier in the constructor, and
		// getFPLockDialog returns only after the dialog closes.
		init(info);
		
		
	}
	
	class FPThread extends Thread {

		public void run() {
			//thread sleep 100
			int k = 0;
			try{
				while(true){
					try {
						Thread.sleep(100);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					k++;
					Tools.logToControl("err", "1111111111223333331111111111111111111111k=" + k);

					// The state stays null until FPLock.fpVerifyind stores an indication.
					if(PublicConfig.FP_LOCK_STATE != null){
						if("0".equals(PublicConfig.FP_LOCK_STATE[0])){
							dispose();
							break;
						}
					}
					// 1000 polls of 100 ms put an upper bound of about 100 seconds on how long the
					// dialog stays open.
					if(1000 == k){
						dispose();
						break;
					}
				}
			}catch(Exception ex){
				ex.printStackTrace();
				return;
			}
		}
	}

	public void dispose(){
		super.dispose();
	}

	private void init(String infoContent) {
		try {
			panel = (JPanel) this.getContentPane();
			panel.setLayout(new BorderLayout());
			panel.setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getShowInfoDialog_1()));
			// The info text is placed into HTML as it is, so any markup in it is rendered.
			jbNetwork = new RTLJLabel("<html><body>"+infoContent+"<body><html>", SwingConstants.CENTER);
			JLabel jLabel = new RTLJLabel("");
			JLabel jLabel1 = new RTLJLabel("");
			// The two empty, disabled labels serve only as 30-pixel margins on the left and right.
			jLabel.setPreferredSize(new Dimension(30, 10));
			jLabel1.setPreferredSize(new Dimension(30, 10));
			jLabel.setEnabled(false);
			jLabel1.setEnabled(false);
			panel.add(jLabel, BorderLayout.WEST);
			panel.add(jLabel1, BorderLayout.EAST);

			panel.add(jbNetwork, BorderLayout.CENTER);

			setTitle("");

			this.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
				}
			});

			setVisible(true);

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
}
