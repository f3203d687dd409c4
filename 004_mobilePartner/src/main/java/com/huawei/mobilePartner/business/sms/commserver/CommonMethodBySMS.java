/*
 * Collects SMS entries read from the modem's SIM storage and from local XML files into shared
 * in-memory boxes (read, unread, sent, draft, status report and long-message parts), and sorts the
 * contact table of the number picker. Each autoReceiveSIMMessage overload first replaces the box
 * lists under readSMSLock. It then gets and decodes every entry through NetCommService and
 * PDUdecoding and files it by its storage-state field. At the end it joins the long-message parts,
 * and the array overload also pulls in parts saved under userdata/sim/unite through readlocal and
 * readLongMessage. Callers read the public list fields of the single instance afterwards.
 * autoReceiveSIMMessage1 fills only the lists ending in 1, but it still adds read, draft and sent
 * entries to lists that only the other overloads create, so one of those must run first.
 * queryNotReadSimCount counts unread local entries and fills in the prompt settings.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.smsset.SoundFileInit;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;
import com.huawei.mobilePartner.gui.ui.SelectNumber;
import com.huawei.mobilePartner.gui.ui.telbookui.TelBookTableModel;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.table.TableColumnModel;

/**
 * 短信公共方面处理类
 */

public class CommonMethodBySMS {

    /**
     * Replaced wholesale by newSMS, which stores the caller's map reference itself, so later
     * changes the caller makes to that map show through here.
     */
    Map messageMap = new HashMap();
    /**
     * Shared by every user of the class because it is static; readlocal declares a local list with
     * the same name, so the indexes it gathers never land in this field.
     */
    public static List dupindex = new ArrayList();
    MessageEvent messageEvent = new MessageEvent();
    /**
     * Read SIM entries (state 1). Null until an autoReceiveSIMMessage overload first runs, and
     * each such call swaps in a fresh list, so anyone holding the old reference keeps the previous
     * scan's entries.
     */
    public List readSMSList = null;
    /**
     * Unread entries: ordinary state-0 messages, joined long messages, numbered fragments of
     * incomplete long messages and the entries starting with a comma; rebuilt by both
     * autoReceiveSIMMessage overloads.
     */
    public List unReadSMSList = new ArrayList();//接收到的消息
    /**
     * Counterpart filled only through autoReceiveSIMMessage1 and execute1, and recreated at the
     * start of each autoReceiveSIMMessage1 call.
     */
    public List unReadSMSList1 = new ArrayList();//只读sim
    /**
     * Sent entries (state 3); at the end of each scan the drafts are appended as well, so after a
     * scan it holds sent plus draft entries.
     */
    public List sendSMSList = new ArrayList();//发件箱的消息
    /**
     * Drafts (state 2). Null until an autoReceiveSIMMessage overload has run, which matters
     * because execute1 adds to it without creating it.
     */
    public List unSendSMSList = null;//草稿箱的消息
    /**
     * Status reports, that is state-0 entries for which PDUdecoding.isReportSMS answers true;
     * rebuilt by both autoReceiveSIMMessage overloads.
     */
    public List unReadReportSMSList = new ArrayList();//发送成功报告SMS暂时放的list
    /**
     * Never recreated in this class, so report entries from every autoReceiveSIMMessage1 call pile
     * up here.
     */
    public List unReadReportSMSList1 = new ArrayList();//只读sim

    /**
     * Long-message parts waiting to be joined; filled during a scan and consumed at its end by
     * readlocal in the array overload or by SMSHelper.longSMSUnite in the listing overload.
     */
    private List unReadLongSMSList = new ArrayList();
    /**
     * Parts for the autoReceiveSIMMessage1 path. Not cleared between calls, so parts from earlier
     * calls are joined again on every later call.
     */
    private List unReadLongSMSList1 = new ArrayList();//只读sim
    public List readDeviceList = new ArrayList();
    public List unReadDeviceList = new ArrayList();
    public List sendDeviceList = new ArrayList();
    public List unSendDeviceList = new ArrayList();
    public List unReadReportDeviceList = new ArrayList();
    //把获取到到sim卡短信线程锁住
    public static Object readSMSLock = new Object();
    /**
     * Obtained once when the class loads; in the code shown it is used only to delete one SIM
     * entry by index during the array-based scan.
     */
    static IShortMessage iShortMessage = (IShortMessage) ATFactory
            .getATFactory().getShortMessageImpl();
    /**
     * Last sort direction. It is static, so every table shares it, and every contactSort call
     * flips it, whichever column was clicked.
     */
    static String oderby = "asc";
    NetCommService netComm = (NetCommService) NetCommService.getInstance();
    SmsCommService smsCommService = (SmsCommService) SmsCommService
            .getInstance();
    static DeviceService deviceService = (DeviceService) DeviceService
            .getInstance();
    /**
     * Cached result of the last successful getProductNetType query; starts null.
     */
    public static String productNetType = null;
    LogConfig log = Log.getLog(CommonMethodBySMS.class);
    /**
     * Static logger for queryNotReadSimCount, which is static and cannot reach the instance logger
     * log.
     */
    static LogConfig log1 = Log.getLog(CommonMethodBySMS.class);

