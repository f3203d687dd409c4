package com.huawei.mobilePartner.data.comm.service;

import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.data.comm.interfaces.netService.AbstractNetCommService;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.gui.ui.NetWorkPanel;

/**
 * Sends AT commands to the device returned by MutiDeviceService.getCurrentServer() and parses the
 * replies. Failures are logged and reported as "", false, 0 or null instead of being thrown.
 */
public class NetCommService extends AbstractNetCommService
{
  private static LogATConfig log = Log.getATLog(NetCommService.class);
  
  /**
   * 当前注册网络信息的获取
   * 
   * @return String 返回值
   */
  public String getRegisterInfo()
  {
    CommServer server = null;
    String receiveContext = "";
    String temp = "";
    OutgoingMessage outMsg = new OutgoingMessage();
    IncomingMessage inMsg = null;
    String at = "";
    try
    {
      log.info("start the method getRegisterInfo from NetCommService");
      // Holding readWriteLock keeps this query, and the possible format change and re-query, from
      // being interleaved with other exchanges that take the same lock.
      synchronized (CommServer.readWriteLock)
      {
        server = MutiDeviceService.getCurrentServer();
        // A null server is only logged. Here and in the other methods, the send below then throws
        // and the catch returns the fallback value.
        if (server == null)
        {
          log.error("*********************************getRegisterInfo************server==null***************************************");
        }
        // Every command in this class is sent as the AT text, '\r', the character with code 0x1A
        // and a trailing "z", and each send passes 30 to send. All methods build this suffix the
        // same way.
        at = "AT+cops?" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        if (receiveContext == null)
        {
          temp = "";
          return temp;
        }
        else
        {
          if (receiveContext.toUpperCase().indexOf("+COPS:") > -1)
          {
            // The offset 6 skips "+COPS:". For example, "+COPS: 0,2,\"12345\",2\r\nOK" leaves
            // "0,2,\"12345\",2" after the OK is stripped.
            temp = receiveContext.substring(receiveContext.indexOf("+COPS:") + 6,
                receiveContext.length()).trim();
          }
          if (temp.toUpperCase().indexOf("OK") > -1)
          {
            temp = temp.substring(0, temp.indexOf("OK")).trim();
          }
          // A reply without a quote carries no operator field. It is returned stripped, without a
          // format check.
          if (temp.indexOf("\"") > -1)
          {
            // This reads the second character after "+COPS:" as the format field, which assumes a
            // one-digit mode. Any format other than 2 (numeric) sends AT+COPS=3,2, which changes
            // only the format, and then repeats the query. For example, "0,0,\"Name\",2" has
            // format 0, so it is queried again.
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
      if (receiveContext.indexOf("OK") > -1)
      {
        receiveContext = receiveContext.substring(0, receiveContext.indexOf("OK")).trim();
        // This value is kept only if the registration block below throws. It is then the single
        // last character before OK, so the method returns false.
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
      // registerInfo needs at least three comma-separated parts, passed verbatim. For example,
      // "1,2,12345" sends AT+COPS=1,2,12345. Fewer parts throw and are logged, and the result
      // falls back to the query above.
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
    // Success means the reply contains OK anywhere, in any case.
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
      
      // Without an "OK" in the reply, indexOf returns -1 and substring throws, so the method
      // returns "". A leading echoed "AT+CGMM" (7 characters) is stripped.
      String temp = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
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
      // Removing the prefix a second time keeps only the text after a second "^SYSINFO:", if the
      // reply holds two. A reply without OK is kept whole.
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
    try
    {
      log.error("start the method setCNMI from NetCommService");
      CommServer server = MutiDeviceService.getCurrentServer();
      if (server == null)
      {
        log.error("*********************************setCNMI**************server is null*******************");
      }
      log.info("setCNMI=" + MutiDeviceService.getCurrentDeviceType());
      String at = "AT+CNMI=2,1,2,2,0" + '\r';
      OutgoingMessage outMsg = new OutgoingMessage();
      outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
      IncomingMessage inMsg = server.send(outMsg, 30);
      // The reply is read but not checked, and true is returned both here and from the catch, so
      // callers cannot detect a failure. The third CNMI parameter is 2 here and 0 in sysInit.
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
    // The whole init sequence holds readWriteLock so the commands run back to back. It sets
    // message notification, message format, ^BOOT, CMEE and ^HS, then the WCDMA-only settings, and
    // ends with ^SYSINFO.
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
        
        // SMMode is inserted verbatim into AT+CMGF.
        at = "AT+CMGF=" + SMMode + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        
        at = "AT^BOOT=0,0" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        at = "AT+CMEE=1" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        at = "AT^HS=0,0" + '\r';
        outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
        inMsg = server.send(outMsg, 30);
        receiveContext = inMsg.getContent();
        
        if (DeviceCommService.productType.equals("WCDMA"))
        { 
            // On WCDMA products the operator format is set to numeric here, which is the format
            // getRegisterInfo checks for.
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
          // Only a reply exactly equal to ERROR or COMMAND NOT SUPPORT (in any case) skips this
          // block. Any other reply has its prefix and the tail from OK removed and goes to
          // setOrderAndBand.
          if (!receiveContext.toUpperCase().equals("ERROR") && !receiveContext.toUpperCase().equals("COMMAND NOT SUPPORT"))// 设备不支持该命令时跳过
          { 
              if (receiveContext.toUpperCase().indexOf("^SYSCFG:") > -1)
              { 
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
          PublicConfig.serviceFlag = true;
        }
        else
        {
          PublicConfig.serviceFlag = false;
        }
        log.info("PublicConfig.serviceFlag=" + PublicConfig.serviceFlag);
        // 将系统信息显示到界面
        NetworkThread.getNetworkThread().showInfoToUI(receiveContext);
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
      // Errors that are not Exceptions also reach here, unlogged, with flag still false.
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
        String[] temp = receiveContext.split(",");
        log.info("end the method autoReceiveSIMMessage from NetCommService");
        // This returns the last comma-separated field of the +CPMS? reply. For example,
        // "\"SM\",3,50,\"SM\",3,50,\"SM\",3,50" gives 50. A non-numeric field, or any failure,
        // gives 0.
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
   * This is one attempt: it selects SIM storage and sends the AT+CMGD=? query, returning the raw
   * reply. It takes no lock itself; its caller holds readWriteLock.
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
        if (TextUtil.checkContainStr(receiveContext, "ERROR"))
        {
          receiveContext = execute(server);
          // With the call above, a reply containing ERROR is retried up to 11 times, the last 10
          // after sleeping simReadThreadSleepTime each. The lock stays held during the sleeps, so
          // other AT exchanges wait. An interrupt is swallowed and the loop continues.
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
        if (receiveContext.indexOf("+CMGD:") > -1)
        {
          receiveContext = receiveContext.substring(receiveContext.indexOf("+CMGD:") + 6);
        }
        if (receiveContext.indexOf("OK") > -1)
        {
          receiveContext = (receiveContext.substring(0, receiveContext.indexOf("OK"))).trim();
        }
        // Worked example: "+CMGD: (1,2,5),(0-4)\r\nOK" becomes "(1,2,5)" here and "1,2,5" after
        // the replaces, giving {"1","2","5"}. An empty list "()" yields a one-element array
        // holding "".
        if (receiveContext.indexOf(",(") > -1)
        {
          receiveContext = receiveContext.substring(0, receiveContext.indexOf(",("));
        }
        receiveContext = receiveContext.replace("(", "");
        receiveContext = receiveContext.replace(")", "");
        receiveContext = receiveContext.replace(" ", "");
        String[] temp = receiveContext.split(",");
        log.info("*********autoReceiveSIMMessage0*****temp******************temp=" + temp);
        return temp;
      }
      catch (Exception e1)
      {
        log.error("*********autoReceiveSIMMessage0****e1=" + e1.toString());
      }
    }
    // This is reached only when an exception was caught, so callers get null rather than an empty
    // array.
    return null;
  }
  
  /**
   * 自动接收短信
   * 
   * @return
   */
  public String autoReceiveSIMMessage2(int index)
  {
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
        String at = "AT+CPMS=\"SM\",\"SM\",\"SM\"" + '\r';
        OutgoingMessage outMsg = null;
        IncomingMessage inMsg = null;
        String receiveContext = null;
        receiveContext = "";
 
          // CDMA products read with ^HCMGR, passing the index and 1; all others use AT+CMGR with
          // the index.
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
            // The result is the text between the prefix (7 characters for "^HCMGR:", 6 for
            // "+CMGR:") and the first OK, trimmed. A reply without OK throws and returns "".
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
}
