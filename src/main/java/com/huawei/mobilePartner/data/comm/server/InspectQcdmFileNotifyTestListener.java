/*
 * Turns the appearance or disappearance of the pppd pid file into dial state by setting
 * CommServerThread.pppdStatus and then calling dialStatusUpdate. When the file is deleted while a
 * dial is being watched, it either redials once with the device, number, user, password and
 * protocol stored on the main frame, or starts PppEndedThread to report the failure. Renames and
 * modifications are ignored.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellCall;

import net.contentobjects.jnotify.JNotifyListener;

/**
 * Watches the pppd pid file. Creating it means pppd started (status 3), and deleting it means pppd
 * ended (status 2).
 */
final class InspectQcdmFileNotifyTestListener implements JNotifyListener {
	public void fileRenamed(int wd, String rootPath, String oldName,
			String newName) {
	}

	public void fileModified(int wd, String rootPath, String name) {
	}

	public void fileDeleted(int wd, String rootPath, String name) {
		// Only the bare file name is compared, and rootPath is not checked, so a file of this name
		// in any watched directory counts.
		if (name.equals("ppp-HuaweiMobile.pid")) {
			CommServerThread.logger.info("~~~~ pppd end !~~~~");
			CommServerThread.pppdStatus = 2;
			CommServerThread.commServerThread.dialStatusUpdate();

			// Only reacts while checkButton is set. The failure thread clears it, so one end is
			// handled once.
			if (TimerCall.checkButton) {
				// Outside dial mode 1, the first end redials at once with the same settings.
				// isSecond is cleared, so a later end falls through to the failure handling.
				if ((PublicConfig.DIALMODE != 1) && (CommServerThread.isSecond)) {
					CommServerThread.isSecond = false;
					new shellCall().call(AppFrame.getAppFrameInit().deviceName,
							AppFrame.getAppFrameInit().phoneNumber, AppFrame.getAppFrameInit().userName,
							AppFrame.getAppFrameInit().password, AppFrame.getAppFrameInit().prorocol);
					// Returning here skips PppEndedThread, so the first end shows no failure
					// dialog while the redial runs.
					return;
				}

				new PppEndedThread(this).start();
			}
		}
	}

	public void fileCreated(int wd, String rootPath, String name) {
		if (name.equals("ppp-HuaweiMobile.pid")) {
			CommServerThread.logger.info("~~~~ pppd start !~~~~");
			CommServerThread.pppdStatus = 3;
			CommServerThread.commServerThread.dialStatusUpdate();
		}
	}
}
