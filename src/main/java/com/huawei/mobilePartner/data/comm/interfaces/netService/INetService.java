package com.huawei.mobilePartner.data.comm.interfaces.netService;

import com.huawei.mobilePartner.data.comm.interfaces.IUniCommEvent;

/**
 * 网络服务
 * 
 */
public interface INetService {

	/**
	 * 获取PIN开启状态 
	 * 
	 * @param pbtSimCardTray
	 * @param pbtEnablePinCode
	 * @param pbtPinStatus
	 * @param pdwStatus
	 */
	boolean srvGetPinStatus(byte pbtSimCardTray, byte pbtEnablePinCode,
			byte pbtPinStatus, long pdwStatus);

	/**
	 * 获取PIN码扩展状态 
	 * 
	 * @param pbtSimCardTray
	 * @param pbtEnablePinCode
	 * @param pbtPin1Verified
	 * @param pbtPinStatus
	 * @param pbtPin1Attempts
	 * @param pdwStatus
	 */
	boolean srvGetPinStatusEx(byte pbtSimCardTray, byte pbtEnablePinCode,
			byte pbtPin1Verified, byte pbtPinStatus, byte pbtPin1Attempts,
			long pdwStatus);

	/** 校验PIN码 */
	boolean srvVerifyPin(byte pbtSimCardTray, String pszPinCode,
			byte pbtAttemptNum, long pdwStatus);

	/** 修改PIN码 */
	boolean srvChangePin(byte pbtSimCardTray, String pszOldPinCode,
			String pszNewPinCode, long pdwStatus);

	/** 启用PIN码 */
	boolean srvEnablePin(byte pbtSimCardTray, String pszPinCode, long pdwStatus);

	/** 禁用PIN码*/
	boolean srvDisablePin(byte pbtSimCardTray, String pszPinCode,
			long pdwStatus);

	/** 用PUK码解锁PIN码 */
	boolean srvUnblockPin(byte pbtSimCardTray, String pszPikPinCode,
			String pszNewPinCode, byte pszAttemptNum, long pdwStatus);

    /**
     * MS下线
     * 
     * @param pdwStatus
     */
    boolean srvSetOffline(long pdwStatus);

	/**
	 * 获取USIM卡的IMSI码 
	 * 
	 * @param pstImsi
	 * @param pdwStatus
	 */
	boolean srvGetImsiInfo(ImsiType pstImsi, long pdwStatus);

	/**
	 * 获取IMEI码 
	 * 
	 * @param pstImsi
	 * @param pdwStatus
	 */
	boolean srvGetImeiInfo(ImsiType pstImsi, long pdwStatus);

	/**
	 * 获取固件版本
	 * 
	 * @param pstVersion
	 * @param pdwStatus
	 */
	boolean srvGetFirmwareVersion(FirmwareVersion pstVersion, long pdwStatus);

	/**
	 * 获取API的版本 
	 * 
	 * @param pstVersion
	 */
	boolean getAPIVersion(SApiVersionType pstVersion);

	/**
	 * 获取HOME PLMN 
	 * 
	 * @param pstHomePLMN
	 * @param pdwStatus
	 */
	boolean srvGetHomePLMN(PLMNType pstHomePLMN, long pdwStatus);

	/**
	 * 返回基站运营商列表 
	 * 
	 * @param pdwStatus
	 */
	boolean srvGetPLMNList(long pdwStatus);

	/**
	 * 返回UE支持的模式
	 * 
	 * @param pstNetConfiguration
	 * @param pdwStatus
	 */
	boolean srvGetNetConfiguration(NetConfigurationType pstNetConfiguration,
			long pdwStatus);

	/**
	 * 设置UE支持的制式
	 * 
	 * @param stNetConfiguration
	 * @param pdwStatus
	 */
	boolean srvSetNetConfiguration(NetConfigurationType stNetConfiguration,
			long pdwStatus);

