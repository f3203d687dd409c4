package com.huawei.mobilePartner.business.sms.commserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Lookup tables for writing SMS text in the GSM 7-bit alphabet. Each getter builds and returns a
 * new HashMap on every call, so nothing is cached or shared. A caller may change a returned map
 * without affecting other callers, but repeated calls rebuild the table each time. Keys are a
 * character's UTF-16 code unit written as four hex digits, for example '@' U+0040 as "0040".
 */
public class SpecialAlphabetCode {

    /**
     * Returns one-septet codes as two hex digits. For example, 'ç' U+00E7 is looked up as "00E7"
     * and yields "60". Entries are grouped by the low hex digit of the value: 00, 10 … 70, then
     * 01, 11 …. All keys here use upper-case hex, so lookups must too.
     */
    public static Map<String, String> getTurkishExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<>();

        // GSM 7-bit alphabet and extension table mapping
        alphabetMap.put("0040", "00"); // COMMERCIAL AT
        alphabetMap.put("0394", "10"); // GREEK CAPITAL LETTER DELTA
        alphabetMap.put("0020", "20"); // SPACE
        alphabetMap.put("0030", "30"); // DIGIT ZERO
        alphabetMap.put("0130", "40"); // LATIN CAPITAL LETTER I WITH DOT ABOVE
        alphabetMap.put("0050", "50"); // LATIN CAPITAL LETTER P
        alphabetMap.put("00E7", "60"); // LATIN SMALL LETTER C WITH CEDILLA
        alphabetMap.put("0070", "70"); // LATIN SMALL LETTER P
        alphabetMap.put("00A3", "01"); // POUND SIGN
        alphabetMap.put("005F", "11"); // LOW LINE
        alphabetMap.put("0021", "21"); // EXCLAMATION MARK
        alphabetMap.put("0031", "31"); // DIGIT ONE
        alphabetMap.put("0041", "41"); // LATIN CAPITAL LETTER A
        alphabetMap.put("0051", "51"); // LATIN CAPITAL LETTER Q
        alphabetMap.put("0061", "61"); // LATIN SMALL LETTER A
        alphabetMap.put("0071", "71"); // LATIN SMALL LETTER Q
        alphabetMap.put("0024", "02"); // DOLLAR SIGN
        alphabetMap.put("03A6", "12"); // GREEK CAPITAL LETTER PHI
        alphabetMap.put("0022", "22"); // QUOTATION MARK "
        alphabetMap.put("0032", "32"); // DIGIT TWO
        alphabetMap.put("0042", "42"); // LATIN CAPITAL LETTER B
        alphabetMap.put("0052", "52"); // LATIN CAPITAL LETTER R
        alphabetMap.put("0062", "62"); // LATIN SMALL LETTER B
        alphabetMap.put("0072", "72"); // LATIN SMALL LETTER R
        alphabetMap.put("00A5", "03"); // YEN SIGN
        alphabetMap.put("0393", "13"); // GREEK CAPITAL LETTER GAMMA
        alphabetMap.put("0023", "23"); // NUMBER SIGN
        alphabetMap.put("0033", "33"); // DIGIT THREE
        alphabetMap.put("0043", "43"); // LATIN CAPITAL LETTER C
        alphabetMap.put("0053", "53"); // LATIN CAPITAL LETTER S
        alphabetMap.put("0063", "63"); // LATIN SMALL LETTER C
        alphabetMap.put("0073", "73"); // LATIN SMALL LETTER S
        alphabetMap.put("20AC", "04"); // EURO SIGN
        alphabetMap.put("039B", "14"); // GREEK CAPITAL LETTER LAMDA
        alphabetMap.put("00A4", "24"); // CURRENCY SIGN
        alphabetMap.put("0034", "34"); // DIGIT FOUR
        alphabetMap.put("0044", "44"); // LATIN CAPITAL LETTER D
        alphabetMap.put("0054", "54"); // LATIN CAPITAL LETTER T
        alphabetMap.put("0064", "64"); // LATIN SMALL LETTER D
        alphabetMap.put("0074", "74"); // LATIN SMALL LETTER T
        alphabetMap.put("00E9", "05"); // LATIN SMALL LETTER E WITH ACUTE
        alphabetMap.put("03A9", "15"); // GREEK CAPITAL LETTER OMEGA
        alphabetMap.put("0025", "25"); // PERCENT SIGN
        alphabetMap.put("0035", "35"); // DIGIT FIVE
        alphabetMap.put("0045", "45"); // LATIN CAPITAL LETTER E
        alphabetMap.put("0055", "55"); // LATIN CAPITAL LETTER U
        alphabetMap.put("0065", "65"); // LATIN SMALL LETTER E
        alphabetMap.put("0075", "75"); // LATIN SMALL LETTER U
        alphabetMap.put("00F9", "06"); // LATIN SMALL LETTER U WITH GRAVE
        alphabetMap.put("03A0", "16"); // GREEK CAPITAL LETTER PI
        alphabetMap.put("0026", "26"); // AMPERSAND
        alphabetMap.put("0036", "36"); // DIGIT SIX
        alphabetMap.put("0046", "46"); // LATIN CAPITAL LETTER F
        alphabetMap.put("0056", "56"); // LATIN CAPITAL LETTER V
        alphabetMap.put("0066", "66"); // LATIN SMALL LETTER F
        alphabetMap.put("0076", "76"); // LATIN SMALL LETTER V
        alphabetMap.put("0131", "07"); // LATIN SMALL LETTER DOTLESS I
        alphabetMap.put("03A8", "17"); // GREEK CAPITAL LETTER PSI
        alphabetMap.put("0027", "27"); // APOSTROPHE '
        alphabetMap.put("0037", "37"); // DIGIT SEVEN
        alphabetMap.put("0047", "47"); // LATIN CAPITAL LETTER G
        alphabetMap.put("0057", "57"); // LATIN CAPITAL LETTER W
        alphabetMap.put("0067", "67"); // LATIN SMALL LETTER G
        alphabetMap.put("0077", "77"); // LATIN SMALL LETTER W
        alphabetMap.put("00F2", "08"); // LATIN SMALL LETTER O WITH GRAVE
        alphabetMap.put("03A3", "18"); // GREEK CAPITAL LETTER SIGMA
        alphabetMap.put("0028", "28"); // LEFT PARENTHESIS
        alphabetMap.put("0038", "38"); // DIGIT EIGHT
        alphabetMap.put("0048", "48"); // LATIN CAPITAL LETTER H
        alphabetMap.put("0058", "58"); // LATIN CAPITAL LETTER X
        alphabetMap.put("0068", "68"); // LATIN SMALL LETTER H
        alphabetMap.put("0078", "78"); // LATIN SMALL LETTER X
        alphabetMap.put("00C7", "09"); // LATIN CAPITAL LETTER C WITH CEDILLA
        alphabetMap.put("0398", "19"); // GREEK CAPITAL LETTER THETA
        alphabetMap.put("0029", "29"); // RIGHT PARENTHESIS
        alphabetMap.put("0039", "39"); // DIGIT NINE
        alphabetMap.put("0049", "49"); // LATIN CAPITAL LETTER I
        alphabetMap.put("0059", "59"); // LATIN CAPITAL LETTER Y
        alphabetMap.put("0069", "69"); // LATIN SMALL LETTER I
        alphabetMap.put("0079", "79"); // LATIN SMALL LETTER Y
        alphabetMap.put("000A", "0A"); // LINE FEED
        alphabetMap.put("039E", "1A"); // GREEK CAPITAL LETTER XI
        alphabetMap.put("002A", "2A"); // ASTERISK
        alphabetMap.put("003A", "3A"); // COLON
        alphabetMap.put("004A", "4A"); // LATIN CAPITAL LETTER J
        alphabetMap.put("005A", "5A"); // LATIN CAPITAL LETTER Z
        alphabetMap.put("006A", "6A"); // LATIN SMALL LETTER J
        alphabetMap.put("007A", "7A"); // LATIN SMALL LETTER Z
        alphabetMap.put("011E", "0B"); // LATIN CAPITAL LETTER G WITH BREVE
        // In GSM 7-bit, 1B is the escape that makes the receiver read the next septet as an
        // extension code. Emitting it for a literal U+001B therefore changes how the following
        // septet is decoded.
        alphabetMap.put("001B", "1B"); // ESCAPE
        alphabetMap.put("002B", "2B"); // PLUS SIGN
        alphabetMap.put("003B", "3B"); // SEMICOLON
        alphabetMap.put("004B", "4B"); // LATIN CAPITAL LETTER K
        alphabetMap.put("00C4", "5B"); // LATIN CAPITAL LETTER A WITH DIAERESIS
        alphabetMap.put("006B", "6B"); // LATIN SMALL LETTER K
        alphabetMap.put("00E4", "7B"); // LATIN SMALL LETTER A WITH DIAERESIS

