/*
 * Installs a JVM handler for a named OS signal and chains each signal on to whatever handler was
 * registered before it. The action talks to the rest of the program only through static state:
 * CommServerThread.sleepMode, MutiDeviceService.curServer and the NdisServer singleton. For USR2
 * and TERM, the steps run in a fixed order: close the port first, then set the sleep flag, then
 * disconnect.
 */
package com.huawei.mobilePartner.data.comm.server;

import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Handles OS signals: USR1 wakes the communication thread, USR2 and TERM
 * close the current device port and put it to sleep.
 */

public class MacSignalHandler implements SignalHandler
{
    /**
     * Handler that Signal.handle returned at install time; handle forwards every signal to it
     * after running its own action.
     */
    private SignalHandler oldHandler;

    // Static method to install the signal handler
    public static SignalHandler install(String signalName)
    {
        Signal diagSignal = new Signal(signalName);
        MacSignalHandler instance = new MacSignalHandler();
        // Signal.handle replaces the registration for this signal and returns the previous one,
        // which is kept so the chain is not lost.
        instance.oldHandler = Signal.handle(diagSignal, instance);
        return instance;
    }

    // Signal handler method
    public void handle(Signal signal)
    {
        System.out.println("Signal handler called for signal " + signal);
        try
        {
            signalAction(signal);
            // SIG_DFL and SIG_IGN are dispositions, not callable handlers, so forwarding is
            // skipped for them.
            if (oldHandler != SIG_DFL && oldHandler != SIG_IGN)
                oldHandler.handle(signal);
        }
        catch (Exception e)
        {
            // Failures in the action or the chained handler are printed here and do not propagate
            // out of handle.
            System.out.println("handle|Signal handler failed, reason "
                + e.getMessage());
            e.printStackTrace();
        }
    }

    public void signalAction(Signal signal)
    {
        System.out.println("Handling " + signal.getName());
        if (signal.getName().equals("USR1"))
        {
            CommServerThread.sleepMode = false;
        }

        if (signal.getName().equals("USR2") || signal.getName().equals("TERM"))
        {
            // The port is closed only when a current server with a port id exists; the sleep flag
            // and disconnect below run either way.
            if (MutiDeviceService.curServer != null
                && MutiDeviceService.curServer.portIDStr != null)
            {
                DriveEvulsionSearch d = new DriveEvulsionSearch("test");
                d.portIdClose(MutiDeviceService.curServer.portIDStr);
                d.test(MutiDeviceService.curServer.portIDStr);
            }
            CommServerThread.sleepMode = true;
            NdisServer.getInstance().disconnect();
        }
    }
}
