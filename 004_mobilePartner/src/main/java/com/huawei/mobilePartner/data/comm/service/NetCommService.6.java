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

/**
 * Queries a modem over the current CommServer with AT commands and returns the parsed results as
 * HashMaps. Most failures become placeholder values in the map rather than exceptions.
 */
public class NetCommService extends AbstractNetCommService {

	LanguageBean lb = null;

	private static LogATConfig log = Log.getATLog(NetCommService.class);

	public HashMap queryDoctorDeviceNoSim(HashMap params) throws Exception {
		// Refreshed on every call, so the "unknown" text follows the language configured at that
		// moment.
		lb = CustomizeInit.getLanguageBean();
		HashMap map = null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String ATStr = null;
		String ATStr1 = null;
		String receiveContext = null;
		String[] arr = null;
		String receStr = lb.getUnknown();
		map = new HashMap();
		HashMap filtermap = new HashMap();

		CommServer server = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			// A null server returns null, while an exception from getCurrentServer returns a full
			// map of "unknown" values. Callers must handle both.
			if (server == null) {
				log
						.error("*********************************queryDoctorDeviceNoSim************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("IMEI", receiveContext);
			map.put("IMSI", receiveContext);
			map.put("API", "V100");
			map.put("firmwareVer", receiveContext);
			map.put("hardwareVer", receiveContext);// 获取硬件版本号
			map.put("SN", receiveContext);
			map.put("DEVTYPE", receiveContext);

			return map;
		}
		try {
			// Any of these substrings in a response makes getFilterStr treat the value as unknown.
			String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
					"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
					"SIM failure", "+cme error: 13" };

			map.put("API", "V100");
			receiveContext = null;
			// Each command ends with a carriage return, then the character with code 0x1A (26) and
			// a literal "z". Every command in this class is framed the same way.
			ATStr = "AT+CGMR\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT+CGMR";
			outMsg.setContent(ATStr);
			// The same OutgoingMessage is reused for every command, so setContent must run before
			// each send.
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("firmwareVer", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] s7 = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" };
				String[] s8 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] AtStr4 = { "sim pin required", "sim pin required",
						"AT+CGMR: sim puk required",
						"AT+CGMR: sim puk required",
						"AT+CGMR:COMMAND NOT SUPPORT",
						"AT+CGMR: at return error", "AT+CGMR: SIM failure",
						"AT+CGMR:SIM failure" };
				filtermap = getFilterStr(AtStr4, receiveContext, arr0, lb);

				if (filtermap.isEmpty()) {

					receiveContext = TextUtil.replaceStr(receiveContext, s7, s8);
					// The plus and colon here are fullwidth characters, so an ASCII "+CPIN:READY"
					// does not match.
					if (TextUtil.checkContainStr(receiveContext, "＋CPIN：READY")) {
						
						receiveContext = receStr;
					}
				} else {
					map.put("firmwareVer", receiveContext);
				}
				// This put runs on every non-null response, so it decides the final firmwareVer
				// regardless of which branch ran above.
				receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
				map.put("firmwareVer", receiveContext);
			}

			receiveContext = null;
			ATStr = "AT^HWVER\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT^HWVER";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("hardwareVer", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.getBetweenString(receiveContext,
						"^HWVER:");

				String[] s9 = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK", "\"",
						":", "：" };
				String[] s10 = { "", "", "", "", "", "", "", "" };
				// Both the ASCII and the fullwidth colon are stripped, so the stored version holds
				// no colon.
				receiveContext = TextUtil.replaceStr(receiveContext, s9, s10);

				String[] AtStr5 = { "sim pin required", "sim pin required",
						"AT^HWVER: sim puk required",
						"AT^HWVER: sim puk required",
						"AT^HWVER:COMMAND NOT SUPPORT",
						"AT^HWVER at return error", "AT^HWVER:SIM failure",
						"AT^HWVER:SIM failure" };
				filtermap = getFilterStr(AtStr5, receiveContext, arr0, lb);

