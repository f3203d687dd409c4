/*
 * Contract between the call panel and the call logic: callbacks for device call events, user call
 * commands, panel switching, call record storage and panel registration, implemented by
 * CallUILogic.
 */
package com.huawei.mobilePartner.gui.ui.call;

import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;

import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

public interface ICallEvent
{
	public void onCallInNew(CallInfoBean callInfo);//来电对应的回调
	public void onCallStartAudio(CallInfoBean callInfo);
	public void onCallOutRing(CallInfoBean callInfo);//去电对应的回调
	public void onCallEmergency(CallInfoBean callInfo);//紧急呼叫对应的回调
	public void onCallHold();
	public void onCallResume();
	public void onCallClosed(CallInfoBean callInfo); //关闭当前通话的回调
	
	//业务
	public void callNew(String tel); //拨号
	public boolean callAnswer(); //接听
	public void callClose(CallInfoBean callInfo); //关闭当前通话
	public void sendDTMF(int mId,String strTel); //发送DTMF
	public String[] queryCallStatus(); //查询通话状态
	//UI
    public void onCallPanel(String number); //主要做页面之间的切换
    
    //通话记录
    public boolean addCallInfo(HashMap hm);
    public boolean deleteLog(String id);
    public List getCallInfoList();
    
    public void registerPanel(JPanel panel); //注册面板实例，用于操作界面
}
