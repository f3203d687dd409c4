/*
 * Reads message storage usage through AT commands on the current CommServer, and adds rows for
 * newly written messages to shared inbox and outbox lists. The constructor fetches the server that
 * smsMeMax and smsSmMax send through. getSmsIndex pulls the storage index out of a CMGW reply.
 * Both refresh methods use it to build a row of fixed layout and route that row by box type.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.Vector;

/**
 * <p>Title: SmsMaxValue 短信管理</p>
 */
public class SmsMaxValue {

    /**
     * Field server.
     */
    private CommServer server = null;

    /**
     * Field log.
     */
    private static LogATConfig log = Log.getATLog(MutiDeviceService.class);

    /**
     * SmsMaxValue 构造函数
     */

    public SmsMaxValue() {
        try {
            // If the lookup throws, only a log line is written and server keeps its null start
            // value.
            server = MutiDeviceService.getCurrentServer();
        } catch (Exception e) {
            log.info("server failed.");
        }
    }

    /**
     * 设置ME中最大信息条数和当前信息条数
     *
     * @return String[]
     */

    public String[] smsMeMax() {
        String[] args = new String[]{"", ""};
        String currentSm = "";
        String maxSm = "";
        String numberSm = "";
        // The storage is set to ME for all three CPMS storage parameters, and the reply is read
        // for the counts.
        String setCpms = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r" + (char) Integer.parseInt("1a", 16) + "z";
        String atReceive = "";
        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(setCpms);
        // The value 30 is passed to send as its wait argument, and the reply content is parsed
        // below.
        IncomingMessage receiveMsg = server.send(atSend, 30);
        atReceive = receiveMsg.getContent();
        Tools.logToControl("err", "atReceive=" + atReceive);
        // The part after the first colon is split on commas: "+CPMS: 3,50,..." gives current "3"
        // and maximum "50", both trimmed.
        numberSm = atReceive.split(":")[1];
        currentSm = numberSm.split(",")[0];
        maxSm = numberSm.split(",")[1];
        args[0] = currentSm.trim();
        args[1] = maxSm.trim();

        return args;
    }

    /**
     * 设置SIM中最大信息条数和当前信息条数
     *
     * @return String[]
     */
    public String[] smsSmMax() {
        String[] args = new String[]{"", ""};
        String currentSm = "";
        String maxSm = "";
        String numberSm = "";
        // Same as smsMeMax, but the storage is set to SM and the reply content is not logged.
        String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
        String atReceive = "";
        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(setCpms);
        IncomingMessage receiveMsg = server.send(atSend, 30);
        atReceive = receiveMsg.getContent();
        numberSm = atReceive.split(":")[1];
        currentSm = numberSm.split(",")[0];
        maxSm = numberSm.split(",")[1];
        args[0] = currentSm.trim();
        args[1] = maxSm.trim();
        return args;
    }


    /**
     * 从CMGW返回值中获得index
     *
     * @param index String
     * @return String
     */

    public static String getSmsIndex(String index){
        String smsIndex = "";
        // A multi-line reply takes the first line after the last "CMGW:", so "\r\n+CMGW:
        // 7\r\n\r\nOK" gives "7". A single-line "+CMGW: 20 OK" is cut before "OK", which gives "20
        // " with its space kept. Any other reply gives "".
        if (index.indexOf("\r\n") > -1) {
            String splitOk = index.substring(index.lastIndexOf("CMGW:") + 5);
            smsIndex = ((splitOk.split("\r\n")[0])).trim();
        } else if (index.indexOf("OK") > -1) {
            String tempIndex = index.split(":")[1].trim();
            smsIndex = tempIndex.substring(0, tempIndex.indexOf("OK"));
        }
        return smsIndex;
    }


    /**
     * 把row放进table里
     *
     * @param sms  Vector
     * @param smsIndex String
     * @param number String
     * @param smsContent String
     */

