/*
 * Collects device and application details from app-wide sources: edition, device type, IMEI, IMSI,
 * firmware and hardware versions, language and OS. Each value is DES-encrypted into an upper-case
 * hex string and written to a named rule node of RuleParam.xml. setUpdateInfo writes the process
 * name, unencrypted, into UpdateInfo.xml. Both methods replace the shared static XMLTool.
 * WriteRuleParam keeps a single instance and rewrites all rule values on every call.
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
import java.util.regex.Pattern;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 将参数值写入到配置文件中去 <p>RuleParamAndUpdateInfo.java</p>
 * 用法  
 * writeRuleParamAndUpdateInfo.WriteRuleParam();
 * 
 *  
 */
public class writeRuleParamAndUpdateInfo
{
    
    
    /**
     * Each field caches the last value fetched by its getter and is overwritten on every call.
     */
    private String DashBoard="";

    private String DeviceName="";

    private String IMEI="";

    private String IMSI="";

    private String FirmWare="";
    
    private String HardWare="";

    /**
     * This field is never assigned, so its rule always receives the encryption of an empty string.
     */
    private String DashBoardFlash="";

    private String Language="";

    private String OS="";

    private String processName="";

    /**
     * This is the DES key material passed to enCrypto; DESKeySpec uses its first eight bytes.
     */
    private String key="PLACEHOLDER_DES_KEY";
    
    private static writeRuleParamAndUpdateInfo ins=null;
    
	/**
	 * The instance is created on the first call, and every call rewrites all the rule values.
	 */
	public static void WriteRuleParam(){
		if(ins==null)
		{
			ins=new writeRuleParamAndUpdateInfo();
		}
		ins.setRuleParam();
		
	}

    
    /**
     * Static, and replaced by each setRuleParam or setUpdateInfo call.
     */
    private static XMLTool ruleParamXML = null;

    private final static String RULE_PARAM_PATH = "root";

    private final static String RULEPARAM_FILEPATH="/config/onlineupdate/RuleParam.xml";

