/*
 * Keeps a local XML store of data-traffic statistics and produces the figures shown for the
 * current connection. A lazily created single instance opens the store once. A periodic caller
 * runs setLinkDate1, which writes the running upload and download counters from ScheduledTask into
 * today's last link record and then rolls them up into day, month and year totals, in that order,
 * because each level sums the level below it. getNowLinkInfo and getHistoryStatInfo read these
 * values back as formatted strings. clearHistoryStatInfo wipes the store and records a counter
 * baseline that setLinkDate1 subtracts afterwards, with state shared through static fields here
 * and in ScheduledTask.
 */
package com.huawei.mobilePartner.business.statistics;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.TextWriteTools;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.shell.TimerCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryFluxStatManage {
	/**
	 * Scratch XPath that most methods overwrite before each query or write, so it carries no
	 * meaning from one call to the next.
	 */
	String xmlpath=null;
	String currdate2 = null;
	String day = null;
	/**
	 * Holds the last six-element list that getNowLinkInfo built.
	 */
	List returnList = null;
	/**
	 * Most recent query result from the XML store; the stat methods and getHistoryStatInfo each
	 * overwrite it before reading it.
	 */
	List currList = null;
	String[] strPropertiesName=null;
	String xmlpath1=null;
	/**
	 * Set true by clearHistoryStatInfo; while it is true and no day change is flagged,
	 * setLinkDate1 writes the counters minus the baseline below instead of the raw counters.
	 */
	public static boolean clearLocalFalg=false;//清空本地的流量信息
	/**
	 * Baseline taken at clear time, for example 5000; a later counter of 7000 then makes
	 * setLinkDate1 write 2000.
	 */
	public static long clearBandCurrUploadflux=0;//标记清空本地流量信息时带宽数据读取出的数据 currentlyuploadfluxnew
	public static long clearBandCurrAdownflux=0;//标记清空本地流量信息时带宽数据读取出的数据 currentlydownfluxnew
	/**
	 * Values computed in setLinkDate1 and copied into the property array written to the link
	 * record.
	 */
	long writeToXmluploadflux=0;//待存储到xml的带宽统计的上传流量
	long writeToXmladownflux=0;//待存储到xml的带宽统计的下载流量
	
	/**
	 * Progress of a local clear as set by clearHistoryStatInfo: "0" not started, "1" started, "2"
	 * finished.
	 */
	public static String clearStartFlag="0";//标记清空本地流量信息是否已经完成
	DeviceService dev = DeviceService.getInstance();
	/**
	 * Network type read once when the instance is built; clearBankInfo reads its own copy rather
	 * than this field.
	 */
	String devstr=Tools.checkNull(dev.getProductNetType());
	/**
	 * Shared handle on the XML store that every read and write here goes through; it is created by
	 * the constructor, or by main when run standalone, and stays null if opening fails.
	 */
	private static XMLTool fluxcomm = null;
	
	LogConfig log = Log.getLog(QueryFluxStatManage.class);
	
	/**
	 * Single instance handed out by getInstance.
	 */
	private static QueryFluxStatManage queryFluxStatManage;
	public LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * Import/export is switched off before the XMLTool is built, the same order main uses. If
	 * opening the store throws, the error is only logged and the instance is still created.
	 */
	public QueryFluxStatManage() {

		try {
			XMLTool.setImportExport(false);
			fluxcomm = new XMLTool("config/fluxData/fluxStat.xml","root");
		} catch (Exception ex) {
			log.error(ex.getMessage());
			ex.printStackTrace();
		}
	}

	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static QueryFluxStatManage getInstance() {
		if (queryFluxStatManage == null) {
			queryFluxStatManage = new QueryFluxStatManage();
		}
		return queryFluxStatManage;
	}

	/**
	 * 返回当前时间段的连接流量等信息
	 * 
	 * @return List
	 */
	public List getNowLinkInfo() {
		// Builds a list in fixed order: elapsed time, clear date, upload total, download total,
		// upload speed, download speed. Callers depend on these positions.
		List list0 = new ArrayList();
		String linkDate = "";
		// ScheduledTask.sec is formatted as the elapsed connection time.
		linkDate = DateFormatUtil.getBetweenTime(ScheduledTask.sec);
		String clearDate = getBeforeClearDate();
		String uploadfluxNew = Tools.checkNull(ScheduledTask.currentlyuploadfluxnew);
		String adownfluxNew = Tools.checkNull(ScheduledTask.currentlydownfluxnew);
		// The raw speed values are amounts gathered over ScheduledTask.betweenTime; they are
		// turned into rates below.
		String uploadSpeed = Tools.checkNull(ScheduledTask.uploadSpeedNew);
		String adownSpeed = Tools.checkNull(ScheduledTask.adownSpeedNew);
		uploadfluxNew = TextUtil.strFlowFormat(uploadfluxNew);
		adownfluxNew = TextUtil.strFlowFormat(adownfluxNew);
		// A non-positive interval skips the division and shows zero rates. Otherwise, an
		// uploadSpeedNew of 2048 with betweenTime 2 passes 1024.0 to strFlowFormatSpeed.
		if(ScheduledTask.betweenTime<=0){
			uploadSpeed = "0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS();
			adownSpeed ="0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS();
		}else{
			// Double.valueOf throws NumberFormatException on a non-numeric value, and there is no
			// try block here, so that exception reaches the caller.
			uploadSpeed = TextUtil.strFlowFormatSpeed((Double.valueOf(uploadSpeed)) / ScheduledTask.betweenTime);
			adownSpeed = TextUtil.strFlowFormatSpeed((Double.valueOf(adownSpeed)) / ScheduledTask.betweenTime);
		}
		list0.add(linkDate);
		list0.add(clearDate);
		list0.add(uploadfluxNew);
		list0.add(adownfluxNew);
		list0.add(uploadSpeed);
		list0.add(adownSpeed);

		// Live figures are returned only when TimerCall.statusCall is 0. Any other value gives the
		// zeroed list, which still carries the real clear date.
		if (TimerCall.statusCall == 0) {
			returnList = list0;
		} else {// 其他状态时返回零流量信息
			list0 = new ArrayList();
			list0.add("00:00:00");
			list0.add(clearDate);
			list0.add("0.00 "+lb.getOperation_2_MouseRighKeytMenu_KB());
			list0.add("0.00 "+lb.getOperation_2_MouseRighKeytMenu_KB());
			list0.add("0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS());
			list0.add("0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS());
			returnList = list0;
		}
		return returnList;
	}
	/**
	 * Reads the date of the last clear from the text record. An empty value falls back to the
	 * current date, and an exception leaves the empty string.
	 */
	public String getBeforeClearDate(){
		String datestr="";
		try {
			datestr=TextWriteTools.readclearHistoryTxtStatInfo();
			if(Tools.isEmpty(datestr)){
				//未记录清空时间时使用当前时间
				datestr=DateFormatUtil.getCurrentDateByFormat(PublicConfig.currentDateByFormat);
			}
		} catch (Exception e) {
		}
		return datestr;
	}
	
	//计算流量并存储到xml中，并更新日、月、年统计
	public  boolean setLinkDate1(boolean nextDayFlag){
		// Takes one of three branches depending on clearLocalFalg and ScheduledTask.nextDayFlag.
		// If none matches, no link record is touched, but the day, month and year totals are still
		// recomputed.
		Tools.logToControl("err", "==========================时时写流量信息=============================================");
		boolean returnflag = true;
		try{
			String currdate2 = Tools.checkNull(ScheduledTask.counttimer);
			
			// Today as a yyyyMMdd string. It keys the XPath filters, and its prefixes give the
			// month and year below.
			String day = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);

			xmlpath = "root/currLinkInfo/link";
			
				// Branch taken after a local clear when no day change is flagged.
				if(clearLocalFalg&&!ScheduledTask.nextDayFlag){//只清空，未跨天
					Tools.logToControl("err", "=======================/*只清空*/===clear history no span  execute=============================");
					if(ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux<0||ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux<0){
						Tools.logToControl("err", "=*********************************************************************************=");
						Tools.logToControl("err", "======clear history no span  execute====ScheduledTask.currentlyuploadfluxnew="+ScheduledTask.currentlyuploadfluxnew);
						Tools.logToControl("err", "======clear history no span  execute====QueryFluxStatManage.clearBandCurrUploadflux="+clearBandCurrUploadflux);
					}
					Tools.logToControl("err", "======clear history no span  execute====writeToXmluploadflux="+(ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux));
					Tools.logToControl("err", "======clear history no span  execute====writeToXmladownflux="+(ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux));
					//写入清空后新增的流量
					writeToXmluploadflux=ScheduledTask.currentlyuploadfluxnew<clearBandCurrUploadflux?ScheduledTask.currentlyuploadfluxnew:ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux;
					writeToXmladownflux=ScheduledTask.currentlydownfluxnew<clearBandCurrAdownflux?ScheduledTask.currentlydownfluxnew:ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux;
					
					String[] strPropertiesValue = { day, currdate2 ,
							String.valueOf(writeToXmluploadflux),
							String.valueOf(writeToXmladownflux) };
					strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
					// Selects the last link record carrying today's day attribute.
					xmlpath1 = "root/currLinkInfo/link[@day=" + day+ "][position()=last()]";
					// If today has no record yet, a zero record is created and nothing is added
					// this tick. A later call then finds the record and updates it.
					if(!fluxcomm.lastNoteIsExistByXPath(xmlpath1)){
						//当天没有记录时新增一条0流量记录
						xmlpath = "root/currLinkInfo/link";
						String[] strPropertiesValue1 = { day, currdate2,
								"0", "0" };
						fluxcomm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName, strPropertiesValue1);
					}else{
						fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName, strPropertiesValue);
					}
					}else if(ScheduledTask.nextDayFlag&&!clearLocalFalg){ //此时是跨天
						Tools.logToControl("err", "============= span===========只跨天=======================day="+day);
						// Today's share is the counter minus the counter saved at the end of
						// yesterday. For example, 9000 minus 6000 gives 3000.
						ScheduledTask.uploadfluxWriteToXmlNew=ScheduledTask.currentlyuploadfluxnew-ScheduledTask.yesterdayuploadflux;
						ScheduledTask.adownfluxWriteToXmlNew=ScheduledTask.currentlydownfluxnew-ScheduledTask.yesterdayadownflux;
						// If either difference is negative, both values fall back to the previous
						// write, so upload and download stay from the same tick.
						if(ScheduledTask.uploadfluxWriteToXmlNew<0||ScheduledTask.adownfluxWriteToXmlNew<0){
							//差值为负时沿用上次写入的流量
							ScheduledTask.uploadfluxWriteToXmlNew=ScheduledTask.uploadfluxWriteToXmlOld;
							ScheduledTask.adownfluxWriteToXmlNew=ScheduledTask.adownfluxWriteToXmlOld;
							Tools.logToControl("err", "queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
							log.fatal("queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
						}
								
								try {
									Tools.logToControl("err", "11111111111111111111111ScheduledTask.nextDayStartFlag="+ScheduledTask.nextDayStartFlag);
									// A value of "1" means today's record has not been added yet.
									// Setting it to "2" afterwards makes later ticks only update
									// that record.
									if(ScheduledTask.nextDayStartFlag.equals("1")){ 
										Tools.logToControl("err", "8888888888888跨天增加一条计录888888888888888888888888=day="+day);
										xmlpath = "root/currLinkInfo/link";
										String[] strPropertiesValue1 = { day, currdate2,
												"0", "0" };
										fluxcomm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName, strPropertiesValue1);//跨天新增一条0流量记录
										ScheduledTask.nextDayStartFlag="2";
									}
									
									// The last record for today is updated on every tick of this
									// branch, including the tick that just created it.
									xmlpath = "root/currLinkInfo/link[@day="
										+ day+ "][position()=last()]";
									String[] strPropertiesValue = { day, currdate2 ,
											String.valueOf(ScheduledTask.uploadfluxWriteToXmlNew),
											String.valueOf(ScheduledTask.adownfluxWriteToXmlNew) };
									fluxcomm.updateNodeMultiPropertiesValue(xmlpath, strPropertiesName, strPropertiesValue);
								} catch (Exception e1) {
									log.error(e1.getMessage());
									e1.printStackTrace();
								}
						
					}else if(!clearLocalFalg&&!nextDayFlag&&ScheduledTask.n!=1){//正常写流量
						Tools.logToControl("err","=====================/*没有清空 和 跨天*/ =====natural execute==============================");
						ScheduledTask.n=0;
						
						
						if(ScheduledTask.currentlyuploadfluxnew<0||ScheduledTask.currentlydownfluxnew<0){
							Tools.logToControl("err", "=########################################################################################=");
							}
//						上传流量修复
							writeToXmluploadflux=Math.abs(ScheduledTask.currentlyuploadfluxnew);
						
//						下载流量修复
							writeToXmladownflux=Math.abs(ScheduledTask.currentlydownfluxnew);
							Tools.logToControl("err", "=========natural execute======writeToXmluploadflux="+ScheduledTask.currentlyuploadfluxnew);
							Tools.logToControl("err", "=========natural execute======writeToXmladownflux="+ScheduledTask.currentlydownfluxnew);
					     strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
					     String[] strPropertiesValue = { day, currdate2 ,
								String.valueOf(writeToXmluploadflux),
								String.valueOf(writeToXmladownflux) };
						 xmlpath1 = "root/currLinkInfo/link[@day=" + day
								+ "][position()=last()]";
						 
						 // This only updates an existing record for today; this branch creates
						 // none.
						 fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName, strPropertiesValue);
					}
			//-----------------begin 统计的添加
					//==计算各项统计的值
					String year = day.substring(0, 4);
					String yearMonth = day.substring(0, 6);
					// The order matters: statMonthFluxInfo sums the day totals written here, and
					// statYearFluxInfo sums the month totals written just before it.
					statTodayFluxInfo(day);
					statMonthFluxInfo(yearMonth);
					statYearFluxInfo(year);
			//-----------------end 统计的添加
		}catch(Exception ex){
			log.error("setLinkDate() error:"+ex);
			ex.printStackTrace();
			returnflag = false;
		}
		return returnflag;
	}
	
	/**
	 * Appends a zero-flux link record stamped with today and ScheduledTask.counttimer.
	 * setLinkDate1 updates the newest such record later.
	 */
	public  boolean setLinkDate(){//新增一条0流量记录
		Tools.logToControl("err", "==============88888888======增加一条记录==================8888888888===================");
		boolean returnflag = true;
		try{
			String currdate2 = Tools.checkNull(ScheduledTask.counttimer);
			 String currdate3 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);

			xmlpath = "root/currLinkInfo/link";
			
						// These locals shadow the fields of the same name, so the instance values
						// stay untouched.
						long writeToXmluploadflux=0;
						long writeToXmladownflux=0;
					
					String[] strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;

							String[] strPropertiesValue = { currdate3, currdate2 ,
									String.valueOf(writeToXmluploadflux),
									String.valueOf(writeToXmladownflux) };
							fluxcomm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName, strPropertiesValue);
		}catch(Exception ex){
			log.error("setLinkDate() error:"+ex);
			ex.printStackTrace();
			returnflag = false;
		}
		return returnflag;
	}

	/**
	 * 当天XML
	 * 
	 * @param day
	 * @return HashMap
	 */
	private HashMap statTodayFluxInfo(String day) {
		// Sums uploadflux and adownflux over all of today's link records. Two records of 100 and
		// 250 give 350. The sum is stored as the single day node for that date.
		HashMap map = null;
		try {
			xmlpath = "root/currLinkInfo/link[@day=" + day + "]";
			String[] strPropertiesName = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);
			
			double uploadfluxTotal = 0.00;
			double adownfluxTotal = 0.00;
			if (currList != null && currList.size() > 0) {
				for (int i = 0; i < currList.size(); i++) {
					// Both the running total and each item go through Math.abs, so a stored -50
					// adds 50 rather than subtracting.
					uploadfluxTotal = Math.abs(uploadfluxTotal)+ Math.abs(Tools.toDouble((String.valueOf(((HashMap) currList.get(i)).get("uploadflux")))));
					adownfluxTotal = Math.abs(adownfluxTotal)+ Math.abs(Tools.toDouble((String.valueOf(((HashMap) currList.get(i)).get("adownflux")))));
				}
			}
			xmlpath = "root/historyTodayStatInfo/date";
			String[] strPropertiesName1 = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName1;
			// The six-character prefix is stored as the month attribute, which statMonthFluxInfo
			// filters on.
			String[] strPropertiesValue1 = { day, day.substring(0, 6),
					String.valueOf(uploadfluxTotal),
					String.valueOf(adownfluxTotal) };
			String xmlpath1 = "root/historyTodayStatInfo/date[@day=" + day+ "]";
			// Update-or-create keeps at most one date node per day across repeated ticks.
			if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) {
				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName1, strPropertiesValue1);
			} else {
				fluxcomm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName1, strPropertiesValue1);
			}
			// setLinkDate1 ignores this map. On failure the method returns null.
			map = new HashMap();
			map.put("uploadflux", String.valueOf(uploadfluxTotal));
			map.put("adownflux", String.valueOf(adownfluxTotal));
		} catch (Exception ex) {

			ex.printStackTrace();
			log.error("statTodayFluxInfo() error:" + ex);
		}
		return map;

	}

	/**
	 * 当月xml
	 * 
	 * @param day
	 * @return HashMap
	 */
	private HashMap statMonthFluxInfo(String day) {
		// Takes a yyyyMM string and sums every day node whose month attribute matches it. The
		// total is written to a month node whose day attribute holds that yyyyMM value and whose
		// year attribute holds its first four characters.
		HashMap map = null;
		try {
			xmlpath = "root/historyTodayStatInfo/date[@month=" + day + "]";
			String[] strPropertiesName = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);

			double uploadfluxTotal = 0.00;
			double adownfluxTotal = 0.00;
			if (currList != null) {
				for (int i = 0; i < currList.size(); i++) {
					uploadfluxTotal = Math.abs(uploadfluxTotal)+ Math.abs(Tools.toDouble(String.valueOf((((HashMap) currList.get(i)).get("uploadflux")))));
					adownfluxTotal = Math.abs(adownfluxTotal)+ Math.abs(Tools.toDouble(String.valueOf((((HashMap) currList.get(i)).get("adownflux")))));
				}
			}
			xmlpath = "root/historyMonthStatInfo/month";
			String[] strPropertiesName1 = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName1;
			String[] strPropertiesValue1 = { day, day.substring(0, 4),
					String.valueOf(uploadfluxTotal),
					String.valueOf(adownfluxTotal) };
			// Month nodes are keyed by an attribute named day that holds yyyyMM.
			// getHistoryStatInfo queries them the same way.
			String xmlpath1 = "root/historyMonthStatInfo/month[@day=" + day+ "]";
			if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) {
				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName1, strPropertiesValue1);
			} else {
				fluxcomm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName1, strPropertiesValue1);
			}
			map = new HashMap();
			map.put("uploadflux", String.valueOf(uploadfluxTotal));
			map.put("adownflux", String.valueOf(adownfluxTotal));
		} catch (Exception ex) {

			ex.printStackTrace();
			log.error("statMonthFluxInfo() error:" + ex);
		}
		return map;

	}

	/**
	 * 当年XML
	 * 
	 * @param day
	 * @return HashMap
	 */
	private HashMap statYearFluxInfo(String day) {
		// Takes a four-character year and sums the month nodes with that year attribute into one
		// year node. It is updated if present and created otherwise.
		HashMap map = null;
		try {
			xmlpath = "root/historyMonthStatInfo/month[@year=" + day + "]";
			String[] strPropertiesName = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);

			double uploadfluxTotal = 0.00;
			double adownfluxTotal = 0.00;
			if (currList != null) {
				for (int i = 0; i < currList.size(); i++) {
					uploadfluxTotal = Math.abs(uploadfluxTotal)+ Math.abs(Tools.toDouble(String.valueOf((((HashMap) currList.get(i)).get("uploadflux")))));
					adownfluxTotal = Math.abs(adownfluxTotal)+ Math.abs(Tools.toDouble(String.valueOf((((HashMap) currList.get(i)).get("adownflux")))));
				}
			}
			xmlpath = "root/historyYearStatInfo/year";
			String[] strPropertiesName1 = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName1;
			// Because the argument is already the year, this substring returns it unchanged. It
			// throws if the string is shorter than four characters.
			String[] strPropertiesValue1 = { day.substring(0, 4),
					String.valueOf(uploadfluxTotal),
					String.valueOf(adownfluxTotal) };
			String xmlpath1 = "root/historyYearStatInfo/year[@year=" + day+ "]";
			if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) {
				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName1, strPropertiesValue1);
			} else {
				fluxcomm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName1, strPropertiesValue1);
			}
			map = new HashMap();
			map.put("uploadflux", String.valueOf(uploadfluxTotal));
			map.put("adownflux", String.valueOf(adownfluxTotal));
		} catch (Exception ex) {

			ex.printStackTrace();
			log.error("statYearFluxInfo() error:" + ex);
		}
		return map;

	}

	/**
	 * 清空驱动（带宽）的流量信息
	 * 
	 * @return boolean
	 */
	public static boolean clearBankInfo() {
		// Asks the communication service to clear the device's own traffic counters. A WCDMA
		// product type, matched case-insensitively, uses flowInfoClear and any other type uses
		// flowInfoClearByCDMA. With no devices, nothing is sent and the method returns true.
		boolean returnfalg1 = true;
		try {
			AbstractNetCommService comm = NetCommService.getInstance();
			// An empty map is passed as the request argument to either clear call.
			HashMap m = new HashMap();
			// 判断当前的模式
			HashMap map = DeviceService.getInstance().getAllDevices();

			// 获取当前的设备类型
			DeviceService dev = DeviceService.getInstance();
			String devstr = Tools.checkNull(dev.getProductNetType());
			if (!map.isEmpty()) {
				if ("WCDMA".equalsIgnoreCase(devstr)) {
					returnfalg1 = comm.flowInfoClear(m);
				} else {
					returnfalg1 = comm.flowInfoClearByCDMA(m);
				}
			}
		} catch (Exception ex) {
			returnfalg1 = false;
			ex.printStackTrace();
		}
		return returnfalg1;
	}

	/**
	 * 清空本地的各项统计流量 本地历史统计记录
	 * 
	 * @return boolean
	 */
	public boolean clearHistoryStatInfo() {
		// The flag and the baseline are set before the XML is wiped, so the next setLinkDate1
		// measures new traffic from the counters read at this moment.
		boolean returnfalg3 = false;
		try {
			clearLocalFalg=true;//清空本地的流量信息
			QueryFluxStatManage.clearStartFlag="1";//清空本地流量信息已经开始
			QueryFluxStatManage.clearBandCurrUploadflux=ScheduledTask.currentlyuploadfluxnew;//带宽在标记清空本地流量时读取到的流量
			QueryFluxStatManage.clearBandCurrAdownflux=ScheduledTask.currentlydownfluxnew;
			{
				// The XML is cleared twice in a row, and the returned flag reflects only the
				// second pass.
				returnfalg3 =  clearHistoryXMLStatInfo();
				returnfalg3 =  clearHistoryXMLStatInfo();
			}
			// After the wipe, the view is refreshed and n and nextDayFlag are reset, so the next
			// write takes the post-clear or normal path rather than the day-change path.
			ScheduledTask.refreshTree();
			
			ScheduledTask.n=0;
			ScheduledTask.nextDayFlag=false;
			
			// The flag reaches "2" only if no exception occurred. After a failure it stays "1".
			QueryFluxStatManage.clearStartFlag="2";//清空本地流量信息已经完成
			log.error("clearHistoryStatInfo() result:[" + returnfalg3 + "]");
			Tools.logToControl("err", "==============clearHistoryStatInfo() result:[" + returnfalg3 + "]");
		} catch (Exception ex) {
			returnfalg3 = false;
			log.error("clearHistoryStatInfo() error:" + ex);
			ex.printStackTrace();
		}
		return returnfalg3;
	}

	/**
	 * 获取统计信息
	 * 
	 * @param day
	 *            格式：yyyyMMdd
	 * @return HashMap
	 */
	public HashMap getHistoryStatInfo(String day) throws Exception {
		// Only the length is checked here. This format error is the one exception the caller ever
		// sees.
		if (day == null || day.length() != 8) {
			throw new Exception("date format is error");
		}
		String year = day.substring(0, 4);
		String yearMonth = day.substring(0, 6);
		String uploadfluxTotal = null;
		String adownfluxTotal = null;
		HashMap map = null;

		// The map is created before the queries. If a later stage fails, the caller still receives
		// the keys filled by the earlier stages.
		map = new HashMap();
		try {
			String[] strPropertiesName = IQueryFluxStatManage.getHistoryStatInfoStrPropertiesName;
			xmlpath = "root/historyTodayStatInfo/date[@day=" + day + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);
			try {
				// A missing node yields a formatted "0", so the day_, month_ and year_ keys are
				// present whenever their stage completes.
				if (currList != null && currList.size() > 0) {
					uploadfluxTotal = String.valueOf((((HashMap) currList.get(0)).get("uploadflux")));
					adownfluxTotal = String.valueOf((((HashMap) currList.get(0)).get("adownflux")));
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("day_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("day_adownflux", String.valueOf(adownfluxTotal));
				} else {
					uploadfluxTotal ="0";
					adownfluxTotal ="0";
					uploadfluxTotal=TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal=TextUtil.strFlowFormat(adownfluxTotal);
					map.put("day_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("day_adownflux", String.valueOf(adownfluxTotal));
				}
			} catch (Exception ex1) {
				log.error("getHistoryStatInfo() date error:" + ex1);
				// This rethrow is caught by the outer handler, which logs it and returns the
				// partly filled map instead of propagating.
				throw new Exception("xml info is Emplty=" + day);
			}
			// The month lookup uses the day attribute with yyyyMM, matching how statMonthFluxInfo
			// writes month nodes.
			xmlpath = "root/historyMonthStatInfo/month[@day=" + yearMonth + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);
			try {
				if (currList != null && currList.size() > 0) {
					uploadfluxTotal = String.valueOf((((HashMap) currList.get(0)).get("uploadflux")));
					adownfluxTotal = String.valueOf((((HashMap) currList.get(0)).get("adownflux")));
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("month_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("month_adownflux", String.valueOf(adownfluxTotal));
				} else {
					uploadfluxTotal ="0";
					adownfluxTotal ="0";
					uploadfluxTotal=TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal=TextUtil.strFlowFormat(adownfluxTotal);
					map.put("month_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("month_adownflux", String.valueOf(adownfluxTotal));
				}
			} catch (Exception ex1) {
				log.error("getHistoryStatInfo() month error:" + ex1);
				throw new Exception("xml info is Emplty=" + yearMonth);
			}
			// Year nodes are matched on their year attribute, as statYearFluxInfo writes them.
			xmlpath = "root/historyYearStatInfo/year[@year=" + year + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);
			try {
				if (currList != null && currList.size() > 0) {
					uploadfluxTotal = String.valueOf((((HashMap) currList.get(0)).get("uploadflux")));
					adownfluxTotal = String.valueOf((((HashMap) currList.get(0)).get("adownflux")));
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("year_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("year_adownflux", String.valueOf(adownfluxTotal));
				} else {
					uploadfluxTotal ="0";
					adownfluxTotal ="0";
					uploadfluxTotal=TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal=TextUtil.strFlowFormat(adownfluxTotal);
					map.put("year_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("year_adownflux", String.valueOf(adownfluxTotal));
				}
			} catch (Exception ex1) {
				log.error("getHistoryStatInfo() year error:" + ex1);
				throw new Exception("xml info is Emplty=" + year);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("getHistoryStatInfo() error:" + ex);
		}
		return map;
	}

	/**
	 * 清空本地统计XML
	 * 
	 * @return boolean
	 * @throws Exception
	 */
	private boolean clearHistoryXMLStatInfo() throws Exception {
		// Deletes the children of the link, day, month and year sections and then clears the text
		// record that getBeforeClearDate reads.
		boolean returndate = false;
		boolean returnmonth = false;
		boolean returnyear = false;
		boolean returncleardate = false;
		try {
			xmlpath = "root/currLinkInfo";
			returndate = fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath = "root/historyTodayStatInfo";
			returnmonth = fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath = "root/historyMonthStatInfo";
			returnmonth = fluxcomm.deleteNodeChilds(xmlpath);
			xmlpath = "root/historyYearStatInfo";
			returnyear = fluxcomm.deleteNodeChilds(xmlpath);
			TextWriteTools.clearHistoryTxtStatInfo();
			// The result is true only when all three combined deletion flags are true.
			returncleardate = returndate && returnmonth &&returnyear;
			
			Tools.logToControl("err", "====clearHistoryXMLStatInfo()===returndate="+returndate+"   returnmonth="+returnmonth+"   returnyear="+returnyear+"   returncleardate="+returncleardate);
			log.info("====clearHistoryXMLStatInfo()===returndate="+returndate+"   returnmonth="+returnmonth+"   returnyear="+returnyear+"   returncleardate="+returncleardate);
		} catch (Exception ex) {
			returncleardate = false;
			log.error("clearHistoryXMLStatInfo() error:" + ex);
			// The exception is rethrown so that clearHistoryStatInfo's handler logs it and returns
			// false.
			throw ex;
		}
		return returncleardate;
	}

	/*
	 * 测试流量写入工具方法
	 */
	public static void main(String[] args) {
		// Standalone writer that opens the store with the one-argument XMLTool constructor and
		// assigns the static handle directly, bypassing getInstance.
		String day = null;
		try {
			XMLTool.setImportExport(false);
			fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");

			// Appends 1000 link records for today with upload and download both equal to the loop
			// index, from 0 to 999.
			for (int i = 0; i < 1000; i++) {
				day = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
				String[] strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
				String xmlpath = "root/currLinkInfo/link";
				String[] strPropertiesValue1 = { day, "2222222222",
						String.valueOf(i), String.valueOf(i) };
				fluxcomm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName, strPropertiesValue1);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
