/*
 * Resolves skin images from a base folder computed once in the constructor; each lookup appends
 * the key and ".png" and builds a fresh ImageIcon, with no caching between calls.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.common.util.XMLTool;

import java.awt.Image;

import javax.swing.ImageIcon;

/**
 * Reads the images of one skin area. skinName is the CustomizeBean skin value
 * ("SkinPlugin/" + the name in config/data/skin/SkinResource.xml); an image key such as
 * "menu/menubarBG" is the file config/images/&lt;skinName&gt;/menu/menubarBG.png.
 */
public class ImageResourceReader {

	private String skinPath;

	public ImageResourceReader(String skinName) {
		skinPath = XMLTool.getClassPath() + "/config/images/" + skinName + "/";
	}

	/**
	 * The image of the key, loaded at once; a missing file gives an image of width -1.
	 */
	public Image getImageResource(String key) {
		// Keys are relative paths without an extension and may contain "/".
		return new ImageIcon(skinPath + key + ".png").getImage();
	}
}
