/*
 * A Swing panel that asks for the SIM PIN inside a dialog, sends it to PinManage.pinEfficacy, and
 * updates shared state in PublicConfig and NetworkThread based on the result. Construction builds
 * the layout: coloured side strips, then the prompt, the input field and the remaining-attempts
 * counter, then the OK/Cancel row. OK stays disabled until four characters are typed. Enter or a
 * click then runs okActionPerformed. On success the dialog closes, counters reset, menus refresh
 * and the SIM is reinitialised. On failure the remaining count is queried again and an error is
 * shown, and with no retries left the PUK unlock dialog opens.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.pin.PinManage;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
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
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;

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

/**
 * 
 * <p>
 * Class description:pin码效验界面
 * <p>
 * 界面展示为一个密码输入框，<br>
 * 确定和取消两个按钮。
 * 
 */
public class EnterPINPanel extends JPanel implements Runnable
{
	/** 查询运营商的线程 */
	private Thread threadGetTelInfo = null;
	
	/**
	 * Created in getSouthPanel, so it is null until that method has run.
	 */
	private JButton cancel; // 取消按钮
	
	/** 查询诊断信息的线程 */
	private Thread doctureThread = null;
	
	private static HashMap telmap = null;
	
	/**
	 * Parent for every prompt this panel shows, and the window that is disposed after a successful
	 * PIN check, a confirmed cancel or a lockout.
	 */
	private JDialog dialog;
	
	/** numberLabPanel Panel */
	private JPanel numberLabPanel = null; // 展示剩余次数面板
	
	/** 剩余次数描述JLabel */
	private JLabel jlabel = null;
	
	/** 剩余次数JLabel */
	private JLabel numberLab = new JLabel();
	
	/** 剩余次数字符串 */
	private String numberStr;
	
	/** 主界面AppFrame */
	private AppFrame appFrame = AppFrame.getAppFrameInit();
	
	DisablePINPanel disable = new DisablePINPanel();
	
	/** 展示输入信息的文本框 */
	private PinUpperCaseField enablePINText = null;
	
	/** 确定按钮 */
	JButton ok = new JButton();
	
	/**
	 * Source of the localized texts for the labels, buttons and error prompts.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	String kkk = "";
	
	/**
	 * Set in initPanel from XMLTool's class path plus /config/images/.
	 */
	String path = "";
	
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	private LogConfig log = Log.getLog(EnterPINPanel.class);
	
	/**
	 * 
	 * <p>
	 * methods description:带参构造方法,目的是在pin码效验完以后,直接关掉此窗口
	 */
	public EnterPINPanel(JDialog dialog)
	{
		// The dialog is stored before initPanel runs, because the button handlers built there read
		// this field when they fire.
		this.dialog = dialog;
		Thread thread = new Thread(this);
		thread.start();
		initPanel();
		
	}
	
	public EnterPINPanel()
	{
		initPanel();
	}
	
