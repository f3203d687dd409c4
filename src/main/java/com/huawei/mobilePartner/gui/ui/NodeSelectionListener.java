/*
 * Mouse listener that finds the CheckNode under a click and flips its ticked state, then repaints
 * the tree.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Profile export tree: a click on a node ticks or unticks it (and the nodes below it).
 */
public class NodeSelectionListener extends MouseAdapter
{
    private JTree tree;

    public NodeSelectionListener(JTree tree)
    {
        this.tree = tree;
    }

    public void mouseClicked(MouseEvent e)
    {
        // A click outside every row gives -1, for which getPathForRow returns null, so clicks on
        // empty space do nothing.
        int row = tree.getRowForLocation(e.getX(), e.getY());
        TreePath path = tree.getPathForRow(row);
        if (path != null && path.getLastPathComponent() instanceof CheckNode)
        {
            CheckNode node = (CheckNode) path.getLastPathComponent();
            node.setSelected(!node.isSelected());
            // The whole tree is repainted because setSelected may have changed many descendants.
            tree.repaint();
        }
    }
}
