/*
 * Reads single SMS PDU header bytes passed as two hex characters. Each method turns the hex into a
 * binary string left-padded to 8 characters and tests fixed bit positions, counted from the left.
 * isSubmitSms also sets the static fields longMessage and reportstatus, which are shared by all
 * callers and stay valid only until its next call.
 */
package com.huawei.mobilePartner.business.sms.commserver;

import com.huawei.mobilePartner.common.util.Tools;

public class ParsePduString {
    //reportstatus 为0时表示提交短信，其余值表示状态报告短信
    public static int reportstatus = 0;
    //longMessage 为0时表示完整,longMessag为1时表示后续有完整短信体
    public static int longMessage = 0;
    

    /**
     * 把日期标识转换为二进制。
     * 根据二进制值判断日期表示方法
     * 
     */
    public static String getDateCode(String source){
        String dateCode = "";
        // 把十六进制字符串变成整型数值
        int numdatecode = Integer.parseInt(source,16);
        //把整型数值变成8位的二进制字符串
        String binnumdatecode = Integer.toBinaryString(numdatecode);
        // Pads to 8 characters, e.g. "04" becomes "100" and then "00000100"; values above FF stay
        // longer than 8 and are not cut.
        if(binnumdatecode.length() < 8){//如果短于8位，补长到8位
            for(int i=0; i<8; i++){
                binnumdatecode = "0" + binnumdatecode;
                if(binnumdatecode.length() == 8){
                    break;
                }
            }
        }
        StringBuffer  strb = new StringBuffer();
        strb.append(binnumdatecode);
        String strFirstbitstr = strb.toString();
        Tools.logToControl("err",strFirstbitstr);
        
        strFirstbitstr = strFirstbitstr.substring(0, 4);
        if(strFirstbitstr.equals("0011")){
        	dateCode = "";
        }
        else if(strFirstbitstr.equals("0001")){
        	dateCode = "";
        }
        // Bits 4 and 5 override any earlier choice: "00" gives "00", "10" gives "08", "01" gives
        // "", and "11" keeps the earlier value.
        strFirstbitstr = binnumdatecode.toString().substring(4, 6);
        if(strFirstbitstr.equals("00")){
            dateCode = "00";
        }
        if(strFirstbitstr.equals("10")){
            dateCode = "08";
        }
        if(strFirstbitstr.equals("01")){
            dateCode = "";
        }
        return dateCode;
    }
    
    /**
     * 判断是否提交短信
     * 
    */
	public static boolean isSubmitSms(String typemess) {
		boolean flage = false;
		// 转换短信状态为二进制
		int num = Integer.parseInt(typemess, 16);
		String binstrnum = Integer.toBinaryString(num);
		if (binstrnum.length() < 8) {
			for (int i = 0; i < 8; i++) {
				binstrnum = "0" + binstrnum;
				if (binstrnum.length() == 8) {
					break;
				}
			}
		}
		Tools.logToControl("err", binstrnum + "           fffffffffff="+binstrnum.charAt(2));
		// The second-highest bit, when set, makes longMessage 1.
		if (binstrnum.charAt (1) == '0') {
			longMessage = 0;
		}
		else {
			longMessage = 1;
		}

		// The lowest two bits choose the result; any value other than 01 or 10 returns false and
		// leaves reportstatus unchanged.
		binstrnum = binstrnum.substring(6, 8);
		//判断短信类型（提交、状况报告）
		if (binstrnum.equals("01")) {
			flage = true;
			reportstatus = 0;
		} else if (binstrnum.equals("10")) {
			flage = true;
			reportstatus = 1;
			Tools.logToControl("err","report");
		} else {
			flage = false;
		}
		return flage;
	}

	public static boolean isInternationalTel(String telN)
	{
		boolean falge = false;
		// 转换号码类型为二进制
		int num = Integer.parseInt(telN, 16);
		String binstrnum = Integer.toBinaryString(num);
		if (binstrnum.length() < 8) {
			for (int i = 0; i < 8; i++) {
				binstrnum = "0" + binstrnum;
				if (binstrnum.length() == 8) {
					break;
				}
			}
		}
		// Bits 1 to 3 equal to 001 mean international, e.g. "91" becomes "10010001", giving "001"
		// and true.
		binstrnum = binstrnum.substring(1, 4);
		if (binstrnum.equals("001")) {
			falge = true;
		} else {
			falge = false;
		}
		return falge;
	}
	/**
     * 测试入口
	*/
    public static void main(String[] args)
    {
       // Traced as above, "04" has bits "01" at positions 4 and 5, so this logs an empty string.
       Tools.logToControl("err",getDateCode("04"));
    }
}