    /**
     * Asks the device again on every call and updates the cache. If the query throws a
     * RuntimeException, the previous value, possibly null, is returned. The scan methods test the
     * result against CDMA to choose between the plain-text path and the PDU path.
     */
    public static String getProductNetType() {
        try {
            productNetType = deviceService.getProductNetType();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

        return productNetType;
    }

    /**
     * 构造方法，私有的，是单例模式
     */
    private CommonMethodBySMS() {

    }

    /**
     * Created on the first getCommonMethodBySMS call and then handed to every caller; the
     * constructor is private, so this is the only instance the code shown creates.
     */
    private static CommonMethodBySMS commonMethodBySMS = null;

    /**
     * 单例的实例
     * @return
     */
    public static CommonMethodBySMS getCommonMethodBySMS() {
        if (commonMethodBySMS == null) {
            commonMethodBySMS = new CommonMethodBySMS();
        }
        return commonMethodBySMS;
    }


    /**
     * 功能：新建短信
     */
    public void newSMS(HashMap messageMap) {
        this.messageMap = messageMap;
    }


    /**
     * 存消息
     *
     * @return 始终返回false
     */
    public boolean saveMessage() {
        return false;
    }

    /**
     * 发送消息
     * 功能：发送消息
     */
    private boolean sendMessage(SmsParametersBean smsBean) {
        // Hands the bean straight to SmsCommService and returns its success flag unchanged.
        boolean flag = smsCommService.sendMessage(smsBean);
        return flag;
    }

    /**
     * 接收到短信
     *
     * @return 读取到的短信内容
     */
    public String receiveMessage(int smsIndex) {
        // Returns the raw response text that NetCommService reads for one SIM storage index,
        // without decoding; the array-based scan parses the same text.
        String smsinfo = netComm.autoReceiveSIMMessage2(smsIndex);

        return smsinfo;
    }


    /**
     * 按点击的列对选择号码表格排序
     */
    public void tab_mouseClicked(MouseEvent e, SelectNumber selectNumber) {
        // Rebuilds the picker's right-hand table sorted by the clicked column. It copies the first
        // three columns of every row into maps, sorts them with contactSort and installs a fresh
        // model, so the previous model and any selection are dropped.
        TableColumnModel colModel = selectNumber.rightjTable
                .getColumnModel();
        int rows = selectNumber.rightjTable.getRowCount();
        ArrayList list = new ArrayList();
        // The language bean returned here is discarded; getContactTabModelBySort fetches it again
        // for the headers.
        CustomizeInit.getLanguageBean();

        for (int i = 0; i < rows; i++) {
            String name = (String) selectNumber.rightjTable.getValueAt(i, 0);
            String numbertype = (String) selectNumber.rightjTable.getValueAt(
                    i, 1);
            String number = (String) selectNumber.rightjTable.getValueAt(i, 2);
            HashMap map = new HashMap();

            // The number from column 2 is stored under the lowercase key name, which is a
            // different key from Name. contactSort and getContactTabModelBySort read the same
            // three keys, so all three places must change together.
            map.put("Name", name);
            map.put("Number Type", numbertype);
            map.put("name", number);
            list.add(map);
        }

        // The x position picks the view column, and converting it to the model index keeps the
        // sort tied to the data even when columns were dragged into another order. Clicking the
        // fourth, blank column gives index 3. contactSort then compares empty strings, so the row
        // order stays the same while the direction still flips.
        int viewCol = colModel.getColumnIndexAtX(e.getX());
        int col = selectNumber.rightjTable.convertColumnIndexToModel(viewCol);
        selectNumber.defaultTableModel = getContactTabModelBySort(col,
                list);
        selectNumber.rightjTable
                .setModel(selectNumber.defaultTableModel);
        selectNumber.rightjTable.clearSelection();
    }

    /**
     * 按指定列排序联系人列表，并生成表格模型
     */
    public TelBookTableModel getContactTabModelBySort(int colnum, ArrayList list) {
        // Builds a new model every time: four headers (name, type and number from the language
        // bean, then a blank one) and one row per sorted map, each row with an empty fourth cell.
        TelBookTableModel retTableModel = new TelBookTableModel();

        LanguageBean lb = CustomizeInit.getLanguageBean();
        //设置表头列名
        Vector colNamesV = new Vector();
        colNamesV.add(lb.getOperation_4_SmsMessage_Title_Name());
        colNamesV.add(lb.getOperation_4_SmsMessage_Title_Type());
        colNamesV.add(lb.getOperation_4_SmsMessage_Title_Num());
        colNamesV.add("");
        retTableModel.setColumnIdentifiers(colNamesV);

        //数据传送到表格
        List newlist = null;
        newlist = contactSort(list, colnum);
        // contactSort returns a non-null list for any non-null input, so both branches return the
        // filled model; null maps in the list are skipped and give no row.
        if (null != newlist) {
            for (int i = 0; i < newlist.size(); i++) {
                HashMap contactMap = (HashMap) newlist.get(i);
                if (null != contactMap) {
                    Vector rowDataV = new Vector();
                    rowDataV.add(contactMap.get("Name"));
                    rowDataV.add(contactMap.get("Number Type"));
                    rowDataV.add(contactMap.get("name"));
                    rowDataV.add("");
                    retTableModel.addRow(rowDataV);
                }
            }
            return retTableModel;
        } else {
            return retTableModel;
        }
    }


    /**
     * Sorts maps by one string field with an insertion approach. The first entry seeds the result.
     * Each later entry is appended if it does not come before the current last entry; otherwise it
     * is inserted before the first entry it precedes. Comparison uses String.compareTo, so it is
     * case-sensitive and uppercase sorts before lowercase. A list of zero or one entries comes
     * back as the same object; a longer list comes back as a new list.
     */
    public List contactSort(List list, int columnNumber) {
        //记录上一次得排序方法，如果是升序下一次就执行降序，如果是降序下一次就执行升序
        if (oderby.equals("asc")) {
            oderby = "desc";
        } else {
            oderby = "asc";
        }
        List listall = new ArrayList();
        if (list.size() > 1 && list != null) {
            listall.add(list.get(0));
            for (int i = 1; i < list.size(); i++) {
                HashMap conTanctInfo = (HashMap) list.get(i);
                String temp1 = "";
                String temp2 = "";
                // Only column indexes 0, 1 and 2 select a key. For any other index both strings
                // stay empty, every comparison is equal, and entries keep their input order.
                if (columnNumber == 0) {
                    temp1 = conTanctInfo.get("Name").toString();
                    temp2 = ((HashMap) listall.get(listall.size() - 1)).get(
                            "Name").toString();
                } else if (columnNumber == 1) {
                    temp1 = conTanctInfo.get("Number Type").toString();
                    temp2 = ((HashMap) listall.get(listall.size() - 1)).get(
                            "Number Type").toString();
                } else if (columnNumber == 2) {
                    temp1 = conTanctInfo.get("name").toString();
                    temp2 = ((HashMap) listall.get(listall.size() - 1)).get(
                            "name").toString();
                }
                //执行升序
                if (oderby.equals("asc")) {  //temp1.compareTo(temp2)<0时temp1<temp2

                    // Ascending trace with b, c, a: the seed is [b]; c does not precede b and is
                    // appended, giving [b, c]; a precedes c, so the scan runs from the front,
                    // finds a before b at j equal 0 and inserts it there, giving [a, b, c]. The
                    // result is kept sorted and the last element is known to be greater, so the
                    // scan always finds a slot.
                    if (temp1.compareTo(temp2) < 0) {//temp1<temp2

                        for (int j = 0; j < listall.size(); j++) {
                            HashMap conTanctInfoall = (HashMap) listall.get(j);
                            String temp3 = "";
                            String temp4 = "";
                            if (columnNumber == 0) {
                                temp3 = conTanctInfo.get("Name").toString();
                                temp4 = conTanctInfoall.get("Name").toString();
                            } else if (columnNumber == 1) {
                                temp3 = conTanctInfo.get("Number Type")
                                        .toString();
                                temp4 = conTanctInfoall.get("Number Type")
                                        .toString();
                            } else if (columnNumber == 2) {
                                temp3 = conTanctInfo.get("name").toString();
                                temp4 = conTanctInfoall.get("name").toString();
                            }
                            if (temp3.compareTo(temp4) < 0) {
                                // The j equal 0 case inserts at the same position as the general
                                // add below. The break ends the scan after one insertion, so the
                                // entry is never added twice.
                                if (j == 0) {
                                    listall.add(0, conTanctInfo);
                                    break;
                                }

                                listall.add(j, conTanctInfo);

                                break;
                            }
                        }
                    }else {
                        // Entries equal to the current last one also land here, so equal keys keep
                        // their input order.
                        listall.add(conTanctInfo);
                    }
                } else {//执行降序

                    // Mirror of the ascending branch. Trace with b, a, c: the seed is [b]; a is
                    // not greater than b and is appended, giving [b, a]; c is greater than a, and
                    // the scan finds c greater than b at position 0, giving [c, b, a].
                    if (temp1.compareTo(temp2) > 0) {//temp1>temp2
                        for (int j = 0; j < listall.size(); j++) {
                            HashMap conTanctInfoall = (HashMap) listall.get(j);
                            String temp3 = "";
                            String temp4 = "";
                            if (columnNumber == 0) {
                                temp3 = conTanctInfo.get("Name").toString();
                                temp4 = conTanctInfoall.get("Name").toString();
                            } else if (columnNumber == 1) {
                                temp3 = conTanctInfo.get("Number Type")
                                        .toString();
                                temp4 = conTanctInfoall.get("Number Type")
                                        .toString();
                            } else if (columnNumber == 2) {
                                temp3 = conTanctInfo.get("name").toString();
                                temp4 = conTanctInfoall.get("name").toString();
                            }
                            if (temp3.compareTo(temp4) > 0) {
                                if (j == 0) {
                                    listall.add(0, conTanctInfo);
                                    break;
                                }
                                listall.add(j, conTanctInfo);

                                break;
                            }
                        }
                    }else {
                        listall.add(conTanctInfo);
                    }
                }
            }
            return listall;
        }
        return list;
    }


    /*
     * 自动接收SIM短信，返回true,false
     */
    public boolean autoReceiveSIMMessage(String[] smsNumber) {
        // Reads each SIM index in the array through NetCommService, decodes it and files it into
        // the box lists while holding readSMSLock. Every box list except those ending in 1 is
        // replaced first, so the public fields reflect only this scan. The method returns false
        // only when an exception reaches the outermost handler; failures in a single entry are
        // logged and that entry is skipped.
        synchronized (readSMSLock) {
            log.info("start call the method autoReceiveSIMMessage");
            readSMSList = new ArrayList();
            unReadSMSList = new ArrayList();
            sendSMSList = new ArrayList();
            unSendSMSList = new ArrayList();
            unReadReportSMSList = new ArrayList();
            unReadLongSMSList = new ArrayList();
            boolean autoReceiveMessageMap = true;

            try {
                String str1 = "";
                // The indexes are joined here only for the log line. A null array fails in this
                // loop and is caught by the outer handler, so the method returns false with the
                // freshly emptied lists.
                for (int m = 0; m < smsNumber.length; m++) {
                    str1 += " " + smsNumber[m];
                }
                log.error("*************[simread]-5-1**index arr:************************************smsNumber="
                        + str1);
                int index = 0;
                if (smsNumber != null) {
                    index = smsNumber.length;
                    if (index > 0) {
                        for (int i = 0; i < index; i++) {
                            int smsIndex = 0;
                            try {
                                // Blank indexes are skipped, and a non-numeric index is logged and
                                // skipped, so one bad element does not stop the rest of the scan.
                                if (Tools.isEmpty(smsNumber[i]))
                                    continue;
                                smsIndex = Integer.parseInt(smsNumber[i]);
                            } catch (Exception ex) {
                                log.error("*******[simread]-5-2****************************sim  index  not number  type********************************************************************smsIndex="
                                        + smsIndex);
                                ex.printStackTrace();
                                continue;
                            }

                            String smsinfo = "";
                            List listSmsinfo = new ArrayList();
                            String receiveContext = "";

                            // The net type is queried from the device once per index. CDMA
                            // responses are plain comma-separated text decoded by getResultByCDMA;
                            // every other type goes to the PDU branch below.
                            if (getProductNetType().equalsIgnoreCase("CDMA")) {
                                smsinfo = netComm
                                        .autoReceiveSIMMessage2(smsIndex);

                                // An empty response means nothing was read at this index, so it is
                                // skipped and nothing is filed.
                                if (smsinfo.equals("")) {
                                    log.error("*********smsinfo.equals(\"\")*************smsinfo="
                                            + smsinfo
                                            + "*************************smsIndex="
                                            + smsIndex);
                                    continue;
                                }
                                log
                                        .info("**********************smsinfo=" +
                                                smsinfo +
                                                "*************************smsIndex="
                                                + smsIndex);
                                String temp = smsinfo;

                                // 接收到的电话号码
                                String telphone = "";
                                // 接收到的内容
                                String context = "";
                                // 接收到的日期
                                String dataTime = "";
                                // 接收到的格式
                                String format = "";

                                try {

                                    // smsinfo is cut to its first line and reduced to its last
                                    // comma field. The first character of that value later picks
                                    // the target box at the header test, while the untouched copy
                                    // in temp is parsed for the fields.
                                    int indexOf = smsinfo.indexOf("\r");
                                    String[] str;

                                    if (indexOf > -1) {
                                        smsinfo = smsinfo.substring(0, indexOf);
                                        str = smsinfo.split(",");
                                        smsinfo = str[str.length - 1];
                                    } else {
                                        str = smsinfo.split(",");
                                        smsinfo = str[str.length - 1];
                                    }
                                    // The date joins fields 3, 2 and 1 with slashes in that
                                    // reversed order, then fields 4, 5 and 6 with colons. If temp
                                    // has fewer than nine fields, or has no carriage return so the
                                    // content substring throws, the catch leaves the values not
                                    // yet set at their empty defaults.
                                    String[] smsSplit = temp.split(",");
                                    // 第一个就是电话号码
                                    telphone = smsSplit[0];
                                    // 取第九个就是格式值
                                    format = smsSplit[8];
                                    // 取得日期
                                    dataTime = smsSplit[3] + "/" + smsSplit[2] + "/"
                                            + smsSplit[1] + " " + smsSplit[4] + ":"
                                            + smsSplit[5] + ":" + smsSplit[6];
                                    // 内容取值
                                    context = temp.substring(temp.indexOf("\r"))
                                            .trim();
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    log.error(e.toString());
                                }

                                // Transaction id, an empty placeholder and the SIM index are
                                // appended after the decoded fields, so every entry ends with
                                // these three values before the state markers added below.
                                listSmsinfo = PDUdecoding.getResultByCDMA(
                                        telphone, context, dataTime, format);
                                listSmsinfo.add(Long
                                        .valueOf(Tools.getTransactionID()));
                                listSmsinfo.add("");
                                listSmsinfo.add(Integer.valueOf(smsIndex));
                            } else {
                                // If the read throws, smsinfo keeps its empty initial value and
                                // the check below skips the index.
                                try {
                                    smsinfo = netComm
                                            .autoReceiveSIMMessage2(smsIndex);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    log.error("==============smsinfo=*"
                                            + smsinfo);
                                }

                                if (smsinfo.equals("")) {
                                    log.error("********[simread]-5-3**************smsinfo="
                                            + smsinfo
                                            + "*************************smsIndex="
                                            + smsIndex);
                                    continue;
                                }
                                log.error("******[simread]-5-4****************smsinfo="
                                        + smsinfo
                                        + "*************************smsIndex="
                                        + smsIndex);
                                //解码的是接收到的信息
                                receiveContext = smsinfo;
                                try {
                                    // Only the text from the first carriage return onward,
                                    // trimmed, goes to the PDU decoder; a response without one is
                                    // decoded whole.
                                    if (receiveContext.indexOf("\r") > -1) {
                                        receiveContext = receiveContext
                                                .substring(
                                                        receiveContext
                                                                .indexOf("\r"))
                                                .trim();
                                    }

                                    // If decoding throws, listSmsinfo stays the empty list created
                                    // above, so the entry still receives the three trailing values
                                    // and is filed with no decoded fields.
                                    try {
                                        listSmsinfo = PDUdecoding
                                                .getResult(receiveContext);
                                    } catch (Exception ex) {
                                        log.error("********[simread]-PDUdecoding.getResult(receiveContext)----error*****");
                                        ex.printStackTrace();
                                    }

                                    log.error("******[simread]-5-5****************listSmsinfo="
                                            + listSmsinfo);
                                    if (listSmsinfo != null
                                            && listSmsinfo.size() > 0) {
                                        String telno = null;

                                        // When PDUdecoding.isLongSMS is set, element 0 holds the
                                        // part header, so the sender is read from element 1
                                        // instead.
                                        if (PDUdecoding.isLongSMS) {
                                            telno = Tools.checkNull(listSmsinfo
                                                    .get(1));
                                        } else {
                                            //接收的电话号码
                                            telno = Tools.checkNull(listSmsinfo
                                                    .get(0));
                                        }

                                        System.err.println("telno=========================="
                                                + telno);

                                        //收到彩信删除
                                        try {
                                            // Entries from this fixed sender value are deleted
                                            // from the SIM by index and not filed; continue moves
                                            // to the next index. If the comparison or the delete
                                            // throws, the entry is kept and filed as usual.
                                            if ("D888888"
                                                    .equalsIgnoreCase(telno)) {
                                                boolean deleteflag = iShortMessage
                                                        .deleteSim(String
                                                                .valueOf(smsIndex));
                                                log
                                                        .error("*********shortMessage  info    is   [color]  Message *index="
                                                                + smsIndex
                                                                + "***deleteflag="
                                                                + deleteflag);
                                                continue;
                                            }
                                        } catch (Exception ex) {
                                            log
                                                    .error("======error====D888888.equalsIgnoreCase(telno)="
                                                            + ex.toString());
                                        }
                                    }

                                    listSmsinfo.add(Long.valueOf(Tools
                                            .getTransactionID()));
                                    listSmsinfo.add("");
                                    listSmsinfo.add(Integer.valueOf(smsIndex));
                                    log
                                            .error("*****[simread]-5-6*************listSmsinfo="
                                                    + listSmsinfo
                                                    + "    smsIndex="
                                                    + smsIndex);
                                } catch (Exception ex) {
                                    log
                                            .error("======[error]=====11=====autoReceiveSIMMessage="
                                                    + ex.toString());
                                }
                            }

                            try {
                                // The first character of smsinfo picks the box: 1 read, 0 unread
                                // or report, 2 draft, 3 sent, and a leading comma goes to unread
                                // after element 1 is blanked. In the PDU branch smsinfo is still
                                // the raw response; in the CDMA branch it is the last field
                                // computed above.
                                if (!Tools.isEmpty(smsinfo)) {
                                    log
                                            .error("*****[simread]-5-7**********smsinfo.substring(0,1)="
                                                    + smsinfo.substring(0, 1));
                                    String header = smsinfo.substring(0, 1);
                                    // Read entries get 1 and 6 appended. For long messages,
                                    // element 0, the part header, is removed before the entry is
                                    // filed.
                                    if ("1".equals(header)) {
                                        listSmsinfo.add("1");
                                        listSmsinfo.add("6");
                                        if (PDUdecoding.isLongSMS) {
                                            listSmsinfo.remove(0);
                                        }
                                        readSMSList.add(listSmsinfo);
                                    } else if ("0".equals(header)) {
                                        log.error("*****[simread]-5-7***********");

                                        boolean isprortsim = false;

                                        try {
                                            isprortsim = PDUdecoding
                                                    .isReportSMS(receiveContext);
                                        } catch (Exception ex) {
                                            log
                                                    .error("======[error]=====PDUdecoding.isReportSMS(receiveContext)===receiveContext="
                                                            + receiveContext
                                                            + "error:"
                                                            + ex.toString());
                                        }

                                        // State-0 entries split three ways: status reports go to
                                        // the report list, long-message parts wait in
                                        // unReadLongSMSList to be joined, and ordinary messages
                                        // get a 0 and go to unread.
                                        if (!isprortsim) {
                                            if (PDUdecoding.isLongSMS) {
                                                log
                                                        .error("*****[simread]-5-8***********");
                                                //集合长短信内容

                                                try {
                                                    // A long part is kept only if element 0 contains one
                                                    // of these two markers; any other part is dropped
                                                    // without a log line. Unlike ordinary entries, no 0
                                                    // is appended here.
                                                    if (listSmsinfo.get(0)
                                                            .toString()
                                                            .indexOf("050003") > -1
                                                            || listSmsinfo
                                                            .get(0)
                                                            .toString()
                                                            .indexOf(
                                                                    "060004") > -1)
                                                        unReadLongSMSList
                                                                .add(listSmsinfo);
                                                } catch (Exception ex) {
                                                    log
                                                            .error("======[error]=====unReadLongSMSList.add(listSmsinfo)="
                                                                    + ex.toString());
                                                }
                                            } else {
                                                //接收短信内容
                                                log.error("*****[simread]-5-9***********");
                                                listSmsinfo.add("0");
                                                unReadSMSList.add(listSmsinfo);
                                            }

                                        } else {
                                            //接收状态报告内容
                                            listSmsinfo.add("0");
                                            unReadReportSMSList
                                                    .add(listSmsinfo);
                                        }

                                    } else if ("2".equals(header)) {// 在短消息等待区显示
                                        // Drafts get 2 and 7 appended here, whereas execute
                                        // appends 1 and 7 for the same state.
                                        listSmsinfo.add("2");
                                        listSmsinfo.add("7");
                                        unSendSMSList.add(listSmsinfo);
                                    } else if ("3".equals(header)) {
                                        // Sent entries lose the long-message header like read
                                        // ones, then get 0 and 7.
                                        if (PDUdecoding.isLongSMS) {
                                            listSmsinfo.remove(0);
                                        }
                                        listSmsinfo.add("0");
                                        listSmsinfo.add("7");
                                        sendSMSList.add(listSmsinfo);
                                    } else if (",".equals(header)) {
                                        log
                                                .error("*****[simread]-5-10***********");
                                        // All three branches below build the same Vector copy with
                                        // element 1 replaced by an empty string; the long-message
                                        // branch first drops element 0. Trace with [A, B, C]: r 0
                                        // gives [A]; r 1 adds B, removes it at index 1 and adds an
                                        // empty string, giving [A, ""]; r 2 gives [A, "", C]. A
                                        // one-element list is copied unchanged, and an empty one
                                        // skips the index.
                                        if (!PDUdecoding
                                                .isReportSMS(receiveContext)) {
                                            if (PDUdecoding.isLongSMS) {
                                                listSmsinfo.remove(0);
                                                List tempList = new Vector();

                                                for (int r = 0; r < listSmsinfo
                                                        .size(); r++) {
                                                    tempList.add(listSmsinfo
                                                            .get(r));
                                                    if (r == 1) {
                                                        tempList.remove(r);
                                                        tempList.add("");
                                                    }
                                                }

                                                if (!tempList.isEmpty()) {
                                                    listSmsinfo = tempList;
                                                    listSmsinfo.add("0");
                                                    unReadSMSList
                                                            .add(listSmsinfo);
                                                } else {
                                                    continue;
                                                }
                                            } else {
                                                List tempList = new Vector();
                                                for (int r = 0; r < listSmsinfo
                                                        .size(); r++) {
                                                    tempList.add(listSmsinfo
                                                            .get(r));
                                                    if (r == 1) {
                                                        tempList.remove(r);
                                                        tempList.add("");
                                                    }
                                                }
                                                if (!tempList.isEmpty()) {
                                                    listSmsinfo = tempList;
                                                    listSmsinfo.add("0");
                                                    unReadSMSList
                                                            .add(listSmsinfo);
                                                } else {
                                                    continue;
                                                }
                                            }
                                        } else {
                                            List tempList = new Vector();
                                            for (int r = 0; r < listSmsinfo
                                                    .size(); r++) {
                                                tempList.add(listSmsinfo.get(r));
                                                if (r == 1) {
                                                    tempList.remove(r);
                                                    tempList.add("");
                                                }
                                            }
                                            if (!tempList.isEmpty()) {
                                                listSmsinfo = tempList;
                                                listSmsinfo.add("0");
                                                unReadSMSList.add(listSmsinfo);
                                            } else {
                                                continue;
                                            }
                                        }
                                    }
                                }

                            } catch (Exception ex) {
                                log
                                        .error("======[error]==========autoReceiveSIMMessage="
                                                + ex.toString());
                            }
                        }
                    }
                }

                // Drafts are appended to the sent list as well, while unSendSMSList keeps them, so
                // after a scan each draft appears in both lists.
                sendSMSList.addAll(unSendSMSList);
                try {
                    // readlocal joins the long parts gathered above with parts saved on disk and
                    // moves the results into unReadSMSList; a failure there is logged and the
                    // lists stay as they are at that point.
                    readlocal();
                } catch (Exception ex) {
                    log
                            .error("==[simread]-5-11====error===readlocalXML========"
                                    + ex.toString());
                }

                try {
                    // NetworkThread.readSimToLocal runs only after all lists are filled; a failure
                    // there is logged without changing the return value.
                    NetworkThread.getNetworkThread().readSimToLocal();
                } catch (Exception ex) {

                    log
                            .error("------[simread]--readSimToLocal()-error--");
                }

            } catch (Exception e) {
                e.printStackTrace();
                autoReceiveMessageMap = false;
                log.error("======error===all=======autoReceiveSIMMessage="
                        + e.toString());
            }
            log.error("readSMSList.size()=" + readSMSList.size());
            log.error("unReadSMSList.size()=" + unReadSMSList.size());
            log.error("sendSMSList.size()=" + sendSMSList.size());
            log.error("unSendSMSList.size()=" + unSendSMSList.size());
            log.error("unReadReportSMSList.size()="
                    + unReadReportSMSList.size());
            log.error("unReadLongSMSList.size()=" + unReadLongSMSList.size());
            log.error("end call the method autoReceiveSIMMessage");
            return autoReceiveMessageMap;
        }
    }


    /*
     * 本机读取短信
     */
    private void readlocal() {
        // Groups pending long-message parts by a header prefix. A group with enough parts is
        // joined into one unread entry; otherwise each of its parts is filed as a separate unread
        // entry prefixed with its position. Parts from files under userdata/sim/unite are added
        // first, and those files are deleted as they are read, so parts of an incomplete group
        // that came from files end up as numbered fragments and are not kept for a later scan.
        // Exceptions are printed and swallowed.
        String temp = "";
        String temp1 = "";
        String key1 = "";
        String key = "";
        String key2 = "";
        Set set = new HashSet();

        try {
            log
                    .error("=======[d0]=start000000000000000000000000==");
            List listlong = null;
            try {

                // A failure reading the files leaves listlong null, and then only the parts from
                // this scan are grouped.
                listlong = readLongMessage();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            log.error("=======[d0]=1========listlong==" + listlong);
            log.error("=======[d0]=2========unReadLongSMSList=="
                    + unReadLongSMSList);
            if (listlong != null) {
                unReadLongSMSList.addAll(listlong);
            }

            log.error("=======[d1]==addAll=======unReadLongSMSList=="
                    + unReadLongSMSList);
            if (unReadLongSMSList != null && unReadLongSMSList.size() > 0) {
                for (int i = 0; i < unReadLongSMSList.size(); i++) {
                    List list = (List) unReadLongSMSList.get(i);
                    temp = Tools.checkNull(list.get(0));
                    log
                            .error("=======[d1]===3======temp=="
                                    + temp);
                    // The group key is the header prefix: 10 characters when the header starts
                    // with 05, otherwise 12, with commas removed; a 14-character header starting
                    // with 05 keys on its first 10. A header shorter than 12 characters reuses the
                    // key of the previous part, because temp1 lives outside the loop. The set
                    // collapses parts of one message into one key.
                    if (temp.length() >= 12) {
                        log
                                .error("=======[d1]=========temp=="
                                        + temp);
                        if ("05".equals(temp.substring(0, 2))) {
                            temp1 = temp.substring(0, 10);
                        } else {
                            temp1 = temp.substring(0, 12);
                        }
                    }
                    temp1 = TextUtil.replaceStr(temp1, ",", "");
                    log.error("=======[d1]=========temp1==" + temp1);
                    set.add(temp1);
                }
                log.error("=============[d1]=======set==" + set);
                Iterator i = set.iterator();
                try {
                    while (i.hasNext()) {
                        HashMap map = new HashMap();
                        List dupindex = new ArrayList();
                        List dupheader = new ArrayList();
                        List headerList = new ArrayList();
                        String listindex = null;
                        String keyindex = "";
                        int n = 0;

                        String keyheader1 = (String) i.next();
                        log
                                .error("=============[d2]==1=====keyheader1=="
                                        + keyheader1);
                        // The last two characters of the key, converted by TextUtil.stringFormat
                        // with 16, serve as the number of parts the message should have.
                        String countstr = keyheader1.substring(
                                keyheader1.length() - 2, keyheader1.length());
                        long count = TextUtil.stringFormat(countstr, 16);
                        String header = "";
                        //将所有表头集合
                        for (int m = 0; m < unReadLongSMSList.size(); m++) {
                            List list = (List) unReadLongSMSList.get(m);
                            header = Tools.checkNull(list.get(0));
                            headerList.add(header);
                        }
                        log.error("=============[d2]==2===count=" + count
                                + "==headerList==" + headerList);
                        // Entries returned by searchDuplicate are parsed as positions into
                        // unReadLongSMSList, and element 6 of each such part is collected; for
                        // parts read from files, element 6 is the stored index. This local list
                        // hides the static dupindex.
                        dupheader = TextUtil.searchDuplicate(headerList);
                        //查找重复表头
                        log
                                .error("=============[d3]==3=====dupheader=="
                                        + dupindex);
                        if (dupheader != null && dupheader.size() > 0) {
                            for (int m = 0; m < dupheader.size(); m++) {
                                listindex = Tools.checkNull(dupheader.get(m));
                                log.error("listindex==[d4]====" + listindex);
                                List list0 = (List) unReadLongSMSList
                                        .get(Integer.parseInt(listindex));
                                keyindex = Tools.checkNull(list0.get(6));
                                log.error("keyindex==[d5]====" + keyindex);
                                dupindex.add(keyindex);
                            }
                        }

                        //收集属于当前长短信的各个分段

                        for (int m = 0; m < unReadLongSMSList.size(); m++) {
                            List list = (List) unReadLongSMSList.get(m);
                            header = Tools.checkNull(list.get(0));
                            headerList.add(header);
                            if (TextUtil.checkContainStr(header, keyheader1)) {
                                n++;
                                map.put(header, list);
                            }
                        }
                        log.error("=============[d6]=======map=" + map);
                        Iterator it = map.entrySet().iterator();
                        ArrayList uniteList1 = new ArrayList();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            key2 = Tools.checkNull(entry.getKey());
                            uniteList1.add(map.get(key2));
                        }
                        log.error("count==" + count + "   n=" + n);
                        // When the expected count is at most the number of parts found, for
                        // example 3 expected and 3 found, the group is complete and goes to
                        // longSMSUniteByRepor. Its single result list gets a 0 and becomes one
                        // unread entry. HashMap iteration gives no set order, so the parts reach
                        // the joiner in no particular order.
                        if (count <= n) {
                            List tempList = longSMSUniteByRepor(uniteList1);

                            log.error("tempList==" + tempList);
                            for (int j = 0; j < tempList.size(); j++) {
                                List list1 = (List) tempList.get(j);
                                list1.add("0");
                                log
                                        .error("=============[d7]=1======list1="
                                                + list1);
                                unReadSMSList.add(list1);
                            }
                        } else {
                            // For an incomplete group, each part is filed on its own. The header
                            // is removed, its last two characters give the part number, and the
                            // content is prefixed with that number and the count. For parts read
                            // from files, the content is element 1 after the removal. With part
                            // number 2, count 3 and content hi, the entry reads (2/3) hi, and a 0
                            // is appended as for other unread entries.
                            for (int j = 0; j < uniteList1.size(); j++) {
                                List list1 = (List) uniteList1.get(j);
                                log.error("list1=33333" + list1);
                                key = list1.get(0).toString();
                                key1 = key.substring(key.length() - 2);
                                log.error("key1=444444444444=" + key1);
                                key1 = String.valueOf(TextUtil.stringFormat(
                                        key1, 16));
                                log.error("key1=5555555555555=" + key1);
                                list1.remove(0);
                                String content = Tools.checkNull(list1.get(1));
                                list1.remove(1);
                                key1 = "(" + key1 + "/" + count + ") ";
                                content = key1 + content;
                                list1.add(1, content);
                                list1.add("0");
                                log
                                        .error("=============[d7]=2======list1="
                                                + list1);
                                unReadSMSList.add(list1);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            log
                    .error("=============[d7]=3======unReadSMSList="
                            + unReadSMSList);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Puts the result of SMSHelper.longSMSUnite for the given parts into a new list as its only
     * element, so callers iterate over a single entry. A null input or a failure in the joiner
     * gives an empty list. The parameter hides the field of the same name.
     */
    public List longSMSUniteByRepor(List unReadLongSMSList) {
        List tempList = null;
        List returnList = new ArrayList();

        if (unReadLongSMSList != null) {
            try {
                tempList = SMSHelper.longSMSUnite(unReadLongSMSList, "SM");

                returnList.add(tempList);

            } catch (Exception e) {

                log.error(e.toString());
            }
        }

        return returnList;
    }

    /**
     * 自动接收SIM短信，返回true,false
     */
    public boolean autoReceiveSIMMessage(String contentStr) {
        // Parses a whole listing held in one string instead of querying index by index. Spaces and
        // OK are stripped with TextUtil.replaceStr2, the text is split on the +CMGL: marker, and
        // each piece after the first is decoded and passed to execute. The same box lists as in
        // the array overload are replaced first, under the same lock. Only a NumberFormatException
        // reaching the outer handler makes the result false; runtime errors in one entry are
        // swallowed and that entry is skipped.
        synchronized (readSMSLock) {
            log.info("start call the method autoReceiveSIMMessage");
            String smsinfo;
            readSMSList = new ArrayList();
            unReadSMSList = new ArrayList();
            sendSMSList = new ArrayList();
            unSendSMSList = new ArrayList();
            unReadReportSMSList = new ArrayList();
            unReadLongSMSList = new ArrayList();
            boolean autoReceiveMessageMap = true;

            try {
                String[] smsinfoArr = null;
                String smsIndex = "";
                String receiveContext;
                contentStr = TextUtil.replaceStr2(contentStr, " ", "");
                contentStr = TextUtil.replaceStr2(contentStr, "OK", "");
                // Piece 0 is whatever comes before the first marker and is never decoded, so the
                // loop starts at 1; a listing with two entries splits into three pieces and yields
                // two decoded entries.
                smsinfoArr = contentStr.split("\\+CMGL:");
                if (smsinfoArr != null && smsinfoArr.length > 0) {
                    for (int i = 1; i < smsinfoArr.length; i++) {

                        try {
                            log.info("*****smsinfoArr[" + (i - 1) + "]="
                                    + smsinfoArr[i]);
                            smsinfo = smsinfoArr[i];
                            List listSmsinfo = new ArrayList();
                            receiveContext = "";

                            // smsIndex is set only in the other branch, so CDMA entries carry the
                            // empty index. execute also gets a null state here, which matches none
                            // of its branches, so these entries are built but placed in no list.
                            // The content is the last comma field of the piece.
                            if (getProductNetType().equalsIgnoreCase("CDMA")) {
                                if (smsinfo.equals("")) {
                                    log
                                            .error("*********smsinfo.equals(\"\")*************smsinfo="
                                                    + smsinfo);
                                    continue;
                                }
                                log
                                        .info("**********************smsinfo=" +
                                                smsinfo +
                                                "***********************");
                                String temp = smsinfo;

                                // 接收到的电话号码
                                String telphone = "";
                                // 接收到的内容
                                String context = "";
                                // 接收到的日期
                                String dataTime = "";
                                // 接收到的格式
                                String format = "";

                                try {
                                    String[] str;
                                    str = smsinfo.split(",");
                                    smsinfo = str[str.length - 1];
                                    String[] str1 = temp.split(",");
                                    // 第一个就是电话号码
                                    telphone = str1[0];
                                    // 取第九个就是格式值
                                    format = str1[8];
                                    // 取得日期
                                    dataTime = str1[3] + "/" + str1[2] + "/"
                                            + str1[1] + " " + str1[4] + ":"
                                            + str1[5] + ":" + str1[6];
                                    // 内容取值
                                    context = str1[str1.length - 1];
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    log.error(e.toString());
                                }

                                listSmsinfo = PDUdecoding.getResultByCDMA(
                                        telphone, context, dataTime, format);
                                listSmsinfo.add(Long
                                        .valueOf(Tools.getTransactionID()));
                                listSmsinfo.add("");
                                listSmsinfo.add(smsIndex);
                                execute(listSmsinfo, smsinfo, receiveContext,
                                        null);

                            } else {

                                String[] arr = null;
                                if (smsinfo.equals("")) {
                                    log
                                            .error("************autoReceiveSIMMessage**********error*******************smsinfo="
                                                    + smsinfo);
                                    continue;
                                }

                                receiveContext = smsinfo;
                                if (receiveContext.indexOf("\r") > -1) {
                                    receiveContext = receiveContext.substring(
                                            receiveContext.indexOf("\r"))
                                            .trim();
                                }
                                // With spaces removed, a piece starts like 4,0, followed by the
                                // other fields: field 0 is the storage index and field 1 the state
                                // passed to execute. A piece without a comma throws here and is
                                // skipped by the catch below.
                                arr = smsinfo.split(",");
                                smsIndex = arr[0];
                                String simState = arr[1];

                                listSmsinfo = PDUdecoding.getResult(receiveContext);

                                listSmsinfo.add(Long.valueOf(Tools
                                        .getTransactionID()));
                                listSmsinfo.add("");
                                listSmsinfo.add(smsIndex);
                                execute(listSmsinfo, smsinfo, receiveContext, simState);
                                log
                                        .info("******************listSmsinfo="
                                                + listSmsinfo);
                            }
                        } catch (RuntimeException e) {

                        }
                    }
                }

                // Drafts are copied into the sent list again. Long parts are then joined with
                // SMSHelper.longSMSUnite, whose result is walked as groups of Vector entries; each
                // entry gets a 0 and joins unread. Unlike the array overload, no saved files are
                // read here.
                sendSMSList.addAll(unSendSMSList);
                if (unReadLongSMSList.size() > 0) {
                    List tempList = SMSHelper
                            .longSMSUnite(unReadLongSMSList, "SM");
                    for (int j = 0; j < tempList.size(); j++) {
                        List longSMSList = (List) tempList.get(j);
                        for (int k = 0; k < longSMSList.size(); k++) {
                            Vector smsinfo1 = (Vector) longSMSList.get(k);
                            smsinfo1.add("0");
                            unReadSMSList.add(smsinfo1);
                        }
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                autoReceiveMessageMap = false;
                log.error(e.toString());
            }
            log.info("readSMSList.size()=" + readSMSList.size());
            log.info("unReadSMSList.size()=" + unReadSMSList.size());
            log.info("sendSMSList.size()=" + sendSMSList.size());
            log.info("unSendSMSList.size()=" + unSendSMSList.size());
            log.info("unReadReportSMSList.size()="
                    + unReadReportSMSList.size());
            log.info("unReadLongSMSList.size()=" + unReadLongSMSList.size());
            log.info("end call the method autoReceiveSIMMessage");
            return autoReceiveMessageMap;
        }
    }

    /**
     * Files one decoded entry by its state. Markers match the array overload, except that drafts
     * get 1 and 7 here. Long state-0 parts go to unReadLongSMSList without markers, to be joined
     * after the loop. An empty smsinfo, or a state that is null or unknown, files nothing.
     */
    private void execute(List listSmsinfo, String smsinfo,
                         String receiveContext, String simState) {
        if (!"".equals(smsinfo)) {
            if ("1".equals(simState)) {
                listSmsinfo.add("1");
                listSmsinfo.add("6");
                if (PDUdecoding.isLongSMS) {
                    listSmsinfo.remove(0);
                }
                readSMSList.add(listSmsinfo);
            } else if ("0".equals(simState)) {
                if (!PDUdecoding.isReportSMS(receiveContext)) {
                    if (PDUdecoding.isLongSMS) {
                        unReadLongSMSList.add(listSmsinfo);
                    } else {
                        listSmsinfo.add("0");
                        unReadSMSList.add(listSmsinfo);
                    }
                } else {
                    listSmsinfo.add("0");
                    unReadReportSMSList.add(listSmsinfo);
                }
            } else if ("2".equals(simState)) {
                listSmsinfo.add("1");
                listSmsinfo.add("7");
                unSendSMSList.add(listSmsinfo);
            } else if ("3".equals(simState)) {
                listSmsinfo.add("0");
                listSmsinfo.add("7");
                sendSMSList.add(listSmsinfo);
            } else if (",".equals(simState)) {

                // As in the array overload, each branch copies the entry with element 1 replaced
                // by an empty string, but here both 0 and 7 are appended. Reassigning listSmsinfo
                // changes only the local reference, so the list the caller holds is not the one
                // that gets filed.
                if (!PDUdecoding.isReportSMS(receiveContext)) {
                    if (PDUdecoding.isLongSMS) {
                        Tools.logToControl("err", "1111111111111111111111");
                        listSmsinfo.remove(0);
                        List tempList = new Vector();

                        for (int r = 0; r < listSmsinfo.size(); r++) {
                            tempList.add(listSmsinfo.get(r));
                            if (r == 1) {
                                tempList.remove(r);
                                tempList.add("");
                            }
                        }

                        if (!tempList.isEmpty()) {
                            listSmsinfo = tempList;
                            listSmsinfo.add("0");
                            listSmsinfo.add("7");
                            unReadSMSList.add(listSmsinfo);
                        } else {
                            return;
                        }
                    } else {
                        Tools.logToControl("err", "222222222222222222");
                        List tempList = new Vector();
                        for (int r = 0; r < listSmsinfo.size(); r++) {
                            tempList.add(listSmsinfo.get(r));
                            if (r == 1) {
                                tempList.remove(r);
                                tempList.add("");
                            }
                        }
                        if (!tempList.isEmpty()) {
                            listSmsinfo = tempList;
                            listSmsinfo.add("0");
                            listSmsinfo.add("7");
                            unReadSMSList.add(listSmsinfo);
                        } else {
                            return;
                        }
                    }
                } else {
                    Tools.logToControl("err", "3333333333333333");
                    List tempList = new Vector();
                    for (int r = 0; r < listSmsinfo.size(); r++) {
                        tempList.add(listSmsinfo.get(r));
                        if (r == 1) {
                            tempList.remove(r);
                            tempList.add("");
                        }
                    }
                    if (!tempList.isEmpty()) {
                        listSmsinfo = tempList;
                        listSmsinfo.add("0");
                        listSmsinfo.add("7");
                        unReadSMSList.add(listSmsinfo);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Same listing parser as autoReceiveSIMMessage(String), routed through execute1. Only
     * unReadSMSList1 is recreated. Read, draft and sent entries go to lists owned by the other
     * overloads, which are null until one of them has run; before that, those entries throw inside
     * the per-entry catch and are dropped. Long parts in unReadLongSMSList1 stay across calls and
     * are all joined again each time.
     */
    public boolean autoReceiveSIMMessage1(String contentStr) {
        synchronized (readSMSLock) {
            log.info("start call the method autoReceiveSIMMessage1");
            String smsinfo;
            unReadSMSList1 = new ArrayList();
            boolean autoReceiveMessageMap = true;

            try {
                String[] smsinfoArr = null;
                String smsIndex = "";
                String receiveContext;
                contentStr = TextUtil.replaceStr2(contentStr, " ", "");
                contentStr = TextUtil.replaceStr2(contentStr, "OK", "");
                smsinfoArr = contentStr.split("\\+CMGL:");
                if (smsinfoArr != null && smsinfoArr.length > 0) {
                    for (int i = 1; i < smsinfoArr.length; i++) {

                        try {
                            log.info("*****smsinfoArr[" + (i - 1) + "]="
                                    + smsinfoArr[i]);
                            smsinfo = smsinfoArr[i];
                            List listSmsinfo = new ArrayList();
                            receiveContext = "";

                            if (getProductNetType().equalsIgnoreCase("CDMA")) {
                                if (smsinfo.equals("")) {
                                    log
                                            .error("*********smsinfo.equals(\"\")*************smsinfo="
                                                    + smsinfo);
                                    continue;
                                }
                                log
                                        .info("**********************smsinfo=" +
                                                smsinfo +
                                                "***********************");
                                String temp = smsinfo;

                                // 接收到的电话号码
                                String telphone = "";
                                // 接收到的内容
                                String context = "";
                                // 接收到的日期
                                String dataTime = "";
                                // 接收到的格式
                                String format = "";

                                try {
                                    String[] str;
                                    str = smsinfo.split(",");
                                    smsinfo = str[str.length - 1];
                                    String[] str1 = temp.split(",");
                                    // 第一个就是电话号码
                                    telphone = str1[0];
                                    // 取第九个就是格式值
                                    format = str1[8];
                                    // 取得日期
                                    dataTime = str1[3] + "/" + str1[2] + "/"
                                            + str1[1] + " " + str1[4] + ":"
                                            + str1[5] + ":" + str1[6];
                                    // 内容取值
                                    context = str1[str1.length - 1];
                                } catch (RuntimeException e) {
                                    e.printStackTrace();
                                    log.error(e.toString());
                                }

                                listSmsinfo = PDUdecoding.getResultByCDMA(
                                        telphone, context, dataTime, format);
                                listSmsinfo.add(Long
                                        .valueOf(Tools.getTransactionID()));
                                listSmsinfo.add("");
                                listSmsinfo.add(smsIndex);
                                execute1(listSmsinfo, smsinfo, receiveContext,
                                        null);

                            } else {

                                String[] arr = null;
                                if (smsinfo.equals("")) {
                                    log
                                            .error("************autoReceiveSIMMessage**********error*******************smsinfo="
                                                    + smsinfo);
                                    continue;
                                }

                                receiveContext = smsinfo;
                                if (receiveContext.indexOf("\r") > -1) {
                                    receiveContext = receiveContext.substring(
                                            receiveContext.indexOf("\r"))
                                            .trim();
                                }
                                arr = smsinfo.split(",");
                                smsIndex = arr[0];
                                String simState = arr[1];

                                listSmsinfo = PDUdecoding.getResult(receiveContext);

                                listSmsinfo.add(Long.valueOf(Tools
                                        .getTransactionID()));
                                listSmsinfo.add("");
                                listSmsinfo.add(smsIndex);
                                execute1(listSmsinfo, smsinfo, receiveContext, simState);
                                log
                                        .info("******************listSmsinfo="
                                                + listSmsinfo);
                            }
                        } catch (RuntimeException e) {

                        }
                    }
                }
                // Joined long messages get a 0 and go to unReadSMSList1, not to the shared unread
                // list.
                if (unReadLongSMSList1.size() > 0) {
                    List tempList = SMSHelper
                            .longSMSUnite(unReadLongSMSList1, "SM");
                    for (int j = 0; j < tempList.size(); j++) {
                        List longSMSList = (List) tempList.get(j);
                        for (int k = 0; k < longSMSList.size(); k++) {
                            Vector smsinfo1 = (Vector) longSMSList.get(k);
                            smsinfo1.add("0");
                            unReadSMSList1.add(smsinfo1);
                        }
                    }
                }

            } catch (NumberFormatException e) {
                e.printStackTrace();
                autoReceiveMessageMap = false;
                log.error(e.toString());
            }
            log.info("unReadSMSList1.size()=" + unReadSMSList1.size());
            return autoReceiveMessageMap;
        }
    }

    /**
     * Mirrors execute, but unread, long-part and report entries go to the lists ending in 1; read,
     * draft and sent entries still go to the shared lists that the other overloads create.
     */
    private void execute1(List listSmsinfo, String smsinfo,
                          String receiveContext, String simState) {
        if (!"".equals(smsinfo)) {
            if ("1".equals(simState)) {
                listSmsinfo.add("1");
                listSmsinfo.add("6");
                if (PDUdecoding.isLongSMS) {
                    listSmsinfo.remove(0);
                }
                readSMSList.add(listSmsinfo);
            } else if ("0".equals(simState)) {
                if (!PDUdecoding.isReportSMS(receiveContext)) {
                    if (PDUdecoding.isLongSMS) {
                        unReadLongSMSList1.add(listSmsinfo);
                    } else {
                        listSmsinfo.add("0");
                        unReadSMSList1.add(listSmsinfo);
                    }
                } else {
                    listSmsinfo.add("0");
                    unReadReportSMSList1.add(listSmsinfo);
                }
            } else if ("2".equals(simState)) {
                listSmsinfo.add("1");
                listSmsinfo.add("7");
                unSendSMSList.add(listSmsinfo);
            } else if ("3".equals(simState)) {
                listSmsinfo.add("0");
                listSmsinfo.add("7");
                sendSMSList.add(listSmsinfo);
            } else if (",".equals(simState)) {

                if (!PDUdecoding.isReportSMS(receiveContext)) {
                    if (PDUdecoding.isLongSMS) {
                        Tools.logToControl("err", "1111111111111111111111");
                        listSmsinfo.remove(0);
                        List tempList = new Vector();

                        for (int r = 0; r < listSmsinfo.size(); r++) {
                            tempList.add(listSmsinfo.get(r));
                            if (r == 1) {
                                tempList.remove(r);
                                tempList.add("");
                            }
                        }

                        if (!tempList.isEmpty()) {
                            listSmsinfo = tempList;
                            listSmsinfo.add("0");
                            listSmsinfo.add("7");
                            unReadSMSList1.add(listSmsinfo);
                        } else {
                            return;
                        }
                    } else {
                        Tools.logToControl("err", "222222222222222222");
                        List tempList = new Vector();
                        for (int r = 0; r < listSmsinfo.size(); r++) {
                            tempList.add(listSmsinfo.get(r));
                            if (r == 1) {
                                tempList.remove(r);
                                tempList.add("");
                            }
                        }
                        if (!tempList.isEmpty()) {
                            listSmsinfo = tempList;
                            listSmsinfo.add("0");
                            listSmsinfo.add("7");
                            unReadSMSList1.add(listSmsinfo);
                        } else {
                            return;
                        }
                    }
                } else {
                    Tools.logToControl("err", "3333333333333333");
                    List tempList = new Vector();
                    for (int r = 0; r < listSmsinfo.size(); r++) {
                        tempList.add(listSmsinfo.get(r));
                        if (r == 1) {
                            tempList.remove(r);
                            tempList.add("");
                        }
                    }
                    if (!tempList.isEmpty()) {
                        listSmsinfo = tempList;
                        listSmsinfo.add("0");
                        listSmsinfo.add("7");
                        unReadSMSList1.add(listSmsinfo);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Reads one saved XML file whose path arrives in header. It returns one seven-element list per
     * root/item node, in the order header, number, content, date, id, state, index, with each
     * attribute passed through Tools.checkNull. It returns null when the file has no items or
     * reading fails, and readLongMessage then leaves that file in place.
     */
    public List readLocaLSimInfoOnebyOne(String header) {
        List list0 = null;
        List list = null;
        List returnlist = null;
        HashMap map = null;
        try {
            String xmlpath = header;
            // The slash-normalised path is used only in the log line; XMLTool opens the path
            // exactly as it was passed.
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");

            // Import-export mode is switched on through a static setter, and this method leaves it
            // on after returning.
            XMLTool.setImportExport(true);
            XMLTool comm = null;
            comm = new XMLTool(header);
            String xmlpath1 = "root/item";
            list = comm.quertyNodePropertiesValueByPath(xmlpath1, ParameterConfigServer.simunite);

            if (list != null && list.size() > 0) {
                returnlist = new ArrayList();

                for (int i = 0; i < list.size(); i++) {
                    list0 = new ArrayList();
                    map = (HashMap) list.get(i);
                    list0.add(Tools.checkNull(map.get("header")));
                    list0.add(Tools.checkNull(map.get("number")));
                    list0.add(Tools.checkNull(map.get("content")));
                    list0.add(Tools.checkNull(map.get("date")));
                    list0.add(Tools.checkNull(map.get("id")));
                    list0.add(Tools.checkNull(map.get("state")));
                    list0.add(Tools.checkNull(map.get("index")));
                    returnlist.add(list0);
                }
            }
            log.error("============[readlocal]====readLocaLSimInfoOnebyOne=====xmlpath="
                    + xmlpath
                    + "==========returnlist="
                    + returnlist);
        } catch (Exception ex) {
            ex.printStackTrace();
            log.error("============[readlocal]===readLocaLSimInfoOnebyOne=ex.getMessage()="
                    + ex.getMessage());
        }
        return returnlist;
    }

    /**
     * 系统默认安装路径
     *
     * @return
     */
    public String getClassPath() {
        // Returns the JVM working directory from user.dir, or the empty string if reading the
        // property throws, so the relative data paths resolve against the directory the program
        // was started in.
        String path = "";
        try {
            path = System.getProperty("user.dir");
        } catch (Exception e) {

        }
        return path;
    }

    /**
     * Collects saved long-message parts from every file in userdata/sim/unite below the working
     * directory and deletes each file once it has yielded rows, so each file is consumed by one
     * scan. Files whose path contains Temp.xml are deleted without being read, and files that
     * yield no rows stay. A missing directory gives an empty list; only an error outside the
     * per-file steps leaves the list partly filled.
     */
    public List readLongMessage() {
        List returnlist = null;
        List readlist = null;
        try {
            log
                    .error("============[readlocal]======readLongMessage=====start=========");
            log.error("============[readlocal]======readLongMessage=====XMLTool.getClassPath()========="
                    + XMLTool.getClassPath());
            // Backslashes are turned into forward slashes so the path also holds when user.dir
            // uses backslash separators; the first replacement handles a backslash directly
            // followed by a slash.
            String xmlpath = new StringBuilder(String.valueOf(getClassPath())).append("/").append("userdata/sim/unite/").toString();
            log.error("============[readlocal]======readLongMessage=====XMLTool.getClassPath()========="
                    + XMLTool.getClassPath());
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
            readlist = null;
            returnlist = new ArrayList();
            log.error("============[readlocal]======readLongMessage=============xmlpath="
                    + xmlpath);
            File d = null;
            try {
                d = new File(xmlpath);
            } catch (Exception ex) {
                log
                        .error("====new File(xmlpath);===error=="
                                + ex.getMessage());
            }

            File[] list = null;
            try {
                list = d.listFiles();
            } catch (Exception ex) {
                log.error("====listFiles===error==" + ex.getMessage());
            }

            if (list != null && list.length > 0) {
                for (int i = 0; i < list.length; i++) {
                    log
                            .error("============[readlocal]======readLongMessage=============list[i]="
                                    + list[i]);
                    if (list[i] != null && list[i].exists()) {
                        if (TextUtil.checkContainStr(Tools.checkNull(list[i]),
                                "Temp.xml")) {
                            list[i].delete();
                        } else {
                            log
                                    .error("============[readlocal]======readLongMessage=============list[i]="
                                            + list[i]);
                            readlist = readLocaLSimInfoOnebyOne(Tools
                                    .checkNull(list[i]));

                            if (readlist != null && readlist.size() > 0) {
                                // 已读入的长短信文件删除，避免重复读取
                                list[i].delete();
                                for (int n = 0; n < readlist.size(); n++) {
                                    returnlist.add(readlist.get(n));
                                }
                            }
                        }
                    }

                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            log
                    .error("============[readlocal]==readLongMessage==ex.getMessage()="
                            + ex.getMessage());
        }

        return returnlist;

    }

    /**
     * Counts nodes with state 0 in LocalInbox.xml and LocalReport.xml under userdata/sim, stores
     * each count in ParameterConfigServer and returns the sum; 2 in the inbox and 1 in the report
     * give 3. It also loads the prompt settings from config/data/SmsCue.xml into
     * ParameterConfigServer. Paths are relative to the working directory. Any exception is printed
     * and the counts made so far are returned, so a failure before the report count returns the
     * inbox count alone.
     */
    public static int queryNotReadSimCount(HashMap map) {
        String xmlpath = null;
        String strNodeName = null;
        XMLTool comm = null;
        XMLTool comm1 = null;
        XMLTool comm2 = null;
        int i = 0;
        int j = 0;
        try {
            //读取本机短信收件箱中未读短信条数
            xmlpath = "userdata/sim/LocalInbox.xml";
            strNodeName = "root/local[@state=0]";
            if (comm == null) {
                comm = new XMLTool(xmlpath, "root");
            }
            // The XPath filter @state=0 selects only local nodes whose state attribute is 0, which
            // are the entries counted as unread.
            i = comm.queryNodeCountByXpath(strNodeName);
            ParameterConfigServer.noReadSimCountbylocalocalbox = i;
            //查询本机短信报告中未读短信条数
            xmlpath = "userdata/sim/LocalReport.xml";
            if (comm1 == null) {
                comm1 = new XMLTool(xmlpath, "root");
            }
            strNodeName = "root/local[@state=0]";
            j = comm1.queryNodeCountByXpath(strNodeName);
            ParameterConfigServer.noReadSimCountbylocalreportbox = j;
            //读取短信提示信息配置文件,读取提示类型

            xmlpath = "config/data/SmsCue.xml";
            if (comm2 == null) {

                comm2 = new XMLTool(xmlpath, "smscue");
            }
            // Each cue node has a name and a value attribute. The loop picks out earpath, vision
            // and ear, and a later node with the same name overwrites an earlier one.
            String[] proNameValue = new String[]{"name", "value"};
            List smsCueList = comm2.quertyNodePropertiesValueByPath(
                    "smscue/cue", proNameValue);
            String strVision = "";
            String strEar = "";
            String strPath = "";
            for (int index = 0; index < smsCueList.size(); index++) {
                Map map1 = (HashMap) smsCueList.get(index);
                if ("earpath".equals(map1.get("name"))) {
                    strPath = map1.get("value").toString();
                }
                if ("vision".equals(map1.get("name"))) {
                    strVision = map1.get("value").toString();
                }
                if ("ear".equals(map1.get("name"))) {
                    strEar = map1.get("value").toString();
                }
            }
            // A missing vision or ear setting is written back as true, and a missing sound path as
            // the SoundFileInit.sendFileURL file under Tools.getClassPath. The file is completed
            // on the first call, and later calls read the stored values.
            if ("".equalsIgnoreCase(strVision)) {
                String[] strProperties = new String[]{"vision", "true"};
                comm2.createNodeMultiPropertiesValue("smscue/cue", proNameValue,
                        strProperties);
                strVision = "true";
            }
            ParameterConfigServer.visionValue = strVision;
            if ("".equalsIgnoreCase(strEar)) {
                String[] strProperties = new String[]{"ear", "true"};
                comm2.createNodeMultiPropertiesValue("smscue/cue", proNameValue,
                        strProperties);
                strEar = "true";
            }
            ParameterConfigServer.earValue = strEar;
            if ("".equalsIgnoreCase(strPath)) {
                strPath = new StringBuilder(String.valueOf(Tools.getClassPath())).append("/").append(SoundFileInit.sendFileURL).toString();
                String[] strProperties = new String[]{"earpath", strPath};
                comm2.createNodeMultiPropertiesValue("smscue/cue", proNameValue,
                        strProperties);
            }
            ParameterConfigServer.earpathValue = strPath;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        log1.error("============[count]=i=" + i + "--------j==" + j);
        return i + j;
    }

    /**
     * Fills readSMSList on the singleton and fetches the singleton again, which returns the same
     * instance with that list still set; no scan runs.
     */
    public static void main(String[] args) {
        CommonMethodBySMS c = getCommonMethodBySMS();
        c.readSMSList = new ArrayList();
        c.readSMSList.add("ok");

        getCommonMethodBySMS();
    }
}
