/*
 * Shows a modal confirmation dialog over a parent dialog that asks whether to close the
 * application. The constructor builds and displays it itself, so the caller blocks inside new
 * until the user answers. Choosing Yes ends the whole process, and choosing No only disposes this
 * dialog.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AskUser extends JDialog implements ActionListener
{
	private JButton yes_Button;
	private JButton no_Button;
	private JLabel prompt = new JLabel("Do you want to close Wireless Broadband?");
	
	public AskUser(JDialog di)
	{	
		// Passing true makes the dialog modal, so the setVisible call at the end of the
		// constructor does not return until the dialog is disposed.
		super(di, true);
		
		prompt.setIcon(new ImageIcon(System.getProperty("user.dir")
				+ File.separator + "config" + File.separator
				+ "images" + File.separator + "askuser.png"));
		
		yes_Button = new JButton("Yes");
		no_Button = new JButton("No");
		
		yes_Button.setBounds(70, 60, 90, 25);
		no_Button.setBounds(160, 60, 90, 25);
		prompt.setBounds(10, 15, 300, 30);
		
		yes_Button.addActionListener(this);
		no_Button.addActionListener(this);
		
		JPanel p = new JPanel();
		
		// With a null layout, the setBounds values above are the only thing placing these
		// components.
		p.setLayout(null);
		p.add(yes_Button);
		p.add(no_Button);
		p.add(prompt);
		p.setBackground(new Color(221, 241, 255));

		this.setTitle("SPCode Prompt");
		this.getContentPane().add(p);
		this.setResizable(false);
		this.setSize(320, 130);

		// Places the dialog 25 pixels below and 25 pixels left of the parent's top-left corner.
		int top = (int) (di.getLocation().getY() + 25);
		int left = (int) (di.getLocation().getX() - 25);
		this.setLocation(left, top);
		// This call must stay last, because showing a modal dialog blocks until the user answers.
		this.setVisible(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == yes_Button)
		{
			// Exits the whole JVM with status 0, not just this dialog.
			System.exit(0);
		}
		else if (e.getSource() == no_Button)
		{
			this.dispose();
		}
	}
}
