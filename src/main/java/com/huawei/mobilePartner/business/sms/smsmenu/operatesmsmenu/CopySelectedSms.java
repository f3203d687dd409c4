/*
 * Copies the SMS rows selected in the panel's table to another store. execute asks for
 * confirmation first, while mouseCopy goes straight to the copy. Both pick the device copy when a
 * device server is connected and its network type is CDMA, and the SIM or outbox copy otherwise.
 * Each copy method takes a snapshot of the selected rows into rowsSms, opens a progress dialog and
 * starts a background thread that writes the messages one at a time through MoveAllTo. That thread
 * updates the dialog's static progress bar, counter label and cancel button.
 * ParameterConfigServer.cycleFlag is set true before each run and is checked on every pass of the
 * loop.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeTransferHandler;

import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

public class CopySelectedSms implements ICommand
{

   /**
    * Supplies the selection through boxTable and the row data through rowContent; it is set once
    * in the constructor.
    */
   private SmsContentPanel smsCon = null;

   private AppFrame appFrame = AppFrame.getAppFrameInit();
   
   public CommonMethodBySMS commonMethodBySMS = null;
   
   /**
    * Supplies the localized prompt text, the progress message and the caption of the finishing
    * button.
    */
   LanguageBean lb=CustomizeInit.getLanguageBean();
   

   /**
    * Each copy method rebuilds this snapshot of the selected rows, and its worker thread reads it;
    * a second copy started while a thread is still running replaces the list under that thread.
    */
   private Vector rowsSms;

   private Vector smsIdList;

   private XMLTool comm = null;

   private PduPack smsPack;

   private int count = 0;

   /**
    * execute fills this with the confirmation text that matches the chosen target.
    */
   String language = "";

   public CopySelectedSms(SmsContentPanel smsConIn)
   {
       this.smsCon = smsConIn;
       smsPack = new PduPack();
   }

   @Override
