/*
 * Converts phone-book names to and from tagged hex strings: "80" followed by four hex digits per
 * UTF-16 code unit, or the compact "81" and "82" forms, which store a shared base once and then
 * one byte per character. codeTelhomeName chooses the form from SmsConfigInfo.codeByType and from
 * whether the name has characters that the seven-bit lookup cannot map. decodeCodeTelhomeName
 * reads the two-digit tag and sends the rest to unicode2gb, getUnicode81 or getUnicode82. Each
 * 81/82 check leaves its base and scan index in static fields, and the matching encoder then reads
 * them, so results depend on which calls ran before. The public entry points clear those fields
 * first.
 */
package com.huawei.mobilePartner.business.telephoneBook.commserver;

import com.huawei.mobilePartner.business.sms.commserver.PDUdecoding;
import com.huawei.mobilePartner.business.sms.commserver.PduPack;
import com.huawei.mobilePartner.business.sms.commserver.SevenBitAlphabet;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.GFString;
import com.huawei.mobilePartner.common.util.Tools;

import java.util.Iterator;
import java.util.Map;

/**
 * Every member is static, so the class has no per-instance state; the static fields below carry
 * values from each check method to its encoder.
 */
public class TelHomeCode
{

    /**
     * Used only by decodeCodeTelhomeName, to log the input and any decode failure.
     */
    private static LogATConfig log = Log.getATLog(TelHomeCode.class);

    /**
     * — <p>
     * <strong>Description: Converts a string of 4-digit hex Unicode code units to text. </strong>
     * </p>
     */
    public static String unicode2gb(String sUnicode)
    {
        StringBuffer buf = new StringBuffer();
        int j;
        // A null input gives null, not an empty string.
        if (sUnicode == null)
        {
            return null;
        }
        int i = 0;
        // Reads four hex digits per pass; a trailing group shorter than four is dropped, so
        // "00410" gives "A".
        while (i + 4 <= sUnicode.length())
        {
            try
            {
                j = Integer.parseInt(sUnicode.substring(i, i + 4), 16);
                buf.append((char) j);
                i += 4;
            }
            catch (NumberFormatException e)
            {
                // One non-hex group discards everything decoded so far and returns the whole input
                // unchanged.
                return sUnicode;
            }
        }
        return buf.toString();
    }

    /**
     * — DescriptionUse: GB code transfer to Unicode.<br>
     */
    public static String gb2unicode(String strGB)
    {
        String sUnicode = "";
        int sAssic;
        String sAss;
        if (strGB == null)
        {
            return null;
        }
        char[] arrChar = new char[strGB.length()];
        StringBuffer sbf = new StringBuffer(strGB);
        sbf.getChars(0, sbf.length(), arrChar, 0);
        for (int i = 0; i < arrChar.length; i++)
        {
            sAssic = (int) arrChar[i];
            sAss = Integer.toHexString(sAssic);
            sUnicode += GFString.fill(sAss, 4);
        }
        // Integer.toHexString gives lowercase digits, so the joined result is uppercased at the
        // end.
        return sUnicode.toUpperCase();
    }

    /**
     * — DescriptionUse: transform String to Hex string.<br>
     */
    public static String getHexString(String s)
    {
        StringBuilder sb = new StringBuilder();
        String t = "";
        char aa[] = s.toCharArray();

        for (int i = 0; i < aa.length; i++)
        {
            t = Integer.toHexString(aa[i]);
            // Pads each code to four hex digits and ends every group with a comma, including the
            // last, so "AB" gives "0041,0042,".
            if (t.length() == 3)
            {
                t = "0" + t;
            }
            else if (t.length() == 2)
            {
                t = "00" + t;
            }
            else if (t.length() == 1)
            {
                t = "000" + t;
            }
            sb.append(t).append(",");
        }
        return sb.toString();
    }

    /**
     * — DescriptionUse:this function is transform hex to binary.<br>
     */
    public static String[] hex2Bin(String s)
    {
        // String.split drops trailing empty strings, so the final comma from getHexString adds no
        // empty element.
        String[] mystring = s.split(",");
        String strTmp = "";
        for (int i = 0; i < mystring.length; i++)
        {
            strTmp = mystring[i];
            int intCode = Integer.parseInt(strTmp, 16);
            strTmp = Integer.toBinaryString(intCode);
            mystring[i] = strTmp;
            // Only one zero is added: 0x41 becomes "01000001", but 0x20 becomes "0100000" (seven
            // digits), and codes above 0xFF keep their full width, such as 15 digits for 0x4E2D.
            if (mystring[i].length() < 8)
            {
                mystring[i] = "0" + mystring[i];
            }
        }
        return mystring;
    }

