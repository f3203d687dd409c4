/*
 * Queries the modem with AT commands for the service provider name (SPN), the operator list (OPL)
 * and the network name records (PNN), then decodes names held as hex UCS2, 7-bit or other codings.
 * sendSpnATCommdand and sendCDMASpnATCommdand each try one query form and fall back to a second,
 * returning the reply split on ":" and ","; getSPN and getCDMASpn then pick field 3 and decode it
 * by a coding field. disposeSpn decides whether that name is shown, using the roaming flag and the
 * settings loaded by SpnParseXml. The SPN and PNN queries also set the shared flags
 * PublicConfig.spnIsEfficiency and pnnIsEfficiency as a side effect.
 */
package com.huawei.mobilePartner.spn;

import com.huawei.mobilePartner.business.sms.commserver.PDUdecoding;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.business.ussd.UssdCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class SpnAndPnnManage {
	private static LogATConfig log = Log.getATLog(SpnAndPnnManage.class);
	
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public SpnAndPnnManage() {
		
	}
	
	
	
	/**
	 * 发送AT^SPN=1（CDMA为AT^SPN=2）获取SPN，结果无效时改发AT^SPN=0
	 * @return 按":"和","拆分后的应答，无效时为null
	 */
	
	public  String[] sendSpnATCommdand(){
		// Splitting on both ":" and "," means a reply shaped like ^SPN:a,b,c becomes
		// {"^SPN","a","b","c"}, so index 3 is the name and it still carries the trailing line
		// breaks and OK.
		SendAtImpl sendAt=new SendAtImpl();
		String spnAt="";
		// The query form depends on the product type: CDMA devices ask with parameter 2 and all
		// others with parameter 1.
		if("CDMA".equals(DeviceCommService.productType)){
			spnAt="AT^SPN=2\r";
		}else{
			spnAt="AT^SPN=1\r";
		}
		String[] spn = (String[]) null;
		String recicveSpnAt=sendAt.atReturnResult(spnAt);
		if(recicveSpnAt==null){
			 return null;
		}
		if(recicveSpnAt.toUpperCase().indexOf("ERROR")>-1||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1){			
			return null;
		}
		if(recicveSpnAt==null){
			 return null;
		}
		spn=recicveSpnAt.replace(":", ",").split(",");
		//SPN为空（全0或全F）时改发AT^SPN=0
		if((recicveSpnAt.toUpperCase().indexOf("ERROR")>-1)
				||spn.length<4
				||spn[3].replace("\r\n\r\nOK", "F").matches("^0+$")
				||spn[3].replace("\r\n\r\nOK", "F").matches("^F+$")
				||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1
				||recicveSpnAt==null||recicveSpnAt.trim()==""){
			// Fallback query; if this reply is also an error or an empty name, spnIsEfficiency is
			// cleared and null is returned, otherwise the flag is set.
			spnAt="AT^SPN=0\r";
			recicveSpnAt=sendAt.atReturnResult(spnAt);	
			spn=recicveSpnAt.replace(":", ",").split(",");
			if(recicveSpnAt.toUpperCase().indexOf("ERROR")>-1
					||spn.length<4
					||spn[3].replace("\r\n\r\nOK", "F").matches("^0+$")
					||spn[3].replace("\r\n\r\nOK", "F").matches("^F+$")
					||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1
					||recicveSpnAt==null||recicveSpnAt.trim()==""){
				PublicConfig.spnIsEfficiency=false;
				return null;
			}else{
				PublicConfig.spnIsEfficiency=true;
			}
		}else{
			PublicConfig.spnIsEfficiency=true;
		}
		// Re-splits whichever reply was accepted, so callers get the fallback reply's fields when
		// the first query failed.
		spn=recicveSpnAt.replace(":", ",").split(",");
		return spn; 
		
	}
	

	/**
	 * 发送AT^SPN=2获取CDMA网络的SPN，失败时改发AT^SPN=3
	 * @return
	 */
	public  String[] sendCDMASpnATCommdand(){
		// Unlike sendSpnATCommdand, the name is taken from between the first and last double
		// quote, so it may contain commas or colons.
		SendAtImpl sendAt=new SendAtImpl();
		String spnAt="";
		spnAt="AT^SPN=2\r";		
		String[] spn = (String[]) null;
		
		String recicveSpnAt=sendAt.atReturnResult(spnAt);
		String _spnName = "";
		if (recicveSpnAt != null && recicveSpnAt.lastIndexOf("OK") > -1) {
			// Cuts the reply just before its last line break, which removes the final OK line
			// before the name is extracted.
			recicveSpnAt = recicveSpnAt.substring(0, recicveSpnAt.lastIndexOf("\r\n") - 1);
			_spnName = recicveSpnAt.substring(recicveSpnAt.indexOf("\"") + 1,recicveSpnAt.lastIndexOf("\""));
			// The name is swapped for a placeholder before splitting so separators inside it
			// cannot shift the fields, and it is put back into index 3 afterwards.
			recicveSpnAt = recicveSpnAt.replace(_spnName, "SPNNAME");
			Tools.logToControl("err", "recicveSpnAt===" + recicveSpnAt);
			spn = recicveSpnAt.replace(":", ",").split(",");
			spn[3] = _spnName;
			
		}else if(recicveSpnAt==null||recicveSpnAt.toUpperCase().lastIndexOf("ERROR") > -1
				||recicveSpnAt.replace("\r\n\r\nOK", "F").matches("^0+$")
				||recicveSpnAt.replace("\r\n\r\nOK", "F").matches("^F+$")
				||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1
				||recicveSpnAt.trim()==""){
			// Second query form, used when the first reply had no OK or looked empty or
			// unsupported; it returns null if this reply is also an error or an empty name.
			spnAt="AT^SPN=3\r";
			recicveSpnAt=sendAt.atReturnResult(spnAt);	
			if (recicveSpnAt != null && recicveSpnAt.lastIndexOf("OK") > -1) {
				recicveSpnAt = recicveSpnAt.substring(0, recicveSpnAt.lastIndexOf("\r\n") - 1);
				_spnName = recicveSpnAt.substring(recicveSpnAt.indexOf("\"") + 1,recicveSpnAt.lastIndexOf("\""));
				recicveSpnAt = recicveSpnAt.replace(_spnName, "SPNNAME");				
				spn = recicveSpnAt.replace(":", ",").split(",");
				spn[3] = _spnName;
			}


			if(recicveSpnAt==null||recicveSpnAt.toUpperCase().indexOf("ERROR")>-1
					||spn[3].replace("\r\n\r\nOK", "F").matches("^0+$")
					||spn[3].replace("\r\n\r\nOK", "F").matches("^F+$")
					||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1
					||recicveSpnAt.trim()==""){
				return null;
			}
		}
		return spn;		
	}
	
	// 转为至少5位的二进制字符串
	private String cdma_coding(int code){
		String tmepCode=Integer.toBinaryString(code);
		if(tmepCode.length()<5){
			for(int i=0;i<=5;i++){
				tmepCode="0"+tmepCode;
				if(tmepCode.length()>=5){
					return tmepCode;					
				}
			}
		}
		return tmepCode;
		
	}
	
	
	/**
	 * 查询CDMA网络的SPN名称，按<coding>解码
	 * @return {运营商字段, SPN名称}
	 */	
	public  String[] getCDMASpn() throws Exception{
		// Returns {result[1], decoded name}; a failed query is turned into an exception rather
		// than a null result.
		String[] result = (String[]) null;
		String[] parmeters = new String[]{"",""};
		result =  sendCDMASpnATCommdand();
		int index = 0;
		if(result == null)
			throw new Exception("getCDMASpn():SPN AT send error.");
		
		// The coding comes from field 4 when the reply has one, otherwise it stays 0, which maps
		// to "00000" and leaves the name undecoded.
		if(result.length > 4) {
			if(result[4] != null) {
				index = Integer.parseInt(result[4].trim());
			}
		}
		
		String coding =  cdma_coding(index);
		String spnName = result[3];
		if("00010".equals(coding) || "00000".equals(coding)) {
			
	     } else if("00100".equals(coding)) {
	    	// A name starting with "80", "81" or "82" goes to the TelHomeCode decoder, any other
	    	// name starting with '8' ends up empty, and all other names are converted with
	    	// unicode2gb.
	    	String sBuffer = "";
			if (spnName.charAt(0) == '8') {
				if (spnName.charAt(1) == '0' || spnName.charAt(1) == '1'
						|| spnName.charAt(1) == '2') {
					sBuffer = TelHomeCode.decodeCodeTelhomeName(spnName);
				}
			} else {
				sBuffer = PDUdecoding.unicode2gb(spnName);
			}
			spnName = sBuffer.toString();
		} else if("01001".equals(coding)) {
			spnName =  PDUdecoding.decode7bit(spnName, spnName.length(), "");
		} else {//其它编码
			// Codings other than the listed ones give an empty name rather than the raw hex.
			spnName = "";
		}
		
		parmeters[0] = result[1];
		parmeters[1] = spnName;
		return parmeters;
	}
	
	

	
	/**
	 * 通过sendSpnATCommdand获得并解码SPN，无效时返回"00000000"
	 * @return
	 */
	public  String getSPN(){
		
		// "00000000" serves as the marker for no usable SPN and is returned on a failed query, on
		// a name without a '\r' after it, and on all-zero or all-F UCS2 names.
		String[] result = sendSpnATCommdand();
		if (result == null)
			return "00000000";
		// The name ends at the first '\r' in field 3; the text after it is the reply terminator.
		int index = result[3].indexOf('\r');
		
		if(index >=0){
		if ("CDMA".equals(DeviceCommService.productType)) {
			
			// The coding is field 2, before the name, as in the UCS2 flag test below.
			String coding=cdma_coding(Integer.parseInt(result[2].trim()));
			String spnName=result[3].substring(0,index);
			// Coding "00010" keeps the raw text; the five codings in the next branch are parsed as
			// SMS text, "01010" is 7-bit decoded, and any other coding is also returned raw.
			if("00010".equals(coding)){
			}else if("00100".equals(coding) 
					||"00101".equals(coding) 
					||"00111".equals(coding)
					||"00110".equals(coding)
					||"01000".equals(coding)){
				
				String sBuffer = "";
				sBuffer = PDUdecoding.smsModeTextParse(spnName, "0");
				spnName = sBuffer.toString();
				
				
				
			}else if("01010".equals(coding)){
				spnName=UssdCode.decode7bit(spnName);
			}
			
			return spnName;
		}else{	
			if (result[2].equals("1")) { // UCS2
				String spnUCS2 = result[3].substring(0, index);
				//spn全为0或全为F时，界面显示"00000000"
				if(spnUCS2.matches("^0+$")||
						spnUCS2.matches("^F+$"))
					return "00000000";

				// Prefix "80" is dropped and the rest read as plain UCS2 hex, while "81" and "82"
				// names are handed whole to TelHomeCode.
				if (spnUCS2.charAt(0) == '8') {
					if (spnUCS2.charAt(1) == '0') {
						spnUCS2 = spnUCS2.substring(2, spnUCS2.length());
					} else if (spnUCS2.charAt(1) == '1' || spnUCS2.charAt(1) == '2') {
						return TelHomeCode.decodeCodeTelhomeName(spnUCS2);
					}
				}
				StringBuffer sBuffer = new StringBuffer();
				int j;
				// Each group of four hex digits becomes one char, e.g. "00410042" gives "AB"; if
				// the length is not a multiple of four nothing is appended and the result is
				// empty.
				for (int i = 0; i < spnUCS2.length(); i += 4) {
					if (spnUCS2.length() % 4 == 0) {
						j = Integer.parseInt(spnUCS2.substring(i, i + 4), 16);
						sBuffer.append((char) j);
					}
				}
				return sBuffer.toString();
			} else {
				//返回""表示SPN名称内容为空
				if(result[3].substring(0, index).equalsIgnoreCase("\"\""))
					return "00000000";
				return result[3].substring(0, index);
			}
		}
		}
		return "00000000";
		
		
	}

	/**
	 * Bit mask tested against the info byte in ParserPnnName; when set, the name is read as UCS2,
	 * otherwise as 7-bit.
	 */
	private static byte PNN_CODING_UCS2 = 0x10;

	
	/**
	 * spnData[1] holds the display flag used when the SPN setting is blank, and spnData[3] is the
	 * name text ending in OK. When not roaming ("0") and the setting is "true", the name is shown
	 * whatever b1 holds; when roaming, b2 "0" shows it and "1" hides it.
	 */
	public  String disposeSpn(String[] spnData, String roaming) {
		String spn = "";
		Map spnMap = null;
		SpnParseXml spnXml = new SpnParseXml();
		try {
			String rplmn = spnData[1];
			String spn_name = spnData[2];
			Map bitMap = null;

			spnMap = spnXml.getFunctionSpnPnn();
			bitMap = spnXml.getBitShowSpnPnn();
			if (roaming.equals("0")) {
				if (spnMap.get("SPN").toString().equalsIgnoreCase("true")) {
					if (bitMap.get("b1").toString().equals("0")) {
						spn = spnData[3];
					}
					if (bitMap.get("b1").toString().equals("1")) {
						spn = spnData[3];
					}
				} else if (spnMap.get("SPN").toString().equalsIgnoreCase(
						"false")) {
					spn = "";
				} else if (spnMap.get("SPN").toString()
						.equalsIgnoreCase("")) {
					if (rplmn.equals("0")) {
						spn = "";
					}
					if (rplmn.equals("1")) {
						// 显示运营商名
						spn = spnData[3];
					}
				}
			} else {
				if (spnMap.get("SPN").toString().equalsIgnoreCase("true")) {
					if (bitMap.get("b2").toString().equals("0")) {
						spn = spnData[3];
					}
					if (bitMap.get("b2").toString().equals("1")) {
						spn = "";
					}
				} else if (spnMap.get("SPN").toString().equalsIgnoreCase(
						"false")) {
					spn = "";
				} else if (spnMap.get("SPN").toString()
						.equalsIgnoreCase("")) {
					if (rplmn.equals("0")) {
						spn = "";
					}
					if (rplmn.equals("1")) {
						// 显示运营商名
						spn = spnData[3];
					}
				}
			}

			// Drops everything from the last "OK" on; a missing key, a short array or a name
			// without OK throws and is handled by the catch below.
			if (spn != "" && spn != null) {
				spn = spn.substring(0, spn.lastIndexOf("OK"));
			} else {
				spn = "";
			}
		} catch (Exception ex) {
			// On any failure the result is "ERROR:" when the SPN setting is "true" or blank and ""
			// otherwise; the settings call returns the cached map if it was loaded before.
			spnMap = spnXml.getFunctionSpnPnn();
			if (spnMap.get("SPN").toString().equalsIgnoreCase("true")
					|| spnMap.get("SPN").toString()
							.equalsIgnoreCase("")) {
				spn = "ERROR:";
			} else {
				spn = "";
			}
			log.error("disposeSpn(): SPN Command error,check it."
					+ "spn=" + spn);
		}
		Tools.logToControl("err", "************************ spn="
				+ spn);
		return spn;
	}

	
	/**
	 * 单板得到OPL
	 * @return
	 */
	public List getOPL(){
		// Returns three parallel lists, one for each of the first three fields of every ^OPL
		// record; they are added only after the loop, so any failure yields an empty list.
		CommServer server = null;
		String receiveContext = "";
		String OPL = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";
		List OPLlistAll = new ArrayList();
		
		try {
			log.info("satrt the method getOPL from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getOPL************server==null***************************************");
			}
			// AT^OPL=1______________________________________________________________________________________
			at = "AT^OPL=1" + "\r";
			outMsg = new OutgoingMessage();
			// The command is followed by character 0x1A (Ctrl-Z) and a "z"; the reply is awaited
			// with a limit of 30 in the units CommServer.send uses.
			outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();
			// Keeps the text after the first "^OPL:" up to the first "OK".
			OPL = receiveContext.substring(receiveContext.indexOf("^OPL:") + 5,
					receiveContext.length());
			OPL = OPL.substring(0, OPL.indexOf("OK")).trim();
			
			// StringTokenizer treats each of the characters '^', 'O', 'P', 'L' and ':' as a
			// separate delimiter rather than the whole string, so records are split wherever any
			// of them appears.
			StringTokenizer tokenizer = new StringTokenizer(OPL, "^OPL:");
			String strReplace;
			String[] OPL1;
			List list0 = new ArrayList();
			List list1 = new ArrayList();
			List list2 = new ArrayList();
			while(tokenizer.hasMoreElements()){
				strReplace = tokenizer.nextElement().toString();
				strReplace = strReplace.replace("\r\n", "");
				strReplace = strReplace.replace("\r", "");
				strReplace = strReplace.replace("\n", "");
				// A record with fewer than three comma-separated fields throws, which abandons all
				// the lists.
				OPL1 = strReplace.split(",");
				list0.add(OPL1[0]);
				list1.add(OPL1[1]);
				list2.add(OPL1[2]);
			}
			
			OPLlistAll.add(list0);
			OPLlistAll.add(list1);
			OPLlistAll.add(list2);
		} catch (Exception e) {
			log.error(e.toString());
		}
		log.info("end the method getOPL from NetCommService");
		return OPLlistAll;
	}
	
	/**
	 * 单板得到PNN
	 * @return
	 */
	
	public List getPNN(){
		
		// Same three-column result as getOPL, but the first two fields are decoded as full and
		// short network names and the third is kept raw.
		CommServer server = null;
		String receiveContext = "";
		String PNN = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";
		List PNNlistAll = new ArrayList();
		
		try {
			log.info("satrt the method getPNN from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getPNN************server==null***************************************");
			}
			// AT^PNN=1______________________________________________________________________________________
			at = "AT^PNN=1" + "\r";
			outMsg = new OutgoingMessage();
			outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();
			// The flag is cleared for an error, "command not support", an empty reply or one made
			// only of 0 or F characters; parsing still goes on afterwards.
			if (TextUtil.checkContainStr(receiveContext, "ERROR")
					|| TextUtil.checkContainStr(receiveContext,
							"command not support") || receiveContext.equals("")
					|| receiveContext.matches("^0+$")
					|| receiveContext.matches("^F+$")) {
				PublicConfig.pnnIsEfficiency = false;
			} else {
				PublicConfig.pnnIsEfficiency = true;
			}
			PNN = receiveContext.substring(receiveContext.indexOf("^PNN:") + 5,
					receiveContext.length());
			PNN = PNN.substring(0, PNN.indexOf("OK")).trim();
			
			StringTokenizer tokenizer = new StringTokenizer(PNN, "^PNN:");
			String strReplace;
			String[] PNN1;
			String strFullName;
			String strShortName;
			List list0 = new ArrayList();
			List list1 = new ArrayList();
			List list2 = new ArrayList();
			while(tokenizer.hasMoreElements()){
				strReplace = tokenizer.nextElement().toString();
				strReplace = strReplace.replace("\r\n", "");
				strReplace = strReplace.replace("\r", "");
				strReplace = strReplace.replace("\n", "");
				PNN1 = strReplace.split(",");
				strFullName = ParserPnnName(PNN1[0]);
				strShortName = ParserPnnName(PNN1[1]);
				list0.add(strFullName);
				list1.add(strShortName);
				list2.add(PNN1[2]);
			}
			PNNlistAll.add(list0);
			PNNlistAll.add(list1);
			PNNlistAll.add(list2);
		} catch (Exception e) {
			log.error(e.toString());
		}
		log.info("end the method getPNN from NetCommService");
		return PNNlistAll;
	
	}
	
	/**
	 * Expects a hex string: byte 0 a tag, byte 1 a length, byte 2 an info byte, then the encoded
	 * name from hex offset 6; the result is "" if there are fewer than 3 bytes or the length check
	 * fails.
	 */
	public String ParserPnnName(String SrcData) {
		String strPnn = "";
		UssdCode UcsCode = new UssdCode();
		int nDataLen = 0;
		int nOffset = 0;
		int len = 0;
		String btNameTag = new String();
		String btInfo = new String();
		String strOpename = new String();

		SrcData = SrcData.replaceAll("\"", "");

		// The byte count is half the number of hex digits, e.g. 20 hex digits give 10 bytes.
		nDataLen = SrcData.length() / 2;// 字符串长度
		if (nDataLen < 3)
			return "";
		btNameTag = SrcData.substring(nOffset, nOffset + 2);

		strOpename = SrcData.substring(nOffset + 6, SrcData.length());
		if (("43".equals(btNameTag)) && ("45".equals(btNameTag)))
			return "";

		len = Integer.parseInt(SrcData.substring(nOffset + 2, nOffset + 4), 16);

		// Decodes only if the declared length fits within the total minus two bytes; with 10 bytes
		// a declared length of 8 passes and 9 gives "".
		if ((nDataLen - 2) >= len) {
			btInfo = SrcData.substring(nOffset + 4, nOffset + 6);
			boolean GSM_UCS2 = false;
			// For example an info byte "90" has the 0x10 bit set and is read as UCS2, while "80"
			// does not and is 7-bit decoded.
			if ((Integer.parseInt(btInfo, 16) & PNN_CODING_UCS2) == PNN_CODING_UCS2) {
				strPnn = TelHomeCode.unicode2gb(strOpename);
			} else {
				strPnn = UssdCode.decode7bit(strOpename);
			}

		}
		return strPnn;
	}
	

}
