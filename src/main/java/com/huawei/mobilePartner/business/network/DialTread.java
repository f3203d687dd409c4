/*
 * Runs a once-per-second loop while a dial-up connection is up, counting connected seconds and
 * refreshing the display, then returning the connection UI to its disconnected look. One instance
 * is shared through a static field: the constructor sets NetworkThread.dialThreadFlag to true and
 * run sets it back to false. The icon folder path is built once and reused for every status icon.
 * Each pass reads shellCall.stat, AppFrame.isCheckButtonFlag and PublicConfig.isDSFLOWRPT. Both
 * exit paths reset the counter, clear ScheduledTask, hide the speed labels and null the instance,
 * so the next getDialTread call builds a new thread.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellCall;

import javax.swing.ImageIcon;

public class DialTread extends Thread {
    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    LanguageBean lb = CustomizeInit.getLanguageBean();

    LogConfig log = Log.getLog(NetworkThread.class);
    
    public static DialTread instance = null;
    public static String path = "";
    AppFrame appFrame = AppFrame.getAppFrameInit();
    /**
     * Returns the cached instance until run nulls it on exit. A Thread can be started only once,
     * so a fresh object is needed for each new dial.
     */
    public static DialTread getDialTread(){
    	if(instance == null){
    		instance = new DialTread();
    	}
    	return instance;
    }
    
    private DialTread(){
    	NetworkThread.dialThreadFlag = true;
    	// The two replaceStr1 calls that follow rewrite the separators to forward slashes, since
    	// icon files are later found by joining this path and a file name.
    	path = XMLTool.getClassPath() + "/config/images/";
    	path = TextUtil.replaceStr1(path,"\\/","/");
        path = TextUtil.replaceStr1(path,"\\","/");
    }

    public void run() {
    	NetworkThread.dialThreadFlag = false;
        while (true) {
        	TimerCall.statusCallAT = true;
        	log.info("before the transferTime add is :[" + appFrame.transferTime.getUserObject() + "]");
            // A stat of 0 adds one second and any other stat resets the count. For example, three
            // passes at stat 0 starting from 0 give 1, 2, 3, and a pass at stat 3 drops it back to
            // 0.
            if (shellCall.stat == 0) {
                ScheduledTask.sec += 1;
            } else {
                ScheduledTask.sec = 0;
            }
            ScheduledTask.refreshDataShow(ScheduledTask.sec);
            try {
                // An interrupt is only logged and the loop goes on, so a pass can last less than a
                // second.
                Thread.currentThread().sleep(1 * 1000);
                // wait for one second
            } catch (InterruptedException e) {
                log.info("sleep ,the connect time thread sleep" + e.toString());
            }
            log.info("after the transferTime is :[" + appFrame.transferTime.getUserObject() + "]");
            log.info("the isCheckButtonFlag is :" + appFrame.isCheckButtonFlag + "]" + " shellCall.stat :[" + shellCall.stat + "]");
            // Exits only when the check-button flag is set and stat is 1, 2 or 4. With stat 0 or 3
            // the loop keeps running even if the flag is set.
            if((appFrame.isCheckButtonFlag && shellCall.stat == 2) ||(appFrame.isCheckButtonFlag && shellCall.stat == 1) ||(appFrame.isCheckButtonFlag && shellCall.stat == 4)){
            	appFrame.transferTime.setUserObject(appFrame.lb.getOperation_2_TransferTime() + "00:00:00");
            	log.info(" break the whiel(true),the transferTime is :[" + appFrame.transferTime.getUserObject() + "]");
            	 ScheduledTask.sec = 0;
            	 // Clearing the shared field lets getDialTread create a new, startable thread
            	 // later.
            	 instance = null;
                 ScheduledTask.clear();
                 TimerCall.statusCallAT = false;
                 AppFrame.frame.upload.setVisible(false);
                 AppFrame.frame.uploadSpeed.setVisible(false);
                 AppFrame.frame.download.setVisible(false);
                 AppFrame.frame.downloadSpeed.setVisible(false);
                 AppFrame.frame.connectStatusLabel.setIcon(new ImageIcon(
                         path+ cb.getImages_connectStatus()));
                 AppFrame.frame.connButton.setText(lb.getOperation_1_Connect());
                 AppFrame.frame.dialUpConnStatus();
                log.info("The while(true) will break by status :[" + shellCall.stat + "]");
            	break;
			}
            
            // Reached only on passes that did not exit, so statusCall is reset to 0 once per
            // running second.
            TimerCall.statusCall = 0;
            // equals is called on the field itself, so isDSFLOWRPT must not be null here. Only the
            // value "1" keeps the connected UI; any other value takes the else exit.
            if (PublicConfig.isDSFLOWRPT.equals("1")) {
                // set the flag
                appFrame.dialUpFlag = true;
                appFrame.dialUpCutStatus();
                appFrame.connButton.setEnabled(true);
                appFrame.connectStatusLabel.setIcon(new ImageIcon(
                        path + cb.getImages_connectStatus2()));
                appFrame.connButton.setName("Success");
                appFrame.connButton.setText(lb.getOperation_1_Close_Connect());
                
                // Any exception from closing the panel, including a null DialInfoPanel.instance,
                // is logged and the pass continues.
                try {
                	DialInfoPanel.instance.close();
				} catch (Exception e) {
					log.info("the package business network dialthread" + e.toString());
				}
                
                log.info("the package business network dialthread :" + DriveEvulsionSearch.closePortFlag + "]");
                // This branch resets the UI to disconnected but neither breaks nor clears the
                // instance. On the next pass the connected UI is applied again if isDSFLOWRPT is
                // still "1".
                if(DriveEvulsionSearch.closePortFlag){
                	 ScheduledTask.clear();
                     TimerCall.statusCallAT = false;
                     AppFrame.frame.upload.setVisible(false);
                     AppFrame.frame.uploadSpeed.setVisible(false);
                     AppFrame.frame.download.setVisible(false);
                     AppFrame.frame.downloadSpeed.setVisible(false);
                     AppFrame.frame.connectStatusLabel.setIcon(new ImageIcon(
                             path+ cb.getImages_connectStatus()));
                     AppFrame.frame.connButton.setText(lb.getOperation_1_Connect());
                     AppFrame.frame.dialUpConnStatus();
                }
            } else {  
				Tools.logToControl("out","The panel has not data report to us");
				log.info("The panel has not data report to us");
                // Same teardown as the button-driven exit, triggered here because no flow report
                // value of "1" was seen.
                appFrame.transferTime.setUserObject(appFrame.lb.getOperation_2_TransferTime() + "00:00:00");
            	log.info(" break the whiel(true),the transferTime is :[" + appFrame.transferTime.getUserObject() + "]");
            	 ScheduledTask.sec = 0;
            	 instance = null;
                 ScheduledTask.clear();
                 TimerCall.statusCallAT = false;
                 AppFrame.frame.upload.setVisible(false);
                 AppFrame.frame.uploadSpeed.setVisible(false);
                 AppFrame.frame.download.setVisible(false);
                 AppFrame.frame.downloadSpeed.setVisible(false);
                 AppFrame.frame.connectStatusLabel.setIcon(new ImageIcon(
                         path+ cb.getImages_connectStatus()));
                 AppFrame.frame.connButton.setText(lb.getOperation_1_Connect());
                 AppFrame.frame.dialUpConnStatus();
                log.info("The while(true) will break by at command PublicConfig.isDSFLOWRPT :[" + PublicConfig.isDSFLOWRPT + "]");
                break;
            }
        }
    }
}
