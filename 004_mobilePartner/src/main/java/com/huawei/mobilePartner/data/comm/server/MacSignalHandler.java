/*
 * Reacts to OS signals by toggling the comm server's sleep mode and, on USR2 or TERM, closing the
 * current server's port. install registers a new instance for the named signal and keeps whatever
 * handler was there before. handle runs signalAction first, then passes the signal on to that
 * earlier handler.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public class MacSignalHandler implements SignalHandler 
{ 
	private SignalHandler oldHandler;

	public static SignalHandler install(String signalName) 
	{
		Signal diagSignal = new Signal(signalName);
		MacSignalHandler instance = new MacSignalHandler();
		// Signal.handle returns the handler that was registered before, which handle later chains
		// to.
		instance.oldHandler = Signal.handle(diagSignal, instance);
		return instance;
	}

	public void handle(Signal signal) 
	{
		System.out.println("Signal handler called for signal " + signal);
		try 
		{

			signalAction(signal);

			// The default and ignore dispositions are markers rather than handlers, so only a real
			// earlier handler is called.
			if ((oldHandler != SIG_DFL) && (oldHandler != SIG_IGN))
				oldHandler.handle(signal);
		} 
		catch (Exception e) 
		{
			System.out.println("handle|Signal handler failed, reason "
					+ e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * 信号处理过程
	 */
	public void signalAction(Signal sig) 
	{
		System.out.println("Handling " + sig.getName());

		if (sig.getName().equals("USR1")) 
		{
			CommServerThread.sleepMode = false;
		}

		if (sig.getName().equals("USR2") || sig.getName().equals("TERM")) 
		{
			// The port is closed only when a current server exists and has a port string.
			if(MutiDeviceService.curServer != null &&  MutiDeviceService.curServer.portIDStr != null)
			{
				DriveEvulsionSearch d = new DriveEvulsionSearch("test");
				d.portIdClose(MutiDeviceService.curServer.portIDStr);
				d.test(MutiDeviceService.curServer.portIDStr);
			}

			CommServerThread.sleepMode = true;
		}

	}

}