    public final static String UPDATEINFO_FILEPATH="/config/onlineupdate/UpdateInfo.xml";
    
    
    
    
    public  void setRuleParam()
    {
        XMLTool.setImportExport(true);
        try
        {
            String testfilepath = System.getProperty("user.dir")
                    + RULEPARAM_FILEPATH;
            ruleParamXML = new XMLTool(testfilepath, RULE_PARAM_PATH);

            // Each value is encrypted before it is written. Any exception, such as a getter
            // returning null, stops the remaining writes, but the earlier ones stay set.
            ruleParamXML.setNodeValue("root/rule[@name=\"DashBoard\"]", enCrypto(getDashBoard(),
                    key));

            ruleParamXML.setNodeValue("root/rule[@name=\"DeviceName\"]", enCrypto(getDeviceName(),
                    key));

            ruleParamXML.setNodeValue("root/rule[@name=\"IMEI\"]", enCrypto(getIMEI(), key));

            ruleParamXML.setNodeValue("root/rule[@name=\"IMSI\"]", enCrypto(getIMSI(), key));

            ruleParamXML.setNodeValue("root/rule[@name=\"FirmWare\"]", enCrypto(getFirmWare(),
                    key));
            
            ruleParamXML.setNodeValue("root/rule[@name=\"HardWare\"]", enCrypto(getHardWare(), 
                    key));

            ruleParamXML.setNodeValue("root/rule[@name=\"DashBoardFlash\"]", enCrypto(
                    getDashBoardFlash(), key));

            ruleParamXML.setNodeValue("root/rule[@name=\"Language\"]", enCrypto(getLanguage(),
                    key));

            ruleParamXML.setNodeValue("root/rule[@name=\"OS\"]", enCrypto(getOS(), key));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    
    public  void setUpdateInfo()
    {
        XMLTool.setImportExport(true);
        try
        {
            String testfilepath = System.getProperty("user.dir")
                    + UPDATEINFO_FILEPATH;

            ruleParamXML = new XMLTool(testfilepath, RULE_PARAM_PATH);

            // Unlike the rule values, this one is written in plain text.
            ruleParamXML.setNodeValue("root/components/component/name", processName());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }
    
    
    
    
    /**
     * 获取是基础版、标准版还是增强版
     * 
     * @return
     */
    public String getDashBoard()
    {
    	CustomizeBean cb = CustomizeInit.getCustomizeBean();// 获取CustomizeBean对象
    	DashBoard=cb.getHelp_2_edition();
        return DashBoard;
    }

    /**
     * 获取设备模块号
     * 
     * @return
     */
    public String getDeviceName()
    {
        // Returns null if the map has no such key, which then makes enCrypto throw.
        DeviceName = (String)AppFrame.diagnosisInfoManageMap.get("DEVTYPE");
        
        return DeviceName;
    }

    /**
     * 获取IMEI
     * 
     * @return
     */
    public String getIMEI()
    {
        IMEI = (String)AppFrame.diagnosisInfoManageMap.get("IMEI");
        
        return IMEI;
    }

    /**
     * 获取IMSI
     * 
     * @return
     */
    public String getIMSI()
    {
        IMSI = (String)AppFrame.diagnosisInfoManageMap.get("IMSI");
        // A value that is not all digits becomes empty, e.g. "46001x" gives "". A null value
        // throws here.
        if(!Pattern.matches("\\d+", IMSI))
        {
        	IMSI = "";
        }
        return IMSI;
    }

    /**
     * 获取FirmWare
     * 
     * @return
     */
    public String getFirmWare()
    {
        FirmWare = (String)AppFrame.diagnosisInfoManageMap.get("firmwareVer");
        
        return FirmWare;
    }
    
    /**
     * 获取getHardWare
     * 
     * @return
     */
    public String getHardWare()
    {
        HardWare = (String)AppFrame.diagnosisInfoManageMap.get("hardwareVer");
        
        return HardWare;
    }

    /**
     * 获取DashBoardFlash
     * 
     * @return
     */
    public String getDashBoardFlash()
    {
        return DashBoardFlash;
    }

    /**
     * 获取当前运行环境语言
     * 
     * @return
     */
    public String getLanguage()
    {
    	Language=LanguageSelect.getRunInfoLanguageType2();
        return Language;
    }

    /**
     * 获取操作系统
     * 
     * @return
     */
    public String getOS()
    {
        // For example, "Linux" or "Mac OS X".
        OS = System.getProperty("os.name");

        return OS;
    }

    
    /**
     * 当前进程是什么
     * 
     * @return
     */
    public String processName(){
    	
    	LanguageBean lb=CustomizeInit.getLanguageBean();    //显示方式标签
		
		  processName=lb.getSystem_Name();
	
		return processName;
    	
    }
    
    
    
	/**
	 * Encrypts with the "DES" transformation. On the standard JDK this defaults to ECB with PKCS5
	 * padding, so a 5-byte input gives 8 bytes, which becomes 16 hex characters.
	 */
	public static String enCrypto(String txt, String key) throws InvalidKeySpecException,
			InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException,
			BadPaddingException {
		StringBuffer sb = new StringBuffer();
		DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
		SecretKeyFactory skeyFactory = null;
		Cipher cipher = null;
		try {
			// If the algorithm is unavailable, the trace is printed and the null factory then
			// throws at generateSecret.
			skeyFactory = SecretKeyFactory.getInstance("DES");
			cipher = Cipher.getInstance("DES");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		SecretKey deskey = skeyFactory.generateSecret(desKeySpec);
		cipher.init(Cipher.ENCRYPT_MODE, deskey);
		// getBytes uses the platform default charset, so the same text can encrypt differently on
		// different systems.
		byte[] cipherText = cipher.doFinal(txt.getBytes());
		for (int n = 0; n < cipherText.length; n++) {
			// Masking with 0xFF maps a signed byte to 0–255, so -1 becomes "ff" rather than
			// "ffffffff". Single digits are zero-padded, e.g. 10 gives "0a".
			String stmp = (java.lang.Integer.toHexString(cipherText[n] & 0xFF));
			if (stmp.length() == 1) {
				sb.append("0"+stmp);
			} else {
				sb.append(stmp);
			}
		}
		// Upper-casing turns "0a" into "0A".
		return sb.toString().toUpperCase();
	}
    
}
