package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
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
import java.util.ArrayList;

/**
 * Builds AT commands for the current modem connection and turns the text replies into PublicConfig
 * status values or extracted strings. Every command is the AT text followed by '\r', the character
 * parsed from hex "1a" and 'z'.
 */
public class NetCommService extends AbstractNetCommService
{
    /**
     * Set on each getMSISDN call and used only for the text returned when the number is unknown.
     */
    LanguageBean lb = null;
    
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    /**
     * [检查PUK状态]
     * <p>
     * [读取PUK状态]
     * 
     * @param currentServer
     * @return PUK状态码
     */
    
    public String checkReturnNullPukState(CommServer currentServer)
    {
        String bolSend = null;
        String at = null;
        String nameKey = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage state = null;
        IncomingMessage receive = null;
        
        try
        {
            state = new OutgoingMessage();
            nameKey = "checkReturnNullPukState";
            log.info("***********************************************checkReturnNullPukState***************************************************************************");
            receiveContext = null;
            at = "AT^CPIN?";
            String nameKey1 = at;
            at = at + '\r' + (char) Integer.parseInt("1a", 16) + 'z';
            state.setContent(at);
            // 调用通信接口
            receive = currentServer.send(state, 60);
            // check if the AT int value is returned
            if (receive == null)
            {
                
                log.fatal(" function[" + nameKey + "]  failure: AT delay " + nameKey1
                        + " Object return is null");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            receiveContext = receive.getContent();
            // Every match below is tried on both the raw reply and a copy with all spaces removed,
            // so "^CPIN: READY" and "^CPIN:READY" both count.
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if ((TextUtil.checkContainStr(receiveContext,
                    "^CPIN: READY"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "^CPIN:READY")))
            {
                log.warn("============effciey   sucess=============");
                // READY is checked first, so a reply that also carries an error code still counts
                // as success.
                bolSend = PublicConfig.pukEfficacySuccess;
            }
            else if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "^CPIN: SIM PUK"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:12"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "^CPIN:SIMPUK"))) // +CME check: SIM PUK required
            {
                log.warn("+CME ERROR: SIM PUK required");
                String[] oldPsw = new String[] { "\n", "\r", "^CPIN:",
                        "SIMPUK", "OK", "\"" };
                String[] newPsw = new String[] { "", "", "", "", "", "" };
                receiveContextNoSpace = TextUtil.getBetweenString1(receiveContextNoSpace,
                        "^CPIN:SIMPUK,");
                receiveContextNoSpace = TextUtil.replaceStr(receiveContextNoSpace,
                        oldPsw,
                        newPsw);
                String times = "";
                String pukcount = "";
                if (!Tools.isEmpty(receiveContextNoSpace))
                {
                    times = receiveContextNoSpace.split(",")[0];
                }
                pukcount = Tools.checkNull(PublicConfig.initpuktimes);
                // The remaining-attempt count is the first comma-separated field left after the
                // "^CPIN:SIMPUK," prefix and the line breaks, quotes and "OK" are stripped; for a
                // remainder of "9,3" it is "9". A count that differs from
                // PublicConfig.initpuktimes yields pukInputError, an unchanged count yields
                // failure.
                if (!pukcount.equals(times)) // remaining attempts differ from the initial count
                {
                    bolSend = PublicConfig.pukInputError;
                }
                else
                // remaining attempts unchanged
                {
                    bolSend = PublicConfig.failure;
                }
            }
            else if ((TextUtil.checkContainStr(receiveContext,
                    "+CME ERROR: 13"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: SIM failure"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:13"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:SIMfailure"))) // +CME check: SIM failure
            {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;
            }
            else if ((TextUtil.checkContainStr(receiveContext,
                    "+CME ERROR: 14"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: SIM busy"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:14"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:SIMbusy"))) // +CME check: SIM busy
            {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.failure;
            }
            else if ((TextUtil.checkContainStr(receiveContext,
                    "+CME ERROR: 15"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: SIM wrong"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:15"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:SIMwrong"))) // +CME check: SIM wrong
            {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.failure;
            }
            else
            {
                // An unmatched response leaves bolSend null, so the caller gets null rather than
                // failure.
                log.error("***************************checkReturnNullPukState not match*******bolSend="
                        + bolSend + "**************");
            }
        }
        catch (Exception ex)
        {
            log.error("***************************checkReturnNullPukState error***********bolSend="
                    + bolSend + "**********=: " + ex.toString());
            // Any exception while sending or parsing is reported as failure.
            bolSend = PublicConfig.failure;
        }
        return bolSend;
    }
    
    /***
     * 读取SIM报告内容
     * 
     * @param index
     * @return 报告内容，出错时为空字符串
     */
    
    public String readReportSimInfo(int index)
    {
        
        try
        {
            log.info("start the method readReportSimInfo from NetCommService");
            CommServer currentServer = MutiDeviceService.getCurrentServer();
            if (currentServer == null)
            {
                log.error("*********************************readReportSimInfo************server==null***************************************");
            }
            String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
            OutgoingMessage state = null;
            IncomingMessage receive = null;
            String receiveContext = null;
            String nameKey = null;
            receiveContext = "";
            // CDMA products read the message with AT^HCMGR and a second argument of 1; all other
            // products use AT+CMGR with the index alone.
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
            {
                
                at = "AT^HCMGR=" + index
                        + ",1\r";
                
                state = new OutgoingMessage();
                state.setContent(at + (char) Integer.parseInt("1a", 16) + 'z');
                receive = currentServer.send(state,
                        30);
                receiveContext = receive.getContent();
                
                log.error("**********************readReportSimInfo**********index="
                        + index + "   receiveContext=" + receiveContext);
                Tools.logToControl(
                        "err",
                        "**********************readReportSimInfo**********index="
                                + index + "   receiveContext="
                                + receiveContext);
                nameKey = "^HCMGR:";
                // 截取响应头之后、OK之前的内容
                receiveContext = receiveContext.substring(receiveContext.indexOf(nameKey)
                        + nameKey.length());
                
                nameKey = "OK";
                receiveContext = receiveContext.substring(0,
                        receiveContext.indexOf(nameKey))
                        .trim();
            }
            else
            {
                
                at = "AT+CMGR=" + index + "\r";
                state = new OutgoingMessage();
                state.setContent(at + (char) Integer.parseInt("1a", 16) + 'z');
                receive = currentServer.send(state,
                        30);
                receiveContext = receive.getContent();
                
                log.error("**********************readReportSimInfo**********index="
                        + index + "   receiveContext=" + receiveContext);
                Tools.logToControl(
                        "err",
                        "**********************readReportSimInfo**********index="
                                + index + "   receiveContext="
                                + receiveContext);
                nameKey = "+CMGR:";
                // 截取响应头之后、OK之前的内容
                receiveContext = receiveContext.substring(receiveContext.indexOf(nameKey)
                        + nameKey.length());
                
                nameKey = "OK";
                receiveContext = receiveContext.substring(0,
                        receiveContext.indexOf(nameKey))
                        .trim();
            }
            log.error("end the method readReportSimInfo from NetCommService");
            return receiveContext;
        }
        catch (Exception ex)
        {
            log.error("readReportSimInfo" + "=[AT]-index=" + index + " -error:"
                    + ex.toString());
            // Any exception, including a null reply from send, ends in an empty string, never
            // null.
            return "";
        }
    }
    
    /**
     * 获取本机号码 即：AT+CNUM调用
     * 
     * @param currentServer
     * @return 本机号码，获取失败时为未知文本
     */
    
    public String getMSISDN(CommServer currentServer)
    {
        // The language bean is loaded on each call so the unknown text follows the current
        // language.
        lb = CustomizeInit.getLanguageBean();
        String nameKey = null;
        OutgoingMessage state = null;
        IncomingMessage receive = null;
        String receiveContext = null;
        String at = null;
        String bolSend = "";
        ArrayList<String> list = null;
        String[] arrstr = null;
        
        try
        {
            // The currentServer argument is replaced by the current server from MutiDeviceService
            // before use.
            currentServer = MutiDeviceService.getCurrentServer();
            if (currentServer == null)
            {
                log.error("*********************************getMSISDN************server==null***************************************");
                return lb.getUnknown();
            }
            nameKey = "getMSISDN";
            at = "AT+CNUM";
            at = at + '\r' + (char) Integer.parseInt("1a", 16) + 'z';
            state = new OutgoingMessage();
            state.setContent(at);
            receive = currentServer.send(state, 30);
            String nameKey1 = "AT+CNUM";
            // check if the AT int value is returned
            if (receive == null)
            {
                
                log.fatal(" function[" + nameKey + "]  failure: AT delay "
                        + nameKey1 + " Object return is null");
                return lb.getUnknown();
            }
            receiveContext = receive.getContent();
            log.info("==function[" + nameKey + "]--receiveContext="
                    + receiveContext);
            // Line breaks, spaces and quotes are removed before splitting; a record such as
            // "+CNUM: "","+8613800000000",145" becomes "+CNUM:,+8613800000000,145", where field 1
            // is the number.
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
            
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                log.error("failure: " + receiveContext);
                return lb.getUnknown();
            }
            
            // 每条记录的第二个字段为号码
            arrstr = receiveContext.split("cnum:");
            list = new ArrayList<String>();
            String telhome = null;
            if (null != arrstr && arrstr.length > 0)
            {
                // Index 0 is skipped because it holds the text before the first "cnum:" marker.
                for (int i = 1; i < arrstr.length; i++)
                {
                    Tools.logToControl("err", "arrstr[i]================================="
                            + arrstr[i]);
                    Tools.logToControl("err",
                            "arrstr[i].split()[1]================================"
                                    + arrstr[i].split(",")[1]);
                    // A record without a comma makes split(",")[1] throw, and the catch returns
                    // the unknown text.
                    telhome = Tools.checkNull(arrstr[i].split(",")[1]);
                    list.add(telhome);
                }
            }
            Tools.logToControl("err",
                    "list================================" + list);
            if (null != list && list.size() > 0)
            {
                // The first non-empty number wins; later records are ignored.
                for (int j = 0; j < list.size(); j++)
                {
                    telhome = Tools.checkNull(list.get(j));
                    Tools.logToControl("err",
                            "telhome================================="
                                    + telhome);
                    if (!Tools.isEmpty(telhome))
                    {
                        return telhome;
                    }
                }
            }
            else
            {
                // No records after the marker means no number, so the unknown text is returned.
                return lb.getUnknown();
            }
        }
        catch (Exception ex)
        {
            log.error("***************************getMSISDN error***********=");
            return lb.getUnknown();
        }
        // Reached only when every record had an empty number; the caller then gets "" rather than
        // the unknown text.
        return bolSend;
    }
    
    /***
     * 查询数据连接是否已激活，并更新 PublicConfig.isDSFLOWRPT
     */
    
    public static void checkBandIsLink()
    {
        CommServer currentServer = null;
        String bolSend = null;
        try
        {
            currentServer = MutiDeviceService.getCurrentServer();
            if (currentServer == null)
            {
                log.error("*********************************checkBandIsLink************server==null***************************************");
            }
            String at = "AT+CGACT?";
            String nameKey = "checkBandIsLink";
            at = at + '\r' + (char) Integer.parseInt("1a", 16) + 'z';
            OutgoingMessage state = new OutgoingMessage();
            state.setContent(at);
            IncomingMessage receive = currentServer.send(state,
                    30);
            String nameKey1 = "AT+CGACT?";
            // check if the AT int value is returned
            if (receive == null)
            {
                
                log.fatal(" function[" + nameKey + "]  failure: AT delay "
                        + nameKey1 + " Object return is null");
            }
            String receiveContext = receive.getContent();
            log.info("==function[" + nameKey + "]--receiveContext="
                    + receiveContext);
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
            receiveContext = TextUtil.replaceStr(receiveContext,
                    "ok",
                    "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                // An ERROR reply is treated as no active data connection.
                PublicConfig.isDSFLOWRPT = "0";
                log.error("failure: " + receiveContext);
            }
            else
            {
                // The first three characters after "+CGACT:" hold the context id and its state,
                // for example "1,1".
                String restr = TextUtil.rRight(receiveContext, "+CGACT:");
                // A tail shorter than three characters throws here, and the catch leaves
                // isDSFLOWRPT unchanged.
                restr = restr.substring(0, 3);
                // Only context 1 is examined: "1,0" sets the flag to "0" and "1,1" sets it to "1".
                // Any other value leaves the previous flag in place.
                if (restr.equalsIgnoreCase("1,0"))
                {
                    PublicConfig.isDSFLOWRPT = "0";
                }
                if (restr.equalsIgnoreCase("1,1"))
                {
                    PublicConfig.isDSFLOWRPT = "1";
                }
            }
        }
        catch (Exception e)
        {
            // Exceptions are only logged, so isDSFLOWRPT keeps whatever value it had before the
            // call.
            log.error("srvDisablePin error: " + e.toString());
        }
    }
}
