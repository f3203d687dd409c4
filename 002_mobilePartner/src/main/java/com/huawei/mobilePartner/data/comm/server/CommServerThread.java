/*
 * Finds the modem's AT serial ports, opens a CommServer on each candidate, identifies the device
 * with AT queries, and registers it in the shared CommServerArray and MutiDeviceService registries
 * before building the main UI once. run() reaches startPortCheck, which picks a scan by os.name:
 * windowCommServer and macCommServer poll forever, while linuxCommServer is a single locked pass
 * that runs at startup and again from fileCreatedHandler whenever JNotify reports a pcui node
 * under /dev. Static flags such as hasDevicefile, sleepMode, openPortIdFlag, allAtPortOpen and
 * pppdStatus are shared with the UI, timer and shutdown code. The instance fields portId,
 * hasDevice and cycleCounter carry state from the scan loops into checkAtPort, so portId must be
 * set before each checkAtPort call. The class also maps pppdStatus onto the connect button, checks
 * before startup whether the device nodes are busy, and closes the current port when a shutdown
 * signal arrives.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.business.connecthistory.ConnectHistoryManage;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.DisconInfoPanel;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.gui.ui.SystemInitializationPrompt;
import com.huawei.mobilePartner.gui.ui.UIInit;
import com.huawei.mobilePartner.onlineupdate.assistant.AutoRunAdapter;
import com.huawei.mobilePartner.shell.InspectSystemDialUp;
import com.huawei.mobilePartner.shell.TimerCall;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;
import gnu.io.PortInUseException;
import gnu.io.UnsupportedCommOperationException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TooManyListenersException;

import net.contentobjects.jnotify.JNotify;
import net.contentobjects.jnotify.JNotifyListener;

public class CommServerThread extends Thread {

	static LogATConfig logger = Log.getATLog(CommServerThread.class);
	/**
	 * While true, the Mac and Windows loops sleep 5 s per pass and skip scanning entirely.
	 */
	public static boolean queryDriverFlag = false;
	/**
	 * Set true whenever a CommServer opens a port and false when the Mac loop closes a port that
	 * gave no reply; the Mac loop reopens only when it is false or the port is unowned, and
	 * curServerInit stops early on Mac when it is false.
	 */
	public static boolean openPortIdFlag = false;
	/**
	 * Set from the existence of /dev/ttyUSB_utps_pcui in startPortCheck and set true by the /dev
	 * watch; volatile because the JNotify callback thread writes it while the scan code reads it.
	 * linuxCommServer and fileCreatedHandler do nothing while it is false.
	 */
	public static volatile boolean hasDevicefile = false;
	/**
	 * Set true by the shutdown hook. The Mac loop idles in 500 ms steps while it holds, and
	 * fileCreatedHandler takes it as a one-time signal to wait 6 s, clearing it as it does so.
	 */
	public static volatile boolean sleepMode = false;
	public static boolean linuxPortCloseFlag = false;
	/**
	 * Shared registry of open servers: servers is keyed by port name, and mapBean holds the
	 * CloseServerBean (streams, serial port, reader thread) needed to close each port later.
	 */
	public static CommServerArray commServers = CommServerArray
			.getCommServerArray();
	DeviceService deviceService = DeviceService.getInstance();
	/**
	 * Registration progress shared across ports: 0 means nothing is registered, 1 means the first
	 * AT port is in commServers and MutiDeviceService, 2 means its CGSN reply is stored, and
	 * checkAtPort sets 3 after reconciling, which stops later ports from re-running the first-port
	 * registration.
	 */
	static int putStep = 0;
	DriveEvulsionSearch des = new DriveEvulsionSearch("close");
	final LanguageBean lb = CustomizeInit.getLanguageBean();
	final static CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Built by addpppdJNotify with separators normalized; dialStatusUpdate builds its own local
	 * copy instead of reading this one.
	 */
	private static String imagePath;
	private InspectSystemDialUp inspect = null;
	/**
	 * Stays empty until startPortCheck matches os.name, and every OS branch in this class compares
	 * against the constants below.
	 */
	public static String currentSystem = "";
	/**
	 * Exact os.name values; they are matched case-insensitively.
	 */
	public final static String xp = "Windows XP";
	public final static String win2000 = "Windows 2000";
	public final static String linux = "Linux";
	public final static String mac = "Mac OS X";

	MutiDeviceService mutiDeviceService = MutiDeviceService
			.getMutiDeviceService();
	AppFrame appFrame = null;
	SystemInitializationPrompt initPrompt = null;
	public String pin = "5";
	/**
	 * Once true, the Windows/Linux loop only sleeps; it is set when two AT ports are open, or one
	 * when PublicConfig.isDSFLOWRPT is "1".
	 */
	public static volatile boolean allAtPortOpen = false;
	/**
	 * Selects the dialStatusUpdate branch: 0, 2, 3 or anything else; the initial 2 gives the idle
	 * connect-button state.
	 */
	public static volatile int pppdStatus = 2;
	/**
	 * Set in the status-0 branch and cleared in the status-2 branch, so connection history is
	 * saved once per connection and not on every status-2 update.
	 */
	public static boolean connectSuccess = false;
	ConnectHistoryManage connectHistoryManage = null;
	/**
	 * Set when a probed port closes without answering AT+CGMM.
	 */
	public static boolean isNotAtPort = false;

	/**
	 * Lazy singleton without synchronization; the prompt argument takes effect only on the call
	 * that creates the instance, and later callers get the same object whatever they pass.
	 */
	public static CommServerThread getCommServerThread(
			SystemInitializationPrompt port) {
		if (commServerThread == null) {
			commServerThread = new CommServerThread(port);
		}
		return commServerThread;
	}

	/**
	 * Serializes fileCreatedHandler, because several pcui create events can arrive back to back.
	 */
	public static Object fileCreatedHandlerLock = new Object();

	/**
	 * Retries the Linux port scan after a pcui node appears, showing a "device found" dialog
	 * meanwhile. The loop runs at most five passes (time 0 to 4), each sleeping 500 ms and then
	 * calling linuxCommServer, so about 2.5 s without sleep mode or 8.5 s with it; it ends sooner
	 * once an AT port is counted or the node is gone.
	 */
	public static void fileCreatedHandler() {
		synchronized (fileCreatedHandlerLock) {
			// Returns before creating the dialog when there is nothing to search for or an AT port
			// is already open.
			if (!hasDevicefile || DriveEvulsionSearch.atPortCount >= 1) {
				logger.info("*** Out ! ***");
				return;
			}
	
			DisconInfoPanel foundDeviceDialog = DisconInfoPanel.getDialInfoPanel(
	                AppFrame.getAppFrameInit(), CustomizeInit.getLanguageBean().getDevice_Found());
	
			int time = 0;
			while (time <= 4) {
				logger.info("----atPortCount : " + DriveEvulsionSearch.atPortCount + "hasDevicefile : "
						+ hasDevicefile);
				// Checked again on each pass because the previous linuxCommServer call may already
				// have raised atPortCount.
				if (!hasDevicefile || DriveEvulsionSearch.atPortCount >= 1) {
					logger.info("*** Out of device found ! ***");
					break;
				}
	
				try {
					logger.info("Thread sleep after file created : " + time);
					// After a shutdown-hook cycle the device needs longer to settle, so the first
					// pass waits an extra 6 s; clearing the flag keeps the delay to a single pass.
					if (sleepMode) {
						logger.info("The sleep mode is true");
						sleepMode = false;
						Thread.currentThread();
						Thread.sleep(6000);
	
					}
					Thread.currentThread();
					Thread.sleep(500);
					time++;
				} catch (InterruptedException ex) {
					logger.info(ex.toString());
				}
	
				logger.info("Start check port!");
				// Uses the singleton, so getCommServerThread must have run before any device event
				// arrives; linuxCommServer takes getPortLock, so this call waits behind any scan
				// already running.
				commServerThread.linuxCommServer();
			}
			foundDeviceDialog.dispose();
			// Clears the dialog singleton so the next device event builds a fresh dialog instead
			// of reusing the disposed one.
			DisconInfoPanel.instance = null;
			logger.info("fileCreatedHandler Finished");
		}
	}

	public static CommServerThread commServerThread = null;

	/**
	 * Watches /dev without subtrees; only creation events matter, and names containing
	 * TTYUSB_UTPS_PCUI in any case start the port search. If addWatch throws, the stack trace is
	 * printed and no watch exists, leaving hot-plug detection to the startup scan alone.
	 */
	public static void addJNotify() {
		String path = "/dev/"; // watched directory
		int mask = 3;
		boolean watchSubtree = false;

		// add actual watch
		try {
			JNotify.addWatch(path, mask, watchSubtree, new JNotifyListener() {
				public void fileRenamed(int wd, String rootPath, String oldName,
						String newName) {
				}

				public void fileModified(int wd, String rootPath, String name) {
				}

				public void fileDeleted(int wd, String rootPath, String name) {
				}

				public void fileCreated(int wd, String rootPath, String name) {
					if (name.toUpperCase().indexOf("TTYUSB_UTPS_PCUI") > -1) {
						// Set before the handler runs because the handler returns at once while
						// hasDevicefile is false.
						hasDevicefile = true;
						fileCreatedHandler();
					}
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Watches /var/run and only logs created and modified entries; it also fills the static
	 * imagePath from the XMLTool class path.
	 */
	public static void addpppdJNotify() {
		String path = "/var/run/"; // watched directory
		int mask = 3;
		boolean watchSubtree = false;
		XMLTool.setImportExport(true);
		new XMLTool();
	
		imagePath = XMLTool.getClassPath() + "/config/images/";
		// The two replaceStr1 calls rewrite "\/" and then "\" as "/", so a Windows-style class
		// path yields a forward-slash image directory.
		imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
		imagePath = TextUtil.replaceStr1(imagePath, "\\","/");
		// add actual watch
		try {
			JNotify.addWatch(path, mask, watchSubtree, new JNotifyListener() {
				
				public void fileRenamed(int wd, String rootPath, String oldName,
						String newName) {
				}
	
				public void fileModified(int wd, String rootPath, String name) {
					logger.info("wd #" + wd + " jnotify modified " + name);
				}
	
				public void fileDeleted(int wd, String rootPath, String name) {
				}
	
				public void fileCreated(int wd, String rootPath, String name) {
					logger.info( " jnotify Created " + rootPath + name );
				}
	
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Updates the main frame's connect controls from pppdStatus. Each branch sets the button
	 * state, its text and background, and the visibility of the speed labels, then
	 * refreshHtml_DialUp runs for every branch; any exception is printed and the rest of the
	 * update is skipped.
	 */
	public void dialStatusUpdate() {
		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		appFrame = AppFrame.getAppFrameInit();
		String imagePath = XMLTool.getClassPath() + "/config/images/";
		try {
			switch (pppdStatus) {
			case 0: {
				TimerCall.redialFlag = false;
				ShellDialog.shellDialogFlag = 0;
				try {
					// The dial panel closes only when checkButton was set; a failure there is
					// logged and the connected-state update still goes on.
					if (TimerCall.checkButton) {
						TimerCall.checkButton = false;
						DialInfoPanel.instance.close();
					}
				} catch (Exception e) {
					logger.error("TimerCall.statusCall is 0 ,dispose the connect panel :"
							+ e.toString());
				}
				appFrame.connStatusFlag = false;
				appFrame.dialUpFlag = true;
				appFrame.connButton.setEnabled(true);
				appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath
						+ cb.getImages_connectStatus2()));
				appFrame.upload.setVisible(true);
				appFrame.uploadSpeed.setVisible(true);
				appFrame.download.setVisible(true);
				appFrame.downloadSpeed.setVisible(true);
				String success = "Success";
				// The button's name marks the state: "Success" here and "ok" in the status-2
				// branch.
				appFrame.connButton.setName(success);
				appFrame.connButton.setText(lb.getOperation_1_Close_Connect());
				logger.info("the statusCall is 0,appFrame.connButton : "
						+ appFrame.connButton.isEnabled() + "]");
				if (appFrame.connButton.isEnabled()) {
					appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
				}
				// In DIALMODE 1 a successful dial also triggers the one-time online update check.
				if (PublicConfig.DIALMODE == 1) {
					System.err.println("========ndis dial success!========");
					autoCheckOnLineLinux();
				}
				// The start time recorded here is paired with the end time written in the status-2
				// branch when the history record is saved.
				connectSuccess = true;
				ConnectHistoryManage.currentConnectStartTime = DateFormatUtil
						.longParseDate(System.currentTimeMillis());
				break;
			}
			case 2: {
				TimerCall.redialFlag = true;
				Object[] apn1 = new String[2];
				appFrame.connStatusFlag = true;
				appFrame.upload.setVisible(false);
				appFrame.uploadSpeed.setVisible(false);
				appFrame.download.setVisible(false);
				appFrame.downloadSpeed.setVisible(false);
				apn1[0] = lb.getOperation_1_Connect_Redial();
				apn1[1] = lb.getOperation_1_Connect_Cancel();
				appFrame.connButton.setText(lb.getOperation_1_Connect());
				ScheduledTask.n = 0;
				appFrame.dialUpFlag = false;
				// Enabled first, then overridden below: with zero entries in connComboBox the
				// button ends disabled, so there is nothing to connect with.
				appFrame.connButton.setEnabled(true);
				appFrame.connButton.setName("ok");
				if (appFrame.connComboBox.getItemCount() > 0) {
					appFrame.connButton.setEnabled(true);
				} else {
					appFrame.connButton.setEnabled(false);
				}
				appFrame.connComboBox.getItemCount();
				logger.info("the statusCall is 2,appFrame.connButton : "
						+ appFrame.connButton.isEnabled() + "]");
				if (appFrame.connButton.isEnabled()) {
					appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
				}
				appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath
						+ cb.getImages_connectStatus()));
				// History is saved only after a connection that reached status 0, only when
				// netInfoFlag is set, and the prompt is skipped while the application is closing.
				if (connectSuccess) {
					connectSuccess = false;
					if (PublicConfig.netInfoFlag) {
						ConnectHistoryManage.currentConnectEndTime = DateFormatUtil
								.longParseDate(System.currentTimeMillis());
						connectHistoryManage = ConnectHistoryManage.getInstance();
						connectHistoryManage.saveConnectHistoryInfo();
						if (!AppFrame.closeFlag && connectHistoryManage.showNetInfoPrompt()) {
							connectHistoryManage.promptConnectHistoryInfo();
						}
					}
				}
				break;
			}
			// Disables the button and applies the not-selectable background; the status-3 branch
			// changes nothing else.
			case 3:
				TimerCall.redialFlag = false;
				appFrame.connButton.setEnabled(false);
				logger.info("the statusCall is 3,appFrame.connButton : "
						+ appFrame.connButton.isEnabled() + "]");
				if (!appFrame.connButton.isEnabled()) {
					appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
				}
				break;
			// Any other status clears the scheduled task, closes an open dial panel and re-enables
			// the button, then logs the error.
			default:
				TimerCall.redialFlag = true;
				ScheduledTask.clear();
				if (DialInfoPanel.instance != null) {
					DialInfoPanel.instance.close();
					appFrame.connButton.setEnabled(true);
					logger.info("dispose the connect panel :"
							+ DialInfoPanel.instance.isShowing());
				}
				logger.error("dialStatusUpdate error !!!");
				break;
			}
			AppFrame.frame.refreshHtml_DialUp();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Re-reads the online-update setting on each call, but AutoRunAdapter.excute runs at most once
	 * per session because IsFirstAutoCheck is cleared first.
	 */
	public static void autoCheckOnLineLinux() {
		try {
			PublicConfig.OnlineUpdateFlag = Tools.getConfigValueFromXML(
					ConfigInterface.CONFIG_PATH, ConfigInterface.ONLINEUPDATE_NODEPATH,
					ConfigInterface.ONLINEUPDATE_NAME);
			if ("true".equals(PublicConfig.OnlineUpdateFlag)
					&& PublicConfig.IsFirstAutoCheck) {
				PublicConfig.IsFirstAutoCheck = false;
				AutoRunAdapter.excute();				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Customization and language must load first, because the prompt text comes from the
	 * LanguageBean. SHELL_TEST_FILE then checks /dev/ttyUSB_utps_modem and, only if that returned
	 * 0, /dev/ttyUSB_utps_pcui; exit status 1 is logged as the node being in use. On status 1 the
	 * user either lets SHELL_KILL_FILE_USER run on both nodes or cancels, which exits the JVM.
	 */
	public static void checkDialStatusBeforeStartup(
			SystemInitializationPrompt frame) {

		try {
			// A failure here is printed and startup continues with whatever configuration
			// AllCustomizeInit can load.
			CustomizeInit.getInitProt();
		} catch (Exception e) {
			e.printStackTrace();
		}
		final CustomizeInit instance = CustomizeInit.getCustomizeInit();
		try {
			instance.AllCustomizeInit();
		} catch (Exception e) {
			logger.error(e.toString());
		}
		String defaultLanguage = LanguageSelect.getdefaultLanguage();
		LanguageSelect.setLanguageType(instance, defaultLanguage);
		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		String str = lb
				.getApplication_salver_MouseRighKeytMenu_AboutMobilePartner();
		List functionParameterList = Tools.getFunctionParameterList();
		// Starts at 0, so if the script cannot be executed or waiting is interrupted, the node is
		// treated as free.
		int shell = 0;
		Process proce;
		Runtime run = Runtime.getRuntime();
		String[] cmd = new String[2];
		cmd[0] = PublicConfig.SHELL_TEST_FILE;
		cmd[1] = "/dev/ttyUSB_utps_modem";
		try {
			proce = run.exec(cmd);
			if (proce.waitFor() == 0)
				shell = 0;
			if (proce.waitFor() == 1) {
				shell = 1;
				logger.info("checkDialStatusBeforeStartup, modem is used");
			}

			if (proce.waitFor() == 2)
				shell = 2;
		} catch (IOException e) {
			logger.info("IOException, checkDialStatusBeforeStartup error : "
					+ e.toString());
		} catch (InterruptedException e) {
			logger.info("InterruptedException, checkDialStatusBeforeStartup error : "
					+ e.toString());
		}

		// The pcui node is checked only when the modem check returned 0; a status of 1 or 2 for
		// the modem skips it.
		if (shell == 0) {

			cmd[1] = "/dev/ttyUSB_utps_pcui";
			try {
				proce = run.exec(cmd);
				if (proce.waitFor() == 0)
					shell = 0;
				if (proce.waitFor() == 1) {
					shell = 1;
					logger.info("checkDialStatusBeforeStartup, pcui is used");
				}

				if (proce.waitFor() == 2)
					shell = 2;
			} catch (IOException e) {
				logger.info("IOException, checkDialStatusBeforeStartup error : "
						+ e.toString());
			} catch (InterruptedException e) {
				logger
						.info("InterruptedException, checkDialStatusBeforeStartup error : "
								+ e.toString());
			}

		}

		logger.info("checkDialStatusBeforeStartup, shell : " + shell);
		// Only status 1 prompts; status 2 falls through and startup continues without asking.
		if (1 == shell) {
			Object[] obj = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
			String message = lb.getModem_Occupied();
			String title = "";
			int i = Tools.showCheckMessage(frame, message, title, null,
					(Object[]) obj, obj[0].toString());

			logger
					.info("checkDialStatusBeforeStartup, showMessage : "
							+ i);
			// Index 0 is the first option, the OK text. The modem kill is not waited for; the pcui
			// kill is, so this method returns after that script ends.
			if (i == 0) {
				logger.info("Disconnect?, OK");
				cmd[0] = PublicConfig.SHELL_KILL_FILE_USER;
				cmd[1] = "/dev/ttyUSB_utps_modem";

				try {
					run.exec(cmd);
				} catch (IOException ee) {
					logger
							.info("kill the connect is error,which connected is by shell");
				}

				cmd[1] = "/dev/ttyUSB_utps_pcui";

				try {
					proce = run.exec(cmd);
					proce.waitFor();
				} catch (IOException ee) {
					logger
							.info("kill the connect is error,which connected is by shell");
				} catch (InterruptedException e) {
					logger
							.info("InterruptedException, checkDialStatusBeforeStartup error : "
									+ e.toString());
				}
			} else {
				logger.info("Disconnect?, cancel");
				// Cancel ends the JVM, because the application cannot use a node another process
				// holds.
				System.exit(0);
			}
		}
	}

	/**
	 * Reached only through getCommServerThread; the prompt is disposed when the first UI
	 * initialization runs.
	 */
	private CommServerThread(SystemInitializationPrompt frame) {
		this.initPrompt = frame;
	}

	/**
	 * Registers a signal handler. When isDSFLOWRPT is "1" it runs SHELL_PPP_OFF on the modem node;
	 * it then closes and tests the current server's port, sets sleepMode and disconnects the NDIS
	 * server.
	 */
	public void installShutdownHook() {
		ShutdownHook.install(new ShutdownHook.IHandler() {
			public void shutdown(String signal_name) {
				logger
						.info("$$$$$$$$$ Get shutdown event : " + signal_name
								+ " $$$$$$$$");
				DriveEvulsionSearch d = new DriveEvulsionSearch("test");
				if(PublicConfig.isDSFLOWRPT.equals("1")){
					Runtime run = Runtime.getRuntime();			
					String[] cmd = new String[2];
					cmd[0] = PublicConfig.SHELL_PPP_OFF;
					cmd[1] = "/dev/ttyUSB_utps_modem";
					try {
						run.exec(cmd);
					} catch (IOException ee) {
						logger
								.info("kill the connect is error,which connected is by shell");
					}
				}
				// Both the current server and its port name must exist, otherwise no port is
				// closed.
				if (MutiDeviceService.curServer != null
						&& MutiDeviceService.curServer.portIDStr != null) {
					d.portIdClose(MutiDeviceService.curServer.portIDStr);
					d.test(MutiDeviceService.curServer.portIDStr);
				}

				// Set after the port is closed, so the Mac loop idles and the next
				// fileCreatedHandler waits the extra 6 s.
				sleepMode = true;
				NdisServer.getInstance().disconnect();
				logger
						.info("$$$$$$$$$ Get shutdown event : Close port finished $$$$$$$$");
				logger.info("$$$$$$$$$ Get shutdown event :finished $$$$$$$$");
			}
		});
	}

	/**
	 * Prepares a newly chosen current server: ATE0 turns command echo off and AT+cops=3,2 selects
	 * the numeric operator format (3GPP), and then the AT^HS loop below sets
	 * DeviceCommService.productType.
	 */
	private void curServerInit(CommServer curServer) {

		curServer.test(new OutgoingMessage("ATE0" + "\r"), 5);
		curServer.test(new OutgoingMessage("AT+cops=3,2" + "\r"), 5);
		IncomingMessage testMsgTemp = null;

		boolean flag = false;
		int intFlag = 0;
		// Loops until an ^HS reply parses. Null or ERROR replies are retried every 2 s. Every
		// attempt is counted, and the 11th failure ends the loop. On Mac the loop also ends when
		// the port is no longer open, and on Linux when the device file disappears.
		while (!flag) {
			if ((currentSystem.equals(mac) && !openPortIdFlag)
					|| (currentSystem.equals(linux) && !hasDevicefile))
				break;

			testMsgTemp = curServer.test(new OutgoingMessage("AT^HS=0,0"
					+ "\r"), 10);
			if (testMsgTemp == null
					|| (testMsgTemp.getContent() != null && testMsgTemp
							.getContent().contains("ERROR"))) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (++intFlag > 10) {
					break;
				}
			} else {

				try {
					String hs = testMsgTemp.getContent();
					// Worked example: a reply "^HS:11,0,0,3,0\r\nOK" is cut before OK, then after
					// "^HS:" to "11,0,0,3,0", and field index 3 gives "3". If OK or a fourth field
					// is missing, substring or the index throws, the catch logs it, and the
					// attempt is counted.
					hs = hs.substring(0, hs.indexOf("OK")).trim();
					hs = hs.substring(hs.indexOf("^HS:") + 4).trim();
					hs = hs.split(",")[3].trim();
					// Field value 3 selects TD_SCDMA, 2 or 1 CDMA, and 0 WCDMA; any other value
					// leaves productType unchanged but still ends the loop.
					if ("3".equals(hs)) {
						DeviceCommService.productType = "TD_SCDMA";
					} else if ("2".equals(hs) || "1".equals(hs)) {
						DeviceCommService.productType = "CDMA";
						// For CDMA a background thread polls getCDMANetworkMod every 2 s until it
						// returns a non-empty string, then stores it as an int in
						// NetCommService.networkCDMA.
						new Thread(new Runnable() {
							public void run() {
								try {
									String network = "";
									do {
										Thread.sleep(2000);
										network = NetCommService.getInstance()
												.getCDMANetworkMod();
										System.err
												.println("network=======AppFrame=CommServer="
														+ network);
									} while (network.equals(""));
									NetCommService.networkCDMA = Integer
											.parseInt(network);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}).start();
						testMsgTemp = curServer.test(new OutgoingMessage(
								"AT^SYSINFO" + "\r"), 10);
						// The ^SYSINFO: prefix is removed and the rest split on commas. When the
						// fifth field contains "240" simNeedPIN becomes false, when it does not it
						// becomes true, and with fewer than five fields simNeedPIN is left
						// unchanged.
						String receiveContext = testMsgTemp.getContent();
						receiveContext = TextUtil.replaceStr(receiveContext,
								"^SYSINFO:", "");
						String vContent[] = receiveContext.split(",");
						if ((vContent.length >= 5)
								&& (vContent[4].indexOf("240") > -1)) {
							PublicConfig.simNeedPIN = false;
						} else if (vContent.length >= 5) {
							PublicConfig.simNeedPIN = true;
						}
						// Field value 1 marks a CDMA-only device; value 2 clears that mark.
						if ("1".equals(hs)) { 
							PublicConfig.isCDMAONLY = true;
						} else  {
							PublicConfig.isCDMAONLY = false;
						}
						
					} else if ("0".equals(hs))
						DeviceCommService.productType = "WCDMA";
					// Any reply that parsed this far ends the loop, even if its value matched no
					// product type.
					flag = true;
				} catch (Exception e) {
					logger
							.info("DeviceCommService.productType="
									+ DeviceCommService.productType);
				}
				if (++intFlag > 10) {
					break;
				}
			}
		}
		logger
				.info("DeviceCommService.productType="
						+ DeviceCommService.productType);
	}
	/**
	 * Executables live under the class path's lib directory, which also serves as the folder for
	 * the marker files Success.txt, Sleeping.txt, CanSleep.txt and PowerOn.txt.
	 */
	static final String path = XMLTool.getClassPath() + "/lib/HWActivator.out";
	static final String pathBysleephandler = XMLTool.getClassPath()
			+ "/lib/sleephandler";
	static final String pathByExecute = XMLTool.getClassPath() + "/lib";

	public void callhuaweiAct(String action) {
		String[] cmd = new String[3];
		cmd[0] = path;
		cmd[1] = pathByExecute;
		cmd[2] = action;
	}

	/**
	 * Set true when Sleeping.txt is seen and false when PowerOn.txt is seen; while true the Mac
	 * loop opens no new port.
	 */
	static boolean macFlag = false;

	/**
	 * Passes the sleephandler path and the lib directory to a FileRunnable started on its own
	 * maximum-priority thread, so the caller does not wait for it.
	 */
	public void callhuaweisleephandler() {
		String[] cmd = new String[2];
		cmd[0] = pathBysleephandler;
		cmd[1] = pathByExecute;

		FileRunnable fr = new FileRunnable(cmd);
		Thread thr = new Thread(fr);
		thr.setPriority(Thread.MAX_PRIORITY);
		thr.start();
	}

	/**
	 * Handles a file handshake in the lib directory. Sleeping.txt is consumed, an active
	 * connection (statusCall 0) is disconnected, and CanSleep.txt is created once the current port
	 * has been tested; PowerOn.txt is consumed and clears macFlag.
	 */
	private void callsleephandler() {
		File fileC = new File(pathByExecute, "Sleeping.txt");

		if (fileC.exists()) {
			fileC.delete();
			macFlag = true;
			if (TimerCall.statusCall == 0) {
				ScheduledTask.stopScheduledTask();
				String success = "Success";
				ShellDialog dis = ShellDialog.getShellDialog();
				dis.discon(success);
				}
			if (MutiDeviceService.curServer != null) {
				// The port test runs on a separate thread and CanSleep.txt is written only after
				// it, so the file means the port was handled.
				Thread thr = new Thread(new Runnable() {

					public void run() {
						DriveEvulsionSearch dd = new DriveEvulsionSearch("");
						dd.test(MutiDeviceService.curServer.portIDStr);
						File fileCanSleep = new File(pathByExecute
								+ "/CanSleep.txt");
						try {
							fileCanSleep.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
				thr.start();
			} else {
				File fileCanSleep = new File(pathByExecute + "/CanSleep.txt");
				try {
					fileCanSleep.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}


		File filePowerOn = new File(pathByExecute, "PowerOn.txt");
		if (filePowerOn.exists()) {
			filePowerOn.delete();
			macFlag = false;
		}
	}

	@Override
	public void run() {
		// currentSystem is empty on the first run, so startPortCheck always runs then; after it
		// has set the value to Linux, run does nothing.
		if (!currentSystem.equals(linux)){
			startPortCheck();
		}
	}

	/**
	 * On Linux it records whether the pcui node exists and runs one linuxCommServer pass; on XP or
	 * 2000 it enters the endless windowCommServer loop, and on Mac OS X the endless macCommServer
	 * loop. Any other os.name leaves currentSystem empty and starts no scan.
	 */
	public void startPortCheck() {
		if (System.getProperty("os.name").equalsIgnoreCase(linux)
				|| System.getProperty("os.name").equalsIgnoreCase(xp)
				|| System.getProperty("os.name").equalsIgnoreCase(win2000)) {
			if (System.getProperty("os.name").equalsIgnoreCase(linux)) {
				currentSystem = linux;
			}
			if (System.getProperty("os.name").equalsIgnoreCase(xp)) {
				currentSystem = xp;
			}
			if (System.getProperty("os.name").equalsIgnoreCase(win2000)) {
				currentSystem = win2000;
			}
			logger.info("currentSystem is=" + currentSystem);

			File f = new File("/dev/ttyUSB_utps_pcui");
			hasDevicefile = f.exists();
			logger.info("hasDevicefile =" + hasDevicefile + "f.exists =" + f.exists());
			
			// Cleared so a stale shutdown signal does not delay the first scan.
			sleepMode = false;
			if (currentSystem.equals(linux)) {
				linuxCommServer();
			} else {
				windowCommServer();
			}
		}

		if (System.getProperty("os.name").equalsIgnoreCase(mac)) {
			currentSystem = mac;
			logger.info("currentSystem is=" + currentSystem);
			macCommServer();
		}

	}


	/**
	 * Polls forever for the fixed Pcui serial port. When no current server exists it opens the
	 * port, checks it with AT+CGMM, registers and initializes it, and stores its AT+CGSN reply;
	 * the first pass also builds the UI. An exception from a pass is printed and the outer loop
	 * starts the inner one again.
	 */
	public void macCommServer() {

		logger.info("load method macCommServer()");

		// while the loop of all
		while (true) {
			try {
				while (true) {
					// judge the driver of building is finished or not
					if (queryDriverFlag) {
						try {
							Thread.currentThread().sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}
					if (sleepMode && currentSystem.equals(mac)) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						continue;
					}

					// Reset and then incremented on every pass, so the pacing check at the end
					// sees 1 unless a device was found.
					int cycleCounter = 0;
					boolean hasDevice = false;

					cycleCounter++;
					Enumeration portList = CommPortIdentifier.getPortIdentifiers();
					List list = new ArrayList();

					// get the all port
					boolean huaweiPortFlag = false;
					while (portList.hasMoreElements()) {
						CommPortIdentifier portId = (CommPortIdentifier) portList
								.nextElement();
						if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
							if (portId.getName().equals("/dev/tty.HUAWEIMobile-Pcui")) {
								list.add(portId.getName());
								huaweiPortFlag = true;
								// The scan stops at the first match, so the list holds at most
								// that one port name.
								break;
							}
						}
					}
					// Refresh ConnectInfo.html when ConnStatus is 0;
					if (TimerCall.statusCall == 0) {
						ScheduledTask.WriteTimerefreshTree();
					}
					logger.info("the list of scan port = " + list.toString());
					// The port disappeared while a current server is open, so des.test is run on
					// the port name.
					if ((huaweiPortFlag == false) && (AppFrame.frame != null)
							&& MutiDeviceService.curServer != null && openPortIdFlag) {
						des.test("/dev/tty.HUAWEIMobile-Pcui");
					}
					if (list.size() > 0) {
						for (int j = list.size() - 1; j >= 0; j--) {
							CommPortIdentifier portId = null;
							try {
								portId = CommPortIdentifier
										.getPortIdentifier(list.get(j).toString());
							} catch (NoSuchPortException e3) {
								logger.info("NoSuchPortException " + e3.toString());
								continue;
							}
							// Refresh ConnectInfo.html when ConnStatus is 0;
							if (TimerCall.statusCall == 0) {
								ScheduledTask.WriteTimerefreshTree();
							}

							if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL
									&& portId.getName().toLowerCase().equalsIgnoreCase("/dev/tty.HUAWEIMobile-Pcui")) {
								// After a recent close the port is given 4 s before being
								// reopened, and the flag is then cleared.
								if (DriveEvulsionSearch.isClosePort) {
									try {
										Thread.sleep(4000);
									} catch (Exception e) {

									}
									DriveEvulsionSearch.isClosePort = false;
								}
								// A port is opened only when it is free or marked closed, the
								// system is not sleeping, and no current server exists, so one
								// device is served at a time.
								if ((!portId.isCurrentlyOwned() || !openPortIdFlag)
										&& !macFlag && MutiDeviceService.curServer == null) {
									CommServer server = null;
									CloseServerBean closeServerBean = null;
									try {
										// Before the first AT port is opened, lock files under
										// /var/lock are removed through sh so a stale lock cannot
										// block the open; the 100 ms pause gives the shell time to
										// run.
										if (DriveEvulsionSearch.atPortCount == 0) {
											logger.info("Delete lock file first !");
											String[] cmd = { "sh", "-c",
													"rm -f /var/lock/LK.*" };
											Runtime run = Runtime.getRuntime();
											run.exec(cmd);
											try {
												Thread.sleep(100);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}
										server = new CommServer(portId);
										server.portIDStr = portId.getName();
										openPortIdFlag = true;
										DriveEvulsionSearch.closePortFlag = false;
										SmsConfigInfo.smsReadAfterState = false;
										PublicConfig.callDeviceType = "notDevice";
									} catch (PortInUseException e1) {
										e1.printStackTrace();
										logger.info(e1.toString());
										server = DriveEvulsionSearch.saveCommServer;
										server.portIDStr = portId.getName();
										openPortIdFlag = true;
										DriveEvulsionSearch.closePortFlag = false;
										SmsConfigInfo.smsReadAfterState = false;
									} catch (IOException e1) {
										logger.info(e1.toString());
										continue;
									} catch (TooManyListenersException e1) {
										logger.info(e1.toString());
										continue;
									} catch (UnsupportedCommOperationException e1) {
										logger.info(e1.toString());
										continue;
									}
									// Only a port not yet in commServers gets a reader thread, and
									// its streams go into a CloseServerBean so the port can be
									// closed later.
									if (commServers.servers.get(server.portIDStr) == null) {
										Thread serverThread = new Thread(server);
										serverThread.start();
										closeServerBean = new CloseServerBean();
										closeServerBean.setInputStream(server.inputStream);
										closeServerBean.setOutputStream(server.outputStream);
										closeServerBean.setSerialPort(server.serialPort);
										closeServerBean.setThread(serverThread);

										IncomingMessage testMsg = server.test(new OutgoingMessage(
												"AT+CGMM" + '\r'), 3);
										// One initial AT+CGMM plus up to six retries while the
										// reply is null or exactly "ERROR", so at most seven
										// attempts.
										for (int i = 0; i < 6; i++) {
											if ((testMsg == null)
													|| (testMsg.getContent().equals("ERROR")))
												testMsg = server.test(new OutgoingMessage("AT+CGMM"
														+ '\r'), 3);
											else
												break;
										}
										if (testMsg != null) {
											String temp = testMsg.getContent();
											if (commServers.servers.get(server.portIDStr) == null) {
												// Example: "AT+CGMM\r\nX100\r\n\r\nOK" loses the
												// echo, leaving "X100\r\n\r\nOK", then everything
												// from OK on, leaving "X100", which becomes the
												// window title and the device's model entry.
												if (temp.indexOf("AT+CGMM") > -1)
													temp = temp.substring(temp
															.indexOf("AT+CGMM") + 7, temp.length())
															.trim();
												if (temp.indexOf("OK") > -1)
													temp = temp.substring(0, temp.indexOf("OK")).trim();
												PublicConfig.STR_TITLE = temp;
												commServers.put(server, server.portIDStr);
												commServers.mapBean.put(server.portIDStr, closeServerBean);
												putStep = 1;
												try {
													MutiDeviceService.putDevice(portId.getName(), temp);
												} catch (Exception ex) {
													logger.info(ex.toString());
												}

											}
											// The first responsive port becomes the current
											// server; it is initialized before curServer is set so
											// no other code uses it half ready.
											if (MutiDeviceService.curServer == null) {
												curServerInit(server);
												String receiveContext = "";
												String intCDMARSSI = "";
												OutgoingMessage outMsg = null;
												IncomingMessage inMsg = null;

												String at = "";
												try {
													at = "AT+CFUN?\r";
													outMsg = new OutgoingMessage();
													outMsg.setContent(at);
													inMsg = server.test(outMsg, 30);
													receiveContext = inMsg.getContent();

													// The AT+CFUN? reply is checked only for any "0"
													// character; a match plus SendCfun "true" in
													// Config.xml sends AT+CFUN=1.
													if (receiveContext.indexOf("0") > -1) {
														try {
															String reSetCfun = Tools.getConfigValueFromXML(
																	"config/data/Config.xml", "utpsdoc/function/item",
																	"SendCfun");
															if (reSetCfun.equals("true")) {
																// the command is followed by Ctrl-Z (0x1A) and "z"
																server.test(new OutgoingMessage("AT+CFUN=1" + '\r'
																		+ (char) Integer.parseInt("1a", 16) + "z"), 5);
															}
														} catch (Exception e1) {
															e1.printStackTrace();
														}
													}

												} catch (Exception e) {
													e.printStackTrace();
												}
												MutiDeviceService.curServer = server;
												PublicConfig.DIALMODE = NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();

												PublicConfig.device = "true";
											}
											// Sending is allowed only after identification and
											// initialization have finished.
											server.isStart = true;
											server.isAllowSend = true;
											hasDevice = true;
											cycleCounter = 0;

											IncomingMessage testMsg2 = server.test(new OutgoingMessage(
													"AT+CGSN" + "\r"), 30);
											if (testMsg2 != null) {
												String imsi = testMsg2.getContent();
												String name = portId.getName();
												// The AT+CGSN reply is stripped of "+GSN:", any
												// echo, and everything from OK on, and is stored
												// only when putStep is 1, so once per session.
												if (TimerCall.statusCall == 0)
													ScheduledTask.WriteTimerefreshTree();
												logger.info("the imsi of " + name + " is " + imsi);
												if (imsi.indexOf("+GSN:") > -1) {
													imsi = imsi.substring(imsi.indexOf("+GSN:") + 5, imsi.length());
												}
												if (imsi.indexOf("AT+CGSN") > -1) {
													imsi = imsi.substring(imsi.indexOf("AT+CGSN") + 7, imsi.length());
												}
												if (imsi.indexOf("OK") > -1) {
													imsi = imsi.substring(0, imsi.indexOf("OK")).trim();
												}

												if (putStep == 1) {
													mutiDeviceService.putDevicePort(name, imsi);
													putStep = 2;
												}

											}
										} else {
											// No reply after every attempt: the port is marked
											// closed and macClose releases it.
											if (TimerCall.statusCall == 0)
												ScheduledTask.WriteTimerefreshTree();

											logger.info((server.portIDStr) + " cha xun jie guo wei kong");
											try {
												if (server != null) {
													openPortIdFlag = false;
													DriveEvulsionSearch.closePortFlag = true;
													SmsConfigInfo.smsReadAfterState = true;
													server.macClose(); // close server
												}
											} catch (Exception e2) {
												logger.info("CommServerThread server.macClose : [" + e2.toString() + "]");
											}
										}
										continue;
									}
									// Reached when the port was already registered; it counts as a
									// present device.
									hasDevice = true;
								}
							}
						}
					} else {
						// No port found: wait 2 s before scanning again.
						try {
							Thread.currentThread().sleep(2000);
						} catch (InterruptedException ei) {
							logger.info(ei.toString());
						}
					}
					if (TimerCall.statusCall == 0)
						ScheduledTask.WriteTimerefreshTree();
					logger.info("commServers.servers.size() = "
							+ commServers.servers.size());

					// Runs on the first pass whether or not a device was found: device and SIM
					// data load, the startup prompt is replaced by the UI, and the scheduled task
					// starts every 2 s. With no current server, NothingDriveInitProt sets up the
					// no-device state.
					if (deviceService.initUI == 0) {

						SimMessageSendServer.findDeviceInit();

						UIInit ui = new UIInit();

						initPrompt.dispose();
						SimMessageSendServer.initDeviceAndSimCardInfo();
						// Refresh ConnectInfo.html when need call initDeviceAndSimCardInfo
						if (TimerCall.statusCall == 0)
							ScheduledTask.WriteTimerefreshTree();

						changeComboBoxSelecte();
						logger.info("end main from the MobilePartner");


						deviceService.initUI = 1;
						if (MutiDeviceService.curServer == null) {
							DriveEvulsionSearch.NothingDriveInitProt();
						}
						Timer timerFlowRefresh = new Timer();
						timerFlowRefresh.schedule(new TimerTask() {
							public void run() {
								ScheduledTask.getScheduledTask().runFun();
							}
						}, 1, 2000);
						if (currentSystem.equals("Mac OS X")) {
							AppFrame appFrame = AppFrame.getAppFrameInit();
							// dialUpStatus is bumped first so the dial-up inspector thread is
							// started only once.
							if (AppFrame.dialUpStatus == 0) {
								AppFrame.dialUpStatus++;
								inspect = new InspectSystemDialUp(appFrame);
								Thread thread = new Thread(inspect);
								thread.start();
							}
						}
					}

					// A pass with a device waits 1 s plus the shared 1 s; a pass without one waits
					// 100 ms plus 1 s.
					if (!hasDevice) {
						try {
							if (cycleCounter == 1) {
								Thread.sleep(100);

							} else if (cycleCounter == 2) {
								Thread.sleep(200);
							}
						} catch (InterruptedException ex) {
							logger.info(ex.toString());
						}
					} else {
						try {
							cycleCounter = 0;
							Thread.sleep(1000);
						} catch (InterruptedException ex) {
							logger.info(ex.toString());
						}
					}
					try {
						Thread.currentThread().sleep(1000);
					} catch (InterruptedException ex) {
						logger.info(ex.toString());
					}
				}
			} catch (Exception exx) {
				System.err.println("macCommserver is wrong.++++++++++++++++++++++");
				exx.printStackTrace();
			}
		}

	}
  
	/**
	 * Scan state handed to checkAtPort: the loops set portId before each call, and checkAtPort
	 * sets hasDevice and cycleCounter.
	 */
	CommPortIdentifier portId = null;
	/**
	 * Held by linuxCommServer for its whole pass, so startup and JNotify-triggered scans never
	 * probe ports at the same time.
	 */
	public static Object getPortLock = new Object();
	boolean hasDevice;
	int cycleCounter;

	/**
	 * Endless scan used for Windows, and for Linux whenever this loop is the one running. Each
	 * pass idles while a driver query runs or all AT ports are open, deletes Success.txt, lists
	 * serial ports, and probes unmapped candidates with checkAtPort from the end of the list. On
	 * Linux a second pass looks for a second AT port, the first pass builds the UI once, and the
	 * loop then sleeps.
	 */
	public void windowCommServer() {
		logger.info("load method windowCommServer()");
		// while the loop of all
		boolean deviceFlag = false;
		boolean saveDeviceFlag = false;
		boolean updateTreeFlag = false;
		Map map1 = null;
		while (true) {

			logger.info("start update the device if it is necessary : " + queryDriverFlag
					+ "] and the at port is open : " + allAtPortOpen + "]");
			logger.info("and the map1 is :" + map1
					+ "] and the PublicConfig.isDSFLOWRPT is :" + PublicConfig.isDSFLOWRPT+"]");
			// On Linux, a single AT port without isDSFLOWRPT "1" clears allAtPortOpen so scanning
			// goes on until a second port is found.
			if (System.getProperty("os.name").equalsIgnoreCase(linux)) {
				if ((DriveEvulsionSearch.atPortCount == 1) && (!PublicConfig.isDSFLOWRPT.equals("1")))
					allAtPortOpen = false;
			}
			// judge the drive of building is finished or not
			if (queryDriverFlag || allAtPortOpen) {

				try {
					Thread.currentThread().sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				continue;
			}
			// Updated after the idle check, so the next pass idles if enough ports are open.
			if (System.getProperty("os.name").equalsIgnoreCase(linux)) {
				if (DriveEvulsionSearch.atPortCount >= 2) {
					allAtPortOpen = true;
				}
				if( DriveEvulsionSearch.atPortCount >= 1 && PublicConfig.isDSFLOWRPT.equals("1") ){
					allAtPortOpen = true;
				}
			} 
			logger.info("end update the device if it is necessary");

			// start delete the file of huawei
			File fileC = new File(pathByExecute, "Success.txt");
			// Success.txt is removed, with a 500 ms pause after it.
			if (fileC.exists()) {
				fileC.delete();
				try {
					Thread.currentThread().sleep(500);
				} catch (InterruptedException ex) {
					logger.info("delete the file error:" + ex.toString());
					ex.printStackTrace();
				}
			}
			logger.info("end delete the file of huawei if it is exist");
			// end delete the huawei file

			// start get the port
			logger.info("start get the port");
			Enumeration portList1 = CommPortIdentifier.getPortIdentifiers();
			logger.info("end get the port" + portList1);
			String strlistPort = "";
			List list = new ArrayList();

			while (portList1.hasMoreElements()) {
				CommPortIdentifier portId = (CommPortIdentifier) portList1
						.nextElement();
				if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
					strlistPort += portId.getName() + ",";
				}
			}

			logger.info("the strlistPort of scan port = " + strlistPort);
			// The port list is built only when some name contains TTYUSB, or on XP or 2000;
			// otherwise it stays empty and the pass only waits.
			if (strlistPort.toUpperCase().indexOf("TTYUSB") > -1
					|| currentSystem.equals(xp)
					|| currentSystem.equals(win2000)) {
				if (MutiDeviceService.curServer == null
						&& currentSystem.equals(linux)) {
					logger.info("-----------------------------------------");
					logger.info("start call the callhuaweiAct");
					logger.info("end call the callhuaweiAct");
					logger.info("-----------------------------------------");
				}
				Enumeration portList = CommPortIdentifier.getPortIdentifiers();

				while (portList.hasMoreElements()) {
					CommPortIdentifier portId = (CommPortIdentifier) portList
							.nextElement();
					if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
						list.add(portId.getName());
					}
				}

				// Worked example: sorted ["COM1","COM10","COM3","COM9"] picks COM10 as the longest
				// name and moves it to the end, giving ["COM1","COM3","COM9","COM10"]. Since
				// probing walks from the end, COM10 is tried first.
				Collections.sort(list);
				logger.info("list after compositor Collections.sort:" + list);

				if (list.size() > 0) {

					// move the longest (and on equal length the greatest) COM/ttyUSB name to the end
					String temp = "";
					for (int i = 0; i < list.size(); i++) {
						if (list.get(i).toString().toUpperCase()
								.indexOf("COM") > -1
								|| list.get(i).toString().toUpperCase()
										.indexOf("TTYUSB") > -1) {
							if ("".equals(temp)) {
								temp = list.get(i).toString();
							} else {
								if (list.get(i).toString().length() > temp
										.length()) {
									temp = list.get(i).toString();
								}
								if (list.get(i).toString().length() == temp
										.length()
										&& list.get(i).toString()
												.compareTo(temp) > 0) {
									temp = list.get(i).toString();
								}
							}
						}
					}
					if (!"".equals(temp)) {
						list.remove(temp);
						list.add(temp);
					}
				}
				logger.info("the list of scan port = " + list);
			} else{
				if (AppFrame.frame !=null && TimerCall.statusCall !=0 && TimerCall.statusCall !=3 && !PublicConfig.isDSFLOWRPT.equals("1")) {
		        	  if (currentSystem.equals("Mac OS X"))
					  openPortIdFlag =  false;
				}
			}

			// open the ports for finding the at port
			cycleCounter = 0;
			hasDevice = false;

			cycleCounter++;
			if ( list.size() > 0 ) {
				// start the loop of finding the at port
				for (int j = list.size() - 1; j >= 0; j--) {

					portId = null;
					try {

						portId = CommPortIdentifier.getPortIdentifier(list.get(
								j).toString());
						logger.info("in the first list,the portID is :"
								+ portId.getName() + "]");

						// Built-in serial ports (/dev/ttyS*, COM1) are never probed, and
						// /dev/ttyUSB0 is skipped while no current server exists.
						if (portId.getName().indexOf("/dev/ttyS") > -1
								|| portId.getName().equalsIgnoreCase("COM1") || (portId
								.getName().equalsIgnoreCase("/dev/ttyUSB0") && MutiDeviceService.curServer == null)) {
							continue;
						}
					} catch (NoSuchPortException e3) {
						logger.error("NoSuchPortException " + e3.toString());
						continue;
					}

					boolean flag = false;
					// The values of devicesPortCorrescondMap are ports already known to belong to
					// a registered device; a port found there is not probed again.
					map1 = MutiDeviceService.devicesPortCorrescondMap;
					logger.info("devicesPortCorrescondMap=" + map1);
					Iterator it1 = map1.entrySet().iterator();
					while (it1.hasNext()) {
						Map.Entry entry1 = (Map.Entry) it1.next();
						Object value1 = entry1.getValue();
						if (value1.equals(portId.getName())) {
							flag = true;
							break;
						}
					}

					// A port is probed only when it is unmapped and either no current server
					// exists or the map is empty.
					if (!flag && (MutiDeviceService.curServer == null || map1.isEmpty())) {
						logger.info("portId.getName(): "
								+ portId.getName());

						if ( System.getProperty( "os.name" ).equalsIgnoreCase( "Linux" ) ) {
							logger.info("in the first list,the DriveEvulsionSearch.atPortCount is :" + DriveEvulsionSearch.atPortCount +"]");
							// On Linux the first pass stops after one AT port; the second pass
							// below looks for the next one.
							if (DriveEvulsionSearch.atPortCount >= 1) {
								break;
							}
						}
						checkAtPort();
					}
				}
					if ( System.getProperty( "os.name" ).equalsIgnoreCase( "Linux" ) ) {
						logger.info("in the second list,the DriveEvulsionSearch.atPortCount is :" + DriveEvulsionSearch.atPortCount +"]");
						// With exactly one AT port, the list is walked in ascending order until a
						// second port is counted; unlike the first pass, it does not check the map
						// or skip /dev/ttyUSB0.
						if (1 == DriveEvulsionSearch.atPortCount) {
							for (int i = 0; i < list.size(); i++) {
								portId = null;
								try {
									portId = CommPortIdentifier
											.getPortIdentifier(list.get(i)
													.toString());

									logger.info("list(i) is :[" + i
											+ "] portId======after the first list at port=" + portId.getName() +"]");

								} catch (NoSuchPortException e) {
									logger.error("NoSuchPortException"
											+ e.toString());
									e.printStackTrace();
									continue;
								}

								if (!(portId.getName().indexOf("/dev/ttyS") > -1 || portId
										.getName().equalsIgnoreCase("COM1"))) {
									if (DriveEvulsionSearch.atPortCount >= 2) {
										break;
									}
									checkAtPort();

								}
							}
						}
					}
				logger.info("after list the at port has DriveEvulsionSearch.atPortCount : "
						+ DriveEvulsionSearch.atPortCount + " ]");
				// Two AT ports mark the device as fully open, so the following passes idle.
				if (DriveEvulsionSearch.atPortCount >= 2) {
					allAtPortOpen = true;
				}
				logger.info("all the at port is open : " + allAtPortOpen
						+ " ]");
			} else {
				// No candidate ports: wait 5 s before the next pass.
				try {
					Thread.currentThread().sleep(5000);
				} catch (InterruptedException e) {
					logger.error(e.toString());
				}
			}
				logger.info("commServers.servers.size() = "
						+ commServers.servers.size());

				// Refresh ConnectInfo.html when ConnStatus is 0;
				if (TimerCall.statusCall == 0)
					ScheduledTask.WriteTimerefreshTree();

				// First pass only: the same UI start-up as on Mac, without starting timers here.
				if (deviceService.initUI == 0) {

					SimMessageSendServer.findDeviceInit();
					UIInit ui = new UIInit();

					initPrompt.dispose();

					SimMessageSendServer.initDeviceAndSimCardInfo();
					logger.info("end main from the MobilePartner");
					// Refresh ConnectInfo.html when need call
					// initDeviceAndSimCardInfo
					if (TimerCall.statusCall == 0)
						ScheduledTask.WriteTimerefreshTree();

					changeComboBoxSelecte();
					deviceService.initUI = 1;
					if (MutiDeviceService.curServer == null) {
						DriveEvulsionSearch.NothingDriveInitProt();
					}
				}
		// hasDevice is set by checkAtPort; with a device the pass waits 1 s plus 2 s, without one
		// 100 ms plus 2 s.
		if (!hasDevice) {
				try {
					if (cycleCounter == 1) {
						Thread.sleep(100);

					} else if (cycleCounter == 2) {
						Thread.sleep(200);
					}
				} catch (InterruptedException ex) {
					logger.error(ex.toString());
				}
			} else {
				try {
					cycleCounter = 0;
					Thread.sleep(1000);
				} catch (InterruptedException ex) {
					logger.error(ex.toString());
				}
			}

			try {
					Thread.currentThread().sleep(2000);
				} catch (InterruptedException ex) {
					logger.error(ex.toString());
				}
			}
	}

	/**
	 * One Linux scan under getPortLock. It leaves at once when the UI is built and there is no
	 * node or an AT port is already open. Otherwise it collects ttyUSB_utps_pcui ports, probes
	 * them from the end with checkAtPort, and stops after the first AT port. The first call also
	 * builds the UI and starts TimerCall every 1 s and the scheduled task every 2 s.
	 */
	public void linuxCommServer() {

		logger.info("load method linuxCommServer()");
		Map map1 = null;
		synchronized (getPortLock) {
			if ((1 == deviceService.initUI)
					&& (!hasDevicefile || DriveEvulsionSearch.atPortCount >= 1)) {
				logger.info("*** linuxCommServer Out ! ***");
				return;
			}

			List list = new ArrayList();

			// start get the port
			logger.info("CommServerThread.hasDevicefile = " + hasDevicefile);

			if (hasDevicefile) {
				logger.info("start get the port");

				// Stale ttyUSB_utps lock files are removed through SHELL_DELETE_FILE before the
				// first AT port opens; the script is not waited for.
				if (DriveEvulsionSearch.atPortCount == 0) {
					logger.info("Delete lock file first !");
					String[] cmd = { PublicConfig.SHELL_DELETE_FILE,
							"/var/lock/LCK..ttyUSB_utps_*" };
					Runtime run = Runtime.getRuntime();
					try {
						run.exec(cmd);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}

				Enumeration portList = CommPortIdentifier.getPortIdentifiers();
				while (portList.hasMoreElements()) {
					CommPortIdentifier portId = (CommPortIdentifier) portList
							.nextElement();
					if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL
							&& portId.getName().indexOf("ttyUSB_utps_pcui") > -1) {
						list.add(portId.getName());
					}
				}

				Collections.sort(list);
				logger.info("Get the port number = " + list.size());
			}

			cycleCounter = 0;
			hasDevice = false;

			cycleCounter++;
			if (list.size() > 0) {
					// Every pass that finds a port starts another dial-up inspector thread.
					appFrame = AppFrame.getAppFrameInit();
					inspect = new InspectSystemDialUp(appFrame);
					Thread thread = new Thread(inspect);
					thread.start();
					
					logger.info("Get port list success, the size is "
							+ list.size());

				// start the loop of finding the at port
				for (int j = list.size() - 1; j >= 0; j--) {
				portId = null;
					try {

						portId = CommPortIdentifier.getPortIdentifier(list.get(
								j).toString());
						logger.info("in the first list,the portID is :"	+ portId.getName() + "]");
					} catch (NoSuchPortException e3) {
						logger.error("NoSuchPortException " + e3.toString());
						continue;
					}

					boolean flag = false;
					map1 = MutiDeviceService.devicesPortCorrescondMap;
					logger.info("devicesPortCorrescondMap=" + map1);
					Iterator it1 = map1.entrySet().iterator();
					while (it1.hasNext()) {
						Map.Entry entry1 = (Map.Entry)it1.next();
						Object value1 = entry1.getValue();
						if(value1.equals(portId.getName())){
							flag = true;
							break;
						}
					}

					// The same filter as the Windows loop: mapped ports are skipped, and probing
					// happens only without a current server or with an empty map.
					if (!flag && (MutiDeviceService.curServer == null || map1.isEmpty())) {
						logger.info("portId.getName(): "
								+ portId.getName());

						if ( System.getProperty( "os.name" ).equalsIgnoreCase( "Linux" ) ) {
							logger.info("in the first list,the DriveEvulsionSearch.atPortCount is :" + DriveEvulsionSearch.atPortCount +"]");
							if (DriveEvulsionSearch.atPortCount >= 1) {
								break;
							}
						}
						checkAtPort();
					}
				}
			}

			logger.info("after list the at port has DriveEvulsionSearch.atPortCount : "
					+ DriveEvulsionSearch.atPortCount + " ]");
			// A second AT port marks all ports open for the other loops.
			if (DriveEvulsionSearch.atPortCount >= 2) {
				allAtPortOpen = true;
			}
			logger.info("all the at port is open : " + allAtPortOpen + " ]");

			logger.info("commServers.servers.size() = " + commServers.servers.size());
			// First call only: the startup prompt is replaced by the UI, and the 1 s and 2 s
			// timers start.
			if ( deviceService.initUI == 0) {
				SimMessageSendServer.findDeviceInit();
				UIInit ui = new UIInit();

				initPrompt.dispose();
				Timer timer = new Timer();
				timer.schedule(new TimerCall(), 1, 1000);
				Timer timerFlow = new Timer();
				
				timerFlow.schedule(new TimerTask() {
                 public void run() {	
                     ScheduledTask.getScheduledTask().runFun();
                   }
                 }, 1, 2000);
				SimMessageSendServer.initDeviceAndSimCardInfo();

				logger.info("end main from the MobilePartner");
				deviceService.initUI = 1;
				// The no-device state is set up only when there is neither a current server nor a
				// pcui node.
				if (MutiDeviceService.curServer == null && !hasDevicefile) {
					DriveEvulsionSearch.NothingDriveInitProt();
				}
				changeComboBoxSelecte();
			}

		}
			logger.info("LinuxCommServer Finished !");
	}

	/**
	 * Re-selects the item that is already selected, so the combo box runs its selection handling
	 * again for it; it does nothing when the box is missing or empty.
	 */
	private void changeComboBoxSelecte() {

		if (AppFrame.getAppFrameInit().connComboBox != null
				&& AppFrame.getAppFrameInit().connComboBox.getItemCount() > 0) {
			AppFrame.getAppFrameInit().connComboBox.setSelectedItem(AppFrame
					.getAppFrameInit().connComboBox.getSelectedItem());
		}
	}

	/**
	 * Probes the port in the portId field. If the port cannot be opened it returns with no
	 * counters changed. A port that answers AT+CGMM is counted in atPortCount, registered (the
	 * first one also initialized as current server) and matched against other ports by its AT+CGSN
	 * reply; a second port of the same device is mapped and closed. A silent port is closed and
	 * its bean removed.
	 */
	public void checkAtPort() {

		CommServer server = null;
		CloseServerBean closeServerBean = null;
		try {
			logger.info("new CommServer,the portID is :" + portId.getName()
					+ "]");
			server = new CommServer(portId);
			server.portIDStr = portId.getName();
			openPortIdFlag = true;
			SmsConfigInfo.smsReadAfterState = false;
		} catch (PortInUseException e) {
			logger.error(e.toString());
			// The constructor threw, so server is still null and the method returns without
			// closing anything.
			if (server != null) {
				try {
					server.close2();
				} catch (IOException e1) {
					logger.error(e1.toString());
				}
				return;
			} else {
				return;
			}
		} catch (IOException e) {
			logger.error(e.toString());
			return;
		} catch (TooManyListenersException e) {
			logger.error(e.toString());
			return;
		} catch (UnsupportedCommOperationException e) {
			logger.error(e.toString());
			return;
		}
		if (commServers.servers.get(server.portIDStr) == null) {
			Thread serverThread = new Thread(server);
			serverThread.start();
			closeServerBean = new CloseServerBean();
			closeServerBean.setInputStream(server.inputStream);
			closeServerBean.setOutputStream(server.outputStream);
			closeServerBean.setSerialPort(server.serialPort);
			closeServerBean.setThread(serverThread);
			// The bean is registered before probing so the close path below can find the port's
			// entry and remove it.
			commServers.mapBean.put(server.portIDStr, closeServerBean);

			// the command is followed by Ctrl-Z (0x1A) and "z"
			IncomingMessage testMsg = server.test(new OutgoingMessage("AT+CGMM" + '\r' + (char)Integer.parseInt("1a", 16) + "z"),2);
			// One suffixed AT+CGMM plus up to two plain retries, so at most three attempts.
			for (int i = 0; i < 2; i++) {
				if ((testMsg == null) || (testMsg.getContent().equals("ERROR")))
					testMsg = server.test(new OutgoingMessage("AT+CGMM" + '\r'),
							2);
				else
					break;
			}

			logger.info("portId.getName() is :"+portId.getName() +"] and send the at+cgmm,the testMsg is :"+testMsg);

			if (testMsg != null) {
				// Any non-null reply counts, including an "ERROR" content after the last retry.
				DriveEvulsionSearch.atPortCount++;
				String temp = testMsg.getContent();
				if (commServers.servers.get(server.portIDStr) == null) {
					if (temp.indexOf("AT+CGMM") > -1)
						temp = temp.substring(
								temp.indexOf("AT+CGMM") + 7, temp.length())
								.trim();
					if (temp.indexOf("OK") > -1)
						temp = temp.substring(0, temp.indexOf("OK")).trim();
					PublicConfig.STR_TITLE = temp;
					DriveEvulsionSearch.closePortFlag = false;
					// Only the first AT port of a session registers here; later ports register in
					// the reconciliation below.
					if (putStep == 0) {
						commServers.put(server, server.portIDStr);
						putStep = 1;

						try {
							MutiDeviceService.putDevice(portId.getName(), temp);
						} catch (Exception ex) {
							logger.error(ex.toString());
						}
					}

				}
				if (MutiDeviceService.curServer == null) {
					curServerInit(server);
					String receiveContext = "";
					OutgoingMessage outMsg = null;
					IncomingMessage inMsg = null;

					String at = "";
					try {
						at = "AT+CFUN?\r";
						outMsg = new OutgoingMessage();
						outMsg.setContent(at);
						inMsg = server.test(outMsg, 30);
						receiveContext = inMsg.getContent();

						// Here the AT+CFUN? reply is checked for a "4" character, and a match plus
						// SendCfun "true" sends AT+CFUN=1.
						if (receiveContext.indexOf("4")>-1) {
							try {
								String reSetCfun = Tools.getConfigValueFromXML(
										"config/data/Config.xml", "utpsdoc/function/item",
										"SendCfun");

								if (reSetCfun.equals("true")) {
									server.test(
											new OutgoingMessage("AT+CFUN=1"
													+ '\r'), 5);
								}
							} catch (Exception e1) {
								e1.printStackTrace();
							}
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					// Set only after initialization, so later ports skip this branch.
					MutiDeviceService.curServer = server;
					PublicConfig.device = "true";
	                PublicConfig.DIALMODE = NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();
				}

				server.isStart = true;
				server.isAllowSend = true;
				hasDevice = true;
				cycleCounter = 0;
				IncomingMessage testMsg2 = server.test(new OutgoingMessage("AT+CGSN" + "\r"), 30);
				logger.info("portId.getName() is :"+portId.getName() +"] and send the AT+CGSN,the testMsg is :"+testMsg);
				if(testMsg2!=null){
					String imsi = testMsg2.getContent() ;
					String name = portId.getName();
		            logger.info("the imsi of "+name+" is "+imsi);
		            if ( imsi.indexOf( "+GSN:" ) > -1) {
	                   imsi =  imsi.substring( imsi.indexOf( "+GSN:" ) + 5, imsi.length() );
	                }
	                if ( imsi.indexOf( "AT+CGSN" ) > -1) {
	                   imsi =  imsi.substring( imsi.indexOf( "AT+CGSN" )  + 7, imsi.length() );
	                }
	                if ( imsi.indexOf( "OK" ) > -1 ) {
	                   imsi = imsi.substring( 0 ,imsi.indexOf( "OK" ) ).trim();
	                }
					// The first port's CGSN reply is stored once, moving putStep to 2.
					if(putStep ==1){
						mutiDeviceService.putDevicePort(name,imsi);
						putStep = 2;
					}
					// Two ports with the same CGSN reply are treated as one device. When another
					// port key2 holds the same reply, key2 is mapped to this port name, dialcom
					// becomes this port if key2 is the current server, and this port is closed and
					// dropped.
					Map map = mutiDeviceService.getAvilableDevicesPort();
					try {
						logger.info("the map is :" + map.size() + "]");
						Iterator it2 = map.entrySet().iterator();
						while (it2.hasNext()) {

							Map.Entry entry2 = (Map.Entry) it2.next();
							Object key2 = entry2.getKey();
							Object value2 = entry2.getValue();
							logger.info("the key2 is : " + key2
									+ "] and the name is : " + name
									+ "] and the service is :"
									+ MutiDeviceService.curServer.portIDStr
									+ "]");
							if (!(key2.equals(name)) && value2.equals(imsi)) {
								MutiDeviceService.devicesPortCorrescondMap.put(key2,
										name);
								if (server != null && MutiDeviceService.curServer != null
										&& (MutiDeviceService.curServer.portIDStr)
												.equals(key2)) {
									PublicConfig.dialcom = server.portIDStr;
								}
								if (server != null) {
									String portName = server.portIDStr;
									// Set before closing, so other code can tell that this close
									// was a duplicate-port removal.
									linuxPortCloseFlag = true;
									des.portIdClose(portName); // close server
									commServers.mapBean.remove(portName);
									server = null;
								}
							}
						}
						// Trace: the first port reaches putStep 2, so it skips this and putStep
						// becomes 3. A later port of another device keeps server and has putStep
						// 3, so it is registered here; a later port of the same device was already
						// closed above, so server is null.
						if (server != null && putStep != 2) {
							commServers.put(server, server.portIDStr);
							MutiDeviceService.putDevice(name, temp);
							mutiDeviceService.putDevicePort(name, imsi);
							commServers.mapBean.put(server.portIDStr,closeServerBean);
						}
						putStep = 3;
					} catch (Exception ex) {
						logger.error(ex.toString());
					}
				}

			} else {
				// No answer: the port is flagged as not an AT port and closed without raising
				// atPortCount.
				logger.info((server.portIDStr)+ " cha xun jie guo wei kong");
				try {

					if (server != null) {
						isNotAtPort = true;
						String portName = server.portIDStr;
						des.portIdClose(portName); // close server
						commServers.mapBean.remove(portName);
						server = null;

					}
				} catch (Exception ex) {
					logger.error(ex.toString());
				}
			}
			return;
		}
		// Reached when the port was already registered; it counts as a present device without
		// being probed.
		hasDevice = true;
	}

}
