/*
 * Holds process-wide device state in static fields: the selected CommServer, a map from port name
 * to device type, and a correspondence map. A port-to-IMSI table lives in the lazily created
 * singleton instance. getCurrentServer throws when no server is selected. getCurrentDeviceType
 * looks up the current server's port in the device map and falls back to NetCommService's operator
 * name.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.util.HashMap;
import java.util.Hashtable;

public class MutiDeviceService {
	private static LogATConfig logger = Log.getATLog(MutiDeviceService.class);
	//当前连接的设备    
	 public static CommServer curServer = null;
	 //目前获取到可用端口的组合
	 public static HashMap devicesMap = new HashMap();
     /**
      * This is an instance field, unlike devicesMap, so it is shared only through the singleton.
      * Hashtable rejects null keys and values, so putDevicePort with a null argument throws.
      */
     public Hashtable devicesPortMap = new Hashtable();
     public static HashMap devicesPortCorrescondMap=new HashMap();
    //MutiDeviceService对象
	private static MutiDeviceService mutiDeviceService=null;
	/**
	 * The constructor is private, so this is the only way to get an instance, and the first call
	 * creates it.
	 */
	public static MutiDeviceService getMutiDeviceService(){
		if(mutiDeviceService==null){
			mutiDeviceService=new MutiDeviceService();
		}
		return mutiDeviceService;
	}
	private MutiDeviceService()
	{
		
	}
	/**
	 * Returns the live static map, not a copy.
	 */
	public static HashMap getAvilableDevices()
	{
		return devicesMap;
	}
	public static void removeDevice(String portName)
    {
        devicesMap.remove(portName);
    }
    
    public static void putDevice(String portName, String deviceType)
    {
        devicesMap.put(portName, deviceType);
    }

    public void putDevicePort(String portName, String deviceIMSI)
    {
        devicesPortMap.put(portName, deviceIMSI);
    }
	
    public void removeDevicePort(String portName)
    {
        devicesPortMap.remove(portName);
    }
    
    public Hashtable getAvilableDevicesPort()
    {
        return devicesPortMap;
    }
	/**
     * 获取当前连接的设备
     * @return 获取到的设备
     * @throws Exception 错误
     */
	 public static CommServer getCurrentServer() throws Exception
	 {
		 	// A null curServer is the only failure, and it is reported as a checked Exception
		 	// rather than as a null result.
		 	if(curServer!=null){
		 	    return(curServer);
	        }
		 	throw new Exception("There is no device，please check your device!");
	    }
    /**
     *  获取当前连接设备的类型
     * @return 当前设备类型
     */
	public static String getCurrentDeviceType()
    {
			// Stays "" when no server is selected.
			String deviceType = "";
			//获取当前运营商
	        if( curServer != null)
	        {
	        	// The lookup key is the server's portIDStr, and a missing entry leaves deviceType
	        	// empty.
	        	if (getAvilableDevices().get(curServer.portIDStr) != null)
	        	{
	        		deviceType = (String)getAvilableDevices().get(curServer.portIDStr);
	        	}
	            
	            // A stored text "null" is treated like a missing entry. For example, a port mapped
	            // to "null" becomes "" and the operator name from NetCommService is used instead.
	            if("null".equals(deviceType))
	            {
	            	deviceType = "";
	            }
	            
	            if("".equals(deviceType))
	            {
	            	// NetCommService is fetched on first need and kept in the static field below.
	            	if(netCommService==null){
	    				netCommService=NetCommService.getInstance();
	    			}
	            	deviceType = netCommService.getOperatorName();
	            }
	        }
	        return deviceType;
    }
	static NetCommService netCommService=null;
}
