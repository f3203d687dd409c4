/*
 * Wraps PIN operations on the attached device: enabling, disabling, changing, verifying and PUK
 * unblocking, plus queries for menu visibility, remaining tries and PIN length. Each action method
 * reads its inputs from a HashMap under fixed keys and fetches the NetCommService singleton. It
 * then calls the WCDMA or CDMA variant of the service method, chosen by the product network type
 * read once when the singleton is built. Action methods turn any exception into a failure value
 * and log the result, while the query methods let exceptions reach the caller. A static helper
 * enables or disables the PIN menu items of the main frame according to PublicConfig.PinStatus.
 */
package com.huawei.mobilePartner.business.pin;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * pin 数据业务管理功能类
 */
public class PinManage {
	DeviceService dev = DeviceService.getInstance();
	/**
	 * Read in the field initializer, so the network type is fixed for the lifetime of the
	 * singleton. Only a case-insensitive "WCDMA" selects the WCDMA calls; any other value selects
	 * the CDMA calls.
	 */
	String devstr = Tools.checkNull(dev.getProductNetType());;
	LogConfig log = Log.getLog(PinManage.class);

	/**
	 * Reassigned from NetCommService.getInstance() at the start of every service call, so it only
	 * holds the last fetched reference.
	 */
	NetCommService comm = null;
	/**
	 * Shared by queryPinPukCount and queryPwdLength; each call overwrites it with that call's
	 * result.
	 */
	HashMap map = null;
	private static PinManage pinManage;

	/**
	 * Created lazily on the first call; later calls return the same object and so the same
	 * captured network type.
	 */
	public static PinManage getInstance() {
		if (pinManage == null)
			pinManage = new PinManage();
		return pinManage;
	}

	/** 激活pin */
	public boolean activationPinEfficacy(HashMap map) {
		boolean returnflag = true;
		try {
			byte btType = 5;
			// Expects the PIN under key "pszPinCode"; forbidPinEfficacy and pinEfficacy read the
			// same key.
			String pszPinCode = Tools.checkNull(map.get("pszPinCode"));
			long pdwStatus = 0;
			comm = NetCommService.getInstance();
			if (("WCDMA").equalsIgnoreCase(devstr)) {
				returnflag = comm.srvEnablePin(pszPinCode);
			} else {
				returnflag = comm.srvEnablePinByCDMA(pszPinCode);
			}
		} catch (Exception ex) {
			// Any exception, including one thrown by the service call, yields false instead of
			// propagating.
			returnflag = false;
			ex.printStackTrace();
			log.error("activationPinEfficacy   error:" + ex);
		}
		log.info("PinManage activationPinEfficacy=" + returnflag);
		return returnflag;
	}

	/** 禁用pin */
	public boolean forbidPinEfficacy(HashMap map) {
		boolean returnflag = true;
		try {
			byte btType = 5;
			String pszPinCode = Tools.checkNull(map.get("pszPinCode"));
			long pdwStatus = 0;
			comm = NetCommService.getInstance();
			if (("WCDMA").equalsIgnoreCase(devstr)) {
				returnflag = comm.srvDisablePin(pszPinCode);
			} else {
				returnflag = comm.srvDisablePinByCDMA(pszPinCode);
			}
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.error("forbidPinEfficacy,error:" + ex);
		}
		log.info("PinManage forbidPinEfficacy=" + returnflag);

		return returnflag;
	}

	/** 修改pin */
	public boolean updatePin(HashMap map) {
		boolean returnflag = true;
		try {
			byte btType = 5;
			// Both the old and new PIN are read from the map before either service call is made.
			String pszOldPinCode = Tools.checkNull(map.get("pszOldPinCode"));
			String pszNewPinCode = Tools.checkNull(map.get("pszNewPinCode"));
			long pdwStatus = 0;
			comm = NetCommService.getInstance();
			if (("WCDMA").equalsIgnoreCase(devstr)) {
				returnflag = comm.srvChangePin(pszOldPinCode, pszNewPinCode);
			} else {
				returnflag = comm.srvChangePinByCDMA(pszOldPinCode,
						pszNewPinCode);
			}
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
			log.error("updatePin,error: " + ex);
		}
		log.info("PinManage updatePin=" + returnflag);

		return returnflag;
	}

	/**
	 * 校验pin
	 */
	public String pinEfficacy(HashMap map) {
		// Stays null only if the service returns null; an exception replaces it with
		// PublicConfig.failure.
		String returnflag = null;
		try {
			String pszPinCode = Tools.checkNull(map.get("pszPinCode"));
			comm = NetCommService.getInstance();
			if (("WCDMA").equalsIgnoreCase(devstr)) {//UMTS
				returnflag = comm.srvVerifyPin(pszPinCode);
			} else {
				returnflag = comm.srvVerifyPinByCDMA(pszPinCode);
			}
		} catch (Exception ex) {
			returnflag = PublicConfig.failure;
			ex.printStackTrace();
			log.error("PinEfficacy,error: " + ex);
		}
		log.info("PinManage PinEfficacy=" + returnflag);

		return returnflag;
	}

