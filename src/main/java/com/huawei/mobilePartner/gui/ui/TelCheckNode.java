/*
 * A tree node with its own selected flag whose setSelected spreads the change: down to the
 * children of a node that has them, and up through the parents of a leaf or of a node in another
 * mode. The direction of a running cascade lives in the static fields stateFlag and tempFlag,
 * shared by all nodes, so a call's outcome depends on earlier calls on any node. A downward
 * cascade selects a leaf only if its text contains the item currently chosen in
 * SelectNumber.teljComboBox.
 */
package com.huawei.mobilePartner.gui.ui;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 多选树框UI类.
 */
public class TelCheckNode extends DefaultMutableTreeNode {

    /** 以下两个变量设置多选的方式. */
    public static final int SINGLE_SELECTION = 0;

    /**
     * Any mode other than SINGLE_SELECTION, such as this one, skips the downward cascade, so the
     * node only propagates to its parent.
     */
    public static final int DIG_IN_SELECTION = 4;

    protected int selectionMode;

    protected boolean isSelected;

    /**
     * TelCheckNode
     */
    public TelCheckNode() {
        this(null);
    }

    /**
     * TelCheckNode
     */
    public TelCheckNode(Object userObject) {
        this(userObject, true, false);
    }

    /**
     * TelCheckNode
     */
    public TelCheckNode(Object userObject, boolean allowsChildren, boolean isSelected) {
        super(userObject, allowsChildren);
        this.isSelected = isSelected;
        setSelectionMode(SINGLE_SELECTION);
    }

    static boolean flag = false;

    /**
     * True until the first setSelected call on any node clears it; nothing in this class sets it
     * back, so later calls take the second branch.
     */
    static boolean stateFlag = true;

    /**
     * Direction of the cascade under way: true walks up through parents, false walks down through
     * children; an upward walk that reaches the root resets it to false.
     */
    static boolean tempFlag = false;

    /**
     * setSelectionMode
     */
    public void setSelectionMode(int mode) {
        selectionMode = mode;
    }

    /**
     * getSelectionMode
     */
    public int getSelectionMode() {
        return selectionMode;
    }

