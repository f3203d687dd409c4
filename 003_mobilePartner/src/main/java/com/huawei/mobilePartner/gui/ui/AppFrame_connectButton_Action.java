/*
 * Runs the connect sequence when the connect button fires, acting only while
 * AppFrame.connectionFlag is set and clearing it so repeated presses are ignored. It copies the
 * dial settings of the APN entry whose name matches the combo box into shared fields on appFrame,
 * and records its IP and DNS in the diagnosis map. It then needs a current device with an accepted
 * PIN status. On Mac it first pushes the APN or the credentials, then may ask for a password. It
 * reads the sysinfo reply to decide on a roaming alert before calling malCallTest on Mac or
 * linuxCall elsewhere. Each early return sets connectionFlag back to true so a later press can
 * start again.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.PromptPwdBean;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.ProfileService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/*
 *  点击连接动作监听器，考虑连接的整个过程，控制连接状态
 *  
 */

class AppFrame_connectButton_Action implements ActionListener {
	/**
	 * Frame that receives the dial settings; the name of its connButton, "ok" for a manual press
	 * or "success" for an automatic one, chooses the branches taken below.
	 */
	private AppFrame appFrame;
	XMLTool xmltool = null;
	String path = "";
	/**
	 * PIN status codes that the log line in actionPerformed tests PublicConfig.PinStatus against.
	 */
	public static String[] pinStateFlag = {"0","1","2","4"};
	
	/**
	 * 用户设定的配置信息接口
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	/**
	 * 多语言设定的配置信息接口
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private LogConfig log = Log.getLog(AppFrame_connectButton_Action.class);
	
	/**
	 * Set true by a manual press and false by an automatic one while roaming; only true lets the
	 * 2G roaming alert appear. It is an instance field, so its value carries over to the next
	 * press.
	 */
	boolean showCheckBox = true;
	
	/**
	 * 
	 * 构造函数
	 * @param appFrame
	 */
	public AppFrame_connectButton_Action(AppFrame appFrame){
		// Builds the images directory path once, so dialogs opened later can load their icons from
		// it.
		this.appFrame = appFrame;
		XMLTool.setImportExport(true);
	    //构建处理XML文件的对象
		xmltool = new XMLTool();
		//images目录
		path = XMLTool.getClassPath() + "/config/images/";
		//图片在linux下的路径
		path = TextUtil.replaceStr1(path, "\\/", "/");
		// The two replacements turn "\/" and then "\" into "/", so a path such as
		// "a\/config\images/" becomes "a/config/images/".
		path = TextUtil.replaceStr1(path, "\\", "/"); 
		
	}
	