public void execute()
   {
       System.err.println("*********************************************123");
       
       // The null check on curServer comes first, so getProductNetType is consulted only when a
       // device server is present.
       if ((MutiDeviceService.curServer != null) && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")))
       {
       	language = lb.getCopy_to_device();
       }
       else
       {
       	language = lb.getCopy_to_sim();       	
       }
       

       // The copy runs only when the dialog returns 0; any other answer leaves the data and the
       // stop flag unchanged.
       if (JUTPSOptionDialog.showConfirmDialog(appFrame,language,lb.getHelp_1_Prompt(), 2) == 0)
       {
           ParameterConfigServer.cycleFlag = true;
           
           if ((MutiDeviceService.curServer != null) && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")))
           {
           	copySelectedToDevice();
           }
           else
           {
           	copySelectedToSim(); 
           }
       }
   }
   
   /**
    * 鼠标右键定制菜单中的复制函数
    */
   public void mouseCopy(){
   	// No confirmation is shown here; the same CDMA test as in execute picks the target.
   	ParameterConfigServer.cycleFlag = true;
   	if ((MutiDeviceService.curServer != null) && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")))
       {
       	copySelectedToDevice();
       }else
      {
      	copySelectedToSim(); 
      }  	
   }
   

   @SuppressWarnings("unchecked")
public void copySelectedToDevice()
	{
	   ParameterConfigServer.cycleFlag = true;
	   // Selected row indices index rowContent directly, so selecting rows 0 and 2 copies
	   // rowContent entries 0 and 2.
	   int[] row = smsCon.boxTable.getSelectedRows();
	   rowsSms = new Vector();
	   Vector smsId = new Vector();
	   // 收集选中行的短信
	   for (int i = 0; i < row.length; i++)
	   {
	       rowsSms.add(smsCon.rowContent.get(row[i]));
	   }

	   System.err.println("rowsSms="+rowsSms);

	   // 在这里加一个等待条
	   final JProgressBarPanel test = new JProgressBarPanel(new javax.swing.JFrame(),0,rowsSms.size());
	   test.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
	   JProgressBarPanel.jProgressBar.setString("0%");
	   if(rowsSms.size()<=1){
	   	JProgressBarPanel.canceljButton.setEnabled(false);
	   }else{
	   	JProgressBarPanel.canceljButton.setEnabled(true);
	   }
	   try
	   {			
		   // Import/export mode is switched on and the node file is opened before the worker
		   // starts; the device worker clears comm when it finishes.
		   XMLTool.setImportExport(true);
		   comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
		   
		   Thread t = new Thread(new java.lang.Runnable(){
		   // Counts successful writes and drives both the counter label and the bar value.
		   int sumFlag = 0;
		       String smsNumber = "";
	
		       String smsConetent = "";
	
		       String smsDate = "";
	
		       String smsSate = "";
	
		       String smsLevel = "";
	
		       public void run()
		       {
		           MoveAllTo writeTo = new MoveAllTo(smsCon);
		           for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
		           {
		               try
		               {
		                   // Waits 50 ms before each message; an interruption is only printed and
		                   // the loop carries on.
		                   Thread.sleep(50);
		               }
		               catch (InterruptedException e)
		               {
		                   e.printStackTrace();
		               }
	
		               // This check runs before each message, so once the flag is cleared
		               // elsewhere the loop ends, and the messages already written stay written.
		               if (ParameterConfigServer.cycleFlag == false)
		               {
		                   break;
		               }
		               System.err.println("rowsSms="+rowsSms.get(smsIdIndex));
		               List deleteSms =  (List)rowsSms.get(smsIdIndex);
		               boolean tempFlag = false;
		               Vector content = (Vector) (rowsSms.get(smsIdIndex));
		               // Cell 8 gives the number, 1 the content, 2 the date, 4 the level and 6 the
		               // state, each taken through toString.
		               smsNumber = content.get(8).toString();
		               smsConetent = content.get(1).toString();
		               smsDate = content.get(2).toString();
		               smsLevel = content.get(4).toString();
		               smsSate = content.get(6).toString();
		               // An empty level, or the literal "name", is replaced with "0" before
		               // writing.
		               if (("".equals(smsLevel)) || ("name".equals(smsLevel)))
		               {
		                   smsLevel = "0";
		               }
		               // Unless simMenuListValue is "3", "6" or "8", or the row's state is already
		               // "2", the state is forced to "3"; for example, a row in state "1" copied
		               // under menu value "1" is written with state "3".
		               if (!("3".equals(PublicConfig.simMenuListValue))
		                       && !("2".equals(smsSate)) && !("6".equals(PublicConfig.simMenuListValue)) && !("8".equals(PublicConfig.simMenuListValue)))
		               {
		                   smsSate = "3";
		               }
		               
		               // A false result closes the dialog and leaves the loop; the messages
		               // written before it are kept, and the code after the loop still runs.
		               tempFlag = writeTo.writeSmsToDevice(smsNumber, smsConetent,smsDate, smsLevel, smsSate, content);
		               	if (tempFlag == false)
		               	{
		               		test.dispose();
		               		break;
		               	}
		               	else
		               	{
		               		sumFlag ++;	
		               		// After the third success out of five, the label reads "3/5" and the
		               		// bar value is 3; Tools.returnPercent builds the text on the bar.
		               		JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(rowsSms.size()));
		               		JProgressBarPanel.jProgressBar.setValue(sumFlag);
		               		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,rowsSms.size()));               		
		               	}	               		

	
		           }
	
		           // Runs after a normal end, a cancel or a failure alike: the button gets the OK
		           // caption and is enabled, SmsTreeTransferHandler.setPauseTime is called, and
		           // the dialog is disposed.
		           comm = null;
		           JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
		           JProgressBarPanel.canceljButton.setEnabled(true);
		           SmsTreeTransferHandler.setPauseTime();
	
		           test.dispose();
		       }
	
		   });
		   
		   // The thread starts before the dialog is made visible, so it may already update the
		   // static bar components by then.
		   t.start();
		   test.setVisible(true);
	   }
	   catch (Exception ex)
	   {
	       ex.printStackTrace();
	   }
	}
    
   
   
   @SuppressWarnings("unchecked")
