package com.huawei.mobilePartner.gui.ui.ussd.smsussd;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared holder for the dialog group and its items, filled by SMSUssdXMLTools.setPanelValueBean.
 */
public class PanelValueBean {
    private String panelGroup = "";
    private List<PanelContentBean> panelItenList = new ArrayList<PanelContentBean>();
    private static PanelValueBean panelValueBean = null;
    private PanelValueBean(){}
    /**
     * Used to get the shared PanelValueBean instance.
     * @return PanelValueBean
     */
    public static PanelValueBean getInstance(){
        if(panelValueBean == null)
        {
            panelValueBean = new PanelValueBean();
        }
        return panelValueBean;
    }
    /**
     * @return panelGroup
     */
    public String getPanelGroup() {
        return panelGroup;
    }
    /**
     * @param panelGroup the panelGroup to set
     */
    public void setPanelGroup(String panelGroup) {
        this.panelGroup = panelGroup;
    }
    /**
     * @return panelItenList
     */
    public List<PanelContentBean> getPanelItenList() {
        // Returns the held list itself, so changes made through it show in the shared instance.
        return panelItenList;
    }
    /**
     * @param panelItenList the panelItenList to set
     */
    public void setPanelItenList(List<PanelContentBean> panelItenList) {
        // Replaces the whole list reference. setPanelValueBean always passes a new list, which
        // drops earlier items.
        this.panelItenList = panelItenList;
    }
    
    
}
