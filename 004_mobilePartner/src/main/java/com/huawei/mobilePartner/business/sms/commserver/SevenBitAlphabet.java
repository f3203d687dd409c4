/*
 * Builds, on the first call, a lookup map from four-hex-digit character codes to the hex codes
 * used for seven-bit text, and returns that same map on every later call. getSevenBitAlphabet
 * fills 128 single-code entries and then has getExtensionTable add entries whose values are two
 * codes. main is a console helper that prints a sample character's code and its encoding in the
 * form of a table line.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class SevenBitAlphabet
{
    /**
     * Cached table, null until the first call to getSevenBitAlphabet. Keys are typed as raw
     * Comparable, but every key stored is a String such as "0041".
     */
    private static Map<Comparable, String> alphabetMap = null;
    
    private SevenBitAlphabet()
    {
    }
    
    /**
     * Returns the cached map itself, so a caller that changes it changes it for all later callers.
     * Keys are four uppercase hex digits, for example "0041" gives "41". A lookup with lowercase
     * digits such as "00e9" finds nothing, so callers must format keys the same way.
     */
    public static Map getSevenBitAlphabet()
    {
        if (alphabetMap != null)
        {
            return alphabetMap;
        }
        alphabetMap = new HashMap();
        // Values run in order from 00 to 7F, one per key, so each single code fits in seven bits.
        alphabetMap.put("0040", "00");
        alphabetMap.put("00A3", "01");
        alphabetMap.put("0024", "02");
        alphabetMap.put("00A5", "03");
        alphabetMap.put("00E8", "04");
        alphabetMap.put("00E9", "05");
        alphabetMap.put("00F9", "06");
        alphabetMap.put("00EC", "07");
        alphabetMap.put("00F2", "08");
        alphabetMap.put("00C7", "09");
        alphabetMap.put("000A", "0A");
        alphabetMap.put("00D8", "0B");
        alphabetMap.put("00F8", "0C");
        alphabetMap.put("000D", "0D");
        alphabetMap.put("00C5", "0E");
        alphabetMap.put("00E5", "0F");
        alphabetMap.put("0394", "10");
        alphabetMap.put("005F", "11");
        alphabetMap.put("03A6", "12");
        alphabetMap.put("0393", "13");
        alphabetMap.put("039B", "14");
        alphabetMap.put("03A9", "15");
        alphabetMap.put("03A0", "16");
        alphabetMap.put("03A8", "17");
        alphabetMap.put("03A3", "18");
        alphabetMap.put("0398", "19");
        alphabetMap.put("039E", "1A");
        alphabetMap.put("001B", "1B");
        alphabetMap.put("00C6", "1C");
        alphabetMap.put("00E6", "1D");
        alphabetMap.put("00DF", "1E");
        alphabetMap.put("00C9", "1F");
        alphabetMap.put("0020", "20");
        alphabetMap.put("0021", "21");
        alphabetMap.put("0022", "22");
        alphabetMap.put("0023", "23");
        alphabetMap.put("00A4", "24");
        alphabetMap.put("0025", "25");
        alphabetMap.put("0026", "26");
        alphabetMap.put("0027", "27");
        alphabetMap.put("0028", "28");
        alphabetMap.put("0029", "29");
        alphabetMap.put("002A", "2A");
        alphabetMap.put("002B", "2B");
        alphabetMap.put("002C", "2C");
        alphabetMap.put("002D", "2D");
        alphabetMap.put("002E", "2E");
        alphabetMap.put("002F", "2F");
        alphabetMap.put("0030", "30");
        alphabetMap.put("0031", "31");
        alphabetMap.put("0032", "32");
        alphabetMap.put("0033", "33");
        alphabetMap.put("0034", "34");
        alphabetMap.put("0035", "35");
        alphabetMap.put("0036", "36");
        alphabetMap.put("0037", "37");
        alphabetMap.put("0038", "38");
        alphabetMap.put("0039", "39");
        alphabetMap.put("003A", "3A");
        alphabetMap.put("003B", "3B");
        alphabetMap.put("003C", "3C");
        alphabetMap.put("003D", "3D");
        alphabetMap.put("003E", "3E");
        alphabetMap.put("003F", "3F");
        alphabetMap.put("00A1", "40");
        alphabetMap.put("0041", "41");
        alphabetMap.put("0042", "42");
        alphabetMap.put("0043", "43");
        alphabetMap.put("0044", "44");
        alphabetMap.put("0045", "45");
        alphabetMap.put("0046", "46");
        alphabetMap.put("0047", "47");
        alphabetMap.put("0048", "48");
        alphabetMap.put("0049", "49");
        alphabetMap.put("004A", "4A");
        alphabetMap.put("004B", "4B");
        alphabetMap.put("004C", "4C");
        alphabetMap.put("004D", "4D");
        alphabetMap.put("004E", "4E");
        alphabetMap.put("004F", "4F");
        alphabetMap.put("0050", "50");
        alphabetMap.put("0051", "51");
        alphabetMap.put("0052", "52");
        alphabetMap.put("0053", "53");
        alphabetMap.put("0054", "54");
        alphabetMap.put("0055", "55");
        alphabetMap.put("0056", "56");
        alphabetMap.put("0057", "57");
        alphabetMap.put("0058", "58");
        alphabetMap.put("0059", "59");
        alphabetMap.put("005A", "5A");
        alphabetMap.put("00C4", "5B");
        alphabetMap.put("00D6", "5C");
        alphabetMap.put("00D1", "5D");
        alphabetMap.put("00DC", "5E");
        alphabetMap.put("00A7", "5F");
        alphabetMap.put("00BF", "60");
        alphabetMap.put("0061", "61");
        alphabetMap.put("0062", "62");
        alphabetMap.put("0063", "63");
        alphabetMap.put("0064", "64");
        alphabetMap.put("0065", "65");
        alphabetMap.put("0066", "66");
        alphabetMap.put("0067", "67");
        alphabetMap.put("0068", "68");
        alphabetMap.put("0069", "69");
        alphabetMap.put("006A", "6A");
        alphabetMap.put("006B", "6B");
        alphabetMap.put("006C", "6C");
        alphabetMap.put("006D", "6D");
        alphabetMap.put("006E", "6E");
        alphabetMap.put("006F", "6F");
        alphabetMap.put("0070", "70");
        alphabetMap.put("0071", "71");
        alphabetMap.put("0072", "72");
        alphabetMap.put("0073", "73");
        alphabetMap.put("0074", "74");
        alphabetMap.put("0075", "75");
        alphabetMap.put("0076", "76");
        alphabetMap.put("0077", "77");
        alphabetMap.put("0078", "78");
        alphabetMap.put("0079", "79");
        alphabetMap.put("007A", "7A");
        alphabetMap.put("00E4", "7B");
        alphabetMap.put("00F6", "7C");
        alphabetMap.put("00F1", "7D");
        alphabetMap.put("00FC", "7E");
        alphabetMap.put("00E0", "7F");
        // Extension entries go last into the same map. None of their keys appears among the 128
        // above, so none overrides a base entry.
        getExtensionTable();

        return alphabetMap;
    }
    
    /**
     * Adds nine entries whose value is "1B" followed by a second code. "1B" is also the single
     * code this table gives for key "001B", so each of these characters takes two codes. Example:
     * key "007C" maps to "1B40".
     */
    private static void getExtensionTable()
    {
        alphabetMap.put("005B", "1B3C");
        alphabetMap.put("005C", "1B2F");
        alphabetMap.put("005D", "1B3E");
        alphabetMap.put("005E", "1B14");
        alphabetMap.put("007B", "1B28");
        alphabetMap.put("007C", "1B40");
        alphabetMap.put("007D", "1B29");
        alphabetMap.put("007E", "1B3D");
        alphabetMap.put("20AC", "1B65");
        
    }
    
    /**
     * Console helper. Prints each UTF-16 unit of a sample string as an int, then a ready-made put
     * line built with PduPack.encode7bit, and finally the decimal value of a hex string parsed
     * with radix 16.
     */
    public static void main(String[] args)
    {   
        String gbString = "é";
        // getBytes uses the platform default charset, so the warning appears whenever that charset
        // needs more than one byte for the sample, as UTF-8 does for this accented letter.
        if(gbString.getBytes().length != 1)
        {
            
            Tools.logToControl("out", "gbString.getBytes().length!=1");
        }
        char[] c = gbString.toCharArray();
        for (int i = 0; i < c.length; i++)
        {
            Tools.logToControl("out", (int) c[i]);
        }
        // Only c[0] goes into the printed line, so a sample of several characters prints just the
        // first one's code.
        Tools.logToControl("out", "alphabetMap.put(" + (int) c[0] + ", " + "\"" + PduPack.encode7bit(gbString) + "\");");
        
        int i = Integer.parseInt("9B14", 16);
        
        Tools.logToControl("out", i);
    }
    
}
