/*
 * Holds four Turkish, Spanish and Portuguese lookup tables plus one text routine, with no fields
 * and no shared state. Each getter builds and returns a new HashMap on every call, keyed by
 * strings of four uppercase hexadecimal digits such as "0041". Two getters map keys to two-digit
 * codes "00" to "7F". Every value the other three produce begins with "1B" and has four digits.
 * spainshChar works on the message text itself, replacing accented and other non-ASCII letters
 * with plain ones.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and each table is rebuilt per call, so a caller that looks up many
 * characters can fetch a map once and reuse it; changes a caller makes to a returned map never
 * reach later calls.
 */
public class SpecialAlphabetCode {
    /**
     * Builds a 128-entry map in which each value from "00" to "7F" appears exactly once. The puts
     * come in groups of eight that share the last value digit while the first digit runs 0 to 7,
     * so the listing reads as 16 rows of 8. Most ASCII keys map to their own last two digits, e.g.
     * "004B" gives "4B". A few slots hold other keys, e.g. "00" holds "0040" and "11" holds
     * "005F".
     */
    public static Map<String, String> getTurkishExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<String, String>();
        alphabetMap.put("0040", "00");
        alphabetMap.put("0394", "10");
        alphabetMap.put("0020", "20");
        alphabetMap.put("0030", "30");
        alphabetMap.put("0130", "40");
        alphabetMap.put("0050", "50");
        // Key "00E7" is also in getTurkishSingleExtensionTable, there with "1B63"; the two maps
        // are independent, so which result applies depends on which map the caller queries.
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
        // Key "001B" maps to the matching value "1B", the same two digits that start every value
        // of the three single or extension tables below.
        alphabetMap.put("001B", "1B");
        alphabetMap.put("002B", "2B");
        alphabetMap.put("003B", "3B");
        alphabetMap.put("004B", "4B");
        // Slot "5B" holds "00C4" rather than "005B", so "005B" is absent from this map;
        // getTurkishSingleExtensionTable maps it to "1B3C".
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
        // Last of the 128 puts; the final group fills the "x F" column, ending with "7F".
        alphabetMap.put("00E0", "7F");
        return alphabetMap;
    }

    /**
     * Builds a 19-entry map from distinct keys to four-digit values, each "1B" followed by two hex
     * digits, e.g. "007C" gives "1B40". The last two digits do not follow the key's low byte:
     * "005B" gives "1B3C" and "005C" gives "1B2F".
     */
    public static Map<String, String> getTurkishSingleExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<String, String>();
        alphabetMap.put("007C", "1B40");
        alphabetMap.put("015E", "1B53");
        alphabetMap.put("00E7", "1B63");
        alphabetMap.put("015F", "1B73");
        // "005E" maps to "1B14", the same value it has in the Spanish and Portuguese single
        // tables.
        alphabetMap.put("005E", "1B14");
        alphabetMap.put("20AC", "1B65");
        alphabetMap.put("011E", "1B47");
        alphabetMap.put("011F", "1B67");
        alphabetMap.put("007B", "1B28");
        alphabetMap.put("007D", "1B29");
        alphabetMap.put("0130", "1B49");
        alphabetMap.put("0131", "1B69");
        // Control-range keys "000A", "001B" and "001D" map to "1B" plus their own low byte, unlike
        // the bracket keys around them.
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
     * Builds a 21-entry map with distinct keys. Its ASCII entries and "20AC" carry the same values
     * as in getTurkishSingleExtensionTable, e.g. "005B" to "1B3C" in both. The accented keys
     * differ, and a value can stand for different keys per table: "1B67" is "00E7" here but "011F"
     * in the Turkish table.
     */
    public static Map<String, String> getSpanishExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<String, String>();
        alphabetMap.put("007C", "1B40");
        alphabetMap.put("00C1", "1B41");
        alphabetMap.put("00E1", "1B61");
        alphabetMap.put("005E", "1B14");
        alphabetMap.put("00DA", "1B55");
        alphabetMap.put("20AC", "1B65");
        alphabetMap.put("00FA", "1B75");
        alphabetMap.put("007B", "1B28");
        // "00E7" gets "1B67" here, while getTurkishSingleExtensionTable gives "1B63" for the same
        // key, so codes cannot be carried from one table to another.
        alphabetMap.put("00E7", "1B67");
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
     * Contains the same ASCII and "20AC" entries, with the same values, as
     * getSpanishExtensionTable, plus keys in the "03xx" range and more accented keys. There are 39
     * puts but 38 distinct keys, because "00C1" is put twice.
     */
    public static Map<String, String> getPortugueseSingleExtensionTable() {
        Map<String, String> alphabetMap = new HashMap<String, String>();
        alphabetMap.put("007C", "1B40");
        // This "1B41" for "00C1" does not survive: a later put for the same key replaces it.
        alphabetMap.put("00C1", "1B41");
        // Here "00C2" receives "1B61", the value the Spanish table gives to "00E1"; in this map
        // "00E1" gets "1B0F" instead.
        alphabetMap.put("00C2", "1B61");
        // The "03xx" keys map to values "1B12" to "1B19", placed in the "x 1" row of the layout
        // used by the two-digit tables.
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
        alphabetMap.put("00E7", "1B67");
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
        // HashMap.put on an existing key replaces its value, so after this line the map returns
        // "1B0E" for "00C1" and no key maps to "1B41".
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
     * Same 16-by-8 layout and "00" to "7F" value range as getTurkishExtensionTable, with the same
     * values for ASCII keys. Several slots hold different non-ASCII keys, e.g. value "40" belongs
     * to "0130" in the Turkish table and to "00CD" here.
     */
    public static Map<String, String> getPortugueseExtensionTable() {
        // The 128 puts follow the same grouped order as getTurkishExtensionTable, eight per last
        // value digit. Looking up a value's slot in both getters shows which keys the two tables
        // trade.
        Map<String, String> alphabetMap = new HashMap<String, String>();
        alphabetMap.put("0040", "00");
        alphabetMap.put("0394", "10");
        alphabetMap.put("0020", "20");
        alphabetMap.put("0030", "30");
        alphabetMap.put("00CD", "40");
        alphabetMap.put("0050", "50");
        // "007E" sits at "60" here, yet getPortugueseSingleExtensionTable also maps "007E", to
        // "1B3D", so this key is present in both Portuguese maps.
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
        // In place of the Turkish "03A6", slot "12" holds "00AA". Several of this table's "x 1"
        // row slots hold Latin-range keys in the same way.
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
        // ASCII "005E" and "005C" take slots "16" and "17" here, whereas the Turkish table leaves
        // them out and reaches them only through its single table.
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
        // "007C" is in slot "1A", and "0060" is in slot "7D" further down. The Turkish two-digit
        // table has neither key, so ASCII coverage differs between the two tables.
        alphabetMap.put("007C", "1A");
        alphabetMap.put("002A", "2A");
        alphabetMap.put("003A", "3A");
        alphabetMap.put("004A", "4A");
        alphabetMap.put("005A", "5A");
        alphabetMap.put("006A", "6A");
        alphabetMap.put("007A", "7A");
        alphabetMap.put("00D4", "0B");
        alphabetMap.put("00", "1B");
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
        // "00C1" maps to "0E" and "00E1" to "0F", the same low digits as their "1B0E" and "1B0F"
        // values in getPortugueseSingleExtensionTable.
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
        return alphabetMap;
    }

    // 将带变音符号的字符替换为对应的基本拉丁字母
    public static String spainshChar(String smsStr) {

        // Each row pairs a char to remove (column 0) with its plain replacement (column 1); every
        // literal is below 0xFFFF, so it fits in a char. Chars not listed pass through unchanged,
        // e.g. 0xC7 and 0xE9, so the input "Ção" comes back as "Çao" because only ã (0xE3)
        // matches.
        char temp[][] = new char[][] { { 0xA2, 'C' }, { 0xC0, 'A' }, // À A
                { 0xC1, 'A' }, // Á A
                { 0xC2, 'A' }, // Â A
                { 0xC3, 'A' }, // Ã A
                { 0xC8, 'E' }, // È E
                { 0xCA, 'E' }, // Ê E
                { 0xCB, 'E' }, // Ë E
                { 0xCC, 'I' }, // Ì I
                { 0xCD, 'I' }, // Í I
                { 0xCE, 'I' }, // Î I
                { 0xCF, 'I' }, // Ï I
                { 0xD0, 'D' }, // Ð D
                { 0xD2, 'O' }, // Ò O
                { 0xD3, 'O' }, // Ó O
                { 0xD4, 'O' }, // Ô O
                { 0xD5, 'O' }, // Õ O
                { 0xD6, 'O' }, // Ö O
                { 0xD9, 'U' }, // Ù U
                { 0xDA, 'U' }, // Ú U
                { 0xDB, 'U' }, // Û U
                { 0xDD, 'Y' }, // Ý Y
                { 0xE1, 'a' }, // á a
                { 0xE2, 'a' }, // â a
                { 0xE3, 'a' }, // ã a
                { 0xE7, 'c' }, // ç c
                { 0xEA, 'e' }, // ê e
                { 0xEB, 'e' }, // ë e
                { 0xED, 'i' }, // í i
                { 0xEE, 'i' }, // î i
                { 0xEF, 'i' }, // ï i
                { 0xF3, 'o' }, // ó o
                { 0xF4, 'o' }, // ô o
                { 0xF5, 'o' }, // õ o
                { 0xF6, 'o' }, // ö o
                { 0xFA, 'u' }, // ú u
                { 0xFB, 'u' }, // û u
                { 0xFD, 'y' }, // ý y
                { 0xFF, 'y' }, // ÿ y

                { 0x0102, 'A' }, // Ă A soft
                { 0x0104, 'A' }, // Ą A nosal
                { 0x0105, 'a' }, // ą a nosal
                { 0x0106, 'C' }, // Ć C jotated
                { 0x0107, 'c' }, // ć c jotated
                { 0x010C, 'C' }, // Č C inv.
                { 0x010D, 'c' }, // č c inv.
                { 0x010E, 'D' }, // Ď 4 D
                { 0x010F, 'd' }, // ď 4 d
                { 0x0111, 'd' }, // đ d bar
                { 0x0114, 'E' }, // Ĕ E soft
                { 0x0118, 'E' }, // Ę E nosal
                { 0x0119, 'e' }, // ę e nosal
                { 0x011B, 'e' }, // ě e inv.
                { 0x0132, 'I' }, // IJ IJ joined
                { 0x0133, 'i' }, // ij ij joined
                { 0x0139, 'L' }, // Ĺ L jotated
                { 0x013D, 'L' }, // Ľ L 4
                { 0x0141, 'L' }, // Ł L bar
                { 0x0142, 'l' }, // ł l bar
                { 0x0143, 'N' }, // Ń N jotated
                { 0x0144, 'n' }, // ń n jotated
                { 0x0147, 'N' }, // Ň N inv.
                { 0x0148, 'n' }, // ň n inv.
                { 0x0154, 'R' }, // Ŕ R jotated
                { 0x0155, 'r' }, // ŕ r jotated
                { 0x0158, 'R' }, // Ř R inv.
                { 0x0159, 'r' }, // ř r inv.
                { 0x015A, 'S' }, // Ś S jotated
                { 0x015B, 's' }, // ś s jotated
                { 0x015E, 'S' }, // Ş S soft
                { 0x015F, 's' }, // ş s soft
                { 0x0160, 'S' }, // Š S inv.
                { 0x0161, 's' }, // š s inv.
                { 0x0162, 'T' }, // Ţ T soft
                { 0x0163, 't' }, // ţ t soft
                { 0x0164, 'T' }, // Ť T 4
                { 0x0165, 't' }, // ť t 4
                { 0x0168, 'U' }, // Ũ U swung dash
                { 0x016E, 'U' }, // Ů U upper ring
                { 0x016F, 'u' }, // ů u upper ring
                { 0x0179, 'Z' }, // Ź Z jotated
                { 0x017A, 'z' }, // ź z jotated
                { 0x017B, 'Z' }, // Ż Z upper dot
                { 0x017C, 'z' }, // ż z upper dot
                { 0x017D, 'Z' }, // Ž Z inv.
                { 0x017E, 'z' }, // ž z inv.
                { 0x01CE, 'a' }, // ǎ a inv.
                { 0x01D4, 'u' }, // ǔ u inv.
                { 0x0490, 'r' }, // Ґ r

        };
        // One full replaceAll pass per row, so the work grows with row count times text length.
        // Row order has no effect on the result: each replacement is an ASCII letter that never
        // appears in column 0, so no later row rewrites an earlier output. A null smsStr throws
        // NullPointerException on the first pass, and an empty string comes back empty.
        for (int i = 0; i < temp.length; i++) {
            // replaceAll compiles its first argument as a regular expression; no source char here
            // is a regex metacharacter, and no replacement contains $ or a backslash, so each
            // match and substitution is literal.
            smsStr = smsStr.replaceAll(String.valueOf(temp[i][0]), String.valueOf(temp[i][1]));
        }
        // Returns the reassigned local; the caller's own String is untouched because Java strings
        // are immutable.
        return smsStr;
    }
}
