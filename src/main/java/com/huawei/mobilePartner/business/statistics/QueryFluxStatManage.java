/*
 * Keeps network traffic statistics in the XML file config/fluxData/fluxStat.xml. It stores
 * per-connection link records under root/currLinkInfo and rolled-up totals under the day, week,
 * month and year history sections. The periodic writer setLinkDate1 reads the live counters kept
 * in static fields of ScheduledTask and picks one of three cases: after a clear on the same day,
 * across midnight, or a plain running update. It updates the current link record, then rebuilds
 * the day, week, month and year nodes in that order, because each later total is summed from nodes
 * the earlier step has just written. clearHistoryStatInfo asks nothing of the device; it snapshots
 * the counters into static fields and empties the main file and its backup. Those static flags and
 * snapshots, together with the single static XMLTool handle reloaded by several methods, are the
 * state the writer and the readers share.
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

/**
 * Used mostly through getInstance, though the constructor is public, so more than one instance can
 * exist while the XMLTool handle stays static and shared.
 */
public class QueryFluxStatManage{
	
	/**
	 * Scratch XPath reused by almost every method; it carries no meaning between calls.
	 */
	String xmlpath = null;
	String currdate2=null;
	String day=null;
	List returnList = null;
	List currList = null;
    String[] strPropertiesName = null;
    String xmlpath1 = null;
	
	//清空是否标识
	public static boolean clearLocalFalg = false;
	/**
	 * Upload and download counter values captured at the moment of a clear, so that later writes
	 * count only traffic since the clear.
	 */
	public static long clearBandCurrUploadflux = 0;
	public static long clearBandCurrAdownflux =0;
	
	/**
	 * Timestamps in milliseconds that throttle copying the statistics file to its backup; the old
	 * time starts at 0, so the first write makes a copy.
	 */
	long infoExcutenewtime = 0;
	long infoExcutebetweenTime = 0;
	long infoExcuteoldtime = 0;
	
	// 流量统计
	long flowExcuteoldtime = 0;
	//时时写入xml的上传总流量值
    long writeToXmluploadflux = 0;
    //时时写入xml的下载总流量值
    long writeToXmladownflux = 0;
    //是否清空中标识 0 没清 1正在清空 2清空完成
    public static String clearStartFlag="0";
    
    /**
     * Device lookups happen when the field is initialised, on construction, so DeviceService must
     * be usable before the first getInstance call.
     */
    DeviceService dev = DeviceService.getInstance();
    String devstr=Tools.checkNull(dev.getProductNetType());
  
	/**
	 * Static XML handles for the main file and its backup; every method writes through the same
	 * handle, so a reload in one method affects the others.
	 */
	private  static  XMLTool fluxcomm = null;
	private  static  XMLTool fluxcommBak = null;
    LogConfig log = Log.getLog(QueryFluxStatManage.class);
    public LanguageBean lb = CustomizeInit.getLanguageBean();
    
	/**
	 * Source and target of the periodic backup copy at the end of setLinkDate1.
	 */
	public String path = XMLTool.getClassPath() + "/" + "config/fluxData/fluxStat.xml";
	public String pathBAK = XMLTool.getClassPath() + "/" + "config/fluxData/fluxStatBAK.xml";
    FluxUnitBean fluxInstance = FluxUnitBean.getInstance();
    
    private static QueryFluxStatManage queryFluxStatManage;
    
    /**
     * XMLTool.setImportExport(false) is set before every XMLTool construction in this class; a
     * load failure is only logged and leaves the previous handle, possibly null.
     */
    public QueryFluxStatManage()	{
    	
    	try{
    		XMLTool.setImportExport(false);
    		fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
      	}catch(Exception ex){
      		log.info(ex.getMessage());
      		ex.printStackTrace();
      	}

	}

    /**
     * Lazy singleton creation without locking; it returns the same instance once one has been
     * created.
     */
    public static QueryFluxStatManage getInstance()
    {
	if( queryFluxStatManage==null )
	{
		queryFluxStatManage =new QueryFluxStatManage();
	}
    return queryFluxStatManage;
    }
    
