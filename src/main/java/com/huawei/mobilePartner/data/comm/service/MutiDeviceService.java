package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * This class is Application Singleton.
 */

public class MutiDeviceService
{
	private static LogATConfig logger = Log.getATLog(MutiDeviceService.class);

	public static CommServer curServer = null;
	/**
	 * Keyed by port name with the device type as value; static, so shared by all callers.
	 */
	public static HashMap devicesMap = new HashMap(); // The list is used to
														// store device.
	public Hashtable devicesPortMap = new Hashtable(); // used for monitor
														// device's arrival and
														// its removal.
	public static HashMap devicesPortCorrescondMap = new HashMap(); // used to
																	// sign the
																	// port
																	// name and
																	// the
																	// device's
																	// imsi code
																	// corresponding.
	private static MutiDeviceService mutiDeviceService = null;

	static NetCommService netCommService = null;

	/**
	 * Created on first call and reused afterwards.
	 */
	public static MutiDeviceService getMutiDeviceService()
	{
		if (mutiDeviceService == null)
		{
			mutiDeviceService = new MutiDeviceService();
		}

		return mutiDeviceService;

	}

	// function: private construction instance.
	private MutiDeviceService()
	{

	}

	/**
	 * To get all available devices.
	 */
	public static HashMap getAvilableDevices()
	{
		return devicesMap;
	}

	public static void removeDevice(String portName)
	{
		devicesMap.remove(portName);
	}

	public static void putDevice(String portName, String deviceType)
	{
		devicesMap.put(portName, deviceType);
	}

	public void putDevicePort(String portName, String deviceIMSI)
	{
		devicesPortMap.put(portName, deviceIMSI);
	}

	public void removeDevicePort(String portName)
	{
		devicesPortMap.remove(portName);
	}

	public Hashtable getAvilableDevicesPort()
	{
		return devicesPortMap;
	}

	/**
	 * To get current device.
	 * 
	 * @return return the Current device server; throws Exception if there is none.
	 */
	public static CommServer getCurrentServer() throws Exception
	{
		if (curServer != null)
		{
			return curServer;
		}
		else
		{
			throw new Exception("There is no device\u00d4\u00ba\u00e5please check your device!");
		}
	}

	/**
	 * Returns "" when there is no current server. The type comes from devicesMap by the current
	 * port. A stored literal "null" counts as missing, and a missing type falls back to the
	 * operator name. The NetCommService instance is fetched once and cached.
	 */
	public static String getCurrentDeviceType()
	{
		String deviceType = "";
		if (curServer != null)
		{
			if (getAvilableDevices().get(curServer.portIDStr) != null)
			{
				deviceType = (String) getAvilableDevices().get(curServer.portIDStr);
			}

			if ("null".equals(deviceType))
			{
				deviceType = "";
			}

			if ("".equals(deviceType))
			{
				if (netCommService == null)
				{
					netCommService = NetCommService.getInstance();
				}
				deviceType = netCommService.getOperatorName();
			}
		}

		return deviceType;
	}
}
