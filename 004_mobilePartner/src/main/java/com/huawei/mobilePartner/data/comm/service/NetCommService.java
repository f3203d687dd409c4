package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.apn.APNEvent;
import com.huawei.mobilePartner.business.network.CDMASelectNetWork;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>
 * Network communication service: connection handling, the CDMA/EVDO network mode and
 * signal queries, and the operator registration helpers that send AT commands through
 * the current server.
 * </p>
 *
 */

public class NetCommService extends AbstractNetCommService
{

     LanguageBean lb = null;

    /** the log instance of this class. */
    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * Shared by all callers; OnReceive and srvIsInfoLVL overwrite it with "CDMA" or "EVDO" on each
     * reading.
     */
    public static String networkMode = "";

    /**
     * Preferred mode last set through srvCDMAPrefMod, which OnReceive uses to choose the level
     * fields to read. It starts at 2, so the CDMA field is read until a mode is set.
     */
    public static int networkCDMA = 2;

    private static NetCommService netCommService;

    /**
     *Network registration mode: automatic selection
     */
    private final String regSolu_0 = "0";

    /**
     *Network registration mode: manual selection
     */
    private final String regSolu_1 = "1";
 
    public native void connectNet(APNEvent apn);

    public native void disConnectNet(APNEvent apn);

    /**
     * Created on the first call and shared afterwards.
     */
    public static NetCommService getInstance()
    {
        if (netCommService == null)
        {
            netCommService = new NetCommService();
        }
        return netCommService;
    }

    /**
     * construction
     */
    private NetCommService()
    {
        
    }

    /**
     * Always returns an empty string. On systems that are neither Windows nor Mac OS nothing
     * happens, and exec failures are only logged.
     */
    public String connect(APNEvent apn)
    {
        String returnInfo = "";

        String osName=System.getProperty("os.name");

        if (osName.toLowerCase().indexOf("windows") > -1)
        {
            try
            {
                Runtime.getRuntime().exec("shell to connect");
            }
            catch (IOException e)
            {
            	log.error(e.toString());
            }
        }
        else if (osName.toLowerCase().indexOf("mac") > -1)
        {
            connectNet(apn);
        }

        return returnInfo;
    }

    /**
     * Mirrors connect: the result is always empty and the outcome is not reported to the caller.
     */
    public String disConnect(APNEvent apn)
    {
        String returnInfo = "";

        String osName=System.getProperty("os.name");

        if (osName.toLowerCase().indexOf("windows") > -1)
        {
            try
            {
                Runtime.getRuntime().exec("shell to disConnect");
            }
            catch (IOException e)
            {
            	log.error(e.toString());
            }
        }
        else if (osName.toLowerCase().indexOf("mac") > -1)
        {
            disConnectNet(apn);
        }

        return returnInfo;
    }

    public void OnReceive(String pszData , int dataSize)
    {

        // Only signal-level reports are handled and every other line is ignored. pszData must not
        // be null, and dataSize is not read.
        if (pszData.indexOf("^RSSILVL") > -1 || pszData.indexOf("^HRSSILVL") > -1)
        {
            String strRssi = "";
            String strHRssi = "";
            
            final CDMASelectNetWork cdmaSelect = new CDMASelectNetWork();

            // the signal level is the (at most two) characters after the unsolicited prefix
            switch (networkCDMA)
            {
                // networkCDMA holds the mode last sent by srvCDMAPrefMod. Mode 2 reads only the
                // CDMA level, 4 only the EVDO level and 8 both; any other value leaves networkMode
                // untouched.
                case 2:
                    // The level starts right after "^RSSILVL:", which is 9 characters long, and
                    // takes at most two characters. The end is capped at the string length so a
                    // single digit at the very end still parses; "^RSSILVL:40" yields "40".
                    strRssi = pszData.substring(pszData.indexOf("^RSSILVL:") + 9,
                        Math.min(pszData.indexOf("^RSSILVL:") + 11, pszData.length())).trim();
                    networkMode = "CDMA";
                    cdmaSelect.initiativeChangeView(strRssi, networkMode);
                    break;
                case 4:
                    // "^HRSSILVL:" is 10 characters long, so the EVDO level starts 10 past the
                    // prefix and takes at most two characters.
                    strHRssi = pszData.substring(pszData.indexOf("^HRSSILVL:") + 10,
                        Math.min(pszData.indexOf("^HRSSILVL:") + 12, pszData.length())).trim();
                    networkMode = "EVDO";
                    cdmaSelect.initiativeChangeView(strHRssi, networkMode);
                    break;
                case 8:
                    strRssi = pszData.substring(pszData.indexOf("^RSSILVL:") + 9,
                        Math.min(pszData.indexOf("^RSSILVL:") + 11, pszData.length())).trim();
                    strHRssi = pszData.substring(pszData.indexOf("^HRSSILVL:") + 10,
                        Math.min(pszData.indexOf("^HRSSILVL:") + 12, pszData.length())).trim();

                    // In hybrid mode an EVDO level of 0 makes the view fall back to CDMA. A
                    // non-numeric level throws NumberFormatException out of this method.
                    if (Integer.parseInt(strHRssi) == 0)
                    {
                        networkMode = "CDMA";
                        cdmaSelect.initiativeChangeView(strRssi, networkMode);
                    }
                    else
                    {

                        networkMode = "EVDO";
                        cdmaSelect.initiativeChangeView(strRssi, networkMode);
                    }

                    break;

                default:
                    break;
            }
        }

    }

