/*
 * Finds the modem's AT command port among the serial ports, opens a CommServer on it, asks for the
 * model and serial number, records the port in CommServerArray and MutiDeviceService, and drives
 * the main window's connection state. The single instance comes from getCommServerThread; run()
 * calls startPortCheck unless currentSystem is already Linux. startPortCheck loops forever in
 * windowCommServer (XP/2000) or macCommServer (Mac OS X), or scans once with linuxCommServer
 * (Linux). On Linux the JNotify watchers from addJNotify and addpppdJNotify set hasDevicefile and
 * pppdStatus, then call fileCreatedHandler or dialStatusUpdate on that instance. All of these
 * share static flags that several threads read and write, plus the instance fields portId,
 * hasDevice and cycleCounter.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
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

import javax.swing.ImageIcon;

import net.contentobjects.jnotify.JNotify;
import net.contentobjects.jnotify.JNotifyListener;

/**
 * 
 * 
 * 通讯服务线程
 * 
 * 该线程的作用在于：扫描串口，检测AT端口并启动对应的通讯服务。
 * 
 */
public class CommServerThread extends Thread
{
    static LogATConfig logger = Log.getATLog(CommServerThread.class);

    /**
     * 为true时暂停串口扫描
     */
    public static boolean queryDriverFlag = false;

    /**
     * macCommServer中判断是否已经通过串口开启后再次进行开启操作
     */
    public static boolean openPortIdFlag = false;

    /**
     * 是否有设备文件创建
     */
    public static volatile boolean hasDevicefile = false;

    /**
     * 是否进入睡眠模式
     */
    public static volatile boolean sleepMode = false;

    /**
     * Set to true in checkAtPort just before a second port that reports the same serial number as
     * a registered port is closed.
     */
    public static boolean linuxPortCloseFlag = false;

    /**
     * Shared registry of opened ports: servers holds the CommServer for each port name and mapBean
     * holds the CloseServerBean for each opened port.
     */
    public static CommServerArray commServers = CommServerArray.getCommServerArray();

    /**
     * Its initUI field is 0 until the first scan pass builds the UI, and is then set to 1;
     * linuxCommServer uses it to tell startup from later device events.
     */
    DeviceService deviceService = DeviceService.getInstance();

    /**
     * Static progress marker that only ever increases in this class: 0 means nothing is registered
     * yet, 1 means the first AT port and its model are stored, 2 means its serial number is
     * stored, and 3 means checkAtPort has run its duplicate-port pass. Because it never drops
     * back, the early registration steps run only for the first port that answers.
     */
    static int portStage = 0;

    /**
     * Used to close ports by name (portIdClose) and to run test on a port that has disappeared or
     * is being released.
     */
    DriveEvulsionSearch driveSearch = new DriveEvulsionSearch("close");

    /**
     * 判断当前电脑是否连接电话线
     */
    private InspectSystemDialUp inspect = null;

    /**
     * 当前系统的名称
     */
    public static String currentSystem = "";

    /**
     * These four names are compared with System property os.name without regard to case, and then
     * with currentSystem using exact equals.
     */
    public static final String xp = "Windows XP";

    public static final String win2000 = "Windows 2000";

    public static final String linux = "Linux";

    public static final String mac = "Mac OS X";

    /**
     * The instance methods putDevicePort and getAvilableDevicesPort go through this object, while
     * putDevice, curServer and devicesPortCorrescondMap are reached statically.
     */
    MutiDeviceService mutiDeviceService = MutiDeviceService.getMutiDeviceService();

    /**
     * Reassigned from AppFrame.getAppFrameInit() on every dialStatusUpdate call, so it always
     * points at the frame in use when the status changes.
     */
    AppFrame appFrame = null;

    /**
     * Disposed in the first scan pass (initUI == 0), right after the main UI is created.
     */
    SystemInitializationPrompt initPrompt = null;

    public String pin = "5";

    /**
     * Once true, windowCommServer stops scanning and only sleeps. It is set when two AT ports are
     * found, or on Linux when one is found and isDSFLOWRPT is "1".
     */
    public static volatile boolean allAtPortOpen = false;

    /**
     * Values used in this class: 0 after pppd or ip-up is seen (connected), 2 after it stops
     * (disconnected), 3 disables the connect button, and any other value goes to the default
     * branch of dialStatusUpdate.
     */
    public static volatile int pppdStatus = 2;//共分三种状态

    /**
     * Set to true by checkAtPort when an opened port gives no reply to AT+CGMM; this class never
     * resets it.
     */
    public static boolean isNotAtPort = false;//创建的串口是否为AT串口

    /**
     * The static JNotify callbacks and fileCreatedHandler call through this reference, so
     * getCommServerThread must have run before any watcher fires.
     */
    public static CommServerThread commServerThread = null;

    /**
     * Lazy singleton without synchronization: the prompt is stored only on the first call, and
     * later calls return the same instance whatever they pass.
     */
    public static CommServerThread getCommServerThread(SystemInitializationPrompt prompt)
    {
        if(commServerThread == null)
        {
            commServerThread = new CommServerThread(prompt);
            return commServerThread;
        }
        return commServerThread;

    }

    /**
     * Makes file-created threads run fileCreatedHandler one after another, so a burst of /dev
     * events cannot scan ports at the same time.
     */
    public static Object fileCreatedHandlerLock = new Object();

    /**
     * Runs on a new thread for each device-file event. It shows a "device found" dialog, then
     * polls: up to five rounds of a 500 ms sleep followed by linuxCommServer. It stops early once
     * the device file is gone or an AT port has been counted, and closes the dialog at the end.
     */
    public static void fileCreatedHandler()
    {
        synchronized(fileCreatedHandlerLock)
        {
            // Does nothing when the file has already been removed, or when an earlier run has
            // already found an AT port.
            if(hasDevicefile && DriveEvulsionSearch.atPortCount < 1)
            {
                DisconInfoPanel foundDeviceDialog = DisconInfoPanel.getDialInfoPanel(AppFrame.getAppFrameInit(), CustomizeInit.getLanguageBean().getDevice_Found());

                //等待多次检测是否有设备文件  
                int time = 0;
                // time counts rounds from 0 to 4, so at most five scans run. time only increases
                // after a sleep that was not interrupted, so an interrupted sleep repeats the
                // round.
                while (time <= 4)
                {
                    logger.info("----atPortCount : " + DriveEvulsionSearch.atPortCount + "hasDevicefile : " + hasDevicefile);
                    // Checked before sleeping, so a scan from the previous round that found the
                    // port ends the loop without another wait.
                    if(hasDevicefile == false || DriveEvulsionSearch.atPortCount >= 1)
                    {
                        logger.info("*** Out of device found ! ***");
                        break;
                    }

                    try
                    {
                        logger.info("Thread sleep after file created : " + time);
                        // A pending sleep mode is consumed here: the flag is cleared and this
                        // round waits an extra 6 s, giving 6.5 s in total.
                        if(sleepMode)
                        {
                            logger.info("The sleep mode is true");
                            sleepMode = false;
                            Thread.currentThread().sleep(6000);
                        }
                        Thread.currentThread().sleep(500);
                        time++;
                    }
                    catch(InterruptedException e)
                    {
                        logger.info(e.toString());
                    }

                    // 检查串口顺序  
                    logger.info("Start check port!");
                    // linuxCommServer takes getPortLock and returns at once after startup if the
                    // file is gone or an AT port already exists, so repeated calls are cheap.
                    commServerThread.linuxCommServer();
                }

                // The static instance reference is cleared after the dialog is disposed.
                foundDeviceDialog.dispose();
                foundDeviceDialog.instance = null;

                logger.info("fileCreatedHandler Finished");
                return;
            }
            else
            {
                logger.info("*** Out ! ***");
                return;
            }

        }

    }

