/*
 * Builds and shows a fixed-size (420 by 230), non-resizable, modal help dialog over the given
 * frame, with a HelpPanel as its content. A zero-size button sits in the west slot and is given
 * focus whenever the mouse enters or is pressed on the dialog, so pressing Enter closes it.
 * Because initPanel makes the dialog visible from the constructor, `new HelpDialog(frame)` does
 * not return until the dialog is closed.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * 帮助对话框
 * 
 */
public class HelpDialog extends JDialog {
	private HelpPanel panel;
	private JDialog dialog;
	private JButton button;

	private static final int width = 420;

	private static final int height = 230;

	private Frame frame = null;

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * 构造函数
	 * 
	 * @param frame
	 *            父窗口
	 */
	public HelpDialog(Frame frame) {
		super(frame);
		Tools.changeDialogAppearance(this);

		this.frame = frame;
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		dialog = this;
		panel = new HelpPanel(this);
		// Modal must be set before initPanel calls setVisible, so that the call blocks and input
		// to the parent frame is held off while help is shown.
		this.setModal(true);

		this.setTitle(lb.getHelp_0());
		 
		this.setSize(new Dimension(HelpDialog.width, HelpDialog.height));

		// 不能改变界面大小
		this.setResizable(false);
		// Must run last: it makes the dialog visible, so the title, size and panel have to be in
		// place first.
		initPanel();
	}

	private void initPanel() {
		this.getContentPane().setLayout(new BorderLayout());

		button = new JButton();
		// A zero preferred size keeps the button invisible while it can still hold key focus to
		// catch Enter.
		button.setPreferredSize(new Dimension(0, 0));
		// Moving focus to the hidden button on mouse entry or press keeps Enter working after the
		// user clicks in the dialog.
		this.addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				button.grabFocus();
			}

			public void mousePressed(MouseEvent e) {
				button.grabFocus();
			}
		});

		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					dialog.dispose();
				}
			}
		});

		this.getContentPane().add(button, BorderLayout.WEST);

		this.getContentPane().add(panel);

		// 控件显示位于可视范围中间位置
		Tools.showWindowCenter(this);

		// On a modal dialog this call blocks until dispose, so the rest of the constructor's
		// caller waits here.
		this.setVisible(true);
	}

	/**
	 * Same effect as the panel's close; either disposes this dialog.
	 */
	public void close() {
		this.dispose();
	}

}
