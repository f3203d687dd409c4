/*
 * Copies short-message records into local XML mailbox files and, once a record is written, deletes
 * the original through the short-message interface that ATFactory supplies. Each mover turns a
 * dest code into a file under userdata/sim and appends a root/local node whose attribute names
 * come from ParameterConfigServer.simPropertiesName. A mover calls deleteSim only after
 * createNodeMultiPropertiesValue reports success. The batch movers also drop matching entries from
 * the in-memory lists held by the CommonMethodBySMS singleton, matching on element 5 of each
 * entry. A second group of methods builds, updates and removes per-header files under
 * userdata/sim/unite, and the file ends with helpers that reshape or walk the cached lists.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Chmod;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IDeviceShortMessage;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @descrpition 将短信从卡上移动到本地
 */
public class MoveMessageToLacalServer
{
	
    /**
     * Shared by every static method here; each trace message below goes through log.error, so it
     * is written at error level whatever the outcome.
     */
    static LogConfig log = Log.getLog(MoveMessageToLacalServer.class);
    /**
     * 批量移动短信
     * 
     * @param list
     * @param dest
     * @return
     * @throws Exception 
     */
    public static HashMap moveAllMessageToLacal(List list, String dest)
        throws Exception
    {
        // Both flags are overwritten for every item, so before the loop their starting values only
        // matter for an empty list.
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        // The dest codes map as "0" draft, "1" favorite, "2" trash, "3" inbox and "4" report; the
        // checks are separate ifs, but the codes are distinct, so at most one matches, and any
        // other code leaves xmlpath null when it reaches the XMLTool constructor.
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }
        
        // These three counts form the returned map.
        int succeedNum = 0; //成功个数
        int failureNum = 0; //失败个数
		// totalNum is taken before the loop, so it keeps the full list size even when cycleFlag
		// ends the loop early. For example, with 5 items and the flag cleared after 2, the map
		// reports totalNum 5 while succeedNum plus failureNum is 2.
		int totalNum = list.size(); //总个数
		
