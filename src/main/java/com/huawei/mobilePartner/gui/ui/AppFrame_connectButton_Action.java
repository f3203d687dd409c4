/*
 * Handles a click on the connect button. It finds the profile chosen in the combo box and copies
 * its settings into AppFrame fields, then checks the device and the PIN state. On Mac OS X it
 * first sends the APN (WCDMA, TD_SCDMA) or the user name and password (CDMA) to the device. It may
 * then show the connection request dialog and a roaming prompt, and finally dials with malCallTest
 * on Mac OS X or linuxCall elsewhere. AppFrame.connectionFlag serves as the guard: it is cleared
 * at the start and set back to true on every exit path here except a dial through linuxCall.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.apn.APNFunctionBean;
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

import javax.swing.JOptionPane;

/**
 * Handles clicks on the connect button of the main frame.
 */
class AppFrame_connectButton_Action implements ActionListener {
	private AppFrame appFrame;

	XMLTool xmltool = null;

	String path = "";

	/**
	 * Used only in the log line; the PIN check itself uses PublicConfig.pinStateFlag.
	 */
	public static String[] pinStateFlag = new String[] { "0", "1", "2", "4" };

	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	LanguageBean lb = CustomizeInit.getLanguageBean();
	
    private LogConfig log = Log.getLog(AppFrame_connectButton_Action.class);
	
	/**
	 * Survives between clicks. It is reset from the button name only while roaming, and it must be
	 * true for the roaming prompt to appear.
	 */
	boolean showCheckBox = true;

	/**
	 * Builds the image folder path from the class path. The two replacements pair the
	 * two-character sequence backslash-slash, then a single backslash, with a forward slash.
	 */
	public AppFrame_connectButton_Action(AppFrame appFrame) {
		this.appFrame = appFrame;
		XMLTool.setImportExport(true);
		xmltool = new XMLTool();
		this.path = (XMLTool.getClassPath()) + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
	}

