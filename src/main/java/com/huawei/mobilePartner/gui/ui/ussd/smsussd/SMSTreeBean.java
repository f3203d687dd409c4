package com.huawei.mobilePartner.gui.ui.ussd.smsussd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared holder for the tree group and tree items, filled by SMSUssdXMLTools.setSMSTreeBean.
 */
public class SMSTreeBean {
    private String treeGroup = "";
    private List<TreeItemBean> treeList = new ArrayList<TreeItemBean>();
    private static SMSTreeBean smsTreeBean = null;
    
    private SMSTreeBean(){
        
    }
    /**
     * Used to get the shared SMSTreeBean instance.
     * @return SMSTreeBean
     */
    public static SMSTreeBean getInstance(){
        if(smsTreeBean == null)
        {
            smsTreeBean = new SMSTreeBean();
        }
        return smsTreeBean;
    }
    /**
     * @return treeGroup
     */
    public String getTreeGroup() {
        return treeGroup;
    }
    /**
     * @param treeGroup the treeGroup to set
     */
    public void setTreeGroup(String treeGroup) {
        this.treeGroup = treeGroup;
    }
    /**
     * @return treeList
     */
    public List<TreeItemBean> getTreeList() {
        return treeList;
    }
    /**
     * @param treeList the treeList to set
     */
    public void setTreeList(List<TreeItemBean> treeList) {
        // Keeps the given list by reference. setSMSTreeBean calls this only after every item was
        // read.
        this.treeList = treeList;
    }
    
    
}
