/*
 * Routes clicks on the main window's section buttons, keyed by action command, to the matching
 * AppFrame method, then updates button borders and the panel flags kept on the frame. Six of the
 * seven sections first check their own frame flag and return if that section is already showing.
 * USSD has no such guard and instead branches on USSDStaticVariable.nodeValueFlag. The active
 * section's button gets a lowered bevel and the other buttons lose their borders. A null action
 * command throws at the first comparison, and an unknown one falls through with no effect.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.ussd.USSDDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;

/**.
 * 
 *  File description:MainAPP主界面的各按钮事件处理
 *  Package list:
 */
class AppFrame_jButton_actionAdapter  implements ActionListener
{
    // 定义成员属性
    private AppFrame adaptee;  
    
    /**
     * Method:
     * AppFrame_jButton_actionAdapter
     * 构造函数
     * @param adapte AppFrame
     */
    AppFrame_jButton_actionAdapter(AppFrame adapte)
    {
        adaptee = adapte;
    }
    
    /**
     * Method:
     * actionPerformed
     * 按钮事件处理
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e)
    {  
        // 点击连接按钮事件
        if (e.getActionCommand().equals("connect"))
        {
            // 已在连接管理界面,直接返回
            if (adaptee.conPanelFlag)
            {
             // Returning here skips the panel switch and all border work, so a second click on the
             // active section does nothing.
             return;
            }
            
            // 连接管理界面处理
            adaptee.connManage_actionPerformed();
            // 短信管理界面相关标识处理
            SmsConfigInfo.smsPanelFlag = false;
            
            // 连接按钮的边框处理
            adaptee.netButton.setBorderPainted(true);
            // The lowered bevel marks the clicked button as the active section, and the six lines
            // after it drop the borders of the other buttons so only one looks pressed.
            adaptee.netButton.setBorder(
                BorderFactory.createLoweredBevelBorder());
            adaptee.statButton.setBorder(null);
            adaptee.smsButton.setBorder(null);
            adaptee.phoneButton.setBorder(null);
            adaptee.ussdButton.setBorder(null);
            adaptee.callButton.setBorder(null);
            adaptee.callLogButton.setBorder(null);
        }
        else if (e.getActionCommand().equals("flow"))
        {
        	// 已在流量管理界面,直接返回
            if (adaptee.statPanelFlag)
            {  
        		// Same guard as the connection branch, checked against the traffic flag.
        		return;
        	}
        	
        	// 流量管理界面处理
        	adaptee.flowmeterManage_actionPerformed();
        	// 短信管理界面相关标识处理
        	SmsConfigInfo.smsPanelFlag=false;
        	
        	// 流量按钮的边框处理
        	adaptee.statButton.setBorderPainted(true);
			adaptee.statButton.setBorder(BorderFactory.createLoweredBevelBorder());
			adaptee.netButton.setBorder(null);
			adaptee.smsButton.setBorder(null);
			adaptee.phoneButton.setBorder(null);
			adaptee.ussdButton.setBorder(null);
			adaptee.callButton.setBorder(null);
			adaptee.callLogButton.setBorder(null);
        }
        else if (e.getActionCommand().equals("sms"))
        {   	
            // 已在短信管理界面,直接返回
        	if (adaptee.smsPanelFlag)
        	{
        	    return;
        	}
        	
        	// 短信管理界面处理
        	adaptee.smsManage_actionPerformed();;
        	// The static SmsConfigInfo flag is a separate field from adaptee.smsPanelFlag. This
        	// branch sets both to true, while the connection, traffic and phonebook branches set
        	// only the static one to false.
        	SmsConfigInfo.smsPanelFlag=true;
        	
        	// 修改短信界面的按钮提示
        	adaptee.smsPanel.newSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_New_Button());
            // Tooltips are read again from the frame's language bean on every entry into the SMS
            // section; the call button takes its text from getCallInfo instead of an Operation_3
            // getter.
            adaptee.smsPanel.delSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Delete_Button());
            adaptee.smsPanel.sendSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Send_Button());
            adaptee.smsPanel.callSmsButton.setToolTipText(adaptee.lb.getCallInfo());
            adaptee.smsPanel.replySmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Reply_Button());
            adaptee.smsPanel.forwardSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Forward_Button());
            adaptee.smsPanel.searchSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Search());
                
        	adaptee.clickSmsButton();
        	
            // 刷新短信主界面的表格
            Tools.flashSmsTableContent();
                
            // 修改相关标识
            adaptee.conPanelFlag = false;
            // Unlike the connection, traffic and phonebook branches, this one sets all six frame
            // flags itself, leaving only smsPanelFlag true so the guard above stops a repeat
            // click.
            adaptee.statPanelFlag = false;
            adaptee.smsPanelFlag = true;
            adaptee.phoPanelFlag = false;
            adaptee.callPanelFlag = false;
            adaptee.calllogPanelFlag=false;
        }
        else if (e.getActionCommand().equals("phone"))
        {  
            // 已在电话簿管理界面,直接返回
        	if (adaptee.phoPanelFlag)
        	{
        	    return;
        	}
        	
        	// 电话簿管理界面处理
        	adaptee.phoneManage_actionPerformed();
        	// 短信管理界面相关标识处理
        	SmsConfigInfo.smsPanelFlag=false;
        	
        	// 电话簿按钮的边框处理
        	adaptee.phoneButton.setBorderPainted(true);
			adaptee.phoneButton.setBorder(BorderFactory.createLoweredBevelBorder());
			adaptee.smsButton.setBorder(null);
			adaptee.netButton.setBorder(null);
			adaptee.statButton.setBorder(null);
			adaptee.ussdButton.setBorder(null);
			adaptee.callButton.setBorder(null);
			adaptee.callLogButton.setBorder(null);
        }
        else if (e.getActionCommand().equals("call"))
        {
			// The guard sits inside the try, and any exception from the two frame calls is printed
			// and swallowed. This branch changes no borders and leaves SmsConfigInfo.smsPanelFlag
			// as it was.
			try
            {
                // 已在通话管理界面,直接返回
                if (adaptee.callPanelFlag)
                {
                	return;
                }
            	
            	// 通话界面处理
                adaptee.callManage_actionPerformed();
                
                // 呼叫管理界面记录拨号处理
                adaptee.clickCallButton();;
            }
            catch (Exception ee)
            {
            	ee.printStackTrace();
            }
        }
        else if (e.getActionCommand().equals("ussd"))
        {
        	// With the constant on the left, a null mode falls to the else branch instead of
        	// throwing. Modes 1 and 3 both show the USSD section in the main window.
        	try
            {
                // 点击USSD按钮,根据操作模式打开USSD操作画面
                if ("1".equals(USSDStaticVariable.nodeValueFlag))
                {
                    // 模式1,打开USSD管理界面
                    adaptee.ussdManage_actionPerformed();
                }
                else if ("2".equals(USSDStaticVariable.nodeValueFlag))
                {  
                    // 简易模式,调出简易窗口,可以对简易模式的USSD进行操作
                    new USSDDialog(AppFrame.frame);
                }
                else if ("3".equals(USSDStaticVariable.nodeValueFlag))
                {
                	// 模式3,打开USSD管理界面
                    adaptee.ussdManage_actionPerformed();
                } else {
                	// Any other mode, including null or empty, leaves borders and flags untouched.
                	return;
                }
                // USSD按钮的边框处理
                adaptee.ussdButton.setBorderPainted(true);
                // Reached for modes 1, 2 and 3 alike, so the USSD button is marked active even
                // when mode 2 opens a separate dialog. With no guard on this branch, each click in
                // mode 2 builds a new USSDDialog.
                adaptee.ussdButton.setBorder(BorderFactory.createLoweredBevelBorder());
                adaptee.smsButton.setBorder(null);
                adaptee.netButton.setBorder(null);
                adaptee.statButton.setBorder(null);
                adaptee.phoneButton.setBorder(null);
                adaptee.callButton.setBorder(null);
                adaptee.callLogButton.setBorder(null);
    			
    			// 修改相关标识
                adaptee.conPanelFlag = false;
                // Clearing all six flags means no guard will short-circuit the next click, so
                // pressing connect after USSD always runs connManage_actionPerformed again.
                adaptee.statPanelFlag = false;
                adaptee.smsPanelFlag = false;
                adaptee.phoPanelFlag = false;
                adaptee.callPanelFlag = false;
                adaptee.calllogPanelFlag = false;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else if (e.getActionCommand().equals("calllog"))
        {
        	try
            {
        	    // 已在通话记录管理界面,直接返回
                if (adaptee.calllogPanelFlag)
                {
                	return;
                }
        	    
                // 通话记录管理界面处理
                adaptee.calllogManage_actionPerformed();
                
                // 通话记录按钮的边框处理
                adaptee.callLogButton.setBorderPainted(true);
                // If calllogManage_actionPerformed throws, the catch below skips all of these
                // border updates and the previous section's button stays marked. This branch does
                // not touch SmsConfigInfo.smsPanelFlag.
                adaptee.callLogButton.setBorder(BorderFactory.createLoweredBevelBorder());
                adaptee.smsButton.setBorder(null);
                adaptee.netButton.setBorder(null);
                adaptee.statButton.setBorder(null);
                adaptee.ussdButton.setBorder(null);
                adaptee.phoneButton.setBorder(null);
                adaptee.callButton.setBorder(null); 
            }
            catch (Exception ee)
            {
                ee.printStackTrace();
            }
        }
        // Unmatched commands reach here with no effect.
        return;
    }
}
