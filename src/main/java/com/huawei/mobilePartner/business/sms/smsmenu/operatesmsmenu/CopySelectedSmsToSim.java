/*
 * Copies the selected SMS rows to the card store. When a CDMA device server is connected, the
 * confirmation prompt changes "SIM/USIM" to "UIM", and the rows go through writeSmsToCDMASim.
 * Otherwise they go to writeSmsToSimPdu or writeSmsToOutbox, chosen by the menu value. execute
 * confirms first and mouseCopy does not. Each copy takes a snapshot of the selection, shows a
 * progress dialog, and writes the messages on a background thread that updates the dialog's static
 * bar, label and button. That thread stops early when ParameterConfigServer.cycleFlag is cleared
 * or a write fails. The copies also set updateNode from the menu value.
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

public class CopySelectedSmsToSim implements ICommand
{

   /**
    * Supplies the table selection and the row data; it is set once in the constructor.
    */
   private SmsContentPanel smsCon = null;

   private AppFrame appFrame = AppFrame.getAppFrameInit();
   
   public CommonMethodBySMS commonMethodBySMS = null;
   
   /**
    * Supplies the prompt, the progress message and the finishing button caption.
    */
   LanguageBean lb=CustomizeInit.getLanguageBean();
   

   /**
    * Each copy method rebuilds this snapshot, and its worker thread reads it; starting another
    * copy during a run replaces the list under the running thread.
    */
   private Vector rowsSms;

   private Vector smsIdList;

   private XMLTool comm = null;

   private PduPack smsPack;

   private int count = 0;

   String language = "";
   
   /**
    * On the CDMA path this is set true when the menu value is "3"; on the other path it is set for
    * each message to match the chosen writer.
    */
   private boolean updateNode = false;

   public CopySelectedSmsToSim(SmsContentPanel smsConIn)
   {
       this.smsCon = smsConIn;
       smsPack = new PduPack();
   }

   @Override
