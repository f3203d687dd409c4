/*
 * Builds the Swing settings page for text messages: an upper section with the show and play check
 * boxes, a sound file path and browse/test buttons, and a lower section with the SIM centre
 * number, a validity combo, save-mode, priority and notify controls. Construction registers the
 * panel with the shared RestoreExecute instance and then builds everything, reading
 * SimInfoConfig.xml and static PublicConfig values. refreshUI re-reads the same sources into the
 * existing components, and unRegister ends the registration. Build order matters: getCommandPanel
 * must create the buttons before setComPro toggles them, and getSetSimNotify must create
 * SmsNotifyCheckBox before getSetMessPanel disables it.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.sms.commserver.CommonMethodBySMS;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.AuditionSoundFile;
import com.huawei.mobilePartner.business.sms.smsset.BrowseSoundFile;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.business.sms.smsset.EarCue;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueEvent;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueOperation;
import com.huawei.mobilePartner.business.sms.smsset.SoundFileInit;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.interfaces.RestoreExecute;
import com.huawei.mobilePartner.common.interfaces.RestoreRefreshUIInterf;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJCheckBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJComboBox;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJLabel;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJTextField;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;
import com.huawei.mobilePartner.gui.ui.smsui.SaveSmsToLocalOrSim;
import com.huawei.mobilePartner.gui.ui.smsui.SimCenterFieldDocumentListener;
import com.huawei.mobilePartner.gui.ui.smsui.SimCenterFieldField;
import com.huawei.mobilePartner.gui.ui.smsui.SmsLevelRadio;

import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * 类描述：
 * 文本消息面板
 */
public class TextMessPanel extends RTLJPanel implements RestoreRefreshUIInterf
{
    /**
     * Carries an AuditionSoundFile command; enabled only while the play box is selected, as set in
     * setPanelValue.
     */
    public CommandButton testButton;

    /**
     * Carries a BrowseSoundFile command; it follows the same enable rule as testButton.
     */
    public CommandButton browseButton;

    /**
     * Form checkbox for show
     */
    public CommandCheckBox showCheckBox;

    /**
     * Holds the four localized validity choices; the stored DisabledDate values "12", "24", "30"
     * and "40" map to items one to four in that order.
     */
    public JComboBox combo1;

    public JComboBox combo2;

    /**
     * Form checkbox for play
     */
    public CommandCheckBox playCheckBox;

    private JLabel soundLabel;

    private JLabel simCenterLabel;

    /**
     * Form editbox for SIM centre field
     */
    public SimCenterFieldField simCenterField;

    /**
     * Label for combo1; both are added to the layout only when the product network type is not
     * CDMA.
     */
    private JLabel SmsDisabledDateLabel;

    private JLabel saveToLocal;

    private JLabel saveInSim;

    private ButtonGroup saveGroup;

    /**
     * Static, so it is shared by every instance; set from the "simLever" attribute and left null
     * when the config list is missing or empty.
     */
    public static String simLever = null;

    public JCheckBox SmsDisabledDateCheckBox;

    /**
     * Form checkbox for sim notify
     */
    public JCheckBox SmsNotifyCheckBox;

    /**
     * Shows the cue sound path; it is enabled only while playing is selected.
     */
    public JTextField soundTextField;

    /**
     * Rows from root/simConfig, each a HashMap of attributes; only the first row is used, and null
     * after a failed read stops refreshUI from reloading.
     */
    List currList = null;

    /**
     * "0" means off; any other text, including the string "null" that String.valueOf makes from a
     * missing attribute, means on.
     */
    String simNotify = null;

    /**
     * Taken from PublicConfig.simtelhome, not from the XML rows.
     */
    String centerTel = null;

    String DisabledDate = null;

    /**
     * Created in getSetMessPanel; refreshUI calls its setValues only when it is non-null.
     */
    private SaveSmsToLocalOrSim smsSave = null;

    /**
     * Created only for a CDMA device or when showDeviceType is set, otherwise it stays null and
     * refreshUI skips it.
     */
    private SmsLevelRadio smsLevel = null;

    /** 
     * 初始化语言资源
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Registers this panel as a RestoreRefreshUIInterf before building it; the registration lasts
     * until unRegister is called.
     */
    public TextMessPanel()
    {
        RestoreExecute execute = RestoreExecute.getInstance();
        execute.register(this);
        initPanel();
    }
    
