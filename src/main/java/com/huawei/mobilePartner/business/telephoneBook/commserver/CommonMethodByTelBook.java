/*
 * Works as the shared controller behind the phone book screen. Each action looks up the live
 * PhoneBookPanel through AppFrame and reads the table selection or the tree path stored in
 * AppFrame.telBoolDefaultTreePath. It then dispatches to a TelFactory implementation or to
 * TeleManageLocal, TeleManageDevice or TeleManageSim. A path counts as local or device when its
 * text contains the localized node label; any other path is handled as the SIM book. State is
 * shared through panel fields (treeSelectLeaf, oderby, colnum, the error flags) and statics of
 * PhoneBookPanel and ImportContactPanel, so a tree selection must happen before the table actions
 * that rely on it.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.network.DeviceDataXMlUtil;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.telbookui.ImportContactPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.PhoneBookPanel;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.plaf.basic.BasicSplitPaneDivider;
import javax.swing.plaf.basic.BasicSplitPaneUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * 电话簿界面的公共操作：工具栏/右键菜单的动作按当前选中的根节点（本地、SIM卡、设备）
 * 交给TelFactory的对应实现；树和表格的鼠标、键盘事件；按号码查联系人姓名；
 * 导入、拖放的字段对应检查。
 */
public class CommonMethodByTelBook {

	private static LogConfig log = Log.getLog(CommonMethodByTelBook.class);

	/** 排序方向 "asc"/"desc"，getContactTabModelBySort每次排序前翻转 */
	public String oderby = "asc";

	/**
	 * These labels are used both for display and for classifying tree paths by their text.
	 */
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * A single TeleManageLocal serves every local action of this object.
	 */
	private TeleManageLocal teleManageLocal = new TeleManageLocal();

	/** 本地联系人表格各列对应的属性（列0到5） */
	private static final String[] LOCAL_KEYS = { "name", "mobileNumber", "officeNumber", "homeNumber",
			"emailAddress", "remark" };

	/** 设备（SIM卡）电话本允许的字段，来自DeviceInfo.xml */
	public static String getPhonebookMemoryBySM() {
		return DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryBySM").toString();
	}

	/** 设备（ME）电话本允许的字段，来自DeviceInfo.xml */
	public static String getPhonebookMemoryByME() {
		return DeviceDataXMlUtil.getSMSMedium("PhonebookMemoryByME").toString();
	}

	private PhoneBookPanel getPanel() {
		return AppFrame.getAppFrameInit().phoneBookPanel;
	}

	private boolean isLocalPath(TreePath path) {
		// Matches a substring of the whole path text, so any path containing the local label
		// counts as local, including the groups beneath it.
		return path != null && path.toString().indexOf(lb.getOperation_3_Local()) > -1;
	}

	private boolean isDevicePath(TreePath path) {
		return path != null && path.toString().indexOf(lb.getOperation_3_Device()) > -1;
	}

	/*************************** 工具栏与右键菜单 ***************************/

	/**
	 * 新建联系人
	 */
	public void newContact() {
		HashMap map = new HashMap();
		map.put("frame", AppFrame.getAppFrameInit());
		// Always uses the local group implementation, whichever tree node is selected.
		TelFactory.getTelFactory().getILocalGroupInterImpl().createContact(map);
	}

	/**
	 * 编辑选中的一个联系人
	 */
	public void editContact() {
		PhoneBookPanel p = getPanel();
		int[] rows = p.boxTable.getSelectedRows();
		// Exactly one selected row is required; zero or several rows do nothing.
		if (rows.length != 1) {
			return;
		}
		HashMap map = new HashMap();
		map.put("frame", AppFrame.getAppFrameInit());
		// The id comes from the hidden id column, read through getSelectedContact.
		map.put("id", getSelectedContact(p, rows[0]).get("id"));
		TelFactory.getTelFactory().getILocalGroupInterImpl().editContact(map);
	}