	public void actionPerformed(ActionEvent e) {
		
        appFrame.thr = null;
		
		// only one connect action may run at a time
		if(AppFrame.connectionFlag){	
            // Disabling the button and clearing the guard before any work means further clicks do
            // nothing until a path below restores connectionFlag.
            appFrame.connButton.setEnabled(false);
            AppFrame.connectionFlag = false;
            
            AutoConnection.autoConnectionFlag = false;
			
			AppFrame.connFlag= true;
			StringBuffer sBuffer = new StringBuffer();
			ShellDialog.flag = false;
			
			log.debug("APN Configure Info : [" + appFrame.netConnList + "]");
			
			// take the settings of the profile selected in the combo box
			log.info("start get the apn from the connComboBox");
			// Takes the first profile whose display name equals the selected text, ignoring case.
			// If none matches, the appFrame fields keep the previous click's values and apnEvent
			// is left at the last profile.
			for (int k = 0; k < appFrame.netConnList.size(); k++) {
				
				appFrame.apnEvent = (APNEvent) appFrame.netConnList
						.get(k);
			
				String name = appFrame.apnEvent.getNetworkName();
				try
				{
					String langId = appFrame.apnEvent.getLangId();
					// A profile with a non-blank langId is compared by its translated name. A
					// failed lookup is logged, and the plain network name is used instead.
					if(langId != null && !"".equals(langId.trim()))
					{
						name = CustomizeInit.languageMap.get(langId).toString();
					}
				}
				catch (Exception edd) {
					log.error("profile change language failed.");
				}
				if(appFrame.connComboBox.getSelectedItem().toString().equalsIgnoreCase(name)){
					appFrame.call = false;
					appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();
					appFrame.userName = appFrame.apnEvent.getUsername();
					appFrame.password = appFrame.apnEvent.getPassword();
					appFrame.strStyle = appFrame.apnEvent
							.getStyle();
					// This method only ever sets bIsEncrypt to true and never clears it.
					if ("".equals(appFrame.strStyle)){
                        if (APNFunctionBean.getInstance().isBEncrypt()){
				        	appFrame.bIsEncrypt = true;
						}
					}
					if("0x10000001".equals(appFrame.strStyle))
					{
						appFrame.bIsEncrypt = true;
					}
					appFrame.dialupReqest = appFrame.apnEvent
							.getPopusername();
					String ipStr = appFrame.apnEvent.getIp();
					// The literal is the receiver of equals, so a null IP does not throw; null and
					// empty both become the localized unknown text. The DNS value below works the
					// same way.
					if ("".equals(ipStr)||ipStr==null) {
						ipStr = lb.getUnknown();
					}
					AppFrame.diagnosisInfoManageMap.put("ip", ipStr);
					
					appFrame.deviceName = PublicConfig.dialcom;
					log.info("in the appFrame class ," + "the deviceName is :"
							+ appFrame.deviceName + "]");
					appFrame.apn = appFrame.apnEvent.getApn();
							
					boolean tempChap = appFrame.apnEvent.isChap();
				    if (tempChap)
					{
						appFrame.prorocol = "0";
					}
					else
					{
						appFrame.prorocol = "1";
					}
			
					String dns = appFrame.apnEvent.getDnsPreferred();
					
					if ("".equals(dns)||dns==null) {
						dns = lb.getUnknown();
					}
					AppFrame.diagnosisInfoManageMap.put("dns", dns);
					String dnsPreferred = appFrame.apnEvent
							.getDnsStandby();
			
					String winsPreferred = appFrame.apnEvent
							.getWinsPreferred();
			
					String winsStandby = appFrame.apnEvent.getWinsStandby();
					break;
				}
			}
			log.info("end get the apn from the connComboBox");
			log.debug("appFrame.phoneNumber : [" + appFrame.phoneNumber
					+ "]");
			log.debug("appFrame.userName : [" + appFrame.userName + "]");
			log.debug("appFrame.password : [******]");
			log.debug("appFrame.apn : [" + appFrame.apn + "]");
						
			DeviceService deviceService = DeviceService.getInstance();
			deviceService.getAllDevices();
			String xp = "Windows XP";
			String win2000 = "Windows 2000";
			String linux = "Linux";
			String mac = "Mac OS X";
			String strRoaming = "";
			String sysinfo = "";
			String strService = "";
			log.info("start the curServer :"+MutiDeviceService.curServer+"]");
			try {
				// No device server shows the no-device dialog. A PinStatus listed in
				// PublicConfig.pinStateFlag proceeds toward dialing, and any other PIN state shows
				// a brief card notice.
				if (MutiDeviceService.curServer != null)
				{
					log.info("start the PublicConfig.PinStatus"+(TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag)+"]") );
					if (MutiDeviceService.curServer != null &&
							TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
						appFrame.deviceType = DeviceService.getInstance().getProductNetType();
						if (System.getProperty("os.name").equalsIgnoreCase(mac)){
							String stData = null;
							log.info("if wcdma ,start send at command for apn :" +
									 appFrame.deviceType + "] and [" + appFrame.connButton.getName() + "]");
                            if (("WCDMA".equalsIgnoreCase(appFrame.deviceType)||"TD_SCDMA".equalsIgnoreCase(appFrame.deviceType))
								&& appFrame.connButton.getName().equalsIgnoreCase("ok")) {
								
								NetCommService netCommService = NetCommService.getInstance();
								stData = netCommService.getAPN(appFrame.apn);
								// Any reply other than ok aborts the click. The failure display
								// runs on a new thread, the guard is restored and nothing is
								// dialed.
								if (!"ok".equalsIgnoreCase(stData)){
									// setting the APN failed: report the dial-up failure
                                    new Thread(new Runnable() {

                                        public void run() {

                                            ShellDialog.errorAPN = true;

                                            AppFrame.getAppFrameInit().dialUpFailStatus();

                                        }

                                    }).start();
								    AppFrame.connectionFlag = true;
									return;
								}
							}
							// CDMA: set user name and password instead of the APN
							else if("CDMA".equalsIgnoreCase(appFrame.deviceType)
							        && appFrame.connButton.getName().equalsIgnoreCase("ok"))
							{
							    ProfileService mProfileService = ProfileService.getInstance();
							    boolean userAndPwdResult = mProfileService.setUserAndPsw(
                                        AppFrame.getAppFrameInit().userName, 
                                        AppFrame.getAppFrameInit().password,
                                        AppFrame.getAppFrameInit().bIsEncrypt);
							    // When the credentials are rejected, a failure dialog with redial
							    // and cancel options is built and the click ends with the guard
							    // restored.
							    if (!userAndPwdResult)
							    {
                                    Object[] options = { lb
                                            .getOperation_1_Connect_Redial(),
                                            lb
                                                    .getOperation_1_Connect_Cancel() };
                                    ShellDialog.shellDialog = null;
                                    ShellDialog.getShellDialog(AppFrame
                                            .getAppFrameInit(), lb
                                            .getOperation_1_Connect_Fail(), lb
                                            .getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                                            Tools.pictureLevelRetroflexion(path
                                                    + "connectIcon.gif"),
                                            options, "");
                                    AppFrame.connectionFlag = true;

                                    return;
							    }
							}
							log.info("if wcdma ,end send at commom :" + "[" + stData + "]");
						}

						if (appFrame.connButton.getName().equalsIgnoreCase("ok")) {
							AppFrame.CONNECTION_DIALOG_FLAG = true;
							AppFrame.REDIAL_DIALOG_FLAG = true;
							AppFrame.REDIAL_BUTTON_FLAG = true;
							// The request dialog appears only when prompting is enabled and the
							// profile's popusername is the string true. Otherwise bRegResult is
							// set to true so dialing continues. A false bRegResult ends the click.
							if (PromptPwdBean.getInstance().isBPromptPwd()
									&& "true".equalsIgnoreCase(appFrame.dialupReqest)) {
								ConnReqDlg regDlg = new ConnReqDlg(appFrame);
								regDlg.setVisible(true);
							} else {
							AppFrame.bRegResult = true;
							}
							// the connect request was cancelled
							if (!AppFrame.bRegResult) {
							AppFrame.bRegResult = false;
							
							AppFrame.connectionFlag = true;
			
							return;
							}
						}
						if (appFrame.connButton.getName().equalsIgnoreCase("Success")) {
						    NetworkThread.autoConnectionFlag = false;
							
						}
						
						String currentOS = System.getProperty("os.name");
						
						NetCommService netCommService = NetCommService.getInstance();
						
						if (currentOS.equalsIgnoreCase(mac))
						{
						    netCommService.getCGACT();
						}
						
						sysinfo = netCommService.getSysinfo();
						// third field of sysinfo is the roaming state, first one the service state
						if(sysinfo.split(",").length>2)
						{
							// For a reply of 2,3,1, strService is 2 and strRoaming is 1. A reply
							// with fewer than three fields leaves strRoaming empty, which takes
							// the non-roaming path.
							strRoaming =  sysinfo.split(",")[2];
						}
						strService = sysinfo.split(",")[0];
						
						Object[] gos = { lb
								.getTools_3_OK(), lb
								.getTools_3_Cancel() };
						
						String infoMsg = "<html><body>" + lb.getRoaming_alert1()
						+ "</body></html>";
						
						String sTitle = lb.getTools_5_ProfileManagement_Delete_Prompt();
						String strShowBeforeConnect = Tools.getDialogShowValue("ShowBeforeConnecting");
						String strShowRoamingIsOpen = Tools.getDialogControl();
						
						// while roaming, ask before dialing if so configured
						int iChoose = 0;
						// While roaming, the prompt appears only if both dialog settings are the
						// string true, showCheckBox is set and the service state is 2. Every other
						// roaming case dials directly.
						if("1".equals(strRoaming))
						{
						    if (appFrame.connButton.getName().equalsIgnoreCase("ok")) {
		                        showCheckBox = true;
		                    }
						    if(appFrame.connButton.getName().equalsIgnoreCase("success"))
						    {
						        showCheckBox = false;
						    }
						    if(("true".equals(strShowBeforeConnect) && "true".equals(strShowRoamingIsOpen)))
							{
								if((showCheckBox && "2".equals(strService)))
								{
									iChoose = Tools.showRoamAlertMessage(appFrame, infoMsg, sTitle, true);
									// Declining clears redial and auto-connection, restores the
									// guard and re-enables the button without dialing.
									if (iChoose == JOptionPane.YES_OPTION) {
										 ShellDialog.shellDialog = null;
										 // After malCallTest the guard is restored here; after
										 // linuxCall it is left false.
										 if(currentOS.equalsIgnoreCase(mac))
										 {											
											 appFrame.malCallTest();
										    AppFrame.connectionFlag = true;			
										 }
										 else
										 {	
											 appFrame.linuxCall();
										 }
										 showCheckBox = false;
									}
									else
									{
										AppFrame.REDIAL_DIALOG_FLAG = false;
										
								        NetworkThread.autoConnectionFlag = false;
										AppFrame.connectionFlag = true;	
										AppFrame.getAppFrameInit().connButton.setEnabled(true);			
										showCheckBox = true;
									}
								}
								else
								{
									 ShellDialog.shellDialog = null;
									 if(currentOS.equalsIgnoreCase(mac))
									 {										
										 appFrame.malCallTest();	
									    AppFrame.connectionFlag = true;			
									 }
									 else
									 {								
										 appFrame.linuxCall();
									 }
									 
								}
							}else
							{
								 ShellDialog.shellDialog = null;
								 log.debug("excute call program former");
								 if(currentOS.equalsIgnoreCase(mac))
									 {										
										 appFrame.malCallTest();	
									    AppFrame.connectionFlag = true;			
									 }
									 else
									 {								
										 appFrame.linuxCall();
									 }								
							}
						}else
						{
							 ShellDialog.shellDialog = null;
							 log.debug("excute call program former");
							 if(currentOS.equalsIgnoreCase(mac))
							 {										
								 appFrame.malCallTest();	
							    AppFrame.connectionFlag = true;			
							 }
							 else
							 {								
								 appFrame.linuxCall();
							 }
							 log.debug("already success excute call program");
						}
						// iChoose stays 0 unless the prompt ran, and JOptionPane.YES_OPTION is 0.
						// So when the button name is ok, auto-connection is turned on after a
						// direct dial or an accepted prompt, but not after a refusal.
						if (appFrame.connButton.getName().equalsIgnoreCase("ok") && iChoose == 0)
						{	
							NetworkThread.autoConnectionFlag = true;			
						}

					} else {
						// the card is not ready: show a hint for three seconds
						ShowInfoDialog enterPINDialog1 = ShowInfoDialog.getShowInfoDialog(
								AppFrame.getAppFrameInit(), null, lb.getCardInit_2());
			            
						// The notice is closed after 3000 ms by a thread started before the dialog
						// is shown. An interrupt is logged and then closes the notice early.
						Thread thr2 = new Thread(new Runnable() {
							public void run() {
								try {
									Thread.sleep(3000);
								} catch (InterruptedException e) {
									log.info(e.toString());
								}
								enterPINDialog1.setVisible(false);
								enterPINDialog1.dispose();
							}
						});
						thr2.start();	
						enterPINDialog1.setVisible(true);
			            
						AppFrame.connectionFlag = true;
					}
				} else {
					// no device present
			        Object[] options = { lb.getOperation_1_Connect_Redial(),
		                     lb.getOperation_1_Connect_Cancel() };
			        ShellDialog.shellDialog = null;
			        ShellDialog.getShellDialog(
                            appFrame, lb.getOperation_1_Connect_No_device(),
                            lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
                            Tools.pictureLevelRetroflexion(path + cb.getImages_connectIcon()),
                            options, "");

                    ShellDialog.shellDialog.setVisible(true);
                   
		        	AppFrame.connectionFlag = true;
				}
			} catch (Exception ee) {
	            // Any exception restores the guard and re-enables the button, so a failure does
	            // not leave connecting blocked.
	            AppFrame.connectionFlag = true;
	            ee.printStackTrace();
	            appFrame.connButton.setEnabled(true);
			}
					
		}
	}
	
}