        try
        {
            // The message interface and the XMLTool are created once, outside the per-item try, so
            // a failure here reaches the outer catch and is rethrown, and the caller then gets no
            // count map.
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            // This static switch is set before constructing the XMLTool; every method in this file
            // that writes XML sets it the same way.
            XMLTool.setImportExport(false);
            // One XMLTool instance serves the whole batch, so every record in the list lands in
            // the same mailbox file.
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
            // The shared ParameterConfigServer.cycleFlag is checked before each item, so clearing
            // it stops the batch between items; records already written and deleted stay that way.
            for (int i = 0; i < list.size() && ParameterConfigServer.cycleFlag; i++)
            {
                // Each element must be a HashMap keyed name, number, content, date, index and
                // state; anything else fails the cast inside the outer try and is rethrown.
                map = (HashMap)list.get(i);
                // A fresh transaction id per record becomes the first attribute value, so two
                // copies of the same message still get distinct ids.
                id = Tools.checkNull(Tools.getTransactionID());
                // Attribute values are matched to these names by position, so the value array
                // below must follow the same order.
                strPropertiesName = ParameterConfigServer.simPropertiesName;
                name = Tools.checkNull(map.get("name")); // 联系人
                number = Tools.checkNull(map.get("number")); // 号码
                content = Tools.checkNull(map.get("content")); // 短信内容
                date = Tools.checkNull(map.get("date"));
                index = Tools.checkNull(map.get("index"));
                state = Tools.checkNull(map.get("state"));
                // This batch mover writes seven values with no trailing dest entry, while the
                // other movers append dest as an eighth value.
                String[] strPropertiesValue = new String[] {
                    id, name, number, content, date, index, state};
                strNodeName = "root/local";
                // The per-item try keeps one bad record from ending the batch: its exception is
                // counted and the loop goes on.
                try
                {
                    // create node
                    moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
                    
                    // if write successfully, then delete sim message
                    if (moveflag)
                    {
                        // The card copy is removed only inside this branch, so in this method a
                        // message leaves the card only after its local node was created.
                        deleteflag = iShortMessage.deleteSim(index);
                    }	                
					CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
					
					// A write that returns false is counted as a failure here and skips the cache
					// pruning below.
					if (!moveflag)
					{
						failureNum ++;
						continue;
					}
					// 删除内存数据
					List list0 = commonMethodBySMS.readSMSList;
					List listSmsinfo = null;
					
					// This walks the cached read list and removes every entry whose card index
					// equals this record's index.
					for (int m = 0; m < list0.size(); m++) 
					{				
						listSmsinfo = (List) list0.get(m);
						// Element 5 of a cached entry holds the card index, the same position
						// getList reads into the "index" key; the comparison ignores case.
						if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) 
						{					
							commonMethodBySMS.readSMSList.remove(listSmsinfo);
						}
					}
					// The item counts as succeeded once this block finishes without an exception,
					// whatever deleteflag holds. A failed XML write counts as a failure.
					succeedNum++;
                }
                catch (Exception ex)
                {
                	// An exception thrown after a successful write, for example during pruning,
                	// also lands here, so such a record counts as a failure even though its node
                	// was already created.
                	failureNum ++;
                    // continue
                }
            }
        }
        catch (Exception ex)
        {
            // Setup failures are printed and then rethrown to the caller.
            ex.printStackTrace();
            throw ex;
        }
        // The counts are autoboxed into Integer values. For example, 3 items with one write
        // returning false give succeedNum 2, failureNum 1 and totalNum 3.
        HashMap returnmap = new HashMap();
        returnmap.put("succeedNum", succeedNum);
        returnmap.put("failureNum", failureNum);
        returnmap.put("totalNum", totalNum);
        return returnmap;
    }
    
    /**
     * 删除重复的短信
     * @param list
     * @return
     */
    public static boolean deleteSimCardDupData(List list)
    {
        // This flag carries the last deleteSim result until the all-succeeded check below.
        boolean returnflag = false;
        int oksucess=0;
        // count is fixed before the loop and compared with the number of successful deletions
        // afterwards.
        int count=list.size();
        try
        {
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();

            for(int i=0;i<list.size();i++)
            {
                // Each list element is treated as a card index string; a failed deletion does not
                // stop the loop.
                returnflag=iShortMessage.deleteSim(Tools.checkNull(list.get(i)));
                if(returnflag)
                {
                    oksucess++;
                }
            }
            // It returns true when every deletion succeeded; otherwise the result is whatever the
            // final deleteSim call returned. An empty list gives 0 == 0 and so returns true.
            if(oksucess==count)
            {
                returnflag=true;
            }
            
            return returnflag;
        }
        catch (Exception ex)
        {
            // Exceptions are printed and swallowed; the method then returns the flag as it stood
            // when the exception was thrown.
            ex.printStackTrace();
        }
        return returnflag;
    }
    /**
     * 移动单线短信
     * @param list
     * @param dest
     * @return
     * @throws Exception 
     */
    public static boolean moveUnReadReportSMSToLacal(List list, String dest)
        throws Exception
    {
        // Both flags start false, so an empty list returns false.
        boolean moveflag = false;
        boolean deleteflag = false;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }
        try
        {
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            XMLTool.setImportExport(false);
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
            // Unlike the other batch movers, this loop does not consult cycleFlag and always runs
            // to the end of the list.
            for (int i = 0; i < list.size(); i++)
            {
                map = (HashMap)list.get(i);
                id = Tools.checkNull(Tools.getTransactionID());
                strPropertiesName = ParameterConfigServer.simPropertiesName;
                name = Tools.checkNull(map.get("name")); // 联系人
                number = Tools.checkNull(map.get("number")); // 号码
                content = Tools.checkNull(map.get("content")); // 短信内容
                date = Tools.checkNull(map.get("date"));
                index = Tools.checkNull(map.get("index"));
                state = Tools.checkNull(map.get("state"));
                // The eighth value, dest, records in the node which mailbox the message was moved
                // to.
                String[] strPropertiesValue = new String[] {
                    id, name, number, content, date, index, state, dest};
                strNodeName = "root/local";
                try
                {
                    // printArr renders the values bracketed, so an empty field appears as [] in
                    // the log.
                    log.error(new StringBuilder("-[simread]--7--moveUnReadReportSMSToLacal--strPropertiesValue=").append(printArr(strPropertiesValue)).toString());
                    // create node
                    moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
                    log.error(new StringBuilder("-[simread]--7---moveUnReadReportSMSToLacal--moveflag=").append(moveflag).toString());
                    // if write successfully, then delete sim message
                    if (moveflag)
                    {
                        // The card deletion runs only after a successful write, as in the batch
                        // mover above.
                        deleteflag = iShortMessage.deleteSim(index);
                    }
                    log.error(new StringBuilder("[simread]--7--moveUnReadReportSMSToLacal success after delete  sim  Result: index=").append(index).append("     deleteflag=").append(
                        deleteflag).append("  list=").append(list).toString());
                    
					// Only dest "4" prunes the cached unread-report list; other destinations leave
					// every in-memory list as it is.
					CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
					// 移动到状态报告箱时
					if (dest.equalsIgnoreCase("4")) 
					{
						// 删除内存数据
						List list0 = commonMethodBySMS.unReadReportSMSList;
						List listSmsinfo = null;
						for (int m = 0; m < list0.size(); m++) 
						{
							listSmsinfo = (List) list0.get(m);
							// Matching again uses element 5 of each cached entry against the card
							// index, ignoring case.
							if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) 
							{
								commonMethodBySMS.unReadReportSMSList.remove(listSmsinfo);
							}
						}
					}
                }
                catch (Exception ex)
                {
                    
                    // continue
                }
            }
        }
        catch (Exception ex)
        {
            // Setup exceptions are printed and not rethrown, despite the throws clause, so the
            // method falls through and returns the flags as they stood.
            ex.printStackTrace();
        }
        
        // Each iteration overwrites both flags, so the result reflects only the last item
        // processed. For example, if the first of two items fails to write and the second writes
        // and deletes, the method returns true.
        return deleteflag & moveflag;
    }
    
    /**
     * 移动短信
     * @param list
     * @param dest
     * @return
     * @throws Exception 
     */
    public static HashMap moveUnReadSMSMessageToLacal(List list, String dest)
        throws Exception
    {
        // Same layout as the batch mover above, with dest appended to each record and an index
        // that may hold several card slots.
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }
        
        // totalNum is again the full list size, even if cycleFlag stops the loop early.
        int succeedNum = 0; //成功个数
        int failureNum = 0; //失败个数
		int totalNum = list.size(); //总个数
		
        try
        {
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            XMLTool.setImportExport(false);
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
            // cycleFlag is checked before each item so the batch can be halted between records.
            for (int i = 0; i < list.size() && ParameterConfigServer.cycleFlag; i++)
            {
                map = (HashMap)list.get(i);
                id = Tools.checkNull(Tools.getTransactionID());
                strPropertiesName = ParameterConfigServer.simPropertiesName;
                name = Tools.checkNull(map.get("name")); // 联系人
                number = Tools.checkNull(map.get("number")); // 号码
                content = Tools.checkNull(map.get("content")); // 短信内容
                date = Tools.checkNull(map.get("date"));
                index = Tools.checkNull(map.get("index"));
                state = Tools.checkNull(map.get("state"));
                String[] strPropertiesValue = new String[] {
                    id, name, number, content, date, index, state, dest};
                strNodeName = "root/local";
                try
                {
                    log.error(new StringBuilder("-[simread]-8--moveUnReadSMSMessageToLacal--strPropertiesValue=").append(printArr(strPropertiesValue)).toString());
                    // create node
                    moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                        strPropertiesValue);
                    
                    log.error(new StringBuilder("-[simread]-8-moveUnReadSMSMessageToLacal--moveflag=").append(moveflag).toString());
                    
                    // if write successfully, then delete sim message
                    if (moveflag)
                    {
                        // With an empty index the record is still written and counted as a
                        // success, but nothing is deleted from the card.
                        if (!index.equals("")) // 空索引不处理
                        {
                            // An index may join several card indexes with "&"; each non-empty part
                            // is deleted separately. For example, "3&&4" splits into "3", "" and
                            // "4", and the empty middle part is skipped.
                            if (index.indexOf("&") > -1)// 多条索引
                            {
                                String[] arr = null; // 将一条数据拆分成多条
                                arr = index.split("&");
                                for (int j = 0; j < arr.length; j++) // 删除多条短信
                                {
                                    if (!Tools.isEmpty(arr[j]))
                                    {
                                        // deleteflag keeps only the result of the last part
                                        // deleted; the counts below do not read it.
                                        deleteflag = iShortMessage.deleteSim(arr[j]);
                                        log.error(new StringBuilder("-[simread]-9--unitelong---moveUnReadSMSMessageToLacal--deleteCardindex=").append(arr[j]).append("  deleteflag=").append(
                                            deleteflag).toString());
                                    }
                                }
                            }
                            else
                            {
                                deleteflag = iShortMessage.deleteSim(index);
                                log.error(new StringBuilder("-[simread]-9--notunitelong---moveUnReadSMSMessageToLacal--deleteCardindex=").append(index).append("  deleteflag=").append(
                                    deleteflag).toString());
                            }
                        }
                        
						// Pruning compares the full, possibly "&"-joined index with element 5 of
						// each cached entry.
						CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
						// 移动到收件箱或状态报告箱时
						if (dest.equalsIgnoreCase("3")) 
						{
							// 删除内存数据
							List list0 = commonMethodBySMS.unReadSMSList;
							List listSmsinfo = null;
							for (int m = 0; m < list0.size(); m++) 
							{
								listSmsinfo = (List) list0.get(m);
								if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) 
								{
									commonMethodBySMS.unReadSMSList.remove(listSmsinfo);
								}
							}
						}
						else if (dest.equalsIgnoreCase("4")) 
						{
							// 删除内存数据
							List list0 = commonMethodBySMS.unReadReportSMSList;
							List listSmsinfo = null;
							for (int m = 0; m < list0.size(); m++) 
							{
								listSmsinfo = (List) list0.get(m);
								if (index.equalsIgnoreCase(Tools.checkNull(listSmsinfo.get(5)))) 
								{
									commonMethodBySMS.unReadReportSMSList.remove(listSmsinfo);
								}
							}
						}
                        
						// A record counts as a success whenever its write succeeded, whatever
						// deleteSim returned. A write that returns false adds to neither counter.
						// For example, 4 items with one write returning false give succeedNum 3,
						// failureNum 0 and totalNum 4.
						succeedNum++;
                    }
                }
                catch (Exception ex)
                {
                	// Only an exception inside the item's try raises failureNum in this method.
                	failureNum ++;
                }
            }
        }
        catch (Exception ex)
        {
            // Setup failures are printed and rethrown, so no count map is returned.
            ex.printStackTrace();
            throw ex;
        }
        HashMap returnmap = new HashMap();
        returnmap.put("succeedNum", succeedNum);
        returnmap.put("failureNum", failureNum);
        returnmap.put("totalNum", totalNum);
        return returnmap;
    }
    
    /**
     * 单条短信移动 : type 为 "0" 时不删除卡上短信
     * 
     * @param map
     * @param dest
     * @param type
     * @return
     * @throws Exception 
     */
    public static boolean moveSimMessageToLacal(HashMap map, String dest, String type)
        throws Exception
    {
        // Flags start true, so a failed write yields false only through moveflag.
        boolean returnflag = true;
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }
        try
        {
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            String id = Tools.checkNull(Tools.getTransactionID());
            String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
            String name = Tools.checkNull(map.get("name")); // 联系人
            String number = Tools.checkNull(map.get("number")); // 号码
            // The record's number is stored in the static PublicConfig.simTelHome before the
            // write, so it stays set even if the write or the delete fails.
            PublicConfig.simTelHome = number; // 获取当前移动里短信的手机号码
            String content = Tools.checkNull(map.get("content")); // 短信内容
            String date = Tools.checkNull(map.get("date"));
            String state = Tools.checkNull(map.get("state"));
            String index = Tools.checkNull(map.get("index"));
            
            // Values follow ParameterConfigServer.simPropertiesName by position, with dest as the
            // eighth value.
            String[] strPropertiesValue = new String[] {
                id, name, number, content, date, index, state, dest};
            String strNodeName = "root/local";
            log.error(new StringBuilder("--moveSimMessageToLacal--strPropertiesValue=").append(printArr(strPropertiesValue)).toString());
            
            // create node
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                strPropertiesValue);
            
            log.error(new StringBuilder("--moveSimMessageToLacal--moveflag=").append(moveflag).toString());
            
            // Type "0" returns the write result at once and leaves the card untouched; a null type
            // throws here, and the exception is logged and rethrown by the catch below.
            if (type.equals("0"))
            {
                return moveflag;
            }
            
            // if write successfully, then delete sim message
            if (moveflag)
            {
                // Deletion uses the index as a single card slot; unlike the unread batch mover,
                // this method does not split "&"-joined indexes.
                deleteflag = iShortMessage.deleteSim(index);
                log.error(new StringBuilder("--moveSimMessageToLacal success  after delete sim  index=").append(index).append("       deleteflag=").append(deleteflag).toString());
            }
        }
        catch (Exception ex)
        {
            // The exception is rethrown, so this false is never returned; the caller sees the
            // exception instead.
            returnflag = false;
            log.error(new StringBuilder("--moveSimMessageToLacal--error=").append(ex.getMessage()).toString());
            ex.printStackTrace();
            throw ex;
        }
        // True only when the write succeeded and the card deletion succeeded too; if the write
        // failed, deleteflag keeps its starting true and moveflag alone makes the result false.
        returnflag = moveflag && deleteflag;
        
        return returnflag;
    }
    
    /**
     * 单条短信移动
     * 
     * @param map
     * @param dest
     * @return
     * @throws Exception 
     */
    public static boolean moveSimMessageToLacal(HashMap map, String dest)
        throws Exception
    {
        boolean returnflag = true;
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }        
        // Dest "5" maps to the send-box file; it is recognised only in this overload.
        if("5".equalsIgnoreCase(dest))
        { //发件箱
        	xmlpath="userdata/sim/LocalSendBox.xml";
        }
        
        try
        {
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            String id = Tools.checkNull(Tools.getTransactionID());
            String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
            String name = Tools.checkNull(map.get("name")); // 联系人
            String number = Tools.checkNull(map.get("number")); // 号码
            // As in the three-argument overload, the static PublicConfig.simTelHome takes this
            // record's number before the write.
            PublicConfig.simTelHome = number; // 获取当前移动里短信的手机号码
            String content = Tools.checkNull(map.get("content")); // 短信内容
            String date = Tools.checkNull(map.get("date"));
            String state = Tools.checkNull(map.get("state"));
            String index = Tools.checkNull(map.get("index"));
            
            String[] strPropertiesValue = new String[] {
                id, name, number, content, date, index, state, dest};
            String strNodeName = "root/local";
            log.error(new StringBuilder("--moveSimMessageToLacal--strPropertiesValue=").append(printArr(strPropertiesValue)).toString());
            
            // create node
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                strPropertiesValue);
            
            log.error(new StringBuilder("--moveSimMessageToLacal--moveflag=").append(moveflag).toString());
                     
            // if write successfully, then delete sim message
            if (moveflag)
            {
                // This overload has no type switch, so a successful write is always followed by a
                // card deletion.
                deleteflag = iShortMessage.deleteSim(index);
                log.error(new StringBuilder("--moveSimMessageToLacal success  after delete sim  index=").append(index).append("       deleteflag=").append(deleteflag).toString());
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            log.error(new StringBuilder("--moveSimMessageToLacal--error=").append(ex.getMessage()).toString());
            ex.printStackTrace();
            throw ex;
        }
        // The result is true only when both the write and the deletion succeeded.
        returnflag = moveflag && deleteflag;
        
        return returnflag;
    }
    
    /**
     * 更新长短信合并文件的 unite 属性
     * 
     * @param header
     * @param strUnite
     * @return
     */
    public static boolean updateLongUnite(String header, String strUnite)
    {
        boolean returnflag = true;
        boolean moveflag = true;
        String xmlpath = null;
        try
        {
            // Each header has its own file under userdata/sim/unite. The two TextUtil.replaceStr1
            // calls are given the backslash-slash pair and then a lone backslash, each with "/" as
            // the replacement.
            xmlpath = "userdata/sim/unite/" + header + ".xml";
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            // Only the unite attribute of the root node is rewritten, the same attribute
            // moveLongUnite seeds with "0".
            String[] strPropertiesName = new String[] {"unite"};
            String[] strPropertiesValue = new String[] {strUnite};
            String strNodeName = "root";
            log.error(new StringBuilder("--moveLongUnite-xmlpath=").append(xmlpath).append("-----strPropertiesValue=").append(printArr(strPropertiesValue)).toString());
            // The result of the update call is what this method returns.
            returnflag = comm.updateNodeMultiPropertiesValue(strNodeName,
                strPropertiesName, strPropertiesValue);
            log.error(new StringBuilder("--moveLongUnite--[write]=").append(moveflag).toString());
        }
        catch (Exception ex)
        {
            // Exceptions are logged and swallowed, and the method reports false instead of
            // throwing.
            returnflag = false;
            log.error(new StringBuilder("--moveLongUnite--error=").append(ex.getMessage()).toString());
            ex.printStackTrace();
        }
        
        return returnflag;
    }
    
    /**
     * 将长短信的一条记录写入本地合并文件
     * 
     * @param list
     * @param header
     * @param flagTemp
     * @return
     * @throws Exception 
     */
    public static boolean moveLongUnite(List list, String header, String flagTemp)
        throws Exception
    {
        boolean returnflag = true;
        boolean moveflag = true;
        String xmlpath = null;
        try
        {
            // The per-header path is built and rewritten the same way as in updateLongUnite, so
            // both methods reach the same file for a given header.
            xmlpath = "userdata/sim/unite/" + header + ".xml";
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
            XMLTool.setImportExport(false);
            // This constructor form also receives the attribute name unite with the value "0".
            XMLTool comm = new XMLTool(xmlpath, "root",
                new String[] {"unite"}, new String[] {"0"});
            
            // The file mode is set to 777 via Chmod on the same relative path, after XMLTool has
            // been constructed.
            Chmod.chmodFile(xmlpath, "777");
            
            // The input list is positional: 1 number, 2 content, 3 date and 6 index. This differs
            // from the cached-entry layout getList reads, where number is at 0 and index at 5.
            String number = Tools.checkNull(list.get(1)); // 号码
            String content = Tools.checkNull(list.get(2)); // 短信内容
            String date = Tools.checkNull(list.get(3));
            String id = Tools.checkNull(Tools.getTransactionID());
            // The state attribute is always written empty for these records.
            String state = "";
            String index = Tools.checkNull(list.get(6));
            // Names come from ParameterConfigServer.simunite, and the values must stay in the
            // order flagTemp, number, content, date, id, state, index to line up with them.
            String[] strPropertiesName = ParameterConfigServer.simunite;
            String[] strPropertiesValue = new String[] {
                flagTemp, number, content, date, id, state, index};
            // Each call appends one root/item node, so the file gains one item per call.
            String strNodeName = "root/item";
            log.error(new StringBuilder("--moveLongUnite--strPropertiesValue=").append(printArr(strPropertiesValue)).toString());
            // create node
            returnflag = comm.createNodeMultiPropertiesValue(strNodeName,
                strPropertiesName, strPropertiesValue);
            log.error(new StringBuilder("--moveLongUnite--[write]=").append(moveflag).toString());
        }
        catch (Exception ex)
        {
            // Exceptions are logged and swallowed, and false is returned instead of throwing.
            returnflag = false;
            log.error(new StringBuilder("--moveLongUnite--error=").append(ex.getMessage()).toString());
            ex.printStackTrace();
        }
        
        return returnflag;
    }
    
    /**
     * 删除临时文件All
     * 
     * @param temp
     * @param unite
     * @return
     */
    public static boolean deleteXml(String temp, boolean unite)
    {
        boolean returnflag = false;
        try
        {
            // Unlike the other methods, this one builds a full path from XMLTool.getClassPath()
            // and a backslash, then rewrites it with the same two TextUtil.replaceStr1 calls. For
            // temp "abc", it targets abc.xml and then abcTemp.xml in the unite folder.
            String xmlpath = XMLTool.getClassPath() + "\\" + "userdata/sim/unite/" + temp
                + ".xml";
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
            log.error(new StringBuilder("==============[deletexml]======================xmlpath=").append(xmlpath).toString());
            File f = new File(xmlpath);
            // The existence check lets a missing file pass without error; the boolean from
            // File.delete is not read.
            if (f.exists())
            {
                f.delete();
            }
            // The companion file with the "Temp" suffix is removed in the same way.
            xmlpath = XMLTool.getClassPath() + "\\" + "userdata/sim/unite/" + temp + "Temp.xml";
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\/", "/");
            xmlpath = TextUtil.replaceStr1(xmlpath, "\\", "/");
            log.error(new StringBuilder("==============[deletexml]======================xmlpath=").append(xmlpath).toString());
            File f1 = new File(xmlpath);
            if (f1.exists())
            {
                f1.delete();
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            log.error(new StringBuilder("--deleteXml--error=").append(ex.getMessage()).toString());
            ex.printStackTrace();
        }
        return returnflag;
    }
    
    /**
     * 单条状态报告移动 : type 为 "0" 时不删除卡上短信
     * 
     * @param map
     * @param dest
     * @param type
     * @return
     * @throws Exception 
     */
    public static boolean moveReportMessageToLacal(HashMap map, String dest, String type)
        throws Exception
    {
        // This follows the three-argument moveSimMessageToLacal step for step, except for the
        // static field it sets.
        boolean returnflag = true;
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }
        try
        {
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            String id = Tools.checkNull(Tools.getTransactionID());
            String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
            String name = Tools.checkNull(map.get("name")); // 联系人
            String number = Tools.checkNull(map.get("number")); // 号码
            // The number goes into the static PublicConfig.ReportTelHome rather than simTelHome,
            // before the write is attempted.
            PublicConfig.ReportTelHome = number; // 存放当前的号码
            String content = Tools.checkNull(map.get("content")); // 短信内容
            String date = Tools.checkNull(map.get("date"));
            String state = Tools.checkNull(map.get("state"));
            String index = Tools.checkNull(map.get("index"));
            
            String[] strPropertiesValue = new String[] {
                id, name, number, content, date, index, state, dest};
            String strNodeName = "root/local";
            log.error(new StringBuilder("--moveReportMessageToLacal--strPropertiesValue=").append("dest=").append(
                dest).append("   ").append(printArr(strPropertiesValue)).toString());
            
            // create node
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                strPropertiesValue);
            
            log.error(new StringBuilder("--moveReportMessageToLacal--moveflag=").append(moveflag).toString());
            
            // Type "0" keeps the card copy and returns only the write result.
            if (type.equals("0"))
            {
                return moveflag;
            }
            
            // if write successfully, then delete sim message
            if (moveflag)
            {
                deleteflag = iShortMessage.deleteSim(index);
                log.error(new StringBuilder("--moveReportMessageToLacal-success   delete sim  index=").append(index).append("       deleteflag=").append(deleteflag).toString());
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            log.error(new StringBuilder("--moveReportMessageToLacal--err=").append(ex.getMessage()).toString());
            ex.printStackTrace();
            throw ex;
        }
        // The result is true only when the write and any deletion it triggered both succeeded.
        returnflag = moveflag && deleteflag;
        
        return returnflag;
    }
    
    /**
     * 单条状态报告移动
     * 
     * @param map
     * @param dest
     * @return
     * @throws Exception 
     */
    public static boolean moveReportMessageToLacal(HashMap map, String dest)
        throws Exception
    {
        boolean returnflag = true;
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }
        try
        {
            // This overload always deletes the card copy after a successful write, since it has no
            // type switch.
            IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            String id = Tools.checkNull(Tools.getTransactionID());
            String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
            String name = Tools.checkNull(map.get("name")); // 联系人
            String number = Tools.checkNull(map.get("number")); // 号码
            // The static PublicConfig.ReportTelHome is set from this record before the write, as
            // in the three-argument overload.
            PublicConfig.ReportTelHome = number; // 存放当前的号码
            String content = Tools.checkNull(map.get("content")); // 短信内容
            String date = Tools.checkNull(map.get("date"));
            String state = Tools.checkNull(map.get("state"));
            String index = Tools.checkNull(map.get("index"));
            
            String[] strPropertiesValue = new String[] {
                id, name, number, content, date, index, state, dest};
            String strNodeName = "root/local";
            log.error(new StringBuilder("--moveReportMessageToLacal--strPropertiesValue=").append("dest=").append(
                dest).append("   ").append(printArr(strPropertiesValue)).toString());
            
            // create node
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                strPropertiesValue);
            
            log.error(new StringBuilder("--moveReportMessageToLacal--moveflag=").append(moveflag).toString());
            
            // if write successfully, then delete sim message
            if (moveflag)
            {
                deleteflag = iShortMessage.deleteSim(index);
                log.error(new StringBuilder("--moveReportMessageToLacal-success   delete sim  index=").append(index).append("       deleteflag=").append(deleteflag).toString());
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            log.error(new StringBuilder("--moveReportMessageToLacal--err=").append(ex.getMessage()).toString());
            ex.printStackTrace();
            throw ex;
        }
        // The result follows the same rule: write and deletion must both succeed.
        returnflag = moveflag && deleteflag;
        
        return returnflag;
    }
    
    // 打印数组
    private static String printArr(String[] arr)
    {
        // Each element is appended as six spaces and then the value in brackets. For example,
        // {"a", "b"} becomes "      [a]      [b]", and an empty array gives "".
        String arrstr = "";
        for (int i = 0; i < arr.length; i++)
        {
        	// StringBuilder.append renders a null element as the text null, so the log still shows
        	// every position.
        	arrstr = new StringBuilder(arrstr).append("      [").append(arr[i])
        			.append("]").toString();
        }
        return arrstr;
    }
    
    /**
     * 单条设备短信移动
     * 
     * @param map
     * @param dest
     * @return
     * @throws Exception 
     */
    public static boolean moveDeviceMessageToLacal(HashMap map, String dest)
        throws Exception
    {
        // This is the same single-record move as moveSimMessageToLacal, but the deletion goes
        // through the device short-message interface, and it sets no PublicConfig field and logs
        // nothing.
        boolean returnflag = true;
        boolean moveflag = true;
        boolean deleteflag = true;
        String xmlpath = null;
        if ("0".equalsIgnoreCase(dest))
        { // 草稿箱
            xmlpath = "userdata/sim/LocalDraft.xml";
        }
        if ("1".equalsIgnoreCase(dest))
        { // 白金要
            xmlpath = "userdata/sim/LocalFavorite.xml";
        }
        if ("2".equalsIgnoreCase(dest))
        { // 垃圾箱
            xmlpath = "userdata/sim/LocalTrash.xml";
        }
        if ("3".equalsIgnoreCase(dest))
        { // 收件箱
            xmlpath = "userdata/sim/LocalInbox.xml";
        }
        if ("4".equalsIgnoreCase(dest))
        { // 状态报告箱
            xmlpath = "userdata/sim/LocalReport.xml";
        }
        try
        {
            // The device interface comes from the same ATFactory singleton as the SIM interface
            // used by the other movers.
            IDeviceShortMessage iDeviceShortMessage = ATFactory.getATFactory().getDeviceShortMessageImpl();
            XMLTool.setImportExport(false);
            XMLTool comm = new XMLTool(xmlpath, "root");
            String id = Tools.checkNull(Tools.getTransactionID());
            String[] strPropertiesName = ParameterConfigServer.simPropertiesName;
            String name = Tools.checkNull(map.get("name")); // 联系人
            String number = Tools.checkNull(map.get("number")); // 号码
            String content = Tools.checkNull(map.get("content")); // 短信内容
            String date = Tools.checkNull(map.get("date"));
            String state = Tools.checkNull(map.get("state"));
            String index = Tools.checkNull(map.get("index"));
            
            String[] strPropertiesValue = new String[] {
                id, name, number, content, date, index, state, dest};
            String strNodeName = "root/local";
            
            moveflag = comm.createNodeMultiPropertiesValue(strNodeName, strPropertiesName,
                strPropertiesValue);
            
            // if write successfully, then delete sim message
            if (moveflag)
            {
                // The device copy is deleted only when the write succeeded.
                deleteflag = iDeviceShortMessage.deleteSim(index);
            }
        }
        catch (Exception ex)
        {
            returnflag = false;
            ex.printStackTrace();
            throw ex;
        }
        // The result is true only when the write and the device deletion both succeeded.
        returnflag = moveflag && deleteflag;
        
        return returnflag;
    }
    
    /**
     * Converts cached entries, each a List, into the maps the movers read: position 0 becomes
     * number, 1 content, 2 date and 5 index, and state is always "0".
     */
    public static List getList(List readSMSList)
    {
        List listMap = null;
        listMap = new ArrayList();
        for (int i = 0; i < readSMSList.size(); i++)
        {
            HashMap map = null;
            // No "name" key is put, so a mover reading this map takes name from map.get("name") on
            // a missing key.
            map = new HashMap();
            List vo1 = (List)readSMSList.get(i);
            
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
     * Walks readSMSList, unReadSMSList, unReadReportSMSList and unSendSMSList of the singleton,
     * casting each entry to List and keeping nothing; a cast fails if an entry is not a List.
     */
    public static void testSimList()
    {
        CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
        List listSmsinfo = null;
        
        List list0 = null;
        list0 = commonMethodBySMS.readSMSList;
        for (int m = 0; m < list0.size(); m++)
        {
            listSmsinfo = (List)list0.get(m);
        }
        
        list0 = commonMethodBySMS.unReadSMSList;
        for (int m = 0; m < list0.size(); m++)
        {
            listSmsinfo = (List)list0.get(m);
        }
        
        list0 = commonMethodBySMS.unReadReportSMSList;
        for (int m = 0; m < list0.size(); m++)
        {
            listSmsinfo = (List)list0.get(m);
        }
        
        // 未发送的短信
        list0 = commonMethodBySMS.unSendSMSList;
        for (int m = 0; m < list0.size(); m++)
        {
            listSmsinfo = (List)list0.get(m);
        }
    }
    
}
