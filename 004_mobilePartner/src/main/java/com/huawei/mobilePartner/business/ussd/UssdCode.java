package com.huawei.mobilePartner.business.ussd;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.util.GFString;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;

public class UssdCode {

	public UssdCode() {

	}
	
	/**
	 * Encodes a USSD string: Chinese text as unicode, anything else as packed 7-bit.
	 */
	public String enCodeUssd(String ussdStr) {
		String enUssdStr = "";

		// Null or empty input returns "" rather than null.
		if (ussdStr == null || ussdStr.length() == 0) {
			return enUssdStr;
		}
		
		if (TelHomeCode.isChinaCode(ussdStr)) {
			enUssdStr = TelHomeCode.gb2unicode(ussdStr);
		}else {
			enUssdStr = encode7bit(ussdStr);
		}
		return enUssdStr;
	}
	
	/**
	 * Decodes USSD data by its coding scheme ("15" = 7-bit, "72" = unicode).
	 */
	public String getDecode(String CodeData,String CodeScheme) {
		String deUssdStr = "";

		CodeData = Tools.checkNull(CodeData);
		CodeData = TextUtil.replaceStr2(CodeData, "\"", "");

		if (CodeData == null || CodeData == "" ) {
			return "";
		}

		if (CodeScheme == null || CodeScheme == "" ) {
			return "";
		}

		// Any scheme other than "15" or "72" returns "".
		if(CodeScheme.equals("15")){
			deUssdStr = decode7bit(CodeData);
		} else if (CodeScheme.equals("72")){
			deUssdStr = TelHomeCode.unicode2gb(CodeData);
		} else {
			return "";
		}
		
		return deUssdStr;
	}
	
	/**
	 * Packs the string's bytes into 7-bit septets and returns them as upper-case hex.
	 */
	public String encode7bit(String src) {
		String desc = null;
		String hexStr = null;
		
		// Null input returns null; any other input yields a string.
		if (src != null) {
			desc = "";
		}else{
			return desc;
		}
		
		byte nextByte = 0;
		byte b[] = src.getBytes();
		
		byte byte8 = 0;
		int i,n;
		for (i = 0; i < b.length; i++){
			// position within each group of 8 characters
			n = i & 0x07;
			
			if (n == 0) {
				// The first character of a group is held and merged into the next one, so 8
				// characters pack into 7 bytes.
				nextByte = b[i];
			}else if (n != 0){
				// Example "ab": 0x62<<7 leaves only its low bit (0) in bit 7, giving 0x61. The
				// carry is 0x62>>1 = 0x31, so the result is "6131".
				byte8 =  (byte) ((b[i]<<(8-n)) |nextByte);
				nextByte = (byte) (b[i]>>n);
				hexStr = GFString.byte2hex(byte8);
				desc = desc + hexStr;
				
				if (i == b.length - 1) {
					desc = desc + GFString.byte2hex(nextByte);
				}
			}
		}
		
		// After the eighth character the flushed carry is an extra "00", which is dropped here.
		if (src.length() % 8 == 0) {
			desc = desc.substring(0, desc.length()-2);
		}
		
		// When the length is one more than a multiple of 8, the last character starts a new group
		// and the loop never flushes it. Its byte is appended here as hex, without a leading zero.
		if (src.length() % 8 == 1) {
			String str = Integer.toBinaryString(b[b.length-1]);
			for (int j = 0; j < 8; j++) {
				if (str.length() < 8) {
					str = "0" + str;
				}	
			}
			str = Integer.toHexString(Integer.parseInt(str,2));
			desc = desc + str;
		}
		
		desc = desc.toUpperCase();
		return desc;
	}
	
	/**
	 * Unpacks a hex string of 7-bit septets into text.
	 */
	public String decode7bit(String src) {
		String desc 	= null;
		String str 	= null;
		byte nextByte 	= 0;

		// Null or odd-length hex returns null.
		if (src != null && src.length() % 2 == 0) {
			desc = "";
		}else{
			return desc;
		}
		
		int b[] = new int[src.length()/2];
		byte byte8 = 0;
		int i,j;
		// The padding "0" makes the loop bound reach the last hex pair.
		str = src + "0";
		i = 0;
		j = 0;
		int n = 0;
		while(i < (str.length()-2)){
			b[j] = Integer.parseInt(str.substring(i, i+2),16);
			
			n = j%7;
			// The low 7-n bits are shifted up by n, plus the carry. "6131" decodes back to "ab".
			byte8 = (byte) ((b[j]<<n&0x007F)|nextByte);
			desc = desc + (char)byte8; 
			nextByte = (byte) (b[j]>>>(7-n));
			
			// Every 7 bytes the carry holds a whole eighth character.
			if (n == 6) {
				desc = desc + (char)nextByte;
				nextByte = 0;
			}
			
			if (j == (src.length()/2)) {
				desc = desc + (char)nextByte;
			}
			i = i + 2;
			j = j + 1;
		}
		// trim also drops NUL and other characters at or below space at either end.
		desc = desc.trim();
		
		return desc;
	}
	
	public static void main(String[] args) {
		UssdCode ussdCode = new UssdCode();
		String src = "#*11##!01*";
		System.err.println("source= " + src);
		System.err.println("encode= " + ussdCode.encode7bit(src));
		System.err.println("decode= " + ussdCode.decode7bit("23552C361A85603115"));
	}
}
