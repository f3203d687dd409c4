package com.huawei.mobilePartner.data.comm.service;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import java.util.HashMap;

/**
 * 软件NetCommService操作类继承AbstractNetCommService
 */
public class NetCommService extends AbstractNetCommService
{
	 
	LanguageBean lb = null;
	private static LogATConfig log = Log.getATLog(NetCommService.class);
	
	/**
	 * Reads the SIM phone book limits with AT^CPBR=? and stores them in PublicConfig. Every
	 * failure path returns with the previous values kept.
	 */
	public void checkSimTelLength(){
		 
		HashMap simMap = null;
		CommServer server = null;
		simMap = new HashMap();
		IncomingMessage inMsg = null; // 传送进来的in 信息
		String receiveContext = null; // 传送进来的处理后信息
		try {
			server = MutiDeviceService.getCurrentServer();
			
		} catch (Exception e ) {
			
			log.info("*********************************checkSimTelLength************server==null***************************************");
			return;
		}
		try {
			// Only ATStr, with its trailing carriage return, is sent. ATStr1 appears only in log
			// text.
			String ATStr = "AT^CPBR=?\r";
			String ATStr1 = "AT^CPBR=?";
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(ATStr);
			// A null reply ends the method without touching PublicConfig.
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[querySimTelLength]  failure: AT delay "
								+ ATStr1
								+ " Object return is null");
				
				return;
			} else {
				receiveContext = inMsg.getContent(); // 对返回处理后信息进行保存
				// Line breaks are removed so the ERROR check and the comma split below see the
				// reply as one line.
				receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");//去掉\n
				receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");// 去掉\r
				
				//AT返回错误时结束
				if (receiveContext != null
						&& TextUtil.checkContainStr(receiveContext,
								"ERROR")) {

					log.info("checkSimTelLength===failure: "+receiveContext);
					Tools.logToControl("err", "failure: checkSimTelLength[receiveContext]="+receiveContext);
					
					return;
				}
			}
			receiveContext=TextUtil.replaceStr(receiveContext, "^CPBR:", "");			
			receiveContext=TextUtil.replaceStr(receiveContext, "AT^CPBR:", "");
			receiveContext=TextUtil.replaceStr(receiveContext, "ok", "");
			// Fields 1 and 2 are stored. A reply of "(1-250),40,20" gives simTelMaxLength "40" and
			// simNameMaxLength "20". Fewer than three fields throws, the catch below logs it, and
			// both values stay unchanged.
			String[] simStrs = receiveContext.split(","); 
			PublicConfig.simTelMaxLength=Tools.checkNull(simStrs[1]);
			PublicConfig.simNameMaxLength=Tools.checkNull(simStrs[2]);
		} catch (Exception e) {
			log.info("checkSimTelLength" + " error: "
					+ e.toString());
		}

		
	}
	
	public void checkRefreshAccessMaxSize() {
		
		lb = CustomizeInit.getLanguageBean(); // 获得语言bean		
		String[] simStrs = null;
		OutgoingMessage outMsg = new OutgoingMessage(); 
		IncomingMessage inMsg = null; // 传送进来的in 信息
		String receiveContext = null; // 传送进来的处理后信息
		String receStr = lb.getUnknown();
		HashMap simMap = new HashMap();
		HashMap filtermap = new HashMap();
		CommServer server = null;
		String ATStr = null; //写的进入的AT命令
		String ATStr1 = null; //写的开始的AT命令
		String[] allMsg = {"+CME ERROR: 11",
				"sim pin required",
				"puk",
				"+CME ERROR: 12",
				"COMMAND NOT SUPPORT",
				"error",
				"SIM failure",
				"+cme error: 13",
				"+CME ERROR: SIM busy",
				"+CME ERROR: 14"};

		try {
			server = MutiDeviceService.getCurrentServer();
			
		} catch (Exception e ) {
			
			log.info("*********************************checkRefreshAccessMaxSize************server==null***************************************");
			return;
		}

		try {
			// Runs only while the SIM is not locked, the size is still unknown ("0"), and phone
			// book or text support is on. Once a size is stored, later calls send nothing.
			if(PublicConfig.notSimLock.equals(PublicConfig.simLockState) 
					&&PublicConfig.accessMaxSize.equals("0") 
					&&(PublicConfig.phoneBookFlag||PublicConfig.textFlag)){				
				receiveContext = null;
				String refresh="true";
				// 读取参数：要询问成功了才进行处理
							 
				ATStr = "AT+CPBS=\"SM\"\r";
				ATStr1 = "AT+CPBS=\"SM\"\r";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT delay " + ATStr1 + " Object return is null");
					simMap.put("simManCount", receStr);
					return;
				} else {
					if(TextUtil.checkContainStr(inMsg.getContent(), "ERROR")){
						log.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT ERROR " + ATStr1);
						simMap.put("simManCount", receStr);
						return;
					}
					
				}
		 
				ATStr = "AT+CPBS?\r";
				ATStr1 = "AT+CPBS?";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log
							.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT delay "
							+ ATStr1
							+ " Object return is null");
					
					return;
				}
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.getBetweenString(
						receiveContext, "+CPBS:");
				Tools
						.logToControl(
								"err",
								"receiveContext=============checkRefreshAccessMaxSize===========AT+CPBS?==============="
										+ receiveContext);
				String REPLACEStrs2[] = { "\n",
						"\r", "AT+CPBS?",
						"+CPBS:", "OK" };
				String REPLACEStrs3[] = { "",
						"",
						"",
						"",
						"" };
				receiveContext = TextUtil.replaceStr(
						receiveContext, REPLACEStrs2, REPLACEStrs3);
				String[] AtStr5 = new String[] {
						"sim pin required",
						"sim pin required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?:COMMAND NOT SUPPORT",
						"AT+CPBS?:at return error",
						"AT+CPBS?:SIM failure", 
						"AT+CPBS?:SIM failure",
						"+CME ERROR: SIM busy",
						"+CME ERROR: SIM busy"};
				// allMsg and AtStr5 are kept the same length (ten each here, eight each in
				// checkRefreshSimAndDeviceInfo). Add any new error pattern to both. The reply is
				// parsed only when the returned map is empty.
				filtermap = getFilterStr(AtStr5, receiveContext, allMsg, lb);
				if (filtermap.isEmpty()) {
//					+CPBS: "SM",17,95
					simStrs = TextUtil.split(receiveContext, ",");
					// A reply such as "+CPBS: "SM",17,95" splits into the storage name, 17 used
					// and 95 total. So userAccessSize becomes "17" and accessMaxSize becomes "95".
					PublicConfig.userAccessSize=Tools.checkNull(simStrs[1]);
					PublicConfig.accessMaxSize=Tools.checkNull(simStrs[2]);	
				}
			}
		} catch (Exception ex) {
			// Any exception, including a reply with fewer than three comma fields, is only
			// printed. accessMaxSize then stays "0", so the guard lets the next call try again.
			ex.printStackTrace();
		}
	}

	/**
	 * 说明：函数获取诊断信息函数
	 */
	public synchronized void checkRefreshSimAndDeviceInfo() {	
		lb = CustomizeInit.getLanguageBean(); // 获得语言bean
		
		OutgoingMessage outMsg = new OutgoingMessage(); 
		IncomingMessage inMsg = null; // 传送进来的in 信息
		String receiveContext = null; // 传送进来的处理后信息
		String receStr = lb.getUnknown();
		HashMap simMap = new HashMap();
		HashMap filtermap = new HashMap();
		CommServer server = null;
		String ATStr = null; //写的进入的AT命令
		String ATStr1 = null; //写的开始的AT命令
		String[] allMsg = {"+CME ERROR: 11",
				"sim pin required",
				"puk",
				"+CME ERROR: 12",
				"COMMAND NOT SUPPORT",
				"error",
				"SIM failure",
				"+cme error: 13"};

		try {
			server = MutiDeviceService.getCurrentServer();
			if(server==null){
				
				log.info("*********************************checkRefreshSimAndDeviceInfo************server==null***************************************");
				} 
			
		} catch (Exception e ) {
			// If no server can be obtained, every diagnosis label shows the unknown text, with the
			// same three-space indent as normal values, and nothing is sent.
			DiagnosisPanel.jlabel1.setText("   " + receStr);
			DiagnosisPanel.jlabel1.updateUI();
			DiagnosisPanel.jlabel2.setText("   " + receStr);
			DiagnosisPanel.jlabel2.updateUI();
			DiagnosisPanel.jlabel3.setText("   " + receStr);
			DiagnosisPanel.jlabel3.updateUI();
			DiagnosisPanel.jlabel4.setText("   " + receStr);
			DiagnosisPanel.jlabel4.updateUI();
			DiagnosisPanel.jlabel5.setText("   " + receStr);
			DiagnosisPanel.jlabel5.updateUI();
			DiagnosisPanel.jlabel6.setText("   " + receStr);
			DiagnosisPanel.jlabel6.updateUI();
			DiagnosisPanel.jlabel7.setText("   " + receStr);
			DiagnosisPanel.jlabel7.updateUI();
			DiagnosisPanel.jlabel8.setText("   " + receStr);
			DiagnosisPanel.jlabel8.updateUI();
			DiagnosisPanel.msgInDevLabel.setText("   " + receStr);
			DiagnosisPanel.msgInDevLabel.updateUI();
			DiagnosisPanel.conInDevLabel.setText("   " + receStr);
			DiagnosisPanel.conInDevLabel.updateUI();
			DiagnosisPanel.voltageLabel.setText("   " + receStr);
			DiagnosisPanel.voltageLabel.updateUI();
			DiagnosisPanel.prlLabel.setText("   " + receStr);
			DiagnosisPanel.prlLabel.updateUI();	
			DiagnosisPanel.esnLabel.setText("   " + receStr);
			DiagnosisPanel.esnLabel.updateUI();	
			DiagnosisPanel.mediLabel.setText("   " + receStr);
			DiagnosisPanel.mediLabel.updateUI();
			return;
		}

		try {
			// 处理SIM卡信息的错误判断开始
			
			if(PublicConfig.notSimLock.equals(PublicConfig.simLockState)){	
				// 处理短信息和电话本的情况的开始
				if (PublicConfig.phoneBookFlag||PublicConfig.textFlag) {//**********************检测SIM卡的短信和电话本模式的存储记录
					// 读取参数：要询问成功了才进行处理

					ATStr = "AT+CPMS=\"SM\"\r";
					ATStr1 = "AT+CPMS=\"SM\"";
					outMsg.setContent(ATStr);
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						simMap.put("simInfoCount", receStr);
						log
								.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "
										+ ATStr1
										+ " Object return is null");
					} else {
						receiveContext = inMsg.getContent();
						receiveContext = TextUtil.getBetweenString(
								receiveContext, "+CPMS:");
						String REPLACEStrs1[] = {
								"\n",
								"\r", "AT+CPMS=\"SM\"",
								"+CPMS:",
								"OK" };
						String REPLACEStrs2[] = {
								"",
								"",
								"",
								"",
								"" };
						receiveContext = TextUtil.replaceStr(
								receiveContext, REPLACEStrs1,
								REPLACEStrs2);
						String[] AtStr5 = new String[] {
								"sim pin required",
								"sim pin required",
								"AT+CPMS=\"SM\": sim puk required",
								"AT+CPMS=\"SM\": sim puk required",
								"AT+CPMS:COMMAND NOT SUPPORT",
								"AT+CPMS=\"SM\":at return error",
								"AT+CPMS=\"SM\":SIM failure",
								"AT+CPMS=\"SM\":SIM failure" };
						filtermap = getFilterStr(AtStr5, receiveContext,
								allMsg, lb);
						if (filtermap.isEmpty()) {
							// dates[0] is the used count and dates[1] the total. A reply of "5,50"
							// shows "5/50" for a left-to-right layout and "50/5" otherwise.
							String[] dates = TextUtil.split(receiveContext, ",");
							//过滤+CMS ERROR 之类的错误
							if (Tools.isDigit(dates[0])
									&& Tools.isDigit(dates[1])) {
								// 成功
								if ("LTR".equalsIgnoreCase(lb
										.getIDS_LAYOUT_STYLE())) {
									simMap.put("simInfoCount", dates[0]+"/"+dates[1]);
								} else {
									simMap.put("simInfoCount", dates[1]+"/"+dates[0]);
								}
								// A total of "0" sets IS_SHOW_SIM_CDMA to "0". A total of one or
								// more digits sets it to "1" and stores the same count text again.
								if(dates[1].equals("0")){
									PublicConfig.IS_SHOW_SIM_CDMA="0";
								}else if (dates[1].matches("^[0-9]*[0-9][0-9]*$")) {
									if ("LTR".equalsIgnoreCase(lb
											.getIDS_LAYOUT_STYLE())) {
										simMap.put("simInfoCount", dates[0]+"/"+dates[1]);
									} else {
										simMap.put("simInfoCount", dates[1]+"/"+dates[0]);
									}

									PublicConfig.IS_SHOW_SIM_CDMA="1";
									
								} 
								
								// smsNumber holds the used count on success and is cleared to ""
								// when the fields are not numeric.
								PublicConfig.smsNumber=dates[0];
							} else {
								// 数据存在错误
								simMap.put("simInfoCount", receStr);
								PublicConfig.smsNumber="";
							}
						} else {
							// On a matched error, the map's "receiveContext" entry becomes the
							// displayed text.
							simMap.put("simInfoCount", filtermap
									.get("receiveContext"));
						}								
					}
					
					DiagnosisPanel.jlabel1.setText("   "
							+ Tools.checkNull(simMap.get("simInfoCount")));
					DiagnosisPanel.jlabel1.updateUI();
					AppFrame.diagnosisInfoManageMap.put("simInfoCount", Tools
							.checkNull(simMap.get("simInfoCount")));
				}

				// 处理IMSI的情况的开始

				receiveContext = null; // 传送进来的处理后信息

				ATStr = "AT+CIMI\r";
				ATStr1 = "AT+CIMI";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
							+ ATStr1 + " Object return is null");
					simMap.put("IMSI", receStr);
				} else {
					receiveContext = inMsg.getContent();
					// IMSI的错误情况
					if (receiveContext.indexOf("ERROR") > 0) {
						// After an ERROR, receiveContext holds the unknown text, so the OK check
						// below tests that text rather than the device reply.
						receiveContext = lb.getUnknown();
						simMap.put("IMSI", receiveContext);
					}
					// Only a reply containing OK overwrites the IMSI entry. A reply with neither
					// ERROR nor OK leaves it unset, which the display shows as unknown.
					if (receiveContext.indexOf("OK") > 0) {
						receiveContext = TextUtil.rLeft1(
								receiveContext, "OK");
						Tools
								.logToControl(
										"err",
										"receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI============="
												+ receiveContext);
						String REPLACEStrs1[] = {
								"\n",
								"\r",
								"AT+CIMI", "+CIMI:",
								"OK",
								"\"" };
						String REPLACEStrs2[] = {
								"",
								"",
								"",
								"",
								"",
								"" };
						receiveContext = TextUtil.replaceStr(
								receiveContext, REPLACEStrs1,
								REPLACEStrs2);
						simMap.put("IMSI", receiveContext);
					}
				}
				AppFrame.diagnosisInfoManageMap.put("IMSI", Tools
						.checkNull(simMap.get("IMSI"))); // 更改管理Map里的IMSI的信息
				DiagnosisPanel.jlabel4
						.setText("   "
								+ Tools
										.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
												.get("IMSI")));
				DiagnosisPanel.jlabel4.updateUI();

				receiveContext = null; // 传送进来的处理后信息

				ATStr = "AT^SN\r";
				ATStr1 = "AT^SN";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
							+ ATStr1 + " Object return is null");
					simMap.put("SN", receStr);
				} else {
					receiveContext = inMsg.getContent();
					receiveContext = TextUtil.getBetweenString(
							receiveContext, "^SN:");
					Tools
							.logToControl(
									"err",
									"receiveContext=============refreshDoctorByPinPUkSimInfo=========AT^SN================="
											+ receiveContext);
					String REPLACEStrs1[] = {
							"\n",
							"\r", "AT^SN",
							"^SN:", "OK",
							"\"" };
					String REPLACEStrs2[] = {
							"",
							"",
							"",
							"",
							"",
							"" };
					receiveContext = TextUtil.replaceStr(
							receiveContext, REPLACEStrs1,
							REPLACEStrs2);
					String[] AtStr5 = new String[] {
							"sim pin required",
							"sim pin required",
							"AT^SN: sim puk required",
							"AT^SN: sim puk required",
							"AT^SN:COMMAND NOT SUPPORT",
							"AT^SN:at return error",
							"AT^SN:SIM failure",
							"AT^SN:SIM failure" };
					filtermap = getFilterStr(AtStr5, receiveContext,
							allMsg, lb);
					if (filtermap.isEmpty()) {
						simMap.put("SN", receiveContext);
					} else {
						simMap.put("SN", filtermap
								.get("receiveContext"));
					}
				}

				AppFrame.diagnosisInfoManageMap.put("SN", Tools.checkNull(simMap
						.get("SN"))); // 更改管理Map里的SN的信息
				DiagnosisPanel.jlabel8
						.setText("   "
								+ Tools
										.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
												.get("SN")));
				DiagnosisPanel.jlabel8.updateUI();
				// 处理短信息和电话本的情况的开始
				if (PublicConfig.phoneBookFlag||PublicConfig.textFlag) {//**********************检测SIM卡的短信和电话本模式的存储记录

					// 读取参数：要询问成功了才进行处理

					receiveContext = null;
					String refresh="true";
							 
					// The phone book is switched to SIM storage first. Its size is queried only
					// when this step returns without ERROR.
					ATStr = "AT+CPBS=\"SM\"\r";
					ATStr1 = "AT+CPBS=\"SM\"\r";
					outMsg.setContent(ATStr);
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						log.fatal(" function[checkRefreshSimAndDeviceInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
						simMap.put("simManCount", receStr);
					} else {
						if(TextUtil.checkContainStr(inMsg.getContent(), "ERROR")){
							log.fatal(" function[checkRefreshSimAndDeviceInfo]  failure:  AT ERROR " + ATStr1);
							simMap.put("simManCount", receStr);
						} else {
					 
							ATStr = "AT+CPBS?\r";
							ATStr1 = "AT+CPBS?";
							outMsg.setContent(ATStr);
							inMsg = server.send(outMsg, 30);
							if (inMsg == null) {
								log
										.fatal(" function[checkRefreshSimAndDeviceInfo]  failure:  AT delay "
												+ ATStr1
												+ " Object return is null");
								simMap.put("simManCount", receStr);
							} else {
								receiveContext = inMsg.getContent();
								receiveContext = TextUtil.getBetweenString(
										receiveContext, "+CPBS:");
								Tools
										.logToControl(
												"err",
												"receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CPBS?==============="
														+ receiveContext);
								String REPLACEStrs2[] = { "\n",
										"\r", "AT+CPBS?",
										"+CPBS:",
										"OK" };
								String REPLACEStrs3[] = {
										"",
										"",
										"",
										"",
										"" };
								receiveContext = TextUtil.replaceStr(
										receiveContext, REPLACEStrs2,
										REPLACEStrs3);
								// Any of these replies sets doctureRefresh to "true". The reply is
								// still run through the error filter below.
								String[] sore = new String[]{"+CME ERROR: SIM busy","+CMS ERROR: 500","+CME ERROR: 12","SIM PUK required"};
								if(TextUtil.checkContainStr(receiveContext, sore)){
									PublicConfig.doctureRefresh="true";
								}
							 
								String[] AtStr5 = new String[] {
										"sim pin required",
										"sim pin required",
										"AT+CPBS?: sim puk required",
										"AT+CPBS?: sim puk required",
										"AT+CPBS?:COMMAND NOT SUPPORT", 
										"AT+CPBS?:at return error",
										"AT+CPBS?:SIM failure", 
										"AT+CPBS?:SIM failure" };
								filtermap = getFilterStr(AtStr5, receiveContext,
										allMsg, lb);
								if (filtermap.isEmpty()) {
									// dates[0] is the storage name, dates[1] the used count and
									// dates[2] the total. "\"SM\",17,95" shows "17/95" for a
									// left-to-right layout and "95/17" otherwise.
									String[] dates =TextUtil.split(receiveContext, ",") ;
									// 过滤错误警告
									if (Tools.isDigit(dates[1])
											&& Tools.isDigit(dates[2])) {

										// 成功
										if ("LTR".equalsIgnoreCase(lb
												.getIDS_LAYOUT_STYLE())) {
											simMap.put("simManCount", dates[1]+"/" + dates[2]);
										} else {
											simMap.put("simManCount", dates[2]+"/" + dates[1]);
										}
										
										if(dates[2].equals("0")){
											PublicConfig.IS_SHOW_SIM_CDMA="0";
										} else if (dates[1]
										.matches("^[0-9]*[0-9][0-9]*$")) {
											
											if ("LTR".equalsIgnoreCase(lb
													.getIDS_LAYOUT_STYLE())) {
												simMap.put("simManCount", dates[1]+"/" + dates[2]);
											} else {
												simMap.put("simManCount", dates[2]+"/" + dates[1]);
											}
											PublicConfig.IS_SHOW_SIM_CDMA="1";
										}
										// These two fields are shared with
										// checkRefreshAccessMaxSize. A malformed reply here clears
										// them to "", not "0", so that method's accessMaxSize "0"
										// guard no longer lets it run until something resets the
										// field.
										PublicConfig.userAccessSize=Tools.checkNull(dates[1]);
										PublicConfig.accessMaxSize=Tools.checkNull(dates[2]);
									} else {
										// 数据存在错误
										simMap.put("simManCount", receStr);
										PublicConfig.userAccessSize="";
										PublicConfig.accessMaxSize="";
									}
								} else {
									simMap.put("simManCount", filtermap
											.get("receiveContext"));
								}				
								
							}
						}
					}
					DiagnosisPanel.jlabel2.setText("   "
							+ Tools.changeNullToUnknown(simMap.get("simManCount")));
					DiagnosisPanel.jlabel2.updateUI();
					AppFrame.diagnosisInfoManageMap.put("simManCount", Tools
							.checkNull(simMap.get("simManCount")));
				}				

				// The number is read and shown only when showMSISDN is "1"; otherwise label 9
				// keeps its previous text.
				if (PublicConfig.showMSISDN.equals("1")) {
					String dd = getMSISDN(server);
					AppFrame.diagnosisInfoManageMap.put("msisdn", Tools.checkNull(dd));
					DiagnosisPanel.jlabel9.setText("   "+ Tools.changeNullToUnknown(dd));
					DiagnosisPanel.jlabel9.updateUI();
				}
				
				checkfreshDevice(server);
				if (PublicConfig.requestSimLock.equals(PublicConfig.simLockState)) {
					checkfreshDevice(server);
				}
			}
			
			// 处理SIM卡信息的错误判断结束
		} catch (Exception e) {
			 log.info("checkRefreshSimInfo" + " error: " + e.toString());

		}
	}
}
