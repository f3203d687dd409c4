/*
 * Refreshes the phone book panel's contact table from the search field's text, either when a key
 * is released or through a static call. Both paths read the text, disable the per-contact buttons
 * and run a local query. They then choose a table model by the label of the selected tree node:
 * the local root, the SIM root, the device node, or any other node treated as a group. All state
 * lives on the PhoneBookPanel reached through AppFrame.getAppFrameInit(), whose model, table and
 * info area are replaced or updated in place. After a new model is set, helper columns are hidden
 * from view and header reordering is switched off.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.TreePath;

public class contact_query_fieldActionListner extends KeyAdapter 
{
	/**
	 * Does nothing; the search runs on release instead, when the field's text already includes the
	 * typed character.
	 */
	public void keyPressed(KeyEvent e){
		
	}
	
	public void keyTyped(KeyEvent e){
		
	}
	
	/**
	 * Rebuilds the table for the text now in the field, so every keystroke reruns the query and
	 * replaces the model.
	 */
	public void keyReleased(KeyEvent e){
		// Fresh helpers are built on each call, so the sort order set on commMethod or
		// teleManageSim below lasts only for this call.
		TeleManageLocal teleManageLocal = new TeleManageLocal();
		TeleManageSim teleManageSim = new TeleManageSim();
		CommonMethodByTelBook commMethod = new CommonMethodByTelBook();
		TeleManageDevice device = new TeleManageDevice();
		//获取语言资源
		CustomizeInit.getCustomizeBean();
		LanguageBean lan = CustomizeInit.getLanguageBean();
		//获取主界面
		AppFrame frame = AppFrame.getAppFrameInit();
		PhoneBookPanel phoneBookPanel =frame.phoneBookPanel;
		String value = phoneBookPanel.field.getText();
		
		// These buttons act on a selected contact; they are turned off because the table is about
		// to be replaced and no row will stay selected.
		phoneBookPanel.editContactButton.setEnabled(false);
		phoneBookPanel.delContactButton.setEnabled(false);
		phoneBookPanel.sendButton.setEnabled(false);
		phoneBookPanel.callContactButton.setEnabled(false);
		// With no tree node selected the table is left as it is.
		TreePath treepath = phoneBookPanel.tree.getSelectionPath();
		// Runs before the null check below, so the local query happens even when no tree node is
		// selected.
		teleManageLocal.queryContract(phoneBookPanel.nodeName,value);
		if(treepath == null){
			return;
		}
		//正在操作的项目
		String info = treepath.getLastPathComponent().toString();
		//对其中一些文字进行双向判断
		info = TextUtil.converseRTLPhoneBookNode(info);
		
		// Taken only when the label matches the localized local-root text and treeSelectLeaf is
		// false; with the flag true, this label falls through to the last, group branch.
		if(info.equalsIgnoreCase(lan.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
			
			// The order handed on is the reverse of the panel's: panel "asc" gives "desc", and
			// "desc" or any other value gives "asc".
			if(phoneBookPanel.oderby.equals("asc")){
				commMethod.oderby = "desc";
			}else{
				commMethod.oderby = "asc";	
			}
			Tools.logToControl("err", "info======"+info);
			
			// The node label and the search text both go to the sorted query, which also receives
			// the panel itself.
			phoneBookPanel.defaultTableModel = commMethod.getContactTabModelBySort(phoneBookPanel.colnum,info,value,phoneBookPanel);
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			
			// removeColumn only drops the column from the view's column model; the id and group
			// values stay in the table model. getColumn throws if no column has that identifier,
			// and these two calls sit outside the try.
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
			// Any exception, such as a flag list shorter than six entries or a header that is not
			// found, skips the remaining removals without notice.
			try{
				// Flags 0 to 5 of PhoneBookCustomize stand, in order, for name, mobile, office,
				// home, email and remarks, and "1" hides that column. For example, flags
				// 0,1,0,0,1,0 hide mobile and email. Columns are looked up by their localized
				// header text, so the headers must match the LanguageBean strings.
				if("1".equals(PublicConfig.PhoneBookCustomize.get(0).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_Name()));//姓名
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(1).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_MobileNumber()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(2).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_OfficeNumber()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(3).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_HomeNumber()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(4).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_EmailAddress()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(5).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_Remarks()));
				}
			}catch (Exception e2) {
				
			}	
			
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			// Notifies listeners once the column setup on the new model is finished.
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}
		else if(info.equalsIgnoreCase(lan.getOperation_3_Sim()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
			// Same reversal as the local branch, but set on teleManageSim.
			if(phoneBookPanel.oderby.equals("asc")){
				teleManageSim.oderby = "desc";
			}else{
				teleManageSim.oderby = "asc";	
			}
			Tools.logToControl("err", "info======"+info);
			// No node label is passed here, unlike the local and group queries.
			phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModelBySort(phoneBookPanel.colnum,value,phoneBookPanel);
			
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			// Only id is hidden for SIM contacts; no customizable columns are removed.
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}else if(info.equalsIgnoreCase(lan.getOperation_3_Device())){
			// Neither treeSelectLeaf nor the sort order is consulted here; the device model comes
			// from the fixed path "root/device" plus the search text.
			phoneBookPanel.defaultTableModel=device.getContactTabModel("root/device",value);
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}else{//同步手机 中按一级组查询
			
			// Reached by every other label, including the local or SIM root when treeSelectLeaf is
			// true; it sorts like the local branch but hides no customizable columns.
			if(phoneBookPanel.oderby.equals("asc")){
				commMethod.oderby = "desc";
			}else{
				commMethod.oderby = "asc";	
			}
			Tools.logToControl("err", "info======"+info);
			
			phoneBookPanel.defaultTableModel = commMethod.getContactTabModelBySort(phoneBookPanel.colnum,info,value,phoneBookPanel);
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			//隐藏id和group列
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}
		// Runs after whichever branch was taken, on top of the notification each branch already
		// sent.
		phoneBookPanel.defaultTableModel.fireTableDataChanged();
		// Afterwards the detail area always shows the localized no-record text, whatever the query
		// found, in step with the disabled buttons, since no contact is selected.
		phoneBookPanel.boxInfoArea.setText(lan.getOperation_4_Norecord());
		phoneBookPanel.boxInfoArea.updateUI();
	}
	//按当前查询条件重新加载联系人列表
	public static void reloadTelphone(){
		// Repeats keyReleased step for step, for callers that have no key event. The one
		// difference is the missing final fireTableDataChanged, so keep both copies in step when
		// changing either.
		TeleManageLocal teleManageLocal = new TeleManageLocal();
		TeleManageSim teleManageSim = new TeleManageSim();
		CommonMethodByTelBook commMethod = new CommonMethodByTelBook();
		TeleManageDevice device = new TeleManageDevice();
		//获取语言资源
		CustomizeInit.getCustomizeBean();
		LanguageBean lan = CustomizeInit.getLanguageBean();
		//获取主界面
		AppFrame frame = AppFrame.getAppFrameInit();
		PhoneBookPanel phoneBookPanel =frame.phoneBookPanel;
		String value = phoneBookPanel.field.getText();
		
		phoneBookPanel.editContactButton.setEnabled(false);
		phoneBookPanel.delContactButton.setEnabled(false);
		phoneBookPanel.sendButton.setEnabled(false);
		phoneBookPanel.callContactButton.setEnabled(false);
		// As in the listener, a null selection path ends the call after the local query, leaving
		// the table untouched.
		TreePath treepath = phoneBookPanel.tree.getSelectionPath();
		teleManageLocal.queryContract(phoneBookPanel.nodeName,value);
		if(treepath == null){
			return;
		}
		//正在操作的项目
		String info = treepath.getLastPathComponent().toString();
		//对其中一些文字进行双向判断
		info = TextUtil.converseRTLPhoneBookNode(info);
		
		if(info.equalsIgnoreCase(lan.getOperation_3_Local()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
			
			// Same reversal rule as above: panel "asc" becomes "desc", and anything else becomes
			// "asc".
			if(phoneBookPanel.oderby.equals("asc")){
				commMethod.oderby = "desc";
			}else{
				commMethod.oderby = "asc";	
			}
			Tools.logToControl("err", "info======"+info);
			
			phoneBookPanel.defaultTableModel = commMethod.getContactTabModelBySort(phoneBookPanel.colnum,info,value,phoneBookPanel);
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
			// Same six column flags as in keyReleased; an exception here also silently skips the
			// remaining removals.
			try{
				if("1".equals(PublicConfig.PhoneBookCustomize.get(0).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_Name()));//姓名
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(1).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_MobileNumber()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(2).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_OfficeNumber()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(3).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_HomeNumber()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(4).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_EmailAddress()));
				}
				if("1".equals(PublicConfig.PhoneBookCustomize.get(5).toString())){
					phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn(lan.getOperation_4_Remarks()));
				}
			}catch (Exception e2) {
				
			}	
			
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}
		else if(info.equalsIgnoreCase(lan.getOperation_3_Sim()) && !AppFrame.getAppFrameInit().phoneBookPanel.treeSelectLeaf){
			if(phoneBookPanel.oderby.equals("asc")){
				teleManageSim.oderby = "desc";
			}else{
				teleManageSim.oderby = "asc";	
			}
			Tools.logToControl("err", "info======"+info);
			// The SIM query again receives the search text and the panel, but no node label.
			phoneBookPanel.defaultTableModel = teleManageSim.getContactTabModelBySort(phoneBookPanel.colnum,value,phoneBookPanel);
			
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}else if(info.equalsIgnoreCase(lan.getOperation_3_Device())){
			// The device model is neither sorted nor gated by treeSelectLeaf, matching the
			// listener's device branch.
			phoneBookPanel.defaultTableModel=device.getContactTabModel("root/device",value);
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}else{//同步手机 中按一级组查询
			
			// The fallback group branch for any other label, including the local or SIM root when
			// treeSelectLeaf is true.
			if(phoneBookPanel.oderby.equals("asc")){
				commMethod.oderby = "desc";
			}else{
				commMethod.oderby = "asc";	
			}
			Tools.logToControl("err", "info======"+info);
			
			phoneBookPanel.defaultTableModel = commMethod.getContactTabModelBySort(phoneBookPanel.colnum,info,value,phoneBookPanel);
			phoneBookPanel.boxTable.setModel(phoneBookPanel.defaultTableModel);
			//隐藏id和group列
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("id"));
			phoneBookPanel.boxTable.getColumnModel().removeColumn(phoneBookPanel.boxTable.getColumn("group"));
			phoneBookPanel.boxTable.getTableHeader().setReorderingAllowed(false);
			phoneBookPanel.defaultTableModel.fireTableDataChanged();
		}
		// Without the listener's extra notification, the model was last notified inside the branch
		// that ran.
		phoneBookPanel.boxInfoArea.setText(lan.getOperation_4_Norecord());
		phoneBookPanel.boxInfoArea.updateUI();
	}
}