	/**
	 * 确认后删除选中的联系人
	 */
	public void deleteContact() {
		PhoneBookPanel p = getPanel();
		if (p.boxTable.getSelectedRows().length <= 0) {
			return;
		}
		int response = JUTPSOptionDialog.showConfirmDialog(p, lb.getPrompt_whetherdelete(), lb.getHelp_1_Prompt(),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Any result other than OK_OPTION cancels the delete.
		if (response != JOptionPane.OK_OPTION) {
			return;
		}
		HashMap map = new HashMap();
		map.put("panel", p);
		// The book is chosen from the stored tree path. A null path matches neither local nor
		// device and so goes to the SIM implementation.
		TreePath path = AppFrame.telBoolDefaultTreePath;
		if (isLocalPath(path)) {
			TelFactory.getTelFactory().getILocalGroupInterImpl().deleteContact(map);
		} else if (isDevicePath(path)) {
			map.put("location", lb.getOperation_3_Device());
			TelFactory.getTelFactory().getIDeviceInterImpl().deleteContact(map);
		} else {
			map.put("location", lb.getOperation_3_Sim());
			TelFactory.getTelFactory().getISimInterImpl().deleteContact(map);
		}
	}

	/**
	 * 呼叫选中的一个联系人（选择号码的对话框）
	 */
	public void callContact() {
		PhoneBookPanel p = getPanel();
		int[] rows = p.boxTable.getSelectedRows();
		if (rows.length != 1) {
			return;
		}
		HashMap map = getSelectedContact(p, rows[0]);
		map.put("frame", AppFrame.getAppFrameInit());
		// The call always goes through the local implementation, which receives the row's fields
		// plus the frame.
		TelFactory.getTelFactory().getILocalGroupInterImpl().callContact(map);
	}

	/**
	 * 给选中的联系人发短信
	 */
	public void sendSms() {
		PhoneBookPanel p = getPanel();
		int[] rows = p.boxTable.getSelectedRows();
		// Each selected row becomes one contact map, and getNumbers picks one number per contact.
		// With no selection the recipient string is "" and the dialog still opens.
		List contacts = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			contacts.add(getSelectedContact(p, rows[i]));
		}
		openSendDialog(getNumbers(contacts), "", "10");
	}

	/**
	 * 发送选中联系人的名片
	 */
	public void sendTelBook() {
		PhoneBookPanel p = getPanel();
		int[] rows = p.boxTable.getSelectedRows();
		if (rows.length != 1) {
			return;
		}
		StringBuffer card = new StringBuffer();
		// Walks the visible columns only, so the hidden id and group never appear. Each non-empty
		// cell becomes one "header: value" line.
		for (int col = 0; col < p.boxTable.getColumnCount(); col++) {
			Object value = p.boxTable.getValueAt(rows[0], col);
			if (value != null && !"".equals(value.toString().trim())) {
				card.append(p.boxTable.getColumnName(col)).append(": ").append(value.toString().trim()).append("\n");
			}
		}
		// trim drops the final newline; the recipient is left empty.
		openSendDialog("", card.toString().trim(), "11");
	}

	/**
	 * 给选中分组（或本地电话簿）的所有联系人发短信
	 */
	public void treeSendSimMenu() {
		TreePath path = AppFrame.telBoolDefaultTreePath;
		if (path == null) {
			return;
		}
		String info = TextUtil.converseRTLPhoneBookNode(path.getLastPathComponent().toString());
		List contacts;
		// A local group sends to that group's contacts and the local root to all local contacts.
		// Device and SIM send to the lists already held by NetworkThread.
		if (isLocalPath(path) && getPanel().treeSelectLeaf) {
			contacts = teleManageLocal.getXmlContactByGroup(info, "");
		} else if (isLocalPath(path)) {
			contacts = teleManageLocal.queryContract("root/local", "");
		} else if (isDevicePath(path)) {
			contacts = NetworkThread.telDeviceHomeList;
		} else {
			contacts = NetworkThread.telHomeList;
		}
		// 菜单的调用者随后把短信界面记为当前界面，所以先切换到短信界面
		AppFrame.getAppFrameInit().smsButton.doClick();
		openSendDialog(getNumbers(contacts), "", "10");
	}

	/**
	 * @param mode "10"：短信（number为收件人），"11"：名片（content为名片内容）
	 */
	private void openSendDialog(String number, String content, String mode) {
		AppFrame appFrame = AppFrame.getAppFrameInit();
		// The mode is passed through the static PublicConfig.simMenuListValue rather than as an
		// argument, and is set before the dialog is built.
		PublicConfig.simMenuListValue = mode;
		new SendSmsDialog(appFrame, appFrame.smsPanel, number, content);
	}

	/**
	 * 联系人的号码（手机，无则办公、家庭）以";"连接
	 */
	private String getNumbers(List contacts) {
		StringBuffer sb = new StringBuffer();
		if (contacts == null) {
			return "";
		}
		for (int i = 0; i < contacts.size(); i++) {
			HashMap map = (HashMap) contacts.get(i);
			// Falls back from mobile to office to home. Contacts with none of these are skipped,
			// so no empty entries or doubled separators appear; for example, one contact with only
			// office 123 and one with mobile 456 give "123;456".
			String number = Tools.checkNull(map.get("mobileNumber")).trim();
			if ("".equals(number)) {
				number = Tools.checkNull(map.get("officeNumber")).trim();
			}
			if ("".equals(number)) {
				number = Tools.checkNull(map.get("homeNumber")).trim();
			}
			if (!"".equals(number)) {
				if (sb.length() > 0) {
					sb.append(";");
				}
				sb.append(number);
			}
		}
		return sb.toString();
	}

