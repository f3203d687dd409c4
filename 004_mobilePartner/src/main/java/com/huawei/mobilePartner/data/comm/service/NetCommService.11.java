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
import java.util.HashMap;

/**
 * Reads SIM and modem details over AT commands sent through the current CommServer, and copies
 * some of the results into PublicConfig and ConfigInterface statics that other screens read.
 */
public class NetCommService extends AbstractNetCommService {
    LanguageBean lb = null;
    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * Fills simInfoCount, IMSI, SN, simManCount and msisdn, each with a value or lb.getUnknown().
     * If getCurrentServer throws, every key is set to unknown. If it returns null, the result is
     * null, not a map. Any later exception returns the map as filled so far, so keys for steps not
     * yet reached are absent.
     */
    public HashMap refreshDoctorByPinPUkSimInfo(HashMap m) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        // Each AtStr array passed to getFilterStr below has as many entries as this array, eight
        // here.
        String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12",
            "COMMAND NOT SUPPORT", "error", "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.error("*********************************refreshDoctorByPinPUkSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            receiveContext = lb.getUnknown(); // unknown
            map.put("simInfoCount", receiveContext);
            map.put("SN", receiveContext);
            map.put("IMSI", receiveContext);
            map.put("simManCount", receiveContext);
            map.put("msisdn", receiveContext);
            return map;
        }
        try {
            // When notSimAndTelFlag is "1", the SMS and phonebook queries are skipped and
            // simInfoCount and simManCount are never put. IMSI and SN are still queried.
            if (!PublicConfig.notSimAndTelFlag.equals("1")) {
                // The sleeps in this method add up to 20000 ms when the SIM steps run, on top of
                // each send's wait, and they block the calling thread.
                Thread.currentThread().sleep(12000);
                // Every command ends with a carriage return, then character 0x1A (26), then "z",
                // the same as in the other methods here.
                ATStr = "AT+CPMS=\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                ATStr1 = "AT+CPMS=\"SM\"";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    map.put("simInfoCount", receStr); // unknown
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay " + ATStr1 +
                        " Object return is null");
                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                        "+CPMS:");
                    Tools.logToControl("err",
                        "receiveContext=============refreshDoctorByPinPUkSimInfo===============" +
                        ATStr1 + "===========" + receiveContext);
                    String[] s1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                    String[] s2 = {"", "", "", "", ""};
                    receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
                    String[] AtStr1 = {"sim pin required",
                        "sim pin required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS:COMMAND NOT SUPPORT",
                        "AT+CPMS=\"SM\":at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure"};
                    // An empty filter result means the reply is treated as data. Otherwise the
                    // text getFilterStr returns under "receiveContext" is shown instead.
                    filtermap = getFilterStr(AtStr1, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        // For example, "3,50" gives simInfoCount "3/50" and smsNumber "3". A reply
                        // with no comma makes arr[1] throw, which sends control to the outer
                        // catch.
                        String[] arr = TextUtil.split(receiveContext, ",");
                        map.put("simInfoCount", arr[0] + "/" + arr[1]);
                        PublicConfig.smsNumber = arr[0];
                    } else {
                        map.put("simInfoCount", filtermap.get("receiveContext"));
                    }
                }
            }
            //=======================
            // 2. 获取IMSI    reflush IMSI
            //=======================
            Thread.currentThread().sleep(2000);
            receiveContext = null;
            ATStr = "AT+CIMI\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CIMI";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                map.put("IMSI", receStr); // unknown
            } else {
                receiveContext = inMsg.getContent();
                // The text is cut at "OK" and the echo and quotes are stripped, so the IMSI digits
                // are left. That value also goes into ConfigInterface.imsiString.
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                System.err.println(
                    "receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI=============" +
                    receiveContext);
                String[] s15 = {"\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\""};
                String[] s16 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s15, s16);
                String[] AtStr8 = {"sim pin required",
                    "sim pin required",
                    "AT+CIMI: sim puk required",
                    "AT+CIMI: sim puk required",
                    "AT+CIMI:COMMAND NOT SUPPORT",
                    "AT+CIMI:at return error",
                    "AT+CIMI: SIM failure",
                    "AT+CIMI:SIM failure"};
                filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                } else {
                    map.put("IMSI", filtermap.get("receiveContext"));
                }
            }
            //=======================
            // 3.获取sn号 reflush SN
            //=======================
            Thread.currentThread().sleep(2000);
            receiveContext = null;

            ATStr = "AT^SN\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT^SN";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                map.put("SN", receStr); // unknown
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "^SN:");
                System.err.println(
                    "receiveContext=============refreshDoctorByPinPUkSimInfo=========AT^SN=================" +
                    receiveContext);
                String[] s11 = {"\n", "\r", "AT^SN", "^SN:", "OK", "\""};
                String[] s12 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s11, s12);
                String[] AtStr6 = {"sim pin required",
                        "sim pin required",
                        "AT^SN: sim puk required",
                        "AT^SN: sim puk required",
                        "AT^SN:COMMAND NOT SUPPORT",
                        "AT^SN:at return error",
                        "AT^SN:SIM failure",
                        "AT^SN:SIM failure"};

                filtermap = getFilterStr(AtStr6, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    map.put("SN", receiveContext);
                } else {
                    map.put("SN", filtermap.get("receiveContext"));
                }
            }

            //=======================
            // 4.  cards valid info      reflush SIM Max Count
            //=======================
            if (!PublicConfig.notSimAndTelFlag.equals("1")) {
            // This check repeats the notSimAndTelFlag test from step 1, so both SIM steps are
            // skipped together.
            Thread.currentThread().sleep(4000);
            receiveContext = null;
            String refresh = "true";
            ATStr = "AT+CPBS?\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CPBS?";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                map.put("simManCount", receStr); // unknown
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "+CPBS:");
                System.err.println(
                    "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CPBS?===============" +
                    receiveContext);
                String[] s3 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] s4 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
                String[] sore = {"+CME ERROR: SIM busy"
                        , "+CMS ERROR: 500"
                        , "+CME ERROR: 12"
                        , "SIM PUK required"};

                // Busy, PUK and storage errors set doctureRefresh. Nothing in this class sets it
                // back.
                if (TextUtil.checkContainStr(receiveContext, sore)) {
                    PublicConfig.doctureRefresh = "true";
                }
                String[] AtStr2 = {"sim pin required",
                        "sim pin required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?:COMMAND NOT SUPPORT",
                        "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure",
                        "AT+CPBS?:SIM failure"};

                filtermap = getFilterStr(AtStr2, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    // For a reply such as "\"SM\",12,250", index 0 is the storage name, so
                    // simManCount becomes "12/250", userAccessSize "12" and accessMaxSize "250".
                    String[] arr = TextUtil.split(receiveContext, ",");
                    map.put("simManCount", arr[1] + "/" + arr[2]);
                    PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
                } else {
                    map.put("simManCount", filtermap.get("receiveContext"));
                }
            }
            }
            //如果要显示MSISDM，每次刷新的时候可以读一次
            if (PublicConfig.showMSISDN.equals("1")) {
                String dd = getMSISDN(server);
                map.put("msisdn", Tools.checkNull(dd));
            }
            return map;
        } catch (Exception e) {
            log.error("refreshDoctorByAddDeleteTelHome error: " + e.toString());
            return map;
        }
    }

    /**
     * Refreshes only the SMS count and writes shortMessageCount and shortMessageMaxCount. Every
     * path returns a map except a null server, which returns null after both statics are set to
     * unknown.
     */
    public HashMap refreshDoctorByAddDeleteSimInfo(HashMap m) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12",
            "COMMAND NOT SUPPORT", "error", "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                receiveContext = lb.getUnknown(); //unknown
                PublicConfig.shortMessageMaxCount = receiveContext;
                PublicConfig.shortMessageCount = receiveContext;
                log.error("*********************************refreshDoctorByAddDeleteSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            receiveContext = lb.getUnknown(); // unknown
            map.put("simInfoCount", receiveContext);
            PublicConfig.shortMessageMaxCount = receiveContext; // unknown
            PublicConfig.shortMessageCount = receiveContext;
            return map;
        }
        try {
            // When notSimAndTelFlag is "1", no command is sent and an empty map comes back.
            if (PublicConfig.notSimAndTelFlag.equals("1")) {
                return map;
            }
            //flush SMS count
            ATStr = "AT+CPMS=\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CPMS=\"SM\"";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            // On a timeout both counters are set to unknown, so the SMS screen does not keep stale
            // numbers.
            if (inMsg == null) {
                map.put("simInfoCount", receStr); // unknown
                PublicConfig.shortMessageMaxCount = receStr; // unknown
                PublicConfig.shortMessageCount = receStr; // unknown
                log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay " + ATStr1 +
                    " Object return is null");
                return map;
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "+CPMS:");
                String[] s1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                String[] s2 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
                String[] AtStr1 = {"sim pin required",
                        "sim pin required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS:COMMAND NOT SUPPORT",
                        "AT+CPMS=\"SM\":at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure"};

                filtermap = getFilterStr(AtStr1, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    // With "3,50", shortMessageCount becomes "3" and shortMessageMaxCount "50".
                    // smsNumber gets the same first field.
                    arr = TextUtil.split(receiveContext, ",");
                    map.put("simInfoCount", arr[0] + "/" + arr[1]);
                    PublicConfig.smsNumber = arr[0];
                    PublicConfig.shortMessageCount = arr[0];
                    PublicConfig.shortMessageMaxCount = arr[1];
                    return map;
                } else {
                    map.put("simInfoCount", filtermap.get("receiveContext"));
                    return map;
                }
            }
        } catch (Exception e) {
            log.error("refreshDoctorByAddDeleteTelHome error: " + e.toString());
            return map;
        }
    }

    /**
     * Reads the phonebook field limits into simTelMaxLength and simNameMaxLength. Any failure is
     * only logged, and both statics keep their previous values.
     */
    public void checkSimTelLength() {
        HashMap map = null;
        CommServer server = null;
        map = new HashMap();
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        try {
            // A null server is not tested here. It fails at send and ends in the catch below.
            server = MutiDeviceService.getCurrentServer();
        } catch (Exception ex) {
            log.error("*********************************checkSimTelLength************server==null***************************************");
            return;
        }
        try {
            String at = "AT^CPBR=?\r" + (char) Integer.parseInt("1a", 16) + "z";
            String at1 = "AT^CPBR=?";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[querySimTelLength]  failure: AT delay " + at1 +
                    " Object return is null");
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                // Any reply containing "ERROR" stops here, before the split, so nothing is
                // overwritten.
                if (receiveContext != null && TextUtil.checkContainStr(receiveContext,
                    "ERROR")) {
                    log.error("checkSimTelLength===failure: " + receiveContext);
                    Tools.logToControl("err",
                        "failure: checkSimTelLength[receiveContext]=" + receiveContext);
                    return;
                }
                receiveContext = TextUtil.replaceStr(receiveContext, "^CPBR:", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "AT^CPBR:", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "ok", "");
                // Index 0 is skipped. Index 1 becomes the number length and index 2 the name
                // length, so a reply with fewer than three fields throws before either static is
                // set.
                String[] arr = receiveContext.split(",");
                PublicConfig.simTelMaxLength = Tools.checkNull(arr[1]);
                PublicConfig.simNameMaxLength = Tools.checkNull(arr[2]);
            }
        } catch (Exception e) {
            log.error("checkSimTelLength error: " + e.toString());
        }
    }

    /**
     * 刷新sim卡容量和最大存储
     */
    public void checkRefreshAccessMaxSize() {
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        // This version adds "SIM busy" and error 14 so that a busy SIM is filtered rather than
        // parsed. AtStr2 below is lengthened to ten entries to match.
        String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk",
            "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure",
            "+cme error: 13", "+CME ERROR: SIM busy", "+CME ERROR: 14"};
        try {
            server = MutiDeviceService.getCurrentServer();
        } catch (Exception ex) {
            log.error("*********************************checkRefreshAccessMaxSize************server==null***************************************");
            return;
        }
        try {
            if (PublicConfig.notSimLock.equals(PublicConfig.simLockState) &&
                PublicConfig.accessMaxSize.equals("0") && !PublicConfig.notSimAndTelFlag.equals("1")) {
            receiveContext = null;
            String refresh = "true";
            ATStr = "AT+CPBS?\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CPBS?";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                // A timeout leaves accessMaxSize at "0", so the next call tries again.
                return;
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "+CPBS:");
                System.err.println(
                    "receiveContext=============checkRefreshAccessMaxSize===========AT+CPBS?===============" +
                    receiveContext);
                String[] s3 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] s4 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
                String[] AtStr2 = {"sim pin required",
                        "sim pin required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?:COMMAND NOT SUPPORT",
                        "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure",
                        "AT+CPBS?:SIM failure",
                        "+CME ERROR: SIM busy",
                        "+CME ERROR: SIM busy"};

                filtermap = getFilterStr(AtStr2, receiveContext, arr0, lb);
                // When a filter entry matches, nothing is stored and no map is filled. The only
                // effect is to leave the statics for a later retry.
                if (filtermap.isEmpty()) {
                    arr = TextUtil.split(receiveContext, ",");
                    PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
                }
            }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
