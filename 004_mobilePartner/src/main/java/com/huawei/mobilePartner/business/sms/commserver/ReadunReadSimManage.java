package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Singleton that files parsed SIM message records into lists by their storage state. Parsing runs
 * while holding readSMSLock.
 */
public class ReadunReadSimManage
{
        Map messageMap = new HashMap();// 短消息不合并数据存储
        MessageEvent messageEvent = new MessageEvent();
        /**
         * Starts null, unlike most lists here. A record with state "1" is added to it, so it must
         * be assigned before autoReceiveSIMMessage1 sees such a record.
         */
        public List readSMSList = null;// 已读短信list
        public List unReadSMSList = new ArrayList();// 未读短信list
        public List unReadSMSList1 = new ArrayList();
        public List sendSMSList = new ArrayList();// 发送占用list
        /**
         * Also starts null. Records with state "2" are added here, so assign it before parsing.
         */
        public List unSendSMSList = null;// 未发送占用list
        public List unReadReportSMSList = new ArrayList();// 未读状态报告短信list
        public List unReadReportSMSList1 = new ArrayList();
        private List unReadLongSMSList = new ArrayList();// 未读长短信list
        private List unReadLongSMSList1 = new ArrayList();
        public List readDeviceList = new ArrayList();// 已读短信list
        public List unReadDeviceList = new ArrayList();// 未读短信list
        public List sendDeviceList = new ArrayList();// 发送占用list
        public List unSendDeviceList = new ArrayList();// 未发送占用list
        public List unReadReportDeviceList = new ArrayList();// 未读状态报告短信list
        private List unReadLongDeviceList = new ArrayList();// 未读长短信list
        /**
         * Static, so every holder of this lock is serialized with autoReceiveSIMMessage1, not only
         * this instance.
         */
        public static Object readSMSLock = new Object();

        NetCommService netComm = NetCommService.getInstance();
        SmsCommService smsCommService = SmsCommService.getInstance();
        static DeviceService deviceService = DeviceService.getInstance();
        public static String productNetType;
        // 获取product的网络类型
        public static String getProductNetType()
        {
            // If the device lookup throws, this returns the value from the last successful call,
            // or null if there was none.
            try 
            {
                productNetType = deviceService.getProductNetType();
            } 
            catch(RuntimeException e)
            {
                e.printStackTrace();
            }
            return productNetType;
          
        }

        /**
         * Entries from this class are logged under CommonMethodBySMS.
         */
        LogConfig log = Log.getLog(CommonMethodBySMS.class);

        /**
         * 单例入口
         */
        private static ReadunReadSimManage ReadunReadSimManage = null;

        private ReadunReadSimManage()
        {

        }

        /**
         * Created on the first call; later calls return the same instance.
         */
        public static ReadunReadSimManage getReadunReadSimManage()
        {
            if (ReadunReadSimManage == null)
            {
                ReadunReadSimManage = new ReadunReadSimManage();
            }
            return ReadunReadSimManage;
        }

