package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import java.util.HashMap;

/**
 * Sends SIM PIN and traffic-counter AT commands through the server from
 * MutiDeviceService.getCurrentServer() and turns each modem reply into a boolean, a PublicConfig
 * result string or a map of counters.
 */
public class NetCommService extends AbstractNetCommService {
	
	private static LogATConfig log = Log.getATLog(NetCommService.class);
    
    @Override
    public boolean srvChangePin(String pszOldPinCode, String pszNewPinCode) {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean bolSend = false;
        String receiveContext = null;
        
        try {
            
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvChangePin************server==null***************************************");
                return false;
            }
            
            // The sent command ends with a carriage return, the character 0x1A (26, Ctrl-Z) and a
            // literal "z". at1 is the same command without that tail and is used only in log text.
            at = "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode
                    + "\"\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode
                    + "\"";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[srvChangePin]  failure: AT delay "
                        + at1 + " Object return is null");
                return false;
            } else {
                
                receiveContext = inMsg.getContent();
                log.info("==function[srvChangePin]--receiveContext="
                        + receiveContext);
                Tools.logToControl("err", "==function[srvChangePin]--receiveContext="+receiveContext);
                // The reply is not stripped of line breaks here. Any reply that does not contain
                // ERROR counts as a successful change.
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    bolSend = false;
                    log.error("failure: " + receiveContext);
                } else {
                    bolSend = true;
                }
            }
            
            return bolSend;
            
        } catch (Exception e) {
            e.printStackTrace();
            log.error("srvChangePin error: " + e.toString());
            return false;
        }
        
    }
    
    @Override
    public boolean srvDisablePin(String pszPinCode) {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean bolSend = false;
        String receiveContext = null;
        
        try {
            
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvDisablePin************server==null***************************************");
                return false;
            }
            
            at = "AT+CLCK=\"SC\",0,\"" + pszPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CLCK=\"SC\",0,\"" + pszPinCode + "\"";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[srvDisablePin]  failure: AT delay "
                        + at1 + " Object return is null");
                return false;
            } else {
                
                receiveContext = inMsg.getContent();
                log.info("==function[srvDisablePin]--receiveContext="
                        + receiveContext);
                // Line breaks are removed so that a reply split over several lines is matched as
                // one string.
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    bolSend = false;
                    log.error("failure: " + receiveContext);
                } else {
                    bolSend = true;
                }
            }
            
            return bolSend;
            
        } catch (Exception e) {
            // Every exception becomes a plain false, so callers cannot tell it apart from an ERROR
            // reply.
            bolSend = false;
            log.error("srvDisablePin error: " + e.toString());
            return bolSend;
        }
        
    }
    
    @Override
    public boolean srvEnablePin(String pszPinCode) {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean bolSend = false;
        String receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvEnablePin************server==null***************************************");
                return false;
            }
            
            at = "AT+CLCK=\"SC\",1,\"" + pszPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CLCK=\"SC\",1,\"" + pszPinCode + "\"";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[srvEnablePin]  failure: AT delay " + at1
                        + " Object return is null");
                return false;
            } else {
                
                receiveContext = inMsg.getContent();
                log.info("==function[srvEnablePin]--receiveContext="
                        + receiveContext);
                Tools.logToControl("err", "==function[srvEnablePin]--receiveContext="+receiveContext);
                // Line breaks are removed so that a reply split over several lines is matched as
                // one string.
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    bolSend = false;
                    log.error("failure: " + receiveContext);
                } else {
                    bolSend = true;
                }
            }
            
            return bolSend;
            
        } catch (Exception e) {
            log.error("srvEnablePin error: " + e.toString());
            return false;
        }
    }
    
    @Override
    public String srvUnblockPin(String pszPuk, String pszNewPinCode) {
        
        String bolSend = "";
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        String receiveContextNoSpace = null;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvUnblockPin************server==null***************************************");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            
            String receiveContext = null;
            outMsg = new OutgoingMessage();
            
            at = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"";
            outMsg.setContent(at);
            
            // The CPIN commands use a wait of 60, twice the 30 given to the other commands in this
            // class.
            inMsg = server.send(outMsg, 60);
            
            if (null == inMsg) {
                log.fatal(" function[srvUnblockPin]  failure: AT delay " + at1
                        + " Object return is null");
                // With no reply, the result is not failure by default; checkReturnNullPukState
                // decides it using the same server.
                bolSend = checkReturnNullPukState(server);
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                log.info(" function[srvUnblockPin]  receiveContext="
                        + receiveContext);
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                // A reply of operation not allowed (code 3) is taken as the PUK step no longer
                // being needed and returns pukEfficacySuccess at once, before the general error
                // mapping below.
                if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")) {
                    bolSend = PublicConfig.pukEfficacySuccess;
                    log.info(" sim puk  already  open");
                    return bolSend;
                }
            }
            
            log.info(" function[srvUnblockPin] return receiveContext="
                    + receiveContext);
            // The first matching group wins, so the order of these branches decides the result for
            // a reply that holds more than one code.
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                // Each error is matched both as received and with spaces removed via replaceStr,
                // so "+CME ERROR: 16" and "+CME ERROR:16" land in the same branch.
                receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ","");
                if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 16")
                        || TextUtil
                                .checkContainStr(receiveContext,
                                        "+cme error: incorrect password")
                        || TextUtil
                                .checkContainStr(receiveContextNoSpace,
                                        "+CMEERROR:16")
                        || TextUtil
                                .checkContainStr(receiveContextNoSpace,
                                        "+cmeerror:incorrectpassword")) {
                    bolSend = PublicConfig.pukInputError;
                    log.info(" sim input error");
                } else if (TextUtil.checkContainStr(receiveContext,
                               "+CME ERROR: 3")
                        || TextUtil.checkContainStr(receiveContext,
                                        "+CME ERROR: operation not allowed")) {
                    
                    bolSend = PublicConfig.pukEfficacySuccess;
                    log.info(" sim pin  already  efficacy");
                    
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 13")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:13")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMfailure")) {
                    
                    bolSend = PublicConfig.failure;
                    log.warn("+CME ERROR: SIM failure");
                    
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 14")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:14")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMbusy")) {
                    
                    bolSend = PublicConfig.failure;
                    log.warn("+CME ERROR: SIM busy");
                    
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 15")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:15")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMwrong")) {
                    
                    bolSend = PublicConfig.failure;
                    log.warn("+CME ERROR: SIM wrong");
                    
                }
            } else if (TextUtil.checkContainStr(receiveContext, "OK")) {
                bolSend = PublicConfig.pukEfficacySuccess;
            } else {
                bolSend = PublicConfig.pukInputError;
            }
            return bolSend;
            
        } catch (Exception e) {
            log.error("srvUnblockPin error: " + e.toString());
            return PublicConfig.failure;
        }
    }
    
    @Override
    public String srvVerifyPin(String pszPinCode) {
        
        String bolSend = "";
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        String at = null;
        String at1 = null;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvVerifyPin************server==null***************************************");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            
            outMsg = new OutgoingMessage();
            
            at = "AT+CPIN=\"" + pszPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CPIN=\"" + pszPinCode + "\"";
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 60);
            
            if (null == inMsg) {
                log.fatal(" function[srvVerifyPin]  failure: AT delay " + at1
                        + " Object return is null");
                // With no reply, the result is not failure by default; checkReturnNullPinState
                // decides it using the same server.
                bolSend = checkReturnNullPinState(server);
                return bolSend;
            } else {
                
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                Tools.logToControl("err","--=======----srvVerifyPin--receiveContext--="+ receiveContext);
                
                // Error codes map as follows: 16 (incorrect password) and 12 (SIM PUK required)
                // give pinInputError, 3 gives pinEfficacySuccess, and 13, 14, 15 or any unlisted
                // error give failure.
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    
                    receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ","");
                    if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")||
                        TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")||
                        TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16") ||
                        TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")) {
                        
                        bolSend = PublicConfig.pinInputError;
                        log.info(" sim input error");
                        
                    } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")||
                        TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")) {
                        
                        bolSend = PublicConfig.pinEfficacySuccess;
                        log.info(" sim pin  already  efficacy");
                        
                    } else if (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: 13")
                            || TextUtil.checkContainStr(receiveContext,
                                    "+CME ERROR: SIM failure")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:13")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:SIMfailure")) {
                        
                        bolSend = PublicConfig.failure;
                        log.warn("+CME ERROR: SIM failure");
                        
                    } else if (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: 14")
                            || TextUtil.checkContainStr(receiveContext,
                                    "+CME ERROR: SIM busy")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:14")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:SIMbusy")) {
                        
                        bolSend = PublicConfig.failure;
                        log.warn("+CME ERROR: SIM busy");
                        
                    } else if (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: 15")
                            || TextUtil.checkContainStr(receiveContext,
                                    "+CME ERROR: SIM wrong")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:15")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:SIMwrong")) {
                        
                        bolSend = PublicConfig.failure;
                        log.warn("+CME ERROR: SIM wrong");
                        
                    } else if (TextUtil
                                .checkContainStr(receiveContext,
                                        "+CME ERROR: 12")
                            || TextUtil.checkContainStr(receiveContext,
                                    "SIM PUK required")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:12")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "SIMPUKrequired")) {
                        
                        bolSend = PublicConfig.pinInputError;
                        
                    } else {
                        bolSend = PublicConfig.failure;
                    }
                } else {
                    // With no ERROR present, a reply is only a success if it contains OK; any
                    // other reply counts as a wrong PIN.
                    if (TextUtil.checkContainStr(receiveContext, "OK")) {
                        bolSend = PublicConfig.pinEfficacySuccess;
                    } else {
                        bolSend = PublicConfig.pinInputError;
                    }
                }
            }
            return bolSend;
        } catch (Exception e) {
            // Any exception becomes PublicConfig.failure, the same result as a SIM failure reply.
            log.error("srvVerifyPin error: " + e.toString());
            bolSend = PublicConfig.failure;
            return bolSend;
        }
        
    }
    
    @Override
    public HashMap queryFlowInfo(HashMap m) throws Exception {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        HashMap map = null;
        String receiveContext = null;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************queryFlowInfo************server==null***************************************");
                
                // If there is no server, no reply, an unsupported command or a short reply, all
                // three keys are filled with formatted "0", so callers always get the same three
                // keys.
                map = new HashMap();
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }
            
            map = new HashMap();
            outMsg = new OutgoingMessage();
            at = "AT^DSFLOWQRY" + "\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT^DSFLOWQRY";
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[queryFlowInfo]  failure: AT delay " + at1
                        + " Object return is null");
                
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }
            
            // inMsg 返回值 //^DSFLOWQRY:161350,0,0
            receiveContext = inMsg.getContent();
            
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            // An empty reply is the only one that throws from this point; it is logged in the
            // catch below and rethrown to the caller.
            if (Tools.isEmpty(receiveContext)) {
                throw new Exception("AT:err return is emplty");
            }
            if (TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT")) {
                log.fatal("queryFlowInfo error: AT^DSFLOWQRY:COMMAND NOT SUPPORT");
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }
            // Example: "^DSFLOWQRY:161350,0,0" leaves "161350,0,0", which gives last_ds_time
            // "161350", uploadflux "0" and adownflux "0" before formatting.
            receiveContext = TextUtil.rRight(receiveContext, "^DSFLOWQRY:");
            
            String[] arr = TextUtil.split(receiveContext, ",");
            // Fewer than three comma-separated fields means the reply cannot be used, so zeros are
            // stored and the map is still returned.
            if (arr.length < 3) {
                log.fatal("queryFlowInfo() AT return error :" + receiveContext);
                
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
            } else {
                
                map.put("last_ds_time", TextUtil.stringFormat(arr[0], 16));
                map.put("uploadflux", TextUtil.stringFormat(arr[1], 16));
                map.put("adownflux", TextUtil.stringFormat(arr[2], 16));
                
            }
            
        } catch (Exception e) {
            log.error("queryFlowInfo error: " + e.toString());
            // Unlike the PIN methods, this one passes the exception on after logging it.
            throw e;
        }
        
        return map;
    }
    
    @Override
    public boolean flowInfoClear(HashMap m) {
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean returnflag = true;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            outMsg = new OutgoingMessage();
            at = "AT^DSFLOWCLR" + "\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT^DSFLOWCLR";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[flowInfoClear]  failure: AT delay " + at1
                        + " Object return is null");
                return false;
            }
            
            String receiveContext = inMsg.getContent();
            
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = receiveContext.trim();
            // Success needs the whole trimmed reply to equal OK, ignoring case. Any extra text,
            // even text that contains OK, counts as failure.
            if (receiveContext.equalsIgnoreCase("OK")) {
                returnflag = true;
            } else {
                returnflag = false;
                log.error("flowInfoClear error: " + receiveContext);
            }
        } catch (Exception e) {
            log.error("flowInfoClear error: " + e.toString());
            returnflag = false;
        }
        
        return returnflag;
    }

}
