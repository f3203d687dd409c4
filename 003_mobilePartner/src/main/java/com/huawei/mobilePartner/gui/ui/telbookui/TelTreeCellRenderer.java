/*
 * Renders the phone-book tree. A non-leaf node whose text contains the localized local, SIM or
 * device label shows an open icon while selected and a closed one otherwise, and other nodes get
 * the inbox icon. The two folder icons are loaded once in the constructor from the config images
 * folder. The language bean read at construction drives both the label matching and the text
 * direction set on every render.
 */
package com.huawei.mobilePartner.gui.ui.telbookui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 电话本部分，组件树显示
 *
 */
public class TelTreeCellRenderer extends DefaultTreeCellRenderer {
    public String path = "";
    /**
     * Read once when the renderer is built; when null, no folder icons are chosen and the
     * orientation is left as it is.
     */
    LanguageBean lb=CustomizeInit.getLanguageBean();
    private CustomizeBean cb = CustomizeInit.getCustomizeBean();
    Icon localIcon;
    Icon simIcon;
    Icon inBoxIcon;
    private String imgPath="";
    Icon imgDeviceOpen=null;
    Icon imgDeviceClose=null;
    
    /**
     *  电话本 组件树UI渲染
     *
     */
    public TelTreeCellRenderer(Icon localIcon, Icon inBoxIcon, Icon simIcon) {
        this.localIcon = localIcon;
        this.inBoxIcon = inBoxIcon;
        this.simIcon = simIcon;
        // Builds the config images directory from the class path and rewrites its separators to
        // forward slashes before the configured file names are appended.
        imgPath=XMLTool.getClassPath() + "/config/images/";
		imgPath = TextUtil.replaceStr1(imgPath, "\\/", "/");
		imgPath = TextUtil.replaceStr1(imgPath, "\\", "/");		
		imgDeviceOpen=Tools.pictureLevelRetroflexion(imgPath+cb.getImages_file_open());	
		imgDeviceClose=Tools.pictureLevelRetroflexion(imgPath+cb.getImages_local());	
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value,
            boolean sel, boolean expanded, boolean leaf, int row,
            boolean hasFocus) {
        super.getTreeCellRendererComponent(tree, value, sel, expanded,
                leaf, row, hasFocus);
        // Outside the custom and mac skins, each render gives the tree's current renderer the
        // configured selection background and white selected text.
        if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable") && !SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")) {
            DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();
            cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));//设置选中时，背景色    
            cell.setTextSelectionColor(Color.WHITE);
        }
        
       
        // Matching is by substring of the node's toString, so any non-leaf node whose text merely
        // contains the label also gets the folder icons.
        if (lb!=null&&value.toString().indexOf(lb.getOperation_3_Local()) > -1&&!leaf){
        	if(sel) 
                setIcon(imgDeviceOpen);    
            else 
                setIcon(imgDeviceClose);
        }
        else if(lb!=null&&value.toString().indexOf(lb.getOperation_3_Sim()) > -1&&!leaf){
        	if(sel) 
                setIcon(imgDeviceOpen);    
            else 
                setIcon(imgDeviceClose);
        }
        else if(lb!=null&&value.toString().indexOf(lb.getOperation_3_Device()) > -1&&!leaf){
        	if(sel) 
                setIcon(imgDeviceOpen);    
            else 
                setIcon(imgDeviceClose);
        }
        else if(SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")){
            setIcon(inBoxIcon);
        }else
        	{
        	// setLeafIcon only changes the default that the super call uses for leaves, so it
        	// takes effect from the next render, not for the icon already set by this one.
        	setLeafIcon(inBoxIcon);
        	}
        
        if(lb!=null)
        {
        	// Any layout value other than LTR, compared case-insensitively, gives right-to-left.
        	if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE()))
        		this.applyComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
        	else
        		this.applyComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
        }
        return this;
    }

}
