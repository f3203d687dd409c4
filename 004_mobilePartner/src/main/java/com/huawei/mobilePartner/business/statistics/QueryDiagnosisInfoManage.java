/*
 * Reads network-card diagnosis data through NetCommService and publishes it to the shared
 * AppFrame.diagnosisInfoManageMap and the static labels of DiagnosisPanel. The two instance query
 * methods choose a WCDMA or a non-WCDMA request from the product net type captured when the
 * singleton was built. The static refresh methods first check that MutiDeviceService.curServer is
 * set and test PublicConfig.PinStatus, then query, write the map and copy named keys from it into
 * labels. Because the labels are read back from the shared map, each refresh writes the map before
 * it sets labels. Most methods catch exceptions and print them instead of throwing.
 */
package com.huawei.mobilePartner.business.statistics;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.telephoneBook.telfactory.TelFactory;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;

import java.util.HashMap;

public class QueryDiagnosisInfoManage {
	
	/**
	 * Only the two instance query methods use this logger; the static refreshes print stack traces
	 * instead.
	 */
	LogConfig log = Log.getLog(QueryDiagnosisInfoManage.class);
	/**
	 * Holds the language bean; it is reassigned on every call of
	 * refreshDoctorByPinPUkSimInfoByCancel.
	 */
	static LanguageBean lb = null;
	private static QueryDiagnosisInfoManage queryDiagnosisInfoManage = null;
	
	/**
	 * Creates the shared instance on the first call and returns that same object on every later
	 * call.
	 */
	public static QueryDiagnosisInfoManage getInstance() {
		if(queryDiagnosisInfoManage == null) {
			queryDiagnosisInfoManage = new QueryDiagnosisInfoManage();
		}
		return queryDiagnosisInfoManage;
	}

	public QueryDiagnosisInfoManage() {}
	/**
	 * These initializers run once per instance, so devstr keeps the net type seen at construction,
	 * and the singleton never picks up a later change.
	 */
	DeviceService dev = DeviceService.getInstance();
	String devstr = Tools.checkNull(dev.getProductNetType());
	