	/** 使用puk解锁pin */
	public String usePuKUndoPin(HashMap map) {
		String returnflag = "";
		try {
			// The PUK is read under "pszPuk" and the replacement PIN under "pszNewPinCode", the
			// same key updatePin uses for its new PIN.
			String pszPuk = Tools.checkNull(map.get("pszPuk"));
			String pszNewPinCode = Tools.checkNull(map.get("pszNewPinCode"));
			comm = NetCommService.getInstance();
			if (("WCDMA").equalsIgnoreCase(devstr)) {
				returnflag = comm.srvUnblockPin(pszPuk, pszNewPinCode);
			} else {
				returnflag = comm.srvUnblockPinByCDMA(pszPuk, pszNewPinCode);
			}
		} catch (Exception ex) {
			returnflag = PublicConfig.failure;
			ex.printStackTrace();
			log.error("usePuKUndoPin,error: " + ex);
		}
		log.info("PinManage usePuKUndoPin=" + returnflag);

		return returnflag;
	}

	/**
	 * 判断pin码是否有效,出错时返回"0"
	 */
	public String isPinEfficacy(HashMap map) {
		String returnflag = null;
		try {
			comm = NetCommService.getInstance();
			if (("WCDMA").equalsIgnoreCase(devstr)) {
				// The whole map is passed on unchanged; the service decides which keys it reads.
				returnflag = comm.IsPinEfficacyByWCDMA(map);
			} else {
				returnflag = comm.IsPinEfficacyByCDMA(map);
			}
		} catch (Exception ex) {
			returnflag = "0";
			ex.printStackTrace();
			log.error("IsPinEfficacy  error: " + ex.toString());
		}
		return returnflag;
	}

	/**
	 * 控制PIN的相关菜单是否显示
	 */
	public List menuShowStatus(HashMap m) throws Exception {
		List list = null;
		// No try block here, so service exceptions reach the caller, unlike the action methods
		// above.
		comm = NetCommService.getInstance();
		if (("WCDMA").equalsIgnoreCase(devstr))
			list = comm.menuShowStatus(m);
		else
			list = comm.menuShowStatusByCDMA(m);

		return list;
	}

	/**
	 * 返回pin与puk的剩余次数
	 * 
	 * @throws Exception
	 */
	public HashMap queryPinPukCount(HashMap m) throws Exception {
		// The new map is replaced by the service result on the next line, so the field ends up
		// referring to whatever the service returns.
		map = new HashMap();
		comm = NetCommService.getInstance();
		map = comm.queryPinPukCount(m);

		return map;
	}

	/**
	 * 返回PIN密码的长度
	 * 
	 * @throws Exception
	 */
	public HashMap queryPwdLength(HashMap m) throws Exception {
		map = new HashMap();
		comm = NetCommService.getInstance();
		map = comm.queryPwdLength(m);
		return map;
	}

	/**
	 * 根据pin的状态隐藏显示相关的菜单
	 */
	public static void refreshMenuByPinStatus(String pin) {
		List list = null;

		// Chooses from PublicConfig.PinStatus compared case-insensitively with pinForbid. When
		// forbidden, only slot 0 is shown; otherwise slots 1 and 3 are shown. Slots 2 and 4 are
		// hidden in both cases.
		if (PublicConfig.pinForbid.equalsIgnoreCase(PublicConfig.PinStatus)) {
			list = new ArrayList();
			list.add(PublicConfig.menuShowFlag);
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuHideFlag);
		} else {
			list = new ArrayList();
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuShowFlag);
			list.add(PublicConfig.menuHideFlag);
			list.add(PublicConfig.menuShowFlag);
			list.add(PublicConfig.menuHideFlag);
		}

		AppFrame appFrame = AppFrame.getAppFrameInit();
		// The parent PIN menu is enabled in every case; only its child items follow the flags.
		appFrame.pinMenuItem.setEnabled(true);

		// Any value other than the hide flag enables the item, and updateUI repaints it after each
		// change.
		String menu0 = Tools.checkNull(list.get(0));
		if (menu0.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
			appFrame.enpinverMenuItem.setEnabled(false);
		} else {
			appFrame.enpinverMenuItem.setEnabled(true);
		}
		appFrame.enpinverMenuItem.updateUI();

		String menu1 = Tools.checkNull(list.get(1));
		if (menu1.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
			appFrame.dispinverMenuItem.setEnabled(false);
		} else {
			appFrame.dispinverMenuItem.setEnabled(true);
		}
		appFrame.dispinverMenuItem.updateUI();

		// Slot 3 drives modifyPINMenuItem and slot 2 drives enterPINMenuItem. For example, when
		// the PIN is not forbidden, modify is enabled and enter is disabled.
		String menu2 = Tools.checkNull(list.get(3));
		if (menu2.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
			appFrame.modifyPINMenuItem.setEnabled(false);
		} else {
			appFrame.modifyPINMenuItem.setEnabled(true);
		}
		appFrame.modifyPINMenuItem.updateUI();

		String menu3 = Tools.checkNull(list.get(2));
		if (menu3.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
			appFrame.enterPINMenuItem.setEnabled(false);
		} else {
			appFrame.enterPINMenuItem.setEnabled(true);
		}
		appFrame.enterPINMenuItem.updateUI();

		// Slot 4 is hidden in both branches, so unlockPINMenuItem always ends up disabled here.
		String menu4 = Tools.checkNull(list.get(4));
		if (menu4.equalsIgnoreCase(PublicConfig.menuHideFlag)) {
			appFrame.unlockPINMenuItem.setEnabled(false);
		} else {
			appFrame.unlockPINMenuItem.setEnabled(true);
		}
		appFrame.unlockPINMenuItem.updateUI();
	}
}
