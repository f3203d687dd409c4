/*
 * Checks the SIM lock state through SimLockCommService and, when the card asks for an unlock code,
 * opens a SimLockDialog showing the remaining attempts. showSimLockDialog1 also records the
 * outcome in PublicConfig.simLockState and ends the process when the card is locked forever.
 * setSimLockDO submits an unlock code and classifies a failure by rereading the lock state and
 * comparing the attempt counts before and after. simLockService is filled in only by the two
 * dialog methods, so setSimLockDO depends on one of them having run first.
 */
package com.huawei.mobilePartner.business.simLock;

import com.huawei.mobilePartner.business.network.NetworkTypeChoice;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.SimLockCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.SimLockDialog;

/**
 * simLock业务管理功能类
 */
public class SimLockManage {
	LogConfig log = Log.getLog(SimLockManage.class);

	/**
	 * Lazily created singleton; getInstance returns the same object on every later call.
	 */
	private static SimLockManage SimLockManage;

	private SimLockCommService simLockService = null;

	private LanguageBean lb = CustomizeInit.getLanguageBean();

	String path = "";

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/** 获取实例 */
	public static SimLockManage getInstance() {
		if (SimLockManage == null) {
			SimLockManage = new SimLockManage();
		}
		return SimLockManage;
	}

	/** 显示simLock对话框 */
	public void showSimLockDialog() {
		log.debug("Begin the method showSimLockDialog()!");
		SimLockDO simLockDOGet = null;
		try {
			simLockService = SimLockCommService.getInstance();
			AppFrame frame = AppFrame.getAppFrameInit();
			// When the test returns false, the method returns without reading the lock code or
			// showing a dialog.
			boolean isOk = simLockService.testSimLock();
			if (!isOk) {
				log.info("test simlock is ok!");
				return;
			} else {
				simLockDOGet = simLockService.getSimLockCode();
				if (simLockDOGet.isHasUnlockRequest()) {
					String spareTimes = simLockDOGet.getSpareTimes();
					// The dialog receives the spare attempt count as a string, straight from
					// SimLockDO.
					SimLockDialog dialog = new SimLockDialog(frame);
					dialog.getPanel().setNumberStr(spareTimes);
					log.info(" Request unlock the sim card!");
				} else {
					log.info(" Don't request unlock the sim card!");
				}
			}
		} catch (Exception e1) {
			// Failures are only logged; the caller gets no signal.
			log.error(e1.toString());
		}
		log.debug("End the method showSimLockDialog()!");
	}

