/*
 * Decodes single hexadecimal octets of an SMS PDU. Each octet is parsed in base 16, turned into an
 * 8-character binary string padded with leading zeros, and tested bit by bit. isSubmitSms also
 * writes three static flags (longMessage, userDataHeaderFlag, reportstatus), which every call
 * overwrites, so they describe only the most recent octet passed in.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.util.Tools;

public class ParsePduString {
	public static int reportstatus=0;
	public static int longMessage=0;
	public static int userDataHeaderFlag=0;

	public static String getDateCode(String dateCode){
		
		String coding= "";
		// Input that is not hexadecimal throws NumberFormatException. The padding loop adds zeros
		// only until the string is 8 long, so a value above 0xFF stays longer than 8 characters.
		int	octet=Integer.parseInt(dateCode,16);
		String msg = Integer.toBinaryString(octet);
		
	    if(msg.length()<8){
	    	  for(int i=0;i<8;i++){
	    		  
	    		  msg = "0"+msg;
	    		  if(msg.length()==8){
	    			  break;
	    		  }
	    	  }
	      }
		
		 StringBuffer mmm = new StringBuffer(msg);
		 
		 Tools.logToControl("err", mmm.toString());
		 
		 String str1= mmm.toString().substring(0, 4);
		 
		 if(str1.equals("0011")){
			 
			 
		 }else if(str1.equals("0001")){
			 
		 }
		 
		 // Bits 3–2 select the coding. For example, main passes "04": 0x04 gives "100", padded to
		 // "00000100", so this substring is "01" and the result is "".
		 String str2= mmm.toString().substring(4, 6);
		 if(str2.equals("00")){
			  coding="00";
		 }
		 if(str2.equals("10")){
			  coding="08";
		 }
		 if(str2.equals("01")){
			  coding="";
		 }
		 
		 
		return coding;
	}
    /**
     * 获取发送信息状态 判断是否正在发送
     * @param firstOctet
     * @return
     */
	public static boolean isSubmitSms(String firstOctet){
		int	octet=Integer.parseInt(firstOctet,16);
	    boolean flage=false;
	    String msg = Integer.toBinaryString(octet);
	    
	      if(msg.length()<8){
	    	  for(int i=0;i<8;i++){
	    		  
	    		  msg = "0"+msg;
	    		  if(msg.length()==8){
	    			  break;
	    		  }
	    	  }
	      }
	      

	    //解析是否长短信
	      Tools.logToControl("err", msg+"           fffffffffff="+msg.charAt(2));
	    	// charAt(1) is bit 6 (0x40), the user-data-header indicator in GSM 03.40. For example,
	    	// "41" gives "01000001", which sets both flags to 1.
	    	if(msg.charAt(1)=='0'){
	    		longMessage=0;
	    		userDataHeaderFlag=0;// 无头
	    		
	    	}else{
	    		longMessage=1;
	    		userDataHeaderFlag=1;// 有头
	    	}


	      //取得短信息类型
	      msg = msg.substring(6,8);
	      if(msg.equals("01")){
	    	  flage=true;//短信息发送
	    	  reportstatus=0;//非报告信息
	      }else if(msg.equals("10")){
	    	  flage=true;//短信息发送
	    	  reportstatus=1;//报告信息
	    	  Tools.logToControl("err", "report");
	    	  
	      }else{
	    	  flage=false;//短信息非发送
	      }
	      
        return flage;
	}
    /**
     * 解析号码类型是否为国际号码
     * @param addressType
     * @return
     */
	public static boolean isInternationalTel(String addressType){
		 boolean falge = false;
		int	octet=Integer.parseInt(addressType,16);
	    String msg = Integer.toBinaryString(octet);

	    
	      if(msg.length()<8){
	    	  for(int i=0;i<8;i++){
	    		  
	    		  msg = "0"+msg;
	    		  if(msg.length()==8){
	    			  break;
	    		  }
	    	  }
	      }

	      // Bits 6–4 of the address type are the type of number, and "001" means international.
	      // For example, "91" gives "10010001", the substring is "001" and the result is true.
	      // "81" gives "000" and the result is false.
	      msg = msg.substring(1,4);
	      
	      if(msg.equals("001")){
	    	  falge=true;//国际号码
	      }else{
	    	  falge=false;//非国际号码
	      }
	      
         return falge;
	}
	
	public static void main(String[] args) {
		 Tools.logToControl("err", getDateCode("04"));
	}

}
