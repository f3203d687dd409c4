package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// AT-command based service: reads SMS storage, queries PIN/PUK state and
// counters, and builds the menu visibility list.
public class NetCommService extends AbstractNetCommService {
	private static LogATConfig log = Log.getATLog(NetCommService.class);

	/**
	 * <p>
	 * Description: selects SMS storage (AT+CPMS) and returns the indexes of
	 * the stored messages (at+cmgd=?), or null if there are none
	 * </p>
	 */
	public String[] autoReceiveDeviceMessage0() {
		// Holding the shared lock keeps the storage selection and the index query back to back, so
		// no other thread's AT command can run between them on the same device.
		synchronized (CommServer.readWriteLock) {
			try {
				log.info("start the method autoReceiveDeviceMessage0 from NetCommService");
				CommServer server = MutiDeviceService.getCurrentServer();
				if (server == null) {
					log.error("*********************************autoReceiveDeviceMessage0************server==null***************************************");
				}

				String at = "AT+CPMS=\"ME\",\"SM\",\"SM\"\r";// SMS
				OutgoingMessage outMsg = new OutgoingMessage();
				// Every command here is sent as the AT text, then character 0x1A, then "z"; the
				// same suffix is built the same way in each method below.
				outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
				IncomingMessage inMsg = server.send(outMsg, 30);
				String receiveContext = inMsg.getContent();

				at = "at+cmgd=?\r";// take SMS Index
				outMsg = new OutgoingMessage();
				outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
				inMsg = server.send(outMsg, 30);
				receiveContext = inMsg.getContent();
				// Worked example: the reply +CMGD: (1,3,5),(0-4) OK becomes (1,3,5),(0-4) after
				// the header and OK are cut, then (1,3,5) once the second group is dropped, then
				// 1,3,5, which yields {"1","3","5"}.
				if (receiveContext.indexOf("+CMGD:") > -1) {
					receiveContext = receiveContext.substring(receiveContext
							.indexOf("+CMGD:") + 6);
				}
				if (receiveContext.indexOf("OK") > -1) {
					receiveContext = receiveContext.substring(0,
							receiveContext.indexOf("OK")).trim();
				}

				// Only the first parenthesised group holds stored message indexes, so everything
				// from ",(" on is discarded.
				if (receiveContext.indexOf(",(") > -1) {
					receiveContext = receiveContext.substring(0, receiveContext
							.indexOf(",("));
				}

				receiveContext = receiveContext.replace("(", "");
				receiveContext = receiveContext.replace(")", "");
				String[] temp = receiveContext.split(",");
				log.info("end the method autoReceiveDeviceMessage0 from NetCommService");
				String test = "";
				for (int i = 0; i < temp.length; i++) {
					test += temp[i];
				}
				// A reply with an empty first group, such as (),(0-4), splits to a single empty
				// string, so the joined text is blank and null is returned instead of an array.
				if (test.trim().equals("")) {
					return null;
				} else {
					return temp;
				}

			} catch (Exception e1) {
				log.error(e1.toString());
				return null;
			}
		}
	}

