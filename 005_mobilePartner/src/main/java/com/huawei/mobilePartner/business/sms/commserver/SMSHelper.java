/*
 * Static and instance helpers for SMS handling: most methods read one setting from an XML file
 * through XMLTool and return it, or a default when the node is absent or reading fails. Each
 * reader first calls XMLTool.setImportExport, passing true before opening the per-user
 * SimInfoConfig.xml under ParameterConfigServer.userdata_dir and false before opening
 * config/data/SmsCue.xml. It then queries the first node at a path and converts one or more of its
 * attributes. Other methods build PDU pieces: a concatenated-message header prefix with a rolling
 * reference kept in the shared static number, and the first-octet bit string. Outgoing text is cut
 * into segments whose size depends on the coding and on whether the product network type is CDMA.
 * Received segments are merged back by sorting on their first field. The static fields number,
 * longSMSFlag, UCS2_LEN and GSM7_LEN are shared by every caller; longSMS reads the last two.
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

/**
* 短信业务相关服务
*/
public class SMSHelper
{
    /**
     * 长短信参考号（十六进制）
     */
    public static String number = "0";

    /**
     * Evaluated left to right as string concatenation, this gives the six hex digits "050003":
     * user data header length 05, element 00 and element length 03, the start of a
     * concatenated-SMS header. getAgreementBegin appends the two-digit reference, and longSMSUnite
     * searches for this prefix.
     */
    private static final String agreementBegin = "0" + 5 + "0" + 0 + "0" + 3;

    static LogConfig log = Log.getLog(SMSHelper.class);

    /**
     * Only stored by setLongSMSFlag and returned by getLongSMSFlag; nothing else in this class
     * reads it.
     */
    private static String longSMSFlag;

    /**
     * Public and mutable; 3 is also the value smsChar returns when no known language name matches.
     */
    public static int SMS_LANG_CHAR = 3;

    /**
     * Entry n-1 holds n written as two decimal digits, from "01" to "40".
     */
    static final String[] arrindex = new String[]{
            "01","02","03","04","05","06","07","08","09","10",
            "11","12","13","14","15","16","17","18","19","20",
            "21","22","23","24","25","26","27","28","29","30",
            "31","32","33","34","35","36","37","38","39","40"};
    /**
     * Get sms long isSplitSms tag
     */
    public static String getLongSMSFlag()
    {
        return longSMSFlag;
    }

    /**
     * Public and mutable, starting at 0; on CDMA longSMS compares content length with nine times
     * this value to pick UCS2 segment sizes.
     */
    public static int UCS2_LEN = 0;

    /**
     * Public and mutable, starting at 0; on CDMA longSMS compares content length with nine times
     * this value to pick 7-bit segment sizes of 153 or 155.
     */
    public static int GSM7_LEN = 0;

    /**
     * Obtained once, when the class is loaded.
     */
    static SmsCommService smscommService = SmsCommService.getInstance();

    public static void setLongSMSFlag(String longSMSFlag)
    {
        SMSHelper.longSMSFlag = longSMSFlag;
    }

    /**
     * Advances the shared reference number and returns "050003" followed by it as two upper-case
     * hex digits. Only the untouched initial "0" triggers a random start, and the increment comes
     * after it, so the first call yields 01 to FF. Example: a random 0x1F gives "1F", which is
     * incremented to "20", so the call returns "05000320". After "FF" the value wraps to "00", and
     * the next call gives "01" with no new random draw, because "00" is not equal to "0".
     */
    public static String getAgreementBegin()
    {
        if (number.equals("0"))
        {
            // Math.random()*255 truncates to 0..254, so the start never exceeds FE.
            number = Integer.toHexString((int) (Math.random() * 255)).toUpperCase();
        } 
        // Wraps at 255 so the reference always fits in one octet.
        if(Integer.parseInt(number,16) >= 255)
        {
        	number ="00";
        }else
        {
        	// toHexString produces lower-case digits with no leading zero, for example "a" for 10,
        	// hence the padding and upper-casing that follow.
        	number = Integer.toHexString(Integer.parseInt(number,16)+1);
        }
        // Pads to two digits: "a" becomes "0a", and toUpperCase then turns it into "0A".
        if(number.length() <2)
        {
        	number="0"+ number;
        }
        String s = number;

        s = s.toUpperCase();
        return agreementBegin + s;
    }

