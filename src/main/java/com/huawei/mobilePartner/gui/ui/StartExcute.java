/*
 * Starts the program's communication side while a startup prompt is on screen. A worker thread
 * loads the initial report command list, gets the comm server thread tied to the prompt, runs
 * setup steps for Linux or Mac OS X, and then starts that thread. Meanwhile the calling thread
 * shows the prompt and then runs InstanceControl2.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.util.InstanceControl2;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.MacSignalHandler;

public class StartExcute 
{   
    public static void startRun()
    {
    	try
        {
	        final SystemInitializationPrompt sysinitpromt = new SystemInitializationPrompt();
	        
	        Thread thr1 = new Thread(new Runnable()
	        {
	            public void run()
	            {
	            	Tools test = new Tools();
	            	
	            	// 获取初始上报命令列表
	            	ConfigInterface.reportList = test.getInitiveReportCMDList();
	            	
	                CommServerThread commThread = CommServerThread.getCommServerThread(sysinitpromt);
	                
	                // These Linux-only steps, including the shutdown hook and port check, all run
	                // before commThread.start.
	                if (System.getProperty("os.name").equalsIgnoreCase("Linux"))
   				{
	                	CommServerThread.checkDialStatusBeforeStartup(sysinitpromt);

	                	CommServerThread.addJNotify();
	                	
	                	CommServerThread.addpppdJNotify();

	                	// 安装关闭时的钩子线程
	                	commThread.installShutdownHook();
	                	
	                	commThread.startPortCheck();
   				}
   				
   				// Mac OS X 10.4 以外的版本注册信号处理
   				if (System.getProperty("os.name").equals("Mac OS X") 
   					&& !System.getProperty("os.version").contains("10.4"))
   				{		
   	   				MacSignalHandler.install("USR1");
   	   				
   	   				MacSignalHandler.install("USR2");
   	   				
   	   				MacSignalHandler.install("TERM");
   				}

	                commThread.start();
	            }
	        });
	        
	        // The worker is started before the prompt is shown, so the prompt can already be
	        // passed to CommServerThread.
	        thr1.start();
	        sysinitpromt.setVisible(true);
	        InstanceControl2 ic = new InstanceControl2();
	        ic.run();
        }
        catch (Exception e)
        {
        	// An exception here ends startRun quietly; exceptions thrown inside thr1 are not
        	// caught by this block.
        	return ;
        }  
    }
}
