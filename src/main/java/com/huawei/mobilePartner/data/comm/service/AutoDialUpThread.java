/*
 * Runs an endless background loop that tries an automatic connection, pauses for a configured
 * number of seconds, and then tries an automatic redial. Each attempt is gated by static flags
 * shared with the GUI (AppFrame, AutoConnection, RedialDialog), the dial server (CommServerThread,
 * TimerCall), NetworkThread, PublicConfig and the ConnectionSetBean singleton. When a gate passes,
 * the dial is started through AutoConnection or ShellDialog.re_con, and the loop then sleeps so
 * the dial can progress. A redial first copies the settings of the APN selected in the connection
 * combo box into AppFrame fields, then counts the attempt so that a configured limit can switch
 * auto-redial off.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.AutoConnection;
import com.huawei.mobilePartner.gui.ui.RedialDialog;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.gui.ui.connectionset.ConnectionSetBean;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;

/**
 * Meant to run on its own thread; run loops with no exit condition and keeps going after an
 * interrupt.
 */
public class AutoDialUpThread implements Runnable {

    /**************************************** field *******************************************/
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    private LogConfig log = Log.getLog(AutoDialUpThread.class);
    
    ConnectionSetBean connSetBean = ConnectionSetBean.getInstance();

    /**************************************** run *******************************************/
    public void run() {
        while (true) {
            autoConnection();
            try {
                // The interval setting is in seconds, so "30" gives a 30000 ms sleep. A
                // non-numeric setting throws NumberFormatException before the sleep, so the loop
                // goes straight on to the redial check with no pause.
                Thread.sleep(Integer.parseInt(connSetBean.getReDialIntervalTime()) * 1000);
            } catch (NumberFormatException e) {
                log.info("AutoDialUpThread run() NumberFormatException.");
            } catch (InterruptedException e) {
                // An interrupt is only logged, so it cups only the current pause short and the
                // loop carries on.
                log.info("AutoDialUpThread run() InterruptedException.");
            }
            autoRedial();
        }
    }

    /**
     * This class only ever changes it from true to false, so autoConnection launches at most one
     * dial per instance unless code outside this class sets it back.
     */
    public boolean connFlag = true;