	/**
	 * 
	 * <p>
	 * methods description:初始化面板
	 */
	private void initPanel()
	{
		GetButtonBackground.setButtonBackground(ok);
		// Each construction resets the shared PUK-open flag to "true".
		PublicConfig.pukisOpen = "true";
		XMLTool.setImportExport(true);
		new XMLTool();
		
		// The class path plus the images folder goes through two replacements that turn backslash
		// sequences into forward slashes.
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		
		// The two 12-pixel-wide coloured panels on EAST and WEST act as side margins around the
		// centre content.
		setLayout(new BorderLayout(1, 0));
		JTextField hide = new JTextField();
		hide.setFocusable(true);
		JPanel jp = new JPanel();
		JPanel jp2 = new JPanel();
		jp.setPreferredSize(new Dimension(12, 0));
		jp2.setPreferredSize(new Dimension(12, 0));
		jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getAppFrame_createConnManagePanel_2()));
		jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
				.getAppFrame_createConnManagePanel_2()));
		add(jp, BorderLayout.EAST);
		add(jp2, BorderLayout.WEST);
		add(getEnablePINPanel(), BorderLayout.CENTER);
		add(getSouthPanel(), BorderLayout.SOUTH);
		GetButtonBackground.setButtonBackground(ok);
		// cancel exists only after getSouthPanel has run on the line above, so its styling has to
		// come after the panels are added.
		GetButtonBackground.setButtonBackground(cancel);
		Tools.setPinButtonSize(ok);
		Tools.setPinButtonSize(cancel);
		ok.setFont(Tools.setFont());
		cancel.setFont(Tools.setFont());
		setFont(Tools.setFont());
	}
	
	/**
	 * 
	 * <p>
	 * methods description:总体信息面板
	 * 
	 * @return JPanel
	 */
	private JPanel getEnablePINPanel()
	{
		enablePINText = new PinUpperCaseField(8, ok, 4);
		enablePINText.addKeyListener(new KeyListener()
		{
			public void keyPressed(KeyEvent e)
			{
				
			}
			
			public void keyReleased(KeyEvent e)
			{
				// Four characters is the threshold for enabling OK, and Enter submits only at that
				// length. For example, "123"+Enter does nothing, while "1234"+Enter calls
				// okActionPerformed. Nothing here disables OK again; that happens after a failed
				// attempt.
				if (enablePINText.getText().length() >= 4)
				{
					ok.setEnabled(true);
					if (e.getKeyCode() == KeyEvent.VK_ENTER)
					{
						okActionPerformed();
					}
				}
				
				GetButtonBackground.setButtonBackground(ok);
			}
			
			public void keyTyped(KeyEvent e)
			{
				
			}
		});
		enablePINText.getDocument().addDocumentListener(
				new PinUpperDocumentListener(enablePINText));
		
		numberLab.setText("");
		// The counter shows the stored PIN retry count. If that value is the USIM-failure or
		// device-failure marker, "3" is shown instead.
		String pincount = Tools.checkNull(PublicConfig.initpintimes);
		if (PublicConfig.usimFailure.equals(pincount)
				|| PublicConfig.deviceFailure.equals(pincount))
		{
			pincount = "3";
		}
		numberLab.setText(pincount);
		
		enablePINText.setMinimumSize(new Dimension(60, 22));
		JPanel enablePINPanel = new JPanel(new BorderLayout());
		enablePINPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		enablePINPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		// Layout: the prompt on top, the field in the centre, and the "remaining attempts" label
		// and count at the bottom.
		enablePINPanel.add(new JLabel(lb.getTools_3_EnterPin()),
				BorderLayout.NORTH);
		enablePINPanel.add(enablePINText, BorderLayout.CENTER);
		
		numberLabPanel = new JPanel();
		numberLabPanel.setBorder(new EmptyBorder(0, 0, 0, 0));
		numberLabPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 5));
		jlabel = new JLabel(lb.getTools_2_2_numberPINStr());
		numberLabPanel.add(jlabel);
		numberLabPanel.add(numberLab);
		enablePINPanel.add(numberLabPanel, BorderLayout.SOUTH);
		
		numberLabPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		
		return enablePINPanel;
	}
	
	/**
	 * 
	 * <p>
	 * methods description:创建确定，取消按钮面板
	 * 
	 * @return JPanel
	 */
	private JPanel getSouthPanel()
	{
		JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
		southPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getAppFrame_createConnManagePanel_2()));
		
		ok.setText(lb.getTools_3_OK());
		// OK starts disabled; the field's key listener turns it on once four characters have been
		// typed.
		ok.setEnabled(false);
		ok.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				okActionPerformed();
			}
		});
		
		// Enter pressed while OK has focus also submits; this is separate from the Enter handling
		// in the field.
		ok.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					okActionPerformed();
				}
				
			}
		});
		
		cancel = new JButton(lb.getTools_3_Cancel());
		GetButtonBackground.setButtonBackground(cancel);
		cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				cancleActionPerformed();
			}
		});
		cancel.addKeyListener(new KeyAdapter()
		{
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					cancleActionPerformed();
				}
				
			}
		});
		// Tools.macButton decides how OK and Cancel are placed in the row.
		Tools.macButton(southPanel, ok, cancel);
		return southPanel;
	}
	
	/**
	 * 
	 * <p>
	 * methods description:pin码输入字符满8位之后，不能输入其他字符.
	 */
	public void judge(final KeyEvent e)
	{
		// Text of eight or more characters is cut to its first eight unless the key was backspace.
		// For example, a nine-character entry keeps characters 1–8. The caret then moves to min(8,
		// length).
		int passLengh = enablePINText.getText().length();
		if (passLengh >= 8 && e.getKeyChar() != KeyEvent.VK_BACK_SPACE)
		{
			String newpass = enablePINText.getText().substring(0, 8);
			enablePINText.setText("");
			enablePINText.setText(newpass);
		}
		enablePINText.setCaretPosition(Math.min(8, enablePINText.getText().length()));
	}
	
	/**
	 * 
	 * <p>
	 * methods description:点击取消按钮，
	 */
	public void cancleActionPerformed()
	{
		// Cancelling first marks the PIN as still needing verification, before the user confirms.
		PublicConfig.PinStatus = PublicConfig.requirePinEfficacy;
		
		// The diagnosis refresh runs on its own thread so it does not wait on the confirm dialog.
		// Any exception it throws is only printed.
		doctureThread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					QueryDiagnosisInfoManage.refreshDoctorByPinPUkSimInfoByCancel();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				} // 刷新pin码信息
			}
		});
		doctureThread.start();
		
		int i = JUTPSOptionDialog.showConfirmDialog(dialog,
				lb.getTools_2_4_Cancel(), "", 0);
		// Results 0 and 1 both refresh the five menu flags to hide, hide, show, hide, hide. Any
		// other result changes nothing.
		if (i == 0 || i == 1)
		{
			PublicConfig.pinisOpen = "true";
			List list = null;
			list = new ArrayList();
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuShowFlag);
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuHideFlag);
			DisablePINPanel.refreshMenu(list);
			
			// Only result 0 clears the AppFrame PIN-panel flag, closes the dialog and
			// reinitialises the device.
			if (i == 0)
			{
				appFrame.pinPnlFlag = false;
				dialog.dispose();
				
				DriveEvulsionSearch.deviceInit();
			}
		}
	}
	
	/**
	 * 
	 * <p>
	 * methods description:pin码认证需要处理的信息
	 */
	public void okActionPerformed()
	{
		// Verification is attempted only when PinStatus contains pinStateFlag2; otherwise the
		// error prompt at the end is shown.
		if (TextUtil.checkContainStr(PublicConfig.PinStatus,
				PublicConfig.pinStateFlag2))
		{
			HashMap map = new HashMap();
			// The code is read from the field's tempPass value rather than from getText.
			String enabletext = enablePINText.tempPass;
			map.put("pszPinCode", enabletext);
			String pin = PinManage.getInstance().pinEfficacy(map);
			log
					.info("======================pin Efficacy=========EnterPINPanel==========result:====="
							+ pin);
			
			if (PublicConfig.pinEfficacySuccess.equals(pin))
			{
				// On success, refresh flags are raised for NetworkThread, the PIN state becomes
				// "not requested", and counters reset to 3 PIN and 10 PUK tries.
				NetworkThread.doctureTrunI = 0;
				NetworkThread.pinPukRefreshTel = "1";
				NetworkThread.PinRefreshTel = "1";
				PublicConfig.PinStatus = PublicConfig.pinPukNotRequest;
				appFrame.pinPnlFlag = false;
				dialog.dispose();
				PublicConfig.initpintimes = "3";
				PublicConfig.initpuktimes = "10";
				PublicConfig.pintimes = "3";
				PublicConfig.puktimes = "10";
				List list = null;
				list = new ArrayList();
				// The success menu pattern is hide, show, hide, show, hide, which differs from the
				// pattern used on cancel.
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				
				Tools
						.logToControl("err",
								"----------------***********************EnterPINPanel*******refresh  pin  menu******************************---------");
				DisablePINPanel.refreshMenu(list);
				// The connect button is re-enabled and restyled, and then the SIM is initialised.
				appFrame.connButton.setEnabled(true);
				GetButtonBackground.setButtonBackground(appFrame.connButton);
				PublicConfig.doctureRefresh = "true";
				NetworkThread.telBookInitializeFlag = false;
				DriveEvulsionSearch.simInit();
			}
			else
			{
				// After any non-success result, the PIN is marked as still required and both open
				// flags are set.
				PublicConfig.pinisOpen = "true";
				PublicConfig.pukisOpen = "true";
				PublicConfig.PinStatus = PublicConfig.requirePinEfficacy;
				// 查询pin码剩余次数
				HashMap mappin = null;
				try
				{
					// If the count query throws, the previously stored PIN and PUK counts are used
					// instead.
					mappin = new PinManage().queryPinPukCount(new HashMap());
				}
				catch (Exception e1)
				{
					log.info(e1.toString());
					mappin = new HashMap();
					mappin.put("pin_times", PublicConfig.initpintimes);
					mappin.put("puk_times", PublicConfig.initpuktimes);
				}
				
				String pincount2 = Tools.checkNull(mappin.get("pin_times"));
				String pukcount2 = Tools.checkNull(mappin.get("puk_times"));
				
				// number drives the lockout decision below. For example, a queried count of "0"
				// gives number 0, which leads to the PUK unlock path.
				int number = new Integer(pincount2).intValue();
				// Only real counts are stored in the shared fields and shown. A failure marker
				// leaves the stored count shown.
				if ((!PublicConfig.usimFailure.equals(pincount2))
						&& (!PublicConfig.deviceFailure.equals(pincount2)))
				{
					PublicConfig.initpintimes = pincount2;
					PublicConfig.initpuktimes = pukcount2;
					numberLab.setText("");
					numberLab.setText(pincount2);
					
				}
				else
				{
					log
							.info("=============EnterPINPanel  device  or  simcard  failure=======================");
					Tools
							.logToControl("err",
									"=============EnterPINPanel  device  or  simcard  failure=======================");
					numberLab.setText(PublicConfig.initpintimes);
				}
				
				JOptionPane test = null;
				test = new JOptionPane();
				// A "failure" result shows the PIN-busy message, not the wrong-PIN message.
				if (PublicConfig.failure.equalsIgnoreCase(pin))
				{
					Tools
							.logToControl("err",
									"pin码效验失败=======7777777777777777777777777777===========pin====="
											+ pin);
					PinPrompt
							.showConfirmDialog(dialog, lb.getPin_Is_Busy(), "",
									2);
				}
				/**
				 * on a pin input error, if no retries are left the puk
				 * unlock dialog is shown, otherwise the error message.
				 */
				if (PublicConfig.pinInputError.equalsIgnoreCase(pin))
				{
					// With no retries left, the error is shown, this dialog closes, the modal-less
					// unlock dialog opens on the AppFrame, and the PUK refresh flag is set.
					if (number <= 0)
					{
						PinPrompt
								.showConfirmDialog(dialog, lb
										.getTools_2_4_Error(), "",
										2);
						
						// 解锁puk部分
						dialog.dispose();
						UnlockPINDialog unlock = new UnlockPINDialog(appFrame);
						unlock.setVisible(true);
						NetworkThread.PukRefreshTel = "1";
					}
					else
					{
						PinPrompt
								.showConfirmDialog(dialog, lb
										.getTools_2_4_Error(), "",
										2);
						
					}
				}
				
				// After any failed attempt, the field is cleared, focus returns to it, and OK is
				// disabled until four characters are typed again.
				enablePINText.setText("");
				enablePINText.requestFocus();
				enablePINText.grabFocus();
				ok.setEnabled(false);
			}
		}
		else
		{
			PinPrompt.showConfirmDialog(dialog, lb.getTools_6_Error_2(), "",
					2);
		}
	}
	
	public void run()
	{
		
	}
	
}
