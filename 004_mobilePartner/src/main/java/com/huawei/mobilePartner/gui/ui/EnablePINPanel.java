/*
 * Builds the panel for the enable-PIN dialog: a PIN entry field, a label with the remaining
 * attempts, and OK/Cancel buttons. Typing four or more characters enables OK. OK, Enter on the OK
 * button and Enter in the field all run okActionPerformed, which checks the global PIN status and
 * then passes the entered PIN to PinManage.activationPinEfficacy. On success it updates PIN state
 * in PublicConfig, sets which AppFrame PIN menu items are enabled, closes the dialog and calls
 * NetworkThread.getPinPukInic. On failure it queries the remaining PIN/PUK counts, updates the
 * label and PublicConfig, and opens the unlock dialog when no attempts are left.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class EnablePINPanel extends JPanel {
	/**
	 * getSouthPanel replaces this button with the localized one that gets the listeners and is
	 * added to the layout, so this first instance is never shown.
	 */
	public JButton cancel = new JButton();

	/**
	 * Set only by the one-argument constructor; the no-argument constructor leaves both this and
	 * appFrame null.
	 */
	private JDialog dialog;

	private AppFrame appFrame = null;

	private PinUpperCaseField enablePINText = null;

	private JButton ok = new JButton();

	private JLabel numberLab = new JLabel();

	/**
	 * Remaining PIN attempts as text. It is seeded from PublicConfig.initpintimes and refreshed
	 * from the count query after each failed attempt.
	 */
	private String numberStr;

	private PinManage pinManage;
	/**
	 * Request map passed to activationPinEfficacy. getSouthPanel creates it, and each attempt
	 * overwrites the same "pszPinCode" key.
	 */
	private HashMap hashMap;

	private Thread doctureThread = null;

	DisablePINPanel disable = new DisablePINPanel();

	LanguageBean lb = CustomizeInit.getLanguageBean();

	String path = "";

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private LogConfig log = Log.getLog(EnablePINPanel.class);

	/**
	 * Used by EnablePINDialog. It keeps the owning dialog so Cancel and OK can dispose it, and the
	 * shared AppFrame whose PIN menu items okActionPerformed toggles.
	 */
	public EnablePINPanel(JDialog dialog) {
		this.dialog = dialog;
		this.appFrame = AppFrame.getAppFrameInit();
		this.initPanel();
	}

	/**
	 * Builds the same layout but with no owning dialog and no AppFrame.
	 */
	public EnablePINPanel() {
		this.initPanel();

	}

	/**
	 * Places the entry area in CENTER, 12-pixel colored spacer strips in EAST and WEST, and the
	 * buttons in SOUTH. If building the entry area throws, the error is only logged and the rest
	 * of the panel is still built.
	 */
	private void initPanel() {
		ok.setEnabled(false);
		GetButtonBackground.setButtonBackground(ok);
		XMLTool.setImportExport(true);
		new XMLTool();
		// Image folder path under the class path, with its separators changed to forward slashes
		// by the next two calls.
		this.path = XMLTool.getClassPath() + "/" + "config/images" + "/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.setLayout(new BorderLayout());// 设置布局器布局
		try {

			JTextField t = new JTextField();
			t.setFocusable(true);
			this.add(getEnablePINPanel(), BorderLayout.CENTER);
		} catch (Exception e) {
			log.error(e.toString());
		}
		JPanel jp = new JPanel();
		JPanel jp2 = new JPanel();
		jp.setPreferredSize(new Dimension(12, 0));
		jp2.setPreferredSize(new Dimension(12, 0));
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getAppFrame_createConnManagePanel_2()));
		jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getAppFrame_createConnManagePanel_2()));
		this.add(jp, BorderLayout.EAST);
		this.add(jp2, BorderLayout.WEST);

		// Must run before any OK action, because getSouthPanel is what creates pinManage and
		// hashMap.
		this.add(this.getSouthPanel(), BorderLayout.SOUTH);
		GetButtonBackground.setButtonBackground(ok);
		GetButtonBackground.setButtonBackground(cancel);
		Tools.setPinButtonSize(ok);
		Tools.setPinButtonSize(cancel);
	}

	private JPanel getEnablePINPanel() throws Exception {

		this.numberStr = Tools.checkNull(PublicConfig.initpintimes);

		// A USIM or device failure marker in place of a count is shown as "3" attempts.
		if (PublicConfig.usimFailure.equals(numberStr)
				|| PublicConfig.deviceFailure.equals(numberStr)) {
			numberStr = "3";
		}
		numberLab.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));

		this.numberLab.setText("");

		this.numberLab.setText(numberStr);
		this.enablePINText = new PinUpperCaseField(8, ok, 4);
		this.enablePINText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			// OK is enabled only once the text reaches four characters, and Enter submits only
			// then: with "123" typed, Enter does nothing. Below four characters this listener
			// leaves OK as it was.
			public void keyReleased(KeyEvent e) {
				if (enablePINText.getText().length() >= 4) {
					ok.setEnabled(true);
					System.out
							.println("enablePINText.getText().length()======="
									+ e.getKeyCode());
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						Tools.logToControl("out", "e.getKeyCode() == 10");
						EnablePINPanel.this.okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
			}

			public void keyTyped(KeyEvent e) {

			}
		});

		this.enablePINText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(this.enablePINText));
		this.enablePINText.setMinimumSize(new Dimension(60, 22));
		JPanel enablePINPanel = new JPanel(new BorderLayout());
		enablePINPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

		JLabel lbEnterPin = new JLabel(lb.getTools_3_EnterPin());

		lbEnterPin.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		enablePINPanel.add(lbEnterPin, BorderLayout.NORTH);

		enablePINPanel.add(this.enablePINText, BorderLayout.CENTER);
		enablePINPanel.setBackground((ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2())));

		JPanel numberLabPanel = new JPanel();
		numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));

		JLabel lbPinstr = new JLabel(lb.getTools_2_2_numberPINStr());

		lbPinstr.setForeground(ChangeColor.getColor(cb
				.getDefault_foreground_Color()));
		numberLabPanel.add(lbPinstr);
		numberLabPanel.add(this.numberLab);

		enablePINPanel.add(numberLabPanel, BorderLayout.SOUTH);
		numberLabPanel.setBackground((ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2())));

		return enablePINPanel;
	}

	/**
	 * Fetches the PinManage singleton and creates the request map as side effects, then builds the
	 * right-aligned button row. Cancel, by click or Enter, only disposes the dialog.
	 */
	private JPanel getSouthPanel() {
		// 调用pinManage
		pinManage = PinManage.getInstance();
		hashMap = new HashMap();
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		southPanel.setBackground((ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2())));
		this.ok.setText(lb.getTools_3_OK());

		this.ok.setEnabled(false);

		this.ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				EnablePINPanel.this.okActionPerformed();
			}
		});
		// Enter on the focused OK button submits directly, alongside the ActionListener that
		// handles clicks.
		ok.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					EnablePINPanel.this.okActionPerformed();
				}
			}
		});

		this.cancel = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				EnablePINPanel.this.dialog.dispose();
			}
		});

		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					EnablePINPanel.this.dialog.dispose();
				}
			}
		});

		Tools.macButton(southPanel, ok, cancel);
		return southPanel;
	}

	/**
	 * 如果输入PIN码位数超过8位则屏蔽
	 * 
	 */
	public void judge(KeyEvent e) {
		// Called from EnabletextListener.keyPressed. When the text already has 8 or more
		// characters and the key is not backspace (char 8), the text is cut to its first 8
		// characters. For example, "123456789" becomes "12345678" with the caret at 8.
		int passLengh = enablePINText.getText().length();
		if (passLengh >= 8 && e.getKeyChar() != 8) {
			String newpass = enablePINText.getText().substring(0, 8);
			enablePINText.setText("");
			enablePINText.setText(newpass);
		}
		enablePINText.setCaretPosition(Math.min(8, enablePINText.getText()
				.length()));

	}

	/**
	 * Flow: a status gate, then verification, then either the success or the failure branch; OK is
	 * disabled again at the end in every case that gets past the gate.
	 */
	public void okActionPerformed() {
		// PinStatus must contain pinStateFlag2; otherwise an error dialog is shown and the method
		// returns without contacting PinManage.
		if (!TextUtil.checkContainStr(PublicConfig.PinStatus,
				PublicConfig.pinStateFlag2)) {
			PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(), "",
					JOptionPane.DEFAULT_OPTION);
			return;
		}
		// Sends the field's tempPass value, passed through Tools.checkNull.
		hashMap.put("pszPinCode", Tools
				.checkNull(enablePINText.tempPass));
		boolean pin = this.pinManage.activationPinEfficacy(hashMap);
		System.err
				.println("pin============================pinManage.activationPinEfficacy(hashMap)==================================="
						+ pin + "");

		HashMap map = null;

		if (pin) {

			try {
				// Marks the doctor refresh and sets the PIN state to "no PIN/PUK request" before
				// the menus are updated.
				PublicConfig.doctureRefresh = "true";
				PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;

				List list = null;
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				/**
				 * list中的list [0]为设置PIN码状态 list[1]为解PIN码状态 list[2]为输入PIN码 list[3]为
				 * 修改PIN码 list[4] 解PUK码
				 */
				String menu0 = Tools.checkNull(list.get(0));
				if (menu0.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
					this.appFrame.enpinverMenuItem.setEnabled(false);
					this.appFrame.enpinverMenuItem.updateUI();

				} else {
					this.appFrame.enpinverMenuItem.setEnabled(true);
					this.appFrame.enpinverMenuItem.updateUI();
				}

				String menu1 = Tools.checkNull(list.get(1));
				if (menu1.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
					this.appFrame.dispinverMenuItem.setEnabled(false);
					this.appFrame.dispinverMenuItem.updateUI();
				} else {
					this.appFrame.dispinverMenuItem.setEnabled(true);
					this.appFrame.dispinverMenuItem.updateUI();
				}

				// Index 3 feeds modifyPINMenuItem and index 2 feeds enterPINMenuItem. With the
				// fixed list above, enable-PIN is disabled, disable-PIN and modify-PIN are
				// enabled, and enter-PIN and unlock-PIN are disabled.
				String menu2 = Tools.checkNull(list.get(3));
				if (menu2.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
					this.appFrame.modifyPINMenuItem.setEnabled(false);
					this.appFrame.modifyPINMenuItem.updateUI();
				} else {
					this.appFrame.modifyPINMenuItem.setEnabled(true);
					this.appFrame.modifyPINMenuItem.updateUI();
				}
				String menu3 = Tools.checkNull(list.get(2));
				if (menu3.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
					this.appFrame.enterPINMenuItem.setEnabled(false);
					this.appFrame.enterPINMenuItem.updateUI();
				} else {
					this.appFrame.enterPINMenuItem.setEnabled(true);
					this.appFrame.enterPINMenuItem.updateUI();
				}

				String menu4 = Tools.checkNull(list.get(4));// 解PIN码

				if (menu4.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
					this.appFrame.unlockPINMenuItem.setEnabled(false);
					this.appFrame.unlockPINMenuItem.updateUI();
				} else {
					this.appFrame.unlockPINMenuItem.setEnabled(true);
					this.appFrame.unlockPINMenuItem.updateUI();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				log.error(ex.toString());
			}

			// Any menu-update exception is only logged, so the dialog still closes and the PIN/PUK
			// refresh still runs.
			this.dialog.dispose();
			NetworkThread.getPinPukInic();
		} else {

			// Failure: the field is cleared and pukisOpen is set before the remaining counts are
			// queried.
			enablePINText.setText("");
			PublicConfig.pukisOpen = "true";
			int number = 0;
			try {
				map = PinManage.getInstance().queryPinPukCount(new HashMap());
				System.err
						.println("pin============================pinManage.activationPinEfficacy(hashMap)================================map==="
								+ map + "");
			} catch (Exception e1) {
				e1.printStackTrace();
				log.error(e1.toString());
			}
			JOptionPane test = null;
			test = new JOptionPane();
			// The error dialog is shown before the label is refreshed from the query result.
			PinPrompt.showConfirmDialog(dialog, lb.getTools_2_1_Error(), "",
					JOptionPane.DEFAULT_OPTION);
			numberStr = Tools.checkNull(map.get("pin_times"));
			System.err
					.println("pin===========================numberStr===============================numberStr==="
							+ numberStr + "");

			String pukcount2 = Tools.checkNull(map.get("puk_times"));

			// A failure marker in the count leaves the stored globals alone and shows the
			// previously stored initpintimes.
			if (PublicConfig.usimFailure.equals(numberStr)
					|| PublicConfig.deviceFailure.equals(numberStr)) {

				// 记录失败日志

				log
						.info("=============EnablePINPanel  device  or  simcard  failure=======================");

				System.err
						.println("=============EnablePINPanel  device  or  simcard  failure=======================");
				this.numberLab.setText("");

				this.numberLab.setText(PublicConfig.initpintimes);
			} else {

				this.numberLab.setText("");

				this.numberLab.setText(numberStr);
				// Otherwise the count is parsed and stored with the PUK count. For example, "2"
				// updates the label and the dialog stays open; "0" or below closes it, opens
				// UnlockPINDialog and sets PukRefreshTel to "1".
				number = new Integer(numberStr).intValue();

				PublicConfig.initpintimes = numberStr;
				PublicConfig.initpuktimes = pukcount2;

				if (number <= 0) {
					this.dialog.dispose();
					UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
					unlock.setVisible(true);
					NetworkThread.PukRefreshTel = "1";
				}
			}
			// Returns focus to the cleared field for the next try.
			enablePINText.requestFocus();
			enablePINText.grabFocus();

		}

		// Disabled after each verified attempt; the next key release with four or more characters
		// enables it again.
		ok.setEnabled(false);

	}

}
