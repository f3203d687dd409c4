/*
 * Loads nine device attributes from RuleParam.xml into a lazily built, cached instance that
 * RequestXML reads. Each stored node value is hex-encoded DES ciphertext, which
 * readFromRuleParamXml decrypts with deCrypto. It then asks UpdateConfig.xml, through
 * readFromUpdateConfig, whether that attribute's isEncrypt flag is "true". If so, it re-encrypts
 * the plain text with a 24-byte key built by genKey and stores the result after "HEX:".
 * getRuleParam must be called to build the instance, and clear() discards it so the next call
 * rereads both files.
 */
package com.huawei.mobilePartner.onlineupdate.logic;

import com.huawei.mobilePartner.business.network.NetworkTypeChoice;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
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

public class RuleParam {
    static LogConfig log = Log.getLog(NetworkTypeChoice.class);
	public static final String RULEPARAM_FILEPATH = "/config/onlineupdate/RuleParam.xml";
	public static final String UPDATECONFIG_XMLPATH  = "/config/onlineupdate/UpdateConfig.xml";
	/**
	 * Cached instance shared by all callers; null until getRuleParam succeeds, and null again
	 * after clear().
	 */
	private static RuleParam ins = null;
	
	public static final String rootXpath = "root";
	public static final String updateXpath = "UpdateConfig";
	
	private String DashBoard = null;

	private String DeviceName = null;

	private String IMEI = null;

	private String IMSI = null;

	private String FirmWare = null;

	private String HardWare = null;

	private String DashBoardFlash = null;

	private String Language = null;
	
	/**
	 * Static and rebuilt on every readFromUpdateConfig call.
	 */
	private static String configXmlPath = "";

	private String OS = null;
	/**
	 * Used as-is as the DES key string for deCrypto and, after padding by genKey, as the key for
	 * trippleDES and trippleENDES.
	 */
	private String key = "HuaweiDeItmsIsVeryGood";
	
	EncryptTool en = new EncryptTool();
	
	/**
	 * @return the dashBoard
	 */
	public String getDashBoard() {
		return DashBoard;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() {
		return DeviceName;
	}

	/**
	 * @return the iMEI
	 */
	public String getIMEI() {
		return IMEI;
	}

	/**
	 * @return the iMSI
	 */
	public String getIMSI() {
		return IMSI;
	}

	/**
	 * @return the firmWare
	 */
	public String getFirmWare() {
		return FirmWare;
	}

	/**
	 * @return the hardWare
	 */
	public String getHardWare() {
		return HardWare;
	}

	/**
	 * @return the dashBoardFlash
	 */
	public String getDashBoardFlash() {
		return DashBoardFlash;
	}

	/**
	 * @return the language
	 */
	public String getLanguage() {
		return Language;
	}

	/**
	 * @return the oS
	 */
	public String getOS() {
		return OS;
	}

	/**
	 * @param dashBoard
	 *            the dashBoard to set
	 */
	public void setDashBoard(String dashBoard) {
		DashBoard = dashBoard;
	}

	/**
	 * @param deviceName
	 *            the deviceName to set
	 */
	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}

	/**
	 * @param imei
	 *            the iMEI to set
	 */
	public void setIMEI(String imei) {
		IMEI = imei;
	}

	/**
	 * @param imsi
	 *            the iMSI to set
	 */
	public void setIMSI(String imsi) {
		IMSI = imsi;
	}

	/**
	 * @param firmWare
	 *            the firmWare to set
	 */
	public void setFirmWare(String firmWare) {
		FirmWare = firmWare;
	}

	/**
	 * @param hardWare
	 *            the hardWare to set
	 */
	public void setHardWare(String hardWare) {
		HardWare = hardWare;
	}

	/**
	 * @param dashBoardFlash
	 *            the dashBoardFlash to set
	 */
	public void setDashBoardFlash(String dashBoardFlash) {
		DashBoardFlash = dashBoardFlash;
	}

	/**
	 * @param language
	 *            the language to set
	 */
	public void setLanguage(String language) {
		Language = language;
	}

	/**
	 * @param os
	 *            the oS to set
	 */
	public void setOS(String os) {
		OS = os;
	}

	public static RuleParam getRuleParam() throws Exception {
		

		// If the constructor throws, ins stays null, so the next call tries the whole load again.
		if (ins == null){
			// The rule file is resolved against the working directory, while readFromUpdateConfig
			// resolves its file against the class path.
			String testfilepath = System.getProperty("user.dir")
					+ RULEPARAM_FILEPATH;
			ins = new RuleParam(testfilepath);
		}
		return ins;
	}

