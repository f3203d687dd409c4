package com.huawei.mobilePartner.business.device;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.CommServerArray;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

public class DeviceRegister {

	private static LogATConfig log = Log.getATLog(DeviceRegister.class);

	public CommServerArray commServers = CommServerArray.getCommServerArray();
	CommServer commServer = null;

	/**
	 * Selects the comm server registered under the given id as the current
	 * server and checks that the device answers.
	 * 
	 * @param id
	 *            String key of the comm server
	 * @return boolean true if the device answered the test command
	 */
	public boolean registerByPort(String id) {
		log.info("start the method registerByPort from DeviceRegister");

		// The current server is switched before the device is tested, so
		// MutiDeviceService.curServer points at the new server even when this method returns
		// false.
		commServer = (CommServer) commServers.servers.get(id);
		int size = commServers.servers.size();
		MutiDeviceService.curServer = commServer;
		log.info("The size of Current commServers =" + commServers.servers.size());
		// "AT\r" followed by Ctrl-Z (0x1a) and "z"
		IncomingMessage testMsg = commServer.test(new OutgoingMessage(
				"AT\r"
						+ (char) Integer.parseInt("1a",
								16)
						+ "z"), 30);
		// Only a missing reply counts as failure; any non-null reply returns true, whatever its
		// content.
		if (testMsg == null)
			return false;
		else
			return true;
	}
}
