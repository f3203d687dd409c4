/*
 * Reuses the GSM phonebook commands unchanged and adds only a static reset of the collected
 * entries.
 */
package com.huawei.mobilePartner.data.comm.service;

/**
 * 电话本AT命令层（CDMA设备）。与GSM设备相同使用AT+CPBS、AT^CPBR、AT^CPBW
 * （CommServer对CDMA产品的CPBW命令不做姓名编码，按原样写出）。
 */
public class TelBookInterImplByCDMA extends TelBookInterImplByGSM {

	/**
	 * 设备拔出时清空已读到的电话本条目
	 */
	public static void clearCurStorage() {
		clearEntries();
	}
}