	/**
	 * 导出当前节点的所有联系人
	 */
	public void menuItemExportAll_actionPerformed(ActionEvent e) {
		PhoneBookPanel p = getPanel();
		HashMap map = new HashMap();
		map.put("panel", p);
		// Uses the tree's own selection here, not AppFrame.telBoolDefaultTreePath.
		TreePath path = p.tree.getSelectionPath();
		String info = path == null ? "" : TextUtil.converseRTLPhoneBookNode(path.getLastPathComponent().toString());
		// Exports from SIM or device only when that root node itself is selected; anything else,
		// including no selection, exports the local book.
		if (info.equalsIgnoreCase(lb.getOperation_3_Sim()) && !p.treeSelectLeaf) {
			map.put("location", lb.getOperation_3_Sim());
			TelFactory.getTelFactory().getISimInterImpl().exportAllContact(map);
		} else if (info.equalsIgnoreCase(lb.getOperation_3_Device()) && !p.treeSelectLeaf) {
			map.put("location", lb.getOperation_3_Device());
			TelFactory.getTelFactory().getIDeviceInterImpl().exportAllContact(map);
		} else {
			TelFactory.getTelFactory().getILocalGroupInterImpl().exportAllContact(map);
		}
	}

	/**
	 * 表格中第row行（视图行）的联系人：列名对应的属性，及id
	 */
	private HashMap getSelectedContact(PhoneBookPanel p, int row) {
		// Every local key starts as "", so callers get "" rather than null for any column the
		// current model lacks.
		HashMap ret = new HashMap();
		for (int i = 0; i < LOCAL_KEYS.length; i++) {
			ret.put(LOCAL_KEYS[i], "");
		}
		HashMap fieldToHeader = teleManageLocal.getFieldToHeader();
		javax.swing.table.TableModel model = p.boxTable.getModel();
		for (int col = 0; col < model.getColumnCount(); col++) {
			String header = model.getColumnName(col);
			// Columns are matched by header text: id and group map to themselves, other headers go
			// through getFieldToHeader, and headers without a mapping are ignored. The row is used
			// as a model index.
			Object key = "id".equals(header) || "group".equals(header) ? header : fieldToHeader.get(header);
			if (key != null) {
				ret.put(key, Tools.checkNull(model.getValueAt(row, col)));
			}
		}
		return ret;
	}

	/*************************** 按号码查联系人 ***************************/

	/**
	 * 按号码查联系人姓名：依次查本地、SIM卡、设备电话簿
	 * 
	 * @return 姓名，无此号码时为""
	 */
	public String getContactName(String number) {
		// Looks up the number under its trimmed form, which is the key getContactNameList stores.
		String name = (String) getContactNameList(java.util.Arrays.asList(new String[] { number })).get(
				Tools.checkNull(number).trim());
		return name == null ? "" : name;
	}

	/**
	 * @return 号码（去空格）-> 姓名（无此号码时为""）
	 */
	public Map getContactNameList(List numbers) {
		Map ret = new HashMap();
		if (numbers == null) {
			return ret;
		}
		// The three books are gathered once per call rather than once per number.
		List books = new ArrayList();
		books.add(teleManageLocal.queryContract("root/local", ""));
		books.add(NetworkThread.telHomeList);
		books.add(NetworkThread.telDeviceHomeList);
		for (int i = 0; i < numbers.size(); i++) {
			String number = Tools.checkNull(numbers.get(i)).trim();
			String name = "";
			// Stops at the first book that yields a name, so local wins over SIM, which wins over
			// device. An empty number is never searched and maps to "". A number listed twice
			// writes the same key twice with the same result.
			for (int b = 0; b < books.size() && "".equals(name) && !"".equals(number); b++) {
				name = findName((List) books.get(b), number);
			}
			ret.put(number, name);
		}
		return ret;
	}

	private String findName(List contacts, String number) {
		if (contacts == null) {
			return "";
		}
		for (int i = 0; i < contacts.size(); i++) {
			HashMap map = (HashMap) contacts.get(i);
			if (map == null) {
				continue;
			}
			// Matches exactly after trimming and returns the first match in the book. If that
			// contact's name is empty, "" comes back and getContactNameList moves on to the next
			// book.
			if (number.equals(Tools.checkNull(map.get("mobileNumber")).trim())
					|| number.equals(Tools.checkNull(map.get("officeNumber")).trim())
					|| number.equals(Tools.checkNull(map.get("homeNumber")).trim())) {
				return Tools.checkNull(map.get("name"));
			}
		}
		return "";
	}

	/*************************** 本地联系人表格 ***************************/

