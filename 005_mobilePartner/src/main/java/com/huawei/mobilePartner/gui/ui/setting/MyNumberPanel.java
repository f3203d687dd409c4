/*
 * Builds a settings page with a bold title at the top, an HTML text block in the middle, a
 * right-aligned button at the bottom and narrow coloured strips on both sides. The constructor
 * creates the text and button panels first, then the title, and places them all in a BorderLayout.
 * Texts come from USSDStaticVariable.lb and most colours from the customize bean, so both must be
 * initialised before a panel is built.
 */
package com.huawei.mobilePartner.gui.ui.setting;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ArcPanel;
import com.huawei.mobilePartner.gui.ui.ButtonCustomize;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.GetButtonBackground;
import com.huawei.mobilePartner.gui.ui.ussd.USSDStaticVariable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class MyNumberPanel extends ArcPanel {

    /**
     * 内容面板
     */
    public JPanel contentPanel = null;

    /**
     * 中间面板
     */
    public JPanel centerPanel = null;

    /**
     * down part jpanel
     */
    public JPanel downJpanel = null;

    /**
     * 显示按钮
     */
    public static ButtonCustomize getNumberButton;

    /**
     * 标题颜色
     */
    private static Color titleColor = ChangeColor.getColor(USSDStaticVariable.cb
            .getTitle_Foreground_Color());

    /**
     * Filled by the constructor with the class path plus /config/images/, with separators turned
     * into forward slashes.
     */
    String imgPath = "";

    /**
     * 构造函数
     */
    public MyNumberPanel() {
        XMLTool.setImportExport(true);
        imgPath = XMLTool.getClassPath() + "/config/images/";
        // First a backslash right before a slash is dropped, then any other backslash becomes a
        // slash: a class path of C:\app\ gives C:\app\/config/images/, then C:\app/config/images/,
        // then C:/app/config/images/.
        imgPath = TextUtil.replaceStr1(imgPath, "\\/", "/");
        imgPath = TextUtil.replaceStr1(imgPath, "\\", "/");
        setBackground(ChangeColor.getColor(USSDStaticVariable.cb
                .getNetWorkPanel_1()));
        setLayout(new BorderLayout());

        // The text and button panels are built before the title; getDownJpanel also replaces the
        // static getNumberButton, so that field holds the button of the newest panel.
        JPanel tempPanel = getCenterPanel();
        downJpanel = getDownJpanel();

        JLabel l_1 = new JLabel(USSDStaticVariable.lb.getUssd_First_Tree_Node4_Title());
        // An HTML label holding only a space serves as a spacer row under the title, placed 25
        // pixels lower.
        JLabel l_2 = new JLabel("<html><body> </body></html>"); //$NON-NLS-1$
        GridBagConstraints cTitle = new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(20, 20, 0, 0), 1, 1);
        GridBagConstraints cEmpty = new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                new Insets(25, 20, 0, 0), 1, 1);
        JPanel titlePanel = new JPanel();
        titlePanel.setLayout(new GridBagLayout());
        l_1.setFont(Tools.getBoldFont14());
        l_1.setForeground(new Color(100, 100, 100));

        titlePanel.add(l_1, cTitle);
        titlePanel.add(l_2, cEmpty);
        titlePanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        add(titlePanel, BorderLayout.NORTH);

        //中间面板
        centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));
        centerPanel.setBorder(new EmptyBorder(0, 0, 0, 0));

        // Putting the text panel at the NORTH of an inner BorderLayout panel keeps it at its
        // preferred height instead of stretching it over the whole centre.
        centerPanel.add(tempPanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(downJpanel, BorderLayout.SOUTH);

        JPanel jp = new JPanel();
        JPanel jp2 = new JPanel();

        // Width 7 with height 0: in the EAST and WEST regions BorderLayout uses the preferred
        // width and stretches the height, giving two 7-pixel coloured side strips.
        jp.setPreferredSize(new Dimension(7, 0));
        jp2.setPreferredSize(new Dimension(7, 0));
        jp.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));
        jp2.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getAppFrame_createConnManagePanel_2()));

        add(jp, BorderLayout.EAST);
        add(jp2, BorderLayout.WEST);

        // Empty border order is top, left, bottom, right: 5 pixels on top and left, 15 on bottom
        // and right.
        setBorder(new EmptyBorder(5, 5, 15, 15));

        // In the SOUTH region BorderLayout uses only the preferred height, so just the 85 matters;
        // it equals the 30 + 25 + 30 pixels of vertical gaps and button height in the flow layout.
        downJpanel.setPreferredSize(new Dimension(getWidth(), 85));

    }

    /**
     * 得到显示按钮面板
     * @return 显示按钮面板
     */
    public JPanel getDownJpanel() {
        FlowLayout flow = new FlowLayout(FlowLayout.RIGHT, 30, 30);
        JPanel downJpanel = new JPanel(flow);

        downJpanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        //显示按钮
        getNumberButton = new ButtonCustomize(USSDStaticVariable.lb.getUssd_First_Tree_Node4_Button());
        getNumberButton.setPreferredSize(new Dimension(136, 25));
        GetButtonBackground.setButtonBackground(getNumberButton);
        getNumberButton.addActionListener(new SettingButtonActionListener(
                this));
        downJpanel.add(getNumberButton);
        return downJpanel;
    }

    /**
     * 得到文本面板
     * @return 文本面板
     */
    private JPanel getCenterPanel() {
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        centerPanel.setBorder(new EmptyBorder(0, 12, 0, 12));
        centerPanel.setOpaque(true);
        centerPanel.setBackground(ChangeColor.getColor(CustomizeInit
                .getCustomizeBean().getNetWorkPanel_1()));

        // Wrapping the localized text in html tags makes the label render it as HTML.
        JLabel content = new JLabel("<html><body>" //$NON-NLS-1$
                + USSDStaticVariable.lb.getUssd_First_Tree_Node4_Content()
                + "</body></html>"); //$NON-NLS-1$

        content.setBackground(ChangeColor.getColor(CustomizeInit.getCustomizeBean()
                .getNetWorkPanel_1()));
        content.setFont(Tools.getFont11());

        content.setForeground(new Color(58, 58, 58));
        content.setOpaque(true);
        centerPanel.add(content);
        return centerPanel;
    }
}
