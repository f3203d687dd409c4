package com.huawei.mobilePartner.data.comm.service;
import com.huawei.mobilePartner.business.device.DeviceService;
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
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import java.util.HashMap;

public class NetCommService extends AbstractNetCommService {

    LanguageBean lb = null;
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    DeviceService dev = DeviceService.getInstance();

    // 检查设备更新信息
    private void checkfreshDevice(CommServer server) {
        // Runs the diagnosis queries one AT command at a time on server, in a fixed order:
        // firmware, hardware, model, IMEI, IMSI, port, then, for CDMA devices, SMS count,
        // contacts, voltage, PRL, ESN and MEID. Each result is written to
        // AppFrame.diagnosisInfoManageMap and its DiagnosisPanel label before the next command is
        // sent. The language bean is read again on every call, so the unknown text and layout
        // direction follow the current language.
        CustomizeInit.getCustomizeInit();
        // 获取语言bean
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        // A single message object is reused. Its content is replaced before each send, so every
        // send carries only the current command. A null reply is treated as no answer and the item
        // gets the unknown text.
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        // map is local and dropped on return. Results leave this method only through
        // diagnosisInfoManageMap, the labels and the PublicConfig and ConfigInterface fields.
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        String ATStr = null;
        String ATStr1 = null;
        // sim Pin 错误处理
        String[] AtStr = new String[] { "sim pin required",
            "sim pin required", "AT+CGMR: sim puk required",
            "AT+CPMS=\"SM\": sim puk required", "AT+CGMR:COMMAND NOT SUPPORT",
            "AT+CGMR: at return error", "AT+CPMS=\"SM\":SIM failure",
            "AT+CPMS=\"SM\":SIM failure" };
        // These error markers are shared by every filtered query. Each query passes its own
        // per-command list alongside them, and AtStr is used only for the firmware query.
        String[] arrStr = new String[] { "+CME ERROR: 11", "sim pin required",
            "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
            "SIM failure", "+cme error: 13" };
        // Any exception ends the whole sequence. Items not yet reached keep their previous label
        // text and map entries.
        try {
            /** *******************查询当前固件版本开始******************************** */
            receiveContext = null;
            ATStr = "AT+CGMR\r";
            // ATStr1 is the command without its trailing carriage return, used only in log text.
            // For example, "AT+CGMR\r" has length 8, so substring(0, 7) gives "AT+CGMR".
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(new StringBuilder(
                        " function[queryNetDiagnosisInfo]  failure:  AT delay ")
                            .append(ATStr1).append(" Object return is null")
                            .toString());
                map.put("firmwareVer", receStr);
                AppFrame.diagnosisInfoManageMap.put("firmwareVer", receStr);
            }
            else {
                receiveContext = inMsg.getContent();

                // 截取
                receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                Tools.logToControl("err",
                        new StringBuilder(
                                "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMR===============")
                                    .append(receiveContext).toString());

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT+CGMR",
                    "+CGMR:", "OK", "\"" };
                String[] replacement = new String[] { "", "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                filtermap = getFilterStr(AtStr, receiveContext, arrStr, lb);
                // An empty filter result means no error pattern matched. A non-empty one supplies
                // the text to store in its "receiveContext" entry instead of the reply.
                if (filtermap.isEmpty()) {
                    // A reply that is empty after stripping falls back to the unknown text rather
                    // than an empty version string.
                    if (!Tools.isEmpty(receiveContext)) {
                        map.put("firmwareVer", receiveContext.toUpperCase());
                    }
                    else {
                        map.put("firmwareVer", receStr);
                    }
                }
                else {
                    map.put("firmwareVer", filtermap.get("receiveContext"));
                    // The label and diagnosisInfoManageMap below are filled from receiveContext,
                    // not from map, so it is reset to the unknown text here. Otherwise the
                    // stripped error reply would be shown and stored.
                    receiveContext = receStr;
                }

            }
            // The firmware label shows receiveContext as stripped, without the upper-casing
            // applied to the map entry.
            DiagnosisPanel.jlabel5.setText(new StringBuilder("   ")
                    .append(Tools.changeNullToUnknown(receiveContext))
                    .toString());
            DiagnosisPanel.jlabel5.updateUI();
            // This write replaces the one made when no reply arrived. In that case the stored
            // value is what changeNullToUnknown gives for null, not receStr.
            AppFrame.diagnosisInfoManageMap.put("firmwareVer",
                Tools.changeNullToUnknown(receiveContext));
            /** ******************* 查询当前固件版本结束 ******************************* */
            /** *******************查询当前硬件版本开始******************************** */
            receiveContext = null;
            ATStr = "AT^HWVER\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(new StringBuilder(
                        " function[queryNetDiagnosisInfo]  failure:  AT delay ")
                            .append(ATStr1).append(" Object return is null")
                            .toString());
                map.put("hardwareVer", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // 截取 HWVER结果
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "^HWVER:");
                Tools.logToControl("err",
                        new StringBuilder(
                                "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT^HWVER==============")
                                    .append(receiveContext).toString());

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT^HWVER",
                    "^HWVER:", "OK", "\"" };
                String[] replacement = new String[] { "", "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                String[] filterStr = new String[] { "sim pin required",
                    "sim pin required", "AT^HWVER: sim puk required",
                    "AT+CPMS=\"SM\": sim puk required", "AT^HWVER:COMMAND NOT SUPPORT",
                    "AT^HWVER at return error", "AT+CPMS=\"SM\":SIM failure",
                    "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                if (filtermap.isEmpty()) {
                    map.put("hardwareVer", receiveContext.toUpperCase());
                }
                else {
                    map.put("hardwareVer", filtermap.get("receiveContext"));
                }

            }

            // The hardware value is read back from map through checkNull, so the no-reply, clean
            // and filtered cases all reach the label the same way.
            AppFrame.diagnosisInfoManageMap.put("hardwareVer", Tools
                    .checkNull(map.get("hardwareVer")));
            DiagnosisPanel.jlabel6.setText(new StringBuilder("   ").append(
                Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                        .get("hardwareVer"))).toString());
            DiagnosisPanel.jlabel6.updateUI();
            /** ***************查询当前硬件版本结束************* */
            /** *******************查询设备型号开始******************************** */
            receiveContext = null;
            ATStr = "AT+CGMM\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(new StringBuilder(
                        " function[queryNetDiagnosisInfo]  failure:  AT delay ")
                            .append(ATStr1).append(" Object return is null")
                            .toString());
                map.put("DEVTYPE", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // 截取
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                Tools.logToControl("err",
                        new StringBuilder(
                                "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMM==============")
                                    .append(receiveContext).toString());

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT+CGMM",
                    "+CGMM:", "OK", "\"" };
                String[] replacement = new String[] { "", "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                String[] filterStr = new String[] { "sim pin required",
                    "sim pin required", "AT+CGMM: sim puk required",
                    "AT+CPMS=\"SM\": sim puk required", "AT+CGMM:COMMAND NOT SUPPORT",
                    "AT+CGMM:at return error", "AT+CPMS=\"SM\":SIM failure",
                    "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                if (filtermap.isEmpty()) {
                    map.put("DEVTYPE", receiveContext.toUpperCase());
                    // The device type is published only from a clean reply. On no reply or a
                    // filter match, PublicConfig.deviceType keeps its previous value.
                    PublicConfig.deviceType = receiveContext.toUpperCase();
                }
                else {
                    map.put("DEVTYPE", filtermap.get("receiveContext"));
                }
            }
            AppFrame.diagnosisInfoManageMap.put("DEVTYPE", map.get("DEVTYPE"));
            DiagnosisPanel.jlabel7.setText(new StringBuilder("   ").append(
                Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                        .get("DEVTYPE"))).toString());
            DiagnosisPanel.jlabel7.updateUI();
            /** *******************查询设备型号结束************************** */
            /** **********************查询设备IMEI开始*********************** */
            receiveContext = null;
            ATStr = "AT+CGSN\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(new StringBuilder(
                        " function[queryNetDiagnosisInfo]  failure:  AT delay ")
                            .append(ATStr1).append(" Object return is null")
                            .toString());
                map.put("IMEI", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // 截取
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                Tools.logToControl("err",
                        new StringBuilder(
                                "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGSN==============")
                                    .append(receiveContext).toString());

                // 要替换删除的数据
                String[] str = new String[] { "\n", "\r", "AT+CGSN",
                    "+CGSN:", "OK" };
                String[] replacement = new String[] { "", "", "", "", "" };
                receiveContext = TextUtil.replaceStr(receiveContext, str,
                    replacement);

                String[] filterStr = new String[] { "sim pin required",
                    "sim pin required", "AT+CGSN: sim puk required",
                    "AT+CPMS=\"SM\": sim puk required", "AT+CGSN:COMMAND NOT SUPPORT",
                    "AT+CGSN: at return error", "AT+CPMS=\"SM\":SIM failure",
                    "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                if (filtermap.isEmpty()) {
                    map.put("IMEI", receiveContext);
                }
                else {
                    map.put("IMEI", filtermap.get("receiveContext"));
                }
            }
            AppFrame.diagnosisInfoManageMap.put("IMEI", map.get("IMEI"));
            DiagnosisPanel.jlabel3.setText(new StringBuilder("   ").append(
                Tools.changeNullToUnknown(map.get("IMEI"))).toString());
            DiagnosisPanel.jlabel3.updateUI();
            /** ****************************查询设备IMEI结束************* */
            /** ***************************查询设备IMSI开始************* */
            receiveContext = null;
            ATStr = "AT+CIMI\r";
            ATStr1 = ATStr.substring(0, ATStr.length() - 1);
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(new StringBuilder(
                        " function[queryNetDiagnosisInfo]  failure:  AT delay ")
                            .append(ATStr1).append(" Object return is null")
                            .toString());
                map.put("IMSI", receStr);
            }
            else {
                receiveContext = inMsg.getContent();
                // The two checks are independent rather than else-if. After an ERROR reply,
                // receiveContext holds the unknown text, and the OK check then runs against that
                // text. Because indexOf > 0 ignores a match at position 0, a reply that begins
                // with ERROR or OK takes neither branch. In that case map has no IMSI entry,
                // ConfigInterface.imsiString keeps its previous value, and the stored value is
                // whatever checkNull gives for null.
                if (receiveContext.indexOf("ERROR") > 0) {
                    receiveContext = lb.getUnknown();
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                }
                if (receiveContext.indexOf("OK") > 0) {
                    // 截取
                    receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                    Tools.logToControl("err",
                            new StringBuilder(
                                    "receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI=============")
                                        .append(receiveContext).toString());

                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r", "AT+CIMI",
                        "+CIMI:", "OK", "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                }
            }
            AppFrame.diagnosisInfoManageMap.put("IMSI", Tools.checkNull(map
                    .get("IMSI")));
            DiagnosisPanel.jlabel4.setText(new StringBuilder("   ").append(
                Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                        .get("IMSI"))).toString());
            DiagnosisPanel.jlabel4.updateUI();
            /** ***************************查询设备IMSI结束************* */
            map.put("port", DiagnosisService.getInstance().getPort());
            AppFrame.diagnosisInfoManageMap.put("port", map.get("port"));
            // The remaining queries run only when the product network type equals "CDMA" exactly.
            // For other types, their labels and map entries are left untouched.
            if ("CDMA".equals(dev.getProductNetType())) {
                // ********************查询短信总数开始*************************
                ATStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    map.put("deviceSmsCount", receStr);
                    log.fatal(new StringBuilder(
                            " function[queryNetDiagnosisInfoByCDMA]  failure: AT delay ")
                                .append(ATStr1)
                                .append(" Object return is null").toString());
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\"", "+CPMS:", "OK" };
                    String[] replacement = new String[] { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required",
                        "AT+CPMS:COMMAND NOT SUPPORT",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\":at return error",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure",
                        "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        // 按逗号拆分结果，取前两项
                        arr = TextUtil.split(receiveContext, ",");
                        // For LTR layouts the count reads used/total. Other layouts swap the two
                        // fields so the pair reads correctly right to left.
                        if ("LTR".equalsIgnoreCase(lb
                                .getIDS_LAYOUT_STYLE())) {
                            map.put("deviceSmsCount", new StringBuilder(
                                String.valueOf(arr[0])).append("/").append(
                                arr[1]).toString());
                        }
                        else {
                            map.put("deviceSmsCount", new StringBuilder(
                                String.valueOf(arr[1])).append("/").append(
                                arr[0]).toString());
                        }
                        // PublicConfig.deviceNumber always takes the first field, whatever the
                        // layout direction.
                        PublicConfig.deviceNumber = arr[0];// 设备短信数量
                    }else {
                        // On a filter match, the same error text is also written for the contact
                        // count. The contact query below overwrites it in every branch.
                        map.put("deviceSmsCount", filtermap.get("receiveContext"));
                        map.put("deviceManCount", filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put(
                    "deviceSmsCount", Tools.checkNull(map
                            .get("deviceSmsCount")));
                DiagnosisPanel.msgInDevLabel.setText(new StringBuilder("   ")
                        .append(Tools.changeNullToUnknown(
                            AppFrame.diagnosisInfoManageMap.get("deviceSmsCount")))
                        .toString());
                DiagnosisPanel.msgInDevLabel.updateUI();
                // *************************查询短信总数结束***********************
                // *******************查询设备联系人开始*****************************
                receiveContext = null;
                // This selects ME as the phonebook storage. The count is read only by the
                // follow-up AT+CPBS? query.
                ATStr = "AT+CPBS=\"ME\"\r";
                ATStr1 = "AT+CPBS=\"ME\"\r";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(new StringBuilder(
                            " function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay ")
                                .append(ATStr1)
                                .append(" Object return is null").toString());
                    map.put("deviceManCount", receStr);
                }
                else if (TextUtil.checkContainStr(inMsg.getContent(),
                    "ERROR")) {
                    log.fatal(new StringBuilder(
                            " function[queryNetDiagnosisInfoByCDMA]  failure:  AT ERROR ")
                                .append(ATStr1).toString());
                    map.put("deviceManCount", receStr);
                }
                else {
                    // 设置为ME成功，成功后查询
                    ATStr = "AT+CPBS?\r";
                    ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                    if (inMsg == null) {
                        log.fatal(new StringBuilder(
                                " function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay ")
                                    .append(ATStr1)
                                    .append(" Object return is null").toString());
                        map.put("deviceManCount", receStr);
                    }
                    else {
                        receiveContext = inMsg.getContent();
                        // 要替换删除的数据
                        String[] str = new String[] { "\n", "\r",
                            "AT+CPBS?", "+CPBS:", "OK" };
                        String[] replacement = new String[] { "", "", "", "", "" };
                        receiveContext = TextUtil.replaceStr(receiveContext, str,
                            replacement);

                        // This check runs on the stripped reply before the filter. The flag is
                        // only ever set to "true" here and never cleared by this method.
                        if (TextUtil.checkContainStr(receiveContext,
                            new String[] { "+CME ERROR: SIM busy", "+CMS ERROR: 500", "+CME ERROR: 12",
                                    "SIM PUK required" })) {

                            PublicConfig.doctureRefresh = "true";
                        }
                        String[] filterStr = new String[] { "sim pin required",
                            "sim pin required", "AT+CPBS?: sim puk required",
                            "AT+CPBS?: sim puk required", "AT+CPBS?:COMMAND NOT SUPPORT",
                            "AT+CPBS?:at return error", "AT+CPBS?:SIM failure",
                            "AT+CPBS?:SIM failure" };
                        filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);

                        if (filtermap.isEmpty()) {
                            // 按逗号拆分结果，取第二、三项
                            arr = TextUtil.split(receiveContext, ",");
                            if ("LTR".equalsIgnoreCase(lb
                                    .getIDS_LAYOUT_STYLE())) {
                                map.put("deviceManCount", new StringBuilder(
                                    String.valueOf(arr[1])).append("/")
                                        .append(arr[2]).toString());
                            }
                            else {
                                map.put("deviceManCount", new StringBuilder(
                                    String.valueOf(arr[2])).append("/").append(
                                    arr[1]).toString());
                            }
                        }
                        else {
                            map.put("deviceManCount", filtermap
                                    .get("receiveContext"));
                        }

                    }

                }
                // ************************ 查询设备联系数 结束*************************
                AppFrame.diagnosisInfoManageMap.put(
                    "deviceManCount", Tools.checkNull(map.get("deviceManCount")));
                DiagnosisPanel.conInDevLabel
                        .setText(new StringBuilder("   ").append(
                            Tools.changeNullToUnknown(map
                                    .get("deviceManCount"))).toString());
                DiagnosisPanel.conInDevLabel.updateUI();
                // ***************************查询电压开始**************************
                receiveContext = null;
                ATStr = "AT^VOLT\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(new StringBuilder(
                            " function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay ")
                                .append(ATStr1)
                                .append(" Object return is null").toString());
                    map.put("voltage", receStr);
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r", "AT^VOLT",
                        "^VOLT:", "OK", "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required", "AT^VOLT: sim puk required",
                        "AT^VOLT: sim puk required", "AT^VOLT:COMMAND NOT SUPPORT",
                        "AT^VOLT:at return error", "AT^VOLT:SIM failure",
                        "AT^VOLT:SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        // The voltage reply is stored as stripped, with no parsing or
                        // upper-casing.
                        map.put("voltage", receiveContext);
                    }
                    else {
                        map.put("voltage", filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("voltage", Tools
                        .checkNull(map.get("voltage")));
                DiagnosisPanel.voltageLabel.setText(new StringBuilder("   ")
                        .append(Tools.changeNullToUnknown(
                            AppFrame.diagnosisInfoManageMap.get("voltage")))
                        .toString());
                DiagnosisPanel.voltageLabel.updateUI();
                // ******************************* 查询电压结束**************************
                // 查询PRL 开始
                receiveContext = null;
                ATStr = "AT^PRLVER\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(new StringBuilder(
                            " function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay ")
                                .append(ATStr1)
                                .append(" Object return is null").toString());
                    map.put("PRL", receStr);
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r",
                        "AT^PRLVER", "^PRLVER:", "OK",
                        "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required", "AT^PRLVER: sim puk required",
                        "AT^PRLVER: sim puk required", "AT^PRLVER:COMMAND NOT SUPPORT",
                        "AT^PRLVER:at return error", "AT^PRLVER:SIM failure",
                        "AT^PRLVER:SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        // The PRL reply is stored as stripped, with no parsing or upper-casing.
                        map.put("PRL", receiveContext);
                    }
                    else {
                        map.put("PRL", filtermap.get("receiveContext"));
                    }
                }

                AppFrame.diagnosisInfoManageMap.put("PRL", Tools.checkNull(map
                        .get("PRL")));
                DiagnosisPanel.prlLabel.setText(new StringBuilder("   ").append(
                    Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                            .get("PRL"))).toString());
                DiagnosisPanel.prlLabel.updateUI();
                // ************************查询PRL结束****************
                // 查询ESN 开始
                receiveContext = null;
                ATStr = "AT+GSN\r";
                ATStr1 = ATStr.substring(0, ATStr.length() - 1);
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    log.fatal(new StringBuilder(
                            " function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay ")
                                .append(ATStr1)
                                .append(" Object return is null").toString());
                    map.put("ESN", receStr);
                }
                else {
                    receiveContext = inMsg.getContent();
                    // 要替换删除的数据
                    String[] str = new String[] { "\n", "\r", "AT+GSN",
                        "+GSN:", "OK", "\"" };
                    String[] replacement = new String[] { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, str,
                        replacement);
                    String[] filterStr = new String[] { "sim pin required",
                        "sim pin required", "AT+GSN: sim puk required",
                        "AT+GSN: sim puk required", "AT+GSN:COMMAND NOT SUPPORT",
                        "AT+GSN:at return error", "AT+GSN:SIM failure",
                        "AT+GSN:SIM failure" };
                    filtermap = getFilterStr(filterStr, receiveContext, arrStr, lb);
                    if (filtermap.isEmpty()) {
                        map.put("ESN", receiveContext);
                        // Only an ESN beginning with "80" sets showMEDI and runs the extra MEID
                        // query. Otherwise map has no "MEDI" entry, and the MEID label below shows
                        // what checkNull and changeNullToUnknown give for null.
                        if (receiveContext.startsWith("80")) {
                            PublicConfig.showMEDI = "1";
                            // 查询MEIDI
                            String MEDI = queryMEIDByCDMA();
                            map.put("MEDI", MEDI);
                        }
                    }
                    else {
                        map.put("ESN", filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("ESN", Tools.checkNull(map
                        .get("ESN")));
                DiagnosisPanel.esnLabel.setText(new StringBuilder("   ").append(
                    Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                            .get("ESN"))).toString());
                DiagnosisPanel.esnLabel.updateUI();
                // 查询esn 结束
                // 在界面显示MEIDI
                AppFrame.diagnosisInfoManageMap.put("MEDI", Tools.checkNull(map
                        .get("MEDI")));
                DiagnosisPanel.mediLabel.setText(new StringBuilder("   ").append(
                    Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap
                            .get("MEDI"))).toString());
                DiagnosisPanel.mediLabel.updateUI();

            }
        }
        catch (Exception ex) {
            // Errors are only printed. The method returns normally, and callers cannot tell a
            // partial run from a complete one.
            ex.printStackTrace();
        }
    }

}