	private RuleParam(String filepath) throws Exception {
		readFromRuleParamXml(filepath);
		
		// Prints the first two loaded values to standard output on every construction.
		System.out.println(getDashBoard());
		System.out.println(getDeviceName());
		

	}

	
	/**
	 * Reverse of trippleDES: decrypts with the same padded key through EncryptTool.desDecrypt.
	 */
	public String trippleENDES(String nodeValue) throws Exception{
		SecretKey deskey = genKey(key.getBytes());

		

		String enNodeValue = EncryptTool.desDecrypt(deskey, nodeValue);

		
		return enNodeValue;
	}
	/**
	 * Copies key_byte into a 24-byte array whose remaining positions stay zero. For example, a
	 * 20-byte input leaves bytes 20 to 23 as 0. The array is then handed to EncryptTool.genDESKey.
	 */
	public SecretKey genKey(byte [] key_byte) throws Exception{
		//如果是开启3des加密需要对key_byte进行补全。	
		byte [] key_byte1 = new byte[24];
		for(int j = 0 ; j < key_byte.length ; j++){
			key_byte1[j] = key_byte[j];
		}
		if(key_byte.length<24){
			int len = 24-key_byte.length;
			for(int i = 0 ;i < len ; i++){
				int bylen = key_byte.length + i;
				key_byte1[bylen] = 0;
			}
		}
		SecretKey deskey = EncryptTool.genDESKey(key_byte1);
		return deskey;
	}
	
	/**
	 * Builds the key from the key field on each call and lets EncryptTool.resize turn the text
	 * into bytes. It returns EncryptTool.desEncrypt's result, which readFromRuleParamXml stores
	 * after "HEX:".
	 */
	public String trippleDES(String nodeValue) throws Exception{
		SecretKey deskey = genKey(key.getBytes());

		

		byte [] nodeValueType = EncryptTool.resize(nodeValue);
		String enNodeValue = EncryptTool.desEncrypt(deskey, nodeValueType);

		return enNodeValue;
	}
	
	/*
	 * 读取UpdateConfig.xml
	 */
	
	public String[] readFromUpdateConfig(String nodeName) throws Exception{
		// Only isEncrypt, in position 0, is consulted by readFromRuleParamXml; isSend is returned
		// in position 1.
		String[] strPropertiesName = {"isEncrypt", "isSend"};
		List tempList = new ArrayList();
		try {
			// The config path is rebuilt and the file reparsed on every call, which means once per
			// attribute. The parser is kept in the shared comm field.
			configXmlPath = com.huawei.mobilePartner.common.util.Tools.getClassPath() + "/";
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
			configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
			XMLTool.setImportExport(true);
			comm = new XMLTool(configXmlPath + UPDATECONFIG_XMLPATH);
		} catch (Exception e) {
			e.printStackTrace();
		}
		//UpdateConfig/root/rule[@name="DashBoard"]
		tempList = comm.quertyNodePropertiesValueByPath(updateXpath+"/"+rootXpath+"/rule[@name=\""+nodeName+"\"]", strPropertiesName);
		Map tempmap = new HashMap();
		tempmap = (Map)tempList.get(0);
		String[] strPropertiesValue = new String[2];
		strPropertiesValue[0] = tempmap.get("isEncrypt").toString();
		strPropertiesValue[1] = tempmap.get("isSend").toString();
		
		return strPropertiesValue;
	}
	
	/**
	 * Parser for UpdateConfig.xml, replaced by each readFromUpdateConfig call.
	 */
	XMLTool comm = null;

