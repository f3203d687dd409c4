package com.huawei.mobilePartner.business.network;

import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.NewSimTipServer;
import com.huawei.mobilePartner.business.sms.commserver.SimMessageSendServer;
import com.huawei.mobilePartner.business.sms.commserver.SmsMaxValue;
import com.huawei.mobilePartner.business.statistics.QueryDiagnosisInfoManage;
import com.huawei.mobilePartner.business.statistics.QueryFluxStatManage;
import com.huawei.mobilePartner.business.statistics.ScheduledTask;
import com.huawei.mobilePartner.common.interfaces.ConfigInterface;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.atfactory.ATFactory;
import com.huawei.mobilePartner.data.comm.messages.SimStatePool;
import com.huawei.mobilePartner.data.comm.messages.SmsPool;
import com.huawei.mobilePartner.data.comm.server.DriveEvulsionSearch;
import com.huawei.mobilePartner.data.comm.service.DeviceCommService;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.AppFrame;
import com.huawei.mobilePartner.gui.ui.SmsIsFullPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsContentPanel;
import com.huawei.mobilePartner.gui.ui.smsui.SmsListSelectionListener;
import com.huawei.mobilePartner.gui.ui.smsui.SmsTableModel;
import com.huawei.mobilePartner.gui.ui.smsui.UpdateSmsTreeNode;
import com.huawei.mobilePartner.shell.TimerCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.swing.table.TableModel;

/**
 * Takes reports from the SMS and SIM-state pools and writes the results into the shared static
 * flags in PublicConfig and into the main frame.
 */
public class NetworkThread extends Thread
{
    public Thread thr = null;
    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * This prefix is put in front of every image file name passed to pictureLevelRetroflexion.
     */
    public static String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    LogATConfig log = Log.getATLog(NetworkThread.class);
    public AppFrame af = AppFrame.getAppFrameInit();
    // 是否需要下发来电相关的AT命令
    private boolean isCallAT = true;

    private void refreshSimPanel(){
        // The panel is refreshed only when the phone book or text feature is on.
        if(PublicConfig.phoneBookFlag || (PublicConfig.textFlag))
        {
            try
            {
                List dd  = null;
                dd=new ArrayList();
                dd.addAll(commonMethodBySMS.readSMSList);
                // The send list is added after the read list, and only when it is non-empty.
                if(commonMethodBySMS.readSMSList!=null&&commonMethodBySMS.sendSMSList!=null&&
                        commonMethodBySMS.sendSMSList.size()>0)
                    dd.addAll(commonMethodBySMS.sendSMSList);
                Vector sumRowContent = Tools.sortSimContent(dd);
                log.info("===============refresh sim tree=====PublicConfig.simMenuListValue=================" + PublicConfig.simMenuListValue);
                // 当树被选中
                if("12".equalsIgnoreCase(PublicConfig.simMenuListValue))
                {
                    AppFrame appF = AppFrame.getAppFrameInit();
                    appF.smsPanel.rowContent = sumRowContent;
                    appF.smsPanel.tableHeader = SmsContentPanel.getTableHeader();
                    // JTable.setModel rebuilds the columns by default, so the current widths are
                    // read before the model swap and put back right after.
                    List temp = Tools.getTableWidth(appF.smsPanel.boxTable);
                    TableModel defaultTableModel = new SmsTableModel(appF.smsPanel.rowContent, appF.smsPanel.tableHeader);
                    appF.smsPanel.boxTable.setModel(defaultTableModel);
                    Tools.setTableWidth(appF.smsPanel.boxTable,temp);
                    // 去掉右键监听器
                    if(appF.smsPanel.smsMouse != null)
                    {
                        appF.smsPanel.boxTable.removeMouseListener(appF.smsPanel.smsMouse);
                        appF.smsPanel.smsMouse = null;
                    }
                    // 设置TABLE列宽度
                    Tools.setTableColumn(appF.smsPanel.rowContent, appF.smsPanel.boxTable);
                    // 把button 和 textarea设为可用或不可用
                    Tools.setSmsButtonAndTextArea(appF.smsPanel);
                    SmsListSelectionListener.temp = 0;    // 当前树菜单没有选中
                    log.info("===============refresh sim tree================================");
                    appF.smsPanel.boxTable.updateUI();
                }
                // 记录读取短信结果
                PublicConfig.simReadResult = "4";
            }
            catch(Exception e){
                e.printStackTrace();
                // 记录读取短信结果
                PublicConfig.simReadResult = "4";
            }
        }
    }

