/*
 * Turns the main window's menu commands into actions: switching the visible panel of the shared
 * AppFrame, opening PIN, USSD, diagnostics, activation, option, help and about dialogs, starting
 * online update, or shutting the application down. actionPerforme reads the clicked JMenuItem's
 * action command, compares it case-insensitively against a fixed set of names, and calls the
 * matching private handler. The panel handlers share state through AppFrame's public panel flags
 * and toolbar buttons and through static fields in SmsConfigInfo, PublicConfig and
 * ConfigInterface. Each panel handler returns early when its flag shows that panel is already up.
 * exitEvent asks for confirmation, then tears down the connection, scheduled tasks, NDIS, other
 * threads and the device port before calling System.exit.
 */
package com.huawei.mobilePartner.gui.model.menuConfig;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.ota.OTAManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.server.NdisServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.STKService;
import com.huawei.mobilePartner.data.comm.service.USSDCommand;
import com.huawei.mobilePartner.gui.ui.AboutDialog;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DiagnosisDialog;
import com.huawei.mobilePartner.gui.ui.DisablePINDialog;
import com.huawei.mobilePartner.gui.ui.EnablePINDialog;
import com.huawei.mobilePartner.gui.ui.EnterPINDialog;
import com.huawei.mobilePartner.gui.ui.ModifyPINDialog;
import com.huawei.mobilePartner.gui.ui.NewDiagnosticsDialog;
import com.huawei.mobilePartner.gui.ui.OptionDialog;
import com.huawei.mobilePartner.gui.ui.OptionPanel;
import com.huawei.mobilePartner.gui.ui.PinPrompt;
import com.huawei.mobilePartner.gui.ui.UnlockPINDialog;
import com.huawei.mobilePartner.gui.ui.ota.ActivationDialog;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.ussd.USSDCommonDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDDialog;
import com.huawei.mobilePartner.gui.ui.ussd.USSDJPanel;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;
import com.huawei.mobilePartner.onlineupdate.assistant.OnlineUpdateEntry;
import com.huawei.mobilePartner.shell.TimerCall;
import com.huawei.mobilePartner.shell.shellOff;

import java.awt.event.ActionEvent;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Holds references to singletons fetched once in the constructor, so each menu click reuses the
 * same frame, language bean and managers instead of looking them up again.
 */
public class ActionPerformed
{
    /**
     * Filled from CustomizeInit.getLanguageBean(); supplies the localized texts used for dialog
     * messages, titles, button captions and tooltips.
     */
    private LanguageBean lb;
    private AppFrame frame;
    /**
     * Filled from CustomizeInit.getCustomizeBean(); read at exit to get the process name passed to
     * closeEyeTV.
     */
    private CustomizeBean cb;
    /**
     * Records unknown menu commands, port-close failures during exit and the command used to open
     * online help.
     */
    private LogConfig log;
    /**
     * Device path handed to shellOff.disCall at exit on Linux when TimerCall.statusCall is 0;
     * nothing else in this class reads it.
     */
    private String deviceName;
    /**
     * Created once in the constructor and reused by exitEvent to close the current device server's
     * port.
     */
    private DriveEvulsionSearch driveEvulsionSearch;
    private LanguageSelect ls;
    private boolean changePanel;
    
    /**
     * Singleton queried by activationEvent to decide whether the activation dialog starts in
     * manual or automatic mode.
     */
    OTAManage otaManage;
    
    //构造函数
    public ActionPerformed() 
    {
        //取得语言对象
        CustomizeInit.getCustomizeInit();
        // getCustomizeInit() is called first with its result discarded; the language and customize
        // beans are then read through the static getters.
        lb = CustomizeInit.getLanguageBean();
        
        //主窗体
        frame = AppFrame.getAppFrameInit();
        
        cb = CustomizeInit.getCustomizeBean();
        
        //取得 log
        this.log = Log.getLog(ActionPerformed.class);
        
        this.deviceName = "/dev/ttyUSB_utps_modem";
        
        // Built once here rather than at exit, so exitEvent only has to call portIdClose on an
        // existing instance.
        driveEvulsionSearch=new DriveEvulsionSearch("test"); 
        ls=new LanguageSelect();
        
        changePanel = true;
        
        otaManage = OTAManage.getInstance();
    }