    /**
     * 自动拨号
     */
    public void autoConnection() {
        // With the service flag off, both autoConnection and autoRedial return at once, and the
        // loop just keeps sleeping.
        if (!PublicConfig.serviceFlag) {
            return;
        }

        // The roaming clause reduces to "not roaming, or roaming with roaming auto-connection
        // turned off". The PIN status must equal one of the two PublicConfig values, ignoring
        // case, and AppFrame must have no current conn.
        if (
            (TimerCall.statusCall != 0)
            && AutoConnection.autoConnectionFlag
            && AutoConnection.connectionFlag && AppFrame.connectionFlag
            && "1".equals(PublicConfig.STR_AUTO_CONNECTION) && connFlag
            && (PublicConfig.pinForbid
                    .equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest
                    .equalsIgnoreCase(PublicConfig.PinStatus))
            && AppFrame.getAppFrameInit().conn == null
            // 漫游状态，且不支持漫游自动连接
            && (!(connSetBean.isRomaStatusFlag())
                ||
                (connSetBean.isRomaStatusFlag())
                &&
                !(connSetBean.isRoamAutoConnection()))
            ){
            //由于用户在打开自动连接窗口以后就不应在该处及其线程中再启动拨号线程
            connFlag = false;//本次拨号线程启动标志
            // Set before the dial thread starts. The Linux redial path requires this status to be
            // 2, so a Linux redial stays blocked until something else sets it to 2.
            CommServerThread.pppdStatus = 3;
            Thread appFrame_connect = new Thread(
                    new Runnable() {
                public void run() {
                    // 自动连接
                    AutoConnection appFrame_connect = new AutoConnection(
                            AppFrame.getAppFrameInit());
                    // Runs on a separate thread so this loop is not blocked by the connection
                    // logic, which receives a null event.
                    appFrame_connect.actionPerformed(null);
                }
            });
            appFrame_connect.start();
            try {
                // Gives the launched dial 15 s before the loop's interval sleep and the redial
                // check.
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**重拨次数*/
    private static int I_CONN_NUM = 0;
    /**
     * 自动重拨
     *
     */
    public void autoRedial() {
        if (!PublicConfig.serviceFlag) {
            return;
        }

        // An exact, case-insensitive match on "Mac OS X" selects the Mac branch; every other OS
        // name takes the Linux path below.
        if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
            
            // The Mac gate checks TimerCall.statusCall for 1 or 4, whereas the Linux gate checks
            // pppdStatus == 2 and AppFrame.connectionFlag.
            if (AppFrame.getInstance().connButton.isEnabled() //连接
                    && (1 == TimerCall.statusCall || 4 == TimerCall.statusCall) //连接 
                    && NetworkThread.autoConnectionFlag //时间模式
                    && "1".equals(PublicConfig.STR_AUTO_REDIAL) //自动重拨
                    && MutiDeviceService.curServer != null //有效设备
                    && (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) 
                            || PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus))) {  // 不在拨叫请求状态
                
                // 漫游状态，且不支持漫游自动重拨
                if(!(connSetBean.isRomaStatusFlag())
                    ||
                    (connSetBean.isRomaStatusFlag())
                    &&
                    !(connSetBean.isRoamCutAutoReDial())) {
                    
                    if (RedialDialog.redialDialog != null && RedialDialog.redialDialog.isVisible() && (RedialDialog.jLabel2 != null) && (RedialDialog.jLabel2.getText().equals("<html><body>" + lb.getOperation_1_Connecting() + "<body><html>"))) {  // 正在重拨号时不能重拨号
                        return;
                    }
    
                    // Disabling the button makes the isEnabled() gate fail on the following cycles
                    // until something re-enables it, which stops repeated redials.
                    AppFrame.getAppFrameInit().connButton.setEnabled(false); // 断开连接时，如果是自动重拨，则不在恢复按钮的状态
                    AppFrame.CONNECTION_DIALOG_FLAG = false; // 重拨号窗口关闭的标志
                    // Must run before re_con so that the AppFrame fields hold the selected APN's
                    // number, credentials and protocol when the dial starts.
                    setApn("mac");
                    ShellDialog.getShellDialog().re_con();
                    setRedialNumber();
                    
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Reached whenever the Mac gate fails. If that menu item is disabled and the
                // redial dialog is showing, the dialog switches to the connect-fail text and
                // MacOff is called.
                if (!Tools.getMenuItem("tools_4").isEnabled()) { // 判断是否是用户点的断开按钮
                    if (RedialDialog.redialDialog != null && RedialDialog.redialDialog.isVisible()) {
                        RedialDialog.jLabel2.setText("<html><body>" + lb.getOperation_1_Connect_Fail() + "<body><html>");
                        RedialDialog.redialDialog.repaint();
                        shellOff off = new shellOff();
                        off.MacOff();
                    }
                }
            }
            // Keeps the Mac path from falling through to the Linux logic.
            return;
        }
        
        
        // LINUX系统
        if (AppFrame.getInstance().connButton.isEnabled() //连接
                && AppFrame.connectionFlag
                && (2 == CommServerThread.pppdStatus) // 用户已经连接成功
                && NetworkThread.autoConnectionFlag//时间模式
                && "1".equals(PublicConfig.STR_AUTO_REDIAL) //自动重拨
                && MutiDeviceService.curServer != null //有效设备
                && (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus) || PublicConfig.pinPukNotRequest.equalsIgnoreCase(PublicConfig.PinStatus)) //不在拨叫请求状态
                // 漫游状态，且不支持漫游自动重拨
                && (
                    !(connSetBean.isRomaStatusFlag())
                    ||
                    (connSetBean.isRomaStatusFlag())
                    &&
                    !(connSetBean.isRoamCutAutoReDial())
                    ) 
                ) {
        
            // Runs the same sequence as the Mac branch, but without the check for an in-progress
            // redial dialog and with a 15 s wait instead of 10 s.
            AppFrame.getAppFrameInit().connButton.setEnabled(false); // 断开连接时，如果是自动重拨，则不在恢复按钮的状态
            AppFrame.CONNECTION_DIALOG_FLAG = false; // 重拨号窗口关闭的标志
            setApn("linux");
            ShellDialog.getShellDialog().re_con();
            setRedialNumber();
            try {
                Thread.sleep(15000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts redials in a static counter shared by all instances. With a redial number of "3", the
     * third call turns off NetworkThread.autoConnectionFlag and resets the counter to 0. "0" is the
     * infinity item of the settings page: redialing never stops.
     */
    private void setRedialNumber() {
        I_CONN_NUM ++;
        // A non-numeric redial count makes parseInt throw after the counter has already been
        // incremented. Nothing in this class catches that exception outside the sleep in run.
        if (!"0".equals(connSetBean.getReDialNumber())
                && I_CONN_NUM >= Integer.parseInt(connSetBean.getReDialNumber())) {
            NetworkThread.autoConnectionFlag = false; //尝试连接次数用完
            I_CONN_NUM = 0;
        }
    }


    /**
     * Scans netConnList for the first entry whose network name matches the combo selection,
     * ignoring case, and copies its fields into AppFrame. If nothing matches, no fields are
     * copied, but appFrame.apnEvent is left pointing at the last entry.
     */
    private void setApn(String strSystem) {
        /**修改发起端点时的APN记录*/
        AppFrame appFrame = AppFrame.getAppFrameInit();
         for(int i = 0; i < appFrame.netConnList.size(); i ++){
             appFrame.apnEvent = (APNEvent)appFrame.netConnList.get(i);
             String apnName = appFrame.apnEvent.getNetworkName();
             if(appFrame.connComboBox.getSelectedItem().toString().equalsIgnoreCase(apnName)){
                 appFrame.call = false;
                 appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();
                 appFrame.userName = appFrame.apnEvent.getUsername();
                 appFrame.password = appFrame.apnEvent.getPassword();
                 appFrame.dialupReqest = appFrame.apnEvent.getPopusername();

                 /**设置诊断信息HASH表中IP的新值*/
                 String ip = appFrame.apnEvent.getIp();
                 // Checking for the empty string first and null second avoids a
                 // NullPointerException, because equals is called on the literal. A missing IP is
                 // shown as the language bean's unknown text.
                 if ("".equals(ip) || null == ip) {
                     ip = lb.getUnknown();
                 }
                 AppFrame.diagnosisInfoManageMap.put("ip", ip);

                 // The device name comes from PublicConfig.dialcom, not from the APN entry.
                 appFrame.deviceName = PublicConfig.dialcom;
                 log.info("in the appFrame class ,the deviceName is :" +
                                   appFrame.deviceName + "]");
                 appFrame.apn = appFrame.apnEvent.getApn();
                 boolean chap = appFrame.apnEvent.isChap();
                 // CHAP maps to "0" on Mac and "-pap" on Linux (as AppFrame.linuxCall passes it).
                 // Otherwise it maps to "1" and "-chap". Any other system string leaves prorocol
                 // unchanged.
                 if(chap){
                     if(strSystem.equals("mac"))
                         appFrame.prorocol = "0";
                     else if(strSystem.equals("linux"))
                         appFrame.prorocol = "-pap";
                 }
                 else {
                     if(strSystem.equals("mac"))
                         appFrame.prorocol = "1";
                     else if(strSystem.equals("linux"))
                         appFrame.prorocol = "-chap";
                 }

                 /**设置诊断信息HASH表中DNS的新值*/
                 String dns = appFrame.apnEvent.getDnsPreferred();
                 if (("".equals(dns)) || (null == dns)) {
                     dns = lb.getUnknown();
                 }
                 AppFrame.diagnosisInfoManageMap.put("dns", dns);

                 String standbyDns = appFrame.apnEvent.getDnsStandby();
                 String preferredWins = appFrame.apnEvent.getWinsPreferred();
                 String standbyWins = appFrame.apnEvent.getWinsStandby();
                 // Stops at the first match, so with duplicate names only the earliest entry is
                 // applied.
                 break;
             }
         }
    }
}
