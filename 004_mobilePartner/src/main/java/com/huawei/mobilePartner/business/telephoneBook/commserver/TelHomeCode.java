/*
 * Converts phone-book names between Java strings and hex text tagged 80, 81 or 82. The 80 form is
 * UCS2 hex built by gb2unicode. The 81 form packs chars that share one 128-code block into single
 * bytes after one base byte. The 82 form packs chars lying within 0x7F of a 16-bit base.
 * codeTelhomeName and getStrigLength check isChinaCode first, then try is_encode81, then
 * is_encode82, and fall back to 80; decodeCodeTelhomeName picks a decoder from the two-character
 * tag. The 81 and 82 checks pass results to their encoders through static fields (wszBaseAddr,
 * iIndex81, whiAddr82, iIndex), so these must be zeroed before each new name is checked.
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

/** 电话本名称编码工具类（80/81/82编码）
 */
public class TelHomeCode {
    private static LogATConfig log = Log.getATLog(TelHomeCode.class);
    
    /**
     * USC2解码
     * 
     * @param hexString
     * @return
     */
    public static String unicode2gb(String hexString) {
        StringBuffer sb = new StringBuffer();
        if (hexString == null) {
            return null;
        }
        try {
            // Reads four hex digits per char, so a trailing group shorter than four digits is
            // dropped; e.g. "4E2D41" yields only the char 0x4E2D.
            for (int i = 0; i + 4 <= hexString.length();) {
                int j = Integer.parseInt(hexString.substring(i, i + 4), 16);
                sb.append((char) j);
                i += 4;
            }
        } catch (NumberFormatException e) {
            // One invalid group makes the whole input come back unchanged rather than partly
            // decoded.
            return hexString;
        }
        return sb.toString();
    }

    /**
     * USC2编码
     * 
     * @param gbString
     * @return
     */
    public static String gb2unicode(String gbString) {
        String result = "";
        int value;
        if (gbString == null) {
            return null;
        }
        String temp = null;
        char[] chars = new char[gbString.length()];
        StringBuffer sb = new StringBuffer(gbString);
        sb.getChars(0, sb.length(), chars, 0);
        // Each char's code unit goes to hex through GFString.fill with width 4; the joined text is
        // upper-cased once at the end, and null input gives null.
        for (int i = 0; i < chars.length; i++) {
            value = (int)chars[i];
            temp = Integer.toHexString(value);
            result += GFString.fill(temp, 4);
        }
        return result.toUpperCase();
    }
    
    /**
     * 获取字符串对应的hex字符串
     * 
     * @param str
     * @return
     */
    public static String getHexString(String str) {
        StringBuilder hexSB = new StringBuilder();
        String hexStr = "";
        
        char[] strChar = str.toCharArray();
        for (int i = 0; i < strChar.length; i++) {
            hexStr = Integer.toHexString((int)strChar[i]);
            // Pads each code unit to four lowercase hex digits and follows it with a comma, so
            // "A中" gives "0041,4e2d,"; String.split in hex2Bin drops the trailing empty piece.
            if (hexStr.length() == 3) {
                hexStr = "0" + hexStr;
            } else if (hexStr.length() == 2) {
                hexStr = "00" + hexStr;
            } else if (hexStr.length() == 1) {
                hexStr = "000" + hexStr;
            }
            
            hexSB.append(hexStr).append(",");
            
            hexStr = "";
        }
        
        return hexSB.toString();
    }
    
    public static String[] hex2Bin(String str) {
        // Each group becomes binary without leading zeros, and at most one "0" is added when that
        // is shorter than 8 digits: 0041 gives 1000001 then 01000001, 0005 gives 0101, and 4e2d
        // keeps all 15 digits.
        String[] binString = str.split(",");
        String temp = "";
        for (int i = 0; i < binString.length; i++) {
            temp = binString[i];
            
            temp = Integer.toBinaryString(Integer.parseInt(temp, 16)).toString();
            binString[i] = temp;
            
            if (binString[i].length() < 8) {
                binString[i] = "0" + binString[i];
            }
        }
       
        return binString;
    }
    //ucs2字符转换为整型
    public static long[] toHexString(String str) {
        String hexString = "";
        StringBuilder sb = new StringBuilder();
        char[] chars = str.toCharArray();
        // Builds one four-digit hex run per char and logs each char to stderr; getLong turns the
        // run back into numbers, so "中A" yields {20013, 65}.
        for (int i = 0; i < chars.length; i++) {
            hexString = Integer.toHexString((int)chars[i]);
            System.err.println(chars[i] + "=" + hexString);
            if (hexString.length() == 4) {
                hexString = hexString + "";
            } else if (hexString.length() == 3) {
                hexString = "0" + hexString;
            } else if (hexString.length() == 2) {
                hexString = "00" + hexString;
            } else if (hexString.length() == 1) {
                hexString = "000" + hexString;
            }
            
            sb.append(hexString);
            hexString = "";
            hexString = sb.toString().toUpperCase();
            
        }
        long[] resultLong = new long[chars.length/4];
        resultLong= getLong(sb.toString());
        
        return resultLong;
     }
    