    /**
     * Watches /dev without subtrees for create and delete events. Files named ttyUSB_utps_pcui or
     * huawei_mobile mark the device present, ttyUSB_utps_modem or huawei_mobile deleted mark it
     * gone, and huawei_ppp_up tracks the link. If addWatch throws, the stack trace is printed and
     * no watcher is active.
     */
    public static void addJNotify()
    {
        String path = "/dev/"; // 监听的目录  
        int mask = JNotify.FILE_CREATED | JNotify.FILE_DELETED;

        // 是否监听子目录  
        boolean watchSubtree = false;

        // 添加监听器  
        try
        {
            JNotify.addWatch(path, mask, watchSubtree, new JNotifyListener()
            {
                public void fileRenamed(int wd, String rootPath, String oldName, String newName)
                {
                }

                public void fileModified(int wd, String rootPath, String name)
                {
                }

                // Removal of the modem file or huawei_mobile clears hasDevicefile and atPortCount,
                // closes SMS dialogs, refreshes the UI and closes any open dial panel.
                public void fileDeleted(int wd, String rootPath, String name)
                {
                    if(name.equals("ttyUSB_utps_modem") || name.equals("huawei_mobile"))
                    {
                        logger.info("~~~~JNotify file Deleted() : wd #" + wd + " root = " + rootPath + ", " + name);
                        CommServerThread.hasDevicefile = false;

                        // Resetting the count to 0 lets the next created event pass the
                        // atPortCount < 1 check in fileCreatedHandler and makes linuxCommServer
                        // delete stale lock files again.
                        DriveEvulsionSearch.atPortCount = 0;

                        if(AppFrame.getInstance() != null)
                            SimMessageSendServer.shutdownJDialogAfterRemoveDevice(AppFrame.getInstance());

                        //刷新界面重新初始化  
                        Thread thFileDeleted = new Thread(new Runnable()
                        {
                            public void run()
                            {

                                try
                                {
                                    AppFrame frame = AppFrame.getAppFrameInit();
                                    frame.upload.setVisible(false);
                                    frame.uploadSpeed.setVisible(false);
                                    frame.download.setVisible(false);
                                    frame.downloadSpeed.setVisible(false);

                                    // In sleep mode the history file is not reread.
                                    if(sleepMode == false)
                                        PublicConfig.InformationItemArray = TextUtil.getMessageItems(XMLTool.getDocument(XMLTool.XML_PATH), PublicConfig.HISTORYFIELD);

                                    AppFrame.frame.refreshHtml_DialUp();
                                    AppFrame.frame.refreshHtml_SMS();

                                    Thread.currentThread().sleep(1000);
                                    DisconInfoPanel fileDeletedDialog = DisconInfoPanel.getDialInfoPanel(AppFrame.getAppFrameInit(), CustomizeInit.getLanguageBean().getDevice_Remove());

                                    Thread.currentThread().sleep(5000);

                                    fileDeletedDialog.dispose();
                                    fileDeletedDialog.instance = null;

                                }
                                catch(InterruptedException e)
                                {
                                    logger.info("Remove device refresh error.");
                                }

                            }
                        });

                        // In sleep mode the removal is handled without the refresh thread and its
                        // dialog.
                        if(sleepMode == false)
                            thFileDeleted.start();

                        // 处理异常 
                        try
                        {
                            // Any error while closing the dial panel is only logged, so the
                            // ip-down handling below still runs.
                            if(DialInfoPanel.instance != null)
                                DialInfoPanel.instance.close();
                        }
                        catch(Exception e)
                        {
                            logger.error("dispose the connect panel error when device file deleted:" + e.toString());
                        }
                    }

                    // ip-down
                    if(name.equals("huawei_ppp_up"))
                    {
                        // Deletion of huawei_ppp_up is handled as a disconnect, with status 2.
                        logger.info("~~~~ ip-down !~~~~");
                        pppdStatus = 2;
                        commServerThread.dialStatusUpdate();
                    }

                }

                // Creation of the modem file is only logged. The pcui port or huawei_mobile sets
                // hasDevicefile and hands the scan to a new thread, so the watcher is not blocked
                // while fileCreatedHandler waits and probes ports.
                public void fileCreated(int wd, String rootPath, String name)
                {
                    if(name.equals("ttyUSB_utps_modem"))
                        logger.info("~~~~JNotify file Created() : wd #" + wd + " root = " + rootPath + ", " + name);

                    if(name.equals("ttyUSB_utps_pcui") || name.equals("huawei_mobile"))
                    {
                        logger.info("~~~~JNotify file Created() : wd #" + wd + " root = " + rootPath + ", " + name);
                        CommServerThread.hasDevicefile = true;
                        Thread thFileCreated = new Thread()
                        {
                            public void run()
                            {
                                // 处理串口  
                                CommServerThread.fileCreatedHandler();
                            }
                        };
                        thFileCreated.start();

                    }

                    //ip-up
                    if(name.equals("huawei_ppp_up"))
                    {
                        logger.info("~~~~ ip-up !~~~~");
                        // Link up: status 0 updates the UI, and on Linux the first ip-up may also
                        // trigger the online-update check.
                        pppdStatus = 0;
                        commServerThread.dialStatusUpdate();

                        if(currentSystem.equals(linux))
                        {
                            commServerThread.autoCheckOnLineLinux();
                        }
                    }
                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Watches /var/run for ppp0.pid: its creation means status 0 and its deletion means status 2,
     * sent to dialStatusUpdate in the same way as the huawei_ppp_up events. The two watchers write
     * the same pppdStatus, so the last event wins.
     */
    public static void addpppdJNotify()
    {
        String path = "/var/run/"; // 监听的目录  
        int mask = JNotify.FILE_CREATED | JNotify.FILE_DELETED;

        // 是否监听子目录  
        boolean watchSubtree = false;

        // 添加监听器  
        try
        {
            JNotify.addWatch(path, mask, watchSubtree, new JNotifyListener()
            {
                public void fileRenamed(int wd, String rootPath, String oldName, String newName)
                {
                }

                public void fileModified(int wd, String rootPath, String name)
                {
                }

                public void fileDeleted(int wd, String rootPath, String name)
                {
                    if(name.equals("ppp0.pid"))
                    {
                        logger.info("**** pppd stopped ! ****");
                        pppdStatus = 2;
                        commServerThread.dialStatusUpdate();

                    }

                }

                public void fileCreated(int wd, String rootPath, String name)
                {
                    if(name.equals("ppp0.pid"))
                    {
                        logger.info("~~~~ pppd started !~~~~");
                        pppdStatus = 0;
                        commServerThread.dialStatusUpdate();

                        if(currentSystem.equals(linux))
                        {
                            commServerThread.autoCheckOnLineLinux();
                        }
                    }

                }
            });
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies pppdStatus onto the main frame: button text and enabled state, menu items, status
     * icon and traffic widgets. Any exception is printed, and then the dial-up HTML refresh at the
     * end is skipped too.
     */
    public void dialStatusUpdate()
    {
        CustomizeBean cb = CustomizeInit.getCustomizeBean();
        LanguageBean lb = CustomizeInit.getLanguageBean();
        appFrame = AppFrame.getAppFrameInit();
        // Status icon file names from CustomizeBean are resolved under config/images in the class
        // path.
        String imagePath = XMLTool.getClassPath() + "/config/images/";
        Object[] apn1;
        try
        {
            /**
             * 根据pppd状态更新连接界面
             */
            switch (pppdStatus)
            {
                // Connected: redial is turned off, a pending connect panel (checkButton) is closed
                // once, and the button is switched to "close connection" with the name "Success".
                case 0: //连接成功
                    TimerCall.redialFlag = false;
                    ShellDialog.shellDialogFlag = 0;

                    try
                    {
                        if(TimerCall.checkButton)
                        {
                            TimerCall.checkButton = false;
                            DialInfoPanel.instance.close();
                        }
                    }
                    catch(Exception e)
                    {
                        logger.error("TimerCall.statusCall is 0 ,dispose the connect panel :" + e.toString());
                    }

                    appFrame.connStatusFlag = false;
                    appFrame.dialUpFlag = true;
                    appFrame.connButton.setEnabled(true);
                    appFrame.disconnctMenuItem.setEnabled(true);
                    appFrame.connctMenuItem.setEnabled(false);
                    appFrame.connectStatusLabel.setIcon(new ImageIcon(imagePath + cb.getImages_connectStatus2()));
                    appFrame.upload.setVisible(true);
                    appFrame.uploadSpeed.setVisible(true);
                    appFrame.download.setVisible(true);
                    appFrame.downloadSpeed.setVisible(true);
                    String success = "Success";
                    appFrame.connButton.setName(success);

                    appFrame.connButton.setText(lb.getOperation_1_Close_Connect());

                    logger.info("the statusCall is 0,appFrame.connButton : " + appFrame.connButton.isEnabled() + "]");
                    if(appFrame.connButton.isEnabled() == true)
                    {
                        // 按钮可用时恢复正常背景色 
                        appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
                    }
                    break;

                // Disconnected: redial is turned on, scheduled statistics are cleared with the
                // counter n set to 0, traffic widgets are hidden, and the button goes back to
                // "connect".
                case 2://连接断开 

                    TimerCall.redialFlag = true;
                    ScheduledTask.clear();

                    apn1 = new String[2];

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
                    appFrame.connButton.setEnabled(true);
                    appFrame.disconnctMenuItem.setEnabled(false);
                    appFrame.connctMenuItem.setEnabled(true);
                    appFrame.connButton.setName("ok");

                    // 没有连接配置时禁用连接按钮
                    if(appFrame.connComboBox.getItemCount() > 0)
                    {
                        appFrame.connButton.setEnabled(true);
                        appFrame.connctMenuItem.setEnabled(true);
                    }
                    else
                    {
                        appFrame.connButton.setEnabled(false);
                        appFrame.connctMenuItem.setEnabled(false);
                    }

                    if(appFrame.connComboBox.getItemCount() > 0)
                    {
                        appFrame.connctMenuItem.setEnabled(true);
                    }
                    else
                    {
                        appFrame.connctMenuItem.setEnabled(false);
                    }

                    logger.info("the statusCall is 2,appFrame.connButton : " + appFrame.connButton.isEnabled() + "]");
                    // The normal background is restored only when the button ended up enabled.
                    if(appFrame.connButton.isEnabled() == true)
                    {
                        // 按钮可用时恢复正常背景色 
                        appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
                    }
                    appFrame.connectStatusLabel.setIcon(new ImageIcon(imagePath + cb.getImages_connectStatus()));
                    break;

                // Status 3 disables the connect button and gives it the "not chosen" background,
                // without touching the other controls.
                case 3:
                    TimerCall.redialFlag = false;
                    appFrame.connButton.setEnabled(false);

                    logger.info("the statusCall is 3,appFrame.connButton : " + appFrame.connButton.isEnabled() + "]");
                    if(appFrame.connButton.isEnabled() == false)
                    {
                        appFrame.connButton.setBackground(ChangeColor.getColor(cb.getButtonNotChooseBackGround()));
                    }
                    break;
                // Any status other than 0, 2 or 3 clears redial and statistics like a disconnect,
                // closes an open dial panel, enables the button and logs an error.
                default:
                    TimerCall.redialFlag = true;
                    ScheduledTask.clear();
                    if(DialInfoPanel.instance != null)
                    {
                        DialInfoPanel.instance.close();
                        appFrame.connButton.setEnabled(true);
                        logger.info("dispose the connect panel :" + DialInfoPanel.instance.isShowing());
                    }
                    logger.error("dialStatusUpdate error !!!");
                    break;
            }

            AppFrame.frame.refreshHtml_DialUp();

        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rereads the online-update flag from the config XML each time. AutoRunAdapter.excute runs
     * only when the flag is "true" and IsFirstAutoCheck is still set; the flag is cleared first,
     * so later link-up events do not run it again.
     */
    public void autoCheckOnLineLinux()
    {
        try
        {
            PublicConfig.OnlineUpdateFlag = Tools.getConfigValueFromXML(ConfigInterface.CONFIG_PATH, ConfigInterface.ONLINEUPDATE_NODEPATH, ConfigInterface.ONLINEUPDATE_NAME);

            if("true".equals(PublicConfig.OnlineUpdateFlag))
            {
                if(PublicConfig.IsFirstAutoCheck == true)
                {
                    PublicConfig.IsFirstAutoCheck = false;
                    AutoRunAdapter.excute();
                }

            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

    }

    /**
     * 启动前检查modem和pcui设备是否已被占用；
     * 如果被占用，询问用户是否断开已有连接，取消则退出程序。
     * @param frame
     */
    public static void checkDialStatusBeforeStartup(SystemInitializationPrompt frame)
    {
        // Customization and language data are loaded first because the in-use dialog below takes
        // its text from LanguageBean; failures are logged and startup goes on.
        try
        {
            CustomizeInit.getInitProt();
        }
        catch(Exception e1)
        {
            e1.printStackTrace();
        }

        CustomizeInit instance = CustomizeInit.getCustomizeInit();
        try
        {

            instance.AllCustomizeInit();
        }
        catch(Exception e)
        {
            logger.error(e.toString());
        }

        String defaultLanguage = LanguageSelect.getdefaultLanguage();
        LanguageSelect.setLanguageType(instance, defaultLanguage);

        CustomizeInit.getCustomizeBean();
        LanguageBean lb = CustomizeInit.getLanguageBean();
        lb.getApplication_salver_MouseRighKeytMenu_AboutMobilePartner();

        Tools.getFunctionParameterList();

        // shell holds the exit code of SHELL_TEST_FILE. 1 means the device is in use (logged as
        // such), and 0 and 2 do not bring up the dialog. It stays 0 if the script cannot start.
        int shell = 0;
        Runtime run = Runtime.getRuntime();
        String cmd[] = new String[2];

        cmd[0] = PublicConfig.SHELL_TEST_FILE;
        cmd[1] = "/dev/ttyUSB_utps_modem";

        try
        {
            // waitFor blocks until the script exits. Later calls return the same exit code, so the
            // three tests read one value.
            Process proce = run.exec(cmd);
            if(proce.waitFor() == 0)
                shell = 0;

            if(proce.waitFor() == 1)
            {
                shell = 1;
                logger.info("checkDialStatusBeforeStartup, modem is used");
            }

            if(proce.waitFor() == 2)
                shell = 2;
        }
        catch(IOException e)
        {
            logger.info("IOException, checkDialStatusBeforeStartup error : " + e.toString());
        }
        catch(InterruptedException e)
        {
            logger.info("InterruptedException, checkDialStatusBeforeStartup error : " + e.toString());
        }

        // The pcui device is checked only if the modem check returned 0. For example, a modem
        // result of 1 skips it and goes straight to the dialog.
        if(shell == 0)
        {
            cmd[1] = "/dev/ttyUSB_utps_pcui";

            try
            {
                Process proce = run.exec(cmd);
                if(proce.waitFor() == 0)
                    shell = 0;

                if(proce.waitFor() == 1)
                {
                    shell = 1;
                    logger.info("checkDialStatusBeforeStartup, pcui is used");
                }

                if(proce.waitFor() == 2)
                    shell = 2;
            }
            catch(IOException e)
            {
                logger.info("IOException, checkDialStatusBeforeStartup error : " + e.toString());
            }
            catch(InterruptedException e)
            {
                logger.info("InterruptedException, checkDialStatusBeforeStartup error : " + e.toString());
            }
        }

        logger.info("checkDialStatusBeforeStartup, shell : " + shell);

        // Only exit code 1 asks the user. Answer 0 (OK) runs SHELL_KILL_FILE_USER on the modem
        // without waiting, then on pcui and waits for that one. Any other answer ends the JVM.
        if(1 == shell)
        {
            Object[] obj =
            { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
            String message = lb.getModem_Occupied();
            String title = "";

            int i = Tools.showCheckMessage(frame, message, title, null, obj, obj[0].toString());

            logger.info("checkDialStatusBeforeStartup, showMessage : " + i);

            if(i == 0)
            {
                logger.info("Disconnect?, OK");

                cmd[0] = PublicConfig.SHELL_KILL_FILE_USER;
                cmd[1] = "/dev/ttyUSB_utps_modem";

                try
                {
                    run.exec(cmd);
                }
                catch(IOException e)
                {
                    logger.info("kill the connect is error,which connected is by shell");
                }

                cmd[1] = "/dev/ttyUSB_utps_pcui";

                try
                {
                    Process proce = run.exec(cmd);
                    proce.waitFor();
                }
                catch(IOException e)
                {
                    logger.info("kill the connect is error,which connected is by shell");
                }
                catch(InterruptedException e)
                {
                    logger.info("InterruptedException, checkDialStatusBeforeStartup error : " + e.toString());
                }
            }
            else
            {
                // 取消则关闭程序
                logger.info("Disconnect?, cancel");
                System.exit(0);
            }

        }

    }

    /**
     * Private, so instances come only from getCommServerThread.
     */
    private CommServerThread(SystemInitializationPrompt prompt)
    {
        this.initPrompt = prompt;
    }

    /**
     * Registers a handler with ShutdownHook that runs when a shutdown signal arrives. It may stop
     * pppd, then closes the current server's port and sets sleepMode.
     */
    public void installShutdownHook()
    {
        ShutdownHook.install(new ShutdownHook.IHandler()
        {
            public void shutdown(String signal_name)
            {
                logger.info("$$$$$$$$$ Get shutdown event : " + signal_name + " $$$$$$$$");

                DriveEvulsionSearch d = new DriveEvulsionSearch("test");

                //如果拨号时候调用shell命令，则在关闭的适合也要调用shell的命令  
                if(PublicConfig.isDSFLOWRPT.equals("1"))
                {
                    Runtime run = Runtime.getRuntime();
                    String cmd[] = new String[2];
                    cmd[0] = PublicConfig.SHELL_PPP_OFF;
                    cmd[1] = "/dev/ttyUSB_utps_modem";
                    try
                    {
                        run.exec(cmd);
                    }
                    catch(IOException e)
                    {
                        logger.info("kill the connect is error,which connected is by shell");
                    }
                }

                // The port is closed only when there is a current server with a known port name.
                if((MutiDeviceService.curServer != null) && (MutiDeviceService.curServer.portIDStr != null))
                {
                    d.portIdClose(MutiDeviceService.curServer.portIDStr);
                    d.test(MutiDeviceService.curServer.portIDStr);
                }

                // With sleepMode set, a later device-file deletion skips the UI refresh, the next
                // fileCreatedHandler round waits 6 s longer, and macCommServer idles.
                sleepMode = true;

                logger.info("$$$$$$$$$ Get shutdown event : Close port finished $$$$$$$$");

                logger.info("$$$$$$$$$ Get shutdown event :finished $$$$$$$$");
            }
        });
    }

    /**
     * curServer信息初始化
     * 
     * 该方法用于在程序进行初始化的时候，对服务信息进行初始化。
     * 
     * @param server 当前服务信息
     */
    private void curServerInit(CommServer server)
    {
        // 关闭回显  
        server.test(new OutgoingMessage("ATE0" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 5);
        // 设置运营商信息格式  
        server.test(new OutgoingMessage("AT+cops=3,2" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 5);

        // 进行AT^HS命令查询  
        IncomingMessage testMsgTemp = null;
        // flag becomes true once an AT^HS reply parses. intFlag goes up by exactly one per pass,
        // and the loop breaks when it exceeds 10, so at most 11 AT^HS queries are sent.
        boolean flag = false;
        int intFlag = 0;
        while( !flag)
        {
            // Probing stops at once if the Mac port is no longer marked open or the Linux device
            // file has disappeared.
            if(((currentSystem.equals(mac)) && !openPortIdFlag) || ((currentSystem.equals(linux)) && !hasDevicefile))
            {
                break;
            }

            // Each command is sent as text plus carriage return, char 26 (Ctrl-Z) and "z"; the
            // second argument of test is its wait limit.
            testMsgTemp = server.test(new OutgoingMessage("AT^HS=0,0" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 10);
            // A null or ERROR reply counts as an attempt, then waits 2 s and retries through
            // continue, so every attempt counts toward the limit.
            if(testMsgTemp == null || (testMsgTemp.getContent() != null && testMsgTemp.getContent().contains("ERROR")))
            {
                if((++intFlag) > 10)
                {
                    break;
                }
                try
                {
                    Thread.sleep(2000);
                    continue;
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                    continue;
                }
            }
            try
            {
                // 对命令结果进行处理  
                String hs = testMsgTemp.getContent();
                // The reply is cut before "OK", then after "^HS:", and the fourth comma field is
                // taken. For example, "^HS:12345678,0,1,0,0\r\n\r\nOK" becomes "12345678,0,1,0,0",
                // whose field [3] is "0", so the type is WCDMA. A reply without "OK" or with fewer
                // than four fields throws, and the attempt is counted.
                hs = hs.substring(0, hs.indexOf("OK")).trim();
                hs = hs.substring(hs.indexOf("^HS:") + 4).trim();
                hs = hs.split(",")[3].trim();
                if("0".equals(hs))
                {
                    // WCDMA模式  
                    DeviceCommService.productType = "WCDMA";
                }
                else
                {
                    // CDMA模式  
                    DeviceCommService.productType = "CDMA";
                    // productType is already set to CDMA when this reply arrives. A null SYSINFO
                    // reply throws here, so flag stays false and AT^HS is asked again.
                    testMsgTemp = server.test(new OutgoingMessage("AT^SYSINFO" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 10);
                    String receiveContext = testMsgTemp.getContent();
                    receiveContext = TextUtil.replaceStr(receiveContext, "^SYSINFO:", "");

                    // 按“,”把字符串拆分，根据第5个字段判断SIM卡是否需要PIN  
                    String[] vContent = receiveContext.split(",");
                    // The prefix is removed before splitting, so field [4] is the fifth value. For
                    // example, "2,3,0,4,240" gives "240" and simNeedPIN becomes false. With fewer
                    // than five fields, simNeedPIN keeps its old value.
                    if(vContent.length >= 5 && vContent[4].indexOf("240") > -1)
                    {
                        PublicConfig.simNeedPIN = false;
                    }
                    else if(vContent.length >= 5)
                    {
                        PublicConfig.simNeedPIN = true;
                    }

                    // Field value "1" sets isCDMAONLY. Any other non-zero value clears it.
                    if("1".equals(hs))
                    {
                        // CDMA ONLY模式  
                        PublicConfig.isCDMAONLY = true;
                    }
                    else
                    {
                        // CDMA,GSM自动模式  
                        PublicConfig.isCDMAONLY = false;
                    }

                }
                flag = true;

            }
            catch(Exception e)
            {
                logger.info("DeviceCommService.productType=" + DeviceCommService.productType);
            }
            // Shared by successful and failed parses: a successful pass has flag set and leaves
            // through the loop condition, and a failed parse counts as one attempt.
            if((++intFlag) > 10)
            {
                break;
            }

        }
        logger.info("DeviceCommService.productType=" + DeviceCommService.productType);
    }

    static final String path = XMLTool.getClassPath() + "/lib/HWActivator.out";

    static final String pathBysleephandler = XMLTool.getClassPath() + "/lib/sleephandler";

    static final String pathByExecute = XMLTool.getClassPath() + "/lib";

    /**
     * Set when Sleeping.txt is found and cleared when PowerOn.txt is found. While it is true,
     * macCommServer does not open a new server.
     */
    static boolean macFlag = false;

    public void callhuaweiAct(String action)
    {

        String cmd[] = new String[3];
        cmd[0] = path;
        cmd[1] = pathByExecute;
        cmd[2] = action;
    }

    /**
     * Hands the sleephandler path and the lib directory to a FileRunnable, which runs on a new
     * thread at maximum priority, and returns at once.
     */
    public void callhuaweisleephandler()
    {

        String cmd[] = new String[2];
        cmd[0] = pathBysleephandler;
        cmd[1] = pathByExecute;

        //启动新线程        
        FileRunnable fr = new FileRunnable(cmd);
        Thread thr = new Thread(fr);
        thr.setPriority(Thread.MAX_PRIORITY);
        thr.start();
    }

    /**
     * 处理休眠和唤醒的标志文件
     */
    private void callsleephandler()
    {
        // Each time Sleeping.txt is found it is deleted, an active dial connection (statusCall 0)
        // is disconnected, and CanSleep.txt is created in the lib directory. When a current server
        // exists, the file is created only after dd.test on its port has returned.
        File fileC = new File(pathByExecute, "Sleeping.txt");
        if(fileC.exists())
        {
            fileC.delete();
            macFlag = true;

            //休眠时候关闭拨号连接 
            if(TimerCall.statusCall == 0)
            {
                ScheduledTask.stopScheduledTask();
                String success = "Success";
                ShellDialog dis = ShellDialog.getShellDialog();
                dis.discon(success);
            }

            // 休眠时候关闭串口的读取  
            if(null != MutiDeviceService.curServer)
            {
                Thread thr = new Thread(new Runnable()
                {
                    public void run()
                    {
                        DriveEvulsionSearch dd = new DriveEvulsionSearch("");
                        dd.test(MutiDeviceService.curServer.portIDStr);
                        File fileCanSleep = new File(pathByExecute + "/CanSleep.txt");
                        try
                        {
                            fileCanSleep.createNewFile();
                        }
                        catch(IOException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });

                thr.start();
            }
            else
            {
                File fileCanSleep = new File(pathByExecute + "/CanSleep.txt");
                try
                {
                    fileCanSleep.createNewFile();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // PowerOn.txt is deleted and clears macFlag, so the Mac scan may open the port again.
        File filePowerOn = new File(pathByExecute, "PowerOn.txt");
        if(filePowerOn.exists())
        {
            filePowerOn.delete();
            macFlag = false;
        }
    }

    public void run()
    {

        // Linux下由设备文件监听触发扫描，不在此处扫描  
        if( !currentSystem.equals(linux))
        {
            // On Linux scanning is driven by device-file events, so nothing is scanned here once
            // currentSystem is Linux.
            startPortCheck();
        }
    }

    /**
     * 创建扫描串口线程
     * 
     * 搜索串口，与设备建立链接后查询设备信息，建立通讯服务。
     * 
     * 这里要考虑到linux与MAC的系统机制，进行分类处理。
     * 
     */
    public void startPortCheck()
    {

        File f;
        // os.name must match one of these strings exactly, ignoring case. Any other value matches
        // neither this branch nor the Mac branch below, and the method returns without scanning.
        if(System.getProperties().getProperty("os.name").equalsIgnoreCase(linux) || System.getProperties().getProperty("os.name").equalsIgnoreCase(xp) || System.getProperties().getProperty("os.name").equalsIgnoreCase(win2000))
        {
            // 得到当前系统名称  
            if(System.getProperties().getProperty("os.name").equalsIgnoreCase(linux))
                currentSystem = linux;
            if(System.getProperties().getProperty("os.name").equalsIgnoreCase(xp))
                currentSystem = xp;
            if(System.getProperties().getProperty("os.name").equalsIgnoreCase(win2000))
                currentSystem = win2000;

            logger.info("currentSystem is=" + currentSystem);

            f = new File("/dev/ttyUSB_utps_pcui");

            // hasDevicefile starts from whether /dev/ttyUSB_utps_pcui exists; linuxCommServer and
            // curServerInit read it later.
            hasDevicefile = f.exists();
            logger.info("hasDevicefile =" + hasDevicefile + "f.exists =" + f.exists());

            // 重置sleep状态  
            sleepMode = false;

            // linuxCommServer scans once and returns. windowCommServer never returns, so this
            // thread stays in its loop.
            if(currentSystem.equals(linux))
                linuxCommServer();
            else
                windowCommServer();

        }

        // Mac OS X is handled by macCommServer, which also loops forever.
        if(System.getProperties().getProperty("os.name").equalsIgnoreCase(mac))
        {
            currentSystem = mac;
            logger.info("currentSystem is=" + currentSystem);

            macCommServer();
        }
    }

    /**
     * Endless polling loop for the single Mac port /dev/tty.HUAWEIMobile-Pcui. Each pass finds the
     * port, opens a CommServer when none is current, identifies the modem, and registers it. It
     * also builds the UI on the first pass and then sleeps before the next pass.
     */
    public void macCommServer()
    {
        logger.info("load method macCommServer()");
        while (true)
        {
            // While paused, the loop only sleeps in 5 s steps.
            if(queryDriverFlag)
            {
                try
                {
                    Thread.currentThread().sleep(5000);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
                continue;
            }

            // In sleep mode the loop waits in 0.5 s steps until sleepMode is cleared.
            if(sleepMode && currentSystem.equals(mac))
            {
                try
                {
                    Thread.currentThread().sleep(500);
                }
                catch(InterruptedException e)
                {
                    e.printStackTrace();
                }
                continue;
            }

            // Both values are reset at the top of each pass. cycleCounter is 1 by the end of a
            // pass unless a found device sets it to 0, so a pass with no device waits 100 ms plus
            // 1 s.
            int cycleCounter = 0;
            boolean hasDevice = false;

            cycleCounter++;
            // Only the serial port with this exact name is kept, and the search stops when it is
            // found, so the list holds zero or one entry.
            Enumeration portList1 = CommPortIdentifier.getPortIdentifiers();
            List list = new ArrayList();
            boolean huaweiPortFlag = false;
            while (portList1.hasMoreElements())
            {
                CommPortIdentifier portId = (CommPortIdentifier) portList1.nextElement();
                //增加对于如果串口已经没有的情况  
                if((portId.getPortType() == CommPortIdentifier.PORT_SERIAL) && (portId.getName().equals("/dev/tty.HUAWEIMobile-Pcui")))
                {
                    list.add(portId.getName());
                    huaweiPortFlag = true;
                    break;
                }

            }

            // WriteTimerefreshTree is called throughout the pass whenever statusCall is 0, that
            // is, while a dial connection is active.
            if(TimerCall.statusCall == 0)
            {
                ScheduledTask.WriteTimerefreshTree();
            }

            logger.info("the list of scan port = " + list.toString());

            // 如果串口挂断，也需要采取相应的措施    
            if(huaweiPortFlag == false)
            {
                if(AppFrame.frame != null)
                {

                    if(null != MutiDeviceService.curServer && openPortIdFlag == true)
                        driveSearch.test("/dev/tty.HUAWEIMobile-Pcui");
                }
            }

            if(list.size() > 0)
            {
                for (int j = list.size() - 1; j >= 0; j--)
                {

                    CommPortIdentifier portId = null;
                    try
                    {
                        // The port is looked up again; if it has gone since the enumeration, it is
                        // skipped.
                        portId = CommPortIdentifier.getPortIdentifier(list.get(j).toString());
                    }
                    catch(NoSuchPortException e3)
                    {
                        logger.info("NoSuchPortException " + e3.toString());
                        continue;
                    }
                    // 创建串口 启动线程 进行初始查询  
                    if(TimerCall.statusCall == 0)
                    {
                        ScheduledTask.WriteTimerefreshTree();
                    }
                    if(((portId.getPortType() == CommPortIdentifier.PORT_SERIAL) && portId.getName().toLowerCase().equalsIgnoreCase("/dev/tty.HUAWEIMobile-Pcui")))
                    {
                        // 串口刚被关闭时先等待  
                        if(DriveEvulsionSearch.isClosePort)
                        {
                            try
                            {
                                Thread.sleep(4000);
                            }
                            catch(Exception e)
                            {
                            }
                            DriveEvulsionSearch.isClosePort = false;
                        }

                        // A new server is opened only when there is no current server and the Mac
                        // is not asleep, and either the port is free or this class has not marked
                        // it open.
                        if(( !portId.isCurrentlyOwned() || !openPortIdFlag) && macFlag == false && (null == MutiDeviceService.curServer))
                        {
                            CommServer server = null;
                            CloseServerBean closeServerBean = null;
                            try
                            {
                                // When the port is in use, the server stored in
                                // DriveEvulsionSearch.saveCommServer is reused. Other open errors
                                // skip the port until the next pass.
                                server = new CommServer(portId);
                                server.portIDStr = portId.getName();
                                openPortIdFlag = true;
                                DriveEvulsionSearch.closePortFlag = false;
                                SmsConfigInfo.smsReadAfterState = false;
                            }
                            catch(PortInUseException e1)
                            {
                                e1.printStackTrace();
                                logger.info(e1.toString());

                                server = DriveEvulsionSearch.saveCommServer;
                                server.portIDStr = portId.getName();
                                openPortIdFlag = true;
                                DriveEvulsionSearch.closePortFlag = false;
                                SmsConfigInfo.smsReadAfterState = false;
                            }
                            catch(IOException e1)
                            {
                                logger.info(e1.toString());
                                continue;
                            }
                            catch(TooManyListenersException e1)
                            {
                                logger.info(e1.toString());
                                continue;
                            }
                            catch(UnsupportedCommOperationException e1)
                            {
                                logger.info(e1.toString());
                                continue;
                            }

                            //该串口还没有通讯服务时，启用新线程运行服务  
                            if(commServers.servers.get(server.portIDStr) == null)
                            {
                                Thread serverThread = new Thread(server);
                                serverThread.start();
                                closeServerBean = new CloseServerBean();
                                closeServerBean.setInputStream(server.inputStream);
                                closeServerBean.setOutputStream(server.outputStream);
                                closeServerBean.setSerialPort(server.serialPort);
                                closeServerBean.setThread(serverThread);
                                // AT+CGMM is sent up to seven times (one try plus six retries)
                                // until some reply arrives.
                                IncomingMessage testMsg = server.test(new OutgoingMessage("AT+CGMM" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 3);
                                int i = 0;
                                while (i < 6 && testMsg == null)
                                {
                                    testMsg = server.test(new OutgoingMessage("AT+CGMM" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 3);
                                    i++;
                                }

                                if(testMsg != null)
                                {
                                    //取的modem的类型，然后放在map中  
                                    String temp = testMsg.getContent();

                                    if(commServers.servers.get(server.portIDStr) == null)
                                    {

                                        // The echoed command and the trailing OK are removed. For
                                        // example, "AT+CGMM\r\nABC123\r\n\r\nOK" becomes "ABC123",
                                        // which is stored as the device model.
                                        if(temp.indexOf("AT+CGMM") > -1)
                                        {
                                            temp = temp.substring(temp.indexOf("AT+CGMM") + 7, temp.length()).trim();
                                        }
                                        if(temp.indexOf("OK") > -1)
                                        {
                                            temp = temp.substring(0, temp.indexOf("OK")).trim();
                                        }

                                        // Only the first port that answers is put into commServers
                                        // and mapBean and given a model entry; portStage then
                                        // moves to 1.
                                        if(portStage == 0)
                                        {
                                            commServers.put(server, server.portIDStr);
                                            commServers.mapBean.put(server.portIDStr, closeServerBean);

                                            portStage = 1;
                                            try
                                            {
                                                MutiDeviceService.putDevice(portId.getName(), temp);
                                            }
                                            catch(Exception e1)
                                            {
                                                logger.info(e1.toString());
                                            }
                                        }

                                    }

                                    //当前服务为空  
                                    if(MutiDeviceService.curServer == null)
                                    {
                                        curServerInit(server);
                                        String receiveContext = "";
                                        String intCDMARSSI = "";
                                        OutgoingMessage outMsg = null;
                                        IncomingMessage inMsg = null;
                                        String at = "";
                                        try
                                        {

                                            at = "AT+CFUN?" + '\r';
                                            outMsg = new OutgoingMessage();

                                            outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

                                            inMsg = server.test(outMsg, 30);
                                            receiveContext = inMsg.getContent();

                                            if(receiveContext.indexOf("0") > -1)
                                            {
                                                try
                                                {
                                                    String sendFun = Tools.getConfigValueFromXML("config/data/Config.xml", "utpsdoc/function/item", "SendCfun");
                                                    if(sendFun.equals("true"))
                                                    {
                                                        server.test(new OutgoingMessage("AT+CFUN=1" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 5);
                                                    }
                                                }
                                                catch(Exception e1)
                                                {
                                                    e1.printStackTrace();
                                                }
                                            }

                                        }
                                        catch(Exception e1)
                                        {
                                            e1.printStackTrace();
                                        }
                                        MutiDeviceService.curServer = server;
                                        PublicConfig.device = "true";
                                    }

                                    // The server is marked started and allowed to send, whether or
                                    // not it became curServer.
                                    server.isStart = true;
                                    server.isAllowSend = true;
                                    hasDevice = true;
                                    cycleCounter = 0;

                                    // The AT+CGSN reply is trimmed in the same way. For example,
                                    // "AT+CGSN\r\n123456789012345\r\n\r\nOK" gives
                                    // "123456789012345". The serial number is stored against the
                                    // port only while portStage is 1.
                                    IncomingMessage testMsg2 = server.test(new OutgoingMessage("AT+CGSN" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 30);
                                    if(testMsg2 != null)
                                    {
                                        String imsi = testMsg2.getContent();
                                        String name = portId.getName();

                                        if(TimerCall.statusCall == 0)
                                        {
                                            ScheduledTask.WriteTimerefreshTree();
                                        }

                                        logger.info("the imsi of " + name + " is " + imsi);
                                        //去掉多余的信息  
                                        if(imsi.indexOf("+GSN:") > -1)
                                        {
                                            imsi = imsi.substring(imsi.indexOf("+GSN:") + 5, imsi.length());
                                        }

                                        if(imsi.indexOf("AT+CGSN") > -1)
                                        {
                                            imsi = imsi.substring(imsi.indexOf("AT+CGSN") + 7, imsi.length());
                                        }

                                        if(imsi.indexOf("OK") > -1)
                                        {
                                            imsi = imsi.substring(0, imsi.indexOf("OK")).trim();
                                        }

                                        if(portStage == 1)
                                        {
                                            mutiDeviceService.putDevicePort(name, imsi);
                                            portStage = 2;
                                        }

                                    }
                                }
                                else
                                {
                                    //如果查询的结果为空  
                                    if(TimerCall.statusCall == 0)
                                    {
                                        ScheduledTask.WriteTimerefreshTree();
                                    }

                                    logger.info(server.portIDStr + " cha xun jie guo wei kong");
                                    try
                                    {
                                        if(null != server)
                                        {
                                            openPortIdFlag = false;
                                            DriveEvulsionSearch.closePortFlag = true;
                                            SmsConfigInfo.smsReadAfterState = true;

                                            server.macClose();
                                        }

                                    }
                                    catch(Exception e2)
                                    {
                                        logger.info("CommServerThread server.macClose : [" + e2.toString() + "]");
                                    }
                                }
                            }
                            else
                            {
                                hasDevice = true;
                            }
                        }
                    }
                }
            }
            else
            { //如果扫描到的串口列表为空

                try
                {
                    Thread.currentThread().sleep(2000);
                }
                catch(InterruptedException e1)
                {
                    logger.info(e1.toString());
                }
            }

            if(TimerCall.statusCall == 0)
            {
                ScheduledTask.WriteTimerefreshTree();

            }

            logger.info("commServers.servers.size() = " + commServers.servers.size());
            // First pass only: the main UI is built, the prompt is closed, and device and SIM info
            // are loaded. NothingDriveInitProt runs if no port was found. A 2 s statistics timer
            // is started, and on Mac the dial-up inspection thread starts once, guarded by
            // dialUpStatus.
            if(deviceService.initUI == 0)
            {
                SimMessageSendServer.findDeviceInit();
                new UIInit();
                initPrompt.dispose();

                SimMessageSendServer.initDeviceAndSimCardInfo();

                if(TimerCall.statusCall == 0)
                {
                    ScheduledTask.WriteTimerefreshTree();
                }

                logger.info("end main from the MobilePartner");

                deviceService.initUI = 1;

                // Invoke handler when AT port is not found in installation
                if(MutiDeviceService.curServer == null)
                {
                    DriveEvulsionSearch.NothingDriveInitProt();
                }

                //开启获取当前流量的线程
                Timer timerFlowRefresh = new Timer();
                TimerTask timerTaskFlowRefresh = new TimerTask()
                {
                    public void run()
                    {
                        System.err.println("___________________1111111______________________");
                        ScheduledTask.getScheduledTask().runFun();
                    }
                };
                timerFlowRefresh.schedule(timerTaskFlowRefresh, 1L, 2000L);

                //当前系统是MAC操作系统并且判断当前电脑是否连接电话线
                if(currentSystem.equals(mac))
                {

                    AppFrame appFrame = AppFrame.getAppFrameInit();

                    //判断当前电脑是否有线连接，或者没有线连接，在主线程中只执行一次
                    if(AppFrame.dialUpStatus == 0)
                    {
                        AppFrame.dialUpStatus++;
                        inspect = new InspectSystemDialUp(appFrame);
                        Thread thread = new Thread(inspect);
                        thread.start();
                    }
                }
            }

            // A pass with no device waits 100 ms plus 1 s. A pass with a device waits 1 s plus 1
            // s.
            if( !hasDevice)
            {
                try
                {
                    if(cycleCounter == 1)
                    {
                        Thread.currentThread().sleep(100);
                    }
                    else if(cycleCounter == 2)
                    {
                        Thread.currentThread().sleep(200);
                    }
                }
                catch(InterruptedException e)
                {
                    logger.info(e.toString());
                }
            }
            else
            {
                try
                {
                    cycleCounter = 0;
                    Thread.currentThread().sleep(1000);
                }
                catch(InterruptedException e)
                {
                    logger.info(e.toString());
                }
            }
            try
            {
                Thread.currentThread().sleep(1000);
            }
            catch(InterruptedException e)
            {
                logger.info(e.toString());
            }
        }

    }

    /**
     * Set by windowCommServer and linuxCommServer just before they call checkAtPort, which opens
     * and probes whatever port this field holds.
     */
    CommPortIdentifier portId = null;

    /**
     * linuxCommServer holds this lock for its whole scan, so event threads and the startup call
     * never probe ports at the same time.
     */
    public static Object getPortLock = new Object();

    /**
     * Set to true by checkAtPort when it finds or already has a server; the scan loops read it to
     * pick their sleep time.
     */
    boolean hasDevice;

    int cycleCounter;

    /**
     * windows系统下的服务的初始化
     * 
     * 通信服务的初始化，扫描com_n端口，在这里判断是否存在，进行通信的初始化操作。
     * 
     */
    public void windowCommServer()
    {
        logger.info("load method windowCommServer()");
        boolean deviceFlag = false;
        boolean saveDeviceFlag = false;
        boolean updateTreeFlag = false;
        Map map1 = null;
        while (true)
        {
            logger.info("start update the device if it is necessary : " + queryDriverFlag + "] and the at port is open : " + allAtPortOpen + "]");
            logger.info("and the map1 is :" + map1 + "] and the PublicConfig.isDSFLOWRPT is :" + PublicConfig.isDSFLOWRPT + "]");
            // On Linux with only one AT port and no shell dialing, allAtPortOpen is cleared so
            // scanning resumes to find the second port.
            if((System.getProperties().getProperty("os.name").equalsIgnoreCase(linux)) && (DriveEvulsionSearch.atPortCount == 1) && ( !PublicConfig.isDSFLOWRPT.equals("1")))
            {
                allAtPortOpen = false;
            }

            // Ports are scanned only when scanning is not paused and not all AT ports are open.
            // Otherwise the pass just sleeps 5 s.
            if(( !queryDriverFlag) && ( !allAtPortOpen))
            {
                // On Linux the flag can be set here, but this pass still scans because the check
                // happens inside the branch.
                if(System.getProperties().getProperty("os.name").equalsIgnoreCase(linux))
                {
                    if((System.getProperties().getProperty("os.name").equalsIgnoreCase(linux)) && DriveEvulsionSearch.atPortCount >= 2)
                    {
                        allAtPortOpen = true;
                    }
                    if((System.getProperties().getProperty("os.name").equalsIgnoreCase(linux)) && DriveEvulsionSearch.atPortCount >= 1 && PublicConfig.isDSFLOWRPT.equals("1"))
                    {
                        allAtPortOpen = true;
                    }
                }

                logger.info("end update the device if it is necessary");
                String strlistPort = "";
                //删除已存在的Success.txt  
                File fileC = new File(pathByExecute, "Success.txt");
                if(fileC.exists())
                {
                    fileC.delete();
                    try
                    {
                        Thread.sleep(500);
                    }
                    catch(InterruptedException e)
                    {
                        logger.info("delete the file error:" + e.toString());
                        e.printStackTrace();
                    }
                }
                logger.info("end delete the file of huawei if it is exist");

                // 得到可管理的串口列表，串口名字及类型可以在CommPortIdentifier源码中看出  
                logger.info("start get the port");
                // The comma-joined serial names are used only to check whether any ttyUSB port
                // exists.
                Enumeration portList1 = CommPortIdentifier.getPortIdentifiers();
                logger.info("end get the port" + portList1);

                while (portList1.hasMoreElements())
                {
                    CommPortIdentifier portId = (CommPortIdentifier) portList1.nextElement();
                    if(portId.getPortType() == CommPortIdentifier.PORT_SERIAL)
                    {
                        strlistPort = strlistPort + portId.getName() + ",";
                    }
                }

                Enumeration portList;
                List list = new ArrayList();
                logger.info("the strlistPort of scan port = " + strlistPort);

                // On Linux the ports are listed only if a ttyUSB port exists. On XP and 2000 they
                // are always listed.
                if((strlistPort.toUpperCase().indexOf("TTYUSB") > -1) || (currentSystem.equals(xp)) || (currentSystem.equals(win2000))) //if the os is linux ,add into 
                {

                    if(MutiDeviceService.curServer == null && currentSystem.equals(linux))
                    {
                        logger.info("-----------------------------------------");
                        logger.info("start call the callhuaweiAct");
                        logger.info("end call the callhuaweiAct");
                        logger.info("-----------------------------------------");
                    }
                    // 得到可管理的串口列表，串口名字及类型可以在CommPortIdentifier源码中看出  
                    portList = CommPortIdentifier.getPortIdentifiers();
                    while (portList.hasMoreElements())
                    {
                        CommPortIdentifier portId = (CommPortIdentifier) portList.nextElement();
                        if(portId.getPortType() == CommPortIdentifier.PORT_SERIAL)
                        {
                            list.add(portId.getName());

                        }
                    }
                    // 对串口列表进行排序  
                    Collections.sort(list);
                    logger.info("list after compositor Collections.sort:" + list);

                    // 把编号最大的串口移到列表最后  
                    if(list.size() > 0)
                    {
                        String temp = "";
                        for (int i = 0; i < list.size(); i++)
                        {
                            if(list.get(i).toString().toUpperCase().indexOf("COM") > -1 || list.get(i).toString().toUpperCase().indexOf("TTYUSB") > -1)
                            {
                                if("".equals(temp))
                                {
                                    temp = list.get(i).toString();
                                }
                                else
                                {
                                    if(list.get(i).toString().length() > temp.length())
                                    {
                                        temp = list.get(i).toString();
                                    }
                                    if(list.get(i).toString().length() == temp.length() && list.get(i).toString().compareTo(temp) > 0)
                                    {
                                        temp = list.get(i).toString();
                                    }
                                }
                            }
                        }
                        if( !"".equals(temp))
                        {
                            list.remove(temp);
                            list.add(temp);
                        }
                    }
                    logger.info("the list of scan port = " + list.toString());

                }
                else
                {
                    // No ttyUSB port on Linux: the only effect is on Mac, where openPortIdFlag is
                    // cleared when the UI exists, no connection is up or being set up, and shell
                    // dialing is off.
                    if((AppFrame.frame != null) && (TimerCall.statusCall != 0) && (TimerCall.statusCall != 3) && ( !PublicConfig.isDSFLOWRPT.equals("1")))
                    {
                        if(currentSystem.equals(mac))
                            openPortIdFlag = false;
                    }
                }
                // As in the Mac loop, cycleCounter is 1 when the sleeps are chosen unless a device
                // reset it to 0.
                cycleCounter = 0;
                hasDevice = false;

                cycleCounter++;

                if(list.size() > 0)
                {
                    // 扫描串口ID  
                    for (int j = list.size() - 1; j >= 0; j--)
                    { //从大到小遍历  

                        // Ports are tried from the end of the list. /dev/ttyS* and COM1 are always
                        // skipped, and /dev/ttyUSB0 is skipped while there is no current server.
                        portId = null;
                        try
                        {
                            portId = CommPortIdentifier.getPortIdentifier(list.get(j).toString());
                            logger.info("in the first list,the portID is :" + portId.getName() + "]");
                            // 屏蔽服务类端口，不进AT检测  
                            if(((portId.getName().indexOf("/dev/ttyS") > -1) || portId.getName().equalsIgnoreCase("COM1") || (portId.getName().equalsIgnoreCase("/dev/ttyUSB0") && MutiDeviceService.curServer == null)))
                            {
                                continue;
                            }
                        }
                        catch(NoSuchPortException e3)
                        {
                            logger.error("NoSuchPortException " + e3.toString());
                            continue;
                        }

                        // A port already recorded as the partner of another port in
                        // devicesPortCorrescondMap is not probed again.
                        boolean flag = false;
                        map1 = MutiDeviceService.devicesPortCorrescondMap;
                        logger.info("devicesPortCorrescondMap=" + map1);
                        Iterator it1 = map1.entrySet().iterator();
                        while (it1.hasNext())
                        {
                            Map.Entry entry1 = (Map.Entry) it1.next();
                            Object value1 = entry1.getValue();
                            if(value1.equals(portId.getName()))
                            {
                                flag = true;
                                break;
                            }
                        }

                        // A port is probed only when no device is current or no pairing is
                        // recorded yet.
                        if( !flag && ((MutiDeviceService.curServer == null) || map1.isEmpty()))
                        {
                            logger.info("portId.getName(): " + portId.getName());
                            // 检测串口  
                            if(System.getProperties().getProperty("os.name").equalsIgnoreCase(linux))
                            {
                                logger.info("in the first list,the DriveEvulsionSearch.atPortCount is :" + DriveEvulsionSearch.atPortCount + "]");
                                // On Linux the first loop stops after one AT port has been found.
                                if(DriveEvulsionSearch.atPortCount >= 1)
                                {
                                    break;
                                }
                            }

                            // checkAtPort probes the portId field just assigned above.
                            checkAtPort();
                        }

                    }

                    if(System.getProperties().getProperty("os.name").equalsIgnoreCase(linux))
                    {
                        logger.info("in the second list,the DriveEvulsionSearch.atPortCount is :" + DriveEvulsionSearch.atPortCount + "]");
                        // Second Linux pass, run only when exactly one AT port was found. It goes
                        // in ascending order and stops once a second one is found.
                        if(1 == DriveEvulsionSearch.atPortCount)
                            for (int i = 0; i < list.size(); i++)
                            {
                                portId = null;
                                try
                                {
                                    portId = CommPortIdentifier.getPortIdentifier(list.get(i).toString());
                                    logger.info("list(i) is :[" + i + "] portId======after the first list at port=" + portId.getName() + "]");

                                }
                                catch(NoSuchPortException e)
                                {
                                    logger.error("NoSuchPortException" + e.toString());
                                    e.printStackTrace();
                                    continue;
                                }

                                // 屏蔽服务类端口，不进AT检测  
                                if((portId.getName().indexOf("/dev/ttyS") > -1) || portId.getName().equalsIgnoreCase("COM1"))
                                {
                                    continue;
                                }
                                // 检测串口  
                                if((System.getProperties().getProperty("os.name").equalsIgnoreCase(linux)) && DriveEvulsionSearch.atPortCount >= 2)
                                {
                                    break;
                                }
                                checkAtPort();
                            }
                    }

                    logger.info("after list the at port has DriveEvulsionSearch.atPortCount : " + DriveEvulsionSearch.atPortCount + " ]");
                    // Two or more AT ports stop further scanning until allAtPortOpen is cleared.
                    if(DriveEvulsionSearch.atPortCount >= 2)
                    {
                        allAtPortOpen = true;
                    }
                    logger.info("all the at port is open : " + allAtPortOpen + " ]");

                }
                else
                { //如果需要扫描到的串口列表为空
                    try
                    {
                        Thread.currentThread().sleep(5000);
                    }
                    catch(InterruptedException e)
                    {
                        logger.error(e.toString());
                    }
                }

                logger.info("commServers.servers.size() = " + commServers.servers.size());

                if(TimerCall.statusCall == 0)
                {
                    ScheduledTask.WriteTimerefreshTree();
                }

                // First pass only: the UI is built and device and SIM info are loaded.
                // NothingDriveInitProt runs if no AT port was found.
                if(deviceService.initUI == 0)
                {

                    SimMessageSendServer.findDeviceInit();
                    new UIInit();
                    initPrompt.dispose();

                    SimMessageSendServer.initDeviceAndSimCardInfo();

                    logger.info("end main from the MobilePartner");

                    if(TimerCall.statusCall == 0)
                    {
                        ScheduledTask.WriteTimerefreshTree();
                    }

                    deviceService.initUI = 1;

                    // Invoke handler when AT port is not found in installation
                    if(MutiDeviceService.curServer == null)
                    {
                        DriveEvulsionSearch.NothingDriveInitProt();
                    }

                }

                // A pass with no device waits 100 ms plus 2 s. A pass with a device waits 1 s plus
                // 2 s.
                if( !hasDevice)
                {

                    try
                    {
                        if(cycleCounter == 1)
                        {
                            Thread.sleep(100);
                        }
                        else if(cycleCounter == 2)
                        {
                            Thread.sleep(200);
                        }
                    }
                    catch(InterruptedException e)
                    {
                        logger.error(e.toString());
                    }

                }
                else
                {
                    try
                    {
                        cycleCounter = 0;
                        Thread.currentThread().sleep(1000);
                    }
                    catch(InterruptedException e)
                    {
                        logger.error(e.toString());
                    }
                }
                try
                {
                    Thread.currentThread().sleep(2000);
                }
                catch(InterruptedException e)
                {
                    logger.error(e.toString());
                }
            }
            else
            {

                try
                {
                    Thread.currentThread().sleep(5000);
                }
                catch(InterruptedException e1)
                {
                    e1.printStackTrace();
                }

            }
        }

    }

    /**
     * linux版本串口初始化
     * 
     * 设备文件存在时扫描ttyUSB_utps_pcui端口并检测AT端口。
     * 
     */
    public void linuxCommServer()
    {
        // One scan of the ttyUSB_utps_pcui ports, done while holding getPortLock. It probes each
        // port with checkAtPort and stops after the first AT port. On the first call it also
        // builds the UI and starts the status and statistics timers.
        logger.info("load method linuxCommServer()");

        Map map1 = null;
        synchronized(CommServerThread.getPortLock)
        {
            //MobilePartner 初始化之后，检测设备文件是否存在  
            if((1 == deviceService.initUI) && (hasDevicefile == false || DriveEvulsionSearch.atPortCount >= 1))
            {
                logger.info("*** linuxCommServer Out ! ***");
                return;
            }

            List list = new ArrayList();
            logger.info("CommServerThread.hasDevicefile = " + hasDevicefile);
            if(hasDevicefile)
            {
                logger.info("start get the port");

                // With no AT port counted yet, stale lock files are removed through
                // SHELL_DELETE_FILE first. Runtime.exec passes the wildcard to the script as one
                // literal argument, without shell expansion, and the call is not waited on.
                if(DriveEvulsionSearch.atPortCount == 0)
                {
                    // 避免出现设备文件被lock问题，先删掉已存在lock  
                    logger.info("Delete lock file first !");
                    String cmd[] = new String[2];
                    cmd[0] = PublicConfig.SHELL_DELETE_FILE;
                    cmd[1] = "/var/lock/LCK..ttyUSB_utps_*";
                    Runtime run = Runtime.getRuntime();
                    try
                    {
                        run.exec(cmd);
                    }
                    catch(IOException e)
                    {
                        e.printStackTrace();
                    }
                }

                // 得到可管理的串口列表，串口名字及类型可以在CommPortIdentifier源码中看出  
                Enumeration portList = CommPortIdentifier.getPortIdentifiers();
                CommPortIdentifier portId;
                while (portList.hasMoreElements())
                {
                    portId = (CommPortIdentifier) portList.nextElement();

                    if(portId.getPortType() == CommPortIdentifier.PORT_SERIAL)
                    {
                        // Only ports whose name contains ttyUSB_utps_pcui are probed.
                        if(portId.getName().indexOf("ttyUSB_utps_pcui") > -1)
                        {
                            list.add(portId.getName());
                        }
                    }
                }
                // 对串口列表进行排序  
                Collections.sort(list);
                logger.info("Get the port number = " + list.size());

            }

            // hasDevice and cycleCounter are reset for checkAtPort, but this method does not sleep
            // on them.
            cycleCounter = 0;
            hasDevice = false;
            cycleCounter++;

            if(list.size() > 0)
            {
                logger.info("Get port list success, the size is " + list.size());

                // 扫描串口ID  
                for (int j = list.size() - 1; j >= 0; j--)
                { //从大到小遍历  
                    portId = null;
                    try
                    {
                        portId = CommPortIdentifier.getPortIdentifier(list.get(j).toString());
                        logger.info("in the first list,the portID is :" + portId.getName() + "]");
                    }
                    catch(NoSuchPortException e3)
                    {
                        logger.error("NoSuchPortException " + e3.toString());
                        continue;
                    }

                    boolean flag = false;
                    map1 = MutiDeviceService.devicesPortCorrescondMap;
                    logger.info("devicesPortCorrescondMap=" + map1);
                    Iterator it1 = map1.entrySet().iterator();
                    while (it1.hasNext())
                    {
                        Map.Entry entry1 = (Map.Entry) it1.next();
                        Object value1 = entry1.getValue();
                        if(value1.equals(portId.getName()))
                        {
                            flag = true;
                            break;
                        }
                    }

                    if( !flag && ((MutiDeviceService.curServer == null) || map1.isEmpty()))
                    {
                        logger.info("portId.getName(): " + portId.getName());
                        // 检测串口  
                        if(System.getProperties().getProperty("os.name").equalsIgnoreCase(linux))
                        {
                            logger.info("in the first list,the DriveEvulsionSearch.atPortCount is :" + DriveEvulsionSearch.atPortCount + "]");
                            // LINUX下，只要找到了一个AT串口就停止扫描  
                            if(DriveEvulsionSearch.atPortCount >= 1)
                            {
                                break;
                            }
                        }

                        checkAtPort();
                    }

                }

            }

            logger.info("after list the at port has DriveEvulsionSearch.atPortCount : " + DriveEvulsionSearch.atPortCount + " ]");
            if(DriveEvulsionSearch.atPortCount >= 2)
            {
                allAtPortOpen = true;
            }
            logger.info("all the at port is open : " + allAtPortOpen + " ]");

            logger.info("commServers.servers.size() = " + commServers.servers.size());

            // First call only: the UI is built, TimerCall is started every 1 s and the statistics
            // task every 2 s, and device and SIM info are loaded. NothingDriveInitProt runs only
            // when there is neither a current server nor a device file.
            if(deviceService.initUI == 0)
            {

                SimMessageSendServer.findDeviceInit();
                new UIInit();
                initPrompt.dispose();

                //开启连接状态查询线程  
                Timer timer = new Timer();
                TimerTask timerTask = new TimerCall();
                timer.schedule(timerTask, 1L, 1000L);

                //开启获取当前流量的线程  
                Timer timerFlow = new Timer();
                TimerTask timerTaskflow = new TimerTask()
                {
                    public void run()
                    {
                        ScheduledTask.getScheduledTask().runFun();
                    }
                };
                timerFlow.schedule(timerTaskflow, 1L, 2000L);

                SimMessageSendServer.initDeviceAndSimCardInfo();
                logger.info("end main from the MobilePartner");

                deviceService.initUI = 1;

                // Invoke handler when AT port is not found in installation
                if((MutiDeviceService.curServer == null) && ( !hasDevicefile))
                {
                    DriveEvulsionSearch.NothingDriveInitProt();
                }

            }

        }

        logger.info("LinuxCommServer Finished !");
    }

    /**
     * 判断at端口
     * 
     * 打开当前portId对应的串口，发送AT命令判断是否为at端口，是则建立通讯服务，否则关闭串口。
     */
    public void checkAtPort()
    {
        // Opens the port in the portId field and sends AT+CGMM. If any reply comes back, the port
        // is counted as an AT port, registered, maybe made current, asked for its serial number,
        // and compared with known ports. A port with no reply is closed again.
        CommServer server = null;
        CloseServerBean closeServerBean = null;
        try
        {
            logger.info("new CommServer,the portID is :" + portId.getName() + "]");
            // Any exception while opening returns without changing counters or flags, so the port
            // is simply tried on a later scan.
            server = new CommServer(portId);
            server.portIDStr = portId.getName();
            openPortIdFlag = true;
            SmsConfigInfo.smsReadAfterState = false;
        }
        catch(PortInUseException e1)
        {
            logger.error(e1.toString());

            if((server != null))
            {
                try
                {
                    server.close2();
                }
                catch(IOException e)
                {
                    logger.error(e.toString());
                }
            }
            return;

        }
        catch(IOException e1)
        {
            logger.error(e1.toString());
            return;

        }
        catch(TooManyListenersException e1)
        {
            logger.error(e1.toString());
            return;

        }
        catch(UnsupportedCommOperationException e1)
        {
            logger.error(e1.toString());
            return;

        }
        //该串口还没有通讯服务时，启用新线程运行服务   
        if(commServers.servers.get(server.portIDStr) == null)
        {
            Thread serverThread = new Thread(server);
            serverThread.start();
            closeServerBean = new CloseServerBean();
            closeServerBean.setInputStream(server.inputStream);
            closeServerBean.setOutputStream(server.outputStream);
            closeServerBean.setSerialPort(server.serialPort);
            closeServerBean.setThread(serverThread);
            commServers.mapBean.put(server.portIDStr, closeServerBean);
            // AT+CGMM is sent up to three times until some reply arrives.
            IncomingMessage testMsg = server.test(new OutgoingMessage("AT+CGMM" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 2);
            int i = 0;
            while (i < 2 && testMsg == null)
            {
                testMsg = server.test(new OutgoingMessage("AT+CGMM" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 2);
                i++;
            }

            logger.info("portId.getName() is :" + portId.getName() + "] and send the at+cgmm,the testMsg is :" + testMsg);
            if(testMsg != null)
            { //是AT端口

                // Any reply counts as an AT port; the reply content is not checked first.
                DriveEvulsionSearch.atPortCount++;
                //取的modem的类型，然后放在MAP中  
                String temp = testMsg.getContent();

                //对于AT+CGMM命令中多返回的内容过滤  
                if(commServers.servers.get(server.portIDStr) == null)
                {

                    if(temp.indexOf("AT+CGMM") > -1)
                    {
                        temp = temp.substring(temp.indexOf("AT+CGMM") + 7, temp.length()).trim();
                    }
                    if(temp.indexOf("OK") > -1)
                    {
                        temp = temp.substring(0, temp.indexOf("OK")).trim();
                    }

                    DriveEvulsionSearch.closePortFlag = false;

                    // Only the first AT port (portStage 0) goes into commServers with its model;
                    // later ports wait for the serial-number comparison below.
                    if(portStage == 0)
                    {
                        commServers.put(server, server.portIDStr);
                        portStage = 1;
                        try
                        {
                            MutiDeviceService.putDevice(portId.getName(), temp);
                        }
                        catch(Exception e1)
                        {
                            logger.error(e1.toString());
                        }

                    }

                }

                //当前服务为空        
                if(MutiDeviceService.curServer == null)
                {
                    curServerInit(server);
                    String receiveContext = "";
                    OutgoingMessage outMsg = null;
                    IncomingMessage inMsg = null;
                    String at = "";
                    try
                    {

                        at = "AT+CFUN?" + '\r';
                        outMsg = new OutgoingMessage();

                        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

                        inMsg = server.test(outMsg, 30);
                        receiveContext = inMsg.getContent();

                        if(receiveContext.indexOf("4") > -1)
                        {
                            try
                            {
                                String sendFun = Tools.getConfigValueFromXML("config/data/Config.xml", "utpsdoc/function/item", "SendCfun");
                                if(sendFun.equals("true"))
                                {
                                    server.test(new OutgoingMessage("AT+CFUN=1" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 5);
                                }
                            }
                            catch(Exception e1)
                            {
                                e1.printStackTrace();
                            }
                        }

                    }
                    catch(Exception e1)
                    {
                        e1.printStackTrace();
                    }
                    MutiDeviceService.curServer = server;
                    PublicConfig.device = "true";
                }

                server.isStart = true;
                server.isAllowSend = true;
                hasDevice = true;
                cycleCounter = 0;

                // The AT+CGSN reply is trimmed as in the Mac path, to the text between the echo or
                // "+GSN:" and "OK", and is used as this port's serial number.
                IncomingMessage testMsg2 = server.test(new OutgoingMessage("AT+CGSN" + '\r' + (char) Integer.parseInt("1a", 16) + "z"), 30);
                logger.info("portId.getName() is :" + portId.getName() + "] and send the AT+CGSN,the testMsg is :" + testMsg);
                if(testMsg2 != null)
                {
                    String imsi = testMsg2.getContent();
                    String name = portId.getName();
                    logger.info("the imsi of " + name + " is " + imsi);
                    //去掉多余的信息  
                    if(imsi.indexOf("+GSN:") > -1)
                    {
                        imsi = imsi.substring(imsi.indexOf("+GSN:") + 5, imsi.length());
                    }
                    if(imsi.indexOf("AT+CGSN") > -1)
                    {
                        imsi = imsi.substring(imsi.indexOf("AT+CGSN") + 7, imsi.length());
                    }

                    if(imsi.indexOf("OK") > -1)
                    {
                        imsi = imsi.substring(0, imsi.indexOf("OK")).trim();
                    }

                    // For the first port, this stores the serial number and moves portStage to 2.
                    if(portStage == 1)
                    {
                        mutiDeviceService.putDevicePort(name, imsi);
                        portStage = 2;
                    }
                    // Every other known port with the same serial number is treated as the same
                    // device: the pairing is recorded, and this port is closed and set to null.
                    // For example, if COM5 is current with serial 123 and COM4 also reports 123,
                    // COM5 maps to COM4, dialcom becomes COM4, and COM4's server is released.
                    Map map2 = mutiDeviceService.getAvilableDevicesPort();
                    try
                    {
                        Iterator it2;
                        Object key2;
                        Object value2;
                        logger.info("the map is :" + map2.size() + "]");
                        it2 = map2.entrySet().iterator();
                        while (it2.hasNext())
                        {
                            Map.Entry entry2 = (Map.Entry) it2.next();
                            key2 = entry2.getKey();
                            value2 = entry2.getValue();
                            logger.info("the key2 is : " + key2 + "] and the name is : " + name + "] and the service is :" + MutiDeviceService.curServer.portIDStr + "]");

                            if( !key2.equals(name))
                            {
                                if(value2.equals(imsi))
                                {
                                    //保存串口关联信息  
                                    MutiDeviceService.devicesPortCorrescondMap.put(key2, name);
                                    if((server != null) && (MutiDeviceService.curServer != null))
                                    {
                                        if(MutiDeviceService.curServer.portIDStr.equals(key2) == true)
                                        {
                                            PublicConfig.dialcom = server.portIDStr;
                                        }
                                    }
                                    if((server != null))
                                    {
                                        String aa = server.portIDStr;
                                        linuxPortCloseFlag = true;
                                        driveSearch.portIdClose(aa);
                                        commServers.mapBean.remove(aa);
                                        server = null;
                                    }
                                }
                            }

                        }

                        // A port that matched no known serial number is registered as a further
                        // device with its model and serial. The first port is skipped here because
                        // portStage is already 2.
                        if((server != null) && (portStage != 2))
                        {
                            commServers.put(server, server.portIDStr);
                            MutiDeviceService.putDevice(name, temp);
                            mutiDeviceService.putDevicePort(name, imsi);
                            commServers.mapBean.put(server.portIDStr, closeServerBean);
                        }

                        // From now on portStage stays at 3, so each later AT port goes through the
                        // comparison and registration above.
                        portStage = 3;

                    }
                    catch(Exception e)
                    {
                        logger.error(e.toString());
                    }

                }
            }
            else
            {
                //如果查询的结果为空   

                logger.info(server.portIDStr + " cha xun jie guo wei kong");
                try
                {
                    if((server != null))
                    {
                        // No reply: the port is marked as not an AT port, closed through
                        // driveSearch, and its mapBean entry is dropped. It is never put into
                        // commServers, so a later scan probes it again.
                        isNotAtPort = true;
                        String aa = server.portIDStr;
                        driveSearch.portIdClose(aa);
                        commServers.mapBean.remove(aa);
                        server = null;
                    }

                }
                catch(Exception e2)
                {
                    logger.error(e2.toString());
                }
            }
        }
        else
        {
            // A port that already has a registered server counts as a device found, without being
            // probed.
            hasDevice = true;
        }
    }

}
