/*
 * Offers a pair of radio buttons that choose whether messages are saved locally or on the SIM, and
 * mirrors the choice into the static smsSaveFlage string ("1" for local, "0" for SIM). The
 * constructor only creates the buttons. smsSave then styles and groups them, adds them to a
 * caller's panel, preselects one from the SMSHelper setting and attaches click listeners that
 * update the flag.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.business.sms.commserver.SMSHelper;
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
 * 短信保存到SIM/本地配置项组件
 */
public class SaveSmsToLocalOrSim
{
    /**
     * Grouping makes the two buttons mutually exclusive, so selecting one deselects the other.
     */
    private ButtonGroup saveGroup;

    private JRadioButton smsSaveToLocal;

    private JRadioButton smsSaveInSim;

    private LanguageBean lb = CustomizeInit.getLanguageBean();
    
    /**
     * Static and shared by all instances and by any other class that reads it. It stays "1"
     * (local) until setValues or a click changes it.
     */
    public static String smsSaveFlage="1";

    public SaveSmsToLocalOrSim()
    {
        init();
    }

    /**
     * 方法 init
     * 
     * 初始化
     */
    private void init()
    {
        saveGroup = new ButtonGroup();
        smsSaveToLocal = new RTLJRadioButton(lb.getSaveToLocal());
        smsSaveInSim = new RTLJRadioButton(lb.getSaveInSim());
    }

    /**
     * 方法 smsSave
     * 
     * @param panel
     */
    public void smsSave(JPanel panel)
    {
        smsSaveToLocal.setFont(Tools.setFont());
        smsSaveInSim.setFont(Tools.setFont());
        smsSaveToLocal.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        smsSaveInSim.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        saveGroup.add(smsSaveToLocal);
        saveGroup.add(smsSaveInSim);

        // The constraints assume the caller's panel uses GridBagLayout. Local takes row 3 with
        // weight 12 and SIM takes row 4 with weight 90 and ipady 5, so most extra space goes to
        // the SIM row.
        panel.add(smsSaveToLocal, new GridBagConstraints(0, 3, 1, 1, 12.0, 12.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                        2, 4, 2, 2), 0, 0));
        panel.add(smsSaveInSim, new GridBagConstraints(0, 4, 1, 1, 90.0, 90.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(
                        2, 4, 2, 2), 0, 5));

        // The preselection happens before the listeners are attached, and setValues sets the flag
        // itself, so the flag matches the shown selection without needing any click events.
        setValues();
        smsSaveToLocal.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e)
            {
                smsSaveFlage="1";
                System.err.println("1smsSaveFlage="+smsSaveFlage);
            }});
        
        smsSaveInSim.addActionListener(new ActionListener(){

            @Override
            public void actionPerformed(ActionEvent e)
            {
                smsSaveFlage="0";
            }});

    }

    /**
     * 方法 setValues
     * 
     * 按配置选中保存位置
     */
    public void setValues()
    {
        SMSHelper smsXml=new SMSHelper();
        // Only the exact value "1" selects local; every other value selects SIM and sets the flag
        // to "0".
        if(smsXml.isSaveToLocal().equals("1"))
        {
            smsSaveFlage="1";
            smsSaveToLocal.setSelected(true);
        }
        else
        {
            smsSaveFlage="0";
            smsSaveInSim.setSelected(true);
        }   
    }

}
