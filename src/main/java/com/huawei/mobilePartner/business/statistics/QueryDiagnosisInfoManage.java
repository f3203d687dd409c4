/*
 * Fetches device and SIM diagnosis data through NetCommService and shows it in the shared
 * AppFrame.diagnosisInfoManageMap and the static labels of DiagnosisPanel. The instance query
 * methods choose a request variant from the device's product net type: WCDMA and TD_SCDMA share
 * one variant, and every other type uses the CDMA one. Most static refresh methods do nothing
 * unless MutiDeviceService.curServer is set, and they pick their work by whether
 * PublicConfig.PinStatus contains pinStateFlag or pinStateFlag3. refreshDiagnosisInfo first
 * replaces the shared map using the current simLockState, then renders that map. All methods other
 * than getInstance catch Exception and print the stack trace instead of passing it on.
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
import com.huawei.mobilePartner.data.comm.service.DiagnosisService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;

import java.util.HashMap;

public class QueryDiagnosisInfoManage {
	
    /**
     * Instance field, so only the instance methods getInfo and getDoctorDeviceNotSimInfo can use
     * it; the static methods report errors only through printStackTrace.
     */
    LogConfig log   = Log.getLog(QueryDiagnosisInfoManage.class);
    
    /**
     * Reloaded from CustomizeInit on every call that needs the localized "unknown" text, so a
     * language change is picked up on the next refresh.
     */
    static LanguageBean lb = null;
	
	/**
	 * Created on the first getInstance call and reused after that, so dev below is resolved only
	 * once for the life of the program.
	 */
	private static QueryDiagnosisInfoManage queryDiagnosisInfoManage=null;
	
	DeviceService dev = DeviceService.getInstance();
	
	// 设备网络类型
	String devstr = Tools.checkNull(dev.getProductNetType());
	
	/**
	 * Each refreshDiagnosisInfo branch reaches the query methods through this accessor.
	 */
	public static QueryDiagnosisInfoManage getInstance(){
		if(null==queryDiagnosisInfoManage){
			queryDiagnosisInfoManage= new QueryDiagnosisInfoManage();			
		}
		return queryDiagnosisInfoManage;
	}
	
    /**
     * Returns an empty map if the query throws, and whatever the service returns otherwise, which
     * may be null.
     */
    public static HashMap getNoDevicesInfo()
    {
    	HashMap map = new HashMap();
		try {
			NetCommService s = NetCommService.getInstance();
			map = s.queryNoDevicesNetDiagnosisInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
    }
	
	/**
	 * The net type is read again on each call rather than taken from devstr. The comparisons
	 * ignore case, so "wcdma" also takes the first branch. A null net type equals neither
	 * constant, so it falls through to the CDMA query.
	 */
	public HashMap getInfo(HashMap m)
	{
		HashMap map = new HashMap();
		try {
			NetCommService s = NetCommService.getInstance();
			if("WCDMA".equalsIgnoreCase(dev.getProductNetType()))
			{
				//首页数据内容--WCDMA
				map=s.queryNetDiagnosisInfo(m);
			}
			else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType()))
			{
				//首页数据内容--TD_SCDMA
				map=s.queryNetDiagnosisInfo(m);
				
			}
			else
			{
				//首页数据内容--CDMA
				map=s.queryNetDiagnosisInfoByCDMA(m);
			}
		} catch (Exception e) {
	    	e.printStackTrace();
	    	log.info("getInfo() error:" + e);
		}
		// The result is an empty map on failure, but may be null if the service returned null;
		// callers check for null before storing it.
		return map;
	}

	/**
	 * Device-only variant of getInfo: it queries the device without the SIM, and it chooses
	 * between WCDMA/TD_SCDMA and CDMA in the same way.
	 */
	public HashMap getDoctorDeviceNotSimInfo(HashMap m)
	{
		HashMap map = new HashMap();
		try {
			NetCommService s = NetCommService.getInstance();
			if("WCDMA".equalsIgnoreCase(dev.getProductNetType()))
			{
				//首页数据内容--WCDMA
				map=s.queryDoctorDeviceNoSim(m);
			}
			else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType()))
			{
				//首页数据内容--TD_SCDMA
				map=s.queryDoctorDeviceNoSim(m);
				
			}
			else
			{
				//首页数据内容--CDMA
				map=s.queryDoctorDeviceNoSimByCDMA(m);
			}
		} catch (Exception e) {
	    	e.printStackTrace();
	    	log.info("getInfo() error:" + e);
		}
		return map;
	}	
	
	/**
	 * 根据本地记录的电话本容量刷新首页联系人个数
	 */
	public static void refreshDoctorByAddDeleteTelHomeNotAT()
	{
		try {
			lb = CustomizeInit.getLanguageBean();
	        String receiveContext = lb.getUnknown();		
			// A capacity of "0" or empty means the phone-book size is unknown. The label then
			// shows the unknown text, and the shared map is left as it was. Otherwise the label
			// and the simManCount entry both get used/max; for example, userAccessSize 12 and
			// accessMaxSize 250 give "12/250".
			if(PublicConfig.accessMaxSize.equals("0")||Tools.isEmpty(PublicConfig.accessMaxSize))
			{
				DiagnosisPanel.jlabel2.setText("   "+receiveContext);
				DiagnosisPanel.jlabel2.updateUI();
			}						
			else
			{
				AppFrame.diagnosisInfoManageMap.put("simManCount", PublicConfig.userAccessSize+"/"+PublicConfig.accessMaxSize);			
				DiagnosisPanel.jlabel2.setText("   "+PublicConfig.userAccessSize+"/"+PublicConfig.accessMaxSize);	
				DiagnosisPanel.jlabel2.updateUI();	
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	/**
	 * Asks the device for the current contact count after a phone-book add or delete, then stores
	 * it under simManCount and shows it on jlabel2. The work runs only with a connected server and
	 * a PinStatus that contains pinStateFlag.
	 */
	public static void refreshDoctorByAddDeleteTelHome()
	{
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag))
			{
				HashMap map = new HashMap();
				NetCommService s = NetCommService.getInstance();
				// The empty map is passed in as the request, and the returned map replaces it. A
				// null result leaves the shared map and the label unchanged.
				map = s.refreshDoctorByAddDeleteTelHome(map);	
				if(map!=null)
				{
					String simManCount = Tools.checkNull(map.get("simManCount"));	
					AppFrame.diagnosisInfoManageMap.put("simManCount", simManCount);	
					Tools.logToControl("err","---------------------refreshDoctorByAddDeleteTelHome----------------simManCount--"+simManCount);
					DiagnosisPanel.jlabel2.setText("   "+simManCount);		
					DiagnosisPanel.jlabel2.updateUI();
				}				
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
		
	/**
	 * Same flow as refreshDoctorByAddDeleteTelHome, but for the SIM message count: it uses the
	 * simInfoCount key and shows the value on jlabel1.
	 */
	public static void refreshDoctorByAddDeleteSimInfo()
	{
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag))
			{
				HashMap map = new HashMap();
				NetCommService s = NetCommService.getInstance();
				map = s.refreshDoctorByAddDeleteSimInfo(map);	
				if(map!=null)
				{
					String simInfoCount = Tools.checkNull(map.get("simInfoCount"));
					AppFrame.diagnosisInfoManageMap.put("simInfoCount", simInfoCount);
                    DiagnosisPanel.jlabel1.setText("   "+simInfoCount);
                    DiagnosisPanel.jlabel1.updateUI();	
                    Tools.logToControl("err","---------------------refreshDoctorByAddDeleteSimInfo-----------------simInfoCount="+simInfoCount);
				}				
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * Unlike the methods above, this one checks only for a connected server and not the PIN state.
	 * It copies five values into the shared map, then fills jlabel1, jlabel8, jlabel4 and jlabel2,
	 * plus jlabel9 when showMSISDN is "1".
	 */
	public static void refreshDoctorByPinPUkSimInfo()
	{
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else 
			{
				String simInfoCount = "";
				String SN = "";
				String IMSI = "";
				String simManCount= "";
				String msisdn = "";
				HashMap map = new HashMap();
				NetCommService s = NetCommService.getInstance();
				map = s.refreshDoctorByPinPUkSimInfo(map);
				if(map!=null)
				{
					simInfoCount = Tools.checkNull(map.get("simInfoCount"));
					SN           = Tools.checkNull(map.get("SN"));
					IMSI         = Tools.checkNull(map.get("IMSI"));
					simManCount  = Tools.checkNull(map.get("simManCount"));
					msisdn       = Tools.checkNull(map.get("msisdn"));
					AppFrame.diagnosisInfoManageMap.put("simInfoCount", simInfoCount);
                    AppFrame.diagnosisInfoManageMap.put("SN", SN);
                    AppFrame.diagnosisInfoManageMap.put("IMSI", IMSI);
                    AppFrame.diagnosisInfoManageMap.put("simManCount", simManCount);
                    AppFrame.diagnosisInfoManageMap.put("msisdn", msisdn);
                    DiagnosisPanel.jlabel1.setText("   "+simInfoCount);
                    DiagnosisPanel.jlabel1.updateUI();
					// These labels read the values back from the shared map just written, so each
					// shows the same value that was stored for its key.
					DiagnosisPanel.jlabel8.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("SN")));
					DiagnosisPanel.jlabel8.updateUI();
					DiagnosisPanel.jlabel4.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("IMSI")));
					DiagnosisPanel.jlabel4.updateUI();
	                DiagnosisPanel.jlabel2.setText("   "+Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("simManCount")));
					DiagnosisPanel.jlabel2.updateUI();	
					// 按定制项显示用户号码
					if(PublicConfig.showMSISDN.equals("1"))
					{						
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
	 * Runs without a server check. When PinStatus contains pinStateFlag3, it sets all five
	 * SIM-related keys and labels to the unknown text. Here the labels get no leading spaces and
	 * no updateUI call.
	 */
	public static void refreshDoctorByPinPUkSimInfoByCancel()
	{
		try {
			lb = CustomizeInit.getLanguageBean();
	        String receiveContext = lb.getUnknown();
	        
	        if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag3))
	        {
				AppFrame.diagnosisInfoManageMap.put("simInfoCount", receiveContext);
				AppFrame.diagnosisInfoManageMap.put("SN", receiveContext);
				AppFrame.diagnosisInfoManageMap.put("IMSI", receiveContext);
				AppFrame.diagnosisInfoManageMap.put("simManCount", receiveContext);
				AppFrame.diagnosisInfoManageMap.put("msisdn", receiveContext);
				Tools.logToControl("err","---------------------refreshDoctorByPinPUkSimInfoByCancel-----------------PublicConfig.PinStatus="+PublicConfig.PinStatus);
                DiagnosisPanel.jlabel1.setText(receiveContext);
				DiagnosisPanel.jlabel8.setText(receiveContext);
				DiagnosisPanel.jlabel4.setText(receiveContext);
				DiagnosisPanel.jlabel2.setText(receiveContext);				
				// 按定制项显示用户号码
				if(PublicConfig.showMSISDN.equals("1"))
				{
					DiagnosisPanel.jlabel9.setText(receiveContext);
				}
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}	
	
	/**
	 * Two phases: first, for a PIN-ready device, the shared map is replaced with fresh query
	 * results; second, the current map is rendered for any PIN state once a server exists.
	 */
	public static void refreshDiagnosisInfo()
	{
		HashMap map = null;
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag))
			{
				Tools.logToControl("err","----refreshDiagnosisInfo=PublicConfig.simLockState="+PublicConfig.simLockState);
				// simLockState "0" gets full info, "1" gets device-only info, and any other value
				// also gets full info. A null query result keeps the previous map.
				if("0".equals(PublicConfig.simLockState))
				{
                     map = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
					 if(map!=null)
					 {
						AppFrame.diagnosisInfoManageMap=map;
					 }
					Tools.logToControl("err","----refreshDiagnosisInfo====device  and  simcard  ok  simLock  not request unlock ：AppFrame.diagnosisInfoManageMap="+AppFrame.diagnosisInfoManageMap);
				}
				//simlock开启，且需要解锁设备，只允许获取device相关信息
				else if("1".equals(PublicConfig.simLockState))
				{
					map = QueryDiagnosisInfoManage.getInstance().getDoctorDeviceNotSimInfo(new HashMap());
					
					if(map!=null)
					{
					   AppFrame.diagnosisInfoManageMap=map;
					}
					Tools.logToControl("err","----refreshDiagnosisInfo===device  and  simcard  ok   simLock   request unlock ：AppFrame.diagnosisInfoManageMap="+AppFrame.diagnosisInfoManageMap);
				}
				else 
				{					 
					 map = QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
					 if(map!=null)
					 {
						AppFrame.diagnosisInfoManageMap=map;
					 }					
				}
			}
			else if(!"3".equals(PublicConfig.PinStatus))
			{
				Tools.logToControl("err","----refreshDiagnosisInfo====have device and without simCard ：AppFrame.diagnosisInfoManageMap="+AppFrame.diagnosisInfoManageMap);
			}
			
			// WCDMA or TD_SCDMA devices with showStyle "new" (case ignored) hand rendering to
			// DiagnosisService with an empty map and null. Every other combination fills the
			// DiagnosisPanel labels one key at a time.
			if(AppFrame.diagnosisInfoManageMap!=null)
			{				
                if(("WCDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType())
                || "TD_SCDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()))
                && PublicConfig.showStyle.equalsIgnoreCase("new"))
    			{
                	DiagnosisService.getInstance().updateDiagnosis(new HashMap(),null);
			   }
				else
				{
					// 卡信息文本条与电话本文本条，先判断是否有电话本权限，再判断是否为CDMA设备显示，最后通过从设备读取的定制值
					if((PublicConfig.phoneBookFlag || PublicConfig.textFlag) && PublicConfig.IS_SHOW_SIM_CDMA.equals("1") && !PublicConfig.accessMaxSize.equals("0"))
					{
	                     DiagnosisPanel.jlabel1.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("simInfoCount")));	
	                     DiagnosisPanel.jlabel1.updateUI();
						 DiagnosisPanel.jlabel2.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("simManCount")));
						 DiagnosisPanel.jlabel2.updateUI();
					}
					
				    // Each label below shows one fixed map key. A key missing from the map is
				    // passed through changeNullToUnknown rather than printed as null.
				    DiagnosisPanel.jlabel3.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMEI")));
				    DiagnosisPanel.jlabel3.updateUI();	
			        DiagnosisPanel.jlabel4.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMSI")));
			        DiagnosisPanel.jlabel4.updateUI();
					String context = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));
					DiagnosisPanel.jlabel5.setText("   "+context);
					DiagnosisPanel.jlabel5.updateUI();		
					DiagnosisPanel.jlabel6.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("hardwareVer")));
					DiagnosisPanel.jlabel6.updateUI();		
					DiagnosisPanel.jlabel7.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("DEVTYPE")));
					DiagnosisPanel.jlabel7.updateUI();
					DiagnosisPanel.jlabel8.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("SN")));
					DiagnosisPanel.jlabel8.updateUI();	
					
					// 按定制项显示用户号码
					if(PublicConfig.showMSISDN.equals("1"))
					{
						DiagnosisPanel.jlabel9.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("msisdn")));
						DiagnosisPanel.jlabel9.updateUI();
					}
					
					DiagnosisPanel.conInDevLabel.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("deviceManCount")));
					DiagnosisPanel.conInDevLabel.updateUI();
					DiagnosisPanel.esnLabel.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ESN")));
					DiagnosisPanel.esnLabel.updateUI();
					DiagnosisPanel.msgInDevLabel.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("deviceSmsCount")));
					DiagnosisPanel.msgInDevLabel.updateUI();
					DiagnosisPanel.prlLabel.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("PRL")));
					DiagnosisPanel.prlLabel.updateUI();
					DiagnosisPanel.voltageLabel.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("voltage")));
					DiagnosisPanel.voltageLabel.updateUI();
					
					// The MEDI label is filled only when the showMEDI setting is "1"; otherwise it
					// keeps its earlier text.
					if("1".equals(PublicConfig.showMEDI))
					{
					   DiagnosisPanel.mediLabel.setText("   "+Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("MEDI")));
					   DiagnosisPanel.mediLabel.updateUI();
					}
			   }
		    }		
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * 按PIN状态刷新SIM卡及设备诊断信息
	 */
	public static void checkDoctureValueRefresh(){		
		// With pinStateFlag and an unknown capacity ("0" or empty), the phone book is queried
		// first so that the SIM and device refresh that follows can use the capacity. The
		// pinStateFlag test comes first, so a PinStatus that contains both flags never reaches the
		// device-only refresh.
		try {	
			if(MutiDeviceService.curServer != null)
			{						
				if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag))
				{
										
					if("0".equalsIgnoreCase(PublicConfig.accessMaxSize)||Tools.isEmpty(PublicConfig.accessMaxSize))
					{
						//电话本容量未知时先查询电话本
			            TelFactory.getTelFactory().getISimInterImpl().queryAllTel(1,0);			            
					}	
					NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
				}
				else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag3))
				{					
			       NetCommService.getInstance().refreshDeviceinfo();
				}
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}  
	
	/**
	 * Sends the same request as the static refreshDoctorByPinPUkSimInfo, but only when PinStatus
	 * contains pinStateFlag. The returned map is discarded, so neither the shared map nor any
	 * label changes here.
	 */
	public static void repeatgetDoctureValue()
	{
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag))
			{
				NetCommService s = NetCommService.getInstance();
				s.refreshDoctorByPinPUkSimInfo(new HashMap());	
			}	
		} catch (Exception e) {
			e.printStackTrace();
		}	
		
	}
	
	/**
	 * Same branching as checkDoctureValueRefresh, but without the preliminary phone-book query
	 * when the capacity is unknown.
	 */
	public static void repeatGetDoctureValue()
	{
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag))
			{
				NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag3))
			{					
		       NetCommService.getInstance().refreshDeviceinfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Asks the device for the phone-book capacity only while PinStatus contains pinStateFlag and
	 * accessMaxSize is still empty or "0". Once a size is known, later calls do nothing.
	 */
	public static void checkAccessMaxSize()
	{
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)
			 &&(Tools.isEmpty(PublicConfig.accessMaxSize)||"0".equalsIgnoreCase(PublicConfig.accessMaxSize)))
			{
				NetCommService.getInstance().checkRefreshAccessMaxSize();
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Delegates the SIM phone-number length check to NetCommService, but only with a connected
	 * server and a PinStatus that contains pinStateFlag.
	 */
	public static void checkSimTelLength()
	{
		try {
			if(MutiDeviceService.curServer == null)
			{
				return;
			}
			else if(TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag))
			{
				NetCommService.getInstance().checkSimTelLength();
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
}
