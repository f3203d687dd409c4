/*
 * Dispatches the main frame's toolbar and menu actions by comparing the action command string. For
 * most panel commands it first selects the matching radio menu item found through
 * Tools.getMenuItem. It then returns early if the frame's flag says that panel is already showing.
 * Otherwise it calls the frame's panel-switch method and marks the pressed button as selected.
 * Several branches queue a Runnable on the event thread that pauses 300 ms and then calls updateUI
 * on the new panel's trees and sub-panels. The shared state is the frame's panel flags and the
 * static SmsConfigInfo fields.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.ussd.SmsUSSDDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDJPanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Listener shared by the frame's buttons; apart from the frame reference it only keeps the last
 * radio menu item it selected.
 */
class AppFrame_jButton_actionAdapter implements ActionListener {
    /**
     * Frame whose panels, buttons and flags most branches read and write.
     */
    private AppFrame                 adaptee;

    /**
     * Reassigned in each branch that syncs the menu and only used right after; it carries nothing
     * between clicks that matters.
     */
    private JRadioButtonMenuItem radioMenuItem = null;
    /**
     * <p>
     * Title: 触发Button点击事件
     * </p>
     * <p>
     * Description: 触发Button点击事件
     * </p>
     */
    AppFrame_jButton_actionAdapter(AppFrame adaptee) {
        // Stored as given; a null frame fails only when a branch first dereferences it.
        this.adaptee = adaptee;
    }
    