	/**
	 * 本地电话簿（info为本地根节点名）或本地分组info中符合con的联系人，按第colnum列排序。
	 * 排序前翻转oderby并写回phoneBookPanel.oderby；导入后的一次刷新不排序。
	 */
	public TelBookTableModel getContactTabModelBySort(int colnum, String info, String con,
			PhoneBookPanel phoneBookPanel) {
		TelBookTableModel retTableModel = new TelBookTableModel();
		try {
			Vector colNamesV = new Vector();
			colNamesV.add(lb.getOperation_4_Name());
			colNamesV.add(lb.getOperation_4_MobileNumber());
			colNamesV.add(lb.getOperation_4_OfficeNumber());
			colNamesV.add(lb.getOperation_4_HomeNumber());
			colNamesV.add(lb.getOperation_4_EmailAddress());
			colNamesV.add(lb.getOperation_4_Remarks());
			colNamesV.add("id");
			colNamesV.add("group");
			retTableModel.setColumnIdentifiers(colNamesV);

			List list;
			// The local root, when it is not a leaf, lists every local contact; otherwise info is
			// used as a group name.
			if (lb.getOperation_3_Local().equalsIgnoreCase(info) && !phoneBookPanel.treeSelectLeaf) {
				list = teleManageLocal.queryContract("root/local", con);
			} else {
				list = teleManageLocal.getXmlContactByGroup(info, con);
			}
			if (list == null) {
				return retTableModel;
			}
			// Works on a copy so that sorting does not reorder the list it came from.
			list = new ArrayList(list);
			// Right after an import, the flag is cleared and rows keep their stored order, and
			// oderby is not flipped.
			if (!ImportContactPanel.isImport) {
				// Flipped before sorting, so a click made while oderby is "asc" sorts descending.
				oderby = "asc".equals(oderby) ? "desc" : "asc";
				phoneBookPanel.oderby = oderby;
				// The hidden columns (6 and 7) and negative indexes flip the direction but leave
				// the order unchanged.
				if (colnum >= 0 && colnum < LOCAL_KEYS.length) {
					final String key = LOCAL_KEYS[colnum];
					final boolean asc = "asc".equals(oderby);
					Collections.sort(list, new Comparator() {
						public int compare(Object o1, Object o2) {
							// Plain string comparison: "10" sorts before "9", and upper case
							// before lower case.
							int r = Tools.checkNull(((HashMap) o1).get(key)).compareTo(
									Tools.checkNull(((HashMap) o2).get(key)));
							return asc ? r : -r;
						}
					});
				}
			} else {
				ImportContactPanel.isImport = false;
			}
			for (int i = 0; i < list.size(); i++) {
				HashMap contactMap = (HashMap) list.get(i);
				if (contactMap != null) {
					Vector rowDataV = new Vector();
					for (int k = 0; k < LOCAL_KEYS.length; k++) {
						rowDataV.add(contactMap.get(LOCAL_KEYS[k]));
					}
					// id and group come last to match the two extra header entries.
					rowDataV.add(contactMap.get("id"));
					rowDataV.add(contactMap.get("group"));
					retTableModel.addRow(rowDataV);
				}
			}
		} catch (Exception e) {
			// On any failure the error is logged and the model built so far is returned, possibly
			// headers only.
			log.info(e.getMessage());
			e.printStackTrace();
		}
		return retTableModel;
	}

	/**
	 * 表头单击：按该列重新排序当前节点的联系人
	 */
	public void tab_mouseClicked(MouseEvent e) {
		PhoneBookPanel p = getPanel();
		// Maps the clicked view column to its model index, which is what LOCAL_KEYS and the sort
		// methods use.
		int viewCol = p.boxTable.getColumnModel().getColumnIndexAtX(e.getX());
		if (viewCol < 0) {
			return;
		}
		p.colnum = p.boxTable.convertColumnIndexToModel(viewCol);
		TreePath path = AppFrame.telBoolDefaultTreePath;
		if (path == null) {
			return;
		}
		String info = TextUtil.converseRTLPhoneBookNode(path.getLastPathComponent().toString());
		String con = p.field.getText();
		if (isLocalPath(path)) {
			// Copies the panel's direction in first, so the flip inside getContactTabModelBySort
			// continues from what was last shown.
			oderby = p.oderby;
			p.defaultTableModel = getContactTabModelBySort(p.colnum, info, con, p);
			setTableModel(p, true);
		} else if (isDevicePath(path)) {
			TeleManageDevice device = new TeleManageDevice();
			device.oderby = p.oderby;
			p.defaultTableModel = device.getContactTabModelBySort(p.colnum, con, p);
			setTableModel(p, false);
		} else {
			TeleManageSim sim = new TeleManageSim();
			sim.oderby = p.oderby;
			p.defaultTableModel = sim.getContactTabModelBySort(p.colnum, con, p);
			setTableModel(p, false);
		}
		// The new model drops the selection, so the details text and the buttons are reset as for
		// zero rows.
		p.boxInfoArea.setText(lb.getOperation_4_Norecord());
		tabContactReleased_freshButton(p, 0);
	}

