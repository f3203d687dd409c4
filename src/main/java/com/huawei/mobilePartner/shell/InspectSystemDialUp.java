/*
 * Polls the modem's dial-up state on a background thread and keeps the main window, the traffic
 * counters and the connection history in step with it. run picks a loop by os.name. On Linux it
 * calls linuxNdisDialUpStatus, which only sets CommServerThread.pppdStatus and asks the
 * communication thread to publish it. On Mac OS X it calls macDialUpStatus or macNdisDialUpStatus,
 * chosen by PublicConfig.DIALMODE. The two Mac methods share instance fields (connFlag,
 * connectSuccess, connDial, connDialOpen) and static flags across polls, so each poll reacts to
 * the change since the previous one: a disconnect reports failure or saves history only when an
 * earlier poll saw an attempt or a session. On a new connection connectOP may launch the quick
 * links configured to open on connect.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.connecthistory.ConnectHistoryManage;
import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.OpenUrlLink;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.gui.ui.RedialDialog;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.onlineupdate.assistant.AutoRunAdapter;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

/**
 * Implements Runnable so the owner can hand it to a Thread. On Linux and Mac OS X, run loops with
 * no exit other than an uncaught exception, so the polling thread lasts as long as the process.
 */
public class InspectSystemDialUp implements Runnable{

    /**
     * Main window object
     */
    private AppFrame appFrame;
    
    /**
	 * detect the number of continuous unconnected
	 */
	private static int retries = 0;
	
	/**
	 * the tag  system  begin connected
	 */
	public boolean connectSuccess = false;
	
	/**
	 * Stays null until a session ends with history saving on; it is then filled from
	 * ConnectHistoryManage.getInstance().
	 */
	ConnectHistoryManage connectHistoryManage = null;

    /**
     * Whether it has been on the ndis connection
     */
    public static boolean isNdisConnecting = false;

    /**
     * Connection flag
     * 0 no connection
     * 1 attempting to connect
     */
    private static int conStatusFlag = 0;
    /**
     * It is to prevent repeated access to information
     */
    private static boolean isInit = true;

    /**
	 * Dialog shown while disconnecting
	 */
	private DialInfoPanel connDial=null;

	/**
	 * True while connDial is showing. It stops consecutive status-3 polls from opening a second
	 * disconnecting dialog, and it tells later polls to dispose the dialog and, on a drop, to send
	 * setCNMI.
	 */
	private boolean connDialOpen = false;
    /**
     * Process of an executed command
     */
    public Process pro;

    /**
     * lib path holding the mac tools
     */
    private String path = "";
    /**
     * Folder of the status icons, normalised like path in the constructor; the connection label's
     * icon file names are appended to it.
     */
    private String imagePath="";

    private LogConfig log = Log.getLog(InspectSystemDialUp.class);

    /**
     * Customized information
     */
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Executable operating other commands
     */
    Runtime run = Runtime.getRuntime();
    /**
     * macos call class
     */
    shellCall call = new shellCall();
    /**
     * Static counter that every branch in this class resets to 0.
     */
    static int tempNumber = 0;
    /**
     * Whether a connection attempt is in progress
     */
    private boolean connFlag = false;
    /**
     * Set true by connectOP just before it launches an enabled quick-link entry. Nothing here sets
     * it back to false.
     */
    public boolean isConnect = false;
    /**
     * Quick link status
     */
    public boolean flag = true;
    /**
     * multi-language
     */
    public LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * connecting, whether the tag windows to open
     */
    public boolean dialogInt = true;
    public static boolean roamingChecked = false;
    
