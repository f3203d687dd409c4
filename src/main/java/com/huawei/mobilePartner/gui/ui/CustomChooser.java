/*
 * Recolors the controls inside a JFileChooser using colors from the customize bean.
 * customizeFileChooser sets the chooser's own background, then hands each accessible child
 * reported by the chooser's UI delegate to customizeControls. customizeControls styles buttons,
 * labels, combo boxes and toggle buttons, and descends into panels. One shared instance is created
 * lazily.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.plaf.FileChooserUI;

/**
 * 定制文件选择框类。
 */
public class CustomChooser
{

    // 定制配置文件类
    private CustomizeBean cb =CustomizeInit.getCustomizeBean();
    private LanguageBean lb =CustomizeInit.getLanguageBean();
    /**
     * Created on the first call to getFileChooserInstance; the private constructor keeps other
     * code from creating more.
     */
    public static CustomChooser chooserInstance = null;

    public static CustomChooser getFileChooserInstance()
    {
        if (chooserInstance == null)
        {
            chooserInstance = new CustomChooser();
        }
        return chooserInstance;
    }

    /**
     * 构造函数
     */
    private CustomChooser()
    {
       
    }

    /**
     * 定制文件选择框。
     */
    public void customizeFileChooser(JFileChooser fchooser)
    {
        // Opaque is set so that the background color below is actually painted.
        fchooser.setOpaque(true);
        fchooser.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));// 背景

        FileChooserUI chooserUI = fchooser.getUI();
        int childCount = chooserUI.getAccessibleChildrenCount(fchooser);
        Accessible acc = null;
        // Only top-level children are visited here; nested components are reached by recursion in
        // customizeControls.
        for (int i = 0; i < childCount; i++)
        {
            acc = chooserUI.getAccessibleChild(fchooser, i);
            customizeControls((JComponent) acc, fchooser);
        }
    }

    /**
     * 依次定制构成文件选择框的组件。
     * 
     * @param comp
     *        组件
     * @param fchooser
     *        文件选择框
     */
    public void customizeControls(JComponent comp, JFileChooser fchooser)
    {
        // Checks run in order and the first match wins. A component of any other type, such as a
        // list or a scroll pane, is left unchanged and its children are not visited.
        if (comp instanceof JButton)
        {
            JButton btn = (JButton) comp;
            btn.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
            btn.setForeground(ChangeColor.getColor(cb.getAppFrame_menu_Foreground()));
        }
        else if (comp instanceof JLabel)
        {
            // A JLabel is non-opaque by default, so this background shows only if the look and
            // feel made it opaque.
            JLabel lbl = (JLabel) comp;
            // 背景
            lbl.setBackground(ChangeColor.getColor(cb.getAppFrame_createJTabbedPanePanel_2()));
            lbl.setForeground(ChangeColor.getColor(cb.getAppFrame_menu_Foreground()));
        }
        else if (comp instanceof JComboBox)
        {
            JComboBox combo = (JComboBox) comp;
            combo.setBackground(ChangeColor.getColor(cb.getAppFrame_createJTabbedPanePanel_2()));
            combo.setForeground(ChangeColor.getColor(cb.getAppFrame_menu_Foreground()));
        }
        else if (comp instanceof JToggleButton)
        {
            // Toggle buttons get only the button background; their foreground is left as it is.
            JToggleButton togBtn = (JToggleButton) comp;
            togBtn.setBackground(ChangeColor.getColor(cb.getButtonBackground()));
        }
        else if (comp instanceof JPanel)
        {
            JPanel panel = (JPanel) comp;
            panel.setBackground(ChangeColor.getColor(cb.getAppFrame_createConnManagePanel_2()));
            // Recursion reaches nested panels at any depth, and the same chooser is passed down.
            Component[] childComps = panel.getComponents();
            for (int i = 0; i < childComps.length; i++)
            {
                customizeControls((JComponent) childComps[i], fchooser);
            }
        }
    }

}
