/*
 * Turns modem notices of new short messages into saved, displayed messages and user alerts.
 * getNewSimReportInfo queues suitable notices in SmsPool. readSimReportManage then parses one
 * notice: class-zero (+CMT) messages go straight to a dialog, SIM messages are read and decoded by
 * readSimByReport, and other storages go to the CDMA device handler. Parts of a long message are
 * pooled in the shared longMap under a key cut from their user-data header, and startPoolThread
 * lists the keys whose LongSimunite merge thread is still running. Each such thread waits for the
 * parts, saves them merged or numbered, and then clears both entries. Saved messages go into the
 * local XML boxes, after which the visible SMS table is rebuilt and the unread counts, popup, icon
 * and sound are refreshed.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SMSUnite;
import com.huawei.mobilePartner.business.sms.showsmsinfo.SmsFactory;
import com.huawei.mobilePartner.business.sms.smsinterface.ISmsContentInter;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.SmsPool;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SmsPromptPanel;
import com.huawei.mobilePartner.gui.ui.smsui.ClassZeroSmsDialog;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.table.TableModel;

/**
 * 
 * 终端新短信报告的监听
 * 
 * 
 */
public class NewSimTipServer
{
    /**
     * 短信实现的数据类实例
     */
    static IShortMessage iShortMessage = ATFactory.getATFactory()
            .getShortMessageImpl();
    
    /**
     * Folder of the SMS status icon that LongSimunite sets after saving a long message. The class
     * path plus "/config/images/" is passed twice through TextUtil.replaceStr1: first the pair \/
     * and then a lone \ are each replaced by /.
     */
    private static String path = TextUtil.replaceStr1(TextUtil
            .replaceStr1(XMLTool.getClassPath() + "/config/images/", "\\/", "/"), "\\", "/");
    
    static LogConfig log = Log.getLog(NewSimTipServer.class);
    
    private static int count = 0;
    
    private static String key1 = null;
    
    private static String key2 = null;
    
    private static String key3 = null;
    
    /**
     * Delete flag handed to MoveMessageToLacalServer whenever a received message is moved into a
     * local box. Nothing in this class changes it from "1".
     */
    private static String deleteFalg = "1";
    
    public static int simCount = 0;
    
    private static String flagShow = "";
    
    /**
     * Every pool key that insertLongSimunitePool creates is added here; this class only adds to
     * the set.
     */
    public static Set headerset = new HashSet();
    
    /**
     * Keys of long messages whose LongSimunite thread has not finished yet. readSimByReport checks
     * this list to spot late parts. Each key is removed under the class lock once its thread has
     * saved the message.
     */
    public static List startPoolThread = new ArrayList();
    
    public static boolean flushFlag = false;
    
    /**
     * Handles reports whose storage name does not contain "sm". readSimReportManage passes it the
     * index, the storage name, the stripped report and simType.
     */
    private static DeviceShortMessageImplByCDMA deviceSms = new DeviceShortMessageImplByCDMA();
    
    private static String simType1 = null;
    
    public static com.huawei.mobilePartner.data.comm.service.NetCommService netComm = com.huawei.mobilePartner.data.comm.service.NetCommService
            .getInstance();
    
    public static CustomizeBean cb = CustomizeInit.getCustomizeBean();
    
    private static LogATConfig logger = Log.getATLog(NewSimTipServer.class);
    
    // 长短信合并的数据池
    static List longSMSListByReport = new ArrayList();
    
    /**
     * LongSimunite is static, so it uses local variables with these names instead of these
     * instance fields.
     */
    long longsimoldtime = 0;
    
    long longsimnewtime = 0;
    
    long longsimbetweenTime = 0;
    
    // 记录号码
    private static String telNumber = "";
    
    /**
     * Shared device service; readSimByReport asks it for the product network type to choose
     * between the CDMA text format and PDU decoding.
     */
    static DeviceService deviceService = DeviceService.getInstance();
    
    static int number = 0;
    
    /**
     * Long-message pool mapping a header key (everything up to and including the part count) to
     * the list of part rows received so far. It is written under the class lock by
     * insertLongSimunitePool and LongSimunite, and polled every two seconds by each merge thread.
     */
    public static Map longMap = new HashMap();
    
    /**
     * Total part count per pool key, as LongSimunite reads it from the key's last two hex digits.
     */
    public static Map simcountMap = new HashMap();
    
    /**
     * Main window whose SMS panel, table and status label are updated by the refresh methods
     * below.
     */
    private static AppFrame af = AppFrame.getAppFrameInit();
    
    private static SMSHelper smsXml = new SMSHelper();
    
    /**
     * Rebuilt for each message handled in no-save mode, as an 8-slot row that is appended to an
     * in-memory message list.
     */
    private static List noReadSmsList = null;
    
    private static DeviceShortMessageImplByCDMA smsMsgCDMA = new DeviceShortMessageImplByCDMA();
    
