/*
 * Hands out one lazily created shared instance that passes device queries to a single static
 * DeviceCommService used by every caller.
 */
package com.huawei.mobilePartner.business.device;

import com.huawei.mobilePartner.data.comm.service.DeviceCommService;

import java.util.HashMap;

public class DeviceService {
	private static DeviceService  deviceService = null;

	public int initUI = 0;

	/**
	 * @return DeviceService the shared instance
	 */
	public static  DeviceService getInstance() {
		if (null == deviceService)
			deviceService = new  DeviceService();

		return deviceService;
	}

	private DeviceService() {
	}

	/**
	 * Created when the class loads, before any getInstance call, and used by both delegating
	 * methods.
	 */
	private static DeviceCommService service = new DeviceCommService();

	/**
	 * @return HashMap all devices known to the comm service
	 */
	@SuppressWarnings("rawtypes")
	public HashMap getAllDevices() {
		return service.getAllDevices();
	}
	public  String      getProductNetType()
	{
		return service.getProductNetType();
	}
}
