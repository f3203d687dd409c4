/*
 * Reacts to HAL D-Bus callbacks: device add and remove events are only logged, while power events
 * drive connection teardown and recovery. Suspend and hibernate tear down the connection, using
 * the ppp-off script or an NDIS disconnect depending on DIALMODE, then set sleep mode and pppd
 * status in CommServerThread and close the current port. Thaw and resume run both teardowns, clear
 * sleep mode, then poll on a background thread for the pcui device file and call
 * fileCreatedHandler once when it appears.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.io.File;
import java.io.IOException;

import org.freedesktop.Hal.IDBusInterface;

public class DBusInterface implements IDBusInterface
{
    public void DeviceAddedManage()
    {
        Tools.logToControl("err", "======interface===Add===");
    }
    
    public void DeviceRemovedManage()
    {
        Tools.logToControl("err", "======interface===Rem===");
    }
    
    public void HibernateManage()
    {
        Tools.logToControl("err", "======luan===Hibernate===");
        SuspendHibernateEvent();
    }
    
    public void SuspendManage()
    {
        Tools.logToControl("err", "======luan===Supend===");
        SuspendHibernateEvent();
    }
    
    public void ThawManage()
    {
        Tools.logToControl("err", "======luan===Thaw===");
        ResumeThawEvent();
    }
    
    public void ResumeManage()
    {
        Tools.logToControl("err", "======luan===Resume===");
        ResumeThawEvent();
    }
    
    public void SuspendHibernateEvent()
    {
        // Cleared first so the resume poll treats the device file as newly created and runs
        // fileCreatedHandler.
        CommServerThread.hasDevicefile = false;
        DriveEvulsionSearch d = new DriveEvulsionSearch("test");
        Runtime run = Runtime.getRuntime();
        String[] cmd = new String[2];
        cmd[0] = PublicConfig.SHELL_PPP_OFF;
        cmd[1] = "/dev/ttyUSB_utps_modem";
        try
        {
            // DIALMODE 1 disconnects through NDIS; any other mode runs the ppp-off script with the
            // modem device as its argument. exec starts the script without waiting for it.
            if (PublicConfig.DIALMODE != 1)
            {
                run.exec(cmd);
            }
            else
            {
                NdisServer ndisServer = null;
                if (ndisServer == null)
                {
                    ndisServer = NdisServer.getInstance();
                }
                ndisServer.ndisOpen();
                ndisServer.disconnect();
            }
            // These status updates run only if the teardown above did not throw.
            CommServerThread.pppdStatus = 2;
            
            CommServerThread.sleepMode = true;
            CommServerThread.commServerThread.dialStatusUpdate();
        }
        catch (Exception e)
        {
            Tools.logToControl("err", "kill the connect is error,which connected is by shell");
        }
        
        // The port is closed only when a current server with a port id exists; failures are
        // ignored.
        if (MutiDeviceService.curServer != null && MutiDeviceService.curServer.portIDStr != null)
        {
            try
            {
                d.portIdClose(MutiDeviceService.curServer.portIDStr);
                d.test("/dev/ttyUSB_utps_pcui");
            }
            catch (Exception e)
            {
            }
        }
    }
    
    /**
     * Set true on every resume or thaw.
     */
    public static boolean isSleep = false;
    
    public void ResumeThawEvent()
    {
        Runtime run = Runtime.getRuntime();
        String[] cmd = new String[2];
        cmd[0] = PublicConfig.SHELL_PPP_OFF;
        cmd[1] = "/dev/ttyUSB_utps_modem";
        try
        {
            // On resume both teardowns run regardless of DIALMODE, each in its own try, so one
            // failing does not stop the other.
            run.exec(cmd);
        }
        catch (IOException e)
        {
            Tools.logToControl("err", "kill the connect is error,which connected is by shell");
        }
        
        try
        {
            NdisServer.getInstance().disconnect();
        }
        catch (Exception e)
        {
        }
        
        CommServerThread.sleepMode = false;
        
        isSleep = true;
        
        // wait up to about ten seconds for the device file to come back after resume
        Thread thFileCreated = new Thread()
        {
            public void run()
            {
                File devicefile;
                devicefile = new File("/dev/ttyUSB_utps_pcui");
                
                // Up to 20 checks, with the sleep skipped after the last one, so the longest wait
                // is 19 × 500 ms = 9.5 s.
                for (int i = 0; i < 20; i++)
                {
                    if (devicefile.exists())
                    {
                        // The guard keeps the handler from running if hasDevicefile was already
                        // set elsewhere.
                        if (!CommServerThread.hasDevicefile)
                        {
                            CommServerThread.hasDevicefile = true;
                            CommServerThread.commServerThread.fileCreatedHandler();
                        }
                        break;
                    }
                    else
                    {
                        if (i < 19)
                        {
                            try
                            {
                                Thread.sleep(500);
                            }
                            catch (InterruptedException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Runs whether or not the file appeared, so sleep mode always ends once polling
                // stops.
                CommServerThread.sleepMode = false;
            }
        };
        thFileCreated.start();
    }
}
