/*
 * Finds the modem's AT serial port, opens a CommServer on it, and builds the user interface once
 * the first scan has finished. run() calls startPortCheck, which sets currentSystem from the
 * os.name property and hands off to macCommServer, windowCommServer or linuxCommServer. The Mac
 * and Windows scanners loop forever, while linuxCommServer makes one guarded pass that
 * fileCreatedHandler runs again after device files appear. Each opened port is recorded in the
 * shared commServers, MutiDeviceService and DriveEvulsionSearch.atPortCount, and the first port
 * that answers becomes MutiDeviceService.curServer after curServerInit probes its product type.
 * Many public static flags here are read and written by other threads, so the order in which they
 * are set matters.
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
import com.huawei.mobilePartner.data.comm.service.DiagnosisService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NdisCommService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.DBusInterface;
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

import java.awt.GridBagConstraints;
import java.awt.Insets;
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

import javax.swing.JMenuItem;
import javax.swing.SwingConstants;

import net.contentobjects.jnotify.JNotify;

/**
 * Scans the serial ports for the device and sets up its communication servers.
 * 
 */
public class CommServerThread extends Thread {

	/**
	 * One shared AT logger for every instance and every static handler in this class.
	 */
	static LogATConfig logger = Log.getATLog(CommServerThread.class);

	/**
	 * While true, the Mac and Windows scan loops do no scanning and sleep 5 s per pass.
	 */
	public static boolean queryDriverFlag = false;

	/**
	 * Set to true whenever a CommServer is opened on a port. The Mac loop tests it before opening
	 * or testing a port, and on Mac curServerInit keeps probing only while it is true.
	 */
	public static boolean openPortIdFlag = false;

	/**
	 * Set in startPortCheck from whether /dev/ttyUSB_utps_pcui exists. It gates linuxCommServer
	 * and fileCreatedHandler, and on Linux it bounds the curServerInit loop. It is volatile so
	 * that a write on one thread is seen by the loops on another.
	 */
	public static volatile boolean hasDevicefile = false;

	/**
	 * The shutdown hook sets this to true and startPortCheck resets it. While it is true on Mac,
	 * the scan loop only sleeps 500 ms per pass.
	 */
	public static volatile boolean sleepMode = false;

	/**
	 * checkAtPort sets this to true just before it closes a port found to be a second interface of
	 * an already known device.
	 */
	public static boolean linuxPortCloseFlag = false;

	/**
	 * Shared registry of open servers (servers) and their close handles (mapBean), keyed by port
	 * name.
	 */
	public static CommServerArray commServers = CommServerArray
			.getCommServerArray();
	
	/**
	 * Its initUI field goes from 0 to 1 once the UI has been built; every scan path checks it so
	 * that it builds the UI only once.
	 */
	DeviceService deviceService = DeviceService.getInstance();
	
	/**
	 * Registration progress, kept across scans: 0 means nothing is registered, 1 means the model
	 * is registered through putDevice, 2 means the port's AT+CGSN reply is registered, and 3 means
	 * checkAtPort has finished its duplicate check. checkAtPort registers a port only while this
	 * is 0.
	 */
	static int deviceRegisterStep = 0;

	/**
	 * Helper used to test ports and to close them by name after a device disappears or a duplicate
	 * port is found.
	 */
	DriveEvulsionSearch des = new DriveEvulsionSearch("close");

	final LanguageBean lb = CustomizeInit.getLanguageBean();

	final static CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Image folder under the class path; addpppdJNotify fills it in.
	 */
	private static String imagePath;

	/**
	 * Dial-up watcher started on Mac during the first UI build and on each Linux pass that finds
	 * ports.
	 */
	private InspectSystemDialUp inspect = null;
	/**
	 * current system type
	 */
	public static String currentSystem = "";

	/**
	 * xp
	 */
	public static final String xp= "Windows XP";
	
	/**
	 * windows 2000
	 */
	public static final String win2000 = "Windows 2000";
	
	/**
	 * linux
	 */
	public static final String linux = "Linux";

	
	/**
	 * mac
	 */
	public static final String mac = "Mac OS X";

	MutiDeviceService mutiDeviceService = MutiDeviceService
	.getMutiDeviceService();
	/**
	 * MobilePartner main frame
	 */
	AppFrame appFrame = null;

	/**
	 * Startup prompt passed to the singleton's constructor; it is disposed once the UI has been
	 * built.
	 */
	SystemInitializationPrompt initPrompt = null;

	public String pin = "5";

	/**
	 * Becomes true once enough AT ports are open (two, or one when isDSFLOWRPT is "1").
	 * windowCommServer then idles instead of scanning.
	 */
	public static volatile boolean allAtPortOpen = false;

	/**
	 * Selects the branch in dialStatusUpdate: 0 connected, 2 disconnected, 3 connecting, anything
	 * else is an error. It starts as disconnected.
	 */
	public static volatile int pppdStatus = 2;

	/**
	 * Set on a connect (status 0) and cleared on the next disconnect (status 2), so that the
	 * history is saved only once per connection.
	 */
	public static boolean  connectSuccess = false;

	ConnectHistoryManage connectHistoryManage =	null;
	/**
	 * set when a checked port is not an AT port
	 */
	public static boolean isNotAtPort = false;

	/**
	 * Lazily created singleton that fileCreatedHandler uses to run linuxCommServer.
	 */
	public static CommServerThread commServerThread = null;

	/**
	 * Creates the instance on the first call only; later calls return it and ignore their
	 * argument. There is no synchronization, so the first call must happen before other threads
	 * use the instance.
	 */
	public static CommServerThread getCommServerThread(SystemInitializationPrompt port){
		if(commServerThread==null){
			commServerThread = new CommServerThread(port);
		}
		return commServerThread;
	}


