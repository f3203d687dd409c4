/*
 * Renders tree nodes with two icons loaded from the configured images folder. The node whose text
 * equals the name given to the constructor gets one icon; every other node gets the other. The
 * constructor also reads three skin colours through ColorReader.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class OptionTreeCellRenderer extends DefaultTreeCellRenderer {

	ImageIcon fileOpenIcon = null;
	ImageIcon fileClosedIcon = null;
	String path = "";
	String selectedNodeName = "";

	Color selectionBackground = null;
	Color selectionForeground = null;
	Color unselectionForeground = null;

	LanguageBean lb = CustomizeInit.getLanguageBean();
	CustomizeBean cb = CustomizeInit.getCustomizeBean();

	/**
	 * The name is fixed for this renderer's lifetime, so marking a different node needs a new
	 * renderer.
	 */
	public OptionTreeCellRenderer(String name) {
		super();
		XMLTool xmlTool = new XMLTool();
		path = xmlTool.getClassPath() + "/config/images/";
		// The backslash-slash pair is handled before the single backslash so the path ends up with
		// forward slashes only.
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.selectedNodeName = name;

		// Each icon path is the images folder plus a file name from the customize bean.
		fileOpenIcon = Tools
				.pictureLevelRetroflexion(path + cb.getImages_file_open());
		fileClosedIcon = Tools.pictureLevelRetroflexion(path
				+ cb.getImages_local());

		selectionBackground = ColorReader.getColorManagerInit().getColor(
				"default", "selectionBackgroundColor");
		selectionForeground = ColorReader.getColorManagerInit().getColor(
				"default", "selectionForegroundColor");
		unselectionForeground = ColorReader.getColorManagerInit().getColor(
				"default", "defaultForegroundColor");

	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean sel, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// super sets the text, the selection colours and a default icon first. The setIcon calls
		// below replace that icon.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf,
				row, hasFocus);
		DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree
				.getCellRenderer();

		// Matching is on exact text and ignores expanded and leaf. With name "Network", only nodes
		// whose text is "Network" get fileOpenIcon. The value must not be null.
		if (value.toString().equals(selectedNodeName)) {
			setIcon(fileOpenIcon);
		} else {
			setIcon(fileClosedIcon);
		}

		return this;

	}

}
