/*
 * Shows the About box as a fixed-size, 500 by 383 modal dialog around an AboutPanel, which
 * receives this dialog so that its OK button can dispose it. The dialog is made modal before
 * initPanel calls setVisible(true), so the constructor does not return until the dialog is closed.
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

public class AboutDialog extends JDialog
{
	private AboutPanel panel;
	
	private JDialog dialog;
	
	private JButton button;

	private static final int width = 500;

	private static final int height = 383;

	private Frame frame = null;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public LanguageBean lb = CustomizeInit.getLanguageBean();

	public AboutDialog(Frame f)
	{
		super(f);
		// The appearance is applied before any content is added.
		Tools.changeDialogAppearance(this);
		frame = f;
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		dialog = this;
		panel = new AboutPanel(this);
		this.setModal(true);
		this.setTitle(lb.getHelp_2() + " " + lb.getSystem_Name());
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		initPanel();
	}

	private void initPanel()
	{
		this.getContentPane().setLayout(new BorderLayout());
		button = new JButton();
		// A zero-size button placed WEST serves only as a focus holder. Mouse entry or a press on
		// the dialog gives it focus, and Enter then disposes the dialog even when the visible OK
		// button has no focus.
		button.setPreferredSize(new Dimension(0, 0));
		addMouseListener(new MouseAdapter()
		{
			
			public void mouseEntered(MouseEvent e)
			{
				button.grabFocus();
			}
			
			public void mousePressed(MouseEvent e)
			{
				button.grabFocus();
			}
		});
		button.addKeyListener(new KeyAdapter()
		{
			
			public void keyPressed(KeyEvent e)
			{
				if (e.getKeyCode() == KeyEvent.VK_ENTER)
				{
					dialog.dispose();
				}
			}
		});
		this.getContentPane().add(button, BorderLayout.WEST);
		this.getContentPane().add(panel);
		// The window is centred before it is shown; because it is modal, setVisible blocks here
		// until it is disposed.
		Tools.showWindowCenter(this);
		this.setVisible(true);
	}

	public void close()
	{
		dispose();
	}
}
