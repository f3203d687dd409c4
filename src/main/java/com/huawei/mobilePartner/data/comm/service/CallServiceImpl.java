/*
 * Sends AT commands for call control to the current CommServer from MutiDeviceService, reads the
 * text replies, and tracks calls in progress from events the device raises. Each command method
 * builds a command string ending in "\r", sends it with server.send, removes line breaks from the
 * reply and treats a reply that passes the "OK" check as success. A null server, a null reply or
 * any exception gives that method's failure value (false or null) after logging. The single
 * instance keeps a list of CallInfoBean entries and the fields callLogID and startTime, which
 * makeACall, callUnicommEvent and writeCallLog all read and write. A call enters the list when it
 * is dialed or rings in, is updated by later events matched on call id, and on the end event is
 * removed and passed to writeCallLog, which hands a map to the ICallEvent and refreshes the
 * call-log panel.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.call.common.CommonConfigCallInfo;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.telephoneBook.commserver.CommonMethodByTelBook;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallATResponse;
import com.huawei.mobilePartner.data.comm.interfaces.call.CallInfoBean;
import com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.call.CallUILogic;
import com.huawei.mobilePartner.gui.ui.call.ICallEvent;
import com.huawei.mobilePartner.gui.ui.calllog.CallLogContentPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 拨号命令实现类
 */
public class CallServiceImpl implements ICallInter
{
	enum ATD_ERR
	{
		;
	}

	/**
	 * Created eagerly when the class loads, so getInstance returns this object and every caller
	 * shares the same list and call fields.
	 */
	private static ICallInter instance = new CallServiceImpl();
	// 声明日志变量
	private static LogATConfig log = Log.getATLog(CallServiceImpl.class);
	private List callList = null;
	// 指令后缀
	private static final String strATPostfix = "\r";
	// 返回OK时的判定字
	private static final String strATOK = "OK";
	// 返回ERROR的判定字
	private static final String strATErr = "ERROR";

	// 不支持的判定字
	private static final String strATNotSupport = "COMMAND NOT SUPPORT";

	// 中间类
	private ICallEvent event = CallUILogic.getInstance();
	/**
	 * Calls in progress, as CallInfoBean entries. The list is untyped, so readers cast each
	 * element. Entries are added by makeACall on an OK reply, by addListInfo and by the
	 * incoming-call event. An entry is removed only by the call-end event or by removeListInfo,
	 * which clears the whole list.
	 */
	private ArrayList list = new ArrayList();

	private CallLogContentPanel logInstance = CallLogContentPanel.getCallLogPanelInstance();
	/**
	 * Id most recently set by makeACall, the incoming-call event or the call-end event; -1 only
	 * until the first of these runs. The connect event copies it onto the connected entry.
	 */
	private long callLogID = -1;// 电话标识
	/**
	 * Holds DateFormatUtil.dateParselong() as text. The end event re-reads it from the entry, so
	 * the logged start time is the one stored on that entry.
	 */
	private String startTime = "";
	/**
	 * Looks up a contact name for a number when writeCallLog builds a call-log row.
	 */
	private CommonMethodByTelBook commonMethodByTelBook = new CommonMethodByTelBook();
	
	private CallServiceImpl() 
	{
	}

