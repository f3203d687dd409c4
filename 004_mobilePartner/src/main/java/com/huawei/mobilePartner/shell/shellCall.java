/*
 * Runs external dial-up helpers to connect, query and disconnect a modem link. The Linux side
 * passes positional arguments to scripts named in PublicConfig. The Mac side runs programs from
 * the lib directory that the constructor resolves into path. MacCall runs NetworkConfig and waits
 * for it, and on exit 0 hands SimpleDial to a FileRunnable on a new thread. The static networkFlag
 * and stat fields, along with TimerCall.checkButton, carry state to other classes.
 */
package com.huawei.mobilePartner.shell;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DialInfoPanel;

import java.io.IOException;

/**
 * 利用 shell 脚本拨号连接
 * 
 */
public class shellCall {
	/**
	 * Holds the lib directory, ending in "/lib/", so MacCall can append bare program names; only
	 * MacCall reads it.
	 */
	private String path = "";
	private LogConfig log = Log.getLog(shellCall.class);
	/**
	 * MacCall declares a local of the same name, so the shown code never assigns this field.
	 */
	public Process pro;
	/**
	 * MacCall sets this false when NetworkConfig starts and true once waitFor returns an exit
	 * code; it stays false if waitFor throws.
	 */
	public static boolean networkFlag = false;

	/**
	 * 初始化 lib 目录路径
	 */
	public shellCall() {
		XMLTool.setImportExport(true);
		// The two replaceStr1 calls below take "\/" and then "\" as search strings, with "/" as
		// the replacement for each.
		path = XMLTool.getClassPath() + "/lib/";
		path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\/", "/");
		path = com.huawei.mobilePartner.common.util.TextUtil.replaceStr1(path, "\\", "/");
	}

	public static void main(String[] args) {
	}

	/**
	 * 利用脚本建立网络连接
	 * 
	 * @param device
	 *            String
	 * @param phone
	 *            String
	 * @param username
	 *            String
	 * @param pass
	 *            String
	 * @param protocal
	 *            String
	 * @return boolean
	 */
	public boolean call(String device, String phone, String username,
			String pass, String protocal) {
		// Nothing sets this to true, so the result is false whatever the script does; exec
		// failures are only printed.
		boolean call = false;
		String path = PublicConfig.SHELL_PPP_ON;
		// The script reads its arguments by position in this order: device, phone, username, pass,
		// protocal.
		String[] cmd = new String[] { path, device, phone, username, pass,
				protocal };
		TimerCall.checkButton = true;
		Runtime run = Runtime.getRuntime();
		try {
			// exec starts the script without waiting and drops the Process handle, so the script
			// runs on after this method returns.
			run.exec(cmd);
		} catch (Exception e) {
			e.printStackTrace();
		}
		log.info("++ shellCall.call : Runtime.exec finished ++");
		return call;
	}
	
