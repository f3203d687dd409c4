package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Answers SIM PIN and data-flow requests for CDMA devices. It talks to the server from
 * MutiDeviceService.getCurrentServer(), sending AT commands or running a platform helper.
 */
@SuppressWarnings( { "unchecked" })
public class NetCommService extends AbstractNetCommService
{
    private static LogATConfig log = Log.getATLog(NetCommService.class);
    /**
     * <p>Description: 判断SIM卡是否是免PIN码卡</p>
     * @return String 返回SIM卡的PIN/PUK的状态信息
     */
    public String IsPinEfficacyByCDMA(HashMap sendValues )
    {
        CommServer server = null;
        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try
        {
            try
            {
                 server = MutiDeviceService.getCurrentServer();
                 if (Tools.isEmpty(server) )
                 {
                     log.info("*********************************IsPinEfficacyByCDMA************server==null***************************************");
                     bolSend = com.huawei.mobilePartner.common.interfaces.PublicConfig.simUsimDeviceError;
                     return bolSend;
                 
                 }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }    

            outMsg = new OutgoingMessage();
            receiveContext = null;
            
            at = "AT^SYSINFO\r";
            server = MutiDeviceService.getCurrentServer();
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            // From here on, any exception, including one from a null reply, lands in the outer
            // catch. That catch reports pinPukNotRequest.
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            receiveContext=TextUtil.replaceStr(receiveContext, "^SYSINFO:", "");
            
            String[] vContent=receiveContext.split(",");
            // The fifth SYSINFO field containing "240" means no PIN check is needed, so the CLCK
            // query is skipped. With fewer than five fields, simNeedPIN keeps its old value and
            // the CLCK query still runs.
            if(vContent.length>=5&&vContent[4].indexOf("240")>-1)
            {
                PublicConfig.simNeedPIN = false;
                bolSend = PublicConfig.pinPukNotRequest;
                return bolSend;
            }
            else if(vContent.length>=5)
            {
            	PublicConfig.simNeedPIN = true;
            }
            at = "AT+CLCK=\"SC\",2\r";
            // Copy of the command without the carriage return, used only in the log text.
            at1 = "AT+CLCK=\"SC\",2".trim();
            // The OutgoingMessage from the SYSINFO query is reused with new content.
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null)
            {              
                log.fatal( " function[IsPinEfficacyByCDMA]  failure: AT delay " + at1
                    + " Object return is null");
                return this.returnNUllByWCDMACheck(server);
            }
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");

            
            // Each error is matched both as received and with spaces stripped, so replies with or
            // without a space after the colon map the same way.
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")
                || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
                || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))
            {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.requirePukDecode;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")
                      ||TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")
                      || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:10")
                      || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMnotinserted"))
            {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                          ||TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")
                          || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:13")
                          || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMfailure"))
            {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    ||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMbusy"))
             {
                 log.warn("+CME ERROR: SIM busy");
                 bolSend = PublicConfig.busy;
                 return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    ||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                     || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:15")
                     || TextUtil.checkContainStr(receiveContextNoSpace,"+CMEERROR:SIMwrong"))
             {
                 log.warn("+CME ERROR: SIM wrong");
                 bolSend = PublicConfig.wrong;
                 return bolSend;
             }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")
                    ||TextUtil.checkContainStr(receiveContext, "SIM PIN required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")
                    || TextUtil.checkContainStr(receiveContextNoSpace,"SIMPINrequired"))
             {
                 log.warn("SIM PIN required");
                 bolSend = PublicConfig.requirePinEfficacy;
                 return bolSend;
             }
            else if (!TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0") &&
            		!TextUtil.checkContainStr( receiveContext,"+CLCK: 0"))//返回不是disable,则认为是Enable
             {
                 bolSend=checkPINStatus();
                 return bolSend;
             }
            else
            {
                 log.warn("SIM PIN Disable");
                 bolSend = PublicConfig.pinForbid;
                 return bolSend;//PIN码已禁用
            }
        }
        catch(Exception e)
        {
            log.info("IsPinEfficacyByCDMA error: " + e.toString());
            bolSend = PublicConfig.pinPukNotRequest;
            // PinStatus is written only on this exception path; the normal returns leave it
            // unchanged.
            PublicConfig.PinStatus=bolSend;
            return bolSend;
        }    
    }
    /**
     * 用于校正免PIN码卡的虚假上报
     */
    private String checkPINStatus() {
        String bolSend = "";
        CommServer server = null;
        try {
            try {
                OutgoingMessage outMsg = new OutgoingMessage();
                String receiveContext = null;
                outMsg.setContent("AT^CPIN?\r");
                server = MutiDeviceService.getCurrentServer();
                IncomingMessage inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    bolSend = PublicConfig.simUsimDeviceError;
                } else {
                    receiveContext = inMsg.getContent();
                    String receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");     
                    if (TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPIN")
                            || TextUtil.checkContainStr(receiveContext, "^CPIN:SIM PIN")) {
                        bolSend = PublicConfig.requirePinEfficacy;
                    } else if (TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:READY")
                            || TextUtil.checkContainStr(receiveContext, "^CPIN: READY")) {
                        bolSend = PublicConfig.pinPukNotRequest;
                    } else if (TextUtil.checkContainStr(receiveContextNoSpace, "^CPIN:SIMPUK")
                            || TextUtil.checkContainStr(receiveContext, "^CPIN:SIM PUK")) {
                        bolSend = PublicConfig.requirePukDecode;
                    } else {
                        bolSend = PublicConfig.pinPukNotRequest;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return bolSend;
    }
    // Re-sends the CLCK query and maps CME errors 13, 14 and 15. Any other reply returns null. The
    // inMsg and receiveContext arguments are overwritten, so their passed values are never read.
    private String checkPinFatal(CommServer server,OutgoingMessage outMsg,IncomingMessage inMsg,String receiveContext)
    {
        String bolSend;
        String at = "AT+CLCK=\"SC\",2\r";
        outMsg.setContent(at);
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        {
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure"))
            {
                log.warn("+CME ERROR: SIM failure");
                // Returns the literal "failure", not PublicConfig.failure.
                bolSend = "failure";
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy"))
            {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.busy;
                return bolSend;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong"))
            {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.wrong;
                return bolSend;
            }
        }
        bolSend=null;
        return bolSend;
    }
    /**
     * <p>Description: 查询流量信息（by CDMA）</p>
     * @param m 请求的参数列表
     * @exception Exception     异常
     * @return s 返回客户的流量信息
     */
    @Override
    @SuppressWarnings( { "unchecked", "null" })
    public HashMap queryFlowInfoByCDMA(HashMap m) throws Exception
    {
        CommServer server = null;

        HashMap map = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();          
            // A null server is only logged. The flow figures come from an external process, not
            // from the server.
            if (server == null)
            {
                log.error("queryFlowInfoByCDMA****server==null");
            }
            
            map = new HashMap(); 
            // Only one read is made into this zero-filled buffer. The loops below stop at the
            // first zero byte, which the unread tail supplies.
            byte[] bInput = new byte[65535];
            java.lang.Runtime run = java.lang.Runtime.getRuntime();
            java.lang.Process prs = null;
            String[] cmd = new String[2];
            cmd[1] = "";
            // Systems other than Mac OS X and Linux get an empty map.
            if("Mac OS X".equals(CommServerThread.currentSystem)){			
    			String macPath = XMLTool.getClassPath()+"/lib/";
    			macPath = TextUtil.replaceStr1(macPath, "\\/", "/");
    			macPath = TextUtil.replaceStr1(macPath, "\\", "/");
    			cmd[0] = macPath + "GetFlowForCDMA";
	            prs = run.exec(cmd);
	            prs.waitFor();
	            InputStream iSt = prs.getInputStream();
	            iSt.read(bInput);
	            String ddk = "";
	            // Collects bytes line by line (10 is newline) and keeps the first line that
	            // contains a comma. For output "hdr\n123,456\n", ddk becomes "123,456".
	            for (int i = 0; bInput[i] != 0; i++)
	            {
	                if (10 == bInput[i])
	                {
	                	if(TextUtil.checkContainStr(ddk, ",")){
	                		break;
	                	}
	                	ddk="";
	                }
	                else
	                {
	                    ddk += (char) bInput[i];
	                }
	            }
	            // Field 0 is download and field 1 is upload; for the example, adownflux=123 and
	            // uploadflux=456. If no line held a comma, arr has fewer than two fields and
	            // nothing is put.
	            String[] arr = TextUtil.split(ddk, ",");
	            if (arr.length >= 2)
	            {
	                // The next refresh time is the last scheduled run plus the refresh interval.
	                map.put("last_ds_time",
	                            ScheduledTask.oldTime + PublicConfig.flowRefreshbewttenSeconds);
	                map.put("uploadflux", arr[1]);
	                map.put("adownflux", arr[0]);
	            }
    		}else if("Linux".equals(CommServerThread.currentSystem)){
    			cmd[0] = PublicConfig.SHELL_GET_STATISTICS;
	            prs = run.exec(cmd);
	            prs.waitFor();
	            InputStream iSt = prs.getInputStream();
	            iSt.read(bInput);
	            String ddk = "";
	            // Only the first line of the script output is read.
	            for (int i = 0; bInput[i] != 0 && bInput[i] != 10; i++){
	                ddk += (char) bInput[i];
	            }
	            // Field 0 is ignored; field 1 is download and field 2 is upload. For "x,100,200",
	            // adownflux=100 and uploadflux=200. Fewer than three fields throws, which is
	            // logged and rethrown.
	            String[] arr = TextUtil.split(ddk, ",");
                map.put("last_ds_time",
                            ScheduledTask.oldTime + PublicConfig.flowRefreshbewttenSeconds);
                map.put("adownflux", arr[1]);
                map.put("uploadflux", arr[2]);
    		}
        	return map;
        }
        catch (Exception e)
        {           
            log.info("queryFlowInfo error: " + e.toString());
            throw e;
        }    
    }

    /**
     * <p>Description: 清空流量(by CDMA)</p>
     * @param m 请求的参数列表
     * @return boolean true 清空成功；flase 清空失败
     */
    @Override
    @SuppressWarnings( { "unchecked", "null" })
    public boolean flowInfoClearByCDMA(HashMap m)
    {
        boolean returnflag = true;
        CommServer server = null;
        String ATstr = null;
        String ATstr1 = null;
        try
        {
            server = MutiDeviceService.getCurrentServer();
            // A null server is only logged. The send below then throws, and the catch returns
            // false.
            if (server == null)
            {
                log.info("*********************************flowInfoClearByCDMA************server==null***************************************");
                
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            ATstr = "AT^DSFLOWCLR\r";
             ATstr1 = "AT^DSFLOWCLR".trim();
            outMsg.setContent(ATstr);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (inMsg == null)
            {              
                 log.fatal( " function[flowInfoClearByCDMA]  failure: AT delay " + ATstr1
                       + " Object return is null");
                 return false;
            }
            String receiveContext = inMsg.getContent();
            // Line breaks are removed first so that a reply like "\r\nOK\r\n" compares equal to
            // OK.
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "").trim();
            
            // An unsupported-command reply is logged here and then also fails the OK check, so
            // false is returned.
            if(TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT"))
			{
				log.info("flowInfoClearByCDMA error: AT^DSFLOWCLR:COMMAND NOT SUPPORT");
			}
            
            if (receiveContext.equalsIgnoreCase("OK")){
                return true;
            } else
            {
                log.info("flowInfoClear error: " + receiveContext );
                returnflag = false;
            }
        }
        catch (Exception e)
        {
            log.info("flowInfoClear error: " + e.toString());
            returnflag = false;
        }   
        return returnflag;      
    }
}
