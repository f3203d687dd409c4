/*
 * Supplies the short message, phone book, device short message, USSD and call service
 * implementations, choosing a GSM or CDMA variant from the device's product network type.
 * getATFactoryImpl lazily creates one factory, and each variant getter lazily creates its
 * implementation and caches it in a static field, so repeated calls return the same object. The
 * three network-dependent getters query DeviceService on every call. There, an empty type counts
 * as WCDMA, WCDMA or TD_SCDMA selects the GSM class, and any other value selects the CDMA class.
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

public class ATFactoryImpl extends ATFactory {

    /**
     * Holds the single factory returned by getATFactoryImpl.
     */
    private static ATFactoryImpl atFactoryImpl = null;

    /**
     * Static caches shared by all factory instances; each stays null until its getter first runs
     * and then keeps that object for the life of the class.
     */
    private static ShortMessageImplByCDMA shortMessageImplByCDMA = null;

    private static ShortMessageImplByGSM shortMessageImplByGSM = null;

    private static TelBookInterImplByCDMA telBookInterImplByCDMA = null;

    private static TelBookInterImplByGSM telBookInterImplByGSM = null;

    private static IDeviceShortMessage deviceShortMessageImplByGSM = null;
    
    private static IDeviceShortMessage deviceShortMessageImplByCDMA = null;
    
    private static IUssdService ussdService=null;

    private static ICallInter callService = null;

    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getUssdServiceImpl()
     */
    @Override
    public IUssdService getUssdServiceImpl() {
        // Created on first request and reused afterwards; USSD has no GSM/CDMA split.
        if(ussdService == null){
            ussdService = new UssdService();
        } 
        return ussdService;
    }

    /**
     * 获得工厂单例
     */
    public static ATFactory getATFactoryImpl() {
        // The first call creates the instance; it is returned as the ATFactory base type.
        if (atFactoryImpl == null) {
            atFactoryImpl = new ATFactoryImpl();
        }
        return atFactoryImpl;
    }

    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getShortMessageImpl()
     */
    @Override
    public IShortMessage getShortMessageImpl() {
        // The network type is read on every call, so if it changes, later calls switch to the
        // other variant, and both cached instances may then exist.
        DeviceService dev = DeviceService.getInstance();
        String devstr = Tools.checkNull(dev.getProductNetType());
        if(Tools.isEmpty(devstr)) {
            devstr = "WCDMA";
        }
        // The match ignores case: "td_scdma" or an empty type selects GSM, while any other value,
        // such as "EVDO", selects CDMA.
        if ("WCDMA".equalsIgnoreCase(devstr)||"TD_SCDMA".equalsIgnoreCase(devstr)) {
            return getShortMessageImplByGSM();
        }else {
            return getShortMessageImplByCDMA();
        }
    }
    
    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getITelBookInterImpl()
     */
    @Override
    public ITelBookInter getITelBookInterImpl() {
        // Uses the same network rule as getShortMessageImpl, applied to the phone book
        // implementations.
        DeviceService dev = DeviceService.getInstance();
        String devstr = Tools.checkNull(dev.getProductNetType());
        if(Tools.isEmpty(devstr)) {
            devstr = "WCDMA";
        }
        if ("WCDMA".equalsIgnoreCase(devstr)||"TD_SCDMA".equalsIgnoreCase(devstr)) {
            return getITelBookInterImplByGSM();
        }else {
            return getITelBookInterImplByCDMA();
        }
    }

    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getDeviceShortMessageImpl()
     */
    @Override
    public IDeviceShortMessage getDeviceShortMessageImpl() {
        // Uses the same network rule again, choosing between the two device short message caches.
        DeviceService dev = DeviceService.getInstance();
        String devstr = Tools.checkNull(dev.getProductNetType());
        if(Tools.isEmpty(devstr)) {
            devstr = "WCDMA";
        }
        if ("WCDMA".equalsIgnoreCase(devstr)||"TD_SCDMA".equalsIgnoreCase(devstr)) {
            return getDeviceShortMessageImplByGSM();
        }else {
            return getDeviceShortMessageImplByCDMA();
        }
    }

    /**
     * 获得电话本接口实现 GSM设备
     */
    @Override
    public ITelBookInter getITelBookInterImplByGSM() {
        // Built on first use, then returned for every GSM phone book request.
        if (telBookInterImplByGSM == null) {
            telBookInterImplByGSM = new TelBookInterImplByGSM();
        }
        return telBookInterImplByGSM;
    }

    /**
     * 获得电话本接口实现 CDMA设备
     */
    @Override
    public ITelBookInter getITelBookInterImplByCDMA() {
        if (telBookInterImplByCDMA == null) {
            telBookInterImplByCDMA = new TelBookInterImplByCDMA();
        }
        return telBookInterImplByCDMA;
    }


    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getDeviceShortMessageImplByGSM()
     */
    @Override
    public IDeviceShortMessage getDeviceShortMessageImplByGSM() {
        // Created once and stored in a field typed by the interface rather than the concrete
        // class.
        if (deviceShortMessageImplByGSM == null) {
            deviceShortMessageImplByGSM = new DeviceShortMessageImplByGSM();
        }
        return deviceShortMessageImplByGSM;
    }
    
    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getDeviceShortMessageImplByCDMA()
     */
    @Override
    public IDeviceShortMessage getDeviceShortMessageImplByCDMA() {
        if (deviceShortMessageImplByCDMA == null) {
            deviceShortMessageImplByCDMA = new DeviceShortMessageImplByCDMA();
        }
        return deviceShortMessageImplByCDMA;
    }

    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getShortMessageImplByGSM()
     */
    @Override
    public IShortMessage getShortMessageImplByGSM() {
        // Both the network-dependent getter and direct callers share this one GSM instance.
        if (shortMessageImplByGSM == null) {
            shortMessageImplByGSM = new ShortMessageImplByGSM();
        }
        return shortMessageImplByGSM;
    }
    
    /**
     * @see com.huawei.mobilePartner.data.comm.atfactory.ATFactory#getShortMessageImplByCDMA()
     */
    @Override
    public IShortMessage getShortMessageImplByCDMA() {
        if (shortMessageImplByCDMA == null) {
            shortMessageImplByCDMA = new ShortMessageImplByCDMA();
        }
        return shortMessageImplByCDMA;
    }
    
    @Override
    public ICallInter getCallServiceImpl(){
        if(callService==null){
            // Unlike the other services, this one comes from CallServiceImpl.getInstance rather
            // than new, and the factory only caches the reference.
            callService=CallServiceImpl.getInstance();
        }
        return callService;
    }
}
