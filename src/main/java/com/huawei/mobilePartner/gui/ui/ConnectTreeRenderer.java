/*
 * Renders the nodes of a transfer tree with fixed-size rows, text alignment that follows the
 * language's layout direction, and icons chosen by node kind and text. Leaves always get the leaf
 * icon. Other nodes get the transfer, upload or download icon when their text equals the matching
 * localized label, and otherwise keep the icon the default renderer picked.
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

public class ConnectTreeRenderer extends DefaultTreeCellRenderer {

	Icon transferIcon;

	Icon uploadIcon;

	Icon downloadIcon;

	Icon leafIcon;

	LanguageBean lb = CustomizeInit.getLanguageBean();
	
	public ConnectTreeRenderer(Icon transferIcon,Icon uploadIcon,Icon downloadIcon,
			Icon leafIcon) {
		this.transferIcon = transferIcon;
		this.leafIcon = leafIcon;
		this.downloadIcon = downloadIcon;
		this.uploadIcon = uploadIcon;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);
		// Each row gets 300 by 18 pixels, whatever the length of its text.
		setPreferredSize(new Dimension(300, 18));
		if(lb!=null){
			// Any style other than LTR aligns the text to the right.
			if("LTR".equalsIgnoreCase(lb.getIDS_LAYOUT_STYLE())){
				setHorizontalAlignment(JLabel.LEFT);

			} else {
				
				setHorizontalAlignment(JLabel.RIGHT);
			}
		}

		
		// The leaf test comes first, so a leaf whose text matches a category label still shows the
		// leaf icon.
		if (leaf) {
			setIcon(leafIcon);
		}else if(value.toString().equals(lb.getOperation_2_Transfer())){
			setIcon(transferIcon);
		}else if(value.toString().equals(lb.getOperation_2_Upload())){
			setIcon(uploadIcon);
		}else if(value.toString().equals(lb.getOperation_2_Download())){
			setIcon(downloadIcon);
		}
		return this;
	}
}
