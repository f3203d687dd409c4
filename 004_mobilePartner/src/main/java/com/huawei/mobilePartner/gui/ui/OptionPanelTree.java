/*
 * Renders option-tree nodes, giving five top-level entries (text message, profile management,
 * network, call and volume) one of two icons. A constructor flag for each entry picks either an
 * image from the configured images folder or the icon passed in. Nodes are matched by comparing
 * value.toString() with the localized labels, so other nodes keep the superclass's default icon.
 * Each call also resets the selection colors on the tree's renderer.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class OptionPanelTree extends DefaultTreeCellRenderer 
{
    /**
     * Icon shown for a matched entry whose flag is false.
     */
    Icon localIcon;
    boolean textLeaf;
    boolean profileLeaf;
    boolean networkLeaf;
    boolean callLeaf;
    boolean volumeListLeaf;
    LanguageBean lb =CustomizeInit.getLanguageBean();
    String path = "";
    CustomizeBean cb = CustomizeInit.getCustomizeBean();
    /**
     * For example, new OptionPanelTree(icon, true, false, false, false, false) gives only the
     * text-message entry the images_file_open picture; the other four get icon.
     */
    public OptionPanelTree(Icon icon,boolean textFlag, boolean profileFlag,boolean networkFlag,boolean callFlag,boolean volumeFlag)
    {
    	new XMLTool();
    	this.path = XMLTool.getClassPath()+"/config/images/";
		this.path= TextUtil.replaceStr1(path, "\\/", "/");
		this.path = TextUtil.replaceStr1(path, "\\", "/");
       localIcon = icon;
       this.textLeaf = textFlag;
       this.profileLeaf= profileFlag;
       this.networkLeaf=networkFlag;
       this.callLeaf=callFlag;
       this.volumeListLeaf=volumeFlag;
    }

    public Component getTreeCellRendererComponent(JTree tree,Object value,boolean sel,boolean expanded,
    		boolean leaf,int row,boolean hasFocus)
    {
        super.getTreeCellRendererComponent(tree,value,sel,expanded,leaf,row,hasFocus);

        // Casts whatever renderer the tree holds, so the tree must use a DefaultTreeCellRenderer
        // or this throws ClassCastException. The colors are set again on every render.
        DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer)tree.getCellRenderer();
        cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
        cell.setTextSelectionColor(Color.WHITE);
        // Non-selected cells take the tree's own background so they blend into it.
        cell.setBackgroundNonSelectionColor(tree.getBackground());
        cell.setTextNonSelectionColor(Color.BLACK);
        if(value.toString().equals(lb.getTools_5_TextMessage()))
        {
        	if(this.textLeaf){
        		// A new ImageIcon is read from the file path on every render of this node and is
        		// not cached.
        		setIcon(new ImageIcon(this.path+cb.getImages_file_open()));
        	}else{
        		setIcon(localIcon);
        	}
        }
        else if(value.toString().equals(lb.getTools_5_ProfileManagement()))
        {
        	if(this.profileLeaf)
        	{
        		setIcon(new ImageIcon(this.path+cb.getImages_file_open()));
        	}
        	else
        	{
        		setIcon(localIcon);
        	}
        }
        else if(value.toString().equals(lb.getTools_5_Network()))
        {
        	if(this.networkLeaf)
        	{
        		setIcon(new ImageIcon(this.path+cb.getImages_file_open()));
        	}
        	else
        	{
        		setIcon(localIcon);
        	}
        }  
        else if(value.toString().equals(lb.getCallInfo()))
        {
        	if(this.callLeaf)
        	{
        		setIcon(new ImageIcon(this.path+cb.getImages_file_open()));
        	}
        	else
        	{
        		setIcon(localIcon);
        	}
        }
        else if(value.toString().equals(lb.getVolumeInfo()))
        {
        	if(this.volumeListLeaf)
        	{
        		setIcon(new ImageIcon(this.path+cb.getImages_file_open()));
        	}
        	else
        	{
        		setIcon(localIcon);
        	}
        }
        setBackground(Color.RED);
        return this;
    }
  
}