    /**
     * Joins the given bit strings in SMS-SUBMIT first-octet order: RP, UDHI, SRR, VPF (two bits),
     * RD, MTI (two bits). A null or empty part falls back to its default. With every part
     * defaulted the result is "00010001", which parses to 17 and is logged as "11". The method
     * returns the binary string, not the hex form. A part holding any character other than 0 or 1
     * makes parseInt throw NumberFormatException to the caller.
     */
    public static String gettp_all(String tp_rp, String tp_udhi, String tp_srr, String tp_vpf, String tp_rd, String tp_mti)
    {
        if (null == tp_rp || "".equals(tp_rp))
        {
            tp_rp = "0";
        }
        if (null == tp_udhi || "".equals(tp_udhi))
        {
            tp_udhi = "0";
        }
        if (null == tp_srr || "".equals(tp_srr))
        {
            tp_srr = "0";
        }
        if (null == tp_vpf || "".equals(tp_vpf))
        {
            tp_vpf = "10";
        }
        if (null == tp_rd || "".equals(tp_rd))
        {
            tp_rd = "0";
        }
        if (null == tp_mti || "".equals(tp_mti))
        {
            tp_mti = "01";
        }
        String i = tp_rp + tp_udhi + tp_srr + tp_vpf + tp_rd + tp_mti;
        Tools.logToControl("out", i);
        // Parsing as base 2 here only feeds the hex log on the next line; the return value is the
        // unparsed string.
        int j = Integer.parseInt(i,2);
        Tools.logToControl("out", Integer.toHexString(j));
        return i;
    }

    private String report = "0";
	
