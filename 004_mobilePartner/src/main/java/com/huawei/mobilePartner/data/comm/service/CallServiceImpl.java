/*
 * Drives voice calls on the currently selected modem by sending AT commands and turning the text
 * replies into booleans, strings or CallATResponse objects, while tracking live calls in a shared
 * list of CallInfoBean entries. Every command method follows the same path: get the current
 * CommServer from MutiDeviceService, append strATPostfix, send and wait, strip line breaks, then
 * test whether the reply contains "OK" or "ERROR". Unsolicited call events arrive through
 * callUnicommEvent, which matches them to list entries by call id and forwards the updated bean to
 * the ICallEvent UI logic. The fields callLogID and startTime are shared between makeACall, the
 * incoming-call event and the connect and end events, so the id and start time stamped at call
 * setup reach the entry written by writeCallLog when the call ends.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallATResponse;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.call.CallUILogic;
import com.huawei.mobilePartner.gui.ui.call.ICallEvent;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Call processing related command implementation class
 */
public class CallServiceImpl implements ICallInter {

    enum ATD_ERR {
        ;
    }

    /**
     * Created when the class loads, so getInstance hands out this one object and every caller
     * shares its call list and state.
     */
    private static ICallInter instance = new CallServiceImpl();

    // Get log and configuration file
    private static LogATConfig log = Log.getATLog(CallServiceImpl.class);

    private List callList = null;

    /**
     * Appended to every command before it is sent; built from a carriage return, one character
     * parsed from hex and a trailing "z".
     */
    private final static String strATPostfix = "\r" + (char) Integer.parseInt("1a", 16) + "z";

    /**
     * Success is judged by whether the reply contains this text anywhere, not by an exact match.
     */
    private final static String strATOK = "OK";

    private final static String strATErr = "ERROR";

    private final static String strATNotSupport = "COMMAND NOT SUPPORT";

    /**
     * UI callback target that every call event in callUnicommEvent and every written log entry is
     * reported to.
     */
    private ICallEvent event = CallUILogic.getInstance();

    /**
     * Live calls as CallInfoBean entries: makeACall and the incoming-call event add them, the
     * call-terminated event removes them, and getListInfo exposes this same list object.
     */
    private ArrayList list = new ArrayList();

    /**
     * Call log panel that writeCallLog asks to refresh after each new log entry.
     */
    private CallLogContentPanel logInstance = CallLogContentPanel.getCallLogPanelInstance();

    /**
     * Log id of the most recently started or ended call; starts at -1 until a call is set up, and
     * the connect event copies it onto the connected entry.
     */
    private long callLogID = -1;

    /**
     * Start time text paired with callLogID; the connect event copies it onto the entry only when
     * it is not empty.
     */
    private String startTime = "";

    /**
     * Used by writeCallLog to look up a contact name for the logged number.
     */
    private CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();

    // Constructor
    private CallServiceImpl() {
    }

    /**
     * Use the singleton mode, establish CallService object
     *
     * @return ICallInter object
     */
    public static ICallInter getInstance() {
        // Because instance is set at class load, this branch runs only if the field is null at the
        // time of the call.
        if (instance == null) {
            instance = new CallServiceImpl();
        }
        return instance;
    }