    /**
     * set CDMA Prefmod .
     * 
     */
    public void srvCDMAPrefMod(int intMode)
    {
        CommServer server = null;
        try
        {

            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************srvCDMAPrefMod************server==null***************************************");
            }

            // get command

            OutgoingMessage outMsg = new OutgoingMessage();

            // Character 0x1A (Ctrl-Z) follows the carriage return, as in every command this class
            // sends.
            outMsg.setContent("AT ^PREFMODE=" + intMode + "\r" + (char) Integer.parseInt("1a", 16) + "z");

            // The mode is stored before sending, so OnReceive parses with the new mode even if the
            // send then throws. This method passes itself as the receiver and neither waits for
            // nor checks a reply.
            networkCDMA = intMode;

            server.send(outMsg, 30, this);

        }
        catch (Exception e1)
        {
        	log.error("send AT^PREFMODE=" + intMode + " COMMAND : [" + e1.toString() + "]");
        }

    }

    public String getCDMANetworkMod()
    {
        CommServer server = null;
        String receiveContext="";
        String temp="";
        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************getCDMANetworkMod************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            // get command

            outMsg.setContent("AT ^PREFMODE?\r" + (char)Integer.parseInt("1a",16)+"z");

            IncomingMessage inMsg = server.send(outMsg, 30);

            receiveContext = inMsg.getContent();
            if (receiveContext.indexOf("ERROR") > -1 || receiveContext.indexOf("error") > -1)
            {
            	log.error("send AT ^PREFMODE? COMMAND : [" + receiveContext + "]");
               return "";
            }  
            // The value is the text between the first ':' and "OK", so "^PREFMODE: 8\r\n\r\nOK"
            // gives "8". A reply containing "ERROR" or "error", or any exception, yields "".
            temp = receiveContext.substring(receiveContext.indexOf(":") + 1, receiveContext.indexOf("OK"))
                .trim();
            return temp;


        }
        catch (Exception e1)
        {
        	log.error("send AT ^PREFMODE? COMMAND : ["+ e1.toString() + "]");
            return "";
        }
    }

    /**
     * get the current RSSI with the given AT command.
     * 
     */
    public int srvGetCurRSSI(String atCommand)
    {
        CommServer server = null;
        String receiveContext="";
        try
        {

            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************srvGetCurRSSI************server==null***************************************");
            }

            OutgoingMessage outMsg = new OutgoingMessage();

            // get command

            outMsg.setContent(atCommand + (char) Integer.parseInt("1a", 16)+"z");
            IncomingMessage inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
             
            if (receiveContext.indexOf("ERROR") > -1 || receiveContext.indexOf("error") > -1)
            {
                log.error("send "+atCommand+" COMMAND : [" + receiveContext + "]");
               return -1;
            }  

            String temp = "";

            // Commands containing "hdr" or "HDR" reply with a single value, so it runs up to "OK".
            // Other commands reply with several comma-separated values and only the first is kept:
            // "^CSQLVL: 40,2\r\nOK" gives 40. The result -1 stands for any failure, including
            // non-numeric text.
            if (atCommand.indexOf("hdr") > -1 || atCommand.indexOf("HDR") > -1)
            {
                temp = receiveContext.substring(receiveContext.indexOf(":") + 1, receiveContext
                    .indexOf("OK")).trim();

            }
            else
            {
                temp = receiveContext.substring(receiveContext.indexOf(":") + 1, receiveContext
                    .indexOf(",")).trim();
            }
            return Integer.parseInt(temp);
        }
        catch (Exception e1)
        {
        	log.error("send "+ atCommand +" COMMAND : ["+ e1.toString() + "]");
            return -1;
        }

    }

    /**
     * set CDMA Prefmod .
     * 
     */
    public boolean srvSetCDMAPrefMod(int intMode)
    {
        // Unlike srvCDMAPrefMod, this waits for the reply and leaves networkCDMA unchanged. It
        // returns true unless the reply contains "ERROR" or "error" or the exchange throws.
        boolean bolSend = true;
        CommServer server = null;
        String receiveContext="";
        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************srvSetCDMAPrefMod************server==null***************************************");
            }

            // get command
            OutgoingMessage outMsg = new OutgoingMessage();            
            outMsg.setContent("AT^PREFMODE=" + intMode + "\r"  + (char) Integer.parseInt("1a", 16)+"z");            

            IncomingMessage inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        if (receiveContext.indexOf("ERROR") > -1 || receiveContext.indexOf("error") > -1)
            {
                log.error("send AT^PREFMODE=" + intMode+" COMMAND : ["+ receiveContext + "]");
                bolSend = false;
            }

        }
        catch (Exception e1)
        {
        	log.error("send AT^PREFMODE=" + intMode+" COMMAND : ["+ e1.toString() + "]");
            bolSend = false;
        }
        return bolSend;
    }

    
    /**
     * query the RSSI of the current preferred mode.
     * 
     */
    public int srvIsInfoLVL()
    {

        CommServer server = null;
        String receiveContext="";
        try
        {
            server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************srvIsInfoLVL************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();

            // get command

            outMsg.setContent("AT ^PREFMODE?\r" + (char)Integer.parseInt("1a",16)+"z");
            IncomingMessage inMsg = server.send(outMsg, 30);
            
            receiveContext = inMsg.getContent();
            if (receiveContext.indexOf("ERROR") > -1 || receiveContext.indexOf("error") > -1)
            {
              log.error("send AT^PREFMODE=? COMMAND : [" + receiveContext+ "]");
               return -1;
            }  
            
            String tempInfo = receiveContext.substring(receiveContext.indexOf(":") + 1, receiveContext.indexOf("OK"))
                .trim();

            int modeInt = Integer.parseInt(tempInfo);

            int tempInt = -1;

            // Mode 2 reads ^CSQLVL as CDMA and mode 4 reads ^HDRCSQLVL as EVDO. For 8 the EVDO
            // level is used unless it is 0 or -1 (failure), in which case the CDMA level is read
            // instead. Any other mode returns -1 and leaves networkMode unchanged.
            switch (modeInt)
            {
                case 2:
                    tempInt = srvGetCurRSSI("AT ^CSQLVL\r");
                    networkMode = "CDMA";

                    break;

                case 4:
                    tempInt = srvGetCurRSSI("AT ^HDRCSQLVL\r");
                    networkMode = "EVDO";
                    break;

                case 8:
                    if (srvGetCurRSSI("AT ^HDRCSQLVL\r") == 0
                        || srvGetCurRSSI("AT ^HDRCSQLVL\r") == -1)
                    {
                        tempInt = srvGetCurRSSI("AT ^CSQLVL\r");
                        networkMode = "CDMA";
                    }
                    else
                    {
                        tempInt = srvGetCurRSSI("AT ^HDRCSQLVL\r");
                        networkMode = "EVDO";
                    }
                    break;

                default:
                    break;
            }

            return tempInt;
        }
        catch (Exception e1)
        {
        	log.error("send AT^PREFMODE=? COMMAND : [" + e1.toString() + "]");
            return -1;
        }
    }

    /**
     * 
     * Network registration type
     * 
     */
    public boolean networkTypeRegister(String networkType, String channel)
    {
        CommServer server = null;
        String receiveContext = "";
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String at="";

        try
        {
        	 log.info("start the method networkTypeRegister from NetCommService");
             server = MutiDeviceService.getCurrentServer();
            if (server == null)
            {
                log.error("*********************************networkTypeRegister************server==null***************************************");
            }

            at = "AT^SYSCFG?\r";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at+(char) Integer.parseInt("1a", 16)+"z");

            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            // Only a reply that is exactly "ERROR" stops here. Other failures reach the parsing
            // below and return false through the catch.
            if (receiveContext.toString().equals("ERROR"))
            {
            	log.info("end the method networkTypeRegister from NetCommService");
                return false;
            }

            // This skips the 8 characters of "^SYSCFG:" and keeps the fields before "OK".
            // "^SYSCFG:2,0,3FFFFFFF,1,2\r\nOK" gives {"2","0","3FFFFFFF","1","2"}. Fields 3 and 4
            // are copied unchanged into the new command, so the reply needs at least five fields.
            String temp = receiveContext.substring(8, receiveContext.length());
            temp = temp.substring(0, temp.indexOf("OK")).trim();
            String result[] = temp.split(",");

            // A "0x" prefix in any case is dropped from the channel, so "0x400000" is sent as
            // "400000".
            if (channel.toLowerCase().indexOf("0x") > -1)
            {
                channel = channel.substring(channel.toLowerCase().indexOf("0x") + 2,
                    channel.length());
            }

            String mode = "";
            String acqorder = "";

            // Both branches build the same command and differ only in stripping the "0x" prefix
            // before the radix-16 conversion.
            if (networkType.toLowerCase().indexOf("0x") > -1)
            {
                networkType = networkType.substring(networkType.toLowerCase().indexOf("0x") + 2,
                    networkType.length());

                networkType = String.valueOf(TextUtil.stringFormat(networkType, 16));

                // A converted value of "1" or "2" is treated as an acquisition order and sent with
                // mode 2, as "AT^SYSCFG=2,<order>,...". Any other value is sent as the mode
                // itself, keeping the current order from result[1].
                if ("1".equals(networkType) || "2".equals(networkType))
                {
                    acqorder = networkType;
                    at = "AT^SYSCFG=2," + acqorder + "," + channel + "," + result[3] + ","
                        + result[4] + "\r";
                }
                else
                {
                    mode = networkType;
                    at = "AT^SYSCFG=" + mode + "," + result[1] + "," + channel + "," + result[3]
                        + "," + result[4] + "\r";
                }

            }
            else
            {
                networkType = String.valueOf(TextUtil.stringFormat(networkType, 16));

                if ("1".equals(networkType) || "2".equals(networkType))
                {
                    acqorder = networkType;
                    at = "AT^SYSCFG=2," + acqorder + "," + channel + "," + result[3] + ","
                        + result[4] + "\r";
                }
                else
                {
                    mode = networkType;
                    at = "AT^SYSCFG=" + mode + "," + result[1] + "," + channel + "," + result[3]
                        + "," + result[4] + "\r";
                }

            }

            outMsg = new OutgoingMessage();
            outMsg.setContent(at+(char) Integer.parseInt("1a", 16)+"z");
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();

            // Success is any "OK" in the reply, in any case.
            if (receiveContext.toString().trim().toUpperCase().indexOf("OK") > -1)
            {
            	log.info("end the method networkTypeRegister from NetCommService");
                return true;
            }
            else
            {
            	log.info("end the method networkTypeRegister from NetCommService");
                return false;
            }
        }
        catch (Exception e1)
        {
           log.error(e1.toString());
            return false;
        }

    }

    /**
	 * 
	 * get current Channel and RDNetworkType
	 * 
	 */
	public String getcurrentOrderAndBand() 
	{
		CommServer server = null;
		String receiveContext = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at="";

		try
		{
			log.info("start the method networkTypeRegister from NetCommService");
            server = MutiDeviceService.getCurrentServer();
			if (server == null)
			{
				log.error("*********************************getcurrentOrderAndBand************server==null***************************************");
			}

				at = "AT^SYSCFG?\r";
				outMsg = new OutgoingMessage();
             outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

            inMsg = server.send(outMsg, 30);

			receiveContext = inMsg.getContent();
			if (receiveContext.toUpperCase().equals("ERROR"))
			{
				log.info("end the method networkTypeRegister from NetCommService");
                return "";
			}
            // Returns the untrimmed text between "^SYSCFG:" and "OK". A reply of exactly "ERROR"
            // in any case gives "", and a reply without these markers is returned as received.
            if (receiveContext.toUpperCase().indexOf("^SYSCFG:") > -1)
            {
                receiveContext = receiveContext.substring(receiveContext.toUpperCase().indexOf("^SYSCFG:") + 8,
                    receiveContext.length());
            }
            if (receiveContext.indexOf("OK") > -1)
            {
                receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
            }
		}
		catch (Exception e1)
		{
		  log.error(e1.toString());
		}

		return receiveContext;
	}
	
	/**
     * 
     * get current CSQ
     * 
     */
	public int getCurrentCSQ() 
	{
          CommServer server = null;
		String receiveContext = "";
		String intCDMARSSI = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at="";

		try
		{
			log.info("start the method getCurrentCSQ from NetCommService");
             server = MutiDeviceService.getCurrentServer();
			if (server == null)
			{
				log.error("*********************************getCurrentCSQ************server==null***************************************");
			}

				at = "AT+CSQ\r";
				outMsg = new OutgoingMessage();

             outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

            inMsg = server.send(outMsg, 30);

			receiveContext = inMsg.getContent();
			if (receiveContext.indexOf("+CSQ:") > -1)
			{
				// From "+CSQ: 20,99\r\n\r\nOK" this keeps the text after "+CSQ:", cuts it at "OK"
				// and keeps the part before the first comma, giving "20".
				intCDMARSSI = receiveContext.substring(receiveContext
					.indexOf("+CSQ:") + 5, receiveContext.length()).trim();
				intCDMARSSI = intCDMARSSI
					.substring(0, intCDMARSSI.indexOf("OK"));
				intCDMARSSI =intCDMARSSI.substring(0, intCDMARSSI.indexOf(",")).trim();
			}
		}
		catch (Exception e1)
		{
		  log.error(e1.toString());
		}
		
		log.info("end the method getCurrentCSQ from NetCommService");
		return Integer.parseInt(intCDMARSSI);
	}
	
	
	/**
	 * 
	 * Obtain the network operator name
	 * 
	 */
	public List getOperatorNameList(int registerkType) 
	{
		CommServer server = null;
		String receiveContext = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at="";
		
		// This holds five parallel lists in fixed order: status code, long name, short name,
		// numeric id and access type. Entry i of each list describes the same operator. The list
		// stays empty when registerkType is 0 or the scan throws.
		List listAll = new ArrayList();

		try
		{
			log.info("satrt the method getOperatorNameList from NetCommService");
             server = MutiDeviceService.getCurrentServer();
			if (server == null)
			{				
				log.error("*********************************getOperatorNameList************server==null***************************************");
			}
			
		
			// Any nonzero type runs a full AT+COPS=? scan, which is given 120 seconds against the
			// 30 used for other commands.
			if (registerkType != 0)  
			{
				
				//get network operator name
				
				at = "AT+COPS=?\r";
				outMsg = new OutgoingMessage();
             
             outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

             inMsg = server.send(outMsg, 120);

				//wait until receive 							
				
				receiveContext = inMsg.getContent();
				
				//split by ")"
				
				String temp = receiveContext.substring(receiveContext.indexOf("+COPS:")+6, receiveContext.length());
                // The ",," marks the trailing lists after the operator entries, so everything from
                // it on is dropped. The "(2G)" and "(3G)" tags are removed so their ')' does not
                // split an entry.
                temp = temp.substring(0, temp.indexOf("OK")).trim();
                //remove the last data
                temp = temp.substring(0, temp.indexOf(",,"));
                
                //remove the system type
                temp = temp.replace("(2G)","");
                temp = temp.replace("(3G)","");
                
                // Splitting on ')' leaves every later token starting with the separating comma.
                // For example, `(2,"A","B","12345",2),(1,"C","D","67890",0)` gives
                // `(2,"A","B","12345",2` and `,(1,"C","D","67890",0`. That leading comma puts an
                // empty field first, so entries after the first are read one index higher.
                StringTokenizer stringTokenizer = new StringTokenizer(temp, ")");
                
                int index = 0;

                //store the network status
                List codeList = new ArrayList();

                //store the long operator name
                List longNameList = new ArrayList();

                //store the short operator name
                List shortNameList = new ArrayList();

                //store the mccmnc
                List numericList = new ArrayList();

                //store the Network types
                List accessList = new ArrayList();
                
                String longName = "";
                String shortName = "";
                String numeric = "";
                
                while (stringTokenizer.hasMoreElements())
                {
                    if (index == 0)
                    {
                        String[] temp1 = stringTokenizer.nextElement().toString().split(",");
                        longName = temp1[1].replace("\"", "");
                        shortName = temp1[2].replace("\"", "");
                        numeric = temp1[3].replace("\"", "");
                        
                        codeList.add(temp1[0].replace("(", ""));
                        longNameList.add(longName);
                        shortNameList.add(shortName);
                        numericList.add(numeric);
                        accessList.add(temp1[4]);
                        
                        index = 1;
                    }
                    else
                    {
                        String[] temp1 = stringTokenizer.nextElement().toString().split(",");
                        //skip  the first data
                        longName = temp1[2].replace("\"", "");
                        shortName = temp1[3].replace("\"", "");
                        numeric = temp1[4].replace("\"", "");
                        
                        codeList.add(temp1[1].replace("(", ""));
                        longNameList.add(longName);
                        shortNameList.add(shortName);
                        numericList.add(numeric);
                        accessList.add(temp1[5]);
                    }
                }
                
                listAll.add(codeList);
                listAll.add(longNameList);
                listAll.add(shortNameList);
                listAll.add(numericList);
                listAll.add(accessList);
												  
			}
			else
			{
				
				// Type 0 switches back to automatic registration and then reads the current
				// operator, but neither reply is returned and the result list stays empty.
				at = "AT+COPS=0\r";
				outMsg = new OutgoingMessage();
             
             outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

             inMsg = server.send(outMsg, 30);
				
			
				//wait until receive							
				
				receiveContext = inMsg.getContent();
                if (receiveContext.toString().trim().toUpperCase().indexOf("OK") > -1)
                {
                                   
					at ="AT+COPS?\r";

					outMsg = new OutgoingMessage();
                 outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

                 inMsg = server.send(outMsg, 30);
					
					receiveContext = inMsg.getContent();

				}
				
			}
			
		}
		catch (Exception e1)
		{
		  log.error(e1.toString());
		}
		
		log.info("end the method getOperatorNameList from NetCommService");
		return listAll;
	}
	
	/**
	 * 
	 * Operator manual registration
	 * 
	 */
	public boolean srvRegisterCallback(String operatorName) 
	{
		CommServer server = null;
		String receiveContext="";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;

		String at="";
		
		try
		{
			log.info("start the method srvRegisterCallback from NetCommService");
             server = MutiDeviceService.getCurrentServer();
			if (server == null)
			{				
				log.error("*********************************srvRegisterCallback************server==null***************************************");
			}		

			// Only the last character before "OK" of the current selection is kept, and the
			// registration step below overwrites it.
			at = "AT+cops?\r";
			outMsg = new OutgoingMessage();
          outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
			
          inMsg = server.send(outMsg, 30);
			
			receiveContext = inMsg.getContent();

			if (receiveContext.indexOf("OK") > -1)
            {
				receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
				receiveContext = receiveContext.substring(receiveContext.length()-1, receiveContext.length());
			}
			
		}
		catch (Exception e1)
		{
			  log.error(e1.toString());
			  receiveContext= "";
			}
			
			try
			{
				String contents[] = operatorName.split(",");
				
				// Only the first comma-separated field of operatorName is sent, in quotes, as
				// manual selection (+COPS mode 1) with a numeric operator id (format 2).
				// Registration is allowed 120 seconds, and the message object from the query is
				// reused.
				at = "AT+COPS=1,2,\"" + contents[0].trim()+"\"\r";

                outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

             inMsg = server.send(outMsg, 120);
			
			receiveContext = inMsg.getContent();
			}
			catch (Exception e1)
			{
			  log.error(e1.toString());
			  receiveContext= "";
			}
			
            // Returns true only when the registration reply contains "OK" in any case. An
            // exception in either step leaves an empty reply and so returns false.
            if (receiveContext.toString().toUpperCase().indexOf("OK") > -1)
            {
                log.info("network register scuess");
                
                return true;
            }
            else
            {
                log.info("network register failed");
                log.info("end the method srvRegisterCallback from NetCommService");
                return false;
            }
        }



}
