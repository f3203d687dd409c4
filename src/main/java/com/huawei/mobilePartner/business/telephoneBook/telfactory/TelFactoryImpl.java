/*
 * Lazily creates and caches one factory and one implementation of each phone-book interface in
 * static fields, returning the same object on every later call. Because the implementations are
 * shared, mutable state in them, such as the fields IDeviceInterImpl sets during deleteContact, is
 * seen by every caller.
 */
package com.huawei.mobilePartner.business.telephoneBook.telfactory;

import com.huawei.mobilePartner.business.telephoneBook.telinterface.IDeviceInter;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ILocalGroupInter;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ISimInter;
import com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl.IDeviceInterImpl;
import com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl.ILocalGroupInterImpl;
import com.huawei.mobilePartner.business.telephoneBook.telinterfaceimpl.ISimInterImpl;

/**
 * 
 * Operating factory service
 *
 */
public class TelFactoryImpl extends TelFactory
{
    /**
     * The cached implementations are static, so even a TelFactoryImpl created with new hands out
     * the same objects as the singleton.
     */
    private static TelFactoryImpl telFactoryImpl = null;
    private static ILocalGroupInter iLocalGroupInter = null;
    private static ISimInter iSimInter = null;
    private static IDeviceInter iDeviceInter = null;
    
    /**
     * Get Factory Impl instance
     */
    public static TelFactoryImpl getTelFactoryImpl()
    {
        if (telFactoryImpl == null)
        {
            // Built on the first call only; later calls return this same instance.
            telFactoryImpl = new TelFactoryImpl();
        }
        return telFactoryImpl;
    }
    
    /**
     * Get local group interface instance
     * 
     * @return Local group interface instance
     */
    public ILocalGroupInter getILocalGroupInterImpl()
    {
        if(iLocalGroupInter == null)
        {
            iLocalGroupInter = new ILocalGroupInterImpl();
        }
        return iLocalGroupInter;
    }
    
    /**
     * Get SIM card interface instance
     * 
     * @return SIM card interface instance
     */
    public ISimInter getISimInterImpl()
    {
        if(iSimInter == null)
        {
            iSimInter = new ISimInterImpl();
        }
        return iSimInter;
    }

    /**
    * Get Device interface instance
    * 
    * @return Device interface instance
    */
    public IDeviceInter getIDeviceInterImpl()
    {
        if(iDeviceInter == null)
        {
            // The first call builds IDeviceInterImpl, whose field initializers take the language
            // and customize beans from CustomizeInit at that moment.
            iDeviceInter = new IDeviceInterImpl();
        }
        return iDeviceInter;
    }
}