	/**
	 * 设置表格模型并隐藏id（本地还有group）列
	 */
	private void setTableModel(PhoneBookPanel p, boolean local) {
		p.boxTable.setModel(p.defaultTableModel);
		// Columns are removed from the view only; the model keeps them, which getSelectedContact
		// relies on. JTable.getColumn throws when no column has that identifier, so group is
		// removed only for local tables.
		p.boxTable.getColumnModel().removeColumn(p.boxTable.getColumn("id"));
		if (local) {
			p.boxTable.getColumnModel().removeColumn(p.boxTable.getColumn("group"));
		}
		p.boxTable.getTableHeader().setReorderingAllowed(false);
		p.defaultTableModel.fireTableDataChanged();
	}

	/**
	 * 表格中鼠标释放：刷新按钮、菜单和联系人详细信息
	 */
	public void tabContactReleased(MouseEvent e) {
		PhoneBookPanel p = getPanel();
		tabContactReleased_freshButton(p, p.boxTable.getSelectedRows().length);
		setBoxInfoArea();
	}

	/**
	 * 按选中的行数设置按钮和右键菜单是否可用
	 */
	public void tabContactReleased_freshButton(PhoneBookPanel p, int rows) {
		// Call and send actions also need a current device type and the service flag; edit, delete
		// and export need only a selection.
		boolean device = !"".equals(MutiDeviceService.getCurrentDeviceType()) && PublicConfig.serviceFlag;
		p.editContactButton.setEnabled(rows == 1);
		p.menuItemEditContact.setEnabled(rows == 1);
		p.delContactButton.setEnabled(rows > 0);
		p.menuItemDeleteContact.setEnabled(rows > 0);
		p.menuItemExportSelect.setEnabled(rows > 0);
		p.callContactButton.setEnabled(device && rows == 1);
		p.menuItemCallContact.setEnabled(device && rows == 1);
		p.sendButton.setEnabled(device && rows > 0);
		p.sendSms.setEnabled(device && rows > 0);
		p.menuItem51.setEnabled(device && rows > 0);
		p.sendTelBook.setEnabled(device && rows == 1);
		p.menuItem52.setEnabled(device && rows == 1);
		// Removing a contact is offered only for rows shown under a local group.
		p.menuItemRemoveContact.setEnabled(rows > 0 && p.treeSelectLeaf
				&& isLocalPath(AppFrame.telBoolDefaultTreePath));
	}

	/**
	 * 表格下方空白处单击：取消选择
	 */
	public void contactClicked(MouseEvent e) {
		PhoneBookPanel p = getPanel();
		p.boxTable.clearSelection();
		tabContactReleased_freshButton(p, 0);
	}

	/**
	 * 显示选中联系人的详细信息
	 */
	public void setBoxInfoArea() {
		teleManageLocal.setBoxInfoArea(getPanel());
	}

	/**
	 * 显示本地电话簿的联系人（树模型重建后）
	 */
	public void freshUI(TreePath localPath, DefaultMutableTreeNode localNode) {
		PhoneBookPanel p = getPanel();
		// Resets the state to the local root before the table is rebuilt, so later actions treat
		// the selection as the local root.
		p.treeSelectLeaf = false;
		AppFrame.telBoolDefaultTreePath = localPath;
		p.nodeName = localNode.toString();
		p.defaultTableModel = teleManageLocal.getContactTabModelByLocalRoot("root/local", "");
		setTableModel(p, true);
		p.boxInfoArea.setText(lb.getOperation_4_Norecord());
		tabContactReleased_freshButton(p, 0);
	}

	/**
	 * 搜索框获得焦点
	 */
	public void setFieldFocus() {
		getPanel().field.requestFocus();
	}

	/**
	 * 电话簿界面背景色
	 */
	public void setBackGround(PhoneBookPanel p) {
		p.tree.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		p.boxTable.setBackground(Color.WHITE);
		p.boxInfoArea.setBackground(Color.WHITE);
	}

	/**
	 * 电话簿界面字体
	 */
	public void setFont(PhoneBookPanel p) {
		Font font = Tools.setFont();
		p.tree.setFont(font);
		p.boxTable.setFont(font);
		p.boxTable.getTableHeader().setFont(font);
		p.boxInfoArea.setFont(font);
		p.field.setFont(font);
	}

