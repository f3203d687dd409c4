/*
 * Queries a modem over AT commands for the service provider name (SPN), the operator list (OPL)
 * and the network name list (PNN), and turns the raw replies into strings and lists.
 * sendSpnATCommdand sends AT^SPN in a mode chosen by the product type, retries in mode 0 when the
 * reply carries no usable name, and records the outcome in the shared flag
 * PublicConfig.spnIsEfficiency; getSPN then decodes field 3 of that reply into text. disposeSpn
 * decides whether a name is shown, from switches read through SpnParseXml and the roaming state.
 * getOPL and getPNN send their commands through the current CommServer and split each record into
 * three parallel lists; getPNN also decodes names through ParserPnnName and sets
 * PublicConfig.pnnIsEfficiency.
 */
package com.huawei.mobilePartner.spn;

import com.huawei.mobilePartner.business.telephoneBook.commserver.TelHomeCode;
import com.huawei.mobilePartner.business.ussd.UssdCode;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class SpnAndPnnManage { 
	private static LogATConfig log = Log.getATLog(SpnAndPnnManage.class);
	private LanguageBean lb=CustomizeInit.getLanguageBean();
	 /**
     * 编码方式：UCS2
     */
    private static byte PNN_CODING_UCS2 = 0x10;

    /**************************************************
     * 发送spn命令
     ***************************************************/

    public String[] sendSpnATCommdand()
    {
    	/*    	  ^SPN:[<mode>],[<longNameRawData>],[<shortNameRawData>],[<display_condition>],[[<longNameNetWorkdata>],[<shortNameNetWorkdata>]]
  	      <mode> 
  	      Integer type 
  	      Operating mode used to determinate the meaning of other parameters 
  	       0 
  	       Disable the unsolicited SPN result code 
  	       1 
  	       Disable the unsolicited SPN result code, enable the basic output 
  	       2 
  	       Disable the unsolicited SPN result code, enable the extended output*/
    	SendAtImpl sendAt=new SendAtImpl();
        String spnAt="";
    	// CDMA products ask for mode 2 (extended output per the format above), all others for mode
    	// 1 (basic output).
    	if("CDMA".equals(DeviceCommService.productType))
    	{
    		spnAt="AT^SPN=2"+"\r";
    	}else
    	{
    		spnAt="AT^SPN=1"+"\r";
    	}
   
        String[] spn=null;
        // A null reply means nothing came back; the method then returns null without touching the
        // shared flag.
        String recicveSpnAt=sendAt.atReturnResult(spnAt);
        if(recicveSpnAt==null){
            return null;
        }
       
        if(recicveSpnAt==null)
        {
        	return null;
        }
        // Turning ':' into ',' makes the "^SPN" prefix its own element, so
        // "^SPN:1,0,ABC\r\n\r\nOK" splits into "^SPN", "1", "0", "ABC\r\n\r\nOK".
        spn=recicveSpnAt.replace(":",",").split(",");
                
                // The reply counts as having no SPN when it holds ERROR or COMMAND NOT SUPPORT,
                // has fewer than four fields, or field 3, with its "\r\n\r\nOK" tail replaced by
                // F, is all 0 or all F; for example "FFFF\r\n\r\nOK" becomes "FFFFF" and matches.
                if((recicveSpnAt.toUpperCase().indexOf("ERROR")>-1||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1||spn.length<4||((spn[3].replace("\r\n\r\nOK","F")).matches("^0+$"))||((spn[3].replace("\r\n\r\nOK","F")).matches("^F+$")))||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1||recicveSpnAt==null||recicveSpnAt.trim()==""){
                	// 当前模式无有效SPN时改用AT^SPN=0重试
                	spnAt="AT^SPN=0"+"\r";
                	recicveSpnAt=sendAt.atReturnResult(spnAt);
                	// The mode 0 reply is split and tested the same way; if it fails too, the flag
                	// is cleared and null is returned.
                	spn=recicveSpnAt.replace(":",",").split(",");
                	if((recicveSpnAt.toUpperCase().indexOf("ERROR")>-1||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1||spn.length<4||((spn[3].replace("\r\n\r\nOK","F")).matches("^0+$"))||
                			((spn[3].replace("\r\n\r\nOK","F")).matches("^F+$")))||recicveSpnAt.toUpperCase().indexOf("COMMAND NOT SUPPORT")>-1||recicveSpnAt==null||recicveSpnAt.trim()==""){
                    	PublicConfig.spnIsEfficiency=false;
                    	return null;
                	}else{
                		PublicConfig.spnIsEfficiency=true;
                	}
                }else
                {
                		PublicConfig.spnIsEfficiency=true;
                }
        
        // Re-splits whichever reply was accepted, the first one or the retry.
        spn=recicveSpnAt.replace(":",",").split(",");
    	return spn;
    }
    
    /**************************************************
     * 获取SPN
     **************************************************/
    public String getSPN(){
        // "00000000" is the value returned for every case with no usable name.
        String[] result=sendSpnATCommdand();
        if(result==null){
            return "00000000";
        }else{
            // The first carriage return marks the end of the name inside field 3; without one no
            // name is returned.
            int index =result[3].indexOf('\r');  
            if(index>=0){  
                   // Field 2 equal to "1" means field 3 is hex-coded; any other value returns the
                   // text before the carriage return as it stands.
                   if(result[2].equals(  "1")){  
                	   String spnUCS2=result[3].substring(0,index);
                	   if(spnUCS2.matches("^0+$")||spnUCS2.matches("^F+$")){
                		   return "00000000";
                	   }else{
                		   // Hex starting with "81" or "82" is passed whole to
                		   // TelHomeCode.decodeCodeTelhomeName.
                		   if(spnUCS2.charAt(0)=='8'){
                			 // A leading "80" is removed; the second-digit test below applies
                			 // only when the prefix is not "80".
                			 if(spnUCS2.charAt(1)=='0'){
                				 spnUCS2=spnUCS2.substring(2,spnUCS2.length()); 
                			 }else if(spnUCS2.charAt(1)=='1'||spnUCS2.charAt(1)=='2'){
                				 return TelHomeCode.decodeCodeTelhomeName(spnUCS2); 
                			 }
                		   }
                		   // Decodes four hex digits per character, so "004100420043" gives 0x41,
                		   // 0x42, 0x43, that is "ABC"; if the length is not a multiple of four
                		   // nothing is appended and an empty string is returned.
                		   int i=4;
                		   int c;  
                		   StringBuffer sBuffer=new StringBuffer("");
                		   for(int j=0;j<spnUCS2.length();j=j+i){  
                			    if(spnUCS2.length()%4==0){
                			    	c= Integer.parseInt(spnUCS2.substring(j,j+i),16);		  
                			    	sBuffer.append((char)c);
                			    }
                		   }  
                		   return sBuffer.toString();
                	   }

        		  }else{
        			// A name made of two quote characters counts as empty.
        			if(result[3].substring(0,index).equalsIgnoreCase("\"\"")){
        				return "00000000";
        			}else{
        				return result[3].substring(0,index);
        			}
        			  
        		  }
            }else{
                return "00000000";
            } 
        } 
    }
    
	  /**
	   * Takes the split reply from sendSpnATCommdand (str[1] the registered-PLMN flag, str[3] the
	   * name with its OK tail) and roaming "0" for home; with the SPN switch "true" the b1 (home)
	   * or b2 (roaming) bit decides, "false" hides the name, and an empty switch shows it only
	   * when str[1] is "1". Example: roaming "1", switch "true", b2 "1" gives "".
	   */
	  public String disposeSpn(String[] str,String roaming){
		  
		  String spn="";
		  Map spnMap=null;
		  Map bitMap=null;
		  SpnParseXml spnXml = new SpnParseXml();		  
		  try{
			  String rplmn=str[1];
			  String spn_name=str[2];
			  spnMap=spnXml.getFunctionSpnPnn();
			  bitMap=spnXml.getBitShowSpnPnn();
			  if(roaming.equals("0")){
				  if(spnMap.get("SPN").toString().equalsIgnoreCase("true")){
					  if (bitMap.get("b1").toString().equals("0"))
					  {
						  spn=str[3];
					  }
					  if(bitMap.get("b1").toString().equals("1"))
					  {
						  spn=str[3];
					  }
				  }else if(spnMap.get("SPN").toString().equalsIgnoreCase("false")){
					  spn="";
				  }else if(spnMap.get("SPN").toString().equalsIgnoreCase("")){
					  if(rplmn.equals("0"))
					  {
						  spn="";
					  }
					  if(rplmn.equals("1"))
					  {
						  spn=str[3];
					  }						
				  }
			  }else{
				  if(spnMap.get("SPN").toString().equalsIgnoreCase("true")){
					  if (bitMap.get("b2").toString().equals("0"))
					  {
						  spn=str[3];
					  }
					  if(bitMap.get("b2").toString().equals("1"))
					  {
						  spn="";
					  }
				  }else if(spnMap.get("SPN").toString().equalsIgnoreCase("false")){
					  spn="";
				  }else if(spnMap.get("SPN").toString().equalsIgnoreCase("")){
					  if(rplmn.equals("0"))
					  {
						  spn="";
					  }
					  if(rplmn.equals("1"))
					  {
						  spn=str[3];
					  }						
				  }
			  }
			  if(spn!=""&&spn!=null){
				  // Cuts from the last "OK", so "ABC\r\n\r\nOK" becomes "ABC\r\n\r\n"; a name with
				  // no "OK" makes lastIndexOf return -1, and the substring call throws into the
				  // catch below.
				  spn=spn.substring(0,spn.lastIndexOf("OK"));
			  }else{
				  spn="";
			  }

		  }catch(Exception ex){
			  // Any exception, such as a short array or a missing map key, reloads the switches
			  // and returns "ERROR:" when the SPN switch is "true" or empty, otherwise "".
			  spnMap = spnXml.getFunctionSpnPnn();
			  if(spnMap.get("SPN").toString().equalsIgnoreCase("true")||spnMap.get("SPN").toString().equalsIgnoreCase(""))
			  {
			  spn="ERROR:";
			  }else
			  {
			  spn="";
			  }
			  log.error("disposeSpn(): SPN Command error,check it.spn="+spn);
		  }
		  // Prints the result to standard error on every call.
		  System.err.println("************************ spn="+spn);
		  return spn;
	  }
    
    /**
     * 获取OPL运营商列表
     * @return 由三个列表组成的list
     */
    public List getOPL()
    {
    	CommServer server = null;
		String receiveContext = "";
		String OPL = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";
		List OPLlistAll=new ArrayList();//用来回显最终给界面的list
		try
		{
				log.info("satrt the method getOPL from NetCommService");
				// A null server is only logged; the send below then throws, and the catch returns
				// the still-empty result list.
				server = MutiDeviceService.getCurrentServer();
				if (server == null)
				{
					log.error("*********************************getOPL************server==null***************************************");
				}
				//打命令获取
				at =  "AT^OPL=1"+"\r";
            	outMsg = new OutgoingMessage();
                // Adds character 0x1A and a "z" after the command text.
                outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
                inMsg = server.send(outMsg, 30);
            	receiveContext = inMsg.getContent();
                // Keeps the text after the first "^OPL:" and before the first "OK".
                OPL=receiveContext.substring(receiveContext.indexOf("^OPL:")+5, receiveContext.length());
                OPL = OPL.substring(0, OPL.indexOf("OK")).trim();
                // StringTokenizer splits on each of the characters ^, O, P, L and : separately,
                // not on the whole string, so "1,2,3\r\n^OPL:4,5,6" yields "1,2,3\r\n" and
                // "4,5,6".
                StringTokenizer str=new StringTokenizer(OPL,"^OPL:");
               	List list0=new ArrayList();
               	List list1=new ArrayList();
               	List list2=new ArrayList();
               	while(str.hasMoreElements())
               	{
               		String strReplace=str.nextElement().toString();
               		strReplace=strReplace.replace("\r\n", "");
               		strReplace=strReplace.replace("\r", "");
               		strReplace=strReplace.replace("\n", "");
               		// Each record needs at least three comma fields; a shorter one throws, and
               		// because the lists are attached only after the loop, the result stays empty.
               		String OPL1[]=strReplace.split(",");
               		list0.add(OPL1[0]);
               		list1.add(OPL1[1]);
               		list2.add(OPL1[2]);
               	}
               	
               		// The three lists are parallel: index i in each belongs to record i.
               		OPLlistAll.add(list0);
               		OPLlistAll.add(list1);
               		OPLlistAll.add(list2);
			}catch(Exception e)
			{
				log.error(e.toString());
			}
		log.info("end the method getOPL from NetCommService");
		return OPLlistAll;
    }
    /**
     * 获取PNN运营商名称列表
     * @return 由全名、短名和附加信息三个列表组成的list
     */
    public List getPNN()
    {
    	CommServer server = null;
		String receiveContext = "";
		String PNN = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";
		List PNNlistAll=new ArrayList();//用来回显最终给界面的list
		try
		{
				log.info("satrt the method getPNN from NetCommService");
				server = MutiDeviceService.getCurrentServer();
				if (server == null)
				{
					log.error("*********************************getPNN************server==null***************************************");
				}
				//打命令获取
				at =  "AT^PNN=1"+"\r";
            	outMsg = new OutgoingMessage();
                outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
                inMsg = server.send(outMsg, 30);
            	receiveContext = inMsg.getContent();
            	//判断是否有效
            				if (TextUtil.checkContainStr(receiveContext,"ERROR")|| TextUtil.checkContainStr(receiveContext, "command not support"))
            				{
            					PublicConfig.pnnIsEfficiency = false;
            				} else
            				{
            					if(receiveContext.equals("")||(receiveContext.matches("^0+$"))||((receiveContext.matches("^F+$"))))
            					{
            						PublicConfig.pnnIsEfficiency = false;
            					}else{
            						PublicConfig.pnnIsEfficiency = true;
            					}
            				}
                // Parsing goes on even when the flag was cleared; if "^PNN:" is absent, indexOf
                // gives -1 and the text is taken from offset 4.
                PNN=receiveContext.substring(receiveContext.indexOf("^PNN:")+5, receiveContext.length());
                PNN = PNN.substring(0, PNN.indexOf("OK")).trim();
                StringTokenizer str=new StringTokenizer(PNN,"^PNN:");
               	List list0=new ArrayList();
               	List list1=new ArrayList();
               	List list2=new ArrayList();
               	while(str.hasMoreElements())
               	{
               		String strReplace=str.nextElement().toString();
               		strReplace=strReplace.replace("\r\n", "");
               		strReplace=strReplace.replace("\r", "");
               		strReplace=strReplace.replace("\n", "");
               		String PNN1[]=strReplace.split(",");
               		 // Full and short names are decoded; the third field is stored raw.
               		 String strFullName = ParserPnnName(PNN1[0]);
             		String strShortName = ParserPnnName(PNN1[1]);
               		list0.add(strFullName);
               		list1.add(strShortName);
               		list2.add(PNN1[2]);
               	}
               	
               		PNNlistAll.add(list0);
               		PNNlistAll.add(list1);
               		PNNlistAll.add(list2);
			}catch(Exception e)
			{
				log.error(e.toString());
			}
		log.info("end the method getPNN from NetCommService");
		return PNNlistAll;
    }
    /**
     * 解析PNN字段内容
     * @param SrcData AT^PNN返回的字符串,比如：50084316
     * @return 返回PNN字符串
     */
    public String ParserPnnName(String SrcData) {
        // 支持"PNN_[<PNN_<index>_FullNameRawData>],[<PNN_<index>_ShortNameRawData>], [<PNN_<index>_AdditionalInfoRawData>]"
        // [<PNN_<index>_FullNameNetworkData>],[<PNN_<index>_ShortNameNetworkData>]
        String strPnn = "";      
        /******* 删除" ******/
        new UssdCode();
        // Surrounding quotes are removed so that only hex digits remain.
        SrcData =SrcData.replaceAll("\"","");
        /****** END 删除" ******/
        // 十六进制字符串对应的字节数
        int nDataLen = SrcData.length() / 2;
        // Anything under three bytes (six hex digits) has no room for the tag, length and coding
        // bytes, so "" is returned.
        if (nDataLen < 3) return "";
        int nOffset = 0;
        byte btInfo;
        // Layout: byte 0 is a tag, byte 1 a length, byte 2 the coding info, and the name starts at
        // hex offset 6.
        String btNameTag= SrcData.substring(nOffset, nOffset + 2);
        String strOpename= SrcData.substring(6, SrcData.length());
        if ("43".equals(btNameTag) && "45".equals(btNameTag)) {
            return "";
        }
        // The name is decoded only when the bytes after the tag and length cover len; for example
        // 10 hex digits give nDataLen 5, so len 3 passes and len 4 returns "".
        int len = Integer.parseInt(SrcData.substring(nOffset + 2, nOffset + 4), 16);

        if (nDataLen - 2 >= len) {
        	btInfo = (byte)Integer.parseInt(SrcData.substring(4,6), 16);

            boolean GSM_UCS2=false;
           
            // For example, a coding byte of 0x90 has bit 0x10 set and goes to
            // TelHomeCode.unicode2gb, while 0x80 does not and goes to UssdCode.decode7bit.
            if ((btInfo & PNN_CODING_UCS2) == PNN_CODING_UCS2) {
            	strPnn=TelHomeCode.unicode2gb(strOpename);
            }else{
            	strPnn=UssdCode.decode7bit(strOpename);
            }
        }
        return strPnn;
    }
}