    public static void refreshSmsTableDevice(Vector sms,String smsIndex,String number,String smsContent) {
        CommonMethodBySMS.getCommonMethodBySMS();
        String index = getSmsIndex(smsIndex);
        ArrayList addSmsList = new ArrayList();
        String boxType = "";
        // The row layout is number, content, sms element 2, transaction id, the text "name",
        // storage index, sms element 6, box code; sms must hold at least eight elements.
        addSmsList.add(number);
        addSmsList.add(smsContent);
        addSmsList.add(sms.get(2));
        addSmsList.add(Long.valueOf(Tools.getTransactionID()));
        addSmsList.add("name");
        addSmsList.add(index);
        addSmsList.add(sms.get(6));
        // The row counts as inbox when sms element 7 is "3" or simMenuListValue is "6", "3" or
        // "8".
        if ((sms.get(7).equals("3")) || "6".equals(PublicConfig.simMenuListValue) || "3".equals(PublicConfig.simMenuListValue) || "8".equals(PublicConfig.simMenuListValue)) {
            boxType = "3";
        }
        if ("3".equals(boxType)) { // 收件箱
            // Inbox rows get code "6" and go to NetworkThread.cdmaMsgList; all others get "7" and
            // go to DeviceShortMessageImplByCDMA.outBoxList.
            addSmsList.add("6");
            NetworkThread.cdmaMsgList.add(addSmsList);
        } else { // 发件箱
            addSmsList.add("7");
            DeviceShortMessageImplByCDMA.outBoxList.add(addSmsList);
        }
    }

    /**
     * 把row放进table里
     *
     * @param sms Vector
     * @param smsIndex String
     * @param number String
     * @param smsContent String
     */
    public static void refreshSmsTableSim(Vector sms,String smsIndex,String number,String smsContent) {
        // The row layout and inbox rule match refreshSmsTableDevice; only the target lists and the
        // outbox code differ.
        CommonMethodBySMS cms = CommonMethodBySMS.getCommonMethodBySMS();
        String index = getSmsIndex(smsIndex);
        Tools.logToControl("err", "index=" + index);
        ArrayList addSmsList = new ArrayList();
        Tools.logToControl("err", "smsV=" + sms);
        addSmsList.add(number);
        addSmsList.add(smsContent);
        addSmsList.add(sms.get(2));
        addSmsList.add(Long.valueOf(Tools.getTransactionID()));
        addSmsList.add("name");
        addSmsList.add(index);
        Tools.logToControl("err", "sms.get(6)=" + sms.get(6));
        addSmsList.add(sms.get(6));
        String boxType = "";
        if ((sms.get(7).equals("3")) || "6".equals(PublicConfig.simMenuListValue) || "3".equals(PublicConfig.simMenuListValue) || "8".equals(PublicConfig.simMenuListValue)) {
            boxType = "3";
        }
        if ("3".equals(boxType)) { // 收件箱
            // Inbox rows get "6" and go to readSMSList on the shared CommonMethodBySMS; others get
            // "5" and go to sendSMSList.
            addSmsList.add("6");
            cms.readSMSList.add(addSmsList);
        } else { // 发件箱
            addSmsList.add("5");
            cms.sendSMSList.add(addSmsList);
        }
    }

    /**
     * Method test.
     *
     * @param sms String
     * @return String[]
     */
    public String[] test(String sms) {
        // Runs the CPMS reply parsing on a given string without sending anything. "+CPMS: 5,20"
        // gives "5" and "20", while a reply without a colon is caught and leaves both entries "".
        String[] args = new String[]{"", ""};
        try {
            String currentSm = "";
            String maxSm = "";
            String numberSm = "";
            String atReceive = "";
            atReceive = sms;
            Tools.logToControl("err", "atReceive=" + atReceive);
            numberSm = atReceive.split(":")[1];
            currentSm = numberSm.split(",")[0];
            maxSm = numberSm.split(",")[1];
            args[0] = currentSm.trim();
            args[1] = maxSm.trim();
            Tools.logToControl("err", "currentSm=" + currentSm);
            Tools.logToControl("err", "maxSm=" + maxSm);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return args;
    }

    /**
     *
     * @param args String[]
     */
    public static void main(String[] args) {
        // Builds an instance, which fetches the current server, then logs the index parsed from a
        // single-line sample reply.
        new SmsMaxValue();
        Tools.logToControl("err", getSmsIndex("+CMGW: 20 OK"));
    }
}
