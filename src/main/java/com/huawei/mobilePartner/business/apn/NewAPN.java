/*
 * Adds a new dial-up profile entry to the user profile file from an APNEvent. Both methods set the
 * entry's Style from APNFunctionBean's encryption setting, build an array of attribute values in
 * the order of ConfigInterface.APN_PROPERTIES_NAME_REQUEST, and append a Profile node under the
 * DialUp ProfileGroup. When XMLTool reports the file as newly created, the root type attribute and
 * the group are created first. createAPN also encrypts the password when encryption is on, while
 * createAPN1 stores the password as it is given. Each returns false if the file cannot be opened
 * or a required XML step fails.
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
 * 功能: 创建一个新APN<br>
 */
public class NewAPN {
    /**
     * Assigned in the constructor, so it is ready before createAPN or createAPN1 log anything.
     */
    public LogConfig log = null;

    private static String configXmlPath = Tools.getClassPath() + "/";

    private final String dailupReqClose = "0";

    public NewAPN()
    {
    	log = Log.getLog(NewAPN.class);
    	// configXmlPath is static, so each constructor call rewrites the single value shared by
    	// all instances.
    	configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /***
     * 方法:createAPN
     * 功能: 新建APN。
     *
     * @param apnEvent
     *
     * @return boolean
     */
    public boolean createAPN(APNEvent apnEvent)
    {
    	// With encryption on, the password is replaced by Encrypt.EncryptStr's output on the event
    	// passed in, so the caller's object keeps the encrypted value after this call.
    	if (APNFunctionBean.getInstance().isBEncrypt()) {
    		Encrypt encrypt=new Encrypt();
    		apnEvent.setPassword(encrypt.EncryptStr(apnEvent.getPassword()));
		}else {
			apnEvent.setPassword(apnEvent.getPassword());
		}
    	
		String strStyle = "";
		// The style follows the same encryption setting as the password step, so the stored Style
		// matches how the password was stored: "0x10000001" with encryption, "0x00000001" without.
		if (APNFunctionBean.getInstance().isBEncrypt()) {
			strStyle = "0x10000001";
		}else{
			strStyle = "0x00000001";
		}
		apnEvent.setStyle(strStyle);
		// Values are paired by position with ConfigInterface.APN_PROPERTIES_NAME_REQUEST when the
		// node is written, so this order must follow that array; the getters run after setStyle,
		// so the chosen style is included.
		String[] content_request = {
                apnEvent.getNetworkName(),
                apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()),
                apnEvent.getDevice(),
                apnEvent.getUsername(),
                apnEvent.getPassword(),
                apnEvent.getPhoneNumber(),
                APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(),
                APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()),
                apnEvent.getIp(),
                apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(),
                apnEvent.getWinsPreferred(),
                apnEvent.getWinsStandby() ,
                apnEvent.getImsi(),
                apnEvent.getPopusername(),
                apnEvent.getRemember(),
                apnEvent.getLangId(),
                apnEvent.getStyle()};

