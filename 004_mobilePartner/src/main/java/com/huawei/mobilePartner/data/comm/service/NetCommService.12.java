package com.huawei.mobilePartner.data.comm.service;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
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

public class NetCommService extends AbstractNetCommService {
	LanguageBean lb = null;
	private static LogATConfig log = Log.getATLog(NetCommService.class);

	/**
	 * 查询网络诊断信息(用户状态信息)
	 */	    
	public void checkRefreshSimAndDeviceInfo() {
		lb = CustomizeInit.getLanguageBean();
		String[] arr = (String[])null;
		// One message object is reused for all commands, and setContent replaces its text before
		// each send.
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String receStr = lb.getUnknown();
		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();	
		CommServer server=null;
		String ATStr = null;
		String ATStr1 = null;
		// Error markers shared by every query. Each per-command message array below also has eight
		// entries, and both are passed together to getFilterStr.
		String[] arr0 = {"+CME ERROR: 11","sim pin required","puk","+CME ERROR: 12","COMMAND NOT SUPPORT","error","SIM failure","+cme error: 13"};
		try {
		    server = MutiDeviceService.getCurrentServer();
			// A null server is only logged here. The first send below then throws a
			// NullPointerException, and the outer catch ends the whole refresh.
			if(server==null){
				log.error("*********************************checkRefreshSimAndDeviceInfo************server==null***************************************");
			}	
		} catch (Exception e) {
			// A failure to get the server returns without logging, so no field is refreshed.
			return;
		}
		// Each block queries only when its cached value is the unknown text or empty, or when the
		// language has changed. Otherwise the cached value stays as it is.
		try {
			/* #1 已使用短信容量/总容量 */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("simInfoCount"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("simInfoCount"))) || PublicConfig.isChangeLanguage.equals("1")){
				// When this flag is "1", the SMS count is not queried and the cached entry is left
				// untouched.
				if(PublicConfig.notSimAndTelFlag.equals("1")){
					/* do nothing */
				}
				else{
					ATStr = "AT+CPMS=\"SM\"";
					ATStr += "\r";
					// Integer.parseInt("1a", 16) is 26, so every command is sent as the AT text,
					// then "\r", then char 26, then a literal "z".
					ATStr	+=(char) Integer.parseInt("1a", 16);
					ATStr  += "z";
					
					// The bare command, used only in log text.
					ATStr1 = "AT+CPMS=\"SM\"";
					outMsg.setContent(ATStr);
					// A null reply stores the unknown text instead of an error message.
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						map.put("simInfoCount",receStr);
						log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "+ATStr1+" Object return is null");
					} else {
						receiveContext = inMsg.getContent();
						receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
						Tools.logToControl("err","receiveContext=============refreshDoctorByPinPUkSimInfo==============="+ATStr1+"==========="+receiveContext);
						String[] s1 = {"\n","\r","AT+CPMS=\"SM\"","+CPMS:","OK"};
						String[] s2 = {"","","","",""};
						receiveContext=TextUtil.replaceStr(receiveContext, s1, s2);
						String[]	AtStr1	={"sim pin required","sim pin required","AT+CPMS=\"SM\": sim puk required","AT+CPMS=\"SM\": sim puk required","AT+CPMS:COMMAND NOT SUPPORT","AT+CPMS=\"SM\":at return error","AT+CPMS=\"SM\":SIM failure","AT+CPMS=\"SM\":SIM failure"};			
						filtermap = getFilterStr(AtStr1,receiveContext,arr0,lb);
						
						if(filtermap.isEmpty()){
							arr = TextUtil.split(receiveContext,",");
							// Reads the first two comma fields as used/total, for example
							// "12,50,12,50" becomes "12/50". If the reply holds fewer than two
							// fields, this throws, and every later query is skipped.
							map.put("simInfoCount",(arr[0])+"/"+arr[1]);
							// smsNumber changes only when no error marker matched.
							PublicConfig.smsNumber = arr[0];
						}
						else{
							// When an error matched, the message chosen by getFilterStr is shown
							// instead of counts.
							map.put("simInfoCount",filtermap.get("receiveContext"));
						}
					}				
					// The cache is written first, so the next call sees a known value and skips
					// this query.
					AppFrame.diagnosisInfoManageMap.put("simInfoCount",Tools.checkNull(map.get("simInfoCount")));
					DiagnosisPanel.jlabel1.setText("   " + Tools.checkNull(map.get("simInfoCount")));
					DiagnosisPanel.jlabel1.updateUI();		
				}
			}
			
			/* #2 IMSI */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("IMSI"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("IMSI"))) || PublicConfig.isChangeLanguage.equals("1")){

				receiveContext = null;
				ATStr = "AT+CIMI";
				ATStr += "\r";
				ATStr	+=(char) Integer.parseInt("1a", 16);
				ATStr  += "z";
				
				ATStr1 = "AT+CIMI";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "+ATStr1+" Object return is null");
					map.put("IMSI",receStr);
				}
				else{
					receiveContext=inMsg.getContent();
					receiveContext=TextUtil.rLeft1(receiveContext, "OK");
					System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo============="+"AT+CIMI"+"============="+receiveContext);
					// Unlike the other replies, the IMSI also has its quotes stripped.
					String[] s15 = {"\n","\r","AT+CIMI","+CIMI:","OK","\""};
					String[] s16 = {"","","","","",""};
					receiveContext=TextUtil.replaceStr(receiveContext, s15, s16);
					
					String[]	AtStr8	={"sim pin required","sim pin required","AT+CIMI: sim puk required","AT+CIMI: sim puk required","AT+CIMI:COMMAND NOT SUPPORT","AT+CIMI:at return error","AT+CIMI: SIM failure","AT+CIMI:SIM failure"};
					filtermap = getFilterStr(AtStr8,receiveContext,arr0,lb);
					if(filtermap.isEmpty()){
						map.put("IMSI",receiveContext);
						// imsiString is updated only for a reply with no error marker.
						ConfigInterface.imsiString = receiveContext;
					}
					else{
						map.put("IMSI",filtermap.get("receiveContext"));
					}
				}
				AppFrame.diagnosisInfoManageMap.put("IMSI",Tools.checkNull(map.get("IMSI")));
				DiagnosisPanel.jlabel4.setText("   " + Tools.checkNull(AppFrame.
						diagnosisInfoManageMap.get("IMSI")));
				DiagnosisPanel.jlabel4.updateUI();	
			}
			
			/*#4  SN */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("SN"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("SN"))) || PublicConfig.isChangeLanguage.equals("1")){

				receiveContext = null;
				ATStr = "AT^SN";
				ATStr += "\r";
				ATStr	+=(char) Integer.parseInt("1a", 16);
				ATStr  += "z";
				
				ATStr1 = "AT^SN";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "+ATStr1+" Object return is null");
					map.put("SN",receStr);
				}
				else{
					receiveContext=inMsg.getContent();
					receiveContext=TextUtil.getBetweenString(receiveContext, "^SN:");
					System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo"+"=========AT^SN================="+receiveContext);
					String[] s11 = {"\n","\r","AT^SN","^SN:","OK","\""};
					String[] s12 = {"","","","","",""};
					receiveContext=TextUtil.replaceStr(receiveContext, s11, s12);
	
					String[]	AtStr6	={"sim pin required","sim pin required","AT^SN: sim puk required","AT^SN: sim puk required","AT^SN:COMMAND NOT SUPPORT","AT^SN:at return error","AT^SN:SIM failure","AT^SN:SIM failure"};			
					filtermap = getFilterStr(AtStr6,receiveContext,arr0,lb);
					if(filtermap.isEmpty()){
						map.put("SN",receiveContext);
					}
					else{
						map.put("SN",filtermap.get("receiveContext"));
					}
				}
				AppFrame.diagnosisInfoManageMap.put("SN",Tools.checkNull(map.get("SN")));
				DiagnosisPanel.jlabel8.setText("   " + Tools.checkNull(AppFrame.
						diagnosisInfoManageMap.get("SN")));
				DiagnosisPanel.jlabel8.updateUI();
			}
			
			/* #5 通讯录已使用空间/总空间 */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("simManCount"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("simManCount"))) || PublicConfig.isChangeLanguage.equals("1")){
				// Same rule as the SMS count: with the flag set, the phonebook count is neither
				// queried nor changed.
				if(PublicConfig.notSimAndTelFlag.equals("1")){
					/* do nothing */
				}
				else{
					receiveContext = null;
					String refresh="true";
					ATStr = "AT+CPBS?";
					ATStr += "\r";
					ATStr	+=(char) Integer.parseInt("1a", 16);
					ATStr  += "z";
					
					ATStr1 = "AT+CPBS?";
					outMsg.setContent(ATStr);
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "+ATStr1+" Object return is null");
						map.put("simManCount",receStr);
						
					} else {
						receiveContext = inMsg.getContent();
						receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
						System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo==========="+"AT+CPBS?"+"==============="+receiveContext);
						String[] s3 = {"\n","\r","AT+CPBS?","+CPBS:","OK"};
						String[] s4 = {"","","","",""};
						receiveContext=TextUtil.replaceStr(receiveContext, s3, s4);
						
						String[] sore = {"+CME ERROR: SIM busy","+CMS ERROR: 500","+CME ERROR: 12","SIM PUK required"};
						// Busy, PUK and 500-error replies set doctureRefresh to "true". This
						// happens before the filter runs and whatever it matches.
						if(TextUtil.checkContainStr(receiveContext, sore)){
							PublicConfig.doctureRefresh = "true";
						}
						String[]	AtStr2	={"sim pin required","sim pin required","AT+CPBS?: sim puk required","AT+CPBS?: sim puk required","AT+CPBS?:COMMAND NOT SUPPORT","AT+CPBS?:at return error","AT+CPBS?:SIM failure","AT+CPBS?:SIM failure"};
						filtermap = getFilterStr(AtStr2,receiveContext,arr0,lb);
	
						if(filtermap.isEmpty()){
							arr = TextUtil.split(receiveContext, ",");
							// Skips field 0, which holds the storage name, and uses fields 1 and
							// 2, for example "SM",3,250 becomes "3/250". Fewer than three fields
							// throws into the outer catch.
							map.put("simManCount",(arr[1])+"/"+arr[2]);
							PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
							PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
						}
						else{
							map.put("simManCount",filtermap.get("receiveContext"));
						}
					}
					DiagnosisPanel.jlabel2.setText("   " + Tools.checkNull(map.get("simManCount")));
					DiagnosisPanel.jlabel2.updateUI();
					AppFrame.diagnosisInfoManageMap.put("simManCount",Tools.checkNull(map.get("simManCount")));
				}
			} 
			
			/* #9 本机号码 */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("msisdn"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("msisdn"))) || PublicConfig.isChangeLanguage.equals("1")){
				// The own number is fetched only when showMSISDN is "1". Otherwise the cached
				// entry stays as it is.
				if(PublicConfig.showMSISDN.equals("1")){
					String dd=getMSISDN(server);
					AppFrame.diagnosisInfoManageMap.put("msisdn",Tools.checkNull(dd));
					DiagnosisPanel.jlabel9.setText("   " + Tools.checkNull(dd));
			        DiagnosisPanel.jlabel9.updateUI();
				}
			}
			
			// Runs only after every SIM query has finished without an exception.
			checkfreshDevice(server);
		} catch (Exception e) {
			log.error("checkRefreshSimInfo error: " + e.toString());
		}
	}

}