	/**
	 * Reads the simNotify attribute from the first root/simConfig node of the user-data file. It
	 * returns "" when no node exists or when reading throws, and in that case it only logs.
	 * Synchronized on the instance, so it serialises only calls made on the same SMSHelper object.
	 */
	public synchronized String statusReport(){
        XMLTool.setImportExport(true);
        String codyPath = "root/simConfig";
        String simNotify = "";
        List codeList = new ArrayList();
        try{
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] {"simNotify"});
            // Only the first matching node is used; any further nodes at the path are ignored.
            if(codeList.size()>0){
                HashMap map = (HashMap) codeList.get(0);
                simNotify = Tools.checkNull(map.get("simNotify"));
            }
        }catch(Exception e){
            log.info("query sms cody error.");
        }
        return simNotify;
    
	}

    /**
    * smslevel
    */
    public synchronized String smsLevel()
    {
        XMLTool.setImportExport(true);
        String codyPath = "root/simConfig";
        String simLever = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "simLever" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                if ("CDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()))
                {
                    simLever = Tools.checkNull(map.get("simLever"));
                }else
                {
                    simLever = "";
                }
            }
        }catch (Exception e)
        {
            log.info("query sms cody error.");
        }
        return simLever;
    }

    /**
     * Returns maxlength, minlength, command and smsnumber from smscue/charge, in that order. If no
     * node exists the list is empty. These values use toString rather than Tools.checkNull, so a
     * missing attribute throws here and is handled by the catch, which appends four empty strings.
     */
    public static List<String> chargeParmeter()
    {
        List<String> parmeters = new ArrayList<String>();
        XMLTool.setImportExport(false);
        String codyPath = "smscue/charge";
        List tempList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            tempList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "maxlength", "minlength", "command","smsnumber"});
            if (tempList.size() > 0)
            {
                HashMap map = (HashMap) tempList.get(0);
                parmeters.add(map.get("maxlength").toString());
                parmeters.add(map.get("minlength").toString());
                parmeters.add(map.get("command").toString());
                parmeters.add(map.get("smsnumber").toString());
                tempList.clear();
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
            parmeters.add("");
            parmeters.add("");
            parmeters.add("");
            parmeters.add("");
            tempList.clear();
        }
        return parmeters;
    }

    /**
     * Returns a two-element array holding command and smsnumber from smscue/balance. Both elements
     * start as "" and keep that value when the node is missing or the read throws.
     */
    public static String[] balanceCommand()
    {
        String[] command = new String[]{"",""};
        XMLTool.setImportExport(false);
        String codyPath = "smscue/balance";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "command", "smsnumber" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                command[0] = Tools.checkNull(map.get("command"));
                command[1] = Tools.checkNull(map.get("smsnumber"));
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
        }
        return command;
    }

    /**
     * Parses the trimmed newprompt attribute of smscue/smspormpt as an int. It returns 0 when the
     * node is missing or when reading or parsing throws, for example for non-numeric text.
     */
    public static int newSmsPrompt()
    {
        int new_sms = 0;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smspormpt";
        List codeList = new ArrayList();
        String sms_prompt_char = "";
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "newprompt" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                sms_prompt_char = Tools.checkNull(map.get("newprompt"));
                // The trim lets values with surrounding whitespace, such as " 1 ", still parse.
                new_sms = Integer.parseInt(sms_prompt_char.trim());
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
            new_sms = 0;
        }
        return new_sms;
    }
   
    /**
     * Same pattern as newSmsPrompt, for the prompt attribute of smscue/smsfull: the trimmed value
     * as an int, or 0 when the node is missing or on any failure.
     */
    public static int smsFullPrompt()
    {
        int sms_full = 0;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smsfull";
        List codeList = new ArrayList();
        String sms_full_char = "";
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "prompt" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                sms_full_char = Tools.checkNull(map.get("prompt"));
                sms_full = Integer.parseInt(sms_full_char.trim());
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
            sms_full = 0;
        }
        return sms_full;
    }

    /**
     * Returns the edit attribute of smscue/smscedit. The two fallbacks differ: no node gives "",
     * while an exception gives "0".
     */
    public static String smscEdit()
    {
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smscedit";
        List codeList = new ArrayList();
        String smsc_edit = "";
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "edit" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                smsc_edit = Tools.checkNull(map.get("edit"));
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            log.error("Line 324,smscEdit(): Parse  smsc edit item error.");
            smsc_edit = "0";
        }
        return smsc_edit;
    }

    /**
     * Returns six entries in fixed order: name, mobileNumber, officeNumber, homeNumber,
     * mailAddress and remarks from smscue/phonebook. Each value passes through Tools.checkNull,
     * and the list is empty when no node exists.
     */
    public static List<String> phoneBookCustomize()
    {
        XMLTool.setImportExport(false);
        String codyPath = "smscue/phonebook";
        List codeList = new ArrayList();
        List<String> phoneBook = new ArrayList<String>();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "name", "mobileNumber", "officeNumber","homeNumber","mailAddress","remarks"});
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                phoneBook.add(Tools.checkNull(map.get("name")));
                phoneBook.add(Tools.checkNull(map.get("mobileNumber")));
                phoneBook.add(Tools.checkNull(map.get("officeNumber")));
                phoneBook.add(Tools.checkNull(map.get("homeNumber")));
                phoneBook.add(Tools.checkNull(map.get("mailAddress")));
                phoneBook.add(Tools.checkNull(map.get("remarks")));
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            log.error("Line 351,phoneBookCustomize(): Parse  phonebook customize item error.");
        }
        return phoneBook;
    }


    /**
     * Maps the char attribute of smscue/smscharlang, compared case-insensitively, to a language
     * code: Turkish 0, Spanish 1, Portugues (spelled this way) 2, and anything else 3. A missing
     * node or a failure also yields 3. Being static synchronized, it locks on the class object.
     */
    public static synchronized int smsChar()
    {
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smscharlang";
        int smsChar = 3;
        String smsStr = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "char" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                smsStr = Tools.checkNull(map.get("char"));
                // Example: "SPANISH" matches the second test and gives 1; "Portuguese" matches
                // none of the names and gives 3.
                if(smsStr.equalsIgnoreCase("Turkish"))
                {
                    smsChar = 0;
                }else if(smsStr.equalsIgnoreCase("Spanish"))
                {
                    smsChar = 1;
                }else if(smsStr.equalsIgnoreCase("Portugues"))
                {
                    smsChar = 2;
                }else
                {
                    smsChar = 3;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            smsChar = 3;
        }
        return smsChar;
    }

    /**
     * Maps the trimmed ussd attribute of smscue/smsussd, compared case-insensitively: "sms_ussd"
     * gives 1, "ussd" gives 2, and any other value, a missing node or an exception gives 0.
     */
    public static int smsUSSD()
    {
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smsussd";
        int smsUSSD = 0;
        String tempSms = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "ussd" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                tempSms = Tools.checkNull(map.get("ussd")).trim();
                if("sms_ussd".equalsIgnoreCase(tempSms))
                {
                    smsUSSD = 1;
                }else if("ussd".equalsIgnoreCase(tempSms))
                {
                    smsUSSD = 2;
                }else
                {
                    smsUSSD = 0;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            smsUSSD = 0;
        }
        return smsUSSD;
    }

    /**
     * Returns the class attribute of smscue/smsClass, or "" when the node is missing or reading
     * fails.
     */
    public synchronized String smsClass()
    {
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smsClass";
        String smsclass="";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "class" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);               
                smsclass = Tools.checkNull(map.get("class"));                
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            smsclass="";
        }
        return smsclass;
    }

    /**
     * Returns the ucs2 attribute of smscue/splitUcs2 parsed as an int. When no node exists or
     * parsing throws, split keeps its initial 160. The local number shadows the static reference
     * number, so getAgreementBegin's state is not affected.
     */
    public static int getUSC2SplitNumber()
    {
        int split = 160;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/splitUcs2";
        String number = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "ucs2" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);               
                number = Tools.checkNull(map.get("ucs2")); 
                split = Integer.parseInt(number);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            number="70";
        }
        return split;
    }

    /**
     * Returns the gsm7bit attribute of smscue/split7bit parsed as an int, or the initial 160 when
     * the node is missing or parsing fails. The local number shadows the static field of the same
     * name.
     */
    public static int get7bitSplitNumber()
    {
        int split = 160;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/split7bit";
        String number = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "gsm7bit" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);               
                number = Tools.checkNull(map.get("gsm7bit")); 
                split = Integer.parseInt(number);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            number="160";
        }
        return split;
    }

    /**
     * Reads the lock attribute at fplock/lock of SmsCue.xml, a path outside smscue, and parses it
     * as an int. It returns 1 when the node is missing or on failure.
     */
    public static int getFPLock()
    {
        int lock = 1;
        XMLTool.setImportExport(false);
        String codyPath = "fplock/lock";
        String number = "";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "lock" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);               
                number = Tools.checkNull(map.get("lock")); 
                lock = Integer.parseInt(number);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            lock = 1;
        }
        return lock;
    }

    /**
     * True only when the export attribute of smscue/smsExport equals "0" exactly. Any other value,
     * a missing node or an exception gives false. The value read is logged before the test.
     */
    public synchronized boolean isExportSms()
    {
        boolean flage =false;
        XMLTool.setImportExport(false);
        String codyPath = "smscue/smsExport";
        String export ="0";
        List codeList = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool("config/data/SmsCue.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[]
            { "export" });
            if (codeList.size() > 0)
            {
                HashMap map = (HashMap) codeList.get(0);
                export = Tools.checkNull(map.get("export"));
                Tools.logToControl("err","export="+export);
                if("0".equals(export))
                {
                    flage = true;
                }else
                {
                    flage = false;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            flage = false;
        }
        return flage;
    }

    /**
     * Returns the save attribute of root/saveToLocal in the user-data file, or "" when the node is
     * missing or the read fails.
     */
    public synchronized String isSaveToLocal()
    {
        XMLTool.setImportExport(true);
        String codyPath = "root/saveToLocal";
        String isSave = "";
        List codeList = new ArrayList();
        try{
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
            codeList = comm.quertyNodePropertiesValueByPath(codyPath, new String[] {"save"});
            if(codeList.size()>0){
                HashMap map = (HashMap) codeList.get(0);
                isSave = Tools.checkNull(map.get("save"));
            }
        }catch(Exception e){
            e.printStackTrace();
            log.info("query sms save error.");
        }
        return isSave;
    }

    /**
     * Queries root/simConfig in the user-data file for the attribute names in
     * ParameterConfigServer.strPropertiesName. It returns a two-element list of DisabledDate and
     * simNotify. An empty query result (get(0) throws) or a missing attribute (toString throws)
     * lands in the catch.
     */
    public static List gettp_vpANDtp_srr()
    {
        XMLTool.setImportExport(true);
        HashMap map = null;
        List list = new ArrayList();
        try
        {
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
            List tempList = comm.quertyNodePropertiesValueByPath("root/simConfig",ParameterConfigServer.strPropertiesName);
            Tools.logToControl("out", tempList);
            map = (HashMap) tempList.get(0);
            String disabledDate = map.get("DisabledDate").toString();
            String simNotify = map.get("simNotify").toString();
            list.add(disabledDate);
            list.add(simNotify);
            return list;
        }catch (Exception e)
        {
            e.printStackTrace();
            // Clearing first guarantees that exactly two empty strings come back, even if the
            // first add had already succeeded.
            list.clear();
            list.add("");
            list.add("");
            return list;
        }
    }

    /**
     * Chooses a coding from the characters. A null string gives "01", and so does content whose
     * default-charset encoding is exactly one byte. Any character above 255 gives "08". Otherwise
     * the result is "01" when the character count equals the default-charset byte count, and "08"
     * when it does not. Every path after the loop returns either "01" or "08". An empty string
     * encodes to zero bytes, so it reaches the length comparison (0 == 0) and returns "01".
     */
    public static String msgContentJudgmentByCDMA(String content)
    {
        String msgCoding = "01";
        if(content != null)
        {
            if(content.getBytes().length ==1)
            {
                msgCoding="01";
                return msgCoding;
            }else
            {
                int j =0;
                boolean flag = false;
                for(int i =0;i<content.length();i++)
                {
                    char [] c = content.toCharArray();
                    j = c[i];
                    // A character beyond Latin-1, such as a CJK ideograph, stops the scan at once
                    // and forces "08".
                    if(j>255)
                    {
                        flag = true;
                        break;
                    }
                    if(j>127)
                    {
                        msgCoding = "3";
                    }
                }
                if(flag)
                {
                    msgCoding = "08";
                    return msgCoding;
                }
                // Example: "abc" is 3 characters and, in an ASCII-compatible charset, 3 bytes, so
                // the result is "01". "é" is 1 character but 2 bytes in UTF-8, so the result is
                // "08". The outcome therefore depends on the platform default charset.
                if(content.length() ==content.getBytes().length)
                {
                    msgCoding="01";
                    return msgCoding;
                }else
                {
                    msgCoding="08";
                    return msgCoding;
                }
            }
        }
        return msgCoding;
    }


    /**
     * Converts each character through PduPack.gb2unicode and then PduPack.specialCoding. If any
     * character converts to "", the coding becomes "08" and the scan stops. If every conversion
     * gives a non-empty result, the coding is "00". A null content returns "".
     */
    public static String msgContentJudgment(String content)
    {
        if(content != null)
        {
            char[] c = content.toCharArray();
            String temp = "";
            String msgCoding = "00";
            for(int i =0;i<c.length;i++)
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
        return "";
    }

    /**
     * Concatenates the same per-character gb2unicode and specialCoding results that
     * msgContentJudgment tests. A character whose conversion is "" contributes nothing, and null
     * content yields "".
     */
    public static String getServentBitContent(String content)
    {
        String temp = "";
        String result = "";
        if(content != null)
        {
            char[] c = content.toCharArray();
            for(int i =0;i<c.length;i++)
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
     * Cuts content into segments sized by coding and network type. Segment sizes are: "00" 306
     * (CDMA 301), "01" 160 (CDMA 153 or 155), "3" 67 (CDMA 133 or 135), and any other coding 67
     * (CDMA 63 or 65). The count is ceil(length / size). Every segment but the last spans [h, k),
     * and the last takes the rest. Example: "01", non-CDMA, 350 characters gives ceil(2.19)=3
     * segments covering 0-160, 160-320 and 320-350. Empty content gives zero segments and an empty
     * list.
     */
    public static List longSMS(String msgCoding,String smsContent)
    {
        new SMSHelper();
        List list = new ArrayList();
        int k = 0;
        int h = 0;
        try
        {
            if(msgCoding.equals("00"))
            {
                // The count divides by 301 on CDMA, matching its step, and by 306 otherwise.
                int i = (int) Math.ceil((smsContent.length() /(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") ? 301.0 : 306.0)));
                for(int j=1; j<=i; j++)
                {
                    if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
                    {
                        k += 301;
                    }else
                    {
                        k += 306;
                    }
                    if(j == i)
                    {
                        // Taking the remainder for the final segment absorbs any rounding between
                        // the count and the step, so k never indexes past the end here.
                        list.add(smsContent.substring(h));
                    }else
                    {
                        list.add(smsContent.substring(h, k));
                    }
                    h = k;
                }
                return list;
            }else if(msgCoding.equals("01"))
            {
                int i = 0;
                if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
                {
                    // GSM7_LEN starts at 0, and while it holds that value every CDMA length picks
                    // the 153 divisor. The step size below follows the same test: 153 when it
                    // holds, 155 otherwise.
                    if(smsContent.length()>=GSM7_LEN*9)
                    {
                        i = (int) Math.ceil((smsContent.length() /153.0));
                    }else
                    {
                        i = (int) Math.ceil((smsContent.length() /155.0));
                    }
                }else
                {
                    i = (int) Math.ceil((smsContent.length() /160.0));
                }
                for(int j=1; j<=i; j++)
                {
                    if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                        if(smsContent.length()>=GSM7_LEN*9)
                        {
                            k += 153;
                        }else
                        {
                            k += 155;
                        }  
                    }else
                    {
                        k += 160;
                    }
                    if(j == i)
                    {
                        list.add(smsContent.substring(h));
                    }else
                    {
                        list.add(smsContent.substring(h, k));
                    }
                    h = k;
                }
                return list;  
            }else if(msgCoding.equals("3"))
            {
                int i = 0;
                if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
                {
                    // On CDMA, content over 1260 characters is counted in 133s and shorter content
                    // in 135s. Example: 1300 characters gives ceil(1300/133)=10 segments.
                    if(smsContent.length()>1260)
                    {
                        i = (int) Math.ceil((smsContent.length() /133.0));
                    }else
                    {
                        i = (int) Math.ceil((smsContent.length() /135.0));
                    }
                }else
                {
                    i = (int) Math.ceil((smsContent.length() /67.0));
                }
                for(int j=1; j<=i; j++)
                {
                    if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                        // Here the step depends on the segment count rather than the length: 10 or
                        // more segments step by 133. For 1300 characters, nine steps of 133 reach
                        // 1197, and the last segment holds 103.
                        if(i>=10)
                        {
                            k += 133;
                        }else
                        {
                            k += 135;
                        }  
                    }else
                    {
                        k += 67;
                    }
                    if(j == i)
                    {
                        list.add(smsContent.substring(h));
                        Tools.logToControl("out", smsContent.substring(h).length());
                    }else
                    {
                        list.add(smsContent.substring(h, k));
                    }
                    h = k;
                }
                return list;  
            }else
            {
                int i = 0;
                if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
                {
                    // While UCS2_LEN is 0, every non-empty CDMA content is longer than 0, so it is
                    // counted and stepped in 63s.
                    int ucs2 = UCS2_LEN;
                    // Same pattern with UCS2_LEN: content longer than nine times UCS2_LEN is
                    // counted in 63s, otherwise in 65s. Steps follow the same test.
                    if(smsContent.length()>ucs2*9)
                    {
                        i = (int) Math.ceil((smsContent.length() /63.0));
                    }else
                    {
                        i = (int) Math.ceil((smsContent.length() /65.0));
                    }
                }else
                {
                    i = (int) Math.ceil((smsContent.length() /67.0));
                }
                for(int j=1; j<=i; j++)
                {
                    if(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
                        if(smsContent.length()>UCS2_LEN*9)
                        {
                            k += 63;
                        }else
                        {
                            k += 65;
                        }  
                    }else
                    {
                        k += 67;
                    }
                    if(j == i)
                    {
                        list.add(smsContent.substring(h));
                        Tools.logToControl("out", smsContent.substring(h).length());
                    }else
                    {
                        list.add(smsContent.substring(h, k));
                    }
                    h = k;
                }
                return list;  
            }
        }catch(Exception e)
        {
            e.printStackTrace();
        }finally
        {
            // Returning from finally makes the method hand back whatever was collected before an
            // exception; for example, a null msgCoding throws at equals and yields an empty list.
            return list;
        }
    }

    /**
     * Merges the received segments into one record with longSMSGroupUnite. If the merged record's
     * first field contains "050003" or "060004", that field is removed, so the remaining fields
     * shift down by one. A null or empty input makes the merge return an empty list, and get(0)
     * then throws IndexOutOfBoundsException to the caller.
     */
    public static List longSMSUnite(List longSMSList,String medium)
    {
        longSMSList = longSMSGroupUnite(longSMSList,medium);
        if(longSMSList.get(0).toString().indexOf(agreementBegin)>-1 || longSMSList.get(0).toString().indexOf("060004")>-1)
        {
            longSMSList.remove(0);
        }
        return longSMSList;
    }

    /**
     * Each element is a list treated as a segment record: field 0 is the sort key, field 2 the
     * text and field 6 an index. Records are ordered by key, their texts joined and their indexes
     * joined with a trailing "&". The first record in sorted order is reused as the result and
     * modified in place, so the caller's list sees the change. Example: keys "A02" and "A01" with
     * texts "lo" and "hel" give "hello". Any exception, such as a record with fewer than seven
     * fields, returns an empty list.
     */
    private static List longSMSGroupUnite(List longSMSList,String medium)
    {
        log.info("--------------------------[oldlong]--unitebefore---------------------------"+longSMSList);
        List returnList = new ArrayList();
        try
        {
            if(longSMSList == null || longSMSList.size()<=0)
            {
                return returnList;
            }
            List sortList = new ArrayList();
            List newList = new ArrayList();
            String temp = null;
            HashMap map = new HashMap();
            List keyList = new ArrayList();
            String index = "";
            String content = "";
            for(int i=0;i<longSMSList.size();i++)
            {
                List list = (List)longSMSList.get(i);
                temp = Tools.checkNull(list.get(0));
                // Records that share a key overwrite each other in the map, so only the last one
                // with a given key takes part in the merge.
                map.put(temp, list);
                keyList.add(temp);
            }
            Object[] key = map.keySet().toArray();
            // Keys are Strings, so they sort lexicographically: "10" comes before "9", which
            // matters when keys hold unpadded numbers.
            Arrays.sort(key);
            for(int i=0; i<key.length; i++){
                sortList.add(map.get(key[i]));
            }

            log.info("--------------------------[sortlist]-----------------------------"+sortList);

            for(int n=0; n<sortList.size(); n++)
            {
                List list2= (List)sortList.get(n);
                content += Tools.checkNull(list2.get(2));
                index += Tools.checkNull(list2.get(6))+"&";
                if(n==0)
                {
                    // No copy is made: newList is the same list object as the first sorted record.
                    newList = list2;
                }
            }
            // Fields 2 and 6 are removed and then re-inserted at the same positions, so the record
            // keeps its length and field order.
            newList.remove(2);
            newList.add(2, content);
            newList.remove(6);
            newList.add(6, index);
            log.info("--------------------------[newlong]--uniteafter--------index="+index+"-------------------"+newList);
            returnList = newList;
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return returnList;
    }

    /**
     * Cuts content into fixed-width chunks of len characters, with any remainder as a final
     * shorter chunk. Example: "abcdefg" with "3" gives "abc", "def", "g". Empty content gives an
     * empty list. A len of "0" makes the loop bound divide by zero, and a non-numeric len throws
     * NumberFormatException.
     */
    public static List<String> splitSms(String smsContent,String len)
    {
        List<String> listContent = new ArrayList<String>();
        int length = Integer.parseInt(len);
        int k =0;
        for(int i=0;i<smsContent.length()/length;i++)
        {
            listContent.add(smsContent.substring(k,k+length));
            k += length;
        }
        if(smsContent.length()>k)
        {
            listContent.add(smsContent.substring(k));
        }
        return listContent;
    }

    /**
     * Builds a string containing the control character U+0011, logs each character's code and then
     * the whole string, and finally logs one fixed character. It is called only from main.
     */
    private static void test()
    {
        String str = "11111b"+'\u0011'+"22222";
        char[] c = str.toCharArray();
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i<c.length;i++)
        {
            Tools.logToControl("out", (int)c[i]);
            sb.append(c[i]);
        }
        Tools.logToControl("out", sb.toString());
        Tools.logToControl("out",'\u7e6c');
    }

    /**
     * Runs test and then logs the hex code of 'z', which is "7a".
     */
    public static void main(String[] args)
    {
        test();
        char z ='z';
        Tools.logToControl("err", Integer.toHexString(z));
    }   
}
