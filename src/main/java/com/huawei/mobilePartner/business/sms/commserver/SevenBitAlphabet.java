/*
 * Builds maps from a character's UTF-16 code, written as four hex digits, to its GSM 7-bit septet
 * code in hex. A basic-table character gets two digits, and an escaped extension-table character
 * gets "1B" plus two digits. Both public getters read language settings from SMSHelper and
 * PDUdecoding fields on every call, fill the one static alphabetMap by calling table writers in a
 * set order, and cache it under a key made from those settings. Later puts replace earlier ones,
 * so call order decides which code a character that appears in several tables ends up with. The
 * table writers put straight into alphabetMap, so a getter must have created the map before any of
 * them runs.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class SevenBitAlphabet {

	/**
	 * Private, so the class is used only through its static members.
	 */
	private SevenBitAlphabet() {
	}

	/**
	 * Cache of the map built by the last getter call. It is built again when the other getter
	 * runs or the language settings have changed since. All keys put here are
	 * Strings, and they match by exact case, so "00cd" and "00CD" are different keys.
	 */
	private static Map<Comparable, String> alphabetMap = null;

	/**
	 * Getter and language settings that alphabetMap was built for.
	 */
	private static String alphabetKey = null;

	/**
	 * Supplies SMS_LANG_CHAR, where 0, 1 and 2 select the Turkish, Spanish and Portuguese
	 * single-shift entries; both getters read it on each call and put it in their cache keys, so a
	 * changed setting forces a rebuild.
	 */
	private static SMSHelper smsChar = new SMSHelper();

	/**
	 * Builds a map holding one single-shift table and no basic table; for an SMS_LANG_CHAR other
	 * than 0, 1 or 2 nothing is put, and that empty map is cached and returned. The returned
	 * object is the cached instance itself, so later cache hits hand out the same map.
	 */
	public static Map getOtherAlphabet() {
		// The "other:" prefix keeps this key from ever equalling a getSevenBitAlphabet key, so
		// calls that alternate between the two getters rebuild every time; for example "other:1"
		// never matches "seven:24:1:1".
		String key = "other:" + smsChar.SMS_LANG_CHAR;
		if (alphabetMap != null && key.equals(alphabetKey)) {
			return alphabetMap;
		}
		// A fresh map rather than clearing the old one, so a map returned by an earlier call keeps
		// its contents after the cache moves on.
		alphabetMap = new HashMap<Comparable, String>();
		alphabetKey = key;
		if (smsChar.SMS_LANG_CHAR == 0)
		{
			getTurkishSingleExtensionTable();
		} else if (smsChar.SMS_LANG_CHAR == 1) {
			getSpanishExtensionTable();
		} else if (smsChar.SMS_LANG_CHAR == 2) {
			getPortugueseSingleExtensionTable();
		}
		return alphabetMap;
	}

	/**
	 * Default 7bit alphabet
	 */
	public static Map getSevenBitAlphabet() {
		// Covers every input the build reads, for example "seven:25:0:0"; leaving one out would
		// let a stale map be returned after that setting changed.
		String key = "seven:" + PDUdecoding.languageId + ":"
				+ PDUdecoding.turkish_spanish_sortuguese + ":" + smsChar.SMS_LANG_CHAR;
		if (alphabetMap != null && key.equals(alphabetKey)) {
			return alphabetMap;
		}

		alphabetMap = new HashMap<Comparable, String>();
		alphabetKey = key;

		// equals is called on languageId, so it must be non-null before either getter builds this
		// key path. Under "24" a single-shift table is written and the default table follows;
		// under "25" only values 0 and 2 return early with a locking table, and any other value
		// falls through to the default table alone.
		if (PDUdecoding.languageId.equals("24")) {

			// 0 selects Turkish, 1 Spanish and 2 Portuguese single-shift entries; other values add
			// nothing before the default table.
			switch (PDUdecoding.turkish_spanish_sortuguese) {
			case 0:
				getTurkishSingleExtensionTable();
				break;

			case 1:
				getSpanishExtensionTable();
				break;

			case 2:
				getPortugueseSingleExtensionTable();
				break;

			default:
				break;
			}

		} else if (PDUdecoding.languageId.equals("25")) {
			switch (PDUdecoding.turkish_spanish_sortuguese) {
			case 0:
				// The locking table runs last and replaces extension codes for shared keys, so
				// "20AC" ends as "04" rather than "1B65". When SMS_LANG_CHAR is 0 the Turkish
				// single-shift entries written inside getDefaultExtensionTable are also replaced,
				// for example "0130" goes from "1B49" to "40".
				getDefaultExtensionTable();
				getTurkishExtensionTable();
				return alphabetMap;

			case 2:
				// Again the locking table wins for shared keys: "005C" goes from "1B2F" to "17"
				// and "007C" from "1B40" to "1A". Keys it never writes, such as "005B" -> "1B3C"
				// and "005D" -> "1B3E", keep their escape codes.
				getDefaultExtensionTable();
				getPortugueseExtensionTable();
				return alphabetMap;

			default:
				break;
			}
		}

		// Runs after a single-shift language table, so each default entry replaces a language
		// entry with the same key. Only keys the default table never writes keep their language
		// value. A locking table under "25" returns above and keeps every entry, for example
		// Turkish "0130" -> "40" and "011E" -> "0B".
		defualt7bit();
		return alphabetMap;

	}

	// 默认的字符集
	private static void defualt7bit() {
		// Writes one entry for each septet code from 00 to 7F, grouped by low hex digit, and then
		// the escape entries at the end.
		alphabetMap.put("0040", "00");
		alphabetMap.put("0394", "10");
		alphabetMap.put("0020", "20"); // space
		alphabetMap.put("0030", "30");
		alphabetMap.put("00A1", "40");
		alphabetMap.put("0050", "50");
		alphabetMap.put("00BF", "60");
		alphabetMap.put("0070", "70");

		alphabetMap.put("00A3", "01");
		alphabetMap.put("005F", "11");
		alphabetMap.put("0021", "21");
		alphabetMap.put("0031", "31"); // 1
		alphabetMap.put("0041", "41"); // A
		alphabetMap.put("0051", "51"); // Q
		alphabetMap.put("0061", "61"); // a
		alphabetMap.put("0071", "71"); // q
		alphabetMap.put("0024", "02");
		alphabetMap.put("03A6", "12");
		alphabetMap.put("0022", "22");
		alphabetMap.put("0032", "32");
		alphabetMap.put("0042", "42");
		alphabetMap.put("0052", "52");
		alphabetMap.put("0062", "62");
		alphabetMap.put("0072", "72");
		alphabetMap.put("00A5", "03");
		alphabetMap.put("0393", "13");
		alphabetMap.put("0023", "23");
		alphabetMap.put("0033", "33");
		alphabetMap.put("0043", "43");
		alphabetMap.put("0053", "53");
		alphabetMap.put("0063", "63");
		alphabetMap.put("0073", "73");
		alphabetMap.put("00E8", "04");
		alphabetMap.put("039B", "14");
		alphabetMap.put("00A4", "24");
		alphabetMap.put("0034", "34");
		alphabetMap.put("0044", "44");
		alphabetMap.put("0054", "54");
		alphabetMap.put("0064", "64");
		alphabetMap.put("0074", "74");
		alphabetMap.put("00E9", "05");
		alphabetMap.put("03A9", "15");
		alphabetMap.put("0025", "25");
		alphabetMap.put("0035", "35");
		alphabetMap.put("0045", "45");
		alphabetMap.put("0055", "55");
		alphabetMap.put("0065", "65");
		alphabetMap.put("0075", "75");
		alphabetMap.put("00F9", "06");
		alphabetMap.put("03A0", "16");
		alphabetMap.put("0026", "26");
		alphabetMap.put("0036", "36");
		alphabetMap.put("0046", "46");
		alphabetMap.put("0056", "56");
		alphabetMap.put("0066", "66");
		alphabetMap.put("0076", "76");
		alphabetMap.put("00EC", "07");
		alphabetMap.put("03A8", "17");
		alphabetMap.put("0027", "27");
		alphabetMap.put("0037", "37");
		alphabetMap.put("0047", "47");
		alphabetMap.put("0057", "57");
		alphabetMap.put("0067", "67");
		alphabetMap.put("0077", "77");
		alphabetMap.put("00F2", "08");
		alphabetMap.put("03A3", "18");
		alphabetMap.put("0028", "28");
		alphabetMap.put("0038", "38");
		alphabetMap.put("0048", "48");
		alphabetMap.put("0058", "58");
		alphabetMap.put("0068", "68");
		alphabetMap.put("0078", "78");
		alphabetMap.put("00C7", "09");
		alphabetMap.put("0398", "19");
		alphabetMap.put("0029", "29");
		alphabetMap.put("0039", "39");
		alphabetMap.put("0049", "49");
		alphabetMap.put("0059", "59");
		alphabetMap.put("0069", "69");
		alphabetMap.put("0079", "79");
		// Line feed maps to septet 0A here, but a Turkish single-shift write made later replaces
		// it with "1B0A".
		alphabetMap.put("000A", "0A");
		alphabetMap.put("039E", "1A");
		alphabetMap.put("002A", "2A");
		alphabetMap.put("003A", "3A");
		alphabetMap.put("004A", "4A");
		alphabetMap.put("005A", "5A");
		alphabetMap.put("006A", "6A");
		alphabetMap.put("007A", "7A");
		alphabetMap.put("00D8", "0B");
		alphabetMap.put("001B", "1B"); // Escape to Extension Table
		alphabetMap.put("002B", "2B");
		alphabetMap.put("003B", "3B");
		alphabetMap.put("004B", "4B");
		alphabetMap.put("00C4", "5B");
		alphabetMap.put("006B", "6B");
		alphabetMap.put("00E4", "7B");
		alphabetMap.put("00F8", "0C");
		alphabetMap.put("00C6", "1C");
		alphabetMap.put("002C", "2C");
		alphabetMap.put("003C", "3C");
		alphabetMap.put("004C", "4C");
		alphabetMap.put("00D6", "5C");
		alphabetMap.put("006C", "6C");
		alphabetMap.put("00F6", "7C");
		alphabetMap.put("000D", "0D");
		alphabetMap.put("00E6", "1D");
		alphabetMap.put("002D", "2D");
		alphabetMap.put("003D", "3D");
		alphabetMap.put("004D", "4D");
		alphabetMap.put("00D1", "5D");
		alphabetMap.put("006D", "6D");
		alphabetMap.put("00F1", "7D");
		alphabetMap.put("00C5", "0E");
		alphabetMap.put("00DF", "1E");
		alphabetMap.put("002E", "2E");
		alphabetMap.put("003E", "3E");
		alphabetMap.put("004E", "4E");
		alphabetMap.put("00DC", "5E");
		alphabetMap.put("006E", "6E");
		alphabetMap.put("00FC", "7E");
		alphabetMap.put("00E5", "0F");
		alphabetMap.put("00C9", "1F");
		alphabetMap.put("002F", "2F");
		alphabetMap.put("003F", "3F");
		alphabetMap.put("004F", "4F");
		alphabetMap.put("00A7", "5F");
		alphabetMap.put("006F", "6F");
		alphabetMap.put("00E0", "7F");

		// Adds escape-coded characters that the basic table lacks, for example "005B" -> "1B3C".
		// When SMS_LANG_CHAR is 0, the Turkish single-shift entries are then written last, which
		// replaces "000A" "0A" with "1B0A" and "001B" "1B" with "1B1B".
		getDefaultExtensionTable();
	}

	/**
	 * Writes the nine default extension characters as "1B"-prefixed codes. It is called from
	 * defualt7bit and directly from the "25" branches ahead of a locking table.
	 */
	private static void getDefaultExtensionTable() {

		alphabetMap.put("005B", "1B3C");
		alphabetMap.put("005C", "1B2F");
		alphabetMap.put("005D", "1B3E");
		alphabetMap.put("005E", "1B14");

		alphabetMap.put("007B", "1B28");
		alphabetMap.put("007C", "1B40");
		alphabetMap.put("007D", "1B29");
		alphabetMap.put("007E", "1B3D");

		alphabetMap.put("20AC", "1B65");
		// Runs whatever languageId is. The Turkish single-shift table repeats all nine entries
		// above with identical values, so here it only adds the Turkish letters and the "000A",
		// "001B" and "001D" escape codes.
		if (smsChar.SMS_LANG_CHAR == 0) {
			getTurkishSingleExtensionTable();
		}
	}

	// 7bit土耳其语扩展表
	public static void getTurkishExtensionTable() {
		// Writes a full 128-entry Turkish basic table, one key for each code 00 to 7F. It differs
		// from the default table at several codes, for example "0130" at "40" and "20AC" at "04".
		// Under "25" defualt7bit never runs, so default characters displaced here, such as "00A1",
		// get no entry.
		alphabetMap.put("0040", "00");
		alphabetMap.put("0394", "10");
		alphabetMap.put("0020", "20"); // space
		alphabetMap.put("0030", "30");
		alphabetMap.put("0130", "40");
		alphabetMap.put("0050", "50");
		alphabetMap.put("00E7", "60");
		alphabetMap.put("0070", "70");

		alphabetMap.put("00A3", "01");
		alphabetMap.put("005F", "11");
		alphabetMap.put("0021", "21");
		alphabetMap.put("0031", "31");
		alphabetMap.put("0041", "41");
		alphabetMap.put("0051", "51");
		alphabetMap.put("0061", "61");
		alphabetMap.put("0071", "71");
		alphabetMap.put("0024", "02");
		alphabetMap.put("03A6", "12");
		alphabetMap.put("0022", "22");
		alphabetMap.put("0032", "32");
		alphabetMap.put("0042", "42");
		alphabetMap.put("0052", "52");
		alphabetMap.put("0062", "62");
		alphabetMap.put("0072", "72");
		alphabetMap.put("00A5", "03");
		alphabetMap.put("0393", "13");
		alphabetMap.put("0023", "23");
		alphabetMap.put("0033", "33");
		alphabetMap.put("0043", "43");
		alphabetMap.put("0053", "53");
		alphabetMap.put("0063", "63");
		alphabetMap.put("0073", "73");
		alphabetMap.put("20AC", "04");
		alphabetMap.put("039B", "14");
		alphabetMap.put("00A4", "24");
		alphabetMap.put("0034", "34");
		alphabetMap.put("0044", "44");
		alphabetMap.put("0054", "54");
		alphabetMap.put("0064", "64");
		alphabetMap.put("0074", "74");
		alphabetMap.put("00E9", "05");
		alphabetMap.put("03A9", "15");
		alphabetMap.put("0025", "25");
		alphabetMap.put("0035", "35");
		alphabetMap.put("0045", "45");
		alphabetMap.put("0055", "55");
		alphabetMap.put("0065", "65");
		alphabetMap.put("0075", "75");
		alphabetMap.put("00F9", "06");
		alphabetMap.put("03A0", "16");
		alphabetMap.put("0026", "26");
		alphabetMap.put("0036", "36");
		alphabetMap.put("0046", "46");
		alphabetMap.put("0056", "56");
		alphabetMap.put("0066", "66");
		alphabetMap.put("0076", "76");
		alphabetMap.put("0131", "07");
		alphabetMap.put("03A8", "17");
		alphabetMap.put("0027", "27");
		alphabetMap.put("0037", "37");
		alphabetMap.put("0047", "47");
		alphabetMap.put("0057", "57");
		alphabetMap.put("0067", "67");
		alphabetMap.put("0077", "77");
		alphabetMap.put("00F2", "08");
		alphabetMap.put("03A3", "18");
		alphabetMap.put("0028", "28");
		alphabetMap.put("0038", "38");
		alphabetMap.put("0048", "48");
		alphabetMap.put("0058", "58");
		alphabetMap.put("0068", "68");
		alphabetMap.put("0078", "78");
		alphabetMap.put("00C7", "09");
		alphabetMap.put("0398", "19");
		alphabetMap.put("0029", "29");
		alphabetMap.put("0039", "39");
		alphabetMap.put("0049", "49");
		alphabetMap.put("0059", "59");
		alphabetMap.put("0069", "69");
		alphabetMap.put("0079", "79");
		alphabetMap.put("000A", "0A");
		alphabetMap.put("039E", "1A");
		alphabetMap.put("002A", "2A");
		alphabetMap.put("003A", "3A");
		alphabetMap.put("004A", "4A");
		alphabetMap.put("005A", "5A");
		alphabetMap.put("006A", "6A");
		alphabetMap.put("007A", "7A");
		alphabetMap.put("011E", "0B");
		alphabetMap.put("001B", "1B"); // Escape to Extension Table
		alphabetMap.put("002B", "2B");
		alphabetMap.put("003B", "3B");
		alphabetMap.put("004B", "4B");
		alphabetMap.put("00C4", "5B");
		alphabetMap.put("006B", "6B");
		alphabetMap.put("00E4", "7B");
		alphabetMap.put("011F", "0C");
		alphabetMap.put("015E", "1C");
		alphabetMap.put("002C", "2C");
		alphabetMap.put("003C", "3C");
		alphabetMap.put("004C", "4C");
		alphabetMap.put("00D6", "5C");
		alphabetMap.put("006C", "6C");
		alphabetMap.put("00F6", "7C");
		alphabetMap.put("000D", "0D");
		alphabetMap.put("015F", "1D");
		alphabetMap.put("002D", "2D");
		alphabetMap.put("003D", "3D");
		alphabetMap.put("004D", "4D");
		alphabetMap.put("00D1", "5D");
		alphabetMap.put("006D", "6D");
		alphabetMap.put("00F1", "7D");
		alphabetMap.put("00C5", "0E");
		alphabetMap.put("00DF", "1E");
		alphabetMap.put("002E", "2E");
		alphabetMap.put("003E", "3E");
		alphabetMap.put("004E", "4E");
		alphabetMap.put("00DC", "5E");
		alphabetMap.put("006E", "6E");
		alphabetMap.put("00FC", "7E");
		alphabetMap.put("00E5", "0F");
		alphabetMap.put("00C9", "1F");
		alphabetMap.put("002F", "2F");
		alphabetMap.put("003F", "3F");
		alphabetMap.put("004F", "4F");
		alphabetMap.put("00A7", "5F");
		alphabetMap.put("006F", "6F");
		alphabetMap.put("00E0", "7F");
	}

	// 7bit土耳其语扩展表
	public static void getTurkishSingleExtensionTable()
	{
		// Every value is "1B" followed by an extension code. It is used alone by getOtherAlphabet,
		// before the default table under "24", and from getDefaultExtensionTable whenever
		// SMS_LANG_CHAR is 0.
		alphabetMap.put("007C", "1B40");
		alphabetMap.put("015E", "1B53");
		alphabetMap.put("00E7", "1B63");
		alphabetMap.put("015F", "1B73");
		alphabetMap.put("005E", "1B14");
		alphabetMap.put("20AC", "1B65");
		alphabetMap.put("011E", "1B47");
		alphabetMap.put("011F", "1B67");
		alphabetMap.put("007B", "1B28");
		alphabetMap.put("007D", "1B29");
		alphabetMap.put("0130", "1B49");
		alphabetMap.put("0131", "1B69");
		// Written after a basic table, these control-code entries replace their single-septet
		// codes; written before one, as under "24", they are themselves replaced.
		alphabetMap.put("000A", "1B0A");
		alphabetMap.put("001B", "1B1B");
		alphabetMap.put("005B", "1B3C");
		alphabetMap.put("001D", "1B1D");
		alphabetMap.put("007E", "1B3D");
		alphabetMap.put("005D", "1B3E");
		alphabetMap.put("005C", "1B2F");
	}

	// 7bit西班牙语扩展表
	public static void getSpanishExtensionTable() {
		// Under "24" the default table follows, so keys shared with it end with basic codes
		// ("000A" -> "0A"). Keys the default table never writes keep their escape code, for
		// example "00E7" -> "1B09" and "00C1" -> "1B41".
		alphabetMap.put("007C", "1B40");
		alphabetMap.put("00C1", "1B41");
		alphabetMap.put("00E1", "1B61");
		alphabetMap.put("005E", "1B14");
		alphabetMap.put("00DA", "1B55");
		alphabetMap.put("20AC", "1B65");
		alphabetMap.put("00FA", "1B75");
		alphabetMap.put("007B", "1B28");
		alphabetMap.put("00E7", "1B09");
		alphabetMap.put("007D", "1B29");
		alphabetMap.put("00CD", "1B49");
		alphabetMap.put("00ED", "1B69");
		alphabetMap.put("001D", "1B1D");
		alphabetMap.put("000A", "1B0A");
		alphabetMap.put("001B", "1B1B");
		alphabetMap.put("005B", "1B3C");
		alphabetMap.put("007E", "1B3D");
		alphabetMap.put("005D", "1B3E");
		alphabetMap.put("005C", "1B2F");
		alphabetMap.put("00D3", "1B4F");
		alphabetMap.put("00F3", "1B6F");
	}

	// 7bit葡萄牙语扩展表 字母
	public static void getPortugueseSingleExtensionTable() {
		// All values are "1B"-prefixed extension codes. Some keys, such as "03A6" and "0393", also
		// have basic codes in the default table, and under "24" those basic codes replace these
		// entries.
		alphabetMap.put("007C", "1B40");
		alphabetMap.put("00C1", "1B41");
		alphabetMap.put("00C2", "1B61");
		alphabetMap.put("03A6", "1B12");
		alphabetMap.put("0393", "1B13");
		alphabetMap.put("005E", "1B14");
		alphabetMap.put("00EA", "1B05");
		alphabetMap.put("03A9", "1B15");
		alphabetMap.put("00DA", "1B55");
		alphabetMap.put("20AC", "1B65");
		alphabetMap.put("00FA", "1B75");
		alphabetMap.put("03A0", "1B16");
		alphabetMap.put("03A8", "1B17");
		alphabetMap.put("03A3", "1B18");
		alphabetMap.put("007B", "1B28");
		alphabetMap.put("00E7", "1B09");
		alphabetMap.put("0398", "1B19");
		alphabetMap.put("007D", "1B29");
		alphabetMap.put("00CD", "1B49");
		alphabetMap.put("00ED", "1B69");
		alphabetMap.put("00D4", "1B0B");
		alphabetMap.put("00C3", "1B5B");
		alphabetMap.put("00E3", "1B7B");
		alphabetMap.put("00F4", "1B0C");
		alphabetMap.put("001D", "1B1D");
		alphabetMap.put("000A", "1B0A");
		alphabetMap.put("001B", "1B1B");
		alphabetMap.put("005B", "1B3C");

		alphabetMap.put("00D5", "1B5C");
		alphabetMap.put("00F5", "1B7C");
		alphabetMap.put("007E", "1B3D");
		// "00C1" was already put above as "1B41"; this later put replaces it, so the map keeps
		// "1B0E".
		alphabetMap.put("00C1", "1B0E");
		alphabetMap.put("005D", "1B3E");
		alphabetMap.put("00E1", "1B0F");
		alphabetMap.put("00CA", "1B1F");
		alphabetMap.put("005C", "1B2F");

		alphabetMap.put("00D3", "1B4F");
		alphabetMap.put("00F3", "1B6F");
		alphabetMap.put("00E2", "1B7F");
	}
	
	//7bit 葡萄牙文 基础字母表
	public static void getPortugueseExtensionTable()
	{

			// Writes a full 128-entry Portuguese basic table, one key for each code 00 to 7F,
			// where many codes hold letters other than the default ones, for example "00CD" at
			// "40" and "20AC" at "18". It runs after getDefaultExtensionTable under "25", so
			// shared keys lose their escape codes.
			alphabetMap.put("0040", "00");
			alphabetMap.put("0394", "10");
			alphabetMap.put("0020", "20"); // space
			alphabetMap.put("0030", "30");
			alphabetMap.put("00CD", "40");
			alphabetMap.put("0050", "50");
			alphabetMap.put("007E", "60");
			alphabetMap.put("0070", "70");
			alphabetMap.put("00A3", "01");
			alphabetMap.put("005F", "11");
			alphabetMap.put("0021", "21");
			alphabetMap.put("0031", "31");
			alphabetMap.put("0041", "41");
			alphabetMap.put("0051", "51");
			alphabetMap.put("0061", "61");
			alphabetMap.put("0071", "71");
			alphabetMap.put("0024", "02");
			alphabetMap.put("00AA", "12");
			alphabetMap.put("0022", "22");
			alphabetMap.put("0032", "32");
			alphabetMap.put("0042", "42");
			alphabetMap.put("0052", "52");
			alphabetMap.put("0062", "62");
			alphabetMap.put("0072", "72");
			alphabetMap.put("00A5", "03");
			alphabetMap.put("00C7", "13");
			alphabetMap.put("0023", "23");
			alphabetMap.put("0033", "33");
			alphabetMap.put("0043", "43");
			alphabetMap.put("0053", "53");
			alphabetMap.put("0063", "63");
			alphabetMap.put("0073", "73");
			alphabetMap.put("00EA", "04");
			alphabetMap.put("00C0", "14");
			alphabetMap.put("00BA", "24");
			alphabetMap.put("0034", "34");
			alphabetMap.put("0044", "44");
			alphabetMap.put("0054", "54");
			alphabetMap.put("0064", "64");
			alphabetMap.put("0074", "74");
			alphabetMap.put("00E9", "05");
			alphabetMap.put("221E", "15");
			alphabetMap.put("0025", "25");
			alphabetMap.put("0035", "35");
			alphabetMap.put("0045", "45");
			alphabetMap.put("0055", "55");
			alphabetMap.put("0065", "65");
			alphabetMap.put("0075", "75");
			alphabetMap.put("00FA", "06");
			alphabetMap.put("005E", "16");
			alphabetMap.put("0026", "26");
			alphabetMap.put("0036", "36");
			alphabetMap.put("0046", "46");
			alphabetMap.put("0056", "56");
			alphabetMap.put("0066", "66");
			alphabetMap.put("0076", "76");
			alphabetMap.put("00ED", "07");
			alphabetMap.put("005C", "17");
			alphabetMap.put("0027", "27");
			alphabetMap.put("0037", "37");
			alphabetMap.put("0047", "47");
			alphabetMap.put("0057", "57");
			alphabetMap.put("0067", "67");
			alphabetMap.put("0077", "77");
			alphabetMap.put("00F3", "08");
			alphabetMap.put("20AC", "18");
			alphabetMap.put("0028", "28");
			alphabetMap.put("0038", "38");
			alphabetMap.put("0048", "48");
			alphabetMap.put("0058", "58");
			alphabetMap.put("0068", "68");
			alphabetMap.put("0078", "78");
			alphabetMap.put("00E7", "09");
			alphabetMap.put("00D3", "19");
			alphabetMap.put("0029", "29");
			alphabetMap.put("0039", "39");
			alphabetMap.put("0049", "49");
			alphabetMap.put("0059", "59");
			alphabetMap.put("0069", "69");
			alphabetMap.put("0079", "79");
			alphabetMap.put("000A", "0A");
			alphabetMap.put("007C", "1A");
			alphabetMap.put("002A", "2A");
			alphabetMap.put("003A", "3A");
			alphabetMap.put("004A", "4A");
			alphabetMap.put("005A", "5A");
			alphabetMap.put("006A", "6A");
			alphabetMap.put("007A", "7A");
			alphabetMap.put("00D4", "0B");
			alphabetMap.put("001B", "1B"); // Escape to Extension Table
			alphabetMap.put("002B", "2B");
			alphabetMap.put("003B", "3B");
			alphabetMap.put("004B", "4B");
			alphabetMap.put("00C3", "5B");
			alphabetMap.put("006B", "6B");
			alphabetMap.put("00E3", "7B");
			alphabetMap.put("00F4", "0C");
			alphabetMap.put("00C2", "1C");
			alphabetMap.put("002C", "2C");
			alphabetMap.put("003C", "3C");
			alphabetMap.put("004C", "4C");
			alphabetMap.put("00D5", "5C");
			alphabetMap.put("006C", "6C");
			alphabetMap.put("00F5", "7C");
			alphabetMap.put("000D", "0D");
			alphabetMap.put("00E2", "1D");
			alphabetMap.put("002D", "2D");
			alphabetMap.put("003D", "3D");
			alphabetMap.put("004D", "4D");
			alphabetMap.put("00DA", "5D");
			alphabetMap.put("006D", "6D");
			alphabetMap.put("0060", "7D");
			alphabetMap.put("00C1", "0E");
			alphabetMap.put("00CA", "1E");
			alphabetMap.put("002E", "2E");
			alphabetMap.put("003E", "3E");
			alphabetMap.put("004E", "4E");
			alphabetMap.put("00DC", "5E");
			alphabetMap.put("006E", "6E");
			alphabetMap.put("00FC", "7E");
			alphabetMap.put("00E1", "0F");
			alphabetMap.put("00C9", "1F");
			alphabetMap.put("002F", "2F");
			alphabetMap.put("003F", "3F");
			alphabetMap.put("004F", "4F");
			alphabetMap.put("00A7", "5F");
			alphabetMap.put("006F", "6F");
			alphabetMap.put("00E0", "7F");
	}
	
	/**
	 * A console check that prints the code units of a sample character and a put line built from
	 * PduPack.encode7bit. It does not touch alphabetMap.
	 */
	public static void main(String args[]) {
		String gbString = "é";
		
		// getBytes uses the platform default charset; under UTF-8, é takes two bytes, so this
		// message is logged.
		if (gbString.getBytes().length != 1)
			Tools.logToControl("out","gbString.getBytes().length!=1");
		char[] c = gbString.toCharArray();

		for (int i = 0; i < c.length; i++)
			Tools.logToControl("out",(int)c[i]);

		// prints the map entry for the first character only
		int i = 0;
		// The character is printed as a decimal int, 233 for é, whereas the tables key it as four
		// hex digits, "00E9".
		Tools.logToControl("out","alphabetMap.put("+(int)c[i]+", \""+ PduPack.encode7bit(gbString) +"\");");
		
		// Parses the string as hex: 9*4096 + 11*256 + 1*16 + 4 = 39700, which is then logged.
		int aa = Integer.parseInt("9B14",16);
		Tools.logToControl("out",aa);
	}
}
