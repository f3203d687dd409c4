/*
 * A Swing panel that unblocks a SIM by taking a PUK, a new PIN and its confirmation, and handing
 * them to PinManage. Key listeners on the three PinUpperCaseField inputs enable OK once their
 * tempPass values are long enough, and Enter can submit. okActionPerformed checks the shared PIN
 * status, compares the two new PINs and calls usePuKUndoPin. On success it resets the retry
 * counters in PublicConfig, sets the menu items and closes the dialog; on failure it re-queries
 * the remaining attempts and shows them. pinEffrunFirstTelThread reads the SIM phone book page by
 * page on a background thread into a local XML file.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.GetSimTelWriteToLocalXml;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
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
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class UnlockPINPanel extends RTLJPanel {
	/**
	 * Public and later replaced in getSouthPanel by a new button; the text fields built before
	 * that replacement receive the instance that exists at that moment.
	 */
	public JButton cancel = new JButton();

	private JDialog dialog;

	public static String iscloseflag = null;

	private Thread threadGetTelInfo = null;

	private static HashMap telmap = null;

	private AppFrame appFrame = null;

	/**
	 * The key listeners and okActionPerformed read each field's tempPass rather than getText, so
	 * tempPass is the value that is checked and submitted.
	 */
	private PinUpperCaseField pukText = null;

	private PinUpperCaseField newPINText = null;

	private PinUpperCaseField newConPINText = null;

	JButton ok = new JButton();

	/**
	 * Shows the remaining PUK attempts; it is set when the panel is built and again after each
	 * failed attempt.
	 */
	private JLabel numberLab = new RTLJLabel();

	private LogConfig log = Log.getLog(UnlockPINPanel.class);

	private Thread doctureThread = null;

	/**
	 * Reused by the failure branch of okActionPerformed to carry the menu states passed to
	 * refreshMenu.
	 */
	private List list = null;

	LanguageBean lb = CustomizeInit.getLanguageBean();

	String path = "";

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * The map is expected to hold "puk_times", which becomes the attempts label; the dialog is
	 * kept so the panel can close it and anchor its prompts.
	 */
	public UnlockPINPanel(JDialog dialog, HashMap map) {
		XMLTool.setImportExport(true);
		XMLTool xml = new XMLTool();
		// Builds the images directory under the class path and normalises its separators; both
		// dialog constructors do the same set-up before building the panel.
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		PublicConfig.pukisOpen="true";
		this.dialog = dialog;
		appFrame = AppFrame.getAppFrameInit();
		initPanel(map);
	}
	
	public UnlockPINPanel(JDialog dialog) {
		XMLTool.setImportExport(true);
		XMLTool xml = new XMLTool();
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		PublicConfig.pukisOpen="true";
		this.dialog = dialog;
		appFrame = AppFrame.getAppFrameInit();
		initPanel();
	}

	/**
	 * Sets only the widgets: dialog, appFrame and PublicConfig.pukisOpen are left as they are.
	 */
	public UnlockPINPanel(HashMap map) {
		initPanel(map);
	}
	
	/**
	 * 初始化
	 */
	private void initPanel(){
		this.setLayout(new BorderLayout(1, 1));
		this.add(getEnablePINPanel(), BorderLayout.CENTER);
		this.add(getSouthPanel(), BorderLayout.SOUTH);
		GetButtonBackground.setButtonBackground(ok);
		GetButtonBackground.setButtonBackground(cancel);
		// In a non-LTR layout cancel gets a fixed 60x25 size, and ok copies cancel's size just
		// after, so both buttons always match.
		if(!("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))){
			cancel.setPreferredSize(new Dimension(60,25));
		}
		// Must run after getSouthPanel, because that method assigns the cancel button whose size
		// is copied here.
		ok.setPreferredSize(cancel.getPreferredSize());
	}

	/**
	 * create all widget
	 * 
	 */
	private void initPanel(HashMap map) {
		this.setLayout(new BorderLayout(1, 1));
		// Added under BorderLayout's default CENTER constraint; adding the PIN grid at CENTER next
		// displaces it from the layout, though it stays a child of the panel.
		JTextField hide = new RTLJTextField();
		hide.setFocusable(true);
		this.add(hide);
		this.add(getEnablePINPanel(map), BorderLayout.CENTER);
		this.add(getSouthPanel(), BorderLayout.SOUTH);
		GetButtonBackground.setButtonBackground(ok);
		GetButtonBackground.setButtonBackground(cancel);
		ok.setPreferredSize(cancel.getPreferredSize());
	}

	/**
	 * Builds the PUK entry panel from the stored retry counts.
	 * 
	 * @return JPanel
	 */
	private JPanel getEnablePINPanel() {
		// The third argument is 8 for the PUK and 4 for both PIN fields in this variant, whereas
		// the map variant passes 8 for all three.
		pukText = new PinUpperCaseField(8, cancel, 8);
		HashMap map = null;

		// Takes the retry counts from shared PublicConfig state rather than from a map, which is
		// how this variant differs from the map-based one.
		String pukcount = Tools.checkNull(PublicConfig.initpuktimes);
		String pincount = Tools.checkNull(PublicConfig.initpintimes);
		// When the stored PUK count is the SIM-failure or device-failure marker, the label shows
		// the default 10 instead of the marker.
		if (PublicConfig.usimFailure.equals(pukcount)
				|| PublicConfig.deviceFailure.equals(pukcount)) {
			pukcount = "10";
			pincount = "3";
		}
		numberLab.setText("");
		numberLab.setText(pukcount);
		newPINText = new PinUpperCaseField(8, cancel, 4);
		newConPINText = new PinUpperCaseField(8, cancel, 4);
		// All six key listeners in this class repeat the same two checks; change them together or
		// the fields will enable OK under different rules.
		pukText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				// OK is enabled only when the PUK has at least 8 characters and both PINs at least
				// 4; for example 8/4/3 leaves it disabled.
				if (pukText.tempPass.length() >= 8
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					ok.setEnabled(true);
				} else {
					ok.setEnabled(false);
				}
				// Enter submits at a lower PUK threshold of 4, so with a 5-character PUK and two
				// 4-character PINs Enter still calls okActionPerformed while OK is disabled.
				if (pukText.tempPass.length() >= 4
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}

			public void keyTyped(KeyEvent e) {
			}

		});
		newPINText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (pukText.tempPass.length() >= 8
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					ok.setEnabled(true);
				} else {
					ok.setEnabled(false);
				}
				if (pukText.tempPass.length() >= 4
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});
		newConPINText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (pukText.tempPass.length() >= 8
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					ok.setEnabled(true);
				} else {
					ok.setEnabled(false);
				}
				if (pukText.tempPass.length() >= 4
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});

		pukText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(pukText));
		newPINText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(newPINText));
		newConPINText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(newConPINText));
		
		// A 4x2 grid of label and field pairs: PUK, new PIN, confirmation, and finally the
		// remaining-attempts label.
		JPanel modifyPINPanel = new RTLJPanel(new GridLayout(4, 2, 0, 0));
		modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		modifyPINPanel.setBorder(new EmptyBorder(3,5,0,5));

		modifyPINPanel
				.add(new RTLJLabel("  " + lb.getPuk()));
		modifyPINPanel.add(pukText);

		modifyPINPanel
				.add(new RTLJLabel("  " + lb.getTools_2_3_New()));
		modifyPINPanel.add(newPINText);

		modifyPINPanel
				.add(new RTLJLabel("  " + lb.getTools_2_3_Confirm()));
		modifyPINPanel.add(newConPINText);
		
		modifyPINPanel.add(new RTLJLabel("  " + lb.getPuk_Number()));

		modifyPINPanel.add(numberLab);

		return modifyPINPanel;
	}

	/**
	 * Same layout as the no-argument variant, but the attempts count comes from the caller's map
	 * under "puk_times" and the labels have no leading spaces.
	 */
	private JPanel getEnablePINPanel(HashMap map) {
		pukText = new PinUpperCaseField(8, cancel, 8);

		String pukcount = Tools.checkNull(map.get("puk_times"));
		numberLab.setText("");
		// A failure marker in the map is shown as 10 remaining attempts; any other value,
		// including a non-numeric one, is shown as it stands.
		if (PublicConfig.usimFailure.equals(pukcount)
				|| PublicConfig.deviceFailure.equals(pukcount)) {
			pukcount = "10";
		}
		numberLab.setText(pukcount);
		newPINText = new PinUpperCaseField(8, cancel, 8);
		newConPINText = new PinUpperCaseField(8, cancel, 8);

		pukText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
			}

			public void keyReleased(KeyEvent e) {
				if (pukText.tempPass.length() >= 8
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					ok.setEnabled(true);
				} else {
					ok.setEnabled(false);
				}
				if (pukText.tempPass.length() >= 4
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}

			public void keyTyped(KeyEvent e) {
			}

		});
		newPINText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (pukText.tempPass.length() >= 8
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					ok.setEnabled(true);
				} else {
					ok.setEnabled(false);
				}
				if (pukText.tempPass.length() >= 4
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});
		newConPINText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (pukText.tempPass.length() >= 8
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					ok.setEnabled(true);
				} else {
					ok.setEnabled(false);
				}
				if (pukText.tempPass.length() >= 4
						&& newPINText.tempPass.length() >= 4
						&& newConPINText.tempPass.length() >= 4) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						okActionPerformed();
					}
				}
				GetButtonBackground.setButtonBackground(ok);
				GetButtonBackground.setButtonBackground(cancel);
			}
		});

		pukText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(pukText));
		newPINText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(newPINText));
		newConPINText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(newConPINText));
		
		JPanel modifyPINPanel = new RTLJPanel(new GridLayout(4, 2, 0, 0));
		modifyPINPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		modifyPINPanel.setBorder(new EmptyBorder(3,5,0,5));

		modifyPINPanel
				.add(new RTLJLabel(lb.getPuk()));
		modifyPINPanel.add(pukText);

		modifyPINPanel
				.add(new RTLJLabel(lb.getTools_2_3_New()));
		modifyPINPanel.add(newPINText);

		modifyPINPanel
				.add(new RTLJLabel(lb.getTools_2_3_Confirm()));
		modifyPINPanel.add(newConPINText);

		modifyPINPanel
				.add(new RTLJLabel(lb.getPuk_Number()));

		modifyPINPanel.add(numberLab);

		return modifyPINPanel;
	}

	private JPanel getSouthPanel() {
		JPanel southPanel = null;
		if(lb != null){
			// LTR layouts right-align the buttons and other layouts left-align them; southPanel is
			// only created when lb is non-null.
			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
			}else{
				southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
			}
		}
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getAppFrame_createConnManagePanel_2())); 
		  
		ok.setText(lb.getTools_3_OK());
		// OK starts disabled and only the field key listeners turn it on once the length checks
		// pass.
		ok.setEnabled(false);

		
		ok.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				okActionPerformed();
			}
		});
		// Enter on the focused OK button submits as well, in addition to the action listener.
		ok.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					okActionPerformed();
				}
			}
		});

		
		// Assigns the public cancel field to a new button; callers of initPanel copy this button's
		// size onto ok afterwards.
		cancel = new JButton(lb.getTools_3_Cancel());
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancleActionPerformed();
			}
		});
		cancel.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					cancleActionPerformed();
				}

			}
		});
		Tools.macButton(southPanel, ok, cancel);

		return southPanel;
	}

	/**
	 * Caps the PUK field at 8 characters when a non-backspace key is pressed: text "123456789"
	 * becomes "12345678" and the caret is moved to position 8.
	 */
	public void judge(KeyEvent e) {
		int passLengh = pukText.getText().length();
		if (passLengh >= 8 && e.getKeyChar() != '\b') {

			String newpass = pukText.getText().substring(0, 8);
			pukText.setText("");
			pukText.setText(newpass);
		}
		pukText.setCaretPosition(8);
	}

	/**
	 * Same 8-character cap and caret move as judge, applied to the new PIN field.
	 */
	public void judgenew(KeyEvent e) {
		int passLengh = newPINText.getText().length();
		if (passLengh >= 8 && e.getKeyChar() != '\b') {

			String newpass = newPINText.getText().substring(0, 8);
			newPINText.setText("");
			newPINText.setText(newpass);
		}
		newPINText.setCaretPosition(8);
	}

	/**
	 * Same 8-character cap and caret move as judge, applied to the confirmation field.
	 */
	public void judgenewCon(KeyEvent e) {
		int passLengh = newConPINText.getText().length();
		if (passLengh >= 8 && e.getKeyChar() != '\b') {

			String newpass = newConPINText.getText().substring(0, 8);
			newConPINText.setText("");
			newConPINText.setText(newpass);
		}
		newConPINText.setCaretPosition(8);
	}

	/**
	 * Forwards key presses to judge; the constructor casts its JPanel argument, so it must be
	 * given an UnlockPINPanel.
	 */
	class UnlockTextListener implements KeyListener {
		private UnlockPINPanel unlockPINPanel = null;

		public UnlockTextListener(JPanel unlockPINPanel) {
			this.unlockPINPanel = (UnlockPINPanel) unlockPINPanel;
		}

		public void keyPressed(KeyEvent arg0) {
			unlockPINPanel.judge(arg0);
		}

		public void keyReleased(KeyEvent arg0) {
		}

		public void keyTyped(KeyEvent arg0) {
		}
	}

	/**
	 * Forwards key presses to judgenew, with the same UnlockPINPanel cast as UnlockTextListener.
	 */
	class UnlockNewTextListener implements KeyListener {
		private UnlockPINPanel unlockPINPanel = null;

		public UnlockNewTextListener(JPanel unlockPINPanel) {
			this.unlockPINPanel = (UnlockPINPanel) unlockPINPanel;
		}

		public void keyPressed(KeyEvent arg0) {
			unlockPINPanel.judgenew(arg0);
		}

		public void keyReleased(KeyEvent arg0) {
		}

		public void keyTyped(KeyEvent arg0) {
		}
	}

	/**
	 * Forwards key presses to judgenewCon, with the same UnlockPINPanel cast as
	 * UnlockTextListener.
	 */
	class UnlockNewConListener implements KeyListener {
		private UnlockPINPanel unlockPINPanel = null;

		public UnlockNewConListener(JPanel unlockPINPanel) {
			this.unlockPINPanel = (UnlockPINPanel) unlockPINPanel;
		}

		public void keyPressed(KeyEvent arg0) {
			unlockPINPanel.judgenewCon(arg0);
		}

		public void keyReleased(KeyEvent arg0) {
		}

		public void keyTyped(KeyEvent arg0) {
		}
	}

	/**
	 * Each entry equal to menuHideFlag, ignoring case, disables its menu item and any other value
	 * enables it. Indexes 0, 1, 3, 2 and 4 map to tools_2_1 through tools_2_5, so entries 2 and 3
	 * are crossed. A list shorter than five throws inside the try; the exception is logged and
	 * items already set keep their new state.
	 */
	public void refreshMenu(List list) {
		try {
			String menu0 = Tools.checkNull(list.get(0));
			if (menu0.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
				Tools.getMenuItem("tools_2_1").setEnabled(false);
			} else {
				Tools.getMenuItem("tools_2_1").setEnabled(true);
			}
			Tools.getMenuItem("tools_2_1").updateUI();

			String menu1 = Tools.checkNull(list.get(1));
			if (menu1.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
				Tools.getMenuItem("tools_2_2").setEnabled(false);
			} else {
				Tools.getMenuItem("tools_2_2").setEnabled(true);
			}
			Tools.getMenuItem("tools_2_2").updateUI();

			String menu2 = Tools.checkNull(list.get(3));
			if (menu2.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
				Tools.getMenuItem("tools_2_3").setEnabled(false);
			} else {
				Tools.getMenuItem("tools_2_3").setEnabled(true);
			}
			Tools.getMenuItem("tools_2_3").updateUI();

			String menu3 = Tools.checkNull(list.get(2));
			if (menu3.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
				Tools.getMenuItem("tools_2_4").setEnabled(false);
			} else {
				Tools.getMenuItem("tools_2_4").setEnabled(true);
			}
			Tools.getMenuItem("tools_2_4").updateUI();

			String menu4 = Tools.checkNull(list.get(4));
			if (menu4.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
				Tools.getMenuItem("tools_2_5").setEnabled(false);
			} else {
				Tools.getMenuItem("tools_2_5").setEnabled(true);
			}
			Tools.getMenuItem("tools_2_5").updateUI();

		} catch (Exception ex) {
			log.info(ex.toString());
		}

	}

	/**
	 * Runs on the caller's thread and sleeps 2 seconds, plus 8 more when either size is still "0",
	 * before it returns or starts the reader thread.
	 */
	public void pinEffrunFirstTelThread() {
		log
				.info("**************************EnterPinPanel   runFirstTelThread****************************************=");
		Tools.logToControl("err",
						"**************************EnterPinPanel   runFirstTelThread************************************************=");

		TelFactory tf = TelFactory.getTelFactory();
		tf.getISimInterImpl().queryAllTel(2, 0);
		try {
			Thread.sleep(2000);
			if(PublicConfig.userAccessSize.equals("0")||
				PublicConfig.accessMaxSize.equals("0")){
				Thread.sleep(8000);
				Tools.logToControl("err",
				"========================第二次取参数=====================");
				tf.getISimInterImpl().queryAllTel(2, 0);
				log.info("***********UnlockPINPanel*****second  get parameter PublicConfig.accessMaxSize="
						+ PublicConfig.accessMaxSize
						+ "   PublicConfig.userAccessSize="
						+ PublicConfig.userAccessSize);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The page reader starts only when the SIM lock state is "0" and the user access size is
		// not "0"; otherwise the method ends after the parameter queries.
		if ("0".equals(PublicConfig.simLockState)
				&& !PublicConfig.userAccessSize.equals("0")) {
			threadGetTelInfo = new Thread(new Runnable() {
				public void run() {
					try {
						NetworkThread.pinPukRefreshTel = "1";

						if (!Tools.isEmpty(PublicConfig.accessMaxSize)
								&& !Tools.isEmpty(PublicConfig.userAccessSize)) {
							int m = Integer.parseInt(PublicConfig.userAccessSize);
							if(m==0){
								log.info("runFirstTelThread():PublicConfig.userAccessSize=0");
							}
							
							// read the SIM phone book in pages of readTelSize entries
							int n = m / PublicConfig.readTelSize + 1;
							for (int i = 0; i < n; i++) {
								// readTelFlag is checked before every page; once it is false the
								// loop stops, clears threadGetTelInfo and skips the remaining
								// pages.
								if (NetworkThread.readTelFlag) {
									Thread.sleep(PublicConfig.pinfirsGetParaSleepTime1);
									TelFactory tf = TelFactory.getTelFactory();
									// The page's raw text arrives in the shared static
									// CommServer.telhomeStr; if it is still empty after the first
									// wait, the code waits one more period before checking again.
									tf.getISimInterImpl().queryAllTel(3, i);
									Thread.sleep(PublicConfig.pinfirsGetParaSleepTime2);
									Tools.logToControl("err",
													"CommServer.telhomeStr===UnlockPINPanel==第 "
															+ (i + 1)
															+ "次循环=="
															+ TextUtil
																	.replaceStr(
																			CommServer.telhomeStr,
																			"null",
																			""));
									if(Tools.isEmpty(
											CommServer.telhomeStr)){
										Thread.sleep(PublicConfig.pinfirsGetParaSleepTime2);
									}
									if (!Tools.isEmpty(
											CommServer.telhomeStr)) {
										List returnList = null;
										try {

											returnList = TelBookInterImplByGSM
													.getTelInfo(TextUtil
															.replaceStr2(
																	CommServer.telhomeStr,
																	"null", ""));
											// Cleared after parsing so the next page cannot reuse
											// this page's text.
											CommServer.telhomeStr = null;
											// Page 0 creates the XML file and later pages update
											// it; if page 0 returns no text, nothing is created
											// and later pages go straight to update.
											if (i == 0) {
												Tools
														.logToControl("err",
																				"******************生成新的文件****************************");
												log
														.info("**************UnlockPINPanel****create  new  file SimTelBook.xml***************************returnList.size()="
																+ returnList.size());
												GetSimTelWriteToLocalXml
														.createSimTelWriteToLocalXml(returnList);
											} else {
												Tools
														.logToControl("err",
																				"******************更新文件****************************");
												log
														.info("************UnlockPINPanel******update  file SimTelBook.xml****************************returnList.size()="
																+ returnList.size());
												GetSimTelWriteToLocalXml
														.updateSimTelWriteToLocalXml(
																returnList,
																new HashMap());
											}
											Thread.sleep(2000);
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								} else {
									Thread.interrupted();
									threadGetTelInfo = null;
									log
											.info("*******************device  remove  break  read  telhome  thread[unlockPin]***************");
									Tools
											.logToControl("err",
																	"*******************device  remove  break  read  telhome  thread[unlockPin]***************");
									break;
								}
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// Runs after the loop whether it finished, broke off or threw.
					SimMessageSendServer.refreshTel();
				}
			});
			threadGetTelInfo.start();
		}
	}

	public void okActionPerformed() {
		PublicConfig.pukisOpen="true";
		// Submission is refused with an error prompt unless the shared PIN status contains
		// pinStateFlag2.
		if (!TextUtil.checkContainStr(
				PublicConfig.PinStatus, PublicConfig.pinStateFlag2)) {
			PinPrompt.showConfirmDialog(dialog,
						lb.getTools_6_Error_2(), "",
							2);
			return;
		}
		HashMap puk = new HashMap();
		// PinManage receives the PUK under "pszPuk" and the new PIN under "pszNewPinCode"; the
		// confirmation is only used for the equality check.
		puk.put("pszPuk", Tools.checkNull(pukText.tempPass));
		puk.put("pszNewPinCode", Tools.checkNull(newPINText.tempPass));
		HashMap mapnum_fir = null;
		HashMap mapnum_sec = null;
		String pukcount2 = "";
		if (newPINText.tempPass.equals(newConPINText.tempPass)) {
			String result = "";

			result = PinManage.getInstance().usePuKUndoPin(puk);
			Tools
					.logToControl("err",
									"======================puk =========UnlockPINPanel=========result:====="
											+ result);
			log.info("======================puk =========UnlockPINPanel=========result:=====" + result);
			// On success the connect button is enabled only when the connection combo box has at
			// least one item.
			if (PublicConfig.pukEfficacySuccess.equals(result)) {
				appFrame = AppFrame.getAppFrameInit();
				if (null != appFrame.connComboBox) {
					if (appFrame.connComboBox.getItemCount() > 0) {
						appFrame.connButton.setEnabled(true);
					} else {
						appFrame.connButton.setEnabled(false);
					}
				}
				NetworkThread.doctureTrunI = 0;
				NetworkThread.telBookInitializeFlag = false;
				
				NetworkThread.pinPukRefreshTel = "1";
				PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
				try {
					// After a successful unblock the shared counters go back to 3 PIN and 10 PUK
					// attempts.
					PublicConfig.initpintimes = "3";
					PublicConfig.initpuktimes = "10";
					PublicConfig.pintimes = "3";
					PublicConfig.puktimes = "10";

					PinManage.getInstance();
					List list = null;

					// The fixed states hide, show, hide, show, hide leave only tools_2_2 and
					// tools_2_3 enabled, given the crossed 2 and 3 indexes also used in
					// refreshMenu.
					list = new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					list.add(PublicConfig.menuHideFlag);
					String menu0 = Tools.checkNull(list.get(0));

					if (menu0.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
						Tools.getMenuItem("tools_2_1").setEnabled(false);
					} else {
						Tools.getMenuItem("tools_2_1").setEnabled(true);
					}

					String menu1 = Tools.checkNull(list.get(1));
					if (menu1.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
						Tools.getMenuItem("tools_2_2").setEnabled(false);
					} else {
						Tools.getMenuItem("tools_2_2").setEnabled(true);
					}

					String menu2 = Tools.checkNull(list.get(3));
					if (menu2.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
						Tools.getMenuItem("tools_2_3").setEnabled(false);
					} else {
						Tools.getMenuItem("tools_2_3").setEnabled(true);
					}

					String menu3 = Tools.checkNull(list.get(2));
					if (menu3.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
						Tools.getMenuItem("tools_2_4").setEnabled(false);
					} else {
						Tools.getMenuItem("tools_2_4").setEnabled(true);
					}

					String menu4 = Tools.checkNull(list.get(4));
					if (menu4.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
						Tools.getMenuItem("tools_2_5").setEnabled(false);
					} else {
						Tools.getMenuItem("tools_2_5").setEnabled(true);
					}
					dialog.dispose();
				} catch (Exception ex) {
					// Any exception while setting the menus still closes the dialog and then calls
					// NetworkThread.getPinPukInic.
					log.info(ex.toString());
					dialog.dispose();
					NetworkThread.getPinPukInic();
				}
				
				// Runs after a successful unblock whether or not the menu update threw.
				DriveEvulsionSearch.simInit();//解锁成功后
			} else {
				PublicConfig.pukisOpen="true";
				
				PublicConfig.PinStatus = PublicConfig.requirePukDecode;
				try {
					// Reads the remaining PIN and PUK counts from the device after a failed
					// attempt.
					mapnum_sec = PinManage.getInstance().queryPinPukCount(new HashMap());
				} catch (Exception event) {
					log.info(event.toString());
				}
					pukcount2 = Tools.checkNull(mapnum_sec.get("puk_times"));
					String pincount2 = Tools.checkNull(mapnum_sec.get("pin_times"));
					// Real counts are stored in PublicConfig; a failure marker instead hides every
					// menu item except tools_2_5 and shows the previously stored PUK count.
					if (!PublicConfig.usimFailure.equals(pukcount2)
							&& !PublicConfig.deviceFailure.equals(pukcount2)) {
						PublicConfig.initpintimes = pincount2;
						PublicConfig.initpuktimes = pukcount2;
					}else {
						log.info("=============UnlockPINPanel  device  or  simcard  failure=======================");
						Tools.logToControl("err", "=============UnlockPINPanel  device  or  simcard  failure=======================");

						list = new ArrayList();
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuShowFlag);
						refreshMenu(list);
						numberLab.setText(PublicConfig.initpuktimes);
					}
				
					Tools.logToControl("out", "mapnum_fir=========pukcount2=================" + pukcount2);
					// The count is parsed as an integer: above 0 it updates the label, and 0 shows
					// the no-attempts error and closes the dialog.
					int count2 = Integer.parseInt(pukcount2);
					PublicConfig.puktimes = pukcount2;
					if (count2 > 0) {
						numberLab.setText("");
					numberLab.setText(pukcount2.trim());
				} else {
						PinPrompt.showConfirmDialog(dialog,
							lb.getTools_6_Error_3(), "", 2);
					dialog.dispose();
				}
				
					// These prompts depend on the result code: pukInputError shows the wrong-PUK
					// message and failure shows the busy message.
					if (PublicConfig.pukInputError.equalsIgnoreCase(result)) {
					PinPrompt
								.showConfirmDialog(dialog, lb.getPuk_Error(), "", 
								2);
				}
				
				if (PublicConfig.failure
						.equalsIgnoreCase(result)) {
					PinPrompt
							.showConfirmDialog(dialog, lb.getPuk_Is_Busy(), "", 
									2);
				}
			}

			// Runs after both success and failure: all three fields are cleared, focus returns to
			// the PUK field and OK is disabled until new input passes the length checks.
			pukText.setText("");
			newPINText.setText("");
			newConPINText.setText("");
			pukText.requestFocus();
			pukText.grabFocus();
			ok.setEnabled(false);
		} else {
			// Mismatched new PINs clear only the two PIN fields; the PUK is kept and focus moves
			// to the new PIN field.
			PinPrompt.showConfirmDialog(dialog,
					lb.getTools_2_3_Error2(), "",
					2);
			newPINText.setText("");
			newConPINText.setText("");
			ok.setEnabled(false);
			newPINText.requestFocus();
			newPINText.grabFocus();
		}
	}

	public void cancleActionPerformed()
	{
		// The status is set back to requiring a PUK before the confirmation is shown, so it holds
		// whatever the user answers.
		PublicConfig.PinStatus = PublicConfig.requirePukDecode;
		QueryDiagnosisInfoManage.refreshDoctorByPinPUkSimInfoByCancel();
		int i = JUTPSOptionDialog.showConfirmDialog(dialog,
				lb.getTools_2_4_Cancel(), "",
				0);
		// Return values 0 and 1 both hide every menu item except tools_2_5 through
		// DisablePINPanel; only 0 also closes the dialog and calls DriveEvulsionSearch.deviceInit,
		// and any other value changes nothing further.
		if (i == 0
				|| i == 1) {
			PublicConfig.pukisOpen="true";
			List list = null;
			try {
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				DisablePINPanel.refreshMenu(list);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (i == 0) {
			
				dialog.dispose();
				DriveEvulsionSearch.deviceInit();
			}
		}
	}
}
