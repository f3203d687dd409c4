/*
 * Reads the SIM's service provider name (SPN) over AT commands, decodes it and decides whether to
 * show it. sendSpnATCommdand sends AT^SPN=1 through SendAtImpl. If the reply is an error, too
 * short or a blank name, it retries with AT^SPN=0. getSPN decodes the fourth field of that reply,
 * as hex UCS2 or as plain text, and returns "00000000" when no usable name comes back. disposeSpn
 * takes the same reply array and a roaming flag, picks the name or an empty string from the
 * switches SpnParseXml reads from spn.xml, and cuts the trailing OK.
 */
package com.huawei.mobilePartner.spn;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;

import java.util.Map;

public class SpnAndPnnManage  
{
    private static LogATConfig log = Log.getATLog(SpnAndPnnManage.class);
	
    public SpnAndPnnManage()
    {
    	
    }
    /**
     * 方法说明：发spn at 命令
     * 返回值：结果字符数组
     */
	public String[] sendSpnATCommdand()
	{
	    // A new sender is made per call, and the reply arrives as one string with prefix, fields
	    // and the final OK together.
	    SendAtImpl sendAt = new SendAtImpl();
	    String spnAt = "AT^SPN=1\r";
	    
	    String[] spn = (String[])null;
	    
	    // A failed send yields empty text, which splits into one part and so takes the retry path
	    // below.
	    String recicveSpnAt = sendAt.atReturnResult(spnAt);
	    
	    if(recicveSpnAt == null)
	    {
	        return null;
	    }
	    
	    // Turning ':' into ',' splits the prefix and the fields together.
	    // "^SPN:0,1,0041\r\n\r\nOK" gives ["^SPN", "0", "1", "0041\r\n\r\nOK"]. A reply with fewer
	    // than four parts is treated as unusable below.
	    spn = recicveSpnAt.replace(":", ",").split(",");
	    
	    //返回错误或无效SPN时改用AT^SPN=0重试
	    if( (recicveSpnAt.toUpperCase().indexOf("ERROR") > -1) || spn.length < 4 ||
	    		(spn[3].replace("\r\n\r\nOK", "F").matches("^0+$")) || 
	    		(spn[3].replace("\r\n\r\nOK", "F").matches("^F+$")) ||
	            ( recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT") > -1)||
	                recicveSpnAt == null || recicveSpnAt.trim() == "")
	    {
            // The mode-0 reply gets the same checks. If it also fails, the caller receives null.
            spnAt = "AT^SPN=0\r";
            
            recicveSpnAt = sendAt.atReturnResult(spnAt);
            
            spn = recicveSpnAt.replace(":", ",").split(",");
            
            if( (recicveSpnAt.toUpperCase().indexOf("ERROR") > -1)|| spn.length < 4 ||
            	(spn[3].replace("\r\n\r\nOK", "F").matches("^0+$")) || 
	    		(spn[3].replace("\r\n\r\nOK", "F").matches("^F+$")) ||
                (recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT") > -1)||
                recicveSpnAt == null || recicveSpnAt.trim() == "")
            {
                return null;
            }
            
            //按分隔符拆分返回结果
            spn = recicveSpnAt.replace(":", ",").split(",");
        }
	    
	    // On success the array has at least four parts, and getSPN reads parts 2 and 3.
	    return spn;
	}
	
	
	/**
     * 方法说明：获取SPN
     * 方法参数：AT 返回结果
     * 返回值：字符串
   */
	
	public String getSPN()
	{
		// A null reply maps to the "00000000" result, which is also used for a blank name and a
		// field without a terminator.
		String[] result = sendSpnATCommdand();						
		
	    if(result == null)
        {
             return "00000000";
        }
		

	    
	    // Character 0x0D marks the end of the name inside field 3, so "0041\r\n\r\nOK" gives index
	    // 4.
	    int index = result[3].indexOf((char) Integer.parseInt("0d", 16));
		
		if(index >= 0)
		{	
            // Coding "1" means field 3 holds hex digits read as UCS2. Any other value returns the
            // text before the terminator unchanged.
            if (result[2].equals("1"))
            {         
               
                String spnUCS2 = result[3].substring(0,index);
                
                if (spnUCS2.matches("^0+$") || (spnUCS2.matches("^F+$")) )
                {
                	return "00000000";
                }
                
                // A leading "80" is dropped. A string starting with "81" or "82" is
                // passed to TelHomeCode instead.
                if (spnUCS2.charAt(0) == '8')
                {
                	// After a leading '8' with a second digit other than 0, 1 or 2, the whole
                	// string, "8x" included, goes through the 4-digit loop.
                	if (spnUCS2.charAt(1) == '0')
                		spnUCS2 = spnUCS2.substring(2,spnUCS2.length());
	                else if (spnUCS2.charAt(1) == '1' || spnUCS2.charAt(1) == '2')
	                    return TelHomeCode.decodeCodeTelhomeName(spnUCS2);
                }

                //每4位十六进制解析为一个字符
                StringBuffer sBuffer=new StringBuffer();
                                                
                int i;

                // Each 4 hex digits become one char: "00480069" gives 'H' and 'i', so "Hi".
                // "800041" is first cut to "0041" and gives "A". Trailing digits fewer than four
                // are dropped.
                for( i=0;i+4<=spnUCS2.length();i=i+4  )
                {
                    // A non-hex digit throws NumberFormatException, which propagates to the
                    // caller.
                    int j = Integer.parseInt(spnUCS2.substring(i, i + 4),16);
                    sBuffer.append((char)j);
                }
               
            return sBuffer.toString();
            
            }
            else
            {
                // With coding "0" and field "Name\r\n\r\nOK", this returns "Name".
                return result[3].substring(0,index);
            }
		}	
        else
        {
            return "00000000";
        }
	}
	
	 /**
     * 方法说明：处理SPN,PNN信息
     */
	public String disposeSpn(String[] str,String roaming)
	{
	    // str is the array from sendSpnATCommdand: str[1] is the display mode read as RPLMN, and
	    // str[3] is the name with the trailing "\r\n\r\nOK".
	    String spn = "";
	    
	    Map spnMap = null;
	    
	    // Both maps come from SpnParseXml, which caches them statically after the first parse that
	    // yields entries.
	    SpnParseXml spnXml = new SpnParseXml();
	    
	    try
	    {
	        String rplmn = str[1];
	        String spn_name = str[2];     
	        
	        Map bitMap = null;
	        
	        // The "SPN" switch selects the rule. "true" follows the b1 or b2 bits, "false" hides
	        // the name, and "" follows str[1].
	        spnMap = spnXml.getFunctionSpnPnn();
	        
	        bitMap = spnXml.getBitShowSpnPnn();
	        
	        //不漫游。
	        if(roaming.equals("0"))
	        {
	            //SPN功能开启
	            if(spnMap.get("SPN").toString().equalsIgnoreCase("true"))
                {
	                    //非漫游 b1为0时显示SPN
	                    if(bitMap.get("b1").toString().equals("0"))
	                    {
	                        // When not roaming, b1 of "0" and b1 of "1" both select str[3]. Any
	                        // other b1 value leaves the result empty.
	                        spn = str[3];
	                    }
	                    
	                    //非漫游 b1为1时显示SPN
	                    if(bitMap.get("b1").toString().equals("1"))
	                    {
	                        spn = str[3];
	                    }
                }
                else if(spnMap.get("SPN").toString().equalsIgnoreCase("false"))
                {
                     //关闭SPN和PNN 显示
                     spn = "";
                }
                //空值：根据RPLMN为0或者1设置是否显示SPN
                else if(spnMap.get("SPN").toString().equalsIgnoreCase(""))
                {
                    //当SPN显示方式为："0"时,关闭SPN显示。
                     if (rplmn.equals("0"))  spn = "";
                     //当SPN显示方式为："1"时,显示SPN显示。
                     if (rplmn.equals("1"))  spn = str[3];
                }
               
	        }
	        //漫游
	        else 
	        {
	            //SPN功能开启
	            if(spnMap.get("SPN").toString().equalsIgnoreCase("true"))
                {
	            	//漫游时b2为0，表示显示SPN
                    if(bitMap.get("b2").toString().equals("0"))
                    {
                        // When roaming, b2 "0" shows the name and b2 "1" hides it.
                        spn = str[3];
                    }
                    
                    //漫游时b2为1，表示不显示SPN
                    if(bitMap.get("b2").toString().equals("1"))
                    {
                    	spn = "";
                    }
                }
	            else if(spnMap.get("SPN").toString().equalsIgnoreCase("false"))
                {
                     //关闭SPN和PNN 显示
                     spn = "";
                }
                //空值：根据RPLMN为0或者1设置是否显示SPN
                else if(spnMap.get("SPN").toString().equalsIgnoreCase(""))
                {
                    //当SPN显示方式为："0"时,关闭SPN显示。
                     if (rplmn.equals("0"))  spn = "";
                     //当SPN显示方式为："1"时,显示SPN显示。
                     if (rplmn.equals("1"))  spn = str[3];
                }
	        }
	        
	        // A chosen name is cut at its last "OK", so "Name\r\n\r\nOK" becomes "Name\r\n\r\n". A
	        // name without "OK" makes substring throw and lands in the catch.
	        if (spn == "" || spn == null)
	        {
	        	spn = "";
	        }
	        else
	        {
	        	spn = spn.substring(0,spn.lastIndexOf("OK"));
	        }
	    }
	    catch(Exception ex)
	    { 
	    	// Any exception reaches this block, for example a missing map key, a short str array
	    	// or a name without OK. It returns "ERROR:" when the switch is "true" or "", and ""
	    	// otherwise.
	    	spnMap = spnXml.getFunctionSpnPnn();
	    	
	    	if (spnMap.get("SPN").toString().equalsIgnoreCase("true") || spnMap.get("SPN").toString().equalsIgnoreCase(""))
	    	{
	    		spn = "ERROR:";
	    	}
	    	else
	    	{
	    		spn = "";
	    	}

	    	log.error("disposeSpn(): SPN Command error,check it.spn=" + spn);
	    }
	    
    	// Each call prints its result to standard error.
    	System.err.println("************************ spn="+spn);
	    
	    return spn;
	}
	
}