	/**
	 * 选网 
	 * 
	 * @param dwNetSelectMode
	 * @param stPLMN
	 * @param pdwStatus
	 */
	boolean srvSelectCurPlmn(long dwNetSelectMode, PLMNType stPLMN,
			long pdwStatus);

	/**
	 * 获取当前注册的网络<br>
	 * 获取当前注册的网络
	 * 
	 * @param pdwNetSelectMode
	 * @param pstPLMN
	 * @param pdwStatus
	 * @return boolean
	 */
	boolean srvGetCurPlmn(long pdwNetSelectMode, PLMNType pstPLMN,
			long pdwStatus);

	/**
	 * 获取系统服务状态 
	 * 
	 * @param penSrvStatus
	 * @param pdwStatus
	 */
	boolean srvGetSrvStatus(SysSrvStatus penSrvStatus, long pdwStatus);

	/**
	 * 获取当前系统制式
	 * 
	 * @param penSystemMode
	 * @param pdwStatus
	 */
	boolean srvGetSystemMode(SystemMode penSystemMode, long pdwStatus);

	/**
	 * 获取当前服务域的信号强度 
	 * 
	 * @param pstRSSI
	 * @param pdwStatus
	 */
	boolean srvGetCurRSSI(RSSIType pstRSSI, long pdwStatus);

	/**
	 * 获取HDR服务信号强度<br>
	 * 获取HDR服务信号强度
	 * 
	 * @param pstRSSI
	 * @param pdwStatus
	 * @return boolean
	 */
	boolean srvGetHdrRssiInfo(RSSIType pstRSSI, long pdwStatus);

	/**
	 * 获取天线强度
	 * 
	 * @param pstLevel
	 * @param pdwStatus
	 */
	boolean srvGetAntennaLevel(AntennaLevel pstLevel, long pdwStatus);

	/**
	 * 设置CDMA的制式
	 * 
	 * @param enPrefMode
	 * @param pdwStatus
	 */
	boolean srvSetCDMAPrefMod(CdmaPrefMode enPrefMode, long pdwStatus);

	/**
	 * 获取SIM卡状态 
	 * 
	 * @param penSimStatus
	 * @param pdwStatus
	 */
	boolean srvGetSimStatus(SimState penSimStatus, long pdwStatus);

	/**
	 * 获取运营商名称
	 * 
	 * @param lpSpnData
	 * @param pdwStatus
	 */
	boolean srvGetSpnData(SSpnDataType lpSpnData, long pdwStatus);

	/**
	 * 获取服务类型 
	 * 
	 * @param pdwSrvDomain
	 * @param pdwStatus
	 */
	boolean srvGetSrvDomain(long pdwSrvDomain, long pdwStatus);

	/**
	 * 服务模式切换 
	 * 
	 * @param btService
	 * @param pbtModel
	 * @param pdwStatus
	 */
	boolean srvSwitchMsMode(byte btService, byte pbtModel, long pdwStatus);

	/**
	 * MS重启
	 * 
	 * @param pdwStatus
	 */
	boolean srvResetMs(long pdwStatus);

	/**
	 * 获取HSDPA状态
	 * 
	 * @param btService
	 * @param pdwStatus
	 */
	boolean srvGetHSDPAState(byte btService, long pdwStatus);

	/**
	 * 设置HSDPA是否开启
	 * 
	 * @param btService
	 * @param pdwStatus
	 */
	boolean srvSetHSDPAState(byte btService, long pdwStatus);

	/**
	 * 添加消息框架的回调处理
	 * 
	 * @param callbackPoint
	 * @return
	 */
	boolean srvRegisterCallback(IUniCommEvent callbackPoint);

	/**
	 * 解除消息框架的回调处理
	 * 
	 * @param callbackPoint
	 * @return
	 */
	boolean srvUnRegisterCallback(IUniCommEvent callbackPoint);
}
