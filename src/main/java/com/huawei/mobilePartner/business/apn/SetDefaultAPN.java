/*
 * Records which network profile is the default by writing its name and a profile type onto the
 * Default node of userdata/UserProfile.prof. defaultAPN sets the import/export switch, opens the
 * file through XMLTool, and returns false if that throws.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

public class SetDefaultAPN
{
    public LogConfig log = null;
    
    private static String configXmlPath = Tools.getClassPath() + "/";
    
    public SetDefaultAPN()
    {
        log = Log.getLog(SetDefaultAPN.class);
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }
    
    /**
     * The network name and the given proType are written as the Default node of UserProfile.prof.
     * If the file cannot be opened, false is returned.
     */
    public boolean defaultAPN(APNEvent apnEvent, String proType)
    {
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            comm = new XMLTool(ParameterConfigServer.userdata_dir
                    + "userdata/UserProfile.prof");
        }
        catch (Exception ex)
        {
            log.info("read NetConnectConfig.xml fail : [" + ex.toString()
                    + "]");
            return false;
        }

        // The two arrays pair by position: the name attribute gets the event's network name and
        // the type attribute gets proType.
        String[] name = { "name", "type" };
        String[] value = { apnEvent.getNetworkName(), proType };

        // Both path arguments point at utpsdoc/Default, and the boolean from the create-or-update
        // call is returned unchanged as the method's result.
        boolean createFlag = comm
		        .createOrUpdateChildNodeMultiProValByXpath("utpsdoc/Default",
		                "utpsdoc/Default", name, value);
        comm = null;
        return createFlag;
    }
}
