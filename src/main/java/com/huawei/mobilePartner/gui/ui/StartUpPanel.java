/*
 * Builds a settings panel with a titled, two-row grid holding the launch-at-startup and
 * start-minimised checkboxes, labelled from the language bean, at the top and an empty filler
 * panel at the bottom. Every part uses the same background colour from the customize bean. The
 * constructor builds the whole layout through initPanel.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * @category Start Up Panel
 * 
 */
public class StartUpPanel extends JPanel
{

    /**
     * 开机启动
     */
    private JCheckBox check1;
    
    /**
     * 最小化
     */
    private JCheckBox check2;
   
    /**
     * 语言
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();


    /**
     * 构造方法
     */
    public StartUpPanel()
    {
        initPanel();
    }

    /**
     * Inits the panel.
     */
    private void initPanel()
    {
        // The 2-pixel gaps in BorderLayout separate the checkbox group from the filler panel below
        // it.
        setLayout(new BorderLayout(2, 2));

        // getStartUpPanel assigns check1 and check2, so they stay null until this call has run.
        add(getStartUpPanel(), BorderLayout.NORTH);

        // The filler panel holds no components and only extends the background colour in the south
        // region.
        JPanel takPanel = new JPanel();
        takPanel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        add(takPanel, BorderLayout.SOUTH);
        setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
    }

    /**
     * Start up panel.
     * 
     * @return panel
     */
    private JPanel getStartUpPanel()
    {
        // GridLayout(2, 1) gives one row per checkbox, in the order they are added below.
        JPanel panel = new JPanel(new GridLayout(2, 1));
        panel.setBorder(BorderFactory.createTitledBorder(lb.getTools_5_General_Startup()));
        panel.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // 开机启动
        check1 = new JCheckBox(lb.getTools_5_General_Launch());
        // 设定字体
        check1.setFont(Tools.setFont());
        check1.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));
        // 最小化
        check2 = new JCheckBox(lb.getTools_5_General_Minimize());
        // 设定字体
        check2.setFont(Tools.setFont());
        check2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean().getNetWorkPanel_1()));

        panel.add(check1);
        panel.add(check2);

        return panel;
    }

}
