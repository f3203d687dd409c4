/*
 * Declares the communication services the application can request. Short messages, device short
 * messages and the phone book each have a network-neutral getter plus explicit CDMA and GSM
 * getters. USSD and calls have a single getter each. Callers reach everything through
 * getATFactory, which returns the shared ATFactoryImpl instance, so they depend only on this
 * abstract type.
 */
package com.huawei.mobilePartner.data.comm.atfactory;

import com.huawei.mobilePartner.data.comm.interfaces.addrBook.ITelBookInter;
import com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.interfaces.ussd.IUssdService;

public abstract class ATFactory
{
    /*short message*/
    public abstract IShortMessage getShortMessageImpl();

    public abstract IShortMessage getShortMessageImplByCDMA();

    public abstract IShortMessage getShortMessageImplByGSM();

    public abstract ITelBookInter getITelBookInterImpl();

    public abstract ITelBookInter getITelBookInterImplByCDMA();

    public abstract ITelBookInter getITelBookInterImplByGSM();

    public abstract IDeviceShortMessage getDeviceShortMessageImplByGSM();

    public abstract IDeviceShortMessage getDeviceShortMessageImplByCDMA();

    public abstract IDeviceShortMessage getDeviceShortMessageImpl();

    public abstract IUssdService getUssdServiceImpl();

    public abstract ICallInter getCallServiceImpl();
    
    public static ATFactory getATFactory()
    {
        return ATFactoryImpl.getATFactoryImpl();
    }

}
