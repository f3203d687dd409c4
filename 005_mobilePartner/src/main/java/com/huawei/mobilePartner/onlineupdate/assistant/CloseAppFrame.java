/*
 * Handles the application's close request by asking the user to confirm and then shutting down. On
 * confirmation it stops background work and takes one of two paths: with a current device server
 * it tears down that device's port and opens the online-update dialog, and otherwise it runs the
 * update install script and exits the JVM. Callers get the single instance from getCloseAppFrame
 * and call excute, which works on the shared static AppFrame. When a refused close or a cancel
 * happens, the frame is set to do nothing on close, so the window stays open.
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
import javax.swing.JOptionPane;

public class CloseAppFrame
{
	private LanguageBean languageBean = CustomizeInit.getLanguageBean();
	
	private CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
	
	/**
	 * Fetched once when the class is initialised; every dialog here is parented to it, and its
	 * close behaviour is switched on refusal.
	 */
	public static AppFrame   frame = AppFrame.getAppFrameInit();
	/**
	 * Used only on the current-server path, to close and then probe that server's port.
	 */
	private DriveEvulsionSearch driveSearch = new DriveEvulsionSearch("test");
	
	private static CloseAppFrame instance = null;
	
	/**
	 * Creates the instance on the first call; later calls return the same object.
	 */
	public static CloseAppFrame getCloseAppFrame()
	{
		if (instance == null)
		{
			instance = new CloseAppFrame();
		}
		
		return instance;
	}
	
	public void excute()
	{
		// Every branch that does not return early overwrites this with the confirmation result,
		// and 0 is read as OK because OK is buttons[0].
		int i = 0;
		if(CommServerThread.currentSystem.equals("Linux"))
		{
			if(frame.isLoadCall())
			{  
				    // On Linux with a call panel loaded, a panel that reports it cannot close
				    // blocks shutdown before any confirmation is asked.
				    if( !frame.createCallPanel().getCloseFrame())
						{
				    		String mess = languageBean.getCalling_Not_Closing_Prompt();
						    String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
						    Tools.showMessageDialog(frame, mess, title, new ImageIcon(frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);
						  
						     frame.setDefaultCloseOperation
							     						(
							     							AppFrame.DO_NOTHING_ON_CLOSE
							     						);
							return;
						}
				    Object[] buttons = {languageBean.getTools_3_OK(),
					            languageBean.getTools_3_Cancel() };
					String mess = languageBean.getApplication_unload_information();
					String title = languageBean.getTools_5_ProfileManagement_Delete_Prompt();
					i = Tools.showMessage(frame,mess,title,new ImageIcon(frame.getIconImage()),buttons,buttons[0].toString());
			}
			else
			{
				Object[] buttons = {languageBean.getTools_3_OK(),
			            languageBean.getTools_3_Cancel() };
				String mess = languageBean.getApplication_unload_information();
				String title = languageBean.getTools_5_ProfileManagement_Delete_Prompt();
				i = Tools.showMessage(frame,mess,title,new ImageIcon(frame.getIconImage()),buttons,buttons[0].toString());
			}
		}
		else
		{
			Object[] buttons = {languageBean.getTools_3_OK(),
		            languageBean.getTools_3_Cancel() };
			String mess = languageBean.getApplication_unload_information();
			String title = languageBean.getTools_5_ProfileManagement_Delete_Prompt();
			i = Tools.showMessage(frame,mess,title,new ImageIcon(frame.getIconImage()),buttons,buttons[0].toString());
		}
		Tools.logToControl( "err","i==============================" + i);
	     if (i == 0)
	     {
	    		if(CommServerThread.currentSystem.equals("Linux"))
	    		{	
		    		String title = "Success";
		    		ShellDialog dis = ShellDialog.getShellDialog();
		    		dis.discon(title);
	    		}
	    		 // Background scheduled work is stopped before any connection or process teardown.
	    		 ScheduledTask.stopScheduledTask();
	    		NetCommService netCommService = NetCommService.getInstance();
	    		Object closeAt = null;
	    		try {
				// closeAt is fetched only when the SendCfun item in Config.xml equals "true"; any
				// exception while reading it is printed and shutdown continues.
				if(Tools.getConfigValueFromXML("config/data/Config.xml", "utpsdoc/function/item",
							 "SendCfun").equals("true"))
					closeAt = netCommService.getcloseAt();
				}catch(Exception e){
					e.printStackTrace();
				}
     			if(MutiDeviceService.curServer != null)
     			{
		     		try
		     		{
			     		// Each thread's failure is caught on its own, so the loop reaches every
			     		// thread found.
			     		Thread[] allThread = Tools.findAllThreads();
						for (int index = 0; index < allThread.length; index++)
						{
							Thread thread = allThread[index];
							thread.yield();
							try
							{
								allThread[index].destroy();
							}
							catch (Throwable t)
							{
								t.printStackTrace();
							}
						}
						// The flag is raised before the port is closed.
						SimMessageSendServer.isCloseFrame = true;
		     		    	driveSearch.portIdClose(MutiDeviceService.curServer.portIDStr);
		     		    	driveSearch.test(MutiDeviceService.curServer.portIDStr);
		     		}
		     		catch(Exception ex)
		     		{
		     			ex.printStackTrace();
		     		}
		     		finally
		     		{
		     			// Being in finally, EyeTV is closed and the update dialog path runs even
		     			// when the port teardown above throws.
		     			frame.eyetv.closeEyeTV(customizeBean.getEyetvProcessName());
		     			Runtime rt = Runtime.getRuntime();
		     			try {
		 	       		 frame.dispose();
							 Tools.logToControl( "err", "close appframe!");
					    	 // The dialog is built from the file names and rgb value the
					    	 // UpdateBusiness holds after getInstall has run on its file path.
					    	 UpdateBusiness update = new UpdateBusiness();
					    	 String path = update.getFilePath();
					    	 update.getInstall(path);
					    	 OnlineUpdateDlg dlg = new OnlineUpdateDlg(update.m_vecReturnFileName, update.rgb);
		     			}catch (Exception e){
		     			e.printStackTrace();
		     			}
		     		}
     			}
				else
		        {  
					frame.eyetv.closeEyeTV(customizeBean.getEyetvProcessName());
		       	 	Runtime rt = Runtime.getRuntime();
		       		 String command="";
		       		 try
		       		 {
		       			command = "/bin/sh";
		       		
		       			String userdir = System.getProperty("user.dir");
		       			
		       			String command1 = userdir+"/lib/UpdateInstall/install";
		       			String command2 = userdir+"/lib/UpdateInstall/";
		       			
		       			// Runs the shell on the install script with its directory as the argument;
		       			// for user.dir /opt/app this is "/bin/sh
		       			// /opt/app/lib/UpdateInstall/install /opt/app/lib/UpdateInstall/".
		       			String[] cmd = { command, command1,command2};
		       			rt.exec(cmd);
		       		 }
		       		 catch(IOException e)
		       		 {
		       		 	
		       		 }
		    			System.gc();
			        	// exec does not wait for the script, so the JVM exits right away with
			        	// status 0 whether or not the launch succeeded.
			        	System.exit(0);

		        }
	     }//end if
     else
     {
        // Reached on cancel: the close is ignored, so the frame stays open.
        frame. setDefaultCloseOperation
		     						(
		     							AppFrame.DO_NOTHING_ON_CLOSE
		     						);
		       return;
     }
		
	}


}