    /**
     * Format:            AT command:AT+CLIP=1
     * Feedback result:request for a call message function
     */
    public boolean makeCLIP() {
        // Starts false and becomes true only when a reply arrives and contains "OK"; no server, no
        // reply or any exception all leave it false.
        boolean bFlag = false;
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String strAT = "AT+CLIP=1" + strATPostfix;

        try {
            // When no device server is current, nothing is sent and the method returns false
            // without logging.
            server = MutiDeviceService.getCurrentServer();
            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                // Blocks for the reply with a limit of 30, the same limit used by every command
                // here except dialing.
                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal("AT+CLIP=1 return is null...");
                } else {
                    strResponse = inMsg.getContent();
                    // Both line breaks are removed so the "OK" test sees one continuous string.
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    // A reply holding "ERROR" or anything else without "OK" is treated as failure
                    // without further parsing.
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        bFlag = true;
                        log.info("AT+CLIP=1: return is ok...");
                    }
                }
            }
        } catch (Exception e) {
            log.error("makeCLIP error: " + e.toString());
        }

        return bFlag;
    }

    /**
     * Format:            AT command:AT+CSSN= 1,1
     * Feedback result:request to send to the auxiliary service code
     */
    public boolean makeCSSN() {
        boolean bFlag = false;
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        // Same send, strip and "OK" test as makeCLIP; the result is true only when the reply
        // contains "OK".
        String strAT = "AT+CSSN=1,1" + strATPostfix;

        try {
            server = MutiDeviceService.getCurrentServer();
            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal("AT+CSSN=1,1 return is null...");
                } else {
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        bFlag = true;
                        log.info("AT+CSSN=1,1: return is ok...");
                    }
                }
            }
        } catch (Exception e) {
            log.error("makeCSSN error: " + e.toString());
        }

        return bFlag;
    }

    /**
     * Format:AT command:AT+CCWA=1
     * Feedback result: set call waiting
     */
    public boolean makeCCWA() {
        boolean bFlag = false;
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        // Same send, strip and "OK" test as makeCLIP, with call waiting switched on by the "=1"
        // argument.
        String strAT = "AT+CCWA=1" + strATPostfix;

        try {
            server = MutiDeviceService.getCurrentServer();
            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal("AT+CCWA=1 return is null...");
                } else {
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        bFlag = true;
                        log.info("AT+CCWA=1: return is ok...");
                    }
                }
            }
        } catch (Exception e) {
            log.error("makeCCWA error: " + e.toString());
        }

        return bFlag;
    }

    /**
     * Format                  : AT command:AT+CLCC
     * Feedback result    : request the current call list
     */
    public String[] makeCLCC() {
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        // Returns null when no server is current, no reply arrives, the reply lacks "OK" or an
        // exception is thrown.
        String strAT = "AT+CLCC" + strATPostfix;
        String[] response = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal("AT+CLCC return is null...");
                } else {
                    strResponse = inMsg.getContent();
                    // Line feeds become ';' separators here instead of being deleted, so each
                    // reported call keeps its own line for the split below.
                    strResponse = TextUtil.replaceStr(strResponse, "\n", ";");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        // If replaceStr replaces every occurrence, a reply "\r\n+CLCC:
                        // 1,0,0,0,0\r\n\r\nOK\r\n" becomes "; 1,0,0,0,0;;;" after these two
                        // removals.
                        strResponse = TextUtil.replaceStr(strResponse, "+CLCC:", "");
                        strResponse = TextUtil.replaceStr(strResponse, strATOK, "");
                        // The regex trims leading and trailing runs of ';' and split(";+") treats
                        // a run of separators as one, so the example above yields the single item
                        // " 1,0,0,0,0" with its leading space kept; an empty remainder yields one
                        // empty string.
                        response = strResponse.replaceAll("^;+|;+$", "").split(";+");
                        log.info("AT+CLCC: return is ok...");
                    }
                }
            }
        } catch (Exception e) {
            log.error("makeCLCC error: " + e.toString());
        }
        return response;
    }

    /**
     * Format                  : AT command:AT+CLVL
     * Feedback result                : request and change the volume
     */
    public String makeCLVL(String strCLVL) {
        String strResponse = null;
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        // The caller passes the full command text, such as "AT+CLVL=?" or "AT+CLVL?"; only those
        // two forms get extra parsing, any other returns the stripped reply.
        String strAT = strCLVL + strATPostfix;

        try {
            server = MutiDeviceService.getCurrentServer();
            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal(strCLVL + ":" + " return is null...");
                } else {
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        log.info(strCLVL + ":" + " return is ok...");
                    } else {
                        log.info(strCLVL + ":" + " return is wrong...");
                    }

                    // Unlike the boolean commands, the stripped reply is returned even when it
                    // lacks "OK"; only a missing reply, missing server or exception gives null.
                    if ("AT+CLVL=?".equals(strCLVL)) {
                        // Takes the text between the first '(' and the first ')', so "+CLVL:
                        // (0-5)OK" gives "0-5"; without both brackets substring throws, the catch
                        // logs it, and the stripped reply is returned unchanged.
                        int index1 = strResponse.indexOf("(");
                        int index2 = strResponse.indexOf(")");
                        strResponse = strResponse.substring(index1 + 1, index2);
                    } else if ("AT+CLVL?".equals(strCLVL)) {
                        strResponse = TextUtil.replaceStr(strResponse, strATOK, "");
                        strResponse = TextUtil.replaceStr(strResponse, "+CLVL:", "");
                    }
                }
            }
        } catch (Exception e) {
            log.error("makeCLVL error: " + e.toString());
        }
        return strResponse;
    }

    /**
     * Format                : AT command:AT+CMUT
     * Feedback result            : request and change the state of off-hook Mute
     */
    public String makeCMUT(String strCMUT) {
        String strResponse = null;
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        // Same pattern as makeCLVL: the caller supplies the whole command and receives the
        // stripped reply, or null on no server, no reply or an exception.
        String strAT = strCMUT + strATPostfix;

        try {
            server = MutiDeviceService.getCurrentServer();
            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal(strCMUT + ":" + " return is null...");
                } else {
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        log.info(strCMUT + ":" + " return is ok...");
                    } else {
                        log.info(strCMUT + ":" + " return is wrong...");
                    }

                    // Only the query form is trimmed of its "OK" and "+CMUT:" markers; set
                    // commands return the stripped reply as is.
                    if ("AT+CMUT?".equals(strCMUT)) {
                        strResponse = TextUtil.replaceStr(strResponse, "OK", "");
                        strResponse = TextUtil.replaceStr(strResponse, "+CMUT:", "");
                    }
                }
            }
        } catch (Exception e) {
            log.error("makeCLVL error: " + e.toString());
        }
        return strResponse;
    }

    /**
     * Format            :AT command:ATD
     * Feedback result: initiate a call etc..
     */
    public CallATResponse makeACall(String strNum) {
        CallATResponse cr = null;
        DeviceService dev = DeviceService.getInstance();
        // An empty network type is treated as "WCDMA", so only a reported "CDMA" (any case)
        // switches to the CDV dial command.
        String devstr = Tools.checkNull(dev.getProductNetType());
        if (Tools.isEmpty(devstr)) {
            devstr = "WCDMA";
        }
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;

        String strAT;
        // Both forms end the number with ';' before the postfix, e.g. number "10086" on a non-CDMA
        // device sends "ATD10086;" followed by strATPostfix.
        if ("CDMA".equalsIgnoreCase(devstr)) {
            // When calling the device is a CDMA device, the call uses
            // the CDV command
            strAT = "CDV" + strNum + ";" + strATPostfix;
        } else {
            strAT = "ATD" + strNum + ";" + strATPostfix;
        }

        try {
            server = MutiDeviceService.getCurrentServer();

            // Log text names both command forms so it reads the same whichever was sent.
            String strATLog = "ATD/CDV" + strNum + ";";

            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                // Dialing waits with a limit of 60, twice that of the other commands.
                inMsg = server.send(outMsg, 60);
                if (null == inMsg) {
                    log.fatal("CallService:" + strATLog + " return is null...");
                } else {
                    cr = new CallATResponse();
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    // "OK" is tested before "ERROR", so a reply containing both counts as success.
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        cr.setIsSuccess(true);
                        log.info(strATLog + " return is ok...");

                        // A successful dial adds a tracking entry with a fresh log id, the current
                        // start time and log type 2; callLogID and startTime are overwritten here
                        // for the later connect and end events.
                        CallInfoBean info = new CallInfoBean();
                        info.setStrPhoneNum(strNum);
                        callLogID = Tools.getTransactionID();
                        info.setICallLogID(callLogID);
                        startTime = DateFormatUtil.getCurrentDateByFormat("dd/MM/yyyy HH:mm:ss");
                        info.setStrStartTime(startTime);
                        info.setICallLogType(2); // initially set outgoing
                        list.add(info);

                    } else if (TextUtil.checkContainStr(strResponse, strATErr)) {
                        cr.setIsSuccess(false);

                        // The error code is read only when splitting on ':' gives exactly two
                        // pieces; a number that fails to parse is printed and the error code is
                        // left as it was.
                        String[] strRes = TextUtil.split(strResponse, ":");
                        int len = strRes.length;
                        if (len == 2) {
                            try {
                                cr.setErrCode(Long.parseLong(strRes[1]));
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        log.info(strATLog + ":" + cr.getIsSuccess() + "," + cr.getErrCode());

                        // A failed dial is not added to the call list; instead a log entry is
                        // written at once with duration "00:00:00" and type 2, and any failure
                        // while writing it is printed.
                        CallInfoBean info = new CallInfoBean();
                        info.setStrPhoneNum(strNum);
                        callLogID = Tools.getTransactionID();
                        info.setICallLogID(callLogID);
                        startTime = DateFormatUtil.getCurrentDateByFormat("dd/MM/yyyy HH:mm:ss");
                        info.setStrStartTime(startTime);
                        info.setStrPhoneNum(strNum);
                        String duration = convertDuration("0");
                        info.setStrDuration(duration);
                        info.setICallLogType(2);
                        try {
                            writeCallLog(info);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            log.error("MakeACall error: " + e.toString());
        }

        // Null means the command was not sent or no reply came back; otherwise cr holds the
        // outcome.
        return cr;
    }

    /**
     * Format   :            AT command:AT+CHUP
     * Feedback result: hang up the call
     */
    public CallATResponse hangUpCall(String strId) {
        CallATResponse cr = null;
        DeviceService dev = DeviceService.getInstance();
        String devstr = Tools.checkNull(dev.getProductNetType());
        if (Tools.isEmpty(devstr)) {
            devstr = "WCDMA";
        }
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;

        String strAT;

        // Device type is chosen the same way as in makeACall; the command text does not carry
        // strId, which only appears in the log text.
        if ("CDMA".equalsIgnoreCase(devstr)) {
            // When calling the device is a CDMA device, the call uses the CHV command
            strAT = "AT+CHV" + strATPostfix;
        } else {
            strAT = "AT+CHUP" + strATPostfix;
        }

        try {
            server = MutiDeviceService.getCurrentServer();

            String strATLog = "CHV/CHUP:" + strId + ";";

            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                // The reply is handled like a dial reply: "OK" means success, "ERROR" means
                // failure with an optional numeric code after ':'.
                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal("CallService:" + strATLog + " return is null...");
                } else {
                    cr = new CallATResponse();
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    // Unlike makeACall, hanging up does not touch the call list or the call log;
                    // those change when the call-terminated event arrives.
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        cr.setIsSuccess(true);
                        log.info(strATLog + " return is ok...");
                    } else if (TextUtil.checkContainStr(strResponse, strATErr)) {
                        cr.setIsSuccess(false);

                        String[] strRes = TextUtil.split(strResponse, ":");
                        int len = strRes.length;
                        if (len == 2) {
                            try {
                                cr.setErrCode(Long.parseLong(strRes[1]));
                            } catch (NumberFormatException ee) {
                                ee.printStackTrace();
                            }
                        }

                        log.info(strATLog + ":" + cr.getIsSuccess() + "," + cr.getErrCode());
                    }
                }
            }
        } catch (Exception e) {
            log.error("MakeACall error: " + e.toString());
        }

        // Null when no server is current, no reply arrives or an exception is thrown.
        return cr;
    }

    /**
     * Multi-party call handling; always reports success.
     */
    public boolean chldCall() {
        return true;
    }

    /**
     * Format             :AT command:ATA
     * Feedback result: answer the phone
     */
    public boolean acceptCall() {
        boolean bFlag = false;
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        // Answers the ringing call; true only when the reply contains "OK", and the call list is
        // updated by the later connect event rather than here.
        String strAT = "ATA" + strATPostfix;

        try {
            server = MutiDeviceService.getCurrentServer();

            String strATLog = "ATA";

            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal("CallService:" + strATLog + " return is null...");
                } else {
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        bFlag = true;
                        log.info(strATLog + " return is ok...");
                    }
                }
            }
        } catch (Exception e) {
            log.error("MakeACall error: " + e.toString());
        }

        return bFlag;
    }

    /**
     * Format            :AT command:AT^DTMF
     * Feedback result: send DTMF tones
     */
    public CallATResponse sendDTMF(int strId, String strDigit) {
        CallATResponse cr = null;
        CommServer server = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;

        // Fixed trailing arguments appended after the digit in every DTMF command.
        String strInfo = ",150,60";
        // For example strId 1 and digit "5" give "AT^DTMF=1,5,150,60" followed by strATPostfix.
        String strAT = "AT^DTMF=" + strId + "," + strDigit + strInfo + strATPostfix;

        try {
            server = MutiDeviceService.getCurrentServer();

            if (null != server) {
                outMsg = new OutgoingMessage();
                outMsg.setContent(strAT);

                String strResponse = null;
                inMsg = server.send(outMsg, 30);
                if (null == inMsg) {
                    log.fatal("CallService:" + "DTMF return is null...");
                } else {
                    cr = new CallATResponse();
                    strResponse = inMsg.getContent();
                    strResponse = TextUtil.replaceStr(strResponse, "\n", "");
                    strResponse = TextUtil.replaceStr(strResponse, "\r", "");
                    if (TextUtil.checkContainStr(strResponse, strATOK)) {
                        cr.setIsSuccess(true);
                        log.info("DTMF " + " return is ok...");
                    } else if (TextUtil.checkContainStr(strResponse, strATErr)) {
                        cr.setIsSuccess(false);

                        // Here the error code parse has no inner catch, so a non-numeric code goes
                        // to the outer catch and cr is returned with success already set to false.
                        String[] strRes = TextUtil.split(strResponse, ":");
                        int len = strRes.length;
                        if (len == 2) {
                            cr.setErrCode(Long.parseLong(strRes[1]));
                        }

                        log.info("DTMF :" + cr.getIsSuccess() + "," + cr.getErrCode());
                    }
                }
            }
        } catch (Exception e) {
            log.error("MakeACall error: " + e.toString());
        }

        return cr;
    }

    /**
     * Write call log
     *
     * @param callInfo call information  bean
     */
    public void writeCallLog(CallInfoBean callInfo) {

        // An entry still carrying the -1 id gets a fresh transaction id so each written log row
        // has its own id.
        if (-1 == callInfo.getICallLogID()) {
            callInfo.setICallLogID(Tools.getTransactionID());
        }

        String number = callInfo.getStrPhoneNum();
        // When the lookup gives null or blank text, the number itself is shown as the name.
        String name = commonMethodByTelBook.getContactName(number);
        String startTimes = callInfo.getStrStartTime();
        String duration = callInfo.getStrDuration();
        String id = callInfo.getICallLogID() + "";
        // Every entry is written with state "0".
        String state = "0";
        String logType = callInfo.getICallLogType() + "";
        if (null == name || "".equals(name.trim())) {
            name = number;
        }
        HashMap map = new HashMap();
        map.put("name", name);
        map.put("number", number);
        map.put("startTime", startTimes);
        map.put("duration", duration);
        map.put("id", id);
        map.put("state", state);
        map.put("type", logType);

        // The map is handed to the UI logic to store; the returned flag is only logged below.
        boolean addFlag = event.addCallInfo(map);
        // Notify the call log panel to refresh
        try {
            // A refresh failure is logged and swallowed so the log entry stays added.
            logInstance.refreshCallLogInfo(logType);
        } catch (Exception e) {
            log.info("refreshCallLogInfo is exception" + e.getMessage());
        }
        Tools.logToControl("out", "==CallServiceImpl===writeCallLog====addFlag====" + addFlag);
    }

    /**
     * @param callInfo CallInfoBean object
     */
    public void addListInfo(CallInfoBean callInfo) {
        // Adds to the same list that callUnicommEvent searches, so added entries take part in call
        // id matching.
        list.add(callInfo);
    }

    /**
     * @return ArrayList object
     */
    public ArrayList getListInfo() {
        // Returns the live list, not a snapshot, so changes made by the caller affect the tracking
        // here.
        return list;
    }

    /**
     * action list refresh
     *
     */
    public void removeListInfo() {

        // Drops every tracked call at once, so later connect or end events find no entry to match.
        list.clear();
    }

    /**
     * Receive new progress information
     *
     * @param iEventId     event Id
     */
    public void callUnicommEvent(int iEventId, CallInfoBean callInfo) {
        // Event ids select the stage; ids other than 20001 to 20005 are ignored.
        switch (iEventId) {
            case 20001: { // call in
                CallInfoBean cb;
                boolean bHasCall = false;
                // Only one unanswered incoming call is tracked at a time; any entry still in the
                // incoming state makes the new one be dropped without notifying the UI.
                for (int i = 0; i < list.size(); i++) {
                    cb = (CallInfoBean) list.get(i);
                    if (CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal() == cb.getICallState()) {
                        bHasCall = true;
                        break;
                    }
                }

                if (bHasCall) { // If the current phone call is still not answered, the new call will be ignored
                    return; // Immediately return
                }

                // The new call gets the incoming state, a fresh log id, the current start time and
                // log type 1; callLogID and startTime are overwritten here as in makeACall.
                callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal());
                callLogID = Tools.getTransactionID();
                callInfo.setICallLogID(callLogID);
                startTime = DateFormatUtil.getCurrentDateByFormat("dd/MM/yyyy HH:mm:ss");
                callInfo.setStrStartTime(startTime);
                callInfo.setICallLogType(1); // initially set incoming

                // The caller's bean itself is stored, so later events update this same object.
                list.add(callInfo);
                event.onCallInNew(callInfo);
                break;
            }
            case 20002: { // initiate a call
                // Fills in the first entry whose call id is still "-1" with the reported id and
                // type and marks it as originating.
                CallInfoBean info = null;
                for (int i = 0; i < list.size(); i++) {
                    info = (CallInfoBean) list.get(i);
                    if (info.getStrCallId().equals("-1")) {
                        info.setStrCallId(callInfo.getStrCallId());
                        info.setICallType(callInfo.getICallType());
                        info.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_ORIG.ordinal());
                        break;
                    }
                }
                event.onCallEmergency(info);
                break;
            }
            case 20003: { // ring
                CallInfoBean info = null;
                // Matches on the reported call id and moves that entry to the confirmed state
                // before the ring is reported to the UI.
                for (int i = 0; i < list.size(); i++) {
                    info = (CallInfoBean) list.get(i);
                    if (info.getStrCallId().equals(callInfo.getStrCallId())) {
                        info.setStrCallId(callInfo.getStrCallId());
                        info.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF.ordinal());
                        break;
                    }

                }
                event.onCallOutRing(info);
                break;
            }
            case 20004: { // response
                CallInfoBean info = null;
                // The first entry in list order that has the reported id or still has id "-1"
                // wins, so a pending outgoing entry can take the id of the call that connected.
                for (int i = 0; i < list.size(); i++) {
                    info = (CallInfoBean) list.get(i);
                    if (info.getStrCallId().equals(callInfo.getStrCallId())) {
                        info.setICallType(callInfo.getICallType());
                        info.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
                        break;
                    } else if (info.getStrCallId().equals("-1")) {
                        info.setStrCallId(callInfo.getStrCallId());
                        info.setICallType(callInfo.getICallType());
                        info.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
                        break;
                    }

                }
                // Stays null only when the list is empty, and then the UI is not notified.
                if (null == info) {
                    break;
                }
                // Any connected call that is not outgoing is logged as type 0
                if (2 != info.getICallLogType()) {
                    info.setICallLogType(0);
                }
                // The connected entry takes the log id and start time from the shared fields, i.e.
                // from the latest dial or incoming call set up here.
                info.setICallLogID(callLogID);
                if (!"".equals(startTime)) {
                    info.setStrStartTime(startTime);
                }
                event.onCallStartAudio(info);
                break;
            }
            case 20005: { // call terminated
                CallInfoBean info = null;
                // Ends the first entry whose id matches the reported one or is still "-1", copying
                // the converted duration, end reason and control cause onto it.
                for (int i = 0; i < list.size(); i++) {
                    info = (CallInfoBean) list.get(i);
                    // Match the reported call id, or a call whose id is still -1
                    if ((info.getStrCallId().equals(callInfo.getStrCallId()))
                            || (info.getStrCallId().equals("-1"))) {
                        info.setStrCallId(callInfo.getStrCallId());
                        String duration = convertDuration(callInfo.getStrDuration());
                        info.setStrDuration(duration);
                        info.setStrEndReason(callInfo.getStrEndReason());
                        info.setICallControlCause(callInfo.getICallControlCause());
                        // The shared fields are reloaded from the ending entry so its own log id
                        // and start time are written even if another call set them in between.
                        callLogID = info.getICallLogID();
                        startTime = info.getStrStartTime();
                        log.info("EVENT_CALL_CEND,phoneNumber:" + info.getStrPhoneNum());
                        // Removing and breaking at once keeps the index valid; the entry leaves
                        // the list before the UI and call log are told.
                        list.remove(i);
                        break;
                    }
                    // Reset each pass so that when no entry matches, info is null after the loop
                    // and the event is dropped.
                    info = null;
                }
                // No matching call means nothing is closed or logged.
                if (null == info) {
                    break;
                }
                // An incoming call keeps type 1 only for end reason 104, otherwise it becomes type 0
                if (1 == info.getICallLogType()) {
                    // The end reason must be numeric text here; a null or non-numeric value throws
                    // NumberFormatException out of this method after the entry has already been
                    // removed.
                    int reasonEnd = Integer.parseInt(info.getStrEndReason());
                    if (104 == reasonEnd) {
                        info.setICallLogType(1);
                    } else {
                        info.setICallLogType(0);
                    }
                }
                // State, log id and start time are set before the UI callback so the closed call
                // and the log row agree.
                info.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND.ordinal());
                info.setICallLogID(callLogID);
                info.setStrStartTime(startTime);
                event.onCallClosed(info);
                try {
                    // Any failure while writing the log row is printed, so a log problem does not
                    // stop event handling.
                    writeCallLog(info);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Converts a call duration in seconds to HH:mm:ss
     *
     * @param duration String object
     * @return String object
     */
    private String convertDuration(String duration) {
        // call time
        int iDuration = 0;
        int iSeconds = 0;
        int iMinutes = 0;
        int iHours = 0;

        // Null, empty or unparseable input all end up as 0 seconds, giving "00:00:00".
        try {
            if (null == duration || "".equals(duration)) {
                iDuration = 0;
            } else {
                iDuration = Integer.parseInt(duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For 3725 seconds: 3725 % 60 = 5 seconds, 3725 / 60 = 62 and 62 % 60 = 2 minutes, 3725 /
        // 3600 = 1 hour.
        iSeconds = iDuration % 60;
        iMinutes = (iDuration / 60) % 60;
        iHours = iDuration / 3600;

        String strSeconds = Integer.toString(iSeconds);
        String strMinutes = Integer.toString(iMinutes);
        String strHours = Integer.toString(iHours);

        // Each part is padded to at least two digits, so the example becomes "01", "02" and "05".
        if (strSeconds.length() < 2) {
            strSeconds = "0" + strSeconds;
        }
        if (strMinutes.length() < 2) {
            strMinutes = "0" + strMinutes;
        }
        if (strHours.length() < 2) {
            strHours = "0" + strHours;
        }

        // Hours are not wrapped, so 360000 seconds gives "100:00:00" with three hour digits.
        String strTimer = strHours + ":" + strMinutes + ":" + strSeconds;

        return strTimer;
    }

}
