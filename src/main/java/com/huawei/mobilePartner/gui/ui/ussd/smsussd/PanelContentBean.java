/*
 * Holds one dialog item read from the USSD settings: its name, its parent's name and the list of
 * its controls. Every field starts non-null (empty strings and an empty list), so it can be read
 * before any setter runs. itemName has a setter but no getter in this class.
 */
package com.huawei.mobilePartner.gui.ui.ussd.smsussd;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of USSD/SMSUSSD/Dialog (attributes name and parent) with its controls, built by
 * SMSUssdXMLTools.getPanelContentBeanList.
 */
public class PanelContentBean {
    private String itemName = "";

    private String itemParent = "";

    private List<ItemControlBean> itemControl = new ArrayList<ItemControlBean>();

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemParent() {
        return itemParent;
    }

    public void setItemParent(String itemParent) {
        this.itemParent = itemParent;
    }

    /**
     * Returns the bean's own list, not a copy, so adding to it changes this item.
     */
    public List<ItemControlBean> getItemControl() {
        return itemControl;
    }

    public void setItemControl(List<ItemControlBean> itemControl) {
        this.itemControl = itemControl;
    }
}
