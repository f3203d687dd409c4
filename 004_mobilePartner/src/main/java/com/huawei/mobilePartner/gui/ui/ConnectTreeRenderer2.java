/*
 * Renders tree nodes with one of five caller-supplied icons. Every leaf gets the leaf icon, and a
 * branch gets a specific icon when its text equals one of four localized captions from the
 * language bean.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ConnectTreeRenderer2 extends DefaultTreeCellRenderer
{

    Icon statIcon;

    Icon leafIcon;

    Icon dateIcon;

    Icon monthIcon;

    Icon yearIcon;

    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * Argument order differs from field order: the second argument is the date icon and the third
     * is the leaf icon.
     */
    public ConnectTreeRenderer2(Icon statIcon, Icon dateIcon, Icon leafIcon, Icon monthIcon, Icon yearIcon)
    {
        super();
        this.statIcon = statIcon;
        this.leafIcon = leafIcon;
        this.dateIcon = dateIcon;
        this.monthIcon = monthIcon;
        this.yearIcon = yearIcon;
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
        boolean leaf, int row, boolean hasFocus)
    {

        // The superclass call first sets the text, the colors and its default open or closed icon.
        // A branch that matches none of the four captions keeps that default icon.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        if (leaf)
        {
            setIcon(leafIcon);
        }
        else
        {
            if (value.toString().equals(lb.getOperation_2_Statistics()))
            {
                setIcon(statIcon);
            }
            else if (value.toString().equals(lb.getOperation_2_Daily()))
            {
                setIcon(dateIcon);
            }
            else if (value.toString().equals(lb.getOperation_2_Monthly()))
            {
                setIcon(monthIcon);
            }
            else if (value.toString().equals(lb.getOperation_2_Yearly()))
            {
                setIcon(yearIcon);
            }
        }
        return this;
    }

}
