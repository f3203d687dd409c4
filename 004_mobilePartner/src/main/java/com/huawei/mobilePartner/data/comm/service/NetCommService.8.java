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
 * Runs SIM PIN and data-flow AT queries on the device server from MutiDeviceService and maps the
 * modem's reply onto PublicConfig status strings or a map. Every send passes 30 as its second
 * argument.
 */
public class NetCommService extends AbstractNetCommService {
    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * Returns one PublicConfig status: requirePukDecode, failure, busy, wrong, requirePinEfficacy,
     * pinForbid or pinPukNotRequest. It can also return whatever the ^CPIN? fallback gives.
     */
    public String IsPinEfficacyByWCDMA(HashMap m) {
        CommServer server = null;
        try {
            // If this call throws, server stays null and the send below throws inside the second
            // try. The method then reports pinPukNotRequest rather than simUsimDeviceError.
            server = MutiDeviceService.getCurrentServer();
            if (Tools.isEmpty(server)) {
                log.error(
                        "*********************************IsPinEfficacyByWCDMA************server==null***************************************");
                return PublicConfig.simUsimDeviceError;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            receiveContext = null;
            at1 = "AT+CLCK=\"SC\",2";
            // Only at2 is sent: the command, a carriage return, char 26 (0x1A) and a literal "z".
            // at1 holds the bare command and is only used in log text.
            String at2 = "AT+CLCK=\"SC\",2\r" + (char) Integer.parseInt("1a", 16) + "z";
            at = at2;
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(
                        "****************************function[IsPinEfficacyByWCDMA]  failure: AT delay ****************************"
                                + at1 + " Object return is null");
                // A null reply is not an error yet. The result then comes from the AT^CPIN? query,
                // which is built to read the PIN state from retry counts.
                return returnNUllByWCDMACheck(server);
            }
            receiveContext = inMsg.getContent();
            // Each pattern is tested against the raw reply and against the reply with spaces
            // removed, so "+CME ERROR: 12" and "+CMEERROR:12" both match.
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            // The branch order matters. Error codes are tested before "+CLCK", so a reply carrying
            // an error is never read as a lock state. The PUK case (12) comes before the PIN case
            // (11).
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired")) {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.requirePukDecode;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;

            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.busy;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.wrong;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(receiveContext, "SIM PIN required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired")) {
                log.warn("SIM PIN required");
                bolSend = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")
                    || TextUtil.checkContainStr(receiveContext, "+CLCK: 0")) {
                log.warn("SIM PIN Disable");
                bolSend = PublicConfig.pinForbid;
            } else
                bolSend = PublicConfig.pinPukNotRequest;
        } catch (Exception e) {

            log.error("IsPinEfficacyByWCDMA error: " + e.toString());
            // PublicConfig.PinStatus is written only on this exception path, never on a normal
            // return.
            bolSend = PublicConfig.pinPukNotRequest;
            PublicConfig.PinStatus = bolSend;
        }
        return bolSend;
    }

    /* 有些设备上不支持该命令，但是通过查询PIN码次数来实现pin码开关检查，
    	如果不支持该命令，返回的为simUsimDeviceError错误翻译为查询PIN码次数次数失败*/
    private String returnNUllByWCDMACheck(CommServer server) {
        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            receiveContext = null;
            String at2 = "AT^CPIN?\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT^CPIN?";
            at = at2;
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(
                        "*******************************function[returnNUllByWCDMACheck]  failure: AT delay******************************* "
                                + at1 + " Object return is null");
                // No reply gives simUsimDeviceError, the same value as a reply that matches none
                // of the cases below.
                return PublicConfig.simUsimDeviceError;
            }
            //返回SIMPIN,3,10
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            log.warn(
                    "*******************************returnNUllByWCDMACheck*******************************************************receiveContextNoSpace="
                            + receiveContextNoSpace);
            // The fields after the marker are read by position, and the position differs per
            // branch. For "SIMPIN,3,10", index 0 ("3") goes to initpintimes and index 1 ("10") to
            // initpuktimes. Both are static PublicConfig fields. If fewer fields arrive, the split
            // index throws, the catch returns simUsimDeviceError, and initpintimes may already
            // hold the new value.
            if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")
                    || TextUtil.checkContainStr(receiveContext, "SIM PIN")) {
                PublicConfig.initpintimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[0];
                PublicConfig.initpuktimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[1];
                return PublicConfig.requirePinEfficacy;
            } else if (TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")
                    || TextUtil.checkContainStr(receiveContext, "CPIN: READY")) {
                // The marker includes an empty field, and the order is reversed here. After
                // "CPIN:READY,,", index 0 goes to initpuktimes and index 1 to initpintimes.
                PublicConfig.initpintimes =
                        TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[1];
                PublicConfig.initpuktimes =
                        TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[0];
                return PublicConfig.pinPukNotRequest;
            } else if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK")
                    || TextUtil.checkContainStr(receiveContext, "SIM PUK")) {
                // After "SIMPUK,", index 0 goes to initpuktimes and index 2 to initpintimes; index
                // 1 is skipped.
                PublicConfig.initpintimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[2];
                PublicConfig.initpuktimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[0];
                return PublicConfig.requirePukDecode;
            } else {
                return PublicConfig.simUsimDeviceError;
            }
        } catch (Exception e) {
            log.error("IsPinEfficacyByWCDMA error: " + e.toString());
            bolSend = PublicConfig.simUsimDeviceError;
        }
        return bolSend;
    }

    /**
     * Same flow as the WCDMA check, with one addition: code 10 maps to failure, as code 13 does. A
     * null reply also falls back to the AT^CPIN? query.
     */
    public String IsPinEfficacyByCDMA(HashMap m) {
        CommServer server = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (Tools.isEmpty(server)) {
                log.error(
                        "*********************************IsPinEfficacyByCDMA************server==null***************************************");
                return PublicConfig.simUsimDeviceError;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            receiveContext = null;
            String at2 = "AT+CLCK=\"SC\",2\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CLCK=\"SC\",2";
            at = at2;
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(" function[IsPinEfficacyByCDMA]  failure: AT delay " + at1
                        + " Object return is null");
                return returnNUllByWCDMACheck(server);
            }
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            // The raw text checks for codes 10 and 13 look for no space after the colon. The
            // spaced form is still caught by the space-stripped checks.
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired")) {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.requirePukDecode;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted")) {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.busy;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.wrong;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(receiveContext, "SIM PIN required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired")) {
                log.warn("SIM PIN required");
                bolSend = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")
                    || TextUtil.checkContainStr(receiveContext, "+CLCK:0")
                    || TextUtil.checkContainStr(receiveContext, "+CLCK: 0")) {
                log.warn("SIM PIN Disable");
                bolSend = PublicConfig.pinForbid;
            } else
                bolSend = PublicConfig.pinPukNotRequest;
        } catch (Exception e) {

            log.error("IsPinEfficacyByCDMA error: " + e.toString());
            bolSend = PublicConfig.pinPukNotRequest;
            PublicConfig.PinStatus = bolSend;
        }
        return bolSend;
    }

    /**
     * Each call sends AT+CLCK="SC",2 itself. The inMsg and receiveContext passed in are
     * overwritten, and outMsg gets new content. Returns null when the reply holds none of codes
     * 13, 14 or 15.
     */
    private String checkPinFatal(CommServer server, OutgoingMessage outMsg, IncomingMessage inMsg,
            String receiveContext) {
        String bolSend = null;
        String at = "AT+CLCK=\"SC\",2\r" + (char)Integer.parseInt("1a",16)+"z";
      outMsg.setContent(at);
      inMsg = server.send(outMsg,30);
      // The reply is not checked for null, so a missing reply throws NullPointerException to the
      // caller.
      receiveContext = inMsg.getContent();
      if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
              || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) {
          log.warn("+CME ERROR: SIM failure");
          bolSend = "failure";
      } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
              || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) {
          log.warn("+CME ERROR: SIM busy");
          bolSend = PublicConfig.busy;
      } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
              || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) {
          log.warn("+CME ERROR: SIM wrong");
          bolSend = PublicConfig.wrong;
      }
        return bolSend;
    }

    @Override
    public HashMap queryFlowInfoByCDMA(HashMap m) throws Exception {

        CommServer server = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            // A null server is only logged. The send then throws, and the catch below logs the
            // exception and rethrows it to the caller.
            if (server == null) {
                log.error(
                        "*********************************queryFlowInfoByCDMA************server==null***************************************");
            }

            HashMap map = new HashMap();
            OutgoingMessage outMsg = new OutgoingMessage();
            String at2 = "AT^DSFLOWQRY\r" + (char) Integer.parseInt("1a", 16) + "z";
            String at1 = "AT^DSFLOWQRY";
            String at = at2;
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(" function[queryFlowInfoByCDMA]  failure: AT delay " + at1
                        + " Object return is null");
                // On timeout, all three keys are still filled with the formatted "0", so callers
                // always get the same key set.
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }

            String receiveContext = inMsg.getContent();
            // Line breaks are removed so they cannot end up inside the last field after the split.
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            // An empty reply throws, whereas "COMMAND NOT SUPPORT" and a short reply return zeros.
            if (Tools.isEmpty(receiveContext)) {
                log.fatal("queryFlowInfo error:  at return is emplty");
                throw new Exception("AT:err  at return is emplty");
            }

            if (TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT")) {
                log.fatal("queryFlowInfo error: COMMAND NOT SUPPORT");
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }

            // Fields after "^DSFLOWQRY:" are read in order: last_ds_time, uploadflux, adownflux.
            // For "^DSFLOWQRY:a,b,c,d", "a", "b" and "c" are used and the rest is ignored. Each
            // value goes through stringFormat with 16.
            receiveContext = TextUtil.rRight(receiveContext, "^DSFLOWQRY:");
            String[] arr = TextUtil.split(receiveContext, ",");
            if (arr.length < 3) {
                log.fatal("queryFlowInfo() " + "AT return error :" + receiveContext);
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
            } else {
                map.put("last_ds_time", TextUtil.stringFormat(arr[0], 16));
                map.put("uploadflux", TextUtil.stringFormat(arr[1], 16));
                map.put("adownflux", TextUtil.stringFormat(arr[2], 16));
            }

            return map;
        } catch (Exception e) {
            log.error("queryFlowInfo error: " + e.toString());
            throw e;
        }
    }

    @Override
    public boolean flowInfoClearByCDMA(HashMap m) {
        boolean returnflag = true;
        CommServer server = null;
        String ATstr = null;
        String ATstr1 = null;
        try {
            // A null server is only logged. The send then throws, and the catch turns that into
            // false.
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.error(
                        "*********************************flowInfoClearByCDMA************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            String at2 = "AT^DSFLOWCLR\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATstr = at2;
            ATstr1 = "AT^DSFLOWCLR";
            String at = ATstr;
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(" function[flowInfoClearByCDMA]  failure: AT delay " + ATstr1
                        + " Object return is null");
                return false;
            }
            String receiveContext = inMsg.getContent();
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "").trim();
            // This is only logged. The reply is not "OK", so the method still returns false.
            if (TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT")) {
                log.error(
                        "flowInfoClearByCDMA error: AT^DSFLOWCLR:COMMAND NOT SUPPORT");
            }
            // Success requires the whole reply to be "OK", ignoring case. "\r\nOK\r\n" becomes
            // "OK" after stripping and trim, but "OK" followed by any other text fails.
            if (receiveContext.equalsIgnoreCase("OK")) {
                return true;
            } else {
                returnflag = false;
                log.error("flowInfoClear error: " + receiveContext);
            }
        } catch (Exception e) {
            returnflag = false;
            log.error("flowInfoClear error: " + e.toString());
        }
        return returnflag;

    }


}
