/*
 * Turns file watcher events into device and link state. The modem or pcui node and a marker file
 * signal device arrival and removal, and the ppp marker file signals the link going up or down.
 * Arrival and removal update static flags in CommServerThread and DriveEvulsionSearch and pass the
 * slow work to FileCreatedThread or FileDeletedRunnable, so the callback returns quickly. Link
 * events set CommServerThread.pppdStatus to 0 or 2 and call dialStatusUpdate. The window title is
 * rebuilt on every created file from PublicConfig.STR_TITLE, which removal empties.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.RedialDialog;

import net.contentobjects.jnotify.JNotifyListener;

/**
 * Watches device and ppp marker files. Each callback matches on the file name alone, and rootPath
 * is only logged.
 */
final class JNotifyTestListener implements JNotifyListener {
	public void fileRenamed(int wd, String rootPath, String oldName,
			String newName) {
	}

	public void fileModified(int wd, String rootPath, String name) {
	}

	public void fileDeleted(int wd, String rootPath, String name) {
		// Deleting the modem node or huawei_mobile counts as device removal. It resets the title,
		// clears the flags and closes the open SMS dialogs and the connect panel.
		if ((name.equals("ttyUSB_utps_modem")) || (name.equals("huawei_mobile"))) {

			// 在移除设备时，将软件标题改为默认的名称
			
			String title = CustomizeInit.getLanguageBean().getSystem_Name();
			// Clearing STR_TITLE stops fileCreated from adding the old device name to the title.
			PublicConfig.STR_TITLE = "";
			AppFrame.getAppFrameInit().setTitle(title);
			
			
			CommServerThread.logger.info(
					"~~~~JNotify file Deleted() : wd #" + wd + " root = " + rootPath + ", " + name);
			// Cleared before the removal thread is started, so the flag already shows no device
			// while that search runs.
			CommServerThread.hasDevicefile = false;

			// The AT port count is reset for the next device.
			DriveEvulsionSearch.atPortCount = 0;

			if (AppFrame.getInstance() != null) {
				SimMessageSendServer.shutdownJDialogAfterRemoveDevice(AppFrame.getInstance());
			}
			Thread thFileDeleted = new Thread(new FileDeletedRunnable(this));
			// In sleep mode the thread is built but never started.
			if (!CommServerThread.sleepMode)
				thFileDeleted.start();//没有睡眠模式则 开始执行Runnable

			// A failure while closing the connect panel is only logged, so the callback still goes
			// on to the link check below.
			try {
				if (DialInfoPanel.instance != null)
					DialInfoPanel.instance.close();
			} catch (Exception el) {
				CommServerThread.logger
						.error("dispose the connect panel error when device file deleted:" + el.toString());
			}
		}

		// Deleting huawei_ppp_up means the link went down. Status 2 is the same value set when the
		// pppd pid file is deleted.
		if (name.equals("huawei_ppp_up")) {
			CommServerThread.logger.info("~~~~ ip-down !~~~~");
			CommServerThread.pppdStatus = 2;
			CommServerThread.commServerThread.dialStatusUpdate();
		}
	}

	/**
	 * Any created file refreshes the title. The device name is shown only when enabled, known and
	 * not empty.
	 */
	public void fileCreated(final int wd, final String rootPath, final String name) {
		if (name.equals("ttyUSB_utps_modem")) {
			CommServerThread.logger.info(
					"~~~~JNotify file Created() : wd #" + wd + " root = " + rootPath + ", " + name);
		}

		// 设置软件的标题出的设备名称
		String strDeviceName = PublicConfig.STR_TITLE;
		String strShow = CustomizeInit.getCustomizeBean().getShowDeviceName();
		String title = CustomizeInit.getLanguageBean().getSystem_Name();
		// The flag is compared without regard to case, so TRUE or True also turn on the device
		// name.
		if ("true".equals(strShow.toLowerCase())) {
			// Example: with the name shown and STR_TITLE holding a device name X, the title
			// becomes the system name followed by " - X". An empty STR_TITLE, as left by removal,
			// or the unknown label gives the system name alone.
			if (strDeviceName != null && !CustomizeInit.getLanguageBean().getUnknown().equals(strDeviceName)
					&& !"".equals(strDeviceName))
				AppFrame.getAppFrameInit().setTitle(title + " - " + strDeviceName);
			else
				AppFrame.getAppFrameInit().setTitle(title);

		} else
			AppFrame.getAppFrameInit().setTitle(title);

		// Arrival is keyed on the pcui node, while removal is keyed on the modem node; the marker
		// file counts for both.
		if ((name.equals("ttyUSB_utps_pcui")) || (name.equals("huawei_mobile"))) {
			// Arrivals in sleep mode are ignored, and hasDevicefile keeps its value.
			if (!CommServerThread.sleepMode) {
				CommServerThread.logger.info(
						"~~~~JNotify file Created() : wd #" + wd + " root = " + rootPath + ", " + name);
				CommServerThread.hasDevicefile = true;
				Thread thFileCreated = new FileCreatedThread(this);
				thFileCreated.start();
			}
		}

		// Creating huawei_ppp_up means the link is up. Status goes to 0, any redial dialog is
		// closed, and on Linux the online check starts.
		if (name.equals("huawei_ppp_up")) {
			CommServerThread.logger.info("~~~~ ip-up !~~~~");
			CommServerThread.pppdStatus = 0;
			if (RedialDialog.redialDialog != null) {
				RedialDialog.redialDialog.dispose();
			}
			CommServerThread.commServerThread.dialStatusUpdate();

			// Only on Linux does ip-up start the online check; on other systems it just updates
			// the status.
			if (CommServerThread.currentSystem.equals("Linux"))
				CommServerThread.autoCheckOnLineLinux();
		}
	}
}
