/*
 * Holds one lazily created set of five ImageResourceReader objects. Each reader is built from a
 * skin setting of the current customize bean. Callers read the public fields directly through
 * getInstance.
 */
package com.huawei.mobilePartner.gui.ui.skin;

import com.huawei.mobilePartner.config.business.CustomizeInit;

public class ImageResManager {

	public ImageResourceReader panelImageResource = null;
	public ImageResourceReader buttonImageResource = null;
	public ImageResourceReader statusImageResource = null;
	public ImageResourceReader toolbarImageResource = null;
	public ImageResourceReader menubarImageResource = null;

	static ImageResManager instance = null;

	/**
	 * The five skin settings are read once, when the instance is created; later changes to the
	 * customize bean are not picked up.
	 */
	ImageResManager() {
		panelImageResource = new ImageResourceReader(CustomizeInit
				.getCustomizeBean().getSkin_popup_frame());
		buttonImageResource = new ImageResourceReader(CustomizeInit
				.getCustomizeBean().getSkin_window_controls());
		statusImageResource = new ImageResourceReader(CustomizeInit
				.getCustomizeBean().getSkin_status_bar());
		toolbarImageResource = new ImageResourceReader(CustomizeInit
				.getCustomizeBean().getSkin_tool_bar());
		menubarImageResource = new ImageResourceReader(CustomizeInit
				.getCustomizeBean().getSkin_menu_bar());
	}

	/**
	 * The first call builds the readers, and every later call returns the same object.
	 */
	public static ImageResManager getInstance() {
		if (instance == null) {
			instance = new ImageResManager();
		}
		return instance;
	}
}
