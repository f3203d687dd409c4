/*
 * Writes a new dial-up profile from an APNEvent into the user profile file. Both create methods
 * open that file through XMLTool with "utpsdoc" as the root name. They add a Profile node under
 * the ProfileGroup whose type is "DialUp", taking attribute names from
 * ConfigInterface.APN_PROPERTIES_NAME_REQUEST and values from content_request. When isCreateFlag
 * is true, they first set the root type to "Profile" and the group type to "DialUp". createAPN
 * stores the password through Encrypt and logs the fields, while createAPN1 writes the password as
 * given. Each returns false if the file cannot be opened or any write step fails.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.encrypt.Encrypt;

/**
 * APN创建
 * 
 */

public class NewAPN
{

    /* 记日志 */
    public LogConfig log = null;

    /** 存放用户配置文件的路径 */
    private static String configXmlPath = Tools.getClassPath() + "/";

    private final String dailupReqClose = "0";

    /** 构造函数 */
    public NewAPN()
    {
        // 定义写日志对象
        log = Log.getLog(NewAPN.class);

        // Same separator normalization as InitAPNManagement, applied to this class's own static
        // path; running it again on an already normalized path changes nothing.
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /**
     * 创建APN
     * 
     * @param apnEvent
     * @return
     */
    public boolean createAPN(APNEvent apnEvent)
    {
        // The password is replaced on the caller's event before the arrays are built. The
        // encrypted form is what gets written, and the caller's APNEvent still holds it after the
        // call returns.
        Encrypt encrypt = new Encrypt();
        apnEvent.setPassword(encrypt.getEncryptStr(apnEvent.getPassword()));
        String[] content = {apnEvent.getNetworkName(), apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()), apnEvent.getDevice(), apnEvent.getUsername(),
                apnEvent.getPassword(), apnEvent.getPhoneNumber(), APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(), APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()), apnEvent.getIp(), apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(), apnEvent.getWinsPreferred(), apnEvent.getWinsStandby(), apnEvent.getImsi() };
        // These twenty-one values must line up by position with the property-name array they are
        // written with. Adding a field means changing both arrays in the same order.
        String[] content_request = {apnEvent.getNetworkName(), apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()), apnEvent.getDevice(), apnEvent.getUsername(),
                apnEvent.getPassword(), apnEvent.getPhoneNumber(), APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(), APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()), apnEvent.getIp(), apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(), apnEvent.getWinsPreferred(), apnEvent.getWinsStandby(), apnEvent.getImsi(),
                apnEvent.getPopusername(), apnEvent.getRemember(), apnEvent.getLangId(), apnEvent.getStyle() };

        // These debug lines run after encryption. The password is logged as a fixed mask, while
        // the other listed fields, including the IMSI, are logged as they stand.
        log.debug("Profile Name : [" + apnEvent.getNetworkName() + "]");
        log.debug("profile Type : [" + apnEvent.getProfType() + "]");
        log.debug("readonly : [" + apnEvent.isReadOnly() + "]");
        log.debug("device : [" + apnEvent.getDevice() + "]");
        log.debug("username : [" + apnEvent.getUsername() + "]");
        log.debug("password : [******]");
        log.debug("phoneNumber : [" + apnEvent.getPhoneNumber() + "]");
        log.debug("APN Flag : [" + apnEvent.isApnFlag() + "]");
        log.debug("APN : [" + apnEvent.getApn() + "]");
        log.debug("Protocol Chap : [" + apnEvent.isChap() + "]");
        log.debug("Protocol pap : [" + apnEvent.isPap() + "]");
        log.debug("Setting IP : [" + apnEvent.getIp() + "]");
        log.debug("DNS Preferred : [" + apnEvent.getDnsPreferred() + "]");
        log.debug("DNS Standby : [" + apnEvent.getDnsStandby() + "]");
        log.debug("WINS Preferred : [" + apnEvent.getWinsPreferred() + "]");
        log.debug("WINS Standby : [" + apnEvent.getWinsStandby() + "]");
        log.debug("IMSI : [" + apnEvent.getImsi() + "]");
        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            // Any exception while opening is caught and turned into a false return; "utpsdoc" is
            // the root name that every XPath below starts from.
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof", "utpsdoc");
        }
        catch (Exception ex)
        {
            comm = null;
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }
        // When isCreateFlag is true, the root type and the DialUp group are set before the Profile
        // is added, because the XPath below selects the group by its type attribute. The steps
        // stop at the first failure and return false.
        if (comm.isCreateFlag())
        {
            if (!comm.createNodePropertiesValue("utpsdoc", "type", "Profile"))
            {
                comm = null;
                return false;
            }

            if (!comm.createNodePropertiesValue("utpsdoc/ProfileGroup", "type", "DialUp"))
            {
                comm = null;
                return false;
            }

            if (!comm.createChildNodeMultiPropertiesValueByXpath("utpsdoc/ProfileGroup[@type=\"DialUp\"]", "Profile",
                    ConfigInterface.APN_PROPERTIES_NAME_REQUEST, content_request))
            {
                comm = null;
                return false;
            }

            comm = null;
            return true;
        }
        else
        {
            // Otherwise no group is created, so the DialUp group must already be present, and the
            // result of adding the Profile is returned directly.
            boolean createFlag = false;
            createFlag = comm.createChildNodeMultiPropertiesValueByXpath("utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                    "Profile", ConfigInterface.APN_PROPERTIES_NAME_REQUEST, content_request);

            comm = null;
            return createFlag;
        }
    }

    /**
     * 创建APN，密码不加密
     * 
     * @param apnEvent
     * @return
     */
    public boolean createAPN1(APNEvent apnEvent)
    {
        // Same write as createAPN, except that the password is stored exactly as the event holds
        // it and nothing is logged.
        String[] content = {apnEvent.getNetworkName(), apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()), apnEvent.getDevice(), apnEvent.getUsername(),
                apnEvent.getPassword(), apnEvent.getPhoneNumber(), APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(), APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()), apnEvent.getIp(), apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(), apnEvent.getWinsPreferred(), apnEvent.getWinsStandby(), apnEvent.getImsi() };
        String[] content_request = {apnEvent.getNetworkName(), apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()), apnEvent.getDevice(), apnEvent.getUsername(),
                apnEvent.getPassword(), apnEvent.getPhoneNumber(), APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(), APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()), apnEvent.getIp(), apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(), apnEvent.getWinsPreferred(), apnEvent.getWinsStandby(), apnEvent.getImsi(),
                apnEvent.getPopusername(), apnEvent.getRemember(), apnEvent.getLangId(), apnEvent.getStyle() };

        XMLTool comm = null;
        try
        {
            XMLTool.setImportExport(true);
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof", "utpsdoc");
        }
        catch (Exception ex)
        {
            comm = null;
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }

        // Follows the same create-or-append steps as createAPN, so a change to the file layout has
        // to be made in both methods.
        if (comm.isCreateFlag())
        {
            if (!comm.createNodePropertiesValue("utpsdoc", "type", "Profile"))
            {
                comm = null;
                return false;
            }

            if (!comm.createNodePropertiesValue("utpsdoc/ProfileGroup", "type", "DialUp"))
            {
                comm = null;
                return false;
            }

            if (!comm.createChildNodeMultiPropertiesValueByXpath("utpsdoc/ProfileGroup[@type=\"DialUp\"]", "Profile",
                    ConfigInterface.APN_PROPERTIES_NAME_REQUEST, content_request))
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
            createFlag = comm.createChildNodeMultiPropertiesValueByXpath("utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                    "Profile", ConfigInterface.APN_PROPERTIES_NAME_REQUEST, content_request);

            comm = null;
            return createFlag;
        }

    }
}
