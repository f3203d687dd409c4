/*
 * Builds three SMS priority radio buttons, puts them in one group so only one can be selected, and
 * lays them out in rows 1 to 3 of a GridBag panel that the caller supplies. The first selection
 * comes from the level SMSHelper reports. A click writes the chosen code "0", "2" or "3" into the
 * static smsLevelToLocal. The buttons are disabled when the PIN status lacks the configured flag
 * and showDeviceType is set. The constructor only creates the buttons, and smsLevel must be called
 * to style, add and wire them.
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

public class SmsLevelRadio
{
    private ButtonGroup levlGroup;

    private JRadioButton normalRadio;

    private JRadioButton urgentRadio;

    private JRadioButton emergencyRadio;
    
    /**
     * Localized texts, read when the instance is created and used for the button labels in init.
     */
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Static, so all instances share it. It holds "0" until a button is clicked, even when
     * setValues selects another button.
     */
    public static String smsLevelToLocal = "0";

    public SmsLevelRadio()
    {
        init();
    }

    private void init()
    {
        levlGroup = new ButtonGroup();
        // The labels come from the first, third and fourth level texts, while the codes written on
        // click are "0", "2" and "3".
        normalRadio = new RTLJRadioButton(lb.getSmsLever1());
        urgentRadio = new RTLJRadioButton(lb.getSmsLever3());
        emergencyRadio = new RTLJRadioButton(lb.getSmsLever4());
    }

    /**
     * Each call adds the buttons to the panel again and attaches another set of listeners, so it
     * is meant to run once per instance.
     */
    public void smsLevel(JPanel pselectRadio)
    {
        normalRadio.setFont(Tools.setFont());
        urgentRadio.setFont(Tools.setFont());
        emergencyRadio.setFont(Tools.setFont());
        normalRadio.setBackground(ChangeColor.
                                  getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        urgentRadio.setBackground(ChangeColor.
                                  getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        emergencyRadio.setBackground(ChangeColor.
                                  getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        levlGroup.add(normalRadio);
        levlGroup.add(urgentRadio);
        levlGroup.add(emergencyRadio);
        pselectRadio.add(normalRadio,
                        new GridBagConstraints(0, 1, 1, 1, 90.0, 90.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(1, 4, 1, 2), 0, 0));
        pselectRadio.add(urgentRadio,
                        new GridBagConstraints(0, 2, 1, 1, 90.0, 90.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(1, 4, 1, 2), 0, 0));
        pselectRadio.add(emergencyRadio,
                        new GridBagConstraints(0, 3, 1, 1, 90.0, 90.0,
                                               GridBagConstraints.CENTER,
                                               GridBagConstraints.BOTH,
                                               new Insets(1, 4, 1, 2), 0, 0));

        // setSelected fires no ActionEvent, so the initial selection never changes
        // smsLevelToLocal.
        setValues();
        normalRadio.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
               smsLevelToLocal = "0";
                Tools.logToControl("err","smsLevelToLocal="+smsLevelToLocal);
            }
        });
        urgentRadio.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                smsLevelToLocal = "2";
                Tools.logToControl("err","smsLevelToLocal="+smsLevelToLocal);
            }
        });
        emergencyRadio.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e)
            {
                smsLevelToLocal = "3";
                Tools.logToControl("err","smsLevelToLocal="+smsLevelToLocal);
            }
        });
        
        // Disabling comes after selection, so the stored level still shows while the buttons
        // cannot be changed.
        if (!TextUtil.checkContainStr(PublicConfig.PinStatus, PublicConfig.pinStateFlag) && PublicConfig.showDeviceType) {
            normalRadio.setEnabled(false);
            urgentRadio.setEnabled(false);
            emergencyRadio.setEnabled(false);
        }
    }
    
    public void setValues()
    {
        SMSHelper smsLevel = new SMSHelper();
        String smsLevelStatus = smsLevel.smsLevel();
        // Only "0" and "2" map to their own buttons. Any other returned value selects the
        // emergency button.
        if(smsLevelStatus.equals("0"))
        {
            normalRadio.setSelected(true);
        }
        else if(smsLevelStatus.equals("2"))
        {
            urgentRadio.setSelected(true);
        }
        else
        {
            emergencyRadio.setSelected(true);
        }
    }
}