    /*******************************************************************
     * 方法说明：获取81编码的offset
     * @param str
     * @return
     ********************************************************************/
    public static String get811BaseAddr(String[] str) {
        String temp = "";
        int flag = 0;
        int[] binSmal = new int[str.length];
        for (int i = 0; i < str.length; i++) {
            temp = str[i];
            // Only codes above 128 get a value: the first two binary digits are dropped and the
            // next seven are kept behind a leading 0, while every other slot stays 0. For 4e2d,
            // 100111000101101 loses "10", keeps 0111000 and becomes 00111000, i.e. 56.
            if (Integer.parseInt(temp, 2) > 128) {
                temp = temp.substring(2);
                temp = "0" + temp.substring(0, 7);
                
                binSmal[i]= Integer.parseInt(temp, 2);
            }
        }
        
        /*
         * 比较大小
         */
        for (int i = 0; i < binSmal.length; i++) {
            // Tracks the index of the smallest slot and returns that slot in hex, so any code at
            // or below 128 makes the answer "0", and an empty array returns "".
            flag = binSmal[flag] > binSmal[i] ? i : flag;
            temp = Integer.toHexString(binSmal[flag]);
        }
        
        return temp;
    }
    
    /*******************************************************************
     * 方法说明：获取81编码的7BIT编码
     * @param str
     * @return
     ********************************************************************/
    public static String[] get81Code(String[] str) {
        String[] hex = new String[str.length];
        String temp = "";
        for (int i = 0; i < str.length; i++) {
            temp = str[i];
            
            // Codes below 128 pass through; any other code keeps its digits from index 8 onward
            // behind a leading 1, which for a 15-digit code is its low seven bits (100111000101101
            // becomes 10101101, i.e. 0xAD), while an 8-digit code such as 128 leaves only "1".
            if (Integer.parseInt(temp, 2) < 128) {
                hex[i] = temp;
            } else {
                temp = temp.substring(8, temp.length());
                System.err.println("bbbbbbb = " + str[i]);
                temp = "1" + temp;
                hex[i] = temp;
            }
        }
        return hex;
    }
    
    /*******************************************************************
     * 方法说明：81编码
     * @param 文字内容
     * @return
     ********************************************************************/
    public static String encode81(String contentStr) {
        
        // Joins "81", the char count padded to two hex digits, the offset from get811BaseAddr and
        // each code from get81Code; both helpers rebuild their binary strings from contentStr on
        // their own.
        StringBuilder sb = new StringBuilder();
        /**
         * 获取offset
         */    
        String baseAddr = get811BaseAddr(hex2Bin(getHexString(contentStr)));
        
        /*
         * 获取7BIT编码
         */
        String[] code81 = get81Code(hex2Bin(getHexString(contentStr)));

        String baseHex = Integer.toHexString(contentStr.length());
        if (baseHex.length() < 2) {
            baseHex = "0" + baseHex;
        }
        sb.append("81").append(baseHex).append(baseAddr);
        
        /*
         * 7BIT编码
         */
        for (int i = 0; i < code81.length; i++) {
            // Integer.toHexString adds no padding here, so a code below 16 contributes a single
            // digit.
            sb.append(Integer.toHexString(Integer.parseInt(code81[i], 2)));
        }
        
        return sb.toString();
    }
    
    /*******************************************************************
     * 方法说明：每4位hex转换为十进制数，以逗号分隔
     * @param 文字内容（Unicode编码）
     * @return
     ********************************************************************/
    public static String get81FirstWideBaseAddr(String hexStr) {
        StringBuilder assic = new StringBuilder();

        // Each four-digit group is parsed as hex and written in decimal with a trailing comma:
        // "4E2D0041" gives "20013,65,". The length must be a multiple of four, or substring throws
        // on the last group.
        for (int i = 0; i < hexStr.length(); i = i + 4) {
            assic.append(Integer.parseInt(hexStr.substring(i, i + 4), 16)).append(",");
        }
        
        return assic.toString();
    }
    
    /*******************************************************************
     * 方法说明：总是返回空字符串
     * @param 文字内容（Unicode编码）
     * @return
     ********************************************************************/
    public static String isNeed81BaseAddr(String str) {
        return "";
    }
    
    /*******************************************************************************************************
     * 
     *  81编码
     * 
     *******************************************************************************************************/
    private static long wszBaseAddr = 0;
    /**************************************************************************************************
     * 81编码的基准地址
     **************************************************************************************************/
    public static long e81_base_addr(long wch)
    {
      // For 0x4E2D the shifts give 0x9C5A and then 0x9C, i.e. 156, the number of the 128-code
      // block that holds the char.
      long hw = (wch<<1)>>8; //去掉低7位

        // Chars below 128 give 0 and inherit the current wszBaseAddr, so they never count as
        // another block; a value left over from an earlier name would leak into the next scan,
        // which is why callers zero it first.
        if (hw == 0) hw = wszBaseAddr;

        return hw;
    }
    
