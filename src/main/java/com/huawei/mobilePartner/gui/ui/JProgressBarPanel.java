/*
 * A modal, undecorated, always-on-top dialog that shows progress for deleting SMS messages, with a
 * count label, a progress bar and one button. The label, bar, button, counters and stop flag are
 * public static, so they can be reached without holding the dialog instance, and later dialogs
 * reuse the same bar. Pressing the button on a new thread either closes the dialog, when its text
 * matches the OK label, or marks a cancel by setting stopFlag and clearing
 * ParameterConfigServer.cycleFlag. close clears the cached instance references and calls
 * SmsTreeTransferHandler.setPauseTime.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJProgressBar;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;

public class JProgressBarPanel extends JDialog {
    /**
     * Set to true by a cancel press; being static and never reset in this class, it keeps its
     * value across dialog instances.
     */
    public static boolean stopFlag = false;
    
	private static final long serialVersionUID = 1L;
	// 控制窗体内容面板
	private JPanel jContentPane = null;

	public JLabel DelTextjLabel = null;

	public static JLabel countjLabel = null;

	/**
	 * Created once by getJProgressBar and never cleared by close, so a later dialog reuses the
	 * same bar.
	 */
	public static JProgressBar jProgressBar = null; // @jve:decl-index=0:visual-constraint="458,37"

	/**
	 * Cache read by getJProgressBarPanel1 and set back to null in close.
	 */
	private static JProgressBarPanel jProgressBarPanel = null;
	public static CommandButton canceljButton = null;

	public static JProgressBarPanel jProgressBarModel = null; // @jve:decl-index=0:visual-constraint="21,147"

	private JFrame jFrame;

	/**
	 * Drops WINDOW_CLOSING so the dialog cannot be dismissed by the window system; every other
	 * event goes on to the default handling.
	 */
	@Override
	protected void processWindowEvent(WindowEvent e) {
		//屏蔽系统默认按x号关闭窗口的事件
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			return;
		}
		super.processWindowEvent(e);
	}
	
	public static JProgressBarPanel getJProgressBarPanel1(JFrame jFrame) {		
		if (jProgressBarPanel == null) {
			// Passes the static counters as they stand at call time, so the new dialog shows
			// whatever they last held (0 and 0 if never assigned).
			return new JProgressBarPanel(jFrame, successNum, selectNum);
		}
		return jProgressBarPanel;
	}
	
	/**
	 * The arguments overwrite the static counters shared by all instances; the debug line before
	 * the assignment prints the old static value.
	 */
	public JProgressBarPanel(JFrame jFrame, int successNum,int selectNum) {
		super(jFrame);
		this.jFrame = jFrame;
		log = Log.getLog(JProgressBarPanel.class);
		log.debug("selectNum=================" + selectNum);
		log.debug("this.selectNum=================" + this.selectNum);
		this.selectNum = selectNum;
		this.successNum = successNum;
		setModal(true);
		setAlwaysOnTop(true);
		this.setResizable(false);
		this.setUndecorated(true);
		this.getRootPane().setBorder(
				BorderFactory.createLineBorder(ChangeColor
						.getColor(CustomizeInit.getCustomizeBean()
								.getDialogBorderBlackColor())));
		this.getRootPane().setWindowDecorationStyle(JRootPane.NONE);
		// initialize must run first because it creates the bar. The three calls after it reset the
		// bar in case it was reused: a first dialog built with 10 leaves maximum 10, and a second
		// built with 5 is reset here to 5. Because setString fixes the painted text, the bar shows
		// "0%" whatever the value is.
		initialize();	
		jProgressBar.setMaximum(selectNum);
		jProgressBar.setValue(successNum);
		jProgressBar.setString("0%");
	}

	public static int selectNum;
	public static int successNum;

	/**
	 * 初始化界面信息
	 */
	private void initialize() {
		this.setSize(350, 125);
		getContentPane().setLayout(new BorderLayout());
		// Called after setSize, so the 350x125 size is already set when the window is centred.
		Tools.showWindowCenter(this);
		this.setContentPane(getJContentPane());

	}

	
	/**
	 * 得到界面面板
	 */
	private JPanel getJContentPane() {
		// Built only once per dialog; with a null layout each child is placed by its setBounds in
		// pixels inside the 350x125 window.
		if (jContentPane == null) {
			countjLabel = new JLabel();			
			countjLabel.setBounds(new Rectangle(161, 32, 89, 20));
			// Shows counters as, for example, "3/10", taken from the static fields at build time.
			countjLabel.setText(successNum+"/"+selectNum);
			countjLabel.setFont(Tools.setFont());
			DelTextjLabel = new RTLJLabel("", SwingConstants.CENTER);
			DelTextjLabel.setBounds(new Rectangle(30, 8, 300, 20));
			DelTextjLabel.setFont(Tools.setFont());
			DelTextjLabel.setText(lb.getOperation_4_Del_Text_SmsMessage());
			jContentPane = new RTLJPanel();
			jContentPane.setBackground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getNetWorkPanel_1()));
			jContentPane.setLayout(null);
			jContentPane.add(DelTextjLabel, null);
			jContentPane.add(countjLabel, null);
			jContentPane.add(getJProgressBar(), null);
			jContentPane.add(getCanceljButton(), null);
		}
		return jContentPane;
	}

	/**
	 * 进度条UI
	 */
	private JProgressBar getJProgressBar() {
		if (jProgressBar == null) {
			jProgressBar = new RTLJProgressBar();
			jProgressBar.setStringPainted(true);
			jProgressBar.setMaximum(selectNum);
			jProgressBar.setString("0%");
			jProgressBar.setBounds(new Rectangle(13, 52, 324, 25)); 
			jProgressBar.setForeground(ChangeColor.getColor(CustomizeInit
					.getCustomizeBean().getDialogBorderGreenColor()));
		}
		return jProgressBar;
	}

	/**
	 * 生成取消按钮
	 */
	private javax.swing.JButton getCanceljButton() {
		// Unlike the other getters, this one builds a new button on every call and replaces the
		// static reference.
		canceljButton = new CommandButton();
		canceljButton.setText(lb.getTools_3_Cancel());
		canceljButton.setBounds(new java.awt.Rectangle(115, 87, 125, 25));
		canceljButton.setFont(Tools.setFont());
		canceljButton.setEnabled(true);
		GetButtonBackground.setButtonBackground(canceljButton);
		canceljButton.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				/**
				 * 每一个按钮都独立启动一个线程
				 */
				Thread t = new Thread(new Runnable() {
					public void run() {
						// The button's text chooses its role: the OK text closes the dialog; any
						// other text counts as a cancel request and raises both stop flags.
						if (canceljButton.getText().equals(lb.getTools_3_OK())) {
							close();
						} else {
							DelTextjLabel.setText(lb
									.getOperation_4_Del_Text_SmsMessage_Cancel());
							DelTextjLabel.updateUI();
							stopFlag = true;
                            ParameterConfigServer.cycleFlag = false;
						}
					};
				});
				t.start();
				// Disabling the button right after starting the thread stops further clicks from
				// starting more threads.
				canceljButton.setEnabled(false);
			}
		});
		canceljButton.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent e) {
				// Key code 10 is Enter, so pressing Enter on the focused button runs the same
				// logic as a click.
				if (e.getKeyCode() == 10) {
					Thread t = new Thread(new Runnable() {
						public void run() {
							if (canceljButton.getText().equals(
									lb.getTools_3_OK())) {
								close();
							} else {
								DelTextjLabel
										.setText(lb
												.getOperation_4_Del_Text_SmsMessage_Cancel());
								DelTextjLabel.updateUI();
								stopFlag = true;
	                            ParameterConfigServer.cycleFlag = false;
							}
						};
					});
					t.start();
					canceljButton.setEnabled(false);
				}
			}
		});
		return canceljButton;
	}

	public static Thread thread;
	
	/**
	 * Field initialisers run before the constructor body, so lb is set by the time initialize
	 * reads it.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public LogConfig log = null;

	/**
	 * 界面关闭 
	 */
	public void close() {
		jProgressBarModel = null; // 销毁单实例
		SmsTreeTransferHandler.setPauseTime();
		this.dispose();
		jProgressBarPanel = null;
	}

	/**
	 * Small test harness: each button press asks for a dialog from a bare frame.
	 */
	public static void main(String[] args) {
		final JFrame jframe = new JFrame();
		final JButton jbuton = new JButton("hello");
		jframe.add(jbuton);
		jframe.setSize(200, 200);
		jframe.setLocation(200, 200);
		jframe.setVisible(true);
		jbuton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JProgressBarPanel.getJProgressBarPanel1(jframe);

			}

		});

	}

}  //  @jve:decl-index=0:visual-constraint="10,10"
