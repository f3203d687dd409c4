package com.huawei.mobilePartner.data.comm.service;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import java.util.HashMap;

/**
 * Sends AT commands through MutiDeviceService.getCurrentServer() and turns each reply into a
 * display string by removing line breaks, the command echo, the reply prefix, OK and quotes.
 */
public class NetCommService extends AbstractNetCommService
{
    /**
     * This is set only by queryDoctorDeviceNoSimByCDMA, and queryMEIDByCDMA reads it outside its
     * try block. It must therefore be set before queryMEIDByCDMA runs, or that call throws a
     * NullPointerException to its caller.
     */
    LanguageBean lb = null;
    
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    
    /**
     * Reads the MEID with AT^MEID and strips the echo, prefix, OK, quotes and line breaks. It
     * returns the unknown text when there is no reply or stripping yields null, and "" on an
     * exception.
     */
    public String queryMEIDByCDMA()
    {
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        CommServer server = null;
        String receiveContext = null;
        // lb has to be set already. This line is outside the try, so a null lb throws to the
        // caller instead of returning "".
        String receStr = lb.getUnknown();
        
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        
        String ATStr = null;
        String ATStr1 = null;
        
        try
        {
            server = MutiDeviceService.getCurrentServer();
            
            ATStr = "AT^MEID\r";
            ATStr1 = "AT^MEDI";
            outMsg.setContent(ATStr);
            // A null reply means nothing came back for the command, and the unknown text is
            // returned.
            inMsg = server.send(outMsg, 30);
            
            if (inMsg == null)
            {
                log.fatal(" function[queryMEIDByCDMA] "
                    + " failure:  AT delay " + ATStr1 + " Object return is null");
                
                return receStr;
            }
            
            receiveContext = inMsg.getContent();
            
            String stp[] = new String[6];
            String rels[] = new String[6];
            
            stp[0] = "\n";
            stp[1] = "\r";
            stp[2] = "AT^MEID";
            stp[3] = "^MEID:";
            stp[4] = "OK";
            stp[5] = "\"";
            
            rels[0] = "";
            rels[1] = "";
            rels[2] = "";
            rels[3] = "";
            rels[4] = "";
            rels[5] = "";
            // All six markers are replaced with "", so only the MEID value itself should remain.
            receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
            
            if (receiveContext == null)
            {
                return receStr;
            }
            
            return receiveContext;
        }
        catch (Exception e)
        {
            return "";
        }
        
    }
    