        alphabetMap.put("011F", "0C"); // LATIN SMALL LETTER G WITH BREVE
        alphabetMap.put("015E", "1C"); // LATIN CAPITAL LETTER S WITH CEDILLA
        alphabetMap.put("002C", "2C"); // COMMA
        alphabetMap.put("003C", "3C"); // LESS-THAN SIGN
        alphabetMap.put("004C", "4C"); // LATIN CAPITAL LETTER L
        alphabetMap.put("00D6", "5C"); // LATIN CAPITAL LETTER O WITH DIAERESIS
        alphabetMap.put("006C", "6C"); // LATIN SMALL LETTER L
        alphabetMap.put("00F6", "7C"); // LATIN SMALL LETTER O WITH DIAERESIS

        alphabetMap.put("000D", "0D"); // CARRIAGE RETURN
        alphabetMap.put("015F", "1D"); // LATIN SMALL LETTER S WITH CEDILLA
        alphabetMap.put("002D", "2D"); // HYPHEN-MINUS
        alphabetMap.put("003D", "3D"); // EQUALS SIGN
        alphabetMap.put("004D", "4D"); // LATIN CAPITAL LETTER M
        alphabetMap.put("00D1", "5D"); // LATIN CAPITAL LETTER N WITH TILDE
        alphabetMap.put("006D", "6D"); // LATIN SMALL LETTER M
        alphabetMap.put("00F1", "7D"); // LATIN SMALL LETTER N WITH TILDE

