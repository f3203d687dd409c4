package com.huawei.mobilePartner.data.comm.interfaces;

/**
 * Callback for incoming data; dataSize is passed alongside the string rather than taken from its
 * length.
 */
public interface IReceive
{

    /**
     * main callback
     * 
     * @param pszData
     * @param dataSize
     */
    void onReceive(String pszData, int dataSize);
}
