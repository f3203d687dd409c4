/*
 * Holds the skin's shared selection, default and disabled colours as public statics, all read
 * through ColorReader from control "default".
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.config.bean.CustomizeBean;
import com.huawei.mobilePartner.config.bean.LanguageBean;
import com.huawei.mobilePartner.config.business.CustomizeInit;

import java.awt.Color;

public class ImageResource {
	static String resPath = "";
	String skinResPath = "";
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	LanguageBean lb = CustomizeInit.getLanguageBean();

	/**
	 * These values are read once, when the class is first initialised. Later edits to the skin XML
	 * are not seen, and a failed lookup leaves the field null. For example, selectionBackground
	 * comes from colour id "selectionBackgroundColor".
	 */
	public static Color selectionBackground = ColorReader
			.getColorManagerInit().getColor("default",
					"selectionBackgroundColor");

	public static Color selectionForeground = ColorReader
			.getColorManagerInit().getColor("default",
					"selectionForegroundColor");

	public static Color defaultBackground = ColorReader.getColorManagerInit()
			.getColor("default", "defaultBackgroundColor");
	public static Color defaultForeground = ColorReader
			.getColorManagerInit().getColor("default",
					"defaultForegroundColor");

	public static Color disabledBackground = ColorReader.getColorManagerInit()
			.getColor("default", "disabledBackgroundColor");

	public static Color disabledForeground = ColorReader.getColorManagerInit()
			.getColor("default", "disabledForegroundColor");

}
