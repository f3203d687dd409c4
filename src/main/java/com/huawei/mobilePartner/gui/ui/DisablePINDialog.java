/*
 * Builds a modal dialog that hosts a DisablePINPanel in its content pane, titled with the language
 * bean's Tools_2_2 text. The constructor creates the panel first and passes it this dialog so its
 * buttons can dispose it. It then sizes and centers the window before adding the panel. Closing
 * the window only disposes it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 * 禁用PIN
 *
 */

public class DisablePINDialog extends JDialog  {
	
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private DisablePINPanel panel;
	/**
	 * Static, so the width chosen by the latest construction is shared, but every constructor call
	 * reassigns it.
	 */
	private static int width = 270;
	private static final int height = 153;
	private Frame frame = null;
	
	public DisablePINDialog(Frame frame) {
		super(frame);

		Tools.changeDialogAppearance(this);
		
		this.frame = frame;
		panel = new DisablePINPanel(this);
		
		 setModal(true);
		
		// The width grows with the title so that a long translated title still fits: a
		// 35-character title gives 35 * 10 = 350 pixels, while 30 characters or fewer keep 270.
		if (lb.getTools_2_2().length() > 30) {
			width = lb.getTools_2_2().length() * 10;
		} else {
			width = 270;
		}
		
		this.setSize(new Dimension(width,height));
		this.setResizable(false);
		
		this.setTitle(lb.getTools_2_2());
		
		this.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				close();
			}
		});
		
		initPanel();
	}
	
	private void initPanel() {
		getContentPane().setLayout(new BorderLayout());
		Tools.showWindowCenter(this);
		getContentPane().add(panel);
	}
	
	private void close() {
		this.dispose();
	}
}
