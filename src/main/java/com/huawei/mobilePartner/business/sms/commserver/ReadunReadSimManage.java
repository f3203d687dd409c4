/*
 * Turns a +CMGL listing of SIM-stored messages into per-message lists and files them into the
 * instance's list fields according to their storage state. autoReceiveSIMMessage1 holds the static
 * readSMSLock while it works. It splits the response on "+CMGL:" and decodes each entry through
 * PDUdecoding: from separate text fields on CDMA products, or from the PDU otherwise. It appends a
 * transaction id, an empty string and the index, then passes the record to execute1. execute1
 * parks unread multi-part messages separately, and after the loop SMSHelper.longSMSUnite merges
 * them into unReadSMSList1.
 */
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

public class ReadunReadSimManage {
	/**
	 * 此处用来读取未读SIM卡上的短信息和读取未发送的SIM卡上短信息
	 * 读取全部的短信息
	 */
Map messageMap = new HashMap();
MessageEvent messageEvent = new MessageEvent();
public List readSMSList = null;
public List unReadSMSList = new ArrayList();
/**
 * autoReceiveSIMMessage1 replaces this list with a new one on every call, so a reference taken
 * earlier keeps the previous results.
 */
public List unReadSMSList1 = new ArrayList();
public List sendSMSList = new ArrayList();
public List unSendSMSList = null;
public List unReadReportSMSList = new ArrayList();
public List unReadReportSMSList1 = new ArrayList();
private List unReadLongSMSList = new ArrayList();
private List unReadLongSMSList1 = new ArrayList();
public List readDeviceList = new ArrayList();//存放读到的数据卡

public List unReadDeviceList = new ArrayList();
public List sendDeviceList = new ArrayList();
public List unSendDeviceList = new ArrayList();
public List unReadReportDeviceList = new ArrayList();
private List unReadLongDeviceList = new ArrayList();
/**
 * The lock is static, so every instance shares it, and autoReceiveSIMMessage1 holds it for the
 * whole parse.
 */
public static  Object readSMSLock = new Object();

NetCommService netComm = NetCommService.getInstance();
SmsCommService smsCommService = SmsCommService.getInstance();
static DeviceService deviceService = DeviceService.getInstance();
public static String productNetType;

LogConfig log = Log.getLog(CommonMethodBySMS.class);
private static ReadunReadSimManage  ReadunReadSimManage = null;

/**
 * Every call queries DeviceService again. If that call throws a RuntimeException, the previous
 * cached value, which is null before any success, is returned instead.
 */
public static String getProductNetType(){
	try {
		productNetType = deviceService.getProductNetType();
	} catch (RuntimeException e) {
		e.printStackTrace();
	}
	return productNetType;
}

private ReadunReadSimManage() {
	
}

/**
 * The instance is created on the first call, and every later call returns the same instance.
 */
public static ReadunReadSimManage getReadunReadSimManage() {
	if(ReadunReadSimManage == null){
		ReadunReadSimManage = new ReadunReadSimManage();
	}
	return ReadunReadSimManage;
}
/**
 * 解析+CMGL返回的SIM卡短信息并按状态分类，长短信息单独收集后再合并
 * @param contentStr
 * @return 解析过程中没有出现数字格式错误时返回true
 */
public boolean autoReceiveSIMMessage1(String contentStr) {
	synchronized (readSMSLock) {
		log.info("start call the method autoReceiveSIMMessage1");
		unReadSMSList1 = new ArrayList();
		boolean autoReceiveMessageMap = true;
		try {
			String[] smsinfoArr = null;
			String smsIndex = "";
			// Spaces and "OK" are stripped before splitting, so the status text does not end up
			// inside the last entry.
			contentStr = TextUtil.replaceStr2(contentStr, " ", "");
			contentStr = TextUtil.replaceStr2(contentStr, "OK", "");
			smsinfoArr = contentStr.split("\\+CMGL:");
			if (smsinfoArr != null && smsinfoArr.length > 0) {
				// Index 0 is skipped because it holds whatever came before the first "+CMGL:". For
				// example, "\r\n+CMGL:1,0,,23\r\n0891…" splits into ["\r\n", "1,0,,23\r\n0891…"].
				for (int i = 1; i < smsinfoArr.length; i++) {
					try {
						log.info("*****smsinfoArr[" + (i - 1) + "]="
								+ smsinfoArr[i]);
						String smsinfo = smsinfoArr[i];
						List listSmsinfo = new ArrayList();
						String receiveContext = "";
						// The product type is fetched for every entry. CDMA products report text
						// fields, and all other products report a PDU after the header line.
						if (getProductNetType().equalsIgnoreCase("CDMA")) {
							String simState = null;
							String temp = "";
							if (smsinfo.equals("")) {
								log.info("*********smsinfo.equals(\"\")*************"
										+ "smsinfo=" + smsinfo);
							} else {
								log.info("**********************smsinfo="
										+ smsinfo
										+ "***********************");
								temp = smsinfo;
								String telphone = "";
								String context = "";
								String dataTime = "";
								String format = "";
								String smsReport = "";
								try {
									// The comma fields are taken by position: 0 is the number, 8
									// the format and 12 the report flag. The date is assembled as
									// fields 3/2/1 followed by 4:5:6. The content is everything
									// after the first CRLF, and smsinfo becomes the last comma
									// field. If there are fewer fields, the catch leaves the
									// remaining values empty and decoding still goes ahead.
									String[] str = smsinfo.split(",");
									smsinfo = str[str.length - 1];
									String[] smsSplit = temp.split(",");
									telphone = smsSplit[0];
									format = smsSplit[8];
									smsReport = smsSplit[12];
									dataTime = smsSplit[3] + "/" + smsSplit[2]
											+ "/" + smsSplit[1] + " "
											+ smsSplit[4] + ":" + smsSplit[5]
											+ ":" + smsSplit[6];
									if (temp.indexOf("\r\n") > -1) {
										context = temp.substring(temp
												.indexOf("\r\n") + 2);
									} else {
										context = "";
									}
								} catch (RuntimeException e) {
									e.printStackTrace();
									log.info(e.toString());
								}
								listSmsinfo = PDUdecoding
										.getResultByCDMA(telphone, context,
												dataTime, format, smsReport);
								long ss = Tools.getTransactionID();
								listSmsinfo.add(Long.valueOf(ss));
								listSmsinfo.add("");
								listSmsinfo.add(smsIndex);
								execute1(listSmsinfo, smsinfo, receiveContext,
										simState);
							}
						} else {
							String[] arr = null;
							String simState = null;
							if (smsinfo.equals("")) {
								log.info("************autoReceiveSIMMessage**********error*******************"
										+ "smsinfo=" + smsinfo);
							} else {
								receiveContext = smsinfo;
								// In the GSM 27.005 PDU layout, the header is <index>,<stat>,….
								// For "1,0,,23\r\n0891…", arr[0] is the index "1", arr[1] is the
								// state "0" (received unread), and receiveContext becomes the
								// trimmed PDU text from the first '\r' on.
								if (receiveContext.indexOf("\r") > -1) {
									receiveContext = receiveContext
											.substring(
													receiveContext
															.indexOf("\r"))
											.trim();
								}
								arr = smsinfo.split(",");
								smsIndex = arr[0];
								simState = arr[1];
								listSmsinfo = PDUdecoding
										.getResult(receiveContext);
								long ss = Tools.getTransactionID();
								listSmsinfo.add(Long.valueOf(ss));
								listSmsinfo.add("");
								listSmsinfo.add(smsIndex);
								execute1(listSmsinfo, smsinfo, receiveContext,
										simState);
								log.info("******************listSmsinfo="
										+ listSmsinfo);
							}
						}
					} catch (RuntimeException e) {
						// 跳过无法解析的短信息
						continue;
					}
				}
			}

			// Parts collected while parsing are merged using the "SM" storage name. Each resulting
			// Vector gets the unread flag "0" and is added to unReadSMSList1 together with the
			// single-part messages.
			if (unReadLongSMSList1.size() > 0) {
				List tempList = SMSHelper
						.longSMSUnite(unReadLongSMSList1, "SM");
				for (int j = 0; j < tempList.size(); j++) {
					List longSMSList = (List) tempList.get(j);
					Vector smsinfo = null;
					for (int k = 0; k < longSMSList.size(); k++) {
						smsinfo = (Vector) longSMSList.get(k);
						smsinfo.add("0");
						unReadSMSList1.add(smsinfo);
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
			autoReceiveMessageMap = false;
			log.info(e.toString());
		}
		log.info("unReadSMSList1.size()=" + unReadSMSList1.size());
		return autoReceiveMessageMap;
	}
}

/**
 * Completes a decoded record by appending a read flag and, for most states, a box code, then files
 * it by the +CMGL state: "1" read, "0" unread, "2" unsent, "3" sent. isLongSMS and isReportSMS are
 * static members of PDUdecoding, and this method is called right after each message is decoded.
 */
private void execute1(List listSmsinfo, String smsinfo, String receiveContext,
		String simState) {
	if (!"".equals(smsinfo)) {
		// 已读状态的短信息
		if ("1".equals(simState)) {
			listSmsinfo.add("1");
			listSmsinfo.add(ParameterConfigServer.simInbox);
			// For a read multi-part message, the record's first element is removed.
			if(PDUdecoding.isLongSMS){
				listSmsinfo.remove(0);
			}
			readSMSList.add(listSmsinfo);
		} else if ("0".equals(simState)) {
			if ((!PDUdecoding.isReportSMS(receiveContext))) {
				if (PDUdecoding.isLongSMS) {
					// Unread parts go in without a flag, because the merge step appends "0" after
					// uniting them.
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
			listSmsinfo.add(ParameterConfigServer.simSendbox);
			unSendSMSList.add(listSmsinfo);
		} else if ("3".equals(simState)) {	// 已发送的信息，保存在已发送文件夹中
			listSmsinfo.add("0");
			listSmsinfo.add(ParameterConfigServer.simSendbox);
			sendSMSList.add(listSmsinfo);
		} else if (",".equals(simState)) {
			if ((!PDUdecoding.isReportSMS(receiveContext))) {
				if (PDUdecoding.isLongSMS) {
					Tools.logToControl("err", "1111111111111111111111");
					listSmsinfo.remove(0);
					// The copy replaces element 1 with "". For example, [a,b,c,d] becomes [a,b]
					// after r=1, then [a,""], then finally [a,"",c,d], and "0" and simSendbox are
					// appended after that.
					List tempList = new Vector();
					for (int r = 0; r < listSmsinfo.size(); r++) {
						tempList.add(listSmsinfo.get(r));
						if (r == 1) {
							tempList.remove(r);
							tempList.add("");
						}
					}
					if (!(tempList.isEmpty())) {
						listSmsinfo = tempList;
						listSmsinfo.add("0");
						listSmsinfo.add(ParameterConfigServer.simSendbox);
						unReadSMSList1.add(listSmsinfo);
					}
					return;
				} else {
					Tools.logToControl("err", "222222222222222222");
					// This uses the same copy that blanks element 1 as in the multi-part branch,
					// but without first dropping element 0.
					List tempList = new Vector();
					for (int r = 0; r < listSmsinfo.size(); r++) {
						tempList.add(listSmsinfo.get(r));
						if (r == 1) {
							tempList.remove(r);
							tempList.add("");
						}
					}
					if (!(tempList.isEmpty())) {
						listSmsinfo = tempList;
						listSmsinfo.add("0");
						listSmsinfo.add(ParameterConfigServer.simSendbox);
						unReadSMSList1.add(listSmsinfo);
					}
					return;
				}
			} else {
				Tools.logToControl("err", "3333333333333333");
				// Report messages in this state get the same treatment, with element 1 blanked and
				// "0" and simSendbox appended.
				List tempList = new Vector();
				for (int r = 0; r < listSmsinfo.size(); r++) {
					tempList.add(listSmsinfo.get(r));
					if (r == 1) {
						tempList.remove(r);
						tempList.add("");
					}
				}
				if (!(tempList.isEmpty())) {
					listSmsinfo = tempList;
					listSmsinfo.add("0");
					listSmsinfo.add(ParameterConfigServer.simSendbox);
					unReadSMSList1.add(listSmsinfo);
				}
				return;
			}
		}
	}
}

	public static void main(String[] args) {
		CommonMethodBySMS c = CommonMethodBySMS.getCommonMethodBySMS();
		c.readSMSList = new ArrayList();
		c.readSMSList.add("ok");
		CommonMethodBySMS.getCommonMethodBySMS();
	}

}
