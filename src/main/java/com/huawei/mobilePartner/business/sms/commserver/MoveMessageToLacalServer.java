/*
 * Moves short-message records into local XML files. Each record arrives as a HashMap, or as a List
 * row for the long-message helpers. Every move method maps a dest code to a file under
 * ParameterConfigServer.userdata_dir, builds a value array paired by position with
 * ParameterConfigServer.simPropertiesName, and appends it as a "root/local" node through XMLTool.
 * Only when that write reports success does it remove the source message through a deleteSim call.
 * The batch methods also prune matching rows, by the index in column 5, from CommonMethodBySMS's
 * shared lists, and two of them stop early when ParameterConfigServer.cycleFlag is cleared.
 * Long-message parts go to per-header files under userdata/sim/unite, which updateLongUnite,
 * moveLongUnite and deleteXml maintain.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.sms.smsmenu.operatesmsmenu.CopyAllSimToLocal;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Chmod;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.service.DeviceShortMessageImplByCDMA;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every member is static and the class keeps no per-call state, so results come only from return
 * values and from the static fields of other classes that these methods write (cycleFlag,
 * simTelHome, ReportTelHome, the CommonMethodBySMS lists).
 */
public class MoveMessageToLacalServer {

    static LogConfig log = Log.getLog(MoveMessageToLacalServer.class);
    /**
     * A single shared helper that is read only by the three-argument moveSimMessageToLacal, to
     * check isSaveToLocal before deleting the parts of a long message.
     */
    private static SMSHelper smsXml = new SMSHelper();
    /**
     * Batch move that returns a map with the Integer keys succeedNum, failureNum and totalNum. An
     * exception on one item counts as a failure and the loop goes on. An exception while getting
     * the message implementation or opening the XML file is printed and rethrown, so the caller
     * gets no counts.
     */
    public static HashMap moveAllMessageToLacal(List list, String dest)
            throws Exception {
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;

        // The dest codes pick the target file: "0" Draft, "1" Favorite, "2" Trash, "3" Inbox, "4"
        // Report. At most one test can match, and any other code leaves xmlpath null. Every move
        // method below uses the same mapping, and some add "5".
        if ("0".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
        }

        int succeedNum = 0;
        int failureNum = 0;
        // totalNum is taken before the loop. If cycleFlag is cleared partway through, succeedNum
        // plus failureNum ends up below totalNum; for example, 10 items stopped after 4 report
        // totalNum 10.
        int totalNum = list.size();
        
        try {
            IShortMessage iShortMessage = ATFactory.getATFactory()
                    .getShortMessageImpl();

            // Every XMLTool in this class is built right after this static switch is set to true.
            XMLTool.setImportExport(true);

            // One XMLTool is opened for the whole batch, so all records in the list land in the
            // same file.
            XMLTool comm = new XMLTool(xmlpath, "root");
            HashMap map = null;
            String id = null;
            String name = null;
            String content = null;
            String strNodeName = null;
            String date = null;
            String[] strPropertiesName = null;
            String index = null;
            String state = null;
            String number = null;
            
            // cycleFlag is read again before each item, so clearing it elsewhere stops the batch
            // after the current record. This method does not set the flag back to true, so if it
            // is already false the loop never runs and all counts stay zero except totalNum.
            for (int i = 0; i < list.size()&&ParameterConfigServer.cycleFlag; i++) {
                map = (HashMap) list.get(i);
                // Each stored record gets a fresh transaction id as its first value, separate from
                // the message's own index.
                id = Tools.checkNull(Tools.getTransactionID());
                strPropertiesName = ParameterConfigServer.simPropertiesName;
                name = Tools.checkNull(map.get("name"));
                number = Tools.checkNull(map.get("number"));
                content = Tools.checkNull(map.get("content"));
                date = Tools.checkNull(map.get("date"));
                // The formatted date text is parsed with PublicConfig.dateTimeFormat, and the long
                // result is stored as its decimal string, so the file holds a number rather than
                // the display text.
                long l = DateFormatUtil.stringParselong(date,
                        PublicConfig.dateTimeFormat);
                date = String.valueOf(l);
                index = Tools.checkNull(map.get("index"));
                state = Tools.checkNull(map.get("state"));
                // This array has seven values, while the other move methods add dest as an eighth.
                // The order id, name, number, content, date, index, state is what pairs each value
                // with its name in simPropertiesName.
                String[] strPropertiesValue = { id, name, number, content, date,
                        index, state };
                strNodeName = "root/local";
                try {
                    moveflag = comm.createNodeMultiPropertiesValue(strNodeName,
                            strPropertiesName, strPropertiesValue);

                    // The delete runs only after the write succeeds, so a record whose write fails
                    // stays in its source store.
                    if (moveflag) {
                            deleteflag = iShortMessage.deleteSim(index);
                    }
                    if (!moveflag) {
                        failureNum ++;
                        continue;
                    }
                    
                    CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();

                    // This aliases the shared readSMSList, so the removals below change the list
                    // that other code holds.
                    List list0 = commonMethodBySMS.readSMSList;
                    List listSmsinfo = null;
                    for (int m = 0; m < list0.size(); m++) {
                    	listSmsinfo = (List) list0.get(m);
                        // Column 5 of each row holds the message index, and the match ignores
                        // case. For index "7", every row whose element 5 is "7" is removed.
                        if (index.equalsIgnoreCase(Tools
                                .checkNull(listSmsinfo.get(5)))) {

                        	commonMethodBySMS.readSMSList.remove(listSmsinfo);
                        }
                    }
                    // Counts every item that threw nothing, even when the SIM delete returned
                    // false; a failed XML write counts as a failure above.
                    succeedNum ++;
        
                } catch (Exception e) {
                    // Any exception for one record, from the XML write, the delete or the list
                    // pruning, is counted as a failure without being logged.
                    failureNum ++;
                }
            }
            
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        HashMap returnmap = new HashMap();
        returnmap.put("succeedNum", succeedNum);
        returnmap.put("failureNum", failureNum);
        returnmap.put("totalNum", totalNum);
        return returnmap;
    }
    
    /**
     * Deletes each index in the list through deleteSim. returnflag carries the latest call's
     * result, and the final check forces it to true when every call succeeded. An empty list
     * leaves oksucess and count both at 0, so it returns true. Exceptions are printed and
     * swallowed, not rethrown.
     */
    public static boolean deleteSimCardDupData(List list){
        
        boolean returnflag = false;
        int oksucess = 0;
        int count = list.size();
        try {
            
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            
            for(int i=0;i<list.size();i++){
                // checkNull is applied to each list element before it is passed as the index.
                returnflag = iShortMessage.deleteSim(Tools.checkNull(list.get(i)));
                if(returnflag)
                    oksucess++;
            }
            if(oksucess == count)
                returnflag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return returnflag;
    }

    
    /**
     * Batch move for unread report messages that returns a single boolean, not counts. The result
     * is built from the flags left by the last iteration. Both flags start false, so an empty list
     * returns false. This loop does not consult cycleFlag.
     */
    public static boolean moveUnReadReportSMSToLacal(List list, String dest)
    throws Exception {
boolean moveflag = false;
boolean deleteflag = false;
String xmlpath = null;

if ("0".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
}
if ("1".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
}
if ("2".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
}
if ("3".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
}
if ("4".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
}

try {
    IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();

    XMLTool.setImportExport(true);

    XMLTool comm = new XMLTool(xmlpath, "root");
    HashMap map = null;
    String id = null;
    String name = null;
    String content = null;
    String strNodeName = null;
    String date = null;
    String[] strPropertiesName = null;
    String index = null;
    String state = null;
    String number = null;
    for (int i = 0; i < list.size(); i++) {
        
        map = (HashMap) list.get(i);
        id = Tools.checkNull(Tools.getTransactionID());
        strPropertiesName = ParameterConfigServer.simPropertiesName;
        name = Tools.checkNull(map.get("name"));
        number = Tools.checkNull(map.get("number"));
        // The stored content defaults to PDUdecoding.SMS_REPORT_STATE. The map's own content is
        // kept only when a current server exists and the product net type is CDMA.
        content = PDUdecoding.SMS_REPORT_STATE;
        if(MutiDeviceService.getCurrentServer()!=null&&CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
            content = Tools.checkNull(map.get("content"));
        }
        
        date = Tools.checkNull(map.get("date"));
        long l = DateFormatUtil.stringParselong(date,
                PublicConfig.dateTimeFormat);
        date = String.valueOf(l);
        index = Tools.checkNull(map.get("index"));
        state = Tools.checkNull(map.get("state"));
        // dest is appended as the eighth value, after state.
        String[] strPropertiesValue = { id, name, number, content, date,
                index, state ,dest};
        strNodeName = "root/local";
        // Exceptions inside this block are caught below with an empty handler. A failing record
        // leaves no trace, and the flags keep whatever the last assignment gave them.
        try {
            log.info("-[simread]--7--moveUnReadReportSMSToLacal--strPropertiesValue="+printArr(strPropertiesValue));
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName,
                    strPropertiesName, strPropertiesValue);
            log.info("-[simread]--7---moveUnReadReportSMSToLacal--moveflag="+moveflag);
            if (moveflag) {
                    deleteflag = iShortMessage.deleteSim(index);
            }
            log.info("[simread]--7--moveUnReadReportSMSToLacal success after delete  sim  Result: index="+index+"     deleteflag="+deleteflag+"  list="+list);
            
            //从会话列表删除新信息
            CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
            // Only dest "4" prunes unReadReportSMSList, matching column 5 against the index. Other
            // dest codes write and delete but leave the shared lists as they are.
            if(dest.equalsIgnoreCase("4")){
            List list0 = commonMethodBySMS.unReadReportSMSList;
            List listSmsinfo = null;
                for (int m = 0; m < list0.size(); m++) {
                    listSmsinfo = (List) list0.get(m);
                    if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
                        commonMethodBySMS.unReadReportSMSList.remove(listSmsinfo);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

} catch (Exception e) {
    // Setup failures are printed but not rethrown, despite the throws clause, and the method then
    // returns the current flags.
    e.printStackTrace();
}
return (deleteflag&moveflag);
}
    
    /**
     * Batch move for unread messages that returns the same three counts as moveAllMessageToLacal.
     * It sets cycleFlag to true on entry, so an earlier stop does not block this run, while the
     * loop still honours a later clear. Unlike the other move methods, it stores the date exactly
     * as given, without parsing.
     */
    public static HashMap moveUnReadSMSMessageToLacal(List list, String dest)
    throws Exception {
boolean moveflag = true;
boolean deleteflag = true;
ParameterConfigServer.cycleFlag = true;
String xmlpath = null;

if ("0".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
}
if ("1".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
}
if ("2".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
}
if ("3".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
}
if ("4".equalsIgnoreCase(dest)){
xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
}

int succeedNum = 0;
int failureNum = 0;
// totalNum is fixed here. A write that returns false bumps neither counter, so succeedNum plus
// failureNum can fall short of totalNum even when cycleFlag stays true.
int totalNum = list.size();

try {
    IShortMessage iShortMessage = ATFactory.getATFactory()
            .getShortMessageImpl();

    XMLTool.setImportExport(true);

    XMLTool comm = new XMLTool(xmlpath, "root");
    HashMap map = null;
    String id = null;
    String name = null;
    String content = null;
    String strNodeName = null;
    String date = null;
    String[] strPropertiesName = null;
    String index = null;
    String state = null;
    String number = null;
    for (int i = 0; i < list.size()&&ParameterConfigServer.cycleFlag; i++) {
        map = (HashMap) list.get(i);
        id = Tools.checkNull(Tools.getTransactionID());
        strPropertiesName = ParameterConfigServer.simPropertiesName;
        name = Tools.checkNull(map.get("name"));
        number = Tools.checkNull(map.get("number"));
        content = Tools.checkNull(map.get("content"));
        date = Tools.checkNull(map.get("date"));
        index = Tools.checkNull(map.get("index"));
        state = Tools.checkNull(map.get("state"));
        String[] strPropertiesValue = { id, name, number, content, date,
                index, state ,dest};
        strNodeName = "root/local";
        try {
            log.info("-[simread]-8--moveUnReadSMSMessageToLacal--strPropertiesValue="+printArr(strPropertiesValue));
            
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName,
                    strPropertiesName, strPropertiesValue);
            log.info("-[simread]-8-moveUnReadSMSMessageToLacal--moveflag="+moveflag);
            
            // Deletion, list pruning and succeedNum all sit behind a successful write.
            if (moveflag) {
                CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
                
                // An empty index skips every deletion, but the record is still pruned from the
                // lists and counted as a success.
                if(!index.equals("") ){
                    
                    // a long message stores its parts as "&"-joined indexes
                    if(index.indexOf("&")>-1){
                        String[] arr = null;
                        arr = index.split("&");
                        // Each non-empty part is deleted on its own, and deleteflag ends with the
                        // result of the last part. For "&3&4" the split gives "", "3" and "4": the
                        // empty piece is skipped, and 3 then 4 are deleted.
                        for(int j =0;j<arr.length;j++){
                            
                            if(!Tools.isEmpty(arr[j])){
                                
                                deleteflag = iShortMessage.deleteSim(arr[j]);
                                log.info("-[simread]-9--unitelong---moveUnReadSMSMessageToLacal--deleteCardindex="+arr[j]+"  deleteflag="+deleteflag);
                            }
                        }
                        
                    }
                    else{
                        
                        // A single index is deleted only if no row in sendSMSList or readSMSList
                        // still holds the same index in column 5. This keeps a slot that another
                        // listed message refers to. The send-list match trims both sides; the
                        // read-list match does not.
                        boolean deleteSendIndex = true;
                        boolean deleteReadIndex = true;
                        
                        List tempSendList = new ArrayList();
                        List tempReadList = new ArrayList();
                     
                            // Any exception while scanning the two lists sets deleteReadIndex to
                            // false, which blocks the delete for this record.
                            try {
                                for(int j = 0;j<commonMethodBySMS.sendSMSList.size();j++){
                                    tempSendList = (List) commonMethodBySMS.sendSMSList.get(j);
                                    System.err.println("tempSendListtempSendListsendSMSList="+tempSendList.get(5).toString() +" index="+index+"  tempSendList="+tempSendList);
                                    if(tempSendList.get(5)!=null&&!"".equals(tempSendList.get(5).toString())&&tempSendList.get(5).toString().trim().equals(index.trim())){
                                        System.err.println("333333333332432342424");
                                        deleteSendIndex = false;
                                        break;
                                    }
                                }
                                for(int j = 0;j<commonMethodBySMS.readSMSList.size();j++){
                                    
                                    tempReadList = (List)commonMethodBySMS.readSMSList.get(j);
                                    System.err.println("tempSendListtempSendListreadSMSList="+tempReadList.get(5).toString()+"  index = "+index+"  tempReadList="+tempReadList);
                                    
                                    if(tempReadList.get(5)!=null&&!"".equals(tempReadList.get(5).toString())&&tempReadList.get(5).toString().equals(index)){
                                        deleteReadIndex = false;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                deleteReadIndex = false;
                            }
                            
                            System.err.println("deleteReadIndex="+deleteReadIndex+"   deleteSendIndex="+deleteSendIndex);
                            
                            if(deleteReadIndex&&deleteSendIndex){
                                deleteflag = iShortMessage.deleteSim(index);
                                log.info("-[simread]-9--notunitelong---moveUnReadSMSMessageToLacal--deleteCardindex="+index+"  deleteflag="+deleteflag);
                                
                            }
                    }
                }

                // Pruning matches the whole index string, including any "&" parts. dest "3" prunes
                // unReadSMSList and "4" prunes unReadReportSMSList; other codes prune nothing.
                if(dest.equalsIgnoreCase("3")){

                    List list0 = commonMethodBySMS.unReadSMSList;
                    List listSmsinfo = null;
                    for (int m = 0; m < list0.size(); m++) {
                        listSmsinfo = (List) list0.get(m);
                        if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {

                            commonMethodBySMS.unReadSMSList.remove(listSmsinfo);
                        }
                    }
                }
                else if(dest.equalsIgnoreCase("4")){
                    List list0 = commonMethodBySMS.unReadReportSMSList;
                    List listSmsinfo = null;
                        for (int m = 0; m < list0.size(); m++) {
                            listSmsinfo = (List) list0.get(m);
                            if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) {
                                commonMethodBySMS.unReadReportSMSList.remove(listSmsinfo);
                            }
                        }
                }
                succeedNum ++;
            }
        } catch (Exception e) {
            // Only an exception raises failureNum here. Setup failures in the outer block are
            // printed and rethrown.
            failureNum ++;
        }
    }
} catch (Exception e) {
    e.printStackTrace();
    throw e;
}
HashMap returnmap = new HashMap();
returnmap.put("succeedNum", succeedNum);
returnmap.put("failureNum", failureNum);
returnmap.put("totalNum", totalNum);
return returnmap;
}
    
    /**
     * Moves one record. type "0" means copy only: the write result is returned without deleting
     * anything. Any other type goes on to delete and returns moveflag & deleteflag. Exceptions are
     * logged, printed and rethrown.
     */
    public static boolean moveSimMessageToLacal(HashMap map, String dest ,String type)
    throws Exception {
    boolean returnflag = true;
    boolean moveflag = true;
    boolean deleteflag = true;
    String xmlpath = null;
    
    if ("0".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
    }
    if ("1".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
    }
    if ("2".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
    }
    if ("3".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
    }
    if ("4".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
    }

    try {
        IShortMessage iShortMessage = ATFactory.getATFactory()
                .getShortMessageImpl();

        XMLTool.setImportExport(true);

        XMLTool comm = new XMLTool(xmlpath, "root");
        String id = Tools.checkNull(Tools.getTransactionID());
        String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
        String name = Tools.checkNull(map.get("name"));
        
        // When a server is current, the net type is CDMA and name is empty, name takes the
        // smsLevel value if it is "0", "2" or "3". Any other level leaves name empty. smsLevel is
        // called on a fresh SMSHelper once for each test reached.
        if ((MutiDeviceService.curServer!=null)&&(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))&&(name==null||"".equals(name))){
            SMSHelper smsName = new SMSHelper();
            if(smsName.smsLevel().equals("0")){
                name ="0";
            }
            else if(smsName.smsLevel().equals("2")){
                name ="2";
            }
            else if(smsName.smsLevel().equals("3")){
                name ="3";
            }
        }
        
        String number = Tools.checkNull(map.get("number"));
        // PublicConfig.simTelHome is set to the record's number before the write, so it changes
        // even if the write then fails.
        PublicConfig.simTelHome = number;
        String content = Tools.checkNull(map.get("content"));
        String date = Tools.checkNull(map.get("date"));
        long l = DateFormatUtil.stringParselong(date,
                PublicConfig.dateTimeFormat);
        date = String.valueOf(l);
        String state = Tools.checkNull(map.get("state"));
        String index = Tools.checkNull(map.get("index"));
        String[] strPropertiesValue = { id, name, number, content, date,
                index, state, dest };
        String strNodeName = "root/local";
        log.info("--moveSimMessageToLacal--strPropertiesValue="+printArr(strPropertiesValue));
        moveflag = comm.createNodeMultiPropertiesValue(strNodeName,
                strPropertiesName, strPropertiesValue);
        log.info("--moveSimMessageToLacal--moveflag="+moveflag);
        if(type.equals("0")){
            return moveflag;
        }
        
        if (moveflag) {
            if(!index.equals("") ){
                
                if(index.indexOf("&")>-1){
                    String[] arr = null;
                    arr = index.split("&");
                    for(int j =0;j<arr.length;j++){
                        if(!Tools.isEmpty(arr[j])){
                            // Parts of a long message are deleted only when isSaveToLocal returns
                            // "1" and the net type is CDMA. Otherwise deleteflag stays true, and
                            // the method reports success on the write alone.
                            if(smsXml.isSaveToLocal().equals("1")&&CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                                deleteflag = iShortMessage.deleteSim(arr[j]);
                            }
                            log.info("-[[99]]---unitelong---moveSimMessageToLacal--deleteCardindex="+arr[j]+"  deleteflag="+deleteflag);
                        }
                    }
                }
                else{
                    // For a single index, deleteflag ends up holding the result of whichever
                    // delete ran last: the first call, or the device fallback below when the first
                    // returns false.
                    deleteflag = iShortMessage.deleteSim(index);
                    log.info("moveSimMessageToLacal().delete SIM sms state:"+deleteflag);
                    // fall back to deleting from the device memory
                    if(!deleteflag){
                        DeviceShortMessageImplByCDMA msg = new DeviceShortMessageImplByCDMA();
                        deleteflag = msg.deleteSim(index);
                        log.info("moveSimMessageToLacal().delete ME sms state:"+deleteflag);
                    }
                    
                }
            }
        }

    } catch (Exception e) {
    	returnflag = false;
    	log.info("--moveSimMessageToLacal--error="+e.getMessage());
        e.printStackTrace();
        throw e;
    }
    returnflag = moveflag&deleteflag;
    return returnflag;
}

     /**
      * Two-argument move for one record that adds dest "5", mapped to LocalSendBox.xml. It always
      * tries to delete after a successful write unless copy-all mode is on. It does not split "&"
      * indexes; the index is passed whole.
      */
     public static boolean moveSimMessageToLacal(HashMap map, String dest)
            throws Exception {
        boolean returnflag = true;
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        
        if ("0".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
        }
        if ("5".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalSendBox.xml";
        }

        try {
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
                    
            
            XMLTool.setImportExport(true);

            XMLTool comm = new XMLTool(xmlpath, "root");
            String id = Tools.checkNull(Tools.getTransactionID());
            String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
            String name = Tools.checkNull(map.get("name"));
            String number = Tools.checkNull(map.get("number"));
            PublicConfig.simTelHome = number;
            String content = Tools.checkNull(map.get("content"));
            String date = Tools.checkNull(map.get("date"));
            long l = DateFormatUtil.stringParselong(date,PublicConfig.dateTimeFormat);
            date = String.valueOf(l);
            String state = Tools.checkNull(map.get("state"));
            String index = Tools.checkNull(map.get("index"));
            String[] strPropertiesValue = { id, name, number, content, date,index, state, dest };
            String strNodeName = "root/local";
            log.info("--moveSimMessageToLacal--strPropertiesValue="+printArr(strPropertiesValue));
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName,strPropertiesName, strPropertiesValue);
            log.info("--moveSimMessageToLacal--moveflag="+moveflag);
            
            if (moveflag) {
                // While CopyAllSimToLocal.copyAllSimToLocalFlag is true, the source is kept and
                // deleteflag stays true, so the result equals the write result.
                if(!CopyAllSimToLocal.copyAllSimToLocalFlag){
                    // The selected tree node decides which store is deleted from: "device" uses
                    // DeviceShortMessageImplByCDMA, anything else uses the factory's
                    // implementation. There is no fallback between the two.
                    if(SmsTreeSelectionListener.smsDevice.equals("device")){
                        DeviceShortMessageImplByCDMA msg = new DeviceShortMessageImplByCDMA();
                        deleteflag = msg.deleteSim(index);
                    }else{
                      deleteflag = iShortMessage.deleteSim(index);
                    }
                }
             log.info("--moveSimMessageToLacal success  after delete sim  index="+index+"       deleteflag="+deleteflag);
            }

        } catch (Exception e) {
        	returnflag = false;
        	log.info("--moveSimMessageToLacal--error="+e.getMessage());
            e.printStackTrace();
            throw e;
        }
        returnflag = moveflag&deleteflag;
        return returnflag;
    }
    
     
     /**
      * Rewrites the "unite" attribute of the root node in userdata/sim/unite/<header>.xml to
      * strUnite and returns the update result. Exceptions are logged and printed, and the method
      * returns false instead of throwing.
      */
     public static boolean updateLongUnite(String header, String strUnite){
         boolean returnflag = true;
         boolean moveflag = true;
         String xmlpath = null;
         
         try {
             xmlpath = ParameterConfigServer.userdata_dir
                     + "userdata/sim/unite/"+header+".xml";
             // Backslash-slash pairs are collapsed before single backslashes are replaced. Doing
             // it in this order turns "\/" into one "/" rather than "//".
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
             XMLTool.setImportExport(true);
             XMLTool comm = new XMLTool(xmlpath, "root");
             String[] strPropertiesName = { "unite"};
             String[] strPropertiesValue = {strUnite};
             String strNodeName = "root";
             log.info("--moveLongUnite-xmlpath="+xmlpath+"-----strPropertiesValue="+printArr(strPropertiesValue));
             returnflag = comm.updateNodeMultiPropertiesValue(strNodeName,strPropertiesName, strPropertiesValue);
             log.info("--moveLongUnite--[write]="+moveflag);
             
         } catch (Exception e) {
         	returnflag = false;
         	log.info("--moveLongUnite--error="+e.getMessage());
             e.printStackTrace();
         }
         return returnflag;
     }
     
     /**
      * Appends one part of a long message as a "root/item" node in the header's file. The
      * constructor is given unite="0" as root attributes. It returns the write result, and any
      * exception, including a list too short for the positions read, is logged and yields false
      * rather than being thrown.
      */
     public static boolean moveLongUnite(List list ,String header ,String flagTemp)throws Exception {
         boolean returnflag = true;
         boolean moveflag = true;
         String xmlpath = null;
         
         try {
             xmlpath = ParameterConfigServer.userdata_dir
                     + "userdata/sim/unite/"+header+".xml";
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
             XMLTool.setImportExport(true);
             XMLTool comm = new XMLTool(xmlpath, "root",new String[] {"unite"},new String[] {"0"});
             
             // The file is given mode 775.
             Chmod.chmodFile(xmlpath, "775");
             
             // This row layout differs from getList's: number is at 1, content at 2, date at 3 and
             // index at 6, so the list must have at least seven elements.
             String number = Tools.checkNull(list.get(1));
             String content = Tools.checkNull(list.get(2));
             String date = Tools.checkNull(list.get(3));
             long l = DateFormatUtil.stringParselong(date,PublicConfig.dateTimeFormat);
             date = String.valueOf(l);
             String id = Tools.checkNull(Tools.getTransactionID());
             String state = "";
             String index = Tools.checkNull(list.get(6));
             String[] strPropertiesName = ParameterConfigServer.simunite;
             // The order flagTemp, number, content, date, id, state, index pairs by position with
             // ParameterConfigServer.simunite, and state is stored empty.
             String[] strPropertiesValue = {flagTemp, number, content, date, id, state,
                     index };
             String strNodeName = "root/item";
             log.info("--moveLongUnite--strPropertiesValue="+printArr(strPropertiesValue));
             returnflag = comm.createNodeMultiPropertiesValue(strNodeName,strPropertiesName, strPropertiesValue);
             log.info("--moveLongUnite--[write]="+moveflag);
             
         } catch (Exception e) {
         	returnflag = false;
         	log.info("--moveLongUnite--error="+e.getMessage());
             e.printStackTrace();
         }
         return returnflag;
     }
     
     /**
      * Deletes <temp>.xml and then <temp>Temp.xml from the unite directory, normalizing slashes in
      * each path the same way as updateLongUnite. A file that does not exist is skipped.
      */
     public static boolean deleteXml(String temp , boolean unite){
         boolean returnflag = false;
         try {
             
             String xmlpath = ParameterConfigServer.userdata_dir
                     + "userdata/sim/unite/"+temp+".xml";
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
             
             log.info("==============[deletexml]======================xmlpath="+xmlpath);
             
             File f = new File(xmlpath);
             if (f.exists()) {
                f.delete();
            }
             
             xmlpath = ParameterConfigServer.userdata_dir
             + "userdata/sim/unite/"+temp+"Temp.xml";
     
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
             xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
             
             log.info("==============[deletexml]======================xmlpath="+xmlpath);
             
             File f1 = new File(xmlpath);
             if (f1.exists()) {
                 f1.delete();
             }
            
         } catch (Exception e) {
         	returnflag = false;
         	log.info("--deleteXml--error="+e.getMessage());
             e.printStackTrace();
         }
      
         return returnflag;
     }
     
    /**
     * Moves one report record. The content defaults to SMS_REPORT_STATE unless a server is current
     * and the net type is CDMA. The method sets PublicConfig.ReportTelHome, and type "0" returns
     * the write result without deleting. The index is deleted whole, with no "&" splitting.
     */
    public static boolean moveReportMessageToLacal(HashMap map, String dest ,String type)
    throws Exception {
    boolean returnflag = true;
    boolean moveflag = true;
    boolean deleteflag = true;
    String xmlpath = null;

    if ("0".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
    }
    if ("1".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
    }
    if ("2".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
    }
    if ("3".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
    }
    if ("4".equalsIgnoreCase(dest)){
    xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
    }

    try {
        IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
        XMLTool.setImportExport(true);
        XMLTool comm = new XMLTool(xmlpath, "root");
        String id = Tools.checkNull(Tools.getTransactionID());
        String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
        String name = Tools.checkNull(map.get("name"));
        String number = Tools.checkNull(map.get("number"));
        // ReportTelHome is assigned before the write, whatever the write's outcome.
        PublicConfig.ReportTelHome = number;
        String content = PDUdecoding.SMS_REPORT_STATE;
        if(MutiDeviceService.getCurrentServer()!=null&&CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
            content = Tools.checkNull(map.get("content"));
        }
        String date = Tools.checkNull(map.get("date"));
        long l = DateFormatUtil.stringParselong(date,PublicConfig.dateTimeFormat);
        date = String.valueOf(l);
        String state = Tools.checkNull(map.get("state"));
        String index = Tools.checkNull(map.get("index"));
        String[] strPropertiesValue = { id, name, number, content, date, index, state, dest };
        String strNodeName = "root/local";
        log.info("--moveReportMessageToLacal--strPropertiesValue=dest="+dest+"   "+printArr(strPropertiesValue));
        moveflag = comm.createNodeMultiPropertiesValue(strNodeName,strPropertiesName, strPropertiesValue);
        log.info("--moveReportMessageToLacal--moveflag="+moveflag);
        if(type.equals("0")){
            return moveflag;
        }
        
        if (moveflag) {
                deleteflag = iShortMessage.deleteSim(index);
                log.info("--moveReportMessageToLacal-success   delete sim  index="+index+"       deleteflag="+deleteflag);
        }

    } catch (Exception e) {
    	returnflag = false;
    	log.info("--moveReportMessageToLacal--err="+e.getMessage());
        e.printStackTrace();
        throw e;
    }
    returnflag = moveflag&deleteflag;
    return returnflag;
}

/**
 * Two-argument report move. It always keeps the map's content, and it deletes after every
 * successful write. It returns moveflag & deleteflag, and exceptions are rethrown after logging.
 */
public static boolean moveReportMessageToLacal(HashMap map, String dest)
       throws Exception {
       boolean returnflag = true;
       boolean moveflag = true;
       boolean deleteflag = true;
       String xmlpath = null;

       if ("0".equalsIgnoreCase(dest)){
       xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
       }
       if ("1".equalsIgnoreCase(dest)){
       xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
       }
       if ("2".equalsIgnoreCase(dest)){
       xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
       }
       if ("3".equalsIgnoreCase(dest)){
       xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
       }
       if ("4".equalsIgnoreCase(dest)){
       xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
       }

       try {
           IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
           XMLTool.setImportExport(true);
           XMLTool comm = new XMLTool(xmlpath, "root");
           String id = Tools.checkNull(Tools.getTransactionID());
           String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
           String name = Tools.checkNull(map.get("name"));
           String number = Tools.checkNull(map.get("number"));
           PublicConfig.ReportTelHome = number;
           String content = Tools.checkNull(map.get("content"));
           String date = Tools.checkNull(map.get("date"));
           long l = DateFormatUtil.stringParselong(date,PublicConfig.dateTimeFormat);
           date = String.valueOf(l);
           String state = Tools.checkNull(map.get("state"));
           String index = Tools.checkNull(map.get("index"));
           String[] strPropertiesValue = { id, name, number, content, date, index, state, dest };
           String strNodeName = "root/local";
           log.info("--moveReportMessageToLacal--strPropertiesValue=dest="+dest+"   "+printArr(strPropertiesValue));
           moveflag = comm.createNodeMultiPropertiesValue(strNodeName,strPropertiesName, strPropertiesValue);
           log.info("--moveReportMessageToLacal--moveflag="+moveflag);
           if (moveflag) {
               deleteflag = iShortMessage.deleteSim(index);
               log.info("--moveReportMessageToLacal-success   delete sim  index="+index+"       deleteflag="+deleteflag);
           }

       } catch (Exception e) {
       	returnflag = false;
       	log.info("--moveReportMessageToLacal--err="+e.getMessage());
           e.printStackTrace();
           throw e;
       }
       returnflag = moveflag&deleteflag;
       return returnflag;
   }
    
    /**
     * Builds the log text for a value array by putting each element in brackets after six spaces.
     * {"a","b"} gives "      [a]      [b]", an empty array gives "", and a null element shows as
     * [null].
     */
    private static String printArr(String[] arr) {
        String arrstr = "";

        for (int i = 0; i < arr.length; i++) {
            arrstr = arrstr + "      [" + arr[i] + "]";
        }
        return arrstr;
    }

    /**
     * Moves one record from the device store. The delete goes through the factory's device
     * implementation, and nothing is logged. dest "5" is matched with equals, which for a digit
     * behaves the same as the equalsIgnoreCase tests above. It returns moveflag & deleteflag and
     * rethrows exceptions.
     */
    public static boolean moveDeviceMessageToLacal(HashMap map, String dest) throws Exception{
    
        boolean returnflag = true;
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;

        if ("0".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalReport.xml";
        }
        if("5".equals(dest)){
            xmlpath = ParameterConfigServer.userdata_dir + "userdata/sim/LocalSendBox.xml";
        }

        try {
            IDeviceShortMessage iDeviceShortMessage = ATFactory.getATFactory().getDeviceShortMessageImpl();
                  
			
			XMLTool.setImportExport(true);

			XMLTool comm = new XMLTool(xmlpath, "root");
			String id = Tools.checkNull(Tools.getTransactionID());
			String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
			String name = Tools.checkNull(map.get("name"));
			String number = Tools.checkNull(map.get("number"));
			String content = Tools.checkNull(map.get("content"));
			String date = Tools.checkNull(map.get("date"));
			long l = DateFormatUtil.stringParselong(date,PublicConfig.dateTimeFormat);
			date = String.valueOf(l);
			String state = Tools.checkNull(map.get("state")); 
			String index = Tools.checkNull(map.get("index"));
			String[] strPropertiesValue = { id, name, number, content, date,index, state, dest };  
			String strNodeName = "root/local";
			moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName, strPropertiesValue);
			if (moveflag) {
	                deleteflag = iDeviceShortMessage.deleteSim(index);
	        }

        } catch (Exception e) {
            returnflag = false;
            e.printStackTrace();
            throw e;
        }
        returnflag = moveflag & deleteflag;
        return returnflag;
    }
    
    
    /**
     * Turns list rows into the maps the move methods read: element 0 becomes number, 1 content, 2
     * date and 5 index, and state is fixed at "0". No name key is set, so readers get a null name
     * for checkNull. Each row needs at least six elements. For example, the row [n, text, d, x, y,
     * "7"] yields index "7".
     */
    public static List getList(List readSMSList){
        List listMap = null;
        listMap = new ArrayList();
        for (int i = 0; i < readSMSList.size(); i++) {
            HashMap map = null;
            map = new HashMap();
            List vo1 = (List) readSMSList.get(i);
            map.put("number", Tools.checkNull(vo1.get(0)));
            map.put("content", Tools.checkNull(vo1.get(1)));
            map.put("date", Tools.checkNull(vo1.get(2)));
            map.put("index", Tools.checkNull(vo1.get(5)));
            map.put("state", "0");
            listMap.add(map);
        }
        return listMap;
    }
    
    /**
     * Walks readSMSList, unReadSMSList, unReadReportSMSList and unSendSMSList, casting each
     * element to List, and produces no output. An element that is not a List throws
     * ClassCastException.
     */
    public static void testSimList(){
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        List listSmsinfo = null;
        List list0 = null;
        list0 = commonMethodBySMS.readSMSList;
        for(int m=0;m<list0.size();m++){
            	listSmsinfo = (List) list0.get(m);
        }         

        list0 = commonMethodBySMS.unReadSMSList;
        for(int m=0;m<list0.size();m++){
        	listSmsinfo = (List) list0.get(m);
        }
        
        list0 = commonMethodBySMS.unReadReportSMSList;
        for(int m=0;m<list0.size();m++){
        	listSmsinfo = (List) list0.get(m);
		}
        
        list0 = commonMethodBySMS.unSendSMSList;
        for(int m=0;m<list0.size();m++){
        	listSmsinfo = (List) list0.get(m);
		}
    }
}
