/*
 * Mouse listener that finds the TelCheckNode under a click and flips its ticked state, then
 * repaints the tree.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * A click on a node of the recipient picker tree (SelectNumber) ticks or unticks it;
 * TelCheckNode.setSelected passes the state on to its children and parent.
 */
public class NodeSelectionListener1 extends MouseAdapter
{
    private JTree tree;

    public NodeSelectionListener1(JTree tree)
    {
        this.tree = tree;
    }

    public void mouseClicked(MouseEvent e)
    {
        // -1 when the click is below the last row or on no node; the null path check below then
        // ignores it.
        int row = tree.getRowForLocation(e.getX(), e.getY());
        TreePath path = tree.getPathForRow(row);
        if (path != null && path.getLastPathComponent() instanceof TelCheckNode)
        {
            TelCheckNode node = (TelCheckNode) path.getLastPathComponent();
            // Toggles from the current state, so a second click on the same node undoes the first.
            node.setSelected(!node.isSelected());
            // the whole tree: parents and children may have changed too
            tree.repaint();
        }
    }
}