    /**
     * Index where the 81 base scan stopped, written by is_e81_get_first_wide_char_base_addr and
     * read by is_encode81 to continue after it.
     */
    private static int iIndex81 = 0;
    /**************************************************************************************************
     * 获取81编码的第一个基准地址
     **************************************************************************************************/
    public static boolean is_e81_get_first_wide_char_base_addr(long[] pwszSrc, byte nlen)
    {
        //C 找到第一个非7位的wchar_t 作为基准地址
        long hw = 0;
        byte i = 0;
        // Scans at most nlen values. A value with bit 0x8000 set rules out 81 at once, values
        // accepted by PduPack.isSpecialCoding in decimal form are skipped, and the first non-zero
        // block number becomes the base.
        for(i = 0; i < nlen; ++i)
        {
            if((pwszSrc[i] & 0x8000) == 0x8000)
            {
                return false;
            }
            if (PduPack.isSpecialCoding(pwszSrc[i]+""))
            {
               continue;
            }
          
           hw = e81_base_addr((long)pwszSrc[i]);
           System.err.println("pwszSrc[" + i + "]"+ pwszSrc[i] + "    " + "hw=" + hw);
           if (hw != 0) break;
        }

        // When no value gives a non-zero block, i ends at nlen and the stored base is 0.
        iIndex81 = i;
        wszBaseAddr = hw;
        System.err.println("wszBaseAddr=" + wszBaseAddr);
        return true;
    }
    
   /*************************************************************************************************
    * 是否是81编码
    * 
    *************************************************************************************************/
    public  static boolean is_encode81(long[] pwszSrc,byte nlen)
    {
        int i=0;
        if (!is_e81_get_first_wide_char_base_addr(pwszSrc, nlen)) return false;
        i = iIndex81; 
        ++i;
      
        // Checks from the value after the base char to the end of the whole array, not just nlen
        // values. Special-coded values and values below 128 always pass; 0x4E2D with 0x4E30 shares
        // block 156 and qualifies, while 0x4E2D with 0x6587 (block 203) fails.
        for(; i < pwszSrc.length; ++i)
        {    
            if((pwszSrc[i] & 0x8000) == 0x8000) return false; 
            if(PduPack.isSpecialCoding(pwszSrc[i]+""))
            {
                continue;
            }
             
            else if(e81_base_addr((long)pwszSrc[i]) != wszBaseAddr)
            {
                System.err.println("TTTTTTTTTTTTTTTTT e81_base_addr(pwszSrc[" + i
                        + "])=" + e81_base_addr((long)pwszSrc[i])
                        + "   wszBaseAddr=" + wszBaseAddr);
                return false;
            }
        }

        return true;
    }
    
    /***************************************************************************************************
     * 81编码的编码后长度
     * 
     ***************************************************************************************************/
    public static byte nDstOutLen = 0;
    /**
     * Last value looked up by Coding in the 7-bit alphabet map.
     */
    private static Object object;
    /**
     * Shared 82 state: e82_get_first_wide_char_base_addr stores a high byte here and is_encode82
     * compares against it; on success is_encode82 replaces it with the smallest wide code, which
     * encode82 writes as the base.
     */
    private static long whiAddr82 = 0;
    /**
     * Builds the 81 form from code units (tag, length, base, then one byte per value) or returns
     * "" when is_encode81 rejects them; the check runs again here, so wszBaseAddr is recomputed
     * from pw before it is written.
     */
    public static String encode81(long[] pw, byte len)
    {
       for (int i = 0; i < pw.length; i++)
       {
           System.err.println("pw[" + i + "]" + pw[i]);
       }
        StringBuilder pszDst = new StringBuilder();   
        
        if (!is_encode81(pw, len)) return "";
    
        byte i = 0;
        pszDst.append("81");
    
        // Lengths 0 to 9 are written as "0" plus the decimal digit, which equals their hex form;
        // larger lengths are split into two hex nibbles, e.g. 12 gives "0c".
        if (len < 10)
        {
            pszDst.append("0").append(len);
        }
        else
        {
            
            pszDst.append(Integer.toHexString(len/16)).append(Integer.toHexString(len%16));
        }
        // The base goes in as the high then the low nibble of wszBaseAddr, each narrowed to byte
        // first; a base of 0x38 gives "38".
        pszDst.append(Integer.toHexString((byte)(wszBaseAddr/16))).append(Integer.toHexString((byte)(wszBaseAddr%16)));
    
        int c7bit1 = 0;
        for (i = 0; i < pw.length; ++i)
        {
            // Values below 128 are copied as their own two hex digits (65 gives "41"); wider
            // values keep their low seven bits plus 0x80, so 0x4E2D gives 0x2D | 0x80 = 0xAD.
            // getUnicode81 rebuilds a char as base times 128 plus those seven bits.
            if ((c7bit1=Integer.parseInt(pw[i]+""))< 128)
            {
                pszDst.append(Integer.toHexString((char)(c7bit1/16))).append(Integer.toHexString((char)(c7bit1%16)));
                System.err.println("*******************************" + "c7bit=" + c7bit1);
            }
            else
            {
                long w;
                w = (pw[i] & 0x7F);
                w |= 0x80;
                pszDst.append(Integer.toHexString((char)(w/16))).append(Integer.toHexString((char)(w%16)));
            }
        }   
        // Counts one byte per value plus three header bytes (tag, length, base); wszBaseAddr is
        // then cleared so the next name starts from 0.
        nDstOutLen = (byte)(i + 3);   
        wszBaseAddr=0;
        return pszDst.toString().toUpperCase();
       
    }
    
