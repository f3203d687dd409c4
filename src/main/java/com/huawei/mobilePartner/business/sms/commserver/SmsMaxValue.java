/*
 * Reads message-storage capacity from the modem through the shared CommServer and turns
 * stored-message details into list rows. smsMeMax and smsSmMax each send one AT+CPMS command that
 * selects a storage area, passing 30 as the send limit. They split the reply into the used and
 * maximum counts. The static refresh methods first trim an index out of a write reply with
 * getSmsIndex. They then build an eight-field row from a message vector and append it to one of
 * several shared lists, chosen by the sent-box rule.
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
 * <p>
 * <H2>短信最大值</H2>
 * </p>
 */
public class SmsMaxValue {

    /**
     * Fetched once in the constructor. If MutiDeviceService.getCurrentServer throws, the failure
     * is only logged and server keeps its null value.
     */
    private CommServer server = null;

    private static LogATConfig log = Log.getATLog(MutiDeviceService.class);

    /**
     * 描述：构造方法
     */
    public SmsMaxValue() {
        try {
            // 获得当前的server实例
            server = MutiDeviceService.getCurrentServer();
        }
        catch (Exception e) {

            log.info("server failed.");
        }
    }

    /**
     * 描述：短信内存最大值
     */
    public String[] smsMeMax() {

        String[] args = { "", "" };

        String currentSm = "";
        String maxSm = "";
        String numberSm = "";

        // Selects ME for all three CPMS storage slots. The command ends with a carriage return,
        // then the character with code 0x1A, then a literal 'z'.
        String setCpms = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r"
                + (char) Integer.parseInt("1a", 16) + "z";

        String atReceive = "";

        OutgoingMessage atSend = new OutgoingMessage();
        atSend.setContent(setCpms);
        IncomingMessage receiveMsg = server.send(atSend, 30);
        atReceive = receiveMsg.getContent();

        System.err.println("atReceive=" + atReceive);

        // The counts are taken from the text after the first colon. For example, "
        // 5,100,5,100,5,100\r\nOK" gives currentSm " 5" and maxSm "100", trimmed to "5" and "100".
        // A reply without a colon, or without a comma after it, makes split throw
        // ArrayIndexOutOfBoundsException.
        numberSm = atReceive.split(":")[1];

        currentSm = numberSm.split(",")[0];

        maxSm = numberSm.split(",")[1];

        args[0] = currentSm.trim();
        args[1] = maxSm.trim();

        return args;

    }