    /**
     * JMenu点击事件
     * 
     * @param e
     */
    public void actionPerforme(ActionEvent e)
    {     
        // The event source must be a JMenuItem; any other source makes this cast throw
        // ClassCastException, and a null action command would throw at the first equalsIgnoreCase
        // test.
        String comand = ((JMenuItem) e.getSource()).getActionCommand();
    
        //退出
        if (comand.equalsIgnoreCase("exit"))
        {
            exitEvent();
        }//连接管理
        else if (comand.equalsIgnoreCase("connection"))
        {
            connectionEvent();
        }//流量统计
        else if (comand.equalsIgnoreCase("statistics"))
        {
            statisticsEvent() ;
        }//连接记录
        else if (comand.equalsIgnoreCase("connectHistory"))
        {
            connectHistoryEvent();        
        }//短信管理
        else if (comand.equalsIgnoreCase("textMessage"))
        {
            textMessageEvent(); 
        }//通讯录 
        else if (comand.equalsIgnoreCase("phonebook"))
        {
            phonebookEvent(); 
        }
        else if (comand.equalsIgnoreCase("call"))
        {
            callEvent(); 
        }
        else if (comand.equalsIgnoreCase("callLog"))
        {
            callLogEvent(); 
        }
        //USSD                 
        else if (comand.equalsIgnoreCase("ussd"))
        {
            ussdEvent();
        }//PIN 码 
        else if (comand.equalsIgnoreCase("enPIN"))
        {
            enPINEvent();
        } 
        else if (comand.equalsIgnoreCase("disPIN"))
        {
            disPINEvent();
        }
        else if (comand.equalsIgnoreCase("modifyPIN"))
        {
            modifyPINEvent();
        }
        else if (comand.equalsIgnoreCase("enterPIN"))
        {
            enterPINEvent();
        }
        else if (comand.equalsIgnoreCase("unlockPIN"))
        {
            unlockPINEvent();
        }
        //诊断
        else if (comand.equalsIgnoreCase("diagnostics"))
        {
            diagnosticsEvent();
        }//Activation
        else if (comand.equalsIgnoreCase("Activation"))
        {
            activationEvent();
        }//参数设置
        else if (comand.equalsIgnoreCase("options"))
        {
            optionsEvent();
        }//在线帮助
        else if (comand.equalsIgnoreCase("onlineHelp"))
        {
            onlineHelpEvent();
        }//关于
        else if (comand.equalsIgnoreCase("about"))
        {
            aboutEvent();
        }//对话框
        else if (comand.equalsIgnoreCase("USSDJMenuItem"))
        {
            COMMUSSDEvent();
        }
        else if (comand.equalsIgnoreCase("STK"))
        {
            // the SIM toolkit main menu, opened as the card's main-menu report ^STIN:0 opens it
            STKService.getInstance().openSTKDialog("^STIN:0,0");
        }
        else if (comand.equalsIgnoreCase("CheckNow"))
        {
            // The online-update entry is run with argument 1 for the CheckNow item and 0 for the
            // Settings item below.
            OnlineUpdateEntry.excute(1);
        }
        else if (comand.equalsIgnoreCase("Settings"))
        {
            OnlineUpdateEntry.excute(0);
        }
        else
        {
            // A command that matches no branch does nothing beyond this log line.
            log.info("=======================JMenuItem error==========================");
        }
        
    }
    
    //USSD左侧模型选择
  
    private void prepaidEvent()
    {
        // Stores the model name in the shared static, calls setUSSD, then opens a USSDDialog
        // titled from the language bean; postpaidEvent differs only in the model string and the
        // title.
        ConfigInterface.strUSSDModel = "Prepaid";
        USSDCommand.getInstance().setUSSD();
        new USSDDialog(this.frame,"Prepaid",this.lb.getIDS_WINDOW_TETLE_PREPAID());

    }
    
    private void postpaidEvent()
    {
        ConfigInterface.strUSSDModel = "Postpaid";
        USSDCommand.getInstance().setUSSD();
        new USSDDialog(this.frame,"Postpaid",this.lb.getIDS_WINDOW_TETLE_POSTPAID());
    }
    
