/*
 * Holds one tree node read from the USSD settings: a display name, a type, an id and the id of its
 * parent. All four fields start as empty strings. They become null only if a setter is given null.
 * treeType is written through its setter but has no getter in this class.
 */
package com.huawei.mobilePartner.gui.ui.ussd.smsussd;

/**
 * One item of USSD/SMSUSSD/Tree (attributes name, type, id, parent), built by
 * SMSUssdXMLTools.setSMSTreeBean. A parent of "0" marks a top-level item.
 */
public class TreeItemBean {
    private String treeName = "";

    private String treeType = "";

    private String treeId = "";

    private String treeParent = "";

    public String getTreeName() {
        return treeName;
    }

    public void setTreeName(String treeName) {
        this.treeName = treeName;
    }

    public void setTreeType(String treeType) {
        this.treeType = treeType;
    }

    public String getTreeId() {
        return treeId;
    }

    public void setTreeId(String treeId) {
        this.treeId = treeId;
    }

    public String getTreeParent() {
        return treeParent;
    }

    public void setTreeParent(String treeParent) {
        this.treeParent = treeParent;
    }
}
