/*
 * Renders the nodes of the options tree, giving one section node an open-folder image and the
 * other recognized section nodes a shared fallback icon. Each instance carries nine flags that
 * mark which section is current, and the selection listener in this package builds a fresh
 * renderer with exactly one flag set whenever a section is chosen. The image folder is resolved
 * once in the constructor from the class path. The open-folder file name and the selection colour
 * come from the customize settings, and the section labels come from the language settings.
 */
package com.huawei.mobilePartner.gui.ui;

import com.huawei.mobilePartner.common.util.TextUtil;
import com.huawei.mobilePartner.common.util.Tools;
import com.huawei.mobilePartner.common.util.XMLTool;
import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;
import com.huawei.mobilePartner.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class OptionPanelTree extends DefaultTreeCellRenderer {

	/**
	 * Icon shown on a recognized section node whose flag is false.
	 */
	Icon localIcon;

	boolean ndisLeaf;

	boolean profileLeaf;

	boolean textLeaf;

	boolean networkLeaf;

	boolean callLeaf;

	boolean volumeListLeaf;

	boolean generalLeaf;
	
	boolean connLeaf;
	
	boolean dataBackupLeaf;

	/**
	 * Supplies the localized section labels that node text is compared against, so matching
	 * depends on the current language.
	 */
	LanguageBean lb = CustomizeInit.getLanguageBean();

	String path = "";

	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	
	public OptionPanelTree(Icon localIcon, boolean ndisLeaf, boolean textLeaf, boolean profileLeaf, boolean networkLeaf,
							boolean callLeaf, boolean volumeListLeaf,boolean generalLeaf, boolean connLeaf, boolean dataBackupLeaf) {
		// Builds the image folder from the class path and normalizes its separators to forward
		// slashes, so image file names from cb can be appended by plain concatenation.
		path = new XMLTool().getClassPath() + "/config/images/";
		path = TextUtil.replaceStr1(path, "\\/", "/");
		path = TextUtil.replaceStr1(path, "\\", "/");
		this.localIcon = localIcon;
		this.textLeaf = textLeaf;
		this.profileLeaf = profileLeaf;
		this.networkLeaf = networkLeaf;
		this.callLeaf = callLeaf;
		this.volumeListLeaf = volumeListLeaf;
		this.generalLeaf = generalLeaf;
		this.ndisLeaf = ndisLeaf;
		this.connLeaf = connLeaf;
		this.dataBackupLeaf = dataBackupLeaf;
	}

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
					int row, boolean hasFocus) {
		// The superclass sets the text, default icon and selection state first; nodes whose text
		// matches no section label below keep that default icon.
		super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
		// Colours are applied to whatever renderer the tree currently has, which must be a
		// DefaultTreeCellRenderer or this cast fails.
		DefaultTreeCellRenderer cell = (DefaultTreeCellRenderer) tree.getCellRenderer();

		// Only when the skin type is neither skin_custom_enable nor mac_skin does it force the
		// configured selection background, white selected text, the tree's own background and
		// black unselected text; those two skins keep their own colours.
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")
				&& !SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin")){
			cell.setBackgroundSelectionColor(ChangeColor.getColor(cb.getTree_ChooseBackground()));
			cell.setTextSelectionColor(Color.WHITE);//选中后的字体组件
			cell.setBackgroundNonSelectionColor(tree.getBackground());
	        cell.setTextNonSelectionColor(Color.BLACK);
		}
		
		if (value == null)
			return this;

		if (value != null) {
			
				// Each section label is compared with the node text, and on a match that section's
				// flag picks the open-folder image, otherwise localIcon. The general label is tied
				// to ndisLeaf, so with ndisLeaf true and every other flag false the general node
				// shows the open image while the text message, profile, network and other section
				// nodes show localIcon.
				if (value.toString().equals(lb.getTools_5_General()))
						if (ndisLeaf)
						{
							// The icon is requested afresh on every call, from path joined with
							// the configured open-folder file name.
							this.setIcon(Tools.pictureLevelRetroflexion(path+ cb.getImages_file_open()));
							} else {
								this.setIcon(localIcon);
							}
						else if (value.toString().equals(lb.gettabTitle_quickLink())) {
								if (generalLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.getTools_5_TextMessage())) {
								if (textLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.getTools_5_ProfileManagement())) {
								if (profileLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.getTools_5_Network())) {
								if (networkLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.getCallInfo())) {
								if (callLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.getVolumeInfo())) {
								if (volumeListLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.gettabTitle_quickLink())) {
								if (generalLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.getConnection_Set())) {
								if (connLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							} else if (value.toString().equals(lb.getData_Backup_Restoration())) {
								if (dataBackupLeaf)
								{
									this.setIcon(Tools.pictureLevelRetroflexion(path+cb.getImages_file_open()));
								} else {
									this.setIcon(localIcon);
								}
							}

		}
		
		// Returns this renderer with its icon and colours set for the node; a null value skips the
		// icon step.
		return this;
	}

}
