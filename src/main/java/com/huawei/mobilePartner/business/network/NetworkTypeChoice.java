/*
 * Builds band and network-order choice lists from NetSettingConfig.xml, stores the user's picks
 * per device in SelectedBandAndorder.xml, and queries the modem with AT^SYSCFG=?. The list
 * builders start from the common group, then let a device-type module and an operator module named
 * in RunInfo.xml each replace the list when it has items, applying add and del entries by name.
 * The constructor must run first, because it sets the static config path and the static comm
 * reader that every builder and the static getsupport use. Results live in static lists shared by
 * all instances, so each call empties and refills a list an earlier caller may still hold.
 * Selections are keyed by the device name and IMSI of the current port, from getServiceInfo.
 */
package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.model.NetworkBean;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkTypeChoice {
  /**
   * Reader for config/data/NetSettingConfig.xml, shared by all instances. It stays null until a
   * constructor opens the file, and each construction replaces it. A list builder that runs while
   * it is null throws NullPointerException inside its try and returns an empty list.
   */
  static XMLTool comm = null;

  MutiDeviceService mutiDeviceService = MutiDeviceService.getMutiDeviceService();

  /**
   * Set in the constructor from NetCommService.getInstance(). It is used for registration and for
   * reading the current order and band.
   */
  NetCommService netCommService;

  LanguageBean lb = CustomizeInit.getLanguageBean();

  NetworkBean nb = null;

  static LogConfig log = Log.getLog(NetworkTypeChoice.class);

  /**
   * Class-path directory with a trailing '/', prefixed to every config/data path. It is static and
   * empty until the first constructor runs, so getsupport called before any instance resolves
   * RunInfo.xml against an empty prefix.
   */
  private static String configXmlPath = "";

  /**
   * Reader for SelectedBandAndorder.xml, reopened by each method that uses it. When a reopen
   * fails, it keeps whatever the last successful open left in it.
   */
  XMLTool runInfoXml = null;

  /**
   * Written by several methods with different meanings. The constructor and the list builders
   * store the current device type, while networkTypeRegister and getCurrentBandFromAT store the
   * product network type.
   */
  String device = "";

  public NetworkTypeChoice() {
    try {
      // The base path is built first because the reader below and every later file access append
      // config/data/... to it. The two replaceStr1 calls map the '\/' and '\' sequences to '/'.
      configXmlPath = Tools.getClassPath() + "/";
      configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\/", "/");
      configXmlPath = TextUtil.replaceStr1(configXmlPath, "\\", "/");
      // setImportExport(true) is called before every XMLTool construction in this class, so keep
      // it ahead of any new reader.
      XMLTool.setImportExport(true);
      comm = new XMLTool(configXmlPath + "config/data/NetSettingConfig.xml");
    } catch (Exception e) {
      // A failed open is only logged and comm keeps its previous value, so the instance is still
      // built.
      log.info(e.toString());

    }
    netCommService = NetCommService.getInstance();
    // The device type is read only when a current server exists; otherwise device stays empty
    // until a list builder sets it.
    if (mutiDeviceService.curServer != null) {
      device = MutiDeviceService.getCurrentDeviceType();
    }
  }

  /**
   * Result list of getOrderByChannelBean, static and shared by all instances. Every call clears
   * and refills this same object, so a list returned earlier changes under its holder.
   */
  static List orderList = new ArrayList();

  /**
   * Builds the network-order choices in three layers. The common WCDMA module (the TD_SCDMA module
   * when the product net type is TD_SCDMA) is copied whole, ignoring act. Next, the current device
   * type's module replaces the list if it has items, and so does the operator's customize module
   * unless the operator is "common". "add" appends unless the name is already present, and "del"
   * removes the first item of that name. Example: common A,B,C, then device items add B, add D,
   * del B gives [D]. Any exception yields a new empty list.
   */
  public List getOrderByChannelBean() {

    if (orderList != null) {
      orderList.clear();
    }
    // Captured before the common layer; the device-layer XPath uses this value, not the device
    // field reassigned below.
    String strDeviceType = MutiDeviceService.getCurrentDeviceType();

    List tempList = null;
    Map tempmap = new HashMap();
    String act, name, value, langid;
    ChannelBean channelBean = null;
    ChannelBean tempchannelBean = null;
    try {
      log.info("start the method getOrderByChannelBean from NetworkTypeChoice");
      String xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"WCDMA\"]/order/item";
      // for TD_SCDMA
      DeviceService deviceService = DeviceService.getInstance();
      String equipmentType = Tools.checkNull(deviceService.getProductNetType());
      // The product net type is trimmed and compared ignoring case; any other value keeps the
      // WCDMA module.
      if(equipmentType.trim().equalsIgnoreCase("TD_SCDMA")){
            xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\""+equipmentType+"\"]/order/item";
            log.info("[TD_SCDMA]::getOrderByChannelBean set Xpath!");
          }
      String[] strPropertiesName = new String[] {"act","name","value","langid"};
      // Each element is a Map keyed by the requested attribute names. A key whose value is null
      // makes toString throw, which ends in the catch with an empty result.
      tempList = comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);

      // The common layer adds every item regardless of act and without checking for duplicate
      // names.
      for (int i = 0; i < tempList.size(); i++) {
        tempmap = (Map) tempList.get(i);
        act = tempmap.get("act").toString();
        name = tempmap.get("name").toString();
        value = tempmap.get("value").toString();
        langid = tempmap.get("langid").toString();
        channelBean = new ChannelBean();
        channelBean.setAct(act);
        channelBean.setName(name);
        channelBean.setValue(value);
        channelBean.setLangid(langid);

        orderList.add(channelBean);
      }
      tempList.clear();

      device = MutiDeviceService.getCurrentDeviceType();
      xpath = "utpsdoc/group[@name=\"device\"]/module[@name=\"" + strDeviceType + "\"]/order/item";
      tempList = comm.quertyNodePropertiesValueByPath(xpath,strPropertiesName);
      // A device module with any items replaces the common layer entirely rather than overlaying
      // it. An empty or absent module leaves the common list untouched.
      if (tempList.size() > 0) {
        orderList.clear();
      }
      for (int i = 0; i < tempList.size(); i++) {
        tempmap = (Map) tempList.get(i);
        act = tempmap.get("act").toString();
        name = tempmap.get("name").toString();
        value = tempmap.get("value").toString();
        langid = tempmap.get("langid").toString();
        if ("add".equals(act)) {
          channelBean = new ChannelBean();
          channelBean.setAct(act);
          channelBean.setName(name);
          channelBean.setValue(value);
          channelBean.setLangid(langid);

          // An add whose name is already in the list is skipped, so the first item of a name wins.
          boolean flag = false;
          for (int j = 0; j < orderList.size(); j++) {
            tempchannelBean = (ChannelBean) orderList.get(j);
            if (tempchannelBean.getName().equals(name)) {
              flag = true;
              break;
            }

          }

          if (!flag) {
            orderList.add(channelBean);

          }
        } else if ("del".equals(act)) {
          // The list was cleared when this layer began, so del only sees items added earlier in
          // the same layer. A del listed before its add has no effect.
          for (int j = 0; j < orderList.size(); j++) {
            channelBean = (ChannelBean) orderList.get(j);
            if (channelBean.getName().equals(name)) {
              orderList.remove(channelBean);
              break;
            }
          }
        }

      }
      tempList.clear();

      XMLTool.setImportExport(true);
      // RunInfo.xml is reopened on each call; its /SysConfig/customize operator attribute picks
      // the customize module.
      XMLTool comm2 = new XMLTool(configXmlPath + "config/data/RunInfo.xml");
      String str = comm2.getNodePropertiesValue("/SysConfig/customize", "operator");
      // An operator of "common" (any case, surrounding spaces ignored) skips the customize layer.
      // A null operator throws here, and the method returns an empty list.
      if (!str.toLowerCase().trim().equalsIgnoreCase("common")) {

        xpath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + str + "\"]/order/item";
        tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);

        if (tempList.size() > 0) {
          orderList.clear();
        }
        for (int i = 0; i < tempList.size(); i++) {
          tempmap = (Map) tempList.get(i);
          act = tempmap.get("act").toString();
          name = tempmap.get("name").toString();
          value = tempmap.get("value").toString();
          langid = tempmap.get("langid").toString();
          if ("add".equals(act)) {
            channelBean = new ChannelBean();
            channelBean.setAct(act);
            channelBean.setName(name);
            channelBean.setValue(value);
            channelBean.setLangid(langid);

            boolean flag = false;
            for (int j = 0; j < orderList.size(); j++) {
              tempchannelBean = (ChannelBean) orderList.get(j);
              if (tempchannelBean.getName().equals(name)) {
                flag = true;
                break;
              }

            }

            if (!flag) {
              orderList.add(channelBean);

            }
          } else if ("del".equals(act)) {
            for (int j = 0; j < orderList.size(); j++) {
              channelBean = (ChannelBean) orderList.get(j);
              if (channelBean.getName().equals(name)) {
                orderList.remove(channelBean);
                break;
              }
            }
          }
        }
      }
    } catch (Exception e) {
      log.info(e.toString());
      e.printStackTrace();

      // orderList may hold a partly built result here. Callers get a fresh empty list instead, but
      // the static list is not reset.
      return new ArrayList();
    }
    log.info("end the method getOrderByChannelBean from NetworkTypeChoice");
    return orderList;

  }

  /**
   * Result list of getBandByChannelBean, shared and reused like orderList; getCurrentBandFromAT
   * reads it through that method.
   */
  static List bandList = new ArrayList();

  /**
   * Builds the band choices with the same common, device and customize layering as
   * getOrderByChannelBean, reading band items instead of order items. Between the common and
   * device layers it may use the bands the modem reports. That happens when the operator has no
   * customize module in NetSettingConfig.xml and backupExtendBand sees more than a bare OK. The
   * AT^SYSCFG=? bands then replace the common list if the modem returned at least one pair. Each
   * call sends AT^SYSCFG=? once, or twice when that branch is taken.
   */
  public List getBandByChannelBean() {
    MutiDeviceService.getCurrentDeviceType();
    if (bandList != null) {
      bandList.clear();
    }
    List tempList = null;
    Map tempmap = new HashMap();
    String act, name, value, langid;
    ChannelBean channelBean = null;
    ChannelBean tempchannelBean = null;
    // Both checks run before the try. checkNameOfOperator catches its own exceptions and returns
    // false, and backupExtendBand returns true on an empty reply, so neither stops the build.
    boolean flag1 = false, flag2 = false;
    // to check the operator name in the NetSettingConfig.xml
    flag1 = checkNameOfOperator();
    // to check if back up the band which is extended
    flag2 = backupExtendBand();

    try {
      log.info("start the method getChannel from NetworkTypeChoice");
      // from the common group
      String xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"WCDMA\"]/band/item";
      //for TD_SCDMA
      DeviceService deviceService = DeviceService.getInstance();
      String equipmentType = Tools.checkNull(deviceService.getProductNetType());
      if(equipmentType.trim().equalsIgnoreCase("TD_SCDMA")){
          xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\""+equipmentType+"\"]/band/item";
          log.info("[TD_SCDMA]::getBandByChannelBean set Xpath!");
      }
      String[] strPropertiesName = new String[] {"act","name","value","langid"};
      tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);

      for (int i = 0; i < tempList.size(); i++) {
        tempmap = (Map) tempList.get(i);
        act = tempmap.get("act").toString();
        name = tempmap.get("name").toString();
        value = tempmap.get("value").toString();
        langid = tempmap.get("langid").toString();
        channelBean = new ChannelBean();
        channelBean.setAct(act);
        channelBean.setName(name);
        channelBean.setValue(value);
        channelBean.setLangid(langid);
        bandList.add(channelBean);
      }
      /*
       * if the operator is not configured in NetSettingConfig.xml and the
       * device reports extended bands, take the bands from the device
       */
      if (!(flag1) && flag2) {
        tempList.clear();
        // getBandFromAT sends the AT command again and parses the band pairs. An empty result, for
        // example after a failed exchange, keeps the common bands.
        tempList = getBandFromAT();
        // if tempList.size()>0, clear the bandList
        if (tempList.size() > 0) {
          bandList.clear();
        }
        for (int k = 0; k < tempList.size(); k++) {
          // Each pair map has "value" and "name". act is forced to "add", and only the all-band
          // and automatic names get a language id; all other names get an empty one.
          HashMap tempMap = (HashMap) tempList.get(k);
          String bandName = tempMap.get("name").toString();
          String bandValue = tempMap.get("value").toString();
          channelBean = new ChannelBean();
          channelBean.setAct("add");
          channelBean.setName(bandName);
          if ("All Bands".equalsIgnoreCase(bandName) || "All Band".equalsIgnoreCase(bandName)) {
            channelBean.setLangid("tools_5_Network_NetworkType_Band_SETTING_ALL_BAND");
          } else if ("Automatic".equals(bandName)) {
            channelBean.setLangid("tools_5_Network_NetworkType_Band_SETTING_AUTO_BAND");
          } else {
            channelBean.setLangid("");
          }

          channelBean.setValue(bandValue);
          bandList.add(channelBean);
        }
      }
      tempList.clear();
      // from the device group
      device = MutiDeviceService.getCurrentDeviceType();
      // This XPath uses the device field refreshed just above rather than a value captured at
      // entry.
      xpath = "utpsdoc/group[@name=\"device\"]/module[@name=\"" + device + "\"]/band/item";
      tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);

      // A device module with items discards both the common bands and the bands the modem
      // reported.
      if (tempList.size() > 0) {
        bandList.clear();
      }
      for (int i = 0; i < tempList.size(); i++) {
        tempmap = (Map) tempList.get(i);
        act = tempmap.get("act").toString();
        name = tempmap.get("name").toString();
        value = tempmap.get("value").toString();
        langid = tempmap.get("langid").toString();
        if ("add".equals(act)) {
          channelBean = new ChannelBean();
          channelBean.setAct(act);
          channelBean.setName(name);
          channelBean.setValue(value);
          channelBean.setLangid(langid);

          boolean flag = false;
          for (int j = 0; j < bandList.size(); j++) {
            tempchannelBean = (ChannelBean) bandList.get(j);
            if (tempchannelBean.getName().equals(name)) {
              flag = true;
              break;
            }

          }

          if (!flag) {
            bandList.add(channelBean);
          }

        } else if ("del".equals(act)) {
          for (int j = 0; j < bandList.size(); j++) {
            channelBean = (ChannelBean) bandList.get(j);
            if (channelBean.getName().equals(name)) {

              bandList.remove(channelBean);
              break;
            }
          }
        }
      }
      tempList.clear();

      XMLTool.setImportExport(true);
      XMLTool comm2 = new XMLTool(configXmlPath + "config/data/RunInfo.xml");
      String str = comm2.getNodePropertiesValue("/SysConfig/customize", "operator");
      // Same customize-layer rule as for orders: skipped for operator "common", otherwise a
      // non-empty module replaces the list.
      if (!str.toLowerCase().trim().equalsIgnoreCase("common")) {

        xpath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + str + "\"]/band/item";
        tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);

        if (tempList.size() > 0) {
          bandList.clear();
        }
        for (int i = 0; i < tempList.size(); i++) {
          tempmap = (Map) tempList.get(i);
          act = tempmap.get("act").toString();
          name = tempmap.get("name").toString();
          value = tempmap.get("value").toString();
          langid = tempmap.get("langid").toString();
          if ("add".equals(act)) {
            channelBean = new ChannelBean();
            channelBean.setAct(act);
            channelBean.setName(name);
            channelBean.setValue(value);
            channelBean.setLangid(langid);

            boolean flag = false;
            for (int j = 0; j < bandList.size(); j++) {
              tempchannelBean = (ChannelBean) bandList.get(j);
              if (tempchannelBean.getName().equals(name)) {
                flag = true;
                break;
              }

            }

            if (!flag) {
              bandList.add(channelBean);
            }

          } else if ("del".equals(act)) {
            for (int j = 0; j < bandList.size(); j++) {
              channelBean = (ChannelBean) bandList.get(j);
              if (channelBean.getName().equals(name)) {

                bandList.remove(channelBean);
                break;
              }
            }
          }
        }
      }

    } catch (Exception e) {
      log.info(e.toString());

      e.printStackTrace();

      // bandList keeps any partial content; callers receive a new empty list.
      return new ArrayList();
    }
    log.info("end the method getChannel from NetworkTypeChoice");
    return bandList;

  }

  /**
   * Registers the network type and channel through NetCommService and returns its result. The
   * Sysconfig variant is used only when the product net type is TD_SCDMA and Config.xml's
   * SysConfigFun item is exactly "true"; otherwise plain registration is used. A null product net
   * type throws NullPointerException, since there is no try here.
   */
  public boolean networkTypeRegister(String networkType, String channel) {

    log.info("start the method networkTypeRegister from NetworkTypeChoice");

    boolean flag = false;

    device = DeviceService.getInstance().getProductNetType();
    if (device.equalsIgnoreCase("TD_SCDMA")
        && Tools.getConfigValueFromXML("config/data/Config.xml", "utpsdoc/function/item", "SysConfigFun").equals("true")) {
      flag = netCommService.networkTypeRegisterApplySysconfig(networkType, channel);
    } else {
      flag = netCommService.networkTypeRegister(networkType, channel);
    }
    log.info("start the method networkTypeRegister from NetworkTypeChoice");
    return flag;
  }

  /**
   * 
   * @param strPropertiesValueBand[]
   *            is the band that is select at the INTERFACE
   * @param strPropertiesValueOrder[]
   *            is the order that is select at the INTERFACE
   * @return true when SelectedBandAndorder.xml was updated
   */
  public boolean createOrUpdateXMLByBandAndOrderOrProvider(String[] strPropertiesValueBand, String[] strPropertiesValueOrder) {
    // Each value array must line up with these four attribute names, in the order act, name,
    // value, langid.
    String[] strPropertiesNameModule = { "name", "imsi" };
    String[] strPropertiesNameItem = { "act", "name", "value", "langid" };
    String[] strPropertiesNameProvider = { "info1", "info2", "info3", "info4" };
    // Index 0 is the device name and index 1 the IMSI, matching strPropertiesNameModule.
    String[] strPropertiesValueModule = getServiceInfo();

    try {
      XMLTool.setImportExport(true);
      runInfoXml = new XMLTool(configXmlPath + "config/data/SelectedBandAndorder.xml");
    } catch (Exception ex) {
      log.info("read runInfo.xml fail : [" + ex.toString() + "]");
      ex.printStackTrace();

      // If SelectedBandAndorder.xml cannot be opened, it is overwritten with a bare
      // <SelectedBandAndorder/> root and reopened. If that also fails, runInfoXml keeps its
      // previous value, and a null there makes the next block throw and return false.
      File file = new File(configXmlPath + "config/data/SelectedBandAndorder.xml");

      try {

        FileOutputStream stream = new FileOutputStream(file);
        String str = "<SelectedBandAndorder/>";
        byte[] bytes = str.getBytes();
        stream.write(bytes);
        stream.close();

        runInfoXml = new XMLTool(configXmlPath + "config/data/SelectedBandAndorder.xml");
      } catch (Exception e) {

        e.printStackTrace();

      }
    }
    try {
      // XPath of this device's module, matched on both name and IMSI; an empty name or IMSI only
      // matches a module stored with that same empty value.
      String modulePath = "SelectedBandAndorder/module[@name" + "=" + '"' + strPropertiesValueModule[0] + '"' + "]" + "[@imsi"
          + "=" + '"' + strPropertiesValueModule[1] + '"' + "]";

      // A non-empty result means the module exists. Then only the items are updated, each array
      // only when it is not null.
      List tempList = runInfoXml.quertyNodePropertiesValueByPath(modulePath, strPropertiesNameModule);
      // "strPropertiesValueModule" is exist
      if (tempList.size() > 0) {
        // "strPropertiesValueBand" is exist
        if (strPropertiesValueBand != null) {
          runInfoXml.updateNodeMultiPropertiesValue(modulePath + "/band/item", strPropertiesNameItem, strPropertiesValueBand);
        }
        // "strPropertiesValueOrder" is exist
        if (strPropertiesValueOrder != null) {
          runInfoXml.updateNodeMultiPropertiesValue(modulePath + "/order/item", strPropertiesNameItem, strPropertiesValueOrder);
        }
      }
      // if strPropertiesValue is not exist
      else {
        // A new module always gets one band item and one order item. A null array is replaced by
        // four empty strings so the item is still created.
        String[] temp = { "", "", "", "" };
        if (strPropertiesValueBand == null) {
          strPropertiesValueBand = temp;
        }
        if (strPropertiesValueOrder == null) {
          strPropertiesValueOrder = temp;
        }
        // append the "module" to "SelectedBandAndorder" with
        // "strPropertiesNameModule" and "strPropertiesValueModule"
        String strNodeNamePathPath1 = "SelectedBandAndorder";
        // Nodes are created in this order because each later XPath selects the module by its name
        // and imsi attributes. The item paths also need the band and order elements to exist
        // first.
        boolean flag = runInfoXml.createChildNodeMultiPropertiesValueByXpath(strNodeNamePathPath1, "module",
            strPropertiesNameModule, strPropertiesValueModule);
        // append the "band" by "SelectedBandAndorder" and
        // "strPropertiesValueModule"
        boolean flag1 = runInfoXml.createChildNodeMultiPropertiesValueByXpath(modulePath, "band", null, null);
        // append the "item" by "SelectedBandAndorder/module/band" and
        // "strPropertiesValueBand"
        boolean flag2 = runInfoXml.createChildNodeMultiPropertiesValueByXpath(modulePath + "/band", "item", strPropertiesNameItem,
            strPropertiesValueBand);
        // append the "order" by "SelectedBandAndorder" and
        // "strPropertiesValueModule"
        boolean flag3 = runInfoXml.createChildNodeMultiPropertiesValueByXpath(modulePath, "order", null, null);
        // append the "item" by "SelectedBandAndorder/module/order" and
        // "strPropertiesValueOrder"
        boolean flag4 = runInfoXml.createChildNodeMultiPropertiesValueByXpath(modulePath + "/order", "item", strPropertiesNameItem,
            strPropertiesValueOrder);

        // The creation results are only logged; the method returns true whatever they are.
        log.info("flag=" + flag + " flag1=" + flag1 + " flag2=" + flag2 + " flag3=" + flag3 + " flag4=" + flag4);

      }

      return true;
    } catch (Exception ex) {
      log.info("read runInfo.xml fail : [" + ex.toString() + "]");
      ex.printStackTrace();

      return false;
    }
  }

  /**
   * Sends AT^SYSCFG=? to the current device server and returns the raw reply text, or an empty
   * string on any failure. After the carriage return, character 0x1A (ASCII SUB, Ctrl-Z) and a 'z'
   * are appended, and send is given 30 as its wait argument. A null server is logged, then makes
   * send throw NullPointerException, which the catch turns into the empty reply.
   */
  public String getReceiveContext() {
    CommServer server = null;
    String receiveContext = "";
    OutgoingMessage outMsg = null;
    IncomingMessage inMsg = null;
    String at = "";
    try {
      server = MutiDeviceService.getCurrentServer();
      if (server == null) {
        log
            .error("*********************************getBandFromAT************server==null***************************************");
      }
      at = "AT^SYSCFG=?" + "\r";
      outMsg = new OutgoingMessage();
      outMsg.setContent(at + (char) Integer.parseInt("1a", 16) + "z");
      inMsg = server.send(outMsg, 30);
      receiveContext = inMsg.getContent();
    } catch (Exception e) {
      log.error(e.toString());
    }
    return receiveContext;
  }

  /**
   * Parses the band list out of the AT^SYSCFG=? reply into maps with "value" and "name". It keeps
   * the text between the first "^SYSCFG:" and the first "OK", cuts it to the part after the first
   * "((" and up to the first "))", then strips parentheses and double quotes and splits on commas.
   * Example: ...,((v1,"n1"),(v2,"n2")),(y) becomes v1,n1,v2,n2, giving {value=v1,name=n1} and
   * {value=v2,name=n2}.
   */
  public List getBandFromAT() {
    int beginint = 0;
    int endint = 0;
    String receiveContext = "";
    List listBand = new ArrayList();
    receiveContext = getReceiveContext();
    // Any "ERROR" in the reply, in any case, gives an empty list. An empty reply from a failed
    // exchange also ends empty, through the check below.
    if (receiveContext.toUpperCase().indexOf("ERROR") > -1) {
      log.info("end the method getBandFromAT from NetCommService");
      return listBand;
    }
    beginint = receiveContext.indexOf("^SYSCFG:");
    endint = receiveContext.indexOf("OK");
    // Nothing is parsed without "^SYSCFG:", or when the first "OK" comes before it.
    if (beginint < 0 || endint < beginint) {
      return listBand;
    }
    receiveContext = receiveContext.substring(beginint, endint);
    if (receiveContext.toUpperCase().indexOf("((") > -1) {
      receiveContext = receiveContext.substring((receiveContext.toUpperCase().indexOf("((") + 2), receiveContext.length());

    }
    if ((receiveContext.indexOf("))") > -1)) {
      receiveContext = "(" + receiveContext.substring(0, receiveContext.indexOf("))") + 1);

    }
    receiveContext = TextUtil.replaceStr1(receiveContext, "(", "");
    receiveContext = TextUtil.replaceStr1(receiveContext, ")", "");
    receiveContext = TextUtil.replaceStr1(receiveContext, "\"", "");
    String[] str = receiveContext.split(",");
    // Fields must come in value,name pairs. With an odd count, str[i + 1] throws
    // ArrayIndexOutOfBoundsException on the last field, and this method does not catch it.
    int len = str.length;
    // values and names come in pairs
    for (int i = 0; i < len; i++) {
      HashMap map = new HashMap();
      map.put("value", str[i]);
      map.put("name", str[i + 1]);
      // Skips the name just consumed so the next pass starts at a value.
      i++;
      listBand.add(map);
    }

    return listBand;
  }

  /* to check if back up the band */
  public boolean backupExtendBand() {
    // Starts true. Only a reply that upper-cases to exactly "OK", or to the echoed command
    // followed by "\r\nOK", yields false. Any other reply, including the empty string from a
    // failed exchange, returns true.
    boolean flag = true;
    String receiveContext = "";
    receiveContext = getReceiveContext();
    if (receiveContext.toUpperCase().equals("OK") || receiveContext.toUpperCase().equals("AT^SYSCFG=?" + "\r" + "\r" + "\n" + "OK")) {
      flag = false;
    }

    return flag;
  }

  // to check the operator name in the NetSettingConfig.xml
  public boolean checkNameOfOperator() {
    // Returns true when some customize module in NetSettingConfig.xml has a name equal, ignoring
    // case, to RunInfo.xml's operator. Each query result is compared through its toString, so the
    // check builds "{name=<operator>}" to match the text a one-entry map prints. Any exception
    // leaves false.
    boolean flag = false;
    List tempList = new ArrayList();
    String[] strPropertiesNameItem = { "name" };
    XMLTool.setImportExport(true);
    try {
      XMLTool comm2 = new XMLTool(configXmlPath + "config/data/RunInfo.xml");
      // Opens its own reader for NetSettingConfig.xml instead of using the shared comm field.
      XMLTool comm1 = new XMLTool(configXmlPath + "config/data/NetSettingConfig.xml");
      String str1 = "/utpsdoc/group" + '[' + '@' + "name" + "=" + '"' + "customize" + '"' + ']' + '/' + "module";
      String str2 = "{name=" + comm2.getNodePropertiesValue("/SysConfig/customize", "operator") + "}";
      tempList = comm1.quertyNodePropertiesValueByPath(str1, strPropertiesNameItem);
      // to check the operator name in the NetSettingConfig.xml
      for (int i = 0; i < tempList.size(); i++) {

        if ((str2.toLowerCase().trim()).equalsIgnoreCase(tempList.get(i).toString())) {
          flag = true;
        }

      }
    } catch (Exception e) {
      e.toString();
    }

    return flag;
  }

  // Drops the first character and then any leading '0' characters
  public String removeZeroString(String valueString) {
    // Throws StringIndexOutOfBoundsException on an empty string. Example: "00400" becomes "0400",
    // then "400". Input "000" comes back as "00", because no non-zero character ends the loop.
    valueString = valueString.substring(1);

    int length = valueString.length();

    for (int i = 0; i < length; i++) {
      String tempString = valueString.substring(i, i + 1);
      
      if (!"0".equals(tempString)) {
        valueString = valueString.substring(i, length);
        break;
      }
    }
    return valueString;
  }

  // get the name and langid of the band currently set on the device
  public List getCurrentBandFromAT() {
    // Always returns one map with "name" and "langid"; both are empty when no band value matches.
    List listBand = new ArrayList();
    String receiveContext = "";   
    device = DeviceService.getInstance().getProductNetType();
    // Same TD_SCDMA and SysConfigFun switch as networkTypeRegister, here choosing which query
    // reads the current setting.
    if (device.equalsIgnoreCase("TD_SCDMA")
        && Tools.getConfigValueFromXML("config/data/Config.xml", "utpsdoc/function/item", "SysConfigFun").equals("true")) {
      receiveContext = netCommService.getcurrentOrderAndBandApplySysconfig();
    } else {
      receiveContext = netCommService.getcurrentOrderAndBand();
    }
    // The third comma-separated field is taken as the current band value. The reply needs at least
    // three fields, or str[2] throws without a catch.
    String[] str = receiveContext.split(",");
    // Rebuilding the band list here sends AT^SYSCFG=? again through backupExtendBand.
    List list = getBandByChannelBean();
    // if a band value matches the current band value, take its langid and name
    String name = "";
    String langid = "";
    ChannelBean channelBean = new ChannelBean();
    for (int i = 0; i < list.size(); i++) {
      channelBean = (ChannelBean) list.get(i);
      
      String value = channelBean.getValue();     
      // A value matches in any of three forms, ignoring case: as stored, without its first two
      // characters, or with those dropped and removeZeroString applied. Example: "0x00400" is
      // tried as "0x00400", "00400" and "400". Values must be at least three characters long, or
      // substring or removeZeroString throws.
      String value1 = value.substring(2);
      String valueTemp = removeZeroString(value1);
      if (value.equalsIgnoreCase(str[2]) || value1.equalsIgnoreCase(str[2])||valueTemp.equalsIgnoreCase(str[2])) {
        name = channelBean.getName();
        langid = channelBean.getLangid();
        // The first matching band in list order wins.
        break;
      }

    }
    HashMap map = new HashMap();
    map.put("name", name);
    map.put("langid", langid);
    listBand.add(map);

    return listBand;
  }

  /**
   * Returns the band items stored for the current port's device name and IMSI, as maps keyed by
   * act, name, value and langid. If the file cannot be opened, the failure is only logged and the
   * reader left by an earlier open is queried.
   */
  public List getBand() {
    String[] strPropertiesValueModule = getServiceInfo();
    String[] strPropertiesNameItem = { "act", "name", "value", "langid" };
    XMLTool.setImportExport(true);
    try {
      runInfoXml = new XMLTool(configXmlPath + "config/data/SelectedBandAndorder.xml");
    } catch (Exception e) {
      log.info(e.toString());
    }
    String bandPath = "SelectedBandAndorder/module" + '[' + '@' + "name" + "=" + '"' + strPropertiesValueModule[0] + '"' + ']' + '['
        + '@' + "imsi" + "=" + '"' + strPropertiesValueModule[1] + '"' + ']' + "/band/item";
    List tempList = runInfoXml.quertyNodePropertiesValueByPath(bandPath, strPropertiesNameItem);
    return tempList;
  }

  /**
   * Same as getBand but reads the module's order items.
   */
  public List getOrder() {
    String[] strPropertiesValueModule = getServiceInfo();
    String[] strPropertiesNameItem = { "act", "name", "value", "langid" };
    XMLTool.setImportExport(true);
    try {
      runInfoXml = new XMLTool(configXmlPath + "config/data/SelectedBandAndorder.xml");
    } catch (Exception e) {
      log.info(e.toString());
    }
    String bandPath = "SelectedBandAndorder/module" + '[' + '@' + "name" + "=" + '"' + strPropertiesValueModule[0] + '"' + ']' + '['
        + '@' + "imsi" + "=" + '"' + strPropertiesValueModule[1] + '"' + ']' + "/order/item";
    List tempList = runInfoXml.quertyNodePropertiesValueByPath(bandPath, strPropertiesNameItem);

    return tempList;
  }

  // Returns the stored provider info, or null when all its fields are empty
  public List getProvider() {
    String[] strPropertiesValueModule = getServiceInfo();
    String[] strPropertiesNameProvider = { "info1", "info2", "info3", "info4" };
    XMLTool.setImportExport(true);
    try {
      runInfoXml = new XMLTool(configXmlPath + "config/data/SelectedBandAndorder.xml");
    } catch (Exception e) {
      log.info(e.toString());
    }
    String bandPath = "SelectedBandAndorder/module" + '[' + '@' + "name" + "=" + '"' + strPropertiesValueModule[0] + '"' + ']' + '['
        + '@' + "imsi" + "=" + '"' + strPropertiesValueModule[1] + '"' + ']' + "/provider";
    // With no provider element in the result, tempList.get(0) throws IndexOutOfBoundsException,
    // which is not caught here.
    List tempList = runInfoXml.quertyNodePropertiesValueByPath(bandPath, strPropertiesNameProvider);
    HashMap map = (HashMap) tempList.get(0);
    // typeStr becomes "1" when any of info1 to info4 is non-blank after trimming. It stays empty
    // only when all four are blank, and then null is returned.
    String typeStr = "";
    if (!"".equals(map.get("info1").toString().trim())) {
      typeStr = "1";
    }
    if (!"".equals(map.get("info2").toString().trim())) {
      typeStr = "1";
    }
    if (!"".equals(map.get("info3").toString().trim())) {
      typeStr = "1";
    }
    if (!"".equals(map.get("info4").toString().trim())) {
      typeStr = "1";
    }
    if ("".equals(typeStr)) {
      return null;
    } else {
      return tempList;
    }

  }

  // Get the device name and IMSI of the current port
  public String[] getServiceInfo() {
    // curServer is read outside the try, so with no current server this throws
    // NullPointerException to the caller.
    String portIDStr = MutiDeviceService.curServer.portIDStr;
    String imsiValue = "";
    String nameValue = "";
    try {
      // Both maps are keyed by port id: this one yields the IMSI, getAvilableDevices the device
      // name. A missing entry or an exception leaves that value empty.
      Map devicePortMap = mutiDeviceService.getAvilableDevicesPort();
      if (devicePortMap.get(portIDStr) != null) {
        imsiValue = devicePortMap.get(portIDStr).toString();
      }
      Map namePortMap = MutiDeviceService.getAvilableDevices();
      if (namePortMap.get(portIDStr) != null) {
        nameValue = namePortMap.get(portIDStr).toString();
      }
    } catch (Exception ex) {
      log.info("port name server null");
    }
    // Order is fixed, name then IMSI, matching the name and imsi attributes used for module
    // lookup.
    String[] strPropertiesValueModule = new String[] { nameValue, imsiValue };
    return strPropertiesValueModule;
  }

  /**
   * Reads the type attribute of /SysConfig/support in RunInfo.xml. Being static, it depends on
   * configXmlPath set by a constructor. If the reader cannot be created, comm2 stays null and
   * getNodePropertiesValue throws NullPointerException outside the try.
   */
  public static String getsupport() {
    XMLTool comm2 = null;
    XMLTool.setImportExport(true);

    try {
      comm2 = new XMLTool(configXmlPath + "config/data/RunInfo.xml");
    } catch (Exception e) {
      log.info(e.toString());
    }

    String str = comm2.getNodePropertiesValue("/SysConfig/support", "type");
    return str;
  }

  /**
   * Only obtains the NetCommService instance.
   */
  public static void main(String[] args) {
    NetCommService.getInstance();
  }

  /**
   * Result list of getBandByDevice, shared and reused across calls like the other static lists.
   */
  static List bandByDeviceList = new ArrayList();

  /**
   * Finds the band choices that match the band currently set on the device. It layers common,
   * device and customize modules like getBandByChannelBean, but keeps only items whose value
   * equals the third field of getcurrentOrderAndBand's reply. A value containing "0x" is compared
   * on the text after it, passed through TextUtil.parseStr. There is no TD_SCDMA switch and no
   * modem-reported band step. A layer with any items clears the list even if none of them match,
   * so the result can be empty.
   */
  public List getBandByDevice() {
    bandByDeviceList.clear();

    List tempList = null;
    Map tempmap = new HashMap();
    String act, name, value, langid;
    ChannelBean channelBean = null;
    ChannelBean tempchannelBean = null;
    try {
      log.info("start the method getBandByDevice from NetworkTypeChoice");
      // from the common group
      String xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"WCDMA\"]/band/item";
      String[] strPropertiesName = new String[] { "act", "name", "value", "langid" };
      // Read once per call. Every layer compares against valueArr[2], so with fewer than three
      // fields the first comparison throws and the method returns an empty list.
      String[] valueArr = netCommService.getcurrentOrderAndBand().split(",");
      tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);

      for (int i = 0; i < tempList.size(); i++) {
        tempmap = (Map) tempList.get(i);
        act = tempmap.get("act").toString();
        name = tempmap.get("name").toString();
        value = tempmap.get("value").toString();
        langid = tempmap.get("langid").toString();
        String value2 = value;
        if (value2.indexOf("0x") > -1) {
          value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
          value2 = TextUtil.parseStr(value2);
        }

        // Non-matching common items are dropped, and act is ignored in this layer.
        if (value2.equals(valueArr[2])) {
          channelBean = new ChannelBean();
          channelBean.setAct(act);
          channelBean.setName(name);
          channelBean.setValue(value);
          channelBean.setLangid(langid);
          bandByDeviceList.add(channelBean);

        }
      }
      tempList.clear();

      // from the device group
      device = MutiDeviceService.getCurrentDeviceType();
      xpath = "utpsdoc/group[@name=\"device\"]/module[@name=\"" + device + "\"]/band/item";
      tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);

      if (tempList.size() > 0) {
        bandByDeviceList.clear();
        for (int i = 0; i < tempList.size(); i++) {
          tempmap = (Map) tempList.get(i);
          act = tempmap.get("act").toString();
          name = tempmap.get("name").toString();
          value = tempmap.get("value").toString();
          langid = tempmap.get("langid").toString();
          String value2 = value;
          if (value2.indexOf("0x") > -1) {
            value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
            value2 = TextUtil.parseStr(value2);
          }

          if ("add".equals(act)) {

            // In the device and customize layers, an add must both match the current band and
            // carry a new name; del removes by name what this layer added earlier.
            if (value2.equals(valueArr[2])) {
              channelBean = new ChannelBean();
              channelBean.setAct(act);
              channelBean.setName(name);
              channelBean.setValue(value);
              channelBean.setLangid(langid);

              boolean flag = false;
              for (int j = 0; j < bandByDeviceList.size(); j++) {
                tempchannelBean = (ChannelBean) bandByDeviceList.get(j);
                if (tempchannelBean.getName().equals(name)) {
                  flag = true;
                  break;
                }

              }

              if (!flag) {
                bandByDeviceList.add(channelBean);
              }

            }

          } else if ("del".equals(act)) {
            for (int j = 0; j < bandByDeviceList.size(); j++) {
              channelBean = (ChannelBean) bandByDeviceList.get(j);
              if (channelBean.getName().equals(name)) {

                bandByDeviceList.remove(channelBean);
                break;
              }
            }
          }
        }
      }

      tempList.clear();

      // from the customize group
      XMLTool.setImportExport(true);
      XMLTool comm2 = new XMLTool(configXmlPath + "config/data/RunInfo.xml");
      String str = comm2.getNodePropertiesValue("/SysConfig/customize", "operator");
      if (!str.toLowerCase().trim().equalsIgnoreCase("common")) {

        String strNodeNamePathPath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + str + "\"]";
        String propertiesName = "device";
        String globalStr = "band";
        // The device attribute read from the operator's module is then added as a second predicate
        // on the item XPath.
        String strDevice = comm.getNodePropertiesValue(strNodeNamePathPath, propertiesName);
        xpath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + str + "\"] [@device=\"" + strDevice + "\"]/" + globalStr
            + "/item";
        tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);

        if (tempList.size() > 0) {
          bandByDeviceList.clear();
          for (int i = 0; i < tempList.size(); i++) {
            tempmap = (Map) tempList.get(i);
            act = tempmap.get("act").toString();
            name = tempmap.get("name").toString();
            value = tempmap.get("value").toString();
            langid = tempmap.get("langid").toString();
            String value2 = value;
            if (value2.indexOf("0x") > -1) {
              value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
              value2 = TextUtil.parseStr(value2);
            }
            if ("add".equals(act)) {
              if (value2.equals(valueArr[2])) {
                channelBean = new ChannelBean();
                channelBean.setAct(act);
                channelBean.setName(name);
                channelBean.setValue(value);
                channelBean.setLangid(langid);
                boolean flag = false;
                for (int j = 0; j < bandByDeviceList.size(); j++) {
                  tempchannelBean = (ChannelBean) bandByDeviceList.get(j);
                  if (tempchannelBean.getName().equals(name)) {

                    flag = true;
                    break;
                  }
                }
                if (!flag) {
                  bandByDeviceList.add(channelBean);
                }

              }

            } else if ("del".equals(act)) {
              for (int j = 0; j < bandByDeviceList.size(); j++) {
                channelBean = (ChannelBean) bandByDeviceList.get(j);
                if (channelBean.getName().equals(name)) {

                  bandByDeviceList.remove(channelBean);
                  break;
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      log.info(e.toString());
      e.printStackTrace();

      return new ArrayList();
    }

    return bandByDeviceList;

  }

  /**
   * Result list of getOrderByDevice, shared and reused across calls.
   */
  static List orderByDeviceList = new ArrayList();

  /**
   * Finds the order choices matching the order currently set on the device, with the same layering
   * and replace rules as getBandByDevice. A value containing "0x" is converted with
   * TextUtil.stringFormat(value, 16) and turned back into a string before comparison. The target
   * is the reply's second field when its first field is "2", otherwise the first field.
   */
  public List getOrderByDevice() {
    orderByDeviceList.clear();

    List tempList = null;
    Map tempmap = new HashMap();
    String act, name, value, langid;
    ChannelBean channelBean = null;
    ChannelBean tempchannelBean = null;
    try {
      log.info("start the method getOrderByDevice from NetworkTypeChoice");
      // from the common group
      String xpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"WCDMA\"]/order/item";
      String[] strPropertiesName = new String[] { "act", "name", "value", "langid" };
      String[] valueArr = netCommService.getcurrentOrderAndBand().split(",");

      tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);
      for (int i = 0; i < tempList.size(); i++) {
        tempmap = (Map) tempList.get(i);
        act = tempmap.get("act").toString();
        name = tempmap.get("name").toString();
        value = tempmap.get("value").toString();
        langid = tempmap.get("langid").toString();
        String value2 = value;
        String nValue = "";
        if (value2.indexOf("0x") > -1) {
          value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
          value2 = String.valueOf(TextUtil.stringFormat(value2, 16));
        }
        // The target does not depend on the item. Example: reply "2,5,7" gives "5", while reply
        // "4,5,7" gives "4".
        if ("2".equals(valueArr[0])) {
          nValue = valueArr[1];
        } else {
          nValue = valueArr[0];
        }

        if (value2.equals(nValue)) {
          channelBean = new ChannelBean();
          channelBean.setAct(act);
          channelBean.setName(name);
          channelBean.setValue(value);
          channelBean.setLangid(langid);
          orderByDeviceList.add(channelBean);

        }

      }
      tempList.clear();

      // from the device group
      device = MutiDeviceService.getCurrentDeviceType();
      xpath = "utpsdoc/group[@name=\"device\"]/module[@name=\"" + device + "\"]/order/item";
      tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);
      if (tempList.size() > 0) {
        orderByDeviceList.clear();
        for (int i = 0; i < tempList.size(); i++) {
          tempmap = (Map) tempList.get(i);
          act = tempmap.get("act").toString();
          name = tempmap.get("name").toString();
          value = tempmap.get("value").toString();
          langid = tempmap.get("langid").toString();
          String value2 = value;
          String nValue = "";
          if (value2.indexOf("0x") > -1) {
            value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
            value2 = String.valueOf(TextUtil.stringFormat(value2, 16));
          }
          if ("2".equals(valueArr[0])) {
            nValue = valueArr[1];
          } else {
            nValue = valueArr[0];
          }

          if ("add".equals(act)) {
            if (value2.equals(nValue)) {
              channelBean = new ChannelBean();
              channelBean.setAct(act);
              channelBean.setName(name);
              channelBean.setValue(value);
              channelBean.setLangid(langid);

              boolean flag = false;
              for (int j = 0; j < orderByDeviceList.size(); j++) {
                tempchannelBean = (ChannelBean) orderByDeviceList.get(j);
                if (tempchannelBean.getName().equals(name)) {
                  flag = true;
                  break;
                }

              }

              if (!flag) {
                orderByDeviceList.add(channelBean);
              }

            }

          } else if ("del".equals(act)) {
            for (int j = 0; j < orderByDeviceList.size(); j++) {
              channelBean = (ChannelBean) orderByDeviceList.get(j);
              if (channelBean.getName().equals(name)) {

                orderByDeviceList.remove(channelBean);
                break;
              }
            }
          }
        }
      }

      tempList.clear();

      // from the customize group
      XMLTool.setImportExport(true);
      XMLTool comm2 = new XMLTool(configXmlPath + "config/data/RunInfo.xml");
      String str = comm2.getNodePropertiesValue("/SysConfig/customize", "operator");
      if (!str.toLowerCase().trim().equalsIgnoreCase("common")) {
        String strNodeNamePathPath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + str + "\"]";
        String propertiesName = "device";
        String globalStr = "order";
        String strDevice = comm.getNodePropertiesValue(strNodeNamePathPath, propertiesName);
        xpath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"" + str + "\"] [@device=\"" + strDevice + "\"]/" + globalStr
            + "/item";
        tempList = comm.quertyNodePropertiesValueByPath(xpath, strPropertiesName);
        if (tempList.size() > 0) {
          orderByDeviceList.clear();

          for (int i = 0; i < tempList.size(); i++) {
            tempmap = (Map) tempList.get(i);
            act = tempmap.get("act").toString();
            name = tempmap.get("name").toString();
            value = tempmap.get("value").toString();
            langid = tempmap.get("langid").toString();
            String value2 = value;
            String nValue = "";
            if (value2.indexOf("0x") > -1) {
              value2 = value2.substring(value2.indexOf("0x") + 2, value2.length());
              value2 = String.valueOf(TextUtil.stringFormat(value2, 16));
            }
            if ("2".equals(valueArr[0])) {
              nValue = valueArr[1];
            } else {
              nValue = valueArr[0];
            }
            if ("add".equals(act)) {

              if (value2.equals(nValue)) {
                channelBean = new ChannelBean();
                channelBean.setAct(act);
                channelBean.setName(name);
                channelBean.setValue(value);
                channelBean.setLangid(langid);
                boolean flag = false;
                for (int j = 0; j < orderByDeviceList.size(); j++) {
                  tempchannelBean = (ChannelBean) orderByDeviceList.get(j);
                  if (tempchannelBean.getName().equals(name)) {

                    flag = true;
                    break;
                  }
                }
                if (!flag) {
                  orderByDeviceList.add(channelBean);

                }

              }

            } else if ("del".equals(act)) {
              for (int j = 0; j < orderByDeviceList.size(); j++) {
                channelBean = (ChannelBean) orderByDeviceList.get(j);
                if (channelBean.getName().equals(name)) {

                  orderByDeviceList.remove(channelBean);
                  break;
                }
              }
            }
          }
        }
      }
    } catch (Exception e) {
      log.info(e.toString());
      e.printStackTrace();

      return new ArrayList();
    }

    return orderByDeviceList;

  }

  /**
   * Shared by both getNetworkAndRegistrationList methods. Each call clears the list object held
   * here, then points the field at the list the query returns, so a list returned by an earlier
   * call is emptied.
   */
  static List NetworkAndRegistrationList = new ArrayList();

  /**
   * Returns the name and value pairs of the common WCDMA module's visible items, or a new empty
   * list on any exception.
   */
  public List getNetworkAndRegistrationList() {
    if (NetworkAndRegistrationList != null) {
      NetworkAndRegistrationList.clear();
    }
    try {
      String nxpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"WCDMA\"]/visible/item";
      String[] nstrPropertiesName = new String[] { "name", "value" };
      NetworkAndRegistrationList = comm.quertyNodePropertiesValueByPath(nxpath, nstrPropertiesName);
    } catch (Exception e) {
      log.info(e.toString());
      e.printStackTrace();
      return new ArrayList();
    }

    return NetworkAndRegistrationList;
  }
  //for TD_SCDMA
  public List getNetworkAndRegistrationList2() {
    // Same as getNetworkAndRegistrationList but for the TD_SCDMA module. It clears whichever list
    // either method last returned.
    if (NetworkAndRegistrationList != null) {
      NetworkAndRegistrationList.clear();
    }
    try {
      String nxpath = "utpsdoc/group[@name=\"common\"]/module[@name=\"TD_SCDMA\"]/visible/item";
      String[] nstrPropertiesName = new String[] { "name", "value" };
      NetworkAndRegistrationList = comm.quertyNodePropertiesValueByPath(nxpath, nstrPropertiesName);
    } catch (Exception e) {
      log.info(e.toString());
      e.printStackTrace();
      return new ArrayList();
    }

    return NetworkAndRegistrationList;
  }

}
