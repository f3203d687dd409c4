/*
 * Reports the devices known to MutiDeviceService and exposes the network type held in the static
 * productType field. It also logs unsolicited responses passed to onReceive without parsing or
 * storing them.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.data.comm.interfaces.device.AbstractDevCommService;

import java.util.HashMap;
import java.util.Map;

public class DeviceCommService extends AbstractDevCommService
{
    private static LogATConfig log = Log.getATLog(DeviceCommService.class);

    /**
     * Returns MutiDeviceService's static map itself, so changes made through it are seen by every
     * other user of that map.
     */
    public HashMap getAllDevices() {
        return MutiDeviceService.getAvilableDevices();
    }

    private static Map productNetTypeMap = new HashMap();

    /**
     * This field is public and static and starts as null, so getProductNetType returns whatever
     * any code last assigned here.
     */
    public static String productType = null;

    public static final String productTypeByWCDMA = "WCDMA";

    public static final String productTypeByCDMA = "CDMA";

    public String getProductNetType()
    {
        return productType;
    }

    @Override
    public void onReceive(String pszData, int iDataSize)
    {
        log.info("receive the asynchronism response info: " + pszData);
    }
}
