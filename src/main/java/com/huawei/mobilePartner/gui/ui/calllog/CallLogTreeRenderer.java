/*
 * Picks the icon for each node of the call log navigation tree by comparing the node's text with
 * the four label strings held by CallLogContentPanel: all, answered, missed and dialed calls. The
 * inherited renderer first sets text and selection colours, then the icon is replaced. For the
 * "all" node the open or closed icon depends on the rootSelect flag given at construction, not on
 * whether the node is expanded.
 */
package com.huawei.mobilePartner.gui.ui.calllog;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 拨号日志导航树渲染器
 * 
 */
class CallLogTreeRenderer extends DefaultTreeCellRenderer {
    /**
     * Set only in the constructor, so one renderer always draws the "all" node with the same icon.
     */
    private boolean rootSelect = false;

    private Icon allClosedIcn;

    private Icon allOpenedIcn;

    private Icon answeredIcn;

    private Icon missedIcn;

    private Icon dailedIcn;

    /**
     * The opened icon comes before the closed one in the parameters, while the fields are declared
     * the other way round.
     */
    public CallLogTreeRenderer(Icon allOpenedImg, Icon allClosedImg,
            Icon answeredImg, Icon missedImg, Icon dialedImg, boolean rootSel) {
        this.allClosedIcn = allClosedImg;
        this.allOpenedIcn = allOpenedImg;
        this.answeredIcn = answeredImg;
        this.missedIcn = missedImg;
        this.dailedIcn = dialedImg;
        this.rootSelect = rootSel;
    }

    /**
     * @see javax.swing.tree.DefaultTreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree,
     *      java.lang.Object, boolean, boolean, boolean, int, boolean)
     * @param tree
     *            tree
     * @param value
     *            value
     * @param sel
     *            sel
     * @param expanded
     *            expanded
     * @param leaf
     *            leaf
     * @param row
     *            row
     * @param hasFocus
     *            hasFocus
     * @return Component Component
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
                row, hasFocus);
        // Comparison uses value.toString(), so a null node value would throw here.
        if (value.toString().equals(CallLogContentPanel.allText)) {
            if (this.rootSelect) {
                setIcon(this.allOpenedIcn);
            }
            else {
                setIcon(this.allClosedIcn);
            }
        }
        else if (value.toString().equals(CallLogContentPanel.ansText)) {
            setIcon(this.answeredIcn);
        }
        else if (value.toString().equals(CallLogContentPanel.missText)) {
            setIcon(this.missedIcn);
        }
        else if (value.toString().equals(CallLogContentPanel.dialText)) {
            setIcon(this.dailedIcn);
        }
        else {
            // Any node whose text matches none of the four labels gets the opened "all" icon.
            setIcon(this.allOpenedIcn);
        }
        return this;
    }

}
