/*
 * Decides whether an automatic update check is due and, if so, starts one. The constructor loads
 * the update configuration. Only when auto-check is on does it also load the last check date and
 * the cycle, converted to milliseconds. excute stops unless auto-check is enabled and the current
 * time falls outside the window from the last check date to that date plus the cycle. Otherwise it
 * triggers the check and disables the check-for-updates menu item.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.logic.LogicException;
import com.huawei.mobilePartner.onlineupdate.logic.UpdateConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * auto run update software
 */
public class AutoRunAdapter
{
    private String referenceDate;//date of the last update check.
    private int cycleDate;//check cycle in days.

    private long cycletime;

    /**
     * update configuration
     */
    private UpdateConfig insUpdateConfig = null;

    private AutoRunAdapter() throws LogicException
    {
        insUpdateConfig = UpdateConfig.getUpdateConfig();
        if(isAutoCheck())
        {
            referenceDate = insUpdateConfig.getUpdateDate();
            cycleDate = insUpdateConfig.getCycle();
            // The cast to long comes before the multiplications so a long cycle does not overflow
            // int: 30 days gives 30 × 86,400,000 = 2,592,000,000 ms, above the int maximum of
            // 2,147,483,647.
            cycletime = (long)cycleDate * 1000 * 60 * 60 * 24;
        }
    }

    /**
     * automatic check .
     * @return true if automatic checking is enabled
     */
    private boolean isAutoCheck()
    {

        if(insUpdateConfig.getAutoCheck() == 1)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * @return true if the current time lies outside the check cycle
     */
    private boolean checkDate()
    {
        // The pattern's Z expects a numeric zone offset such as +0800; a stored date that does not
        // parse is printed and reported as not due, so no check runs.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

        Date date = null;
        try
        {
            date = sdf.parse(referenceDate);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return false;
        }

        long updatetime = date.getTime();

        // Not due only while now lies between the last check and that time plus the cycle. With a
        // 7-day cycle (604,800,000 ms), a check becomes due once the 7 days pass, and also when
        // the clock reads earlier than the stored date.
        if (System.currentTimeMillis() <= (updatetime+cycletime) && System.currentTimeMillis() >= updatetime)
        {
            return false;
        }
        else
        {
            return true;
        }

    }

    public static void excute() throws LogicException
    {
        AutoRunAdapter ins = new  AutoRunAdapter();
        // isAutoCheck has to be tested before checkDate, because referenceDate is only loaded when
        // auto-check is on.
        if(!ins.isAutoCheck())
        {
            return;
        }
        if(!ins.checkDate())
        {
            return;
        }

        OnlineUpdateEntry.excute(1);

        // make sure the main frame is initialised
        AppFrame.getAppFrameInit();
        Tools.getMenuItem("onlineupdate_menu_checkupdate").setEnabled(false);
    }
    public static void main(String[] args) throws LogicException
    {
        excute();
    }
}