	public boolean MacCall(String name,String pass,String number,String prorocol)//SimpleDial 
	{
		boolean macdial=false;
		String[] cmd= new String[]{
				path + "NetworkConfig"
				,name,
				pass,
				number,
				prorocol
		};
		Runtime runPro = Runtime.getRuntime();
		Process pro = null;
		// SimpleDial gets "0" as its last argument here; shellOff.MacOff runs the same program
		// with "1".
		final String[] cmd1 = new String[] {
				path + "SimpleDial", path + "read.txt", path + "create.txt","0"};
		
		AppFrame appFrame = AppFrame.getAppFrameInit();

		// NetworkConfigNotPop is chosen when an old APN exists and either calltype is "1", or
		// calltype is "2" and isChangedAPN is false. For example, calltype "2" with the APN
		// changed keeps the plain NetworkConfig.
		if(null != appFrame.oldAPN 
				&& ("1".equals(PublicConfig.calltype) || ("2".equals(PublicConfig.calltype) && !isChangedAPN(appFrame))))	{
			cmd[0]=path + "NetworkConfigNotPop";
		}
		try {
			// The button stays disabled when the exit code is 0 and is re-enabled on every failure
			// path.
			appFrame.connButton.setEnabled(false);
			pro=runPro.exec(cmd);
			networkFlag = false;
			int proType;
			try {
				// waitFor blocks the caller until NetworkConfig exits.
				proType = pro.waitFor();
				log.debug("process NetworkConfig file  proType error : ["+proType+"]");
			networkFlag = true;
			// Exit 0 shows a connecting panel and starts SimpleDial on its own thread; any other
			// code, 1 and 2 included, re-enables the connect button.
			switch (proType) {
			case 0:
				appFrame.connButton.setEnabled(false);
				appFrame.conn = new DialInfoPanel(appFrame, appFrame.lb.getOperation_1_Connecting());
				FileRunnable fileRun = new FileRunnable(cmd1);
				Thread thread = new Thread(fileRun);
				thread.start();
				break;
			case 1:
			case 2:
			default:
				macdial = false;
				networkFlag = true;
				appFrame.connButton.setEnabled(true);
				break;
			}
			} catch (Exception e) {
				log.debug("process NetworkConfig file  proType error : ["+e.toString()+"]");
				appFrame.connButton.setEnabled(true);
			}
		} catch (IOException e) {
			log.debug("read excute NetworkConfig file  error : ["+e.toString()+"]");
			appFrame.connButton.setEnabled(true);
		} 
		return macdial;

	}
/**
 * linux端查询拨号连接状态
 * */
	public static int stat = 4;
	public String[] statcmd;
	public int statCall(String device) {
		String statpath = PublicConfig.SHELL_PPP_STATUS;
		// A null or empty device falls back to the default modem node.
		if (null == device || "".equals(device)) {
			device = "/dev/ttyUSB_utps_modem";// 默认
		}
		statcmd = new String[] { statpath, device };
		/**
		 * Runtime指向操作系统的真实环境
		 */
		Runtime statrun = Runtime.getRuntime();
		/**
		 * 利用RunTime调用系统的命令执行shell脚本执行 脚本执行完毕会有返回值 然后返回给Process 从Process中取得返回值
		 * 根据返回值来判断连接是否失败
		 */
		try {

			Process proce = statrun.exec(statcmd);
			stat = proce.waitFor();
			// After the exit, the three pipes are closed and the process destroyed so their
			// handles are released.
			proce.getInputStream().close();
			proce.getOutputStream().close();
			proce.getErrorStream().close();
			proce.destroy();
			proce = null;
		} catch (IOException e) {
			log.info("IOException,linux dial-up error : " + e.toString());
		} catch (InterruptedException e) {
			log.info("InterruptedException,linux dial-up error : " + e.toString());
		} catch (NullPointerException e) {
			log.info("NullPointerException ,linux dial-up error : " + e.toString());
		}
		return stat;
	}

	/**
	 * 利用脚本断开网络连接
	 * 
	 * @param device
	 *            String
	 * @return boolean
	 */
	public boolean disCall(String device) {
		boolean disstat = false;
		String offpath = PublicConfig.SHELL_PPP_OFF;
		String[] offCall = new String[] { offpath, device };
		Runtime offrun = Runtime.getRuntime();
		Process process;
		StringBuffer stringBuffer = new StringBuffer();
		try {
			process = offrun.exec(offCall);
			// The result is true only when the script exits with 0.
			if (0 == process.waitFor()) {
				disstat = true;
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return disstat;
	}
	
	boolean isChangedAPN(AppFrame appFrame) {
		boolean isChanged = false;
		// Returns true only when both APNs are present and a listed flag or string field differs;
		// a null string from oldAPN's getters would throw NullPointerException.
		if(null != appFrame.apnEvent && null != appFrame.oldAPN)	{
			APNEvent oldAPN = appFrame.oldAPN;
			APNEvent apnEvent = appFrame.apnEvent;
			// The equality chain short-circuits at the first mismatch, and the negation turns any
			// single difference into true. For example, if only getApn differs, the method returns
			// true.
			if(!(oldAPN.isApnFlag() == apnEvent.isApnFlag() 
					&& oldAPN.isChap() == apnEvent.isChap()
					&& oldAPN.isDnsFlag() == apnEvent.isDnsFlag()
					&& oldAPN.isIpFlag() == apnEvent.isIpFlag()
					&& oldAPN.isPap() == apnEvent.isPap()
					&& oldAPN.isWinsFlag() == apnEvent.isWinsFlag()
					&& oldAPN.getApn().equals(apnEvent.getApn())
					&& oldAPN.getDevice().equals(apnEvent.getDevice())
					&& oldAPN.getDnsPreferred().equals(apnEvent.getDnsPreferred())
					&& oldAPN.getDnsStandby().equals(apnEvent.getDnsStandby())
					&& oldAPN.getImsi().equals(apnEvent.getImsi())
					&& oldAPN.getIp().equals(apnEvent.getIp())
					&& oldAPN.getNetworkName().equals(apnEvent.getNetworkName())
					&& oldAPN.getPassword().equals(apnEvent.getPassword())
					&& oldAPN.getPhoneNumber().equals(apnEvent.getPhoneNumber())
					&& oldAPN.getProfType().equals(apnEvent.getProfType())
					&& oldAPN.getUsername().equals(apnEvent.getUsername())
					&& oldAPN.getWinsPreferred().equals(apnEvent.getWinsPreferred())	
					&& oldAPN.getWinsStandby().equals(apnEvent.getWinsStandby())))	{
				isChanged = true;
			}
			
		}
		return isChanged;
	}
}