	/**
	 * 
	 * 函数说明：ACTION事件回调接口，实现具体回调事件
	 * 功能：连接按钮的动作监听器，具体实现ACTION回调事件
	 * @param e ActionEvent事件
	 * 
	 */
	public void actionPerformed(ActionEvent e) {//事件监听
	    
		
		appFrame.thr = null;
		// Guard flag: while a connection is being set up it is false, so a second press does
		// nothing.
		if(AppFrame.connectionFlag){

			
			appFrame.connButton.setEnabled(false);//先使其不用
			
			AppFrame.connectionFlag = false; 
			AutoConnection.autoConnectionFlag  = false;
			
			AppFrame.connFlag = true;
			
			StringBuffer output=new StringBuffer();
			ShellDialog.flag = false;
			
			log.debug("APN Configure Info : [" + appFrame.netConnList + "]");
			
			log.info("start get the apn from the connComboBox");
			// Takes the first entry whose network name equals the selected item, ignoring case. If
			// no entry matches, appFrame keeps the dial settings from the previous press.
			for(int i=0;i<appFrame.netConnList.size();i++){//从连接的下拉框的列表中得到具体的数字
				
				appFrame.apnEvent = (APNEvent)appFrame.netConnList.get(i);
	
				String networkName = appFrame.apnEvent.getNetworkName();
				
				if(appFrame.connComboBox.getSelectedItem().toString().equalsIgnoreCase(networkName)){
					appFrame.call = false;
					
					appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();//电话号码
					appFrame.userName = appFrame.apnEvent.getUsername();//用户名
					appFrame.password = appFrame.apnEvent.getPassword();//password
					appFrame.dialupReqest = appFrame.apnEvent.getPopusername();//dialupReqest
					
					
					String ip = appFrame.apnEvent.getIp();
					// An empty or null IP is shown as the localized "unknown" text. The equals
					// test comes first, and it returns false for null without throwing.
					if("".equals(ip) || ip == null)
						ip = lb.getUnknown();
					
					try {
						AppFrame.diagnosisInfoManageMap.put("ip", ip);
					} catch(Exception ex) {
				        // If the diagnosis map rejects the value, an info dialog is shown and the
				        // flag is re-armed before returning.
				        ShowInfoDialog enterPINDialog1 = 
				            ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null,lb.getCardInit_2());
				        enterPINDialog1.setVisible(true);
						//弹出框，没有信息
				        AppFrame.connectionFlag = true;
                        return ;
					}
					
					appFrame.deviceName = PublicConfig.dialcom;
					
					log.info("in the appFrame class ,the deviceName is :" + appFrame.deviceName + "]");

					appFrame.apn = appFrame.apnEvent.getApn();//apn

					boolean chap = appFrame.apnEvent.isChap();//chap
					
					// CHAP is encoded as protocol "0"; any other authentication is encoded as "1".
					if(chap){
						appFrame.prorocol = "0";
					}else{
						appFrame.prorocol = "1";
					}
					
				
					
					String dnsPreferred = appFrame.apnEvent.getDnsPreferred();
					
					if("".equals(dnsPreferred) || dnsPreferred == null) {
						dnsPreferred = lb.getUnknown();
					}
					
					try {
						AppFrame.diagnosisInfoManageMap.put("dns", dnsPreferred);
					} catch(Exception ex) {
					}

					
					appFrame.apnEvent.getDnsStandby();
				
					
					appFrame.apnEvent.getWinsPreferred();
					
					appFrame.apnEvent.getWinsStandby();

					break;
				}
			
			}
			log.info("end get the apn from the connComboBox");
			log.debug("appFrame.phoneNumber : [" + appFrame.phoneNumber + "]");
			log.debug("appFrame.userName : [" + appFrame.userName + "]");
			log.debug("appFrame.password : [******]");
			log.debug("appFrame.apn : [" + appFrame.apn + "]");
			
			//判断走哪一路
			DeviceService device = DeviceService.getInstance();
			// Device list is refreshed before MutiDeviceService.curServer is tested.
			device.getAllDevices();

			//获得当前的OS名称
			String xp = "Windows XP";
			String win2000 = "Windows 2000";
			String linux = "Linux";
			String mac = "Mac OS X";

			
			String strRoaming = "";
			String sysinfo = "";
			String strService = "";
			log.info("start the curServer :" + MutiDeviceService.curServer + "]");
			try {
				if(MutiDeviceService.curServer != null){
					//是否已经连接过设备
					log.info("start the PublicConfig.PinStatus" + TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag) + "]");
					// Dialing goes on only when a device is current and its PIN status is one of
					// the accepted codes; otherwise the timed info dialog below is shown.
					if(MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)){					
						appFrame.deviceType = DeviceService.getInstance().getProductNetType();	
						
						// Mac only, and only for a manual press: the device must accept the APN
						// (WCDMA) or the user name and password (CDMA) before dialing.
						if(System.getProperty("os.name").equalsIgnoreCase(mac)){ 
							String a = null;
							log.info("if wcdma ,start send at command for apn :" + appFrame.deviceType + "] and [" + appFrame.connButton.getName() + "]");
							if("WCDMA".equalsIgnoreCase(appFrame.deviceType) && appFrame.connButton.getName().equalsIgnoreCase("ok")){
								NetCommService netCommService = NetCommService.getInstance();
								a = netCommService.getAPN(appFrame.apn);
								// Any reply other than "ok" is reported on a new thread through
								// the dial-up failure state, and the press is abandoned.
								if(!"ok".equalsIgnoreCase(a)){
									new Thread(new Runnable(){
										public void run(){
											ShellDialog.errorAPN = true;
											AppFrame.getAppFrameInit().dialUpFailStatus();
										}
									}).start();
									AppFrame.connectionFlag = true;
									return;
								}
							}else if("CDMA".equalsIgnoreCase(appFrame.deviceType) && appFrame.connButton.getName().equalsIgnoreCase("ok")){
							  ProfileService profile = ProfileService.getInstance();
							  
							  // When the credentials can't be set, a redial/cancel dialog is built
							  // with the connect-failure text, and the press ends.
							  if(!profile.setUserAndPsw(AppFrame.getAppFrameInit().userName, AppFrame.getAppFrameInit().password)){
								  Object[] apn = new String[2];
									
									apn[0] = lb.getOperation_1_Connect_Redial();
									apn[1] = lb.getOperation_1_Connect_Cancel();
									
									ShellDialog.shellDialog = null;
									ShellDialog.getShellDialog(AppFrame.getAppFrameInit(),
											lb.getOperation_1_Connect_Fail(),
											lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
											Tools.pictureLevelRetroflexion(path+ "connectIcon.gif"),
											apn,"");

									AppFrame.connectionFlag = true;
								  return;
							  }
								
							}
							log.info("if wcdma ,end send at commom :[" + a + "]");
						}
						
						if(appFrame.connButton.getName().equalsIgnoreCase("ok")){//点击连接按钮 
							
							//变化弹出框
							AppFrame.CONNECTION_DIALOG_FLAG = true;
							//flag才是重拨
							AppFrame.REDIAL_DIALOG_FLAG = true;
							AppFrame.REDIAL_BUTTON_FLAG = true;
							
								// Password dialog only when prompting is enabled and the APN's
								// dialupReqest is "true"; otherwise the login counts as accepted.
								if(PromptPwdBean.getInstance().isBPromptPwd() && "true".equalsIgnoreCase(appFrame.dialupReqest)) {//promptpwd为true才弹出登陆框，和LINUX保持一致
									ConnReqDlg regDlg = new ConnReqDlg(appFrame);
									regDlg.setVisible(true);		
								} else {
									AppFrame.bRegResult = true;
								}
						
							// A false AppFrame.bRegResult stops the manual connect and re-arms the
							// button action.
							if(!AppFrame.bRegResult) 
							{
								AppFrame.bRegResult = false;
								AppFrame.connectionFlag = true; 
								return;
							}
						}
						
						//获得每个系统的拨号参数
						
						if(appFrame.connButton.getName().equalsIgnoreCase("Success")) { //使用自动连接			
							// An automatic connect turns off NetworkThread's auto flag before
							// dialing.
							NetworkThread.autoConnectionFlag = false;
						}
						String currentOS = System.getProperty("os.name");
						NetCommService netCommService = NetCommService.getInstance();
						//mac 利用AT^CGACT获取状态
						if(currentOS.equalsIgnoreCase(mac)){
							netCommService.getCGACT();
						}

						//linux 利用AT^SYSINFO获取状态
						sysinfo = netCommService.getSysinfo();
						System.err.println("========sysinfo:" + sysinfo);
						if(sysinfo.split(",").length > 2){
							strRoaming = sysinfo.split(",")[2];
						} 
						strService = sysinfo.split(",")[0];
						Object[] obj = {lb.getTools_3_OK(),lb.getTools_3_Cancel()};
						String message = "<html><body>"+ lb.getRoaming_alert1() + "</body></html>";
						String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
						String dialogValue = Tools.getDialogShowValue("dialog1");
						String dialogShow = Tools.getDialogControl();
						// Stays 0 (go on) unless the user cancels the roaming alert.
						int iRoaming = 0;
						if("1".equals(strRoaming)){
							//ok or cancel,continue call
							if(appFrame.connButton.getName().equalsIgnoreCase("ok")){//点击连接按钮 
								showCheckBox = true;
							}
							if(appFrame.connButton.getName().equalsIgnoreCase("success")){
								showCheckBox = false;
							}
							// The alert needs both dialog settings to be "true", a manual press
							// and service mode "2"; every other roaming case dials directly.
							if("true".equals(dialogValue) &&  "true".equals(dialogShow)){
								//服务模式2G status for warning
								//ok or cancel 
								//2G 点击连接时才出提示框
								if(showCheckBox && "2".equals(strService)){
								    iRoaming = Tools.showRoamAlertMessage(appFrame, message, title,true); //ok =0	   cancel = 1	
								    if(iRoaming == 0) {//ok	
										ShellDialog.shellDialog = null;
										// Mac dialing via malCallTest re-arms connectionFlag right
										// away; the linuxCall path leaves it for that call to
										// handle.
										if(currentOS.equalsIgnoreCase(mac)){
											appFrame.malCallTest();
											AppFrame.connectionFlag = true;
										}else{
											appFrame.linuxCall();
										}
										showCheckBox = false;
									}else{//cancel	
										// Cancel disables redial and auto-connect, then re-enables
										// the button.
										AppFrame.REDIAL_DIALOG_FLAG = false;//取消时不能重拨
										NetworkThread.autoConnectionFlag = false;
										AppFrame.connectionFlag = true; 
										AppFrame.getAppFrameInit().connButton.setEnabled(true); //恢复按钮
										showCheckBox = true;
									}									
							    }else{//3g missing 2g status
							    	ShellDialog.shellDialog = null;
									if(currentOS.equalsIgnoreCase(mac)){
										appFrame.malCallTest();
										AppFrame.connectionFlag = true;
									}else{
										appFrame.linuxCall();
									}									
							    }
							}else{
								ShellDialog.shellDialog = null;
								log.debug("excute call program former");
								if(currentOS.equalsIgnoreCase(mac)){
									appFrame.malCallTest();
									AppFrame.connectionFlag = true;
								}else{
									appFrame.linuxCall();
								}
							} 
						}else{
							ShellDialog.shellDialog = null;
							log.debug("excute call program former");
							if(currentOS.equalsIgnoreCase(mac)){
								appFrame.malCallTest();
								AppFrame.connectionFlag = true;
							}else{
								appFrame.linuxCall();
							}
							log.debug("already success excute call program");
						}
						// A manual press that was not cancelled turns automatic reconnection on.
						if(appFrame.connButton.getName().equalsIgnoreCase("ok") && ( iRoaming == 0)){
							NetworkThread.autoConnectionFlag = true;
						}
					}else{//没有已经连接过
						
						//弹出框，没有信息
				        ShowInfoDialog enterPINDialog1 = 
				            ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),null,lb.getCardInit_2());
		            	
