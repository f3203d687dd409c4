/*
 * Adds a dial-up profile built from an APNEvent to userdata/UserProfile.xml under the user data
 * directory. createAPN packs the event's fields into an ordered value array and logs them with the
 * password masked. It then opens the document through XMLTool and adds a Profile child under the
 * ProfileGroup whose type is DialUp. A customization setting picks between two property layouts,
 * one of which carries an extra dial-up request field. When the opened tool reports its create
 * flag, the root and group type attributes are written first, and any failing step makes the
 * method return false.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;

public class NewAPN
{
    public LogConfig log = null;
    private static String configXmlPath = Tools.getClassPath() + "/";

    //带请求拨号关闭时的配置值
    private final String dailupReqClose = "0";

    public NewAPN()
    {
        log = Log.getLog(NewAPN.class);
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    public boolean createAPN(APNEvent apnEvent)
    {

        // Values line up by position with ConfigInterface.APN_PROPERTIES_NAME, so their order must
        // follow that names array; boolean flags become strings through APNEvent.booleanToString.
        String[] content = { apnEvent.getNetworkName(),
                apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()),
                apnEvent.getDevice(),
                apnEvent.getUsername(), apnEvent.getPassword(),
                apnEvent.getPhoneNumber(),
                APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(),
                APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()), apnEvent.getIp(),
                apnEvent.getDnsPreferred(), apnEvent.getDnsStandby(),
                apnEvent.getWinsPreferred(), apnEvent.getWinsStandby(),
                apnEvent.getImsi() };

        // Holds the same seventeen values as content, in the same order, with the dial-up request
        // appended as an eighteenth; it pairs by position with APN_PROPERTIES_NAME_REQUEST.
        String[] content_request = { apnEvent.getNetworkName(),
                apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()),
                apnEvent.getDevice(),
                apnEvent.getUsername(), apnEvent.getPassword(),
                apnEvent.getPhoneNumber(),
                APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(),
                APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()), apnEvent.getIp(),
                apnEvent.getDnsPreferred(), apnEvent.getDnsStandby(),
                apnEvent.getWinsPreferred(), apnEvent.getWinsStandby(),
                apnEvent.getImsi(), apnEvent.getDialupRequest() };

        // Each field is logged at debug level for tracing, but the password is written as
        // asterisks so this method never puts it in the log; the dial-up request value is not
        // logged.
        log.debug("Profile Name : [" + apnEvent.getNetworkName() + "]");
        log.debug("profile Type : [" + apnEvent.getProfType() + "]");
        log.debug("readonly : ["
                + apnEvent.isReadOnly() + "]");
        log.debug("device : [" + apnEvent.getDevice() + "]");
        log.debug("username : [" + apnEvent.getUsername() + "]");
        log.debug("password : [******]");
        log.debug("phoneNumber : [" + apnEvent.getPhoneNumber()
                + "]");
        log.debug("APN Flag : [" + apnEvent.isApnFlag() + "]");
        log.debug("APN : [" + apnEvent.getApn() + "]");
        log.debug("Protocol Chap : [" + apnEvent.isChap() + "]");
        log.debug("Protocol pap : [" + apnEvent.isPap() + "]");
        log.debug("Setting IP : [" + apnEvent.getIp() + "]");
        log.debug("DNS Preferred : [" + apnEvent.getDnsPreferred() + "]");
        log.debug("DNS Standby : [" + apnEvent.getDnsStandby() + "]");
        log.debug("WINS Preferred : [" + apnEvent.getWinsPreferred()
                + "]");
        log.debug("WINS Standby : [" + apnEvent.getWinsStandby() + "]");
        log.debug("IMSI : [" + apnEvent.getImsi() + "]");

        XMLTool comm = null;
        try
        {
            // The import/export switch is set before the document is opened; if opening throws,
            // the error is logged at info level and false is returned.
            XMLTool.setImportExport(true);
            comm = new XMLTool(ParameterConfigServer.userdata_dir
                    + "userdata/UserProfile.xml", "utpsdoc");
        }
        catch (Exception ex)
        {
            comm = null;
            log.info("read UserProfile.xml fail : [" + ex.toString()
                    + "]");
            return false;
        }
        // With the create flag set, the root gets type Profile and the group gets type DialUp
        // before the profile is added, so the XPath selecting the DialUp group has a group to
        // match; without the flag, the profile is added straight away and that call's result is
        // returned.
        if (comm.isCreateFlag())
        {
            if (comm.createNodePropertiesValue("utpsdoc", "type", "Profile"))
            {
                if (comm.createNodePropertiesValue("utpsdoc/ProfileGroup", "type",
                "DialUp"))
                {
                    String cfgRequest = CustomizeInit.getCustomizeBean()
                    .getProfile_request_con();
                    // Any configured value other than "0", including null since equals then yields
                    // false, selects the layout with the dial-up request field; for example "1"
                    // writes eighteen values, and only "0" writes the shorter seventeen-value
                    // layout.
                    if (!dailupReqClose.equals(cfgRequest))
                    {
                        if (!comm
                                .createChildNodeMultiPropertiesValueByXpath(
                                        "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                                        "Profile",
                                        ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                                        content_request))
                        {
                            comm = null;
                            return false;
                        }
                    }
                    else
                    {
                        if (!comm
                                .createChildNodeMultiPropertiesValueByXpath(
                                        "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                                        "Profile",
                                        ConfigInterface.APN_PROPERTIES_NAME,
                                        content))
                        {
                            comm = null;
                            return false;
                        }
                    }
                }
                else
                {
                    comm = null;
                    return false;
                }
            }
            else
            {
                comm = null;
                return false;
            }
            comm = null;
            return true;
        }
        else
        {
            boolean createFlag = false;
            String cfgRequest = CustomizeInit.getCustomizeBean()
            .getProfile_request_con();
            // Same choice as in the create branch: anything but "0" writes the eighteen-value
            // request layout, and "0" writes the seventeen-value one.
            if (!dailupReqClose.equals(cfgRequest))
            {
                createFlag = comm
                .createChildNodeMultiPropertiesValueByXpath(
                        "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                        "Profile",
                        ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                        content_request);
            }
            else
            {
                createFlag = comm
                .createChildNodeMultiPropertiesValueByXpath(
                        "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                        "Profile",
                        ConfigInterface.APN_PROPERTIES_NAME,
                        content);
            }

            comm = null;
            return createFlag;
        }
    }

}
