/*
 * Loads nine device parameters (DashBoard, DeviceName, IMEI, IMSI, FirmWare, HardWare,
 * DashBoardFlash, Language, OS) into a lazily built singleton. Each value is stored in
 * RuleParam.xml as hex-encoded DES ciphertext. readFromRuleParamXml decrypts it with deCrypto.
 * When the matching rule in UpdateConfig.xml has isEncrypt set to true, it re-encrypts the value
 * through trippleDES and prefixes "HEX:". Callers read the results through the getters once
 * getRuleParam has built the instance, and clear makes the next getRuleParam call read both files
 * again.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.business.network.NetworkTypeChoice;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.onlineupdate.assistant.EncryptTool;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class RuleParam
{
    
    /**
     * <pre>
     * 规则文件路径
     * </pre>
     */
    public static final String RULEPARAM_FILEPATH =
        "/config/onlineupdate/RuleParam.xml";
    
    /**
     * <pre>
     * 升级配置文件路径
     * </pre>
     */
    public static final String UPDATECONFIG_XMLPATH =
        "/config/onlineupdate/UpdateConfig.xml";

    public static final String rootXpath = "root";

    public static final String updateXpath = "UpdateConfig";

    static LogConfig log = Log.getLog(NetworkTypeChoice.class);

    /**
     * The shared instance; null until getRuleParam first succeeds, and null again after clear.
     */
    private static RuleParam ins = null;
    
    /**
     * This and the other parameter fields hold either the decrypted plaintext or, for rules
     * flagged isEncrypt, "HEX:" followed by the trippleDES output.
     */
    private String DashBoard = null;
    
    private String DeviceName = null;
    
    private String IMEI = null;
    
    private String IMSI = null;
    
    private String FirmWare = null;
    
    private String HardWare = null;
    
    private String DashBoardFlash = null;
    
    private String Language = null;
    
    /**
     * Rebuilt on every readFromUpdateConfig call from the class path plus a trailing slash, before
     * UPDATECONFIG_XMLPATH is appended.
     */
    private static String configXmlPath = "";
    
    public String getDashBoard()
    {
        return DashBoard;
    }
    
    public String getDeviceName()
    {
        return DeviceName;
    }
    
    public String getIMEI()
    {
        return IMEI;
    }
    
    public String getIMSI()
    {
        return IMSI;
    }
    
    public String getFirmWare()
    {
        return FirmWare;
    }
    
    public String getHardWare()
    {
        return HardWare;
    }
    
    public String getDashBoardFlash()
    {
        return DashBoardFlash;
    }
    
    public String getLanguage()
    {
        return Language;
    }
    
    private String OS = null;
    
 // 加密解密密钥
    private String key = "PLACEHOLDER_DES_KEY";
    
    // 添加类成员变量,加密解密用
    EncryptTool en = new EncryptTool();
    
    // 将读取UpdateConfig.xml定义为全局变量
    XMLTool comm = null;
    
    public String getOS()
    {
        return OS;
    }
    
    public void setDashBoard(String dashBoard)
    {
        DashBoard = dashBoard;
    }
    
    public void setDeviceName(String deviceName)
    {
        DeviceName = deviceName;
    }
    
    public void setIMEI(String imei)
    {
        IMEI = imei;
    }
    
    public void setIMSI(String imsi)
    {
        IMSI = imsi;
    }
    
    public void setFirmWare(String firmWare)
    {
        FirmWare = firmWare;
    }
    
    public void setHardWare(String hardWare)
    {
        HardWare = hardWare;
    }
    
    public void setDashBoardFlash(String dashBoardFlash)
    {
        DashBoardFlash = dashBoardFlash;
    }
    
    public void setLanguage(String language)
    {
        Language = language;
    }
    
    public void setOS(String os)
    {
        OS = os;
    }
    
    /**
     * Builds the instance on first call from user.dir plus RULEPARAM_FILEPATH and returns the same
     * object afterwards. If construction throws, ins stays null, so a later call tries again.
     */
    public static RuleParam getRuleParam() throws Exception
    {
        if (ins == null)
        {
            String testfilepath = System.getProperty("user.dir")
                + RULEPARAM_FILEPATH;
            ins = new RuleParam(testfilepath);
        }
        return ins;
    }
    
    /**
     * Loading runs inside the constructor, so any read or decryption failure propagates out of
     * getRuleParam and no instance is kept.
     */
    private RuleParam(String filepath) throws Exception
    {
        readFromRuleParamXml(filepath);
        
        // Writes the two freshly loaded values through Tools.logToControl at the "err" level.
        Tools.logToControl("err", getDashBoard());
        Tools.logToControl("err", getDeviceName());
    }
    
    /**
     * Decrypts nodeValue with EncryptTool.desDecrypt under the same zero-padded 24-byte key that
     * trippleDES uses.
     */
    public String trippleENDES(String nodeValue) throws Exception
    {
        // 用补齐到24字节的密钥解密
        SecretKey deskey = this.genKey(key.getBytes());
        
        String enNodeValue = null;
        
        enNodeValue = EncryptTool.desDecrypt(deskey, nodeValue);
        
        return enNodeValue;
    }
    
    /**
     * Copies key_byte into a 24-byte array whose remaining positions are zero, then builds the key
     * with EncryptTool.genDESKey. A 16-byte input leaves positions 16 to 23 as 0. An input longer
     * than 24 bytes makes the copy loop throw ArrayIndexOutOfBoundsException.
     */
    public SecretKey genKey(byte[] key_byte) throws Exception
    {
        // 生成长度为24的字节数组
        byte[] key_byte1 = new byte[24];
        // 密钥数组长度不足补全
        for (int j = 0; j < key_byte.length; j++)
        {
            key_byte1[j] = key_byte[j];
        }
        // Padding applies only to short keys; bylen runs from key_byte.length up to 23.
        if (key_byte.length < 24)
        {
            int len = 24 - key_byte.length;
            for (int i = 0; i < len; i++)
            {
                int bylen = key_byte.length + i;
                
                key_byte1[bylen] = 0;
            }
        }
        SecretKey deskey = EncryptTool.genDESKey(key_byte1);
        return deskey;
    }
    
    /**
     * Uses the same padded key as trippleENDES. EncryptTool.resize turns the text into the byte
     * array that desEncrypt encrypts. readFromRuleParamXml puts "HEX:" in front of the returned
     * string.
     */
    public String trippleDES(String nodeValue) throws Exception
    {
        // 用补齐到24字节的密钥加密
        SecretKey deskey = this.genKey(key.getBytes());
        
        byte[] nodeValueType = EncryptTool.resize(nodeValue);
        
        String enNodeValue = EncryptTool.desEncrypt(deskey, nodeValueType);
       
        
        return enNodeValue;
    }
    
    /**
     * <pre>
     * 判断此规则是否需要加密、发送,返回一个数组:0 isEncrypt;1 isSend
     * </pre>
     * 
     * @param nodeName
     *            规则名.
     */
    public String[] readFromUpdateConfig(String nodeName) throws Exception
    {
        // Order matters: the returned array has isEncrypt at index 0 and isSend at index 1, and
        // readFromRuleParamXml tests only flags[0].
        String[] strPropertiesName =
            { "isEncrypt", "isSend" };
        
        List tempList = new ArrayList();
        
        try
        {
        	// Unlike the other loaders, this path comes from the class path, not user.dir. It is
        	// passed twice through TextUtil.replaceStr1 with "/" as the replacement.
        	configXmlPath = Tools.getClassPath()+"/";
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
            
			XMLTool.setImportExport(true);
			// A new XMLTool is built on every call, so each of the nine lookups in
			// readFromRuleParamXml opens UpdateConfig.xml afresh and replaces comm.
			comm = new XMLTool(configXmlPath+UPDATECONFIG_XMLPATH);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Selects the rule whose name attribute equals nodeName, e.g.
        // UpdateConfig/root/rule[@name="IMEI"], and reads the two attributes listed in
        // strPropertiesName.
        tempList =
            comm.quertyNodePropertiesValueByPath(updateXpath
                + "/" + rootXpath + "/"
                + "rule[@name=\"" + nodeName + "\"]", strPropertiesName);
        Map tempmap = new HashMap();
        
        // Only the first matching rule counts. With no match, get(0) fails, and a rule lacking
        // either attribute makes the toString calls below throw NullPointerException.
        tempmap = (Map)tempList.get(0);
        
        String[] strPropertiesValue =
            { tempmap.get("isEncrypt").toString(),
                tempmap.get("isSend").toString() };
        
        return strPropertiesValue;
    }
    
    // 读取规则参数,需要加密的规则解密后再以三重DES加密并加"HEX:"前缀.
    private void readFromRuleParamXml(String filepath) throws Exception
    {
        // Every rule takes the same two steps. First, deCrypto under key turns the hex node text
        // into plaintext. Then the rule's isEncrypt flag decides whether that plaintext is stored
        // as is or as "HEX:" plus trippleDES output. A failure in either file or in decryption
        // ends the method at that rule. Fields set earlier keep their values, but the constructor
        // still fails.
        XMLTool.setImportExport(true);

        try
        {
            // One XMLTool on RuleParam.xml, opened with root element "root", serves all nine
            // getNodeValue calls below.
            XMLTool tools = new XMLTool(filepath, rootXpath);
            
            // 如果需要加密
            String[] flags = readFromUpdateConfig("DashBoard");
            // equalsIgnoreCase makes "true" and "TRUE" both select re-encryption. Any other value,
            // such as "false" or "yes", stores the plaintext.
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setDashBoard("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"DashBoard\"]"),
                        key)));
            }
            else
            {
                setDashBoard(deCrypto(
                    tools.getNodeValue(rootXpath + "/"
                        + "rule[@name=\"DashBoard\"]"), key));
            }
            
            // 如果需要加密
            flags = readFromUpdateConfig("DeviceName");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setDeviceName("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"DeviceName\"]"),
                        key)));
            }
            else
            {
                setDeviceName(
                    deCrypto(
                        tools.getNodeValue(rootXpath + "/"
                            + "rule[@name=\"DeviceName\"]"), key));
            }
            
            flags = readFromUpdateConfig("IMEI");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setIMEI("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"IMEI\"]"), key)));
            }
            else
            {
                setIMEI(deCrypto(tools.getNodeValue(rootXpath
                    + "/" + "rule[@name=\"IMEI\"]"), key));
            }
            
            flags = readFromUpdateConfig("IMSI");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setIMSI("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"IMSI\"]"), key)));
            }
            else
            {
                setIMSI(deCrypto(tools.getNodeValue(rootXpath
                    + "/" + "rule[@name=\"IMSI\"]"), key));
            }
            
            flags = readFromUpdateConfig("FirmWare");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setFirmWare("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"FirmWare\"]"),
                        key)));
            }
            else
            {
                setFirmWare(deCrypto(tools.getNodeValue(rootXpath
                    + "/" + "rule[@name=\"FirmWare\"]"), key));
            }
            
            flags = readFromUpdateConfig("HardWare");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setHardWare("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"HardWare\"]"),
                        key)));
            }
            else
            {
                setHardWare(deCrypto(tools.getNodeValue(rootXpath
                    + "/" + "rule[@name=\"HardWare\"]"), key));
            }
            
            flags = readFromUpdateConfig("DashBoardFlash");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setDashBoardFlash("HEX:"
                    + trippleDES(deCrypto(
                        tools.getNodeValue(rootXpath + "/"
                            + "rule[@name=\"DashBoardFlash\"]"), key)));
            }
            else
            {
                setDashBoardFlash(
                    deCrypto(
                        tools.getNodeValue(rootXpath + "/"
                            + "rule[@name=\"DashBoardFlash\"]"), key));
            }
            
            flags = readFromUpdateConfig("Language");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setLanguage("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"Language\"]"),
                        key)));
            }
            else
            {
                setLanguage(deCrypto(tools.getNodeValue(rootXpath
                    + "/" + "rule[@name=\"Language\"]"), key));
            }
            
            flags = readFromUpdateConfig("OS");
            if ("true".equalsIgnoreCase(flags[0]))
            {
                setOS("HEX:"
                    + trippleDES(deCrypto(tools.getNodeValue(rootXpath
                        + "/" + "rule[@name=\"OS\"]"), key)));
            }
            else
            {
                setOS(deCrypto(tools.getNodeValue(rootXpath + "/"
                    + "rule[@name=\"OS\"]"), key));
            }
            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // Every failure is collapsed into LogicException(2); the original exception survives
            // only as the printed stack trace.
            throw new LogicException(2);
        }
    }
    
    /**
     * Writes the current field values into the nine rule nodes of the given file exactly as held,
     * including any "HEX:" prefix. Exceptions are printed and not rethrown.
     */
    private void writeToRuleParamXml(String filepath)
    {
        XMLTool.setImportExport(true);
        try
        {
            XMLTool tools = new XMLTool(filepath, rootXpath);
            
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"DashBoard\"]", getDashBoard());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"DeviceName\"]", getDeviceName());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"IMEI\"]", getIMEI());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"IMSI\"]", getIMSI());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"FirmWare\"]", getFirmWare());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"HardWare\"]", getHardWare());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"DashBoardFlash\"]", getDashBoardFlash());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"Language\"]", getLanguage());
            tools.setNodeValue(rootXpath + "/"
                + "rule[@name=\"OS\"]", getOS());
            
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }
    
    /**
     * Parses txt as hex, two characters per byte, and decrypts the bytes with single DES under
     * key. The result is decoded with the platform default charset. DESKeySpec uses only the first
     * 8 bytes of key and throws InvalidKeyException when key has fewer than 8.
     */
    public static String deCrypto(String txt, String key)
        throws InvalidKeyException,
            InvalidKeySpecException,
            NoSuchPaddingException,
            IllegalBlockSizeException,
            BadPaddingException
    {
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
        SecretKeyFactory skeyFactory = null;
        Cipher cipher = null;
        try
        {
            // "DES" without mode or padding takes the provider's default transformation, so the
            // ciphertext must match that mode and padding. A wrong key typically surfaces as
            // BadPaddingException from doFinal.
            skeyFactory = SecretKeyFactory.getInstance("DES");
            cipher = Cipher.getInstance("DES");
        }
        catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
        }
        SecretKey deskey = skeyFactory.generateSecret(desKeySpec);
        cipher.init(Cipher.DECRYPT_MODE, deskey);
        // Example: "0aff" gives a 2-byte array {0x0A, (byte)0xFF = -1}. An odd-length txt makes
        // the last substring throw StringIndexOutOfBoundsException.
        byte[] btxts = new byte[txt.length() / 2];
        for (int i = 0, count = txt.length(); i < count; i = i + 2)
        {
            btxts[i / 2] = (byte)Integer.parseInt(txt.substring(i, i + 2), 16);
        }
        
        return new String(cipher.doFinal(btxts));
        
    }
    
    /**
     * Drops the cached instance so the next getRuleParam reads both XML files again.
     */
    public static void clear()
    {
        ins = null;
    }
    
    /**
     * Builds the singleton once, which also logs DashBoard and DeviceName through the constructor.
     */
    public static void main(String argv[]) throws Exception
    {
        getRuleParam();
    }
    
}
