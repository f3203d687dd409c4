/*
 * Installs a handler for a named OS signal through sun.misc.Signal; it acts on the signal, then
 * passes it to the handler it replaced unless that was the default or ignore disposition. USR1
 * clears CommServerThread.sleepMode. USR2 and TERM run the call panel's hang-up action, then call
 * portIdClose and test on the current server's port, set sleepMode and disconnect NdisServer. Both
 * skip the sleepMode and port steps when os.version contains 10.4.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public class MacSignalHandler implements SignalHandler {
	private SignalHandler oldHandler;

	public static SignalHandler install(String signalName) {
		Signal diagSignal = new Signal(signalName);
		MacSignalHandler instance = new MacSignalHandler();
		// Signal.handle returns the replaced handler, kept in oldHandler so handle can chain to
		// it.
		instance.oldHandler = Signal.handle(diagSignal, instance);
		return instance;
	}

	public void handle(Signal signal) {
		System.out.println("Signal handler called for signal " + signal);
		try {
			signalAction(signal);

			if ((oldHandler != SIG_DFL) && (oldHandler != SIG_IGN))
				oldHandler.handle(signal);
		} catch (Exception e) {
			System.out.println("handle|Signal handler failed, reason "
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	public void signalAction(Signal signal) {
		System.out.println("Handling " + signal.getName());
		if (signal.getName().equals("USR1")) {
			String osName = System.getProperty("os.version");
			if (!osName.contains("10.4"))
				CommServerThread.sleepMode = false;
		}
		if ((signal.getName().equals("USR2")) || (signal.getName().equals("TERM"))) {
			AppFrame.getInstance().createCallPanel().hangupButtonActionPerformed();
			
			String osName = System.getProperty("os.version");
			if (!osName.contains("10.4")) {
				if (MutiDeviceService.curServer != null) {
					if (MutiDeviceService.curServer.portIDStr != null) {
						DriveEvulsionSearch d = new DriveEvulsionSearch("test");
						d.portIdClose(MutiDeviceService.curServer.portIDStr);

						d.test(MutiDeviceService.curServer.portIDStr);
					}
				}
				CommServerThread.sleepMode = true;
				NdisServer.getInstance().disconnect();
			}
		}
	}
}