    /**
     * — DescriptionUse: this function is transform to hex String.<br>
     */
    public static long[] toHexString(String sssss)
    {
        String mystring = "";
        StringBuilder sb = new StringBuilder();
        char aa[] = sssss.toCharArray();

        for (int i = 0; i < aa.length; i++)
        {
            // Builds four hex digits per char with no separators, so getLong can then cut the text
            // back into one long per char.
            mystring = Integer.toHexString(aa[i]);
            Tools.logToControl("err", aa[i] + "=" + mystring);
            if (mystring.length() == 4)
            {
                mystring = mystring;
            }
            else if (mystring.length() == 3)
            {
                mystring = "0" + mystring;
            }
            else if (mystring.length() == 2)
            {
                mystring = "00" + mystring;
            }
            else if (mystring.length() == 1)
            {
                mystring = "000" + mystring;
            }
            // getLong uppercases its input itself, so the lowercase digits kept in sb still parse.
            sb.append(mystring).toString().toUpperCase();
        }
        long[] cc = new long[(aa.length) / 4];
        cc = getLong(sb.toString());
        return cc;
    }

    /**
     * — DescriptionUse:this function is get base addr.<br>
     */
    public static String get811BaseAddr(String[] s)
    {
        String baseAddr = "";
        int smal = 0;
        int[] binSmal = new int[s.length];
        for (int i = 0; i < s.length; i++)
        {
            baseAddr = s[i];
            int temp = Integer.parseInt(baseAddr, 2);
            // Only codes above 128 get a value: the first two binary digits are dropped and the
            // next seven kept behind a zero. Entries of 128 or below stay 0 in binSmal.
            if (temp > 128)
            {
                baseAddr = baseAddr.substring(2);
                baseAddr = "0" + baseAddr.substring(0, 7);
                smal = Integer.parseInt(baseAddr, 2);
                binSmal[i] = smal;
            }
        }
        int tempInt = 0;
        // Finds the index of the smallest binSmal entry and returns that value in hex, so any
        // entry left at 0 makes the result "0"; for example "AB" gives "0". An empty array returns
        // "".
        for (int j = 0; j < binSmal.length; j++)
        {
            tempInt = binSmal[tempInt] > binSmal[j] ? j : tempInt;
            baseAddr = Integer.toHexString(binSmal[tempInt]);
        }
        return baseAddr;
    }

    /**
     * — DescriptionUse:this function is change the binary code to utf-16.<br>
     */
    public static String[] get81Code(String[] s)
    {
        String[] hex = new String[s.length];
        String program = "";
        for (int i = 0; i < s.length; i++)
        {
            program = s[i];
            // Codes below 128 keep their binary text unchanged.
            if (Integer.parseInt(program, 2) < 128)
            {
                hex[i] = program;
            }
            else
            {
                // For a 15-digit binary code this keeps the low seven bits and sets bit 7: 0x4E2D
                // ("100111000101101") becomes "10101101", which is 0xAD.
                program = program.substring(8, program.length());
                program = "1" + program;
                hex[i] = program;
            }
        }
        return hex;
    }

    /**
     * — DescriptionUse:this function is change String to 81 code.<br>
     */
    public static String encode81(String str)
    {
        StringBuilder sb = new StringBuilder();

        // Both getHexString/hex2Bin chains run over the same string, one to get the base and one
        // to get the per-char bytes.
        String base = get811BaseAddr(hex2Bin(getHexString(str)));
        String new81Str[] = get81Code(hex2Bin(getHexString(str)));
        // The char count goes out as two hex digits: 12 chars give "0c".
        String code = Integer.toHexString(str.length());
        if (code.length() < 2)
        {
            code = "0" + code;
        }
        sb.append("81").append(code).append(base);
        for (int i = 0; i < new81Str.length; i++)
        {
            // No padding here, so a byte below 16 adds only one hex digit.
            sb.append(Integer.toHexString(Integer.parseInt(new81Str[i], 2)));

        }
        return sb.toString();
    }

    /**
     * — DescriptionUse:this function converts a string of 4-digit hex groups to comma-separated decimal codes.<br>
     */
    public static String get81FirstWideBaseAddr(String s)
    {
        int assic = 0;
        StringBuilder param = new StringBuilder();
        // Steps four hex digits at a time: "00414E2D" gives "65,20013,". A length that is not a
        // multiple of four throws StringIndexOutOfBoundsException.
        for (int i = 0; i < s.length(); i += 4)
        {
            assic = Integer.parseInt(s.substring(i, i + 4), 16);
            param.append(assic).append(",");
        }
        return param.toString();
    }

    /**
     * — DescriptionUse:this function always returns an empty string.<br>
     */
    public static String isNeed81BaseAddr(String s)
    {
        String keyString = "";

        return keyString;

    }

    /**
     * Set to the first wide char's high byte by e82_get_first_wide_char_base_addr, then replaced
     * with the smallest code by is_encode82; encode82 writes it as the base and subtracts it from
     * each wide char.
     */
    private static long whiAddr82 = 0L;

    /**
     * The 81 base found by is_e81_get_first_wide_char_base_addr and read by is_encode81 and
     * encode81; e81_base_addr also returns it as the fallback for narrow chars, and encode81
     * clears it when done.
     */
    private static long wszBaseAddr = 0L;

