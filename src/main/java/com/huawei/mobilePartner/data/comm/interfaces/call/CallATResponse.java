/*
 * Holds the outcome of a call-control request as a success flag and an error code; makeACall,
 * hangUpCall and sendDTMF in ICallInter return it.
 */
package com.huawei.mobilePartner.data.comm.interfaces.call;

/**
 * AT
 */
public class CallATResponse
{

    /**
     * 执行结果
     */
    private boolean isSuccess = false;

    /**
     * 错误码
     */
    private long errCode = -1;

    /**
     * A new response reads as failed with code -1 until a setter changes either field.
     */
    public CallATResponse()
    {
        isSuccess = false;
        errCode = -1;
    }

    public void setIsSuccess(boolean isSucc)
    {
        isSuccess = isSucc;
    }

    public void setErrCode(long errRes)
    {
        errCode = errRes;
    }

    /**
     * @return boolean
     */
    public boolean getIsSuccess()
    {
        return isSuccess;
    }

    /**
     * @return long
     */
    public long getErrCode()
    {
        return errCode;
    }

}