    /**
     * Builds the common USSD dialog, lets the frame switch to its USSD-common layout, and only
     * then makes the dialog visible.
     */
    private void COMMUSSDEvent(){
       USSDCommonDialog ussdCommon = new USSDCommonDialog(frame);       
       frame.ussdCommonDisplayLayout();
       ussdCommon.setVisible(true);
       
    }
     //退出
    private void exitEvent() {
        	   // i starts at 0, the same value the OK choice yields, so when neither prompt flag
        	   // applies no dialog is shown and the method goes straight on to shut down.
        	   int i = 0;
       
        	 // On Linux an ongoing call blocks exit: with callShowFlag set and the call panel
        	 // reporting it cannot close, the user is told to hang up first and the method returns
        	 // with the frame set to ignore the close request.
        	 if (CommServerThread.currentSystem.equals("Linux")){
        		 if (PublicConfig.callShowFlag){
        			 if(!frame.createCallPanel().getCloseFrame()){
        				 String message = lb.getCalling_Not_Closing_Prompt();//正在通话不允许退出，挂断后再退出。   
        		   		 String title = CustomizeInit.getLanguageBean().getTools_5_ProfileManagement_Delete_Prompt();
        				 Tools.showMessageDialog(frame, message, title, new ImageIcon(frame.getIconImage()), JOptionPane.INFORMATION_MESSAGE);

        		         frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);  
        				 return;
        			 }
        		 }
        /**  设置统一风格，对话框居中，在本运行窗口上
         */
        	 Object[] object = new Object[]{lb.getTools_3_OK(), lb.getTools_3_Cancel()};
        	 String strTitle = lb.getTools_5_ProfileManagement_Delete_Prompt(); 
        	 // With TimerCall.statusCall at 0 and exitpromptdisconnFlag on, the
        	 // connection-specific unload text is shown; otherwise the general unload text is
        	 // shown only when exitpromptFlag is on.
        	 if ((TimerCall.statusCall == 0)&&(PublicConfig.exitpromptdisconnFlag)){
        	   String strText = lb.getApplication_connect_unload_information();
        	   i = Tools.showMessage(frame,
        	                   strText, strTitle, new ImageIcon(frame.getIconImage()),object, object[0].toString());
        	 }else{
        		 if(PublicConfig.exitpromptFlag){
 	   		      String strText = lb.getApplication_unload_information();
                   i = Tools.showMessage(frame,
  	                    strText, strTitle, new ImageIcon(frame.getIconImage()),object, object[0].toString());
        		 }
        	 }      
         	   
         }else{    
        	 // Same two-way prompt as the Linux branch, without the ongoing-call check.
        	 Object[] object = new Object[]{lb.getTools_3_OK(), lb.getTools_3_Cancel()};
        	 String strTitle = lb.getTools_5_ProfileManagement_Delete_Prompt(); 
        	 if ((TimerCall.statusCall == 0)&&(PublicConfig.exitpromptdisconnFlag)){
        	   String strText = lb.getApplication_connect_unload_information();
                i = Tools.showMessage(frame,
                                strText, strTitle, new ImageIcon(frame.getIconImage()),object, object[0].toString());
        	 }else{
        		if(PublicConfig.exitpromptFlag){
  	   		      String strText = lb.getApplication_unload_information();
                   i = Tools.showMessage(frame,
   	                    strText, strTitle, new ImageIcon(frame.getIconImage()),object, object[0].toString());
        		}
        	 }
          }  
        	     
