/*
 * Deletes the SMS rows selected in the message table, choosing the store by
 * PublicConfig.simMenuListValue and the selected tree node: SIM store, device store, a local XML
 * file, every local box, or a move into the local trash file. Each path reads identifiers from
 * smsCon.rowContent at the selected row indices into smsIdList and opens a JProgressBarPanel. It
 * then starts a worker thread that deletes one item at a time, counting successes in sumFlag and
 * driving the static progress widgets. The worker then rebuilds the table model from refreshed
 * data and disposes the dialog. execute is the entry point.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.IDeviceSendboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimInboxInter;
import com.huawei.mobilePartner.business.sms.smsinterface.ISimSendBox;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.sms.smssearch.UpperDocumentListener;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.awt.EventQueue;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

/**
 * Command bound to one SmsContentPanel; its fields carry state from the calling method into the
 * worker thread that method starts.
 */
public class BatchDeleteSms implements ICommand {
	/**
	 * Panel whose boxTable, rowContent, tableHeader and buttons are read for the selection and
	 * rewritten after each delete.
	 */
	private SmsContentPanel smsCon = null;

	/**
	 * Shared cache of SIM and device message lists; the SIM and device paths remove deleted
	 * entries from these lists and rebuild the table from what is left.
	 */
	public static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
			.getCommonMethodBySMS();

	LanguageBean lb = CustomizeInit.getLanguageBean();

	AppFrame af = AppFrame.getAppFrameInit();

	/**
	 * Result of the latest backend delete in the SIM and device paths; it starts as true and is
	 * only reassigned when a menu value branch matches.
	 */
	boolean deleteFlag = true;

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * Request handed to deleteMessage, rebuilt for each item with the single key "index".
	 */
	HashMap map = null;

	public LogConfig log = null;

	/**
	 * Count of successful deletions; drives the "done/total" label and the progress bar value.
	 */
	public int sumFlag = 0;

	/**
	 * Class path plus "/", normalised in the constructor; only deleteLocalSmsInfo prefixes it to
	 * SaveSelectNodePath.
	 */
	private static String configXmlPath = Tools.getClassPath() + "/";

	/**
	 * Work list filled from the selected rows: whole row Vectors in removeAllSms, id strings
	 * elsewhere (column 3 for local rows, column 5 for SIM and device rows).
	 */
	Vector smsIdList = new Vector();

	/**
	 * Set to the cached device inbox list when the device inbox table is rebuilt.
	 */
	private List readDeviceList;

	/**
	 * Set to the cached unsent device list when the device send box table is rebuilt.
	 */
	private List unSendDeviceList;

	/**
	 * XML file being edited; removeAllSms reopens it for every item according to that item's box
	 * index.
	 */
	XMLTool comm = null;

	/**
	 * Trash file that receives copies of messages moved by removeToLocalDelete.
	 */
	XMLTool rubbishComm = null;

	Vector rowsAllSms = null;

	/**
	 * Selected rows kept in the same order as smsIdList, so index i pairs an id with its full row.
	 */
	Vector deleteContent;

	/**
	 * Rewrites the shared static configXmlPath with TextUtil.replaceStr1, passing the
	 * backslash-slash pair and then a lone backslash, each with "/" as the replacement.
	 */
	public BatchDeleteSms(SmsContentPanel smsCon) {
		this.smsCon = smsCon;
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
		configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
	}

