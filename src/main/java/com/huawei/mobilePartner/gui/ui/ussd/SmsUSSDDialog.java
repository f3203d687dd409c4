/*
 * Opens a modal dialog, sized from the shared dialog size bean, that holds the SMS/USSD panel, is
 * titled from the language bean and is placed by Tools.showWindowCenter. Because setVisible(true)
 * on a modal dialog blocks, the constructor returns only after the dialog is closed.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.DialogAndTreeSizeBean;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Class for SMS/USSD JDialog panel
 * 
 */

public class SmsUSSDDialog extends JDialog{
	
	private static final long serialVersionUID = 1L;

	public SmsUSSDDialog(JFrame jframe) {
		super(jframe, true);
		init();
		setLocation(jframe.getX() + 100, jframe.getY() + 120);
		setTitle(USSDStaticVariable.lb.getIDS_ADVANCE_USSD());
		Tools.showWindowCenter(this);
		setModal(true);
		setResizable(false);
		setVisible(true) ;
	}

	private void init() {
		DialogAndTreeSizeBean dialogInit = DialogAndTreeSizeBean.getInstance() ;
		int width = Integer.parseInt(dialogInit.getDialogWidth());
		int height = Integer.parseInt(dialogInit.getDialogHeight());

		SmsUSSDPanel panel = new SmsUSSDPanel();
		getContentPane().add(panel);
		setSize(new Dimension(width, height));
	}
	

}