        // Only a result of 0 tears the application down; any other choice falls to the final else
        // and keeps the window open.
        if (0 == i) {
        	// When the stored GPRS activation setting reports true through Tools.getChangeData,
        	// the activation AT command is sent before anything is closed.
        	if(Tools.getChangeData(PublicConfig.STR_GPRS_ACTIVATION))
        	{
        		NetCommService comm = NetCommService.getInstance();
     			comm.sendGPRSActivation();
        	}
        
         	/*
        	  *  断开话音连接后，如果有连接的话 发送AT命令断开call
        	  *  windows系统中即使程序没有断开，也会自动断开连接
        	  *  而Linux平台需要修改脚本才能断开
        	  *  Linux、Mac平台需要在界面退出后主动断开连接
        	  */
        		 if (TimerCall.statusCall == 0){
       			   // os.name is compared exactly, so only "Linux" runs disCall and only "Mac OS X"
       			   // runs MacOff; any Windows name skips both.
       			   String os = "Linux" ;
       			   String os2 = "Mac OS X";
       			   if(System.getProperty("os.name").equals(os))
       			   {
                      shellOff shell = new shellOff();
                      shell.disCall(this.deviceName);
       			   }
       			   if(System.getProperty("os.name").equals(os2))
       			   {
       				  shellOff shell = new shellOff();
       				  shell.MacOff();
       			   }
        		}    		             
   		
                //程序退出时，关闭定时任务
                ScheduledTask.stopScheduledTask();
                                            
                // Fetched before the try so the CFUN close command below can be sent through the
                // same singleton.
                NetCommService netCommService = NetCommService.getInstance();
                
				// Any failure while reading Config.xml or sending the command is printed and
				// shutdown continues.
				try {
					//SendCfun为true时退出前向网络侧发送关闭的AT命令
					if (Tools.getConfigValueFromXML("config/data/Config.xml","utpsdoc/function/item", "SendCfun").
					equals("true")) 
					{
					   // Sent only when the SendCfun item reads exactly "true"; a missing or
					   // different value skips it.
					   netCommService.getcloseAt();
					}
				
				} catch (Exception e2) {
					e2.printStackTrace();
				}
                
                // On Mac OS X the HWSleepNotify process is killed through Runtime.exec; an
                // IOException is printed and exit still proceeds.
                if (System.getProperty("os.name").equals("Mac OS X"))
                {
                    Runtime rt = Runtime.getRuntime(); 
                    try
                    {
                        rt.exec("killall -c HWSleepNotify");
                    }
                    catch (IOException e1)
                    {
                        e1.printStackTrace();
                    }
                }
                // The NDIS link is disconnected before its server is closed, and only on Mac OS X
                // or Linux.
                if(System.getProperty("os.name").equals("Mac OS X")||System.getProperty("os.name").equals("Linux"))
                {
                	NdisServer.getInstance().disconnect();
                    NdisServer.getInstance().ndisClose();
                }
                // When a device server is present its threads and port are shut down first; the
                // finally block guarantees closeEyeTV and System.exit run even if that fails.
                if(MutiDeviceService.curServer!=null)
                {                	
                	try
                    {
                		   // Each other thread found gets a yield and an interrupt (Thread.destroy is
                		   // gone), and all of them are handled before the port is closed.
                		   Thread[] thr = Tools.findAllThreads();
                        for(int thrIndex = 0;thrIndex<thr.length;thrIndex++)
                        {
                        	Thread.yield();
                        	if (thr[thrIndex] != Thread.currentThread()) thr[thrIndex].interrupt();
                        }
                        // The port is identified by the current server's portIDStr and is closed
                        // after the interrupt loop has gone through every thread found.
                        driveEvulsionSearch.portIdClose(MutiDeviceService.curServer.portIDStr);
                        
                      
                
                     }
                     catch(Exception e1)
                     {
	                     // A failure while closing the port is logged together with the port id;
	                     // the finally block still ends the process.
	                     this.log.info("close "+MutiDeviceService.curServer.portIDStr +" faile "+e1.toString());
                    
                     }
                     finally{
                    	 frame.eyetv.closeEyeTV(cb.getEyetvProcessName());
                    	 System.gc();
                    	 // System.exit(0) stops the JVM, so nothing after this point in the method
                    	 // runs.
                    	 System.exit(0);
                     }
                }
                else
                {
	               frame.eyetv.closeEyeTV(cb.getEyetvProcessName()); 
                   System.gc();
                   System.exit(0);
                }
             }else {
            	 
                 // Cancel keeps the frame open by telling it to ignore the close request.
                 frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE); 
            }
    }
    
    //连接管理
    private void connectionEvent()
    {
    	// Returns at once when the connection panel is already shown, so selecting the menu item
    	// again does not rebuild it.
    	if(frame.conPanelFlag){
    		return;
    	}
    	frame.connManage_actionPerformed();
    	// Leaving the SMS view clears the shared SMS-panel flag kept in SmsConfigInfo.
    	SmsConfigInfo.smsPanelFlag = false;
        
        // With the default skin the chosen toolbar button gets a lowered bevel and the listed
        // others lose their borders; a custom skin hands the highlighting to
        // AppFrame.setButtonSelected.
        if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
        	frame.netButton.setBorderPainted(true);
        	 frame.netButton.setBorder(BorderFactory.createLoweredBevelBorder());
             frame.statButton.setBorder(null);
             frame.smsButton.setBorder(null);
             frame.phoneButton.setBorder(null);
             frame.ussdButton.setBorder(null);
             frame.callButton.setBorder(null);
             frame.callLogButton.setBorder(null);
        	
        }
        else
        {
        	AppFrame.getAppFrameInit().setButtonSelected(AppFrame.getAppFrameInit().netButton);
        }
    }
    
    
    //流量计
    private void statisticsEvent() 
    {
    	// Returns early when the statistics panel is already showing; otherwise the steps mirror
    	// connectionEvent with the statistics button highlighted.
    	if(frame.statPanelFlag){
    		return;
    	}
    	frame.flowmeterManage_actionPerformed();
    	SmsConfigInfo.smsPanelFlag = false;
        
        if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
        	
        	frame.statButton.setBorderPainted(true);
        	frame.statButton.setBorder(BorderFactory.createLoweredBevelBorder());
            frame.netButton.setBorder(null);
            frame.smsButton.setBorder(null);
            
            frame.phoneButton.setBorder(null);
            frame.ussdButton.setBorder(null);
            frame.callButton.setBorder(null);
            frame.callLogButton.setBorder(null);
        	
        }else {
        	
        	AppFrame.getAppFrameInit().setButtonSelected(AppFrame.getAppFrameInit().statButton);
        }
    }
    
   //连接记录
    private void connectHistoryEvent()
    {
    	// Returns early when the history panel is already showing; unlike the other panel handlers
    	// this one leaves SmsConfigInfo.smsPanelFlag as it is.
    	if(frame.recordPanelFlag){
    		return;
    	}    	
    	frame.connectHistory_actionPerformed();
        
    	if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
    		
    		frame.recordButton.setBorderPainted(true);    	
        	frame.recordButton.setBorder(BorderFactory.createLoweredBevelBorder());
        	frame.smsButton.setBorder(null);
            frame.netButton.setBorder(null);
            frame.statButton.setBorder(null);
            frame.ussdButton.setBorder(null);
            frame.callButton.setBorder(null);
            frame.callLogButton.setBorder(null);
            frame.phoneButton.setBorder(null);
        	
    	}
    	 else
        {
    		
    		frame.setButtonSelected(frame.recordButton);
        	
        }
    }
    
    //短信管理
    private void textMessageEvent()
    {
    	// Returns early when the SMS panel is already showing; otherwise it switches the panel,
    	// sets the SMS flag and refreshes the SMS toolbar tooltips from the language bean.
    	if(frame.smsPanelFlag){
    		return;
    	}
        
    	frame.smsManage_actionPerformed();
        
        SmsConfigInfo.smsPanelFlag = true;

        frame.smsPanel.newSmsButton.setToolTipText(frame.lb.getOperation_3_MouseRighKeytMenu_New_Button());
        frame.smsPanel.delSmsButton.setToolTipText(frame.lb.getOperation_3_MouseRighKeytMenu_Delete_Button());
        frame.smsPanel.sendSmsButton.setToolTipText(frame.lb.getOperation_3_MouseRighKeytMenu_Send_Button());
        frame.smsPanel.replySmsButton.setToolTipText(frame.lb.getOperation_3_MouseRighKeytMenu_Reply_Button());
        frame.smsPanel.forwardSmsButton.setToolTipText(frame.lb.getOperation_3_MouseRighKeytMenu_Forward_Button());
        frame.smsPanel.searchSmsButton.setToolTipText(frame.lb.getOperation_3_MouseRighKeytMenu_Search());
        
        // The SMS button is clicked and the table reloaded before the tree is read, so the
        // recorded node name belongs to the refreshed view.
        frame.clickSmsButton();
        Tools.flashSmsTableContent();
        DefaultMutableTreeNode selectionNodes = (DefaultMutableTreeNode)frame.smsPanel.smsTree.getLastSelectedPathComponent();
        // Keeps the selected SMS tree node's text in the shared SmsConfigInfo.treeNodeName.
        SmsConfigInfo.treeNodeName = selectionNodes.toString();
        // Of the six frame flags set here, only the SMS flag is true, so the early-return checks
        // of the other panel handlers let them run again.
        frame.conPanelFlag = false;
        frame.statPanelFlag = false;
        frame.smsPanelFlag = true;
        frame.phoPanelFlag = false;
        frame.callPanelFlag = false;
        frame.calllogPanelFlag = false;

    }

    //电话本
    private void phonebookEvent()
    {
    	// Returns early when the phonebook panel is already showing; the border handling matches
    	// the other panel handlers.
    	if(frame.phoPanelFlag){
    		return;
    	}
    	frame.phoneManage_actionPerformed();
        SmsConfigInfo.smsPanelFlag = false;      
        if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {        	
        	frame.phoneButton.setBorderPainted(true);
            frame.phoneButton.setBorder(BorderFactory.createLoweredBevelBorder());
            frame.smsButton.setBorder(null);
            frame.netButton.setBorder(null);
            frame.statButton.setBorder(null);
            frame.ussdButton.setBorder(null);
            frame.callButton.setBorder(null);
            frame.callLogButton.setBorder(null);
        	
        }
         else
         {
        	AppFrame.getAppFrameInit().setButtonSelected(AppFrame.getAppFrameInit().phoneButton);
        	
        }

    }
    
    //拨号
    private void callEvent()
    {
    	// Any exception raised while switching to the call panel is printed and swallowed, so the
    	// menu keeps working.
    	try
    	{
	    	if(frame.callPanelFlag){
	    		return;
	    	}
	    	
	    	frame.callManage_actionPerformed();
	    	
	    	frame.clickCallButton();
    	
    	}catch (Exception ee)
    	{
    		ee.printStackTrace();
    	}
    	
    }
    
    
    //通话记录
    private void callLogEvent()
    {
    	try
    	{
	    	// Returns early when the call-log panel is already showing; exceptions are printed and
	    	// swallowed as in callEvent.
	    	if(frame.calllogPanelFlag){
	    		return;
	    	}
	    	
	    	frame.calllogManage_actionPerformed();  	
	    	if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
	        {  
	    	   frame.callLogButton.setBorderPainted(true);
	           frame.callLogButton.setBorder(BorderFactory.createLoweredBevelBorder());
	           frame.smsButton.setBorder(null);
	           frame.netButton.setBorder(null);
	           frame.statButton.setBorder(null);
	           frame.ussdButton.setBorder(null);
	           frame.phoneButton.setBorder(null);
	           frame.callButton.setBorder(null);
	        	
	       }
	       else
	       {
	    	   
	    	   AppFrame.getAppFrameInit().setButtonSelected(AppFrame.getAppFrameInit().callLogButton);
	        	
	        }
    	}catch (Exception ee)
    	{
    		ee.printStackTrace();
    	}

    }
    
    //USSD
    private void ussdEvent()
    {
        
        try{          
        // The USSD panel opens only when nodeValueFlag is "1"; writing the literal first means a
        // null flag just returns instead of throwing.
        if(!"1".equals(USSDStaticVariable.nodeValueFlag)){
    	return;
        }
        frame.ussdManage_actionPerformed();
        // Focus goes to the static command combo box so the user can type a USSD code at once.
        USSDJPanel.USSD_COMMAND_COMBOBOX.grabFocus();
        if(!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
	        //显示效果，边框陷入
	        frame.ussdButton.setBorderPainted(true);
	        
	        frame.ussdButton.setBorder(BorderFactory.createLoweredBevelBorder());
	        frame.smsButton.setBorder(null);
	        frame.netButton.setBorder(null);
	        frame.statButton.setBorder(null);
	        frame.phoneButton.setBorder(null);
	        frame.callButton.setBorder(null);
	        frame.callLogButton.setBorder(null);
        	
        }
        else
        {
        	AppFrame.getAppFrameInit().setButtonSelected(AppFrame.getAppFrameInit().ussdButton);
        }
        
        // All six frame panel flags are cleared, so any panel handler called next will switch away
        // from USSD instead of returning early.
        frame.conPanelFlag = false;
        frame.statPanelFlag = false;
        frame.smsPanelFlag = false;
        frame.phoPanelFlag = false;
        frame.callPanelFlag = false;
        frame.calllogPanelFlag = false;
        
        }catch(Exception ex)
        {
        	ex.printStackTrace();
        }
    }
    
    
    //PIN管理
    
    //启用PIN码 
    private void enPINEvent()
     {
        // siminit is set to "1" before the dialog is built; when no device server is present the
        // dialog is disposed without being shown, and the other four PIN handlers follow the same
        // steps.
        PublicConfig.siminit = "1";
        EnablePINDialog enablepin = new EnablePINDialog(frame);
        if(MutiDeviceService.curServer==null)
        {
        	enablepin.dispose();
        	return;
        }
        enablepin.setVisible(true);
     }

    //停用PIN码
     private void disPINEvent()
     {
    	 PublicConfig.siminit = "1";
        DisablePINDialog disabelpin = new DisablePINDialog(frame);
        if(MutiDeviceService.curServer==null)
        {
        	disabelpin.dispose();
        	return;
        }
        disabelpin.setVisible(true);
     }
     
    //修改 PIN码
     private void modifyPINEvent()
     {   
    	 
    	 PublicConfig.siminit = "1";
        ModifyPINDialog modifypin = new ModifyPINDialog(frame);
        if(MutiDeviceService.curServer==null)
        {
        	modifypin.dispose();
        	return;
        }
        modifypin.setVisible(true);
     }
     
     // 输入PIN码
     private void enterPINEvent()
     {
    	 PublicConfig.siminit = "1";
        EnterPINDialog enterpin = new EnterPINDialog(frame);
        if(MutiDeviceService.curServer==null)
        {
           enterpin.dispose();
           return;
        }
        enterpin.setVisible(true);
     }
     
    //输入PUK码
     private void unlockPINEvent()
     {             
    	  PublicConfig.siminit = "1";
    	 UnlockPINDialog unlockpin = new UnlockPINDialog(frame);
    	 if(MutiDeviceService.curServer==null)
         {
    		unlockpin.dispose();
    		return;
         }
        unlockpin.setVisible(true);
     }
     
   
     //诊断 
     private void diagnosticsEvent() 
     {
    	 // Picks the diagnostics dialog from the network type and showStyle; for example WCDMA
    	 // with "new" opens NewDiagnosticsDialog, WCDMA with "old" opens DiagnosisDialog, and
    	 // WCDMA with any other style opens nothing.
    	 if (("WCDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType())
    			   || "TD_SCDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()))
    			   && PublicConfig.showStyle.equalsIgnoreCase("new"))
    			  {
    			   new NewDiagnosticsDialog(frame);
    			  }
    			  else if ("CDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType())
    			    || PublicConfig.showStyle.equalsIgnoreCase("old"))
    			  {
    			   new DiagnosisDialog(frame);
    			  }
     }
     
     //Activation
     private void activationEvent()
     {
      ActivationDialog activationDialog = ActivationDialog.getInstance();
      
      // checkActiveType is called once per test: "1" prepares the manual step and "0" the
      // automatic step, and for any other value the dialog is shown without either preparation.
      if("1".equals(otaManage.checkActiveType()))
      {
    	  System.err.println("======ActiveType:manual");
    	  activationDialog.ManulNextActionPerformed();
      }
      else if("0".equals(otaManage.checkActiveType()))
      {
    	  System.err.println("======ActiveType:auto");
    	  activationDialog.AutoNextActionPerformed();
      }
      
      activationDialog.setVisible(true);
     
     }
     
     //参数设置
     private void optionsEvent()
     {
        // The options dialog is made visible before the provider query starts.
        OptionDialog optionDialog = new OptionDialog(frame);     
        optionDialog.setVisible(true); 
        // With a device server present, OptionPanel.queryProvide runs on a new thread, so the
        // query does not run on the calling thread.
        if(MutiDeviceService.curServer!=null)
        {
        	 Thread thr = new Thread(new Runnable(){

                 public void run()
                 {
                	 log.info("OptionPanel.queryProvide()");
                     OptionPanel.queryProvide();
                     log.info("OptionPanel.queryProvide()2");
                 }
             }
                 );
                 thr.start();
        }
     }
     
     
     //在线帮助
    private void onlineHelpEvent() 
    {
    	 // Help files are looked up under "usermanual" in the class path after import/export mode
    	 // is switched on.
    	 new XMLTool();
    	 //导出环境下
         XMLTool.setImportExport(true);
    	 //取得帮助文件路径
         String manualPath = XMLTool.getClassPath()+"/usermanual";
         
         String os = "Windows XP"; 
         String os2 = "Linux";
         String os3 = "Mac OS X";
         
         Runtime run = Runtime.getRuntime();
         
         String oldLanguageType = LanguageSelect.getRunInfoLanguageType2();
         
         /**
           *Description: 打开帮助文件
         */
         String[] strTmp =  oldLanguageType.split("language_");                        
         // The language code is cut out of the setting value; for example "language_en.xml" gives
         // "en.xml" after the first split and "en" after splitting on the dot.
         String[] strTmp2 =  strTmp[1].split("\\.");

         String strLang =  LanguageSelect.getRunInfoLanguageType2();
         // The code found above is compared with a second read of the same language setting before
         // any help file is opened.
         if(strLang.indexOf(strTmp2[0]) > -1)
         {
            //用于在根目录查找xml文件
            String strClassPath;
        	XMLTool.setImportExport(true);
            strClassPath = Tools.getClassPath() + "/";
            strClassPath = TextUtil.replaceStr1(strClassPath, "\\/", "/");
            strClassPath = TextUtil.replaceStr1(strClassPath, "\\", "/");
                	
            XMLTool comm2 = null; 
            try {
				comm2 = new XMLTool(strClassPath + "config/data/RunInfo.xml");
			} catch (Exception e2) {
				e2.printStackTrace();
			}
            
            // The type attribute of /SysConfig/usermanual in RunInfo.xml picks HTML or PDF help;
            // any other value only logs a message.
            String usermenualType = comm2.getNodePropertiesValue("/SysConfig/usermanual", "type");
            if(usermenualType.equalsIgnoreCase("html"))
            {    
            	String rootExe = "su - root -c ";

                    // cmd[0] is set only on Linux, Mac OS X and Windows.
                    String[] cmd = new String[2] ;
                    if(System.getProperty("os.name").equals(os2))
                    {
                        cmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;
                    }
                     else if(System.getProperty("os.name").equals(os3))
                     {
                        cmd[0] = "open";
                     }
                     else if(System.getProperty("os.name").startsWith("Windows"))
                     {
                        cmd[0] = "explorer";
                     }

                    // With code "en" this points to
                    // manualPath/en/usermanual/utps_content_concept_00001.html, built before the
                    // separator rewrite below.
                    cmd[1] = manualPath + "/" + strTmp2[0] + "/usermanual/utps_content_concept_00001.html";

                    manualPath = TextUtil.replaceStr1(manualPath, "\\/", "/");
                    manualPath = TextUtil.replaceStr1(manualPath, "\\", "/");

                    try
                    {
                        log.info("open the Online help :[" + cmd[0] + "]");
                        // Passing a string array to exec keeps the path a single argument even
                        // when it contains spaces; an IOException shows a warning dialog.
                        run.exec(cmd);
                    }
                    catch (IOException e1)
                    {
                        JOptionPane.showMessageDialog(frame, lb.getHelp_1_infomation(), "", 
                                JOptionPane.WARNING_MESSAGE);
                    }
            }
            else if(usermenualType.equalsIgnoreCase("pdf"))
            {
                 String[] cmd = new String[2] ;
                 if(System.getProperty("os.name").equals(os2))
                 {
                     cmd[0] = "kpdf";;
                 }
                 else if(System.getProperty("os.name").equals(os3))
                 {
                     cmd[0] = "open";
                 }
                 else if(System.getProperty("os.name").startsWith("Windows"))
                 {
                     cmd[0] = "explorer";
                 }

                 // With code "en" this points to manualPath/usermanual_en.pdf.
                 cmd[1] = manualPath  + "/usermanual_" + strTmp2[0] + ".pdf" ;

                 manualPath = TextUtil.replaceStr1(manualPath, "\\/", "/");
                 manualPath = TextUtil.replaceStr1(manualPath, "\\", "/");

                 try
                 {
                     run.exec(cmd);
                 }
                 catch (IOException e1)
                 {
                     // A failed launch of the PDF viewer is reported through
                     // PinPrompt.showConfirmDialog rather than the JOptionPane used for HTML help.
                     PinPrompt.showConfirmDialog(frame, lb.getHelp_1_infomation(), "", 
                                     JOptionPane.WARNING_MESSAGE);
                 }
            }
            else
            {
               log.info("The format of usermanual is error!");
            }
        }
         
    }
    
    //关于
    private void aboutEvent()
    {
        // The about dialog is only constructed here; no further call is made on it.
        new AboutDialog(frame);
    }
    
  
}
