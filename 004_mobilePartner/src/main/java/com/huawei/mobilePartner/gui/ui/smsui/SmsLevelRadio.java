/*
 * Builds three mutually exclusive radio buttons for the SMS priority level and places them in a
 * caller's panel. It preselects the level reported by SMSHelper and records the user's choice in
 * the static smsLevelToLocal. The constructor only creates the components; smsLevel must then be
 * called to style, lay out and wire them.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Radio button group for choosing the SMS priority level.
 */
public class SmsLevelRadio {
    /**
     * Groups the three radios so that selecting one clears the others.
     */
    private ButtonGroup levlGroup;

    private JRadioButton normalRadio;

    private JRadioButton urgentRadio;

    private JRadioButton emergencyRadio;

    /**
     * I18N
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Static code of the last level the user clicked: 0, 2 or 3 for the three radios. It starts at
     * 0 and is not changed by the preselection in smsLevel, so until a click it may differ from
     * the checked radio.
     */
    public static String smsLevelToLocal = "0";

    public SmsLevelRadio() {
        init();
    }

    private void init() {
        this.levlGroup = new ButtonGroup();
        this.normalRadio = new JRadioButton(lb.getSmsLever1());
        this.urgentRadio = new JRadioButton(lb.getSmsLever3());
        this.emergencyRadio = new JRadioButton(lb.getSmsLever4());
    }

    /**
     * Adds the priority radios to the panel and selects the current level.
     * @param panel
     */
    public void smsLevel(JPanel panel) {
        // Call once per instance; each call adds the radios again and attaches another action
        // listener to each.
        this.normalRadio.setFont(Tools.setFont());
        this.urgentRadio.setFont(Tools.setFont());
        this.emergencyRadio.setFont(Tools.setFont());
        this.normalRadio.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        this.urgentRadio.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        this.emergencyRadio.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        levlGroup.add(normalRadio);
        levlGroup.add(urgentRadio);
        levlGroup.add(emergencyRadio);

        // These constraints assume the panel uses GridBagLayout; the radios take rows 1 to 3 of
        // column 0, leaving row 0 for other content.
        panel.add(normalRadio, new GridBagConstraints(0, 1, 1, 1, 90, 90,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1,
                        4, 1, 2), 0, 0));
        panel.add(urgentRadio, new GridBagConstraints(0, 2, 1, 1, 90, 90,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1,
                        4, 1, 2), 0, 0));
        panel.add(emergencyRadio, new GridBagConstraints(0, 3, 1, 1, 90, 90,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(1,
                        4, 1, 2), 0, 0));
        SMSHelper smsLevel = new SMSHelper();
        String smsLevelStatus = smsLevel.smsLevel();

        // Only 0 and 2 are matched; any other reported value, including 3, checks the emergency
        // radio.
        if (smsLevelStatus.equals("0")) {
            this.normalRadio.setSelected(true);
        } else {
            if (smsLevelStatus.equals("2")) {
                this.urgentRadio.setSelected(true);
            } else {
                this.emergencyRadio.setSelected(true);
            }
        }
        // setSelected above fires no action event, so these listeners run only on user clicks.
        this.normalRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                smsLevelToLocal = "0";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        });
        this.urgentRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent arg0) {
                smsLevelToLocal = "2";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        });
        this.emergencyRadio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                smsLevelToLocal = "3";
                System.err.println("smsLevelToLocal=" + smsLevelToLocal);
            }
        });

    }
}
