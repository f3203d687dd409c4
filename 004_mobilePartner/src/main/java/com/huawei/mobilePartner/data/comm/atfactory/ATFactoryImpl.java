/*
 * Supplies the device communication services: short messages, device short messages, phone book,
 * USSD and calls. For the first three, it picks a GSM or a CDMA implementation from the product
 * network type reported by DeviceService. The factory and every service live in static fields and
 * are created on first request. After that, every caller gets the same object for each variant.
 * The three selector methods read the network type on every call, so a different type changes
 * which variant the next call returns.
 */
package com.huawei.mobilePartner.data.comm.atfactory;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.addrBook.ITelBookInter;
import com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.interfaces.ussd.IUssdService;
import com.huawei.mobilePartner.data.comm.service.CallServiceImpl;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByGSM;
import com.huawei.mobilePartner.data.comm.service.ShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.ShortMessageImplByGSM;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.TelBookInterImplByGSM;
import com.huawei.mobilePartner.data.comm.service.UssdService;

public class ATFactoryImpl extends ATFactory
{
    /**
     * Single instance handed out by getATFactoryImpl and, through it, by ATFactory.getATFactory.
     */
    private static ATFactoryImpl atFactoryImpl = null;

    //CDMA设备实现
    private static ShortMessageImplByCDMA shortMessageImplByCDMA = null;

    //GSM/WCDMA 设备实现
    private static ShortMessageImplByGSM shortMessageImplByGSM = null;

    /**
     * Each cached service field is set once, on first request, and is never cleared in this class.
     */
    private static TelBookInterImplByCDMA telBookInterImplByCDMA = null;

    private static TelBookInterImplByGSM telBookInterImplByGSM = null;

    private static IDeviceShortMessage deviceShortMessageImplByGSM = null;

    private static IDeviceShortMessage deviceShortMessageImplByCDMA = null;

    private static IUssdService ussdService = null;

    private static ICallInter callService = null;

    /**
     * USSD has one implementation whatever the network type.
     */
    public IUssdService getUssdServiceImpl()
    {
        if (ussdService==null)
        {
            ussdService = new UssdService();
        }
        return ussdService;
    }

    /**
     * Created on first call. Every later call returns the same object, typed as the abstract
     * factory.
     */
    public static ATFactory getATFactoryImpl()
    {
        if (atFactoryImpl == null)
        {
            atFactoryImpl = new ATFactoryImpl();
        }
        return atFactoryImpl;
    }

    public IShortMessage getShortMessageImpl()
    {

        DeviceService dev = DeviceService.getInstance();
        // The reported type passes through Tools.checkNull; an empty result is treated as WCDMA.
        String devstr = Tools.checkNull(dev.getProductNetType());
        if (Tools.isEmpty(devstr))
        {
            devstr = "WCDMA";
        }
        // The comparison ignores case, and only WCDMA selects the GSM variant. For example,
        // "wcdma" gives the GSM implementation, while "GSM" or "CDMA" gives the CDMA one.
        if ("WCDMA".equalsIgnoreCase(devstr))
        {
            return getShortMessageImplByGSM();
        }
        else
        {
            return getShortMessageImplByCDMA();
        }

    }

    public ITelBookInter getITelBookInterImpl()
    {

        DeviceService dev = DeviceService.getInstance();
        // Uses the same rule as getShortMessageImpl: an empty type counts as WCDMA, and only WCDMA
        // selects GSM.
        String devstr = Tools.checkNull(dev.getProductNetType());
        if (Tools.isEmpty(devstr))
        {
            devstr = "WCDMA";
        }
        if ("WCDMA".equalsIgnoreCase(devstr))
        {
            return getITelBookInterImplByGSM();
        }
        else
        {
            return getITelBookInterImplByCDMA();
        }

    }

    public IDeviceShortMessage getDeviceShortMessageImpl()
    {

        DeviceService dev = DeviceService.getInstance();
        // Uses the same selection rule again, so all three selectors give the same network family
        // for a given device.
        String devstr = Tools.checkNull(dev.getProductNetType());
        if (Tools.isEmpty(devstr))
        {
            devstr = "WCDMA";
        }
        if ("WCDMA".equalsIgnoreCase(devstr))
        {
            return getDeviceShortMessageImplByGSM();
        }
        else
        {
            return getDeviceShortMessageImplByCDMA();
        }

    }

    /**
     * This getter and the ones below skip the network check, so they return their variant even
     * when the device reports the other type.
     */
    public ITelBookInter getITelBookInterImplByGSM()
    {
        if (telBookInterImplByGSM == null)
        {
            telBookInterImplByGSM = new TelBookInterImplByGSM();
        }
        return telBookInterImplByGSM;
    }

    public ITelBookInter getITelBookInterImplByCDMA()
    {
        if (telBookInterImplByCDMA == null)
        {
            telBookInterImplByCDMA = new TelBookInterImplByCDMA();
        }
        return telBookInterImplByCDMA;
    }

    public IDeviceShortMessage getDeviceShortMessageImplByGSM()
    {
        if (deviceShortMessageImplByGSM == null)
        {
            deviceShortMessageImplByGSM = new DeviceShortMessageImplByGSM();
        }
        return deviceShortMessageImplByGSM;
    }

    public IDeviceShortMessage getDeviceShortMessageImplByCDMA()
    {
        if (deviceShortMessageImplByCDMA == null)
        {
            deviceShortMessageImplByCDMA = new DeviceShortMessageImplByCDMA();
        }
        return deviceShortMessageImplByCDMA;
    }

    public IShortMessage getShortMessageImplByGSM()
    {
        if (shortMessageImplByGSM == null)
        {
            shortMessageImplByGSM = new ShortMessageImplByGSM();
        }
        return shortMessageImplByGSM;
    }

    public IShortMessage getShortMessageImplByCDMA()
    {
        if (shortMessageImplByCDMA == null)
        {
            shortMessageImplByCDMA = new ShortMessageImplByCDMA();
        }
        return shortMessageImplByCDMA;
    }
    
    /**
     * The call service is taken from CallServiceImpl.getInstance rather than built here, and one
     * implementation serves both network types.
     */
    public ICallInter getCallServiceImpl(){
		if (callService == null)
		{
		    callService = CallServiceImpl.getInstance();
		}
		return callService;
	}
}
