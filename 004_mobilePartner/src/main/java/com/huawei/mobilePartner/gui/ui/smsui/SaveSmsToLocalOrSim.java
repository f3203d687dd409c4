/*
 * Builds two radio buttons for choosing where SMS messages are saved, locally or on the SIM card,
 * and places them on a caller's GridBag panel. The static smsSaveFlage string mirrors the choice,
 * "1" for local and "0" for SIM. The constructor creates the buttons, and smsSave then styles
 * them, sets the initial selection from SMSHelper.isSaveToLocal() and attaches listeners that keep
 * the flag current.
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
 * 文件名称：SaveSmsToLocalOrSim.java<br>
 * 描述：保存信息到本地或SIM卡<br>
 * @see     SmsListPanel
 */
public class SaveSmsToLocalOrSim
{
    /**
     * Makes the two buttons mutually exclusive; both are added to it in smsSave.
     */
    private ButtonGroup saveGroup;

    private JRadioButton smsSaveToLocal;

    private JRadioButton smsSaveInSim;

    private LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Static, so every instance and any other class sees the same value; it stays "1" until
     * smsSave reads the stored setting.
     */
    public static String smsSaveFlage = "1";

    public SaveSmsToLocalOrSim()
    {
        this.init();
    }

    /**
     * 描述：初始化组件.<br>
     */
    private void init()
    {
        this.saveGroup = new ButtonGroup();
        this.smsSaveToLocal = new JRadioButton(lb.getSaveToLocal());
        this.smsSaveInSim = new JRadioButton(lb.getSaveInSim());

    }

    /**
     * 描述：将保存位置选项添加到面板
     * @param panel JPanel
     */
    public void smsSave(JPanel panel)
    {
        smsSaveToLocal.setFont(Tools.setFont());
        smsSaveInSim.setFont(Tools.setFont());
        smsSaveToLocal.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        smsSaveInSim.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        saveGroup.add(this.smsSaveToLocal);

        saveGroup.add(this.smsSaveInSim);

        // Rows 3 and 4 of column 0; weighty 12 against 90 gives the SIM row most of the spare
        // vertical space, and its ipady of 5 adds padding.
        panel.add(this.smsSaveToLocal, new GridBagConstraints(0, 3, 1, 1, 12.0, 12.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 4, 2, 2), 0, 0));

        panel.add(this.smsSaveInSim, new GridBagConstraints(0, 4, 1, 1, 90.0, 90.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(2, 4, 2, 2), 0, 5));
        SMSHelper smsXml = new SMSHelper();
        // Any value other than "1" selects SIM; a null return would throw here.
        if (smsXml.isSaveToLocal().equals("1"))
        {
            // 保存在本地
            SaveSmsToLocalOrSim.smsSaveFlage = "1";
            // The flag is set directly because setSelected does not fire ActionListeners, which
            // are not attached yet anyway.
            smsSaveToLocal.setSelected(true);
        }
        else
        {
            // 保存在SIM卡中
            SaveSmsToLocalOrSim.smsSaveFlage = "0";
            smsSaveInSim.setSelected(true);
        }
        // The listeners only reassign the static flag; nothing here saves the choice back through
        // SMSHelper.
        this.smsSaveToLocal.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                SaveSmsToLocalOrSim.smsSaveFlage = "1";
                System.err.println("1smsSaveFlage="+SaveSmsToLocalOrSim.smsSaveFlage);
            }
        });

        this.smsSaveInSim.addActionListener(new ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                SaveSmsToLocalOrSim.smsSaveFlage = "0";
            }

        });
    }
}
