/*
 * Static helper with no instances; callers pass the raw customize string and may get null back.
 */
package com.huawei.mobilePartner.gui.ui;

import java.awt.Color;

/**
 * Turns a color of customize.xml, written "r,g,b" (0-255 each), into a Color.
 */
public class ChangeColor
{
	private ChangeColor()
	{
	}

	/**
	 * "r,g,b" -> Color; null for an empty or unreadable value (the component then keeps the
	 * color of its parent).
	 */
	public static Color getColor(String color)
	{
		if (color == null || "".equals(color.trim()))
		{
			return null;
		}
		try
		{
			// For example, " 12, 34 ,56" gives Color(12,34,56); too few parts, a non-number or a
			// value outside 0-255 throws a RuntimeException caught below.
			String[] temp = color.split(",");
			return new Color(Integer.parseInt(temp[0].trim()), Integer.parseInt(temp[1].trim()),
					Integer.parseInt(temp[2].trim()));
		}
		catch (RuntimeException e)
		{
			return null;
		}
	}
}
