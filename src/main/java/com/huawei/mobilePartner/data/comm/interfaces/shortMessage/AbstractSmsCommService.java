/*
 * Gives SMS communication services default results for the low-level SMS calls and for release,
 * getLastError and onReceive, so a subclass overrides only what its device supports. Each boolean
 * call reports false, SMSGetMemoryList returns null, getLastError returns 0 and incoming data is
 * ignored. The IShortMessage methods are not implemented here, so concrete subclasses must supply
 * them.
 */
package com.huawei.mobilePartner.data.comm.interfaces.shortMessage;

import com.huawei.mobilePartner.data.comm.interfaces.IBaseInterface;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.interfaces.IUniCommEvent;

public abstract class AbstractSmsCommService extends IUniCommEvent implements IBaseInterface, IReceive, IShortMessage{

	/**
	 * Received data is discarded unless a subclass overrides this.
	 */
	@Override
    public void onReceive(String receiveContext, int serviceID)
    {}

	@Override
	public void release() {
		
	}

	@Override
	public int getLastError() {
		return 0;
	}

    public ISmsMemorySet SMSGetMemoryList(){
    	return null;
    }
    public void smsRegisterCallback(IUniCommEvent callbackPoint){}
    public void smsUnRegisterCallback(IUniCommEvent callbackPoint){}
    /**
     * The pdw* arguments are long values passed by copy, so an override cannot hand a status back
     * to the caller through them.
     */
    public boolean smsGetMemInfo(SMS_MEM enMem, long pdwCapability,long pdwUsed,long pdwStatus){
    	return false;
    }
    public boolean smsGetWMSConfiguration(WMSConfigurationType cfg,long pdwStatus){
    	return false;
    }
    public boolean smsGetMsgList(SMS_MEM enMem, SMS_LIST pstList,long pdwStatus){
    	return false;
    }
    public boolean smsReadMsg(SMS_MEM enMem, MSG_HANDLE phMsg,SMReadRecord pstMessage, long pdwStatus){
    	return false;
    }
    public boolean smsSendMsg(String pstSmsPack, long pdwStatus){
    	return false;
    }
    public boolean smsReleaseMsgList(SMS_MEM enMem, SMS_LIST pstList,long pdwStatus){
    	return false;
    }
    public boolean smsSaveMsg(SMS_MEM enMem, SMS_PARAM pstSmsParam, MSG_HANDLE phMsg,long pdwStatus){
    	return false;
    }
    public boolean smsDeleteMsg(SMS_MEM enMem, MSG_HANDLE phsg, long pdwStatus){
    	return false;
    }
    public boolean smsDeleteAllMsg(SMS_MEM enMem, long pdwStatus){
    	return false;
    }
    public boolean smsJudgeSpiltContent(String pszSrcChar, int uSrcLen,SMS_PARAM pstSmsPack, int uSmsPackLen){
    	return false;
    }
    public boolean smsCancelSendMsg(long pdwStatus){
    	return false;
    }
    public boolean smsSetWMSConfiguration(WMSConfigurationType cfg, long pdwStatus){
    	return false;
    }
    /**
     * This long-based overload is separate from IShortMessage.smsGetWMSBear(SmsParametersBean),
     * which subclasses still have to implement.
     */
    public boolean smsGetWMSBear(long pdwBear,long pdwStatus){
    	return false;
    }
    public boolean smsGetWMSStatus(long pdwWMSStatus){
    	return false;
    }
    public boolean smsSetWMSBear(long dwBear,long pdwStatus){
    	return false;
    }

}
