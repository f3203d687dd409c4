/*
 * Handles the connect button. It copies the dial-up settings of the profile chosen in AppFrame's
 * connection combo box into AppFrame's fields. Then, depending on whether a device server is
 * present, on the PIN state and on the os.name system property, it starts the Linux or Mac OS X
 * dial path or shows an error dialog. The connectionFlag field gates re-entry: a click is ignored
 * while the flag is false, and every path through the try block sets it back to true before
 * leaving.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

class AppFrame_connectButton_Action implements ActionListener {

    private AppFrame appFrame;
    XMLTool xmltool = null;
    String path = "";	
    /**
     * Passed to TextUtil.checkContainStr together with PublicConfig.PinStatus; a dial is attempted
     * only when that check passes.
     */
    public static String[] pinStateFlag={"0","1","2","4"};
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	LanguageBean lb = CustomizeInit.getLanguageBean();
	private LogConfig log = Log.getLog(AppFrame_connectButton_Action.class);
	/**
	 * True while no click is being handled; actionPerformed clears it on entry and restores it on
	 * each exit from the try block.
	 */
	boolean connectionFlag = true;
	public AppFrame_connectButton_Action(AppFrame appFrame) {
        this.appFrame = appFrame;
		XMLTool.setImportExport(true);
		xmltool = new XMLTool();
		// Image directory, used here only for the icon of the no-device dialog.
		path = XMLTool.getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
	}

	public void actionPerformed(ActionEvent e) {
		log.info("begin the connectButton");
		appFrame.thr =null;
    // A click that arrives while the flag is false does nothing at all.
    if (connectionFlag) {
		connectionFlag = false;
		AppFrame.connFlag = true;
		StringBuffer buffer = new StringBuffer();
		ShellDialog.flag = false;
                	log.debug("APN Configure Info : [" + appFrame.netConnList
						+ "]");
                	log.info("start get the apn from the connComboBox");
                	// Linear search of the configured profiles for the one whose network name
                	// equals the combo box selection, ignoring case. The first match wins and the
                	// loop stops; with no match, AppFrame keeps the values from an earlier
                	// connection.
                	for (int i = 0; i < appFrame.netConnList.size(); i++)
			{
				appFrame.apnEvent = (APNEvent) appFrame.netConnList.get(i);
				String networkName = appFrame.apnEvent.getNetworkName();
					if (appFrame.connComboBox.getSelectedItem().toString()
						.equalsIgnoreCase(networkName))
				{
					appFrame.call = false;
						appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();
						appFrame.userName = appFrame.apnEvent.getUsername();
						appFrame.password = appFrame.apnEvent.getPassword();
					appFrame.dialupReqest = appFrame.apnEvent.getDialupRequest();
					appFrame.apnEvent.getIp();
					appFrame.deviceName = PublicConfig.dialcom;
					log.info("in the appFrame class ,the deviceName is :" + appFrame.deviceName
								+ "]");
					appFrame.apn = appFrame.apnEvent.getApn();
					boolean chap = appFrame.apnEvent.isChap();
					// CHAP authentication maps to protocol "1", and anything else maps to "0".
					if (chap)
					{
						appFrame.prorocol = "1";
                    
                    }else
                    {
                    	appFrame.prorocol = "0";
                    }
					appFrame.apnEvent.getDnsPreferred();
					appFrame.apnEvent.getDnsStandby();
					appFrame.apnEvent.getWinsPreferred();
					appFrame.apnEvent.getWinsStandby();
					break;
                    }
                }
				log.info("end get the apn from the connComboBox");
			log.debug("appFrame.phoneNumber : [" + appFrame.phoneNumber +"]");
			log.debug("appFrame.userName : [" + appFrame.userName + "]");
			// The password is logged only as a mask, unlike the other profile fields.
			log.debug("appFrame.password : [******]");
			log.debug("appFrame.apn : [" + appFrame.apn + "]");
			DeviceService device = DeviceService.getInstance();
			device.getAllDevices();
                                            	// Only the Linux and Mac OS X names drive a branch
                                            	// below; on any other os.name the handler just
                                            	// resets the flag and returns.
                                            	String xp="Windows XP";
                                            	String win2000="Windows 2000";
                                            	String linux="Linux";
                                            	String mac="Mac OS X";
        
			log.info("start the curServer :" + MutiDeviceService.curServer + "]");
                    
        
                            	try 
				{
					if(MutiDeviceService.curServer != null)
                    {
						log.info("start the PublicConfig.PinStatus" + TextUtil.checkContainStr(PublicConfig.PinStatus,pinStateFlag) +"]");
                               // The same null test as the enclosing if, combined with the PIN
                               // state check; a failed check leads to the PIN message instead of a
                               // dial.
                               if (((MutiDeviceService.curServer != null)
						&& TextUtil.checkContainStr(PublicConfig.PinStatus,pinStateFlag)))
                       {
							appFrame.deviceType = DeviceService.getInstance()
									.getProductNetType();
						// On Mac OS X, with a WCDMA device and the button named "ok", the APN is
						// queried through NetCommService; the result is only logged.
						if (System.getProperty("os.name").equalsIgnoreCase(mac))
						{
							String a = null;
							log.info("if wcdma ,start send at command for apn :" + appFrame.deviceType
										+ "] and ["
										+ appFrame.connButton.getName() + "]");
							if ("WCDMA".equalsIgnoreCase(appFrame.deviceType)
											&& appFrame.connButton.getName().equalsIgnoreCase("ok"))
							{
								NetCommService netCommService = NetCommService.getInstance();
								a = netCommService.getAPN(appFrame.apn);
							}
							log.info("if wcdma ,end send at commom :[" + a + "]");
						}
						if (System.getProperty("os.name").equalsIgnoreCase(linux))
						{
									// A registration prompt is shown only when profile_request_con
									// is not "0" and the profile's dial-up request is "true";
									// otherwise bRegResult is forced to true. If bRegResult is
									// false afterwards, the dial is abandoned.
									if( appFrame.connButton.getName().equalsIgnoreCase("ok")){
	if(	cb.getProfile_request_con().equals("0") || !"true".equalsIgnoreCase(appFrame.dialupReqest)) {
		AppFrame.bRegResult = true;
	} else {
									
										ConnReqDlg regDlg = new ConnReqDlg(appFrame);
										regDlg.setVisible(true);
									}
	if ( !AppFrame.bRegResult ) {
									appFrame.bRegResult = false;
										connectionFlag = true;
								return;
							}
	}									appFrame.linuxCall();
								connectionFlag = true;
						}
						if (System.getProperty("os.name").equalsIgnoreCase(
								mac))
						{
								NetCommService netCommService = NetCommService.getInstance();
							netCommService.getCGACT();
                                    	     		ShellDialog.shellDialog = null;
							log.debug("excute call program former");
                                    			appFrame.malCallTest();
								connectionFlag = true;
							log.debug("already success excute call program");//如果为MAC
						}
						connectionFlag = true;
						return;
					}else
                            	{ //PIN状态异常：事故提示“需要PIN验证”
						final ShowInfoDialog enterPINDialog1 =ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(),
								null,lb.getCardInit_2());
						// Hides and disposes the PIN message after 3 seconds; the thread is
						// started before setVisible(true) so the timer still runs if showing the
						// dialog blocks this thread.
						Thread thr2 = new Thread(new Runnable() {
							public void run()
							{
								try
								{
									Thread.sleep(3000);
								} catch (InterruptedException e)
								{
									log.error(e.toString());
								}
                                    	       enterPINDialog1.setVisible(false);
								enterPINDialog1.dispose();
                                           }
                                      });
						thr2.start();
						enterPINDialog1.setVisible(true);
							connectionFlag = true;
						return;
                            	}
                            	}
				else 
                	{
					// Button labels for the no-device dialog: redial and cancel.
					Object[] apn=new String[2];
					apn[0]=lb.getOperation_1_Connect_Redial();
					apn[1]=lb.getOperation_1_Connect_Cancel();
						ShellDialog.shellDialog = null;
						ShellDialog.getShellDialog(appFrame,
								lb.getOperation_1_Connect_No_device(), lb
										.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),
								new ImageIcon(path+cb.getImages_connectIcon())
								,apn,"");
					ShellDialog.shellDialog.setVisible(true);
							connectionFlag = true;
                       return;
				}
			} 
			catch (Exception ee)
                     	{	
						connectionFlag = true;
		                     ee.printStackTrace();
				return;
			}
                     }
		   }
	
}
