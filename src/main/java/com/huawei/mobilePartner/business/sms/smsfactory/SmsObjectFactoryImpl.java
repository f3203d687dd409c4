/*
 * Supplies the concrete factory as one lazily created instance of itself, plus one lazily created
 * handler per SMS folder interface, each kept in its own static field. Each getter checks its
 * field for null, builds the matching Impl class on the first call and returns the stored object
 * after that, so all callers share one handler per folder. Because the handler fields are static
 * rather than per instance, any factory instance would hand out the same handlers. None of the
 * getters is synchronized, so one shared object per field holds only while first calls do not
 * overlap across threads.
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
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.IDeviceInboxInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.IDeviceSendboxInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ILocalDraftInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ILocalFavoriteInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ILocalInboxInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ILocalReportInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ILocalSendBoxImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ILocalTrashInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ISimInboxInterImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ISimInfoConfigImpl;
import com.huawei.mobilePartner.business.sms.smsinterfaceimpl.ISimSendBoxImpl;

public class SmsObjectFactoryImpl extends SmsObjectFactory{
    
    /**
     * Stored factory; stays null until the first getSmsObjectFactoryImpl call and is never reset
     * in this class.
     */
    private static SmsObjectFactoryImpl smsBusFactoryImpl = null;
    
    /**
     * Handler fields, one for each interface; each starts null, is filled by its getter on first
     * use and is then returned unchanged.
     */
    private static ILocalDraftInter  iLocalDraftInter = null;
    
    private static ILocalFavoriteInter iLocalFavoriteInter = null;
    
    private static ILocalInboxInter iLocalInboxInter = null;
    
    private static ILocalReportInter iLocalReportInter = null;
    
    private static ILocalSendBox iLocalSendBox = null;
    
    private static ILocalTrashInter iLocalTrashInter = null;
    
    private static ISimInboxInter iSimInboxInter = null;
    
    private static ISimSendBox iSimSendBox = null;
    
    private static ISimInfoConfig iSimInfoConfig = null;
    
    private static IDeviceInboxInter iDeviceInboxInter = null;   
    
    private static IDeviceSendboxInter iDeviceSendboxInter = null;   
    
    /**
     * Reached through SmsObjectFactory.getSmsObjectFactory; the return type is the abstract
     * factory, so callers see only its declared getters.
     */
    public static SmsObjectFactory getSmsObjectFactoryImpl()
    {
        // Only the first call constructs; a second call finds the field set and returns the same
        // object.
        if (smsBusFactoryImpl == null) {
            smsBusFactoryImpl = new SmsObjectFactoryImpl();
        }
        return smsBusFactoryImpl;
    }

    /**
     * Like each getter below, it creates ILocalDraftInterImpl only while the field is null. For
     * example, two calls return the identical object, so any state inside the handler is shared by
     * every caller.
     */
    public ILocalDraftInter getILocalDraftInterImpl()
    {
        if(iLocalDraftInter == null)
        {
            iLocalDraftInter = new ILocalDraftInterImpl();
        }
        return iLocalDraftInter;
    }

    public ILocalFavoriteInter getILocalFavoriteInterImpl()
    {
        if(iLocalFavoriteInter == null)
        {
            iLocalFavoriteInter = new ILocalFavoriteInterImpl();
        }
        return iLocalFavoriteInter;
    }

    public ILocalInboxInter getILocalInboxInterImpl()
    {
        if(iLocalInboxInter == null)
        {
            iLocalInboxInter = new ILocalInboxInterImpl();
        }
        return iLocalInboxInter;
    }

    public ILocalReportInter getILocalReportInterImpl()
    {
        if(iLocalReportInter == null)
        {
            iLocalReportInter = new ILocalReportInterImpl();
        }
        return iLocalReportInter;
    }

    /**
     * Local send box handler; this interface name lacks the Inter suffix, and so do its field and
     * getter.
     */
    public ILocalSendBox getILocalSendBoxImpl()
    {
        if(iLocalSendBox == null)
        {
            iLocalSendBox = new ILocalSendBoxImpl();
        }
        return iLocalSendBox;
    }

    public ILocalTrashInter getILocalTrashInterImpl()
    {
        if(iLocalTrashInter == null)
        {
            iLocalTrashInter = new ILocalTrashInterImpl();
        }
        return iLocalTrashInter;
    }

    /**
     * SIM inbox handler, created once and then reused, the same way as the local folders above.
     */
    public ISimInboxInter getISimInboxInterImpl()
    { 
        if(iSimInboxInter == null)
        {
            iSimInboxInter = new ISimInboxInterImpl();
        }
        return iSimInboxInter;
    }

    public ISimSendBox getISimSendBoxImpl()
    {
        if(iSimSendBox == null)
        {
            iSimSendBox = new ISimSendBoxImpl();
    	}
        return iSimSendBox;
    }
    
    
    /**
     * A single SIM settings handler serves all callers, so whatever it holds internally is shared
     * by everyone who calls this getter.
     */
    public ISimInfoConfig getISimInfoConfigImpl()
    {
        if(iSimInfoConfig == null)
        {
            iSimInfoConfig = new ISimInfoConfigImpl();
        }
        return iSimInfoConfig;
    }
    
    
   
    /**
     * Device inbox handler; it follows the same null check and create-once rule as the other
     * getters.
     */
    public IDeviceInboxInter getIDeviceInboxInterImpl(){
        if(iDeviceInboxInter == null)
        {
            iDeviceInboxInter = new IDeviceInboxInterImpl();
        }
                
        return iDeviceInboxInter;
    }    
    
    
    
    /**
     * Device send box handler, the last of the cached handlers; it is created on first call and
     * then reused.
     */
    public IDeviceSendboxInter getIDeviceSendboxInterImpl(){
        if(iDeviceSendboxInter == null)
        {
            iDeviceSendboxInter = new IDeviceSendboxInterImpl();
        }
                
        return iDeviceSendboxInter;
    }
    
}
