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
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import java.util.HashMap;

/**
 * the class is net connect service
 */
public class NetCommService extends AbstractNetCommService {

    /**
     * The language bean is fetched again on every call, so a language change takes effect on the
     * next query.
     */
    LanguageBean lb = null;

    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * This method fills every field with the unknown text and also writes that text into the eight
     * DiagnosisPanel labels. Unlike the server-failure path in queryNetDiagnosisInfo, it adds no
     * msisdn key.
     */
    public HashMap queryNoDevicesNetDiagnosisInfo() throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String unkown = lb.getUnknown();
        HashMap reture = new HashMap();
        reture.put("simInfoCount", unkown);
        reture.put("simManCount", unkown);
        reture.put("IMEI", unkown);
        reture.put("IMSI", unkown);
        reture.put("API", "V100");
        reture.put("firmwareVer", unkown);
        reture.put("hardwareVer", unkown);
        reture.put("SN", unkown);
        reture.put("DEVTYPE", unkown);
        DiagnosisPanel.jlabel1.setText("   " + unkown);
        DiagnosisPanel.jlabel1.updateUI();
        DiagnosisPanel.jlabel2.setText("   " + unkown);
        DiagnosisPanel.jlabel2.updateUI();
        DiagnosisPanel.jlabel3.setText("   " + unkown);
        DiagnosisPanel.jlabel3.updateUI();
        DiagnosisPanel.jlabel4.setText("   " + unkown);
        DiagnosisPanel.jlabel4.updateUI();
        DiagnosisPanel.jlabel5.setText("   " + unkown);
        DiagnosisPanel.jlabel5.updateUI();
        DiagnosisPanel.jlabel6.setText("   " + unkown);
        DiagnosisPanel.jlabel6.updateUI();
        DiagnosisPanel.jlabel7.setText("   " + unkown);
        DiagnosisPanel.jlabel7.updateUI();
        DiagnosisPanel.jlabel8.setText("   " + unkown);
        DiagnosisPanel.jlabel8.updateUI();
        return reture;
    }

    @Override
    public HashMap queryNetDiagnosisInfo(HashMap m) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String arr[] = (String[]) null;
        // One outgoing message is reused for every command, and its content is overwritten before
        // each send.
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        // This is the fallback value for any field whose command got no reply.
        String receStr = lb.getUnknown();
        HashMap haspmap = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null, ATStr1 = null;
        String ATerror[] = { "+CME ERROR: 11", "sim pin required", "puk",
                "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure",
                "+cme error: 13", };
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log
                        .error("*********************************queryNetDiagnosisInfo************server==null***************************************");
                // A null server returns null, while a throwing getCurrentServer returns a filled
                // map of unknown values. Callers must handle both.
                return null;
            }
        } catch (Exception ex) {
            log
                    .error("***********************************server=null*********************************************************");
            // Every field, including msisdn, gets the unknown text when the current server cannot
            // be obtained.
            receiveContext = lb.getUnknown();
            haspmap.put("simInfoCount", receiveContext);
            haspmap.put("simManCount", receiveContext);
            haspmap.put("IMEI", receiveContext);
            haspmap.put("IMSI", receiveContext);
            haspmap.put("API", "V100");
            haspmap.put("firmwareVer", receiveContext);
            haspmap.put("hardwareVer", receiveContext);
            haspmap.put("SN", receiveContext);
            haspmap.put("DEVTYPE", receiveContext);
            haspmap.put("msisdn", receiveContext);
            return haspmap;
        }
        try {
            // API is always "V100", whatever the device replies.
            haspmap.put("API", "V100");

            // get firmwareVersion
            receiveContext = null;
            // Each command is sent with a carriage return, the 0x1A control character and "z"
            // appended. ATStr1 keeps the bare command and is used only in log messages.
            ATStr = "AT+CGMR" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CGMR";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            // A null reply from send leaves this field at the unknown text, and the remaining
            // queries still run.
            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("firmwareVer", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                // repl holds one empty string for each entry in delsr7. Keep the two arrays the
                // same length when adding patterns.
                String delsr7[] = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" };
                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr7,
                        repl);
                // The eight entries match the count in ATerror. When filtermap is non-empty, its
                // "receiveContext" value replaces the parsed reply.
                String[] AtStr4 = { "sim pin required", "sim pin required",
                        "AT+CGMR: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CGMR:COMMAND NOT SUPPORT",
                        "AT+CGMR: at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr4, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {

                    // Uppercasing before stripping "OK" again removes an "ok" written in any case
                    // that the first, exact-case pass left behind.
                    haspmap.put("firmwareVer", TextUtil.replaceStr(receiveContext.toUpperCase(), "OK", ""));

                } else {
                    haspmap.put("firmwareVer", filtermap.get("receiveContext"));
                }
            }

            // get hardwareVersion
            receiveContext = null;
            ATStr = "AT^HWVER" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT^HWVER";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("hardwareVer", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                        "^HWVER:");
                String delsr8[] = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK",
                        "\"", ":", "\uff1a" };
                String[] repl = { "", "", "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr8,
                        repl);
                String[] AtStr5 = { "sim pin required", "sim pin required",
                        "AT^HWVER: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT^HWVER:COMMAND NOT SUPPORT",
                        "AT^HWVER at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr5, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    haspmap.put("hardwareVer", receiveContext.toUpperCase());
                } else {
                    haspmap.put("hardwareVer", filtermap.get("receiveContext"));
                }
            }
            // get devicetype
            receiveContext = null;
            ATStr = "AT+CGMM" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CGMM";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("DEVTYPE", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                String[] delsr9 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\"" };

                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr9,
                        repl);
                String[] AtStr7 = { "sim pin required", "sim pin required",
                        "AT+CGMM: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CGMM:COMMAND NOT SUPPORT",
                        "AT+CGMM:at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr7, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    haspmap.put("DEVTYPE", receiveContext.toUpperCase());
                    // deviceType is updated only when no error text matched. Otherwise it keeps
                    // its previous value.
                    PublicConfig.deviceType = receiveContext.toUpperCase();
                } else {
                    haspmap.put("DEVTYPE", filtermap.get("receiveContext"));
                }
            }
            // get IMEI
            receiveContext = null;
            ATStr = "AT+CGSN" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CGSN";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("IMEI", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                String[] delsr5 = { "\n", "\r", "AT+CGSN", "+CGSN:", "OK" };

                String[] repl = { "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr5,
                        repl);
                String[] AtStr3 = { "sim pin required", "sim pin required",
                        "AT+CGSN: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CGSN:COMMAND NOT SUPPORT",
                        "AT+CGSN: at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr3, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    // Unlike DEVTYPE and hardwareVer, the IMEI is stored without uppercasing.
                    haspmap.put("IMEI", receiveContext);
                } else {
                    haspmap.put("IMEI", filtermap.get("receiveContext"));
                }
            }
            // When notSimAndTelFlag is "1", both SIM queries are skipped. simInfoCount and
            // simManCount are then absent from the returned map, not set to the unknown text.
            if (!PublicConfig.notSimAndTelFlag.equals("1")) {// 是否存在sim卡

                // get simInfoCount
                ATStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + "\r"
                        + (char) (Integer.parseInt("1a", 16)) + "z";
                ATStr1 = "AT+CPMS=\"SM\",\"SM\",\"SM\"";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    haspmap.put("simInfoCount", receStr);
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: AT delay " + ATStr1 + " Object return is null");

                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "+CPMS:");
                    String delsr[] = { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK" };
                    String[] repl = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, delsr,
                            repl);
                    String[] AtStr1 = { "sim pin required", "sim pin required",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                            "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr1, receiveContext, ATerror, lb);

                    if (!filtermap.isEmpty()) {
                        haspmap.put("simInfoCount", filtermap
                                .get("receiveContext"));
                        haspmap.put("simManCount", filtermap
                                .get("receiveContext"));
                        haspmap.put("SN", filtermap.get("receiveContext"));
                        haspmap.put("IMSI", filtermap.get("receiveContext"));
                        // A SIM error on the message-storage query returns at once. The phonebook,
                        // SN, IMSI and MSISDN queries never run. simInfoCount, simManCount, SN and
                        // IMSI all carry the same error text from getFilterStr.
                        return haspmap;
                    }

                    // The first two comma-separated fields give used/total. For example, fields 3
                    // and 50 give "3/50", and smsNumber becomes "3". A reply with fewer than two
                    // fields throws, and the outer catch returns the map built so far.
                    arr = TextUtil.split(receiveContext, ",");
                    haspmap.put("simInfoCount", arr[0] + "/" + arr[1]);
                    PublicConfig.smsNumber = arr[0];
                }

                // get simMaxAccessCount
                receiveContext = null;
                // The refresh flag that matters is PublicConfig.doctureRefresh, set below.
                String refresh = "true";
                ATStr = "AT+CPBS?" + "\r" + (char) (Integer.parseInt("1a", 16))
                        + "z";
                ATStr1 = "AT+CPBS?";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {

                    log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");

                    haspmap.put("simManCount", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "+CPBS:");
                    String delsr1[] = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
                    String[] repl = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, delsr1,
                            repl);

                    String[] sore = { "+CME ERROR: SIM busy",
                            "+CMS ERROR: 500", "+CME ERROR: 12",
                            "SIM PUK required" };
                    // doctureRefresh is only ever set to "true" here and is never cleared in this
                    // method.
                    if (TextUtil.checkContainStr(receiveContext, sore)) {
                        PublicConfig.doctureRefresh = "true";
                    }

                    String[] AtStr2 = { "sim pin required", "sim pin required",
                            "AT+CPBS?: sim puk required",
                            "AT+CPBS?: sim puk required",
                            "AT+CPBS?:COMMAND NOT SUPPORT",
                            "AT+CPBS?:at return error",
                            "AT+CPBS?:SIM failure",
                            "AT+CPBS?:SIM failure" };
                    filtermap = getFilterStr(AtStr2, receiveContext, ATerror, lb);
                    if (filtermap.isEmpty()) {
                        // The first field is skipped and the second and third give used/max. For
                        // example, fields "SM", 12 and 250 give "12/250".
                        arr = TextUtil.split(receiveContext, ",");
                        haspmap.put("simManCount", arr[1] + "/" + arr[2]);
                        PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
                        PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
                    } else {
                        haspmap.put("simManCount", filtermap.get("receiveContext"));
                    }
                }
            }

            // get SN
            receiveContext = null;
            ATStr = "AT^SN" + "\r" + (char) (Integer.parseInt("1a", 16)) + "z";
            ATStr1 = "AT^SN";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("SN", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                        "^SN:");
                String[] delsr6 = { "\n", "\r", "AT^SN", "^SN:", "OK", "\"" };
                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr6,
                        repl);
                String[] AtStr6 = { "sim pin required", "sim pin required",
                        "AT^SN: sim puk required", "AT^SN: sim puk required",
                        "AT^SN:COMMAND NOT SUPPORT", "AT^SN:at return error",
                        "AT^SN:SIM failure", "AT^SN:SIM failure" };
                filtermap = getFilterStr(AtStr6, receiveContext, ATerror, lb);
                if (filtermap.isEmpty()) {
                    haspmap.put("SN", receiveContext);
                } else {
                    haspmap.put("SN", filtermap.get("receiveContext"));
                }
            }

            // get IMSI
            receiveContext = null;
            ATStr = "AT+CIMI" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CIMI";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("IMSI", receStr);
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                String[] delsr10 = { "\n", "\r", "AT+CIMI", "+CIMI:", "OK",
                        "\"" };
                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr10,
                        repl);
                String[] AtStr8 = { "sim pin required", "sim pin required",
                        "AT+CIMI: sim puk required",
                        "AT+CIMI: sim puk required",
                        "AT+CIMI:COMMAND NOT SUPPORT",
                        "AT+CIMI:at return error",
                        "AT+CIMI: SIM failure",
                        "AT+CIMI:SIM failure" };
                filtermap = getFilterStr(AtStr8, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    haspmap.put("IMSI", receiveContext);
                    // imsiString is updated only on a clean reply, so an error reply leaves the
                    // previous IMSI in place.
                    ConfigInterface.imsiString = receiveContext;
                } else {
                    haspmap.put("IMSI", filtermap.get("receiveContext"));
                }
            }
            // msisdn is added only when showMSISDN is "1". An absent key means the feature is off,
            // not that the query failed.
            if (PublicConfig.showMSISDN.equals("1")) {
                String dd = getMSISDN(server);
                haspmap.put("msisdn", Tools.checkNull(dd));
            }
        } catch (Exception e) {
            log.error("queryNetDiagnosisInfo error: " + e.toString());
        }
        return haspmap;
    }
	
}