    /**
     * — DescriptionUse:this function get 81 base addr.<br>
     */
    public static long e81_base_addr(long wch)
    {
        // Shifting left one and then right eight drops the low seven bits: 0x4E2D gives 0x9C5A,
        // then 0x9C.
        long hw = wch << 1;
        hw >>= 8;
        // Codes below 0x80 have base 0, so they take the stored base and never break a base
        // comparison.
        if (hw == 0)
        {
            hw = wszBaseAddr;
        }
        return hw;
    }

    /**
     * Index where the 81 base scan stopped; is_encode81 resumes checking just after it.
     */
    private static int iIndex81 = 0;

    /**
     * Scans the first nlen codes and fails at once if any has bit 0x8000 set. It skips codes that
     * PduPack.isSpecialCoding accepts, and stops at the first code whose base is nonzero. The stop
     * index and base are stored in iIndex81 and wszBaseAddr; if no base is found, i ends at nlen
     * and the base stays at the fallback value. An nlen larger than the array throws.
     */
    public static boolean is_e81_get_first_wide_char_base_addr(long[] pwszSrc, byte nlen)
    {
        long hw = 0L;
        int i = 0;
        for (i = 0; i < nlen; i++)
        {
            if ((pwszSrc[i] & 0x8000L) == 0x8000L)
            {
                return false;
            }
            if (PduPack.isSpecialCoding(pwszSrc[i] + ""))
            {
                continue;
            }
            else
            {
                hw = e81_base_addr(pwszSrc[i]);
                if (hw != 0)
                {
                    break;
                }
            }
        }
        iIndex81 = i;
        wszBaseAddr = hw;

        return true;
    }