	/**
	 * <p>
	 * Description: take sms content from modem storage e.g:"AT+CMGR=" +
	 * index + "\r", index is sms number $param int index
	 * </p>
	 */
	public String autoReceiveDeviceMessage2(int index) {
		synchronized (CommServer.readWriteLock) {
			try {
				log.info("start the method autoReceiveDeviceMessage2 from NetCommService");
				CommServer server = MutiDeviceService.getCurrentServer();

				if (server == null) {
					log.error("*********************************autoReceiveDeviceMessage2************server==null***************************************");
				}

				// Storage is selected again before each read so that the index refers to the same
				// storage that autoReceiveDeviceMessage0 listed.
				String at = "AT+CPMS=\"ME\",\"SM\",\"SM\"\r";
				OutgoingMessage outMsg = new OutgoingMessage();
				outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
				IncomingMessage inMsg = server.send(outMsg, 30);
				String receiveContext = inMsg.getContent();
				// The reply to the storage selection is not used; only the read reply below is
				// returned.
				receiveContext = "";
				// CDMA products read with AT^HCMGR and index,1, and the others with AT+CMGR; the
				// header widths differ, 7 for "^HCMGR:" and 6 for "+CMGR:".
				if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
						"CDMA")) {
					at = "AT^HCMGR=" + index + ",1\r";// read sms
					outMsg = new OutgoingMessage();
					outMsg.setContent(at + (char) Integer.parseInt("1a", 16)
							+ "z");
					inMsg = server.send(outMsg, 30);
					receiveContext = inMsg.getContent();

					receiveContext = receiveContext.substring(receiveContext
							.indexOf("^HCMGR:") + 7);

					receiveContext = receiveContext.substring(0, receiveContext
							.indexOf("OK")).trim();

				} else {
					at = "AT+CMGR=" + index + "\r";// read sms
					outMsg = new OutgoingMessage();
					outMsg.setContent(at + (char) Integer.parseInt("1a", 16)
							+ "z");
					inMsg = server.send(outMsg, 30);
					receiveContext = inMsg.getContent();

					receiveContext = receiveContext.substring(receiveContext
							.indexOf("+CMGR:") + 6);

					// The result is the trimmed text between the header and OK. A reply without OK
					// throws here and the method returns an empty string.
					receiveContext = receiveContext.substring(0, receiveContext
							.indexOf("OK")).trim();
				}
				log.info("end the method autoReceiveDeviceMessage2 from NetCommService");
				return receiveContext;
			} catch (Exception e1) {
				log.error(e1.toString());
				return "";
			}
		}
	}

	/**
	 * <p>
	 * Description: queries the SIM PIN length (AT+CPWD=?), stored under "SC"
	 * </p>
	 *
	 * @param m
	 */
	@Override
	public HashMap queryPwdLength(HashMap m) throws Exception {
		HashMap map = new HashMap();
		CommServer server = null;
		String at = null;
		String length = "";

		try {
			server = MutiDeviceService.getCurrentServer();

			if (server == null) {
				log
						.error("*********************************queryPwdLength************server==null***************************************");
			}

			// /////////CPWD
			OutgoingMessage outMsg = new OutgoingMessage();
			at = "AT+CPWD=?\r" + (char) Integer.parseInt("1a", 16) + "z";
			outMsg.setContent(at);
			IncomingMessage inMsg = server.send(outMsg, 30);

			if (inMsg == null) {
				log
						.fatal(" function[queryPwdLength]  failure: AT delay AT+CPWD=?  Object return is null");

				length = PublicConfig.PinLength;
			}

			String receiveContext = inMsg.getContent();
			// Stripping the brackets, quotes, echo and header leaves a flat list. For example,
			// ("SC",4),("P2",8) becomes SC,4,P2,8, and the value after SC, "4", is taken as the
			// length.
			String[] s1 = { "\n", "\r", "(", ")", "AT+CPWD=?", "OK", "+CPWD:",
					"\"" };
			String[] s2 = { "", "", "", "", "", "", "", "" };

			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			String[] arr1 = TextUtil.split(receiveContext, ",");

			if (TextUtil.checkContainStr(receiveContext, "sim puk required")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: 12")) {
				log.warn("+sim puk required");
				// While the PUK is required, the length cannot be read, so the last known global
				// PinLength is kept.
				length = PublicConfig.PinLength;
			} else {
				for (int i = 0; i < arr1.length; i++) {
					if (arr1[i].equalsIgnoreCase("sc")) {
						// The value that follows SC in the list is taken as the length. If SC is
						// the final element, reading i + 1 throws and the catch supplies the
						// stored length.
						length = arr1[i + 1];
						PublicConfig.PinLength = length;
					}
				}
			}
			map.put("SC", length);
			PublicConfig.PinLength = length;
		} catch (Exception e) {

			// Any failure, including a missing reply, falls back to the global
			// PublicConfig.PinLength from the last successful query.
			map.put("SC", PublicConfig.PinLength);
		}
		return map;
	}

	/**
	 * <p>
	 * Description: attempts left: pin_times,puk_times,pin2_times,puk2_times
	 * </p>
	 */
	@Override
	public HashMap queryPinPukCount(HashMap m) throws Exception {
		HashMap map = null;
		CommServer server = null;
		String receiveContextNoSpace = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			// With no device, the method reports fixed default counts of 3 PIN and 10 PUK
			// attempts.
			if (Tools.isEmpty(server)) {// no server available
				log
						.error("*************************************function[queryPinPukCount] AT[AT^CPIN?] return  error  server==null*************************************");
				map = new HashMap();
				map.put("pin_times", "3");
				map.put("puk_times", "10");
				map.put("pin2_times", "3");
				map.put("puk2_times", "10");
				return map;

			}
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent("AT^CPIN?\r" + (char) Integer.parseInt("1a", 16)
					+ "z");// take  pin failcount
			IncomingMessage inMsg = server.send(outMsg, 30);// 30s
			if (inMsg == null) {// did not reveive AT result;
				log
						.error("*************************************function[queryPinPukCount] AT[AT^CPIN?] return  error  inMsg==null*************************************");
				map = new HashMap();
				map.put("pin_times", "3");
				map.put("puk_times", "10");
				map.put("pin2_times", "3");
				map.put("puk2_times", "10");
				return map;

			}
			
			String receiveContext = inMsg.getContent();
			log
			.error("*************************************function[queryPinPukCount] AT[AT^CPIN?] return  receiveContext="+receiveContext);

			String[] s1 = { "\n", "\r", "OK" };
			String[] s2 = { "", "", "" };
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			// The error and state markers are checked both with and without spaces, so replies
			// that omit the spaces still match.
			receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
			
			// @value receiveContext: ^cpin:"SIM PIN","3","2","10" OK

			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM busy") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
					|| TextUtil.checkContainStr(receiveContextNoSpace,
							"+CMEERROR:SIMbusy")) {
				log
						.warn("***************************queryPinPukCount**********+CME ERROR: SIM busy*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);// pin_times
				map.put("puk_times", PublicConfig.usimFailure);// puk
				map.put("pin2_times", PublicConfig.usimFailure);// pin2_times
				map.put("puk2_times", PublicConfig.usimFailure);// puk2_times
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM failure")) {
				log
						.warn("***************************queryPinPukCount**********+CME ERROR: SIM failure*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);// 1 pin_times
				map.put("puk_times", PublicConfig.usimFailure);// 2 puk_times
				map.put("pin2_times", PublicConfig.usimFailure);// 3 pin2_times
				map.put("puk2_times", PublicConfig.usimFailure);// 4 puk2_times
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 15")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM wrong") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
					|| TextUtil.checkContainStr(receiveContextNoSpace,
							"+CMEERROR:SIMwrong")) {
				log
						.warn("****************************queryPinPukCount*********+CME ERROR: SIM wrong*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);// 1 pin_times
				map.put("puk_times", PublicConfig.usimFailure);// 2 puk_times
				map.put("pin2_times", PublicConfig.usimFailure);// 3 pin2_times
				map.put("puk2_times", PublicConfig.usimFailure);// 4 puk2_times
				return map;
			}

			receiveContext.split(",");

			// These defaults are stored as Integer, unlike the String values in the other
			// branches, so readers of the map get either type.
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {// incomplete data

				map = new HashMap();
				map.put("pin_times", 3);
				map.put("puk_times", 10);
				map.put("pin2_times", 3);
				map.put("puk2_times", 10);

				return map;
			} else {

				map = new HashMap();
				// An empty reply sends the query again. There is no retry count here; it repeats
				// until a reply has content or an exception produces the deviceFailure map.
				if(Tools.isEmpty(receiveContextNoSpace)){
					return this.queryPinPukCount(new HashMap());
				}
				// For SIM PIN, field 2 after "SIMPIN," is read as pin_times and field 1 as
				// puk_times. With the reply ^cpin:"SIM PIN","3","2","10", that gives pin "2" and
				// puk "3", quotes included, because quotes are not stripped.
				if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")||TextUtil.checkContainStr(receiveContext, "SIM PIN")) {// SIM
																// PIN required!!!
					if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"SIMPIN,").split(",")[0])){
						return this.queryPinPukCount(new HashMap());
					}
					map.put("pin_times", TextUtil.rRight(receiveContextNoSpace,
							"SIMPIN,").split(",")[2]);// pin_times
					map
							.put("puk_times", TextUtil.rRight(receiveContextNoSpace,
									"SIMPIN,").split(",")[1]);// puk_times
				}

				// When the PIN is already verified, the reply carries an empty field after READY,
				// which is why the marker ends in two commas and the fields read start at index 1.
				if (TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")||TextUtil.checkContainStr(receiveContext,"CPIN: READY")) {// pin1
																	// already,in
																	// receiveContext
															// there is
															// just one ","
																	// !!!
					if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"CPIN:READY,,").split(",")[1])){
						return this.queryPinPukCount(new HashMap());
					}
					map.put("pin_times", TextUtil.rRight(receiveContextNoSpace,
							"CPIN:READY,,").split(",")[1]);// pin_times
					map.put("puk_times", TextUtil.rRight(receiveContextNoSpace,
							"CPIN:READY,,").split(",")[2]);// puk_times
				}

				// If several markers match, this branch runs last and its values overwrite those
				// of the earlier branches.
				if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK") || TextUtil.checkContainStr(receiveContext,"SIM PUK")) {
					// SIM PUK required!!!
					if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"SIMPUK,").split(",")[2])){
						return this.queryPinPukCount(new HashMap());
					}
					map.put("pin_times", TextUtil.rRight(receiveContextNoSpace,
							"SIMPUK,").split(",")[2]);// pin_times
					map.put("puk_times", TextUtil.rRight(receiveContextNoSpace,
							"SIMPUK,").split(",")[1]);// puk_times
				}
				return map;
			}

		} catch (Exception e) {
			// Any parse failure, such as a missing field index, marks all four counts with
			// PublicConfig.deviceFailure.
			log.error("queryPinPukCount error: " + e.toString());

			map = new HashMap();
			map.put("pin_times", PublicConfig.deviceFailure);// pin_times
			map.put("puk_times", PublicConfig.deviceFailure);// puk_times
			map.put("pin2_times", PublicConfig.deviceFailure);// pin2_times
			map.put("puk2_times", PublicConfig.deviceFailure);// puk2_times 

			return map;
		}
	}

	/**
	 * <p>
	 * Description: pinStatus from AT+CLCK="SC",2: 1 PIN required, 2 PUK
	 * required, 3 SIM error or no answer; otherwise the lock status returned
	 * by the device
	 * </p>
	 *
	 * @param m
	 */
	@Override
   public HashMap queryPinStatus(HashMap m)
			throws Exception{
		HashMap map = new HashMap();
		CommServer server=null;
		try {		
			//delay[30s] get result
			
			server=MutiDeviceService.getCurrentServer();
			
			if(server==null){//no server available
				log.error("*********************************queryPinStatus************server==null***************************************");
			}
			String at = "AT+CLCK=\"SC\",2\r";// query pin lock status
			OutgoingMessage outMsg = new OutgoingMessage();
		
			outMsg.setContent(at +(char)Integer.parseInt("1a",16)+"z");// take pin status   
			IncomingMessage inMsg = server.send(outMsg, 30);//30s
			if(inMsg==null){//did not reveive AT result;
				log.fatal(" function[queryPinStatus]  failure: AT delay AT+CLCK=\"SC\",2 Object return is null");
				map.put("pinStatus", "3");//response   too slowly
				return map;
			}

			String receiveContext = inMsg.getContent();
				
			String[] s1 = {"\n", "\r", "AT+CLCK=\"SC\",2","+CLCK:","OK"};
			String[] s2 = {"", "","","",""};
			
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);//strip line breaks, echo and OK
				
			// SIM errors 13, 14 and 15 are checked before the PUK and PIN conditions and all map
			// to status "3".
			if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")){//SIM failure
				log.warn("+CME ERROR: SIM failure");
				map.put("pinStatus", "3");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")){//SIM busy
				log.warn("+CME ERROR: SIM busy");
				map.put("pinStatus", "3");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")){//SIM wrong
				log.warn("+CME ERROR: SIM wrong");
				map.put("pinStatus", "3");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")||TextUtil.checkContainStr(receiveContext, "SIM PUK required")){//PUK required
				log.warn("SIM PUK required");
				map.put("pinStatus", "2");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")||TextUtil.checkContainStr(receiveContext, "SIM PIN required")){//PIN required
				log.warn("SIM PIN required");
				receiveContext = "1";			
			}
			
			// Apart from the PIN-required case, the status is whatever text remains after the
			// echo, header, OK and line breaks are removed.
			map.put("pinStatus", receiveContext);
		} catch (Exception e) {
			map.put("pinStatus", "3");//response   too slowly
			log.error("queryPinStatus error: "+e.toString());
		}
		return map;
	}
   
   
	/**
	 * Returns five show/hide flags for the PIN menu entries, based on the PIN
	 * status and the attempts left.
	 *
	 * @var pin_times : attempts left for pin;
	 * @var puk_times : attempts left for puk;
	 * @var pin2_times : attempts left for pin2;
	 * @var puk2_times : attempts left for puk2;
	 */
	@Override
	public List menuShowStatus(HashMap m) throws Exception {// reference attempts
		// left;
		List list = null;
		HashMap map = null;
		try {
			// If queryPinStatus throws, map stays null and the next block fails with an exception,
			// so the method logs it and returns null.
			map = this.queryPinStatus(new HashMap());
		} catch (Exception e) {

		}

		try {
			String statusValue = Tools.checkNull(map
					.get("pinStatus"));// reference if it need to inputPin ; 
			int pin_times = 0;
			int puk_times = 0;
			int puk2_times = 0;
			int pin2_times = 0;
			// The checks run in a fixed order: no answer, PUK required, count failures, then PIN
			// efficacy. The first match decides the five flags.
			if (PublicConfig.atDelay.equals(statusValue)) {

				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				return list;
			}

			if (PublicConfig.requirePukDecode.equals(statusValue)) {

				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);

				return list;
			}
			HashMap map1 = null;
			try {
				map1 = this.queryPinPukCount(new HashMap());
			} catch (Exception e) {

			}

			// Device or SIM failure codes placed in pin_times by queryPinPukCount hide every
			// entry.
			if (PublicConfig.deviceFailure.equals(Tools.checkNull(map1
					.get("pin_times")))|| PublicConfig.usimFailure.equals(Tools.checkNull(map1
							.get("pin_times")))) {// An exception has occurred
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				return list;
			}

			if (PublicConfig.requirePinEfficacy.equals(Tools.checkNull(map1
					.get("pin_times")))) {
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);

				return list;
			}

			// Missing counts stay 0, so a map without puk_times or puk2_times hides every entry at
			// the check below. A non-numeric count throws and leads to a null result.
			if (!"".equals(Tools.checkNull(map1
					.get("pin_times")))) {
				pin_times = Integer.parseInt(Tools.checkNull(map1
						.get("pin_times")));//pin times
			}

			if (!"".equals(Tools.checkNull(map1
					.get("puk_times")))) {
				puk_times = Integer.parseInt(Tools.checkNull(map1
						.get("puk_times")));
			}

			if (!"".equals(Tools.checkNull(map1
					.get("pin2_times")))) {
				pin2_times = Integer
						.parseInt(Tools.checkNull(map1.get("pin2_times")));
			}

			if (!"".equals(Tools.checkNull(map1
					.get("puk2_times")))) {
				puk2_times = Integer.parseInt(Tools.checkNull(map1
						.get("puk2_times")));
			}

			if (puk_times == 0 || puk2_times == 0) {
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				return list;
			}

			if (statusValue.equalsIgnoreCase(PublicConfig.pinForbid)) {
				list = new ArrayList();
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);

			} else {
				if (puk_times == 0 || puk2_times == 0) {// sim was lock
					list = new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
				} else {
					list = new ArrayList();
					// For this case, the flags depend on IsPinEfficacyByWCDMA applied to the PIN
					// status map.
					if (IsPinEfficacyByWCDMA(map).equals(
									PublicConfig.requirePinEfficacy)) {
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuShowFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuHideFlag);
					} else {
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuShowFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuShowFlag);
						list.add(PublicConfig.menuHideFlag);
					}
					return list;

				}
			}
		} catch (Exception ex) {
				log.error("menuShowStatus error: "+ex.toString());
			ex.printStackTrace();
		}
		return list;
	}
	
}
