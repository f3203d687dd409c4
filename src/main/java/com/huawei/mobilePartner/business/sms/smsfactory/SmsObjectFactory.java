/*
 * Declares the abstract factory that hands out one handler object for each SMS folder interface:
 * local draft, favorite, inbox, report, send box and trash, SIM inbox and send box, SIM settings,
 * and device inbox and send box. Callers first get the factory from the static
 * getSmsObjectFactory, then call the getter for the folder they need.
 */
package com.huawei.mobilePartner.business.sms.smsfactory;

import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceSendboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalDraftInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalFavoriteInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalReportInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalSendBox;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalTrashInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimInfoConfig;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimSendBox;

public abstract class SmsObjectFactory {
    

     // 本地草稿箱接口

    public abstract ILocalDraftInter getILocalDraftInterImpl();

    
     // 获取本地收藏夹接口
   
    public abstract ILocalFavoriteInter getILocalFavoriteInterImpl();

    
     // 获取本地收件箱
   
    public abstract ILocalInboxInter getILocalInboxInterImpl();
 
    
     // 获取本地用户报告接口
  
    public abstract ILocalReportInter getILocalReportInterImpl();

    
    // 获取本地发件箱接口
    
    public abstract ILocalSendBox getILocalSendBoxImpl();

    
     // 获取本地垃圾箱
     
    public abstract ILocalTrashInter getILocalTrashInterImpl();
     
    
    // 获取SIM卡收件箱接口
    
    public abstract ISimInboxInter getISimInboxInterImpl();

    
    //获取SIM卡发件箱接口
     
    public abstract ISimSendBox getISimSendBoxImpl();
    
    
    /**
     * Returns the handler for the SIM settings calls that ISimInfoConfig declares: SMS centre
     * number, disabled date, level and state report.
     */
    public abstract ISimInfoConfig getISimInfoConfigImpl();
    
    
    //get the imple object of IDeviceInboxInter
    public abstract IDeviceInboxInter getIDeviceInboxInterImpl();
    
    //get the imple object of IDeviceSendboxInter
    public abstract IDeviceSendboxInter getIDeviceSendboxInterImpl();    
    
  
    
    /**
     * Entry point for callers; it returns the abstract type, so callers rely only on the getters
     * declared here while the concrete object comes from SmsObjectFactoryImpl.
     */
    public static SmsObjectFactory getSmsObjectFactory()
    {
        // Once the subclass has created its instance it keeps it in a static field, so every later
        // call returns that same factory.
        return SmsObjectFactoryImpl.getSmsObjectFactoryImpl();
    }
  
}
