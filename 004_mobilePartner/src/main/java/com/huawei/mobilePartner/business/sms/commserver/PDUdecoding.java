/*
 * Decodes hexadecimal SMS PDU strings into a map of fields. Key "tpra" holds the sender number,
 * "tppid" the coding value, "tpdsc" a formatted timestamp, "tpudl" the text, and "longSMS" any
 * concatenation header; getResult then flattens that map into a Vector. getResult goes through
 * analyticSMS to pduStringParse, which moves a cursor over the hex digits and passes slices to
 * getTelphone, getDataTime, decode7bit or unicode2gb. pduParse, pudCode2 (with pudParse2 as its
 * fallback) and pduCode walk the same kinds of fields with different offsets and error handling.
 * Parsing reads the static flags ParsePduString.reportstatus and ParsePduString.longMessage, which
 * must be set before a call; the report branches reset reportstatus to 0, and getResult publishes
 * the static isLongSMS.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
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
     * Coding values compared with the "tppid" field: "08" selects four-hex-digit UCS-2 decoding
     * and "00" selects packed 7-bit decoding, while isPDU returns "01" for a PDU it flags as a
     * report.
     */
    static final String unicode = "08";
    static final String sevenBit = "00";
    static final String smsResult = "01";

    private static LogATConfig logger = Log.getATLog(PDUdecoding.class);

    /**
     * Read once when the class is initialised; its success and failure texts become "tpudl" for
     * reports in pudCode2, pduStringParse and pduParse.
     */
    private static LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Overwritten by every getResult call: true when the returned Vector starts with the
     * concatenation header, which shifts the other fields up by one. Being static, it holds only
     * the most recent call's answer and is shared by all threads.
     */
    public static boolean isLongSMS = false; // 是否为长短信

    public PDUdecoding() {
    }

    /**
     * Chooses a decoding by fixed offsets. The pair at 40–41 decides when it is "08" or "00";
     * otherwise bit 0x02 of the pair at 18–19 selects "01". That pair is parsed as decimal, so one
     * containing A–F makes parseInt throw out of this method, and input shorter than 42 characters
     * throws too.
     */
    public static String isPDU(String sms) {
        String temp = sms.substring(40, 42);
        if (temp.equals(PDUdecoding.unicode))
            return PDUdecoding.unicode;
        else if (temp.equals(PDUdecoding.sevenBit))
            return PDUdecoding.sevenBit;
        else {
            if ((Integer.parseInt(sms.substring(18, 20)) & 2) > 0)
                return PDUdecoding.smsResult;
            else
                return PDUdecoding.unicode;
        }
    }

    /**
     * Same bit test as isPDU, but a short input or a non-decimal pair returns false instead of
     * throwing. Example: "03" has bit 0x02 set, so true; "05" gives 5 & 2 = 0, so false.
     */
    public static boolean isReportSMS(String sms) {
        try {
            if ((Integer.parseInt(sms.substring(18, 20)) & 2) > 0)
                return true;
            else
                return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Any "\r" stays attached to the pieces; the decoders below strip CR and LF themselves before
     * counting offsets.
     */
    public String[] getEverysms(String sms) {
        String[] temp = sms.split("\n");
        return temp;
    }

    /**
     * Decodes a semi-octet address whose first pair is a type pair followed by the digits. It
     * swaps each pair, drops the swapped type pair, and prefixes "+" when
     * ParsePduString.isInternationalTel accepts the first pair as it appears in the input.
     * Example: "812143F5" becomes "18", "12", "34" plus "5", giving "1812345" and then "12345".
     * The first substring sits outside the try, so input shorter than 2 characters throws to the
     * caller.
     */
    public static String getTelphone(String sms) {
        String tel = sms;
        String temp = sms.substring(0, 2);
        System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ "
                + tel);

        String s = "";
        try {
            // With an F filler present, the loop stops before the last pair and only that pair's
            // final character is kept, so "F5" contributes just "5".
            if (tel.toUpperCase().indexOf("F") > -1) {
                for (int i = 0; i < tel.length() - 2; i = i + 2) {
                    s = s + tel.substring(i + 1, i + 2);
                    s = s + tel.substring(i, i + 1);
                }
                s = s + tel.substring(tel.length() - 1, tel.length());
            } else {
                // Without F every pair is swapped; an odd length makes substring throw, and the
                // catch returns the partly built string, type pair still in front.
                for (int i = 0; i < tel.length(); i = i + 2) {
                    s = s + tel.substring(i + 1, i + 2);
                    s = s + tel.substring(i, i + 1);
                }
            }
            if (s.length() >= 2) {
                // temp is the unswapped first pair, taken before the loop.
                if (ParsePduString.isInternationalTel(temp)) {
                    s = s.substring(2, s.length());
                    s = "+" + s;
                } else
                    s = s.substring(2, s.length());
            }
        } catch (Exception e) {
            logger.error("PDUdecoding.getTelphone():decodeing telephoe error.");
        }

        return s;
    }

    /**
     * Reads the 14 hex digits at offsets 26–39 with the same rule getTelphone uses for the F
     * filler: six pairs swapped, then only the last character of the seventh. Nothing is stripped
     * from the front.
     */
    public static String getTelphoneBySmsResult(String sms) {
        String tel = sms.substring(26, 40);
        String s = "";
        for (int i = 0; i < 12; i = i + 2) {

            s = s + tel.substring(i + 1, i + 2);
            s = s + tel.substring(i, i + 1);
        }
        s = s + tel.substring(tel.length() - 1, tel.length());
        // indexOf finds "86" at any position, not just at the start, and the "+" is added only
        // when none is present yet.
        if (s.indexOf("86") > -1 && s.indexOf("+") <= -1)
            s = "+" + s;
        return s;
    }

    /**
     * Turns the first 12 hex digits of a semi-octet timestamp into "DD/MM/20YY hh:mm:ss". After
     * swapping, the digits read YYMMDDhhmmss, so substrings 4–6, 2–4 and 0–2 give day, month and
     * year, and the century is fixed at 20. Digits from index 12 on are ignored, and input shorter
     * than 12 characters throws StringIndexOutOfBoundsException.
     */
    public static String getDataTime(String sms) {
        String time = sms;
        String s = "";
        for (int i = 0; i < 12; i = i + 2) {

            s = s + time.substring(i + 1, i + 2);
            s = s + time.substring(i, i + 1);
        }
        String t = s.substring(4, 6) + "/" + s.substring(2, 4) + "/" + "20"
                + s.substring(0, 2) + " " + s.substring(6, 8) + ":"
                + s.substring(8, 10) + ":" + s.substring(10, 12);
        return t;
    }

    /**
     * Same conversion as getDataTime, applied to the 12 digits at fixed offsets 54–65 of a whole
     * PDU.
     */
    public static String getDataTimeBySmsResult(String sms) {
        String time = sms.substring(54, 66);
        String s = "";
        for (int i = 0; i < 12; i = i + 2) {

            s = s + time.substring(i + 1, i + 2);
            s = s + time.substring(i, i + 1);
        }
        String t = s.substring(4, 6) + "/" + s.substring(2, 4) + "/" + "20"
                + s.substring(0, 2) + " " + s.substring(6, 8) + ":"
                + s.substring(8, 10) + ":" + s.substring(10, 12);
        return t;
    }

    /**
     * Reads an octet count in hex from the pair at 56–57, takes twice that many digits starting at
     * 58, and turns each four-digit group into one char. Example: count "04" gives 8 digits and 2
     * chars.
     */
    public static String getContent(String sms) {
        String c = "";

        String len = sms.substring(56, 58);
        int length = Integer.parseInt(len, 16);
        length = length * 2;
        String content = sms.substring(58, 58 + length);
        // The loop steps by four digits, so an odd octet count leaves a two-digit tail and
        // substring throws on it.
        for (int i = 0; i < length; i = i + 4) {
            String temp = content.substring(i, i + 4);
            int by = Integer.parseInt(temp, 16);
            char ascii = (char) by;
            c = c + String.valueOf(ascii);
        }
        return c;
    }

    /**
     * Reads UCS-2 text in which every four hex digits become one char code. CR and LF are removed
     * first so that groups stay aligned across line breaks. Example: "4F60597D" gives the chars
     * U+4F60 and U+597D. A null argument fails inside the try, and that failure, like any
     * exception other than a bad group, is logged and returns a fixed Chinese notice string.
     */
    public static String unicode2gb(String sms) {
        try {
            sms = sms.replace("\r", "");
            sms = sms.replace("\n", "");
            String hexString = sms;
            StringBuffer sb = new StringBuffer();
            if (hexString == null)
                return null;
            // The bound i + 4 <= length drops a trailing fragment of fewer than four digits
            // instead of failing on it.
            for (int i = 0; i + 4 <= hexString.length();) {
                int j = 0;
                try {
                    j = Integer.parseInt(hexString.substring(i, i + 4), 16);
                    sb.append((char) j);
                } catch (NumberFormatException e) {
                    // A group that is not hex stops decoding, and the input is returned as it
                    // stood, minus line breaks.
                    return hexString;
                }

                i += 4;
            }
            return sb.toString();
        } catch (Exception e) {
            logger.error("PDUdecoding.unicode2gb():this is a long message ,not cut.");
            e.printStackTrace();
            return "本短信是长短信，尚未拆分";
        }
    }

    /**
     * Unpacks 7-bit text from hex octets and maps each septet, or each escape pair, through
     * getPduPackSpecialCoding2. smsLength is the declared septet count, used after the loop to
     * trim padding. testByReceive seeds the escape state, so a caller that has already consumed a
     * 0x1B septet can pass "1B" and the first septet here is combined with it. Escape septets are
     * counted in testTime and not emitted, so the expected text length is smsLength minus
     * testTime.
     */
    public static String decode7bit(String src, int smsLength,
            String testByReceive) {
        src = src.replace("\r", "");
        src = src.replace("\n", "");
        String result = null;
        String temp = null;
        String change = "";
        String test = testByReceive; // 上一字节为转义符1B时置为"1B"
        int testTime = 0;
        boolean flag = false;
        byte left = 0;
        // Odd-length input skips decoding and leaves result null, so the length checks after the
        // loop throw NullPointerException.
        if (src != null && src.length() % 2 == 0) {
            result = "";
            int[] b = new int[src.length() / 2];
            temp = src + "0"; // 自动补的0不应该算在内
            // Octet j holds the low bits of septet j shifted up by k = j % 7, below the high bits
            // left over from octet j−1. Example for "C834": C8 at k=0 gives C8 & 7F = 0x48 with
            // leftover C8 >>> 7 = 1; 34 at k=1 gives (34 << 1 & 7F) | 1 = 0x69 with leftover 34
            // >>> 6 = 0.
            for (int i = 0, j = 0, k = 0; i < temp.length() - 2; i = i + 2, j++) {
                flag = false;
                b[j] = Integer.parseInt(temp.substring(i, i + 2), 16); // 转化为字节
                k = j % 7;
                byte srcAscii = (byte) ((b[j] << k & 0x7f) | left);
                String byte2hex = GFString.byte2hex(srcAscii);
                // An escape septet is held in test and not emitted; the next septet is then looked
                // up as the four-digit string "1B" plus its own hex.
                if (byte2hex.equals("1B")) {
                    test = "1B";
                    testTime++;
                    // 不要添加，属于扩展字符
                } else {
                    if (test.equals("1B")) {
                        //这面有可能是组合动态字符，所以先组合一下
                        change = getPduPackSpecialCoding2(test + byte2hex);
                        test = "";
                    } else
                        change = getPduPackSpecialCoding2(byte2hex);//其他情况直接转换
                    // An empty mapping is only logged and the loop continues, so an unmapped
                    // septet adds nothing to the text.
                    if (change.equals("")) {
                        try {
                            logger.error("PDUdecoding.decode7bit():decode 7 bit error.");
                        } catch (Exception e) {
                            logger.error("PDUdecoding.decode7bit():decode 7 bit error.");
                            e.printStackTrace();
                        }
                    }
                    result = result + change;
                }
                // Keeps the top k+1 bits of this octet, which become the low bits of the next
                // septet.
                left = (byte) (b[j] >>> (7 - k));
                // After the seventh octet of a group the leftover holds a whole eighth septet, so
                // 7 octets yield 8 characters. It goes through the same escape and lookup steps,
                // and left is cleared so the next group starts from zero; flag records that the
                // last octet completed a group.
                if (k == 6) {
                    flag = true;
                    byte2hex = GFString.byte2hex(left);
                    if (byte2hex.equals("1B")) {
                        left = 0;
                        test = "1B";
                        testTime++;
                        // 不要添加，属于扩展字符
                    } else {
                        if (test.equals("1B")) {
                            //这面有可能是组合动态字符，所以先组合一下
                            change = getPduPackSpecialCoding2(test + byte2hex);
                            test = "";
                        } else
                            change = getPduPackSpecialCoding2(byte2hex);
                        if (change.equals("")) {
                            try {
                                logger.error("PDUdecoding.decode7bit():decode 7 bit error.");
                                throw new Exception("解码出错------jiemachucuo");
                            } catch (Exception e) {
                                logger.error("PDUdecoding.decode7bit():decode 7 bit error.");
                                e.printStackTrace();
                            }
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
                        // 不要添加，属于扩展字符
                    } else {
                        if (test.equals("1B")) {
                            //这面有可能是组合动态字符，所以先组合一下
                            change = getPduPackSpecialCoding2(test + byte2hex);
                            test = "";
                        } else
                            change = getPduPackSpecialCoding2(byte2hex);
                        if (change.equals("")) {
                            try {
                                logger.error("PDUdecoding.decode7bit():decode 7 bit error.");
                                throw new Exception("解码出错------jiemachucuo");
                            } catch (Exception e) {
                                logger.error("PDUdecoding.decode7bit():decode 7 bit error.");
                                e.printStackTrace();
                            }
                        }
                        result = result + change;
                    }
                }
            }
        }
        Tools.logToControl("out", "testTime=" + testTime);
        // When the octets end exactly on a 7-octet group and only 7 characters are declared, the
        // eighth septet is zero fill, so a trailing "@" is taken as that fill and removed.
        if (((smsLength - testTime) == 7) && flag) {
            Tools.logToControl("out", "---smsLength-testTime==7&&flag==true");
            if (result.substring(result.length() - 1, result.length()).equals(
                    "@")) {
                System.err
                        .println("---result.substring(result.length()-1,result.length()).equals('@')");
                result = result.substring(0, result.length() - 1);
            }
        }
        // At most one surplus character is cut here. Example: 15 septets fill 14 octets (105 of
        // 112 bits); unpacking 14 octets yields 16 characters, and since 15 < 16 the last one is
        // dropped.
        if ((smsLength - testTime) < result.length()) {
            Tools.logToControl("out", "---smsLength-testTime<result.length()");
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Looks up a septet's hex form, or an escape pair such as "1B" followed by another pair,
     * through PduPack.specialCoding2 and converts the result with PduPack.unicode2gb. decode7bit
     * treats an empty result as unmapped.
     */
    public static String getPduPackSpecialCoding2(String str) {

        String flag = PduPack.specialCoding2(str);
        flag = PduPack.unicode2gb(flag);
        return flag;
    }

    /**
     * Unpacks septets from offset 60 of a whole PDU with the same bit shifting as decode7bit, but
     * casts each septet straight to a char, with no escape handling, no character lookup and no
     * padding trim. The offset counts hex digits after CR and LF are removed, and an odd-length
     * remainder returns null.
     */
    public static String decode7bit200(String sms) {
        sms = sms.replace("\r", "");
        sms = sms.replace("\n", "");
        String src = sms.substring(60);
        String result = null;
        String temp = null;
        byte left = 0;
        if (src != null && src.length() % 2 == 0) {
            result = "";
            int[] b = new int[src.length() / 2];
            temp = src + "0"; // 自动补的0不应该算在内
            for (int i = 0, j = 0, k = 0; i < temp.length() - 2; i = i + 2, j++) {
                b[j] = Integer.parseInt(temp.substring(i, i + 2), 16); // 转化为字节
                k = j % 7;
                byte srcAscii = (byte) ((b[j] << k & 0x7f) | left);
                result = result + (char) srcAscii;
                left = (byte) (b[j] >>> (7 - k));
                // Here too the eighth septet of each 7-octet group is taken from the leftover bits
                // and the leftover is then reset.
                if (k == 6) {
                    result = result + (char) left;
                    left = 0;
                }
                if (j == src.length() / 2)
                    result = result + (char) left;
            }
        }
        return result;
    }

    /**
     * Starts at offset 58 once line breaks are removed. Byte.parseByte with radix 16 accepts pairs
     * only up to 7F, so a higher pair throws NumberFormatException out of the method.
     */
    public static String getTextContent(String sms) {
        String str = "";
        String c = "";
        sms = sms.replace("\r", "");
        sms = sms.replace("\n", "");
        String content = sms.substring(58);
        for (int i = content.length() - 2; i >= 0; i = i - 2) {

            Byte.parseByte(content.substring(i, i + 2), 16);
        }
        for (int i = str.length() - 7; i >= 0; i = i - 7) {
            byte by = Byte.parseByte(str.substring(i, 7), 2);
            char ascii = (char) by;
            c = c + String.valueOf(ascii);
        }
        return c;
    }

    /**
     * Fallback timestamp in the same day/month/year order as getDataTime. The pattern letters hh
     * give an hour from 01 to 12 with no AM/PM marker.
     */
    private static String getCurrentTime() {
        String time = "";
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss");
        time = format.format(new Date());
        return time;
    }

    /**
     * Returns true only for a non-empty string whose every character matches \d. The parsers test
     * the first two or four digits of the timestamp field with it and use the current time when
     * the test fails. The empty string returns false because the loop never runs.
     */
    public static boolean isData(String str) {
        boolean falge = false;
        if (str == "" || str == null) {
            falge = false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Pattern.matches("\\d", str.charAt(i) + "")) {
                falge = false;
                break;
            } else {
                falge = true;

            }
        }
        return falge;
    }

    /**
     * Parses through analyticSMS and flattens the map into a Vector in this order: header (only
     * when "longSMS" is set), sender, text, timestamp. Missing keys add null elements, and the raw
     * PDU is logged at error level before parsing.
     */
    public static Vector getResult(String sms) {
        logger.error("sms pdu string=" + sms);
        Vector vector = new Vector();

        try {
            Map map = analyticSMS(sms);

            if (map.isEmpty()) {
                logger.error("the method getResult by PDUdecoding error");
                logger.error("SMS parse error, parse the content :" + sms);
            }
            // Callers read the static isLongSMS right after this call to know whether index 0 is
            // the header or the sender.
            if (map.get("longSMS") != null) {
                vector.add(map.get("longSMS"));
                isLongSMS = true;
            } else {
                isLongSMS = false;
            }
            vector.add(map.get("tpra"));
            vector.add(map.get("tpudl"));
            vector.add(map.get("tpdsc"));
        } catch (Exception ex) {

            logger
                    .error("--------------------getResult() Message Return Error-------------------");
        }
        return vector;
    }

    /**
     * Builds a three-element Vector of number, text and time from fields already separated. Format
     * "6" decodes the text as UCS-2 hex and "0" as 7-bit through PduPack; any other value keeps
     * the text as given. There is no header slot and isLongSMS is left untouched, and a null
     * format throws NullPointerException.
     */
    public static Vector getResultByCDMA(String telphone, String context,
            String dataTime, String format) {
        Vector vector = new Vector();

        vector.add(telphone);

        if (format.equals("6"))
            vector.add(PduPack.unicode2gb(context));
        else if (format.equals("0"))
            vector.add(PduPack.decode7bit(context));
        else
            vector.add(context);

        vector.add(dataTime);
        return vector;
    }

    /**
     * Fallback parser for pudCode2; any exception returns an empty map. The cursor j starts after
     * the leading centre field. A "00" pair at 22–23 selects fixed offsets from 28. Otherwise bit
     * 0x02 of the first octet selects a report layout, and the remaining case is a deliver layout
     * with optional header.
     */
    private static Map pudParse2(String sms) {
        Map map = new HashMap();
        int i = 0;
        int a, j = 0, b, c;
        String temp;
        try {
            // The centre length is parsed as decimal, so a pair containing A–F throws and ends in
            // the empty map.
            a = Integer.parseInt(sms.substring(0, 2));
            j = a * 2 + 2;
            temp = sms.substring(4, j);
            if (sms.substring(22, 24).equals("00")) {
                i = 22;
                temp = sms.substring(22, 24);
                i = 28;
                if (temp.equals("00")) {
                    map.put("tpra", "");
                    temp = sms.substring(i, i + 2);
                    temp = ParsePduString.getDateCode(temp);
                    map.put("tppid", temp);
                    i = i + 2;
                    temp = sms.substring(i, i + 2);
                    if (isData(temp)) {
                        temp = sms.substring(i, i + 14);
                        temp = getDataTime(temp);
                        i = i + 14;
                    } else {
                        temp = getCurrentTime();
                        i = i + 2;
                    }
                    map.put("tpdsc", temp);
                    temp = sms.substring(i, i + 2);
                    a = Integer.parseInt(temp, 16);
                    i = i + 2;
                    if (map.get("tppid").equals(sevenBit))
                    {
                        if (a == 0) {
                            map.put("tpudl", "");
                        } else {
                            temp = sms.substring(i, sms.length());
                            temp = decode7bit(temp, a, "");
                            map.put("tpudl", temp);
                        }
                    } else if (map.get("tppid").equals(unicode)) {
                        if (a == 0) {
                            map.put("tpudl", "");
                        } else {
                            temp = sms.substring(i, sms.length());
                            temp = unicode2gb(temp);
                            map.put("tpudl", temp);
                        }
                    } else {
                        map.put("tpudl", "");
                    }
                }
            } else {
                // In the report layout the octet after the first one is read as the digit count b,
                // and four more digits are skipped before the address.
                if ((Integer.parseInt(sms.substring(j, j + 2), 16) & 2) > 0) {
                    j = j + 2;
                    b = Integer.parseInt(sms.substring(j, j + 2), 16);
                    j = j + 4;
                    // Digit counts are rounded up to even because digits come in pairs and F fills
                    // the last one; for example 11 becomes 12.
                    if (b % 2 != 0)
                        b++;

                    temp = sms.substring(j, j + b);
                    temp = getTelphone(temp);
                    map.put("tpra", temp);

                    j = j + b;
                    temp = sms.substring(j, j + 14);
                    temp = getDataTime(temp);
                    map.put("tpdsc", temp);
                    // The report outcome comes from the last pair of the PDU: "00" gives
                    // "Success", anything else "Failed".
                    if (sms.substring(sms.length() - 2).equals("00")) {
                        temp = "Success";//state of SMS report:success
                    } else {
                        temp = "Failed";//state of SMS report:failed
                    }
                    map.put("tpudl", temp);
                } else {
                    // Bit 0x40 of the first octet marks a header; "0" is only a placeholder until
                    // the header slice replaces it.
                    if ((Integer.parseInt(sms.substring(j, j + 2), 16) & 64) > 0) {
                        map.put("longSMS", "0");
                    }
                    j = j + 4;
                    temp = sms.substring(j, j + 2);
                    b = Integer.parseInt(temp, 16);
                    j = j + 4;
                    if (b % 2 != 0)
                        b++;

                    temp = sms.substring(j, j + b);

                    temp = getTelphone(temp);
                    Tools.logToControl("out", "!!!!!!!!!!!!!!!!!!!!! temp="
                            + temp + " J=" + j + " B=" + b);
                    map.put("tpra", temp);

                    // Skips the address and one more octet. The next pair is stored as "tppid"
                    // raw, without getDateCode.
                    j = j + b + 2;
                    temp = sms.substring(j, j + 2);
                    map.put("tppid", temp);
                    j = j + 2;
                    temp = sms.substring(j, j + 2);
                    if (isData(temp)) {
                        temp = getDataTime(temp);
                        j = j + 14;
                    } else {
                        temp = getCurrentTime();
                        j = j + 2;
                    }
                    map.put("tpdsc", temp);
                    temp = sms.substring(j, j + 2);
                    c = Integer.parseInt(temp, 16);

                    Tools.logToControl("out", "@!#!#!###!$    temp=" + temp);
                    Tools.logToControl("out", " + c + " + "temp:" + temp
                            + " j=" + j + "");
                    j = j + 2;
                    temp = sms.substring(j);

                    if (map.get("longSMS") != null) {
                        temp = sms.substring(j, j + 2);
                        // Same header slicing as pduStringParse: a length pair of "05" means 12
                        // digits, anything else 14.
                        if ("05".equals(temp)) {
                            temp = sms.substring(j, j + 12);
                            map.put("longSMS", temp);
                            j = j + 12;
                            temp = sms.substring(j);
                        } else {
                            temp = sms.substring(j, j + 14);
                            map.put("longSMS", temp);
                            j = j + 14;
                            temp = sms.substring(j);
                        }
                    }

                    if (map.get("tppid").equals(unicode)) {
                        temp = unicode2gb(temp);
                        map.put("tpudl", temp);
                    } else if (map.get("longSMS") != null) {
                        // Same fill-bit handling for a 6-octet header as pduStringParse: the first
                        // text octet is shifted right by one bit and decoded alone, and the rest
                        // is decoded with the declared count minus 8.
                        String str = temp.substring(0, 2);
                        if (!"00".equals(str)) {
                            //8Bits转成字符串
                            str = Integer.toBinaryString(Integer.parseInt(str,
                                    16));
                            //去掉最低位
                            str = str.substring(0, str.length() - 1);
                            str = Integer.toHexString(Integer.parseInt(str, 2));
                            if (str.length() < 2)
                                str = "0" + str;
                            // An empty result means the lone septet was the escape 0x1B or had no
                            // mapping, so the rest is decoded with "1B" pending and the escaped
                            // character is formed there.
                            str = decode7bit(str, 1, "");
                            if ("".equals(str)) {
                                temp = temp.substring(2);
                                temp = decode7bit(temp, c - 6 - 1 - 1, "1B"); //传递了一个1B
                            } else {
                                temp = temp.substring(2);

                                temp = decode7bit(temp, c - 1 - 6 - 1, "");
                                temp = str + temp;
                            }
                        } else {
                            // For "00" the binary string is the single digit "0", and dropping a
                            // bit would leave nothing for parseInt, so septet 0 is written
                            // directly as "@".
                            logger.info("00");
                            str = "@";
                            temp = temp.substring(2);
                            temp = decode7bit(temp, c - 1 - 6 - 1, "");
                            temp = str + temp;
                        }
                        map.put("tpudl", temp);
                    } else {
                        temp = decode7bit(temp, c, "");
                        System.err
                                .println("GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG");
                        map.put("tpudl", temp);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("abc by catch analytic SMS error, the sms:" + sms);
            map = new HashMap();
            return map;
        }
        return map;
    }

    /**
     * Another walk over a full PDU. It skips the first octet, plus one more octet when
     * ParsePduString.isSubmitSms accepts it, then branches on ParsePduString.reportstatus between
     * a report layout and a deliver layout. Any exception hands the whole PDU to pudParse2, whose
     * map replaces everything parsed here.
     */
    private static Map pudCode2(String sms) {
        Map map = new HashMap();
        int i = 0;
        int a, j = 0, b, c;
        String temp;
        String telTemp = "";
        try {
            // The centre length is read as decimal here too, so a pair with A–F goes straight to
            // the fallback.
            a = Integer.parseInt(sms.substring(0, 2));
            j = a * 2 + 2;
            Tools.logToControl("out", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa a="
                    + Integer.parseInt(unicode, 16));
            temp = sms.substring(4, j);

            if (ParsePduString.isSubmitSms(sms.substring(j, j + 2)))
                j = j + 4;
            else
                j = j + 2;

            Tools.logToControl("out", "OOOOOOOOOOOOOOOOOOOOOOO ="
                    + sms.substring(j, j + 2));

            // This fixed-offset block does not end the method: the report or deliver branch below
            // still runs and overwrites the keys it set.
            if (sms.substring(22, 24).equals("00")) {
                i = 22;
                temp = sms.substring(22, 24);
                i = 28;
                if (temp.equals("00")) {
                    map.put("tpra", "");
                    temp = sms.substring(i, i + 2);
                    temp = ParsePduString.getDateCode(temp);
                    map.put("tppid", temp);
                    i = i + 2;
                    temp = sms.substring(i, i + 2);
                    Tools.logToControl("out", "temp>>>>>>>>>>>>" + i
                            + "  temp=" + temp);
                    if (isData(temp)) {
                        temp = sms.substring(i, i + 14);
                        temp = getDataTime(temp);
                        i = i + 14;
                    } else {
                        temp = getCurrentTime();
                        i = i + 2;
                    }
                    map.put("tpdsc", temp);
                    if (map.get("tppid").equals(sevenBit))
                    {
                        temp = sms.substring(i, i + 2);
                        a = Integer.parseInt(temp, 16);

                        i = i + 2;
                        Tools.logToControl("out",
                                "---------------------------------" + i
                                        + " temp=" + a);
                        temp = sms.substring(i, sms.length());
                        temp = decode7bit(temp, a, "");
                        map.put("tpudl", temp);
                    } else if (map.get("tppid").equals(unicode)) {
                        temp = sms.substring(i + 2, sms.length());
                        temp = unicode2gb(temp);
                        map.put("tpudl", temp);
                    } else {
                        logger
                                .error("PDUdecoding:pduCode2(): pro ID is not 00 or not 08 by usc2 decode.");
                        temp = sms.substring(i + 2, sms.length());
                        temp = unicode2gb(temp);
                        map.put("tpudl", temp);
                    }
                }
            }

            // The report flag covers one parse: it is reset to 0 once this branch has filled the
            // map.
            if (ParsePduString.reportstatus == 1) {
                b = Integer.parseInt(sms.substring(j, j + 2), 16);
                telTemp = sms.substring(j + 2, j + 4);

                j = j + 4;
                if (b % 2 != 0)
                    b++;
                // The slice starts two digits early so that getTelphone receives the type pair it
                // expects to strip.
                temp = sms.substring(j - 2, j + b);
                temp = getTelphone(temp);
                map.put("tpra", temp);

                j = j + b;
                temp = sms.substring(j, j + 4);

                if (isData(temp)) {
                    temp = sms.substring(j, j + 14);
                    System.err
                            .println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ temp="
                                    + temp);
                    temp = getDataTime(temp);
                } else {
                    temp = getCurrentTime();
                }
                map.put("tpdsc", temp);

                if (sms.substring(sms.length() - 2).equals("00")) {
                    temp = lb.getSms_report_success();//state:success  
                } else {
                    temp = lb.getSms_report_failure();//state:failed
                }
                map.put("tpudl", temp);
                ParsePduString.reportstatus = 0;
            } else {

                b = Integer.parseInt(sms.substring(j, j + 2), 16);
                telTemp = sms.substring(j + 2, j + 4);
                j = j + 4;
                if (b % 2 != 0)
                    b++;
                String telNum = "";
                if (ParsePduString.isInternationalTel(telTemp)) {
                    temp = sms.substring(j - 2, j + b);
                } else {
                    temp = sms.substring(j, j + b);
                }
                if (temp.length() != (b + 2)) {
                    temp = sms.substring(j - 2, j + b);
                }
                telNum = temp;
                temp = getTelphone(temp);
                map.put("tpra", temp);

                j = j + b + 2;
                temp = sms.substring(j, j + 2);
                temp = ParsePduString.getDateCode(temp);
                map.put("tppid", temp);

                j = j + 2;
                temp = sms.substring(j, j + 2);

                if (isData(temp)) {

                    temp = sms.substring(j, j + 14);
                    temp = getDataTime(temp);
                    j = j + 14;
                } else {
                    temp = getCurrentTime();
                    j = j + 2;
                }
                map.put("tpdsc", temp);
                temp = sms.substring(j, j + 2);
                c = Integer.parseInt(temp, 16);
                j = j + 2;
                temp = sms.substring(j);

                // A header is assumed when the text length is non-zero and
                // ParsePduString.longMessage is 1; the first octet's bits are not checked here.
                if ((c != 0) && (ParsePduString.longMessage == 1)) {
                    map.put("longSMS", "0");
                }
                if (map.get("longSMS") != null) {
                    temp = sms.substring(j, j + 2);
                    if ("05".equals(temp)) {
                        temp = sms.substring(j, j + 12);
                        map.put("longSMS", temp);
                        j = j + 12;
                        temp = sms.substring(j);
                    } else {
                        temp = sms.substring(j, j + 14);
                        map.put("longSMS", temp);
                        j = j + 14;
                        temp = sms.substring(j);
                    }
                }
                if (map.get("tppid").equals(unicode)) {
                    temp = unicode2gb(temp);
                    map.put("tpudl", temp);
                } else if (map.get("longSMS") != null) {
                    String str = temp.substring(0, 2);
                    if (!"00".equals(str)) {
                        //8Bits转成字符串
                        str = Integer.toBinaryString(Integer.parseInt(str, 16));
                        //去掉最低位
                        str = str.substring(0, str.length() - 1);
                        str = Integer.toHexString(Integer.parseInt(str, 2));
                        if (str.length() < 2)
                            str = "0" + str;
                        str = decode7bit(str, 1, "");
                        if ("".equals(str)) {
                            temp = temp.substring(2);
                            temp = decode7bit(temp, c - 6 - 1 - 1, "1B"); //传递了一个1B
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
                } else if (c == 0) {
                    map.put("tpudl", "");
                } else {
                    temp = decode7bit(temp, c, "");
                    map.put("tpudl", temp);
                }

            }

            temp = (map.get("tpra")).toString();
            Tools.logToControl("out", "111111^^^^^^^^^^^^^^^^^^^^^^^^^^ "
                    + temp);

        } catch (Exception e) {
            logger.error("abc by catch analytic SMS error, the sms:" + sms);
            // On failure the PDU is parsed again from the start by pudParse2, with its own
            // offsets.
            map = pudParse2(sms);
            return map;
        }
        return map;

    }

    /**
     * Walks a received PDU with a cursor pos counted in hex digits: centre field, first octet,
     * address length, address, one octet, coding pair, timestamp, text length, optional header and
     * text. Any exception is caught; "tpra" is then set to "D888888" and the keys filled so far
     * are returned with it. The report branch and header detection depend on
     * ParsePduString.reportstatus and ParsePduString.longMessage as they stand at the call.
     */
    public static Map pduStringParse(String sms) {
        Map map = new HashMap();
        String temp = "";
        int pos = 0;
        int state = 0;
        //step 1:短信中心地址
        pos = 2;
        try {
            temp = sms.substring(0, pos);
            state = Integer.parseInt(temp, 16);  //短信中心号码长度
            state = 2 * state;				   //短信中心号码的16进制码的长度
            //step 2:短信协议数据单元类型
            if (ParsePduString.isSubmitSms(sms.substring(pos + state,
                    state + pos + 2)))
                pos = pos + state + 4;
            else
                pos = pos + state + 2;
            //step 3:发件人号码的长度
            if (state == 0) {
                // Both branches read the same pair. It is a digit count, not an octet count, so
                // after rounding up to even the address takes that many hex digits.
                temp = sms.substring(pos, pos + 2);
                pos = pos + 2;
            } else {
                temp = sms.substring(pos, pos + 2);
                pos = pos + 2;
            }
            //step 4:获取长度
            state = Integer.parseInt(temp, 16);
            //step 5:无对方电话号码
            if (state == 0) {
                // With no address, four digits (the type pair and one more octet) are skipped
                // before the coding pair.
                int udlLength = 0;
                map.put("tpra", "");
                pos = pos + 4;
                temp = sms.substring(pos, pos + 2);
                // getDateCode turns the raw pair into the coding value; in this branch only "00"
                // and "08" lead to decoded text.
                temp = ParsePduString.getDateCode(temp);
                map.put("tppid", temp);
                //step 5:时间戳
                pos = pos + 2;
                // Only four digits are tested: if they are all decimal, a full 14-digit timestamp
                // is read; otherwise the current time is used and just two digits are skipped.
                temp = sms.substring(pos, pos + 4);
                if (isData(temp)) {
                    temp = sms.substring(pos, pos + 14);
                    temp = getDataTime(temp);
                    pos = pos + 14;
                } else {
                    temp = getCurrentTime();
                    pos = pos + 2;
                }
                map.put("tpdsc", temp);
                //step 6:用户信息长度
                temp = sms.substring(pos, pos + 2);
                // For "00" this is the septet count passed to decode7bit. For "08" it is only
                // tested for zero, and UCS-2 decoding runs to the end of the string.
                udlLength = Integer.parseInt(temp, 16);
                pos = pos + 2;
                if (map.get("tppid").equals(sevenBit)) {
                    if (udlLength == 0) {
                        map.put("tpudl", "");
                    } else {
                        temp = sms.substring(pos, sms.length());
                        temp = decode7bit(temp, udlLength, "");
                        map.put("tpudl", temp);
                    }
                } else if (map.get("tppid").equals(unicode)) {
                    if (udlLength == 0) {
                        map.put("tpudl", "");
                    } else {
                        temp = sms.substring(pos, sms.length());
                        temp = unicode2gb(temp);
                        map.put("tpudl", temp);
                    }
                } else {
                    map.put("tpudl", "");
                }
            } else {
                if (state % 2 != 0)
                    state++;
                //step 6:发件人号码
                temp = sms.substring(pos, pos + state + 2);

                int tel = pos + state + 2;
                int pos2 = pos;
                pos = pos + 2 + state;
                temp = getTelphone(temp);
                map.put("tpra", temp); //发件人号码

                // A result that is neither all digits nor "+"-prefixed is read again as packed
                // 7-bit text, using the same digits without the type pair, which gives an
                // alphanumeric sender; the end offset tel is passed as the count. An empty number
                // makes substring(0, 1) throw, which ends in the catch.
                if (!isData(map.get("tpra") + "")
                        && !(map.get("tpra") + "").substring(0, 1)
                                .equals("+")) {
                    temp = sms.substring(pos2 + 2, tel);
                    temp = decode7bit(temp, tel, "");
                    map.put("tpra", temp); //发件人号码
                }
                //step 7:短信中心处理时间
                if (ParsePduString.reportstatus == 1) {
                    temp = sms.substring(pos, pos + 4);
                    if (isData(temp)) {
                        temp = sms.substring(pos, pos + 14);
                        temp = getDataTime(temp);
                        pos = pos + 14;
                    } else {
                        temp = getCurrentTime();
                        pos = pos + 2;
                    }
                    map.put("tpdsc", temp);
                    if (sms.substring(sms.length() - 2).equals("00")) {
                        temp = lb.getSms_report_success();//state of SMS report:success
                    } else {
                        temp = lb.getSms_report_failure();//state of SMS report:failed
                    }
                    map.put("tpudl", temp);
                    ParsePduString.reportstatus = 0;
                } else {
                    // Skips one octet after the address; the pair after it is the coding pair.
                    pos = pos + 2;
                    temp = sms.substring(pos, pos + 2);
                    pos = pos + 2;
                    temp = ParsePduString.getDateCode(temp);
                    map.put("tppid", temp);
                    //step 8:短信中心处理时间
                    temp = sms.substring(pos, pos + 4);
                    if (isData(temp)) {
                        temp = sms.substring(pos, pos + 14);
                        temp = getDataTime(temp);
                        pos = pos + 14;
                    } else {
                        temp = getCurrentTime();
                        pos = pos + 2;
                    }
                    map.put("tpdsc", temp);
                    //step 9:用户信息长度
                    temp = sms.substring(pos, pos + 2);
                    pos = pos + 2;
                    state = Integer.parseInt(temp, 16);
                    // Header detection relies on the external flag plus a non-zero length; the
                    // PDU's own first octet is not consulted.
                    if ((state != 0) && (ParsePduString.longMessage == 1)) {
                        map.put("longSMS", "0");
                    }
                    if (map.get("longSMS") != null) {
                        //处理标志
                        temp = sms.substring(pos, pos + 2);
                        // A header whose length pair is "05" spans 6 octets, 12 hex digits; any
                        // other value is read as 7 octets, 14 digits. The whole slice, length pair
                        // included, is stored as "longSMS" and the text starts after it.
                        if ("05".equals(temp)) {
                            temp = sms.substring(pos, pos + 12);
                            map.put("longSMS", temp);
                            pos = pos + 12;
                            temp = sms.substring(pos);
                        } else {
                            temp = sms.substring(pos, pos + 14);
                            map.put("longSMS", temp);
                            pos = pos + 14;
                            temp = sms.substring(pos);
                        }
                    }

                    if (map.get("tppid").equals(sevenBit)) {
                        if (map.get("longSMS") != null
                                && !map.get("longSMS").toString().startsWith("05")) {
                            // A 7-octet header fills exactly 8 septets, so the text starts on an
                            // octet boundary with no fill bit.
                            temp = decode7bit(temp, state - 8, "");
                            map.put("tpudl", temp);
                        } else if (map.get("longSMS") != null) {
                            // A 6-octet header is 48 bits, and text must start at the next septet
                            // boundary, bit 49, so the first text octet carries one fill bit at
                            // bit 0 with the first septet above it. Example: "C8" is 11001000;
                            // dropping the last bit gives 1100100 = 0x64, which is decoded as one
                            // septet. The later octets are then aligned and get the declared count
                            // minus 8: the 7 header septets plus this one.
                            String str = temp.substring(0, 2);
                            if (!"00".equals(str)) {
                                //8Bits转成字符串
                                str = Integer.toBinaryString(Integer.parseInt(
                                        str, 16));
                                //去掉最低位
                                str = str.substring(0, str.length() - 1);
                                str = Integer.toHexString(Integer.parseInt(str,
                                        2));
                                if (str.length() < 2)
                                    str = "0" + str;
                                str = decode7bit(str, 1, "");
                                // An empty lone septet means the escape 0x1B or no mapping, so the
                                // rest is decoded with "1B" pending and the escaped character is
                                // built from its first septet.
                                if ("".equals(str)) {
                                    temp = temp.substring(2);
                                    temp = decode7bit(temp, state - 6 - 1 - 1,
                                            "1B"); //传递了一个1B 
                                } else {
                                    temp = temp.substring(2);
                                    temp = decode7bit(temp, state - 1 - 6 - 1,
                                            "");
                                    temp = str + temp;
                                }
                            } else {
                                // For "00" the binary string is just "0", and dropping a bit would
                                // leave nothing to parse, so septet 0 is written directly as "@".
                                logger.info("00");
                                str = "@";
                                temp = temp.substring(2);
                                temp = decode7bit(temp, state - 1 - 6 - 1, "");
                                temp = str + temp;
                            }
                            map.put("tpudl", temp);
                        } else {
                            if (state == 0) {
                                map.put("tpudl", "");
                            } else {
                                temp = sms.substring(pos, sms.length());
                                temp = decode7bit(temp, state, "");
                                map.put("tpudl", temp);
                            }

                        }
                    } else if (map.get("tppid").equals(unicode)) {
                        if (state == 0) {
                            map.put("tpudl", "");
                        } else {
                            temp = sms.substring(pos, sms.length());
                            temp = unicode2gb(temp);
                            map.put("tpudl", temp);
                        }

                    } else {
                        // Codings other than "00" and "08" are not decoded. The sender is replaced
                        // by the same "D888888" marker the catch uses, and "tpudl" stays unset, so
                        // getResult adds null for the text.
                        map.put("tpra", "D888888");
                        logger
                                .error(" pduStringParse():this message is 8Bit encode.");
                    }
                }

            }
        } catch (Exception ex) {
            // Keys filled before the failure stay in the map beside the marker.
            map.put("tpra", "D888888");
            logger.error("pduParseString:pdu parse error");
        }
        return map;
    }

    /**
     * Walks the same fields as pduStringParse with different offsets and no catch, so malformed
     * input throws out to the caller. The address slice starts two digits before pos to include
     * the type pair. The alphanumeric re-read happens after the coding pair has been read, and
     * codings other than "00" and "08" are decoded as UCS-2. When a header is present, the text
     * after it is decoded with the full declared count and no fill-bit step.
     */
    public static Map pduParse(String sms) {
        Map map = new HashMap();
        String temp = "";
        int pos = 0;
        int state = 0;
        //step 1:短信中心地址
        pos = 2;
        temp = sms.substring(0, pos);
        state = Integer.parseInt(temp, 16);  //短信中心号码长度
        state = 2 * state;				   //短信中心号码的16进制码的长度
        //step 2:短信协议数据单元类型
        if (ParsePduString.isSubmitSms(sms.substring(pos + state, state + pos
                + 2)))
            pos = pos + state + 4;
        else
            pos = pos + state + 2;
        //step 3:发件人号码的长度
        if (state == 0) {
            // A zero-length centre field fixes the cursor at offset 4, overriding the submit
            // adjustment made just above.
            pos = 4;
            temp = sms.substring(pos, pos + 2);
            pos = pos + 4;
        } else {
            temp = sms.substring(pos, pos + 2);
            // pos moves past the length pair and the type pair, so the address digits start at
            // pos.
            pos = pos + 4;
        }
        //step 4:获取长度
        state = Integer.parseInt(temp, 16);
        //step 5:无对方电话号码
        if (state == 0) {
            int udlLength = 0;
            map.put("tpra", "");
            pos = pos + 2;
            temp = sms.substring(pos, pos + 2);
            temp = ParsePduString.getDateCode(temp);
            map.put("tppid", temp);
            //step 5:时间戳
            pos = pos + 2;
            temp = sms.substring(pos, pos + 4);
            if (isData(temp)) {
                temp = sms.substring(pos, pos + 14);
                temp = getDataTime(temp);
                pos = pos + 14;
            } else {
                temp = getCurrentTime();
                pos = pos + 2;
            }
            map.put("tpdsc", temp);
            //step 6:用户信息长度
            temp = sms.substring(pos, pos + 2);
            udlLength = Integer.parseInt(temp, 16);
            pos = pos + 2;
            if (map.get("tppid").equals(sevenBit)) {
                if (udlLength == 0) {
                    map.put("tpudl", "");
                } else {
                    temp = sms.substring(pos, sms.length());
                    temp = decode7bit(temp, udlLength, "");
                    map.put("tpudl", temp);
                }
            } else if (map.get("tppid").equals(unicode)) {
                if (udlLength == 0) {
                    map.put("tpudl", "");
                } else {
                    temp = sms.substring(pos, sms.length());
                    temp = unicode2gb(temp);
                    map.put("tpudl", temp);
                }
            } else {
                map.put("tpudl", "");
            }
        } else {
            if (state % 2 != 0)
                state++;
            //step 6:发件人号码
            temp = sms.substring(pos - 2, pos + state);
            int tel = pos + state;
            int pos2 = pos;
            // Skips the address and one more octet, leaving pos on the pair that follows.
            pos = pos + 2 + state;
            temp = getTelphone(temp);
            map.put("tpra", temp); //发件人号码

            //step 7:短信中心处理时间
            if (ParsePduString.reportstatus == 1) {
                temp = sms.substring(pos, pos + 4);
                if (isData(temp)) {
                    temp = sms.substring(pos - 2, pos + 14);
                    temp = getDataTime(temp);
                    pos = pos + 14;
                } else {
                    temp = getCurrentTime();
                    pos = pos + 2;
                }
                map.put("tpdsc", temp);
                if (sms.substring(sms.length() - 2).equals("00")) {
                    temp = lb.getSms_report_success();//state of SMS report:success
                } else {
                    temp = lb.getSms_report_failure();//state of SMS report:failed
                }
                map.put("tpudl", temp);
                ParsePduString.reportstatus = 0;
            } else {
                temp = sms.substring(pos, pos + 2);
                pos = pos + 2;
                temp = ParsePduString.getDateCode(temp);
                map.put("tppid", temp);
                // This check runs only outside report mode, after the coding pair has been read.
                if (!isData(map.get("tpra") + "")
                        && !(map.get("tpra") + "").substring(0, 1).equals("+")) {
                    temp = sms.substring(pos2, tel);
                    System.err.println("**************************** temp="
                            + temp + "      pos=" + pos + " ^^^^^ tel=" + tel);
                    temp = decode7bit(temp, tel, "");
                    map.put("tpra", temp); //发件人号码
                }

                //step 8:短信中心处理时间
                temp = sms.substring(pos, pos + 4);
                if (isData(temp)) {
                    temp = sms.substring(pos, pos + 14);
                    temp = getDataTime(temp);
                    pos = pos + 14;
                } else {
                    temp = getCurrentTime();
                    pos = pos + 2;
                }
                map.put("tpdsc", temp);
                //step 9:用户信息长度
                temp = sms.substring(pos, pos + 2);
                pos = pos + 2;
                state = Integer.parseInt(temp, 16);
                if ((state != 0) && (ParsePduString.longMessage == 1)) {
                    map.put("longSMS", "0");
                }
                if (map.get("longSMS") != null) {
                    //处理标志
                    temp = sms.substring(pos, pos + 2);
                    if ("05".equals(temp)) {
                        temp = sms.substring(pos, pos + 12);
                        map.put("longSMS", temp);
                        pos = pos + 12;
                        temp = sms.substring(pos);
                    } else {
                        temp = sms.substring(pos, pos + 14);
                        map.put("longSMS", temp);
                        pos = pos + 14;
                        temp = sms.substring(pos);
                    }
                }

                if (map.get("tppid").equals(sevenBit)) {
                    if (state == 0) {
                        map.put("tpudl", "");
                    } else {
                        temp = sms.substring(pos, sms.length());
                        temp = decode7bit(temp, state, "");
                        map.put("tpudl", temp);
                    }
                } else if (map.get("tppid").equals(unicode)) {
                    if (state == 0) {
                        map.put("tpudl", "");
                    } else {
                        temp = sms.substring(pos, sms.length());
                        temp = unicode2gb(temp);
                        map.put("tpudl", temp);

                    }

                } else {
                    if (state == 0) {
                        map.put("tpudl", "");
                    } else {
                        temp = sms.substring(pos, sms.length());
                        temp = unicode2gb(temp);
                        map.put("tpudl", temp);

                    }
                }
            }
        }
        return map;
    }

    /**
     * A shorter walk that takes the first octet from offset 2, so it expects exactly one pair in
     * front of it. It reads address, coding and timestamp, then decodes "00" text as 7-bit and
     * "08" text as UCS-2, leaving "tpudl" unset for other codings. Any exception yields an empty
     * map.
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

            if (ParsePduString.isSubmitSms(temp)) {
                pos = pos + 4;
            } else {
                pos = pos + 2;
            }
            temp = sms.substring(pos, pos + 2);
            state = Integer.parseInt(temp, 16);
            if (state == 0) {
                // With no address, six digits are skipped (length pair, type pair and one more
                // octet), leaving pos on the coding pair.
                pos = pos + 6 + state;
                pduCode.put("tpra", "");
                temp = sms.substring(pos, pos + 2);
                temp = ParsePduString.getDateCode(temp);
                pduCode.put("tppid", temp);

                pos = pos + 2;
                temp = sms.substring(pos, pos + 4);

                if (isData(temp)) {
                    temp = sms.substring(pos, pos + 14);
                    temp = getDataTime(temp);
                    pos = pos + 14;
                } else {
                    temp = getCurrentTime();
                    pos = pos + 2;
                }
                pduCode.put("tpdsc", temp);
                Tools.logToControl("out", "GGGGGGGGG TEMP=" + temp
                        + " psotion=" + pos);
            } else {
                if (state % 2 != 0)
                    state++;

                // pos moves onto the type pair so the slice includes it for getTelphone; the jump
                // of state + 4 then passes the type pair, the digits and one more octet.
                pos = pos + 2;
                temp = sms.substring(pos, pos + 2);
                temp = sms.substring(pos, pos + state + 2);
                pos = pos + state + 4;

                temp = getTelphone(temp);
                pduCode.put("tpra", temp);

                temp = sms.substring(pos, pos + 2);
                temp = ParsePduString.getDateCode(temp);
                pduCode.put("tppid", temp);

                pos = pos + 2;
                temp = sms.substring(pos, pos + 4);

                if (isData(temp)) {
                    temp = sms.substring(pos, pos + 14);
                    temp = getDataTime(temp);
                    pos = pos + 14;
                } else {
                    temp = getCurrentTime();
                    pos = pos + 2;
                }
            }
            pduCode.put("tpdsc", temp);
            if ((pduCode.get("tppid")).equals("00")) {
                temp = sms.substring(pos, pos + 2);
                pos = pos + 2;
                state = Integer.parseInt(temp, 16);
                // A single 7-bit message holds at most 160 characters, so a larger value is
                // treated as the start of the text and the cursor steps back onto it.
                if (state > 160) {
                    temp = sms.substring(pos - 2, pos);
                    pos = pos - 2;
                }

                Tools.logToControl("out", "ooxxxxxs temp=" + temp + " state="
                        + state);
                temp = sms.substring(pos, sms.length());
                temp = decode7bit(temp, state, "");
                pduCode.put("tpudl", temp);
            }
            if ((pduCode.get("tppid")).equals("08")) {
                // Skips the length pair; the UCS-2 text runs to the end of the string.
                pos = pos + 2;
                temp = sms.substring(pos);
                temp = unicode2gb(temp);
                pduCode.put("tpudl", temp);
            }

            return pduCode;
        } catch (Exception ex) {
            logger.error("PDUdecoding.pduCode():parse PDU error.");
            pduCode = new HashMap();
            return pduCode;
        }
    }

    /**
     * The entry point getResult uses. It delegates to pduStringParse, so its map has that method's
     * keys and its "D888888" failure marker.
     */
    public static Map analyticSMS(String sms) {
        Map map = pduStringParse(sms);

        return map;
    }

    /**
     * Runs one sample PDU through getResult and logs its length, the current time and the
     * resulting Vector, with ParsePduString's flags in whatever state they already hold.
     */
    public static void main(String[] arg) {
        String temp = "07813108705505F011000B815109572505F10008FF5E554A554A4E0055C44E865BB64EBA4EEC90FD88AB635555C47A9889E3813154C8554A4E3E529E516C7ECF5E3889C197625BF965B95F0F76844E0079CD65CF4E3B8981662F4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A554A4E0079CD";
        Tools
                .logToControl("out", "len: " + temp.length() + " F0="
                        + Integer.parseInt("28", 16));
        Tools.logToControl("out", "dddddddddddddddddddd   " + getCurrentTime());
        Tools.logToControl("out", getResult(temp));
    }
}
