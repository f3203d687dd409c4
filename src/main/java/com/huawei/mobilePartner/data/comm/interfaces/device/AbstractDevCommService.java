/*
 * Base device service that gives IBaseInterface, IReceive and IDevice do-nothing defaults, so a
 * subclass overrides only the device calls it supports. Every boolean device call returns false,
 * initDevice included. getProductType and devGetESN return null, getLastError returns 0, and
 * release and onReceive ignore their input. Because it extends IUniCommEvent, an instance can
 * itself be passed to devRegisterCallback.
 */
package com.huawei.mobilePartner.data.comm.interfaces.device;

import com.huawei.mobilePartner.data.comm.interfaces.IBaseInterface;
import com.huawei.mobilePartner.data.comm.interfaces.IReceive;
import com.huawei.mobilePartner.data.comm.interfaces.IUniCommEvent;

/**
 * device service
 * 
 */
public abstract class AbstractDevCommService extends IUniCommEvent implements IBaseInterface, IReceive, IDevice
{

    /**
     * Fixed at 0; none of the defaults in this class records any error it could report.
     */
    @Override
    public int getLastError()
    {
        return 0;
    }

    @Override
    public void release()
    {
    }

    @Override
    public void onReceive(String pszData, int dataSize)
    {
    }

    /**
     * Returns false, so a caller that checks initialization sees the device as not ready until a
     * subclass overrides this.
     */
    @Override
    public boolean initDevice()
    {
        return false;
    }

    /**
     * Returns null rather than PRODUCT_TYPE_UNKNOW, so a caller that switches on the result must
     * test for null first, or the switch throws.
     */
    @Override
    public PRODUCT_TYPE getProductType()
    {
        return null;
    }

    @Override
    public boolean devGetDevStatus(int enDevStatus, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devPowerManagement(long dwOpt, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devGetDataCardStatus(byte pbtStatus, byte pbtRetry, SIM_OPERATOR penOperator, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devDataCardVerify(String pszPassword, byte pbtRetry, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devGetModemInfo(MODEM_INFO pstModemInfo, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devGetSimBrand(SIMBRAND penSimBrand, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devGetSimTypes(SIM_TYPE pstSimType, long pdwStatus)
    {
        return false;
    }

    /**
     * Registration is refused by default; both register and unregister return false and keep no
     * reference to the callback.
     */
    @Override
    public boolean devRegisterCallback(IUniCommEvent callbackPoint)
    {
        return false;
    }

    @Override
    public boolean devUnRegisterCallback(IUniCommEvent callbackPoint)
    {
        return false;
    }

    @Override
    public boolean devGetSN(SSn pstSN, long pdwStatus)
    {
        return false;
    }

    /**
     * Returns null, not an empty ESNString instance.
     */
    @Override
    public ESNString devGetESN()
    {
        return null;
    }

    @Override
    public boolean devFactoryDefault(long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devGetManufacturerInfo(MANUFACTURER_INOF pstArrayMafrInfo, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devGetManufactureModel(ProductModelID pstModelID, long pdwStatus)
    {
        return false;
    }

    @Override
    public boolean devGetVoltage(long pdwMillivolt, long pdwStatus)
    {
        return false;
    }

}
