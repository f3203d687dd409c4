/*
 * A lowered bevel border with default colours, fixed at construction; it adds no painting of its
 * own.
 */
package com.huawei.mobilePartner.gui.ui.ussd;

import javax.swing.border.BevelBorder;

/**
 * The pressed (sunken) border of the USSD pop-up menu button while its menu is shown.
 */
public class DownBorder extends BevelBorder {

	private static final long serialVersionUID = 1L;

	public DownBorder() {
		super(BevelBorder.LOWERED);
	}
}
