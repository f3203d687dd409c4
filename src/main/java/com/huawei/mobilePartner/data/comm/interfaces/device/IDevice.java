package com.huawei.mobilePartner.data.comm.interfaces.device;

import com.huawei.mobilePartner.data.comm.interfaces.IUniCommEvent;

/**
 * Device-level operations. Every status, retry and result parameter is a primitive passed by
 * value, so a method cannot hand a value back through it. Only the boolean result or the fields of
 * an object argument reach the caller. The object arguments shown declare no members, so the
 * boolean is the whole outcome. getProductType and devGetESN return their values directly.
 */
public interface IDevice
{

    /**
     * 初始化设备
     * 
     * @return boolean
     */
    public boolean initDevice();

    /**
     * 获取产品类型
     * 
     * @return PRODUCT_TYPE
     */
    public PRODUCT_TYPE getProductType();

    /**
     * 获取设备状态
     * 
     * @param enDevStatus
     * @param pdwStatus
     */
    boolean devGetDevStatus(int enDevStatus, long pdwStatus);

    /**
     * 设备电源管理
     * 
     * @param dwOpt
     * @param pdwStatus
     */
    boolean devPowerManagement(long dwOpt, long pdwStatus);

    /**
     * 获取数据卡状态
     * 
     * @param pbtStatus
     * @param pbtRetry
     * @param penOperator
     * @param pdwStatus
     */
    boolean devGetDataCardStatus(byte pbtStatus, byte pbtRetry,
            SIM_OPERATOR penOperator, long pdwStatus);

    /**
     * 验证数据卡 ，主要是密码是否有效
     * 
     * @param pszPassword
     * @param pbtRetry
     * @param pdwStatus
     */
    boolean devDataCardVerify(String pszPassword, byte pbtRetry,
            long pdwStatus);

    /**
     * 获取MODEM信息
     * 
     * @param pstModemInfo
     * @param pdwStatus
     */
    boolean devGetModemInfo(MODEM_INFO pstModemInfo, long pdwStatus);

    /**
     * 获取SIM卡牌
     * 
     * @param penSimBrand
     * @param pdwStatus
     */
    boolean devGetSimBrand(SIMBRAND penSimBrand, long pdwStatus);

    /**
     * 获取SIM卡类型
     * 
     * @param pstSimType
     * @param pdwStatus
     */
    boolean devGetSimTypes(SIM_TYPE pstSimType, long pdwStatus);

    /**
     * 注册消息回调
     * 
     * @param callbackPoint
     * @return
     */
    boolean devRegisterCallback(IUniCommEvent callbackPoint);

    /**
     * 解除注册消息回调
     * 
     * @param callbackPoint
     * @return
     */
    boolean devUnRegisterCallback(IUniCommEvent callbackPoint);

    /**
     * 获取SN
     * 
     * @param pstSN
     * @param pdwStatus
     */
    boolean devGetSN(SSn pstSN, long pdwStatus);

    /**
     * 获取ESN
     */
    ESNString devGetESN();

    /**
     * 恢复出厂设置
     * 
     * @param pdwStatus
     */
    boolean devFactoryDefault(long pdwStatus);

    /**
     * 获取生产商信息
     * 
     * @param pstArrayMafrInfo
     * @param pdwStatus
     */
    boolean devGetManufacturerInfo(MANUFACTURER_INOF pstArrayMafrInfo,
            long pdwStatus);

    /**
     * 获取制造商的型号ID
     * 
     * @param pstModelID
     * @param pdwStatus
     */
    boolean devGetManufactureModel(ProductModelID pstModelID, long pdwStatus);

    /**
     * 获取电压
     * 
     * @param pdwMillivolt
     * @param pdwStatus
     */
    boolean devGetVoltage(long pdwMillivolt, long pdwStatus);
}
