/*
 * Started by InspectQcdmFileNotifyTestListener when the pppd pid file is deleted and no immediate
 * redial is made. The prompt depends on PublicConfig.STR_AUTO_REDIAL. Any value other than "1"
 * shows a connect-failed dialog from this thread. A value of "1" together with a set
 * AppFrame.REDIAL_DIALOG_FLAG builds the redial prompt on a further thread.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.shell.TimerCall;

final class PppEndedThread extends Thread {
	final InspectQcdmFileNotifyTestListener outer;

	PppEndedThread(InspectQcdmFileNotifyTestListener outer) {
		this.outer = outer;
	}

	/**
	 * Runs after pppd ends while checkButton is set. It clears checkButton, closes the connect
	 * panel and, only when no shell dialog is open, tells the user.
	 */
	@Override
	public void run() {
		LanguageBean lb = CustomizeInit.getLanguageBean();

		// These redial and cancel labels are used only by the connect-failed dialog;
		// RedialPromptRunnable builds its own.
		String[] buttons = { lb.getOperation_1_Connect_Redial(), lb.getOperation_1_Connect_Cancel() };

		// Cleared before the slow UI work, so later pid-file deletions no longer reach the failure
		// handling.
		TimerCall.checkButton = false;

		try {
			if (DialInfoPanel.instance != null) {
				DialInfoPanel.instance.close();
			}
		} catch (Exception ex) {

			CommServerThread.logger
					.error("dispose the connect panel error when ppp-HuaweiMobile.pid deleted:" + ex.toString());
		}

		// If a shell dialog already exists, nothing more is shown and the thread ends.
		if (ShellDialog.shellDialog == null) {
			// Without auto redial, a connect-failed dialog with the connect icon is shown.
			if (!"1".equals(PublicConfig.STR_AUTO_REDIAL)) {
				XMLTool.setImportExport(true);
				String imagepath1 = "";
				// Backslashes are turned into forward slashes to build the icon path.
				imagepath1 = XMLTool.getClassPath() + "/config/images/";
				// The \/ pair is collapsed first, so a classpath ending in a backslash leaves no
				// double slash. For example, C:\app\ followed by /config/images/ becomes
				// C:/app/config/images/.
				imagepath1 = TextUtil.replaceStr1(imagepath1, "\\/", "/");
				imagepath1 = TextUtil.replaceStr1(imagepath1, "\\", "/");
				ShellDialog.getShellDialog(AppFrame.getAppFrameInit(), lb.getOperation_1_Connect_Fail(),
						lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
						Tools.pictureLevelRetroflexion(imagepath1 + "connectIcon.gif"), buttons, "");
			} else if ((!AppFrame.REDIAL_DIALOG_FLAG)
					|| (!"1".equals(PublicConfig.STR_AUTO_REDIAL))) {
				// Reached only with auto redial on, so this returns whenever REDIAL_DIALOG_FLAG is
				// false.
				return;
			} else {
				// The redial dialog is built on a separate thread.
				new Thread(new RedialPromptRunnable(this, lb)).start();
			}
		}
	}
}