    /**
     * setSelected
     */
    public void setSelected(boolean isSelected) {
        // The own flag is stored before any propagation, so the sibling scans below already see
        // this node's new state.
        this.isSelected = isSelected;
        TelCheckNode nodeComBox = null;
        // Read on every call, nested ones included; a leaf is selected by a downward cascade only
        // if its toString contains this text.
        String comBox = SelectNumber.teljComboBox.getSelectedItem().toString();
        if (stateFlag) {
            // children stays null until a first child is inserted, so a node that never had one
            // starts in upward mode.
            if (children == null) {
                tempFlag = true;
            }
            stateFlag = false;
            if (isSelected) // 勾选或者点钩
            {
                if ((selectionMode == SINGLE_SELECTION) && (children != null)) {
                    Enumeration enumer = children.elements();
                    while (enumer.hasMoreElements()) {
                        TelCheckNode node = (TelCheckNode) enumer.nextElement();
                        if (node.isLeaf()) // 叶子
                        {
                            if (node.toString().indexOf(comBox) != -1) {
                                node.setSelected(isSelected);
                            }
                        } else {
                            node.setSelected(isSelected);
                        }
                    }
                } else {
                    TelCheckNode node = (TelCheckNode) getParent();// 获取父节点
                    if (node != null) {
                        node.setSelected(true);
                    } else {
                        tempFlag = false;
                    }
                }
            } else {
                if ((selectionMode == SINGLE_SELECTION) && (children != null)) {
                    // 子节点全部取消,父节点判断
                    Enumeration enumer = children.elements();
                    while (enumer.hasMoreElements()) {
                        TelCheckNode node = (TelCheckNode) enumer.nextElement();
                        if (node.isLeaf()) // 叶子
                        {
                            node.setSelected(isSelected);
                        }
                        else {
                            node.setSelected(isSelected);
                        }
                    }
                    return;
                } else {
                    // The parent is cleared only when none of its children is still selected; one
                    // selected sibling stops the walk and resets tempFlag.
                    TelCheckNode node = (TelCheckNode) getParent();// 获取父节点
                    if (node != null) {
                        Enumeration vec = node.children();
                        // 做取消判断
                        boolean nodeFlag = false;
                        while (vec.hasMoreElements()) {
                            TelCheckNode nodeValue = (TelCheckNode) vec.nextElement();
                            if (nodeValue.isSelected) {
                                nodeFlag = true;
                                break;
                            }
                        }
                        if (nodeFlag == false) {
                            node.setSelected(false);
                        } else {
                            tempFlag = false;
                        }
                    }
                }
            }
        } else {
            if (isSelected) {
                // An upward walk is under way: select the parent and keep climbing.
                if (tempFlag) {
                    TelCheckNode node = (TelCheckNode) getParent();// 获取父节点
                    if (node != null) {
                        node.setSelected(true);
                    } else {
                        tempFlag = false;
                    }
                } else {
                    // Example: group G holds leaves "A 123" and "B 456" under root R and the combo
                    // shows "123". G.setSelected(true) loops its children; the first leaf matches,
                    // sets tempFlag below, and selects G and then R, where tempFlag goes back to
                    // false; the second leaf does not match and stays unselected.
                    if ((selectionMode == SINGLE_SELECTION) && (children != null)) {
                        Enumeration enumer = children.elements();
                        while (enumer.hasMoreElements()) {
                            TelCheckNode node = (TelCheckNode) enumer.nextElement();
                            if (node.isLeaf()) {
                                if (node.toString().indexOf(comBox) != -1) {
                                    node.setSelected(isSelected);
                                }
                            } else {
                                node.setSelected(isSelected);
                            }
                        }
                    } else {
                        // A leaf starts an upward walk; tempFlag makes the parent's nested call
                        // climb instead of cascading back down.
                        tempFlag = true;
                        TelCheckNode node = (TelCheckNode) getParent();// 获取父节点
                        if (node != null) {
                            node.setSelected(true);
                        } else {
                            tempFlag = false;
                        }
                    }
                }
            } else {
                // Upward deselect: the parent is cleared, and the walk goes on, only when it has
                // no selected child left.
                if (tempFlag) {
                    TelCheckNode node = (TelCheckNode) getParent();// 获取父节点
                    if (node != null) {
                        Enumeration vec = node.children();
                        // 做取消判断
                        boolean nodeFlag = false;
                        while (vec.hasMoreElements()) {
                            TelCheckNode nodeValue = (TelCheckNode) vec.nextElement();
                            if (nodeValue.isSelected) {
                                nodeFlag = true;
                                break;
                            }
                        }
                        if (nodeFlag == false) {
                            node.setSelected(false);
                        } else {
                            tempFlag = false;
                        }
                    } else {
                        tempFlag = false;
                    }
                } else {
                    // A downward deselect clears every child, with no text filter.
                    if ((selectionMode == SINGLE_SELECTION) && (children != null)) {
                        // 子节点全部取消,父节点判断
                        Enumeration enumer = children.elements();
                        while (enumer.hasMoreElements()) {
                            TelCheckNode node = (TelCheckNode) enumer.nextElement();
                            if (node.isLeaf()) // 叶子
                            {
                                node.setSelected(isSelected);
                            }
                            else {
                                node.setSelected(isSelected);
                            }
                        }
                    } else {
                        // Example: clearing one of two selected leaves finds the other still
                        // selected, so the group stays selected and tempFlag resets to false.
                        tempFlag = true;
                        TelCheckNode node = (TelCheckNode) getParent();// 获取父节点
                        if (node != null) {
                            Enumeration vec = node.children();
                            // 做取消判断
                            boolean nodeFlag = false;
                            while (vec.hasMoreElements()) {
                                TelCheckNode nodeValue = (TelCheckNode) vec.nextElement();
                                if (nodeValue.isSelected) {
                                    nodeFlag = true;
                                    break;
                                }
                            }
                            if (nodeFlag == false) {
                                node.setSelected(false);
                            } else {
                                tempFlag = false;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * isSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

}
