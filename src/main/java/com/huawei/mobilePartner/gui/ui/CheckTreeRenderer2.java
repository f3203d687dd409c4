/*
 * Single panel reused to paint every cell of the recipient tree: the check box follows the
 * TelCheckNode state and the label takes the node text. The label's colours come from the look and
 * feel's tree keys.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renderer of the recipient picker tree (SelectNumber): a check box showing whether the
 * TelCheckNode is ticked, then the node text.
 */
public class CheckTreeRenderer2 extends JPanel implements TreeCellRenderer
{
    /**
     * Only one check box exists for all rows, so each call resets its state.
     */
    protected JCheckBox check = new JCheckBox();

    protected JLabel label = new JLabel();

    public CheckTreeRenderer2()
    {
        setLayout(new FlowLayout(FlowLayout.LEADING, 0, 0));
        // The panel and check box stay transparent; only the label shows the selection colour.
        setOpaque(false);
        check.setOpaque(false);
        // Opaque so that the background set below is actually painted.
        label.setOpaque(true);
        add(check);
        add(label);
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean isSelected,
        boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        if (value instanceof TelCheckNode)
        {
            check.setSelected(((TelCheckNode) value).isSelected());
        }
        label.setFont(tree.getFont());
        label.setText(value == null ? "" : value.toString());
        if (isSelected)
        {
            label.setForeground(UIManager.getColor("Tree.selectionForeground"));
            label.setBackground(UIManager.getColor("Tree.selectionBackground"));
        }
        else
        {
            label.setForeground(UIManager.getColor("Tree.textForeground"));
            Color background = UIManager.getColor("Tree.textBackground");
            // If the look and feel has no Tree.textBackground, the tree's background is used.
            label.setBackground(background == null ? tree.getBackground() : background);
        }
        setComponentOrientation(tree.getComponentOrientation());
        // Returns this same panel for every row, so nothing from an earlier row may be left unset.
        return this;
    }
}
