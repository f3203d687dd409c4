/*
 * Acts as the drag source for the phone book tables. When a drag starts, exportString returns the
 * source tree path followed by the id of each selected row, all joined by commas. It also stores
 * the matching contact records in one of three lists on the shared phone book panel: the SIM,
 * device or local list. While the drag runs, the panel's field and the contact field of each open
 * send-SMS dialog are locked; cleanup unlocks them. When PhoneBookPanel.isDelGroup is set, cleanup
 * also deletes the dragged contacts from their source, using the rows, ids and lastPath that
 * exportString saved.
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
	 * View indices of the selected rows, saved by exportString; cleanup uses their count and then
	 * resets this to null.
	 */
	private int[] rows = null;

	/**
	 * Contact ids in the same order as rows, read from the table model.
	 */
	private String[] ids = null;

	/**
	 * Tree path after RTL conversion; cleanup compares it with the SIM and device labels to decide
	 * where to delete.
	 */
	private String lastPath = "";
	
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	private TeleManageSim teleManageSim = new TeleManageSim();

	private TeleManageDevice teleManageDevice = new TeleManageDevice();

	private TeleManageDevice dfff = new TeleManageDevice();

	private PhoneBookPanel phoneBookPanel;

	private static LogConfig log = Log.getLog(TableTransferHandler.class);

	/**
	 * Tree path of the node this table shows, fixed when the handler is built.
	 */
	private String treePath;

	public TableTransferHandler(String treePath) {
		log.debug("TableTransferHandler()========= treePath===" + treePath);
		this.treePath = treePath;
	}

	protected String exportString(JComponent c) {
		String result = "";
		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel; // 获取电话本主面板
		// isDrag is set before the early return below, so it is set even when nothing is exported.
		phoneBookPanel.isDrag = true;

		// When the panel's mouse value is 67, the drag exports an empty string, and rows, ids and
		// the edit locks are left untouched.
		if (phoneBookPanel.mouse == 67) {
			return result;
		}

		lastPath = treePath;
		//rtl处理树节点
		lastPath = TextUtil.converseRTLPhoneBookNode(lastPath);

		JTable table = (JTable) c; // 获取拖动组件，即源表格
		rows = table.getSelectedRows(); // 获取选择的行数据（拖动表格中多行选择）
		log.debug("exportString()========= table.getSelectedRows().length==="
				+ rows.length);
		int colCount = 0;
		// Under the local tree node the id is read from model column 6. Otherwise it is read from
		// the model column whose index equals the table's column count.
		if (AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local()) > -1) {
			colCount = 6;
		} else {
			colCount = table.getColumnCount(); // 获取列数
		}
		StringBuffer buff = new StringBuffer();

		// With a path "P" and ids "3" and "7", the result is "P,3,7"; a null id leaves an empty
		// segment, as in "P,,7".
		buff.append(lastPath);
		ids = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			buff.append(",");
			Object val = table.getModel().getValueAt(rows[i], colCount);
			ids[i] = val == null ? "" : val.toString();
			buff.append(val == null ? "" : val.toString()); // 取ID

		}

		// SIM or device data is queried by id only when the path matches that label and
		// dragPreTreeSelectLeaf is false; every other case goes to the local lookup, which gets
		// the unconverted treePath.
		if (lastPath.equalsIgnoreCase(lb.getOperation_3_Sim()) && !AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf) {
			setDragSimDataToList(ids);
		} else if (lastPath.equalsIgnoreCase(lb.getOperation_3_Device())&& !AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf) {
			setDragDeviceDataToList(ids);
		} else {
			setDragLocalDataToList(ids,treePath);
		}
		result = new String(buff);

		// Locks the phone book field and the contact field of every open send-SMS dialog while
		// dragging. Cleanup unlocks them again.
		phoneBookPanel.field.setEditable(false);
		// An exception stops the loop, so any dialogs after the failing one stay editable.
		try {
			// 获取到发送短信的全局状态，如果是false时，焦点不显示
			if (SmsConfigInfo.sendDialogList.size() > 0) {
				for (int i = 0; i < SmsConfigInfo.sendDialogList.size(); i++) {
					SendSmsDialog sendSmsDialog = (SendSmsDialog) SmsConfigInfo.sendDialogList
							.get(i);
					sendSmsDialog.connectjTextField.setEditable(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Left empty because canImport rejects every drop.
	 */
	protected void importString(JComponent c, String str) {

	}

	public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
		// 不接受任何导入
		return false;
	}

	/**
	 * Always unlocks the fields first; the deletion below runs only for a move (isDelGroup) after
	 * a drag whose ids were exported.
	 */
	protected void cleanup(JComponent c, boolean remove) {
		phoneBookPanel.field.setEditable(true);
		try {
			// 获取到发送短信的全局状态，如果是false时，焦点不显示
			if (SmsConfigInfo.sendDialogList.size() > 0) {
				for (int i = 0; i < SmsConfigInfo.sendDialogList.size(); i++) {
					SendSmsDialog sendSmsDialog = (SendSmsDialog) SmsConfigInfo.sendDialogList
							.get(i);
					sendSmsDialog.connectjTextField.setEditable(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel; // 获取电话本主面板

		if (PhoneBookPanel.isDelGroup && ids != null) {
			String xmlpath = "";
			String root = "";
			String strNodeName = "";
			XMLTool comm1 = null;
			String strPropertiesName = "count";

			// An empty selection deletes nothing.
			if (ids.length > 0) {
				if (lastPath.equalsIgnoreCase(lb.getOperation_3_Sim())) {
					xmlpath = ParameterConfigServer.userdata_dir
							+ "userdata/telbook/SimTelBook.xml";
					root = "sim";
					strNodeName = "root/total";
					delSimCardData(xmlpath, root, strNodeName);

				} else if (lastPath.equalsIgnoreCase(lb.getOperation_3_Device())) {
					xmlpath = ParameterConfigServer.userdata_dir
							+ "userdata/telbook/DeviceTelBook.xml";
					root = "device";
					strNodeName = "root/total";
					delDeviceData(xmlpath, root, strNodeName);

				} else {
					xmlpath = ParameterConfigServer.userdata_dir
							+ "userdata/telbook/LocalTelBook.xml";
					root = "local";
					// Path of the group named "local", whose count attribute is lowered after the
					// deletions.
					strNodeName = "root/group[@name=\"" + root + "\"";
					try {
						XMLTool.setImportExport(true);
						comm1 = new XMLTool(xmlpath, "root", new String[] {"seqid"},
								new String[] { "1" });
					} catch (Exception e1) {
						e1.printStackTrace();
					}

					for (int i = 0; i < rows.length; i++) {
						if (rows[i] > 1) {
							rows[i] = rows[i] + 1;
						}
						Tools.logToControl("out", "point.ss"+ids[i]);
						String deletNode = "root/" + root + "[@" + "id" + "=\""
								+ ids[i] + "\"";

						comm1.deleteNode(deletNode);
					}
					// The count drops by the number of dragged rows, not by the number of
					// successful deletions; three rows give -3.
					TeleManageDevice.updateGroupCount(strNodeName,
							strPropertiesName, -rows.length);

				}

			}
		}
		// Cleared so that a later cleanup without a fresh export deletes nothing.
		rows = null;
		ids = null;
	}

	/**
	 * 拖动数据传递入参
	 */
	private void setDragSimDataToList(String[] ids) {
		String[] strPropertiesName = { "id", "name", "mobileNumber",
				"emailAddress" };
		List retList = new ArrayList();
		// The drop target reads these records from the panel.
		List list = TeleManageSim.queryContact(ids);
		retList = list;
		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel; // 获取电话本主面板
		phoneBookPanel.dragFromSimDataList = retList;
	}

	/**
	 * 拖动数据传递入参
	 */
	private void setDragDeviceDataToList(String[] ids) {
		List retList = new ArrayList();

		retList = TeleManageDevice.queryContact(ids);

		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel; // 获取电话本主面板
		phoneBookPanel.dragFromDeviceDataList = retList;
	}

	/**
	 * 拖动数据传递入参
	 */
	@SuppressWarnings("unchecked")
	private void setDragLocalDataToList(String[] ids, String treePath) {
		ArrayList retList = new ArrayList();
		String xmlSimPath = ParameterConfigServer.userdata_dir
				+ "userdata/telbook/LocalTelBook.xml";
		XMLTool comm1 = null;
		try {
			XMLTool.setImportExport(true);
			comm1 = new XMLTool(xmlSimPath, "root");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		String[] strPropertiesName = { "id", "name", "group", "mobileNumber",
				"officeNumber", "homeNumber", "emailAddress", "remark" };
		String strNodeNamePathPath = "root/local";
		ArrayList<HashMap<String, String>> list = null;
		// Reads every root/local node from the XML file for the local root when no leaf was
		// selected first. Otherwise it uses the cached contacts of the converted group path.
		if (treePath.indexOf(lb.getOperation_3_Local()) > -1 && !AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf) {
			list = (ArrayList<HashMap<String, String>>) comm1
			.quertyNodePropertiesValueByPath(strNodeNamePathPath,
					strPropertiesName);
		} else {
			if (null != treePath) {
				treePath = TextUtil.converseRTLPhoneBookNode(treePath);
			}
			list = (ArrayList<HashMap<String, String>>) PhoneBookPanel.localGroupContact
			.get(treePath);
		}
		// Keeps only the records whose id was dragged.
		retList = getLocalContactList(list, ids);
		list = null;
		comm1 = null;
		AppFrame appFrame = AppFrame.getAppFrameInit();
		phoneBookPanel = appFrame.phoneBookPanel; // 获取电话本主面板
		phoneBookPanel.dragFromLocalDataList = retList;
	}

	/**
	 * 移动联系人
	 */
	private void delSimCardData(String xmlpath, String root, String strNodeName) {
		// For each id, the contact is deleted through the AT interface, then the total count is
		// lowered by 1, then the XML node is removed. Each step runs only if the one before
		// succeeded. If the AT delete fails for one id, the count and file stay the same for that
		// id and the loop goes on. The loop stops early once JProgressBarPanel.stopFlag is set.
		boolean bool = false;
		String strPropertiesName = "count";
		for (int i = 0; i < rows.length && !JProgressBarPanel.stopFlag; i++) {
			HashMap mapCard = new HashMap();
			mapCard.put("index", ids[i]);
			//调用底层接口删除联系人
			bool = ATFactory.getATFactory().getITelBookInterImpl().deleteSimTel(
					mapCard);
			if (bool) {
				strNodeName = "root/total";
				bool = TeleManageSim.updateGroupCount(strNodeName,
						strPropertiesName, -1);
			}

			if (bool) {
				//移动联系人，移动后删除源联系人列表
				bool = false;
				String deletNode = "root/sim[@id=\"" + ids[i] + "\"";
				XMLTool comm1 = null;
				try {
					XMLTool.setImportExport(true);
					// The XML file is opened again for each contact.
					comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" },
							new String[] { "1" });
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				bool = comm1.deleteNode(deletNode);

				comm1 = null;
			}
		}

	}

	/**
	 * 移动联系人
	 */
	private void delDeviceData(String xmlpath, String root, String strNodeName) {
		// Same steps as delSimCardData, but for device contacts and the device XML nodes.
		boolean bool = false;
		String strPropertiesName = "count";
		for (int i = 0; i < rows.length && !JProgressBarPanel.stopFlag; i++) {
			HashMap mapCard = new HashMap();
			mapCard.put("index", ids[i]);
			//调用底层接口删除联系人
			bool = ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(
					mapCard);
			if (bool) {
				strNodeName = "root/total";
				bool = TeleManageDevice.updateGroupCount(strNodeName,
						strPropertiesName, -1);
			}

			if (bool) {
				//移动联系人，移动后删除源联系人列表
				bool = false;
				String deletNode = "root/device[@id=\"" + ids[i] + "\"";
				XMLTool comm1 = null;

                XMLTool.setImportExport(true);
				try {
					comm1 = new XMLTool(xmlpath, "root", new String[] { "seqid" },
							new String[] { "1" });
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				bool = comm1.deleteNode(deletNode);

				comm1 = null;
			}
		}

	}

	/*
	 * 根据Id取本地联系列表
	 */
	public ArrayList getLocalContactList(ArrayList list, String[] ids) {
		// The result follows the order of ids. Ids are matched without regard to case, and every
		// list entry with a matching id is added, so duplicates can appear. A null or empty list,
		// or no ids, gives an empty list.
		ArrayList retList = new ArrayList();
		if (list == null || list.size() <= 0 || ids.length <= 0) {
			return retList;
		}
		for (int m = 0; m < ids.length; m++) {
			String strid = ids[m];
			for (int j = 0; j < list.size(); j++) {
				HashMap contmap = (HashMap) list.get(j);
				String destid = (String) contmap.get("id");
				if (destid != null && destid.equalsIgnoreCase(strid)) {
					retList.add(contmap);
				}
			}
		}
		return retList;
	}

}
