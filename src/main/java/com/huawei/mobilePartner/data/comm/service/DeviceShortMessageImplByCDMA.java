/*
 * Reads, classifies, stores and deletes short messages kept in the modem's own memory ("ME") by
 * exchanging AT commands with the current CommServer from MutiDeviceService. Every read path
 * parses the same comma-separated record layout (sender at field 0, date and time parts at 1 to 6,
 * format at 8, level at 10, report flag at 12, body after the first CRLF) and passes the pieces to
 * PDUdecoding.getResultByCDMA. The result then becomes an inbox row returned to the caller, a
 * sent-box row appended to the shared static outBoxList, or a keyed map handed to
 * NewSimTipServer.moveSimInfoToLocalByReport. A local-save setting from SMSHelper, compared
 * against "1", decides whether unread messages are returned or moved to local storage, and whether
 * smsMeReadInfo deletes the device copy.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.PDUdecoding;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.AppFrame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * <p>Description:<br>
 * 1.在Device上读取短信功能</p>
 */
public class DeviceShortMessageImplByCDMA implements IDeviceShortMessage {
    
    private static LogATConfig log = Log.getATLog(DeviceShortMessageImplByCDMA.class);
    
    /**
     * Lower-level message implementation from the AT factory; in this class it is used only by
     * smsMeReadInfo to delete a device message after it has been read for local saving.
     */
    private IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
    
    /**
     * Helper whose isSaveToLocal value decides whether read messages are returned as unread rows
     * or moved to local storage; the comparisons here treat only "1" as saving locally.
     */
    private SMSHelper smsXml = new SMSHelper();
    
    /**
     * Static and public, so sent-box rows collected by readDeviceMssage are visible to any caller
     * and accumulate across calls and instances; nothing in this class clears it. Each row ends
     * with the marker "7".
     */
    public static List outBoxList = new ArrayList();
    
    public DeviceShortMessageImplByCDMA() {
        
    }
    
