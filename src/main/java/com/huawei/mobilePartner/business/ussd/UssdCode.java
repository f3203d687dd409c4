/*
 * Converts USSD text to and from hex strings. enCodeUssd either converts Chinese text through
 * TelHomeCode or packs it with encode7bit. getDecode reads a decimal data-coding flag and sends
 * the hex either to TelHomeCode.unicode2gb or to decode7bit. decode7bit unpacks octets only to
 * count characters, then passes the hex and that count to PDUdecoding.decode7bit for the text. The
 * class keeps no state.
 */
package com.huawei.mobilePartner.business.ussd;

import com.huawei.mobilePartner.business.sms.commserver.PDUdecoding;
import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.util.GFString;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;

public class UssdCode {


    public String enCodeUssd(String source) {
        String encoded = "";
        if (source == null || source.length() == 0) {
            return encoded;
        }

        if (TelHomeCode.isChinaCode(source)) {
            encoded = TelHomeCode.gb2unicode(source); // 汉字测试
        } else {
            encoded = encode7bit(source);
        }
        return encoded;
    }

    public String getDecode(String source, String flag) {
        String decode = "";
        source = Tools.checkNull(source);
        // Quotes are stripped first, so a quoted payload such as "3119" is checked as 3119.
        source = TextUtil.replaceStr2(source, "\"", "");
        if (source == null || source == "" || flag == null || flag == "") {
            return "";
        }
        try {
            int dcs = Integer.parseInt(flag);
            // 将dcs转二进制字符串
            String binTemp = Integer.toBinaryString(dcs);
            StringBuffer tempStr = new StringBuffer();
            tempStr.append(binTemp);
            // Left-pads to eight digits. The loop bound uses the unchanged binTemp length, so
            // exactly 8 minus that length zeros are inserted. Flags above 255 produce more than
            // eight digits and match neither pattern.
            if (binTemp.length() < 8) {
                for (int i = 0; i < 8 - binTemp.length(); i++) {
                    tempStr.insert(0, 0);
                }
            }

            String reg = "^01.{1}.{1}10.{1}.{1}$";
            String regRx = "^100110.{1}.{1}$";
            // dcs为17或匹配UCS2编码组时按unicode解码，否则按7bit解码
            if (flag.equals("17") || tempStr.toString().matches(reg) || tempStr.toString().matches(regRx)) {
                decode = TelHomeCode.unicode2gb(source);
            } else {
                decode = decode7bit(source);
            }
        } catch (Exception e) {
            decode = decode7bit(source);
        }
        return decode;
    }

    public String encode7bit(String s) {
        String hexString = null;
        String data = null;
        if (s == null || s.length() == 0) {
            return hexString;
        } else {
            hexString = "";
            byte[] def;
            // getBytes uses the platform default charset, and the resulting bytes are packed one
            // by one.
            def = s.getBytes();
            byte temp = 0;
            int i1 = 0;
            byte index = 0;
            // Packs each group of eight bytes into seven. At group position 0 a byte is only held;
            // at position n the current byte's low n bits fill the top of the held bits, one octet
            // is emitted and the rest is held. For "12" (0x31, 0x32), position 1 emits 0x31 and
            // holds 0x19.
            for (int i = 0; i < def.length; i++) {
                i1 = i & 0x07;
                if (i1 == 0) {
                    temp = def[i];
                } else {
                    index = (byte) (temp | (def[i] << (8 - i1)));
                    temp = (byte) (def[i] >> i1);
                    data = GFString.byte2hex(index);
                    hexString = hexString + data;// 0x1B21-->"1B21"
                    int i2 = 0;
                    if (i == (def.length - 1)) {
                        // A length of 7 mod 8 leaves seven spare bits, so the held low bit is
                        // OR-ed with 0x1A instead of being emitted bare.
                        if (s.length() % 8 == 7) {// 0x1A
                            i2 = (temp & 0x01) | 0x1A;
                            hexString += Integer.toHexString(i2);
                        } else {
                            hexString += GFString.byte2hex(temp);
                        }
                    }
                }
            }

            // After a full group the remainder is the eighth byte shifted right by seven, which is
            // zero for ASCII, so its two hex digits are dropped.
            if (s.length() % 8 == 0) {
                hexString = hexString.substring(0, hexString.length() - 2);
            }
            // A length of 1 mod 8 ends on a group start, which the loop holds but never emits, so
            // that byte is appended here.
            if (s.length() % 8 == 1 && s.length() > 1) {
                String st1 = Integer.toBinaryString(def[def.length - 1]);
                for (int i = 0; (i < 8) && (st1.length() < 8); i++) {
                    st1 = "0" + st1;
                }
                st1 = Integer.toHexString(Integer.parseInt(st1, 2));
                hexString += st1;
            }
            hexString = hexString.toUpperCase();
            // This is reached when nothing was emitted, as with one-character input. The last
            // character's code is then returned as uppercase hex.
            if (hexString == "") {
                char[] ce = s.toCharArray();
                int lastChar = 0;
                for (int i = 0; i < ce.length; i++) {
                    lastChar = ce[i];
                }

                hexString = java.lang.Integer.toHexString(lastChar);
                hexString = hexString.toUpperCase();
                return hexString;
            }

            return hexString;
        }
    }

    public static String decode7bit(String s) {
        String pushData = null;
        String temp = null;
        int j = 1;
        byte k = 0;
        byte gl = 0;
        // Only even-length hex is unpacked. The appended 0 keeps substring in range, and each
        // two-digit octet is visited once. For 3119 this yields '1' then '2', so len is 2.
        if (s != null && s.length() % 2 == 0) {
            pushData = "";
            int[] value = new int[s.length() / 2];
            temp = s + "0";
            j = 1;
            int index = 0;
            gl = 0;
            for (int i = 0; i < (temp.length()) - 2; i += 2) {
                value[j - 1] = Integer.parseInt(temp.substring(i, i + 2), 16);
                index = (j - 1) % 7;
                // Each octet is shifted by its position in a seven-octet cycle, masked to seven
                // bits and OR-ed with the bits carried from the previous octet.
                k = (byte) (value[j - 1] << index);
                k = (byte) ((k & 0x7f) | gl);
                pushData = pushData + (char) k;
                // 剩余的高位留给下一个字符
                gl = (byte) (value[j - 1] >>> (7 - index));
                // After the seventh octet, the carried bits form a whole extra character, which is
                // emitted before the carry is reset.
                if (index == 6) {
                    pushData += (char) gl;
                    gl = 0;
                }
                if (j - 1 == s.length() / 2) {
                    pushData = pushData + (char) gl;
                }
                j++;
            }
        }
        int len = pushData.length();
        pushData = PDUdecoding.decode7bit(s, len, "");

        // U+00A1 and U+00A4 in the decoded text become '@' and '$', and outer whitespace is
        // trimmed.
        pushData = pushData.replaceAll("\u00a1", "@");
        pushData = pushData.replace("\u00a4", "$");
        return pushData.trim();
    }

    /**
     * Logs a sample encode and decode through Tools.logToControl.
     */
    public static void main(String[] args) {
        UssdCode ussd = new UssdCode();
        String str = "#*11##!01*";
        Tools.logToControl("err", "source= " + str);
        Tools.logToControl("err", "encode= " + ussd.encode7bit(str));

        Tools.logToControl("err", "decode= " + UssdCode.decode7bit("23552C361A85603115"));
    }
}