    /**
     * Static, so it is shared by all instances. connectOP stores the last application path it
     * checked here.
     */
    public static File file;
    /**
     * Construction, initializing the appframe object
     * 
     * @param appFrame Main window object
     */
    public InspectSystemDialUp(JFrame appFrame) {
        // The cast throws ClassCastException unless the frame passed is an AppFrame. Every status
        // method relies on that frame's public widgets and fields.
        this.appFrame = (AppFrame) appFrame;
        XMLTool.setImportExport(true);
        // Library folder under the class path. macDialUpStatus runs the NetworkStatus program from
        // it, and the redial prompt loads its icon from it.
        path= XMLTool.getClassPath() + "/lib/";
        // Backslash-slash and then single backslash are passed as targets, with forward slash as
        // the replacement, so that later joins such as path + "NetworkStatus" build a
        // slash-separated path.
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
        XMLTool.setImportExport(true);
        // Built the same way as path, so icon names can be appended with no separator of their
        // own.
        imagePath=XMLTool.getClassPath() + "/config/images/";
        imagePath = TextUtil.replaceStr1(imagePath, "\\/", "/");
        imagePath = TextUtil.replaceStr1(imagePath, "\\", "/");
    }
    /**
     * Start a new thread connected sate of inquiry
     * repaint and other operations
     */
    public void run() {
    	// Both names are compared against the whole os.name value with equalsIgnoreCase. Any other
    	// system name matches neither test, so run returns at once and nothing is polled.
    	String linux="Linux";
    	String mac="Mac OS X";
    	
        if (System.getProperty("os.name").equalsIgnoreCase(linux)) {
        	// Each pass is one NDIS check plus a one-second sleep. The check usually sleeps
        	// another second, and up to two more when it re-reads, so a full pass takes about two
        	// to four seconds.
        	while(true){
        		linuxNdisDialUpStatus();
            	try{
            		Thread.sleep(1000);
            	}catch (Exception e) {
            		e.printStackTrace();
            	}
        	}        	
        }
        // Not reached on Linux, because the loop above has no break.
        if (System.getProperty("os.name").equalsIgnoreCase(mac)) {
        	while(true){
                // DIALMODE 0 runs the external-program check and 1 runs the NDIS check. Both sleep
                // inside, so only the idle branch needs its own sleep to keep the loop from
                // spinning.
                if(PublicConfig.DIALMODE == 0){
                     /* macos Dial-up returns the state of dealing with it */
                     macDialUpStatus();
                }else if(PublicConfig.DIALMODE == 1){
                    /* macos Dial-up returns the state of dealing with it */
                    macNdisDialUpStatus();
                }else{
                	try{
                		Thread.sleep(1000);
                	}catch (Exception e) {
                		e.printStackTrace();
                	}
                }        		
        	}
        }
    }
    /**
     * Linux NDIS poll. It touches no widgets and reports only through CommServerThread.pppdStatus:
     * 0 for connected, 2 for disconnected and 3 while isNdisConnecting. dialStatusUpdate is called
     * only when a settled 0 or 2 is written.
     */
    public void linuxNdisDialUpStatus(){
    	if (PublicConfig.DIALMODE != 1) {
            return;
        }
    	// Returns before the device is queried, so a flagged attempt always reads as 3, and
    	// dialStatusUpdate is not called for it.
    	if(isNdisConnecting){
    		CommServerThread.pppdStatus=3;
    		return;
    	}
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // Checked after the sleep, so a change of NdisServer.exit during the wait is seen before
        // the device is opened.
        if (NdisServer.exit) {
            return;
        }
        // With no current device server there is nothing to query, and pppdStatus keeps its last
        // value.
        if(MutiDeviceService.curServer==null){
        	return;
        }
        int connStatus = 0;
        NdisServer ndisServer = NdisServer.getInstance();
        //To ascertain whether the card can connect to the online mode 
        ndisServer.ndisOpen();
        // A reading of 1 returns at once and leaves pppdStatus untouched until a later poll gets a
        // settled value.
        connStatus = ndisServer.getStatus();
        if (connStatus == 1) {
        	// connecting
        	return;
        }

        if(connStatus == 2)
        {
           //connected
        }else{
            // A reading other than 2, while the last report was 0 (connected), is re-read after
            // two seconds, so a brief drop does not flip the report. Example: the first read is 0,
            // pppdStatus is 0, and the re-read returns 2, so pppdStatus stays 0.
            if(CommServerThread.pppdStatus == 0){
            	//Judged to be disconnected
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                connStatus = ndisServer.getStatus();
            }            
        }
        // The mirror case: a 2 after a reported 2 (disconnected) is confirmed by a re-read two
        // seconds later. If the device server went away during the wait, the result counts as 0.
        if(connStatus == 2 && CommServerThread.pppdStatus == 2){
        	//Disconnect when last operation
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(MutiDeviceService.curServer != null){
            	connStatus = ndisServer.getStatus();
            }else{
            	connStatus = 0;
            }
        }
        // Every final value other than 2 is reported as disconnected, including a re-read that
        // returned 1.
        if (connStatus == 2) {
        	CommServerThread.pppdStatus=0;// connected
        }else{
        	CommServerThread.pppdStatus=2;// disconnected
        }
        // commServerThread is read from a static field. If it is null this throws out of run and
        // ends the Linux loop.
        CommServerThread.commServerThread.dialStatusUpdate();
    }
    /**
     * macos Dial-up returns the state of dealing with it
     */
    public void macNdisDialUpStatus() {
    	
        // to enter sleep mode, restore the default state
    	if(CommServerThread.sleepMode){
    		// connecting unavailable
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Only a pending attempt gets the failure handling; an idle poll goes straight to the
            // resets.
            if(connFlag){
                closeConnWindows();
                connFlag = false;
                appFrame.connButton.setEnabled(true);
                // it's for SMS
                if (!SmsConfigInfo.concalConnectionFlag) {
                    // While concalConnectionFlag is set, the failure report is skipped and the
                    // flag is cleared, so it suppresses exactly one failure report.
                    ShellDialog.errorAPN = false;
                    // When auto-redial is "1", no failure status is shown here, and unlike the
                    // disconnected branch below no redial prompt is offered.
                    if (!("1".equals(PublicConfig.STR_AUTO_REDIAL))) {
                        appFrame.dialUpFailStatus();
                    }
                } else {
                    SmsConfigInfo.concalConnectionFlag = false;
                }
            }
            tempNumber = 0;
            ScheduledTask.clear();// cleat traffic data
            // The disconnecting dialog is disposed and setCNMI is sent to the device once.
            // Clearing connDialOpen keeps the next poll from repeating this.
            if(connDialOpen){// exist connecting/window
                if(connDial != null){
                    connDial.dispose();
                }
                NetCommService comm = NetCommService.getInstance();
                comm.setCNMI();
                connDialOpen = false;
            }
            appFrame.dialUpConnStatus();
            // networkFlag is raised by the connected and disconnecting paths. Here it leaves the
            // connect button enabled only when the connection list has entries, and it is lowered
            // so this check runs once per drop.
            if(shellCall.networkFlag) {
                appFrame.connButton.setEnabled(true);
                shellCall.networkFlag = false;
                if (appFrame.connComboBox.getItemCount() > 0) {
                    appFrame.connButton.setEnabled(true);
                } else {
                    appFrame.connButton.setEnabled(false);
                }
            }
            appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath+cb.getImages_connectStatus()));
            appFrame.upload.setVisible(false);  // uploading traffic
            appFrame.uploadSpeed.setVisible(false);  // uplading speed
            appFrame.download.setVisible(false);  // downloading traffic
            appFrame.downloadSpeed.setVisible(false);  // downloading speed
            GetButtonBackground.setButtonBackground(appFrame.connButton);
            //After the disconnection of the reserved current
            //system configuration information
            if (appFrame.apnEvent != null) {
                // dialUpFlag goes false while the current network name is kept in dialUpAPN, so
                // the window still knows the APN of the session that ended.
                appFrame.dialUpFlag = false;
                appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
            }

            //isDSFLOWRPT == 1:connected == 0:disconnected
            TimerCall.statusCall = 1;
            PublicConfig.isDSFLOWRPT = "0";
            // on-line time is zero
            ScheduledTask.sec = 0;
            //traffic data is zero
            ScheduledTask.currentlyuploadfluxnew = 0;
            // The current, old, XML write-back and yesterday flux counters are all zeroed so that
            // the next session's traffic starts from nothing.
            ScheduledTask.currentlydownfluxnew = 0;
            QueryFluxStatManage.clearBandCurrUploadflux = 0;
            QueryFluxStatManage.clearBandCurrAdownflux = 0;
            ScheduledTask.uploadfluxWriteToXmlNew = 0;
            ScheduledTask.adownfluxWriteToXmlNew = 0;
            ScheduledTask.currentlyuploadfluxold = 0;
            ScheduledTask.currentlydownfluxold = 0;
            ScheduledTask.uploadfluxWriteToXmlOld = 0;
            ScheduledTask.adownfluxWriteToXmlOld = 0;
            ScheduledTask.yesterdayuploadflux = 0;
            ScheduledTask.yesterdayadownflux = 0;
            QueryFluxStatManage.clearBandCurrUploadflux = 0;
            QueryFluxStatManage.clearBandCurrAdownflux = 0;

            // data to zero
            NetCommService.repUploadSpeed = 0;
            // The speed and flow values reported by NetCommService are cleared too, so the window
            // does not keep showing the last session's rates.
            NetCommService.repDownSpeed = 0;
            NetCommService.repDSDownFlow = 0;
            NetCommService.repDSUploadFlow = 0;
            NetCommService.repLastTime = 0;
            
