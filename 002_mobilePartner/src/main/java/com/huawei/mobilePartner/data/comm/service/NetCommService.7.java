package com.huawei.mobilePartner.data.comm.service;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import java.util.HashMap;

// SIM PIN status checks for WCDMA and TD-SCDMA modems, plus the helpers that
// query the SIM state and read the PIN/PUK retry counters.
public class NetCommService extends AbstractNetCommService
{
  private static LogATConfig log = Log.getATLog(NetCommService.class);

  /**
   * Maps the reply to AT+CLCK="SC",2 (SIM lock status query) to one PublicConfig status string. A
   * SIM or busy error outranks a PIN prompt, and a generic ERROR gets a second look through
   * AT+CPIN?.
   */
  public String IsPinEfficacyByWCDMA(HashMap param)
  {
    CommServer server = null;
    String bolSend = null;
    String receiveContext = null;
    String receiveContextNoSpace = null;
    OutgoingMessage outMsg = null;
    String at = null;
    String at1 = null;
    IncomingMessage inMsg = null;
    try
    {
      // If getCurrentServer throws, server stays null. The send below then throws, and the outer
      // catch returns pinPukNotRequest.
      try {
        server = MutiDeviceService.getCurrentServer();
        if (Tools.isEmpty(server)) {
          log.info("*********************************IsPinEfficacyByWCDMA************server==null***************************************");
          bolSend = PublicConfig.simUsimDeviceError;
          return bolSend;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      outMsg = new OutgoingMessage();
      receiveContext = null;

      // The modem needs the trailing carriage return. at1 is the same command without it and is
      // used only in log text.
      at = "AT+CLCK=\"SC\",2\r";
      at1 = "AT+CLCK=\"SC\",2";
      outMsg.setContent(at);
      // A null reply means no answer came back. The AT^CPIN? check then decides the status and
      // also refreshes the retry counters.
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal("****************************function[IsPinEfficacyByWCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
        return returnNUllByWCDMACheck(server);
      }
      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      // Every code is matched both as sent and with spaces removed, so "+CME ERROR: 12" and
      // "+CMEERROR:12" give the same result. Codes 12 to 15 are tested before 11, so a PUK or SIM
      // fault wins over a PIN prompt.
      if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")) || 
        (TextUtil.checkContainStr(receiveContext, "SIM PUK required")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))) {
        log.warn("+CME ERROR: SIM PUK required");
        bolSend = PublicConfig.requirePukDecode;
        return bolSend;
      }if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
        log.warn("+CME ERROR: SIM failure");
        bolSend = PublicConfig.failure;
        return bolSend;
      }if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))) {
        log.warn("+CME ERROR: SIM busy");
        bolSend = PublicConfig.busy;
        return bolSend;
      }if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))) {
        log.warn("+CME ERROR: SIM wrong");
        bolSend = PublicConfig.wrong;
        return bolSend;
      }
      // Code 10 (SIM not inserted) has no branch here. It falls through to the generic ERROR check
      // below.
      if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")) || 
        (TextUtil.checkContainStr(receiveContext, "SIM PIN required")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired"))) {
        log.warn("SIM PIN required");
        bolSend = PublicConfig.requirePinEfficacy;
        return bolSend;
      }
      // For any other error, AT+CPIN? is asked. Only a PUK answer changes the result. The +CLCK
      // tests below still run against the first reply.
      if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
        String cpinContext = null;
        String cpinat = "AT+CPIN?\r";
        outMsg.setContent(cpinat);
        inMsg = server.send(outMsg, 30);
        if (inMsg == null) {
          log.fatal("****************************function[IsPinEfficacyByWCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
          return returnNUllByWCDMACheck(server);
        }
        cpinContext = inMsg.getContent();
        if (TextUtil.checkContainStr(cpinContext, "SIM PUK")) {
          bolSend = PublicConfig.requirePukDecode;
          return bolSend;
        }

      }

      // Lock disabled: no PIN is asked at power-up.
      if ((TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")) || 
        (TextUtil.checkContainStr(receiveContext, "+CLCK: 0"))) {
        log.warn("SIM PIN Disable");
        bolSend = PublicConfig.pinForbid;
        return bolSend;
      }
      // Lock enabled: AT+CPIN? tells whether the PIN is still pending or already entered.
      if ((TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:1")) || 
        (TextUtil.checkContainStr(receiveContext, "+CLCK: 1"))) {
        // Exceptions in this block return pinPukNotRequest here, not through the outer catch.
        try {
          String cpinContext = null;
          String cpinat = "AT+CPIN?\r";

          outMsg.setContent(cpinat);
          inMsg = server.send(outMsg, 30);
          // Unlike the first query, a missing reply here does not fall back to AT^CPIN?.
          if (inMsg == null) {
            bolSend = PublicConfig.simUsimDeviceError;
            return bolSend;
          }
          receiveContext = inMsg.getContent();
          receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
          // PIN is tested before READY and PUK, so the first matching state wins.
          if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")) || 
            (TextUtil.checkContainStr(receiveContext, "SIM PIN"))) {
            return PublicConfig.requirePinEfficacy;
          }
          if ((TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")) || 
            (TextUtil.checkContainStr(receiveContext, "CPIN: READY"))) {
            return PublicConfig.pinPukNotRequest;
          }
          if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK")) || 
            (TextUtil.checkContainStr(receiveContext, "SIM PUK"))) {
            return PublicConfig.requirePukDecode;
          }
          return PublicConfig.simUsimDeviceError;
        }
        catch (Exception e) {
          return PublicConfig.pinPukNotRequest;
        }
      }
      bolSend = PublicConfig.pinPukNotRequest;

      return bolSend;
    }
    catch (Exception e)
    {
      // Only exception paths write PublicConfig.PinStatus. This one stores pinPukNotRequest, while
      // the TD-SCDMA variant stores simUsimDeviceError.
      log.info("IsPinEfficacyByWCDMA error: " + e.toString());
      bolSend = PublicConfig.pinPukNotRequest;
      PublicConfig.PinStatus = bolSend;
      return bolSend;
    }
  }

  /**
   * Same query as the WCDMA check, with the tests written as nested negations. It adds code 10
   * (simNotInserd) and has no follow-up for "+CLCK: 1".
   */
  public String IsPinEfficacyByTD_SCDMA(HashMap param)
  {
    CommServer server = null;
    String bolSend = null;
    String receiveContext = null;
    String receiveContextNoSpace = null;
    OutgoingMessage outMsg = null;
    String at = null;
    String at1 = null;
    IncomingMessage inMsg = null;
    try
    {
      try
      {
        server = MutiDeviceService.getCurrentServer();
        if (Tools.isEmpty(server)) {
          log.info("*********************************IsPinEfficacyByTD_SCDMA************server==null***************************************");
          bolSend = PublicConfig.simUsimDeviceError;
          return bolSend;
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      outMsg = new OutgoingMessage();
      receiveContext = null;

      at = "AT+CLCK=\"SC\",2\r";
      at1 = "AT+CLCK=\"SC\",2";
      outMsg.setContent(at);
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal("****************************function[IsPinEfficacyByTD_SCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
        return returnNUllByWCDMACheck(server);
      }
      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      // Each level passes only when none of the four spellings of a code match. The order of
      // checks is 12, 13, 14, 15, 11, 10, then generic ERROR.
      if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 12")) && 
        (!TextUtil.checkContainStr(receiveContext, "SIM PUK required")) && 
        (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:12")) && 
        (!TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUKrequired"))) {
        if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) && 
          (!TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) && 
          (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) && 
          (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
          if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 14")) && 
            (!TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM busy")) && 
            (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:14")) && 
            (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMbusy"))) {
            if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 15")) && 
              (!TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM wrong")) && 
              (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:15")) && 
              (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMwrong"))) {
              if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 11")) && 
                (!TextUtil.checkContainStr(receiveContext, "SIM PIN required")) && 
                (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:11")) && 
                (!TextUtil.checkContainStr(receiveContextNoSpace, "SIMPINrequired"))) {
                if ((!TextUtil.checkContainStr(receiveContext, "+CME ERROR: 10")) && 
                  (!TextUtil.checkContainStr(receiveContext, "SIM not inserted")) && 
                  (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:10")) && 
                  (!TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMnotinserted"))) {
                  if (TextUtil.checkContainStr(receiveContext, "ERROR")) {
                    String cpinContext = null;
                    String cpinat = "AT+CPIN?\r";
                    outMsg.setContent(cpinat);
                    inMsg = server.send(outMsg, 30);
                    if (inMsg == null) {
                      log.fatal("****************************function[IsPinEfficacyByTD_SCDMA]  failure: AT delay ****************************" + at1 + " Object return is null");
                      return returnNUllByWCDMACheck(server);
                    }
                    cpinContext = inMsg.getContent();
                    if (TextUtil.checkContainStr(cpinContext, "SIM PUK")) {
                      bolSend = PublicConfig.requirePukDecode;
                      return bolSend;
                    }
                  }
                  // A locked SIM that reports no error reaches pinPukNotRequest below, because
                  // "+CLCK: 1" is not examined here.
                  if ((TextUtil.checkContainStr(TextUtil.replaceStr(receiveContext, " ", ""), "+CLCK:0")) || 
                    (TextUtil.checkContainStr(receiveContext, "+CLCK: 0"))) {
                    log.warn("SIM PIN Disable");
                    bolSend = PublicConfig.pinForbid;
                    return bolSend;
                  }
                  log.error("bolSend = PublicConfig.pinPukNotRequest-----");
                  bolSend = PublicConfig.pinPukNotRequest;
                  return bolSend;
                }
                log.warn("SIM not inserted");
                bolSend = PublicConfig.simNotInserd;
                return bolSend;
              }
              log.warn("SIM PIN required");
              bolSend = PublicConfig.requirePinEfficacy;
              return bolSend;
            }
            log.warn("+CME ERROR: SIM wrong");
            bolSend = PublicConfig.wrong;
            return bolSend;
          }
          log.warn("+CME ERROR: SIM busy");
          bolSend = PublicConfig.busy;
          return bolSend;
        }
        log.warn("+CME ERROR: SIM failure");
        // This branch and the PUK branch leave through the shared return after the if/else.
        bolSend = PublicConfig.failure;

      }
      else {
        log.warn("+CME ERROR: SIM PUK required");
        bolSend = PublicConfig.requirePukDecode;
      }

      return bolSend;
    } catch (Exception e) {
      log.error("IsPinEfficacyByTD_SCDMA error: " + e.toString());
      e.printStackTrace();
      // Unlike the WCDMA check, an exception here reports a device error.
      bolSend = PublicConfig.simUsimDeviceError;
      PublicConfig.PinStatus = bolSend;
      return bolSend;
    }

  }

  /**
   * Queries AT+CPIN?. It returns failure for CME 13 and simUsimDeviceError when there is no reply.
   * Any other reply, and any caught exception, returns null.
   */
  private String fun(CommServer server)
  {
    System.err.println("333333333333333333333333333333333333333333333333333333333333333333");
    String bolSend = null;
    try {
      String receiveContext = null;
      String receiveContextNoSpace = null;
      OutgoingMessage outMsg = new OutgoingMessage();
      String at = null;
      String at1 = null;
      IncomingMessage inMsg = null;
      receiveContext = null;

      at = "AT+CPIN?\r";
      at1 = "AT+CPIN?";
      outMsg.setContent(at);
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal(" function[IsPinEfficacyByWCDMA]" + " failure: AT delay " + at1 + " Object return is null");
        return PublicConfig.simUsimDeviceError;
      }
      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      if ((TextUtil.checkContainStr(receiveContext, "+CME ERROR: 13")) || 
        (TextUtil.checkContainStr(receiveContext, "+CME ERROR: SIM failure")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:13")) || 
        (TextUtil.checkContainStr(receiveContextNoSpace, "+CMEERROR:SIMfailure"))) {
        log.warn("+CME ERROR: SIM failure");
        bolSend = PublicConfig.failure;
        return bolSend;
      }
      receiveContext = TextUtil.replaceStr(receiveContext, "\n", "");
      receiveContext = TextUtil.replaceStr(receiveContext, "\r", "");
    } catch (Exception ex) {
      ex.printStackTrace();
    }return bolSend;
  }

  /**
   * Fallback for when the first query gets no reply. It reads the SIM state from AT^CPIN? and
   * stores the PIN and PUK retry counters in PublicConfig.
   */
  private String returnNUllByWCDMACheck(CommServer server) {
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
      // Unlike AT+CPIN?, the reply carries retry counters after the state. The parsing below reads
      // them by position.
      at = "AT^CPIN?\r";
      at1 = "AT^CPIN?";
      outMsg.setContent(at);
      inMsg = server.send(outMsg, 30);
      if (inMsg == null) {
        log.fatal("*******************************function[returnNUllByWCDMACheck]  failure: AT delay******************************* " + at1 + " Object return is null");

        bolSend = PublicConfig.simUsimDeviceError;
        return bolSend;
      }

      receiveContext = inMsg.getContent();
      receiveContextNoSpace = TextUtil.replaceStr(receiveContext, " ", "");
      log.warn("*******************************returnNUllByWCDMACheck*******************************************************receiveContextNoSpace=" + receiveContextNoSpace);
      // The PIN state is tested before READY and PUK. Each state stores its counters from
      // different field positions.
      if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPIN")) || (TextUtil.checkContainStr(receiveContext, "SIM PIN"))) {
        // Fields are split on commas from what rRight returns for "SIMPIN,". For "3,10",
        // initpintimes is 3 and initpuktimes is 10. With fewer than two fields the split index
        // throws. initpintimes is already set at that point, and the catch returns
        // simUsimDeviceError.
        PublicConfig.initpintimes = TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[0];
        PublicConfig.initpuktimes = TextUtil.rRight(receiveContextNoSpace, "SIMPIN,").split(",")[1];
        return PublicConfig.requirePinEfficacy;
      }
      if ((TextUtil.checkContainStr(receiveContextNoSpace, "CPIN:READY")) || (TextUtil.checkContainStr(receiveContext, "CPIN: READY"))) {
        // The order is reversed after "CPIN:READY,,". For "10,3", initpuktimes is 10 and
        // initpintimes is 3.
        PublicConfig.initpintimes = TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[1];
        PublicConfig.initpuktimes = TextUtil.rRight(receiveContextNoSpace, "CPIN:READY,,").split(",")[0];
        return PublicConfig.pinPukNotRequest;
      }
      if ((TextUtil.checkContainStr(receiveContextNoSpace, "SIMPUK")) || (TextUtil.checkContainStr(receiveContext, "SIM PUK"))) {
        // After "SIMPUK,", field 0 is the PUK count and field 2 is the PIN count. For "10,0,3",
        // initpuktimes is 10 and initpintimes is 3.
        PublicConfig.initpintimes = TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[2];
        PublicConfig.initpuktimes = TextUtil.rRight(receiveContextNoSpace, "SIMPUK,").split(",")[0];
        return PublicConfig.requirePukDecode;
      }return PublicConfig.simUsimDeviceError;
    }
    catch (Exception e)
    {
      // Reached on short replies or parse failures. It reports a device error rather than guessing
      // a PIN state.
      log.info("IsPinEfficacyByWCDMA error: " + e.toString());
      bolSend = PublicConfig.simUsimDeviceError;
    }return bolSend;
  }
}
