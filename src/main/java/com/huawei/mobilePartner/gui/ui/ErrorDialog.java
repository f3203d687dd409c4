/*
 * A modal error popup over a given dialog that shows a fixed prompt with error.png from
 * user.dir/config/images and an OK button that disposes it.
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

public class ErrorDialog extends JDialog implements ActionListener
{
	
	private JLabel prompt = new JLabel("Please enter a valid code to continue!");
	
	private JButton ok_Button;
	
	private javax.swing.JPanel p;
	
	public ErrorDialog(JDialog di)
	{
		// The dialog is modal, so the setVisible(true) call at the end of the constructor blocks
		// until the popup is closed.
		super(di, true);
		
		prompt.setIcon(new ImageIcon(System.getProperty("user.dir")
				+ File.separator + "config" + File.separator + "images"
				+ File.separator + "error.png"));
		ok_Button = new JButton("OK");
		
		prompt.setBounds(5, 10, 300, 40);
		ok_Button.setBounds(100, 60, 90, 25);
		
		ok_Button.addActionListener(this);
		p = new javax.swing.JPanel();
		p.add(prompt);
		p.add(ok_Button);
		p.setBackground(new Color(221, 241, 255));
		// The null layout makes the setBounds positions above take effect.
		p.setLayout(null);
		getContentPane().add(p);
		
		setTitle("SPCode Prompt");
		setSize(280, 130);
		// The popup is placed 25 pixels below the parent's top-left corner.
		int top = (int) (di.getLocation().getY() + 25);
		int left = (int) di.getLocation().getX();
		setLocation(left, top);
		setResizable(false);
		setVisible(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		
		if (e.getSource() == ok_Button)
		{
			dispose();
		}
	}
	
}
