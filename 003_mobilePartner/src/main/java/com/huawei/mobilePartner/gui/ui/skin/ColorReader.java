/*
 * Loads RGB colours from the skin control XML by control id and colour id. One lazily created
 * instance holds the XMLTool opened on config/data/skin/SkinControl.xml, and every getColor call
 * queries that same tool.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.common.util.XMLTool;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorReader {

	int r = 0;
	int g = 0;
	int b = 0;
	XMLTool xmlTool = null;

	static ColorReader instance = null;

	/**
	 * If the XMLTool cannot be built, xmlTool stays null, so each later getColor call fails inside
	 * its try and returns null.
	 */
	ColorReader() {
		try {
			XMLTool.setImportExport(false);
			xmlTool = new XMLTool("config/data/skin/SkinControl.xml");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static ColorReader getColorManagerInit() {
		if (instance == null) {
			instance = new ColorReader();
		}
		return instance;
	}

	public Color getColor(String controlID, String colorID) {

		try {
			// For example, controlID "default" and colorID "selectionBackgroundColor" give
			// custom/control[@id="default"]/color[@id="selectionBackgroundColor"].
			String path = "custom/control[@id=\"" + controlID + "\"]/"
					+ "color[@id=\"" + colorID + "\"]";

			List rgb = xmlTool.quertyNodeTextValueByPath(path, new String[] {
					"r", "g", "b" });

			// Only the first match is used. If there is no match, a channel is not an integer or
			// the value is outside 0-255, the exception is printed and null is returned.
			Map rgbMap = (HashMap) rgb.get(0);
			int r = Integer.parseInt(rgbMap.get("r").toString());
			int g = Integer.parseInt(rgbMap.get("g").toString());
			int b = Integer.parseInt(rgbMap.get("b").toString());

			return new Color(r, g, b);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