	/**
	 * Runs from the constructor, and every attribute goes through the same two branches. Any
	 * exception from parsing, lookup or either cipher is printed and rethrown as
	 * LogicException(2), so the constructor fails and no instance is cached.
	 */
	private void readFromRuleParamXml(String filepath) throws Exception {
		XMLTool.setImportExport(true);
		try {
			XMLTool tools = new XMLTool(filepath, rootXpath);
			
			String[] Value = readFromUpdateConfig("DashBoard");
			// The match ignores case, so "TRUE" also selects the encrypted form. Any other text
			// stores the decrypted value unchanged.
			if("true".equalsIgnoreCase(Value[0])){
				// Decrypts with the 8-byte DES key first, then re-encrypts the plain text with the
				// 24-byte key and puts "HEX:" ahead of the result.
				setDashBoard("HEX:"+trippleDES(deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"DashBoard\"]"), key)));
			}else{
				setDashBoard(deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"DashBoard\"]"), key));
				}

			Value = readFromUpdateConfig("DeviceName");
			if("true".equalsIgnoreCase(Value[0])){
				setDeviceName(
						"HEX:"+trippleDES(deCrypto(tools
								.getNodeValue(rootXpath+"/rule[@name=\"DeviceName\"]"), key)
						));}else{
				setDeviceName(
						deCrypto(tools
								.getNodeValue(rootXpath+"/rule[@name=\"DeviceName\"]"), key)
						);	
					}

			Value = readFromUpdateConfig("IMEI");
			if("true".equalsIgnoreCase(Value[0])){
			setIMEI(
					"HEX:"+trippleDES(deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"IMEI\"]"), key))
					);
			}else{
			setIMEI(
					deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"IMEI\"]"), key)
					);	
				}
			Value = readFromUpdateConfig("IMSI");
			if("true".equalsIgnoreCase(Value[0])){
			setIMSI(
					"HEX:"+trippleDES(deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"IMSI\"]"), key))
					);}else{
			setIMSI(
					deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"IMSI\"]"), key)
						);
				}

			Value = readFromUpdateConfig("FirmWare");
			if("true".equalsIgnoreCase(Value[0])){
			setFirmWare(
					"HEX:"+trippleDES(deCrypto(tools
							.getNodeValue(rootXpath+"/rule[@name=\"FirmWare\"]"), key))
					);}else{
			setFirmWare(
					deCrypto(tools
							.getNodeValue(rootXpath+"/rule[@name=\"FirmWare\"]"), key)
						);
				}

			Value = readFromUpdateConfig("HardWare");
			if("true".equalsIgnoreCase(Value[0])){
			setHardWare(
					"HEX:"+trippleDES(deCrypto(tools
							.getNodeValue(rootXpath+"/rule[@name=\"HardWare\"]"), key))
					);}else{
			setHardWare(
					deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"HardWare\"]"), key)
						);
				}

			Value = readFromUpdateConfig("DashBoardFlash");
			if("true".equalsIgnoreCase(Value[0])){
			setDashBoardFlash(
					"HEX:"+trippleDES(deCrypto(tools
							.getNodeValue(rootXpath+"/rule[@name=\"DashBoardFlash\"]"), key))
					);}else{
			setDashBoardFlash(
					deCrypto(tools
							.getNodeValue(rootXpath+"/rule[@name=\"DashBoardFlash\"]"), key)
						);
				}

			Value = readFromUpdateConfig("Language");
			if("true".equalsIgnoreCase(Value[0])){
			setLanguage(
					"HEX:"+trippleDES(deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"Language\"]"), key))
					);}else{
			setLanguage(
					deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"Language\"]"), key)
						);
				}

			Value = readFromUpdateConfig("OS");
			if("true".equalsIgnoreCase(Value[0])){
			setOS(
					"HEX:"+trippleDES(deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"OS\"]"), key))
					);}else{
                setOS(deCrypto(tools.getNodeValue(rootXpath+"/rule[@name=\"OS\"]"), key));}

		} catch (Exception e) {
			e.printStackTrace();
			throw new LogicException(2);
		}

	}

	/**
	 * Writes the nine values as currently held back into the rule nodes, without running them
	 * through deCrypto or trippleDES, so encrypted fields keep their "HEX:" prefix. Errors are
	 * printed and swallowed.
	 */
	private void writeToRuleParamXml(String filepath) {
		XMLTool.setImportExport(true);
		try {
			XMLTool tools = new XMLTool(filepath, rootXpath);
			tools.setNodeValue(rootXpath+"/rule[@name=\"DashBoard\"]",
					getDashBoard());
			tools.setNodeValue(rootXpath+"/rule[@name=\"DeviceName\"]",
					getDeviceName());
			tools.setNodeValue(rootXpath+"/rule[@name=\"IMEI\"]", getIMEI());
			tools.setNodeValue(rootXpath+"/rule[@name=\"IMSI\"]", getIMSI());
			tools
					.setNodeValue(rootXpath+"/rule[@name=\"FirmWare\"]",
							getFirmWare());
			tools
					.setNodeValue(rootXpath+"/rule[@name=\"HardWare\"]",
							getHardWare());
			tools.setNodeValue(rootXpath+"/rule[@name=\"DashBoardFlash\"]",
					getDashBoardFlash());
			tools.setNodeValue(rootXpath+"/rule[@name=\"Language\"]",
					getLanguage());
			tools.setNodeValue(rootXpath+"/rule[@name=\"OS\"]", getOS());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 将hex表示的字符串用DES解密
	 * @param txt 待解密的hex字符串
	 * @param key DES密钥
	 * @return 解密后的字符串
	 */
	public static String deCrypto(String txt,String key) throws InvalidKeyException,InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException {
		 // DESKeySpec uses the first 8 bytes of key and throws InvalidKeyException if fewer are
		 // given.
		 DESKeySpec desKeySpec = new DESKeySpec(key.getBytes());
		    SecretKeyFactory skeyFactory = null;
		    Cipher cipher = null;
				try {
					skeyFactory = SecretKeyFactory.getInstance("DES");
				
					// With no mode or padding named, the provider's defaults for DES apply, and
					// the encrypting side has to match them.
					cipher = Cipher.getInstance("DES");
				} catch (NoSuchAlgorithmException e) {
					e.printStackTrace();
				}

		    SecretKey deskey = skeyFactory.generateSecret(desKeySpec);

		    cipher.init(Cipher.DECRYPT_MODE, deskey);
		    // Each pair of hex digits becomes one byte: "0aff" gives 0x0a and (byte)255, which is
		    // -1. An odd-length txt throws StringIndexOutOfBoundsException on its last pair, and
		    // non-hex characters throw NumberFormatException.
		    byte[] btxts = new byte[txt.length()/2];
		    for(int i = 0, count = txt.length(); i < count ; i+=2){
		    	btxts[i/2] = (byte) Integer.parseInt(txt.substring(i, i+2), 16);
		    }
		    // The plain bytes are turned into text with the platform's default charset.
		    return new String(cipher.doFinal(btxts));
	}
	
	public static void clear(){
		// Forces the next getRuleParam call to reread both XML files.
		ins = null;
	}
	
	public static void main(String[] args)  throws Exception{
		RuleParam.getRuleParam();
	}
}
