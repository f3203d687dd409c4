/*
 * Sends AT commands to the current modem and turns the text replies into values for the UI and for
 * shared configuration. The values cover CDMA/EVDO mode and signal levels, system configuration
 * and operator registration, SMS storage and messages, SIM PIN/PUK state and menu flags, data-flow
 * counters and device diagnosis fields. Almost every method gets a CommServer from
 * MutiDeviceService.getCurrentServer(), ends the command with a carriage return, the 0x1A
 * character and a literal "z", sends it with a timeout, and cuts the reply by positions of markers
 * such as the response prefix and "OK". Results are shared through the static fields networkMode
 * and networkCDMA, through PublicConfig, and through AppFrame's diagnosis map and DiagnosisPanel
 * labels. sysInit, getRegisterInfo and the SIM message readers hold CommServer.readWriteLock, so
 * their command sequences do not interleave with other code holding that lock.
 */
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
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.gui.ui.NetWorkPanel;
import java.util.HashMap;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.DiagnosisPanel;
import com.huawei.mobilePartner.gui.ui.AppFrame;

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

     /**
      * Language bean used for the localized "unknown" text. Every diagnosis and refresh method
      * reloads it from CustomizeInit before use, so this shared field holds whatever bean the
      * latest such call fetched.
      */
     LanguageBean lb = null;

    /** the log instance of this class. */
    private static LogATConfig log = Log.getATLog(NetCommService.class);

    /**
     * Name of the network currently shown, "CDMA" or "EVDO". OnReceive and srvIsInfoLVL write it;
     * it stays empty until one of them handles a recognised mode. It is static, so every caller
     * sees the same value.
     */
    public static String networkMode = "";

    /**
     * Preferred mode last requested through srvCDMAPrefMod. OnReceive switches on it to decide
     * which level prefix to parse. It starts at 2, so until a mode is set only the ^RSSILVL value
     * is read and the view is labelled CDMA.
     */
    public static int networkCDMA = 2;

    /**
     * Single shared instance, created lazily by getInstance; the private constructor leaves that
     * method as the only way to obtain one.
     */
    private static NetCommService netCommService;

    /**
     *Network registration mode: automatic selection
     */
    private final String regSolu_0 = "0";

    /**
     *Network registration mode: manual selection
     */
    private final String regSolu_1 = "1";
 
    /**
     * Native connect routine, called by connect only when os.name contains "mac".
     */
    public native void connectNet(APNEvent apn);

    /**
     * Native disconnect counterpart, called by disConnect only when os.name contains "mac".
     */
    public native void disConnectNet(APNEvent apn);

    /**
     * Returns the shared instance, creating it on the first call; later calls return the same
     * object, so fields such as lb are shared by all callers.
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
     * Picks a connect route from the operating system name. A name containing "windows" runs the
     * fixed command string through Runtime.exec, a name containing "mac" calls the native
     * connectNet with the APN, and any other system does nothing. The method always returns the
     * empty string, so callers cannot tell from the result whether anything happened.
     */
    public String connect(APNEvent apn)
    {
        String returnInfo = "";

        String osName=System.getProperty("os.name");

        // Lower-casing before the search lets names such as "Windows 10" or "Mac OS X" match the
        // lower-case keys.
        if (osName.toLowerCase().indexOf("windows") > -1)
        {
            try
            {
                Runtime.getRuntime().exec("shell to connect");
            }
            catch (IOException e)
            {
            	// An exec failure is only logged; connect still returns the empty string.
            	log.error(e.toString());
            }
        }
        else if (osName.toLowerCase().indexOf("mac") > -1)
        {
            connectNet(apn);
        }

        // returnInfo is never reassigned, so the result is always "".
        return returnInfo;
    }

    /**
     * Mirror of connect: "windows" runs the fixed disconnect command string, "mac" calls the
     * native disConnectNet, other systems do nothing, and the result is always the empty string.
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
            // APN details are passed only on the Mac route; the Windows route runs a fixed string
            // and ignores apn.
            disConnectNet(apn);
        }

        return returnInfo;
    }

    /**
     * Handles unsolicited signal-level text from the device and pushes the level and network name
     * to a new CDMASelectNetWork view helper. srvCDMAPrefMod hands this object to the
     * three-argument send, and networkCDMA, set there, picks which prefix is parsed. dataSize is
     * not read.
     */
    public void OnReceive(String pszData , int dataSize)
    {

        // Only text carrying one of the two level prefixes is processed; other text is ignored
        // without touching networkMode.
        if (pszData.indexOf("^RSSILVL") > -1 || pszData.indexOf("^HRSSILVL") > -1)
        {
            String strRssi = "";
            String strHRssi = "";
            
            // A fresh helper per report; initiativeChangeView gets the level string and the mode
            // name chosen below.
            final CDMASelectNetWork cdmaSelect = new CDMASelectNetWork();

            // the signal level is the (at most two) characters after the unsolicited prefix
            switch (networkCDMA)
            {
                case 2:
                    // The value is the at most two characters after the 9-character prefix
                    // "^RSSILVL:", trimmed. For "^RSSILVL:60\r\n", substring(i+9, i+11) gives
                    // "60"; for "^RSSILVL:5\r\n" it gives "5\r", which trim turns into "5".
                    // Math.min keeps the end inside the string when the text ends right after the
                    // value.
                    strRssi = pszData.substring(pszData.indexOf("^RSSILVL:") + 9,
                        Math.min(pszData.indexOf("^RSSILVL:") + 11, pszData.length())).trim();
                    networkMode = "CDMA";
                    cdmaSelect.initiativeChangeView(strRssi, networkMode);
                    break;
                case 4:
                    // Same cut with the 10-character prefix "^HRSSILVL:", for example
                    // "^HRSSILVL:40" gives "40".
                    strHRssi = pszData.substring(pszData.indexOf("^HRSSILVL:") + 10,
                        Math.min(pszData.indexOf("^HRSSILVL:") + 12, pszData.length())).trim();
                    networkMode = "EVDO";
                    cdmaSelect.initiativeChangeView(strHRssi, networkMode);
                    break;
                case 8:
                    strRssi = pszData.substring(pszData.indexOf("^RSSILVL:") + 9,
                        Math.min(pszData.indexOf("^RSSILVL:") + 11, pszData.length())).trim();
                    // In mode 8 both levels are cut from the same text, so the report must carry
                    // both prefixes for the two substrings to land on values.
                    strHRssi = pszData.substring(pszData.indexOf("^HRSSILVL:") + 10,
                        Math.min(pszData.indexOf("^HRSSILVL:") + 12, pszData.length())).trim();

                    // The HDR level decides the view: "0" shows the CDMA level under "CDMA", any
                    // other number shows the HDR level under "EVDO". For "^RSSILVL:60 ^HRSSILVL:0"
                    // the view gets ("60", "CDMA"). parseInt throws NumberFormatException on a
                    // non-numeric value, and nothing in this method catches it.
                    if (Integer.parseInt(strHRssi) == 0)
                    {
                        networkMode = "CDMA";
                        cdmaSelect.initiativeChangeView(strRssi, networkMode);
                    }
                    else
                    {

                        networkMode = "EVDO";
                        cdmaSelect.initiativeChangeView(strHRssi, networkMode);
                    }

                    break;

                // Modes other than 2, 4 and 8 leave networkMode and the view unchanged.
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
        // Requests a new preferred mode with AT ^PREFMODE and sends it through the three-argument
        // send with this object as the last argument; no reply is read here. For intMode 4 the
        // content is "AT ^PREFMODE=4\r", the 0x1A character, then "z".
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

            outMsg.setContent("AT ^PREFMODE=" + intMode + "\r" + (char) Integer.parseInt("1a", 16) + "z");

            // networkCDMA is updated before the send, so OnReceive parses the new mode's prefix
            // even for reports that arrive right after the request. The value also stays changed
            // if the send throws.
            networkCDMA = intMode;

            server.send(outMsg, 30, this);

        }
        catch (Exception e1)
        {
        	// Any exception is only logged; the caller gets no result.
        	log.error("send AT^PREFMODE=" + intMode + " COMMAND : [" + e1.toString() + "]");
        }

    }

    /**
     * Reads the preferred mode with AT ^PREFMODE? and returns the text between the first ":" and
     * "OK", trimmed. For "^PREFMODE:8\r\n\r\nOK" the result is "8". An error reply returns "". A
     * reply without "OK" makes substring throw, and the catch also returns "".
     */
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
            // indexOf is case-sensitive, so both spellings of the error word are tested.
            if (receiveContext.indexOf("ERROR") > -1 || receiveContext.indexOf("error") > -1)
            {
            	log.error("send AT ^PREFMODE? COMMAND : [" + receiveContext + "]");
               return "";
            }  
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
        // Sends a caller-built level query, which must already end with "\r", and returns the
        // level as an int or -1. The command text picks the parse: if it contains "hdr" or "HDR"
        // the value runs from the first ":" to "OK", otherwise from the first ":" to the first
        // ",". An error reply, a missing marker or a non-numeric value all give -1.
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

            // Example: "^HDRCSQLVL: 40\r\nOK" gives "40" from the HDR branch. A reply such as
            // "^CSQLVL: 60,1\r\nOK" in the other branch gives "60", because the cut stops at the
            // comma.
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
            // parseInt does not trim, but both branches trim first, so "40\r\n" still parses.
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
        // Sends AT^PREFMODE=<mode> and waits for the reply, unlike srvCDMAPrefMod, and does not
        // change networkCDMA. It returns false when the reply contains "ERROR" or "error" or when
        // an exception occurs. Any other reply, including one with neither "OK" nor an error word,
        // counts as success.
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

        // Reads the preferred mode, then the signal level that fits it through srvGetCurRSSI, and
        // sets networkMode to match. It returns that level, or -1 on an error reply, a parse
        // failure, or a mode other than 2, 4 or 8. Mode 2 reads ^CSQLVL as CDMA, mode 4 reads
        // ^HDRCSQLVL as EVDO, and mode 8 chooses between them.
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
            
            // Mode parse as in getCDMANetworkMod: "^PREFMODE:2\r\nOK" gives "2". The parseInt that
            // follows throws on other text, and the catch returns -1.
            String tempInfo = receiveContext.substring(receiveContext.indexOf(":") + 1, receiveContext.indexOf("OK"))
                .trim();

            int modeInt = Integer.parseInt(tempInfo);

            int tempInt = -1;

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
                    // Each srvGetCurRSSI call is a separate round trip. The second HDR query runs
                    // only when the first did not return 0, because of the short-circuit. Trace:
                    // first read 0 gives CDMA; first read 30 and second read 30 go to the else
                    // branch, which reads HDR a third time for the value returned.
                    if (srvGetCurRSSI("AT ^HDRCSQLVL\r") == 0
                        || srvGetCurRSSI("AT ^HDRCSQLVL\r") == -1)
                    {
                        // An HDR level of 0 or a failed HDR read (-1) falls back to the CDMA level
                        // and name.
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

            // Returns -1 when the mode matched no case, because tempInt keeps its initial value.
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
        // Changes network type or band with AT^SYSCFG while keeping the other settings. It reads
        // the current AT^SYSCFG? fields, builds a new AT^SYSCFG= line from them and the arguments,
        // and sends it. The result is true only when the final reply contains "OK" in any case; an
        // exception anywhere returns false.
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
            // Only a reply exactly equal to "ERROR" stops here; other failing replies go on to the
            // parsing below, where a throw is caught and returns false.
            if (receiveContext.toString().equals("ERROR"))
            {
            	log.info("end the method networkTypeRegister from NetCommService");
                return false;
            }

            // Skips the first eight characters, the length of "^SYSCFG:", and cuts before "OK".
            // "^SYSCFG:a,b,c,d,e\r\nOK" becomes "a,b,c,d,e" and splits into result[0..4]. At least
            // five fields are needed, because result[3] and result[4] are copied into the new
            // command.
            String temp = receiveContext.substring(8, receiveContext.length());
            temp = temp.substring(0, temp.indexOf("OK")).trim();
            String result[] = temp.split(",");

            // Drops everything up to and including a "0x" prefix on the channel, so "0x80" becomes
            // "80"; a channel without the prefix is used as given.
            if (channel.toLowerCase().indexOf("0x") > -1)
            {
                channel = channel.substring(channel.toLowerCase().indexOf("0x") + 2,
                    channel.length());
            }

            String mode = "";
            String acqorder = "";

            // The two branches differ only in first stripping a "0x" prefix from networkType;
            // after TextUtil.stringFormat(networkType, 16) they build the command the same way.
            if (networkType.toLowerCase().indexOf("0x") > -1)
            {
                networkType = networkType.substring(networkType.toLowerCase().indexOf("0x") + 2,
                    networkType.length());

                networkType = String.valueOf(TextUtil.stringFormat(networkType, 16));

                // A formatted value of "1" or "2" becomes the acquisition-order field, with mode
                // fixed at 2. Any other value becomes the mode field and keeps the current order
                // result[1]. Example: value "2" and channel "80" give "AT^SYSCFG=2,2,80,d,e\r";
                // value "13" gives "AT^SYSCFG=13,b,80,d,e\r".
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

            // A fresh message is built for the write rather than reusing the query message.
            outMsg = new OutgoingMessage();
            outMsg.setContent(at+(char) Integer.parseInt("1a", 16)+"z");
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();

            // Success is any reply containing "OK" after upper-casing, so "ok" also counts.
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
		// Returns the current AT^SYSCFG? fields as raw text: everything after "^SYSCFG:" and
		// before "OK", not trimmed, so trailing CR/LF stay. An exact "ERROR" reply in any case
		// returns "". On an exception the method returns whatever receiveContext held at that
		// point, which is "" when the send failed.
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
            // The marker is searched in an upper-cased copy but cut from the original. Both have
            // the same length, so a lower-case "^syscfg:" prefix is removed at the right place as
            // well.
            if (receiveContext.toUpperCase().indexOf("^SYSCFG:") > -1)
            {
                receiveContext = receiveContext.substring(receiveContext.toUpperCase().indexOf("^SYSCFG:") + 8,
                    receiveContext.length());
            }
            // With no "OK" in the reply, the text after the prefix is returned unchanged.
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
          // Sends AT+CSQ and returns the first number after "+CSQ:". Trace: "+CSQ:
          // 21,99\r\n\r\nOK" gives "21,99\r\n\r\nOK" after the prefix, "21,99\r\n\r\n" after the
          // "OK" cut, and "21" after the comma cut, so 21 is returned.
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
			// Without "+CSQ:" the value stays "" and the parse at the end yields -1.
			if (receiveContext.indexOf("+CSQ:") > -1)
			{
				intCDMARSSI = receiveContext.substring(receiveContext
					.indexOf("+CSQ:") + 5, receiveContext.length()).trim();
				intCDMARSSI = intCDMARSSI
					.substring(0, intCDMARSSI.indexOf("OK"));
				// A reply with no comma, such as "+CSQ: 21\r\nOK", throws here. The value keeps
				// "21\r\n" from the previous step, which parseInt rejects, so -1 is returned.
				intCDMARSSI =intCDMARSSI.substring(0, intCDMARSSI.indexOf(",")).trim();
			}
		}
		catch (Exception e1)
		{
		  log.error(e1.toString());
		}
		
		log.info("end the method getCurrentCSQ from NetCommService");
		// If no "+CSQ:" value was parsed, Integer.parseInt fails on the empty string, and -1 is
		// returned, the value other methods in this class use for a failed read.
		try
		{
			return Integer.parseInt(intCDMARSSI);
		}
		catch (NumberFormatException e)
		{
			return -1;
		}
	}
	
	
	/**
	 * 
	 * Obtain the network operator name
	 * 
	 */
	public List getOperatorNameList(int registerkType) 
	{
		// Returns operator data as a list of five parallel lists: status codes, long names, short
		// names, numeric codes and access types, with one entry per operator at the same index. A
		// non-zero registerkType scans with AT+COPS=? using a 120-second timeout. Zero asks for
		// automatic selection with AT+COPS=0 and then sends AT+COPS?, but returns an empty list.
		// The inner lists are added only after a full parse, so an exception also leaves the
		// result empty.
		CommServer server = null;
		String receiveContext = "";
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at="";
		
		List listAll = new ArrayList();

		try
		{
			log.info("satrt the method getOperatorNameList from NetCommService");
             server = MutiDeviceService.getCurrentServer();
			if (server == null)
			{				
				log.error("*********************************getOperatorNameList************server==null***************************************");
			}
			
		
			// Only 0 selects the automatic-registration branch; every other value scans.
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
                // Keeps the text between "+COPS:" and "OK". The next cut stops at the first ",,",
                // which drops the trailing mode and format lists that follow the operator entries.
                temp = temp.substring(0, temp.indexOf("OK")).trim();
                //remove the last data
                temp = temp.substring(0, temp.indexOf(",,"));
                
                //remove the system type
                temp = temp.replace("(2G)","");
                // Removes "(2G)" and "(3G)" tags first, so their closing parentheses do not split
                // one entry into two tokens.
                temp = temp.replace("(3G)","");
                
                // Splitting on ")" leaves each later entry starting with ",(". Trace for `(2,"Op
                // A","OpA","11111",2),(1,"Op B","OpB","22222",0)`: token 1 splits into ["(2","\"Op
                // A\"","\"OpA\"","\"11111\"","2"], and token 2 into ["","(1","\"Op
                // B\"","\"OpB\"","\"22222\"","0"].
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
                    // The first token has no leading comma, so its fields start at index 0; later
                    // tokens are read one index further on, at 1 to 5.
                    if (index == 0)
                    {
                        String[] temp1 = stringTokenizer.nextElement().toString().split(",");
                        // Quotes are stripped from the names and the numeric code, and "(" from
                        // the status, so the lists hold "Op A", "OpA", "11111" and "2".
                        longName = temp1[1].replace("\"", "");
                        shortName = temp1[2].replace("\"", "");
                        numeric = temp1[3].replace("\"", "");
                        
                        codeList.add(temp1[0].replace("(", ""));
                        longNameList.add(longName);
                        shortNameList.add(shortName);
                        numericList.add(numeric);
                        // The access field is stored as it stands, without quote removal.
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
                
                // The list order is fixed and callers index into it: 0 status, 1 long name, 2
                // short name, 3 numeric code, 4 access type.
                listAll.add(codeList);
                listAll.add(longNameList);
                listAll.add(shortNameList);
                listAll.add(numericList);
                listAll.add(accessList);
												  
			}
			else
			{
				
				// AT+COPS=0 requests automatic operator selection. The follow-up AT+COPS? runs
				// only when the reply contains "OK"; its reply is read but not added to the
				// result.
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
		// Registers manually on one operator. It first reads AT+cops? and keeps the last character
		// before "OK". It then sends AT+COPS=1,2,"<code>", manual selection with a numeric
		// operator, using a 120-second timeout. The result is true when the final reply contains
		// "OK" in any case, and false after any exception in the registration step.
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

			at = "AT+cops?\r";
			outMsg = new OutgoingMessage();
          outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
			
          inMsg = server.send(outMsg, 30);
			
			receiveContext = inMsg.getContent();

			if (receiveContext.indexOf("OK") > -1)
            {
				receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
				// This keeps only the last character before "OK", for example "0" from "+COPS:
				// 0,2,\"11111\",2\r\nOK" once trimmed. The registration step that follows
				// overwrites it.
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
				// Only the first comma field of operatorName is sent, trimmed. "11111, Op A" gives
				// AT+COPS=1,2,"11111".
				String contents[] = operatorName.split(",");
				
				at = "AT+COPS=1,2,\"" + contents[0].trim()+"\"\r";

                // The message object from the query above is reused with new content.
                outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");

             inMsg = server.send(outMsg, 120);
			
			receiveContext = inMsg.getContent();
			}
			catch (Exception e1)
			{
			  log.error(e1.toString());
			  // On failure receiveContext is reset to "", so the test below returns false rather
			  // than reading the query reply.
			  receiveContext= "";
			}
			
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
  
  /**
   * 当前注册网络信息的获取
   * 
   * @return String 返回值
   */
  public String getRegisterInfo()
  {
    // Returns the registration fields from AT+cops? as the text after "+COPS:" up to "OK". When an
    // operator is present but not in numeric form, it switches the format and reads again, so the
    // text returned names the operator by its numeric code. All three commands run under
    // CommServer.readWriteLock, so other code holding that lock cannot interleave its commands
    // between them.
    CommServer server = null;
    String receiveContext = "";
    String temp = "";
    OutgoingMessage outMsg = new OutgoingMessage();
    IncomingMessage inMsg = null;
    String at = "";
    try
    {
      log.info("start the method getRegisterInfo from NetCommService");
      synchronized (CommServer.readWriteLock)
      {
        server = MutiDeviceService.getCurrentServer();
        if (server == null)
        {
          log.error("*********************************getRegisterInfo************server==null***************************************");
        }
        at = "AT+cops?" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        // A null reply text returns "" at once.
        if (receiveContext == null)
        {
          temp = "";
          return temp;
        }
        else
        {
          if (receiveContext.toUpperCase().indexOf("+COPS:") > -1)
          {
            temp = receiveContext.substring(receiveContext.indexOf("+COPS:") + 6,
                receiveContext.length()).trim();
          }
          if (temp.toUpperCase().indexOf("OK") > -1)
          {
            temp = temp.substring(0, temp.indexOf("OK")).trim();
          }
          // A quote means an operator field is present; without one the text is returned as is,
          // for example "0" when not registered.
          if (temp.indexOf("\"") > -1)
          {
            // Character 2 of "m,f,..." is the format field. Trace: `0,0,"Op A",2` has "0" there,
            // so AT+cops=3,2 selects the numeric format and AT+cops? is sent again, returning for
            // example `0,2,"11111",2`.
            if (!temp.substring(2, 3).equals("2"))
            {
              at = "AT+cops=3,2" + '\r';
              outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
              inMsg = server.send(outMsg, 30);
              receiveContext = inMsg.getContent();
              at = "AT+cops?" + '\r';
              outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
              inMsg = server.send(outMsg, 30);
              receiveContext = inMsg.getContent();
              if (receiveContext.toUpperCase().indexOf("+COPS:") > -1)
              {
                temp = receiveContext.substring(receiveContext.indexOf("+COPS:") + 6,
                    receiveContext.length()).trim();
              }
              if (temp.toUpperCase().indexOf("OK") > -1)
              {
                temp = temp.substring(0, temp.indexOf("OK")).trim();
              }
            }
          }
          else
          {
            return temp;
          }
        }
      }
    }
    catch (Exception e)
    {
      log.error(e.toString());
      e.printStackTrace();
      // Any exception resets the result to "".
      temp = "";
    }
    log.info("end the method getRegisterInfo from NetCommService");
    return temp;
  }
  
  /**
   * 按照给定的注册信息发送AT+COPS进行一次网络注册
   * 
   * @param registerInfo String 以逗号分隔的注册参数
   * @return boolean 返回值
   */
  public boolean networkRegister2(String registerInfo)
  {
    // Registers with a caller-supplied argument list by sending AT+COPS=<f0>,<f1>,<f2>. Fields are
    // used verbatim, so quotes around an operator code must come with the input: "1,2,\"11111\""
    // gives AT+COPS=1,2,"11111". The result is true only when the reply contains "OK" in any case.
    CommServer server = null;
    String receiveContext = "";
    OutgoingMessage outMsg = null;
    IncomingMessage inMsg = null;
    String at = "";
    try
    {
      log.info("start the method networkRegister2 from NetCommService");
      server = MutiDeviceService.getCurrentServer();
      if (server == null)
      {
        log.error("*********************************networkRegister2************server==null***************************************");
      }
      at = "AT+cops?" + '\r';
      outMsg = new OutgoingMessage();
      outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
      inMsg = server.send(outMsg, 30);
      receiveContext = inMsg.getContent();
      // This pre-read keeps at most the last character before "OK", so if the registration step
      // below fails, the test at the end cannot find "OK" and the result is false.
      if (receiveContext.indexOf("OK") > -1)
      {
        receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
        receiveContext = receiveContext.substring(receiveContext.length() - 1,
            receiveContext.length());
      }
    }
    catch (Exception e)
    {
      log.error(e.toString());
      receiveContext = "";
    }
    try
    {
      // With fewer than three fields, temp[2] throws; the catch logs it and nothing is sent.
      String[] temp = registerInfo.split(",");
      at = "AT+COPS=" + temp[0] + "," + temp[1] + "," + temp[2] + '\r';
      outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
      inMsg = server.send(outMsg, 30);
      receiveContext = inMsg.getContent();
    }
    catch (Exception e)
    {
      log.error(e.toString());
    }
    if (receiveContext.toString().toUpperCase().indexOf("OK") > -1)
    {
      log.info("network register scuess");
      return true;
    }
    else
    {
      log.info("network register failed");
    }
    log.info("end the method networkRegister2 from NetCommService");
    return false;
  }
  
  /**
   * 通过AT+CGMM查询并返回其结果
   * 
   * @return String AT+CGMM的返回信息
   */
  public String getOperatorName()
  {
    // Sends AT+CGMM, which reports the model identification, and returns the text before "OK" with
    // an echoed "AT+CGMM" removed. A reply without "OK" makes substring throw, and the catch
    // returns "".
    CommServer server = null;
    String receiveContext = "";
    try
    {
      log.info("start the method getOperatorName from NetCommService");
      server = MutiDeviceService.getCurrentServer();
      if (server == null)
      {
        log.error("*********************************getOperatorName************server==null***************************************");
      }
      String at = "AT+CGMM" + '\r';
      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
      IncomingMessage inMsg = server.send(outMsg, 30);
      receiveContext = inMsg.getContent();
      
      String temp = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
      // Only an echo of the command is removed; text before the echo, if any, is cut off with it.
      if (temp.indexOf("AT+CGMM") > -1)
      {
        temp = temp.substring(temp.indexOf("AT+CGMM") + 7, temp.length()).trim();
      }
      log.info("end the method getOperatorName from NetCommService");
      return temp;
    }
    catch (Exception e1)
    {
      log.error(e1.toString());
      return "";
    }
  }
  
  /**
   * 系统信息的获取，包括gsm或者wcdma网络注册状态
   * 
   * @return String sysinfo
   */
  public String getSysinfo()
  {
    // Sends AT^SYSINFO and returns the fields after "^SYSINFO:" before "OK", trimmed. For
    // "^SYSINFO:2,3,0,5,1\r\nOK" the result is "2,3,0,5,1". Any exception, including one raised
    // when no reply arrives, returns "".
    CommServer server = null;
    String receiveContext = "";
    
    try
    {
      server = MutiDeviceService.getCurrentServer();
      if (server == null)
      {
        log.error("*********************************getSysinfo************server==null***************************************");
      }
      String at = "AT^SYSINFO" + '\r';
      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
      IncomingMessage inMsg = server.send(outMsg, 30);
      if (inMsg == null)
      {
        log.info("query NetworkMode error");
      }
      receiveContext = inMsg.getContent();
      String temp = receiveContext;
      if (receiveContext.indexOf("OK") > -1)
      {
        temp = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
      }
      if (temp.indexOf("^SYSINFO:") > -1)
      {
        temp = temp.substring(temp.indexOf("^SYSINFO:") + 9, temp.length()).trim();
      }
      // The prefix is stripped a second time when it is still present after the first cut.
      if (temp.indexOf("^SYSINFO:") > -1)
      {
        temp = temp.substring(temp.indexOf("^SYSINFO:") + 9, temp.length()).trim();
      }
      return temp;
    }
    catch (Exception e1)
    {
      log.error(e1.toString());
      return "";
    }
  }
  
  /**
   * 设置新短信通知方式(AT+CNMI)
   * 
   * @return boolean
   */
  public boolean setCNMI()
  {
    // Sends AT+CNMI=2,1,2,2,0, which sets how new-message indications are reported. The reply is
    // read but not checked, and the method returns true in every case, including after an
    // exception.
    try
    {
      log.error("start the method setCNMI from NetCommService");
      CommServer server = MutiDeviceService.getCurrentServer();
      if (server == null)
      {
        log.error("*********************************setCNMI**************server is null*******************");
      }
      log.info("setCNMI=" + MutiDeviceService.getCurrentDeviceType());
      // The third CNMI parameter here is 2, while sysInit sends 0 in the same position; whichever
      // call runs last sets the device's mode.
      String at = "AT+CNMI=2,1,2,2,0" + '\r';
      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
      IncomingMessage inMsg = server.send(outMsg, 30);
      inMsg.getContent();
      return true;
    }
    catch (Exception ex)
    {
      log.error("set cnmi exception!");
      return true;
    }
  }
  
  /**
   * 初始化相关AT信息
   * 
   * @param SMMode 短信模式
   * @return
   */
  public boolean sysInit(String SMMode)
  {
    // Runs the start-up AT sequence under CommServer.readWriteLock. In order it sends CNMI, CMGF
    // with the given SMS mode, ^BOOT, CMEE=1, ^HS and, on WCDMA products, a numeric operator
    // format and the ^SYSCFG read. It ends with ^SYSINFO, which sets the service flag and
    // refreshes the UI. Replies to the early commands are not checked. The result is true only
    // when every step finishes without an exception.
    synchronized (CommServer.readWriteLock)
    {
      boolean flag = false;
      try
      {
        log.info("start the method sysInit from NetCommService");
        CommServer server = MutiDeviceService.getCurrentServer();
        if (server == null)
        {
          log.error("*********************************sysInit************server==null***************************************");
        }
        Tools.logToControl("out", "MutiDeviceService.getCurrentDeviceType()="
            + MutiDeviceService.getCurrentDeviceType());
        String at = "AT+CNMI=2,1,0,2,0" + '\r';
        OutgoingMessage outMsg = new OutgoingMessage();
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        IncomingMessage inMsg = server.send(outMsg, 30);
        String receiveContext = inMsg.getContent();
        
        // SMMode is inserted verbatim; AT+CMGF selects the SMS message format.
        at = "AT+CMGF=" + SMMode + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        
        at = "AT^BOOT=0,0" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        // AT+CMEE=1 requests error reports with result codes.
        at = "AT+CMEE=1" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        at = "AT^HS=0,0" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        
        // DeviceCommService.productType must be set before this runs; comparing a null value would
        // throw and make sysInit return false.
        if (DeviceCommService.productType.equals("WCDMA"))
        { 
            at = "AT+cops=3,2" + '\r';
            outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
        }
        // 查询SYSCFG
        if (DeviceCommService.productType.equals("WCDMA"))
        {
          at = "AT^SYSCFG?" + '\r';
          outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
          inMsg = server.send(outMsg, 30);
          receiveContext = inMsg.getContent();
          if (!receiveContext.toUpperCase().equals("ERROR") && !receiveContext.toUpperCase().equals("COMMAND NOT SUPPORT"))// 设备不支持该命令时跳过
          { 
              if (receiveContext.toUpperCase().indexOf("^SYSCFG:") > -1)
              { 
                 // Prefix search in an upper-cased copy, cut from the original, as in
                 // getcurrentOrderAndBand; the fields before "OK" go to
                 // NetWorkPanel.setOrderAndBand untrimmed.
                 receiveContext = receiveContext.substring(receiveContext.toUpperCase()
                  .indexOf("^SYSCFG:") + 8, receiveContext.length());
              }
              if (receiveContext.indexOf("OK") > -1)
              {
                receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK"));
              }// 获得网络类型和频段
              NetWorkPanel.setOrderAndBand(receiveContext);
            }
        }
        at = "AT^SYSINFO" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        // Same cut as getSysinfo, done once, so the first character below is the first ^SYSINFO
        // field.
        if (receiveContext.indexOf("OK") > -1)
        {
          receiveContext = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
        }
        if (receiveContext.indexOf("^SYSINFO:") > -1)
        {
          receiveContext = receiveContext.substring(receiveContext.indexOf("^SYSINFO:") + 9,
              receiveContext.length()).trim();
        }
        // 网络服务状态
        if (receiveContext.substring(0, 1).equals("2"))
        {
          // A first field of "2" sets PublicConfig.serviceFlag true and any other value sets it
          // false. "2,3,0,5,1" gives true and "0,0,0,0,1" gives false. Empty text makes substring
          // throw, and the method returns false.
          PublicConfig.serviceFlag = true;
        }
        else
        {
          PublicConfig.serviceFlag = false;
        }
        log.info("PublicConfig.serviceFlag=" + PublicConfig.serviceFlag);
        // 将系统信息显示到界面
        NetworkThread.getNetworkThread().showInfoToUI(receiveContext);
        // The flag is set only after the UI update, so any earlier exception leaves it false.
        flag = true;
        log.info("end the method sysInit from NetCommService");
      }
      catch (Exception e1)
      {
        log.error("NetCommService the 1183 line Exception.the method sysInit Exception"
            + e1.toString());
        e1.printStackTrace();
        flag = false;
      }
      catch (Throwable e)
      { 
      } 
      // The empty Throwable catch lets errors that are not exceptions end the sequence quietly
      // with the flag still false.
      log.info("sysInit the flag=" + flag); 
      return flag;
      }    
  }
  
  /**
   * 自动接收短信
   * 
   * @return
   */
  public int autoReceiveSIMMessage1()
  {
    // Selects SIM storage for all three message memories, then reads AT+CPMS? and returns its last
    // comma field as an int. For a reply of the standard form `"SM",3,50,"SM",3,50,"SM",3,50` the
    // last field is the total of the third memory, 50. Any exception returns 0. The whole exchange
    // holds CommServer.readWriteLock.
    synchronized (CommServer.readWriteLock)
    {
      try
      {
        log.info("start the method autoReceiveSIMMessage from NetCommService");
        CommServer server = MutiDeviceService.getCurrentServer();
        if (server == null)
        {
          log.error("*********************************autoReceiveSIMMessage1************server==null***************************************");
        }
        String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + '\r';
        // 一些命令的设置需要在发送命令后需要接收返回信息才执行有效
        OutgoingMessage outMsg = new OutgoingMessage();
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        IncomingMessage inMsg = server.send(outMsg, 30);
        String receiveContext = inMsg.getContent();
        at = "AT+CPMS?" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        if (receiveContext.indexOf("+CPMS:") > -1)
        {
          receiveContext = receiveContext.substring(receiveContext.indexOf("+CPMS:") + 6);
        }
        if (receiveContext.indexOf("OK") > -1)
        {
          receiveContext = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
        }
        // The text is cut after "+CPMS:" and before "OK" first, so the last split field is a bare
        // number.
        String[] temp = receiveContext.split(",");
        log.info("end the method autoReceiveSIMMessage from NetCommService");
        return Integer.parseInt(temp[temp.length - 1]);
      }
      catch (Exception e1)
      {
        log.error(e1.toString());
        return 0;
      }
    }
  }
  
  /**
   * Retry helper for autoReceiveSIMMessage0: it selects SIM storage again and sends at+cmgd=?,
   * returning the raw reply. The caller already holds CommServer.readWriteLock when it runs.
   */
  private String execute(CommServer server)
  {
    String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + '\r';
    // 一些命令的设置需要在发送命令后需要接收返回信息才执行有效
    OutgoingMessage outMsg = new OutgoingMessage();
    outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
    IncomingMessage inMsg = server.send(outMsg, 30);
    String receiveContext = inMsg.getContent();
    at = "at+cmgd=?" + '\r';
    outMsg = new OutgoingMessage();
    outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
    inMsg = server.send(outMsg, 30);
    receiveContext = inMsg.getContent();
    return receiveContext;
  }
  
  /**
   * 查询SIM卡中短信的索引, 返回ERROR时最多重试10次
   * 
   * @return
   */
  public String[] autoReceiveSIMMessage0()
  {
    // Returns the indexes of messages stored on the SIM, read from the at+cmgd=? reply after
    // selecting SIM storage. The whole exchange, retries included, holds CommServer.readWriteLock.
    // The result is null only after an exception.
    synchronized (CommServer.readWriteLock)
    {
      try
      {
        log.info("start the method autoReceiveSIMMessage from NetCommService");
        CommServer server = MutiDeviceService.getCurrentServer();
        if (server == null)
        {
          log.error("*********************************autoReceiveSIMMessage0************server==null***************************************");
        }
        // 先开启读卡
        String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + '\r';
        // 一些命令的设置需要在发送命令后需要接收返回信息才执行有效
        OutgoingMessage outMsg = new OutgoingMessage();
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        IncomingMessage inMsg = server.send(outMsg, 30);
        String receiveContext = inMsg.getContent();
        at = "at+cmgd=?" + '\r';
        outMsg = new OutgoingMessage();
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        log.info("********************NetCommService *********************receiveContext="
            + receiveContext);
        // An "ERROR" reply starts retries. execute runs once at once, then up to ten more times,
        // each after PublicConfig.simReadThreadSleepTime, until a reply without "ERROR" arrives.
        // Each execute sends two commands. After the last try the reply is parsed whether or not
        // it still holds "ERROR".
        if (TextUtil.checkContainStr(receiveContext, "ERROR"))
        {
          receiveContext = execute(server);
          for (int i = 0; i < 10 && TextUtil.checkContainStr(receiveContext, "ERROR"); i++)
          {
            try
            {
              Thread.sleep(PublicConfig.simReadThreadSleepTime);
            }
            catch (InterruptedException e)
            {
              e.printStackTrace();
            }
            receiveContext = execute(server);
          }
        }
        log.info("********************NetCommService *********************receiveContext="
            + receiveContext);
        // Trace: "+CMGD: (1,2,5),(0-4)\r\nOK" gives "(1,2,5),(0-4)" after the prefix and "OK"
        // cuts, and "(1,2,5)" after the ",(" cut. Removing parentheses and spaces leaves "1,2,5",
        // which splits into ["1","2","5"].
        if (receiveContext.indexOf("+CMGD:") > -1)
        {
          receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGD:") + 6);
        }
        if (receiveContext.indexOf("OK") > -1)
        {
          receiveContext = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
        }
        if (receiveContext.indexOf(",(") > -1)
        {
          receiveContext = receiveContext.substring(0, receiveContext.indexOf(",("));
        }
        receiveContext = receiveContext.replace("(", "");
        receiveContext = receiveContext.replace(")", "");
        // Spaces are removed too, so "( 1, 2)" still gives ["1","2"].
        receiveContext = receiveContext.replace(" ", "");
        // An empty list "()" becomes a one-element array holding "", not null; callers must skip
        // empty entries.
        String[] temp = receiveContext.split(",");
        log.info("*********autoReceiveSIMMessage0*****temp******************temp=" + temp);
        return temp;
      }
      catch (Exception e1)
      {
        log.error("*********autoReceiveSIMMessage0****e1=" + e1.toString());
      }
    }
    return null;
  }
  
  /**
   * 自动接收短信
   * 
   * @return
   */
  public String autoReceiveSIMMessage2(int index)
  {
    // Reads one stored message by index under CommServer.readWriteLock and returns the text
    // between the response prefix and "OK", trimmed. A CDMA product sends AT^HCMGR=<index>,1 and
    // the others send AT+CMGR=<index>. For "+CMGR: HEADER\r\nBODY\r\n\r\nOK" the result is
    // "HEADER\r\nBODY". A reply without "OK" makes substring throw, and the catch returns "".
    synchronized (CommServer.readWriteLock)
    {
      try
      {
        log.info("start the method autoReceiveSIMMessage2 from NetCommService");
        CommServer server = MutiDeviceService.getCurrentServer();
        if (server == null)
        {
          log.error("*********************************autoReceiveSIMMessage2************server==null***************************************");
        }
        // This initial command text is replaced in both branches before anything is sent, so no
        // storage selection happens in this method.
        String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + '\r';
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        receiveContext = "";
 
          if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
          {
            at = "AT^HCMGR=" + index + ",1" + '\r';
            outMsg = new OutgoingMessage();
            outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            log.error("**********************autoReceiveSIMMessage2**********index=" + index
                + "   receiveContext=" + receiveContext);
            Tools.logToControl("err", "**********************autoReceiveSIMMessage2**********index="
                + index + "   receiveContext=" + receiveContext);
            // 7 is the length of "^HCMGR:"; the other branch uses 6 for "+CMGR:".
            receiveContext = receiveContext.substring(receiveContext.indexOf("^HCMGR:") + 7);
            receiveContext = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
          }
          else
          {
            at = "AT+CMGR=" + index + '\r';
            outMsg = new OutgoingMessage();
            outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
            inMsg = server.send(outMsg, 30);
            receiveContext = inMsg.getContent();
            log.error("**********************autoReceive  SIM  shortMessage**********index=" + index
                + "   receiveContext=" + receiveContext);
            receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGR:") + 6);
            receiveContext = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
          }
        
        log.info("end the method autoReceiveSIMMessage2 from NetCommService");
        return receiveContext;
      }
      catch (Exception e1)
      {
        log.error(e1.toString());
        return "";
      }
    }
  }

	/**
	 * <p>
	 * Description: selects SMS storage (AT+CPMS) and returns the indexes of
	 * the stored messages (at+cmgd=?), or null if there are none
	 * </p>
	 */
	public String[] autoReceiveDeviceMessage0() {
		// Like autoReceiveSIMMessage0 but it selects "ME" as the first memory of AT+CPMS, which is
		// the read/delete memory in the standard command, has no retry, and keeps spaces. It
		// returns the index strings, or null when the list is empty or on an exception. The
		// exchange holds CommServer.readWriteLock.
		synchronized (CommServer.readWriteLock) {
			try {
				log.info("start the method autoReceiveDeviceMessage0 from NetCommService");
				CommServer server = MutiDeviceService.getCurrentServer();
				if (server == null) {
					log.error("*********************************autoReceiveDeviceMessage0************server==null***************************************");
				}

				String at = "AT+CPMS=\"ME\",\"SM\",\"SM\"\r";// SMS
				OutgoingMessage outMsg = new OutgoingMessage();
				outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
				IncomingMessage inMsg = server.send(outMsg, 30);
				String receiveContext = inMsg.getContent();

				at = "at+cmgd=?\r";// take SMS Index
				outMsg = new OutgoingMessage();
				outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
				inMsg = server.send(outMsg, 30);
				receiveContext = inMsg.getContent();
				if (receiveContext.indexOf("+CMGD:") > -1) {
					receiveContext = receiveContext.substring(receiveContext
							.indexOf("+CMGD:") + 6);
				}
				if (receiveContext.indexOf("OK") > -1) {
					receiveContext = receiveContext.substring(0,
							receiveContext.indexOf("OK")).trim();
				}

				// Trace: "+CMGD: (0,3),(0-4)\r\nOK" gives "(0,3)" and then ["0","3"]. With "(0,
				// 3)" the space stays, giving ["0"," 3"].
				if (receiveContext.indexOf(",(") > -1) {
					receiveContext = receiveContext.substring(0, receiveContext
							.indexOf(",("));
				}

				receiveContext = receiveContext.replace("(", "");
				receiveContext = receiveContext.replace(")", "");
				String[] temp = receiveContext.split(",");
				log.info("end the method autoReceiveDeviceMessage0 from NetCommService");
				// The fields are joined to test for emptiness: "+CMGD: ()" gives [""], which joins
				// to "", so null is returned instead of a one-empty-entry array.
				String test = "";
				for (int i = 0; i < temp.length; i++) {
					test += temp[i];
				}
				if (test.trim().equals("")) {
					return null;
				} else {
					return temp;
				}

			} catch (Exception e1) {
				log.error(e1.toString());
				return null;
			}
		}
	}

	/**
	 * <p>
	 * Description: take sms content from modem storage e.g:"AT+CMGR=" +
	 * index + "\r", index is sms number $param int index
	 * </p>
	 */
	public String autoReceiveDeviceMessage2(int index) {
		// Like autoReceiveSIMMessage2 but it first selects "ME" as the read memory. The reply to
		// that selection is discarded, and the read command and parse are the same. Returns "" on
		// any exception, including a reply without "OK". The exchange holds
		// CommServer.readWriteLock.
		synchronized (CommServer.readWriteLock) {
			try {
				log.info("start the method autoReceiveDeviceMessage2 from NetCommService");
				CommServer server = MutiDeviceService.getCurrentServer();

				if (server == null) {
					log.error("*********************************autoReceiveDeviceMessage2************server==null***************************************");
				}

				String at = "AT+CPMS=\"ME\",\"SM\",\"SM\"\r";
				OutgoingMessage outMsg = new OutgoingMessage();
				outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
				IncomingMessage inMsg = server.send(outMsg, 30);
				String receiveContext = inMsg.getContent();
				// Resets the text so the selection reply never leaks into the result.
				receiveContext = "";
				if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase(
						"CDMA")) {
					at = "AT^HCMGR=" + index + ",1\r";// read sms
					outMsg = new OutgoingMessage();
					outMsg.setContent(at + (char) Integer.parseInt("1a", 16)
							+ "z");
					inMsg = server.send(outMsg, 30);
					receiveContext = inMsg.getContent();

					receiveContext = receiveContext.substring(receiveContext
							.indexOf("^HCMGR:") + 7);

					receiveContext = receiveContext.substring(0, receiveContext
							.indexOf("OK")).trim();

				} else {
					at = "AT+CMGR=" + index + "\r";// read sms
					outMsg = new OutgoingMessage();
					outMsg.setContent(at + (char) Integer.parseInt("1a", 16)
							+ "z");
					inMsg = server.send(outMsg, 30);
					receiveContext = inMsg.getContent();

					receiveContext = receiveContext.substring(receiveContext
							.indexOf("+CMGR:") + 6);

					receiveContext = receiveContext.substring(0, receiveContext
							.indexOf("OK")).trim();
				}
				log.info("end the method autoReceiveDeviceMessage2 from NetCommService");
				return receiveContext;
			} catch (Exception e1) {
				log.error(e1.toString());
				return "";
			}
		}
	}

	/**
	 * <p>
	 * Description: queries the SIM PIN length (AT+CPWD=?), stored under "SC"
	 * </p>
	 *
	 * @param m
	 */
	@Override
	public HashMap queryPwdLength(HashMap m) throws Exception {
		// Reads the maximum SIM PIN length from AT+CPWD=?, stores it in PublicConfig.PinLength and
		// returns it under "SC". Trace: `+CPWD: ("SC",8),("P2",8)` has parentheses, quotes and
		// markers removed, giving "SC,8,P2,8". The element after "SC" in any case is "8". With a
		// PUK-required reply the stored length is kept; any exception returns the stored length.
		HashMap map = new HashMap();
		CommServer server = null;
		String at = null;
		String length = "";

		try {
			server = MutiDeviceService.getCurrentServer();

			if (server == null) {
				log
						.error("*********************************queryPwdLength************server==null***************************************");
			}

			// /////////CPWD
			OutgoingMessage outMsg = new OutgoingMessage();
			at = "AT+CPWD=?\r" + (char) Integer.parseInt("1a", 16) + "z";
			outMsg.setContent(at);
			IncomingMessage inMsg = server.send(outMsg, 30);

			if (inMsg == null) {
				log
						.fatal(" function[queryPwdLength]  failure: AT delay AT+CPWD=?  Object return is null");

				// With no reply the stored length is chosen, then getContent throws and the catch
				// returns that same stored value.
				length = PublicConfig.PinLength;
			}

			String receiveContext = inMsg.getContent();
			String[] s1 = { "\n", "\r", "(", ")", "AT+CPWD=?", "OK", "+CPWD:",
					"\"" };
			String[] s2 = { "", "", "", "", "", "", "", "" };

			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			String[] arr1 = TextUtil.split(receiveContext, ",");

			if (TextUtil.checkContainStr(receiveContext, "sim puk required")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: 12")) {
				log.warn("+sim puk required");
				length = PublicConfig.PinLength;
			} else {
				for (int i = 0; i < arr1.length; i++) {
					if (arr1[i].equalsIgnoreCase("sc")) {
						// When "SC" is the last element, reading i + 1 throws and the catch
						// answers with the stored length.
						length = arr1[i + 1];
						PublicConfig.PinLength = length;
					}
				}
			}
			map.put("SC", length);
			// Runs after the search as well, so a reply that lists no "SC" entry stores "" as the
			// PIN length.
			PublicConfig.PinLength = length;
		} catch (Exception e) {

			map.put("SC", PublicConfig.PinLength);
		}
		return map;
	}

	/**
	 * <p>
	 * Description: attempts left: pin_times,puk_times,pin2_times,puk2_times
	 * </p>
	 */
	@Override
	public HashMap queryPinPukCount(HashMap m) throws Exception {
		// Reads remaining PIN and PUK attempts with AT^CPIN? and returns them as pin_times,
		// puk_times, pin2_times and puk2_times. Missing server or reply gives the string defaults
		// 3/10/3/10. SIM busy, failure or wrong gives usimFailure for all four, and any other
		// "ERROR" gives Integer defaults 3/10/3/10. An exception gives deviceFailure for all four.
		// Parsed replies fill only pin_times and puk_times.
		HashMap map = null;
		CommServer server = null;
		String receiveContextNoSpace = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			if (Tools.isEmpty(server)) {// no server available
				log
						.error("*************************************function[queryPinPukCount] AT[AT^CPIN?] return  error  server==null*************************************");
				map = new HashMap();
				map.put("pin_times", "3");
				map.put("puk_times", "10");
				map.put("pin2_times", "3");
				map.put("puk2_times", "10");
				return map;

			}
			OutgoingMessage outMsg = new OutgoingMessage();
			outMsg.setContent("AT^CPIN?\r" + (char) Integer.parseInt("1a", 16)
					+ "z");// take  pin failcount
			IncomingMessage inMsg = server.send(outMsg, 30);// 30s
			if (inMsg == null) {// did not reveive AT result;
				log
						.error("*************************************function[queryPinPukCount] AT[AT^CPIN?] return  error  inMsg==null*************************************");
				map = new HashMap();
				map.put("pin_times", "3");
				map.put("puk_times", "10");
				map.put("pin2_times", "3");
				map.put("puk2_times", "10");
				return map;

			}
			
			String receiveContext = inMsg.getContent();
			log
			.error("*************************************function[queryPinPukCount] AT[AT^CPIN?] return  receiveContext="+receiveContext);

			String[] s1 = { "\n", "\r", "OK" };
			String[] s2 = { "", "", "" };
			// "OK" and line breaks are removed first; receiveContextNoSpace also drops spaces, so
			// both spaced and unspaced error forms can be matched below.
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
			
			// @value receiveContext: ^cpin:"SIM PIN","3","2","10" OK

			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM busy") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
					|| TextUtil.checkContainStr(receiveContextNoSpace,
							"+CMEERROR:SIMbusy")) {
				log
						.warn("***************************queryPinPukCount**********+CME ERROR: SIM busy*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);// pin_times
				map.put("puk_times", PublicConfig.usimFailure);// puk
				map.put("pin2_times", PublicConfig.usimFailure);// pin2_times
				map.put("puk2_times", PublicConfig.usimFailure);// puk2_times
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM failure")) {
				log
						.warn("***************************queryPinPukCount**********+CME ERROR: SIM failure*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);// 1 pin_times
				map.put("puk_times", PublicConfig.usimFailure);// 2 puk_times
				map.put("pin2_times", PublicConfig.usimFailure);// 3 pin2_times
				map.put("puk2_times", PublicConfig.usimFailure);// 4 puk2_times
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 15")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM wrong") || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
					|| TextUtil.checkContainStr(receiveContextNoSpace,
							"+CMEERROR:SIMwrong")) {
				log
						.warn("****************************queryPinPukCount*********+CME ERROR: SIM wrong*************************************");
				map = new HashMap();
				map.put("pin_times", PublicConfig.usimFailure);// 1 pin_times
				map.put("puk_times", PublicConfig.usimFailure);// 2 puk_times
				map.put("pin2_times", PublicConfig.usimFailure);// 3 pin2_times
				map.put("puk2_times", PublicConfig.usimFailure);// 4 puk2_times
				return map;
			}

			// The split result is not kept; it has no effect on the checks that follow.
			receiveContext.split(",");

			// Any remaining "ERROR" returns Integer values, while the null-server and null-reply
			// defaults are Strings; Tools.checkNull in menuShowStatus reads both.
			if (TextUtil.checkContainStr(receiveContext, "ERROR")) {// incomplete data

				map = new HashMap();
				map.put("pin_times", 3);
				map.put("puk_times", 10);
				map.put("pin2_times", 3);
				map.put("puk2_times", 10);

				return map;
			} else {

				map = new HashMap();
				// An empty reply sends the query again. The fresh map handed on counts the empty
				// replies; after 10 retries all four counts report deviceFailure.
				if(Tools.isEmpty(receiveContextNoSpace)){
					// The counter travels in the map argument. A first empty reply passes 1, and
					// after ten empty replies the next one, with a count of 11, ends the retries
					// with deviceFailure.
					int emptyReplies = m.get("emptyReplies") == null ? 1 : ((Integer) m.get("emptyReplies")).intValue() + 1;
					if(emptyReplies > 10){
						map.put("pin_times", PublicConfig.deviceFailure);// pin_times
						map.put("puk_times", PublicConfig.deviceFailure);// puk_times
						map.put("pin2_times", PublicConfig.deviceFailure);// pin2_times
						map.put("puk2_times", PublicConfig.deviceFailure);// puk2_times
						return map;
					}
					HashMap again = new HashMap();
					again.put("emptyReplies", emptyReplies);
					return this.queryPinPukCount(again);
				}
				if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")||TextUtil.checkContainStr(receiveContext, "SIM PIN")) {// SIM
																// PIN required!!!
					if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"SIMPIN,").split(",")[0])){
						return this.queryPinPukCount(new HashMap());
					}
					// In this state field 2 after "SIMPIN," is taken as the PIN count and field 1
					// as the PUK count.
					map.put("pin_times", TextUtil.rRight(receiveContextNoSpace,
							"SIMPIN,").split(",")[2]);// pin_times
					map
							.put("puk_times", TextUtil.rRight(receiveContextNoSpace,
									"SIMPIN,").split(",")[1]);// puk_times
				}

				if (TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")||TextUtil.checkContainStr(receiveContext,"CPIN: READY")) {// pin1
																	// already,in
																	// receiveContext
															// there is
															// just one ","
																	// !!!
					if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"CPIN:READY,,").split(",")[1])){
						return this.queryPinPukCount(new HashMap());
					}
					map.put("pin_times", TextUtil.rRight(receiveContextNoSpace,
							"CPIN:READY,,").split(",")[1]);// pin_times
					map.put("puk_times", TextUtil.rRight(receiveContextNoSpace,
							"CPIN:READY,,").split(",")[2]);// puk_times
				}

				if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK") || TextUtil.checkContainStr(receiveContext,"SIM PUK")) {
					// SIM PUK required!!!
					if(Tools.isEmpty(TextUtil.rRight(receiveContextNoSpace,"SIMPUK,").split(",")[2])){
						return this.queryPinPukCount(new HashMap());
					}
					map.put("pin_times", TextUtil.rRight(receiveContextNoSpace,
							"SIMPUK,").split(",")[2]);// pin_times
					map.put("puk_times", TextUtil.rRight(receiveContextNoSpace,
							"SIMPUK,").split(",")[1]);// puk_times
				}
				// When no state marker matched, the map returned is empty.
				return map;
			}

		} catch (Exception e) {
			log.error("queryPinPukCount error: " + e.toString());

			map = new HashMap();
			map.put("pin_times", PublicConfig.deviceFailure);// pin_times
			map.put("puk_times", PublicConfig.deviceFailure);// puk_times
			map.put("pin2_times", PublicConfig.deviceFailure);// pin2_times
			map.put("puk2_times", PublicConfig.deviceFailure);// puk2_times 

			return map;
		}
	}

	/**
	 * <p>
	 * Description: pinStatus from AT+CLCK="SC",2: 1 PIN required, 2 PUK
	 * required, 3 SIM error or no answer; otherwise the lock status returned
	 * by the device
	 * </p>
	 *
	 * @param m
	 */
	@Override
   public HashMap queryPinStatus(HashMap m)
			throws Exception{
		// Reads the SIM PIN lock with AT+CLCK="SC",2 and returns it as "pinStatus". SIM failure,
		// busy or wrong map to "3", PUK required to "2", PIN required to "1". Otherwise the reply
		// is returned with line breaks, echo, "+CLCK:" and "OK" removed, so "+CLCK: 1\r\n\r\nOK"
		// becomes " 1" with its space. A null reply or any exception also gives "3".
		HashMap map = new HashMap();
		CommServer server=null;
		try {		
			//delay[30s] get result
			
			server=MutiDeviceService.getCurrentServer();
			
			if(server==null){//no server available
				log.error("*********************************queryPinStatus************server==null***************************************");
			}
			String at = "AT+CLCK=\"SC\",2\r";// query pin lock status
			OutgoingMessage outMsg = new OutgoingMessage();
		
			outMsg.setContent(at +(char)Integer.parseInt("1a",16)+"z");// take pin status   
			IncomingMessage inMsg = server.send(outMsg, 30);//30s
			if(inMsg==null){//did not reveive AT result;
				log.fatal(" function[queryPinStatus]  failure: AT delay AT+CLCK=\"SC\",2 Object return is null");
				map.put("pinStatus", "3");//response   too slowly
				return map;
			}

			String receiveContext = inMsg.getContent();
				
			String[] s1 = {"\n", "\r", "AT+CLCK=\"SC\",2","+CLCK:","OK"};
			String[] s2 = {"", "","","",""};
			
			// Removal runs before the checks, so an echoed command never hides the error text.
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);//strip line breaks, echo and OK
				
			if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")){//SIM failure
				log.warn("+CME ERROR: SIM failure");
				map.put("pinStatus", "3");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")){//SIM busy
				log.warn("+CME ERROR: SIM busy");
				map.put("pinStatus", "3");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")){//SIM wrong
				log.warn("+CME ERROR: SIM wrong");
				map.put("pinStatus", "3");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")||TextUtil.checkContainStr(receiveContext, "SIM PUK required")){//PUK required
				log.warn("SIM PUK required");
				map.put("pinStatus", "2");
				return map;
			}else if(TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")||TextUtil.checkContainStr(receiveContext, "SIM PIN required")){//PIN required
				log.warn("SIM PIN required");
				// PIN required falls through to the common put with "1", rather than returning
				// early as the other cases do.
				receiveContext = "1";			
			}
			
			map.put("pinStatus", receiveContext);
		} catch (Exception e) {
			map.put("pinStatus", "3");//response   too slowly
			log.error("queryPinStatus error: "+e.toString());
		}
		return map;
	}
   
   
	/**
	 * Returns five show/hide flags for the PIN menu entries, based on the PIN
	 * status and the attempts left.
	 *
	 * @var pin_times : attempts left for pin;
	 * @var puk_times : attempts left for puk;
	 * @var pin2_times : attempts left for pin2;
	 * @var puk2_times : attempts left for puk2;
	 */
	@Override
	public List menuShowStatus(HashMap m) throws Exception {// reference attempts
		// left;
		List list = null;
		// Builds five show/hide flags for the PIN menu from the lock status and remaining
		// attempts. Checks run in this order: a status equal to PublicConfig.atDelay hides all;
		// PUK needed shows only the fifth; a failed count query hides all; a PIN-required count
		// shows only the third. Then no PUK attempts hides all, a PIN lock that is off shows only
		// the first, and otherwise a new CLCK query chooses between third-only and
		// second-and-fourth.
		HashMap map = null;
		try {
			// The status query catches its own exceptions and returns a map, so this catch is not
			// reached for failures of the device exchange.
			map = this.queryPinStatus(new HashMap());
		} catch (Exception e) {

		}

		try {
			String statusValue = Tools.checkNull(map
					.get("pinStatus"));// reference if it need to inputPin ; 
			int pin_times = 0;
			int puk_times = 0;
			int puk2_times = 0;
			int pin2_times = 0;
			if (PublicConfig.atDelay.equals(statusValue)) {

				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				return list;
			}

			if (PublicConfig.requirePukDecode.equals(statusValue)) {

				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);

				return list;
			}
			HashMap map1 = null;
			try {
				map1 = this.queryPinPukCount(new HashMap());
			} catch (Exception e) {

			}

			// Either failure marker in pin_times hides the whole menu before any number is parsed.
			if (PublicConfig.deviceFailure.equals(Tools.checkNull(map1
					.get("pin_times")))|| PublicConfig.usimFailure.equals(Tools.checkNull(map1
							.get("pin_times")))) {// An exception has occurred
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				return list;
			}

			if (PublicConfig.requirePinEfficacy.equals(Tools.checkNull(map1
					.get("pin_times")))) {
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);

				return list;
			}

			// Counts are parsed only when present; a missing count stays 0. A present but
			// non-numeric value throws, the outer catch logs it, and the list returned is still
			// null.
			if (!"".equals(Tools.checkNull(map1
					.get("pin_times")))) {
				pin_times = Integer.parseInt(Tools.checkNull(map1
						.get("pin_times")));//pin times
			}

			if (!"".equals(Tools.checkNull(map1
					.get("puk_times")))) {
				puk_times = Integer.parseInt(Tools.checkNull(map1
						.get("puk_times")));
			}

			if (!"".equals(Tools.checkNull(map1
					.get("pin2_times")))) {
				pin2_times = Integer
						.parseInt(Tools.checkNull(map1.get("pin2_times")));
			}

			if (!"".equals(Tools.checkNull(map1
					.get("puk2_times")))) {
				puk2_times = Integer.parseInt(Tools.checkNull(map1
						.get("puk2_times")));
			}

			// No PUK attempts left for PIN1 or PIN2 hides every entry.
			if (puk_times == 0 || puk2_times == 0) {
				list = new ArrayList();
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				return list;
			}

			// The comparison is case-insensitive against PublicConfig.pinForbid; this branch
			// leaves its list to the return at the end.
			if (statusValue.equalsIgnoreCase(PublicConfig.pinForbid)) {
				list = new ArrayList();
				list.add(PublicConfig.menuShowFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);
				list.add(PublicConfig.menuHideFlag);

			} else {
				if (puk_times == 0 || puk2_times == 0) {// sim was lock
					list = new ArrayList();
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuHideFlag);
					list.add(PublicConfig.menuShowFlag);
				} else {
					list = new ArrayList();
					// IsPinEfficacyByWCDMA sends another AT+CLCK query; its argument is not read
					// there.
					if (IsPinEfficacyByWCDMA(map).equals(
									PublicConfig.requirePinEfficacy)) {
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuShowFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuHideFlag);
					} else {
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuShowFlag);
						list.add(PublicConfig.menuHideFlag);
						list.add(PublicConfig.menuShowFlag);
						list.add(PublicConfig.menuHideFlag);
					}
					return list;

				}
			}
		} catch (Exception ex) {
				log.error("menuShowStatus error: "+ex.toString());
			ex.printStackTrace();
		}
		return list;
	}
    
    /**
     * Changes the SIM PIN with AT+CPWD="SC",old,new. It returns false when no server is found, no
     * reply arrives, the reply contains "ERROR", or an exception occurs, and true for any other
     * reply. The full reply is written to the log and to Tools.logToControl.
     */
    @Override
    public boolean srvChangePin(String pszOldPinCode, String pszNewPinCode) {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean bolSend = false;
        String receiveContext = null;
        
        try {
            
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvChangePin************server==null***************************************");
                return false;
            }
            
            // The sent command ends with a carriage return, the character 0x1A (26, Ctrl-Z) and a
            // literal "z". at1 is the same command without that tail; log text shows the codes masked.
            at = "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode
                    + "\"\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode
                    + "\"";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[srvChangePin]  failure: AT delay "
                        + "AT+CPWD=\"SC\",\"****\",\"****\"" + " Object return is null");
                return false;
            } else {
                
                receiveContext = inMsg.getContent();
                log.info("==function[srvChangePin]--receiveContext="
                        + receiveContext);
                Tools.logToControl("err", "==function[srvChangePin]--receiveContext="+receiveContext);
                // Any reply without "ERROR" counts as success, including one with neither "OK" nor
                // an error.
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    bolSend = false;
                    log.error("failure: " + receiveContext);
                } else {
                    bolSend = true;
                }
            }
            
            return bolSend;
            
        } catch (Exception e) {
            e.printStackTrace();
            log.error("srvChangePin error: " + e.toString());
            return false;
        }
        
    }
    
    /**
     * Turns the SIM PIN lock off with AT+CLCK="SC",0,"<pin>", mode 0 being unlock in the standard
     * command. The result is true unless there is no server, no reply, a reply containing "ERROR",
     * or an exception. at1 holds the command with the PIN masked for the log.
     */
    @Override
    public boolean srvDisablePin(String pszPinCode) {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean bolSend = false;
        String receiveContext = null;
        
        try {
            
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvDisablePin************server==null***************************************");
                return false;
            }
            
            at = "AT+CLCK=\"SC\",0,\"" + pszPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CLCK=\"SC\",0,\"****\"";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[srvDisablePin]  failure: AT delay "
                        + at1 + " Object return is null");
                return false;
            } else {
                
                receiveContext = inMsg.getContent();
                log.info("==function[srvDisablePin]--receiveContext="
                        + receiveContext);
                // Line breaks are removed before the check, which does not change whether "ERROR"
                // is found.
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    bolSend = false;
                    log.error("failure: " + receiveContext);
                } else {
                    bolSend = true;
                }
            }
            
            return bolSend;
            
        } catch (Exception e) {
            bolSend = false;
            log.error("srvDisablePin error: " + e.toString());
            return bolSend;
        }
        
    }
    
    /**
     * Turns the SIM PIN lock on with AT+CLCK="SC",1,"<pin>", mode 1 being lock, using the same
     * success rule as srvDisablePin: true unless there is no server, no reply, an "ERROR" reply,
     * or an exception.
     */
    @Override
    public boolean srvEnablePin(String pszPinCode) {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean bolSend = false;
        String receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvEnablePin************server==null***************************************");
                return false;
            }
            
            at = "AT+CLCK=\"SC\",1,\"" + pszPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CLCK=\"SC\",1,\"****\"";
            
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[srvEnablePin]  failure: AT delay " + at1
                        + " Object return is null");
                return false;
            } else {
                
                receiveContext = inMsg.getContent();
                log.info("==function[srvEnablePin]--receiveContext="
                        + receiveContext);
                Tools.logToControl("err", "==function[srvEnablePin]--receiveContext="+receiveContext);
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    bolSend = false;
                    log.error("failure: " + receiveContext);
                } else {
                    bolSend = true;
                }
            }
            
            return bolSend;
            
        } catch (Exception e) {
            log.error("srvEnablePin error: " + e.toString());
            return false;
        }
    }
    
    /**
     * Unblocks the SIM with AT+CPIN="<puk>","<new pin>" using a 60-second timeout and returns a
     * PublicConfig status. With no reply, checkReturnNullPukState reads AT^CPIN? to learn the
     * outcome. Otherwise the reply is classified below, and any exception returns
     * PublicConfig.failure.
     */
    @Override
    public String srvUnblockPin(String pszPuk, String pszNewPinCode) {
        
        String bolSend = "";
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        String receiveContextNoSpace = null;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvUnblockPin************server==null***************************************");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            
            String receiveContext = null;
            outMsg = new OutgoingMessage();
            
            at = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"";
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 60);
            
            if (null == inMsg) {
                log.fatal(" function[srvUnblockPin]  failure: AT delay " + "AT+CPIN=\"****\",\"****\""
                        + " Object return is null");
                // The PUK state check compares the remaining PUK count with
                // PublicConfig.initpuktimes to decide between input error and failure.
                bolSend = checkReturnNullPukState(server);
                return bolSend;
            } else {
                receiveContext = inMsg.getContent();
                log.info(" function[srvUnblockPin]  receiveContext="
                        + receiveContext);
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                // "+CME ERROR: 3" or "operation not allowed" is read as the PUK already being
                // accepted and returns success before the general error checks.
                if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")||TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")) {
                    bolSend = PublicConfig.pukEfficacySuccess;
                    log.info(" sim puk  already  open");
                    return bolSend;
                }
            }
            
            log.info(" function[srvUnblockPin] return receiveContext="
                    + receiveContext);
            if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ","");
                // Incorrect password, code 16, in spaced or unspaced form gives pukInputError.
                if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 16")
                        || TextUtil
                                .checkContainStr(receiveContext,
                                        "+cme error: incorrect password")
                        || TextUtil
                                .checkContainStr(receiveContextNoSpace,
                                        "+CMEERROR:16")
                        || TextUtil
                                .checkContainStr(receiveContextNoSpace,
                                        "+cmeerror:incorrectpassword")) {
                    bolSend = PublicConfig.pukInputError;
                    log.info(" sim input error");
                } else if (TextUtil.checkContainStr(receiveContext,
                               "+CME ERROR: 3")
                        || TextUtil.checkContainStr(receiveContext,
                                        "+CME ERROR: operation not allowed")) {
                    
                    bolSend = PublicConfig.pukEfficacySuccess;
                    log.info(" sim pin  already  efficacy");
                    
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 13")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:13")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMfailure")) {
                    
                    // SIM failure, busy and wrong all map to PublicConfig.failure. An ERROR reply
                    // that matches none of these cases returns the empty string bolSend started
                    // with.
                    bolSend = PublicConfig.failure;
                    log.warn("+CME ERROR: SIM failure");
                    
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 14")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:14")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMbusy")) {
                    
                    bolSend = PublicConfig.failure;
                    log.warn("+CME ERROR: SIM busy");
                    
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 15")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:15")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMwrong")) {
                    
                    bolSend = PublicConfig.failure;
                    log.warn("+CME ERROR: SIM wrong");
                    
                }
            } else if (TextUtil.checkContainStr(receiveContext, "OK")) {
                // Without "ERROR", "OK" means success and any other reply counts as a wrong PUK.
                bolSend = PublicConfig.pukEfficacySuccess;
            } else {
                bolSend = PublicConfig.pukInputError;
            }
            return bolSend;
            
        } catch (Exception e) {
            log.error("srvUnblockPin error: " + e.toString());
            return PublicConfig.failure;
        }
    }
    
    /**
     * Verifies the SIM PIN with AT+CPIN="<pin>" using a 60-second timeout. With no reply,
     * checkReturnNullPinState reads AT^CPIN? to learn the outcome. Otherwise a wrong password or
     * PUK required gives pinInputError, "operation not allowed" or code 3 gives
     * pinEfficacySuccess, SIM failure, busy or wrong gives failure, and any other error gives
     * failure. A non-error reply is success only if it contains "OK".
     */
    @Override
    public String srvVerifyPin(String pszPinCode) {
        
        String bolSend = "";
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        String at = null;
        String at1 = null;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************srvVerifyPin************server==null***************************************");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            
            outMsg = new OutgoingMessage();
            
            at = "AT+CPIN=\"" + pszPinCode + "\"" + "\r"
                    + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CPIN=\"****\"";
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 60);
            
            if (null == inMsg) {
                log.fatal(" function[srvVerifyPin]  failure: AT delay " + at1
                        + " Object return is null");
                bolSend = checkReturnNullPinState(server);
                return bolSend;
            } else {
                
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                Tools.logToControl("err","--=======----srvVerifyPin--receiveContext--="+ receiveContext);
                
                if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    
                    // The spaceless copy lets "+CMEERROR:16" style replies match as well as the
                    // spaced form.
                    receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ","");
                    if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")||
                        TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")||
                        TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16") ||
                        TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")) {
                        
                        bolSend = PublicConfig.pinInputError;
                        log.info(" sim input error");
                        
                    } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")||
                        TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")) {
                        
                        bolSend = PublicConfig.pinEfficacySuccess;
                        log.info(" sim pin  already  efficacy");
                        
                    } else if (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: 13")
                            || TextUtil.checkContainStr(receiveContext,
                                    "+CME ERROR: SIM failure")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:13")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:SIMfailure")) {
                        
                        bolSend = PublicConfig.failure;
                        log.warn("+CME ERROR: SIM failure");
                        
                    } else if (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: 14")
                            || TextUtil.checkContainStr(receiveContext,
                                    "+CME ERROR: SIM busy")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:14")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:SIMbusy")) {
                        
                        bolSend = PublicConfig.failure;
                        log.warn("+CME ERROR: SIM busy");
                        
                    } else if (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: 15")
                            || TextUtil.checkContainStr(receiveContext,
                                    "+CME ERROR: SIM wrong")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:15")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:SIMwrong")) {
                        
                        bolSend = PublicConfig.failure;
                        log.warn("+CME ERROR: SIM wrong");
                        
                    } else if (TextUtil
                                .checkContainStr(receiveContext,
                                        "+CME ERROR: 12")
                            || TextUtil.checkContainStr(receiveContext,
                                    "SIM PUK required")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "+CMEERROR:12")
                            || TextUtil.checkContainStr(receiveContextNoSpace,
                                    "SIMPUKrequired")) {
                        
                        // A PUK-required answer to a PIN entry is reported as an input error, the
                        // same result as a wrong PIN.
                        bolSend = PublicConfig.pinInputError;
                        
                    } else {
                        bolSend = PublicConfig.failure;
                    }
                } else {
                    if (TextUtil.checkContainStr(receiveContext, "OK")) {
                        bolSend = PublicConfig.pinEfficacySuccess;
                    } else {
                        bolSend = PublicConfig.pinInputError;
                    }
                }
            }
            return bolSend;
        } catch (Exception e) {
            log.error("srvVerifyPin error: " + e.toString());
            bolSend = PublicConfig.failure;
            return bolSend;
        }
        
    }
    
    /**
     * Reads data-flow counters with AT^DSFLOWQRY and returns last_ds_time, uploadflux and
     * adownflux, each the result of TextUtil.stringFormat with 16. No server, no reply, an
     * unsupported command or fewer than three fields all give the three values from "0". An empty
     * reply throws, and the catch logs and rethrows, so the caller gets the exception.
     */
    @Override
    public HashMap queryFlowInfo(HashMap m) throws Exception {
        
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        HashMap map = null;
        String receiveContext = null;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            
            if (null == server) {
                log.error("*********************************queryFlowInfo************server==null***************************************");
                
                map = new HashMap();
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }
            
            map = new HashMap();
            outMsg = new OutgoingMessage();
            at = "AT^DSFLOWQRY" + "\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT^DSFLOWQRY";
            outMsg.setContent(at);
            
            inMsg = server.send(outMsg, 30);
            
            if (null == inMsg) {
                log.fatal(" function[queryFlowInfo]  failure: AT delay " + at1
                        + " Object return is null");
                
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }
            
            // inMsg 返回值 //^DSFLOWQRY:161350,0,0
            receiveContext = inMsg.getContent();
            
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (Tools.isEmpty(receiveContext)) {
                throw new Exception("AT:err return is emplty");
            }
            if (TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT")) {
                log.fatal("queryFlowInfo error: AT^DSFLOWQRY:COMMAND NOT SUPPORT");
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }
            // The fields after "^DSFLOWQRY:" are read in order: the existing example
            // "^DSFLOWQRY:161350,0,0" gives arr[0] "161350" for last_ds_time, then "0" and "0" for
            // the two flux values.
            receiveContext = TextUtil.rRight(receiveContext, "^DSFLOWQRY:");
            
            String[] arr = TextUtil.split(receiveContext, ",");
            if (arr.length < 3) {
                log.fatal("queryFlowInfo() AT return error :" + receiveContext);
                
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
            } else {
                
                map.put("last_ds_time", TextUtil.stringFormat(arr[0], 16));
                map.put("uploadflux", TextUtil.stringFormat(arr[1], 16));
                map.put("adownflux", TextUtil.stringFormat(arr[2], 16));
                
            }
            
        } catch (Exception e) {
            log.error("queryFlowInfo error: " + e.toString());
            throw e;
        }
        
        return map;
    }
    
    /**
     * Clears the data-flow counters with AT^DSFLOWCLR. The result is true only when the reply,
     * with CR/LF removed and trimmed, equals "OK" ignoring case, so a reply that echoes the
     * command returns false. No reply or any exception also returns false.
     */
    @Override
    public boolean flowInfoClear(HashMap m) {
        CommServer server = null;
        OutgoingMessage outMsg;
        IncomingMessage inMsg;
        String at = null;
        String at1 = null;
        boolean returnflag = true;
        
        try {
            server = MutiDeviceService.getCurrentServer();
            outMsg = new OutgoingMessage();
            at = "AT^DSFLOWCLR" + "\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT^DSFLOWCLR";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[flowInfoClear]  failure: AT delay " + at1
                        + " Object return is null");
                return false;
            }
            
            String receiveContext = inMsg.getContent();
            
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = receiveContext.trim();
            if (receiveContext.equalsIgnoreCase("OK")) {
                returnflag = true;
            } else {
                returnflag = false;
                log.error("flowInfoClear error: " + receiveContext);
            }
        } catch (Exception e) {
            log.error("flowInfoClear error: " + e.toString());
            returnflag = false;
        }
        
        return returnflag;
    }

    /**
     * Fills every diagnosis key with the localized unknown text, except API, which is always
     * "V100", and writes that text to DiagnosisPanel.jlabel1 to jlabel8. No device is contacted,
     * so it can run with no server at all.
     */
    public HashMap queryNoDevicesNetDiagnosisInfo() throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String unkown = lb.getUnknown();
        HashMap reture = new HashMap();
        reture.put("simInfoCount", unkown);
        reture.put("simManCount", unkown);
        reture.put("IMEI", unkown);
        reture.put("IMSI", unkown);
        reture.put("API", "V100");
        reture.put("firmwareVer", unkown);
        reture.put("hardwareVer", unkown);
        reture.put("SN", unkown);
        reture.put("DEVTYPE", unkown);
        DiagnosisPanel.jlabel1.setText("   " + unkown);
        DiagnosisPanel.jlabel1.updateUI();
        DiagnosisPanel.jlabel2.setText("   " + unkown);
        DiagnosisPanel.jlabel2.updateUI();
        DiagnosisPanel.jlabel3.setText("   " + unkown);
        DiagnosisPanel.jlabel3.updateUI();
        DiagnosisPanel.jlabel4.setText("   " + unkown);
        DiagnosisPanel.jlabel4.updateUI();
        DiagnosisPanel.jlabel5.setText("   " + unkown);
        DiagnosisPanel.jlabel5.updateUI();
        DiagnosisPanel.jlabel6.setText("   " + unkown);
        DiagnosisPanel.jlabel6.updateUI();
        DiagnosisPanel.jlabel7.setText("   " + unkown);
        DiagnosisPanel.jlabel7.updateUI();
        DiagnosisPanel.jlabel8.setText("   " + unkown);
        DiagnosisPanel.jlabel8.updateUI();
        return reture;
    }

    /**
     * Collects device and SIM diagnosis values for the UI map. It reads firmware (AT+CGMR),
     * hardware (AT^HWVER), model (AT+CGMM), IMEI (AT+CGSN); with a SIM, SMS usage (AT+CPMS) and
     * phonebook usage (AT+CPBS?); then SN (AT^SN), IMSI (AT+CIMI) and, if enabled, the own number.
     * Each reply is cleaned and passed to getFilterStr, and a filter hit stores the unknown text.
     * A null server returns null; an exception while getting it returns an all-unknown map.
     */
    @Override
    public HashMap queryNetDiagnosisInfo(HashMap m) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String arr[] = (String[]) null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap haspmap = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null, ATStr1 = null;
        String ATerror[] = { "+CME ERROR: 11", "sim pin required", "puk",
                "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure",
                "+cme error: 13", };
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log
                        .error("*********************************queryNetDiagnosisInfo************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            log
                    .error("***********************************server=null*********************************************************");
            receiveContext = lb.getUnknown();
            haspmap.put("simInfoCount", receiveContext);
            haspmap.put("simManCount", receiveContext);
            haspmap.put("IMEI", receiveContext);
            haspmap.put("IMSI", receiveContext);
            haspmap.put("API", "V100");
            haspmap.put("firmwareVer", receiveContext);
            haspmap.put("hardwareVer", receiveContext);
            haspmap.put("SN", receiveContext);
            haspmap.put("DEVTYPE", receiveContext);
            haspmap.put("msisdn", receiveContext);
            return haspmap;
        }
        try {
            // API is a fixed "V100" on every path.
            haspmap.put("API", "V100");

            // get firmwareVersion
            receiveContext = null;
            ATStr = "AT+CGMR" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CGMR";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("firmwareVer", receStr);

            } else {
                receiveContext = inMsg.getContent();
                // The TextUtil helpers trim the reply around "OK" and remove echo, prefix and
                // quotes before filtering.
                receiveContext = TextUtil.rLeft2(receiveContext, "OK");
                String delsr7[] = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" };
                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr7,
                        repl);
                String[] AtStr4 = { "sim pin required", "sim pin required",
                        "AT+CGMR: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CGMR:COMMAND NOT SUPPORT",
                        "AT+CGMR: at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr4, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {

                    // The value is upper-cased and any remaining "OK" removed before it is stored.
                    haspmap.put("firmwareVer", TextUtil.replaceStr(receiveContext.toUpperCase(), "OK", ""));

                } else {
                    haspmap.put("firmwareVer", filtermap.get("receiveContext"));
                }
            }

            // get hardwareVersion
            receiveContext = null;
            ATStr = "AT^HWVER" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT^HWVER";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("hardwareVer", receStr);

            } else {
                receiveContext = inMsg.getContent();
                // The hardware value is taken after the "^HWVER:" marker, and colons, including
                // the full-width colon, are removed as well.
                receiveContext = TextUtil.getBetweenString(receiveContext,
                        "^HWVER:");
                String delsr8[] = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK",
                        "\"", ":", "\uff1a" };
                String[] repl = { "", "", "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr8,
                        repl);
                String[] AtStr5 = { "sim pin required", "sim pin required",
                        "AT^HWVER: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT^HWVER:COMMAND NOT SUPPORT",
                        "AT^HWVER at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr5, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    haspmap.put("hardwareVer", receiveContext.toUpperCase());
                } else {
                    haspmap.put("hardwareVer", filtermap.get("receiveContext"));
                }
            }
            // get devicetype
            receiveContext = null;
            ATStr = "AT+CGMM" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CGMM";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("DEVTYPE", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                String[] delsr9 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\"" };

                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr9,
                        repl);
                String[] AtStr7 = { "sim pin required", "sim pin required",
                        "AT+CGMM: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CGMM:COMMAND NOT SUPPORT",
                        "AT+CGMM:at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr7, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    haspmap.put("DEVTYPE", receiveContext.toUpperCase());
                    // A successfully filtered model name is also published as
                    // PublicConfig.deviceType, in upper case.
                    PublicConfig.deviceType = receiveContext.toUpperCase();
                } else {
                    haspmap.put("DEVTYPE", filtermap.get("receiveContext"));
                }
            }
            // get IMEI
            receiveContext = null;
            ATStr = "AT+CGSN" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CGSN";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("IMEI", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                String[] delsr5 = { "\n", "\r", "AT+CGSN", "+CGSN:", "OK" };

                String[] repl = { "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr5,
                        repl);
                String[] AtStr3 = { "sim pin required", "sim pin required",
                        "AT+CGSN: sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CGSN:COMMAND NOT SUPPORT",
                        "AT+CGSN: at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure" };
                filtermap = getFilterStr(AtStr3, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    haspmap.put("IMEI", receiveContext);
                } else {
                    haspmap.put("IMEI", filtermap.get("receiveContext"));
                }
            }
            // A notSimAndTelFlag of "1" skips both storage queries, leaving simInfoCount and
            // simManCount out of the map.
            if (!PublicConfig.notSimAndTelFlag.equals("1")) {// 是否存在sim卡

                // get simInfoCount
                ATStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + "\r"
                        + (char) (Integer.parseInt("1a", 16)) + "z";
                ATStr1 = "AT+CPMS=\"SM\",\"SM\",\"SM\"";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    haspmap.put("simInfoCount", receStr);
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: AT delay " + ATStr1 + " Object return is null");

                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "+CPMS:");
                    String delsr[] = { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"", "+CPMS:", "OK" };
                    String[] repl = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, delsr,
                            repl);
                    String[] AtStr1 = { "sim pin required", "sim pin required",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                            "AT+CPMS:COMMAND NOT SUPPORT",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure",
                            "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr1, receiveContext, ATerror, lb);

                    // A filter hit on the SMS storage reply returns at once with simInfoCount,
                    // simManCount, SN and IMSI set to the unknown text, so ^SN, AT+CIMI and the
                    // own-number read are skipped.
                    if (!filtermap.isEmpty()) {
                        haspmap.put("simInfoCount", filtermap
                                .get("receiveContext"));
                        haspmap.put("simManCount", filtermap
                                .get("receiveContext"));
                        haspmap.put("SN", filtermap.get("receiveContext"));
                        haspmap.put("IMSI", filtermap.get("receiveContext"));
                        return haspmap;
                    }

                    arr = TextUtil.split(receiveContext, ",");
                    // Used and total come from the first two fields; for "3,50,3,50,3,50" the
                    // value is "3/50", and "3" is also stored in PublicConfig.smsNumber.
                    haspmap.put("simInfoCount", arr[0] + "/" + arr[1]);
                    PublicConfig.smsNumber = arr[0];
                }

                // get simMaxAccessCount
                receiveContext = null;
                String refresh = "true";
                ATStr = "AT+CPBS?" + "\r" + (char) (Integer.parseInt("1a", 16))
                        + "z";
                ATStr1 = "AT+CPBS?";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {

                    log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");

                    haspmap.put("simManCount", receStr);
                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "+CPBS:");
                    String delsr1[] = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
                    String[] repl = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, delsr1,
                            repl);

                    String[] sore = { "+CME ERROR: SIM busy",
                            "+CMS ERROR: 500", "+CME ERROR: 12",
                            "SIM PUK required" };
                    // Any of these error texts in the phonebook reply sets
                    // PublicConfig.doctureRefresh to "true", whether or not the filter below
                    // rejects the reply.
                    if (TextUtil.checkContainStr(receiveContext, sore)) {
                        PublicConfig.doctureRefresh = "true";
                    }

                    String[] AtStr2 = { "sim pin required", "sim pin required",
                            "AT+CPBS?: sim puk required",
                            "AT+CPBS?: sim puk required",
                            "AT+CPBS?:COMMAND NOT SUPPORT",
                            "AT+CPBS?:at return error",
                            "AT+CPBS?:SIM failure",
                            "AT+CPBS?:SIM failure" };
                    filtermap = getFilterStr(AtStr2, receiveContext, ATerror, lb);
                    if (filtermap.isEmpty()) {
                        arr = TextUtil.split(receiveContext, ",");
                        // The phonebook reply is `"SM",used,total`; for `"SM",10,250` the value is
                        // "10/250", and 10 and 250 also go into PublicConfig.userAccessSize and
                        // accessMaxSize.
                        haspmap.put("simManCount", arr[1] + "/" + arr[2]);
                        PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
                        PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
                    } else {
                        haspmap.put("simManCount", filtermap.get("receiveContext"));
                    }
                }
            }

            // get SN
            receiveContext = null;
            ATStr = "AT^SN" + "\r" + (char) (Integer.parseInt("1a", 16)) + "z";
            ATStr1 = "AT^SN";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {

                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("SN", receStr);

            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                        "^SN:");
                String[] delsr6 = { "\n", "\r", "AT^SN", "^SN:", "OK", "\"" };
                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr6,
                        repl);
                String[] AtStr6 = { "sim pin required", "sim pin required",
                        "AT^SN: sim puk required", "AT^SN: sim puk required",
                        "AT^SN:COMMAND NOT SUPPORT", "AT^SN:at return error",
                        "AT^SN:SIM failure", "AT^SN:SIM failure" };
                filtermap = getFilterStr(AtStr6, receiveContext, ATerror, lb);
                if (filtermap.isEmpty()) {
                    haspmap.put("SN", receiveContext);
                } else {
                    haspmap.put("SN", filtermap.get("receiveContext"));
                }
            }

            // get IMSI
            receiveContext = null;
            ATStr = "AT+CIMI" + "\r" + (char) (Integer.parseInt("1a", 16))
                    + "z";
            ATStr1 = "AT+CIMI";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);

            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 + " Object return is null");
                haspmap.put("IMSI", receStr);
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                String[] delsr10 = { "\n", "\r", "AT+CIMI", "+CIMI:", "OK",
                        "\"" };
                String[] repl = { "", "", "", "", "", "", };
                receiveContext = TextUtil.replaceStr(receiveContext, delsr10,
                        repl);
                String[] AtStr8 = { "sim pin required", "sim pin required",
                        "AT+CIMI: sim puk required",
                        "AT+CIMI: sim puk required",
                        "AT+CIMI:COMMAND NOT SUPPORT",
                        "AT+CIMI:at return error",
                        "AT+CIMI: SIM failure",
                        "AT+CIMI:SIM failure" };
                filtermap = getFilterStr(AtStr8, receiveContext, ATerror, lb);

                if (filtermap.isEmpty()) {
                    haspmap.put("IMSI", receiveContext);
                    // A filtered IMSI is also published in ConfigInterface.imsiString.
                    ConfigInterface.imsiString = receiveContext;
                } else {
                    haspmap.put("IMSI", filtermap.get("receiveContext"));
                }
            }
            if (PublicConfig.showMSISDN.equals("1")) {
                // getMSISDN fetches the current server itself, so the server passed here is not
                // what it uses.
                String dd = getMSISDN(server);
                haspmap.put("msisdn", Tools.checkNull(dd));
            }
        } catch (Exception e) {
            // An exception mid-sequence keeps the values gathered so far and returns a partial
            // map.
            log.error("queryNetDiagnosisInfo error: " + e.toString());
        }
        return haspmap;
    }

	/**
	 * Diagnosis for a device without a SIM: it queries firmware, hardware, model and IMEI like
	 * queryNetDiagnosisInfo, then sets simInfoCount, simManCount, SN and IMSI to the unknown text
	 * without asking the device. The server checks and the per-field filtering match that method.
	 */
	public HashMap queryDoctorDeviceNoSim(HashMap params) throws Exception {
		lb = CustomizeInit.getLanguageBean();
		HashMap map = null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String ATStr = null;
		String ATStr1 = null;
		String receiveContext = null;
		String[] arr = null;
		String receStr = lb.getUnknown();
		map = new HashMap();
		HashMap filtermap = new HashMap();

		CommServer server = null;
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log
						.error("*********************************queryDoctorDeviceNoSim************server==null***************************************");
				return null;
			}
		} catch (Exception e) {
			
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("IMEI", receiveContext);
			map.put("IMSI", receiveContext);
			map.put("API", "V100");
			map.put("firmwareVer", receiveContext);
			map.put("hardwareVer", receiveContext);// 获取硬件版本号
			map.put("SN", receiveContext);
			map.put("DEVTYPE", receiveContext);

			return map;
		}
		try {
			String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
					"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
					"SIM failure", "+cme error: 13" };

			map.put("API", "V100");
			receiveContext = null;
			ATStr = "AT+CGMR\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT+CGMR";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("firmwareVer", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] s7 = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" };
				String[] s8 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] AtStr4 = { "sim pin required", "sim pin required",
						"AT+CGMR: sim puk required",
						"AT+CGMR: sim puk required",
						"AT+CGMR:COMMAND NOT SUPPORT",
						"AT+CGMR: at return error", "AT+CGMR: SIM failure",
						"AT+CGMR:SIM failure" };
				filtermap = getFilterStr(AtStr4, receiveContext, arr0, lb);

				if (filtermap.isEmpty()) {

					// The cleanup is applied only when the filter passes; a firmware reply
					// containing the full-width "＋CPIN：READY" text is replaced by the unknown
					// text.
					receiveContext = TextUtil.replaceStr(receiveContext, s7, s8);
					if (TextUtil.checkContainStr(receiveContext, "＋CPIN：READY")) {
						
						receiveContext = receStr;
					}
				} else {
					map.put("firmwareVer", receiveContext);
				}
				receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");
				map.put("firmwareVer", receiveContext);
			}

			receiveContext = null;
			ATStr = "AT^HWVER\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT^HWVER";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("hardwareVer", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.getBetweenString(receiveContext,
						"^HWVER:");

				String[] s9 = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK", "\"",
						":", "：" };
				String[] s10 = { "", "", "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s9, s10);

				String[] AtStr5 = { "sim pin required", "sim pin required",
						"AT^HWVER: sim puk required",
						"AT^HWVER: sim puk required",
						"AT^HWVER:COMMAND NOT SUPPORT",
						"AT^HWVER at return error", "AT^HWVER:SIM failure",
						"AT^HWVER:SIM failure" };
				filtermap = getFilterStr(AtStr5, receiveContext, arr0, lb);

				if (filtermap.isEmpty()) {
					map.put("hardwareVer", receiveContext.toUpperCase());
				} else {
					map.put("hardwareVer", filtermap.get("receiveContext"));
				}
			}

			receiveContext = null;
			ATStr = "AT+CGMM\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT+CGMM";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("DEVTYPE", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft1(receiveContext, "OK");

				String[] s13 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\"" };
				String[] s14 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s13, s14);

				String[] AtStr7 = { "sim pin required", "sim pin required",
						"AT+CGMM: sim puk required",
						"AT+CGMM: sim puk required",
						"AT+CGMM:COMMAND NOT SUPPORT",
						"AT+CGMM:at return error", "AT+CGMM: SIM failure",
						"AT+CGMM:SIM failure" };
				filtermap = getFilterStr(AtStr7, receiveContext, arr0, lb);

				if (filtermap.isEmpty()) {
					map.put("DEVTYPE", receiveContext.toUpperCase());
					PublicConfig.deviceType = receiveContext.toUpperCase();
				} else {
					map.put("DEVTYPE", filtermap.get("receiveContext"));
				}
			}

			receiveContext = null;
			ATStr = "AT+CGSN\r" + (char) Integer.parseInt("1A", 16) + "z";
			ATStr1 = "AT+CGSN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("IMEI", receStr);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft1(receiveContext, "OK");
				String[] s5 = { "\n", "\r", "AT+CGSN", "+CGSN:", "OK" };
				String[] s6 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);

				String[] AtStr3 = { "sim pin required", "sim pin required",
						"AT+CGSN: sim puk required",
						"AT+CGSN: sim puk required",
						"AT+CGSN:COMMAND NOT SUPPORT",
						"AT+CGSN: at return error", "AT+CGSN: SIM failure",
						"AT+CGSN:SIM failure" };
				filtermap = getFilterStr(AtStr3, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					map.put("IMEI", receiveContext);
				} else {
					map.put("IMEI", filtermap.get("receiveContext"));
				}
			}
			// The SIM fields are set to unknown only after the four device queries finish; an
			// exception before this point leaves them out of the map.
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("SN", receiveContext);
			map.put("IMSI", receiveContext);

		} catch (Exception e) {
			
			log.error("queryNetDiagnosisInfo error: " + e.toString());
		}

		return map;
	}

	/**
	 * Decides whether a cleaned reply is usable. An empty reply, or one containing any string from
	 * arr, yields a map whose "receiveContext" entry is the localized unknown text. An empty map
	 * means the reply passed. AtStr is not read, so only arr and lb affect the result.
	 */
	private HashMap getFilterStr(String[] AtStr, String receiveContext,
			String[] arr, LanguageBean lb) throws Exception {
		HashMap map = new HashMap();

		if (Tools.isEmpty(receiveContext)) {
			log.fatal("queryNetDiagnosisInfo error: at return: is Empty");
			receiveContext = lb.getUnknown();
			map.put("receiveContext", receiveContext);
		} else {
			for (int i = 0; i < arr.length; i++) {
				if (TextUtil.checkContainStr(receiveContext, arr[i])) {
					receiveContext = lb.getUnknown();
					map.put("receiveContext", receiveContext);
				}
			}
		}
		return map;
	}

	/**
	 * Same PIN-length read as queryPwdLength for CDMA callers, with the markers removed in a
	 * different order. It stores the length found in PublicConfig.PinLength and returns it under
	 * "SC". A PUK-required reply or an exception returns the stored value.
	 */
	@Override
	public HashMap queryPwdLengthByCDMA(HashMap map) throws Exception {
		HashMap pwdLengthMap = new HashMap();
		String sc = "";
		CommServer cs = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String receiveContext = null;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs == null) {
				log
						.error("*********************************queryPwdLengthByCDMA************server==null***************************************");
			}
			outMsg = new OutgoingMessage();
			String at = "AT+CPWD=?\r" + (char) Integer.parseInt("1A", 16) + "z";
			String at1 = "AT+CPWD=?";
			outMsg.setContent(at);
			inMsg = cs.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[queryPwdLengthByCDMA]  failure: AT delay "
								+ at1 + " Object return is null");
				sc = PublicConfig.PinLength;
			}
			receiveContext = inMsg.getContent();
			String[] s1 = { "\n", "\r", "AT+CPWD=?", "OK", "+CPWD:", "\"", "(",
					")" };
			String[] s2 = { "", "", "", "", "", "", "", "" };
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			String[] arr1 = TextUtil.split(receiveContext, ",");
			if (TextUtil.checkContainStr(receiveContext, "sim puk required")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: 12")) {
				sc = PublicConfig.PinLength;
			} else {
				for (int i = 0; i < arr1.length; i++) {

					if (arr1[i].equalsIgnoreCase("sc")) {
						sc = arr1[i + 1];
						PublicConfig.PinLength = sc;
					}

				}
			}
			pwdLengthMap.put("SC", sc);
			PublicConfig.PinLength = sc;
		} catch (Exception e) {
			
			sc = PublicConfig.PinLength;
			pwdLengthMap.put("SC", sc);
		}
		return pwdLengthMap;
	}

	/**
	 * Reads remaining attempts with AT^CPIN? for CDMA callers. After removing markers including
	 * "READY," and the tab-prefixed "SIM PIN,", the comma fields are read as arr[3] PIN, arr[2]
	 * PUK, arr[5] PIN2 and arr[4] PUK2. Fewer than three fields gives Integer defaults 3/10/3/10.
	 * Three to five fields make arr[5] throw, and the catch returns deviceFailure for all four.
	 */
	@Override
	public HashMap queryPinPukCountByCDMA(HashMap params) throws Exception {
		HashMap map = new HashMap();
		HashMap retMap = new HashMap();
		CommServer cs = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String at = null;
		String at1 = null;
		try {
			cs = MutiDeviceService.getCurrentServer();
			if (cs == null) {
				log
						.error("*********************************queryPinPukCountByCDMA************server==null***************************************");
			}
			outMsg = new OutgoingMessage();
			at = "AT^CPIN?\r" + (char) Integer.parseInt("1A", 16) + "z";
			at1 = "AT^CPIN?";
			outMsg.setContent(at);
			inMsg = cs.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[queryPinStatusByCDMA]  failure: AT delay "
								+ at1 + " Object return is null");
				retMap = new HashMap();
				retMap.put("pin_times", "3");
				retMap.put("puk_times", "10");
				retMap.put("pin2_times", "3");
				retMap.put("puk2_times", "10");
				return retMap;
			}
			receiveContext = inMsg.getContent();
			// SIM failure is tested on the raw reply before any markers are removed and returns
			// usimFailure for all four counts.
			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext,
							"+CME ERROR: SIM failure")) {
				map.put("pin_times", PublicConfig.usimFailure);
				map.put("puk_times", PublicConfig.usimFailure);
				map.put("pin2_times", PublicConfig.usimFailure);
				map.put("puk2_times", PublicConfig.usimFailure);
				return map;
			}
			String[] s1 = { "\n", "\r", "AT^CPIN?", "OK", "^CPIN:", "READY,",
					"\tSIM PIN," };
			String[] s2 = { "", "", "", "", "", "" };
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			String[] arr = receiveContext.split(",");
			if (arr.length < 3) {
				log
						.fatal("function[queryPinPukCountByCDMA] at[AT^CPIN?] return  error "
								+ "   return value:=" + receiveContext);
				retMap = new HashMap();
				retMap.put("pin_times", 3);
				retMap.put("puk_times", 10);
				retMap.put("pin2_times", 3);
				retMap.put("puk2_times", 10);
				return retMap;
			}
			map.put("pin_times", arr[3]);
			map.put("puk_times", arr[2]);
			map.put("pin2_times", arr[5]);
			map.put("puk2_times", arr[4]);
			return map;
		} catch (Exception e) {
			
			map.put("pin_times", PublicConfig.deviceFailure);
			map.put("puk_times", PublicConfig.deviceFailure);
			map.put("pin2_times", PublicConfig.deviceFailure);
			map.put("puk2_times", PublicConfig.deviceFailure);
			return map;
		}
	}

	/**
	 * CDMA form of queryPinStatus with the same AT+CLCK="SC",2 query and result codes: "3" for
	 * failure, busy, wrong, no reply or an exception, "2" for PUK, "1" for PIN, else the cleaned
	 * reply. Here "SIM failure" is matched without the "+CME ERROR:" prefix.
	 */
	@Override
	public HashMap queryPinStatusByCDMA(HashMap params) throws Exception {
		HashMap map = null;
		String attypes = null;
		CommServer server = null;
		OutgoingMessage outMsg = null;
		String ATStr = null;
		String ATStr1 = null;
		String receiveContext = null;
		try {
			map = new HashMap();
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log
						.error("*********************************queryPinStatusByCDMA************server==null***************************************");
			}
			attypes = "AT+CLCK=\"SC\",2\r";
			ATStr1 = "AT+CLCK=\"SC\",2";
			outMsg = new OutgoingMessage();
			ATStr = attypes + (char) Integer.parseInt("1A", 16) + "z";
			outMsg.setContent(ATStr);
			IncomingMessage inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log
						.fatal(" function[queryPinStatusByCDMA]  failure: AT delay "
								+ ATStr1 + " Object return is null");
				map.put("pinStatus", "3");
				return map;
			}

			receiveContext = inMsg.getContent();

			String[] s1 = { "\n", "\r", "AT+CLCK=\"SC\",2", "+CLCK:", "OK" };
			String[] s2 = { "", "", "", "", "" };
			receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
			if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
					|| TextUtil.checkContainStr(receiveContext, "SIM failure")) {
				log.warn("+CME ERROR: SIM failure");
				map.put("pinStatus", "3");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 14")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) {
				log.warn("+CME ERROR: SIM busy");
				map.put("pinStatus", "3");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 15")
					|| TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) {
				log.warn("+CME ERROR: SIM wrong");
				map.put("pinStatus", "3");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 12")
					|| TextUtil.checkContainStr(receiveContext, "SIM PUK required")) {
				log.warn("SIM PUK required");
				map.put("pinStatus", "2");
				return map;
			} else if (TextUtil.checkContainStr(receiveContext,
					"+CME ERROR: 11")
					|| TextUtil.checkContainStr(receiveContext, "SIM PIN required")) {
				log.warn("SIM PIN required");
				receiveContext = "1";
			}
			map.put("pinStatus", receiveContext);
			return map;
		} catch (Exception e) {
			
			map.put("pinStatus", "3");
			log.error("queryPinStatus error: " + e.toString());
		}
		return map;

	}
	
	
	// Each returned list holds five menu visibility flags
	@Override
	public List menuShowStatusByCDMA(HashMap param)throws Exception
	{
		// Same menu logic as menuShowStatus using the CDMA queries. Status "3" hides all, "2"
		// shows only the fifth, failure counts hide all, and a PIN count of "0" sets the third
		// flag to the literal "1". No PUK attempts hides all, status "0" shows only the first, and
		// otherwise IsPinEfficacyByCDMA returning "0" shows the third, with the second and fourth
		// shown in any other case.
		List vectorPinStatus = null;
		HashMap mapPinStatus = null;
		
		try
		{
			mapPinStatus = queryPinStatusByCDMA(new HashMap());
		}
		catch(Exception e)
		{
		}
		
		try
		{
			String strPinStatus = Tools.checkNull(mapPinStatus.get("pinStatus"));
			
			if ("3".equals(strPinStatus))
			{
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;	
			}
			else if ("2".equals(strPinStatus))
			{
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuShowFlag);
    			
    			return vectorPinStatus;	
			}

			HashMap mapPinPukCount = null;
			try
			{
				mapPinPukCount = queryPinPukCountByCDMA(new HashMap());
			}
			catch(Exception e)
			{
			}
			
			if (PublicConfig.deviceFailure.equals(Tools.checkNull(mapPinPukCount.get("pin_times"))) ||
				PublicConfig.usimFailure.equals(Tools.checkNull(mapPinPukCount.get("pin_times"))))
			{
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;
			}
			
			if ("0".equals(Tools.checkNull(mapPinPukCount.get("pin_times"))))
			{
				vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add("1");
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;
			}
			
			// All four counts must be numeric here; a missing or non-numeric count throws, and the
			// catch returns the list built so far, which is null at this point.
			int iPinCount = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("pin_times")));
			int iPukCount = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("puk_times")));
			int iPin2Count = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("pin2_times")));
			int iPuk2Count = Integer.parseInt(Tools.checkNull(mapPinPukCount.get("puk2_times")));
			
			if(iPukCount == 0 || iPuk2Count == 0)
			{
    			vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    			return vectorPinStatus;
    		}
			
			if(strPinStatus.equalsIgnoreCase("0"))
    		{
    			vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuShowFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			
    		}
			else if(iPukCount == 0 || iPuk2Count == 0)
    		{
    			vectorPinStatus = new ArrayList();
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			vectorPinStatus.add(PublicConfig.menuShowFlag);
    		}
    		else
    		{
   			
    			vectorPinStatus = new ArrayList();
    			if("0".equals(IsPinEfficacyByCDMA(mapPinStatus)))
    			{
    				vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuShowFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			}
    			else
    			{
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuShowFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
        			vectorPinStatus.add(PublicConfig.menuShowFlag);
        			vectorPinStatus.add(PublicConfig.menuHideFlag);
    			}
    		}
			
			return vectorPinStatus;
		}
		catch(Exception e)
		{
			log.error("menuShowStatus error: " + e.toString());
			e.printStackTrace();
		}
		return vectorPinStatus;
	}
	
	// Changes the SIM PIN with AT+CPWD
	public boolean srvChangePinByCDMA(String pszOldPinCode, String pszNewPinCode)
	{
		// CDMA form of srvChangePin: it sends AT+CPWD="SC",old,new and returns true unless no
		// reply arrives, the reply contains "ERROR", or an exception occurs. The log shows the
		// command with both codes masked.
		boolean bolSend = false;
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
		
		try 
		{
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvChangePinByCDMA************server==null***************************************");
			}
			String s1 =  "AT+CPWD=\"SC\",\"" + pszOldPinCode + "\",\"" + pszNewPinCode + "\"\r";
			
			// toHexString(0x1A) gives "1a", which parses back to the same character the other
			// methods append.
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16) + "z";
		    
		    String strATShow ="AT+CPWD=\"SC\",\"****\",\"****\""; 
		    
		    outMsg = new OutgoingMessage();
		    
			outMsg.setContent(s1);
		    inMsg = commSrv.send(outMsg, 30);
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvChangePinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return false;
		    }
		    String receiveContext = inMsg.getContent();
		    
		    log.info("==function[srvChangePinByCDMA]--receiveContext=" +receiveContext);
		    Tools.logToControl("err","==function[srvChangePinByCDMA]--receiveContext=" +receiveContext);
		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
	    		bolSend = false;
	    		
	    		log.error("failure: " + receiveContext);
	    	}
		    else
		    {
		    	bolSend = true;
		    }
		}
		catch (Exception e)
		{
		    bolSend = false;
		    
			log.error("srvChangePin error: " + e.toString());
		}
		return bolSend;
	}
	
	
	/**
	 * CDMA form of srvDisablePin: it sends AT+CLCK="SC",0,"<pin>" and returns true unless no reply
	 * arrives, the reply contains "ERROR", or an exception occurs.
	 */
	public boolean srvDisablePinByCDMA(String pszPinCode)
	{
		boolean bolSend = false;
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
    
		try 
		{
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvDisablePinByCDMA************server==null***************************************");
			}
			
			String s1 = "AT+CLCK=\"SC\",0,\"" + pszPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    String strATShow = "AT+CLCK=\"SC\",0,\"****\"";
		    
		    outMsg = new OutgoingMessage();
			outMsg.setContent(s1);
			
		    inMsg = commSrv.send(outMsg, 30);
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvDisablePinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return false;
		    }
		    String receiveContext = inMsg.getContent();
		    
		    log.info("==function[srvDisablePinByCDMA]--receiveContext=" +receiveContext);
		    Tools.logToControl("err","==function[srvDisablePinByCDMA]--receiveContext=" +receiveContext);
		    
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");

		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
	    		bolSend = false;
	    		
	    		log.error("failure: " + receiveContext);
	    	}
		    else
		    {
		    	bolSend = true;
		    }
		}
		catch (Exception e)
		{
		    bolSend = false;
		    
			log.error("srvDisablePin error: " + e.toString());
		}
		return bolSend;
	}
	
	
	/**
	 * CDMA form of srvEnablePin: it sends AT+CLCK="SC",1,"<pin>" with the same success rule.
	 */
	public boolean srvEnablePinByCDMA(String pszPinCode)
	{
		boolean bolSend = false;
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
    
		try 
		{
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvEnablePinByCDMA************server==null***************************************");
			}
			
			String s1 = "AT+CLCK=\"SC\",1,\"" + pszPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    String strATShow = "AT+CLCK=\"SC\",1,\"****\"";
		    
		    outMsg = new OutgoingMessage();
			outMsg.setContent(s1);
			
		    inMsg = commSrv.send(outMsg, 30);
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvEnablePinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return false;
		    }
		    
		    String receiveContext = inMsg.getContent();
		    
		    log.info("==function[srvEnablePinByCDMA]--receiveContext=" +receiveContext);
		    Tools.logToControl("err","==function[srvEnablePinByCDMA]--receiveContext=" +receiveContext);
		    
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");
		    	
		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
	    		bolSend = false;
	    		
	    		log.error("failure: " + receiveContext);
	    	}
		    else
		    {
		    	bolSend = true;
		    }
		}
		catch (Exception e)
		{
		    bolSend = false;
		    
			log.error("srvEnablePin error: " + e.toString());
		}
		return bolSend;
	}

	
	/**
	 * CDMA form of srvUnblockPin: AT+CPIN="<puk>","<new pin>" with a 60-second timeout. No reply
	 * goes to checkReturnNullPukState. Here "operation not allowed" and code 3 are tested inside
	 * the error branch, in spaced and unspaced forms. An error reply that matches no case returns
	 * "", and an exception returns PublicConfig.failure.
	 */
	public String srvUnblockPinByCDMA(String pszPuk, String pszNewPinCode)
	{
		String bolSend = "";
		String strATShow = "";
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
		
		try {
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvUnblockPinByCDMA************server==null***************************************");
			}
			
			outMsg = new OutgoingMessage();
	    	String s1 = "AT+CPIN=\"" + pszPuk + "\",\"" + pszNewPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    strATShow = "AT+CPIN=\"****\",\"****\"";
			outMsg.setContent(s1);				    	
		    inMsg = commSrv.send(outMsg, 60);				    
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvUnblockPinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return checkReturnNullPukState(commSrv);
		    }
		    String receiveContext = inMsg.getContent();
		    log.info(" function[srvUnblockPinByCDMA]  receiveContext=" +receiveContext);
		    
		    
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");
		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))
		    {
		    	String receiveContextNoSpace = TextUtil.replaceStr(receiveContext," ", "");
		    	// "operation not allowed" is treated as the sim puk being already open
		    	if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")) ||
		    	   (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")) ||
		    	   (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:operationnotallowed")) ||
		    	   (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:3")))	    		
		    	{
		    		bolSend = PublicConfig.pukEfficacySuccess;
		    		log.info(" sim puk  already  open");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")))
		    	{
		    		bolSend = PublicConfig.pukInputError;
		    		log.info(" sim input error");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")))	    		
		    	{
		    		bolSend = PublicConfig.failure;
		    		log.warn("+CME ERROR: SIM failure");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")))
		    	{
		    		bolSend = PublicConfig.failure;
		    		log.warn("+CME ERROR: SIM busy");
		    		
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")))
		    	{
		    		bolSend = PublicConfig.failure;
		    		log.warn("+CME ERROR: SIM wrong");
		    	}
				
			}
		    else
		    {
		    	// Without "ERROR", "OK" means the PUK was accepted and anything else counts as a
		    	// wrong PUK.
		    	if(TextUtil.checkContainStr(receiveContext, "OK")) {
		    		bolSend = PublicConfig.pukEfficacySuccess;
		    	}
		    	else {
		    		bolSend = PublicConfig.pukInputError;
		    	}
		    	
		    	
		    }
		    
		}
		catch (Exception e)
		{
		    bolSend = PublicConfig.failure;
		    
			log.error("srvUnblockPin error: " + e.toString());
		}
		return bolSend;		
	}
	
	/**
	 * CDMA form of srvVerifyPin: AT+CPIN="<pin>" with a 60-second timeout. "operation not allowed"
	 * or code 3 on the raw reply returns success first. Wrong password returns pinInputError at
	 * once, "SIM not inserted" (code 10), SIM failure, busy and wrong give failure, PUK required
	 * gives pinInputError, and other errors give failure.
	 */
	public String srvVerifyPinByCDMA(String pszPinCode)
	{
		String bolSend = null;
		String strATShow = "";
		CommServer commSrv = null;
		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;		
    
		try {
			commSrv = MutiDeviceService.getCurrentServer();
			if(commSrv==null){
				log.error("*********************************srvVerifyPinByCDMA************server==null***************************************");
			}

			outMsg = new OutgoingMessage();			
	    	String s1 = "AT+CPIN=\"" + pszPinCode + "\"\r";
		    
			String s2 = Integer.toHexString(0x1A);
		    s1 = s1 + (char)Integer.parseInt(s2, 16)+ "z";
		    
		    strATShow = "AT+CPIN=\"****\"";

	    	outMsg.setContent(s1);
		    inMsg = commSrv.send(outMsg, 60);
		    
		    if (inMsg == null){
		    	log.fatal(" function[srvVerifyPinByCDMA]  failure: AT delay " + strATShow + " Object return is null");
		    	return checkReturnNullPinState(commSrv);
		    }
		    
		    String receiveContext = inMsg.getContent();
		    if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 3")) ||
		    (TextUtil.checkContainStr(receiveContext, "+CME ERROR: operation not allowed")))	    		
		    {
		    	bolSend = PublicConfig.pinEfficacySuccess;
		    	log.info(" sim pin  already  efficacy");
		    	return bolSend;
		    }
		    
		    receiveContext = TextUtil.replaceStr(receiveContext, "\n","");
		    receiveContext = TextUtil.replaceStr(receiveContext, "\r","");

		    
		    if(TextUtil.checkContainStr(receiveContext, "ERROR"))	    		
		    {
		    	String receiveContextNoSpace = TextUtil.replaceStr(receiveContext," ", "");
		    	if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 16")) ||
			    	(TextUtil.checkContainStr(receiveContext, "+cme error: incorrect password")) ||
			    	(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:16")) ||
			    	(TextUtil.checkContainStr(receiveContextNoSpace, "+cmeerror:incorrectpassword")))
			    {
			    	bolSend = PublicConfig.pinInputError;
			    	log.info(" sim input error");
			    	return bolSend;
			    }
		    	if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")) ||
		    		(TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")) ||
		    		(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10")) ||
		    		(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted"))) {
			    	bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR:SIM not inserted");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
		    		bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR:SIM not inserted");
		    	}	    	
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))) {
		    		bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR: SIM busy");
			    				    		
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) ||
		    			(TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))) {
		    		bolSend = PublicConfig.failure;
			    	log.warn("+CME ERROR: SIM wrong");
		    	}
		    	else if((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")) ||
		    			(TextUtil.checkContainStr(receiveContext, "SIM PUK required")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")) ||
		    			(TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))) {
		    		bolSend = PublicConfig.pinInputError;
		    	}
		    	else {		    		
		    		bolSend = PublicConfig.failure;
		    	}
		    }
		    else
		    {
		    	if(TextUtil.checkContainStr(receiveContext, "OK")) {
		    		bolSend = PublicConfig.pinEfficacySuccess;
		    	}
		    	else {
		    		bolSend = PublicConfig.pinInputError;
		    	}
		    }
		    
		}
		catch (Exception e)
		{
		    bolSend = PublicConfig.failure;
		    
			log.error("srvVerifyPin error: " + e.toString());
		}
		return bolSend;		
	}

    /**
     * Reads the SIM lock with AT+CLCK="SC",2 and returns a PublicConfig state. PUK needed gives
     * requirePukDecode, SIM failure gives failure, busy gives busy, wrong gives wrong, PIN needed
     * gives requirePinEfficacy, lock status 0 gives pinForbid, and anything else gives
     * pinPukNotRequest. With no reply it falls back to returnNUllByWCDMACheck. An exception
     * returns pinPukNotRequest and also stores it in PublicConfig.PinStatus.
     */
    public String IsPinEfficacyByWCDMA(HashMap m) {
        CommServer server = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (Tools.isEmpty(server)) {
                log.error(
                        "*********************************IsPinEfficacyByWCDMA************server==null***************************************");
                return PublicConfig.simUsimDeviceError;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            receiveContext = null;
            at1 = "AT+CLCK=\"SC\",2";
            String at2 = "AT+CLCK=\"SC\",2\r" + (char) Integer.parseInt("1a", 16) + "z";
            at = at2;
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(
                        "****************************function[IsPinEfficacyByWCDMA]  failure: AT delay ****************************"
                                + at1 + " Object return is null");
                return returnNUllByWCDMACheck(server);
            }
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired")) {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.requirePukDecode;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;

            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.busy;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.wrong;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(receiveContext, "SIM PIN required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired")) {
                log.warn("SIM PIN required");
                bolSend = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")
                    || TextUtil.checkContainStr(receiveContext, "+CLCK: 0")) {
                log.warn("SIM PIN Disable");
                bolSend = PublicConfig.pinForbid;
            } else
                bolSend = PublicConfig.pinPukNotRequest;
        } catch (Exception e) {

            log.error("IsPinEfficacyByWCDMA error: " + e.toString());
            bolSend = PublicConfig.pinPukNotRequest;
            PublicConfig.PinStatus = bolSend;
        }
        return bolSend;
    }

    /* 有些设备上不支持该命令，但是通过查询PIN码次数来实现pin码开关检查，
    	如果不支持该命令，返回的为simUsimDeviceError错误翻译为查询PIN码次数次数失败*/
    private String returnNUllByWCDMACheck(CommServer server) {
        // Fallback when AT+CLCK gets no reply: it reads AT^CPIN? and stores the attempt counts in
        // PublicConfig.initpintimes and initpuktimes. checkReturnNullPinState and
        // checkReturnNullPukState later compare against these counts. It returns
        // requirePinEfficacy, pinPukNotRequest or requirePukDecode by state, and
        // simUsimDeviceError for no reply, an unknown reply or an exception.
        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            receiveContext = null;
            String at2 = "AT^CPIN?\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT^CPIN?";
            at = at2;
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(
                        "*******************************function[returnNUllByWCDMACheck]  failure: AT delay******************************* "
                                + at1 + " Object return is null");
                return PublicConfig.simUsimDeviceError;
            }
            //返回SIMPIN,3,10
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            log.warn(
                    "*******************************returnNUllByWCDMACheck*******************************************************receiveContextNoSpace="
                            + receiveContextNoSpace);
            if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")
                    || TextUtil.checkContainStr(receiveContext, "SIM PIN")) {
                // The field positions differ by state: after "SIMPIN," index 0 is the PIN count
                // and 1 the PUK count; after "CPIN:READY,," index 1 is PIN and 0 PUK; after
                // "SIMPUK," index 2 is PIN and 0 PUK.
                PublicConfig.initpintimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[0];
                PublicConfig.initpuktimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[1];
                return PublicConfig.requirePinEfficacy;
            } else if (TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")
                    || TextUtil.checkContainStr(receiveContext, "CPIN: READY")) {
                PublicConfig.initpintimes =
                        TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[1];
                PublicConfig.initpuktimes =
                        TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[0];
                return PublicConfig.pinPukNotRequest;
            } else if (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK")
                    || TextUtil.checkContainStr(receiveContext, "SIM PUK")) {
                PublicConfig.initpintimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[2];
                PublicConfig.initpuktimes =
                        TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[0];
                return PublicConfig.requirePukDecode;
            } else {
                return PublicConfig.simUsimDeviceError;
            }
        } catch (Exception e) {
            log.error("IsPinEfficacyByWCDMA error: " + e.toString());
            bolSend = PublicConfig.simUsimDeviceError;
        }
        return bolSend;
    }

    /**
     * CDMA form of IsPinEfficacyByWCDMA with the same AT+CLCK="SC",2 query and states. It adds
     * "SIM not inserted" (code 10) as failure and matches "+CLCK:0" with or without a space. No
     * reply falls back to returnNUllByWCDMACheck.
     */
    public String IsPinEfficacyByCDMA(HashMap m) {
        CommServer server = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (Tools.isEmpty(server)) {
                log.error(
                        "*********************************IsPinEfficacyByCDMA************server==null***************************************");
                return PublicConfig.simUsimDeviceError;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            receiveContext = null;
            String at2 = "AT+CLCK=\"SC\",2\r" + (char) Integer.parseInt("1a", 16) + "z";
            at1 = "AT+CLCK=\"SC\",2";
            at = at2;
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(" function[IsPinEfficacyByCDMA]  failure: AT delay " + at1
                        + " Object return is null");
                return returnNUllByWCDMACheck(server);
            }
            receiveContext = inMsg.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")
                    || TextUtil.checkContainStr(receiveContext, "SIM PUK required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired")) {
                log.warn("+CME ERROR: SIM PUK required");
                bolSend = PublicConfig.requirePukDecode;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM not inserted")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted")) {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR:SIM failure")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure")) {
                log.warn("+CME ERROR:SIM not inserted");
                bolSend = PublicConfig.failure;
            }
            else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy")) {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.busy;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
                    || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong")) {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.wrong;
            } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")
                    || TextUtil.checkContainStr(receiveContext, "SIM PIN required")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")
                    || TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired")) {
                log.warn("SIM PIN required");
                bolSend = PublicConfig.requirePinEfficacy;
            }
            else if (TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")
                    || TextUtil.checkContainStr(receiveContext, "+CLCK:0")
                    || TextUtil.checkContainStr(receiveContext, "+CLCK: 0")) {
                log.warn("SIM PIN Disable");
                bolSend = PublicConfig.pinForbid;
            } else
                bolSend = PublicConfig.pinPukNotRequest;
        } catch (Exception e) {

            log.error("IsPinEfficacyByCDMA error: " + e.toString());
            bolSend = PublicConfig.pinPukNotRequest;
            PublicConfig.PinStatus = bolSend;
        }
        return bolSend;
    }

    /**
     * Sends AT+CLCK="SC",2 on the given server and message and classifies SIM errors: failure
     * gives the literal "failure", busy gives PublicConfig.busy, wrong gives PublicConfig.wrong,
     * and any other reply gives null. The inMsg and receiveContext arguments are overwritten
     * before they are read.
     */
    private String checkPinFatal(CommServer server, OutgoingMessage outMsg, IncomingMessage inMsg,
            String receiveContext) {
        String bolSend = null;
        String at = "AT+CLCK=\"SC\",2\r" + (char)Integer.parseInt("1a",16)+"z";
      outMsg.setContent(at);
      inMsg = server.send(outMsg,30);
      receiveContext = inMsg.getContent();
      if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")
              || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) {
          log.warn("+CME ERROR: SIM failure");
          bolSend = "failure";
      } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")
              || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) {
          log.warn("+CME ERROR: SIM busy");
          bolSend = PublicConfig.busy;
      } else if (TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")
              || TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) {
          log.warn("+CME ERROR: SIM wrong");
          bolSend = PublicConfig.wrong;
      }
        return bolSend;
    }

    /**
     * CDMA form of queryFlowInfo with the same AT^DSFLOWQRY parse into last_ds_time, uploadflux
     * and adownflux. No reply, an unsupported command or too few fields give the values from "0";
     * an empty reply or any other exception is rethrown to the caller.
     */
    @Override
    public HashMap queryFlowInfoByCDMA(HashMap m) throws Exception {

        CommServer server = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.error(
                        "*********************************queryFlowInfoByCDMA************server==null***************************************");
            }

            HashMap map = new HashMap();
            OutgoingMessage outMsg = new OutgoingMessage();
            String at2 = "AT^DSFLOWQRY\r" + (char) Integer.parseInt("1a", 16) + "z";
            String at1 = "AT^DSFLOWQRY";
            String at = at2;
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(" function[queryFlowInfoByCDMA]  failure: AT delay " + at1
                        + " Object return is null");
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }

            String receiveContext = inMsg.getContent();
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            if (Tools.isEmpty(receiveContext)) {
                log.fatal("queryFlowInfo error:  at return is emplty");
                throw new Exception("AT:err  at return is emplty");
            }

            if (TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT")) {
                log.fatal("queryFlowInfo error: COMMAND NOT SUPPORT");
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
                return map;
            }

            receiveContext = TextUtil.rRight(receiveContext, "^DSFLOWQRY:");
            String[] arr = TextUtil.split(receiveContext, ",");
            if (arr.length < 3) {
                log.fatal("queryFlowInfo() " + "AT return error :" + receiveContext);
                map.put("last_ds_time", TextUtil.stringFormat("0", 16));
                map.put("uploadflux", TextUtil.stringFormat("0", 16));
                map.put("adownflux", TextUtil.stringFormat("0", 16));
            } else {
                map.put("last_ds_time", TextUtil.stringFormat(arr[0], 16));
                map.put("uploadflux", TextUtil.stringFormat(arr[1], 16));
                map.put("adownflux", TextUtil.stringFormat(arr[2], 16));
            }

            return map;
        } catch (Exception e) {
            log.error("queryFlowInfo error: " + e.toString());
            throw e;
        }
    }

    /**
     * CDMA form of flowInfoClear: AT^DSFLOWCLR succeeds only when the cleaned reply equals "OK"
     * ignoring case. "COMMAND NOT SUPPORT" is logged and then also returns false.
     */
    @Override
    public boolean flowInfoClearByCDMA(HashMap m) {
        boolean returnflag = true;
        CommServer server = null;
        String ATstr = null;
        String ATstr1 = null;
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.error(
                        "*********************************flowInfoClearByCDMA************server==null***************************************");
            }
            OutgoingMessage outMsg = new OutgoingMessage();
            String at2 = "AT^DSFLOWCLR\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATstr = at2;
            ATstr1 = "AT^DSFLOWCLR";
            String at = ATstr;
            outMsg.setContent(at);
            IncomingMessage inMsg = server.send(outMsg, 30);
            if (null == inMsg) {
                log.fatal(" function[flowInfoClearByCDMA]  failure: AT delay " + ATstr1
                        + " Object return is null");
                return false;
            }
            String receiveContext = inMsg.getContent();
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "").trim();
            if (TextUtil.checkContainStr(receiveContext, "COMMAND NOT SUPPORT")) {
                log.error(
                        "flowInfoClearByCDMA error: AT^DSFLOWCLR:COMMAND NOT SUPPORT");
            }
            if (receiveContext.equalsIgnoreCase("OK")) {
                return true;
            } else {
                returnflag = false;
                log.error("flowInfoClear error: " + receiveContext);
            }
        } catch (Exception e) {
            returnflag = false;
            log.error("flowInfoClear error: " + e.toString());
        }
        return returnflag;

    }

	/**
	 * CDMA form of queryNetDiagnosisInfo. It reads firmware, hardware, model, IMEI through AT+GSN,
	 * SMS usage, phonebook usage, SN and IMSI. It has no SIM-present check and no own-number read.
	 * A filter hit on the SMS storage reply returns at once with the SIM fields, SN and IMSI
	 * unknown.
	 */
	@Override
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public HashMap queryNetDiagnosisInfoByCDMA(HashMap m) throws Exception
	{
		lb = CustomizeInit.getLanguageBean();
		String[] arr = null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String receStr = lb.getUnknown();
		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();
		CommServer server = null;
		String ATStr = null;
		String ATStr1 = null;
		String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk",
					"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure", "+cme error: 13"
			};

		try
		{			
			server = MutiDeviceService.getCurrentServer();
			
			if (server == null)
			{
				log.error("*********************************queryNetDiagnosisInfoByCDMA************server==null***************************************");
				return null;
			}
		}
		catch (Exception ex)
		{
			log.error("***********************************server=null*********************************************************");
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("IMEI", receiveContext);
			map.put("API", "V100");
			map.put("IMSI", receiveContext);
			map.put("firmwareVer", receiveContext);
			map.put("hardwareVer", receiveContext);
			map.put("SN", receiveContext);
			map.put("DEVTYPE", receiveContext);			
			return map;
		}
		try
		{
			/**
			  * 0、API 上报V100
			  */
			map.put("API", "V100");
			receiveContext = null;
			/**
			  * 1、获取软件版本
			  */
			ATStr = "AT+CGMR" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMR";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("firmwareVer", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				// 以OK为分隔符，取OK左侧的
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] s7 = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK","\""};
				String[] s8 = { "", "", "", "", "","" };
				String[] AtStr4 = new String[]
                { "sim pin required",
                  "sim pin required",
                  "AT+CGMR: sim puk required",
                  "AT+CGMR: sim puk required",
                  "AT+CGMR:COMMAND NOT SUPPORT",
                  "AT+CGMR: at return error",
                  "AT+CGMR:SIM failure",
                  "AT+CGMR:SIM failure" };
				filtermap = getFilterStr(AtStr4,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
					// On a pass the firmware text is cut at "OK" again; on a hit the filter's
					// unknown text is used. Either way "OK" is removed before the value is stored.
					receiveContext = TextUtil.rLeft2(receiveContext, "OK");
					if (TextUtil.checkContainStr(receiveContext, "＋CPIN：READY"))
					{
						receiveContext = receStr;
					}
				}
				else
				{
					receiveContext = Tools.checkNull(filtermap.get("receiveContext"));
					map.put("firmwareVer",receiveContext);
				}
				map.put("firmwareVer", TextUtil.replaceStr(receiveContext, "OK", ""));
			}
			/**
			  * 2、获取硬件版本
			  */
			receiveContext = null;
			ATStr = "AT^HWVER" + '\r' + (char) Integer.parseInt("1a", 16)
			                 + "z";
			ATStr1 = "AT^HWVER";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("hardwareVer", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.getBetweenString(receiveContext,"^HWVER:");
				String[] s9 = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK","\""};
				String[] s10 = { "", "", "", "", "","" };
				receiveContext = TextUtil
						.replaceStr(receiveContext, s9, s10);
				String[] AtStr5 = new String[]
                { "sim pin required",
                  "sim pin required", 
                  "AT^HWVER: sim puk required",
                  "AT^HWVER: sim puk required",
                  "AT^HWVER:COMMAND NOT SUPPORT",
                  "AT^HWVER at return error",
                  "AT^HWVER: SIM failure",
                  "AT^HWVER:SIM failure" };
				filtermap = getFilterStr(AtStr5,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
					map.put("hardwareVer", receiveContext.toUpperCase());
				}
				else
				{
					map.put("hardwareVer",filtermap.get("receiveContext"));
				}
			}
			/**
			  * 3、获取CGMM
			  */
			receiveContext = null;
			ATStr = "AT+CGMM" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMM";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("DEVTYPE", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s13 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK","\""};
				String[] s14 = { "", "", "", "", "","" };
				receiveContext = TextUtil.replaceStr(receiveContext, s13, s14);
				String[] AtStr7 = new String[]
				{ "sim pin required", 
				  "sim pin required",
				  "AT+CGMM: sim puk required",
				  "AT+CGMM: sim puk required",
				  "AT+CGMM:COMMAND NOT SUPPORT",
				  "AT+CGMM:at return error",
				  "AT+CGMM:SIM failure",
				  "AT+CGMM:SIM failure"};
				filtermap = getFilterStr(AtStr7,receiveContext,arr0,lb);
				if(filtermap.isEmpty())
				{
					map.put("DEVTYPE",receiveContext.toUpperCase());
					PublicConfig.deviceType = receiveContext.toUpperCase();
				}
				else
				{
					map.put("DEVTYPE",filtermap.get("receiveContext"));
				}
			}

			/**
			  * 4、获取IMEI
			  */
			receiveContext = null;
			ATStr = "AT+GSN" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+GSN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("IMEI", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s5 = { "\n", "\r", "AT+GSN", "+GSN:", "OK" };
				String[] s6 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);
				String[] AtStr3 = new String[]
                { "sim pin required",
			      "sim pin required",
			      "AT+CGSN: sim puk required",
			      "AT+GSN: sim puk required",
			      "AT+GSN:COMMAND NOT SUPPORT",
			      "AT+GSN: at return error",
			      "AT+GSN:SIM failure",
			      "AT+GSN:SIM failure"};
				filtermap = getFilterStr(AtStr3,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
				   map.put("IMEI", receiveContext);
				}
				else
				{
				   map.put("IMEI",filtermap.get("receiveContext"));
				}
			}
			/**
			  * 5、获取SIM卡短信
			  */
			ATStr = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + '\r'
			        + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CPMS=\"SM\",\"SM\",\"SM\"";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				map.put("simInfoCount", receStr);
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: AT delay "
						+ ATStr1 + " Object return is null");
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s1 = { "\n", "\r", "AT+CPMS=\"SM\",\"SM\",\"SM\"",
						"+CPMS:", "OK" };
				String[] s2 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
				String[] AtStr1 = new String[]
                { "sim pin required",
                  "sim pin required",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\": sim puk required",
                  "AT+CPMS:COMMAND NOT SUPPORT",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\":at return error",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure",
                  "AT+CPMS=\"SM\",\"SM\",\"SM\":SIM failure" };
				filtermap = getFilterStr(AtStr1,receiveContext,arr0,lb);
				if (!filtermap.isEmpty())
				{
					map.put("simInfoCount", filtermap.get("receiveContext"));
					map.put("simManCount", filtermap.get("receiveContext"));
					map.put("SN", filtermap.get("receiveContext"));
					map.put("IMSI", filtermap.get("receiveContext"));			
					return map;				
				}
				// SMS usage is taken from the first two fields after the markers are removed,
				// giving "used/total", and the used count is stored in PublicConfig.smsNumber.
				arr = TextUtil.split(receiveContext, ",");
				map.put("simInfoCount", arr[0] + "/" + arr[1]);
				PublicConfig.smsNumber = arr[0];
			}

			// 6、获取CDMA/SIM卡通讯录个数

			receiveContext = null;
			String refresh ="true";
			ATStr = "AT+CPBS?" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CPBS?";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure: "
						+ " AT delay " + ATStr1 + " Object return is null");
				map.put("simManCount", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
				String[] s3 = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
				String[] s4 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
				String[] sore = { "+CME ERROR: SIM busy",
						"+CMS ERROR: 500",
						"+CME ERROR: 12",
						"SIM PUK required"					
				};
				// These phonebook error texts set PublicConfig.doctureRefresh to "true" before the
				// filter runs.
				if (TextUtil.checkContainStr(receiveContext, sore))
				{
					PublicConfig.doctureRefresh = "true";
				}
				String[] AtStr2 = new String[]
			    {"sim pin required",
			     "sim pin required",
			     "AT+CPBS?: sim puk required",
			     "AT+CPBS?: sim puk required",
			     "AT+CPBS?:COMMAND NOT SUPPORT",
			     "AT+CPBS?:at return error",
			     "AT+CPBS?:SIM failure",
			     "AT+CPBS?:SIM failure"};
				filtermap = getFilterStr(AtStr2,receiveContext,arr0,lb);
				if (filtermap.isEmpty())
				{
				   arr = TextUtil.split(receiveContext,",");
				   map.put("simManCount", arr[1] + "/" + arr[2]);
				   PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
				   PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
				}
				else
				{
					map.put("simManCount",filtermap.get("receiveContext"));
				}
			}
			/**
			  * 7、获取SN
			  */
			receiveContext = null;
			ATStr = "AT^SN" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT^SN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("SN", receStr);
			}
			else
			{
				receiveContext = inMsg.getContent();
		        String[] s11 = { "\n", "\r", "AT^SN","^SN:","OK","\"" };
		        String[] s12 = { "", "", "", "", "","" };
		        receiveContext = TextUtil.replaceStr(receiveContext, s11, s12);
		        String[] AtStr6 = new String[]
		        { "sim pin required",
		          "sim pin required",
		          "AT^SN: sim puk required",
		          "AT^SN: sim puk required",
		          "AT^SN:COMMAND NOT SUPPORT",
		          "AT^SN:at return error",
		          "AT^SN:SIM failure",
		          "AT^SN:SIM failure"};
		        filtermap = getFilterStr(AtStr6,receiveContext,arr0,lb);
		       
		        if (filtermap.isEmpty())
			    {
				    map.put("SN", receiveContext);
			    }
		        else
		        {
		        	map.put("SN",filtermap.get("receiveContext"));
		        }
			}
			/**
			  * 8、获取IMSI
			  */
			receiveContext = null;
			ATStr = "AT+CIMI" + '\r' + (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CIMI";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg,30);
			if (inMsg == null)
			{
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay " + ATStr1 + " Object return is null");
				map.put("IMSI", receStr);
			}
			else
			{
	            receiveContext = inMsg.getContent();
	            String[] s15 = { "\n", "\r", "AT+CIMI","+CIMI:","OK","\""};
	            String[] s16 = { "", "", "", "", "","" };
	            receiveContext = TextUtil.replaceStr(receiveContext, s15, s16);
	            String[] AtStr8 = new String[]
	            { "sim pin required",
	              "sim pin required",
	              "AT+CIMI: sim puk required",
	              "AT+CIMI: sim puk required",
	              "AT+CIMI:COMMAND NOT SUPPORT",
	              "AT+CIMI:at return error",
	              "AT+CIMI:SIM failure",
	              "AT+CIMI:SIM failure" };
	            filtermap = getFilterStr(AtStr8,receiveContext,arr0,lb);
	            if (filtermap.isEmpty())
			    {
				    map.put("IMSI", receiveContext);
		            ConfigInterface.imsiString = receiveContext;
				}
	            else
	            {
	            	map.put("IMSI",filtermap.get("receiveContext"));
	            }
			}
		}
		catch (Exception e)
		{
			log.error("queryNetDiagnosisInfo error: "+e.toString());
		}
		return map;
	}

	/**
	 * CDMA form of queryDoctorDeviceNoSim: firmware, hardware, model and IMEI through AT+GSN are
	 * read, and simInfoCount, simManCount, SN and IMSI are set to the unknown text without a
	 * query. A null server returns null.
	 */
	@Override
	public HashMap queryDoctorDeviceNoSimByCDMA(HashMap m) throws Exception {
		CommServer server = null;
		lb = CustomizeInit.getLanguageBean();
		String[] arr = null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String Unknown = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();
		String ATStr = null;
		String ATStr1 = null;
		String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getAPN************server==null***************************************");
				return null;
			}
		} catch (Exception ex) {
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("IMEI", receiveContext);
			map.put("API", "V100");
			map.put("IMSI", receiveContext);
			map.put("firmwareVer", receiveContext);
			map.put("hardwareVer", receiveContext);
			map.put("SN", receiveContext);
			map.put("DEVTYPE", receiveContext);
			return map;
		}
		try {
			// 获取固件版本
			map.put("API", "V100");
			receiveContext = null;
			ATStr = "AT+CGMR" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMR";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("firmwareVer", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] s7 = { "\n", "\r", "AT+CGMR", "+CGMR:", "OK", "\"" };
				String[] s8 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.rLeft2(receiveContext, "OK");
				String[] AtStr4 = { "sim pin required", "sim pin required",
						"AT+CGMR: sim puk required",
						"AT+CGMR: sim puk required",
						"AT+CGMR:COMMAND NOT SUPPORT", "AT+CGMR: at return error",
						"AT+CGMR:SIM failure", "AT+CGMR:SIM failure" };
				filtermap = getFilterStr(AtStr4, receiveContext, arr0, lb);
				// On a pass the firmware text is cleaned and a full-width "＋CPIN：READY" reply
				// becomes unknown; on a hit the filter's unknown text is used. "OK" is removed
				// before storing in both cases.
				if (filtermap.isEmpty()) {
					receiveContext = TextUtil.replaceStr(receiveContext, s7, s8);
					if (TextUtil.checkContainStr(receiveContext, "＋CPIN：READY")) {
						receiveContext = Unknown;
					}
				} else {
					receiveContext = Tools.checkNull(filtermap
							.get("receiveContext"));
					map.put("firmwareVer", receiveContext);
				}
				map.put("firmwareVer",
						TextUtil.replaceStr(receiveContext, "OK", ""));
			}

			// 获取硬件版本
			receiveContext = null;
			ATStr = "AT^HWVER" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT^HWVER";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("hardwareVer", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil
						.getBetweenString(receiveContext, "^HWVER:");
				String[] s9 = { "\n", "\r", "AT^HWVER", "^HWVER:", "OK", "\"" };
				String[] s10 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s9, s10);
				String[] AtStr5 = { "sim pin required", "sim pin required",
						"AT^HWVER: sim puk required",
						"AT^HWVER: sim puk required",
						"AT^HWVER:COMMAND NOT SUPPORT", "AT^HWVER at return error",
						"AT^HWVER: SIM failure", "AT^HWVER:SIM failure" };
				filtermap = getFilterStr(AtStr5, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					map.put("hardwareVer", receiveContext.toUpperCase());
				} else {
					map.put("hardwareVer", filtermap.get("receiveContext"));
				}
			}
			// 获取设备类型
			receiveContext = null;
			ATStr = "AT+CGMM" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CGMM";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("DEVTYPE", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				String[] s13 = { "\n", "\r", "AT+CGMM", "+CGMM:", "OK", "\"" };
				String[] s14 = { "", "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s13, s14);
				String[] AtStr7 = { "sim pin required", "sim pin required",
						"AT+CGMM: sim puk required",
						"AT+CGMM: sim puk required",
						"AT+CGMM:COMMAND NOT SUPPORT", "AT+CGMM:at return error",
						"AT+CGMM:SIM failure", "AT+CGMM:SIM failure" };
				filtermap = getFilterStr(AtStr7, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					map.put("DEVTYPE", receiveContext.toUpperCase());
					PublicConfig.deviceType = receiveContext.toUpperCase();
				} else {
					map.put("DEVTYPE", filtermap.get("receiveContext"));
				}
			}

			// 获取imei
			receiveContext = null;
			ATStr = "AT+GSN" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+GSN";
			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("IMEI", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				String[] s5 = { "\n", "\r", "AT+GSN", "+GSN:", "OK" };
				String[] s6 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);
				String[] AtStr3 = { "sim pin required", "sim pin required",
						"AT+CGSN: sim puk required", "AT+GSN: sim puk required",
						"AT+GSN:COMMAND NOT SUPPORT", "AT+GSN: at return error",
						"AT+GSN:SIM failure", "AT+GSN:SIM failure" };
				filtermap = getFilterStr(AtStr3, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					map.put("IMEI", receiveContext);
				} else {
					map.put("IMEI", filtermap.get("receiveContext"));
				}
			}
			// SIM 信息不查询，统一设为未知
			receiveContext = lb.getUnknown();
			map.put("simInfoCount", receiveContext);
			map.put("simManCount", receiveContext);
			map.put("SN", receiveContext);
			map.put("IMSI", receiveContext);

		} catch (Exception e) {
			log.error("queryNetDiagnosisInfo error: " + e.toString());
		}
		return map;
	}
	
	/**
	 * Sends AT+CGDCONT=1,"ip","<apn>", which defines packet context 1 with the given access point
	 * name, and returns the raw reply. Any exception returns the empty string or whatever reply
	 * text was already read.
	 */
	@Override
	public String getAPN(String apn) {
		CommServer server = null;
		String receiveContext = "";
		String intCDMARSSI = "";

		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";

		try {
			log.info("start the method getCurrentCSQ from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getAPN************server==null***************************************");
			}
			at = "AT+CGDCONT=1,\"ip\",\"" + apn + "\"" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";

			outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();

		} catch (Exception e) {
			log.error(e.toString());
		}
		log.info("end the method getCurrentCSQ from NetCommService");
		return receiveContext;
	}
	/**
	 * Sends AT+CGACT=0, the standard command to deactivate packet contexts. The reply is read but
	 * not returned or checked. A null server returns before sending.
	 */
	@Override
	public void getCGACT() {
		CommServer server = null;
		String receiveContext = "";
		String intCDMARSSI = "";

		OutgoingMessage outMsg = null;
		IncomingMessage inMsg = null;
		String at = "";

		try {
			log.info("start the method getCGACT from NetCommService");
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************getAPN************server==null***************************************");
				return ;
			}
			at ="AT+CGACT=0" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			
			outMsg = new OutgoingMessage();
			outMsg.setContent(at);
			inMsg = server.send(outMsg, 30);
			receiveContext = inMsg.getContent();
			
		} catch (Exception e) {
			log.error("getCGACT Exception.");
		}
		log.info("start the method getCGACT from NetCommService");
	}
	
	/**
	 * Parses an unsolicited ^DSFLOWRPT report into last_ds_time, uploadSpeed, adownSpeed,
	 * uploadflux and adownflux, each passed through TextUtil.stringFormat with 16, in field order
	 * 0 to 4. An empty report or one with fewer than five fields throws, and the catch logs and
	 * rethrows.
	 */
	public static HashMap reportFlowInfo(String receiveContext) throws Exception{
		HashMap map = null;
		map = new HashMap();
		String[] arr = null;
		try {
			if(Tools.isEmpty(receiveContext)){
				throw new Exception("AT:Report return is emplty");
			}
			receiveContext = TextUtil.replaceStr(receiveContext, "^DSFLOWRPT:", "");
			arr = TextUtil.split(receiveContext, ",");
			map.put("last_ds_time", TextUtil.stringFormat(arr[0],16));
			map.put("uploadSpeed", TextUtil.stringFormat(arr[1],16));
			map.put("adownSpeed", TextUtil.stringFormat(arr[2],16));
			map.put("uploadflux", TextUtil.stringFormat(arr[3],16));
			map.put("adownflux", TextUtil.stringFormat(arr[4],16));
			Tools.logToControl("out", "=========reportFlowInfo===map====" + map);
		} catch (Exception e) {
			log.error("reportFlowInfo error: " + e.toString());
				throw e;
		}
		return map;
	}
	
	
	/**
	 * Refreshes only the phonebook usage after contacts are added or deleted. It reads AT+CPBS?
	 * and stores "used/total" under simManCount, also updating PublicConfig.userAccessSize and
	 * accessMaxSize. A filter hit stores the unknown text. A null server returns null, and an
	 * exception getting the server returns a map holding only an unknown simManCount.
	 */
	@Override
	public HashMap refreshDoctorByAddDeleteTelHome(HashMap m) throws Exception{
		CommServer server = null;
		lb = CustomizeInit.getLanguageBean();
		String[] arr = null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String Unknown = lb.getUnknown();

		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();
		String ATStr = null;
		String ATStr1 = null;
		String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
				"+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
				"SIM failure", "+cme error: 13" };
		try {
			server = MutiDeviceService.getCurrentServer();
			if (server == null) {
				log.error("*********************************refreshDoctorByAddDeleteTelHome************server==null***************************************");
				return null;
			}
		} catch (Exception ex) {
			receiveContext = lb.getUnknown();
			map.put("simManCount", receiveContext);
			return map;
		}
		try {
			// 获取sim卡存储的信息数
			receiveContext = null;
			ATStr = "AT+CPBS?" + "\r"
					+ (char) Integer.parseInt("1a", 16) + "z";
			ATStr1 = "AT+CPBS?";

			outMsg.setContent(ATStr);
			inMsg = server.send(outMsg, 30);
			if (inMsg == null) {
				log.fatal(" function[queryNetDiagnosisInfoByCDMA]  failure:  AT delay "
						+ ATStr1 + " Object return is null");
				map.put("simManCount", Unknown);
			} else {
				receiveContext = inMsg.getContent();
				receiveContext = TextUtil
						.getBetweenString(receiveContext, "+CPBS:");
				String[] s3 = { "\n", "\r", "AT+CPBS?", "+CPBS:", "OK" };
				String[] s4 = { "", "", "", "", "" };
				receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
				String[] sore = { "+CME ERROR: SIM busy", "+CMS ERROR: 500",
						"+CME ERROR: 12", "SIM PUK required" };
				String[] AtStr2 = { "sim pin required", "sim pin required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?: sim puk required",
						"AT+CPBS?:COMMAND NOT SUPPORT",
						"AT+CPBS?:at return error", "AT+CPBS?:SIM failure",
						"AT+CPBS?:SIM failure" };
				filtermap = getFilterStr(AtStr2, receiveContext, arr0, lb);
				if (filtermap.isEmpty()) {
					// Fields 1 and 2 of `"SM",used,total` are taken, so "\"SM\",10,250" yields
					// "10/250".
					arr = TextUtil.split(receiveContext, ",");
					map.put("simManCount", arr[1] + "/" + arr[2]);
					PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
					PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
				} else {
					map.put("simManCount", filtermap.get("receiveContext"));
				}

			}
		} catch (Exception e) {
			log.error("refreshDoctorByAddDeleteTelHome error: " + e.toString());
		}
		return map;
	}

    /**
     * Refreshes SIM-dependent diagnosis values after PIN or PUK entry, pausing before each query.
     * It waits 12 s before SMS usage, 2 s before IMSI, 2 s before SN and 4 s before phonebook
     * usage. The SMS and phonebook steps, and their waits, run only when a SIM is flagged present.
     * The calling thread is blocked for the waits and send timeouts. An exception returns the map
     * filled so far.
     */
    public HashMap refreshDoctorByPinPUkSimInfo(HashMap m) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12",
            "COMMAND NOT SUPPORT", "error", "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                log.error("*********************************refreshDoctorByPinPUkSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            receiveContext = lb.getUnknown(); // unknown
            map.put("simInfoCount", receiveContext);
            map.put("SN", receiveContext);
            map.put("IMSI", receiveContext);
            map.put("simManCount", receiveContext);
            map.put("msisdn", receiveContext);
            return map;
        }
        try {
            if (!PublicConfig.notSimAndTelFlag.equals("1")) {
                Thread.currentThread().sleep(12000);
                // AT+CPMS="SM" selects only the first memory; the first two reply fields still
                // give used and total.
                ATStr = "AT+CPMS=\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
                ATStr1 = "AT+CPMS=\"SM\"";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);
                if (inMsg == null) {
                    map.put("simInfoCount", receStr); // unknown
                    log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay " + ATStr1 +
                        " Object return is null");
                } else {
                    receiveContext = inMsg.getContent();
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                        "+CPMS:");
                    Tools.logToControl("err",
                        "receiveContext=============refreshDoctorByPinPUkSimInfo===============" +
                        ATStr1 + "===========" + receiveContext);
                    String[] s1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                    String[] s2 = {"", "", "", "", ""};
                    receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
                    String[] AtStr1 = {"sim pin required",
                        "sim pin required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS:COMMAND NOT SUPPORT",
                        "AT+CPMS=\"SM\":at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure"};
                    filtermap = getFilterStr(AtStr1, receiveContext, arr0, lb);
                    if (filtermap.isEmpty()) {
                        String[] arr = TextUtil.split(receiveContext, ",");
                        map.put("simInfoCount", arr[0] + "/" + arr[1]);
                        PublicConfig.smsNumber = arr[0];
                    } else {
                        map.put("simInfoCount", filtermap.get("receiveContext"));
                    }
                }
            }
            //=======================
            // 2. 获取IMSI    reflush IMSI
            //=======================
            Thread.currentThread().sleep(2000);
            receiveContext = null;
            ATStr = "AT+CIMI\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CIMI";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                map.put("IMSI", receStr); // unknown
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.rLeft1(receiveContext, "OK");
                System.err.println(
                    "receiveContext=============refreshDoctorByPinPUkSimInfo=============AT+CIMI=============" +
                    receiveContext);
                String[] s15 = {"\n", "\r", "AT+CIMI", "+CIMI:", "OK", "\""};
                String[] s16 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s15, s16);
                String[] AtStr8 = {"sim pin required",
                    "sim pin required",
                    "AT+CIMI: sim puk required",
                    "AT+CIMI: sim puk required",
                    "AT+CIMI:COMMAND NOT SUPPORT",
                    "AT+CIMI:at return error",
                    "AT+CIMI: SIM failure",
                    "AT+CIMI:SIM failure"};
                filtermap = getFilterStr(AtStr8, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    map.put("IMSI", receiveContext);
                    ConfigInterface.imsiString = receiveContext;
                } else {
                    map.put("IMSI", filtermap.get("receiveContext"));
                }
            }
            //=======================
            // 3.获取sn号 reflush SN
            //=======================
            Thread.currentThread().sleep(2000);
            receiveContext = null;

            ATStr = "AT^SN\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT^SN";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                map.put("SN", receStr); // unknown
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext, "^SN:");
                System.err.println(
                    "receiveContext=============refreshDoctorByPinPUkSimInfo=========AT^SN=================" +
                    receiveContext);
                String[] s11 = {"\n", "\r", "AT^SN", "^SN:", "OK", "\""};
                String[] s12 = {"", "", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s11, s12);
                String[] AtStr6 = {"sim pin required",
                        "sim pin required",
                        "AT^SN: sim puk required",
                        "AT^SN: sim puk required",
                        "AT^SN:COMMAND NOT SUPPORT",
                        "AT^SN:at return error",
                        "AT^SN:SIM failure",
                        "AT^SN:SIM failure"};

                filtermap = getFilterStr(AtStr6, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    map.put("SN", receiveContext);
                } else {
                    map.put("SN", filtermap.get("receiveContext"));
                }
            }

            //=======================
            // 4.  cards valid info      reflush SIM Max Count
            //=======================
            if (!PublicConfig.notSimAndTelFlag.equals("1")) {
            Thread.currentThread().sleep(4000);
            receiveContext = null;
            String refresh = "true";
            ATStr = "AT+CPBS?\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CPBS?";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                map.put("simManCount", receStr); // unknown
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "+CPBS:");
                System.err.println(
                    "receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CPBS?===============" +
                    receiveContext);
                String[] s3 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] s4 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
                String[] sore = {"+CME ERROR: SIM busy"
                        , "+CMS ERROR: 500"
                        , "+CME ERROR: 12"
                        , "SIM PUK required"};

                if (TextUtil.checkContainStr(receiveContext, sore)) {
                    PublicConfig.doctureRefresh = "true";
                }
                String[] AtStr2 = {"sim pin required",
                        "sim pin required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?:COMMAND NOT SUPPORT",
                        "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure",
                        "AT+CPBS?:SIM failure"};

                filtermap = getFilterStr(AtStr2, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    String[] arr = TextUtil.split(receiveContext, ",");
                    map.put("simManCount", arr[1] + "/" + arr[2]);
                    PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
                } else {
                    map.put("simManCount", filtermap.get("receiveContext"));
                }
            }
            }
            //如果要显示MSISDM，每次刷新的时候可以读一次
            if (PublicConfig.showMSISDN.equals("1")) {
                String dd = getMSISDN(server);
                map.put("msisdn", Tools.checkNull(dd));
            }
            return map;
        } catch (Exception e) {
            log.error("refreshDoctorByAddDeleteTelHome error: " + e.toString());
            return map;
        }
    }

    /**
     * Refreshes the SMS usage after messages are added or deleted. It reads AT+CPMS="SM" and
     * stores "used/total" under simInfoCount, copying used into PublicConfig.smsNumber and
     * shortMessageCount and total into shortMessageMaxCount. With no SIM flagged it returns an
     * empty map. A null server sets both PublicConfig counts to the unknown text and returns null.
     */
    public HashMap refreshDoctorByAddDeleteSimInfo(HashMap m) throws Exception {
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12",
            "COMMAND NOT SUPPORT", "error", "SIM failure", "+cme error: 13"};
        try {
            server = MutiDeviceService.getCurrentServer();
            if (server == null) {
                receiveContext = lb.getUnknown(); //unknown
                PublicConfig.shortMessageMaxCount = receiveContext;
                PublicConfig.shortMessageCount = receiveContext;
                log.error("*********************************refreshDoctorByAddDeleteSimInfo************server==null***************************************");
                return null;
            }
        } catch (Exception ex) {
            receiveContext = lb.getUnknown(); // unknown
            map.put("simInfoCount", receiveContext);
            PublicConfig.shortMessageMaxCount = receiveContext; // unknown
            PublicConfig.shortMessageCount = receiveContext;
            return map;
        }
        try {
            if (PublicConfig.notSimAndTelFlag.equals("1")) {
                return map;
            }
            //flush SMS count
            ATStr = "AT+CPMS=\"SM\"\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CPMS=\"SM\"";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                // With no reply, both PublicConfig counts become the unknown text as well as the
                // map value.
                map.put("simInfoCount", receStr); // unknown
                PublicConfig.shortMessageMaxCount = receStr; // unknown
                PublicConfig.shortMessageCount = receStr; // unknown
                log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay " + ATStr1 +
                    " Object return is null");
                return map;
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "+CPMS:");
                String[] s1 = {"\n", "\r", "AT+CPMS=\"SM\"", "+CPMS:", "OK"};
                String[] s2 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s1, s2);
                String[] AtStr1 = {"sim pin required",
                        "sim pin required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS=\"SM\": sim puk required",
                        "AT+CPMS:COMMAND NOT SUPPORT",
                        "AT+CPMS=\"SM\":at return error",
                        "AT+CPMS=\"SM\":SIM failure",
                        "AT+CPMS=\"SM\":SIM failure"};

                filtermap = getFilterStr(AtStr1, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    arr = TextUtil.split(receiveContext, ",");
                    map.put("simInfoCount", arr[0] + "/" + arr[1]);
                    PublicConfig.smsNumber = arr[0];
                    PublicConfig.shortMessageCount = arr[0];
                    PublicConfig.shortMessageMaxCount = arr[1];
                    return map;
                } else {
                    map.put("simInfoCount", filtermap.get("receiveContext"));
                    return map;
                }
            }
        } catch (Exception e) {
            log.error("refreshDoctorByAddDeleteTelHome error: " + e.toString());
            return map;
        }
    }

    /**
     * Reads the phonebook field limits with AT^CPBR=? and stores field 1 in
     * PublicConfig.simTelMaxLength and field 2 in simNameMaxLength. An "ERROR" reply leaves both
     * unchanged, and exceptions are logged only.
     */
    public void checkSimTelLength() {
        HashMap map = null;
        CommServer server = null;
        map = new HashMap();
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        try {
            server = MutiDeviceService.getCurrentServer();
        } catch (Exception ex) {
            log.error("*********************************checkSimTelLength************server==null***************************************");
            return;
        }
        try {
            String at = "AT^CPBR=?\r" + (char) Integer.parseInt("1a", 16) + "z";
            String at1 = "AT^CPBR=?";
            outMsg = new OutgoingMessage();
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[querySimTelLength]  failure: AT delay " + at1 +
                    " Object return is null");
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
                if (receiveContext != null && TextUtil.checkContainStr(receiveContext,
                    "ERROR")) {
                    log.error("checkSimTelLength===failure: " + receiveContext);
                    Tools.logToControl("err",
                        "failure: checkSimTelLength[receiveContext]=" + receiveContext);
                    return;
                }
                receiveContext = TextUtil.replaceStr(receiveContext, "^CPBR:", "");
                receiveContext = TextUtil.replaceStr(receiveContext, "AT^CPBR:", "");
                // Only a lower-case "ok" is removed here, while the prefixes are removed with
                // their exact case.
                receiveContext = TextUtil.replaceStr(receiveContext, "ok", "");
                String[] arr = receiveContext.split(",");
                PublicConfig.simTelMaxLength = Tools.checkNull(arr[1]);
                PublicConfig.simNameMaxLength = Tools.checkNull(arr[2]);
            }
        } catch (Exception e) {
            log.error("checkSimTelLength error: " + e.toString());
        }
    }

    /**
     * 刷新sim卡容量和最大存储
     */
    public void checkRefreshAccessMaxSize() {
        // Re-reads the phonebook sizes only while three conditions hold: the SIM lock state equals
        // PublicConfig.notSimLock, accessMaxSize is still "0", and a SIM is flagged present. A
        // reply that passes the filter updates userAccessSize and accessMaxSize; otherwise nothing
        // changes. The error list here also includes SIM busy texts.
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        CommServer server = null;
        String ATStr = null;
        String ATStr1 = null;
        String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk",
            "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", "SIM failure",
            "+cme error: 13", "+CME ERROR: SIM busy", "+CME ERROR: 14"};
        try {
            server = MutiDeviceService.getCurrentServer();
        } catch (Exception ex) {
            log.error("*********************************checkRefreshAccessMaxSize************server==null***************************************");
            return;
        }
        try {
            if (PublicConfig.notSimLock.equals(PublicConfig.simLockState) &&
                PublicConfig.accessMaxSize.equals("0") && !PublicConfig.notSimAndTelFlag.equals("1")) {
            receiveContext = null;
            String refresh = "true";
            ATStr = "AT+CPBS?\r" + (char) Integer.parseInt("1a", 16) + "z";
            ATStr1 = "AT+CPBS?";
            outMsg.setContent(ATStr);
            inMsg = server.send(outMsg, 30);
            if (inMsg == null) {
                log.fatal(" function[checkRefreshAccessMaxSize]  failure:  AT delay " + ATStr1 +
                    " Object return is null");
                return;
            } else {
                receiveContext = inMsg.getContent();
                receiveContext = TextUtil.getBetweenString(receiveContext,
                    "+CPBS:");
                System.err.println(
                    "receiveContext=============checkRefreshAccessMaxSize===========AT+CPBS?===============" +
                    receiveContext);
                String[] s3 = {"\n", "\r", "AT+CPBS?", "+CPBS:", "OK"};
                String[] s4 = {"", "", "", "", ""};
                receiveContext = TextUtil.replaceStr(receiveContext, s3, s4);
                String[] AtStr2 = {"sim pin required",
                        "sim pin required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?: sim puk required",
                        "AT+CPBS?:COMMAND NOT SUPPORT",
                        "AT+CPBS?:at return error",
                        "AT+CPBS?:SIM failure",
                        "AT+CPBS?:SIM failure",
                        "+CME ERROR: SIM busy",
                        "+CME ERROR: SIM busy"};

                filtermap = getFilterStr(AtStr2, receiveContext, arr0, lb);
                if (filtermap.isEmpty()) {
                    arr = TextUtil.split(receiveContext, ",");
                    PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
                    PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
                }
            }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

	/**
	 * 查询网络诊断信息(用户状态信息)
	 */	    
	public void checkRefreshSimAndDeviceInfo() {
		// Fills in diagnosis fields that are missing. For SMS usage, IMSI, SN, phonebook usage and
		// own number, it sends a query only when the stored value in
		// AppFrame.diagnosisInfoManageMap is the unknown text or empty, or when
		// PublicConfig.isChangeLanguage is "1". Each refreshed value is written back to that map
		// and to its DiagnosisPanel label. It finishes with checkfreshDevice for the device
		// fields.
		lb = CustomizeInit.getLanguageBean();
		String[] arr = (String[])null;
		OutgoingMessage outMsg = new OutgoingMessage();
		IncomingMessage inMsg = null;
		String receiveContext = null;
		String receStr = lb.getUnknown();
		HashMap map = new HashMap();
		HashMap filtermap = new HashMap();	
		CommServer server=null;
		String ATStr = null;
		String ATStr1 = null;
		String[] arr0 = {"+CME ERROR: 11","sim pin required","puk","+CME ERROR: 12","COMMAND NOT SUPPORT","error","SIM failure","+cme error: 13"};
		try {
		    server = MutiDeviceService.getCurrentServer();
			if(server==null){
				log.error("*********************************checkRefreshSimAndDeviceInfo************server==null***************************************");
			}	
		} catch (Exception e) {
			return;
		}
		try {
			/* #1 已使用短信容量/总容量 */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("simInfoCount"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("simInfoCount"))) || PublicConfig.isChangeLanguage.equals("1")){
				// With no SIM flagged, the SMS value and its label are left unchanged.
				if(PublicConfig.notSimAndTelFlag.equals("1")){
					/* do nothing */
				}
				else{
					ATStr = "AT+CPMS=\"SM\"";
					ATStr += "\r";
					ATStr	+=(char) Integer.parseInt("1a", 16);
					ATStr  += "z";
					
					ATStr1 = "AT+CPMS=\"SM\"";
					outMsg.setContent(ATStr);
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						map.put("simInfoCount",receStr);
						log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "+ATStr1+" Object return is null");
					} else {
						receiveContext = inMsg.getContent();
						receiveContext = TextUtil.getBetweenString(receiveContext, "+CPMS:");
						Tools.logToControl("err","receiveContext=============refreshDoctorByPinPUkSimInfo==============="+ATStr1+"==========="+receiveContext);
						String[] s1 = {"\n","\r","AT+CPMS=\"SM\"","+CPMS:","OK"};
						String[] s2 = {"","","","",""};
						receiveContext=TextUtil.replaceStr(receiveContext, s1, s2);
						String[]	AtStr1	={"sim pin required","sim pin required","AT+CPMS=\"SM\": sim puk required","AT+CPMS=\"SM\": sim puk required","AT+CPMS:COMMAND NOT SUPPORT","AT+CPMS=\"SM\":at return error","AT+CPMS=\"SM\":SIM failure","AT+CPMS=\"SM\":SIM failure"};			
						filtermap = getFilterStr(AtStr1,receiveContext,arr0,lb);
						
						if(filtermap.isEmpty()){
							arr = TextUtil.split(receiveContext,",");
							map.put("simInfoCount",(arr[0])+"/"+arr[1]);
							PublicConfig.smsNumber = arr[0];
						}
						else{
							map.put("simInfoCount",filtermap.get("receiveContext"));
						}
					}				
					// The shared map and jlabel1 are updated even when the query failed, so an
					// unknown value stays eligible for the next refresh.
					AppFrame.diagnosisInfoManageMap.put("simInfoCount",Tools.checkNull(map.get("simInfoCount")));
					DiagnosisPanel.jlabel1.setText("   " + Tools.checkNull(map.get("simInfoCount")));
					DiagnosisPanel.jlabel1.updateUI();		
				}
			}
			
			/* #2 IMSI */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("IMSI"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("IMSI"))) || PublicConfig.isChangeLanguage.equals("1")){

				receiveContext = null;
				ATStr = "AT+CIMI";
				ATStr += "\r";
				ATStr	+=(char) Integer.parseInt("1a", 16);
				ATStr  += "z";
				
				ATStr1 = "AT+CIMI";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "+ATStr1+" Object return is null");
					map.put("IMSI",receStr);
				}
				else{
					receiveContext=inMsg.getContent();
					receiveContext=TextUtil.rLeft1(receiveContext, "OK");
					System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo============="+"AT+CIMI"+"============="+receiveContext);
					String[] s15 = {"\n","\r","AT+CIMI","+CIMI:","OK","\""};
					String[] s16 = {"","","","","",""};
					receiveContext=TextUtil.replaceStr(receiveContext, s15, s16);
					
					String[]	AtStr8	={"sim pin required","sim pin required","AT+CIMI: sim puk required","AT+CIMI: sim puk required","AT+CIMI:COMMAND NOT SUPPORT","AT+CIMI:at return error","AT+CIMI: SIM failure","AT+CIMI:SIM failure"};
					filtermap = getFilterStr(AtStr8,receiveContext,arr0,lb);
					if(filtermap.isEmpty()){
						map.put("IMSI",receiveContext);
						ConfigInterface.imsiString = receiveContext;
					}
					else{
						map.put("IMSI",filtermap.get("receiveContext"));
					}
				}
				// IMSI goes to jlabel4, SN to jlabel8, phonebook usage to jlabel2 and the own
				// number to jlabel9.
				AppFrame.diagnosisInfoManageMap.put("IMSI",Tools.checkNull(map.get("IMSI")));
				DiagnosisPanel.jlabel4.setText("   " + Tools.checkNull(AppFrame.
						diagnosisInfoManageMap.get("IMSI")));
				DiagnosisPanel.jlabel4.updateUI();	
			}
			
			/*#4  SN */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("SN"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("SN"))) || PublicConfig.isChangeLanguage.equals("1")){

				receiveContext = null;
				ATStr = "AT^SN";
				ATStr += "\r";
				ATStr	+=(char) Integer.parseInt("1a", 16);
				ATStr  += "z";
				
				ATStr1 = "AT^SN";
				outMsg.setContent(ATStr);
				inMsg = server.send(outMsg, 30);
				if (inMsg == null) {
					log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "+ATStr1+" Object return is null");
					map.put("SN",receStr);
				}
				else{
					receiveContext=inMsg.getContent();
					receiveContext=TextUtil.getBetweenString(receiveContext, "^SN:");
					System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo"+"=========AT^SN================="+receiveContext);
					String[] s11 = {"\n","\r","AT^SN","^SN:","OK","\""};
					String[] s12 = {"","","","","",""};
					receiveContext=TextUtil.replaceStr(receiveContext, s11, s12);
	
					String[]	AtStr6	={"sim pin required","sim pin required","AT^SN: sim puk required","AT^SN: sim puk required","AT^SN:COMMAND NOT SUPPORT","AT^SN:at return error","AT^SN:SIM failure","AT^SN:SIM failure"};			
					filtermap = getFilterStr(AtStr6,receiveContext,arr0,lb);
					if(filtermap.isEmpty()){
						map.put("SN",receiveContext);
					}
					else{
						map.put("SN",filtermap.get("receiveContext"));
					}
				}
				AppFrame.diagnosisInfoManageMap.put("SN",Tools.checkNull(map.get("SN")));
				DiagnosisPanel.jlabel8.setText("   " + Tools.checkNull(AppFrame.
						diagnosisInfoManageMap.get("SN")));
				DiagnosisPanel.jlabel8.updateUI();
			}
			
			/* #5 通讯录已使用空间/总空间 */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("simManCount"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("simManCount"))) || PublicConfig.isChangeLanguage.equals("1")){
				if(PublicConfig.notSimAndTelFlag.equals("1")){
					/* do nothing */
				}
				else{
					receiveContext = null;
					String refresh="true";
					ATStr = "AT+CPBS?";
					ATStr += "\r";
					ATStr	+=(char) Integer.parseInt("1a", 16);
					ATStr  += "z";
					
					ATStr1 = "AT+CPBS?";
					outMsg.setContent(ATStr);
					inMsg = server.send(outMsg, 30);
					if (inMsg == null) {
						log.fatal(" function[queryNetDiagnosisInfo]  failure:  AT delay "+ATStr1+" Object return is null");
						map.put("simManCount",receStr);
						
					} else {
						receiveContext = inMsg.getContent();
						receiveContext = TextUtil.getBetweenString(receiveContext, "+CPBS:");
						System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo==========="+"AT+CPBS?"+"==============="+receiveContext);
						String[] s3 = {"\n","\r","AT+CPBS?","+CPBS:","OK"};
						String[] s4 = {"","","","",""};
						receiveContext=TextUtil.replaceStr(receiveContext, s3, s4);
						
						String[] sore = {"+CME ERROR: SIM busy","+CMS ERROR: 500","+CME ERROR: 12","SIM PUK required"};
						if(TextUtil.checkContainStr(receiveContext, sore)){
							PublicConfig.doctureRefresh = "true";
						}
						String[]	AtStr2	={"sim pin required","sim pin required","AT+CPBS?: sim puk required","AT+CPBS?: sim puk required","AT+CPBS?:COMMAND NOT SUPPORT","AT+CPBS?:at return error","AT+CPBS?:SIM failure","AT+CPBS?:SIM failure"};
						filtermap = getFilterStr(AtStr2,receiveContext,arr0,lb);
	
						if(filtermap.isEmpty()){
							arr = TextUtil.split(receiveContext, ",");
							map.put("simManCount",(arr[1])+"/"+arr[2]);
							PublicConfig.userAccessSize = Tools.checkNull(arr[1]);
							PublicConfig.accessMaxSize = Tools.checkNull(arr[2]);
						}
						else{
							map.put("simManCount",filtermap.get("receiveContext"));
						}
					}
					DiagnosisPanel.jlabel2.setText("   " + Tools.checkNull(map.get("simManCount")));
					DiagnosisPanel.jlabel2.updateUI();
					AppFrame.diagnosisInfoManageMap.put("simManCount",Tools.checkNull(map.get("simManCount")));
				}
			} 
			
			/* #9 本机号码 */
			if(lb.getUnknown().equalsIgnoreCase(Tools.checkNull(AppFrame.
					diagnosisInfoManageMap.get("msisdn"))) ||
					"".equalsIgnoreCase(Tools.checkNull(AppFrame.
							diagnosisInfoManageMap.get("msisdn"))) || PublicConfig.isChangeLanguage.equals("1")){
				if(PublicConfig.showMSISDN.equals("1")){
					String dd=getMSISDN(server);
					AppFrame.diagnosisInfoManageMap.put("msisdn",Tools.checkNull(dd));
					DiagnosisPanel.jlabel9.setText("   " + Tools.checkNull(dd));
			        DiagnosisPanel.jlabel9.updateUI();
				}
			}
			
			// The device fields are refreshed last, with the same server.
			checkfreshDevice(server);
		} catch (Exception e) {
			log.error("checkRefreshSimInfo error: " + e.toString());
		}
	}


    /**
     * Refreshes firmware, hardware, model and IMEI using the same rule as
     * checkRefreshSimAndDeviceInfo: a field is queried only when its stored value is unknown,
     * empty, or the language was changed. Each value is written to AppFrame.diagnosisInfoManageMap
     * and to jlabel5, jlabel6, jlabel7 and jlabel3 in turn. Exceptions are printed and end the
     * refresh.
     */
    private void checkfreshDevice(CommServer server) {
        lb = CustomizeInit.getLanguageBean();
        String[] arr = null;
        OutgoingMessage outMsg = new OutgoingMessage();
        IncomingMessage inMsg = null;
        String receiveContext = null;
        String receStr = lb.getUnknown();
        HashMap map = new HashMap();
        HashMap filtermap = new HashMap();
        String ATStr = null;
        String ATStr1 = null;
        String[] arr0 = { "+CME ERROR: 11", "sim pin required", "puk",
                "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error",
                "SIM failure", "+cme error: 13" };// 过滤的AT命令字符串数组
        try {

            //获取固件版本号
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("firmwareVer"))) ||
                    Tools.isEmpty(Tools
                            .checkNull(AppFrame.diagnosisInfoManageMap
                                    .get("firmwareVer")))||
                  	
                            PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                sb.append("AT+CGMR\r").append((char) Integer.parseInt(
                        "1a", 16)).append("z");
                ATStr = sb.toString();
                ATStr1 = "AT+CGMR";

                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("firmwareVer", receStr);
                    AppFrame.diagnosisInfoManageMap.put("firmwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.rLeft2(receiveContext,
                            "OK");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMR==============="
                            + receiveContext);
                    String[] s7 = { "\n", "\r", "AT+CGMR",
                            "+CGMR:", "OK", "\"" };
                    String[] s8 = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s7, s8);

                    String[] AtStr4 = { "sim pin required",
                            "sim pin required",
                            "AT+CGMR: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT+CGMR:COMMAND NOT SUPPORT",
                            "AT+CGMR: at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr4, receiveContext, arr0,
                            lb);
                    // A firmware reply that passes the filter is stored in upper case, an empty
                    // one as unknown, and a filter hit sets the text to unknown.
                    if (filtermap.isEmpty()) {
                        if (!Tools.isEmpty(receiveContext)) {
                            map.put("firmwareVer",receiveContext.toUpperCase());
                        }else{
                            map.put("firmwareVer", receStr);
                        }
                    } else { // 如果map不为空，则把receiveContext置为未知
                        map.put("firmwareVer", receStr);
                        receiveContext = receStr;
                    }
                }
                // The shared map and the label take receiveContext, not the value put into the
                // local map.
                AppFrame.diagnosisInfoManageMap.put("firmwareVer",
                        receiveContext);

                DiagnosisPanel.jlabel5.setText("   "
                        + Tools.checkNull(receiveContext));
                DiagnosisPanel.jlabel5.updateUI();
            }
            //获取硬件版本号
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("hardwareVer")))
                    || Tools.isEmpty(Tools.checkNull(AppFrame
                            .diagnosisInfoManageMap.get("hardwareVer")))||
                     PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                sb.append("AT^HWVER\r").append(
                        (char) Integer.parseInt("1a", 16))
                        .append("z");
                ATStr = sb.toString();
                ATStr1 = "AT^HWVER";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("hardwareVer", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.getBetweenString(receiveContext,
                            "^HWVER:");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT^HWVER=============="
                            + receiveContext);
                    String[] s9 = { "\n", "\r", "AT^HWVER",
                            "^HWVER:", "OK", "\"" };
                    String[] s10 = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s9, s10);

                    String[] AtStr5 = { "sim pin required",
                            "sim pin required",
                            "AT^HWVER: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT^HWVER:COMMAND NOT SUPPORT",
                            "AT^HWVER at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr5, receiveContext, arr0,
                            lb);
                    if (filtermap.isEmpty()) { // 如果map为空，则把receiveContext赋值给map

                        map.put("hardwareVer", receiveContext.toUpperCase());
                    } else { // 如果map不为空，则返回receiveContext的错误码
                        map.put("hardwareVer", filtermap
                                .get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("hardwareVer", Tools
                        .checkNull(map.get("hardwareVer")));

                DiagnosisPanel.jlabel6.setText("   "
                        + Tools.checkNull(AppFrame.diagnosisInfoManageMap
                                .get("hardwareVer")));
                DiagnosisPanel.jlabel6.updateUI();
            }

            //获取设备类型-------------
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("DEVTYPE")))
                    || Tools.isEmpty(Tools.checkNull(AppFrame.diagnosisInfoManageMap
                            .get("DEVTYPE")))||
                    
                    PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                sb.append("AT+CGMM\r").append(
                        (char) Integer.parseInt("1a", 16))
                        .append("z");
                ATStr = sb.toString();
                ATStr1 = "AT+CGMM";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("DEVTYPE", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.rLeft1(receiveContext,
                            "OK");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGMM=============="
                            + receiveContext);
                    String[] s13 = { "\n", "\r", "AT+CGMM",
                            "+CGMM:", "OK", "\"" }; 
                    String[] s14 = { "", "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s13,
                            s14); 
                    String[] AtStr7 = { "sim pin required",
                            "sim pin required",
                            "AT+CGMM: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT+CGMM:COMMAND NOT SUPPORT",
                            "AT+CGMM:at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr7, receiveContext, arr0,
                            lb);
                    if (filtermap.isEmpty()) { 
                        map
                                .put("DEVTYPE", receiveContext
                                        .toUpperCase());
                        // A model name that passes the filter is also published as
                        // PublicConfig.deviceType.
                        PublicConfig.deviceType = receiveContext.toUpperCase();
                    } else {
                        map
                                .put("DEVTYPE", filtermap
                                        .get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("DEVTYPE",
                        map.get("DEVTYPE"));
                DiagnosisPanel.jlabel7.setText("   "
                        + Tools.checkNull(AppFrame.diagnosisInfoManageMap
                                .get("DEVTYPE")));
                DiagnosisPanel.jlabel7.updateUI(); 
            }

            //获取IMEI-----------------------
            if (lb.getUnknown().equalsIgnoreCase(Tools
                    .checkNull(AppFrame.diagnosisInfoManageMap
                            .get("IMEI")))
                    || Tools.isEmpty(Tools.checkNull(AppFrame.diagnosisInfoManageMap
                            .get("IMEI")))||
                    	
                     PublicConfig.isChangeLanguage.equals("1")) {
                receiveContext = null;
                StringBuilder sb = new StringBuilder();
                sb.append("AT+CGSN\r").append(
                        (char) Integer.parseInt("1a", 16))
                        .append("z");
                ATStr = sb.toString();
                ATStr1 = "AT+CGSN";
                outMsg.setContent(ATStr);
                inMsg = server.send(outMsg, 30);

                if (inMsg == null) {
                    log.fatal(" function[queryNetDiagnosisInfo]  failure: "
                            + " AT delay " + ATStr1 + " Object return is null");
                    map.put("IMEI", receStr);
                } else {
                    receiveContext = inMsg.getContent(); 
                    receiveContext = TextUtil.rLeft1(receiveContext,
                            "OK");
                    System.err.println("receiveContext=============refreshDoctorByPinPUkSimInfo===========AT+CGSN=============="
                            + receiveContext);
                    String[] s5 = { "\n", "\r", "AT+CGSN",
                            "+CGSN:", "OK" };
                    String[] s6 = { "", "", "", "", "" };
                    receiveContext = TextUtil.replaceStr(receiveContext, s5, s6);
                    String[] AtStr3 = { "sim pin required",
                            "sim pin required",
                            "AT+CGSN: sim puk required",
                            "AT+CPMS=\"SM\": sim puk required",
                            "AT+CGSN:COMMAND NOT SUPPORT",
                            "AT+CGSN: at return error",
                            "AT+CPMS=\"SM\":SIM failure",
                            "AT+CPMS=\"SM\":SIM failure" };
                    filtermap = getFilterStr(AtStr3, receiveContext, arr0,
                            lb);
                    if (filtermap.isEmpty()) { // 如果map为空，则把receiveContext赋值给map
                        map.put("IMEI", receiveContext);
                    } else {
                        map.put("IMEI",
                                filtermap.get("receiveContext"));
                    }
                }
                AppFrame.diagnosisInfoManageMap.put("IMEI",
                        map.get("IMEI"));
                
                DiagnosisPanel.jlabel3.setText("   " + Tools.checkNull(map.get("IMEI")));
                DiagnosisPanel.jlabel3.updateUI(); 
                
                // Refreshing the IMEI also resets the SMS usage label and map entry to unknown,
                // which makes checkRefreshSimAndDeviceInfo query it again on its next run.
                DiagnosisPanel.jlabel1.setText("   " + lb.getUnknown());
                AppFrame.diagnosisInfoManageMap.put("simInfoCount",
                        lb.getUnknown());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Refreshes the device fields through checkfreshDevice only when a current server exists;
     * otherwise it just logs.
     */
    public void refreshDeviceinfo() {
        CommServer server = null;
        try {
            
            server = MutiDeviceService.getCurrentServer();
            if(server == null){
            	
            	log.error("*********************************refreshDeviceinfo************server==null***************************************");
            }
            if (server != null) {
                checkfreshDevice(server);
            }
            
        } catch (Exception ex) {
            Tools
            .logToControl("err",
                    "=========refreshDeviceinfo==========================server="
                            + server);
        }
    }

    /**
     * Decides the result of a PIN entry whose AT+CPIN got no reply by reading AT^CPIN? with a
     * 60-second timeout. A PIN still required compares the remaining count with
     * PublicConfig.initpintimes, saved earlier by returnNUllByWCDMACheck. Ready means success, and
     * PUK required means an input error. SIM failure, busy, wrong or no reply give failure. Other
     * replies return null.
     */
    public String checkReturnNullPinState(CommServer server) {

        String bolSend = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage outMsg = null;
        String at = null;
        String at1 = null;
        IncomingMessage inMsg = null;
        try {
            outMsg = new OutgoingMessage();
            log
                    .info("***********************************************checkReturnNullPinState***************************************************************************");
            receiveContext = null;
            StringBuilder sb = new StringBuilder();
            sb.append("AT^CPIN?\r").append(
                    (char) Integer.parseInt("1a", 16))
                    .append("z");
            at = sb.toString();
            at1 = "AT^CPIN?";
            outMsg.setContent(at);
            inMsg = server.send(outMsg, 60);
            if (inMsg == null) {
                log.fatal(" function[checkReturnNullPinState]  failure: AT delay "
                        + at1 + " Object return is null");
                return PublicConfig.failure;
            }
            
                receiveContext = inMsg.getContent();
                receiveContextNoSpace = TextUtil.replaceStr(receiveContext,
                        " ", "");
                if (TextUtil.checkContainStr(receiveContext, "^CPIN: SIM PIN")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "^CPIN:SIMPIN")) {
                    // 输入PIN码成功与否，返回N次输入PIN码状态 (N>0 并且N<PIN码初始次数)则本次输入PIN码失败
                    String[] s1 = { "\n", "\r", "CPIN:",
                            "SIMPIN", "OK", "\"" };
                    String[] s2 = { "", "", "", "", "", "" };
                    String times = "";
                    times = TextUtil.rRight(receiveContextNoSpace,
                            "SIMPIN,").split(",")[0];
                    String pincount = Tools.checkNull(PublicConfig.initpintimes);
                    // Example: if initpintimes holds "3" and the first field after "SIMPIN," is
                    // now "2", an attempt was used, so the entry counts as wrong (pinInputError).
                    // An unchanged "3" means the entry was not counted, and the result is failure.
                    if (!pincount.equals(times)) { // 与PIN码初始输入次数比较
                        log.warn("============effciey   sucess=============");
                        return PublicConfig.pinInputError;
                    } else {
                        return PublicConfig.failure;
                    }
                } else if (TextUtil.checkContainStr(receiveContext,
                        "^CPIN: READY")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "^CPIN:READY")) {
                    // 输入PIN码成功与否，返回表示PIN码有效验证通过，可以进行正常操作
                    log.warn("============effciey   sucess=============");
                    return PublicConfig.pinEfficacySuccess;

                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 12")
                        || TextUtil.checkContainStr(receiveContext,
                                "^CPIN: SIM PUK")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:12")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "^CPIN:SIMPUK")) {
                    log.warn("+CME ERROR: SIM PUK required");
                    return PublicConfig.pinInputError;
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 13")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM failure")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:13")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMfailure")) {
                    log.warn("+CME ERROR: SIM failure");
                    return PublicConfig.failure;
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 14")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM busy")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:14")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMbusy")) {
                    log.warn("+CME ERROR: SIM busy");
                    return PublicConfig.failure;
                } else if (TextUtil.checkContainStr(receiveContext,
                        "+CME ERROR: 15")
                        || TextUtil.checkContainStr(receiveContext,
                                "+CME ERROR: SIM wrong")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:15")
                        || TextUtil.checkContainStr(receiveContextNoSpace,
                                "+CMEERROR:SIMwrong")) {
                    log.warn("+CME ERROR: SIM wrong");
                    return PublicConfig.failure;
                }
                log
                        .error("***************************checkReturnNullPinState not match*******bolSend="
                                + bolSend + "**************");
                

            
        } catch (Exception e) {
            log
                    .error("***************************checkReturnNullPinState error*******bolSend="
                            + bolSend + "**************=: " + e.toString());
        }
        return bolSend;
    }
    /**
     * [检查PUK状态]
     * <p>
     * [读取PUK状态]
     * 
     * @param currentServer
     * @return PUK状态码
     */
    
    public String checkReturnNullPukState(CommServer currentServer)
    {
        // Decides the result of a PUK entry whose AT+CPIN got no reply by reading AT^CPIN? with a
        // 60-second timeout. Ready means pukEfficacySuccess. PUK still required compares the
        // remaining count with PublicConfig.initpuktimes: a different count gives pukInputError
        // and the same count gives failure. SIM failure, busy, wrong, no reply or an exception
        // give failure, and any other reply returns null.
        String bolSend = null;
        String at = null;
        String nameKey = null;
        String receiveContext = null;
        String receiveContextNoSpace = null;
        OutgoingMessage state = null;
        IncomingMessage receive = null;
        
        try
        {
            state = new OutgoingMessage();
            nameKey = "checkReturnNullPukState";
            log.info("***********************************************checkReturnNullPukState***************************************************************************");
            receiveContext = null;
            at = "AT^CPIN?";
            String nameKey1 = at;
            at = at + '\r' + (char) Integer.parseInt("1a", 16) + 'z';
            state.setContent(at);
            // 调用通信接口
            receive = currentServer.send(state, 60);
            // check if the AT int value is returned
            if (receive == null)
            {
                
                log.fatal(" function[" + nameKey + "]  failure: AT delay " + nameKey1
                        + " Object return is null");
                bolSend = PublicConfig.failure;
                return bolSend;
            }
            receiveContext = receive.getContent();
            receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
            if ((TextUtil.checkContainStr(receiveContext,
                    "^CPIN: READY"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "^CPIN:READY")))
            {
                log.warn("============effciey   sucess=============");
                bolSend = PublicConfig.pukEfficacySuccess;
            }
            else if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "^CPIN: SIM PUK"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:12"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "^CPIN:SIMPUK"))) // +CME check: SIM PUK required
            {
                log.warn("+CME ERROR: SIM PUK required");
                String[] oldPsw = new String[] { "\n", "\r", "^CPIN:",
                        "SIMPUK", "OK", "\"" };
                String[] newPsw = new String[] { "", "", "", "", "", "" };
                // The count is the first comma field after "^CPIN:SIMPUK," once markers are
                // removed; if nothing is left, times stays "" and is compared as is.
                receiveContextNoSpace = TextUtil.getBetweenString1(receiveContextNoSpace,
                        "^CPIN:SIMPUK,");
                receiveContextNoSpace = TextUtil.replaceStr(receiveContextNoSpace,
                        oldPsw,
                        newPsw);
                String times = "";
                String pukcount = "";
                if (!Tools.isEmpty(receiveContextNoSpace))
                {
                    times = receiveContextNoSpace.split(",")[0];
                }
                pukcount = Tools.checkNull(PublicConfig.initpuktimes);
                if (!pukcount.equals(times)) // remaining attempts differ from the initial count
                {
                    bolSend = PublicConfig.pukInputError;
                }
                else
                // remaining attempts unchanged
                {
                    bolSend = PublicConfig.failure;
                }
            }
            else if ((TextUtil.checkContainStr(receiveContext,
                    "+CME ERROR: 13"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: SIM failure"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:13"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:SIMfailure"))) // +CME check: SIM failure
            {
                log.warn("+CME ERROR: SIM failure");
                bolSend = PublicConfig.failure;
            }
            else if ((TextUtil.checkContainStr(receiveContext,
                    "+CME ERROR: 14"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: SIM busy"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:14"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:SIMbusy"))) // +CME check: SIM busy
            {
                log.warn("+CME ERROR: SIM busy");
                bolSend = PublicConfig.failure;
            }
            else if ((TextUtil.checkContainStr(receiveContext,
                    "+CME ERROR: 15"))
                    || (TextUtil.checkContainStr(receiveContext,
                            "+CME ERROR: SIM wrong"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:15"))
                    || (TextUtil.checkContainStr(receiveContextNoSpace,
                            "+CMEERROR:SIMwrong"))) // +CME check: SIM wrong
            {
                log.warn("+CME ERROR: SIM wrong");
                bolSend = PublicConfig.failure;
            }
            else
            {
                log.error("***************************checkReturnNullPukState not match*******bolSend="
                        + bolSend + "**************");
            }
        }
        catch (Exception ex)
        {
            log.error("***************************checkReturnNullPukState error***********bolSend="
                    + bolSend + "**********=: " + ex.toString());
            bolSend = PublicConfig.failure;
        }
        return bolSend;
    }
    
    /***
     * 读取SIM报告内容
     * 
     * @param index
     * @return 报告内容，出错时为空字符串
     */
    
    public String readReportSimInfo(int index)
    {
        
        // Reads one SIM message by index without taking CommServer.readWriteLock, so it can
        // interleave with locked exchanges. The commands and parse match autoReceiveSIMMessage2:
        // AT^HCMGR=<index>,1 on CDMA products and AT+CMGR=<index> otherwise, returning the trimmed
        // text between prefix and "OK". A reply without "OK" or any other exception returns "".
        try
        {
            log.info("start the method readReportSimInfo from NetCommService");
            CommServer currentServer = MutiDeviceService.getCurrentServer();
            if (currentServer == null)
            {
                log.error("*********************************readReportSimInfo************server==null***************************************");
            }
            String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
            OutgoingMessage state = null;
            IncomingMessage receive = null;
            String receiveContext = null;
            String nameKey = null;
            receiveContext = "";
            if (CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
            {
                
                at = "AT^HCMGR=" + index
                        + ",1\r";
                
                state = new OutgoingMessage();
                state.setContent(at + (char) Integer.parseInt("1a", 16) + 'z');
                receive = currentServer.send(state,
                        30);
                receiveContext = receive.getContent();
                
                log.error("**********************readReportSimInfo**********index="
                        + index + "   receiveContext=" + receiveContext);
                Tools.logToControl(
                        "err",
                        "**********************readReportSimInfo**********index="
                                + index + "   receiveContext="
                                + receiveContext);
                // The cut uses nameKey.length(), so the 7-character "^HCMGR:" and 6-character
                // "+CMGR:" prefixes are skipped exactly.
                nameKey = "^HCMGR:";
                // 截取响应头之后、OK之前的内容
                receiveContext = receiveContext.substring(receiveContext.indexOf(nameKey)
                        + nameKey.length());
                
                nameKey = "OK";
                receiveContext = receiveContext.substring(0,
                        receiveContext.indexOf(nameKey))
                        .trim();
            }
            else
            {
                
                at = "AT+CMGR=" + index + "\r";
                state = new OutgoingMessage();
                state.setContent(at + (char) Integer.parseInt("1a", 16) + 'z');
                receive = currentServer.send(state,
                        30);
                receiveContext = receive.getContent();
                
                log.error("**********************readReportSimInfo**********index="
                        + index + "   receiveContext=" + receiveContext);
                Tools.logToControl(
                        "err",
                        "**********************readReportSimInfo**********index="
                                + index + "   receiveContext="
                                + receiveContext);
                nameKey = "+CMGR:";
                // 截取响应头之后、OK之前的内容
                receiveContext = receiveContext.substring(receiveContext.indexOf(nameKey)
                        + nameKey.length());
                
                nameKey = "OK";
                receiveContext = receiveContext.substring(0,
                        receiveContext.indexOf(nameKey))
                        .trim();
            }
            log.error("end the method readReportSimInfo from NetCommService");
            return receiveContext;
        }
        catch (Exception ex)
        {
            log.error("readReportSimInfo" + "=[AT]-index=" + index + " -error:"
                    + ex.toString());
            return "";
        }
    }
    
    /**
     * 获取本机号码 即：AT+CNUM调用
     * 
     * @param currentServer
     * @return 本机号码，获取失败时为未知文本
     */
    
    public String getMSISDN(CommServer currentServer)
    {
        // Reads the subscriber number with AT+CNUM and returns the first non-empty number. The
        // argument is replaced by the current server, so the server passed in is not used. Line
        // breaks, spaces and quotes are removed, and the text is split on "cnum:" in any case. An
        // "ERROR" reply, no reply, no entries or an exception return the unknown text; entries
        // that are all empty return "".
        lb = CustomizeInit.getLanguageBean();
        String nameKey = null;
        OutgoingMessage state = null;
        IncomingMessage receive = null;
        String receiveContext = null;
        String at = null;
        String bolSend = "";
        ArrayList<String> list = null;
        String[] arrstr = null;
        
        try
        {
            currentServer = MutiDeviceService.getCurrentServer();
            if (currentServer == null)
            {
                log.error("*********************************getMSISDN************server==null***************************************");
                return lb.getUnknown();
            }
            nameKey = "getMSISDN";
            at = "AT+CNUM";
            at = at + '\r' + (char) Integer.parseInt("1a", 16) + 'z';
            state = new OutgoingMessage();
            state.setContent(at);
            receive = currentServer.send(state, 30);
            String nameKey1 = "AT+CNUM";
            // check if the AT int value is returned
            if (receive == null)
            {
                
                log.fatal(" function[" + nameKey + "]  failure: AT delay "
                        + nameKey1 + " Object return is null");
                return lb.getUnknown();
            }
            receiveContext = receive.getContent();
            log.info("==function[" + nameKey + "]--receiveContext="
                    + receiveContext);
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
            
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                log.error("failure: " + receiveContext);
                return lb.getUnknown();
            }
            
            // 每条记录的第二个字段为号码
            arrstr = receiveContext.split("(?i)cnum:");
            list = new ArrayList<String>();
            String telhome = null;
            if (null != arrstr && arrstr.length > 0)
            {
                for (int i = 1; i < arrstr.length; i++)
                {
                    Tools.logToControl("err", "arrstr[i]================================="
                            + arrstr[i]);
                    Tools.logToControl("err",
                            "arrstr[i].split()[1]================================"
                                    + arrstr[i].split(",")[1]);
                    telhome = Tools.checkNull(arrstr[i].split(",")[1]);
                    list.add(telhome);
                }
            }
            Tools.logToControl("err",
                    "list================================" + list);
            // A reply without "cnum:" gives one piece and an empty list, so the unknown text is
            // returned.
            if (null != list && list.size() > 0)
            {
                for (int j = 0; j < list.size(); j++)
                {
                    telhome = Tools.checkNull(list.get(j));
                    Tools.logToControl("err",
                            "telhome================================="
                                    + telhome);
                    if (!Tools.isEmpty(telhome))
                    {
                        return telhome;
                    }
                }
            }
            else
            {
                return lb.getUnknown();
            }
        }
        catch (Exception ex)
        {
            log.error("***************************getMSISDN error***********=");
            return lb.getUnknown();
        }
        return bolSend;
    }
    
    /***
     * 查询数据连接是否已激活，并更新 PublicConfig.isDSFLOWRPT
     */
    
    public static void checkBandIsLink()
    {
        // Sets PublicConfig.isDSFLOWRPT from AT+CGACT? using the first three characters after
        // "+CGACT:". "1,1" gives "1", while "1,0" or an "ERROR" reply gives "0". Any other start,
        // such as another context id, leaves the flag unchanged. Exceptions are only logged.
        CommServer currentServer = null;
        String bolSend = null;
        try
        {
            currentServer = MutiDeviceService.getCurrentServer();
            if (currentServer == null)
            {
                log.error("*********************************checkBandIsLink************server==null***************************************");
            }
            String at = "AT+CGACT?";
            String nameKey = "checkBandIsLink";
            at = at + '\r' + (char) Integer.parseInt("1a", 16) + 'z';
            OutgoingMessage state = new OutgoingMessage();
            state.setContent(at);
            IncomingMessage receive = currentServer.send(state,
                    30);
            String nameKey1 = "AT+CGACT?";
            // check if the AT int value is returned
            if (receive == null)
            {
                
                log.fatal(" function[" + nameKey + "]  failure: AT delay "
                        + nameKey1 + " Object return is null");
            }
            String receiveContext = receive.getContent();
            log.info("==function[" + nameKey + "]--receiveContext="
                    + receiveContext);
            receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
            receiveContext = TextUtil.replaceStr(receiveContext, " ", "");
            receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");
            receiveContext = TextUtil.replaceStr(receiveContext,
                    "ok",
                    "");
            if (TextUtil.checkContainStr(receiveContext, "ERROR"))
            {
                PublicConfig.isDSFLOWRPT = "0";
                log.error("failure: " + receiveContext);
            }
            else
            {
                String restr = TextUtil.rRight(receiveContext, "+CGACT:");
                // Example: "+CGACT: 1,1" with spaces removed gives "1,1", which sets the flag to
                // "1". Fewer than three characters after the prefix make substring throw, and the
                // flag is left unchanged.
                restr = restr.substring(0, 3);
                if (restr.equalsIgnoreCase("1,0"))
                {
                    PublicConfig.isDSFLOWRPT = "0";
                }
                if (restr.equalsIgnoreCase("1,1"))
                {
                    PublicConfig.isDSFLOWRPT = "1";
                }
            }
        }
        catch (Exception e)
        {
            log.error("srvDisablePin error: " + e.toString());
        }
    }



}
