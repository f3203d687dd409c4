/*
 * Copies or moves every message in one SMS box, or in a SIM or device inbox and sendbox together,
 * to local storage after the user confirms. execute reads PublicConfig.simMenuListValue and hands
 * off to one of four move methods. Each method turns rows of the shared lists held by the
 * CommonMethodBySMS singleton into per-message maps in listMap, opens a progress panel and starts
 * a worker thread. The worker calls moveMessageToLacal for each map, stops early once
 * ParameterConfigServer.cycleFlag turns false, updates the progress counters, and then rebuilds
 * the table of smsCon. The listMap, dest and list0 fields are written on the calling thread and
 * read by the worker.
 */
package com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsEvent;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.JUTPSOptionDialog;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.model.modelinterface.ICommand;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.JProgressBarPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

public class MoveAllSimToLocal implements ICommand{
	
	/**
	 * Panel whose rowContent, tableHeader and boxTable every worker thread overwrites once its
	 * moves finish.
	 */
	private SmsContentPanel smsCon = null;
	
	/**
	 * Set before the worker starts and read by it, so a second call started while a worker runs
	 * would change it under that worker.
	 */
	public String dest = null; //destination box index
	
	/**
	 * One HashMap per message, holding number, content, date, index and state keys. It is replaced
	 * at the start of each move method and then read by that method's worker.
	 */
	public List listMap = new ArrayList();
	
	/**
	 * Points at the CommonMethodBySMS list itself, not a copy, so removals made through the
	 * singleton show here as well.
	 */
	private List readSMSList;
	
	private List unSendSMSList;
	
	private List sendSMSList;
	
	private List readDeviceList; //device read SMS list 

	private List unSendDeviceList; //device unsent SMS list
	
	/**
	 * Sizes the progress bar in the single-box methods, where it refers to the one list that
	 * listMap was built from.
	 */
	private List list0 ;
	
	private static LogConfig log = Log.getLog(MoveAllSimToLocal.class);

	/**
	 * Fetched again from the singleton getter at the start of each move method, not in the
	 * constructor.
	 */
	public CommonMethodBySMS commonMethodBySMS = null;
	
	/**
	 * Parent window for the confirm dialog and for every progress panel.
	 */
	AppFrame appFrame = null;

	//当前语言环境
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	/**
	 * Only captures the panel and the application frame; nothing is read or moved until execute
	 * runs.
	 */
	public MoveAllSimToLocal(SmsContentPanel smsCon){
		this.smsCon=smsCon;
		appFrame =AppFrame.getAppFrameInit();	
	}
	

