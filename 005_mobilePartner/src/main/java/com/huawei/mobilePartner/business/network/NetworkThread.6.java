package com.huawei.mobilePartner.business.network;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.MoveMessageToLacalServer;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.ReadunReadSimManage;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.smsfactory.SmsObjectFactory;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageDevice;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageLocal;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TeleManageSim;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.smsui.ReadSimInfoUpdateSmsTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Carries the SIM polling and SIM read steps. They coordinate through the static flag
 * PublicConfig.simOneByOneread and share the lists held in CommonMethodBySMS and
 * ReadunReadSimManage.
 */
public class NetworkThread extends Thread {

	long oldtime = 0;
	long newtime = 0;
	long betweenTime = 0;
    LanguageBean lb = CustomizeInit.getLanguageBean();
    static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    static ReadunReadSimManage readunReadSimManage = ReadunReadSimManage.getReadunReadSimManage();
    public static String path = "";
	List list = null;
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	LogATConfig log = Log.getATLog(NetworkThread.class);
	public AppFrame af = AppFrame.getAppFrameInit();
	
	public int count = 0;
	public static int i = 0;
	
	NetCommService netComm = NetCommService.getInstance();
	HashMap map = null;
	
  
	
	/**未读短信统计
	 * 
	 */
	public void notReadSms(){
		if(PublicConfig.textFlag){
			try{
				
				
				count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
				// If any unread SIM message exists, path plus the flashing image is shown;
				// otherwise path alone is shown. On an exception the icon is left unchanged.
				if(count>0){
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path+cb.getImages_SimFlush()));
				}else{
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path));	
				}

			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * SIM卡未读短信提示变换
	 */
	public void tipShow(){
		if(PublicConfig.textFlag&&TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
			try{
				count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
				// The PIN state is checked again after the count query, since other threads update
				// PublicConfig.
				if(count>0&&TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path+cb.getImages_SimFlush()));
				}else{
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path));	
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 判断Sim卡信息长度
	 */
	private void checkSimTelLength(){
		try{
			
			if(MutiDeviceService.curServer != null&&(PublicConfig.phoneBookFlag||PublicConfig.textFlag)){
				// The length query runs only while a length is still unknown, that is empty or
				// "0". It also needs a PIN state that checkContainStr accepts.
				if(Tools.isEmpty(PublicConfig.simTelMaxLength)
						||PublicConfig.simTelMaxLength.equals("0")
						||PublicConfig.simNameMaxLength.equals("0")){
					
					if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
						QueryDiagnosisInfoManage.checkSimTelLength();
					}								
					log.info("**********querySimTelLength*****************PublicConfig.simNameMaxLength="+PublicConfig.simNameMaxLength+
							"  PublicConfig.simTelMaxLength="+PublicConfig.simTelMaxLength);
				}
				
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	
	
	/**
	 * 刷新电话本树
	 */
	private void refreshTelhome(){
		try{
			
			if(MutiDeviceService.curServer != null &&(PublicConfig.phoneBookFlag||PublicConfig.textFlag)){
				log.info("**************refreshTelhome**********************************************start1**");
				TeleManageLocal tele = new TeleManageLocal();
				TeleManageSim sim = new TeleManageSim();
				TeleManageDevice device = new TeleManageDevice();
				if(af.phoneBookPanel != null){
					// isChangeCall is set before the tree refresh.
					af.phoneBookPanel.isChangeCall = true;
					log.info("**************refreshTelhome**************************************start2********end**");
					tele.freshLocalTree(af.phoneBookPanel,AppFrame.telBoolDefaultTreePath,af.phoneBookPanel.tree);
					HashMap map = new HashMap();
					map.put("panel",af.phoneBookPanel);
					map.put("id",null);
					// The contact store is picked by the label text found in the default tree
					// path: local, then device, and SIM otherwise.
					if(AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Local())>-1){
						tele.freshContact(map);
					}else if(AppFrame.telBoolDefaultTreePath.toString().indexOf(lb.getOperation_3_Device())>-1){
						device.freshContact(map);
					}else{
						sim.freshContact(map);
					}
					af.phoneBookPanel.boxInfoArea.setText(lb.getOperation_4_Norecord());
				}
				log.info("**************refreshTelhome**********************************************end**");
			}
		}catch(Exception e){
			log.error("**************refreshTelhome**************error 2**********************************");
			e.printStackTrace();
		}
	}
	
	/**
	 * 将读到SIM卡里面的数据保存到本地
	 */
	public void readSimToLocal(){
		SMSHelper smsSaveModel = new SMSHelper();
		if(MutiDeviceService.curServer != null ){
			HashMap map = null;
			///判断不保存sim数据的情况下同步sim卡短信的读状态
			if(!PublicConfig.phoneBookFlag&&!PublicConfig.textFlag||!"1".equals(smsSaveModel.isSaveToLocal())){
				if(commonMethodBySMS.unReadReportSMSList.size()>0){
					try{
						boolean flag = MoveMessageToLacalServer.moveUnReadReportSMSToLacal(
										MoveMessageToLacalServer.getList(commonMethodBySMS.unReadReportSMSList),
										"4");														
					
						if(flag){
							// The report list is cleared only when the move succeeds, so failed
							// reports are retried on the next call.
							commonMethodBySMS.unReadReportSMSList.clear();
						}
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				List  list = new ArrayList();
				for(int i=0;i<commonMethodBySMS.unReadSMSList.size();i++){
					list = (List)commonMethodBySMS.unReadSMSList.get(i);
					// "6" is appended to the list held in unReadSMSList itself, and that same
					// object is shared with readSMSList.
					list.add("6");  //设置短信为阅读后状态
					commonMethodBySMS.readSMSList.add(list);
				}
				return;
			}
			if((commonMethodBySMS.unReadSMSList!=null&&
					commonMethodBySMS.unReadSMSList.size()>0)||
					commonMethodBySMS.unReadReportSMSList != null
					&&commonMethodBySMS.unReadReportSMSList.size()>0){
				try{
					if(commonMethodBySMS.unReadSMSList.size()>0){
						map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
								MoveMessageToLacalServer.getList(commonMethodBySMS.unReadSMSList),
								"3");
					}
					if(commonMethodBySMS.unReadReportSMSList.size()>0){
						MoveMessageToLacalServer.moveUnReadReportSMSToLacal(
								MoveMessageToLacalServer.getList(commonMethodBySMS.unReadReportSMSList),
								"4");						
					}

					
					//删除重复数据
					List tempList = CommonMethodBySMS.dupindex;
					// Duplicates are deleted only after both moves, so copies created by either
					// move are covered.
					MoveMessageToLacalServer.deleteSimCardDupData(tempList);

					// dupindex is cleared only if the deletion did not throw, so failed deletions
					// are retried next time.
					CommonMethodBySMS.dupindex.clear();
											
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	
	/**如果手机和SIM存在未读短信，将未读读SIM短信保存到本地
	 * 
	 */
	private void readnotReadSimToLocal(){
		HashMap map = null;
		if((PublicConfig.phoneBookFlag||PublicConfig.textFlag)
				&&(readunReadSimManage.unReadSMSList1!=null&&readunReadSimManage.unReadSMSList1.size()>0||readunReadSimManage.unReadReportSMSList1 != null
						&&readunReadSimManage.unReadReportSMSList1.size()>0)){
			
			try{
				
				// Type "3" moves plain unread messages and type "4" moves status reports.
				if(readunReadSimManage.unReadSMSList1.size()>0){					
					log.error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal******readunReadSimManage.unReadSMSList1="+readunReadSimManage.unReadSMSList1);
					map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
							MoveMessageToLacalServer.getList(readunReadSimManage.unReadSMSList1),
							"3");
				}
				if(readunReadSimManage.unReadReportSMSList1.size()>0){
					log.error("***********[readnotReadSimToLocal]***moveUnReadSMSMessageToLacal*****readunReadSimManage.unReadReportSMSList1="+readunReadSimManage.unReadReportSMSList1);
					map = MoveMessageToLacalServer.moveUnReadSMSMessageToLacal(
							MoveMessageToLacalServer.getList(readunReadSimManage.unReadReportSMSList1),
							"4");
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			// The diagnosis refresh and the unread count below run even when a move threw, so the
			// icon always reflects what is stored afterwards.
			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();

			count = CommonMethodBySMS.queryNotReadSimCount(new HashMap());
			if(count>0){
				Tools.auditonSoundFile();
				PublicConfig.smsflashFlag = true;
				
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
				(path+cb.getImages_SimFlush()));
				
				if(!PublicConfig.smsflashFlag){
					af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
							(path));
				}
				
			}else{
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion
						(path));
			}				

		}
		
	}
	
	/**
	 * 按间隔读取SIM卡未读短信并保存到本地
	 */
	public void getNotReadSimFromBlankThread(){
		// Periodic polling runs only when no full SIM read is in progress. The read methods set
		// simOneByOneread to "true" while reading, "end" when done and "false" when the read
		// returned nothing usable, so a failed read also stops polling until a later read ends
		// with "end".
		if(PublicConfig.simOneByOneread.equals("end")){
			newtime = System.currentTimeMillis();	
			// The absolute gap means a clock set backwards still yields a positive interval.
			// Because oldtime starts at 0, the first call sees an interval as large as the current
			// time and polls at once.
			betweenTime = Math.abs(newtime - oldtime);
			if(betweenTime>=PublicConfig.checNotReadSimBewteenTime){
				// The time stamp moves only when a poll actually starts, so calls made inside the
				// interval do not push the next poll back.
				oldtime = newtime;
			
				try{
					
					if(PublicConfig.phoneBookFlag||PublicConfig.textFlag)
					{					
					   //通过At 发送指令获取 简单类型的未读sIM卡数据					
						CommServer.simListStr = null;					
					   readunReadSimManage.unReadSMSList1.clear();
					   readunReadSimManage.unReadReportSMSList1.clear();					   
					   HashMap map = new HashMap();
					   map.put("readSimType","0");
					   //SIM模式下读取sim未读数据 通过At指令
					   SmsObjectFactory.getSmsObjectFactory().getISimInboxInterImpl().readAllMessage(map);

					   //获取获取 简单类型的未读sIM卡数据 进行解析短信格式
					   Thread tt = new Thread(new Runnable() {
					 		public void run() {
					 			
					 			// If the AT reply has not arrived yet, the flag is held at "true"
					 			// for one sleep so no second poll starts meanwhile. simListStr is
					 			// then checked only once more.
					 			if(Tools.isEmpty(CommServer.simListStr)){									
									try {
										PublicConfig.simOneByOneread = "true";
										Thread.currentThread().sleep(PublicConfig.simInfoReadThreadSleep);
										PublicConfig.simOneByOneread = "end";
									} catch (Exception e) {
			
									}								
								}
					 			
					 			if(!Tools.isEmpty(CommServer.simListStr)){	
				 				    log.error("***************  thread[getNotReadSimFromBlankThread]***************CommServer.simListStr="+TextUtil.replaceStr2(CommServer.simListStr,"null",""));
				 				   // The literal text "null" is stripped from the reply before
				 				   // parsing.
				 				   readunReadSimManage.autoReceiveSIMMessage1(TextUtil.replaceStr2(CommServer.simListStr,"null",""));	
						  	       // The reply is cleared after parsing so the same text is not
						  	       // parsed again on the next poll.
						  	       CommServer.simListStr = null;
								}
					    	  
					          if(readunReadSimManage.unReadSMSList1!=null&&
					          readunReadSimManage.unReadSMSList1.size()>0
					          ||readunReadSimManage.unReadReportSMSList1!=null
					          &&readunReadSimManage.unReadReportSMSList1.size()>0){					    	  
					    	  log.error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadSMSList1="+readunReadSimManage.unReadSMSList1);
					    	  log.error("----------getNotReadSimFromBlankThread------------readunReadSimManage.unReadReportSMSList1="+readunReadSimManage.unReadReportSMSList1);
					    	  readnotReadSimToLocal();
					    	  
					          }
					          
					 			}
					 			
					 		});

						tt.start();				

					     
					 
					}	
				}catch(Exception e){
					e.printStackTrace();
				}
			
		      }					
		}
		
	}
	
	
	
	public void dndSimReadThreadOneByOne()
	{
		try{
			if(MutiDeviceService.curServer != null){
				if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)
						&&PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
					if(PublicConfig.phoneBookFlag||PublicConfig.textFlag){
						// The flag is set before the worker starts so that polling is blocked for
						// the whole read.
						PublicConfig.simOneByOneread = "true";
						
						   Thread tt = new Thread(new Runnable() {
						 		public void run() {
						 			
						            NetCommService netComm = NetCommService.getInstance();
						            String [] smsNumber = null;
						            
									try{
										 smsNumber = netComm.autoReceiveSIMMessage0();

										log.error("------[simread]-3--------smsNumber="+smsNumber);
									}catch(Exception e){
										log.error("------[simread]-4--------smsNumber="+smsNumber);
										e.printStackTrace();
										PublicConfig.simOneByOneread = "false";
									}
									

									if(smsNumber != null&&smsNumber.length != 0){
										try {
											commonMethodBySMS.autoReceiveSIMMessage(smsNumber);	
											// Unlike SimReadThreadOneByOne, this variant also
											// passes the read list to NewSimTipServer and does not
											// touch the SMS panel read states.
											NewSimTipServer.responseSmsInboxContent1(commonMethodBySMS.readSMSList);										
										} catch (Exception e) {
											e.printStackTrace();
										}
										
										PublicConfig.simOneByOneread = "end";										
										log.error("------[simread]--readSimToLocal()-smsNumber.length != 0:set not reading--");
									} else if(smsNumber != null&&smsNumber.length == 0) {
										PublicConfig.simOneByOneread = "end";										
										log.error("------[simread]--readSimToLocal()-smsNumber.length == 0: set not reading--");
									} else if(smsNumber == null) {										
										PublicConfig.simOneByOneread = "false";
									}

									// Each UI step has its own try, so a failure in one still lets
									// the others run.
									if(PublicConfig.simOneByOneread.equals("end")) {
										try {
											tipShow();
										} catch (Exception e) {
											log.error("------[simread]--tipShow()-error--");
										}
										try {
											shortMessageTip();
										} catch (Exception e) {
											log.error("------[simread]--shortMessageTip()-error--");
										}								
										
										try {
											refreshSimPanel();
										} catch (Exception e) {
											log.error("------[simread]-refreshSimPanel()-error--");
										}
									}
					    	  
							}
						   });		    
					 
					     tt.start();
						
					}
					
				}
				

			}
		}catch(Exception e){

			log.error("------[simread]-SimReadThreadOneByOne()-error--"+e.getMessage());
		}		
	}
	
	
	public void SimReadThreadOneByOne()
	{
		try{
			if(MutiDeviceService.curServer != null){
				
				if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)
						&&PublicConfig.notSimLock.equals(PublicConfig.simLockState)){
					if(PublicConfig.phoneBookFlag||PublicConfig.textFlag){
						// The flag is set before the worker starts so that polling is blocked for
						// the whole read.
						PublicConfig.simOneByOneread = "true";
						   AppFrame appFrame = AppFrame.getAppFrameInit();
						   
							log.error("**********[simread]*****1*********SimReadThreadOneByOne********PublicConfig.PinStatus="+PublicConfig.PinStatus+
									"******UpdateSmsTreeNode.updateDriveTreeNode()********************PublicConfig.simReadResult=====================" + PublicConfig.simReadResult);
							if (appFrame.smsPanel!=null) {
								appFrame.smsPanel.setSmsReadState();
								SmsConfigInfo.smsReadState=true;
							}else{
								SmsConfigInfo.smsReadState=false;
							}
							
						  // Restarting the poll timer here makes the periodic check wait a full
						  // interval after a full read begins.
						  oldtime = System.currentTimeMillis();	    
						  try {
							ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode();
							
						} catch (Exception e) {
							e.printStackTrace();
							log.error("-----[simread]-2-error:----ReadSimInfoUpdateSmsTreeNode.updateDriveTreeNode()-------------");
						}

								
						   Thread tt = new Thread(new Runnable() {
						 		public void run() {
						 			
						 			AppFrame appFrame = AppFrame.getAppFrameInit();
						 			
						            NetCommService netComm = NetCommService.getInstance();
						            String [] smsNumber = null;
						            
									try{
										 smsNumber = netComm.autoReceiveSIMMessage0();

										log.error("------[simread]-3--------smsNumber="+smsNumber);
									}catch(Exception e){
										log.error("------[simread]-4--------smsNumber="+smsNumber);
										e.printStackTrace();
										PublicConfig.simOneByOneread = "false";
									}
									

									if(smsNumber != null&&smsNumber.length != 0){
										try {
											commonMethodBySMS.autoReceiveSIMMessage(smsNumber);
										} catch (Exception e) {
											e.printStackTrace();
										}
										if (appFrame.smsPanel!=null) {
											appFrame.smsPanel.setSmsReadState();
											SmsConfigInfo.smsReadState=true;
										}else{
											SmsConfigInfo.smsReadState=false;
										}	
										if(appFrame.smsPanel!=null){
											appFrame.smsPanel.setSmsReadAfterState();
											SmsConfigInfo.smsReadAfterState=true;
										}else{
											SmsConfigInfo.smsReadAfterState=true;
										}
										PublicConfig.simOneByOneread = "end";
										log.error("------[simread]--readSimToLocal()-smsNumber.length != 0:set not reading--");
									} else if(smsNumber != null&&smsNumber.length == 0) {
										if (appFrame.smsPanel!=null) {
											appFrame.smsPanel.setSmsReadState();
											SmsConfigInfo.smsReadState=true;
										}else{
											SmsConfigInfo.smsReadState=false;
										}									
										if(appFrame.smsPanel!=null){
											appFrame.smsPanel.setSmsReadAfterState();
											SmsConfigInfo.smsReadAfterState=true;
										}else{
											SmsConfigInfo.smsReadAfterState=true;
										}
										
										PublicConfig.simOneByOneread = "end";										
										log.error("------[simread]--readSimToLocal()-smsNumber.length == 0: set not reading--");
									} else if(smsNumber == null) {										
										PublicConfig.simOneByOneread = "false";
									}

									// Each UI step has its own try, so a failure in one still lets
									// the others run.
									if(PublicConfig.simOneByOneread.equals("end")) {
										try {
											tipShow();
										} catch (Exception e) {
											log.error("------[simread]--tipShow()-error--");
										}
										try {
											shortMessageTip();
										} catch (Exception e) {
											log.error("------[simread]--shortMessageTip()-error--");
										}								
										
										try {
											refreshSimPanel();
										} catch (Exception e) {
											log.error("------[simread]-refreshSimPanel()-error--");
										}
									}
					    	  
							}
						   });		    
					 
					     tt.start();
						
					}
					
				}
				

			}
		}catch(Exception e){

			log.error("------[simread]-SimReadThreadOneByOne()-error--"+e.getMessage());
		}		
	}
	

}
