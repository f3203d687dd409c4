/*
 * Handles a request to close the main window: asks for confirmation, then stops background work
 * and ends the JVM. On Linux, if a call panel is loaded and reports it cannot close, a prompt is
 * shown and closing is blocked. If the user confirms, the scheduled task is stopped and `closeAt`
 * may be read. When a multi-device server is active, every thread is destroyed and its port
 * closed. EyeTV is then closed, the update install script is launched and the process exits.
 * Cancelling sets `DO_NOTHING_ON_CLOSE` so the window stays open.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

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

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

public class CloseAppFrame {

	
	/*语言配置文件bean*/
	private LanguageBean lb=CustomizeInit.getLanguageBean();
	
	/** 定制文件bean **/
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * 主界面
	 */
	public static AppFrame frame = AppFrame.getAppFrameInit();
	
	/**
	 * Used only at exit to close the port of `MutiDeviceService.curServer`.
	 */
	private DriveEvulsionSearch d = new DriveEvulsionSearch("test");
	
    private static CloseAppFrame ins = null;

    /**
     * Lazily creates one shared instance on first call and returns the same one afterwards.
     */
    public static CloseAppFrame getCloseAppFrame() {
        if (ins == null) {
            ins = new CloseAppFrame();
        }
        return ins;
    }

	public void excute() {
        int i = 0;
        if (CommServerThread.currentSystem.equals("Linux")) { 
        	if(frame.isLoadCall())
        	{
        		// Closing is refused while the call panel reports it cannot close; the method
        		// returns before the confirmation dialog is shown.
        		if(!frame.createCallPanel().getCloseFrame())
        		{
	        		String message = lb.getCalling_Not_Closing_Prompt();
	        		String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
	                Tools.showMessageDialog(frame, message, title, new ImageIcon(frame.getIconImage()),
	                        JOptionPane.INFORMATION_MESSAGE);
	        		// Keeps the window open after the prompt instead of letting the default close
	        		// action run.
	        		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
	        		return;
        		}
        	}
            Object[] object = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
            String mess = lb.getApplication_unload_information();
            String ti = lb.getTools_5_ProfileManagement_Delete_Prompt();
            i = Tools.showMessage(frame, mess, ti, new ImageIcon(frame.getIconImage()), object,
                object[0].toString());
        } else {
            Object[] object = { lb.getTools_3_OK(), lb.getTools_3_Cancel() };
            String mess = lb.getApplication_unload_information();
            String ti = lb.getTools_5_ProfileManagement_Delete_Prompt();
            i = Tools.showMessage(frame, mess, ti, new ImageIcon(frame.getIconImage()), object,
                object[0].toString());
        }
        Tools.logToControl("err", "i==============================" + i);
		// Only a result equal to `JOptionPane.YES_OPTION` proceeds to shutdown; any other result
		// takes the else branch and keeps the window open.
		if (i == JOptionPane.YES_OPTION) {
			if (CommServerThread.currentSystem.equals("Linux")) {
                String s = "Success";
                ShellDialog dis = ShellDialog.getShellDialog();
                // On Linux, the shell dialog is told to disconnect with "Success" before other
                // shutdown steps.
                dis.discon(s);
			}
			//退出的时候终止定时任务
			ScheduledTask.stopScheduledTask();
			
			NetCommService cs = NetCommService.getInstance();
			Object closeAt = null;
			try{
				// `closeAt` is fetched only when the `SendCfun` item in `Config.xml` is exactly
				// "true"; a read failure is printed and shutdown continues.
				if(Tools.getConfigValueFromXML("config/data/Config.xml", "utpsdoc/function/item", "SendCfun").equals("true")){
					closeAt = cs.getcloseAt();
				}
			}
			catch(Exception e2)
			{
				e2.printStackTrace();
			}
			
			if (null != MutiDeviceService.curServer) {
                try {
                    Thread[] thr = Tools.findAllThreads();
                    for (int thrIndex = 0; thrIndex < thr.length; thrIndex++) {
                        Thread.yield();
                        try {
                            // Each destroy is wrapped in its own catch of `Throwable`, so a
                            // failure on one thread does not stop the loop or skip the port close.
                            thr[thrIndex].destroy();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }                        
                    d.portIdClose(MutiDeviceService.curServer.portIDStr);                     
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finally {
                    
                    //关闭EyeTV应用程序
                    frame.eyetv.closeEyeTV(cb.getEyetvProcessName());
                    // Runs in `finally`, so EyeTV closing, the install script and exit still
                    // happen even if thread or port cleanup throws.
                    Runtime run = Runtime.getRuntime(); 
                    try{
                        String[] cmd = { 
                            "/bin/sh", System.getProperty("user.dir") + "/lib/UpdateInstall/install", 
                            System.getProperty("user.dir") + "/lib/UpdateInstall/"
                        };        
                        // Starts `lib/UpdateInstall/install` under the working directory via
                        // `/bin/sh`, passing that directory as its argument. The process is not
                        // waited for, and an `IOException` is ignored so the exit below always
                        // runs.
                        run.exec(cmd);
                    }
                    catch (java.io.IOException e1)
                    {
                    }
                    System.gc();
                    System.exit(0);
                }                        
            }
            else {
                //关闭EyeTV应用程序
                frame.eyetv.closeEyeTV(cb.getEyetvProcessName());
                // Same exit sequence as the `finally` block above, without thread or port cleanup,
                // used when no multi-device server is set.
                Runtime run = Runtime.getRuntime(); 
                try{
                    String[] cmd = { 
                        "/bin/sh", System.getProperty("user.dir") + "/lib/UpdateInstall/install", 
                        System.getProperty("user.dir") + "/lib/UpdateInstall/"
                    };        
                    run.exec(cmd);
                }
                catch (java.io.IOException e1)
                {
                }
                System.gc();
                System.exit(0);
            }
		} else {
			// On cancel, the window is kept open rather than closed by its default operation.
			frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		}
	}
}
