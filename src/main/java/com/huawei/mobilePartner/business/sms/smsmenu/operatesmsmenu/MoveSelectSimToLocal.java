/*
 * Moves the SMS rows selected in a panel's table into local storage, after the user confirms.
 * execute asks for confirmation, and moveSelectToLocal turns each selected row into a HashMap in
 * listMap, then picks one of four move methods from PublicConfig.simMenuListValue. Each move
 * method shows a JProgressBarPanel and starts a worker thread. The worker walks listMap, calls
 * moveMessageToLacal on an implementation from SmsObjectFactory, prunes matching entries from a
 * shared static message list and updates the progress widgets. When the loop ends, the worker
 * rebuilds the table model from the remaining messages and reselects the rows saved in the row
 * field.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Implements ICommand so a menu can run it through execute; an instance is bound to one
 * SmsContentPanel and keeps the selection between the dispatch step and the worker threads.
 */
public class MoveSelectSimToLocal implements ICommand {

	/**
	 * Panel whose boxTable selection is read, and whose rowContent, tableHeader and table model
	 * are replaced after a move.
	 */
	public SmsContentPanel smsCon = null;
	/**
	 * Holds one HashMap per selected row, with keys number, content, date, index, state, row and
	 * ParameterConfigServer.boxType. moveSelectToLocal fills it and every worker loop reads it.
	 */
	public List listMap = new ArrayList();
	LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Shared static helper. Its readSMSList and sendSMSList are the cached lists that the SIM
	 * paths prune and then show again.
	 */
	public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
			.getCommonMethodBySMS();
	AppFrame appFrame = AppFrame.getAppFrameInit();

	/**
	 * Destination code chosen by moveSelectToLocal: "3" by default, or "5" when the menu value is
	 * 7 or 9.
	 */
	public  String dest = null;
	public HashMap map = new HashMap();
	/**
	 * Code actually passed to moveMessageToLacal. The SIM paths and the mixed device path
	 * overwrite it for each message.
	 */
	public  String dest2 = null;
	
	/**
	 * View indices of the selected rows, captured before the move so Tools.setRowSelected can
	 * reselect them after the table is rebuilt.
	 */
	private int[] row = null;

	public MoveSelectSimToLocal(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
	}

	/**
	 * Only a return of 0 from the confirm dialog (shown with option type 2) starts the move. Any
	 * other answer leaves the table and the caches untouched.
	 */
	public void execute() {
		if (JUTPSOptionDialog.showConfirmDialog(appFrame,
				lb.getMove_Sms_To_Local(), lb.getHelp_1_Prompt(),
				2) == 0) {
			moveSelectToLocal();
		}
	}

