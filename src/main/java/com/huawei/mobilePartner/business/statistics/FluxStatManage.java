/*
 * Turns each traffic report from the device into daily, monthly and yearly totals kept in
 * config/fluxData/fluxStat.xml, and shows both the live report and those totals in the main
 * window's trees. fluxStat parses the report and converts the reported cumulative counters into
 * today's figures. setLinkDate then writes today's link node and rolls it up through
 * statTodayFluxInfo, statMonthFluxInfo and statYearFluxInfo. refreshTree reads the rolled-up
 * values back through getHistoryStatInfo for display. Static fields carry the day-change flag, the
 * baselines subtracted after a day change or a reset, and the previous report's figures between
 * calls. clearHistoryStatInfo wipes the stored totals and records the reset date.
 */
package com.huawei.mobilePartner.business.statistics;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.shell.TimerCall;

import java.util.HashMap;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The instance owns the XML file handle and the per-report scratch fields, while the counters that
 * must survive from one report to the next are static.
 */
public class FluxStatManage {
	//跨天标志，1表示已跨天
	public static int n = 0;
	
	/**
	 * Result of parsing the latest report; the five strings below are read from it by key and keep
	 * the reported text unformatted.
	 */
	HashMap map = null;
	String last_ds_time = null;//连接时间
	String uploadSpeed = null;//上传速度
	String adownSpeed = null;//下载速度
	String uploadflux = null;//上传流量
	String adownflux = null;//下载流量
	
	public LanguageBean lb = CustomizeInit.getLanguageBean();
	/**
	 * Shared window reference; each GUI update fetches it again from AppFrame.getAppFrameInit
	 * before writing tree nodes.
	 */
	static AppFrame appFrame = AppFrame.getAppFrameInit();
	//上一次清空流量时间
	String clearDate = null;
	
		
	String currdate3 = null;  
	List list = null;
	/**
	 * XPath scratch that each stat and history method overwrites before its query;
	 * getBeforeClearDate and clearHistoryXMLStatInfo declare local variables of the same name
	 * instead.
	 */
	String xmlpath = null;
	
	/**
	 * Reads and writes the statistics file; stays null if the constructor's attempt to create it
	 * throws.
	 */
	private XMLTool comm = null;
	
	
	/**
	 * Set by clearHistoryStatInfo. While true, setLinkDate subtracts the counters captured at the
	 * reset, and a missing node for today is handled as the start after a reset instead of as a
	 * day change, so n is not set.
	 */
	public static boolean clearLocalFalg = false;
	/**
	 * Baseline subtracted from the reported counters once n is 1. Each day change adds the last
	 * day figure to it, so it tracks the counter's value at the last report of the previous day.
	 */
	public static long yesterdayuploadflux = 0;
	public static long yesterdayadownflux = 0;
	
	/**
	 * Day figures at the moment of the last reset; subtracted from later figures while
	 * clearLocalFalg is set.
	 */
	public static long clearBandCurrUploadflux = 0;
	public static long clearBandCurrAdownflux = 0;
	
	/**
	 * Value actually written to today's link node, after any reset baseline has been removed.
	 */
	long uploadfluxNewlocal = 0;
	long adownfluxNewlocal = 0;
	
	
	/**
	 * Today's figure from the current report: the raw counter, or the counter minus yesterday's
	 * baseline after a day change.
	 */
	public static long uploadfluxNew = 0; 
	public static long adownfluxNew = 0;
	
	/**
	 * Day figures of the previous report, updated at the end of each fluxStat that gets through.
	 * They are the fallback for negative differences, the amount added to the baseline on a day
	 * change, and the baseline captured on a reset.
	 */
	public static long adownfluxOld = 0;
	public static long uploadfluxOld = 0;
	
	/**
	 * Scratch list of attribute maps from the last XPath query; every stat and history method
	 * overwrites it.
	 */
	List currList = null;
	
	LogConfig log = Log.getLog(FluxStatManage.class);
	private static FluxStatManage fluxStatManage;
	
