/*
 * Decodes SMS PDUs given as hex strings into maps and vectors holding sender, coding, timestamp
 * and text. analyticSMS picks pduStringParse or turkcellParse from the SMSHelper coding setting,
 * and getResult flattens the chosen parser's map into a Vector, recording in isLongSMS whether a
 * concatenation header came first. Each parser walks the hex string with a running character
 * offset, reading length octets to skip fields, and passes semi-octet fields to getTelphone and
 * getDataTime and user data to decode7bit, decodeSMS7bit or unicode2gb. The parsers read the
 * static ParsePduString flags reportstatus and longMessage, and turkcellParse writes
 * userDataHeaderFlag; reportstatus is cleared after a status report is parsed.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.GFString;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Pattern;

public class PDUdecoding {
	/**
	 * Coding codes that isPDU returns: "08" for UCS2 text, "00" for 7-bit text, and "01"
	 * (smsResult) when the PDU's flag octet has the bit of value 2 set.
	 */
	static final String unicode = "08";

	static final String sevenBit = "00";

	static final String smsResult = "01";

	private static LogATConfig logger = Log
			.getATLog(PDUdecoding.class);

	/**
	 * Supplies the localized success and failure texts that the parsers store as the message text
	 * of a status report.
	 */
	private static LanguageBean lb = CustomizeInit.getLanguageBean();

	public static final String USER_DATA_HEADER = "0";

	/**
	 * Information-element identifiers, in hex, of the national language single-shift and
	 * locking-shift entries of a user data header.
	 */
	public static final String NATIONAL_LANGUAGE_SINGLE_SHIFT = "24";

	public static final String NATIONAL_LANGUAGE_LOCKING_SHIFT = "25";

	/**
	 * The language values are two binary digits, the same form as the last two digits that
	 * setExTable cuts from the padded language-ID octet.
	 */
	public static final String TURKISH_LANGUAGE = "01";

	public static final String SPANISH_LANGUAGE = "10";

	public static final String PORTUGUESE_LANGUAGE = "11";

	/**
	 * Written by getResult on every call. True means the Vector it returned starts with the
	 * concatenation header. Being static and shared, it describes only the most recent call from
	 * any thread.
	 */
	public static boolean isLongSMS = false;

	/**
	 * Checks the two hex characters at offsets 40-42 first: "08" and "00" are returned unchanged.
	 * Otherwise the octet at offsets 18-20 is parsed as a decimal number and tested for the bit of
	 * value 2, which gives "01". Anything else falls back to "08". Example: "35" at offset 40 and
	 * "06" at offset 18 give 6 & 2 = 2, so the result is "01".
	 */
	public static String isPDU(String sms) {
		String temp = sms.substring(40, 42);
		if (temp.equals("08"))
			return "08";
		if (temp.equals("00"))
			return "00";
		if ((Integer.parseInt(sms.substring(18, 20)) & 2) > 0) {
			return "01";
		}
		return "08";
	}

	/**
	 * Uses the same bit test as the third step of isPDU. Any failure returns false, for example a
	 * string shorter than 20 characters or hex letters that the decimal parse rejects.
	 */
	public static boolean isReportSMS(String sms) {
		try {
			if ((Integer.parseInt(sms.substring(18, 20)) & 2) > 0)
				return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Splits on newline only, giving one PDU per element. A trailing "\r" stays on each element;
	 * the decoders remove it themselves.
	 */
	public String[] getEverysms(String sms) {
		String[] temp = sms.split("\n");
		return temp;
	}

	/**
	 * Turns an address field of type-of-address octet plus swapped semi-octet digits into a phone
	 * number. Each pair of characters is reversed, the two characters that came from the type of
	 * address are removed, and "+" is added when ParsePduString.isInternationalTel accepts that
	 * octet. Example "91685121" → "19861512" → "861512" → "+861512".
	 */
	public static String getTelphone(String sms) {
		String tel = sms;
		String temp = "";
		// The first two characters are the type-of-address octet. They decide the "+" prefix below
		// and end up as the first two characters of the swapped string, which are then cut off.
		temp = sms.substring(0, 2);
		try {
			sms = "";
			// An "F" marks the fill nibble of an odd-length number. The last pair is not swapped;
			// only its final character, the real digit, is appended, so the F is dropped. Example
			// "9168F1" → "19"+"86"+"1" → "19861" → "861".
			if (tel.toUpperCase().indexOf("F") > -1) {
				for (int i = 0; i < tel.length() - 2; i += 2) {
					sms = sms + tel.substring(i + 1, i + 2);
					sms = sms + tel.substring(i, i + 1);
				}
				sms = sms + tel.substring(tel.length() - 1, tel.length());
			} else {
				// Without an F every pair is swapped. With an odd length the last substring
				// throws; the catch then logs and returns the partly built string, which still
				// begins with the swapped type-of-address characters.
				for (int i = 0; i < tel.length(); i += 2) {
					sms = sms + tel.substring(i + 1, i + 2);
					sms = sms + tel.substring(i, i + 1);
				}
			}
			// Removes the two swapped type-of-address characters. Strings shorter than two
			// characters are returned as they are.
			if (sms.length() >= 2) {
				if (ParsePduString.isInternationalTel(temp)) {
					sms = sms.substring(2, sms.length());
					sms = "+" + sms;
				} else {
					sms = sms.substring(2, sms.length());
				}
			}
		} catch (Exception ex) {
			logger.info("PDUdecoding.getTelphone():decodeing telephoe error.");
		}
		return sms;
	}

	/**
	 * Reads a fixed 14-character address field at offsets 26-40. It swaps the first six pairs and
	 * appends the final character without its partner, which gives 13 digits. A "+" is added when
	 * "86" appears anywhere in those digits and no "+" is present.
	 */
	public static String getTelphoneBySmsResult(String sms) {
		String tel = sms.substring(26, 40);
		sms = "";
		for (int i = 0; i < 12; i += 2) {
			sms = sms + tel.substring(i + 1, i + 2);
			sms = sms + tel.substring(i, i + 1);
		}
		sms = sms + tel.substring(tel.length() - 1, tel.length());

		if ((sms.indexOf("86") > -1) && (sms.indexOf("+") <= -1))
			sms = "+" + sms;

		return sms;
	}

	/**
	 * Converts a timestamp field into the application's display format. Only the first 12 of the
	 * field's characters are read, so any time-zone octet that follows is ignored. Example
	 * "11201131452000" → swapped "110211135402" → "11/02/2011 13:54:02" before the final
	 * conversion.
	 */
	public static String getDataTime(String sms) {
		String t = "";
		try {
			String time = sms;
			sms = "";
			for (int i = 0; i < 12; i += 2) {
				sms = sms + time.substring(i + 1, i + 2);
				sms = sms + time.substring(i, i + 1);
			}
			// The swapped digits are in the order YYMMDDhhmmss. They are rearranged as dd/MM/yyyy
			// HH:mm:ss with the century fixed at 20.
			t = sms.substring(4, 6) + "/" + sms.substring(2, 4) + "/" + "20"
					+ sms.substring(0, 2) + " " + sms.substring(6, 8) + ":"
					+ sms.substring(8, 10) + ":" + sms.substring(10, 12);
		} catch (Exception ex) {
			logger.info("parse time error.");
			// On a short or malformed field the current time is used instead. It is formatted with
			// PublicConfig.dateTimeFormat and then goes through the same conversion below.
			t = getCurrentTime();
		}
		// Parses the text to milliseconds and formats it again, so the returned string uses
		// DateFormatUtil's output format instead of dd/MM/yyyy.
		long l = DateFormatUtil.stringParselong(t, "dd/MM/yyyy HH:mm:ss");
		t = DateFormatUtil.longParseDate(l);
		return t;
	}

	/**
	 * Same pair swap as getDataTime, applied to the fixed field at offsets 54-66. The dd/MM/20yy
	 * text is returned directly, with no format conversion and no fallback; a string that is too
	 * short throws.
	 */
	public static String getDataTimeBySmsResult(String sms) {
		String time = sms.substring(54, 66);
		sms = "";
		for (int i = 0; i < 12; i += 2) {
			sms = sms + time.substring(i + 1, i + 2);
			sms = sms + time.substring(i, i + 1);
		}
		String t = sms.substring(4, 6) + "/" + sms.substring(2, 4) + "/"
				+ "20" + sms.substring(0, 2) + " " + sms.substring(6, 8) + ":"
				+ sms.substring(8, 10) + ":" + sms.substring(10, 12);
		return t;
	}

	/**
	 * Reads a UCS2 length octet at offsets 56-58, which counts bytes, and doubles it into hex
	 * characters. Each 4-hex group from offset 58 becomes one char. Example: length "04" → 8 hex
	 * characters → 2 characters.
	 */
	public static String getContent(String sms) {
		String c = "";
		String len = sms.substring(56, 58);
		int length = Integer.parseInt(len, 16);
		length *= 2;
		String content = sms.substring(58, 58 + length);
		for (int i = 0; i < length; i += 4) {
			String temp = content.substring(i, i + 4);
			int by = Integer.parseInt(temp, 16);
			char ascii = (char) by;
			c = c + String.valueOf(ascii);
		}
		return c;
	}

	/**
	 * Decodes UCS2 hex into text at four hex digits per character, after removing CR and LF. Many
	 * parsers use it for coding "08", and smsModeTextParse uses it as its last step.
	 */
	public static String unicode2gb(String sms) {
		try {
			sms = sms.replace("\r", "");
			sms = sms.replace("\n", "");
			String hexString = sms;
			StringBuffer sb = new StringBuffer();
			if (hexString == null)
				return null;
			int i = 0;
			// Stops when fewer than four characters remain, so a trailing partial group is
			// dropped. Example "4F60597D" → U+4F60 followed by U+597D.
			while (i + 4 <= hexString.length()) {
				try {
					int j = Integer.parseInt(hexString.substring(i, i + 4), 16);
					sb.append((char) j);
				} catch (NumberFormatException e) {
					// A non-hex group stops decoding, and the input is returned with CR/LF already
					// removed. Callers can therefore receive raw hex instead of text.
					return hexString;
				}
				i += 4;
			}
			sms = sb.toString();
		} catch (Exception e) {
			logger.info("PDUdecoding.unicode2gb():this is a long message ,not cut.");
			e.printStackTrace();
			sms = "";
		}
		return sms;
	}

	// Unpacks GSM 7-bit septets; "1B" escapes to the extension table.
	public static String decode7bit(String src, int smsLength,
			String testByReceive) {
		// smsLength is the expected septet count, taken from the user data length, and
		// testByReceive carries a pending "1B" when the escape septet was consumed by the caller.
		// Octet j is shifted left by k = j % 7 and ORed with the carry from octet j-1; that carry
		// is the previous octet's top bits. Example: "E8329BFD06" yields septets 68, 65, 6C, 6C,
		// 6F.
		src = src.replace("\r", "");
		src = src.replace("\n", "");
		String result = null;
		String temp = null;
		String change = "";
		String test = testByReceive;
		int testTime = 0;
		boolean flag = false;
		if ((src != null) && (src.length() % 2 == 0)) {
			result = "";
			byte left = 0;
			int[] b = new int[src.length() / 2];
			// Appending "0" makes the loop below run exactly src.length()/2 times, once for each
			// octet.
			temp = src + "0";
			int j = 0;
			int i = 0;
			for (int k = 0; i < temp.length() - 2; i += 2) {
				flag = false;
				b[j] = Integer.parseInt(temp.substring(i, i + 2), 16);
				k = j % 7;
				// The low 7-k bits of this octet form the high part of the septet, and left
				// supplies its low k bits. Example: for octet 0x32 at k = 1, 0x32 << 1 = 0x64,
				// ORed with the 1 carried from 0xE8, gives 0x65.
				byte srcAscii = (byte) (b[j] << k & 0x7F | left);
				String byte2hex = GFString.byte2hex(srcAscii);
				// An escape septet produces no character. It is remembered in test so that the
				// next septet is looked up as "1B" plus its hex in the extension table. testTime
				// counts escapes because each escape pair uses two septets for one character.
				if (byte2hex.equals("1B")) {
					test = "1B";
					testTime++;
				} else {
					if (test.equals("1B")) {
						change = getPduPackSpecialCoding2(test + byte2hex);
						test = "";
					} else {
						change = getPduPackSpecialCoding2(byte2hex);
					}
					// An empty lookup means the septet has no mapping. It is logged and adds
					// nothing to the result.
					if (change.equals(""))
						try {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
						} catch (Exception e) {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
							e.printStackTrace();
						}
					result = result + change;
				}
				// Keeps the octet's top k+1 bits for the next septet. Example: 0xE8 at k = 0
				// leaves 1.
				left = (byte) (b[j] >>> 7 - k);
				// every seventh octet carries a whole extra septet
				if (k == 6) {
					// flag is reset on every pass, so it is still true at the end only when the
					// last octet had k == 6, that is, when the octet count is a multiple of 7.
					flag = true;
					byte2hex = GFString.byte2hex(left);
					if (byte2hex.equals("1B")) {
						left = 0;
						test = "1B";
						testTime++;
					} else {
						if (test.equals("1B")) {
							change = getPduPackSpecialCoding2(test + byte2hex);
							test = "";
						} else {
							change = getPduPackSpecialCoding2(byte2hex);
						}
						if (change.equals(""))
							try {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00e1\u222b\u00c8\u00ee\u00f4------jiemachucuo");
							} catch (Exception e) {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						result = result + change;
						// The carry has now been emitted as its own character, so it is cleared
						// before the next group of seven octets starts again at k = 0.
						left = 0;
					}
				}
				if (j == src.length() / 2) {
					byte2hex = GFString.byte2hex(left);
					if (byte2hex.equals("1B")) {
						left = 0;
						test = "1B";
						testTime++;
					} else {
						if (test.equals("1B")) {
							change = getPduPackSpecialCoding2(test + byte2hex);
							test = "";
						} else {
							change = getPduPackSpecialCoding2(byte2hex);
						}
						if (change.equals(""))
							try {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00e1\u222b\u00c8\u00ee\u00f4------jiemachucuo");
							} catch (Exception e) {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						result = result + change;
					}
				}
				j++;
			}
		}
		Tools.logToControl("out", "testTime=" + testTime);
		// Seven characters packed into seven octets leave a whole septet of fill bits, which the k
		// == 6 step decodes as an extra character. When exactly seven characters are expected
		// after discounting escapes, a trailing "@" is removed.
		if ((smsLength - testTime == 7) && (flag)) {
			Tools.logToControl("out",
					"---smsLength-testTime==7&&flag==true");
			if (result.substring(result.length() - 1, result.length()).equals(
					"@")) {
				System.err
						.println("---result.substring(result.length()-1,result.length()).equals('@')");
				result = result.substring(0, result.length() - 1);
			}
		}
		// Otherwise at most one surplus trailing character is cut. Example: smsLength 5, no
		// escapes and 6 decoded characters leave 5. For an odd-length src, result stays null and
		// this check throws.
		if (smsLength - testTime < result.length()) {
			Tools.logToControl("out", "---smsLength-testTime<result.length()");
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * Maps one septet's hex, or "1B" plus the hex of an escaped septet, through
	 * PduPack.specialCoding2 and then PduPack.unicode2gb. decode7bit treats an empty result as an
	 * unmapped septet.
	 */
	public static String getPduPackSpecialCoding2(String str) {
		String flag = "";
		flag = PduPack.specialCoding2(str);
		flag = PduPack.unicode2gb(flag);
		return flag;
	}

	/**
	 * Unpacks septets starting at offset 60 with the same shift-and-carry steps as decode7bit.
	 * Each septet value is appended directly as a char, with no alphabet lookup, escape handling
	 * or trimming to a length. Returns null when the remaining hex has an odd length.
	 */
	public static String decode7bit200(String sms) {
		sms = sms.replace("\r", "");
		sms = sms.replace("\n", "");
		String src = sms.substring(60);
		String result = null;
		String temp = null;
		if ((src != null) && (src.length() % 2 == 0)) {
			result = "";
			byte left = 0;
			int[] b = new int[src.length() / 2];
			temp = src + "0";
			int j = 0;
			int i = 0;
			for (int k = 0; i < temp.length() - 2; i += 2) {
				b[j] = Integer.parseInt(temp.substring(i, i + 2), 16);
				k = j % 7;
				byte srcAscii = (byte) (b[j] << k & 0x7F | left);
				result = result + (char) srcAscii;
				left = (byte) (b[j] >>> 7 - k);
				if (k == 6) {
					result = result + (char) left;
					left = 0;
				}
				if (j == src.length() / 2) {
					result = result + (char) left;
				}
				j++;
			}
		}
		return result;
	}

	/**
	 * Decodes packed 7-bit user data from offset 58 using bit strings instead of shifts. Octets
	 * are read last to first as 8 binary digits each, so the rightmost 7 bits of the joined string
	 * are the first septet. Reading 7-bit groups from the right end then gives the septets in
	 * order; fewer than 7 leftover leading bits are ignored.
	 */
	public static String getTextContent(String sms) {
		String temp = "";
		String c = "";
		sms = sms.replace("\r", "");
		sms = sms.replace("\n", "");
		String content = sms.substring(58);
		for (int i = content.length() - 2; i >= 0; i -= 2) {
			byte by = Byte.parseByte(
					content.substring(i, i + 2),
					16);
			// ORing with 0x100 and dropping the first digit pads each octet to exactly eight
			// digits. Example 0x05 → "100000101" → "00000101". Hex values above 7F are outside the
			// range of Byte.parseByte and throw.
			temp = temp + Integer.toBinaryString((by & 0xFF) | 0x100).substring(1);
		}
		for (int i = temp.length() - 7; i >= 0; i -= 7) {
			byte by = Byte.parseByte(temp.substring(i, i + 7), 2);
			char ascii = (char) by;
			c = c + String.valueOf(ascii);
		}
		return c;
	}

	/**
	 * The parsers use this when a timestamp field is judged absent. Returns an empty string if
	 * formatting throws.
	 */
	private static String getCurrentTime() {
		String time = "";
		SimpleDateFormat format = new SimpleDateFormat(
				PublicConfig.dateTimeFormat);
		try {
			time = format.format(new Date());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return time;
	}

	/**
	 * Returns true only when every character is a decimal digit; an empty string gives false. The
	 * parsers call it on the first characters of a timestamp, whose swapped BCD digits are all
	 * decimal, to decide whether a timestamp is present. A null argument passes the first check
	 * and throws at str.length().
	 */
	public static boolean isData(String str) {
		boolean falge = false;
		if ((str == null) || ("".equals(str)))
			falge = false;
		for (int i = 0; i < str.length(); i++)
			if (!Pattern.matches("\\d", str.charAt(i) + "")) {
				falge = false;
				break;
			}
			else {
				falge = true;
			}
		return falge;
	}

	/**
	 * The Vector order is fixed: the concatenation header (only when present), then sender, text,
	 * timestamp and report flag. Callers need isLongSMS to know whether element 0 is the header.
	 * An empty parser map is only logged, and the get calls then add nulls.
	 */
	public static Vector getResult(String sms) {
		logger.info("sms pdu string=" + sms);
		Vector vector = new Vector();
		try {
			// If this call or a later step throws, the catch logs the error and the Vector built
			// so far is returned.
			Map map = analyticSMS(sms);
			if (map.isEmpty()) {
				logger.info("the method getResult by PDUdecoding error");
				logger.info("SMS parse error, parse the content :" + sms);
			}
			if (map.get("longSMS") != null) {
				vector.add(map.get("longSMS"));
				isLongSMS = true;
			} else {
				isLongSMS = false;
			}
			vector.add(map.get("tpra"));
			vector.add(map.get("tpudl"));
			vector.add(map.get("tpdsc"));
			vector.add(map.get("report"));
		} catch (Exception ex) {
			logger
					.info("--------------------getResult() Message Return Error-------------------");
		}
		return vector;
	}

	/**
	 * Reduces a UCS2 hex string to one byte per character. It removes a leading CR LF, keeps the
	 * second byte of each four-digit group, and returns the result as hex for unicode2gb to decode
	 * again.
	 */
	public static String parseTextModeUnicode(String smsText) {
		StringBuilder sms = new StringBuilder();
		if ((smsText == null) || ("".equals(smsText)))
			return "";
		// Strings shorter than eight characters throw here; smsModeTextParse catches the exception
		// and returns an empty string.
		String header = smsText.substring(0, 8);
		if ("000D000A".equalsIgnoreCase(header))
			smsText = smsText.substring(8, smsText.length());
		// When the second group is 0000, a "0000" group is prepended, which shifts every following
		// group by one position.
		if (Integer.parseInt(smsText.substring(4, 8), 16) == 0)
			smsText = "0000" + smsText;
		String temp = "";
		// Keeps the second byte of each four-digit group: "00410042" becomes "4142". A string of
		// four or fewer characters takes its second byte and pads it with "00".
		if (smsText.length() > 4) {
			for (int i = 0; i < smsText.length(); i += 4) {
				temp = smsText.substring(i + 2, i + 4);
				sms.append(temp);
			}
		} else {
			temp = smsText.substring(2, 4) + "00";
			sms.append(temp);
		}
		return sms.toString();
	}

	/**
	 * A report value containing "0" marks an ordinary message. Its text is converted to UCS2 hex
	 * by PduPack.gb2unicode, reduced to one byte per character by parseTextModeUnicode, and
	 * decoded four digits at a time by unicode2gb. Any other report value returns the fixed
	 * delivery notice. Failures are logged and give an empty string.
	 */
	public static String smsModeTextParse(String smsSrc, String report) {
		String smsDes = "";
		try {
			if (report.contains("0")) {
				smsDes = unicode2gb(parseTextModeUnicode(PduPack
						.gb2unicode(smsSrc)));
				System.err.println("123report=" + report + "  smsSrc=" + smsSrc);
			} else {
				smsDes = "The message you sent to 8610000000000 has been delivered successfully.";
			}
		} catch (Exception ex) {
			logger.error("PDUdecoding.smsModeTextParse():Decode sms error. ");
		}
		return smsDes;
	}

	/**
	 * Builds a three-element Vector of sender, text and date for results that arrive already split
	 * into fields. Format "6" takes the text-mode path, "0" decodes packed septets with
	 * PduPack.decode7bit, and any other value keeps the text unchanged. The date is parsed with
	 * PublicConfig.dataFormatStr and formatted again by DateFormatUtil.
	 */
	public static Vector getResultByCDMA(String telphone, String context,
			String dataTime, String format, String report) {
		String temp = "";
		Vector<String> vector = new Vector<String>();
		vector.add(telphone);
		if (format.equals("6")) {
			temp = smsModeTextParse(context, report);
			logger.info("short message Unicode content:" + temp);
			vector.add(temp);
		} else if (format.equals("0")) {
			temp = PduPack.decode7bit(context);
			logger.info("short message 7 bit content:" + temp);
			vector.add(temp);
		} else {
			logger.info("short message other encode content:" + context);
			vector.add(context);
		}
		long l = DateFormatUtil.stringParselong(dataTime,
				PublicConfig.dataFormatStr);
		dataTime = DateFormatUtil.longParseDate(l);
		vector.add(dataTime);
		return vector;
	}

	/**
	 * Fallback parser called from the catch in pudCode2. The service-centre length octet is read
	 * as a decimal number, and j = length * 2 + 2 is the offset of the first PDU octet. Example
	 * "07" → j = 16. Any exception gives an empty map.
	 */
	private static Map pudParse2(String sms) {
		Map map = new HashMap();
		try {
			int a = 0;
			int j = 0;
			a = Integer.parseInt(sms.substring(0, 2));
			j = a * 2 + 2;

			String temp = sms.substring(4, j);
			// "00" at offsets 22-24 is taken as an empty sender address. Starting at offset 28 it
			// reads the coding octet, an optional timestamp, the length and the text.
			if (sms.substring(22, 24).equals("00")) {
				int pos = 22;
				temp = sms.substring(22, 24);
				pos = 28;

				if (temp.equals("00")) {
					map.put("tpra", "");

					temp = sms.substring(pos, pos + 2);
					temp = ParsePduString.getDateCode(temp);
					map.put("tppid", temp);
					pos += 2;
					temp = sms.substring(pos, pos + 2);
					// Two decimal digits signal a 14-character timestamp. Otherwise the current
					// time is used and only one octet is skipped.
					if (isData(temp)) {
						temp = sms.substring(pos, pos + 14);
						temp = getDataTime(temp);
						pos += 14;
					} else {
						temp = getCurrentTime();
						pos += 2;
					}

					map.put("tpdsc", temp);
					temp = sms.substring(pos, pos + 2);
					a = Integer.parseInt(temp, 16);
					pos += 2;
					// tppid holds the coding value from getDateCode. "00" decodes packed septets
					// with length a, "08" decodes UCS2 hex, and any other value leaves the text
					// empty.
					if (map.get("tppid").equals("00")) {
						if (a == 0)
							map.put("tpudl", "");
						else {
							temp = sms.substring(pos, sms.length());
							temp = decode7bit(temp, a, "");
							map.put("tpudl", temp);
						}
					}

					else if (map.get("tppid").equals("08")) {
						if (a == 0)
							map.put("tpudl", "");
						else {
							temp = sms.substring(pos, sms.length());
							temp = unicode2gb(temp);
							map.put("tpudl", temp);
						}
					} else {
						map.put("tpudl", "");
					}
				}
			} else {
				// The bit of value 0x02 in the first octet selects the status-report layout. An
				// address, a 14-character timestamp and the result are read in turn, and a final
				// octet of "00" gives "Success".
				if ((Integer.parseInt(sms.substring(j, j + 2), 16) & 0x2) > 0) {
					j += 2;
					int b = Integer.parseInt(sms.substring(j, j + 2), 16);
					j += 4;
					// Address lengths count digits, and an odd count is rounded up because the
					// last octet holds a fill nibble. Example: 11 digits → 12 hex characters.
					if (b % 2 != 0) {
						b++;
					}
					temp = sms.substring(j, j + b);
					temp = getTelphone(temp);
					map.put("tpra", temp);
					j += b;
					temp = sms.substring(j, j + 14);
					temp = getDataTime(temp);
					map.put("tpdsc", temp);
					if (sms.substring(sms.length() - 2).equals("00")) {
						temp = "Success";
					} else {
						temp = "Failed";
					}
					map.put("tpudl", temp);
				} else {
					// The bit of value 0x40 in the first octet marks a user data header. The "0"
					// stored here is replaced by the header hex further down.
					if ((Integer.parseInt(sms.substring(j, j + 2), 16) & 0x40) > 0) {
						map.put("longSMS", "0");
					}
					j += 4;
					temp = sms.substring(j, j + 2);
					int b = Integer.parseInt(temp, 16);
					j += 4;
					if (b % 2 != 0) {
						b++;
					}
					temp = sms.substring(j, j + b);
					temp = getTelphone(temp);
					Tools.logToControl("out", "!!!!!!!!!!!!!!!!!!!!! temp="
							+ temp + " J=" + j + " B=" + b);
					map.put("tpra", temp);
					j += b;

					j += 2;
					temp = sms.substring(j, j + 2);
					map.put("tppid", temp);
					j += 2;
					temp = sms.substring(j, j + 2);
					if (isData(temp)) {
						temp = getDataTime(temp);
						j += 14;
					} else {
						temp = getCurrentTime();
						j += 2;
					}
					map.put("tpdsc", temp);
					temp = sms.substring(j, j + 2);
					int c = Integer.parseInt(temp, 16);

					Tools.logToControl("out", "@!#!#!###!$    temp=" + temp);

					Tools.logToControl("out", " + c + temp:" + temp + " j=" + j);
					j += 2;
					temp = sms.substring(j);

					if (map.get("longSMS") != null) {
						temp = sms.substring(j, j + 2);
						// A header length of "05" means a 6-octet header with an 8-bit reference,
						// 12 hex characters including the length octet. Otherwise 7 octets (14
						// characters) are taken, as for a 16-bit reference.
						if ("05".equals(temp)) {
							temp = sms.substring(j, j + 12);
							map.put("longSMS", temp);
							j += 12;
							temp = sms.substring(j);
						} else {
							temp = sms.substring(j, j + 14);
							map.put("longSMS", temp);
							j += 14;
							temp = sms.substring(j);
						}

					}

					if (map.get("tppid").equals("08")) {
						temp = unicode2gb(temp);
						map.put("tpudl", temp);
					} else if (map.get("longSMS") != null) {
						// After a 6-octet header, 7-bit text starts with one fill bit, so the
						// first octet holds the first septet in its upper seven bits. Dropping the
						// last binary digit shifts it right by one. Example "D0" → "11010000" →
						// "1101000" → "68", which decode7bit then decodes on its own.
						String str = temp.substring(0, 2);
						if (!"00".equals(str)) {
							str = Integer.toBinaryString(Integer.parseInt(str,
									16));
							str = str.substring(0, str.length() - 1);
							str = Integer.toHexString(Integer.parseInt(str, 2));
							if (str.length() < 2) {
								str = "0" + str;
							}

							str = decode7bit(str, 1, "");
							// An empty result means the first septet was the escape 0x1B. The rest
							// is then decoded with "1B" pending, so the next septet is looked up
							// in the extension table.
							if ("".equals(str)) {
								temp = temp.substring(2);

								// The length c includes 7 septets for the header plus fill bit,
								// and one more for the septet already decoded. Example: c = 160 →
								// 152 septets remain.
								temp = decode7bit(temp, c - 6 - 1 - 1, "1B");
							} else {
								temp = temp.substring(2);
								temp = decode7bit(temp, c - 1 - 6 - 1, "");
								temp = str + temp;
							}
						} else {
							// A zero octet is handled separately because Integer.toBinaryString(0)
							// is "0". Removing its last digit would leave an empty string that
							// Integer.parseInt rejects, so the septet is emitted as "@" directly.
							logger.info("00");
							str = "@";
							temp = temp.substring(2);
							temp = decode7bit(temp, c - 1 - 6 - 1, "");
							temp = str + temp;
						}
						map.put("tpudl", temp);
					} else {

						// Plain 7-bit text decodes all remaining hex with the length c.
						temp = decode7bit(temp, c, "");
						System.err
								.println("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG");

						map.put("tpudl", temp);
					}
				}
			}
			return map;
		} catch (Exception ex) {
			logger
					.info("abc by catch analytic SMS error, the sms:" + sms);

		}
		return new HashMap();
	}

	/**
	 * Parses deliver and status-report PDUs, and falls back to pudParse2 when any step throws. The
	 * service-centre length is read as decimal, and isSubmitSms on the first octet decides whether
	 * a message-reference octet is skipped as well. ParsePduString.reportstatus selects the
	 * status-report layout and is reset to 0 after one report.
	 */
	private static Map pudCode2(String sms) {
		Map map = new HashMap();
		String temp = "";
		String telTemp = "";

		try {
			int a = 0;
			int j = 0;
			a = Integer.parseInt(sms.substring(0, 2));
			j = a * 2 + 2;

			Tools.logToControl("out",
					"aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa a="
							+ Integer.parseInt(unicode, 16));
			temp = sms.substring(4, j);
			if (ParsePduString.isSubmitSms(sms.substring(j, j + 2)))
				j += 4;
			else
				j += 2;
			Tools.logToControl("out",
					"OOOOOOOOOOOOOOOOOOOOOOO =" + sms.substring(j, j + 2));

			// When offsets 22-24 hold "00", fields are read from offset 28. The reportstatus
			// branch below runs in every case and writes the same keys again.
			if (sms.substring(22, 24).equals("00")) {
				int pos = 22;
				temp = sms.substring(22, 24);
				pos = 28;
				if (temp.equals("00")) {
					map.put("tpra", "");

					temp = sms.substring(pos, pos + 2);
					temp = ParsePduString.getDateCode(temp);
					map.put("tppid", temp);
					pos += 2;

					temp = sms.substring(pos, pos + 2);
					Tools.logToControl("out", "temp>>>>>>>>>>>>" + pos
							+ "  temp=" + temp);
					if (isData(temp)) {
						temp = sms.substring(pos, pos + 14);
						temp = getDataTime(temp);
						pos += 14;
					} else {
						temp = getCurrentTime();
						pos += 2;
					}
					map.put("tpdsc", temp);

					if (map.get("tppid").equals("00")) {
						temp = sms.substring(pos, pos + 2);
						a = Integer.parseInt(temp, 16);
						pos += 2;
						Tools.logToControl("out",
								"---------------------------------" + pos
										+ " temp=" + a);
						temp = sms.substring(pos, sms.length());
						temp = decode7bit(temp, a, "");
						map.put("tpudl", temp);
					} else if (map.get("tppid").equals("08")) {
						temp = sms.substring(pos + 2, sms.length());
						temp = unicode2gb(temp);
						map.put("tpudl", temp);
					} else {
						logger
								.info("PDUdecoding:pduCode2(): pro ID is not 00 or not 08 by usc2 decode.");
						temp = sms.substring(pos + 2, sms.length());

						temp = unicode2gb(temp);

						map.put("tpudl", temp);
					}
				}
			}
			// Status-report layout: a length octet, then the address starting at its
			// type-of-address octet, then a timestamp if four decimal digits follow, then the
			// LanguageBean text chosen by the last octet.
			if (ParsePduString.reportstatus == 1) {
				int b = Integer.parseInt(sms.substring(j, j + 2), 16);

				telTemp = sms.substring(j + 2, j + 4);

				j += 4;

				if (b % 2 != 0) {
					b++;
				}

				// Starting at j - 2 includes the type-of-address octet, which getTelphone uses to
				// decide on "+" and then removes.
				temp = sms.substring(j - 2, j + b);
				temp = getTelphone(temp);

				map.put("tpra", temp);
				j += b;

				temp = sms.substring(j, j + 4);
				if (isData(temp)) {
					temp = sms.substring(j, j + 14);
					Tools.logToControl("err",
							"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ temp=" + temp);
					temp = getDataTime(temp);
				} else {
					temp = getCurrentTime();
				}

				map.put("tpdsc", temp);
				if (sms.substring(sms.length() - 2).equals("00"))
					temp = lb.getSms_report_success();
				else {
					temp = lb.getSms_report_failure();
				}
				map.put("tpudl", temp);
				ParsePduString.reportstatus = 0;
			} else {
				int b = Integer.parseInt(sms.substring(j, j + 2), 16);

				telTemp = sms.substring(j + 2, j + 4);

				j += 4;

				if (b % 2 != 0) {
					b++;
				}
				String telNum = "";

				if (ParsePduString.isInternationalTel(telTemp)) {
					temp = sms.substring(j - 2, j + b);
				} else {
					temp = sms.substring(j, j + b);
				}

				// Whichever branch ran, the address ends up starting at j - 2: the
				// non-international substring has length b, never b + 2, so it is taken again.
				if (temp.length() != b + 2) {
					temp = sms.substring(j - 2, j + b);
				}
				telNum = temp;
				temp = getTelphone(temp);

				map.put("tpra", temp);
				j += b;

				// Skips the protocol-identifier octet. The next octet is the data coding,
				// normalized by getDateCode and stored under tppid.
				j += 2;
				temp = sms.substring(j, j + 2);
				temp = ParsePduString.getDateCode(temp);
				map.put("tppid", temp);
				j += 2;

				temp = sms.substring(j, j + 2);
				if (isData(temp)) {
					temp = sms.substring(j, j + 14);

					temp = getDataTime(temp);
					j += 14;
				} else {
					temp = getCurrentTime();
					j += 2;
				}
				map.put("tpdsc", temp);
				temp = sms.substring(j, j + 2);
				int c = Integer.parseInt(temp, 16);

				j += 2;
				temp = sms.substring(j);

				// ParsePduString.longMessage, set outside this class, decides whether non-empty
				// text is treated as starting with a concatenation header.
				if ((c != 0) && (ParsePduString.longMessage == 1)) {
					map.put("longSMS", "0");
				}
				if (map.get("longSMS") != null) {
					temp = sms.substring(j, j + 2);
					if ("05".equals(temp)) {
						temp = sms.substring(j, j + 12);
						map.put("longSMS", temp);
						j += 12;
						temp = sms.substring(j);
					} else {
						temp = sms.substring(j, j + 14);
						map.put("longSMS", temp);
						j += 14;
						temp = sms.substring(j);
					}
				}

				if (map.get("tppid").equals("08")) {
					temp = unicode2gb(temp);
					map.put("tpudl", temp);
				} else if (map.get("longSMS") != null) {
					// Same fill-bit handling as in pudParse2: the first septet is taken from the
					// top seven bits of the first octet, and the rest are decoded with c - 8.
					String str = temp.substring(0, 2);
					if (!"00".equals(str)) {
						str = Integer.toBinaryString(Integer.parseInt(str, 16));
						str = str.substring(0, str.length() - 1);
						str = Integer.toHexString(Integer.parseInt(str, 2));
						if (str.length() < 2) {
							str = "0" + str;
						}

						str = decode7bit(str, 1, "");
						if ("".equals(str)) {
							temp = temp.substring(2);

							temp = decode7bit(temp, c - 6 - 1 - 1, "1B");
						} else {
							temp = temp.substring(2);
							temp = decode7bit(temp, c - 1 - 6 - 1, "");

							System.err
									.println("^^^^^^^^^^^^^^##########^^^^^^^^^^^ temp="
											+ temp);
							temp = str + temp;
						}
					} else {
						logger.info("00");
						str = "@";
						temp = temp.substring(2);
						temp = decode7bit(temp, c - 1 - 6 - 1, "");
						temp = str + temp;
					}
					map.put("tpudl", temp);
				} else {
					// A zero length gives empty text without calling decode7bit.
					if (c == 0) {
						map.put("tpudl", "");
					} else {
						temp = decode7bit(temp, c, "");
						map.put("tpudl", temp);
					}
				}
			}
			// Throws when tpra is absent, which sends the parse to the pudParse2 fallback.
			temp = map.get("tpra").toString();
			Tools.logToControl("out", "111111^^^^^^^^^^^^^^^^^^^^^^^^^^ "
					+ temp);
		} catch (Exception ex) {
			logger
					.info("abc by catch analytic SMS error, the sms:" + sms);

			map = pudParse2(sms);
		}
		return map;
	}

	/**
	 * Main parser used by analyticSMS for the GSM7 setting. Unlike pudCode2, it reads the
	 * service-centre length as hex: state * 2 is that field's hex size, so pos = 2 + state lands
	 * on the first octet. Example "07" → first octet at offset 16. On any exception tpra is set to
	 * "D888888", the same value stored for unsupported codings.
	 */
	public static Map pduStringParse(String sms) {
		Map map = new HashMap();
		String temp = "";
		int pos = 0;
		int state = 0;
		pos = 2;
		try {
			temp = sms.substring(pos - pos, pos);
			state = Integer.parseInt(temp, 16);

			state *= 2;
			// Submit PDUs also skip the message-reference octet, so pos moves 4 characters instead
			// of 2.
			if (ParsePduString.isSubmitSms(sms.substring(pos + state, state
					+ pos + 2)))
				pos = pos + state + 4;
			else {
				pos = pos + state + 2;
			}

			if (state == 0) {
				temp = sms.substring(pos, pos + 2);
				pos += 2;
			} else {
				temp = sms.substring(pos, pos + 2);
				pos += 2;
			}
			state = Integer.parseInt(temp, 16);
			// An address length of zero means there is no sender. tpra is left empty, and pos
			// skips the type-of-address and protocol-identifier octets (4 characters) to reach the
			// coding octet.
			if (state == 0) {
				int udlLength = 0;

				map.put("tpra", "");
				pos += 4;

				temp = sms.substring(pos, pos + 2);
				temp = ParsePduString.getDateCode(temp);
				map.put("tppid", temp);
				pos += 2;

				// Four characters are tested, so the year and month digits must both be decimal
				// before a 14-character timestamp is read.
				temp = sms.substring(pos, pos + 4);

				if (isData(temp)) {
					temp = sms.substring(pos, pos + 14);

					temp = getDataTime(temp);
					pos += 14;
				} else {
					temp = getCurrentTime();
					pos += 2;
				}
				map.put("tpdsc", temp);

				temp = sms.substring(pos, pos + 2);
				udlLength = Integer.parseInt(temp, 16);
				pos += 2;

				if (map.get("tppid").equals("00")) {
					if (udlLength == 0)
						map.put("tpudl", "");
					else {
						temp = sms.substring(pos, sms.length());
						temp = decode7bit(temp, udlLength, "");
						map.put("tpudl", temp);
					}
				}

				else if (map.get("tppid").equals("08")) {
					if (udlLength == 0)
						map.put("tpudl", "");
					else {
						temp = sms.substring(pos, sms.length());
						temp = unicode2gb(temp);
						map.put("tpudl", temp);
					}
				} else {
					map.put("tpudl", "");
				}
				map.put("reprot", "0");
			} else {
				// The digit count is rounded up to even because an odd-length number ends in a
				// fill nibble.
				if (state % 2 != 0) {
					state++;
				}

				// Takes the type-of-address octet and the digits together, as getTelphone expects,
				// and pos moves past both.
				temp = sms.substring(pos, pos + state + 2);

				int tel = pos + state + 2;
				int pos2 = pos;
				pos = pos + 2 + state;

				temp = getTelphone(temp);

				map.put("tpra", temp);

				// alphanumeric sender: decode the address as 7-bit text
				if ((!isData(map.get("tpra") + ""))
						&& (!(map.get("tpra") + "").substring(0, 1)
								.equals("+"))) {
					temp = sms.substring(pos2 + 2, tel);

					// The end offset tel is passed as smsLength, so the length trimming in
					// decode7bit is measured against that offset rather than the address size.
					temp = decode7bit(temp, tel, "");
					map.put("tpra", temp);
				}

				// reportstatus is consumed here: it is cleared after one report, and report "1"
				// tells getResult callers that the text is a delivery result taken from
				// LanguageBean.
				if (ParsePduString.reportstatus == 1) {
					temp = sms.substring(pos, pos + 4);

					if (isData(temp)) {
						temp = sms.substring(pos, pos + 14);

						temp = getDataTime(temp);
						pos += 14;
					} else {
						temp = getCurrentTime();
						pos += 2;
					}
					map.put("tpdsc", temp);
					if (sms.substring(sms.length() - 2).equals("00"))
						temp = lb.getSms_report_success();
					else {
						temp = lb.getSms_report_failure();
					}

					map.put("tpudl", temp);
					ParsePduString.reportstatus = 0;
					map.put("report", "1");
				} else {
					// Skips the protocol identifier. The octet after it is the data coding.
					pos += 2;
					temp = sms.substring(pos, pos + 2);
					pos += 2;
					temp = ParsePduString.getDateCode(temp);
					map.put("tppid", temp);

					temp = sms.substring(pos, pos + 4);

					if (isData(temp)) {
						temp = sms.substring(pos, pos + 14);

						temp = getDataTime(temp);
						pos += 14;
					} else {
						temp = getCurrentTime();
						pos += 2;
					}
					map.put("tpdsc", temp);

					temp = sms.substring(pos, pos + 2);
					pos += 2;
					state = Integer.parseInt(temp, 16);

					// A non-zero length with ParsePduString.longMessage set means the text starts
					// with a concatenation header. Its hex then replaces the "0" marker and is
					// skipped.
					if ((state != 0)
							&& (ParsePduString.longMessage == 1)) {
						map.put("longSMS", "0");
					}
					if (map.get("longSMS") != null) {
						temp = sms.substring(pos, pos + 2);
						if ("05".equals(temp)) {
							temp = sms.substring(pos, pos + 12);
							map.put("longSMS", temp);
							pos += 12;
							temp = sms.substring(pos);
						} else {
							temp = sms.substring(pos, pos + 14);
							map.put("longSMS", temp);
							pos += 14;
							temp = sms.substring(pos);
						}
					}

					if (map.get("tppid").equals("00")) {
						if (map.get("longSMS") != null) {
							// Same fill-bit handling as in pudParse2: first septet from the upper
							// seven bits of the first octet, then state - 8 septets for the rest.
							String str = temp.substring(0, 2);
							if (!"00".equals(str)) {
								str = Integer.toBinaryString(Integer.parseInt(
										str, 16));
								str = str.substring(0, str.length() - 1);
								str = Integer.toHexString(Integer.parseInt(str,
										2));
								if (str.length() < 2) {
									str = "0" + str;
								}

								str = decode7bit(str, 1, "");
								if ("".equals(str)) {
									temp = temp.substring(2);

									temp = decode7bit(temp, state - 6 - 1 - 1,
											"1B");
								} else {
									temp = temp.substring(2);
									temp = decode7bit(temp, state - 1 - 6 - 1,
											"");
									temp = str + temp;
								}
							} else {
								logger.info("00");
								str = "@";
								temp = temp.substring(2);
								temp = decode7bit(temp, state - 1 - 6 - 1, "");
								temp = str + temp;
							}
							map.put("tpudl", temp);
						} else if (state == 0) {
							map.put("tpudl", "");
						} else {
							temp = sms.substring(pos, sms.length());
							temp = decode7bit(temp, state, "");
							map.put("tpudl", temp);
						}
					}

					else if (map.get("tppid").equals("08")) {
						if (state == 0) {
							map.put("tpudl", "");
						} else {
							temp = sms.substring(pos, sms.length());
							temp = unicode2gb(temp);
							map.put("tpudl", temp);
						}
					} else {
						// Neither 7-bit nor UCS2: tpudl is not set, and tpra gets the marker
						// value, which getResult passes on as the sender.
						map.put("tpra", "D888888");
						logger
								.info(" pduStringParse():this message is 8Bit encode.");
					}

					map.put("report", "0");
				}
			}
		} catch (Exception ex) {
			map.put("tpra", "D888888");
			logger.info("pduParseString:pdu parse error");
		}

		return map;
	}

	/**
	 * Variant of pduStringParse without exception handling, so malformed input throws to the
	 * caller. The address length and type-of-address octets are skipped together (4 characters),
	 * and the address is read from pos - 2 so that the type of address is included. Codings other
	 * than 7-bit and UCS2 are still decoded as UCS2.
	 */
	public static Map pduParse(String sms) {
		Map map = new HashMap();
		String temp = "";
		int pos = 0;
		int state = 0;
		pos = 2;
		temp = sms.substring(pos - pos, pos);
		state = Integer.parseInt(temp, 16);
		state *= 2;
		if (ParsePduString.isSubmitSms(sms.substring(pos + state, state + pos
				+ 2)))
			pos = pos + state + 4;
		else {
			pos = pos + state + 2;
		}
		if (state == 0) {
			// With no service-centre address, the first octet is at offset 2 and the address
			// length at offset 4.
			pos = 4;
			temp = sms.substring(pos, pos + 2);
			pos += 4;
		} else {
			temp = sms.substring(pos, pos + 2);
			pos += 4;
		}

		state = Integer.parseInt(temp, 16);
		if (state == 0) {
			int udlLength = 0;

			map.put("tpra", "");
			// This, together with the 4 characters skipped above, reaches the coding octet past
			// the protocol identifier.
			pos += 2;

			temp = sms.substring(pos, pos + 2);
			temp = ParsePduString.getDateCode(temp);
			map.put("tppid", temp);
			pos += 2;

			temp = sms.substring(pos, pos + 4);

			if (isData(temp)) {
				temp = sms.substring(pos, pos + 14);

				temp = getDataTime(temp);
				pos += 14;
			} else {
				temp = getCurrentTime();
				pos += 2;
			}
			map.put("tpdsc", temp);

			temp = sms.substring(pos, pos + 2);
			udlLength = Integer.parseInt(temp, 16);
			pos += 2;

			if (map.get("tppid").equals("00")) {
				if (udlLength == 0)
					map.put("tpudl", "");
				else {
					temp = sms.substring(pos, sms.length());
					temp = decode7bit(temp, udlLength, "");
					map.put("tpudl", temp);
				}
			}

			else if (map.get("tppid").equals("08")) {
				if (udlLength == 0)
					map.put("tpudl", "");
				else {
					temp = sms.substring(pos, sms.length());
					temp = unicode2gb(temp);
					map.put("tpudl", temp);
				}
			} else {
				map.put("tpudl", "");
			}
		} else {
			if (state % 2 != 0) {
				state++;
			}

			// pos is past the type-of-address octet here, so the address string starts at pos - 2
			// to include it. pos then moves past the digits and the protocol identifier.
			temp = sms.substring(pos - 2, pos + state);

			int tel = pos + state;
			int pos2 = pos;
			pos = pos + 2 + state;

			temp = getTelphone(temp);

			map.put("tpra", temp);

			if (ParsePduString.reportstatus == 1) {
				temp = sms.substring(pos, pos + 4);

				if (isData(temp)) {
					// The 14 characters start two characters before pos, one octet earlier than
					// the four characters tested.
					temp = sms.substring(pos - 2, pos + 14);

					temp = getDataTime(temp);
					pos += 14;
				} else {
					temp = getCurrentTime();
					pos += 2;
				}
				map.put("tpdsc", temp);
				if (sms.substring(sms.length() - 2).equals("00"))
					temp = lb.getSms_report_success();
				else {
					temp = lb.getSms_report_failure();
				}
				map.put("tpudl", temp);
				ParsePduString.reportstatus = 0;
			} else {
				temp = sms.substring(pos, pos + 2);
				pos += 2;
				temp = ParsePduString.getDateCode(temp);
				map.put("tppid", temp);

				// A sender that is neither all digits nor "+"-prefixed is treated as alphanumeric,
				// and its raw digits are decoded as packed septets.
				if ((!isData(map.get("tpra") + ""))
						&& (!(map.get("tpra") + "").substring(0, 1)
								.equals("+"))) {
					temp = sms.substring(pos2, tel);

					Tools.logToControl("err",
							"**************************** temp="
									+ temp + "      pos=" + pos + " ^^^^^ tel="
									+ tel);
					temp = decode7bit(temp, tel, "");
					map.put("tpra", temp);
				}

				temp = sms.substring(pos, pos + 4);

				if (isData(temp)) {
					temp = sms.substring(pos, pos + 14);

					temp = getDataTime(temp);
					pos += 14;
				} else {
					temp = getCurrentTime();
					pos += 2;
				}
				map.put("tpdsc", temp);

				temp = sms.substring(pos, pos + 2);
				pos += 2;
				state = Integer.parseInt(temp, 16);

				if ((state != 0)
						&& (ParsePduString.longMessage == 1)) {
					map.put("longSMS", "0");
				}
				if (map.get("longSMS") != null) {
					temp = sms.substring(pos, pos + 2);
					if ("05".equals(temp)) {
						temp = sms.substring(pos, pos + 12);
						map.put("longSMS", temp);
						pos += 12;
						temp = sms.substring(pos);
					} else {
						temp = sms.substring(pos, pos + 14);
						map.put("longSMS", temp);
						pos += 14;
						temp = sms.substring(pos);
					}
				}

				if (map.get("tppid").equals("00")) {
					if (state == 0) {
						map.put("tpudl", "");
					} else {
						temp = sms.substring(pos, sms.length());
						temp = decode7bit(temp, state, "");
						map.put("tpudl", temp);
					}
				}

				else if (map.get("tppid").equals("08")) {
					if (state == 0)
						map.put("tpudl", "");
					else {
						temp = sms.substring(pos, sms.length());
						temp = unicode2gb(temp);
						map.put("tpudl", temp);
					}
				} else if (state == 0) {
					map.put("tpudl", "");
				} else {
					temp = sms.substring(pos, sms.length());
					temp = unicode2gb(temp);
					map.put("tpudl", temp);
				}
			}
		}
		return map;
	}

	/**
	 * Parser for PDUs whose first two characters are not read: the first octet is taken at offset
	 * 2. It fills tpra, tppid, tpdsc and tpudl, and returns an empty map when any step throws.
	 */
	private static Map pduCode(String sms) {
		Map pduCode = new HashMap();
		int c = 0;
		String telFalge = "";
		int pos = 2;
		int state = 0;

		String temp = "";
		try {
			temp = sms.substring(pos, pos + 2);
			// Submit PDUs also skip the message reference, so the address length is read 4
			// characters after the first octet instead of 2.
			if (ParsePduString.isSubmitSms(temp))
				pos += 4;
			else {
				pos += 2;
			}
			temp = sms.substring(pos, pos + 2);
			state = Integer.parseInt(temp, 16);

			if (state == 0) {
				// state is 0 here, so pos + 6 skips the length, type-of-address and
				// protocol-identifier octets.
				pos = pos + 6 + state;
				pduCode.put("tpra", "");

				temp = sms.substring(pos, pos + 2);
				temp = ParsePduString.getDateCode(temp);
				pduCode.put("tppid", temp);
				pos += 2;

				temp = sms.substring(pos, pos + 4);
				if (isData(temp)) {
					temp = sms.substring(pos, pos + 14);

					temp = getDataTime(temp);
					pos += 14;
				} else {
					temp = getCurrentTime();
					pos += 2;
				}

				pduCode.put("tpdsc", temp);

				Tools.logToControl("out", "GGGGGGGGG TEMP=" + temp
						+ " psotion=" + pos);
			} else {
				if (state % 2 != 0) {
					state++;
				}

				pos += 2;
				temp = sms.substring(pos, pos + 2);

				// Type of address plus digits. pos then moves past them and the protocol
				// identifier (state + 4).
				temp = sms.substring(pos, pos + state + 2);

				pos = pos + state + 4;

				temp = getTelphone(temp);

				pduCode.put("tpra", temp);

				temp = sms.substring(pos, pos + 2);
				temp = ParsePduString.getDateCode(temp);
				pduCode.put("tppid", temp);
				pos += 2;

				temp = sms.substring(pos, pos + 4);
				if (isData(temp)) {
					temp = sms.substring(pos, pos + 14);

					temp = getDataTime(temp);
					pos += 14;
				} else {
					temp = getCurrentTime();
					pos += 2;
				}

			}

			// In the address branch temp holds the timestamp at this point. In the no-address
			// branch the same timestamp is stored a second time.
			pduCode.put("tpdsc", temp);

			if (pduCode.get("tppid").equals("00")) {
				temp = sms.substring(pos, pos + 2);

				pos += 2;
				state = Integer.parseInt(temp, 16);
				// A value above 160, the largest septet count of one message, is not used as a
				// length. pos moves back so that this octet is decoded as text, while 160+ is
				// still passed as smsLength.
				if (state > 160) {
					temp = sms.substring(pos - 2, pos);
					pos -= 2;
				}
				Tools.logToControl("out",
						"ooxxxxxs temp=" + temp + " state=" + state);
				temp = sms.substring(pos, sms.length());
				temp = decode7bit(temp, state, "");
				pduCode.put("tpudl", temp);
			}

			if (pduCode.get("tppid").equals("08")) {
				// Skips the length octet, which UCS2 decoding does not need; the text runs to the
				// end of the string.
				pos += 2;
				temp = unicode2gb(sms.substring(pos));
				pduCode.put("tpudl", temp);
			}
		} catch (Exception ex) {
			logger.info("PDUdecoding.pduCode():parse PDU error.");

			return new HashMap();
		}

		return pduCode;
	}

	// Skips the user data header and returns the position after it.
	private static int setExTable(String sms, int pos) {
		// pos must point at the header length octet. The header occupies the next 2 × length
		// characters. The language-ID octet at header offset 4-6 is padded to eight binary digits
		// and its last two digits are taken, but only the position is returned. Example: length
		// "03" → pos advances 2 + 6 = 8 characters.
		String userHeaderLenght = sms.substring(pos, pos + 2);
		System.out.println("22222222userHeaderLenght=" + userHeaderLenght);
		int userLenght = Integer.parseInt(userHeaderLenght, 16);
		pos += 2;
		String userHead = sms.substring(pos, pos + userLenght * 2);
		System.out.println("22222222userHead=" + userHead);
		String nationalLang = userHead.substring(0, 2);

		String nationalLangId = userHead.substring(4, 6);
		String national = Integer.toBinaryString(Integer.parseInt(
				nationalLangId, 16));
		// Prepends zeros until eight digits are reached. Example 0x02 → "10" → "00000010".
		if (national.length() < 8) {
			for (int i = 0; i < 8; i++) {
				national = "0" + national;
				if (national.length() == 8)
					break;
			}
		}
		String tmp = national.substring(6, national.length());
		pos += userLenght * 2;
		System.out.println("3333333333333333data=" + sms.substring(pos) + "pos="
				+ pos);
		return pos;
	}

	public static String getSMSPduPackSpecialCoding2(String str, Map exMap) {
		String flag = "";
		flag = PduPack.unicode2gb(flag);

		return flag;
	}

	/**
	 * Same septet unpacking, escape tracking and tail trimming as decode7bit, with each step
	 * logged through Tools.logToControl. Each septet is mapped through getSMSPduPackSpecialCoding2
	 * with SevenBitAlphabet.defaultExMap instead of getPduPackSpecialCoding2.
	 */
	public static String decodeSMS7bit(String src, int smsLength,
			String testByReceive) {
		src = src.replace("\r", "");
		src = src.replace("\n", "");

		Tools.logToControl("out", "\u2030\u00ba\u2020\u00c2\u00d6\u2022\u00c2\u2260\u00f3\u00c1\u00a8\u00b6\u2030\u220f\u2264:" + src);

		String result = null;
		String temp = null;
		String change = "";
		String test = testByReceive;
		int testTime = 0;
		boolean flag = false;
		if ((src != null) && (src.length() % 2 == 0)) {
			result = "";
			byte left = 0;
			int[] b = new int[src.length() / 2];
			temp = src + "0";
			Tools.logToControl("out", "temp=" + temp);
			int j = 0;
			int i = 0;
			for (int k = 0; i < temp.length() - 2; i += 2) {
				flag = false;
				Tools.logToControl("out",
						"temp.substring(i, i + 2)="
								+ temp.substring(i, i + 2));
				b[j] = Integer.parseInt(temp.substring(i, i + 2), 16);
				k = j % 7;

				Tools.logToControl("out", "b[j]=" + b[j]);
				Tools.logToControl("out", "k=" + k);
				Tools.logToControl("out", "left=" + left);

				byte srcAscii = (byte) (b[j] << k & 0x7F | left);

				Tools.logToControl("out", "srcAscii=" + srcAscii);
				String byte2hex = GFString.byte2hex(srcAscii);
				Tools.logToControl("out", "byte2hex=" + byte2hex);
				if (byte2hex.equals("1B")) {
					test = "1B";
					testTime++;
				} else {
					if (test.equals("1B")) {
						change = getSMSPduPackSpecialCoding2(test + byte2hex,
								SevenBitAlphabet.defaultExMap);
						test = "";
					} else {
						Tools.logToControl("out", "7Bit=byte2hex=sms="
								+ byte2hex);

						change = getSMSPduPackSpecialCoding2(byte2hex,
								SevenBitAlphabet.defaultExMap);

						Tools.logToControl("out", "7Bit=change=" + change);
					}
					if (change.equals(""))
						try {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
						} catch (Exception e) {
							logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
							e.printStackTrace();
						}
					result = result + change;
				}
				left = (byte) (b[j] >>> 7 - k);
				if (k == 6) {
					flag = true;
					byte2hex = GFString.byte2hex(left);
					if (byte2hex.equals("1B")) {
						left = 0;
						test = "1B";
						testTime++;
					} else {
						if (test.equals("1B")) {
							change = getSMSPduPackSpecialCoding2(test + byte2hex,
									SevenBitAlphabet.defaultExMap);
							test = "";
						} else {
							change = getSMSPduPackSpecialCoding2(byte2hex,
									SevenBitAlphabet.defaultExMap);
						}
						if (change.equals(""))
							try {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00e1\u222b\u00c8\u00ee\u00f4------jiemachucuo");
							} catch (Exception e) {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						result = result + change;
						left = 0;
					}
				}
				if (j == src.length() / 2) {
					byte2hex = GFString.byte2hex(left);
					if (byte2hex.equals("1B")) {
						left = 0;
						test = "1B";
						testTime++;
					} else {
						if (test.equals("1B")) {
							change = getSMSPduPackSpecialCoding2(test + byte2hex,
									SevenBitAlphabet.defaultExMap);
							test = "";
						} else {
							change = getSMSPduPackSpecialCoding2(byte2hex,
									SevenBitAlphabet.defaultExMap);
						}
						if (change.equals(""))
							try {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								throw new Exception("\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00e1\u222b\u00c8\u00ee\u00f4------jiemachucuo");
							} catch (Exception e) {
								logger.info("PDUdecoding.decode7bit():decode 7 bit error.");
								e.printStackTrace();
							}
						result = result + change;
					}
				}
				j++;
			}
		}
		Tools.logToControl("out", "testTime=" + testTime);
		if ((smsLength - testTime == 7) && (flag)) {
			Tools.logToControl("out",
					"---smsLength-testTime==7&&flag==true");
			if (result.substring(result.length() - 1, result.length()).equals(
					"@")) {
				System.err
						.println("---result.substring(result.length()-1,result.length()).equals('@')");
				result = result.substring(0, result.length() - 1);
			}
		}
		if (smsLength - testTime < result.length()) {
			Tools.logToControl("out", "---smsLength-testTime<result.length()");
			result = result.substring(0, result.length() - 1);
		}
		return result;
	}

	/**
	 * Parser used by analyticSMS for any setting other than GSM7. It reads the octet at pos, just
	 * past the first PDU octet, stores its top two bits in ParsePduString.userDataHeaderFlag, and
	 * deletes that octet from sms, so later offsets apply to the shortened string. When the flag
	 * is not 0, the user data header is skipped with setExTable and the text is decoded by
	 * decodeSMS7bit.
	 */
	public static Map turkcellParse(String sms) {
		Map map = new HashMap();
		String temp = "";
		int pos = 0;
		int state = 0;
		pos = 2;
		try {
			temp = sms.substring(pos - pos, pos);
			Tools.logToControl("out", "temp=" + temp);
			Tools.logToControl("out",
					"temp16=" + Integer.parseInt(temp, 16));
			state = Integer.parseInt(temp, 16);

			state *= 2;
			if (ParsePduString.isSubmitSms(sms.substring(pos + state, state
					+ pos + 2))) {
				// pos = 2 + state + 2 is the position just past the first PDU octet.
				pos = pos + state + 2;
				try {
					String tp_udhi = sms.substring(pos, pos + 2);
					Tools.logToControl("tp_udhi", "tp_udhi=" + tp_udhi);
					int tempUdhi = Integer.parseInt(tp_udhi, 16);
					String udhiStr = Integer.toBinaryString(tempUdhi);
					Tools.logToControl("udhistr", "udhistr=" + udhiStr);
					if (udhiStr.length() < 8) {
						for (int i = 0; i < 8; i++) {
							udhiStr = "0" + udhiStr;
							if (udhiStr.length() == 8)
								break;
						}
					}
					// Integer.parseInt reads the two binary digits as decimal, so the flag is 0,
					// 1, 10 or 11, and only 0 selects the headerless branches below. Example "44"
					// → "1000100" padded to "01000100" → 1.
					ParsePduString.userDataHeaderFlag = Integer
							.parseInt(udhiStr.substring(0, 2));
					Tools.logToControl("out",
							"ParsePduString.userDataHeaderFlag >>>>>>>>>>>.."
									+ ParsePduString.userDataHeaderFlag);
					if (ParsePduString.userDataHeaderFlag == 1) {
						// The octet is removed whatever the flag is. If parsing fails, the catch
						// only prints the trace, and sms stays whole.
						sms = sms.substring(0, pos) + sms.substring(pos + 2);
					} else {
						sms = sms.substring(0, pos) + sms.substring(pos + 2);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				// Submit PDUs then skip one more octet at the new position; the other branch
				// leaves pos on the octet now at pos.
				pos += 2;
			} else {
				pos = pos + state + 2;
				try {
					String tp_udhi = sms.substring(pos, pos + 2);
					Tools.logToControl("tp_udhi", "tp_udhi=" + tp_udhi);
					int tempUdhi = Integer.parseInt(tp_udhi, 16);
					String udhiStr = Integer.toBinaryString(tempUdhi);
					Tools.logToControl("udhistr", "udhistr=" + udhiStr);
					if (udhiStr.length() < 8) {
						for (int i = 0; i < 8; i++) {
							udhiStr = "0" + udhiStr;
							if (udhiStr.length() == 8)
								break;
						}
					}
					ParsePduString.userDataHeaderFlag = Integer
							.parseInt(udhiStr.substring(0, 2));
					if (ParsePduString.userDataHeaderFlag == 1) {
						sms = sms.substring(0, pos) + sms.substring(pos + 2);
					} else {
						sms = sms.substring(0, pos) + sms.substring(pos + 2);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			if (state == 0) {
				temp = sms.substring(pos, pos + 2);
				pos += 2;
			} else {
				temp = sms.substring(pos, pos + 2);
				pos += 2;
			}
			Tools.logToControl("out", "pos+state+4==" + temp);
			state = Integer.parseInt(temp, 16);
			Tools.logToControl("out", "pos+state+4==" + state);
			if (state == 0) {
				int udlLength = 0;
				map.put("tpra", "");
				pos += 4;

				temp = sms.substring(pos, pos + 2);
				temp = ParsePduString.getDateCode(temp);
				map.put("tppid", temp);
				pos += 2;

				temp = sms.substring(pos, pos + 4);

				if (isData(temp)) {
					temp = sms.substring(pos, pos + 14);

					temp = getDataTime(temp);
					pos += 14;
				} else {
					temp = getCurrentTime();
					pos += 2;
				}
				map.put("tpdsc", temp);
				temp = sms.substring(pos, pos + 2);
				udlLength = Integer.parseInt(temp, 16);
				pos += 2;
				if (map.get("tppid").equals("00")) {
					if ("0".equals(String
							.valueOf(ParsePduString.userDataHeaderFlag))) {
						if (udlLength == 0) {
							map.put("tpudl", "");
						} else {
							temp = sms.substring(pos, sms.length());
							temp = decode7bit(temp, udlLength, "");
							map.put("tpudl", temp);
						}
					} else {
						// If setExTable throws, the failure is logged and pos stays unchanged, so
						// nothing is subtracted. Otherwise the hex characters the header consumed
						// are taken off udlLength.
						int tempPos = pos;
						try {
							pos = setExTable(sms, pos);
						} catch (Exception ex) {
							logger
									.info("Get DefaultExtensionTable Error:"
											+ ex.toString());
						}
						udlLength -= pos - tempPos;

						temp = sms.substring(pos, sms.length());
						temp = decodeSMS7bit(temp, udlLength, "");
						map.put("tpudl", temp);
					}
				}

				else if (map.get("tppid").equals("08")) {
					if (udlLength == 0)
						map.put("tpudl", "");
					else {
						temp = sms.substring(pos, sms.length());
						temp = unicode2gb(temp);
						map.put("tpudl", temp);
					}
				} else {
					map.put("tpudl", "");
				}
				map.put("reprot", "0");
			} else {
				System.err
						.println("ParsePduString.userDataHeaderFlag======================0");
				// A flag of 0 follows the same steps as pduStringParse's address branch.
				if ("0".equals(String
						.valueOf(ParsePduString.userDataHeaderFlag))) {
					if (state % 2 != 0) {
						state++;
					}

					temp = sms.substring(pos, pos + state + 2);
					int tel = pos + state + 2;
					int pos2 = pos;
					pos = pos + 2 + state;

					temp = getTelphone(temp);

					map.put("tpra", temp);

					if ((!isData(map.get("tpra") + ""))
							&& (!(map.get("tpra") + "").substring(0, 1)
									.equals("+"))) {
						temp = sms.substring(pos2 + 2, tel);

						temp = decode7bit(temp, tel, "");
						map.put("tpra", temp);
					}

					if (ParsePduString.reportstatus == 1) {
						temp = sms.substring(pos, pos + 4);

						if (isData(temp)) {
							temp = sms.substring(pos, pos + 14);

							temp = getDataTime(temp);
							pos += 14;
						} else {
							temp = getCurrentTime();
							pos += 2;
						}
						map.put("tpdsc", temp);
						if (sms.substring(sms.length() - 2).equals("00"))
							temp = lb.getSms_report_success();
						else {
							temp = lb.getSms_report_failure();
						}

						map.put("tpudl", temp);
						ParsePduString.reportstatus = 0;
						map.put("report", "1");
					} else {
						pos += 2;
						temp = sms.substring(pos, pos + 2);
						pos += 2;
						temp = ParsePduString.getDateCode(temp);
						map.put("tppid", temp);

						temp = sms.substring(pos, pos + 4);

						if (isData(temp)) {
							temp = sms.substring(pos, pos + 14);

							temp = getDataTime(temp);
							pos += 14;
						} else {
							temp = getCurrentTime();
							pos += 2;
						}
						map.put("tpdsc", temp);

						temp = sms.substring(pos, pos + 2);
						pos += 2;
						state = Integer.parseInt(temp, 16);
						if ((state != 0)
								&& (ParsePduString.longMessage == 1)) {
							map.put("longSMS", "0");
						}

						if (map.get("longSMS") != null) {
							temp = sms.substring(pos, pos + 2);
							if ("05".equals(temp)) {
								temp = sms.substring(pos, pos + 12);
								map.put("longSMS", temp);
								pos += 12;
								temp = sms.substring(pos);
							} else {
								temp = sms.substring(pos, pos + 14);
								map.put("longSMS", temp);
								pos += 14;
								temp = sms.substring(pos);
							}
						}

						if (map.get("tppid").equals("00")) {
							if (map.get("longSMS") != null) {
								String str = temp.substring(0, 2);
								if (!"00".equals(str)) {
									str = Integer.toBinaryString(Integer
											.parseInt(str, 16));
									str = str.substring(0, str.length() - 1);
									str = Integer.toHexString(Integer.parseInt(
											str, 2));
									if (str.length() < 2) {
										str = "0" + str;
									}

									str = decode7bit(str, 1, "");
									if ("".equals(str)) {
										temp = temp.substring(2);

										temp = decode7bit(temp,
												state - 6 - 1 - 1, "1B");
									} else {
										temp = temp.substring(2);
										temp = decode7bit(temp, state - 1 - 6
												- 1, "");
										temp = str + temp;
									}
								} else {
									logger.info("00");
									str = "@";
									temp = temp.substring(2);
									temp = decode7bit(temp, state - 1 - 6 - 1,
											"");
									temp = str + temp;
								}
								map.put("tpudl", temp);
							} else if (state == 0) {
								map.put("tpudl", "");
							} else {
								temp = sms.substring(pos, sms.length());
								temp = decode7bit(temp, state, "");
								map.put("tpudl", temp);
							}
						}

						else if (map.get("tppid").equals("08")) {
							if (state == 0) {
								map.put("tpudl", "");
							} else {
								temp = sms.substring(pos, sms.length());
								temp = unicode2gb(temp);
								map.put("tpudl", temp);
							}
						} else {
							map.put("tpra", "D888888");
							logger
									.info(" pduStringParse():this message is 8Bit encode.");
						}

						map.put("report", "0");
					}
				} else {
					if (state % 2 != 0) {
						state++;
					}

					temp = sms.substring(pos, pos + state + 2);
					Tools.logToControl("temp", "temp=" + temp);

					int tel = pos + state + 2;
					int pos2 = pos;
					pos = pos + 2 + state;

					temp = getTelphone(temp);
					Tools.logToControl("temp", "temp=" + temp);

					map.put("tpra", temp);

					Tools.logToControl("out", (map.get("tpra") + "")
								.substring(0, 1));

					if ((!isData(map.get("tpra") + ""))
							&& (!(map.get("tpra") + "").substring(0, 1)
									.equals("+"))) {
						// A sender that is neither all digits nor "+"-prefixed is decoded from its
						// raw digits as packed septets.
						temp = sms.substring(pos2 + 2, tel);

						temp = decode7bit(temp, tel, "");

						map.put("tpra", temp);
					}

					if (ParsePduString.reportstatus == 1) {
						temp = sms.substring(pos, pos + 4);

						if (isData(temp)) {
							temp = sms.substring(pos, pos + 14);

							temp = getDataTime(temp);
							pos += 14;
						} else {
							temp = getCurrentTime();
							pos += 2;
						}
						map.put("tpdsc", temp);
						if (sms.substring(sms.length() - 2).equals("00"))
							temp = lb.getSms_report_success();
						else {
							temp = lb.getSms_report_failure();
						}

						map.put("tpudl", temp);
						ParsePduString.reportstatus = 0;
						map.put("report", "1");
					} else {
						pos += 2;
						temp = sms.substring(pos, pos + 2);

						Tools.logToControl("out", temp);

						pos += 2;
						temp = ParsePduString.getDateCode(temp);
						map.put("tppid", temp);

						temp = sms.substring(pos, pos + 4);

						if (isData(temp)) {
							temp = sms.substring(pos, pos + 14);

							temp = getDataTime(temp);
							pos += 14;
						} else {
							temp = getCurrentTime();
							pos += 2;
						}
						map.put("tpdsc", temp);

						temp = sms.substring(pos, pos + 2);

						Tools.logToControl("out", temp);

						pos += 2;
						state = Integer.parseInt(temp, 16);

						Tools.logToControl("out", state);

						if ((state != 0)
								&& (ParsePduString.longMessage == 1)) {
							map.put("longSMS", "0");
						}
						if (map.get("longSMS") != null) {
							Tools.logToControl("out", "\u00c8\u00ef\u00f8\u00c1\u00fc\u2260\u2030\u00f8\u00b0pos = "
										+ pos);

							temp = sms.substring(pos, pos + 2);
							Tools.logToControl("out", "\u00c8\u00ef\u00f8\u00c1\u00fc\u2260\u2030\u00f8\u00b0pos = "
										+ temp);
							if ("05".equals(temp)) {
								temp = sms.substring(pos, pos + 12);
								map.put("longSMS", temp);
								pos += 12;
								temp = sms.substring(pos);
							} else {
								temp = sms.substring(pos, pos + 14);
								map.put("longSMS", temp);
								pos += 14;
								temp = sms.substring(pos);
							}
						}

						System.out.println("tppid=" + map.get("tppid"));

						if (map.get("tppid").equals("00")) {
							// For 7-bit text the header is skipped a second time with setExTable,
							// starting at the current pos.
							int tempPos = pos;
							try {
								pos = setExTable(sms, pos);
							} catch (Exception ex) {
								logger
										.info("Get DefaultExtensionTable Error:"
												+ ex.toString());
							}
							System.out
									.println("6666666666666666state=" + state
											+ "6666666666666666tempos="
											+ tempPos);
							// state becomes twice the length octet minus the hex characters the
							// header consumed. Example: length 10 with pos moving 8 → 20 - 8 = 12.
							state = state * 2 - (pos - tempPos);

							System.out.println("6666666666666666state=" + state);

							Tools.logToControl("out", "\u00c1\u00fc\u2260\u2030\u00f8\u00b0\u00c2\u2260\u00f3\u00c1\u00a8\u00b6\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00e2\u00e7=pos="
										+ pos + "=" + map.get("longSMS"));

							if (map.get("longSMS") != null) {
								String str = temp.substring(0, 2);
								if (!"00".equals(str)) {
									str = Integer.toBinaryString(Integer
											.parseInt(str, 16));
									str = str.substring(0, str.length() - 1);
									str = Integer.toHexString(Integer.parseInt(
											str, 2));
									if (str.length() < 2) {
										str = "0" + str;
									}
									Tools
											.logToControl("out",
													"\u00c1\u00fc\u2260\u2030\u00f8\u00b0\u00c2\u2260\u00f3\u00c1\u00a8\u00b6\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00e2\u00e7str"
															+ str);

									// Same fill-bit step as in pudParse2, using decodeSMS7bit with
									// its table-based mapping.
									str = decodeSMS7bit(str, 1, "");
									if ("".equals(str)) {
										temp = temp.substring(2);

										temp = decodeSMS7bit(temp,
												state - 6 - 1 - 1, "1B");
									} else {
										temp = temp.substring(2);
										temp = decodeSMS7bit(temp, state - 1
												- 6 - 1, "");
										temp = str + temp;
									}
								} else {
									logger.info("00");
									str = "@";
									temp = temp.substring(2);
									temp = decodeSMS7bit(temp, state - 1 - 6 - 1,
											"");
									temp = str + temp;
								}
								map.put("tpudl", temp);
							} else if (state == 0) {
								map.put("tpudl", "");
							} else {
								temp = sms.substring(pos, sms.length());
								Tools
										.logToControl("out",
												"\u00c1\u00fc\u2260\u2030\u00f8\u00b0\u00c2\u2260\u00f3\u00c1\u00a8\u00b6\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00e2\u00e7="
														+ temp);

								temp = decodeSMS7bit(temp, state, "");
								Tools.logToControl("out",
										"\u00c1\u00fc\u2260\u2030\u00f8\u00b0\u00c2\u2260\u00f3\u00c1\u00a8\u00b6\u00cb\u00df\u00a3\u00c1\u2020\u00c5\u00c2\u00ea\u00e9=" + temp);

								map.put("tpudl", temp);
							}
						} else if (map.get("tppid").equals("08")) {
							if (state == 0)
								map.put("tpudl", "");
							else {
								// For UCS2 text with a non-zero length, setExTable skips the
								// header before decoding four hex digits per character.
								int tempPos = pos;
								try {
									pos = setExTable(sms, pos);
								} catch (Exception ex) {
									logger
											.info("Get DefaultExtensionTable Error:"
													+ ex.toString());
								}
								temp = sms.substring(pos, sms.length());
								temp = unicode2gb(temp);
								map.put("tpudl", temp);
							}
						} else {
							map.put("tpra", "D888888");
							logger
									.info(" pduStringParse():this message is 8Bit encode.");
						}

						map.put("report", "0");
					}
				}
			}
		} catch (Exception ex) {
			// Any exception sets tpra to the marker value and returns the entries parsed so far.
			map.put("tpra", "D888888");
			logger.info("pduParseString:pdu parse error");
		}

		return map;
	}

	/**
	 * Compares changSmsCode() with "GSM7" ignoring case: a match goes to pduStringParse, and any
	 * other value goes to turkcellParse.
	 */
	public static Map analyticSMS(String sms) {
		SMSHelper changSmsCode = new SMSHelper();
		Map map = null;
		if (changSmsCode.changSmsCode().toUpperCase().equalsIgnoreCase("GSM7")) {
			System.err.println("**********GSM7_UCS2***************");
			map = pduStringParse(sms);
		} else {
			System.err.println("**********Turkcell***************");
			map = turkcellParse(sms);
		}
		return map;
	}

	/**
	 * Only assigns a sample PDU hex string; nothing is parsed or printed.
	 */
	public static void main(String[] arg) {
		String temp = "07813108705505F011000B815101000000F00008FF5E554A554A4E0055C44E865BB64EBA4EEC90FD88AB635555C47A9889E3813154C8554A4E3E529E516C7ECF5E3889C197625BF965B95F0F76844E0079CD65CF4E3B8981662F4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A554A4E0079CD";
	}
}
