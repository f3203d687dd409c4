/*
 * Stores and looks up IMEI/PIN pairs as Item elements in an XML file under the class path, and
 * reads the current device's IMEI by sending an AT command. Each read or write first calls
 * getPINConfig, which rebuilds the shared static comm handle over PINConfig.xml, then queries or
 * edits nodes through it. pinHasExist decrypts each stored imei with the caller's key before
 * comparing, so stored values are expected in encrypted form.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.onlineupdate.logic.RuleParam;

import java.security.InvalidKeyException;
import java.security.spec.InvalidKeySpecException;
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * PIN码写配置文件类
 */
public class PINSaveConfig {
	/**
	 * Shared by all instances and replaced on every getPINConfig call. If loading fails it keeps
	 * its previous value, which is null before the first success.
	 */
	public static XMLTool comm = null;//功能项(写PINConfig.xml)
	private LogConfig log = Log.getLog(EnterPINPanel.class);
	//获取当前界面的IMEI号
	public static String getIMEI(){
		CommServer server=null;
		String receiveContext="";
		try {
			server = MutiDeviceService.getCurrentServer();//获取当前端口  
			if(server==null){
				return "";
			}
			// The command is sent with one extra character, whose code is parsed from a
			// hexadecimal string, followed by a trailing "z".
			String at = "AT+CGSN\r";
	         
	         OutgoingMessage outMsg=new OutgoingMessage();
	         outMsg.setContent(at + Character.toString((char)Integer.parseInt("1a", 16)) + "z");
	         IncomingMessage inMsg = server.send(outMsg,30);
	         if(inMsg==null){
	        	 return "";
	         }
	          receiveContext = inMsg.getContent();
	          String temp=receiveContext;
	          // The reply is cut at the first "OK" and trimmed, e.g. "123456789012345\r\n\r\nOK"
	          // gives "123456789012345". A reply without "OK" is returned whole. No server, no
	          // reply or any exception gives an empty string.
	          if(receiveContext.indexOf("OK")>-1)
	          {
	        	  temp = receiveContext.substring(0,receiveContext.indexOf("OK")).trim();
	          }
	          return temp;
		} catch(Exception e){
			return "";
		}
	}
	
	
	/**
	 * 读取PINConfig.xml配置文件
	 */
	public void getPINConfig(){
		String configXmlPath = "";
		try {
			configXmlPath = Tools.getClassPath()+"/";
			XMLTool.setImportExport(true);
			comm = new XMLTool(configXmlPath+"config/data/PINConfig.xml");
		} catch (Exception e) {
			log.error(e.toString());
		}
	}
	
	public void pinWriteToConfig(String IMEI,String PIN){
		String [] strProperties={"imei","pin"};
		
		getPINConfig();
		
		try {  
			String path = "utpsdoc/function[@name=\"pinCode\"]";
			String [] strPropertiesValue={IMEI,PIN};
			// Always appends a new Item; nothing here checks whether the IMEI is already stored.
			comm.createChildNodeMultiPropertiesValueByXpath(path,"Item", strProperties, strPropertiesValue);
		} catch (Exception ex) {  
			ex.printStackTrace();
		} 

	}
	/**
	  * 更新内容 
	  *
	  */
	public void pinUpdateToConfig(String IMEI,String PIN){
		getPINConfig();
		String [] strProperties={"imei","pin"};
		try {  
			// Matches Item elements whose imei attribute equals IMEI exactly as passed, so it must
			// be given in the same form it was written.
			String path = "utpsdoc/function[@name=\"pinCode\"]/Item[@imei=\""+IMEI+"\"]";
			String [] strPropertiesValue={IMEI,PIN};
			comm.updateNodeMultiPropertiesValue(path, strProperties, strPropertiesValue);
		} catch (Exception ex) {  
			ex.printStackTrace();
		}  
	}
	/**
	   * <p>Description: 查询出当前所有保存了的imei和pin</p>

	 */
	public  List  getTempList(){
		getPINConfig();
		List tempList=null;
		// This path matches Item elements under every function element, not only pinCode.
		String xpath = "utpsdoc/function/Item";
		String [] strProperties={"imei","pin"};
		tempList=comm.quertyNodePropertiesValueByPath(xpath, strProperties);
		return  tempList;
	}
	
	public boolean  pinHasExist(String IMEI,String key){
		boolean okflag=false;
		List listtemp=getTempList();
		String PINTemp="";
		//逐条解密已保存的IMEI并与当前IMEI比较
		for (int i = 0; i < listtemp.size(); i++) {
			HashMap tempMap=(HashMap)listtemp.get(i);
			String tempIMEI=tempMap.get("imei").toString();
			try {
				tempIMEI=RuleParam.deCrypto(tempIMEI,key);
			} catch (InvalidKeyException e) {
				e.printStackTrace();
			} catch (InvalidKeySpecException e) {
				e.printStackTrace();
			} catch (NoSuchPaddingException e) {
				e.printStackTrace();
			} catch (IllegalBlockSizeException e) {
				e.printStackTrace();
			} catch (BadPaddingException e) {
				e.printStackTrace();
			}
			// If decryption throws, tempIMEI still holds the stored text, so that text is compared
			// as is. The loop stops at the first match.
			if(IMEI.equals(tempIMEI)){
				okflag=true;
				break;
			}
		}
		return okflag;
	}
	
}
