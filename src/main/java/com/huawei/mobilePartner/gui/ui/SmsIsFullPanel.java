/*
 * Shows a single borderless, non-modal notice at the top-right corner of the screen saying that
 * storage is full, with a Cancel button. getSmsFullPanel builds it only while the static smsfull
 * is null, and when PublicConfig.Sms_Full is nonzero it also starts a thread that closes the
 * notice after that many seconds. The constructor strips decorations, fills three panels through
 * init, colours them, then places, sizes and shows the dialog. close clears smsfull before
 * disposing, so the next call to getSmsFullPanel builds a fresh notice.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;

/**
 * 短信满载Panel。
 * 
 */
public class SmsIsFullPanel extends JDialog{
	private static final long serialVersionUID = 1L;
	/**
	 * 配置文件翻译。
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * 关闭按钮。
	 */
	private JButton cancelButton;
	/**
	 * 显示文本Lable。
	 */
	public static JLabel telNumLabel;
	/**
	 * 号码。
	 */
	private String telNum;
	/**
	 * 按钮区Panel。
	 */
	private JPanel downPanel = new RTLJPanel();
	/**
	 * 上部区Panel。
	 */
	private JPanel topPanel = new RTLJPanel();
	/**
	 * 中间区Panel。
	 */
	private JPanel centerPanel = new RTLJPanel();
	/**
	 * 引用主界面Panel。
	 */
	private AppFrame appFrame;
	/**
	 * 定义短信满载Panel。
	 */
	public static SmsIsFullPanel smsfull = null;
	/**
	 * 获得短信满载Panel。
	 * @param jFrame主界面Frame。
	 * @param isSIM满载满载标识。
	 */
	public static SmsIsFullPanel getSmsFullPanel(JFrame jFrame,String isSIM){
		// While a notice is open, later calls return it unchanged and their isSIM flag is ignored.
		if(smsfull == null){
			smsfull = new SmsIsFullPanel(jFrame ,isSIM);
			if(PublicConfig.Sms_Full != 0){
				class CloseFullPanel extends Thread{
					public void run(){
						try {
							// The delay is in seconds, e.g. Sms_Full 5 sleeps 5000 ms.
							Thread.sleep(PublicConfig.Sms_Full * 1000);
							// The instance is read when the delay ends, not when the thread
							// starts, and nothing happens if it was already closed.
							SmsIsFullPanel current = smsfull;
							if(current != null){
								current.close();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				CloseFullPanel cfp = new CloseFullPanel();
				cfp.start();
			}
		}
		return smsfull;
	}
	/**
	 * 构造
	 * @param jFrame主界面Frame。
	 * @param isSIM满载满载标识。
	 */
	private SmsIsFullPanel(JFrame jFrame,String isSIM){
		// Decoration must be removed before pack makes the dialog displayable, or Swing throws
		// IllegalComponentStateException.
		setUndecorated(true);
		getRootPane().setBorder(BorderFactory.createEmptyBorder());
		getRootPane().setWindowDecorationStyle(JRootPane.NONE);

		this.setModal(false);
		this.setLayout(new BorderLayout());
		// init creates the label and button that the panels hold, so it runs before the panels are
		// added and the dialog is packed.
		init(isSIM);
		topPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		downPanel.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));

		this.add(topPanel, BorderLayout.NORTH);
		this.add(centerPanel, BorderLayout.CENTER);
		this.add(downPanel, BorderLayout.SOUTH);
		
		AppFrame.getAppFrameInit().getSize();
		// x is the screen width minus the 330-pixel dialog width, so the right edge meets the
		// screen edge, e.g. 1920 gives 1590.
		this.setLocation((int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth()
				- 330, 0);
		this.setPreferredSize(new Dimension(330, 180));
		this.pack();
		this.setVisible(true);
	}
	/**
	 * 初始化。
	 * @param isSIM满载标识。
	 */
	public void init(String isSIM) {
		topPanel.setLayout(new BorderLayout());
		centerPanel.setLayout(new BorderLayout());
		
		// Only "SIM", in any case, selects the SIM text; any other value, including null, selects
		// the device text.
		if("SIM".equalsIgnoreCase(isSIM)){
			// The text is wrapped in HTML so the label can wrap it across lines.
			telNumLabel = new RTLJLabel("<html><body>"
					+lb.getSim_full()
					+"<body><html>",JLabel.CENTER);
		}else{
			telNumLabel = new RTLJLabel("<html><body>"
					+lb.getDevice_full()
					+"<body><html>",JLabel.CENTER);
		}
		
		telNumLabel.setFont(Tools.setFont());
		centerPanel.add(telNumLabel, BorderLayout.CENTER);

		downPanel.setLayout(new GridBagLayout());

		// A disabled, borderless field of spaces painted in the panel colour acts as a spacer
		// beside the button.
		JTextField label = new RTLJTextField("         ");
		label.setBackground(ChangeColor.getColor(CustomizeInit
				.getCustomizeBean().getNetWorkPanel_1()));
		label.setBorder(null);
		label.setEnabled(false);

		cancelButton = new JButton();
		GetButtonBackground.setButtonBackground(cancelButton);
		cancelButton.setText(lb.getTools_3_Cancel());
		cancelButton.setFont(Tools.setFont());

		downPanel.add(label);
		downPanel.add(cancelButton);

		// Mouse click and Enter on the button both close the notice.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				close();
			}
		});
		cancelButton.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					close();
				}
			}
		});
	}
	/**
	 * 关闭。
	 */
	public void close() {
		// Clearing the shared reference first lets getSmsFullPanel and the timer thread see that
		// this notice is gone.
		smsfull = null;
		dispose();
	}
}