        alphabetMap.put("00C5", "0E"); // LATIN CAPITAL LETTER A WITH RING ABOVE
        alphabetMap.put("00DF", "1E"); // LATIN SMALL LETTER SHARP S
        alphabetMap.put("002E", "2E"); // FULL STOP (period)
        alphabetMap.put("003E", "3E"); // GREATER-THAN SIGN
        alphabetMap.put("004E", "4E"); // LATIN CAPITAL LETTER N
        alphabetMap.put("00DC", "5E"); // LATIN CAPITAL LETTER U WITH DIAERESIS
        alphabetMap.put("006E", "6E"); // LATIN SMALL LETTER N
        alphabetMap.put("00FC", "7E"); // LATIN SMALL LETTER U WITH DIAERESIS

        alphabetMap.put("00E5", "0F"); // LATIN SMALL LETTER A WITH RING ABOVE
        alphabetMap.put("00C9", "1F"); // LATIN CAPITAL LETTER E WITH ACUTE
        alphabetMap.put("002F", "2F"); // SOLIDUS (slash)
        alphabetMap.put("003F", "3F"); // QUESTION MARK
        alphabetMap.put("004F", "4F"); // LATIN CAPITAL LETTER O
        alphabetMap.put("00A7", "5F"); // SECTION SIGN (§)
        alphabetMap.put("006F", "6F"); // LATIN SMALL LETTER O
        alphabetMap.put("00E0", "7F"); // LATIN SMALL LETTER A WITH GRAVE

