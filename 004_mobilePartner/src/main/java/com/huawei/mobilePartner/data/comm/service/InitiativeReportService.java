/*
 * Dispatches an unsolicited report string from the device by substring checks. Signal-level
 * reports go to a new CDMASelectNetWork and boot reports are logged as warnings. ^HCDS: or
 * ^HCMGSF: set the static SmsCommService fields that record a CDMA send result.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.network.CDMASelectNetWork;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

public class InitiativeReportService
{
    private static LogATConfig log = Log.getATLog(InitiativeReportService.class);

    public static void reportChangeView(String reportInfo)
    {
        log.info("-------active sim report:reportInfo=" + reportInfo);

        // The checks are separate ifs, so a string holding several markers triggers every matching
        // branch. A null reportInfo throws NullPointerException here.
        if ((reportInfo.indexOf("^RSSILVL") > -1) || (reportInfo.indexOf("^HRSSILVL") > -1))
        {
            CDMASelectNetWork cdmaSelect = new CDMASelectNetWork();
            cdmaSelect.CDMAReportChangeView(reportInfo);
        }

        if (reportInfo.indexOf("^BOOT") > -1)
        {
            log.warn("receive the report=" + reportInfo);
        }

        // receiveFlag 1 marks that a send result arrived. If both ^HCDS: and ^HCMGSF: appear, the
        // later branch runs last and the result ends up false.
        if (reportInfo.indexOf("^HCDS:") > -1)
        {
            SmsCommService.receiveFlag = 1;
            SmsCommService.sendResultByCDMA = true;
        }

        if (reportInfo.indexOf("^HCMGSF:") > -1)
        {
            SmsCommService.receiveFlag = 1;
            SmsCommService.sendResultByCDMA = false;
        }
    }
}
