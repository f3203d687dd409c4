/*
 * Builds the pieces of outgoing SMS (a first-octet bit string, a concatenation prefix, split
 * message parts) and reads the SMS settings that steer them. Settings come from two XML files: the
 * per-user SimInfoConfig.xml under ParameterConfigServer.userdata_dir and config/data/SmsCue.xml;
 * each reader returns a default when the file, node or attribute cannot be read.
 * msgContentJudgment or msgContentJudgmentByCDMA yields a coding code ("00", "01" or "08"), and
 * longSMS uses that code and the product network type to choose a part length. longSMSUnite works
 * the other way, merging stored parts of one long message into a single record.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.data.comm.service.SmsCommService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSHelper
{
    /**
     * Rolling two-hex-digit counter shared by every caller of getAgreementBegin; the value "0"
     * means it has not been seeded yet, and after a wrap it holds "00", so it is seeded only once.
     */
    public static String number = "0";

    private static final String agreementBegin = "050003";

    static LogConfig log = Log.getLog(SMSHelper.class);

    /**
     * Static, so one flag is shared across all callers; it stays null until setLongSMSFlag is
     * called.
     */
    private static String longSMSFlag = null;

    public static String getLongSMSFlag()
    {
        return longSMSFlag;
    }

    public static void setLongSMSFlag(String longSMSFlag)
    {
        SMSHelper.longSMSFlag = longSMSFlag;
    }

    final static String[] arrindex = {"01", "02", "03", "04", "05","06", "07", "08", "09", "10", "11", "12", "13","14", "15", "16", "17", "18", "19","20", "21", "22", "23", "24", "25", "26","27", "28", "29", "30", "31","32", "33","34", "35", "36", "37", "38", "39","40"};

    /**
     * Advances the shared counter and returns the fixed prefix followed by it as two uppercase hex
     * digits. Trace: with number "FE" (254) the increment gives "ff" and the call returns
     * "050003FF"; the next call parses "ff" as 255, resets to "00" and returns "05000300". The
     * method is not synchronized, so concurrent callers share the counter without a lock.
     */
    public static String getAgreementBegin()
    {
        if(number.equals("0"))
        {
            // Seeds from 0 to 254, since Math.random() is below 1; the seed itself is never
            // returned, because the increment below always runs first.
            number = Integer.toHexString((int)(Math.random() * 255)).toUpperCase();
        }
        if(Integer.parseInt(number, 16) >= 255)
        {
            number = "00";
        }
        else
        {
            // toHexString gives lowercase and may give a single digit, so the padding below and
            // the toUpperCase at the end are both needed to keep a two-character uppercase suffix.
            number = Integer.toHexString(Integer.parseInt(number, 16) + 1);
        }
        if(number.length() < 2)
        {
            number = "0" + number;
        }
        String prefix = agreementBegin;
        String suffix = number;
        suffix = suffix.toUpperCase();
        return prefix + suffix;
    }

    static SmsCommService smscommService = SmsCommService.getInstance();

    private String report = "0";

    /**
     * 第一个字节tp_all的获取
     * @param tp_rp
     * @param tp_udhi
     * @param tp_srr
     * @param tp_vpf
     * @param tp_rd
     * @param tp_mti
     * @return
     */
    public static String gettp_all(String tp_rp, String tp_udhi, String tp_srr, String tp_vpf, String tp_rd,String tp_mti){
        // Builds the message's first octet as a binary string by concatenating the six fields in
        // order, with empty or null fields replaced by defaults. With every field empty the result
        // is "00010001", logged again as hex "11". The binary string, not the hex one, is
        // returned. Any character other than 0 or 1 makes Integer.parseInt throw
        // NumberFormatException, which reaches the caller.
        if(tp_rp == null||"".equals(tp_rp))
            tp_rp = "0";
        if(tp_udhi == null||"".equals(tp_udhi))
            tp_udhi = "0";
        if(tp_srr == null||"".equals(tp_srr))
            tp_srr = "0";
        if(tp_vpf == null||"".equals(tp_vpf))
            tp_vpf = "10";
        if(tp_rd == null||"".equals(tp_rd))
            tp_rd = "0";
        if(tp_mti == null||"".equals(tp_mti))
            tp_mti = "01";
        String tp_all = tp_rp+tp_udhi+tp_srr+tp_vpf+tp_rd+tp_mti;

        Tools.logToControl("out", tp_all);
        int b = Integer.parseInt(tp_all,2);
        Tools.logToControl("out", Integer.toHexString(b));
        return tp_all;
    }

    /**
     * Returns the simNotify attribute of the first root/simConfig node in the user's
     * SimInfoConfig.xml, or "" when there is no node or reading fails.
     */
    public synchronized String statusReport()
    {
        // Each reader sets XMLTool's static import/export flag itself before opening a file: the
        // SimInfoConfig.xml readers set true and the SmsCue.xml readers set false, so no reader
        // depends on the previous call.
        XMLTool.setImportExport(true);
        String codyPath = "root/simConfig";
        String simNotify = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir+"userdata/sim/SimInfoConfig.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"simNotify"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                simNotify = Tools.checkNull(map.get("simNotify"));
            }
        }
        catch(Exception e)
        {
            log.info("query sms cody error.");
        }
        return simNotify;
    }

    /**
     * 获取短信等级（仅CDMA）
     */
    public synchronized String smsLevel()
    {
        // Returns the simLever attribute only when DeviceService reports a CDMA product network
        // type, compared without case; any other type, a missing node or a read error gives "".
        XMLTool.setImportExport(true);
        String codyPath = "root/simConfig";
        String simLever = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir+"userdata/sim/SimInfoConfig.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"simLever"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                if("CDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType())){
                    simLever = Tools.checkNull(map.get("simLever"));
                }else{
                    simLever = "";
                }
            }
        }
        catch(Exception e)
        {
            log.info("query sms cody error.");
        }
        return simLever;
    }

    /**
     * 获取短信类别
     * 
     * @return
     */
    public synchronized String smsClass()
    {
        // Returns the class attribute of the first smscue/smsClass node in SmsCue.xml, or "" if it
        // is missing or the file cannot be read.
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smsClass";
        String smsclass = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"class"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                smsclass = Tools.checkNull(map.get("class"));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            smsclass = "";
        }
        return smsclass;
    }

    /**
     * 获取短信切割字数
     * 
     * @return
     */
    public synchronized int getUSC2SplitNumber()
    {
        // Returns the ucs2 attribute of smscue/splitUcs2 as an int, or 160 when there is no node
        // or the value cannot be parsed. A value that Integer.parseInt rejects lands in the catch
        // block, where split keeps its 160; the number assignment there does not change the
        // result.
        int split = 160;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/splitUcs2";
        String number = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"ucs2"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                number = Tools.checkNull(map.get("ucs2"));
                split = Integer.parseInt(number);

            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            number = "160";
        }
        return split;

    }

    /**
     * 获取短信切割字数
     * 
     * @return
     */
    public synchronized int get7bitSplitNumber()
    {
        // Same pattern as getUSC2SplitNumber, but reads the gsm7bit attribute of smscue/split7bit;
        // the default is also 160. longSMS uses the result only as a threshold in the CDMA 7-bit
        // case.
        int split = 160;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/split7bit";
        String number = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"gsm7bit"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                number = Tools.checkNull(map.get("gsm7bit"));
                split = Integer.parseInt(number);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            number = "160";
        }
        return split;

    }

    /**
     * 获取切换短信字符集
     * 
     * @return
     */
    public synchronized String changSmsCode()
    {
        // Returns the raw smsCode attribute text of smscue/smsChangeCode. It returns "GSM7" only
        // when no node is found or the read fails before the assignment; a present but empty
        // attribute comes back as the value Tools.checkNull gives.
        boolean flage = false;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smsChangeCode";
        String smsCode = "GSM7";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"smsCode"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                smsCode = Tools.checkNull(map.get("smsCode"));
                if("0".equals(smsCode))
                {
                    flage = true;
                }
                else
                {
                    flage = false;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            flage = false;

        }
        return smsCode;

    }

    /**
     * 是否导出短信
     * 
     * @return
     */
    public synchronized boolean isExportSms()
    {
        // Returns true only when the export attribute of smscue/smsExport equals "0"; any other
        // value, a missing node or a read error gives false.
        boolean flage = false;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smsExport";
        String export = "0";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"export"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                export = Tools.checkNull(map.get("export"));
                System.err.println("export=" + export);
                if("0".equals(export))
                {
                    flage = true;
                }
                else
                {
                    flage = false;
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            flage = false;

        }
        return flage;

    }

    /**
     * 获取短信保存在sim卡里还是保存在本地
     */
    public synchronized String isSaveToLocal()
    {
        // Returns the save attribute of root/saveToLocal from the user's SimInfoConfig.xml as
        // text, or "" if absent or unreadable; callers interpret the value.
        XMLTool.setImportExport(true);
        String codyPath = "root/saveToLocal";
        String isSave = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir+"userdata/sim/SimInfoConfig.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            {"save"});
            if(codeList.size() > 0)
            {
                HashMap map = (HashMap)codeList.get(0);
                isSave = Tools.checkNull(map.get("save"));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            log.info("query sms save error.");
        }
        return isSave;
    }

   /*
    * 获取tp_vp和tp_srr
    * */
    
    public static List gettp_vpANDtp_srr()
    {

        // Always returns a two-element list: [DisabledDate, simNotify] from the first
        // root/simConfig node, read with the property names in
        // ParameterConfigServer.strPropertiesName. If there is no node, get(0) throws; if an
        // attribute is missing, toString throws. Either way the catch resets the list to two empty
        // strings, so callers can always index 0 and 1.
        XMLTool.setImportExport(true);
        HashMap map = null;
        List<String> tp_vp_tp_srr = new ArrayList<String>();
        try
        {
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir+"userdata/sim/SimInfoConfig.xml");
            List tempList = comm.quertyNodePropertiesValueByPath("root/simConfig",
                    ParameterConfigServer.strPropertiesName);
            Tools.logToControl("out", tempList);
            map = (HashMap)tempList.get(0);
            String tp_vp = map.get("DisabledDate").toString();
            String tp_srr = map.get("simNotify").toString();
            tp_vp_tp_srr.add(tp_vp);
            tp_vp_tp_srr.add(tp_srr);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            tp_vp_tp_srr.clear();
            tp_vp_tp_srr.add("");
            tp_vp_tp_srr.add("");
        }
        return tp_vp_tp_srr;
    }
    
    
    /**
     * 判断短信内容是否全为7位编码
     * 
     * @param content
     * @return
     */
    public static String msgContentJudgmentByCDMA(String content)
    {
        // Returns "01" for null input, for content whose default-charset encoding is one byte, and
        // for content where every char is at most 255 and the byte count equals the char count. It
        // returns "08" when any char is above 255 or the byte count differs. For example, "abc"
        // gives 3 bytes for 3 chars and so "01". An empty string skips the loop and gives "01"
        // because 0 equals 0.
        String msgCoding = "01";
        if(content != null)
        {
            if(content.getBytes().length == 1)
            {
                msgCoding = "01";
            }
            else
            {
                int j = 0;
                boolean flag = false;
                for(int i = 0; i < content.length(); i++)
                {
                    char[] c = content.toCharArray();
                    j = c[i];
                    // One char above 255 is enough to decide "08", so the scan stops at the first
                    // one.
                    if(j > 255)
                    {
                        flag = true;
                        break;
                    }
                }
                if(flag)
                {
                    msgCoding = "08";
                }
                else
                {
                    if(content.length() == content.getBytes().length)
                    {
                        msgCoding = "01";
                    }
                    else
                    {
                        msgCoding = "08";
                    }
                }
            }

        }
        return msgCoding;

    }

    /**
     * 判断短信内容是否全为7位编码
     * 
     * @param content
     * @return
     */
    public static String msgContentJudgment(String content)
    {
        // Runs each char through PduPack.gb2unicode and then PduPack.specialCoding. The first char
        // whose result is an empty string switches the coding to "08"; otherwise it stays "00".
        // Null gives "", and an empty string gives "00".
        if(content != null)
        {
            char[] c = content.toCharArray();
            String temp = "";
            String msgCoding = "00";
            for(int i = 0; i < c.length; i++)
            {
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
        else
        {
            return "";
        }
    }

    /**
     * 获取短信7位编码内容
     * 
     * @param content
     * @return
     */
    public static String getServentBitContent(String content)
    {
        // Concatenates the specialCoding result of every char in order, using the same per-char
        // mapping as msgContentJudgment. A char whose mapping is an empty string adds nothing, and
        // null input gives "".
        String temp = "";
        String result = "";
        if(content != null)
        {
            char[] c = content.toCharArray();
            for(int i = 0; i < c.length; i++)
            {
                temp = PduPack.gb2unicode(String.valueOf(c[i]));
                temp = PduPack.specialCoding(temp);
                result += temp;
            }
            return result;
        }
        else
        {
            return result;
        }
    }

    /**
     * 长短信分割
     * @param msgCoding
     * @param smsContent
     * @return
     */
    public static List longSMS(String msgCoding, String smsContent)
    {
    	 // An instance is needed because the split-number getters are synchronized instance
    	 // methods.
    	 SMSHelper sms = new SMSHelper();
        // j counts parts from 1, i is the number of parts, and h and k are the start and end
        // offsets of the current part.
        int j = 0,k = 0,i = 0,h = 0;
        List list = new ArrayList();
        try
        {
            if(msgCoding.equals("00"))
            {
                // For "00" the part length is 301 chars on CDMA and 306 otherwise. Example: 700
                // chars on a non-CDMA device gives i = ceil(700/306) = 3, with parts [0,306) and
                // [306,612) and a last part from 612 of 88 chars.
                i = (int) Math.ceil(smsContent.length()/(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") ? 301.0 : 306.0));
                for(j=1; j<=i; j++)
                {
                    if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                        k += 301;
                    }else{
                        k += 306;
                    }
                    // The last part takes the rest of the string through substring(h), so it may
                    // be shorter than the others. Empty content gives i = 0 and an empty list.
                    if(j == i){
                    	list.add(smsContent.substring(h));
                    	Tools.logToControl("out", smsContent.substring(h).length());
                    }
                    else{
                    	list.add(smsContent.substring(h,k));
                    	Tools.logToControl("out", smsContent.substring(h,k).length());
                    }
                    h=k;
                }
            }
            else if(msgCoding.equals("01"))
            {
            	 i = 0;
            	 // 7-bit CDMA uses 153 or 155 chars per part, depending on the length threshold
            	 // from get7bitSplitNumber times 9; other networks use 160. Example: 330 chars on
            	 // a non-CDMA device gives three parts of 160, 160 and 10.
            	 if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
            		 int gsm_7bit = sms.get7bitSplitNumber();
            		 if(smsContent.length()>=gsm_7bit*9)
            			 i = (int) Math.ceil(smsContent.length()/153.0);
            		 else
            			 i = (int) Math.ceil(smsContent.length()/155.0);
                 }else{
                	 i = (int) Math.ceil(smsContent.length()/160.0);
                 }
                for(j=1; j<=i; j++)
                {
                    if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                        // The step is chosen from the part count i, not from the threshold used to
                        // compute i, so the two must agree for the middle substrings to stay in
                        // range.
                        if(i>=10)
                        	k += 153;
                        else
                        	k += 155;
                    }else{
                    	k += 160;
                    }

                    if(j == i){
                    	list.add(smsContent.substring(h));
                    	Tools.logToControl("out", smsContent.substring(h).length());
                    }
                    else{
                    	list.add(smsContent.substring(h,k));
                    	Tools.logToControl("out", smsContent.substring(h,k).length());
                    }
                    h=k;
            }
            }
            else
            {
            	 int length = 0;
                 length = sms.getUSC2SplitNumber();
                 System.err.println("smsContent.length()="+smsContent.length() + " length="+length*9);
                 i = 0;
                 // Any other coding is handled as UCS2: 63 or 65 chars per part on CDMA, with i
                 // recomputed at 63 once it reaches 10, and 67 otherwise. Example: 140 chars on a
                 // non-CDMA device gives ceil(140/67) = 3 parts of 67, 67 and 6.
                 if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                	 int ucs2 = sms.getUSC2SplitNumber();
                	 if(smsContent.length()>ucs2*9)
                		 i = (int) Math.ceil(smsContent.length()/63.0);
                	 else
                		 i = (int) Math.ceil(smsContent.length()/65.0);
                	 if(i>=10)
                		 i = (int) Math.ceil(smsContent.length()/63.0);
                 }else{
                	 i = (int) Math.ceil(smsContent.length()/67.0);
                 }
                 System.err.println("iiiiiiiiiiiiiiiiiiiiii08iiiiiiiii="+i);
                for(j=1; j<=i; j++)
                {
                    if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                        if(i>=10)
                        	k += 63;
                        else
                        	k += 65;
                    }else{
                    	k += 67;
                    }
                     
                    if(j == i){
                    	list.add(smsContent.substring(h));
                    	Tools.logToControl("out", smsContent.substring(h).length());
                    	Tools.logToControl("out", "smsContent.substring(h)="+smsContent.substring(h));
                    }
                    else{
                    	list.add(smsContent.substring(h,k));
                    	Tools.logToControl("out", smsContent.substring(h,k).length());
                    	Tools.logToControl("out", "smsContent.substring(h, k)="+smsContent.substring(h, k));
                    }
                    h=k;
            }

            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Returning from finally means any exception, such as a NullPointerException from null
            // content or a substring index out of range, is printed and swallowed. The caller gets
            // the parts built so far.
            return list;
        }
        
    }

    /**
     * 编码格式相同的短信合并
     * 
     * @param longSMSList
     * @param medium
     * @return
     */
    public static List longSMSUnite(List longSMSList, String medium)
    {
    	// Merges the parts into one record, then drops its first field when that field contains
    	// the concatenation prefix or "060004". The merge returns an empty list for null or empty
    	// input or on error, and then get(0) throws IndexOutOfBoundsException here, so callers
    	// must pass a non-empty list of part records.
    	longSMSList = longSMSGroupUnite(longSMSList, medium);
    	if(longSMSList.get(0).toString().indexOf(SMSHelper.agreementBegin) >-1 || longSMSList.get(0).toString().indexOf("060004") >-1){
    		longSMSList.remove(0);
    	}
    	
        return longSMSList;
    }

    /**
     * 将短信条目根据收件人，送件人，短信内容进行合并,将列表中的元组根据索引排序，把编码格式和内容存入新表
     * 
     * @param longSMSList
     * @return
     */
    private static List longSMSGroupUnite(List longSMSList, String medium)
    { 	log.info("--------------------------[oldlong]--unitebefore---------------------------" + longSMSList);
        // Each element of longSMSList is a field list: field 0 is the sort key, field 2 the
        // content and field 6 the index. The result is the first record in key order, with its
        // content replaced by all contents joined in key order and its index replaced by all
        // indexes, each followed by "&". Example: keys ending "01" and "02" with contents "Hel"
        // and "lo" and indexes 3 and 4 give content "Hello" and index "3&4&".
        List returnList = new ArrayList();
         try
        {
            if(longSMSList != null && longSMSList.size() > 0)
            {
                List sortList = new ArrayList();
                List newList = new ArrayList();
                String temp = null;
                HashMap map = new HashMap();
                List keyList = new ArrayList();
                String index = "";
                String content = "";
                for(int i = 0; i < longSMSList.size(); i++)
                {
                    List list = (List)longSMSList.get(i);
                    temp = Tools.checkNull(list.get(0));
                    // Records are keyed by field 0, so two parts with the same key keep only the
                    // later one.
                    map.put(temp, list);
                    keyList.add(temp);
                }
                Object[] key = map.keySet().toArray();
                // The keys are sorted by their natural order, which for strings is character by
                // character, so the order of the parts depends on their keys sorting that way.
                Arrays.sort(key);
                for(int i = 0; i < key.length; i++)
                {
                    sortList.add(map.get(key[i]));
                }

                log.info("--------------------------[sortlist]-----------------------------" + sortList);

                for(int n = 0; n < sortList.size(); n++)
                {
                    List list2 = (List)sortList.get(n);
                    content += Tools.checkNull(list2.get(2));
                    index += Tools.checkNull(list2.get(6))+"&";                   
                    if(n == 0)
                        newList = list2;
                }
                // newList is the same list object as the first sorted record, so these
                // replacements change that record in the caller's list too. Removing and
                // re-inserting at 2 and 6 keeps every other field in place, and each record must
                // have at least seven fields.
                newList.remove(2);
                newList.add(2, content);
                
                newList.remove(6);
                newList.add(6, index);
                log.info("--------------------------[newlong]--uniteafter--------index=" + index + "-------------------"+ newList);
                returnList = newList;
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return returnList;
    }

    
    /**
     * 按指定长度分割字符串
     * @param smsContent
     * @param len
     * @return
     */
    public static List<String> splitSms(String smsContent,String len)
    {
    	// CRLF pairs are removed first, and DOTALL lets "." match any other line terminator. The len
    	// argument must be decimal digits for the pattern to compile.
    	smsContent = smsContent.replaceAll("\r\n","");
        // ".{n}" matches exactly n chars, and find() walks the string without overlap, so only
        // full-length pieces are collected here. Example: "abcdefg" with len "3" matches "abc" and
        // "def".
        String ragex = new StringBuilder().append(".{").append(len).append("}").toString();
        Pattern patt = Pattern.compile(ragex, Pattern.DOTALL);
        List<String> listContent = new ArrayList<String>();
        Matcher mat = patt.matcher(smsContent);
        StringBuilder sb = new StringBuilder();
        while (mat.find()){
            String findStr = mat.group();
            listContent.add(findStr);
            sb.append(findStr);
        }
        // The leftover tail, shorter than len, is added last, so "abcdefg" gives "abc", "def",
        // "g". When the length is an exact multiple, nothing is appended.
        if(smsContent.length()>sb.length())
        	listContent.add(smsContent.substring(sb.length()));
        
        return listContent;
    }

    /**
     * Prints the code of each char in a sample string that includes the control char 0x11, then
     * the rebuilt string and one more char, all through Tools.logToControl.
     */
    private static void test()
    {
        String str = "11111b"+String.valueOf(((char)0x11))+"22222";
        char []c = str.toCharArray();
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<c.length;i++){
    	 Tools.logToControl("out", (int)c[i]);
    	 sb.append(c[i]);
        }
        Tools.logToControl("out", sb.toString());
        Tools.logToControl("out", (char)0x7e6c);
       
    }

    // 测试时用
    public static void main(String[] args)
    {
    	// Runs test() and then prints the hex code of 'z', which is 7a, to standard error.
    	test();
    	char z = 'z';
    	System.err.println(Integer.toHexString(z));
    }
}
