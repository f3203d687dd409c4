/*
 * Builds a priority selector of three radio buttons and keeps the chosen level in the public
 * static field smsLevelToLocal as "0", "2" or "3". The constructor only creates the group and the
 * buttons with localized labels. smsLevel then styles them, places them in a GridBag panel, loads
 * the saved level through setValues and attaches a click listener to each button. Because
 * smsLevelToLocal is static, all instances share one value, and whichever button was clicked or
 * loaded last sets it.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.interfaces.PublicConfig;
import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.rtl.RTLJRadioButton;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Three radio buttons for the message priority, all held in one ButtonGroup so only one can be
 * selected.
 */
public class SmsLevelRadio {

    private ButtonGroup levlGroup;

    private JRadioButton normalRadio;

    private JRadioButton urgentRadio;

    private JRadioButton emergencyRadio;

    /**
     * Read once per instance when it is created; init takes all three labels from it.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * 短信优先级
     */
    public static String smsLevelToLocal = "0";

   
    /**
     * Nothing is styled, laid out or selected here; that waits for smsLevel.
     */
    public SmsLevelRadio() {
        init();
    }

    /**
     * 
     *设置短信优先级界面
     */
    private void init() {
        
        levlGroup = new ButtonGroup();

        // The normal button maps to level "0", urgent to "2" and emergency to "3", both in
        // setValues and in the listeners below.
        normalRadio = new RTLJRadioButton(lb.getSmsLever1());
        urgentRadio = new RTLJRadioButton(lb.getSmsLever3());
        emergencyRadio = new RTLJRadioButton(lb.getSmsLever4());
    }
    /**
     * Each call adds the buttons to the panel again and registers another listener on each button.
     */
    public void smsLevel(JPanel panel) {

        normalRadio.setFont(Tools.setFont());
        urgentRadio.setFont(Tools.setFont());
        emergencyRadio.setFont(Tools.setFont());

        normalRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        urgentRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        emergencyRadio.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        levlGroup.add(normalRadio);
        levlGroup.add(urgentRadio);
        levlGroup.add(emergencyRadio);

        // Each button fills column 0 of its own row, 1 to 3, with weights of 90 and fill BOTH, so
        // the three share the panel's extra space equally.
        panel.add(normalRadio, new GridBagConstraints(0, 1, 1, 1, 90, 90, GridBagConstraints
                .CENTER, GridBagConstraints.BOTH, new Insets(1, 4, 1, 2), 0, 0));

        panel.add(urgentRadio, new GridBagConstraints(0, 2, 1, 1, 90, 90, GridBagConstraints
                .CENTER, GridBagConstraints.BOTH, new Insets(1, 4, 1, 2), 0, 0));
        panel.add(emergencyRadio, new GridBagConstraints(0, 3, 1, 1, 90, 90,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                new Insets(1, 4, 1, 2), 0, 0));
        // setSelected fires no action events, so setValues also sets smsLevelToLocal to match the
        // saved level.
        setValues();

        // Action events come only from user clicks or doClick, not from setSelected, so these
        // listeners overwrite the shared level only on user choice.
        normalRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                smsLevelToLocal = "0";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        }
        );

        urgentRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	smsLevelToLocal = "2";
            	System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        }
        );

        emergencyRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                smsLevelToLocal = "3";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        }
        );
        // The buttons are disabled only when the PIN status lacks pinStateFlag and showDeviceType
        // is set.
        if (!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag)) {
            if (PublicConfig.showDeviceType) {
                normalRadio.setEnabled(false);
                urgentRadio.setEnabled(false);
                emergencyRadio.setEnabled(false);
            }
        }
    }
    
    /**
     * 
     *获取短信优先级状态
     */
    public void setValues(){
        // A new SMSHelper is made on each call, and the level string comes from its smsLevel
        // method.
        SMSHelper smsLevel=new SMSHelper();
        String smsLevelStatus=smsLevel.smsLevel();
        // Any value other than "0" or "2" selects emergency; a null value throws here.
        if (smsLevelStatus.equals("0")) {
            // Because the buttons share one group, selecting one here clears the others, so
            // repeated calls move the selection to the latest saved level.
            normalRadio.setSelected(true);
            smsLevelToLocal = "0";
        } else if (smsLevelStatus.equals("2")) {
            urgentRadio.setSelected(true);
            smsLevelToLocal = "2";
        } else {
            emergencyRadio.setSelected(true);
            smsLevelToLocal = "3";
        }  
    }    
}
