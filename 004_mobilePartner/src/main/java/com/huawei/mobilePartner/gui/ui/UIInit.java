/*
 * Runs the application's startup sequence inside the constructor. It shows an init prompt, loads
 * customization data, applies the language everywhere except Linux, and prepares operator,
 * diagnosis, call-cue, sound and SMS encoding data. It then sets a default APN when no current
 * server exists, builds and shows the main frame, and starts the network thread last. Most steps
 * catch their own exception and log it, so one failure does not stop the later steps.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.InitializationAPN;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.smsset.SoundFileInit;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.shell.CopyDialUpFile;

import java.util.HashMap;

public class UIInit {
    private static LogConfig log = null;
    
    static String devstr = null;
    
    static CustomizeInit customizeInit = null;
    
    public UIInit() {
        /*
         * 获取初始化提示信息
         */
        String conning = null;
        try {
            // Two prompt strings are returned: the first is used when it equals "guage_Equipment2"
            // (ignoring case), otherwise the second. If this throws, conning stays null and the
            // label gets null text.
            String[] initType = CustomizeInit.getInitProt();
            if (initType[0].toString().equalsIgnoreCase("guage_Equipment2")) {
                conning = initType[0];
            }
            else {
                conning = initType[1];
            }
        }
        catch (Exception e) {
            // log is still null at this point (it is set a few lines below), so this catch can
            // only print the stack trace.
            e.printStackTrace();
        }
        
        SystemInitializationPrompt.jlabel2.setText(conning);
        
        /*
         * 对客户化文件进行初始化
         */
        customizeInit = CustomizeInit.getCustomizeInit();
        // From here on, the catch blocks can report through log.
        log = Log.getLog(UIInit.class);
        
        DeviceService device = DeviceService.getInstance();
        // Kept in the package-visible static devstr for other classes in this package.
        devstr = Tools.checkNull(device.getProductNetType());
        
        try {
            customizeInit.AllCustomizeInit();
        }
        catch (Exception e) {
            log.error(e.toString());
        }
        
        // All three copies share one try block, so a failure on NetworkConfig also skips the other
        // two.
        if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
            try {
                CopyDialUpFile.copyFile("NetworkConfig");
                CopyDialUpFile.copyFile("NetworkStatus");
                CopyDialUpFile.copyFile("SimpleDial");
            }
            catch (Exception e) {
                log.error("copy dialup file error : " + e.toString());
            }
        }
        
        // Language selection is skipped on Linux; the same currentSystem check guards the language
        // bean lookup below.
        if (!CommServerThread.currentSystem.equals("Linux")) {
            // 设置应用程序的语言类型
            String defaultLanguage = LanguageSelect.getdefaultLanguage();
            LanguageSelect.setLanguageType(customizeInit, defaultLanguage);
        }
        
        // 初始化运营商名称列表
        customizeInit.initOperatorList();
        
        // Diagnosis info is fetched only once; a map already set on AppFrame is kept.
        if (AppFrame.diagnosisInfoManageMap == null) {
            AppFrame.diagnosisInfoManageMap = QueryDiagnosisInfoManage.getInstance()
                    .getInfo(new HashMap<>());
        }
        
        if (!CommServerThread.currentSystem.equals("Linux")) {
            CustomizeInit.getCustomizeBean();
            LanguageBean lb = CustomizeInit.getLanguageBean();
            lb.getApplication_salver_MouseRighKeytMenu_AboutMobilePartner();
        }
        
        Tools.getFunctionParameterList();
        
        // The call cue XML is created before the sound file step below sets cue node content.
        CallCueOperation.getInstance().createCallCueXml();
        
        SoundFileInit soundFile = new SoundFileInit();
        try {
            soundFile.setCueNodeContent();
        }
        catch (Exception ex) {
            log.error("set apn and sound file fail : [" + ex.toString() + "]");
        }
        SmsConfigInfo.codeByType = Tools.getCodeByType();
        // The default APN is written only when MutiDeviceService has no current server.
        if (MutiDeviceService.curServer == null) {
            //设置默认APN
            try {
                InitializationAPN init = new InitializationAPN();
                init.netConnectToSysProfile();
            }
            catch (Exception ex) {
                log.error("UIInit set apn file fail .");
            }
        }
        // 初始化GUI
        AppFrame appFrame = AppFrame.getAppFrameInit();
        // If the GUI fails to build, the error is logged and printed, but the network thread below
        // still starts.
        try {
            appFrame.createAndShowGUI();
        }
        catch (Exception ex) {
            log.error("init GUI fail : [" + ex.toString() + "]");
            ex.printStackTrace();
        }
        
        NetworkThread nt = NetworkThread.getNetworkThread();
        log.info("NetworkThread thread is start");
        nt.start();
    }
}
