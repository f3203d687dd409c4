package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.interfaces.device.AbstractDevCommService;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备管理
 */
public class DeviceCommService extends AbstractDevCommService {

	private static LogATConfig log = Log
			.getATLog(DeviceCommService.class);

	/**
	 * getAllDevices 
	 * @return HashMap
	 */
	public HashMap getAllDevices() {
		// Delegates to MutiDeviceService. This class keeps no device list of its own.
		return MutiDeviceService.getAvilableDevices();
	}

	private static Map productNetTypeMap = new HashMap(); // 产品支持的网络类型
	/**
	 * Only initialized here; getProductNetType returns whatever other code last stored.
	 */
	public static String productType = ""; // 产品类型 WCDMA,CDMA,TD_SCDMA
	public static final String productTypeByWCDMA = "WCDMA"; // 产品类型 WCDMA
	public static final String productTypeByCDMA = "CDMA"; // 产品类型 CDMA
	public static final String productTypeByTD_SCDMA = "TD_SCDMA"; // 产品类型 TD_SCDMA

	/**
	 * 返回当前系统属性中定制的产品网络类型
	 * 
	 * @return String --	产品类型
	 */
	public String getProductNetType() {
		return productType;
	}

	/**
	 * 接收异步事件的回调方法
	 * @param pszData 异步数据
	 * @param iDataSize 数据长度
	 */
	@Override
	public void onReceive(String pszData, int iDataSize) {
		// Asynchronous responses are only logged, not parsed.
		log.info("receive the asynchronism response info: " + pszData);
	}
}