	public void execute()
	{
		// Option type 2 is passed to the dialog, and a return value of 0 is taken as the
		// confirming choice.
		int flag= JUTPSOptionDialog.showConfirmDialog(appFrame, lb.getMove_All_Sms_To_Local(),lb
				.getHelp_1_Prompt(), 2);	//确定全部移动吗？
		if (flag == 0)// 确定移动
		{
			// Cleared to false elsewhere to stop a run; it must be set to true here, or every
			// worker loop would break before its first message.
			ParameterConfigServer.cycleFlag = true;
			// Exactly one branch runs: "12" selects the mixed SIM boxes, "13" the mixed device
			// boxes, "6" or "7" a single SIM box, and any other value a single device box.
			if( ("12").equalsIgnoreCase( PublicConfig.simMenuListValue)){  //全部-收件箱、发件箱混合复制/移动到本地
				moveSimToLocalFromInboxSendBoxAll();
			}else if( ("13").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //Copy/Move all device SMS to local from inbox,sendbox
				moveDeviceToLocalFromInboxSendBoxAll();
			}else if( ("6").equalsIgnoreCase( PublicConfig.simMenuListValue)
		    		||("7").equalsIgnoreCase( PublicConfig.simMenuListValue)){//Copy/Move  all SMS to local
				moveSimAllToLocal();
		    }else{ //Copy/Move  all device SMS to local
		       moveDeviceAllToLocal();				    
		    }
		}
	}
	/**
	 * Handles "6" (SIM inbox) and "7" (SIM sendbox). The two if blocks below both test the same
	 * menu value, so at most one of them fills listMap.
	 */
	public void moveSimAllToLocal(){

		// Fresh lists on each call, so maps left over from an earlier run are never moved again.
		listMap = new ArrayList();
		readSMSList = new ArrayList();
		list0 = new ArrayList();
		sendSMSList = new ArrayList();
		commonMethodBySMS =CommonMethodBySMS.getCommonMethodBySMS();
		if( ("6").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //inbox
			// Inbox messages go to destination "3", are tagged boxType "6" and get state "1".
			dest="3";
			readSMSList = commonMethodBySMS.readSMSList;
			list0 = readSMSList;
			Tools.logToControl("out","readSMSList.size()="+readSMSList.size());

			for (int i = 0; i < readSMSList.size(); i++) {
				HashMap map = null;
				map = new HashMap();   //new a HashMap
				// Each row is a Vector. Column 0 is the number, 1 the content, 2 the date and 5
				// the SIM index that later identifies the row for removal.
				Vector vo1 = (Vector) readSMSList.get(i);
				map.put("number", Tools.checkNull(vo1.get(0)));
				map.put("content", Tools.checkNull(vo1.get(1)));
				map.put("date", Tools.checkNull(vo1.get(2)));
				map.put("index", Tools.checkNull(vo1.get(5)));
				map.put(ParameterConfigServer.boxType, "6");      //SIM被选短信
				map.put("state", "1");
				listMap.add(map);
			}
		}
		log.info("commonMethodBySMS.listMap.size()="+listMap.size());
		if( ("7").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //sendbox
			// Sendbox messages go to destination "5", are tagged boxType "7" and get state "0".
			dest="5";
			sendSMSList = commonMethodBySMS.sendSMSList;
			list0 = sendSMSList;
			Tools.logToControl("out","sendSMSList.size()="+sendSMSList.size());

			for (int i = 0; i < sendSMSList.size(); i++) {
				HashMap map = null;
				map = new HashMap();   //new a HashMap
				Vector vo1 = (Vector) sendSMSList.get(i);
				map.put("number", Tools.checkNull(vo1.get(0)));
				map.put("content", Tools.checkNull(vo1.get(1)));
				map.put("date", Tools.checkNull(vo1.get(2)));
				map.put("index", Tools.checkNull(vo1.get(5)));
				map.put(ParameterConfigServer.boxType, "7");    //SIM被选短信
				map.put("state", "0");
				listMap.add(map);
			}
		}
		// list0 has the same size as listMap here because each row yields one map. With 12 inbox
		// rows the bar runs from 0 to 12.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, list0
				.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		 // ctrlFlag only changes the label text; the same move call runs either way.
		 if (SmsContentPanel.ctrlFlag ==true)
		 {
			 jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message()); //"正在复制短信，请稍候！"
		 }else 
		 {
			//正在移 动短信到本地，请稍候...
			 jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
		 }
		// The moves run off the calling thread. The thread is started before the panel is shown,
		// so the work is already under way when the panel appears.
		Thread thread = new Thread(new Runnable() {
			public void run() {

					HashMap map = new HashMap(); // 封装移动的每一条
				SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
				
				// The menu value is read again when the thread runs, not captured at the time of
				// the call.
				if( ("6").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //inbox
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {
						// Checked before each message, so a stop request still lets the message in
						// progress finish.
						if(ParameterConfigServer.cycleFlag == false){ //已终止
							break;
						}
						map = (HashMap) listMap.get(i);
						String index=Tools.checkNull(map.get("index"));
						// On success the local copy is made and the SIM row is then dropped from
						// the shared list below. A false result leaves the row in place and does
						// not advance the counters.
						boolean returnfalg =smsObj.getISimInboxInterImpl().moveMessageToLacal(map,dest);	
						if (returnfalg ==true){
							List listSmsinfo= null;
							List list0= commonMethodBySMS.readSMSList;
							// Removes each row whose column 5 matches the moved index, compared
							// case-insensitively. For index "4", a row with "4" in column 5 is
							// removed.
							for (int m = 0; m < list0.size(); m++) {
								listSmsinfo = (List) list0.get(m);
								if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
									commonMethodBySMS.readSMSList.remove(listSmsinfo);
								}
							}
							//移动成功一次
							succeedNum ++;
							// The counters count only successes. With 10 messages and 3 failures
							// the panel ends at 7/10 with the percentage from
							// Tools.returnPercent(7, 10).
							JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"
													+totalNum);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,totalNum));
						}
					}
										
