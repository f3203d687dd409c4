/*
 * Tears down dial-up connections. disCall runs the PPP-off script for a device, and MacOff runs
 * SimpleDial from the lib directory with the disconnect flag "1" and maps its exit code to a
 * boolean.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.io.IOException;

public class shellOff {
	private String path = "";
	private LogConfig log = Log.getLog(shellOff.class);

	/**
	 * MacOff stores the last SimpleDial process it started here.
	 */
	Process proc;
	int i;

	/**
	 * 利用脚本断开网络连接，设备名为空时使用默认设备
	 * @param device
	 *            String
	 * @return boolean
	 */
	public boolean disCall(String device) {
		boolean disstat = false;
		String offpath = PublicConfig.SHELL_PPP_OFF;
		String[] offCall = new String[] { offpath, device };
		Runtime offrun = Runtime.getRuntime();
		try {
			Process process = null;
			log.info("start cut the net,and the device name is :"
					+ device + "]");
			// When a device is named, the script is waited on and exit 0 gives true. Otherwise it
			// runs on the default node without waiting, so the method returns false even if that
			// script succeeds.
			if (null != device && !device.equals("")) {
				process = offrun.exec(offCall);
				if (0 == process.waitFor()) {
					disstat = true;
				}
			} else {
				Runtime run = Runtime.getRuntime();
				String cmd[] = new String[] { offpath,"/dev/ttyUSB_utps_modem" };
				try {
					process = run.exec(cmd);
				} catch (IOException e) {
					// This inner catch logs the exec failure, so the closing "end cut the net" log
					// still runs.
					log.info("kill the connect is error,which connected is by shell" + e.toString());
				}
			}
			
			log.info("end cut the net,and the device name is "
					+ device + "]");
		} catch (IOException e) {
			log.info("kill the connect is error,which connected is by shell"
					+ e.toString());
			e.printStackTrace();
		} catch (InterruptedException e) {
			log.info("kill the connect is error,which connected is by shell"
					+ e.toString());
			e.printStackTrace();
		}
		return disstat;
	}

	public boolean MacOff() {
		boolean mac=false;
		XMLTool.setImportExport(true);
		// The lib path is rebuilt on each call in the same way as in the shellCall constructor.
		path=XMLTool.getClassPath()+"/lib/";
		path=com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path,"\\/","/");
		path=com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path,"\\","/"); 
		String[] cmd = new String[]{
				path+"SimpleDial",
				path+"read.txt",
				path+"create.txt",
				"1"
		};
		
		ProcessBuilder procBuilder = new ProcessBuilder(cmd);
		int procInt = -1;
		try {
			proc = procBuilder.start();
			 procInt = proc.waitFor();
			// Only exit 0 yields true; case 1 and the default branch both give false.
			switch (procInt) {
			case 0:
                mac=true;
				break;
			case 1:
				mac=false;
				break;
			default:
				mac=false;
				break;
			}
		} catch (IOException e) {
			mac=false;
			log.error("close dialup failed : ["+e.toString()+"]");
		} catch (InterruptedException e) {
			mac=false;
			log.error("close dialup failed : ["+e.toString()+"]");
		}
		return mac;
	
	}
}
