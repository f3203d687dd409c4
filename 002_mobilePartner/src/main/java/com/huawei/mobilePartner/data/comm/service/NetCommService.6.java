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
import java.util.HashMap;
import java.util.List;

/**
 * Network diagnosis queries and PIN/PUK handling for CDMA devices, sent as AT commands over the
 * current CommServer. Each srv method turns every failure, including exceptions, into a return
 * value and never throws.
 */
public class NetCommService extends AbstractNetCommService {

	/**
	 * Reloaded from CustomizeInit at the start of each query method, so the "unknown" text follows
	 * the current language.
	 */
	LanguageBean lb = null;
	
	private static LogATConfig log = Log.getATLog(NetCommService.class);

	@Override
	public HashMap queryNetDiagnosisInfo(HashMap m) throws Exception {
		// Function: this function is used to query net diagnosis information.
		lb = CustomizeInit.getLanguageBean();
		
		
		String[] AtStr = null;

		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String error_resp = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap temMap = new HashMap();
		CommServer server = null;

		String ATStr = null;
		String ATStr1 = null;
		String[] specialErrorStr = { "+CME ERROR: 11", "sim pin required",
				"puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			// No server means there is nothing to diagnose, so the caller gets null rather than a
			// map.
			if (server == null) {
				log.info("*********************************queryNetDiagnosisInfo************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			log.info("***********************************server=null*********************************************************");
			// If looking up the server throws, the caller still gets a diagnosis map, filled with
			// the "unknown" text.
			receiveContext = lb.getUnknown();
			temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null,
					receiveContext);
			return temMap;
		}

		try {
			// If this throws, the empty map created above is returned, so the caller never sees
			// null from this point on.
			temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(
					new HashMap(), null);

		} catch (Exception e17) {
			log.info("queryNetDiagnosisInfo error: " + e17.toString());
		}

		return temMap;
	}
	
	
	public HashMap queryDoctorDeviceNoSim(HashMap m) throws Exception {
		// Function: this function is used to query net diagnosis information.
		lb = CustomizeInit.getLanguageBean();
		
		
		String[] AtStr = null;

		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String error_resp = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap temMap = new HashMap();
		CommServer server = null;

		String ATStr = null;
		String ATStr1 = null;
		String[] specialErrorStr = { "+CME ERROR: 11", "sim pin required",
				"puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************queryDoctorDeviceNoSim************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			receiveContext = lb.getUnknown();
			temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null,
					receiveContext);
			return temMap;
		}

		try {
		    
		    // Any showStyle other than "new" takes the second branch, which fills the SIM fields
		    // with the "unknown" text.
		    if(PublicConfig.showStyle.equals("new")){
		        //当前API版本
		        temMap.put("API", "V100");
	            temMap = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null, lb.getUnknown());
		        //固件版本
	            temMap.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
	            //硬件版本
	            temMap.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
	            //设备型号
	            temMap.put("DEVTYPE",DiagnosisService.getInstance().getDeviceName());
	            //IMEI
	            temMap.put("IMEI", DiagnosisService.getInstance().getIMEI());
	            temMap.put("port", DiagnosisService.getInstance().getPort());
	            // getRscp() must return at least two elements: element 0 goes to rscp and element
	            // 1 to ecio. A shorter array throws, and the catch below returns the map with only
	            // the keys set so far.
	            temMap.put("rscp", DiagnosisService.getInstance().getRscp()[0]);
	            temMap.put("ecio", DiagnosisService.getInstance().getRscp()[1]);
	            temMap.put("ecno", "not implement");
		    }else{
	            temMap.put("firmwareVer", DiagnosisService.getInstance().getFirmwareVersion());
	            temMap.put("hardwareVer", DiagnosisService.getInstance().getHardwareVersion());
	            temMap.put("DEVTYPE",DiagnosisService.getInstance().getDeviceName());
	            temMap.put("IMEI", DiagnosisService.getInstance().getIMEI());
	            temMap.put("port", DiagnosisService.getInstance().getPort());
	            temMap.put("simInfoCount", lb.getUnknown());
	            temMap.put("simManCount", lb.getUnknown());
	            temMap.put("IMSI", lb.getUnknown());
	            temMap.put("SN", lb.getUnknown());
		    }
			
		} catch (Exception e17) {
			log.info("queryNetDiagnosisInfo error: " + e17.toString());
		}

