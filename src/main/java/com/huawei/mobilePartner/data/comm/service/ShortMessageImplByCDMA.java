/*
 * Implements the CDMA form of the short-message interface by talking to the modem in AT commands.
 * Most methods get the current CommServer from MutiDeviceService, put a command ending in a
 * carriage return into an OutgoingMessage, send it, and read the text of the IncomingMessage. A
 * null reply or a reply containing "ERROR" counts as failure. Exceptions are logged and turned
 * into a failure value instead of being thrown on. Sending a message is handed to the shared
 * SmsCommService singleton.
 */
package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.sms.commserver.SmsParametersBean;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.shortMessage.IShortMessage;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTreeSelectionListener;

import java.util.HashMap;
import java.util.List;

public class ShortMessageImplByCDMA
  implements IShortMessage
{
  private static LogATConfig log = Log.getATLog(ShortMessageImplByGSM.class);
  /**
   * Taken from the singleton when the object is built; only smsGetWMSBear uses it.
   */
  SmsCommService smsCommService = SmsCommService.getInstance();

  /**
   * Sends no command and reports success for any domain.
   */
  public boolean setSmsDomain(String smsDomain)
  {
    return true;
  }

  /**
   * Passes the result of SmsCommService.sendMessageByCDMA straight back to the caller.
   */
  public boolean smsGetWMSBear(SmsParametersBean smsBean)
  {
    boolean flag = false;
    flag = this.smsCommService.sendMessageByCDMA(smsBean);
    return flag;
  }

  /**
   * Writes the service centre number with AT+CSCA. For example, centerTel "123456" is sent as
   * AT+CSCA="123456" and a carriage return. The map lookup sits outside the try, so a null map is
   * not caught here. Success means only that the reply lacks "ERROR", so a reply with neither OK
   * nor ERROR still returns true.
   */
  public boolean setSmsCenterTel(HashMap map)
  {
    boolean returnflag = true;
    String centerTel = Tools.checkNull(map.get("centerTel"));
    CommServer server = null;
    try
    {
      server = MutiDeviceService.getCurrentServer();

      // The trailing carriage return ends the command for the modem. at1 is the same text without
      // it and is used only in log messages.
      String at = "AT+CSCA=\"" + centerTel + "\"\r";

      String at1 = "AT+CSCA=\"" + centerTel + "\"";

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      // A missing reply returns false at once and skips the ERROR test.
      if (inMsg == null) {
        log.fatal(" function[setSmsCenterTel]  failure: AT delay " + at1 + " Object return is null");

        return false;
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info("failure: " + receiveContext);
      }
    }
    catch (Exception e)
    {
      log.info("setSmsCenterTel error: " + e.toString());

      returnflag = false;
    }
    return returnflag;
  }

  /**
   * Reads the centre number with AT+CSCA?. It returns "" when there is no reply, when the reply
   * contains ERROR, or when an exception occurs.
   */
  public String getSmsCenterTel(HashMap map)
  {
    String receiveContext = null;
    CommServer server = null;
    try
    {
      server = MutiDeviceService.getCurrentServer();

      String at = "AT+CSCA?\r";

      String at1 = "AT+CSCA?";

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(" function[setSmsCenterTel]  failure: AT delay " + at1 + " Object return is null");

        return "";
      }

      receiveContext = inMsg.getContent();

      // Unlike the setters, the ERROR test runs on the raw reply, before any cleanup.
      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        log.info("failure: " + receiveContext);
        return "";
      }

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      // Worked example: the reply +CSCA: "+123456",145 then OK, after line breaks are removed,
      // becomes +123456,145OK once the prefix, quotes and spaces are stripped. Splitting on commas
      // then leaves "+123456" as the first field.
      receiveContext = TextUtil.replaceStr(receiveContext, "+CSCA:", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");

      receiveContext = TextUtil.replaceStr(receiveContext, " ", "");

      String[] arr = receiveContext.split(",");
      receiveContext = Tools.checkNull(arr[0]);
      log.info("==============center TelHome=====" + receiveContext);
    }
    catch (Exception e)
    {
      log.info("setSmsCenterTel error: " + e.toString());

      receiveContext = "";
    }
    return receiveContext;
  }

  /**
   * Puts the "DisabledDate" value into the second field of AT+CSMP, which holds the validity
   * period. For example, "167" becomes AT+CSMP=53,167,,0. The other fields are fixed.
   */
  public boolean setSmsDisabledDate(HashMap map)
  {
    boolean returnflag = true;
    String disabledDate = Tools.checkNull(map.get("DisabledDate"));
    CommServer server = null;
    try
    {
      server = MutiDeviceService.getCurrentServer();

      String at = "AT+CSMP=53," + disabledDate + ",,0\r";

      String at1 = "AT+CSMP=53," + disabledDate + ",,0\"";

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(" function[setSmsDisabledDate]  failure: AT delay " + at1 + " Object return is null");

        return false;
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info("failure: " + receiveContext);
      }
    }
    catch (Exception e)
    {
      log.info("setSmsDisabledDate error: " + e.toString());

      returnflag = false;
    }
    return returnflag;
  }

  /**
   * Sends the "simLever" value as the second field of AT^HSMSSS. Here the map lookup is inside the
   * try, so a null map is logged and returns false.
   */
  public boolean setSmsLevel(HashMap map)
  {
    boolean returnflag = true;
    CommServer server = null;
    try {
      String simLever = Tools.checkNull(map.get("simLever"));
      server = MutiDeviceService.getCurrentServer();

      String at = "AT^HSMSSS=1," + simLever + ",6,0\r";

      String at1 = "AT^HSMSSS=1," + simLever + ",6,0";

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(" function[setSmsLevel]  failure: AT delay " + at1 + " Object return is null");

        return false;
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info("failure: " + receiveContext);
      }
    }
    catch (Exception e)
    {
      log.info("setSmsLevel error: " + e.toString());

      returnflag = false;
    }
    return returnflag;
  }

  /**
   * Sends AT+CMEE=1 whatever the map holds, and checks the reply only for ERROR.
   */
  public boolean setSmsStateReport(HashMap map)
  {
    boolean returnflag = true;
    CommServer server = null;
    try {
      server = MutiDeviceService.getCurrentServer();

      String at = "AT+CMEE=1\r";

      String at1 = "AT+CMEE=1";

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(" function[setSmsStateReport]  failure: AT delay " + at1 + " Object return is null");

        return false;
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info("failure: " + receiveContext);
      }
    }
    catch (Exception e)
    {
      log.info("setSmsStateReport error: " + e.toString());

      returnflag = false;
    }
    return returnflag;
  }

  /**
   * Queries AT+CNMI? and returns the fourth comma-separated field of the reply. It returns "0"
   * when there is no reply or an exception occurs. It returns "" when the cleaned reply is empty
   * or has no comma.
   */
  public String getSmsStateReport()
  {
    String dd = "";
    CommServer server = null;
    try {
      server = MutiDeviceService.getCurrentServer();

      String at = "AT+CNMI?\r";

      String at1 = "AT+CNMI?";

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(" function[getSmsStateReport]  failure: AT delay " + at1 + " Object return is null");

        return "0";
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "+CNMI:", "");

      if ((Tools.isEmpty(receiveContext)) || (receiveContext.indexOf(",") <= -1)) {
        log.info("getSmsStateReport error: receiveContext=" + receiveContext);

        return dd;
      }

      // Example: +CNMI: 2,1,0,2,0 followed by OK is cleaned to " 2,1,0,2,0", so index 3 gives "2".
      // A reply with only two to three fields throws ArrayIndexOutOfBoundsException, and the catch
      // turns that into "0".
      dd = receiveContext.split(",")[3];
    }
    catch (Exception e)
    {
      log.info("getSmsStateReport error: " + e.toString());

      dd = "0";
    }
    return dd;
  }

  /**
   * Deletes one message by index in two steps. First it reads the current storage with AT+CPMS?
   * and selects matching storage for all three areas. Then it sends AT+CMGD with the index. A null
   * first reply causes a NullPointerException, which is caught and gives false.
   */
  public boolean deleteSim(String index)
  {
    boolean returnflag = true;
    CommServer server = null;
    String at = null;
    String at1 = null;
    OutgoingMessage outMsg = null;
    IncomingMessage inMsg = null;
    String receiveContext = null;
    try {
      server = MutiDeviceService.getCurrentServer();

      at = "AT+CPMS?\r";
      outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);
      receiveContext = inMsg.getContent();

      // This test only logs and does not return, so the split below still runs on the reply.
      if ((receiveContext == null) || ("".equals(receiveContext)) || (receiveContext.toUpperCase().indexOf("ERROR") > -1) || (receiveContext.toUpperCase().indexOf("NOT") > -1))
      {
        log.fatal(" function[deleteSim]  failure: AT delay " + at + " Object return is null");
      }

      // Switch to the storage the message lives in before deleting it
      String[] temp = receiveContext.split(",");
      // The first field carries the read storage. For example, +CPMS: "ME",3,100 selects ME unless
      // the tree node flag is "6" or "7"; in every other case SM is selected. The text is
      // upper-cased first, so a lower-case "me" matches as well.
      if ((temp[0].toUpperCase().contains("ME")) && (!"6".equals(SmsTreeSelectionListener.smsTreeNodeFlag)) && (!"7".equals(SmsTreeSelectionListener.smsTreeNodeFlag)))
      {
        at = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
      } else {
        System.err.println("AT+CPMS=SM,SM,SM");
        at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
      }
      // The same OutgoingMessage object is reused for the storage switch. A new one is built for
      // the delete.
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(" function[deleteSim]  failure: AT delay " + at1 + " Object return is null");

        return false;
      }
      receiveContext = inMsg.getContent();

      // If the storage switch fails, the delete is not attempted.
      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info("failure: " + receiveContext);

        return returnflag;
      }

      at = "AT+CMGD=" + index + "\r";

      at1 = "AT+CMGD=" + index;

      outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal("function[deleteSim]  failure: AT delay " + at1 + " Object return is null");

        return false;
      }
      receiveContext = inMsg.getContent();

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;
        log.info("failure: " + receiveContext);
        return returnflag;
      }

    }
    catch (Exception e)
    {
      log.info("deleteSim error: " + e.toString());

      returnflag = false;
    }
    // Runs only on success or after the catch. The early returns above skip this console log.
    Tools.logToControl("out", "=======删除sim上的短信  index=" + index + "      returnflag=" + returnflag);

    return returnflag;
  }

  /**
   * Returns a new empty map without querying the modem.
   */
  public HashMap readSim(String index)
  {
    return new HashMap();
  }

  /**
   * Selects SM storage with AT+CPMS="SM", then sends AT+CMGL with the "readSimType" value from the
   * map, for example AT+CMGL=4 when readSimType is "4".
   */
  public List readSimList(HashMap map)
  {
    List returnlist = null;
    CommServer server = null;
    String at = null;
    String at1 = null;
    OutgoingMessage outMsg = null;
    IncomingMessage inMsg = null;
    String receiveContext = null;
    try {
      server = MutiDeviceService.getCurrentServer();

      at = "AT+CPMS=\"SM\"\r";

      at1 = "AT+CPMS=\"SM\"";

      outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      // A null or ERROR reply to the storage command is only logged; the listing command is still
      // sent. A null reply makes the next line throw, and the catch logs it.
      if (inMsg == null) {
        log.fatal(" function[readSimList]  failure: AT delay " + at1 + " Object return is null");
      }

      receiveContext = inMsg.getContent();

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        log.info("failure: " + receiveContext);
      }

      // The map lookup happens inside the try, so a null map is logged rather than thrown.
      String readSimType = Tools.checkNull(map.get("readSimType"));
      at = "AT+CMGL=" + readSimType + "\r";

      at1 = "AT+CMGL=" + readSimType;

      outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      if (inMsg == null)
        log.fatal(" function[readSimList]  failure: AT delay " + at1 + " Object return is null");
    }
    catch (Exception e) {
      // Any exception from either command is logged here and not passed to the caller.
      log.info("readSimList error: " + e.toString());
    }
    return returnlist;
  }
}
