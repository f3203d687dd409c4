package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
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
import java.util.ArrayList;

/**
 * Sends AT commands through the current CommServer and turns the replies into status strings or
 * values. Every method catches its own exceptions and reports problems through its return value or
 * through PublicConfig, never by throwing.
 */
public class NetCommService extends AbstractNetCommService {
	LanguageBean lb = null;
	private static LogATConfig log = Log.getATLog(NetCommService.class);

    public void refreshDeviceinfo() {
        CommServer server = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.info("*********************************refreshDeviceinfo************server==null***************************************");
            }
            if (server != null) {
                checkfreshDevice(server);
            }
        } catch (Exception ex) {
            // Exceptions from the server lookup or from checkfreshDevice are only logged. Nothing
            // propagates to the caller, and a null server is skipped.
            Tools.logToControl("err", "=========refreshDeviceinfo==========================server=" + server);
        }
    }

    /** Check PIN state */
    public String checkReturnNullPinState(CommServer server) {
        // 1.send at command
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = null;
        String at1 = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        String bolSend = null;
        try {
            outMsg = new OutgoingMessage();
            log.info("***********************************************checkReturnNullPinState***************************************************************************");
            receiveContext = null;
            at = "AT^CPIN?\r";
            at1 = "AT^CPIN?";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 60);
            // When no reply arrives within the wait of 60, the result is failure, not null.
            if (inMsg == null) {
                log.fatal(" function[checkReturnNullPinState]  failure: AT delay " + at1
                        + " Object return is null");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            receiveContext = inMsg.getContent();
            // Each pattern is tested against both the raw reply and a copy with every space
            // removed, so a match does not depend on the modem's spacing after the colon or inside
            // the error text.
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if (TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PIN") 
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPIN")) {
                String com_str_linear[] = {
						"\n", "\r", "CPIN:", "SIMPIN", "OK", "\""
                };
                String com_str_to_linear[] = {
						"", "", "", "", "", ""
                };
                String times= "";
                // times is the first comma-separated field of what rRight returns for "SIMPIN,".
                // For example, a tail of "2,10" gives "2". A value that differs from initpintimes
                // yields pinInputError, and an equal one yields failure.
                times = TextUtil.rRight(receiveContextNoSpace, "SIMPIN,");	
                times = times.split(",")[0];
                String pincount=Tools.checkNull(PublicConfig.initpintimes);
                if(!pincount.equals(times)){
                	log.warn("============effciey   sucess=============");
                	bolSend= PublicConfig.pinInputError;
                	return bolSend;
                }
                bolSend= PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "^CPIN: READY")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:READY")) {
                log.warn("============effciey   sucess=============");
                bolSend = PublicConfig.pinEfficacySuccess;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12") 
            		||TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PUK")
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
            		||TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPUK")) {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.pinInputError;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            // A reply that matches none of the branches returns null, and so does an exception.
            // Callers must handle null as well as the PublicConfig codes.
            log.info("***************************checkReturnNullPinState not match*******bolSend="+bolSend+"**************");
        } catch (Exception e) {
            log.info("***************************checkReturnNullPinState error*******bolSend="+bolSend
            		+"**************=: " + e.toString());
        }
        return bolSend;
    }

    /** Check PUK state */
    public String checkReturnNullPukState(CommServer server) {
        // 1.send at command
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = null;
        String at1 = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        String bolSend = null;
        try {
            outMsg = new OutgoingMessage();
            log.info("***********************************************checkReturnNullPukState***************************************************************************");
            receiveContext = null;
            at = "AT^CPIN?\r";
            at1 = "AT^CPIN?";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 60);
            // When no reply arrives within the wait of 60, the result is failure, not null.
            if (inMsg == null) {
                log.fatal(" function[checkReturnNullPukState]  failure: AT delay " + at1
                        + " Object return is null");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if (TextUtil.checkContainStr(receiveContext, "^CPIN: READY")
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:READY") ) {
                log.warn("============effciey   sucess=============");
                bolSend = PublicConfig.pukEfficacySuccess;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12") 
            		||TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PUK") 
            		|| TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
            		||TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPUK")) {
                log.warn("+CME ERROR: SIM PUK required");
                String com_str_linear[] = {
						"\n", "\r", "^CPIN:", "SIMPUK", "OK", "\""
                };
                String com_str_to_linear[] = {
						"", "", "", "", "", "" 
                };
                // The text is cut at "^CPIN:SIMPUK," and line breaks, "OK" and quotes are removed,
                // leaving the comma-separated fields. If nothing remains, times stays "" instead
                // of calling split. Any value that differs from initpuktimes yields pukInputError.
                receiveContextNoSpace = TextUtil.getBetweenString1(receiveContextNoSpace,
                        "^CPIN:SIMPUK,");
                receiveContextNoSpace = TextUtil.replaceStr(receiveContextNoSpace, com_str_linear,
                        com_str_to_linear);
                
                String times= "";
                if (!Tools.isEmpty(receiveContextNoSpace)) {
                	times=receiveContextNoSpace.split(",")[0];
				}
                String pukcount=Tools.checkNull(PublicConfig.initpuktimes);
                if(!pukcount.equals(times)){
                	bolSend= PublicConfig.pukInputError;
                	return bolSend;
                }
                bolSend= PublicConfig.failure;
               
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.failure;
                return bolSend;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            // An unmatched reply returns null. An exception, unlike in checkReturnNullPinState,
            // returns failure.
            log.info("***************************checkReturnNullPukState not match*******bolSend="+bolSend+"**************");
        } catch (Exception e) {
            log.info("***************************checkReturnNullPukState error***********bolSend="+bolSend
            		+"**********=: " + e.toString());
            bolSend = PublicConfig.failure;
        }
        return bolSend;
    }

    
    /**
     * Reads the SIM message at the given index
     */
    public String readReportSimInfo(int index) {
        
        try {
            log.info("start the method readReportSimInfo from NetCommService");

            CommServer server = MutiDeviceService.getCurrentServer();
            if(server==null){
            	  log.info("*********************************readReportSimInfo************server==null***************************************");
            }
			String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
			OutgoingMessage outMsg = null;
			IncomingMessage inMsg = null;
			String receiveContext = null;
			receiveContext = "";
			if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
				// CDMA devices read the message with AT^HCMGR=index,1, and all others use
				// AT+CMGR=index.
				at = "AT^HCMGR=" + index + ",1\r";
				outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				inMsg = server.send(outMsg, 30);
				receiveContext = inMsg.getContent();
				log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				Tools.logToControl("err", "**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
				// 7 is the length of "^HCMGR:", so the slice starts just after the marker. A reply
				// without "OK" makes indexOf return -1, substring throws, and the method returns
				// "".
				receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:") + 7);
				receiveContext = receiveContext.substring(0,receiveContext.indexOf("OK")).trim();
			}else{
			at = "AT+CMGR=" + index + "\r";
			outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();

			log.info("**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
			Tools.logToControl("err", "**********************readReportSimInfo**********index="+index+"   receiveContext="+receiveContext);
			// 6 is the length of "+CMGR:". As in the CDMA branch, a reply without "OK" ends in the
			// catch and returns "".
			receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGR:") + 6);
			receiveContext = receiveContext.substring(0,receiveContext.indexOf("OK")).trim();
		}
            
            // A reply containing "ERROR" is sent into the catch. Every failure, including a null
            // server or a null reply, therefore returns "" and never null.
            if ((receiveContext != null)	&& (receiveContext.indexOf("ERROR") <= -1) && (receiveContext != "")) {
            	 log.info("end the method readReportSimInfo from NetCommService");
            	 	return receiveContext;
            }  else {
                throw new Exception();
            }
        } catch (Exception e1) {
            log.info("readReportSimInfo=[AT]-index=" + index + " -error:" + e1.toString());
            return "";
        }
       
       
    }

	public String getMSISDN(CommServer server) {
		// The bean is loaded before anything else so that every early return and the catch can use
		// its unknown text.
		lb = CustomizeInit.getLanguageBean();
		String receiveContext = null;
		String at = null;
		String at1 = null;
		String telhome = null;
		String bolSend = "";
		ArrayList list = null;
		String[] arrstr = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.info("*********************************getMSISDN************server==null***************************************");
				return lb.getUnknown();
			}
			at = "AT+CNUM\r";
			at1 = "AT+CNUM";
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			IncomingMessage inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[getMSISDN]  failure: AT delay " + at1
						+ " Object return is null");
				return lb.getUnknown();
			}
			receiveContext = inMsg.getContent();
			log.info("==function[getMSISDN]--receiveContext=" + receiveContext);
			// Removing newlines, carriage returns, spaces and quotes reduces each CNUM entry to
			// bare comma-separated fields.
			receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
			receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
			receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
				log.info("failure: " + receiveContext);
				return lb.getUnknown();
			} else {
				// After the stripping, a reply like +CNUM:"",  "12345",129 followed by OK becomes
				// "+CNUM:,12345,129OK". Splitting on "CNUM:" leaves the text before the first
				// entry in element 0, so entries start at index 1, and field [1] of each entry is
				// the number, here "12345".
				arrstr = receiveContext.split("CNUM:");
				list = new ArrayList();
				if (arrstr != null && arrstr.length > 0) {
					for (int i = 1; i < arrstr.length; i++) {
						Tools.logToControl("err",
								"arrstr[i]=================================" + arrstr[i]);
						Tools.logToControl("err",
								"arrstr[i].split()[1]================================" + arrstr[i].split(",")[1]);
						// An entry with fewer than two comma fields throws here (and already in
						// the log call above), and the catch returns the unknown text.
						telhome = Tools.checkNull(arrstr[i].split(",")[1]);
						list.add(telhome);
					}
				}
				Tools.logToControl("err", "list================================" + list);
				if (list != null && list.size() > 0) {
					for (int j = 0; j < list.size(); j++) {
							telhome = Tools.checkNull(list.get(j));
							Tools.logToControl("err",
										"telhome=================================" + telhome);
							if (!Tools.isEmpty(telhome)) {
								bolSend = telhome;
								return telhome;
							}
					}
				} else
					return lb.getUnknown();
				// This is reached only when entries were found but every number in them was empty,
				// so it returns "" rather than the unknown text.
				return bolSend;
			}
		} catch (Exception e) {
			log.info("***************************getMSISDN error***********=");
			return lb.getUnknown();
		}

	}
	 
	
	/**
	 * Updates PublicConfig.isDSFLOWRPT from the AT+CGACT? reply. Every failure path leaves the
	 * flag alone, except an ERROR reply, which sets it to "0".
	 */
	public static void checkBandIsLink(){
		CommServer server = null;
		String at1 = null;
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String at = null;
		String bolSend = null;
		try {	
				server = MutiDeviceService.getCurrentServer();
	            if(server==null){
	            	  log.info("*********************************checkBandIsLink************server==null***************************************");
	            }
				at = "AT+CGACT?\r";
				at1 = "AT+CGACT?";
				OutgoingMessage outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[checkBandIsLink]  failure: AT delay " + at1
                            + " Object return is null");
                    }
                    // A null reply is only logged, so getContent throws here. As with a null
                    // server at the send, the catch then leaves isDSFLOWRPT unchanged.
                    receiveContext = inMsg.getContent();
                    log.info("==function[checkBandIsLink]--receiveContext=" + receiveContext);
                    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
					receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
					receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
					receiveContext = TextUtil.replaceStr(receiveContext, "ok", "");
                    if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                            PublicConfig.isDSFLOWRPT = "0";
                            log.info("failure: " +receiveContext);
                    } else{
                            String restr = TextUtil.rRight(receiveContext, "+CGACT:");
                            // The first three characters of the rRight result decide the flag. A
                            // tail of "1,1OK" gives "1,1" and sets "1", and "1,0" sets "0". Any
                            // other value leaves isDSFLOWRPT as it was. A tail shorter than three
                            // characters throws into the catch.
                            restr = restr.substring(0, 3);
                            if (restr.equalsIgnoreCase("1,0")) {
                            		PublicConfig.isDSFLOWRPT = "0";
							}
                            if (restr.equalsIgnoreCase("1,1")) {
                            	PublicConfig.isDSFLOWRPT = "1";
							}
							
					}
		} catch (Exception e) {
			log.info("srvDisablePin error: " + e.toString());
		}
	}
	
	public String sendGPRSActivation(){
        CommServer server = null;
        String at = "";
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
         try {
			 log.info("start the method sendGPRSActivation from NetCommService");
			 server = MutiDeviceService.getCurrentServer();
	            if(server==null){
	            	  log.error("*********************************sendGPRSActivation************server==null***************************************");
	            }
			 	// 0x1a is Ctrl-Z
			 	int icon = Integer.parseInt("1a",16);
			 	String key = String.valueOf((char)icon);
				// The command line is followed in the same write by Ctrl-Z and a literal 'z'.
				at = "AT+CGATT=0\r"+(key+"z");
				outMsg = new OutgoingMessage();
				outMsg.setContent(at);
				inMsg = server.send(outMsg, 30);
				// A null server or null reply throws into the catch, and the method then returns
				// its initial "".
				receiveContext = inMsg.getContent();
		} catch (Exception e) {
		 	log.error(e.toString());
		}
		 log.info("end the method sendGPRSActivation from NetCommService");
		 return receiveContext;
		
	}
}
