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
 * 联网诊断后台服务
 */
public class NetCommService extends AbstractNetCommService {
    LanguageBean lb = null;
    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * Reads a CDMA device's diagnosis fields by sending one AT command after another over the
     * current CommServer, and returns them keyed by field name. Each send waits with a limit of
     * 30. A null reply stores lb.getUnknown() and the sequence goes on. Along the way several
     * PublicConfig fields and ConfigInterface.imsiString are updated, so the order of the steps
     * matters to any code reading them.
     */
    @Override
    public HashMap queryNetDiagnosisInfoByCDMA(HashMap m) throws Exception {
        // This is read on every call, so the placeholder text and layout style follow the current
        // language. The field is shared by every call on this instance.
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        // One message object is reused for every command, and each setContent replaces the
        // previous text. Every command ends with a carriage return, the terminator AT commands
        // expect.
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        CommServer server = null;
        String receStr = lb.getUnknown();
        String receiveContext = null;
        String ATStr = null;
        String ATStr1 = null;
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        // Error markers looked for in each reply. Entry i of every AtStrN array below is the
        // display text for marker i here. Under 3GPP TS 27.007, +CME ERROR: 11, 12 and 13 mean SIM
        // PIN required, SIM PUK required and SIM failure, so they share slots with "sim pin
        // required", "puk" and "SIM failure". Keep both sides the same length and order when
        // editing either.
        String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
                "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13" };
        try {
            server = MutiDeviceService.getCurrentServer();
            // A missing server returns null rather than a map, so callers must handle both null
            // and the placeholder map from the catch below.
            if (server == null) {
                log.info("*********************************queryNetDiagnosisInfoByCDMA************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            log.info("***********************************server=null*********************************************************");
            receStr = lb.getUnknown();
            map.put("simInfoCount", receStr);
            map.put("simManCount", receStr);
            map.put("IMEI", receStr);
            map.put("API", "V100");
            map.put("IMSI", receStr);
            map.put("firmwareVer", receStr);
            map.put("hardwareVer", receStr);
            map.put("SN", receStr);
            map.put("DEVTYPE", receStr);
            return map;
        }

        try {
            synchronized (map) {
                /**
                 * API版本
                 */

                map.put("API", "V100");
                /**
                 * 固件版本
                 */
                receiveContext = null;
                ATStr = "AT+CGMR\r";
                ATStr1 = "AT+CGMR";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("firmwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent();

                    receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                    String str[] = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    String[] AtStr4 = { "sim pin required",
                            "sim pin required", "AT+CGMR: sim puk required",
                            "AT+CGMR: sim puk required",
                            "AT+CGMR:COMMAND NOT SUPPORT",
                            "AT+CGMR: at return error", "AT+CGMR:SIM failure",
                            "AT+CGMR:SIM failure" };
                    filtermap = getFilterStr(AtStr4, receiveContext, arr0, lb);
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    map.put("firmwareVer", receiveContext);
                }
                /**
                 * 硬件版本
                 */
                receiveContext = null;
                ATStr = "AT^HWVER\r";
                ATStr1 = "AT^HWVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("hardwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "^HWVER:");

                    String str[] = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);

                    String[] AtStr5 = { "sim pin required",
                            "sim pin required", "AT^HWVER: sim puk required",
                            "AT^HWVER: sim puk required",
                            "AT^HWVER:COMMAND NOT SUPPORT",
                            "AT^HWVER at return error", "AT^HWVER: SIM failure",
                            "AT^HWVER:SIM failure" };
                    filtermap = getFilterStr(AtStr5, receiveContext, arr0, lb);
                    // The filter runs after stripping. With no marker matched, the version is
                    // upper-cased; otherwise the marker's text is stored instead.
                    if (filtermap.isEmpty()) {
                        map.put("hardwareVer", receiveContext.toUpperCase());// 转大写
                    } else {
                        map.put("hardwareVer", filtermap.get("receiveContext"));
                    }

                }
                /**
                 * 设备型号
                 */
                receiveContext = null;
                ATStr = "AT+CGMM\r";
                ATStr1 = "AT+CGMM";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("DEVTYPE", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);

                    String[] AtStr7 = { "sim pin required",
                            "sim pin required", "AT+CGMM: sim puk required",
                            "AT+CGMM: sim puk required",
                            "AT+CGMM:COMMAND NOT SUPPORT",
                            "AT+CGMM:at return error", "AT+CGMM:SIM failure",
                            "AT+CGMM:SIM failure" };
                    filtermap = getFilterStr(AtStr7, receiveContext, arr0, lb);
                    // Only an error-free model name updates PublicConfig.deviceType; on an error
                    // it keeps its earlier value.
                    if (filtermap.isEmpty()) {
                        map.put("DEVTYPE", receiveContext.toUpperCase());// 转大写
                        PublicConfig.deviceType = receiveContext.toUpperCase();
                    } else {
                        map.put("DEVTYPE", filtermap.get("receiveContext"));
                    }
                }
                /**
                 * sim卡短信
                 */

                ATStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
                ATStr1 = "AT+CPMS=\"SM\"";
                // This step and the SIM contacts step are sent only when PublicConfig.simNeedPIN
                // is true. Otherwise inMsg is forced to null, so the placeholder is stored and the
                // same "AT delay" line is logged although nothing was sent.
                if (PublicConfig.simNeedPIN) {
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                } else {
                    inMsg = null;
                }
                if (inMsg == null) {
                    map.put("simInfoCount", receStr);
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay "
                                    + ATStr1 + " Object return is null");
                } else {
                    // A reply containing ERROR anywhere skips both parsing and the error filter.
                    if (TextUtil.checkContainStr(inMsg.getContent(), "ERROR")) {
                        log
                                .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR "
                                        + ATStr1);
                        map.put("simManCount", receStr);
                    } else {
                        receiveContext = inMsg.getContent();
                        String str[] = { "\n", "\r",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK" };
                        String subStr[] = { "", "", "", "", "" };
                        receiveContext = TextUtil.replaceStr(receiveContext,
                                str, subStr);
                        String[] AtStr1 = {
                                "sim pin required",
                                "sim pin required",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                                "AT+CPMS:COMMAND NOT SUPPORT",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure",
                                "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure" };
                        filtermap = getFilterStr(AtStr1, receiveContext, arr0,
                                lb);

                        if (filtermap.isEmpty()) {
                            // After stripping, the CPMS set-command reply lists used,total for
                            // each of the three storages. For a reply carrying 3,50,3,50,3,50,
                            // arr[0] is the used count 3 and arr[1] the capacity 50. A reply with
                            // no comma makes arr[1] throw, and the outer catch then returns the
                            // map gathered so far.
                            arr = TextUtil.split(receiveContext, ",");
                            if (arr[1].equals("0")) {
                                map.put("simInfoCount", lb.getUnknown());
                                PublicConfig.IS_SHOW_SIM_CDMA = "0";// 隐藏或显示SIM卡参数<br/>
                                // 0表示隐藏
                            } else {
                                // Only an all-digit capacity is shown, and the pattern needs at
                                // least one digit. Anything else leaves simInfoCount unset and
                                // IS_SHOW_SIM_CDMA unchanged.
                                if (arr[1].matches("^[0-9]*[0-9][0-9]*$")) {
                                    // Left-to-right layouts show used/capacity, e.g. "3/50"; every
                                    // other layout style gets "50/3".
                                    if (("LTR").equalsIgnoreCase(lb
                                            .getIDS_LAYOUT_STYLE())) {
                                        map.put("simInfoCount", arr[0] + "/"
                                                + arr[1]);
                                    } else {
                                        map.put("simInfoCount", arr[1] + "/"
                                                + arr[0]);
                                    }
                                    PublicConfig.IS_SHOW_SIM_CDMA = "1";// 隐藏或显示SIM卡参数<br/>
                                    // 0表示隐藏
                                }
                            }
                            // This is set whenever no error marker matched, including when the
                            // capacity is "0" or not numeric.
                            PublicConfig.smsNumber = arr[0];
                        } else {
                            // A SIM error marker ends the whole diagnosis here. The SIM fields get
                            // the error text, and IMSI, device storage, voltage, PRL and ESN are
                            // not queried.
                            map.put("simInfoCount", filtermap.get("receiveContext"));
                            map.put("simManCount", filtermap.get("receiveContext"));
                            map.put("IMSI", filtermap.get("receiveContext"));
                            return map;
                        }
                    }
                }
                /**
                 * sim卡联系人
                 */

                ATStr = "AT+CPBS=\"SM\"\r";
                ATStr1 = "AT+CPBS=\"SM\"\r";
                if (PublicConfig.simNeedPIN) {
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                } else {
                    inMsg = null;
                }
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("simManCount", receStr);
                } else {
                    if (TextUtil.checkContainStr(inMsg.getContent(), "ERROR")) {
                        log
                                .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR "
                                        + ATStr1);
                        map.put("simManCount", receStr);
                    } else {
                        // Selecting with AT+CPBS="SM" only answers OK. The read form AT+CPBS?
                        // returns the storage, used and total entries, which is what gets parsed.
                        ATStr = "AT+CPBS?\r";
                        ATStr1 = "AT+CPBS?";
                        outMsg.setContent(ATStr);
                        inMsg = server.send(outMsg, 30);
                        if (inMsg == null) {
                            log
                                    .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                            + ATStr1 + " Object return is null");
                            map.put("simManCount", receStr);
                        } else {
                            receiveContext = inMsg.getContent();
                            String str[] = { "\n", "\r", "AT+CPBS?", "+CPBS:",
                                    "OK" };
                            String subStr[] = { "", "", "", "", "" };
                            receiveContext = TextUtil.replaceStr(
                                    receiveContext, str, subStr);
                            String sore[] = { "+CME ERROR: SIM busy",
                                    "+CMS ERROR: 500", "+CME ERROR: 12",
                                    "SIM PUK required" };
                            // Any of these markers sets PublicConfig.doctureRefresh to "true";
                            // nothing in this method sets it back.
                            if (TextUtil.checkContainStr(receiveContext, sore)) {
                                PublicConfig.doctureRefresh = "true";
                            }
                            String[] AtStr2 = { "sim pin required",
                                    "sim pin required",
                                    "AT+CPBS?: sim puk required",
                                    "AT+CPBS?: sim puk required",
                                    "AT+CPBS?:COMMAND NOT SUPPORT",
                                    "AT+CPBS?:at return error",
                                    "AT+CPBS?:SIM failure",
                                    "AT+CPBS?:SIM failure" };
                            filtermap = getFilterStr(AtStr2, receiveContext,
                                    arr0, lb);

                            if (filtermap.isEmpty()) {
                                // arr[0] is the storage name, still quoted because quotes are not
                                // stripped here. arr[1] is the used count and arr[2] the total
                                // entries. A reply of "SM",12,250 gives "12/250" in left-to-right
                                // layouts and "250/12" otherwise. Fewer than three fields throws
                                // on arr[2].
                                arr = TextUtil.split(receiveContext, ",");
                                if (("LTR").equalsIgnoreCase(lb
                                        .getIDS_LAYOUT_STYLE())) {
                                    map.put("simManCount", arr[1] + "/"
                                            + arr[2]);
                                } else {
                                    map.put("simManCount", arr[2] + "/"
                                            + arr[1]);
                                }
                                // A total of "0" hides the SIM parameters. This step runs after
                                // the SIM message step, so its value of IS_SHOW_SIM_CDMA replaces
                                // the earlier one.
                                if (arr[2].equals("0")) {
                                    PublicConfig.IS_SHOW_SIM_CDMA = "0";// 隐藏或显示SIM卡参数<br/>
                                    // 0表示隐藏
                                } else {
                                    if (arr[1]
                                            .matches("^[0-9]*[0-9][0-9]*$")) {
                                        if (("LTR").equalsIgnoreCase(lb
                                                .getIDS_LAYOUT_STYLE())) {
                                            map.put("simManCount", arr[1] + "/"
                                                    + arr[2]);
                                        } else {
                                            map.put("simManCount", arr[2] + "/"
                                                    + arr[1]);
                                        }
                                        PublicConfig.IS_SHOW_SIM_CDMA = "1";// 隐藏或显示SIM卡参数<br/>
                                        // 0表示隐藏
                                    }
                                }
                                // The raw used and total counts are stored through
                                // Tools.checkNull, apart from the display string.
                                PublicConfig.userAccessSize = Tools
                                        .checkNull(arr[1]);
                                PublicConfig.accessMaxSize = Tools
                                        .checkNull(arr[2]);
                            } else {
                                map
                                        .put("simManCount", filtermap
                                                .get("receiveContext"));
                            }
                        }
                    }
                }
                /**
                 * IMSI
                 */

                receiveContext = null;
                ATStr = "AT+CIMI\r";
                ATStr1 = "AT+CIMI";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                            + ATStr1 + " Object return is null");
                    map.put("IMSI", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT+CIMI", "+CIMI:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    // No error filter runs on this reply. Whatever remains after stripping, an
                    // error reply included, becomes both IMSI and ConfigInterface.imsiString.
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                }
                /**
                 * 设备短信
                 */

                ATStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
                ATStr1 = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
                // This set command switches all three message storages to the device, and they
                // stay selected for any later message command. The SIM step above did the same
                // with SM.
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null){
                    map.put("deviceSmsCount", receStr);
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay "
                                    + ATStr1 + " Object return is null");
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\"", "+CPMS:", "OK" };
                    String subStr[] = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr1 = {
                            "sim pin required",
                            "sim pin required",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                            "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\":at return error",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure",
                            "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure" };
                    filtermap = getFilterStr(AtStr1, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        arr = TextUtil.split(receiveContext, ",");
                        if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                            map.put("deviceSmsCount", arr[0] + "/" + arr[1]);
                        } else {
                            map.put("deviceSmsCount", arr[1] + "/" + arr[0]);
                        }

                        // This is the used count of device messages, in the same used,total layout
                        // as the SIM step.
                        PublicConfig.deviceNumber = arr[0];
                    } else {
                        // An error marker here also ends the diagnosis early, so device contacts,
                        // voltage, PRL and ESN are skipped.
                        map
                                .put("deviceSmsCount", filtermap
                                        .get("receiveContext"));
                        map
                                .put("deviceManCount", filtermap
                                        .get("receiveContext"));
                        return map;
                    }
                }
                /**
                 * 设备联系人
                 */
                receiveContext = null;

                // Device contacts are queried only when the stored maximum is "0". Any other
                // value, null included, reuses deviceuserAccessSize and deviceaccessMaxSize, which
                // this method never writes. That pair is always shown in used/max order whatever
                // the layout style, and two nulls show as "null/null".
                if ("0".equals(PublicConfig.deviceaccessMaxSize))// 设备联系人
                {
                    ATStr = "AT+CPBS=\"ME\"\r";
                    ATStr1 = "AT+CPBS=\"ME\"\r";
                    // This selects the device phonebook, which stays selected after this method
                    // returns.
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                    if (inMsg == null) {
                        log
                                .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                        + ATStr1 + " Object return is null");
                        map.put("deviceManCount", receStr);
                        System.err.println("!!!!!!!!!!!!!!!!!!!!!!!!!!");
                    } else {
                        if (TextUtil
                                .checkContainStr(inMsg.getContent(), "ERROR")) {
                            log
                                    .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR "
                                            + ATStr1);
                            map.put("deviceManCount", receStr);
                            System.err.println("@@@@@@@@@@@@@@@@@@@@@@");
                        } else {
                            ATStr = "AT+CPBS?\r";
                            ATStr1 = "AT+CPBS?";
                            outMsg.setContent(ATStr);
                            inMsg = server.send(outMsg, 30);
                            if (inMsg == null) {
                                log
                                        .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                                + ATStr1
                                                + " Object return is null");
                                map.put("deviceManCount", receStr);
                            } else {
                                receiveContext = inMsg.getContent();
                                String str[] = { "\n", "\r", "AT+CPBS?",
                                        "+CPBS:", "OK" };
                                String subStr[] = { "", "", "", "", "" };
                                receiveContext = TextUtil.replaceStr(
                                        receiveContext, str, subStr);
                                String sore[] = { "+CME ERROR: SIM busy",
                                        "+CMS ERROR: 500", "+CME ERROR: 12",
                                        "SIM PUK required" };
                                if (TextUtil.checkContainStr(receiveContext,
                                        sore)) {
                                    PublicConfig.doctureRefresh = "true";
                                }
                                // No error filter runs on this reply. A reply with fewer than
                                // three comma-separated fields throws on arr[2], and the outer
                                // catch returns the partial map.
                                arr = TextUtil.split(receiveContext, ",");
                                if (("LTR").equalsIgnoreCase(lb
                                        .getIDS_LAYOUT_STYLE())) {
                                    map.put("deviceManCount", arr[1] + "/"
                                            + arr[2]);
                                } else {
                                    map.put("deviceManCount", arr[2] + "/"
                                            + arr[1]);
                                }
                                System.err
                                        .println("1111111111======" +
                                                map.get("deviceManCount"));
                            }
                        }
                    }
                } else {
                    map
                            .put("deviceManCount", PublicConfig.deviceuserAccessSize
                                    + "/" + PublicConfig.deviceaccessMaxSize);
                }

                /**
                 * 电压
                 */

                receiveContext = null;
                ATStr = "AT^VOLT\r";
                ATStr1 = "AT^VOLT";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("voltage", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT^VOLT", "^VOLT:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr8 = { "sim pin required",
                            "sim pin required", "AT^VOLT: sim puk required",
                            "AT^VOLT: sim puk required",
                            "AT^VOLT:COMMAND NOT SUPPORT",
                            "AT^VOLT:at return error", "AT^VOLT:SIM failure",
                            "AT^VOLT:SIM failure" };
                    filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        map.put("voltage", receiveContext);
                    } else {
                        map.put("voltage", filtermap.get("receiveContext"));
                    }

                }
                /**
                 * 独立PRL版本号
                 */
                receiveContext = null;
                ATStr = "AT^PRLVER\r";
                ATStr1 = "AT^PRLVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("PRL", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT^PRLVER", "^PRLVER:", "OK",
                            "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr8 = { "sim pin required",
                            "sim pin required", "AT^PRLVER: sim puk required",
                            "AT^PRLVER: sim puk required",
                            "AT^PRLVER:COMMAND NOT SUPPORT",
                            "AT^PRLVER:at return error",
                            "AT^PRLVER:SIM failure", "AT^PRLVER:SIM failure" };
                    filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        map.put("PRL", receiveContext);
                    } else {
                        map.put("PRL", filtermap.get("receiveContext"));
                    }

                }
                /**
                 * ESN
                 */

                receiveContext = null;
                ATStr = "AT+GSN\r";
                ATStr1 = "AT+GSN";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log
                            .fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
                                    + ATStr1 + " Object return is null");
                    map.put("ESN", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    String str[] = { "\n", "\r", "AT+GSN", "+GSN:", "OK", "\"" };
                    String subStr[] = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                            subStr);
                    String[] AtStr8 = { "sim pin required",
                            "sim pin required", "AT+GSN: sim puk required",
                            "AT+GSN: sim puk required",
                            "AT+GSN:COMMAND NOT SUPPORT",
                            "AT+GSN:at return error", "AT+GSN:SIM failure",
                            "AT+GSN:SIM failure" };
                    filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {

                        map.put("ESN", receiveContext);
                        // An ESN starting with 80 is a pseudo-ESN derived from a MEID, so the MEID
                        // is read too and stored under "MEDI". PublicConfig.showMEDI is set to "1"
                        // and never cleared here.
                        if (receiveContext.startsWith("80")) {
                            PublicConfig.showMEDI = "1";
                            String MEDI = queryMEIDByCDMA();
                            map.put("MEDI", MEDI);
                        }
                    } else {
                        map.put("ESN", filtermap.get("receiveContext"));
                    }

                }
            }
        } catch (Exception e) {
            // Any exception, such as a short reply indexed past its end, stops the sequence. The
            // map as filled so far is returned, never null.
            log.info("queryNetDiagnosisInfo error: " + e.toString());
            return map;
        }
        return map;
    }

}
