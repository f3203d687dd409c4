/*
 * Collects device and environment details and writes each one, DES-encrypted and hex-encoded, into
 * `RuleParam.xml` under the working directory. `WriteRuleParam` runs `setRuleParam` on a lazily
 * created shared instance. The getters re-read their values on every call from the customize bean,
 * `AppFrame.diagnosisInfoManageMap`, the language selection and the `os.name` property, and cache
 * them in fields. `setUpdateInfo` separately writes the product system name into `UpdateInfo.xml`.
 * Exceptions are printed and swallowed.
 */
package com.huawei.mobilePartner.onlineupdate.assistant;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.onlineupdate.logic.XMLTool;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class writeRuleParamAndUpdateInfo {

    private String DashBoard = "";

    private String DeviceName = "";

    private String IMEI = "";

    private String IMSI = "";

    private String FirmWare = "";

    private String HardWare = "";

    private String DashBoardFlash = "";

    private String Language = "";

    private String OS = "";

    private String processName = "";

    /**
     * `DESKeySpec` takes the first 8 bytes of this string in the platform default charset, so it
     * must yield at least 8 bytes or `enCrypto` throws `InvalidKeyException`.
     */
    private String key = "DES_KEY_PLACEHOLDER";

    private static writeRuleParamAndUpdateInfo ins = null;

    /**
     * The shared instance is created once; every call recomputes and rewrites all rule values.
     */
    public static void WriteRuleParam() {
        if (ins == null) {
            ins = new writeRuleParamAndUpdateInfo();
        }
        ins.setRuleParam();

    }

    /**
     * Shared by both writers and replaced on each call, so it refers to whichever file was opened
     * last.
     */
    private static XMLTool ruleParamXML = null;

    private static final String RULE_PARAM_PATH = "root";

    private static final String RULEPARAM_FILEPATH = "/config/onlineupdate/RuleParam.xml";
    
    public static final String UPDATEINFO_FILEPATH = "/config/onlineupdate/UpdateInfo.xml";

    public void setRuleParam() {
        XMLTool.setImportExport(true);
        try {
            String testfilepath = System.getProperty("user.dir") + RULEPARAM_FILEPATH;
            ruleParamXML = new XMLTool(testfilepath, RULE_PARAM_PATH);
            // The rules are written in this order inside one try block, so the first exception
            // skips every rule after it. For example, if "IMEI" is missing from the diagnosis map,
            // `enCrypto` receives null and throws, and IMSI through OS are not written.
            ruleParamXML.setNodeValue("root/rule[@name=\"DashBoard\"]", enCrypto(getDashBoard(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"DeviceName\"]", enCrypto(getDeviceName(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"IMEI\"]", enCrypto(getIMEI(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"IMSI\"]", enCrypto(getIMSI(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"FirmWare\"]", enCrypto(getFirmWare(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"HardWare\"]", enCrypto(getHardWare(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"DashBoardFlash\"]", enCrypto(getDashBoardFlash(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"Language\"]", enCrypto(getLanguage(), key));
            ruleParamXML.setNodeValue("root/rule[@name=\"OS\"]", enCrypto(getOS(), key));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void setUpdateInfo() {
        XMLTool.setImportExport(true);
        try {
            String testfilepath = System.getProperty("user.dir") + UPDATEINFO_FILEPATH;
            ruleParamXML = new XMLTool(testfilepath, UPDATEINFO_FILEPATH);
            ruleParamXML.setNodeValue("root/components/component/name", processName());           
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getDashBoard() {
        CustomizeBean cb = CustomizeInit.getCustomizeBean();
        DashBoard = cb.getHelp_2_edition();
        return DashBoard;
    }

    public String getDeviceName() {
        // Casts the map entry to String; the result is null when the key is absent.
        DeviceName = (String)AppFrame.diagnosisInfoManageMap.get("DEVTYPE");
        return DeviceName;
    }

    public String getIMEI() {
        IMEI = (String)AppFrame.diagnosisInfoManageMap.get("IMEI");
        return IMEI;
    }

    public String getIMSI() {
        IMSI = (String)AppFrame.diagnosisInfoManageMap.get("IMSI");
        return IMSI;
    }

    public String getFirmWare() {
        FirmWare = (String)AppFrame.diagnosisInfoManageMap.get("firmwareVer");
        return FirmWare;
    }

    public String getHardWare() {
        HardWare = (String)AppFrame.diagnosisInfoManageMap.get("hardwareVer");
        return HardWare;
    }

    public String getDashBoardFlash() {
        // Unlike the other getters, this one returns the stored field without recomputing it.
        return DashBoardFlash;
    }

    public String getLanguage() {
    	// Takes the language type from `LanguageSelect` at call time, so the current selection is
    	// written.
    	Language = LanguageSelect.getRunInfoLanguageType2();
        return Language;
    }

    public String getOS() {
        OS = System.getProperty("os.name");
        return OS;
    }
    
    public String processName() {  	
    	LanguageBean lb = CustomizeInit.getLanguageBean();
    	processName = lb.getSystem_Name();
        return processName;
    }

    /**
     * Builds a DES key from the key bytes and encrypts the default-charset bytes of `txt`. It
     * returns the ciphertext as uppercase hex, two characters per byte. With the standard
     * provider, plain "DES" means ECB with PKCS5 padding, so output grows in 8-byte blocks: a
     * 15-byte input gives 16 bytes, or 32 hex characters. Identical inputs always give identical
     * output.
     */
    public static String enCrypto(String txt, String key) throws InvalidKeySpecException, InvalidKeyException,
        NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException
        {
        StringBuffer sb = new StringBuffer();
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory skeyFactory = null;
        Cipher cipher = null;
        try {
            skeyFactory = SecretKeyFactory.getInstance("DES");
            cipher = Cipher.getInstance("DES");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        
        SecretKey deskey = skeyFactory.generateSecret(desKeySpec);
        cipher.init(Cipher.ENCRYPT_MODE, deskey);
        byte[] cipherText = cipher.doFinal(txt.getBytes());
        for (int n = 0; n < cipherText.length; n++) {
            // The `& 0xFF` mask turns the signed byte into 0–255; for example, byte -1 becomes
            // "ff" instead of "ffffffff".
            String stmp = (java.lang.Integer.toHexString(cipherText[n] & 0XFF));
            // Pads single-digit values to two characters, for example 10 → "a" → "0a", so every
            // byte is exactly two hex digits.
            if (stmp.length() == 1) {
                sb.append("0" + stmp);
            }
            else {
                sb.append(stmp);
            }
        }
        // Uppercasing gives, for example, "0a" → "0A".
        return sb.toString().toUpperCase();
        }

}
