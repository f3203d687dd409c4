/*
 * Mutable record of one call, filled through its setters and handed to ICallInter, which keeps it
 * in its list info, writes it as a call log entry and passes it with an event id to
 * callUnicommEvent. Text fields start as empty strings and numeric fields as -1. A value of -1 or
 * an empty string therefore reads as unset, unless a caller stored that value itself. The bean
 * does no validation and no synchronization, so threads that share one instance must coordinate
 * their own access.
 */
package com.huawei.mobilePartner.data.comm.interfaces.call;

/**
 * @description:通话记录bean
 */
public class CallInfoBean
{

    /**
     * 电话号码
     */
    private String strPhoneNum = "";

    /**
     * 号码类型
     */
    private String strNumberType = "";

    /**
     * CLI有效性
     */
    private String strCLIvalidity = "";

    /**
     * 呼叫id
     */
    private String strCallId = "-1";

    /**
     * 呼叫类型
     */
    private int iCallType = -1;

    /**
     * 通话时长
     */
    private String strDuration = "";

    /**
     * 挂断原因
     */
    private String strEndReason = "";

    /**
     * 呼叫开始时间
     */
    private String strStartTime = "";

    /**
     * 呼叫状态
     */
    private int iCallState = -1;

    /**
     * 呼叫异常原因
     */
    private int iCallControlCause = -1;

    /**
     * 记录id
     */
    private long iCallLogID = -1;

    /**
     * 记录类型
     */
    private int iCallLogType = -1;

    /**
     * 呼叫方向
     */
    private int iCallDirection = -1;

    public String getStrPhoneNum()
    {
        return strPhoneNum;
    }

    /**
     * Setters store whatever they are given without checks; passing null replaces the empty-string
     * default, and the getter then returns null.
     */
    public void setStrPhoneNum(String strPhoneNum)
    {
        this.strPhoneNum = strPhoneNum;
    }

    public String getStrNumberType()
    {
        return strNumberType;
    }

    public void setStrNumberType(String strNumberType)
    {
        this.strNumberType = strNumberType;
    }

    public String getStrCLIvalidity()
    {
        return strCLIvalidity;
    }

    public void setStrCLIvalidity(String strCLIvalidity)
    {
        this.strCLIvalidity = strCLIvalidity;
    }

    /**
     * The call id is kept as text and defaults to "-1", unlike the int defaults of the other ids.
     * sendDTMF in ICallInter takes the id as an int, so a caller must parse this string first and
     * handle text that is not a number.
     */
    public String getStrCallId()
    {
        return strCallId;
    }

    public void setStrCallId(String strCallId)
    {
        this.strCallId = strCallId;
    }

    /**
     * Call type, state, control cause, log type and direction are plain ints with no range check,
     * and each defaults to -1.
     */
    public int getICallType()
    {
        return iCallType;
    }

    public void setICallType(int iCallType)
    {
        this.iCallType = iCallType;
    }

    public String getStrDuration()
    {
        return strDuration;
    }

    public void setStrDuration(String strDuration)
    {
        this.strDuration = strDuration;
    }

    public String getStrEndReason()
    {
        return strEndReason;
    }

    public void setStrEndReason(String strEndReason)
    {
        this.strEndReason = strEndReason;
    }

    public String getStrStartTime()
    {
        return strStartTime;
    }

    public void setStrStartTime(String strStartTime)
    {
        this.strStartTime = strStartTime;
    }

    public int getICallState()
    {
        return iCallState;
    }

    public void setICallState(int iCallState)
    {
        this.iCallState = iCallState;
    }

    public int getICallControlCause()
    {
        return iCallControlCause;
    }

    public void setICallControlCause(int iCallControlCause)
    {
        this.iCallControlCause = iCallControlCause;
    }

    /**
     * The log id alone is a long, so it can hold values beyond the int range used by the other
     * numeric fields.
     */
    public long getICallLogID()
    {
        return iCallLogID;
    }

    public void setICallLogID(long iCallLogID)
    {
        this.iCallLogID = iCallLogID;
    }

    public int getICallLogType()
    {
        return iCallLogType;
    }

    public void setICallLogType(int iCallLogType)
    {
        this.iCallLogType = iCallLogType;
    }

    public int getICallDirection()
    {
        return iCallDirection;
    }

    public void setICallDirection(int iCallDirection)
    {
        this.iCallDirection = iCallDirection;
    }
}
