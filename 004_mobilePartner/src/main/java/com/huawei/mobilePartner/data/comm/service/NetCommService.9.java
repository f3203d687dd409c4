package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import java.util.HashMap;

/**
 * Gathers device diagnosis fields by sending a fixed sequence of AT commands over the current
 * CommServer, one reply at a time, and collecting the results in a map keyed by field name.
 */
public class NetCommService extends AbstractNetCommService
{
    LanguageBean lb = null;
	private static LogATConfig log = Log.getATLog(NetCommService.class);

	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public HashMap queryNetDiagnosisInfoByCDMA(HashMap m) throws Exception
	{
		// Fetched on every call; its unknown text is the placeholder for any field whose command
		// gets no reply.
		lb = CustomizeInit.getLanguageBean();
		String[] arr = null;
		// One message object is reused for every command; each step replaces its content before
		// sending.
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String receStr = lb.getUnknown();
		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();
		CommServer server = null;
		String ATStr = null;
		String ATStr1 = null;
		// Error markers shared by every step. Each per-command array below also has eight entries,
		// so keep them in step with this list.
		String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk",
					"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure", "+cme error: 13"
			};

		try
		{			
			// Two failure paths differ: a null server returns null, while an exception returns a
			// map filled with unknown.
			server = MutiDeviceService.getCurrentServer();
			
			if (server == null)
			{
				log.error("*********************************queryNetDiagnosisInfoByCDMA************server==null***************************************");
				return null;
			}
		}
		catch (Exception ex)
		{
			// Every field is set to unknown here except API, which is always V100.
			log.error("***********************************server=null*********************************************************");
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("IMEI", receiveContext);
			map.put("API", "V100");
			map.put("IMSI", receiveContext);
			map.put("firmwareVer", receiveContext);
			map.put("hardwareVer", receiveContext);
			map.put("SN", receiveContext);
			map.put("DEVTYPE", receiveContext);			
			return map;
		}
		// API is stored first, so it is present even when a later step throws.
		try
		{
			/**
			  * 0、API 上报V100
			  */
			map.put("API", "V100");
			receiveContext = null;
			/**
			  * 1、获取软件版本
			  */
			ATStr = "AT+CGMR" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMR";
			outMsg.setContent(ATStr);
			// A null reply means no answer within the wait given as 30. The field is set to
			// unknown and the next step still runs.
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("firmwareVer", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				// 以OK为分隔符，取OK左侧的
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] s7 = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK","\""};
				String[] s8 = { "", "", "", "", "","" };
				String[] AtStr4 = new String[]
                { "sim pin required",
                  "sim pin required",
                  "AT+CGMR: sim puk required",
                  "AT+CGMR: sim puk required",
                  "AT+CGMR:COMMAND NOT SUPPORT",
                  "AT+CGMR: at return error",
                  "AT+CGMR:SIM failure",
                  "AT+CGMR:SIM failure" };
				// An empty result means no error marker matched. Otherwise the text to show is
				// under "receiveContext".
				filtermap = getFilterStr(AtStr4,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
					receiveContext = TextUtil.rLeft2(receiveContext, "OK");
					// Matches only the full-width plus sign and colon, not ASCII "+CPIN: READY".
					if (TextUtil.checkContainStr(receiveContext, "＋CPIN：READY"))
					{
						receiveContext = receStr;
					}
				}
				else
				{
					receiveContext = Tools.checkNull(filtermap.get("receiveContext"));
					map.put("firmwareVer",receiveContext);
				}
				// This overwrites the value stored just above; "OK" is stripped in both branches.
				map.put("firmwareVer", TextUtil.replaceStr(receiveContext, "OK", ""));
			}
			/**
			  * 2、获取硬件版本
			  */
			receiveContext = null;
			ATStr = "AT^HWVER" + '\r' + (char) Integer.parseInt("1a", 16)
			                 + "z";
			ATStr1 = "AT^HWVER";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("hardwareVer", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.getBetweenString(receiveContext,"^HWVER:");
				String[] s9 = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK","\""};
				String[] s10 = { "", "", "", "", "","" };
				receiveContext = TextUtil
						.replaceStr(receiveContext, s9, s10);
				String[] AtStr5 = new String[]
                { "sim pin required",
                  "sim pin required", 
                  "AT^HWVER: sim puk required",
                  "AT^HWVER: sim puk required",
                  "AT^HWVER:COMMAND NOT SUPPORT",
                  "AT^HWVER at return error",
                  "AT^HWVER: SIM failure",
                  "AT^HWVER:SIM failure" };
				filtermap = getFilterStr(AtStr5,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
					map.put("hardwareVer", receiveContext.toUpperCase());
				}
				else
				{
					map.put("hardwareVer",filtermap.get("receiveContext"));
				}
			}
			/**
			  * 3、获取CGMM
			  */
			receiveContext = null;
			ATStr = "AT+CGMM" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMM";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("DEVTYPE", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s13 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK","\""};
				String[] s14 = { "", "", "", "", "","" };
				receiveContext = TextUtil.replaceStr(receiveContext, s13, s14);
				String[] AtStr7 = new String[]
				{ "sim pin required", 
				  "sim pin required",
				  "AT+CGMM: sim puk required",
				  "AT+CGMM: sim puk required",
				  "AT+CGMM:COMMAND NOT SUPPORT",
				  "AT+CGMM:at return error",
				  "AT+CGMM:SIM failure",
				  "AT+CGMM:SIM failure"};
				filtermap = getFilterStr(AtStr7,receiveContext,arr0,lb);
				if(filtermap.isEmpty())
				{
					map.put("DEVTYPE",receiveContext.toUpperCase());
					// The device type is published only when the model query succeeds.
					PublicConfig.deviceType = receiveContext.toUpperCase();
				}
				else
				{
					map.put("DEVTYPE",filtermap.get("receiveContext"));
				}
			}

			/**
			  * 4、获取IMEI
			  */
			receiveContext = null;
			ATStr = "AT+GSN" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+GSN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("IMEI", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s5 = { "\n", "\r", "AT+GSN", "+GSN:", "OK" };
				String[] s6 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);
				String[] AtStr3 = new String[]
                { "sim pin required",
			      "sim pin required",
			      "AT+CGSN: sim puk required",
			      "AT+GSN: sim puk required",
			      "AT+GSN:COMMAND NOT SUPPORT",
			      "AT+GSN: at return error",
			      "AT+GSN:SIM failure",
			      "AT+GSN:SIM failure"};
				filtermap = getFilterStr(AtStr3,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
				   map.put("IMEI", receiveContext);
				}
				else
				{
				   map.put("IMEI",filtermap.get("receiveContext"));
				}
			}
			/**
			  * 5、获取SIM卡短信
			  */
			ATStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + '\r'
			        + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CPMS=\"SM\",\"SM\",\"SM\"";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				map.put("simInfoCount", receStr);
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay "
						+ ATStr1 + " Object return is null");
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s1 = { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"",
						"+CPMS:", "OK" };
				String[] s2 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
				String[] AtStr1 = new String[]
                { "sim pin required",
                  "sim pin required",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                  "AT+CPMS:COMMAND NOT SUPPORT",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure" };
				filtermap = getFilterStr(AtStr1,receiveContext,arr0,lb);
				// On an SMS storage error the remaining SIM fields all get the error text, and
				// steps 6 to 8 are skipped.
				if (!filtermap.isEmpty())
				{
					map.put("simInfoCount", filtermap.get("receiveContext"));
					map.put("simManCount", filtermap.get("receiveContext"));
					map.put("SN", filtermap.get("receiveContext"));
					map.put("IMSI", filtermap.get("receiveContext"));			
					return map;				
				}
				// The reply is expected as used,total,...; for example "3,50,3,50" gives "3/50".
				// Fewer than two parts throws, and the outer catch returns the map as filled so
				// far.
				arr = TextUtil.split(receiveContext, ",");
				map.put("simInfoCount", arr[0] + "/" + arr[1]);
				PublicConfig.smsNumber = arr[0];
			}

			// 6、获取CDMA/SIM卡通讯录个数

			receiveContext = null;
			String refresh ="true";
			ATStr = "AT+CPBS?" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CPBS?";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: "
						+ " AT delay " + ATStr1 + " Object return is null");
				map.put("simManCount", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s3 = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
				String[] s4 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
				String[] sore = { "+CME ERROR: SIM busy",
						"+CMS ERROR: 500",
						"+CME ERROR: 12",
						"SIM PUK required"					
				};
				// The refresh flag is set to "true" on any of these replies, whether or not the
				// filter below matches. It is never set back to false here.
				if (TextUtil.checkContainStr(receiveContext, sore))
				{
					PublicConfig.doctureRefresh = "true";
				}
				String[] AtStr2 = new String[]
			    {"sim pin required",
			     "sim pin required",
			     "AT+CPBS?: sim puk required",
			     "AT+CPBS?: sim puk required",
			     "AT+CPBS?:COMMAND NOT SUPPORT",
			     "AT+CPBS?:at return error",
			     "AT+CPBS?:SIM failure",
			     "AT+CPBS?:SIM failure"};
				filtermap = getFilterStr(AtStr2,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
				   // The fields after the storage name give used and maximum entries; for example
				   // "SM",20,250 gives "20/250". At least three parts are needed, otherwise the
				   // outer catch ends the query.
				   arr = TextUtil.split(receiveContext,",");
				   map.put("simManCount", arr[1] + "/" + arr[2]);
				   PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
				   PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
				}
				else
				{
					map.put("simManCount",filtermap.get("receiveContext"));
				}
			}
			/**
			  * 7、获取SN
			  */
			receiveContext = null;
			ATStr = "AT^SN" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT^SN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("SN", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
		        String[] s11 = { "\n", "\r", "AT^SN","^SN:","OK","\"" };
		        String[] s12 = { "", "", "", "", "","" };
		        receiveContext = TextUtil.replaceStr(receiveContext, s11, s12);
		        String[] AtStr6 = new String[]
		        { "sim pin required",
		          "sim pin required",
		          "AT^SN: sim puk required",
		          "AT^SN: sim puk required",
		          "AT^SN:COMMAND NOT SUPPORT",
		          "AT^SN:at return error",
		          "AT^SN:SIM failure",
		          "AT^SN:SIM failure"};
		        filtermap = getFilterStr(AtStr6,receiveContext,arr0,lb);
		       
		        if (filtermap.isEmpty())
			    {
				    map.put("SN", receiveContext);
			    }
		        else
		        {
		        	map.put("SN",filtermap.get("receiveContext"));
		        }
			}
			/**
			  * 8、获取IMSI
			  */
			receiveContext = null;
			ATStr = "AT+CIMI" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CIMI";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("IMSI", receStr);
			}
			else
			{
	            receiveContext = inMsg.getContent();
	            String[] s15 = { "\n", "\r", "AT+CIMI","+CIMI:","OK","\""};
	            String[] s16 = { "", "", "", "", "","" };
	            receiveContext = TextUtil.replaceStr(receiveContext, s15, s16);
	            String[] AtStr8 = new String[]
	            { "sim pin required",
	              "sim pin required",
	              "AT+CIMI: sim puk required",
	              "AT+CIMI: sim puk required",
	              "AT+CIMI:COMMAND NOT SUPPORT",
	              "AT+CIMI:at return error",
	              "AT+CIMI:SIM failure",
	              "AT+CIMI:SIM failure" };
	            filtermap = getFilterStr(AtStr8,receiveContext,arr0,lb);
	            if (filtermap.isEmpty())
			    {
				    map.put("IMSI", receiveContext);
		            // The shared IMSI is set only when no error marker matched.
		            ConfigInterface.imsiString = receiveContext;
				}
	            else
	            {
	            	map.put("IMSI",filtermap.get("receiveContext"));
	            }
			}
		}
		catch (Exception e)
		{
			// Fields not reached before the exception are left out of the map, not set to unknown.
			log.error("queryNetDiagnosisInfo error: "+e.toString());
		}
		return map;
	}
}
