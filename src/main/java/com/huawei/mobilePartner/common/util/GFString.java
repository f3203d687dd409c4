/*
 * Converts between hex strings, bytes and text for PDU and AT data: single bytes and bit strings,
 * the swapped digit pairs of PDU phone numbers, UCS2 hex and its byte text, and GSM 7-bit packed
 * septets. All methods are static and keep no state; several build on hexstr2bytes and fill.
 * Malformed hex makes the Integer and Long parse calls throw NumberFormatException.
 */
package com.huawei.mobilePartner.common.util;

/**
 * Hex/text helpers for PDU and AT data (SMS, USSD, phone book).
 * Hex output is upper case. "gb" names the Java text side, "unicode" the UCS2 hex side.
 */
public class GFString
{
    private static final String HEX = "0123456789ABCDEF";

    /**
     * One byte as two hex digits, e.g. 0x1B gives "1B".
     */
    public static String byte2hex(byte b)
    {
        // The mask after the shift is needed because byte is signed: 0xF4 is -12, -12 >> 4 is -1,
        // and & 0x0F turns that into 15, giving "F4".
        return "" + HEX.charAt((b >> 4) & 0x0F) + HEX.charAt(b & 0x0F);
    }

    /**
     * A binary digit string as hex, e.g. "0100" gives "4".
     */
    public static String bin2hex(String bin)
    {
        return Long.toHexString(Long.parseLong(bin, 2)).toUpperCase();
    }

    /**
     * A hex string as binary digits without leading zeros, e.g. "AD" gives "10101101".
     */
    public static String hexstr2bin(String hex)
    {
        return Long.toBinaryString(Long.parseLong(hex, 16));
    }

    /**
     * Two hex digits per byte, e.g. "4869" gives {0x48, 0x69}.
     */
    public static byte[] hexstr2bytes(String hex)
    {
        // An odd-length string loses its last digit, since the length is halved with integer
        // division.
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++)
        {
            b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return b;
    }

    /**
     * Pads s on the left with '0' to len characters, e.g. fill("4e", 4) gives "004e".
     */
    public static String fill(String s, int len)
    {
        StringBuffer sb = new StringBuffer(s);
        while (sb.length() < len)
        {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    /**
     * Swaps the digits of each pair (semi-octet order of PDU numbers); an odd count is first
     * padded with 'F'. "13800138000" gives "3108108300F0", and back "3108108300F0" gives
     * "13800138000F".
     */
    public static String interChange(String s)
    {
        if (s == null)
        {
            return null;
        }
        // For "123" the padded "123F" is swapped pair by pair into "21F3".
        String src = (s.length() % 2 == 0) ? s : s + "F";
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < src.length(); i += 2)
        {
            sb.append(src.charAt(i + 1)).append(src.charAt(i));
        }
        return sb.toString();
    }

    /**
     * Text as UCS2 hex, four digits per character, e.g. "Hi" gives "00480069".
     */
    public static String gb2unicode(String text)
    {
        if (text == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++)
        {
            // Integer.toHexString gives lower case without leading zeros, so 'H' becomes "48",
            // fill pads it to "0048", and the upper-casing below covers the whole result.
            sb.append(fill(Integer.toHexString(text.charAt(i)), 4));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * UCS2 hex back to text, four digits per character; a trailing group shorter than four
     * digits is ignored.
     */
    public static String unicode2gb(String hex)
    {
        if (hex == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // "00480069" is read as 0x0048 and 0x0069, giving "Hi".
        for (int i = 0; i + 4 <= hex.length(); i += 4)
        {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 4), 16));
        }
        return sb.toString();
    }

    /**
     * Text as the hex of its UCS2 (big-endian) bytes, e.g. "\u4F60" gives "4F60".
     */
    public static String gb2unicodeText(String text)
    {
        return gb2unicode(text);
    }

    /**
     * Hex as byte text: every two digits become one character 0..255, so a port written in
     * ISO-8859-1 sends exactly these bytes (the raw UCS2 body of a CDMA AT^HCMGS).
     */
    public static String unicode2gbText(String hex)
    {
        if (hex == null)
        {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i + 2 <= hex.length(); i += 2)
        {
            sb.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return sb.toString();
    }

    /**
     * Unpacks GSM 7-bit packed hex (eight septets per seven octets) into one character per
     * septet value. A zero eighth septet at the very end is fill bits, not a character.
     */
    public static String decode7bit(String hex)
    {
        if (hex == null)
        {
            return null;
        }
        byte[] b = hexstr2bytes(hex);
        StringBuffer sb = new StringBuffer();
        int left = 0;
        for (int i = 0; i < b.length; i++)
        {
            int k = i % 7;
            int octet = b[i] & 0xFF;
            // With k = i % 7, the septet takes the low 7 - k bits of this octet shifted up by k,
            // below the k bits carried from the previous octet, and octet >> (7 - k) carries the
            // rest on. For "C834": 0xC8 gives 0x48 'H' and carries 1; 0x34 shifted by one with
            // that carry gives 0x69 'i', so the result is "Hi".
            sb.append((char) (((octet << k) | left) & 0x7F));
            left = octet >> (7 - k);
            // At k == 6 the carry holds all seven bits of the eighth septet, so it is appended and
            // cleared before the next group of seven octets.
            if (k == 6 && !(i == b.length - 1 && left == 0))
            {
                sb.append((char) left);
                left = 0;
            }
        }
        return sb.toString();
    }
}
