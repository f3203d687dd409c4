/*
 * Handles a connect action by dialing with the default profile. A static interlock flag blocks
 * repeated dialing while an attempt is in progress. The handler reads the default profile name
 * from the user profile file and copies the matching APN entry's dial settings into public fields
 * of the shared AppFrame. It then checks device presence and PIN state, may send the APN to the
 * device and ask for authentication or a roaming confirmation, and finally dials with malCallTest
 * on Mac or linuxCall elsewhere. Each early return sets connectionFlag back to true so that a
 * later click can try again.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class AutoConnection implements ActionListener  {
	
	/**
	 * Shared frame whose public fields (phone number, APN, protocol, flags) this listener fills in
	 * before the call methods are invoked on it.
	 */
	private AppFrame appFrame = null;
	
	
	//文件导入导出工具对象
	XMLTool xmltool = null;
	
	//图片路径
	String path = "";
	
	//配置信息的JavaBean类
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	//语言包信息的JavaBean类
	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	private LogConfig log = Log.getLog(AutoConnection.class);
	
	//PIN码状态
	public static String[] pinStateFlag = {"0", "1", "2", "4"};
	
	//连接互锁标志，防止重复拨号
	public static volatile boolean connectionFlag = true;
	
	//连接错误显示码界面标志
	public static boolean  autoConnectionFlag    = true;
	
	//判断是不是第一次确认框标志。默认是第一次。
	boolean showCheckBox = true;
	
	
	
	/**
	 * Builds the image directory from the class path; the two replaceStr1 calls are given the "\/"
	 * pair first and then the lone backslash, each with "/" as the replacement.
	 */
	public AutoConnection(AppFrame appFrame){
		this.appFrame = appFrame;
		XMLTool.setImportExport(true);
		xmltool = new XMLTool();
		
		// 获取图片目录
	    path = XMLTool.getClassPath() + "/config/images/";
	    path = TextUtil.replaceStr1(path, "\\/", "/");
	    path = TextUtil.replaceStr1(path, "\\", "/");
	}
	
	public void actionPerformed(ActionEvent e){
		//注意不能错误地拨号多次，所以利用变量connectionFlag互锁
		appFrame.thr = null;
		// Only the first click gets through until the flag is set back to true; volatile makes a
		// reset done on another thread visible here.
		if (connectionFlag) {
			connectionFlag = false;
			appFrame.connFlag = true;
			
			
			StringBuffer errorContent = new StringBuffer();
			ShellDialog.flag = false;
			
			log.debug("APN Configure Info : [" + appFrame.netConnList + "]");
			log.info("start get the apn from the connComboBox");
			
			//默认的apn文件名称
			String strDefaultAPN = null;
			try {
				XMLTool.setImportExport(true);
				XMLTool tool = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof");
				// Reads the name attribute of /utpsdoc/Default from UserProfile.prof; an empty or
				// missing name aborts silently after reopening the interlock.
				strDefaultAPN = tool.getNodePropertiesValue( "/utpsdoc/Default", "name" );
				if ( strDefaultAPN == null || "".equals( strDefaultAPN ) )
				{
					connectionFlag = true;
					return;
				}
			} catch (Exception e1)
			{
				// Any failure while reading the profile also reopens the interlock before
				// returning.
				e1.printStackTrace();
				connectionFlag = true;
				return;
			}
			AppFrame.CONNECTION_DIALOG_FLAG = false;
			// Linear scan in which the first network name equal to the default name, ignoring
			// case, wins. If nothing matches, apnEvent ends up as the last list entry and the dial
			// fields keep their values from the previous attempt.
			for (int i = 0; i < appFrame.netConnList.size(); i++) {
				appFrame.apnEvent = (APNEvent) appFrame.netConnList.get(i);
				String networkName = appFrame.apnEvent.getNetworkName();
				if(strDefaultAPN.equalsIgnoreCase( networkName ))
				{
					appFrame.call = false;
					//电话号码
					appFrame.phoneNumber = appFrame.apnEvent.getPhoneNumber();
					//用户名
					appFrame.userName = appFrame.apnEvent.getUsername();
					//密   码
					appFrame.password = appFrame.apnEvent.getPassword();
					//------------------------------------------------------------------
					appFrame.dialupReqest = appFrame.apnEvent.getPopusername();
					//------------------------------------------------------------------
					String ip = appFrame.apnEvent.getIp();
					// An empty or null IP is stored in the diagnosis map as the language pack's
					// unknown text; the dns value below is handled the same way.
					if ("".equals(ip) || ip == null) {
						ip = lb.getUnknown();
					}
					AppFrame.diagnosisInfoManageMap.put("ip", ip);
					
					// 选取拨号软件
					appFrame.deviceName = PublicConfig.dialcom;
					log.info("in the appFrame class ,the deviceName is :"+ appFrame.deviceName+"]");
					//APN
					appFrame.apn =  appFrame.apnEvent.getApn();
					//认证类型(0-chap认证，1-pap认证)
					boolean chap = appFrame.apnEvent.isChap();
					//启用chap协议认证
					if(chap){
						appFrame.prorocol = "0";
					}else//启用pap协议认证
					{
						appFrame.prorocol = "1";
					}
					//主dns
					String dnsPreferred = appFrame.apnEvent.getDnsPreferred();
					if ("".equals(dnsPreferred) || dnsPreferred == null) {
						dnsPreferred = lb.getUnknown();
					}
					AppFrame.diagnosisInfoManageMap.put("dns", dnsPreferred);
					
					//备份dns
					appFrame.apnEvent.getDnsStandby();
					//主wins
					appFrame.apnEvent.getWinsPreferred();
					//备wins
					appFrame.apnEvent.getWinsStandby();
					break;
				}
			}
			
			
			log.info("end get the apn from the connComboBox");
			log.debug("appFrame.phoneNumber : [" + appFrame.phoneNumber + "]");
			log.debug("appFrame.userName : [" + appFrame.userName + "]");
			// The password is logged as asterisks rather than its value.
			log.debug("appFrame.password : [******]");
			log.debug("appFrame.apn : [" + appFrame.apn + "]");
			
			// 判断获得所有的设备信息
			DeviceService device = DeviceService.getInstance();
			device.getAllDevices();
			
			// 看当前操作系统，确定使用的拨号程序
			String xp = "Windows XP";
			String win2000 = "Windows 2000";
			String linux = "Linux";
			String mac = "Mac OS X";
			
			String roaming = ""; //判断是否漫游标志
			String sysinfo = "";
			String service = ""; //网络标志
			
			log.info("start the curServer :" + MutiDeviceService.curServer + "]");
			
			try {
				//当前有设备
				if(MutiDeviceService.curServer != null)
				{
					log.info("start the PublicConfig.PinStatus" + 
							TextUtil.checkContainStr(PublicConfig.PinStatus, pinStateFlag) + "]");
					// Dialing requires both a current device and a PIN status that appears in
					// PublicConfig.pinStateFlag; otherwise the PIN prompt branch runs.
					if(MutiDeviceService.curServer != null && 
							(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)))
					{
						//判断网络类型
						appFrame.deviceType = DeviceService.getInstance().getProductNetType();
						
						//判断当前操作系统类型：只在Mac平台下采用发送AT命令设置APN
						if (System.getProperty("os.name").equalsIgnoreCase( mac ))
						{
							String a = null;
							//当设备为WCDMA或TD_SCDMA时，先向设备发送APN
							log.info("if wcdma ,start send at command for apn :"
									+appFrame.deviceType + "] and ["+ appFrame.connButton.getName() +"]");
							// The APN is sent only on Mac, for WCDMA or TD_SCDMA devices, when the
							// button is named "ok". Any reply other than "ok" starts a thread that
							// marks an APN error and runs the dial-up failure status, then exits.
							if (("WCDMA".equalsIgnoreCase(appFrame.deviceType) || "TD_SCDMA".equalsIgnoreCase(appFrame.deviceType))
									&&((appFrame.connButton.getName()).equalsIgnoreCase( "ok" )))
							{
								NetCommService netCommService = NetCommService.getInstance();
								
								a = netCommService.getAPN(appFrame.apn);
								if ( !"ok".equalsIgnoreCase( a ))
								{
									Thread t = new Thread(new Runnable(){
	
										public void run() {
											
											ShellDialog.errorAPN = true;
											AppFrame.getAppFrameInit().dialUpFailStatus();
										}
										
									} );
									t.start();
									
									//解除连接互锁
									connectionFlag = true;
									return;
								}
							}
							log.info("if wcdma ,end send at commom :[" + a + "]");
						}
						
						//需要时显示连接认证框
						if ((appFrame.connButton.getName()).equalsIgnoreCase( "ok" )) 
						{
							// Authentication is asked for only when profile_request_con is not "0"
							// and the profile's popusername is "true"; otherwise bRegResult is
							// forced true. The check below reads bRegResult as soon as setVisible
							// returns.
							String cfgReq = cb.getProfile_request_con();
							if (cfgReq.equals("0")|| !"true".equalsIgnoreCase( appFrame.dialupReqest ))
							{
								appFrame.bRegResult = true;
							} else
							{    // 显示认证框
								ConnReqDlg regDlg = new ConnReqDlg(appFrame);
																							
								regDlg.setVisible(true);
							}
							if (!appFrame.bRegResult)
							{
								appFrame.bRegResult = false;
								// 解除连接互锁
								
								connectionFlag = true;
								return;
							}
						}
						
						//获得当前的操作系统
						String currentOS = System.getProperty("os.name");
						NetCommService netCommService = NetCommService.getInstance();
						
						//获得线路状态
						if (currentOS.equalsIgnoreCase( mac ))
						{
							// On Mac the line state is queried before sysinfo is read.
							netCommService.getCGACT();
						}
						
						
						//判断是否漫游
						sysinfo = netCommService.getSysinfo();
						// sysinfo is comma separated: field 2 is the roaming flag and field 0 is
						// the service state. For example, "2,3,1,…" gives service "2" and roaming
						// "1", which enters the roaming branch. A reply with fewer than three
						// fields throws, and the outer catch handles it.
						roaming = sysinfo.split(",")[2];
						//服务状态
						service = sysinfo.split(",")[0];
						//判断漫游
						Object[] obj = { lb.getTools_3_OK(),					// 0
								 		 lb.getTools_3_Cancel()};	// 1
						String message = "<html><body>" + lb.getRoaming_alert1() + "</body></html>";
						String title = lb.getTools_5_ProfileManagement_Delete_Prompt();
						String dialogValue = Tools.getDialogShowValue("ShowBeforeConnecting"); // 连接前是否检测弹出窗口
						String dialogShow = Tools.getDialogControl();
						// Stays 0 unless the roaming prompt runs, so every path without a prompt
						// counts as accepted in the final check.
						int iRoaming = 0;
						if ("1".equals(roaming))
						{
							// The button name decides showCheckBox; any name other than "ok" or
							// "sucess" keeps the value left by the previous click.
							if ((appFrame.connButton.getName()).equalsIgnoreCase( "ok" ))
							{
								showCheckBox = true;
							}
							if ((appFrame.connButton.getName()).equalsIgnoreCase( "sucess" ))
							{
								showCheckBox = false;
							}
							if ("true".equals(dialogValue)
								&& "true".equals(dialogShow))
							{
								if (showCheckBox == true && "2".equals(service))
								{
									// Waits at most 30 × 300 ms = 9 s while dialogInt is true.
									// Once it turns false, the remaining iterations pass without
									// sleeping.
									for (int i = 0; i < 30; i++)
									{
										if (NetworkThread.getNetworkThread().dialogInt == true)
										{
											try
											{
												Thread.sleep(300);
												continue;
											}
											catch (InterruptedException e1)
											{
												e1.printStackTrace();
											}
										}
									}
									iRoaming = Tools.showRoamAlertMessage(appFrame,
										message, title, true);
									// A result of 0 dials. Any other value cancels and clears the
									// redial and auto-connection flags.
									if (iRoaming == 0)
									{
										ShellDialog.shellDialog = null;
										// On Mac the interlock is reopened right after malCallTest
										// returns; the linuxCall branch leaves it closed here.
										if (currentOS.equalsIgnoreCase( mac ))
										{
											
											appFrame.malCallTest();
											connectionFlag = true;

										}
										else
										{
											appFrame.linuxCall();
										}
	
										// 并且设置第一次使用
										showCheckBox = false;
	
									}
									else
									{
										AppFrame.REDIAL_DIALOG_FLAG = false;
										
										NetworkThread.autoConnectionFlag = false;
										autoConnectionFlag = false;
										connectionFlag = true;
										showCheckBox = true;
										return;
									}
								}
								else
								{
									ShellDialog.shellDialog = null;
									if (currentOS.equalsIgnoreCase( mac ))
									{
										appFrame.malCallTest();
										connectionFlag = true;
									}
									else
									{
										appFrame.linuxCall();
									}
								}
							}
							else
							{
								ShellDialog.shellDialog = null;
								log.debug("excute call program former");
								if (currentOS.equalsIgnoreCase( mac ))
								{
									appFrame.malCallTest();
									connectionFlag = true;
								}
								else
								{
									appFrame.linuxCall();
								}
							}
						}
						else
						{
							ShellDialog.shellDialog = null;
							log.debug("excute call program former");
							if (currentOS.equalsIgnoreCase( mac ))
							{
								appFrame.malCallTest();
								connectionFlag = true;
							}
							else
							{
								appFrame.linuxCall();
							}
							log.debug("already success excute call program");
						}
						//成功标志，或者是第一次显示
						if ((appFrame.connButton.getName()).equalsIgnoreCase( "ok" ) && iRoaming == 0){
							NetworkThread.autoConnectionFlag = true;
							autoConnectionFlag = true;
						}
					} else {
						//PIN码状态不允许连接时弹出提示框
						final ShowInfoDialog enterPINDialog = ShowInfoDialog.getShowInfoDialog(AppFrame.getAppFrameInit(), null, lb.getCardInit_2());

						//非阻塞，3秒后自动关闭提示框
						Thread thr1 = new Thread(new Runnable() {
							public void run() {
								try {
									Thread.sleep(3000);
								} catch (InterruptedException e) {
									log.info(e.toString());
								}
								enterPINDialog.setVisible(false);
								enterPINDialog.dispose();
							}
						});
						thr1.start();
						enterPINDialog.setVisible(true);
						connectionFlag = true;
						return;
					}
				} else {
					//没有设备的情况
					//弹出对话框
					// 设置框体里的按钮
					Object[] apn = new String[2];

					apn[0] = lb.getOperation_1_Connect_Redial();// 连接
					apn[1] = lb.getOperation_1_Connect_Cancel();// 取消

					ShellDialog.shellDialog = null;
					ShellDialog
							.getShellDialog(
									appFrame,
									lb
											.getOperation_1_Connect_No_device(),
									lb.getOperation_4_Local_MouseRighKeytMenu_NewGroup_Prompt(),// 提示
									new ImageIcon(path
											+ cb.getImages_connectIcon()), apn,
									"");
					ShellDialog.shellDialog.setVisible(true);
					connectionFlag = true;
					return;// 使用return退出
				}
			} catch (Exception ee) {
				connectionFlag = true;
				ee.printStackTrace();
			}
		}
	}
}