    /**
     * Tests the command against fixed strings in order and runs only the first match; an unmatched
     * command does nothing, and a null command throws NullPointerException at the first equals
     * call.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("connect")) { // 联结管理
        	// Any exception here, such as a ClassCastException when the found object is not a
        	// JRadioButtonMenuItem, is swallowed so the menu sync never blocks the panel switch.
        	try {
        		Object obj_connect = Tools.getMenuItem("operation_1");
    			if (obj_connect != null) {
    				radioMenuItem = (JRadioButtonMenuItem) obj_connect;
    				radioMenuItem.setSelected(true);
    			}
        	} catch (Exception ee) {
        	}
            // Placed after the menu sync, so clicking the active panel's button still selects its
            // menu item but does not rebuild the panel.
            if (this.adaptee.conPanelFlag)
				return;
            this.adaptee.connManage_actionPerformed();
            // The static flag is set false by the connect, flow and phone branches and true only
            // by the sms branch.
            SmsConfigInfo.smsPanelFlag = false;
            // When the skin type is not "skin_custom_enable" (case ignored), selection is drawn as
            // a lowered bevel on this button with null borders on the other seven; with the custom
            // skin the frame's setButtonSelected handles it.
            if (!SkinCustomVariable.skin_type
                    .equalsIgnoreCase("skin_custom_enable"))
            {
                // Border painting must be re-enabled because the record branch turns it off for
                // this button, and without it the bevel would stay invisible.
                this.adaptee.netButton.setBorderPainted(true);
                this.adaptee.netButton.setBorder(BorderFactory.createLoweredBevelBorder());
                this.adaptee.statButton.setBorder(null);
                this.adaptee.smsButton.setBorder(null);
                this.adaptee.phoneButton.setBorder(null);
                this.adaptee.ussdButton.setBorder(null);
                this.adaptee.callButton.setBorder(null);
                this.adaptee.callLogButton.setBorder(null);
                this.adaptee.recordButton.setBorder(null);
            } else {
                this.adaptee.setButtonSelected(this.adaptee.netButton);
            }
        } else if (e.getActionCommand().equals("flow")) {// 流量统计
        	try {
        		Object obj_flow = Tools.getMenuItem("operation_2");
    			if (obj_flow != null) {
    				radioMenuItem = (JRadioButtonMenuItem) obj_flow;
    				radioMenuItem.setSelected(true);
    			}
        	} catch (Exception ee) {
        	}
        	 // Same guard as the connect branch, using the statistics flag.
        	 if (this.adaptee.statPanelFlag)
 				return;
            this.adaptee.flowmeterManage_actionPerformed();
            SmsConfigInfo.smsPanelFlag = false;
            if (!SkinCustomVariable.skin_type
                    .equalsIgnoreCase("skin_custom_enable"))
            {
                this.adaptee.statButton.setBorderPainted(true);
                this.adaptee.statButton.setBorder(BorderFactory.createLoweredBevelBorder());
                this.adaptee.netButton.setBorder(null);
                this.adaptee.smsButton.setBorder(null);
                this.adaptee.phoneButton.setBorder(null);
                this.adaptee.ussdButton.setBorder(null);
                this.adaptee.callButton.setBorder(null);
                this.adaptee.callLogButton.setBorder(null);
                this.adaptee.recordButton.setBorder(null);
            } else {
                this.adaptee.setButtonSelected(this.adaptee.statButton);
            }
            // invokeLater runs this after pending events; the sleep then holds the event thread
            // for 300 ms before updateUI re-applies the look and feel to whichever trees and panel
            // exist.
            SwingUtilities.invokeLater(new Runnable() {
            	public void run()
            	{
            		try
            		{
            			// On interruption the trace is printed and the refresh still runs.
            			Thread.sleep(300);
            		}
            		catch(InterruptedException e)
            		{
            			e.printStackTrace();
            		}
                    if (adaptee.connectTree != null) {
                        adaptee.connectTree.updateUI();
                    }
                    if (adaptee.connectTree2 != null) {
                    	adaptee.connectTree2.updateUI();
                    }
                    if (adaptee.textPanel != null) {
                        adaptee.textPanel.updateUI();
                    }
            	}
            });
        } else if (e.getActionCommand().equals("sms")) { // 短消息
        	try {
        		Object obj_sms = Tools.getMenuItem("operation_3");
    			if (obj_sms != null) {
    				radioMenuItem = (JRadioButtonMenuItem) obj_sms;
    				radioMenuItem.setSelected(true);
    			}
        	} catch (Exception ee) {
        	}
        	// This is the frame's own sms flag, separate from the static
        	// SmsConfigInfo.smsPanelFlag set just below.
        	if(this.adaptee.smsPanelFlag)
        		return;
            this.adaptee.smsManage_actionPerformed();
            SmsConfigInfo.smsPanelFlag = true;
            // The six tooltips are reloaded from the localized strings in lb each time the SMS
            // panel is opened.
            this.adaptee.smsPanel.newSmsButton.setToolTipText(this.adaptee.lb
                    .getOperation_3_MouseRighKeytMenu_New_Button());
            this.adaptee.smsPanel.delSmsButton.setToolTipText(this.adaptee.lb
                    .getOperation_3_MouseRighKeytMenu_Delete_Button());
            this.adaptee.smsPanel.sendSmsButton.setToolTipText(this.adaptee.lb
                    .getOperation_3_MouseRighKeytMenu_Send_Button());
            this.adaptee.smsPanel.replySmsButton.setToolTipText(this.adaptee.lb
                    .getOperation_3_MouseRighKeytMenu_Reply_Button());
            this.adaptee.smsPanel.forwardSmsButton.setToolTipText(this.adaptee.lb
                    .getOperation_3_MouseRighKeytMenu_Forward_Button());
            this.adaptee.smsPanel.searchSmsButton.setToolTipText(this.adaptee.lb
                    .getOperation_3_MouseRighKeytMenu_Search());

            this.adaptee.clickSmsButton();
            this.adaptee.smsPanel.updateUI();
            DefaultMutableTreeNode selectionNodes;

            // Requires a selected node in the SMS tree: getLastSelectedPathComponent returns null
            // when nothing is selected, and toString would then throw.
            selectionNodes = (DefaultMutableTreeNode) this.adaptee.smsPanel.smsTree
                    .getLastSelectedPathComponent();
            // The node name is stored before the table refresh call that follows it.
            SmsConfigInfo.treeNodeName = selectionNodes.toString();
            Tools.flashSmsTableContent();
            // Exactly one of the six panel flags ends up true; recordPanelFlag is not touched
            // here.
            adaptee.conPanelFlag = false;
            adaptee.statPanelFlag = false;
            adaptee.smsPanelFlag = true;
            adaptee.phoPanelFlag = false;
            adaptee.callPanelFlag = false;
            adaptee.calllogPanelFlag = false;
           
            // Same deferred refresh pattern, applied to the SMS panel, its tree scroll pane, right
            // panel and tree.
            SwingUtilities.invokeLater(new Runnable(){
            	public void run()
            	{
            		try
            		{
            			Thread.sleep(300);
            		}
            		catch(InterruptedException e)
            		{
            			e.printStackTrace();
            		}
                    if(adaptee.smsPanel!=null){
                        adaptee.smsPanel.updateUI();
                    }
                    if(adaptee.smsPanel.treeScrollPanel!=null){
                        adaptee.smsPanel.treeScrollPanel.updateUI();
                    }
                    if(adaptee.smsPanel.smsRightPanel!=null){
                        adaptee.smsPanel.smsRightPanel.updateUI();
                    }
                    if(adaptee.smsPanel.smsTree!=null){
                        adaptee.smsPanel.smsTree.updateUI();
                    }
            	}
            });
        } else if (e.getActionCommand().equals("phone")) {// 电话簿
        	try {
        		Object obj_phone = Tools.getMenuItem("operation_4");
    			if (obj_phone != null) {
    				radioMenuItem = (JRadioButtonMenuItem) obj_phone;
    				radioMenuItem.setSelected(true);
    			}
        	} catch (Exception ee) {
        	}
        	if (this.adaptee.phoPanelFlag)
				return;
            this.adaptee.phoneManage_actionPerformed();
            SmsConfigInfo.smsPanelFlag = false;
            if (!SkinCustomVariable.skin_type
                    .equalsIgnoreCase("skin_custom_enable"))
            {
                this.adaptee.phoneButton.setBorderPainted(true);
                this.adaptee.phoneButton.setBorder(BorderFactory.createLoweredBevelBorder());
                this.adaptee.smsButton.setBorder(null);
                this.adaptee.netButton.setBorder(null);
                this.adaptee.statButton.setBorder(null);
                this.adaptee.ussdButton.setBorder(null);
                this.adaptee.callButton.setBorder(null);
                this.adaptee.callLogButton.setBorder(null);
                this.adaptee.recordButton.setBorder(null);
            } else {
                this.adaptee.setButtonSelected(this.adaptee.phoneButton);
            }
        
            // Deferred refresh of the phone book tree and right panel, after the same 300 ms
            // pause.
            SwingUtilities.invokeLater(new Runnable() {
            	public void run()
            	{
            		try
            		{
            			Thread.sleep(300);
            		}
            		catch(InterruptedException e)
            		{
            			e.printStackTrace();
            		}
                    if (adaptee.phoneBookPanel.tree != null) {
                    	adaptee.phoneBookPanel.tree.updateUI();
                    }
                    if (adaptee.phoneBookPanel.phoneBookRightPanel != null) {
                    	adaptee.phoneBookPanel.phoneBookRightPanel.updateUI();
                    }
            	}
            });
        }else if(e.getActionCommand().equals("call")){//通话
        	try {
    			// No null check here: a missing or non-radio item throws, and the catch below
    			// ignores it.
    			Object callHandle_obj_phone = Tools.getMenuItem("call_Info");
    			radioMenuItem = (JRadioButtonMenuItem) callHandle_obj_phone;
    			radioMenuItem.setSelected(true);
    		} catch (Exception ee) {
    		}
           try {
				// The switch runs only when the call panel is not already showing; unlike most
				// panel branches, this one changes no button borders.
				if(!this.adaptee.callPanelFlag){
				 	this.adaptee.callManage_actionPerformed();
				 	this.adaptee.clickCallButton();
				}
			} catch (Exception ee) {
				ee.printStackTrace();
			}
        }else if(e.getActionCommand().equals("ussd")){
        	// A value of 0 selects the embedded USSD panel; any other value opens an SmsUSSDDialog
        	// for this frame instead.
        	if(PublicConfig.Sms_Ussd == 0){
	        	try {
	 			Object obj_phone = Tools.getMenuItem("Ussd");
					if (obj_phone != null) {
						radioMenuItem = (JRadioButtonMenuItem) obj_phone;
						radioMenuItem.setSelected(true);
					}
	         	} catch (Exception ee) {
	         	}
	         	try {
						// The panel switches only when nodeValueFlag equals the string "1";
						// otherwise the click just selects the menu item.
						if("1".equals(USSDStaticVariable.nodeValueFlag)){
							this.adaptee.ussdManage_actionPerformed();
							// Puts keyboard focus in the static USSD command combo box right after
							// the panel is shown.
							USSDJPanel.USSD_COMMAND_COMBOBOX.grabFocus();
							if (!SkinCustomVariable.skin_type
									.equalsIgnoreCase("skin_custom_enable"))
							{
								this.adaptee.ussdButton.setBorderPainted(true);
								this.adaptee.ussdButton.setBorder(BorderFactory.createLoweredBevelBorder());
								this.adaptee.smsButton.setBorder(null);
								this.adaptee.netButton.setBorder(null);
								this.adaptee.statButton.setBorder(null);
								this.adaptee.phoneButton.setBorder(null);
								this.adaptee.callButton.setBorder(null);
								this.adaptee.callLogButton.setBorder(null);
								this.adaptee.recordButton.setBorder(null);
							} else {
								this.adaptee.setButtonSelected(this.adaptee.ussdButton);
							}
		
							// All six flags are cleared, so after USSD any other panel button
							// passes its already-showing guard.
							adaptee.conPanelFlag = false;
							adaptee.statPanelFlag = false;
							adaptee.smsPanelFlag = false;
							adaptee.phoPanelFlag = false;
							adaptee.callPanelFlag = false;
							adaptee.calllogPanelFlag = false;
						}
							
				} catch (Exception ee) {
					ee.printStackTrace();
				}
        	}else{
        		new SmsUSSDDialog(this.adaptee);
        	}
        } else if (e.getActionCommand().equals("calllog")) {// 通话记录
			try {
				// Same unchecked lookup as the call branch; failures are ignored.
				Object calllogHandle_obj_phone = Tools.getMenuItem("call_Log");
				radioMenuItem = (JRadioButtonMenuItem) calllogHandle_obj_phone;
				radioMenuItem.setSelected(true);
			} catch (Exception ee) {
			}
			try {
				  // Switches, highlights and refreshes only when the call log panel is not already
				  // showing; exceptions are printed and the handler returns normally.
				  if(!this.adaptee.calllogPanelFlag){
					this.adaptee.calllogManage_actionPerformed();
					if (!SkinCustomVariable.skin_type
							.equalsIgnoreCase("skin_custom_enable"))
					{
						this.adaptee.callLogButton.setBorderPainted(true);
						this.adaptee.callLogButton.setBorder(BorderFactory.createLoweredBevelBorder());
						this.adaptee.smsButton.setBorder(null);
						this.adaptee.netButton.setBorder(null);
						this.adaptee.statButton.setBorder(null);
						this.adaptee.ussdButton.setBorder(null);
						this.adaptee.phoneButton.setBorder(null);
						this.adaptee.callButton.setBorder(null);
						this.adaptee.recordButton.setBorder(null);
					} else {
						this.adaptee.setButtonSelected(this.adaptee.callLogButton);
					}
					
					SwingUtilities.invokeLater(new Runnable() {
			        	public void run()
			        	{
			        		try
			        		{
			        			Thread.sleep(300);
			        		}
			        		catch(InterruptedException e)
			        		{
			        			e.printStackTrace();
			        		}
			                // logtree is a static field of CallLogContentPanel, so it is reached
			                // without going through the frame.
			                if (CallLogContentPanel.logtree != null) {
			                	CallLogContentPanel.logtree.updateUI();
			                }
			        	}
			        });
				  }
			} catch (Exception ee) {
				ee.printStackTrace();
			}
		} else if (e.getActionCommand().equals("homepage")) {// 上网快捷
            // Delegated to the frame with no menu sync, guard or highlight.
            this.adaptee.homePage_actionPerformed();
        } else if (e.getActionCommand().equals(USSDStaticVariable.STR_COMMON_TOOL)) {
            this.adaptee.commonUssdPop_actionPerformed();
        } else if (e.getActionCommand().equals("postPaid")) {// 后付费
            // Postpaid and prepaid both call the same frame method and differ only in the
            // PublicConfig constant passed.
            this.adaptee
					.preOrpost_actionPerformend(PublicConfig.USSD_POSTPAID);
		} else if (e.getActionCommand().equals("prePaid")) {// 前付费
			this.adaptee
					.preOrpost_actionPerformend(PublicConfig.USSD_PREPAID);
		} else if (e.getActionCommand().equals("record")) {// 联结记录
			// No menu item is synced for this command; only the recordPanelFlag guard applies.
			if(adaptee.recordPanelFlag)
				return;
			
			this.adaptee.connectHistory_actionPerformed();
			if (!SkinCustomVariable.skin_type
					.equalsIgnoreCase("skin_custom_enable")) {
				this.adaptee.recordButton.setBorderPainted(true);
				this.adaptee.recordButton.setBorder(BorderFactory
						.createLoweredBevelBorder());
				this.adaptee.smsButton.setBorder(null);
				this.adaptee.netButton.setBorder(null);
				this.adaptee.statButton.setBorder(null);
				this.adaptee.ussdButton.setBorder(null);
				this.adaptee.callButton.setBorder(null);
				this.adaptee.callLogButton.setBorder(null);
				this.adaptee.phoneButton.setBorder(null);
                
                // Border painting is turned off on the other seven buttons; each of the other
                // highlighting branches turns it back on for its own button before drawing the
                // bevel.
                this.adaptee.smsButton.setBorderPainted(false);
                this.adaptee.netButton.setBorderPainted(false);
                this.adaptee.statButton.setBorderPainted(false);
                this.adaptee.ussdButton.setBorderPainted(false);
                this.adaptee.callButton.setBorderPainted(false);
                this.adaptee.callLogButton.setBorderPainted(false);
                this.adaptee.phoneButton.setBorderPainted(false);
				
			} else {
				this.adaptee.setButtonSelected(this.adaptee.recordButton);
			}
		} else if(e.getActionCommand().equals(">>")){
			// 点击显示隐藏按钮菜单
			AppFrame.getAppFrameInit().toolPanelPopupMenu.show((Component) (e.getSource()), 0, ((JButton) (e.getSource())).getHeight());
		}
    }
    
}