        /**
         * 处理readSimMessage，把短消息放入未读和已读列表中
         * 
         * @return boolean
         */
        public boolean autoReceiveSIMMessage1(String contentStr)
        {
            synchronized (ReadunReadSimManage.readSMSLock)
            {
                log.info("start call the method autoReceiveSIMMessage1");
                // Only this list is renewed per call. unReadLongSMSList1 and unReadReportSMSList1
                // keep records from earlier calls.
                unReadSMSList1 = new ArrayList();// 未读短信list1
                boolean autoReceiveMessageMap = true;
				try{
					String[] smsinfoArr = null;
					String smsIndex= "";
					// Every space and every "OK" is removed from the whole response before
					// splitting, so field values lose their spaces too.
					contentStr = TextUtil.replaceStr2(contentStr, " ", "");
					contentStr = TextUtil.replaceStr2(contentStr, "OK", "");
					smsinfoArr = contentStr.split("\\+CMGL:");
					if(smsinfoArr != null && smsinfoArr.length> 0)
					{
						// Element 0 is whatever came before the first "+CMGL:" header, so it is
						// skipped.
						for(int i = 1;i< smsinfoArr.length;i++)
						{
							try{
								log.info("*****smsinfoArr["+(i-1)+"]="+smsinfoArr[i]); 
								String smsinfo = smsinfoArr[i];
								List listSmsinfo = new ArrayList();
								String receiveContext = "";
								// Read again for each record. A null net type throws here, and the
								// catch below drops the record.
								if(getProductNetType().equalsIgnoreCase("CDMA"))
								{
									String simState=null;
									if(smsinfo.equals("")){
										log.error("*********smsinfo.equals(\"\")*************smsinfo="+smsinfo);
									}
									else
									{
										log.info("**********************smsinfo="+smsinfo+"***********************");
										String temp = smsinfo;
										String telphone = "";
										String context = "";
										String dataTime = "";
										String format = "";
										// A short record is logged and decoding goes on with the
										// missing fields left empty.
										try{
										
											String str[] = smsinfo.split(",");
											// smsinfo becomes the last field only so that it
											// passes execute1's non-empty check.
											smsinfo = str[str.length -1];
											String[] smsSplit = temp.split(",");
											telphone = smsSplit[0];
											format = smsSplit[8];
											// Fields 1 to 6 holding y, m, d, hh, mm, ss give
											// "d/m/y hh:mm:ss".
											dataTime = smsSplit[3] + "/" +smsSplit[2] + "/" +smsSplit[1]+" "+smsSplit[4] + ":" + smsSplit[5] + ":"+smsSplit[6];
											context = smsSplit[smsSplit.length - 1];
										}catch(RuntimeException e)
										{
											e.printStackTrace();
											log.error(e.toString());
										}
										listSmsinfo = PDUdecoding.getResultByCDMA(telphone, context, dataTime, format);
										// These three are appended after the decoded fields in
										// this order, and execute1 adds its state markers behind
										// them.
										listSmsinfo.add(Tools.getTransactionID());
										listSmsinfo.add("");
										// smsIndex is set only in the other branch, so it is
										// always empty here.
										listSmsinfo.add(smsIndex);
										execute1(listSmsinfo, smsinfo, receiveContext, simState);
									}
								}
								else{
									String[]arr =null;
									String simState = null;
									if(smsinfo.equals("")){
										log.error("************autoReceiveSIMMessage**********error*******************smsinfo="+smsinfo);
									}
									else{
										receiveContext = smsinfo;
										// The header ends at the first "\r". The trimmed rest is
										// what gets decoded. With no "\r", the whole record is
										// decoded.
										if(receiveContext.indexOf("\r")>-1){
											receiveContext=receiveContext.substring(receiveContext.indexOf("\r")).trim();
										}
										// Field 0 is the SIM index and field 1 the storage state.
										// A header with no comma throws here, and the record is
										// skipped.
										arr  = smsinfo.split(",");
										smsIndex = arr[0];
										simState = arr[1];
										listSmsinfo = PDUdecoding.getResult(receiveContext);
										listSmsinfo.add(Tools.getTransactionID());
										listSmsinfo.add("");
										listSmsinfo.add(smsIndex);
										execute1(listSmsinfo, smsinfo, receiveContext, simState);
										log.info("******************listSmsinfo="+listSmsinfo);
									
									}
								}
							}catch(RuntimeException e)
							{
								
							}
						}
					}
					// Long-message segments are merged only after all records are read. Each
					// merged record then gets the unread marker "0" that plain unread records got
					// in execute1.
					if(unReadLongSMSList1.size() > 0)
					{
						List list_tmp = SMSHelper.longSMSUnite(unReadLongSMSList1,"SM");
						for(int j = 0;j < list_tmp.size();j++)
						{
							List list_tmp1 = (List)list_tmp.get(j);
							for(int k = 0; k < list_tmp1.size(); k++)
							{
								Vector v_tmp =(Vector)list_tmp1.get(k);
								v_tmp.add("0");
								unReadSMSList1.add(v_tmp);
							}
						}
					}
				}
				catch (NumberFormatException e)
				{
					e.printStackTrace();
					autoReceiveMessageMap = false;
					log.error(e.toString());
				}				
                log.info("unReadSMSList1.size()="+unReadSMSList1.size());
                return autoReceiveMessageMap;
            }
        }

