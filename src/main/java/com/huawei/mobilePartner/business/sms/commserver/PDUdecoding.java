/*
 * Decodes SMS PDUs held as hexadecimal strings into a sender number, a timestamp, the message text
 * and report or long-message markers, and also turns CDMA text-mode fields into the same Vector
 * shape. analyticSMS picks turkishParse or pduStringParse from SMSHelper.SMS_LANG_CHAR, and
 * getResult turns the resulting map into a Vector. Each parser walks the hex string with a moving
 * character offset, two characters per octet, and hands slices to getTelphone, getDataTime,
 * decode7bit, decodeTurkish or unicode2gb. The 7-bit decoders unpack septets and look each one up
 * through getPduPackSpecialCoding2, carrying a "1B" escape from one septet to the next. Parse
 * state is shared through static fields (exLongSms, isLongSMS, turkish_spanish_sortuguese,
 * languageId, SMS_REPORT_STATE) and through ParsePduString.reportstatus and longMessage, so
 * callers read those fields only after a parse has finished, as getResult does.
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

/**
 * Every member except getEverysms is static, so the class is used without instances and its static
 * fields carry state between calls.
 */
public class PDUdecoding
{
    /**
     * Coding code returned by isPDU when the tested pair is "08"; isPDU also returns it as the
     * fallback when no other case matches.
     */
    final static String unicode = "08";

    /**
     * Coding code returned by isPDU when the tested pair is "00", the 7-bit case.
     */
    final static String sevenBit = "00";

    /**
     * Returned by isPDU when bit 1 of the pair at offsets 18-19 is set; isReportSMS tests the same
     * bit.
     */
    final static String smsResult = "01";

    private static LogATConfig logger = Log.getATLog(PDUdecoding.class);

    /**
     * Fetched once when the class loads; the report branches take their localized success and
     * failure texts from it and store them under tpudl.
     */
    private static LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * National language table flag:
     * 0-turkish 1-spanish 2-portuguese 4-none
     */
    public static int turkish_spanish_sortuguese = 4;

    /**
     * This is the value of language id
     */
    public static String languageId = "";

    /**
     * This param mark the status of sms report.
     * this value is 0 or 1.
     */
    public static String SMS_REPORT_STATE = "";

    public final static String USER_DATA_HEADER = "0";

    public final static String NATIONAL_LANGUAGE_SINGLE_SHIFT = "24";

    public final static String NATIONAL_LANGUAGE_LOCKING_SHIFT = "25";

    public final static String TURKISH_LANGUAGE = "01";

    public final static String SPANISH_LANGUAGE = "10";

    public final static String PORTUGUESE_LANGUAGE = "11";

    /**
     * pduStringParse and turkishParse reset this to 0 on entry and set it to 1 when they find a
     * long-message header. getResult reads it right after analyticSMS returns to decide whether
     * the header string goes first in the Vector.
     */
    private static int exLongSms = 0;

    /**
     * is long sms flag
     */
    public static boolean isLongSMS = false;

    /**
     * 判断短信的编码类型
     * @param sms
     * @return
     */
    public static String isPDU( String sms )
    {
        // Offsets count hex characters, two per octet, so 40-41 is the 21st octet. No length check
        // is done, and a string shorter than 42 characters throws StringIndexOutOfBoundsException
        // to the caller.
        String temp = sms.substring(40, 42);

        if ( temp.equals( unicode ) )
        {
        	//	unicode
            return unicode;
        }
        else if ( temp.equals( sevenBit ) )
        {
        	//	7bit
            return sevenBit;
        }
        else if ( (Integer.parseInt( sms.substring( 18, 20 ) ) & 2) > 0 )
        {
            // Reached only when the pair at 40-41 is neither "08" nor "00". The pair at 18-19 is
            // parsed as decimal, so "03" gives 3 & 2 = 2 and returns smsResult, while a pair
            // containing a hex letter throws NumberFormatException out of this method.
            return smsResult;
        }
        else
        {
        	// Any other combination falls back to the unicode code, so a caller only ever gets one
        	// of the three codes back.
        	return unicode;
        }
    }

    public static boolean isReportSMS( String sms )
    {
        try
        {
            // Same bit test as isPDU, but any exception, such as a short string or a pair like
            // "0A" that is not decimal, yields false. Example: "02" gives 2 & 2 = 2, true; "12" is
            // 1100 in binary, so 12 & 2 = 0, false.
            if ( (Integer.parseInt( sms.substring( 18, 20 ) ) & 2) > 0 )
            {
                return true;
            }
            else
            {
                return false;
            }
        }
        catch ( Exception e )
        {
            return false;
        }
    }

    public String[] getEverysms( String sms )
    {
        // Splits a multi-message response on line feeds only; a carriage return before each line
        // feed stays at the end of its piece.
        return sms.split( "\n" );
    }

    //	过滤用户号码
    public static String getTelphone( String sms )
    {
        String tel = sms;
        // The first pair is kept apart as the address-type code for
        // ParsePduString.isInternationalTel. After the nibble swap below it also becomes the first
        // two characters of s, which is why those are stripped at the end.
        String temp = sms.substring( 0, 2 );
        String s = "";

        try
        {
            // An F anywhere selects the padded layout. Every pair but the last is swapped, and
            // only the last character is appended, which drops the F. Example: "812143F5" swaps to
            // "18", "12", "34", then "5" is added, giving "1812345".
            if ( tel.toUpperCase().indexOf( "F" ) > -1 )
            {
                for ( int i = 0; i < tel.length() - 2; i += 2 )
                {
                    s += tel.substring( i + 1, i + 2 );
                    s += tel.substring( i, i + 1 );
                }

                s += tel.substring( tel.length() - 1, tel.length() );

            }
            else
            {
                // Without an F every pair is swapped, so "81214365" becomes "18123456". An
                // odd-length input makes substring throw inside this loop, and the catch returns
                // the partial s.
                for ( int i = 0; i < tel.length(); i += 2 )
                {
                    s += tel.substring( i + 1, i + 2 );
                    s += tel.substring( i, i + 1 );
                }
            }
            // Removes the two characters that came from the type pair. Example: "1812345" becomes
            // "12345", or "+12345" when isInternationalTel accepts the type pair.
            if ( s.length() >= 2 )
            {
                if ( ParsePduString.isInternationalTel( temp ) )
                {
                	//	国际号码加上+号
                    s = s.substring( 2, s.length() );
                    s = "+" + s;
                }
                else
                {
                    s = s.substring( 2, s.length() );
                }
            }
        }
        catch ( Exception ex )
        {
            // After an exception s is returned exactly as far as it was built, with the type
            // characters still in front.
            logger.info( "PDUdecoding.getTelphone():decodeing telephoe error." );
        }
        return s;
    }

    public static String getTelphoneBySmsResult( String sms )
    {
        // Fixed 14-character slice at offsets 26-39. The loop swaps the first six pairs and then
        // appends only the final character, so the first character of the last pair is dropped; a
        // last pair "F7" contributes "7".
        String tel = sms.substring( 26, 40 );
        String s = "";

        for ( int i = 0; i < 12; i += 2 )
        {
            s += tel.substring( i + 1, i + 2 );
            s += tel.substring( i, i + 1 );
        }

        s += tel.substring( tel.length() - 1, tel.length() );

        // The test is a plain substring search, so "86" anywhere in the digits, not only at the
        // start, gets a + prefix, unless a + is already present.
        if ( (s.indexOf( "86" ) > -1) && (s.indexOf( "+" ) <= -1) )
        {
            s = "+" + s;
        }

        return s;
    }

    //	获取短信接收到的时间
    public static String getDataTime( String sms )
    {
        String t = "";

        try
        {
            String time = sms;

            String s = "";

            // Only the first twelve characters, six swapped pairs, are used; a seventh pair in the
            // input is ignored. After swapping, the pairs read as year, month, day, hour, minute
            // and second, two digits each.
            for ( int i = 0; i < 12; i += 2 )
            {
                s += time.substring( i + 1, i + 2 );
                s += time.substring( i, i + 1 );
            }

            // Reassembled as dd/MM/20yy HH:mm:ss with the century fixed to 20. An input shorter
            // than twelve characters throws here and ends in the catch below.
            t = s.substring( 4, 6 ) + "/" + s.substring( 2, 4 ) + "/" + "20" + s.substring( 0, 2 )
                + " " + s.substring( 6, 8 ) + ":" + s.substring( 8, 10 ) + ":"
                + s.substring( 10, 12 );
        }
        catch ( Exception ex )
        {
            logger.info( "parse time error." );
            // Falls back to the local clock, formatted with PublicConfig.dateTimeFormat by
            // getCurrentTime.
            t = getCurrentTime();
        }

        // Both the decoded string and the fallback go through DateFormatUtil: parsed to a long
        // with the dd/MM/yyyy HH:mm:ss pattern and turned back into text by longParseDate, so the
        // returned value has that helper's output format, not the layout built above.
        long l = DateFormatUtil.stringParselong( t,"dd/MM/yyyy HH:mm:ss");	
    	t = DateFormatUtil.longParseDate( l );

        return t;
    }

    public static String getDataTimeBySmsResult( String sms )
    {
        // Same pair swap and layout as getDataTime on the fixed slice 54-65, but with no
        // DateFormatUtil normalization and no clock fallback; a short input throws to the caller.
        String time = sms.substring( 54, 66 );
        String s = "";

        for ( int i = 0; i < 12; i += 2 )
        {
            s += time.substring( i + 1, i + 2 );
            s += time.substring( i, i + 1 );
        }

        String t = s.substring( 4, 6 ) + "/" + s.substring( 2, 4 ) + "/" + "20" + s.substring( 0, 2 )
            + " " + s.substring( 6, 8 ) + ":" + s.substring( 8, 10 ) + ":"
            + s.substring( 10, 12 );

        return t;
    }

    //	获取短信内容
    public static String getContent( String sms )
    {
        String c = "";
        // The pair at 56-57 is the content length in octets, read as hex; doubling gives hex
        // characters. Example: "08" gives 16 characters, which the loop reads as four characters
        // of four hex digits each.
        String len = sms.substring( 56, 58 );
        int length = Integer.parseInt( len, 16 );
        length = length * 2;
        String content = sms.substring( 58, (58 + length) );

        // Each group of four hex digits is one 16-bit code unit cast straight to char, e.g. "0041"
        // becomes 'A'. If the string is shorter than 58 + length, the substring above throws.
        for ( int i = 0; i < length; i += 4 )
        {
            String temp = content.substring( i, i + 4 );
            int by = Integer.parseInt( temp, 16 );
            char ascii = (char)by;
            c += String.valueOf( ascii );
        }

        return c;
    }