	/**
	 * 单例模式，只产生一个对象
	 */
	public static FluxStatManage getInstance(){
		// The constructor is public, so instances made with new bypass this one; the static
		// counters are shared by every instance either way.
		if(fluxStatManage == null)
			fluxStatManage = new FluxStatManage();
		return fluxStatManage;
	}
	/**
	 * 构造方法
	 */
	public FluxStatManage(){
		try {
			// Runs before the XMLTool is built on the statistics file; an exception from either is
			// only printed.
			XMLTool.setImportExport(false);
			comm = new XMLTool("config/fluxData/fluxStat.xml");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 流量
	 */
	public void fluxStat(String receiveContext){
		try {
			// A counter that is not a whole number makes Long.valueOf below throw. The catch then
			// skips the XML write, the display and the update of the old values for this report.
			map =  NetCommService.reportFlowInfo(receiveContext);
			last_ds_time = Tools.checkNull(map.get("last_ds_time"));
			uploadSpeed = Tools.checkNull(map.get("uploadSpeed"));
			adownSpeed = Tools.checkNull(map.get("adownSpeed"));
			uploadflux = Tools.checkNull(map.get("uploadflux"));
			adownflux = Tools.checkNull(map.get("adownflux"));
			
			// After a day change the device counters are still cumulative, so today's figure is
			// the counter minus the baseline built up in yesterdayuploadflux and
			// yesterdayadownflux.
			if(n == 1){
				
				Tools.logToControl("out","n=1============= 跨了天的情况===================================");
				uploadfluxNew = Long.valueOf(uploadflux).longValue() - yesterdayuploadflux; //获得单板查询的今天的流量上传流量vs昨天的流量
				adownfluxNew = Long.valueOf(adownflux).longValue() - yesterdayadownflux; //获得单板查询的今天的流量下载流量vs昨天的流量
				// A negative difference means a counter is below its baseline; both directions
				// then keep the previous report's figures.
				if(uploadfluxNew<0||adownfluxNew<0){
					uploadfluxNew= uploadfluxOld;
					adownfluxNew= adownfluxOld;
					log.info("queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
				}
				Tools.logToControl("out","--------跨了天的情况=--------板上查询uploadflux=="+uploadflux);
				Tools.logToControl("out","--------跨了天的情况=--------昨天流量yesterdayuploadflux=="+yesterdayuploadflux);
				Tools.logToControl("out","--------跨了天的情况=--------板上流量-昨天流量=今天上传流量="+uploadfluxNew);
				
				Tools.logToControl("out","--------跨了天的情况=--------板上查询adownflux=="+adownflux);
				Tools.logToControl("out","--------跨了天的情况=--------昨天流量yesterdayadownflux=="+yesterdayadownflux);
				Tools.logToControl("out","--------跨了天的情况=--------板上流量-昨天流量=今天下载流量="+adownfluxNew);
				
			}else{
				Tools.logToControl("out","=============没有跨天的情况===================================");
				// Before any day change, the cumulative counters are taken as today's figures.
				uploadfluxNew = Long.valueOf(uploadflux).longValue(); //获得单板查询的今天的流量上传流量
				adownfluxNew = Long.valueOf(adownflux).longValue(); //获得单板查询的今天的流量下载流量	
			}
			
			//保存set属性字段
			setLinkDate(last_ds_time);
			//数据显示在界面上
			refreshTree(last_ds_time,uploadSpeed,adownSpeed,uploadflux,adownflux);
			
			// The old values change only after setLinkDate, because on a day change it must add
			// the previous report's figures, not this one's, to the baseline. refreshTree runs
			// after the write, so the totals it reads already include this report.
			uploadfluxOld = uploadfluxNew;
			adownfluxOld = adownfluxNew;
			
		} catch(Exception ex) {
			ex.printStackTrace();
			
		}
	}
	
	
	/**
	 * 保存流量的结构
	 */
	public boolean setLinkDate(String last_ds_time){
		
		// False only when the body throws; the stat methods catch their own errors, so their
		// failures leave it true.
		boolean returnflag = true;
		try {
			String currdate2 = Tools.checkNull(last_ds_time);
			// Today's date on the local clock in PublicConfig.dataFormatByyyyyMMdd; the substrings
			// near the end take its first four and first six characters as the year and the month.
			String day = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);
			///XML的节点路径
			xmlpath = "root/currLinkInfo/link";
			// Example: a reset when the day figure was 800 sets the baseline to 800, and a later
			// report of 850 writes 50.
			if(clearLocalFalg){//判断是否清空了本机统计流量
				uploadfluxNewlocal = uploadfluxNew - clearBandCurrUploadflux;
				adownfluxNewlocal = adownfluxNew - clearBandCurrAdownflux;
				Tools.logToControl("out","===Upload===单板上报====FluxStatManage.uploadfluxNew="+uploadfluxNew);
				Tools.logToControl("out","===Upload===清空前的即时流量====="+clearBandCurrUploadflux);
				Tools.logToControl("out","===Upload===目前写xml的流量===="+uploadfluxNewlocal);
				Tools.logToControl("out","===adown===单板上报====FluxStatManage.adownfluxNew="+adownfluxNew);
				Tools.logToControl("out","===adown===清空前的即时流量====="+clearBandCurrAdownflux);
				Tools.logToControl("out","===adown===目前写xml的流量===="+adownfluxNewlocal);
			
			}else{
				// Without a clear, the value written is the one from this report.
				uploadfluxNewlocal = uploadfluxNew;
				adownfluxNewlocal = adownfluxNew;
			}
			
			//根据该字段获取存在就更新，不存在就插入一条
			String[] strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
			//属性值
			String[] strPropertiesValue = {day,currdate2,String.valueOf(uploadfluxNewlocal),String.valueOf(adownfluxNewlocal)};
			
			//该方法查询节点存在节点属性值是否为day=""的节点，存在则直接更新节点属性值，不存在则插入一个该属性值的子节点	
			String xmlpath1 = "root/currLinkInfo/link[@day=" + day + "][position()=last()]";
			// Only the last link node dated today is updated, so it holds the newest figure. The
			// values must line up one for one with the names array from IQueryFluxStatManage.
			if(comm.lastNoteIsExistByXPath(xmlpath1)){
				comm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName,strPropertiesValue);
			}else{
				// In both branches the new node starts at zero. The current figure reaches the
				// file with the next report, which finds this node and updates it.
				if(clearLocalFalg){
					Tools.logToControl("out","======================qingkongzengjia========================day="+day);
					String[] strPropertiesValue1 = {day,currdate2,"0",String.valueOf("0")};
					comm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName,strPropertiesValue1);
				}else{
					Tools.logToControl("out","==================kuatianzengjia============================day="+day);
					// No node for today outside a clear means the day has changed. The last cumulative
					// totals become yesterday's baseline, and later reports are differenced against it.
					n =1;
					// Example: the last report of a day had figure 500 with a baseline of 0. The
					// first report next day finds no node, so the baseline becomes 500 and n
					// becomes 1, and a later report of 560 yields 60. If that day ends at 200, the
					// next change raises the baseline to 700.
					yesterdayuploadflux += uploadfluxOld; //昨天的流量
					yesterdayadownflux += adownfluxOld;
					
					//注意初始值设为0
					String[] strPropertiesValue1 = {day,currdate2,"0",String.valueOf("0")};
					comm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName,strPropertiesValue1);
				}
			}
			// Day, then month, then year, because each level sums the nodes written by the level
			// below it.
			String year = day.substring(0,4);
			String yearMonth = day.substring(0,6);
			statTodayFluxInfo(day);
			statMonthFluxInfo(yearMonth);
			statYearFluxInfo(year);
		}catch (Exception ex) {
			log.error("setLinkDate() error:"+ex);
			ex.printStackTrace();
			returnflag = false;
		}
		