				if (filtermap.isEmpty()) {
					map.put("hardwareVer", receiveContext.toUpperCase());
				} else {
					map.put("hardwareVer", filtermap.get("receiveContext"));
				}
			}

			receiveContext = null;
			ATStr = "AT+CGMM\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT+CGMM";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("DEVTYPE", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft1(receiveContext, "OK");

				String[] s13 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\"" };
				String[] s14 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s13, s14);

				String[] AtStr7 = { "sim pin required", "sim pin required",
						"AT+CGMM: sim puk required",
						"AT+CGMM: sim puk required",
						"AT+CGMM:COMMAND NOT SUPPORT",
						"AT+CGMM:at return error", "AT+CGMM: SIM failure",
						"AT+CGMM:SIM failure" };
				filtermap = getFilterStr(AtStr7, receiveContext, arr0, lb);

				if (filtermap.isEmpty()) {
					map.put("DEVTYPE", receiveContext.toUpperCase());
					// This global is updated only when the model response passes the error filter.
					// It is left untouched on a null or filtered response.
					PublicConfig.deviceType = receiveContext.toUpperCase();
				} else {
					map.put("DEVTYPE", filtermap.get("receiveContext"));
				}
			}

			receiveContext = null;
			ATStr = "AT+CGSN\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT+CGSN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("IMEI", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft1(receiveContext, "OK");
				// Unlike the version and model fields, the IMEI is not upper-cased.
				String[] s5 = { "\n", "\r", "AT+CGSN", "+CGSN:", "OK" };
				String[] s6 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);

				String[] AtStr3 = { "sim pin required", "sim pin required",
						"AT+CGSN: sim puk required",
						"AT+CGSN: sim puk required",
						"AT+CGSN:COMMAND NOT SUPPORT",
						"AT+CGSN: at return error", "AT+CGSN: SIM failure",
						"AT+CGSN:SIM failure" };
				filtermap = getFilterStr(AtStr3, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					map.put("IMEI", receiveContext);
				} else {
					map.put("IMEI", filtermap.get("receiveContext"));
				}
			}
			// These four keys are never queried and are always "unknown" on this path.
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("SN", receiveContext);
			map.put("IMSI", receiveContext);

		} catch (Exception e) {
			
			// The map is returned with whatever keys were filled before the failure.
			log.error("queryNetDiagnosisInfo error: " + e.toString());
		}

		return map;
	}

	/**
	 * Returns an empty map when the response is usable. Otherwise it returns a map whose
	 * "receiveContext" holds the localized "unknown" text, either because the response is empty or
	 * because it contains one of the markers in arr.
	 */
	private HashMap getFilterStr(String[] AtStr, String receiveContext,
			String[] arr, LanguageBean lb) throws Exception {
		HashMap map = new HashMap();

		if (Tools.isEmpty(receiveContext)) {
			log.fatal("queryNetDiagnosisInfo error: at return: is Empty");
			receiveContext = lb.getUnknown();
			map.put("receiveContext", receiveContext);
		} else {
			for (int i = 0; i < arr.length; i++) {
				if (TextUtil.checkContainStr(receiveContext, arr[i])) {
					receiveContext = lb.getUnknown();
					map.put("receiveContext", receiveContext);
				}
			}
		}
		return map;
	}

	@Override
	public HashMap queryPwdLengthByCDMA(HashMap map) throws Exception {
		HashMap pwdLengthMap = new HashMap();
		String sc = "";
		CommServer cs = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String receiveContext = null;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs == null) {
				log
						.error("*********************************queryPwdLengthByCDMA************server==null***************************************");
			}
			outMsg = new OutgoingMessage();
			String at = "AT+CPWD=?\r" + (char) Integer.parseInt("1A", 16) + "z";
			String at1 = "AT+CPWD=?";
			outMsg.setContent(at);
			inMsg = cs.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[queryPwdLengthByCDMA]  failure: AT delay "
								+ at1 + " Object return is null");
				// This fallback is overwritten: when inMsg is null, getContent throws and the
				// catch below supplies the cached PinLength instead.
				sc = PublicConfig.PinLength;
			}
			receiveContext = inMsg.getContent();
			String[] s1 = { "\n", "\r", "AT+CPWD=?", "OK", "+CPWD:", "\"", "(",
					")" };
			String[] s2 = { "", "", "", "", "", "", "", "" };
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			// For example, +CPWD: ("SC",4),("P2",8) becomes SC,4,P2,8 after stripping, which
			// yields sc = "4".
			String[] arr1 = TextUtil.split(receiveContext, ",");
			if (TextUtil.checkContainStr(receiveContext, "sim puk required")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: 12")) {
				// While the SIM needs its PUK, the cached length is kept.
				sc = PublicConfig.PinLength;
			} else {
				for (int i = 0; i < arr1.length; i++) {

					if (arr1[i].equalsIgnoreCase("sc")) {
						// If "SC" is the last token, this index throws and the catch falls back to
						// the cached length.
						sc = arr1[i + 1];
						PublicConfig.PinLength = sc;
					}

				}
			}
			pwdLengthMap.put("SC", sc);
			// If no SC token was found, sc is still "" and the cached PinLength is overwritten
			// with it.
			PublicConfig.PinLength = sc;
		} catch (Exception e) {
			
			// Any failure, including a null server, answers with the last cached PinLength.
			sc = PublicConfig.PinLength;
			pwdLengthMap.put("SC", sc);
		}
		return pwdLengthMap;
	}

	@Override
	public HashMap queryPinPukCountByCDMA(HashMap params) throws Exception {
		HashMap map = new HashMap();
		HashMap retMap = new HashMap();
		CommServer cs = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String at = null;
		String at1 = null;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs == null) {
				log
						.error("*********************************queryPinPukCountByCDMA************server==null***************************************");
			}
			outMsg = new OutgoingMessage();
			at = "AT^CPIN?\r" + (char) Integer.parseInt("1A", 16) + "z";
			at1 = "AT^CPIN?";
			outMsg.setContent(at);
			inMsg = cs.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[queryPinStatusByCDMA]  failure: AT delay "
								+ at1 + " Object return is null");
				retMap = new HashMap();
				// On no response the defaults are Strings ("3", "10"). The defaults for a short
				// response below are Integers.
				retMap.put("pin_times", "3");
				retMap.put("puk_times", "10");
				retMap.put("pin2_times", "3");
				retMap.put("puk2_times", "10");
				return retMap;
			}
			receiveContext = inMsg.getContent();
			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM failure")) {
				// A SIM failure reports usimFailure for all four counters instead of numbers.
				map.put("pin_times", PublicConfig.usimFailure);
				map.put("puk_times", PublicConfig.usimFailure);
				map.put("pin2_times", PublicConfig.usimFailure);
				map.put("puk2_times", PublicConfig.usimFailure);
				return map;
			}
			String[] s1 = { "\n", "\r", "AT^CPIN?", "OK", "^CPIN:", "READY,",
					"\tSIM PIN," };
			String[] s2 = { "", "", "", "", "", "" };
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			String[] arr = receiveContext.split(",");
			if (arr.length < 3) {
				log
						.fatal("function[queryPinPukCountByCDMA] at[AT^CPIN?] return  error "
								+ "   return value:=" + receiveContext);
				retMap = new HashMap();
				retMap.put("pin_times", 3);
				retMap.put("puk_times", 10);
				retMap.put("pin2_times", 3);
				retMap.put("puk2_times", 10);
				return retMap;
			}
			// Fields are taken by position, with the PUK count before the PIN count in each pair.
			// Indexes up to 5 need at least six fields; with fewer, an exception lands in the
			// catch.
			map.put("pin_times", arr[3]);
			map.put("puk_times", arr[2]);
			map.put("pin2_times", arr[5]);
			map.put("puk2_times", arr[4]);
			return map;
		} catch (Exception e) {
			
			// Any exception, including a null server or a short response, reports deviceFailure
			// for all four counters.
			map.put("pin_times", PublicConfig.deviceFailure);
			map.put("puk_times", PublicConfig.deviceFailure);
			map.put("pin2_times", PublicConfig.deviceFailure);
			map.put("puk2_times", PublicConfig.deviceFailure);
			return map;
		}
	}

	@Override
	public HashMap queryPinStatusByCDMA(HashMap params) throws Exception {
		HashMap map = null;
		String attypes = null;
		CommServer server = null;
		OutgoingMessage outMsg = null;
		String ATStr = null;
		String ATStr1 = null;
		String receiveContext = null;
		try {
			map = new HashMap();
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log
						.error("*********************************queryPinStatusByCDMA************server==null***************************************");
			}
			// Mode 2 of +CLCK queries the "SC" lock without changing it.
			attypes = "AT+CLCK=\"SC\",2\r";
			ATStr1 = "AT+CLCK=\"SC\",2";
			outMsg = new OutgoingMessage();
			ATStr = attypes + (char) Integer.parseInt("1A", 16) + "z";
			outMsg.setContent(ATStr);
			IncomingMessage inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[queryPinStatusByCDMA]  failure: AT delay "
								+ ATStr1 + " Object return is null");
				// "3" covers no response, SIM failure, busy, wrong SIM and exceptions. "2" means
				// PUK required and "1" means PIN required.
				map.put("pinStatus", "3");
				return map;
			}

			receiveContext = inMsg.getContent();

			String[] s1 = { "\n", "\r", "AT+CLCK=\"SC\",2", "+CLCK:", "OK" };
			String[] s2 = { "", "", "", "", "" };
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext, "SIM failure")) {
				log.warn("+CME ERROR: SIM failure");
				map.put("pinStatus", "3");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 14")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) {
				log.warn("+CME ERROR: SIM busy");
				map.put("pinStatus", "3");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 15")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) {
				log.warn("+CME ERROR: SIM wrong");
				map.put("pinStatus", "3");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 12")
					|| TextUtil.checkContainStr(receiveContext, "SIM PUK required")) {
				log.warn("SIM PUK required");
				map.put("pinStatus", "2");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 11")
					|| TextUtil.checkContainStr(receiveContext, "SIM PIN required")) {
				log.warn("SIM PIN required");
				receiveContext = "1";
			}
			// With no error matched, the stripped response text itself is stored as the status.
			map.put("pinStatus", receiveContext);
			return map;
		} catch (Exception e) {
			
			map.put("pinStatus", "3");
			log.error("queryPinStatus error: " + e.toString());
		}
		return map;

	}

}