    /**
     * If the query throws, the empty map created below is returned instead.
     */
    public static HashMap getNoDevicesInfo(){
        HashMap map = new HashMap();
        try {
            NetCommService comm = NetCommService.getInstance();
//没有接入网卡时，要发送到服务器端的数据
            map = comm.queryNoDevicesNetDiagnosisInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
             return map;
    }
	
	
/**
 * getInfo
 * 查询诊断信息
 */
	public HashMap getInfo(HashMap map){
	    // Starts as an empty map, so an exception during the query yields an empty result rather
	    // than null.
	    HashMap optmap =new HashMap();
		try {
	        // Any devstr other than WCDMA (case ignored), including an empty one, takes the CDMA
	        // query.
	        NetCommService comm = NetCommService.getInstance();
	    	//按网络制式（WCDMA/CDMA）选择查询方式
	        if ("WCDMA".equalsIgnoreCase(devstr))
	        {
	        	optmap = comm.queryNetDiagnosisInfo(map);

	        }else
	    	{
	        	optmap = comm.queryNetDiagnosisInfoByCDMA(map);
	    	}
	        
		} catch (Exception e) {
            e.printStackTrace();
            log.error("getInfo() error:"+e);
        }
		return optmap;
	}
	
	/**
	 * 有设备、无SIM卡时的诊断信息
	 */
	public HashMap getDoctorDeviceNotSimInfo(HashMap map){
	    // Same shape as getInfo, but it calls the device-present, no-SIM queries; an exception
	    // again returns the empty map.
	    HashMap optmap =new HashMap();
		try {
	        NetCommService comm = NetCommService.getInstance();
	    	//按网络制式（WCDMA/CDMA）选择查询方式
	        if ("WCDMA".equalsIgnoreCase(devstr))
	        {
	        	optmap = comm.queryDoctorDeviceNoSim(map);
	        }else
	    	{
	        	optmap = comm.queryDoctorDeviceNoSimByCDMA(map);
	    	}
		} catch (Exception e) {
            e.printStackTrace();
            log.error("getInfo() error:"+e);
        }
		return optmap;
	}
 
    /**
     * 不通过AT命令，按本地值刷新
     * refreshDoctorByAddDeleteTelHomeNotAT
     */
    public static void refreshDoctorByAddDeleteTelHomeNotAT(){

        try {
        
               // Builds "used/max" from local config without asking the device, e.g.
               // userAccessSize 3 and accessMaxSize 250 give "3/250"; the label gets three leading
               // spaces like the other labels.
               AppFrame.diagnosisInfoManageMap.put("simManCount", PublicConfig.userAccessSize+"/"+PublicConfig.accessMaxSize);
///更新UI上"可接入数量"
                 DiagnosisPanel.jlabel2.setText("   "+PublicConfig.userAccessSize+"/"+PublicConfig.accessMaxSize);
               DiagnosisPanel.jlabel2.updateUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	/**
	 * 刷新诊断信息
	 * 刷新Home界面内容添加和刪除號碼后 refreshDoctorByAddDeleteTelHome
	 */

	public static void refreshDoctorByAddDeleteTelHome(){

		try {
			// Leaves map and label unchanged unless a device server is current and PinStatus
			// contains pinStateFlag.
			if(MutiDeviceService.curServer == null || !TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
			{
				return;
			}

			// Only the simManCount key is read from the reply; a null reply leaves both the map
			// and the label as they were.
			HashMap map = NetCommService.getInstance().refreshDoctorByAddDeleteTelHome(new HashMap());
			if(null != map){
				String simManCount=Tools.checkNull(map.get("simManCount"));
				AppFrame.diagnosisInfoManageMap.put("simManCount", simManCount);
				Tools.logToControl("err","---------------------refreshDoctorByAddDeleteTelHome----------------simManCount--"+simManCount);
///更新UI上"可接入数量"
				DiagnosisPanel.jlabel2.setText("   "+simManCount);
				DiagnosisPanel.jlabel2.updateUI();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 刷新诊断信息
	 * 刷新Home界面内容添加和刪除內容时 refreshDoctorByAddDeleteSimInfo
	 */

	public static void refreshDoctorByAddDeleteSimInfo(){

		try {
			if(MutiDeviceService.curServer == null || !TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
			{
				return;
			}

			// Mirrors refreshDoctorByAddDeleteTelHome but reads simInfoCount and updates jlabel1.
			HashMap map = NetCommService.getInstance().refreshDoctorByAddDeleteSimInfo(new HashMap());
			if(null != map){
				String simInfoCount=Tools.checkNull(map.get("simInfoCount"));
				AppFrame.diagnosisInfoManageMap.put("simInfoCount", simInfoCount);
				DiagnosisPanel.jlabel1.setText("   "+simInfoCount);
				DiagnosisPanel.jlabel1.updateUI();
				
				Tools.logToControl("err","---------------------refreshDoctorByAddDeleteSimInfo-----------------simInfoCount="+simInfoCount);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 刷新诊断信息
	 * 刷新Home界面内容 refreshDoctorByPinPUkSimInfo
	 */ 

	public static void refreshDoctorByPinPUkSimInfo(){
		try {
			// Unlike the add/delete refreshes, no PIN state is checked here; a current server is
			// the only condition.
			if(MutiDeviceService.curServer != null)
			{				
			  // These defaults are only used if the reply is null, and in that case nothing is
			  // written.
			  String simInfoCount ="";
			  String SN ="";
			  String IMSI ="";
			  String simManCount ="";
			  String msisdn="";
				
				
				HashMap map = NetCommService.getInstance().refreshDoctorByPinPUkSimInfo(new HashMap());
				if(null != map){
		    	  	 simInfoCount =Tools.checkNull(map.get("simInfoCount"));
		    		 SN =Tools.checkNull(map.get("SN"));
		    		 IMSI =Tools.checkNull(map.get("IMSI"));
                     simManCount =Tools.checkNull(map.get("simManCount"));
                     msisdn = Tools.checkNull(map.get("msisdn"));
                     
		    		 AppFrame.diagnosisInfoManageMap.put("simInfoCount", simInfoCount);
	                 AppFrame.diagnosisInfoManageMap.put("SN", SN);
	                 AppFrame.diagnosisInfoManageMap.put("IMSI", IMSI);
	                 AppFrame.diagnosisInfoManageMap.put("simManCount", simManCount);
	                 AppFrame.diagnosisInfoManageMap.put("msisdn", msisdn);
	                 
					 DiagnosisPanel.jlabel1.setText("   "+simInfoCount);
					 DiagnosisPanel.jlabel1.updateUI();
					 
					 // The labels read back the values just stored in the map, so label and map
					 // show the same text.
					 DiagnosisPanel.jlabel8.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN")));
					 DiagnosisPanel.jlabel8.updateUI();
					 
					 DiagnosisPanel.jlabel4.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI")));
					 DiagnosisPanel.jlabel4.updateUI();
					 
					 DiagnosisPanel.jlabel2.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount")));
					 DiagnosisPanel.jlabel2.updateUI();
					 
					 // The map stores msisdn whatever the setting; jlabel9 changes only when
					 // showMSISDN is "1".
					 if (PublicConfig.showMSISDN.equals("1")) {
                         DiagnosisPanel.jlabel9.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn")));
                         DiagnosisPanel.jlabel9.updateUI();
                     }
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * refreshDoctorByPinPUkSimInfoByCancel
	 * 点PIN码后，点取消按钮 要将网卡信息置为未知
	 */
	public static void refreshDoctorByPinPUkSimInfoByCancel(){
		try {

		  // The localized "unknown" text fills every cleared key and label below.
		  lb = CustomizeInit.getLanguageBean();
		  String receiveContext = lb.getUnknown();
		  // Nothing changes unless PinStatus contains pinStateFlag3.
		  if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) {
		    AppFrame.diagnosisInfoManageMap.put("simInfoCount", receiveContext);
		    AppFrame.diagnosisInfoManageMap.put("SN", receiveContext);
		    AppFrame.diagnosisInfoManageMap.put("IMSI", receiveContext);
		    AppFrame.diagnosisInfoManageMap.put("simManCount", receiveContext);
		    AppFrame.diagnosisInfoManageMap.put("msisdn", receiveContext);
		    
				Tools.logToControl("err","---------------------refreshDoctorByPinPUkSimInfoByCancel-----------------PublicConfig.PinStatus="+PublicConfig.PinStatus);
			 DiagnosisPanel.jlabel3.setText(receiveContext);
			 DiagnosisPanel.jlabel5.setText(receiveContext);
			 DiagnosisPanel.jlabel6.setText(receiveContext);
			 DiagnosisPanel.jlabel7.setText(receiveContext);
			 if (PublicConfig.showMSISDN.equals("1")) {
	              DiagnosisPanel.jlabel9.setText(receiveContext);
             }
		  }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
/**
 * refreshDiagnosisInfo
 * 刷新诊断信息
 */
	
	public static void refreshDiagnosisInfo(){
	    HashMap m = null;
		try {
			// Choice of query: PIN state ok with simLockState "1" uses the no-SIM query, and any
			// other simLockState uses getInfo; if the PIN state is not ok and PinStatus is not
			// exactly "3", the no-SIM query runs; for "3" no query runs, but the labels are still
			// redrawn from the existing map.
			if(MutiDeviceService.curServer != null)
			{
				//对没有安装网卡的情况的做处理
			    if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
			    	 Tools.logToControl("err","----refreshDiagnosisInfo=PublicConfig.simLockState="+PublicConfig.simLockState);
			        if("0".equals(PublicConfig.simLockState)){//simlock不要求解锁的情形
			            m = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
			            if(m!=null){
			                // The whole map reference is replaced, not merged, so keys missing
			                // from the new result vanish; since getInfo returns an empty map on
			                // failure, a failed query empties the shown values.
			                AppFrame.diagnosisInfoManageMap=m;
			            }
			          //诊断信息列表 
					    Tools.logToControl("err","----refreshDiagnosisInfo====device  and  simcard  ok  simLock  not request unlock ：AppFrame.diagnosisInfoManageMap="+AppFrame.diagnosisInfoManageMap);
			        }else if("1".equals(PublicConfig.simLockState)){//需要解锁的情形
			            m =QueryDiagnosisInfoManage.getInstance().getDoctorDeviceNotSimInfo(new HashMap());
			            if(m!=null){
			                AppFrame.diagnosisInfoManageMap=m;
			            }
			            //诊断信息列表 
					    Tools.logToControl("err","----refreshDiagnosisInfo===device  and  simcard  ok   simLock   request unlock ：AppFrame.diagnosisInfoManageMap="+AppFrame.diagnosisInfoManageMap);
			        }else{//其他simlock状态
			            m = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
			            if(m!=null){
			                AppFrame.diagnosisInfoManageMap=m;
			            }
			        }
			    } else if (!"3".equals(PublicConfig.PinStatus)) {
			        // Covers a device with no usable SIM, and the result replaces the map in the
			        // same way.
			        m =QueryDiagnosisInfoManage.getInstance().getDoctorDeviceNotSimInfo(new HashMap());

			        if(m!=null){
		                AppFrame.diagnosisInfoManageMap=m;
		            }
		            //诊断信息列表 
				    Tools.logToControl("err","----refreshDiagnosisInfo====have device and without simCard ：AppFrame.diagnosisInfoManageMap="+AppFrame.diagnosisInfoManageMap);
			    }	
			    
			    //show
			    if(AppFrame.diagnosisInfoManageMap!=null){
			    	 // Each label shows one map key after three spaces; an absent key is passed
			    	 // through Tools.checkNull before display.
			    	 DiagnosisPanel.jlabel1.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simInfoCount")));
					 DiagnosisPanel.jlabel1.updateUI();
					 
					DiagnosisPanel.jlabel2.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount")));
					 DiagnosisPanel.jlabel2.updateUI();
					 
					DiagnosisPanel.jlabel3.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMEI")));
					 DiagnosisPanel.jlabel3.updateUI();
					 
					DiagnosisPanel.jlabel4.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI")));
					 DiagnosisPanel.jlabel4.updateUI();
					 
					 // firVer is passed through TextUtil.replaceStr with "OK" before it is shown.
					 String firVer = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));
					 if(firVer!=null){
					 	firVer = TextUtil.replaceStr(firVer, "OK", "");
					 }
					DiagnosisPanel.jlabel5.setText("   "+firVer);
					DiagnosisPanel.jlabel5.updateUI();
					
					DiagnosisPanel.jlabel6.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("hardwareVer")));
					DiagnosisPanel.jlabel6.updateUI();
					
					DiagnosisPanel.jlabel7.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("DEVTYPE")));
					DiagnosisPanel.jlabel7.updateUI();
					
					DiagnosisPanel.jlabel8.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN")));
					DiagnosisPanel.jlabel8.updateUI();
					
					 // jlabel9 is only touched when showMSISDN is "1", matching the other
					 // refreshes.
					 if (PublicConfig.showMSISDN.equals("1")) {
                          DiagnosisPanel.jlabel9.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn")));
                          DiagnosisPanel.jlabel9.updateUI();
                     }
			    }
			    
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 根据PIN状态检查并刷新诊断相关值
	 * checkDoctureValueRefresh 
	 */
	public static void checkDoctureValueRefresh() {
	    // The server check sits outside the try, so this method does nothing without a current
	    // server.
	    if(MutiDeviceService.curServer != null)
	    {
	        try {
	            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
	            	// When the maximum access size is unknown ("0" or empty), all phone entries
	            	// are queried again before the SIM and device check runs.
	            	if("0".equalsIgnoreCase(PublicConfig.accessMaxSize) ||  Tools.isEmpty(PublicConfig.accessMaxSize) ){
	            		TelFactory.getTelFactory().getISimInterImpl().queryAllTel(1, 0);
	            	}
	                NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
	            } else if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) {
	                NetCommService.getInstance().refreshDeviceinfo();
	            }
	            
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	}
	
	/**
	 * 刷新PIN码相关的诊断信息
	 * repeatgetDoctureValue
	 */
	public static void repeatgetDoctureValue() {
	    // The NetCommService reply is discarded here, so unlike refreshDoctorByPinPUkSimInfo this
	    // neither writes the map nor updates labels.
	    try {
	        if(MutiDeviceService.curServer != null)
	        {
	            //只有当前网卡输入PIN码状态下才可以刷新诊断信息
	            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
	                
	                //由输入PIN码后，uim卡信息和设备相信息应该刷新界面的
	        		NetCommService.getInstance().refreshDoctorByPinPUkSimInfo(new HashMap());
	        	}
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	/**
	 * 刷新后台業務信息
	 * repeatGetDoctureValue
	 */
	public static void repeatGetDoctureValue() {
	    // Same branching as checkDoctureValueRefresh without the phone-entry query when
	    // accessMaxSize is unknown.
	    try {
	        if(MutiDeviceService.curServer != null)
	        {
	            
	            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
	                NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
	            } else if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag3)) {
	                NetCommService.getInstance().refreshDeviceinfo();
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	/**
	 * 刷新后台AccessMaxSize
	 * checkAccessMaxSize
	 */
	public static void checkAccessMaxSize(){
		try {
	        if(MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
	        {//当前网卡输入PIN码状态下才可以刷新诊断信息
	        	// The request is sent only while the maximum is empty or "0", so once a nonzero
	        	// value is known, later calls skip it.
	        	if(Tools.isEmpty(PublicConfig.accessMaxSize) ||  "0".equalsIgnoreCase(PublicConfig.accessMaxSize)){
	        		NetCommService.getInstance().checkRefreshAccessMaxSize();
	        	}
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}

	/**
	 * 刷新后台checkSimTelLength
	 * checkSimTelLength
	 */
	public static void checkSimTelLength(){
		try {
	        if(MutiDeviceService.curServer != null && TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag))
	        {//当前网卡输入PIN码状态下才可以刷新诊断信息
	        	// No value check guards this call, so it runs on every invocation while a server
	        	// is current and the PIN state is ok.
	        	NetCommService.getInstance().checkSimTelLength(); 	
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		
	}
	
	
}
