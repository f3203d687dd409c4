/*
 * Dispatches unsolicited device reports by matching substrings in the report text. Signal-level
 * reports go to CDMA network handling, CDMA send-result reports set the shared SmsCommService
 * flags and smsReceive, and storage-full reports open the full-storage panel. The checks are
 * independent ifs, so a report containing several markers triggers every matching action in the
 * order written.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.network.CDMASelectNetWork;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;

public class InitiativeReportService{

        private static LogATConfig log = Log
                .getATLog(InitiativeReportService.class);

        /**
         * Set to "SF" on a CDMA send-failure report and "SS" on a send-success report, each time
         * together with SmsCommService.receiveFlag = 1.
         */
        public static String smsReceive = "";

        
       /** to report the SimCard change Info. */
        public static void reportChangeView(String reportInfo)
        {
            log.info("-------active sim report:reportInfo="+reportInfo);

            if(reportInfo.indexOf("^RSSILVL") > -1 || reportInfo.indexOf("^HRSSILVL") > -1){
            	//信号强度改变,处理CDMA网络
            	CDMASelectNetWork cdmaSelect=new CDMASelectNetWork();
            	cdmaSelect.CDMAReportChangeView(reportInfo);
            }
            if(reportInfo.indexOf("^BOOT") > -1){
                log.warn("receive the report="+reportInfo); 
            }   
   			
            /**检查CDMA发送短信通知信息*/
            if (reportInfo.indexOf("^HCDS:") > -1)
            {
                // Unlike the two send-result reports below, ^HCDS: sets only sendResultByCDMA and
                // leaves receiveFlag and smsReceive untouched.
                SmsCommService.sendResultByCDMA = true;
            }

            /**检查CDMA下短信发送失败通知信息*/
            if (reportInfo.indexOf("^HCMGSF:") > -1)
            {
                SmsCommService.receiveFlag = 1;
                smsReceive = "SF";
                SmsCommService.sendResultByCDMA = false;
            }
            /**当短信容量满时，窗口弹出,进行删除*/
            if(PublicConfig.textFlag && reportInfo.toUpperCase().contains("SMMEMFULL"))
            {
                log.info("SIM/ME short message full,delete sm can be recvice sm."+reportInfo);
                SMSHelper sms=new SMSHelper();
                // The panel opens only when isSaveToLocal() returns "0".
                if("0".equals(sms.isSaveToLocal()) && PublicConfig.textFlag)
                {
                    //专注于SIM是不是满的情况
                    if(reportInfo.split(":")[1].replaceAll("\"", "").indexOf("SM")>-1&&!CommonMethodBySMS.getProductNetType().equals("CDMA"))
                    {
                        // The text after the first colon, with quotes removed, is searched. For
                        // example, ^SMMEMFULL: "SM" gives SM and opens the SIM panel, but only for
                        // non-CDMA products. A report with no colon makes split(":")[1] throw.
                        SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(),"SIM");
                    }
                    else if(reportInfo.split(":")[1].replaceAll("\"", "").indexOf("ME")>-1)
                    {
                        // A CDMA product reporting SM falls through to this check. For non-CDMA
                        // products, text containing both SM and ME opens the SIM panel.
                        SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(),"Device");
                    }
                }
            }
            /**检查CDMA下短信发送成功通知信息*/
            if (reportInfo.indexOf("^HCMGSS") > -1)
            {
                SmsCommService.receiveFlag = 1;
                smsReceive = "SS";
                SmsCommService.sendResultByCDMA = true;
            }
            
            
        }
        
       
   }
