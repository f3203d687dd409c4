/*
 * Renders help tree rows using colours and icon file names from the customize bean. Rows backed by
 * an XMLTreeNode show that node's name. Each row gets an open, text or closed icon depending on
 * whether it is expanded, a leaf, or neither. The constructor prefixes the icon folder with the
 * class path once, so each render only appends a file name.
 */
package com.huawei.mobilePartner.gui.ui.help;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.ChangeColor;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * 树的绘制方式
 */

class CustomTreeRender extends DefaultTreeCellRenderer
{
	/** Model层数据 */
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/** 显示图片的路径 */
	private String imgPath = "/config/images/VIPCustom/";
	
	/**
     * 绘制
     */
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
						boolean leaf,int row, boolean hasFocus)
	{

		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
		if (value instanceof DefaultMutableTreeNode)
		{
			final Object obj = ((DefaultMutableTreeNode) value).getUserObject();
			if (obj instanceof XMLTreeNode)
			{
				XMLTreeNode tn = (XMLTreeNode) obj;
				// Other node values keep the text set by the superclass call above.
				setText(tn.getName());
			}
		}
		setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
		setForeground(Color.BLACK);
		setBackgroundNonSelectionColor(ChangeColor.getColor(cb.getAppFrame_tree_cender_background()));
		setOpaque(false);
		// Expanded is checked before leaf, so a row that is both gets the open icon.
		if (expanded) 
		{
			setIcon(new ImageIcon(this.imgPath + cb.getImg_help_tree_open()));
		} 
		else if (leaf) 
		{
			setIcon(new ImageIcon(this.imgPath + cb.getImg_help_tree_text()));
		} 
		else 
		{
			setIcon(new ImageIcon(this.imgPath + cb.getImg_help_tree_close()));
		}
		return this;
	}
	
	/**
	 * 初始化
	 */
	public CustomTreeRender()
	{
		// Backslashes, escaped or not, become forward slashes so the folder path joins cleanly
		// with the icon names.
		this.imgPath = XMLTool.getClassPath() + this.imgPath;
		this.imgPath = TextUtil.replaceStr1(this.imgPath, "\\/", "/");
		this.imgPath = TextUtil.replaceStr1(this.imgPath, "\\", "/");		
	}
}
