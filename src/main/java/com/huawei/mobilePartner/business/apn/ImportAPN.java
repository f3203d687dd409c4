/*
 * Loads dial-up profiles from profile files into APNEvent objects. Both loaders open a file
 * through XMLTool, read a set of attributes from every Profile in the DialUp group as one map per
 * profile, and pass each attribute in turn to valueToAPNEvent. That method copies the attribute
 * into the matching APNEvent field and fills in a default style. A file that cannot be opened
 * yields an empty list rather than an exception. The no-argument getImportAPNInfo chooses which
 * bundled profile file to read based on APNFunctionBean settings.
 */
package com.huawei.mobilePartner.business.apn;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImportAPN {

    public LogConfig log = null;

    private static String configXmlPath = Tools.getClassPath() + "/";

    private final String dailupReqClose = "0";

    public ImportAPN() {
        log = Log.getLog(ImportAPN.class);
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
        configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
    }

    /**
     * profile.prof导入
     */
    public List getImportAPNInfo(String filePath) {
        XMLTool.setImportExport(true);
        XMLTool comm = null;
        try {
            comm = new XMLTool(filePath);
            
        } catch (Exception ex) {
            log.info("update UserProfile.xml fail : [" + ex.toString() + "]");
        }
        // comm stays null when the constructor threw, since that exception is only logged.
        if (comm == null) {
            return new ArrayList();
        }
        // Uses the request attribute set, the same names DeleteAPN.updateAPNNode writes;
        // getAllProImportAPNInfo reads ConfigInterface.APN_PROPERTIES_NAME instead.
        String[] proName = ConfigInterface.APN_PROPERTIES_NAME_REQUEST;
        String xmlNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile";
        List profileList = comm.quertyNodePropertiesValueByPath(xmlNodePath, proName);
        log.info("profileList : [" + profileList + "]");
        List listNodeValue = new ArrayList();

        for (int i = 0; i < profileList.size(); i++) {
            Map tempMap = (HashMap) profileList.get(i);
            APNEvent apnEvent = new APNEvent();
            for (int j = 0; j < proName.length; j++) {
                // An attribute missing from a profile's map is read as an empty string. So
                // readonly, chap and pap end up false, while ip, dns and wins get their flags set
                // true.
                String strProValue = (tempMap.get(proName[j]) == null) ? "" : tempMap.get(proName[j]).toString();
                String attrName = proName[j];
                valueToAPNEvent(apnEvent, attrName, strProValue);
            }
            // Profiles are added in the order XMLTool returns them, and the list is not sorted
            // here.
            listNodeValue.add(apnEvent);
        }
        comm = null;
        return listNodeValue;
    }
    
	/**
	 * Called once per attribute, so each call sets at most one field by an exact, case-sensitive
	 * name match; Remember and Style are capitalised while the rest are lower case. The style
	 * default at the end runs on every call. It fills Style as soon as Style is empty, and a later
	 * Style attribute overwrites it, unless that attribute is empty, in which case the default is
	 * applied again.
	 */
	private void valueToAPNEvent(APNEvent apnEvent , String attrName, String strProValue) {
		// Logs the event as built so far; toString masks the password, so the credential does not
		// reach the log.
		log.debug(apnEvent.toString());
        if (attrName.equals("name"))
            apnEvent.setNetworkName(strProValue);
        if (attrName.equals("type")) {
            apnEvent.setProfType(strProValue);
        }
        if (attrName.equals("readonly")) {
            apnEvent.setReadOnly(strProValue);
        }
        if (attrName.equals("device")) {
            apnEvent.setDevice(strProValue);
        }
        if (attrName.equals("user")) {
            apnEvent.setUsername(strProValue);
        }

        if (attrName.equals("password")) {
            apnEvent.setPassword(strProValue);
        }

        if (attrName.equals("phonenumber")) {
            apnEvent.setPhoneNumber(strProValue);
        }
        // The autoapn attribute feeds apnFlag and is parsed like the other flags, so only the text
        // "true" sets it.
        if (attrName.equals("autoapn")) {
            apnEvent.setApnFlag(strProValue);
        }
        if (attrName.equals("apn")) {
            apnEvent.setApn(strProValue);
        }
        if (attrName.equals("chap")) {
            apnEvent.setChap(strProValue);
        }
        if (attrName.equals("pap")) {
            apnEvent.setPap(strProValue);
        }
        // an empty address means the address is assigned automatically
        if (attrName.equals("ip")) {
            if ("".equals(strProValue)) {
                // The flag setter takes text, so the boolean goes through booleanToString and is
                // parsed back by stringToBoolean.
                apnEvent.setIpFlag(APNEvent.booleanToString(true));
                apnEvent.setIp("");
            } else {
                apnEvent.setIpFlag(APNEvent.booleanToString(false));
                apnEvent.setIp(strProValue);
            }
        }
        if (attrName.equals("dns")) {
            // Both branches store the value as the preferred DNS and differ only in the flag. The
            // dnsalt attribute below fills the standby address and does not touch the flag.
            if ("".equals(strProValue)) {
                apnEvent.setDnsFlag(APNEvent.booleanToString(true));
                apnEvent.setDnsPreferred(strProValue);
            } else {
                apnEvent.setDnsFlag(APNEvent.booleanToString(false));
                apnEvent.setDnsPreferred(strProValue);
            }
        }
        if (attrName.equals("dnsalt")) {
            apnEvent.setDnsStandby(strProValue);
        }
        if (attrName.equals("wins")) {
            // Same rule as dns: the flag is true only for an empty value, and winsalt fills the
            // standby address separately.
            if ("".equals(strProValue)) {
                apnEvent.setWinsFlag(APNEvent.booleanToString(true));
                apnEvent.setWinsPreferred(strProValue);
            } else {
                apnEvent.setWinsFlag(APNEvent.booleanToString(false));
                apnEvent.setWinsPreferred(strProValue);
            }
        }
        if (attrName.equals("winsalt")) {
            apnEvent.setWinsStandby(strProValue);
        }

        if (attrName.equals("popusername")) {
            apnEvent.setPopusername(strProValue);
        }
        
        if (attrName.equals("Remember")) {
            apnEvent.setRemember(strProValue);
        }
        
        if (attrName.equals("Style")) {
            apnEvent.setStyle(strProValue);
        }
        
        // default style depends on whether encryption is enabled
        String strStyle = "";
        // The encryption setting is read from APNFunctionBean on every call, so the default
        // follows its current value.
        if (APNFunctionBean.getInstance().isBEncrypt()) {
           strStyle = "0x10000001";
        } else {
           strStyle = "0x00000001";
        }
        if ("".equals(apnEvent.getStyle())) {
           apnEvent.setStyle(strStyle);
        }
	}
	

    /**
     * Reads the dial-up profiles from the profile library or from the system
     * profile file, depending on the APN function settings.
     * 
     * @return
     */
    public List getImportAPNInfo() {
        // An InitializationAPN is created first and not kept.
        new InitializationAPN();
        List alApnInfo = null;
        
        // This result is replaced by whichever branch runs below, so only the branch decides what
        // is returned.
        alApnInfo = getAllProImportAPNInfo(configXmlPath + "config/data/ProfileLib.prof");
        // isBAllLib selects the full profile library; otherwise the system profile file is read.
        // Both branches pass relative paths without the configXmlPath prefix used above.
        if (APNFunctionBean.getInstance().isBAllLib()) {
            alApnInfo = getAllProImportAPNInfo("config/data/ProfileLib.prof");
        } else {
            alApnInfo = getAllProImportAPNInfo("config/data/SysProfile.prof");
        }
        return alApnInfo;
    }
    
    /**
     * Reads all dial-up profiles from the given profile file.
     * @param xmlFilePath
     * @return
     */
    public List getAllProImportAPNInfo(String xmlFilePath){
    		// Mirrors getImportAPNInfo(String) but reads a different attribute set; an unreadable
    		// file is logged and gives an empty list.
    		log.info("xmlFilePath : [" + xmlFilePath + "]");
        XMLTool comm = null;
        try {
            XMLTool.setImportExport(true);
            comm = new XMLTool(xmlFilePath);
        } catch (Exception ex) {
            log.info("import APN fail : [" + ex.toString() + "]");
        }
        if (comm == null) {
            return new ArrayList();
        }
        // Fields are filled only for names in ConfigInterface.APN_PROPERTIES_NAME that
        // valueToAPNEvent checks; any other name in the set changes nothing.
        String[] proName = ConfigInterface.APN_PROPERTIES_NAME;
        String xmlNodePath = "utpsdoc/ProfileGroup[@type=\"DialUp\"]/Profile";
        List profileList = comm.quertyNodePropertiesValueByPath(xmlNodePath, proName);
        List listNodeValue = new ArrayList();

        for (int i = 0; i < profileList.size(); i++) {
            Map tempMap = (HashMap) profileList.get(i);
            APNEvent apnEvent = new APNEvent();
            for (int j = 0; j < proName.length; j++) {
                String strProValue = (tempMap.get(proName[j]) == null) ? "" : tempMap.get(proName[j]).toString();
                String attrName = proName[j];
                valueToAPNEvent(apnEvent, attrName, strProValue);
            }
            listNodeValue.add(apnEvent);
        }
        comm = null;
        return listNodeValue;
    }

}