        return alphabetMap;
    }
    
    /**
     * Each value is the escape septet 1B followed by one extension code, so an entry costs two
     * septets. For example, "007C" ('|') yields 1B 40. Several keys also appear in
     * getTurkishExtensionTable with a one-septet code, among them 015E, 00E7, 011E, 011F, 0130 and
     * 0131. Which form is produced therefore depends on which map is consulted.
     */
    public static Map<String, String> getTurkishSingleExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<>();
        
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

        alphabetMap.put("000A", "1B0A");
        alphabetMap.put("001B", "1B1B");
        alphabetMap.put("005B", "1B3C");
        alphabetMap.put("001D", "1B1D");
        alphabetMap.put("007E", "1B3D");
        alphabetMap.put("005D", "1B3E");
        alphabetMap.put("005C", "1B2F");

        return alphabetMap;
    }
    
    /**
     * Same shape as getTurkishSingleExtensionTable: escape 1B plus one extension code, two septets
     * per entry. For example, "00E1" (á) yields 1B 61. Each key occurs once here, so put order
     * does not matter.
     */
    public static Map<String, String> getSpanishExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<>();
        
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

        return alphabetMap;
    }

    
    /**
     * Same shape as the other single tables: escape 1B plus one extension code. Unlike them, this
     * one also reaches Greek capitals and Portuguese vowels through the escape. Several keys, such
     * as 00C1, 00E1, 00C3 and 00D5, also have one-septet codes in getPortugueseExtensionTable.
     */
    public static Map<String, String> getPortugueseSingleExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<>();
        
        alphabetMap.put("007C", "1B40");
        alphabetMap.put("00C1", "1B41");
        alphabetMap.put("00C2", "1B61");
        // The Greek capitals from here down to 0398 have two-septet codes in this table. In
        // getTurkishExtensionTable the same code points map to one septet each.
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
        // 00C1 is already put above with 1B41. HashMap.put replaces the earlier value, so the
        // returned map holds 1B0E for this key. Reordering or removing either line changes what a
        // lookup of 00C1 returns.
        alphabetMap.put("00C1", "1B0E");
        alphabetMap.put("005D", "1B3E");
        alphabetMap.put("00E1", "1B0F");
        alphabetMap.put("00CA", "1B1F");
        alphabetMap.put("005C", "1B2F");
        alphabetMap.put("00D3", "1B4F");
        alphabetMap.put("00F3", "1B6F");
        alphabetMap.put("00E2", "1B7F");

        return alphabetMap;
    }

    /**
     * Keys use upper-case hex digits, as in the other tables, for example "00CD" and "004A".
     * Values are one septet written as two hex digits, as in getTurkishExtensionTable.
     */
    public static Map<String, String> getPortugueseExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<>();

     // GSM 7-bit alphabet and extension table mapping
        alphabetMap.put("0040", "00"); // COMMERCIAL AT
        alphabetMap.put("0394", "10"); // GREEK CAPITAL LETTER DELTA
        alphabetMap.put("0020", "20"); // SPACE
        alphabetMap.put("0030", "30"); // DIGIT ZERO
        alphabetMap.put("00CD", "40"); // LATIN CAPITAL LETTER I WITH ACUTE
        alphabetMap.put("0050", "50"); // LATIN CAPITAL LETTER P
        alphabetMap.put("007E", "60"); // TILDE
        alphabetMap.put("0070", "70"); // LATIN SMALL LETTER P
        alphabetMap.put("00A3", "01"); // POUND SIGN
        alphabetMap.put("005F", "11"); // LOW LINE
        alphabetMap.put("0021", "21"); // EXCLAMATION MARK
        alphabetMap.put("0031", "31"); // DIGIT ONE
        alphabetMap.put("0041", "41"); // LATIN CAPITAL LETTER A
        alphabetMap.put("0051", "51"); // LATIN CAPITAL LETTER Q
        alphabetMap.put("0061", "61"); // LATIN SMALL LETTER A
        alphabetMap.put("0071", "71"); // LATIN SMALL LETTER Q
        alphabetMap.put("0024", "02"); // DOLLAR SIGN
        alphabetMap.put("00AA", "12"); // FEMININE ORDINAL INDICATOR
        alphabetMap.put("0022", "22"); // QUOTATION MARK "
        alphabetMap.put("0032", "32"); // DIGIT TWO
        alphabetMap.put("0042", "42"); // LATIN CAPITAL LETTER B
        alphabetMap.put("0052", "52"); // LATIN CAPITAL LETTER R
        alphabetMap.put("0062", "62"); // LATIN SMALL LETTER B
        alphabetMap.put("0072", "72"); // LATIN SMALL LETTER R
        alphabetMap.put("00A5", "03"); // YEN SIGN
        alphabetMap.put("00C7", "13"); // LATIN CAPITAL LETTER C WITH CEDILLA
        alphabetMap.put("0023", "23"); // NUMBER SIGN
        alphabetMap.put("0033", "33"); // DIGIT THREE
        alphabetMap.put("0043", "43"); // LATIN CAPITAL LETTER C
        alphabetMap.put("0053", "53"); // LATIN CAPITAL LETTER S
        alphabetMap.put("0063", "63"); // LATIN SMALL LETTER C
        alphabetMap.put("0073", "73"); // LATIN SMALL LETTER S
        alphabetMap.put("00EA", "04"); // LATIN SMALL LETTER E WITH CIRCUMFLEX
        alphabetMap.put("00C0", "14"); // LATIN CAPITAL LETTER A WITH GRAVE
        alphabetMap.put("00BA", "24"); // MASCULINE ORDINAL INDICATOR
        alphabetMap.put("0034", "34"); // DIGIT FOUR
        alphabetMap.put("0044", "44"); // LATIN CAPITAL LETTER D
        alphabetMap.put("0054", "54"); // LATIN CAPITAL LETTER T
        alphabetMap.put("0064", "64"); // LATIN SMALL LETTER D
        alphabetMap.put("0074", "74"); // LATIN SMALL LETTER T
        alphabetMap.put("00E9", "05"); // LATIN SMALL LETTER E WITH ACUTE
        alphabetMap.put("221E", "15"); // INFINITY
        alphabetMap.put("0025", "25"); // PERCENT SIGN
        alphabetMap.put("0035", "35"); // DIGIT FIVE
        alphabetMap.put("0045", "45"); // LATIN CAPITAL LETTER E
        alphabetMap.put("0055", "55"); // LATIN CAPITAL LETTER U
        alphabetMap.put("0065", "65"); // LATIN SMALL LETTER E
        alphabetMap.put("0075", "75"); // LATIN SMALL LETTER U
        alphabetMap.put("00FA", "06"); // LATIN SMALL LETTER U WITH ACUTE
        alphabetMap.put("005E", "16"); // CIRCUMFLEX ACCENT
        alphabetMap.put("0026", "26"); // AMPERSAND
        alphabetMap.put("0036", "36"); // DIGIT SIX
        alphabetMap.put("0046", "46"); // LATIN CAPITAL LETTER F
        alphabetMap.put("0056", "56"); // LATIN CAPITAL LETTER V
        alphabetMap.put("0066", "66"); // LATIN SMALL LETTER F
        alphabetMap.put("0076", "76"); // LATIN SMALL LETTER V
        alphabetMap.put("00ED", "07"); // LATIN SMALL LETTER I WITH ACUTE
        alphabetMap.put("005C", "17"); // REVERSE SOLIDUS
        alphabetMap.put("0027", "27"); // APOSTROPHE '
        alphabetMap.put("0037", "37"); // DIGIT SEVEN
        alphabetMap.put("0047", "47"); // LATIN CAPITAL LETTER G
        alphabetMap.put("0057", "57"); // LATIN CAPITAL LETTER W
        alphabetMap.put("0067", "67"); // LATIN SMALL LETTER G
        alphabetMap.put("0077", "77"); // LATIN SMALL LETTER W
        alphabetMap.put("00F3", "08"); // LATIN SMALL LETTER O WITH ACUTE
        alphabetMap.put("20AC", "18"); // EURO SIGN
        alphabetMap.put("0028", "28"); // LEFT PARENTHESIS
        alphabetMap.put("0038", "38"); // DIGIT EIGHT
        alphabetMap.put("0048", "48"); // LATIN CAPITAL LETTER H
        alphabetMap.put("0058", "58"); // LATIN CAPITAL LETTER X
        alphabetMap.put("0068", "68"); // LATIN SMALL LETTER H
        alphabetMap.put("0078", "78"); // LATIN SMALL LETTER X
        alphabetMap.put("00E7", "09"); // LATIN SMALL LETTER C WITH CEDILLA
        alphabetMap.put("00D3", "19"); // LATIN CAPITAL LETTER O WITH ACUTE
        alphabetMap.put("0029", "29"); // RIGHT PARENTHESIS
        alphabetMap.put("0039", "39"); // DIGIT NINE
        alphabetMap.put("0049", "49"); // LATIN CAPITAL LETTER I
        alphabetMap.put("0059", "59"); // LATIN CAPITAL LETTER Y
        alphabetMap.put("0069", "69"); // LATIN SMALL LETTER I
        alphabetMap.put("0079", "79"); // LATIN SMALL LETTER Y
        alphabetMap.put("000A", "0A"); // LINE FEED
        alphabetMap.put("007C", "1A"); // VERTICAL LINE
        alphabetMap.put("002A", "2A"); // ASTERISK
        alphabetMap.put("003A", "3A"); // COLON
        alphabetMap.put("004A", "4A"); // LATIN CAPITAL LETTER J
        alphabetMap.put("005A", "5A"); // LATIN CAPITAL LETTER Z
        alphabetMap.put("006A", "6A"); // LATIN SMALL LETTER J
        alphabetMap.put("007A", "7A"); // LATIN SMALL LETTER Z
        alphabetMap.put("00D4", "0B"); // LATIN CAPITAL LETTER O WITH CIRCUMFLEX
        alphabetMap.put("00", "1B"); // ESCAPE
        alphabetMap.put("002B", "2B"); // PLUS SIGN
        alphabetMap.put("003B", "3B"); // SEMICOLON
        alphabetMap.put("004B", "4B"); // LATIN CAPITAL LETTER K
        alphabetMap.put("00C3", "5B"); // LATIN CAPITAL LETTER A WITH TILDE
        alphabetMap.put("006B", "6B"); // LATIN SMALL LETTER K
        alphabetMap.put("00E3", "7B"); // LATIN SMALL LETTER A WITH TILDE

        alphabetMap.put("00F4", "0C"); // LATIN SMALL LETTER O WITH CIRCUMFLEX
        alphabetMap.put("00C2", "1C"); // LATIN CAPITAL LETTER A WITH CIRCUMFLEX
        alphabetMap.put("002C", "2C"); // COMMA
        alphabetMap.put("003C", "3C"); // LESS-THAN SIGN
        alphabetMap.put("004C", "4C"); // LATIN CAPITAL LETTER L
        alphabetMap.put("00D5", "5C"); // LATIN CAPITAL LETTER O WITH TILDE
        alphabetMap.put("006C", "6C"); // LATIN SMALL LETTER L
        alphabetMap.put("00F5", "7C"); // LATIN SMALL LETTER O WITH TILDE

        alphabetMap.put("000D", "0D"); // CARRIAGE RETURN
        alphabetMap.put("00E2", "1D"); // LATIN SMALL LETTER A WITH CIRCUMFLEX
        alphabetMap.put("002D", "2D"); // HYPHEN-MINUS
        alphabetMap.put("003D", "3D"); // EQUALS SIGN
        alphabetMap.put("004D", "4D"); // LATIN CAPITAL LETTER M
        alphabetMap.put("00DA", "5D"); // LATIN CAPITAL LETTER U WITH ACUTE
        alphabetMap.put("006D", "6D"); // LATIN SMALL LETTER M
        alphabetMap.put("0060", "7D"); // GRAVE ACCENT

        alphabetMap.put("00C1", "0E"); // LATIN CAPITAL LETTER A WITH ACUTE
        alphabetMap.put("00CA", "1E"); // LATIN CAPITAL LETTER E WITH CIRCUMFLEX
        alphabetMap.put("002E", "2E"); // FULL STOP (period)
        alphabetMap.put("003E", "3E"); // GREATER-THAN SIGN
        alphabetMap.put("004E", "4E"); // LATIN CAPITAL LETTER N
        alphabetMap.put("00DC", "5E"); // LATIN CAPITAL LETTER U WITH DIAERESIS
        alphabetMap.put("006E", "6E"); // LATIN SMALL LETTER N
        alphabetMap.put("00FC", "7E"); // LATIN SMALL LETTER U WITH DIAERESIS

        alphabetMap.put("00E1", "0F"); // LATIN SMALL LETTER A WITH ACUTE
        alphabetMap.put("00C9", "1F"); // LATIN CAPITAL LETTER E WITH ACUTE
        alphabetMap.put("002F", "2F"); // SOLIDUS (slash)
        alphabetMap.put("003F", "3F"); // QUESTION MARK
        alphabetMap.put("004F", "4F"); // LATIN CAPITAL LETTER O
        alphabetMap.put("00A7", "5F"); // SECTION SIGN (§)
        alphabetMap.put("006F", "6F"); // LATIN SMALL LETTER O
        alphabetMap.put("00E0", "7F"); // LATIN SMALL LETTER A WITH GRAVE

        return alphabetMap;
    }
    
    // Replaces accented letters by plain ones, keeping those found in the GSM 7-bit default alphabet
    public static String spainshChar(String smsStr) {  
        // A null smsStr throws NullPointerException at the first replaceAll, and an empty string
        // comes back empty. Every output is either plain ASCII or a letter that no later line
        // matches: Ç is handled before ç is turned into it. So the order of these lines does not
        // affect the result. Keep it that way when adding pairs. Worked example: "Ação" becomes
        // "AÇao", because Ç stays, ç becomes Ç and ã becomes a.
        String sms ="";  
        // replaceAll treats its first argument as a regular expression and its second as a
        // replacement template. Each pattern here is a single letter with no metacharacters, and
        // no replacement contains $ or \, so every call acts as a plain replace-all. A new pair
        // with such characters would need Pattern.quote or Matcher.quoteReplacement.
        sms = smsStr.replaceAll("À", "A");  
        sms = sms.replaceAll("ò", "ò"); 
        sms = sms.replaceAll("Á", "A");  
        sms = sms.replaceAll("ó", "o"); 
        sms = sms.replaceAll("Â", "A");  
        sms = sms.replaceAll("ô", "o");  
        sms = sms.replaceAll("Ã", "A");  
        sms = sms.replaceAll("õ", "o");
       sms = sms.replaceAll("Ä", "Ä");
        sms = sms.replaceAll("ö", "ö");
        sms = sms.replaceAll("Å", "Å");
        sms = sms.replaceAll("Ù", "U");
        sms = sms.replaceAll("à", "à");
        sms = sms.replaceAll("Ú", "U");  
        sms = sms.replaceAll("á", "a");
        sms = sms.replaceAll("Û", "U"); 
        sms = sms.replaceAll("ù", "ù");  
        sms = sms.replaceAll("â", "a");  
        sms = sms.replaceAll("Ü", "Ü");  
        sms = sms.replaceAll("ú", "u");
       sms = sms.replaceAll("ã", "a");
        sms = sms.replaceAll("Ç", "Ç");
       sms = sms.replaceAll("û", "u"); 
       sms = sms.replaceAll("ä", "ä");
       sms = sms.replaceAll("Ñ", "Ñ");
       sms = sms.replaceAll("ü", "ü");
       sms = sms.replaceAll("å", "å");
       // Lower-case ç is turned into upper-case Ç, not kept or reduced to c, so the case of this
       // letter is not preserved.
       sms = sms.replaceAll("ç", "Ç");
       sms = sms.replaceAll("È", "E"); 
       sms = sms.replaceAll("É", "É");  
       sms = sms.replaceAll("ñ", "ñ");
       sms = sms.replaceAll("Ê", "E");
        sms = sms.replaceAll("Ë", "E");
       sms = sms.replaceAll("è", "è");  
       sms = sms.replaceAll("é", "é");  
       sms = sms.replaceAll("ê", "e");  
       sms = sms.replaceAll("ë", "e");  
       sms = sms.replaceAll("Ì", "I");  
       sms = sms.replaceAll("Í", "I");  
       sms = sms.replaceAll("Î", "I");  
       sms = sms.replaceAll("Ï", "I");  
       sms = sms.replaceAll("ì", "ì");  
       sms = sms.replaceAll("í", "i");  
       sms = sms.replaceAll("î", "i");  
       sms = sms.replaceAll("ï", "i");
        sms = sms.replaceAll("Ò", "O");  
        sms = sms.replaceAll("Ó", "O");  
        sms = sms.replaceAll("Ô", "O");  
        sms = sms.replaceAll("Õ", "O");
        sms = sms.replaceAll("Ö", "Ö");
     
     
        // Letters not listed pass through unchanged, for example ş or ğ. Matching is on
        // precomposed characters, so a base letter followed by a separate combining accent is left
        // as it is. Each call rescans the whole string, so the work grows with the number of pairs
        // times the message length.
        return sms;  
      } 

}