    /**
     * 短信上报的入口
     * 
     * @param reportInfo 上报的短信报告
     * @return 是否处理成功
     */
    public static boolean readSimReportManage(String reportInfo)
    {
        String simType = null;
        // 保存一份原始的短信报告
        String reportInfo1 = null;
        // Keeps the notice exactly as received, CR and LF included. The +CMT branch splits it on
        // CRLF, and the no-save check looks for "CMTI" in it.
        String cmti = reportInfo;
        String cmt = reportInfo.split(":")[0];
        // CMT时只去除\n，保留\r用于后续处理
        reportInfo = TextUtil.replaceStr(reportInfo, "\n", "");
        // reportInfo1 still holds the CRs and goes to readSimByReport, which only writes it to the
        // log.
        reportInfo1 = reportInfo;
        log.info("=====[reportinfo]===========reportInfo=" + reportInfo);
        // A +CDSI notice marks a status report, so simType starts as "1". On the SIM path
        // readSimByReport later replaces this with the type decoded from the stored PDU.
        if (TextUtil.checkContainStr(reportInfo, "+CDSI"))
        {
            simType = "1";
        }
        else
        {
            simType = "0";
        }
        // After this stripping, a notice such as +CMTI: "SM",3 becomes " SM,3". arr[0] then names
        // the storage and arr[1] holds the storage index.
        reportInfo = TextUtil.replaceStr(reportInfo, "\r", "");
        reportInfo = TextUtil.replaceStr(reportInfo, "+CMTI:", "");
        reportInfo = TextUtil.replaceStr(reportInfo, "+CDSI:", "");
        reportInfo = TextUtil.replaceStr(reportInfo, "\"", "");
        
        String[] arr = reportInfo.split(",");
        String enum1 = Tools.checkNull(arr[0]);
        
        int limitSms = 0;
        int currentSms = 0;
        SmsMaxValue smsMaxValueLimit = new SmsMaxValue();
        
        int index = 0;
        // Only +CMT notices have no storage index. Because "+CMT:" is not part of "+CMTI:", that
        // prefix survives the stripping above. This parse runs before the try, so a non-CMT notice
        // without a numeric second field throws to the caller instead of returning false.
        if (reportInfo.toUpperCase().indexOf("+CMT:") <= -1)
        {
            index = Integer.parseInt(Tools.checkNull(arr[1]).trim());
        }
        
        boolean returnflag = false;
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
                .getCommonMethodBySMS();
        // Only written to the error stream below and never compared.
        String smsLevelStatus = "1";
        try
        {
            HashMap map = new HashMap();
            // A class-zero message is shown and not stored. The PDU is the second line of the raw
            // notice, the one after the first CRLF.
            if (reportInfo.toUpperCase().indexOf("+CMT:") > -1)
            {
                System.err.println("cmti=" + cmti);
                String sms = cmti.split("\r\n")[1];
                String telName = "";
                Vector cmtSms = PDUdecoding.getResult(sms);
                // 将长短信过滤头索引值移除
                if (PDUdecoding.isLongSMS)
                {
                    // For a long message the decoded vector starts with the user-data header.
                    // Removing it moves number, content and date to positions 0, 1 and 2, which
                    // are read below.
                    cmtSms.remove(0);
                }
                // selectPhone turns the decoded sender into the text shown as the number.
                telName = SmsPromptPanel
                        .selectPhone(cmtSms.get(0).toString());
                map.put("number", telName);
                map.put("content", cmtSms.get(1));
                map.put("date", cmtSms.get(2));
                // The one-second pause happens on the calling thread, before the dialog thread is
                // started.
                Thread.sleep(1000);
                // Shows the map in the class-zero dialog on a separate thread. Both branches
                // replace the dialog content, and only a hidden dialog is then made visible, so a
                // second message overwrites the one an open dialog shows.
                class StartClass0 extends Thread
                {
                    private HashMap map;
                    
                    public StartClass0(HashMap map)
                    {
                        this.map = map;
                    }
                    
                    public void run()
                    {
                        if (ClassZeroSmsDialog.getClassZeroSmsDialog()
                                .isVisible())
                        {
                            // ClassZeroSmsDialog已经显示
                            ClassZeroSmsDialog.getClassZeroSmsDialog()
                                    .updateContent(map);
                        }
                        else
                        {
                            // ClassZeroSmsDialog没有显示
                            ClassZeroSmsDialog.getClassZeroSmsDialog()
                                    .updateContent(map);
                            ClassZeroSmsDialog.getClassZeroSmsDialog()
                                    .setVisible(true);
                        }
                    }
                }
                new StartClass0(map).start();
                returnflag = true;
                // Reports success without touching the SIM, the local boxes or the unread counts.
                return returnflag;
            }
            // Storage names containing "sm" go through the SIM read and decode. Any other name
            // goes to the CDMA device handler together with the stripped report.
            if (enum1.toLowerCase().contains("sm"))
            {
                map = readSimByReport(index, enum1, reportInfo1, simType);
            }
            else
            {
                map = deviceSms
                        .deviceSmsHandle(index, enum1, reportInfo, simType);
            }
            
            log.info("=====[readsimbyindex]===========index=" + index + "====map="
                    + map);
            
            // null means the part went into the long-message pool and its merge thread will save
            // it. An empty map means there is nothing to store: an empty or failed read, a colour
            // message, a storage name other than exactly "sm", or a decode exception.
            if (map == null)
            {
                log.info("long shortMessage -----reportInfo=" + reportInfo);
                return false;
            }
            else if (!map.isEmpty())
            {
                // 不保存到本地时，加入未读短信列表
                SMSHelper smsLevel = new SMSHelper();
                String smsSaveMode = smsLevel.isSaveToLocal();
                System.err.println("smsLevelStatus=" + smsLevelStatus);
                // In no-save mode ("0"), a message announced by +CMTI is kept only in memory. An
                // 8-slot row (number, content, date, transaction id, name, index, state, then "6")
                // is appended to the SIM list or the CDMA list, and the table is redrawn from that
                // list. Any other case moves the message into the local boxes.
                if ("0".equals(smsSaveMode) && cmti.toUpperCase().indexOf("CMTI") > -1)
                {
                    noReadSmsList = new ArrayList();
                    noReadSmsList.add(map.get("number"));
                    noReadSmsList.add(map.get("content"));
                    noReadSmsList.add(map.get("date"));
                    noReadSmsList.add(Long.valueOf(Tools.getTransactionID()));
                    noReadSmsList.add(map.get("name"));
                    noReadSmsList.add(map.get("index"));
                    noReadSmsList.add(map.get("state"));
                    noReadSmsList.add("6");
                    // Remembers the sender for tipInfoShow, which in no-save mode shows the popup
                    // for this number.
                    telNumber = map.get("number").toString();
                    if (enum1.toLowerCase().contains("sm"))
                    {
                        commonMethodBySMS.readSMSList.add(noReadSmsList);
                        responseSmsInboxContent(commonMethodBySMS.readSMSList);
                    }
                    else
                    {
                        // 获取CDMA所有短信存储列表，动态添加到短信界面表格中
                        NetworkThread.cdmaMsgList.add(noReadSmsList);
                        responseSmsInboxContent(NetworkThread.cdmaMsgList);
                        log.info("NewSimTipServer.readSimReportManage():Short message save to SIM/NV");
                        
                    }
                    
                    returnflag = true;
                    return returnflag;
                }
                // moveSimInfoToLocalByReport chooses the inbox or the report box from the
                // simInfoType that readSimByReport put into the map.
                returnflag = moveSimInfoToLocalByReport(map);
                return returnflag;
            }
            else
            {
                log.info("********shortMessage index is" + reportInfo
                        + "; but result is emplty  or  it is  color  Message ");
                return false;
            }
        }
        catch (Exception ex)
        {
            // An exception from decoding, reading or saving yields false after its stack trace is
            // printed. Anything thrown inside the dialog thread's run does not reach this catch.
            returnflag = false;
            ex.printStackTrace();
            return returnflag;
        }
    }
    
