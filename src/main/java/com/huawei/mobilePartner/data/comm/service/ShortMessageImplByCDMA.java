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

/**
 * CDMA implementation of IShortMessage that drives the current device through AT commands. Every
 * method catches its own exceptions and reports failure as false, "" or "0" instead of throwing.
 */
public class ShortMessageImplByCDMA
  implements IShortMessage
{
  private static LogATConfig log = Log.getATLog(ShortMessageImplByGSM.class);
  /**
   * Shared service instance, captured once per object.
   */
  SmsCommService smsCommService = SmsCommService.getInstance();

  public boolean setSmsDomain(String smsDomain)
  {
    return true;
  }

  /**
   * Sending goes through the shared SmsCommService, and its result is returned unchanged.
   */
  public boolean smsGetWMSBear(SmsParametersBean smsBean)
  {
    boolean flag = false;
    flag = this.smsCommService.sendMessageByCDMA(smsBean);
    return flag;
  }

  public boolean setSmsCenterTel(HashMap map)
  {
    boolean returnflag = true;
    String centerTel = Tools.checkNull(map.get("centerTel"));
    CommServer server = null;
    try
    {
      server = MutiDeviceService.getCurrentServer();

      // The trailing CR terminates the command for the device. The at1 variant without it is used
      // only in log messages.
      String at = new StringBuilder().append("AT+CSCA=\"").append(centerTel).append("\"\r").toString();

      String at1 = new StringBuilder().append("AT+CSCA=\"").append(centerTel).append("\"").toString();

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      // The request blocks until a reply arrives or the 30 timeout passes. A null reply means
      // nothing came back.
      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(new StringBuilder().append(" function[setSmsCenterTel]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return false;
      }
      String receiveContext = inMsg.getContent();

      // Line breaks are removed first, so "ERROR" is still found when the reply spans several
      // lines. Any reply without "ERROR", even an empty one, counts as success.
      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());
      }
    }
    catch (Exception e)
    {
      log.info(new StringBuilder().append("setSmsCenterTel error: ").append(e.toString()).toString());

      returnflag = false;
    }
    return returnflag;
  }

  /**
   * Returns the SMS centre number read from the device, or "" on any failure.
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
        log.fatal(new StringBuilder().append(" function[setSmsCenterTel]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return "";
      }

      receiveContext = inMsg.getContent();

      // An error reply is checked before any stripping. It returns "", the same as having no reply
      // or an exception, so callers cannot tell these cases apart.
      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());
        return "";
      }

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "+CSCA:", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\"", "");

      receiveContext = TextUtil.replaceStr(receiveContext, " ", "");

      // For example '+CSCA: "+123456",145' ends up as "+123456,145", and the first field "+123456"
      // is returned.
      String[] arr = receiveContext.split(",");
      receiveContext = Tools.checkNull(arr[0]);
      log.info(new StringBuilder().append("==============center TelHome=====").append(receiveContext).toString());
    }
    catch (Exception e)
    {
      log.info(new StringBuilder().append("setSmsCenterTel error: ").append(e.toString()).toString());

      receiveContext = "";
    }
    return receiveContext;
  }

  public boolean setSmsDisabledDate(HashMap map)
  {
    boolean returnflag = true;
    String disabledDate = Tools.checkNull(map.get("DisabledDate"));
    CommServer server = null;
    try
    {
      server = MutiDeviceService.getCurrentServer();

      // The map value goes into the second CSMP parameter unchecked. For example "167" gives
      // "AT+CSMP=53,167,,0\r".
      String at = new StringBuilder().append("AT+CSMP=53,").append(disabledDate).append(",,0\r").toString();

      String at1 = new StringBuilder().append("AT+CSMP=53,").append(disabledDate).append(",,0\"").toString();

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(new StringBuilder().append(" function[setSmsDisabledDate]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return false;
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());
      }
    }
    catch (Exception e)
    {
      log.info(new StringBuilder().append("setSmsDisabledDate error: ").append(e.toString()).toString());

      returnflag = false;
    }
    return returnflag;
  }

  public boolean setSmsLevel(HashMap map)
  {
    boolean returnflag = true;
    CommServer server = null;
    try {
      String simLever = Tools.checkNull(map.get("simLever"));
      server = MutiDeviceService.getCurrentServer();

      // The map value "simLever" goes into the second HSMSSS parameter unchecked.
      String at = new StringBuilder().append("AT^HSMSSS=1,").append(simLever).append(",6,0\r").toString();

      String at1 = new StringBuilder().append("AT^HSMSSS=1,").append(simLever).append(",6,0").toString();

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(new StringBuilder().append(" function[setSmsLevel]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return false;
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());
      }
    }
    catch (Exception e)
    {
      log.info(new StringBuilder().append("setSmsLevel error: ").append(e.toString()).toString());

      returnflag = false;
    }
    return returnflag;
  }

  public boolean setSmsStateReport(HashMap map)
  {
    boolean returnflag = true;
    CommServer server = null;
    try {
      server = MutiDeviceService.getCurrentServer();

      // Ignores the map and always sends the same fixed command.
      String at = "AT+CMEE=1\r";

      String at1 = "AT+CMEE=1";

      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      IncomingMessage inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(new StringBuilder().append(" function[setSmsStateReport]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return false;
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());
      }
    }
    catch (Exception e)
    {
      log.info(new StringBuilder().append("setSmsStateReport error: ").append(e.toString()).toString());

      returnflag = false;
    }
    return returnflag;
  }

  /**
   * Returns the fourth +CNMI field. It returns "" when the reply is empty or has no comma, and "0"
   * when there is no reply or an exception occurs.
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
        log.fatal(new StringBuilder().append(" function[getSmsStateReport]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return "0";
      }
      String receiveContext = inMsg.getContent();

      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "OK", "");

      receiveContext = TextUtil.replaceStr(receiveContext, "+CNMI:", "");

      if ((Tools.isEmpty(receiveContext)) || (receiveContext.indexOf(",") <= -1)) {
        log.info(new StringBuilder().append("getSmsStateReport error: receiveContext=").append(receiveContext).toString());

        return dd;
      }

      // Takes the fourth field of the +CNMI reply. For example "+CNMI: 2,1,0,2,0OK" becomes "
      // 2,1,0,2,0" after stripping, so this yields "2". A reply with fewer than four fields
      // throws, and the catch below turns that into "0".
      dd = receiveContext.split(",")[3];
    }
    catch (Exception e)
    {
      log.info(new StringBuilder().append("getSmsStateReport error: ").append(e.toString()).toString());

      dd = "0";
    }
    return dd;
  }

  /**
   * Queries the current storage, switches all three CPMS storages to ME or SM, then deletes the
   * message at the given index. Returns false on an error reply to either the switch or the
   * delete.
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

      // This check only logs. Execution continues to the split below either way.
      if ((receiveContext == null) || ("".equals(receiveContext)) || (receiveContext.toUpperCase().indexOf("ERROR") > -1) || (receiveContext.toUpperCase().indexOf("NOT") > -1))
      {
        log.fatal(new StringBuilder().append(" function[deleteSim]  failure: AT delay ").append(at).append(" Object return is null").toString());
      }

      // Switch to the storage the message lives in before deleting it
      String[] temp = receiveContext.split(",");
      // Uses ME storage only when the first field of the +CPMS? reply contains "ME" and the tree
      // node flag is neither "6" nor "7". Every other case, including an unparsable reply, falls
      // back to SM.
      if ((temp[0].toUpperCase().contains("ME")) && (!"6".equals(SmsTreeSelectionListener.smsTreeNodeFlag)) && (!"7".equals(SmsTreeSelectionListener.smsTreeNodeFlag)))
      {
        at = "AT+CPMS=\"ME\",\"ME\",\"ME\"\r";
      } else {
        System.err.println("AT+CPMS=SM,SM,SM");
        at = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
      }
      // Reuses the message object from the query with the new content.
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(new StringBuilder().append(" function[deleteSim]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return false;
      }
      receiveContext = inMsg.getContent();

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;

        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());

        return returnflag;
      }

      // The delete acts on whichever storage was selected above, so the storage switch has to run
      // first. The index is sent exactly as given.
      at = new StringBuilder().append("AT+CMGD=").append(index).append("\r").toString();

      at1 = new StringBuilder().append("AT+CMGD=").append(index).toString();

      outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(new StringBuilder().append("function[deleteSim]  failure: AT delay ").append(at1).append(" Object return is null").toString());

        return false;
      }
      receiveContext = inMsg.getContent();

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        returnflag = false;
        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());
        return returnflag;
      }

    }
    catch (Exception e)
    {
      log.info(new StringBuilder().append("deleteSim error: ").append(e.toString()).toString());

      returnflag = false;
    }
    // Runs after a caught exception or a successful delete. The early returns above skip it.
    Tools.logToControl("out", new StringBuilder().append("=======删除sim上的短信  index=").append(index).append("      returnflag=").append(returnflag).toString());

    return returnflag;
  }

  public HashMap readSim(String index)
  {
    return new HashMap();
  }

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

      // SM storage is selected before listing. A failure here is only logged, and the listing is
      // still sent.
      at = "AT+CPMS=\"SM\"\r";

      at1 = "AT+CPMS=\"SM\"";

      outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      if (inMsg == null) {
        log.fatal(new StringBuilder().append(" function[readSimList]  failure: AT delay ").append(at1).append(" Object return is null").toString());
      }

      receiveContext = inMsg.getContent();

      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        log.info(new StringBuilder().append("failure: ").append(receiveContext).toString());
      }

      // The list filter from the map is passed to CMGL as given.
      String readSimType = Tools.checkNull(map.get("readSimType"));
      at = new StringBuilder().append("AT+CMGL=").append(readSimType).append("\r").toString();

      at1 = new StringBuilder().append("AT+CMGL=").append(readSimType).toString();

      outMsg = new OutgoingMessage();
      outMsg.setContent(at);

      inMsg = server.send(outMsg, 30);

      if (inMsg == null)
        log.fatal(new StringBuilder().append(" function[readSimList]  failure: AT delay ").append(at1).append(" Object return is null").toString());
    }
    catch (Exception e) {
      log.info(new StringBuilder().append("readSimList error: ").append(e.toString()).toString());
    }
    return returnlist;
  }
}
