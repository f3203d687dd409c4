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
 * Reads SIM and modem state by sending AT commands through the current device's CommServer and
 * returns display strings in a HashMap. Several results are also copied into static fields of
 * PublicConfig and ConfigInterface.
 */
public class NetCommService extends AbstractNetCommService {
    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * 刷新SIM卡电话簿的已用条数和最大条数
     * 
     * @param objInput 未使用
     * @return 结果map，当前设备为空时返回null
     * */
    public HashMap refreshDoctorByAddDeleteTelHome(HashMap objInput) throws Exception {
        // Reloaded on every call so the unknown text and the layout direction follow the current
        // language.
        lb = CustomizeInit.getLanguageBean();
        String[] receiveContextGroup = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage interMsg = null;
        String receiveContext = null;

        String receStr = lb.getUnknown();
        HashMap result = new HashMap();

        HashMap infoMap = new HashMap();
        CommServer server = null;
        String command = null;
        String logStr = null;
        // These are the error markers looked for in each reply. Every per-command message array
        // passed with it also has eight entries, lined up by position (pin, puk, not supported,
        // error, SIM failure), so add or remove entries in both together.
        String[] AtStr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            // A missing device returns null, not a map, so callers must check for null before
            // reading keys.
            if (null == server) {
                log
                        .info("*********************************refreshDoctorByAddDeleteTelHome************server==null***************************************");
                return null;
            }
        } catch (Exception e) {
            // Only a failure in the lookup itself yields a map, with the unknown text under
            // simManCount.
            receiveContext = lb.getUnknown();
            result.put("simManCount", receiveContext);
            return result;
        }
        try {
            receiveContext = null;

            // Selects SIM storage for the phonebook first, so that the +CPBS? query below reports
            // the SIM's counts. Any reply containing ERROR stops the method here with the unknown
            // text.
            command = "AT+CPBS=\"SM\"\r";
            logStr = "AT+CPBS=\"SM\"\r";
            outMsg.setContent(command);
            // A null reply means no answer arrived within the timeout passed as 30.
            interMsg = server.send(outMsg, 30);

            if (interMsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay "
                        + logStr + " Object return is null");
                result.put("simManCount", receStr);

                return result;
            } else if (TextUtil.checkContainStr(interMsg.getContent(), "ERROR")) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT ERROR "
                        + logStr);
                result.put("simManCount", receStr);

                return result;
            }
            command = "AT+CPBS?\r";
            logStr = "AT+CPBS?";
            outMsg.setContent(command);
            interMsg = server.send(outMsg, 30);
            if (interMsg == null) {
                log.fatal(" function[refreshDoctorByAddDeleteTelHome]  failure:  AT delay "
                        + logStr + " Object return is null");
                result.put("simManCount", receStr);
                return result;
            } else {
                receiveContext = interMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
                // 过滤回车
                String[] str1 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] str2 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                String[] sore = {"+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12", "SIM PUK required"};
                String[] AtStr2 = {"sim pin required", "sim pin required", "AT+CPBS?: sim puk required",
                        "AT+CPBS?: sim puk required", "AT+CPBS?:COMMAND NOT SUPPORT", "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure"};
                // An empty map means no error marker matched and the reply can be parsed.
                // Otherwise the text to show is stored under "receiveContext".
                infoMap = getFilterStr(AtStr2, receiveContext, AtStr0, lb);
                if (infoMap.isEmpty()) {
                    // After trimming, the reply has the form "SM",used,total, so index 1 is the
                    // used count and index 2 the maximum. For "SM",12,250 the map gets 12/250 in
                    // LTR layout and 250/12 otherwise. A reply with fewer than three fields
                    // throws; the exception is caught below and simManCount stays unset.
                    receiveContextGroup = TextUtil.split(receiveContext, ",");
                    // 判断国家
                    // 返回值分割之后 receiveContext[1]是现在的条数，receiveContextGroup[2]是最大条数，为了避免国家问题造成前后拼接问题
                    if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                        result.put("simManCount", receiveContextGroup[1] + "/" + receiveContextGroup[2]);
                    } else {
                        result.put("simManCount", receiveContextGroup[2] + "/" + receiveContextGroup[1]);
                    }
                    // 用户已使用的条数
                    PublicConfig.userAccessSize = Tools.checkNull(receiveContextGroup[1]);
                    // 最大存储条数
                    PublicConfig.accessMaxSize = Tools.checkNull(receiveContextGroup[2]);
                } else {
                    result.put("simManCount", infoMap.get("receiveContext"));
                }
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, and the caller gets whatever keys were put
            // before the failure.
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }
        return result;
    }

    /**
     * 刷新IMSI,IS_SHOW_SIM_CDMA，SIM卡信息，sim最大条数，^SN
     * 
     * @param objInput 未使用
     * @return 结果map，当前设备为空时返回null
     * */
    public HashMap refreshDoctorByPinPUkSimInfo(HashMap objInput) throws Exception {

        lb = CustomizeInit.getLanguageBean();

        String[] receiveContextGroup = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage interMsg = null;
        String receiveContext = null;

        String receStr = lb.getUnknown();
        HashMap result = new HashMap();

        HashMap infoMap = new HashMap();
        CommServer server = null;
        String command = null;
        String logStr = null;
        String[] AtStr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            if (null == server) {
                log
                        .info("*********************************refreshDoctorByPinPUkSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception e) {
            receiveContext = lb.getUnknown();
            result.put("simInfoCount", receiveContext);
            result.put("SN", receiveContext);
            result.put("IMSI", receiveContext);

            result.put("simManCount", receiveContext);
            result.put("msisdn", receiveContext);
            return result;
        }
        try {
            // sim卡信息处理
            if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {
                // This blocks the calling thread for 12 s. With the later 2 s, 2 s and 4 s pauses,
                // up to five AT exchanges and the MSISDN query, one call can take well over 20 s.
                // It must not run on a thread that has to stay responsive.
                Thread.currentThread();
                Thread.sleep(12000);

                command = "AT+CPMS=\"SM\"\r";
                logStr = "AT+CPMS=\"SM\"";
                outMsg.setContent(command);
                interMsg = server.send(outMsg, 30);

                if (interMsg == null) {
                    result.put("simInfoCount", receStr);
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "
                            + logStr + " Object return is null");

                } else {
                    receiveContext = interMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
                    Tools
                            .logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo==============="
                                    + logStr + "===========" + receiveContext);
                    // 过滤回车
                    String[] str1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                    String[] str2 = {"", "", "", "", ""};
                    receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                    String[] AtStr1 = {"sim pin required", "sim pin required", "AT+CPMS=\"SM\": sim puk required",
                            "AT+CPMS=\"SM\": sim puk required", "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"SM\":at return error", "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure"};
                    infoMap = getFilterStr(AtStr1, receiveContext, AtStr0, lb);
                    if (infoMap.isEmpty()) {
                        // After trimming, the +CPMS reply starts with used,total, so index 0 is
                        // the used SMS count and index 1 the capacity. For example, 5,50 becomes
                        // 5/50 in LTR layout and 50/5 otherwise.
                        receiveContextGroup = TextUtil.split(receiveContext, ",");

                        // receiveContextGroup[0]是已用的sim条数，receiveContextGroup[1]是总的sim条数
                        // 判断国家
                        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                            result.put("simInfoCount", receiveContextGroup[0] + "/" + receiveContextGroup[1]);
                        } else {
                            result.put("simInfoCount", receiveContextGroup[1] + "/" + receiveContextGroup[0]);
                        }
                        // 包含CDMA
                        if (receiveContextGroup[1].equals("0")) {
                            PublicConfig.IS_SHOW_SIM_CDMA = "0";
                        } else if (receiveContextGroup[1].matches("^[0-9]*[0-9][0-9]*$")) {
                            // 判断国家
                            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                result.put("simInfoCount", receiveContextGroup[0] + "/" + receiveContextGroup[1]);
                            } else {
                                result.put("simInfoCount", receiveContextGroup[1] + "/" + receiveContextGroup[0]);
                            }
                            PublicConfig.IS_SHOW_SIM_CDMA = "1";
                        }
                        // sms已使用的条数
                        PublicConfig.smsNumber = receiveContextGroup[0];

                    } else {
                        result.put("simInfoCount", infoMap.get("receiveContext"));

                    }
                }
            }

            // 执行下一条AT命令前先等待
            Thread.currentThread();
            Thread.sleep(2000);

            receiveContext = null;
            command = "AT+CIMI\r";
            logStr = "AT+CIMI";
            outMsg.setContent(command);
            interMsg = server.send(outMsg, 30);

            if (interMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + logStr
                        + " Object return is null");
                result.put("IMSI", receStr);
            } else {
                receiveContext = interMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo============="
                        + logStr + "============="
                        + receiveContext);
                // 过滤回车
                String[] str15 = {"\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\""};
                String[] str16 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, str15, str16);
                String[] AtStr8 = {"sim pin required", "sim pin required", "AT+CIMI: sim puk required",
                        "AT+CIMI: sim puk required", "AT+CIMI:COMMAND NOT SUPPORT", "AT+CIMI:at return error",
                        "AT+CIMI: SIM failure", "AT+CIMI:SIM failure"};
                infoMap = getFilterStr(AtStr8, receiveContext, AtStr0, lb);
                if (infoMap.isEmpty()) {
                    result.put("IMSI", receiveContext);
                    // The IMSI is copied to ConfigInterface.imsiString only when no error marker
                    // matched; otherwise the global keeps its previous value.
                    ConfigInterface.imsiString = receiveContext;// 全局变量复制
                } else {
                    result.put("IMSI", infoMap.get("receiveContext"));
                }
            }
            // 延迟2秒后执行AT^SN
            Thread.currentThread();
            Thread.sleep(2000);

            receiveContext = null;

            command = "AT^SN\r";
            logStr = "AT^SN";
            outMsg.setContent(command);
            interMsg = server.send(outMsg, 30);

            if (interMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + logStr
                        + " Object return is null");
                result.put("SN", receStr);
            } else {
                receiveContext = interMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "^SN:");
                Tools.logToControl("err", "receiveContext=============refreshDoctorByPinPUkSimInfo========="
                        + logStr + "================="
                        + receiveContext);
                // 过滤回车
                String[] str11 = {"\n", "\r", "AT^SN", "^SN:", "OK", "\""};
                String[] str12 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, str11, str12);
                String[] AtStr6 = {"sim pin required", "sim pin required", "AT^SN: sim puk required",
                        "AT^SN: sim puk required", "AT^SN:COMMAND NOT SUPPORT", "AT^SN:at return error",
                        "AT^SN:SIM failure", "AT^SN:SIM failure"};
                infoMap = getFilterStr(AtStr6, receiveContext, AtStr0, lb);
                if (infoMap.isEmpty()) {
                    result.put("SN", receiveContext);
                } else {
                    result.put("SN", infoMap.get("receiveContext"));
                }
            }

            // 刷新SIM卡电话簿条数
            if (PublicConfig.textFlag || PublicConfig.phoneBookFlag) {
                Thread.currentThread();
                Thread.sleep(4000);
                receiveContext = null;

                String refresh = "true";

                command = "AT+CPBS=\"SM\"\r";
                logStr = "AT+CPBS=\"SM\"\r";
                outMsg.setContent(command);
                interMsg = server.send(outMsg, 30);

                if (interMsg == null) {
                    log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay "
                            + logStr + " Object return is null");
                    result.put("simManCount", receStr);
                } else if (TextUtil.checkContainStr(interMsg.getContent(), "ERROR")) {
                    log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT ERROR "
                            + logStr);
                    result.put("simManCount", receStr);
                } else {
                    command = "AT+CPBS?\r";
                    logStr = "AT+CPBS?";
                    outMsg.setContent(command);
                    interMsg = server.send(outMsg, 30);

                    if (interMsg == null) {
                        log.fatal(" function[refreshDoctorByPinPUkSimInfo]  failure:  AT delay "
                                + logStr + " Object return is null");
                        result.put("simManCount", receStr);
                    } else {
                        receiveContext = interMsg.getContent();
                        receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
                        Tools.logToControl("err",
                                "receiveContext=============refreshDoctorByPinPUkSimInfo===========" + logStr
                                        + "==============="
                                        + receiveContext);
                        // 过滤回车
                        String[] str1 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                        String[] str2 = {"", "", "", "", ""};
                        receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                        String[] sore = {"+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12",
                                "SIM PUK required"};
                        // Busy-SIM and PUK replies set doctureRefresh to "true"; nothing in this
                        // class sets it back.
                        if (TextUtil.checkContainStr(receiveContext, sore)) {
                            PublicConfig.doctureRefresh = "true";
                        }
                        String[] AtStr2 = {"sim pin required", "sim pin required", "AT+CPBS?: sim puk required",
                                "AT+CPBS?: sim puk required", "AT+CPBS?:COMMAND NOT SUPPORT",
                                "AT+CPBS?:at return error", "AT+CPBS?:SIM failure", "AT+CPBS?:SIM failure"};
                        infoMap = getFilterStr(AtStr2, receiveContext, AtStr0, lb);
                        if (infoMap.isEmpty()) {
                            // Same layout as the +CPBS? parse in refreshDoctorByAddDeleteTelHome:
                            // index 1 is the used count and index 2 the maximum. For example,
                            // "SM",3,100 gives 3/100 in LTR layout.
                            receiveContextGroup = TextUtil.split(receiveContext, ",");
                            // 判断国家
                            // 返回值分割之后 receiveContext[1]是现在的条数，receiveContextGroup[2]是最大条数，为了避免国家问题造成前后拼接问题
                            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                                result.put("simManCount", receiveContextGroup[1] + "/" + receiveContextGroup[2]);
                                // 用户已使用的条数
                                PublicConfig.userAccessSize = Tools.checkNull(receiveContextGroup[1]);
                                // 最大存储条数
                                PublicConfig.accessMaxSize = Tools.checkNull(receiveContextGroup[2]);
                            } else {
                                result.put("simManCount", receiveContextGroup[2] + "/" + receiveContextGroup[1]);
                                // 用户已使用的条数
                                PublicConfig.userAccessSize = Tools.checkNull(receiveContextGroup[1]);
                                // 最大存储条数
                                PublicConfig.accessMaxSize = Tools.checkNull(receiveContextGroup[2]);

                            }

                        } else {
                            result.put("simManCount", infoMap.get("receiveContext"));

                        }

                    }
                }
            }
            // showMSISDN must not be null. A NullPointerException here is caught below, and the
            // map is returned without msisdn.
            if (PublicConfig.showMSISDN.equals("1")) {
                String dd = getMSISDN(server);
                dd = Tools.checkNull(dd);
                result.put("msisdn", dd);
            }

        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return result;
    }

    /**
     * 解析^DSFLOWRPT流量上报
     */
    public static HashMap reportFlowInfo(String pData) throws Exception {
        HashMap outputMap = null;
        outputMap = new HashMap();
        String[] dataGroup = null;
        try {
            // 判断返回值是否为空
            if (Tools.isEmpty(pData)) {
                throw new Exception("AT:Report return is emplty");
            }
            // The tag is removed so that the first split field is the last connection time rather
            // than the prefix.
            pData = TextUtil.replaceStr(pData, "^DSFLOWRPT:", "");
            // 在返回值中取出所需字符串
            dataGroup = TextUtil.split(pData, ",");
            // 解析返回值

            // 上次数据连接时间
            outputMap.put("last_ds_time", TextUtil.stringFormat(dataGroup[0], 16));

            // 上传速度
            outputMap.put("uploadSpeed", TextUtil.stringFormat(dataGroup[1], 16));

            // 下载速度
            outputMap.put("adownSpeed", TextUtil.stringFormat(dataGroup[2], 16));

            // 当前周期上传流量
            outputMap.put("uploadflux", TextUtil.stringFormat(dataGroup[3], 16));

            // 当前周期下载流量
            outputMap.put("adownflux", TextUtil.stringFormat(dataGroup[4], 16));

            Tools.logToControl("out", "=========reportFlowInfo===map====" + outputMap);
            return outputMap;

        } catch (Exception e) {
            log.info("reportFlowInfo error: " + e.toString());
            throw e;
        }

    }

    /**
     * Set at the start of each refresh method and passed to getFilterStr. The static
     * reportFlowInfo never reads it.
     */
    LanguageBean lb = null;

    /**
     * 刷新SIM卡短信已用条数和最大条数
     * 
     * @param objInput 未使用
     * @return 结果map，当前设备为空时返回null
     * */
    public HashMap refreshDoctorByAddDeleteSimInfo(HashMap objInput) throws Exception {

        lb = CustomizeInit.getLanguageBean();

        String[] receiveContextGroup = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage interMsg = null;
        String receiveContext = null;

        String receStr = lb.getUnknown();
        HashMap result = new HashMap();

        HashMap infoMap = new HashMap();
        CommServer server = null;
        String command = null;
        String logStr = null;
        String[] AtStr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            // On a missing device the short message globals are set to the unknown text before
            // null is returned.
            if (null == server) {
                receiveContext = lb.getUnknown();
                PublicConfig.shortMessageMaxCount = receiveContext;
                PublicConfig.shortMessageCount = receiveContext;
                log
                        .info("*********************************refreshDoctorByAddDeleteSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception e) {
            receiveContext = lb.getUnknown();
            result.put("simInfoCount", receiveContext);
            PublicConfig.shortMessageMaxCount = receiveContext;
            PublicConfig.shortMessageCount = receiveContext;
            return result;
        }
        try {
            // sim卡信息处理
            if (PublicConfig.phoneBookFlag || PublicConfig.textFlag) {

                command = "AT+CPMS=\"SM\"\r";
                logStr = "AT+CPMS=\"SM\"";
                outMsg.setContent(command);
                interMsg = server.send(outMsg, 30);

                // No reply ends the method at once, with the result and the short message globals
                // all holding the unknown text.
                if (interMsg == null) {
                    result.put("simInfoCount", receStr);
                    PublicConfig.shortMessageMaxCount = receStr;
                    PublicConfig.shortMessageCount = receStr;
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "
                            + logStr + " Object return is null");
                    return result;
                } else {
                    receiveContext = interMsg.getContent();
                    // 过滤回车
                    receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
                    String[] str1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                    String[] str2 = {"", "", "", "", ""};
                    receiveContext = TextUtil.replaceStr(receiveContext, str1, str2);

                    String[] AtStr1 = {"sim pin required", "sim pin required", "AT+CPMS=\"SM\": sim puk required",
                            "AT+CPMS=\"SM\": sim puk required", "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"SM\":at return error", "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure"};
                    infoMap = getFilterStr(AtStr1, receiveContext, AtStr0, lb);
                    if (infoMap.isEmpty()) {
                        receiveContextGroup = TextUtil.split(receiveContext, ",");
                        // receiveContextGroup[0]是已用的sim条数，receiveContextGroup[1]是总的sim条数
                        // 判断国家
                        if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                            result.put("simInfoCount", receiveContextGroup[0] + "/" + receiveContextGroup[1]);
                        } else {
                            result.put("simInfoCount", receiveContextGroup[1] + "/" + receiveContextGroup[0]);
                        }
                        // sms已使用的条数
                        PublicConfig.smsNumber = receiveContextGroup[0];
                        // shortMessageCount and shortMessageMaxCount change only on a clean parse.
                        // An error marker or a short reply leaves them as they were.
                        PublicConfig.shortMessageCount = receiveContextGroup[0];
                        PublicConfig.shortMessageMaxCount = receiveContextGroup[1];
                        return result;
                    } else {
                        result.put("simInfoCount", infoMap.get("receiveContext"));

                        return result;
                    }
                }
            }
        } catch (Exception e) {
            log.info("refreshDoctorByAddDeleteTelHome error: " + e.toString());
        }

        return result;
    }
}
