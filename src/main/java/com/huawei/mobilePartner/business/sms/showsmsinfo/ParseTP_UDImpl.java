/*
 * Slices fixed two-character fields out of a hex header string and returns each as text. The first
 * field, "05" or "06", decides whether the reference spans two or four characters, and so where
 * the count and index sit. Every method catches its own failure, prints the trace and returns an
 * empty string, so null or too-short input yields "" rather than an exception.
 */
package com.huawei.mobilePartner.business.sms.showsmsinfo;

public class ParseTP_UDImpl implements ParseTP_UD {

	public String parseHeaderLen(String TP_UD) {
		String headerLen = "";
		try{
			headerLen = TP_UD.substring(0,2);
		}catch(Exception ex){
			ex.printStackTrace();
			headerLen = "";
		}
		return headerLen;
	}

	public String parseLeaveSmsLen(String TP_UD) {
		String leaveSmsLen = "";
		try{
			leaveSmsLen = TP_UD.substring(2, 4);
		}catch(Exception ex){
			ex.printStackTrace();
			leaveSmsLen = "";
		}
		return leaveSmsLen;
	}

	public String parseLongsmsLen(String TP_UD) {
		String longsmsLen = "";
		try{
			longsmsLen = TP_UD.substring(4, 6);
		}catch(Exception ex){
			ex.printStackTrace();
			longsmsLen = "";
		}
		return longsmsLen;
	}

	/**
	 * With "0500032D0303" this returns "2D"; with a "06" header it returns the four characters
	 * starting at position 6. Any other first field leaves the result empty.
	 */
	public String parseOnlyTP_UD(String TP_UD) {
		String onlyTP_UD = "";
		try{
			if("05".equals(this.parseHeaderLen(TP_UD))){
				onlyTP_UD = TP_UD.substring(6, 8);
			}else if("06".equals(this.parseHeaderLen(TP_UD))){
				onlyTP_UD = TP_UD.substring(6, 10);
			}
		}catch(Exception ex){
			ex.printStackTrace();
			onlyTP_UD = "";
		}
		return onlyTP_UD;
	}

	public String parseSmsAmount(String TP_UD) {
		String amount = "";
		try{
			if("05".equals(this.parseHeaderLen(TP_UD))){
				amount = TP_UD.substring(8, 10);
			}else if("06".equals(this.parseHeaderLen(TP_UD))){
				amount = TP_UD.substring(10, 12);
			}
		}catch(Exception ex){
			ex.printStackTrace();
			amount = "";
		}
		return amount;
	}

	public String parseSmsIndex(String TP_UD) {
		String smsIndex = "";
		try{
			if("05".equals(this.parseHeaderLen(TP_UD))){
				smsIndex = TP_UD.substring(10, 12);
			}else if("06".equals(this.parseHeaderLen(TP_UD))){
				smsIndex = TP_UD.substring(12, 14);
			}
		}catch(Exception ex){
			ex.printStackTrace();
			smsIndex = "";
		}
		return smsIndex;
	}
}