					// The two-second pause keeps the final count on screen before the panel is
					// disposed.
					try {
						Thread.currentThread().sleep(1000 *2);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					jProgressBar.dispose();
					// The table is rebuilt from whatever is left in the shared inbox list after
					// the removals, sorted by Tools.sortSimContent.
					List readSMSList =commonMethodBySMS.readSMSList;
					Vector coloumVector = new Vector();
					for (int i = 0; i < readSMSList.size(); i++) {
						coloumVector.add((Vector) readSMSList.get(i));
					}
					Vector localAll = coloumVector;
					Vector sumRowContent = Tools.sortSimContent(localAll);
					smsCon.rowContent = sumRowContent;
					//刷新SIM卡短信，类型为收件箱
					smsCon.tableHeader = smsCon.getTableHeader();
		            // A new SmsTableModel replaces the old one; column layout is then reapplied
		            // with setTableColumn and the table is repainted.
		            TableModel defaultTableModel= new SmsTableModel(
			        		smsCon.rowContent,smsCon.tableHeader);
		            smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
					smsCon.boxTable.updateUI();
				}else  if( ("7").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //sendbox
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {
						if(ParameterConfigServer.cycleFlag == false){ //已终止
							break;
						}
						map = (HashMap) listMap.get(i);
						String index=Tools.checkNull(map.get("index"));
						// Sendbox rows go through the same call with dest "5". Successful rows are
						// removed from the shared sendbox list by column 5, as in the inbox
						// branch.
						boolean returnfalg =smsObj.getISimInboxInterImpl().moveMessageToLacal(map,dest);	
						if (returnfalg ==true){
							List listSmsinfo= null;
							List list0= commonMethodBySMS.sendSMSList;
							for (int m = 0; m < list0.size(); m++) {
								listSmsinfo = (List) list0.get(m);
								if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
									commonMethodBySMS.sendSMSList.remove(listSmsinfo);
								}
							}
							//移动成功一次
							succeedNum ++;
							JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"
													+totalNum);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,totalNum));
						}
					}
										
					try {
						Thread.currentThread().sleep(1000 *2);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					jProgressBar.dispose();
					//刷新SIM卡短信，类型为发件箱
			        List unSendSMSList= commonMethodBySMS.sendSMSList;
					Vector coloumVector = new Vector();
					for (int i = 0; i < unSendSMSList.size(); i++) {
						coloumVector.add((Vector) unSendSMSList.get(i));
					}
					Vector localAll = coloumVector;
					Vector sumRowContent = Tools.sortSimContent(localAll);
					smsCon.rowContent = sumRowContent;
					smsCon.tableHeader = smsCon.getTableHeader();
		            TableModel defaultTableModel= new SmsTableModel(
			        		smsCon.rowContent,smsCon.tableHeader);
		            smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
					smsCon.boxTable.updateUI();
				}
					
			}	            
		});
		thread.start(); 
		jProgressBar.setVisible(true); 
	}
	
	/**
	 * 全部-Copy/Move all SMS to Local from inbox,sendbox
	 */
	public void moveSimToLocalFromInboxSendBoxAll(){

		// Mixed SIM case, "12". Every inbox row is added first and then every sendbox row, so
		// progress covers the combined total.
		listMap = new ArrayList();
		readSMSList = new ArrayList();
		sendSMSList = new ArrayList();
		commonMethodBySMS =CommonMethodBySMS.getCommonMethodBySMS();
		// Only a starting value; the worker rewrites dest for each message according to its
		// boxType tag.
		dest="3";
		readSMSList = commonMethodBySMS.readSMSList;
		log.info("commonMethodBySMS.readSMSList.size()="+commonMethodBySMS.readSMSList.size());
		log.info("sendSMSList.size()="+sendSMSList.size());
		log.info("commonMethodBySMS.sendSMSList.size()="+commonMethodBySMS.sendSMSList.size());
		for (int i = 0; i < readSMSList.size(); i++) {
			HashMap map = null;
			map = new HashMap();   //new a HashMap
			Vector vo1 = (Vector) readSMSList.get(i);
			map.put("number", Tools.checkNull(vo1.get(0)));
			map.put("content", Tools.checkNull(vo1.get(1)));
			map.put("date", Tools.checkNull(vo1.get(2)));
			map.put("index", Tools.checkNull(vo1.get(5)));
			// Inbox maps are tagged boxType "6", which later sends them to the inbox
			// implementation with destination "3".
			map.put("state", "1");
			map.put(ParameterConfigServer.boxType, "6");    //SIM被选短信
			listMap.add(map);
		}
		sendSMSList = commonMethodBySMS.sendSMSList;
		System.err.println("commonMethodBySMS.unSendSMSList=="+commonMethodBySMS.unSendSMSList.size());
		System.err.println("commonMethodBySMS.sendSMSList=="+commonMethodBySMS.sendSMSList.size());

		for (int i = 0; i < sendSMSList.size(); i++) {
			HashMap map = null;
			map = new HashMap();   //new a HashMap
			Vector vo1 = (Vector) sendSMSList.get(i);
			map.put("number", Tools.checkNull(vo1.get(0)));
			map.put("content", Tools.checkNull(vo1.get(1)));
			map.put("date", Tools.checkNull(vo1.get(2)));
			map.put("index", Tools.checkNull(vo1.get(5)));
			// Sendbox maps are tagged "7". Any tag other than "6" sends a map to the sendbox
			// implementation with destination "5".
			map.put("state", "0");
			map.put(ParameterConfigServer.boxType, "7");    //SIM被选短信
			listMap.add(map);
		}
		// Sized by listMap, so 5 inbox plus 3 sendbox messages give a bar maximum of 8.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap
				.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		 if (SmsContentPanel.ctrlFlag ==true)
		 {
			 jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message()); //"正在复制短信，请稍候！"
		 }else 
		 {
			//正在移动短信到本地，请稍候...
			 jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
		 }
		Thread thread = new Thread(new Runnable() {
			public void run() {
					HashMap map = new HashMap(); // 封装移动的每一条
				SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
				int totalNum = listMap.size();
				int succeedNum = 0;
				for (int i = 0; i < listMap.size(); i++) {
					if(ParameterConfigServer.cycleFlag == false){ //已终止
						break;
					}
					map = (HashMap) listMap.get(i);
					String index=Tools.checkNull(map.get("index"));
					// The tag written while listMap was built decides which implementation handles
					// the message, so mixed rows are routed one by one.
					String boxType=Tools.checkNull(map.get(ParameterConfigServer.boxType));
					boolean returnfalg =false ;
					if ("6".equals( boxType)){
						dest="3";//inbox
						returnfalg =smsObj.getISimInboxInterImpl().moveMessageToLacal(map,dest);	
					}else {
						dest="5";//sendbox
						returnfalg =smsObj.getISimSendBoxImpl().moveMessageToLacal(map,dest);
					}
					// Unlike the single-box methods, nothing is removed from the shared lists per
					// message here. The lists are replaced wholesale after the loop.
					if (returnfalg ==true){
						//移动成功一次
						succeedNum ++;
						JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"
												+totalNum);
						JProgressBarPanel.jProgressBar.setValue(succeedNum);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,totalNum));
					}
				}
									
				try {
					Thread.currentThread().sleep(1000 *2);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				jProgressBar.dispose();			
				// The shared SIM lists are emptied and all SIM content is loaded again through the
				// "simAll" content source, so the table reflects what remains after the moves.
				commonMethodBySMS.readSMSList = new ArrayList();
				commonMethodBySMS.sendSMSList = new ArrayList();
				SmsFactory smsFactory = new SmsFactory();  
				ISmsContentInter iSms = smsFactory.getSmsContent("simAll");
				Vector localAll = iSms.getSmsAllContent(); 
				Vector sumRowContent = Tools.sortSimContent(localAll);
				smsCon.rowContent = sumRowContent;	
				smsCon.tableHeader = smsCon.getTableHeader();
	            TableModel defaultTableModel= new SmsTableModel(
		        		smsCon.rowContent,smsCon.tableHeader);
	            smsCon.boxTable.setModel(defaultTableModel);
				Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
				// Diagnosis information is refreshed after a mixed move; the single-box methods do
				// not do this.
				QueryDiagnosisInfoManage.refreshDiagnosisInfo();
				smsCon.boxTable.updateUI();
								
			}	            
		});
		thread.start(); 
		jProgressBar.setVisible(true); 
	}
	
	/**
	 * 全部-Copy/Move all device SMS to local from inbox,sendbox
	 */
	public void moveDeviceToLocalFromInboxSendBoxAll(){
		
		// Mixed device case, "13". Read rows get state "1" and unsent rows get state "0". No
		// boxType tag is set, and dest stays "3" for every message.
		listMap = new ArrayList();
		commonMethodBySMS =CommonMethodBySMS.getCommonMethodBySMS();
		dest="3";
		readDeviceList = commonMethodBySMS.readDeviceList;
		for (int i = 0; i < readDeviceList.size(); i++) {
			HashMap map = null;
			map = new HashMap();   //new a HashMap
			Vector vo1 = (Vector) readDeviceList.get(i);
			map.put("number", Tools.checkNull(vo1.get(0)));
			map.put("content", Tools.checkNull(vo1.get(1)));
			map.put("date", Tools.checkNull(vo1.get(2)));
			map.put("index", Tools.checkNull(vo1.get(5)));
			map.put("state", "1");
			listMap.add(map);
		}
		// Unsent device rows are appended after the read rows, and the progress maximum is the
		// combined count.
		unSendDeviceList = commonMethodBySMS.unSendDeviceList;
		for (int i = 0; i < unSendDeviceList.size(); i++) {
			HashMap map = null;
			map = new HashMap();   //new a HashMap
			Vector vo1 = (Vector) unSendDeviceList.get(i);
			map.put("number", Tools.checkNull(vo1.get(0)));
			map.put("content", Tools.checkNull(vo1.get(1)));
			map.put("date", Tools.checkNull(vo1.get(2)));
			map.put("index", Tools.checkNull(vo1.get(5)));
			map.put("state", "0");
			listMap.add(map);
		}
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, listMap
				.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		 if (SmsContentPanel.ctrlFlag ==true)
		 {
			 jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message()); //"正在复制短信，请稍候！"
		 }else 
		 {
			//正在移动短信到本地，请稍候...
			 jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
		 }
		Thread thread = new Thread(new Runnable() {
			public void run() {

					HashMap map = new HashMap(); // 封装移动的每一条
				SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
				
				int totalNum = listMap.size();
				int succeedNum = 0;
				for (int i = 0; i < listMap.size(); i++) {
					if(ParameterConfigServer.cycleFlag == false){ //已终止
						break;
					}
					map = (HashMap) listMap.get(i);
					String index=Tools.checkNull(map.get("index"));
					// Each device message, read or unsent, goes through the same implementation
					// call with destination "3".
					boolean returnfalg =smsObj.getISimInboxInterImpl().moveMessageToLacal(map,dest);
					if (returnfalg ==true){
						//移动成功一次
						succeedNum ++;
						JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"
												+totalNum);
						JProgressBarPanel.jProgressBar.setValue(succeedNum);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,totalNum));
					}
				}
									
				try {
					Thread.currentThread().sleep(1000 *2);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				jProgressBar.dispose();
				// The shared device lists are reset and then reloaded through the "deviceAll"
				// content source.
				commonMethodBySMS.readDeviceList = new ArrayList();
				commonMethodBySMS.unSendDeviceList = new ArrayList();
				SmsFactory smsFactory = new SmsFactory();  
				ISmsContentInter iSms = smsFactory.getSmsContent("deviceAll");
				// getDeviceAllContent is called once for this log line and again on the next line
				// for the table.
				System.out.println("==========iSms.getDeviceAllContent()=============="+iSms.getDeviceAllContent());
				Vector localAll = iSms.getDeviceAllContent(); 
				Vector sumRowContent = Tools.sortSimContent(localAll);
				smsCon.rowContent = sumRowContent;	
				smsCon.tableHeader = smsCon.getTableHeader();
				TableModel defaultTableModel= new SmsTableModel(
			    		smsCon.rowContent,smsCon.tableHeader);
				smsCon.boxTable.setModel(defaultTableModel);
				Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
				QueryDiagnosisInfoManage.refreshDiagnosisInfo();
				smsCon.boxTable.updateUI();
								
			}	            
		});
		thread.start(); 
		jProgressBar.setVisible(true); 
	}
	
	
	/**
	 * Copy/Move all device SMS to local, inbox (8) or sendbox (9)
	 */
	public void moveDeviceAllToLocal(){
		
		// Single device box, "8" for the inbox or "9" for the sendbox. As in moveSimAllToLocal,
		// listMap is reset per call.
		listMap = new ArrayList();
		// Fetched before the branches because both branches read lists from the singleton.
		commonMethodBySMS =CommonMethodBySMS.getCommonMethodBySMS();
	
		if( ("8").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //device inbox
			// Device inbox rows get state "1"; the menu value "8" selects this branch.
			dest="3"; //inbox
			readDeviceList = commonMethodBySMS.readDeviceList;
			list0 = readDeviceList;
			System.out.println("readDeviceList.size()="+readDeviceList.size());
			for (int i = 0; i < readDeviceList.size(); i++) {
				HashMap map = null;
				map = new HashMap();   //new a HashMap
				Vector vo1 = (Vector) readDeviceList.get(i);
				map.put("number", Tools.checkNull(vo1.get(0)));
				map.put("content", Tools.checkNull(vo1.get(1)));
				map.put("date", Tools.checkNull(vo1.get(2)));
				map.put("index", Tools.checkNull(vo1.get(5)));
				map.put("state", "1");
				listMap.add(map);
			}
		}
		if( ("9").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //device sendBox
			// The device sendbox, menu value "9", also uses destination "3". Its rows get state
			// "0".
			dest="3"; 
			unSendDeviceList = commonMethodBySMS.unSendDeviceList;
			list0 = unSendDeviceList;
			Tools.logToControl("out","unSendDeviceList.size()="+unSendDeviceList.size());
			for (int i = 0; i < unSendDeviceList.size(); i++) {
				HashMap map = null;
				map = new HashMap();   //new a HashMap
				Vector vo1 = (Vector) unSendDeviceList.get(i);
				map.put("number", Tools.checkNull(vo1.get(0)));
				map.put("content", Tools.checkNull(vo1.get(1)));
				map.put("date", Tools.checkNull(vo1.get(2)));
				map.put("index", Tools.checkNull(vo1.get(5)));
				map.put("state", "0");
				listMap.add(map);
			}
		}
		// The bar maximum comes from list0, which one of the two branches above assigns.
		final JProgressBarPanel jProgressBar = new JProgressBarPanel(appFrame, 0, list0
				.size());
		JProgressBarPanel.jProgressBar.setString("0%");
		 if (SmsContentPanel.ctrlFlag ==true)
		 {
			 jProgressBar.DelTextjLabel.setText(lb.getCopy_Sms_To_Local_Message()); //"正在复制短信，请稍候！"
		 }else 
		 {
			//正在移动短信到本地，请稍候...
			 jProgressBar.DelTextjLabel.setText(lb.getMove_Sms_To_Local_Message());
		 }
		Thread thread = new Thread(new Runnable() {
			public void run() {

				HashMap map = new HashMap(); // 封装移动的每一条
				SmsObjectFactory smsObj = SmsObjectFactory.getSmsObjectFactory();
				// Same per-message loop as the SIM single-box case, but successful rows are
				// removed from the shared device lists.
				if( ("8").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //inbox
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {
						if(ParameterConfigServer.cycleFlag == false){ //已终止
							break;
						}
						map = (HashMap) listMap.get(i);
						String index=Tools.checkNull(map.get("index"));
						boolean returnfalg =smsObj.getISimInboxInterImpl().moveMessageToLacal(map,dest);	
						if (returnfalg ==true){
							List listSmsinfo= null;
							// Drops the moved message from the shared device read list by matching
							// column 5 against its index.
							List list0= commonMethodBySMS.readDeviceList;
							for (int m = 0; m < list0.size(); m++) {
								listSmsinfo = (List) list0.get(m);
								if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
									commonMethodBySMS.readDeviceList.remove(listSmsinfo);
								}
							}
							//移动成功一次
							succeedNum ++;
							JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"
													+totalNum);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,totalNum));
						}
					}
										
					try {
						Thread.currentThread().sleep(1000 *2);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					jProgressBar.dispose();
					// The table is rebuilt from the read device rows that remain.
					List readDeviceList =commonMethodBySMS.readDeviceList;
					Vector coloumVector = new Vector();
					for (int i = 0; i < readDeviceList.size(); i++) {
						coloumVector.add((Vector) readDeviceList.get(i));
					}
					Vector localAll = coloumVector;
					Vector sumRowContent = Tools.sortSimContent(localAll);
					smsCon.rowContent = sumRowContent;
					
					smsCon.tableHeader = smsCon.getTableHeader();
					TableModel defaultTableModel= new SmsTableModel(
						smsCon.rowContent,smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
					smsCon.boxTable.updateUI();
				}else  if( ("9").equalsIgnoreCase( PublicConfig.simMenuListValue)){ //sendbox
					int totalNum = listMap.size();
					int succeedNum = 0;
					for (int i = 0; i < listMap.size(); i++) {
						if(ParameterConfigServer.cycleFlag == false){ //已终止
							break;
						}
						map = (HashMap) listMap.get(i);
						String index=Tools.checkNull(map.get("index"));
						boolean returnfalg =smsObj.getISimInboxInterImpl().moveMessageToLacal(map,dest);	
						if (returnfalg ==true){
							List listSmsinfo= null;
							// Drops moved messages from the shared unsent device list by matching
							// column 5.
							List list0= commonMethodBySMS.unSendDeviceList;
							for (int m = 0; m < list0.size(); m++) {
								listSmsinfo = (List) list0.get(m);
								if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
									commonMethodBySMS.unSendDeviceList.remove(listSmsinfo);
								}
							}
							//移动成功一次
							succeedNum ++;
							JProgressBarPanel.countjLabel.setText(String.valueOf(succeedNum)+"/"
													+totalNum);
							JProgressBarPanel.jProgressBar.setValue(succeedNum);
							JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(succeedNum,totalNum));
						}
					}
										
					try {
						Thread.currentThread().sleep(1000 *2);
					} catch (InterruptedException e1) {
						e1.printStackTrace();
					}
					jProgressBar.dispose();

					//刷新sendbox短信
			        List unSendSMSList= commonMethodBySMS.unSendDeviceList;
					Vector coloumVector = new Vector();
					for (int i = 0; i < unSendSMSList.size(); i++) {
						coloumVector.add((Vector) unSendDeviceList.get(i));
					}
					Vector localAll = coloumVector;
					Vector sumRowContent = Tools.sortSimContent(localAll);
					smsCon.rowContent = sumRowContent;
					
					smsCon.tableHeader = smsCon.getTableHeader();
					TableModel defaultTableModel= new SmsTableModel(
						smsCon.rowContent,smsCon.tableHeader);
					smsCon.boxTable.setModel(defaultTableModel);
					Tools.setTableColumn(smsCon.rowContent,smsCon.boxTable);
					smsCon.boxTable.updateUI();
				}
					
			}	            
		});
		thread.start(); 
		jProgressBar.setVisible(true); 
	}
	
	/**
	 * Builds an SmsEvent from one table row. It reads the number from column 8 rather than column
	 * 0, the content from 1, the date from 2, the id from 3, the index from 5, the state from 6
	 * and the box type from 7, and sets the name to an empty string. Each value passes through
	 * Tools.checkNull.
	 */
	public SmsEvent getSmsEvent(Vector rowSms)
	{
		SmsEvent smsEvent = new SmsEvent();
		smsEvent.setNumber(Tools.checkNull(rowSms.get(8)));
		smsEvent.setContent(Tools.checkNull(rowSms.get(1)));
	    smsEvent.setDate(Tools.checkNull(rowSms.get(2))); 
		smsEvent.setId(Tools.checkNull(rowSms.get(3)));
		smsEvent.setName("");
		smsEvent.setIndex(Tools.checkNull(rowSms.get(5)));
		smsEvent.setState(Tools.checkNull(rowSms.get(6)));
	    smsEvent.setBoxType(Tools.checkNull(rowSms.get(7)));
		return smsEvent;
	}
	
}