    // 收到连接标志时，启动计时线程并把界面设为已连接状态
    private void callfun(){
        if(PublicConfig.isDSFLOWRPT.equals("1")){
            AppFrame baseAf = AppFrame.getAppFrameInit();
            // This local hides the field thr, which stays unassigned here.
            Thread thr =  new Thread(new Runnable() {
                AppFrame baseAf = AppFrame.getAppFrameInit();
                public void run() {
                    // The only way out is baseAf.Flag turning true, and the counters are zeroed
                    // before leaving. Each pass takes about one second.
                    while(true){
                        if(baseAf.Flag){
                            baseAf.transferTime.setUserObject(""+baseAf.lb.getOperation_2_TransferTime() + "00:00:00");
                            log.info("disconnect the net in the shell by flag");

                            ScheduledTask.sec = 0;
                            ScheduledTask.currentlyuploadfluxnew = 0;
                            ScheduledTask.currentlydownfluxnew = 0;
                            QueryFluxStatManage.clearBandCurrUploadflux = 0;
                            QueryFluxStatManage.clearBandCurrAdownflux = 0;
                            ScheduledTask.uploadfluxWriteToXmlNew = 0 ;
                            ScheduledTask.adownfluxWriteToXmlNew = 0 ;

                            ScheduledTask.currentlyuploadfluxold = 0;
                            ScheduledTask.currentlydownfluxold = 0;
                            ScheduledTask.uploadfluxWriteToXmlOld = 0 ;
                            ScheduledTask.adownfluxWriteToXmlOld = 0 ;
                            ScheduledTask.yesterdayuploadflux = 0 ;
                            ScheduledTask.yesterdayadownflux = 0 ;
                            QueryFluxStatManage.clearBandCurrUploadflux=0;
                            QueryFluxStatManage.clearBandCurrAdownflux=0;

                            //在本地断开连接后把实时上传速率和实时下载速率置为0,重置各个变量
                            NetCommService.repUploadSpeed = 0;
                            NetCommService.repDownSpeed = 0;
                            NetCommService.repLastTime = 0;
                            NetCommService.repDSUploadFlow = 0;
                            NetCommService.repDSDownFlow = 0;
                            Tools.lSecondToday = 0;
                            Tools.lSecondWeek = 0;
                            Tools.lSecondMonth = 0;
                            Tools.lSecondYear = 0;
                            break;
                        }
                        TimerCall.statusCall = 0;
                        ScheduledTask.sec +=1 ;
                        ScheduledTask.refreshDataShow(ScheduledTask.sec++);
                        try{
                            Thread.currentThread().sleep(1000);
                        } catch(InterruptedException e){
                            e.printStackTrace();
                        }
                    }
                }
            });
            // The counter thread starts before the frame is switched to the connected state.
            thr.start();
            baseAf.dialUpFlag = true;
            baseAf.dialUpCutStatus();
            baseAf.dialUpAPN = baseAf.apnEvent.getNetworkName();
            baseAf.connButton.setEnabled(true);
            baseAf.connectStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_connectStatus2()));
            String success = "Success";
            baseAf.connButton.setName(success);
            baseAf.connButton.setText(lb.getOperation_1_Close_Connect());
            baseAf.upload.setVisible(true);
            baseAf.uploadSpeed.setVisible(true);
            baseAf.download.setVisible(true);
            baseAf.downloadSpeed.setVisible(true);
            AppFrame.frame.refreshHtml_DialUp();
        }
        log.info("In the networkThread.java ,the connect flag is :["+PublicConfig.isDSFLOWRPT+"]");
    }

    // 提示功能，如果收到短消息
    public void receiveShortMessage()
    {
    	if(null == MutiDeviceService.curServer){
			return;
		}
        if (!(PublicConfig.phoneBookFlag || (PublicConfig.textFlag)))
		{
			return;
		}
    	
        //1. 读取Pool中的相关消息
        SmsPool poolMessage = SmsPool.getSmsPool();
        // Each call handles at most one pooled report.
        String reportInfo = (String)poolMessage.pollSms();
    	    if(reportInfo == null || Tools.isEmpty(reportInfo))  
            {
    	        return;
            }
        log.error("--[getpool]-PublicConfig.PinStatus="+PublicConfig.PinStatus+"--NetworkThread***********reportInfo="+reportInfo);
        //2.读取Sim中的相关消息
        boolean flag=NewSimTipServer.readSimReportManage(reportInfo);

       log.error("--[getpool]receiveShortMessage--> [readSimReportManage :remove and  delete]  Result:returnflag="+flag+"\n"+"reportInfo="+reportInfo);
        // The sound, icon and tips follow only when readSimReportManage returned true.
        if(flag)
        {
        	//播放提示音
        	Tools.auditonSoundFile();

			if (reportInfo.indexOf("+CMTI") > -1 || reportInfo.indexOf("+CDSI") > -1)
	        {
	        	PublicConfig.smsflashFlag=true;
	        	af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_SimFlush()));
	        }

			// smsflashFlag is static and is never cleared in this method. Once a +CMTI or +CDSI
			// report arrives, the flash icon stays set on later calls.
			if(!PublicConfig.smsflashFlag)
			{
				af.rigthSmsJlabel.setIcon(Tools.pictureLevelRetroflexion(path));
			}
            HashMap storeInfo = new HashMap();
        	CommonMethodBySMS.queryNotReadSimCount(storeInfo);
        	// A report that holds both +CMTI and +CDSI shows both tips.
        	if (reportInfo.indexOf("+CMTI") > -1)
            {
            	/**SIM只消息通知**/
            	NewSimTipServer.tipInfoShow(1);
            }

			if (reportInfo.indexOf("+CDSI") > -1)
			{
				NewSimTipServer.tipInfoShow(2);
			}
        }
    }

    /**
     * This shared instance supplies the read and send lists used by refreshSimPanel.
     */
    static CommonMethodBySMS commonMethodBySMS = CommonMethodBySMS.getCommonMethodBySMS();
    private void shortMessageTip()
    {

        // Nothing is checked until a device server exists, PinStatus contains pinStateFlag, and
        // the phone book or text feature is on.
        if(null == MutiDeviceService.curServer){
			return;
		}
        if (!(TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) ) ) {
			return;
		}
        if (!(PublicConfig.phoneBookFlag || (PublicConfig.textFlag)))
		{
			return;
		}
        QueryDiagnosisInfoManage.refreshDoctorByAddDeleteSimInfo();
        if(DeviceCommService.productType.equals("CDMA")){
            SmsMaxValue smsm = new SmsMaxValue();
            String me = smsm.smsMeMax()[1];
            String sim = smsm.smsMeMax()[0];
            // 判断设备中的短信是否已满
            if(sim.indexOf(me) > -1){
                SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(),"Device");
            }
        }
        // "0" means the SIM-full dialog has not been shown. Once it is shown, the value becomes
        // "1" and this block is skipped until something sets it back. An unknown count, or an
        // exception, leaves it at "0" so the check runs again on the next call.
        if(PublicConfig.isSullReport.equals("0")){
            Tools.logToControl("err", "-------PublicConfig.shortMessageCount" + PublicConfig.shortMessageCount);
            Tools.logToControl("err", "-------PublicConfig.shortMessageMaxCount" + PublicConfig.shortMessageMaxCount);
            try{
            // 判断SIM卡中的短信是否已满
                if(lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageCount) || lb.getUnknown().equalsIgnoreCase(PublicConfig.shortMessageMaxCount)){
                    PublicConfig.isSullReport = "0";
                }else if(PublicConfig.shortMessageCount.equals(PublicConfig.shortMessageMaxCount) && !PublicConfig.shortMessageMaxCount.equals("0")){
                    PublicConfig.isSullReport = "1";
                    SmsIsFullPanel.getSmsFullPanel(AppFrame.getAppFrameInit(),"SIM");
                }
            }catch(Exception ex){
                ex.printStackTrace();
                log.error("----new SmsIsFullPanel(AppFrame.getAppFrameInit())---error"+ex.getMessage());
                PublicConfig.isSullReport = "0";
            }
        }
    }

    /***
     * 初始化新的APN，开始APN为空，插入SIM卡后IMSI号不为空，就初始化APN,并且只初始化一次。
     **/
    public static String initAPNFlag = "0";
    private void APNinit(){
        // This runs only once. initAPNFlag becomes "1" after the first IMSI that is neither empty
        // nor the unknown label, and it is never reset to "0" here.
        if("0".equals(initAPNFlag) && !lb.getUnknown().equalsIgnoreCase(Tools.checkNull(ConfigInterface.imsiString)) && !Tools.isEmpty(ConfigInterface.imsiString))
          {
        	  	/** 如果IMSI号为空，不设置APN **/
        	  	Tools.setIMSIAPN();
                log.info("-----------------------------Tools.setIMSIAPN()---------------------------------------------");
                initAPNFlag = "1";
            }
    }
    
    // 刷新设备的通话相关状态
    private void refreshDeviceInfoUI()
    {
        // The call-related AT commands go out once each time PinStatus enters pinForbid or
        // pinPukNotRequest. Any other status re-arms isCallAT, so they are sent again on the next
        // entry.
        if(!PublicConfig.PinStatus.equals(PublicConfig.pinForbid) && !PublicConfig.PinStatus.equals(PublicConfig.pinPukNotRequest)){
            isCallAT = true;
        }
        else if(isCallAT){
            ATFactory.getATFactory().getCallServiceImpl().makeCLIP();
            ATFactory.getATFactory().getCallServiceImpl().makeCSSN();
            ATFactory.getATFactory().getCallServiceImpl().makeCCWA();
            isCallAT = false;
        }
        String deviceType = MutiDeviceService.getCurrentDeviceType();
        // PublicConfig.callDeviceType holds the type last applied to the call panel, so the panel
        // is only touched when the type changes. A non-empty type passes "" to setComponentState,
        // while null or "" passes null.
        if (deviceType == null && PublicConfig.callDeviceType == null){
            return;
        }else if (deviceType != null && deviceType.equals(PublicConfig.callDeviceType))
        {
            return;
        }else if (deviceType != null && !"".equals(deviceType))
        {
            af.createCallPanel().setComponentState("");         
            PublicConfig.callDeviceType = deviceType;
        }
        else
        {
            af.createCallPanel().setComponentState(null);
            PublicConfig.callDeviceType = deviceType;
        }
    }

    // 刷新SIM卡状态和服务状态
    private void refreshSimstInfo()
    {
        // While the device type is "", the no-SIM icon is set on every call before the queue is
        // polled.
        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
        	String dt = MutiDeviceService.getCurrentDeviceType();            
            if("".equals(dt))
            {   
            	AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());
                AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_no_img()));
            }
        }
    	// Each call takes at most one queued entry, and null means nothing is queued. One entry
    	// may hold several lines, and each line is checked for all three tags.
    	String strSimst = (String)SimStatePool.getSimStatePool().pollSimst();
        if(strSimst == null)
            return;
        String strRow;
        log.info("=======simst enter========>"+strSimst);
        // An entry is split on the platform line separator, so each part is checked on its own.
        String[] divStr = TextUtil.split(strSimst, System.getProperty( "line.separator" ));
    	for(int iRow = 0;iRow < divStr.length;iRow++)
    	{
    		strRow = divStr[iRow];
            log.info("simst=====strRwo==>"+strRow);
    		// A ^SIMST field 0 of "255" runs the SIM-removal handling only once. simStateFlag
    		// stays true until a non-255 value arrives, so repeated reports do nothing. Any other
    		// value clears the flag. "0" shows the invalid icon and anything else shows the ready
    		// icon.
    		if(strRow.indexOf("^SIMST:")> -1)
    		{
    			strRow = TextUtil.replaceStr(strRow,"^SIMST:","");
    			String[] value = strRow.split(",");
    			if (value[0].equals("255"))
    			{
                    if(!PublicConfig.simStateFlag)
                    {
                        log.info("==>SIMST tip:255 ");
                        PublicConfig.simStateFlag = true;

                        //NO SIM Card，SIM驱动移除
                        DriveEvulsionSearch.NothingSimInitTip();
                        SimMessageSendServer.freshByRemoveSIM();
                            try
                            {
                                UpdateSmsTreeNode.updateDriveTreeNode();
                            }catch (Exception e)
                            {
                                log.info("updateDirveTreeNode has error : "+e.toString());
                                e.printStackTrace();
                            }
                        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                        	AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());
                            AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_no_img()));
                        }
                    }
                }
                else
                {
                    log.info("==>SIMST:!255 ");
                        PublicConfig.simStateFlag = false;
                        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                            if(value[0].equals("0")){
                                AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_invalid());
                                AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_invalid_img()));
                            }else{
                                AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_ready());
                                AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_ready_img()));
                            }
                        }
                    }
    			}
    			if(strRow.indexOf("^SYSINFO:")> -1){
    				strRow = TextUtil.replaceStr(strRow,"^SYSINFO:","");
    				String[] vContent = strRow.split(",");
    				// ^SYSINFO lines with fewer than 7 fields are skipped, because field 4 is read
    				// below. A field 0 of "2" marks service as valid. The service callbacks fire
    				// only when serverStateFlag changes.
    				if(vContent.length >= 7)
                    {
                        if("2".equals(vContent[0].trim()))
                        {
                            if(!PublicConfig.serverStateFlag)
                            {
                                log.info("SIMST Pool serve valid===: "+ strRow);
                                PublicConfig.serverStateFlag = true;
                                SimMessageSendServer.freshByServeValidOrUnvalid(true);// "有服务"
                            }
                        }else
                        {
                            if(PublicConfig.serverStateFlag)
                            {
                                log.info("SIMST Pool serves unvalid===: "+ strRow);
                                PublicConfig.serverStateFlag = false ;
                                SimMessageSendServer.freshByServeValidOrUnvalid(false);// "无服务"
                            }
                        }
    				
                        if(vContent[4].equals("255"))
                        {
                            // Unlike the ^SIMST branch, the removal handling here also needs a
                            // current server.
                            if(!PublicConfig.simStateFlag && MutiDeviceService.curServer != null)
                            {
                                log.info("==>simst SysInfo tip:255 ");
                                PublicConfig.simStateFlag = true;
                                    //NO SIM Card，SIM驱动移除
                                    DriveEvulsionSearch.NothingSimInitTip();
                                    SimMessageSendServer.freshByRemoveSIM();
                                        try
                                        {
                                            UpdateSmsTreeNode.updateDriveTreeNode();
                                        }catch (Exception e)
                                        {
                                            log.info("updateDirveTreeNode has error : "+e.toString());
                                            e.printStackTrace();
                                        }
                                	if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                                		AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_nosim());
                                        AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_no_img()));
                                	}
                            }
                    }
                    else
                    {
                        log.info("==>simst SysInfo:!255 ");
                        PublicConfig.simStateFlag = false;
                        if(!"0".equals(cb.getSimStatusDisplay())){  // 根据配置文件来决定是否显示SIM卡的状态
                        	if(vContent[4].equals("0")){
                        		AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_invalid());
                            	AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_invalid_img()));
                        	}else{
                        		AppFrame.getInstance().simStatusLabel.setToolTipText(lb.getSim_status_ready());
                            	AppFrame.getInstance().simStatusLabel.setIcon(Tools.pictureLevelRetroflexion(path+cb.getSim_ready_img()));
                        	}
                        }
                    }
                }
        	}
    		if(strRow.indexOf("^SRVST:")> -1){
                strRow = TextUtil.replaceStr(strRow,"^SRVST:","");
                String[] vContent = strRow.split(",");
                if (vContent.length >= 1)
                {
                    // 服务状态有效
                    if("2".equalsIgnoreCase(vContent[0].trim()))
                    	{
                        if (!PublicConfig.serverStateFlag)
                        {
                            log.info("SIMST POOL SRVST :" +strRow);
                            PublicConfig.serverStateFlag = true;
                            SimMessageSendServer.freshByServeValidOrUnvalid(true);
                        }
                    	}else if (PublicConfig.serverStateFlag)
                    	{
                    		log.info("SIMST POOL SRVST :" +strRow);
                    		PublicConfig.serverStateFlag = false;
                    		SimMessageSendServer.freshByServeValidOrUnvalid(false);
                    	}
                	}
            	}
                    }
        log.info("=======simst leave========>"+strSimst);
    }
}