    public static String unicode2gb( String sms )
    {
        try
        {
            // Line breaks are removed first so that they cannot shift the four-digit grouping. A
            // null argument throws on replace inside the try, and the outer catch then returns "".
            sms = sms.replace( "\r", "" );
            sms = sms.replace( "\n", "" );

            String hexString = sms;
            StringBuffer sb = new StringBuffer();

            if ( null == hexString )
            {
                return null;
            }

            // 按每4位16进制字符拆分
            for ( int i = 0; ((i + 4) <= hexString.length()); i = i + 4 )
            {
                // 将16进制字符串转换成Int形的utf值
                int j = 0;

                try
                {
                    // Each group of four hex digits becomes one char, so "00410042" gives "AB".
                    // One to three leftover digits at the end are left out by the loop condition.
                    j = Integer.parseInt( hexString.substring( i, i + 4 ), 16 );
                    // 将Int形的utf值转换为char，进而附加在StringBuffer中
                    sb.append( (char) j );

                }
                catch ( NumberFormatException ex )
                {
                    // 字符不是unicode编码时，原样返回
                    return hexString;
                }
            }

            return sb.toString();
        }
        catch ( Exception e )
        {
            logger.info( "PDUdecoding.unicode2gb():this is a long message ,not cut." );
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 解码7bit内容 <br/>
     * Turkish单独解码 <br/>
     * @param src 需要解码的短信内容
     * @param smsLength 短信长度
     * @param testByReceive 上次解码时是否余留
     * @return 解码后的内容
     */
    public static String decodeTurkish( String src, int smsLength, String testByReceive )
    {
        // Unpacks septets and handles escapes exactly as decode7bit does. It differs only in how a
        // failed lookup is logged, which here is through a thrown and caught exception, and in
        // folding the trailing "@" trim into one condition.
        src = src.replace( "\r", "" );
        src = src.replace( "\n", "" );

        String result = null;
        String temp = null;
        String change = "";
        String test = testByReceive;

        int testTime = 0;
        boolean flag = false;
        byte left = 0;
        int k = 0;
        int[] b = null;
        
        // src must hold whole octets, so its length must be even. Otherwise result stays null and
        // the length checks at the end throw.
        if ( (src != null) && (src.length() % 2 == 0) )
        {
            result = "";
            b = new int[ src.length() / 2 ];
            
            // The extra "0" makes the loop bound temp.length() - 2 equal src.length() - 1, so i
            // visits every pair start 0, 2, ..., src.length() - 2 exactly once and j indexes the
            // octets.
            temp = src + "0";
            
            int i = 0, j = 0;

            // 拆分解码
            while ( i < (temp.length() - 2) )
            {
            	// 设置flag为false，防止丢失flag值
            	flag = false;
            	
            	// 截取每个字节
            	b[j] = Integer.parseInt( temp.substring( i, i + 2 ), 16 );
            	
                // k is the octet's position in its group of seven. Seven octets, 56 bits, hold
                // eight septets, so the shift grows by one per octet and resets every seventh.
                k = j % 7;
                // 割包算法
                byte srcAscii = (byte) (((b[ j ] << k) & 0x7f) | left);
                // The septet takes this octet's low 7 - k bits, shifted up by k, above the k bits
                // left over from the previous octet; the 7-bit value is then turned into a
                // two-digit hex code for the lookup.
                String byte2hex = GFString.byte2hex( srcAscii );

                // An escape septet 1B emits nothing. It sets test so the next septet is looked up
                // as the combined code "1B" + hex, and testTime counts it so the trims at the end
                // subtract one character per escape.
                if ( byte2hex.equals( "1B" ) )
                {
                    test = "1B";
                    testTime++;
                }
                else
                {
                	// 前一个是"1B" 判断为拓展语言包
                    if ( test.equals( "1B" ) )
                    {
                        change = getPduPackSpecialCoding2( test + byte2hex );
                        test = "";
                    }
                    else
                    {
                        change = getPduPackSpecialCoding2( byte2hex );
                    }

                    if ( change.equals( "" ) )
                    {
                        try
                        {
                            throw new Exception( "Decode tukish String error." );
                        }
                        catch ( Exception e )
                        {
                            logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                            e.printStackTrace();
                        }
                    }
                    // 衔接
                    result += change;
                }
                
                // 余留到下一个字符的位
                left = (byte) ((b[ j ] >>> 7 - k));

                // After the seventh octet of a group, left holds its top seven bits, a complete
                // eighth septet. It is emitted here and cleared, and flag records that the last
                // octet closed a group, which the "@" trim relies on.
                if ( k == 6 )
                {
                    flag = true;

                    byte2hex = GFString.byte2hex( left );

                    if ( byte2hex.equals( "1B" ) )
                    {
                        // If that eighth septet is itself an escape, left is cleared and the first
                        // septet of the next group is looked up as an extension code.
                        left = 0;
                        test = "1B";
                        testTime++;
                    }
                    else
                    {

                        if ( test.equals( "1B" ) )
                        {
                            change = getPduPackSpecialCoding2( test + byte2hex );
                            test = "";
                        }
                        else
                        {
                            change = getPduPackSpecialCoding2( byte2hex );
                        }

                        if ( change.equals( "" ) )
                        {
                            try
                            {
                                throw new Exception( "Decode tukish string error." );
                            }
                            catch ( Exception e )
                            {
                                logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                                e.printStackTrace();
                            }
                        }

                        result += change;
                        left = 0;
                    }
                }

           		if ( j == (src.length() / 2) )
                {
                    byte2hex = GFString.byte2hex( left );
                    
                    if ( byte2hex.equals( "1B" ) )
                    {
                        left = 0;
                        test = "1B";
                        testTime++;
                    }
                    else
                    {
                        if ( test.equals( "1B" ) )
                        {
                            change = getPduPackSpecialCoding2( test + byte2hex );
                            test = "";
                        }
                        else
                        {
                            change = getPduPackSpecialCoding2( byte2hex );
                        }

                        if ( change.equals( "" ) )
                        {
                            try
                            {
                                throw new Exception( "Decode string error." );
                            }
                            catch ( Exception e )
                            {
                                logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                                e.printStackTrace();
                            }
                        }

                        result += change;
                    }
                }

                i = i + 2;
                j++;
            }
        }

        // With seven septets, escapes excluded, packed into seven octets, the group's eighth
        // septet comes only from the leftover bits of the last octet. A trailing "@" produced from
        // it is dropped. Example: smsLength 7 and 7 octets decode to 8 characters, and the last is
        // removed.
        if ( ((smsLength - testTime) == 7) && flag && 
        	 result.substring( result.length() - 1, result.length() ).equals( "@" ) )
        {
            result = result.substring( 0, result.length() - 1 );
        }

        // If the decoded text still exceeds the declared septet count minus escapes, one character
        // is cut from the end; only one, whatever the excess.
        if ( (smsLength - testTime) < result.length() )
        {
            result = result.substring( 0, result.length() - 1 );
        }

        return result;
    }

    /**
     * 解码7bit内容 <br/>
     * @param src 需要解码的短信内容
     * @param smsLength 短信长度
     * @param testByReceive 上次解码时是否余留
     * @return 解码后的内容
     */
    public static String decode7bit( String src, int smsLength, String testByReceive )
    {
        // Worked example, src "E8329BFD06" with smsLength 5: E8 gives septet 68 with leftover 1;
        // 32 gives 65 with leftover 0; 9B gives 6C with leftover 4; FD gives 6C with leftover F;
        // 06 gives 6F. Those five codes go to getPduPackSpecialCoding2 in order.
        src = src.replace( "\r", "" );
        src = src.replace( "\n", "" );

        String result = null;
        String temp = null;
        String change = "";
        // testByReceive preloads the escape state. Passing "1B" makes the first septet an
        // extension-table lookup, which the long-message paths use when the split-off first octet
        // decoded as an escape. That preloaded escape is not counted in testTime.
        String test = testByReceive;

        int testTime = 0;
        boolean flag = false;
        byte left = 0;
        int k = 0;
        int[] b = null;
        
        if ( (src != null) && (src.length() % 2 == 0) )
        {
            result = "";
            b = new int[ src.length() / 2 ];
            
            temp = src + "0";
            
            int i = 0, j = 0;

            // 拆分解码
            while ( i < (temp.length() - 2) )
            {
            	// 设置flag为false，防止丢失flag值
            	flag = false;
            	
            	// 截取每个字节
            	b[j] = Integer.parseInt( temp.substring( i, i + 2 ), 16 );
            	
                // Same grouping as decodeTurkish: k = j % 7 sets both the upward shift of this
                // octet and how many of its high bits carry into left.
                k = j % 7;
                // 割包算法
                byte srcAscii = (byte) (((b[ j ] << k) & 0x7f) | left);
                String byte2hex = GFString.byte2hex( srcAscii );

                // An escape and its follower yield one character from two septets, so each escape
                // is counted and subtracted from smsLength in the trims below.
                if ( byte2hex.equals( "1B" ) )
                {
                    test = "1B";
                    testTime++;
                }
                else
                {
                	// 前一个是"1B" 判断为拓展语言包
                    if ( test.equals( "1B" ) )
                    {
                        change = getPduPackSpecialCoding2( test + byte2hex );
                        test = "";
                    }
                    else
                    {
                        change = getPduPackSpecialCoding2( byte2hex );
                    }

                    // An empty lookup is only logged and nothing is appended, so an unknown code
                    // shortens the text instead of stopping the decode.
                    if ( change.equals( "" ) )
                    {
                        try
                        {
                            logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                        }
                        catch ( Exception e )
                        {
                            logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                            e.printStackTrace();
                        }
                    }
                    // 衔接
                    result += change;
                }
                
                // 余留到下一个字符的位
                left = (byte) ((b[ j ] >>> 7 - k));

                // The eighth septet of each seven-octet group is taken from left, exactly as in
                // decodeTurkish, including the case where it is an escape.
                if ( k == 6 )
                {
                    flag = true;

                    byte2hex = GFString.byte2hex( left );

                    if ( byte2hex.equals( "1B" ) )
                    {
                        left = 0;
                        test = "1B";
                        testTime++;
                    }
                    else
                    {

                        if ( test.equals( "1B" ) )
                        {
                            change = getPduPackSpecialCoding2( test + byte2hex );
                            test = "";
                        }
                        else
                        {
                            change = getPduPackSpecialCoding2( byte2hex );
                        }

                        if ( change.equals( "" ) )
                        {
                            try
                            {
                                logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                            }
                            catch ( Exception e )
                            {
                                logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                                e.printStackTrace();
                            }
                        }

                        result += change;
                        left = 0;
                    }
                }

           		if ( j == (src.length() / 2) )
                {
                    byte2hex = GFString.byte2hex( left );
                    
                    if ( byte2hex.equals( "1B" ) )
                    {
                        left = 0;
                        test = "1B";
                        testTime++;
                    }
                    else
                    {
                        if ( test.equals( "1B" ) )
                        {
                            change = getPduPackSpecialCoding2( test + byte2hex );
                            test = "";
                        }
                        else
                        {
                            change = getPduPackSpecialCoding2( byte2hex );
                        }

                        if ( change.equals( "" ) )
                        {
                            try
                            {
                            	logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                                throw new Exception( "解码出错------jiemachucuo" );
                            }
                            catch ( Exception e )
                            {
                                logger.info( "PDUdecoding.decode7bit():decode 7 bit error." );
                                e.printStackTrace();
                            }
                        }

                        result += change;
                    }
                }

                i = i + 2;
                j++;
            }
        }

        // testTime counts the escapes found while decoding; an escape handed in through
        // testByReceive is not part of it.
        Tools.logToControl( "out", "testTime=" + testTime );

        // Same trailing "@" trim as in decodeTurkish, written as two nested tests with console
        // traces.
        if ( ((smsLength - testTime) == 7) && flag )
        {
            Tools.logToControl( "out", "---smsLength-testTime==7&&flag==true" );

            if ( result.substring( result.length() - 1, result.length() ).equals( "@" ) )
            {
                System.err
                    .println( "---result.substring(result.length()-1,result.length()).equals('@')" );
                result = result.substring( 0, result.length() - 1 );
            }
        }

        // Example: smsLength 3 with one escape leaves room for 2 characters, so a third decoded
        // character is cut.
        if ( (smsLength - testTime) < result.length() )
        {
            Tools.logToControl( "out", "---smsLength-testTime<result.length()" );
            result = result.substring( 0, result.length() - 1 );
        }

        return result;
    }

    /**
     * unicode解码【集合字库字符】 <br/>
     * [描述] 将指定Unicode字段中集合字库字段进行对应<br/>
     * @param text unicode内容
     * @return 解析后的字符串
     */
    public static String getPduPackSpecialCoding2( String text )
    {
        // Both steps are in PduPack. The 7-bit decoders pass either a single septet code such as
        // "6C" or an escaped code such as "1B" plus the next one, and treat an empty return as an
        // unknown character.
        String result = PduPack.specialCoding2( text );

        result = PduPack.unicode2gb( result );

        return result;
    }

    public static String decode7bit200( String sms )
    {
        sms = sms.replace( "\r", "" );
        sms = sms.replace( "\n", "" );

        // Takes everything from offset 60 and unpacks septets with the same loop as decode7bit,
        // but casts each septet straight to char with no alphabet lookup, no escape handling and
        // no trim to a declared length. An odd-length remainder returns null, and a string shorter
        // than 60 throws.
        String src = sms.substring( 60 );
        String result = null;
        String temp = null;
        byte left = 0;

        if ( (src != null) && (src.length() % 2 == 0) )
        {
            result = "";

            int[] b = new int[src.length() / 2];

            temp = src + "0";

            int i = 0, j = 0, k = 0;

            while ( i < (temp.length() - 2) )
            {
                b[ j ] = Integer.parseInt( temp.substring( i, i + 2 ), 16 );
                k = j % 7;

                byte srcAscii = (byte) (((b[ j ] << k) & 0x7f) | left);

                result += (char)srcAscii;
                left = (byte) ((b[ j ] >>> 7 - k));

                if ( k == 6 )
                {
                    result += (char)left;
                    left = 0;
                }

                if ( j == (src.length() / 2) )
                {
                    result += (char)left;
                }

                i = i + 2;
                j++;
            }

            return result;
        }

        return result;
    }

    public static String getTextContent( String sms )
    {
        String bits = "";
        String c = "";

        sms = sms.replace( "\r", "" );
        sms = sms.replace( "\n", "" );

        // Content starts at offset 58. This loop walks the octets from last to first and appends
        // each as eight binary digits, so the bit string ends with the first octet's low bits.
        String content = sms.substring( 58 );

        for ( int i = content.length() - 2; i >= 0; i -= 2 )
        {
            // Byte.parseByte with radix 16 accepts only 00 to 7F, so a pair of 80 or more throws
            // NumberFormatException out of this method.
            byte by = Byte.parseByte( content.substring( i, i + 2 ), 16 );
            bits += Integer.toBinaryString( (by & 0xFF) | 0x100 ).substring( 1 );
        }

        for ( int i = bits.length() - 7; i >= 0; i -= 7 )
        {
            // Reading seven-digit slices from the end of the bit string yields septets in message
            // order, and leading bits that do not fill seven are skipped. Example: content "41"
            // gives bits 01000001, the slice 1000001 is 65, 'A'.
            byte by = Byte.parseByte( bits.substring( i, i + 7 ), 2 );
            char ascii = (char)by;
            c += String.valueOf( ascii );
        }

        return c;
    }

    private static String getCurrentTime()
    {
        String time = "";
        // Uses PublicConfig.dateTimeFormat; if formatting throws, the stack trace is printed and
        // "" is returned.
        SimpleDateFormat format = new SimpleDateFormat( PublicConfig.dateTimeFormat );

        try
        {
            time = format.format( new Date() );
        }
        catch ( Exception ex )
        {
            ex.printStackTrace();
        }

        return time;
    }

    /**
     * 判断字符串类型
     * 数字返回true
     * 非数字返回false
     * @param value
     * @return
     */
    public static boolean isData( String value )
    {
        boolean falge = false;

        // Null or empty counts as not numeric. Each character must match \d, which without flags
        // means ASCII 0 to 9. The parsers use this to tell a digit timestamp from other content
        // that follows.
        if ( (value == null) || "".equals( value ) )
        {
            return false;
        }

        for ( int i = 0; i < value.length(); i++ )
        {
            if ( !Pattern.matches( "\\d", String.valueOf( value.charAt( i ) ) ) )
            {
                falge = false;
                break;
            }

            falge = true;
        }

        return falge;
    }

    public static Vector getResult( String sms )
    {
        logger.info( "sms pdu string=" + sms );

        // Elements are added in this order: the long-message header when there is one, then
        // sender, text, time and report flag. isLongSMS tells callers whether the first element is
        // the header.
        Vector vector = new Vector();

        try
        {
            // 完全解析一条短信
            Map map = analyticSMS( sms );

            // An empty map is only logged; the gets below then add null elements, so the Vector
            // keeps its shape.
            if ( map.isEmpty() )
            {
                logger.info( "the method getResult by PDUdecoding error" );
                logger.info( "SMS parse error, parse the content :" + sms);
            }

            // exLongSms is the value left by the analyticSMS call above, so this test must follow
            // that call. When it is set, every other element moves one position later.
            if ( exLongSms == 1 )
            {
                vector.add( (map.get( "longSMS" )) );
                isLongSMS = true;
            }
            else
            {
                isLongSMS = false;
            }
            
        	//	获得 发信人号码
            vector.add( (map.get( "tpra" )) );
            
        	//	获得sms content
            vector.add( (map.get( "tpudl" )) );
            
        	//	获得sms TIME
            vector.add( (map.get( "tpdsc" )) );
            
        	//	获得 状态报告标志
            vector.add( (map.get( "report" )) );
        }
        catch ( Exception ex )
        {
            // An exception leaves the Vector with whatever elements were added before it.
            logger.info( "--------------------getResult() Message Return Error-------------------" );
        }

        return vector;
    }

    public static String parseTextModeUnicode( String smsText )
    {
        StringBuilder sms = new StringBuilder();

        if ( (smsText == null) || "".equals( smsText ) )
            return "";

        // The text must be at least eight characters long; a shorter non-empty string makes
        // substring throw.
        String header = smsText.substring( 0, 8 );

        //收到的消息内容如:000D000A004400320031003000340034
        if ( "000D000A".equalsIgnoreCase( header ) )
        {
            // The leading "000D000A" units are removed so that they do not appear in the output.
            smsText = smsText.substring( 8, smsText.length() );
        }

        //收到的消息内容:00240053002000770043002C00000000000000000000
        if ( (Integer.parseInt( smsText.substring( 4, 8 ), 16 )) == 0 )
        {
            // When the second four-digit unit is 0000, a 0000 unit is put in front, which shifts
            // every later unit by one place and makes "00" the first output pair.
            smsText = "0000" + smsText;
        }

        String temp = "";

        if ( smsText.length() > 4 )
        {
            // Keeps only the low byte, the last two hex digits, of each four-digit unit:
            // "00410042" gives "4142". The length must be a multiple of four or the last substring
            // throws.
            for ( int i = 0; i < smsText.length(); i += 4 )
            {
                temp = smsText.substring( (i + 2), (i + 4) );
                sms.append( temp );
            }
        }
        else
        {
            // A single unit keeps its low byte and adds "00": "0041" gives "4100".
            temp = smsText.substring( 2, 4 ) + "00";
            sms.append( temp );
        }

        return sms.toString();
    }

    public static String smsModeTextParse( String smsSrc, String report )
    {
        String smsDes = "";

        try
        {
            // A report containing "0" anywhere selects decoding. PduPack.gb2unicode turns the text
            // into hex, parseTextModeUnicode keeps the low byte of each four-digit unit, and
            // unicode2gb regroups those bytes four digits at a time, so every two units of the
            // first hex form one output character.
            if ( (report.contains( "0" )) )
            {
                smsDes = unicode2gb( parseTextModeUnicode( PduPack.gb2unicode( smsSrc ) ) );
                logger.error( "pdudecoding.smsModeTextParse():Parse CDMA sms content:" + smsDes );
            }
            else
            {
                // Any other report value gives a fixed delivery message instead of the text.
                smsDes = "The message you sent to 8610000000000 has been delivered successfully.";
            }
        }
        catch ( Exception ex )
        {
            // On an exception the method returns "".
            logger.error( "PDUdecoding.smsModeTextParse():Decode sms error. " );
        }

        return smsDes;
    }

    public static Vector getResultByCDMA( String telphone, String context, String dataTime,
        String format, String report )
    {
        // The Vector holds telphone, the decoded text and the normalized time, in that order.
        // Format "6" goes through smsModeTextParse, "0" through PduPack.decode7bit, and any other
        // format keeps the text as given.
        String temp = "";
        Vector vector = new Vector();
        vector.add( telphone );

        if ( format.equals( "6" ) )
        {
            if ( context != "" )
            {
                temp = smsModeTextParse( context, report );
            }

            logger.info( "short message Unicode content:" + temp );
            vector.add( temp );
        }
        else if ( format.equals( "0" ) )
        {
            if ( context != "" )
            {
                temp = PduPack.decode7bit( context );
            }

            logger.info( "short message 7 bit content:" + temp );
            vector.add( temp );
        }
        else
        {
            logger.info( "short message other encode content:" + context );
            // Other formats drop every U+001A character and surrounding whitespace but are not
            // decoded.
            context = context.replaceAll( "\u001a", "" );
            System.err.println( "context after=======" + context );
            vector.add( context.trim() );
        }

        // dataTime must match PublicConfig.dataFormatStr; it is parsed to a long and rendered
        // again by DateFormatUtil.longParseDate.
        long l = DateFormatUtil.stringParselong( dataTime, PublicConfig.dataFormatStr );	
        dataTime = DateFormatUtil.longParseDate( l );
        vector.add( dataTime );

        return vector;
    }

    /**
     * 备用PDU解析
     * @param sms PDU
     * @return
     */
    private static Map pudParse2( String sms )
    {
        // Reached only from the catch of pudCode2. Fields go into the same keys as the other
        // parsers, and any exception returns an empty map.
        Map map = new HashMap();

        try
        {
            int j = 0;
            String temp = "";
            int a;
            int b;
            int c;

            // The first pair is read as decimal, not hex, and j = a * 2 + 2 skips the length pair
            // and a octets, landing on the first octet. Example: "07" gives j = 16.
            a = Integer.parseInt( sms.substring( 0, 2 ) );
            j = a * 2 + 2;

            temp = sms.substring( 4, j );

            // A "00" at the fixed offset 22 selects a layout with no sender. Once this branch is
            // taken, the ternary below always yields 28, so the scan starts there.
            if ( sms.substring( 22, 24 ).equals( "00" ) )
            {
                temp = sms.substring( 22, 24 );

                int pos = temp.equals( "00" ) ? 28 : 22;
                temp = "";
                map.put( "tpra", temp );

                // The pair at 28 is mapped by ParsePduString.getDateCode and stored as tppid: "00"
                // then means 7-bit text, "08" unicode text, and anything else an empty text.
                temp = sms.substring( pos, pos += 2 );
                temp = ParsePduString.getDateCode( temp );
                map.put( "tppid", temp );

                temp = sms.substring( pos, pos + 2 );

                // Two digit characters here are taken as the start of a 14-character timestamp;
                // otherwise the local time is used and one pair is skipped.
                if ( isData( temp ) )
                {
                    temp = sms.substring( pos, pos + 14 );
                    temp = getDataTime( temp );
                    pos += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp );

                temp = sms.substring( pos, pos += 2 );
                // a is reused as the content length; zero gives an empty text without touching the
                // rest of the string.
                a = Integer.parseInt( temp, 16 );

                if ( map.get( "tppid" ).equals( "00" ) )
                {
                    if ( a == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        temp = decode7bit( temp, a, "" );
                        map.put( "tpudl", temp );
                    }
                }
                else if ( map.get( "tppid" ).equals( "08" ) )
                {
                    if ( a == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        temp = unicode2gb( temp );
                        map.put( "tpudl", temp );
                    }
                }
                else
                {
                    map.put( "tpudl", "" );
                }
            }
            else if ( (Integer.parseInt( sms.substring( j, j + 2 ), 16 ) & 2) > 0 )
            {
                // Bit 1 of the first octet, read as hex, selects the report layout. j skips the
                // first octet, b is read from the pair after it as the digit count, and j then
                // skips that pair and the next.
                j += 2;
                b = Integer.parseInt( sms.substring( j, j + 2 ), 16 );
                j += 4;

                // Odd digit counts are rounded up to whole octets because the number is padded
                // with an F: 11 digits take 12 characters.
                if ( (b % 2) != 0 )
                {
                    b += 1;
                }

                temp = sms.substring( j, j + b );
                temp = getTelphone( temp );
                map.put( "tpra", temp );

                j += b;
                temp = sms.substring( j, j + 14 );
                temp = getDataTime( temp );
                map.put( "tpdsc", temp );

                // The last pair of the PDU decides the text: "00" gives "Success", anything else
                // "Failed".
                if ( sms.substring( sms.length() - 2 ).equals( "00" ) )
                {
                    temp = "Success";
                }
                else
                {
                    temp = "Failed";
                }

                map.put( "tpudl", temp );
            }
            else
            {
                // Bit 6 (value 64) of the first octet puts a placeholder "0" under longSMS, which
                // the header handling below replaces with the real header string.
                if ( (Integer.parseInt( sms.substring( j, j + 2 ), 16 ) & 64) > 0 )
                {
                    map.put( "longSMS", "0" );
                }

                // j skips the first octet and the next pair, b is the digit count, and j then
                // skips the count and type pairs to reach the digits.
                j += 4;
                temp = sms.substring( j, j + 2 );
                b = Integer.parseInt( temp, 16 );
                j += 4;

                if ( (b % 2) != 0 )
                {
                    b += 1;
                }

                temp = sms.substring( j, j + b );
                temp = getTelphone( temp );
                Tools
                    .logToControl( "out", "!!!!!!!!!!!!!!!!!!!!! temp=" + temp + " J=" + j + " B=" +
                        b );
                map.put( "tpra", temp );

                // j moves past the number and one more pair; the pair after that is stored as
                // tppid and chooses the decoding below.
                j += b;
                j += 2;

                temp = sms.substring( j, j + 2 );
                map.put( "tppid", temp );
                j += 2;

                temp = sms.substring( j, j + 2 );

                if ( isData( temp ) )
                {
                    temp = sms.substring( j, j + 14 );
                    temp = getDataTime( temp );
                    j += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    j += 2;
                }

                map.put( "tpdsc", temp );

                // 用户数据长度
                temp = sms.substring( j, j + 2 );
                // c is the user data length. The long-message paths below subtract 8 from it
                // before decoding the rest.
                c = Integer.parseInt( temp, 16 );
                Tools.logToControl( "out", "@!#!#!###!$    temp=" + temp );
                Tools.logToControl( "out", " + c + temp:" + temp + " j=" + j );
                j += 2;
                temp = sms.substring( j );

                // A header whose first pair is "05" takes 12 characters (six octets), and any
                // other takes 14 (seven octets). The header string is stored under longSMS and
                // temp becomes the content after it.
                if ( map.get( "longSMS" ) != null )
                {
                    temp = sms.substring( j, j + 2 );

                    if ( "05".equals( temp ) )
                    {
                        temp = sms.substring( j, j + 12 );
                        map.put( "longSMS", temp );
                        j += 12;
                        temp = sms.substring( j );
                    }
                    else
                    {
                        temp = sms.substring( j, j + 14 );
                        map.put( "longSMS", temp );
                        j += 14;
                        temp = sms.substring( j );
                    }
                }

                //根据PPID判别短信内容的编码方式
                if ( map.get( "tppid" ).equals( "08" ) )
                {
                    // Unicode content is converted directly, whether or not a header was removed
                    // above.
                    temp = unicode2gb( temp );
                    map.put( "tpudl", temp );
                }
                else if ( map.get( "longSMS" ) != null )
                {
                    // For 7-bit long messages the first content octet is handled apart: its lowest
                    // bit is dropped, which shifts the value right by one, and the result is
                    // decoded alone as one septet. Example: "36" is 110110, which becomes 11011,
                    // "1B", an escape, so part decodes to "".
                    String part = temp.substring( 0, 2 );

                    if ( !"00".equals( part ) )
                    {
                        part = Integer.toBinaryString( Integer.parseInt( part, 16 ) );
                        part = part.substring( 0, part.length() - 1 );
                        part = Integer.toHexString( Integer.parseInt( part, 2 ) );

                        if ( part.length() < 2 )
                        {
                            part = "0" + part;
                        }

                        part = decode7bit( part, 1, "" );

                        // An empty part means an escape or an unknown code, so the rest is decoded
                        // with "1B" preloaded and its first septet is looked up as an extension
                        // character. The length passed is c - 8, e.g. c = 20 gives 12.
                        if ( "".equals( part ) )
                        {
                            temp = temp.substring( 2 );
                            temp = decode7bit( temp, c - 6 - 1 - 1, "1B" );
                        }
                        else
                        {
                            temp = temp.substring( 2 );
                            temp = decode7bit( temp, c - 1 - 6 - 1, "" );
                            temp = part + temp;
                        }
                    }
                    else
                    { //存在有高位为0的解码问题
                        logger.info( "00" );

                        // A zero first octet is taken as "@" without any lookup.
                        part = "@";
                        temp = temp.substring( 2 );
                        temp = decode7bit( temp, c - 1 - 6 - 1, "" );
                        temp = part + temp;
                    }

                    map.put( "tpudl", temp );
                }
                else
                {
                    // Without a header the whole remainder is decoded with the full length c.
                    temp = decode7bit( temp, c, "" );
                    System.err.println( "GGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGGG" );
                    map.put( "tpudl", temp );
                }
            }

            return map;
        }
        catch ( Exception e )
        {
            logger.info( "abc by catch analytic SMS error, the sms:" + sms );
        }

        // Any exception discards the partial map and returns an empty one.
        return new HashMap();
    }

    private static Map pudCode2( String sms )
    {
        // Runs a fixed-offset check and then a second pass for a report or a delivery. Any
        // exception, including a missing tpra at the end, falls back to pudParse2 on the same
        // string.
        Map map = new HashMap();
        int c,a,b = 0;
        String telFalge = "";

        try
        {
        	//	SMSC 长度
            int j = 0;
            
            String temp = "";
            
            // Decimal read of the length pair, as in pudParse2: "07" gives j = 16.
            a = Integer.parseInt( sms.substring( 0, 2 ) );
            j = a * 2 + 2;
            
            Tools.logToControl( "out", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa a="
                + Integer.parseInt( "08", 16 ) );
            
            temp = sms.substring( 4, j );

            // ParsePduString.isSubmitSms on the first octet decides whether one more pair follows
            // it; afterwards j points at the address length pair.
            if ( ParsePduString.isSubmitSms( sms.substring( j, j + 2 ) ) )
            {
                j += 4;
            }
            else
            {
                j += 2;
            }

            Tools.logToControl( "out", "OOOOOOOOOOOOOOOOOOOOOOO =" + sms.substring( j, j + 2 ) );

            // Same fixed-offset "00" layout as pudParse2. The report or delivery parsing below
            // runs in either case and overwrites the keys it sets.
            if ( sms.substring( 22, 24 ).equals( "00" ) )
            {
                temp = sms.substring( 22, 24 );

                int pos = temp.equals( "00" ) ? 28 : 22;
                temp = "";
                map.put( "tpra", temp );

                temp = sms.substring( pos, pos += 2 );
                temp = ParsePduString.getDateCode( temp );
                map.put( "tppid", temp );

                temp = sms.substring( pos, pos + 2 );
                Tools.logToControl( "out", "temp>>>>>>>>>>>>" + (pos) + "" + "  temp=" + temp );

                if ( isData( temp ) )
                {
                    temp = sms.substring( pos, pos + 14 );
                    temp = getDataTime( temp );
                    pos += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp );

                if ( map.get( "tppid" ).equals( "00" ) )
                {
                    temp = sms.substring( pos, pos + 2 );
                    a = Integer.parseInt( temp, 16 );
                    pos += 2;

                    Tools.logToControl( "out", "---------------------------------" +
                        (pos) + " temp=" + a );

                    temp = sms.substring( pos, sms.length() );
                    temp = decode7bit( temp, a, "" );

                    map.put( "tpudl", temp );
                }
                else if ( map.get( "tppid" ).equals( "08" ) )
                {
                    // For "08" and other codes the length pair is skipped and the rest is read as
                    // four-digit unicode units.
                    temp = sms.substring( pos + 2, sms.length() );
                    temp = unicode2gb( temp );

                    map.put( "tpudl", temp );
                }
                else
                {    
                    //内容编码没有在pid中指定时按usc2解码
                    logger.info( "PDUdecoding:pduCode2(): pro ID is not 00 or not 08 by usc2 decode." );
                    temp = sms.substring( pos + 2, sms.length() );
                    temp = unicode2gb( temp );
                    map.put( "tpudl", temp );
                }
            }

            //解析状态报告
            if ( ParsePduString.reportstatus == 1 )
            {
                // ParsePduString.reportstatus == 1 selects report parsing. telFalge holds the type
                // pair, and the number slice starts two characters earlier so getTelphone sees
                // that pair first and can strip it and add +.
                b = Integer.parseInt( sms.substring( j, j + 2 ), 16 );
                telFalge = sms.substring( j + 2, j + 4 );
                j += 4;

                if ( (b % 2) != 0 )
                {
                    b += 1;
                }
                  
                temp = sms.substring( j - 2, j + b );
                temp = getTelphone( temp );
                map.put( "tpra", temp );

                j += b;
                
                // Four digit characters here mean a timestamp follows, and 14 characters from j
                // are decoded; otherwise the local time is used.
                temp = sms.substring( j, j + 4 );
                if ( isData( temp ) )
                {
                    temp = sms.substring( j, j + 14 );
                    Tools.logToControl( "err", "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ temp=" + temp );
                    temp = getDataTime( temp );
                }
                else
                {
                    temp = getCurrentTime();
                }

                map.put( "tpdsc", temp );

                if ( sms.substring( sms.length() - 2 ).equals( "00" ) )
                {
                    // The last pair picks the LanguageBean success or failure text, and
                    // reportstatus is cleared so the next PDU is parsed as a delivery unless the
                    // flag is set again.
                    temp = lb.getSms_report_success(); //"Message Success";
                }
                else
                {
                    temp = lb.getSms_report_failure();// "Message Failed";
                }

                map.put( "tpudl", temp );
                ParsePduString.reportstatus = 0;
            }
            else
            {
                b = Integer.parseInt( sms.substring( j, j + 2 ), 16 );
                telFalge = sms.substring( j + 2, j + 4 );
                j += 4;
             
                if ( (b % 2) != 0 )
                {
                    b += 1;
                }
                
                String telNum = "";
                
                if ( ParsePduString.isInternationalTel( telFalge ) )
                {
                    temp = sms.substring( j - 2, j + b );
                }
                else
                {
                    temp = sms.substring( j, j + b );
                }
                
                // A slice from j to j + b is b characters long, so this test always holds and the
                // number is re-sliced from j - 2. Both branches above therefore end with the type
                // pair in front, as getTelphone expects.
                if ( temp.length() != b + 2 )
                {
                    temp = sms.substring( j - 2, j + b );
                }
                
                telNum = temp;
                
                temp = getTelphone( temp );
                map.put( "tpra", temp );
                
                // Skips the number and one pair; the pair after them becomes tppid.
                j += b;
                j += 2;
                
                // 获取包的类型 tp-pid
                // <TP-PID>
                temp = sms.substring( j, j + 2 );
                temp = ParsePduString.getDateCode( temp );
                map.put( "tppid", temp );
                j += 2;
                
                // <service center time stamp>
                temp = sms.substring( j, j + 2 );
                if ( isData( temp ) )
                {
                    temp = sms.substring( j, j + 14 );
                    temp = getDataTime( temp );
                    j += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    j += 2;
                }
                map.put( "tpdsc", temp );
                
                // <user data length>
                // 解析用户内容长度
                temp = sms.substring( j, j + 2 );
                c = Integer.parseInt( temp, 16 );
                j += 2;
                temp = sms.substring( j );
                
                // A non-zero length together with ParsePduString.longMessage == 1 marks the
                // message as long; the header is then read exactly as in pudParse2.
                if ( (c != 0) && (ParsePduString.longMessage == 1) )
                {
                    map.put( "longSMS", "0" );
                }
                
                if ( map.get( "longSMS" ) != null )
                {
                    temp = sms.substring( j, j + 2 );
                    if ( "05".equals( temp ) )
                    {
                        temp = sms.substring( j, j + 12 );
                        map.put( "longSMS", temp );
                        j += 12;
                        temp = sms.substring( j );
                    }
                    else
                    {
                        temp = sms.substring( j, j + 14 );
                        map.put( "longSMS", temp );
                        j += 14;
                        temp = sms.substring( j );
                    }
                }
                
                if ( map.get( "tppid" ).equals( "08" ) )
                {
                    temp = unicode2gb( temp );
                    map.put( "tpudl", temp );
                }
                else if ( map.get( "longSMS" ) != null )
                {
                    String part = temp.substring( 0, 2 );
                    
                    if ( !"00".equals( part ) )
                    {
                        //7bit编码
                        part = Integer.toBinaryString( Integer.parseInt( part, 16 ) );
                        part = part.substring( 0, part.length() - 1 );
                        part = Integer.toHexString( Integer.parseInt( part, 2 ) );
                        
                        if ( part.length() < 2 )
                        {
                            part = "0" + part;
                        }
                        
                        part = decode7bit( part, 1, "" );
                        
                        if ( "".equals( part ) )
                        {
                            temp = temp.substring( 2 );
                            temp = decode7bit( temp, c - 6 - 1 - 1, "1B" );
                        }
                        else
                        {
                            temp = temp.substring( 2 );
                            temp = decode7bit( temp, c - 1 - 6 - 1, "" );
                            System.err.println( "^^^^^^^^^^^^^^##########^^^^^^^^^^^ temp=" + temp );
                            temp = part + temp;
                        }
                    }
                    else
                    { //存在有高位为0的解码问题
                        logger.info( "00" );
                        
                        part = "@";
                        temp = temp.substring( 2 );
                        temp = decode7bit( temp, c - 1 - 6 - 1, "" );
                        temp = part + temp;
                    }
                    
                    map.put( "tpudl", temp );
                }
                else if ( c == 0 )
                {
                    temp = "";
                    map.put( "tpudl", temp );
                }
                else
                {
                    temp = decode7bit( temp, c, "" );
                    map.put( "tpudl", temp );
                }
            }
            // Reading tpra throws if it was never set, which sends control to the pudParse2
            // fallback.
            temp = map.get( "tpra" ).toString();
            Tools.logToControl( "out", "111111^^^^^^^^^^^^^^^^^^^^^^^^^^ " + temp );
        }
        catch ( Exception ex )
        {
            logger.info( "abc by catch analytic SMS error, the sms:" + sms );
            map = pudParse2( sms );
        }
        
        return map;
    }

    public static Map pduStringParse( String sms )
    {
        Map map = new HashMap();
        // Reset so that getResult does not see a long-message flag left by the previous PDU.
        exLongSms = 0;

        String temp = "";
        int pos = 0;
        int state = 0;

        pos = 2;

        try
        {
            temp = sms.substring( 0, pos );
            // The first pair is the service-centre length in octets, read as hex and doubled to
            // characters. Example: "07" gives state 14, so the first octet starts at offset 16.
            state = Integer.parseInt( temp, 16 ) * 2;

            // A submit-type first octet is followed by one more pair, so pos moves 4 past the
            // service-centre part instead of 2.
            if ( ParsePduString.isSubmitSms( sms.substring( pos + state, pos + state + 2 ) ) )
            {
                pos += state + 4;
            }
            else
            {
                pos += state + 2;
            }

            if ( state == 0 )
            {
                temp = sms.substring( pos, pos += 2 );
            }
            else
            {
                temp = sms.substring( pos, pos += 2 );
            }

            // state now holds the sender address length in digits.
            state = Integer.parseInt( temp, 16 );

            // With a zero-length address the sender is empty, and pos skips two pairs to reach the
            // coding pair.
            if ( state == 0 )
            {
                temp = "";
                int udlLength = 0;

                map.put( "tpra", temp );

                pos += 4;

                temp = sms.substring( pos, pos += 2 );

                temp = ParsePduString.getDateCode( temp );

                map.put( "tppid", temp );

                temp = sms.substring( pos, pos + 4 );

                // When four digit characters follow, pos is advanced by 14 before the slice, so
                // the 14 characters after the first block are decoded.
                if ( isData( temp ) )
                {
                    pos += 14;
                    temp = sms.substring( pos, pos + 14 );

                    temp = getDataTime( temp );
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp );

                temp = sms.substring( pos, pos += 2 );

                udlLength = Integer.parseInt( temp, 16 );

                if ( map.get( "tppid" ).equals( "00" ) )
                {
                    if ( udlLength == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        temp = decode7bit( temp, udlLength, "" );
                        map.put( "tpudl", temp );
                    }
                }
                else if ( map.get( "tppid" ).equals( "08" ) )
                {
                    if ( udlLength == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        temp = unicode2gb( temp );
                        map.put( "tpudl", temp );
                    }
                }
                else
                {
                    temp = "";
                    map.put( "tpudl", temp );
                }

                map.put( "reprot", "0" );
            }
            else
            {
                // Digit count rounded up to whole octets, e.g. 11 becomes 12.
                if ( state % 2 != 0 )
                {
                    state += 1;
                }

                // The slice starts at the type pair, so it is state + 2 characters long; tel marks
                // its end and pos2 its start for the alphanumeric case below.
                temp = sms.substring( pos, pos + state + 2 );

                int tel = pos + state + 2;
                int pos2 = pos;
                pos += 2 + state;

                // <sender telphone number length>
                temp = getTelphone( temp );
                map.put( "tpra", temp );

                // A sender that is neither all digits nor +-prefixed is treated as alphanumeric:
                // the packed characters after the type pair are decoded as 7-bit text and replace
                // tpra.
                if ( (!isData( map.get( "tpra" ) + "" )) &&
                    (!(map.get( "tpra" ) + "").substring( 0, 1 ).equals( "+" )) )
                {
                    temp = sms.substring( pos2 + 2, tel );
                    temp = decode7bit( temp, tel, "" );
                    map.put( "tpra", temp );
                }

                // ParsePduString.reportstatus == 1 marks a status report; the flag is cleared
                // below so it applies to one PDU only.
                if ( ParsePduString.reportstatus == 1 )
                {
                    temp = sms.substring( pos, pos + 4 );

                    // As in the zero-address branch, pos jumps 14 before slicing, so the second
                    // 14-character block after the address is the one decoded.
                    if ( isData( temp ) )
                    {
                        pos += 14;
                        temp = sms.substring( pos, pos + 14 );
                        temp = getDataTime( temp );
                    }
                    else
                    {
                        temp = getCurrentTime();
                        pos += 2;
                    }

                    map.put( "tpdsc", temp );

                    // The last pair decides the outcome: "00" sets SMS_REPORT_STATE to "0" with
                    // the success text, anything else sets "1" with the failure text.
                    if ( sms.substring( sms.length() - 2 ).equals( "00" ) )
                    {
                        SMS_REPORT_STATE = "0";
                        temp = lb.getSms_report_success();// "Message Success";
                    }
                    else
                    {
                        // Message Failed
                        SMS_REPORT_STATE = "1";
                        temp = lb.getSms_report_failure();
                    }

                    map.put( "tpudl", temp );

                    ParsePduString.reportstatus = 0;
                    map.put( "report", "1" );
                }
                else
                {
                    // Skips one pair after the address; the pair after it, mapped by getDateCode,
                    // becomes tppid.
                    pos += 2;
                    temp = sms.substring( pos, pos += 2 );

                    temp = ParsePduString.getDateCode( temp );

                    map.put( "tppid", temp );

                    temp = sms.substring( pos, pos + 4 );

                    if ( isData( temp ) )
                    {
                        temp = sms.substring( pos, pos + 14 );
                        temp = getDataTime( temp );
                        pos += 14;
                    }
                    else
                    {
                        temp = getCurrentTime();
                        pos += 2;
                    }

                    map.put( "tpdsc", temp );

                    temp = sms.substring( pos, pos += 2 );
                    state = Integer.parseInt( temp, 16 );

                    // Long handling needs both a non-zero length and ParsePduString.longMessage ==
                    // 1; exLongSms is set so that getResult puts the header first.
                    if ( (state != 0) && (ParsePduString.longMessage == 1) )
                    {
                        exLongSms = 1;
                        map.put( "longSMS", "0" );
                    }
                    
                    String longIndex = "";

                    // A header starting "05" is 12 characters. Any other is taken as 14, and
                    // longIndex records "06", which later sends the content through a plain
                    // decode.
                    if ( map.get( "longSMS" ) != null )
                    {
                        temp = sms.substring( pos, pos + 2 );

                        if ( "05".equals( temp ) )
                        {
                            temp = sms.substring( pos, pos + 12 );
                            map.put( "longSMS", temp );
                            pos += 12;
                            temp = sms.substring( pos );
                        }
                        else
                        {
                            temp = sms.substring( pos, pos + 14 );
                            longIndex = "06";
                            map.put( "longSMS", temp );
                            pos += 14;
                            temp = sms.substring( pos );
                        }
                    }

                    if ( map.get( "tppid" ).equals( "00" ) )
                    {
                        if ( map.get( "longSMS" ) != null )
                        {
                            // As in the other parsers, the first content octet is shifted right by
                            // one bit and decoded alone. An empty result preloads an escape for
                            // the rest, and state - 8 is the count passed for the remaining
                            // septets.
                            String part = temp.substring( 0, 2 );
                           
                            if ( !"06".equals( longIndex ) )
                            {
                                if ( !"00".equals( part ) )
                                {
                                    // 剥离
                                    part = Integer.toBinaryString( Integer.parseInt( part, 16 ) );

                                    part = part.substring( 0, part.length() - 1 );

                                    part = Integer.toHexString( Integer.parseInt( part, 2 ) );

                                    if ( part.length() < 2 )
                                    {
                                        part = "0" + part;
                                    }

                                    part = decode7bit( part, 1, "" );

                                    if ( "".equals( part ) )
                                    {
                                        //特殊字符
                                        temp = temp.substring( 2 );
                                        temp = decode7bit( temp, state - 6 - 1 - 1, "1B" );
                                    }
                                    else
                                    {
                                        temp = temp.substring( 2 );
                                        temp = decode7bit( temp, state - 1 - 6 - 1, "" );
                                        temp = part + temp;
                                    }
                                }
                                else
                                {
                                    logger.info( "00" );
                                    part = "@";
                                    temp = temp.substring( 2 );
                                    temp = decode7bit( temp, state - 1 - 6 - 1, "" );
                                    temp = part + temp;
                                }
                            }
                            else
                            {
                            	// After a 14-character header the remaining content is decoded
                            	// with the full user data length, not reduced by the header.
                            	temp = decode7bit( temp, state, "" );
                            }
                        
                            map.put( "tpudl", temp );
                        }
                        else if ( state == 0 )
                        {
                            temp = "";
                            map.put( "tpudl", temp );
                        }
                        else
                        {
                            temp = sms.substring( pos, sms.length() );
                            temp = decode7bit( temp, state, "" );
                            map.put( "tpudl", temp );
                        }

                    }
                    else if ( map.get( "tppid" ).equals( "08" ) )
                    {
                        if ( state == 0 )
                        {
                            temp = "";
                            map.put( "tpudl", temp );
                        }
                        else
                        {
                            temp = sms.substring( pos, sms.length() );
                            temp = unicode2gb( temp );
                            map.put( "tpudl", temp );
                        }
                    }
                    else
                    {
                        // 8bit编码的内容不解析
                        map.put( "tpra", "D888888" );
                        // Other codings leave tpudl unset and overwrite tpra with a fixed marker
                        // string; the catch below writes the same marker.
                        logger.info( " pduStringParse():this message is 8Bit encode." );
                    }

                    map.put( "report", "0" );
                }
            }
        }
        catch ( Exception ex )
        {
            // Any parse error is reported through the same tpra marker, and the map keeps whatever
            // keys were set before the failure.
            map.put( "tpra", "D888888" );
            logger.info( "pduParseString:pdu parse error" );
        }
        return map;
    }

    /**
     * pdu解析
     * @param sms
     * @return
     */
    public static Map pduParse( String sms )
    {
        // Unlike pduStringParse this method has no try block, so a short or malformed PDU throws
        // to the caller. It also sets no report key and does not touch exLongSms.
        Map map = new HashMap();
        String temp = "";
        int pos = 0;
        int state = 0;

        pos = 2;
        //  短信中心信息长度
        temp = sms.substring( 0, pos );
        // Service-centre length in octets times two: "07" gives 14.
        state = Integer.parseInt( temp, 16 ) * 2; 

        if ( ParsePduString.isSubmitSms( sms.substring( pos + state, pos + state + 2 ) ) )
        {
            pos += state + 4;
        }
        else
        {
            pos += state + 2;
        }

        //	获取 发信源/收信源 信息的长度
        if ( state == 0 )
        {
            // With a zero length the address length is read at the fixed offset 4, overriding the
            // isSubmitSms step above, and pos then skips the length and type pairs.
            pos = 4;
            temp = sms.substring( pos, pos + 2 );
            pos += 4;
        }
        else
        {
            temp = sms.substring( pos, pos + 2 );
            pos += 4;
        }
        //	转换成十进制 字符的长度
        state = Integer.parseInt( temp, 16 );

        if ( state == 0 )
        {
            temp = "";
            int udlLength = 0;

            map.put( "tpra", temp ); // 发信源 被过滤掉了

            // Skips one more pair before the coding pair, which getDateCode maps into tppid.
            pos += 2;

            temp = sms.substring( pos, pos += 2 );

            temp = ParsePduString.getDateCode( temp );

            map.put( "tppid", temp ); // 内容编码信息

            temp = sms.substring( pos, pos + 4 );

            if ( isData( temp ) )
            {
                temp = sms.substring( pos, pos + 14 );

                temp = getDataTime( temp );

                pos += 14;
            }
            else
            {
                temp = getCurrentTime();
                pos += 2;
            }

            map.put( "tpdsc", temp ); // 时间戳

            temp = sms.substring( pos, pos += 2 );

            udlLength = Integer.parseInt( temp, 16 ); // 用户内容长度

            if ( map.get( "tppid" ).equals( "00" ) )
            {
                if ( udlLength == 0 )
                {
                    temp = "";
                    map.put( "tpudl", temp );
                }
                else
                {
                    temp = sms.substring( pos, sms.length() );
                    temp = decode7bit( temp, udlLength, "" );// 解析内容
                    map.put( "tpudl", temp );
                }
            }
            else if ( map.get( "tppid" ).equals( "08" ) )
            {
                if ( udlLength == 0 )
                {
                    temp = "";
                    map.put( "tpudl", temp );
                }
                else
                {
                    temp = sms.substring( pos, sms.length() );
                    temp = unicode2gb( temp ); // 解析内容
                    map.put( "tpudl", temp );
                }
            }
            else
            {
                temp = "";
                map.put( "tpudl", temp );
            }
        }
        else
        {
            if ( state % 2 != 0 )
            {
                state += 1; //用户信息长度
            }

            // The slice begins two characters before pos, at the type pair, so getTelphone can
            // strip it; tel is the end of the digits and pos2 their start.
            temp = sms.substring( pos - 2, pos + state ); 

            int tel = pos + state;
            int pos2 = pos;
            // pos moves past the digits and one more pair, landing on the coding pair.
            pos += 2 + state;

            // <sender telphone number length>
            //	得到收信人/发信人信息
            temp = getTelphone( temp );
            map.put( "tpra", temp );

            if ( ParsePduString.reportstatus == 1 )
            {
                temp = sms.substring( pos, pos + 4 );

                if ( isData( temp ) )
                {
                    // The 16-character slice begins two characters before pos, and getDataTime
                    // uses only its first 12.
                    temp = sms.substring( pos - 2, pos + 14 );
                    temp = getDataTime( temp );
                    pos += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp ); //时间戳

                if ( sms.substring( sms.length() - 2 ).equals( "00" ) )
                {
                    temp = lb.getSms_report_success();
                }
                else
                {
                    temp = lb.getSms_report_failure();
                }

                map.put( "tpudl", temp );
                
                ParsePduString.reportstatus = 0;
            }
            else
            {
                temp = sms.substring( pos, pos += 2 );

                temp = ParsePduString.getDateCode( temp );

                map.put( "tppid", temp ); // 用户内容编码信息

                // A sender that is not all digits and lacks a leading + is decoded as packed 7-bit
                // characters from pos2 to tel.
                if ( ( ! isData( map.get( "tpra" ) + "" )) &&
                    ( ! ( map.get( "tpra" ) + "" ).substring( 0, 1 ).equals( "+" )) )
                {
                    temp = sms.substring( pos2, tel );
                    Tools.logToControl( "err", "**************************** temp=" + temp + "      pos=" +
                        pos + " ^^^^^ tel=" + tel );
                    temp = decode7bit( temp, tel, "" );
                    map.put( "tpra", temp );
                }

                temp = sms.substring( pos, pos + 4 );

                if ( isData( temp ) )
                {
                    temp = sms.substring( pos, pos + 14 );
                    temp = getDataTime( temp );
                    pos += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp );
                
                // 用户内容长度
                temp = sms.substring( pos, pos += 2 );
                state = Integer.parseInt( temp, 16 );

                // A non-zero length with ParsePduString.longMessage == 1 marks a long message.
                // Unlike pduStringParse, the first content octet is not split off here, and
                // exLongSms is not set.
                if ( (state != 0) && (ParsePduString.longMessage == 1) )
                {
                    map.put( "longSMS", "0" );
                }

                // Header sizes follow the same rule as in pduStringParse: 12 characters when it
                // starts with "05", otherwise 14.
                if ( map.get( "longSMS" ) != null )
                {
                    temp = sms.substring( pos, pos + 2 );

                    if ( "05".equals( temp ) )
                    {
                        temp = sms.substring( pos, pos + 12 );
                        map.put( "longSMS", temp );
                        pos += 12;
                        temp = sms.substring( pos );
                    }
                    else
                    {
                        temp = sms.substring( pos, pos + 14 );
                        map.put( "longSMS", temp );
                        pos += 14;
                        temp = sms.substring( pos );
                    }
                }

                if ( map.get( "tppid" ).equals( "00" ) )
                {
                    if ( state == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        // 内容解码,pos,用户数据起始位置,state,用户数据长度
                        temp = decode7bit( temp, state, "" );
                        map.put( "tpudl", temp );
                    }
                }
                else if ( map.get( "tppid" ).equals( "08" ) )
                {
                    if ( state == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        temp = unicode2gb( temp );
                        map.put( "tpudl", temp );
                    }
                }
                else if ( state == 0 )
                {
                    temp = "";
                    map.put( "tpudl", temp );
                }
                else
                {
                    // Codings other than "00" and "08" are also read as four-digit unicode units.
                    temp = sms.substring( pos, sms.length() );
                    temp = unicode2gb( temp );
                    map.put( "tpudl", temp );
                }
            }
        }
        return map;
    }

    private static Map pduCode( String sms )
    {
        Map map = new HashMap();

        int c = 0;
        String telFalge = "";
        // pos starts at 2, so the first octet is read right after the leading length pair; the
        // offsets line up only for a PDU whose service-centre part is that single pair.
        int pos = 2;
        int state = 0;
        String temp = "";

        try
        {
            temp = sms.substring( pos, pos + 2 );

            if ( ParsePduString.isSubmitSms( temp ) )
            {
                pos += 4;
            }
            else
            {
                pos += 2;
            }

            // <sender telphone number length>
            temp = sms.substring( pos, pos + 2 );
            state = Integer.parseInt( temp, 16 );

            if ( state == 0 )
            {
                // With a zero-length address pos skips the length pair and two more pairs to reach
                // the coding pair.
                pos += 6 + state;

                temp = "";

                map.put( "tpra", temp );

                temp = sms.substring( pos, pos += 2 );

                temp = ParsePduString.getDateCode( temp );

                map.put( "tppid", temp );

                temp = sms.substring( pos, pos + 4 );

                if ( isData( temp ) )
                {
                    temp = sms.substring( pos, pos + 14 );
                    temp = getDataTime( temp );
                    pos += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp );

                Tools.logToControl( "out", "GGGGGGGGG TEMP=" + temp + " psotion=" + pos );
            }
            else
            {
                if ( state % 2 != 0 )
                {
                    state += 1;
                }

                // pos moves from the length pair to the type pair. The slice covers type and
                // digits, and pos then skips them plus one more pair.
                pos += 2;

                temp = sms.substring( pos, pos + 2 );

                temp = sms.substring( pos, pos + state + 2 );
                pos += state + 4;

                temp = getTelphone( temp );
                map.put( "tpra", temp );

                // <TP-PID>
                temp = sms.substring( pos, pos += 2 );

                temp = ParsePduString.getDateCode( temp );

                map.put( "tppid", temp );

                temp = sms.substring( pos, pos + 4 );

                if ( isData( temp ) )
                {
                    temp = sms.substring( pos, pos + 14 );
                    temp = getDataTime( temp );
                    pos += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp );
            }

            // parse pdu 7bit content
            if ( map.get( "tppid" ).equals( "00" ) )
            {
                temp = sms.substring( pos, pos += 2 );
                state = Integer.parseInt( temp, 16 );

                // A length above 160 is not used to move on: pos steps back so that decoding
                // starts at that pair, and the value is still passed as the length.
                if ( state > 160 )
                {
                    temp = sms.substring( pos - 2, pos );
                    pos -= 2;
                }

                Tools.logToControl( "out", "ooxxxxxs temp=" + temp + " state=" + state );
                temp = sms.substring( pos, sms.length() );
                temp = decode7bit( temp, state, "" );

                map.put( "tpudl", temp );
            }

            // This is a separate test rather than an else. A "08" coding skips the length pair and
            // converts the rest as four-digit units.
            if ( map.get( "tppid" ).equals( "08" ) )
            {
                pos += 2;
                temp = sms.substring( pos );
                temp = unicode2gb( temp );
                map.put( "tpudl", temp );
            }

        }
        catch ( Exception ex )
        {
            // Any failure returns a new empty map, discarding the fields parsed so far.
            logger.info( "PDUdecoding.pduCode():parse PDU error." );
            map = new HashMap();

            return map;
        }
        return map;
    }

    private static int setExTable( String sms, int pos )
    {
        // Reads the header length pair at pos, in octets as hex, and returns the offset just past
        // the header: pos + 2 + length * 2. Example: pos 50 with length "03" returns 58.
        String userHeaderLenght = sms.substring( pos, pos + 2 );
        System.out.println( "22222222userHeaderLenght=" + userHeaderLenght );
        int userLenght = Integer.parseInt( userHeaderLenght, 16 );
        pos += 2;

        String userHead = sms.substring( pos, pos + userLenght * 2 );
        System.out.println( "22222222userHead=" + userHead );
        String userByte = userHead.substring( 0, 2 );

        String nationalLangId = userHead.substring( 4, 6 );
        String national = Integer.toBinaryString( Integer.parseInt( nationalLangId, 16 ) );
        // Pads the binary form of the pair at header offsets 4-5 to eight digits and keeps its
        // last two bits.
        if ( national.length() < 8 ) //说明高位是有0的
        {
            for ( int i = 0; i < 8; i++ ) //增加高位0
            {
                national = "0" + national;
                if ( national.length() == 8 )
                {
                    break;
                }
            }
        }

        national = national.substring( 6, national.length() );
        pos += userLenght * 2;
        System.out.println( "3333333333333333data=" + sms.substring( pos ) + "pos=" + pos );
        return pos;
    }

    public static String getSMSPduPackSpecialCoding2( String text, Map exMap )
    {
        String result = "";

        result = PduPack.unicode2gb( result );

        return result;
    }

    /**
     * add Turkish spanish protuguese extTable Flag 
     * @param str
     * @return int
     */
    public static int getTSSFlag( String str )
    {
        int extTable = 0;
        // Left-pads the binary form of the hex argument to eight digits; values above FF stay
        // longer than eight digits and fall to the default.
        String binStr = Integer.toBinaryString( Integer.parseInt( str, 16 ) );
        if ( binStr.length() < 8 )
        {
            for ( int i = 0; i < 8; i++ )
            {
                binStr = "0" + binStr;
                if ( binStr.length() >= 8 )
                {
                    break;
                }
            }
        }
        // Only 01, 02 and 03 select a table (0, 1 or 2). Everything else, including a multi-octet
        // argument such as "0101", gives 4, which turkishParse treats as no national table.
        if ( "00000001".equals( binStr ) )
        {
            extTable = 0;
            System.err.println( "Turkish extTable=" + extTable );
        }
        else if ( "00000010".equals( binStr ) )
        {
            extTable = 1;
            System.err.println( "Spanish extTable=" + extTable );
        }
        else if ( "00000011".equals( binStr ) )
        {
            extTable = 2;
            System.err.println( "Portuguese extTable=" + extTable );
        }
        else
        {
            extTable = 4;
        }

        return extTable;
    }

    /**
     * PDU parse that also handles the turkish, spanish and portuguese
     * national language tables carried in the user data header.
     */
    public static Map turkishParse( String sms )
    {
        // languageId, exLongSms and turkish_spanish_sortuguese are reset on entry so values from
        // the previous PDU do not carry over. languageId is cleared again before returning, so it
        // holds the header value only while this method runs.
        languageId = "";
        exLongSms=0;
        String extTable = "";
        int extTableLength = 0;
        Map map = new HashMap();

        int totalContent = 0;
        turkish_spanish_sortuguese = 4;

        String temp = "";
        int pos = 0;
        int state = 0;

        pos = 2;

        try
        {
            temp = sms.substring( 0, pos );
            // Service-centre length in octets, doubled to characters; the submit check then skips
            // one or two pairs, as in pduStringParse.
            state = Integer.parseInt( temp, 16 ) * 2;

            //		<TP-MR>
            if ( ParsePduString.isSubmitSms( sms.substring( pos + state, pos + state + 2 ) ) )
            {
                pos += state + 4;
            }
            else
            {
                pos += state + 2;
            }

            //		<sender telphone number length>
            if ( state == 0 )
            {
                temp = sms.substring( pos, pos += 2 );
            }
            else
            {
                temp = sms.substring( pos, pos += 2 );
            }

            // Sender address length in digits. The zero and non-zero branches below follow
            // pduStringParse except for the header handling.
            state = Integer.parseInt( temp, 16 );

            if ( state == 0 )
            {
                temp = "";
                int udlLength = 0;

                map.put( "tpra", temp );

                pos += 4;

                temp = sms.substring( pos, pos += 2 );

                temp = ParsePduString.getDateCode( temp );

                map.put( "tppid", temp );

                temp = sms.substring( pos, pos + 4 );

                // Here the timestamp is read at pos itself, and pos moves 14 afterwards.
                if ( isData( temp ) )
                {
                    temp = sms.substring( pos, pos + 14 );

                    temp = getDataTime( temp );
                    pos += 14;
                }
                else
                {
                    temp = getCurrentTime();
                    pos += 2;
                }

                map.put( "tpdsc", temp );

                temp = sms.substring( pos, pos += 2 );

                udlLength = Integer.parseInt( temp, 16 );

                if ( map.get( "tppid" ).equals( "00" ) )
                {
                    if ( udlLength == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        temp = decode7bit( temp, udlLength, "" );
                        map.put( "tpudl", temp );
                    }
                }
                else if ( map.get( "tppid" ).equals( "08" ) )
                {
                    if ( udlLength == 0 )
                    {
                        temp = "";
                        map.put( "tpudl", temp );
                    }
                    else
                    {
                        temp = sms.substring( pos, sms.length() );
                        temp = unicode2gb( temp );
                        map.put( "tpudl", temp );
                    }
                }
                else
                {
                    temp = "";
                    map.put( "tpudl", temp );
                }

                map.put( "reprot", "0" );
            }
            else
            {
                if ( state % 2 != 0 )
                {
                    state += 1;
                }

                temp = sms.substring( pos, pos + state + 2 );

                int tel = pos + state + 2;
                int pos2 = pos;
                pos += 2 + state;

                //		<sender telphone number length>
                temp = getTelphone( temp );
                map.put( "tpra", temp );

                if ( (!isData( map.get( "tpra" ) + "" )) &&
                    (!(map.get( "tpra" ) + "").substring( 0, 1 ).equals( "+" )) )
                {
                    temp = sms.substring( pos2 + 2, tel );
                    temp = decode7bit( temp, tel, "" );
                    map.put( "tpra", temp );
                }

                if ( ParsePduString.reportstatus == 1 )
                {
                    temp = sms.substring( pos, pos + 4 );

                    if ( isData( temp ) )
                    {
                        temp = sms.substring( pos, pos + 14 );
                        temp = getDataTime( temp );
                        pos += 14;
                    }
                    else
                    {
                        temp = getCurrentTime();
                        pos += 2;
                    }

                    map.put( "tpdsc", temp );

                    if ( sms.substring( sms.length() - 2 ).equals( "00" ) )
                    {
                        SMS_REPORT_STATE = "0";
                        temp = lb.getSms_report_success();// "Message Success";
                    }
                    else
                    {
                        SMS_REPORT_STATE = "1";
                        temp = lb.getSms_report_failure();
                    }

                    map.put( "tpudl", temp );

                    ParsePduString.reportstatus = 0;
                    map.put( "report", "1" );
                }
                else
                {
                    pos += 2;
                    temp = sms.substring( pos, pos += 2 );

                    temp = ParsePduString.getDateCode( temp );

                    map.put( "tppid", temp );

                    temp = sms.substring( pos, pos + 4 );

                    if ( isData( temp ) )
                    {
                        temp = sms.substring( pos, pos + 14 );

                        temp = getDataTime( temp );
                        pos += 14;
                    }
                    else
                    {
                        temp = getCurrentTime();
                        pos += 2;
                    }

                    map.put( "tpdsc", temp );

                    temp = sms.substring( pos, pos += 2 );
                    state = Integer.parseInt( temp, 16 );
                    // totalContent keeps the user data length because state is reused below for
                    // the header length.
                    totalContent = state;

                    if ( (state != 0) && (ParsePduString.longMessage == 1) )
                    {
                        map.put( "longSMS", "0" );
                    }

                    if ( map.get( "longSMS" ) != null )
                    {
                        // With the long flag set, the pair after the length is read as the header
                        // length, and state now holds that value.
                        temp = sms.substring( pos, pos += 2 );
                        state = Integer.parseInt( temp, 16 );

                        // Header lengths "05" and "06" are handled as in pduStringParse: pos steps
                        // back to include the length pair, and 12 or 14 characters are stored
                        // under longSMS.
                        if ( ("05".equals( temp )) || ("06".equals( temp )) )
                        {
                            exLongSms = 1;

                            System.err.println( "!@@@@@@@@@@@@@#############" );
                            pos -= 2;

                            if ( "05".equals( temp ) )
                            {
                                temp = sms.substring( pos, pos + 12 );
                                map.put( "longSMS", temp );
                                pos += 12;
                                temp = sms.substring( pos );
                            }
                            else
                            {
                                temp = sms.substring( pos, pos + 14 );
                                map.put( "longSMS", temp );
                                pos += 14;
                                temp = sms.substring( pos );
                            }
                        }
                        else
                        {
                            temp = sms.substring( pos, pos + 2 );

                            // A longer header holds the long-message element plus a
                            // national-language element. The first state * 2 - 6 characters get
                            // "05" in front and go under longSMS, and the last three octets give
                            // languageId, the element length and the table. Example: length 08
                            // stores 10 characters and reads the remaining 6 as id, length and
                            // table.
                            if ( state > 6 )
                            {
                                exLongSms = 1;
                                temp = sms.substring( pos, pos + state * 2 - 6 );
                                System.err.println( "temp123=05" + temp );
                                map.put( "longSMS", "05" + temp );
                                // temp restarts at the header length pair, so a plain decode later
                                // includes the header octets and strips them afterwards.
                                temp = sms.substring( pos - 2 );
                                pos = pos + state * 2 - 6;              

                                languageId = sms.substring( pos, pos + 2 );
                                //获取有效data header内容
                                pos += 2;
                                extTableLength = Integer.parseInt( sms.substring( pos, pos + 2 ), 16 ) *
                                    2; //udhl
                                pos += 2;
                                extTable = sms.substring( pos, pos + extTableLength );
                                // getTSSFlag turns the table pair into 0, 1, 2 or 4; any value but
                                // 4 sends the content through the header-stripping decode below.
                                turkish_spanish_sortuguese = getTSSFlag( extTable );
                                //设置extTable标志位,便于后面解析拓展短信不会出现额外的字符或者乱码
                                pos += extTableLength;

                            }
                            else
                            {
                                // A header of six or fewer octets holds only the national-language
                                // element: languageId, its length and the table are read directly
                                // after the length pair, e.g. a length of 03 gives three octets.
                                temp = sms.substring( pos - 2 );
                                languageId = sms.substring( pos, pos + 2 );
                                pos += 2;
                                extTableLength = Integer.parseInt( sms.substring( pos, pos + 2 ), 16 ) *
                                    2;
                                pos += 2;
                                extTable = sms.substring( pos, pos + extTableLength );
                                turkish_spanish_sortuguese = getTSSFlag( extTable );

                                //设置extTable标志位,便于后面解析拓展短信不会出现额外的字符或者乱码
                                pos += extTableLength;
                            }
                        }
                    }

                    if ( map.get( "tppid" ).equals( "00" ) )
                    {
                        // Taken only when a long header was found and no national table was set,
                        // so the checks inside this branch see the value 4.
                        if ( (map.get( "longSMS" ) != null) && (turkish_spanish_sortuguese == 4) )
                        {
                            String part = temp.substring( 0, 2 );

                            if ( !"00".equals( part ) )
                            {
                                part = Integer.toBinaryString( Integer.parseInt( part, 16 ) );
                                part = part.substring( 0, part.length() - 1 );
                                part = Integer.toHexString( Integer.parseInt( part, 2 ) );

                                if ( part.length() < 2 )
                                {
                                    part = "0" + part;
                                }

                                part = decode7bit( part, 1, "" );

                                if ( "".equals( part ) )
                                {
                                    temp = temp.substring( 2 );
                                    // decodeTurkish gets totalContent - 8 as its septet count, the
                                    // same reduction the other parsers apply to their user data
                                    // length.
                                    temp = decodeTurkish( temp, totalContent - 6 - 1 - 1, "1B" );
                                    if ( turkish_spanish_sortuguese == 4 )
                                    {
                                        temp = part + temp;
                                    }
                                    else
                                    {
                                        temp = (part + temp).substring( 4 );
                                    }
                                }
                                else
                                {
                                    temp = temp.substring( 2 );
                                    temp = decodeTurkish( temp, totalContent - 6 - 1 - 1, "" );
                                    if ( turkish_spanish_sortuguese == 4 )
                                    {
                                        temp = part + temp;
                                    }
                                    else
                                    {
                                        temp = (part + temp).substring( 4 );
                                    }
                                }
                            }
                            else
                            {
                                logger.info( "00" );
                                part = "@";
                                temp = temp.substring( 2 );
                                // Here the content after the zero octet is decoded with the full
                                // totalContent as its length.
                                temp = decodeTurkish( temp, totalContent, "" );
                                if ( turkish_spanish_sortuguese != 4 )
                                {
                                    temp = temp.substring( 4 );
                                }
                            }

                            map.put( "tpudl", temp );
                        }
                        else if ( state == 0 )
                        {
                            temp = "";
                            map.put( "tpudl", temp );
                        }
                        else
                        {
                            // Without a national table the content is read from pos; with one,
                            // temp already starts at the header length pair.
                            if ( turkish_spanish_sortuguese == 4 )
                            {
                                temp = sms.substring( pos, sms.length() );
                            }

                            temp = decode7bit( temp, totalContent, "" );
                            System.err.println( "xxxx temp=" + temp );
                            if ( turkish_spanish_sortuguese != 4 )
                            {
                                // With a national table the decoded header septets are cut off. An
                                // 8-octet header plus its length pair is 9 octets, which fill 11
                                // septets (77 bits); a 3-octet header plus its length pair is 4
                                // octets, which fill 5 septets (35 bits).
                                if ( state == 8 )
                                {
                                    temp = temp.substring( 11 );
                                }
                                else
                                {
                                    temp = temp.substring( 5 );
                                }
                                // When the PDU's last pair is "00", the last two decoded
                                // characters are dropped as well.
                                if ( sms.substring( sms.length() - 2 ).equals( "00" ) ) //短信状态位0
                                {
                                    temp = temp.substring( 0, temp.length() - 2 );
                                }
                            }
                            map.put( "tpudl", temp );
                        }
                    }
                    else if ( map.get( "tppid" ).equals( "08" ) )
                    {
                        if ( state == 0 )
                        {
                            temp = "";
                            map.put( "tpudl", temp );
                        }
                        else
                        {
                            temp = sms.substring( pos, sms.length() );
                            temp = unicode2gb( temp );
                            map.put( "tpudl", temp );
                        }
                    }
                    else
                    {
                        // 8bit编码的内容不解析
                        map.put( "tpra", "D888888" );
                        logger.info( " pduStringParse():this message is 8Bit encode." );
                    }

                    map.put( "report", "0" );
                }
            }
        }
        catch ( Exception ex )
        {
            // A parse error writes the same tpra marker as the 8-bit case and keeps whatever keys
            // were set before the failure.
            map.put( "tpra", "D888888" );
            logger.info( "pduParseString:pdu parse error" );
        }

        languageId = "";
        return map;
    }

    public static Map analyticSMS( String sms )
    {
        Map map = null;

        //0-represent wether or not is turkish language
        if ( SMSHelper.SMS_LANG_CHAR == 0 )
        {
            System.err.println( "**********Turkcell  Spanish***************" );
            // SMSHelper.SMS_LANG_CHAR == 0 selects the parser that also reads national-language
            // headers, and any other value uses pduStringParse. Both return a map and never null,
            // so getResult can call isEmpty on the result.
            map = turkishParse( sms );
        }
        else
        {
            map = pduStringParse( sms );
        }

        return map;
    }

    public static void main( String[] args )
    {
        String temp = "07813108705505F011000B815109572505F10008FF5E554A554A4E0055C44E865BB64EBA4EEC90FD88AB635555C47A9889E3813154C8554A4E3E529E516C7ECF5E3889C197625BF965B95F0F76844E0079CD65CF4E3B8981662F4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A4E2A554A4E0079CD";
    }

}