		return temMap;
	}

	/**
	 * Returns a map holding "receiveContext" set to the "unknown" text when the response is empty
	 * or contains any of specialErrorStr. Otherwise the map is empty, so callers must test for the
	 * key, not its value.
	 */
	private HashMap getFilterStr(String[] AtStr, String receiveContext,
			String[] specialErrorStr, LanguageBean lb) throws Exception {
		HashMap temMap = new HashMap();
		if (Tools.isEmpty(receiveContext)) {
			receiveContext = lb.getUnknown();
			temMap.put("receiveContext", receiveContext);
			return temMap;
		}
		for (int i = 0; i < specialErrorStr.length; i++) {
			if (TextUtil.checkContainStr(receiveContext, specialErrorStr[i])) {
				receiveContext = lb.getUnknown();
				temMap.put("receiveContext", receiveContext);
				return temMap;
			}
		}
		return temMap;
	}

    @Override
    public HashMap queryPwdLengthByCDMA(HashMap m) throws Exception {
	    // The CDMA variants below share the generic query logic unchanged.
	    return queryPwdLength(m);
	}
	
	@Override
	public HashMap queryPinPukCountByCDMA(HashMap m) throws Exception
	{
	    return queryPinPukCount(m);
	}
	
    @Override
    public HashMap queryPinStatusByCDMA(HashMap m) throws Exception {
        return queryPinStatus(m);
    }
    
     @Override
     @SuppressWarnings("unchecked")
    public List menuShowStatusByCDMA(HashMap m) throws Exception {	    
        return menuShowStatus(m);
    }
	
    /**
     * 功    能：修改对应 CDMA类型的 PIN码<br>
     * 参    数：String 旧的PIN码、String 新的PIN码
     * 
     * @return true 成功<br>
     *         false 失败<br>
     */ 
    public boolean srvChangePinByCDMA(String pszOldPinCode, String pszNewPinCode) {
	        
	        CommServer server = null;
	        String ATStr = null;
	        String ATStr1 = null;
	        boolean bolSend = false;
	        try {
	            server = MutiDeviceService.getCurrentServer();
	            // A null server is only logged here. The send below then throws, and the catch
	            // returns false.
	            if (server == null) {
	                log.info("*********************************srvChangePinByCDMA************server==null***************************************");
	            }

	            // Runs before the command is built, so a code that could end the quoted parameter
	            // or the command line is never sent.
	            if (!isValidCode(pszOldPinCode) || !isValidCode(pszNewPinCode)) {
	                log.info("srvChangePinByCDMA failure: invalid PIN code");
	                return bolSend;
	            }

	            // The trailing \r ends the AT command line. The codes go inside the quotes as they
	            // are, which relies on the check above.
	            ATStr = "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode + "\"\r";
	            // command text for the log, without the PIN codes
	            ATStr1 = "AT+CPWD=\"SC\",\"****\",\"****\"";

	            OutgoingMessage outMsg = new OutgoingMessage();
	            outMsg.setContent(ATStr);
	            // Waits with a timeout of 30. Unblock and verify use 60 for the same call.
	            IncomingMessage inMsg = server.send(outMsg, 30);
	            if (inMsg == null) {
	                // Logs the masked command, so the PIN codes never reach the log.
	                log.fatal(new StringBuilder(" function[srvChangePinByCDMA]  failure: AT delay ").append(ATStr1).append(" Object return is null").toString());
	                return bolSend;
	            }
	            String receiveContext = inMsg.getContent();
	            log.info("==function[srvChangePinByCDMA]--receiveContext=" + receiveContext);
	            Tools.logToControl("err", "==function[srvChangePinByCDMA]--receiveContext=" + receiveContext);

	            // Any response without "ERROR" counts as success, including an empty one.
	            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
	                bolSend = false;
	                log.info("failure: " + receiveContext);
	                return bolSend;
	            }

	        } catch (Exception e) {
	            bolSend = false;
	            log.info("srvChangePin error: " + e.toString());
	            
	            return bolSend;
	        }

	        bolSend = true;
	        return bolSend;

	    }

    /**
     * 功    能：禁止对应 CDMA类型的 PIN码开启 <br>
     * 参    数：String 需要禁止对应 CDMA类型的 PIN码
     * 
     * @return true 成功<br>
     *         false 失败<br>
     */
    public boolean srvDisablePinByCDMA(String pszPinCode) {
        
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************srvDisablePinByCDMA************server==null***************************************");
            }

            if (!isValidCode(pszPinCode)) {
                log.info("srvDisablePinByCDMA failure: invalid PIN code");
                return bolSend;
            }

            ATStr = "AT+CLCK=\"SC\",0,\"" + pszPinCode + "\"\r";
            // command text for the log, without the PIN code
            ATStr1 = "AT+CLCK=\"SC\",0,\"****\"";

            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(new StringBuilder(" function[srvDisablePinByCDMA]  failure: AT delay ").append(ATStr1).append(" Object return is null").toString());
                return bolSend;
            }
            String receiveContext = inMsg.getContent();
            log.info("==function[srvDisablePinByCDMA]--receiveContext=" + receiveContext);
            Tools.logToControl("err", "==function[srvDisablePinByCDMA]--receiveContext=" + receiveContext);
            // Line breaks are removed after logging, so the failure log below prints the response
            // on one line.
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                bolSend = false;
                log.info("failure: " + receiveContext);
                return bolSend;
            }

        } catch (Exception e) {
            bolSend = false;
            log.info("srvDisablePin error: " + e.toString());
            return bolSend;
        }

        bolSend = true;
        return bolSend;
    }

    /**
     * 功    能：开启对应 CDMA型的 PIN码<br>
     * 参    数：String 需要开启对应 CDMA型的 PIN码
     * 
     * @return true 成功<br>
     *         false 失败<br>

     */
    public boolean srvEnablePinByCDMA(String pszPinCode) {
        
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************srvEnablePinByCDMA************server==null***************************************");
            }

            if (!isValidCode(pszPinCode)) {
                log.info("srvEnablePinByCDMA failure: invalid PIN code");
                return bolSend;
            }

            ATStr = "AT+CLCK=\"SC\",1,\"" + pszPinCode + "\"\r";
            // command text for the log, without the PIN code
            ATStr1 = "AT+CLCK=\"SC\",1,\"****\"";

            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(new StringBuilder(" function[srvEnablePinByCDMA]  failure: AT delay ").append(ATStr1).append(" Object return is null").toString());
                return bolSend;
            }
            String receiveContext = inMsg.getContent();
            log.info("==function[srvEnablePinByCDMA]--receiveContext=" + receiveContext);
            Tools.logToControl("err", "==function[srvEnablePinByCDMA]--receiveContext=" + receiveContext);
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                bolSend = false;
                log.info("failure: " + receiveContext);
                return bolSend;
            }

        } catch (Exception e) {
            log.info("srvEnablePin error: " + e.toString());
            bolSend = false;
            return bolSend;
        }

        bolSend = true;
        return bolSend;
    }


	
	/**
	 * 功    能：解开 CDMA的PIN码 <br>
	 * 参    数：String 对应 CDMA型的PUK码、String 新的PIN码
	 * @return String， pukEfficacySuccess-设置成功 pukInputError-输入错误 failure-操作失败 ""-未识别的错误
	 */
	public String srvUnblockPinByCDMA(String pszPuk, String pszNewPinCode) {
	    
	    CommServer server = null;
	    String ATStr = null;
	    String ATStr1 = null;
	    String receiveContext = null;
	    String bolSend = "";
	    try {
            server = MutiDeviceService.getCurrentServer();

            if (server == null) {
                log.info("*********************************srvUnblockPinByCDMA************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            if (!isValidCode(pszPuk) || !isValidCode(pszNewPinCode)) {
                log.info("srvUnblockPinByCDMA failure: invalid PUK or PIN code");
                // A malformed code is reported as bad input, not as a device failure. The caller
                // can then treat it the same as a wrong PUK.
                bolSend = PublicConfig.pukInputError;
                return bolSend;
            }
            ATStr = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"\r";
            // command text for the log, without the PUK and PIN codes
            ATStr1 = "AT+CPIN=\"****\",\"****\"";

            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 60);
            if (inMsg == null) {
                log.fatal(new StringBuilder(" function[srvUnblockPinByCDMA]  failure: AT delay ").append(ATStr1).append(" Object return is null").toString());
                // On no response, the result comes from checkReturnNullPukState, not from the ""
                // default.
                return checkReturnNullPukState(server);
            }
            receiveContext = inMsg.getContent();
            log.info(" function[srvUnblockPinByCDMA]  receiveContext=" + receiveContext);
           
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

            if (TextUtil.checkContainStr(receiveContext, "ERROR")) { 
                // A copy without spaces lets each test match both "+CME ERROR: 16" and "+CME
                // ERROR:16". Line breaks were already removed above, so the copy is one continuous
                // string.
                String receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
                // This branch is tested first and treats "operation not allowed" as PUK already
                // accepted. The test is a substring match, so "+CME ERROR: 30" to "+CME ERROR: 39"
                // also land here.
                if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:operationnotallowed") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:3"))

                {
                    bolSend = PublicConfig.pukEfficacySuccess;
                    log.info(" sim puk  already  open");
                    return bolSend;
                } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16") || TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16") || TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword"))

                {
                    bolSend = PublicConfig.pukInputError;
                    log.info(" sim input error");
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                    log.warn("+CME ERROR: SIM failure");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {

                    log.warn("+CME ERROR: SIM busy");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                    log.warn("+CME ERROR: SIM wrong");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }
            }

            else if (TextUtil.checkContainStr(receiveContext, "OK")) {
                bolSend =  PublicConfig.pukEfficacySuccess;
            } else {
                // 包括没有返回结果和输入错误两种
                bolSend = PublicConfig.pukInputError;
            }

            // An ERROR response that matches none of the codes above reaches this line with
            // bolSend still "". The javadoc documents "" as an unrecognised error.
            return bolSend;

        } catch (Exception e21) {
            log.info("srvUnblockPin error: " + e21.toString()); //$NON-NLS-1$

            // Any exception, including the one from a null server, is reported as failure.
            bolSend = PublicConfig.failure;

            return bolSend;

        }
    }

    /**
     * 功    能：验证对应 CDMA接口类型的PIN <br>
     * 参    数：PIN的值
     * 
     * @return pinEfficacySuccess PIN码效验成功<br>
     *         pinInputError PIN码输入错误<br>
     *         failure 出错<br>
     */
    public String srvVerifyPinByCDMA(String pszPinCode) {
        
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        String receiveContext = null;
        String bolSend = null;

        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************srvVerifyPinByCDMA************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            // As with unblock, a malformed PIN is reported as input error before anything is sent.
            if (!isValidCode(pszPinCode)) {
                log.info("srvVerifyPinByCDMA failure: invalid PIN code");
                bolSend = PublicConfig.pinInputError;
                return bolSend;
            }
            ATStr = "AT+CPIN=" + "\"" + pszPinCode + "\"\r";
            // command text for the log, without the PIN code
            ATStr1 = "AT+CPIN=" + "\"****\"";

            outMsg.setContent(ATStr);
            IncomingMessage inMsg = server.send(outMsg, 60);
            if (inMsg == null) {
                log.fatal(new StringBuilder(" function[srvVerifyPinByCDMA]  failure: AT delay ").append(ATStr1).append(" Object return is null").toString());
                // On no response, the result comes from checkReturnNullPinState.
                return checkReturnNullPinState(server);
            }
            receiveContext = inMsg.getContent();

            
            // Tested before line breaks are removed and before the general ERROR handling.
            // "operation not allowed" means the PIN is already accepted, so it counts as success.
            // As a substring match, codes 30 to 39 also count.
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")) {
                bolSend = PublicConfig.pinEfficacySuccess;
                log.info(" sim pin  already  efficacy");
                return bolSend;
            }
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {

                String receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
                // Both the spaced and the unspaced forms are tested, because modules differ in
                // spacing after "ERROR:".
                if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16") || TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16") || TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")) {
                    bolSend = PublicConfig.pinInputError;
                    log.info(" sim input error");
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10") || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted")) {
                    log.warn("+CME ERROR:SIM not inserted");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13") || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                    log.warn("+CME ERROR:SIM not inserted");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }

                else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                    log.warn("+CME ERROR: SIM busy");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15") || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                    log.warn("+CME ERROR: SIM wrong");
                    bolSend = PublicConfig.failure;
                    return bolSend;
                } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12") || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                        || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12") || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired")) {
                    bolSend = PublicConfig.pinInputError;
                    return bolSend;
                } else {
                    bolSend = PublicConfig.failure;
                    return bolSend;
                }
            } else if (TextUtil.checkContainStr(receiveContext, "OK")) {
                bolSend = PublicConfig.pinEfficacySuccess;
            } else {
                // 包括没有返回结果和输入错误两种
                bolSend = PublicConfig.pinInputError;
            }
           
        } catch (Exception e21) {
            log.info("srvVerifyPin error: " + e21.toString()); //$NON-NLS-1$
            
            bolSend = PublicConfig.failure;
        }
        // Every path above assigns bolSend, so the method never returns null.
        return bolSend;
    }

    /**
     * Checks that a PIN/PUK code can be placed inside a quoted AT command
     * parameter without ending the string or the command line.
     */
    private static boolean isValidCode(String code) {
        if (code == null) {
            return false;
        }
        for (int i = 0; i < code.length(); i++) {
            char c = code.charAt(i);
            // A quote would end the string parameter, and a semicolon would start a second AT
            // command. A character below 0x20 includes \r and \n, which would end the command
            // line. 0x7f is DEL. Everything else, including non-ASCII, is allowed.
            if (c == '"' || c == ';' || c < 0x20 || c == 0x7f) {
                return false;
            }
        }
        return true;
    }


}
