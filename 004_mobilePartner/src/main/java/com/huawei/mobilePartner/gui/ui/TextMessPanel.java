/*
 * Builds the SMS settings page: an upper box with alert options (show, play a sound, sound path,
 * Browse and Test buttons) and, only while MutiDeviceService.curServer is set, a lower box with
 * the message center number, validity period, a CDMA-only priority list and an expiry reminder
 * check box. Construction reads the first simConfig node of userdata/sim/SimInfoConfig.xml and
 * feeds it into the lower box, while the alert options come from PublicConfig or from
 * SmsCueOperation depending on PublicConfig.smsCueFlag. The controls are public fields, and the
 * command objects attached to the buttons and the play box each receive this panel.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.business.device.DeviceService;
import com.huawei.mobilePartner.business.sms.commserver.ParameterConfigServer;
import com.huawei.mobilePartner.business.sms.smsset.ActionExecutant;
import com.huawei.mobilePartner.business.sms.smsset.AuditionSoundFile;
import com.huawei.mobilePartner.business.sms.smsset.BrowseSoundFile;
import com.huawei.mobilePartner.business.sms.smsset.CommandButton;
import com.huawei.mobilePartner.business.sms.smsset.CommandCheckBox;
import com.huawei.mobilePartner.business.sms.smsset.EarCue;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueEvent;
import com.huawei.mobilePartner.business.sms.smsset.SmsCueOperation;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.data.comm.service.MutiDeviceService;
import com.huawei.mobilePartner.gui.ui.smsui.SimCenterFieldDocumentListener;
import com.huawei.mobilePartner.gui.ui.smsui.SimCenterFieldField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class TextMessPanel extends JPanel {
    /**
     * 测试button
     */
    public CommandButton testButton;

    /**
     * 浏览button
     */
    public CommandButton browseButton;

    /**
     * 显示check
     */
    public CommandCheckBox showCheckBox;

    /**
     * 短信有效期下拉框
     */
    public JComboBox combo1;

    /**
     * 短信等级下拉框
     */
    public JComboBox combo2;

    /**
     * 播放提示音check
     */
    public CommandCheckBox playCheckBox;

    /**
     * 提示音
     */
    private JLabel soundLabel;

    /**
     * 当地国家（地区）电话号码
     */
    private JLabel simCenterLabel;

    /**
     * 当地国家（地区）电话号码文本框
     */
    public SimCenterFieldField simCenterField;

    /**
     * 短信有效期
     */
    private JLabel SmsDisabledDateLabel;

    /**
     * 短信有效期
     */
    public JCheckBox SmsDisabledDateCheckBox;

    /**
     * 是否提醒
     */
    public JCheckBox SmsNotifyCheckBox;

    /**
     * 提示音路径
     */
    public JTextField soundTextField;

    /**
     * simInfoList
     */
    List currList = null;

    /**
     * 过期是否提醒
     */
    String simNotify = null;

    /**
     * Field initializers run before the constructor body, so lb and cb are ready when initPanel
     * uses them; lb supplies every label and list entry, while cb is read only for the validity
     * list's colours and other colours call CustomizeInit.getCustomizeBean() again.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();

    CustomizeBean cb = CustomizeInit.getCustomizeBean();

    /**
     * Everything is built here, so the public control fields are set once the constructor returns,
     * except those of the lower box when no server is active.
     */
    public TextMessPanel() {
        initPanel();
    }

    /**
     * 初始化面板
     */
    private void initPanel() {
        XMLTool.setImportExport(false);
        String centerTel = null;
        String DisabledDate = null;
        String simLever = null;

        // Any failure while reading the file is printed and swallowed; currList then stays null
        // and centerTel, DisabledDate and simLever stay null.
        try {
            XMLTool comm = new XMLTool("userdata/sim/SimInfoConfig.xml");
            currList = comm.quertyNodePropertiesValueByPath("root/simConfig", ParameterConfigServer.strPropertiesName);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only the first simConfig entry is used. centerTel is taken from PublicConfig.simtelhome,
        // not from the file, yet is set only when the file has an entry. String.valueOf turns a
        // missing key into the text "null", so a node without simNotify yields "null", which later
        // ticks the reminder box.
        if ((currList != null) && (currList.size() > 0)) {
            centerTel = PublicConfig.simtelhome;
            simNotify = String.valueOf(((HashMap) currList.get(0)).get("simNotify"));
            DisabledDate = String.valueOf(((HashMap) currList.get(0)).get("DisabledDate"));
            simLever = String.valueOf(((HashMap) currList.get(0)).get("simLever"));
        }
        setLayout(new BorderLayout(2, 2));
        add(getTextMessPanel(), BorderLayout.NORTH);
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Without an active server the lower box is never built, and simCenterField, combo1,
        // combo2 and SmsNotifyCheckBox stay null.
        if (MutiDeviceService.curServer != null) {
            add(getSetMessPanel(centerTel, simLever, DisabledDate), BorderLayout.CENTER);
        }
    }

    /**
     * Three rows of two columns: center number, validity period and, for CDMA devices only,
     * priority; any other device leaves the third row empty and combo2 null. The grid sits at the
     * top of a wrapper whose centre holds the reminder check box.
     */
    private JPanel getSetMessPanel(String centerTel, String simLever, String DisabledDate)
    {
        JPanel SetMessPanel = new JPanel(new GridLayout(3, 2, 0, 10));
        SetMessPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        TitledBorder tb = BorderFactory.createTitledBorder(lb.getOption_SMS_SMSC());
        tb.setTitleColor(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        SetMessPanel.setBorder(tb);

        simCenterLabel = new JLabel(lb.getSimCenterTel());
        simCenterLabel.setFont(Tools.setFont());
        simCenterLabel.setForeground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        simCenterField = new SimCenterFieldField(20);
        // The listener is attached before the initial text is set, so it also sees that first
        // insertion.
        simCenterField.getDocument().addDocumentListener(new SimCenterFieldDocumentListener(simCenterField));
        // Only an empty string skips the initial text; a null centerTel, from a missing or
        // unreadable file, still reaches setText.
        if (!("".equals(centerTel))) {
            simCenterField.setText(centerTel);
        }
        SetMessPanel.add(simCenterLabel);
        SetMessPanel.add(simCenterField);

        SmsDisabledDateLabel = new JLabel(lb.getSmsDisabledDate());
        SmsDisabledDateLabel.setFont(Tools.setFont());
        SmsDisabledDateLabel.setForeground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getDefault_foreground_Color()));
        String[] s = { lb.getSmsDisabledDateValue1(), lb.getSmsDisabledDateValue2(),
                lb.getSmsDisabledDateValue3(), lb.getSmsDisabledDateValue4() };

        combo1 = new JComboBox(s);
        combo1.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
        combo1.setForeground(ChangeColor.getColor(cb.getDefault_foreground_Color()));
        combo1.setFont(Tools.setFont());

        // "12" picks the first entry, "24" the second, "30" the third and "40" the fourth. Any
        // other value, including null or "null", leaves the first entry, which a JComboBox built
        // from an array selects by default.
        if (!("".equals(DisabledDate))) {
            if ("12".equalsIgnoreCase(DisabledDate)) {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue1());
            }
            if ("24".equalsIgnoreCase(DisabledDate)) {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue2());
            }
            if ("30".equalsIgnoreCase(DisabledDate)) {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue3());
            }
            if ("40".equalsIgnoreCase(DisabledDate)) {
                combo1.setSelectedItem(lb.getSmsDisabledDateValue4());
            }
        }
        SetMessPanel.add(SmsDisabledDateLabel);
        SetMessPanel.add(combo1);

        // The net type passes through Tools.checkNull before the case-insensitive comparison with
        // "CDMA"; only that type gets the priority row.
        DeviceService dev = DeviceService.getInstance();
        String devstr = Tools.checkNull(dev.getProductNetType());
        if ("CDMA".equalsIgnoreCase(devstr)) {
            JLabel simLeverLabel = new JLabel(lb.getSmsLeverLabel());
            simLeverLabel.setForeground(ChangeColor
                    .getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
            simLeverLabel.setFont(Tools.setFont());
            String[] s2 = { lb.getSmsLever1(), lb.getSmsLever3(), lb.getSmsLever4() };
            combo2 = new JComboBox(s2);
            combo2.setBackground(ChangeColor
                    .getColor(CustomizeInit.getCustomizeBean().getButtonBackground()));
            combo2.setFont(Tools.setFont());
            // simLever is matched against the localized entries themselves; on this non-editable
            // list a value equal to none of the three leaves the first entry selected.
            combo2.setSelectedItem(simLever);
            SetMessPanel.add(simLeverLabel);
            SetMessPanel.add(combo2);
        }
        JPanel jPanel = new JPanel(new BorderLayout());
        JPanel jp = new JPanel(new BorderLayout());
        jPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // Reads the simNotify field filled in initPanel.
        jp.add(getSetSimNotify(simNotify), BorderLayout.NORTH);
        jPanel.add(SetMessPanel, BorderLayout.NORTH);
        jPanel.add(jp, BorderLayout.CENTER);
        return jPanel;
    }

    /**
     * The parameter hides the simNotify field of the same name.
     */
    private JPanel getSetSimNotify(String simNotify)
    {
        boolean flag = false;
        // Only the text "0" leaves the box unticked; null, "null", "1" or any other value ticks
        // it, so a config without the key defaults to reminding.
        if ("0".equalsIgnoreCase(simNotify)) {
            flag = false;
        } else {
            flag = true;
        }
        JPanel SetSimNotify = new JPanel(new GridLayout(1, 1));
        SetSimNotify.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        SmsNotifyCheckBox = new JCheckBox(lb.getSmsNotify(), flag);
        SmsNotifyCheckBox.setFont(Tools.setFont());
        SmsNotifyCheckBox.setForeground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        SmsNotifyCheckBox.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        SetSimNotify.add(SmsNotifyCheckBox);

        return SetSimNotify;
    }

    /**
     * 设置命令面板
     * @return
     */
    private JPanel getCommandPanel() {
        // 普通操作按钮
        JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 12));
        southPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        // 测试按钮
        testButton = new CommandButton(lb.getTools_5_TextMessage_Test(),
                this);
        GetButtonBackground.setButtonBackground(testButton);
        testButton.setFont(Tools.setFont());
        testButton.setName("test");
        // Each button gets its own command object built around this panel and its own new
        // ActionExecutant; only this button is given a name.
        testButton.setCommand(new AuditionSoundFile(this));
        testButton.addActionListener(new ActionExecutant());
        UICommon.setButtonSize(testButton);

        // 浏览按钮
        browseButton = new CommandButton(lb
                .getTools_5_TextMessage_Browse(), this);
        GetButtonBackground.setButtonBackground(browseButton);
        browseButton.setFont(Tools.setFont());
        browseButton.setCommand(new BrowseSoundFile(this));
        browseButton.addActionListener(new ActionExecutant());
        UICommon.setButtonSize(browseButton);

        // Browse is added first, so in this right-aligned row it appears to the left of Test.
        southPanel.add(browseButton);
        southPanel.add(testButton);
        return southPanel;
    }

    /**
     * 面板Panel
     * @return
     */
    private JPanel getTextMessPanel() {
        // Five rows in one column: show box, play box, sound label, path field and button row.
        // Equal weights of 12.0 split spare space evenly, fill BOTH stretches every cell and the
        // 12-pixel left inset indents them all.
        JPanel textMesPanel = new JPanel(new GridBagLayout());
        textMesPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        TitledBorder tb = (TitledBorder) BorderFactory.createTitledBorder(lb
                .getTools_5_TextMessage_handling());
        tb.setTitleColor(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        textMesPanel.setBorder(tb);

        showCheckBox = new CommandCheckBox(lb
                .getTools_5_TextMessage_Show(), this);
        showCheckBox.setForeground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        showCheckBox.setFont(Tools.setFont());
        playCheckBox = new CommandCheckBox(lb
                .getTools_5_TextMessage_Play(), this);
        playCheckBox.setFont(Tools.setFont());

        soundLabel = new JLabel(lb
                .getTools_5_TextMessage_Sound());
        soundLabel.setForeground(ChangeColor
                .getColor(CustomizeInit.getCustomizeBean().getDefault_foreground_Color()));
        soundLabel.setFont(Tools.setFont());
        soundTextField = new JTextField();

        textMesPanel.add(showCheckBox, new GridBagConstraints(0, // 列位置
                0, // 行位置
                1, // 宽度，占据列数
                1, // 高度，占据的行数
                12.0, // 横向拉伸的比例
                12.0, // 纵向拉伸的比例
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        textMesPanel.add(playCheckBox, new GridBagConstraints(0, // 列位置
                1, // 行位置
                1, // 宽度，占据列数
                1, // 高度，占据的行数
                12.0, // 横向拉伸的比例
                12.0, // 纵向拉伸的比例
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        textMesPanel.add(soundLabel, new GridBagConstraints(0, // 列位置
                2, // 行位置
                1, // 宽度，占据列数
                1, // 高度，占据的行数
                12.0, // 横向拉伸的比例
                12.0, // 纵向拉伸的比例
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        textMesPanel.add(soundTextField, new GridBagConstraints(0, // 列位置
                3, // 行位置
                1, // 宽度，占据列数
                1, // 高度，占据的行数
                12.0, // 横向拉伸的比例
                12.0, // 纵向拉伸的比例
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));
        textMesPanel.add(getCommandPanel(), new GridBagConstraints(0, // 列位置
                4, // 行位置
                1, // 宽度，占据列数
                1, // 高度，占据的行数
                12.0, // 横向拉伸的比例
                12.0, // 纵向拉伸的比例
                GridBagConstraints.CENTER,
                GridBagConstraints.BOTH,
                new Insets(2, 12, 2, 2), 0, 0));

        // Must run after getCommandPanel has been called in the row above, because setComPro
        // enables or disables testButton and browseButton, which would otherwise still be null.
        setComPro();
        return textMesPanel;
    }

    private void setComPro() {
        showCheckBox
                .setBackground(ChangeColor.getColor(CustomizeInit
                        .getCustomizeBean().getNetWorkPanel_1()));
        // Only the play box receives a command (EarCue) and an ActionExecutant here; showCheckBox
        // only gets its background.
        playCheckBox.setCommand(new EarCue(this));
        playCheckBox
                .setForeground(ChangeColor.getColor(CustomizeInit
                        .getCustomizeBean().getDefault_foreground_Color()));
        playCheckBox
                .setBackground(ChangeColor.getColor(CustomizeInit
                        .getCustomizeBean().getNetWorkPanel_1()));
        playCheckBox.addActionListener(new ActionExecutant());
        soundTextField.setPreferredSize(new Dimension(100, 20));
        // Alert settings come from the PublicConfig statics when smsCueFlag is set, otherwise from
        // the event built by SmsCueOperation.
        if (PublicConfig.smsCueFlag) {
            setPanelValue();
        } else {
            SmsCueOperation smsCueOper = new SmsCueOperation();
            SmsCueEvent smsCue = smsCueOper.listToSmsCueEvent();
            setPanelValue(smsCue);
        }
    }

    /**
     * 设置提醒方式的参数添加到panel中
     */
    private void setPanelValue() {
        // The show box is only ever ticked here, never cleared; both overloads compare with "true"
        // case-sensitively, so "TRUE" counts as off.
        if ("true".equals(PublicConfig.visionCue)) {
            showCheckBox.setSelected(true);
        }
        // When ear is "true", Test, Browse and editing of the path are enabled, otherwise all
        // three are disabled; the stored path is shown either way.
        if ("true".equals(PublicConfig.ear)) {
            playCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEditable(true);
            soundTextField.setText(PublicConfig.earPath);
        } else {
            playCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setEditable(false);
            soundTextField.setText(PublicConfig.earPath);
        }
        GetButtonBackground.setButtonBackground(testButton);
        GetButtonBackground.setButtonBackground(browseButton);
    }

    /**
     * 设置提醒方式的参数添加到panel中
     */
    private void setPanelValue(SmsCueEvent smsCue) {
        // Same rules as the other overload, read from the event's getters; a null event throws at
        // the first getter.
        if ("true".equals(smsCue.getVisionCue())) {
            showCheckBox.setSelected(true);
        }
        if ("true".equals(smsCue.getEarCue())) {

            playCheckBox.setSelected(true);
            testButton.setEnabled(true);
            browseButton.setEnabled(true);
            soundTextField.setEditable(true);
            soundTextField.setText(smsCue.getEarCuePath());
        } else {
            playCheckBox.setSelected(false);
            testButton.setEnabled(false);
            browseButton.setEnabled(false);
            soundTextField.setEditable(false);
            soundTextField.setText(smsCue.getEarCuePath());
        }
        GetButtonBackground.setButtonBackground(testButton);
        GetButtonBackground.setButtonBackground(browseButton);
    }

}