	/**
	 * Builds listMap from the current selection, then dispatches on PublicConfig.simMenuListValue.
	 * The chosen method returns after starting its worker thread, so the move itself runs in the
	 * background.
	 */
	public void moveSelectToLocal() {
		row = smsCon.boxTable.getSelectedRows();
		Vector rowsSms = smsCon.rowContent;
		// The default destination; the "12" and "13" branches pass it on unchanged.
		dest = "3";
		for (int i = 0; i < row.length; i++) {
			HashMap map = new HashMap();
			// The selected view index is used directly as a position in rowContent, so the table
			// must show rowContent in the same order.
			Vector rowSms = (Vector) rowsSms.get(row[i]);
			SmsEvent smsEvent = getSmsEvent(rowSms);
			map.put("number", Tools.checkNull(smsEvent.getNumber()));
			map.put("content", Tools.checkNull(smsEvent.getContent()));
			map.put("date", Tools.checkNull(smsEvent.getDate()));
			map.put("index", Tools.checkNull(smsEvent.getIndex()));
			if (smsEvent.getBoxType().equals("6")) {
				map.put("state", Tools.checkNull(smsEvent.getState()));
			} else {
				map.put("state", Tools.checkNull(smsEvent.getState()));
			}
			// Stores the loop position i, not the table index from row[i].
			map.put("row", i);
			map.put(ParameterConfigServer.boxType, Tools.checkNull(smsEvent
					.getBoxType()));
			// Maps are appended to listMap, and nothing in this method empties it first.
			listMap.add(map);
		}

		// Dispatch examples: "12" goes to moveSimSelectToLocalFromInboxSendBox with "3". "7" sets
		// "5" and goes to moveSimSelectToLocal. "9" sets "5" and goes to moveDeviceSelectToLocal.
		// Any value other than 12, 13, 6 or 7 also reaches moveDeviceSelectToLocal, with "3"
		// unless the value is "9".
		if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
			moveSimSelectToLocalFromInboxSendBox(listMap, dest);

		} else if ("13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
			moveDeviceSelectToLocalFromInboxSendBox(listMap, dest);
		} else if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)
				|| "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
			if (PublicConfig.simMenuListValue.equals("6")) {
				dest = "3";
			} else if (PublicConfig.simMenuListValue.equals("7")) {
				dest = "5";
			}
			moveSimSelectToLocal(listMap, dest);

		} else {

			if (PublicConfig.simMenuListValue.equals("8")) {
				dest = "3";
			} else if (PublicConfig.simMenuListValue.equals("9")) {
				dest = "5";
			}

			moveDeviceSelectToLocal(listMap, dest);
		}
	}

	/**
	 * Reads a table row by fixed column positions: 8 number, 1 content, 2 date, 3 id, 5 index, 6
	 * state, 7 box type. The name is set blank, and columns 0 and 4 are not read. A row needs at
	 * least nine elements, or get(8) throws.
	 */
	public SmsEvent getSmsEvent(Vector rowSms) {
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
		smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
		smsEvent.setDate(Tools.checkNull(rowSms.get(2)));
		smsEvent.setId(Tools.checkNull(rowSms.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
		smsEvent.setState(Tools.checkNull(rowSms.get(6)));
		smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
		return smsEvent;
	}

	/**
	 * Moves SIM messages of a single box. The worker acts only when the menu value is "6" or "7";
	 * for any other value it starts and ends without touching the lists or the table.
	 */
	public void moveSimSelectToLocal(final List list, final String dest) {
		dest2 = null;
		// The flag is set true here so the loop starts running. Each worker loop checks it before
		// every message and breaks as soon as it is false.
		ParameterConfigServer.cycleFlag=true;
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,
				0, list.size());

		// With nothing selected, the cancel button is disabled.
		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		Tools.logToControl("out",
				"----------PublicConfig.simMenuListValue-------="
						+ PublicConfig.simMenuListValue);
		JProgressBarPanel.jProgressBar.setString("0%");
		// ctrlFlag only chooses between the copy and the move wording on the progress label; the
		// work done afterwards is the same.
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel
					.setText(lb.getCopy_Sms_To_Local_Message());
		} else {
			jProgressBar.DelTextjLabel
					.setText(lb.getMove_Sms_To_Local_Message());
		}

		// The loop, the cache pruning and the table rebuild all run on this new thread, while the
		// caller goes on to show the progress panel.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObj = SmsObjectFactory
						.getSmsObjectFactory();
				// Branch "6" always uses the object from getISimInboxInterImpl with dest2 "3",
				// whatever dest was passed in, and prunes readSMSList.
				if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {

						if (ParameterConfigServer.cycleFlag) {
							map = (HashMap) listMap.get(i);
							String index = Tools.checkNull(map.get("index"));
							boolean returnfalg = false;
							dest2 = "3";
							returnfalg = smsObj.getISimInboxInterImpl()
									.moveMessageToLacal(map, dest2);
							// Only a true result removes the cached entry and counts as a success.
							// A false result leaves the cache unchanged, and the progress does not
							// advance.
							if (returnfalg) {
								List listSmsinfo = null;
								List list0 = null;
								list0 = commonMethodBySMS.readSMSList;
								// Cached entries match on column 5, the same position getSmsEvent
								// reads the index from, compared without regard to case.
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										commonMethodBySMS.readSMSList
												.remove(listSmsinfo);
									}
								}
								succeedNum++;
								// Example: after 2 successes out of 5 selected rows, the label
								// reads "2/5", the bar value is 2, and the bar text comes from
								// Tools.returnPercent(2, 5).
								JProgressBarPanel.countjLabel.setText(String
										.valueOf(succeedNum)
										+ "/"
										+ totalNum);
								JProgressBarPanel.jProgressBar
										.setValue(succeedNum);
								JProgressBarPanel.jProgressBar
										.setString(Tools.returnPercent(
												succeedNum, totalNum));
							}
						} else {
							break;
						}
					}
					// Once the loop finishes or is cancelled, the button text changes to the OK
					// label and is enabled, SmsTreeTransferHandler.setPauseTime is called, and the
					// progress panel is disposed before the table is rebuilt.
					JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jProgressBar.dispose();
					List readSMSList = null;
					readSMSList = commonMethodBySMS.readSMSList;
					Vector allVector = null;
					Vector coloumVector = new Vector();
					// Each cached entry that is not already a Vector is copied element by element
					// into a new Vector, so every row handed to Tools.sortSimContent in this
					// branch is a Vector.
					for (int i = 0; i < readSMSList.size(); i++) {
						if (!(readSMSList.get(i) instanceof Vector)) {
							Vector tempVec = new Vector();
							List tempLis = (List) readSMSList.get(i);
							for (int j = 0; j < tempLis.size(); j++) {
								tempVec.add(tempLis.get(j));
							}
							coloumVector.add(tempVec);
						} else {
							coloumVector.add((Vector) readSMSList.get(i));
						}
					}
					Vector localAll = coloumVector;
					allVector = localAll;
					Vector<Vector> sumRowContent = Tools
							.sortSimContent(allVector);
					// The remaining cache, sorted, becomes the panel's new rowContent. A fresh
					// SmsTableModel is built on it, and column setup is applied again.
					smsCon.rowContent = sumRowContent;
					smsCon.tableHeader = SmsContentPanel.getTableHeader();
					TableModel defaultTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
					Tools.logToControl("out",
							"==========moveSelectToLocal===\u6536\u4ef6\u7bb1==select==============");
					smsCon.boxTable.updateUI();
					// Reselects using the indices saved before the move. Because rows were
					// removed, the same indices may now point at different messages.
					Tools.setRowSelected(smsCon, row, 2);
					return;
				} else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {
						if (ParameterConfigServer.cycleFlag) {
							map = (HashMap) listMap.get(i);

							String index = Tools.checkNull(map.get("index"));
							boolean returnfalg = false;
							dest2 = "5";
							returnfalg = smsObj.getISimSendBoxImpl()
									.moveMessageToLacal(map, dest2);
							if (returnfalg) {
								List listSmsinfo = null;
								List list0 = null;
								list0 = commonMethodBySMS.sendSMSList;
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									// Null or empty cached entries are skipped, so get(5) is only
									// called on entries that have elements.
									if (listSmsinfo == null
											|| listSmsinfo.size() < 1) {
										continue;
									}
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										commonMethodBySMS.sendSMSList
												.remove(listSmsinfo);
									}
								}

								succeedNum++;
								JProgressBarPanel.countjLabel.setText(String
										.valueOf(succeedNum)
										+ "/"
										+ totalNum);
								JProgressBarPanel.jProgressBar
										.setValue(succeedNum);
								JProgressBarPanel.jProgressBar
										.setString(Tools.returnPercent(
												succeedNum, totalNum));
							}

						} else {
							break;
						}
					}
					JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jProgressBar.dispose();
					List unSendSMSList = commonMethodBySMS.sendSMSList;
					Vector allVector = null;
					Vector coloumVector = new Vector();
					// Unlike the "6" branch, entries that are not Vectors are added as they are,
					// cast only to List.
					for (int i = 0; i < unSendSMSList.size(); i++) {
						if (unSendSMSList.get(i) instanceof Vector) {
							coloumVector.add((Vector) unSendSMSList.get(i));
						} else {
							coloumVector.add((List) unSendSMSList.get(i));
						}
					}
					Vector localAll = coloumVector;
					allVector = localAll;
					Vector<Vector> sumRowContent = Tools
							.sortSimContent(allVector);
					smsCon.rowContent = sumRowContent;
					smsCon.tableHeader = SmsContentPanel.getTableHeader();
					TableModel defaultTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
					Tools.logToControl("out",
							"==========moveSelectToLocal===\u53d1\u4ef6\u7bb1==select===============");
					smsCon.boxTable.updateUI();
					Tools.setRowSelected(smsCon, row, 2);
					return;
				}

			}
		});
		thread.start();
		// Schedules a UI refresh and makes the panel visible on the event dispatch thread. The
		// panel is also made visible directly on the next statement.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				smsCon.boxTable.updateUI();
				jProgressBar.setVisible(true);
			}
		});
		jProgressBar.setVisible(true);
	}

	/**
	 * Handles a selection that mixes SIM inbox and send-box messages. The box is chosen per
	 * message from each map's box type, not from the menu value, and the table is then reloaded
	 * from the SmsFactory "simAll" content.
	 */
	public void moveSimSelectToLocalFromInboxSendBox(final List list,
			final String dest) {

		// dest2 starts as dest, but each message overwrites it with "3" or "5" before the move
		// call.
		dest2 = dest;
		ParameterConfigServer.cycleFlag = true;
		// The progress maximum comes from listMap, while the cancel-button check below uses the
		// list argument.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,
				0, listMap.size());

		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		Tools.logToControl("out", "--------PublicConfig.simMenuListValue-="
				+ PublicConfig.simMenuListValue + "  listMap.size()="
				+ listMap.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel
					.setText(lb.getCopy_Sms_To_Local_Message());
		} else {
			jProgressBar.DelTextjLabel
					.setText(lb.getMove_Sms_To_Local_Message());
		}

		Thread thread = new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObj = SmsObjectFactory
						.getSmsObjectFactory();
				int totalNum = listMap.size();
				int succeedNum = 0;
				for (int i = 0; i < listMap.size(); i++) {
					if (ParameterConfigServer.cycleFlag) {
						map = (HashMap) listMap.get(i);

						String index = Tools.checkNull(map.get("index"));
						String boxType = Tools.checkNull(map
								.get(ParameterConfigServer.boxType));
						boolean returnfalg = false;

						// Example: a map with box type "6" goes to the object from
						// getISimInboxInterImpl with "3" and is pruned from readSMSList. Any other
						// box type, including an empty one, goes to the object from
						// getISimSendBoxImpl with "5" and is pruned from sendSMSList.
						if ("6".equals(boxType)) {
							dest2 = "3";
							returnfalg = smsObj.getISimInboxInterImpl()
									.moveMessageToLacal(map, dest2);
						} else {
							dest2 = "5";
							returnfalg = smsObj.getISimSendBoxImpl()
									.moveMessageToLacal(map, dest2);
						}

						if (returnfalg) {
							List listSmsinfo = null;
							Tools
									.logToControl(
											"out",
											"==========moveSimSelectToLocalFromInboxSendBox===============boxType="
													+ boxType);
							if ("6".equals(boxType)) {
								List list0 = commonMethodBySMS.readSMSList;
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										commonMethodBySMS.readSMSList
												.remove(listSmsinfo);
									}
								}
							} else {
								listSmsinfo = null;
								List list0 = commonMethodBySMS.sendSMSList;
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									System.err.println("index===" + index);
									System.err
											.println("Tools.checkNull(listSmsinfo.get(5))==="
													+ Tools.checkNull(listSmsinfo
															.get(5)));
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										System.err
												.println("remove(listSmsinfo)::");
										commonMethodBySMS.sendSMSList
												.remove(listSmsinfo);
									}
								}
							}

						}
						// In this method the counter advances for every message attempted, so the
						// label shows progress through listMap rather than the number of
						// successful moves.
						succeedNum++;
						Tools
								.logToControl(
										"out",
										"==========moveSimSelectToLocalFromInboxSendBox===============succeedNum++="
												+ succeedNum);
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(succeedNum)
								+ "/" + totalNum);
						JProgressBarPanel.jProgressBar.setValue(succeedNum);
						JProgressBarPanel.jProgressBar.setString(Tools
								.returnPercent(succeedNum, totalNum));

					} else {
						break;
					}
				}
				JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
				JProgressBarPanel.canceljButton.setEnabled(true);
				SmsTreeTransferHandler.setPauseTime();
				jProgressBar.dispose();
				// Instead of rebuilding from the cached lists, the table reloads from the
				// SmsFactory "simAll" content, which is sorted by Tools.sortSimContent like the
				// other paths.
				SmsFactory smsFactory = new SmsFactory();
				ISmsContentInter iSms = smsFactory.getSmsContent("simAll");
				Tools.logToControl("out",
						"==========iSms.getSmsAllContent()=============="
								+ iSms.getSmsAllContent());
				Vector allVector = null;
				Vector localAll = iSms.getSmsAllContent();
				allVector = localAll;
				Vector<Vector> sumRowContent = Tools.sortSimContent(allVector);
				smsCon.rowContent = sumRowContent;
				smsCon.tableHeader = SmsContentPanel.getTableHeader();
				TableModel defaultTableModel = new SmsTableModel(
						smsCon.rowContent, smsCon.tableHeader);
				smsCon.boxTable.setModel(defaultTableModel);
				Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
				Tools.logToControl("out",
						"==========moveSelectToLocal===\u6df7\u5408==============");
				// Unlike the device paths, both SIM paths call this refresh after the table model
				// changes.
				QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
				smsCon.boxTable.updateUI();
				Tools.setRowSelected(smsCon, row, 2);

			}
		});
		thread.start();
		jProgressBar.setVisible(true);
	}

	/**
	 * Handles a selection that mixes device inbox and outbox messages, choosing the implementation
	 * from each map's state. The table is then reloaded from the device content of the SmsFactory
	 * "deviceAll" object.
	 */
	public void moveDeviceSelectToLocalFromInboxSendBox(final List list,
			final String dest) {

		dest2 = dest;
		// The progress maximum uses the list argument's size, while the worker's total and loop
		// bound use listMap.
		int count = list.size();
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,
				0, count);
		// cycleFlag is reset after the panel is created but before the worker starts, so a stale
		// false value cannot end the loop early.
		ParameterConfigServer.cycleFlag = true;

		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}
		Tools.logToControl("out", "--------PublicConfig.simMenuListValue-="
				+ PublicConfig.simMenuListValue + "  listMap.size()="
				+ listMap.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel
					.setText(lb.getCopy_Sms_To_Local_Message());
		} else {
			jProgressBar.DelTextjLabel
					.setText(lb.getMove_Sms_To_Local_Message());
		}

		Thread thread = new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObj = SmsObjectFactory
						.getSmsObjectFactory();
				int totalNum = listMap.size();
				int succeedNum = 0;
				for (int i = 0; i < listMap.size(); i++) {
					if (ParameterConfigServer.cycleFlag) {
						map = (HashMap) listMap.get(i);

						String index = Tools.checkNull(map.get("index"));
						String state = Tools.checkNull(map.get("state"));
						boolean returnfalg = false;

						// Example: a map with state "1" goes to the object from
						// getIDeviceInboxInterImpl with "3" and is pruned from
						// NetworkThread.cdmaMsgList. Any other state goes to the object from
						// getIDeviceSendboxInterImpl with "5" and is pruned from
						// DeviceShortMessageImplByCDMA.outBoxList.
						if ("1".equals(state)) {
							dest2 = "3";
							returnfalg = smsObj.getIDeviceInboxInterImpl()
									.moveMessageToLacal(map, dest2);
						} else {
							dest2 = "5";
							returnfalg = smsObj.getIDeviceSendboxInterImpl()
									.moveMessageToLacal(map, dest2);
						}

						if (returnfalg) {
							List listSmsinfo = null;
							Tools
									.logToControl(
											"out",
											"==========moveDeviceSelectToLocalFromInboxSendBox===============boxType="
													+ state);
							if ("1".equals(state)) {
								List list0 = NetworkThread.cdmaMsgList;
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										NetworkThread.cdmaMsgList
												.remove(listSmsinfo);
									}
								}
							} else {
								listSmsinfo = null;
								List list0 = DeviceShortMessageImplByCDMA.outBoxList;
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										DeviceShortMessageImplByCDMA.outBoxList
												.remove(listSmsinfo);
									}
								}
							}

							// Here, unlike the mixed SIM path, only successful moves advance the
							// counter and the bar.
							succeedNum++;
							Tools
									.logToControl(
											"out",
											"==========moveDeviceSelectToLocalFromInboxSendBox===============succeedNum++="
													+ succeedNum);
							JProgressBarPanel.countjLabel.setText(String
									.valueOf(succeedNum)
									+ "/" + totalNum);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools
									.returnPercent(succeedNum, totalNum));
						}

					} else {
						break;
					}
				}
				JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
				JProgressBarPanel.canceljButton.setEnabled(true);
				SmsTreeTransferHandler.setPauseTime();
				jProgressBar.dispose();
				SmsFactory smsFactory = new SmsFactory();
				// The log prints getSmsAllContent, but the rows placed in the table come from
				// getDeviceAllContent.
				ISmsContentInter iSms = smsFactory.getSmsContent("deviceAll");
				Tools.logToControl("out",
						"==========iSms.getSmsAllContent()=============="
								+ iSms.getSmsAllContent());
				Vector allVector = null;
				Vector localAll = iSms.getDeviceAllContent();

				allVector = localAll;
				Vector<Vector> sumRowContent = Tools.sortSimContent(allVector);
				smsCon.rowContent = sumRowContent;
				smsCon.tableHeader = SmsContentPanel.getTableHeader();
				TableModel defaultTableModel = new SmsTableModel(
						smsCon.rowContent, smsCon.tableHeader);
				smsCon.boxTable.setModel(defaultTableModel);
				Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
				Tools.logToControl("out",
						"==========moveSelectToLocal===\u6df7\u5408==============");
				smsCon.boxTable.updateUI();
				Tools.setRowSelected(smsCon, row, 2);

			}
		});
		thread.start();
		jProgressBar.setVisible(true);
	}

	/**
	 * Moves device messages of a single box. The worker acts only for menu value "8" or "9"; for
	 * any other value it starts and ends without touching the lists or the table.
	 */
	public void moveDeviceSelectToLocal(final List list, final String dest) {

		// dest2 keeps the dispatcher's value for the whole loop: "3" for menu value 8 and "5" for
		// menu value 9.
		dest2 = dest;
		ParameterConfigServer.cycleFlag=true;
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame,
				0, listMap.size());

		if (list.size() < 1) {
			JProgressBarPanel.canceljButton.setEnabled(false);
		} else {
			JProgressBarPanel.canceljButton.setEnabled(true);
		}

		JProgressBarPanel.jProgressBar.setString("0%");
		if (SmsContentPanel.ctrlFlag) {
			jProgressBar.DelTextjLabel
					.setText(lb.getCopy_Sms_To_Local_Message());
		} else {
			jProgressBar.DelTextjLabel
					.setText(lb.getMove_Sms_To_Local_Message());
		}

		Thread thread = new Thread(new Runnable() {
			public void run() {
				HashMap map = new HashMap();
				SmsObjectFactory smsObj = SmsObjectFactory
						.getSmsObjectFactory();
				// Branch "8" moves through the object from getIDeviceInboxInterImpl, then prunes
				// and redisplays NetworkThread.cdmaMsgList.
				if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {
						if (ParameterConfigServer.cycleFlag) {
							map = (HashMap) listMap.get(i);

							String index = Tools.checkNull(map.get("index"));
							boolean returnfalg = false;

							returnfalg = smsObj.getIDeviceInboxInterImpl()
									.moveMessageToLacal(map, dest2);
							if (returnfalg) {
								List listSmsinfo = null;
								List list0 = null;
								list0 = NetworkThread.cdmaMsgList;
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										NetworkThread.cdmaMsgList
												.remove(listSmsinfo);
									}
								}
								succeedNum++;
								JProgressBarPanel.countjLabel.setText(String
										.valueOf(succeedNum)
										+ "/"
										+ totalNum);
								JProgressBarPanel.jProgressBar
										.setValue(succeedNum);
								JProgressBarPanel.jProgressBar
										.setString(Tools.returnPercent(
												succeedNum, totalNum));
							}
						} else {
							break;
						}
					}
					JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jProgressBar.dispose();
					// The remaining inbox entries are collected into a Vector, but List entries
					// are not converted to Vectors before sorting.
					List readDeviceList = NetworkThread.cdmaMsgList;
					Vector allVector = null;
					Vector coloumVector = new Vector();
					for (int i = 0; i < readDeviceList.size(); i++) {
						if (readDeviceList.get(i) instanceof Vector) {
							coloumVector.add((Vector) readDeviceList.get(i));
						} else {
							coloumVector.add((List) readDeviceList.get(i));
						}
					}
					Vector localAll = coloumVector;
					allVector = localAll;
					Vector<Vector> sumRowContent = Tools
							.sortSimContent(allVector);
					smsCon.rowContent = sumRowContent;
					smsCon.tableHeader = SmsContentPanel.getTableHeader();
					TableModel defaultTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					Tools.logToControl("out",
							"==========moveDeviceSelectToLocal===\u6536\u4ef6\u7bb1==select==============");
					smsCon.boxTable.updateUI();
					Tools.setRowSelected(smsCon, row, 2);
					return;
				} else if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {
						if (ParameterConfigServer.cycleFlag) {
							map = (HashMap) listMap.get(i);

							String index = Tools.checkNull(map.get("index"));
							boolean returnfalg = false;
							returnfalg = smsObj.getIDeviceSendboxInterImpl()
									.moveMessageToLacal(map, dest2);
							if (returnfalg) {
								List listSmsinfo = null;
								List list0 = null;
								list0 = DeviceShortMessageImplByCDMA.outBoxList;
								for (int m = 0; m < list0.size(); m++) {
									listSmsinfo = (List) list0.get(m);
									if (listSmsinfo == null
											|| listSmsinfo.size() < 1) {
										continue;
									}
									System.err
											.println("-------------------------listSmsinfo:"
													+ listSmsinfo);
									if (index.equalsIgnoreCase(Tools
											.checkNull(listSmsinfo.get(5)))) {
										DeviceShortMessageImplByCDMA.outBoxList
												.remove(listSmsinfo);
									}
								}

								succeedNum++;
								JProgressBarPanel.countjLabel.setText(String
										.valueOf(succeedNum)
										+ "/"
										+ totalNum);
								JProgressBarPanel.jProgressBar
										.setValue(succeedNum);
								JProgressBarPanel.jProgressBar
										.setString(Tools.returnPercent(
												succeedNum, totalNum));
							}
						} else {
							break;
						}
					}
					JProgressBarPanel.canceljButton.setText(lb.getTools_3_OK());
					JProgressBarPanel.canceljButton.setEnabled(true);
					SmsTreeTransferHandler.setPauseTime();
					jProgressBar.dispose();
					List unSendDeviceList = DeviceShortMessageImplByCDMA.outBoxList;
					// The outbox entries are copied into an ArrayList and passed straight to
					// Tools.sortSimContent, with no Vector wrapping.
					List coloumVector = new ArrayList();
					for (int i = 0; i < unSendDeviceList.size(); i++) {
						coloumVector.add(unSendDeviceList.get(i));
					}
					List localAll = coloumVector;
					Vector<Vector> sumRowContent = Tools
							.sortSimContent(localAll);
					smsCon.rowContent = sumRowContent;
					smsCon.tableHeader = SmsContentPanel.getTableHeader();
					TableModel defaultTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
					Tools.logToControl("out",
							"==========moveDeviceSelectToLocal===\u53d1\u4ef6\u7bb1==select===============");
					smsCon.boxTable.updateUI();
					// As in every path, the saved view indices are reselected on the rebuilt
					// table, with argument 2.
					Tools.setRowSelected(smsCon, row, 2);
					return;
				}

			}
		});
		thread.start();
		jProgressBar.setVisible(true);
	}

}