				        //3秒后自动关闭提示框
				        new Thread(new Runnable(){
		                      public void run(){
		                         try{
		                            Thread.sleep(3000);
		                         }
		                         catch(InterruptedException e){
										log.info(e.toString());
		                         }
		                         enterPINDialog1.setVisible(false);
		                         enterPINDialog1.dispose();
		                      }
		                   }).start();
				        
				        enterPINDialog1.setVisible(true);
				        AppFrame.connectionFlag = true;
						return ;
					
					}
						
				}else{
					// No current device: a redial/cancel dialog with the no-device message is
					// shown, and the press ends.
					Object[] apn = new String[2];
					
					apn[0] = lb.getOperation_1_Connect_Redial();
					apn[1] = lb.getOperation_1_Connect_Cancel();
					
					//提示框
			          ShellDialog.shellDialog = null;
			          ShellDialog.getShellDialog(appFrame , lb.getOperation_1_Connect_No_device(),
			          lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
			          Tools.pictureLevelRetroflexion(path + this.cb.getImages_connectIcon()),
			          apn,"");
			          
			          ShellDialog.shellDialog.setVisible(true);
			          
			          AppFrame.connectionFlag = true;
			          //没有设备
			          return ;
				}
			}catch(Exception ee){
				// Any exception in the sequence re-arms the flag and re-enables the button.
				AppFrame.connectionFlag = true;
				ee.printStackTrace();
				appFrame.connButton.setEnabled(true);
				return;
			}
		}		
	}
}