	/**
	 * The null branch runs only if instance has been set to null, because the field is filled at
	 * class load.
	 */
	public static ICallInter getInstance()
	{
		if (instance == null)
		{
			instance = new CallServiceImpl();
		}

		return instance;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#makeCLIP()
	 */
	public boolean makeCLIP()
	{
		// 返回值
		boolean bFlag = false;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = "AT+CLIP=1" + strATPostfix;

		// AT+CLIP=1 is the standard AT command that turns on calling line identification. The
		// method returns true only when a reply arrives and contains "OK".
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				// The second argument is 30 for most commands here and 60 in makeACall. A null
				// result means no reply was received and is logged as fatal.
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("AT+CLIP=1 return is null...");

				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					// Removing both "\n" and "\r" joins a multi-line reply into one string, so the
					// "OK" check also finds an OK that ends a reply spread over several lines.
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 正常返回的话
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						bFlag = true;
						log.info("AT+CLIP=1: return is ok...");
					}
				}

			}
		} catch (Exception e)
		{
			log.error("makeCLIP error: " + e.toString());
		}

		return bFlag;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#makeCSSN()
	 */
	public boolean makeCSSN()
	{

		// 返回值
		boolean bFlag = false;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = "AT+CSSN=1,1" + strATPostfix;

		// AT+CSSN=1,1 is the standard command that turns on supplementary service notifications.
		// It follows the same send, clean and check steps as makeCLIP.
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("AT+CSSN=1,1 return is null...");

				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						bFlag = true;
						log.info("AT+CSSN=1,1: return is ok...");
					}
				}

			}
		} catch (Exception e)
		{
			log.error("makeCSSN error: " + e.toString());
		}

		return bFlag;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#makeCCWA()
	 */
	public boolean makeCCWA()
	{
		// 返回值
		boolean bFlag = false;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = "AT+CCWA=1" + strATPostfix;

		// AT+CCWA=1 is the standard command that turns on call waiting presentation. True only
		// when the reply contains "OK".
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("AT+CCWA=1 return is null...");

				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						bFlag = true;
						log.info("AT+CCWA=1: return is ok...");
					}
				}

			}
		} catch (Exception e)
		{
			log.error("makeCCWA error: " + e.toString());
		}

		return bFlag;
	}

	/**
	 * 获取端口属性
	 * 
	 * @param strPortNum
	 */
	public boolean DevGetPortInfo(String strPortNum)
	{
		boolean bResult = false;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = "AT^DDSETEX=" + strPortNum + strATPostfix;

		// The port text is appended to the command as given. Only a reply containing "OK" makes
		// the result true.
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal(strAT + " fatal error:return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						bResult = true;
						log.info(strAT + " error：return is ok...");
					}
				}

			}
		} catch (Exception e)
		{
			log.error(strAT + " error: " + e.toString());
		}

		return bResult;
	}

	/**
	 * 语音模式获取函数
	 */
	public boolean getVoiceMode()
	{

		// 返回值
		boolean bFlag = false;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = "AT^CVOICE=?" + strATPostfix;

		// Asks the device for its ^CVOICE values. As a side effect, on an OK reply it sets the
		// shared PublicConfig.VOICE_MODE_CURRENT.
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal(strAT + " fatal error:return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						// The return value only reports that OK arrived; the mode found is
						// delivered through PublicConfig.
						bFlag = true;

						// 过滤字符
						strResponse = TextUtil.replaceStr(strResponse,
								"^CVOICE:", "");
						strResponse = TextUtil.replaceStr(strResponse, "OK",
								"");
						strResponse = TextUtil.replaceStr(strResponse, ")", "");
						strResponse = TextUtil.replaceStr(strResponse, "(", "");
						// After the prefix, "OK" and the parentheses are removed, only an exact
						// "0" selects mode "0". For example "^CVOICE:(0)\r\nOK" becomes "0". Any
						// other leftover, such as "1", "0-1" or " 0" with a space, sets "1".
						if("0".equals(strResponse))
						{
							PublicConfig.VOICE_MODE_CURRENT = "0";
						}
					    	else if("1".equals(strResponse))
						{
							PublicConfig.VOICE_MODE_CURRENT = "1";
						}
					    	else
						{
							PublicConfig.VOICE_MODE_CURRENT = "1";
						}
						

						log.info(strAT + " ："
								+ "return is ok...");
					}
				}

			}
		} catch (Exception e)
		{
			log.error(strAT + " error: " + e.toString());
		}

		return bFlag;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#makeCLCC()
	 */
	public String[] makeCLCC()
	{

		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = "AT+CLCC" + strATPostfix;
		// Stays null unless a reply containing "OK" arrives, so callers must tell null (failure)
		// apart from an array.
		String[] response = null;

		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("AT+CLCC return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", ";");
					// Here "\n" becomes ";" rather than being dropped, so the boundaries between
					// +CLCC lines survive for the split below.
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 正常返回的话
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{

						// Example: "\r\n+CLCC: 1,0,0,0,0\r\n\r\nOK\r\n" becomes ";+CLCC:
						// 1,0,0,0,0;;OK;", then "; 1,0,0,0,0;;;", and after trimming and splitting
						// gives [" 1,0,0,0,0"] with its leading space. A reply of only "OK" gives
						// the one-element array [""].
						strResponse = TextUtil.replaceStr(strResponse,
								"+CLCC:", "");
						strResponse = TextUtil.replaceStr(strResponse, "OK",
								"");
						// Each line break became a ';', so every +CLCC line is one entry. The
						// "+CLCC:" prefixes and "OK" are removed before splitting on ';'. The
						// result is null unless OK is present.
						response = strResponse.replaceAll("^;+|;+$", "").split(";+");
						log.info("AT+CLCC: return is ok...");
					}
				}

			}
		} catch (Exception e)
		{
			log.error("makeCLCC error: " + e.toString());
		}

		return response;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#makeCLVL
	 * (java.lang.String)
	 */
	public String makeCLVL(String strCLVL)
	{
		// strCLVL is the whole command, such as "AT+CLVL?" or "AT+CLVL=?", and is sent as given
		// with "\r" added. The result is null with no server or no reply. Otherwise it is the
		// cleaned reply, even when "OK" is missing.
		String strResponse = null;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;

		// AT命令
		String strAT = strCLVL + strATPostfix;

		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal(strCLVL + ":" + " return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 正常返回的话
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{

						log.info(strCLVL + ":" + " return is ok...");
					} else
					{
						log.info(strCLVL + ":" + " return is wrong...");
					}

					// 返回范围
					if ("AT+CLVL=?".equals(strCLVL))
					{
						int index1 = strResponse.indexOf("(");
						int index2 = strResponse.indexOf(")");
						strResponse = strResponse.substring(index1 + 1, index2);
					}
					// 返回值
					else if ("AT+CLVL?".equals(strCLVL))
					{
						// For the value query "+CLVL: 3OK" becomes " 3", with its leading space
						// kept. Commands other than these two return the cleaned reply unchanged.
						strResponse = TextUtil.replaceStr(strResponse, "OK",
								"");
						strResponse = TextUtil.replaceStr(strResponse,
								"+CLVL:", "");
					}
				}

			}
		} catch (Exception e)
		{
			log.error("makeCLVL error: " + e.toString());
		}

		return strResponse;
	}

	/**
	 * CMUT设置函数
	 * 
	 * @param strCMUT
	 * @return
	 */
	public String makeCMUT(String strCMUT)
	{
		// Same pattern as makeCLVL. strCMUT is the full command, and only "AT+CMUT?" has its reply
		// reduced to the value text.
		String strResponse = null;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;

		// AT命令
		String strAT = strCMUT + strATPostfix;

		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal(strCMUT + ":" + " return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 正常返回的话
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{

						log.info(strCMUT + ":" + " return is ok...");
					} else
					{
						log.info(strCMUT + ":" + " return is wrong...");
					}
					// 返回值
					if ("AT+CMUT?".equals(strCMUT))
					{
						strResponse = TextUtil.replaceStr(strResponse, "OK",
								"");
						strResponse = TextUtil.replaceStr(strResponse,
								"+CMUT:", "");
					}
				}

			}
		} catch (Exception e)
		{
			log.error("makeCLVL error: " + e.toString());
		}

		return strResponse;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#makeACall
	 * (java.lang.String)
	 */
	public CallATResponse makeACall(String strNum)
	{

		// The result is null when the number is rejected, the server is missing, no reply arrives,
		// or an exception occurs before the response object is built. Callers must handle null as
		// well as isSuccess.
		CallATResponse cr = null;
		// 号码中不能包含命令分隔符或控制字符
		if (hasATDelimiter(strNum))
		{
			log.error("MakeACall error: invalid phone number");
			return cr;
		}
		// 获取网络制式
		DeviceService dev = DeviceService.getInstance();
		String devstr = Tools.checkNull(dev.getProductNetType());
		if (Tools.isEmpty(devstr))
		{
			// An empty network type is treated as WCDMA, so on an unknown device the ATD branch
			// below is used.
			devstr = "WCDMA";
		}

		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;

		// AT命令
		String strAT = null;
		// An empty network type is treated as WCDMA. Only "CDMA", in any letter case, uses the
		// "AT+CDV" prefix; every other type uses "ATD".
		if ("CDMA".equalsIgnoreCase(devstr))
		{
			strAT = "AT+CDV" + strNum + ";" + strATPostfix;
		} else
		{
			strAT = "ATD" + strNum + ";" + strATPostfix;
		}
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();
			// AT命令，用于日志输出
			String strATLog = "ATD/CDV" + strNum + ";";

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				// Dialing is given 60 instead of the 30 that other commands in this file use.
				inMsg = server.send(outMsg, 60);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("CallService:" + strATLog + " return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 声明返回值
					cr = new CallATResponse();
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						cr.setIsSuccess(true);
						log.info(strATLog + " return is ok...");

						// 通话日志的类型：正常呼出
						CallInfoBean info = new CallInfoBean();
						info.setStrPhoneNum(strNum);
						// 获取通话标识号
						callLogID = Tools.getTransactionID();
						info.setICallLogID(callLogID);
						startTime = String.valueOf(DateFormatUtil
								.dateParselong());
						info.setStrStartTime(startTime);
						info.setICallLogType(CommonConfigCallInfo.DIALED_CALL_TYPE);
						// 放入List列表中
						list.add(info);
					} else if (TextUtil.checkContainStr(strResponse, strATErr))
					{
						cr.setIsSuccess(false);
						// The error code is read only when the reply splits on ":" into exactly
						// two parts, as "+CME ERROR:30" would give code 30. A plain "ERROR" sets
						// no code, and an unparsable code is printed and left unset.
						String[] strRes = TextUtil.split(strResponse, ":");
						int len = strRes.length;

						// 如果符合条件
						if (len == 2)
						{
							try
							{
								cr.setErrCode(Long.parseLong(strRes[1]));
							} catch (NumberFormatException e)
							{
								e.printStackTrace();
							}
						}
						log.info(strATLog + ":" + cr.getIsSuccess() + ","
								+ cr.getErrCode());
						// 拨打失败时也保存通话日志，不抛系统消息给GUI层
						CallInfoBean info = new CallInfoBean();
						info.setStrPhoneNum(strNum);
						// 获取通话标识号
						callLogID = Tools.getTransactionID();
						info.setICallLogID(callLogID);
						startTime = String.valueOf(DateFormatUtil
								.dateParselong());
						info.setStrStartTime(startTime);
						info.setStrPhoneNum(strNum);
						// 时长为0
						String duration = "0"; // 通话时长
						info.setStrDuration(duration);
						info.setICallLogType(CommonConfigCallInfo.DIALED_CALL_TYPE);
						try
						{
							this.writeCallLog(info);
						} catch (Exception ee)
						{
							ee.printStackTrace();
						}
					}
				}

			}
		} catch (Exception e)
		{
			log.error("MakeACall error: " + e.toString());
		}

		return cr;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#hangUpCall
	 * (java.lang.String)
	 */
	public CallATResponse hangUpCall(String strId)
	{
		// strId appears only in the log text. The hang-up command carries no call id, so it is not
		// aimed at one particular call.
		CallATResponse cr = null;
		// 获取网络制式
		DeviceService dev = DeviceService.getInstance();
		String devstr = Tools.checkNull(dev.getProductNetType());
		if (Tools.isEmpty(devstr))
		{
			devstr = "WCDMA";
		}

		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = null;
		// As in makeACall, only a "CDMA" network type, in any letter case, selects the CDMA
		// command. An empty type falls back to WCDMA and AT+CHUP.
		if ("CDMA".equalsIgnoreCase(devstr))
		{
			strAT = "AT+CHV" + strATPostfix;
		} else
		{
			strAT = "AT+CHUP" + strATPostfix;
		}
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();
			// AT命令，用于日志输出
			String strATLog = "CHV/CHUP:" + strId + ";";

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("CallService:" + strATLog + " return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 声明返回值
					cr = new CallATResponse();
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						cr.setIsSuccess(true);
						log.info(strATLog + " return is ok...");
					} else if (TextUtil.checkContainStr(strResponse, strATErr))
					{
						cr.setIsSuccess(false);
						String[] strRes = TextUtil.split(strResponse, ":");
						int len = strRes.length;

						// 如果符合条件
						if (len == 2)
						{
							try
							{
								cr.setErrCode(Long.parseLong(strRes[1]));
							} catch (NumberFormatException ee)
							{
								ee.printStackTrace();
							}
						}

						log.info(strATLog + ":" + cr.getIsSuccess() + ","
								+ cr.getErrCode());
					}
				}
			}
		} catch (Exception e)
		{
			log.error("MakeACall error: " + e.toString());
		}

		return cr;

	}

	/**
	 * 会议通话功能未实现
	 */
	public boolean chldCall()
	{
		return true;
	}

	/* (non-Javadoc)
	 * @see com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#acceptCall()
	 */
	public boolean acceptCall()
	{
		// 返回值
		boolean bFlag = false;
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// AT命令
		String strAT = "ATA" + strATPostfix;

		// ATA is the standard command to answer a ringing call. True only when the reply contains
		// "OK".
		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();
			// AT命令，用于日志输出
			String strATLog = "ATA";

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("CallService:" + strATLog + " return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						bFlag = true;
						log.info(strATLog + " return is ok...");
					}
				}

			}
		} catch (Exception e)
		{
			log.error("MakeACall error: " + e.toString());
		}

		return bFlag;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.huawei.mobilePartner.data.comm.interfaces.call.ICallInter#sendDTMF
	 * (int, java.lang.String)
	 */
	public CallATResponse sendDTMF(int strId, String strDigit)
	{
		// Null means the digit was rejected, the server is missing, no reply arrived or an early
		// exception occurred.
		CallATResponse cr = null;
		// 按键中不能包含命令分隔符或控制字符
		if (hasATDelimiter(strDigit))
		{
			log.error("sendDTMF error: invalid digit");
			return cr;
		}
		// 通信服务器
		CommServer server = null;
		// 命令
		OutgoingMessage outMsg = null;
		// 应答
		IncomingMessage inMsg = null;
		// Appended after the digit exactly as written. This method never changes it.
		String strInfo = ",150,60";
		// AT命令
		String strAT = "AT^DTMF=" + strId + "," + strDigit + strInfo
				+ strATPostfix;

		try
		{
			// 获取通信服务器
			server = MutiDeviceService.getCurrentServer();

			// 如果服务器不为空的话
			if (server != null)
			{
				// 生成AT
				outMsg = new OutgoingMessage();
				outMsg.setContent(strAT);

				// 应答消息
				String strResponse = null;
				inMsg = server.send(outMsg, 30);

				// 如果应答为空
				if (inMsg == null)
				{
					log.fatal("CallService:DTMF return is null...");
				}
				// 如果应答正常返回
				else
				{
					// 声明返回值
					cr = new CallATResponse();
					// 取得应答内容
					strResponse = inMsg.getContent();
					// 去掉"/n"以及"/r"
					strResponse = TextUtil.replaceStr(strResponse, "\n", "");
					strResponse = TextUtil.replaceStr(strResponse, "\r", "");

					// 返回OK
					if (TextUtil.checkContainStr(strResponse, strATOK))
					{
						cr.setIsSuccess(true);
						log.info("DTMF  return is ok...");
					} else if (TextUtil.checkContainStr(strResponse, strATErr))
					{
						cr.setIsSuccess(false);
						String[] strRes = TextUtil.split(strResponse, ":");
						int len = strRes.length;
						if (len == 2)
						{
							// Unlike makeACall, this parse has no local catch. A non-numeric code
							// goes to the outer catch, and the caller gets cr with isSuccess
							// already false and no error code.
							cr.setErrCode(Long.parseLong(strRes[1]));
						}

						log.info("DTMF :" + cr.getIsSuccess() + ","
								+ cr.getErrCode());
					}
				}
			}
		} catch (Exception e)
		{
			log.error("MakeACall error: " + e.toString());
		}

		return cr;
	}

	/**
	 * 判断参数中是否包含AT命令分隔符(';')或控制字符(如回车、换行)
	 */
	private static boolean hasATDelimiter(String value)
	{
		// A null value passes this check. Only a ';' or a control character such as '\r' or '\n'
		// is rejected, because either would end the command or start another one inside the same
		// line. For example "123;ATH" gives true.
		if (value == null)
		{
			return false;
		}
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == ';' || Character.isISOControl(c))
			{
				return true;
			}
		}
		return false;
	}

	// 呼叫代理，保存CallLog
	public void writeCallLog(CallInfoBean callInfo)
	{
		// Beans that still carry -1 receive a new transaction id, so each written row has an id.
		if (-1 == callInfo.getICallLogID())
		{
			callInfo.setICallLogID(Tools.getTransactionID());
		}
		String number = callInfo.getStrPhoneNum();
		String name = this.commonMethodByTelBook.getContactName(number);// 根据phoneNumber获取联系人姓名
		String startTimes = callInfo.getStrStartTime(); // 通话开始时间
		String duration = callInfo.getStrDuration();// 通话时长
		String id = callInfo.getICallLogID() + ""; // 通话唯一标识ID
		// Every row written here has state "0".
		String state = "0";
		String logType = callInfo.getICallLogType() + ""; // 通话状态类型
		// 没有联系人姓名时显示号码
		if (name == null || "".equals(name.trim())) {
			name = number;
		}
		// These keys are what ICallEvent.addCallInfo receives. Renaming one changes what that
		// consumer reads.
		HashMap map = new HashMap();
		map.put("name", name);
		map.put("number", number);
		map.put("startTime", startTimes);
		map.put("duration", duration);
		map.put("id", id);
		map.put("state", state);
		map.put("type", logType);
		boolean addFlag = this.event.addCallInfo(map);
		// A failed panel refresh is logged and does not stop the method. The addFlag result is
		// only written to the control log.
		try {
			logInstance.refreshCallLogInfo(logType);
		} catch (Exception e) {
				log.info("refreshCallLogInfo is exception" + e.getMessage());
		}
		Tools.logToControl("out", "==CallServiceImpl===writeCallLog====addFlag====" + addFlag);		
	}

	public void addListInfo(CallInfoBean callInfo)
	{
		list.add(callInfo);
	}
	
	/**
	 * Returns the live list, not a copy, so a caller that changes it also changes which calls the
	 * events below can find.
	 */
	public ArrayList getListInfo()
	{
		return list;
	}
	
	public void removeListInfo()
	{
		list.clear();
	}
	
	/**
	 * UniComm接收到呼叫事件后调用此函数
	 * 
	 * @param iEventId
	 *            ：呼叫事件ID
	 */
	public void callUnicommEvent(final int iEventId, CallInfoBean callInfo)
	{
		// Events are expected in the order incoming or originate, then optional ringing, connect,
		// and finally end. Each later event finds its entry in list by call id, or by the
		// placeholder id "-1" that a dialed call holds before the device reports its id. Event ids
		// not handled below are ignored.
		switch (iEventId)
		{
		case CommonConfigCallInfo.EVENT_CALL_INCOM: // 来电
			boolean bHasCall = false;
			// 是否已经存在一个呼叫信息了
			for(int i = 0; i<list.size();i++)
			{
				CallInfoBean cb = (CallInfoBean)list.get(i);
				if(CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal() == cb.getICallState())
				{
					bHasCall = true;
					break;
				}
			}
			// While any entry is still in the incoming state, a further incoming event is dropped
			// without notifying the UI, so a repeated ring does not add a duplicate entry.
			if(bHasCall)
			{
				//如果已经有
				return;
			}
			callInfo.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_INCOMING.ordinal());

			// 获取通话标识号
			callLogID = Tools.getTransactionID();
			callInfo.setICallLogID(callLogID);
			startTime = DateFormatUtil
					.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			startTime = String.valueOf(DateFormatUtil.dateParselong());
			callInfo.setStrStartTime(startTime);
			// An incoming call starts as MISSED. The connect event changes it to ANSWER, and the
			// end event decides between the two by end reason.
			callInfo.setICallLogType(CommonConfigCallInfo.MISSED_CALL_TYPE);
			// 放入List列表中
			list.add(callInfo);
			this.event.onCallInNew(callInfo);
			break;
		case CommonConfigCallInfo.EVENT_CALL_ORIG:// 呼叫建立
			CallInfoBean info = null;
			// The first entry still holding call id "-1" takes the device's call id. This is how a
			// dial queued by makeACall is tied to the device's call.
			for (int i = 0; i < list.size(); i++)
			{
				info = (CallInfoBean) list.get(i);
				if (info.getStrCallId().equals("-1"))
				{
					info.setStrCallId(callInfo.getStrCallId());
					info.setICallType(callInfo.getICallType());
					info.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_ORIG.ordinal());
					break;
				}
			}
			this.event.onCallEmergency(info);// 呼叫中状态
			break;
		case CommonConfigCallInfo.EVENT_CALL_CONF:// 主叫建立对端回应(呼出振铃)
			CallInfoBean info3 = null;
			// Matches on the device call id, which the originate event must already have copied
			// onto the entry.
			for (int i = 0; i < list.size(); i++)
			{
				info3 = (CallInfoBean) list.get(i);
				if (info3.getStrCallId().equals(callInfo.getStrCallId()))
				{
					info3.setStrCallId(callInfo.getStrCallId());
					info3.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONF.ordinal());
					break;
				}
			}
			this.event.onCallOutRing(info3);
			break;
		case CommonConfigCallInfo.EVENT_CALL_CONN:// 通话激活，说话中
			CallInfoBean info4 = null;
			// Whichever comes first in list is used: an entry with the same call id, or an entry
			// still holding "-1". So an incoming call or a dial can be matched even if no
			// originate event arrived.
			for (int i = 0; i < list.size(); i++)
			{
				info4 = (CallInfoBean) list.get(i);
				if (info4.getStrCallId().equals(callInfo.getStrCallId()))
				{
					info4.setICallType(callInfo.getICallType());
					info4.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
					break;
				}
				else if (info4.getStrCallId().equals("-1"))
				{
					info4.setStrCallId(callInfo.getStrCallId());
					info4.setICallType(callInfo.getICallType());
					info4.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CONN.ordinal());
					break;
				}
			}
			if (info4 == null)
			{
				break;
			}
			//记录当前通话状态为正常
			if (CommonConfigCallInfo.DIALED_CALL_TYPE != info4.getICallLogType())
			{
				info4.setICallLogType(CommonConfigCallInfo.ANSWER_CALL_TYPE);// 正常通话
			}
			// The entry takes the callLogID field, meaning the id most recently generated, not
			// necessarily the one it was created with.
			info4.setICallLogID(callLogID);
			startTime = DateFormatUtil
					.getCurrentDateByFormat(PublicConfig.dateTimeFormat);
			startTime = String.valueOf(DateFormatUtil.dateParselong());
			info4.setStrStartTime(startTime);
			this.event.onCallStartAudio(info4);// 至此完成打开音频通道的准备工作
			break;
		case CommonConfigCallInfo.EVENT_CALL_CEND:// 呼叫断开,并清空参数
			CallInfoBean info9 = null;
			int index9 = -1;
			// First pass: an exact call-id match stops the scan, and the first "-1" entry is
			// remembered as a fallback. Example: ids ["-1","2"] and event id "2" give index9 0 at
			// i=0, then 1 at i=1.
			for (int i = 0; i < list.size(); i++)
			{
				String callId9 = ((CallInfoBean) list.get(i)).getStrCallId();
				if (callId9.equals(callInfo.getStrCallId()))
				{
					index9 = i;
					break;
				}
				if (index9 == -1 && callId9.equals("-1"))
				{
					index9 = i;
				}
			}
			// Second pass: the chosen entry takes the end data from the event, and its own log id
			// and start time are saved before it is removed from list.
			for (int i = 0; i < list.size(); i++)
			{
				info9 = (CallInfoBean) list.get(i);
				if (i == index9)
				{
					info9.setStrCallId(callInfo.getStrCallId());
					String duration = callInfo.getStrDuration(); // 通话时长
					info9.setStrDuration(duration);
					info9.setStrEndReason(callInfo.getStrEndReason());
					info9.setICallControlCause(callInfo.getICallControlCause());
					callLogID = info9.getICallLogID(); // 获取唯一标识
					startTime = info9.getStrStartTime();
					log.info("EVENT_CALL_CEND,phoneNumber:"
							+ info9.getStrPhoneNum());
					list.remove(i);// 这时才从记录中移除该条通话记录
					break;
				}
			}
			// Nothing is closed when list is empty or no entry matches.
			if (info9==null || index9 == -1)
			{
				break;
			}
			// 来电的通话类型根据结束原因区分为未接或正常通话
			if (CommonConfigCallInfo.MISSED_CALL_TYPE == info9.getICallLogType())// 记录来电中的呼叫类型
			{
				int reasonEnd = Integer.parseInt(info9.getStrEndReason());
				if (CommonConfigCallInfo.CALL_CEND_NETWORK_END == reasonEnd)
				{
					info9.setICallLogType(CommonConfigCallInfo.MISSED_CALL_TYPE);// 呼入未接电话
				} else
				{
					info9.setICallLogType(CommonConfigCallInfo.ANSWER_CALL_TYPE);
				}
			}
			info9.setICallState(CommonConfigCallInfo.CALL_STATE.CALL_STATE_CEND.ordinal());
			info9.setICallLogID(callLogID);
			info9.setStrStartTime(startTime);
			// The UI is told the call closed before the row is written. A failure while writing is
			// printed and does not undo the close.
			this.event.onCallClosed(info9);// 至此完成关闭音频通道的准备工作
			try
			{
				this.writeCallLog(info9);
			} catch (Exception ee)
			{
				ee.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Turns a count of seconds into hours, minutes and seconds joined by
	 * PublicConfig.timeSeparator, each padded to two digits. Example: "3725" gives 1, 2 and 5, so
	 * "01", "02", "05". Null, empty or non-numeric input counts as 0 and gives "00", "00", "00".
	 */
	public String convertDuration(String duration)
	{
		int iDuration = 0;
		int iSeconds = 0;
		int iMinutes = 0;
		int iHours = 0;
		try
		{
			if (duration != null && !"".equals(duration))
			{
				iDuration = Integer.parseInt(duration);
			} else
			{
				iDuration = 0;
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		iSeconds = iDuration % 60;
		iMinutes = iDuration / 60 % 60;
		// Hours are not wrapped, so 360000 seconds gives "100" hours. The padding only ever adds
		// digits, never removes them.
		iHours = iDuration / 3600;
		// 秒
		String strSeconds = Integer.toString(iSeconds);
		// 分钟
		String strMinutes = Integer.toString(iMinutes);
		// 小时
		String strHours = Integer.toString(iHours);
		// 补位
		// 如果秒只有个位数，补零
		if (strSeconds.length() < 2)
		{
			strSeconds = "0" + strSeconds;
		}
		// 如果分钟只有一位数，补零
		if (strMinutes.length() < 2)
		{
			strMinutes = "0" + strMinutes;
		}
		// 如果小时钟只有一位数，补零
		if (strHours.length() < 2)
		{
			strHours = "0" + strHours;
		}
		String strTimer = strHours + PublicConfig.timeSeparator + strMinutes
				+ PublicConfig.timeSeparator + strSeconds;
		return strTimer;
	}
}
