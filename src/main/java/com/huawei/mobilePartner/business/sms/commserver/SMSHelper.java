/*
 * Helper for SMS work with five jobs. It reads SMS settings from config/data/SmsCue.xml and from
 * the user's SimInfoConfig.xml through XMLTool. It builds long-message header strings from a
 * rolling two-digit hex reference. It chooses a coding code for outgoing text and cuts the text
 * into segment strings whose size depends on that code and the product network type. It merges
 * received segment records back into one record. The setting readers catch their own exceptions
 * and return a default, so callers never see a parse or I/O failure. Static state is shared by all
 * callers: the reference number, the long-SMS flag and the UCS2_LEN and GSM7_LEN thresholds that
 * longSMS reads.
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

public class SMSHelper{
    /** 长短信参考号（十六进制），0表示尚未生成 */
	public static String number ="0";
	/**
	 * Also used by longSMSUnite to recognise a leading header field in a merged record.
	 */
	private static final String agreementBegin = "050003"; //长短信协议头
	static LogConfig log = Log.getLog(SMSHelper.class);
	
	private static String longSMSFlag;

    /**
     * 3 is the same value that smsChar returns when the language is unknown, missing or
     * unreadable.
     */
    public static int SMS_LANG_CHAR = 3;
    
    /**
     * 分条编号从01~40，定义数据常量
     */
    final static String[] arrindex = {"01","02","03","04","05","06","07","08","09","10",
                                      "11","12","13","14","15","16","17","18","19","20",
                                      "21","22","23","24","25","26","27","28","29","30",
                                      "31","32","33","34","35","36","37","38","39","40"};
  

    /** ucs2编码的分条长度 */
    public static int UCS2_LEN = 0;


    /** 7bit编码的分条长度 */
    public static int GSM7_LEN = 0;
   
    static SmsCommService smscommService = SmsCommService.getInstance();
    
    public static String getLongSMSFlag() {
        return longSMSFlag;
    }

    public static void setLongSMSFlag(String longSMSFlag) {
        SMSHelper.longSMSFlag = longSMSFlag;
    }

    /**
     * 长短信协议头：050003 加上递增的两位十六进制参考号
     * @return String
     */
    public static String getAgreementBegin() {
    	// On the first call the reference is seeded from Math.random() * 0xff, truncated to
    	// 0..254. Only the exact string "0" triggers this, so a later wrap to "00" does not
    	// reseed.
    	if(number.equals("0")){
			number = Integer.toHexString((int)(Math.random() * 0xff)).toUpperCase();
		}	    		
		// Worked example: with number "fe" (254) the next value is "ff" and the header is
		// "050003FF". The following call sees 255, stores "00" and returns "05000300".
		if(Integer.parseInt(number,16)>=255){
			number = "00"; //0-255 ;255置0
		}else{
			number = Integer.toHexString(Integer.parseInt(number,16)+1);//0-255
		}

		// Pads single-digit results, so 9 becomes "0a" and is returned as "050003" + "0A".
		if(number.length()<2){
			number = "0"+number;
		}
    	String a =agreementBegin;
    	String b =number;
    		b=b.toUpperCase();
		return a+b;
    }
    
    /**
     * 长短信 拼接tp_all的二进制位串
     * @param rp		默认0
     * @param udhi		默认0
     * @param srr		默认0
     * @param vpf		默认10
     * @param rd		默认0
     * @param mti		默认01
     * @return			拼接后的二进制位串
     */
    public static String gettp_all(String rp,String udhi,String srr,String vpf,String rd,String mti){
    	// Null or empty parts fall back to their defaults. With all defaults the string is
    	// "0"+"0"+"0"+"10"+"0"+"01" = "00010001".
    	if ( rp == null || "".equals(rp) ){rp = "0";}
		if ( udhi == null || "".equals(udhi) ){udhi = "0";}
		if ( srr == null || "".equals(srr) ){srr = "0";}
		if ( vpf == null || "".equals(vpf) ){vpf = "10";}
		if ( rd == null || "".equals(rd) ){rd = "0";}
		if ( mti == null || "".equals(mti) ){mti = "01";}
		String i = rp+udhi+srr+vpf+rd+mti;
		Tools.logToControl("out", i);
		// Parsing is used only for the log line: "00010001" is 17 and is logged as "11". Any
		// character other than 0 or 1, or more than 31 bits, throws NumberFormatException out of
		// this method.
		int j = Integer.parseInt(i, 2);
		Tools.logToControl("out", Integer.toHexString(j));
		return i;
    }
    
    private String report = "0";

    /**
     * 从SimInfoConfig.xml读取simNotify配置
     */
    public synchronized String statusReport(){
    	// Returns "" when the file or the root/simConfig node is missing, or when reading throws.
    	String simNotify="";
    	String codyPath  = "root/simConfig";
    	// Each reader sets this static XMLTool flag just before opening its file: true for the
    	// user-data SimInfoConfig.xml, false for config/data/SmsCue.xml.
    	XMLTool.setImportExport(true);
        XMLTool comm;
        List codeList = new ArrayList();
    	try{
    		comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
    		codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"simNotify"});
    		if(codeList.size()>0){
    			HashMap map = (HashMap) codeList.get(0);
    			simNotify = Tools.checkNull(map.get("simNotify"));
    		}
    	}catch(Exception e){
    		log.info("query sms cody error.");
    	}
    	return simNotify;
    }
    
    /** 仅CDMA产品返回simLever配置，其他返回空 */
    public synchronized String smsLevel(){
    	String codyPath  = "root/simConfig";
    	String simLever = "";
    	XMLTool.setImportExport(true);
        XMLTool comm;
        List codeList = new ArrayList();
        try {
        	
        	comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
    		codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"simLever"});
    		if(codeList.size()>0){
    			HashMap map = (HashMap) codeList.get(0);
    			// On any network type other than CDMA the result is "" even if simLever is set. On
    			// CDMA the stored value is returned through Tools.checkNull.
    			if ( "CDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()) ){
    				simLever = Tools.checkNull(map.get("simLever"));
    			}else{
    				simLever = "";
    			}
    		}
		} catch (Exception e) {
			log.info("query sms cody error.");
		}
		return simLever;
    }

     /**
      * 返回 maxlength, minlength, command, smsnumber
      */
	public static List<String> chargeParmeter()
	{
		List<String> parmeters = new ArrayList<String>();
		XMLTool.setImportExport(false);
	    String codyPath  = "smscue/charge";
	    XMLTool comm;
	    List tempList = new ArrayList();
	    
	    try {
		   comm = new XMLTool("config/data/SmsCue.xml");
	       // On success the list holds, in order, maxlength, minlength, command and smsnumber. If
	       // the node is absent, the list comes back empty.
	       tempList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"maxlength","minlength","command","smsnumber"});

	       if (tempList.size() > 0) {
	            HashMap map = (HashMap) tempList.get(0);
	            parmeters.add(map.get("maxlength").toString());
	            parmeters.add(map.get("minlength").toString());
	            parmeters.add(map.get("command").toString());
	            parmeters.add(map.get("smsnumber").toString());
	            tempList.clear();
	       }
	       return parmeters;
       } catch (Exception ex) {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
            // When an exception is raised, four empty strings are appended.
            parmeters.add("");
            parmeters.add("");
            parmeters .add("");
            parmeters.add("");
            tempList.clear();
            return parmeters;
        }
	}

	/**
	 * 余额查询的 command 和 smsnumber
	 * @return
	 */
	public static String[] balanceCommand()
	{
		// Position 0 holds the command and position 1 the number. Both stay "" when the node is
		// absent or reading fails.
		String[] command={"",""};
		XMLTool.setImportExport(false);
	    String codyPath  = "smscue/balance";
	    XMLTool comm;
	    List codeList = new ArrayList();
	    
	    try {
		   comm = new XMLTool("config/data/SmsCue.xml");
	       codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"command","smsnumber"});
        
	       if (codeList.size() > 0) {
	            HashMap map = (HashMap) codeList.get(0);
	            command[0]=Tools.checkNull(map.get("command"));
	            command[1]=Tools.checkNull(map.get("smsnumber"));
	            
	        }
       } catch (Exception ex) {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
        }
		
		return command;
	}

    /**
     * 新短信提示配置
     * @return
     */
    public static int newSmsPrompt()
    {
        int new_sms = 0;
        XMLTool.setImportExport(false);
        String codyPath  = "smscue/smspormpt";
        XMLTool comm;
        List codeList = new ArrayList();
        String sms_prompt_char ="";

        try {
           comm = new XMLTool("config/data/SmsCue.xml");
           codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"newprompt"});
        
           if (codeList.size() > 0) {
                HashMap map = (HashMap) codeList.get(0);
                sms_prompt_char = Tools.checkNull(map.get("newprompt"));
                // The value is trimmed before parsing, so " 1 " gives 1. A blank or non-numeric
                // value throws and is caught, which yields 0.
                new_sms = Integer.parseInt(sms_prompt_char.trim());
            }
       } catch (Exception ex) {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
            new_sms = 0;
        }

        return new_sms;
    }

	/**
     * 短信满提示配置
     * @return
     */
    public static int smsFullPrompt()
    {
        int sms_full = 0;
        XMLTool.setImportExport(false);
        String codyPath  = "smscue/smsfull";
        XMLTool comm;
        List codeList = new ArrayList();
        String sms_full_char ="";

        try {
           comm = new XMLTool("config/data/SmsCue.xml");
           codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"prompt"});
        
           if (codeList.size() > 0) {
                HashMap map = (HashMap) codeList.get(0);
                sms_full_char = Tools.checkNull(map.get("prompt"));
                // Same pattern as newSmsPrompt: trim and parse, with 0 on absence or on any
                // failure.
                sms_full = Integer.parseInt(sms_full_char.trim());
            }
       } catch (Exception ex) {
            ex.printStackTrace();
            log.error("Line 186,smsFullPrompt(): Parse sms full pormpt item error.");
            sms_full = 0;
        }

        return sms_full;
    }
	
    public synchronized static int smsChar(){
    	XMLTool.setImportExport(false);
    	String codyPath  = "smscue/smscharlang";
    	int smsChar = 3;
    	String smsStr = "";
    	List codeList = new ArrayList();
    	
    	try {
    		
    		XMLTool comm = new XMLTool("config/data/SmsCue.xml");
    		codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"char"});
    		  
    		if(codeList.size()>0){
    			HashMap map = (HashMap) codeList.get(0);
    			smsStr = Tools.checkNull(map.get("char"));
    			// Case-insensitive match on the spellings in the code: Turkish gives 0, Spanish 1,
    			// Portugues 2. Anything else, including "", gives 3.
    			if(smsStr.equalsIgnoreCase("Turkish")){
    				smsChar = 0;
    			}else if(smsStr.equalsIgnoreCase("Spanish")){
    				smsChar = 1;
    			}else if(smsStr.equalsIgnoreCase("Portugues")){
    				smsChar = 2;
    			}else{
    				smsChar = 3;
            }
    		}
		} catch (Exception e) {
    		e.printStackTrace();
	    	smsChar = 3;
	    }
		return smsChar;
	}
    
    public static int smsUSSD(){
    	XMLTool.setImportExport(false);
    	String codyPath  = "smscue/smsussd";
    	int smsUSSD = 0;
    	String tempSms = "";
    	List codeList = new ArrayList();
    	
    	try {
    		
    		XMLTool comm = new XMLTool("config/data/SmsCue.xml");
    		codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"ussd"});
    		    		
    		if(codeList.size()>0){
    			HashMap map = (HashMap) codeList.get(0);
    			tempSms = Tools.checkNull(map.get("ussd")).trim();
    			// The value is trimmed first, then matched without regard to case: "sms_ussd"
    			// gives 1, "ussd" gives 2, and every other value gives 0.
    			if("sms_ussd".equalsIgnoreCase(tempSms)){
    				smsUSSD = 1;
    			}else if("ussd".equalsIgnoreCase(tempSms)){
    				smsUSSD = 2;
    			}else{
    				smsUSSD = 0;
    			}
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		smsUSSD = 0;
    	}
    	
    	return smsUSSD;
    }
    
    public synchronized String smsClass(){
    	XMLTool.setImportExport(false);
    	String codyPath  = "smscue/smsClass";
    	String smsclass  = "";
    	List codeList = new ArrayList();
    	
    	try {
    		
    		XMLTool comm = new XMLTool("config/data/SmsCue.xml");
    		codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"class"});
    		if(codeList.size()>0){
    			HashMap map = (HashMap) codeList.get(0);
    			// Returns the raw attribute value, or "" when it is absent or reading fails.
    			smsclass = Tools.checkNull(map.get("class"));
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		smsclass = "";
    	}
    	
    	return smsclass;
    }
    
    /**
	 * ucs2编码的分条长度配置
	 * @return
	 */
	public static int getUSC2SplitNumber(){
		// Returns 70 (the UCS2 characters of one message) when the node is absent or its value
		// does not parse.
		int split = 70;
		XMLTool.setImportExport(false);
		String codyPath  = "smscue/splitUcs2";
		XMLTool comm;
		String number = "";
		List codeList = new ArrayList();
		
		try {
		   comm = new XMLTool("config/data/SmsCue.xml");
		   codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"ucs2"});
		   if (codeList.size() > 0) {
				HashMap map = (HashMap) codeList.get(0);
				number = Tools.checkNull(map.get("ucs2"));
				split = Integer.parseInt(number);
	        }
	   } catch (Exception e) {
		    e.printStackTrace();
		    number = "70";
		}
	
		return split;
	}
		
	/**
	 * 7bit编码的分条长度配置
	 * @return
	 */
	public static int get7bitSplitNumber(){
		// split is overwritten only after a successful parse, so an absent node or an unparsable
		// value leaves 160.
		int split = 160;
		XMLTool.setImportExport(false);
		String codyPath  = "smscue/split7bit";
		XMLTool comm;
		String number = "";
		List codeList = new ArrayList();
		
		try {
		   comm = new XMLTool("config/data/SmsCue.xml");
		   codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"gsm7bit"});
		   if (codeList.size() > 0) {
				HashMap map = (HashMap) codeList.get(0);
				number = Tools.checkNull(map.get("gsm7bit"));
				split = Integer.parseInt(number);
	        }
	   } catch (Exception e) {
		    e.printStackTrace();
		    number = "160";
		} 
		return split;
	}

    public synchronized boolean isExportSms()
    {
        boolean flage = false;
        XMLTool.setImportExport(false);
        String codyPath  = "smscue/smsExport";
        XMLTool comm;
        String export = "0";
        List codeList = new ArrayList();
       
        try {
           comm = new XMLTool("config/data/SmsCue.xml");
           codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"export"});
             
           if(codeList.size()>0)
           {
              HashMap map = (HashMap) codeList.get(0);
              export = Tools.checkNull(map.get("export"));
              System.err.println("export="+export);
              // The mapping is inverted from the raw text: a stored "0" yields true. Any other
              // value, a missing node or a read error yields false.
              if("0".equals(export)){
                    flage = true;
              }else{
                    flage = false;
              }
           }
       }catch (Exception e) {
           e.printStackTrace();
           flage = false;
       }
       
       return flage;
   }
    
    public synchronized String isSaveToLocal(){
    	XMLTool.setImportExport(true);
    	String codyPath  = "root/saveToLocal";
    	String isSave = "";
    	List codeList = new ArrayList();
    	
    	try {
    		XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
    		codeList = comm.quertyNodePropertiesValueByPath(codyPath,new String[]{"save"});
    		if(codeList.size()>0){
    			HashMap map = (HashMap) codeList.get(0);
    			// Returns the raw save attribute from the user SIM config, or "" on absence or
    			// failure.
    			isSave = Tools.checkNull(map.get("save"));
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    		log.info("query sms save error.");
    	}
    	
    	return isSave;
    }

    /**
     * 返回 DisabledDate 和 simNotify，出错时返回两个空串
     * @return
     */
    public static List gettp_vpANDtp_srr()  {
	 	 XMLTool.setImportExport(true);
		 XMLTool comm;
		 HashMap map = null;
		 List list = new ArrayList();
		 try {
			 comm = new XMLTool(ParameterConfigServer.userdata_dir + "userdata/sim/SimInfoConfig.xml");
			 // The attribute names come from ParameterConfigServer.strPropertiesName, and the code
			 // below expects DisabledDate and simNotify among the results.
			 List tempList  = comm.quertyNodePropertiesValueByPath("root/simConfig",ParameterConfigServer.strPropertiesName);	
			 Tools.logToControl("out", tempList);
			 // An empty result throws IndexOutOfBoundsException here, and a missing attribute
			 // throws on toString. Both land in the catch, so the returned list always has exactly
			 // two elements.
			 map = (HashMap) tempList.get(0);
			 String disabledDate = map.get("DisabledDate").toString();
			 String simNotify = map.get("simNotify").toString();
			 list.add(disabledDate);
			 list.add(simNotify);
			 return list; 					
		}catch (Exception e) {
			e.printStackTrace();
			list.clear();
			list.add("");
			list.add("");
			return list; 	
		}
	}
    
     /**
      * 函数功能说明 : 发送短信内容判断编码方式
    * @param content
    * @return msgCoding 发送短信编码
     */
    public static String msgContentJudgmentByCDMA(String content){
    	// The result is "01", "08" or "3", and null content gives "01".
    	String msgCoding ="01";
    	if(content != null){
    		// A single character that encodes to one byte under the platform default charset
    		// returns "01" at once.
    		if ( content.getBytes().length ==1){
    			return msgCoding = "01";
    		}
	     	char[] c =content.toCharArray();
	     	int j=0;
	     	boolean flag = false;
	     	for ( int i=0; i < content.length(); i++ ){
	     		c =content.toCharArray();
	     		j = c[i];
	     		// The first character above 127 decides the result, so order matters. "é中" returns
	     		// "3" because 233 comes first, while "中é" sets the flag and gives "08".
	     		if (j > 255 ){
	     			flag = true;
	     			break;
	     		}else if(j > 127){
					msgCoding ="3";
					return msgCoding; 
				}
						
	     	} 
	     	if (flag){msgCoding = "08";}/*unicode*/
	     	else{
	     		// Reached only when every character is 127 or below. Equal character and byte
	     		// counts under the default charset give "01", and any difference gives "08".
	     		if ( content.length() == content.getBytes().length ){msgCoding = "01";}/*7bit*/
	     		else {msgCoding = "08";}/*unicode*/
	     	}
    	}
    	return msgCoding;
  }

    
    public static String msgContentJudgment(String content){
      	if(content != null){
	     	char[] c =content.toCharArray();
	     	String temp = "";
	     	// Starts at "00" and switches to "08" for the first character whose PduPack.gb2unicode
	     	// then PduPack.specialCoding result is empty; null content returns "".
	     	String msgCoding = "00";
	     	for ( int i=0; i < c.length; i++ )
	     	{
				temp = PduPack.gb2unicode(String.valueOf(c[i]));
				temp = PduPack.specialCoding(temp);
				if ("".equals(temp)){
					msgCoding = "08";
					break;
				}//只要有一个编码不是8bit，就用16bit整体编码
	     	}
	     	return msgCoding;
      	} 
      	return "";
    }
    
    public static String getServentBitContent(String content){
    	String temp ="";
    	String result ="";
    	if(content != null){
	     	char[] c =content.toCharArray();
	     	for ( int i=0; i < c.length; i++ )
	     	{
	     		temp =PduPack.gb2unicode(String.valueOf(c[i]));
	     		temp =PduPack.specialCoding(temp);
	     		// Characters whose mapped result is empty add nothing, so the result can be
	     		// shorter than one entry per character.
	     		result += temp;
	     	}
	     	return result;
      	}
	     
    	return result;
    }
    

    /**
     * Cuts smsContent into pieces. The piece count is ceil(length / size) and each piece spans
     * size characters, with the last piece taking the rest. The sizes are: "00" uses 301 on CDMA
     * and 306 otherwise; "01" uses 153 or 155 on CDMA and 160 otherwise; "3" uses 133 or 135 on
     * CDMA and 67 otherwise; any other code uses 63 or 65 on CDMA and 67 otherwise. For example,
     * 350 characters with "01" off CDMA give 0–160, 160–320 and a 30-character tail. Empty content
     * gives an empty list.
     */
    public static List longSMS(String msgCoding,String smsContent){
    	new SMSHelper();
        List list = new ArrayList();
        int h = 0;
        int k = 0;
        try{
	    	if ( msgCoding.equals("00") ){
	    		int i = (int)Math.ceil(smsContent.length()/(CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") ? 301.0 : 306.0));
	    		for ( int j=1 ; j <= i; j++)
	    		{
	    			if ( CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA") ){
	    				k += 301;
	    			}else{
	    				k += 306;
	    			}
		    		if ( j == i){
		    			list.add(smsContent.substring(h));
		    		}else{
		    			list.add(smsContent.substring(h, k));
		    		}
		    		h = k;
		    	}
	    	}	
	    	else if ( msgCoding.equals("01") ){//7bit
	    		int i = 0;
	    		if ( CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
	    			// GSM7_LEN starts at 0, and with 0 this test holds for any length, so on CDMA
	    			// every 7-bit message uses 153-character pieces.
	    			if(smsContent.length() >= GSM7_LEN*9)
					{
	    				i = (int)Math.ceil(smsContent.length()/153.0);
	    			}else{
	    				i = (int)Math.ceil(smsContent.length()/155.0);
	    			}
	    		}else{
	    			i = (int)Math.ceil(smsContent.length()/160.0);
	    		}
	    		
	    		for ( int j=1 ; j <= i; j++){
	    			if ( CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
	    				if ( smsContent.length() >= GSM7_LEN*9){
	    					k += 153;
	    				}else{
	    					k += 155;
	    				}
	    			}else{
	    				k += 160;
	    			}
		    		if ( j == i){
		    			list.add(smsContent.substring(h));
		    		}else{
		    			list.add(smsContent.substring(h, k));
		    		}
		    		h = k;
		    	}
	    	}
	    	else if ( msgCoding.equals("3") ){
	    		int i = 0;
	    		if ( CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
	    			if(smsContent.length() > 1260){
	    				i = (int)Math.ceil(smsContent.length()/133.0);
	    			}else{
	    				i = (int)Math.ceil(smsContent.length()/135.0);
	    			}
	    		}else{
	    			i = (int)Math.ceil(smsContent.length()/67.0);
	    		}
	    		
	    		for ( int j=1 ; j <= i; j++)
	    		{
	    			if ( CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
	    				// Here the step size is chosen from the piece count and not from the
	    				// length. For 1250 characters, i is ceil(1250/135) = 10, so the pieces are
	    				// nine of 133 characters and a 53-character tail.
	    				if ( i  >= 10){
	    					k += 133;
	    				}else{
	    					k += 135;
	    				}
	    			}else{
	    				k += 67;
	    			}
		    		if ( j == i){
		    			list.add(smsContent.substring(h));
		    			Tools.logToControl("out", smsContent.substring(h).length());
		    		}else{
		    			list.add(smsContent.substring(h, k));
		    		}
		    		h = k;
		    	}
	    	}
	    	else {
	    		int i = 0;
	    		if ( CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
	    			int ucs2 = UCS2_LEN;
	    			// With UCS2_LEN at 0, any non-empty content takes the 63-character branch on
	    			// CDMA.
	    			if(smsContent.length() > ucs2*9) 
					{
	    				i = (int)Math.ceil(smsContent.length()/63.0);
	    			}else{
	    				i = (int)Math.ceil(smsContent.length()/65.0);
	    			}
	    		}else{
	    			i = (int)Math.ceil(smsContent.length()/67.0);
	    		}
	    		
	    		for ( int j=1 ; j <= i; j++)
	    		{
	    			if ( CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA")){
	    				if ( smsContent.length() > UCS2_LEN*9){
	    					k += 63;
	    				}else{
	    					k += 65;
	    				}
	    			}else{
	    				k += 67;
	    			}
		    		if ( j == i){
		    			list.add(smsContent.substring(h));
		    			Tools.logToControl("out", smsContent.substring(h).length());
		    		}else{
		    			list.add(smsContent.substring(h, k));
		    		}
		    		h = k;
		    	}
	    	}
    	}catch(Exception e){
    		e.printStackTrace();
    	}finally{
    		// Returning from finally drops any exception, such as a null msgCoding, so the caller
    		// gets whatever pieces were built, possibly none.
    		return list;
    	}
    }
    /**
     * 长短信   返回的数据进行合并
     * @param longSMSList
     * @return
     */
    public static List longSMSUnite(List longSMSList,String medium){
    	// After merging, the result is one record (a field list), not a list of records, and
    	// element 0 is that record's key field.
    	longSMSList = longSMSGroupUnite(longSMSList,medium);
    	if(!longSMSList.isEmpty() && (longSMSList.get(0).toString().indexOf(agreementBegin) > -1  || longSMSList.get(0).toString().indexOf("060004") > -1)){
    		// Removing the header field shifts every later field down one place, so the merged
    		// content moves from position 2 to 1 and the index string from 6 to 5.
    		longSMSList.remove(0);  //开头是长短信协议头 就 把其从 list 中移除
    	}
    	return longSMSList;
    }
    
    /**
     * 按协议头排序后合并各分条的内容和index
     */
    private static List longSMSGroupUnite(List longSMSList,String medium)
    {
        log.info("--------------------------[oldlong]--unitebefore---------------------------"+longSMSList);
        List returnList = new ArrayList();
        try{
            if ( longSMSList !=null && longSMSList.size() > 0)
            {
                List sortList = new ArrayList();
                List newList = new ArrayList();
                String temp = null;
                HashMap map = new HashMap();
                List keyList = new ArrayList();
                for (int i = 0; i < longSMSList.size(); i++)  {
                    List list = (List)longSMSList.get(i);
                    temp = Tools.checkNull(list.get(0));
                    // Records are keyed by field 0, so a later record with the same key replaces
                    // an earlier one and a repeated segment is merged once.
                    map.put(temp, list);
                    keyList.add(temp);
                 }
                Object[] key = map.keySet().toArray();
                // Keys sort as strings, lexicographically. Equal-width keys therefore order by
                // their trailing characters, while a shorter key such as "…9" would sort after
                // "…10".
                Arrays.sort(key);//升序
                for (int i = 0; i < key.length; i++) {
                    sortList.add(map.get(key[i]));
                }
                
                log.info("--------------------------[sortlist]-----------------------------"+sortList);
                
                String index = "";
                String content = "";
                
                for ( int n = 0; n < sortList.size(); n++ )
                {
                    List list2 = (List)sortList.get(n);
                    content += Tools.checkNull(list2.get(2));
                    // Index values are joined with a trailing "&" each, so records with indexes 1,
                    // 2 and 3 give "1&2&3&".
                    index   += Tools.checkNull(list2.get(6))+"&";
                    if ( n == 0 ){
                        // newList is the first sorted record object itself, not a copy, so the
                        // edits below also change that record inside the caller's input list.
                        newList = list2;
                    }
                }
                
                // Each remove then add at the same position replaces the element in place and
                // keeps the record length unchanged.
                newList.remove(2);      //移除短信内容，并将合并的短信内容替代原短信内容
                newList.add(2,content);
                newList.remove(6);      //移除index位置，并将合并后的index添加
                newList.add(6,index);
                
                log.info("--------------------------[newlong]--uniteafter--------index="+index+"-------------------"+newList);
                returnList = newList;
                
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return returnList;
    }
    /**
     * 拆分sms
     * @param smsContent
     * @param len
     * @return
     */
    public static List<String> splitSms(String smsContent,String len){
    	// Only CRLF pairs are removed. A lone CR or LF stays in the text, and '.' in the pattern
    	// matches it as well.
    	smsContent =smsContent.replaceAll("\r\n", "");
    	
    	// len is placed straight into the regex and must be a positive integer string such as
    	// "70". A non-numeric value makes Pattern.compile throw PatternSyntaxException.
    	String ragex =".{"+len+"}"; 
    	Pattern patt = Pattern.compile(ragex, Pattern.DOTALL);
    	List<String> listContent = new ArrayList<String>();
    	Matcher mat =patt.matcher(smsContent);
    	StringBuilder sb = new StringBuilder();
        // Each match is exactly len characters. For 150 characters with len "70", two matches
        // cover 140 characters.
        while(mat.find()){
           String findStr = mat.group();
           listContent.add(findStr);
           sb.append(findStr);
        }
        // The tail shorter than len, 10 characters in that example, is added as a final piece.
        // Empty content gives an empty list.
        if( smsContent.length()>sb.length() )
        {
        	listContent.add(smsContent.substring(sb.length()));
        }
        return listContent;
    	 
    }
   
    /**
	  *输出字符串中各字符的unicode码
	  */
	 private static void test(){
		 // Logs each character's numeric code, then the whole string and one more character.
		 String str = "11111b"+'\u0011'+"22222";
		 char[] c = str.toCharArray();
		  StringBuffer sb = new StringBuffer();
		  for( int i = 0; i < c.length; i++ ){
			  Tools.logToControl("out", (int)c[i]);
			   sb.append(c[i]);
		  }
		  Tools.logToControl("out", sb.toString());
		  Tools.logToControl("out", '\u7e6c');
	 }

	 public static void main(String args[]){
		test();
       char z =122;
       // Prints 122 in hex, that is "7a", to standard error.
       System.err.println(Integer.toHexString(z));
		
	}
  
    
}
