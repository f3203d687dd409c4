/*
 * Console checks for PDU coding. test finds a two-character coding flag just before the first "FF"
 * and decodes the hex text after it, as 7-bit for "00" or Unicode for "08". main builds a PduPack
 * from a long ASCII text, labels it as a long message based on the coding PduPack chose, and logs
 * its lengths, CMGS value and coded PDU.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.util.Tools;

public class SMSTest
{
        /**
         * 按FF前两位的编码标志（00为7BIT，08为unicode）解码FF之后的内容并输出
         * 
         * @param msg
         */
        public static void test(String msg)
        {
            // The two characters before the first "FF" are the flag, and "FF" plus the next two
            // characters are skipped, so "08FF0A00410042" gives flag "08" and body "00410042".
            // "FF" at index 0 or 1 makes the start negative and throws
            // StringIndexOutOfBoundsException.
            if (msg.indexOf("FF") > -1)
            {
                String temp = msg.substring(
                        (msg.indexOf("FF") - 2), msg.indexOf("FF"));
                msg = msg.substring(msg.indexOf("FF") + 2 + 2);
                Tools.logToControl("out", msg);
                String result = "";
                // A flag other than "00" or "08" logs an empty result.
                if (temp.equals("00"))
                {

                    result = PduPack.decode7bit(msg);
                }
                else if (temp.equals("08"))
                {
                    result = PduPack.unicode2gb(msg);
                }
                Tools.logToControl("out", "转换后内容是：" + result);

            }
        }

        /**
         * @param args
         */
        public static void main(String[] args)
        {
            PduPack p = new PduPack();
            String gg = "{}{}[]jhssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssssss";
            Tools.logToControl("out", gg.length());
            p.setAddr("13900001111");
            p.setSmsc("+8613800755500");
            SMSHelper.setLongSMSFlag("050003010201");
            p.setMsgContent(gg);
            Tools.logToControl("out", "gg.length()=" + gg.length());
            // The long-message threshold depends on the coding PduPack chose: more than 160 chars
            // for "00", more than 70 otherwise.
            if (p.getMsgCoding().equals("00"))
            {
                if(gg.toCharArray().length > 160)
                    Tools.logToControl("out","------------这是一条7位编码长短信-----------------");
            }
            else
            {
            	if(gg.toCharArray().length > 70)
            	Tools.logToControl("out","------------这是一条unicode编码长短信-----------------");
            }
            Tools.logToControl("out", "p.getMsgLen()" + p.getMsgLen());
            Tools.logToControl("out", "p.getCMGS()" + p.getCMGS());
            Tools.logToControl("out",
                    "p.getCodedResult()" + p.getCodedResult());
            String result5 = PduPack.encode7bit("{");
            Tools.logToControl("out", "7-BIT编码：" + result5);
        }

}
