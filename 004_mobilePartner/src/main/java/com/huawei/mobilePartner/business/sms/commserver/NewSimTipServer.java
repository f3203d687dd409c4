/*
 * Handles new-message notices from the modem: a "+CMTI" or "+CDSI" report names a SIM slot, which
 * is read, deleted from the SIM, decoded and filed in the local inbox or report store, after which
 * the message table, unread counters and pop-up prompt are refreshed. A multi-part message is not
 * filed at once. Each part enters longMap under a key cut from its header, and the first part
 * starts a thread running LongSimunite, which waits for the rest and then files the parts merged,
 * or one by one with "(k/N) " prefixes if they stop arriving. Every change to longMap and
 * startPoolThread is made under the class lock, since the report path and those threads share
 * them. queryNotReadSimCount must run before tipInfoShow, which reads the counters and the vision
 * setting that it stores.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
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
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.SmsPool;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SmsPromptPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;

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


public class NewSimTipServer {
	
	/**
	 * Used by readSimByReport to delete a SIM slot right after reading it.
	 */
	static IShortMessage iShortMessage = ATFactory.getATFactory().getShortMessageImpl();
	/**
	 * The images directory under the class path; both passes turn backslash separators into "/",
	 * so "a\/b" and "a\b" both become "a/b".
	 */
	private static String path = TextUtil.replaceStr1(TextUtil.replaceStr1(
			XMLTool.getClassPath()+"/config/images/", "\\/", "/"),
			"\\", "/");
	static LogConfig log = Log.getLog(NewSimTipServer.class);;
	private static int count = 0;
	private static String key1 = null;
	private static String key2 = null;
	private static String key3 = null;
	/**
	 * Third argument for inbox storage on the report path; moveSimInfoToLocal passes "1" at that
	 * position instead.
	 */
	private static String deleteFalg = "0";

	public static int simCount = 0;
	private static String flagShow = "";
	/**
	 * Collects every key that has been pooled; this class adds to it but never removes from it.
	 */
	public static Set headerset = new HashSet();
	/**
	 * Holds the key of every pool whose LongSimunite thread has not yet finished filing it;
	 * readSimByReport scans it to recognise late parts.
	 */
	public static List startPoolThread = new ArrayList();
	public static boolean flushFlag = false;
	public static NetCommService netComm = NetCommService.getInstance();
	public static  CustomizeBean cb = CustomizeInit.getCustomizeBean();
	private static LogATConfig logger = Log.getATLog(NewSimTipServer.class);

	/**
	 * Entry for one unsolicited report: returns true only when a single or late-part message was
	 * filed; false covers pooled long parts, nothing to file and failures.
	 */
	public static boolean readSimReportManage(String reportInfo) {
		String simType = null;
		reportInfo = TextUtil.replaceStr(reportInfo, "\n", "");
		log.error("=====[reportinfo]===========reportInfo=" + reportInfo);
		// A "+CDSI" report yields simType "1", which readSimByReport files as a status report
		// instead of an inbox message.
		if (TextUtil.checkContainStr(reportInfo, "+CDSI")) {
			simType = "1";
		} else {
			simType = "0";
		}

		reportInfo = TextUtil.replaceStr(reportInfo, "\r", "");
		reportInfo = TextUtil.replaceStr(reportInfo, "+CMTI:", "");
		reportInfo = TextUtil.replaceStr(reportInfo, "+CDSI:", "");
		reportInfo = TextUtil.replaceStr(reportInfo, "\"", "");
		// Example: "+CMTI: \"SM\",3\r\n" becomes " SM,3", so arr[0] is " SM" (readSimByReport
		// trims it) and arr[1] is "3".
		String[] arr = reportInfo.split(",");
		String enum1 = Tools.checkNull(arr[0]);
		// Parsing happens before the try, so a report with no comma or a non-numeric index throws
		// to the caller instead of returning false.
		int index = Integer.parseInt(Tools.checkNull(arr[1]));
		boolean returnflag = false;
		try {
			HashMap map = readSimByReport(index, enum1, reportInfo, simType);
			log.error("=====[readsimbyindex]===========index=" + index
					+ "====map=" + map);
			// Null means the part went into a long-message pool; LongSimunite files it later.
			if (map == null) {
				log.error("long shortMessage -----" + "reportInfo="
						+ reportInfo);
				return false;
			} else if (map.isEmpty()) {
				log.error("********shortMessage index is" + reportInfo
						+ "; but result is emplty  or  it is  color  Message ");
				return false;
			}
			returnflag = moveSimInfoToLocalByReport(map);
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
		}
		return returnflag;
	}

	static List longSMSListByReport = new ArrayList();
	/**
	 * Timing state for LongSimunite; being static, it is shared by every pooling thread that runs
	 * at the same time.
	 */
	static long longsimoldtime = 0;
	static long longsimnewtime = 0;
	static long longsimbetweenTime = 0;
	static DeviceService deviceService = DeviceService.getInstance();
	static int number = 0;
	/**
	 * Pool key to the list of decoded parts received so far; each part's element 0 is its full
	 * header string.
	 */
	public static Map longMap = new HashMap();
	/**
	 * Pool key to expected part count, written by LongSimunite from the key's last two hex digits.
	 */
	public static Map simcountMap = new HashMap();

	/**
	 * Runs under the class lock, the same lock LongSimunite and readSimByReport take, so a part
	 * cannot be added while a pool is being checked or closed.
	 */
	public static synchronized void insertLongSimunitePool(List list, int index) {
		String flagTemp = list.get(0).toString();
		boolean deleteflag = false;
		boolean flag = false;
		log.error("----------------[11]----------" + flagTemp);
		// A header shorter than 12 characters is skipped and the part is dropped, even one
		// starting with "05" whose key would need only 10.
		if (flagTemp.length() >= 12) {
			String temp = null;
			// Example: header "0500031A0302" starts with "05", so the key is "0500031A03"; any
			// other header keeps 12 characters.
			if ("05".equals(flagTemp.substring(0, 2))) {
				temp = flagTemp.substring(0, 10);
			} else {
				temp = flagTemp.substring(0, 12);
			}
			// First part of a new message: store it, open the pool, and start its collecting
			// thread.
			if (longMap.get(temp) == null) {
				List longList = new ArrayList();
				longList.add(list);
				try {
					flag = MoveMessageToLacalServer.moveLongUnite(list, temp, flagTemp);
					if (flag){
					    log.error("****---[55]---moveLongUnite--flag="+flag);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				longMap.put(temp, longList);
				headerset.add(temp);
				key3 = temp;
				final String poolKey = temp;
				// The key is listed in startPoolThread before the thread starts, so it stays
				// listed until LongSimunite finishes filing and removes it.
				startPoolThread.add(temp);
				Thread tr = new Thread(new Runnable() {

					public void run() {
						log.error("-------[44]---executeEveryLongSimunite------[startthread]------------------key="
										+ poolKey);
						LongSimunite(poolKey);
					}
				});
				tr.start();
			} else {
				// Later part: checkdup appends it unless a part with the same header is already
				// pooled, so a repeated report of one part is counted once.
				List strList = (List) longMap.get(temp);
				int size1 = strList.size();
				log.error("---long--[add]----temp=" + temp + "******strList="
						+ list);
				strList = checkdup(strList, list);
				int size2 = strList.size();
				// Only a part that really grew the pool is persisted with moveLongUnite.
				if (list != null && strList != null && size2 > size1) {
					try {
						flag = MoveMessageToLacalServer.moveLongUnite(list,
								temp, flagTemp);
						if (flag) {
							log.error("*****---[55]---moveLongUnite--flag="
                                    + flag);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				longMap.put(temp, strList);

			}
			log.error("**********[pool]:" + temp + "*******"
					+ longMap.get(temp));

		}

	}

	/**
	 * Compares headers case-insensitively and appends newList to list itself when no pooled part
	 * matches; the returned list is that same object, changed in place.
	 */
	private static List checkdup(List list, List newList) {

		List returnList = new ArrayList();
		List list1 = null;
		String keyHeader1 = "";
		String keyHeader2 = "";
		boolean falg = false;
		for (int i = 0; i < list.size(); i++) {
			list1 = (List) list.get(i);
			keyHeader1 = Tools.checkNull(list1.get(0));
			keyHeader2 = Tools.checkNull(newList.get(0));
			if (keyHeader1.equalsIgnoreCase(keyHeader2)) {
				falg = true;
				break;
			}
		}
		if (!falg) {
			list.add(newList);
		}
		returnList = list;

		return returnList;

	}

	/**
	 * Runs on the thread started by insertLongSimunitePool; it polls the pool every two seconds,
	 * closes it, files the result, deletes the stored parts and refreshes counters, prompt, icon
	 * and sound.
	 */
	public static void LongSimunite(String key) {
		List longSMSList = new ArrayList();
		List longSMSUnitelongSim = null;
		int inceptSize = ((List) longMap.get(key)).size();
		int initSize = inceptSize;
		int i = 0;
		// Example: key "0500031A03" gives an expected count of 0x03 = 3.
		long LongSimCount = TextUtil.stringFormat(key.substring(key.length() - 2), 16);
		String temp = "";
		// The key already has 10 or 12 characters, so temp equals key here.
		if ("05".equals(key.substring(0, 2))) {
			temp = key.substring(0, 10);
		} else {
			temp = key.substring(0, 12);
		}
		simcountMap.put(temp, LongSimCount);
		boolean isUnite = false;
		longsimoldtime = System.currentTimeMillis();
		// Leaves the loop when the pool reaches the expected count (isUnite true) or when no part
		// has arrived for PublicConfig.longuniteWaitTime, compared in milliseconds (isUnite
		// false).
		while (true) {
			try {
				Thread.sleep(2000L);
			} catch (InterruptedException e) {
				logger.error(e.toString());
			}

			synchronized (NewSimTipServer.class) {
				longSMSList = (List) longMap.get(key);
				inceptSize = longSMSList.size();
			}
			// Growth resets the wait timer; the count is only compared when the size changes, so a
			// one-part message never matches and always ends by timeout.
			if (inceptSize > initSize) {
				longsimoldtime = System.currentTimeMillis();
				log.error("==========[long]============LongSimCount=" + LongSimCount + "======inceptSize=" + inceptSize + "=======longSMSList=" + longSMSList);
				// Example with 3 expected: sizes 1, 2, 2, 3 keep waiting at 2 and close merged
				// when 3 is seen.
				if (LongSimCount != inceptSize) {
					initSize = inceptSize;
					continue;
				} else {
					isUnite = true;
					log.error("================--[66]=1========================");
				}
			} else {
				i++;
				longsimnewtime = System.currentTimeMillis();
				longsimbetweenTime = Math.abs(longsimnewtime - longsimoldtime);
				// No growth: keep waiting until the gap since the last new part reaches the
				// configured limit.
				if (longsimbetweenTime < PublicConfig.longuniteWaitTime) {
					continue;
				} else {
					longsimoldtime = longsimnewtime;
					log.error("================--[66]==2=======================");
				}
			}

			break;
		}
		// Removing the key ends pooling. A part that arrives later, until the key also leaves
		// startPoolThread below, finds its key in startPoolThread but not in longMap, so
		// readSimByReport stores it alone with a "(k/N) " prefix.
		synchronized (NewSimTipServer.class) {
			longMap.remove(key);
		}
		log.error("====--[77]=" + longSMSList + "======[isunite]=====" + isUnite);

		// Complete: the parts are merged into one message and the stored record is marked "1";
		// otherwise it is marked "0" and each part is filed alone.
		if (isUnite) {
			longSMSUnitelongSim = longSMSUniteByRepor(longSMSList);
			longSMSList = longSMSUnitelongSim;
			log.error("--[88]-1-" + longSMSUnitelongSim);
			try {
				MoveMessageToLacalServer.updateLongUnite(temp, "1");
			} catch (Exception e) {
				logger.error(e.toString());
			}
		} else {
			try {
				MoveMessageToLacalServer.updateLongUnite(temp, "0");
			} catch (Exception e) {
				logger.error(e.toString());
			}
			List list;
			String content="";
			String key1 = "";
			longSMSUnitelongSim=new ArrayList();
			try {
				// The parameter key is reused as each part's header below; the later steps use
				// temp instead.
				for(int k = 0; k < longSMSList.size(); k++){
					list = new ArrayList();
					list =(List) longSMSList.get(k);
				    content ="";
					// Example: part header "0500031A0302" gives "(2/3) ", part 2 of the count
					// taken from the pool key.
					key = list.get(0).toString();
					key1 = key.substring(key.length() - 2);
					key1 = String.valueOf(TextUtil.stringFormat(key1, 16));
					key1 = "(" + key1 + "/" + LongSimCount + ") ";
					// Only parts whose header contains "050003" or "060004" are kept: the header
					// is removed, and the content, which then sits at element 1, is replaced by
					// the prefixed text.
					if ((key.indexOf("050003") > -1) || (key.indexOf("060004") > -1)) {
						list.remove(0);
						content = Tools.checkNull(list.get(1));
						list.remove(1);
						content = key1 + content;
						list.add(1, content);
						longSMSUnitelongSim.add(list);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}


			longSMSList = longSMSUnitelongSim;
			log.error("--[88]-2-" + longSMSList);
		}
		// Each result becomes one inbox map, so a merged message yields one record and an unmerged
		// one yields one per kept part.
		for (int k = 0; k < longSMSList.size(); k++) {
			List smsinfo = (List) longSMSList.get(k);
			HashMap map = new HashMap();
			map.put("name", "");
			map.put("number", Tools.checkNull(smsinfo.get(0)));
			map.put("content", Tools.checkNull(smsinfo.get(1)));
			map.put("date", Tools.checkNull(smsinfo.get(2)));
			// The index is read from element 5 of the decoded list; this depends on the list
			// layout produced by decoding plus the padding added in readSimByReport.
			map.put("index", Tools.checkNull(smsinfo.get(5)));
			map.put("state", "0");
			ParameterConfigServer.reporttelhome = Tools.checkNull(smsinfo.get(0));
			boolean returnflag = false;
			try {
				// After each stored message the inbox view is reloaded, but only if it is the one
				// on screen.
				returnflag = MoveMessageToLacalServer.moveSimMessageToLacal(map, "3", deleteFalg);
				log.error("--[99]--  Result:" + "returnflag=" + returnflag);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (returnflag) {
				String nodeName = CustomizeInit.getLanguageBean()
						.getOperation_3_Inbox();
				String fileName = "userdata/sim/LocalInbox.xml";
				responseSmsInboxContent(nodeName, fileName);
			}
		} 
		NetworkThread.getNetworkThread().tipShow();
		// The pool key leaves startPoolThread only after deleteXml has run.
		MoveMessageToLacalServer.deleteXml(temp, isUnite);
		// A later long message that reuses this reference pools anew instead of being taken
		// for late parts of this one.
		synchronized (NewSimTipServer.class) {
			startPoolThread.remove(temp);
		}
		// Recounts unread messages and reloads the prompt settings that tipInfoShow reads on the
		// next line.
		queryNotReadSimCount(new HashMap());
		tipInfoShow(1);
		// With flashing off, the SMS label gets an icon built from the images path.
		if(!PublicConfig.smsflashFlag){
			af.rigthSmsJlabel.setIcon(new javax.swing.ImageIcon(path));
		}
		Tools.auditonSoundFile();
	}

	/**
	 * Only "+CMTI" and "+CDSI" lines are queued in SmsPool; any other line sets an empty icon on
	 * the SMS label.
	 */
	public static void getNewSimReportInfo(String reportInfo) {
		if (reportInfo.indexOf("+CMTI") > -1 || reportInfo.indexOf("+CDSI") > -1) {
			SmsPool smsPool = SmsPool.getSmsPool();
			log.error("[11]:reportInfo=" + reportInfo);
			smsPool.putSmsMsg(reportInfo);
		} else {
			af.rigthSmsJlabel.setIcon(new javax.swing.ImageIcon());
		}
	}

	/**
	 * type 1 prompts for unread inbox messages and type 2 for unread reports; the counters and
	 * visionValue must be fresh from queryNotReadSimCount.
	 */
	public static void tipInfoShow(int type) {
		// A setting of "1" disables all prompts here.
		if (PublicConfig.notSimAndTelFlag.equals("1")) {
			return;
		}
		int i = ParameterConfigServer.noReadSimCountbylocalocalbox;
		int j = ParameterConfigServer.noReadSimCountbylocalreportbox;

		// The prompt shows only when the vision setting read from SmsCue.xml is "true", in any
		// letter case.
		if ("true".equalsIgnoreCase(ParameterConfigServer.visionValue)) {
			if (i > 0 && type == 1) {
				smsPromptPanel(PublicConfig.simTelHome);
			}
			if (j > 0 && type == 2) {
				smsPromptPanel(PublicConfig.ReportTelHome);
			}
		}
	}
	/**
	 * Static fields are set in text order when the class loads, before any of its static methods
	 * runs, so af is ready despite its position.
	 */
	private static AppFrame af = AppFrame.getAppFrameInit();

	static boolean flagThre = false;
	/**
	 * The prompt thread of the current pop-up; flagThre set to true makes the next call discard it
	 * and start a new one.
	 */
	static SmsPromptThread thre = null;

	/**
	 * Only a newly started thread gets a pop-up; while the existing thread is kept, the call shows
	 * nothing.
	 */
	public static void smsPromptPanel(String telhome) {
		Dimension area = Toolkit.getDefaultToolkit().getScreenSize();

		if (flagThre) {
			thre = null;
			flagThre = false;
		}
		boolean flag = false;
		if (thre == null) {
			thre = new SmsPromptThread();
			flag = true;
			thre.start();
		} else {
			flag = false;
		}
		if (flag) {
			thre.dimX = area.getWidth();
			thre.dimY = area.getHeight();
			// Example on a 1920x1080 screen: the 240x110 pop-up is placed at x = 1680, y = 1080.
			thre.shellX = thre.dimX - 240;
			thre.shellY = thre.dimY;
			SmsPromptThread.popup = SmsPromptPanel.getSmsPromptPanel(telhome,af);
			SmsPromptThread.popup.setLocation((int) thre.shellX, (int) thre.shellY);
			SmsPromptThread.popup.setSize(240, 110);
			SmsPromptThread.popup.setVisible(true);
		}

	}

	/**
	 * Counts unread entries in the local inbox and report files, stores both counts and the three
	 * prompt settings in ParameterConfigServer, and returns the sum of the two counts; the map
	 * argument is not read.
	 */
	public static int queryNotReadSimCount(HashMap map) {
		String xmlpath = null;
		String strNodeName = null;
		XMLTool commLocalInbox = null;
		XMLTool commLocalReport = null;
		XMLTool commSmsCue = null;
		int i = 0;
		int j = 0;
		try {
			xmlpath = "userdata/sim/LocalInbox.xml";
			// An entry is unread when its state attribute is 0.
			strNodeName = "root/local[@state=0]";
			if (commLocalInbox == null) {
				commLocalInbox = new XMLTool(xmlpath,
						"root");
			}
			i = commLocalInbox.queryNodeCountByXpath(strNodeName);
			ParameterConfigServer.noReadSimCountbylocalocalbox = i;
			xmlpath = "userdata/sim/LocalReport.xml";
			if (commLocalReport == null) {
				commLocalReport = new XMLTool(xmlpath,
						"root");
			}
			strNodeName = "root/local[@state=0]";
			j = commLocalReport.queryNodeCountByXpath(strNodeName);
			ParameterConfigServer.noReadSimCountbylocalreportbox = j;
			xmlpath = "config/data/SmsCue.xml";
			if (commSmsCue == null) {
				commSmsCue = new XMLTool(xmlpath, "root");
			}
			strNodeName = "smscue/cue[@name=\"vision\"]";
			// vision switches the pop-up, ear and earpath are the sound settings.
			String visionValue = commSmsCue.getNodePropertiesValue(strNodeName,
					"value");
			ParameterConfigServer.visionValue = visionValue;
			strNodeName = "smscue/cue[@name=\"ear\"]";
			String earValue = commSmsCue.getNodePropertiesValue(strNodeName,
					"value");
			ParameterConfigServer.earValue = earValue;
			strNodeName = "smscue/cue[@name=\"earpath\"]";
			String earpathValue = commSmsCue.getNodePropertiesValue(
					strNodeName, "value");
			ParameterConfigServer.earpathValue = earpathValue;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// On an exception the sum covers only what was counted before it, and counters already
		// stored keep their new values.
		return i + j;
	}

	/**
	 * Returns null when a long part was pooled, an empty map when there is nothing to file, or a
	 * filled map whose simInfoType field routes it to the inbox or the report store.
	 */
	private static HashMap readSimByReport(int index, String memType,
			String reportInfo, String simType) {
		HashMap map = null;
		List listSmsinfo = null;
		boolean deleteflag = false;
		boolean readExceptionFlag = false;
		String keyheader1 = "";
		String content="";
		String keyheader2 = "";
		String LongSimCount = "";
		String keyheader3 = "";
		String keyheader4 = "";
		map = new HashMap();
		try {
			// Only messages in "SM" memory are read; the trim removes the leading space left by
			// readSimReportManage.
			if (!"sm".equalsIgnoreCase(Tools.checkNull(memType).trim())) {
				return map;
			}
			netComm = NetCommService.getInstance();
			String smsinfo = null;
			try {
				// The slot is deleted right after a successful read; if the read throws, smsinfo
				// stays null, which fails a few lines later and the outer catch returns an empty
				// map.
				smsinfo = netComm.readReportSimInfo(index);
				deleteflag = iShortMessage.deleteSim(String.valueOf(index));
			} catch (Exception ex) {
				log.error("******[22]==*****error*******index=" + index + "***deleteflag=" + deleteflag + "+******smsinfo=" + smsinfo + "*******err.getMessage=" + ex.getMessage());
			}
			if ("".equals(smsinfo)) {
				log.error("***[22]******shortMessage  info    is    [null]*****");
				return map;

			}
			readExceptionFlag = false;
			String receiveContext = smsinfo;
            listSmsinfo = new ArrayList();
			// With a CDMA device the reply is split into fields; any other type goes to PDU
			// decoding below.
			if (deviceService.getProductNetType().equalsIgnoreCase("CDMA")) {
				String telphone = "";
				String context = "";
				String dataTime = "";
				String format = "";
				try {
					int indexOf = smsinfo.indexOf("\r");
					String key = "";
					if (indexOf > -1) {
						smsinfo = smsinfo.substring(0, indexOf);
						String[] str = smsinfo.split(",");
						key = str[str.length - 1];
					} else {
						String[] str = smsinfo.split(",");
						key = str[str.length - 1];
					}
					smsinfo = key;
					String smsInfo1 = receiveContext;
					// Comma fields 1 to 3 are written in reverse order joined by "/", followed by
					// fields 4 to 6 joined by ":", and field 8 is passed on as the format.
					String[] smsSplit = smsInfo1.split(",");
					telphone = smsSplit[0];
					format = smsSplit[8];
					dataTime = smsSplit[3] + "/" + smsSplit[2] + "/" + smsSplit[1]
							+ " " + smsSplit[4] + ":" + smsSplit[5] + ":" + smsSplit[6];
					// The message body is everything after the first carriage return, trimmed.
					context = receiveContext.substring(
							receiveContext.indexOf("\r")).trim();
				} catch (RuntimeException e) {
					e.printStackTrace();
					logger.error(e.toString());
				}
                // A RuntimeException above leaves the empty defaults in place, and decoding still
                // runs with them.
                listSmsinfo = PDUdecoding.getResultByCDMA(telphone,context,dataTime,format);
				log.error("***[33]***unction[PDUdecoding.getResult]*****"
						+ "index=" + index + "***PDUdecoding.isLongSMS="
						+ PDUdecoding.isLongSMS + "**listSmsinfo="
						+ listSmsinfo);
			} else {
				// A reply starting with a comma sets readExceptionFlag, which later replaces the
				// content with an empty string.
				if(",".equals(receiveContext.substring(0,1))){
					readExceptionFlag = true;
				}
				// The PDU is the text after the first carriage return.
				if (receiveContext.indexOf("\r") > -1) {
					receiveContext = receiveContext.substring(
							receiveContext.indexOf("\r")).trim();
				}
				listSmsinfo = PDUdecoding.getResult(receiveContext);
				if (listSmsinfo != null && listSmsinfo.size() > 0) {
					String telno = null;
					// isLongSMS is a static flag of PDUdecoding, read right after decoding; for a
					// long part element 0 is the header, so the number is element 1.
					if (PDUdecoding.isLongSMS) {
						telno = Tools.checkNull(listSmsinfo.get(1));
					} else {
						telno = Tools.checkNull(listSmsinfo.get(0));
					}
					System.err.println("telno==========================" + telno);
					// A message from this sender returns an empty map, which readSimReportManage
					// treats as nothing to file.
					if ("D888888"
							.equalsIgnoreCase(telno)) {
						log.error("*********shortMessage  info    is   color  Message *****");
						return new HashMap();
					}
				}
				log.error("**[33]****unction[PDUdecoding.getResult]******"
						+ "index=" + index + "***readExceptionFlag[index lost]="
						+ readExceptionFlag + "**PDUdecoding.isLongSMS="
						+ PDUdecoding.isLongSMS + "**listSmsinfo="
						+ listSmsinfo);
			}
			// A status report is filed as a report even when it is a long part, so it never enters
			// a pool.
			if ("1".equalsIgnoreCase(simType)) {

				// The copy keeps the list length but puts "" in place of element 1: [a, b, c]
				// becomes [a, "", c].
				if (readExceptionFlag) {
					List tempList = new ArrayList();
					for (int idx = 0; idx < listSmsinfo.size(); idx++) {
						tempList.add(listSmsinfo.get(idx));
						if (idx == 1) {
							tempList.remove(idx);
							tempList.add("");
						}
					}
					listSmsinfo = tempList;
				}
				// Four padding elements follow, the third holding the slot index.
				map.put(ParameterConfigServer.simInfoType,
						ParameterConfigServer.reportInfo);
				listSmsinfo.add("");
				listSmsinfo.add("");
				listSmsinfo.add(index);
				listSmsinfo.add("");
				map.put("name", "");
				map.put("number",
						Tools.checkNull(listSmsinfo.get(0)));
				map.put("content",
						Tools.checkNull(listSmsinfo.get(1)));
				map.put("date", Tools.checkNull(listSmsinfo.get(2)));
				map.put("index", index);
				map.put("state", "0");
				return map;
			}
			// Computed from element 0 for long messages, so that element must be at least 12
			// characters, or 10 when it starts with "05". A shorter one throws, and the outer
			// catch returns an empty map.
			if (PDUdecoding.isLongSMS) {
			// The same key as in insertLongSimunitePool, so a part can be matched to its pool.
			keyheader1 = Tools.checkNull(listSmsinfo.get(0));
            if ("05".equals(keyheader1.substring(0, 2))) {
                keyheader1 = keyheader1.substring(0, 10);
            } else {
                keyheader1 = keyheader1.substring(0, 12);
            }
				// startPoolThread lists every key pooled and not yet saved by LongSimunite.
				for (int i = 0; i < startPoolThread.size(); i++) {
					keyheader2 = Tools.checkNull(startPoolThread.get(i));
					if (keyheader1.equalsIgnoreCase(keyheader2)) {
						// Despite its name, notexist is true when the key is still in longMap,
						// that is, pooling is still going on.
						boolean notexist = false;
						synchronized (NewSimTipServer.class) {
						Set set1 = longMap.entrySet();
						Iterator entries = set1.iterator();
						while (entries.hasNext()) {
							Map.Entry mapEntry = (Map.Entry) entries.next();
							String key = (String) mapEntry.getKey();
							if (key.equalsIgnoreCase(keyheader1)) {
								notexist = true;
								break;
							}
						}
						}

						// The key is listed but its pool is already closed, so this part is filed
						// alone rather than pooled.
						if (!notexist) {
							log.error("----------[latecomer]------------pool--exist=====" + notexist);
							try {
								keyheader3 = listSmsinfo.get(0).toString();
								// The part number comes from this header's last two hex digits and
								// the total from the key's; "0500031A0302" under key "0500031A03"
								// gives "(2/3) ".
								keyheader2 = keyheader3.substring(keyheader3.length() - 2);
								keyheader2 = String.valueOf(TextUtil.stringFormat(keyheader2, 16));
								LongSimCount = String.valueOf(TextUtil.stringFormat(keyheader1.substring(keyheader1.length() - 2), 16));
								keyheader2 = "(" + keyheader2 + "/" + LongSimCount + ") ";
								// Content stays empty unless the key contains one of the two
								// markers; element 2 is the content while the header is still at
								// 0.
								if ((keyheader1.indexOf("050003") > -1) || (keyheader1.indexOf("060004") > -1)) {
									content = Tools.checkNull(listSmsinfo.get(2));
									content = keyheader2 + content;
								}
								// Dropping the header moves the number to element 0 and the date
								// to element 2.
								listSmsinfo.remove(0);
								listSmsinfo.add("");
								listSmsinfo.add("");
								listSmsinfo.add(index);
								listSmsinfo.add("");
								map = new HashMap();
								map.put(ParameterConfigServer.simInfoType,ParameterConfigServer.simInfo);
								map.put("name", "");
								map.put("number", Tools.checkNull(listSmsinfo.get(0)));
								map.put("content", content);
								map.put("date", Tools.checkNull(listSmsinfo.get(2)));
								map.put("index", index);
								map.put("state", "0");
								ParameterConfigServer.reporttelhome = Tools.checkNull(listSmsinfo.get(0));
								return map;
							} catch (Exception ex) {
								ex.printStackTrace();
								return map;
							}
						}
					}
				}
			}


			// Single messages, and long parts whose reply started with a comma, are filed at once
			// as inbox messages.
			if ((!PDUdecoding.isLongSMS) || readExceptionFlag) {
				if (readExceptionFlag) {
					// The header is removed first, so element 1 is the content when it is blanked
					// below.
					if (PDUdecoding.isLongSMS) {
						listSmsinfo.remove(0);
					}
					List tempList = new ArrayList();
					for (int idx = 0; idx < listSmsinfo.size(); idx++) {
						tempList.add(listSmsinfo.get(idx));
						if (idx == 1) {
							tempList.remove(idx);
							tempList.add("");
						}
					}
					listSmsinfo = tempList;
				}
				listSmsinfo.add("");
				listSmsinfo.add("");
				listSmsinfo.add(index);
				listSmsinfo.add("");
				map.put(ParameterConfigServer.simInfoType, ParameterConfigServer.simInfo);
				map.put("name", "");
				map.put("number", Tools.checkNull(listSmsinfo.get(0)));
				map.put("content", Tools.checkNull(listSmsinfo.get(1)));
				map.put("date", Tools.checkNull(listSmsinfo.get(2)));
				map.put("index", index);
				map.put("state", "0");
				ParameterConfigServer.reporttelhome = Tools.checkNull(listSmsinfo.get(0));
				return map;
			}	else {
				// A long part gets only three padding elements before pooling;
				// insertLongSimunitePool keeps this list object and LongSimunite changes it later.
				listSmsinfo.add("");
				listSmsinfo.add("");
				listSmsinfo.add(index);
				insertLongSimunitePool(listSmsinfo, index);
				
			}   
		} catch (Exception ex) {
			ex.printStackTrace();
			return map;
		}
		// Reached only after pooling, which tells readSimReportManage that there is nothing to
		// file now.
		return null;
	}

	/**
	 * Wraps the merged message in a one-element list so LongSimunite's filing loop stores it once;
	 * on a null input or an exception the list is empty, nothing is stored, and LongSimunite still
	 * continues with its cleanup.
	 */
	public static List longSMSUniteByRepor(List unReadLongSMSList) {
		List tempList = null;
		List returnList = new ArrayList();
		if (unReadLongSMSList != null) {
			try {
				tempList = SMSHelper.longSMSUnite(unReadLongSMSList,
						"SM");
				returnList.add(tempList);
			} catch (Exception e) {
				logger.error(e.toString());
			}
		}
		return returnList;
	}


	/**
	 * Files one message in the inbox with "3" or in the reports with "4", passing "1" as the third
	 * argument, then reloads the view when it is shown and refreshes the diagnosis info.
	 */
	private static boolean moveSimInfoToLocal(HashMap map) {
		boolean returnflag = false;
		try {
			// Any simInfoType other than simInfo, including a missing one, is filed as a report.
			if (Tools.checkNull(map.get(ParameterConfigServer.simInfoType))
					.equalsIgnoreCase(ParameterConfigServer.simInfo)) {
				returnflag = MoveMessageToLacalServer.moveSimMessageToLacal(
						map, "3", "1");
				log.debug("flush sms inbox content");
				if (returnflag) {
					String nodeName = CustomizeInit.getLanguageBean()
							.getOperation_3_Inbox();
					String fileName = "userdata/sim/LocalInbox.xml";
					responseSmsInboxContent(nodeName, fileName);
				}
			} else {
				returnflag = MoveMessageToLacalServer
						.moveReportMessageToLacal(map, "4", "1");
				if (returnflag) {
					String nodeName = CustomizeInit.getLanguageBean()
							.getOperation_3_Reports();
					String fileName = "userdata/sim/LocalReport.xml";
					responseSmsInboxContent(nodeName, fileName);
				}
			}
			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
		}
		return returnflag;
	}


	/**
	 * Same routing as moveSimInfoToLocal, except that inbox messages pass deleteFalg ("0") and the
	 * new-message tip is refreshed at the end.
	 */
	private static boolean moveSimInfoToLocalByReport(HashMap map) {
		boolean returnflag = false;
		try {
			if (Tools.checkNull(map.get(ParameterConfigServer.simInfoType))
					.equalsIgnoreCase(ParameterConfigServer.simInfo)) {
				returnflag = MoveMessageToLacalServer.moveSimMessageToLacal(
						map, "3", deleteFalg);
				log.error("moveSimInfoToLocalByReport flush sms inbox content");
				if (returnflag) {
					String nodeName = CustomizeInit.getLanguageBean()
							.getOperation_3_Inbox();
					String fileName = "userdata/sim/LocalInbox.xml";
					responseSmsInboxContent(nodeName, fileName);
				}
				
			} else {
				returnflag = MoveMessageToLacalServer
						.moveReportMessageToLacal(map, "4", "1");
				if (returnflag) {
					String nodeName = CustomizeInit.getLanguageBean()
							.getOperation_3_Reports();
					String fileName = "userdata/sim/LocalReport.xml";
					responseSmsInboxContent(nodeName, fileName);
				}
			}
			// The diagnosis refresh and the tip run even when storing returned false; only an
			// exception skips them.
			QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
			NetworkThread.getNetworkThread().tipShow();
		} catch (Exception ex) {
			returnflag = false;
			ex.printStackTrace();
		}
		return returnflag;
	}

	/**
	 * Reloads the message table from fileName, but only when the SMS page is showing (menu values
	 * 3, 4, 5, 10 or 11), the on-screen folder is nodeName, and the panel exists.
	 */
	public static void responseSmsInboxContent(String nodeName, String fileName) {
		SmsListSelectionListener.temp = 0;
		log.error("responseSmsInboxContent PublicConfig.simMenuListValue==" + PublicConfig.simMenuListValue);
		// Integer.parseInt runs outside the try, so a non-numeric menu value throws to the caller.
		if (Integer.parseInt(PublicConfig.simMenuListValue) == 3
				|| Integer.parseInt(PublicConfig.simMenuListValue) == 4
				|| Integer.parseInt(PublicConfig.simMenuListValue) == 11
				|| Integer.parseInt(PublicConfig.simMenuListValue) == 5
				|| Integer.parseInt(PublicConfig.simMenuListValue) == 10) {
			log.error("responseSmsInboxContent sms node Name : ["+nodeName+"]");
			log.error("responseSmsInboxContent default sms node name : ["+SmsConfigInfo.treeNodeName+"]");
			log.error("responseSmsInboxContent if flush sms content : ["+(nodeName.equals(SmsConfigInfo.treeNodeName))+"]");
			if (nodeName.equals(SmsConfigInfo.treeNodeName)) {
				log.error("responseSmsInboxContent flush sms content success : ["+(SmsConfigInfo.smsPanelFlag)+"]");
				log.error("responseSmsInboxContent af.smsPanel : "+af.smsPanel);
				if (af.smsPanel != null) {
					try {
						log.error("responseSmsInboxContent af.smsPanel : AppFrame appFrame = AppFrame.getAppFrameInit()");
						AppFrame appFrame = AppFrame.getAppFrameInit();
						SmsFactory smsFactory = new SmsFactory();
						ISmsContentInter iSms = smsFactory.getSmsContent("local");
						// The whole file is read again and sorted, and the table gets a new model
						// built from the result rather than having rows added.
						Vector localAll = iSms.getSmsContent(fileName);
						Vector<Vector> sumRowContent = Tools
								.sortSimContent(localAll);
						appFrame.smsPanel.rowContent = sumRowContent;
						TableModel defaultTableModel = new SmsTableModel(
								appFrame.smsPanel.rowContent,
								appFrame.smsPanel.tableHeader);
						appFrame.smsPanel.boxTable.setModel(defaultTableModel);
						// Column widths must be set again because the table now has a new model.
						Tools.setTableColumn(appFrame.smsPanel.rowContent,
								appFrame.smsPanel.boxTable);
						SmsContentPanel smsPanel = appFrame.smsPanel;
						Tools.setBoxInfoContent(
								SmsContentPanel.lb.getOperation_3_Draft(),
								appFrame.smsPanel);
						appFrame.smsPanel.boxTable.updateUI();
						SmsListSelectionListener.temp = 0;
					} catch (Exception ex) {
						ex.printStackTrace();
						log.error("NewSimTipServer responseSmsInboxContent sms flush error.");
					}
				}
			}
		}
	}
}