	/**
	 * 分隔条颜色
	 */
	public void setSplitPaneDividerColor(JSplitPane splitPane, final Color color) {
		// Fills the whole divider with the color first, then lets the default painting draw on top
		// of it.
		splitPane.setUI(new BasicSplitPaneUI() {
			public BasicSplitPaneDivider createDefaultDivider() {
				return new BasicSplitPaneDivider(this) {
					public void paint(Graphics g) {
						g.setColor(color);
						g.fillRect(0, 0, getWidth(), getHeight());
						super.paint(g);
					}
				};
			}
		});
	}

	/*************************** 电话簿树 ***************************/

	/**
	 * 树上鼠标释放：正在编辑分组名时结束编辑；否则选中所点的节点，显示其联系人，右键弹出菜单
	 */
	public void tree_mousePressed(MouseEvent e) {
		PhoneBookPanel p = getPanel();
		// While a group name is being edited, a click only ends the edit; the node under the mouse
		// is not selected.
		if (PhoneBookPanel.isNewGroup || PhoneBookPanel.isUpdateGroup) {
			mousePresse();
			return;
		}
		TreePath path = p.tree.getPathForLocation(e.getX(), e.getY());
		if (path == null) {
			return;
		}
		selectTreePath(p, path);
		// BUTTON3 is checked as well, because isPopupTrigger is true on press on some platforms
		// and on release on others.
		if (e.isPopupTrigger() || e.getButton() == MouseEvent.BUTTON3) {
			showTreePopup(p, e);
		}
	}

	/**
	 * 树节点的右键菜单
	 */
	public void tree_menuItem_mousePressed(MouseEvent e) {
		showTreePopup(getPanel(), e);
	}

