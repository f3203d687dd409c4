/*
 * Routes clicks on the main frame's toolbar buttons to AppFrame by comparing the event's action
 * command string. Each of the first six branches switches to a panel. Each first marks the
 * matching radio menu item as selected, so the menu and the toolbar agree. Most then return early
 * when the frame's flag for that panel is already set; otherwise they ask the frame to show the
 * panel and highlight the pressed button. Highlighting uses a lowered bevel border and clears the
 * other buttons' borders, unless the custom skin is active, in which case the frame's
 * setButtonSelected does it. The remaining commands each call one frame method or show the tool
 * popup menu.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.ussd.USSDJPanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;
import com.huawei.mobilePartner.gui.ui.ussd.UssdFirstDialog;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The listener keeps no panel state of its own and reads and writes the frame's public flags and
 * buttons, so one instance can serve every toolbar button.
 */
class AppFrame_jButton_actionAdapter implements
        ActionListener
{
    private AppFrame  adaptee;
    /**
     * This field only holds the menu item looked up by the latest click, so it keeps whichever
     * item was selected last.
     */
    private JRadioButtonMenuItem radioMenuItem = null;
    
    AppFrame_jButton_actionAdapter(AppFrame adaptee)
    {
        this.adaptee = adaptee;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        // Commands are compared exactly and case-sensitively; a command that matches no branch
        // does nothing.
        if (e.getActionCommand().equals("connect")) // 网络连接
        {
            // The menu item is looked up by key, and the null check skips menu syncing when no
            // item is found.
            Object obj = Tools.getMenuItem("operation_1");
            if(obj!=null)
            {
                radioMenuItem =(JRadioButtonMenuItem)obj;
                radioMenuItem.setSelected(true);
            }
            // When the connection panel is already showing, the branch skips rebuilding the panel
            // and changing borders, so a repeated click only re-syncs the menu.
            if (adaptee.conPanelFlag)
            {
                return;
            }
            adaptee.connManage_actionPerformed();
            // This flag is cleared so that code reading SmsConfigInfo.smsPanelFlag knows SMS is no
            // longer the active panel; only the sms branch sets it true.
            SmsConfigInfo.smsPanelFlag = false;
            // For any skin other than "skin_custom_enable" (compared ignoring case), borders are
            // set here. setBorderPainted(true) lets the bevel show, and every other toolbar
            // button's border is cleared so that only one button looks pressed.
            if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
            {
                adaptee.netButton.setBorderPainted(true);
                adaptee.netButton.setBorder(BorderFactory.createLoweredBevelBorder());
                adaptee.statButton.setBorder(null);
                adaptee.smsButton.setBorder(null);
                adaptee.phoneButton.setBorder(null);
                adaptee.ussdButton.setBorder(null);
                adaptee.callButton.setBorder(null);
                adaptee.callLogButton.setBorder(null);
            }
            else
            {
                // With the custom skin, highlighting is left to the frame.
                adaptee.setButtonSelected(adaptee.netButton);
            }
        }
        else if (e.getActionCommand().equals("flow"))// 流量
        {
            Object obj = Tools.getMenuItem("operation_2");
            if(obj!=null)
            {
                radioMenuItem =(JRadioButtonMenuItem)obj;
                radioMenuItem.setSelected(true);
            }
            // Same early return as the connection branch, but keyed on the traffic panel's flag.
            if (adaptee.statPanelFlag)
            {
                return;
            }
            adaptee.flowmeterManage_actionPerformed();
            SmsConfigInfo.smsPanelFlag = false;
            if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
            {
                adaptee.statButton.setBorderPainted(true);
                adaptee.statButton.setBorder(BorderFactory.createLoweredBevelBorder());
                adaptee.netButton.setBorder(null);
                adaptee.smsButton.setBorder(null);
                adaptee.phoneButton.setBorder(null);
                adaptee.ussdButton.setBorder(null);
                adaptee.callButton.setBorder(null);
                adaptee.callLogButton.setBorder(null);
            }
            else
            {
                adaptee.setButtonSelected(adaptee.statButton);
            }

        }
        else if (e.getActionCommand().equals("sms"))// 短信
        {
            Object obj = Tools.getMenuItem("operation_3");
            if(obj!=null)
            {
                radioMenuItem =(JRadioButtonMenuItem)obj;
                radioMenuItem.setSelected(true);
            }
            // Same early return as the other branches, keyed on the frame's SMS flag.
            if (adaptee.smsPanelFlag)
            {
                return;
            }
            adaptee.smsManage_actionPerformed();

            // This is the only branch that sets the shared SMS flag to true.
            SmsConfigInfo.smsPanelFlag = true;

            // Tooltips are reapplied from the language bean each time the SMS panel is shown.
            adaptee.smsPanel.newSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_New_Button());
            adaptee.smsPanel.delSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Delete_Button());
            adaptee.smsPanel.sendSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Send_Button());
            adaptee.smsPanel.replySmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Reply_Button());
            adaptee.smsPanel.forwardSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Forward_Button());
            adaptee.smsPanel.searchSmsButton.setToolTipText(adaptee.lb.getOperation_3_MouseRighKeytMenu_Search());

            adaptee.clickSmsButton();
            adaptee.smsPanel.updateUI();
            // The SMS table content is refreshed before the tree selection is read below.
            Tools.flashSmsTableContent();
            DefaultMutableTreeNode selectionNodes =  (DefaultMutableTreeNode)adaptee.smsPanel.smsTree.getLastSelectedPathComponent();
            // The label of the tree's current selection is stored in SmsConfigInfo.treeNodeName
            // for the SMS code to use.
            SmsConfigInfo.treeNodeName = selectionNodes.toString();//初始化smsTreeNodeName
            // This branch sets the frame's panel flags itself, leaving only smsPanelFlag true. A
            // second SMS click then hits the early return, while any other panel's button still
            // switches.
            adaptee.conPanelFlag = false;
            adaptee.statPanelFlag = false;
            adaptee.smsPanelFlag = true;
            adaptee.phoPanelFlag = false;
            adaptee.callPanelFlag = false;
            adaptee.calllogPanelFlag = false;
        }
        else if (e.getActionCommand().equals("phone"))// 电话
        {
            Object obj = Tools.getMenuItem("operation_4");
            if(obj!=null)
            {
                radioMenuItem =(JRadioButtonMenuItem)obj;
                radioMenuItem.setSelected(true);
            }
            if (adaptee.phoPanelFlag)
            {
                return;
            }
            adaptee.phoneManage_actionPerformed();
            SmsConfigInfo.smsPanelFlag = false;
            if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
            {
                adaptee.phoneButton.setBorderPainted(true);
                adaptee.phoneButton.setBorder(BorderFactory.createLoweredBevelBorder());
                adaptee.smsButton.setBorder(null);
                adaptee.netButton.setBorder(null);
                adaptee.statButton.setBorder(null);
                adaptee.ussdButton.setBorder(null);
                adaptee.callButton.setBorder(null);
                adaptee.callLogButton.setBorder(null);
            }
            else
            {
                adaptee.setButtonSelected(adaptee.phoneButton);
            }
        }
        else if (e.getActionCommand().equals("call"))// 呼叫
        {
            Object obj = Tools.getMenuItem("call_Info");
            radioMenuItem =(JRadioButtonMenuItem)obj;
            radioMenuItem.setSelected(true);
            // Exceptions from switching to the call panel are printed rather than propagated. This
            // branch changes no button borders here.
            try{
                if (adaptee.callPanelFlag)
                {
                    return;
                }
                adaptee.callManage_actionPerformed();//开始通话
                adaptee.clickCallButton();
            }catch(Exception ee)
            {
                ee.printStackTrace();
            }
            
        }
        else if (e.getActionCommand().equals("ussd"))// USSD
        {
            Object obj = Tools.getMenuItem("Ussd");
            radioMenuItem =(JRadioButtonMenuItem)obj;
            radioMenuItem.setSelected(true);
            try{
                // USSDStaticVariable.nodeValueFlag selects the path. "1" and "3" show the USSD
                // panel, and "2" opens UssdFirstDialog over the main frame. Any other value
                // returns before focusing, highlighting or clearing flags.
                if("1".equals(USSDStaticVariable.nodeValueFlag)){
                    adaptee.ussdManage_actionPerformed();
                }
                else if("2".equals(USSDStaticVariable.nodeValueFlag)){
                    new UssdFirstDialog(AppFrame.frame);
                }else if("3".equals(USSDStaticVariable.nodeValueFlag)){
                    adaptee.ussdManage_actionPerformed();
                }
                else {
                    return;
                }
                // The command combo box gets keyboard focus once the panel or dialog has been
                // opened.
                USSDJPanel.USSD_COMMAND_COMBOBOX.grabFocus();
                if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    adaptee.ussdButton.setBorderPainted(true);
                    adaptee.ussdButton.setBorder(BorderFactory.createLoweredBevelBorder());
                    adaptee.smsButton.setBorder(null);
                    adaptee.netButton.setBorder(null);
                    adaptee.statButton.setBorder(null);
                    adaptee.phoneButton.setBorder(null);
                    adaptee.callButton.setBorder(null);
                    adaptee.callLogButton.setBorder(null);
                }
                else
                {
                    adaptee.setButtonSelected(adaptee.ussdButton);
                }


                // All panel flags are cleared, so the next click on any other panel button
                // switches instead of returning early. This branch checks no flag itself, so
                // repeated USSD clicks always run again.
                adaptee.conPanelFlag = false;
                adaptee.statPanelFlag = false;
                adaptee.smsPanelFlag = false;
                adaptee.phoPanelFlag = false;
                adaptee.callPanelFlag = false;
                adaptee.calllogPanelFlag = false;
            }catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else if (e.getActionCommand().equals("calllog"))// call log
        {
            Object obj = Tools.getMenuItem("call_Log");
            radioMenuItem =(JRadioButtonMenuItem)obj;
            radioMenuItem.setSelected(true);
            try{
                // Same early return, keyed on the call log flag.
                if (adaptee.calllogPanelFlag)
                {
                    return;
                }
                adaptee.calllogManage_actionPerformed();
               

                if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
                {
                    adaptee.callLogButton.setBorderPainted(true);
                    adaptee.callLogButton.setBorder(BorderFactory.createLoweredBevelBorder());
                    adaptee.smsButton.setBorder(null);
                    adaptee.netButton.setBorder(null);
                    adaptee.statButton.setBorder(null);
                    adaptee.ussdButton.setBorder(null);
                    adaptee.phoneButton.setBorder(null);
                    adaptee.callButton.setBorder(null);
                }
                else
                {
                    adaptee.setButtonSelected(adaptee.callLogButton);
                }

                // refresh the call log tree shortly after the panel has been shown
                new Thread(new Runnable()
                {
                    // The 300 ms sleep runs on a new thread, so the click handler returns at once.
                    // An interruption is printed and the tree update still runs.
                    public void run()
                    {
                        try
                        {
                            Thread.sleep(300);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                        try
                        {
                        	// updateUI is called from this background thread, and any exception it
                        	// throws is ignored.
                        	CallLogContentPanel.logtree.updateUI();
                        }
                        catch (Exception e)
                        {}
                    }
                }).start();
            }catch(Exception ee)
            {
                ee.printStackTrace();
            }

        }       
        else if(e.getActionCommand().equals("homepage"))
        {
            // The homepage, common tool and paid-type commands only forward to the frame; they
            // sync no menu item and change no flags.
            adaptee.homePage_actionPerformed();        
        }
        else if(e.getActionCommand().equals(USSDStaticVariable.STR_COMMON_TOOL))
        {
            adaptee.commonUssdPop_actionPerformed();
        }
        else if(e.getActionCommand().equals("postPaid"))
        {
            // The same frame method serves both paid types and is told apart by the PublicConfig
            // constant it receives.
            adaptee.preOrpost_actionPerformend(PublicConfig.USSD_POSTPAID);
        }
        else if(e.getActionCommand().equals("prePaid"))
        {
            adaptee.preOrpost_actionPerformend(PublicConfig.USSD_PREPAID);
        }
        else if(e.getActionCommand().equals(">>"))
        {
            // The tool popup opens just below the clicked button: x is 0 and y is the button's
            // height, relative to the button. The event source must be a JButton.
            AppFrame.getAppFrameInit().toolPanelPopupMenu.show((Component) e.getSource(), 0, ((JButton)e.getSource()).getHeight());
        }
    }
}
