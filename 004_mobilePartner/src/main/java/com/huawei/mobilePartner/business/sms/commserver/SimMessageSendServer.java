/*
 * Reacts to SIM card and device lifecycle events in a Swing desktop client. It sends a SIM message
 * through the AT command layer, reloads SIM settings and the SIM phonebook, and keeps menus,
 * status bar, open PIN dialogs and phonebook controls in step with the PIN state. Most of the work
 * reads and writes shared static state in PublicConfig, NetworkThread, CommServer and the
 * CommonMethodBySMS singleton. PublicConfig.PinStatus drives the UI: the reset methods write it
 * first and only then call freshSimMenu and refreshTel, which read it. A second group of methods
 * adds, deletes and updates message records in per-folder XML files chosen by a one-digit folder
 * code.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DisablePINDialog;
import com.huawei.mobilePartner.gui.ui.DisablePINPanel;
import com.huawei.mobilePartner.gui.ui.EnablePINDialog;
import com.huawei.mobilePartner.gui.ui.EnterPINDialog;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.ModifyPINDialog;
import com.huawei.mobilePartner.gui.ui.UnlockPINDialog;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

public class SimMessageSendServer {

	/**
	 * Shared frame reference; nearly every method reassigns it from AppFrame.getAppFrameInit()
	 * before use, so between calls it only holds whatever was fetched last.
	 */
	static AppFrame appFrame = null;
	/**
	 * Language texts; only refreshTel assigns this field, so the removal handlers that read the
	 * connect caption from it rely on an earlier refreshTel call having set it.
	 */
	static LanguageBean lb = null;
	/**
	 * Singleton resolved once at class load; the removal and init methods null its five message
	 * lists so no list from the previous card stays reachable through it.
	 */
	static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

	private static LogATConfig log = Log.getATLog(SimMessageSendServer.class);
	static SmsParametersBean smsBean = null;

	/**
	 * 最近一次写入本地短信文件夹的短信ID
	 */
	public static String simWriteIDsequere = "";

	/**
	 * sim卡短信发送接口;
	 * 
	 * @param smsBean
	 */
	public static boolean SimMessageSend(SmsParametersBean smsBean) {

		// The result stays false unless the AT-layer call returns true, so callers get one boolean
		// for both a refused send and an error. The parameter hides the static smsBean field,
		// which this method leaves untouched.
		boolean returnflag = false;
		try {
			// Any exception from the factory chain or the send is caught below, printed, and
			// turned into a false return rather than propagated.
			returnflag = ATFactory.getATFactory().getShortMessageImpl().smsGetWMSBear(smsBean);
			Tools.logToControl("out", "");
			Tools.logToControl("err", "=======***********===tester send  sim result:returnflag=[" + returnflag + "]");

		} catch (Exception e) {
			returnflag = false;
			Tools.logToControl("out", "");
			e.printStackTrace();
		}
		return returnflag;
	}

	/**
	 * 根据PIN状态刷新菜单;
	 */
	public static void freshSimMenu() {
		// The branches are tested in order and the first match wins: a status checked against
		// pinStateFlag, then requirePinEfficacy, requirePukDecode and atDelay compared ignoring
		// case, then the fallback. An exception, for example from a frame field not yet built, is
		// printed and logged, and the menus keep whatever state they had reached.
		try {
			if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
				appFrame = AppFrame.getAppFrameInit();
				appFrame.pinMenuItem.setEnabled(true);
				appFrame.doctorMenuItem.setEnabled(true);

				// Each list carries five show/hide flags by position for
				// DisablePINPanel.refreshMenu. If the pinStateFlag check passes but the status
				// equals neither pinForbid nor pinPukNotRequest, the list stays null and null is
				// passed on.
				List list = null;
				// pinForbid shows only the first of the five entries. The pinPukNotRequest case
				// below shows the second and fourth.
				if (PublicConfig.pinForbid.equals(PublicConfig.PinStatus)) {
					list = new ArrayList();
					list.add(PublicConfig.menuShowFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
				}
				if (PublicConfig.pinPukNotRequest.equals(PublicConfig.PinStatus)) {
					list = new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
					list.add(PublicConfig.menuHideFlag);
				}
				DisablePINPanel.refreshMenu(list);

			}
			// 如果有卡且需要验证,默认显示打开PIN面板
			else if (PublicConfig.requirePinEfficacy.equalsIgnoreCase(PublicConfig.PinStatus)) {
				// PIN verification pending: only the third entry is shown, and both menu items are
				// enabled after the panel refresh.
				appFrame = AppFrame.getAppFrameInit();
				List list = null;

				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				DisablePINPanel.refreshMenu(list);

				appFrame.pinMenuItem.setEnabled(true);
				appFrame.doctorMenuItem.setEnabled(true);

				Tools.logToControl("err", "========有卡并且需要验证===PublicConfig.PinStatus=" + PublicConfig.PinStatus);

			}
			// 如果有卡且需要解码
			else if (PublicConfig.requirePukDecode.equalsIgnoreCase(PublicConfig.PinStatus)) {
				// PUK pending: this branch never calls refreshMenu, so the panel keeps the entries
				// it last showed. It only clears the two status texts, shows the zero-signal icon
				// and enables both items.
				appFrame = AppFrame.getAppFrameInit();

				// 清空文字
				appFrame.leftStatusLabel3.setText("");
				appFrame.leftStatusLabel2.setText("");

				// The image directory is the class path plus /config/images/, passed through two
				// replaceStr1 calls that target backslash sequences with '/' as the replacement,
				// before the icon file name from the customize bean is appended.
				String path = XMLTool.getClassPath() + "/config/images/";
				path = TextUtil.replaceStr1(path, "\\/", "/");
				path = TextUtil.replaceStr1(path, "\\", "/");

				CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();

				// 无信号
				ImageIcon signalIcon = new ImageIcon(path + customizeBean.getImages_statusBar_icon_singnal_0());
				if (signalIcon != null) {
					appFrame.leftStatusLabel.setIcon(signalIcon);
				}
				appFrame.pinMenuItem.setEnabled(true);
				appFrame.doctorMenuItem.setEnabled(true);

				Tools.logToControl("err", "========有卡并且需要解码===PublicConfig.PinStatus=" + PublicConfig.PinStatus);

			}
			// 设备state没有初始化时，禁用一堆菜单
			else if (PublicConfig.atDelay.equalsIgnoreCase(PublicConfig.PinStatus)) {
				// atDelay is the status both removal handlers leave behind. It keeps the PIN item
				// enabled, disables the diagnosis item and hides all five entries.
				appFrame = AppFrame.getAppFrameInit();
				appFrame.pinMenuItem.setEnabled(true);
				appFrame.doctorMenuItem.setEnabled(false);

				List list = null;
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				DisablePINPanel.refreshMenu(list);

			} else {
				// Fallback for every other status, including the "failure" value set during SIM
				// removal. A busy status only enables both items; anything else also hides all
				// five entries.
				appFrame = AppFrame.getAppFrameInit();
				if (PublicConfig.PinStatus.equals(PublicConfig.busy)) {
					appFrame.pinMenuItem.setEnabled(true);
					appFrame.doctorMenuItem.setEnabled(true);

				} else {
					appFrame.pinMenuItem.setEnabled(true);
					appFrame.doctorMenuItem.setEnabled(true);

					appFrame.pinMenuItem.setEnabled(true);
					List list = null;
					list = new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					DisablePINPanel.refreshMenu(list);

					appFrame.doctorMenuItem.setEnabled(true);
				}

				Tools.logToControl("err", "=========卡不正常不能发送短信=====PublicConfig.PinStatus=" + PublicConfig.PinStatus);

				log.info("======sim card not natural===PublicConfig.PinStatus=" + PublicConfig.PinStatus);
			}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("-----------------------freshSimMenu------------------------------");
		}
	}

	/**
	 * 读取sim配置并获取sim卡电话本和诊断信息;
	 */
	public static void initDeviceAndSimCardInfo() {
		// Reset first so the report flag is "0" on both the server and the no-server path.
		PublicConfig.isSullReport = "0";
		// With no current server nothing is read: the call only sleeps for
		// checkcurServerNullWaitTime and returns, leaving any retry to its caller.
		if (MutiDeviceService.curServer != null) {

			try {
				// 是否不能读取电话簿与短信
				if (!PublicConfig.notSimAndTelFlag.equals("1")) {
					// init runs before the phonebook query, so pinclearflag, calltype and
					// showMSISDN are already set when the query starts.
					init();
					// 获取sim卡数据
					TelFactory.getTelFactory().getISimInterImpl().queryAllTel(2, 0);

				}
			} catch (Exception e) {

				e.printStackTrace();
			}

			// Placed outside the try, so the diagnosis query with an empty map runs even when the
			// settings read or the phonebook query threw.
			com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage.getInstance()
					.getDoctorDeviceNotSimInfo(new HashMap());

		} else {
			try {
				Thread.sleep(PublicConfig.checkcurServerNullWaitTime);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Copies display settings from the first root/custombuilt node of SimInfoConfig.xml into
	 * PublicConfig. When the file or node is absent, or reading throws, PublicConfig keeps its
	 * earlier values.
	 */
	private static void init() {

		// Every XMLTool use in this class is preceded by this call with false.
		XMLTool.setImportExport(false);
		List currList = null;
		try {

			XMLTool comm = new XMLTool("userdata/sim/SimInfoConfig.xml");
			currList = comm.quertyNodePropertiesValueByPath("root/custombuilt",
					new String[] { "msisdn", "pinclearflag", "calltype" });

			log.info("============currList===============init()=======================" + currList);
			String msisdn;
			String pinclearflag;
			// Only the first matching node is used; any further custombuilt nodes are ignored.
			if (null != currList && currList.size() > 0) {
				HashMap map = (HashMap) currList.get(0);

				msisdn = Tools.checkNull(map.get("msisdn")); // msisdn 为"true"时，显示
				pinclearflag = Tools.checkNull(map.get("pinclearflag"));
				PublicConfig.pinclearflag = pinclearflag;
				PublicConfig.calltype = Tools.checkNull(map.get("calltype"));

				// showMSISDN is only ever set to "1" here and this method never sets it back. Once
				// a config with msisdn "true" (any case) is read, the flag stays "1" even if a
				// later file says otherwise.
				if (Tools.checkNull(msisdn).equalsIgnoreCase("true")) {
					PublicConfig.showMSISDN = "1";
				}

				log.info("=================================PublicConfig.showMSISDN=========================================" + PublicConfig.showMSISDN);
			}

		} catch (Exception e) {

			e.printStackTrace();

		}

	}

	/**
	 * Disposes frame-owned windows that are progress-bar panels or any of the five PIN dialog
	 * types, so no PIN prompt stays open for a card or device that is gone. The parameter hides
	 * the static appFrame field, and a null frame makes the call do nothing. Errors are logged
	 * without a stack trace and not rethrown.
	 */
	public static void shutdownJDialogAfterRemoveDevice(AppFrame appFrame) {
		log.info("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@---shutdownJDialogAfterRemoveDevice---@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		try {
			if (appFrame != null) {
				Component comp[] = appFrame.getOwnedWindows();
				if (comp != null) {
					for (Component c : comp) {
						if (c instanceof Window) {
							if (c instanceof JProgressBarPanel || c instanceof DisablePINDialog || c instanceof EnablePINDialog
									|| c instanceof EnterPINDialog || c instanceof ModifyPINDialog || c instanceof UnlockPINDialog) {
								// Only windows that are also Dialog instances are disposed; a
								// matching window that is not a Dialog is left open.
								if (c instanceof Dialog) {
									((JDialog) c).dispose();
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			log.error("---------------------shutdownJDialogAfterRemoveDevice---error--------------------");
		}
	}

	/**
	 * 卡拔出以后的刷新;
	 * 
	 */
	public static void freshByRemoveSIM() {
		// Runs in two passes. The try block resets card state, the status bar and the connection
		// controls. The finally block repeats most of the state resets and UI refreshes, so they
		// still happen if the try failed midway. PinStatus is "failure" in the first pass and
		// atDelay in the second, so freshSimMenu runs twice. With "failure" it takes the fallback,
		// re-enables both items and hides all entries. With atDelay it leaves the PIN item enabled
		// and the diagnosis item disabled, which is the final state.
		try {
			// 卡拔出后的动作

			log.error("---------------------------------------------------------------------------------");
			log.error("------------------------- SIM remove -------------------------------------------");
			log.error("---------------------------------------------------------------------------------");
			log.error("---------------------------------------------------------------------------------");
			// isSullReport and the two short-message counters are reset only in this pass; the
			// finally block does not repeat them.
			PublicConfig.isSullReport = "0";
			PublicConfig.shortMessageMaxCount = "0";
			PublicConfig.shortMessageCount = "0";
			PublicConfig.isDSFLOWRPT = "";
			PublicConfig.simReadResult = "";
			PublicConfig.simIsRead = "";
			PublicConfig.simOneByOneread = "false";
			PublicConfig.telisnull = "0";
			PublicConfig.simLockState = "";
			PublicConfig.simLockIsOpen = false;
			PublicConfig.telReadOK = false;
			// 释放当前卡的信息
			PublicConfig.PinStatus = "failure";
			PublicConfig.pinEfficacy = "false";
			PublicConfig.userAccessSize = "0";
			PublicConfig.accessMaxSize = "0";
			// 需要重新去读卡后的sim初始化信息
			PublicConfig.siminit = "";
			PublicConfig.simTelMaxLength = "0";
			PublicConfig.simNameMaxLength = "0";

			PublicConfig.telisRead = "0";
			PublicConfig.telThreadisEnd = "0";
			PublicConfig.simMaxSize = "0";
			PublicConfig.existsimSize = "0";
			PublicConfig.simFullFlag = "0";

			PublicConfig.simtelhome = "";
			PublicConfig.pinisOpen = "false";
			PublicConfig.pukisOpen = "false";
			NetworkThread.telBookInitializeFlag = false;
			NetworkThread.readTelFlag = false;
			NetworkThread.pinPukRefreshTel = "";
			NetworkThread.firstMiddleFreshFlag = "middle";
			NetworkThread.m = 0;
			NetworkThread.doctureTrunI = 0;
			NetworkThread.threadGetTelInfo = null;
			NetworkThread.runTelmapThread = null;
			NetworkThread.PinRefreshTel = "";
			NetworkThread.PukRefreshTel = "";
			NetworkThread.telHomeList = null;
			CommServer.telhomeStr = null;
			CommServer.simListStr = null;

			commonMethodBySMS.readSMSList = null;
			commonMethodBySMS.sendSMSList = null;
			commonMethodBySMS.unSendSMSList = null;
			commonMethodBySMS.unReadReportDeviceList = null;
			commonMethodBySMS.unReadSMSList = null;
			// 设置菜单中sim相关功能无效
			appFrame = AppFrame.getAppFrameInit();
			// Both items are disabled here, but the freshSimMenu call further down re-enables them
			// according to PinStatus.
			appFrame.pinMenuItem.setEnabled(false);
			appFrame.doctorMenuItem.setEnabled(false);
			appFrame.leftStatusLabel3.setText("");
			appFrame.leftStatusLabel2.setText("");
			// 速度
			appFrame.downloadSpeed.setVisible(false);
			appFrame.uploadSpeed.setVisible(false);

			// 提示图标
			String path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
			// 无信号
			ImageIcon signalIcon = new ImageIcon(path + customizeBean.getImages_statusBar_icon_singnal_0());
			// 发送箭头消失
			appFrame.upload.setVisible(false);
			// 接收箭头消失
			appFrame.download.setVisible(false);
			// 拨号连接,断开断开连接图片生效
			appFrame.connectStatusLabel.setIcon(new ImageIcon(path + customizeBean.getImages_connectStatus()));
			// If lb has not been set by an earlier refreshTel, the resulting exception ends this
			// pass, and the finally block still carries out the reset.
			appFrame.connButton.setText(lb.getOperation_1_Connect());
			appFrame.dialUpConnStatus();
			// 信号为无
			appFrame.leftStatusLabel.setIcon(signalIcon);

			// 清除当前线程的中断标志
			Thread curTemp = NetworkThread.threadGetTelInfo;
			// Thread.interrupted is static and clears the interrupt status of the thread running
			// this method, not of the thread read into curTemp.
			Thread.interrupted();
			curTemp = NetworkThread.runTelmapThread;
			Thread.interrupted();
			// 根据卡信息来设置menu中的控件是否可用
			freshSimMenu();

			// 刷新电话本
			refreshTel();
			// The call-log panel may not exist yet; only an existing instance refreshes its
			// buttons.
			CallLogContentPanel instance = CallLogContentPanel.getCallLogPanelInstance();
			if (instance != null) {
				instance.refreshButtonState();
			}

			// 释放对话框弹出
			shutdownJDialogAfterRemoveDevice(appFrame);

			// The getInstance result is discarded; the frame's diagnosis map is replaced by the
			// static no-devices info, so diagnosis views stop showing the removed card.
			System.gc();
			com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage.getInstance();
			appFrame.diagnosisInfoManageMap = com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage
					.getNoDevicesInfo();
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// 卡拔出后的动作

			PublicConfig.isDSFLOWRPT = "";
			// The second pass does not reset the connection icon, connect button, traffic arrows
			// or message counters; they keep what the first pass set, or their old values if it
			// failed first.
			PublicConfig.simReadResult = "";
			PublicConfig.simIsRead = "";
			PublicConfig.simOneByOneread = "false";
			PublicConfig.telisnull = "0";
			PublicConfig.simLockState = "";
			PublicConfig.simLockIsOpen = false;
			PublicConfig.telReadOK = false;
			// 释放当前卡的信息
			PublicConfig.PinStatus = PublicConfig.atDelay;
			// PinStatus was set to atDelay just above, so every later reader, including
			// freshSimMenu and freshTelHomeSimTreeNode, sees that value after a SIM removal.
			NetworkThread.telBookInitializeFlag = false;
			NetworkThread.readTelFlag = false;
			NetworkThread.pinPukRefreshTel = "";
			PublicConfig.pinEfficacy = "false";
			NetworkThread.firstMiddleFreshFlag = "middle";
			NetworkThread.m = 0;
			PublicConfig.userAccessSize = "0";
			PublicConfig.accessMaxSize = "0";
			NetworkThread.doctureTrunI = 0;
			NetworkThread.threadGetTelInfo = null;
			NetworkThread.runTelmapThread = null;
			NetworkThread.PinRefreshTel = "";
			NetworkThread.PukRefreshTel = "";
			// 需要重新去读卡后的sim初始化信息
			PublicConfig.siminit = "";
			PublicConfig.telisRead = "0";
			PublicConfig.telThreadisEnd = "0";
			PublicConfig.simFullFlag = "0";
			PublicConfig.simMaxSize = "0";
			PublicConfig.existsimSize = "0";
			NetworkThread.telHomeList = null;
			PublicConfig.simTelMaxLength = "0";
			PublicConfig.simNameMaxLength = "0";
			CommServer.telhomeStr = null;
			CommServer.simListStr = null;
			PublicConfig.simtelhome = "";
			commonMethodBySMS.readSMSList = null;
			commonMethodBySMS.sendSMSList = null;
			commonMethodBySMS.unSendSMSList = null;
			commonMethodBySMS.unReadReportDeviceList = null;
			commonMethodBySMS.unReadSMSList = null;
			// 设置菜单中sim相关功能无效
			appFrame = AppFrame.getAppFrameInit();
			appFrame.pinMenuItem.setEnabled(false);
			appFrame.doctorMenuItem.setEnabled(false);

			appFrame.leftStatusLabel3.setText("");
			appFrame.leftStatusLabel2.setText("");
			// 速度
			appFrame.downloadSpeed.setVisible(false);
			appFrame.uploadSpeed.setVisible(false);

			// 释放对话框弹出
			shutdownJDialogAfterRemoveDevice(appFrame);

			// The open flags are cleared before freshSimMenu runs in this pass, so the menu
			// refresh does not see a PIN or PUK dialog marked open.
			PublicConfig.pinisOpen = "false";
			PublicConfig.pukisOpen = "false";
			// 根据卡信息来设置menu中的控件是否可用
			freshSimMenu();

			// 清除当前线程的中断标志
			Thread curTemp = NetworkThread.threadGetTelInfo;
			Thread.interrupted();
			curTemp = NetworkThread.runTelmapThread;
			Thread.interrupted();
			// 刷新电话本
			refreshTel();

			CallLogContentPanel instance = CallLogContentPanel.getCallLogPanelInstance();
			if (instance != null) {
				instance.refreshButtonState();
			}

			// 提示图标
			String path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
			// 无信号
			ImageIcon signalIcon = new ImageIcon(path + customizeBean.getImages_statusBar_icon_singnal_0());
			// The zero-signal icon is set again, so the status bar shows no signal even when the
			// first pass stopped before reaching it.
			if (signalIcon != null) {
				appFrame.leftStatusLabel.setIcon(signalIcon);
			}
			System.gc();
			QueryDiagnosisInfoManage.getInstance();
			appFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getNoDevicesInfo();

		}

	}

	/**
	 * 设备拔出_彻底把设备相关信息释放;
	 * 
	 */
	public static void freshByRemoveDevice() {
		// Same two-pass reset as freshByRemoveSIM, with port-level state cleared first; both
		// passes set PinStatus to atDelay. Traced: the items are disabled just before
		// freshSimMenu, which then takes the atDelay branch. The PIN item ends enabled and the
		// diagnosis item disabled.
		try {

			log.error("---------------------------------------------------------------------------------");
			log.error("------------------------- Device remove -------------------------------------------");
			log.error("---------------------------------------------------------------------------------");
			log.error("---------------------------------------------------------------------------------");

			// 把设备从服务移除释放;
			CommServerThread.allAtPortOpen = false;

			// 设备总数;
			DriveEvulsionSearch.atPortCount = 0;

			// 设备拔出;
			PublicConfig.simStateFlag = false;
			// allAtPortOpen, atPortCount and simStateFlag are cleared only in this first pass; of
			// the port fields the finally block repeats only intiprot.
			DriveEvulsionSearch.intiprot = 0;
			PublicConfig.isSullReport = "0";
			PublicConfig.shortMessageMaxCount = "0";
			PublicConfig.shortMessageCount = "0";
			PublicConfig.isDSFLOWRPT = "";
			PublicConfig.simReadResult = "";
			PublicConfig.simIsRead = "";
			PublicConfig.simOneByOneread = "false";
			PublicConfig.telisnull = "0";
			PublicConfig.simLockState = "";
			PublicConfig.simLockIsOpen = false;
			PublicConfig.telReadOK = false;
			// 释放当前卡的信息
			PublicConfig.PinStatus = PublicConfig.atDelay;
			NetworkThread.telBookInitializeFlag = false;
			NetworkThread.readTelFlag = false;
			NetworkThread.pinPukRefreshTel = "";
			PublicConfig.pinEfficacy = "false";
			NetworkThread.firstMiddleFreshFlag = "middle";
			NetworkThread.m = 0;
			PublicConfig.userAccessSize = "0";
			PublicConfig.accessMaxSize = "0";
			NetworkThread.doctureTrunI = 0;
			NetworkThread.threadGetTelInfo = null;
			NetworkThread.runTelmapThread = null;
			NetworkThread.PinRefreshTel = "";
			NetworkThread.PukRefreshTel = "";
			// 需要重新去读卡后的sim初始化信息
			PublicConfig.siminit = "";
			NetworkThread.telHomeList = null;
			PublicConfig.simTelMaxLength = "0";
			PublicConfig.simNameMaxLength = "0";

			PublicConfig.telisRead = "0";
			PublicConfig.telThreadisEnd = "0";
			PublicConfig.simMaxSize = "0";
			PublicConfig.existsimSize = "0";
			PublicConfig.simFullFlag = "0";
			CommServer.telhomeStr = null;
			CommServer.simListStr = null;
			PublicConfig.simtelhome = "";
			commonMethodBySMS.readSMSList = null;
			commonMethodBySMS.sendSMSList = null;
			commonMethodBySMS.unSendSMSList = null;
			commonMethodBySMS.unReadReportDeviceList = null;
			commonMethodBySMS.unReadSMSList = null;
			// 设置菜单中sim相关功能无效
			appFrame = AppFrame.getAppFrameInit();
			// Overridden shortly after by the freshSimMenu call, whose atDelay branch re-enables
			// the PIN item.
			appFrame.pinMenuItem.setEnabled(false);
			appFrame.doctorMenuItem.setEnabled(false);

			appFrame.leftStatusLabel3.setText("");
			appFrame.leftStatusLabel2.setText("");
			// 速度
			appFrame.downloadSpeed.setVisible(false);
			appFrame.uploadSpeed.setVisible(false);

			PublicConfig.pinisOpen = "false";
			PublicConfig.pukisOpen = "false";
			// 提示图标
			String path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
			// 无信号
			ImageIcon signalIcon = new ImageIcon(path + customizeBean.getImages_statusBar_icon_singnal_0());
			// 发送箭头消失
			appFrame.upload.setVisible(false);
			// 接收箭头消失
			appFrame.download.setVisible(false);
			// 拨号连接,断开断开连接图片生效
			appFrame.connectStatusLabel.setIcon(new ImageIcon(path + customizeBean.getImages_connectStatus()));
			// Reads the connect caption from lb, which only refreshTel assigns. An exception here
			// skips straight to the finally block.
			appFrame.connButton.setText(lb.getOperation_1_Connect());
			appFrame.dialUpConnStatus();
			// 信号为无
			appFrame.leftStatusLabel.setIcon(signalIcon);

			// 清除当前线程的中断标志
			Thread curTemp = NetworkThread.threadGetTelInfo;
			// As in the SIM handler, this clears the calling thread's interrupt status; the
			// threads named in NetworkThread were already nulled above.
			Thread.interrupted();
			curTemp = NetworkThread.runTelmapThread;
			Thread.interrupted();
			// 根据卡信息来设置menu中的控件是否可用
			freshSimMenu();

			// 刷新电话本
			refreshTel();
			CallLogContentPanel instance = CallLogContentPanel.getCallLogPanelInstance();
			if (instance != null) {
				instance.refreshButtonState();
			}

			// 释放对话框弹出
			shutdownJDialogAfterRemoveDevice(appFrame);

			System.gc();
			com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage.getInstance();
			appFrame.diagnosisInfoManageMap = com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage
					.getNoDevicesInfo();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// 设备拔出;
			DriveEvulsionSearch.intiprot = 0;
			// Second pass: repeats the card and message resets so that a failure in the try still
			// leaves PinStatus at atDelay and the lists null.
			PublicConfig.isDSFLOWRPT = "";
			PublicConfig.simReadResult = "";
			PublicConfig.simIsRead = "";
			PublicConfig.simOneByOneread = "false";
			PublicConfig.telisnull = "0";
			PublicConfig.simLockState = "";
			PublicConfig.simLockIsOpen = false;
			PublicConfig.telReadOK = false;
			// 释放当前卡的信息
			PublicConfig.PinStatus = PublicConfig.atDelay;
			NetworkThread.telBookInitializeFlag = false;
			NetworkThread.readTelFlag = false;
			NetworkThread.pinPukRefreshTel = "";
			PublicConfig.pinEfficacy = "false";
			NetworkThread.firstMiddleFreshFlag = "middle";
			NetworkThread.m = 0;
			PublicConfig.userAccessSize = "0";
			PublicConfig.accessMaxSize = "0";
			NetworkThread.doctureTrunI = 0;
			NetworkThread.threadGetTelInfo = null;
			NetworkThread.runTelmapThread = null;
			NetworkThread.PinRefreshTel = "";
			NetworkThread.PukRefreshTel = "";
			// 需要重新去读卡后的sim初始化信息
			PublicConfig.siminit = "";
			PublicConfig.telisRead = "0";
			PublicConfig.telThreadisEnd = "0";
			PublicConfig.simFullFlag = "0";
			PublicConfig.simMaxSize = "0";
			PublicConfig.existsimSize = "0";
			NetworkThread.telHomeList = null;
			PublicConfig.simTelMaxLength = "0";
			PublicConfig.simNameMaxLength = "0";
			CommServer.telhomeStr = null;
			CommServer.simListStr = null;
			PublicConfig.simtelhome = "";
			commonMethodBySMS.readSMSList = null;
			commonMethodBySMS.sendSMSList = null;
			commonMethodBySMS.unSendSMSList = null;
			commonMethodBySMS.unReadReportDeviceList = null;
			commonMethodBySMS.unReadSMSList = null;
			// 设置菜单中sim相关功能无效
			appFrame = AppFrame.getAppFrameInit();
			appFrame.pinMenuItem.setEnabled(false);
			appFrame.doctorMenuItem.setEnabled(false);

			appFrame.leftStatusLabel3.setText("");
			appFrame.leftStatusLabel2.setText("");
			// 速度
			appFrame.downloadSpeed.setVisible(false);
			appFrame.uploadSpeed.setVisible(false);

			// 释放对话框弹出

			shutdownJDialogAfterRemoveDevice(appFrame);

			PublicConfig.pinisOpen = "false";
			PublicConfig.pukisOpen = "false";
			// 根据卡信息来设置menu中的控件是否可用
			freshSimMenu();

			// 清除当前线程的中断标志
			Thread curTemp = NetworkThread.threadGetTelInfo;
			Thread.interrupted();
			curTemp = NetworkThread.runTelmapThread;
			Thread.interrupted();
			// 刷新电话本
			refreshTel();

			CallLogContentPanel instance = CallLogContentPanel.getCallLogPanelInstance();
			if (instance != null) {
				instance.refreshButtonState();
			}

			// 提示图标
			String path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
			// 无信号
			ImageIcon signalIcon = new ImageIcon(path + customizeBean.getImages_statusBar_icon_singnal_0());
			if (signalIcon != null) {
				appFrame.leftStatusLabel.setIcon(signalIcon);
			}

			System.gc();
			QueryDiagnosisInfoManage.getInstance();
			appFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getNoDevicesInfo();
		}
	}

	/**
	 * 设备init，把从设备读取信息都全部置空,以免刷新错数据
	 * 
	 */
	public static void findDeviceInit() {
		// Clears every value read from a device, so a newly found device starts without the
		// previous card's data. Unlike the removal handlers it touches no UI and does not clear
		// the NetworkThread thread references, firstMiddleFreshFlag or the CommServer strings. The
		// finally block repeats the assignments so they hold even if one in the try threw.
		try {
			log.error("---------------------------------------------------------------------------------");
			log.error("------------------------- Device init -------------------------------------------");
			log.error("---------------------------------------------------------------------------------");
			log.error("---------------------------------------------------------------------------------");
			DriveEvulsionSearch.intiprot = 0;
			PublicConfig.isSullReport = "0";
			PublicConfig.shortMessageMaxCount = "0";
			PublicConfig.shortMessageCount = "0";
			PublicConfig.isDSFLOWRPT = "";
			// PinStatus is cleared only in the try block; the finally block does not touch it.
			PublicConfig.PinStatus = "";
			PublicConfig.simReadResult = "";
			PublicConfig.simIsRead = "";
			PublicConfig.simOneByOneread = "false";
			PublicConfig.telisnull = "0";
			PublicConfig.simLockState = "";
			PublicConfig.simLockIsOpen = false;
			PublicConfig.telReadOK = false;
			PublicConfig.pinisOpen = "false";
			PublicConfig.pukisOpen = "false";
			NetworkThread.telBookInitializeFlag = false;
			NetworkThread.readTelFlag = false;
			NetworkThread.pinPukRefreshTel = "";
			PublicConfig.pinEfficacy = "false";
			NetworkThread.m = 0;
			PublicConfig.userAccessSize = "0";
			PublicConfig.accessMaxSize = "0";
			NetworkThread.doctureTrunI = 0;
			NetworkThread.PinRefreshTel = "";
			NetworkThread.PukRefreshTel = "";
			PublicConfig.siminit = "";
			PublicConfig.telisRead = "0";
			PublicConfig.telThreadisEnd = "0";
			PublicConfig.simFullFlag = "0";
			PublicConfig.simMaxSize = "0";
			PublicConfig.existsimSize = "0";
			NetworkThread.telHomeList = null;
			PublicConfig.simtelhome = "";
			// 初始化SIM卡号码最大长度
			PublicConfig.simTelMaxLength = "0";
			// 初始化SIM卡名称最大长度
			PublicConfig.simNameMaxLength = "0";
			commonMethodBySMS.readSMSList = null;
			commonMethodBySMS.sendSMSList = null;
			commonMethodBySMS.unSendSMSList = null;
			commonMethodBySMS.unReadReportDeviceList = null;
			commonMethodBySMS.unReadSMSList = null;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Same resets as the try block except PinStatus; keep the two lists aligned when
			// adding fields.
			DriveEvulsionSearch.intiprot = 0;
			PublicConfig.isSullReport = "0";
			PublicConfig.shortMessageMaxCount = "0";
			PublicConfig.shortMessageCount = "0";
			PublicConfig.isDSFLOWRPT = "";
			PublicConfig.simReadResult = "";
			PublicConfig.simIsRead = "";
			PublicConfig.simOneByOneread = "false";
			PublicConfig.telisnull = "0";
			PublicConfig.simLockState = "";
			PublicConfig.simLockIsOpen = false;
			PublicConfig.telReadOK = false;
			PublicConfig.pinisOpen = "false";
			PublicConfig.pukisOpen = "false";
			NetworkThread.telBookInitializeFlag = false;
			NetworkThread.readTelFlag = false;
			NetworkThread.pinPukRefreshTel = "";
			PublicConfig.pinEfficacy = "false";
			NetworkThread.m = 0;
			PublicConfig.userAccessSize = "0";
			PublicConfig.accessMaxSize = "0";
			NetworkThread.doctureTrunI = 0;
			NetworkThread.PinRefreshTel = "";
			NetworkThread.PukRefreshTel = "";
			PublicConfig.siminit = "";
			PublicConfig.telisRead = "0";
			PublicConfig.telThreadisEnd = "0";
			PublicConfig.simFullFlag = "0";
			PublicConfig.simMaxSize = "0";
			PublicConfig.existsimSize = "0";
			NetworkThread.telHomeList = null;
			PublicConfig.simtelhome = "";
			// 初始化SIM卡号码最大长度
			PublicConfig.simTelMaxLength = "0";
			// 初始化SIM卡名称最大长度
			PublicConfig.simNameMaxLength = "0";
			commonMethodBySMS.readSMSList = null;
			commonMethodBySMS.sendSMSList = null;
			commonMethodBySMS.unSendSMSList = null;
			commonMethodBySMS.unReadReportDeviceList = null;
			commonMethodBySMS.unReadSMSList = null;

		}
	}

	/**
	 * 根据pin状态来设置树SIM卡节点是否可用
	 */
	public static void freshTelHomeSimTreeNode() {
		// Skipped entirely when notSimAndTelFlag is "1". A pinStateFlag match enables the SIM
		// nodes and send controls and repaints them with updateUI. atDelay disables the send
		// controls and the two menu items. Any other status also disables menu5 and menu50.
		if (!PublicConfig.notSimAndTelFlag.equals("1")) {
			if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
				PhoneBookPanel.getPhoneBookPanel().menu5.setEnabled(true);
				PhoneBookPanel.getPhoneBookPanel().menu50.setEnabled(true);
				PhoneBookPanel.getPhoneBookPanel().sendSms.setEnabled(true);
				PhoneBookPanel.getPhoneBookPanel().sendSms.updateUI();
				PhoneBookPanel.getPhoneBookPanel().sendButton.setEnabled(true);
				PhoneBookPanel.getPhoneBookPanel().sendButton.updateUI();
				PhoneBookPanel.getPhoneBookPanel().sendTelBook.setEnabled(true);
				PhoneBookPanel.getPhoneBookPanel().sendTelBook.updateUI();
				PhoneBookPanel.getPhoneBookPanel().menuItem41.setEnabled(true);
				PhoneBookPanel.getPhoneBookPanel().menuItem42.setEnabled(true);
				PhoneBookPanel.getPhoneBookPanel().menuItem42.updateUI();
				PhoneBookPanel.getPhoneBookPanel().menuItem41.updateUI();
			} else if (PublicConfig.atDelay.equalsIgnoreCase(PublicConfig.PinStatus)) {
				// In this branch menu5 and menu50 keep whatever state they had, unlike in the
				// final else.
				PhoneBookPanel.getPhoneBookPanel().sendTelBook.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().sendSms.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().sendButton.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().menuItem41.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().menuItem42.setEnabled(false);
			} else {
				PhoneBookPanel.getPhoneBookPanel().menu5.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().menu50.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().sendTelBook.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().sendSms.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().sendButton.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().menuItem41.setEnabled(false);
				PhoneBookPanel.getPhoneBookPanel().menuItem42.setEnabled(false);
			}
		}

	}

	/**
	 * 把短信写入dest对应的本地文件夹文件;
	 */
	public static boolean addMessageToLocalBox(HashMap map, String dest) {
		// Folder codes "0" to "5" select the Draft, Favorite, Trash, Inbox, Report and SendBox
		// files in that order. The ifs have no else, but the codes are distinct, so at most one
		// matches; any other code leaves xmlpath null when it reaches XMLTool.
		boolean addflag = true;
		String xmlpath = null;

		if ("0".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalReport.xml";
		}
		if ("5".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalSendBox.xml";
		}

		// A failure anywhere in the try, including building XMLTool for an unmatched code, yields
		// false.
		try {
			XMLTool.setImportExport(false);
			XMLTool comm = new XMLTool(xmlpath, "root");

			// The id is stored in simWriteIDsequere before the write, so it holds the new id even
			// when the write later fails.
			String id = Tools.checkNull(Tools.getTransactionID());
			simWriteIDsequere = id;

			String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
			String name = Tools.checkNull(map.get("name"));
			String number = Tools.checkNull(map.get("number"));
			String content = Tools.checkNull(map.get("content"));
			String date = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr);
			String state = "0";
			String index = Tools.checkNull(map.get("index"));
			// Values are positional and must stay in the order of
			// ParameterConfigServer.simPropertiesName; nothing here checks the lengths. New
			// records always start with state "0", and the folder code itself is stored as the
			// last value.
			String[] strPropertiesValue = { id, name, number, content, date, index, state, dest };

			String strNodeName = "root/local";

			// The result is whatever createNodeMultiPropertiesValue reports for adding one
			// root/local node with these attributes.
			addflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);

		} catch (Exception e) {
			addflag = false;
			e.printStackTrace();
		}

		return addflag;
	}

	/**
	 * 根据id删除本地文件夹中的短信;
	 */
	public static boolean deleteMessageToLocalBox(String id, String dest) {

		// Uses the same folder codes as addMessageToLocalBox. It removes the root/local node whose
		// id attribute equals the given id, returns deleteNode's result, and returns false if
		// anything throws.
		boolean deleteflag = true;
		String xmlpath = null;

		if ("0".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalReport.xml";
		}
		if ("5".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalSendBox.xml";
		}

		try {
			XMLTool.setImportExport(false);
			XMLTool comm = new XMLTool(xmlpath, "root");

			// The id is placed verbatim between single quotes in the node path.
			String strNodeName = "root/local[@id='" + id + "']";
			deleteflag = comm.deleteNode(strNodeName);

		} catch (Exception e) {
			deleteflag = false;
			e.printStackTrace();
		}
		return deleteflag;

	}

	/**
	 * 更新本地短信文件夹中指定id短信的状态;
	 */
	public static boolean updateSimSateLocal(String id, String dest, String state) {

		// Only the state attribute of the matched root/local node is rewritten; its other
		// attributes stay. Example: main passes folder "3", so LocalInbox.xml is opened and the
		// record's state becomes "2".
		boolean updateflag = true;
		String xmlpath = null;

		if ("0".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalDraft.xml";
		}
		if ("1".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalFavorite.xml";
		}
		if ("2".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalTrash.xml";
		}
		if ("3".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalInbox.xml";
		}
		if ("4".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalReport.xml";
		}
		if ("5".equalsIgnoreCase(dest)) {
			xmlpath = "userdata/sim/LocalSendBox.xml";
		}

		try {
			XMLTool.setImportExport(false);
			// Name and value arrays are paired by index, so a single-element pair updates exactly
			// one attribute.
			String[] strPropertiesName = { "state" };
			String[] strPropertiesValue = { state };
			XMLTool comm = new XMLTool(xmlpath, "root");

			String strNodeName = "root/local[@id='" + id + "']";
			updateflag = comm.updateNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
		} catch (Exception e) {

			updateflag = false;
			e.printStackTrace();
		}

		return updateflag;
	}

	/**
	 * 刷新电话本界面;
	 */
	public static void refreshTel() {
		// Also refreshes lb and appFrame, which the removal handlers read. With no phonebook panel
		// nothing else happens; any exception is logged without a stack trace.
		try {
			lb = CustomizeInit.getLanguageBean();
			appFrame = AppFrame.getAppFrameInit();
			TeleManageLocal tele = new TeleManageLocal();
			// The local tree is always refreshed first; the contact list is then refreshed through
			// either the local or the SIM manager.
			if (appFrame.phoneBookPanel != null) {
				appFrame.phoneBookPanel.isChangeCall = true;
				tele.freshLocalTree(appFrame.phoneBookPanel, AppFrame.telBoolDefaultTreePath, appFrame.phoneBookPanel.tree);

				TeleManageSim sim = new TeleManageSim();
				HashMap map1 = new HashMap();
				map1.put("panel", appFrame.phoneBookPanel);
				map1.put("id", null);

				// The choice rests on whether the text of the default tree path contains the
				// localized Local label anywhere. For example, a path under the local node uses
				// the local manager, and any other path uses the SIM manager.
				if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local()) > -1) {
					tele.freshContact(map1);
				} else {
					sim.freshContact(map1);
				}
				// The no-record text is written after every refresh, whatever the contact refresh
				// loaded.
				appFrame.phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
			}

		} catch (Exception e) {
			log.error("---------------------refreshTel-----------------------");

		}

	}

	public static void InitSmsStateReport() {
	}

	/**
	 * Manual entry point: sets the inbox record with a fixed id to state "2" and ignores the
	 * result.
	 */
	public static void main(String[] args) {

		// The folder code "3" maps to LocalInbox.xml in updateSimSateLocal.
		updateSimSateLocal("1194331725046302924", "3", "2");

	}
}