    /**
     * Adds one decoded part (header first, SIM index last) to the pool. The key keeps the header
     * up to the part count. For example, header "0500030A0302" (reference 0A, 3 parts, part 2)
     * gives key "0500030A03", and headers not starting with "05" keep 12 characters. The first
     * part of a key creates its pool entry and starts a LongSimunite thread for it, and later
     * parts are appended once each. It is synchronized on the class, like the locked blocks in
     * LongSimunite.
     */
    public static synchronized void insertLongSimunitePool(List list, int index)
    {
        String flagTemp = list.get(0).toString();
        boolean deleteflag = false;
        boolean flag = false;
        log.info("----------------[11]----------" + flagTemp);
        // A header shorter than 12 characters leaves the pool untouched, so that part is neither
        // saved nor deleted here.
        if (flagTemp.length() >= 12)
        {
            String temp;
            if ("05".equals(flagTemp.substring(0, 2)))
            {
                temp = flagTemp.substring(0, 10);
            }
            else
            {
                temp = flagTemp.substring(0, 12);
            }
            if (longMap.get(temp) == null)
            {
                List longList = new ArrayList();
                longList.add(list);
                // 立刻将长短信部分头信息存储
                try
                {
                    // The part is saved under its key and full header before its SIM copy is
                    // deleted, so the delete happens only after a successful save. A failed save
                    // or delete, or an exception, is only logged, and the part still joins the
                    // pool.
                    flag = MoveMessageToLacalServer.moveLongUnite(list,
                            temp,
                            flagTemp);
                    if (flag)
                    {
                        deleteflag = iShortMessage.deleteSim(String
                                .valueOf(index));
                        log.info("*****[22]********************index=" + index
                                + "***deleteflag="
                                + deleteflag + "---[55]---moveLongUnite--flag="
                                + flag);
                        log.info("****---[55]---moveLongUnite--flag=" + flag);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                
                // The entry is in longMap before the thread starts, so the thread's first get(key)
                // finds the list.
                longMap.put(temp, longList);
                headerset.add(temp);
                key3 = temp;
                // 启动长短信查询的Thread
                startPoolThread.add(temp);
                final String poolKey = temp;
                Thread tr = new Thread(new Runnable()
                {
                    public void run()
                    {
                        log.info("-------[44]---executeEveryLongSimunite------[startthread]------------------key="
                                + poolKey);
                        LongSimunite(poolKey);
                    }
                });
                
                tr.start();
            }
            else
            {
                List strList = (List) longMap.get(temp);
                int size1 = strList.size();
                log.info("---long--[add]----temp=" + temp + "******strList="
                        + list);
                // checkdup appends in place only when no pooled part has the same full header. A
                // repeated notice for part 2 therefore leaves the size unchanged and is neither
                // saved again nor deleted from the SIM.
                strList = checkdup(strList, list);
                int size2 = strList.size();
                if (list != null && strList != null && size2 > size1)
                {
                    // 立刻将长短信部分头信息存储
                    try
                    {
                        flag = MoveMessageToLacalServer.moveLongUnite(list,
                                temp,
                                flagTemp);
                        if (flag)
                        {
                            deleteflag = iShortMessage.deleteSim(String
                                    .valueOf(index));
                            log.info("*****[22]********************index="
                                    + index
                                    + "***deleteflag="
                                    + deleteflag
                                    + "---[55]---moveLongUnite--flag="
                                    + flag);
                            log.info("*****---[55]---moveLongUnite--flag="
                                    + flag);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                // checkdup returns the same list object, so this put stores the list that is
                // already in the map.
                longMap.put(temp, strList);
            }
            log.info("**********[pool]:" + temp + "*******"
                    + longMap.get(temp));
        }
    }
    
    /**
     * Compares the first element (the full header, part number included) of each pooled part with
     * that of list3, ignoring case. list3 is appended only when no part matches. The passed list
     * is returned after being changed, not a copy. Example: a pool holding "0500030A0301" gains
     * "0500030A0302", and a second "0500030A0302" is not added.
     */
    private static List checkdup(List list, List list3)
    {
        List returnList = new ArrayList();
        List list1 = null;
        
        String keyHeader1 = "";
        String keyHeader2 = "";
        boolean falg = false;
        for (int i = 0; i < list.size(); i++)
        {
            list1 = (List) list.get(i);
            keyHeader1 = Tools.checkNull(list1.get(0));
            keyHeader2 = Tools.checkNull(list3.get(0));
            if (keyHeader1.equalsIgnoreCase(keyHeader2))
            {
                falg = true;
                break;
            }
        }
        if (!falg)
        {
            list.add(list3);
        }
        returnList = list;
        return returnList;
    }
    
    /**
     * Merge thread for one pool key. Every two seconds it rereads the pool. Each new part resets
     * the wait timer, and once the part count equals the total, the parts are merged into one
     * message. If no part arrives for PublicConfig.longuniteWaitTime milliseconds, it stops
     * waiting and saves the parts separately, each prefixed "(n/total) ". It then stores the
     * result in the local inbox, cleans the part store and refreshes the counts, popup, icon and
     * sound.
     */
    public static void LongSimunite(String key)
    {
        List longSMSList = new ArrayList();
        List longTempList = null;
        // Pool size when the thread starts, normally one. Completeness is only tested after the
        // size grows past the last seen value, so a pool that never grows ends by timeout.
        int inceptSize = ((List) longMap.get(key)).size();
        int initSize = inceptSize;
        int i = 0;
        // The total part count is the key's last two hex digits: key "0500030A03" gives 3.
        long LongSimCount = TextUtil.stringFormat(key.substring(
                key.length() - 2,
                key.length()), 16);
        String temp = "";
        // The key is already cut to 10 or 12 characters, so temp equals key. temp keeps the pool
        // key because key is reused as a part header further down.
        if ("05".equals(key.substring(0, 2)))
        {
            temp = key.substring(0, 10);
        }
        else
        {
            temp = key.substring(0, 12);
        }
        simcountMap.put(temp, LongSimCount);
        boolean isUnite = false;
        long longsimoldtime = System.currentTimeMillis();
        while (true)
        {
            try
            {
                // 线程进入等待状态
                Thread.currentThread();
                // 线程等待2秒
                Thread.sleep(2000);
            }
            catch (InterruptedException e)
            {
                // An interrupted sleep is only logged; the loop goes on waiting.
                logger.info(e.toString());
            }
            longSMSList = (List) longMap.get(key);
            inceptSize = longSMSList.size();
            // Growth restarts the timeout. With a total of 3, growth from 1 to 2 parts keeps
            // waiting with initSize 2, and growth to 3 merges.
            if (inceptSize > initSize)
            {
                longsimoldtime = System.currentTimeMillis();
                log.info("==========[long]============LongSimCount="
                        + LongSimCount + "======inceptSize=" + inceptSize
                        + "=======longSMSList="
                        + longSMSList);
                if (LongSimCount != inceptSize)
                {
                    initSize = inceptSize;
                    continue;
                }
                else
                {
                    isUnite = true;
                    log.info("================--[66]=1========================");
                    break;
                }
            }
            else
            {
                i++;
                long longsimnewtime = System.currentTimeMillis();
                // Time since the last new part (or since the thread started). The loop ends once
                // this reaches the configured wait.
                long longsimbetweenTime = Math.abs(longsimnewtime
                        - longsimoldtime);
                if (longsimbetweenTime < PublicConfig.longuniteWaitTime)
                {
                    continue;
                }
                else
                {
                    longsimoldtime = longsimnewtime;
                    log.info("================--[66]==2=======================");
                    break;
                }
            }
        }
        // The key is removed before the parts are saved. A part arriving after this, until the
        // key also leaves startPoolThread below, finds its key in startPoolThread but not in
        // longMap, and readSimByReport handles it as a latecomer.
        // The lock keeps insertLongSimunitePool from putting the key back after this.
        synchronized (NewSimTipServer.class)
        {
            longMap.remove(key);
        }
        log.info("====--[77]=" + longSMSList + "======[isunite]=====" + isUnite);
        // On the merged path the single combined message is saved and the part store is marked
        // "1". On the timeout path it is marked "0", and each part is saved on its own.
        if (isUnite)
        {
            longSMSList = longSMSUniteByRepor(longSMSList);
            log.info("--[88]-1-" + longSMSList);
            try
            {
                MoveMessageToLacalServer.updateLongUnite(temp, "1");
            }
            catch (Exception e)
            {
                logger.info(e.toString());
            }
        }
        else
        {
            try
            {
                MoveMessageToLacalServer.updateLongUnite(temp, "0");
            }
            catch (Exception e)
            {
                logger.info(e.toString());
            }
            String content = "";
            String key1 = "";
            longTempList = new ArrayList();
            List list2;
            try
            {
                // Each part drops its header, and its content (now at position 1) is replaced by
                // "(part/total) " plus the content. Header "0500030A0302" with a total of 3 gives
                // "(2/3) ". A part whose header has neither "050003" nor "060004" is not copied
                // into longTempList, so the save loop below skips it.
                for (int k = 0; k < longSMSList.size(); k++)
                {
                    list2 = new ArrayList();
                    list2 = (List) longSMSList.get(k);
                    content = "";
                    // The key parameter is overwritten with this part's header. temp still holds
                    // the pool key needed for the cleanup below.
                    key = list2.get(0).toString();
                    key1 = key.substring(key.length() - 2);
                    key1 = String.valueOf(TextUtil.stringFormat(key1, 16));
                    key1 = "(" + key1 + "/" + LongSimCount + ") ";
                    // 050003.060004
                    if (key.indexOf("050003") > -1
                            || key.indexOf("060004") > -1)
                    {
                        list2.remove(0);
                        content = Tools.checkNull(list2.get(1));
                        list2.remove(1);
                        content = key1 + content;
                        list2.add(1, content);
                        longTempList.add(list2);
                    }
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            longSMSList = longTempList;
            log.info("--[88]-2-" + longSMSList);
        }
        HashMap map;
        boolean returnflag;
        String nodeName;
        String fileName;
        List smsinfo;
        // Each entry is saved as an unread inbox message from positions 0, 1 and 2, with the SIM
        // index read from position 5. For a header-less part row [number, content, date, "", "",
        // index], that is the index readSimByReport appended. An empty list (failed merge) saves
        // nothing, but the cleanup below still runs.
        for (int k = 0; k < longSMSList.size(); k++)
        {
            smsinfo = (List) longSMSList.get(k);
            map = new HashMap();
            map.put("name", "0");
            map.put("number", Tools.checkNull(smsinfo.get(0)));
            map.put("content", Tools.checkNull(smsinfo.get(1)));
            map.put("date", Tools.checkNull(smsinfo.get(2)));
            map.put("index", Tools.checkNull(smsinfo.get(5)));
            map.put("state", "0");
            // Set for every entry, so the last entry's number remains.
            ParameterConfigServer.reporttelhome = Tools.checkNull(smsinfo
                    .get(0));
            returnflag = false;
            try
            {
                returnflag = MoveMessageToLacalServer
                        .moveSimMessageToLacal(map, "3", deleteFalg);
                log.info("--[99]--  Result:returnflag=" + returnflag);
                
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // After each successful save the inbox table is redrawn, provided the inbox is the
            // node being shown.
            if (returnflag)
            {
                nodeName = CustomizeInit.getLanguageBean()
                        .getOperation_3_Inbox();
                fileName = ParameterConfigServer.userdata_dir
                        + "userdata/sim/LocalInbox.xml";
                responseSmsInboxContent(nodeName, fileName);
            }
        }
        NetworkThread.getNetworkThread().tipShow();
        // Clears the stored parts for this key, passing whether they were merged.
        MoveMessageToLacalServer.deleteXml(temp, isUnite);
        // A later long message that reuses this reference pools anew instead of being taken
        // for late parts of this one.
        synchronized (NewSimTipServer.class)
        {
            startPoolThread.remove(temp);
        }
        // Rereads the unread counts and cue settings before tipInfoShow, which relies on both.
        queryNotReadSimCount(new HashMap());
        tipInfoShow(1);
        // The status icon is set from the image folder only when SMS flashing is off.
        if (!PublicConfig.smsflashFlag)
        {
            af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path));
        }
        Tools.auditonSoundFile();
    }
    
    /**
     * 提供读取到新短信的接口
     * 
     * @param reportInfo
     *            上报的短信报告
     */
    public static void getNewSimReportInfo(String reportInfo)
    {
        // Queues new-message (+CMTI), class-zero (+CMT) and status-report (+CDSI) notices; "+CMT"
        // also matches every "+CMTI". Any other notice only clears the SMS status icon by giving
        // it an empty ImageIcon.
        if (reportInfo.indexOf("+CMTI") > -1
                || reportInfo.indexOf("+CMT") > -1
                || reportInfo.indexOf("+CDSI") > -1)
        {
            SmsPool smsPool = SmsPool.getSmsPool();
            
            log.info("[11]:reportInfo=" + reportInfo);
            // This only enqueues the notice; parsing happens later, outside this call.
            smsPool.putSmsMsg(reportInfo);
        }
        else
        {
            
            af.rigthSmsJlabel.setIcon(new ImageIcon());
        }
    }
    
    /**
     * m picks what to announce: 1 means the inbox popup for PublicConfig.simTelHome, 2 means the
     * report popup for PublicConfig.ReportTelHome, and any other value shows nothing. It uses the
     * counts and visionValue stored by the last queryNotReadSimCount.
     */
    public static void tipInfoShow(int m)
    {
        // 判断短信提示
        if (PublicConfig.textFlag)
        {
            // 收件箱中未读短信
            int i = ParameterConfigServer.noReadSimCountbylocalocalbox;
            // 报告箱中未读短信
            int j = ParameterConfigServer.noReadSimCountbylocalreportbox;
            SMSHelper smsLevel = new SMSHelper();
            String smsSaveMode = smsLevel
                    .isSaveToLocal();
            // In no-save mode nothing is counted from the XML boxes. Both counts are forced to 1,
            // and the popup number is the last sender recorded by readSimReportManage.
            if ("0".equals(smsSaveMode))
            {
                i = 1;
                j = 1;
                PublicConfig.simTelHome = telNumber;
            }
            // 如果设置视觉提示
            if ("true".equalsIgnoreCase(ParameterConfigServer.visionValue))
            {
                if (i > 0 && m == 1)
                {
                    // 将有未读信息的号码传递进去，表示哪个号码发来
                    smsPromptPanel(PublicConfig.simTelHome);
                }
                if (j > 0 && m == 2)
                {
                    smsPromptPanel(PublicConfig.ReportTelHome);
                }
            }
        }
    }
    
    /**
     * When true, the next smsPromptPanel call drops thre so that a new popup thread can start.
     * This class only resets it to false.
     */
    static boolean flagThre = false;
    
    /**
     * Current popup thread. While it is non-null and flagThre is false, further smsPromptPanel
     * calls show nothing.
     */
    static SmsPromptThread thre = null;
    
    /**
     * Starts a popup thread only when none is active, then places the 240 by 110 popup with its
     * left edge 240 pixels from the screen's right side and its top on the screen's bottom edge.
     * On a 1920 by 1080 screen that is (1680, 1080). The number label is filled according to the
     * layout direction, and if no language bean is loaded the label is left as it was.
     */
    public static void smsPromptPanel(String telhome)
    {
        Dimension area = Toolkit.getDefaultToolkit().getScreenSize();
        if (flagThre)
        {
            thre = null;
            flagThre = false;
        }
        boolean flag = false;
        if (thre == null)
        {
            // The popup is fetched before the thread starts and fetched again afterwards, below.
            SmsPromptThread.popup = SmsPromptPanel.getSmsPromptPanel(telhome,
                    af);
            thre = new SmsPromptThread();
            flag = true;
            thre.start();
        }
        else
        {
            flag = false;
        }
        if (flag)
        {
            thre.dimX = area.getWidth();
            thre.dimY = area.getHeight();
            // The position values live on the thread object and are also used for setLocation
            // below.
            thre.shellX = thre.dimX - 240;
            thre.shellY = thre.dimY;
            SmsPromptThread.popup = SmsPromptPanel.getSmsPromptPanel(telhome,
                    af);
            // 解析出手机号码
            String tempPhone = SmsPromptPanel.selectPhone(telhome);
            
            LanguageBean lb = CustomizeInit.getLanguageBean();
            if (lb != null)
            {
                if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                {
                    // 当前数据所在位置为从左到右
                    SmsPromptThread.popup.telNumLabel
                            .setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                    SmsPromptThread.popup.telNumLabel.setText("");
                    SmsPromptThread.popup.telNumLabel.setText(tempPhone);
                }
                else
                {
                    // 当前数据所在位置为从右到左
                    SmsPromptThread.popup.telNumLabel
                            .setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                    // For right-to-left layouts everything up to the first "+" is dropped and a
                    // "+" is appended, so "+123" becomes "123+". A space is then added after the
                    // number.
                    if (tempPhone.indexOf("+") > -1)
                    {
                        tempPhone = tempPhone.substring(tempPhone.indexOf("+") + 1)
                                + "+";
                    }
                    SmsPromptThread.popup.telNumLabel.setText("");
                    SmsPromptThread.popup.telNumLabel.setText(tempPhone
                            + " ");
                }
            }
            SmsPromptThread.popup.setLocation((int) thre.shellX,
                    (int) thre.shellY);
            SmsPromptThread.popup.setSize(240, 110);
            SmsPromptThread.popup.setVisible(true);
        }
    }
    
    /**
     * 检查存储中的未读短信条数
     * 
     * @param map
     * @return 收件箱与报告箱中未读短信条数之和
     */
    
    public static int queryNotReadSimCount(HashMap map)
    {
        // Counts unread messages in the local inbox and report box, stores both counts, and also
        // loads the popup, sound and sound-path cue settings. The map argument is not read.
        String xmlpath = null;
        String strNodeName = null;
        XMLTool comm = null;
        XMLTool comm1 = null;
        XMLTool comm2 = null;
        int i = 0;
        int j = 0;
        String visionValue = "";
        String earValue = "";
        String earpathValue = "";
        try
        {
            // 从收件箱Inbox.xml中获取未读短信条数
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalInbox.xml";
            // Unread entries are local nodes whose state attribute is 0.
            strNodeName = "root/local[@state=0]";
            if (comm == null)
            {
                // XMLTool's static import/export flag is set right before each constructor call:
                // true for the two user-data files, false for the relative path of SmsCue.xml.
                XMLTool.setImportExport(true);
                comm = new XMLTool(xmlpath, "root");
            }
            i = comm.queryNodeCountByXpath(strNodeName);
            // Stored in ParameterConfigServer, where tipInfoShow reads it.
            ParameterConfigServer.noReadSimCountbylocalocalbox = i;
            // 从报告箱Report.xml中获取未读短信条数
            xmlpath = ParameterConfigServer.userdata_dir
                    + "userdata/sim/LocalReport.xml";
            if (comm1 == null)
            {
                XMLTool.setImportExport(true);
                comm1 = new XMLTool(xmlpath, "root");
            }
            strNodeName = "root/local[@state=0]";
            j = comm1.queryNodeCountByXpath(strNodeName);
            ParameterConfigServer.noReadSimCountbylocalreportbox = j;
            
            // 查询cfg提示方式配置
            xmlpath = "config/data/SmsCue.xml";
            if (comm2 == null)
            {
                XMLTool.setImportExport(false);
                comm2 = new XMLTool(xmlpath, "root");
            }
            // Reads the value attribute of the vision, ear and earpath cues. visionValue decides
            // whether tipInfoShow shows a popup.
            strNodeName = "smscue/cue[@name=\"vision\"]";
            visionValue = comm2.getNodePropertiesValue(strNodeName, "value");
            // 短信提示主面板是否显示标志
            ParameterConfigServer.visionValue = visionValue;
            strNodeName = "smscue/cue[@name=\"ear\"]";
            earValue = comm2.getNodePropertiesValue(strNodeName, "value");
            ParameterConfigServer.earValue = earValue;
            strNodeName = "smscue/cue[@name=\"earpath\"]";
            earpathValue = comm2.getNodePropertiesValue(strNodeName, "value");
            ParameterConfigServer.earpathValue = earpathValue;
        }
        catch (Exception ex)
        {
            // An exception leaves the values not yet reached as they were. The return value then
            // sums only the counts already read, with 0 for any missing one.
            ex.printStackTrace();
        }
        return i + j;
    }
    
    /**
     * Reads the SIM message at index and builds a map of simInfoType, name, number, content, date,
     * index and state "0". It returns an empty map when the storage is not exactly "sm", when the
     * read fails or is empty, for a colour message, or after an exception. It returns null when
     * the part was pooled. CDMA products return comma-separated text; other products return a PDU
     * that is decoded.
     */
    private static HashMap readSimByReport(int index,
            String enum1,
            String reportInfo,
            String simType)
    {
        HashMap map = null;
        List listSmsinfo = null;
        boolean deleteflag = false;
        boolean readExceptionFlag = false;
        String smsLevel = "";
        // 长短信池的key
        String key = "";
        // 短信内容
        String content = "";
        // 长短信池中已启动线程的key
        String key2 = "";
        // 长短信总条数
        String key3 = "";
        // 分段序号标签
        String key4 = "";
        map = new HashMap();
        SMSHelper smsSaveModel = new SMSHelper();
        try
        {
            // Only a storage name equal to "sm" after trimming (ignoring case) is read. A name
            // that merely contains "sm" falls through to the empty map.
            if ("sm".equalsIgnoreCase(Tools.checkNull(enum1).trim()))
            {
                // The service instance is fetched again on every call and replaces the static
                // field.
                netComm = com.huawei.mobilePartner.data.comm.service.NetCommService
                        .getInstance();
                // 短信存储
                String smsinfo = null;
                try
                {
                    smsinfo = netComm.readReportSimInfo(index);
                }
                catch (Exception ex)
                {
                    log.info("******[22]==*****error*******index=" + index
                            + "***deleteflag=" + deleteflag
                            + "+******smsinfo=" + smsinfo
                            + "*******err.getMessage="
                            + ex.getMessage());
                }
                // A failed read leaves smsinfo null, which is handled like an empty read and
                // returns the empty map.
                if (smsinfo == null || "".equals(smsinfo))
                {
                    log.info("***[22]******shortMessage  info    is    [null]*****");
                    return map;
                }
                else
                {
                    readExceptionFlag = false;
                    String receiveContext = smsinfo;
                    listSmsinfo = new ArrayList();
                    // CDMA products return a positional comma-separated record instead of a PDU.
                    if ("CDMA".equalsIgnoreCase(deviceService.getProductNetType()))
                    {
                        String telphone = "";
                        String context = "";
                        String dataTime = "";
                        String format = "";
                        String smsReport = "";
                        try
                        {
                            // Positions: 0 is the number, fields 1 to 6 form "f3/f2/f1 f4:f5:f6",
                            // 8 is the encoding, 10 the storage and 12 the report type, and the
                            // body follows the first CRLF. Too few fields throws
                            // ArrayIndexOutOfBoundsException, which is caught. Fields not yet
                            // reached keep "", so a missing report type is treated as an inbox
                            // message.
                            String[] smsSplit = receiveContext.split(",");
                            telphone = smsSplit[0];
                            format = smsSplit[8];// 短信编码方式
                            smsLevel = smsSplit[10];// 短信存储位置
                            dataTime = smsSplit[3] + "/" + smsSplit[2]
                                    + "/" + smsSplit[1] + " "
                                    + smsSplit[4]
                                    + ":"
                                    + smsSplit[5]
                                    + ":"
                                    + smsSplit[6];
                            if (receiveContext.indexOf("\r\n") > -1)
                            {
                                context = receiveContext
                                        .substring(receiveContext.indexOf("\r\n") + 2);
                            }
                            else
                            {
                                context = "";
                            }
                            smsReport = smsSplit[12];
                        }
                        catch (RuntimeException e)
                        {
                            e.printStackTrace();
                            logger.info(e.toString());
                        }
                        // 短信存储位置不确定上报的类型。添加上报类型参数smsReport
                        listSmsinfo = PDUdecoding
                                .getResultByCDMA(telphone,
                                        context,
                                        dataTime,
                                        format,
                                        smsReport);
                        // Report type "3" goes to the report box. Otherwise the message goes to
                        // the inbox and reporttelhome is updated. In both cases the list is padded
                        // with "", the storage, the index and "".
                        if (smsReport.equals("3"))
                        {
                            map.put(ParameterConfigServer.simInfoType,
                                    ParameterConfigServer.reportInfo);
                            listSmsinfo.add("");
                            listSmsinfo.add(smsLevel);
                            listSmsinfo.add(index);
                            listSmsinfo.add("");
                            
                            map.put("name", smsLevel);
                            map.put("number", Tools.checkNull(listSmsinfo
                                    .get(0)));
                            map.put("content", Tools.checkNull(listSmsinfo
                                    .get(1)));
                            map.put("date", Tools.checkNull(listSmsinfo
                                    .get(2)));
                            map.put("index", index);
                            map.put("state", "0");
                            System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^Report^^^^^^^^^^^^@@@@@@@@@@@@@@@@@@@@@@@@@@@^^^^^^^^^^^^^^^^^");
                        }
                        else
                        {
                            System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^@@@@@@@@@@@@@@@@@@@@@@@@@@@^^^^^^^^^^^^^^^^^");
                            listSmsinfo.add("");
                            listSmsinfo.add(smsLevel);
                            listSmsinfo.add(index);
                            listSmsinfo.add("");
                            
                            map.put(ParameterConfigServer.simInfoType,
                                    ParameterConfigServer.simInfo);
                            map.put("name", smsLevel);
                            map.put("number", Tools.checkNull(listSmsinfo
                                    .get(0)));
                            map.put("content", Tools.checkNull(listSmsinfo
                                    .get(1)));
                            map.put("date", Tools.checkNull(listSmsinfo
                                    .get(2)));
                            map.put("index", index);
                            map.put("state", "0");
                            ParameterConfigServer.reporttelhome = Tools
                                    .checkNull(listSmsinfo.get(0));
                        }
                        log.info("***[33]***unction[PDUdecoding.getResult]****reportInfo="
                                + reportInfo
                                + "**index="
                                + index
                                + "***PDUdecoding.isLongSMS="
                                + PDUdecoding.isLongSMS
                                + "**listSmsinfo="
                                + listSmsinfo);
                        
                        return map;
                    }
                    else
                    {
                        // 长短信是否解析异常
                        if (",".equals(receiveContext.substring(0, 1)))
                        {
                            // A read that starts with a comma is flagged. For such reads the
                            // status-report and plain branches below blank or drop fields instead
                            // of pooling.
                            readExceptionFlag = true;
                        }
                        // 将换行后面的短信内容分离
                        if (receiveContext.indexOf("\r") > -1)
                        {
                            // Text before the first CR is dropped, and the trimmed rest is treated
                            // as the PDU.
                            receiveContext = receiveContext
                                    .substring(receiveContext
                                            .indexOf("\r")).trim();
                        }
                        
                        listSmsinfo = PDUdecoding
                                .getResult(receiveContext);
                        
                        // 以解析结果中的类型校正simType，simType = 1 表示状态报告
                        if (listSmsinfo != null && listSmsinfo.size() > 0)
                        {
                            // The decoded list is [header, number, content, date, type] for a long
                            // part and [number, content, date, type] otherwise. The decoded type
                            // replaces the simType derived from the notice, and it is removed so
                            // that the positions read below line up.
                            if (PDUdecoding.isLongSMS)
                            {
                                simType1 = Tools.checkNull(listSmsinfo
                                        .get(4));
                                if (!simType1.equals(simType))
                                {
                                    log.info("====================[indexerror]===========================================");
                                    log.info("===============================================================");
                                    log.info("**simType1="
                                            + simType1
                                            + "***simType=" + simType
                                            + "*");
                                    log.info("===============================================================");
                                    log.info("====================[indexerror]==========================================");
                                }
                                simType = simType1;
                                // 将simtype移除
                                listSmsinfo.remove(4);
                            }
                            else
                            {
                                simType1 = Tools.checkNull(listSmsinfo
                                        .get(3));
                                simType = simType1;
                                // 将simtype移除
                                listSmsinfo.remove(3);
                            }
                        }
                        
                        // 去除空指针异常的情况
                        if (listSmsinfo != null && listSmsinfo.size() > 0)
                        {
                            String telno = null;
                            if (PDUdecoding.isLongSMS)
                            {
                                telno = Tools.checkNull(listSmsinfo.get(1));
                            }
                            else
                            {
                                telno = Tools.checkNull(listSmsinfo.get(0));
                            }
                            
                            // The sender sits after the header for long parts. The sender
                            // "D888888" returns an empty map, which the caller logs and does not
                            // store.
                            Tools.logToControl("err",
                                    "telno==========================" + telno);
                            // 彩短信直接处理
                            if ("D888888".equalsIgnoreCase(telno))
                            {
                                log.info("*********shortMessage  info    is   color  Message *****");
                                return new HashMap();
                            }
                        }
                        
                        log.info("**[33]****unction[PDUdecoding.getResult]***reportInfo="
                                + reportInfo
                                + "***index="
                                + index
                                + "***readExceptionFlag[index lost]="
                                + readExceptionFlag
                                + "**PDUdecoding.isLongSMS="
                                + PDUdecoding.isLongSMS
                                + "**listSmsinfo="
                                + listSmsinfo);
                        // 状态报告
                        if ("1".equalsIgnoreCase(simType))
                        {
                            // 异常处理
                            if (readExceptionFlag)
                            {
                                // 解决长短信异常问题
                                List tempList = new ArrayList();
                                // For a non-long message the content slot is blanked while the
                                // positions stay the same: [number, content, date] becomes
                                // [number, "", date].
                                for (int r = 0; r < listSmsinfo.size(); r++)
                                {
                                    tempList.add(listSmsinfo.get(r));
                                    if (r == 1 && !PDUdecoding.isLongSMS)
                                    {
                                        tempList.remove(r);
                                        tempList.add("");
                                    }
                                }
                                listSmsinfo = tempList;
                            }
                            // A status report always goes to the report box and is never pooled,
                            // even when it is a long part.
                            map.put(ParameterConfigServer.simInfoType,
                                    ParameterConfigServer.reportInfo);
                            listSmsinfo.add("");
                            listSmsinfo.add("");
                            listSmsinfo.add(index);
                            listSmsinfo.add("");
                            
                            map.put("name", smsLevel);
                            map.put("number", Tools.checkNull(listSmsinfo
                                    .get(0)));
                            map.put("content", Tools.checkNull(listSmsinfo
                                    .get(1)));
                            map.put("date", Tools.checkNull(listSmsinfo
                                    .get(2)));
                            map.put("index", index);
                            map.put("state", "0");
                            return map;
                        }
                        else
                        {
                            // 对于处理长短信池的key
                            if (PDUdecoding.isLongSMS)
                            {
                                // The same key cut as in insertLongSimunitePool: header
                                // "0500030A0302" becomes "0500030A03".
                                key = Tools.checkNull(listSmsinfo.get(0));
                                if (key.length() > 2)
                                {
                                    if ("05".equals(key.substring(0, 2)))
                                    {
                                        key = key.substring(0, 10);
                                    }
                                    else
                                    {
                                        key = key.substring(0, 12);
                                    }
                                }
                            }
                            // 长短信处理 key-Value=startPoolThread-LongMap
                            if (PDUdecoding.isLongSMS)
                            {
                                // A part whose key is in startPoolThread but no longer in longMap
                                // arrives after its merge thread has taken the parts. In save mode
                                // "1" it is saved on its own with a "(part/total) " prefix; header
                                // "0500030A0303" gives "(3/3) ". If the key has neither marker,
                                // the content stays "". If the key is still in longMap, the part
                                // falls through to pooling.
                                for (int i = 0; i < startPoolThread.size(); i++)
                                {
                                    key2 = Tools.checkNull(startPoolThread
                                            .get(i));
                                    if (key
                                            .equalsIgnoreCase(key2))
                                    {
                                        boolean isexist = false;
                                        // 检验是否在Map中存在
                                        Set set1 = longMap.entrySet();
                                        Iterator s = set1.iterator();
                                        if (s.hasNext())
                                        {
                                            while (s.hasNext())
                                            {
                                                Map.Entry mapEntry = (Map.Entry) s
                                                        .next();
                                                String key1 = (String) mapEntry
                                                        .getKey();
                                                if (key1
                                                        .equalsIgnoreCase(key))
                                                {
                                                    isexist = true;
                                                    break;
                                                }
                                            }
                                        }
                                        else
                                        {
                                            isexist = false;
                                        }
                                        if (!isexist
                                                && "1".equals(smsSaveModel.isSaveToLocal()))
                                        {
                                            log.info("----------[latecomer]------------pool--exist====="
                                                    + isexist);
                                            try
                                            {
                                                key4 = listSmsinfo.get(0).toString();
                                                key4 = key4.substring(key4.length() - 2);
                                                key4 = String.valueOf(TextUtil
                                                        .stringFormat(key4, 16));
                                                key3 = String
                                                        .valueOf(TextUtil
                                                                .stringFormat(key
                                                                        .substring(key
                                                                                .length() - 2),
                                                                        16));
                                                key4 = "(" + key4
                                                        + "/" + key3 + ") ";
                                                // 050003.060004
                                                if (key
                                                        .indexOf("050003") > -1
                                                        || key
                                                                .indexOf("060004") > -1)
                                                {
                                                    content = Tools
                                                            .checkNull(listSmsinfo
                                                                    .get(2));
                                                    content = key4 + content;
                                                }
                                                // Removing the header puts the number at 0 and the
                                                // date at 2, which is where the map reads them.
                                                listSmsinfo.remove(0);
                                                listSmsinfo.add("");
                                                listSmsinfo.add("");
                                                listSmsinfo.add(index);
                                                listSmsinfo.add("");
                                                
                                                map = new HashMap();
                                                map.put(ParameterConfigServer.simInfoType,
                                                        ParameterConfigServer.simInfo);
                                                map.put("name", smsLevel);
                                                
                                                map.put("number",
                                                        Tools.checkNull(listSmsinfo
                                                                .get(0)));
                                                map.put("content", content);
                                                map.put("date",
                                                        Tools.checkNull(listSmsinfo
                                                                .get(2)));
                                                map.put("index", index);
                                                map.put("state", "0");
                                                ParameterConfigServer.reporttelhome = Tools
                                                        .checkNull(listSmsinfo
                                                                .get(0));
                                                return map;
                                            }
                                            catch (Exception ex1)
                                            {
                                                ex1.printStackTrace();
                                                // An exception here returns the map as it was before
                                                // this branch filled it.
                                                return map;
                                            }
                                        }
                                    }
                                }
                            }
                            // In save mode "1", a long part read without trouble gets "", "" and
                            // its index appended, which puts the index at position 5 once
                            // LongSimunite drops the header. It is then pooled, and null tells the
                            // caller the part is pending.
                            if (PDUdecoding.isLongSMS
                                    && !readExceptionFlag
                                    && "1".equals(smsSaveModel.isSaveToLocal()))
                            {
                                listSmsinfo.add("");
                                listSmsinfo.add("");
                                listSmsinfo.add(index);
                                insertLongSimunitePool(listSmsinfo, index);
                                // 长短信进入合并池，暂不返回结果
                                return null;
                            }
                            else
                            {
                                // For a flagged read the header of a long part is dropped, and the
                                // rows are copied into a new list before padding.
                                if (readExceptionFlag)
                                {
                                    if (PDUdecoding.isLongSMS)
                                    {
                                        listSmsinfo.remove(0);
                                    }
                                    List tempList = new ArrayList();
                                    for (int r = 0; r < listSmsinfo.size(); r++)
                                    {
                                        tempList.add(listSmsinfo.get(r));
                                    }
                                    listSmsinfo = tempList;
                                }
                                listSmsinfo.add("");
                                listSmsinfo.add("");
                                listSmsinfo.add(index);
                                listSmsinfo.add("");
                                // In no-save mode the header is kept in SMSUnite.TP_UDMap under
                                // the SIM index as a string before it is removed from the row.
                                if ("0".equals(smsSaveModel.isSaveToLocal())
                                        && PDUdecoding.isLongSMS
                                        && !readExceptionFlag)
                                {
                                    SMSUnite.TP_UDMap.put(String.valueOf(index), Tools.checkNull(listSmsinfo.get(0)));
                                    listSmsinfo.remove(0);
                                }
                                map.put(ParameterConfigServer.simInfoType,
                                        ParameterConfigServer.simInfo);
                                map.put("name", smsLevel);
                                
                                map.put("number", Tools.checkNull(listSmsinfo
                                        .get(0)));
                                map.put("content", Tools.checkNull(listSmsinfo
                                        .get(1)));
                                map.put("date", Tools.checkNull(listSmsinfo
                                        .get(2)));
                                map.put("index", index);
                                map.put("state", "0");
                                ParameterConfigServer.reporttelhome = Tools
                                        .checkNull(listSmsinfo.get(0));
                                return map;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Reached after the outer catch, so a failure anywhere returns whatever the map held at
        // that moment.
        return map;
    }
    
    /**
     * Wraps the result of SMSHelper.longSMSUnite for storage "SM" in a one-element list, the shape
     * LongSimunite's save loop expects. A null input or an exception gives an empty list, so
     * nothing is saved.
     */
    public static List longSMSUniteByRepor(List unReadLongSMSList)
    {
        List tempList = null;
        List returnList = new ArrayList();
        if (unReadLongSMSList != null)
        {
            try
            {
                tempList = SMSHelper.longSMSUnite(unReadLongSMSList, "SM");
                returnList.add(tempList);
            }
            catch (Exception e)
            {
                logger.info(e.toString());
            }
        }
        return returnList;
    }
    
    private static boolean moveSimInfoToLocal(HashMap map)
    {
        boolean returnflag = false;
        try
        {
            // Inbox messages are moved as type "3" and report messages as type "4", both with the
            // literal delete flag "1". On success the table of that box is redrawn if it is
            // showing. Unlike moveSimInfoToLocalByReport, this method never refreshes the
            // all-local view and does not call tipShow.
            if (Tools.checkNull(map
                    .get(ParameterConfigServer.simInfoType))
                    .equalsIgnoreCase(ParameterConfigServer.simInfo))
            {
                returnflag = MoveMessageToLacalServer
                        .moveSimMessageToLacal(map, "3", "1");
                log.debug("flush sms inbox content");
                if (returnflag)
                {
                    String nodeName = CustomizeInit.getLanguageBean()
                            .getOperation_3_Inbox();
                    String fileName = ParameterConfigServer.userdata_dir
                            + "userdata/sim/LocalInbox.xml";
                    responseSmsInboxContent(nodeName, fileName);
                }
            }
            else
            {
                returnflag = MoveMessageToLacalServer
                        .moveReportMessageToLacal(map, "4", "1");
                if (returnflag)
                {
                    String nodeName = CustomizeInit.getLanguageBean()
                            .getOperation_3_Reports();
                    String fileName = ParameterConfigServer.userdata_dir
                            + "userdata/sim/LocalReport.xml";
                    responseSmsInboxContent(nodeName, fileName);
                }
            }
            // The diagnosis refresh runs whether or not the move succeeded; only an exception
            // skips it.
            QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }
        return returnflag;
    }
    
    /**
     * 
     * 描述 把设备上的短信移到本地
     * 
     * @param map
     * @return 是否移动成功
     */
    public static boolean moveDeviceInfoToLocalByReport(HashMap map)
    {
        // Acts only when simInfoType marks an inbox message. It first tries to move the message as
        // type "3" and, if that fails, retries as report type "4". Any other type returns false
        // with nothing moved or refreshed.
        boolean returnflag = false;
        try
        {
            if (Tools.checkNull(map
                    .get(ParameterConfigServer.simInfoType))
                    .equalsIgnoreCase(ParameterConfigServer.simInfo))
            {
                returnflag = MoveMessageToLacalServer
                        .moveDeviceMessageToLacal(map, "3");
                log.info("moveSimInfoToLocalByReport flush sms inbox content");
                if (returnflag)
                {
                    // When the current tree node is the local node, the combined local view is
                    // rebuilt instead of one box.
                    if (SmsConfigInfo.treeNodeName.equals(CustomizeInit
                            .getLanguageBean().getOperation_3_Local()))
                    {
                        responseSmsLocalContent();
                    }
                    else
                    {
                        String nodeName = CustomizeInit.getLanguageBean()
                                .getOperation_3_Inbox();
                        String fileName = ParameterConfigServer.userdata_dir
                                + "userdata/sim/LocalInbox.xml";
                        responseSmsInboxContent(nodeName, fileName);
                    }
                    
                }
                else
                {
                    returnflag = MoveMessageToLacalServer
                            .moveDeviceMessageToLacal(map, "4");
                    if (returnflag)
                    {
                        if (SmsConfigInfo.treeNodeName.equals(CustomizeInit
                                .getLanguageBean().getOperation_3_Local()))
                        {
                            responseSmsLocalContent();
                        }
                        else
                        {
                            String nodeName = CustomizeInit.getLanguageBean()
                                    .getOperation_3_Reports();
                            String fileName = ParameterConfigServer.userdata_dir
                                    + "userdata/sim/LocalReport.xml";
                            responseSmsInboxContent(nodeName, fileName);
                        }
                    }
                }
                // These refreshes run after either attempt, including when both failed.
                QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
                NetworkThread.getNetworkThread().tipShow();
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }
        return returnflag;
    }
    
    public static boolean moveSimInfoToLocalByReport(HashMap map)
    {
        // Routes the message by simInfoType: inbox messages are moved as "3", everything else as
        // report type "4", both with deleteFalg.
        boolean returnflag = false;
        try
        {
            if (Tools.checkNull(map
                    .get(ParameterConfigServer.simInfoType))
                    .equalsIgnoreCase(ParameterConfigServer.simInfo))
            {
                
                returnflag = MoveMessageToLacalServer
                        .moveSimMessageToLacal(map, "3", deleteFalg);
                log.info("moveSimInfoToLocalByReport flush sms inbox content");
                if (returnflag)
                {
                    // When the local node is showing, the combined view is rebuilt. Otherwise the
                    // inbox or report table is redrawn, but only if that box is the current node.
                    if (SmsConfigInfo.treeNodeName.equals(CustomizeInit
                            .getLanguageBean().getOperation_3_Local()))
                    {
                        responseSmsLocalContent();
                    }
                    else
                    {
                        String nodeName = CustomizeInit.getLanguageBean()
                                .getOperation_3_Inbox();
                        String fileName = ParameterConfigServer.userdata_dir
                                + "userdata/sim/LocalInbox.xml";
                        responseSmsInboxContent(nodeName, fileName);
                    }
                }
            }
            else
            {
                returnflag = MoveMessageToLacalServer
                        .moveReportMessageToLacal(map, "4", deleteFalg);
                
                if (returnflag)
                {
                    if (SmsConfigInfo.treeNodeName.equals(CustomizeInit
                            .getLanguageBean().getOperation_3_Local()))
                    {
                        responseSmsLocalContent();
                    }
                    else
                    {
                        String nodeName = CustomizeInit.getLanguageBean()
                                .getOperation_3_Reports();
                        String fileName = ParameterConfigServer.userdata_dir
                                + "userdata/sim/LocalReport.xml";
                        responseSmsInboxContent(nodeName, fileName);
                    }
                }
            }
            // These refreshes run even when the move failed. An exception from a refresh, such as
            // one from responseSmsLocalContent, makes the result false even though the message was
            // already moved.
            QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
            NetworkThread.getNetworkThread().tipShow();
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
        }
        return returnflag;
    }
    
    public static void responseSmsInboxContent(String nodeName, String fileName)
    {
        // 重置语音提示的列
        SmsListSelectionListener.selectionCount = 0;
        
        // PublicConfig.simMenuListValue must hold an integer. It is parsed outside the try, so any
        // other value throws to the caller.
        log.info("responseSmsInboxContent PublicConfig.simMenuListValue=="
                + PublicConfig.simMenuListValue);
        // Redraws only for menu values 3, 4, 5, 6, 8, 10 and 11, and only when the SMS panel
        // exists.
        if (Integer.parseInt(PublicConfig.simMenuListValue) == 3
                || Integer.parseInt(PublicConfig.simMenuListValue) == 4
                || Integer.parseInt(PublicConfig.simMenuListValue) == 11
                || Integer.parseInt(PublicConfig.simMenuListValue) == 5
                || Integer.parseInt(PublicConfig.simMenuListValue) == 10
                || Integer.parseInt(PublicConfig.simMenuListValue) == 6
                || Integer.parseInt(PublicConfig.simMenuListValue) == 8)
        {
            log.info("responseSmsInboxContent sms node Name : [" + nodeName + "]");
            log.info("responseSmsInboxContent default sms node name : ["
                    + SmsConfigInfo.treeNodeName + "]");
            log.info("responseSmsInboxContent if flush sms content : ["
                    + nodeName.equals(SmsConfigInfo.treeNodeName) + "]");
            
            // Value 6 redraws even when nodeName is not the current tree node.
            if (nodeName.equals(SmsConfigInfo.treeNodeName)
                    || PublicConfig.simMenuListValue.equals("6"))
            {
                log.info("responseSmsInboxContent flush sms content success : ["
                        + SmsConfigInfo.smsPanelFlag + "]");
                log.info("responseSmsInboxContent af.smsPanel : "
                        + af.smsPanel);
                // 如果列表面板实例已经被创建
                if (af.smsPanel != null)
                {
                    try
                    {
                        log.info("responseSmsInboxContent af.smsPanel : AppFrame appFrame = AppFrame.getAppFrameInit()");
                        AppFrame appFrame = AppFrame.getAppFrameInit();
                        SmsFactory smsFactory = new SmsFactory();
                        ISmsContentInter iSms = smsFactory
                                .getSmsContent("local");
                        Vector localAll = iSms.getSmsContent(fileName);
                        Vector<Vector> sumRowContent = null;
                        System.err.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^");
                        // Value 6 takes its rows from the in-memory SIM list and 8 from the CDMA
                        // list; all other values use the rows read from fileName.
                        if (PublicConfig.simMenuListValue.equals("6"))
                        {
                            
                            CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
                                    .getCommonMethodBySMS();
                            sumRowContent = Tools
                                    .sortSimContent(commonMethodBySMS.readSMSList);
                        }
                        else if (PublicConfig.simMenuListValue.equals("8"))
                        {
                            sumRowContent = Tools
                                    .sortSimContent(NetworkThread.cdmaMsgList);
                        }
                        else
                        {
                            sumRowContent = Tools.sortSimContent(localAll);
                        }
                        appFrame.smsPanel.rowContent = sumRowContent;
                        // Column widths are saved before setModel and restored after it, because
                        // installing a new model makes JTable rebuild its columns at default
                        // widths.
                        List temp = Tools
                                .getTableWidth(appFrame.smsPanel.boxTable);
                        TableModel defaultTableModel = new SmsTableModel(
                                appFrame.smsPanel.rowContent,
                                appFrame.smsPanel.tableHeader);
                        appFrame.smsPanel.boxTable.setModel(defaultTableModel);
                        Tools.setTableWidth(appFrame.smsPanel.boxTable, temp);
                        Tools.setTableColumn(appFrame.smsPanel.rowContent,
                                appFrame.smsPanel.boxTable);
                        String strBoxType = "";
                        // The box label is the inbox for 3, the reports box for 4 and the outbox
                        // for 5. Values 6, 8, 10 and 11 get the draft label.
                        if (Integer.parseInt(PublicConfig.simMenuListValue) == 3)
                        {
                            strBoxType = appFrame.lb.getOperation_3_Inbox();
                        }
                        else if (Integer
                                .parseInt(PublicConfig.simMenuListValue) == 4)
                        {
                            strBoxType = appFrame.lb.getOperation_3_Reports();
                        }
                        else if (Integer
                                .parseInt(PublicConfig.simMenuListValue) == 5)
                        {
                            strBoxType = appFrame.lb.getOperation_3_Outbox();
                        }
                        else
                        {
                            strBoxType = appFrame.lb.getOperation_3_Draft();
                        }
                        Tools.setBoxInfoContent(strBoxType, appFrame.smsPanel);
                        appFrame.smsPanel.boxTable.updateUI();
                        appFrame.smsPanel.boxTable.revalidate();
                        SmsListSelectionListener.selectionCount = 0;
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                        log.info("NewSimTipServer responseSmsInboxContent sms flush error.");
                    }
                }
            }
        }
    }
    
    // 显示本地短信内容列
    private static void responseSmsLocalContent()
    {
        // Rebuilds the table from every local message and resets the header from SmsContentPanel.
        // Unlike the other refreshes, it does not keep column widths and has no catch, so its
        // exceptions reach the caller.
        SmsFactory smsFactory = new SmsFactory();
        ISmsContentInter iSms = smsFactory.getSmsContent("localAll");
        Vector localAll = iSms.getLocalAllContent();
        Vector<Vector> sumRowContent = Tools.sortSimContent(localAll);
        af.smsPanel.rowContent = sumRowContent;
        af.smsPanel.tableHeader = SmsContentPanel.getTableHeader();
        TableModel defaultTableModel = new SmsTableModel(
                af.smsPanel.rowContent,
                af.smsPanel.tableHeader);
        af.smsPanel.boxTable.setModel(defaultTableModel);
        Tools.setTableColumn(af.smsPanel.rowContent, af.smsPanel.boxTable);
        Tools.setSmsButtonAndTextArea(af.smsPanel);
        SmsListSelectionListener.selectionCount = 0;
        af.smsPanel.boxTable.updateUI();
        af.smsPanel.boxTable.revalidate();
    }
    
    // 显示收件箱内容列
    public static void responseSmsInboxContent(List list)
    {
        // Each row must be a list with at least seven entries. Position 6 holds the state, as in
        // the rows readSimReportManage builds, and "0" there marks the message as unread.
        List countList = new ArrayList();
        List tempList;
        for (int index = 0; index < list.size(); index++)
        {
            tempList = (List) list.get(index);
            if ("0".equals(tempList.get(6).toString()))
            {
                countList.add(tempList);
            }
        }
        // Any unread row triggers the selection listener's tipShow before the redraw.
        if (countList.size() > 0)
        {
            new SmsListSelectionListener().tipShow();
        }
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
                .getCommonMethodBySMS();
        // 重置语音提示的列
        SmsListSelectionListener.selectionCount = 0;
        log.info("responseSmsInboxContent PublicConfig.simMenuListValue=="
                + PublicConfig.simMenuListValue);
        // Redraws only for menu values 6, 8 and 12 and only when the SMS panel exists. Value 12
        // merges these rows with the sent list before sorting.
        if ((Integer.parseInt(PublicConfig.simMenuListValue) == 6
                || Integer.parseInt(PublicConfig.simMenuListValue) == 8
                || Integer.parseInt(PublicConfig.simMenuListValue) == 12)
                && af.smsPanel != null)
        {
            try
            {
                log.info("responseSmsInboxContent af.smsPanel : AppFrame appFrame = AppFrame.getAppFrameInit()");
                AppFrame appFrame = AppFrame.getAppFrameInit();
                Vector<Vector> sumRowContent = null;
                if (Integer.parseInt(PublicConfig.simMenuListValue) == 12)
                {
                    List allList = new ArrayList();
                    allList.addAll(list);
                    allList.addAll(commonMethodBySMS.sendSMSList);
                    sumRowContent = Tools.sortSimContent(allList);
                }
                else
                {
                    sumRowContent = Tools.sortSimContent(list);
                }
                
                appFrame.smsPanel.rowContent = sumRowContent;
                List temp = Tools
                        .getTableWidth(appFrame.smsPanel.boxTable);
                TableModel defaultTableModel = new SmsTableModel(
                        appFrame.smsPanel.rowContent,
                        appFrame.smsPanel.tableHeader);
                appFrame.smsPanel.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(appFrame.smsPanel.boxTable, temp);
                Tools.setTableColumn(appFrame.smsPanel.rowContent,
                        appFrame.smsPanel.boxTable);
                // The box label always uses the draft text here, whichever menu value led to the
                // redraw.
                Tools.setBoxInfoContent(SmsContentPanel.lb
                        .getOperation_3_Draft(), appFrame.smsPanel);
                appFrame.smsPanel.boxTable.updateUI();
                appFrame.smsPanel.boxTable.revalidate();
                SmsListSelectionListener.selectionCount = 0;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                log.info("NewSimTipServer responseSmsInboxContent sms flush error.");
            }
        }
    }
    
    // 显示草稿箱内容列
    public static void responseSmsInboxContent1(List list)
    {
        // Same redraw as the list version above, but without the unread check, and for menu values
        // 6, 7, 8, 9 and 12. Value 12 again merges the rows with the sent list.
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS
                .getCommonMethodBySMS();
        // 重置语音提示的列
        SmsListSelectionListener.selectionCount = 0;
        log.info("responseSmsInboxContent PublicConfig.simMenuListValue=="
                + PublicConfig.simMenuListValue);
        
        if ((Integer.parseInt(PublicConfig.simMenuListValue) == 9
                || Integer.parseInt(PublicConfig.simMenuListValue) == 7
                || Integer.parseInt(PublicConfig.simMenuListValue) == 6
                || Integer.parseInt(PublicConfig.simMenuListValue) == 8 || Integer
                    .parseInt(PublicConfig.simMenuListValue) == 12)
                && af.smsPanel != null)
        {
            try
            {
                log.info("responseSmsInboxContent af.smsPanel : AppFrame appFrame = AppFrame.getAppFrameInit()");
                AppFrame appFrame = AppFrame.getAppFrameInit();
                Vector<Vector> sumRowContent = null;
                if (Integer.parseInt(PublicConfig.simMenuListValue) == 12)
                {
                    List allList = new ArrayList();
                    allList.addAll(list);
                    allList.addAll(commonMethodBySMS.sendSMSList);
                    sumRowContent = Tools.sortSimContent(allList);
                }
                else
                {
                    sumRowContent = Tools.sortSimContent(list);
                }
                
                appFrame.smsPanel.rowContent = sumRowContent;
                List temp = Tools
                        .getTableWidth(appFrame.smsPanel.boxTable);
                TableModel defaultTableModel = new SmsTableModel(
                        appFrame.smsPanel.rowContent,
                        appFrame.smsPanel.tableHeader);
                appFrame.smsPanel.boxTable.setModel(defaultTableModel);
                Tools.setTableWidth(appFrame.smsPanel.boxTable, temp);
                Tools.setTableColumn(appFrame.smsPanel.rowContent,
                        appFrame.smsPanel.boxTable);
                
                Tools.setBoxInfoContent(SmsContentPanel.lb
                        .getOperation_3_Draft(), appFrame.smsPanel);
                appFrame.smsPanel.boxTable.updateUI();
                appFrame.smsPanel.boxTable.revalidate();
                SmsListSelectionListener.selectionCount = 0;
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
                log.info("NewSimTipServer responseSmsInboxContent sms flush error.");
            }
        }
    }
    
}
