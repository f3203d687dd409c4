package com.huawei.mobilePartner.data.comm.service;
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

// Sends AT commands through the current device server, reads back the replies,
// filters out error text, and collects device and SIM details into maps.
public class NetCommService extends AbstractNetCommService {
	/**
	 * Reassigned at the start of each query method and shared by all calls on this instance.
	 */
	LanguageBean lb = null;
	private static LogATConfig log = Log.getATLog(NetCommService.class);

	/**
	 * Queries firmware version, hardware version, device type and IMEI in that order, one AT
	 * command each, through the current server. A null server returns null rather than a map. A
	 * failure while looking up the server returns a map with every key set to the language bean's
	 * unknown text.
	 */
	@Override
	public HashMap queryDoctorDeviceNoSimByCDMA(HashMap m) throws Exception {
		CommServer server = null;
		lb = CustomizeInit.getLanguageBean();
		String[] arr = null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String Unknown = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();
		String ATStr = null;
		String ATStr1 = null;
		// Reply text matching these markers is treated as an error by getFilterStr. Every
		// per-command list passed with it has the same eight entries.
		String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getAPN************server==null***************************************");
				return null;
			}
		} catch (Exception ex) {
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
		// If any step throws, the error is logged and the keys filled so far are returned. The SIM
		// keys set at the end are then absent.
		try {
			// 获取固件版本
			map.put("API", "V100");
			receiveContext = null;
			// Integer.parseInt("1a", 16) is 26, so every command here ends with "\r", char 26,
			// then 'z'.
			ATStr = "AT+CGMR" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMR";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("firmwareVer", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] s7 = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" };
				String[] s8 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] AtStr4 = { "sim pin required", "sim pin required",
						"AT+CGMR: sim puk required",
						"AT+CGMR: sim puk required",
						"AT+CGMR:COMMAND NOT SUPPORT", "AT+CGMR: at return error",
						"AT+CGMR:SIM failure", "AT+CGMR:SIM failure" };
				filtermap = getFilterStr(AtStr4, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					receiveContext = TextUtil.replaceStr(receiveContext, s7, s8);
					// This check uses the full-width plus and colon, so it matches only replies
					// written with those characters.
					if (TextUtil.checkContainStr(receiveContext, "＋CPIN：READY")) {
						receiveContext = Unknown;
					}
				} else {
					receiveContext = Tools.checkNull(filtermap
							.get("receiveContext"));
					map.put("firmwareVer", receiveContext);
				}
				// This final write covers both branches and replaces the value set just above,
				// with every "OK" removed.
				map.put("firmwareVer",
						TextUtil.replaceStr(receiveContext, "OK", ""));
			}

			// 获取硬件版本
			receiveContext = null;
			ATStr = "AT^HWVER" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT^HWVER";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("hardwareVer", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil
						.getBetweenString(receiveContext, "^HWVER:");
				String[] s9 = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK", "\"" };
				String[] s10 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s9, s10);
				String[] AtStr5 = { "sim pin required", "sim pin required",
						"AT^HWVER: sim puk required",
						"AT^HWVER: sim puk required",
						"AT^HWVER:COMMAND NOT SUPPORT", "AT^HWVER at return error",
						"AT^HWVER: SIM failure", "AT^HWVER:SIM failure" };
				filtermap = getFilterStr(AtStr5, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					// A reply that passes the filter is stored in upper case. A filtered reply is
					// stored as getFilterStr returned it.
					map.put("hardwareVer", receiveContext.toUpperCase());
				} else {
					map.put("hardwareVer", filtermap.get("receiveContext"));
				}
			}
			// 获取设备类型
			receiveContext = null;
			ATStr = "AT+CGMM" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMM";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("DEVTYPE", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				String[] s13 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\"" };
				String[] s14 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s13, s14);
				String[] AtStr7 = { "sim pin required", "sim pin required",
						"AT+CGMM: sim puk required",
						"AT+CGMM: sim puk required",
						"AT+CGMM:COMMAND NOT SUPPORT", "AT+CGMM:at return error",
						"AT+CGMM:SIM failure", "AT+CGMM:SIM failure" };
				filtermap = getFilterStr(AtStr7, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					map.put("DEVTYPE", receiveContext.toUpperCase());
					// This also sets the shared device type, but only when the reply passed the
					// filter.
					PublicConfig.deviceType = receiveContext.toUpperCase();
				} else {
					map.put("DEVTYPE", filtermap.get("receiveContext"));
				}
			}

			// 获取imei
			receiveContext = null;
			ATStr = "AT+GSN" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+GSN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("IMEI", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				// Unlike the other commands, quotes are not stripped from the IMEI reply.
				String[] s5 = { "\n", "\r", "AT+GSN", "+GSN:", "OK" };
				String[] s6 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);
				String[] AtStr3 = { "sim pin required", "sim pin required",
						"AT+CGSN: sim puk required", "AT+GSN: sim puk required",
						"AT+GSN:COMMAND NOT SUPPORT", "AT+GSN: at return error",
						"AT+GSN:SIM failure", "AT+GSN:SIM failure" };
				filtermap = getFilterStr(AtStr3, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					map.put("IMEI", receiveContext);
				} else {
					map.put("IMEI", filtermap.get("receiveContext"));
				}
			}
			// SIM 信息不查询，统一设为未知
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("SN", receiveContext);
			map.put("IMSI", receiveContext);

		} catch (Exception e) {
			log.error("queryNetDiagnosisInfo error: " + e.toString());
		}
		return map;
	}
	
	@Override
	public String getAPN(String apn) {
		CommServer server = null;
		String receiveContext = "";
		String intCDMARSSI = "";

		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";

		try {
			log.info("start the method getCurrentCSQ from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getAPN************server==null***************************************");
			}
			at = "AT+CGDCONT=1,\"ip\",\"" + apn + "\"" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";

			outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();

		} catch (Exception e) {
			log.error(e.toString());
		}
		log.info("end the method getCurrentCSQ from NetCommService");
		return receiveContext;
	}
	@Override
	public void getCGACT() {
		CommServer server = null;
		String receiveContext = "";
		String intCDMARSSI = "";

		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";

		try {
			log.info("start the method getCGACT from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getAPN************server==null***************************************");
				return ;
			}
			at ="AT+CGACT=0" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			
			outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();
			
		} catch (Exception e) {
			log.error("getCGACT Exception.");
		}
		log.info("start the method getCGACT from NetCommService");
	}
	
	/**
	 * Parses a flow report such as "^DSFLOWRPT:a,b,c,d,e" into five fields, each passed to
	 * stringFormat with 16. Empty input, or fewer than five comma-separated fields, is logged and
	 * rethrown.
	 */
	public static HashMap reportFlowInfo(String receiveContext) throws Exception{
		HashMap map = null;
		map = new HashMap();
		String[] arr = null;
		try {
			if(Tools.isEmpty(receiveContext)){
				throw new Exception("AT:Report return is emplty");
			}
			receiveContext = TextUtil.replaceStr(receiveContext, "^DSFLOWRPT:", "");
			arr = TextUtil.split(receiveContext, ",");
			map.put("last_ds_time", TextUtil.stringFormat(arr[0],16));
			map.put("uploadSpeed", TextUtil.stringFormat(arr[1],16));
			map.put("adownSpeed", TextUtil.stringFormat(arr[2],16));
			map.put("uploadflux", TextUtil.stringFormat(arr[3],16));
			map.put("adownflux", TextUtil.stringFormat(arr[4],16));
			Tools.logToControl("out", "=========reportFlowInfo===map====" + map);
		} catch (Exception e) {
			log.error("reportFlowInfo error: " + e.toString());
				throw e;
		}
		return map;
	}
	
	
	@Override
	public HashMap refreshDoctorByAddDeleteTelHome(HashMap m) throws Exception{
		CommServer server = null;
		lb = CustomizeInit.getLanguageBean();
		String[] arr = null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String Unknown = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();
		String ATStr = null;
		String ATStr1 = null;
		String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************refreshDoctorByAddDeleteTelHome************server==null***************************************");
				return null;
			}
		} catch (Exception ex) {
			receiveContext = lb.getUnknown();
			map.put("simManCount", receiveContext);
			return map;
		}
		try {
			// 获取sim卡存储的信息数
			receiveContext = null;
			ATStr = "AT+CPBS?" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CPBS?";

			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("simManCount", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil
						.getBetweenString(receiveContext, "+CPBS:");
				String[] s3 = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
				String[] s4 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
				String[] sore = { "+CME ERROR: SIM busy", "+CMS ERROR: 500",
						"+CME ERROR: 12", "SIM PUK required" };
				String[] AtStr2 = { "sim pin required", "sim pin required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?:COMMAND NOT SUPPORT",
						"AT+CPBS?:at return error", "AT+CPBS?:SIM failure",
						"AT+CPBS?:SIM failure" };
				filtermap = getFilterStr(AtStr2, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					// Quotes are not stripped here. For a reply like "+CPBS: \"SM\",12,250" the
					// fields are the storage name, 12 and 250, giving "12/250". Fewer than three
					// fields throw. The error is then logged and simManCount is left out.
					arr = TextUtil.split(receiveContext, ",");
					map.put("simManCount", arr[1] + "/" + arr[2]);
					// The two counts are also stored in shared configuration, but only on a reply
					// that passed the filter.
					PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
					PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
				} else {
					map.put("simManCount", filtermap.get("receiveContext"));
				}

			}
		} catch (Exception e) {
			log.error("refreshDoctorByAddDeleteTelHome error: " + e.toString());
		}
		return map;
	}
	
}