	/**
	 * 获取当前链接信息
	 *
	 */
	public List getNowLinkInfo(){
		// Builds a six-entry list in a fixed order: link duration, last clear date, upload total,
		// download total, upload speed, download speed. Callers index into it by position.
		List list0 = new ArrayList();
		String linkDate="";
		try {
			// Turns ScheduledTask.sec into display text; if that fails the duration entry stays an
			// empty string.
			linkDate = DateFormatUtil.getBetweenTime(ScheduledTask.sec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String clearDate = getBeforeClearDate();
		String  uploadfluxNew=Tools.checkNull(ScheduledTask.currentlyuploadfluxnew);
		String  adownfluxNew=Tools.checkNull(ScheduledTask.currentlydownfluxnew);
		String  uploadSpeed=Tools.checkNull(NetCommService.repUploadSpeed);
		String  adownSpeed=Tools.checkNull(NetCommService.repDownSpeed);
		
		uploadfluxNew = TextUtil.strFlowFormat(uploadfluxNew);
		adownfluxNew = TextUtil.strFlowFormat(adownfluxNew);
		// With no elapsed interval there is no meaningful speed, so both speeds show zero in the
		// localized kbps unit instead of the service's raw values.
		if(ScheduledTask.betweenTime<=0){
			
			uploadSpeed = "0.00"+" "+fluxInstance.getFluxSpeedkbpsLang();
			adownSpeed = "0.00"+" "+fluxInstance.getFluxSpeedkbpsLang();
		}
		else{
			// A speed string that is not numeric makes Double.valueOf throw here, and nothing in
			// this method catches it.
			uploadSpeed = TextUtil.strFlowFormatSpeed(Double.valueOf(uploadSpeed));
			adownSpeed = TextUtil.strFlowFormatSpeed(Double.valueOf(adownSpeed));
		}
		list0.add(linkDate);
		list0.add(clearDate);	
		list0.add(uploadfluxNew);
		list0.add(adownfluxNew);
		list0.add(uploadSpeed);
		list0.add(adownSpeed);
		
		// A non-zero TimerCall.statusCall replaces the whole list with zero placeholders; only the
		// clear date is kept from the live values.
		if(TimerCall.statusCall==0){
			returnList = list0;
		}else{
			list0 = new ArrayList();
			// The zero duration is built with PublicConfig.timeSeparator, so it matches the
			// separator used elsewhere for durations.
			list0.add("00"+PublicConfig.timeSeparator+"00"+PublicConfig.timeSeparator+"00");
			list0.add(clearDate);	
			list0.add(("0.00 "+fluxInstance.getFluxKBLang()));
			list0.add(("0.00 "+fluxInstance.getFluxKBLang()));
			list0.add(("0.00 "+fluxInstance.getFluxSpeedkbpsLang()));
			list0.add(("0.00 "+fluxInstance.getFluxSpeedkbpsLang()));
			returnList=list0;
		}
		return returnList;
	}

	/**
	 * Reads the last clear date from the text history; if it is empty the current date-time is
	 * used instead. Exceptions are swallowed, so the result can be an empty string.
	 */
	public String getBeforeClearDate() 
	{
		String datestr = "";
		
		try {
			datestr = TextWriteTools.readclearHistoryTxtStatInfo() ;
			
			if(Tools.isEmpty(datestr)){
				datestr =DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			}
		} catch (Exception e) {
		}
		return datestr;
	}

	/**
	 * 写入 linkInfo，统计
	 * @param nextDayFlag 是否跨天信息
	 * @return true:successful false:fail
	 */
	public synchronized boolean setLinkDate1(boolean nextDayFlag) 
	{
		// Synchronized with the stat* methods and the readers, so the link update and the roll-ups
		// below run as one unit against the shared XML handle. Returns false only when an
		// exception escapes the branches.
		Tools.logToControl("err","==========================时时写流量信息=============================================");
		boolean returnflag = true;
		
		try 
		{
			// The link record takes its time attribute from ScheduledTask.counttimer and its day
			// attribute in yyyyMMdd form; the same day string later yields the month and year
			// keys.
			String currdate2=Tools.checkNull(ScheduledTask.counttimer);
			String day = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);  //获取当前系统时间
			xmlpath = "root/currLinkInfo/link";

			//清空后，未跨天
			if(clearLocalFalg && (!ScheduledTask.nextDayFlag)){
			
				// The handle can be null if every earlier load failed, so it is reloaded here
				// before the cleared-branch writes.
				if (fluxcomm == null) 
				{
					try
					{
						XMLTool.setImportExport(false);
			    		fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
			      	}
			    	catch(Exception ex)
			    	{
			    		log.info(ex.getMessage());
			    		ex.printStackTrace();
			    	}
				}
				Tools.logToControl("err","=======================/*只清空*/===clear history no span  execute=============================");
				//当前流量小于清空时的流量时打印日志
				if( (ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux <0 || ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux <0  )  ){
					// Only logs the case where a counter dropped below its snapshot; the actual
					// handling is in the assignments below.
					Tools.logToControl("err","=*********************************************************************************=");
					Tools.logToControl("err","======clear history no span  execute====ScheduledTask.currentlyuploadfluxnew="+ScheduledTask.currentlyuploadfluxnew);
					Tools.logToControl("err","======clear history no span  execute====QueryFluxStatManage.clearBandCurrUploadflux="+clearBandCurrUploadflux);
	             }
				//流量计算－－清空后
				Tools.logToControl("err","======clear history no span  execute====writeToXmluploadflux="+(ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux));
				Tools.logToControl("err","======clear history no span  execute====writeToXmladownflux="+(ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux));
				// A counter that is now below the snapshot has restarted, so all of it is new traffic.
				writeToXmluploadflux = ScheduledTask.currentlyuploadfluxnew<clearBandCurrUploadflux?ScheduledTask.currentlyuploadfluxnew:ScheduledTask.currentlyuploadfluxnew-clearBandCurrUploadflux;
	            writeToXmladownflux = ScheduledTask.currentlydownfluxnew<clearBandCurrAdownflux?ScheduledTask.currentlydownfluxnew:ScheduledTask.currentlydownfluxnew-clearBandCurrAdownflux;
				
				// Targets the newest link node for today; a day can hold several link nodes, one
				// per setLinkDate call or day change.
				xmlpath1 = "root/currLinkInfo/link[@day="+ day + "]"+"[position()=last()]";
				String[] strPropertiesValue = {day, currdate2, String.valueOf(writeToXmluploadflux),String.valueOf(writeToXmladownflux) };
				// The property names are stored in the shared field, so later calls that reuse the
				// field see the set assigned here.
				strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
				
				// When both deltas are zero nothing is written, which leaves the cleared file
				// untouched until traffic appears.
				if(writeToXmluploadflux==0&&writeToXmladownflux==0){
					//无流量时不写入
				}else{
					// If today's link node is missing, as just after the clear emptied
					// currLinkInfo, a node is created with zero totals. The computed deltas reach
					// the file on the next call, which finds the node and updates it.
					if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) 
					{				
	                     // 更新本天动态流量
					     fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName, strPropertiesValue);
						 System.err.println("***********************22222****************************");
						 System.err.println("day:"+day);
						 System.err.println("currdate2:"+currdate2);
						 System.err.println("writeToXmluploadflux:"+String.valueOf(writeToXmluploadflux));
						 System.err.println("writeToXmladownflux:"+String.valueOf(writeToXmladownflux));
						 System.err.println("***********************22222***************************");
					}else {
					     xmlpath = "root/currLinkInfo/link";
					     String[] strPropertiesValue1 = {day, currdate2, "0", "0" };
					     fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName, strPropertiesValue1);
						 System.err.println("***********************11111****************************");
						 System.err.println("day:"+day);
						 System.err.println("currdate2:"+currdate2);
						 System.err.println("writeToXmluploadflux:"+String.valueOf(writeToXmluploadflux));
						 System.err.println("writeToXmladownflux:"+String.valueOf(writeToXmladownflux));
						 System.err.println("***********************11111***************************");
					}
				}
			}else{
			//跨天并且未清空
			if(ScheduledTask.nextDayFlag && (!clearLocalFalg))
			{
				// Day-change branch, taken only while no clear is pending: today's traffic is the
				// counter minus the value recorded at the end of yesterday.
				Tools.logToControl("err","============= span===========只跨天=======================day="+day);
				//流量计算--正常跨天
				ScheduledTask.uploadfluxWriteToXmlNew = ScheduledTask.currentlyuploadfluxnew -  ScheduledTask.yesterdayuploadflux;
        		// Example: counter 9000 and yesterday 6000 give 3000 for today.
        		ScheduledTask.adownfluxWriteToXmlNew = ScheduledTask.currentlydownfluxnew - ScheduledTask.yesterdayadownflux;
        		//差值为负时沿用上次的值
        		if(ScheduledTask.uploadfluxWriteToXmlNew < 0 || ScheduledTask.adownfluxWriteToXmlNew < 0){
					// If either difference is negative, both directions fall back to the last
					// values written, so a counter reset does not store negative traffic.
					ScheduledTask.uploadfluxWriteToXmlNew = ScheduledTask.uploadfluxWriteToXmlOld;
					ScheduledTask.adownfluxWriteToXmlNew = ScheduledTask.adownfluxWriteToXmlOld;
        			Tools.logToControl("err","queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
        			log.fatal("queryFlowInfo error:ScheduledTask.uploadSpeed<0||ScheduledTask.adownSpeed<0");
        		}

				try 
				{
					Tools.logToControl("err","11111111111111111111111ScheduledTask.nextDayStartFlag="+ScheduledTask.nextDayStartFlag);
					// A value of "1" means the day change has not yet produced a node for the new
					// day. One zero-valued link node is created and the flag is moved to "2", so
					// later calls on that day only update it.
					if(ScheduledTask.nextDayStartFlag.equals("1")){
						Tools.logToControl("err","8888888888888跨天增加一条计录888888888888888888888888=day="+day);
						xmlpath = "root/currLinkInfo/link";
					    String[] strPropertiesValue1 = {day, currdate2, "0", "0" };
					    fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName, strPropertiesValue1);
					    ScheduledTask.nextDayStartFlag = "2";
					}
					
					// Updates the newest link node for today, which is either the one just created
					// or the one created on an earlier tick.
					xmlpath = "root/currLinkInfo/link[@day="+ day + "]"+"[position()=last()]";
					String[] strPropertiesValue = {day, currdate2, String.valueOf(ScheduledTask.uploadfluxWriteToXmlNew),String.valueOf(ScheduledTask.adownfluxWriteToXmlNew) };
					
					//更新本天动态流量
					fluxcomm.updateNodeMultiPropertiesValue(xmlpath, strPropertiesName, strPropertiesValue);
					System.err.println("***********************33333****************************");
					 System.err.println("day:"+day);
					 System.err.println("currdate2:"+currdate2);
					 System.err.println("ScheduledTask.uploadfluxWriteToXmlNew:"+String.valueOf(ScheduledTask.uploadfluxWriteToXmlNew));
					 System.err.println("ScheduledTask.adownfluxWriteToXmlNew:"+String.valueOf(ScheduledTask.adownfluxWriteToXmlNew));
					 System.err.println("***********************33333***************************");
				} 
				catch (Exception ex) 
				{
					log.info(ex.getMessage());
					ex.printStackTrace();
				}
			}else{
	        	// When clearLocalFalg and the day-change flag are both set, neither branch above
	        	// applies and this test fails too. No link record is written, but the roll-ups
	        	// below still run.
	        	if(!clearLocalFalg)
	        	{
	        		//未清空且未跨天，正常累计本天流量
	        		if(!nextDayFlag && ScheduledTask.n != 1){
	        			// Plain running update: taken only when the caller's nextDayFlag argument
	        			// is false and ScheduledTask.n is not 1; n is then reset to 0.
	        			Tools.logToControl("err","=====================/*没有清空 和 跨天*/ =====natural execute==============================");
	        			ScheduledTask.n=0;
			        	if(ScheduledTask.currentlyuploadfluxnew < 0 || ScheduledTask.currentlydownfluxnew < 0)
			        	{
		            		log.info("===ScheduledTask.currentlyuploadfluxnew<0||ScheduledTask.currentlydownfluxnew<0=======");
		            	}
			        	// The live counters are written as-is, made non-negative with Math.abs, so
			        	// the link record holds the running total for this connection rather than
			        	// a delta.
			        	writeToXmluploadflux = Math.abs(ScheduledTask.currentlyuploadfluxnew);
			        	writeToXmladownflux = Math.abs(ScheduledTask.currentlydownfluxnew);
			        	Tools.logToControl("err","=========natural execute======writeToXmluploadflux="+ScheduledTask.currentlyuploadfluxnew);
			        	Tools.logToControl("err","=========natural execute======writeToXmladownflux="+ScheduledTask.currentlydownfluxnew);
			        	
			        	strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
			            xmlpath1 = "root/currLinkInfo/link[@day="+ day + "]"+"[position()=last()]";
			    		String[] strPropertiesValue = {day, currdate2, String.valueOf(writeToXmluploadflux),String.valueOf(writeToXmladownflux) };
		            	
		    				// As in the cleared branch, zero traffic in both directions skips the
		    				// write.
		    				if(writeToXmluploadflux==0&&writeToXmladownflux==0){
		    					//无流量时不写入
		    				}else{
		    					
		    					fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName, strPropertiesValue);
		    					System.err.println("***********************44444****************************");
		    					 System.err.println("day:"+day);
		    					 System.err.println("currdate2:"+currdate2);
		    					 System.err.println("writeToXmluploadflux:"+String.valueOf(writeToXmluploadflux));
		    					 System.err.println("writeToXmladownflux:"+String.valueOf(writeToXmladownflux));
		    					 System.err.println("***********************44444***************************");
		    				}
		    				System.err.println("***********************55555****************************");
		    				 System.err.println("day:"+day);
		    				 System.err.println("currdate2:"+currdate2);
		    				 System.err.println("writeToXmluploadflux:"+String.valueOf(writeToXmluploadflux));
		    				 System.err.println("writeToXmladownflux:"+String.valueOf(writeToXmladownflux));
		    				 System.err.println("***********************55555***************************");
	        		}
				}
			}
			}

			// day is yyyyMMdd, so the first four characters are the year key and the first six the
			// month key.
			String year  = day.substring(0,4);
			String month  = day.substring(0,6);
			// The order matters: statMonthFluxInfo sums the day nodes written by
			// statTodayFluxInfo, and statYearFluxInfo sums the month nodes. Reordering would roll
			// up totals from the previous tick.
			statTodayFluxInfo(day);
			statWeekFluxInfo(day);
			statMonthFluxInfo(month);
			statYearFluxInfo(year);
			
			
			infoExcutenewtime = System.currentTimeMillis();
			// Math.abs keeps the interval positive if the system clock moves backwards, so a
			// backup is still taken once the gap is large enough.
			infoExcutebetweenTime = Math.abs(infoExcutenewtime - infoExcuteoldtime);
			if(infoExcutebetweenTime >= PublicConfig.backFileBewteenTime){
				// The copy is made after all roll-ups, so the backup holds a consistent set of
				// link and history nodes.
				ScheduledTask.getScheduledTask().copyFile(path,pathBAK);
				infoExcuteoldtime = infoExcutenewtime;
			}		
					
		}
		catch (Exception ex)
		{
			log.info("setLinkDate() error:"+ex);
			ex.printStackTrace();
			returnflag = false;
		}
		
		return returnflag;
	}
	
	/**
	 * 写入 linkInfo，统计
   * @return true:successful false:fail
   */
	public boolean setLinkDate() {
		// Starts a new link record for today with zero traffic; unlike setLinkDate1 it is not
		// synchronized. It returns false only if the append throws.
		Tools.logToControl("err","==============88888888======增加一条记录==================8888888888===================");
		boolean returnflag = true;
		String uploadflux="0";
		String adownflux="0";
		
		try {
			
			// The statistics file is reloaded from disk before appending, which replaces the
			// shared handle that the other methods use.
			try
			{
				XMLTool.setImportExport(false);
			    fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
		    }
		    catch(Exception ex)
		    {
			    log.info(ex.getMessage());
			    ex.printStackTrace();
		    }
			
			// The new node has the same four attributes as the nodes setLinkDate1 updates, so it
			// becomes the position()=last() node for today that later writes target.
			String currdate2=Tools.checkNull(ScheduledTask.counttimer);
			String day = DateFormatUtil.getCurrentDateByFormat(PublicConfig.dataFormatByyyyyMMdd);  //获取当前系统时间
			xmlpath = "root/currLinkInfo/link";
			uploadflux = "0";
			adownflux  = "0";
				
			String[] strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
			String[] strPropertiesValue = {day, currdate2, String.valueOf(uploadflux),String.valueOf(adownflux) };
			fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName, strPropertiesValue);	
		    
		} catch (Exception ex) {
			log.info("setLinkDate() error:"+ex);
			ex.printStackTrace();
			returnflag = false;
		}
		
		return returnflag;
	}
	
	/**
	 * 统计当日的上传、下载字节，并存储在XML
	 * 
	 * @param day 日期(yyyyMMdd)
	 * @return HashMap Key:[uploadflux,adownflux,time]
	 */
	private synchronized HashMap statTodayFluxInfo(String day) {
		// Returns null when an exception is caught, so callers must allow for a missing map.
		HashMap map = null;
		try {
			if (fluxcomm == null) 
			{
				try
				{
		    		XMLTool.setImportExport(false);
					fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
		    	}
		    	catch(Exception ex)
		    	{
		    		log.info(ex.getMessage());
		    		ex.printStackTrace();
		    	}
			}
			// 查询当天的流量信息
			xmlpath = "root/currLinkInfo/link[@day="+ day + "]";
			// Reads the upload and download attributes of every link node for day, including nodes
			// left by earlier connections that day.
			String[] strPropertiesName = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);
			double uploadfluxTotal = 0;
			double adownfluxTotal = 0;// 计算一天的上传、下载字节总和
			// With no link nodes the totals stay 0, and a zero day node is still written.
			if (currList != null && currList.size() > 0)
			{					
		    	for (int i = 0; i < currList.size(); i++) 
		    	{
		    		// Totals are built from absolute values, so a stored value of -30 adds 30.
		    		// Example: links of 100 and -30 upload give 130.
		    		uploadfluxTotal = Math.abs(uploadfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadflux"))).doubleValue());
		    		adownfluxTotal = Math.abs(adownfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("adownflux"))).doubleValue());
		    	}
			}	
			xmlpath = "root/historyTodayStatInfo/date";
			// A day node is identified by its day attribute; the node written here also carries
			// the yyyyMM month that statMonthFluxInfo selects on.
			String xmlpath1 = "root/historyTodayStatInfo/date[@day="+ day + "]";
			// The last argument selects the period for Tools.getHistoryTimeInfo: 3 here, 2 for
			// week, 1 for month and 4 for year. ScheduledTask.sec is passed along with the
			// existing node path.
			String time = Tools.getHistoryTimeInfo(ScheduledTask.sec, fluxcomm, xmlpath1, 3);
			
			String[] strPropertiesName1 = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName1;
			// Values line up with statTodayFluxInfoStrPropertiesName1: day, month prefix, upload,
			// download, time.
			String[] strPropertiesValue1 = {day, day.substring(0,6),String.valueOf(uploadfluxTotal),  String.valueOf(adownfluxTotal) , time};
			
 			// Update-or-create: an existing node for the key is overwritten in place, otherwise a
 			// new child is appended under the section, so a key never gets a second node through
 			// this path.
 			if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) {
 				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName1, strPropertiesValue1);
 			}else{
 				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName1, strPropertiesValue1);		
 			}
 			
			// Totals are returned as the String form of a double, for example "130.0", not in
			// formatted units.
			map = new HashMap();
			map.put("uploadflux", String.valueOf(uploadfluxTotal));
			map.put("adownflux", String.valueOf(adownfluxTotal));
			map.put("time", time);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			log.info("statTodayFluxInfo() error:"+ex);
		}
		return map;
	}

	/**
	 * 统计当前周的上传、下载字节，并存储在XML
	 * 
	 * @param day 日期(yyyyMMdd)
	 * @return HashMap Key:[uploadflux,adownflux,time]
	 */
	private synchronized HashMap statWeekFluxInfo(String day) {
		HashMap map = null;
		try {
			if (fluxcomm == null) 
			{
				try
				{
		    		XMLTool.setImportExport(false);
		    		fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
		    	}
		    	catch(Exception ex)
		    	{
		    		log.info(ex.getMessage());
		    		ex.printStackTrace();
		    	}
			}
			// 查询当天的流量信息
			xmlpath = "root/currLinkInfo/link[@day="+ day + "]";
			// The sums come from today's currLinkInfo link nodes, the same query statTodayFluxInfo
			// runs. The week node therefore receives the same upload and download totals as
			// today's day node; only its key, end day and time differ.
			String[] strPropertiesName = IQueryFluxStatManage.statTodayFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);
			double uploadfluxTotal = 0;
			double adownfluxTotal = 0;// 计算一天的上传、下载字节总和
			if (currList != null && currList.size() > 0)
			{					
		    	for (int i = 0; i < currList.size(); i++) 
		    	{
		    		uploadfluxTotal = Math.abs(uploadfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadflux"))).doubleValue());
		    		adownfluxTotal = Math.abs(adownfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("adownflux"))).doubleValue());
		    	}
			}		
			
			xmlpath = "root/historyWeekStatInfo/week";
			String weekPath = "root/historyWeekStatInfo/week";
			// Tools.getWeek is read here as returning the week's start day at index 0 and end day
			// at index 1.
			List weekList = Tools.getWeek(fluxcomm, weekPath, day);
			String startDay = weekList.get(0).toString();
			String endDay = weekList.get(1).toString();
			// Week nodes are keyed by their start day, so every day of one week resolves to the
			// same node.
			String xmlpath1 = "root/historyWeekStatInfo/week[@day="+ startDay + "]";
			String time = Tools.getHistoryTimeInfo(ScheduledTask.sec, fluxcomm, xmlpath1, 2);
			String[] strPropertiesName1 = IQueryFluxStatManage.statWeekFluxInfoStrPropertiesName1;
			// Values line up with statWeekFluxInfoStrPropertiesName1: start day, end day, upload,
			// download, time.
			String[] strPropertiesValue1 = {startDay, endDay, String.valueOf(uploadfluxTotal),  String.valueOf(adownfluxTotal) , time};
		
			if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) {
				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName1, strPropertiesValue1);
			}else{
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName1, strPropertiesValue1);
			}
			map = new HashMap();
			map.put("uploadflux", String.valueOf(uploadfluxTotal));
			map.put("adownflux", String.valueOf(adownfluxTotal));
			map.put("time", time);
		} 		
		catch (Exception ex) 
		{
			ex.printStackTrace();
			log.info("statWeekFluxInfo() error:"+ex);
		}
		return map;
	}
	
	/**
	 * 统计当月的上传、下载字节，并存储在XML
	 * 
	 * @param day 日期(yyyyMM)
	 * @return HashMap Key:[uploadflux,adownflux,time]
	 */
	private synchronized HashMap statMonthFluxInfo(String day) {
		HashMap map = null;
		try {
			
			if (fluxcomm == null) 
			{
				try
				{
					XMLTool.setImportExport(false);
					fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
		    	}
		    	catch(Exception ex)
		    	{
		    		log.info(ex.getMessage());
		    		ex.printStackTrace();
		    	}
			}
			// 查询当月每天的流量信息
			xmlpath = "root/historyTodayStatInfo/date[@month="+ day + "]";
			
			// day is a yyyyMM key here, despite the parameter name; it selects every day node
			// whose month attribute matches.
			String[] strPropertiesName = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);
			double uploadfluxTotal = 0;
			double adownfluxTotal = 0;// 计算一个月的上传、下载字节总和
			// Only null is checked here; an empty list leaves both totals at 0, and a zero month
			// node is still written.
			if(currList != null)
			{
		    	for (int i = 0; i < currList.size(); i++) {
		    		uploadfluxTotal = Math.abs(uploadfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadflux"))).doubleValue());
		    		adownfluxTotal = Math.abs(adownfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("adownflux"))).doubleValue());
		    	}
		
			}
		
			xmlpath = "root/historyMonthStatInfo/month";
			// Month nodes store the yyyyMM key in their day attribute, which getHistoryStatInfo
			// also uses to look them up.
			String xmlpath1 = "root/historyMonthStatInfo/month[@day="+ day + "]";
			String time = Tools.getHistoryTimeInfo(ScheduledTask.sec, fluxcomm, xmlpath1, 1);
			String[] strPropertiesName1 = IQueryFluxStatManage.statMonthFluxInfoStrPropertiesName1;
			// The year attribute is the first four characters of the month key, which
			// statYearFluxInfo selects on.
			String[] strPropertiesValue1 = {day, day.substring(0,4),String.valueOf(uploadfluxTotal),  String.valueOf(adownfluxTotal) , time};
			
			if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) {
				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName1, strPropertiesValue1);
			}else{
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName1, strPropertiesValue1);
			}
			map = new HashMap();
			map.put("uploadflux", String.valueOf(uploadfluxTotal));
			map.put("adownflux", String.valueOf(adownfluxTotal));
			map.put("time", time);
		} 		
		catch (Exception ex) 
		{
			ex.printStackTrace();
			log.info("statMonthFluxInfo() error:"+ex);
		}
		return map;
	}
	
	
	/**
	 * 统计当年的上传、下载字节，并存储在XML
	 * 
	 * @param day 日期(yyyy)
	 * @return HashMap Key:[uploadflux,adownflux,time]
	 */
	private synchronized HashMap statYearFluxInfo(String day) {
		HashMap map = null;
		try {
			if (fluxcomm == null) 
			{
				try
				{
					XMLTool.setImportExport(false);
					fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
		    	}
		    	catch(Exception ex)
		    	{
		    		log.info(ex.getMessage());
		    		ex.printStackTrace();
		    	}
			}
			// 查询当年每月的流量信息
			xmlpath = "root/historyMonthStatInfo/month[@year="+ day + "]";
			
			// day is a yyyy key here; the totals are the absolute-value sum of every month node
			// with that year attribute.
			String[] strPropertiesName = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName;
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);
			double uploadfluxTotal = 0;
			double adownfluxTotal = 0;// 计算一年的上传、下载字节总和
			if(currList != null)
			{
		    	for (int i = 0; i < currList.size(); i++) {
		    		uploadfluxTotal = Math.abs(uploadfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("uploadflux"))).doubleValue());
		    		adownfluxTotal = Math.abs(adownfluxTotal) + Math.abs(Tools.toDouble(String.valueOf(((HashMap)currList.get(i)).get("adownflux"))).doubleValue());
		    	}
		
			}
		
			xmlpath = "root/historyYearStatInfo/year";
			// Year nodes are keyed by their year attribute, matching the lookup in
			// getHistoryStatInfo.
			String xmlpath1 = "root/historyYearStatInfo/year[@year="+ day + "]";
			String time = Tools.getHistoryTimeInfo(ScheduledTask.sec, fluxcomm, xmlpath1, 4);
			String[] strPropertiesName1 = IQueryFluxStatManage.statYearFluxInfoStrPropertiesName1;
			// substring(0,4) of a four-character key is the key itself.
			String[] strPropertiesValue1 = {day.substring(0,4), String.valueOf(uploadfluxTotal),  String.valueOf(adownfluxTotal) , time};
			
			if (fluxcomm.lastNoteIsExistByXPath(xmlpath1)) {
				fluxcomm.updateNodeMultiPropertiesValue(xmlpath1, strPropertiesName1, strPropertiesValue1);
			}else{
				fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName1, strPropertiesValue1);
			}
			map = new HashMap();
			map.put("uploadflux", String.valueOf(uploadfluxTotal));
			map.put("adownflux", String.valueOf(adownfluxTotal));
			map.put("time", time);
		} 		
		catch (Exception ex) 
		{
			ex.printStackTrace();
			log.info("statYearFluxInfo() error:"+ex);
		}
		return map;
	}
	

	/**
	 * 清空设备流量信息
	 * @return true:successful false:fail
	 */
	public static boolean clearBankInfo() 
	{
		// Asks the connected device to clear its traffic counters. It returns true without
		// contacting the device when no devices are listed, and false on any exception, including
		// one from the device lookup.
		boolean returnfalg1 = true;
		try 
		{
			// The command is chosen by product network type: WCDMA and TD_SCDMA (case-insensitive)
			// use flowInfoClear, and every other type uses flowInfoClearByCDMA.
			AbstractNetCommService comm = NetCommService.getInstance();
			
			// An empty parameter map is passed to the clear call in all three cases.
			HashMap m = new HashMap();
			HashMap map = null;
			map =  DeviceService.getInstance().getAllDevices();
			    
			DeviceService dev = DeviceService.getInstance();
		    // The result of this checkNull call is discarded; the comparisons below call
		    // getProductNetType again.
		    Tools.checkNull(dev.getProductNetType());
			if (!map.isEmpty()) 
			{
		        if ("WCDMA".equalsIgnoreCase(dev.getProductNetType()))
		        {
		    	    returnfalg1 = comm.flowInfoClear(m);            	
		        }
		        else if ("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType())) 
		        {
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
	 * 清空本地XML整个节点
	 * @return true:successful false:fail
	 */
	public boolean clearHistoryStatInfo() 
	{
		// Local clear: sets the static flags and snapshots that setLinkDate1 reads, empties the
		// XML files, and resets ScheduledTask's step and day-change state. It returns the result
		// of the last file clear.
		boolean returnfalg3 = false;
		try {
				// The flag is set before the files are emptied and is not reset in this method, so
				// setLinkDate1 keeps taking the cleared branch until other code clears it.
				clearLocalFalg = true;
				// 是否清空中标识
				clearStartFlag="1";
				// 记录清空时的流量
				clearBandCurrUploadflux = ScheduledTask.currentlyuploadfluxnew;
				// The snapshot is taken before the files are emptied, so setLinkDate1 measures new
				// traffic from this exact point.
				clearBandCurrAdownflux = ScheduledTask.currentlydownfluxnew;
				// 清空本地XML整个节点
				returnfalg3 = clearHistoryXMLStatInfo();
				// 增加冗余
				returnfalg3 = clearHistoryXMLStatInfo();
				//刷新节点数据
				ScheduledTask.refreshTree();
				//置零步骤标识
				ScheduledTask.n =0;
				//不跨天
				ScheduledTask.nextDayFlag = false;
				//是否清空中标识 0 没清 1正在清空 2清空完成
				clearStartFlag = "2";
				// The logged result is that of the second clearHistoryXMLStatInfo call, which
				// overwrote the first.
				log.info("clearHistoryStatInfo() result:["+returnfalg3+"]");
				Tools.logToControl("err", "==============clearHistoryStatInfo() result:["+returnfalg3+"]");
			} catch (Exception ex) {
				returnfalg3 = false;
				log.info("clearHistoryStatInfo() error:"+ex);
				ex.printStackTrace();
			}
		return returnfalg3;
	}


	/**
	 * 获取历史流量信息并返回到一个HashMap中
	 * 
	 * @param day 日期(yyyyMMdd)，查询当日及所在周、月、年的流量
	 * @return HashMap Key:day_/week_/month_/year_ 加 uploadflux、adownflux、time
	 */
	public synchronized HashMap getHistoryStatInfo(String day) throws Exception {
		// Only a null or non-8-character day raises an exception to the caller. Errors raised
		// further down are caught by the outer catch, so the method returns a partly filled map
		// instead.
		if (day == null || day.length() != 8) {
			throw new Exception("date format is error");
		}
		
		// Derives the yyyy and yyyyMM keys used for the year and month lookups; the week key comes
		// from Tools.getWeek.
		String year  = day.substring(0,4);
		String durMonth  = day.substring(0,6);
		String uploadfluxTotal = null;
		String adownfluxTotal = null;
		String time = "";
		HashMap map = null;

		map = new HashMap();
		try {
			// The file copy runs before the statistics file is reloaded below, so the reload reads
			// whatever is on disk after it.
			ScheduledTask.getScheduledTask().CopyFile();
			// The statistics file is reloaded so the read reflects the file on disk; this replaces
			// the shared handle.
			try
			{
    		XMLTool.setImportExport(false);
    		fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
    		
    	}
    	catch(Exception ex)
    	{
    		log.info(ex.getMessage());
    		ex.printStackTrace();
    	}
			// The same property-name list is used for the day, week, month and year queries; each
			// stores keys like uploadflux, adownflux and time.
			String[] strPropertiesName = IQueryFluxStatManage.getHistoryStatInfoStrPropertiesName;
			xmlpath = "root/historyTodayStatInfo/date[@day="+day+"]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);					
			try
			{
				// Only the first matching node is read. The update-or-create writes in the stat*
				// methods keep one node per key.
				if (currList != null && currList.size()>0)
				{
					Object uploadfluxObject = ((HashMap)currList.get(0)).get("uploadflux");
					Object adownfluxObject = ((HashMap)currList.get(0)).get("adownflux");
					// Missing attributes default to "0", and an empty or missing time also becomes
					// "0", so the map always has all three keys for each period.
					if (uploadfluxObject == null) 
					{
					    uploadfluxObject = "0";
					}
					if (adownfluxObject == null)
					{
						adownfluxObject = "0";
					}
					
					// 历史节点
				    uploadfluxTotal = String.valueOf(uploadfluxObject);
				    adownfluxTotal = String.valueOf(adownfluxObject);
					Object strObject = ((HashMap)currList.get(0)).get("time");
					if(strObject == null) 
					{
						time = "0";
					}
			    	else
	        	    {
	            		time  = String.valueOf(strObject);
		            	if ("".equalsIgnoreCase(time))
		        		{
		        			time = "0";
		        		}		        		
			        }
					// TextUtil.strFlowFormat turns the raw byte count into display text; the raw
					// numbers are not kept in the map.
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("day_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("day_adownflux", String.valueOf(adownfluxTotal));
					map.put("day_time", time);
				}
				else
				{
					// 历史节点
					uploadfluxTotal = "0";
					// A period with no node still gets its three keys, holding formatted zeros, so
					// callers can read all twelve keys whenever the method returns normally.
					adownfluxTotal = "0";
					time = "0";
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("day_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("day_adownflux", String.valueOf(adownfluxTotal));
					map.put("day_time", String.valueOf(time));
				}
			}
			catch (Exception ex)
			{
				// This rethrow is caught by the outer catch below, which logs it and ends the
				// method, so the week, month and year keys stay absent.
				log.info("getHistoryStatInfo() date day error:"+ex);
				throw new Exception("xml info is Emplty="+day);
			}
			// Week nodes are keyed by the week's start day, so the lookup uses the start day of
			// the week containing day.
			xmlpath = "root/historyWeekStatInfo/week[@day="+Tools.getWeek(fluxcomm, "root/historyWeekStatInfo/week", day).get(0)+"]";
			// The week key is the start day of the week that contains day, matching how
			// statWeekFluxInfo writes week nodes.
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);
					
			try
			{
				if ( currList != null && currList.size()>0 )
				{
					Object uploadfluxObject = ((HashMap)currList.get(0)).get("uploadflux");
					Object adownfluxObject = ((HashMap)currList.get(0)).get("adownflux");
					if (uploadfluxObject == null) 
					{
					    uploadfluxObject = "0";
					}
					if (adownfluxObject == null)
					{
						adownfluxObject = "0";
					}				
					uploadfluxTotal = String.valueOf(uploadfluxObject);
					adownfluxTotal = String.valueOf(adownfluxObject);
					
					Object strObject = ((HashMap)currList.get(0)).get("time");
					if (strObject == null) 
					{
					    time = "0";
					}
			    	else
	        	    {
	            		time  = String.valueOf(strObject);
		            	if ("".equalsIgnoreCase(time))
		        		{
		        			time = "0";
		        		}			        		
			        }
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("week_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("week_adownflux", String.valueOf(adownfluxTotal));
					map.put("week_time", time);
				}
				else
				{
					uploadfluxTotal = "0";
					adownfluxTotal = "0";
					time = "0";
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("week_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("week_adownflux", String.valueOf(adownfluxTotal));
					map.put("week_time", time);				
				}
			}
			catch (Exception ex)
			{
				log.info("getHistoryStatInfo() week error:"+ex);
				throw new Exception("xml info is Emplty="+durMonth);
			}
			
			// Month nodes are looked up by the yyyyMM value stored in their day attribute.
			xmlpath = "root/historyMonthStatInfo/month[@day="+ durMonth + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);
			try
			{
				if ( currList != null && currList.size()>0)
				{
					Object uploadfluxObject = ((HashMap)currList.get(0)).get("uploadflux");
					Object adownfluxObject = ((HashMap)currList.get(0)).get("adownflux");
					if (uploadfluxObject == null) 
					{
					    uploadfluxObject = "0";
					}
					if (adownfluxObject == null)
					{
						adownfluxObject = "0";
					}					
					uploadfluxTotal = String.valueOf(uploadfluxObject);
					adownfluxTotal = String.valueOf(adownfluxObject);
				    
					Object strObject = ((HashMap)currList.get(0)).get("time");
					if (strObject == null) 
					{
					    time = "0";
					}
			    	else
	        	    {
	            		time  = String.valueOf(strObject);
		            	if ("".equalsIgnoreCase(time))
		        		{
		        			time = "0";
		        		}		        		
			        }
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("month_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("month_adownflux", String.valueOf(adownfluxTotal));
					map.put("month_time", time);
				}
				else
				{
					uploadfluxTotal = "0";
					adownfluxTotal = "0";					
					time = "0";
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("month_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("month_adownflux", String.valueOf(adownfluxTotal));
					map.put("month_time", time);
				}
			}
			catch ( Exception ex )
			{
				log.info("getHistoryStatInfo() month error:"+ex);
				throw new Exception("xml info is Emplty="+durMonth);
			}
			
		    // Year nodes are looked up by their year attribute.
		    xmlpath = "root/historyYearStatInfo/year[@year="+ year + "]";
			currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);
			try
			{
				if (  currList != null && currList.size()>0 )
				{
					Object uploadfluxObject = ((HashMap)currList.get(0)).get("uploadflux");
					Object adownfluxObject = ((HashMap)currList.get(0)).get("adownflux");
					if (uploadfluxObject == null) 
					{
					    uploadfluxObject = "0";
					}
					if (adownfluxObject == null)
					{
						adownfluxObject = "0";
					}
					uploadfluxTotal = String.valueOf(uploadfluxObject);
					adownfluxTotal = String.valueOf(adownfluxObject);

					Object strObject = ((HashMap)currList.get(0)).get("time");
					if (strObject == null) 
					{
					    time = "0";
					}
			    	else
	        	    {
	            		time  = String.valueOf(strObject);
		            	if ("".equalsIgnoreCase(time))
		        		{
		        			time = "0";
		        		}		        		
			        }
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("year_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("year_adownflux", String.valueOf(adownfluxTotal));
					map.put("year_time", time);
				}
				else
				{
					uploadfluxTotal = "0";
					adownfluxTotal = "0";
					time = "0";
					uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
					adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
					map.put("year_uploadflux", String.valueOf(uploadfluxTotal));
					map.put("year_adownflux", String.valueOf(adownfluxTotal));
					map.put("year_time", time);
				}
			}
			catch ( Exception ex )
			{
				log.info("getHistoryStatInfo() year error:"+ex);
				throw new Exception("xml info is Emplty="+year);
			}		
		} 
		catch (Exception ex) 
		{
			// Swallowing here means a failure in any later period leaves only the earlier periods'
			// keys in the returned map.
			ex.printStackTrace();
			log.info("getHistoryStatInfo() error:"+ex);
		}
		return map;
	}
	
	/**
	 * 获取指定日期的历史流量信息并返回到一个HashMap中
	 * 
	 * @param day 日期(yyyyMMdd)
	 * @param type 类型，只处理0：按天
	 * @param fluxcomm 流量XML，为null时重新读取
	 * @return HashMap Key:day_uploadflux，day_adownflux，day_total，time
	 */
	@SuppressWarnings("unused")
	public synchronized HashMap getHistoryStatInfoByDay(String day, int type, XMLTool fluxcomm) throws Exception {
		// The fluxcomm parameter hides the static field. A null argument loads a fresh handle into
		// the parameter only, so the shared handle is left as it was.
		if (day == null || day.length() != 8) {
			throw new Exception("date format is error");
		}
		
		String year  = day.substring(0,4);
		String durMonth  = day.substring(0,6);
		String uploadfluxTotal = null;
		String adownfluxTotal = null;
		String time = "";
		HashMap map = null;

		map = new HashMap();
		try {
			// Only type 0 (by day) is handled; any other type returns an empty map.
			switch (type) {
			case 0:
				String[] strPropertiesName = IQueryFluxStatManage.getHistoryStatInfoStrPropertiesName;
				xmlpath = "root/historyTodayStatInfo/date[@day="+day+"]";
				// Callers reading many days can pass one loaded handle to avoid reloading the file
				// on every call.
				if (fluxcomm == null) 
				{
					try
					{
			    		XMLTool.setImportExport(false);
			    		fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
			    	}
			    	catch(Exception ex)
			    	{
			    		log.info(ex.getMessage());
			    		ex.printStackTrace();
			    	}
				}
				// Reads the day node written by statTodayFluxInfo for this yyyyMMdd key.
				currList = fluxcomm.quertyNodePropertiesValueByPath(xmlpath, strPropertiesName);					
				try
				{
					if (currList != null && currList.size()>0)
					{
						Object uploadfluxObject = ((HashMap)currList.get(0)).get("uploadflux");
						Object adownfluxObject = ((HashMap)currList.get(0)).get("adownflux");
						if (uploadfluxObject == null) 
						{
						    uploadfluxObject = "0";
						}
						if (adownfluxObject == null)
						{
							adownfluxObject = "0";
						}
						
						// 历史节点
					    uploadfluxTotal = String.valueOf(uploadfluxObject);
					    adownfluxTotal = String.valueOf(adownfluxObject);
						Object strObject = ((HashMap)currList.get(0)).get("time");
						if(strObject == null) 
						{
							time = "0";
						}
				    	else
		        	    {
		            		time  = String.valueOf(strObject);
			            	if ("".equalsIgnoreCase(time))
			        		{
			        			time = "0";
			        		}		        		
				        }
						// Raw values are parsed before formatting; a non-numeric value throws here
						// and reaches the caller as an Exception, unlike in getHistoryStatInfo.
						double upload =Double.valueOf(uploadfluxTotal);
						double down =Double.valueOf(adownfluxTotal);
						// day_total is the raw sum, unformatted: upload "1024" and download "2048"
						// give "3072.0".
						double day_total=upload+down;
						uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
						adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
						map.put("day_uploadflux", String.valueOf(uploadfluxTotal));
						map.put("day_adownflux", String.valueOf(adownfluxTotal));
						// Unlike the two flow keys, day_total stays a raw double string.
						map.put("day_total", String.valueOf(day_total));
						map.put("time", String.valueOf(time));//流量时间防null
					}
					else
					{
						// 历史节点
						uploadfluxTotal = "0";
						adownfluxTotal = "0";
						uploadfluxTotal = TextUtil.strFlowFormat(uploadfluxTotal);
						adownfluxTotal = TextUtil.strFlowFormat(adownfluxTotal);
						map.put("day_uploadflux", String.valueOf(uploadfluxTotal));
						map.put("day_adownflux", String.valueOf(adownfluxTotal));
						// With no node for the day, day_total is "0.0" and time is "0".
						map.put("day_total", String.valueOf(0.00));
						map.put("time", "0");
					}
				}
				catch (Exception ex)
				{
					// Both failure paths here rethrow, so a caller sees an Exception carrying the
					// requested day rather than a partial map.
					log.error("getHistoryStatInfo() date inner error:"+ex);
					throw new Exception("xml info is Emplty="+day);
				}
			}
			
		} 
		catch (Exception ex) 
		{
			log.error("getHistoryStatInfo() date outter error:"+ex);
			throw new Exception("xml info is Emplty="+day);
		}
		return map;
	}
	
	/**
	 * 清空本地历史流量XML及其备份
	 * 
	 * @return true:操作成功 false:操作失败
	 */
	private boolean clearHistoryXMLStatInfo() throws Exception {
		// Empties every record section in the main file and in its backup, then clears the text
		// history. It returns true only if all four tracked deletions on the main file succeeded;
		// backup failures do not affect the result.
		boolean returndate = false;
		boolean returnmonth = false;
		boolean returnyear = false;
		boolean returnweek = false;
		boolean returncleardate = false;// 是否清空
		try {
			// The file is reloaded before deleting, so the deletion acts on the current disk
			// contents.
			try
			{
				XMLTool.setImportExport(false);
				fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
			}
			catch(Exception ex)
			{
				log.info(ex.getMessage());
				ex.printStackTrace();
			}
			// ----清空currLinkInfo----
			xmlpath = "root/currLinkInfo";
			// currLinkInfo is emptied too, which is why setLinkDate1 has to create a fresh link
			// node after a clear.
			returndate = fluxcomm.deleteNodeChilds(xmlpath);
			// ----清空历史流量日----
			xmlpath = "root/historyTodayStatInfo";
			// The day-section result is stored in returnmonth and then overwritten by the
			// month-section result on the next deletion, so it does not reach the return value.
			returnmonth = fluxcomm.deleteNodeChilds(xmlpath);
			// ----清空历史流量月份----
			xmlpath = "root/historyMonthStatInfo";
			returnmonth = fluxcomm.deleteNodeChilds(xmlpath);
			// ----清空历史流量年份---
			xmlpath = "root/historyYearStatInfo";
			returnyear = fluxcomm.deleteNodeChilds(xmlpath);
			// ----清空历史流量一周---
			xmlpath = "root/historyWeekStatInfo";
			returnweek = fluxcomm.deleteNodeChilds(xmlpath);
			// BAK
			try
			{
				// The backup file is emptied as well; otherwise the next periodic copy or a
				// restore could bring back the cleared history.
				XMLTool.setImportExport(false);
				fluxcommBak = new XMLTool("config/fluxData/fluxStatBAK.xml");
			}
			catch(Exception ex)
			{
				log.info(ex.getMessage());
				ex.printStackTrace();
			}
			// Errors on the backup are printed and ignored, so they never turn the clear into a
			// failure.
			try{
		    	if (fluxcommBak != null) 
				{
		    		// ----清空currLinkInfo----
					xmlpath = "root/currLinkInfo";
					fluxcommBak.deleteNodeChilds(xmlpath);
					// ----清空历史流量日----
					xmlpath = "root/historyTodayStatInfo";
					fluxcommBak.deleteNodeChilds(xmlpath);
					// ----清空历史流量月份----
					xmlpath = "root/historyMonthStatInfo";
					fluxcommBak.deleteNodeChilds(xmlpath);
					// ----清空历史流量年份---
					xmlpath = "root/historyYearStatInfo";
					fluxcommBak.deleteNodeChilds(xmlpath);
					// ----清空历史流量一周---
					xmlpath = "root/historyWeekStatInfo";
					fluxcommBak.deleteNodeChilds(xmlpath);
				}
		       } catch (Exception ee) {
			ee.printStackTrace();
		           }
		           // Clears the text history that getBeforeClearDate reads the last clear date
		           // from.
		           TextWriteTools.clearHistoryTxtStatInfo();
			returncleardate = (returndate && returnmonth && returnyear && returnweek);
			Tools.logToControl("err","====clearHistoryXMLStatInfo()===returndate="+returndate+"   returnweek="+returnweek+"   returnmonth="+returnmonth+"   returnyear="+returnyear+"   returncleardate="+returncleardate);
			log.info("====clearHistoryXMLStatInfo()===returndate="+returndate+"   returnweek="+returnweek+"   returnmonth="+returnmonth+"   returnyear="+returnyear+"   returncleardate="+returncleardate);
		} catch (Exception ex) {
			returncleardate = false;
			log.info("clearHistoryXMLStatInfo() error:"+ex);
			// Unlike the backup errors, an exception on the main file is rethrown;
			// clearHistoryStatInfo catches it and reports false.
			throw ex;
		}
		return returncleardate;
	}

	
	
	/**
	 * Standalone routine that appends 1000 link nodes for the current date to the main statistics
	 * file, using the loop index as both traffic values.
	 */
	public static void main(String[] args) {
		try
		{
			XMLTool.setImportExport(false);
			
			fluxcomm = new XMLTool("config/fluxData/fluxStat.xml");
					
			// Each pass appends a new node with createNodeMultiPropertiesValue and updates
			// nothing, so the file grows by one link node per iteration.
			for(int i=0;i<1000;i++){

				String day =   DateFormatUtil.getCurrentDateByFormat(PublicConfig.dateFormat);
				String[] strPropertiesName = IQueryFluxStatManage.setLinkDateStrPropertiesName;
				String xmlpath = "root/currLinkInfo/link";
				// This date uses PublicConfig.dateFormat rather than the yyyyMMdd format that
				// setLinkDate1 uses for its day key.
				String[] strPropertiesValue1 = {day,"2222222222",String.valueOf(i), String.valueOf(i) };
			    fluxcomm.createNodeMultiPropertiesValue(xmlpath, strPropertiesName, strPropertiesValue1);
			}

		} catch(Exception ex) {
			ex.printStackTrace();
		}

	}

}
