/*
 * Backs the activation screens through a single shared instance. The codes entered are checked by
 * passing them to NetCommService, but only on CDMA devices. Display flags, the activation type,
 * the auto-dial number and the ESN display type are read from active.xml, which is loaded once
 * into tool and then reused. The menu config is read to see whether an Activation item is visible.
 * Two polling threads drive the auto-activation dialog: one turns ^OTACMSG states into status
 * text, and the other waits for ^CEND and judges success by the text the first one last wrote.
 * Both threads stop only when the static finish flag becomes true, and CheckEndStatus's thread is
 * what sets it.
 */
package com.huawei.mobilePartner.business.ota;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.OTAEndPool;
import com.huawei.mobilePartner.data.comm.messages.OTAStatePool;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.ota.ActivationDialog;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OTAManage {

    /**
     * Created by whichever active.xml reader runs first and shared by all of them afterwards; if
     * construction fails it stays null, and the next call tries again.
     */
    private XMLTool tool;

    DeviceService dev = DeviceService.getInstance();

    /**
     * The product net type is captured once, when the instance is built.
     */
    String devstr = Tools.checkNull(dev.getProductNetType());

    LogConfig log = Log.getLog(OTAManage.class);

    NetCommService comm = NetCommService.getInstance();

    HashMap map = null;

    static {
        // The customize init is called before the language bean is fetched.
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();
    }

    /**
     * This declaration has no initializer, so the value assigned in the static block above is
     * kept.
     */
    static LanguageBean lb;

    private static OTAManage otaManage = null;

    public static OTAManage getInstance() {
        // The instance is built on the first call and returned on every later call.
        if (otaManage == null) {
            otaManage = new OTAManage();
        }
        return otaManage;
    }

    /**
     * 鉴别签权码的有效性
     * @return boolean
     */
    public boolean otkslEfficacy(HashMap map) {
        // Returns false without calling the service on a non-CDMA device. Any exception, for
        // example from a null map, is logged and also gives false.
        boolean returnflag = false;
        try {
            // 签权密码
            String OTKSLCode = Tools.checkNull(map.get("OTKSLCode"));

            // 只,判断CDMA密码
            if ("CDMA".equalsIgnoreCase(dev.getProductNetType())) {
                returnflag = comm.srvVerifyOTKSL(OTKSLCode);
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            log.info("otkslEfficacy,error: " + ex);
        }
        log.info("OTAManage otkslEfficacy=" + returnflag);
        return returnflag;
    }

    /**
     * 鉴别专用管理员密码的有效性
     * @return boolean 返回鉴权码有效性
     */
    public boolean mslEfficacy(HashMap map) {
        // Behaves the same way as otkslEfficacy, but reads MSLCode and verifies it with
        // srvVerifyMSL.
        boolean returnflag = false;
        try {
            // 管理员密码
            String MSLCode = Tools.checkNull(map.get("MSLCode"));

            // 只,判断CDMA密码
            if ("CDMA".equalsIgnoreCase(dev.getProductNetType())) {
                returnflag = comm.srvVerifyMSL(MSLCode);
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            log.info("mslEfficacy,error: " + ex);
        }
        log.info("OTAManage mslEfficacy=" + returnflag);
        return returnflag;
    }

    /**
     * 校验 MIN MDN SID的有效性
     * @param map map
     * @return boolean boolean
     */
    public boolean MinMdnSidEfficacy(HashMap map) {

        // All three codes go to the service in the order MIN, MDN, SID, and a missing key becomes
        // whatever Tools.checkNull returns. A non-CDMA device or an exception gives false.
        boolean returnflag = false;
        try {
            // MIN
            String MINCode = Tools.checkNull(map.get("MINCode"));

            // MDN
            String MDNCode = Tools.checkNull(map.get("MDNCode"));

            // SID
            String SIDCode = Tools.checkNull(map.get("SIDCode"));

            if ("CDMA".equalsIgnoreCase(dev.getProductNetType())) {
                returnflag = comm.srvVerifyMINMDNSID(MINCode, MDNCode,
                        SIDCode);
            }
        } catch (Exception ex) {
            returnflag = false;
            ex.printStackTrace();
            log.info("MinMdnSidEfficacy,error: " + ex);
        }
        log.info("OTAManage MinMdnSidEfficacy=" + returnflag);
        return returnflag;
    }

    /**
     * 手动激活 判断展示ESN
     * @return boolean
     */
    public boolean showESN() {
        boolean isShow = false;
        String strValue = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool
                    .quertyNodeTextValueByPath("/main/manualactive/displaycode");
            strValue = map.get("displaycode").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the exact text "1" shows the ESN; "0", a missing node or a read failure all give
        // false.
        if ("1".equals(strValue)) {
            isShow = true;
        }
        else {
            isShow = false;
        }
        return isShow;
    }

    /**
     * 判断菜单中激活项是否显示
     * @return boolean
     */
    public boolean loadOTA() {
        // Unlike the active.xml readers, this builds a new XMLTool from MenuConfig.xml on every
        // call.
        XMLTool menutool = null;
        List toolsList = null;
        Map<String, String> toolsMap = new HashMap<String, String>();
        String[] strPropertiesNameItem = new String[] { "type", "text",
                "command", "isShow" };
        boolean showOTA = false;
        String strValue = "";
        try {
            XMLTool.setImportExport(false);
            menutool = new XMLTool("config/data/MenuConfig.xml");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If the menu config cannot be loaded, the Activation item is treated as hidden.
        if (menutool == null) {
            return showOTA;
        }

        toolsList = menutool.quertyNodePropertiesValueByPath(
                "menuConfig/module/menu/item", strPropertiesNameItem);
        // Stops at the first Activation item whose isShow is "true"; an Activation item set to
        // "false" does not end the search.
        for (int i = 0; i < toolsList.size(); i++) {
            toolsMap = (Map) toolsList.get(i);
            if (toolsMap.get("command").equals("Activation")) {
                if (toolsMap.get("isShow").equals("true")) {
                    showOTA = true;
                    break;
                }
            }
        }
        return showOTA;
    }

    /**
     * 手动激活 判断展示MIN
     * @return boolean
     */
    public boolean showMIN() {
        boolean isShow = false;
        String strValue = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/manualactive/min");
            strValue = map.get("min").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "1" shows the MIN field, as in showESN.
        if ("1".equals(strValue)) {
            isShow = true;
        }
        else {
            isShow = false;
        }
        return isShow;
    }

    /**
     * 手动激活 判断展示MDN
     * @return boolean
     */
    public boolean showMDN() {
        boolean isShow = false;
        String strValue = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/manualactive/mdn");
            strValue = map.get("mdn").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "1" shows the MDN field, as in showESN.
        if ("1".equals(strValue)) {
            isShow = true;
        }
        else {
            isShow = false;
        }
        return isShow;
    }

    /**
     * 手动激活 判断展示SID
     * @return boolean
     */
    public boolean showSID() {
        boolean isShow = false;
        String strValue = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/manualactive/sid");
            strValue = map.get("sid").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only "1" shows the SID field, as in showESN.
        if ("1".equals(strValue)) {
            isShow = true;
        }
        else {
            isShow = false;
        }
        return isShow;
    }

    /**
     * 专用 判断激活类型
     * @return String
     */
    public String checkActiveType() {
        boolean isShow = false;
        // Returns the raw activetype text, or "" if the file or node cannot be read.
        String type = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/activetype");
            type = map.get("activetype").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 用户自动拨打 连接Hlr
     * @return boolean
     */
    public boolean otaConnect() {
        boolean result = false;
        // If the number cannot be read, autonum stays "" and that empty value is still sent to
        // srvAutoActivate.
        String autonum = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/autoactive/autonum");
            autonum = map.get("autonum").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = comm.srvAutoActivate(autonum);
        return result;
    }

    /**
     * 获取ESN
     * @return String
     */
    public String getESN() {
        String esn = "";
        // 获取esn与显示值的类型
        String esnType = CheckESNType();
        // With type "0", the hex string read from the device is shown in decimal; for example,
        // "1A" becomes 26 and is returned as "26". With type "1", the hex string is returned as
        // read. Any other type gives "".
        if ("0".equals(esnType)) {
            BigInteger esnInt = new BigInteger(comm.checkCDMAESN(), 16);
            esn = String.valueOf(esnInt);
        }
        else if ("1".equals(esnType)) {
            esn = comm.checkCDMAESN();
        }
        return esn;
    }

    /**
     * 获取其获取esn与展示值的类型
     * 0：获取ESN为十六进制，展示为十进制;
     * 1：获取ESN为十六进制，展示为十六进制
     */
    public String CheckESNType() {
        // "0" means hex read and shown as decimal, and "1" means hex shown as hex; a read failure
        // returns "".
        String type = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/manualactive/showtype");
            type = map.get("showtype").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * A shared stop flag for both polling threads, set by CheckEndStatus once ^CEND arrives.
     */
    public static boolean finish = false;

    /**
     * 自动激活时，检查返回状态
     */
    public void CheckAutoActivateStatus() {
        Tools.logToControl("err", "===== is==============:");
        // The queue is cleared first so that states left over from an earlier attempt are not
        // replayed.
        OTAStatePool.getOTAStatePool().clearQueue();
        Thread thr = new Thread(new Runnable() {
            public void run() {
                String otaMsg = "";
                String otaText = "";
                int state = 0;
                while (true) {
                    // Checked before each 100 ms sleep, so the loop ends within about one cycle
                    // after finish is set.
                    if (finish) {
                        Tools.logToControl("err", "======finish!break!!=======");
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    otaMsg = (String) OTAStatePool.getOTAStatePool().pollSimst();
                    if (otaMsg != null) {
                        Tools.logToControl("err", "=====the OTAState is:"
                                + otaMsg);
                        // Strips the prefix and parses the rest; for example, "^OTACMSG:3" gives
                        // state 3 and the NAM-downloaded text.
                        otaText = TextUtil.replaceStr2(otaMsg, "^OTACMSG:", "");
                        state = Integer.parseInt(otaText);
                        SetStatus(state);
                    }
                }
            }
        });
        thr.start();

    }

    /**
     * 根据OTA状态码更新激活对话框的状态提示
     */
    private void SetStatus(int otaState) {
        ActivationDialog otaDialog = ActivationDialog.getInstance();
        // States 7, 8 and 9 end the OTA call, and states 7 and 8 also flag that a restart is
        // needed. Codes outside 0 to 9 leave the label unchanged.
        switch (otaState) {
            case 0:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_OTASP_NONE());
                break;
            case 1:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_IN_PROGRESS());
                break;
            case 2:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_SPL_UNLOCKED());
                break;
            case 3:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_NAM_DOWNLOADED());
                break;
            case 4:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_MDN_DOWNLOADED());
                break;
            case 5:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_IMSI_DOWNLOADED());
                break;
            case 6:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_PRL_DOWNLOADED());
                break;
            case 7:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_COMMIT_SUCCESS());
                comm.OTACallOff();
                ActivationDialog.needRestart = true;
                break;
            case 8:
                // If a final success or failure is already shown, state 8 leaves that result and
                // the call alone but still flags a restart.
                if (!otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_ACTIVE_SUCCESS()) && !otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_ACTIVE_FAILED())) {
                    otaDialog.AutoStatusMsg
                            .setText(lb.getIDS_AUTOACT_STATE_PROG_SUCCESS());
                    comm.OTACallOff();
                }
                ActivationDialog.needRestart = true;
                break;
            case 9:
                otaDialog.AutoStatusMsg
                        .setText(lb.getIDS_AUTOACT_STATE_PROG_FAILED());
                comm.OTACallOff();
                break;
            default:
                break;
        }
    }

    /**
     * 监听通话结束上报，给出最终激活结果
     */
    public void CheckEndStatus() {
        ActivationDialog otaDialog = ActivationDialog.getInstance();
        // The queue is cleared first so that an old call-end report cannot end this attempt.
        OTAEndPool.getOTAEndPool().clearQueue();
        Thread thr = new Thread(new Runnable() {
            public void run() {
                String otaMsg = "";
                String otaText = "";
                int state = 0;
                while (true) {
                    if (finish) {
                        break;
                    }
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    otaMsg = (String) OTAEndPool.getOTAEndPool().pollSimst();
                    // Logs every poll, including polls that return null.
                    Tools.logToControl("err", "=====the otaEndMsg is==============:" + otaMsg);
                    if (otaMsg != null) {
                        Tools.logToControl("err", "=====the CENDState is:"
                                + otaMsg);
                        if (otaMsg.indexOf("^CEND") > -1) {
                            // Success is reported only when the last state text is commit success
                            // (state 7) or programming success (state 8). Any other text, such as
                            // a NAM-downloaded message left from state 3, is reported as a
                            // failure.
                            if (otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_AUTOACT_STATE_COMMIT_SUCCESS()) ||otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_AUTOACT_STATE_PROG_SUCCESS())) {
                               otaDialog.AutoStatusMsg.setText(lb.getIDS_ACTIVE_SUCCESS());
                               Tools.logToControl("err", "=====the otaEndMsg is success!!!==============");
                            }else{
                                otaDialog.AutoStatusMsg.setText(lb.getIDS_ACTIVE_FAILED());
                                Tools.logToControl("err", "=====the otaEndMsg is failed!!!==============");
                            }
                            // Back and Next are disabled and Cancel becomes the finish button, so
                            // the user can only close the dialog.
                            otaDialog.backButton.setEnabled(false);
                            otaDialog.nextButton.setEnabled(false);
                            otaDialog.cancelButton.setText(lb.getUpdate_Finish_Button());
                            // Setting finish stops this loop and the status loop in
                            // CheckAutoActivateStatus.
                            finish = true;
                        }
                    }
                }
            }
        });
        thr.start();
    }
}
