/*
 * Shows a modal prompt with an optional image, a message and an OK button, plus a Cancel button
 * unless the four-argument constructor is given false. Because the dialog is modal, the
 * constructor's setVisible(true) returns only after close() disposes it. getReturnCOde() then
 * gives "1" if OK was pressed, or null after Cancel or the close box. paint() measures the message
 * with resizeDialog() and widens the content pane's preferred size for long text.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class OnlinePromptDialog extends JDialog {
	public JButton okButton;

	public JButton cancelButton;

	/**
	 * Stays null until the OK listener sets it to "1", the same value as RETURN_OK; Cancel and
	 * window closing leave it null.
	 */
	private String returnCOde;

	public static String RETURN_OK = "1";

	public static int MIN_WIDTH = 300;

	public static int MIN_HEIGHT = 135;
	
	private boolean btnFlag = true;
	
	/**
	 * Added to the text width when sizing; stays 0 in the three-argument constructor, which loads
	 * no icon, so the image label there is empty.
	 */
	private int imageWidth = 0;
	
	private ImageIcon icon=null;

	private String info;

	public OnlinePromptDialog(JFrame f, String t, String info) {
		super(f, t, true);
		Tools.changeDialogAppearance(this);
		this.info = info;
		getContentPane().add(getPanel());
		setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getDialogBackground()));
		Tools.showWindowCenter(this);
		setVisible(true);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});

	}
	
	// for the width resize
	public void paint(Graphics g) {
		super.paint(g);
		Container c = getContentPane();
		// Text plus icon width up to 240 px keeps the 300x135 minimum; wider content gets 100 px
		// of margin, e.g. 380 px of text and a 48 px icon give 428, so 528x135.
		int wid = this.resizeDialog(info)+imageWidth;
		int width = 0;
		int height = 0;
		if(wid<=240){
			width = MIN_WIDTH;
			height = MIN_HEIGHT;
		}else{
			width = wid+100;
			height = MIN_HEIGHT;
		}
		// only resize the dialog when the current dialog's width and height is not equal to the new
		if(c.getWidth() != width||c.getHeight() != height ){
			c.setPreferredSize(new Dimension(width, height));
		}
	}

	public OnlinePromptDialog(JFrame f, String t, String info, boolean flag) {
		super(f, t, true);
		this.btnFlag = flag;
		this.info = info;
		String path =XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.icon=new ImageIcon(path+ CustomizeInit.getCustomizeBean().getSystemIcon());
		// ImageIcon reports -1 when the image could not be loaded, which makes the width computed
		// in paint() one pixel smaller.
		this.imageWidth=this.icon.getIconWidth();
		Tools.logToControl("err", "imageWidth***************************"+imageWidth);
		Container c = getContentPane();
		// icon, info and btnFlag must already be set here, because getPanel() reads them to build
		// the labels and decide whether to add Cancel.
		c.add(this.getPanel());
		this.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getDialogBackground()));
		Tools.showWindowCenter(this);
		pack();
		setVisible(true);
		setResizable(false);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}

	/**
	 * Builds new panels on each call and replaces the okButton and cancelButton fields. The image
	 * sits WEST and the text CENTER of a top panel, and the buttons sit in a centered bottom row
	 * with 20/10 px gaps. Matte borders in the dialog background color act as 10 px padding.
	 */
	protected JPanel getPanel() {
		JLabel imageLabel = new JLabel(this.icon);
		imageLabel.setVisible(true);
		imageLabel.setEnabled(true);
		imageLabel.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 0,
				ChangeColor.getColor(USSDStaticVariable.cb
						.getDialogBackground())));
		JLabel infoLabel = new JLabel(info);
		infoLabel.setBorder(BorderFactory.createMatteBorder(10, 10, 10, 10,
				ChangeColor.getColor(USSDStaticVariable.cb
						.getDialogBackground())));
		okButton = new JButton(USSDStaticVariable.lb.getTools_3_OK());
		cancelButton = new JButton(USSDStaticVariable.lb.getTools_3_Cancel());
		okButton.setSize(new Dimension(80, 25));
		okButton.setPreferredSize(new Dimension(80, 25));
		cancelButton.setPreferredSize(new Dimension(80, 25));
		GetButtonBackground.setButtonBackground(okButton);
		GetButtonBackground.setButtonBackground(cancelButton);
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				returnCOde = "1";
				close();
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				close();
			}
		});
		JPanel p = new JPanel();
		JPanel t = new JPanel();
		JPanel b = new JPanel();

		t.setLayout(new BorderLayout());
		b.setLayout(new BorderLayout());

		JPanel bottom_okPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 20,
				10));
		bottom_okPanel.add(okButton);
		// The three-argument constructor keeps the default true, so it always shows Cancel.
		if (btnFlag)
			bottom_okPanel.add(cancelButton);
		b.add(bottom_okPanel);

		t.add(imageLabel, BorderLayout.WEST);
		t.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getDialogBackground()));
		bottom_okPanel.setBackground(ChangeColor.getColor(USSDStaticVariable.cb
				.getDialogBackground()));

		t.add(infoLabel, BorderLayout.CENTER);

		p.setLayout(new BorderLayout());
		p.add(t, BorderLayout.CENTER);

		p.add(b, BorderLayout.SOUTH);
		return p;
	}

	protected void close() {
		this.dispose();
	}

	/**
	 * Opens a sample prompt with both buttons and no icon.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		new OnlinePromptDialog(frame, "Prompt",
				"Upgrade failed, please retry later gfdgfdg fdsfgds gre gre g!");

	}

	public String getReturnCOde() {
		return returnCOde;
	}
	
	

	/**
	 * Gets the width from the dialog's current Graphics, which exists only once the dialog is
	 * displayable, as it is during paint().
	 */
	public int resizeDialog(String message) {
		Graphics g = this.getGraphics();
		FontMetrics fm = g.getFontMetrics();
		if (message == null || message.equals("")) {
			return 0;
		} else {
			return fm.stringWidth(message);
		}
	}

}
