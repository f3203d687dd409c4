/*
 * Abstract factory for the local-group, SIM and device phone-book interfaces; getTelFactory hands
 * back the single TelFactoryImpl, so every caller reaches the same three implementations through
 * it.
 */
package com.huawei.mobilePartner.business.telephoneBook.telfactory;

import com.huawei.mobilePartner.business.telephoneBook.telinterface.IDeviceInter;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ILocalGroupInter;
import com.huawei.mobilePartner.business.telephoneBook.telinterface.ISimInter;

/**
 * Operating factory service
 * 
 *
 */
public abstract class TelFactory
{
    public abstract ILocalGroupInter getILocalGroupInterImpl();
    public abstract ISimInter getISimInterImpl();
    public abstract IDeviceInter getIDeviceInterImpl();
    /**
     * Get Factory Instance,
     * @return Factory Instance
     */
    public static TelFactory getTelFactory()
    {
        return TelFactoryImpl.getTelFactoryImpl();
    }
}