public void execute()
   {
       System.err.println("*********************************************123");
       // The null check on curServer guards the network-type call, so without a device server the
       // SIM text and the non-CDMA path are used.
       if ((MutiDeviceService.curServer != null) && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")))
       {
      		// replaceAll reads its first argument as a regular expression; "SIM/USIM" holds no
      		// special characters, so it matches that exact text.
      		language = lb.getCopy_to_sim().replaceAll("SIM/USIM", "UIM");
       }
       else
       {
       	language = lb.getCopy_to_sim();       	
       }

       // The copy runs only when the dialog returns 0; any other answer changes nothing.
       if (JUTPSOptionDialog.showConfirmDialog(appFrame,language,lb.getHelp_1_Prompt(), 2) == 0)
       {
           ParameterConfigServer.cycleFlag = true;
           
           if ((MutiDeviceService.curServer != null) && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")))
           {
           	copySelectedToCdmaSim();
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
   	// Copies straight away with no confirmation, using the same CDMA test as execute.
   	ParameterConfigServer.cycleFlag = true;
   	if ((MutiDeviceService.curServer != null) && (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")))
       {
       	copySelectedToCdmaSim();
       }else
      {
      	copySelectedToSim(); 
      }  	
   }
   

   @SuppressWarnings("unchecked")
public void copySelectedToCdmaSim()
	{
	   ParameterConfigServer.cycleFlag = true;
	   // Selected row indices index rowContent directly; for example, selecting rows 1 and 3
	   // copies rowContent entries 1 and 3.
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
		   // Import/export mode is switched on and the node file is opened before the worker
		   // starts; comm is cleared when the worker finishes.
		   XMLTool.setImportExport(true);
		   comm = new XMLTool(SmsConfigInfo.SaveSelectNodePath);
		   
		   Thread t = new Thread(new java.lang.Runnable(){
		   // Counts successful writes for the counter label and the bar value.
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
	
		               // Checked before each message, so once the flag is cleared the loop stops,
		               // and the messages already written are kept.
		               if (ParameterConfigServer.cycleFlag == false)
		               {
		                   break;
		               }
		               System.err.println("rowsSms="+rowsSms.get(smsIdIndex));
		               List deleteSms =  (List)rowsSms.get(smsIdIndex);
		               boolean tempFlag = false;
		               Vector content = (Vector) (rowsSms.get(smsIdIndex));
		               // Cell 8 gives the number, 1 the content, 2 the date, 4 the level and 6 the
		               // state.
		               smsNumber = content.get(8).toString();
		               smsConetent = content.get(1).toString();
		               smsDate = content.get(2).toString();
		               smsLevel = content.get(4).toString();
		               smsSate = content.get(6).toString();
		               // An empty level, or the literal "name", becomes "0".
		               if (("".equals(smsLevel)) || ("name".equals(smsLevel)))
		               {
		                   smsLevel = "0";
		               }
		               // For menu values other than "3", "8" and "6", a row whose state is not "2"
		               // is written with state "3". In the remaining cases the state is kept, and
		               // only menu value "3" sets updateNode; for example, value "6" keeps the
		               // state but leaves updateNode unchanged.
		               if (!("3".equals(PublicConfig.simMenuListValue))
		                       && !("2".equals(smsSate)) && !("8".equals(PublicConfig.simMenuListValue)) && !("6".equals(PublicConfig.simMenuListValue)))
		               {
		                   smsSate = "3";
		               }else{
		                   if("3".equals(PublicConfig.simMenuListValue))
		                   {  
		                   	updateNode = true;
		                   }
		               }
		               // A false result disposes the dialog and ends the loop; the code after the
		               // loop still runs.
		               tempFlag = writeTo.writeSmsToCDMASim(smsNumber, smsConetent,smsDate, smsLevel, smsSate, content);
		               	if (tempFlag == false)
		               	{
		               		test.dispose();
		               		break;
		               	}
		               	else
		               	{
		               		sumFlag ++;	
		               		// After the second success out of three, the label shows "2/3" and the
		               		// bar value is 2; Tools.returnPercent builds the text on the bar.
		               		JProgressBarPanel.countjLabel.setText(String.valueOf(sumFlag)+"/"+String.valueOf(rowsSms.size()));
		               		JProgressBarPanel.jProgressBar.setValue(sumFlag);
		               		JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,rowsSms.size()));               		
		               	}	               		

	
		           }
	
		           // Runs after completion, a cancel or a failure alike: the button becomes OK and
		           // is enabled, SmsTreeTransferHandler.setPauseTime is called, and the dialog is
		           // disposed.
		           comm = null;
		           JProgressBarPanel.canceljButton.setText(lb.getUpdate_OK_Button());
		           JProgressBarPanel.canceljButton.setEnabled(true);
		           SmsTreeTransferHandler.setPauseTime();
	
		           test.dispose();
		       }
	
		   });
		   // The thread starts before the dialog is made visible, so early updates may land before
		   // the dialog appears.
		   t.start();
		   test.setVisible(true);

	   }
	   catch (Exception ex)
	   {
	       ex.printStackTrace();
	   }
	}
    
   
   
   @SuppressWarnings("unchecked")
private void copySelectedToSim()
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
                   boolean isInbox = false;
                   // Unlike CopySelectedSms, only menu values "3" and "8" choose writeSmsToSimPdu
                   // here; "6" and every other value go through writeSmsToOutbox.
                   if ("3".equals(PublicConfig.simMenuListValue)
                           || "8".equals(PublicConfig.simMenuListValue))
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
    	                   // updateNode is set before the write, so it stays true even when the
    	                   // write then fails.
    	                   updateNode = true;
                           // A false result from either writer disposes the dialog and breaks out
                           // before the progress update below.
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
                       	updateNode = false;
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
                       	// Reached only after a success, so the bar value always equals the number
                       	// of messages written so far.
                       	JProgressBarPanel.jProgressBar.setValue(sumFlag);
                       	JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(sumFlag,rowsSms.size()));
                   }                  
                   
                   // The finishing steps match the CDMA path, except that comm is not cleared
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
