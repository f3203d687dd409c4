/*
 * Turns toolbar clicks on the main frame into page switches. Each action command string picks a
 * branch that calls one AppFrameAction method on the shared frame and, for most commands, marks
 * that command's toolbar button selected and the others unselected. Most branches first hide the
 * option pane through OptionPanel.paneChange("false"), then switch the panel, then change button
 * states, call updateUI on the tool panel and clear other buttons' borders. The frame's panel
 * flags, the static SmsConfigInfo.smsPanelFlag and USSDStaticVariable.nodeValueFlag are read and
 * written across branches, so the same click can either do nothing or rebuild a page.
 */
package com.huawei.mobilePartner.gui.ui.mainui;

import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.OptionPanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * <p>
 * Description: 主面板事件监听器
 * </p>
 */
public class AppFrame_jButton_actionAdapter implements ActionListener {
	/**
	 * The frame whose buttons, panels and flags every branch reads and writes; it is set once in
	 * the constructor.
	 */
	private AppFrame adaptee;

	/**
	 * 构造方法
	 * 
	 * @param adaptee
	 *            AppFrame
	 */
	public AppFrame_jButton_actionAdapter(AppFrame adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * 监听按钮触发事件
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		// Commands are compared with case-sensitive equals, so "Setting" must keep its capital S;
		// a command matching no branch does nothing.
		if (e.getActionCommand().equals("connect")) {
			// If the connection panel flag is already set, the click returns before any work, so
			// the page is not rebuilt; this branch never sets the flag itself.
			if (adaptee.conPanelFlag) {
				return;
			}
			//进入首页之前，取消语言设置信息添加框的显示状态
			OptionPanel.getOptionPanel().paneChange("false");
			
			// A new AppFrameAction wrapping the same frame is made for each click; it holds no
			// state between clicks in this class.
			AppFrameAction appFrameAction = new AppFrameAction(adaptee);
			appFrameAction.connManage_actionPerformed();

			// 改变菜单栏的图片

			SmsConfigInfo.smsPanelFlag = false;

			// Exactly one of the eight toolbar buttons ends up selected; updateUI then refreshes
			// the tool panel so the new states show.
			adaptee.netButton.setButtonSelected();
			adaptee.statButton.setButtonUnSelected();
			adaptee.smsButton.setButtonUnSelected();
			adaptee.ussdButton.setButtonUnSelected();
			adaptee.callButton.setButtonUnSelected();
			adaptee.callLogButton.setButtonUnSelected();
			adaptee.settingButton.setButtonUnSelected();
			adaptee.helpButton.setButtonUnSelected();
			adaptee.toolPanel.updateUI();

			// Borders are cleared on the other buttons only; the net button's border is left as
			// is.
			adaptee.smsButton.setBorder(null);
			adaptee.statButton.setBorder(null);
			adaptee.helpButton.setBorder(null);
			adaptee.settingButton.setBorder(null);
			adaptee.ussdButton.setBorder(null);

		} else if (e.getActionCommand().equals("flow")) {
			// Same early return as for the connection page, guarded by the statistics flag
			// instead.
			if (adaptee.statPanelFlag) {
				return;
			}
			//进入统计页面之前，取消语言设置信息添加框的显示状态
			OptionPanel.getOptionPanel().paneChange("false");
			
				AppFrameAction appFrameAction = new AppFrameAction(adaptee);
				appFrameAction.flowmeterManage_actionPerformed();
				// Leaving the SMS page clears the static SMS flag, as the connection branch does.
				SmsConfigInfo.smsPanelFlag = false;

				adaptee.netButton.setButtonUnSelected();
				adaptee.statButton.setButtonSelected();
				adaptee.smsButton.setButtonUnSelected();
				adaptee.ussdButton.setButtonUnSelected();
				adaptee.callButton.setButtonUnSelected();
				adaptee.callLogButton.setButtonUnSelected();
				adaptee.settingButton.setButtonUnSelected();
				adaptee.helpButton.setButtonUnSelected();
				adaptee.toolPanel.updateUI();

				adaptee.smsButton.setBorder(null);
				adaptee.netButton.setBorder(null);
				adaptee.helpButton.setBorder(null);
				adaptee.settingButton.setBorder(null);
				adaptee.ussdButton.setBorder(null);

		} else if (e.getActionCommand().equals("sms")) {
			// A repeat click returns here, because this branch sets smsPanelFlag to true further
			// down.
			if (adaptee.smsPanelFlag) {
				return;
			}
			//进入短信页面之前，取消语言设置信息添加框的显示状态
			OptionPanel.getOptionPanel().paneChange("false");

			AppFrameAction appFrameAction = new AppFrameAction(adaptee);
			appFrameAction.smsManage_actionPerformed();
			// Only this branch sets the static SMS flag to true; the connection and statistics
			// branches set it back to false, and the others leave it alone.
			SmsConfigInfo.smsPanelFlag = true;

			// Tooltips on the SMS panel buttons are set again on each entry from the strings
			// adaptee.lb returns.
			adaptee.smsPanel.newSmsButton.setToolTipText(adaptee.lb
					.getOperation_3_MouseRighKeytMenu_New_Button());
			adaptee.smsPanel.delSmsButton.setToolTipText(adaptee.lb
					.getOperation_3_MouseRighKeytMenu_Delete_Button());
			adaptee.smsPanel.sendSmsButton.setToolTipText(adaptee.lb
					.getOperation_3_MouseRighKeytMenu_Send_Button());
			adaptee.smsPanel.edtSmsButton.setToolTipText(adaptee.lb
					.getOperation_3_TextMessageEditdraft());
			adaptee.smsPanel.replySmsButton.setToolTipText(adaptee.lb
					.getOperation_3_MouseRighKeytMenu_Reply_Button());
			adaptee.smsPanel.forwardSmsButton.setToolTipText(adaptee.lb
					.getOperation_3_MouseRighKeytMenu_Forward_Button());
			adaptee.smsPanel.searchSmsButton.setToolTipText(adaptee.lb
					.getOperation_3_MouseRighKeytMenu_Search());

			// A second AppFrameAction is made for clickSmsButton after the panel switch and
			// tooltips.
			appFrameAction = new AppFrameAction(adaptee);

			appFrameAction.clickSmsButton();

			// The table is refreshed before the tree's selected node is read, and that node's text
			// is then stored in SmsConfigInfo.treeNodeName.
			Tools.flashSmsTableContent();
			DefaultMutableTreeNode selectionNodes = (DefaultMutableTreeNode) adaptee.smsPanel.smsTree
					.getLastSelectedPathComponent();// 获取节点

			SmsConfigInfo.treeNodeName = selectionNodes.toString();

			// Every panel flag is cleared except the SMS one, so other pages pass their
			// early-return checks while the SMS page blocks a second entry.
			adaptee.conPanelFlag = false;
			adaptee.statPanelFlag = false;
			adaptee.smsPanelFlag = true;
			adaptee.phoPanelFlag = false;
			adaptee.callPanelFlag = false;
			adaptee.calllogPanelFlag = false;
			adaptee.helpPanelFlag = false;

			adaptee.netButton.setButtonUnSelected();
			adaptee.statButton.setButtonUnSelected();
			adaptee.smsButton.setButtonSelected();
			adaptee.ussdButton.setButtonUnSelected();
			adaptee.helpButton.setButtonUnSelected();
			adaptee.callButton.setButtonUnSelected();
			adaptee.callLogButton.setButtonUnSelected();
			adaptee.settingButton.setButtonUnSelected();
			adaptee.toolPanel.updateUI();
			adaptee.netButton.setBorder(null);
			adaptee.statButton.setBorder(null);
			adaptee.helpButton.setBorder(null);
			adaptee.settingButton.setBorder(null);
			adaptee.ussdButton.setBorder(null);


		} else if (e.getActionCommand().equals("ussd")) {
			OptionPanel.getOptionPanel().paneChange("false");
			try {
				// "1" and "3" switch to the USSD panel, "2" changes only buttons and flags, and
				// any other value, null included, returns with nothing changed.
				if ("1".equals(USSDStaticVariable.nodeValueFlag)) {
					AppFrameAction appFrameAction = new AppFrameAction(
							adaptee);
					appFrameAction.ussdManage_actionPerformed();
				} else if ("2".equals(USSDStaticVariable.nodeValueFlag)) {
					// no panel change needed, only the buttons are updated
				} else if ("3".equals(USSDStaticVariable.nodeValueFlag)) {
					AppFrameAction appFrameAction = new AppFrameAction(
							adaptee);
					appFrameAction.ussdManage_actionPerformed();
				} else {
					return;
				}

				adaptee.netButton.setButtonUnSelected();
				adaptee.statButton.setButtonUnSelected();
				adaptee.smsButton.setButtonUnSelected();
				adaptee.ussdButton.setButtonSelected();
				adaptee.callButton.setButtonUnSelected();
				adaptee.callLogButton.setButtonUnSelected();
				adaptee.settingButton.setButtonUnSelected();
				adaptee.helpButton.setButtonUnSelected();
				adaptee.toolPanel.updateUI();

				adaptee.smsButton.setBorder(null);
				adaptee.netButton.setBorder(null);
				adaptee.statButton.setBorder(null);
				adaptee.helpButton.setBorder(null);
				adaptee.settingButton.setBorder(null);
				// All panel flags are cleared, so the next click on the connection, statistics or
				// SMS button rebuilds that page.
				adaptee.conPanelFlag = false;
				adaptee.statPanelFlag = false;
				adaptee.smsPanelFlag = false;
				adaptee.phoPanelFlag = false;
				adaptee.callPanelFlag = false;
				adaptee.calllogPanelFlag = false;
				adaptee.helpPanelFlag = false;
			} catch (Exception e1) {
				// An exception is only printed, so buttons and flags may be left half updated.
				e1.printStackTrace();
			}

		} else if (e.getActionCommand().equals("Setting")) {
			try {
			
				// This branch has no flag guard and does not hide the option pane first; it clears
				// only phoPanelFlag.
				AppFrameAction appFrameAction = new AppFrameAction(adaptee);

				appFrameAction.settingManage_actionPerformed();

				adaptee.phoPanelFlag = false;

					adaptee.settingButton.setButtonSelected();
					adaptee.helpButton.setButtonUnSelected();
					adaptee.netButton.setButtonUnSelected();
					adaptee.statButton.setButtonUnSelected();
					adaptee.smsButton.setButtonUnSelected();
					adaptee.ussdButton.setButtonUnSelected();
					adaptee.callButton.setButtonUnSelected();
					adaptee.callLogButton.setButtonUnSelected();
					adaptee.toolPanel.updateUI();

					adaptee.smsButton.setBorder(null);
					adaptee.netButton.setBorder(null);
					adaptee.statButton.setBorder(null);
					adaptee.helpButton.setBorder(null);
					adaptee.ussdButton.setBorder(null);
					/**
					 * fresh send SMS panel
					 */
					new Thread(
							new Runnable() {
								// freshOptionField runs on a new thread started after the button
								// updates, so actionPerformed returns without waiting and that
								// work happens off the Swing event thread.
								@Override
								public void run() {
									SimMessageSendServer
											.freshOptionField();
								}
							}).start();
				
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		} else if (e.getActionCommand().equals("homepage")) {
			OptionPanel.getOptionPanel().paneChange("false");
			
			AppFrameAction appFrameAction = new AppFrameAction(adaptee);
			// The home page branch changes no button states or panel flags.
			appFrameAction.homePage_actionPerformed();
		} else if (e.getActionCommand().equals("toolhelp")) {
			OptionPanel.getOptionPanel().paneChange("false");
			
			AppFrameAction appFrameAction = new AppFrameAction(adaptee);
			appFrameAction.helpManage_actionPerformed();

			// Only six buttons are updated here; the call and call-log buttons keep their previous
			// state.
			adaptee.helpButton.setButtonSelected();
			adaptee.settingButton.setButtonUnSelected();
			adaptee.netButton.setButtonUnSelected();
			adaptee.statButton.setButtonUnSelected();
			adaptee.smsButton.setButtonUnSelected();
			adaptee.ussdButton.setButtonUnSelected();
			adaptee.toolPanel.updateUI();

			adaptee.smsButton.setBorder(null);
			adaptee.netButton.setBorder(null);
			adaptee.statButton.setBorder(null);
			adaptee.ussdButton.setBorder(null);
			adaptee.settingButton.setBorder(null);
		}

	}
}
