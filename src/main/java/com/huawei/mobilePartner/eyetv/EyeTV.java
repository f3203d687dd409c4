/*
 * Launches and quits the EyeTV application through operating system commands and, on Mac OS,
 * routes the application menu's Quit to the main window's close handling. getInstance builds one
 * shared object lazily, and its constructor registers the quit listener only when the os.name
 * property contains "mac". openEyeTV keeps the launched process for getProcess, and closeEyeTV
 * asks the named application to quit through an AppleScript one-liner. Both use the same numeric
 * error codes. The static display flag is only stored and read here.
 */
package com.huawei.mobilePartner.eyetv;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.event.WindowListener;
import java.io.IOException;

public class EyeTV {
	private Process process = null;
	private static EyeTV eyetv = null;
	private static boolean display = false;

	private EyeTV(){
		String osName = System.getProperty("os.name");
		if(osName.toLowerCase().indexOf("mac") > -1)
			addApplicationHandler();
	}
	/**
	 * Later calls return the stored instance, so the constructor and its listener registration run
	 * once while the field stays set.
	 */
	public static EyeTV getInstance(){
		if(eyetv == null){
			eyetv = new EyeTV();
		}
		return eyetv;
	}
	
	
	/**
	 * call the macosx's unix command to open eyetv.app
	 * 
	 * @param fullAppPath - the full path of eyetv.app
	 * @return int open EyeTV.app correct or wrong 0 -- open EyeTV.app success 1 --
	 *         open EyeTV.app wrong and occur IOException 2 -- open EyeTV.app
	 *         wrong and occur SecurityException 3 -- open EyeTV.app wrong and
	 *         occur NullPointerException 4 -- open EyeTV.app wrong and occur
	 *         IllegalArgumentException 5 -- open EyeTV.app wrong and occur others
	 *         Exception
	 */
	public int openEyeTV(String fullAppPath) {
		try {
			Runtime run = Runtime.getRuntime();

			// Passing the path as its own array element keeps a path with spaces as a single
			// argument to open. The method returns 0 as soon as the command starts and does not
			// wait for the application.
			String[] path = new String[2];
			path[0] = "open";
			path[1] = fullAppPath;

			process = run.exec(path);
			return 0;

		} catch (IOException ex) {
			return 1;
		} catch (SecurityException se) {
			return 2;
		} catch (NullPointerException npe) {
			return 3;
		} catch (IllegalArgumentException iae) {
			return 4;
		} catch (Exception ex) {
			return 5;
		}
	}
	
	public Process getProcess(){
		return process;
	}
	
	public int closeEyeTV(String processName) {
		try {
			Runtime run = Runtime.getRuntime();

			String[] cmd = new String[3];
			cmd[0] = "/usr/bin/osascript"; 
			cmd[1] = "-e";
			// 转义引号和反斜杠,避免名称改变AppleScript语句
			String safeName = String.valueOf(processName).replace("\\", "\\\\").replace("\"", "\\\"");
			cmd[2] = "tell application \"" + safeName + "\" to quit";
			
			// The quit request is fired without waiting, so 0 means only that osascript was
			// started, not that the application closed.
			run.exec(cmd);
			return 0;

		} catch (IOException ex) {
			return 1;
		} catch (SecurityException se) {
			return 2;
		} catch (NullPointerException npe) {
			return 3;
		} catch (IllegalArgumentException iae) {
			return 4;
		} catch (Exception ex) {
			return 5;
		}
	}
	
	public static void main(String[] args){
		EyeTV eyetv = EyeTV.getInstance();
		
		String amd = "/Users/sampleuser/Desktop/mobilepartnerc12/source/MobilePartner/eyetv/EyeTV.app";
		System.out.println(eyetv.openEyeTV(amd));
		try {
			Thread.currentThread().sleep(2000);
		} catch (Exception e) {
		} 
		eyetv.closeEyeTV("EyeTV");
	}
	
  
	public static boolean isDisplay() {
		return display;
	}

	public static void setDisplay(boolean display1) {
		display = display1;
	}
	
    public void addApplicationHandler(){
    	// Mac菜单退出时转交主窗口的关闭处理
    	Application app = Application.getApplication();
    	app.addApplicationListener(new ApplicationListener() {
    		public void handleAbout(ApplicationEvent event) {
    		}
    		public void handleOpenApplication(ApplicationEvent event) {
    		}
    		public void handleOpenFile(ApplicationEvent event) {
    		}
    		public void handlePreferences(ApplicationEvent event) {
    		}
    		public void handlePrintFile(ApplicationEvent event) {
    		}
    		// Only the first registered window listener is called, and it gets a null event, so
    		// its windowClosing must not read the event argument.
    		public void handleQuit(ApplicationEvent event) {
    			WindowListener[] wl = AppFrame.getAppFrameInit().getWindowListeners();
    			if(wl != null && wl.length > 0){
    				wl[0].windowClosing(null);
    			}
    		}
    		public void handleReOpenApplication(ApplicationEvent event) {
    		}
    	});
    }
    
}
