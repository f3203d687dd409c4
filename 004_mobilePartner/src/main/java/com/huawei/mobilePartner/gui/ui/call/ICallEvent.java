package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;

import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

/**
 * Call back method.
 */
public interface ICallEvent
{
    /**
     * Call new to occur.
     * @param callInfo Information about call.
     */
    public void onCallInNew(CallInfoBean callInfo);

    /**
     * Call audio starts.
     * @param callInfo Information about call.
     */
    public void onCallStartAudio(CallInfoBean callInfo);

    /**
     * New outgoing call is ringing.
     * @param callInfo Information about call.
     */
    public void onCallOutRing(CallInfoBean callInfo);

    /**
     * Call emerg to occur.
     * @param callInfo Information about call.
     */
    public void onCallEmergency(CallInfoBean callInfo);

    /**
     * call held.
     */
    public void onCallHold();

    /**
     * call resumed.
     */
    public void onCallResume();

    /**
     * Call closed to occur.
     * @param callInfo Information about call.
     */
    public void onCallClosed(CallInfoBean callInfo);

    /**
     * Dial method.
     * @param cdialNumber Number.
     */
    public void callNew(String cdialNumber);

    /**
     * Answer the calling method.
     */
    public void callAnswer();

    /**
     * Hang up the call.
     * @param callInfo Information about call.
     */
    public void callClose(CallInfoBean callInfo);

    /**
     * keypad sendDTMF method.
     * @param callId Calling id.
     * @param strDigit Character.
     */
    public void sendDTMF(int callId, String strDigit);

    /**
     * Query calling status.
     * @return String array of calling statu.
     */
    public String[] queryCallStatus();

    /**
     * Show the call out panel.
     * @param dialerStr The dialed number.
     */
    public void onCallPanel(String dialerStr);

    /**
     * Add a call log info into the call log file
     * @param callInfo Call info
     * @return Added result
     */
    public boolean addCallInfo(HashMap callInfo);

    /**
     * Delete a call log info from the call log file
     * @param id ID of call info
     * @return Deleted result
     */
    public boolean deleteLog(String id);

    /**
     * Get call log info from the call log file
     * @return Call info list
     */
    public List getCallInfoList();

    /**
     * Register the panel
     * @param panel The panel
     */
    public void registerPanel(JPanel panel);
}
