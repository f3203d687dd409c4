/*
 * Hosts an OptionPanel in a modal, fixed 700x500 dialog titled with the localized options label.
 * Enter presses on a hidden zero-size button are passed to the panel's okEnterKeyListener(). The
 * panel is built in the constructor before initPanel() lays it out, and the close box disposes the
 * dialog.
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

public class OptionDialog extends JDialog{
	private static final long serialVersionUID = 1L;

	private OptionPanel panel;

	private JButton button;

	private JDialog dialog;

	private static final int width = 700;

	private static final int height = 500;

	LanguageBean lb = CustomizeInit.getLanguageBean();
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	public OptionDialog(Frame parent)
	{
		super(parent);		
		Tools.changeDialogAppearance(this);
		this.dialog = this;
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		this.panel = new OptionPanel(this,parent);
		this.setModal(true);
		this.setSize(new Dimension(width,height));
		this.setResizable(false);
		this.setTitle(Tools.titleToISO(lb.getTools_5_Options()));
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
		initPanel();
	}
	private void initPanel(){
		this.getContentPane().setLayout(new BorderLayout());
		button = new JButton();
		// The 0x0 preferred size hides the button in the WEST slot, while it still receives key
		// events whenever it has focus.
		button.setPreferredSize(new Dimension(0,0));
		button.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e)
			{
				if(e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					panel.okEnterKeyListener();
				}
			}
		});
		this.getContentPane().add(button,BorderLayout.WEST);
		this.getContentPane().add(panel);
		Tools.showWindowCenter(this);	
	}
	/**
	 * Delegates to the hosted panel, which exists from the end of the constructor on.
	 */
	public void setVolumeLimitTree(){
		this.panel.setVolumeLimitTree();
	}
	private void close() {
		this.dispose();
	}
}