        String[] content = {
                apnEvent.getNetworkName(),
                apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()),
                apnEvent.getDevice(),
                apnEvent.getUsername(),
                apnEvent.getPassword(),
                apnEvent.getPhoneNumber(),
                APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(),
                APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()),
                apnEvent.getIp(),
                apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(),
                apnEvent.getWinsPreferred(),
                apnEvent.getWinsStandby() ,
                apnEvent.getImsi()};

        // Every field is logged at debug level except the password, which is masked.
        log.debug("Profile Name : ["+apnEvent.getNetworkName()+"]");
        log.debug("profile Type : ["+apnEvent.getProfType()+"]");
        log.debug("readonly : ["+apnEvent.isReadOnly()+"]");
        log.debug("device : ["+apnEvent.getDevice()+"]");
        log.debug("username : ["+apnEvent.getUsername()+"]");
        log.debug("password : [******]");
        log.debug("phoneNumber : ["+apnEvent.getPhoneNumber()+"]");
        log.debug("APN Flag : ["+apnEvent.isApnFlag()+"]");
        log.debug("APN : ["+apnEvent.getApn()+"]");
        log.debug("Protocol Chap : ["+apnEvent.isChap()+"]");
        log.debug("Protocol pap : ["+apnEvent.isPap()+"]");
        log.debug("Setting IP : ["+apnEvent.getIp()+"]");
        log.debug("DNS Preferred : ["+apnEvent.getDnsPreferred()+"]");
        log.debug("DNS Standby : ["+apnEvent.getDnsStandby()+"]");
        log.debug("WINS Preferred : ["+apnEvent.getWinsPreferred()+"]");
        log.debug("WINS Standby : ["+apnEvent.getWinsStandby()+"]");
        log.debug("IMSI : ["+apnEvent.getImsi()+"]");

        XMLTool comm = null;
        try {
            XMLTool.setImportExport(true);
            // Opens the user profile with root element utpsdoc; if this throws, the method returns
            // false and writes nothing.
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof", "utpsdoc");
        } catch (Exception ex) {
            comm = null;
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }

        // For a newly created file the root's type attribute and the DialUp group are made first,
        // because the child XPath finds the group by its type attribute; if any of the three steps
        // fails, the method returns false.
        if (comm.isCreateFlag()) {
            if (!comm.createNodePropertiesValue("utpsdoc", "type", "Profile")) {
                comm = null;
                return false;
            }

            if (!comm.createNodePropertiesValue("utpsdoc/ProfileGroup", "type", "DialUp")) {
                comm = null;
                return false;
            }

            if (!comm.createChildNodeMultiPropertiesValueByXpath(
                    "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                    "Profile",
                    ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                    content_request)) {
                comm = null;
                return false;
            }

            comm = null;
            return true;
        } else {
            boolean createFlag = false;

            // An existing file only gets the new Profile child, and that single call's result is
            // the method's result.
            createFlag = comm.createChildNodeMultiPropertiesValueByXpath(
                    "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                    "Profile",
                    ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                    content_request);

            comm = null;
            return createFlag;
        }
    }

    /**
     * 按加密设置补充Style后新建APN, 密码原样写入
     */
    public boolean createAPN1(APNEvent apnEvent) {
    	String strStyle = "";
		if (APNFunctionBean.getInstance().isBEncrypt())
		{
		    
			strStyle = "0x10000001";
		}else{
			strStyle = "0x00000001";
		}
		// The Style is set on the caller's event before the arrays are built, so it is both
		// written to the file and left on the object.
		apnEvent.setStyle(strStyle);
        String[] content = {
                apnEvent.getNetworkName(),
                apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()),
                apnEvent.getDevice(),
                apnEvent.getUsername(),
                apnEvent.getPassword(),
                apnEvent.getPhoneNumber(),
                APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(),
                APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()),
                apnEvent.getIp(),
                apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(),
                apnEvent.getWinsPreferred(),
                apnEvent.getWinsStandby() ,
                apnEvent.getImsi()} ;

        // Unlike createAPN, the password is taken from the event unchanged, so whatever form the
        // caller put there is what gets stored, while Style still follows the current encryption
        // setting.
        String[] content_request = {
                apnEvent.getNetworkName(),
                apnEvent.getProfType(),
                APNEvent.booleanToString(apnEvent.isReadOnly()),
                apnEvent.getDevice(),
                apnEvent.getUsername(),
                apnEvent.getPassword(),
                apnEvent.getPhoneNumber(),
                APNEvent.booleanToString(apnEvent.isApnFlag()),
                apnEvent.getApn(),
                APNEvent.booleanToString(apnEvent.isChap()),
                APNEvent.booleanToString(apnEvent.isPap()),
                apnEvent.getIp(),
                apnEvent.getDnsPreferred(),
                apnEvent.getDnsStandby(),
                apnEvent.getWinsPreferred(),
                apnEvent.getWinsStandby() ,
                apnEvent.getImsi(),
                apnEvent.getPopusername(),
                apnEvent.getRemember(),
                apnEvent.getLangId(),
                apnEvent.getStyle()};


        XMLTool comm = null;
        try {
            XMLTool.setImportExport(true);
            comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/UserProfile.prof", "utpsdoc");
        } catch (Exception ex) {
            comm = null;
            log.info("read UserProfile.xml fail : [" + ex.toString() + "]");
            return false;
        }

        // Same write sequence as createAPN: the skeleton and then the Profile child for a newly
        // created file, otherwise just the child.
        if (comm.isCreateFlag()) {
            if (!comm.createNodePropertiesValue("utpsdoc", "type", "Profile")) {
                comm = null;
                return false;
            }

            if (!comm.createNodePropertiesValue("utpsdoc/ProfileGroup", "type", "DialUp")) {
                comm = null;
                return false;
            }

            if (!comm.createChildNodeMultiPropertiesValueByXpath(
                    "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                    "Profile",
                    ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                    content_request)) {
                comm = null;
                return false;
            }

            comm = null;
            return true;
        } else {
            boolean createFlag = false;

            createFlag = comm.createChildNodeMultiPropertiesValueByXpath(
                    "utpsdoc/ProfileGroup[@type=\"DialUp\"]",
                    "Profile",
                    ConfigInterface.APN_PROPERTIES_NAME_REQUEST,
                    content_request);

            comm = null;
            return createFlag;
        }
    }
}
