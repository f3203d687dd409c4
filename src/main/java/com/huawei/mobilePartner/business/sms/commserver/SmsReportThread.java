/*
 * Background poller that every 1.5 s takes one report string from SmsPool and hands it to
 * NewSimTipServer.readSimReportManage. When that succeeds, it sets PublicConfig.smsflashFlag and
 * shows the SIM flush icon on the main frame's SMS label. It then refreshes the unread count,
 * plays the alert sound and shows the inbox or outbox tip according to the report text. One
 * instance is shared through getSmsReportThread, and its loop has no exit.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.SmsPool;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.HashMap;

import javax.swing.ImageIcon;

public class SmsReportThread extends Thread 
{
    /**
     * Log entries are written under NewSimTipServer's category, not this class's.
     */
    private LogConfig log= Log.getLog(NewSimTipServer.class);
    /**
     * Image directory under the class path, run twice through TextUtil.replaceStr1 with backslash
     * patterns and "/". Image file names from the CustomizeBean are appended to it.
     */
    private String path=TextUtil.replaceStr1(TextUtil.replaceStr1(XMLTool.getClassPath()+"/config/images/" ,"\\/","/"),"\\","/");
    /**
     * The frame and customization bean are taken once, when the single instance is built, and kept
     * for the life of the thread.
     */
    private AppFrame af=AppFrame.getAppFrameInit();
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private static SmsReportThread smsReportThread = null;
    
    private SmsReportThread() 
    {
        
    }
    
    /**
     * Lazily creates the one instance. A Thread can be started only once, so a second start on the
     * returned object throws IllegalThreadStateException.
     */
    public static SmsReportThread getSmsReportThread() 
    {
        if( smsReportThread == null ) {
            smsReportThread = new SmsReportThread();
        }
        return smsReportThread;
    }
    
    public void run() 
    {
        while(true) 
        { 
            try {
                // sleep is static and pauses the calling thread, which here is this one. An
                // interrupt is only printed, and the loop goes on.
                Thread.currentThread().sleep(1500); 
            } catch (InterruptedException e) {
                e.printStackTrace();
            } 
            SmsPool smsPool = SmsPool.getSmsPool();
            String reportInfo = (String)smsPool.pollSms();
            // An empty pool yields null, and the loop waits for the next round.
            if( reportInfo == null ){
                continue;
            }
            boolean flag = NewSimTipServer.readSimReportManage( reportInfo );
            
            log.info("getNewSimReportInfo-->readSimReportManage [remove and  delete]  Result:returnflag="
                     + flag + "\n" + "reportInfo=" + reportInfo);
            Tools.logToControl("out",
                "getNewSimReportInfo-->readSimReportManage [remove and  delete]  Result:returnflag="
                    + flag + "\n" + "reportInfo=" + reportInfo);
            if(flag) {
                PublicConfig.smsflashFlag=true;
            }
            if(flag) 
            {
                af.rigthSmsJlabel.setIcon(new ImageIcon( this.path+this.cb.getImages_SimFlush()));         			
                log.info("---------smsflashImage  show-----------sim report end---------");
                Tools.logToControl("out", "---------smsflashImage  show-----------sim report end---------");
                
                if(!PublicConfig.smsflashFlag) 
                {
                    af.rigthSmsJlabel.setIcon(new ImageIcon( this.path ));
                }
                //显示未读短信条数到新短信图标上
    			NewSimTipServer.queryNotReadSimCount(new HashMap());
                //播放新短信声音提示
                Tools.auditonSoundFile();			
                
                // The two checks are independent, so a report containing both "+CMTI" and "+CDSI"
                // shows tip 1 and then tip 2.
                if ( reportInfo.indexOf( "+CMTI" ) > -1 ) {
                    //收件箱
                    NewSimTipServer.tipInfoShow( 1 );
                }
                if ( reportInfo.indexOf( "+CDSI" ) > -1 ) {
                    //发件箱
                    NewSimTipServer.tipInfoShow( 2 );
                }
            } 
        } 
    } 
}