	/**
	 * Lock that makes concurrent file-creation events run fileCreatedHandler one at a time.
	 */
	public static Object fileCreatedHandlerLock = new Object();
	/**
	 * Deal with linux file create
	 */
	static DisconInfoPanel foundDeviceDialog = null;
	/**
	 * Reacts to a new device file on Linux. Under the lock, it shows a "device found" dialog
	 * unless DBusInterface.isSleep is set, and a helper thread closes that dialog after 3 s. It
	 * then retries linuxCommServer up to five times, 500 ms apart, until an AT port is counted or
	 * the device file is gone. commServerThread must already exist, otherwise the call throws and
	 * the outer catch ends the loop.
	 */
	public static void fileCreatedHandler() {
		synchronized(fileCreatedHandlerLock){
			// Nothing to do when no device file exists or an AT port is already open.
			if (!hasDevicefile || DriveEvulsionSearch.atPortCount >= 1) {
				logger.info("*** Out ! ***");
				return;
			}
			/* Find device and display a prompt dialog. */
			if (!DBusInterface.isSleep) {
				if (foundDeviceDialog == null) {
					foundDeviceDialog = DisconInfoPanel
					        .getDialInfoPanel(AppFrame
					                .getAppFrameInit(), CustomizeInit
					                .getLanguageBean()
					                .getDevice_Found());
				}
			}
			// Clears the sleep flag so that the next device event shows the dialog again.
			DBusInterface.isSleep = false;
			// Whichever closes the dialog first, this timer thread or the cleanup below, also sets
			// the field to null, so the other one skips it.
			Thread t = new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(3000);
						if (foundDeviceDialog != null) {
							foundDeviceDialog.close();
							foundDeviceDialog = null;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			});
			t.start();
			// Each successful 500 ms sleep advances time, so with time going 0 to 4 the loop makes
			// at most five calls, about 2.5 s in all.
			int time = 0;
			while (time <= 4) {
				try {
					logger.info("----atPortCount : " +DriveEvulsionSearch.atPortCount  + "hasDevicefile : " +hasDevicefile);
					if (hasDevicefile && DriveEvulsionSearch.atPortCount < 1) {
						try {
							logger.info("Thread sleep after file created : " + time);
							Thread.currentThread().sleep(500);
							time++;
						} catch (Exception e) {
							logger.info(e.toString());
						}
						logger.info("Start check port!");
						commServerThread.linuxCommServer();
					} else {
						logger.info("*** Out of device found ! ***");
						break;
					}
				} catch (Exception ex) {
					break;
				}
			}

			// Closes the dialog if the loop finished before the 3 s timer fired; errors on close
			// are ignored.
			if (foundDeviceDialog != null) {
				try {
					foundDeviceDialog.close();
					foundDeviceDialog = null;
				} catch (Exception e1) {
				}
			}
			logger.info("fileCreatedHandler Finished");			
		}
	}

	/**
	 * add jni notify
	 *
	 */
	public static void addJNotify(){
		// Watches /dev/ for created and deleted entries, without subtrees, so JNotifyTestListener
		// learns of devices being plugged in or removed. A failure to add the watch is only
		// printed.
		String path = "/dev/";
		int mask = JNotify.FILE_CREATED | JNotify.FILE_DELETED;
		boolean watchSubtree = false;
		try{
			JNotify.addWatch(path, mask,watchSubtree, new JNotifyTestListener());
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	public static boolean isSecond = true;
	/**
	 * add pppd jni notify
	 *
	 */
	public static void addpppdJNotify(){
		// Watches /var/run/ for created and deleted files and passes events to
		// InspectQcdmFileNotifyTestListener; a failure is only printed.
		String path = "/var/run/";
		int mask = JNotify.FILE_CREATED | JNotify.FILE_DELETED;
		boolean watchSubtree = false;
		// Sets up XMLTool before the class path is read, then builds imagePath from that path.
		XMLTool.setImportExport(true);
		new XMLTool();
		imagePath=XMLTool.getClassPath()+ "/config/images/";
		imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
		imagePath = TextUtil.replaceStr1(imagePath, "\\", "/");
		try{
			JNotify.addWatch(path, mask, watchSubtree, new InspectQcdmFileNotifyTestListener());
		}catch(Exception  e){
			e.printStackTrace();
		}
	}

	/**
	 * dialup status update
	 *
	 */
	public void dialStatusUpdate(){

		// These locals hide the fields of the same names, so each call picks up the current
		// customization and language.
		CustomizeBean cb = CustomizeInit.getCustomizeBean();
		LanguageBean lb = CustomizeInit.getLanguageBean();

		appFrame =AppFrame.getAppFrameInit();
		String imagePath=XMLTool.getClassPath()+ "/config/images/";
		try{
			// Updates the main frame's connect button, status icon and speed labels to match
			// pppdStatus; any exception is printed and the remaining UI updates are skipped.
			switch(pppdStatus){
				// Connected: closes the pending dial panel, switches the button to "close
				// connection", shows the traffic labels and records the connection start time.
				case 0://connected
					TimerCall.redialFlag=false;
					ShellDialog.shellDialogFlag = 0;
					try {
						if (TimerCall.checkButton) {
							TimerCall.checkButton = false;
							DialInfoPanel.instance.close();
						}
					} catch (Exception e) {
						logger.error("TimerCall.statusCall is 0 ,dispose the connect panel :" + e.toString());
					}
					appFrame.connStatusFlag=false;
					appFrame.dialUpFlag=true;
					appFrame.connButton.setEnabled(true);
					appFrame.connectStatusLabel.setIcon(Tools
							.pictureLevelRetroflexion(imagePath
									+ cb.getImages_connectStatus2()));
					appFrame.upload.setVisible(true);
					appFrame.uploadSpeed.setVisible(true);
					appFrame.download.setVisible(true);
					appFrame.downloadSpeed.setVisible(true);
					String success = "Success";
					appFrame.connButton.setName(success);
					appFrame.connButton.setText(lb.getOperation_1_Close_Connect());
					logger.info("the statusCall is 0,appFrame.connButton : "+appFrame.connButton.isEnabled()+"]");
					if(appFrame.connButton.isEnabled()){
						appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
					}
					// A DIALMODE of 1, which comes from queryNdisDialmode, also triggers the
					// online-update check.
					if (PublicConfig.DIALMODE == 1) {
						Tools.logToControl("err", "========ndis dial success!========");
						// online update
						autoCheckOnLineLinux();
					}
					connectSuccess = true;
					ConnectHistoryManage.currentConnectStartTime =DateFormatUtil.longParseDate(System.currentTimeMillis());
					break;
				// Disconnected: hides the traffic labels and restores the connect text. The button
				// is enabled only when the connection combo box has entries.
				case 2://disconnected
					TimerCall.redialFlag = true;
					Object []buttonLabels = new String[2];
					appFrame.connStatusFlag = true;
					appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath
							+ cb.getImages_connectStatus()));
					appFrame.upload.setVisible(false);
					appFrame.uploadSpeed.setVisible(false);
					appFrame.download.setVisible(false);
					appFrame.downloadSpeed.setVisible(false);
					buttonLabels[0] = lb.getOperation_1_Connect_Redial();
					buttonLabels[1] = lb.getOperation_1_Connect_Cancel();
					appFrame.connButton.setText(lb.getOperation_1_Connect());
					ScheduledTask.n = 0;
					appFrame.dialUpFlag = false;
					appFrame.connButton.setEnabled(true);
					appFrame.connButton.setName("ok");
					if(appFrame.connComboBox.getItemCount()>0){
						appFrame.connButton.setEnabled(true);
					}else{
						appFrame.connButton.setEnabled(false);
					}
					appFrame.connComboBox.getItemCount();
					logger.info("the statusCall is 2,appFrame.connButton : "+appFrame.connButton.isEnabled()+"]");
					if(appFrame.connButton.isEnabled()){
						appFrame.connButton.setBackground(ChangeColor
								.getColor(cb.getButtonBackground()));
					}
					appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath
							+ cb.getImages_connectStatus()));
					// History is saved only for a connection that actually reached status 0, and
					// only when netInfoFlag is set; the prompt is skipped while the app is
					// closing.
					if (connectSuccess) {
						connectSuccess = false;
						if (PublicConfig.netInfoFlag) {
							ConnectHistoryManage.currentConnectEndTime = DateFormatUtil.longParseDate(System.currentTimeMillis());
							connectHistoryManage = ConnectHistoryManage.getInstance();
							connectHistoryManage.saveConnectHistoryInfo();
							if (!AppFrame.closeFlag && connectHistoryManage.showNetInfoPrompt()) {
								connectHistoryManage.promptConnectHistoryInfo();
							}
						}
					}
					break;
				// Connecting: disables the button and gives it the not-selectable colour.
				case 3://connecting
					TimerCall.redialFlag=false;
					appFrame.connButton.setEnabled(false);
					logger.info("the statusCall is 3,appFrame.connButton : "+appFrame.connButton.isEnabled()+"]");

					if(!appFrame.connButton.isEnabled()){
						appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
					}

					break;
				// Any other status clears the scheduled statistics, closes the dial panel if it
				// exists and re-enables the button.
				default:
					TimerCall.redialFlag=true;
					ScheduledTask.clear();
					if(DialInfoPanel.instance !=null){
						DialInfoPanel.instance.close();
						appFrame.connButton.setEnabled(true);
						logger.info("dispose the connect panel :"+DialInfoPanel.instance.isShowing());
					}
					logger.error("dialStatusUpdate error !!!");
					break;
			}

			// Refreshes the frame's dial-up page after every branch.
			AppFrame.frame.refreshHtml_DialUp();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Reads the online-update setting from the config file on each call. AutoRunAdapter.excute
	 * runs only when the value is "true" and IsFirstAutoCheck is still set; the flag is cleared
	 * first, so the check runs at most once per process.
	 */
	public static void autoCheckOnLineLinux(){
		try {
			   PublicConfig.OnlineUpdateFlag = Tools.getConfigValueFromXML(ConfigInterface.CONFIG_PATH,
		        		ConfigInterface.ONLINEUPDATE_NODEPATH, ConfigInterface.ONLINEUPDATE_NAME);
			   if(PublicConfig.OnlineUpdateFlag != null && "true".equals(PublicConfig.OnlineUpdateFlag)){
				   if (PublicConfig.IsFirstAutoCheck) {
					   PublicConfig.IsFirstAutoCheck = false;
					   AutoRunAdapter.excute();
				   }
			   }
			} catch (Exception ex) {
				ex.printStackTrace();
			}
	}

	/**
	 * checkDialStatusBeforeStartup
	 * @param frame
	 */
	public static void checkDialStatusBeforeStartup(SystemInitializationPrompt frame) {
		/* parsing the xml tag values */
		try {
			// Loads the customization and language settings before anything else, because the
			// prompt below needs the language strings; failures are logged and startup goes on.
			CustomizeInit.getInitProt();

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		CustomizeInit instance = CustomizeInit.getCustomizeInit();
		try {
			instance.AllCustomizeInit();
		} catch (Exception e) {
			logger.error(e.toString());
		}
		String defaultLanguage = LanguageSelect.getdefaultLanguage();
		LanguageSelect.setLanguageType(instance, defaultLanguage);

		CustomizeInit.getCustomizeBean();
		final LanguageBean lb = CustomizeInit.getLanguageBean();
		/* the data of MobilePartner mouserightkeymenu */
		lb.getApplication_salver_MouseRighKeytMenu_AboutMobilePartner(); // about
		Tools.getFunctionParameterList();

		// Exit codes of the test script on a device node: 1 means it is in use, 0 and 2 mean it is
		// not. shell stays 0 when the script cannot be run.
		int shell = 0;

		Runtime run = Runtime.getRuntime();
		String[] cmd = { PublicConfig.SHELL_TEST_FILE,
				"/dev/ttyUSB_utps_modem" };
		try {
			Process proce = run.exec(cmd);
			if (proce.waitFor() == 0) {
				shell = 0;
			}if (proce.waitFor() == 1) {
				shell = 1;
				logger.info("checkDialStatusBeforeStartup, modem is used");
			}if (proce.waitFor() == 2) {
				shell = 2;
			}
		} catch (IOException e) {
			logger.info("IOException, checkDialStatusBeforeStartup error : "
					+ e.toString());
		} catch (InterruptedException e) {
			logger.info("InterruptedException, checkDialStatusBeforeStartup error : "
					+ e.toString());
		}
		// The pcui node is checked only when the modem node gave 0, so one busy node is enough to
		// prompt.
		if (shell == 0) {
			cmd[1] = "/dev/ttyUSB_utps_pcui";
			try {
				Process proce = run.exec(cmd);
				if (proce.waitFor() == 0) {
					shell = 0;
				}if (proce.waitFor() == 1) {
					shell = 1;
					logger.info("checkDialStatusBeforeStartup, pcui is used");
				}if (proce.waitFor() == 2) {
					shell = 2;
				}
			} catch (IOException e) {
				logger.info("IOException, checkDialStatusBeforeStartup error : "
						+ e.toString());
			} catch (InterruptedException e) {
				logger.info("InterruptedException, checkDialStatusBeforeStartup error : "
						+ e.toString());
			}

		}
		logger.info("checkDialStatusBeforeStartup, shell : " + shell);
		// When a node is busy, the user chooses: OK (index 0) runs the kill script on both nodes
		// and waits only for the second, while Cancel ends the process. An exit code of 2 leads to
		// no action.
		if ((1 == shell)) {
			Object[] obj = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
			String message = lb.getModem_Occupied();
			String title = "";
			int i = Tools.showCheckMessage(frame, message, title, null, obj, obj[0].toString());
			logger.info("checkDialStatusBeforeStartup, showMessage : " + i);
			if (i == 0) {
				logger.info("Disconnect?, OK");
				cmd[0] = PublicConfig.SHELL_KILL_FILE_USER;
				cmd[1] = "/dev/ttyUSB_utps_modem";
				try {
					run.exec(cmd);
				} catch (IOException e) {
					logger.info("kill the connect is error,which connected is by shell");
				}
				cmd[1] = "/dev/ttyUSB_utps_pcui";
				try {
					Process proce = run.exec(cmd);
					proce.waitFor();
				} catch (IOException e) {
					logger.info("kill the connect is error,which connected is by shell");
				} catch (InterruptedException e) {
					logger.info("InterruptedException, checkDialStatusBeforeStartup error : "
							+ e.toString());
				}
			} else {
				logger.info("Disconnect?, cancel");
				System.exit(0);
			}
		}

	}

	/**
	 * constuct
	 */
	private CommServerThread(SystemInitializationPrompt initPrompt) {
		// Private so that getCommServerThread is the only way to get an instance.
		this.initPrompt = initPrompt;
	}

	/**
	 * install Shutdown Hook
	 */
	public void installShutdownHook() {
		// Registers a signal handler that shuts the device down in order. If isDSFLOWRPT is "1" it
		// first runs the ppp-off script on the modem node. It then closes and tests the current
		// server's port, sets sleepMode so the Mac loop goes idle, and disconnects NDIS.
		ShutdownHook.install(new ShutdownHook.IHandler() {
			public void shutdown(String signal_name) {
				logger.info("$$$$$$$$$ Get shutdown event : " + signal_name
						+ " $$$$$$$$");
				DriveEvulsionSearch d = new DriveEvulsionSearch("test");
				if(PublicConfig.isDSFLOWRPT.equals("1")){
					Runtime run = Runtime.getRuntime();
					String[] cmd = { PublicConfig.SHELL_PPP_OFF,
											"/dev/ttyUSB_utps_modem"};
					try {
						run.exec(cmd);
					} catch (IOException e) {
						logger.info("kill the connect is error,which connected is by shell");
					}
				}
				if (MutiDeviceService.curServer != null) {
					if(MutiDeviceService.curServer.portIDStr != null){
						d.portIdClose(MutiDeviceService.curServer.portIDStr);
						d.test(MutiDeviceService.curServer.portIDStr);

					}
				}
				sleepMode = true;
				/* disconnect NDIS */
				NdisServer.getInstance().disconnect();
				logger.info("$$$$$$$$$ Get shutdown event : Close port finished $$$$$$$$");
				logger.info("$$$$$$$$$ Get shutdown event :finished $$$$$$$$");
			}
		});
	}

	/**
	 *
	 * @param server
	 */
	private void curServerInit(CommServer server) {
		/* Turn command echo off (ATE0) so sent commands are not echoed back. */
		server.test(new OutgoingMessage("ATE0\r"), 5);
		// Sent before the product-type probe; its reply is not read.
		server.test(new OutgoingMessage("AT+cops=3,2\r"), 5);

		IncomingMessage testMsgTemp = null;
		boolean flag = false;
		int intFlag = 0;
		// On Mac the loop goes on only while a port is open, and on Linux only while the device
		// file exists. Elsewhere only flag and the attempt limit stop it.
		while (!flag
				&& ((!currentSystem.equals(mac) || openPortIdFlag) && (!currentSystem
						.equals(linux) || hasDevicefile))) {
			testMsgTemp = server
					.test(new OutgoingMessage("AT^HS=0,0\r"), 10);
			// Null or ERROR replies retry every 2 s. Every attempt counts toward the limit of 11
			// below.
			if (testMsgTemp == null) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (++intFlag > 10) {
					break;
				}
				continue;
			}
			if (testMsgTemp.getContent()!=null && testMsgTemp.getContent().contains("ERROR")) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (++intFlag > 10) {
					break;
				}
				continue;
			}
			try{
				// Takes the fourth comma field of the ^HS reply. For example, "^HS:a,b,c,2 OK" is
				// cut before OK to "^HS:a,b,c,2", then after "^HS:" to "a,b,c,2", and split gives
				// "2". A reply without OK or with fewer fields throws, is logged and counts as one
				// attempt.
				String hs = testMsgTemp.getContent();
				hs = hs.substring(0, hs.indexOf("OK")).trim();
				hs = hs.substring(hs.indexOf("^HS:") + 4).trim();
				hs = hs.split(",")[3].trim();
				// Maps the field to productType: 3 is TD_SCDMA, 1 or 2 is CDMA, 0 is WCDMA. Any
				// other value leaves productType unchanged but still ends the loop.
				if ("3".equals(hs)) {
					DeviceCommService.productType = "TD_SCDMA";
				} else if ("2".equals(hs)|| "1".equals(hs)) {
					DeviceCommService.productType = "CDMA";
					// Background thread that asks for the CDMA network mode every 2 s until it
					// gets a non-empty answer, and stores the parsed number in networkCDMA.
					Thread thread = new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								while (true) {
									Thread.sleep(2000);
									String network = NetCommService.getInstance().getCDMANetworkMod();
									if (network.equals("")) {
										continue;
									}else {
										NetCommService.networkCDMA = Integer.parseInt(network);
										break;
									}
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					});
					thread.start();
					// Removes the "^SYSINFO:" prefix and splits the rest on commas. With five or
					// more fields, a fifth field containing "240" clears simNeedPIN and anything
					// else sets it. Shorter replies leave it unchanged.
					testMsgTemp = server
							.test(new OutgoingMessage("AT^SYSINFO\r"), 10);
					String receiveContext = testMsgTemp.getContent();
					receiveContext=TextUtil.replaceStr(receiveContext, "^SYSINFO:", "");
					String[] vContent = receiveContext.split(",");
					if (vContent.length >=5 && vContent[4].indexOf("240")>-1) {
						PublicConfig.simNeedPIN = false;
					}else if (vContent.length >=5) {
						PublicConfig.simNeedPIN = true;
					}
					// Only a field value of 1 marks the device as CDMA-only.
					if ("1".equals(hs)) {
						PublicConfig.isCDMAONLY = true;
					}else {
						PublicConfig.isCDMAONLY = false;
					}
				} else if ("0".equals(hs)) {
					DeviceCommService.productType = "WCDMA";
				}
				flag = true;
			}catch(Exception e){
				logger.info("DeviceCommService.productType=" + DeviceCommService.productType);
			}
			// After 11 unusable or missing replies the loop gives up, and productType keeps
			// whatever value it had.
			if (++intFlag > 10) {
				break;
			}

		}

		logger.info("DeviceCommService.productType=" + DeviceCommService.productType);
	}

	/**
	 * Helper binaries live in the lib folder, which is also where the Success.txt, Sleeping.txt,
	 * CanSleep.txt and PowerOn.txt marker files are created and deleted.
	 */
	final static String path = XMLTool.getClassPath() + "/lib/HWActivator.out";

	final static String pathBysleephandler = XMLTool.getClassPath() + "/lib/sleephandler";
	final static String pathByExecute = XMLTool.getClassPath() + "/lib";
	/* HuaweiActivator */
	public void callhuaweiAct(String actionArg) {
		String[] cmd = { path, pathByExecute, actionArg };
	}

	/**
	 * Runs the sleep handler binary with the lib folder as its argument, on a separate thread at
	 * maximum priority, so that the caller does not wait for it.
	 */
	public void callhuaweisleephandler() {

		String[] cmd = { pathBysleephandler, pathByExecute };

		FileRunnable fr = new FileRunnable(cmd);
		Thread thr = new Thread(fr);
		thr.setPriority(Thread.MAX_PRIORITY);
		thr.start();

	}

	/**
	 * Handles the sleep marker files. Sleeping.txt is deleted and sets macFlag, which stops the
	 * Mac loop from opening ports; it also disconnects an active dial-up, tests the current port
	 * and then creates CanSleep.txt. PowerOn.txt is deleted and clears macFlag.
	 */
	private void callsleephandler() {

		File fileC = new File(pathByExecute, "Sleeping.txt");
		if (fileC.exists()) {
			fileC.delete();
			macFlag = true;

			if (TimerCall.statusCall == 0) {
				/* disconnect dialup. */
				ScheduledTask.stopScheduledTask();
				String success = "Success";
				ShellDialog dis = ShellDialog.getShellDialog();
				dis.discon(success);
			}

			// With a current server, the port test runs on its own thread and CanSleep.txt is
			// created only after it; if the file cannot be created, the thread returns.
			if (MutiDeviceService.curServer != null) {
				Thread thr = new Thread(new Runnable() {
					@Override
					public void run() {
						DriveEvulsionSearch dd = new DriveEvulsionSearch("");
						dd
								.test(MutiDeviceService.curServer.portIDStr);
						File fileCanSleep = new File(pathByExecute
								+ "/CanSleep.txt");
						try {
							fileCanSleep.createNewFile();
						} catch (IOException e) {
							e.printStackTrace();
							return;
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

	/**
	 * While true, the Mac scan loop does not open new ports.
	 */
	static boolean macFlag = false;

	/**
	 * run method
	 */
	public void run() {
		// currentSystem is set only inside startPortCheck, so on the first run it is empty and the
		// check always starts.
		if (!currentSystem.equals(linux)) {
			startPortCheck();
		}

	}


	public void InitDeviceInfo()
	{
		try
		{
			XMLTool.setImportExport(true);
			XMLTool toolConfig = new XMLTool("config/data/Config.xml");
			// Reads the comma-separated device-name list and the stored DeviceType from
			// Config.xml, then compares the device's reported name against the list, ignoring case
			// and surrounding spaces.
			Map InitDeviceListMap = toolConfig.quertyNodeTextValueByPath("/utpsdoc/function/E583X");
			String strInitDeviceList = InitDeviceListMap.get("E583X").toString();
			String [] strDeviceTable = strInitDeviceList.split(",");
			int iDeviceTableLen = strDeviceTable.length;

			Map InitDeviceTypeMap = toolConfig.quertyNodeTextValueByPath("/utpsdoc/function/DeviceType");
			String strInitDeviceType = InitDeviceTypeMap.get("DeviceType").toString();

			String strDeviceName = DiagnosisService.getInstance().getDeviceName();//E583
			int iSpecialDevice = 0;
			if(iDeviceTableLen >= 0)
			{
				for(int i = 0; i < iDeviceTableLen; i++)
				{
					if(strDeviceName.equalsIgnoreCase(strDeviceTable[i].trim()))
					{
						iSpecialDevice = 1;
						break;
					}
				}
			}

			// The stored DeviceType changes only when it disagrees with the name match, and the
			// file is then saved. If the UI already exists, the status widgets, statistics button
			// and statistics menu item are removed or re-added to match. Any exception is printed
			// and leaves the rest unchanged.
			if((1 == iSpecialDevice) && (strInitDeviceType.equalsIgnoreCase("NonE583X")))
			{
				toolConfig.updateNodeTextValue("/utpsdoc/function/DeviceType", "E583X");
				toolConfig.saveFile();
				if(deviceService.initUI == 1){
					AppFrame appFrame = AppFrame.getAppFrameInit();
					AppFrame.getAppFrameInit().leftStatusPanel.remove(appFrame.connectStatusLabel);

					AppFrame.getAppFrameInit().leftStatusPanel.remove(appFrame.upload);
					AppFrame.getAppFrameInit().leftStatusPanel.remove(appFrame.uploadSpeed);
					AppFrame.getAppFrameInit().leftStatusPanel.remove(appFrame.download);
					AppFrame.getAppFrameInit().leftStatusPanel.remove(appFrame.downloadSpeed);

					AppFrame.getAppFrameInit().statButton.setVisible(false);
					
					try{
						JMenuItem statistics=Tools.getMenuItem("operation_2");
						statistics.setVisible(false);
						Tools.getMenuItem("operation_0").remove(statistics);
					}catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}else if((0 == iSpecialDevice) && (strInitDeviceType.equalsIgnoreCase("E583X")))
			{
				toolConfig.updateNodeTextValue("/utpsdoc/function/DeviceType", "NonE583X");
				toolConfig.saveFile();
				if(deviceService.initUI == 1){
					AppFrame appFrame = AppFrame.getAppFrameInit();
					AppFrame.getAppFrameInit().leftStatusPanel.add(appFrame.connectStatusLabel);

					AppFrame.getAppFrameInit().leftStatusPanel.add(appFrame.upload);
					AppFrame.getAppFrameInit().leftStatusPanel.add(appFrame.uploadSpeed);
					AppFrame.getAppFrameInit().leftStatusPanel.add(appFrame.download);
					AppFrame.getAppFrameInit().leftStatusPanel.add(appFrame.downloadSpeed);

					AppFrame.getAppFrameInit().statButton.setMargin(new Insets(2,-5,2,10));
					AppFrame.getAppFrameInit().statButton.setName("frame_tool_bar_button_name");
					AppFrame.getAppFrameInit().statButton.setHorizontalAlignment(SwingConstants.LEFT);
					// Puts the statistics button back at index 1 of the tool panel, in grid cell
					// (1,0).
					AppFrame.getAppFrameInit().toolPanel.add(AppFrame.getAppFrameInit().statButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
							GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
							new Insets(0,1,0, 1), 0, 0),1);
					AppFrame.getAppFrameInit().statButton.setVisible(true);
					try{
						JMenuItem statistics=Tools.getMenuItem("operation_2");
						JMenuItem connection=Tools.getMenuItem("operation_1");
						Tools.getMenuItem("operation_2").setVisible(true);
						// The statistics menu item goes first when there is no connection menu
						// item, and second (after it) when there is one.
						if (connection==null) {
							Tools.getMenuItem("operation_0").add(statistics,0);
						}else{
							Tools.getMenuItem("operation_0").add(statistics,1);
						}
					}catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}

		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * startPortCheck
	 */
	public void startPortCheck() {

		// os.name must equal one of these names exactly, ignoring case. Any other name, for
		// example "Windows 7", leaves currentSystem unchanged and starts no scanner.
		if (System.getProperty("os.name").equalsIgnoreCase("Linux") || System.getProperty("os.name").equalsIgnoreCase("Windows XP") || System.getProperty("os.name").equalsIgnoreCase("Windows 2000")) {
			if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
				currentSystem = linux;
			}
			if (System.getProperty("os.name").equalsIgnoreCase("Windows XP")) {
				currentSystem = xp;
			}
			if (System.getProperty("os.name").equalsIgnoreCase("Windows 2000")) {
				currentSystem = win2000;
			}
			logger.info("currentSystem is=" + currentSystem);
			File f = new File("/dev/ttyUSB_utps_pcui");
			hasDevicefile = f.exists();
			logger.info("hasDevicefile =" + hasDevicefile + "f.exists =" + f.exists());

			// Clears any sleep state left from a previous run before the scanner starts.
			sleepMode = false;
			if (currentSystem.equals(linux)) {
				linuxCommServer();
			} else {
				windowCommServer();
			}
		}
		if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
			currentSystem = mac;
			logger.info("currentSystem is=" + currentSystem);
			macCommServer();
		}
	}

	/**
	 * Mac
	 */
	public void macCommServer() {
		// Scans forever. Any exception from a pass is logged and the inner loop starts again, so
		// this method never returns.
		logger.info("load method macCommServer()");
		while (true) {
			try {
				while (true) {
					// queryDriverFlag wins over sleepMode; only when neither is set does a pass
					// scan the ports.
					if (queryDriverFlag) {
						try {
							Thread.currentThread();
							Thread.sleep(5000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else if (sleepMode && currentSystem.equals(mac)) {
						try {
							Thread.sleep(500);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}else{
						// Check Port
						int cycleCounter = 0;
						boolean hasDevice = false;
						cycleCounter++;
						Enumeration portList = CommPortIdentifier
								.getPortIdentifiers();
						List list = new ArrayList();
						boolean huaweiPortFlag = false;
						// Only the single fixed pcui device path is collected, so the list holds
						// at most one name.
						while (portList.hasMoreElements()) {
							CommPortIdentifier portId = (CommPortIdentifier) portList
							.nextElement();
							if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
								if (portId.getName().equals("/dev/tty.HUAWEIMobile-Pcui")) {
									list.add(portId.getName());
									huaweiPortFlag = true;
									break;
								}
							}
						}
						if (TimerCall.statusCall == 0) {
							ScheduledTask.WriteTimerefreshTree();
						}
						logger.info("the list of scan port = " + list.toString());
						// If that port is no longer listed while the frame and a current server
						// exist, a port that was open is handed to des.test to deal with the
						// removal.
						if (!huaweiPortFlag && AppFrame.frame != null && MutiDeviceService.curServer != null) {
							if (openPortIdFlag) {
								des.test("/dev/tty.HUAWEIMobile-Pcui");
							}
						}
						if (list.size() > 0) {
							for (int i = list.size() - 1; i >= 0; i--) {
								CommPortIdentifier portId = null;
								try {
									portId = CommPortIdentifier.getPortIdentifier(list.get(i).toString());
								} catch (NoSuchPortException e3) {
									logger.info("NoSuchPortException " + e3.toString());
									continue;
								}
								if (TimerCall.statusCall == 0) {
									ScheduledTask.WriteTimerefreshTree();
								}
								if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL
										&& portId.getName().toLowerCase()
												.equalsIgnoreCase("/dev/tty.HUAWEIMobile-Pcui")) {
									/* wait for a pending asynchronous port close */
									if (DriveEvulsionSearch.isClosePort) {
										try {
											Thread.currentThread().sleep(4000);
										} catch (Exception closeE) {
										}
										DriveEvulsionSearch.isClosePort = false;
									}
									// Opens a port only when it is free or no port is marked open,
									// the system is not going to sleep (macFlag), and no current
									// server exists yet.
									if ((!portId.isCurrentlyOwned() ||  !openPortIdFlag ) && !macFlag && MutiDeviceService.curServer == null) {
										CommServer server = null;
										CloseServerBean closeServerBean = null;
										try {
											// Before the first AT port opens, stale lock files are
											// deleted and the loop waits 100 ms.
											if(DriveEvulsionSearch.atPortCount == 0){
												logger.info("Delete lock file first !");
												String [] cmd = { "sh", "-c", "rm -f /var/lock/LK.*"};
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
										// Only an unregistered port gets a reader thread and a
										// CloseServerBean that holds its streams, port and thread,
										// so it can be closed later.
										if (commServers.servers.get(server.portIDStr) == null) {
											Thread serverThread = null;
											serverThread = new Thread(server);
											serverThread.start();
											closeServerBean = new CloseServerBean();
											closeServerBean
													.setInputStream(server.inputStream);
											closeServerBean
													.setOutputStream(server.outputStream);
											closeServerBean
													.setSerialPort(server.serialPort);
											closeServerBean.setThread(serverThread);

											// Asks for the model with AT+CGMM and retries up to
											// six more times while the reply is missing or exactly
											// "ERROR", so at most seven requests are sent.
											IncomingMessage testMsg = server
													.test(new OutgoingMessage(
															"AT+CGMM\r"), 3);
											for (int k = 0; k < 6
													&& (testMsg == null || testMsg
															.getContent().equals(
																	"ERROR")); k++) {
												testMsg = server.test(
														new OutgoingMessage(
																"AT+CGMM\r"), 3);
											}

											if (testMsg != null) {
												String temp = testMsg.getContent();
												if (commServers.servers
														.get(server.portIDStr) == null) {

													// Removes the echo and the final OK. For example,
													// "AT+CGMM\r\nXYZ\r\n\r\nOK" becomes "XYZ\r\n\r\nOK"
													// after the 7-character echo and the trim, and then
													// "XYZ".
													if (temp.indexOf("AT+CGMM") > -1) {
														temp = temp
																.substring(
																		temp
																				.indexOf("AT+CGMM") + 7,
																		temp
																				.length()).trim();
													}
													if (temp.indexOf("OK") > -1) {
														temp = temp.substring(0,
																temp.indexOf("OK"))
																.trim();
													}
													// The model string becomes the window title and is
													// registered with the port, which moves
													// deviceRegisterStep to 1.
													PublicConfig.STR_TITLE = temp;
													commServers.put(server,
															server.portIDStr);
													commServers.mapBean.put(server.portIDStr, closeServerBean);
													deviceRegisterStep = 1;
													try {
														MutiDeviceService
																.putDevice(
																		portId
																				.getName(),
																		temp);
													} catch (Exception e) {
														logger.info(e.toString());
													}

												}

												// The first port to answer becomes the current
												// server. It is initialised, and if AT+CFUN? returns
												// anything containing "0" and SendCfun is "true",
												// AT+CFUN=1 is sent followed by the character with
												// code 26 and "z". The NDIS dial mode is then
												// queried.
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
														inMsg = server.test(outMsg,
																30);
														receiveContext = inMsg
																.getContent();
														if (receiveContext
																.indexOf("0") > -1) {
															try {
																if (Tools
																		.getConfigValueFromXML(
																				"config/data/Config.xml",
																				"utpsdoc/function/item",
																				"SendCfun")
																		.equals(
																				"true")) {
																	server
																			.test(
																					new OutgoingMessage(
																							"AT+CFUN=1\r"
																									+ (char) Integer.parseInt("1a", 16)
																									+ "z"),
																					5);
																}
															} catch (Exception e) {
																e.printStackTrace();
															}
														}
													} catch (Exception e) {
														e.printStackTrace();
													}

													MutiDeviceService.curServer = server;
													PublicConfig.DIALMODE = NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();
													PublicConfig.device = "true";
												}
												// From here on the server may start and send for the
												// rest of the app.
												server.isStart = true;
												server.isAllowSend = true;
												hasDevice = true;
												cycleCounter = 0;
												// Reads the AT+CGSN reply and removes "+GSN:", the
												// echo and OK. The value is registered against the
												// port only when deviceRegisterStep is 1, which
												// moves it to 2.
												IncomingMessage testMsg2 = server
														.test(
																new OutgoingMessage(
																		"AT+CGSN\r"),
																30);
												if (testMsg2 != null) {
													String imsi = testMsg2
															.getContent();
													String name = portId.getName();
													if (TimerCall.statusCall == 0) {
														ScheduledTask.WriteTimerefreshTree();
													}
													logger.info("the imsi of "+ name+" is " + imsi);
													/* remove internal RET */
													if (imsi.indexOf("+GSN:") > -1) {
														imsi = imsi.substring(imsi
																.indexOf("+GSN:") + 5,
																imsi.length());
													}
													if (imsi.indexOf("AT+CGSN") > -1) {
														imsi = imsi.substring(imsi
																.indexOf("AT+CGSN") + 7,
																imsi.length());
													}
													if (imsi.indexOf("OK") > -1) {
														imsi = imsi.substring(0,
																imsi.indexOf("OK"))
																.trim();
													}
													if (deviceRegisterStep == 1) {
														mutiDeviceService.putDevicePort(
																name, imsi);
														deviceRegisterStep = 2;
													}
												}

											} else {
												// No usable model reply after every retry: the port
												// is marked closed and macClose shuts it down.
												if (TimerCall.statusCall == 0) {
													ScheduledTask.WriteTimerefreshTree();
												}
												logger.info(server.portIDStr + " cha xun jie guo wei kong");
												try {
													if (server != null) {
														openPortIdFlag = false;
														DriveEvulsionSearch.closePortFlag = true;
														SmsConfigInfo.smsReadAfterState = true;
														server.macClose();
													}
												} catch (Exception e1) {
													logger.info(
															"CommServerThread server.macClose : ["
																	+ e1
																			.toString()
																	+ "]");
												}
											}
										} else {
											// A port already in the registry counts as a device
											// being present.
											hasDevice = true;
										}
									}
								}
							}
						}else{
							try {
								Thread.currentThread();
								Thread.sleep(2000);
							} catch (InterruptedException e1) {
								logger.info(e1.toString());
							}
						}
						if (TimerCall.statusCall == 0) {
							ScheduledTask.WriteTimerefreshTree();
						}
						logger.info("commServers.servers.size() = " + commServers.servers.size());
						// Updates the device-type layout on every pass that has a device.
						if (hasDevice) {
							InitDeviceInfo();
						}
						// On the first pass only (initUI 0), builds the UI, disposes the startup
						// prompt, loads SIM information and starts the statistics task every 2 s.
						// On Mac it also starts the dial-up watcher once, guarded by dialUpStatus.
						if (deviceService.initUI == 0) {
							SimMessageSendServer.findDeviceInit();
							new UIInit();
							initPrompt.dispose();
							SimMessageSendServer.initDeviceAndSimCardInfo();
							if (TimerCall.statusCall == 0) {
								ScheduledTask.WriteTimerefreshTree();
							}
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
							}, 1,2*1000);

							if (currentSystem.equals(mac)) {
								AppFrame appFrame = AppFrame.getAppFrameInit();
								if (AppFrame.dialUpStatus == 0) {
									AppFrame.dialUpStatus++;
									inspect = new InspectSystemDialUp(appFrame);
									Thread thread = new Thread(inspect);
									thread.start();
								}
							}
						}

						// Backoff: an idle pass sleeps 100 ms and then 1000 ms, and a pass with a
						// device sleeps 1000 ms and then 1000 ms. With no port found, the earlier
						// 2 s wait adds to this, about 3.1 s in all.
						if (!hasDevice) {
							try {
								if (cycleCounter == 1) {
									Thread.sleep(100);
								}else if (cycleCounter == 2) {
									Thread.sleep(200);
								}
							} catch (InterruptedException e1) {
								logger.info(e1.toString());
							}
						}
						else{
							try {
								cycleCounter = 0;
								Thread.sleep(1000);
							} catch (InterruptedException e1) {
								logger.info(e1.toString());
							}
						}
						try {
							Thread.currentThread();
							Thread.sleep(1000);
						} catch (InterruptedException e1) {
							logger.info(e1.toString());
						}
					}
				}

			} catch (Exception exx) {
				Tools
						.logToControl(
								"err",
								"macCommserver is wrong.++++++++++++++++++++++");
				exx.printStackTrace();
			}

		}
	}
	/**
	 * Port that checkAtPort works on. The scan loops must assign it right before each checkAtPort
	 * call, because that method reads nothing else.
	 */
	CommPortIdentifier portId = null;
	/**
	 * Lock that lets only one linuxCommServer pass run at a time.
	 */
	public static Object getPortLock = new Object();
	/**
	 * Windows
	 */
	boolean hasDevice;
	/**
	 * Shared with checkAtPort, which sets hasDevice and resets this counter when a port answers.
	 */
	int cycleCounter;
	/**
	 * Scans serial ports forever on Windows, with Linux-specific thresholds for the number of open
	 * AT ports. Each pass collects candidate ports, calls checkAtPort on each unmapped one, builds
	 * the UI on the first pass and then backs off.
	 */
	public void windowCommServer() {
		logger.info("load method windowCommServer()");
		boolean deviceFlag = false;
		boolean saveDeviceFlag = false;
		boolean updateTreeFlag = false;
		Map map1 = null;
		while (true) {
			logger.info("start update the device if it is necessary : "+queryDriverFlag+"] and the at port is open : "+allAtPortOpen+"]");
			logger.info("and the map1 is :"+map1+"] and the PublicConfig.isDSFLOWRPT is :"+PublicConfig.isDSFLOWRPT+"]");
			// On Linux, a single open AT port is not enough unless isDSFLOWRPT is "1", so scanning
			// resumes.
			if (System.getProperty("os.name").equalsIgnoreCase("Linux")&&(DriveEvulsionSearch.atPortCount == 1)&&!PublicConfig.isDSFLOWRPT.equals("1")) {
				allAtPortOpen = false;
			}
			if (queryDriverFlag || allAtPortOpen) {
				try {
					Thread.currentThread();
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				// On Linux, scanning stops once two AT ports are open, or one when isDSFLOWRPT is
				// "1".
				if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
					if(DriveEvulsionSearch.atPortCount >= 2){
						allAtPortOpen = true;
					}
					if (DriveEvulsionSearch.atPortCount >= 1&&PublicConfig.isDSFLOWRPT.equals("1")) {
						allAtPortOpen = true;
					}
				}
				logger.info("end update the device if it is necessary");

				// A leftover Success.txt marker is deleted, followed by a 500 ms wait.
				File fileC = new File(pathByExecute, "Success.txt");
				if (fileC.exists()) {
					fileC.delete();
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						logger.info("delete the file error:" + e.toString());
						e.printStackTrace();
					}
				}

				logger.info("end delete the file of huawei if it is exist");

				logger.info("start get the port");
				// This first enumeration only builds a comma-joined name string to test for ttyUSB
				// ports.
				Enumeration portList1 = CommPortIdentifier.getPortIdentifiers();
				logger.info("end get the port" + portList1);
				String strlistPort = "";
				List list = new ArrayList();
				while (portList1.hasMoreElements()) {
					CommPortIdentifier portId = (CommPortIdentifier) portList1.nextElement();
					if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
						strlistPort = strlistPort + portId.getName() + ",";
					}
				}
				logger.info("the strlistPort of scan port = "+ strlistPort);
				// Candidate ports are collected only when ttyUSB ports exist or the system is
				// Windows XP or 2000.
				if (strlistPort.toUpperCase().indexOf("TTYUSB") > -1 || currentSystem.equals(xp) || currentSystem.equals(win2000)) {
					if (MutiDeviceService.curServer == null && currentSystem.equals(linux)) {
						logger.info("-----------------------------------------");
						logger.info("start call the callhuaweiAct");
						logger.info("end call the callhuaweiAct");
						logger.info("-----------------------------------------");
					}
					Enumeration portList = CommPortIdentifier.getPortIdentifiers();
					while (portList.hasMoreElements()) {
						 CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
						 if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
							 list.add(portId.getName());
						 }
					}
					// After sorting, the longest name (the greater one when lengths are equal)
					// among COM or ttyUSB ports moves to the end, and the scan runs from the end.
					// For example, ["COM1","COM10","COM3"] becomes ["COM1","COM3","COM10"] and
					// COM10 is tried first.
					Collections.sort(list);
					logger.info("list after compositor Collections.sort:"+list);
					// move the highest COM/ttyUSB port to the end of the list
					if (list.size() > 0) {
						String temp = "";
						for (int i = 0; i < list.size(); i++) {
							if (list.get(i).toString().toUpperCase().indexOf("COM") > -1 || list.get(i).toString().toUpperCase().indexOf("TTYUSB") > -1) {
								if ("".equals(temp)) {
									temp = list.get(i).toString();
								} else {
									if (list.get(i).toString().length() > temp.length()) {
										temp = list.get(i).toString();
									}
									if (list.get(i).toString().length() == temp.length() && list.get(i).toString().compareTo(temp) > 0) {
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
					logger.info("the list of scan port = "+ list.toString());
				} else {
					// With no candidates, openPortIdFlag is cleared only when the frame exists,
					// the dial status is neither 0 nor 3, isDSFLOWRPT is not "1" and the system is
					// Mac.
					if (AppFrame.frame != null && TimerCall.statusCall != 0&& TimerCall.statusCall != 3&&!PublicConfig.isDSFLOWRPT.equals("1") && currentSystem.equals(mac)) {
						openPortIdFlag = false;
					}
				}
				// cycleCounter is 1 for every pass unless checkAtPort finds a device.
				cycleCounter = 0;
				hasDevice = false;
				cycleCounter++;

				if (list.size() > 0) {
					for (int i = list.size()-1; i >= 0; i--) {
						portId = null;
						try {
							portId = CommPortIdentifier.getPortIdentifier(list.get(i).toString());
							logger.info("in the first list,the portID is :"+portId.getName()+"]");
							// Because && binds tighter than ||, ttyS ports and COM1 are always
							// skipped, but /dev/ttyUSB0 is skipped only while there is no current
							// server.
							if(portId.getName().indexOf("/dev/ttyS") > -1 || portId.getName().equalsIgnoreCase("COM1")
									|| portId.getName().equalsIgnoreCase("/dev/ttyUSB0") && MutiDeviceService.curServer == null){
								continue;// do not get ttyS modem
							}
						} catch (NoSuchPortException e3) {
							logger.error("NoSuchPortException " + e3.toString());
							continue;
						}
						boolean flag = false;
						// A port that already appears as a value in devicesPortCorrescondMap is a
						// known second interface and is not probed again.
						map1 = MutiDeviceService.devicesPortCorrescondMap;
						logger.info("devicesPortCorrescondMap="+map1);

						Iterator it1 = map1.entrySet().iterator();
						while (it1.hasNext()) {
							Map.Entry entry1 = (Map.Entry) it1.next();
							Object value1 = entry1.getValue();
							if (value1.equals(portId.getName())) {
								flag = true;
								break;
							}
						}
						if (!flag) {
							// Once a current server exists and the map has entries, unmapped ports
							// are not probed either.
							if (MutiDeviceService.curServer != null && !map1.isEmpty()) {
								continue;
							}
							logger.info("portId.getName(): "+portId.getName());
							if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
								logger.info("in the first list,the DriveEvulsionSearch.atPortCount is :"+DriveEvulsionSearch.atPortCount+"]");
								// On Linux the first pass stops as soon as one AT port has been
								// counted.
								if(DriveEvulsionSearch.atPortCount >= 1){
									break;
								}
							}
							checkAtPort();
						}
					}
					if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
						logger.info("in the second list,the DriveEvulsionSearch.atPortCount is :"+DriveEvulsionSearch.atPortCount+"]");
						// With exactly one AT port on Linux, a second pass walks the list in
						// ascending order and probes ports, without the map check, until two are
						// counted.
						if(1 == DriveEvulsionSearch.atPortCount){
							for (int i = 0; i < list.size(); i++) {
								portId = null;
								try {
									portId = CommPortIdentifier.getPortIdentifier(list.get(i).toString());
									logger.info("list(i) is :["+i+"] portId======after the first list at port="+portId.getName()+"]");
								} catch (NoSuchPortException e) {
									logger.error("NoSuchPortException" + e.toString());
									e.printStackTrace();
									continue;
								}
								if(portId.getName().indexOf("/dev/ttyS") > -1 || portId.getName().equalsIgnoreCase("COM1")){
									continue;// do not get ttyS modem
								}
								if (DriveEvulsionSearch.atPortCount >= 2) {
									break;
								}
									checkAtPort();

							}
						}
					}
					logger.info("after list the at port has DriveEvulsionSearch.atPortCount : "+DriveEvulsionSearch.atPortCount+" ]");
					if (DriveEvulsionSearch.atPortCount >= 2) {
						allAtPortOpen = true;
					}
					logger.info("all the at port is open : "+allAtPortOpen+" ]");
				}else {
					try {
						Thread.currentThread();
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						logger.error(e.toString());
					}
				}

				logger.info("commServers.servers.size() = " + commServers.servers.size());
				if (TimerCall.statusCall == 0) {
					ScheduledTask.WriteTimerefreshTree();
				}
				if (hasDevice) {
					InitDeviceInfo();
				}

				// The UI is built on the first pass only, even when no device was found;
				// NothingDriveInitProt then handles the no-device state.
				if (deviceService.initUI == 0) {
					SimMessageSendServer.findDeviceInit();
					new UIInit();
					initPrompt.dispose();
					SimMessageSendServer.initDeviceAndSimCardInfo();
					logger.info("end main from the MobilePartner");
					if (TimerCall.statusCall == 0) {
						ScheduledTask.WriteTimerefreshTree();
					}
					changeComboBoxSelecte();
					deviceService.initUI = 1;
					if (MutiDeviceService.curServer == null) {
						DriveEvulsionSearch.NothingDriveInitProt();
					}

				}

				// An idle pass sleeps 100 ms and then 2000 ms; a pass with a device sleeps 1000 ms
				// and then 2000 ms.
				if (!hasDevice) {
					try {
						if (cycleCounter == 1) {
							Thread.sleep(100);
						} else if (cycleCounter == 2) {
							Thread.sleep(200);
						}
					} catch (InterruptedException e) {
						logger.error(e.toString());
					}
				}
				else{
					try {
						cycleCounter = 0;
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						logger.error(e.toString());
					}
				}
				try {
					Thread.currentThread();
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					logger.error(e.toString());
				}
			}
		}
	}
	/**
	 * Linux
	 */
	public void linuxCommServer() {
		// Makes one scan pass over the pcui device nodes while holding getPortLock. After the UI
		// exists, it returns at once when there is no device file or an AT port is already open.
		// The first call therefore always runs, so that the UI is built even without a device.
		logger.info("load method linuxCommServer()");
		Map map1 = null;
		synchronized (getPortLock) {
			if (1 == deviceService.initUI && (!hasDevicefile || DriveEvulsionSearch.atPortCount >= 1)) {
				logger.info("*** linuxCommServer Out ! ***");
				return;
			}

			List list = new ArrayList();
			logger.info("CommServerThread.hasDevicefile = "+hasDevicefile);
			if (hasDevicefile) {
				logger.info("start get the port");
				// Before the first AT port opens, stale device lock files are deleted with the
				// delete script.
				if(DriveEvulsionSearch.atPortCount == 0){
					logger.info("Delete lock file first !");
					String [] cmd = { PublicConfig.SHELL_DELETE_FILE, "/var/lock/LCK..ttyUSB_utps_*"};
					Runtime run = Runtime.getRuntime();
					try {
						run.exec(cmd);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				Enumeration portList = CommPortIdentifier.getPortIdentifiers();
				while (portList.hasMoreElements()) {
					 CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
					 if (portId.getPortType() == CommPortIdentifier.PORT_SERIAL) {
						 // Only port names containing ttyUSB_utps_pcui are collected.
						 if (portId.getName().indexOf("ttyUSB_utps_pcui") > -1) {
							 list.add(portId.getName());
						 }
					 }
				}
				Collections.sort(list);
				logger.info("Get the port number = "+list.size());
			}
			cycleCounter = 0;
			hasDevice = false;
			cycleCounter++;
			if (list.size() > 0) {
				// A new dial-up watcher starts on each pass that finds ports.
				inspect = new InspectSystemDialUp(appFrame);
				Thread thread = new Thread(inspect);
				thread.start();
				logger.info("Get port list success, the size is "+list.size());
				// Follows the same skip rules as windowCommServer's first pass: mapped ports are
				// skipped, unmapped ones too once a current server exists, and the pass stops
				// after one AT port.
				for (int i = list.size()-1; i >= 0; i--) {
					portId = null;
					try {
						portId = CommPortIdentifier.getPortIdentifier(list.get(i).toString());
						logger.info("in the first list,the portID is :"+portId.getName()+"]");
					} catch (NoSuchPortException e3) {
						logger.error("NoSuchPortException " + e3.toString());
						continue;
					}
					boolean flag = false;
					map1 = MutiDeviceService.devicesPortCorrescondMap;
					logger.info("devicesPortCorrescondMap="+map1);

					Iterator it1 = map1.entrySet().iterator();
					while (it1.hasNext()) {
						Map.Entry entry1 = (Map.Entry) it1.next();
						Object value1 = entry1.getValue();
						if (value1.equals(portId.getName())) {
							flag = true;
							break;
						}
					}
					if (!flag) {
						if (MutiDeviceService.curServer != null && !map1.isEmpty()) {
							continue;
						}
						logger.info("portId.getName(): "+portId.getName());
						if (System.getProperty("os.name").equalsIgnoreCase("Linux")) {
							logger.info("in the first list,the DriveEvulsionSearch.atPortCount is :"+DriveEvulsionSearch.atPortCount+"]");
							if(DriveEvulsionSearch.atPortCount >= 1){
								break;
							}
						}
						checkAtPort();
					}
				}
			}
			logger.info("after list the at port has DriveEvulsionSearch.atPortCount : "+DriveEvulsionSearch.atPortCount+" ]");
			if (DriveEvulsionSearch.atPortCount >= 2) {
				allAtPortOpen = true;
			}
			logger.info("all the at port is open : "+allAtPortOpen+" ]");

			logger.info("commServers.servers.size() = " + commServers.servers.size());
			if (hasDevice) {
				InitDeviceInfo();
			}
			// The first pass also starts TimerCall every second and the statistics task every 2 s.
			// NothingDriveInitProt runs only when there is no server and no device file.
			if (deviceService.initUI == 0) {
				SimMessageSendServer.findDeviceInit();
				new UIInit();
				initPrompt.dispose();
				Timer timer = new Timer();
				timer.schedule(new TimerCall(), 1, 1000);
				Timer timerFlow = new Timer();
				timerFlow.schedule(new TimerTask(){
					public void run() {
						ScheduledTask.getScheduledTask().runFun();
					}
				}, 1,2*1000);
				SimMessageSendServer.initDeviceAndSimCardInfo();
				logger.info("end main from the MobilePartner");
				deviceService.initUI = 1;
				if (MutiDeviceService.curServer == null && !hasDevicefile) {
					DriveEvulsionSearch.NothingDriveInitProt();
				}
				changeComboBoxSelecte();
			}
		}
		logger.info("LinuxCommServer Finished !");
	}

	/**
	 * changeComboBoxSelecte
	 */
	private void changeComboBoxSelecte() {
		// Sets the combo box's current item again; nothing happens when the box is missing or
		// empty.
		if (AppFrame.getAppFrameInit().connComboBox != null) {
			if (AppFrame.getAppFrameInit().connComboBox.getItemCount() > 0) {
				AppFrame.getAppFrameInit().connComboBox
						.setSelectedItem(AppFrame
								.getAppFrameInit().connComboBox
								.getSelectedItem());
			}
		}
	}


	/**
	 * checkAtPort
	 */
	public void checkAtPort() {
		// Probes the port held in the portId field. It opens a CommServer, and if a plain AT+CGMM
		// probe gets any reply it counts an AT port, registers or merges it, and makes it the
		// current server when none exists. If the port cannot be opened, the method returns and
		// nothing is counted.
		CommServer server = null;
		CloseServerBean closeServerBean = null;
		try {
			logger.info("new CommServer,the portID is :"+portId.getName()+"]");
			server = new CommServer(portId);
			server.portIDStr = portId.getName();
			openPortIdFlag = true;
			SmsConfigInfo.smsReadAfterState = false;
		} catch (PortInUseException e) {
			logger.error(e.toString());
			if (server != null) {
				try {
					server.close2();
				} catch (IOException e1) {
					logger.error(e1.toString());
				}
			}
			return;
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
					// Already registered ports are not probed again and only count as a device
					// being present.
					if (commServers.servers.get(server.portIDStr) == null) {
						Thread serverThread = null;
						serverThread = new Thread(server);
						serverThread.start();
						closeServerBean = new CloseServerBean();
						closeServerBean.setInputStream(server.inputStream);
						closeServerBean.setOutputStream(server.outputStream);
						closeServerBean.setSerialPort(server.serialPort);
						closeServerBean.setThread(serverThread);
					    // The close handle is stored before probing so that a failed port can be
					    // closed by name.
					    commServers.mapBean.put(server.portIDStr, closeServerBean);
						// The first probe adds the character with code 26 and "z" after the
						// command; up to two plain retries follow while the reply is missing or
						// "ERROR", so at most three requests are sent.
						IncomingMessage testMsg = server.test(new OutgoingMessage("AT+CGMM\r"+(char)Integer.parseInt("1a",16)+"z"), 2);
						for (int k = 0; k < 2 && (testMsg == null || testMsg.getContent().equals("ERROR")); k++) {
							testMsg = server.test(new OutgoingMessage("AT+CGMM\r"), 2);
						}
						logger.info("portId.getName() is :"+portId.getName()+"]"+" and send the at+cgmm,the testMsg is :"+testMsg);
						if (testMsg != null) {
							// Any reply at all counts as an AT port, and this count drives the
							// one-port and two-port thresholds in the scan loops.
							DriveEvulsionSearch.atPortCount++;
							String temp = testMsg.getContent();
							if (commServers.servers.get(server.portIDStr) == null) {
								if (temp.indexOf("AT+CGMM") > -1) {
									temp = temp.substring(
											temp.indexOf("AT+CGMM") + 7,
											temp.length()).trim();
								}
								if (temp.indexOf("OK") > -1) {
									temp = temp.substring(0, temp.indexOf("OK")).trim();
								}
								PublicConfig.STR_TITLE = temp;
								DriveEvulsionSearch.closePortFlag = false;
								// Only the first port that answers is registered here, which moves
								// deviceRegisterStep from 0 to 1.
								if (deviceRegisterStep == 0) {
									commServers.put(server, server.portIDStr);
									deviceRegisterStep = 1;
										try {
											MutiDeviceService.putDevice(portId.getName(), temp);
										} catch (Exception e) {
											logger.error(e.toString());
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
									// Unlike the Mac path, which checks for "0", a CFUN reply
									// containing "4" sends AT+CFUN=1, and only when SendCfun is
									// "true" in the config.
									if (receiveContext.indexOf("4") > -1) {
										// SEND DEVICE
										// CFUN=1 BY PIN
										try {
											if (Tools.getConfigValueFromXML("config/data/Config.xml","utpsdoc/function/item", "SendCfun").equals("true")) {
												server.test(new OutgoingMessage("AT+CFUN=1"+ "\r"), 5);
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								MutiDeviceService.curServer = server;
								PublicConfig.device = "true";
								PublicConfig.DIALMODE = NdisCommService.getNdisCommServiceInstance().queryNdisDialmode();
							}
							server.isStart = true;
							server.isAllowSend = true;
							hasDevice = true;
							cycleCounter = 0;
							// The AT+CGSN reply is cleaned in the same way as on Mac and is
							// registered only at step 1, which moves it to 2.
							IncomingMessage testMsg2 = server.test(new OutgoingMessage("AT+CGSN\r"), 30);
							logger.info("portId.getName() is :"+portId.getName()+"]"+" and send the AT+CGSN,the testMsg is :"+testMsg);

							if (testMsg2 != null) {
								String imsi = testMsg2.getContent();
								String name = portId.getName();
								logger.info("the imsi of "+ name+" is " + imsi);
								/* remove internal RET */
								if (imsi.indexOf("+GSN:") > -1) {
									imsi = imsi.substring(imsi.indexOf("+GSN:") + 5,
											imsi.length());
								}
								if (imsi.indexOf("AT+CGSN") > -1) {
									imsi = imsi.substring(imsi.indexOf("AT+CGSN") + 7,
											imsi.length());
								}
								if (imsi.indexOf("OK") > -1) {
									imsi = imsi.substring(0, imsi.indexOf("OK"))
											.trim();
								}
								if (deviceRegisterStep == 1) {
									mutiDeviceService.putDevicePort(name, imsi);
									deviceRegisterStep = 2;
								}

								// If another registered port already has the same AT+CGSN value,
								// this port belongs to the same device. The pair is recorded in
								// devicesPortCorrescondMap, dialcom points here when the other
								// port is the current server, and this port is closed and
								// forgotten.
								Map map2 = mutiDeviceService.getAvilableDevicesPort();
								try {

									logger.info("the map is :"+map2.size()+"]");
									Iterator it2 = map2.entrySet().iterator();
									while (it2.hasNext()) {
										Map.Entry entry2 = (Map.Entry) it2.next();
										Object key2 = entry2.getKey();
										Object value2 = entry2.getValue();
										logger.info("the key2 is : "+ key2+"]"+" and the name is : "+name+"]"+" and the service is :"+ MutiDeviceService.curServer.portIDStr+"]");
										if (!key2.equals(name) && value2.equals(imsi)) {
											MutiDeviceService.devicesPortCorrescondMap.put(key2, name);
											if(server!=null&&MutiDeviceService.curServer!=null){
												if(MutiDeviceService.curServer.portIDStr.equals(key2)){
													PublicConfig.dialcom=server.portIDStr;//pcui
												}
											}
											if(server!=null){
												String closedPortName=server.portIDStr;
												linuxPortCloseFlag = true;
												des.portIdClose(closedPortName);
												commServers.mapBean.remove(closedPortName);
												server=null;
											}
										}
									}
									// A port that is still open and was not registered at step 2
									// is registered as a separate device. The step then becomes 3
									// either way.
									if(server!=null&&deviceRegisterStep!=2){
										commServers.put(server, server.portIDStr);
										MutiDeviceService.putDevice(name, temp);
										mutiDeviceService.putDevicePort(name, imsi);
										commServers.mapBean.put(server.portIDStr, closeServerBean);
									}
									deviceRegisterStep = 3;
								} catch (Exception e) {
									logger.error(e.toString());
								}
							}
						} else {
							// No reply: the port is flagged as not an AT port, closed, and its
							// close handle is removed.
							logger.info(server.portIDStr + " cha xun jie guo wei kong");
							try {
								if (server != null) {
									isNotAtPort = true;
									String closedPortName=server.portIDStr;
									des.portIdClose(closedPortName);
									commServers.mapBean.remove(closedPortName);
									server=null;
								}
							} catch (Exception e1) {
								logger.error(e1.toString());
							}
						}
					} else {
						// A port already in the registry still counts as a device being present
						// for this pass.
						hasDevice = true;
					}
	}



}