    /**
     * 初始化界面
     */
    private void initPanel()
    {
        XMLTool.setImportExport(true);
        // A read failure is printed and swallowed, leaving currList and the values below null so
        // the build continues with defaults.
        try {
            //Gets the instance of XMLTool
            XMLTool comm = new XMLTool(ParameterConfigServer.userdata_dir+"userdata/sim/SimInfoConfig.xml");
            //Get the currente information in the XML file
            currList = comm.quertyNodePropertiesValueByPath("root/simConfig",ParameterConfigServer.strPropertiesName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Example: an empty file leaves DisabledDate null, which passes the non-empty check in
        // getSetMessPanel but matches none of the four codes, so combo1 keeps its first item.
        if(currList!=null&&currList.size()>0)
        {
            centerTel = PublicConfig.simtelhome;
            simNotify = String.valueOf(((HashMap)currList.get(0)).get("simNotify"));
            DisabledDate = String.valueOf(((HashMap)currList.get(0)).get("DisabledDate"));
            simLever = String.valueOf(((HashMap)currList.get(0)).get("simLever"));
        }
        // The upper area stacks a 20x10 spacer label over the handling section; the option panel
        // takes the centre.
        setLayout(new BorderLayout(2, 2));
        JPanel bigPanel = new RTLJPanel();
        bigPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        bigPanel.setLayout(new BorderLayout());
        JLabel label = new RTLJLabel();
        label.setPreferredSize(new Dimension(20,10));
        bigPanel.add(label, BorderLayout.NORTH);
        bigPanel.add(getTextMessPanel(), BorderLayout.CENTER);
        add(bigPanel, BorderLayout.NORTH);
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        // simNotify is not passed here; getSetSimNotify reads the field later in this call.
        add(getSetMessPanel(centerTel,simLever, DisabledDate), BorderLayout.CENTER);
        // Only the custom skin gets a 30x80 filler panel at the bottom.
        if (SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable"))
        {
            JPanel tmpPanel = new JPanel();
            tmpPanel.setPreferredSize(new Dimension(30, 80));
            add(tmpPanel, BorderLayout.SOUTH);
        }
    }

    /**
     * @param DisabledDate 
     * @param simLever 
     * @param centerTel 
     * 
     * 【Describe】 Create set message options panel
     */
    private JPanel getSetMessPanel(String centerTel, String simLever, String DisabledDate)
    {
        // Builds four sub-panels, then attaches only some of them to jPanel depending on PIN
        // status, network type and whether a device server exists; the returned jPanel is the only
        // one placed on the page.
        JPanel SetMessPanel = new RTLJPanel(new GridBagLayout());
        JPanel saveSmsModePanel=new RTLJPanel(new GridBagLayout());
        JPanel mainPanel = new RTLJPanel();
        mainPanel.setLayout(new BorderLayout());
        JPanel levelPanel = new RTLJPanel(new GridBagLayout());
        JPanel jPanel = new RTLJPanel(new BorderLayout());
        
        SetMessPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        SetMessPanel.setBorder(BorderFactory.createTitledBorder(
                lb.getSimCenter()));
        
        saveSmsModePanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        saveSmsModePanel.setBorder(BorderFactory.createTitledBorder(
                lb.getNewMessageMode()));
        SetMessPanel.setBorder(BorderFactory
                .createTitledBorder(lb.getOption_SMS_SMSC()));
        simCenterLabel = new RTLJLabel(lb.getSimCenterTel());
        simCenterLabel.setFont(Tools.setFont());
        simCenterField = new SimCenterFieldField(20);
        simCenterField.getDocument().addDocumentListener(new SimCenterFieldDocumentListener(simCenterField));
        
        // A null centerTel also passes this check, so setText receives null.
        if(!"".equals(centerTel))
        {
            simCenterField.setText(centerTel);
        }
        // For CDMA the centre-number row is left out, but the field still exists so refreshUI can
        // write to it.
        if(!CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
        {
            SetMessPanel.add(simCenterLabel, new GridBagConstraints(0, 0, 1, 1,
                    1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                    new Insets(2, 12, 2, 2), 0, 0));
            SetMessPanel.add(simCenterField, new GridBagConstraints(1, 0, 1, 1,
                    1.0, 1, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
        }
        // SaveSmsToLocalOrSim fills saveSmsModePanel with its own controls.
        smsSave=new SaveSmsToLocalOrSim();
        smsSave.smsSave(saveSmsModePanel);
        SmsDisabledDateLabel = new RTLJLabel(lb.getSmsDisabledDate());
        SmsDisabledDateLabel.setFont(Tools.setFont());
        // Item order must match the code mapping below and in refreshUI, where "12" selects item
        // one and "40" selects item four.
        String s[] = {lb.getSmsDisabledDateValue1(),
                    lb.getSmsDisabledDateValue2(),
                    lb.getSmsDisabledDateValue3(),
                    lb.getSmsDisabledDateValue4()
                };
        combo1 = new RTLJComboBox(s);
        combo1.setFont(Tools.setFont());
        // Every selection re-applies the orientation given by the language layout style: LTR or
        // otherwise right-to-left.
        combo1.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    if(lb != null)
                    {
                        if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
                        {
                            combo1.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                        }
                        else
                        {
                            combo1.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                        }
                    }
                }
            });
        
        // The checks are independent ifs; an unmatched code such as "null" leaves the current
        // selection unchanged.
        if (!"".equals(DisabledDate))
        {
            if ("12".equalsIgnoreCase(DisabledDate))
            {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue1());
            }
            if("24".equalsIgnoreCase(DisabledDate))
            {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue2());
            }
            if("30".equalsIgnoreCase(DisabledDate))
            {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue3());
            }
            if("40".equalsIgnoreCase(DisabledDate))
            {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue4());
            }
        }
        // The gate uses CommonMethodBySMS, while the priority and placement checks below use the
        // DeviceService value through Tools.checkNull.
        if(!CommonMethodBySMS.getProductNetType().equalsIgnoreCase("CDMA"))
        {  
            SetMessPanel.add(SmsDisabledDateLabel, new GridBagConstraints(0, 1,
                    1, 1, 1, 1, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
            SetMessPanel.add(combo1, new GridBagConstraints(1, 1, 1, 1,
                    1.0, 1, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(2, 12, 2, 2), 0, 0));
        }
        DeviceService dev = DeviceService.getInstance();
        String devstr = Tools.checkNull(dev.getProductNetType());

        // When neither condition holds, levelPanel stays an empty panel with no border.
        if ("CDMA".equalsIgnoreCase(devstr) || PublicConfig.showDeviceType)
        {
            levelPanel.setBackground(ChangeColor
                    .getColor(CustomizeInit.getCustomizeBean()
                            .getNetWorkPanel_1()));
            levelPanel.setBorder(BorderFactory.createTitledBorder(
                    lb.getTextMessagePriority()));


            smsLevel = new SmsLevelRadio();
            smsLevel.smsLevel(levelPanel);
        }

        JPanel jp = new RTLJPanel(new BorderLayout());
        jPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        jp.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        // This call assigns SmsNotifyCheckBox, so it has to run before the setEnabled calls
        // further down.
        jp.add(getSetSimNotify(simNotify), BorderLayout.NORTH);
        // With the PIN flag found in PinStatus, CDMA gets save mode, priority and notify; other
        // types get save mode, the centre panel and notify.
        if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
            if ("CDMA".equalsIgnoreCase(devstr) )
            {
                //CDMA模块,增加保存位置选项
                jPanel.add(saveSmsModePanel, BorderLayout.NORTH);
            }
            else
            {
                jPanel.add(saveSmsModePanel, BorderLayout.NORTH);
                jPanel.add(SetMessPanel, BorderLayout.CENTER);
            }
            // levelPanel replaces nothing here, since the CDMA branch above left the centre empty.
            if ("CDMA".equalsIgnoreCase(devstr))
            {
                jPanel.add(levelPanel, BorderLayout.CENTER);
            }
            jPanel.add(jp, BorderLayout.SOUTH);
        }
        else{
            
            // Without the PIN flag the centre-number panel is never attached, whatever the device
            // type.
            jPanel.add(saveSmsModePanel, BorderLayout.NORTH);
            // No current server: priority and notify appear only when showDeviceType is set;
            // otherwise only save mode is shown.
            if(MutiDeviceService.curServer == null){
                if(PublicConfig.showDeviceType){
                    jPanel.add(levelPanel, BorderLayout.CENTER);
                    jPanel.add(jp, BorderLayout.SOUTH);
                    //PIN码没有输入，并且没有连接设备的时候，禁用  有新消息时提醒 
                    SmsNotifyCheckBox.setEnabled(false);
                }
            }else{
                // This reads the network type without Tools.checkNull; a connected non-CDMA device
                // without the PIN flag shows only the save-mode panel.
                if ("CDMA".equalsIgnoreCase(DeviceService.getInstance().getProductNetType()))
                {
                    jPanel.add(levelPanel, BorderLayout.CENTER);
                    jPanel.add(jp, BorderLayout.SOUTH);
                    
                    //设备是CDMA不能读取sim卡IMSI号,禁用  有新消息时提醒
                    SmsNotifyCheckBox.setEnabled(false);
                }    
            }
        }

        return jPanel;
    }

    

