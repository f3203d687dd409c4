/*
 * Wraps an AdvancedConfigPanel in a modal, non-resizable, 400 by 480 dialog owned by another
 * dialog, titled from the language bean and disposed when its window closes. initPanel only adds
 * the panel and centres the window without showing it, so the caller must call setVisible(true).
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

public class AdvancedDialog extends JDialog
{
	private AdvancedConfigPanel panel;

	private static final int width = 400;

	private static final int height = 480;
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	public AdvancedDialog(JDialog f)
	{
		super(f);
		Tools.changeDialogAppearance(this);
		this.setBackground(ChangeColor.getColor(cb.getDialogBackground()));
		LanguageBean lb = CustomizeInit.getLanguageBean();
		panel = new AdvancedConfigPanel(this);
		this.setModal(true);
		this.setSize(new Dimension(width, height));
		this.setResizable(false);
		this.setTitle(lb.getTools_5_ProfileManagement_Advanced2());
		// The close box disposes the dialog through close(), rather than only hiding it.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent arg0)
			{
				close();
			}
		});
		initPanel();
	}

	private void initPanel()
	{
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel);
		Tools.showWindowCenter(this);
	}

	
	private void close()
	{
		dispose();
	}
}
