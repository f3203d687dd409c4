/*
 * Runs the application's startup sequence inside one constructor. It loads customization,
 * language, user-data, SMS/USSD, skin, APN, sound and flux-unit settings into shared static beans
 * and fields. It then builds and shows the main AppFrame and starts the background network and
 * auto dial-up threads. Most steps catch and log their own exceptions, so a failed step does not
 * stop the ones after it. Order matters because later steps read what earlier ones stored, such as
 * the customize and language beans that initUserdataDir and initFluxUnit use. Both private helpers
 * are called only from the constructor.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.apn.InitializationAPN;
import com.huawei.mobilePartner.business.apn.PromptPwdBean;
import com.huawei.mobilePartner.business.call.options.CallCueOperation;
import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.network.NetworkThread;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.business.sms.smsset.SoundFileInit;
import com.huawei.mobilePartner.business.statistics.FluxUnitBean;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.SmsConfigInfo;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.VolumeLimitTools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.bean.SysSettingBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.config.business.LanguageSelect;
import com.huawei.mobilePartner.data.comm.server.CommServerThread;
import com.huawei.mobilePartner.data.comm.service.AutoDialUpThread;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.ussd.smsussd.SMSUssdXMLTools;
import com.huawei.mobilePartner.shell.CopyDialUpFile;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.synth.SynthLookAndFeel;

/**
 * Construct once at startup. All effects come from the constructor, and the instance itself holds
 * no fields.
 */
public class UIInit {

    private static LogConfig log = null;

    /**
     * Static, so it holds the product network type read by the most recent construction.
     */
    static String devstr = null;
    
    /**
     * Customization object fetched once in the constructor and reused by its later steps.
     */
    static CustomizeInit c = null;