    /***************************************************************************************************
     * 电话本编码
     * ss：Unicode字符
     ***************************************************************************************************/
    public static String codeTelhomeName(String ss) {
        // All 81 and 82 state is cleared first, because the block helpers fall back to it for
        // chars below 128 or 256.
        whiAddr82 = 0;
        iIndex = 0;
        wszBaseAddr = 0;
        iIndex81 = 0;
        String returnstr = null;
        
        // With codeByType "0" only the 80 form is used; otherwise 81 is tried before 82, and 80 is
        // used when neither fits. In both modes a name with no char outside the 7-bit alphabet is
        // returned unchanged.
        if (SmsConfigInfo.codeByType.equals("0")) {
            if (isChinaCode(ss)) {
                returnstr = "80" + gb2unicode(ss);
            } else {
                returnstr = ss;
            }
        } else {
            
            if (isChinaCode(ss)) {
                // Each step rebuilds the code-unit array through toHexString, and the name length
                // is narrowed to byte, so it must stay at or below 127 to keep its value.
                if (is_encode81(toHexString(ss), (byte)ss.length())) {
                    returnstr = encode81(toHexString(ss), (byte)ss.length());
                } else if (is_encode82(toHexString(ss), (byte)ss.length())) {
                    returnstr = encode82(toHexString(ss), (byte)ss.length());
                } else {
                    returnstr = "80" + gb2unicode(ss);
                }
            } else {
                returnstr = ss;
            }
        }
        return returnstr;
    }
/***************************************************************************************************
 * 获取字符结果集的长度
 * @param str  待编码的原始字符串
 * @param simLen  SIM卡支持的长度
 * @return
 ***************************************************************************************************/
    public static int getStrigLength(String str, String simLen) {
        // Returns how many chars of str fit in a field of simLen bytes, using the same choice
        // order as codeTelhomeName. For a 14-byte field: 80 spends a tag byte and two bytes per
        // char, giving 6; 81 spends three header bytes, giving 11; 82 spends four, giving 10;
        // plain text gives 14. simLen must be decimal text.
        int length = Integer.parseInt(simLen);
        int temp = length;
        
        if (SmsConfigInfo.codeByType.equals("0")) {
            if (isCharacter(str)) {
                temp = (length / 2) - 1;
            } else {
                temp = length;
            }
        } else {
            
            if (isCharacter(str)) {
                // The state is cleared here for the same reason as in codeTelhomeName, since the
                // checks below write and read it.
                whiAddr82 = 0;
                iIndex = 0;
                wszBaseAddr = 0;
                iIndex81 = 0;
                if (is_encode81(toHexString(str), (byte)str.length())) {
                    temp = length - 3;
                } else if (is_encode82(toHexString(str), (byte)str.length())) {
                    temp = length - 4;
                } else {
                    temp = (length/2) - 1;
                }
            } else {
                temp = length;
            }
        }
        return temp;
    }
    
/***************************************************************************************************
 * 是否是特殊编码
 * @param result
 * @return String(2byte)
 ***************************************************************************************************/   
      public static String specialCoding(String result)
      {
          Map map = SevenBitAlphabet.getSevenBitAlphabet();
          String str = "";
          // Reverse lookup in the 7-bit alphabet map: returns the key of the first entry, in map
          // iteration order, whose value equals result, or "" when none does; containsValue skips
          // the scan for unknown values.
          if (map.containsValue(result))
          {
              for (Iterator it = map.entrySet().iterator(); it.hasNext();)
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
      
 /***************************************************************************************************
  * 判断特殊编码
  * 
  ***************************************************************************************************/
      public static String msgContentJudgment(String content)
      {
          String temp = "";     
          if(content != null)
          {
              // The hex is upper-cased before the lookup, so "1b" and "1B" find the same entry;
              // null content and unknown values both give "".
              temp = specialCoding(content.toUpperCase());   
              if("".equals(temp))
              {
                  return "";
              }  
          }
          return temp;
      } 
     
      
      
    /***************************************************************************************************
     * 82编码：获取基址的二进制码
     * @Param(String str)：82编码后的字符串
     ***************************************************************************************************/
      public static String getBaseOffset82(String str) {
          // Chars 4 to 7 of an 82 string hold its two base bytes; the binary text has no leading
          // zeros, so base 0x4E2D gives 15 digits.
          String temp = str.substring(4, 8);
          String baseBin = Integer.toBinaryString(Integer.parseInt(temp, 16));

          return baseBin;
      }
      
      /***************************************************************************************************
       * 81编码：获取基址的二进制码
       * @Param(String str)：81编码后的字符串
       ***************************************************************************************************/
      public static String getBaseOffset(String str) {
          /*
           * 获取原始数据BaseAddr的二进制码
           */
          String temp = str.substring(4, 6);
          // Chars 4 and 5 of an 81 string hold its single base byte.
          String baseBin = Integer.toBinaryString(Integer.parseInt(temp, 16));
          System.err.println("11111111111basebinbasebin=" + baseBin);
          /*
           * 因为十六进制转换为二进制会丢失高位，所以手动加上
           */
          if (baseBin.length() < 8) {
              for (int i = 0; i < 8 && baseBin.length() < 8; i++) {
                  baseBin = "0" + baseBin;
              }
          }
          // The extra leading 0 makes nine digits, so getUnicode81 can append seven data bits to
          // form 16: base 9C gives 010011100, and with data bits 0101101 that is 0100111000101101,
          // i.e. 0x4E2D.
          baseBin = "0" + baseBin;
          System.err.println("11111111111basebin=" + baseBin);
          return baseBin;
      }
    
      public static String getUnicode82(String str1) {
          /*
           * 获取原始数据的前2位：编码方式和字节
           */
          String str = str1.toUpperCase();
          StringBuilder alpha = new StringBuilder ();
          // Layout read here: tag at chars 0-1, char count at 2-3, 16-bit base at 4-7, then one
          // byte per char, so the string must hold at least 8 + 2 × count chars.
          int len = Integer.parseInt(str.substring(2, 4), 16);
          
          /*
           * 获取原始数据BaseAddr
           */
          String baseAddr = str.substring(4, 8);
          int baseA = Integer.parseInt(baseAddr, 16);
         
          /*
           * 获取PDU码
           */
          String temp = str.substring(8, (8 + (len * 2)));
          String temp1 = ""; //截取2位
          int base = 0;
          for (int i = 0; i < temp.length() - 1; i = i + 2) {
              temp1 = temp.substring(i, i + 2);
              // A byte from 0x80 up is an offset added to the base, so with base 0x4E2D the byte
              // 0x83 decodes to 0x4E30; lower bytes go one at a time to PDUdecoding.decode7bit.
              if (Integer.parseInt(temp1, 16) >= 128) {
                  base = (Integer.parseInt(temp1, 16) - 128) + baseA;
                 char alpha1 = (char)base;
                  alpha.append(alpha1);
              } else {
                  String stralpha1 = PDUdecoding.decode7bit(temp1, 2, "");
                  alpha.append(stralpha1);
              }
          }
          return alpha.toString();
      }
      
      
      public static String getUnicode81(String str){
          /*
           * 获取原始数据的前2位：编码方式和字节
           */
          System.err.println("str=" + str);
          int len = Integer.parseInt(str.substring(2, 4), 16);     
          StringBuilder alpha = new StringBuilder ();
          StringBuilder hexStr = new StringBuilder();
          // Data starts at char 6, after the tag, the count and one base byte, and len bytes are
          // read.
          String temp = str.substring(6, (6 + (len * 2)));
          System.err.println("len="+temp);
          String temp1 = ""; //截取2位
          String hexString = "";
          for (int i = 0; i < temp.length() - 1; i = i + 2) {
              temp1 = temp.substring(i, i + 2);
              // A byte from 0x80 up is turned into binary, its first bit is dropped and the
              // 9-digit base from getBaseOffset goes in front, giving 16 bits; these become four
              // hex digits and then one char. getBaseOffset is recomputed for every such byte.
              if (Integer.parseInt(temp1, 16) >= 128) {
                  //7个字节的二进制ASSCI码
                  for (int s = 0; s < temp1.length(); s++) {
                      hexString = GFString.hexstr2bin(temp1);
                      
                      //left fill bit zero to 8 bit
                      if (hexString.length() >= 8)
                      {         
                          break;
                      }
                      hexString = "0" + hexString;
                  }
                  hexString = getBaseOffset(str)+hexString.substring(1, 8);
                  System.out.println(getBaseOffset(str));

                  //8个字节的二进制ASSCI码
                  String bits = hexString;
                  for(int j = 0; j < bits.length(); j = j+4){
                      hexString = bits.substring(j, j+4);
                      hexString = GFString.bin2hex(hexString);
                      hexStr.append(hexString);
                  }
                 
                  //USC2 to alpha
                  String unicodeToAlpha = hexStr.toString();
                  for(int n = 0; n < hexStr.toString().length(); n = n+4){
                         String hexAssci = unicodeToAlpha.substring(n, n+4);
                         int assci = Integer.parseInt(hexAssci,16);
                         char alpha1 = (char)assci;
                         alpha.append(alpha1);
                         // hexStr is emptied after each char, so the next wide byte starts a fresh
                         // four-digit group.
                         hexStr.delete(0, hexStr.length());
                  }
              } else {
                  String stralpha1 = PDUdecoding.decode7bit(temp1, 2, "");
                  alpha.append(stralpha1);
              }
          }
          // Keeps only the last len decoded chars; alpha must hold at least len of them, or
          // substring throws.
          return alpha.substring(alpha.length()-len, alpha.length()).toString();
      }
      //16进制转换为整型数据
      public static long[]getLong(String str){
          String strLong = str.toUpperCase();
          long[] hexlong = new long[strLong.length()];
          long[] result = new long[strLong.length()/4];
          int assic = 0;
          // Maps hex digits by char arithmetic: chars that PDUdecoding.isData accepts have 48
          // subtracted, all others 55, so 'A' gives 10; the earlier upper-casing makes lowercase
          // letters map the same way.
          for (int i = 0; i < strLong.length(); i++) {
              if(PDUdecoding.isData(strLong.charAt(i)+"")){
                  assic = strLong.charAt(i)-48;
                  hexlong[i] = assic;
              }else {
                  assic = strLong.charAt(i)-55;
                  hexlong[i] = assic;
              }
              
          }
          
          // Weights every four digits by 4096, 256, 16 and 1: 4E2D gives 16384 + 3584 + 32 + 13 =
          // 20013. The length must be a multiple of four, or the reads at i+1 to i+3 run past the
          // array.
          for (int i = 0; i < strLong.length(); i = i + 4) {
              hexlong[i] = (hexlong[i])<<12;
              hexlong[i+1] = (hexlong[i+1])<<8;
              hexlong[i+2] = (hexlong[i+2])<<4;
              result[i/4] = (hexlong[i] + hexlong[i+1] + hexlong[i+2] + hexlong[i+3]);
          }
          return result;
      }
/***************************************************************************************************
 *解码电话本名称
 * 
***************************************************************************************************/
    public static String decodeByType(String ss) {
        return ss;
    }
    
    public static String decodeCodeTelhomeName(String ss) {
        System.err.println("SSSSSSSSSSSSSSSSSSS ss=" + ss);
        // Null, empty or blank input and text shorter than two chars come back as they are;
        // otherwise the first two chars pick the decoder, and any other prefix leaves the text
        // unchanged.
        if (ss != null && !("".equals(ss.trim())))
        {  
            String returnstr = null;     
             if(ss.length()<2) return ss;           
             String sss = null;
             // The 81 and 82 branches call the same decoder whether or not "FF" appears; only the
             // 80 branch trims padding.
             if(ss.substring(0, 2).equals("81"))
             {
                 if(ss.toUpperCase().indexOf("FF") > -1)
                 {
                     sss =  getUnicode81(ss);
                 }
                 else
                 {
                     sss =  getUnicode81(ss);
                 }    
                 returnstr = sss;
             }
             else if(ss.substring(0, 2).equals("80"))
             {
                 
                 if(ss.toUpperCase().indexOf("FF") > -1)
                 {
                     // The payload ends at the first four-digit group "FFFF", searched in
                     // upper-cased text; e.g. "800041FFFF" decodes to "A".
                     int end = 2;
                     while (end + 4 <= ss.length()
                             && !"FFFF".equals(ss.substring(end, end + 4).toUpperCase())) {
                         end += 4;
                     }
                     sss = ss.substring(2, end);
                 }
                 else
                 {
                     sss = ss.substring(2, ss.length());
                 }    
                 // unicode2gb hands back its input unchanged when the payload is not valid hex.
                 returnstr = unicode2gb(sss);
             }
             else if(ss.substring(0, 2).equals("82"))
             {
                 if(ss.toUpperCase().indexOf("FF") > -1)
                 {
                     sss = getUnicode82(ss);
                 }
                 else
                 {
                     sss =  getUnicode82(ss);
                 }    
                 returnstr = sss;
             }
             else
             {
                 returnstr = ss;
                 System.err.println("5555555555555555555550000");
             }
         
             return returnstr;
        }
        return ss;
    }
    
    /*******************************************************************************************************
     * 
     *  是否含有7位字母表以外的字符
     * 
     *******************************************************************************************************/
    private static boolean isCharacter(String msg) {
        boolean coding = false;
        if(msg != null)
        {
            // Returns true as soon as one char has no 7-bit alphabet entry, found by converting it
            // with PduPack.gb2unicode and looking that up with PduPack.specialCoding; null and
            // empty strings give false.
            for(int i=0; i<msg.length(); ++i)
            {
                String str = PduPack.gb2unicode((msg.substring(i,i+1)));
                str = PduPack.specialCoding(str);
                if("".equals(str))
                {
                    coding = true;
                    break;  
                }
                continue;
            }
        }
        return coding;
    }
    /***************************************************************************************************
     * 是否含有需要Unicode编码的字符
     * @param str
     *         
     * @return boolean   
     ***************************************************************************************************/
    public static boolean isChinaCode(String str)
    {
        boolean flag = false;
        // The first pass checks the substring from index 0, which is the whole string, so the
        // result equals isCharacter(str); later passes only check suffixes of text that already
        // gave false. An empty string gives false.
        for(int i=0; i< str.length(); ++i)
        {
            flag = isCharacter(str.substring(i));
            if(flag)
            {
                flag = true;
                break;
            }
        }
        return flag;
       
    }

    /***************************************************************************************************
     * 在7位字母表中查找编码对应的字符，补齐到4位后查找
     * @param result
     * @return String
     ***************************************************************************************************/
    public static String Coding(String result)
      {
         
           // Left-pads with zeros while the length is at most 3, so "41" becomes "0041", then
           // upper-cases before the lookup.
           while((result.length() < 3) || (result.length() == 3))
          {
              result = "0" + result;
          }
          result = result.toUpperCase();
          object = SevenBitAlphabet.getSevenBitAlphabet().get(result);
      // A missing key is reported through Tools.logToControl and gives ""; a found value is also
      // kept in the static field object.
      if (object == null)
      {
        Tools.logToControl("out", "SevenBitAlphabet.getSevenBitAlphabet().get(" + result + ") is null");
        return "";
      }

        return object.toString();
   
      }
    /***************************************************************************************************
     * 将字符串（去掉最后3个字符）转换为7位字母表字节，末尾加0x0D
     ***************************************************************************************************/
    public static byte[] Test(String msg)
    {
    	// Drops the last three chars, then writes one 7-bit alphabet byte per char into an array
    	// sized for two bytes per char plus a closing 0x0D; j runs apart from i because escaped
    	// chars take two bytes.
    	msg = msg.substring(0, msg.length()-3);
    	byte[] rb = new byte[msg.length()*2+1];
    	String str="";
        int j=-1; 
    	for(int i=0; i<msg.length(); ++i)
    	{
    		++j;
    		str = PduPack.gb2unicode((msg.substring(i,i+1)));
    		str = PduPack.specialCoding(str);
        	// The char at index 2 is always written as 0x5E, whatever its own code.
        	if(i==2)
        	{
        		rb[j] = (byte)(0x5E);
        	}
        	else
        	{
        		// Codes longer than two hex digits get the escape byte 0x1B in front.
        		if(str.length()>2)
        		{
    				rb[j] = (byte)(0x1B);
    				++j;
    				rb[j] = (byte)(Integer.parseInt(str.substring(2), 16));
        		}
	    		rb[j] = (byte)(Integer.parseInt(str, 16));
        	}
    	}
    	// 0x0D goes right after the last byte written, not at the end of the array.
    	rb[j+1] = 0x0D;
    	return rb;  
    }
    
    public static String parseByte(byte b,String extension) {
        // Turns the byte into lowercase hex through its decimal text and pads it to two digits;
        // the reverse lookup then uses that hex alone, or prefixed by extension, e.g. extension
        // "1B" with byte 0x14 looks up "1B14".
        String strHex = Integer.toHexString(Integer.parseInt(String.valueOf(b), 10));
              
        if(strHex.length()<2)
        {
            strHex = "0"+strHex;
        }

        if("".equals(extension))
        {
            strHex = msgContentJudgment(strHex);
        }
        else
        {
            strHex = msgContentJudgment(extension + strHex);
        }
       
        // A lookup giving "001B" is returned as text instead of being turned into a char.
        if ("001B".equals(strHex))
        {
            return strHex;
        }
        else if("".equals(strHex))
        {
            // An unmatched byte leaves strHex empty, which the padding loop turns into "0000", and
            // that is the value returned.
            while((strHex.length() < 3) || (strHex.length() == 3))
            {
                strHex = "0" + strHex;
                Tools.logToControl("out", "11=" + strHex);
            }
            unicode2gb(strHex);
            return strHex;
           
        }
        // Any other key is read as hex and returned as the single char with that code.
        strHex = String.valueOf((char)Integer.parseInt(strHex, 16));
            
       return strHex;
    }

    /***************************************************************************************************
     * 82编码
    ***************************************************************************************************/
    public static long e82_hi_addr(long wch)
    {
      // Keeps only the high byte: 0x4E2D gives 0x4E00.
      long cw = (wch & 0xFF00);

      // Values below 256 have no high byte and take the current whiAddr82, so they never cause a
      // mismatch.
      if (cw == 0)   cw = whiAddr82;

      return cw;
    }
    
    /**
     * Index of the first value that is not special-coded; e82_get_first_wide_char_base_addr sets
     * it and is_encode82 starts there.
     */
    private static int iIndex = 0;
    /**
     * Takes the high byte of the first value that PduPack.isSpecialCoding rejects as the 82 block;
     * if all nlen values are special-coded, whiAddr82 becomes 0 and iIndex equals nlen. It always
     * returns true.
     */
    public static boolean e82_get_first_wide_char_base_addr(long[] pwszSrc, int nlen)
    {
        //C 找到第一个非7位的wchar_t 作为基准地址
        long hw = 0;
        int i = 0;
        for(i = 0; i < nlen; ++i)
        {
            if(PduPack.isSpecialCoding(pwszSrc[i]+""))
            {
               continue;
            }
            hw = e82_hi_addr((long)pwszSrc[i]);
            break;
        }

        whiAddr82 = hw;
        iIndex = i;
        return true;
    }
    public static boolean is_encode82(long[] pwszSrc,int nSrcLen)
    {
        int i=0;
        long whiAddr = 0;
        if (!e82_get_first_wide_char_base_addr(pwszSrc,nSrcLen)) return false;

        i = iIndex;
        // Starts at iIndex, or at 0 when every value was special-coded, keeping the smallest value
        // above 127 and the largest value seen among the first nSrcLen values.
        long wchMin = pwszSrc[i < nSrcLen ? i : 0];
        long wchMax = wchMin;
        ++i;
      
        for(; i < nSrcLen; ++i)
        {
            System.err.println("wchMin=" +wchMin);
            System.err.println("wchMax=" +wchMax);
            if(PduPack.isSpecialCoding(pwszSrc[i]+"")) continue;
           
            if(wchMin > pwszSrc[i] && pwszSrc[i] > 127)
            {
                wchMin = pwszSrc[i];
            }
            if(wchMax < pwszSrc[i])
            {
                wchMax = pwszSrc[i];
            }
            
            // Fails once the spread exceeds 0x7F, since each offset must fit in seven bits, or
            // when a value's high byte differs from whiAddr82; 0x4E2D and 0x4E30 have spread 3 and
            // high byte 0x4E00, so they pass.
            if(wchMax - wchMin > 0x7F)
            {
                return false;
            
            }
            if(e82_hi_addr(pwszSrc[i]) != whiAddr82) return false;
            
        }
        // On success whiAddr82 changes from a high byte to the minimum value, 0x4E2D in that
        // example, which encode82 uses as its base.
        whiAddr82= wchMin;
        return true;
    }
   /**
    * Writes tag 82, the length as encode81 does, the 16-bit base as four hex digits, then one byte
    * per value: values below 0x80 as themselves, others as their distance from the base plus 0x80.
    * For 0x4E2D and 0x4E30 this gives "82024E2D8083", which getUnicode82 turns back into the same
    * two chars.
    */
   private static String encode82(long[] pwszSrc,int nlen) {
       int i;
       int nLen = nlen;
       long wbase_addr=0;
       StringBuilder pszDst=new StringBuilder();
       int c7bit = 0;

       // The check runs again so that whiAddr82 holds this array's minimum value before it is
       // written.
       if(!is_encode82(pwszSrc, nLen)) return "";

       pszDst.append("82");

       if(nLen <10)
       {
           pszDst.append("0").append(nLen);
       }
       else
       {
           pszDst.append(Integer.toHexString(nLen/16)).append(Integer.toHexString(nLen%16));
       }

       wbase_addr = whiAddr82;
       pszDst.append(Integer.toHexString((char)(wbase_addr >> 8)/16)).append(Integer.toHexString((char)(wbase_addr >> 8)%16));
       pszDst.append(Integer.toHexString((char)(wbase_addr & 0xFF)/16)).append(Integer.toHexString((char)(wbase_addr & 0xFF)%16));
        for(i = 0; i < nLen; ++i)
       {
           if((c7bit=Integer.parseInt(pwszSrc[i]+""))< 0x80)
           {
               pszDst.append(Integer.toHexString((char)(c7bit/16))).append(Integer.toHexString((char)(c7bit%16)));
           }
           else
          {
                 long w;
                w = (pwszSrc[i] - whiAddr82);
                w |= 0x80;
               pszDst.append(Integer.toHexString((char)(w/16))).append(Integer.toHexString((char)(w%16)));
           }
       }

       return pszDst.toString().toUpperCase();
   }
    
    
    /**
     * Decodes a sample 80-tagged name and prints the result to stderr.
     */
    public static void main(String[] args) {
        System.err.println("BaseBin=" + decodeCodeTelhomeName("80662F54260020653E677E00FF00"));
    }
}
