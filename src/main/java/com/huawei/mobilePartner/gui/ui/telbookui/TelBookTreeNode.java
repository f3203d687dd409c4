/*
 * Tree node whose isLeaf always returns false, so a tree built on it treats every node, even one
 * without children, as expandable.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import javax.swing.tree.DefaultMutableTreeNode;

public class TelBookTreeNode extends DefaultMutableTreeNode {
    private LanguageBean lb = CustomizeInit.getLanguageBean();

    public TelBookTreeNode() {
        super();
    }
    
    public TelBookTreeNode(Object userObject) {
        super(userObject,true);
    }

    /**
     * Sets the fields directly instead of calling the two-argument super constructor; the node
     * starts with no parent.
     */
    public TelBookTreeNode(Object userObject, boolean allowsChildren) {
        this.parent = null;
        this.allowsChildren = allowsChildren;
        this.userObject = userObject;
    }

    @Override
    public boolean isLeaf() {
        return false;
    }
}