        /**
         * 放置short message到已读，未读等列表中
         * 
         * @param listSmsinfo
         * @param smsinfo
         * @param receiveContext
         * @param simState
         */
        private void execute1(List listSmsinfo, String smsinfo,
                String receiveContext, String simState)
        {
            // Files the record by state: "1" read, "0" unread, "2" unsent, "3" sent. An empty
            // smsinfo or an unmatched state leaves every list unchanged.
            if (!"".equals(smsinfo))
            {
                if ("1".equals(simState))
                {
                    listSmsinfo.add("1");
                    listSmsinfo.add("6");
                    // isLongSMS is static and describes the record decoded last, so execute1 must
                    // run right after its own record is decoded.
                    if (PDUdecoding.isLongSMS)
                    {
                        listSmsinfo.remove(0);
                    }
                    // 已读短信
                    readSMSList.add(listSmsinfo);
                }
                else if ("0".equals(simState))
                {
                    // Unread reports and plain unread records get one marker "0". Unread long
                    // segments get none here, because it is added after merging.
                    if (!PDUdecoding.isReportSMS(receiveContext))
                    {
                        // 未读长短信
                        if (PDUdecoding.isLongSMS)
                        {
                            unReadLongSMSList1.add(listSmsinfo);
                        }
                        else
                        {
                            // 未读短信
                            listSmsinfo.add("0");
                            unReadSMSList1.add(listSmsinfo);
                        }
                    }
                    else
                    {
                        // 未读状态报告短信
                        listSmsinfo.add("0");
                        unReadReportSMSList1.add(listSmsinfo);
                    }
                }
                else if ("2".equals(simState))
                {
                    // 未发送占用
                    listSmsinfo.add("1");
                    listSmsinfo.add("7");
                    unSendSMSList.add(listSmsinfo);
                }
                else if ("3".equals(simState))
                {
                    // 已发送占用
                    listSmsinfo.add("0");
                    listSmsinfo.add("7");
                    sendSMSList.add(listSmsinfo);

                }
                else if (",".equals(simState))
                {
                    // 去掉第二个字段，并在末尾补一个空字段
                    if (!PDUdecoding.isReportSMS(receiveContext))
                    {
                        if (PDUdecoding.isLongSMS)
                        {
                            Tools.logToControl("err", "1111111111111111111111");
                            // For long records, the first element is dropped before blanking.
                            listSmsinfo.remove(0);
                            List list = new Vector();
                            // Blanks element 1 in place, so [a, b, c] becomes [a, "", c] and the
                            // size is unchanged.
                            for (int r = 0; r < listSmsinfo.size(); r++)
                            {
                                list.add(listSmsinfo.get(r));
                                if (r == 1)
                                {
                                    list.remove(r);
                                    list.add("");
                                }
                            }
                            if (!list.isEmpty())
                            {
                                listSmsinfo = list;
                                listSmsinfo.add("0");
                                listSmsinfo.add("7");
                                unReadSMSList1.add(listSmsinfo);
                            }
                            return;
                        }
                        // 未读短信
                        Tools.logToControl("err", "222222222222222222");
                        // Same blanking as the long case, without dropping the first element.
                        List list = new Vector();
                        for (int r = 0; r < listSmsinfo.size(); r++)
                        {
                            list.add(listSmsinfo.get(r));
                            if (r == 1)
                            {
                                list.remove(r);
                                list.add("");
                            }
                        }
                        if (!list.isEmpty())
                        {
                            listSmsinfo = list;
                            listSmsinfo.add("0");
                            listSmsinfo.add("7");
                            unReadSMSList1.add(listSmsinfo);
                        }
                        return;
                    }
                    // 未读状态报告短信
                    Tools.logToControl("err", "3333333333333333");
                    // Report records are blanked the same way and also go to unReadSMSList1, not
                    // to the report list.
                    List list = new Vector();
                    for (int r = 0; r < listSmsinfo.size(); r++)
                    {
                        list.add(listSmsinfo.get(r));
                        if (r == 1)
                        {
                            list.remove(r);
                            list.add("");
                        }
                    }
                    if (!list.isEmpty())
                    {
                        listSmsinfo = list;
                        listSmsinfo.add("0");
                        listSmsinfo.add("7");
                        unReadSMSList1.add(listSmsinfo);
                    }
                    return;
                }
            }
        }

        /**
         * main方法
         * 
         * @param args
         */
        public static void main(String[] args)
        {
            // Exercises CommonMethodBySMS, not this class.
            CommonMethodBySMS c = CommonMethodBySMS.getCommonMethodBySMS();
            c.readSMSList = new ArrayList();
            c.readSMSList.add("ok");
            c = CommonMethodBySMS.getCommonMethodBySMS();
        }
}
