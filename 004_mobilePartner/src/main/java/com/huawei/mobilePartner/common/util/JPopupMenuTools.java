/*
 * Builds the right-click menu for the SMS message table. Twelve command items get labels and
 * colors from the language and customize beans and are laid out with separators. Each is enabled
 * or disabled from global device, SIM and tree-node state plus the panel's table selection, then
 * bound to a command that acts on the owning SmsContentPanel. All of this happens inside
 * getPopupMenu, which reads static fields of PublicConfig, SmsConfigInfo, MutiDeviceService and
 * SmsTreeSelectionListener, so those must be set before the menu is requested.
 */
package com.huawei.mobilePartner.common.util;

import com.huawei.mobilePartner.business.sms.smsmenu.CommandMenu;
import com.huawei.mobilePartner.business.sms.smsmenu.createsmsmenu.CreateSms;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.BatchDeleteSms;
import com.huawei.mobilePartner.business.sms.smsmenu.deletesmsmenu.DeleteAllSms;
import com.huawei.mobilePartner.business.sms.smsmenu.editsmsmenu.EditSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.BackSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CallSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveAllSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.MoveSelectSimToLocal;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SavePhone;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.SendSms;
import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.TransmitSms;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SearchActionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

public class JPopupMenuTools {
	
	/**
	 * Both beans are fetched once at construction and read again on every getPopupMenu call for
	 * colors and labels.
	 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    private LanguageBean lb = CustomizeInit.getLanguageBean();

	JPopupMenu mnuDisplay = new JPopupMenu();
	
	/**
	 * The items are created with the instance, and the enable rules only switch some of them in
	 * each case. An item that no rule touches keeps its prior state.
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
	CommandMenu mnuMoveToLocal = new CommandMenu();
	CommandMenu mnuMoveAllToLocal = new CommandMenu();
	
	private SmsContentPanel smsCon = null;
	
	/**
	 * The panel must be an SmsContentPanel, or this cast throws ClassCastException. Its table, row
	 * data and toolbar buttons are read and changed later.
	 */
	public JPopupMenuTools(JPanel con) {
		this.smsCon = (SmsContentPanel) con;
		
	}

