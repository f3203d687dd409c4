/*
 * On each action event, sets the combo box's component orientation to match the layout style in
 * the language settings and then repaints the panel that holds it. The language bean is read once,
 * when the listener is created, and if it is null every event does nothing.
 */
package com.huawei.mobilePartner.gui.ui.connectionset;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.ComponentOrientation;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

/**
 * ComboBox元素布局设置监听类
 */
class ComboBoxAction implements ActionListener
{
    // 多语定义集合
    private LanguageBean lb = CustomizeInit.getLanguageBean();
    // ComboBox 元素
    JComboBox cmb;
    // 放置ComboBox元素的面板
    JPanel pnl;
    /**
     * ComboBoxAction构造函数
     * 
     * 功能描述:初始化cmb,pnl
     * 参数说明:
     * @param jc： ComboBox元素
     * @param jp： 放置ComboBox元素的Panel
     */
    ComboBoxAction(JComboBox jc, JPanel jp)
    {
        this.cmb = jc;
        this.pnl = jp;
    }
    
    /**
     * 函数介绍：实现ComboBox元素的布局方式设置
     * 功能描述: 根据多语配置的布局方式设置从左到右或从右到左布局
     * @param e：事件对象
     * 返回类型:void
     */
    public void actionPerformed(ActionEvent e) 
    {
        if(null != lb)
        {
            // 如果是左到右方式，设置布局方式为LEFT_TO_RIGHT
            if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                cmb.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                pnl.repaint();
            } 
            //否则设置布局方式为RIGHT_TO_LEFT
            else
            {
                // Any style other than "LTR" in any letter case, null included, ends up here, so
                // right-to-left is the fallback.
                cmb.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                pnl.repaint();
            }
            
        }
    }

}
