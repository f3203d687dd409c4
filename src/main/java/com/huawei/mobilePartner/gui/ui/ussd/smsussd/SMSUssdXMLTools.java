/*
 * Reads dialog size, tree entries and panel controls from the USSD plugin XML configuration and
 * copies them into the shared singleton beans. The constructor creates one XMLTool for the
 * configuration file, and each public method queries nodes by path, gets back a list of attribute
 * maps and fills DialogAndTreeSizeBean, SMSTreeBean or PanelValueBean from them. setPanelValueBean
 * calls getPanelContentBeanList, which calls getItemControlBeanList once per dialog item, so each
 * panel item carries its own controls. If creating the XMLTool throws, tool stays null and every
 * later query throws inside its try block, so the beans keep earlier or fallback values.
 */
package com.huawei.mobilePartner.gui.ui.ussd.smsussd;

import com.huawei.mobilePartner.common.util.XMLTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMSUssdXMLTools {
    private final String ussdPluginConfig = "config/data/USSDPluginConfig.xml";
    XMLTool tool = null;
    
    public SMSUssdXMLTools(){
        XMLTool.setImportExport(false);
        try {
            tool = new XMLTool(ussdPluginConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Fills the dialog width and height from the MainSize node and the tree bounds from its
     * TreeSize child. The loops overwrite on each map, so when several nodes match the last one
     * wins, and when none match the bean keeps its defaults (dialog 430 by 300, tree at 10,10
     * sized 110 by 240).
     */
    public void setDialogAndTreeSizeBean(){
        String mainSizeString = "USSD/SMSUSSD/MainSize";
        String treeSizeString = mainSizeString + "/TreeSize";
        String[] treeProperties = {"posx","posy","width","height"};
        String[] properties={"width","height"} ;
        
        DialogAndTreeSizeBean dialogAndTreeSize = DialogAndTreeSizeBean.getInstance();
        
        try {
            List dialogValueList = tool.quertyNodePropertiesValueByPath(mainSizeString, properties);
            Map dialogMap = null;
            for (int i = 0; i < dialogValueList.size(); i++) {
                dialogMap = (HashMap) dialogValueList.get(i);
                dialogAndTreeSize.setDialogWidth(dialogMap.get("width").toString());
                dialogAndTreeSize.setDialogHeight(dialogMap.get("height").toString());
            }
        } catch (Exception e) {
            // A missing width or height attribute makes get return null and toString throw, which
            // lands here, so both dialog values become empty strings rather than their defaults;
            // anything parsing them as numbers has to handle an empty string.
            dialogAndTreeSize.setDialogWidth("");
            dialogAndTreeSize.setDialogHeight("");
            e.printStackTrace();
        }
        
        
        try {
            List dialogValueList = tool.quertyNodePropertiesValueByPath(treeSizeString, treeProperties);
            Map dialogMap = null;
            for (int i = 0; i < dialogValueList.size(); i++) {
                dialogMap = (HashMap) dialogValueList.get(i);
                System.err.println("dialogMap====" + dialogMap);
                dialogAndTreeSize.setTreePosx(dialogMap.get("posx").toString());
                dialogAndTreeSize.setTreePosy(dialogMap.get("posy").toString());
                dialogAndTreeSize.setTreeWidth(dialogMap.get("width").toString());
                dialogAndTreeSize.setTreeHeight(dialogMap.get("height").toString());
            }
        } catch (Exception e) {
            // Same rule for the tree: one missing attribute blanks all four tree values, including
            // any already set from the same map.
            dialogAndTreeSize.setTreePosx("");
            dialogAndTreeSize.setTreePosy("");
            dialogAndTreeSize.setTreeWidth("");
            dialogAndTreeSize.setTreeHeight("");
            e.printStackTrace();
        }
    }
    /**
     * Loads the tree group from the Tree node and one TreeItemBean per Tree/item node, taking
     * name, type, id and parent from its attributes. Each of the four attributes must be present,
     * since none is checked for null.
     */
    public void setSMSTreeBean(){
        SMSTreeBean smsTreeBean = SMSTreeBean.getInstance();
        String groupString =    "USSD/SMSUSSD/Tree";
        String itemString  =    groupString + "/item";
        
        String[] groupPropertiesValue = {"group"};
        String[] itemPropertiesValue = {"name","type","id","parent"};
        
        try {
            List dialogValueList = tool.quertyNodePropertiesValueByPath(groupString, groupPropertiesValue);
            Map dialogMap = null;
            for (int i = 0; i < dialogValueList.size(); i++) {
                dialogMap = (HashMap) dialogValueList.get(i);
                smsTreeBean.setTreeGroup(dialogMap.get("group").toString());
            }
        } catch (Exception e) {
            // The group is blanked on failure; the item list below is handled in a separate try,
            // so a bad group does not stop the items from loading.
            smsTreeBean.setTreeGroup("");
            e.printStackTrace();
        }
        try {
            List dialogValueList = tool.quertyNodePropertiesValueByPath(itemString, itemPropertiesValue);
            Map dialogMap = null;
            TreeItemBean treeItemBean = null;
            // Built locally and assigned only after every item parsed, so an item missing an
            // attribute leaves the previous tree list in place instead of a partial one.
            List treeList = new ArrayList();
            for (int i = 0; i < dialogValueList.size(); i++) {
                dialogMap = (HashMap) dialogValueList.get(i);
                System.err.println("treeMap====" + dialogMap);
                
                treeItemBean = new TreeItemBean();
                treeItemBean.setTreeName(dialogMap.get("name").toString());
                treeItemBean.setTreeType(dialogMap.get("type").toString());
                treeItemBean.setTreeId(dialogMap.get("id").toString());
                treeItemBean.setTreeParent(dialogMap.get("parent").toString());
                treeList.add(treeItemBean);
            }
            smsTreeBean.setTreeList(treeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Reads the dialog group, then replaces the panel item list. The list assignment sits outside
     * the try, so it happens even when the group query fails, and in that case the group keeps its
     * previous value.
     */
    public void setPanelValueBean(){
        PanelValueBean panelValueBean = PanelValueBean.getInstance();
        String parentString = "USSD/SMSUSSD/Dialog";
        String[] propertiesValue = {"group"};
        try {
            List dialogValueList = tool.quertyNodePropertiesValueByPath(parentString, propertiesValue);
            Map panelValueMap = null;
            for (int i = 0; i < dialogValueList.size(); i++) {
                panelValueMap = (HashMap) dialogValueList.get(i);
                panelValueBean.setPanelGroup(panelValueMap.get("group").toString());
            }
        } catch (Exception e) {           
            e.printStackTrace();
        }
        panelValueBean.setPanelItenList(this.getPanelContentBeanList());
    }
    
   
    /**
     * Turns each Dialog/item node into a PanelContentBean whose controls come from a second query
     * keyed by the item's name. An exception ends the loop and returns the items built so far; for
     * three items where the second lacks parent, the result holds only the first.
     */
    public List getPanelContentBeanList(){
        List panelContentList = new ArrayList();
        String parentString = "USSD/SMSUSSD/Dialog/item";
        String[] propertiesValue = {"name","parent"};
        
        try {
            List dialogValueList = tool.quertyNodePropertiesValueByPath(parentString, propertiesValue);
            PanelContentBean panelContentBean = null;
            Map panelContentMap = null;
            for (int i = 0; i < dialogValueList.size(); i++) {
                panelContentBean = new PanelContentBean();
                panelContentMap = (HashMap) dialogValueList.get(i);
                panelContentBean.setItemName(panelContentMap.get("name").toString());
                panelContentBean.setItemParent(panelContentMap.get("parent").toString());
                panelContentBean.setItemControl(this.getItemControlBeanList(panelContentMap.get("name").toString()));
                panelContentList.add(panelContentBean);
            }
            
        } catch (Exception e) {           
            e.printStackTrace();
        }
        
        return panelContentList;
    }
    
    public List getItemControlBeanList(String name){
        List itemControlList = new ArrayList();
        // The name goes into the predicate without quotes; for name Main the path is
        // USSD/SMSUSSD/Dialog/item[@name=Main]/control.
        String controlString = "USSD/SMSUSSD/Dialog/item[@name="+name+"]/control";
        // Only the first seven names are copied from attributes below; the last five are read from
        // child element text at the second query.
        String[] controlPropertiesValue = {"visible","id","posx","posy","width","height","type","LimitText","length","minlenth","command","number"};
        
        try {
            List dialogValueList = tool.quertyNodePropertiesValueByPath(controlString, controlPropertiesValue);
            ItemControlBean itemControlBean = null;
            Map panelControlMap = null;
            for (int i = 0; i < dialogValueList.size(); i++) {
                itemControlBean = new ItemControlBean();
                panelControlMap = (HashMap) dialogValueList.get(i);
                
                // Each attribute is copied only when present, so an absent one keeps the bean's
                // empty-string default instead of throwing.
                if(null != panelControlMap.get("visible")){
                    itemControlBean.setVisible(panelControlMap.get("visible").toString());
                }
                if(null != panelControlMap.get("id")){
                    itemControlBean.setId(panelControlMap.get("id").toString());
                }
                if(null != panelControlMap.get("posx")){
                    itemControlBean.setPosx(panelControlMap.get("posx").toString());
                }
                if(null != panelControlMap.get("posy")){
                    itemControlBean.setPosy(panelControlMap.get("posy").toString());
                }
                if(null != panelControlMap.get("width")){
                    itemControlBean.setWidth(panelControlMap.get("width").toString());
                }
                if(null != panelControlMap.get("height")){
                    itemControlBean.setHeight(panelControlMap.get("height").toString());
                }
                if(null != panelControlMap.get("type")){
                    itemControlBean.setType(panelControlMap.get("type").toString());
                }
                Map controlMap = tool.quertyNodeTextValueByPath("USSD/SMSUSSD/Dialog/item[@name="+name+"]/control[@posy="+panelControlMap.get("posy").toString()+"]"+"/*");
                if(controlMap.size() > 0){
                    if(null != controlMap.get("LimitText")){
                        itemControlBean.setLimitText(controlMap.get("LimitText").toString());
                    }
                    if(null != controlMap.get("length")){
                        itemControlBean.setLength(controlMap.get("length").toString());
                    }
                    if(null != controlMap.get("minlenth")){
                        itemControlBean.setMinlenth(controlMap.get("minlenth").toString());
                    }
                    if(null != controlMap.get("command")){
                        itemControlBean.setCommand(controlMap.get("command").toString());
                    }
                    if(null != controlMap.get("number")){
                        itemControlBean.setNumber(controlMap.get("number").toString());
                    }
                }
                itemControlList.add(itemControlBean);
            }
            
        } catch (Exception e) {           
            // Controls gathered before the failure are still returned, so a panel item may end up
            // with fewer controls than its XML node has.
            e.printStackTrace();
        }
        
        return itemControlList;
    }
}
