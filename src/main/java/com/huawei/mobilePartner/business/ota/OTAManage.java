/*
 * Coordinates device activation for the activation dialog: it forwards OTKSL, MSL and MIN/MDN/SID
 * checks and auto-activation to NetCommService, and reads display and activation settings from
 * active.xml and MenuConfig.xml. Two background threads then follow the process.
 * CheckAutoActivateStatus polls OTAStatePool for "^OTACMSG:" states, and SetStatus turns each one
 * into a dialog message, ending the OTA call on states 7, 8 and 9. CheckEndStatus polls OTAEndPool
 * for "^CEND", judges success from the text SetStatus last left in the dialog, and then sets the
 * static finish flag, which stops both loops. Nothing in this class sets finish back to false.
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

/**
 * Obtained through getInstance, which creates one shared instance on first call; the parsed
 * active.xml in tool is therefore shared by every caller.
 */
public class OTAManage {
    /**
     * 检索配置文件
     */
    private XMLTool tool;

    /**
     * 设备服务
     */
    DeviceService dev = DeviceService.getInstance();

    /**
     * 产品网络类型
     */
    String devstr = Tools.checkNull(dev.getProductNetType());

    /**
     * 日志器
     */
    LogConfig log = Log.getLog(OTAManage.class);

    /**
     * 激活服务句柄
     */
    NetCommService comm = NetCommService.getInstance();

    HashMap map = null;

    /**
     * Filled by the static block when the class loads; SetStatus and CheckEndStatus compare the
     * dialog label against these strings, so the label must be set and compared through the same
     * bean.
     */
    static LanguageBean lb;

    /**
     * 自身引用
     */
    private static OTAManage otaManage;

    /**
     * Shared stop flag for both polling threads; in this class it is set to true only by
     * CheckEndStatus after a "^CEND" message.
     */
    public static boolean finish = false;

    static {
        // 先初始化定制配置，再取多国语言对象
        CustomizeInit.getCustomizeInit();
        lb = CustomizeInit.getLanguageBean();
    }
    
    /**
     * 获取OTAManage实例方法
     * 
     * @return OTAManage实例
     */
    public static OTAManage getInstance() {
        if (otaManage == null) {
            otaManage = new OTAManage();
        }
        return otaManage;
    }