	/**
	 * Labels come from the language bean, and every item, plus the menu itself, gets the
	 * customized default background. The menu is fixed at 150 by 350 pixels however many items are
	 * shown.
	 */
	public void setPopupMenuContent() {
		mnuDisplay.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuDisplay.setOpaque(true);
		mnuDisplay.setPreferredSize(new Dimension(150, 350));
		mnuCreate.setText(lb.getOperation_3_MouseRighKeytMenu_New()); 
		mnuCreate.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuEdit.setText(lb.getOperation_3_MouseRighKeytMenu_Edit());
		mnuEdit.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuSend.setText(lb.getOperation_3_MouseRighKeytMenu_Send());
		mnuSend.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuReply.setText(lb.getOperation_3_MouseRighKeytMenu_Reply());
		mnuReply.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuForward.setText(lb.getOperation_3_MouseRighKeytMenu_Forward());
		mnuForward.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuCall.setText(lb.getCallInfo());
		mnuCall.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuSaveNumber.setText(lb.getOperation_3_MouseRighKeytMenu_SaveNumber());
		mnuSaveNumber.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuDelete.setText(lb.getOperation_3_MouseRighKeytMenu_Delete()); 
		mnuDelete.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuDeleteAll.setText(lb.getOperation_3_MouseRighKeytMenu_DeleteAll());
		mnuDeleteAll.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuSearch.setText(lb.getOperation_3_MouseRighKeytMenu_Search());
		mnuSearch.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuMoveToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveToLocal());
		mnuMoveToLocal.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		mnuMoveAllToLocal.setText(lb.getOperation_3_MouseRighKeytMenu_MoveAllToLocal());
		mnuMoveAllToLocal.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		
	}

	/**
	 * Each item gets a plain 12-point font; a null name makes java.awt.Font use its default
	 * family.
	 */
	public void setFont(){
		mnuCreate.setFont(new Font(null, Font.PLAIN, 12));
		mnuEdit.setFont(new Font(null, Font.PLAIN, 12));
		mnuSend.setFont(new Font(null, Font.PLAIN, 12));
		mnuReply.setFont(new Font(null, Font.PLAIN, 12));
		mnuForward.setFont(new Font(null, Font.PLAIN, 12));
		mnuCall.setFont(new Font(null, Font.PLAIN, 12));
		mnuSaveNumber.setFont(new Font(null, Font.PLAIN, 12));
		mnuDelete.setFont(new Font(null, Font.PLAIN, 12));
		mnuDeleteAll.setFont(new Font(null, Font.PLAIN, 12));
		mnuSearch.setFont(new Font(null, Font.PLAIN, 12));
		mnuMoveToLocal.setFont(new Font(null, Font.PLAIN, 12));
		mnuMoveAllToLocal.setFont(new Font(null, Font.PLAIN, 12));
		
		
	}
	
	/**
	 * Call this once per instance, because each call adds new separators and registers another
	 * listener on every item. The enable rules below run in a fixed order and later blocks
	 * overwrite earlier ones, so reordering them changes the result.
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
		// Call is placed in the menu only when call support is loaded, but its enabled state is
		// still set below.
		if (AppFrame.getAppFrameInit().isLoadCall()) {
		    mnuDisplay.add(mnuCall);
		}
		mnuDisplay.addSeparator();
		mnuDisplay.add(mnuSaveNumber);
		mnuDisplay.addSeparator();
		mnuDisplay.add(mnuDelete);
		mnuDisplay.add(mnuDeleteAll);
		mnuDisplay.addSeparator();
		mnuDisplay.add(mnuSearch);
		mnuDisplay.addSeparator();
		mnuDisplay.add(mnuMoveToLocal);
		mnuDisplay.add(mnuMoveAllToLocal);
				
		// Edit is enabled only when draftFlag is set and exactly one row is selected.
		if(SmsTreeSelectionListener.draftFlag){
			if(smsCon.boxTable.getSelectedRows().length == 1){
				mnuEdit.setEnabled(true);
			}else{
				mnuEdit.setEnabled(false);
			}
		}else{
			mnuEdit.setEnabled(false);
		}
		
		// The return value is not used; this call runs before curServer is read on the next line.
		MutiDeviceService.getCurrentDeviceType();
		// With SIM state "1", no current server, or the service flag off, every send-type and move
		// item is disabled. Save Number stays as it was only for a single selected row. Create,
		// Delete, Delete All and Search are not touched, and all later rules, including the PIN
		// check, run only in the else branch.
		if (("1".equals(PublicConfig.simLockState) || MutiDeviceService.curServer == null) 
				|| (!PublicConfig.serviceFlag)) {
			if (smsCon.boxTable.getSelectedRows().length == 1) {
				mnuSend.setEnabled(false);
				mnuReply.setEnabled(false);
				mnuForward.setEnabled(false);
				mnuCall.setEnabled(false);
				mnuMoveToLocal.setEnabled(false);
				mnuMoveAllToLocal.setEnabled(false);
			} else {
				mnuSend.setEnabled(false);
				mnuReply.setEnabled(false);
				mnuForward.setEnabled(false);
				mnuCall.setEnabled(false);
				mnuMoveToLocal.setEnabled(false);
				mnuMoveAllToLocal.setEnabled(false);
				mnuSaveNumber.setEnabled(false);
			}
		} else {
			// simMenuListValue is parsed as an int at each test and must be numeric. At 5 or below
			// with one row selected, Reply and both moves go off and Forward stays on only at
			// exactly 5, while Send, Call and Save Number keep their state. Any other selection
			// count disables all of them.
			if (Integer.parseInt(PublicConfig.simMenuListValue) <= 5 
					) {
				if (smsCon.boxTable.getSelectedRows().length == 1) {
					mnuReply.setEnabled(false);
					if(Integer.parseInt(PublicConfig.simMenuListValue) == 5 ) {
						mnuForward.setEnabled(true);
					} else {
						mnuForward.setEnabled(false);
					}
					mnuMoveToLocal.setEnabled(false);
					mnuMoveAllToLocal.setEnabled(false);

				} else {
					mnuSend.setEnabled(false);
					mnuReply.setEnabled(false);
					mnuForward.setEnabled(false);
					mnuCall.setEnabled(false);
					mnuMoveToLocal.setEnabled(false);
					mnuMoveAllToLocal.setEnabled(false);
					mnuSaveNumber.setEnabled(false);
				}						
			} else {
				// Above 5, a single row turns on Reply, Forward and both move items. Other
				// selection counts disable the send-type items and Save Number but leave the moves
				// as they were.
				if(smsCon.boxTable.getSelectedRows().length == 1){
					mnuReply.setEnabled(true);
					mnuForward.setEnabled(true);
					mnuMoveToLocal.setEnabled(true);
					mnuMoveAllToLocal.setEnabled(true);
				} else {
					mnuSend.setEnabled(false);
					mnuReply.setEnabled(false);
					mnuForward.setEnabled(false);
					mnuCall.setEnabled(false);
					mnuSaveNumber.setEnabled(false);
				}
			}								
					// These value checks overwrite the branch above: 4 disables all send-type and
					// move items whatever the selection.
					if (Integer.parseInt(PublicConfig.simMenuListValue) == 4) {
						mnuSend.setEnabled(false);
						mnuReply.setEnabled(false);
						mnuForward.setEnabled(false);
						mnuCall.setEnabled(false);
						mnuMoveToLocal.setEnabled(false);
						mnuMoveAllToLocal.setEnabled(false);
					}
					// At 3, a single row turns Send, Reply, Forward and Call back on, undoing the
					// Reply-off set at 5 or below. So value 3 with one row ends with Reply
					// enabled.
					if (Integer.parseInt(PublicConfig.simMenuListValue) == 3) {
						if (smsCon.boxTable.getSelectedRows().length == 1) {
							mnuSend.setEnabled(true);
							mnuReply.setEnabled(true);
							mnuForward.setEnabled(true);
							mnuCall.setEnabled(true);
						} else {
							mnuSend.setEnabled(false);
							mnuReply.setEnabled(false);
							mnuForward.setEnabled(false);
							mnuCall.setEnabled(false);
							mnuMoveToLocal.setEnabled(false);
							mnuMoveAllToLocal.setEnabled(false);
							mnuSaveNumber.setEnabled(false);
						}
					}
					
					// At 7, Reply and Forward go off even though the above-5 branch enabled them
					// for one row.
					if (Integer.parseInt(PublicConfig.simMenuListValue) == 7) {
						mnuReply.setEnabled(false);
						mnuForward.setEnabled(false);
					}
					
				
					// The tree node name is compared case-insensitively with localized labels, so
					// it must hold the text of the current language. These node branches again
					// overwrite the value checks above.
					if (SmsConfigInfo.treeNodeName.equalsIgnoreCase(lb
							.getOperation_3_Local())) {
						if (smsCon.boxTable.getSelectedRows().length == 1) {
							Vector rowsSms = smsCon.rowContent;
							// The selected row index is used directly as an index into rowContent,
							// whose rows are Vectors. Column 7 holds a code that picks the rule
							// set, and a non-numeric code throws NumberFormatException.
							int i = smsCon.boxTable.getSelectedRow();
							Vector eachrow = (Vector) rowsSms.get(i);
							for (int j = 0; j < eachrow.size(); j++) {
								System.out
										.println("eachrow.get(7).toString()========8888888888888888=========="
												+ eachrow.get(j).toString());
							}
							String treeNodeNum = eachrow.get(7).toString();
							System.out
									.println("treeNodeNum==========treeNodeNum====00000000000000000000000==============="
											+ treeNodeNum);
							// A local message with code 3 allows everything except the moves. Code
							// 4 allows only Call and Save Number, code 2 only Save Number, and any
							// other code allows Send, Call and Save Number.
							if (Integer.valueOf(treeNodeNum) == 3) {
								Tools.logToControl("out","收件箱===========收件箱================="
										+ Integer.valueOf(treeNodeNum));
								mnuSend.setEnabled(true);
								mnuReply.setEnabled(true);
								mnuForward.setEnabled(true);
								mnuCall.setEnabled(true);
								mnuMoveToLocal.setEnabled(false);
								mnuMoveAllToLocal.setEnabled(false);
								mnuSaveNumber.setEnabled(true);
							} else if (Integer.valueOf(treeNodeNum) == 4) {
								System.out.println("/报告箱=============/报告箱================"+ Integer.valueOf(treeNodeNum));
								mnuSend.setEnabled(false);
								mnuReply.setEnabled(false);
								mnuForward.setEnabled(false);
								mnuCall.setEnabled(true);
								mnuMoveToLocal.setEnabled(false);
								mnuMoveAllToLocal.setEnabled(false);
								mnuSaveNumber.setEnabled(true);
							} else if (Integer.valueOf(treeNodeNum) == 2) {
								mnuSend.setEnabled(false);
								mnuReply.setEnabled(false);
								mnuForward.setEnabled(false);
								mnuCall.setEnabled(false);
								mnuMoveToLocal.setEnabled(false);
								mnuMoveAllToLocal.setEnabled(false);
								mnuSaveNumber.setEnabled(true);
							} else {
								System.out.println("发送，草稿，收藏，=============================");
								mnuSend.setEnabled(true);
								mnuReply.setEnabled(false);
								mnuForward.setEnabled(false);
								mnuCall.setEnabled(true);
								mnuMoveToLocal.setEnabled(false);
								mnuMoveAllToLocal.setEnabled(false);
								mnuSaveNumber.setEnabled(true);
							}
						} else {
							// A local node with zero or several rows selected disables all seven
							// send, move and save items.
							mnuSend.setEnabled(false);
							mnuReply.setEnabled(false);
							mnuForward.setEnabled(false);
							mnuCall.setEnabled(false);
							mnuMoveToLocal.setEnabled(false);
							mnuMoveAllToLocal.setEnabled(false);
							mnuSaveNumber.setEnabled(false);
						}
					} else if (SmsConfigInfo.treeNodeName
							.equalsIgnoreCase(lb.getOperation_3_Deleted())) {
						// In the deleted node, only Save Number is enabled, whatever the
						// selection.
						mnuSend.setEnabled(false);
						mnuReply.setEnabled(false);
						mnuForward.setEnabled(false);
						mnuCall.setEnabled(false);
						mnuMoveToLocal.setEnabled(false);
						mnuMoveAllToLocal.setEnabled(false);
						mnuSaveNumber.setEnabled(true);
						
					} else if (SmsConfigInfo.treeNodeName
							.equalsIgnoreCase(lb.getOperation_3_Sim())
							|| SmsConfigInfo.treeNodeName
									.equalsIgnoreCase(lb.getOperation_3_Device())) {
						// For SIM or device messages, a single row enables Send, Call, both moves
						// and Save Number. Reply and Forward are enabled unless column 7 holds 7.
						if (smsCon.boxTable.getSelectedRows().length == 1) {
							System.out.println("发送，草稿，收藏，垃圾==============sim卡或设备选中一行===============");
							Vector rowsSms = smsCon.rowContent;
							int i = smsCon.boxTable.getSelectedRow();
							Vector eachrow = (Vector) rowsSms.get(i);
							String treeNodeNum = eachrow.get(7).toString();
							mnuSend.setEnabled(true);
							if (Integer.valueOf(treeNodeNum) == 7) {
									mnuReply.setEnabled(false);
									mnuForward.setEnabled(false);
							} else {
								mnuReply.setEnabled(true);
								mnuForward.setEnabled(true);
							}
							mnuCall.setEnabled(true);
							mnuMoveToLocal.setEnabled(true);
							mnuMoveAllToLocal.setEnabled(true);
							mnuSaveNumber.setEnabled(true);

						} else {
							System.out.println("发送，草稿，收藏，垃圾==============sim卡或设备选中多行=====else==========");
							// With zero or several rows, the panel's toolbar Send, Call, Reply and
							// Forward buttons are disabled too. Both move items stay enabled, so a
							// multi-row selection can still be moved.
							smsCon.sendSmsButton.setEnabled(false);
							smsCon.callSmsButton.setEnabled(false);
							smsCon.replySmsButton.setEnabled(false);
							smsCon.forwardSmsButton.setEnabled(false);
							mnuSend.setEnabled(false);
							mnuReply.setEnabled(false);
							mnuForward.setEnabled(false);
							mnuCall.setEnabled(false);
							mnuMoveToLocal.setEnabled(true);
							mnuMoveAllToLocal.setEnabled(true);
							mnuSaveNumber.setEnabled(false);
						}
					}
					
					// The last rule: when a server is present and checkContainStr returns false
					// for PinStatus and pinStateFlag, the send-type and move items are disabled
					// over any earlier choice. Save Number keeps its state.
					if(MutiDeviceService.curServer != null && !TextUtil.checkContainStr(PublicConfig.PinStatus,SendSmsDialog.pinStateFlag)){
						mnuSend.setEnabled(false);
						mnuReply.setEnabled(false);
						mnuForward.setEnabled(false);
						mnuCall.setEnabled(false);
						mnuMoveToLocal.setEnabled(false);
						mnuMoveAllToLocal.setEnabled(false);
				}		
		}
		    
			// Commands are attached whatever the enabled state. Each item gets its own command
			// instance holding smsCon and a new ActionExecutant listener.
			mnuCreate.setCommand(new CreateSms(smsCon));
			mnuCreate.addActionListener(new ActionExecutant());
			
			mnuEdit.setCommand(new EditSms(smsCon));
			mnuEdit.addActionListener(new ActionExecutant());
						
			mnuSend.setCommand(new SendSms(smsCon));
			mnuSend.addActionListener(new ActionExecutant());
			
			mnuReply.setCommand(new BackSms(smsCon));
			mnuReply.addActionListener(new ActionExecutant());
			
			mnuForward.setCommand(new TransmitSms(smsCon));
			mnuForward.addActionListener(new ActionExecutant());
			
			mnuCall.setCommand(new CallSms(smsCon));
			mnuCall.addActionListener(new ActionExecutant());
			
			mnuSaveNumber.setCommand(new SavePhone(smsCon));
			mnuSaveNumber.addActionListener(new ActionExecutant());
			
			mnuDelete.setCommand(new BatchDeleteSms(smsCon));
			mnuDelete.addActionListener(new ActionExecutant());
			
			mnuDeleteAll.setCommand(new DeleteAllSms(smsCon));
			mnuDeleteAll.addActionListener(new ActionExecutant());
			
			// Search has no command; its listener is built directly with the panel.
			mnuSearch.addActionListener(new SearchActionListener(smsCon));
			
			mnuMoveToLocal.setCommand(new MoveSelectSimToLocal(smsCon));
			mnuMoveToLocal.addActionListener(new ActionExecutant());
			
			mnuMoveAllToLocal.setCommand(new MoveAllSimToLocal(smsCon));
			mnuMoveAllToLocal.addActionListener(new ActionExecutant());
			
		return mnuDisplay;
	}

}
