/*
 * Handles a request to close the main window. On Linux it refuses while a call is loaded and the
 * call panel's close flag is not set; otherwise it asks for confirmation with OK and Cancel
 * buttons. A confirmed close disconnects the dial-up connection on Linux and stops the scheduled
 * task, then takes one of two paths. With an active device server it interrupts other threads,
 * closes the device port, disposes the frame and opens the update dialog. Without one it launches
 * the install shell script and exits the JVM. Any other answer leaves the window open.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ShellDialog;
import com.huawei.mobilePartner.onlineupdate.UpdateInstall.OnlineUpdateDlg;
import com.huawei.mobilePartner.onlineupdate.UpdateInstall.UpdateBusiness;

import java.io.IOException;

import javax.swing.ImageIcon;

public class CloseAppFrame {

    private LanguageBean languageBean = CustomizeInit.getLanguageBean();
    
    private CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
    
    /**
     * main application frame.
     */
    public static AppFrame frame = AppFrame.getAppFrameInit();
    /**
     * used to close the device port.
     */
    private DriveEvulsionSearch driveEvulsionSearch = new DriveEvulsionSearch("test");
    
    private static CloseAppFrame ins = null;
    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static CloseAppFrame getCloseAppFrame()
    {
        if (null == ins)
        {
            ins = new CloseAppFrame();
        }
        return ins;
    }
    
    public void excute()
    {

		// Holds the index of the button picked; every path that reaches the test below assigns it,
		// and only 0, the first (OK) button, leads to closing.
		int i=0;
		String succeed="Success";
		
        if (CommServerThread.currentSystem.equals("Linux")) 
        {
            if (frame.isLoadCall() && !(frame.createCallPanel().getCloseFrame())) 
            {
                String message = languageBean.getCalling_Not_Closing_Prompt();
                String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
                Tools.showMessageDialog(frame, message, title,
                    new ImageIcon(frame.getIconImage()),javax.swing.JOptionPane.INFORMATION_MESSAGE);
                // DO_NOTHING_ON_CLOSE keeps the window open once this close request returns, so
                // the ongoing call is left in place.
                frame.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
                return;
            } 
            else 
            {
                Object[] object = { languageBean.getTools_3_OK(),
                    languageBean.getTools_3_Cancel() };
                String mess = languageBean
                    .getApplication_unload_information();
                String ti = languageBean
                    .getTools_5_ProfileManagement_Delete_Prompt();
                // OK is passed as the initial selection; the returned index decides between
                // shutting down and staying open.
                i = Tools.showMessage(frame, mess, ti,
                    new ImageIcon(frame.getIconImage()), object, object[0]
                        .toString());
            }                    
        } 
        else
        {
            Object[] object = { languageBean.getTools_3_OK(),
                languageBean.getTools_3_Cancel() };
            String mess = languageBean
                .getApplication_unload_information();
            String ti = languageBean
                .getTools_5_ProfileManagement_Delete_Prompt();
            i = Tools.showMessage(frame, mess, ti,
                new ImageIcon(frame.getIconImage()), object, object[0]
                    .toString());
        }

        Tools.logToControl("err", "i=============================="+i);
        if(i==0)
        {
            // disconnect the dial-up connection
            if (CommServerThread.currentSystem.equals("Linux")){
           	 ShellDialog dis = ShellDialog.getShellDialog();
                dis.discon(succeed);
           }
            ScheduledTask.stopScheduledTask();                         

            NetCommService netCommService = NetCommService.getInstance();
            Object closeAt = null;

            try
            {
                // closeAt is read only when the SendCfun item in Config.xml is true; any exception
                // while reading is printed and the close continues.
                if (Tools.getConfigValueFromXML(
                    "config/data/Config.xml", "utpsdoc/function/item",
                    "SendCfun").equals("true"))
                {
                    closeAt = netCommService.getcloseAt();
                }

            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }
            // A non-null current device server selects the in-process shutdown path; otherwise the
            // install script is run and the process exits.
            if(MutiDeviceService.curServer != null)
            {
                try
                {
                	Thread[] thr=null;
                    thr=Tools.findAllThreads();
                
                    // Interrupts each thread returned by Tools.findAllThreads except the current
                    // one, yielding before each. The current thread is skipped because it still
                    // has to close the port and dispose the frame.
                    for(int thrIndex=0;thrIndex<thr.length;thrIndex++) {
                    	Thread thread=thr[thrIndex];
                    	Thread.yield();
                    	if (thread != Thread.currentThread()) thread.interrupt();
                    }
                    
                    SimMessageSendServer.isCloseFrame = true;
                    // The port is closed only after the other threads are interrupted and the SMS
                    // send server has been told the frame is closing.
                    driveEvulsionSearch.portIdClose(MutiDeviceService.curServer.portIDStr);
                 	driveEvulsionSearch.test(MutiDeviceService.curServer.portIDStr);
                  
                }
                catch (Exception e1)
                {
                    e1.printStackTrace();
                }
                finally
                {
                    // Placed in finally so the external process is closed, the frame disposed and
                    // the update dialog opened even if interrupting threads or closing the port
                    // throws.
                    frame.eyetv.closeEyeTV(customizeBean.getEyetvProcessName());
                    Runtime r = Runtime.getRuntime();
                    try
                    {
                        frame.dispose();
                        System.err.println("close appframe!");
                        UpdateBusiness ubiz = new UpdateBusiness();
                        String path = ubiz.getFilePath();
                        ubiz.getInstall(path);
                        // The dialog is built from ubiz's file-name vector and rgb after
                        // getInstall has run on the path returned by getFilePath.
                        OnlineUpdateDlg dlg = new OnlineUpdateDlg(ubiz.m_vecReturnFileName,ubiz.rgb);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                frame.eyetv.closeEyeTV(customizeBean.getEyetvProcessName());
                Runtime r = Runtime.getRuntime();
                try
                {
                    // run the update install script
                	String []cmd=new String []{"/bin/sh",System.getProperty("user.dir")+"/lib/UpdateInstall/install",System.getProperty("user.dir")+"/lib/UpdateInstall/"};
                	// The script path and its directory argument are both resolved against
                	// user.dir. exec returns without waiting for the script to finish, and the
                	// exit below follows at once.
                	r.exec(cmd);
                }
                catch (IOException e)
                {

                }
                System.gc();
                System.exit(0);
            }

        }
        else
        {
            // Any answer other than OK lands here and keeps the window open.
            frame.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
        }
    }
}