		return returnflag;
	}
	
	
	/**
	 * 将流量速度信息放在树型结构上
	 */
	public void refreshTree(String last_ds_time,String uploadSpeed,String adownSpeed,String uploadflux,String adownflux){	
			
		// These parses sit outside the try block, so a non-numeric field throws to fluxStat's
		// catch before anything is shown.
		last_ds_time = DateFormatUtil.getBetweenTime(Long.valueOf(last_ds_time));
		uploadSpeed = TextUtil.strFlowFormatSpeed(Double.valueOf(uploadSpeed));
		adownSpeed =  TextUtil.strFlowFormatSpeed(Double.valueOf(adownSpeed));
		uploadflux = TextUtil.strFlowFormat(Double.valueOf(Double.valueOf(uploadflux).doubleValue()));
		adownflux = TextUtil.strFlowFormat(Double.valueOf(Double.valueOf(adownflux).doubleValue()));
		
		//获得上一次重置的日期
		clearDate = getBeforeClearDate();
		
		try{
			// When TimerCall.statusCall equals 4, the connection rows show zero time, speed and
			// data with the language's units instead of the report. The statistics rows below are
			// updated in both cases.
			if (TimerCall.statusCall == 4) {
				appFrame = AppFrame.getAppFrameInit();
				appFrame.transferTime.setUserObject(String.valueOf(lb.getOperation_2_TransferTime())+"00:00:00");
				appFrame.upload_Speed.setUserObject(String.valueOf(lb.getOperation_2_Speed())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS());
				appFrame.upload_data.setUserObject(String.valueOf(lb.getOperation_2_Data())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KB());
				appFrame.download_Speed.setUserObject(String.valueOf(lb.getOperation_2_Speed())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS());
				appFrame.download_data.setUserObject(String.valueOf(lb.getOperation_2_Data())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KB());
			
				// Tree nodes are changed on the calling thread, but the repaint is queued on the
				// Swing event thread.
				SwingUtilities.invokeLater(new Runnable(){
					public void run() {
						appFrame.connectTree.updateUI();
					}
				});
			} else {
			appFrame = AppFrame.getAppFrameInit();
			appFrame.transferTime.setUserObject(String.valueOf(lb.getOperation_2_TransferTime()) + Tools.checkNull(last_ds_time));
			appFrame.upload_Speed.setUserObject(String.valueOf(lb.getOperation_2_Speed())+Tools.checkNull(uploadSpeed));
			appFrame.upload_data.setUserObject(String.valueOf(lb.getOperation_2_Data())+Tools.checkNull(uploadflux));
			appFrame.download_Speed.setUserObject(String.valueOf(lb.getOperation_2_Speed())+Tools.checkNull(adownSpeed));
			appFrame.download_data.setUserObject(String.valueOf(lb.getOperation_2_Data())+Tools.checkNull(adownflux));
			
			SwingUtilities.invokeLater(new Runnable(){
				public void run() {
					appFrame.connectTree.updateUI();
				}
			});
			}
			// The statistics rows are read back from the XML file for today's date, so they show
			// the rolled-up totals that setLinkDate has just written.
			currdate3 = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);		
			HashMap map = getHistoryStatInfo(currdate3);
			appFrame.timeLastReset.setUserObject(String.valueOf(lb.getOperation_2_TimeLastReset())+clearDate);
			// getHistoryStatInfo stops at the first level that fails, so that level and the ones
			// after it have no keys here.
			appFrame.dayup.setUserObject(String.valueOf(lb.getOperation_2_UploadedData())+Tools.checkNull(map.get("day_uploadflux")));
			appFrame.daydown.setUserObject(String.valueOf(lb.getOperation_2_DownloadedData())+Tools.checkNull(map.get("day_adownflux")));
			appFrame.monthup.setUserObject(String.valueOf(lb.getOperation_2_UploadedData())+Tools.checkNull(map.get("month_uploadflux")));
			appFrame.monthdown.setUserObject(String.valueOf(lb.getOperation_2_DownloadedData())+Tools.checkNull(map.get("month_adownflux")));
			appFrame.yearup.setUserObject(String.valueOf(lb.getOperation_2_UploadedData())+Tools.checkNull(map.get("year_uploadflux")));
			appFrame.yeardown.setUserObject(String.valueOf(lb.getOperation_2_DownloadedData())+Tools.checkNull(map.get("year_adownflux")));
			SwingUtilities.invokeLater(new Runnable(){
				public void run() {
					appFrame.connectTree2.updateUI();
				}
			});
			// The speed labels get the formatted report values even when statusCall is 4.
			appFrame.uploadSpeed.setText(Tools.checkNull(uploadSpeed));
			appFrame.downloadSpeed.setText(Tools.checkNull(adownSpeed));
				

		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
			
		
}
	
	/**
	 * 将流量速度清0
	 */
	public void clearUploadAdownFluxValue(){
		// Resets only the connection rows (time, speeds, data) to zero text; the stored statistics
		// and the counters are left as they are.
		try{
			appFrame = AppFrame.getAppFrameInit();
				appFrame.transferTime.setUserObject(String.valueOf(lb.getOperation_2_TransferTime())+"00:00:00");
				appFrame.upload_Speed.setUserObject(String.valueOf(lb.getOperation_2_Speed())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS());
				appFrame.upload_data.setUserObject(String.valueOf(lb.getOperation_2_Data())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KB());
				appFrame.download_Speed.setUserObject(String.valueOf(lb.getOperation_2_Speed())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KBS());
				appFrame.download_data.setUserObject(String.valueOf(lb.getOperation_2_Data())+"0.00 "+lb.getOperation_2_MouseRighKeytMenu_KB());
			
				SwingUtilities.invokeLater(new Runnable(){
					public void run() {
						appFrame.connectTree.updateUI();
					}
				});

		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 对日的流量值进行统计并保存到历史xml文件中
	 */
	private HashMap statTodayFluxInfo(String day){
		// Null if an exception occurs; otherwise a map with the day totals as strings.
		HashMap<String,String> map = null;
        
		try {
			//根据条件现在currLinkInfo链接的流量情况
			xmlpath = "root/currLinkInfo/link[@day=" +day+"]";
			String[] strPropertiesName = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName;
			
			// The totals are long, so large sums are kept whole.
			long uploadfluxTotal = 0;
			long adownfluxTotal = 0;
			currList = comm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);
			
			if(currList != null && currList.size()>0){
				for(int i=0;i<currList.size();i++){
					uploadfluxTotal += Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadflux"))).longValue();
					adownfluxTotal += Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("adownflux"))).longValue();
				}
			}

			//更新历史xml文件相关属性值
			xmlpath = "root/historyTodayStatInfo/date";
			
			//属性值
			String[] strPropertiesName1 = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName1;
			// The second value is the yyyyMM prefix of the day, which statMonthFluxInfo matches
			// through the daily nodes' month attribute.
			String[] strPropertiesValue1 =  {day,day.substring(0,6),String.valueOf(uploadfluxTotal),String.valueOf(adownfluxTotal)};
	
			String xmlpath1 = "root/historyTodayStatInfo/date[@day=" +day+"]";	
			
			// One history node per day: an existing node is overwritten with the fresh sum, not
			// added to.
			if(comm.lastNoteIsExistByXPath(xmlpath1)){
				comm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName1,strPropertiesValue1);
			}else{
				comm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName1,strPropertiesValue1);
			}
			
			//获得现有的流量情况
			map = new HashMap<String,String>();
			map.put("uploadflux",String.valueOf(uploadfluxTotal));
			map.put("adownflux",String.valueOf(adownfluxTotal));
			
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("statTodayFluxInfo() error:"+ex);
	    }
		
		return map;
	}
	
	/**
	 * 对月的流量值进行统计并保存到历史xml文件中
	 */
	private HashMap statMonthFluxInfo(String day){
		// The argument is the yyyyMM prefix passed by setLinkDate.
		HashMap<String,String> map = null;
		
		try {
			//根据条件获取该月每日的流量情况
			xmlpath = "root/historyTodayStatInfo/date[@month=" +day+"]";
			String[] strPropertiesName = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName;
			long uploadfluxTotal = 0;
			long adownfluxTotal = 0;
			currList = comm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);
			
			// Only null is checked here; an empty list leaves both totals at 0, and a zero month
			// node is still written.
			if(currList != null ){
				for(int i=0;i<currList.size();i++){
					uploadfluxTotal += Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadflux"))).longValue();
					adownfluxTotal += Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("adownflux"))).longValue();
				}
			}

			//更新历史xml文件相关属性值
			xmlpath = "root/historyMonthStatInfo/month";
				
			//属性字段
			String[] strPropertiesName1 = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName1;
			// The second value is the year prefix, which statYearFluxInfo matches through the
			// month nodes' year attribute.
			String[] strPropertiesValue1 = {day,day.substring(0,4),String.valueOf(uploadfluxTotal),String.valueOf(adownfluxTotal)};

			// Month nodes are keyed by their day attribute holding yyyyMM; getHistoryStatInfo
			// reads them with the same attribute.
			String xmlpath1 = "root/historyMonthStatInfo/month[@day=" +day+"]";
			if(comm.lastNoteIsExistByXPath(xmlpath1)){
				comm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName1,strPropertiesValue1);
			}else{
				comm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName1,strPropertiesValue1);
			}
			
			//获得现有的流量情况
			map = new HashMap<String,String>();
			map.put("uploadflux",String.valueOf(uploadfluxTotal));
			map.put("adownflux",String.valueOf(adownfluxTotal));
			
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("statMonthFluxInfo() error:"+ex);
	    }
		
		return map;
	}
	
	/**
	 * 对与年的流量值进行统计并保存到历史xml文件中
	 */
	private HashMap statYearFluxInfo(String day){
		HashMap map = null;
		
		try {
			//根据条件获取该年每月的流量情况
			xmlpath = "root/historyMonthStatInfo/month[@year=" +day+"]";	
			String[] strPropertiesName = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName;
			long uploadfluxTotal = 0;
			long adownfluxTotal = 0;
			
			currList = comm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);
			
			if(currList != null ){
				for(int i=0;i<currList.size();i++){
					uploadfluxTotal += Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadflux"))).longValue();
					adownfluxTotal += Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("adownflux"))).longValue();
				}
			}

			//更新历史xml文件相关属性值
			xmlpath = "root/historyYearStatInfo/year";
				
			//属性字段
			String[] strPropertiesName1 = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName1;
			// Example: two month nodes of the year holding 300 and 200 uploaded give a year node
			// with 500.
			String[] strPropertiesValue1 = {day.substring(0,4),String.valueOf(uploadfluxTotal),String.valueOf(adownfluxTotal)};

			String xmlpath1 = "root/historyYearStatInfo/year[@year=" +day+"]";
			if(comm.lastNoteIsExistByXPath(xmlpath1)){
				comm.updateNodeMultiPropertiesValue(xmlpath1,strPropertiesName1,strPropertiesValue1);
			}else{
				comm.createNodeMultiPropertiesValue(xmlpath,strPropertiesName1,strPropertiesValue1);
			}
			
			//获得现有的流量情况
			map = new HashMap();
			map.put("uploadflux",String.valueOf(uploadfluxTotal));
			map.put("adownflux",String.valueOf(adownfluxTotal));
			
		} catch (Exception ex) {
			ex.printStackTrace();
			log.error("statYearFluxInfo() error:"+ex);
	    }
		
		return map;
		
	}
	/**
	 * 获得上次重置流量统计的日期
	 */
	private String getBeforeClearDate(){
		// The local xmlpath shadows the field. Returns the cleardate attribute text as stored,
		// which refreshTree shows after the reset label.
		String xmlpath = "root/historyClearDate/day";
		//属性名称
		String propertyName = "cleardate";
		String datestr = comm.getNodePropertiesValue(xmlpath, propertyName);
		return datestr;
	}
	
	
	/**
	 * 获得历史流量统计的信息 用于get当前时间
	 * @param day 格式：yyyyMMdd
	 * @return
	 * @throws Exception
	 */
	public HashMap getHistoryStatInfo(String day) throws Exception
	{
		// The only exception that reaches the caller; errors while reading the three levels are
		// caught inside.
		if (day == null || day.length() != 8) {
			throw new Exception("date format is error");
		}
		
		String year = day.substring(0,4);
		String yearMonth = day.substring(0,6);
	    String uploadfluxTotal = null;  
		String adownfluxTotal = null;  
		
		HashMap<String,String> map = null;
		map = new HashMap<String,String>();
	
		// 现在把需要的字段信息都在这里拿到
		try {
		
			String[] strPropertiesName = IQueryFluxStatManage.getHistoryStatInfoStrPropertiesName;
			
			//获得today信息
			xmlpath = "root/historyTodayStatInfo/date[@day=" +day+"]";

			currList = comm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);

			// Levels are read day, month, year, and only the first matching node of each is used.
			// A missing node shows as a formatted 0. A read or format error is rethrown, caught by
			// the outer catch, and ends the method, so the map keeps only the levels already done.
			try {
				if(currList != null  && currList.size() >0 ){
					uploadfluxTotal = String.valueOf(((HashMap)currList.get(0)).get("uploadflux"));
					adownfluxTotal = String.valueOf(((HashMap)currList.get(0)).get("adownflux"));
		
					//获得格式化后的流量
					uploadfluxTotal = TextUtil.strFlowFormat(Double.valueOf(uploadfluxTotal));
					adownfluxTotal = TextUtil.strFlowFormat(Double.valueOf(adownfluxTotal));
					
					map.put("day_uploadflux",String.valueOf(uploadfluxTotal));
					map.put("day_adownflux",String.valueOf(adownfluxTotal));
				}else{
					uploadfluxTotal = "0";
					adownfluxTotal = "0";
					
					//获得格式化后的流量
					uploadfluxTotal = TextUtil.strFlowFormat(Double.valueOf(uploadfluxTotal));
					adownfluxTotal = TextUtil.strFlowFormat(Double.valueOf(adownfluxTotal));
					
					map.put("day_uploadflux",String.valueOf(uploadfluxTotal));
					map.put("day_adownflux",String.valueOf(adownfluxTotal));
				}
			} catch (Exception ex) {
				log.error("getHistoryStatInfo() date error:"+ex);
				throw new Exception("xml info is Emplty="+day);
		    } 
			
			//获得month信息
			xmlpath = "root/historyMonthStatInfo/month[@day=" +yearMonth+"]";
			currList = comm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);

			try {
				if(currList != null  && currList.size() >0 ){
					uploadfluxTotal = String.valueOf(((HashMap)currList.get(0)).get("uploadflux"));
					adownfluxTotal = String.valueOf(((HashMap)currList.get(0)).get("adownflux"));
		
					//获得格式化后的流量
					uploadfluxTotal = TextUtil.strFlowFormat(Double.valueOf(uploadfluxTotal));
					adownfluxTotal = TextUtil.strFlowFormat(Double.valueOf(adownfluxTotal));
					
					map.put("month_uploadflux",String.valueOf(uploadfluxTotal));
					map.put("month_adownflux",String.valueOf(adownfluxTotal));
				}else{
					uploadfluxTotal = "0";
					adownfluxTotal = "0";
					
					//获得格式化后的流量
					uploadfluxTotal = TextUtil.strFlowFormat(Double.valueOf(uploadfluxTotal));
					adownfluxTotal = TextUtil.strFlowFormat(Double.valueOf(adownfluxTotal));
					
					map.put("month_uploadflux",String.valueOf(uploadfluxTotal));
					map.put("month_adownflux",String.valueOf(adownfluxTotal));
				}
			} catch (Exception ex) {
				log.error("getHistoryStatInfo() month error:"+ex);
				throw new Exception("xml info is Emplty="+yearMonth);
		    } 
			
			
			//获得year信息
			xmlpath = "root/historyYearStatInfo/year[@year=" +year+"]";
			currList = comm.quertyNodePropertiesValueByPath(xmlpath,strPropertiesName);

			try {
				if(currList != null  && currList.size() >0 ){
					uploadfluxTotal = String.valueOf(((HashMap)currList.get(0)).get("uploadflux"));
					adownfluxTotal = String.valueOf(((HashMap)currList.get(0)).get("adownflux"));
		
					//获得格式化后的流量
					uploadfluxTotal = TextUtil.strFlowFormat(Double.valueOf(uploadfluxTotal));
					adownfluxTotal = TextUtil.strFlowFormat(Double.valueOf(adownfluxTotal));
					
					map.put("year_uploadflux",String.valueOf(uploadfluxTotal));
					map.put("year_adownflux",String.valueOf(adownfluxTotal));
				}else{
					uploadfluxTotal = "0";
					adownfluxTotal = "0";
					
					//获得格式化后的流量
					uploadfluxTotal = TextUtil.strFlowFormat(Double.valueOf(uploadfluxTotal));
					adownfluxTotal = TextUtil.strFlowFormat(Double.valueOf(adownfluxTotal));
					
					map.put("year_uploadflux",String.valueOf(uploadfluxTotal));
					map.put("year_adownflux",String.valueOf(adownfluxTotal));
				}
			} catch (Exception ex) {
				log.error("getHistoryStatInfo() year error:"+ex);
				throw new Exception("xml info is Emplty="+year);
		    } 
			
		} 
		catch (Exception ex) {
			 ex.printStackTrace();
			 log.error("getHistoryStatInfo() error:"+ex);
		}   
		// Never null, but it can be partial or empty as described above.
		return map;
	}

	
	/**
	 * 清除所有的历史统计的流量信息
	 * 并且更新重置时间
	 */
	public boolean clearHistoryStatInfo()
	{
		boolean returnfalg3 = true;
		
		try {
			clearLocalFalg=true; //清空流量标志
			// The baselines are taken from the last report's day figures before the file is wiped,
			// so setLinkDate can subtract them from every later report.
			clearBandCurrUploadflux = uploadfluxOld;
			clearBandCurrAdownflux  = adownfluxOld;
			returnfalg3 = clearHistoryXMLStatInfo();
			
		}catch (Exception ex) {
			returnfalg3 = false;
			log.error("clearHistoryStatInfo() error:"+ex);
			ex.printStackTrace();
		}
		
		return returnfalg3;
		
	}
	
	private boolean clearHistoryXMLStatInfo() throws Exception {
		
		// True unless an exception occurs, which is logged and rethrown instead; the booleans from
		// each delete and from the date write do not change it.
		boolean returnfalg = true;
		
		//清空的当前链接节点连接信息
		boolean returndate = false;
		//清空的历史月节点信息
		boolean returnmonth = false;
		//清空的历史年节点信息
		boolean returnyear = false;
		//更新清空日期
		boolean returncleardate = false;
              
		try {
			//删除数据
			
			xmlpath = "root/currLinkInfo";
			returndate = comm.deleteNodeChilds(xmlpath);
			
            xmlpath = "root/historyTodayStatInfo";
			returnmonth = comm.deleteNodeChilds(xmlpath);
			
			xmlpath = "root/historyMonthStatInfo";
			returnmonth = comm.deleteNodeChilds(xmlpath);
			
			xmlpath = "root/historyYearStatInfo";
			returnyear = comm.deleteNodeChilds(xmlpath);
		
			//更新日期重置时间,节点存在则直接更新节点属性值，不存在则插入一个该属性值的子节点
			
			String datastr = DateFormatUtil.getCurrentDateByFormat(PublicConfig.currentDateByFormat);
			String xmlpath = "root/historyClearDate/day";
			String strPropertiesName = "cleardate";
			
			// The reset time uses PublicConfig.currentDateByFormat, not the yyyyMMdd format of the
			// day keys. It is kept in one node under historyClearDate, replaced on each reset.
			if(comm.lastNoteIsExistByXPath(xmlpath)){
				returncleardate = comm.updateNodePropertiesValue(xmlpath,strPropertiesName,datastr);
			}else{
				returncleardate = comm.createNodePropertiesValue(xmlpath, strPropertiesName,datastr);
			}
		} catch (Exception ex) {
			returnfalg = false;
			log.error("clearHistoryXMLStatInfo() error:"+ex);
			throw ex;
	    }
		return returnfalg;
	}

}