    /**
     * 删除Device上的信息
     *
     * @param index 索引号
     * @return boolean 是否删除成功 true:删除成功
     */
    public boolean deleteSim(String index) {
        // Starts as success; every failure path either returns false directly or clears this flag.
        boolean returnflag = true;
        CommServer server = null;
        String atCommand = null;
        String atLogText = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        System.err.println("**************#################");
        try {
            server = MutiDeviceService.getCurrentServer();
            // Device memory is selected for all three storage roles before deleting, so the index
            // in the later AT+CMGD refers to a slot in device memory rather than whatever storage
            // was active.
            atCommand = "AT+CPMS=\"ME\",\"ME\",\"ME\"" + "\r";
            atLogText = "AT+CPMS=\"ME\",\"ME\",\"ME\"";
            outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            inMsg = server.send(outMsg, 30);
            // A null reply ends the call with false before the delete command is ever sent.
            if (inMsg == null) {
                log.fatal(" function[deleteSim]  failure: AT delay " + atLogText + " Object return is null");
                return false;
            }
            receiveContext = inMsg.getContent();
            // Any reply text containing ERROR counts as failure; a reply without it counts as
            // success even if it lacks OK.
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                returnflag = false;
                log.info("failure: " + receiveContext);
                return returnflag;
            }
            // The index string goes into the command unchecked, so the modem decides whether it
            // names a valid slot.
            atCommand = "AT+CMGD=" + index + "\r";
            atLogText = "AT+CMGD=" + index;
            outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal("DeviceShortMessageImplByGSM function[deleteSim]  failure: AT delay " + atLogText + " Object return is null");
                return false;
            }
            receiveContext = inMsg.getContent();
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                returnflag = false;
                log.info("failure: " + receiveContext);
                return returnflag;
            }
        } catch (Exception e) {
            log.info("deleteSim error: " + e.toString());
            returnflag = false;
        }
        // Reached only after both commands succeeded or after an exception; the early returns
        // above skip this console trace.
        Tools.logToControl("out", "=======删除Device上的短信  index=" + index + "      returnflag=" + returnflag);
        return returnflag;
    }
    
    /**
     * 读取Device上的信息
     *
     * @param smsIndex 索引号
     * @return List 信息列表
     */
    public List readDeviceMssage(String[] smsIndex) {
        
        // smsList collects inbox rows for the caller, smsListInfo holds the row being built, and
        // testList is rebuilt per sent-box message before going to the shared outBoxList.
        List smsListInfo = new ArrayList();
        List smsList = new ArrayList();
        List testList = new ArrayList();
        int index = 0;
        
        // [1]判断是否CDMA
        if (!(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))) {
            return smsList;
        }
        if (smsIndex == null || smsIndex.equals("")) {
            return smsList;
        }
        NetCommService netComm = NetCommService.getInstance();
        String smsinfo = "";
        // [2]循环读Device短信
        for (int i = 0; i < smsIndex.length; i++) {
            if (smsIndex[i].equals("")) {
                break;
            }
            // A non-numeric index throws NumberFormatException out of this method, discarding rows
            // already gathered.
            index = Integer.parseInt(smsIndex[i]);
            
            // The raw device record for this slot comes from NetCommService; an empty string means
            // nothing was read and the slot adds no row.
            smsinfo = netComm.autoReceiveDeviceMessage(index);
            
            SMSHelper smsSaveMode = new SMSHelper();
            
            smsSaveMode.isSaveToLocal();
            if (smsinfo.equals("")) {
                log.info("*********smsinfo.equals(\"\")*************smsinfo=" + smsinfo + "*************************smsIndex=" + smsIndex);
            } else {
                log.info("**********************smsinfo=" + smsinfo + "*************************smsIndex=" + smsIndex);
                String temp = null;
                // 消息内容
                String smsDeviceInfo = smsinfo;
                // 电话号码
                String telphone = "";
                // 短信息内容
                String context = "";
                // 时间
                String dataTime = "";
                // 格式
                String format = "";
                
                String smsState = "";
                // 是否为状态报告
                String smsReport = "";
                
                String smsLevel = "";
                try {
                    // temp keeps the whole record because smsinfo is reduced to the last comma
                    // field of its first line, which here only feeds the log.
                    temp = smsinfo;
                    // 获取消息索引
                    int indexOf = smsinfo.indexOf("\r");
                    if (indexOf > -1) {
                        smsinfo = smsinfo.substring(0, indexOf);
                        String smsIndexs[] = smsinfo.split(",");
                        smsinfo = smsIndexs[smsIndexs.length - 1];
                    } else {
                        String smsIndexs[] = smsinfo.split(",");
                        smsinfo = smsIndexs[smsIndexs.length - 1];
                    }
                    // 获取消息内容
                    String[] smsSplit = temp.split(",");
                    telphone = smsSplit[0];
                    format = smsSplit[8];
                    // The parts are reordered: fields 1 to 6 holding a,b,c,d,e,f give "c/b/a
                    // d:e:f".
                    dataTime = smsSplit[3] + "/" + smsSplit[2] + "/" + smsSplit[1] + " " + smsSplit[4] + ":" + smsSplit[5] + ":" + smsSplit[6];
                    smsLevel = smsSplit[10].toString();
                    smsReport = smsSplit[12];
                    if (temp.indexOf("\r\n") > -1) {
                        context = temp.substring(temp.indexOf("\r\n") + 2);
                    } else {
                        context = "";
                    }
                    
                    // Only the first character of field 13 is kept as the state, so a field such
                    // as "2\r\nbody" yields "2".
                    smsState = smsSplit[13].toString().substring(0, 1);
                    
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    log.info(e.toString());
                }
                // State "0" hands the full record to readUnreadDeviceSms, whose result is added as
                // one row; that result is an empty list when the message was moved to local
                // storage instead.
                if (smsState.equals("0")) {
                    // Rebot device
                    log.info("Rebot device new sms report .smsinfo=" + smsinfo);
                    smsList.add(readUnreadDeviceSms(index, smsDeviceInfo));
                }
                // States "2" and "3" go to the sent box; every other state except "0", including
                // an empty one, becomes an inbox row.
                if (!smsState.equals("2") && !smsState.equals("3")) {
                    if (!smsState.equals("0")) {
                        // 转换PDU信息
                        smsListInfo = PDUdecoding.getResultByCDMA(telphone, context, dataTime, format, smsReport);
                        // 设置消息进入收件箱类型及编号
                        smsListInfo.add(Tools.getTransactionID());
                        smsListInfo.add(smsLevel);
                        smsListInfo.add(smsIndex[i]);
                        if ("3".equals(smsState)) {
                            smsState = "1";
                        }
                        smsListInfo.add(smsState);
                        smsListInfo.add("6");
                        smsList.add(smsListInfo);
                    }
                } else {
                    // Sent-box state "3" is stored as "0" and state "2" is kept as is, then the
                    // row is marked "7".
                    if ("3".equals(smsState)) {
                        smsState = "0";
                    }
                    
                    testList = PDUdecoding.getResultByCDMA(telphone, context, dataTime, format, smsReport);
                    testList.add(Tools.getTransactionID());
                    testList.add(smsLevel);
                    testList.add(smsIndex[i]);
                    testList.add(smsState);
                    testList.add("7");
                    // Sent-box rows are not returned; they are only appended to the static
                    // outBoxList.
                    outBoxList.add(testList);
                    
                }
            }
        }
        // [3]返回Device短信list
        return smsList;
    }
    
    /**
     * 处理Device上的短信息
     *
     * @param smsinfo String
     * @return List
     */
    private List readUnreadDeviceSms(int index, String smsinfo) {
        // 删除标识
        boolean deleteDeviceSms = false;
        // Turns one unread device record into either a returned inbox row or, when local saving is
        // "1" or the report flag is exactly "3", a local store entry with sound, tray icon and
        // tip, in which case the returned list is empty. Null or empty input returns null.
        List listSmsinfo = new ArrayList();
        Map smsMap = new HashMap();
        String smsInfo = smsinfo;
        if (smsInfo == null || "".equals(smsInfo)) {
            return null;
        }
        List noReadSmsList = new ArrayList();
        // 电话号码
        String telphone = "";
        // 短信息内容
        String context = "";
        // 时间
        String dataTime = "";
        // temp holds the full record for body extraction, while smsinfo is reduced to the last
        // comma field of its first line, which later chooses between the +CMTI and +CDSI tips.
        String temp = smsinfo;
        // 格式
        String format = "";
        String isMessageReport = "";
        String smsLevel = "";
        try {
            // 获取消息索引
            int indexOf = smsinfo.indexOf("\r");
            if (indexOf > -1) {
                smsinfo = smsinfo.substring(0, indexOf);
                String smsIndexs[] = smsinfo.split(",");
                smsinfo = smsIndexs[smsIndexs.length - 1];
            } else {
                String smsIndexs[] = smsinfo.split(",");
                smsinfo = smsIndexs[smsIndexs.length - 1];
            }
            // 获取消息内容
            String[] smsSplit = smsInfo.split(",");
            telphone = smsSplit[0];
            format = smsSplit[8];
            smsLevel = smsSplit[10];
            dataTime = smsSplit[3] + "/" + smsSplit[2] + "/" + smsSplit[1] + " " + smsSplit[4] + ":" + smsSplit[5] + ":" + smsSplit[6];
            if (temp.indexOf("\r\n") > -1) {
                context = temp.substring(temp.indexOf("\r\n") + 2);
            } else {
                context = "";
            }
            isMessageReport = smsSplit[12];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        try {
            listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context, dataTime, format, isMessageReport);
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        // contains is used here, so a flag such as "13" is treated as a report, while the later
        // save test uses equals and treats only "3" as a report.
        if (isMessageReport.contains("3")) {
            // this message content is the report message
            smsMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.reportInfo);
            // Four placeholders go after the decoded items; the map reads only items 0 to 2, which
            // come from the decoder whenever it returned at least three items.
            listSmsinfo.add("");
            listSmsinfo.add("");
            listSmsinfo.add(index);
            listSmsinfo.add("");
            smsMap.put("name", smsLevel);
            smsMap.put("number", Tools.checkNull(listSmsinfo.get(0)));
            smsMap.put("content", Tools.checkNull(listSmsinfo.get(1)));
            smsMap.put("date", Tools.checkNull(listSmsinfo.get(2)));
            smsMap.put("index", index);
            smsMap.put("state", "0");
            System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^Device Report rebort^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
        } else {
            // this message content is the sim information message
            System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^Device SMS   rebort^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
            listSmsinfo.add("");
            listSmsinfo.add("");
            listSmsinfo.add(index);
            listSmsinfo.add("");
            smsMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
            smsMap.put("name", smsLevel);
            smsMap.put("number", Tools.checkNull(listSmsinfo.get(0)));
            smsMap.put("content", Tools.checkNull(listSmsinfo.get(1)));
            smsMap.put("date", Tools.checkNull(listSmsinfo.get(2)));
            smsMap.put("index", index);
            smsMap.put("state", "0");
            // Only the ordinary-message branch records the sender in the shared
            // ParameterConfigServer.reporttelhome.
            ParameterConfigServer.reporttelhome = Tools.checkNull(listSmsinfo.get(0));
        }
        
        try {
            // Inbox row order: number, content, date, transaction ID, level, index, state "0",
            // inbox marker "6".
            if (!(smsXml.isSaveToLocal().equals("1")) && !(isMessageReport.equals("3"))) {
                // 不保存到本地且非状态报告时返回未读短信
                noReadSmsList.add(smsMap.get("number"));
                noReadSmsList.add(smsMap.get("content"));
                noReadSmsList.add(smsMap.get("date"));
                noReadSmsList.add(Tools.getTransactionID());
                noReadSmsList.add(smsMap.get("name"));
                noReadSmsList.add(smsMap.get("index"));
                noReadSmsList.add(smsMap.get("state"));
                noReadSmsList.add("6");
            } else {
                // The map is handed to local storage before it is cleared at the end of this
                // method, and the returned list stays empty on this path.
                NewSimTipServer.moveSimInfoToLocalByReport((HashMap) smsMap);
                noReadSmsList.clear();
                
                // 普通提示音
                Tools.auditonSoundFile();
                CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();
                AppFrame appFrame = AppFrame.getAppFrameInit();
                PublicConfig.smsflashFlag = true;
                // The tray label shows the customized flashing image, loaded from
                // NetworkThread.path joined with the configured image name.
                appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path + customizeBean.getImages_SimFlush()));
                if (!(PublicConfig.smsflashFlag)) {
                    appFrame.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(NetworkThread.path));
                    
                }
                // Refreshes the unread count, passing an empty parameter map.
                CommonMethodBySMS.queryNotReadSimCount(new HashMap());
                deleteDeviceSms = false;
                // The tip follows the notification prefix in the last field of the record's first
                // line: +CMTI shows tip 1 with the stored message number, +CDSI shows tip 2 with
                // the report number, and a record with neither shows no tip.
                if (smsinfo.indexOf("+CMTI") > -1) {
                    NewSimTipServer.tipInfoShow(1);
                    appFrame.strNumber = PublicConfig.simTelHome;
                }
                if (smsinfo.indexOf("+CDSI") > -1) {
                    NewSimTipServer.tipInfoShow(2);
                    appFrame.strNumber = PublicConfig.ReportTelHome;
                }
            }
            
        } catch (Exception ex) {
            // Failures in the save or UI steps are printed, and the method still returns the list
            // built so far.
            ex.printStackTrace();
        }
        // The map is cleared after use; the returned list already holds the values it needs.
        smsMap.clear();
        
        return noReadSmsList;
    }
    
    /**
     * Reads one device-memory message at index and returns it as a map with the keys number,
     * content, date, name (the level), index and state, plus a type entry telling a report from an
     * ordinary message. An empty map comes back when storage is not "me", when the read yields
     * nothing or when the product is not CDMA; unlike smsMeReadInfo it neither deletes nor stores
     * the message.
     */
    public HashMap deviceSmsHandle(int index, String storage, String reportInfo, String simType) {
        System.err.println("DeviceShortMessageImplByCDMA.deviceSmsHandle():start.");
        HashMap smsMap = new HashMap();
        List listSmsinfo = null;
        boolean deleteFalg = false;
        try {
            // 是否ME
            if (!"me".equalsIgnoreCase(Tools.checkNull(storage).trim())) {
                return smsMap;
            }
            String smsinfo = null;
            try {
                // readReportSimInfo catches its own errors and returns an empty string, so the
                // empty check below covers failed reads.
                smsinfo = readReportSimInfo(index);
            } catch (Exception ex) {
                log.info("******[22]==*****error*******index=" + index + "***deleteflag=" + deleteFalg + "+******smsinfo=" + smsinfo
                        + "*******err.getMessage=" + ex.getMessage());
            }
            if ("".equals(smsinfo)) {
                log.info("***[22]******shortMessage  info    is    [null]*****");
                return smsMap;
            }
            String receiveContext = smsinfo;
            listSmsinfo = new ArrayList();
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                // 电话号码
                String telphone = "";
                // 短信息内容
                String context = "";
                // 时间
                String dataTime = "";
                // 格式
                String format = "";
                // 是否为状态报告
                String isMessageReport = "";
                String smsLevl = "";
                try {
                    // 获取消息索引
                    int indexOf = smsinfo.indexOf("\r");
                    if (indexOf > -1) {
                        smsinfo = smsinfo.substring(0, indexOf);
                        String smsIndexs[] = smsinfo.split(",");
                        smsinfo = smsIndexs[smsIndexs.length - 1];
                    } else {
                        String smsIndexs[] = smsinfo.split(",");
                        smsinfo = smsIndexs[smsIndexs.length - 1];
                    }
                    // 获取消息内容
                    String[] smsSplit = receiveContext.split(",");
                    telphone = smsSplit[0];
                    format = smsSplit[8];
                    dataTime = smsSplit[3] + "/" + smsSplit[2] + "/" + smsSplit[1] + " " + smsSplit[4] + ":" + smsSplit[5] + ":" + smsSplit[6];
                    smsLevl = smsSplit[10];
                    if (receiveContext.indexOf("\r\n") > -1) {
                        context = receiveContext.substring(receiveContext.indexOf("\r\n") + 2);
                    } else {
                        context = "";
                    }
                    isMessageReport = smsSplit[12];
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                
                listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context, dataTime, format, isMessageReport);
                // Any flag containing "3" makes this a report entry; the sender is copied to
                // ParameterConfigServer.reporttelhome only for ordinary messages.
                if (isMessageReport.contains("3")) {
                    
                    log.info("sms report status content :" + Tools.checkNull(listSmsinfo.get(1)));
                    smsMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.reportInfo);
                    listSmsinfo.add("");
                    listSmsinfo.add("");
                    listSmsinfo.add(index);
                    listSmsinfo.add("");
                    smsMap.put("name", smsLevl);
                    smsMap.put("number", Tools.checkNull(listSmsinfo.get(0)));
                    smsMap.put("content", Tools.checkNull(listSmsinfo.get(1)));
                    smsMap.put("date", Tools.checkNull(listSmsinfo.get(2)));
                    smsMap.put("index", index);
                    smsMap.put("state", "0");
                    log.info("this message is report date:" + Tools.checkNull(listSmsinfo.get(2)));
                } else {
                    log.info("this message is SMS date:" + Tools.checkNull(listSmsinfo.get(2)));
                    System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^Device SMS^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                    listSmsinfo.add("");
                    listSmsinfo.add("");
                    listSmsinfo.add(index);
                    listSmsinfo.add("");
                    smsMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
                    smsMap.put("name", smsLevl);
                    smsMap.put("number", Tools.checkNull(listSmsinfo.get(0)));
                    smsMap.put("content", Tools.checkNull(listSmsinfo.get(1)));
                    smsMap.put("date", Tools.checkNull(listSmsinfo.get(2)));
                    smsMap.put("index", index);
                    smsMap.put("state", "0");
                    ParameterConfigServer.reporttelhome = Tools.checkNull(listSmsinfo.get(0));
                }
            }
        } catch (Exception ex) {
            // Errors, such as a decoded list shorter than three items, are logged, and whatever
            // was put into the map so far is returned.
            log.error("DeviceShortMessageImplByCDMA.deviceSmsHandle():Delete report sms have exception.");
        }
        
        return smsMap;
    }
    
    /**
     * Selects device memory, then reads slot index and returns the reply text with its prefix and
     * the trailing OK removed; any failure, including a missing server or a null reply, returns an
     * empty string.
     */
    private String readReportSimInfo(int index) {
        String atCommand = null;
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        
        try {
            log.info("start the method readReportSimInfo from NetCommService");
            
            CommServer server = null;
            
            server = MutiDeviceService.getCurrentServer();
            // A missing server is only logged; the send below then throws a NullPointerException,
            // which the catch turns into an empty result.
            if (server == null) {
                
                log.info("*********************************readReportSimInfo************server==null***************************************");
            }
            atCommand = "AT+CPMS=\"ME\",\"ME\",\"ME\"" + "\r";
            receiveContext = "";
            outMsg = new OutgoingMessage();
            outMsg.setContent(atCommand);
            inMsg = server.send(outMsg, 30);
            // The storage reply is not checked; it is overwritten by the read reply.
            receiveContext = inMsg.getContent();
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")) {
                // CDMA reads use ^HCMGR with a second argument of 1, reusing the same outgoing
                // message object.
                atCommand = "AT^HCMGR=" + index + ",1" + "\r";
                outMsg.setContent(atCommand);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();
                if (receiveContext == null || receiveContext.indexOf("ERROR") > -1 || receiveContext == "") {
                    System.err.println("DeviceShortMessage.readReportSimInfo(): Read sms AT error." + receiveContext);
                    log.error("DeviceShortMessage.readReportSimInfo(): Read sms AT error.");
                    throw new Exception();
                }
                // Text after "^HCMGR:" (7 characters) up to the first OK is kept untrimmed, so
                // "^HCMGR:x,y\r\nbody\r\nOK" becomes "x,y\r\nbody\r\n"; without the prefix the
                // first 6 characters are dropped instead, and a missing OK makes substring throw,
                // giving an empty result.
                receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:") + 7);
                receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
            } else {
                // Other products read with +CMGR; the text after "+CMGR:" (6 characters) up to OK
                // is trimmed.
                atCommand = "AT+CMGR=" + index + "\r";
                
                outMsg = new OutgoingMessage();
                outMsg.setContent(atCommand);
                inMsg = server.send(outMsg, 30);
                receiveContext = inMsg.getContent();
                log.info("**********************readReportSimInfo**********index=" + index + "   receiveContext=" + receiveContext);
                Tools.logToControl("err", "**********************readReportSimInfo**********index=" + index
                        + "   receiveContext=" + receiveContext);
                receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGR:") + 6);
                receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
            }
            
            // Both branches end in this check, so an empty or ERROR result yields an empty string
            // rather than partial text.
            if (receiveContext == null || receiveContext.indexOf("ERROR") > -1 || receiveContext == "") {
                throw new Exception();
            }
            log.info("end the method readReportSimInfo from NetCommService");
        } catch (Exception e1) {
            log.info("readReportSimInfo=[AT]-index=" + index + " -error:" + e1.toString());
            return "";
        }
        return receiveContext;
    }
    
    /**
     * Me 读取信息
     *
     * @param index
     */
    public void smsMeReadInfo(int index) {
        // Reads one device-memory message, deletes it from the device when local saving is "1",
        // and then files it into local storage through NewSimTipServer as a report or ordinary
        // entry whenever the read returned text.
        Map smsMap = new HashMap();
        String smsinfo = null;
        boolean deleteFalg = false;
        List listSmsinfo = null;
        try {
            smsinfo = readReportSimInfo(index);
            // Deletion runs before parsing and storing, so if the steps below throw, the device
            // copy is already gone.
            if (!"".equals(smsinfo) && smsXml.isSaveToLocal().equals("1")) {
                // 删除SIM上的短信
                deleteFalg = iShortMessage.deleteSim(String.valueOf(index));
                if (deleteFalg) {
                    log.info("DeviceShortMessageImplByCDMA.deviceSmsHandle():Delete report sms succeed.");
                } else {
                    System.err.println("DeviceShortMessageImplByCDMA.deviceSmsHandle():Delete report sms failed.");
                    log.info("DeviceShortMessageImplByCDMA.deviceSmsHandle():Delete report sms failed.");
                }
            }
        } catch (Exception ex) {
            log.info("******[22]==*****error*******index=" + index + "***deleteflag=" + deleteFalg + "+******smsinfo=" + smsinfo
                    + "*******err.getMessage=" + ex.getMessage());
        }
        // An empty read is logged, and nothing is deleted or stored locally.
        if ("".equals(smsinfo)) {
            log.info("***[22]******shortMessage  info    is    [null]*****");
            return;
        }
        // Same field positions as in readDeviceMssage; a parse failure leaves the unreached fields
        // empty.
        String receiveContext = smsinfo;
        listSmsinfo = new ArrayList();
        // 电话号码
        String telphone = "";
        // 短信息内容
        String context = "";
        // 时间
        String dataTime = "";
        // 格式
        String format = "";
        // 是否为状态报告
        String isMessageReport = "";
        String smsLevel = "";
        try {
            // 获取消息索引
            int indexOf = smsinfo.indexOf("\r");
            if (indexOf > -1) {
                smsinfo = smsinfo.substring(0, indexOf);
                String smsIndexs[] = smsinfo.split(",");
                smsinfo = smsIndexs[smsIndexs.length - 1];
            } else {
                String smsIndexs[] = smsinfo.split(",");
                smsinfo = smsIndexs[smsIndexs.length - 1];
            }
            // 获取消息内容
            String[] smsSplit = receiveContext.split(",");
            telphone = smsSplit[0];
            format = smsSplit[8];
            smsLevel = smsSplit[10];
            dataTime = smsSplit[3] + "/" + smsSplit[2] + "/" + smsSplit[1] + " " + smsSplit[4] + ":" + smsSplit[5] + ":" + smsSplit[6];
            if (receiveContext.indexOf("\r\n") > -1) {
                context = receiveContext.substring(receiveContext.indexOf("\r\n") + 2);
            } else {
                context = "";
            }
            isMessageReport = smsSplit[12];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Decoding and the map building below are outside any try, so their exceptions reach the
        // caller and nothing is stored.
        listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context, dataTime, format, isMessageReport);
        if (isMessageReport.contains("3")) {
            log.info("sms report status content :" + Tools.checkNull(listSmsinfo.get(1)));
            smsMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.reportInfo);
            listSmsinfo.add("");
            listSmsinfo.add("");
            listSmsinfo.add(index);
            listSmsinfo.add("");
            smsMap.put("name", smsLevel);
            smsMap.put("number", Tools.checkNull(listSmsinfo.get(0)));
            smsMap.put("content", Tools.checkNull(listSmsinfo.get(1)));
            smsMap.put("date", Tools.checkNull(listSmsinfo.get(2)));
            smsMap.put("index", index);
            smsMap.put("state", "0");
            log.info("this message is report date:" + Tools.checkNull(listSmsinfo.get(2)));
        } else {
            log.info("this message is SMS date:" + Tools.checkNull(listSmsinfo.get(2)));
            listSmsinfo.add("");
            listSmsinfo.add("");
            listSmsinfo.add(index);
            listSmsinfo.add("");
            smsMap.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
            smsMap.put("name", smsLevel);
            smsMap.put("number", Tools.checkNull(listSmsinfo.get(0)));
            smsMap.put("content", Tools.checkNull(listSmsinfo.get(1)));
            smsMap.put("date", Tools.checkNull(listSmsinfo.get(2)));
            smsMap.put("index", index);
            smsMap.put("state", "0");
            ParameterConfigServer.reporttelhome = Tools.checkNull(listSmsinfo.get(0));
        }
        // Storing happens regardless of the local-save setting; that setting only controlled the
        // deletion above.
        NewSimTipServer.moveSimInfoToLocalByReport((HashMap) smsMap);
    }
    
    /**
     * SIM 读取信息
     *
     * @param index
     */
    public void smsSimReadInfo(int index) {
        // 读取SIM卡AT
        NetCommService netComm = NetCommService.getInstance();
        // Unlike the other readers, this goes through NetCommService.readReportSimInfo and checks
        // neither storage, product type nor an empty result.
        String smsinfo = netComm.readReportSimInfo(index);
        String receiveContext = smsinfo;
        // 电话号码
        String telphone = "";
        // 短信息内容
        String context = "";
        // 时间
        String dataTime = "";
        // 格式
        String format = "";
        // 是否为状态报告
        String smsReport = "";
        String smsLevel = "";
        List listSmsinfo = new ArrayList();
        HashMap map = new HashMap();
        // An empty read splits into one empty field, so reading field 8 throws, the catch keeps
        // every value empty, and an entry with empty number and content is still stored below.
        try {
            
            // 获取消息索引
            int indexOf = smsinfo.indexOf("\r");
            if (indexOf > -1) {
                smsinfo = smsinfo.substring(0, indexOf);
                String smsIndexs[] = smsinfo.split(",");
                smsinfo = smsIndexs[smsIndexs.length - 1];
            } else {
                String smsIndexs[] = smsinfo.split(",");
                smsinfo = smsIndexs[smsIndexs.length - 1];
            }
            // 获取消息内容
            String[] smsSplit = receiveContext.split(",");
            telphone = smsSplit[0];
            format = smsSplit[8];
            smsLevel = smsSplit[10];
            dataTime = smsSplit[3] + "/" + smsSplit[2] + "/" + smsSplit[1] + " " + smsSplit[4] + ":" + smsSplit[5] + ":" + smsSplit[6];
            if (receiveContext.indexOf("\r\n") > -1) {
                context = receiveContext.substring(receiveContext.indexOf("\r\n") + 2);
            } else {
                context = "";
            }
            smsReport = smsSplit[12];
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        
        // Decoding, map building and storing are outside the try, so their exceptions reach the
        // caller.
        listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context, dataTime, format, smsReport);
        if (smsReport.contains("3")) {
            map.put(ParameterConfigServer.simInfoType, ParameterConfigServer.reportInfo);
            listSmsinfo.add("");
            listSmsinfo.add("");
            listSmsinfo.add(index);
            listSmsinfo.add("");
            map.put("name", smsLevel);
            map.put("number", Tools.checkNull(listSmsinfo.get(0)));
            map.put("content", Tools.checkNull(listSmsinfo.get(1)));
            map.put("date", Tools.checkNull(listSmsinfo.get(2)));
            map.put("index", index);
            map.put("state", "0");
        } else {
            listSmsinfo.add("");
            listSmsinfo.add("");
            listSmsinfo.add(index);
            listSmsinfo.add("");
            map.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
            map.put("name", smsLevel);
            map.put("number", Tools.checkNull(listSmsinfo.get(0)));
            map.put("content", Tools.checkNull(listSmsinfo.get(1)));
            map.put("date", Tools.checkNull(listSmsinfo.get(2)));
            map.put("index", index);
            map.put("state", "0");
            ParameterConfigServer.reporttelhome = Tools.checkNull(listSmsinfo.get(0));
        }
        // The map carries the same keys as those built in smsMeReadInfo and deviceSmsHandle.
        NewSimTipServer.moveSimInfoToLocalByReport(map);
    }
    
}
