/*
 * Static helpers that build outgoing SMS fields and reassemble received segments.
 * getAgreementBegin appends a rolling two-digit hex reference, kept in the static field number, to
 * a fixed header. gettp_all assembles a flag bit string with defaults. The msgContent* methods
 * choose a coding code ("00", "01" or "08") from the characters. longSMS cuts text into pieces
 * whose size depends on that code. longSMSUnite sorts received segments by their field 0, joins
 * their bodies and drops a header field. gettp_vpANDtp_srr reads two settings from the SIM config
 * XML file.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SMSHelper
{
       /**
        * Holds the last reference as a hex string, with "0" meaning not yet seeded;
        * getAgreementBegin reads and rewrites it, so the value persists across calls.
        */
       public static String number = "0";
        /** 区分业务信息，固定值 */
        private static final String agreementBegin = "050003";

        static LogConfig log = Log.getLog(SMSHelper.class);
        private static String longSMSFlag;

        public static String getLongSMSFlag()
        {
            return longSMSFlag;
        }

        public static void setLongSMSFlag(String longSMSFlag)
        {
            SMSHelper.longSMSFlag = longSMSFlag;
        }

        /**
         * Zero-padded labels for 1 through 40; index 0 holds "01".
         */
        final static String arrindex[] = {"01", "02", "03", "04", "05", "06",
                "07", "08", "09", "10", "11", "12", "13", "14", "15", "16",
                "17", "18", "19", "20", "21", "22", "23", "24", "25", "26",
                "27", "28", "29", "30", "31", "32", "33", "34", "35", "36",
                "37", "38", "39", "40",};

        static SmsCommService smscommService = SmsCommService.getInstance();

        /**
         * 得到消息流水号
         */
        public static String getAgreementBegin()
        {
            // The first call seeds a random value from 0 to 254, because Math.random() is below 1;
            // that seed is then incremented like any other value.
            if (SMSHelper.number.equals("0"))
            {
                SMSHelper.number = Integer
                        .toHexString((int) (Math.random() * 255)).toUpperCase();
            }
            // Wraps after 255, so "ff" becomes "00"; otherwise it increments, so "fe" becomes
            // "ff". toHexString gives lower case, which parseInt still accepts, and only the
            // returned copy is upper-cased, so that step returns "050003FF".
            if (Integer.parseInt(SMSHelper.number, 16) >= 255)// 增加大于255时的处理
                SMSHelper.number = "00";
            else
                SMSHelper.number = Integer.toHexString(Integer.parseInt(
                        SMSHelper.number, 16) + 1);
            // Pads one-digit results, so 9 plus 1 becomes "a" and then "0a", which keeps the
            // reference two characters long.
            if (SMSHelper.number.length() < 2)
            {
                SMSHelper.number = "0" + SMSHelper.number;
            }
            String agreement = agreementBegin;
            String sequence = SMSHelper.number;
            sequence = sequence.toUpperCase();
            return agreement + sequence;
        }

        public static String gettp_all(String rp, String udhi, String srr,
                String vpf, String rd, String mti)
        {
            // Null or empty fields take defaults; with every argument empty the bits are
            // "0"+"0"+"0"+"10"+"0"+"01" = "00010001".
            if (rp == null || "".equals(rp))
            {
                rp = "0";
            }
            if (udhi == null || "".equals(udhi))
            {
                udhi = "0";
            }
            if (srr == null || "".equals(srr))
            {
                srr = "0";
            }
            if (vpf == null || "".equals(vpf))
            {
                vpf = "10";
            }
            if (rd == null || "".equals(rd))
            {
                rd = "0";
            }
            if (mti == null || "".equals(mti))
            {
                mti = "01";
            }
            // Concatenates in the bit order of the GSM SMS-SUBMIT first octet, so VPF and MTI must
            // be two characters each to give eight bits.
            String bits = rp + udhi + srr + vpf + rd + mti;
            Tools.logToControl("out", bits);
            // The parsed value only feeds the hex log, where "00010001" logs "11". The binary
            // string is returned, and any character other than 0 or 1 throws
            // NumberFormatException.
            int value = Integer.parseInt(bits, 2);
            Tools.logToControl("out", Integer.toHexString(value));
            return bits;

        }

        /**
         * 从SIM配置文件读取DisabledDate和simNotify，出错时返回两个空串
         */
        public static List gettp_vpANDtp_srr()
        {
            XMLTool.setImportExport(false);
            List tempList = null;
            HashMap tempMap = null;
            String disabledDate = "";
            String simNotify = "";
            List noticeList = new ArrayList();
            try
            {
                // Reads the simConfig node, with attribute names taken from
                // ParameterConfigServer.strPropertiesName.
                XMLTool comm = new XMLTool("userdata/sim/SimInfoConfig.xml");
                String nodePath = "root" + "/" + "simConfig";
                String propertiesName = ParameterConfigServer.strPropertiesName;
                tempList = comm.quertyNodePropertiesValueByPath(nodePath,
                        propertiesName);
                Tools.logToControl("out", tempList);
                // Only the first matching node is used. An empty result, a missing key or a null
                // value throws, and the catch then returns two empty strings.
                tempMap = (HashMap) tempList.get(0);
                disabledDate = tempMap.get("DisabledDate").toString();
                simNotify = tempMap.get("simNotify").toString();
                noticeList.add(disabledDate);
                noticeList.add(simNotify);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                noticeList.clear();
                noticeList.add("");
                noticeList.add("");
            }
            return noticeList;
        }

        public static String msgContentJudgmentByCDMA(String msgcontent)
        {
            // Returns "01" for null, empty or single-byte content, and "08" as soon as any char is
            // above 255. Otherwise it returns "01" only when the byte count equals the char count.
            String msgCoding = "01";
            if (msgcontent != null)
            {
				
				// Byte counts use the platform default charset, so a lone "é" is one byte in
				// ISO-8859-1 but two in UTF-8; the same text can yield "01" or "08" on different
				// hosts.
				if(msgcontent.getBytes().length == 1) // single byte content
					return "01";
	
                int o = 0;
                boolean flag = false;
                for (int i = 0; i < msgcontent.length(); i++)
                {
                    char c[] = msgcontent.toCharArray();
                    o = c[i];
                    if (o > 255)
                    {
                        flag = true;
                        break;
                    }

                }
                if (flag)
                {
                    msgCoding = "08";
                    return msgCoding;
                }
                // Reached only when every char is at most 255; "abc" gives 3 chars and 3 bytes,
                // hence "01".
                if(msgcontent.length() == msgcontent.getBytes().length)
                {
                    msgCoding = "01";
                    return msgCoding;
                }
                msgCoding = "08";
            }
            return msgCoding;
        }

        /**
         * 根据内容判断是否为00或者08模式
         */
        public static String msgContentJudgment(String msgcontent)
        {
            // Null yields "" rather than a coding code, while empty text yields "00".
            if (msgcontent != null)
            {
                char c[] = msgcontent.toCharArray();
				
                String temp = "";
                String msgCoding = "00";
                for (int i = 0; i < c.length; i++)
                {
                    // Each char is converted and mapped separately. An empty mapping for any char
                    // switches the whole message to "08" and stops the scan.
                    temp = PduPack.gb2unicode(String.valueOf(c[i]));
                                        temp = PduPack.specialCoding(temp);
                                        if("".equals(temp))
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
         * Concatenates each char's mapped form using the same two PduPack calls as
         * msgContentJudgment; chars that map to an empty string drop out, and null yields "".
         */
        public static String getServentBitContent(String msgcontent)
        {
            String temp = "";
            String result = "";
            if (msgcontent != null)
            {
                char c[] = msgcontent.toCharArray();
                for (int i = 0; i < c.length; i++)
                {
                    temp = PduPack.gb2unicode(String.valueOf(c[i]));
                                        temp = PduPack.specialCoding(temp);
                    result = result + temp;
                }
                return result;
            }
            return result;

        }

        /**
         * 短信模式为00时每306字符切分一个短信; 为01时每160字符切分; 其他模式每67字符切分
         */
        public static List longSMS(String msgCoding, String msg_content)
        {
            List list = new ArrayList();
            int i = 0;
            int k = 0;
            int h = 0;

            try
            {
                if (msgCoding.equals("00"))
                {
                    // The piece count is the length divided by the size, rounded up: 700 chars in
                    // "00" mode give pieces of 306, 306 and 88. An empty message gives an empty
                    // list.
                    i = (int) Math.ceil(msg_content.length() / 306.0);
                    for (int j = 1; j <= i; j++)
                    {
                        k = k + 306;

                        if (j == i)
                        {
                            list.add(msg_content.substring(h));
                            Tools.logToControl("out", msg_content
                                    .substring(h).length());
                        }
                        else
                        {
                            list.add(msg_content.substring(h, k));
                            Tools.logToControl("out", msg_content.substring(h, k)
                                    .length());
                        }
                        h = k;
                    }
                }
                else
                {
                    int length = 0;
                    // "01" text is cut every 160 chars and any other code every 67, so 150 chars
                    // in "08" mode give 67, 67 and 16.
                    if (msgCoding.equals("01"))
                    {
                        length = 160;
                    }
                    else
                    {
                        length = 67;
                    }
                    i = (int) Math.ceil(msg_content.length() / (double) length);
									for (int j = 1; j <= i; j++)
									{
										k = k + length;		
										if (j == i)
										{
											list.add(msg_content.substring(h));
											Tools.logToControl("out", msg_content
												.substring(h).length());
											if (length == 67)
												Tools.logToControl("out", "smsContent.substring(h)=" + msg_content
														.substring(h));
										}
										else
										{
											list.add(msg_content.substring(h, k));
											Tools.logToControl("out", msg_content.substring(h, k)
												.length());
											if (length == 67)
												Tools.logToControl("out", "smsContent.substring(h, k)=" + msg_content
														.substring(h, k));
								}
				        // h is the start of the next piece; the last piece uses substring(h), so
				        // it never indexes past the end.
				        h = k;
			        }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Returning from finally drops any exception. A null message or coding yields an
                // empty list, and a failure partway through returns the pieces already added.
                return list;
            }
        }

        /**
         * 合并长短信分段，首字段含长短信头标识时将其去掉
         */
        public static List longSMSUnite(List longSMSList,String SimType)
        {
            // The merged result is the first sorted segment's field list. If its field 0 contains
            // either marker, that field is removed and the later fields shift down by one.
            longSMSList = longSMSGroupUnite(longSMSList,SimType);
                        // An empty input merges to an empty list, so get(0) throws here; callers
                        // need at least one segment.
                        if(longSMSList.get(0).toString().indexOf("050003")>-1||longSMSList.get(0).toString().indexOf("060004")>-1)
            {
                longSMSList.remove(0);
            }
            return longSMSList;
        }

        /**
         * 合并数据
         */
        private static List longSMSGroupUnite(List longSMSList,String SimType)
        {
             log.error("--------------------------[oldlong]--unitebefore---------------------------"+longSMSList);
            List list = new ArrayList();
            try
            {
                if (longSMSList != null && longSMSList.size() > 0)
                {
                    List sortlist = new ArrayList();
                    String temp = null;
                    List list2 = new ArrayList();
                    HashMap map = new HashMap();
                    List csIndex = new ArrayList();
                    String mr="";
                    String contentAll="";
                    // Each segment is a List whose field 0 is its key, field 2 its text and field
                    // 6 a value for the index string. A later segment with the same key replaces
                    // an earlier one.
                    for(int i=0;i<longSMSList.size();i++)
                    {
                        list2 = (List)longSMSList.get(i);
                        temp = Tools.checkNull(list2.get(0));
                        map.put(temp,list2);
                        csIndex.add(temp);
                    }
                    Object[] array = map.keySet().toArray();
                    // Keys sort as strings, so "02" comes before "10", but "2" would sort after
                    // "10".
                    Arrays.sort(array);
                    for(int i = 0;i< array.length;i++)
                    {
                        sortlist.add(map.get(array[i]));
                    }
                    log.error("--------------------------[sortlist]-----------------------------"+sortlist);
                    // Bodies are joined in key order, and each field 6 value gets a trailing "&",
                    // so "3" and "4" give "3&4&".
                    for(int i = 0;i< sortlist.size();i++)
                    {
                         list2 = (List)sortlist.get(i);
                         contentAll += Tools.checkNull(list2.get(2));
                         mr+=Tools.checkNull(list2.get(6))+"&";
                         if(i == 0){
                           // The first sorted segment's own list object is reused and changed in
                           // place, so that input segment is modified too.
                           list = list2;
                         }
                    }
                    // Remove and re-insert at the same index keeps the other fields in place. A
                    // segment with fewer than seven fields throws earlier, while joining, and the
                    // catch then returns an empty list or the first segment unchanged.
                    list.remove(2);
                    list.add(2, contentAll);
                    list.remove(6);
                    list.add(6,mr);
					   log.error("--------------------------[newlong]--uniteafter--------index=" +mr+"-------------------"+list);
                    return list;
                }
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
            return list;
        }

        public static void main(String args[])
        {

            test();
        }

        static private void test()
        {
            // Logs each char's code, including the control char U+0011, then the rebuilt string
            // and one CJK char.
            String str = "11111b\u001122222";
            char[] c = str.toCharArray();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < c.length; i++)
            {
                Tools.logToControl("out", (int) c[i]);
                sb.append(c[i]);

            }
            Tools.logToControl("out", sb.toString());
            Tools.logToControl("out", '\u7e6c');
        }
}
