/*
 * Sends an SMS through the SIM send server, files a message into a local box, and saves phone
 * entries through the local save server. Each of these methods wraps its static server call in a
 * try/catch that prints the stack trace and returns false. Callers therefore only ever see a
 * boolean result. saveSuccOrFailMessage takes a send result as its flag.
 */
package com.huawei.mobilePartner.business.sms.smsinterfaceimpl;

import com.huawei.mobilePartner.business.sms.commserver.SavePhoneToLocalServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.business.sms.smsinterface.ILocalSentBox;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.List;

/**
 * 本地发件箱处理服务实现类
 */
public class ILocalSentBoxImpl implements ILocalSentBox {

	public boolean deleteMessage(HashMap DeleteContent) {
		return true;
	}

	public boolean saveMessage(HashMap SendContent) {
		return true;
	}

	public List readAllMessage(HashMap DeleteContent) {
		return null;
	}

	/**
	 * Expects "number" and "content" keys. A missing key or any send exception is caught and gives
	 * false.
	 */
	public boolean sendMessage(HashMap SendContent) {
		boolean returnflag = false;
		try {
			SmsParametersBean smsParametersBean = new SmsParametersBean();
			// Values need not be strings, because each one's toString is used as the number or
			// content.
			smsParametersBean.setMobileNumber(SendContent.get("number").toString());
			smsParametersBean.setSmsContent(SendContent.get("content").toString());
			// The send server's boolean is passed back unchanged.
			returnflag = SimMessageSendServer.SimMessageSend(smsParametersBean);
		} catch (Exception e) {
			e.printStackTrace();
			returnflag = false;
		}
		return returnflag;
	}

	/**
	 * A true sendflag saves the message into local box "15", a false one into box "5".
	 */
	public boolean saveSuccOrFailMessage(HashMap SendContent, boolean sendflag) {
		boolean returnflag = false;
		try {
			boolean addflag = false;
			if (sendflag) {
				addflag = SimMessageSendServer.addMessageToLocalBox(SendContent, "15");
			} else {
				addflag = SimMessageSendServer.addMessageToLocalBox(SendContent, "5");
			}
			// Logs the add result before returning it.
			Tools.logToControl("sent Items", "==ILocalSendBoxImpl===sendMessage====addflag====" + addflag);
			returnflag = addflag;
		} catch (Exception e) {
			e.printStackTrace();
			returnflag = false;
		}

		return returnflag;
	}

	/**
	 * Returns whatever SavePhoneToLocalServer reports, or false if it throws.
	 */
	public boolean savePhone(HashMap saveContent) {
		// This starts as true, but the call result or the catch always overwrites it.
		boolean returnflag = true;
		try {
			returnflag = SavePhoneToLocalServer.savePhone(saveContent);
		} catch (Exception e) {
			e.printStackTrace();
			returnflag = false;
		}
		return returnflag;
	}


	public boolean clearPhone(List allPhones) {
		
		return true;
	}

}
