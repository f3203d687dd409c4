/*
 * Renders the nodes of a statistics tree with 400 by 18 pixel rows and text alignment that follows
 * the language's layout direction. Leaves always get the leaf icon. Other nodes get the
 * statistics, daily, monthly or yearly icon when their text equals the matching localized label. A
 * node that matches none keeps the icon the default renderer chose.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ConnectTreeRenderer2 extends DefaultTreeCellRenderer {

	Icon statIcon;

	Icon dateIcon;

	Icon leafIcon;

	Icon monthIcon;

	Icon yearIcon;

	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public ConnectTreeRenderer2(Icon statIcon,Icon dateIcon,
			Icon leafIcon, Icon monthIcon, Icon yearIcon) {
		this.statIcon = statIcon;
		this.leafIcon = leafIcon;
		this.dateIcon = dateIcon;
		this.monthIcon = monthIcon;
		this.yearIcon = yearIcon;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);
		setPreferredSize(new Dimension(400, 18));
		if(lb!=null){
			// Any style other than LTR aligns the text to the right.
			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
				setHorizontalAlignment(JLabel.LEFT);

			} else {
				
				setHorizontalAlignment(JLabel.RIGHT);
			}
		}

		
		// Labels are compared exactly, so a category node whose text differs from the localized
		// string, even in case or spacing, keeps the default icon.
		if (leaf) {
			setIcon(leafIcon);
		}else if(value.toString().equals(lb.getOperation_2_Statistics())){
			setIcon(statIcon);
		}else if(value.toString().equals(lb.getOperation_2_Daily())){
			setIcon(dateIcon);
		}else if(value.toString().equals(lb.getOperation_2_Monthly())){
			setIcon(monthIcon);
		}else if(value.toString().equals(lb.getOperation_2_Yearly())){
			setIcon(yearIcon);
		}
		return this;
	}
}
