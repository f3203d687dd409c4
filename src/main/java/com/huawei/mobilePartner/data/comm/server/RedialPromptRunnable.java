/*
 * Builds and shows the redial prompt after a failed connection. PppEndedThread runs it on its own
 * thread when auto redial is on. It reads the static RedialDialog.jLabel2 and
 * RedialDialog.redialDialog right after calling getShellDialog, so that call has to leave both
 * set.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.RedialDialog;

final class RedialPromptRunnable implements Runnable {
	final PppEndedThread outer;

	/**
	 * Language strings passed in by PppEndedThread; they supply the title, the prompt and the
	 * button labels.
	 */
	private final LanguageBean lb;

	RedialPromptRunnable(PppEndedThread outer, LanguageBean lb) {
		this.outer = outer;
		this.lb = lb;
	}

	/**
	 * Shows the redial prompt with Redial and Cancel buttons. Then it replaces the label text with
	 * the failure message wrapped in HTML and makes the dialog visible.
	 */
	public void run() {
		String[] buttons = { this.lb.getOperation_1_Connect_Redial(), this.lb.getOperation_1_Connect_Cancel() };

		RedialDialog.getShellDialog(AppFrame.getAppFrameInit(), this.lb.getOperation_1_Connect_Fail(),
				this.lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
				Tools.pictureLevelRetroflexion(""), buttons, "",
				2);
		RedialDialog.jLabel2
				.setText("<html><body>" + this.lb.getOperation_1_Connect_Fail() + "<body><html>");
		RedialDialog.redialDialog.repaint();
		RedialDialog.redialDialog.setVisible(true);
	}
}
