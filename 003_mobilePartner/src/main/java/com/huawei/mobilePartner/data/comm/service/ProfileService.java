/*
 * Lazily created singleton that sends AT commands to the current device and returns the text
 * replies; here it reads and writes the PPP user name and password. getReceiveAT is the single
 * path to the device. It fetches the current CommServer and sends the command with a carriage
 * return and 30 as the send argument. Any failure or error reply becomes the language bean's
 * unknown string, which callers compare against. The reply and the command text live in instance
 * fields shared by all callers, and getReceiveAT is synchronized.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.encrypt.Encrypt;

import java.util.HashMap;
import java.util.Map;

public class ProfileService
{
	private LanguageBean lb = CustomizeInit.getLanguageBean();

	public LogATConfig log = Log.getATLog(ProfileService.class);

	private static ProfileService profileService;

	private Map<String, String> map = new HashMap<String, String>();

	CommServer server = null;
	OutgoingMessage outMsg = new OutgoingMessage();
	IncomingMessage inMsg = null;
	private String receiveContext;
	private String ATStr;
	private String ATStr1;

	private HashMap filtermap = new HashMap();
	private String[] arr = null;
	private String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure",
			"+cme error: 13" };
	/**
	 * Failure value returned by getReceiveAT; getUserAndPsw compares replies against it with
	 * equalsIgnoreCase.
	 */
	private String receStr = lb.getUnknown();

	/**
	 * Created on the first call and reused on every later call.
	 */
	public static ProfileService getInstance()
	{
		if (profileService == null)
			profileService = new ProfileService();
		return profileService;
	}

	private ProfileService()
	{

	}

	/**
	 * Get the username and password of profile setting
	 */
	public String[] getUserAndPsw()
	{
		try
		{
			// Only the CDMA product net type reads the settings; any other type, or null, yields
			// two empty strings.
			if (CommonMethodBySMS.getProductNetType() != null && CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
			{
				String at = "at^PPPCFG?";
				receiveContext = getReceiveAT(at);
				// A failed read yields {"", ""} rather than splitting the failure text.
				if (receiveContext.equalsIgnoreCase(receStr))
				{
					return new String[] { "", "" };
				}
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				receiveContext = TextUtil.getBetweenString(receiveContext, "^PPPCFG:");
				String s15[] = { "\n", "\r", "AT^PPPCFG", "^PPPCFG:", "OK", "\"" };
				String s16[] = { "", "", "", "", "", "" };
				// Each entry of s15 is replaced by the matching empty entry of s16. This removes
				// line breaks, the echoed command, the prefix, OK and double quotes, so a reply
				// holding "user","pass" becomes user,pass and splits into {"user","pass"}.
				receiveContext = TextUtil.replaceStr(receiveContext, s15, s16);

				return receiveContext.split(",");
			}
			else
			{
				return new String[] { "", "" };
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return new String[] { "", "" };
		}
	}

	/**
	 * Modify username and password
	 */
	public boolean setUserAndPsw(String userName, String password)
	{
		Encrypt encrypt = new Encrypt();
		// The password argument is decoded with disEncryptStr before it is quoted into the
		// at^PPPCFG command.
		password = encrypt.disEncryptStr(password);
		String at = "at^PPPCFG=\"" + userName + "\",\"" + password + "\"";
		receiveContext = getReceiveAT(at);
		// Success is judged only by OK appearing somewhere in the reply.
		if (TextUtil.checkContainStr(receiveContext, "OK"))
		{
			log.info("=============modify user and password============ ");
			return true;
		}
		else
		{
			log.info("=============modify user and password error============ ");
			return false;
		}
	}

	public synchronized String getReceiveAT(String at)
	{

		// Reset so that a failed send does not leave the previous reply behind.
		receiveContext = null;
		// only the command name is logged, so that arguments such as passwords stay out of the log
		String atName = at.indexOf('=') > -1 ? at.substring(0, at.indexOf('=')) : at;
		try
		{
			/**
			 * to get the device currently.
			 */
			server = MutiDeviceService.getCurrentServer();
			// A null server is only logged here; the next block then fails on server.send, and
			// that exception returns receStr.
			if (server == null)
			{
				log.info("********************************NO device***************************************");

			}
		}
		catch (Exception ex)
		{
			// getCurrentServer throws when no device is current, which ends the call with the
			// failure value.
			log.info("*********************************NO Device***************************************");
			return receStr;
		}

		try
		{

			/**
			 * to get the device currently.
			 */
			server = MutiDeviceService.getCurrentServer();
			// The command is terminated with a carriage return before sending.
			ATStr = at + '\r';
			ATStr1 = at;
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();

		}
		catch (Exception e)
		{
			log.error("------" + atName + "----has Exception----- return ---ERROR---");
			return receStr;
		}

		/**
		 * If the return message contains ERROR or COMMAND NOT SUPPORT, log it and return the unknown string.
		 */
		if (receiveContext.indexOf("ERROR") > -1 || receiveContext.indexOf("COMMAND NOT SUPPORT") > -1)
		{
			log.error("------" + atName + "-------ERROR or COMMAND NOT SUPPORT---");
			return receStr;
		}
		// The error check is case-sensitive, so a lowercase "error" passes through as a normal
		// reply.
		return receiveContext;
	}
}
