/*
 * Builds the right-click popup menu for an SMS list panel and decides which of its entries may be
 * used. The constructor keeps the panel. getPopupMenu first calls setPopupMenuContent for labels
 * and background, then setFont for the font and initial disabled states. It then adds the items to
 * the popup, nesting local, device and SIM/UIM targets under four move/copy submenus. Each item is
 * enabled from the panel's rows and selection, the current device type, the SIM menu state in
 * PublicConfig and the product network type. Last, it binds a command and listener to each
 * actionable item before returning the shared popup field.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.smsmenu.CommandMenu;
import com.huawei.mobilePartner.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllTo;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectedSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopySelectedSmsToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.ExportAllSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.ExportSelectSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllTo;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllToSim;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectedSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectedSmsToSim;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJMenu;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJPopupMenu;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SearchActionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class ScrolJPopupMenuTools {

	/**
	 * Supplies the default background colour applied to the popup and every item in
	 * setPopupMenuContent.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Supplies every localized label text set in setPopupMenuContent.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Root popup returned by getPopupMenu; all top-level items and the four submenus are added to
	 * it.
	 */
	JPopupMenu mnuDisplay = new RTLJPopupMenu();

	/**
	 * Each CommandMenu item that is actionable gets a command built around smsCon in getPopupMenu
	 * and runs it through an ActionExecutant listener; Edit, Send, Reply, Forward, Call, Save
	 * Number and Delete are disabled in setFont and this class never enables them again.
	 */
	CommandMenu mnuCreate = new CommandMenu();

	CommandMenu mnuEdit = new CommandMenu();

	CommandMenu mnuSend = new CommandMenu();

	CommandMenu mnuReply = new CommandMenu();

	CommandMenu mnuForward = new CommandMenu();

	CommandMenu mnuCall = new CommandMenu();

	CommandMenu mnuSaveNumber = new CommandMenu();

	CommandMenu mnuDelete = new CommandMenu();

	CommandMenu mnuDeleteAll = new CommandMenu();

	CommandMenu mnuSearch = new CommandMenu();

	/**
	 * The four local targets are placed inside the submenus rather than on the popup itself, and
	 * their enabled state comes from the device type, SIM menu value, row count and selection in
	 * getPopupMenu.
	 */
	CommandMenu mnuMoveToLocal = new CommandMenu();

	CommandMenu mnuMoveAllToLocal = new CommandMenu();

	CommandMenu mnuCopyToLocal = new CommandMenu();

	CommandMenu mnuCopyAllToLocal = new CommandMenu();

	CommandMenu exportAllSms = new CommandMenu();

	/**
	 * Submenus that group the targets of one operation: local first, then device (only for CDMA
	 * with a current server), then SIM/UIM.
	 */
	JMenuItem moveTo = new RTLJMenu();

	JMenuItem moveAllTo = new RTLJMenu();

	JMenuItem copyTo = new RTLJMenu();

	JMenuItem copyAllTo = new RTLJMenu();

	/**
	 * Device targets are added to the submenus only when a current server exists and the product
	 * network type is CDMA, but their enabled state is still set in every case.
	 */
	CommandMenu device_Move_All = new CommandMenu();

	CommandMenu device_Copy_All = new CommandMenu();

	CommandMenu device_Move = new CommandMenu();

	CommandMenu device_Copy = new CommandMenu();

	/**
	 * SIM/UIM targets are always added to the submenus; whether they are usable depends on the SIM
	 * menu value, server, PIN flag and network type.
	 */
	CommandMenu sim_Uim_Move_All = new CommandMenu();

	CommandMenu sim_Uim_Copy_All = new CommandMenu();

	CommandMenu sim_Uim_Copy = new CommandMenu();

	CommandMenu sim_Uim_Move = new CommandMenu();

	CommandMenu exportSelectSms = new CommandMenu();

	/**
	 * Panel whose rowContent list and boxTable selection drive the enable rules, and which is
	 * handed to every command object.
	 */
	private SmsContentPanel smsCon = null;

	/**
	 * The cast fails with ClassCastException unless the panel passed in is a SmsContentPanel, so
	 * callers must pass that type.
	 */
	public ScrolJPopupMenuTools(JPanel scrollpane) {
		smsCon = (SmsContentPanel) scrollpane;
	}

	/**
	 * Gives every item its localized text and the configured default background colour; it must
	 * run before items are shown, which getPopupMenu ensures by calling it first.
	 */
	public void setPopupMenuContent() {
		mnuDisplay.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));
		mnuDisplay.setOpaque(true);
		// With the custom skin enabled no preferred size is set, so the popup sizes itself from
		// its items; otherwise it is fixed at 250 by 350 pixels.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			mnuDisplay.setPreferredSize(new Dimension(250, 350));
		}
				
		mnuCreate.setText(lb.getOperation_3_MouseRighKeytMenu_New());
		mnuCreate
				.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		mnuEdit.setText(lb.getOperation_3_MouseRighKeytMenu_Edit());
		mnuEdit.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		mnuSend.setText(lb.getOperation_3_MouseRighKeytMenu_Send());
		mnuSend.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		mnuReply.setText(lb.getOperation_3_MouseRighKeytMenu_Reply());
		mnuReply
				.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		mnuForward.setText(lb.getOperation_3_MouseRighKeytMenu_Forward());
		mnuForward.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		mnuCall.setText(lb.getCallInfo());
		mnuCall.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		mnuSaveNumber.setText(lb.getOperation_3_MouseRighKeytMenu_SaveNumber());
		mnuSaveNumber.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		mnuDelete.setText(lb.getOperation_3_MouseRighKeytMenu_Delete());
		mnuDelete.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		mnuDeleteAll.setText(lb.getOperation_3_MouseRighKeytMenu_DeleteAll());
		mnuDeleteAll.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		mnuSearch.setText(lb.getOperation_3_MouseRighKeytMenu_Search());
		mnuSearch.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		// two menu
		mnuMoveToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveToLocal());
		mnuMoveToLocal.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		mnuMoveAllToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveAllToLocal());
		mnuMoveAllToLocal.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		mnuCopyToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_CopyToLocal());
		mnuCopyToLocal.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		mnuCopyAllToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_CopyAllToLocal());
		mnuCopyAllToLocal.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		moveTo.setText(lb.getMove_sms_to());
		moveTo.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		moveAllTo.setText(lb.getMove_all_sms_to());
		moveAllTo
				.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		copyTo.setText(lb.getCopy_sms_to());
		copyTo.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		copyAllTo.setText(lb.getCopy_all_sms_to());
		copyAllTo
				.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		// All device entries share one "device" label because the submenu they sit in (move, move
		// all, copy, copy all) already names the operation.
		device_Move_All.setText(lb.getOperation_3_Device());
		device_Move_All.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		device_Move_All.setText(lb.getOperation_3_Device());
		device_Move_All.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		device_Copy_All.setText(lb.getOperation_3_Device());
		device_Copy_All.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		device_Move.setText(lb.getOperation_3_Device());
		device_Move.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		device_Copy.setText(lb.getOperation_3_Device());
		device_Copy.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		// SIM/UIM entries likewise share one label and take their meaning from the enclosing
		// submenu.
		sim_Uim_Move_All.setText(lb.getOperation_3_Sim());
		sim_Uim_Move_All.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		sim_Uim_Copy_All.setText(lb.getOperation_3_Sim());
		sim_Uim_Copy_All.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));

		sim_Uim_Copy.setText(lb.getOperation_3_Sim());
		sim_Uim_Copy
				.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		sim_Uim_Move.setText(lb.getOperation_3_Sim());
		sim_Uim_Move
				.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		// export
		exportAllSms.setText(lb.getExport_all_sms());
		exportAllSms
				.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));

		exportSelectSms.setText(lb.getExport_select_sms());
		exportSelectSms.setBackground(ChangeColor.getColor(cb
				.getDefault_background_Color()));
	}

	/**
	 * Applies a plain 12-point font of the default family (the null font name) to every item, and
	 * disables the seven single-message actions, which getPopupMenu leaves disabled.
	 */
	public void setFont() {
		mnuCreate.setFont(new Font(null, Font.PLAIN, 12));
		mnuEdit.setFont(new Font(null, Font.PLAIN, 12));
		mnuEdit.setEnabled(false);
		mnuSend.setFont(new Font(null, Font.PLAIN, 12));
		mnuSend.setEnabled(false);
		mnuReply.setFont(new Font(null, Font.PLAIN, 12));
		mnuReply.setEnabled(false);
		mnuForward.setFont(new Font(null, Font.PLAIN, 12));
		mnuForward.setEnabled(false);
		mnuCall.setFont(new Font(null, Font.PLAIN, 12));
		mnuCall.setEnabled(false);
		mnuSaveNumber.setFont(new Font(null, Font.PLAIN, 12));
		mnuSaveNumber.setEnabled(false);
		mnuDelete.setFont(new Font(null, Font.PLAIN, 12));
		mnuDelete.setEnabled(false);
		mnuDeleteAll.setFont(new Font(null, Font.PLAIN, 12));
		mnuSearch.setFont(new Font(null, Font.PLAIN, 12));
		mnuMoveToLocal.setFont(new Font(null, Font.PLAIN, 12));
		mnuMoveAllToLocal.setFont(new Font(null, Font.PLAIN, 12));
		mnuCopyToLocal.setFont(new Font(null, Font.PLAIN, 12));
		mnuCopyAllToLocal.setFont(new Font(null, Font.PLAIN, 12));

		moveAllTo.setFont(new Font(null, Font.PLAIN, 12));
		moveTo.setFont(new Font(null, Font.PLAIN, 12));
		copyAllTo.setFont(new Font(null, Font.PLAIN, 12));
		copyTo.setFont(new Font(null, Font.PLAIN, 12));
		device_Move_All.setFont(new Font(null, Font.PLAIN, 12));
		device_Copy_All.setFont(new Font(null, Font.PLAIN, 12));
		device_Move.setFont(new Font(null, Font.PLAIN, 12));
		device_Copy.setFont(new Font(null, Font.PLAIN, 12));
		sim_Uim_Move_All.setFont(new Font(null, Font.PLAIN, 12));
		sim_Uim_Copy_All.setFont(new Font(null, Font.PLAIN, 12));
		sim_Uim_Copy.setFont(new Font(null, Font.PLAIN, 12));
		sim_Uim_Move.setFont(new Font(null, Font.PLAIN, 12));

		exportAllSms.setFont(new Font(null, Font.PLAIN, 12));
		exportSelectSms.setFont(new Font(null, Font.PLAIN, 12));
	}

	/**
	 * Order matters: labels and fonts are set first, items are then added, the enable rules run
	 * once everything exists, and commands are bound last. Later enable rules override earlier
	 * ones for the same item, such as Delete All.
	 */
	public JPopupMenu getPopupMenu() {

		setPopupMenuContent();
		setFont();

		mnuDisplay.add(mnuCreate);
		mnuDisplay.add(mnuEdit);
		mnuDisplay.addSeparator();

		mnuDisplay.add(mnuSend);
		mnuDisplay.add(mnuReply);
		mnuDisplay.add(mnuForward);

		// The Call entry appears only when the application frame reports that the call feature is
		// loaded.
		if (AppFrame.getAppFrameInit().isLoadCall()) {
			mnuDisplay.add(mnuCall);
		}

		mnuDisplay.addSeparator();

		// Save Number and its separator appear only when the phone book flag is set.
		if (PublicConfig.phoneBookFlag) {
			mnuDisplay.add(mnuSaveNumber);
			mnuDisplay.addSeparator();
		}

		mnuDisplay.add(mnuDelete);
		mnuDisplay.add(mnuDeleteAll);
		mnuDisplay.addSeparator();

		mnuDisplay.add(mnuSearch);
		mnuDisplay.addSeparator();

		// add the two move and copy menu item
		copyAllTo.add(mnuCopyAllToLocal);
		moveTo.add(mnuMoveToLocal);
		moveAllTo.add(mnuMoveAllToLocal);
		copyTo.add(mnuCopyToLocal);

		// Network type is compared ignoring case; without a current server no device entries are
		// added at all.
		if (MutiDeviceService.curServer != null
				&& CommonMethodBySMS.getProductNetType()
						.equalsIgnoreCase("CDMA")) {
			copyAllTo.add(device_Copy_All);
			moveTo.add(device_Move);
			moveAllTo.add(device_Move_All);
			copyTo.add(device_Copy);
		}

		copyAllTo.add(sim_Uim_Copy_All);
		moveTo.add(sim_Uim_Move);
		moveAllTo.add(sim_Uim_Move_All);
		copyTo.add(sim_Uim_Copy);

		mnuDisplay.add(moveTo);
		mnuDisplay.add(moveAllTo);
		mnuDisplay.add(copyTo);
		mnuDisplay.add(copyAllTo);

		// The export section and its separator are added only when SMSHelper allows export, while
		// the export items' enabled state is still set further down either way.
		SMSHelper smsexport = new SMSHelper();
		if (smsexport.isExportSms()) {
			mnuDisplay.addSeparator();
			mnuDisplay.add(exportAllSms);
			mnuDisplay.add(exportSelectSms);
		}

		// An empty device type disables all four local targets in the else branch at the end of
		// this block.
		String deviceName = MutiDeviceService.getCurrentDeviceType();
		if (!"".equals(deviceName)) {
			// parseInt throws NumberFormatException if simMenuListValue is not numeric. Example:
			// with rows present, "6" gives the per-selection local move/copy, "14" or "5" disables
			// all four local items, and "3" falls to the else branch, which disables them.
			if (Integer.parseInt(PublicConfig.simMenuListValue) >= 5) {
				// With no rows nothing can be moved or copied, so Delete All and all four local
				// targets are turned off.
				if (smsCon.rowContent.size() <= 0) {
					mnuDeleteAll.setEnabled(false);
					mnuMoveToLocal.setEnabled(false);
					mnuMoveAllToLocal.setEnabled(false);
					mnuCopyToLocal.setEnabled(false);
					mnuCopyAllToLocal.setEnabled(false);
				} else {
					// Only values above 5 other than "14" allow local move/copy of selected
					// messages. The move-all and copy-all local items are not touched here and
					// keep the state they were created with.
					if (Integer.parseInt(PublicConfig.simMenuListValue) > 5
							&& !"14"
									.equalsIgnoreCase(PublicConfig.simMenuListValue)) {
						if (smsCon.boxTable.getSelectedRows().length >= 1) {
							mnuMoveToLocal.setEnabled(true);
							mnuCopyToLocal.setEnabled(true);
						} else {
							mnuMoveToLocal.setEnabled(false);
							mnuCopyToLocal.setEnabled(false);
						}
					} else {
						mnuMoveToLocal.setEnabled(false);
						mnuMoveAllToLocal.setEnabled(false);
						mnuCopyToLocal.setEnabled(false);
						mnuCopyAllToLocal.setEnabled(false);
					}
				}
			} else {
				// Below 5, Delete All is still tied to the row count, but all local targets are
				// disabled regardless of rows.
				if (smsCon.rowContent.size() <= 0) {
					mnuDeleteAll.setEnabled(false);
				}
				mnuMoveToLocal.setEnabled(false);
				mnuMoveAllToLocal.setEnabled(false);
				mnuCopyToLocal.setEnabled(false);
				mnuCopyAllToLocal.setEnabled(false);
			}
		} else {
			mnuMoveToLocal.setEnabled(false);
			mnuMoveAllToLocal.setEnabled(false);
			mnuCopyToLocal.setEnabled(false);
			mnuCopyAllToLocal.setEnabled(false);
		}
		// Repeats the empty-row check for every device type, including an empty one, so Delete All
		// is always off when the panel has no rows.
		if (smsCon.rowContent.size() <= 0) {
			mnuDeleteAll.setEnabled(false);
		}

		// enable the device and SIM/UIM targets according to the SIM menu state
		if ("6".equals(PublicConfig.simMenuListValue)
				|| "7".equals(PublicConfig.simMenuListValue)) {
			if (MutiDeviceService.curServer != null
					&& CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
							"WCDMA")) {
				device_Move_All.setEnabled(false);
				device_Copy_All.setEnabled(false);
				device_Move.setEnabled(false);
				device_Copy.setEnabled(false);
				sim_Uim_Move_All.setEnabled(false);
				sim_Uim_Copy_All.setEnabled(false);
				sim_Uim_Copy.setEnabled(false);
				sim_Uim_Move.setEnabled(false);
			} else {
				device_Move_All.setEnabled(true);
				device_Copy_All.setEnabled(true);
				if (smsCon.boxTable.getSelectedRows().length >= 1) {
					device_Move.setEnabled(true);
					device_Copy.setEnabled(true);
				} else {
					device_Move.setEnabled(false);
					device_Copy.setEnabled(false);
				}
				sim_Uim_Move_All.setEnabled(false);
				sim_Uim_Copy_All.setEnabled(false);
				sim_Uim_Copy.setEnabled(false);
				sim_Uim_Move.setEnabled(false);
			}
		} else {
			// For "3" or "5": with no server all targets are off. If no PIN is needed and the
			// network is CDMA, only the device targets are on. On WCDMA, only SIM/UIM move-all and
			// copy-all are on. For any other network, all eight targets are on when rows exist and
			// off when there are none.
			if ("3".equals(PublicConfig.simMenuListValue)
					|| "5"
							.equals(PublicConfig.simMenuListValue)) {

				if (MutiDeviceService.curServer == null) {
					device_Move_All.setEnabled(false);
					device_Copy_All.setEnabled(false);
					device_Move.setEnabled(false);
					device_Copy.setEnabled(false);
					sim_Uim_Move_All.setEnabled(false);
					sim_Uim_Copy_All.setEnabled(false);
					sim_Uim_Copy.setEnabled(false);
					sim_Uim_Move.setEnabled(false);
				} else {
					// The CDMA check comes first, so the WCDMA branch is reached only for non-CDMA
					// types or when a PIN is needed on CDMA.
					if (!PublicConfig.simNeedPIN
							&& CommonMethodBySMS.getProductNetType()
									.equalsIgnoreCase("CDMA")) {
						device_Move_All.setEnabled(true);
						device_Copy_All.setEnabled(true);
						device_Move.setEnabled(true);
						device_Copy.setEnabled(true);
						sim_Uim_Move_All.setEnabled(false);
						sim_Uim_Copy_All.setEnabled(false);
						sim_Uim_Copy.setEnabled(false);
						sim_Uim_Move.setEnabled(false);
					} else if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
							"WCDMA")) {
						device_Move_All.setEnabled(false);
						device_Copy_All.setEnabled(false);
						device_Move.setEnabled(false);
						device_Copy.setEnabled(false);
						sim_Uim_Move_All.setEnabled(true);
						sim_Uim_Copy_All.setEnabled(true);
						sim_Uim_Copy.setEnabled(false);
						sim_Uim_Move.setEnabled(false);
					} else {
						if (smsCon.rowContent.size() > 0) {
							device_Move_All.setEnabled(true);
							device_Copy_All.setEnabled(true);
							device_Move.setEnabled(true);
							device_Copy.setEnabled(true);
							sim_Uim_Move_All.setEnabled(true);
							sim_Uim_Copy_All.setEnabled(true);
							sim_Uim_Copy.setEnabled(true);
							sim_Uim_Move.setEnabled(true);
						} else {
							device_Move_All.setEnabled(false);
							device_Copy_All.setEnabled(false);
							device_Move.setEnabled(false);
							device_Copy.setEnabled(false);
							sim_Uim_Move_All.setEnabled(false);
							sim_Uim_Copy_All.setEnabled(false);
							sim_Uim_Copy.setEnabled(false);
							sim_Uim_Move.setEnabled(false);
						}
					}
				}
			} else {
				// For "8" or "9", SIM/UIM targets are usable only with a server, a required PIN
				// and a CDMA network. Of those, the single-message SIM/UIM items also need at
				// least one selected row, while the device targets stay off in every case.
				if ("8".equals(PublicConfig.simMenuListValue)
						|| "9"
								.equals(PublicConfig.simMenuListValue)) {
					if (MutiDeviceService.curServer == null
							|| !PublicConfig.simNeedPIN
							|| !CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
									"CDMA")) {

						device_Move_All.setEnabled(false);
						device_Copy_All.setEnabled(false);
						device_Move.setEnabled(false);
						device_Copy.setEnabled(false);
						sim_Uim_Move_All.setEnabled(false);
						sim_Uim_Copy_All.setEnabled(false);
						sim_Uim_Copy.setEnabled(false);
						sim_Uim_Move.setEnabled(false);
					} else {
						device_Move_All.setEnabled(false);
						device_Copy_All.setEnabled(false);
						device_Move.setEnabled(false);
						device_Copy.setEnabled(false);
						sim_Uim_Move_All.setEnabled(true);
						sim_Uim_Copy_All.setEnabled(true);
						if (smsCon.boxTable.getSelectedRows().length >= 1) {
							sim_Uim_Copy.setEnabled(true);
							sim_Uim_Move.setEnabled(true);
						} else {
							sim_Uim_Copy.setEnabled(false);
							sim_Uim_Move.setEnabled(false);
						}
					}
				} else {
					// Any SIM menu value not matched above disables all eight device and SIM/UIM
					// targets.
					device_Move_All.setEnabled(false);
					device_Copy_All.setEnabled(false);
					device_Move.setEnabled(false);
					device_Copy.setEnabled(false);
					sim_Uim_Move_All.setEnabled(false);
					sim_Uim_Copy_All.setEnabled(false);
					sim_Uim_Copy.setEnabled(false);
					sim_Uim_Move.setEnabled(false);
				}
			}
		}

		// Export Selected needs at least one selected table row.
		if (smsCon.boxTable.getSelectedRows().length >= 1) {
			exportSelectSms.setEnabled(true);
		} else {
			exportSelectSms.setEnabled(false);
		}

		// Export All uses the table model's row count rather than rowContent, so the two can
		// differ if the table and that list disagree.
		if (smsCon.boxTable.getModel().getRowCount() >= 1) {
			exportAllSms.setEnabled(true);
		} else {
			exportAllSms.setEnabled(false);
		}

		// Each command object receives the same panel, and a separate ActionExecutant listener is
		// added per item so clicking the item runs its command.
		mnuCreate.setCommand(new CreateSms(smsCon));
		mnuCreate.addActionListener(new ActionExecutant());

		mnuDeleteAll.setCommand(new DeleteAllSms(smsCon));
		mnuDeleteAll.addActionListener(new ActionExecutant());

		// Search gets no command; its listener talks to the panel directly.
		mnuSearch.addActionListener(new SearchActionListener(smsCon));

		mnuMoveToLocal.setCommand(new MoveSelectSimToLocal(smsCon));
		mnuMoveToLocal.addActionListener(new ActionExecutant());

		mnuMoveAllToLocal.setCommand(new MoveAllSimToLocal(smsCon));
		mnuMoveAllToLocal.addActionListener(new ActionExecutant());

		mnuCopyToLocal.setCommand(new CopySelectSimToLocal(smsCon));
		mnuCopyToLocal.addActionListener(new ActionExecutant());

		mnuCopyAllToLocal.setCommand(new CopyAllSimToLocal(smsCon));
		mnuCopyAllToLocal.addActionListener(new ActionExecutant());

		device_Copy.setCommand(new CopySelectedSms(smsCon));
		device_Copy.addActionListener(new ActionExecutant());

		sim_Uim_Copy.setCommand(new CopySelectedSmsToSim(smsCon));
		sim_Uim_Copy.addActionListener(new ActionExecutant());

		sim_Uim_Move.setCommand(new MoveSelectedSmsToSim(smsCon));
		sim_Uim_Move.addActionListener(new ActionExecutant());

		device_Move.setCommand(new MoveSelectedSms(smsCon));
		device_Move.addActionListener(new ActionExecutant());

		device_Copy_All.setCommand(new CopyAllTo(smsCon));
		device_Copy_All.addActionListener(new ActionExecutant());

		sim_Uim_Copy_All.setCommand(new CopyAllToSim(smsCon));
		sim_Uim_Copy_All.addActionListener(new ActionExecutant());

		device_Move_All.setCommand(new MoveAllTo(smsCon));
		device_Move_All.addActionListener(new ActionExecutant());

		sim_Uim_Move_All.setCommand(new MoveAllToSim(smsCon));
		sim_Uim_Move_All.addActionListener(new ActionExecutant());

		exportAllSms.setCommand(new ExportAllSms(smsCon));
		exportAllSms.addActionListener(new ActionExecutant());

		exportSelectSms.setCommand(new ExportSelectSms(smsCon));
		exportSelectSms.addActionListener(new ActionExecutant());
		// The same popup instance held in the field is returned to the caller.
		return mnuDisplay;
	}
}
