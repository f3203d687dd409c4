/*
 * Tree node whose ticked state is passed down recursively to every descendant when it is set. The
 * parent is not updated.
 */
package com.huawei.mobilePartner.gui.ui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node with a check box state, used by the profile import and export trees. Ticking or
 * unticking a node does the same to all nodes below it, so the title node selects all profiles.
 */
public class CheckNode extends DefaultMutableTreeNode
{
    protected boolean isSelected = false;

    public CheckNode(Object userObject)
    {
        super(userObject);
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
        // DefaultMutableTreeNode leaves children null until a child is added, so a leaf stops the
        // recursion here.
        if (children != null)
        {
            // Every child must be a CheckNode, or the cast fails.
            Enumeration enumer = children.elements();
            while (enumer.hasMoreElements())
            {
                ((CheckNode) enumer.nextElement()).setSelected(isSelected);
            }
        }
    }

    public boolean isSelected()
    {
        return isSelected;
    }
}
