package com.huawei.mobilePartner.data.comm.service;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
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
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import java.util.HashMap;

/**
 * Sends AT commands to the device returned by MutiDeviceService.getCurrentServer and interprets
 * the replies. Each method falls back to a default result (false, an empty string, or simply
 * returning) when there is no server, no reply or an exception.
 */
public class NetCommService extends AbstractNetCommService {
    
    /**
     * Reassigned on every call of queryNoDevicesNetDiagnosisInfo.
     */
    LanguageBean lb = null;
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    
    /* 验证OTKSL */
    public boolean srvVerifyOTKSL(String pszPinCode){  
        
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyOTKSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            // The code goes between quotes as given. The trailing carriage return ends the AT
            // command line.
            String at = "AT^COTKSL=\""+ pszPinCode + "\"" + "\r";
            // the code itself is masked in the log output
            String at1 = "AT^COTKSL=\"******\"";
            System.err.println("========at========" + at1);
            outMsg.setContent(at);

            // A null reply is treated as no answer within the timeout and counts as failure.
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyOTKSL--receiveContext--=" + receiveContext);
                // ERROR is tested before OK, so a reply containing both counts as failure.
                // Matching is by substring anywhere in the reply. A reply with neither token,
                // including an empty one, also fails.
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }

        } catch (Exception e) {
            log.info("srvVerifyOTKSL error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    /* 验证MSL */
    public boolean srvVerifyMSL(String mslCode){  
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();
        
            String at = "AT^CMSL=\""+ mslCode + "\"" + "\r";
            // the code itself is masked in the log output
            String at1 = "AT^CMSL=\"******\"";
            System.err.println("========at========" + at1);
            outMsg.setContent(at);
            
            IncomingMessage inMsg = server.send(outMsg,60);
            
            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyMSL--receiveContext--=" + receiveContext);
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }
        
        } catch (Exception e) {
            log.info("srvVerifyMSL error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    /* 验证MIN */
    public boolean srvVerifyMINMDNSID(String minCode, String mdnCode, String sidCode){  
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            // The MDN goes first and the MIN second, the reverse of the parameter order. Example:
            // min "1", mdn "2", sid "3" give AT^COTKSLACT="2","1","3" followed by a carriage
            // return.
            String at = "AT^COTKSLACT=\"" + mdnCode + "\"" +"," + "\""+ minCode + "\""+","+"\""+sidCode+"\"" + "\r";
            String at1 = "AT^COTKSLACT=\"" + mdnCode + "\"" +"," + "\""+ minCode + "\""+","+"\""+sidCode+"\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyMINMDNSID--receiveContext--=" + receiveContext);
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }



        } catch (Exception e) {
            log.info("srvVerifyMINMDNSID error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    /* 自动激活 */
    public boolean srvAutoActivate(String autoNum){  
        CommServer server = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        boolean bolSend = false;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return bolSend;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+cdv" + autoNum + "\"" + "\r";
            String at1 = "AT+cdv" + autoNum + "\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                // 去除回车&换行
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                Tools.logToControl("err","--=======----srvVerifyMINMDNSID--receiveContext--=" + receiveContext);
                if(TextUtil.checkContainStr(receiveContext, "ERROR")){
                    return bolSend;
                }else if(TextUtil.checkContainStr(receiveContext, "OK")){
                    bolSend = true;
                }else{
                    return bolSend;
                }
            }
        } catch (Exception e) {
            log.info("srvVerifyMINMDNSID error: " + e.toString());
            bolSend = false;
        }
        return bolSend;
    }
    
    
    /**
     * Returns "active" or "notactive". It returns an empty string when there is no server, no
     * reply, no ^OTAACTED: line, or an exception.
     */
    public String checkOTAStatus(){
        CommServer server = null;
        String receiveContext = null;
        String isActive = "";
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return isActive;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT^OTAACTED?"+ "\r";
            String at1 = "AT^OTAACTED?\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return isActive;
            }else {
                receiveContext = inMsg.getContent();
                if(receiveContext.indexOf("^OTAACTED:")>-1){
                    // "^OTAACTED:" is 10 characters, so the offset skips exactly the prefix.
                    // Example: a reply of "^OTAACTED: 1\r\n\r\nOK" becomes "1\r\n\r\nOK" after the
                    // trim, then "1\r\n\r\n" when cut before OK, then "1" once the line breaks are
                    // removed.
                    receiveContext = receiveContext.substring(receiveContext.indexOf("^OTAACTED:")+10,receiveContext.length()).trim();
                    // If no OK follows the prefix, indexOf gives -1 and substring throws, so the
                    // catch returns an empty string.
                    receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
                    // 去除回车&换行
                    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");     
                    // Only a status of exactly 1 maps to active. Any other value, including an
                    // empty one, maps to notactive.
                    if("1".equals(receiveContext)){
                        isActive = "active";
                    }else{
                        isActive = "notactive";
                    }
                }
            }
            return isActive;
        } catch (Exception e) {
            log.info("checkOTAStatus error: " + e.toString());
            return isActive;
        }
    }
    
    
    /**
     * Sends AT+CFUN=4 and then AT+CFUN=6 to the current device. Returns silently when there is no
     * server, no reply or an exception.
     */
    public void restartDevice(){
        CommServer server = null;
        String receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************srvVerifyMSL************server==null***************************************");
                return;
            }
            System.err.println("=============OTA activation finished! Restart the datacard!!!===============");
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+CFUN=4"+ "\r";
            String at1 = "AT+CFUN=4\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);

            if (inMsg == null) {
                log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                        + " Object return is null");
                return;
            }else {
                receiveContext = inMsg.getContent();
                // The second command is sent only after the first one answered with OK, and it
                // reuses the same message object. Its reply is read but not checked.
                if(receiveContext.indexOf("OK")>-1){
                    at = "AT+CFUN=6"+ "\r";
                    at1 = "AT+CFUN=4\"";
                    System.err.println("========at========" + at);
                    outMsg.setContent(at);
                    inMsg = server.send(outMsg,60);
                    if (inMsg == null) {
                        log.fatal(" function[srvVerifyOTKSL]  failure: AT delay " + at1
                                + " Object return is null");
                        return;
                    }else {
                        receiveContext = inMsg.getContent();
                    }
                }
            }
            return;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return;
        }
    }
    
    /**
     * Returns false when there is no server, no reply or an exception, so those cases look the
     * same as having no call.
     */
    public boolean CheckOTACallStatus(){
        
        CommServer server = null;
        String receiveContext = "";
        boolean callExist = false;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************CheckOTACallStatus************server==null***************************************");
                return callExist;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+CLCC"+ "\r";
            String at1 = "AT+CLCC\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);
            if (inMsg == null) {
                log.fatal(" function[CheckOTACallStatus]  failure: AT delay " + at1
                        + " Object return is null");
                return callExist;
            }else {
                receiveContext = inMsg.getContent();
                System.err.println("=====the CheckOTACallStatus is:" + receiveContext);
                // The reply is compared without stripping line breaks, so only content of exactly
                // OK reads as no call. Anything else, including an error text, reads as a call.
                if("OK".equals(receiveContext)){
                    callExist = false;
                }else{
                    callExist = true;
                }
            }
            return callExist;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return callExist;
        }
        
    }
    
    public void OTACallOff(){
        CommServer server = null;
        String receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************OTACallOff************server==null***************************************");
                return;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+CHV"+ "\r";
            String at1 = "AT+CHV\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);
            if (inMsg == null) {
                log.fatal(" function[OTACallOff]  failure: AT delay " + at1
                        + " Object return is null");
                return;
            }else {
                receiveContext = inMsg.getContent();
                System.err.println("=====the ota call off receiveContext is:" + receiveContext);
                // The outcome is only printed, so callers get no result and cannot tell success
                // from failure.
                if(receiveContext.indexOf("OK")>-1){
                    System.err.println("====ota call of succeed!");
                }else{
                    System.err.println("====ota call of failed!");
                }
            }
            return;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return;
        }
    }
    
    /**
     * Returns the text between +GSN: and OK with line breaks removed. A reply without +GSN: is
     * returned unchanged. An empty string comes back when there is no server or no reply.
     */
    public String checkCDMAESN(){
        CommServer server = null;
        String receiveContext = "";
        try {
            server = MutiDeviceService.getCurrentServer();
            if( null == server ){
                log.info("*********************************checkCDMAESN************server==null***************************************");
                return receiveContext;
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            String at = "AT+GSN"+ "\r";
            String at1 = "AT+GSN\"";
            System.err.println("========at========" + at);
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg,60);
            if (inMsg == null) {
                log.fatal(" function[checkCDMAESN]  failure: AT delay " + at1
                        + " Object return is null");
                return receiveContext;
            }else {
                receiveContext = inMsg.getContent();
                System.err.println("=====the checkCDMAESN receiveContext is:" + receiveContext);
                if(receiveContext.indexOf("+GSN:")>-1){
                    // "+GSN:" is 5 characters, so the offset skips exactly the prefix before
                    // trimming.
                    receiveContext = receiveContext.substring(receiveContext.indexOf("+GSN:")+5,receiveContext.length()).trim();
                    // With no OK after the prefix this throws, and the catch returns the trimmed
                    // text that followed the prefix, line breaks included.
                    receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
                    // 去除回车&换行
                    receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                    receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");      
                    
                }
            }
            return receiveContext;
        } catch (Exception e) {
            log.info("restartDevice error: " + e.toString());
            return receiveContext;
        }
    }

    /**
     * Public static counters shared by all instances. This class only reads them, in
     * queryFlowInfo.
     */
    public static long repLastTime = 0;
    public static long repDSUploadFlow = 0;
    public static long repDSDownFlow = 0;

    @Override
    public HashMap queryFlowInfo(HashMap m) throws Exception {

        HashMap map = new HashMap();
        try {
            // While ScheduledTask.i is 0 the values are formatted strings. Otherwise they are the
            // long values of the static counters, so callers must accept both value types under
            // the same keys.
            if (ScheduledTask.i == 0) {
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
            } else {
                map.put("last_ds_time", repLastTime);
                map.put("uploadflux", repDSUploadFlow);
                map.put("adownflux", repDSDownFlow);
            }
        } catch (Exception ex) {
            log.info("queryFlowInfo error: " + ex.toString());
            throw ex;
        }
        return map;
    }

    @Override
    public boolean flowInfoClear(HashMap m) {
        boolean returnflag = true;
        CommServer server = null;
        String at = null;
        try {
            // A missing server surfaces as an exception on send, which the catch turns into false.
            server = MutiDeviceService.getCurrentServer();
            OutgoingMessage outMsg = new OutgoingMessage();
            at = "AT^DSFLOWCLR" + "\r";
            String at1 = "AT^DSFLOWCLR";

            outMsg.setContent(at);
            // This command waits with 30, where the other commands here use 60.
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[flowInfoClear]  failure: AT delay " + at1
                        + " Object return is null");
                return false;
            } else {
                String receiveContext = inMsg.getContent();
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "").trim();

                // The reply must be exactly OK, in any case, once line breaks and surrounding
                // blanks are removed. OK with any other text counts as failure.
                if (receiveContext.equalsIgnoreCase("OK")) {
                    return true;
                } else {
                    log.info("flowInfoClear error: " + receiveContext);
                    returnflag = false;
                }
            }
        } catch (Exception e) {
            log.info("flowInfoClear error: " + e.toString());
            returnflag = false;
        }
        return returnflag;
    }

    public HashMap queryNoDevicesNetDiagnosisInfo() throws Exception {
        // The language bean is fetched outside the try, so a failure here propagates to the
        // caller. Its unknown text fills every field below.
        lb = CustomizeInit.getLanguageBean();

        String receiveContext = lb.getUnknown();

        HashMap map = new HashMap();
        String device = "WCDMA";
        
        try {
            // If this lookup throws, the empty catch below returns the map with nothing in it.
            device = DeviceService.getInstance().getProductNetType();
            // Both new-style branches build the map the same way from the unknown text. Any other
            // type or style falls through to the fixed map.
            if("WCDMA".equalsIgnoreCase(device) && PublicConfig.showStyle.equalsIgnoreCase("new")){
                map = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null, receiveContext);
            }else if("TD_SCDMA".equalsIgnoreCase(device) && PublicConfig.showStyle.equalsIgnoreCase("new")){
                map = (HashMap) DiagnosisService.getInstance().diagnosisPutMap(null, receiveContext);
            }else{
                map.put("simInfoCount", receiveContext);
                map.put("simManCount", receiveContext);
                map.put("IMEI", receiveContext);
                map.put("IMSI", receiveContext);
                // API is the only field given a fixed value rather than the unknown text.
                map.put("API", "V100");
                map.put("firmwareVer", receiveContext);
                map.put("hardwareVer", receiveContext);
                map.put("SN", receiveContext);
                map.put("DEVTYPE", receiveContext);
                
                // Besides filling the map, this branch writes the unknown text, with three leading
                // spaces, into each diagnosis panel label.
                DiagnosisPanel.jlabel1.setText("   " + receiveContext);
                DiagnosisPanel.jlabel1.updateUI();
                DiagnosisPanel.jlabel2.setText("   " + receiveContext);
                DiagnosisPanel.jlabel2.updateUI();
                DiagnosisPanel.jlabel3.setText("   " + receiveContext);
                DiagnosisPanel.jlabel3.updateUI();
                DiagnosisPanel.jlabel4.setText("   " + receiveContext);
                DiagnosisPanel.jlabel4.updateUI();
                DiagnosisPanel.jlabel5.setText("   " + receiveContext);
                DiagnosisPanel.jlabel5.updateUI();
                DiagnosisPanel.jlabel6.setText("   " + receiveContext);
                DiagnosisPanel.jlabel6.updateUI();
                DiagnosisPanel.jlabel7.setText("   " + receiveContext);
                DiagnosisPanel.jlabel7.updateUI();
                DiagnosisPanel.jlabel8.setText("   " + receiveContext);
                DiagnosisPanel.jlabel8.updateUI();
                DiagnosisPanel.msgInDevLabel.setText("   " + receiveContext);
                DiagnosisPanel.msgInDevLabel.updateUI();
                DiagnosisPanel.conInDevLabel.setText("   " + receiveContext);
                DiagnosisPanel.conInDevLabel.updateUI();
                DiagnosisPanel.voltageLabel.setText("   " + receiveContext);
                DiagnosisPanel.voltageLabel.updateUI();
                DiagnosisPanel.prlLabel.setText("   " + receiveContext);
                DiagnosisPanel.prlLabel.updateUI();
                DiagnosisPanel.esnLabel.setText("   " + receiveContext);
                DiagnosisPanel.esnLabel.updateUI();
                DiagnosisPanel.mediLabel.setText("   " + receiveContext);
                DiagnosisPanel.mediLabel.updateUI();
            }
        } catch (Exception e) {
        }


        return map;
    }

}
