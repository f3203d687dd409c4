/*
 * Implements IShortMessage for CDMA devices by building AT command strings and sending them
 * through the CommServer that MutiDeviceService reports as current at each call. Sending a message
 * is handed to the shared SmsCommService, while the other methods set or query SMS settings or
 * work on messages in SIM storage. Each command is wrapped in an OutgoingMessage and sent with a
 * wait argument of 30, and its IncomingMessage reply is flattened and checked for "ERROR". A null
 * reply or a thrown exception is logged and turned into that method's fallback: false, "" or "0".
 * The logger and the service reference are the only state kept between calls, and deleteSim and
 * readSimList each select SIM storage before their second command.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.List;

/**
 *
 * CDMA短信 and sim card
 *
 */
public class ShortMessageImplByCDMA implements IShortMessage
{

    /**
     * Shared by all instances; every failure path writes here before returning its fallback value.
     */
    private static LogATConfig log = Log.getATLog(ShortMessageImplByGSM.class);

    /**
     * Taken once when the object is built; only smsGetWMSBear uses it.
     */
    SmsCommService smsCommService = SmsCommService.getInstance();

    /**
     * Accepts any value, null included, and reports success without sending a command.
     */
    public boolean setSmsDomain(String value)
    {
        return true;
    }

    /**
     * 短信发送入口
     * @param smsBean
     * @return 发送是否成功
     */
    public boolean smsGetWMSBear(SmsParametersBean smsBean)
    {
        boolean flag = false;
        
        // The bean goes unchanged to sendMessageByCDMA and its boolean result is returned as is;
        // no AT command is built in this class for sending.
        flag = smsCommService.sendMessageByCDMA(smsBean);
        
        return flag;
    }
    
    /**
     * short message config
     */
    public boolean setSmsCenterTel(HashMap map)
    {
        // Starts true, so a reply that merely lacks "ERROR" counts as success; only a null reply,
        // an "ERROR" reply or an exception turns it false.
        boolean returnflag = true;
        String centerTel = Tools.checkNull(map.get("centerTel"));
        CommServer server = null;
        try
        {
            // Looked up on every call, so the command goes to whichever device is current at that
            // moment, not the one from an earlier call.
            server = MutiDeviceService.getCurrentServer();
            
            // 设置短信中心号码
            String atCommand = "AT+CSCA=\"" + centerTel + "\"\r"
                    + (char) Integer.parseInt("1a", 16) + "z";// AT命令
            // Integer.parseInt("1a", 16) is 26, so the command above ends with "\r", char 26 and a
            // literal "z"; every method here appends this same tail. atDescription is the command
            // without that tail and only appears in log text.
            String atDescription = "AT+CSCA=\"" + centerTel + "\"";// AT说明
            
            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            // Waits for the reply; the same argument 30 is passed by every method in this class.
            IncomingMessage inMsg = server.send(outMsg, 30);

            // A null reply is logged as fatal and ends the method at once with failure.
            if (inMsg == null)
            {
                log.fatal(" function[" + "setSmsCenterTel"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
                return false;
            }

            String receiveContext = inMsg.getContent();
            // Stripping CR and LF keeps the logged reply on one line; the "ERROR" test would match
            // either way.
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                log.error("failure: " + receiveContext);
            }
        }
        catch (Exception e)
        {
            log.error("setSmsCenterTel error: " + e.toString());
            returnflag = false;
        }
        return returnflag;
    }