public void copySelectedToSim()
   {
       ParameterConfigServer.cycleFlag = true;
       int[] row = smsCon.boxTable.getSelectedRows();
       rowsSms = new Vector();
       Vector smsId = new Vector();
       // 收集选中行的短信
       for (int i = 0; i < row.length; i++)
       {
           rowsSms.add(smsCon.rowContent.get(row[i]));
       }

       // 在这里加一个等待条
       final JProgressBarPanel test = new JProgressBarPanel(new javax.swing.JFrame(),0,rowsSms.size());
       test.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message());
       JProgressBarPanel.jProgressBar.setString("0%");
       if(rowsSms.size()<=1){
       	JProgressBarPanel.canceljButton.setEnabled(false);
       }else{
       	JProgressBarPanel.canceljButton.setEnabled(true);
       }
       try
       {			
           XMLTool.setImportExport(true);
           comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
           
           Thread t = new Thread(new java.lang.Runnable(){
           	//总数
           	int sumFlag = 0;
               String smsNumber = "";

               String smsConetent = "";

               String smsDate = "";

               String smsSate = "";

               public void run()
               {
                   MoveAllTo writeTo = new MoveAllTo(smsCon);
                   boolean isInbox = true;
                   // The target is fixed once per run: menu value "3", "8" or "6" sends every
                   // message through writeSmsToSimPdu, and any other value sends it through
                   // writeSmsToOutbox.
                   if ("3".equals(PublicConfig.simMenuListValue)
                           || "8".equals(PublicConfig.simMenuListValue)
                           || "6".equals(PublicConfig.simMenuListValue))
                   {// 表示inbox
                       isInbox = true;
                   }
                   else
                   {
                       isInbox = false;
                   }
                   for (int smsIdIndex = 0; smsIdIndex < rowsSms.size(); smsIdIndex++)
                   {
                       try
                       {
                           Thread.sleep(50);
                       }
                       catch (InterruptedException e)
                       {
                           e.printStackTrace();
                       }

                       if (ParameterConfigServer.cycleFlag == false)
                       {
                           break;
                       }
                       List deleteSms =  (List)rowsSms.get(smsIdIndex);
                       boolean tempFlag = false;
                       Vector content = (Vector) (rowsSms.get(smsIdIndex));
                       smsNumber = content.get(8).toString();
                       smsConetent = content.get(1).toString();
                       smsDate = content.get(2).toString();
                       smsSate = content.get(6).toString();
                       if (isInbox)
                       {
                           // A false result from either writer closes the dialog and breaks out
                           // before the progress update, so the count shows only the successful
                           // writes.
                           tempFlag = writeTo.writeSmsToSimPdu(smsNumber, smsConetent,smsDate, smsSate, content);
                               if (tempFlag == false)
                               {
                                   test.dispose();
                                   break;
                               }
                               else
                               {
                                   sumFlag ++;
                               }
                           
                       }
                       else
                       {
                           tempFlag = writeTo.writeSmsToOutbox(smsNumber, smsConetent,smsDate, smsSate, content);
                              if (tempFlag == false)
                               {
                                   test.dispose();
                                   break;
                               }
                               else
                               {
                               	sumFlag ++;
                               }
                       }
                       		//在此设置progressed值
                       	JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(rowsSms.size()));
                       	// Reached only after a success; for example, with 2 of 4 done the label
                       	// reads "2/4".
                       	JProgressBarPanel.jProgressBar.setValue(sumFlag);
                       	JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,rowsSms.size()));
                   }                  
                   
                   // The finishing steps match the device path, except that comm is not cleared
                   // here.
                   JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
                   JProgressBarPanel.canceljButton.setEnabled(true);
                   SmsTreeTransferHandler.setPauseTime();
                   test.dispose();
               }

           });
           
		   t.start();
		   test.setVisible(true);
           
       }
       catch (Exception ex)
       {
           ex.printStackTrace();
       }
		
   }
}
