/*
 * Picks the icon for each sms tree node by comparing the node's text with localized folder names
 * from the language bean. The parent renderer first prepares the text, colors and selection state,
 * and then exactly one icon is set for the node. The local and sim root labels can show a separate
 * root icon, depending on two flags fixed when the renderer is created.
 */
package com.huawei.mobilePartner.gui.ui.smsui;

import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/** 
 * Sets the icon of each sms tree node by its label.
 */
public class SmsTreeRenderer extends DefaultTreeCellRenderer
{

    Icon localIcon;

    Icon inBoxIcon;    
    
    Icon outBoxIcon;
    
    Icon draftIcon;
    
    Icon favoriteIcon;
    
    Icon trashIcon;
    
    Icon reportIcon;
    
    private CustomizeBean cb =   CustomizeInit.getCustomizeBean();
    
    private boolean localrootSelect = false;
    private boolean smsrootSelect = false;
    
    private Icon rootIcon;
    
    LanguageBean lb = CustomizeInit.getLanguageBean();

    /**
     * The two root flags are private and are set only here, so a new renderer is needed to change
     * how the roots look.
     */
    public SmsTreeRenderer(Icon localIcon, Icon inBoxIcon, Icon outBoxIcon, Icon draftIcon, Icon favoriteIcon, Icon trashIcon, Icon reportIcon,
            Icon rootIcon,boolean localrootSelect,boolean smsrootSelect)
    {
        super();
        this.localIcon = localIcon;
        this.inBoxIcon = inBoxIcon;
        this.outBoxIcon = outBoxIcon;
        this.draftIcon = draftIcon;
        this.favoriteIcon = favoriteIcon;
        this.trashIcon = trashIcon;
        this.reportIcon = reportIcon;
        this.localrootSelect = localrootSelect;
        this.smsrootSelect = smsrootSelect;
        this.rootIcon = rootIcon;
        
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // Must run first, because it sets the label text and default icon that the branches below
        // then overwrite.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        
        // set tree icon
            Tools.logToControl("err", "44404"+lb.getSms_Local1()+"=====555===="+value.toString());
            
            // Labels are compared in order and the first match wins. A label that matches none of
            // them gets localIcon.
            if (value.toString().equals(lb.getOperation_3_Local()))
            {
                // With localrootSelect true, the local root shows rootIcon; otherwise it shows the
                // same icon as an ordinary folder.
                if(localrootSelect){
                    setIcon(rootIcon);
                }else{
                    setIcon(localIcon);
                }
            }else if (value.toString().equals(lb.getOperation_3_Inbox()))
            {
                setIcon(inBoxIcon);
            }
            else if (value.toString().equals(lb.getOperation_3_Outbox()))
            {
                setIcon(outBoxIcon);
            }
            else if (value.toString().equals(lb.getOperation_3_Draft()))
            {
                setIcon(draftIcon);
            }
            else if (value.toString().equals(lb.getOperation_3_Important()))
            {
                setIcon(favoriteIcon);
            }
            else if (value.toString().equals(lb.getOperation_3_Deleted()))
            {
                setIcon(trashIcon);
            }
            else if (value.toString().equals(lb.getOperation_3_Reports()))
            {
                setIcon(reportIcon);
            }
            else if (value.toString().equals(lb.getOperation_3_Sim()))
            {
                // The sim root follows the same rule, using smsrootSelect.
                if(smsrootSelect){
                    setIcon(rootIcon);
                }else{
                    setIcon(localIcon);
                }
            }
            else
            {
                setIcon(localIcon);
            }
        return this;
    }
}
