/*
 * Holds one shared set of usage-limit settings. getRecurrenceBean is synchronized and returns the
 * same instance every time, so all readers and writers see the same values. Setters store the
 * reference they receive and getters return the live field; a caller holding a list it passed in,
 * or one a getter returned, therefore changes the bean's contents directly. The four check getters
 * derive a boolean from a fixed position in a limit list, so the order in which entries are added
 * matters.
 */
package com.huawei.mobilePartner.business.statistics;

import java.util.ArrayList;
import java.util.List;

/**
 * The volume and time limit settings that VolumeLimitTools reads from and writes to
 * UsageLimitInfoConfig.xml; VolumeLimitPanel and the options page show them. The limit lists hold
 * the attributes in the order VolumeLimitTools reads them; each "check" tells whether its row is
 * shown (its isShow attribute).
 */
public class RecurrenceBean
{
    /**
     * Created once, under the class lock, in getRecurrenceBean and never reset.
     */
    private static RecurrenceBean recurrenceBean = null;

    private boolean isVolumeList = false;
    private boolean showSetUI = false;
    private boolean showDataVolumeBar = false;
    private boolean showTimeVolumeBar = false;
    private String startTime = "";
    /**
     * Every list starts empty rather than null, so callers can test sizes before anything is
     * loaded. A setter can still store null, which isShown tolerates.
     */
    private List recurrenceValueList = new ArrayList();
    private List dataVolumeLimitList = new ArrayList();
    private String dataVolumeLimitListRange = "";
    private List timeVolumeLimitList = new ArrayList();
    private String timeLimitListRange = "";
    private List beforeLimitList = new ArrayList();
    private List exceededLimitList = new ArrayList();
    private String titleMessage_dataBefore = "";
    private String titleMessage_dataReached = "";
    private String titleMessage_timeBefore = "";
    private String titleMessage_timeReached = "";
    /**
     * Has a getter but no setter, so it can only be filled by adding to the list that
     * getDailyMonthlyList returns.
     */
    private List dailyMonthlyList = new ArrayList();

    public static synchronized RecurrenceBean getRecurrenceBean()
    {
        if (recurrenceBean == null)
        {
            recurrenceBean = new RecurrenceBean();
        }
        return recurrenceBean;
    }

    public boolean getIsVolumeList()
    {
        return isVolumeList;
    }

    public void setIsVolumeList(boolean isVolumeList)
    {
        this.isVolumeList = isVolumeList;
    }

    public boolean getShowSetUI()
    {
        return showSetUI;
    }

    public void setShowSetUI(boolean showSetUI)
    {
        this.showSetUI = showSetUI;
    }

    public boolean getShowDataVolumeBar()
    {
        return showDataVolumeBar;
    }

    public void setShowDataVolumeBar(boolean showDataVolumeBar)
    {
        this.showDataVolumeBar = showDataVolumeBar;
    }

    public boolean getShowTimeVolumeBar()
    {
        return showTimeVolumeBar;
    }

    public void setShowTimeVolumeBar(boolean showTimeVolumeBar)
    {
        this.showTimeVolumeBar = showTimeVolumeBar;
    }

    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    public List getRecurrenceValueList()
    {
        return recurrenceValueList;
    }

    public void setRecurrenceValueList(List recurrenceValueList)
    {
        this.recurrenceValueList = recurrenceValueList;
    }

    public List getDataVolumeLimitList()
    {
        return dataVolumeLimitList;
    }

    public void setDataVolumeLimitList(List dataVolumeLimitList)
    {
        this.dataVolumeLimitList = dataVolumeLimitList;
    }

    public void setDataVolumeLimitListRange(String dataVolumeLimitListRange)
    {
        this.dataVolumeLimitListRange = dataVolumeLimitListRange;
    }

    public List getTimeVolumeLimitList()
    {
        return timeVolumeLimitList;
    }

    public void setTimeVolumeLimitList(List timeVolumeLimitList)
    {
        this.timeVolumeLimitList = timeVolumeLimitList;
    }

    public void setTimeLimitListRange(String timeLimitListRange)
    {
        this.timeLimitListRange = timeLimitListRange;
    }

    public List getBeforeLimitList()
    {
        return beforeLimitList;
    }

    public void setBeforeLimitList(List beforeLimitList)
    {
        this.beforeLimitList = beforeLimitList;
    }

    public List getExceededLimitList()
    {
        return exceededLimitList;
    }

    public void setExceededLimitList(List exceededLimitList)
    {
        this.exceededLimitList = exceededLimitList;
    }

    public String getTitleMessage_dataBefore()
    {
        return titleMessage_dataBefore;
    }

    public void setTitleMessage_dataBefore(String titleMessage_dataBefore)
    {
        this.titleMessage_dataBefore = titleMessage_dataBefore;
    }

    public String getTitleMessage_dataReached()
    {
        return titleMessage_dataReached;
    }

    public void setTitleMessage_dataReached(String titleMessage_dataReached)
    {
        this.titleMessage_dataReached = titleMessage_dataReached;
    }

    public String getTitleMessage_timeBefore()
    {
        return titleMessage_timeBefore;
    }

    public void setTitleMessage_timeBefore(String titleMessage_timeBefore)
    {
        this.titleMessage_timeBefore = titleMessage_timeBefore;
    }

    public String getTitleMessage_timeReached()
    {
        return titleMessage_timeReached;
    }

    public void setTitleMessage_timeReached(String titleMessage_timeReached)
    {
        this.titleMessage_timeReached = titleMessage_timeReached;
    }

    public List getDailyMonthlyList()
    {
        return dailyMonthlyList;
    }

    /**
     * Reads index 3 of the data limit list; for example, ["a","b","c","TRUE"] gives true, while a
     * list of only three entries gives false.
     */
    public boolean getDataLimitCheck()
    {
        return isShown(dataVolumeLimitList, 3);
    }

    public boolean getTimeLimitCheck()
    {
        return isShown(timeVolumeLimitList, 3);
    }

    public boolean getBeforeCheck()
    {
        return isShown(beforeLimitList, 3);
    }

    /**
     * The exceeded list holds its flag at index 1, unlike the other three lists, which use index
     * 3.
     */
    public boolean getExceededCheck()
    {
        return isShown(exceededLimitList, 1);
    }

    /**
     * Returns false for a null list, for a list too short to have the index, and for any value
     * other than "true" in any letter case.
     */
    private static boolean isShown(List list, int index)
    {
        // String.valueOf turns a stored Boolean into "true" or "false" and null into "null", so
        // both Boolean.TRUE and the string "true" count.
        return list != null && list.size() > index && "true".equalsIgnoreCase(String.valueOf(list.get(index)));
    }
}
