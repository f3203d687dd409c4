/*
 * Detects that the current modem device has gone away, tears down its state, and shows the timed
 * dialogs used while a device or SIM starts up. checkProt and removeReiveSearch decide the device
 * is gone: either its paired port is missing from a port list, or it twice fails to answer
 * AT+CGMM. Both then call test, which clears the shared static state (MutiDeviceService.curServer,
 * the port maps, the status bar) and starts a thread that closes the port through portIdClose.
 * testFlag stays set while that thread runs, and both detectors skip calling test in that time.
 * The static init methods each show a ShowInfoDialog and start a thread that hides it after a
 * fixed sleep or after netCommService work.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.business.connecthistory.ConnectHistoryManage;
import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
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
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.gui.ui.ShowInfoDialog;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

public class DriveEvulsionSearch {
	static LogATConfig logger = Log.getATLog(DriveEvulsionSearch.class);
	/**
	 * Set to true by portIdClose each time it finishes closing a port; nothing in this class
	 * clears it.
	 */
	public static boolean driverModeFlag = false;
	/**
	 * Set by test when removal starts; this class never clears it.
	 */
	public static boolean closePortFlag = false;
	/**
	 * True from the start of test until the end of its background thread's finally block.
	 */
	public static boolean isClosePort = false;
	private CommServerArray commServers = CommServerArray.getCommServerArray();
	MutiDeviceService mutiDeviceService = MutiDeviceService.getMutiDeviceService();
	private String path="";
	private ImageIcon signalIcon = null;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	static NetCommService netCommService = NetCommService.getInstance();
	static String driveInitInfo = "";
	/**
	 * Set to 1 by the init methods and to 0 by test, so an init thread that sees 0 knows the
	 * device was removed while it slept.
	 */
	public static int intiprot = 0;
	public static int telDeviceinit = 0;
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    static String SMMode = "";
    
    /**
     * Holds the server that test removed, because test sets MutiDeviceService.curServer to null.
     */
    public static CommServer saveCommServer = null;
    ConnectHistoryManage connectHistoryManage = null; 

    /**
     * Set when test starts and cleared in its thread's finally block; checkProt and
     * removeReiveSearch do not call test while it is true.
     */
    static boolean testFlag = false;
    
    public DriveEvulsionSearch(){
    	// Normalizes the image folder path to forward slashes so the signal icon file name can be
    	// appended on any OS.
    	path = XMLTool.getClassPath()+"/config/images/";
    	path = TextUtil.replaceStr1(path, "\\/", "/");
    	path = TextUtil.replaceStr1(path, "\\", "/");
    	signalIcon = new ImageIcon(path + cb.getImages_statusBar_icon_singnal_0());
    }
    
    /**
     * Skips icon loading, so signalIcon stays null and test leaves the left status icon alone
     * until its thread sets it later.
     */
    public DriveEvulsionSearch(String tt){
    	
    }
    public static volatile int atPortCount =0;
	/**
	 * Takes the names of the ports that are present now. Looks up the port paired with the current
	 * server's port. If that partner port is no longer listed and TimerCall.statusCall allows it,
	 * the current device is removed through test. It returns with no action when there is no
	 * frame, no current server, or no pairing for the current port.
	 */
	public void checkProt(List protList) {
		if(AppFrame.frame == null || MutiDeviceService.curServer == null ){
			return;
		}
		Map map = MutiDeviceService.devicesPortCorrescondMap;
		String foreignProt = "";  
		String primaryProt = "";   
		if(map.size()!=0 && map.containsKey(MutiDeviceService.curServer.portIDStr)){
			//the serialPort is current Server,have partner prot 
			foreignProt = map.get(MutiDeviceService.curServer.portIDStr).toString();
			primaryProt = MutiDeviceService.curServer.portIDStr;
		}else{
			return;
		}
		
		// The partner port is still present, so the device is treated as connected.
		if(protList.contains(foreignProt)){
			return;
		}
		else{
			// The statusCall values that block removal differ by OS. Mac skips 0, 2 and 3, and
			// other systems skip 0, 1 and 3. Any other value goes on to test.
			if(CommServerThread.currentSystem.equals("Mac OS X")){
	    		if(TimerCall.statusCall == 0 || TimerCall.statusCall == 2 || TimerCall.statusCall==3){
	    			return;
	    		}else{
	    			if(!testFlag){
	    				logger.info("call the test by checkProt method");
	    				test(primaryProt);
	    			}
	    		}
	    	}else{
				if(TimerCall.statusCall == 0 || TimerCall.statusCall == 1 || TimerCall.statusCall==3){
					return;
				}else{
					// Outside Mac, removal also waits until ShellDialog.shellDialogFlag is 0.
					if(ShellDialog.shellDialogFlag == 0 && !testFlag){
						logger.info("call the test by checkProt method");
						test(primaryProt);
					}
				}	
	    	}
    	}
	}

	/**
	 * Closes the serial port of the named server using the CloseServerBean stored in
	 * commServers.mapBean. The real work is in the finally block, so the port flags are reset and
	 * a close is attempted even when the thread calls throw. The outer catch only logs at debug
	 * level.
	 */
	public void portIdClose(String portIdName) {
		CloseServerBean csb = (CloseServerBean)(commServers.mapBean.get(portIdName));
		try{
			logger.info("start the method portIdClose from DriveEvulsionSearch");
            logger.info(portIdName+" close"); 
            // Only a RuntimeException from wait is caught here, so yield still runs. A checked
            // InterruptedException goes to the outer catch instead.
            try{
            	csb.getThread().wait(); 
            }catch(RuntimeException e) {
    		}
            csb.getThread().yield(); 
            logger.info(portIdName+"  Thread().yield()");
            
        } catch (Exception e){
        	logger.debug(portIdName+" is close failed by the method portIdClose of DriveEvulsionSearch.java");
            logger.debug(e.toString());
        }finally{
        	driverModeFlag = true;
        	// Mac clears openPortIdFlag. Other systems clear linuxPortCloseFlag instead.
        	if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")){
        		CommServerThread.openPortIdFlag = false;
        	}else{
        		boolean linuxPortCloseFlag = CommServerThread.linuxPortCloseFlag;
        		CommServerThread.linuxPortCloseFlag = false;
        	}
        	 
        	try{
        		logger.info("the SerialPort is notAtPort :"+CommServerThread.isNotAtPort
        				+"]");
        		
        		// A port marked as not an AT port stays open on Linux and is closed on other
        		// systems. An AT port is closed on every system.
        		if(CommServerThread.isNotAtPort){
        			if(System.getProperty("os.name").equalsIgnoreCase("Linux")){
        				logger.info("the port is :"+csb.getSerialPort()
        				+" ]is not atPort,donot close the port");
        			}else{
        				csb.getSerialPort().close();
        			}
        			
        		}else{
        			logger.info("the port is :"+csb.getSerialPort()
        					+" ]is atPort, start close the port");
            		csb.getSerialPort().close();
            		logger.info("the port is :"+csb.getSerialPort()
        					+" ]is atPort, end close the port");
        		}
        		
        	}catch(Exception ex){
        		logger.info("The serial port close error ="+ex.toString());
        	}
        	// Reset so that the next close starts from the default, which treats the port as an AT
        	// port.
        	CommServerThread.isNotAtPort = false;
			logger.info(portIdName+"  SerialPort().close()");
        	logger.info("end the method portIdClose from DriveEvulsionSearch");
       }
	}

	/**
	 * Probes every known server with AT+CGMM and removes the first one that does not answer. It
	 * does nothing when no port is open, when Linux has no device file, or when there is no
	 * current server.
	 */
	public void removeReiveSearch() {
		if(!CommServerThread.openPortIdFlag){
			return;
		}
		if(CommServerThread.currentSystem.equals("Linux")){
			if(!CommServerThread.hasDevicefile){
				return;
			}
		}
		if(MutiDeviceService.curServer == null){
			return;
		}
		// Timeout passed to commServer.test. Mac gets 10 instead of 5.
		int atTime = 5;
		if(CommServerThread.currentSystem.equals("Mac OS X")){
			atTime = 10;
		}
		Map map = commServers.servers;
		logger.info("map2"+map);
		for(Iterator it = map.entrySet().iterator(); it.hasNext();){
			Map.Entry entry2 = (Map.Entry) it.next();
			Object key2 = entry2.getKey();
			Object value2 = entry2.getValue();
			logger.info("key2="+key2+" value2="+value2);
			String tt = key2.toString();
			CommServer commServer =(CommServer)(commServers.servers.get(tt));
				// 通道测试第一次判断
				IncomingMessage testMsg = commServer.test(new OutgoingMessage("AT+CGMM\r"),atTime);
				// A reply to the first probe means the port is alive, so the next server is
				// checked.
				if(testMsg != null){
					continue;
				}
				// 通道测试第二次判断
				testMsg = commServer.test(new OutgoingMessage("AT+CGMM\r"),atTime);
				if(testMsg != null){
					continue;
				}
				 // Two missed replies in a row mark the device as gone. Removal is skipped when a
				 // removal is already running or when statusCall is 2.
				 if(!testFlag&&TimerCall.statusCall != 2){
					 test(commServer.portIDStr);
				 }
				 // The loop stops after the first silent port, whether or not test ran, so each
				 // call handles at most one port.
				 break;
			}
}

	/**
	 * Removes the device on the given port. The synchronous part clears the UI, flags and
	 * registries at once, so other code sees no current server right away. The slower work runs on
	 * a thread: closing the port, the info dialog and the connect history. The method returns at
	 * once if there is no current server.
	 */
	public void test(final String portIdName) {
		if(MutiDeviceService.curServer == null){
			return;
		}
		ConfigInterface.imsiString="";
		AppFrame.getAppFrameInit().isCheckButtonFlag = true;
		closePortFlag = true;
		isClosePort = true;
		logger.info("remove server for commServers map");
		testFlag = true;
		AppFrame appFrame = AppFrame.getAppFrameInit();
		if (signalIcon != null) {
			appFrame.leftStatusLabel.setIcon(signalIcon);
		}	
		appFrame.leftStatusLabel2.setText("");
		appFrame.leftStatusLabel3.setText("");
		
		// Mac always clears openPortIdFlag. Other systems clear it only when linuxPortCloseFlag is
		// false, which lets removeReiveSearch keep probing while a Linux close is pending.
		if(CommServerThread.currentSystem.equals("Mac OS X")){
			CommServerThread.openPortIdFlag = false;
		}else{
			if(!CommServerThread.linuxPortCloseFlag){
				CommServerThread.openPortIdFlag = false;
			}
		}
		saveCommServer = MutiDeviceService.curServer;
		
		// With curServer null, checkProt, removeReiveSearch, test and the SIMAndDriveInitProt
		// thread all return early. A second removal cannot start from here.
		MutiDeviceService.curServer = null;
		intiprot = 0;
		PublicConfig.device = "";
		

		// The port is dropped from the comm server map, the device list and the device-port
		// registry, in that order.
		CommServerThread.commServers.removeServer(portIdName);
		logger.info("CommServerThread.commServers.removeServer(portIdName)");
		MutiDeviceService.removeDevice(portIdName);	
		logger.info("MutiDeviceService.removeDevice(portIdName)");
		mutiDeviceService.removeDevicePort(portIdName);	
		logger.info("mutiDeviceService.removeDevicePort(portIdName)");

		// Open send dialogs have their send button disabled, because no device is left to send
		// through. Errors here are ignored so the cleanup goes on.
		try{
			if(SmsConfigInfo.sendDialogList!=null&&SmsConfigInfo.sendDialogList.size()>0){
				for(int i=0;i<SmsConfigInfo.sendDialogList.size();i++){
					SendSmsDialog sendDialog = (SendSmsDialog)SmsConfigInfo.sendDialogList.get(i);
					sendDialog.SendjButton.setEnabled(false);
				}
			}
		 }catch(Exception e1){
			 
		 }
		
		SimMessageSendServer.freshByRemoveDevice();
		// drop the port pairing of the removed device
		Map map3 = MutiDeviceService.devicesPortCorrescondMap;
		// Only the entry whose key is this port is removed. The loop stops right after the
		// removal, so the iterator is not used on the changed map.
		for(Iterator it = map3.entrySet().iterator(); it.hasNext();){
			Map.Entry entry = (Map.Entry) it.next();
			Object key = entry.getKey();
			if(portIdName.equals(key)){
				if(MutiDeviceService.devicesPortCorrescondMap.get(key) != null){
					MutiDeviceService.devicesPortCorrescondMap.remove(key);
					break;
				}
			}
		}
		// Setting PinStatus to atDelay makes a simInit thread that starts later skip its sysInit
		// call.
		PublicConfig.PinStatus = PublicConfig.atDelay;
		// Linux closes the port first. Other systems close it in the finally block, after calling
		// MacOff when statusCall is 0.
		Thread thr1 = new Thread(new Runnable() {
			public void run() {
				ShowInfoDialog enterPINDialog = null;
				try {
					if (CommServerThread.currentSystem.equals("Linux")) {
						portIdClose(portIdName);
					}
					Thread.sleep(50);
					// In sleep mode the UI steps are skipped, but the finally block still clears
					// testFlag and closes the port on non-Linux systems.
					if (CommServerThread.sleepMode) {
						return;
					}
					try{
						String imagePath = XMLTool.getClassPath()+"/config/images/";
						AppFrame.getAppFrameInit().upload.setVisible(false);
						AppFrame.getAppFrameInit().uploadSpeed.setVisible(false);
						AppFrame.getAppFrameInit().download.setVisible(false);
						AppFrame.getAppFrameInit().downloadSpeed.setVisible(false);
						AppFrame.getAppFrameInit().connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath
								+ cb.getImages_connectStatus()));
						AppFrame.getAppFrameInit().connButton
								.setText(CustomizeInit.getLanguageBean().getOperation_1_Connect());
					}catch(Exception e){
						
					}
					// The removal message dialog is hidden and disposed after 3000 ms.
					enterPINDialog = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, CustomizeInit.getLanguageBean().getDriveDraw());
					Thread.sleep(3000);
					enterPINDialog.setVisible(false);
					enterPINDialog.dispose();
					
					// On Linux, if a data connection was up, its end time is recorded and saved as
					// history. The history prompt is shown only when the frame is not closing.
					if(CommServerThread.currentSystem.equals("Linux")){
						if(CommServerThread.connectSuccess){
							CommServerThread.connectSuccess = false;
							if(PublicConfig.netInfoFlag){
								ConnectHistoryManage.currentConnectEndTime = DateFormatUtil.longParseDate(System.currentTimeMillis());
								connectHistoryManage = ConnectHistoryManage.getInstance();
								try {
									connectHistoryManage.saveConnectHistoryInfo();
								} catch (ParseException e) {
									e.printStackTrace();
								}
								if(!AppFrame.getAppFrameInit().closeFlag){
									if( connectHistoryManage.showNetInfoPrompt()){
										connectHistoryManage.promptConnectHistoryInfo();	
									}
								}
							}
						}
					}
					
					
					logger.info("curServer have be remove");
					AppFrame.getAppFrameInit().leftStatusLabel.setIcon(AppFrame.getAppFrameInit().mn);
					AppFrame.getAppFrameInit().leftStatusLabel2.setText("");
					AppFrame.getAppFrameInit().leftStatusLabel3.setText("");

				} catch (Exception e) {
					e.printStackTrace();
					logger.info("test remove Exception:"+e.toString());
					if (enterPINDialog != null)
						enterPINDialog.setVisible(false);
					return;
				} finally {
					testFlag = false;
					
					try{
						UpdateSmsTreeNode.updateDriveTreeNode();
					}catch(Exception e){
						logger.info("updateDirveTreeNode has error : "+e.toString());
						e.printStackTrace();
					}
					if(!CommServerThread.currentSystem.equals("Linux")){
						if(TimerCall.statusCall == 0){
							shellOff shellOff = new shellOff();
							shellOff.MacOff();
						}
						portIdClose(portIdName);
					}
					isClosePort = false;
					
				}
			}
		});
		thr1.start();
		
	}

	/**
	 * Reads ^SYSINFO and returns an empty string when the SIM needs no message. The CardInit_2
	 * text is returned only when field 4 is "255" and the service state is not "2". Example:
	 * "0,0,0,0,255" gives the CardInit_2 text, and "2,3,0,5,255" gives "". A reply with fewer than
	 * five fields also gives "".
	 */
	public static String querySIMStatus(){
		 String temp = netCommService.getSysinfo();
		 logger.info("UI init read sysinfo="+temp);
		 String protInfo = "";
		String[] sysinfo = temp.split(",");
		if(sysinfo.length >4){
			// ^SYSINFO field 4 is the SIM state, 255 means an invalid SIM
			protInfo = sysinfo[4];
		}
		if(!"255".equals(protInfo)){
			return "";
		}
		
		if(sysinfo.length>1){
			// ^SYSINFO field 0 is the service state
			protInfo = sysinfo[0];
			logger.info("service state ="+protInfo);
			if("2".equals(protInfo)){
				return "";
			}
		}
				
		protInfo = CustomizeInit.getLanguageBean().getCardInit_2();
		return protInfo;
	}
	
	/**
	 * Returns the localized SIM-initializing message that SIMAndDriveInitProt shows first.
	 */
	public static String getSIMInitInfo(){
		 String protInfo = "";
		 protInfo = CustomizeInit.getLanguageBean().getCardInit_1();
		 return protInfo;
	}
	

	/**
	 * Shows the DriveInit_2 message and hides it after 2000 ms. The hide thread is started before
	 * setVisible(true), so it runs even when showing the dialog blocks this thread, as a modal
	 * Swing dialog does.
	 */
	public static void NothingDriveInitProt() {
		driveInitInfo = CustomizeInit.getLanguageBean().getDriveInit_2();
		final ShowInfoDialog enterPINDialog2 = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, driveInitInfo);
		Thread thr2 = new Thread(new Runnable() {
			public void run() {
				try {
					logger.info("Device has been disconnected or is unavailable.");
					Thread.currentThread().sleep(2000);
				} catch (InterruptedException e) {
					logger.info(e.toString());
				}
				enterPINDialog2.setVisible(false);
				enterPINDialog2.dispose();
			}
		});
		thr2.start();
		enterPINDialog2.setVisible(true);
	}
	
	/**
	 * Runs only when siminit is not "1". SMMode is read from the device data with brackets
	 * stripped, so a value printed as "[x]" becomes "x". The thread then either runs sysInit or
	 * waits 3000 ms, and closes the dialog either way.
	 */
	public static void deviceInit() {
		if(!PublicConfig.siminit.equalsIgnoreCase("1")){//siminit不为1时进行设备初始化
			SMMode = DeviceDataXMlUtil.getSMSMedium("SMMode").toString();
			SMMode = SMMode.replace("[","").replace("]","").trim();
			intiprot = 1;
			driveInitInfo = CustomizeInit.getLanguageBean().getDriveInit_1();
			final ShowInfoDialog enterPINDialog2 = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, driveInitInfo);
			// When the PUK prompt was cancelled, the dialog is set hidden before its thread
			// starts.
			if(PublicConfig.pukCancel){
				enterPINDialog2.setVisible(false);
			}
			Thread thr4 = new Thread(new Runnable() {
				public void run() {
					try {
						if (!PublicConfig.requirePukDecode.equalsIgnoreCase(PublicConfig.PinStatus)) {
							// When PIN status does not equal requirePukDecode, sysInit runs, and
							// it runs a second time when the first call returns true.
							if(netCommService.sysInit(SMMode)){
								netCommService.sysInit(SMMode);
							}
						} else {
							Thread.currentThread().sleep(3000);
						}
						enterPINDialog2.setVisible(false);
						enterPINDialog2.dispose();
					} catch (Exception e) {

					}
				}
			});
			thr4.start();
			enterPINDialog2.setVisible(true);
		}

	}

	/**
	 * Sets the window title, adding " - " and the device name when showDeviceName is "true" in any
	 * case. The name must be non-null, non-empty and not the localized Unknown text. It then shows
	 * the CardInit_2 message for 2000 ms.
	 */
	public static void NothingSimInitTip() {
		/*******************设置标题********************/
		String title = CustomizeInit.getLanguageBean().getSystem_Name();	
		String strShow = CustomizeInit.getCustomizeBean().getShowDeviceName();
		if("true".equals(strShow.toLowerCase())){
			String strDeviceName = PublicConfig.STR_TITLE;
			if(strDeviceName!=null && !CustomizeInit.getLanguageBean().getUnknown().equals(strDeviceName) && !"".equals(strDeviceName)){
				AppFrame.getAppFrameInit().setTitle(title + " - "+strDeviceName);
			}else{
				AppFrame.getAppFrameInit().setTitle(title);
			}
		}else{
			AppFrame.getAppFrameInit().setTitle(title);
		}
		driveInitInfo = CustomizeInit.getLanguageBean().getCardInit_2();
		final ShowInfoDialog enterPINDialog2 = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, driveInitInfo);
		Thread thr2 = new Thread(new Runnable() {
			public void run() {
				try {
					logger.info("Device has been disconnected or is unavailable.");
					Thread.currentThread().sleep(2000);
				} catch (InterruptedException e) {
					logger.info(e.toString());
				}
				enterPINDialog2.setVisible(false);
				enterPINDialog2.dispose();
			}
		});
		thr2.start();
		enterPINDialog2.setVisible(true);
	}
	
	/**
	 * Runs only when siminit is "1". The thread sleeps 2000 ms, runs sysInit with the current
	 * SMMode, and closes the dialog. It skips all of this, including the close, when PinStatus
	 * equals atDelay.
	 */
	public static void simInit() {		
		if(PublicConfig.siminit.equalsIgnoreCase("1")){
			intiprot = 1;
			String simInitInfo = CustomizeInit.getLanguageBean().getCardInit_1();
			final ShowInfoDialog enterPINDialog2 = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, simInitInfo);
			Thread thr4 = new Thread(new Runnable() {
				public void run() {
					try {
						if(!PublicConfig.PinStatus.equals(PublicConfig.atDelay)){//PIN状态为atDelay时不进行初始化
							Thread.currentThread().sleep(2000);
							netCommService.sysInit(SMMode);
							enterPINDialog2.setVisible(false);
							enterPINDialog2.dispose();
						}
					} catch (Exception e) {
	
					}
				}
			});
			thr4.start();
			enterPINDialog2.setVisible(true);
		}
	}

	static String strSIMStatus = "";
	/**
	 * Shows the SIM-initializing dialog. Its thread checks the SIM and retries the check once
	 * after 2000 ms if there is a problem. After 1000 ms more it closes that dialog and any shell
	 * dialog, and reloads SMMode. If a problem remains, the SIM message is shown for 5000 ms.
	 * Otherwise the title is set and DriveInit_1 is shown for 2000 ms. Each step returns early
	 * when curServer is null or intiprot is 0, meaning test removed the device meanwhile.
	 */
	public static void SIMAndDriveInitProt(long attime) {
			intiprot = 1;
 		    driveInitInfo = CustomizeInit.getLanguageBean().getDriveInit_1();
 		    final String initSIMInfo = getSIMInitInfo();
 		    final ShowInfoDialog enterPINDialog1 = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, initSIMInfo);
 		   
 		    Thread thr2 = new Thread(new Runnable() {
 		    	public void run() {
 		    			try {
 		    				logger.info("sim card initializing...");
 		    				strSIMStatus = querySIMStatus();
 		    				if(!"".equals(strSIMStatus)){
 		    					if(MutiDeviceService.curServer == null
 		    							||intiprot == 0){
 		    						return;
 		    					}
 			    				Thread.currentThread().sleep(2000);
 			    				strSIMStatus = querySIMStatus();
 		    				}
 		    				Thread.currentThread().sleep(1000);
 		    					if (enterPINDialog1!=null) {
 		    					 	enterPINDialog1.setVisible(false);
 		    					 	enterPINDialog1.dispose();
 		    					 }
 			    				 logger.info("ShellDialog.shellDialog is :"+ShellDialog.shellDialog);
 			    				 if(ShellDialog.shellDialog != null){
 			    				 	ShellDialog.shellDialog.close();
 			    				 }
 			    				 // SMMode is reloaded here so that later sysInit calls use the
 			    				 // current device's setting.
 			    				 SMMode = DeviceDataXMlUtil.getSMSMedium("SMMode").toString();
 			    				 SMMode = SMMode.replace("[","").replace("]","").trim();

 			    			if(!"".equals(strSIMStatus)){
 			    				if(MutiDeviceService.curServer == null
 			    						||intiprot == 0){
 			    					return;
 			    				}
 			    				final ShowInfoDialog enterPINDialog3 = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, strSIMStatus);
 			    				Thread thr3 = new Thread(new Runnable() {
 			    					public void run() {
 			    						try {
 			    							Thread.currentThread().sleep(5000);
 			    							enterPINDialog3.setVisible(false);
 			    						} catch (Exception e) {

 			    						}
 			    					}
 			    				});
 			    				thr3.start();
 			    				enterPINDialog3.setVisible(true);
 			    			}else{
 			    				if(MutiDeviceService.curServer == null
 			    						||intiprot == 0){
 			    					return;
 			    				}
 			    				String title = CustomizeInit.getLanguageBean().getSystem_Name();	
 			    					String strShow = CustomizeInit.getCustomizeBean().getShowDeviceName();
 			    					if("true".equals(strShow.toLowerCase())){
 			    						String strDeviceName = PublicConfig.STR_TITLE;
 			    						// Unlike NothingSimInitTip, this check trims the device
 			    						// name, so a name of only spaces falls back to the plain
 			    						// title.
 			    						if(strDeviceName!=null && !CustomizeInit.getLanguageBean().getUnknown().equals(strDeviceName) && !"".equals(strDeviceName.trim())){
 			    							AppFrame.getAppFrameInit().setTitle(title + " - "+strDeviceName);
 			    						}
 			    						else{
 			    							AppFrame.getAppFrameInit().setTitle(title);
 			    						}
 			    					}else{
 			    						AppFrame.getAppFrameInit().setTitle(title);
 			    					}
 			    					final ShowInfoDialog enterPINDialog2 = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, driveInitInfo);
 			    					Thread thr4 = new Thread(new Runnable() {
 			    						public void run() {
 			    							try {
 			    								Thread.currentThread().sleep(2000);
 			    								enterPINDialog2.setVisible(false);
 			    								enterPINDialog2.dispose();
 			    							} catch (Exception e) {

 			    							}
 			    						}
 			    					});
 			    					thr4.start();
 			    					enterPINDialog2.setVisible(true);
 			    				}
 			    				

 		    			} catch (Exception e) {
 		    				logger.info(e.toString());
 		    			}
 		    	}
 		    });
 		    thr2.start();
 		    // The dialog is shown after thr2 starts, so the thread can close it even when showing
 		    // it blocks this thread.
 		    if (enterPINDialog1!=null) {
 		    	enterPINDialog1.setVisible(true);
 		    }
	}
	
}