    /**
     * Runs a fixed sequence of AT queries on the current server and returns display values by key.
     * A query with no reply stores the unknown text for its key, and the sequence moves on to the
     * next query.
     */
    public HashMap queryDoctorDeviceNoSimByCDMA(HashMap map)
        throws Exception
    {
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        CommServer server = null;
        String receiveContext = null;
        // This unknown text is the fallback stored for every query that gets no reply.
        String receStr = lb.getUnknown();
        
        // The parameter is replaced by a fresh map, so the caller's map is never written. Only the
        // returned map holds the results.
        map = new HashMap();
        HashMap filtermap = new HashMap();
        
        String ATStr = null;
        String ATStr1 = null;
        
        String[] replaceStrs = new String[8];
        // These error markers go to getFilterStr together with each command's own message list.
        // The same array is reused for every query.
        replaceStrs[0] = "+CME ERROR: 11";
        replaceStrs[1] = "sim pin required";
        replaceStrs[2] = "puk";
        replaceStrs[3] = "+CME ERROR: 12";
        replaceStrs[4] = "COMMAND NOT SUPPORT";
        replaceStrs[5] = "error";
        replaceStrs[6] = "SIM failure";
        replaceStrs[7] = "+cme error: 13";
        
        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************getAPN************server==null***************************************");
                // With no current server this returns null, while the catch below returns a map of
                // unknowns, so callers have to handle both results.
                return null;
            }
        }
        catch (Exception ex)
        {
            // If getCurrentServer throws, every display key is filled with the unknown text and
            // API is fixed at "V100".
            receiveContext = lb.getUnknown();
            
            map.put("simInfoCount", receiveContext);
            map.put("simManCount", receiveContext);
            map.put("IMEI", receiveContext);
            map.put("API", "V100");
            map.put("IMSI", receiveContext);
            map.put("firmwareVer", receiveContext);
            map.put("hardwareVer", receiveContext);
            map.put("SN", receiveContext);
            map.put("DEVTYPE", receiveContext);
            
            return map;
        }
        
        try
        {
            synchronized (map)
            {
                // 获取API版本
                map.put("API", "V100");
                
                // 获取设备驱动版本(AT+CGMR)
                receiveContext = null;
                // Every query reuses the same outMsg, so its content is set again before each
                // send.
                ATStr = "AT+CGMR\r";
                ATStr1 = "AT+CGMR";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: " + " AT delay " + ATStr1
                        + " Object return is null");
                    map.put("firmwareVer", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+CGMR";
                    stp[3] = "+CGMR:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    map.put("firmwareVer", receiveContext);
                }
                
                // 获得硬件版本(AT^HWVER)
                receiveContext = null;
                ATStr = "AT^HWVER\r";
                ATStr1 = "AT^HWVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("hardwareVer", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext, "^HWVER:");
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT^HWVER";
                    stp[3] = "^HWVER:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT^HWVER: sim puk required";
                    replace[3] = "AT^HWVER: sim puk required";
                    replace[4] = "AT^HWVER:COMMAND NOT SUPPORT";
                    replace[5] = "AT^HWVER at return error";
                    replace[6] = "AT^HWVER: SIM failure";
                    replace[7] = "AT^HWVER:SIM failure";
                    // An empty result means the reply itself is taken as the value, upper-cased
                    // here. Otherwise the "receiveContext" entry of the result is stored instead.
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("hardwareVer", receiveContext.toUpperCase());
                    }
                    else
                    {
                        map.put("hardwareVer", filtermap.get("receiveContext"));
                    }
                }
                
                // 设备类型(AT+CGMM)
                receiveContext = null;
                ATStr = "AT+CGMM\r";
                ATStr1 = "AT+CGMM";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("DEVTYPE", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+CGMM";
                    stp[3] = "+CGMM:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT+CGMM: sim puk required";
                    replace[3] = "AT+CGMM: sim puk required";
                    replace[4] = "AT+CGMM:COMMAND NOT SUPPORT";
                    replace[5] = "AT+CGMM:at return error";
                    replace[6] = "AT+CGMM:SIM failure";
                    replace[7] = "AT+CGMM:SIM failure";
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("DEVTYPE", receiveContext.toUpperCase());
                        // PublicConfig.deviceType is updated only when the reply is accepted. An
                        // error or a missing reply keeps the earlier value.
                        PublicConfig.deviceType = receiveContext.toUpperCase();
                    }
                    else
                    {
                        map.put("DEVTYPE", filtermap.get("receiveContext"));
                    }
                }
                
                // SIM卡IMSI
                receiveContext = null;
                ATStr = "AT+CIMI\r";
                ATStr1 = "AT+CIMI";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("IMSI", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+CIMI";
                    stp[3] = "+CIMI:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    map.put("IMSI", receiveContext);
                    // This reply does not go through getFilterStr. Whatever remains after
                    // stripping is stored both in the map and in ConfigInterface.imsiString.
                    ConfigInterface.imsiString = receiveContext;
                }
                
                // SMS
                ATStr = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
                ATStr1 = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    map.put("deviceSmsCount", receStr);
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: " + "AT delay " + ATStr1
                        + " Object return is null");
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] replace = new String[5];
                    
                    replace[0] = "\n";
                    replace[1] = "\r";
                    replace[2] = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
                    replace[3] = "+CPMS:";
                    replace[4] = "OK";
                    
                    String[] replaceForm = new String[5];
                    replaceForm[0] = "";
                    replaceForm[1] = "";
                    replaceForm[2] = "";
                    replaceForm[3] = "";
                    replaceForm[4] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, replace, replaceForm);
                    String[] replace1 = new String[8];
                    replace1[0] = "sim pin required";
                    replace1[1] = "sim pin required";
                    replace1[2] = "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required";
                    replace1[3] = "AT+CPMS=\"ME\",\"ME\",\"ME\": sim puk required";
                    replace1[4] = "AT+CPMS:COMMAND NOT SUPPORT";
                    replace1[5] = "AT+CPMS=\"ME\",\"ME\",\"ME\":at return error";
                    replace1[6] = "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure";
                    replace1[7] = "AT+CPMS=\"ME\",\"ME\",\"ME\":SIM failure";
                    filtermap = getFilterStr(replace1, receiveContext, replaceStrs, lb);
                    // A reply recognised as an error returns at once, with both counts set to the
                    // filtered text. Contacts, voltage, PRL, ESN and the SIM and SN keys are then
                    // never queried or filled in.
                    if (!filtermap.isEmpty())
                    {
                        map.put("deviceSmsCount", filtermap.get("receiveContext"));
                        map.put("deviceManCount", filtermap.get("receiveContext"));
                        return map;
                    }
                    
                    // After stripping, the reply is a comma list, and its first two fields become
                    // the count. For example, "3,50,..." gives "3/50" for an LTR layout and "50/3"
                    // for any other layout. A reply with fewer than two fields throws, and the
                    // outer catch returns the map as filled so far.
                    arr = TextUtil.split(receiveContext, ",");
                    if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                    {
                        map.put("deviceSmsCount", arr[0] + "/" + arr[1]);
                    }
                    else
                    {
                        map.put("deviceSmsCount", arr[1] + "/" + arr[0]);
                    }
                    // The first field goes to PublicConfig.deviceNumber whatever the layout.
                    PublicConfig.deviceNumber = arr[0];
                }
                
                // 实际联系人 最大联系人
                receiveContext = null;
                // Contacts are read from the device only while deviceaccessMaxSize is "0". Any
                // other value uses the cached PublicConfig sizes, written as "used/max".
                if ("0".equals(PublicConfig.deviceaccessMaxSize))
                {
                    // The phone store is selected first. No reply, or a reply containing ERROR,
                    // leaves the count unknown and skips the AT+CPBS? query.
                    ATStr = "AT+CPBS=\"ME\"\r";
                    ATStr1 = "AT+CPBS=\"ME\"\r";
                    outMsg.setContent(ATStr);
                    inMsg = server.send(outMsg, 30);
                    
                    if (inMsg == null)
                    {
                        log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                            + " Object return is null");
                        // 实际联系人
                        map.put("deviceManCount", receStr);
                    }
                    else if (TextUtil.checkContainStr(inMsg.getContent(), "ERROR"))
                    {
                        log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT ERROR " + ATStr1);
                        // 实际联系人
                        map.put("deviceManCount", receStr);
                    }
                    else
                    {
                        ATStr = "AT+CPBS?\r";
                        ATStr1 = "AT+CPBS?";
                        outMsg.setContent(ATStr);
                        inMsg = server.send(outMsg, 30);
                        
                        if (inMsg == null)
                        {
                            log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                                + " Object return is null");
                            // 实际联系人
                            map.put("deviceManCount", receStr);
                        }
                        else
                        {
                            receiveContext = inMsg.getContent();
                            
                            String[] replace = new String[5];
                            
                            replace[0] = "\n";
                            replace[1] = "\r";
                            replace[2] = "AT+CPBS?";
                            replace[3] = "+CPBS:";
                            replace[4] = "OK";
                            
                            String[] replaceForm = new String[5];
                            replaceForm[0] = "";
                            replaceForm[1] = "";
                            replaceForm[2] = "";
                            replaceForm[3] = "";
                            replaceForm[4] = "";
                            
                            receiveContext = TextUtil.replaceStr(receiveContext, replace, replaceForm);
                            
                            // The AT+CPBS? reply is storage,used,total, so field 0 is the store
                            // name. For example, "ME",12,500 gives "12/500" for LTR and "500/12"
                            // otherwise.
                            arr = TextUtil.split(receiveContext, ",");
                            if (("LTR").equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                            {
                                // 实际联系人
                                map.put("deviceManCount", arr[1] + "/" + arr[2]);
                            }
                            else
                            {
                                // 实际联系人
                                map.put("deviceManCount", arr[2] + "/" + arr[1]);
                            }
                        }
                    }
                }
                else
                {
                    map.put("deviceManCount", PublicConfig.deviceuserAccessSize + "/"
                        + PublicConfig.deviceaccessMaxSize);
                }
                
                // 设备电压(AT^VOLT?)
                receiveContext = null;
                ATStr = "AT^VOLT?\r";
                ATStr1 = "AT+VOLT";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("voltage", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] stp = new String[6];
                    String[] rels = new String[6];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+VOLT";
                    stp[3] = "+VOLT:";
                    stp[4] = "OK";
                    stp[5] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT+VOLT: sim puk required";
                    replace[3] = "AT+VOLT: sim puk required";
                    replace[4] = "AT+VOLT:COMMAND NOT SUPPORT";
                    replace[5] = "AT+VOLT:at return error";
                    replace[6] = "AT+VOLT:SIM failure";
                    replace[7] = "AT+VOLT:SIM failure";
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("voltage", receiveContext);
                    }
                    else
                    {
                        map.put("voltage", filtermap.get("receiveContext"));
                    }
                }
                
                // 获得PRL版本(AT^PRLVER??)
                receiveContext = null;
                ATStr = "AT^PRLVER??\r";
                ATStr1 = "AT+PRLVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("PRL", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    // The strip list covers both the "+" and the "^" forms of the command and
                    // prefix, because the command is sent as AT^PRLVER??.
                    String[] stp = new String[8];
                    String[] rels = new String[8];
                    
                    stp[0] = "\n";
                    stp[1] = "\r";
                    stp[2] = "AT+PRLVER";
                    stp[3] = "+PRLVER:";
                    stp[4] = "AT^PRLVER";
                    stp[5] = "^PRLVER:";
                    stp[6] = "OK";
                    stp[7] = "\"";
                    
                    rels[0] = "";
                    rels[1] = "";
                    rels[2] = "";
                    rels[3] = "";
                    rels[4] = "";
                    rels[5] = "";
                    rels[6] = "";
                    rels[7] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, stp, rels);
                    String[] replace = new String[8];
                    replace[0] = "sim pin required";
                    replace[1] = "sim pin required";
                    replace[2] = "AT+PRLVER: sim puk required";
                    replace[3] = "AT+PRLVER: sim puk required";
                    replace[4] = "AT+PRLVER:COMMAND NOT SUPPORT";
                    replace[5] = "AT+PRLVER:at return error";
                    replace[6] = "AT+PRLVER:SIM failure";
                    replace[7] = "AT+PRLVER:SIM failure";
                    filtermap = getFilterStr(replace, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("PRL", receiveContext);
                    }
                    else
                    {
                        map.put("PRL", filtermap.get("receiveContext"));
                    }
                }
                
                // ESN
                receiveContext = null;
                ATStr = "AT^GSN?\r";
                ATStr1 = "AT+GSN";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                
                if (inMsg == null)
                {
                    log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  " + "AT delay " + ATStr1
                        + " Object return is null");
                    map.put("IMEI", receStr);
                }
                else
                {
                    receiveContext = inMsg.getContent();
                    
                    String[] replace = new String[6];
                    
                    replace[0] = "\n";
                    replace[1] = "\r";
                    replace[2] = "AT+GSN";
                    replace[3] = "+GSN:";
                    replace[4] = "OK";
                    replace[5] = "\"";
                    String[] replaceForm = new String[6];
                    replaceForm[0] = "";
                    replaceForm[1] = "";
                    replaceForm[2] = "";
                    replaceForm[3] = "";
                    replaceForm[4] = "";
                    replaceForm[5] = "";
                    receiveContext = TextUtil.replaceStr(receiveContext, replace, replaceForm);
                    String[] replace1 = new String[8];
                    replace1[0] = "sim pin required";
                    replace1[1] = "sim pin required";
                    replace1[2] = "AT+GSN: sim puk required";
                    replace1[3] = "AT+GSN: sim puk required";
                    replace1[4] = "AT+GSN:COMMAND NOT SUPPORT";
                    replace1[5] = "AT+GSN:at return error";
                    replace1[6] = "AT+GSN:SIM failure";
                    replace1[7] = "AT+GSN:SIM failure";
                    
                    filtermap = getFilterStr(replace1, receiveContext, replaceStrs, lb);
                    if (filtermap.isEmpty())
                    {
                        map.put("ESN", receiveContext);
                        // Only an ESN starting with "80" sets showMEDI to "1" and adds the MEID
                        // under "MEDI". The MEID query relies on lb, which is set at the top of
                        // this method.
                        if (receiveContext.startsWith("80"))
                        {
                            PublicConfig.showMEDI = "1";
                            String MEDI = queryMEIDByCDMA();
                            map.put("MEDI", MEDI);
                        }
                    }
                    else
                    {
                        map.put("ESN", filtermap.get("receiveContext"));
                    }
                }
                
                // SIM and SN details are not available without a SIM
                receiveContext = lb.getUnknown();
                
                // This is reached only when no early return or exception came before. It always
                // clears IS_SHOW_SIM_CDMA and marks the SIM and SN keys unknown.
                PublicConfig.IS_SHOW_SIM_CDMA = "0";
                map.put("simInfoCount", receiveContext);
                map.put("simManCount", receiveContext);
                map.put("SN", receiveContext);
            }
        }
        catch (Exception e)
        {
            // Any exception, including a split with too few fields, stops the remaining queries.
            // The map is returned with whatever keys were already set, and nothing in it marks the
            // failure.
            log.info("queryNetDiagnosisInfo error: " + e.toString());
        }
        
        return map;
    }
    
    public String getAPN(String apn)
    {
        CommServer server = null;
        String receiveContext = "";
        String intCDMARSSI = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        
        try
        {
            log.info("start the method getCurrentCSQ from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************getAPN************server==null***************************************");
            }
            
            // Defines PDP context 1 with type "ip" and the given APN. The APN text is inserted
            // between quotes as is.
            at = "AT+CGDCONT=1,\"ip\",\"" + apn + "\"" + "\r";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            
            // The echo is looked for anywhere in the reply, but it is always cut from the start by
            // its length. With apn "x" the echo AT+CGDCONT=1,"ip","x" is 21 characters long, so
            // the first 21 characters are dropped.
            String temp = "AT+CGDCONT=1,\"ip\",\"" + apn + "\"";
            if (receiveContext.indexOf(temp) > -1)
            {
                receiveContext = receiveContext.substring(temp.length());
            }
            
        }
        catch (Exception e)
        {
            log.info(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        // Returns the reply with the echo removed, or "" when sending or reading fails.
        return receiveContext;
    }
    
    public String getcloseAt()
    {
        CommServer server = null;
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        
        try
        {
            log.info("start the method getCurrentCSQ from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************getcloseAt************server==null***************************************");
            }
            
            // Sends AT+CFUN=0 and returns the raw reply, or "" when sending or reading fails.
            at = "AT+CFUN=0" + "\r";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        }
        catch (Exception e)
        {
            log.error(e.toString());
        }
        log.info("end the method getCurrentCSQ from NetCommService");
        return receiveContext;
        
    }
    
    public void getCGACT()
    {
        CommServer server = null;
        String receiveContext = "";
        String intCDMARSSI = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at = "";
        
        try
        {
            log.info("start the method getCGACT from NetCommService");
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.info("*********************************getAPN************server==null***************************************");
                // With no current server nothing is sent.
                return;
            }
            
            // The reply to AT+CGACT=0 is read but neither returned nor checked, and a failure is
            // only logged.
            at = "AT+CGACT=0" + "\r";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        }
        catch (Exception e)
        {
            log.info("getCGACT Exception.");
        }
        log.info("start the method getCGACT from NetCommService");
    }
    
    /**
     * These hold the latest values written by reportFlowSpeedInfo, and each one starts at 0.
     */
    public static long repUploadSpeed = 0;
    public static long repDownSpeed = 0;
    public static long repLastTime = 0;
    public static long repDSUploadFlow = 0;
    public static long repDSDownFlow = 0;
    
    /**
     * Parses a flow report into the static rep fields. It never throws, because every exception is
     * swallowed.
     */
    public static void reportFlowSpeedInfo(String receiveContext)
    {
        String[] arr = null;
        try
        {
            // The report prefix is removed before splitting, so field 0 is the first value.
            receiveContext = TextUtil.replaceStr(receiveContext, "^DSFLOWRPT:", "");
            
            arr = TextUtil.split(receiveContext, ",");
            
            // While ScheduledTask.i is 0, the report is ignored and every field is reset from "0".
            if (ScheduledTask.i == 0)
            {
                repLastTime = TextUtil.stringFormat("0", 16);
                repUploadSpeed = TextUtil.stringFormat("0", 16);
                repDownSpeed = TextUtil.stringFormat("0", 16);
                repDSUploadFlow = TextUtil.stringFormat("0", 16);
                repDSDownFlow = TextUtil.stringFormat("0", 16);
            }
            else
            {
                // Otherwise the first five fields are taken in order: last time, upload speed,
                // down speed, upload flow and download flow. They are assigned one at a time, so a
                // short or unparsable report keeps the fields already set and leaves the rest from
                // the previous report.
                repLastTime = TextUtil.stringFormat(arr[0].trim(), 16);
                repUploadSpeed = TextUtil.stringFormat(arr[1].trim(), 16);
                repDownSpeed = TextUtil.stringFormat(arr[2].trim(), 16);
                repDSUploadFlow = TextUtil.stringFormat(arr[3].trim(), 16);
                repDSDownFlow = TextUtil.stringFormat(arr[4].trim(), 16);
            }
        }
        catch (Exception e)
        {
        }
    }
    
}