    public String getSmsCenterTel(HashMap map)
    {
        // Stays null only until the try block assigns it; every exit returns either the parsed
        // number or "".
        String receiveContext = null;
        CommServer server = null;
        
        try
        {
            server = MutiDeviceService.getCurrentServer();

            // 查询短信中心号码
            String atCommand = "AT+CSCA?\r" + (char) Integer.parseInt("1a", 16)
                    + "z";// AT命令
            String atDescription = "AT+CSCA?";// AT说明

            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            IncomingMessage inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "setSmsCenterTel"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
                return "";
            }

            receiveContext = inMsg.getContent();
            // The error test runs on the raw reply, before any stripping, and gives "" rather than
            // a partial number.
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                log.error("failure: " + receiveContext);
                return "";
            }

            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            // After these removals a reply of "\r\n+CSCA: \"+12345\",145\r\n\r\nOK\r\n" becomes
            // "+12345,145OK": prefix, quotes, spaces and line breaks are all gone.
            receiveContext = TextUtil.replaceStr(receiveContext, "+CSCA:", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
            receiveContext = TextUtil.replaceStr(receiveContext, " ", "");

            // Continuing the example, the split gives ["+12345", "145OK"]; the trailing OK sticks
            // to the last field, which is never used.
            String[] arr = receiveContext.split(",");

            // split always yields at least one element, so arr[0] exists even for a reply with no
            // comma.
            receiveContext = Tools.checkNull(arr[0]);
            log.info("==============center TelHome=====" + receiveContext);
        }
        catch (Exception e)
        {
            log.error("setSmsCenterTel error: " + e.toString());
            receiveContext = "";
        }
        return receiveContext;
    }

    public boolean setSmsDisabledDate(HashMap map)
    {
        boolean returnflag = true;
        // The value under key DisabledDate becomes the second AT+CSMP parameter; the first is
        // fixed at 53, the third is left empty and the fourth is 0.
        String DisabledDate = Tools.checkNull(map.get("DisabledDate"));
        CommServer server = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();

            String atCommand = "AT+CSMP=53," + DisabledDate + ",,0\r"
                    + (char) Integer.parseInt("1a", 16) + "z";// AT命令
            String atDescription = "AT+CSMP=53," + DisabledDate + ",,0\"";// AT说明
            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            IncomingMessage inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "setSmsDisabledDate"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
                return false;
            }

            String receiveContext = inMsg.getContent();
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                log.error("failure: " + receiveContext);
            }
        }
        catch (Exception e)
        {
            log.error("setSmsDisabledDate error: " + e.toString());
            returnflag = false;
        }
        return returnflag;
    }

    public boolean setSmsLevel(HashMap map)
    {
        boolean returnflag = true;
        CommServer server = null;
        try
        {
            // Read inside the try, so a failure here is also caught and reported as false.
            String simLever = Tools.checkNull(map.get("simLever"));
            server = MutiDeviceService.getCurrentServer();

            // simLever fills the second AT^HSMSSS parameter; the others are fixed at 1, 6 and 0.
            String atCommand = "AT^HSMSSS=1,"+simLever+",6,0\r"
                    + (char) Integer.parseInt("1a", 16) + "z";// AT命令
            String atDescription = "AT^HSMSSS=1,"+simLever+",6,0";// AT说明
            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            IncomingMessage inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "setSmsLevel"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
                return false;
            }

            String receiveContext = inMsg.getContent();
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                log.error("failure: " + receiveContext);
            }
        }
        catch (Exception e)
        {
            log.error("setSmsLevel error: " + e.toString());
            returnflag = false;
        }
        return returnflag;
    }

    /**
     * The map argument is not read; the command sent is always the fixed AT+CMEE=1.
     */
    public boolean setSmsStateReport(HashMap map)
    {
        boolean returnflag = true;
        CommServer server = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();

            String atCommand = "AT+CMEE=1\r" + (char) Integer.parseInt("1a", 16)
                    + "z";// AT命令
            String atDescription = "AT+CMEE=1";// AT说明
            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            IncomingMessage inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "setSmsStateReport"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
                return false;
            }

            String receiveContext = inMsg.getContent();
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                log.error("failure: " + receiveContext);
            }
        }
        catch (Exception e)
        {
            log.error("setSmsStateReport error: " + e.toString());
            returnflag = false;
        }
        return returnflag;
    }

    public String getSmsStateReport()
    {
        // Returns "" when the reply has no comma, "0" for a null reply or an exception, and
        // otherwise the fourth comma-separated field.
        String dd = "";
        CommServer server = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();

            String atCommand = "AT+CNMI?\r" + (char) Integer.parseInt("1a", 16)
                    + "z";// AT命令
            String atDescription = "AT+CNMI?";// AT说明
            OutgoingMessage outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            IncomingMessage inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "getSmsStateReport"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
                return "0";
            }

            String receiveContext = inMsg.getContent();
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            // Removing OK and the "+CNMI:" prefix leaves the list of values, still led by the
            // space that followed the colon.
            receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "+CNMI:", "");

            if (!Tools.isEmpty(receiveContext)
                    && receiveContext.indexOf(",") > -1)
            {
                // For "+CNMI: 2,1,0,2,0\r\n\r\nOK" the cleaned text is " 2,1,0,2,0", which splits
                // into five fields, and index 3 gives "2". A reply with fewer than four fields
                // throws here, and the catch turns that into "0".
                dd = receiveContext.split(",")[3];
            }
            else
            {
                log.error("getSmsStateReport error: receiveContext="
                        + receiveContext);
            }
        }
        catch (Exception e)
        {
            log.error("getSmsStateReport error: " + e.toString());
            dd = "0";
        }
        return dd;
    }

    /**
     * Deletion takes two commands in order: select SIM storage, then delete at the index, so the
     * index refers to a SIM slot.
     */
    public boolean deleteSim(String index)
    {
        boolean returnflag = true;
        CommServer server = null;
        String atCommand = null;
        String atDescription = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();

            // 首先指定短信存放位置（SIM卡）AT+CPMS="SM","SM","SM"
            atCommand = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            atDescription = "AT+CPMS=\"SM\",\"SM\",\"SM\"";
            outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "deleteSim" + "]  failure: AT delay "
                        + atDescription + " Object return is null");
                return false;
            }

            receiveContext = inMsg.getContent();
            // An error from the storage selection stops the method before any delete is sent.
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                log.error("failure: " + receiveContext);
                return returnflag;
            }

            // delete sim
            atCommand = "AT+CMGD=" + index + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";// AT命令
            // index is concatenated as given, so an empty string yields "AT+CMGD=" with no
            // argument.
            atDescription = "AT+CMGD=" + index;// AT说明
            outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "deleteSim" + "]  failure: AT delay "
                        + atDescription + " Object return is null");
                return false;
            }

            receiveContext = inMsg.getContent();
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                returnflag = false;
                log.error("failure: " + receiveContext);
                return returnflag;
            }
        }
        catch (Exception e)
        {
            log.error("deleteSim error: " + e.toString());
            returnflag = false;
        }
        // Reached only when both commands passed or an exception was caught; the early returns
        // above skip this log line.
        Tools.logToControl("out", "=======删除sim上的短信  index=" + index
                + "      returnflag=" + returnflag);
        return returnflag;
    }

    public HashMap readSim(String index)
    {
        // Returns a new empty map for any index without contacting the device.
        HashMap hm = new HashMap();
        return hm;
    }

    public List readSimList(HashMap map)
    {
        List returnlist = null;

        CommServer server = null;
        String atCommand = null;
        String atDescription = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        try
        {
            // Like deleteSim, this selects SIM storage first, but only the first AT+CPMS parameter
            // is set.
            server = MutiDeviceService.getCurrentServer();

            // 首先指定短信存放位置（SIM卡）AT+CPMS="SM"
            atCommand = "AT+CPMS=\"SM\"\r" + (char) Integer.parseInt("1a", 16)
                    + "z";
            atDescription = "AT+CPMS=\"SM\"";
            outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            inMsg = server.send(outMsg, 30);

            // Unlike the other methods, this branch does not return; control continues to the next
            // statement.
            if (inMsg == null)
            {
                log.fatal(" function[" + "readSimList"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
            }

            // When the reply was null, this call throws and control passes to the catch block, so
            // no listing command is sent.
            receiveContext = inMsg.getContent();
            // An "ERROR" reply to the storage selection is only logged, and the listing is still
            // requested.
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                log.error("failure: " + receiveContext);
            }

            // 读取短信
            String readSimType = Tools.checkNull(map.get("readSimType"));
            // The value under key readSimType, after Tools.checkNull, becomes the AT+CMGL argument
            // unchanged.
            atCommand = "AT+CMGL=" + readSimType + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";// AT命令
            atDescription = "AT+CMGL=" + readSimType;// AT说明
            outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null)
            {
                log.fatal(" function[" + "readSimList"
                        + "]  failure: AT delay " + atDescription
                        + " Object return is null");
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from a null reply above, is logged, and returnlist is
            // returned as it stands.
            log.error("readSimList error: " + e.toString());
        }
        return returnlist;
    }

}
