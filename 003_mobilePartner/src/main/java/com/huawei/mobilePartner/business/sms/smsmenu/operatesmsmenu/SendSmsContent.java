/*
 * Sends an SMS typed into a send dialog on a background thread, then shows the result in a
 * progress panel and sometimes refreshes the SMS table. execute closes the dialog and starts the
 * send. The worker builds a parameter map from the dialog fields and the SmsEvent. It picks the
 * implementation that sends, replies or forwards from the global pair PublicConfig.simSendType and
 * PublicConfig.simMenuListValue. It then marks failures through SimMessageSendServer and reports
 * counts kept in SmsCommService's static fields, resetting some of them. The last map built is
 * also published in the static smsMap.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.SendSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Command run by the send dialog; each instance is bound to one dialog and one SmsEvent and starts
 * one worker thread per execute call.
 */
public class SendSmsContent implements ICommand {
  
   /**
    * Shared logger for all instances; showJProgressBar writes the send result to it.
    */
   private static LogATConfig log=Log.getATLog(CommServer.class);
   
   /**
    * Dialog whose recipient and content text fields are read by the worker thread after the dialog
    * has been closed.
    */
   private SendSmsDialog dialog = null;
   
   /**
    * Language bean, read once per instance, that supplies every label text shown in the progress
    * panel.
    */
   LanguageBean lb = CustomizeInit.getLanguageBean();
   
   /**
    * Event that supplies the name, id, date, index and box type copied into the send map.
    */
   private SmsEvent smsEvent = null;
   
   /**
    * Worker thread created by sendSimInfoSaveToLocalSendBox; it is replaced on each call and is
    * visible to other classes.
    */
   public Thread thread;
   
   /**
    * Static copy of the most recent send map, shared by all instances and overwritten by every
    * send.
    */
   public static Map smsMap;
   
   // 单实例
   AppFrame appFrame = AppFrame.getAppFrameInit();

   
   /**
    * SendSmsContent
    * 
    * @param dialog SendSmsDialog
    * @param smsEvent SmsEvent
    */
   public SendSmsContent(SendSmsDialog dialog,SmsEvent smsEvent)
   {
      // 调用者本身
      this.dialog = dialog;
      // The event is kept by reference, so its getters are only read later on the worker thread.
      this.smsEvent = smsEvent;
   }
   
   /*
    * (non-Javadoc)
    * 
    * @see com.huawei.mobilePartner.gui.model.modelinterface.ICommand#execute()
    */
   public void execute()
   {
      // The dialog is closed before sending, but its text fields are still read later by the
      // worker thread.
      dialog.close();
      // Returns as soon as the worker thread has started; the outcome appears only in the progress
      // panel.
      sendSimInfoSaveToLocalSendBox();
   } 
   

   /**
    * 发送短信方法保存到设备的外发箱中
    */
   private void sendSimInfoSaveToLocalSendBox()
   {      
	   // When a frame exists, the singleton is fetched again; otherwise the value taken when the
	   // instance was created is kept.
	   if(AppFrame.frame!=null)
	   {
		   appFrame = AppFrame.getAppFrameInit();
	   }
	   
	   // The panel is created for the frame here and disposed in showJProgressBar's finally block
	   // on the worker thread.
	   JProgressBarPanel jProgressBar=JProgressBarPanel.getJProgressBarPanel1(appFrame);
	   // The shared static progress bar is reset to 0% before each send.
	   JProgressBarPanel.jProgressBar.setString("0%");
	   
	   jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Text_SmsMessage());
	 
