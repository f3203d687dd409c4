/*
 * Decides whether an automatic update check is due and, if so, starts the update flow. The
 * constructor reads the update configuration and loads the reference date and cycle only when the
 * auto-check flag is 1. `excute` builds a fresh instance and stops early unless auto-check is on
 * and the current time lies outside the window from the reference date to that date plus the
 * cycle. When a check is due, it launches the update through `OnlineUpdateEntry` with command 1
 * and disables the main frame's check-update control.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.logic.LogicException;
import com.huawei.mobilePartner.onlineupdate.logic.UpdateConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AutoRunAdapter {

    private String referenceDate;

    private String currentDate;

    private int cycleDate;

    private long cycletime;

    private UpdateConfig insUpdateConfig = null;

    private AutoRunAdapter() throws LogicException {
        insUpdateConfig = UpdateConfig.getUpdateConfig();
        if (isAutoCheck()) {
            referenceDate = insUpdateConfig.getUpdateDate();
            cycleDate = insUpdateConfig.getCycle();
            // Converts the cycle from days to milliseconds: 1000 × 60 × 1440 = 86,400,000 per day,
            // so a cycle of 7 gives 604,800,000. Casting each factor to long keeps the product
            // from overflowing int, which would happen from 25 days upward.
            cycletime = (long) 1000 * (long) 60 * (long) 1440 * (long) cycleDate;
        }
    }

    // 判断自动检查标志
    private boolean isAutoCheck() {
        if (insUpdateConfig.getAutoCheck() == 1) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkDate() {
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    	Date date;
		try {
			date = sdf.parse(referenceDate);
		} catch (ParseException e1) {
			e1.printStackTrace();
			return false;
		}
    	long updatetime = date.getTime();
    	
        // No check is due only while now lies inside the window. For example, with a reference
        // time T and a one-day cycle, T+12h returns false, while T+25h, or any time before T,
        // returns true. A date that cannot be parsed also returns false, so no check runs.
        if (System.currentTimeMillis() <= (updatetime + cycletime) && System.currentTimeMillis() >= updatetime) {
            return false;
        } else {
            return true;
        }
        
    }

    public static void excute() throws LogicException {
        AutoRunAdapter ins = new AutoRunAdapter();

        if (ins.isAutoCheck() == false) {
            return;
        }

        if (ins.checkDate() == false) {
            return;
        }

        OnlineUpdateEntry.excute(1);
        
        AppFrame appframe = AppFrame.getAppFrameInit();
        appframe.checkupdate.setEnabled(false);
    }

    public static void main(String[] args) throws LogicException {
        excute();
    }
}