	private void showTreePopup(PhoneBookPanel p, MouseEvent e) {
		TreePath path = AppFrame.telBoolDefaultTreePath;
		// menuItem41 and menuItem42 are enabled only when a server exists and pinStateFlag
		// contains the current PIN status.
		boolean pinReady = MutiDeviceService.curServer != null
				&& TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag);
		p.menuItem41.setEnabled(pinReady);
		p.menuItem42.setEnabled(pinReady);
		// A local group gets popupMenu2. Every other node gets popupMenu1, where treeAdd is
		// enabled only under the local book.
		if (isLocalPath(path) && p.treeSelectLeaf) {
			p.popupMenu2.show(e.getComponent(), e.getX(), e.getY());
		} else {
			p.treeAdd.setEnabled(isLocalPath(path));
			p.popupMenu1.show(e.getComponent(), e.getX(), e.getY());
		}
	}

	/**
	 * 选中树节点并显示它的联系人
	 */
	private void selectTreePath(PhoneBookPanel p, TreePath path) {
		// The search text and the details area are cleared before the node is reloaded.
		p.field.setText("");
		p.boxInfoArea.setText(lb.getOperation_4_Norecord());
		p.tree.setSelectionPath(path);
		AppFrame.telBoolDefaultTreePath = path;
		p.nodeName = path.getLastPathComponent().toString();
		// 根节点隐藏，本地电话簿下的分组在第三层
		p.treeSelectLeaf = isLocalPath(path) && path.getPathCount() > 2;
		p.groupType = isLocalPath(path) ? "local" : "";
		// Switches editing off so that a plain selection cannot start renaming a node.
		p.editor.setCellEditable(false);
		p.tree.setEditable(false);
		HashMap map = new HashMap();
		map.put("panel", p);
		map.put("id", null);
		if (isLocalPath(path)) {
			teleManageLocal.freshContact(map);
		} else if (isDevicePath(path)) {
			new TeleManageDevice().freshContact(map);
		} else {
			new TeleManageSim().freshContact(map);
		}
		tabContactReleased_freshButton(p, 0);
	}

	/**
	 * 选中节点的图标（由TelTreeCellRenderer按选中状态绘制）
	 */
	public void setTreePicture(TreePath path, JTree tree, PhoneBookPanel p) {
		tree.setSelectionPath(path);
		tree.repaint();
	}

	/**
	 * 树上按键：Enter结束分组名编辑
	 */
	public void tree_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER && (PhoneBookPanel.isNewGroup || PhoneBookPanel.isUpdateGroup)) {
			mousePresse();
		}
	}

	/**
	 * 树上松开方向键：显示新选中节点的联系人
	 */
	public void tree_keyReleased(KeyEvent e) {
		int key = e.getKeyCode();
		// Only navigation keys reload; Enter is handled in tree_keyPressed.
		if (key == KeyEvent.VK_UP || key == KeyEvent.VK_DOWN || key == KeyEvent.VK_HOME || key == KeyEvent.VK_END) {
			PhoneBookPanel p = getPanel();
			TreePath path = p.tree.getSelectionPath();
			if (path != null && !PhoneBookPanel.isNewGroup && !PhoneBookPanel.isUpdateGroup) {
				selectTreePath(p, path);
			}
		}
	}

	/**
	 * 分组菜单“删除分组”上按Enter
	 */
	public void treeItemDel_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			PhoneBookPanel p = getPanel();
			// Builds the ActionEvent by hand, with the menu item as source and its localized label
			// as the command.
			p.treeItem_actionPerformed(new ActionEvent(p.treeItemDel, ActionEvent.ACTION_PERFORMED,
					lb.getOperation_4_Local_MouseRighKeytMenu_DeleteGroup()));
		}
	}

	/**
	 * 分组菜单“重命名分组”上按Enter
	 */
	public void treeItemEdit_keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			PhoneBookPanel p = getPanel();
			p.treeItem_actionPerformed(new ActionEvent(p.treeItemEdit, ActionEvent.ACTION_PERFORMED,
					lb.getOperation_4_Local_MouseRighKeytMenu_RenameGroup()));
		}
	}

	/**
	 * 结束分组名的编辑（新建或重命名），以输入框中的名称保存
	 */
	public void mousePresse() {
		PhoneBookPanel p = getPanel();
		// Stopping the editor first ends the edit; the saved name is then taken from
		// textField.temp.
		if (p.tree.isEditing()) {
			p.tree.stopEditing();
		}
		if (PhoneBookPanel.isNewGroup) {
			saveNewGroup(p, p.textField.temp);
		} else if (PhoneBookPanel.isUpdateGroup) {
			saveGroupName(p, p.textField.temp);
		}
	}

	public void tree_mousePressed_newGroup(PhoneBookPanel p, String updateCount, DefaultMutableTreeNode dotTreeNode,
			TreePath treepath, String destGroup) {
		saveNewGroup(p, destGroup);
	}

	public void tree_mousePressed_editGroup(PhoneBookPanel p, String conGroup, String updateCount,
			DefaultMutableTreeNode dotTreeNode, TreePath treepath, String destGroup) {
		saveGroupName(p, destGroup);
	}

	public void mousePressed_editGroup(PhoneBookPanel p, String conGroup, String updateCount,
			DefaultMutableTreeNode newNode, TreePath treepath, String destGroup) {
		saveGroupName(p, destGroup);
	}

	/**
	 * 新建分组：空名删除该空分组，重名提示，否则以该名保存
	 */
	private void saveNewGroup(PhoneBookPanel p, String destGroup) {
		DefaultMutableTreeNode newNode;
		// An empty name and a duplicate name both delete the empty placeholder group and fall back
		// to the local root, labelled with the local total such as label(12). Only the duplicate
		// case shows a warning.
		if (destGroup == null || "".equals(destGroup)) {
			teleManageLocal.deleteXmlEmptyGroupByPrompt();
			newNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "(" + teleManageLocal.getLocalTotal() + ")");
		} else if (teleManageLocal.isEqualsGroups(destGroup)) {
			teleManageLocal.deleteXmlEmptyGroupByPrompt();
			newNode = new DefaultMutableTreeNode(lb.getOperation_3_Local() + "(" + teleManageLocal.getLocalTotal() + ")");
			PinPrompt.showConfirmDialog(p, lb.getPrompt_exists_group(), "", 2);
		} else {
			teleManageLocal.updateGroup("", destGroup);
			newNode = new DefaultMutableTreeNode(destGroup + "(0)");
			// Registers an empty contact list under the new name so that lookups by group find it
			// before any contact is added.
			PhoneBookPanel.localGroupContact.put(destGroup, new ArrayList());
		}
		PhoneBookPanel.isNewGroup = false;
		// Leaf state is inferred from the node label: the fallback root starts with the local
		// label followed by "(", a new group's label does not.
		p.treeSelectLeaf = !newNode.toString().startsWith(lb.getOperation_3_Local() + "(");
		teleManageLocal.freshLocalTree(p, new TreePath(newNode.getPath()), p.tree);
		HashMap map = new HashMap();
		map.put("panel", p);
		map.put("id", null);
		teleManageLocal.freshContact(map);
	}

	/**
	 * 重命名分组：AppFrame.telBoolDefaultTreePath为正在编辑的分组
	 */
	private void saveGroupName(PhoneBookPanel p, String destGroup) {
		// Cleared first so that every early return still leaves rename mode.
		PhoneBookPanel.isUpdateGroup = false;
		TreePath path = AppFrame.telBoolDefaultTreePath;
		String srcGroup = p.strpreUpdateNode == null ? "" : TextUtil.converseRTLPhoneBookNode(p.strpreUpdateNode);
		// Nothing is saved for an empty or unchanged name, or when the path is not a local group
		// (count 2 or less); the tree is only redrawn.
		if (destGroup == null || "".equals(destGroup) || destGroup.equals(srcGroup) || path == null
				|| !isLocalPath(path) || path.getPathCount() <= 2) {
			teleManageLocal.freshLocalTree(p, path, p.tree);
			return;
		}
		// A name already in use shows a warning and redraws without renaming.
		if (teleManageLocal.isEqualsGroups(destGroup)) {
			PinPrompt.showConfirmDialog(p, lb.getPrompt_exists_group(), "", 2);
			teleManageLocal.freshLocalTree(p, path, p.tree);
			return;
		}
		HashMap map = new HashMap();
		map.put("treePath", path);
		map.put("localNode", new DefaultMutableTreeNode(destGroup));
		map.put("panel", p);
		TelFactory.getTelFactory().getILocalGroupInterImpl().upateGroup(map);
		// 表格按分组名从localGroupContact取联系人：改名后重新读取，再刷新表格
		PhoneBookPanel.localGroupContact = teleManageLocal.getLocalGroupContact();
		HashMap fresh = new HashMap();
		fresh.put("panel", p);
		fresh.put("id", null);
		teleManageLocal.freshContact(fresh);
	}

	/*************************** 导入、拖放的字段对应 ***************************/

	/**
	 * 字段对应表（列0为目标字段，列1为来源字段）中号码字段（行1手机、行2办公、行3家庭）
	 * 对应到了姓名、电子邮件或备注字段时为真
	 */
	private boolean[] getNumberFieldErrors(JTable centerTable) {
		// Indexed by table row, so err[1] to err[3] stand for mobile, office and home; err[0] is
		// never set.
		boolean[] err = new boolean[4];
		// Source names are matched against both the localized labels and the plain field names.
		String[] textFields = { lb.getOperation_4_Name(), lb.getOperation_4_EmailAddress(), lb.getOperation_4_Remarks(),
				"name", "email", "remark" };
		// Stops at the table's row count, so a table with fewer rows checks fewer fields.
		for (int row = 1; row <= 3 && row < centerTable.getRowCount(); row++) {
			String target = Tools.checkNull(centerTable.getValueAt(row, 0));
			String source = Tools.checkNull(centerTable.getValueAt(row, 1)).trim();
			// Rows with no target or no source are skipped, so a number field left unmapped is not
			// an error.
			if ("".equals(target) || "".equals(source)) {
				continue;
			}
			for (int i = 0; i < textFields.length; i++) {
				// Case is ignored; for example, the source "EMAIL" on row 2 sets err[2].
				if (source.equalsIgnoreCase(textFields[i])) {
					err[row] = true;
				}
			}
		}
		return err;
	}

	/**
	 * 检查拖放的字段对应（在DragContactPanel确定时）
	 */
	public void geterrdragpar(JTable centerTable) {
		PhoneBookPanel p = getPanel();
		boolean[] err = getNumberFieldErrors(centerTable);
		p.dragerrmo = err[1];
		p.dragerroff = err[2];
		p.dragerrho = err[3];
	}

	/**
	 * 拖放开始前：字段对应有误时不拖放任何联系人
	 */
	public void geterrdrag() {
		PhoneBookPanel p = getPanel();
		// Combines the three flags, so a single bad mapping blocks the whole drag.
		p.dragerr = p.dragerrmo || p.dragerroff || p.dragerrho;
	}

	/**
	 * 拖放对话框结束：清除字段对应的检查结果
	 */
	public void offerrdrag(JTable centerTable) {
		PhoneBookPanel p = getPanel();
		// Clears only the per-field flags; dragerr keeps its value until geterrdrag runs again.
		p.dragerrmo = false;
		p.dragerroff = false;
		p.dragerrho = false;
	}

	/**
	 * 检查导入的字段对应（在ImportContactPanel确定时）
	 */
	public void geterrimppar(JTable centerTable) {
		PhoneBookPanel p = getPanel();
		boolean[] err = getNumberFieldErrors(centerTable);
		p.imperrmo = err[1];
		p.imperroff = err[2];
		p.imperrho = err[3];
	}

	/**
	 * 导入开始前：字段对应有误时不导入任何行
	 */
	public void geterrimp() {
		PhoneBookPanel p = getPanel();
		p.imperr = p.imperrmo || p.imperroff || p.imperrho;
	}

	/**
	 * 导入对话框结束：清除字段对应的检查结果
	 */
	public void offerrimp(JTable centerTable) {
		PhoneBookPanel p = getPanel();
		// Clears only the per-field flags; imperr keeps its value until geterrimp runs again.
		p.imperrmo = false;
		p.imperroff = false;
		p.imperrho = false;
	}
}
