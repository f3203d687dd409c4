/*
 * Renders each row of a connection tree: every cell gets a fixed preferred size and a horizontal
 * alignment taken from the language bean's layout style. Its icon is chosen by whether the node is
 * a leaf or, for an inner node, by matching its text against the localized transfer, upload and
 * download labels.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ConnectTreeRenderer extends DefaultTreeCellRenderer
{
    Icon transferIcon, uploadIcon, downloadIcon;
    
    Icon leafIcon;
    
    /**
     * Read once when the renderer is built. Its layout style and its three operation labels drive
     * every later alignment and icon decision.
     */
    LanguageBean lb = CustomizeInit.getLanguageBean();
    
    public ConnectTreeRenderer(Icon transferIcon, Icon uploadIcon, Icon downloadIcon, Icon leafIcon)
    {
        super();
        this.transferIcon = transferIcon;
        this.leafIcon = leafIcon;
        this.downloadIcon = downloadIcon;
        this.uploadIcon = uploadIcon;
    }
    
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel,
            boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // The super call sets the text, colors and default icon first. The lines after it override
        // only size, alignment and icon.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        this.setPreferredSize(new Dimension(400, 18));
        // Without a language bean the alignment stays as the super call left it.
        if (lb != null)
        {
            if ("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
            {
                setHorizontalAlignment(SwingConstants.LEFT);
            }
            else
            {
                setHorizontalAlignment(SwingConstants.RIGHT);
            }
        }
        if (leaf)
        {
            setIcon(leafIcon);
        }
        else
        {
            // Matching is by exact toString text, so an inner node whose text equals none of the
            // three labels keeps the default icon from the super call.
            if (value.toString().equals(lb.getOperation_2_Transfer()))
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
        }
        return this;
    }
}