	   // All sending, state updates and panel updates run on this thread so execute does not wait
	   // for the device.
	   thread = new Thread(new Runnable() {
	      public void run() {
	    	  	  
	    	// Holds the outcome of whichever branch runs; every branch below passes it to both
	    	// updateSimLocalState and showJProgressBar.
	    	boolean returnflag = false;
	    	// Keys number, content, name, id, date, index, state and the box-type key are what the
	    	// send, reply and forward implementations receive.
	    	Map map = new HashMap();
	    	
	    	map.put("number",Tools.checkNull(dialog.SendTojTextField.getText()));
	    	map.put("content",Tools.checkNull(dialog.connectjTextField.getText()));
	    	map.put("name",Tools.checkNull(smsEvent.getName()));
	    	map.put("id",Tools.checkNull(smsEvent.getId()));
	    	// When the event has no date, the current time formatted with
	    	// PublicConfig.dataFormatStr is used, so the date key is always present.
	    	if(!Tools.isEmpty(smsEvent.getDate())){
	    		map.put("date",Tools.checkNull(smsEvent.getDate()));
	    	}else{
	    		map.put("date",DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatStr));
	    	}
	    	map.put("index",Tools.checkNull(smsEvent.getIndex()));
	    	// Every map built here carries state "1", whatever the source box.
	    	map.put("state","1");
	    	map.put(ParameterConfigServer.boxType,Tools.checkNull(smsEvent.getBoxType()));
	    	
	        SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
	        // Published before any branch runs, so smsMap holds this map even if the send later
	        // fails or throws.
	        smsMap = map;
	        
			TelFactory telFactory = TelFactory.getTelFactory();
	    	
			try {
				// This first chain only handles simSendType "1", which calls backMessage, and "2",
				// which calls transmitMessage, choosing the implementation by menu value. For
				// example, "1" with menu "13" uses the device inbox backMessage, while "2" with
				// "13" uses the device send box transmitMessage. Each matched branch returns, so
				// the second chain runs only when no pair matches or a call throws.
				if("1".equals(PublicConfig.simSendType)&&"14".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					returnflag =  smsObj.getILocalInboxInterImpl().backMessage(map);
					//修改状态
					updateSimLocalState(returnflag);
					
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					// Returning here keeps the "14" local send box handling below from running a
					// second time for the same message.
					return;
					
				}else if("2".equals(PublicConfig.simSendType)&&"14".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getILocalInboxInterImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("1".equals(PublicConfig.simSendType)&&"12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					// Menu values "12" and "6" both use the SIM inbox implementation for replies
					// and forwards.
					returnflag =  smsObj.getISimInboxInterImpl().backMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("2".equals(PublicConfig.simSendType)&&"12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getISimInboxInterImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("1".equals(PublicConfig.simSendType)&&"13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					// Menu values "13", "8" and "9" reply through the device inbox implementation.
					returnflag =  smsObj.getIDeviceInboxInterImpl().backMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;	
					
				}else if("2".equals(PublicConfig.simSendType)&&"13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getIDeviceSendboxInterImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;	
					
				}else if("1".equals(PublicConfig.simSendType)&&"3".equalsIgnoreCase(PublicConfig.simMenuListValue)) {//使用sent界面
					// Menu "3" uses the same local inbox implementation as menu "14" for replies
					// and forwards.
					returnflag =  smsObj.getILocalInboxInterImpl().backMessage(map);
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;	
					
				}else if("2".equals(PublicConfig.simSendType)&&"3".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getILocalInboxInterImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				} else if("1".equals(PublicConfig.simSendType)&&"6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					returnflag =  smsObj.getISimInboxInterImpl().backMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("2".equals(PublicConfig.simSendType)&&"6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getISimInboxInterImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("1".equals(PublicConfig.simSendType)&&"7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					// Menu "7" is the only value in this chain that uses the SIM send box
					// implementation.
					returnflag =  smsObj.getISimSendBoxImpl().backMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("2".equals(PublicConfig.simSendType)&&"7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getISimSendBoxImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("1".equals(PublicConfig.simSendType)&&"8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					returnflag =  smsObj.getIDeviceInboxInterImpl().backMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;	
					
				}else if("2".equals(PublicConfig.simSendType)&&"8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getIDeviceSendboxInterImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;
					
				}else if("1".equals(PublicConfig.simSendType)&&"9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					// Unlike menus "13" and "8", which forward through the device send box, menu
					// "9" forwards through the device inbox implementation.
					returnflag =  smsObj.getIDeviceInboxInterImpl().backMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;	
					
				}else if("2".equals(PublicConfig.simSendType)&&"9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
					//转发
					returnflag =  smsObj.getIDeviceInboxInterImpl().transmitMessage(map);
					
					//修改状态
					updateSimLocalState(returnflag);
					//显示结果
					showJProgressBar(jProgressBar, returnflag);
					return;	
					
				}
			} catch (Exception e) {
				// The exception is only printed and logged, and execution continues into the
				// second chain below, which may send the same map again.
				e.printStackTrace();
				Tools.logToControl("err","=========\u00c2\u00f5\u00fb\u00c2\u00a7\u00e7=======\u00cb\u03a9\u00a8\u00c2\u00e8\u00eb========\u00c2\u00e1\u222b\u00c8\u00ee\u00f4================");
			}
			
	    	// Menu "14" reaches this point only when simSendType is neither "1" nor "2", or when
	    	// the first chain threw.
	    	if("14".equalsIgnoreCase(PublicConfig.simMenuListValue)) {//使用本地外发箱来发送
	    		//设置发送参数
	    		String id = Tools.checkNull(map.get("id"));
				// The box type is read back from the map, where it was stored as text by
				// checkNull.
				String  boxType = Tools.checkNull(map.get(ParameterConfigServer.boxType));
				int iBoxType = -1;
				try {
					// A box type that does not parse as an integer leaves iBoxType at -1, so only
					// the text comparison with "5" below can still match.
					iBoxType = Integer.parseInt(boxType);
				}catch (Exception ee) {
					System.err.println(ee.getMessage());
				}
	    		//向本地外发箱写入
	    		returnflag = smsObj.getILocalSendBoxImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		// The log text is kept exactly as it stands; only returnflag is appended.
	    		Tools.logToControl("err","======\u00ca\u00fa\u00a8\u00c2\u00fa\u221e\u00ca\u2020\u03c0\u2030\u220f\u00e4\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5========returnflag="+returnflag);
	    		//显示结果并刷新本地外发箱
	    		showJProgressBar(jProgressBar, returnflag);
	    		// The two follow-ups exclude each other. Box type "5" shows the outbox tip read
	    		// from LocalSendBox.xml under userdata_dir, while box type 0 deletes the original
	    		// record. Both run only after a successful send.
	    		if(returnflag&&boxType.equals("5")) {
	    			//读取写入外发箱信息显示提示界面
	    			String nodeName = CustomizeInit.getLanguageBean().getOperation_3_Outbox();
					String fileName = ParameterConfigServer.userdata_dir+"userdata/sim/LocalSendBox.xml";
	    			NewSimTipServer.responseSmsInboxContent(nodeName, fileName);
	    		} else if(returnflag&&iBoxType == 0) {
					// Removes the record with the original id, passing "0" as the box argument, so
					// a message sent from that box is not kept twice.
					boolean deleteflag = SimMessageSendServer.deleteMessageToLocalBox(id, "0");
					Tools.logToControl("out", "==SendSmsContent===sendSimInfoSaveToLocalSendBox====deleteflag====" + deleteflag);
					// Reloads every local box into the table; the "localAll" path waits three
					// seconds before reading.
					setSmsTableModel("localAll",null);
				}
	    	}else
	    	if("6".equals(PublicConfig.simSendType)&&"12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  smsObj.getISimInboxInterImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		// The pairs from here up to "7" send through SmsObjectFactory's SIM
	    		// implementations with sendMessage, for simSendType "3" or "6" only.
	    		Tools.logToControl("err","======sim\u00c2\u00e7\u00b0\u00ca\u2020\u03c0\u2030\u220f\u00e4\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                // Each pair branch returns after showing the result; the menu-only branches below
                // simply end the run method.
                return;
	    	}else
	    	if("3".equals(PublicConfig.simSendType)&&"12".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  smsObj.getISimInboxInterImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		Tools.logToControl("err","======sim\u00c2\u00e7\u00b0\u00ca\u2020\u03c0\u2030\u220f\u00e4\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("3".equals(PublicConfig.simSendType)&&"13".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  smsObj.getISimInboxInterImpl().sendMessage(map);

	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		Tools.logToControl("err","======sim\u00c2\u00e7\u00b0\u00ca\u2020\u03c0\u2030\u220f\u00e4\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("3".equals(PublicConfig.simSendType)&&"6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  smsObj.getISimInboxInterImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		Tools.logToControl("err","======sim in===\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("6".equals(PublicConfig.simSendType)&&"6".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  smsObj.getISimInboxInterImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		Tools.logToControl("err","======sim in===\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("3".equals(PublicConfig.simSendType)&&"7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  smsObj.getISimSendBoxImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		Tools.logToControl("err","======sim out===\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("6".equals(PublicConfig.simSendType)&&"7".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  smsObj.getISimSendBoxImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		Tools.logToControl("err","======sim out===\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("4".equals(PublicConfig.simSendType)&&"10".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  telFactory.getISimInterImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		// The pairs "4"/"10" and "5"/"11" send through TelFactory's SIM implementation
	    		// instead of SmsObjectFactory.
	    		Tools.logToControl("err","======telhome===\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c1\u00fc\u2260\u2030\u00f8\u00b0========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("5".equals(PublicConfig.simSendType)&&"11".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
	    		//向服务器转发
	    		returnflag =  telFactory.getISimInterImpl().sendMessage(map);
	    		
	    		//修改状态
	    		updateSimLocalState(returnflag);
	    		Tools.logToControl("err","======telhome===\u00c2\u00e8\u00eb\u00c8\u00c4\u00c5\u00c2\u00ea\u00e7\u00c1\u00e2\u00e1========returnflag="+returnflag);
	    		//显示结果
                showJProgressBar(jProgressBar, returnflag);
                return;
	    	}else
	    	if("0".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// draft
	    		// Menu "0" ignores simSendType, because no earlier pair uses it, and after sending
	    		// it reloads the table from LocalDraft.xml.
	    		returnflag =  smsObj.getILocalDraftInterImpl().sendMessage(map);
	    		//修改状态
	    		updateSimLocalState(returnflag);
                Tools.logToControl("err","======local===\u00cb\u00e7\u00e2\u00c1\u00ae\u00f8==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
                //重新刷新数据,显示草稿箱内容
        		setSmsTableModel("local",ParameterConfigServer.userdata_dir+"userdata/sim/LocalDraft.xml");
	    	}else	    	
            if("1".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// favorite
            	// Menus "1" and "2" send through their own local implementations and do not
            	// refresh the table afterwards.
            	returnflag =  smsObj.getILocalFavoriteInterImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","======local===\u00ca\u00ee\u2202\u00cb\u00f3\u00e8==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
            }else
            if("2".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// trash
            	returnflag =  smsObj.getILocalTrashInterImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","======local===\u00c2\u00fb\u00c9\u00c2\u00fa\u00e6==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
            }else
            if("3".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// inbox
            	// Menus "3" and "4" both send through the local inbox implementation; menu "3"
            	// reaches here only when simSendType is not "1" or "2".
            	returnflag =  smsObj.getILocalInboxInterImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","======local===\u00ca\u00ee\u2202\u2030\u00aa\u2202==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
            }else
            if("4".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// report box
            	returnflag =  smsObj.getILocalInboxInterImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","======local===report Box new sim send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
            }else
            if("5".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// sent
            	// Menu "5" sends through the local send box and then shows the same outbox tip as
            	// the "14" case with box type "5".
            	returnflag =  smsObj.getILocalSendBoxImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","======local===\u00c2\u00e8\u00eb\u2030\u00aa\u2202==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
                
                //读取写入外发箱信息显示提示界面
    			String nodeName = CustomizeInit.getLanguageBean().getOperation_3_Outbox();
				String fileName = ParameterConfigServer.userdata_dir+"userdata/sim/LocalSendBox.xml";
    			// The tip is built from the outbox label and the LocalSendBox.xml path given
    			// above.
    			NewSimTipServer.responseSmsInboxContent(nodeName, fileName);
                
            }else
            if("8".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// device inbox
            	// Menu "8" reaches here only when simSendType is not "1" or "2", the pairs handled
            	// in the first chain.
            	returnflag =  smsObj.getIDeviceInboxInterImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","======device===\u00ca\u00ee\u2202\u2030\u00aa\u2202\u00c1\u00c6\u00b1==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
            }else
            if("9".equalsIgnoreCase(PublicConfig.simMenuListValue)) {// device sent box
            	// Menu "9" sends through the device send box, while the first chain replied and
            	// forwarded through the device inbox.
            	returnflag =  smsObj.getIDeviceSendboxInterImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","======device===\u00c2\u00e8\u00eb\u2030\u00aa\u2202\u00c1\u00c6\u00b1==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
            }else {// default: send through the device sent box
            	// Catches every combination not handled above. For example, simSendType "4" with
            	// menu "6" matches no pair and sends through the device send box.
            	returnflag =  smsObj.getIDeviceSendboxInterImpl().sendMessage(map);
            	//修改状态
            	updateSimLocalState(returnflag);
                Tools.logToControl("err","=====texuqingkuang=not match==send========returnflag="+returnflag);
                //显示结果
                showJProgressBar(jProgressBar, returnflag);
            }
         } //end run
      }); // end new Runnable
      
      // The thread starts before the panel is made visible, so a very fast worker may reach
      // dispose before setVisible runs.
      thread.start();
      // Shows the panel whose label was set to the sending text above; showJProgressBar later
      // replaces that text with the result.
      jProgressBar.setVisible(true);
   }
   
   /**
    * Only a failed send changes stored state. It updates the record whose id is held in
    * SimMessageSendServer.simWriteIDsequere, passing "5" and "2". Any exception is printed and
    * ignored, so display of the result still follows.
    */
   private void updateSimLocalState(boolean returnflag){
       try{
			if (returnflag == false) {
				// The id comes from a static field in SimMessageSendServer, not from this
				// message's map.
				String ID = SimMessageSendServer.simWriteIDsequere;
				SimMessageSendServer.updateSimSateLocal(ID, "5", "2");
			}
       }catch(Exception e){
    	   e.printStackTrace();
       }
   }
   

   /**
    * Writes the success or failure count taken from SmsCommService into the panel label. It keeps
    * the label on screen for 2.5 seconds and always disposes the panel in finally, even if an
    * exception occurs.
    */
   public void showJProgressBar(JProgressBarPanel jProgressBar,boolean returnflag)
   {
       log.info("-----send  sim  return  result:="+returnflag);
       try
       {
   		// CDMA products always show a single success or fail count, then zero both counters so the
   		// next send starts from 0.
   		if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
   			
           		if(returnflag){
   	    			jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()+":"+SmsCommService.successSMS);
           		}else{
           			jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()+":"+SmsCommService.failSMS);
        	    	// The fail count is also printed to standard error.
        	    	System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^ failSms="+SmsCommService.failSMS);
           		}
           		SmsCommService.successSMS =0;
           		SmsCommService.failSMS =0;
	    		// Sleeps here so the result stays readable before finally disposes the panel.
	    		Thread.sleep(2500);
   		}else{
   			// 大于2时
	    		int sum = SmsCommService.isMore.length;
	    		int len = SmsCommService.len;
	    		// Both values must be below 2 for the single-count label; here the counters are
	    		// not reset.
	    		if(sum<2&&len<2){
	    			if(returnflag)
	    				jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()+":"+SmsCommService.successSMS);
	    			else
	    				jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()+":"+SmsCommService.failSMS);
	    		}else{
	    			log.info("send .... messages");
	    			log.info("send.....SUM:"+sum+"  len:"+SmsCommService.len);
	    			// For multi-part or multi-recipient sends, the label shows both counts on one
	    			// line with a gap between them.
	    			jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Success_Text_SmsMessage()+":"+SmsCommService.successSMS+"    "
		    				+lb.getOperation_4_Send_Fail_Text_SmsMessage()+":"+SmsCommService.failSMS);
	    			log.info("..............successSMS: "+SmsCommService.successSMS);
	    			// Only isMore and len are reset in this branch; successSMS and failSMS keep
	    			// their values.
	    			SmsCommService.isMore = null;
	    			SmsCommService.len =0;
	    			len = 0;
	    		}
    		// Same 2.5 second pause as the CDMA branch, so the combined label can be read.
    		Thread.sleep(2500);	
   		}
      }
      catch(Exception exception1)
      {
    	  // Any exception, including an interrupted sleep, replaces the label with the fail count
    	  // before the panel is disposed.
    	  jProgressBar.DelTextjLabel.setText(lb.getOperation_4_Send_Fail_Text_SmsMessage()+":"+SmsCommService.failSMS);
    	  exception1.printStackTrace();
      }
      finally
      {
         // 关闭进度条
    	  jProgressBar.dispose();
      } 
   }
     
   /**
    * Refills the shared SMS table. For "local", the rows come from the given file. For "localAll",
    * the method waits three seconds and reads all local content, ignoring filePath. Any other type
    * keeps the current rows but still rebuilds the model.
    */
   private void setSmsTableModel(String smsType,String filePath) {		
		
		// Both branches sort the rows with Tools.sortSimContent and store them in
		// smsPanel.rowContent, which the model below reads.
		if(smsType.equals("local")) {
			SmsFactory smsFactory = new SmsFactory();
			ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
			Vector localAll = iSms.getSmsContent(filePath);
			
			Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
			appFrame.smsPanel.rowContent = sumRowContent;
		} else if(smsType.equals("localAll")) {
			SmsFactory smsFactory = new SmsFactory();
			ISmsContentInter iSms = smsFactory.getSmsContent(smsType);
			//等待三秒
			try {Thread.sleep(3000);} catch(Exception e) {}
			Vector localAll = iSms.getLocalAllContent();
			
			Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
			appFrame.smsPanel.rowContent = sumRowContent;
		} 
		
		// The header is fetched again so the new model gets the panel's current columns.
		appFrame.smsPanel.tableHeader = appFrame.smsPanel.getTableHeader();
		// A new model is built over rowContent and the header and then placed on the table.
		TableModel defaultTableModel = new SmsTableModel(appFrame.smsPanel.rowContent,appFrame.smsPanel.tableHeader);
		appFrame.smsPanel.boxTable.setModel(defaultTableModel);
		// Column settings are applied after setModel, because the new model replaces the table's
		// columns.
		Tools.setTableColumn(appFrame.smsPanel.rowContent, appFrame.smsPanel.boxTable);

		//根据信息条数来设置按钮可用不可用
		Tools.setSmsButtonAndTextArea(appFrame.smsPanel);
		// After the button state is updated from the row count, the table is redrawn and the
		// selection listener's temp counter is reset to 0.
		appFrame.smsPanel.boxTable.updateUI();
	//设置星号的事件清零
		SmsListSelectionListener.temp = 0;
	}

}