	public void execute() {
		// Only a return of 0 from the confirm dialog goes on to delete; any other answer skips
		// straight to the button check below.
		if (JUTPSOptionDialog.showConfirmDialog(smsCon.appFrame, lb
				.getOperation_4_Del_SmsMessage(), lb.getHelp_1_Prompt(),
				2) == 0) {
			// Order matters: the menu value is tested first (SIM 6/12/7, device 8/9, local 2/4),
			// then the tree node name, and only then shiftFlag.
			if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)
					|| "12".equalsIgnoreCase(PublicConfig.simMenuListValue)
					|| "7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// 删除sim收件箱和发件箱的短信
				System.out.println("=====================================aaaaaaaaaaaaa");
				deleteSelectCardSmsInfo();

			} else if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)
					|| "9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// 删除设备收件箱和发件箱的短信
				System.out.println("=====================================bbbbbbbbbbbb");
				deleteDeviceInfo();

			} else if ("2".equals(PublicConfig.simMenuListValue)
					|| "4".equals(PublicConfig.simMenuListValue)
					) {
				System.out.println("=====================================11111111111");
				deleteLocalSmsInfo();
			} else if(SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb
					.getOperation_3_Local())||SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb.getOperation_3_Sim())){
				System.out.println("=====================================22222222222");
				removeAllSms();
			}else {
				System.out.println("=====================================33333333333");
				// shiftFlag true deletes from the local file outright; false moves the rows into
				// the local trash. Either way the flag is cleared so the next delete defaults to
				// the move.
				if (SmsConfigInfo.shiftFlag) {
					System.out.println("=====================================4444444444444");
					deleteLocalSmsInfo();
					SmsConfigInfo.shiftFlag = false;
				} else {
					System.out.println("=====================================5555555555555");
					removeToLocalDelete();
					SmsConfigInfo.shiftFlag = false;
				}
			}
		}
		// Runs whether or not the user confirmed, and reads the selection at this moment while a
		// worker thread may still be replacing the table model.
		if (smsCon.boxTable.getSelectedRowCount() <= 0) {
			smsCon.delSmsButton.setEnabled(false);
			smsCon.sendSmsButton.setEnabled(false);
			smsCon.replySmsButton.setEnabled(false);
			smsCon.forwardSmsButton.setEnabled(false);
			// The call button is only touched when the frame reports the call feature as loaded.
			if (smsCon.appFrame.isLoadCall()) {
				smsCon.callSmsButton.setEnabled(false);
			}

		}
	}

	/**
	 * 批量删除所有节点下的短信
	 */
	private void removeAllSms() {
		// Selected view indices are used directly as indices into rowContent.
		int[] row = smsCon.boxTable.getSelectedRows();
		rowsAllSms = smsCon.rowContent;
		for (int i = 0; i < row.length; i++) {
			Vector rowInfo = (Vector) rowsAllSms.get(row[i]);
			// The whole row is kept because each row carries its own box index in column 7, which
			// picks the file to edit.
			smsIdList.add(rowInfo);
		}
		// Progress range runs from 0 to the number of selected items.
		final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		// With one item or none there is nothing to cancel between steps, so the cancel button is
		// disabled.
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}
		// stopFlag is polled at the top of each iteration, so a cancel takes effect before the
		// next item, never mid-item.
		test.stopFlag = false;
		try {
			// Called with false here and in removeToLocalDelete; deleteLocalSmsInfo passes true
			// together with the class-path prefix.
			XMLTool.setImportExport(false);
			// 开始删除线程
			Thread thread = new Thread(new Runnable() {
				public void run() {
					try {
						for (int i = 0; i < smsIdList.size(); i++) {
							if(test.stopFlag){
								break;
							}
							Vector addInfo = (Vector) smsIdList.get(i);
							// Column 7 maps 0 to 5 onto the six local XML files and any other
							// value falls back to LocalDraft.xml; for example a row with 3 opens
							// LocalInbox.xml.
							int tempAddBoxIndex = Integer.parseInt(addInfo.get(
									7).toString());
							switch (tempAddBoxIndex) {
							case 0:
								comm = new XMLTool("userdata/sim/LocalDraft.xml");
								break;

							case 1:
								comm = new XMLTool(
										"userdata/sim/LocalFavorite.xml");
								break;
							case 2:
								comm = new XMLTool("userdata/sim/LocalTrash.xml");
								break;
							case 3:
								comm = new XMLTool("userdata/sim/LocalInbox.xml");
								break;
							case 4:
								comm = new XMLTool(
										"userdata/sim/LocalReport.xml");
								break;
							case 5:
								comm = new XMLTool(
										"userdata/sim/LocalSendBox.xml");
								break;
							default:
								comm = new XMLTool("userdata/sim/LocalDraft.xml");
								break;
							}
							Tools.logToControl("out", "======================:" + "[root/local[@id=\""
											+ addInfo.get(3).toString() + "\"]");
							// The row's column 3 id selects the node, e.g. id 42 gives
							// root/local[@id="42"]; only a true result is counted.
							if (comm.batchDeleteNode("root/local[@id=\""
									+ addInfo.get(3).toString() + "\"]")) {
								sumFlag = sumFlag + 1;
							}
							// Saved after every item, since the next item may target a different
							// file.
							comm.saveFile();
							// With 3 of 5 items deleted the label reads "3/5"; failed items do not
							// advance the bar, so it may end short of the maximum.
							JProgressBarPanel.countjLabel.setText(String
									.valueOf(sumFlag)
									+ "/" + String.valueOf(smsIdList.size()));
							JProgressBarPanel.jProgressBar
									.setValue(sumFlag);
							JProgressBarPanel.jProgressBar
									.setString(Tools.returnPercent(sumFlag,
											smsIdList.size()));
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					// Reloads every local box, then re-attaches the search listener to the new
					// rows and updates the box summary text.
					setAllLocalSmsTableModel("localAll", null);
					changeLinstener();
					setBoxInfoContent(lb.getOperation_3_Local());
					SmsTreeSelectionListener.draftFlag = false;
					// Recounts unread SIM messages: above zero the tray label gets the flash image
					// appended to NetworkThread.path and smsflashFlag is set, otherwise it gets
					// NetworkThread.path alone.
					int count = NewSimTipServer
							.queryNotReadSimCount(new HashMap());
					if (count > 0) {
						PublicConfig.smsflashFlag = true;
						af.rigthSmsJlabel.setIcon(new ImageIcon(
								NetworkThread.path + cb.getImages_SimFlush()));
					} else {
						af.rigthSmsJlabel.setIcon(new ImageIcon(
								NetworkThread.path));
					}

					comm = null;
					// Closes the dialog from the worker thread once the refresh is done.
					test.dispose();
				}
			});

			// The worker starts before the dialog is shown; visibility is queued on the event
			// thread, so early progress updates may land before it appears.
			thread.start();
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					test.setVisible(true);
				}
			});
		} catch (Exception ex) {
			log
					.error("delete sms xml file failed : "
							+ ex.getMessage());
		}
	}

	/**
	 * 批删除放到本地已删除下
	 */
	private void removeToLocalDelete() {
		int[] row = smsCon.boxTable.getSelectedRows();
		Vector rowsSms = smsCon.rowContent;

		// Filled in step with smsIdList so index i gives both the id and the row to copy.
		deleteContent = new Vector();
		for (int i = 0; i < row.length; i++) {
			Vector rowInfo = (Vector) rowsSms.get(row[i]);
			smsIdList.add(rowInfo.get(3).toString());
			deleteContent.add(rowInfo);
		}
		final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}
		test.stopFlag = false;
		try {
			XMLTool.setImportExport(false);
			// The selected node file is opened by SaveSelectNodePath alone, without the class-path
			// prefix used in deleteLocalSmsInfo.
			comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
			rubbishComm = new XMLTool("userdata/sim/LocalTrash.xml");
			// 开始删除线程
			Thread thread = new Thread(new Runnable() {
				public void run() {
					SmsTreeTransferHandler
							.setPauseTime(smsIdList);
					for (int i = 0; i < smsIdList.size(); i++) {
						if(test.stopFlag){
							break;
						}
						boolean tempFlag = false;
						// This local deleteFlag shadows the field and only records the removal
						// from the source file.
						boolean deleteFlag = comm.batchDeleteNode("root/local[@id=\""
								+ smsIdList.get(i).toString() + "\"]");
						Tools.logToControl("out", "root/local[@id=\""
								+ smsIdList.get(i).toString() + "\"]" + deleteFlag);
						if (deleteFlag) {
							tempFlag = true;
						}

						// A row is copied into the trash only after its removal from the source
						// file succeeded.
						if (tempFlag) {
							Vector content = (Vector) deleteContent.get(i);
							// The array is sized by PROPERTIES_NAME and filled in that order: slot
							// 0 a fresh transaction id, slots 1 to 6 from row columns 4, 8, 1, 2,
							// 5 and 6, and slot 7 the fixed "2".
							String[] strPropertiesValue = new String[SmsConfigInfo.PROPERTIES_NAME.length];
							strPropertiesValue[0] = String.valueOf(Tools
									.getTransactionID());
							strPropertiesValue[1] = Tools.checkNull(content
									.get(4));
							strPropertiesValue[2] = Tools.checkNull(content
									.get(8));
							strPropertiesValue[3] = Tools.checkNull(content
									.get(1));
							strPropertiesValue[4] = Tools.checkNull(content
									.get(2));
							strPropertiesValue[5] = Tools.checkNull(content
									.get(5));

							strPropertiesValue[6] = Tools.checkNull(content
									.get(6));
							strPropertiesValue[7] = "2";
							boolean addContentFlag = rubbishComm
									.createNodePropertiesValueToDoc(
											"root/local",
											SmsConfigInfo.PROPERTIES_NAME,
											strPropertiesValue);
							Tools.logToControl("out", "addContentFlag:"
									+ addContentFlag);

							// Counts only items that were both removed and added to the trash.
							if (addContentFlag) {
								sumFlag = sumFlag + 1;
							}

						}
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(smsIdList.size()));
						JProgressBarPanel.jProgressBar
								.setValue(sumFlag);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(sumFlag,
										smsIdList.size()));
					}
					// Both files are saved once after the loop, so items processed before a cancel
					// are still written.
					comm.saveFile();
					rubbishComm.saveFile();
					comm = null;
					rubbishComm = null;
					// Reloads the table from the same node file the rows were removed from.
					setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
					int count = NewSimTipServer
							.queryNotReadSimCount(new HashMap());
					if (count > 0) {

						PublicConfig.smsflashFlag = true;
						af.rigthSmsJlabel.setIcon(new ImageIcon(
								NetworkThread.path + cb.getImages_SimFlush()));
					} else {
						af.rigthSmsJlabel.setIcon(new ImageIcon(
								NetworkThread.path));
					}

					test.dispose();
				}
			});

			thread.start();
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					test.setVisible(true);
				}
			});
		} catch (Exception ex) {
			log
					.error("delete sms xml file failed : "
							+ ex.getMessage());
		}
	}

	/**
	 * 删除本地的短信
	 */
	private void deleteLocalSmsInfo() {
		int[] row = smsCon.boxTable.getSelectedRows();
		Tools.logToControl("err", "=================deleteSelectCardSmsInfo================1111===========row="+row.length);
		Vector rowsSms = smsCon.rowContent;
		for (int i = 0; i < row.length; i++) {
			Vector rowInfo = (Vector) rowsSms.get(row[i]);
			smsIdList.add(rowInfo.get(3).toString());
		}
		final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}
		test.stopFlag = false;
		try {
			// Passes true to setImportExport and opens the file through the class-path prefix.
			XMLTool.setImportExport(true);
			comm = new XMLTool(configXmlPath
					+ SmsConfigInfo.SaveSelectNodePath);
			// 开始删除线程
			Thread thread = new Thread(new Runnable() {
				public void run() {
					SmsTreeTransferHandler
							.setPauseTime(smsIdList);
					for (int i = 0; i < smsIdList.size(); i++) {
						if(test.stopFlag){
							break;
						}
						// Uses deleteNode here, where removeAllSms and removeToLocalDelete use
						// batchDeleteNode; only a true result is counted.
						if (comm.deleteNode("root/local[@id=\""
								+ smsIdList.get(i).toString() + "\"]")) {

							sumFlag = sumFlag + 1;
						}
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(smsIdList.size()));
						JProgressBarPanel.jProgressBar
								.setValue(sumFlag);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(sumFlag,
										smsIdList.size()));
					}
					// Reloads the table from the node file that was edited.
					setSmsTableModel("local", SmsConfigInfo.SaveSelectNodePath);
					int count = NewSimTipServer
							.queryNotReadSimCount(new HashMap());
					if (count > 0) {
						PublicConfig.smsflashFlag = true;
						af.rigthSmsJlabel.setIcon(new ImageIcon(
								NetworkThread.path + cb.getImages_SimFlush()));
					} else {
						af.rigthSmsJlabel.setIcon(new ImageIcon(
								NetworkThread.path));
					}

					test.dispose();
				}
			});

			thread.start();
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					test.setVisible(true);
				}
			});
		} catch (Exception ex) {
			log
					.error("delete sms xml file failed : "
							+ ex.getMessage());
		}
	}

	/**
	 * 删除SIM收件箱和发件箱的短信
	 */

	public void deleteSelectCardSmsInfo() {
		int[] row = smsCon.boxTable.getSelectedRows();
		Tools.logToControl("err", "===execute==deleteSelectCardSmsInfo===========");
		Vector rowsSms = smsCon.rowContent;

		Tools.logToControl("err", "=================deleteSelectCardSmsInfo================2222===========rowsSms="+rowsSms);
		Tools.logToControl("err", "=================deleteSelectCardSmsInfo================33333===========rowsSms="+rowsSms.size());

		for (int i = 0; i < row.length; i++) {
			
			Tools.logToControl("err", "=================deleteSelectCardSmsInfo================44444===========row="+row);
			Tools.logToControl("err", "=================deleteSelectCardSmsInfo================5555===========row[rowIndex]="+row[i]);
			Tools.logToControl("err", "=================deleteSelectCardSmsInfo================6666===========rowsSms.get(row[rowIndex]="+rowsSms.get(row[i]));
			
			Vector rowInfo = (Vector) rowsSms.get(row[i]);
			Tools.logToControl("out", "======rowInfo==============" + rowInfo);

			// Column 5 holds the index that the SIM backend deletes by.
			smsIdList.add(rowInfo.get(5).toString());
		}
		final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}
		test.stopFlag = false;
		try {
			// 开始删除线程
			Thread thread = new Thread(new Runnable() {
				public void run() {
					for (int i = 0; i < smsIdList.size(); i++) {
						if(test.stopFlag){
							break;
						}
						// A new map per item, so each deleteMessage call sees only the current
						// index.
						map = new HashMap();
						map.put("index", smsIdList.get(i));
						// Menu value 6 uses the SIM inbox implementation; 7 and 12 both use the
						// SIM send box implementation.
						if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {

							ISimInboxInter isim = SmsObjectFactory
									.getSmsObjectFactory().getISimInboxInterImpl();
							deleteFlag = isim.deleteMessage(map);

						}
						if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
							ISimSendBox isim = SmsObjectFactory
									.getSmsObjectFactory().getISimSendBoxImpl();
							deleteFlag = isim.deleteMessage(map);

						}
						if ("12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
							ISimSendBox isim = SmsObjectFactory
									.getSmsObjectFactory().getISimSendBoxImpl();
							deleteFlag = isim.deleteMessage(map);
						}
						// On success the cache is pruned by comparing the requested index with
						// column 5 of each cached entry, null-safe and ignoring case.
						if (deleteFlag) {
							
							List listSmsinfo = null;
							List targetList = null;

							if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
								targetList = commonMethodBySMS.readSMSList;
								for(int m=0; m<targetList.size(); m++){
									listSmsinfo = (List) targetList.get(m);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
										commonMethodBySMS.readSMSList.remove(listSmsinfo);
										
									}
								}
								
	
							} else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
								targetList = commonMethodBySMS.sendSMSList;
								for(int m=0; m<targetList.size(); m++){
									listSmsinfo = (List) targetList.get(m);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
										commonMethodBySMS.sendSMSList.remove(listSmsinfo);
										
									}
								}
							} else {
								
								// The 12 view shows both lists, so both read and send caches are
								// searched.
								targetList = commonMethodBySMS.readSMSList;
								for(int m=0; m<targetList.size(); m++){
									listSmsinfo = (List) targetList.get(m);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
										commonMethodBySMS.readSMSList.remove(listSmsinfo);  
									}
								}
								targetList = commonMethodBySMS.sendSMSList;
								for(int m=0; m<targetList.size(); m++){
									listSmsinfo = (List) targetList.get(m);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
										commonMethodBySMS.sendSMSList.remove(listSmsinfo);
									}
								}
							
							}
							// Counted once per successful delete, however many cache entries
							// matched.
							sumFlag = sumFlag + 1;
						}
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(smsIdList.size()));
						JProgressBarPanel.jProgressBar
								.setValue(sumFlag);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(sumFlag,
										smsIdList.size()));
					}
					List readSMSList = null;
					List unSendSMSList = null;
					Vector coloumVector = null;

					// Menu value 6 rebuilds from the read cache, 7 from the send cache, and any
					// other value from both caches, each sorted, then joined and sorted again
					// below.
					if ("6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
						readSMSList = commonMethodBySMS.readSMSList;
						coloumVector = new Vector();
						for (int i = 0; i < readSMSList.size(); i++) {
							coloumVector.add((Vector) readSMSList.get(i));
						}

					} else if ("7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
						unSendSMSList = commonMethodBySMS.sendSMSList;
						coloumVector = new Vector();
						for (int i = 0; i < unSendSMSList.size(); i++) {
							coloumVector.add((Vector) unSendSMSList.get(i));
						}
					} else {
						coloumVector = new Vector();
						readSMSList = commonMethodBySMS.readSMSList;
						coloumVector = Tools.sortSimContent(readSMSList);

						List sendSMSList = commonMethodBySMS.sendSMSList;
						coloumVector.addAll(Tools.sortSimContent(sendSMSList));
					}
					Vector localAll = coloumVector;
					Vector sumRowContent = Tools.sortSimContent(localAll);

					// Installs the new rows and header, reapplies column layout and button state,
					// and resets SmsListSelectionListener.temp.
					smsCon.rowContent = sumRowContent;
					smsCon.tableHeader = smsCon.getTableHeader();
					TableModel defaultTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent,
							smsCon.boxTable);
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					SmsListSelectionListener.temp = 0;
					test.dispose();
					QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();// 删除SIM卡短信后更新诊断报文信息
				}
			});
			thread.start();
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					test.setVisible(true);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 删除设备收件箱和发件箱的短信
	 * 
	 */
	public void deleteDeviceInfo() {
		// Column 5 of each selected row is the device store index sent to deleteMessage.
		int[] row = smsCon.boxTable.getSelectedRows();
		Vector rowsSms = smsCon.rowContent;
		for (int i = 0; i < row.length; i++) {
			Vector rowInfo = (Vector) rowsSms.get(row[i]);
			smsIdList.add(rowInfo.get(5).toString());
		}
		final JProgressBarPanel test = new JProgressBarPanel(new JFrame(), 0,
				smsIdList.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		if(smsIdList.size()<=1){
			JProgressBarPanel.canceljButton.setEnabled(false);
		}
		test.stopFlag = false;
		try {
			// 开始删除线程
			Thread thread = new Thread(new Runnable() {
				public void run() {
					for (int i = 0; i < smsIdList.size(); i++) {
						if(test.stopFlag){
							break;
						}
						map = new HashMap();
						map.put("index", smsIdList.get(i));
						// Menu value 8 uses the device inbox implementation, 9 the device send box
						// implementation.
						if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {

							IDeviceInboxInter isim = SmsObjectFactory
									.getSmsObjectFactory()
									.getIDeviceInboxInterImpl();
							deleteFlag = isim.deleteMessage(map);

						}
						if ("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
							IDeviceSendboxInter isim = SmsObjectFactory
									.getSmsObjectFactory()
									.getIDeviceSendboxInterImpl();
							deleteFlag = isim.deleteMessage(map);

						}
						if (deleteFlag) {
							
							List listSmsinfo = null;
							List targetList = null;

							// Value 8 prunes readDeviceList; any other value prunes
							// unSendDeviceList, matching on column 5 as in the SIM path.
							if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)){
								targetList = commonMethodBySMS.readDeviceList;
								for(int m=0; m<targetList.size(); m++){
									listSmsinfo = (List) targetList.get(m);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
										commonMethodBySMS.readDeviceList.remove(listSmsinfo);  
									}
								}	

							
							}else {
								targetList = commonMethodBySMS.unSendDeviceList;
								for(int m=0; m<targetList.size(); m++){
									listSmsinfo = (List) targetList.get(m);
									if(Tools.checkNull(map.get("index")).equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))){
										commonMethodBySMS.unSendDeviceList.remove(listSmsinfo);
									}
								}
							
							}
							sumFlag = sumFlag + 1;
						}
						JProgressBarPanel.countjLabel.setText(String
								.valueOf(sumFlag)
								+ "/" + String.valueOf(smsIdList.size()));
						JProgressBarPanel.jProgressBar
								.setValue(sumFlag);
						JProgressBarPanel.jProgressBar
								.setString(Tools.returnPercent(sumFlag,
										smsIdList.size()));
					}
					Vector coloumVector = null;

					// Rebuilds from the device inbox cache for 8 and from the unsent cache
					// otherwise, then sorts.
					if ("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {
						readDeviceList = commonMethodBySMS.readDeviceList;
						coloumVector = new Vector();
						for (int i = 0; i < readDeviceList.size(); i++) {
							coloumVector.add((Vector) readDeviceList.get(i));
						}

					} else {
						unSendDeviceList = commonMethodBySMS.unSendDeviceList;
						coloumVector = new Vector();
						for (int i = 0; i < unSendDeviceList.size(); i++) {
							coloumVector.add((Vector) unSendDeviceList.get(i));
						}
					}
					Vector localAll = coloumVector;
					Vector sumRowContent = Tools.sortSimContent(localAll);

					// Same table refresh as the SIM path, without the diagnosis update.
					smsCon.rowContent = sumRowContent;
					smsCon.tableHeader = smsCon.getTableHeader();
					TableModel defaultTableModel = new SmsTableModel(
							smsCon.rowContent, smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent,
							smsCon.boxTable);
					Tools.setSmsButtonAndTextArea(smsCon);
					smsCon.boxTable.updateUI();
					SmsListSelectionListener.temp = 0;
					test.dispose();
				}
			});
			thread.start();
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					test.setVisible(true);
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads the combined content of all local boxes through the SmsFactory handler for smsType,
	 * sorts it and installs it as the table model; it reads no file path.
	 */
	private void setAllLocalSmsTableModel(String smsType, String filePath) {

		SmsFactory smsFactory = new SmsFactory();
		ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
		Vector localAll = iSms.getLocalAllContent();
		Vector sumRowContent = Tools.sortSimContent(localAll);

		smsCon.rowContent = sumRowContent;
		Tools.logToControl("out", "[===========" + smsCon.rowContent
				+ "=========]");
		smsCon.tableHeader = smsCon.getTableHeader();
		TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
				smsCon.tableHeader);
		smsCon.boxTable.setModel(defaultTableModel);
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
		SmsListSelectionListener.temp = 0;
	}

	/**
	 * Same as setAllLocalSmsTableModel but loads only the rows stored in filePath.
	 */
	private void setSmsTableModel(String smsType, String filePath) {

		SmsFactory smsFactory = new SmsFactory();
		ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
		Vector localAll = iSms.getSmsContent(filePath);
		Vector sumRowContent = Tools.sortSimContent(localAll);

		smsCon.rowContent = sumRowContent;
		smsCon.tableHeader = smsCon.getTableHeader();
		TableModel defaultTableModel = new SmsTableModel(smsCon.rowContent,
				smsCon.tableHeader);
		smsCon.boxTable.setModel(defaultTableModel);
		Tools.setTableColumn(smsCon.rowContent, smsCon.boxTable);
		Tools.setSmsButtonAndTextArea(smsCon);
		smsCon.boxTable.updateUI();
		SmsListSelectionListener.temp = 0;
	}

	/**
	 * The search field's listener holds its own reference to the rows and table, so after
	 * rowContent is replaced it is swapped for one built on the new data; nothing happens when no
	 * listener is installed.
	 */
	private void changeLinstener() {
		if (smsCon.upperDocum != null) {
			smsCon.field.getDocument().removeDocumentListener(smsCon.upperDocum);
			Tools.logToControl("out", smsCon.field.getDocument());
			smsCon.upperDocum = new UpperDocumentListener(smsCon,
					smsCon.boxTable, smsCon.rowContent,
					smsCon.tableHeader);
			smsCon.field.getDocument().addDocumentListener(smsCon.upperDocum);
		}

	}

	/**
	 * Writes the box name, a newline, then the count label followed by the current row count, e.g.
	 * 12 remaining rows end in "12".
	 */
	private void setBoxInfoContent(String smsType) {
		smsCon.boxInfoArea.setText("");
		smsCon.boxInfoArea.setText(smsType + "\n"
				+ lb.getOperation_3_TextMessageCount()
				+ smsCon.rowContent.size());
	}


}
