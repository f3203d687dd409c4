/*
 * Application start-up: sets macOS look-and-feel properties, and on Linux exits when another copy
 * already holds the lock file or the socket. It then empties two existing log files. Unless the
 * JRE version check fails, it shows a start-up prompt while a worker thread loads the report
 * command list, performs OS-specific setup for the comm server thread and starts it. After that
 * the main thread waits for later launches.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.InstanceControl2;
import com.huawei.mobilePartner.common.util.JreVerControl;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.MacSignalHandler;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileLock;

/**
 * 该类是柔辉应用程序入口
 * 该类用于创建系统启动提示界面。
 */ 
public class MobilePartner {
    
    private static LogConfig loggerStatic = Log.getLog(MobilePartner.class);
    
    static String devstr = null;
    static int threadIndex = 0;
    static DeviceService deviceService = DeviceService.getInstance();
    
    /**
     * Kept in a static field so the lock stays referenced while the process runs; it is released
     * when its channel closes or the JVM exits.
     */
    static FileLock runningFlag = null;

    /**
     * 启动柔辉程序
     */
    public static void main(String[] args) {
        if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
        {
            // Set before any window is created, because AWT reads these properties when it starts.
            System.setProperty("apple.awt.brushMetalLook", "true");
            System.setProperty("apple.laf.useScreenMenuBar", "true");
        }
        
        // Because of the && short-circuit, the lock-file check runs only on Linux.
        if(System.getProperty("os.name").equalsIgnoreCase("Linux")
                && checkIsRunning())
        {
            loggerStatic.error("CheckFile: Program is running ! " );
            System.exit(0);
            return;
        }
        //检查端口防止用sudo运行两次
        if(System.getProperty("os.name").equalsIgnoreCase("Linux"))
        {
            //检查端口防止用sudo运行两次            
            if(InstanceControl2.checkSocket() )
            {
                loggerStatic.error("CheckSocket: Program is running ! " );
                System.exit(0);
                return;                  
            }
        }
        //判断JRE版本
        JreVerControl verControl = new JreVerControl();
        // When true, main skips all of the interface and only empties the logs.
        boolean isUnderVer= verControl.isUnderVer();
        
        String fileStr = System.getProperty("user.dir");

		// Opening a FileOutputStream without append cuts the file to zero length; the empty write
		// adds nothing. Only files that already exist are touched.
		File mobileFile = new File(fileStr + "/log/mobilePartner.txt");
		if( mobileFile.exists()){
			OutputStream output = null;
			try {
				output = new FileOutputStream(mobileFile);
				output.write("".getBytes());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		File mobileATFile = new File(fileStr + "/log/mobilePartnerAT.txt");		
		if( mobileATFile.exists()){
			OutputStream outputAT = null;
			try {
				outputAT = new FileOutputStream(mobileATFile);
				outputAT.write("".getBytes());
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}finally{
				try {
					if (outputAT != null) {
						outputAT.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

        /*以下为系统初始化界面代码*/ 
        if(!isUnderVer)
        {
            try
            {
  
                // Created on the main thread before the worker starts, so the worker can pass it
                // to the comm server.
                SystemInitializationPrompt sysinitpromt = new SystemInitializationPrompt();
  
                Thread thr1;
                // The report list is set before the comm thread is fetched, and the Linux and
                // macOS setup all finish before commThread.start().
                thr1 = new Thread(new Runnable() {
                    public void run()
                    {                    	
                    	loggerStatic.info("start main from the MobilePartner");
                    	Tools test = new Tools();  		                		
                		ConfigInterface.reportList = test.getInitiveReportCMDList();    	
                    	CommServerThread commThread = CommServerThread.getCommServerThread(sysinitpromt);
                        
                      //linux下的准备工作
                        if(System.getProperty("os.name").equalsIgnoreCase("Linux"))
                        {                            
                            CommServerThread.checkDialStatusBeforeStartup(sysinitpromt);
                            CommServerThread.addJNotify();
                            CommServerThread.addpppdJNotify();
                            commThread.installShutdownHook();
                            commThread.startPortCheck();
                        }
                        
                        //registe signal
                        if(System.getProperty("os.name").equals("Mac OS X"))
                        {
                            MacSignalHandler.install("USR1");
                            MacSignalHandler.install("USR2");
                            MacSignalHandler.install("TERM");
                        }
                        
                        commThread.start();
                    }
                });
                thr1.start();
     
                // Shown after thr1.start, so the worker's setup runs while the prompt is on
                // screen.
                sysinitpromt.setVisible(true);
                // Listens for later starts, which checkSocket above finds (blocks this thread).
                new InstanceControl2().run();
            }
            catch (Exception ee)
            {
                // Only exceptions thrown on this thread are caught; failures inside thr1 do not
                // reach this handler.
                loggerStatic.info(ee.toString());
            }
           
        }

    }
     /** 
     * 功能描述：检查客户端是否已经运行
     * @return boolean 
     */
    static boolean checkIsRunning(){
        boolean isRunning = false;
        String  lockFilePath = System.getProperty("user.dir")+"/config/LockFile";
        File lockFile = null;
        
        lockFile = new File(lockFilePath);
        if(!lockFile.exists())
        {
                try
                {
                    lockFile.createNewFile();
                } catch (IOException e)
                {                   
                    e.printStackTrace();
                    return isRunning;
                }
        }
        try{
            // The channel is left open on purpose, because closing it would release the lock.
            runningFlag = new FileOutputStream(lockFilePath).getChannel().tryLock();
            if(runningFlag == null)
            {
                isRunning = true;
            }
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }
        catch (IOException e){
            e.printStackTrace();
            lockFile.delete();
        }
        return isRunning;
    }
}
