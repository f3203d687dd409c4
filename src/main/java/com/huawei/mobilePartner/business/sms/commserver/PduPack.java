/*
 * Builds SMS PDU hex strings for sending with AT+CMGS and pulls the service centre, sender, coding
 * and text out of received PDUs. Callers fill the instance with setSmsc, setAddr, setMsgCoding and
 * isLongFlag, then call setMsgContent, which encodes the text and computes the octet count
 * returned by getCMGS. One of the getCodedResult methods then joins the stored fields with header
 * octets. Those octets come from SMSHelper settings, PublicConfig.simMenuListValue and
 * SmsUSSDRecharge.send_sms_charge. Static helpers do 7-bit packing and unpacking, UCS2 hex
 * conversion, alphabet-table lookups and date encoding. The static smsudhl and object fields are
 * shared by every instance.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.DateFormatUtil;
import com.huawei.mobilePartner.common.util.GFString;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.gui.ui.ussd.SmsUSSDRecharge;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class PduPack
{
    /**
     * Service centre digits in swapped semi-octet order; set by setSmsc or by the parsing
     * constructor.
     */
    private String smsc;
    /**
     * Type-of-address octet emitted before smsc: "91" when setSmsc saw a leading "+", "81"
     * otherwise.
     */
    private String smscFormat;
    /**
     * Two uppercase hex digits giving the octet count of the type octet plus the swapped smsc
     * digits.
     */
    private String smscLen;
    private String addr;
    /**
     * Count of address digits, not octets. It is emitted as the address length octet and decides
     * whether a padding digit is counted.
     */
    private int addrLen;
    private String addrFormat;
    /**
     * Data coding octet as hex. "00" is 7-bit, "08" is UCS2 and "04" is chosen by setMsgCoding(4).
     * "10" and "18" are set by getCodedResult() for class 0. The CDMA methods use "01" and "3".
     */
    private String msgCoding;
    private String msgContent;
    /**
     * User data length: the septet count for 7-bit coding and the octet count for UCS2, both taken
     * as half the hex length before packing.
     */
    private int msgLen;
    /**
     * Octets after the service centre part; valid only after setMsgContent has run.
     */
    private int sendSMSLen;
    public boolean isLongFlag;
    /**
     * Callers set this to 1 on the last part of a long message. It selects tp_mti "71" and, in
     * getCodedResult() with class 0 coding "10", one more header unit.
     */
    public int isLastSMS =0;
    /**
     * Static and shared by every instance. Unless it still holds the "" literal it starts with,
     * and coding is "00", it adds 4 octets in setMsgContent. getCodedResult() then inserts it
     * after the length octet of a single message.
     */
    public static String smsudhl = "";
    /**
     * Scratch slot for table lookups, shared by all callers of the static coding methods.
     */
    private static Object object;

    /**
     * Defaults: international format for both numbers, a single message and 7-bit coding.
     */
    public PduPack()
    {
        smscFormat = "91";
        addrFormat = "91";
        isLongFlag = false;
        msgCoding = "00";
    }

    /**
     * Parses a received PDU string.
     */
    public PduPack(String src)
    {
        String temp;
        // Inputs of 44 characters or fewer leave every field unset, so the getters return null and
        // 0.
        if (src != null && src.length() > 44)
        {
            // Reads the 14 digits after the 4-digit SMSC length and type prefix. This assumes a
            // service centre of exactly 7 digit octets.
            temp = src.substring(4, 18);
            smsc = GFString.interChange(temp);
            
            // drop the trailing filler digit and a leading country prefix
            if(smsc != null && smsc.length() > 1)
            {
                // The last digit is the filler. When 13 digits then remain, their first two are
                // dropped, leaving 11.
                smsc = smsc.substring(0, smsc.length() - 1);

                if ( smsc.length() == 13 )
                {
                    smsc = smsc.substring(2);
                }
                
            }

            // Digits 18-19 are the first octet; 20-21 give the sender digit count, and 22-23 its
            // type, so the digits start at 24.
            temp = src.substring(20, 22);
            addrLen = Integer.parseInt(temp, 16);
            // odd address lengths are padded with an F digit
            if ((addrLen % 2) == 0)
            {
                temp = src.substring(24, 24 + addrLen);
            }
            else
            {
                // Example: addrLen 11 reads 12 digits. After the swap the trailing filler is
                // removed, leaving 11 digits.
                temp = src.substring(24, 24 + addrLen + 1);
            }

            addr = GFString.interChange(temp);

            if (addr != null && addrLen % 2 != 0)
            {
                addr = addr.substring(0, addr.length() - 1);

                if ( addr.length() == 13 )
                {
                    addr = addr.substring(2);
                }

            }
            if (addrLen % 2 == 0)
            {
                // With an even length the address ends at 24+addrLen. The protocol identifier
                // takes the next two digits and the coding the two after. The odd case shifts by
                // one for the filler.
                msgCoding = src.substring(24 + addrLen + 2, 24 + addrLen + 4);
                // skip the 16 digits of TP-SCTS
                temp = src.substring(24 + addrLen + 4 + 16);
            }
            else
            {
                msgCoding = src.substring(24 + addrLen + 3, 24 + addrLen + 5);
                // skip the 16 digits of TP-SCTS
                temp = src.substring(24 + addrLen + 5 + 16);
            }

            // 08 means UCS2
            if(msgCoding.equals("08"))
            {
                // The user data is handed to GFString's converters, not to this class's static
                // ones.
                msgContent = GFString.unicode2gb(temp);
            }
            else
            {
                msgContent = GFString.decode7bit(temp);
            }
        }
    }

    /**
     * Sets the service center number; a leading "+" selects the international format.
     */
    public void setSmsc(String s)
    {
        String newS;
        if (s != null)
        {
            newS = s;
            if (newS.length() >= 1)
            {
                // Only the "+" prefix is examined. An empty string keeps the previous format and
                // yields smscLen "01".
                if (newS.substring(0, 1).equals("+"))
                {
                    newS = newS.substring(1);

                    smscFormat = "91";
                }
                else
                {
                    smscFormat = "81";
                }
            }

            smsc = GFString.interChange(newS);

            // length in octets including the type-of-address octet
            if (smsc.length() % 2 > 0)
            {
                // Both branches count the type octet. For example, 11 digits give 11/2+2 = 7 and
                // 12 digits give 12/2+1 = 7, so the result is "07" whether or not interChange
                // appended a filler.
                smscLen = Integer.toHexString(smsc.length() / 2 + 2).toUpperCase();
            }
            else
            {
                smscLen = Integer.toHexString(smsc.length() / 2 + 1).toUpperCase();
            }

            if (smscLen.length() < 2)
            {
                smscLen = "0" + smscLen;
            }

            Tools.logToControl("out", "smscLen=" + smscLen);
        }
    }

    /**
     * Sets the destination address; "*" and "#" are mapped to A and B.
     */
    public void setAddr(String ad)
    {
        String ads;

        if (ad != null)
        {
            // Star and hash become the hex digits A and B before the digits are swapped.
            String strA = ad.replace("*", "A");
            strA = strA.replace("#", "B");
            ads = strA;

            if (ads.length() >= 1)
            {
                if (ads.substring(0, 1).equals("+"))
                {
                    ads = ads.substring(1);

                    addrFormat = "91";
                }
                else
                {
                    addrFormat = "81";
                }
            }

            addr = GFString.interChange(ads);
            // The digit count is taken before interChange, so any filler digit is not counted.
            // setMsgContent and the builders rely on this.
            addrLen = ads.length();
        }
    }

    public void setMsgCoding(int encoding)
    {
        // Any value other than 8 or 4 falls back to "00".
        if (encoding == 8)
        {
            msgCoding = "08";
        }
        else if (encoding == 4)
        {
            msgCoding = "04";
        }
        else
        {
            msgCoding = "00";
        }

    }

    /**
     * Returns the concatenated 7-bit codes of the text. Characters with no code add nothing, and
     * null gives "".
     */
    public String getServentBitContent(String content)
    {
        String temp = "";
        String result = "";
       
        if(content != null)
        {
            char[] c = content.toCharArray();

            for (int i = 0; i < c.length; i++)
            {

                // gb2unicode makes the four-digit uppercase hex key that SevenBitAlphabet is
                // indexed by.
                temp = gb2unicode(String.valueOf(c[i]));
                // map to the 7-bit alphabet
                temp = specialCoding(temp);
                result += temp;
               
            }
            
            return result;
           
        }
        
        return result;
    }
    
    /**
     * Returns "08" if any character is outside the 7-bit alphabet, otherwise "00".
     */
    public String msgContentCode(String content)
    {
        // Changes the msgCoding field as a side effect. Empty text leaves the field as it was and
        // returns it.
        if(content != null)
        {
            char[] c = content.toCharArray();

            String temp = "";
            for (int i = 0; i < c.length; i++)
            {

                temp = gb2unicode(String.valueOf(c[i]));
                temp = specialCoding(temp);
                // specialCoding returns "" for a character with no 7-bit code. That forces UCS2
                // and stops the scan.
                if ("".equals(temp))
                {
                    msgCoding = "08";
                    break;
                }
                else
                {
                    msgCoding = "00";
                }
            }

            return msgCoding;
        }
        
        return ""; 
    }

    /**
     * Switches to UCS2 if any character is outside the 7-bit alphabet.
     */
    public String msgContentJudgment(String content)
    {
        if(content != null)
        {
            char[] c = content.toCharArray();

            String temp = "";

            for (int i = 0; i < c.length; i++)
            {
                temp = gb2unicode(String.valueOf(c[i]));
                temp = specialCoding(temp);

                if ("".equals(temp))
                {
                    msgCoding = "08";
                    break;
                }
            }

            return msgCoding;
        }
        
        return ""; 
    }

    /**
     * Encodes the message content as 7-bit or UCS2 and computes the PDU length.
     */
    public void setMsgContent(String content)
    {
        SMSHelper smsClass = new SMSHelper();
        
        
        if(content != null)
        {
            char[] c = content.toCharArray();
            String temp;
            msgContent = "";
            // Undoes the class 0 codings that getCodedResult() writes back into msgCoding, so a
            // reused single-message instance starts from "00" or "08". Long parts keep "10" and
            // "18".
            if (smsClass.smsClass().equals("0") && !isLongFlag && msgCoding.equals("10"))
            {               
                msgCoding = "00";
            }
            if (smsClass.smsClass().equals("0") && !isLongFlag && msgCoding.equals("18"))
            {               
                msgCoding = "08";
            }
            for (int i = 0; i < c.length; i++)
            {
                // Long messages, 08 and 10/18 coding skip per-character mapping. With 00/10 the
                // content is used as given; with 08/18 the whole text becomes UCS2.
                if((isLongFlag && msgCoding.equals("00")) || msgCoding.equals("10"))
                {
                    // In this branch the content must already be hex septet codes, two digits per
                    // character, because it is packed below without mapping.
                    msgContent = content;
                    break;
                }
                else if(msgCoding.equals("08") || msgCoding.equals("18"))
                {
                    msgContent = GFString.gb2unicode(content); // UCS-2
                    // UCS2 takes four hex digits per character, so half the hex length is the
                    // octet count: 3 characters give 12 digits and msgLen 6.
                    msgLen = msgContent.length() / 2;
                    break;
                }
                temp = gb2unicode(String.valueOf(c[i]));
                Tools.logToControl("out", i + "=" + temp);
                temp = specialCoding(temp);

                // not in the 7-bit alphabet: encode the whole text as UCS2
                if ("".equals(temp))
                {
                    msgCoding = "08";
                    msgContent = GFString.gb2unicode(content); // UCS-2
                    msgLen = msgContent.length() / 2;
                    break;
                }
                // Each mapped character adds its two-digit code, so msgContent is unpacked septets
                // here.
                msgContent += temp;
            }

            if (msgCoding.equals("04"))
            {
                msgLen = msgContent.length() / 2;
            }

            if (msgCoding.equals("00") || msgCoding.equals("10"))
            {
                // Counted before packing, so this is the septet count. For example, 3 characters
                // give 6 hex digits and msgLen 3, which pack into 3 octets.
                msgLen = msgContent.length() / 2;
                Tools.logToControl("out", "msgContent===========" + msgContent);
                Tools.logToControl("out", "msgLen=" + msgLen);
                if (isLongFlag)
                {
                    // shift the first septet left by one bit
                    String udhHead = msgContent.substring(0, 2);
                    
                    udhHead = Integer.toBinaryString(Integer.parseInt(udhHead, 16));
                    udhHead = udhHead + "0";
                    udhHead = Integer.toHexString(Integer.parseInt(udhHead, 2));
                    udhHead = udhHead.toUpperCase();
                    Tools.logToControl("out", "str==" + udhHead);
                    msgContent = msgContent.substring(2);
                    // Packing needs raw septet bytes, so the hex codes are turned back into bytes
                    // first.
                    byte[] b = GFString.hexstr2bytes(msgContent);
                    msgContent = encode7bit2(b);
                    msgContent = udhHead + msgContent;
                }
                else
                {
                    byte[] b = GFString.hexstr2bytes(msgContent);
                    msgContent = encode7bit2(b);
                }
            }

            if(msgContent != null)
            {
                msgContent = msgContent.toUpperCase();
                Tools.logToControl("out", "msgContent=" + msgContent);
                // PDU length without the SMSC part: content, address and 8 header octets
                if(addrLen % 2 > 0)
                {
                    sendSMSLen = msgContent.length() / 2 + addrLen / 2 + 1 + 8;
                }
                else
                {
                    sendSMSLen = msgContent.length() / 2 + addrLen / 2 + 8;
                }            

                if(msgContent.length() % 2 > 0)
                {
                    // An odd hex length is padded to whole octets, and the padding octet is
                    // counted.
                    msgContent = "0" + msgContent;
                    sendSMSLen ++;
                }    
                if(smsudhl != "" && msgCoding.equals("00"))
                {    
                    sendSMSLen += 4;
                }
            } 
        }
    }

    /**
     * Sets the message content for CDMA devices.
     */
    public void setMsgContentByCDMA(String content)
    {
        // getBytes uses the platform default charset, so the byte counts here depend on it.
        if(content != null)
        {
            // Text that encodes to a single byte is sent as given with coding "01".
            if (content.getBytes().length == 1)
            {
                msgCoding = "01";
                msgContent = content;
                return;
            }
            char[] c;
            int j = 0;
            boolean flag = false;
            for (int i = 0; i < content.length(); i++)
            {
                c = content.toCharArray();
                j = c[i];
                
                // A character above 255 forces "08" and ends the scan. Characters from 128 to 255
                // set "3", but one of the branches below always replaces it.
                if (j > 255)
                {
                    flag = true;
                    break;
                }
                else if (j > 127)
                {
                    msgCoding = "3";
                }
            }
            
            if (flag)
            {
                msgCoding = "08";
                // The text goes through gb2unicodeText and then unicode2gbText, and that result is
                // stored.
                msgContent = GFString.unicode2gbText(GFString.gb2unicodeText(content));
                return;
            }
            else if (content.length() == content.getBytes().length && msgCoding != "08")
            { 
                msgCoding = "01";
                msgContent = content;
                return;
            }
            else
            {
                msgCoding = "08";
            }
            msgContent = GFString.unicode2gbText(GFString.gb2unicodeText(content)); 
        }
    }    
    
    /**
     * Determines the CDMA coding for the given content.
     */
    public String msgContentJudgmentByCDMA(String content)
    {
        if(content != null)
        {
            if(content.getBytes().length == 1)
            {
                msgCoding = "01";
                return msgCoding;
            }
    
            char[] c;
            int j = 0;
            boolean flag = false;
            for (int i = 0; i < content.length(); i++)
            {
                c = content.toCharArray();
                j = c[i];
                
                if (j > 255)
                {
                    flag = true;
                    break;
                }
                else if (j > 127)
                {
                    msgCoding = "3";
                    return msgCoding;
                }
            }
            
            if (flag)
            {
                msgCoding = "08";
            }
            else if (content.length() == content.getBytes().length)
            {
                msgCoding = "01";
            }
            else
            {
                msgCoding = "08";
            }
        }    
        return msgCoding;
    }    
    
    /**
     * Returns the PDU length for AT+CMGS.
     */
    public int getCMGS()
    {
        return sendSMSLen;
    }

    /**
     * Builds the PDU; for menu values "3" and "6" the validity period is the encoded date.
     */
    public String getCodedResult(String date)
    {    
        // Stays null, and so is returned as null, unless setSmsc, setAddr and setMsgContent have
        // all given non-null values.
        String result = null;

        String tp_mti = "11";
        String tp_mr = "00";
        String tp_pid = "00";
        String tp_vp = "FF";

        if( smsc != null && addr != null && msgContent != null)
        {
            // The first list entry selects the validity period octet. Unless the second entry is
            // "0", the status-report variants of tp_mti are used.
            List list = SMSHelper.gettp_vpANDtp_srr();
            if(!list.get(1).toString().equals("0"))
            {
                tp_mti = "31";                
                if(isLongFlag)
                {
                    // Menu values "3" and "6" also drop the tp_mr octet from the PDU below.
                    if("3".equals(PublicConfig.simMenuListValue) || "6".equals(PublicConfig.simMenuListValue))
                    {
                        tp_mti = "64";
                    }
                    else
                    {
                        tp_mti = "51";
                        // Only the last part of a long message gets "71"; earlier parts keep "51".
                        if(isLastSMS == 1)
                        {
                            tp_mti = "71";
                        }
                    }
                }
                else
                {
                    if("3".equals(PublicConfig.simMenuListValue) || "6".equals(PublicConfig.simMenuListValue))
                    {
                        tp_mti = "24";
                    }
                    if("5".equals(PublicConfig.simMenuListValue))
                    {
                        tp_mti = "31";
                    }
                }
            }
            else
            {
                if(isLongFlag)
                {
                    if("3".equals(PublicConfig.simMenuListValue) || "6".equals(PublicConfig.simMenuListValue))
                    {
                        tp_mti = "64";
                    }
                    else
                    {
                        tp_mti = "51";
                    }
                }
                else
                {
                    if("3".equals(PublicConfig.simMenuListValue) || "6".equals(PublicConfig.simMenuListValue))
                    {
                        tp_mti = "24";
                    }
                    if("5".equals(PublicConfig.simMenuListValue))
                    {
                        tp_mti = "31";
                    }
                }
            }

            // Settings "12", "24" and "30" select the octets below; any other value keeps "FF".
            if (list.get(0).toString().equals("12"))
            {
                tp_vp = "8F";
            }
            else if(list.get(0).toString().equals("24"))
            {
                tp_vp = "A7";
            }
            else  if(list.get(0).toString().equals("30"))
            {
                tp_vp = "C4";
            }
            if("3".equals(PublicConfig.simMenuListValue) || "6".equals(PublicConfig.simMenuListValue))
            {
                // For menu values "3" and "6", the encoded date replaces the octet chosen above.
                tp_vp = enCodeDate(date);
            }

            if(isLongFlag)
            {
                Tools.logToControl("out", "SMSHelper.getLongSMSFlag().length=" + SMSHelper.getLongSMSFlag().length());
                Tools.logToControl("out", "msgLen=" + msgLen);
                // The length octet counts the header as its hex length halved, plus one for 7-bit
                // coding. For example, a 12-digit header and msgLen 153 give 6 + 1 + 153 = 160,
                // written as "A0".
                int strlen = SMSHelper.getLongSMSFlag().length() / 2;
                if(msgCoding.equals("00"))
                {
                    strlen = strlen + 1;
                }
                if("3".equals(PublicConfig.simMenuListValue) || "6".equals(PublicConfig.simMenuListValue))
                {                                                    
                    // The cast to byte keeps only the low 8 bits of each length, so byte2hex
                    // always writes one octet.
                    result = smscLen + smscFormat + smsc + tp_mti
                    + GFString.byte2hex((byte) addrLen)  + addrFormat + addr + tp_pid + msgCoding + tp_vp
                    + GFString.byte2hex((byte) (msgLen + strlen)) + SMSHelper.getLongSMSFlag() + msgContent;
                }
                else
                {
                    result = smscLen + smscFormat + smsc + tp_mti + tp_mr
                              + GFString.byte2hex((byte) addrLen)  + addrFormat + addr + tp_pid + msgCoding + tp_vp
                              + GFString.byte2hex((byte) (msgLen + strlen)) + SMSHelper.getLongSMSFlag() + msgContent;
                }
            }
            else
            {
                if("3".equals(PublicConfig.simMenuListValue) || "6".equals(PublicConfig.simMenuListValue))
                {
                    result = smscLen + smscFormat + smsc + tp_mti
                    + GFString.byte2hex((byte) addrLen)  + addrFormat + addr + tp_pid + msgCoding + tp_vp
                    + GFString.byte2hex((byte) msgLen) + msgContent;
                }
                else
                {
                    result = smscLen + smscFormat + smsc + tp_mti + tp_mr
	                         + GFString.byte2hex((byte) addrLen)  + addrFormat + addr + tp_pid + msgCoding + tp_vp
	                         + GFString.byte2hex((byte) msgLen) + msgContent;
                }
            }
            // Uppercasing covers header pieces that setters produced in lower case.
            result = result.toUpperCase();
        }

        return result;
    }

    
    /**
     * Builds the PDU from the service center, address and content.
     */
    public String getCodedResult()
    {    
    	// smsClass() "0" is checked below and rewrites msgCoding on this instance: "00" becomes
    	// "10" and "08" becomes "18".
    	SMSHelper smsClass = new SMSHelper();
    	
        String result = null;

        String tp_mti = "11";
        String tp_mr = "00";
        String tp_pid = "00";
        String tp_vp = "FF";
        // Returns null when any of the three inputs has not been set.
        if( smsc != null && addr != null && msgContent != null)
        {            
            List list = SMSHelper.gettp_vpANDtp_srr();
            if(!list.get(1).toString().equals("0"))
            {
                tp_mti = "31";                
                if(isLongFlag)
                {
                    tp_mti = "51";
                    if(isLastSMS == 1)
                    {
                        tp_mti = "71";
                    }
                }
            }
            else
            {
                if(isLongFlag)
                {
                    tp_mti = "51";
                }
            }
            
            if (list.get(0).toString().equals("12"))
            {
                tp_vp = "8F";
            }
            else if(list.get(0).toString().equals("24"))
            {
                tp_vp = "A7";
            }
            else  if(list.get(0).toString().equals("30"))
            {
                tp_vp = "C4";
            }           

            // A value of 1 here overrides every choice above with tp_mti "11", even for long or
            // status-report messages.
            if(1 == SmsUSSDRecharge.send_sms_charge)
            {
            	tp_mti = "11";
            }
            if(isLongFlag)
            {
                Tools.logToControl("out", "SMSHelper.getLongSMSFlag().length=" + SMSHelper.getLongSMSFlag().length());
                Tools.logToControl("out", "msgLen=" + msgLen);
                int strlen = SMSHelper.getLongSMSFlag().length() / 2;
                if(msgCoding.equals("00"))
                {
                    strlen = strlen + 1;
                }
                // class 0 message: 00 -> 10, 08 -> 18
                if(smsClass.smsClass().equals("0"))
                {
                	if(msgCoding.equals("00"))
                	{
                		msgCoding = "10";
                	}
                	// The last part of a class 0 7-bit long message gets one more unit added to
                	// its length octet.
                	if(msgCoding.equals("10") && 1 == isLastSMS)
                	{
                		strlen = strlen + 1;
                	}
                	if(msgCoding.equals("08"))
                	{
                		msgCoding = "18";
                	}
                }
                result = smscLen + smscFormat + smsc + tp_mti + tp_mr
                          + GFString.byte2hex((byte) addrLen)  + addrFormat + addr + tp_pid + msgCoding + tp_vp
                          + GFString.byte2hex((byte) (msgLen + strlen)) + SMSHelper.getLongSMSFlag() + msgContent;
            }
            else
            {
                if(smsClass.smsClass().equals("0"))
                {
                	if(msgCoding.equals("00"))
                	{
                		msgCoding = "10";
                	}
                	if(msgCoding.equals("08"))
                	{
                		msgCoding = "18";
                	}
                }
                if(smsudhl != "" && msgCoding.equals("00"))
                {                	
                    // Increases the msgLen field itself, so each repeated call on one instance
                    // adds another 4.
                    msgLen = msgLen + 4;                    
                    result = smscLen + smscFormat + smsc + tp_mti + tp_mr
                             + GFString.byte2hex((byte) addrLen)  + addrFormat + addr + tp_pid + msgCoding + tp_vp
                             + GFString.byte2hex((byte) msgLen)+ smsudhl + msgContent;
                }
                else
                {
                    result = smscLen + smscFormat + smsc + tp_mti + tp_mr
                             + GFString.byte2hex((byte) addrLen)  + addrFormat + addr + tp_pid + msgCoding + tp_vp
                             + GFString.byte2hex((byte) msgLen) + msgContent;
                }
            }
            result = result.toUpperCase();
        }

        return result;
    }

    public String getAddr()
    {
        return addr;
    }

    public String getMsgCoding()
    {
        return msgCoding;
    }

    public String getMsgContent()
    {
        return msgContent;
    }

    public int getMsgLen()
    {
        return msgLen;
    }

    public String getSmsc()
    {
        return smsc;
    }

    
    /**
     * Packs 7-bit characters into octets and returns them as hex.
     */
    public static String encode7bit2(byte[] src)
    {
        String result = null;
        String hex = null;


        byte[] c = src;
        byte getbyte = 0;
        byte left = 0;
        int j = 0;
        result = "";

        for (int i = 0; i < c.length; i++)
        {
            j = i & 7;
            // every 8th character only supplies bits for the next octet
            if (j == 0)
            {
                left = c[i];
            }
            else
            {
                // Shifting in int and casting to byte keeps only the low 8 bits, which are the
                // packed octet.
                getbyte = (byte) (c[i] << (8 - j) | left);
                left = (byte) (c[i] >> j);
                hex = GFString.byte2hex(getbyte);
                result = result + hex;
            }


            if (i == c.length - 1)
            {
                // TD-SCDMA devices get no trailing octet when the length is a multiple of 8
                if("TD_SCDMA".equalsIgnoreCase(DeviceCommService.productType))
                {                    
                    if(c.length % 8 != 0)
                    {
                        result = result + GFString.byte2hex(left);
                    }
                }
                else
                {
                    result = result + GFString.byte2hex(left);
                }
            
            }
        }
        result = result.toUpperCase();
        return result;
    }
 
    
    /**
     * Walks the raw characters with the same packing counters as encode7bit2, but each piece of
     * output is chosen per character. It is the specialCoding result for characters above 127 or
     * with a code, or the current left byte otherwise. Null returns null.
     */
    public static String encode7bit(String src)
    {
        String result = null;
        String hex = null;

        if (src == null || src.length() != src.toCharArray().length)
        {
            return result;
        }
        
        // Bytes come from the default charset while characters are indexed in parallel, so b[i]
        // matches c[i] only while each character is one byte.
        byte[] b = src.getBytes();
        char[] c = src.toCharArray();
        byte getbyte = 0;
        byte left = 0;
        int j = 0;

        result = "";

        for (int i = 0; i < c.length; i++)
        {
            j = i & 7;
            // Characters at positions 0, 8, 16 and so on produce output only when the text is a
            // single character.
            if (j == 0)
            {
                left = b[i];
                if (c.length == 1)
                {
                    if (c[i] > 127)
                    {
                        // The lookup key here is the raw character, unlike setMsgContent, which
                        // looks up the four-hex-digit code.
                        hex = specialCoding(String.valueOf(c[i])).toString();
                        
                    }  
                    else if ("".equals(specialCoding(String.valueOf(c[i]))))
                    {
                        hex = GFString.byte2hex(left);
                    }
                    else
                    {
                        hex = specialCoding(String.valueOf(c[i]));
                    }
                    result = result + hex;
                }
            }
            else
            {
                getbyte = (byte) (b[i] << (8 - j) | left);
                left = (byte) (b[i] >> j);
                
                if (c[i] > 127)
                {
                    hex = specialCoding(String.valueOf(c[i])).toString();
                    
                }
                else if ("".equals(specialCoding(String.valueOf(c[i]))))
                {
                    hex = GFString.byte2hex(left);
                }
                else
                {       
                    hex = specialCoding(String.valueOf(c[i]));  
                }
                result = result + hex;          

                // The last character's output is appended a second time by the same rule.
                if (i == c.length - 1)
                {                    
                    if (c[i] > 127)
                    {
                        result = result + specialCoding(String.valueOf(c[i])).toString();
                        
                    }
                    else if ("".equals(specialCoding(String.valueOf(c[i]))))
                    {
                         result = result + GFString.byte2hex(left);
                         
                    }
                    else  
                    {
                         result = result + specialCoding(String.valueOf(c[i]));
                    }
                }
            }
        }

        result = result.toUpperCase();
        return result;
    }

    /**
     * Returns "" when the Turkish extension table has no entry; the result also stays in the
     * shared object field.
     */
    public static String turkishSpecialCoding(String result)
    {
        object = SpecialAlphabetCode.getTurkishSingleExtensionTable().get(result);
        if (object == null)
        {
            return "";
        }
        return object.toString();
    }

    public static String spanishSpecialCoding(String result)
    {
        object = SpecialAlphabetCode.getSpanishExtensionTable().get(result);
        if (object == null)
        {
            return "";
        }
        return object.toString();
    }

    public static String portugueseSpecialCoding(String result)
    {
        object = SpecialAlphabetCode.getPortugueseSingleExtensionTable().get(result);
        if (object == null)
        {
            return "";
        }
        return object.toString();
    }

    /**
     * Looks up the 7-bit alphabet code; returns "" if there is none.
     */
    public static String specialCoding(String result)
    {
        object = SevenBitAlphabet.getSevenBitAlphabet().get(result);        
        if (object == null)
        {
            Tools.logToControl("out","SevenBitAlphabet.getSevenBitAlphabet().get("+result+") is null");
            return "";
        }
        else
        {
            return object.toString();
        }
    }

    public static long alha = 0L;

    public static boolean isSpecialCoding(String reString)
    {
        // The code string may have at most two characters, because hexLong has only two slots.
        String hexString = (String) SevenBitAlphabet.getSevenBitAlphabet().get(reString);
        Tools.logToControl("err","alhaalhaalhaalhaalha=========" + hexString);
        int assic = 0;
        long[] hexLong = new long[2];
        if (hexString == null)
        {
            return false;
        }
        else
        {
            for (int i = 0; i < hexString.length(); i++)
            {
                // Characters that PDUdecoding.isData accepts count as their value minus 48 ('0'),
                // others as their value minus 55, which maps 'A' to 'F' onto 10 to 15.
                if (PDUdecoding.isData(hexString.charAt(i) + ""))
                {
                    assic = hexString.charAt(i) - 48;
                    hexLong[i] = (long) assic;
                }
                else
                {
                    assic = hexString.charAt(i) - 55;
                    hexLong[i] = (long) assic;
                }
            }
            alha = hexLong[0] + hexLong[1] << 4;
            return true;
        }
    }

    /**
     * Reverse lookup in the 7-bit alphabet: returns the key whose code equals the given value.
     */
    public static String specialCoding2(String result)
    {
        Tools.logToControl("out","specialCoding2 result=" + result );
        Map map = SevenBitAlphabet.getSevenBitAlphabet();
        Iterator it = map.entrySet().iterator();
        Map.Entry info;
        Object key;
        Object value;
        String tt;
        while (it.hasNext())
        {
            info = (Map.Entry) it.next();
            key = info.getKey();
            value = info.getValue();
            tt = value.toString();
            if (tt.equals(result))
            {
                return key.toString();
            }
        }
        return "";
    }

    /**
     * Decodes 7-bit packed user data; "1B" starts an escape sequence.
     */
    public static String decode7bit(String src)
    {
        // Line breaks are removed before the 58-digit header part is dropped, so the offset counts
        // only hex characters.
        src = src.replace("\r", "");
        src = src.replace("\n", "");

        src = src.substring(58);
        
        String result = null;
        String temp = null;

        String change = "";
        String test = "";
        
        byte left = 0;

        // An odd-length remainder returns null before any unpacking.
        if (src == null || src.length() % 2 != 0)
        {
            return result;
        }

        result = "";
        int[] b = new int[src.length() / 2];
       
        // The extra "0" makes the loop condition process all src.length()/2 octets.
        temp = src + "0";

        int i = 0;
        int j = 0;
        int k = 0;
        while (i < temp.length() - 2)
        {
            b[j] = Integer.parseInt(temp.substring(i, i + 2), 16);
            k = j % 7;
            
            // The septet is the low bits of this octet shifted by k, plus the high bits carried in
            // left. For example, "4121" gives 0x41 and then (0x21<<1 & 0x7F) = 0x42.
            byte srcAscii = (byte) ((b[j] << k & 0x7f) | left);
            String byte2hex = GFString.byte2hex(srcAscii);
            Tools.logToControl("out", "byte=" + byte2hex);
            
            // An escape code is held in test, and the next septet is looked up together with it as
            // a four-digit key, so "1B" itself is never output.
            if("1B".equals(byte2hex))
            {
                test = "1B";
            }
            else
            {
                if("1B".equals(test))
                {
                    change = PDUdecoding.getPduPackSpecialCoding2(test + byte2hex);
                    test = "";
                }
                else
                {
                    change = PDUdecoding.getPduPackSpecialCoding2(byte2hex);
                }
                
                Tools.logToControl("out", change);
                result = result + change;
            }

            // k==6 leaves a complete seventh septet in left. It is emitted and left is reset, so
            // the next octet starts with nothing carried.
            left = (byte) (b[j] >>> (7 - k));
            // every 7th octet carries a complete extra septet
            if(k == 6)
            {
                byte2hex = GFString.byte2hex(left);
                Tools.logToControl("out", "byte2=" + byte2hex);
                if("1B".equals(byte2hex))
                {
                    test = "1B";
                    left = 0;
                }
                else
                {
                    if("1B".equals(test))
                    {
                        change = PDUdecoding.getPduPackSpecialCoding2(test + byte2hex);
                        test = "";
                    }
                    else
                    {
                        change = PDUdecoding.getPduPackSpecialCoding2(byte2hex);
                    }
                    Tools.logToControl("out", change);
                    result = result + change;
                    left = 0;
                }
            }
            if(j == src.length()/2)
            {
                byte2hex = GFString.byte2hex(left);
                Tools.logToControl("out", "byte3=" + byte2hex);
                if("1B".equals(byte2hex))
                {
                    test = "1B";
                }
                else
                {
                    if("1B".equals(test))
                    {
                        change = PDUdecoding.getPduPackSpecialCoding2(test + byte2hex);
                        test = "";
                    }
                    else
                    {
                        change = PDUdecoding.getPduPackSpecialCoding2(byte2hex);
                    }
                    Tools.logToControl("out", change);
                    result = result + change;
                }
            }
            i += 2;
            j +=1;
        }

        return result;
    }

    /**
     * Every four hex digits become one character; for example, "00410042" gives "AB". A trailing
     * group shorter than four digits is ignored. A non-hex group returns the whole input
     * unchanged.
     */
    public static String unicode2gb(String hexString)
    {
        if(hexString == null)
        {
            return null;
        }
        
        StringBuffer sb = new StringBuffer();
        int i = 0;

        while ((i + 4)<= hexString.length())
        {
            try
            {
                int j = Integer.parseInt(hexString.substring(i, i + 4), 16);
                sb.append((char) j);
                i += 4;
            }
            catch (NumberFormatException e)
            {
                return hexString;
            }
        }
        return sb.toString();
    }

    /**
     * Each character becomes its UTF-16 value in hex, widened to four digits by GFString.fill. For
     * example, 'A' gives hex 41. The uppercase result is the key format SevenBitAlphabet uses.
     */
    public static String gb2unicode(String gbString)
    {
        if(gbString == null)
        {
            return null;
        }
        
        int value;
        String temp = null;
        String result = "";

        char[] c = gbString.toCharArray();
        for (int i = 0; i < c.length; i++)
        {
            value = c[i];
            temp = Integer.toHexString(value);
            result = result + GFString.fill(temp, 4);
        }

        return result.toUpperCase();
    }

    /**
     * Returns false only if the last character is a digit; true for empty text.
     */
    public static boolean isContainData(String text)
    {
        boolean falge = false;

        if (text == null || "".equals(text))
        {
            return true;
        }
        // Each character overwrites the flag, so only the last one counts: "ab1" gives false and
        // "1a" gives true.
        for (int i = 0; i < text.length(); i++)
        {
            if (Pattern.matches("\\d", text.charAt(i) + ""))
            {
                falge = false;
            }
            else
            {
                falge = true;
            }
        }
        return falge;
    }
    
    /**
     * Encodes a date as semi-octets for the validity period field.
     */
    public static String enCodeDate(String date)
    {
    	
    	// The input is reformatted by DateFormatUtil.dateFormat first; a failure there is not
    	// caught below.
    	date = DateFormatUtil.dateFormat(date);
    	
    	StringBuilder sb = new StringBuilder();
    	StringBuilder sb1 = new StringBuilder();
    	String temp = "";
    	try
    	{
        	date = date.replaceAll("/","");
            date = date.replaceAll(":","");
            date = date.replaceAll(" ","");
            // Drops the two characters at positions 4 and 5. For example, cleaned digits
            // "12345678901234" leave "123478901234".
            date = date.substring(0,4) + date.substring(6, date.length());
            System.err.println("date=" + date);
            temp = date.substring(0,6);
            
            sb.append(temp);
            // The first six digits are reversed as a whole, so "123478" becomes "874321".
            temp= sb.reverse().toString();
            sb1.append(temp);
            sb.delete(0, sb.length());
            date = date.substring(6, date.length());
            // swap the digits of each remaining pair
            for(int i = 0;i < date.length();i+=2)
            {            	
            	temp = date.substring(i,i+2);
            	// Each later pair is swapped, so "901234" adds "092143", and the trailing "00"
            	// completes "87432109214300".
            	sb1.append(sb.append(temp).reverse());
            	sb.delete(0, sb.length());
            }   
            sb1.append("00");
    	}
    	catch (Exception e)
		{
			// Any failure, such as too few digits or an odd count left for the pair loop, appends
			// this fixed string after whatever was already built.
			sb1.append("06020917283200");
			e.printStackTrace();
		}
	 
        System.err.println("date=" + sb1.toString() + "   ");
    	return sb1.toString();
    }
    
    
}
