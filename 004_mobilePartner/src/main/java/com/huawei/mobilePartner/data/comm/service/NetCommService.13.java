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
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import java.util.HashMap;

/**
 * Fills the device-diagnosis view by sending AT commands through a CommServer and caching the
 * parsed replies in AppFrame.diagnosisInfoManageMap.
 */
public class NetCommService extends AbstractNetCommService {
    LanguageBean lb = null;

    private static LogATConfig log = Log.getATLog(NetCommService.class);


    /**
     * Queries firmware version, hardware version, device type and IMEI in that order. A block runs
     * only when its cached value is unknown or empty, or when PublicConfig.isChangeLanguage is
     * "1". Otherwise the cached value and its label stay as they are.
     */
    private void checkfreshDevice(CommServer server) {
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        // This is the placeholder stored whenever a query gets no reply or an error reply. The
        // block checks at the start of each query use the same value to decide whether to query
        // again.
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        String ATStr = null;
        String ATStr1 = null;
        // These are the error replies getFilterStr checks for. If any is found, the queried value
        // is replaced rather than shown.
        String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
                "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13" };// 过滤的AT命令字符串数组
        // Any exception in one block jumps straight to the catch. The later blocks are then
        // skipped for this call, and the error is only printed.
        try {

            //获取固件版本号
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("firmwareVer"))) ||
                    Tools.isEmpty(Tools
                            .checkNull(AppFrame.diagnosisInfoManageMap
                                    .get("firmwareVer")))||
                  	
                            PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                // Every command is built as the command text, "\r", the character with code 26
                // (parseInt("1a", 16) = 26), then "z". The same layout is used for each query.
                sb.append("AT+CGMR\r").append((char) Integer.parseInt(
                        "1a", 16)).append("z");
                ATStr = sb.toString();
                ATStr1 = "AT+CGMR";

                // outMsg is shared by all four queries, so setContent must come before each send.
                // Otherwise the previous command would be sent again.
                outMsg.setContent(ATStr);
                // A null reply is handled per block. The entry becomes lb.getUnknown(), and the
                // remaining queries still run.
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("firmwareVer", receStr);
                    AppFrame.diagnosisInfoManageMap.put("firmwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.rLeft2(receiveContext,
                            "OK");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMR==============="
                            + receiveContext);
                    String[] s7 = { "\n", "\r", "AT+CGMR",
                            "+CGMR:", "OK", "\"" };
                    String[] s8 = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s7, s8);

                    String[] AtStr4 = { "sim pin required",
                            "sim pin required",
                            "AT+CGMR: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT+CGMR:COMMAND NOT SUPPORT",
                            "AT+CGMR: at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr4, receiveContext, arr0,
                            lb);
                    // An empty filtermap means getFilterStr found none of the error replies, so
                    // the cleaned text is kept. A blank reply is stored as unknown instead.
                    if (filtermap.isEmpty()) {
                        if (!Tools.isEmpty(receiveContext)) {
                            map.put("firmwareVer",receiveContext.toUpperCase());
                        }else{
                            map.put("firmwareVer", receStr);
                        }
                    } else { // 如果map不为空，则把receiveContext置为未知
                        map.put("firmwareVer", receStr);
                        receiveContext = receStr;
                    }
                }
                // This stores receiveContext, not map's entry. If no reply came, receiveContext is
                // still null from the reset above, so the cached firmwareVer is null. That also
                // makes the next call query again.
                AppFrame.diagnosisInfoManageMap.put("firmwareVer",
                        receiveContext);

                DiagnosisPanel.jlabel5.setText("   "
                        + Tools.checkNull(receiveContext));
                DiagnosisPanel.jlabel5.updateUI();
            }
            //获取硬件版本号
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("hardwareVer")))
                    || Tools.isEmpty(Tools.checkNull(AppFrame
                            .diagnosisInfoManageMap.get("hardwareVer")))||
                     PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                sb.append("AT^HWVER\r").append(
                        (char) Integer.parseInt("1a", 16))
                        .append("z");
                ATStr = sb.toString();
                ATStr1 = "AT^HWVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("hardwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "^HWVER:");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT^HWVER=============="
                            + receiveContext);
                    String[] s9 = { "\n", "\r", "AT^HWVER",
                            "^HWVER:", "OK", "\"" };
                    String[] s10 = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s9, s10);

                    String[] AtStr5 = { "sim pin required",
                            "sim pin required",
                            "AT^HWVER: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT^HWVER:COMMAND NOT SUPPORT",
                            "AT^HWVER at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr5, receiveContext, arr0,
                            lb);
                    // Unlike firmware, a blank reply passes through here as an empty string, and
                    // no unknown placeholder is used.
                    if (filtermap.isEmpty()) { // 如果map为空，则把receiveContext赋值给map

                        map.put("hardwareVer", receiveContext.toUpperCase());
                    } else { // 如果map不为空，则返回receiveContext的错误码
                        // On a filtered error reply, the stored value is whatever getFilterStr put
                        // under the key "receiveContext", not lb.getUnknown().
                        map.put("hardwareVer", filtermap
                                .get("receiveContext"));
                    }
                }
                // The cache is written from map, so a missing reply caches lb.getUnknown().
                // Because of that, the next call repeats this query.
                AppFrame.diagnosisInfoManageMap.put("hardwareVer", Tools
                        .checkNull(map.get("hardwareVer")));

                DiagnosisPanel.jlabel6.setText("   "
                        + Tools.checkNull(AppFrame.diagnosisInfoManageMap
                                .get("hardwareVer")));
                DiagnosisPanel.jlabel6.updateUI();
            }

            //获取设备类型-------------
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("DEVTYPE")))
                    || Tools.isEmpty(Tools.checkNull(AppFrame.diagnosisInfoManageMap
                            .get("DEVTYPE")))||
                    
                    PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                sb.append("AT+CGMM\r").append(
                        (char) Integer.parseInt("1a", 16))
                        .append("z");
                ATStr = sb.toString();
                ATStr1 = "AT+CGMM";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("DEVTYPE", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.rLeft1(receiveContext,
                            "OK");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMM=============="
                            + receiveContext);
                    String[] s13 = { "\n", "\r", "AT+CGMM",
                            "+CGMM:", "OK", "\"" }; 
                    String[] s14 = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s13,
                            s14); 
                    String[] AtStr7 = { "sim pin required",
                            "sim pin required",
                            "AT+CGMM: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT+CGMM:COMMAND NOT SUPPORT",
                            "AT+CGMM:at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr7, receiveContext, arr0,
                            lb);
                    if (filtermap.isEmpty()) { 
                        map
                                .put("DEVTYPE", receiveContext
                                        .toUpperCase());
                        // PublicConfig.deviceType is updated only on a clean reply. After a
                        // timeout or an error reply it keeps its previous value.
                        PublicConfig.deviceType = receiveContext.toUpperCase();
                    } else {
                        map
                                .put("DEVTYPE", filtermap
                                        .get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("DEVTYPE",
                        map.get("DEVTYPE"));
                DiagnosisPanel.jlabel7.setText("   "
                        + Tools.checkNull(AppFrame.diagnosisInfoManageMap
                                .get("DEVTYPE")));
                DiagnosisPanel.jlabel7.updateUI(); 
            }

            //获取IMEI-----------------------
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("IMEI")))
                    || Tools.isEmpty(Tools.checkNull(AppFrame.diagnosisInfoManageMap
                            .get("IMEI")))||
                    	
                     PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                sb.append("AT+CGSN\r").append(
                        (char) Integer.parseInt("1a", 16))
                        .append("z");
                ATStr = sb.toString();
                ATStr1 = "AT+CGSN";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("IMEI", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.rLeft1(receiveContext,
                            "OK");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGSN=============="
                            + receiveContext);
                    // Unlike the other queries, the IMEI reply has no quote characters stripped,
                    // and line 268 does not upper-case it.
                    String[] s5 = { "\n", "\r", "AT+CGSN",
                            "+CGSN:", "OK" };
                    String[] s6 = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);
                    String[] AtStr3 = { "sim pin required",
                            "sim pin required",
                            "AT+CGSN: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT+CGSN:COMMAND NOT SUPPORT",
                            "AT+CGSN: at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr3, receiveContext, arr0,
                            lb);
                    if (filtermap.isEmpty()) { // 如果map为空，则把receiveContext赋值给map
                        map.put("IMEI", receiveContext);
                    } else {
                        map.put("IMEI",
                                filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("IMEI",
                        map.get("IMEI"));
                
                DiagnosisPanel.jlabel3.setText("   " + Tools.checkNull(map.get("IMEI")));
                DiagnosisPanel.jlabel3.updateUI(); 
                
                // Refreshing the IMEI also resets the SIM-info label and simInfoCount to unknown.
                // This happens only when this block runs.
                DiagnosisPanel.jlabel1.setText("   " + lb.getUnknown());
                AppFrame.diagnosisInfoManageMap.put("simInfoCount",
                        lb.getUnknown());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Entry point for refreshing device info on the server returned by
     * MutiDeviceService.getCurrentServer(). With no current server it logs and does nothing.
     * Failures are reported through Tools.logToControl rather than thrown.
     */
    public void refreshDeviceinfo() {
        CommServer server = null;
        try {
            
            server = MutiDeviceService.getCurrentServer();
            if(server == null){
            	
            	log.error("*********************************refreshDeviceinfo************server==null***************************************");
            }
            if (server != null) {
                checkfreshDevice(server);
            }
            
        } catch (Exception ex) {
            Tools
            .logToControl("err",
                    "=========refreshDeviceinfo==========================server="
                            + server);
        }
    }

    /**
     * Sends AT^CPIN? and maps the reply to a PublicConfig status. SIM PIN with the initial retry
     * count, SIM failure, busy and wrong give failure. A changed PIN count or PUK gives
     * pinInputError, and READY gives pinEfficacySuccess. The method returns null when nothing
     * matches or an exception is thrown, because bolSend is never assigned.
     */
    public String checkReturnNullPinState(CommServer server) {

        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            log
                    .info("***********************************************checkReturnNullPinState***************************************************************************");
            receiveContext = null;
            StringBuilder sb = new StringBuilder();
            sb.append("AT^CPIN?\r").append(
                    (char) Integer.parseInt("1a", 16))
                    .append("z");
            at = sb.toString();
            at1 = "AT^CPIN?";
            outMsg.setContent(at);
            // This query waits 60 rather than the 30 used for the device-info queries.
            inMsg = server.send(outMsg, 60);
            if (inMsg == null) {
                log.fatal(" function[checkReturnNullPinState]  failure: AT delay "
                        + at1 + " Object return is null");
                return PublicConfig.failure;
            }
            
                receiveContext = inMsg.getContent();
                // Each pattern is tested against both the raw reply and a copy with all spaces
                // removed. This way "^CPIN: SIM PIN" and "^CPIN:SIM PIN" both match.
                receiveContextNoSpace = TextUtil.replaceStr(receiveContext,
                        " ", "");
                // The branch order matters. A reply containing both SIM PIN and READY text is
                // treated as SIM PIN.
                if (TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PIN")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "^CPIN:SIMPIN")) {
                    // 输入PIN码成功与否，返回N次输入PIN码状态 (N>0 并且N<PIN码初始次数)则本次输入PIN码失败
                    String[] s1 = { "\n", "\r", "CPIN:",
                            "SIMPIN", "OK", "\"" };
                    String[] s2 = { "", "", "", "", "", "" };
                    String times = "";
                    // The remaining-tries count is the first comma-separated field of what follows
                    // "SIMPIN," in the space-free reply.
                    times = TextUtil.rRight(receiveContextNoSpace,
                            "SIMPIN,").split(",")[0];
                    String pincount = Tools.checkNull(PublicConfig.initpintimes);
                    // This is a plain string comparison, so "3" and "03" count as different. A
                    // count different from initpintimes means an earlier PIN entry was rejected.
                    // An equal count means no attempt has used up a try yet, which returns
                    // failure.
                    if (!pincount.equals(times)) { // 与PIN码初始输入次数比较
                        log.warn("============effciey   sucess=============");
                        return PublicConfig.pinInputError;
                    } else {
                        return PublicConfig.failure;
                    }
                } else if (TextUtil.checkContainStr(receiveContext,
                        "^CPIN: READY")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "^CPIN:READY")) {
                    // 输入PIN码成功与否，返回表示PIN码有效验证通过，可以进行正常操作
                    log.warn("============effciey   sucess=============");
                    return PublicConfig.pinEfficacySuccess;

                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 12")
                        || TextUtil.checkContainStr(receiveContext,
                                "^CPIN: SIM PUK")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:12")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "^CPIN:SIMPUK")) {
                    log.warn("+CME ERROR: SIM PUK required");
                    // PUK-required (+CME ERROR: 12) returns the same status as a wrong PIN, so
                    // callers cannot tell the two apart by the return value.
                    return PublicConfig.pinInputError;
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 13")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:13")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMfailure")) {
                    log.warn("+CME ERROR: SIM failure");
                    return PublicConfig.failure;
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 14")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:14")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMbusy")) {
                    log.warn("+CME ERROR: SIM busy");
                    return PublicConfig.failure;
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 15")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:15")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMwrong")) {
                    log.warn("+CME ERROR: SIM wrong");
                    return PublicConfig.failure;
                }
                // Reached for replies that match no pattern. The method falls through to return
                // the still-null bolSend.
                log
                        .error("***************************checkReturnNullPinState not match*******bolSend="
                                + bolSend + "**************");
                

            
        } catch (Exception e) {
            log
                    .error("***************************checkReturnNullPinState error*******bolSend="
                            + bolSend + "**************=: " + e.toString());
        }
        return bolSend;
    }

    
	
}