    /**
     * @param simNotify
     * 
     * 【Describe】 Form SIM notification panel
     */
    private JPanel getSetSimNotify(String simNotify)
    {
        // Example: "0" gives an unchecked box, while "1", "null" or null give a checked one.
        boolean flag = false;

        if ("0".equalsIgnoreCase(simNotify))
        {
            flag = false;
        }
        else
        {
            flag = true;
        }

        // A 1x1 grid so the check box fills the whole row.
        JPanel SetSimNotify = new RTLJPanel(new GridLayout(1, 1));
        
        SetSimNotify.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        SmsNotifyCheckBox = new RTLJCheckBox(lb.getSmsNotify(),flag);
        SmsNotifyCheckBox.setFont(Tools.setFont());
        SmsNotifyCheckBox.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        SetSimNotify.add(SmsNotifyCheckBox); 

        return SetSimNotify;
    }

    /**
     * 
     * 创建读取声波文件和试听声波文件面板
     */
    
    private JPanel getCommandPanel()
    {
        // The layout style picks the alignment: LTR aligns the buttons right, any other style
        // aligns them left, each with 12-pixel gaps.
        JPanel southPanel=null;
        if(lb != null){
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())) {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
            } else {
                southPanel = new RTLJPanel(new FlowLayout(FlowLayout.LEFT, 12, 12));
            }
        }
        
        southPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        // Each button gets a command built with this panel plus its own ActionExecutant listener.
        testButton = new CommandButton(lb.getTools_5_TextMessage_Test(),this);
        GetButtonBackground.setButtonBackground(testButton);
        testButton.setFont(Tools.setFont());
        testButton.setName("test");
        testButton.setCommand(new AuditionSoundFile(this));
        testButton.addActionListener(new ActionExecutant());
        UICommon.setButtonSize(testButton);
        browseButton = new CommandButton(lb.getTools_5_TextMessage_Browse(),this);
        GetButtonBackground.setButtonBackground(browseButton);
        browseButton.setFont(Tools.setFont());
        browseButton.setCommand(new BrowseSoundFile(this));
        browseButton.addActionListener(new ActionExecutant());
        UICommon.setButtonSize(browseButton);
        
        // Browse is added before test, so it comes first in flow order.
        southPanel.add(browseButton);
        southPanel.add(testButton);
       
        return southPanel;
    }

    /**
     * 【Describe】 Create text handling panel
     */
    private JPanel getTextMessPanel()
    {
        // Five rows in one column with equal weights: show, play, sound label, path field and the
        // button row.
        JPanel textMesPanel = new RTLJPanel(new GridBagLayout());
        textMesPanel.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        textMesPanel.setBorder(BorderFactory
                .createTitledBorder(lb.getTools_5_TextMessage_handling()));
        showCheckBox = new CommandCheckBox(lb.getTools_5_TextMessage_Show(),this);
        showCheckBox.setFont(Tools.setFont());
        playCheckBox = new CommandCheckBox(lb.getTools_5_TextMessage_Play(),this);
        playCheckBox.setFont(Tools.setFont());
        soundLabel = new RTLJLabel(lb.getTools_5_TextMessage_Sound());
        soundLabel.setFont(Tools.setFont());
        soundTextField = new RTLJTextField();
        
        textMesPanel.add(showCheckBox, new GridBagConstraints(0, 0, 1, 1, 12,
                12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        textMesPanel.add(playCheckBox, new GridBagConstraints(0, 1, 1, 1, 12,
                12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        textMesPanel.add(soundLabel, new GridBagConstraints(0, 2, 1, 1, 12, 12,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2,
                        12, 2, 2), 0, 0));
        textMesPanel.add(soundTextField, new GridBagConstraints(0, 3, 1, 1, 12,
                12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        textMesPanel.add(getCommandPanel(), new GridBagConstraints(0, 4, 1,
                1, 12, 12, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        // Must follow getCommandPanel, since setPanelValue enables or disables testButton and
        // browseButton.
        setComPro();
        return textMesPanel;
    }

    /**
     * 设置组件的属性
     */
    private void setComPro()
    {
        // Also called from refreshUI; each call adds one more ActionExecutant listener to
        // playCheckBox.
        showCheckBox.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        playCheckBox.setCommand(new EarCue(this));
        playCheckBox.setBackground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean()
                        .getNetWorkPanel_1()));
        playCheckBox.addActionListener(new ActionExecutant());
        soundTextField.setPreferredSize(new Dimension(100, 28));
        // The flag picks the source: the static PublicConfig values, or an SmsCueEvent built by
        // SmsCueOperation.
        if(PublicConfig.smsCueFlag)
        {
            setPanelValue();
        }
        else
        {
            SmsCueOperation smsCueOper = new SmsCueOperation();
            SmsCueEvent smsCue = smsCueOper.listToSmsCueEvent();
            setPanelValue(smsCue);
        }
                
    }

    /**
     * Comparisons are case-sensitive, so only "true" selects; the path is written in both branches
     * so it stays visible while disabled.
     */
    private void setPanelValue()
    {
        if ("true".equals(PublicConfig.visionCue))
        {
            showCheckBox.setSelected(true);
        }
        else
        {
            showCheckBox.setSelected(false);
        }
        if ("true".equals(PublicConfig.ear))
        {
            playCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEnabled(true);
            soundTextField.setText(PublicConfig.earPath);
        }
        else
        {
            playCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setText(PublicConfig.earPath);
            soundTextField.setEnabled(false);
        }
    }
    
    /**
     * Same rules as setPanelValue(), but with values from the given cue event.
     */
    private void setPanelValue(SmsCueEvent smsCue)
    {
        if ("true".equals(smsCue.getVisionCue()))
        {
            showCheckBox.setSelected(true);
        }
        else
        {
            showCheckBox.setSelected(false);
        }
        if ("true".equals(smsCue.getEarCue()))
        {
            playCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEnabled(true);
            soundTextField.setText(smsCue.getEarCuePath());
        }
        else
        {
            playCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setEnabled(false);
            soundTextField.setText(smsCue.getEarCuePath());
        }
    }
    /**
     * Reapplies sound-cue settings, then the SIM settings when the PIN flag is present; any
     * exception is printed and the rest is skipped.
     */
    public void refreshUI() {
        try {
            //设置提示音
            SoundFileInit soundFile = new SoundFileInit();
            // A failure here is ignored so the component values are still refreshed.
            try {
                soundFile.setCueNodeContent();
            } catch (Exception e) {
            }

            //设置界面组件的属性
            setComPro();
            // SIM values reload only with the PIN flag and only if the first load produced rows.
            if (TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
                XMLTool comm;
                if(currList != null && currList.size()>0)
                {
                    // If this reload fails the previous list is kept, and the values below are
                    // reread from it.
                    try
                    {
                        comm = new XMLTool(ParameterConfigServer.userdata_dir+"userdata/sim/SimInfoConfig.xml",true);
                        //Get the currente information in the XML file
                        currList = comm
                                .quertyNodePropertiesValueByPath(
                                        "root/simConfig",ParameterConfigServer.strPropertiesName);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                    centerTel = PublicConfig.simtelhome;
                    simNotify = String.valueOf(((HashMap) currList.get(0)).get("simNotify"));
                    DisabledDate = String.valueOf(((HashMap) currList.get(0)).get("DisabledDate"));
                    simLever =  String.valueOf(((HashMap) currList.get(0)).get("simLever"));
                    // Unlike the build step, the text is set without checking for an empty value.
                    simCenterField.setText(centerTel);
                      if (!"".equals(DisabledDate))
                      {
                          if ("12".equalsIgnoreCase(DisabledDate))
                          {
                              combo1.setSelectedItem(lb.getSmsDisabledDateValue1());
                          }
                          if ("24".equalsIgnoreCase(DisabledDate))
                          {
                              combo1.setSelectedItem(lb.getSmsDisabledDateValue2());
                          }
                          if ("30".equalsIgnoreCase(DisabledDate))
                          {
                              combo1.setSelectedItem(lb.getSmsDisabledDateValue3());
                          }
                          if ("40".equalsIgnoreCase(DisabledDate))
                          {
                              combo1.setSelectedItem(lb.getSmsDisabledDateValue4());
                          }
                      }
                      // Same rule as getSetSimNotify: only "0" clears the box.
                      if ("0".equalsIgnoreCase(simNotify))
                      {
                          SmsNotifyCheckBox.setSelected(false);
                      }
                      else
                      {
                          SmsNotifyCheckBox.setSelected(true);
                      }
                    if (smsSave != null) {
                        smsSave.setValues();
                    }
                    if(smsLevel != null)
                    {
                    	smsLevel.setValues();
                    }
                }
            }

            // Revalidates so layout changes from the new values take effect.
            revalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Removes this panel from the shared RestoreExecute, undoing the registration made in the
     * constructor.
     */
    public void unRegister(){
        RestoreExecute execute = RestoreExecute.getInstance();
        execute.removeRegister(this);
    }
}
