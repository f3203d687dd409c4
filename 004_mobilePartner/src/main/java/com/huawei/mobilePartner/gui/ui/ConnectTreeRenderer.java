package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 *
 * File description:按节点类型显示图标的树节点渲染器
 * Package list:
 */
public class ConnectTreeRenderer extends DefaultTreeCellRenderer  
{
    Icon transferIcon;
    Icon uploadIcon;
    Icon downloadIcon;
    Icon leafIcon;

    LanguageBean lb = CustomizeInit.getLanguageBean();
    /**
     * 
     * @param transferIcon Icon
     * @param uploadIcon Icon
     * @param downloadIcon Icon
     * @param leafIcon Icon
     */
    public ConnectTreeRenderer(Icon transferIcon,Icon uploadIcon,Icon downloadIcon,Icon leafIcon)
    {
        this.transferIcon=transferIcon;
        this.leafIcon=leafIcon;
        this.downloadIcon=downloadIcon;
        this.uploadIcon=uploadIcon;
    }
    
    /**
     * Method: 根据节点类型设置节点图标
     * @param tree JTree
     * @param value Object
     * @param sel boolean
     * @param expanded boolean
     * @param leaf boolean
     * @param row int
     * @param hasFocus boolean
     * @return Component
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value,boolean sel, boolean expanded, boolean leaf, int row,boolean hasFocus)
    {
        // Called first because it resets the text, colours and default icon of this reused
        // component; the setIcon calls below override that icon.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        
        // 如果是叶子节点
        if (leaf)
        {
            // Leaves are tested before the labels, so a leaf whose text matches one still gets
            // leafIcon. Other nodes are matched by text against labels from lb, and a node that
            // matches none keeps the default icon.
            setIcon(leafIcon);
        }
        else if (value.toString().equals(lb.getOperation_2_Transfer()))
        {
            setIcon(transferIcon);
        }
        else if (value.toString().equals(lb.getOperation_2_Upload()))
        {
            setIcon(uploadIcon);
        }
        else if (value.toString().equals(lb.getOperation_2_Download()))
        {
            setIcon(downloadIcon);
        }
        return this;
    }
}