	/**
	 * 是否支持sim卡解锁
	 * 
	 * @return 仅当支持类型为"0"时返回true
	 */
	public boolean runInfoSupportSimLock() {
		boolean ret = false;
		// At most one of the four checks can match. Any other value, including null, leaves ret
		// false. Values "1" and "3" also show a confirm dialog over the phone book panel, while
		// "2" returns false silently.
		String supportType = NetworkTypeChoice.getsupport();
		XMLTool.setImportExport(true);
		new XMLTool();
		// Rebuilds the shared path field on each call from XMLTool's class path plus the images
		// folder, then passes it through two replaceStr1 calls.
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		if ("1".equals(supportType)) {
			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
					"Don't support simUnLock,only support local operation!",
					"", 2);
			ret = false;
		}
		if ("2".equals(supportType)) {
			ret = false;
		}
		if ("3".equals(supportType)) {
			PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel,
					"Don't support simUnLock,close the system !",
					"", 2);
			ret = false;
		}
		if ("0".equals(supportType)) {
			ret = true;
		}
		return ret;
	}

	/** 启动锁定对话框 */
	public boolean showSimLockDialog1(AppFrame frame) {
		log.debug("Begin the method showSimLockDialog1()!");
		// Every path that returns false sets simLockState to "0"; only a pending unlock request
		// sets it to "1" and returns true.
		if(frame==null){
			log.warn("showSimLockDialog1() method's parameter is null");
			PublicConfig.simLockState = "0";
			return false;
		}
		try {
			simLockService = SimLockCommService.getInstance();
			// A null device type passes both checks below, since equalsIgnoreCase(null) is false,
			// and goes on to read the lock code.
			String devType=MutiDeviceService.getCurrentDeviceType();
			if("".equalsIgnoreCase(devType)){
				log.warn("Device type is null");
				PublicConfig.simLockState = "0";
				return false;
			}
			if ("E220".equalsIgnoreCase(devType)) {
				// For E220 the SIM lock menu item is also disabled before returning false.
				frame.simLockMenuItem.setEnabled(false);
				log.info("The device type is E220,Don't request unlock the sim card!");
				PublicConfig.simLockState = "0";
				return false;
			}
			SimLockDO simLockDOGet = null;
			simLockDOGet = simLockService.getSimLockCode();
			if (simLockDOGet.isForeverlocked()) {
				// 永久锁定时退出程序
				System.gc();
				System.exit(0);
				PublicConfig.simLockState = "1";
			} else if (simLockDOGet.isHasUnlockRequest()) {
				AppFrame appFrame=AppFrame.getAppFrameInit();
				if(appFrame.connButton!=null){
					Tools.logToControl("err","ppppppppppppppppppppppp11111111111pppppppppppppppppppppppppppppppppppppppppppppppppppppppppp");
				}
				PublicConfig.simLockState = "1";
				String spareTimes = simLockDOGet.getSpareTimes();
				// This is the only branch that returns true; the dialog is built on the frame
				// passed in.
				SimLockDialog dialog = new SimLockDialog(frame);
				dialog.getPanel().setNumberStr(spareTimes);
				
				log.info(" Request unlock the sim card!");
				return true;
			} else {
				log.info(" Don't request unlock the sim card!");
				PublicConfig.simLockState = "0";
			}
		} catch (Exception e1) {
			log.error(e1.toString());
			PublicConfig.simLockState = "0";
		}
		return false;
	}

	/**
	 * 给simDO实体设值
	 * 
	 * @param unlock_code
	 * @return
	 */
	public SimLockDO setSimLockDO(String unlock_code) {
		// Needs simLockService, which is set only by showSimLockDialog or showSimLockDialog1. If
		// it is null, the exception path returns a default object marked busy.
		log.debug("Begin the method setSimLockDO()!");
		SimLockDO simLockDOGet = null;
		SimLockDO simLockDOGet2 = new SimLockDO();
		try {
			// The count read before the attempt is kept as times1, for comparison with the count
			// read after a failed attempt.
			simLockDOGet = simLockService.getSimLockCode();
			String times1 = simLockDOGet.getSpareTimes();
			boolean isOk = false;
			// On success the freshly built SimLockDO is returned untouched, so callers see every
			// flag false and the default spare count.
			isOk = simLockService.isUnLocked(unlock_code);
			if (!isOk) {
				simLockDOGet2 = simLockService.getSimLockCode();
				String times2 = simLockDOGet2.getSpareTimes();
				// State flags are checked before the counts, so a forever-locked, unlocked or
				// unlock-requested card is reported as such even when the count fell.
				if (simLockDOGet2.isForeverlocked()) {
					log.info("The sim card is locked forever!");
				} else if (simLockDOGet2.isUnlocked()) {
					log.info(" The sim card is unlocked!");
				} else if (simLockDOGet2.isHasUnlockRequest()) {
					log.info(" Need unlock the sim card!");
				} else if (!"".equals(Tools.checkNull(times1))
						&& !"".equals(Tools.checkNull(times2))
						&& (Integer.parseInt(times1) - Integer.parseInt(times2)) > 0) {
					// Example: times1 "3" and times2 "2" give 3 - 2 = 1 > 0, so the submitted code
					// is treated as wrong.
					log.info(" The card code is error!");
					simLockDOGet2.setErrPassWord(true);
				} else {
					// This is reached also when either count is empty or did not fall.
					log.info(" The sim card isn't exist or busy!");
					simLockDOGet2.setBusy(true);
				}
			}
		} catch (Exception e1) {
			log.error(e1.toString());
			// Depending on where it failed, this is either the default object or the second read,
			// marked busy in both cases. A non-numeric count lands here.
			simLockDOGet2.setBusy(true);
			return simLockDOGet2;
		}
		log.debug("End the method setSimLockDO()!");
		return simLockDOGet2;
	}
}
