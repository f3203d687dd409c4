/*
 * Builds the drag data when phone book table rows are dragged, and never accepts a drop.
 * exportString records the selected rows and their contact ids and returns the source tree path
 * followed by those ids, separated by commas. It also looks up the matching contact records and
 * stores them on the shared phone book panel, chosen by source: SIM, device or local. While the
 * drag runs, the panel's field and every open send dialog's contact field are made read-only.
 * cleanup makes them editable again, deletes the dragged contacts from their source when
 * PhoneBookPanel.isDelGroup is set, and clears the recorded state, so it depends on exportString
 * having run first.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;

public class TableTransferHandler extends StringTransferHandler {

	/**
	 * Selected view row indices captured by exportString; cleanup reads them and then resets them
	 * to null.
	 */
	private int[] rows = null;

	/**
	 * Contact ids kept in step with rows, one per selected row, with an empty string where the
	 * model value is null.
	 */
	private String[] ids = null;

	private String treePath;

	private PhoneBookPanel phoneBookPanel;

	/**
	 * Source path after converseRTLPhoneBookNode; compared with the SIM and device labels in both
	 * exportString and cleanup.
	 */
	private String lastPath = "";

	private TeleManageSim teleManageSim = new TeleManageSim();

	private TeleManageDevice teleManageDevice = new TeleManageDevice();

	private TeleManageDevice teleManageDeviceExtra = new TeleManageDevice();

	private LanguageBean lb = CustomizeInit.getLanguageBean();

	private static LogConfig log = Log.getLog(TableTransferHandler.class);

	public TableTransferHandler(String treePath) {
		log.debug("TableTransferHandler()========= treePath===" + treePath);
		this.treePath = treePath;
	}

	@Override
	protected String exportString(JComponent c) {
		// Stays empty when the panel's mouse value is 67, so no ids are recorded and no contact
		// list is stored for that drag.
		String str = "";

		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel;
		// Set before the early return, so the panel counts as dragging even when no data is
		// exported.
		phoneBookPanel.isDrag = true;

		if (phoneBookPanel.mouse == 67) {
			return str;
		}
		lastPath = treePath;

		lastPath = TextUtil.converseRTLPhoneBookNode(lastPath);
		JTable table = (JTable) c;
		rows = table.getSelectedRows();

		log
				.debug("exportString()========= table.getSelectedRows().length===" + rows.length);

		int colCount = table.getColumnCount();

		// Example: path "P" with selected ids "3" and "7" gives "P,3,7"; a null id leaves an empty
		// field, as in "P,,7".
		StringBuffer buff = new StringBuffer();
		buff.append(lastPath);
		ids = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			buff.append(",");

			// the contact id is kept in the model column just past the visible ones
			Object val = table.getModel().getValueAt(rows[i], colCount);

			ids[i] = val == null ? "" : val.toString();
			buff.append(val == null ? "" : val.toString());

		}

		// The SIM and device lists are used only while dragPreTreeSelectLeaf is false; with the
		// flag set, even a SIM or device path falls through to the local lookup by treePath.
		if ((lastPath.equalsIgnoreCase(lb.getOperation_3_Sim()))&&(!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf)) {

			setDragSimDataToList(ids);
		}

		else if ((lastPath.equalsIgnoreCase(lb.getOperation_3_Device()))&&(!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf)) {

			setDragDeviceDataToList(ids);
		}

		else {
			setDragLocalDataToList(ids, treePath);

		}

		str = new String(buff);
		// Locks the text targets for the length of the drag; cleanup unlocks them in the same
		// order.
		phoneBookPanel.field.setEditable(false);
		try {
			// An exception from the dialog list is only printed, so the export string is still
			// returned.
			if (SmsConfigInfo.sendDialogList.size() > 0) {
				for (int i = 0; i < SmsConfigInfo.sendDialogList.size(); i++) {
					SendSmsDialog sendDialog = (SendSmsDialog) SmsConfigInfo.sendDialogList
							.get(i);
					sendDialog.connectjTextField.setEditable(false);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}

	@Override
	protected void importString(JComponent c, String str) {
	}

	@Override
	public boolean canImport(JComponent c, DataFlavor[] flavors) {
		return false;
	}

	@Override
	protected void cleanup(JComponent c, boolean remove) {

		// Uses the panel stored by exportString, which is reached before phoneBookPanel is fetched
		// again below.
		phoneBookPanel.field.setEditable(true);
		try {
			if (SmsConfigInfo.sendDialogList.size() > 0) {
				for (int i = 0; i < SmsConfigInfo.sendDialogList.size(); i++) {
					SendSmsDialog sendDialog = (SendSmsDialog) SmsConfigInfo.sendDialogList
							.get(i);
					sendDialog.connectjTextField.setEditable(true);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel;

		// Deletion runs only with the static isDelGroup flag set and at least one recorded id. The
		// store is picked from lastPath as in exportString, but here dragPreTreeSelectLeaf is not
		// checked.
		if (PhoneBookPanel.isDelGroup) {
			if (ids != null) {
				String xmlpath = "";
				String root = "";
				String strNodeName = "";
				XMLTool xmlTool = null;
				String strPropertiesName = "count";
				if (ids.length > 0) {
					if (lastPath.equalsIgnoreCase(lb.getOperation_3_Sim())) {

						xmlpath = ParameterConfigServer.userdata_dir
								+ "userdata/telbook/SimTelBook.xml";
						root = "sim";
						strNodeName = "root/total";
						delSimCardData(xmlpath, root, strNodeName);

					} else if (lastPath.equalsIgnoreCase(lb
							.getOperation_3_Device())) {
						xmlpath = ParameterConfigServer.userdata_dir
								+ "userdata/telbook/DeviceTelBook.xml";
						root = "device";
						strNodeName = "root/total";
						delDeviceData(xmlpath, root, strNodeName);

					}

					else {
						xmlpath = ParameterConfigServer.userdata_dir
								+ "userdata/telbook/LocalTelBook.xml";
						root = "local";
						strNodeName = "root/group[@name=\"" + root + "\"";
						try {
							XMLTool.setImportExport(true);
							xmlTool = new XMLTool(xmlpath, "root", new String[] { "seqid" },
									new String[] { "1" });
						} catch (Exception e) {
							e.printStackTrace();
						}

						String deletNode = "";
						// Each id's node is removed from the local file. Afterwards the group
						// count drops by the number of rows, whether or not each delete succeeded.
						for (int i = 0; i < rows.length; i++) {
							if (rows[i] > 1) {
								rows[i]++;
							}
							Tools.logToControl("out", "point.ss"+ids[i]);
							deletNode = "root/" + root + "[@" + "id" + "=\""
									+ ids[i] + "\"";
							xmlTool.deleteNode(deletNode);
						}
						TeleManageDevice.updateGroupCount(strNodeName, strPropertiesName, -rows.length);
					}
				}
			}
		}

		// Clearing the recorded ids means a later cleanup with no new export deletes nothing.
		rows = null;
		ids = null;

	}


	/**
	 * Fetches the SIM contacts for the given ids through TeleManageSim.queryContact and stores the
	 * result on the panel's dragFromSimDataList.
	 */
	private void setDragSimDataToList(String[] ids) {
		String[] strPropertiesName = new String[] { "id", "name",
				"mobileNumber", "emailAddress" };
		List contactList = new ArrayList();
		List list = TeleManageSim.queryContact(ids);
		contactList = list;
		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel;
		phoneBookPanel.dragFromSimDataList = contactList;
	}


	/**
	 * Device counterpart of setDragSimDataToList; it fills dragFromDeviceDataList.
	 */
	private void setDragDeviceDataToList(String[] ids) {

		List contactList = new ArrayList();
		contactList = TeleManageDevice.queryContact(ids);
		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel;
		phoneBookPanel.dragFromDeviceDataList = contactList;
	}


	/**
	 * When treePath contains the local label and dragPreTreeSelectLeaf is false, every local node
	 * in LocalTelBook.xml is read. Otherwise the cached list in PhoneBookPanel.localGroupContact
	 * is used, keyed by the converted path. Either list is then filtered down to the ids.
	 */
	private void setDragLocalDataToList(String[] ids, String treePath) {

		ArrayList contactList = new ArrayList();

		String xmlSimPath = ParameterConfigServer.userdata_dir
				+ "userdata/telbook/LocalTelBook.xml";

		XMLTool xmlTool = null;
		try {
			XMLTool.setImportExport(true);
			xmlTool = new XMLTool(xmlSimPath, "root");
		} catch (Exception e) {
			e.printStackTrace();
		}

		String[] strPropertiesName = new String[] { "id", "name", "group",
				"mobileNumber", "officeNumber", "homeNumber", "emailAddress",
				"remark" };
		String strNodeNamePathPath = "root" + "/" + "local";
		ArrayList list = null;

		if ((treePath.indexOf(lb.getOperation_3_Local()) > -1)&&(!AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf)) {

			list = (ArrayList) xmlTool.quertyNodePropertiesValueByPath(
					strNodeNamePathPath, strPropertiesName);

		} else {
			if (treePath != null) {

				treePath = TextUtil.converseRTLPhoneBookNode(treePath);
			}
			list = (ArrayList) PhoneBookPanel.localGroupContact.get(treePath);

		}
		contactList = getLocalContactList(list, ids);
		list = null;
		xmlTool = null;
		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel;
		phoneBookPanel.dragFromLocalDataList = contactList;
	}

	/**
	 * For each id, in three steps: delete it on the SIM through the AT interface, reduce
	 * root/total by one, then remove root/sim with that id from the file. Each step runs only if
	 * the one before it succeeded, so a failed SIM delete leaves both the count and the file
	 * unchanged. The loop stops as soon as JProgressBarPanel.stopFlag is set.
	 */
	private void delSimCardData(String xmlpath, String root, String strNodeName) {

		boolean ok = false;
		String strPropertiesName = "count";
		for (int i = 0; i < rows.length; i++) {
			if (JProgressBarPanel.stopFlag)
				break;

			HashMap mapCard = new HashMap();
			mapCard.put("index", ids[i]);
			ok = ATFactory.getATFactory()
					.getITelBookInterImpl().deleteSimTel(mapCard);
			if (ok) {
				strNodeName = "root/total";
				ok = TeleManageSim.updateGroupCount(strNodeName,
						strPropertiesName, -1);
			}

			if (ok) {
				ok = false;
				String deletNode = "root/sim[@id=\"" + ids[i] + "\"";
				XMLTool xmlTool = null;
				try {
					XMLTool.setImportExport(true);
					xmlTool = new XMLTool(xmlpath, "root",
							new String[] { "seqid" }, new String[] { "1" });
				} catch (Exception e) {
					e.printStackTrace();
				}
				ok = xmlTool.deleteNode(deletNode);
				xmlTool = null;
			}

		}

	}

	/**
	 * Same three-step sequence as delSimCardData, using the device delete, the given device file
	 * and its device node, and the TeleManageDevice count.
	 */
	private void delDeviceData(String xmlpath, String root, String strNodeName) {

		boolean ok = false;
		String strPropertiesName = "count";
		for (int i = 0; i < rows.length; i++) {
			if (JProgressBarPanel.stopFlag)
				break;

			HashMap mapCard = new HashMap();
			mapCard.put("index", ids[i]);
			ok = ATFactory.getATFactory()
					.getITelBookInterImpl().deleteDeviceTel(mapCard);
			if (ok) {
				strNodeName = "root/total";
				ok = TeleManageDevice.updateGroupCount(strNodeName,
						strPropertiesName, -1);
			}

			if (ok) {
				ok = false;
				String deletNode = "root/device[@id=\"" + ids[i] + "\"";
				XMLTool xmlTool = null;
				XMLTool.setImportExport(true);
				try {
					xmlTool = new XMLTool(xmlpath, "root",
							new String[] { "seqid" }, new String[] { "1" });
				} catch (Exception e) {
					e.printStackTrace();
				}
				ok = xmlTool.deleteNode(deletNode);
				xmlTool = null;
			}

		}

	}

	/**
	 * Walks ids in order and, for each one, scans list for maps whose "id" matches ignoring case.
	 * Example: ids ["a","b"] against entries with ids "b" and "A" gives [A-entry, b-entry].
	 * Repeated ids or repeated entries add the map again. The result is empty for a null or empty
	 * list or for no ids; ids itself must not be null.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList getLocalContactList(ArrayList list, String[] ids) {

		ArrayList retList = new ArrayList();
		if ((list == null) || (list.size() <= 0) || (ids.length <= 0)) {
			return retList;
		}
		String strid = "";
		HashMap contmap = null;
		for (int m = 0; m < ids.length; m++) {
			strid = ids[m];
			for (int j = 0; j < list.size(); j++) {
				contmap = (HashMap) list.get(j);
				String destid = (String) contmap.get("id");
				if ((destid != null) && destid.equalsIgnoreCase(strid)) {
					retList.add(contmap);
				}
			}
		}

		return retList;
	}

}
