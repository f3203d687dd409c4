/*
 * Queries modem SMS storage usage with AT+CPMS and turns the reply into a current/maximum pair,
 * and files a just-saved message into in-memory message lists. The instance methods send through
 * the CommServer obtained in the constructor. The static refresh methods take the storage index
 * from the save reply via getSmsIndex and build an entry whose slot 5 holds that index and slot 6
 * the read state, the slots UpdateSmsStateInfo later reads and rewrites. Whether an entry lands in
 * a received or a sent list depends on the source row and the shared
 * PublicConfig.simMenuListValue.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.Vector;

public class SmsMaxValue
{
    /**
     * Stays null if the server lookup in the constructor throws, and then smsMeMax and smsSmMax
     * fail with NullPointerException.
     */
    private CommServer server = null;
    public SmsMaxValue()
    {
        try
        {
            server = MutiDeviceService.getCurrentServer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public String[] smsMeMax()
    {
        String result[] = { "", "" };
        String result1 = ""; //当前
        String result2 = ""; //最大
        String result3 = "";
        String atSend = "";
        String atReceive = "";
        String tempValue1 = "1a";
        char iValue1 = (char)Integer.parseInt(tempValue1, 16);
        // The command ends with a carriage return, then the character with code 0x1A, then a
        // literal z.
        atSend = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r" + iValue1
            + "z";
        OutgoingMessage atTempSend = new OutgoingMessage();
        atTempSend.setContent(atSend);
        IncomingMessage receiveMsg = this.server.send(atTempSend, 30);
        atReceive = receiveMsg.getContent();
        System.err.println("atReceive=" + atReceive);
        // 取+CPMS: 2,30的第一个值,即2
        result3 = atReceive.split(":")[1];
        result1 = result3.split(",")[0];
        //取+CPMS: 2,30的第二个值,即30
        result2 = result3.split(",")[1];
        result[0] = result1.trim();
        result[1] = result2.trim();
        return result;
    }

    /**
     * Same query and parsing as smsMeMax, with SM chosen for all three storage slots.
     */
    public String[] smsSmMax()
    {
        String result[] = { "", "" };
        String result1 = ""; //当前
        String result2 = ""; //最大
        String result3 = "";
        String atSend = "";
        String atReceive = "";
        String tempValue = "1a";
        char iValue = (char)Integer.parseInt(tempValue, 16);
        atSend = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r" + iValue + "z";
        OutgoingMessage atTempSend_sm = new OutgoingMessage();
        atTempSend_sm.setContent(atSend);
        IncomingMessage receiveMsg = this.server.send(atTempSend_sm, 30);
        atReceive = receiveMsg.getContent();
        result3 = atReceive.split(":")[1];
        result1 = result3.split(",")[0];
        //取+CPMS: 2,30的第二个值,即30
        result2 = result3.split(",")[1];
        result[0] = result1.trim();
        result[1] = result2.trim();
        return result;
    }

    /**
     * Returns the trimmed text between the first colon and the next colon or line end of the
     * reply's first CRLF line; "+CMGW: 20\r\nOK" gives "20", and a line with no colon throws
     * ArrayIndexOutOfBoundsException.
     */
    private static String getSmsIndex(String _index)
    {
        String _sms[] = _index.split("\r\n");
        String _sms_index = _sms[0].trim();
        _sms_index = _sms_index.split(":")[1].trim();
        return _sms_index;
    }
    /**
     * 设备保存Sms后更新对应的短信列表
     */
    @SuppressWarnings("unchecked")
    public static void refreshSmsTableDevice(Vector sms, String saveResult,
        String TelNum, String messgeContent)
    {
        CommonMethodBySMS.getCommonMethodBySMS();
        String _tempSmsIndex = getSmsIndex(saveResult);
        long id = -1;
        // Entry layout is number, content, the row's date (sms slot 2), a new transaction id, the
        // text "name", the storage index, the read state (sms slot 6) and a box tag added below,
        // so the sms vector needs at least eight elements.
        ArrayList newSms = new ArrayList();
        String state = "";
        newSms.add(TelNum);
        newSms.add(messgeContent);
        newSms.add(sms.get(2)); //日期
        id = Tools.getTransactionID();
        newSms.add(id);
        newSms.add("name");
        newSms.add(_tempSmsIndex); //Sms index
        newSms.add(sms.get(6)); //可阅读状态
        // An entry is treated as received when the row's slot 7 is "3" or the menu value is "6",
        // "3" or "8"; a row with slot 7 "7" under menu value "8" is still filed as received.
        boolean isReceiver = sms.get(7).equals("3");
        if (isReceiver || ("6".equals(PublicConfig.simMenuListValue))
            || ("3".equals(PublicConfig.simMenuListValue)
                || "8".equals(PublicConfig.simMenuListValue)))
        {
            state = "3";
        }
        // 收件短信加入读取短信列表
        if ("3".equals(state))
        {
            // "6" is the received tag, the value UpdateSmsStateInfo checks in table column 7
            // before marking a row read.
            newSms.add("6");
            NetworkThread.cdmaMsgList.add(newSms);
        }
        // 发件短信加入发件列表
        else
        {
            newSms.add("7");
            DeviceShortMessageImplByCDMA.outBoxList.add(newSms);
        }
    }
    /*
     * 设备为SIM卡
     */
    @SuppressWarnings("unchecked")
    public static void refreshSmsTableSim(Vector sms, String saveResult,
        String TelNum, String messgeContent)
    {
        // Builds the same entry as refreshSmsTableDevice but files it into the shared
        // CommonMethodBySMS lists, with tag "5" instead of "7" for sent messages.
        CommonMethodBySMS method = CommonMethodBySMS.getCommonMethodBySMS();
        String _tempSmsIndex = getSmsIndex(saveResult);
        System.err.println("index=" + _tempSmsIndex);
        long id = -1;
        ArrayList newSms = new ArrayList();
        System.err.println("smsV=" + sms);
        newSms.add(TelNum);
        newSms.add(messgeContent);
        newSms.add(sms.get(2)); //日期
        id = Tools.getTransactionID();
        newSms.add(id);
        newSms.add("name");
        newSms.add(_tempSmsIndex); //Sms index
        System.err.println("sms.get(6)=" + sms.get(6));
        newSms.add(sms.get(6)); //可阅读状态
        String sendOrRead = "";
        boolean isReceiver = sms.get(7).equals("3");
        if (isReceiver || ("6".equals(PublicConfig.simMenuListValue))
            || ("3".equals(PublicConfig.simMenuListValue)
                || "8".equals(PublicConfig.simMenuListValue)))
        {
            sendOrRead = "3";
        }
        // 收件短信加入读取短信列表
        if ("3".equals(sendOrRead))
        {
            newSms.add("6");
            method.readSMSList.add(newSms);
        }
        // 发件短信加入发送短信列表
        else
        {
            newSms.add("5");
            method.sendSMSList.add(newSms);
        }
    }
    /**
     * Parses a reply given by the caller instead of querying the modem; a parse failure is caught
     * and leaves both results empty, since the array is filled only after both values are
     * extracted.
     */
    public String[] test(String atReceive)
    {
        String result[] = { "", "" };
        String result1 = ""; //当前
        String result2 = ""; //最大
        String result3 = "";
        try
        {
            System.err.println("atReceive=" + atReceive);
            result3 = atReceive.split(":")[1];
            result1 = result3.split(",")[0];
            //取+CPMS: 2,30的第二个值,即30
            result2 = result3.split(",")[1];
            result[0] = result1.trim();
            result[1] = result2.trim();
            System.err.println("currentSm=" + result1);
            System.err.println("maxSm=" + result2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return result;
    }
    public static void main(String[] args)
    {
        new SmsMaxValue();
        // The input has no CRLF, so the whole string is the first line and this prints "20 OK".
        System.err.println(SmsMaxValue.getSmsIndex("+CMGW: 20 OK"));
    }
}
