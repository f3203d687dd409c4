package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.ExcelToXmlUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.telbookui.DragContactDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

public class TeleManageLocal {
	String path = "";

	private LanguageBean lb = CustomizeInit.getLanguageBean();

	String thisNodeStr;

	int succeedNum = 0;

	boolean isDel = false;

	Thread thread;

	String[] strIds;

	String sourceNode = "";

	String xmlpath = "userdata/telbook/LocalTelBook.xml";

	int exportNum = 0;

	private static LogConfig log = Log.getLog(ExcelToXmlUtil.class);

	public boolean isEquals = false; 

	/**
	 * Rebuilds the contact table for the selected tree node and restores the selection from the
	 * "id" entry of map; "panel" must hold a PhoneBookPanel. Exceptions are logged and leave the
	 * panel partly updated.
	 */
	public void freshContact(HashMap map) {
		try {
			if (map == null)
				return;
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");
			JTree tree = phoneBookPanel.tree;
			JTable boxTable = phoneBookPanel.boxTable;

			phoneBookPanel.boxTable.setRowSelectionAllowed(true);
			String info = "";

			TreePath path = tree.getSelectionPath();
			if (path.getLastPathComponent() == null)
				return;
			info = path.getLastPathComponent().toString();
			if (info == null)
				return;

			info = TextUtil.converseRTLPhoneBookNode(info);
			if (path.toString().indexOf(lb.getOperation_3_Local()) > -1) {
				phoneBookPanel.newContactButton.setEnabled(true);
				phoneBookPanel.menuItemNewContact.setEnabled(true);
				phoneBookPanel.menuItemNewContact1.setEnabled(true);

				phoneBookPanel.menuItemImport.setEnabled(true);
				phoneBookPanel.scrollMenuItemImport.setEnabled(true);

			} else {
				// Outside the local node, new and import are disabled once the SIM total reaches
				// accessMaxSize.
				if (this.getSimCardTotal() >= Integer.parseInt(PublicConfig.accessMaxSize)) {

					phoneBookPanel.newContactButton.setEnabled(false);
					phoneBookPanel.menuItemNewContact.setEnabled(false);
					phoneBookPanel.menuItemNewContact1.setEnabled(false);

					phoneBookPanel.menuItemImport.setEnabled(false);
					phoneBookPanel.scrollMenuItemImport.setEnabled(false);

				} else {

					phoneBookPanel.newContactButton.setEnabled(true);
					phoneBookPanel.menuItemNewContact.setEnabled(true);
					phoneBookPanel.menuItemNewContact1.setEnabled(true);

					phoneBookPanel.menuItemImport.setEnabled(true);
					phoneBookPanel.scrollMenuItemImport.setEnabled(true);
				}
			}

			CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
			// The helper is given the opposite of the panel's current order.
			if (phoneBookPanel.oderby.equals("asc"))
				commonMethodByTelBook.oderby = "desc";
			else
				commonMethodByTelBook.oderby = "asc";

			Tools.logToControl("err", "info======" + info);
			phoneBookPanel.defaultTableModel = commonMethodByTelBook.getContactTabModelBySort(phoneBookPanel.colnum, info,
					phoneBookPanel.field.getText(), phoneBookPanel);

			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);

			// PhoneBookCustomize entries 0 to 5 map to name, mobile, office, home, email and
			// remarks, and "1" hides that column. Removing a column from the column model only
			// hides it in the view; the model keeps its data.
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(0).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_Name()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(1).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_MobileNumber()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(2).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_OfficeNumber()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(3).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_HomeNumber()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(4).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_EmailAddress()));
			}
			if ("1".equals(PublicConfig.PhoneBookCustomize.get(5).toString())) {
				phoneBookPanel.boxTable.getColumnModel().removeColumn(
					phoneBookPanel.boxTable.getColumn(lb.getOperation_4_Remarks()));
			}

			// id and group are always hidden from view but stay in the model, where ids are read
			// back.
			phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(boxTable.getColumn("group"));

			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

			phoneBookPanel.defaultTableModel.fireTableDataChanged();
			String[] ids = (String[]) map.get("id");

			// A null id array disables every per-contact action and leaves the info area
			// unchanged.
			if (ids == null) {

				phoneBookPanel.sendButton.setEnabled(false);
				phoneBookPanel.sendSms.setEnabled(false);
				phoneBookPanel.sendTelBook.setEnabled(false);

				phoneBookPanel.callContactButton.setEnabled(false);
				phoneBookPanel.editContactButton.setEnabled(false);
				phoneBookPanel.delContactButton.setEnabled(false);

				return;
			}
			// Rows for ids not found in the table stay 0.
			int[] row = new int[ids.length];
			for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
				String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, boxTable.getColumnCount());
				for (int j = 0; j < ids.length; j++)
					if (ids[j].equalsIgnoreCase(strId)) {
						row[j] = i;
					}
			}

			if (ids.length > 0) {
				// Selects every row from the first id's row through the last id's row, including
				// the rows in between.
				phoneBookPanel.boxTable.setRowSelectionInterval(row[0], row[ids.length - 1]);
			}

			phoneBookPanel.ids = ids;
			// Send and call need exactly one id, a non-empty device type and serviceFlag. Edit
			// needs exactly one id. Delete is enabled for any non-null array, even an empty one.
			if (ids.length == 1) {
				String deviceName = MutiDeviceService.getCurrentDeviceType();

				if (!"".equals(deviceName)) {
					if (PublicConfig.serviceFlag) {
						phoneBookPanel.sendButton.setEnabled(true);
						phoneBookPanel.sendSms.setEnabled(true);
						phoneBookPanel.sendTelBook.setEnabled(true);
						phoneBookPanel.callContactButton.setEnabled(true);
					}
				}
				phoneBookPanel.editContactButton.setEnabled(true);

			} else {

				phoneBookPanel.editContactButton.setEnabled(false);

			}
			phoneBookPanel.delContactButton.setEnabled(true);

			setBoxInfoArea(phoneBookPanel);
			return;
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
	}

	public void freshSortContact(HashMap map) {
		try {
			if (map == null)
				return;
			PhoneBookPanel phoneBookPanel = (PhoneBookPanel) map.get("panel");

			phoneBookPanel.boxTable.setRowSelectionAllowed(true);

			phoneBookPanel.boxTable.getColumnModel().removeColumn(
				phoneBookPanel.boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(
				phoneBookPanel.boxTable.getColumn("group"));

			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);

			phoneBookPanel.defaultTableModel.fireTableDataChanged();
			String[] ids = (String[]) map.get("id");

			if (ids == null)
				return;
			int[] row = new int[ids.length];
			for (int j = 0; j < ids.length; j++) {
				for (int i = 0; i < phoneBookPanel.defaultTableModel.getRowCount(); i++) {
					// Model column 6 holds the contact id. Unlike freshContact, each matching row
					// is added to the selection on its own.
					String strId = (String) phoneBookPanel.defaultTableModel.getValueAt(i, 6);
					if (ids[j].equalsIgnoreCase(strId)) {
						row[j] = i;
						phoneBookPanel.boxTable.addRowSelectionInterval(i, i);
					}
				}
			}

			phoneBookPanel.ids = ids;
			if (ids.length == 1) {
				String deviceName = MutiDeviceService.getCurrentDeviceType();

				if (!"".equals(deviceName)) {
					if (PublicConfig.serviceFlag) {
						phoneBookPanel.sendButton.setEnabled(true);
						phoneBookPanel.sendSms.setEnabled(true);
						phoneBookPanel.sendTelBook.setEnabled(true);
						phoneBookPanel.callContactButton.setEnabled(true);
					}
				}
				phoneBookPanel.editContactButton.setEnabled(true);
			} else {

				phoneBookPanel.editContactButton.setEnabled(false);

			}
			phoneBookPanel.delContactButton.setEnabled(true);
			setBoxInfoArea(phoneBookPanel);
			return;
		} catch (Exception e) {
			log.info(e.getMessage());
			e.printStackTrace();
		}
	}

	public void setBoxInfoArea(PhoneBookPanel phoneBookPanel) {
		try {
			int i = phoneBookPanel.boxTable.getColumnCount();
			int[] selectRows = phoneBookPanel.boxTable.getSelectedRows();
			int selectRow = -1;
			// With nothing selected the area shows the no-record text.
			if (selectRows.length <= 0) {
				phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
				phoneBookPanel.boxInfoArea.updateUI();
				return;
			}
			selectRow = selectRows[0];
			// mouse 1 shows the row after the first selected one and -1 the row before, clamped at
			// the last and first rows.
			if (phoneBookPanel.mouse == 1 && (selectRow < phoneBookPanel.boxTable.getRowCount() - 1))
				selectRow = selectRow + 1;
			if (phoneBookPanel.mouse == -1 && (selectRow != 0))
				selectRow = selectRow - 1;
			String t = "";
			// Labels exist for the first six columns only. Values are read from the model at index
			// j, not from the view column.
			for (int j = 0; j < i; j++) {
				switch (j) {
					case 0:
						t = t + lb.getOperation_4_Name() + ": ";
						break;
					case 1:
						t = t + lb.getOperation_4_MobileNumber() + ": ";
						break;
					case 2:
						t = t + lb.getOperation_4_OfficeNumber() + ": ";
						break;
					case 3:
						t = t + lb.getOperation_4_HomeNumber() + ": ";
						break;
					case 4:
						t = t + lb.getOperation_4_EmailAddress() + ": ";
						break;
					case 5:
						t = t + lb.getOperation_4_Remarks() + ": ";
						break;
				}
				String str = phoneBookPanel.defaultTableModel.getValueAt(selectRow, j).toString();
				// In right-to-left layouts a '+' in a number column is moved to the front by
				// dropping the last character, so "5551234+" shows as "+5551234".
				if (j == 1 && str.indexOf("+") > -1 && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					str = "+" + str.substring(0, str.length() - 1);
				}
				if (j == 2 && str.indexOf("+") > -1 && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					str = "+" + str.substring(0, str.length() - 1);
				}
				if (j == 3 && str.indexOf("+") > -1 && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					str = "+" + str.substring(0, str.length() - 1);
				}
				// For the name, a '+' at exactly one end moves to the other end ("+Ann" becomes
				// "Ann+", "Ann+" becomes "+Ann"). A '+' at both ends or only in the middle is left
				// as is.
				if (j == 0
					&& str.indexOf("+") > -1
					&& (str.substring(0, 1).indexOf("+") <= -1 || str.substring(str.length() - 1, str.length())
						.indexOf("+") <= -1) && !"LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
					if (str.substring(0, 1).indexOf("+") > -1) {
						str = str.substring(1) + "+";
					} else if (str.substring(str.length() - 1, str.length()).indexOf("+") > -1) {
						str = "+" + str.substring(0, str.length() - 1);
					}
				}
				t = t + str + "\n";
			}
			phoneBookPanel.boxInfoArea.setText(t);
			phoneBookPanel.boxInfoArea.updateUI();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		}
	}

	int allCount = 0;

	XMLTool comm = null;

	public void moveLocalToLocal(String[] ids, String nodeStr, int keyInt) {
		// These returns happen before the try, so the drag lists are not cleared on this path.
		if (ids == null || "".equals(nodeStr))
			return;

		try {
			String xmlpath = ParameterConfigServer.userdata_dir + "userdata/telbook/LocalTelBook.xml";
			XMLTool.setImportExport(true);
			comm = new XMLTool(xmlpath, "root", new String[] {
				"seqid"
			}, new String[] {
				"1"
			});
			if (ids.length > 0) {
				sourceNode = AppFrame.getAppFrameInit().phoneBookPanel.nodeName;
				sourceNode = TextUtil.converseRTLPhoneBookNode(sourceNode);
			}

			strIds = ids;
			thisNodeStr = nodeStr;
			JProgressBarPanel.stopFlag = false;
			JProgressBarPanel jProgressBar = new JProgressBarPanel(new JFrame(), 0, strIds.length);
			// Fewer than three ids means at most one contact to process, so cancelling is
			// disabled.
			if (ids.length < 3) {
				JProgressBarPanel.canceljButton.setEnabled(false);
			}
			JProgressBarPanel.jProgressBar.setString("0%");

			// keyInt 0 or 2 means move; any other value copies.
			if (keyInt == 0 || keyInt == 2) {
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_localtosim());
				isDel = true;
			} else {
				jProgressBar.DelTextjLabel.setText(lb.getProgrss_phonebook_sim_drag_simtolocal_copy());
				isDel = false;
			}

			thread = new Thread(new Runnable() {
				public void run() {

					if (strIds.length > 1) {
						exportNum = 0;
						succeedNum = 0;
						// Element 0 is never moved or copied. Only ids from index 1 on are
						// processed, so totals use length - 1; four ids give a total of 3. The
						// stop flag is checked before each id, so cancelling ends the loop early.
						for (int i = 1; (i < strIds.length && !JProgressBarPanel.stopFlag); i++) {
							boolean bool = false;
							String id = strIds[i];
							if (isDel) {
								bool = updateXmlGroupByMove(id, sourceNode, thisNodeStr, comm);
								if (bool) {
									succeedNum++;
									// On a move, succeedNum counts every success, but the
									// destination count grows only when isEquals is false after
									// the call.
									if (!isEquals)
										exportNum++;
								}

							} else {
								bool = updateXmlGroupByCopy(id, sourceNode, thisNodeStr, comm);
								if (bool) {
									succeedNum++;
									exportNum++;
								}
							}
							JProgressBarPanel.countjLabel.setText(String.valueOf(String.valueOf(succeedNum)) + "/"
								+ (strIds.length - 1));
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,
								(strIds.length - 1)));
						}
						// Changes are written once, after the loop, including when it was stopped
						// early.
						comm.saveFile();
						jProgressBar.dispose();
					}

					String strPropName = "count";
					String id = getId(new TreePath(""));
					String tempGroups = setXmlGroup(sourceNode);
					// Group names containing quotes become an XPath concat() so either quote
					// survives; for Bob's the text becomes concat('Bob',"'",'s') and this branch
					// appends the closing bracket itself.
					if (tempGroups.indexOf("\"") > -1 || tempGroups.indexOf("'") > -1) {
						tempGroups = tempGroups.replace("\"", "[\"]");
						tempGroups = tempGroups.replace("'", "',\"'\",'");
						tempGroups = tempGroups.replace("[\"]", "','\"','");
						tempGroups = "concat('" + tempGroups + "')";
						tempGroups = tempGroups + "]";
					} else {
						tempGroups = "\"" + tempGroups + "\"";
					}
					String strSourceNodeName = "root/group[@name=" + tempGroups;
					String strDestNodeName = "root/group[@id=\"" + id + "\"";

					// The source group loses succeedNum and the destination gains exportNum; each
					// update runs only when the matching leaf flag on the panel is set.
					if (isDel && AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf)
						updateGroupCount(strSourceNodeName, strPropName, -succeedNum);

					if (!"".equals(thisNodeStr) && AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf)
						updateGroupCount(strDestNodeName, strPropName, exportNum);
				}

			});
			thread.start();
			// The summary below reads succeedNum, so its count is final only if this call returns
			// after the worker has disposed the bar.
			jProgressBar.setVisible(true);

			XMLTool.setImportExport(true);
			new XMLTool();
			path = XMLTool.getClassPath() + "/config/images/";
			path = TextUtil.replaceStr1(path, "\\/", "/");
			path = TextUtil.replaceStr1(path, "\\", "/");
			if (keyInt == 0 || keyInt == 2)
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hasmoved()
					+ (strIds.length - 1) + lb.getSuccessed() + succeedNum, "", 2);
			else
				PinPrompt.showConfirmDialog(AppFrame.getAppFrameInit().phoneBookPanel, lb.getPrompt_hascopyed()
					+ (strIds.length - 1) + lb.getSuccessed() + succeedNum, "", 2);

		} catch (Exception e) {
			e.printStackTrace();
			log.info(e.getMessage());
		} finally {
			// Drag lists are cleared on every exit past the guard, whether or not an exception
			// occurred.
			AppFrame.getAppFrameInit().phoneBookPanel.dragFromDeviceDataList.clear();
			AppFrame.getAppFrameInit().phoneBookPanel.dragFromLocalDataList.clear();
			AppFrame.getAppFrameInit().phoneBookPanel.dragFromSimDataList.clear();
			if (comm != null) {
				comm = null;
			}
		}
	}

	public void moveContact(String[] ids, String nodeStr, HashMap map, int i) {
		AppFrame frame = (AppFrame) map.get("frame");
		new DragContactDialog(frame, i, ids, nodeStr);
	}

	XMLTool comm1 = null;
}
