/*
 * Refreshes the phone book table each time a key is released in the panel's search field, and
 * reloadTelphone does the same refresh as a static call with no key event. Both read the search
 * text and the selected tree node from the PhoneBookPanel held by the AppFrame singleton. They
 * pick a loader by comparing the node label with labels from the language bean, install the
 * returned model on boxTable, hide the id column (and group for some loaders), and then show the
 * no-record text. keyPressed and keyTyped are empty, so only key release does any work.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.TreePath;

public class contact_query_fieldActionListner extends KeyAdapter {
	public void keyPressed(KeyEvent emt) {
	}

	/**
	 * Runs on every key release, so each character typed or deleted rebuilds the table; every
	 * loader object below is created anew for each call.
	 */
	public void keyReleased(KeyEvent emt) {

		TeleManageLocal bl = new TeleManageLocal();// 本地电话簿对象
		TeleManageSim sim= new TeleManageSim();
		CommonMethodByTelBook commonMethodTel=new CommonMethodByTelBook();
      	// The customize bean is fetched but its result is discarded; only the language bean
      	// returned next is used, for the node labels and the no-record text.
      	CustomizeInit.getCustomizeBean();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		TeleManageDevice TeleManage =new TeleManageDevice();

		// 获取主界面实例
		AppFrame AppFrame = com.huawei.mobilePartner.gui.ui.AppFrame
				.getAppFrameInit();
		// 获得电话簿窗口面板对象
		PhoneBookPanel phoneBookPanel = AppFrame.phoneBookPanel;
		// 查询信息输入框获得输入信息
		String lenghPuk = phoneBookPanel.field.getText();

		// 禁止编辑，删除，发送，呼叫按钮
		phoneBookPanel.editContactButton.setEnabled(false);
		phoneBookPanel.delContactButton.setEnabled(false);
		phoneBookPanel.sendButton.setEnabled(false);
		phoneBookPanel.callContactButton.setEnabled(false);
		
	       
			// 获得树节点
			TreePath treepath = phoneBookPanel.tree.getSelectionPath();
			// This local query runs whatever node is selected. With no tree node selected the
			// table is left as it is.
			bl.queryContract(phoneBookPanel.nodeName,lenghPuk);
			// The buttons are already disabled at this point, so an early return leaves them
			// disabled and skips the no-record text at the end.
			if (treepath == null) {
				return;
			}
			// 获得选中的树节点名称
			String info = treepath.getLastPathComponent().toString();
			
			// The label goes through TextUtil.converseRTLPhoneBookNode before any comparison, so
			// every equalsIgnoreCase test below sees the converted text, not the raw node string.
			info = TextUtil.converseRTLPhoneBookNode(info);
			
			// 如果选中树节点为"本地",则显示本地电话簿信息
			if (info.equalsIgnoreCase(lb.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
				// This branch runs only when the label matches the Local label ignoring case and
				// treeSelectLeaf is false; otherwise a Local node falls through to the final else.
				// The request gets the opposite of the panel's oderby: panel "asc" gives "desc",
				// and any other value gives "asc".
				if(phoneBookPanel.oderby.equals("asc"))
				{
					commonMethodTel.oderby="desc";
				}
				else
				{
					commonMethodTel.oderby="asc"; 
				}
				
			   System.err.println("info======"+info);
				// The loader receives the sort column colnum, the node label, the search text and
				// the panel itself, and its model replaces the panel's defaultTableModel, so later
				// readers of that field see the new rows.
				phoneBookPanel.defaultTableModel = commonMethodTel.getContactTabModelBySort(phoneBookPanel.colnum, info,lenghPuk,phoneBookPanel);

				// 设置表格模型
				phoneBookPanel.boxTable.setModel(
						phoneBookPanel.defaultTableModel);

				// 设置表格属性,删除ID,和组行
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
				// Like the id removal above, this hides the column only in the view's column model
				// while the model keeps the group values; getColumn throws
				// IllegalArgumentException if no column has that identifier.
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(
								phoneBookPanel.boxTable.getColumn("group"));
					
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
				phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
			} else if (info.equalsIgnoreCase(lb.getOperation_3_Sim()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {// 如果选中树节点为"SIM卡",则显示SIM卡信息
				// The SIM branch has the same guard and order inversion as Local, but the order
				// goes to the TeleManageSim instance and the loader is not given the node label.
				if(phoneBookPanel.oderby.equals("asc"))
				{
					sim.oderby="desc";
				}
				else
				{
					sim.oderby="asc"; 
				}
				
				   System.err.println("info======"+info);
					// SIM models lose only the id column; no group column is removed for them.
					phoneBookPanel.defaultTableModel = sim.getContactTabModelBySort(phoneBookPanel.colnum,lenghPuk,phoneBookPanel);

					// 设置表格模型
					phoneBookPanel.boxTable.setModel(
							phoneBookPanel.defaultTableModel);

					// 设置表格属性,删除ID行
					phoneBookPanel.boxTable
							.getColumnModel()
							.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
				
					phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
					phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
				
			}

			else if (info.equalsIgnoreCase(lb.getOperation_3_Device())) {// 如果选中树节点为"设备",则显示设备信息
			       
							
							// This branch has no treeSelectLeaf check and queries the fixed path
							// "root/device" with the search text, without colnum or oderby.
							phoneBookPanel.defaultTableModel = TeleManage.getContactTabModel("root/device",lenghPuk);

							// 设置表格模型
							phoneBookPanel.boxTable.setModel(
									phoneBookPanel.defaultTableModel);

							// 设置表格属性,删除ID行
							phoneBookPanel.boxTable
									.getColumnModel()
									.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
							phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
							phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
					
					 
							
			}

			// 如果树节点为"所有组",则显示其组内信息
			else {
				// Any other label lands here, including the Local or SIM label when treeSelectLeaf
				// is true. It is loaded through CommonMethodByTelBook with the label itself and
				// the same inverted order as the Local branch.
				if(phoneBookPanel.oderby.equals("asc"))
				{
					commonMethodTel.oderby="desc";
				}
				else
				{
					commonMethodTel.oderby="asc"; 
				}
				
			    System.err.println("info======"+info);
                 
				phoneBookPanel.defaultTableModel = commonMethodTel
								.getContactTabModelBySort(phoneBookPanel.colnum, info,lenghPuk,phoneBookPanel);

				// 设置表格模型
				phoneBookPanel.boxTable.setModel(
						phoneBookPanel.defaultTableModel);

				// 设置表格属性,删除ID,和组行
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(
								phoneBookPanel.boxTable.getColumn("group"));
					
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
				phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
			}
		
     
		// Every branch reaches this point, so the no-record text is written after any refresh,
		// whatever rows the new model holds; updateUI then reapplies the look and feel to the info
		// area.
		phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
		phoneBookPanel.boxInfoArea.updateUI();

	}

	/*
	 * 重新载入电话本
	 */
	public static void reloadTelphone() {
		// Static twin of keyReleased with the same steps, for callers that must rebuild the table
		// from the current search text and tree selection; the AppFrame singleton must already
		// hold its phoneBookPanel.
		TeleManageLocal bl = new TeleManageLocal();// 本地电话簿对象
		TeleManageSim sim= new TeleManageSim();
		CommonMethodByTelBook commonMethodTel=new CommonMethodByTelBook();
      	CustomizeInit.getCustomizeBean();
		LanguageBean lb = CustomizeInit.getLanguageBean();
		TeleManageDevice TeleManage =new TeleManageDevice();

		// 获取主界面实例
		AppFrame AppFrame = com.huawei.mobilePartner.gui.ui.AppFrame
				.getAppFrameInit();
		// 获得电话簿窗口面板对象
		PhoneBookPanel phoneBookPanel = AppFrame.phoneBookPanel;
		// 查询信息输入框获得输入信息
		String lenghPuk = phoneBookPanel.field.getText();

		// 禁止编辑，删除，发送，呼叫按钮
		phoneBookPanel.editContactButton.setEnabled(false);
		phoneBookPanel.delContactButton.setEnabled(false);
		phoneBookPanel.sendButton.setEnabled(false);
		phoneBookPanel.callContactButton.setEnabled(false);
		
	       
			// 获得树节点
			TreePath treepath = phoneBookPanel.tree.getSelectionPath();
			bl.queryContract(phoneBookPanel.nodeName,lenghPuk);
			if (treepath == null) {
				return;
			}
			// 获得选中的树节点名称
			String info = treepath.getLastPathComponent().toString();
			
			info = TextUtil.converseRTLPhoneBookNode(info);
			
			// 如果选中树节点为"本地",则显示本地电话簿信息
			if (info.equalsIgnoreCase(lb.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {
				if(phoneBookPanel.oderby.equals("asc"))
				{
					commonMethodTel.oderby="desc";
				}
				else
				{
					commonMethodTel.oderby="asc"; 
				}
				
			   System.err.println("info======"+info);
				phoneBookPanel.defaultTableModel = commonMethodTel.getContactTabModelBySort(phoneBookPanel.colnum, info,lenghPuk,phoneBookPanel);

				// 设置表格模型
				phoneBookPanel.boxTable.setModel(
						phoneBookPanel.defaultTableModel);

				// 设置表格属性,删除ID,和组行
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(
								phoneBookPanel.boxTable.getColumn("group"));
					
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
				phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
			} else if (info.equalsIgnoreCase(lb.getOperation_3_Sim()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf) {// 如果选中树节点为"SIM卡",则显示SIM卡信息
				if(phoneBookPanel.oderby.equals("asc"))
				{
					sim.oderby="desc";
				}
				else
				{
					sim.oderby="asc"; 
				}
				
				   System.err.println("info======"+info);
					phoneBookPanel.defaultTableModel = sim.getContactTabModelBySort(phoneBookPanel.colnum,lenghPuk,phoneBookPanel);

					// 设置表格模型
					phoneBookPanel.boxTable.setModel(
							phoneBookPanel.defaultTableModel);

					// 设置表格属性,删除ID行
					phoneBookPanel.boxTable
							.getColumnModel()
							.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
				
					phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
					phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
				
			}

			else if (info.equalsIgnoreCase(lb.getOperation_3_Device())) {// 如果选中树节点为"设备",则显示设备信息
			       
							
							phoneBookPanel.defaultTableModel = TeleManage.getContactTabModel("root/device",lenghPuk);

							// 设置表格模型
							phoneBookPanel.boxTable.setModel(
									phoneBookPanel.defaultTableModel);

							// 设置表格属性,删除ID行
							phoneBookPanel.boxTable
									.getColumnModel()
									.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
							phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
							phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
					
					 
							
			}

			// 如果树节点为"所有组",则显示其组内信息
			else {
				if(phoneBookPanel.oderby.equals("asc"))
				{
					commonMethodTel.oderby="desc";
				}
				else
				{
					commonMethodTel.oderby="asc"; 
				}
				
			    System.err.println("info======"+info);
                 
				phoneBookPanel.defaultTableModel = commonMethodTel
								.getContactTabModelBySort(phoneBookPanel.colnum, info,lenghPuk,phoneBookPanel);

				// 设置表格模型
				phoneBookPanel.boxTable.setModel(
						phoneBookPanel.defaultTableModel);

				// 设置表格属性,删除ID,和组行
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(phoneBookPanel.boxTable.getColumn("id"));
				phoneBookPanel.boxTable
						.getColumnModel()
						.removeColumn(
								phoneBookPanel.boxTable.getColumn("group"));
					
				phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);// 使表格列顺序不可调
				phoneBookPanel.defaultTableModel.fireTableDataChanged(); // 更新表格数据
			}
		
     
		phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
		phoneBookPanel.boxInfoArea.updateUI();

		
	}

	public void keyTyped(KeyEvent emt) {
	}
}