    /**
     * OTKSL验证
     * 
     * @param map
     */
    public boolean otkslEfficacy(HashMap map) {
        boolean returnflag = false;
        try {

            String OTKSLCode = Tools.checkNull(map.get("OTKSLCode"));
            // The check is sent only when the device reports a CDMA network type, in any letter
            // case; on any other device, or if anything throws, the result is false.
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
     * 服务密码验证
     * 
     * @param map
     */
    public boolean mslEfficacy(HashMap map) {
        boolean returnflag = false;
        try {
            String MSLCode = Tools.checkNull(map.get("MSLCode"));
            // Same CDMA gate and false-on-error rule as otkslEfficacy.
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
     * MIN、MDN、SID验证
     * 
     * @param map
     */
    public boolean MinMdnSidEfficacy(HashMap map) {
        boolean returnflag = false;
        try {
            String MINCode = Tools.checkNull(map.get("MINCode"));
            String MDNCode = Tools.checkNull(map.get("MDNCode"));
            String SIDCode = Tools.checkNull(map.get("SIDCode"));

            // All three values go to the device in one request, so one result covers MIN, MDN and
            // SID together.
            if ("CDMA".equalsIgnoreCase(dev.getProductNetType())) {
                returnflag = comm.srvVerifyMINMDNSID(MINCode, MDNCode, SIDCode);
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
     * 读取文件，判断是否显示ESN值
     * 
     * @return
     */
    public boolean showESN() {
        boolean isShow = false;

        String strValue = "";
        try {
            // active.xml is parsed on the first call to any method here that needs it and is then
            // reused, so later edits to the file are not read again.
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/manualactive/displaycode");
            strValue = map.get("displaycode").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the exact text "1" shows the ESN; a missing node, a read error or any other value
        // hides it.
        if ("1".equals(strValue)) {
            // 显示
            isShow = true;
        } else {
            // 不显示
            isShow = false;
        }

        return isShow;
    }

    /**
     * Tells whether the menu config enables activation: it scans the menu items in order and stops
     * at the first item whose command is "Activation" and whose isShow is "true".
     */
    public boolean loadOTA() {
        XMLTool menutool = null;

        List toolsList = null;
        Map toolsMap = new HashMap();
        String[] strPropertiesNameItem = { "type", "text", "command", "isShow" }; // menu子项属性名读取配置
        boolean showOTA = false;
        String strValue = "";
        try {
            XMLTool.setImportExport(false);
            menutool = new XMLTool("config/data/MenuConfig.xml");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If MenuConfig.xml cannot be loaded, the menu is treated as having no visible activation
        // entry.
        if (menutool == null) {
            return showOTA;
        }

        toolsList = menutool.quertyNodePropertiesValueByPath("menuConfig/module/menu/item", strPropertiesNameItem);

        for (int i = 0; i < toolsList.size(); i++) {
            toolsMap = (Map) toolsList.get(i);
            // Both attribute values must match exactly, including letter case, so "TRUE" does not
            // count.
            if (toolsMap.get("command").equals("Activation") && toolsMap.get("isShow").equals("true")) {
                showOTA = true;
                break;
            }
        }
        return showOTA;
    }

    /**
     * 读取文件，判断是否显示MIN值
     * 
     * @return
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
        // Same rule as showESN: only "1" shows the MIN.
        if ("1".equals(strValue)) {
            // 显示
            isShow = true;
        } else {
            // 不显示
            isShow = false;
        }

        return isShow;
    }

    /**
     * 读取文件，判断是否显示MDN值
     * 
     * @return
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
        // Same rule as showESN: only "1" shows the MDN.
        if ("1".equals(strValue)) {
            // 显示
            isShow = true;
        } else {
            // 不显示
            isShow = false;
        }
        return isShow;
    }

    /**
     * 读取文件，判断是否显示SID值
     * 
     * @return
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
        // Same rule as showESN: only "1" shows the SID.
        if ("1".equals(strValue)) {
            // 显示
            isShow = true;
        } else {
            // 不显示
            isShow = false;
        }
        return isShow;
    }

    /**
     * 判断使用哪种激活
     * 
     * @return
     */
    public String checkActiveType() {
        boolean isShow = false;

        String type = "";
        try {
            if (tool == null) {
                XMLTool.setImportExport(false);
                tool = new XMLTool("config/data/active.xml");
            }
            Map map = tool.quertyNodeTextValueByPath("/main/activetype");
            // Returns the raw activetype text; if the file or node cannot be read, the initial
            // empty value is returned.
            type = map.get("activetype").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    /**
     * 自动激活连接
     * 
     * @return
     */
    public boolean otaConnect() {
        boolean result = false;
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
        // srvAutoActivate is called after the lookup whether or not the lookup succeeded, with
        // whatever autonum holds by then.
        result = comm.srvAutoActivate(autonum);
        return result;
    }

    /**
     * 获取ESN值，16进制、10机制、无
     * 
     * @return
     */
    public String getESN() {
        String esn = "";
        // A showtype of "0" converts the device's hex ESN to decimal, so "1A" becomes "26"; "1"
        // returns the hex text unchanged; any other value returns the initial empty string.
        String esnType = CheckESNType();
        if ("0".equals(esnType)) {
            BigInteger esnInt = new BigInteger(comm.checkCDMAESN(), 16);
            esn = String.valueOf(esnInt);
        } else if ("1".equals(esnType)) {
            esn = comm.checkCDMAESN();
        }
        return esn;
    }

    /**
     * 判断ESN值是10机制或是16进制
     * 
     * @return
     */
    public String CheckESNType() {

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
     * 开启线程检查OTA状态
     */
    public void CheckAutoActivateStatus() {
    	System.err.println("===== is==============:");
        // Clearing the pool first drops state messages left from an earlier attempt, so only new
        // states drive the dialog.
        OTAStatePool.getOTAStatePool().clearQueue();
        Thread thr = new Thread(new Runnable() {
            public void run() {
                String otaMsg = "";
                String otaText = "";
                int state = 0;
                // Each pass checks finish, sleeps 100 ms and then takes at most one message; the
                // loop ends only when finish becomes true.
                while (true) {
                	if (finish) {
                		System.err.println("======finish!break!!=======");
                		break;
                	}
                	try {
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
                    otaMsg = (String)OTAStatePool.getOTAStatePool().pollSimst();
                    if (otaMsg != null) {
                    	System.err.println("=====the OTAState is:" + otaMsg);
                    	// Strips the "^OTACMSG:" prefix and parses the rest as the state, so
                    	// "^OTACMSG:7" gives 7, the commit-success state.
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
     * Runs on the polling thread and writes the dialog label directly. States 0 to 6 only update
     * the label. State 7 also ends the OTA call and sets ActivationDialog.needRestart, and 9 ends
     * the call without requesting a restart.
     */
    private void SetStatus(int otaState) {
    	ActivationDialog otaDialog = ActivationDialog.getInstance();
    	switch(otaState) {
    	case 0:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_OTASP_NONE());
            break;
    	case 1:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_IN_PROGRESS());
            break;
    	case 2:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_SPL_UNLOCKED());
            break;
    	case 3:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_NAM_DOWNLOADED());
            break;
    	case 4:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_MDN_DOWNLOADED());
            break;
    	case 5:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_IMSI_DOWNLOADED());
            break;
    	case 6:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_PRL_DOWNLOADED());
            break;
    	case 7:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_COMMIT_SUCCESS());
    		comm.OTACallOff();
    		ActivationDialog.needRestart = true;
            break;
    	case 8:
    		// If the end monitor has already shown a final success or failure message, a later
    		// state 8 leaves that message in place and does not end the call again; needRestart is
    		// set in both cases.
    		if (otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_ACTIVE_SUCCESS()) || 
					otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_ACTIVE_FAILED())) {
    			
    		} else {
    			otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_PROG_SUCCESS());	
    			comm.OTACallOff();
    		}
    		
    		ActivationDialog.needRestart = true;
            break;
    	case 9:
    		otaDialog.AutoStatusMsg.setText(lb.getIDS_AUTOACT_STATE_PROG_FAILED());
    		comm.OTACallOff();
            break;
            default:
            	break;
    	}
    }

    /**
     * 开启线程检查是否激活完成
     */
    public void CheckEndStatus() {
    	ActivationDialog otaDialog = ActivationDialog.getInstance();
        // Old end messages are cleared so a stale "^CEND" cannot end the new attempt.
        OTAEndPool.getOTAEndPool().clearQueue();
    	Thread thr = new Thread(new Runnable() {
           public void run() {
               String otaMsg = "";
               String otaText = "";
               int state = 0;
               // Stops once finish is true, which this thread sets itself below after handling a
               // "^CEND".
               while (!finish) {
            	   try {
					Thread.sleep(100);
            	   } catch (InterruptedException e) {
            		e.printStackTrace();
            	   }
                   otaMsg = (String)OTAEndPool.getOTAEndPool().pollSimst();
                   System.err.println("=====the otaEndMsg is==============:" + otaMsg);
                   if (otaMsg != null) {
                   	   System.err.println("=====the CENDState is:" + otaMsg);
                       if (otaMsg.indexOf("^CEND") > -1) {
                           // Success is inferred from the dialog text: the end counts as success
                           // only if the last state shown was commit success (7) or programming
                           // success (8). A "^CEND" arriving after state 9, or while still at
                           // state 1, reports failure.
                           if (otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_AUTOACT_STATE_COMMIT_SUCCESS()) || 
                        		   otaDialog.AutoStatusMsg.getText().equals(lb.getIDS_AUTOACT_STATE_PROG_SUCCESS())) {
                               otaDialog.AutoStatusMsg.setText(lb.getIDS_ACTIVE_SUCCESS());
                               System.err.println("=====the otaEndMsg is success!!!==============");
                           } else {
                        	   otaDialog.AutoStatusMsg.setText(lb.getIDS_ACTIVE_FAILED());
                        	   System.err.println("=====the otaEndMsg is failed!!!==============");
                           } 
                           // Disables navigation and turns Cancel into a finish button; setting
                           // finish then stops this loop and the state monitor.
                           otaDialog.backButton.setEnabled(false);
                           otaDialog.nextButton.setEnabled(false);
                           otaDialog.cancelButton.setText(lb.getUpdate_Finish_Button());
                           finish = true;
                       }
                   } 
               }
           }
        });
        thr.start();
    }

}
