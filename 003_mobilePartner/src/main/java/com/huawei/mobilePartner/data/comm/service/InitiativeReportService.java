/*
 * Routes unsolicited device report strings by substring. Signal-level reports go to the CDMA
 * network view, and a memory-full report may open a panel. SMS send results set static flags in
 * SmsCommService and in smsReceive. Each check is independent, so a string that holds several
 * markers triggers every matching branch, in the order written.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.network.CDMASelectNetWork;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;

/*
 * Active Reporting the business management
 */

public class InitiativeReportService
{
    private static LogATConfig log = Log.getATLog(InitiativeReportService.class);
    /**
     * Holds "SF" or "SS" from the last ^HCMGSF or ^HCMGSS report, and stays empty until one
     * arrives.
     */
    public static String smsReceive = "";

    public InitiativeReportService()
    {
    }

    public static void reportChangeView(String reportInfo)
    {
        log.info("-------active sim report:reportInfo=" + reportInfo);
        // reportInfo must not be null, since indexOf on null throws NullPointerException.
        if (reportInfo.indexOf("^RSSILVL") > -1
                || reportInfo.indexOf("^HRSSILVL") > -1)
        {
            CDMASelectNetWork cdmaSelect = new CDMASelectNetWork();
            cdmaSelect.CDMAReportChangeView(reportInfo);
        }

        if (reportInfo.indexOf("^BOOT") > -1)
        {
            log.warn("receive the report=" + reportInfo);
        }

        if (reportInfo.indexOf("^HCDS:") > -1)
        {
            SmsCommService.sendResultByCDMA = true;
        }
        if (reportInfo.indexOf("^HCMGSF:") > -1)
        {
            SmsCommService.receiveFlag = 1;
            smsReceive = "SF";
            SmsCommService.sendResultByCDMA = false;

        }

        // Unlike the other checks, this one upper-cases first, so it is case-insensitive.
        if (reportInfo.toUpperCase().contains("SMMEMFULL"))
        {
            log.info("SIM/ME short message full,delete sm can be recvice sm.");

            SMSHelper smsLevel = new SMSHelper();
            String smsSaveMode = smsLevel.isSaveToLocal();
            // The panel opens only when isSaveToLocal returns "0"; any other value, null included,
            // skips it.
            if ("0".equals(smsSaveMode))
            {
                new SmsIsFullPanel(AppFrame.getAppFrameInit());
            }
        }

        // Checked after ^HCMGSF, so if both markers appear the later values win: receiveFlag 1,
        // smsReceive "SS", sendResultByCDMA true.
        if (reportInfo.indexOf("^HCMGSS") > -1)
        {
            SmsCommService.receiveFlag = 1;
            smsReceive = "SS";
            SmsCommService.sendResultByCDMA = true;
        }
    }
}
