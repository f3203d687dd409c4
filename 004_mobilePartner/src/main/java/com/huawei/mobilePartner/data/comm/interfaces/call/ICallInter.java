package com.huawei.mobilePartner.data.comm.interfaces.call;

import java.util.ArrayList;

/**
 * @description:通话接口
 */
public interface ICallInter
{

    /**
     * CLIP主动上报功能的开启与关闭
     * 
     * @return boolean
     */
    public boolean makeCLIP();

    /**
     * 开启SSN上报<br>
     * 开启SSN上报
     * 
     * @return bool
     */
    public boolean makeCSSN();

    /**
     * 开启CCWA<br>
     * 开启CCWA
     * 
     * @return bool
     */
    public boolean makeCCWA();

    /**
     * AT+CLCC
     * 
     * @return String[]
     */
    public String[] makeCLCC();

    /**
     * 获取听筒音量
     * 
     * @param hookState 摘机标识
     * @return String 音量
     */
    public String makeCLVL(String hookState);

    /**
     * 获取麦克风接收声音 <br>
     * 获取麦克风接收声音
     * 
     * @param hookState
     * @return String
     */
    public String makeCMUT(String hookState);

    /**
     * 拨打电话
     * 
     * @param callingNumber
     * @return CallATResponse
     */
    public CallATResponse makeACall(String callingNumber);

    /**
     * 挂断电话
     * 
     * @param param
     * @return CallATResponse
     */
    public CallATResponse hangUpCall(String param);

    /**
     * 执行保持请求、保持重拨、和声功能
     * 
     * @return boolean
     */
    public boolean chldCall();

    /**
     * 接受电话
     * 
     * @return boolean
     */
    public boolean acceptCall();

    /**
     * 发送DTMF
     * 
     * @param callId 当前呼叫ID
     * @param callingNumber DTMF字符
     * @return CallATResponse
     */
    public CallATResponse sendDTMF(int callId, String callingNumber);

    /**
     * 返回CallInfoBean的list
     * 
     * @return ArrayList
     */
    public ArrayList getListInfo();

    /**
     * 向ListInfo中添加通话记录
     * 
     * @param bean 通话记录bean
     */
    public void addListInfo(CallInfoBean bean);

    /**
     * 清空ListInfo中的通话记录
     */
    public void removeListInfo();

    /**
     * 写一条通话记录
     * 
     * @param b CallInfoBean
     */
    public void writeCallLog(CallInfoBean b);

    /**
     * Carries an event id together with the call record it concerns. The interface fixes no range
     * for the id, so implementations decide which values they handle.
     */
    public void callUnicommEvent(int enDevEventID, CallInfoBean calllogBean);
}
