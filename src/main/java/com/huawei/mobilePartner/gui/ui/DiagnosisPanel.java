/*
 * Builds a device diagnosis panel: a bordered two-column grid of label/value rows filled from
 * AppFrame.diagnosisInfoManageMap, above a row of Save, Refresh and Cancel buttons. While the grid
 * is built, it sends AT+CPMS="SM" to the current comm server and sets
 * PublicConfig.IS_SHOW_SIM_CDMA from the filtered reply. Which rows appear depends on the product
 * network type and on the PublicConfig switches. Each row's caption and value are also appended to
 * two parallel lists, and Save writes those lists to a text file. Refresh runs
 * NetCommService.checkRefreshSimAndDeviceInfo on a new thread, and Cancel disposes the dialog
 * given to the constructor.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.log.Log;
import com.huawei.mobilePartner.common.log.LogATConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.messages.IncomingMessage;
import com.huawei.mobilePartner.data.comm.messages.OutgoingMessage;
import com.huawei.mobilePartner.data.comm.server.CommServer;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.data.comm.service.NetCommService;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.skin.CustomSynthStyleFactory;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.telbookui.FileNameExtensionFilter;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.filechooser.FileFilter;
import javax.swing.plaf.synth.SynthLookAndFeel;

public class DiagnosisPanel extends RTLJPanel {
	
	/**
	 * These public static strings are never written in this class, because getDiagnosisPanel
	 * declares locals with the same names that shadow them.
	 */
	public static String sms = null;
	private Thread doctureThread = null;
	public static String con = null;
	public static String imei = null;
	public static String imsi = null;
	public static String firmware = null;
	public static String hardware = null;
	public static String model = null;
	public static String sn = null;
	/**
	 * Reassigned on every getDiagnosisPanel call, so this static field always refers to the grid
	 * of the most recently built instance.
	 */
	public static JPanel contextPanel = new RTLJPanel();
	
	//sim卡短信条数显示
	public static JLabel jlabel1 = new RTLJLabel();
	/**
	 * The static value labels from jlabel1 onward are shared by every instance. Swing lets a
	 * component have only one parent, so adding them to a new contextPanel moves them out of any
	 * earlier panel.
	 */
	public static JLabel jlabel2 = new RTLJLabel();
	public static JLabel jlabel3 = new RTLJLabel();
	public static JLabel jlabel4 = new RTLJLabel();
	
	public static JLabel jlabel5 = new RTLJLabel();
	public static JLabel jlabel6 = new RTLJLabel();
	public static JLabel jlabel7 = new RTLJLabel();
	public static JLabel jlabel8 = new RTLJLabel();
	
	public static JLabel jlabel9 = new RTLJLabel();
	
	
	private JDialog dialog;
	/**
	 * Holder for the lazily created shared instance returned by getDiagnosisPaneInstance.
	 */
	private static DiagnosisPanel diagnosisPanel = null;
	private LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	AppFrame		appFrame     = AppFrame.getAppFrameInit();
	/**
	 * Parallel lists: index i of the first holds a row's caption and index i of the second holds
	 * its value. writeTXT pairs them by index, and their size sets the final grid row count.
	 */
	List currendDiagnosticsTabValueList = new ArrayList();
	List currendDiagnosticsValueList = new ArrayList();

	DeviceService dev = DeviceService.getInstance();
	
	public String voltage = null;
	public String prl = null;
	public String esn = null;
    public String msgInDev = null;
    public String conInDev = null;
    public static JLabel msgInDevLabel = new RTLJLabel();
    public static JLabel conInDevLabel = new RTLJLabel();
    public static JLabel voltageLabel = new RTLJLabel();
    public static JLabel prlLabel = new RTLJLabel();
    public static JLabel esnLabel = new RTLJLabel();
    public static JLabel mediLabel = new RTLJLabel();

	/**
	 * Holds the comma-split AT+CPMS reply; for a reply of "0,250" this is {"0", "250"}.
	 */
	String []arr = null;
	/**
	 * One message object is reused; only its content is set before each send.
	 */
	OutgoingMessage outMsg    = new OutgoingMessage();
	IncomingMessage inMsg   = null;
	String receiveContext = null;
	/**
	 * Depends on lb being initialised first, because instance initialisers run in textual order.
	 * Declaring this field above lb would call getUnknown on null.
	 */
	String receStr = lb.getUnknown();
	HashMap map = new HashMap();
	/**
	 * Empty when the reply passed the error check; otherwise holds the key "receiveContext" mapped
	 * to the unknown text.
	 */
	HashMap filtermap = new HashMap();
	CommServer server    = null;
	String ATStr = null;
	String ATStr1 = null;
    private static LogATConfig log = Log.getATLog(DiagnosisPanel.class);
	/**
	 * Markers matched against the trimmed AT reply by getFilterStr; if any one is found, the reply
	 * is treated as unusable.
	 */
	String[] arr0 = {"+CME ERROR: 11", "sim pin required", "puk", "+CME ERROR: 12", "COMMAND NOT SUPPORT", "error", 
            "SIM failure", "+cme error: 13"};

	/**
	 * Creates the shared instance with the no-argument constructor, so its dialog field stays
	 * null.
	 */
	public static DiagnosisPanel getDiagnosisPaneInstance() {
		if (diagnosisPanel ==null) {
			diagnosisPanel = new DiagnosisPanel();
		}
		return diagnosisPanel;
	}
	
	/**
	 * The dialog is stored before initPanel runs, so the Cancel listeners built there can dispose
	 * it.
	 */
	public DiagnosisPanel(JDialog dialog) {
		this.dialog = dialog;
		initPanel();
	}
	
	/**
	 * Leaves dialog null, so the Cancel button of an instance built this way has no dialog to
	 * dispose.
	 */
	public DiagnosisPanel() {
		initPanel();
	}
	
	/**
	 * Runs after all field initialisers, so cb, lb and the diagnosis lists are ready. The grid
	 * goes in the centre and the buttons at the bottom.
	 */
	private void initPanel() {
		setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
		setLayout(new BorderLayout());
        setBorder(new EmptyBorder(10, 12, 0, 12));
        add(getDiagnosisPanel(), BorderLayout.CENTER);
        add(getSouthPanel(), BorderLayout.SOUTH);

	}
	
	/**
	 * Reads every value first, then queries the SIM storage over AT, then picks a provisional grid
	 * size, then adds rows by network type. Each row adds a caption label, sets and adds a shared
	 * value label, and appends to both diagnosis lists.
	 */
	private JPanel getDiagnosisPanel() {
		
		
		// Each value goes through Tools.changeNullToUnknown, so a key missing from the map does
		// not reach the labels as null.
		String sms = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("simInfoCount"));
		String con = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("simManCount"));
		String imei =Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMEI"));
		String imsi = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("IMSI"));
		String firmware = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("firmwareVer"));
		String hardware = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("hardwareVer"));
		String model = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("DEVTYPE"));
		String sn = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("SN"));
        
        String voltage = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("voltage"));
        String prl = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("PRL"));
        String esn = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("ESN"));
        String msgInDev = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("deviceSmsCount"));
        String conInDev = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("deviceManCount"));
        
        String medi = Tools.changeNullToUnknown(AppFrame.diagnosisInfoManageMap.get("MEDI"));
        
		// A fresh panel each call, so rows from an earlier build are not carried over. Its
		// preferred size is replaced by the layout once rows are added.
		contextPanel = new RTLJPanel();
		contextPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
		contextPanel.setPreferredSize(new Dimension(50,90));
		
        try
        {
            // If no server is current, this is only logged. The send below then throws, and that
            // second catch leaves IS_SHOW_SIM_CDMA at its previous value.
            server    = MutiDeviceService.getCurrentServer();
            if(server==null)
            {
                log.info("*********************************checkRefreshSimAndDeviceInfo************server==null***************************************");
            }
        }
        catch(Exception ex)
        {
            // Runs only when looking up the server throws. Every shared value label is then set to
            // the unknown text with the usual three-space indent.
            jlabel1.setText("   " + receStr);
            jlabel1.updateUI();
            jlabel2.setText("   " + receStr);
            jlabel2.updateUI();
            jlabel3.setText("   " + receStr);
            jlabel3.updateUI();
            jlabel4.setText("   " + receStr);
            jlabel4.updateUI();
            jlabel5.setText("   " + receStr);
            jlabel5.updateUI();
            jlabel6.setText("   " + receStr);
            jlabel6.updateUI();
            jlabel7.setText("   " + receStr);
            jlabel7.updateUI();
            jlabel8.setText("   " + receStr); 
            jlabel8.updateUI();
       	 
            msgInDevLabel.setText("   " + receStr);
            msgInDevLabel.updateUI();
            conInDevLabel.setText("   " + receStr);
            conInDevLabel.updateUI();
            voltageLabel.setText("   " + receStr);
            voltageLabel.updateUI();
            prlLabel.setText("   " + receStr);
            prlLabel.updateUI();
            esnLabel.setText("   " + receStr);
            esnLabel.updateUI();
            mediLabel.setText("   " + receStr);
            mediLabel.updateUI();
        }

        try
        {
            //检查是否需要显示SIM卡联系人信息
            ATStr = "AT+CPMS=\"SM\"\r";
            ATStr1      = "AT+CPMS=\"SM\"";
            // The sent command ends with a carriage return. ATStr1 is the same text without it and
            // is used only in the log message.
            outMsg.setContent(ATStr);
            // The second argument, 30, is passed to send unchanged. A null reply turns the SIM
            // phonebook display off.
            inMsg = server.send(outMsg, 30);
            if(inMsg==null)
            {
            	PublicConfig.IS_SHOW_SIM_CDMA = "0";
                log.fatal(" function[refreshDoctorByAddDeleteSimInfo]  failure: AT delay "+ ATStr1  + " Object return is null");
            }
            else        
            {
                //这里需要验证并处理返回值
                receiveContext = inMsg.getContent();
                
                //returns the sub string after +CPMS:
                receiveContext = TextUtil.getBetweenString
                									(receiveContext, "+CPMS:");
                
                // Each entry of s1 is paired with the empty entry at the same index in s2. This
                // strips line breaks, the echoed command, the +CPMS: prefix and OK, leaving only
                // the comma-separated numbers.
                String [] s1 = {"\n","\r","AT+CPMS=\"SM\"","+CPMS:","OK"};
                String [] s2 = {"","","","","" };
                receiveContext =	TextUtil.replaceStr(receiveContext, s1, s2);

                // Passed to getFilterStr, which never reads this parameter; only arr0 decides the
                // result.
                String [] AtStr1 = {"sim pin required", "sim pin required", 
            			"AT+CPMS=\"SM\": sim puk required", 
            			"AT+CPMS=\"SM\": sim puk required",
            			"AT+CPMS:COMMAND NOT SUPPORT", 
            			"AT+CPMS=\"SM\":at return error", 
            			"AT+CPMS=\"SM\":SIM failure", 
            			"AT+CPMS=\"SM\":SIM failure"};
                    
                    // An empty reply, or one containing any arr0 marker, gives a non-empty map and
                    // sends control to the else branch below.
                    filtermap = getFilterStr(AtStr1, 
                    								receiveContext, arr0, lb );
                    
                    // Example: a cleaned reply of "0,250" splits to {"0", "250"}. Both parts are
                    // digits and "250" is not "0", so IS_SHOW_SIM_CDMA becomes "1"; a reply of
                    // "3,0" gives "0".
                    if ( filtermap.isEmpty() )
                    {

                    	//"0,250"
                        arr = TextUtil.split(receiveContext, ",");
                        // If the split gives only one element and that element is a digit, arr[1]
                        // throws. The outer catch then prints the trace and leaves the flag
                        // unchanged.
                        if(Tools.isDigit(arr[0])&&Tools.isDigit(arr[1]))
                        {
                            //如果一个号码都没有存储，则不显示SIM卡电话，C网
                            if(arr[1].equals("0"))
                            {
                            	PublicConfig.IS_SHOW_SIM_CDMA = "0";
                            }
                            //如果有存储，则显示SIM卡电话
                            else if(arr[1].matches("^[0-9]*[0-9][0-9]*$"))
                            {
                            	// The pattern matches one or more digits only, so after the "0"
                            	// test this branch covers every other all-digit count.
                            	PublicConfig.IS_SHOW_SIM_CDMA = "1";
                            }
                            else
                            {
                            	PublicConfig.IS_SHOW_SIM_CDMA = "0";
                            }
                        }
                        else
                        {
                        	PublicConfig.IS_SHOW_SIM_CDMA = "0";
                        }
                    }
                    else
                    {
                    	PublicConfig.IS_SHOW_SIM_CDMA = "0";
                    }

            }
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
		// Provisional row count: 8 base rows, plus 1 for MEID and 1 for MSISDN when those switches
		// are "1", plus 2 when the type is exactly "CDMA" and neither SIM count is "0/0". The size
		// is replaced at the end by the real row count.
		if((PublicConfig.showMSISDN).equals("1"))
		{
			//根据条件调整布局行数加1
			if(((sms).equalsIgnoreCase("0/0"))||((con).equalsIgnoreCase("0/0"))
                || !(dev.getProductNetType().equals("CDMA")))
			{
            	//根据条件确定是否添加mediLabel
            	if((PublicConfig.showMEDI).equals("1"))
            		contextPanel.setLayout(new GridLayout(10, 2, 0, 10));
            	else
            		contextPanel.setLayout(new GridLayout(9, 2, 0, 10));
			}
			else
			{
            	//根据条件确定是否添加mediLabel
            	if((PublicConfig.showMEDI).equals("1"))
            		contextPanel.setLayout(new GridLayout(12, 2, 0, 10));
            	else
            		contextPanel.setLayout(new GridLayout(11, 2, 0, 10));
			}
		}
		else
		{
			//根据条件调整布局行数
			if(((sms).equalsIgnoreCase("0/0"))||((con).equalsIgnoreCase("0/0"))
                || !(dev.getProductNetType().equals("CDMA")))
			{
				//根据条件确定是否添加mediLabel
            	if((PublicConfig.showMEDI).equals("1"))
            		contextPanel.setLayout(new GridLayout(9, 2, 0, 10));
            	else
            		contextPanel.setLayout(new GridLayout(8, 2, 0, 10));
			}
			else
			{
            	//根据条件确定是否添加mediLabel
            	if((PublicConfig.showMEDI).equals("1"))
            		contextPanel.setLayout(new GridLayout(11, 2, 0, 10));
            	else
            		contextPanel.setLayout(new GridLayout(10, 2, 0, 10));
			}
		}
		// Border colour comes from the customisation bean, so skins can change it without code
		// edits.
		contextPanel.setBorder(new LineBorder(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_2()),1, true));
		//for gsm/utms
		if("WCDMA".equalsIgnoreCase(dev.getProductNetType()))
		{
			// For WCDMA, SIM message and SIM contact counts are always shown, without the flag
			// checks the CDMA branch applies.
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Sms()));
			jlabel1.setText("   " + sms);
			contextPanel.add(jlabel1);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Sms());
			currendDiagnosticsValueList.add(sms);
			
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Peoper()));
			jlabel2.setText("   " + con);
			contextPanel.add(jlabel2);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Peoper());
			currendDiagnosticsValueList.add(con);
			
		}
		// TD_SCDMA gets the same two SIM rows as WCDMA. The checks are separate ifs, so at most
		// one of these blocks matches a given type.
		if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType()))
		{
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Sms()));
			jlabel1.setText("   " + sms);
			contextPanel.add(jlabel1);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Sms());
			currendDiagnosticsValueList.add(sms);
			
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Peoper()));
			jlabel2.setText("   " + con);
			contextPanel.add(jlabel2);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Peoper());
			currendDiagnosticsValueList.add(con);
			
		}
		//for cdma
		if("CDMA".equalsIgnoreCase(dev.getProductNetType()))
		{
			// On CDMA the SIM message row needs the text flag, a count other than "0/0" and the
			// simNeedPIN switch. The contact row below applies the same three tests with the
			// phone-book flag.
			if(PublicConfig.textFlag && !(sms).equalsIgnoreCase("0/0") && PublicConfig.simNeedPIN)
			{
				contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Sms()));
				jlabel1.setText("   " + sms);
				contextPanel.add(jlabel1);
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Sms());
				currendDiagnosticsValueList.add(sms);
			}

			if(PublicConfig.phoneBookFlag && !(con).equalsIgnoreCase("0/0") && PublicConfig.simNeedPIN)
			{
				contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Peoper()));
				jlabel2.setText("   " + con);
				contextPanel.add(jlabel2);
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Peoper());
				currendDiagnosticsValueList.add(con);
			}
			
	        // Device-stored message and contact counts are shown on CDMA regardless of the SIM
	        // flags.
	        contextPanel.add(new RTLJLabel("   " + lb.getIDS_MAINFRM_NV_MESSAGE_CONTENT()));
			msgInDevLabel.setText("   "+ msgInDev);
			contextPanel.add(msgInDevLabel);
			currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_NV_MESSAGE_CONTENT());
			currendDiagnosticsValueList.add(msgInDev);
	
			contextPanel.add(new RTLJLabel("   " + lb.getIDS_MAINFRM_NV_CONTACT_CONTENT()));
			conInDevLabel.setText("   "+ conInDev);
			contextPanel.add(conInDevLabel);  
			currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_NV_CONTACT_CONTENT());
			currendDiagnosticsValueList.add(conInDev);

		}
		// IMSI, firmware and hardware rows are added for every network type.
		contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Imsi()));
		jlabel4.setText("   " + imsi);
		contextPanel.add(jlabel4);
		currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imsi());
		currendDiagnosticsValueList.add(imsi);
		
		contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Version()));
		jlabel5.setText("   " + firmware);
		contextPanel.add(jlabel5);
		currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Version());
		currendDiagnosticsValueList.add(firmware);
		
		contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Edition()));
		jlabel6.setText("   " + hardware);
		contextPanel.add(jlabel6);
		currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Edition());
		currendDiagnosticsValueList.add(hardware);
		
		//for gsm/utms
		if("WCDMA".equalsIgnoreCase(dev.getProductNetType()))
		{
			// WCDMA and TD_SCDMA share identical IMEI, model and serial rows.
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Imei()));
			jlabel3.setText("   " + imei);
			contextPanel.add(jlabel3);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imei());
			currendDiagnosticsValueList.add(imei);
			
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Type()));
			jlabel7.setText("   " + model);
			contextPanel.add(jlabel7);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Type());
			currendDiagnosticsValueList.add(model);
			
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Serial()));
			jlabel8.setText("   " + sn);
			contextPanel.add(jlabel8);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Serial());
			currendDiagnosticsValueList.add(sn);
		}
		else if("TD_SCDMA".equalsIgnoreCase(dev.getProductNetType()))
		{
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Imei()));
			jlabel3.setText("   " + imei);
			contextPanel.add(jlabel3);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Imei());
			currendDiagnosticsValueList.add(imei);
			
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Type()));
			jlabel7.setText("   " + model);
			contextPanel.add(jlabel7);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Type());
			currendDiagnosticsValueList.add(model);
			
			contextPanel.add(new RTLJLabel("   " + lb.getTools_3_EnterPin_Serial()));
			jlabel8.setText("   " + sn);
			contextPanel.add(jlabel8);
			currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_Serial());
			currendDiagnosticsValueList.add(sn);
		}
		//for cdma
		else
		{
			// Reached for any type other than WCDMA or TD_SCDMA, not only CDMA. Such a type shows
			// voltage, PRL and ESN instead of IMEI, model and serial.
			contextPanel.add(new JLabel("   "+ lb.getIDS_MAINFRM_VOLTAGE()));
			voltageLabel.setText("   "+ voltage);
			contextPanel.add(voltageLabel);
			currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_VOLTAGE());
			currendDiagnosticsValueList.add(voltage);
			
		    contextPanel.add(new RTLJLabel("   " + lb.getIDS_DIAGNOSE_PRL_VER()));
			prlLabel.setText("   " + prl);
			contextPanel.add(prlLabel);
			currendDiagnosticsTabValueList.add(lb.getIDS_DIAGNOSE_PRL_VER());
			currendDiagnosticsValueList.add(prl);
			
			// With showMEDI set, the ESN row uses the PESN caption and a MEID row is added;
			// otherwise a single row with the plain ESN caption is shown.
			if("1".equals(PublicConfig.showMEDI))
			{
			    contextPanel.add(new RTLJLabel("   " + lb.getIDS_MAINFRM_PESN()));
				esnLabel.setText("   " + esn);
				contextPanel.add(esnLabel);
				currendDiagnosticsTabValueList.add(lb.getIDS_MAINFRM_PESN());
				currendDiagnosticsValueList.add(esn);
				
				contextPanel.add(new RTLJLabel("   " + lb.getIDS_DIAGNOSE_MEID()));
				mediLabel.setText("   " + medi);
				contextPanel.add(mediLabel);
				currendDiagnosticsTabValueList.add(lb.getIDS_DIAGNOSE_MEID());
				currendDiagnosticsValueList.add(medi);
			}
			else
			{
				contextPanel.add(new RTLJLabel("   "+ lb.getTools_3_EnterPin_ESN()));
				esnLabel.setText("   "+ esn);
				contextPanel.add(esnLabel);
				currendDiagnosticsTabValueList.add(lb.getTools_3_EnterPin_ESN());
				currendDiagnosticsValueList.add(esn);
			}
        
		}
		
		//如果开关打开
		if((PublicConfig.showMSISDN).equals("1"))
		{
			//C网的号码在MSISDN里面，从诊断信息Map里面获取
			String msisdn = Tools.checkNull(AppFrame.diagnosisInfoManageMap.get("msisdn"));
			// The MSISDN value is read here with Tools.checkNull rather than changeNullToUnknown,
			// and it is written to the shared jlabel9.
			contextPanel.add(new RTLJLabel("   " + lb.getMSISDN()));
			jlabel9.setText("   " + msisdn);
			contextPanel.add(jlabel9);
			currendDiagnosticsTabValueList.add(lb.getMSISDN());
			currendDiagnosticsValueList.add(msisdn);
		}

       // Final row count equals the number of rows actually added. Example: WCDMA with showMSISDN
       // "1" adds SMS, contacts, IMSI, firmware, hardware, IMEI, model, serial and MSISDN, giving
       // 9 rows; this overrides the preset grid size.
       if(currendDiagnosticsTabValueList.size() > 0)
       {
            contextPanel.setLayout(new GridLayout(currendDiagnosticsTabValueList.size(), 2, 0, 10));
       }
		return contextPanel;
	}
	
	/**
	 * The FlowLayout alignment depends on lb's IDS_LAYOUT_STYLE, and each button is 123 by 25
	 * pixels.
	 */
	private JPanel getSouthPanel() {
		JPanel southPanel = null;
		if(lb != null){
            // A left-to-right layout aligns the buttons to the right; any other style aligns them
            // to the left.
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
            	southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            } else {   
            	southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }	
           
		}
		
        southPanel.setBackground(ChangeColor.getColor(cb.getDiagnosisPanel_getTablePanel_1()));
        // The button named ok carries the Refresh text and triggers okActionPerformed, not a
        // confirmation.
        JButton ok     = new JButton(lb.getTools_3_EnterPin_Refresh());
        ok.setPreferredSize(new Dimension(123, 25));
        JButton cancel = new JButton(lb.getTools_3_Cancel());
        cancel.setPreferredSize(new Dimension(123, 25));
        JButton save   = new JButton(lb.getOperation_3_Save());
        save.setPreferredSize(new Dimension(123, 25));
        GetButtonBackground.setButtonBackground(save);
        GetButtonBackground.setButtonBackground(ok);
        GetButtonBackground.setButtonBackground(cancel);
        // Each button reacts both to a click and to Enter while it has focus, and both paths run
        // the same code.
        ok.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		okActionPerformed();
        	}
        });
        ok.addKeyListener(new KeyAdapter(){
        	public void keyPressed(KeyEvent e) {
        		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        			okActionPerformed();
        	     }
        	}
        });
        // Closes the dialog given to the constructor.
        cancel.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		dialog.dispose();
			}
		});
        cancel.addKeyListener(new KeyAdapter(){
        	public void keyPressed(KeyEvent e) {
        		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        			dialog.dispose();
        	    }
        	}
        }); 
        save.addActionListener(new ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		saveActionPerformed();
			}
		});
        save.addKeyListener(new KeyAdapter(){
        	public void keyPressed(KeyEvent e) {
        		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        			saveActionPerformed();       
        	    }
        	}
        });
        // Buttons are added in the order Save, Refresh, Cancel; FlowLayout places them in that
        // order along the row.
        southPanel.add(save);
        southPanel.add(ok);
        southPanel.add(cancel);
        return southPanel;
	}
	
	/**
	 * Writes the captions and values collected by getDiagnosisPanel, so the file reflects the grid
	 * as built, not any later label updates.
	 */
	void saveActionPerformed(){
		FileFilter filter = new FileNameExtensionFilter("txt");
        // With the custom skin on, the system look and feel is installed before the chooser is
        // created. Swing picks a component's UI when it is constructed, so this order makes the
        // dialog look native.
        if ( SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
            try {
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (InstantiationException e1) {
				e1.printStackTrace();
			} catch (IllegalAccessException e1) {
				e1.printStackTrace();
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
		}
        CustomizeFileChooser fileChooser = new CustomizeFileChooser();
		fileChooser.addChoosableFileFilter(filter);
		
		// Pre-fills the name field with "*.txt" in the chooser's starting folder.
		String filePath = fileChooser.getCurrentDirectory().toString();
		String sep = System.getProperty("file.separator");
		fileChooser.setSelectedFile(new File(filePath+sep+"*.txt"));
		int result = fileChooser.showSaveDialog(this);
        // Restores the Synth look and feel with the custom style factory once the modal dialog has
        // returned.
        if ( SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
            try {
				UIManager.setLookAndFeel(new SynthLookAndFeel());
			} catch (UnsupportedLookAndFeelException e1) {
				e1.printStackTrace();
			}
			SynthLookAndFeel.setStyleFactory(new CustomSynthStyleFactory());
		}
		// The look and feel is restored before this early return, so cancelling the dialog does
		// not leave the system look installed.
		if (result != JFileChooser.APPROVE_OPTION) {
			return;
		}
		File txtFile = fileChooser.getSelectedFile();
		// Example: a chosen name "report" becomes "report.txt", while "report.txt" is kept as it
		// is.
		if (!txtFile.toString().endsWith(".txt")) {
			txtFile = new File(txtFile + ".txt");
		}
		
		FileOutputStream os;
		
		try {
			// If the file cannot be opened, the trace is printed and nothing is written.
			os = new FileOutputStream(txtFile);
			writeTXT(currendDiagnosticsTabValueList, currendDiagnosticsValueList, os);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes one line per index in the form "caption value", using the platform line separator.
	 * currentList must be at least as long as currentTabList, or get(i) throws.
	 */
	public   void   writeTXT(List currentTabList, List currentList, FileOutputStream   fos) {  
		   OutputStreamWriter   osw =   null;  
		   BufferedWriter   out =   null;  
		    // No charset is given, so the writer uses the platform's default encoding.
		    osw =   new   OutputStreamWriter(fos);
	   		out   =   new   BufferedWriter(osw);
		    String label = "";
		    String value = "";
		   for(int i = 0; i < currentTabList.size(); i++){	
		    	label = currentTabList.get(i).toString();
		    	value = currentList.get(i).toString();
		        StringBuffer   sb   =   new   StringBuffer();     
		         sb.append(label +" "+ value);
		       	 
				// A failed write is printed and the loop moves on to the next row, so one failure
				// does not stop the rest.
				try {
					  out.write(sb.toString());
					  out.newLine();
				} catch (IOException e) {
					e.printStackTrace();
				}
		   }
		    // Closing the buffered writer also closes the wrapped writer and the file stream,
		    // which flushes any buffered rows.
		    try {
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		 }  
	
	/**
	 * Each press starts a new thread so the event thread is not blocked by device I/O. Repeated
	 * presses can run several refreshes at once, and doctureThread keeps only the latest.
	 */
	public void okActionPerformed(){
		doctureThread = new Thread(new Runnable() {
			public void run() {
		        try {
		        	NetCommService.getInstance().checkRefreshSimAndDeviceInfo();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});doctureThread.start();
	}
	
	//checks whether the AT response contains a SIM error message
    private HashMap getFilterStr(String[] AtStr,String receiveContext, String[] arr, LanguageBean lb) throws Exception
    {
        // Returns an empty map when the reply is usable. When the reply is empty or contains any
        // marker in arr, it returns a one-entry map under "receiveContext" holding the unknown
        // text.
        HashMap map = new HashMap();
        //如果没取到值,则显示未知
        if (Tools.isEmpty(receiveContext)) {
            
            // Reassigning the parameter has no effect on the caller's variable; only the returned
            // map reports the outcome.
            receiveContext = lb.getUnknown();
            map.put("receiveContext", receiveContext);
            return map;
        }
        
        // Checks markers in array order and returns at the first match, so later markers are not
        // tested.
        for (int i = 0; i < arr.length; i++) 
        {
            if (TextUtil.checkContainStr(receiveContext, arr[i])) 
            {
                //then the receiveContext content will be changed in unknown
                receiveContext = lb.getUnknown();
                map.put("receiveContext", receiveContext);
                return map;
            }
        }
        return map;
        
    }
    
}