    public UIInit () {
    	String conning = null;
		try {
			// Index 0 is used only when it equals "guage_Equipment2" ignoring case; otherwise
			// index 1 is used. If the call throws, or the needed entry is missing or null, conning
			// stays null and the label below is set to null.
			String initType[] = CustomizeInit.getInitProt();
			
			if(initType[0].toString().equalsIgnoreCase("guage_Equipment2")){
				conning = initType[0];
			}
			else{
				conning = initType[1];
			}
		} catch (Exception e) {
		    // log is not assigned until a few lines below, so errors here are printed to standard
		    // error instead.
		    e.printStackTrace();
		}

		// Shows the chosen startup text in the startup prompt label before the slower steps below
		// run.
		SystemInitializationPrompt.jlabel2.setText(conning);

    	c = CustomizeInit.getCustomizeInit();
    	
    	log = Log.getLog(UIInit.class);
    	
    	DeviceService device = DeviceService.getInstance();
    	
        devstr = Tools.checkNull(device.getProductNetType());
        
        try { 
            // A failure in the full customization is only logged. Startup continues with whatever
            // was loaded before the failure.
            c.AllCustomizeInit();
        } catch (Exception tp2) {
            log.info(tp2.toString());
        }
        
        // Copies the three dial-up helpers only on Mac OS X. They share one try, so if the first
        // copy throws, the other two are skipped, but startup goes on.
        if (System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
        	try {
        		CopyDialUpFile.copyFile("NetworkConfig");
        		CopyDialUpFile.copyFile("NetworkStatus");
        		CopyDialUpFile.copyFile("SimpleDial");
        	} catch (Exception et) {
        		log.info("copy dialup file error : " + et.toString());
        	}
        }
        //创建用户目录Userdatalocation目录
        initUserdataDir();
        
        /** User-defined bean for system settings */
        SysSettingBean.getInstance().initBean();

        //Configure apply language
        if (!CommServerThread.currentSystem.equals("Linux")) {
            // Language is applied here on every system except Linux. On Linux this constructor
            // does not set the language type.
            String l_s = LanguageSelect.getdefaultLanguage();        
            LanguageSelect.setLanguageType(c, l_s);
            
        }        
        //password bean 
        PromptPwdBean.initBean();
                
        /** Customized operators list initialization */
        c.initOperatorList();
        
        /** Initialize Dialog and treeview in SMS Customer Service */
        try {
            // All three bean setters share one try, so a failure in one skips the setters after
            // it.
            SMSUssdXMLTools SMSUssdXMLTools = new SMSUssdXMLTools();
            SMSUssdXMLTools.setDialogAndTreeSizeBean();
            SMSUssdXMLTools.setSMSTreeBean();
            SMSUssdXMLTools.setPanelValueBean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String skinXmlPath = "config/data/skin/SkinControl.xml";
        XMLTool xmlTool = null;
        try {
            XMLTool.setImportExport(false);
            xmlTool = new XMLTool(skinXmlPath, "custom");
            Map skinMap = xmlTool.quertyNodeTextValueByPath("custom/skin");
            // String.valueOf turns a missing skin entry into the text "null", which falls to the
            // disabled branch. For example, " 1 " after trim gives skin_custom_enable. "2" gives
            // mac_skin on Mac OS X and skin_custom_enable elsewhere. If reading the file throws,
            // skin_type keeps its previous value.
            String skinValue =  String.valueOf(skinMap.get("skin"));
            skinValue = skinValue.trim();
            if(skinValue.equalsIgnoreCase("1")){
                SkinCustomVariable.skin_type = "skin_custom_enable";

            }else if(skinValue.equalsIgnoreCase("2")){
                SkinCustomVariable.skin_type = "mac_skin";
                if(!(System.getProperty("os.name").equalsIgnoreCase("Mac OS X")))
                    SkinCustomVariable.skin_type = "skin_custom_enable";
            }else{
                SkinCustomVariable.skin_type = "skin_custom_disabled";

            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Only the custom skin installs Synth. mac_skin and the disabled setting leave the current
        // look and feel in place.
        if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
            Runnable runner = new Runnable ()
            {
                public void run()
                {
                    try {
                        SynthLookAndFeel synthLook = new SynthLookAndFeel();
                        UIManager.setLookAndFeel(synthLook);
                        SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            };

         
            try {
                // invokeAndWait runs the look-and-feel change on the event dispatch thread and
                // blocks until it finishes, so it is in place before the GUI is built further
                // down. Exceptions inside run are caught there.
                SwingUtilities.invokeAndWait(runner);
            } catch (InterruptedException ex3) {
                ex3.printStackTrace();
            } catch (InvocationTargetException ex3) {
                ex3.printStackTrace();
            }
            // Calls System.gc every three seconds for as long as the process runs. It is created
            // whenever the custom skin is on but started only on Mac OS X.
            Thread tr = new Thread(new Runnable(){

                public void run() {
                    while(true){
                        System.gc();
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                
            });
            if(System.getProperty("os.name").equalsIgnoreCase("Mac OS X"))
                tr.start();
        }

		/**
		 *
		 * get the diagnosisInfoManage map in system initialization,
		 * only when a server is present
		 *
		 */
		if(AppFrame.diagnosisInfoManageMap==null&&MutiDeviceService.curServer!=null){
			
		    // Fetched at most once. This is skipped when a map is already present or when no
		    // current server is set.
		    AppFrame.diagnosisInfoManageMap =  QueryDiagnosisInfoManage.getInstance().getInfo(new HashMap());
		}

        if (!CommServerThread.currentSystem.equals("Linux")) {
            CustomizeInit.getCustomizeBean();
            LanguageBean lb = CustomizeInit.getLanguageBean();
            lb.getApplication_salver_MouseRighKeytMenu_AboutMobilePartner();
            
        }        
                
        /** User-defined bean for function customization */
        Tools.getFunctionParameterList();

        // Created here but used further down, after the connection settings and the call cue XML
        // are prepared.
        InitializationAPN iapn = new InitializationAPN();

        Tools.getConnectionSetConfig();
        
        /**Add call promte in multi call*/
		CallCueOperation.getInstance().createCallCueXml();

        SoundFileInit sfi = new SoundFileInit();
        try {
        	// APN setup and sound cues share one try, so if the APN step throws, the sound cue
        	// content is not set.
        	iapn.netConnectToSysProfile();
        	
            sfi.setCueNodeContent();
        } catch (Exception ein) {
            log.info("set apn and sound file fail : [" + ein.toString()+"]");
        }  

        /** flux bean initialized */
        initFluxUnit();

        SmsConfigInfo.codeByType = Tools.getCodeByType();
        
        // get the config info of the dialup UI 
        Tools.getDialupUIHtmL();
        try {
		    // A failed read of the volume limit is logged, and startup goes on without it.
		    VolumeLimitTools.getInstance().readVolumeLimitValue();
		} catch (Exception ex1) {
		    log.info("VolumeLimitTools.getVolumeLimitValue() error");
		}
        AppFrame appFrame = AppFrame.getAppFrameInit();

        /** GUI UI initialization */
	        try {
	            // A GUI failure is logged and printed but not rethrown. The sleep-notify launch
	            // and both threads below still start even if no window appeared.
	            appFrame.createAndShowGUI();
	        } catch (Exception ein) {
	            log.info("init GUI fail : [" + ein.toString() + "]");
	            ein.printStackTrace();
	        }

      if (System.getProperty("os.name").equals("Mac OS X"))	{
      	// The command is passed as an array, so exec hands the app path to open as a single
      	// argument even if the class path holds spaces.
      	String[] cmd = new String[3];
      	cmd[0] = "open";
      	cmd[1] = "-a";
      	cmd[2] = Tools.getClassPath()+"/lib/StartSleepNotify.app";
        System.err.println("========="+cmd[0]);
      	Runtime rt = Runtime.getRuntime();
      	try {
      		// killall is issued first to end any running HWSleepNotify. Runtime.exec returns
      		// without waiting, so the two processes are not strictly ordered.
      		rt.exec("killall -c HWSleepNotify");
			rt.exec(cmd);
		} catch (IOException e) {
			e.printStackTrace();
		}
      }
      
      // Started before the auto dial-up watcher below.
      NetworkThread nt = NetworkThread.getNetworkThread();
      log.info("NetworkThread thread is start");
      nt.start();

        // wait until the service is up, then start the auto dial-up thread
        new Thread(new Runnable() {

            public void run() {
                // The do-while always sleeps at least once and checks serviceFlag every second.
                // Once the flag is true, there is a further 15 s wait. Example: a flag set about 4
                // s after this thread starts gives auto dial-up at about 19 s.
                do {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (!PublicConfig.serviceFlag);
                try {
                    Thread.sleep(15000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The dial-up job runs on its own new thread, so this watcher thread ends right
                // after starting it.
                AutoDialUpThread autoDialup = new AutoDialUpThread();
                Thread thread = new Thread(autoDialup);
                thread.start();
            }
        }).start();

	    // SMS character set, split lengths and prompt texts are copied into static fields for
	    // later SMS handling.
	    SMSHelper.SMS_LANG_CHAR = SMSHelper.smsChar();
		SMSHelper.UCS2_LEN=SMSHelper.getUSC2SplitNumber();
		SMSHelper.GSM7_LEN=SMSHelper.get7bitSplitNumber();
		PublicConfig.Sms_Prompt=SMSHelper.newSmsPrompt();
		PublicConfig.Sms_Full=SMSHelper.smsFullPrompt();
		PublicConfig.Sms_Ussd=SMSHelper.smsUSSD();
		// balanceCommand is called twice. Element 0 is stored as the command and element 1 as the
		// number.
		PublicConfig.Balance_Command=SMSHelper.balanceCommand()[0];
		PublicConfig.Sms_Balance_number=SMSHelper.balanceCommand()[1];
		PublicConfig.Charge_Parmeters=SMSHelper.chargeParmeter();
    }

    /**
     * 
     * create the user data directory
     * 
     * 
     */
    private void initUserdataDir(){
        // This call and the next sit outside the try, so an exception from them leaves the
        // constructor.
        String cfgUserLoc = CustomizeInit.getCustomizeBean().getUserdata_directory_location();
        String softName = CustomizeInit.getCustomizeBean().getSystemName().trim();
        try {
            File dir = new File(cfgUserLoc);
            // A missing location, or one that is a file, gives the class path plus "/". An
            // existing directory gives that directory, then the system name passed through
            // TextUtil.replaceStr1 with space and underscore, then "/". The result always ends in
            // "/". A null location makes new File throw, and the catch also maps that to the class
            // path.
            if (!dir.exists() || !dir.isDirectory()) {
                ParameterConfigServer.userdata_dir = XMLTool.getClassPath()+"/";
            } else {
                ParameterConfigServer.userdata_dir = dir.getPath()+"/"+ TextUtil.replaceStr1(softName," ","_")+"/";
            }
        } catch (Exception eur) {
            ParameterConfigServer.userdata_dir = XMLTool.getClassPath()+"/";
            log.info("the config userdata dir isn't correct or the dir dosen't exist...");
        }
        
    }
    
    /** Initialize flux unit */
    private void initFluxUnit() {

        LanguageBean lb = CustomizeInit.getLanguageBean();

        XMLTool xmlTool = null;
        try {
            XMLTool.setImportExport(false);
			xmlTool = new XMLTool("config/data/StatusBarMgrConfig.xml");            
            // Both paths select item nodes under the customize group's common module. Each item is
            // read for its level, name, value, type and langResID attributes.
            String xmlFluxPath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"common\"]/fluxunit/item";  
            String xmlFluxSpeedPath = "utpsdoc/group[@name=\"customize\"]/module[@name=\"common\"]/speedunit/item";  
				
            String[] propertiesName = new String[]{"level", "name", "value", "type", "langResID"};

            FluxUnitBean fluxUnitBean = FluxUnitBean.getInstance();

            List itemList = xmlTool.quertyNodePropertiesValueByPath(xmlFluxPath, propertiesName);
            for (int i = 0; i < itemList.size(); i++) {
                // The cast requires each element returned by the query to be a HashMap.
                Map nodeMap = (HashMap)itemList.get(i);
                // An item is used only if it has value and type and at least one of name or
                // langResID. Anything else is logged and skipped.
                if (!(nodeMap.get("value") == null || nodeMap.get("type") == null || 
                    (nodeMap.get("name") == null && nodeMap.get("langResID") == null))) 
                {
                 
	                // Levels "1", "2" and "3" fill the KB, MB and GB units. Any other or missing
	                // level is ignored without a log, and a later item with the same level
	                // overwrites an earlier one.
	                if ("1".equals(nodeMap.get("level"))) {
	                    if(nodeMap.get("name") != null) {
		                    fluxUnitBean.setFluxKBUnit(nodeMap.get("name").toString());
	                    }
	                    fluxUnitBean.setFluxKBValue(nodeMap.get("value").toString());
	                    fluxUnitBean.setFluxKBThreshold(nodeMap.get("type").toString());
	                    // The label is the localized KB text only when langResID is present and
	                    // not empty. Otherwise it falls back to the unit name, which keeps its
	                    // earlier value if this item had no name. Example: name="KB" with
	                    // langResID="" gives the label "KB".
	                    if(nodeMap.get("langResID") != null) { 
		                    fluxUnitBean.setFluxKBLangID(nodeMap.get("langResID").toString());
		                    if(!"".equals(fluxUnitBean.getFluxKBLangID())) {
		                        fluxUnitBean.setFluxKBLang(lb.getOperation_2_MouseRighKeytMenu_KB());
		                    } else {
		                        fluxUnitBean.setFluxKBLang(fluxUnitBean.getFluxKBUnit());
		                    }
	                    } else {
	                        fluxUnitBean.setFluxKBLang(fluxUnitBean.getFluxKBUnit());
	                    }
	                    
	                } else if ("2".equals(nodeMap.get("level"))) {
	                    if(nodeMap.get("name") != null) {
		                    fluxUnitBean.setFluxMBUnit(nodeMap.get("name").toString());
	                    }
	                    fluxUnitBean.setFluxMBValue(nodeMap.get("value").toString());
	                    fluxUnitBean.setFluxMBThreshold(nodeMap.get("type").toString());
	                    // Same label rule as level 1, using the localized MB text.
	                    if(nodeMap.get("langResID") != null) { 
		                    fluxUnitBean.setFluxMBLangID(nodeMap.get("langResID").toString());
		                    if(!"".equals(fluxUnitBean.getFluxMBLangID())) {
		                        fluxUnitBean.setFluxMBLang(lb.getOperation_2_MouseRighKeytMenu_MB());
		                    } else {
		                        fluxUnitBean.setFluxMBLang(fluxUnitBean.getFluxMBUnit());
		                    }
	                    } else {
	                        fluxUnitBean.setFluxMBLang(fluxUnitBean.getFluxMBUnit());
	                    }
	                } else if ("3".equals(nodeMap.get("level"))) {
	                    if(nodeMap.get("name") != null) {
		                    fluxUnitBean.setFluxGBUnit(nodeMap.get("name").toString());
	                    }
	                    fluxUnitBean.setFluxGBValue(nodeMap.get("value").toString());
	                    fluxUnitBean.setFluxGBThreshold(nodeMap.get("type").toString());
	                    // Same label rule as level 1, using the localized GB text.
	                    if(nodeMap.get("langResID") != null) { 
		                    fluxUnitBean.setFluxGBLangID(nodeMap.get("langResID").toString());
		                    if(!"".equals(fluxUnitBean.getFluxGBLangID())) {
		                        fluxUnitBean.setFluxGBLang(lb.getOperation_2_MouseRighKeytMenu_GB());
		                    } else {
		                        fluxUnitBean.setFluxGBLang(fluxUnitBean.getFluxGBUnit());
		                    }
		                } else {
		                    fluxUnitBean.setFluxGBLang(fluxUnitBean.getFluxGBUnit());
		                }
	                }
				}else{
                    log.info("===fluxUnit====  invalid configuration...");				    
				}
            }
            
            /** Initialize flux speed unit */
            List itemListSpeed = xmlTool.quertyNodePropertiesValueByPath(xmlFluxSpeedPath, propertiesName);
            // Speed items use only levels "1" and "2", for kbps and Mbps. A level "3" speed item
            // is ignored, and items are checked with the same validity rule as flux units.
            for (int i = 0; i < itemListSpeed.size(); i++) {
                Map nodeMapSpeed = (HashMap)itemListSpeed.get(i);
                if (!(nodeMapSpeed.get("value") == null || nodeMapSpeed.get("type") == null || 
                    (nodeMapSpeed.get("name") == null && nodeMapSpeed.get("langResID") == null))) 
                {
                 
	                if ("1".equals(nodeMapSpeed.get("level"))) {
	                    if(nodeMapSpeed.get("name") != null) {
		                    fluxUnitBean.setFluxSpeedkbpsUnit(nodeMapSpeed.get("name").toString());
	                    }
	                    fluxUnitBean.setFluxSpeedkbpsValue(nodeMapSpeed.get("value").toString());
	                    fluxUnitBean.setFluxSpeedkbpsThreshold(nodeMapSpeed.get("type").toString());
	                    // Same label rule as the flux units, using the localized kbps text.
	                    if(nodeMapSpeed.get("langResID") != null) { 
		                    fluxUnitBean.setFluxSpeedkbpsLangID(nodeMapSpeed.get("langResID").toString());
		                    if(!"".equals(fluxUnitBean.getFluxSpeedkbpsLangID())) {
		                        fluxUnitBean.setFluxSpeedkbpsLang(lb.getOperation_2_fluxspeed_kbps());
		                    } else {
		                        fluxUnitBean.setFluxSpeedkbpsLang(fluxUnitBean.getFluxSpeedkbpsUnit());
		                    }
	                    } else {
	                        fluxUnitBean.setFluxSpeedkbpsLang(fluxUnitBean.getFluxSpeedkbpsUnit());
	                    }
	                    
	                } else if ("2".equals(nodeMapSpeed.get("level"))) {
	                    if(nodeMapSpeed.get("name") != null) {
		                    fluxUnitBean.setFluxSpeedMbpsUnit(nodeMapSpeed.get("name").toString());
	                    }
	                    fluxUnitBean.setFluxSpeedMbpsValue(nodeMapSpeed.get("value").toString());
	                    fluxUnitBean.setFluxSpeedMbpsThreshold(nodeMapSpeed.get("type").toString());
	                    // Same label rule again, using the localized Mbps text.
	                    if(nodeMapSpeed.get("langResID") != null) { 
		                    fluxUnitBean.setFluxSpeedMbpsLangID(nodeMapSpeed.get("langResID").toString());
		                    if(!"".equals(fluxUnitBean.getFluxSpeedMbpsLangID())) {
		                        fluxUnitBean.setFluxSpeedMbpsLang(lb.getOperation_2_fluxspeed_Mbps());
		                    } else {
		                        fluxUnitBean.setFluxSpeedMbpsLang(fluxUnitBean.getFluxSpeedMbpsUnit());
		                    }
	                    } else {
	                        fluxUnitBean.setFluxSpeedMbpsLang(fluxUnitBean.getFluxSpeedMbpsUnit());
	                    }
		            }
				}else{
                    log.info("===fluxSpeedUnit====  invalid configuration...");				    
				}
            }
        } catch (Exception eii) {
            // Any exception ends both loops, so a failure while reading flux units also leaves the
            // speed units unread.
            log.error("Init FluxUnit exception tip......");
        }
    }

    
}