    /**
     * 描述：运营商短信内存最大值
     */
    public String[] smsSmMax() {

        String[] args = { "", "" };
        String currentSm = "";
        String maxSm = "";
        String numberSm = "";
        // Same command and parsing as smsMeMax, but with SM selected for every storage slot.
        String setCpms = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                + (char) Integer.parseInt("1a", 16) + "z";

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
     * 描述：截取SMS的index 输入：String index 输出：String smsIndex
     */
    private static String getSmsIndex(String index) {

        String smsIndex = ""; // 客户端SIM卡的index
        // Handles two reply shapes. With a line break, the index is the text after the colon on
        // the first line, so "+CMGW: 20\r\n\r\nOK" gives "20". Without one, it is the text between
        // the colon and OK. Input with neither returns "".
        if (index.indexOf("\r\n") > -1) {
            // 取第一行冒号后的内容
            String splitOk = index.split("\r\n")[0].trim();
            smsIndex = splitOk.split(":")[1].trim();
        }
        else if (index.indexOf("OK") > -1) {
            // 取冒号后到OK之前的内容
            String tempIndex = index.split(":")[1].trim();
            // Worked case: "+CMGW: 20 OK" trims to "20 OK", and OK sits at 3, so the result is "20
            // " with its trailing space kept.
            smsIndex = tempIndex.substring(0, tempIndex.indexOf("OK"));
        }
        return smsIndex;
    }

    /**
     * 描述：手机内存刷新短信列表 输入：Vector sms, String smsIndex, String number, String
     * smsContent
     */
    public static void refreshSmsTableDevice(Vector sms, String smsIndex, String number,
            String smsContent) {

        CommonMethodBySMS.getCommonMethodBySMS();
        String index = getSmsIndex(smsIndex);
        // Row layout by position: number, content, sms[2], a new Long transaction ID, the constant
        // "name", the trimmed index, and sms[6]. The box code is appended below as the eighth
        // field. The sms vector must have at least eight elements, because index 7 is also read.
        ArrayList addSmsList = new ArrayList();
        String boxType = "";

        // [0] 电话号码
        // [1] 短信内容
        // [2] 创建时间
        // [3] transactionID 事务ID 唯一标示
        // [4] 别名
        // [5] 短信Index
        // [6] 短信类型
        // [7] 短信所在盒子
        addSmsList.add(number);// SMS Number
        addSmsList.add(smsContent);
        addSmsList.add(sms.get(2));
        addSmsList.add(Long.valueOf(Tools.getTransactionID()));
        addSmsList.add("name");
        addSmsList.add(index);
        addSmsList.add(sms.get(6));

        // 判断是收取还是发送的
        if (sms.get(7).equals("3") || "6".equals(PublicConfig.simMenuListValue)
                || "3".equals(PublicConfig.simMenuListValue)
                || "8".equals(PublicConfig.simMenuListValue)) // 3:已发送
        {
            boxType = "3";
        }

        if ("3".equals(boxType))// 已发送
        {
            addSmsList.add("6");
            // Sent rows carry code "6" and go to NetworkThread.cdmaMsgList. All other rows carry
            // "7" and go to DeviceShortMessageImplByCDMA.outBoxList. Both are shared static lists.
            NetworkThread.cdmaMsgList.add(addSmsList);
        }
        else
        {
            addSmsList.add("7");
            DeviceShortMessageImplByCDMA.outBoxList.add(addSmsList);
        }

    }

    /**
     * 描述：运营商内存刷新短信列表 输入：Vector sms, String smsIndex, String number, String
     * smsContent
     */
    public static void refreshSmsTableSim(Vector sms, String smsIndex, String number,
            String smsContent) {

        // The singleton instance owns the two target lists used below, so rows added here are seen
        // by every caller of getCommonMethodBySMS.
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        String index = getSmsIndex(smsIndex);
        System.err.println("index=" + index);
        ArrayList addSmsList = new ArrayList();

        System.err.println("smsV=" + sms);

        addSmsList.add(number);// SMS Number
        addSmsList.add(smsContent);
        addSmsList.add(sms.get(2));
        addSmsList.add(Long.valueOf(Tools.getTransactionID()));
        addSmsList.add("name");
        addSmsList.add(index);
        System.err.println("sms.get(6)=" + sms.get(6));
        addSmsList.add(sms.get(6));

        // 判断是收取还是发送的
        String boxType = "";
        if (sms.get(7).equals("3") || "6".equals(PublicConfig.simMenuListValue)
                || "3".equals(PublicConfig.simMenuListValue)
                || "8".equals(PublicConfig.simMenuListValue)) // 3:已发送
        {
            boxType = "3";
        }

        // Uses the same sent rule as the device variant, but with different targets. Sent rows get
        // code "6" in readSMSList, and the others get "5" in sendSMSList.
        if ("3".equals(boxType))// 已发送
        {
            addSmsList.add("6");
            commonMethodBySMS.readSMSList.add(addSmsList);
        }
        else
        {
            addSmsList.add("5");
            commonMethodBySMS.sendSMSList.add(addSmsList);
        }

    }

    /**
     * 描述：测试用的
     */
    public String[] test(String sms) {
        String[] args = { "", "" };
        try
        {

            String currentSm = "";
            String maxSm = "";
            String numberSm = "";

            // Parses the given string the same way as smsMeMax, without sending anything. A parse
            // failure is caught and printed, and { "", "" } is returned, because both fields are
            // assigned only after both splits succeed.
            String atReceive = sms;
            System.err.println("atReceive=" + atReceive);

            numberSm = atReceive.split(":")[1];

            currentSm = numberSm.split(",")[0];

            maxSm = numberSm.split(",")[1];

            args[0] = currentSm.trim();
            args[1] = maxSm.trim();
            System.err.println("currentSm=" + currentSm);
            System.err.println("maxSm=" + maxSm);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return args;

    }

    /**
     * 描述：主函数入口 输入：args
     */
    public static void main(String[] args) {
        // Prints "20 ", as traced in getSmsIndex.
        System.err.println(new SmsMaxValue().getSmsIndex("+CMGW: 20 OK"));
    }

}