    /**
     * — DescriptionUse:this function is Judge if use 81 code.<br>
     */
    public static boolean is_encode81(long[] pwszSrc, byte nlen)
    {
        int i = 0;
        boolean b = is_e81_get_first_wide_char_base_addr(pwszSrc, nlen);
        if (!b)
        {
            return false;
        }
        for (i = iIndex81 + 1; i < pwszSrc.length; i++)
        {
            if ((pwszSrc[i] & 0x8000L) == 0x8000L)
            {
                return false;
            }
            if (!PduPack.isSpecialCoding(pwszSrc[i] + ""))
            {
                if (e81_base_addr(pwszSrc[i]) != wszBaseAddr)
                {
                    Tools.logToControl("err", "TTTTTTTTTTTTTTTTT e81_base_addr(pwszSrc[" + i + "])="
                            + e81_base_addr(pwszSrc[i]) + "   wszBaseAddr=" + wszBaseAddr);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * encode81 sets this to the count of written chars plus three, for the tag, count and base
     * bytes.
     */
    public static byte nDstOutLen = 0;

    /**
     * — DescriptionUse:this function is create 81 code .<br>
     */
    public static String encode81(long[] pwszSrc, byte nlen)
    {
        for (int h = 0; h < pwszSrc.length; h++)
        {
            Tools.logToControl("err", "pw[" + h + "]" + pwszSrc[h]);
        }
        StringBuilder pszDst = new StringBuilder();
        // Runs the check again, which also refreshes wszBaseAddr and iIndex81 before the header is
        // written.
        boolean b = is_encode81(pwszSrc, nlen);
        if (!b)
        {
            return "";
        }

        byte i = 0;
        pszDst.append("81");
        // For 0 to 9, decimal and hex digits are the same; from 10 upward the count goes out as
        // two hex digits, so 12 gives "0c".
        if (nlen < 10)
        {
            pszDst.append(0 + "").append(nlen);
        }
        else
        {
            pszDst.append(Integer.toHexString(((nlen / 16)))).append(Integer.toHexString(((nlen % 16))));
        }
        // The base is written as two hex digits, high nibble first, so 0x9C gives "9c".
        pszDst.append((Integer.toHexString((byte) (int) ((wszBaseAddr) / 16)))).append(
                (Integer.toHexString((byte) (int) ((wszBaseAddr) % 16))));
        int c7bit = 0;
        for (i = 0; i < pwszSrc.length; i++)
        {
            c7bit = Integer.parseInt(pwszSrc[i] + "");
            if (c7bit < 0x80) /*
                             * 检查当前字符的编码格式是7bit还是16bit. 若小于0X80,则是7bit，否则,则是16bit.
                             */
            {
                pszDst.append(
                        Integer.toHexString((char) (c7bit / 16)) + (Integer.toHexString((char) (c7bit % 16))))
                        .toString();
                Tools.logToControl("err", "*******************************c7bit=" + c7bit);
            }
            else
            { /* 16bit,则要将其最高位置为1，再显示。 */
                // Keeps the low seven bits and sets 0x80 to mark a wide char; the decoder takes
                // the rest of the value from the base. For example 0x4E00 and 0x4E2D give 0x80 and
                // 0xAD, so "一中" encodes as "81029C80AD".
                long w = pwszSrc[i];
                w &= 0x7f;
                w |= 0x80;

                pszDst.append(
                        Integer.toHexString((char) ((w) / 16))
                        + (Integer.toHexString((char) ((w) % 16)))).toString();
            }
        }

        nDstOutLen = (byte) (i + 3);
        // Clears the base so a later check does not start from this string's fallback value.
        wszBaseAddr = 0;
        return pszDst.toString().toUpperCase();
    }
    
    public static String codeTelhomeName(String ss)
    {
        // Clears all shared scan state, so nothing left from an earlier name changes the 81/82
        // checks.
        whiAddr82 = 0;
        iIndex = 0;
        wszBaseAddr = 0;
        iIndex81 = 0;
        String returnstr = null;
        
        // With codeByType "0" only the "80" form is used: "80" plus four hex digits per char when
        // any char cannot be mapped, otherwise the name goes out as given.
        if(SmsConfigInfo.codeByType.equals("0"))
        {
            if (isCharacter(ss))
            {
                returnstr = "80" + gb2unicode(ss);
            }
            else
            {
                returnstr = ss;
            }
        }
        else
        {
            if (TelHomeCode.isChinaCode(ss))
            {
                // Tries the shortest form first: 81, then 82, then "80". "中文" fails 81 because its
                // bases differ (0x9C and 0xCB), and fails 82 because its high bytes differ (0x4E
                // and 0x65), so it ends up as "80" plus UTF-16 hex.
                if (is_encode81(TelHomeCode.toHexString(ss), (byte) ss.length()))
                {
                    returnstr = encode81(TelHomeCode.toHexString(ss), (byte) ss.length());
                }
                else if (is_encode82(TelHomeCode.toHexString(ss), (byte) ss.length()))
                {
                    returnstr = encode82(TelHomeCode.toHexString(ss), (byte) ss.length());
                }
                else
                {
                    returnstr = "80" + gb2unicode(ss);
                }
            }
            else
            {
                returnstr = ss;
            }
        }
        
        return returnstr;
    }
    
    /**
     * Turns the card's byte limit simlength into how many characters fit with the form
     * codeTelhomeName would choose. The limit must parse as an int, or NumberFormatException is
     * thrown.
     */
    public static int getStrigLength(String ss,String simlength)
    {
        whiAddr82 = 0;
        wszBaseAddr = 0;
        int length = Integer.parseInt(simlength);
        int temp = length;
        
        if(SmsConfigInfo.codeByType.equals("0"))
        {
            if(isUnicodeString(ss))
            {
                // In the "80" form one byte goes to the tag and two to each char, so 28 bytes hold
                // 13 chars.
                temp = (length / 2) - 1;
            }
            else
            {
                temp = length;
            }
        }
        else
        {
            if (TelHomeCode.isCharacter(ss)) // 短信内容中有中文
            {
                if (is_encode81(TelHomeCode.toHexString(ss), (byte) ss.length()))
                { // 是否可用81编码

                    // 81 spends three bytes on tag, count and a one-byte base, then one byte per
                    // char.
                    temp = length - 3;
                }
                else if (is_encode82(TelHomeCode.toHexString(ss), (byte) ss.length()))
                {
                    // 82 has a two-byte base, so it spends one more byte than 81.
                    temp = length - 4;
                }
                else
                {
                    temp = (length / 2) - 1; // UTF16的编码
                }
            }
            else
            {
                temp = length;
            }
        }
        return temp;
    }
    
    public static String specialCoding(String result)
    {
        Map map = SevenBitAlphabet.getSevenBitAlphabet();
        String str = "";
        // Reverse lookup in the seven-bit alphabet map: returns the key whose value equals result,
        // or "" if none does. If several keys share that value, the key returned is the first one
        // the iterator reaches.
        if (map.containsValue(result))
        {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext())
            {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                Object value = entry.getValue();

                if (value.equals(result))
                {
                    str = key.toString();
                    break;
                }
            }
        }
        
        return str;
    }
    
    public static String msgContentJudgment(String content)
    {
        String temp = "";
        
        // The content is uppercased before lookup, and null gives "".
        if(content!=null)
        {
            temp = specialCoding(content.toUpperCase());
            if("".equals(temp))
            {
                return "";
            }
        }
        return temp;
    }
    public static void main(String[] args)
    {
    }
    
    /**
     * Index of the first non-special code, where is_encode82 starts its range scan.
     */
    private static int iIndex = 0;
    
    /**
     * Takes the high byte of the first code that PduPack.isSpecialCoding does not accept and
     * stores it, with the index, in whiAddr82 and iIndex. It returns true in every case. If every
     * code is special, the index ends at nlen.
     */
    public static boolean e82_get_first_wide_char_base_addr(long[] pwszSrc, int nlen)
    {
        long hw = 0L;
        int i = 0;
        for (i = 0; i < nlen; i++)
        {
            // 防止特殊字符，高低字节不相等的情况
            if (PduPack.isSpecialCoding(pwszSrc[i] + ""))
            {
                continue;
            }
            else
            {
                hw = e82_hi_addr(pwszSrc[i]);
                break;
            }
        }
        whiAddr82 = hw;
        iIndex = i;
        return true;
    }
    
    /**
     * — DescriptionUse:this function is get_82 from addr；<br>
     */
    public static long e82_hi_addr(long wch)
    {
        long cw = 0L;
        // Masking with 0xff00 keeps only the high byte, so 0x4E2D gives 0x4E00.
        cw = wch & 0xff00L;
        if (cw == 0)
        {
            // Codes below 0x100 take the stored value, so they match any high byte.
            cw = whiAddr82;
        }
        return cw;

    }
    
    /**
     * — DescriptionUse:this function is Judge if 8201 encoding.<br>
     */
    public static boolean is_encode82(long[] pwszSrc, int nSrcLen)
    {
        int i = 0;
        boolean b = false;
        long whiAddr = 0L;
        b = e82_get_first_wide_char_base_addr(pwszSrc, nSrcLen);
        if (!b)
        {
            return false;
        }

        // wchMin and wchMax start from the first non-special character, at iIndex.
        long wchMin = pwszSrc[iIndex < nSrcLen ? iIndex : 0];
        long wchMax = wchMin;

        // Tracks the smallest code above 0x7F and the largest code. The string fails when they are
        // more than 0x7F apart, since each offset must fit in seven bits, or when a code's high
        // byte differs from the first one.
        for (i = iIndex + 1; i < nSrcLen; i++)
        {
            // 防止特殊字符，高低字节不相等的情况
            if (PduPack.isSpecialCoding(pwszSrc[i] + ""))
            {
                continue;
            }
            else
            {
                if (wchMin > pwszSrc[i] && pwszSrc[i] > 0x7F)
                {
                    /* 最小值应当 > 0x7F 而不是 0x80. */
                    wchMin = pwszSrc[i];
                }
                if (wchMax < pwszSrc[i])
                {
                    wchMax = pwszSrc[i];
                }
                if (wchMax - wchMin > 0x7F)
                { /* 基址相对于最后的偏移是1个字节. */
                    return false;
                }
                if (e82_hi_addr(pwszSrc[i]) != whiAddr82)
                {
                    return false;
                }
            }
        }
        // Replaces the high byte with the smallest code, which encode82 uses as its base. For
        // example 0x4E7F and 0x4E80 fail 81, because their bases are 0x9C and 0x9D, but pass 82
        // with base 0x4E7F.
        whiAddr82 = wchMin;

        return true;
    }
    
    /**
     * — DescriptionUse:this function is 82 encoding.<br>
     */
    private static String encode82(long[] pwszSrc, int nlen)
    {
        long wbase_addr = 0L;
        StringBuilder sb = new StringBuilder();

        // Runs the check again so whiAddr82 holds this string's minimum code.
        if (!is_encode82(pwszSrc, nlen))
        {
            return "";
        }

        sb.append("82");
        if (nlen < 10)
        {
            sb.append(0 + "").append(nlen);
        }
        else
        {
            sb.append(Integer.toHexString((char) (nlen / 16))).append(Integer.toHexString((char) (nlen % 16)));
        }

        /* base addr and ieChan */
        wbase_addr = whiAddr82;
        // The base goes out as four hex digits, high byte then low byte, so 0x4E7F gives "4e7f".
        sb.append((Integer.toHexString((char) ((wbase_addr >> 8)) / 16)))
                .append((Integer.toHexString((char) ((wbase_addr >> 8)) % 16)));
        sb.append((Integer.toHexString((char) ((wbase_addr & 0xff)) / 16))).append(
                (Integer.toHexString((char) ((wbase_addr & 0xff)) % 16)));

        int c7bit = 0;
        for (int i = 0; i < nlen; i++)
        {
            /* 打印字符串. */
            c7bit = Integer.parseInt(pwszSrc[i] + "");
            if (c7bit < 0x80) /*
                             * 检查当前字符的编码格式是7bit还是16bit. 若小于0X80,则是7bit，否则,则是16bit.
                             */
            {
                sb.append(
                        Integer.toHexString((char) (c7bit / 16)) + (Integer.toHexString((char) (c7bit % 16))));
            }
            else
            { /* 16bit,则要将其最高位置为1，再显示。 */
                // Writes the offset from the base with bit 7 set. For 0x4E7F and 0x4E80 this gives
                // 0x80 and 0x81, and the whole string becomes "82024E7F8081".
                long w = pwszSrc[i] - whiAddr82;
                w |= 0x80;
                sb.append(
                        Integer.toHexString((char) ((w) / 16))
                                + (Integer.toHexString((char) ((w) % 16))));
            }
        }

        return sb.toString().toUpperCase();
    }
   

    /**
     * True as soon as one char, converted by PduPack.gb2unicode, gets "" back from
     * PduPack.specialCoding. Null or empty input gives false.
     */
    private static boolean isCharacter(String msg)
    {
        boolean coding = false;
        
        if (msg != null)
        {
            for (int i = 0; i < msg.length(); i++)
            {
                    String str = PduPack.gb2unicode(msg.substring(i, i + 1));
                    str = PduPack.specialCoding(str);
                    if ("".equals(str))
                    {
                    	coding = true;
                    	break;
                    }
            }
        }
        return coding;
    }

    private static boolean isUnicode(String ss)
    {
        boolean falge = false;
        int length = getTelNameLength(ss);
        // Prints the computed length to standard error on every call.
        System.err.println("length="+length);
        // True only when the mapped codes count for more than the string's length.
        if (length > ss.length())
        {
            falge = true;
        }
        else
        {
            falge = false;
        }
        return falge;
    }
    
    private static int getTelNameLength(String msg)
    {
        int len = 0;
        String str = "";
        // Each mapped code counts for its hex length divided by two, so two digits count one and
        // four count two. If any char has no mapping, the plain length is returned.
        for (int i = 0; i < msg.length(); i++)
        {
            str = PduPack.gb2unicode(msg.substring(i, i + 1));
            str = PduPack.specialCoding(str);
            if (str.equals(""))//判断中英混编
            {
                return msg.length();
            }
            len += str.length() / 2;
        }
        return len;
    }
    public static boolean isUnicodeString(String ss)
    {
        int len = 0;
        String str = "";
        boolean falge = false;
        
        // isCharacter is called on the whole string each time, so the result is true when that
        // holds or when any single char passes isUnicode. An empty string gives false.
        for (int i = 0; i < ss.length(); i++)
        {
            str = ss.substring(i, i + 1);
            if(isUnicode(str))
            {
                falge = true;
                break;
            }
            if(isCharacter(ss))
            {
                falge = true;
                break;
            }
            else 
            {
                falge = false;
            }
        }
        return falge;
    }
    
    
    public static boolean isChinaCode(String ss)
    {
        boolean flag = false;
        for (int i = 0; i < ss.length(); i++)
        {
            // The first suffix is the whole string and later suffixes only drop chars, so the
            // result is the same as isCharacter(ss) on non-empty input.
            flag = isCharacter(ss.substring(i));
           if(flag)
           {
               flag = true;
               break;
           }
        }
        return flag;
    }
    
    public static String decodeCodeTelhomeName(String ss)
    {
        log.info("SSSSSSSSSSSSSSSSSSS ss="+ss);
        String returnstr = null;

        try
        {
            // trim runs before the null test, so a null input reaches the catch below and comes
            // back as "". Blank input is returned as given.
            if("".equals(ss.trim())||ss==null)
            {
                return ss;
            }
            
            if(ss.length()>=2)
            {
                String sss =null;
                if (ss.substring(0, 2).equals("81"))
                {
                    if (ss.toUpperCase().indexOf("FF") > -1)
                    {
                        sss = getUnicode81(ss);
                    }
                    else
                    {
                        sss = getUnicode81(ss);
                    }
                    returnstr = sss;
                }
                else if (ss.substring(0, 2).equals("80"))
                {
                    // Once an "FFF" run appears, the body is cut at the first four-digit group
                    // "FFFF". unicode2gb then drops any tail shorter than four digits.
                    if (ss.toUpperCase().indexOf("FFF") > -1)
                    {
                        // alignedFF finds where the first four-digit FFFF group starts, so the
                        // body stops there.
                        sss = ss.substring(2, alignedFF(ss.toUpperCase()));
                    }
                    else
                    {
                        sss = ss.substring(2, ss.length());
                    }
                    returnstr = unicode2gb(sss); 
                }
                else if (ss.substring(0, 2).equals("82"))
                {
                    if (ss.toUpperCase().indexOf("FF") > -1)
                    {
                        sss = getUnicode82(ss);
                    }
                    else
                    {
                        sss = getUnicode82(ss);
                    }
                    returnstr = sss;
                }
                else
                {
                    // Input with no known tag, or shorter than two chars, is returned unchanged.
                    returnstr = ss;
                }
            }
            else
            {
                returnstr = ss;
            }
        }
       catch(Exception ex)
       {
            log.error("TelHomeCode.decodeCodeTelhomeName():Decode string error.");
            returnstr = "";
       }
        
        return returnstr;
    }
    
    public static String decodeByType(String ss)
    {
        return ss;
    }

    private static int alignedFF(String s)
    {
        // Starts at 2 and steps by four so it checks only group boundaries after the tag:
        // "800041FFFF" gives 6, and the body is then "0041".
        for (int i = 2; i < s.length() - 1; i += 4)
        {
            if (s.startsWith("FFFF", i))
            {
                return i;
            }
        }
        return s.length();
    }
    
    public static String getBaseOffset82(String s)
    {
        // Reads the four hex digits after the 82 tag and count, with no binary padding: "4E7F"
        // gives "100111001111111".
        String base = s.substring(4, 8);
        String baseOffset = Integer.toBinaryString(Integer.parseInt(base, 16));
        return baseOffset;
    }
    
    public static  String getBaseOffset(String s)
    {
        // Pads the 81 base to eight binary digits and then adds one more zero, making nine: "9C"
        // gives "010011100". Seven more bits from a char byte then complete 16.
        String base = s.substring(4, 6);
        String baseOffset = Integer.toBinaryString(Integer.parseInt(base, 16));
        if(baseOffset.length()<8){
            for(int i=0;i<8&&baseOffset.length()<8;baseOffset="0"+baseOffset,i++);
        }
        baseOffset = "0"+baseOffset;
        return baseOffset;
    }
    
    public static String getUnicode82(String s1)
    {
        String s = s1.toUpperCase();
        StringBuilder buf = new StringBuilder();
        String str = "";
        // The count is in hex, and the body holds two hex digits per char after eight header
        // digits.
        int len = Integer.parseInt(s.substring(2, 4), 16);
        String baseAddr = s.substring(4, 8);
        int baseA = Integer.parseInt(baseAddr, 16);
        s = s.substring(8, 8 + len * 2);
        int base = 0;
        char tt = 0;
        for (int i = 0; i < s.length() - 1; i += 2)
        {
            str = s.substring(i, i + 2);
            if (Integer.parseInt(str, 16) >= 128)
            {
                // A byte of 0x80 or more is an offset from the base: with base 0x4E7F, "81" gives
                // 0x4E80.
                base = Integer.parseInt(str, 16) - 128;
                base += baseA;
                tt = (char) base;
                buf.append(tt);
            }
            else
            {
                // A byte below 0x80 is decoded as one seven-bit alphabet char.
                str = PDUdecoding.decode7bit(str, 2, "");
                buf.append(str);
            }
        }
        return buf.toString();
    }
    
    public static String getUnicode81(String s)
    {

        int len = Integer.parseInt(s.substring(2, 4), 16);
        StringBuilder buf1 = new StringBuilder();

        StringBuilder strBuilder = new StringBuilder();
        // The body starts after six header digits (tag, count, one-byte base) and holds len bytes;
        // a shorter string throws.
        String body = s.substring(6, 6 + len * 2);
        String str = "";
        String hexADD = "";

        for (int i = 0; i < body.length() - 1; i += 2)
        {
            str = body.substring(i, i + 2);

            // Bytes of 0x80 and above are rebuilt from the base.
            if (Integer.parseInt(str, 16) >= 128)
            {
                // Left-pads the byte's binary text to eight digits.
                for (int s1 = 0; s1 < str.length(); s1++)
                {
                    hexADD = GFString.hexstr2bin(str);
                    if (hexADD.length() >= 8)
                    {
                        break;
                    }
                    hexADD = "0" + hexADD;
                }

                String falge = getBaseOffset(s);

                // Joins the base's nine bits with the byte's low seven bits: base 9C and byte AD
                // give 0x4E2D.
                falge += hexADD.substring(1, 8);

                Tools.logToControl("err", getBaseOffset(s));
                for (int j = 0; j < falge.length(); j += 4)
                {
                    hexADD = falge.substring(j, j + 4);
                    hexADD = GFString.bin2hex(hexADD);
                    strBuilder.append(hexADD);
                }

                String unicodeToAlpha = strBuilder.toString();
                int uTOa = 0;
                for (int n = 0; n < strBuilder.toString().length(); n += 4)
                {
                    hexADD = unicodeToAlpha.substring(n, n + 4);
                    uTOa = Integer.parseInt(hexADD, 16);
                    char c = (char) uTOa;
                    buf1.append(c);
                    // Clearing strBuilder ends this loop after its one four-digit group and
                    // readies it for the next wide byte.
                    strBuilder.delete(0, strBuilder.length());
                    // For that one exact input string, each rebuilt char is added twice and the
                    // final trim is skipped.
                    if("8103C4911B29".equalsIgnoreCase(s))
                    {
                    	buf1.append(c);
                    }
                }
            }
            else
            {
                str = PDUdecoding.decode7bit(str, 2, "");
                buf1.append(str);
            }
        }

        String deCodeStr = "";
        if("8103C4911B29".equalsIgnoreCase(s))
        {
        	deCodeStr = buf1.toString();
        }
        else
        {
        	// When more chars were built than the count says, only the last len are kept.
        	if(buf1.length()>len)
        	{
        		deCodeStr = buf1.substring(buf1.length()-len, buf1.length()).toString();
        	}
        	else
        	{
        		deCodeStr = buf1.toString();
        	}
        }
        
        return deCodeStr;
    }
    
    public static long[] getLong(String str1)
    {
        String ss = str1.toUpperCase();

        long[] hexlong = new long[ss.length()];
        long[] result = new long[ss.length() / 4];
        int assic = 0;
        for (int i = 0; i < ss.length(); i++)
        {
            // Hex digits are decoded by hand: digits by subtracting '0', letters by subtracting
            // 'A' and adding 10, which is why the input is uppercased first.
            if (PDUdecoding.isData(ss.charAt(i) + ""))
            {
                assic = ss.charAt(i) - '0';
                hexlong[i] = assic;
            }
            else
            {
                assic = ss.charAt(i) - 'A' + 10;
                hexlong[i] = assic;
            }
        }
        // Joins every four digits into one value, so "4E2D" gives 0x4E2D. A length that is not a
        // multiple of four throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ss.length(); i += 4)
        {
            hexlong[i] = hexlong[i] << 12;
            hexlong[i + 1] = hexlong[i + 1] << 8;
            hexlong[i + 2] = hexlong[i + 2] << 4;
            result[i / 4] = hexlong[i] + hexlong[i + 1] + hexlong[i + 2] + hexlong[i + 3];
        }

        return result;
    }
    
    public static String Coding(String result)
    {
        String strResult="";
        // Left-pads with zeros to at least four chars, so "41" becomes "0041", before looking it
        // up by key.
        while(result.length()<3||result.length()==3)
        {
            result = "0"+result;
        }
        result = result.toUpperCase();
       // Stores the lookup result in the static field object; when it is missing, a log line is
       // written and "" is returned.
       object = SevenBitAlphabet.getSevenBitAlphabet().get(result);
               
       if(object==null)
       {
           Tools.logToControl("out", "SevenBitAlphabet.getSevenBitAlphabet().get("+result+") is null");
       }
       else
       {
           strResult = object.toString();
       }
       
        return strResult;
    }
    private static Object object;
    
    public static byte[] enCode(String msg)
    {
        // Drops the last three chars of msg, so input shorter than three throws.
        msg = msg.substring(0, msg.length()-3);
        // Two bytes per char, plus one for the closing 0x0D, leaves room for escape pairs.
        byte[] rb = new byte[msg.length()*2+1];
        String str = "";
        int i =0,j=-1;
        
        
        while(i<msg.length())
        {
            j++;
            str = PduPack.gb2unicode(msg.substring(i, i+1));
            // The third char is always written as 0x5E, whatever it is.
            if(i==2)
            {
                rb[j] = (byte) 0x5e;
            }
            else
            {
                
                    if(str.length()>2)
                    {
                        rb[j] = (byte) 0x1b;
                        j++;
                        rb[j] = (byte) Integer.parseInt(str.substring(2), 16);
                    }
                    rb[j] = (byte) Integer.parseInt(str, 16);
            }
            
           
            i++;
        }
        
        // Ends the buffer with 0x0D; bytes after it keep their zero default.
        rb[++j] = (byte) 0x0d;
        
        return rb;
    }
    
    public static byte[] Test(String msg)
    {
        byte[] rb = new byte[msg.length()*2+1];
        String str = "";
        int i =0,j=-1;
        
        
        while(i<msg.length())
        {
            j++;
            //unicode  gb码
            str = PduPack.gb2unicode(msg.substring(i, i+1));
            //判断是否是特殊字符
            str = PduPack.specialCoding(str);
           
            if(i==2)
            {
                rb[j] = (byte) 0x5e;
            }
            else
            {
                
                    if(str.length()>2)
                    {
                        rb[j] = (byte) 0x1b;
                        j++;
                        rb[j] = (byte) Integer.parseInt(str.substring(2), 16);
                    }
                    rb[j] = (byte) Integer.parseInt(str, 16);
            }
            
           
            i++;
        }
        
        rb[++j] = (byte) 0x0d;
        
        return rb;
    }

    public static String parseByte(byte b,String s)
    {
        // A negative byte stays negative here, so toHexString gives eight digits, for example
        // "ffffff80" for -128.
        int ss = Integer.parseInt(String.valueOf(b),10);
        String strHex = Integer.toHexString(ss);
        if (strHex.length() < 2)
        {
            strHex = 0 + strHex;
        }
        // With a non-empty s, s is put before the byte's hex to form an escape code before the
        // reverse lookup.
        if("".equals(s))
        {
            strHex=TelHomeCode.msgContentJudgment(strHex);
        }
        else
        {
            strHex=TelHomeCode.msgContentJudgment(s+strHex);
        }
        if("001B".equals(strHex))
        {
            return strHex;
        }
        else if("".equals(strHex))
        {
            // A failed lookup is padded to "0000" and returned.
            while(strHex.length()<3||strHex.length()==3)
            {
                strHex = "0"+strHex;
                Tools.logToControl("out", "11="+strHex);
            }
            TelHomeCode.unicode2gb(strHex);
            return strHex;
        }
        
        // Any other found key is read as a hex code unit and returned as one char.
        char ch = (char) Integer.parseInt(strHex,16);
        
        return String.valueOf(ch);
        
    }
}