            // The Tools period counters are reset along with the traffic values.
            Tools.lSecondToday = 0;
            Tools.lSecondWeek = 0;
            Tools.lSecondMonth = 0;
            Tools.lSecondYear = 0;
            return;
    	}
        try {            
            // One-second pause per poll; together with run's loop this sets the polling period for
            // NDIS mode.
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // -1 is never acted on: if getInstance or ndisOpen throws, control goes to the catch below
        // before any branch runs.
        int connStatus = -1; 
        try {           
            NdisServer ndisServer = NdisServer.getInstance();
            // To ascertain whether the card can connect
            //to the online mode
            ndisServer.ndisOpen();
            connStatus = ndisServer.getStatus();
            // If consecutive two disconnected modem
            //is considered for the disconnection
            if (connStatus == 0) {
                // Debounce example: a single 0 after a non-zero read makes retries 1 and returns
                // with the display unchanged. The second consecutive 0 makes it 2 and falls
                // through, and so does every later 0, since only a non-zero read resets the
                // counter.
                retries++;
                if(retries < 2){
                    return;
                }
            }else {
                retries = 0;
            }         
            // Applied after the debounce, so it never changes retries. Unless PinStatus contains
            // pinStateFlag and simLockState is "0", any reading, even 1, is treated as
            // disconnected.
            if(!(TextUtil.checkContainStr(PublicConfig.PinStatus,
                    PublicConfig.pinStateFlag) && "0".equals(PublicConfig.simLockState))) {
                connStatus = 0;
            }

            // While an NDIS attempt is flagged, 0 and 2 both show the connecting state. The button
            // is greyed, and connFlag is set so that the next unflagged disconnected poll reports
            // the attempt as failed.
            if((connStatus == 0 || connStatus == 2) && isNdisConnecting) {
                connFlag = true;
                conStatusFlag = 1;
                appFrame.connButton.setEnabled(false);
                GetButtonBackground.setButtonBackground(appFrame.connButton);
                // isDSFLOWRPT == 1:connected == 0:disconnected
                PublicConfig.isDSFLOWRPT = "0";
            }
            // disconnected
            if (connStatus == 0 && !isNdisConnecting) {
                // Raised on every disconnected poll, so the next connected poll may launch the
                // quick links again.
                PublicConfig.IsFirstConnect = true;
                // connFlag is set only when an attempt was seen. An ordinary idle disconnected
                // poll skips the failure dialog and goes straight to the reset.
                if (connFlag) {
                    closeConnWindows();
                    connFlag = false;
                    appFrame.connButton.setEnabled(true);
                    // it's for SMS
                    if (!SmsConfigInfo.concalConnectionFlag) {
                        ShellDialog.errorAPN = false;
                        if (!("1".equals(PublicConfig.STR_AUTO_REDIAL))) {
                            appFrame.dialUpFailStatus();
                        } else {
                            // The redial prompt is built on a new thread so the poll is not held
                            // up by the dialog. The static RedialDialog.redialDialog and jLabel2
                            // are used right after getShellDialog, so that call must leave them
                            // set.
                            if (AppFrame.REDIAL_DIALOG_FLAG) {
                                new Thread(new Runnable() {
                                    public void run() {
                                        // The two button captions, redial and cancel, come from
                                        // the language bean.
                                        Object[] apn = new String[2];
                                        apn[0] = lb.getOperation_1_Connect_Redial();
                                        apn[1] = lb.getOperation_1_Connect_Cancel();
                                        RedialDialog.getShellDialog(appFrame,
                                                lb.getOperation_1_Connect_Fail(),
                                                lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                                Tools.pictureLevelRetroflexion(
                                                        path + cb.getImages_connectIcon()), apn, "",2);
                                        // The text is wrapped in html tags so the Swing label
                                        // renders it as HTML.
                                        RedialDialog.jLabel2.setText("<html><body>" + lb.getOperation_1_Connect_Fail()
                                            + "<body><html>");
                                        RedialDialog.redialDialog.repaint();                                   
                                        RedialDialog.redialDialog.setVisible(true);
                                    }
                                }).start();
                            }
                        }
                    } else {
                        SmsConfigInfo.concalConnectionFlag = false;
                    }
                }
                tempNumber = 0;
                ScheduledTask.clear();// cleat traffic data
                
                System.err.println("============ndis here!!!!!!");
                // Only a session that an earlier poll saw as connected is closed out. The end time
                // is stamped, one history record is saved, and a summary prompt is shown unless
                // the application is closing; all of this happens only when netInfoFlag is on.
                // connectSuccess is cleared in either case.
                if(connectSuccess){
                    if(PublicConfig.netInfoFlag){// save connect-log
                        ConnectHistoryManage.currentConnectEndTime = DateFormatUtil.longParseDate(System.currentTimeMillis());
                        connectHistoryManage = ConnectHistoryManage.getInstance();
                        appFrame.upload.setVisible(false);  // uploading traffic
                        appFrame.uploadSpeed.setVisible(false);  // uplading speed
                        appFrame.download.setVisible(false);  // downloading traffic
                        appFrame.downloadSpeed.setVisible(false);  // downloading speed
                        connectHistoryManage.saveConnectHistoryInfo();
                        // AppFrame.closeFlag suppresses the prompt, so a drop caused by shutting
                        // down still saves history without opening a dialog.
                        if(!AppFrame.closeFlag){
                            if(connectHistoryManage.showNetInfoPrompt()){
                                connectHistoryManage.promptConnectHistoryInfo();
                            }
                        }
                    }
                    connectSuccess = false;
                    }
                // Same one-time disposal and setCNMI as in the sleep-mode branch.
                if(connDialOpen){// exist connecting/window
                    if(connDial != null){
                        connDial.dispose();
                    }
                    NetCommService comm = NetCommService.getInstance();
                    comm.setCNMI();
                    connDialOpen = false;
                }
                appFrame.dialUpConnStatus();
                if(shellCall.networkFlag) {
                    appFrame.connButton.setEnabled(true);
                    shellCall.networkFlag = false;
                    if (appFrame.connComboBox.getItemCount() > 0) {
                        appFrame.connButton.setEnabled(true);
                    } else {
                        appFrame.connButton.setEnabled(false);
                    }
                }
                appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath+cb.getImages_connectStatus()));
                appFrame.upload.setVisible(false);  // uploading traffic
                appFrame.uploadSpeed.setVisible(false);  // uplading speed
                appFrame.download.setVisible(false);  // downloading traffic
                appFrame.downloadSpeed.setVisible(false);  // downloading speed
                GetButtonBackground.setButtonBackground(appFrame.connButton);
                //After the disconnection of the reserved current
                //system configuration information
                if (appFrame.apnEvent != null) {
                    appFrame.dialUpFlag = false;
                    appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
                }
                //isDSFLOWRPT == 1:connected == 0:disconnected
                TimerCall.statusCall = 1;
                PublicConfig.isDSFLOWRPT = "0";
                // on-line time is zero
                ScheduledTask.sec = 0;
                //traffic data is zero
                ScheduledTask.currentlyuploadfluxnew = 0;
                ScheduledTask.currentlydownfluxnew = 0;
                QueryFluxStatManage.clearBandCurrUploadflux = 0;
                QueryFluxStatManage.clearBandCurrAdownflux = 0;
                ScheduledTask.uploadfluxWriteToXmlNew = 0;
                ScheduledTask.adownfluxWriteToXmlNew = 0;
                ScheduledTask.currentlyuploadfluxold = 0;
                ScheduledTask.currentlydownfluxold = 0;
                ScheduledTask.uploadfluxWriteToXmlOld = 0;
                ScheduledTask.adownfluxWriteToXmlOld = 0;
                ScheduledTask.yesterdayuploadflux = 0;
                ScheduledTask.yesterdayadownflux = 0;
                QueryFluxStatManage.clearBandCurrUploadflux = 0;
                QueryFluxStatManage.clearBandCurrAdownflux = 0;

                // data to zero
                NetCommService.repUploadSpeed = 0;
                NetCommService.repDownSpeed = 0;
                NetCommService.repDSDownFlow = 0;
                NetCommService.repDSUploadFlow = 0;
                NetCommService.repLastTime = 0;

                Tools.lSecondToday = 0;
                Tools.lSecondWeek = 0;
                Tools.lSecondMonth = 0;
                Tools.lSecondYear = 0;
            }

            //connected
            if (connStatus == 1&& !isNdisConnecting) {
            	
                // Marks that a connection existed, so the next disconnected poll rechecks whether
                // the connect button should stay enabled.
                shellCall.networkFlag = true;
                connFlag = false;
                tempNumber = 0;
                closeConnWindows();
                // The connected state ends any attempt marker left by the connecting branch.
                if(conStatusFlag == 1) {
                    conStatusFlag = 0;
                }
                if(connDialOpen){// exist connecting/window
                    if(connDial != null){
                        connDial.dispose();
                    }
                    connDialOpen = false;
                }
                // Switches the window to its connected layout; the traffic and speed widgets are
                // shown next.
                appFrame.dialUpCutStatus();
                appFrame.connButton.setEnabled(true);
                appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath+cb.getImages_connectStatus2()));
                appFrame.upload.setVisible(true);  // uploading traffic
                appFrame.uploadSpeed.setVisible(true);  // uplading speed
                appFrame.download.setVisible(true);  // downloading traffic
                appFrame.downloadSpeed.setVisible(true);  // downloading speed

                if(!connectSuccess){//记录上网日志开始时间
                    // Done once per session: later connected polls find connectSuccess already
                    // true and skip the start stamp and the list reset.
                    ConnectHistoryManage.currentConnectStartTime = DateFormatUtil.longParseDate(System.currentTimeMillis());
                    connectSuccess = true;
                    System.err.println("=="+"connectSuccess=" +connectSuccess);
                    // Clearing the list drops any link snapshot that the disconnecting dialog path
                    // stored earlier.
                    ConnectHistoryManage.list.clear();
                }
                // Re-read from the config XML on each connected poll. Only the first poll that
                // finds it "true" while IsFirstAutoCheck is set runs the auto-update check,
                // because the flag is then cleared.
                PublicConfig.OnlineUpdateFlag= Tools.getConfigValueFromXML(ConfigInterface.CONFIG_PATH, ConfigInterface.ONLINEUPDATE_NODEPATH, ConfigInterface.ONLINEUPDATE_NAME);
        		if("true".equals(PublicConfig.OnlineUpdateFlag) && PublicConfig.IsFirstAutoCheck){
        			PublicConfig.IsFirstAutoCheck = false;
        			AutoRunAdapter.excute();
        		}
                //After the connection current information retention system configuration information
                if (appFrame.apnEvent != null) {
                    appFrame.dialUpFlag = true;
                    appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
                    // After the next line, oldAPN refers to the same APNEvent object as apnEvent;
                    // the newly created instance is replaced at once.
                    appFrame.oldAPN = new APNEvent();
                    appFrame.oldAPN = appFrame.apnEvent;
                }
                //isDSFLOWRPT == 1:connected == 0:disconnected
                TimerCall.statusCall = 0;
                PublicConfig.isDSFLOWRPT = "1";
                //Online to check for updates
                if (PublicConfig.onlineFlag) {
                    //Prevent repeated information
                    if (!isInit) {
                        // With onlineFlag on, this return and the one below end the poll before
                        // the button restyle, the quick-link launch, the IsFirstConnect reset and
                        // refreshHtml_DialUp. Once isInit is false, every later connected poll
                        // with onlineFlag on returns here.
                        return;
                    }
                    // statusCall was set to 0 just above, so on this path the check passes.
                    if (TimerCall.statusCall != 0) {
                        return;
                    }
                    isInit = false;
                    // The update call is made only when os.name, upper-cased, starts with MAC.
                    String operaterSystem = System.getProperty("os.name").toUpperCase();
                    if (operaterSystem.startsWith("MAC")) {
                        appFrame.update(true);
                    }
                }
                GetButtonBackground.setButtonBackground(appFrame.connButton);
                // flag gates the quick links. The config value is re-read each time, and
                // IsFirstConnect limits the launch to the first connected poll after start-up or
                // after a disconnected poll raised it.
                if(flag){
                    //Internet Explorer when connecting to the automatic
                    //Method to the homepage web page or other
                    PublicConfig.QuickLinkFlag= Tools.getConfigValueFromXML(ConfigInterface.CONFIG_PATH, ConfigInterface.QUICKLINK_NODEPATH, ConfigInterface.QUICKLINK_NAME);
                    if("true".equals(PublicConfig.QuickLinkFlag) && PublicConfig.IsFirstConnect){
                        connectOP();
                    }
                }
                // Lowered here so that later connected polls in the same session skip the quick
                // links.
                PublicConfig.IsFirstConnect = false;
            }
            // Runs after whichever branch applied, and also for a reading of 2 with no flagged
            // attempt, which changes nothing else.
            AppFrame.frame.refreshHtml_DialUp();
        } catch (Exception e) {
            // Any runtime failure in the poll closes the connecting window and re-enables the
            // button, so the user can try again.
            closeConnWindows();
            log.info("mac dial-up error : " + e.toString());
            appFrame.connButton.setEnabled(true);
        }
    }
    /**
     * macos Dial-up returns the state of dealing with it
     */
    public void macDialUpStatus() {
    	
        // to enter sleep mode, restore the default state
    	if(CommServerThread.sleepMode){
    		// connecting unavailable
            try {
                // Same sleep-mode reset as the NDIS variant, with one difference: a pending
                // attempt with auto-redial "1" also opens the redial prompt when
                // REDIAL_DIALOG_FLAG is on.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(connFlag){
                closeConnWindows();
                connFlag = false;
                appFrame.connButton.setEnabled(true);
                // it's for SMS
                if (!SmsConfigInfo.concalConnectionFlag) {
                    ShellDialog.errorAPN = false;
                    ShellDialog.errorAPN = false;
                    if (!("1".equals(PublicConfig.STR_AUTO_REDIAL))) {
                        appFrame.dialUpFailStatus();
                    } else {
                        if (AppFrame.REDIAL_DIALOG_FLAG) {
                            if("1".equals(PublicConfig.STR_AUTO_REDIAL)){
                            	new Thread(new Runnable() {
                                    public void run() {
                                        Object[] apn = new String[2];
                                        apn[0] = lb.getOperation_1_Connect_Redial();
                                        apn[1] = lb.getOperation_1_Connect_Cancel();
                                        RedialDialog.getShellDialog(appFrame,
                                                lb.getOperation_1_Connect_Fail(),
                                                lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                                Tools.pictureLevelRetroflexion(
                                                        path + cb.getImages_connectIcon()), apn, "",2);
                                        RedialDialog.jLabel2.setText("<html><body>" + lb.getOperation_1_Connect_Fail()
                                            + "<body><html>");
                                        RedialDialog.redialDialog.repaint();                                   
                                        RedialDialog.redialDialog.setVisible(true);
                                    }
                                }).start();
                        	
                            }
                        }
                    }
                } else {
                    SmsConfigInfo.concalConnectionFlag = false;
                }
            }
            tempNumber = 0;
            ScheduledTask.clear();// cleat traffic data
            if(connDialOpen){// exist connecting/window
                if(connDial != null){
                    connDial.dispose();
                }
                NetCommService comm = NetCommService.getInstance();
                comm.setCNMI();
                connDialOpen = false;
            }
            appFrame.dialUpConnStatus();
            if(shellCall.networkFlag) {
                appFrame.connButton.setEnabled(true);
                shellCall.networkFlag = false;
                if (appFrame.connComboBox.getItemCount() > 0) {
                    appFrame.connButton.setEnabled(true);
                } else {
                    appFrame.connButton.setEnabled(false);
                }
            }
            appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath+cb.getImages_connectStatus()));
            appFrame.upload.setVisible(false);  // uploading traffic
            appFrame.uploadSpeed.setVisible(false);  // uplading speed
            appFrame.download.setVisible(false);  // downloading traffic
            appFrame.downloadSpeed.setVisible(false);  // downloading speed
            GetButtonBackground.setButtonBackground(appFrame.connButton);
            //After the disconnection of the reserved current
            //system configuration information
            if (appFrame.apnEvent != null) {
                appFrame.dialUpFlag = false;
                appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
            }

            //isDSFLOWRPT == 1:connected == 0:disconnected
            TimerCall.statusCall = 1;
            PublicConfig.isDSFLOWRPT = "0";
            //on-line time is zero
            ScheduledTask.sec = 0;
            //traffic data is zero
            ScheduledTask.currentlyuploadfluxnew = 0;
            ScheduledTask.currentlydownfluxnew = 0;
            QueryFluxStatManage.clearBandCurrUploadflux = 0;
            QueryFluxStatManage.clearBandCurrAdownflux = 0;
            ScheduledTask.uploadfluxWriteToXmlNew = 0;
            ScheduledTask.adownfluxWriteToXmlNew = 0;
            ScheduledTask.currentlyuploadfluxold = 0;
            ScheduledTask.currentlydownfluxold = 0;
            ScheduledTask.uploadfluxWriteToXmlOld = 0;
            ScheduledTask.adownfluxWriteToXmlOld = 0;
            ScheduledTask.yesterdayuploadflux = 0;
            ScheduledTask.yesterdayadownflux = 0;
            QueryFluxStatManage.clearBandCurrUploadflux = 0;
            QueryFluxStatManage.clearBandCurrAdownflux = 0;

            // data to zero
            NetCommService.repUploadSpeed = 0;
            NetCommService.repDownSpeed = 0;
            NetCommService.repDSDownFlow = 0;
            NetCommService.repDSUploadFlow = 0;
            NetCommService.repLastTime = 0;

            Tools.lSecondToday = 0;
            Tools.lSecondWeek = 0;
            Tools.lSecondMonth = 0;
            Tools.lSecondYear = 0;
            return;
    	}
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e1) {
            e1.printStackTrace();
        }
        // exec with a String array starts the program directly, without a shell, so the path needs
        // no quoting.
        String[] macPath = new String[1];

        log.info("mac dial-up state check begin.");

        // NetworkStatus is expected in the lib folder under the class path built by the
        // constructor.
        macPath[0] = path + "NetworkStatus";

        Process proStart = null;
        int returnResult = -1;
        try {
            // waitFor blocks until NetworkStatus exits. Its exit code carries the state the switch
            // reads: 0 connected, 1 disconnected, 2 connecting, 3 disconnecting, and any other
            // value an error.
            proStart = run.exec(macPath);
            returnResult = proStart.waitFor();

            log.info("NetworkStatus Value : [" + returnResult + "]");

            switch (returnResult) {
                case 0://connected
                     // In this variant the quick links run first, before the dialogs close.
                     // IsFirstConnect is lowered a few lines later, so they open once per
                     // connection.
                     if(flag){// Reconnection to quick link
                        PublicConfig.QuickLinkFlag= Tools.getConfigValueFromXML(ConfigInterface.CONFIG_PATH, ConfigInterface.QUICKLINK_NODEPATH, ConfigInterface.QUICKLINK_NAME);
                        if("true".equals(PublicConfig.QuickLinkFlag) && PublicConfig.IsFirstConnect){
                            connectOP();
                        }
                    }
                     if(connDialOpen){// exist connecting/window
                         if(connDial != null){
                             connDial.dispose();
                         }                         
                         connDialOpen = false;
                     }
                    PublicConfig.IsFirstConnect = false;
                    // Any redial prompt left over from a failed attempt is disposed. Clearing
                    // REDIAL_DIALOG_FLAG also keeps later failures from offering the prompt until
                    // the flag is set again.
                    if (RedialDialog.redialDialog != null) {
                        RedialDialog.redialDialog.dispose();
                    }
                    AppFrame.REDIAL_DIALOG_FLAG = false;
                    connFlag = false;
                    tempNumber = 0;
                    closeConnWindows();
                    if(conStatusFlag == 1) {
                        conStatusFlag = 0;
                    } 
                    appFrame.dialUpCutStatus();
                    appFrame.connButton.setEnabled(true);
                    appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath+cb.getImages_connectStatus2()));
                    appFrame.upload.setVisible(true);  // uploading traffic
                    appFrame.uploadSpeed.setVisible(true);  // uplading speed
                    appFrame.download.setVisible(true);  // downloading traffic
                    appFrame.downloadSpeed.setVisible(true);  // downloading speed
                    //connected, record the connection start time
                    if(!connectSuccess){
                        connectSuccess = true;
                        ConnectHistoryManage.list.clear();
                        ConnectHistoryManage.currentConnectStartTime = DateFormatUtil.longParseDate(System.currentTimeMillis());
                    }
                    // Same one-time auto-update check as in the NDIS variant.
                    PublicConfig.OnlineUpdateFlag= Tools.getConfigValueFromXML(ConfigInterface.CONFIG_PATH, ConfigInterface.ONLINEUPDATE_NODEPATH, ConfigInterface.ONLINEUPDATE_NAME);
                    if("true".equals(PublicConfig.OnlineUpdateFlag) && PublicConfig.IsFirstAutoCheck){
                        PublicConfig.IsFirstAutoCheck = false;
                        AutoRunAdapter.excute();
                    }
                    //After the connection current information retention system configuration information
                    if (appFrame.apnEvent != null) {
                        appFrame.dialUpFlag = true;
                        appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
                        appFrame.oldAPN = new APNEvent();
                        appFrame.oldAPN = appFrame.apnEvent;
                    }
                    //isDSFLOWRPT == 1:connected == 0:disconnected
                    TimerCall.statusCall = 0;
                    PublicConfig.isDSFLOWRPT = "1";
                    //Online Updates
                    if (PublicConfig.onlineFlag) {
                        //Prevent repeated information
                        if (!isInit) {
                            // With onlineFlag on, this return and the next skip the button restyle
                            // and refreshHtml_DialUp. After the first connected poll, every later
                            // one returns here.
                            return;
                        }
                        if (TimerCall.statusCall != 0) {
                            return;
                        }
                        isInit = false;
                        String operaterSystem = System.getProperty("os.name").toUpperCase();
                        if (operaterSystem.startsWith("MAC")) {
                            appFrame.update(true);
                        }
                    }
                    GetButtonBackground.setButtonBackground(appFrame.connButton);
                    break;
                case 1://disconnected
                    // Raised on every disconnected poll so that the next connection may launch the
                    // quick links again.
                    PublicConfig.IsFirstConnect = true;
                    // Failure handling applies only when a connecting poll set connFlag
                    // beforehand.
                    if (connFlag) {
                        closeConnWindows();
                        connFlag = false;
                        appFrame.connButton.setEnabled(true);                    
                        // it's for SMS
                        if (!SmsConfigInfo.concalConnectionFlag) {
                            ShellDialog.errorAPN = false;
                            if (!("1".equals(PublicConfig.STR_AUTO_REDIAL))) {
                                appFrame.dialUpFailStatus();
                            } else {
                                // The redial prompt appears only while REDIAL_DIALOG_FLAG is on,
                                // and a successful connection clears that flag.
                                if (AppFrame.REDIAL_DIALOG_FLAG) {
                                    if("1".equals(PublicConfig.STR_AUTO_REDIAL)){
                                    	new Thread(new Runnable() {
                                            public void run() {
                                                Object[] apn = new String[2];
                                                apn[0] = lb.getOperation_1_Connect_Redial();
                                                apn[1] = lb.getOperation_1_Connect_Cancel();
                                                RedialDialog.getShellDialog(appFrame,
                                                        lb.getOperation_1_Connect_Fail(),
                                                        lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                                        Tools.pictureLevelRetroflexion(
                                                                path + cb.getImages_connectIcon()), apn, "",2);
                                                RedialDialog.jLabel2.setText("<html><body>" + lb.getOperation_1_Connect_Fail()
                                                        + "<body><html>");
                                                RedialDialog.redialDialog.repaint();                                   
                                                RedialDialog.redialDialog.setVisible(true);
                                            }
                                        }).start();
                                	
                                    }
                                }
                            }
                        } else {
                            SmsConfigInfo.concalConnectionFlag = false;
                        }
                    }
                    tempNumber = 0;
                    ScheduledTask.clear();// cleat traffic data
                    // Closes out a session that a connected poll opened: end stamp, optional
                    // history record and prompt, then connectSuccess is cleared.
                    if(connectSuccess){
                    	System.err.println("======here!!!conn3="+connectSuccess);
                        if(PublicConfig.netInfoFlag){// save connect-log
                            ConnectHistoryManage.currentConnectEndTime = DateFormatUtil.longParseDate(System.currentTimeMillis());
                            connectHistoryManage = ConnectHistoryManage.getInstance();
                            appFrame.upload.setVisible(false);  // uploading traffic
                            appFrame.uploadSpeed.setVisible(false);  // uplading speed
                            appFrame.download.setVisible(false);  // downloading traffic
                            appFrame.downloadSpeed.setVisible(false);  // downloading speed
                            connectHistoryManage.saveConnectHistoryInfo();
                            if(!AppFrame.closeFlag){
                                if(connectHistoryManage.showNetInfoPrompt()){
                                    connectHistoryManage.promptConnectHistoryInfo();
                                }
                            }
                        }
                        connectSuccess = false;
                        }
                    // Disposes a disconnecting dialog opened by status 3 and sends setCNMI, once.
                    if(connDialOpen){// exist connecting/window
                        if(connDial != null){
                            connDial.dispose();
                        }
                        NetCommService comm = NetCommService.getInstance();
                        comm.setCNMI();
                        connDialOpen = false;
                    }
                    appFrame.dialUpConnStatus();
                    if(shellCall.networkFlag) {
                        appFrame.connButton.setEnabled(true);
                        shellCall.networkFlag = false;
                        if (appFrame.connComboBox.getItemCount() > 0) {
                            appFrame.connButton.setEnabled(true);
                        } else {
                            appFrame.connButton.setEnabled(false);
                        }
                    }
                    appFrame.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(imagePath+cb.getImages_connectStatus()));
                    appFrame.upload.setVisible(false);  // uploading traffic
                    appFrame.uploadSpeed.setVisible(false);  // uplading speed
                    appFrame.download.setVisible(false);  // downloading traffic
                    appFrame.downloadSpeed.setVisible(false);  // downloading speed
                    GetButtonBackground.setButtonBackground(appFrame.connButton);
                    //After the disconnection of the reserved current
                    //system configuration information
                    if (appFrame.apnEvent != null) {
                        appFrame.dialUpFlag = false;
                        appFrame.dialUpAPN = appFrame.apnEvent.getNetworkName();
                    }
                    //isDSFLOWRPT == 1:connected == 0:disconnected
                    TimerCall.statusCall = 1;
                    PublicConfig.isDSFLOWRPT = "0";
                    // on-line time is zero
                    ScheduledTask.sec = 0;
                    //traffic data is zero
                    ScheduledTask.currentlyuploadfluxnew = 0;
                    ScheduledTask.currentlydownfluxnew = 0;
                    QueryFluxStatManage.clearBandCurrUploadflux = 0;
                    QueryFluxStatManage.clearBandCurrAdownflux = 0;
                    ScheduledTask.uploadfluxWriteToXmlNew = 0;
                    ScheduledTask.adownfluxWriteToXmlNew = 0;
                    ScheduledTask.currentlyuploadfluxold = 0;
                    ScheduledTask.currentlydownfluxold = 0;
                    ScheduledTask.uploadfluxWriteToXmlOld = 0;
                    ScheduledTask.adownfluxWriteToXmlOld = 0;
                    ScheduledTask.yesterdayuploadflux = 0;
                    ScheduledTask.yesterdayadownflux = 0;
                    QueryFluxStatManage.clearBandCurrUploadflux = 0;
                    QueryFluxStatManage.clearBandCurrAdownflux = 0;

                    //data to zero
                    NetCommService.repUploadSpeed = 0;
                    NetCommService.repDownSpeed = 0;
                    NetCommService.repDSDownFlow = 0;
                    NetCommService.repDSUploadFlow = 0;
                    NetCommService.repLastTime = 0;

                    Tools.lSecondToday = 0;
                    Tools.lSecondWeek = 0;
                    Tools.lSecondMonth = 0;
                    Tools.lSecondYear = 0;
                    break;
                // A connecting reading greys the button and records a pending attempt.
                case 2://connecting
                    //If connBut set gray, then the image change
                    TimerCall.statusCall = 2;
                    // Marks the attempt so the next disconnected or sleep-mode poll reports a
                    // failure instead of silently resetting.
                    connFlag = true;
                    conStatusFlag = 1;                  
                    appFrame.connButton.setEnabled(false);
                    GetButtonBackground.setButtonBackground(appFrame.connButton);
                    // isDSFLOWRPT == 1:connected == 0:disconnected
                    PublicConfig.isDSFLOWRPT = "0";
                    break;
              // The button is greyed and networkFlag raised, so the disconnected poll that follows
              // decides whether the button comes back enabled.
              case 3://disconnecting
                    tempNumber = 0;
                    appFrame.connButton.setEnabled(false);
                    shellCall.networkFlag = true;
                    //isDSFLOWRPT == 1:connected == 0:disconnected
                    PublicConfig.isDSFLOWRPT = "0";
                    if (conStatusFlag == 1) {
                        conStatusFlag = 0;    
                    }
                    // The connect button's name tells whether a session is up. If getName returns
                    // null, toLowerCase throws NullPointerException, and the generic handler below
                    // closes the connecting window and re-enables the button.
                    if(appFrame.connButton.getName().toLowerCase().equals("success")){
                        if(!connDialOpen){
                            // Takes a snapshot of the current link's statistics into
                            // ConnectHistoryManage.list before the drop. The next connected poll
                            // clears the list when a new session starts.
                            QueryFluxStatManage stat = QueryFluxStatManage.getInstance();
                            ConnectHistoryManage.list = stat.getNowLinkInfo(); 
                            System.err.println("++++++++++++++++++++++++"+ConnectHistoryManage.list );
                            // Opens the disconnecting dialog; a later poll that sees connected,
                            // disconnected or sleep mode disposes it.
                            connDial = new DialInfoPanel(appFrame,appFrame.lb.getOperation_disconnecting());
                            connDialOpen = true;
                        }
                    }                    
                    break;
                // An unexpected exit code only closes the connecting window and, if a connection
                // was marked, re-enables the button. Counters and history are left alone.
                default://Connection error
                    tempNumber = 0;
                    closeConnWindows();
                    // The button comes back only when a connected or disconnecting poll had raised
                    // networkFlag; otherwise it keeps its current state.
                    if(shellCall.networkFlag) {
                        appFrame.connButton.setEnabled(true);
                        shellCall.networkFlag = false;
                    }
                    log.info("mac dial-up return error");
                    break;
            }
            // Reached only when the switch completes without returning.
            AppFrame.frame.refreshHtml_DialUp();
        } catch (IOException e) {
            // IOException comes from exec when the program cannot be started, and
            // InterruptedException from waitFor. All three handlers do the same recovery.
            closeConnWindows();
            log.info("mac dial-up error : " + e.toString());
            appFrame.connButton.setEnabled(true);
        } catch (InterruptedException e) {
            closeConnWindows();
            log.info("mac dial-up error : " + e.toString());
            appFrame.connButton.setEnabled(true);
        } catch (Exception e) {
            closeConnWindows();
            log.info("mac dial-up error : " + e.toString());
            appFrame.connButton.setEnabled(true);
        }
    }

    /**
     * Close the connecting window
     */
    public void closeConnWindows() {
        // Disposes the frame's connecting window if one exists. The reference stays in
        // appFrame.conn, so this runs again on later polls, and in Swing disposing an already
        // disposed window has no further effect.
        if (appFrame.conn != null) {
            appFrame.conn.dispose();
        }
    }


    /**
     * Open the quick links that are set to start on connect
     */
    public void connectOP(){
        // Replaced by the query result; each element is a Map of one quick-link node's attributes.
        List reportList = new ArrayList();
        // This leaves the XMLTool flag false after the method returns; the constructor is the only
        // place here that sets it true.
        XMLTool.setImportExport(false);
        XMLTool reportXML = null;
        OpenUrlLink urlOpen = null;
        try{
            reportXML = new XMLTool("config/data/QuickLinkConfig.xml");
            reportList = reportXML.quertyNodePropertiesValueByPath(ConfigInterface.CONNECT_IECONFIG_NODE,ConfigInterface.CONNECT_IECONFIG_VALUE);
            // A missing attribute makes toString throw NullPointerException. That ends the whole
            // loop in the outer catch, so later entries are not launched.
            for(int i = 0; i < reportList.size(); i++) {
                Map map = (Map)reportList.get(i);
                map.get("name").toString();
                String itemType = map.get("type").toString();
                String itemValue = map.get("value2").toString();
                // Type "0" is a web page and "1" an application; any other value is treated as
                // mail. Each is compared later through its localised tab caption.
                if("0".equals(itemType.trim())) {
                    itemType = lb.gettab_internet();
                } else if("1".equals(itemType.trim())) {
                    itemType = lb.gettab_application();
                } else {
                    itemType = lb.gettab_email();
                }
                // Only entries whose value2 is "true" are launched. Their URL attribute is written
                // to PublicConfig.ConnectIEURL, so after the loop it holds the last entry
                // launched.
                if("true".equals(itemValue)) {
                    //Chosen on-line automatic
                    PublicConfig.ConnectIEURL = map.get("URL").toString();
                    isConnect = true;
                    // isConnect was set on the line above, so in practice this test depends on
                    // flag alone.
                    if(isConnect && flag){
                        if(lb.gettab_internet().equals(itemType)){
                            //automatically launch a web browser
                            urlOpen = new OpenUrlLink();

                            // Percent is escaped first so that the %20 and %26 added afterwards
                            // are not escaped again: a b%c becomes a b%25c, then a%20b%25c. The
                            // test uses > 0, so a character at position 0 alone does not trigger
                            // escaping.
                            if(PublicConfig.ConnectIEURL.indexOf(" ") > 0 || PublicConfig.ConnectIEURL.indexOf("&")>0 || PublicConfig.ConnectIEURL.indexOf("%")>0){
                                PublicConfig.ConnectIEURL = PublicConfig.ConnectIEURL.replace("%", "%25");
                                PublicConfig.ConnectIEURL = PublicConfig.ConnectIEURL.replace(" ", "%20");
                                PublicConfig.ConnectIEURL = PublicConfig.ConnectIEURL.replace("&", "%26");
                            }

                            //get the first #
                            String str1 =PublicConfig.ConnectIEURL;
                            // str1 keeps the text from the first # onwards. Whenever the URL
                            // contains a #, the replace below turns every # into %23.
                            if(PublicConfig.ConnectIEURL.indexOf("#")>=0){
                                str1 =PublicConfig.ConnectIEURL.substring(PublicConfig.ConnectIEURL.indexOf("#"));
                            }
                            if(str1.indexOf("#")>=0){
                                str1= str1.substring(str1.indexOf("#"));
                            }

                            if(str1.indexOf("#")>=0){
                                PublicConfig.ConnectIEURL =PublicConfig.ConnectIEURL.replace("#","%23");
                            }

                            // lower-case the scheme prefix
                            if(PublicConfig.ConnectIEURL.length() > 4) {
                                PublicConfig.ConnectIEURL = PublicConfig.ConnectIEURL.substring(0, 4).toLowerCase() + PublicConfig.ConnectIEURL.substring(4);
                            }

                            try{
                                // java.net.URL throws MalformedURLException for a missing or
                                // unknown protocol; getProtocol is called only as part of that
                                // parse check.
                                URL urlTemp =new URL(PublicConfig.ConnectIEURL);
                                urlTemp.getProtocol();
                            }catch(MalformedURLException ex){// no protocol, default to http
                                if(PublicConfig.ConnectIEURL.length() >= 6) {
                                    if (!PublicConfig.ConnectIEURL.substring(0,6).toLowerCase().equals("smb://")) {
                                        PublicConfig.ConnectIEURL = "http://" + PublicConfig.ConnectIEURL;
                                    }
                                } else {
                                    PublicConfig.ConnectIEURL = "http://" + PublicConfig.ConnectIEURL;
                                }
                            }
                            // showInBrowser reports success as a boolean; both outcomes are
                            // written at error level.
                            if(urlOpen.showInBrowser(PublicConfig.ConnectIEURL)){
                                log.error("Open home page success.");
                            }else{
                                log.error("Open home page error.");
                            }
                        }else if(lb.gettab_application().equals(itemType)){
                            String os = System.getProperty("os.name").toLowerCase();
                            Runtime rt = Runtime.getRuntime();

                            // On Windows the configured string is passed to Runtime.exec(String),
                            // which splits the command on whitespace into program and arguments.
                            if (os.indexOf("win") >= 0) {
                                rt.exec(PublicConfig.ConnectIEURL);
                            } else if (os.indexOf("mac") >= 0) {
                                // On Mac the path is checked first, and a missing file shows a
                                // confirm dialog. Otherwise /bin/sh runs the openApplication
                                // script from lib under the working directory, with the path as
                                // its only argument.
                                file = new File(PublicConfig.ConnectIEURL);
                                if(!file.exists()){
                                	JUTPSOptionDialog.showConfirmDialog(AppFrame.frame,lb.getprompt_6(),lb.getprompt_0(),0);
                                }else{
                                    String[] cmd = new String[]{
                                            "/bin/sh", System.getProperty("user.dir")+"/lib/openApplication",PublicConfig.ConnectIEURL };
                                    try {
                                        rt.exec(cmd);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }else if(lb.gettab_email().equals(itemType)){
                            String os = System.getProperty("os.name").toLowerCase();
                            Runtime rt = Runtime.getRuntime();
                            // On Windows a mail client is started from a fixed install path. On
                            // Mac the system mail bundle is opened with open when it exists,
                            // otherwise the same missing-file dialog is shown. The extra spaces in
                            // that command disappear because exec splits on whitespace.
                            if (os.indexOf("win") >= 0) {
                                //Start WIN OE
                                try {
                                    rt.exec("C:\\Program Files\\Outlook Express\\msimn.exe");
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            } else if (os.indexOf("mac") >= 0) {
                                try {
                                    File file = new File("/Applications/Mail.app");
                                    if(!file.exists()){
                                    	JUTPSOptionDialog.showConfirmDialog(AppFrame.frame,lb.getprompt_6(),lb.getprompt_0(),0);
                                    }else{
                                        rt.exec("open   /Applications/Mail.app");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Cleared after each launched entry, whatever its type.
                        PublicConfig.onlineforIE = false;
                    }
                }
            }
        }catch (Exception e) {
            // Failures while reading the file or launching an entry end up here, including an
            // IOException from the Windows application exec, which has no handler of its own.
            log.error("read Config.xml file fail : ["+e.toString()+"]");
        }
    }

}
