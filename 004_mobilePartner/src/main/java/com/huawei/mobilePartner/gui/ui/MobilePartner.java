/*
 * Starts the application. On Linux it first exits if another copy already holds the lock file or
 * InstanceControl2.checkSocket reports a listener. It then empties the two log files if they
 * exist. If the JRE check does not report an older version, it starts a thread that loads the
 * report commands, gets the communication server, runs the Linux-only dial, watch, shutdown-hook
 * and port-check setup, and finally starts the server. The main thread then runs InstanceControl2.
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

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileLock;

/**
 * Main entry
 * 
 */
public class MobilePartner {

	private static LogConfig loggerStatic = Log.getLog(MobilePartner.class);
    
    static String devstr = null;
    static int threadIndex = 0;
    static DeviceService deviceService = 
        DeviceService.getInstance();
    /**
     * Held in a static field so the lock on the lock file stays referenced for the life of the
     * process.
     */
    static FileLock runningFlag = null;
	
    public static void main(String[] args) {
        // The lock-file check runs before the socket check, and both happen only when os.name
        // equals "Linux", ignoring case.
        if (System.getProperty("os.name").equalsIgnoreCase("Linux") && checkIsRunning()) { //In Linux, when the program is running once, then it cannot run again
        	loggerStatic.error("Program is running ! ");
            System.exit(0);
            return;
        }
        
        if (System.getProperty("os.name").equalsIgnoreCase("Linux") && InstanceControl2.checkSocket()) { //if the socket is listen then not continue running
        	loggerStatic.error("Program is running ! ");
            System.exit(0);
            return;
        }
    	 JreVerControl verControl= new JreVerControl();
    	 boolean isUnderVer=verControl.isUnderVer();
    	 String fileStr = System.getProperty("user.dir");
    	/**
    	 *  Clean up mobilepartner.txt before start the MobilePartner project.
    	 */
    	File mobileFile=new File(fileStr+"/log/mobilePartner.txt");
    	// A file that is missing is left missing. Opening an existing file with FileOutputStream
    	// without append truncates it to zero bytes; the empty write adds nothing.
    	if(mobileFile.exists())
    	{
    		OutputStream output = null;
    		try {
    			output = new FileOutputStream(mobileFile);
    			output.write(("").getBytes());	
    		} catch (FileNotFoundException e) {
    			e.printStackTrace();
    		} catch (IOException ex) {
    			ex.printStackTrace();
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

    	/**
    	 *  Clean up mobilepartnerAT.txt before start the MobilePartner project
    	 */
    	File mobileATFile = new File(fileStr+"/log/mobilePartnerAT.txt");
    	if(mobileATFile.exists())
    	{
    		OutputStream outputAT = null;
    		try {
    			outputAT = new FileOutputStream(mobileATFile);
    			outputAT.write(("").getBytes());
    		} catch (FileNotFoundException e) {
    			e.printStackTrace();
    		} catch (IOException ex) {
    			ex.printStackTrace();
    		} finally {

    			try {
    				if (outputAT != null) {
    					outputAT.close();
    				}
    			} catch (IOException e1) {
    				e1.printStackTrace();
    			}
    		}
    	}
    	// When isUnderVer is true, main returns here with nothing started.
    	if (!isUnderVer)
        {
            try {
              // The prompt is created on the main thread and then shared with the communication
              // server built inside the thread.
              final SystemInitializationPrompt sysinitpromt=new SystemInitializationPrompt();		
            	Thread thr1 =new Thread(new Runnable(){
    				public void run(){
    				  loggerStatic.info("start main from the MobilePartner");
    				  Tools test=new Tools();
    				  ConfigInterface.reportList = test.getInitiveReportCMDList();  // initial sysInfo report commands
    					//Create server for communication with device
	    				CommServerThread commThread = 
	                        CommServerThread.getCommServerThread(sysinitpromt);
	                    
	                    //Check dial-up status when starting MobilePartner
	                    if(System.getProperty("os.name").equalsIgnoreCase("Linux")){
	                    	// On Linux, these steps all finish before commThread.start() is
	                    	// called.
	                    	CommServerThread.checkDialStatusBeforeStartup(sysinitpromt);
		                    
		                    //Watch device files
		                    CommServerThread.addJNotify();
		                    
		                    //Watch pppd
		                    CommServerThread.addpppdJNotify();
		                    
		                    //Install shutdown hook
		                    commThread.installShutdownHook();
		                    
		                    //Start port check
		                    commThread.startPortCheck();
	                    }
	                    
	                    //Start server thread
	                    commThread.start();
    				}
                 });
               thr1.start();
               
               InstanceControl2 ic = new InstanceControl2();
               // Runs on the main thread after thr1 has been started.
               ic.run();
            } 
            catch (Exception ee) {
                loggerStatic.error(ee.toString());
            } 
        }	
    }
    
    /**
     * To Verify if the program is running
     * In the Linux,if the program is running Once,then it cannot run again
     * 
     * @return if already running,then return true,or return false.
     */
    static boolean checkIsRunning() 
    {
        // Relative to user.dir, so two copies started from different working directories use
        // different lock files.
        String lockFilePath = System.getProperty("user.dir")  + "/config/LockFile";
		File lockFile = null;
        boolean isRunning = false;
        
        lockFile = new File(lockFilePath);
        if(!lockFile.exists()) {
            try {
				// If the file cannot be created, false is returned and startup continues.
				lockFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return isRunning;
			}
        }
        
        try {
			// tryLock returns null when another process holds the lock, which marks the program as
			// running; on success the lock is kept in runningFlag.
			runningFlag = new FileOutputStream(lockFilePath).getChannel().tryLock();
			if(runningFlag == null) {
			    isRunning = true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// On an I/O error the lock file is deleted and false is returned.
			lockFile.delete();
		}
        
        return isRunning;
    }
}
